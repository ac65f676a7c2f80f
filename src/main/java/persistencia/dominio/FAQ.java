/*
 * Makes FAQ a JDO persistence-capable subclass of Comunicacion that adds no persistent fields of
 * its own. Its field tables are empty and its managed-field count equals Comunicacion's, so every
 * field number passed to provide, replace or copy falls through to the Comunicacion
 * implementation. The static initializer has to run before any of this, because it fixes the
 * inherited count and registers the class with JDOImplHelper.
 */
package persistencia.dominio;

public class FAQ extends Comunicacion implements persistencia.dominio.ClaseDominio, javax.jdo.spi.PersistenceCapable {
    /**
     * Number of fields Comunicacion manages. Local field numbers are offset by it, and since FAQ
     * has no local fields, every number maps back to the superclass.
     */
    private static final int jdoInheritedFieldCount;
    
    private static final String[] jdoFieldNames  = new String[0];
    private static final Class[] jdoFieldTypes = new Class[0];
    private static final byte[] jdoFieldFlags = new byte[0];
    private static final Class jdoPersistenceCapableSuperclass;
    
    /**
     * Every instance takes a fresh id from OidGenerator, including instances built by
     * jdoNewInstance and the prototype built for registration.
     */
    public FAQ() {
        super();
        super.setId(persistencia.OidGenerator.getNewId());
    }
    
    protected static int jdoGetManagedFieldCount(){
        return jdoInheritedFieldCount + 0;
    }
    
    /**
     * Builds a blank instance for the state manager, flagged LOAD_REQUIRED so that its fields
     * count as not yet loaded.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager jdoStateManager){
        Comunicacion pc = new persistencia.dominio.FAQ();
        pc.jdoFlags = LOAD_REQUIRED;
        pc.jdoStateManager = jdoStateManager;
        return pc;
    }
    
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager jdoStateManager, Object oid){
        Comunicacion pc = new persistencia.dominio.FAQ();
        // Runs after the constructor, so any key fields it sets from oid replace what the
        // constructor put there.
        pc.jdoCopyKeyFieldsFromObjectId(oid);
        pc.jdoFlags = LOAD_REQUIRED;
        pc.jdoStateManager = jdoStateManager;
        return pc;
    }
    
    public void jdoProvideField(int fieldNumber){
        javax.jdo.spi.StateManager stateManager = ((Comunicacion) this).jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount){
            default:
                super.jdoProvideField(fieldNumber);
        }
    }
    
    public void jdoReplaceField(int fieldNumber){
        javax.jdo.spi.StateManager stateManager = ((Comunicacion) this).jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount){
            default:
                super.jdoReplaceField(fieldNumber);
        }
    }
    
    protected final void jdoCopyField(persistencia.dominio.FAQ c, int fieldNumber){
        switch (fieldNumber - jdoInheritedFieldCount){
            default:
                super.jdoCopyField((Comunicacion) c, fieldNumber);
        }
    }
    
    public void jdoCopyFields(Object wrapper, int[] fields){
        javax.jdo.spi.StateManager stateManager = ((Comunicacion) this).jdoStateManager;
        // The checks run in order, so a receiver with no state manager fails with
        // IllegalStateException before the argument is examined. The source must also share this
        // instance's state manager.
        if (stateManager == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        else if (!(wrapper instanceof persistencia.dominio.FAQ))
            throw new IllegalArgumentException("arg1");
        else if (fields == null)
            throw new IllegalArgumentException("arg2");
        persistencia.dominio.FAQ pc = (persistencia.dominio.FAQ) wrapper;
        if (((Comunicacion) pc).jdoStateManager != stateManager)
            throw new IllegalArgumentException("arg1.jdoStateManager");
        for (int c = 0; c < fields.length; c++)
            jdoCopyField(pc, fields[c]);
    }
    
    static {
        jdoInheritedFieldCount = persistencia.dominio.Comunicacion.jdoGetManagedFieldCount();
        jdoPersistenceCapableSuperclass = persistencia.dominio.Comunicacion.sunjdo$classForName$("persistencia.dominio.Comunicacion");
        // Passing a new FAQ as the prototype means class initialization itself draws one id from
        // OidGenerator.
        javax.jdo.spi.JDOImplHelper.registerClass(persistencia.dominio.Comunicacion.sunjdo$classForName$("persistencia.dominio.FAQ"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new persistencia.dominio.FAQ());
    }
}
