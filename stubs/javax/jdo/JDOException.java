// Stands in for javax.jdo.JDOException of the JDO 1.0 API (no JDO 1.0 jar is served):
// the root of the JDO exceptions, with the constructors JPOX calls. The first nested exception
// becomes the cause, so stack traces show it.
package javax.jdo;

public class JDOException extends RuntimeException {

    public JDOException() {
        super();
    }

    public JDOException(String msg) {
        super(msg);
    }

    public JDOException(String msg, Throwable nested) {
        super(msg, nested);
    }

    public JDOException(String msg, Throwable[] nested) {
        // Later ones are dropped; JDO keeps all.
        super(msg, nested != null && nested.length > 0 ? nested[0] : null);
    }

    /** failed: the instance the error is about (not kept). */
    public JDOException(String msg, Object failed) {
        super(msg);
    }
}
