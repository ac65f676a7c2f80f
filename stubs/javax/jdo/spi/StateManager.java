// Stands in for javax.jdo.spi.StateManager of the JDO 1.0 API (no JDO 1.0 jar is served): the
// engine's side of a managed instance, through which the enhanced classes read and write fields.
package javax.jdo.spi;

import javax.jdo.PersistenceManager;

public interface StateManager {

    byte replacingFlags(PersistenceCapable pc);

    StateManager replacingStateManager(PersistenceCapable pc, StateManager sm);

    boolean isDirty(PersistenceCapable pc);

    boolean isTransactional(PersistenceCapable pc);

    boolean isPersistent(PersistenceCapable pc);

    boolean isNew(PersistenceCapable pc);

    boolean isDeleted(PersistenceCapable pc);

    PersistenceManager getPersistenceManager(PersistenceCapable pc);

    void makeDirty(PersistenceCapable pc, String fieldName);

    Object getObjectId(PersistenceCapable pc);

    Object getTransactionalObjectId(PersistenceCapable pc);

    boolean isLoaded(PersistenceCapable pc, int field);

    void preSerialize(PersistenceCapable pc);

    boolean getBooleanField(PersistenceCapable pc, int field, boolean currentValue);

    void setBooleanField(PersistenceCapable pc, int field, boolean currentValue, boolean newValue);

    void providedBooleanField(PersistenceCapable pc, int field, boolean currentValue);

    boolean replacingBooleanField(PersistenceCapable pc, int field);

    char getCharField(PersistenceCapable pc, int field, char currentValue);

    void setCharField(PersistenceCapable pc, int field, char currentValue, char newValue);

    void providedCharField(PersistenceCapable pc, int field, char currentValue);

    char replacingCharField(PersistenceCapable pc, int field);

    byte getByteField(PersistenceCapable pc, int field, byte currentValue);

    void setByteField(PersistenceCapable pc, int field, byte currentValue, byte newValue);

    void providedByteField(PersistenceCapable pc, int field, byte currentValue);

    byte replacingByteField(PersistenceCapable pc, int field);

    short getShortField(PersistenceCapable pc, int field, short currentValue);

    void setShortField(PersistenceCapable pc, int field, short currentValue, short newValue);

    void providedShortField(PersistenceCapable pc, int field, short currentValue);

    short replacingShortField(PersistenceCapable pc, int field);

    int getIntField(PersistenceCapable pc, int field, int currentValue);

    void setIntField(PersistenceCapable pc, int field, int currentValue, int newValue);

    void providedIntField(PersistenceCapable pc, int field, int currentValue);

    int replacingIntField(PersistenceCapable pc, int field);

    long getLongField(PersistenceCapable pc, int field, long currentValue);

    void setLongField(PersistenceCapable pc, int field, long currentValue, long newValue);

    void providedLongField(PersistenceCapable pc, int field, long currentValue);

    long replacingLongField(PersistenceCapable pc, int field);

    float getFloatField(PersistenceCapable pc, int field, float currentValue);

    void setFloatField(PersistenceCapable pc, int field, float currentValue, float newValue);

    void providedFloatField(PersistenceCapable pc, int field, float currentValue);

    float replacingFloatField(PersistenceCapable pc, int field);

    double getDoubleField(PersistenceCapable pc, int field, double currentValue);

    void setDoubleField(PersistenceCapable pc, int field, double currentValue, double newValue);

    void providedDoubleField(PersistenceCapable pc, int field, double currentValue);

    double replacingDoubleField(PersistenceCapable pc, int field);

    String getStringField(PersistenceCapable pc, int field, String currentValue);

    void setStringField(PersistenceCapable pc, int field, String currentValue, String newValue);

    void providedStringField(PersistenceCapable pc, int field, String currentValue);

    String replacingStringField(PersistenceCapable pc, int field);

    Object getObjectField(PersistenceCapable pc, int field, Object currentValue);

    void setObjectField(PersistenceCapable pc, int field, Object currentValue, Object newValue);

    void providedObjectField(PersistenceCapable pc, int field, Object currentValue);

    Object replacingObjectField(PersistenceCapable pc, int field);
}
