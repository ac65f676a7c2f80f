// Stands in for javax.jdo.JDOFatalInternalException of the JDO 1.0 API (no JDO 1.0 jar is served): a fatal error inside the engine.
package javax.jdo;

public class JDOFatalInternalException extends JDOFatalException {

    public JDOFatalInternalException(String msg) {
        super(msg);
    }

    public JDOFatalInternalException(String msg, Throwable nested) {
        super(msg, nested);
    }

    public JDOFatalInternalException(String msg, Throwable[] nested) {
        super(msg, nested);
    }
}
