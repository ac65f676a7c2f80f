// Stands in for javax.jdo.JDOException of the JDO 1.0 API (no JDO 1.0 jar is served):
// the root of the JDO exceptions, with the constructors JPOX calls.
package javax.jdo;

public class JDOException extends RuntimeException {

    private final Throwable[] nested;

    private final Object failed;

    public JDOException() {
        this(null, (Throwable[]) null, null);
    }

    public JDOException(String msg) {
        this(msg, (Throwable[]) null, null);
    }

    public JDOException(String msg, Throwable nested) {
        this(msg, nested == null ? null : new Throwable[] { nested }, null);
    }

    public JDOException(String msg, Throwable[] nested) {
        this(msg, nested, null);
    }

    public JDOException(String msg, Object failed) {
        this(msg, (Throwable[]) null, failed);
    }

    public JDOException(String msg, Throwable[] nested, Object failed) {
        super(msg, nested != null && nested.length > 0 ? nested[0] : null);
        this.nested = nested;
        this.failed = failed;
    }

    public Throwable[] getNestedExceptions() {
        return nested;
    }

    public Object getFailedObject() {
        return failed;
    }
}
