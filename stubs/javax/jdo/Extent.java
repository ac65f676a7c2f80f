// Stands in for javax.jdo.Extent of the JDO 1.0 API (no JDO 1.0 jar is served): all stored
// instances of a class, the candidates of a query.
package javax.jdo;

import java.util.Iterator;

public interface Extent {

    Iterator iterator();

    Class getCandidateClass();
}
