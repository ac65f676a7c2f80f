// Stands in for javax.jdo.Transaction of the JDO 1.0 API (no JDO 1.0 jar is served): the
// datastore transaction of one persistence manager and its options.
package javax.jdo;

import javax.transaction.Synchronization;

public interface Transaction {

    void begin();

    void commit();

    void rollback();

    boolean isActive();

    void setNontransactionalRead(boolean nontransactionalRead);

    boolean getNontransactionalRead();

    void setNontransactionalWrite(boolean nontransactionalWrite);

    boolean getNontransactionalWrite();

    void setRetainValues(boolean retainValues);

    boolean getRetainValues();

    void setRestoreValues(boolean restoreValues);

    boolean getRestoreValues();

    void setOptimistic(boolean optimistic);

    boolean getOptimistic();

    void setSynchronization(Synchronization sync);

    Synchronization getSynchronization();

    PersistenceManager getPersistenceManager();
}
