// Stands in for javax.jdo.JDOFatalUserException of the JDO 1.0 API (no JDO 1.0 jar is served): a fatal error caused by the caller.
package javax.jdo;

public class JDOFatalUserException extends JDOFatalException {

    public JDOFatalUserException() {
        super();
    }

    public JDOFatalUserException(String msg) {
        super(msg);
    }

    public JDOFatalUserException(String msg, Throwable nested) {
        super(msg, nested);
    }
}
