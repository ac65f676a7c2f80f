// Stands in for javax.jdo.InstanceCallbacks of the JDO 1.0 API (no JDO 1.0 jar is served):
// life-cycle callbacks the engine calls on persistent instances that implement it.
package javax.jdo;

public interface InstanceCallbacks {

    void jdoPostLoad();

    void jdoPreStore();

    void jdoPreClear();

    void jdoPreDelete();
}
