/*
 * Persistent entity with an id, a name, an order number and references to a TipoCalificacion and a
 * TipoCalificacionEncuestas, built to the JDO PersistenceCapable contract. Public getters and
 * setters go through private static accessors. These use the field directly when no StateManager
 * is attached or jdoFlags allows it, and otherwise hand the call to the StateManager so it can
 * load or record the value. A StateManager attaches through jdoReplaceStateManager or
 * jdoNewInstance and then moves values in and out by field number with jdoProvideField and
 * jdoReplaceField. Field numbers 0 to 4 are shared by jdoFieldNames, every switch and every
 * accessor, so all of them must change together.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class ValorCalificacion implements ClaseDominio, PersistenceCapable
{

    /**
     * Field number 0. Each constructor call fills it from OidGenerator, so a new object has an id
     * before it is ever persisted.
     */
    private Long id;

    private String nombre;

    /**
     * Field number 3. Unlike fields 0 to 2, its accessors never take the jdoFlags shortcut and
     * consult the StateManager whenever one is attached.
     */
    private TipoCalificacion tipoCalificacion;

    /**
     * Field number 4. It is handled like field 3: the StateManager is asked on every access while
     * attached.
     */
    private TipoCalificacionEncuestas tipoCalificacionEncuestas;

    private Integer orden;

    public TipoCalificacionEncuestas getTipoCalificacionEncuestas()
    {
        // Reads through the static accessor so an attached StateManager can load the reference
        // before it is returned.
        return jdoGettipoCalificacionEncuestas(this);
    }

    public void setTipoCalificacionEncuestas(TipoCalificacionEncuestas tipoCalificacionEncuestas)
    {
        // Writes through the accessor so an attached StateManager sees both the old and the new
        // value.
        jdoSettipoCalificacionEncuestas(this, tipoCalificacionEncuestas);
    }

    /**
     * Runs for user code, for the prototype registered in the static block and inside both
     * jdoNewInstance methods, so each of these draws a fresh id from OidGenerator.
     */
    public ValorCalificacion()
    {
        // Both references start as null, and tipoCalificacion stays null until a setter or the
        // StateManager fills it.
        this.tipoCalificacion = null;
        this.tipoCalificacionEncuestas = null;
        this.id = OidGenerator.getNewId();
    }

    public void setId(Long id)
    {
        // With a StateManager attached and jdoFlags not READ_WRITE_OK, the new id goes through
        // setObjectField rather than straight into the field.
        jdoSetid(this, id);
    }

    @Override
    public Long getId()
    {
        // Returns the stored id, after any loading that an attached StateManager performs for
        // field 0.
        return jdoGetid(this);
    }

    public void setNombre(String nombre)
    {
        jdoSetnombre(this, nombre);
    }

    public String getNombre()
    {
        return jdoGetnombre(this);
    }

    public void setOrden(Integer orden)
    {
        jdoSetorden(this, orden);
    }

    public Integer getOrden()
    {
        return jdoGetorden(this);
    }

    public void setTipoCalificacion(TipoCalificacion tipoCalificacion)
    {
        jdoSettipoCalificacion(this, tipoCalificacion);
    }

    public TipoCalificacion getTipoCalificacion()
    {
        return jdoGettipoCalificacion(this);
    }

    /**
     * Transient, so a Java-serialized copy comes back with no StateManager, and every accessor on
     * it reads and writes the fields directly.
     */
    protected transient StateManager jdoStateManager;
    /**
     * Holds one of the PersistenceCapable flag constants. The accessors compare against
     * READ_WRITE_OK to decide whether the StateManager can be skipped.
     */
    protected transient byte jdoFlags;

    public final void jdoReplaceFlags()
    {
        if (jdoStateManager != null)
        {
            // Only the StateManager decides the flag value. Without one, the flags keep whatever
            // they held before.
            jdoFlags = jdoStateManager.replacingFlags(this);
        }
    }

    public final boolean jdoIsPersistent()
    {
        if (jdoStateManager != null)
        {
            return jdoStateManager.isPersistent(this);
        }
        // An object with no StateManager is treated as transient, so every status query below
        // answers false or null.
        return false;
    }

    public final boolean jdoIsTransactional()
    {
        if (jdoStateManager != null)
        {
            return jdoStateManager.isTransactional(this);
        }
        return false;
    }

    public final boolean jdoIsNew()
    {
        if (jdoStateManager != null)
        {
            return jdoStateManager.isNew(this);
        }
        return false;
    }

    public final boolean jdoIsDeleted()
    {
        if (jdoStateManager != null)
        {
            return jdoStateManager.isDeleted(this);
        }
        return false;
    }

    public final boolean jdoIsDirty()
    {
        if (jdoStateManager != null)
        {
            return jdoStateManager.isDirty(this);
        }
        return false;
    }

    public final void jdoMakeDirty(String fieldName)
    {
        if (jdoStateManager != null)
        {
            // Without a StateManager the call does nothing, so marking a field dirty on a detached
            // object is silently dropped.
            jdoStateManager.makeDirty(this, fieldName);
        }
    }

    protected final void jdoPreSerialize()
    {
        if (jdoStateManager != null)
        {
            jdoStateManager.preSerialize(this);
        }
    }

    public final PersistenceManager jdoGetPersistenceManager()
    {
        if (jdoStateManager != null)
        {
            return jdoStateManager.getPersistenceManager(this);
        }
        return null;
    }

    public final Object jdoGetObjectId()
    {
        if (jdoStateManager != null)
        {
            return jdoStateManager.getObjectId(this);
        }
        return null;
    }

    public final Object jdoGetTransactionalObjectId()
    {
        if (jdoStateManager != null)
        {
            return jdoStateManager.getTransactionalObjectId(this);
        }
        return null;
    }

    /**
     * Synchronized so two threads cannot attach different managers to the same object at once.
     */
    public final synchronized void jdoReplaceStateManager(StateManager sm)
    {
        if (jdoStateManager != null)
        {
            // An attached manager must approve a handover; whatever it returns becomes the new
            // manager.
            jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
        } else
        {
            // On first attachment the caller must be authorized before the manager is stored.
            JDOImplHelper.checkAuthorizedStateManager(sm);
            jdoStateManager = sm;
            // LOAD_REQUIRED makes the next field read go through the new StateManager instead of
            // the shortcut for already-loaded fields.
            jdoFlags = LOAD_REQUIRED;
        }
    }

    public final void jdoProvideFields(int[] fieldNumbers)
    {
        // A null array is rejected before any field is touched. An unknown number inside the array
        // fails in jdoProvideField only after the earlier numbers in the array have been handled.
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg1");
        for (int i = 0; i < fieldNumbers.length; ++i)
        {
            jdoProvideField(fieldNumbers[i]);
        }
    }

    public final void jdoReplaceFields(int[] fieldNumbers)
    {
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg1");
        for (int i = 0; i < fieldNumbers.length; ++i)
        {
            jdoReplaceField(fieldNumbers[i]);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, which lets it be called from static
     * initializers where checked exceptions cannot be thrown.
     */
    protected static final Class sunjdo$classForName$(String className)
    {
        try
        {
            return Class.forName(className);
        } catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static final int jdoInheritedFieldCount = 0;
    /**
     * Position in this array is the field number used by every switch and accessor below;
     * jdoFieldTypes and jdoFieldFlags must list the same fields in the same order.
     */
    private static final String[] jdoFieldNames =
    { "id", "nombre", "orden", "tipoCalificacion", "tipoCalificacionEncuestas" };
    private static final Class[] jdoFieldTypes =
    { sunjdo$classForName$("java.lang.Long"),
            sunjdo$classForName$("java.lang.String"),
            sunjdo$classForName$("java.lang.Integer"),
            sunjdo$classForName$("persistencia.dominio.TipoCalificacion"),
            sunjdo$classForName$("persistencia.dominio.TipoCalificacionEncuestas") };
    private static final byte[] jdoFieldFlags =
    { 21, 21, 21, 26, 26 };
    private static final Class jdoPersistenceCapableSuperclass = null;
    // Registers the persistent field metadata of this class with the JDO implementation
    static
    {
        JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ValorCalificacion"),
                jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass,
                new ValorCalificacion());
    };
    protected static int jdoGetManagedFieldCount()
    {
        // No persistent superclass exists, so the count is just the five fields listed above.
        return jdoInheritedFieldCount + 5;
    }

    public PersistenceCapable jdoNewInstance(StateManager sm)
    {
        // The constructor still assigns an OidGenerator id here, and it stays until the
        // StateManager replaces field 0.
        ValorCalificacion result = new ValorCalificacion();
        // Marks the instance as needing a load so its first reads are handed to the StateManager.
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    public PersistenceCapable jdoNewInstance(StateManager sm, Object oid)
    {
        ValorCalificacion result = new ValorCalificacion();
        result.jdoCopyKeyFieldsFromObjectId(oid);
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    public void jdoProvideField(int fieldNumber)
    {
        // Subtracting the inherited count turns an absolute field number into a local case. With a
        // count of 0, field 2 maps to case 2, which is orden.
        switch (fieldNumber - jdoInheritedFieldCount)
        {
            case 0:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                // Gives the current value of the field to the StateManager, which collects it, for
                // example when it stores the object.
                jdoStateManager.providedObjectField(this, fieldNumber, id);
                break;
            case 1:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                jdoStateManager.providedStringField(this, fieldNumber, nombre);
                break;
            case 2:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                jdoStateManager.providedObjectField(this, fieldNumber, orden);
                break;
            case 3:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                jdoStateManager.providedObjectField(this, fieldNumber, tipoCalificacion);
                break;
            case 4:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                jdoStateManager.providedObjectField(this, fieldNumber, tipoCalificacionEncuestas);
                break;
            default:
                // Any number outside 0 to 4 is rejected, so a StateManager with a different field
                // layout fails here instead of reading the wrong field.
                throw new IllegalArgumentException("arg1");
        }
    }

    public void jdoReplaceField(int fieldNumber)
    {
        switch (fieldNumber - jdoInheritedFieldCount)
        {
            case 0:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                // The StateManager supplies the new value; the cast fails with ClassCastException
                // if it returns something other than a Long.
                this.id = (Long) jdoStateManager.replacingObjectField(this, fieldNumber);
                break;
            case 1:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.nombre = jdoStateManager.replacingStringField(this, fieldNumber);
                break;
            case 2:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.orden = (Integer) jdoStateManager.replacingObjectField(this, fieldNumber);
                break;
            case 3:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                // The value is stored straight into the field, bypassing the setter, so the write
                // is not reported back to the StateManager.
                this.tipoCalificacion = (persistencia.dominio.TipoCalificacion) jdoStateManager
                        .replacingObjectField(this, fieldNumber);
                break;
            case 4:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.tipoCalificacionEncuestas = (persistencia.dominio.TipoCalificacionEncuestas) jdoStateManager
                        .replacingObjectField(this, fieldNumber);
                break;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Copies references only, so after the copy both objects share the same TipoCalificacion and
     * TipoCalificacionEncuestas instances.
     */
    protected final void jdoCopyField(ValorCalificacion obj, int index)
    {
        switch (index - jdoInheritedFieldCount)
        {
            case 0:
                if (obj == null)
                    throw new IllegalArgumentException("arg1");
                this.id = obj.id;
                break;
            case 1:
                if (obj == null)
                    throw new IllegalArgumentException("arg1");
                this.nombre = obj.nombre;
                break;
            case 2:
                if (obj == null)
                    throw new IllegalArgumentException("arg1");
                this.orden = obj.orden;
                break;
            case 3:
                if (obj == null)
                    throw new IllegalArgumentException("arg1");
                this.tipoCalificacion = obj.tipoCalificacion;
                break;
            case 4:
                if (obj == null)
                    throw new IllegalArgumentException("arg1");
                this.tipoCalificacionEncuestas = obj.tipoCalificacionEncuestas;
                break;
            default:
                throw new IllegalArgumentException("arg2");
        }
    }

    public void jdoCopyFields(Object obj, int[] fieldNumbers)
    {
        if (jdoStateManager == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        // A null obj also fails this instanceof test and is reported as a bad argument.
        if (!(obj instanceof ValorCalificacion))
            throw new IllegalArgumentException("arg1");
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg2");
        ValorCalificacion other = (ValorCalificacion) obj;
        // Copying is allowed only between instances handled by the same StateManager.
        if (other.jdoStateManager != jdoStateManager)
            throw new IllegalArgumentException("arg1.jdoStateManager");
        for (int i = 0; i < fieldNumbers.length; ++i)
        {
            jdoCopyField(other, fieldNumbers[i]);
        }
    }

    public Object jdoNewObjectIdInstance()
    {
        return null;
    }

    public Object jdoNewObjectIdInstance(String key)
    {
        return null;
    }

    public void jdoCopyKeyFieldsToObjectId(Object oid)
    {
    }

    protected void jdoCopyKeyFieldsFromObjectId(Object oid)
    {
    }

    public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fm, Object oid)
    {
    }

    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fm,
            Object oid)
    {
    }

    private static final Long jdoGetid(ValorCalificacion obj)
    {
        // READ_OK and READ_WRITE_OK both lie at or below READ_WRITE_OK, so either flag lets the
        // cached id be returned without asking the StateManager.
        if (obj.jdoFlags <= READ_WRITE_OK)
            return obj.id;
        StateManager sm = obj.jdoStateManager;
        if (sm == null)
            return obj.id;
        // A field that is already loaded is returned as it is. Otherwise the StateManager gets the
        // current value and may return a loaded one in its place.
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 0))
            return obj.id;
        return (Long) sm.getObjectField(obj, jdoInheritedFieldCount + 0, obj.id);
    }

    private static final void jdoSetid(ValorCalificacion obj, Long id)
    {
        // Only READ_WRITE_OK permits a direct write. READ_OK is not enough, so the StateManager
        // still gets to record the change.
        if (obj.jdoFlags == READ_WRITE_OK)
        {
            obj.id = id;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null)
        {
            obj.id = id;
            return;
        }
        // Passes both old and new values so the StateManager can track the change. Whether the
        // field itself is updated is left to the manager.
        sm.setObjectField(obj, jdoInheritedFieldCount + 0, obj.id, id);
    }

    private static final String jdoGetnombre(ValorCalificacion obj)
    {
        if (obj.jdoFlags <= READ_WRITE_OK)
            return obj.nombre;
        StateManager sm = obj.jdoStateManager;
        if (sm == null)
            return obj.nombre;
        // Same order of checks as jdoGetid: flags first, then a missing manager, then whether
        // field 1 is already loaded.
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 1))
            return obj.nombre;
        return sm.getStringField(obj, jdoInheritedFieldCount + 1, obj.nombre);
    }

    private static final void jdoSetnombre(ValorCalificacion obj, String nombre)
    {
        if (obj.jdoFlags == READ_WRITE_OK)
        {
            obj.nombre = nombre;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null)
        {
            obj.nombre = nombre;
            return;
        }
        // Strings go through setStringField, the String-typed method of StateManager, rather than
        // setObjectField.
        sm.setStringField(obj, jdoInheritedFieldCount + 1, obj.nombre, nombre);
    }

    private static final Integer jdoGetorden(ValorCalificacion obj)
    {
        if (obj.jdoFlags <= READ_WRITE_OK)
            return obj.orden;
        StateManager sm = obj.jdoStateManager;
        if (sm == null)
            return obj.orden;
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 2))
            return obj.orden;
        // The value returned by the StateManager is cast back to Integer for field 2.
        return (Integer) sm.getObjectField(obj, jdoInheritedFieldCount + 2, obj.orden);
    }

    private static final void jdoSetorden(ValorCalificacion obj, Integer orden)
    {
        if (obj.jdoFlags == READ_WRITE_OK)
        {
            obj.orden = orden;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null)
        {
            obj.orden = orden;
            return;
        }
        sm.setObjectField(obj, jdoInheritedFieldCount + 2, obj.orden, orden);
    }

    private static final TipoCalificacion jdoGettipoCalificacion(ValorCalificacion obj)
    {
        // No jdoFlags check here: while a manager is attached, every read of field 3 at least asks
        // it whether the field is loaded.
        StateManager sm = obj.jdoStateManager;
        if (sm == null)
            return obj.tipoCalificacion;
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 3))
            return obj.tipoCalificacion;
        return (TipoCalificacion) sm.getObjectField(obj, jdoInheritedFieldCount + 3,
                obj.tipoCalificacion);
    }

    private static final void jdoSettipoCalificacion(ValorCalificacion obj,
            TipoCalificacion tipoCalificacion)
    {
        StateManager sm = obj.jdoStateManager;
        if (sm == null)
        {
            obj.tipoCalificacion = tipoCalificacion;
            return;
        }
        // Every write to field 3 while attached goes to the StateManager, whatever the flags say.
        sm.setObjectField(obj, jdoInheritedFieldCount + 3, obj.tipoCalificacion, tipoCalificacion);
    }

    private static final TipoCalificacionEncuestas jdoGettipoCalificacionEncuestas(
            ValorCalificacion obj)
    {
        // Field 4 follows the same always-ask-the-manager pattern as field 3.
        StateManager sm = obj.jdoStateManager;
        if (sm == null)
            return obj.tipoCalificacionEncuestas;
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 4))
            return obj.tipoCalificacionEncuestas;
        return (TipoCalificacionEncuestas) sm.getObjectField(obj, jdoInheritedFieldCount + 4,
                obj.tipoCalificacionEncuestas);
    }

    private static final void jdoSettipoCalificacionEncuestas(ValorCalificacion obj,
            TipoCalificacionEncuestas tipoCalificacionEncuestas)
    {
        StateManager sm = obj.jdoStateManager;
        if (sm == null)
        {
            obj.tipoCalificacionEncuestas = tipoCalificacionEncuestas;
            return;
        }
        // The current reference is passed as the old value so the StateManager can compare it with
        // the new one.
        sm.setObjectField(obj, jdoInheritedFieldCount + 4, obj.tipoCalificacionEncuestas,
                tipoCalificacionEncuestas);
    }

}
