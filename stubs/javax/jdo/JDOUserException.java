// Stands in for javax.jdo.JDOUserException of the JDO 1.0 API (no JDO 1.0 jar is served): an error the caller can correct.
package javax.jdo;

public class JDOUserException extends JDOException {

    public JDOUserException(String msg) {
        super(msg);
    }

    public JDOUserException(String msg, Object failed) {
        super(msg, failed);
    }

    public JDOUserException(String msg, Throwable nested) {
        super(msg, nested);
    }

    public JDOUserException(String msg, Throwable[] nested) {
        super(msg, nested);
    }
}
