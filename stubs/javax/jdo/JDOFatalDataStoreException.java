// Stands in for javax.jdo.JDOFatalDataStoreException of the JDO 1.0 API (no JDO 1.0 jar is served): a fatal datastore error.
package javax.jdo;

public class JDOFatalDataStoreException extends JDOFatalException {

    public JDOFatalDataStoreException() {
        super();
    }

    public JDOFatalDataStoreException(String msg) {
        super(msg);
    }

    public JDOFatalDataStoreException(String msg, Throwable nested) {
        super(msg, nested);
    }
}
