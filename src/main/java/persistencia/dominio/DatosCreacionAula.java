/*
 * Holds the settings used to create a classroom (modality, access type, mailing list use, visual
 * style, visibility in the educational offer, online enrolment, and a permission template both as
 * text and as a PlantillaPermiso reference) as a hand-written JDO persistence-capable object. Each
 * public getter and setter delegates to a private static leer/escribir helper, which either
 * touches the field directly or routes through the attached StateManager depending on jdoFlags.
 * The JDO callbacks jdoProvideField, jdoReplaceField and jdoCopyField address the nine fields by
 * an index from 0 to 8 that follows the order of jdoFieldNames. The static initializer registers
 * that metadata with JDOImplHelper, and a state manager attaches later through
 * jdoReplaceStateManager, which switches the flags to LOAD_REQUIRED.
 */
package persistencia.dominio;

import comun.constantes.ESTADO_SOLICITUDES_AULAS;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Implements JDO's PersistenceCapable contract by hand, so outside the JDO callbacks every access
 * to a persistent field goes through the leer/escribir helpers; a direct assignment elsewhere
 * would skip the state manager's setXField call.
 */
public class DatosCreacionAula implements ClaseDominio, PersistenceCapable {

	/**
     * A identifier
     */
    private Long id ;

    /**
     * A modalidad
     */
    private String modalidad ;

    /**
     * A tipo de acceso del aula
     */
    private String tipoAccesoAlAula;

    /**
     * Si el aula va a usar o no una lista de correo
     */
    private Boolean usoListaCorreo;


    /**
     * Estilo visual del aula
     */
    private String estiloVisual;

    /**
     * Si el aula se mostrará o no en la oferta educativa
     */
    private Boolean mostrarEnOfertaEducativa;
    /**
     * Si el aula es susceptible de inscripcion en linea
     */
    private Boolean inscripcionOnLine;

    /**
     * Definición de la plantilla de los permisos
     */
    private String plantillaPermisos;
    /**
     * Permission template as an object reference; it is managed field 5 and, unlike the String
     * fields, travels through the Object variants of the StateManager calls.
     */
    private PlantillaPermiso plantilla;


	/**
	 * Every construction, including the ones made by jdoNewInstance and the static initializer,
	 * draws a fresh id from OidGenerator and sets modalidad.
	 */
	public DatosCreacionAula() {
        // A new object has no state manager and jdoFlags at its default of zero, which is
        // READ_WRITE_OK, so this write and the next go straight to the fields.
        escribirId(this, OidGenerator.getNewId());
        // modalidad starts as ESTADO_SOLICITUDES_AULAS.PENDIENTE rather than null, so getModalidad
        // on a new object never returns null unless a setter clears it.
        jdoSetmodalidad(this, ESTADO_SOLICITUDES_AULAS.PENDIENTE) ;
    }

    /**
     * Replaces the generated id; going through escribirId means a managed instance reports the
     * change to its state manager under field index 1.
     */
    public void setId(Long id) {
		escribirId(this, id) ;
	}
	public Long getId() {
		return leerId(this) ;
	}

    public void setTipoAccesoAlAula(String tipo) {
		escribirTipoAccesoAlAula(this, tipo) ;
	}

	public String getTipoAccesoAlAula() {
		return leerTipoAccesoAlAula(this) ;
	}

    public void setEstiloVisual(String estiloVisual) {
		escribirEstiloVisual(this, estiloVisual);
	}

	public String getEstiloVisual() {
		return leerEstiloVisual(this) ;
	}

    public void setPlantillaPermisos(String plantillaPermisos) {
		escribirPlantillaPermisos(this, plantillaPermisos) ;
	}

	public String getPlantillaPermisos() {
		return leerPlantillaPermisos(this) ;
	}

	public String getModalidad() {
		return this.leerModalidad(this) ;
	}

	/**
	 * Uses jdoSetmodalidad, which follows the same write pattern as the escribir helpers, for
	 * field index 3.
	 */
	public void setModalidad(String modalidad) {
		this.jdoSetmodalidad(this, modalidad) ;
	}

	public Boolean getUsoListaCorreo() {
		return this.leerUsoListaCorreo(this) ;
	}

	public void setUsoListaCorreo(Boolean usoListaCorreo) {
		this.escribirUsoListaCorreo(this, usoListaCorreo) ;
	}

    public Boolean getMostrarEnOfertaEducativa() {
        return this.leerMostrarEnOfertaEducativa(this) ;
    }

	public void setMostrarEnOfertaEducativa(Boolean mostrarEnOfertaEducativa) {
		this.escribirMostrarEnOfertaEducativa(this, mostrarEnOfertaEducativa) ;
	}

    public Boolean getInscripcionOnLine() {
        return this.leerInscripcionOnLine(this) ;
    }

	public void setInscripcionOnLine(Boolean inscripcionOnLine) {
		this.escribirInscripcionOnLine(this, inscripcionOnLine) ;
	}

    /**
     * Unlike the other getters, the helper behind this one asks the state manager whether the
     * field is loaded whatever jdoFlags holds.
     */
    public PlantillaPermiso getPlantilla() {
        return this.leerPlantilla(this) ;
    }

	/**
	 * The helper behind this setter hands the value to the state manager whenever one is attached,
	 * whatever jdoFlags holds.
	 */
	public void setPlantilla(PlantillaPermiso plantilla) {
		this.escribirPlantilla(this, plantilla) ;
	}

    /**
     * Null while the object is not managed; in that case every leer/escribir helper falls back to
     * reading or writing the field itself. Being transient, it is left out of Java serialization.
     */
    protected transient StateManager jdoStateManager;
    /**
     * Compared against the PersistenceCapable constants READ_WRITE_OK and LOAD_REQUIRED to decide
     * whether the helpers may use a field directly; it is transient, so it is not serialized with
     * the data.
     */
    protected transient byte jdoFlags;

    /**
     * Zero because there is no persistence-capable superclass, so a field's absolute index equals
     * its position in jdoFieldNames.
     */
    private static final int jdoInheritedFieldCount;
    /**
     * Kept in alphabetical order; a name's position is the field index used by every switch and
     * every helper. If a field is added, this array, jdoFieldTypes, jdoFieldFlags, the count in
     * jdoGetManagedFieldCount and all switch cases must stay in step.
     */
    private static final String[] jdoFieldNames;
    /**
     * Aligned with jdoFieldNames position by position, so entry 5 is the PlantillaPermiso class
     * for "plantilla".
     */
    private static final Class[] jdoFieldTypes;
    /**
     * Holds one flag byte per field, in the same order as jdoFieldNames.
     */
    private static final byte[] jdoFieldFlags;
    private static final Class jdoPersistenceCapableSuperclass;
    static {

        // For example, "modalidad" sits at position 3, which is why it is case 3 in the switches
        // and jdoInheritedFieldCount + 3 in leerModalidad and jdoSetmodalidad.
        jdoFieldNames = new String[] { "estiloVisual", "id", "inscripcionOnLine", "modalidad", "mostrarEnOfertaEducativa", "plantilla", "plantillaPermisos", "tipoAccesoAlAula", "usoListaCorreo" };
        jdoFieldTypes = new Class[] {clasePorNombre("java.lang.String"), clasePorNombre("java.lang.Long"), clasePorNombre("java.lang.Boolean"),clasePorNombre("java.lang.String"),clasePorNombre("java.lang.Boolean"),clasePorNombre("persistencia.dominio.PlantillaPermiso"),clasePorNombre("java.lang.String"),clasePorNombre("java.lang.String"),clasePorNombre("java.lang.Boolean")};
        jdoFieldFlags = new byte[] {21, 21, 21,21,21,26,21,21,21 };
        // Null tells JDOImplHelper that no persistent fields are inherited, matching
        // jdoInheritedFieldCount of zero.
        jdoPersistenceCapableSuperclass = null;
        // All five metadata fields must be assigned before the registerClass call below reads
        // them. Building the sample instance there runs the constructor once during class
        // initialization.
        jdoInheritedFieldCount = 0;
        /* Registra la clase y los metadatos de sus campos en JDOImplHelper.
			La instancia nueva solo se usa como ejemplo para crear otras.
         * */
        JDOImplHelper.registerClass(clasePorNombre("persistencia.dominio.DatosCreacionAula"), jdoFieldNames ,jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new DatosCreacionAula());
    }

    /**
     * Refreshes jdoFlags from the state manager; with no state manager the flags are left
     * unchanged.
     */
    @Override
    public final void jdoReplaceFlags()
    {
        if (this.jdoStateManager != null)
            this.jdoFlags = this.jdoStateManager.replacingFlags(this);
    }

    /**
     * These lifecycle queries (persistent, transactional, new, deleted, dirty) all delegate to the
     * state manager and answer false for an unmanaged object.
     */
    @Override
    public final boolean jdoIsPersistent()
    {
        if (this.jdoStateManager != null)
            return this.jdoStateManager.isPersistent(this);
        return false;
    }

    @Override
    public final boolean jdoIsTransactional()
    {
        if (this.jdoStateManager != null)
            return this.jdoStateManager.isTransactional(this);
        return false;
    }

    @Override
    public final boolean jdoIsNew()
    {
        if (this.jdoStateManager != null)
        {
            return this.jdoStateManager.isNew(this);
        }
        return false;
    }

    @Override
    public final boolean jdoIsDeleted()
    {
        if (this.jdoStateManager != null)
        {
            return this.jdoStateManager.isDeleted(this);
        }
        return false;
    }

    /**
     * Reads the state manager into a local once, so the null check and the call use the same
     * reference even if jdoReplaceStateManager swaps it between them.
     */
    @Override
    public final boolean jdoIsDirty()
    {
        StateManager sm = this.jdoStateManager;
        if (sm != null)
            return sm.isDirty(this);
        return false;
    }

    /**
     * Marks the named field as changed through the state manager; on an unmanaged object the call
     * does nothing.
     */
    @Override
    public final void jdoMakeDirty(String fieldName)
    {
        StateManager sm = this.jdoStateManager;
        if (sm != null)
            sm.makeDirty(this, fieldName);
    }

    /**
     * Lets the state manager prepare the instance before it is serialized; it does nothing when
     * the object is unmanaged.
     */
    protected final void jdoPreSerialize()
    {
        if (this.jdoStateManager != null)
            this.jdoStateManager.preSerialize(this);
    }

    /**
     * Returns null for an unmanaged object, so callers must handle null rather than expect a
     * PersistenceManager.
     */
    @Override
    public final PersistenceManager jdoGetPersistenceManager()
    {
        if (this.jdoStateManager != null)
            return this.jdoStateManager.getPersistenceManager(this);

        return null;
    }

    /**
     * Returns null while unmanaged; otherwise the identity comes from the state manager, not from
     * the id field.
     */
    @Override
    public final Object jdoGetObjectId()
    {
        if (this.jdoStateManager != null)
            return this.jdoStateManager.getObjectId(this);

        return null;
    }

    @Override
    public final Object jdoGetTransactionalObjectId()
    {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.getTransactionalObjectId(this);
        }
        return null;
    }

    /**
     * Synchronized so that two threads cannot attach different state managers at once. An existing
     * manager decides the replacement and returns the manager to keep; only a first attachment
     * goes through the authorization check.
     */
    @Override
    public synchronized final void jdoReplaceStateManager(StateManager sm)
    {
        if (this.jdoStateManager != null) {
            this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, sm);
        } else {
            // JDOImplHelper checks that sm is allowed to manage instances before it is stored.
            JDOImplHelper.checkAuthorizedStateManager(sm);
            this.jdoStateManager = sm;
            // LOAD_REQUIRED lies above READ_WRITE_OK, so from now on the leer helpers ask the
            // state manager whether a field is loaded, and the escribir helpers pass writes to it.
            this.jdoFlags = LOAD_REQUIRED;
        }
    }

    @Override
    public final void jdoProvideFields(int[] indices)
    {
        if (indices == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int i = 0; i < indices.length; ++i)
            jdoProvideField(indices[i]);
    }

    @Override
    public final void jdoReplaceFields(int[] indices)
    {
        if (indices == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int i = 0; i < indices.length; ++i)
            jdoReplaceField(indices[i]);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError so the static
     * initializer can call it without a try block.
     */
    protected static final Class clasePorNombre(String className)
    {
        try
        {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The literal 9 must equal the length of jdoFieldNames; an index at or above this count falls
     * through to the IllegalArgumentException in the switches.
     */
    protected static int jdoGetManagedFieldCount()
    {
        return jdoInheritedFieldCount + 9;
    }
    /**
     * The flags and state manager are set only after construction, so the constructor's generated
     * id and PENDIENTE modality are written straight to the fields. They stay there until the
     * state manager replaces them.
     */
    @Override
    public PersistenceCapable jdoNewInstance(StateManager sm)
    {
        DatosCreacionAula result = new DatosCreacionAula();
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    /**
     * Follows the same sequence as the one-argument form, with the object id passed to
     * jdoCopyKeyFieldsFromObjectId before the flags and state manager are set.
     */
    @Override
    public PersistenceCapable jdoNewInstance(StateManager sm, Object oid)
    {
        DatosCreacionAula result = new DatosCreacionAula();
        result.jdoCopyKeyFieldsFromObjectId(oid);
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }
    /**
     * Hands the current raw value of one field to the state manager. It reads the field itself,
     * not through a leer helper, so providing a value never asks the state manager back for it.
     * For example, index 4 sends mostrarEnOfertaEducativa through providedObjectField. With no
     * state manager it throws IllegalStateException.
     */
    @Override
    public void jdoProvideField(int index)
    {
        StateManager sm = this.jdoStateManager;
        // Subtracting the inherited count turns the absolute index into a local case number; with
        // zero inherited fields the two are equal.
        switch (index - jdoInheritedFieldCount)
        {
            case 0 :
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                // String fields use the String variants of the StateManager calls, while the Long,
                // Boolean and PlantillaPermiso fields use the Object variants, so changing a
                // field's type means changing these calls too.
                sm.providedStringField(this,index, estiloVisual);
                return;
            case 1 :
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }

                sm.providedObjectField(this,index, id);
                return;
            case 2 :
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }

                sm.providedObjectField(this,index, inscripcionOnLine);
                return;
            case 3 :
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }

                sm.providedStringField(this,index, modalidad);
                return;
            case 4 :
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }

                sm.providedObjectField(this,index, mostrarEnOfertaEducativa);
                return;
            case 5 :
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }

                sm.providedObjectField(this,index, plantilla);
                return;
            case 6 :
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }

                sm.providedStringField(this,index, plantillaPermisos);
                return;
            case 7 :
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }

                sm.providedStringField(this,index, tipoAccesoAlAula);
                return;
            case 8 :
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }

                sm.providedObjectField(this,index, usoListaCorreo);
                return;
        }
        // Reached for any index outside 0 to 8, such as 9 or -1.
        throw new IllegalArgumentException("arg1");
    }
    /**
     * Stores whatever the state manager supplies directly into the field, bypassing the escribir
     * helpers, so this assignment is not reported back to the state manager as a change.
     */
    @Override
    public void jdoReplaceField(int index)
    {
        StateManager sm = this.jdoStateManager;
        switch (index - jdoInheritedFieldCount)
        {
            case 0 :
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }

                this.estiloVisual = sm.replacingStringField(this,index);
                return;
            case 1 :
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                // The cast throws ClassCastException if the state manager supplies a value of
                // another type for this index.
                this.id = ((Long) sm.replacingObjectField(this,index));
                return;
            case 2 :
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.inscripcionOnLine = ((Boolean) sm.replacingObjectField(this,index));
                return;
            case 3 :
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }

                this.modalidad = sm.replacingStringField(this,index);
                return;
            case 4 :
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }

                this.mostrarEnOfertaEducativa = ((Boolean) sm.replacingObjectField(this,index));
                return;
            case 5 :
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.plantilla = ((PlantillaPermiso) sm.replacingObjectField(this,index));
                return;
            case 6 :
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }

                this.plantillaPermisos = sm.replacingStringField(this,index);
                return;
            case 7 :
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }

                this.tipoAccesoAlAula = sm.replacingStringField(this,index);
                return;
            case 8 :
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.usoListaCorreo = ((Boolean) sm.replacingObjectField(this,index));
                return;
        }
        throw new IllegalArgumentException("arg1");
    }
    /**
     * Copies one field from obj by plain assignment, so plantilla ends up shared by reference
     * rather than duplicated. A valid index with a null obj gives "arg1", and an invalid index
     * gives "arg2" whatever obj is.
     */
    protected final void jdoCopyField(DatosCreacionAula obj, int index)
    {
        switch (index - jdoInheritedFieldCount)
        {
            case 0 :
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.estiloVisual = obj.estiloVisual;
                return;
            case 1 :
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.id = obj.id;
                return;
            case 2 :
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.inscripcionOnLine = obj.inscripcionOnLine;
                return;
            case 3 :
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.modalidad = obj.modalidad;
                return;
            case 4 :
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.mostrarEnOfertaEducativa = obj.mostrarEnOfertaEducativa;
                return;
            case 5 :
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.plantilla = obj.plantilla;
                return;
            case 6 :
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.plantillaPermisos = obj.plantillaPermisos;
                return;
            case 7 :
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.tipoAccesoAlAula = obj.tipoAccesoAlAula;
                return;
            case 8 :
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.usoListaCorreo = obj.usoListaCorreo;
                return;
        }
        throw new IllegalArgumentException("arg2");
    }
    /**
     * Checks its preconditions in this order: a state manager is attached, obj is a
     * DatosCreacionAula, indices is not null, and both objects share the same state manager. Only
     * then does it copy each listed field.
     */
    @Override
    public void jdoCopyFields(Object obj, int[] indices)
    {
        if (this.jdoStateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
        }
        if (!(obj instanceof DatosCreacionAula)) {
            throw new IllegalArgumentException("arg1");
        }
        if (indices == null) {
            throw new IllegalArgumentException("arg2");
        }
        DatosCreacionAula other = (DatosCreacionAula) obj;
        // Copying is allowed only between instances managed by the very same state manager,
        // compared by reference.
        if (other.jdoStateManager != this.jdoStateManager) {
           throw new IllegalArgumentException("arg1.jdoStateManager");
       }
       for (int i = 0; i < indices.length; ++i)
           jdoCopyField(other, indices[i]);
    }

    public Object jdoNewObjectIdInstance()
    {
        return null;
    }
    public Object jdoNewObjectIdInstance(String key)
    {
        return null;
    }
    public void jdoCopyKeyFieldsToObjectId(Object objectId)
    {
    }
    protected void jdoCopyKeyFieldsFromObjectId(Object objectId)
    {
    }
    public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fs, Object objectId)
    {
    }
    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fc, Object objectId)
    {
    }

    /**
     * Shows the read pattern used by the leer helpers. The field is returned directly when the
     * flags allow reading, when there is no state manager, or when the manager says field 0 is
     * loaded. Otherwise the state manager's answer is returned.
     */
    private static final String leerEstiloVisual(DatosCreacionAula obj)
    {
        // The comparison uses <= rather than ==, so READ_OK, which lies below READ_WRITE_OK, also
        // permits a direct read.
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.estiloVisual;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.estiloVisual;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 0)) {
            return obj.estiloVisual;
        }
        // The current field value is passed along, and whatever the state manager returns is what
        // the getter yields.
        return sm.getStringField(obj, jdoInheritedFieldCount + 0, obj.estiloVisual);
    }

    /**
     * Shows the write pattern used by the escribir helpers. Only flags exactly equal to
     * READ_WRITE_OK, or having no state manager, allow a direct assignment; READ_OK is not enough
     * to write.
     */
    private static final void escribirEstiloVisual(DatosCreacionAula obj, String val)
    {
        if (obj.jdoFlags == READ_WRITE_OK)
        {
            obj.estiloVisual = val;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null)
        {
            obj.estiloVisual = val;
            return;
        }
        // The field is not assigned here; the old and new values are handed to the state manager
        // under index 0 instead.
        sm.setStringField(obj, jdoInheritedFieldCount + 0, obj.estiloVisual, val);
    }

    /**
     * Follows the read pattern for field index 1, using the Object variant with a Long cast.
     */
    private static final Long leerId(DatosCreacionAula obj)
    {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.id;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.id;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 1)) {
            return obj.id;
        }
        return (Long) sm.getObjectField(obj, jdoInheritedFieldCount + 1, obj.id);
    }

    /**
     * Write helper for field index 1, also used by the constructor to store the generated id.
     */
    private static final void escribirId(DatosCreacionAula obj, Long val)
    {

        if (obj.jdoFlags == READ_WRITE_OK)
        {
            obj.id = val;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.id = val;
            return;
        }
        sm.setObjectField(obj, jdoInheritedFieldCount + 1, obj.id, val);
    }

    /**
     * Follows the read pattern for field index 2; a null Boolean is returned as is.
     */
    private static final Boolean leerInscripcionOnLine(DatosCreacionAula obj)
    {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.inscripcionOnLine;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.inscripcionOnLine;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 2)) {
            return obj.inscripcionOnLine;
        }
        return (Boolean) sm.getObjectField(obj, jdoInheritedFieldCount + 2, obj.inscripcionOnLine);
    }


    /**
     * Follows the write pattern for field index 2.
     */
    private static final void escribirInscripcionOnLine(DatosCreacionAula obj, Boolean val)
    {

        if (obj.jdoFlags == READ_WRITE_OK)
        {
            obj.inscripcionOnLine = val;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.inscripcionOnLine = val;
            return;
        }
        sm.setObjectField(obj, jdoInheritedFieldCount + 2, obj.inscripcionOnLine, val);
    }

    /**
     * Follows the read pattern for field index 3, using the String variant.
     */
    private static final String leerModalidad(DatosCreacionAula obj)
    {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.modalidad;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.modalidad;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 3)) {
            return obj.modalidad;
        }
        return sm.getStringField(obj, jdoInheritedFieldCount + 3, obj.modalidad);
    }

    /**
     * Follows the write pattern for field index 3; the constructor and setModalidad both go
     * through it.
     */
    private static final void jdoSetmodalidad(DatosCreacionAula obj, String val)
    {

        if (obj.jdoFlags == READ_WRITE_OK)
        {
            obj.modalidad = val;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null)
        {
            obj.modalidad = val;
            return;
        }
        sm.setStringField(obj, jdoInheritedFieldCount + 3, obj.modalidad, val);
    }

    /**
     * Follows the read pattern for field index 4.
     */
    private static final Boolean leerMostrarEnOfertaEducativa(DatosCreacionAula obj)
    {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.mostrarEnOfertaEducativa;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.mostrarEnOfertaEducativa;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 4)) {
            return obj.mostrarEnOfertaEducativa;
        }
        return (Boolean) sm.getObjectField(obj, jdoInheritedFieldCount + 4, obj.mostrarEnOfertaEducativa);
    }

    /**
     * Follows the write pattern for field index 4.
     */
    private static final void escribirMostrarEnOfertaEducativa(DatosCreacionAula obj, Boolean val)
    {
        if (obj.jdoFlags == READ_WRITE_OK)
        {
            obj.mostrarEnOfertaEducativa = val;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.mostrarEnOfertaEducativa = val;
            return;
        }
        sm.setObjectField(obj, jdoInheritedFieldCount + 4, obj.mostrarEnOfertaEducativa, val);
    }

    /**
     * Skips the jdoFlags test, so with a state manager attached it always asks whether field 5 is
     * loaded before returning the reference.
     */
    private static final PlantillaPermiso leerPlantilla(DatosCreacionAula obj)
    {
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.plantilla;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 5)) {
            return obj.plantilla;
        }
        return (PlantillaPermiso) sm.getObjectField(obj, jdoInheritedFieldCount + 5, obj.plantilla);
    }

    /**
     * Also skips the jdoFlags test, so whenever a state manager is attached the new reference goes
     * to it under index 5 instead of into the field.
     */
    private static final void escribirPlantilla(DatosCreacionAula obj, PlantillaPermiso val)
    {

        StateManager sm = obj.jdoStateManager;
        if (sm == null)
        {
            obj.plantilla = val;
            return;
        }
        sm.setObjectField(obj, jdoInheritedFieldCount + 5, obj.plantilla, val);
    }

    /**
     * Follows the read pattern for field index 6, the text form of the permission template.
     */
    private static final String leerPlantillaPermisos(DatosCreacionAula obj)
    {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.plantillaPermisos;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.plantillaPermisos;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 6)) {
            return obj.plantillaPermisos;
        }
        return sm.getStringField(obj, jdoInheritedFieldCount + 6, obj.plantillaPermisos);
    }

    /**
     * Follows the write pattern for field index 6.
     */
    private static final void escribirPlantillaPermisos(DatosCreacionAula obj, String val)
    {

        if (obj.jdoFlags == READ_WRITE_OK)
        {
            obj.plantillaPermisos = val;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null)
        {
            obj.plantillaPermisos = val;
            return;
        }
        sm.setStringField(obj, jdoInheritedFieldCount + 6, obj.plantillaPermisos, val);
    }

    /**
     * Follows the read pattern for field index 7.
     */
    private static final String leerTipoAccesoAlAula (DatosCreacionAula obj)
    {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.tipoAccesoAlAula;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.tipoAccesoAlAula;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 7)) {
            return obj.tipoAccesoAlAula;
        }
        return sm.getStringField(obj, jdoInheritedFieldCount + 7, obj.tipoAccesoAlAula);
    }

    /**
     * Follows the write pattern for field index 7.
     */
    private static final void escribirTipoAccesoAlAula (DatosCreacionAula obj, String val)
    {

        if (obj.jdoFlags == READ_WRITE_OK)
        {
            obj.tipoAccesoAlAula = val;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null)
        {
            obj.tipoAccesoAlAula = val;
            return;
        }
        sm.setStringField(obj, jdoInheritedFieldCount + 7, obj.tipoAccesoAlAula, val);
    }

    /**
     * Follows the read pattern for field index 8, the last managed field.
     */
    private static final Boolean leerUsoListaCorreo(DatosCreacionAula obj)
    {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.usoListaCorreo;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.usoListaCorreo;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 8)) {
            return obj.usoListaCorreo;
        }
        return (Boolean) sm.getObjectField(obj, jdoInheritedFieldCount + 8, obj.usoListaCorreo);
    }

    /**
     * Follows the write pattern for field index 8.
     */
    private static final void escribirUsoListaCorreo(DatosCreacionAula obj, Boolean val)
    {
        if (obj.jdoFlags == READ_WRITE_OK)
        {
            obj.usoListaCorreo = val;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null)
        {
            obj.usoListaCorreo = val;
            return;
        }
        sm.setObjectField(obj, jdoInheritedFieldCount + 8, obj.usoListaCorreo, val);
    }
}
