/*
 * Makes Facultad a JDO persistence-capable subclass of AulaCompuesta with no persistent fields of
 * its own. Its managed-field count equals AulaCompuesta's, so every provide, replace and copy
 * request is delegated upward unchanged. The state manager and flags are reached through Aula. The
 * static initializer records the inherited count and registers the class with JDOImplHelper,
 * naming AulaCompuesta as its persistent superclass.
 */
package persistencia.dominio;

public class Facultad extends AulaCompuesta implements persistencia.dominio.ClaseDominio, javax.jdo.spi.PersistenceCapable {
    /**
     * Taken from AulaCompuesta at class initialization. With no local fields, any field number
     * minus this value lands in the default branch.
     */
    private static final int jdoInheritedFieldCount;
    
    private static final String[] jdoFieldNames  = new String[0];
    private static final Class[] jdoFieldTypes = new Class[0];
    private static final byte[] jdoFieldFlags = new byte[0];
    private static final Class jdoPersistenceCapableSuperclass;
    
    public Facultad() {
        super();
        // Each construction draws a new id from OidGenerator, including instances created by
        // jdoNewInstance.
        super.setId(persistencia.OidGenerator.getNewId());
    }
    
    protected static int jdoGetManagedFieldCount(){
        return jdoInheritedFieldCount + 0;
    }
    
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager jdoStateManager){
        // Typed as Aula because jdoFlags and jdoStateManager are reached through that class.
        Aula pc = new persistencia.dominio.Facultad();
        pc.jdoFlags = LOAD_REQUIRED;
        pc.jdoStateManager = jdoStateManager;
        return pc;
    }
    
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager jdoStateManager, Object oid){
        Aula pc = new persistencia.dominio.Facultad();
        // Called after the constructor, so any key fields taken from oid override what the
        // constructor set.
        pc.jdoCopyKeyFieldsFromObjectId(oid);
        pc.jdoFlags = LOAD_REQUIRED;
        pc.jdoStateManager = jdoStateManager;
        return pc;
    }
    
    public void jdoProvideField(int fieldNumber){
        javax.jdo.spi.StateManager stateManager = ((Aula) this).jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount){
            default:
                super.jdoProvideField(fieldNumber);
        }
    }
    
    public void jdoReplaceField(int fieldNumber){
        javax.jdo.spi.StateManager stateManager = ((Aula) this).jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount){
            default:
                super.jdoReplaceField(fieldNumber);
        }
    }
    
    protected final void jdoCopyField(persistencia.dominio.Facultad c, int fieldNumber){
        switch (fieldNumber - jdoInheritedFieldCount){
            default:
                // The cast selects AulaCompuesta's jdoCopyField for every field number, since
                // Facultad defines none.
                super.jdoCopyField((AulaCompuesta) c, fieldNumber);
        }
    }
    
    public void jdoCopyFields(Object wrapper, int[] fields){
        javax.jdo.spi.StateManager stateManager = ((Aula) this).jdoStateManager;
        // The receiver must have a state manager, the source must be a Facultad sharing that same
        // state manager, and fields must not be null, or the copy is refused.
        if (stateManager == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        else if (!(wrapper instanceof persistencia.dominio.Facultad))
            throw new IllegalArgumentException("arg1");
        else if (fields == null)
            throw new IllegalArgumentException("arg2");
        persistencia.dominio.Facultad pc = (persistencia.dominio.Facultad) wrapper;
        if (((Aula) pc).jdoStateManager != stateManager)
            throw new IllegalArgumentException("arg1.jdoStateManager");
        for (int c = 0; c < fields.length; c++)
            jdoCopyField(pc, fields[c]);
    }
    
    static {
        jdoInheritedFieldCount = persistencia.dominio.AulaCompuesta.jdoGetManagedFieldCount();
        jdoPersistenceCapableSuperclass = persistencia.dominio.Aula.sunjdo$classForName$("persistencia.dominio.AulaCompuesta");
        // Class initialization builds a prototype Facultad for registration, which consumes one id
        // from OidGenerator.
        javax.jdo.spi.JDOImplHelper.registerClass(persistencia.dominio.Aula.sunjdo$classForName$("persistencia.dominio.Facultad"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new persistencia.dominio.Facultad());
    }
}
