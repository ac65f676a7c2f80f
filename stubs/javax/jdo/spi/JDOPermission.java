// Stands in for javax.jdo.spi.JDOPermission of the JDO 1.0 API (no JDO 1.0 jar is served): the
// permissions an engine checks before trusted operations.
package javax.jdo.spi;

import java.security.BasicPermission;

public final class JDOPermission extends BasicPermission {

    public static final JDOPermission SET_STATE_MANAGER = new JDOPermission("setStateManager");

    public static final JDOPermission CLOSE_PERSISTENCE_MANAGER_FACTORY = new JDOPermission("closePersistenceManagerFactory");

    public JDOPermission(String name) {
        super(name);
    }
}
