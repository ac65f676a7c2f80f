// Stands in for javax.jdo.JDOObjectNotFoundException of the JDO 1.0 API (no JDO 1.0 jar is served): no stored object has the given id.
package javax.jdo;

public class JDOObjectNotFoundException extends JDODataStoreException {

    public JDOObjectNotFoundException(String msg, Object failed) {
        super(msg, failed);
    }
}
