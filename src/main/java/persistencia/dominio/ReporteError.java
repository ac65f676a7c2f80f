/*
 * Holds a persisted error report: message, class, file, method, line, time and a count. The object
 * follows the JDO PersistenceCapable contract, so it can be used as a plain object or be managed
 * by a StateManager. Every public getter and setter goes through a private static jdoGet/jdoSet
 * helper. While the instance is unmanaged, or its flags allow it, the helper reads or writes the
 * field directly; otherwise it hands the access to the state manager. The state manager moves
 * values in and out by field number through the provide, replace and copy methods, and the static
 * block registers those numbers with JDOImplHelper.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class ReporteError implements ClaseDominio, PersistenceCapable {

    /**
     * Field number 4. It is filled by the constructor, so a newly built instance already carries a
     * generated value before any persistence manager sees it.
     */
    private Long id;
    private String mensajeError;
    private String clase;
    private String archivo;
    private String metodo;
    private int linea;
    private Timestamp fecha;
    /**
     * Field number 1. The constructor sets it to 0, which is also the Java default.
     */
    private int cantidad;

    /**
     * Both writes go through the jdoSet helpers. A new object has no state manager and jdoFlags is
     * 0, which equals READ_WRITE_OK, so each helper assigns the field directly. The constructor
     * runs for every instance, including those built by jdoNewInstance and the template in the
     * static block, and each run asks OidGenerator for a new id.
     */
    public ReporteError() {
        jdoSetcantidad(this, 0);
        jdoSetid(this, OidGenerator.getNewId());
    }

    /**
     * Overwrites the id generated in the constructor. Because it goes through jdoSetid, a managed
     * instance reports the change to its state manager instead of writing the field silently.
     */
    public void setId(Long id) {
        jdoSetid(this, id);
    }

    /**
     * Each getter below delegates to its jdoGet helper, so reading a managed instance can make the
     * state manager load a field that is not yet loaded.
     */
    public Long getId() {
        return jdoGetid(this);
    }

    public String getMensajeError() {
        return jdoGetmensajeError(this);
    }

    public void setMensajeError(String mensajeError) {
        jdoSetmensajeError(this, mensajeError);
    }

    public String getClase() {
        return jdoGetclase(this);
    }

    public void setClase(String clase) {
        jdoSetclase(this, clase);
    }

    public String getArchivo() {
        return jdoGetarchivo(this);
    }

    public void setArchivo(String archivo) {
        jdoSetarchivo(this, archivo);
    }

    public String getMetodo() {
        return jdoGetmetodo(this);
    }

    public void setMetodo(String metodo) {
        jdoSetmetodo(this, metodo);
    }

    public int getLinea() {
        return jdoGetlinea(this);
    }

    public void setLinea(int linea) {
        jdoSetlinea(this, linea);
    }

    public Timestamp getFecha() {
        return jdoGetfecha(this);
    }

    public void setFecha(Timestamp fecha) {
        jdoSetfecha(this, fecha);
    }

    public int getCantidad() {
        return jdoGetcantidad(this);
    }

    public void setCantidad(int cantidad) {
        jdoSetcantidad(this, cantidad);
    }

    // <editor-fold defaultstate="collapsed" desc="*******ESTO FUE AUTO GENERADO*********">
    //ESTO FUE AUTO GENERADO
    protected transient StateManager jdoStateManager;
    /**
     * Neither this field nor jdoStateManager is written by Java serialization, so a deserialized
     * copy comes back with no state manager and flags 0 and behaves as an unmanaged object. With
     * JDO's constants (READ_OK -1, READ_WRITE_OK 0, LOAD_REQUIRED 1), the getters read locally for
     * values up to 0, while the setters bypass the manager only when the value is exactly 0.
     */
    protected transient byte jdoFlags;
    /**
     * No persistence-capable superclass contributes fields, so this offset is 0. Every field
     * number passed to the state manager is the local index plus this value.
     */
    private static final int jdoInheritedFieldCount;
    /**
     * The constant for each field is passed to JDOImplHelper unchanged. All eight entries hold the
     * same value.
     */
    private static final byte[] jdoFieldFlags;
    /**
     * Parallel to jdoFieldNames: the entry at index i gives the declared type of field number i.
     * int fields use Integer.TYPE, not Integer.
     */
    private static final Class[] jdoFieldTypes;
    private static final String[] jdoFieldNames;
    private static final Class jdoPersistenceCapableSuperclass;

    /**
     * Without a state manager this does nothing and the current flags stay as they are.
     */
    public final void jdoReplaceFlags() {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            jdoFlags = sm.replacingFlags(this);
        }
    }

    /**
     * Like the other lifecycle queries, it answers false when no state manager is attached, which
     * is the state of a plain object created with new.
     */
    public final boolean jdoIsPersistent() {
        StateManager sm = jdoStateManager;
        return sm != null ? sm.isPersistent(this) : false;
    }

    public final boolean jdoIsTransactional() {
        StateManager sm = jdoStateManager;
        return sm != null ? sm.isTransactional(this) : false;
    }

    public final boolean jdoIsNew() {
        StateManager sm = jdoStateManager;
        return sm != null ? sm.isNew(this) : false;
    }

    public final boolean jdoIsDeleted() {
        StateManager sm = jdoStateManager;
        return sm != null ? sm.isDeleted(this) : false;
    }

    public final boolean jdoIsDirty() {
        StateManager sm = jdoStateManager;
        return sm != null ? sm.isDirty(this) : false;
    }

    /**
     * The field is named here, not numbered, and the state manager resolves the name. Unmanaged
     * instances ignore the call.
     */
    public final void jdoMakeDirty(String fieldName) {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            sm.makeDirty(this, fieldName);
        }
    }

    protected final void jdoPreSerialize() {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            sm.preSerialize(this);
        }
    }

    /**
     * Returns null for an unmanaged instance, as jdoGetObjectId and jdoGetTransactionalObjectId
     * below also do.
     */
    public final PersistenceManager jdoGetPersistenceManager() {
        StateManager sm = jdoStateManager;
        return (sm != null) ? sm.getPersistenceManager(this) : null;
    }

    public final Object jdoGetObjectId() {
        StateManager sm = jdoStateManager;
        return (sm != null) ? sm.getObjectId(this) : null;
    }

    public final Object jdoGetTransactionalObjectId() {
        StateManager sm = jdoStateManager;
        return (sm != null) ? sm.getTransactionalObjectId(this) : null;
    }

    /**
     * The lock on this makes concurrent attach or detach attempts happen one after another. If a
     * manager is already attached, it decides what replaces it, and its return value is stored
     * even if it differs from sm. A first attach is checked through JDOImplHelper, and the flags
     * are then set to LOAD_REQUIRED so that later getters and setters go through the new manager.
     */
    public final void jdoReplaceStateManager(StateManager sm) {
        synchronized (this) {
            if (jdoStateManager != null) {
                this.jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
            } else {
                JDOImplHelper.checkAuthorizedStateManager(sm);
                this.jdoStateManager = sm;
                this.jdoFlags = LOAD_REQUIRED;
            }
        }
    }

    /**
     * Each number is handed to jdoProvideField in array order. An invalid number throws partway
     * through, after the earlier fields have already been provided.
     */
    public final void jdoProvideFields(int[] fieldNumbers) {
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            jdoProvideField(fieldNumbers[i]);
        }
    }

    /**
     * Same order and failure rule as jdoProvideFields, but each call pulls a value from the state
     * manager into the field.
     */
    public final void jdoReplaceFields(int[] fieldNumbers) {
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            jdoReplaceField(fieldNumbers[i]);
        }
    }

    static {
        // Runs once when the class loads. It builds the field metadata and then registers it
        // together with a template instance.
        jdoInheritedFieldCount = 0;
        // The names are in alphabetical order, and that order is the field numbering used by every
        // switch and accessor here: archivo 0, cantidad 1, clase 2, fecha 3, id 4, linea 5,
        // mensajeError 6, metodo 7. Reordering this array without changing the switch cases would
        // send values to the wrong fields.
        jdoFieldNames = new String[]{
            "archivo",
            "cantidad",
            "clase",
            "fecha",
            "id",
            "linea",
            "mensajeError",
            "metodo"
        };
        jdoFieldTypes = new Class[]{
            sunjdo$classForName$("java.lang.String"),
            Integer.TYPE,
            sunjdo$classForName$("java.lang.String"),
            sunjdo$classForName$("java.sql.Timestamp"),
            sunjdo$classForName$("java.lang.Long"),
            Integer.TYPE,
            sunjdo$classForName$("java.lang.String"),
            sunjdo$classForName$("java.lang.String")
        };
        jdoFieldFlags = new byte[]{
            21, 21, 21, 21, 21, 21, 21, 21
        };
        jdoPersistenceCapableSuperclass = null;
        // The template instance passed here is built with the public constructor, so loading the
        // class also draws one id from OidGenerator.
        JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ReporteError"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new ReporteError());
    }

    /**
     * Converts a lookup failure into an Error, because the static initializer that calls it cannot
     * throw a checked exception.
     */
    protected static final Class sunjdo$classForName$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * 8 local fields plus the inherited offset of 0 gives 8, which matches the length of
     * jdoFieldNames.
     */
    protected static int jdoGetManagedFieldCount() {
        return 8 + jdoInheritedFieldCount;
    }

    /**
     * Attaches the manager by assigning the field directly instead of calling
     * jdoReplaceStateManager, so the authorization check is skipped. Setting LOAD_REQUIRED makes
     * the first read of each field ask the manager.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm) {
        ReporteError result = new ReporteError();
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    /**
     * Same as the one-argument form, except that oid is passed to jdoCopyKeyFieldsFromObjectId
     * before the flags and manager are set.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
        ReporteError result = new ReporteError();
        result.jdoCopyKeyFieldsFromObjectId(oid);
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    /**
     * Sends the raw field value to the manager without going through the accessors, so no load is
     * triggered. String fields use the String call, int fields the int call, and id and fecha the
     * Object call. For example, fieldNumber 4 gives case 4, and this.id goes out through
     * providedObjectField. A number outside 0 to 7 throws IllegalArgumentException, and a missing
     * manager throws IllegalStateException.
     */
    public void jdoProvideField(int fieldNumber) {
        StateManager sm = jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedStringField(this, fieldNumber, this.archivo);
                return;
            case 1:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedIntField(this, fieldNumber, this.cantidad);
                return;
            case 2:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedStringField(this, fieldNumber, this.clase);
                return;
            case 3:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedObjectField(this, fieldNumber, this.fecha);
                return;
            case 4:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedObjectField(this, fieldNumber, this.id);
                return;
            case 5:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedIntField(this, fieldNumber, this.linea);
                return;
            case 6:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedStringField(this, fieldNumber, this.mensajeError);
                return;
            case 7:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedStringField(this, fieldNumber, this.metodo);
                return;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * The reverse of jdoProvideField: the value comes from the manager and is written straight
     * into the field. For cases 3 and 4 the result is cast, so an object of the wrong type from
     * the manager fails with ClassCastException.
     */
    public void jdoReplaceField(int fieldNumber) {
        StateManager sm = jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.archivo = sm.replacingStringField(this, fieldNumber);
                return;
            case 1:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.cantidad = sm.replacingIntField(this, fieldNumber);
                return;
            case 2:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.clase = sm.replacingStringField(this, fieldNumber);
                return;
            case 3:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.fecha = (java.sql.Timestamp) sm.replacingObjectField(this, fieldNumber);
                return;
            case 4:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.id = (java.lang.Long) sm.replacingObjectField(this, fieldNumber);
                return;
            case 5:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.linea = sm.replacingIntField(this, fieldNumber);
                return;
            case 6:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.mensajeError = sm.replacingStringField(this, fieldNumber);
                return;
            case 7:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.metodo = sm.replacingStringField(this, fieldNumber);
                return;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Copies one raw field from original. The range check comes first: an out-of-range number
     * fails with "arg2" even when original is null, while a valid number with a null original
     * fails with "arg1". For fecha this copies the reference, so both instances share the same
     * Timestamp.
     */
    protected final void jdoCopyField(ReporteError original, int fieldNumber) {
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0:
                if (original == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.archivo = original.archivo;
                return;
            case 1:
                if (original == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.cantidad = original.cantidad;
                return;
            case 2:
                if (original == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.clase = original.clase;
                return;
            case 3:
                if (original == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.fecha = original.fecha;
                return;
            case 4:
                if (original == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.id = original.id;
                return;
            case 5:
                if (original == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.linea = original.linea;
                return;
            case 6:
                if (original == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.mensajeError = original.mensajeError;
                return;
            case 7:
                if (original == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.metodo = original.metodo;
                return;
            default:
                throw new IllegalArgumentException("arg2");
        }
    }

    /**
     * The checks run in this order: this instance must be managed, other must be a ReporteError,
     * the array must not be null, and both instances must share the same state manager. Only then
     * are the fields copied one by one in array order.
     */
    public void jdoCopyFields(Object other, int[] fieldNumbers) {
        if (this.jdoStateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
        }
        if (!(other instanceof ReporteError)) {
            throw new IllegalArgumentException("arg1");
        }
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg2");
        }
        ReporteError o = (ReporteError) other;
        if (o.jdoStateManager != this.jdoStateManager) {
            throw new IllegalArgumentException("arg1.jdoStateManager");
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            jdoCopyField(o, fieldNumbers[i]);
        }
    }

    public Object jdoNewObjectIdInstance() {
        return null;
    }

    public Object jdoNewObjectIdInstance(String oid) {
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
     * Reads without the manager when the flags are READ_OK or READ_WRITE_OK, when no manager is
     * attached, or when the manager reports field 0 as loaded. Otherwise it passes the current
     * value to getStringField and returns what the manager gives back. For example, with flags
     * LOAD_REQUIRED and archivo not yet loaded, the call goes to the manager.
     */
    private static final String jdoGetarchivo(ReporteError id) {
        if (id.jdoFlags <= READ_WRITE_OK) {
            return id.archivo;
        }
        StateManager sm = id.jdoStateManager;
        if (sm == null) {
            return id.archivo;
        }
        if (sm.isLoaded(id, jdoInheritedFieldCount + 0)) {
            return id.archivo;
        }
        return sm.getStringField(id, jdoInheritedFieldCount + 0, id.archivo);
    }

    // <editor-fold defaultstate="collapsed" desc="*******ESTO FUE AUTO GENERADO*********">
    private static final void jdoSetarchivo(ReporteError id, String archivo) {
        // Writes directly only when the flags are exactly READ_WRITE_OK or no manager is attached.
        // Otherwise the manager receives both the old and the new value, and this method does not
        // assign the field itself.
        if (id.jdoFlags == READ_WRITE_OK) {
            id.archivo = archivo;
            return;
        }
        StateManager sm = id.jdoStateManager;
        if (sm == null) {
            id.archivo = archivo;
            return;
        }
        sm.setStringField(id, jdoInheritedFieldCount + 0, id.archivo, archivo);
    }

    /**
     * Same path as jdoGetarchivo for field 1, using the int variant so no boxing occurs.
     */
    private static final int jdoGetcantidad(ReporteError id) {
        if (id.jdoFlags <= READ_WRITE_OK) {
            return id.cantidad;
        }
        StateManager sm = id.jdoStateManager;
        if (sm == null) {
            return id.cantidad;
        }
        if (sm.isLoaded(id, jdoInheritedFieldCount + 1)) {
            return id.cantidad;
        }
        return sm.getIntField(id, jdoInheritedFieldCount + 1, id.cantidad);
    }

    /**
     * The constructor calls this before any manager exists, so it takes the direct-write branch.
     */
    private static final void jdoSetcantidad(ReporteError id, int cantidad) {
        if (id.jdoFlags == READ_WRITE_OK) {
            id.cantidad = cantidad;
            return;
        }
        StateManager sm = id.jdoStateManager;
        if (sm == null) {
            id.cantidad = cantidad;
            return;
        }
        sm.setIntField(id, jdoInheritedFieldCount + 1, id.cantidad, cantidad);
    }

    /**
     * Field 2, following the same load-on-demand path as the other getters.
     */
    private static final String jdoGetclase(ReporteError id) {
        if (id.jdoFlags <= READ_WRITE_OK) {
            return id.clase;
        }
        StateManager sm = id.jdoStateManager;
        if (sm == null) {
            return id.clase;
        }
        if (sm.isLoaded(id, jdoInheritedFieldCount + 2)) {
            return id.clase;
        }
        return sm.getStringField(id, jdoInheritedFieldCount + 2, id.clase);
    }

    /**
     * Field 2; a managed write is routed through setStringField with the old and new values.
     */
    private static final void jdoSetclase(ReporteError id, String clase) {
        if (id.jdoFlags == READ_WRITE_OK) {
            id.clase = clase;
            return;
        }
        StateManager sm = id.jdoStateManager;
        if (sm == null) {
            id.clase = clase;
            return;
        }
        sm.setStringField(id, jdoInheritedFieldCount + 2, id.clase, clase);
    }

    /**
     * Field 3. Timestamp is not a primitive or String, so the manager is asked through the Object
     * variant and the result is cast back.
     */
    private static final java.sql.Timestamp jdoGetfecha(ReporteError id) {
        if (id.jdoFlags <= READ_WRITE_OK) {
            return id.fecha;
        }
        StateManager sm = id.jdoStateManager;
        if (sm == null) {
            return id.fecha;
        }
        if (sm.isLoaded(id, jdoInheritedFieldCount + 3)) {
            return id.fecha;
        }
        return (java.sql.Timestamp) sm.getObjectField(id, jdoInheritedFieldCount + 3, id.fecha);
    }

    /**
     * Field 3; a managed write goes through setObjectField.
     */
    private static final void jdoSetfecha(ReporteError id, java.sql.Timestamp fecha) {
        if (id.jdoFlags == READ_WRITE_OK) {
            id.fecha = fecha;
            return;
        }
        StateManager sm = id.jdoStateManager;
        if (sm == null) {
            id.fecha = fecha;
            return;
        }
        sm.setObjectField(id, jdoInheritedFieldCount + 3, id.fecha, fecha);
    }

    /**
     * Field 4, read through the Object variant because the field is a Long.
     */
    private static final java.lang.Long jdoGetid(ReporteError id) {
        if (id.jdoFlags <= READ_WRITE_OK) {
            return id.id;
        }
        StateManager sm = id.jdoStateManager;
        if (sm == null) {
            return id.id;
        }
        if (sm.isLoaded(id, jdoInheritedFieldCount + 4)) {
            return id.id;
        }
        return (java.lang.Long) sm.getObjectField(id, jdoInheritedFieldCount + 4, id.id);
    }

    /**
     * Field 4. The constructor and setId both reach the field through here.
     */
    private static final void jdoSetid(ReporteError id, java.lang.Long id2) {
        if (id.jdoFlags == READ_WRITE_OK) {
            id.id = id2;
            return;
        }
        StateManager sm = id.jdoStateManager;
        if (sm == null) {
            id.id = id2;
            return;
        }
        sm.setObjectField(id, jdoInheritedFieldCount + 4, id.id, id2);
    }

    /**
     * Field 5, read through the int variant of the manager calls.
     */
    private static final int jdoGetlinea(ReporteError id) {
        if (id.jdoFlags <= READ_WRITE_OK) {
            return id.linea;
        }
        StateManager sm = id.jdoStateManager;
        if (sm == null) {
            return id.linea;
        }
        if (sm.isLoaded(id, jdoInheritedFieldCount + 5)) {
            return id.linea;
        }
        return sm.getIntField(id, jdoInheritedFieldCount + 5, id.linea);
    }

    /**
     * Field 5; a managed write goes through setIntField with the old and new values.
     */
    private static final void jdoSetlinea(ReporteError id, int linea) {
        if (id.jdoFlags == READ_WRITE_OK) {
            id.linea = linea;
            return;
        }
        StateManager sm = id.jdoStateManager;
        if (sm == null) {
            id.linea = linea;
            return;
        }
        sm.setIntField(id, jdoInheritedFieldCount + 5, id.linea, linea);
    }

    /**
     * Field 6, using the String variant.
     */
    private static final String jdoGetmensajeError(ReporteError id) {
        if (id.jdoFlags <= READ_WRITE_OK) {
            return id.mensajeError;
        }
        StateManager sm = id.jdoStateManager;
        if (sm == null) {
            return id.mensajeError;
        }
        if (sm.isLoaded(id, jdoInheritedFieldCount + 6)) {
            return id.mensajeError;
        }
        return sm.getStringField(id, jdoInheritedFieldCount + 6, id.mensajeError);
    }

    /**
     * Field 6; a managed write goes through setStringField.
     */
    private static final void jdoSetmensajeError(ReporteError id, String mensajeError) {
        if (id.jdoFlags == READ_WRITE_OK) {
            id.mensajeError = mensajeError;
            return;
        }
        StateManager sm = id.jdoStateManager;
        if (sm == null) {
            id.mensajeError = mensajeError;
            return;
        }
        sm.setStringField(id, jdoInheritedFieldCount + 6, id.mensajeError, mensajeError);
    }

    /**
     * Field 7, the last field number, using the String variant.
     */
    private static final String jdoGetmetodo(ReporteError id) {
        if (id.jdoFlags <= READ_WRITE_OK) {
            return id.metodo;
        }
        StateManager sm = id.jdoStateManager;
        if (sm == null) {
            return id.metodo;
        }
        if (sm.isLoaded(id, jdoInheritedFieldCount + 7)) {
            return id.metodo;
        }
        return sm.getStringField(id, jdoInheritedFieldCount + 7, id.metodo);
    }

    /**
     * Field 7; the same direct-or-delegate rule as the other setters.
     */
    private static final void jdoSetmetodo(ReporteError id, String metodo) {
        if (id.jdoFlags == READ_WRITE_OK) {
            id.metodo = metodo;
            return;
        }
        StateManager sm = id.jdoStateManager;
        if (sm == null) {
            id.metodo = metodo;
            return;
        }
        sm.setStringField(id, jdoInheritedFieldCount + 7, id.metodo, metodo);
    }
    // </editor-fold>
}// </editor-fold>
