// Stands in for javax.jdo.JDOUnsupportedOptionException of the JDO 1.0 API (no JDO 1.0 jar is served): an optional feature the engine lacks.
package javax.jdo;

public class JDOUnsupportedOptionException extends JDOUserException {

    public JDOUnsupportedOptionException(String msg) {
        super(msg);
    }
}
