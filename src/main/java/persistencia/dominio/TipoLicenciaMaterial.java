/*
 * Holds a material license type (name, description, reference, two logo paths and a Long
 * identifier) and persists it through JDO. Each public getter and setter goes through a private
 * static accessor. That accessor uses the field directly when jdoFlags allow it or no StateManager
 * is attached, and otherwise hands the access to the StateManager. A StateManager attaches through
 * jdoReplaceStateManager or jdoNewInstance, then moves values in and out by field index with
 * jdoProvideField and jdoReplaceField. The static block registers the six field names, types and
 * flags with JDOImplHelper when the class is first loaded.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Implements PersistenceCapable directly, so the JDO runtime works with instances only through the
 * jdo-prefixed methods below.
 */
public class TipoLicenciaMaterial implements ClaseDominio, PersistenceCapable {

    /**
     * Persistent field index 5, the last entry of jdoFieldNames.
     */
    private String referencia;

    /**
     * * Getter for property referencia.* * 
     * @return Value of property referencia.
     */
    public String getReferencia() {
        // Reads through jdoGetreferencia, so a managed instance whose field is not yet loaded gets
        // the value from its StateManager.
        return jdoGetreferencia(this);
    }

    /**
     * * Setter for property referencia.* * 
     * @param referencia New value of property referencia.
     */
    public void setReferencia(String referencia) {
        // Writes through jdoSetreferencia, so an attached StateManager receives the old and new
        // value unless the flags equal READ_WRITE_OK.
        jdoSetreferencia(this, referencia);
    }

    /**
     * Persistent field index 3.
     */
    private String pathLogoChico;

    /**
     * * Getter for property pathLogoChico.* * 
     * @return Value of property pathLogoChico.
     */
    public String getPathLogoChico() {
        return jdoGetpathLogoChico(this);
    }

    /**
     * * Setter for property pathLogoChico.* * 
     * @param pathLogoChico New value of property pathLogoChico.
     */
    public void setPathLogoChico(String pathLogoChico) {
        jdoSetpathLogoChico(this, pathLogoChico);
    }

    /**
     * Persistent field index 4.
     */
    private String pathLogoGrande;

    /**
     * * Getter for property pathLogoGrande.* * 
     * @return Value of property pathLogoGrande.
     */
    public String getPathLogoGrande() {
        return jdoGetpathLogoGrande(this);
    }

    /**
     * * Setter for property pathLogoGrande.* * 
     * @param pathLogoGrande New value of property pathLogoGrande.
     */
    public void setPathLogoGrande(String pathLogoGrande) {
        jdoSetpathLogoGrande(this, pathLogoGrande);
    }

    /**
     * Persistent field index 1 and the only non-String managed field, so it is exchanged with the
     * StateManager as an object field and cast back to Long.
     */
    private Long id;

    /**
	 * Crea un nuevo tipo de Licencia y le asigna automaticamente al mismo un identificador
	 */
    public TipoLicenciaMaterial() {

        // Draws a fresh id from OidGenerator on every construction, including the instance built
        // in the static block and every instance made by jdoNewInstance. No StateManager is
        // attached yet, so jdoSetid stores the value in the field by one of its two direct
        // branches.
        jdoSetid(this, OidGenerator.getNewId());
    }

    /**
	 * Setea el identificador del tipo de Licencia
	 * @param id Identificador del Tipo de Licencia
	 */
    public void setId(Long id) {


        // Goes through jdoSetid, so on a managed instance the change is passed to the StateManager
        // rather than written straight over the id drawn in the constructor.
        jdoSetid(this, id);
    }

    /**
	 * Obtiene el identificador del tipo de Licencia
	 * @return Identificador del tipo de Licencia
	 */
    public Long getId() {

        return jdoGetid(this);
    }

    /**
     * Persistent field index 2.
     */
    private String nombre;

    /**
	 * Setea el nombre del tipo de Licencia
	 * @param nombre Nombre del Tipo de Licencia
	 */
    public void setNombre(String nombre) {

        jdoSetnombre(this, nombre);
    }

    /**
	 * Obtiene el nombre del tipo de licencia
	 * @return Nombre del tipo de licencia
	 */
    public String getNombre() {

        return jdoGetnombre(this);
    }

    /**
     * Persistent field index 0, first in the name order of jdoFieldNames.
     */
    private String descripcion;

    /**
     * * Getter for property descripcion.* * 
     * @return Value of property descripcion.
     */
    public String getDescripcion() {
        return jdoGetdescripcion(this);
    }

    /**
     * * Setter for property descripcion.* * 
     * @param descripcion New value of property descripcion.
     */
    public void setDescripcion(String descripcion) {
        jdoSetdescripcion(this, descripcion);
    }

    // <editor-fold desc="JDO generated code"> 
    protected transient StateManager jdoStateManager;

    /**
     * Access flags checked by every private accessor. Getters read the field directly when the
     * flags are not above READ_WRITE_OK, and setters only when they equal it. Being transient, the
     * flags are not written by default Java serialization.
     */
    protected transient byte jdoFlags;

    /**
     * Zero because there is no persistent superclass, so each index passed to the field methods is
     * the local field number itself.
     */
    private static final int jdoInheritedFieldCount;

    /**
     * Sorted by name. A field's position here is the index used by jdoProvideField,
     * jdoReplaceField, jdoCopyField and the "+ n" offsets in the accessors, so adding or
     * reordering fields means changing all of them together.
     */
    private static final String[] jdoFieldNames;

    /**
     * Parallel to jdoFieldNames, position by position: Long sits at index 1 to match id.
     */
    private static final Class[] jdoFieldTypes;

    /**
     * One flag per field, in the same order as jdoFieldNames.
     */
    private static final byte[] jdoFieldFlags;

    private static final Class jdoPersistenceCapableSuperclass;

    static {
        jdoInheritedFieldCount = 0;
        jdoFieldNames = new String[]{
            "descripcion", "id", "nombre", "pathLogoChico", "pathLogoGrande", "referencia"
        };
        jdoFieldTypes = new Class[]{
            sunjdo$classForName$("java.lang.String"),
            sunjdo$classForName$("java.lang.Long"),
            sunjdo$classForName$("java.lang.String"),
            sunjdo$classForName$("java.lang.String"),
            sunjdo$classForName$("java.lang.String"),
            sunjdo$classForName$("java.lang.String")
        };
        jdoFieldFlags = new byte[]{
            21, 21, 21, 21, 21, 21
        };
        jdoPersistenceCapableSuperclass = null;
        // Registering creates an instance, which runs the constructor and so draws one id from
        // OidGenerator while this class initializes. OidGenerator must therefore already work when
        // TipoLicenciaMaterial is first loaded.
        JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.TipoLicenciaMaterial"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new TipoLicenciaMaterial());
    }

    /**
     * Lets the StateManager choose new access flags; without one, the current flags are kept
     * unchanged.
     */
    @Override
    public final void jdoReplaceFlags() {
        if (this.jdoStateManager != null) {
            this.jdoFlags = this.jdoStateManager.replacingFlags(this);
        }
    }

    /**
     * Like the other state queries down to jdoIsDirty, answers false for an instance with no
     * StateManager.
     */
    public final boolean jdoIsPersistent() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isPersistent(this);
        }
        return false;
    }

    public final boolean jdoIsTransactional() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isTransactional(this);
        }
        return false;
    }

    public final boolean jdoIsNew() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isNew(this);
        }
        return false;
    }

    public final boolean jdoIsDeleted() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isDeleted(this);
        }
        return false;
    }

    public final boolean jdoIsDirty() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isDirty(this);
        }
        return false;
    }

    /**
     * Without a StateManager the call does nothing, so marking a field dirty on an unmanaged
     * instance has no effect.
     */
    public final void jdoMakeDirty(String fieldName) {
        if (this.jdoStateManager != null) {
            this.jdoStateManager.makeDirty(this, fieldName);
        }
    }

    protected final void jdoPreSerialize() {
        if (this.jdoStateManager != null) {
            this.jdoStateManager.preSerialize(this);
        }
    }

    /**
     * This and the two object id getters below return null when no StateManager is attached.
     */
    public final PersistenceManager jdoGetPersistenceManager() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.getPersistenceManager(this);
        }
        return null;
    }

    public final Object jdoGetObjectId() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.getObjectId(this);
        }
        return null;
    }

    public final Object jdoGetTransactionalObjectId() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.getTransactionalObjectId(this);
        }
        return null;
    }

    /**
     * Synchronized so concurrent attachments cannot interleave. Once a manager is attached, that
     * manager decides the replacement, which lets it keep itself, swap or detach. Only a first
     * attachment goes through JDOImplHelper.checkAuthorizedStateManager.
     */
    public final synchronized void jdoReplaceStateManager(StateManager sm) {
        if (this.jdoStateManager != null) {
            this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, sm);
            return;
        }
        JDOImplHelper.checkAuthorizedStateManager(sm);
        this.jdoStateManager = sm;
        // LOAD_REQUIRED stops the accessors from taking their flag shortcut, so they consult the
        // new StateManager before touching fields.
        this.jdoFlags = LOAD_REQUIRED;
    }

    /**
     * Provides each listed index in order. A null array is rejected before anything is sent, but a
     * bad index part-way throws after the earlier fields were already handed over.
     */
    public final void jdoProvideFields(int[] arg1) {
        if (arg1 == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int element : arg1) {
            jdoProvideField(element);
        }
    }

    /**
     * Same order and failure rule as jdoProvideFields, so a bad index can leave earlier fields
     * already replaced.
     */
    public final void jdoReplaceFields(int[] arg1) {
        if (arg1 == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int element : arg1) {
            jdoReplaceField(element);
        }
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the static
     * initializer can call it without a try block.
     */
    protected static final Class sunjdo$classForName$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Six own fields plus the inherited count, which is zero, giving 6.
     */
    protected static int jdoGetManagedFieldCount() {
        return 6 + jdoInheritedFieldCount;
    }

    /**
     * Builds through the public constructor, so the new instance carries a freshly drawn id. It
     * then attaches sm directly with LOAD_REQUIRED, skipping the authorization check done in
     * jdoReplaceStateManager.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm) {
        TipoLicenciaMaterial result = new TipoLicenciaMaterial();
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    /**
     * Same as the one-argument form, except obj goes to jdoCopyKeyFieldsFromObjectId before the
     * manager is attached.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm, Object obj) {
        TipoLicenciaMaterial result = new TipoLicenciaMaterial();
        result.jdoCopyKeyFieldsFromObjectId(obj);
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    /**
     * Hands one field's raw value to the StateManager, chosen by index. For example, index 2 gives
     * setterId 2 and sends nombre through providedStringField, while index 1 sends id through
     * providedObjectField. A missing manager raises IllegalStateException, and an index outside
     * 0..5 raises IllegalArgumentException.
     */
    public void jdoProvideField(int index) {
        int setterId = index - TipoLicenciaMaterial.jdoInheritedFieldCount;
        StateManager sm = this.jdoStateManager;
        switch (setterId) {
            case 0:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedStringField(this, index, this.descripcion);
                break;
            case 1:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedObjectField(this, index, this.id);
                break;
            case 2:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedStringField(this, index, this.nombre);
                break;
            case 3:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedStringField(this, index, this.pathLogoChico);
                break;
            case 4:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedStringField(this, index, this.pathLogoGrande);
                break;
            case 5:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedStringField(this, index, this.referencia);
                break;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Reverse of jdoProvideField: asks the StateManager for the value at index and stores it
     * straight into the field, bypassing the setters so nothing is reported back. Index 1 casts
     * the result to Long, so the manager must return a Long or null there.
     */
    public void jdoReplaceField(int index) {
        int setterId = index - TipoLicenciaMaterial.jdoInheritedFieldCount;
        StateManager sm = this.jdoStateManager;
        switch (setterId) {
            case 0:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.descripcion = sm.replacingStringField(this, index);
                break;
            case 1:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.id = (Long) sm.replacingObjectField(this, index);
                break;
            case 2:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.nombre = sm.replacingStringField(this, index);
                break;
            case 3:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.pathLogoChico = sm.replacingStringField(this, index);
                break;
            case 4:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.pathLogoGrande = sm.replacingStringField(this, index);
                break;
            case 5:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.referencia = sm.replacingStringField(this, index);
                break;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Copies one raw field from obj by the same index scheme. obj is checked for null only inside
     * a valid case, so an index outside 0..5 reports arg2 even when obj is null.
     */
    protected final void jdoCopyField(TipoLicenciaMaterial obj, int index) {
        int setterId = index - TipoLicenciaMaterial.jdoInheritedFieldCount;
        switch (setterId) {
            case 0:
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.descripcion = obj.descripcion;
                break;
            case 1:
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.id = obj.id;
                break;
            case 2:
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.nombre = obj.nombre;
                break;
            case 3:
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.pathLogoChico = obj.pathLogoChico;
                break;
            case 4:
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.pathLogoGrande = obj.pathLogoGrande;
                break;
            case 5:
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.referencia = obj.referencia;
                break;
            default:
                throw new IllegalArgumentException("arg2");
        }
    }

    /**
     * Requires this instance to be managed and obj to be a TipoLicenciaMaterial under the very
     * same StateManager, compared by identity. Only then does it copy each listed field, without
     * notifying the manager.
     */
    public void jdoCopyFields(Object obj, int[] indices) {
        if (this.jdoStateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
        }
        if (!(obj instanceof TipoLicenciaMaterial)) {
            throw new IllegalArgumentException("arg1");
        }
        if (indices == null) {
            throw new IllegalArgumentException("arg2");
        }
        TipoLicenciaMaterial other = (TipoLicenciaMaterial) obj;
        if (other.jdoStateManager != this.jdoStateManager) {
            throw new IllegalArgumentException("arg1.jdoStateManager");
        }
        for (int element : indices) {
            jdoCopyField(other, element);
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

    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fc, Object oid) {
    }

    /**
     * Returns the raw field when the flags are at or below READ_WRITE_OK, when no manager is
     * attached, or when the manager reports field 0 loaded. Otherwise it passes the current value
     * to the manager and returns whatever the manager gives back.
     */
    private static final String jdoGetdescripcion(TipoLicenciaMaterial obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.descripcion;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.descripcion;
        }
        if (sm.isLoaded(obj, TipoLicenciaMaterial.jdoInheritedFieldCount + 0)) {
            return obj.descripcion;
        }
        return sm.getStringField(obj, TipoLicenciaMaterial.jdoInheritedFieldCount + 0, obj.descripcion);
    }

    /**
     * Stores directly only when the flags equal READ_WRITE_OK or no manager is attached. Otherwise
     * the manager receives field 0's old and new value, and this method does not write the field
     * itself.
     */
    private static final void jdoSetdescripcion(TipoLicenciaMaterial obj, String val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.descripcion = val;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.descripcion = val;
            return;
        }
        sm.setStringField(obj, TipoLicenciaMaterial.jdoInheritedFieldCount + 0, obj.descripcion, val);
    }

    /**
     * Read rule of jdoGetdescripcion applied to field 1, with the manager's answer cast to Long.
     */
    private static final Long jdoGetid(TipoLicenciaMaterial obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.id;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.id;
        }
        if (sm.isLoaded(obj, TipoLicenciaMaterial.jdoInheritedFieldCount + 1)) {
            return obj.id;
        }
        return (Long) sm.getObjectField(obj, TipoLicenciaMaterial.jdoInheritedFieldCount + 1, obj.id);
    }

    /**
     * Write rule of jdoSetdescripcion applied to field 1, passing id through setObjectField
     * instead of setStringField.
     */
    private static final void jdoSetid(TipoLicenciaMaterial obj, Long val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.id = val;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.id = val;
            return;
        }
        sm.setObjectField(obj, TipoLicenciaMaterial.jdoInheritedFieldCount + 1, obj.id, val);
    }

    /**
     * Read rule of jdoGetdescripcion applied to field 2.
     */
    private static final String jdoGetnombre(TipoLicenciaMaterial obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.nombre;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.nombre;
        }
        if (sm.isLoaded(obj, TipoLicenciaMaterial.jdoInheritedFieldCount + 2)) {
            return obj.nombre;
        }
        return sm.getStringField(obj, TipoLicenciaMaterial.jdoInheritedFieldCount + 2, obj.nombre);
    }

    /**
     * Write rule of jdoSetdescripcion applied to field 2.
     */
    private static final void jdoSetnombre(TipoLicenciaMaterial obj, String val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.nombre = val;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.nombre = val;
            return;
        }
        sm.setStringField(obj, TipoLicenciaMaterial.jdoInheritedFieldCount + 2, obj.nombre, val);
    }

    /**
     * Read rule of jdoGetdescripcion applied to field 3.
     */
    private static final String jdoGetpathLogoChico(TipoLicenciaMaterial obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.pathLogoChico;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.pathLogoChico;
        }
        if (sm.isLoaded(obj, TipoLicenciaMaterial.jdoInheritedFieldCount + 3)) {
            return obj.pathLogoChico;
        }
        return sm.getStringField(obj, TipoLicenciaMaterial.jdoInheritedFieldCount + 3, obj.pathLogoChico);
    }

    /**
     * Write rule of jdoSetdescripcion applied to field 3.
     */
    private static final void jdoSetpathLogoChico(TipoLicenciaMaterial obj, String val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.pathLogoChico = val;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.pathLogoChico = val;
            return;
        }
        sm.setStringField(obj, TipoLicenciaMaterial.jdoInheritedFieldCount + 3, obj.pathLogoChico, val);
    }

    /**
     * Read rule of jdoGetdescripcion applied to field 4.
     */
    private static final String jdoGetpathLogoGrande(TipoLicenciaMaterial obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.pathLogoGrande;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.pathLogoGrande;
        }
        if (sm.isLoaded(obj, TipoLicenciaMaterial.jdoInheritedFieldCount + 4)) {
            return obj.pathLogoGrande;
        }
        return sm.getStringField(obj, TipoLicenciaMaterial.jdoInheritedFieldCount + 4, obj.pathLogoGrande);
    }

    /**
     * Write rule of jdoSetdescripcion applied to field 4.
     */
    private static final void jdoSetpathLogoGrande(TipoLicenciaMaterial obj, String val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.pathLogoGrande = val;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.pathLogoGrande = val;
            return;
        }
        sm.setStringField(obj, TipoLicenciaMaterial.jdoInheritedFieldCount + 4, obj.pathLogoGrande, val);
    }

    /**
     * Read rule of jdoGetdescripcion applied to field 5, the last managed index.
     */
    private static final String jdoGetreferencia(TipoLicenciaMaterial obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.referencia;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.referencia;
        }
        if (sm.isLoaded(obj, TipoLicenciaMaterial.jdoInheritedFieldCount + 5)) {
            return obj.referencia;
        }
        return sm.getStringField(obj, TipoLicenciaMaterial.jdoInheritedFieldCount + 5, obj.referencia);
    }

    /**
     * Write rule of jdoSetdescripcion applied to field 5.
     */
    private static final void jdoSetreferencia(TipoLicenciaMaterial obj, String val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.referencia = val;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.referencia = val;
            return;
        }
        sm.setStringField(obj, TipoLicenciaMaterial.jdoInheritedFieldCount + 5, obj.referencia, val);
    }
    // </editor-fold> 
}
