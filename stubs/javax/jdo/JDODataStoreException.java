// Stands in for javax.jdo.JDODataStoreException of the JDO 1.0 API (no JDO 1.0 jar is served): an error reported by the datastore.
package javax.jdo;

public class JDODataStoreException extends JDOException {

    public JDODataStoreException() {
        super();
    }

    public JDODataStoreException(String msg) {
        super(msg);
    }

    public JDODataStoreException(String msg, Throwable nested) {
        super(msg, nested);
    }

    public JDODataStoreException(String msg, Throwable[] nested) {
        super(msg, nested);
    }

    public JDODataStoreException(String msg, Object failed) {
        super(msg, failed);
    }
}
