/*
 * Persists FAQGeneral under the JDO PersistenceCapable contract as a Comunicacion subclass with
 * one field of its own, the String tema. Field numbers are absolute: tema is the inherited count
 * plus zero, and any other number is delegated to Comunicacion. getTema and setTema go through
 * static mediators. These touch the field directly when the flags allow it or no state manager is
 * attached. Otherwise they route the access through the state manager, which reads and fills tema
 * through jdoProvideField and jdoReplaceField.
 */
package persistencia.dominio;

public class FAQGeneral extends Comunicacion implements persistencia.dominio.ClaseDominio, javax.jdo.spi.PersistenceCapable {
    private static final int jdoInheritedFieldCount;
    
    public String getTema(){
        return jdoGettema(this);
    }
    
    public void setTema(String tema){
        jdoSettema(this, tema);
    }
    /**
     * In the code shown, the field is touched only by the JDO methods below. Callers go through
     * getTema and setTema so that the mediators can see each access.
     */
    private String tema;
    
    /**
     * Parallel tables indexed by local field number. Entry 0 describes tema and must stay in step
     * with case 0 of the switches below.
     */
    private static final String[] jdoFieldNames = {"tema"};
    private static final Class[] jdoFieldTypes = {sunjdo$classForName$("java.lang.String")};
    private static final byte[] jdoFieldFlags = {21};
    private static final Class jdoPersistenceCapableSuperclass;
    
    public FAQGeneral() {
        super();
        super.setId(persistencia.OidGenerator.getNewId());
    }
    
    protected static int jdoGetManagedFieldCount(){
        // One more than Comunicacion, for tema. A subclass would take this value as its own
        // inherited count.
        return jdoInheritedFieldCount + 1;
    }
    
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager jdoStateManager){
        Comunicacion pc = new persistencia.dominio.FAQGeneral();
        pc.jdoFlags = LOAD_REQUIRED;
        pc.jdoStateManager = jdoStateManager;
        return pc;
    }
    
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager jdoStateManager, Object oid){
        Comunicacion pc = new persistencia.dominio.FAQGeneral();
        pc.jdoCopyKeyFieldsFromObjectId(oid);
        pc.jdoFlags = LOAD_REQUIRED;
        pc.jdoStateManager = jdoStateManager;
        return pc;
    }
    
    public void jdoProvideField(int fieldNumber){
        javax.jdo.spi.StateManager stateManager = ((Comunicacion) this).jdoStateManager;
        // Example: if Comunicacion managed 4 fields, number 4 gives case 0 and reaches tema, while
        // number 2 gives a negative value and goes to the superclass.
        switch (fieldNumber - jdoInheritedFieldCount){
                case 0:
                // Hands the current tema to the state manager. Without one there is nowhere to
                // send it, so the call throws.
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                else
                    stateManager.providedStringField(this, fieldNumber, tema);
                break;
            
                default:
                super.jdoProvideField(fieldNumber);
        }
    }
    
    public void jdoReplaceField(int fieldNumber){
        javax.jdo.spi.StateManager stateManager = ((Comunicacion) this).jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount){
                case 0:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                else
                    tema = stateManager.replacingStringField(this, fieldNumber);
                break;
            
                default:
                super.jdoReplaceField(fieldNumber);
        }
    }
    
    protected final void jdoCopyField(persistencia.dominio.FAQGeneral c, int fieldNumber){
        switch (fieldNumber - jdoInheritedFieldCount){
                case 0:
                // c is the source instance. Its tema is copied into this one, and a null source is
                // rejected instead of failing with a NullPointerException.
                if (c == null)
                    throw new IllegalArgumentException("arg1");
                else
                    tema = c.tema;
                break;
            
                default:
                super.jdoCopyField((Comunicacion) c, fieldNumber);
        }
    }
    
    public void jdoCopyFields(Object wrapper, int[] fields){
        javax.jdo.spi.StateManager stateManager = ((Comunicacion) this).jdoStateManager;
        // Validates, in order: a state manager is attached, the source is a FAQGeneral, fields is
        // not null, and both objects share the same state manager. Only then is each listed field
        // number copied.
        if (stateManager == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        else if (!(wrapper instanceof persistencia.dominio.FAQGeneral))
            throw new IllegalArgumentException("arg1");
        else if (fields == null)
            throw new IllegalArgumentException("arg2");
        persistencia.dominio.FAQGeneral pc = (persistencia.dominio.FAQGeneral) wrapper;
        if (((Comunicacion) pc).jdoStateManager != stateManager)
            throw new IllegalArgumentException("arg1.jdoStateManager");
        for (int c = 0; c < fields.length; c++)
            jdoCopyField(pc, fields[c]);
    }
    
    private static final String jdoGettema(FAQGeneral c){
        // Flags at or below READ_WRITE_OK let the value be read without consulting the state
        // manager.
        if (((Comunicacion) c).jdoFlags <= READ_WRITE_OK)
            return c.tema;
        javax.jdo.spi.StateManager stateManager = ((Comunicacion) c).jdoStateManager;
        if (stateManager == null)
            return c.tema;
        else if (stateManager.isLoaded(c, jdoInheritedFieldCount + 0))
            return c.tema;
        else
            return stateManager.getStringField(c, jdoInheritedFieldCount + 0, c.tema);
    }
    
    private static final void jdoSettema(FAQGeneral c, String tema){
        // A direct write needs flags exactly equal to READ_WRITE_OK, a narrower test than the
        // getter's.
        if (((Comunicacion) c).jdoFlags == READ_WRITE_OK)
            c.tema = tema;
        else {
            javax.jdo.spi.StateManager stateManager = ((Comunicacion) c).jdoStateManager;
            if (stateManager == null)
                c.tema = tema;
            else
                stateManager.setStringField(c, jdoInheritedFieldCount + 0, c.tema, tema);
        }
    }
    
    static {
        jdoInheritedFieldCount = persistencia.dominio.Comunicacion.jdoGetManagedFieldCount();
        jdoPersistenceCapableSuperclass = persistencia.dominio.Comunicacion.sunjdo$classForName$("persistencia.dominio.Comunicacion");
        javax.jdo.spi.JDOImplHelper.registerClass(persistencia.dominio.Comunicacion.sunjdo$classForName$("persistencia.dominio.FAQGeneral"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new persistencia.dominio.FAQGeneral());
    }
}
