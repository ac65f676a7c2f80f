// Stands in for javax.jdo.Query of the JDO 1.0 API (no JDO 1.0 jar is served): a JDOQL (or
// vendor language) query over candidate instances.
package javax.jdo;

import java.util.Collection;

public interface Query extends java.io.Serializable {

    void setClass(Class cls);

    void setCandidates(Extent pcs);

    void setCandidates(Collection pcs);

    void setFilter(String filter);

    void declareImports(String imports);

    void declareParameters(String parameters);

    void declareVariables(String variables);

    void setOrdering(String ordering);

    Object execute();

    Object execute(Object p1);

    Object execute(Object p1, Object p2);

    Object execute(Object p1, Object p2, Object p3);

    void closeAll();
}
