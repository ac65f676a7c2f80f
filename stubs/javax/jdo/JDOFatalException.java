// Stands in for javax.jdo.JDOFatalException of the JDO 1.0 API (no JDO 1.0 jar is served): an error after which the operation cannot be retried.
package javax.jdo;

public class JDOFatalException extends JDOException {

    public JDOFatalException() {
        super();
    }

    public JDOFatalException(String msg) {
        super(msg);
    }

    public JDOFatalException(String msg, Throwable nested) {
        super(msg, nested);
    }

    public JDOFatalException(String msg, Throwable[] nested) {
        super(msg, nested);
    }
}
