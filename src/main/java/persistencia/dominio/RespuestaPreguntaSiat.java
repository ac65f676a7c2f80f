/*
 * Holds one answer to a survey question: links to the question, to the person's survey and to a
 * rating value, plus a free-text detail kept as bytes, together with the methods a JDO
 * StateManager uses to manage it. The public getters and setters never touch the fields
 * themselves; they go through the static jdoGet/jdoSet helpers. Those helpers use the raw field
 * while no StateManager is attached and otherwise route the access through it, so it can load or
 * record the value. The StateManager reads and writes fields by number through jdoProvideField and
 * jdoReplaceField, where the numbers follow the order of jdoFieldNames. The static initializer
 * registers this metadata with JDOImplHelper when the class loads.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class RespuestaPreguntaSiat implements ClaseDominio, PersistenceCapable {
    /**
     * Field number 2, and the only field of this class whose accessors test jdoFlags before
     * consulting the StateManager.
     */
    private Long id;
    private ValorCalificacion valorCalificacion;
    private PreguntaSiat preguntaSiat;
    /**
     * Field number 0; only getDetalle and setDetalle convert between these bytes and a String.
     */
    private byte[] detalle;
    private EncuestaSiatPersona encuestaSiatPersona;


    /**
     * Runs before any StateManager is attached, so each jdoSet call here assigns the field
     * directly. Every construction draws a fresh id from OidGenerator, including those made by
     * jdoNewInstance and by the static initializer.
     */
    public RespuestaPreguntaSiat() {
        jdoSetpreguntaSiat(this, null);
        jdoSetvalorCalificacion(this, null);
        jdoSetencuestaSiatPersona(this, null);
        jdoSetid(this, OidGenerator.getNewId());
    }

    public void setId(Long id) {
        jdoSetid(this, id);
    }

    public Long getId() {
        return jdoGetid(this);
    }

    public ValorCalificacion getValorCalificacion() {
        return jdoGetvalorCalificacion(this);
    }

    public void setValorCalificacion(ValorCalificacion valorCalificacion) {
        jdoSetvalorCalificacion(this, valorCalificacion);
    }

    public EncuestaSiatPersona getEncuestaSiatPersona() {
        return jdoGetencuestaSiatPersona(this);
    }

    public void setEncuestaSiatPersona(EncuestaSiatPersona encuestaSiatPersona) {
        jdoSetencuestaSiatPersona(this, encuestaSiatPersona);
    }

    public PreguntaSiat getPreguntaSiat() {
        return jdoGetpreguntaSiat(this);
    }

    public void setPreguntaSiat(PreguntaSiat preguntaSiat) {
        jdoSetpreguntaSiat(this, preguntaSiat);
    }

    /**
     * Uses the platform default charset and returns null while detalle has never been set.
     */
    public String getDetalle() {
        byte[] bytes = jdoGetdetalle(this);
        return bytes == null ? null : new String(bytes);
    }

    /**
     * A null argument fails with NullPointerException from getBytes before anything is stored.
     */
    public void setDetalle(String detalle) {
        jdoSetdetalle(this, detalle.getBytes());
    }

    //**************************************************************************************************************************
    // PersistenceCapable methods
    //**************************************************************************************************************************

    protected transient StateManager jdoStateManager;

    /**
     * Set to LOAD_REQUIRED when a StateManager is first attached and refreshed by jdoReplaceFlags.
     * jdoGetid and jdoSetid read it to decide whether the StateManager must be asked.
     */
    protected transient byte jdoFlags;

    private static final Class jdoPersistenceCapableSuperclass;

    /**
     * The position in this array is the field number the StateManager uses, offset by
     * jdoInheritedFieldCount: detalle 0, encuestaSiatPersona 1, id 2, preguntaSiat 3,
     * valorCalificacion 4. jdoFieldTypes, jdoFieldFlags, every switch and every jdoGet/jdoSet
     * helper below must keep this same order.
     */
    private static final String[] jdoFieldNames = { "detalle", "encuestaSiatPersona", "id", "preguntaSiat", "valorCalificacion" };

    /**
     * Resolved at class load through sunjdo$classForName$, where "[B" is the JVM name for byte[].
     */
    private static final Class[] jdoFieldTypes = { sunjdo$classForName$("[B"), sunjdo$classForName$("persistencia.dominio.EncuestaSiatPersona"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("persistencia.dominio.PreguntaSiat"), sunjdo$classForName$("persistencia.dominio.ValorCalificacion") };

    /**
     * One flag byte per field, in the jdoFieldNames order; the id entry is the one that differs
     * from the rest.
     */
    private static final byte[] jdoFieldFlags = { 26, 26, 21, 26, 26 };

    /**
     * There is no persistent superclass, so numbering starts at 0 and jdoGetManagedFieldCount
     * reports 5.
     */
    private static final int jdoInheritedFieldCount = 0;

    /**
     * With no StateManager attached, jdoFlags is left unchanged.
     */
    public final void jdoReplaceFlags() {
        if (this.jdoStateManager != null) this.jdoFlags = jdoStateManager.replacingFlags(this);
    }

    /**
     * This and the other state queries below return false while no StateManager is attached, for
     * example on an object that has only been constructed.
     */
    public final boolean jdoIsPersistent() {
        return jdoStateManager == null ? false : jdoStateManager.isPersistent(this);
    }

    public final boolean jdoIsTransactional() {
        return jdoStateManager == null ? false : jdoStateManager.isTransactional(this);
    }

    public final boolean jdoIsNew() {
        return jdoStateManager == null ? false : jdoStateManager.isNew(this);
    }

    public final boolean jdoIsDeleted() {
        return jdoStateManager == null ? false : jdoStateManager.isDeleted(this);
    }

    public final boolean jdoIsDirty() {
        return jdoStateManager == null ? false : jdoStateManager.isDirty(this);
    }

    /**
     * With no StateManager attached, the call has no effect.
     */
    public final void jdoMakeDirty(String fieldName) {
        if (this.jdoStateManager != null) this.jdoStateManager.makeDirty(this, fieldName);
    }

    protected final void jdoPreSerialize() {
        if (this.jdoStateManager != null) this.jdoStateManager.preSerialize(this);
    }

    public final PersistenceManager jdoGetPersistenceManager() {
        return jdoStateManager == null ? null : jdoStateManager.getPersistenceManager(this);
    }

    public final Object jdoGetObjectId() {
        return jdoStateManager == null ? null : jdoStateManager.getObjectId(this);
    }

    public final Object jdoGetTransactionalObjectId() {
        return jdoStateManager == null ? null : jdoStateManager.getTransactionalObjectId(this);
    }

    /**
     * The first attachment must pass JDOImplHelper's authorization check and sets LOAD_REQUIRED,
     * which makes later id reads consult the StateManager. Once one is attached, the current
     * StateManager decides what replaces it. The method is synchronized so that two concurrent
     * calls cannot both see a null jdoStateManager.
     */
    public final synchronized void jdoReplaceStateManager(StateManager sm) {
        if (jdoStateManager != null) jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
        else {
            JDOImplHelper.checkAuthorizedStateManager(sm);
            jdoStateManager = sm;
            jdoFlags = LOAD_REQUIRED;
        }
    }

    /**
     * Each number is passed to jdoProvideField in turn, so an invalid number stops the loop
     * partway, after the earlier fields have already been provided.
     */
    public final void jdoProvideFields(int[] fieldNumbers) {
        if (fieldNumbers == null) throw new IllegalArgumentException("arg1");
        for (int i = 0; i < fieldNumbers.length; i++) jdoProvideField(fieldNumbers[i]);
    }

    public final void jdoReplaceFields(int[] fieldNumbers) {
        if (fieldNumbers == null) throw new IllegalArgumentException("arg1");
        for (int i = 0; i < fieldNumbers.length; i++) jdoReplaceField(fieldNumbers[i]);
    }

    /**
     * Converts the checked ClassNotFoundException into an Error so that the method can be called
     * from static field initializers, which cannot throw checked exceptions.
     */
    protected static final Class sunjdo$classForName$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Returns 0 inherited + 5 declared = 5; a subclass numbers its own fields starting from this
     * value.
     */
    protected static int jdoGetManagedFieldCount() {
        return RespuestaPreguntaSiat.jdoInheritedFieldCount + 5;
    }

    /**
     * The constructor runs first, so the instance already has a fresh OidGenerator id before the
     * StateManager is attached. LOAD_REQUIRED then sends id reads through that StateManager.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm) {
        RespuestaPreguntaSiat result = new RespuestaPreguntaSiat();
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    /**
     * Works like the one-argument form, but first passes obj to jdoCopyKeyFieldsFromObjectId,
     * which copies nothing in this class, so the id set by the constructor stays in place.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm, Object obj) {
        RespuestaPreguntaSiat result = new RespuestaPreguntaSiat();
        result.jdoCopyKeyFieldsFromObjectId(obj);
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    /**
     * Hands the raw value of one field to the StateManager; fieldNumber minus
     * jdoInheritedFieldCount selects the case. For example, 2 − 0 = 2 provides id, while 5 or −1
     * throws IllegalArgumentException. Raw fields are read rather than the jdoGet helpers, so no
     * load is triggered.
     */
    public void jdoProvideField(int fieldNumber) {
        switch(fieldNumber - RespuestaPreguntaSiat.jdoInheritedFieldCount) {
            case 0:
                if (this.jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
                this.jdoStateManager.providedObjectField(this, fieldNumber, this.detalle);
                break;
            case 1:
                if (this.jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
                this.jdoStateManager.providedObjectField(this, fieldNumber, this.encuestaSiatPersona);
                break;
            case 2:
                if (this.jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
                this.jdoStateManager.providedObjectField(this, fieldNumber, this.id);
                break;
            case 3:
                if (this.jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
                this.jdoStateManager.providedObjectField(this, fieldNumber, this.preguntaSiat);
                break;
            case 4:
                if (this.jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
                this.jdoStateManager.providedObjectField(this, fieldNumber, this.valorCalificacion);
                break;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Mirrors jdoProvideField, except that here the StateManager supplies the value. Each cast
     * must match jdoFieldTypes for that number, or a ClassCastException is thrown.
     */
    public void jdoReplaceField(int fieldNumber) {
        switch(fieldNumber - RespuestaPreguntaSiat.jdoInheritedFieldCount) {
            case 0:
                if (this.jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
                this.detalle = (byte[]) this.jdoStateManager.replacingObjectField(this, fieldNumber);
                break;
            case 1:
                if (this.jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
                this.encuestaSiatPersona = (EncuestaSiatPersona)this.jdoStateManager.replacingObjectField(this, fieldNumber);
                break;
            case 2:
                if (this.jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
                this.id = (java.lang.Long) this.jdoStateManager.replacingObjectField(this, fieldNumber);
                break;
            case 3:
                if (this.jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
                this.preguntaSiat = (PreguntaSiat) this.jdoStateManager.replacingObjectField(this, fieldNumber);
                break;
            case 4:
                if (this.jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
                this.valorCalificacion = (ValorCalificacion) this.jdoStateManager.replacingObjectField(this, fieldNumber);
                break;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Copies references only, so after a copy of field 0 both instances share the same detalle
     * byte array. A null original raises arg1 only for a valid number; an invalid number raises
     * arg2 first.
     */
    protected final void jdoCopyField(RespuestaPreguntaSiat original, int fieldNumber) {
        switch(fieldNumber - RespuestaPreguntaSiat.jdoInheritedFieldCount) {
            case 0:
                if (original == null) throw new IllegalArgumentException("arg1");
                this.detalle = original.detalle;
                break;
            case 1:
                if (original == null) throw new IllegalArgumentException("arg1");
                this.encuestaSiatPersona = original.encuestaSiatPersona;
                break;
            case 2:
                if (original == null) throw new IllegalArgumentException("arg1");
                this.id = original.id;
                break;
            case 3:
                if (original == null) throw new IllegalArgumentException("arg1");
                this.preguntaSiat = original.preguntaSiat;
                break;
            case 4:
                if (original == null) throw new IllegalArgumentException("arg1");
                this.valorCalificacion = original.valorCalificacion;
                break;
            default:
                throw new IllegalArgumentException("arg2");
        }
    }

    /**
     * Both objects must be managed by the very same StateManager instance. The checks run in
     * order, so a missing StateManager is reported before a wrong type or a null array.
     */
    public void jdoCopyFields(Object fromObject, int[] fieldNumbers) {
        if (this.jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
        if (!(fromObject instanceof RespuestaPreguntaSiat)) throw new IllegalArgumentException("arg1");
        if (fieldNumbers == null) throw new IllegalArgumentException("arg2");
        RespuestaPreguntaSiat other = (RespuestaPreguntaSiat) fromObject;
        if (other.jdoStateManager != this.jdoStateManager) throw new IllegalArgumentException("arg1.jdoStateManager");
        for (int i = 0; i < fieldNumbers.length; i++) jdoCopyField(other, fieldNumbers[i]);
    }

    /**
     * Both forms return null, and the four key-copy methods below do nothing, so this class builds
     * no object-id instance from its own fields.
     */
    public Object jdoNewObjectIdInstance() {
        return null;
    }

    public Object jdoNewObjectIdInstance(String key) {
        return null;
    }

    public void jdoCopyKeyFieldsToObjectId(Object oid) {
    }

    protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
    }

    public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fm, Object oid) {
    }

    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fm, Object oid) {
    }

    /**
     * Read path for each getter except id: with no StateManager, or once the field is loaded, the
     * raw field is returned. Otherwise the StateManager is asked for the value and is also given
     * the current one.
     */
    private static final byte[] jdoGetdetalle(RespuestaPreguntaSiat This) {
        StateManager sm = This.jdoStateManager;
        if (sm == null) return This.detalle;
        if (sm.isLoaded(This, RespuestaPreguntaSiat.jdoInheritedFieldCount + 0)) return This.detalle;
        return (byte[]) sm.getObjectField(This, RespuestaPreguntaSiat.jdoInheritedFieldCount + 0, This.detalle);
    }

    /**
     * With a StateManager attached, the field is not assigned here; the StateManager receives the
     * old and the new value and handles the write.
     */
    private static final void jdoSetdetalle(RespuestaPreguntaSiat This, byte[] detalle) {
        StateManager sm = This.jdoStateManager;
        if (sm == null) {
            This.detalle = detalle;
        } else sm.setObjectField(This, RespuestaPreguntaSiat.jdoInheritedFieldCount + 0, This.detalle, detalle);
    }

    private static final EncuestaSiatPersona jdoGetencuestaSiatPersona(RespuestaPreguntaSiat This) {
        StateManager sm = This.jdoStateManager;
        if (sm == null) return This.encuestaSiatPersona;
        if (sm.isLoaded(This, RespuestaPreguntaSiat.jdoInheritedFieldCount + 1)) return This.encuestaSiatPersona;
        return (EncuestaSiatPersona)sm.getObjectField(This, RespuestaPreguntaSiat.jdoInheritedFieldCount + 1, This.encuestaSiatPersona);
    }

    private static final void jdoSetencuestaSiatPersona(RespuestaPreguntaSiat This, EncuestaSiatPersona encuestaSiatPersona) {
        StateManager sm = This.jdoStateManager;
        if (sm == null) {
            This.encuestaSiatPersona = encuestaSiatPersona;
        } else sm.setObjectField(This, RespuestaPreguntaSiat.jdoInheritedFieldCount + 1, This.encuestaSiatPersona, encuestaSiatPersona);
    }

    /**
     * Unlike the other getters, this one checks jdoFlags first, and at READ_WRITE_OK or any lower
     * flag value it returns the raw id without asking the StateManager. LOAD_REQUIRED, which is
     * set on attachment, bypasses this shortcut.
     */
    private static final java.lang.Long jdoGetid(RespuestaPreguntaSiat This) {
        if (This.jdoFlags <= READ_WRITE_OK) return This.id;
        StateManager sm = This.jdoStateManager;
        if (sm == null) return This.id;
        if (sm.isLoaded(This, RespuestaPreguntaSiat.jdoInheritedFieldCount + 2)) return This.id;
        return (java.lang.Long)sm.getObjectField(This, RespuestaPreguntaSiat.jdoInheritedFieldCount + 2, This.id);
    }

    /**
     * Takes the shortcut only when jdoFlags equals READ_WRITE_OK, a narrower test than the <= used
     * in jdoGetid. With a StateManager attached in any other state, the change goes through
     * setObjectField.
     */
    private static final void jdoSetid(RespuestaPreguntaSiat This, java.lang.Long id) {
        if (This.jdoFlags == READ_WRITE_OK) {
            This.id = id;
            return;
        }
        StateManager sm = This.jdoStateManager;
        if (sm == null) {
            This.id = id;
        } else sm.setObjectField(This, RespuestaPreguntaSiat.jdoInheritedFieldCount + 2, This.id, id);
    }

    private static final PreguntaSiat jdoGetpreguntaSiat(RespuestaPreguntaSiat This) {
        StateManager sm = This.jdoStateManager;
        if (sm == null) return This.preguntaSiat;
        if (sm.isLoaded(This, RespuestaPreguntaSiat.jdoInheritedFieldCount + 3)) return This.preguntaSiat;
        return (PreguntaSiat) sm.getObjectField(This, RespuestaPreguntaSiat.jdoInheritedFieldCount + 3, This.preguntaSiat);
    }

    private static final void jdoSetpreguntaSiat(RespuestaPreguntaSiat This, PreguntaSiat preguntaSiat) {
        StateManager sm = This.jdoStateManager;
        if (sm == null) {
            This.preguntaSiat = preguntaSiat;
        } else sm.setObjectField(This, RespuestaPreguntaSiat.jdoInheritedFieldCount + 3, This.preguntaSiat, preguntaSiat);
    }

    private static final ValorCalificacion jdoGetvalorCalificacion(RespuestaPreguntaSiat This) {
        StateManager sm = This.jdoStateManager;
        if (sm == null) return This.valorCalificacion;
        if (sm.isLoaded(This, RespuestaPreguntaSiat.jdoInheritedFieldCount + 4)) return This.valorCalificacion;
        return (ValorCalificacion) sm.getObjectField(This, RespuestaPreguntaSiat.jdoInheritedFieldCount + 4, This.valorCalificacion);
    }

    private static final void jdoSetvalorCalificacion(RespuestaPreguntaSiat This, ValorCalificacion valorCalificacion) {
        StateManager sm = This.jdoStateManager;
        if (sm == null) {
            This.valorCalificacion = valorCalificacion;
        } else sm.setObjectField(This, RespuestaPreguntaSiat.jdoInheritedFieldCount + 4, This.valorCalificacion, valorCalificacion);
    }

    static {
        // Null because the class has no persistent superclass.
        jdoPersistenceCapableSuperclass = null;
        // Registers the names, types, flags and a prototype instance at class load. Building the
        // prototype runs the constructor, so loading the class draws one id from OidGenerator.
        JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.RespuestaPreguntaSiat"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new RespuestaPreguntaSiat());
    }

    //**************************************************************************************************************************
    // End of PersistenceCapable methods
    //**************************************************************************************************************************
}
