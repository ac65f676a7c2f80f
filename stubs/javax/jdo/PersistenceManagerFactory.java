// Stands in for javax.jdo.PersistenceManagerFactory of the JDO 1.0 API (no JDO 1.0 jar is
// served): hands out persistence managers over one datastore.
package javax.jdo;

public interface PersistenceManagerFactory extends java.io.Serializable {

    PersistenceManager getPersistenceManager();

    void close();
}
