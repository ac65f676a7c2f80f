/*
 * Defines a persistent template that pairs a name and a TipoAula with a set of permission entries,
 * and implements the JDO PersistenceCapable contract by hand. The public getters and setters never
 * touch the fields directly. Each goes through a static jdoGet/jdoSet helper that either uses the
 * field itself or delegates to the attached StateManager. The four managed fields are numbered 0
 * to 3 in jdoFieldNames order, and that numbering is shared by the metadata arrays, the
 * provide/replace/copy switches and the accessor helpers. A StateManager is attached through
 * jdoReplaceStateManager or jdoNewInstance, and from then on it reads and fills fields by number.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * The JDO flag constants LOAD_REQUIRED and READ_WRITE_OK used below are inherited from the
 * PersistenceCapable interface.
 */
public class PlantillaTipoAula implements ClaseDominio, PersistenceCapable{

    /********************************************************************************************
     *  Atributos
     *******************************************************************************************/
    
	/** El identificador del objeto */
	private Long id;
	
	/** El nombre de la plantilla. */
    private String nombre;
    
    /** El tipo de aula de la plantilla. */
    private TipoAula tipoAula;
	
    /** Los permisos que incluye */
	private Set plantillaPermisos;
	
	
	/***********************************************************************************************
	 * Constructores
	 **********************************************************************************************/
	
	public PlantillaTipoAula() {
		// No StateManager is attached yet, so every jdoSet helper called here writes its field
		// directly.
		super();
		// Hay que inicializar manualmente todas las propiedades
		jdoSettipoAula(this, null);
		// The permission set starts empty rather than null, so callers can add to
		// getPlantillaPermisos() at once; nombre is left null.
		jdoSetplantillaPermisos(this, new HashSet());
		// Every construction draws a fresh id from OidGenerator, including the prototype built in
		// the static block and the instances made by jdoNewInstance.
		jdoSetid(this, OidGenerator.getNewId());
	}

	
	/***********************************************************************************************
	 * Getters y Setters
	 **********************************************************************************************/
	
	public void setId(Long id) {
		jdoSetid(this, id);
	}
	
	public Long getId() {
		return jdoGetid(this);
	}
	
    public void setNombre(String nombre) {
        jdoSetnombre(this, nombre);
    }    


    public String getNombre() {
        return jdoGetnombre(this);
    }
    

	/*
	 * @see persistencia.dominio.PlantillaTipoAula#setTipoAula(persistencia.dominio.TipoAula)
	 */
	public void setTipoAula(TipoAula tipoAula) {
		jdoSettipoAula(this, tipoAula);
	}


	/*
	 * @see persistencia.dominio.PlantillaTipoAula#getTipoAula()
	 */
	public TipoAula getTipoAula() {
		return jdoGettipoAula(this);
	}


	/*
	 * @see persistencia.dominio.PlantillaTipoAula#setPlantillaPermisos(java.util.Set)
	 */
	public void setPlantillaPermisos(Set plantillaPermisos) {
		jdoSetplantillaPermisos(this, plantillaPermisos);
	}


	/*
	 * @see persistencia.dominio.PlantillaTipoAula#getPlantillaPermisos()
	 */
	public Set getPlantillaPermisos() {
		return jdoGetplantillaPermisos(this);
	}

	
//	JDO Stuff --------------------------------------------------------------------------------------------------------
	
	/** The static fields jdoFieldNames is an array that records the names of the managed fields. */
	private static final String[] jdoFieldNames = new String[] { "id","nombre","plantillaPermisos" ,"tipoAula" };

	/** The static field jdoFieldTypes is an array that records the types of the managed fields. */
	private static final Class[] jdoFieldTypes = new Class[] {
			sunjdo$classForName$("java.lang.Long"),
	        sunjdo$classForName$("java.lang.String"),
			sunjdo$classForName$("java.util.Set"),
			sunjdo$classForName$("persistencia.dominio.TipoAula")
	};

	/** the static field jdoFieldFlags is an array that indicates if a field can be managed, and if so, what kind. */
	private static final byte[] jdoFieldFlags = new byte[] { 21,21,26,26 };

	/** The static field jdoPersistenceCapableSuperclass records the PersistenceCapable superclass of this class. */
	private static final Class jdoPersistenceCapableSuperclass = null;

	/**
	 * There is no persistent superclass, so field numbers start at 0; every index below is this
	 * count plus the local position.
	 */
	private static final int jdoInheritedFieldCount = 0;
	
	/**
	 * This is null while the object is transient; once set, the accessor helpers route reads and
	 * writes through it.
	 */
	protected transient StateManager jdoStateManager;
	/**
	 * READ_WRITE_OK lets the id and nombre helpers use the fields directly, while LOAD_REQUIRED
	 * makes them consult the StateManager.
	 */
	protected transient byte jdoFlags;
	static {
		// Registers the metadata arrays and a prototype instance when the class loads; the arrays
		// are already filled because static initializers run in textual order.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.PlantillaTipoAula"),
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
				jdoPersistenceCapableSuperclass, new PlantillaTipoAula());
	}

	/**
	 * Without a manager the flags keep their last value.
	 */
	public final void jdoReplaceFlags() {
		if (this.jdoStateManager != null)
			jdoFlags = jdoStateManager.replacingFlags(this);
		return;
	}

	/**
	 * This and the other state queries return false when no StateManager is attached, as for a
	 * freshly constructed instance.
	 */
	public final boolean jdoIsPersistent() {
		if (jdoStateManager != null)
			return jdoStateManager.isPersistent(this);
		return false;
	}

	public final boolean jdoIsTransactional() {
		if (jdoStateManager != null)
			return jdoStateManager.isTransactional(this);
		return false;
	}

	public final boolean jdoIsNew() {
		if (jdoStateManager != null)
			return jdoStateManager.isNew(this);
		return false;
	}

	public final boolean jdoIsDeleted() {
		if (jdoStateManager != null)
			return jdoStateManager.isDeleted(this);
		return false;
	}

	public final boolean jdoIsDirty() {
		if (jdoStateManager != null)
			return jdoStateManager.isDirty(this);
		return false;
	}

	public final void jdoMakeDirty(String fieldname) {
		if (jdoStateManager != null)
			jdoStateManager.makeDirty(this, fieldname);
	}

	protected final void jdoPreSerialize() {
		if (jdoStateManager != null)
			jdoStateManager.preSerialize(this);
	}

	/**
	 * Like the two id accessors below, this yields null for a transient instance.
	 */
	public final PersistenceManager jdoGetPersistenceManager() {
		if (jdoStateManager != null)
			return jdoStateManager.getPersistenceManager(this);
		return null;
	}

	public final Object jdoGetObjectId() {
		if (jdoStateManager != null)
			return jdoStateManager.getObjectId(this);
		return null;
	}

	public final Object jdoGetTransactionalObjectId() {
		if (jdoStateManager != null)
			return jdoStateManager.getTransactionalObjectId(this);
		return null;
	}

	/**
	 * Synchronized so attachments cannot interleave. An attached manager decides its own
	 * replacement, while a first attachment must pass JDOImplHelper's authorization check and sets
	 * LOAD_REQUIRED so field access goes through the new manager.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager sm) {
		if (this.jdoStateManager != null) {
			this.jdoStateManager = this.jdoStateManager.replacingStateManager(
					this, sm);
		} else {
			JDOImplHelper.checkAuthorizedStateManager(sm);
			jdoStateManager = sm;
			jdoFlags = LOAD_REQUIRED;
		}
	}

	/**
	 * Fields are handled one at a time, so an unknown number throws IllegalArgumentException only
	 * after the earlier numbers in the array were already provided.
	 */
	public final void jdoProvideFields(int[] fieldnos) {
		if (fieldnos == null)
			throw new IllegalArgumentException("arg1");
		for (int i = 0; i < fieldnos.length; i++)
			jdoProvideField(fieldnos[i]);
	}

	public final void jdoReplaceFields(int[] fieldnos) {
		if (fieldnos == null)
			throw new IllegalArgumentException("arg1");
		for (int i = 0; i < fieldnos.length; i++)
			jdoReplaceField(fieldnos[i]);
	}

	/**
	 * Turns the checked ClassNotFoundException into an error so the method can be called inside
	 * static field initializers.
	 */
	protected static final Class sunjdo$classForName$(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	protected static int jdoGetManagedFieldCount() {
		// The 4 matches the four entries of each metadata array; adding a field means raising it
		// and extending every switch and helper index.
		return jdoInheritedFieldCount + 4;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm) {
		// The constructor already assigns a new id; the manager is expected to replace fields
		// afterwards, and LOAD_REQUIRED makes later reads ask it.
		PlantillaTipoAula result = new PlantillaTipoAula();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		PlantillaTipoAula result = new PlantillaTipoAula();
		// jdoCopyKeyFieldsFromObjectId has an empty body here, so oid leaves the fields untouched
		// and the generated id stays.
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Hands one field's current value to the StateManager. For example, number 2 sends
	 * plantillaPermisos through providedObjectField, while only nombre uses the String variant.
	 */
	public void jdoProvideField(int fieldnumber) {
		switch (fieldnumber - jdoInheritedFieldCount) {
		case 0:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			jdoStateManager.providedObjectField(this, fieldnumber, id);
			return;
		case 1:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			jdoStateManager.providedStringField(this, fieldnumber, nombre);
			return;
		case 2:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			jdoStateManager.providedObjectField(this, fieldnumber, plantillaPermisos);
			return;
		case 3:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			jdoStateManager.providedObjectField(this, fieldnumber, tipoAula);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Asks the StateManager for the new value and casts it to the field's declared type, so a
	 * value of another type raises ClassCastException.
	 */
	public void jdoReplaceField(int fieldnumber) {
		switch (fieldnumber - jdoInheritedFieldCount) {
		case 0:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			id = (Long) jdoStateManager.replacingObjectField(this, fieldnumber);
			return;
        case 1:
            if (jdoStateManager == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            nombre = jdoStateManager.replacingStringField(this, fieldnumber);
            return;
		case 2:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			plantillaPermisos = (Set) jdoStateManager.replacingObjectField(this, fieldnumber);
			return;
		case 3:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			tipoAula = (TipoAula) jdoStateManager.replacingObjectField(this, fieldnumber);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies references, not contents: after copying field 2, both objects share the same Set
	 * instance.
	 */
	protected final void jdoCopyField(PlantillaTipoAula obj, int fieldnumber) {
		switch (fieldnumber - jdoInheritedFieldCount) {
		case 0:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.id = obj.id;
			return;
        case 1:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.nombre = obj.nombre;
            return;
		case 2:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.plantillaPermisos = obj.plantillaPermisos;
			return;
		case 3:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.tipoAula = obj.tipoAula;
			return;
		default:
			throw new IllegalArgumentException("arg2");
		}
	}

	public void jdoCopyFields(Object obj, int[] fieldnos) {
		if (jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");
		if (!(obj instanceof PlantillaTipoAula))
			throw new IllegalArgumentException("arg1");
		if (fieldnos == null)
			throw new IllegalArgumentException("arg2");
		PlantillaTipoAula other = (PlantillaTipoAula) obj;
		// Both objects must be managed by the same StateManager, otherwise the copy is refused.
		if (other.jdoStateManager != jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager");
		for (int i = 0; i < fieldnos.length; i++)
			jdoCopyField(other, fieldnos[i]);
	}

	
	public Object jdoNewObjectIdInstance() {
		return null;
	}
	public Object jdoNewObjectIdInstance(String arg0) {
		return null;
	}


	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	}
	protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
	}
	public void jdoCopyKeyFieldsToObjectId(
			PersistenceCapable.ObjectIdFieldSupplier fm, Object oid) {
	}
	public void jdoCopyKeyFieldsFromObjectId(
			PersistenceCapable.ObjectIdFieldConsumer fm, Object oid) {
	}

	private static final Long jdoGetid(PlantillaTipoAula obj) {
		// Flags of READ_WRITE_OK or lower, which includes READ_OK, mean the field can be read
		// without asking the manager.
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.id;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.id;
		}
		// Example: with LOAD_REQUIRED and field 0 not yet loaded, the value comes from
		// getObjectField, which receives the current obj.id as its fallback.
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 0))
			return obj.id;
		return (Long) sm.getObjectField(obj, jdoInheritedFieldCount + 0, obj.id);
	}

	private static final void jdoSetid(PlantillaTipoAula obj, Long val) {
		// The field is written directly only under READ_WRITE_OK or with no manager; otherwise the
		// manager receives both old and new values and stores the result.
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.id = val;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.id = val;
			return;
		}
		sm.setObjectField(obj, jdoInheritedFieldCount + 0, obj.id, val);
	}
    
    private static final String jdoGetnombre(PlantillaTipoAula obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.nombre;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.nombre;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 1))
            return obj.nombre;
        // Same lookup as for id, at index 1, through the String-specific StateManager call.
        return sm.getStringField(obj, jdoInheritedFieldCount + 1, obj.nombre);
    }

    private static final void jdoSetnombre(PlantillaTipoAula obj, String val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.nombre = val;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.nombre = val;
            return;
        }
        sm.setStringField(obj, jdoInheritedFieldCount + 1, obj.nombre, val);
    }
	
	private static final Set jdoGetplantillaPermisos(PlantillaTipoAula obj) {
		
		// Unlike id and nombre, there is no flag shortcut: whenever a manager is attached,
		// isLoaded decides and an unloaded set is fetched through getObjectField.
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.plantillaPermisos;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 2))
			return obj.plantillaPermisos;
		return (Set) sm.getObjectField(obj, jdoInheritedFieldCount + 2, obj.plantillaPermisos);
	}

	private static final void jdoSetplantillaPermisos(PlantillaTipoAula obj, Set val) {

		// With a manager attached, the field is not assigned here; setObjectField gets the old and
		// new sets and is responsible for storing the value.
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.plantillaPermisos = val;
			return;
		}
		sm.setObjectField(obj, jdoInheritedFieldCount + 2, obj.plantillaPermisos,
				val);
	}
    
    
    private static final TipoAula jdoGettipoAula(
            PlantillaTipoAula obj) {
        
        // Follows the permission-set pattern for field 3, so an attached manager is always
        // consulted regardless of jdoFlags.
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.tipoAula;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 3))
            return obj.tipoAula;
        return (TipoAula) sm.getObjectField(obj, jdoInheritedFieldCount + 3,
                obj.tipoAula);
    }


    private static final void jdoSettipoAula(PlantillaTipoAula obj,
            TipoAula val) {

        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.tipoAula = val;
            return;
        }
        // The current reference is passed as the old value so the manager sees which TipoAula is
        // being replaced.
        sm.setObjectField(obj, jdoInheritedFieldCount + 3, obj.tipoAula, val);
    }
}
