// Stands in for javax.jdo.JDOOptimisticVerificationException of the JDO 1.0 API (no JDO 1.0 jar is served): an optimistic check failed at commit.
package javax.jdo;

public class JDOOptimisticVerificationException extends JDOFatalDataStoreException {

    public JDOOptimisticVerificationException(String msg) {
        super(msg);
    }
}
