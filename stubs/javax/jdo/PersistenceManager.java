// Stands in for javax.jdo.PersistenceManager of the JDO 1.0 API (no JDO 1.0 jar is served):
// one unit of work (its transaction, queries, extents and the objects it manages).
package javax.jdo;

import java.util.Collection;

public interface PersistenceManager {

    boolean isClosed();

    void close();

    Transaction currentTransaction();

    void makePersistent(Object pc);

    void deletePersistent(Object pc);

    void deletePersistentAll(Collection pcs);

    Extent getExtent(Class persistenceCapableClass, boolean subclasses);

    Object getObjectById(Object oid, boolean validate);

    boolean getIgnoreCache();

    Query newQuery(Extent cln, String filter);

    Query newQuery(String language, Object query);

    PersistenceManagerFactory getPersistenceManagerFactory();
}
