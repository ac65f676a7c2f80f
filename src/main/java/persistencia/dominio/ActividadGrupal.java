/*
 * Persists a record linking one Grupo to one Actividad, plus a Long id, as a JDO
 * persistence-capable class. The public getters and setters delegate to private static
 * jdoGet/jdoSet helpers. Those helpers read or write the field directly when no StateManager is
 * attached; otherwise they route through the StateManager so it can load values on demand and
 * track changes. The StateManager moves field values in and out through jdoProvideField and
 * jdoReplaceField, using field number 0 for actividad, 1 for grupo and 2 for id, the same order as
 * jdoFieldNames. The static initializer registers this metadata with JDOImplHelper when the class
 * loads.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Clase ActividadGrupal.
 * 
 * A traves de esta clase, se asocia una actividad a un grupo.
 * 
 * @see Grupo
 * 
 * @see Actividad
 * 
 ***/
	
public class ActividadGrupal implements ClaseDominio, PersistenceCapable
{
	/**
	 * The StateManager numbers these fields as actividad 0, grupo 1 and id 2, whatever their
	 * declaration order here.
	 */
	private Grupo grupo;
	private Actividad actividad;
	
	private Long id;
	
	
	/**
 	* Constructor
 	* 
 	* Constructor sin parametros, necesario para el JDO. Asigna un nuevo identificador.
 	* 
 	***/
	public ActividadGrupal() {
		// This runs for every instance, including those built by jdoNewInstance and the template
		// passed to registerClass, so each one draws a new id from OidGenerator.
		this.id = OidGenerator.getNewId();
	}
	
	/**
	 * Metodo set para guardar el identificador.
	 * @param id Long
	 */
	public void setId(Long id){
		// Goes through jdoSetid so a managed instance reports the change to its StateManager
		// instead of writing the field silently.
		jdoSetid(this, id);
	}
	
	/**
	 * Metodo get para obtener el identificador.
	 * @return Long
	 */
	public Long getId(){
		return jdoGetid(this);
	}
	
	/**
	 * Metodo get para obtener actividad.
	 * @return Actividad
	 */
	public Actividad getActividad(){
		return jdoGetactividad(this);
	}
	
	/**
	 * Metodo set para guardar Actividad.
	 * @param actividad Actividad
	 */
	public void setActividad(Actividad actividad){
		jdoSetactividad(this, actividad);
	}
	
	/**
	 * Metodo get para obtener grupo.
	 * @return Grupo
	 */
    public Grupo getGrupo(){
    	return jdoGetgrupo(this);
    }

    /**
     * Metodo set para guardar grupo.
     * @param grupo Grupo
     */
    public void setGrupo(Grupo grupo){
    	jdoSetgrupo(this, grupo);
    }

    
	//////////////////////////
	////////METODOS JDO///////
	//////////////////////////  
	
	public final void jdoReplaceFlags() {
		// Without a StateManager the flags keep their current value; a managed instance takes
		// whatever flags its StateManager returns, and jdoGetid and jdoSetid consult them.
		if (this.jdoStateManager != null) {
			this.jdoFlags = this.jdoStateManager.replacingFlags(this);
		}	
	}
	/**
	 * This and the other jdoIs queries answer false for an instance with no StateManager, and
	 * otherwise defer to it.
	 */
	public final boolean jdoIsPersistent() {
		if (this.jdoStateManager != null) {
			return this.jdoStateManager.isPersistent(this);
		} else {
			return false;
		}
	}
	public final boolean jdoIsTransactional() {
		if (this.jdoStateManager != null) {
			return this.jdoStateManager.isTransactional(this);
		} else {
			return false;
		}
	}
	public final boolean jdoIsNew() {
		if (this.jdoStateManager != null) {
			return this.jdoStateManager.isNew(this);
		} else {
			return false;
		}
	}
	public final boolean jdoIsDeleted() {
		if (this.jdoStateManager != null) {
			return this.jdoStateManager.isDeleted(this);
		} 
		else {	
			return false;
		}
	}
	public final boolean jdoIsDirty() {
		if (this.jdoStateManager != null) {
			return this.jdoStateManager.isDirty(this);
		} else {
			return false;
		}
	}
	/**
	 * Has no effect on an unmanaged instance.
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
	 * Returns null when unmanaged, as do the two object-id queries below.
	 */
	public final PersistenceManager jdoGetPersistenceManager() {		
		return (this.jdoStateManager != null) ? this.jdoStateManager.getPersistenceManager(this) : null;
	}
	
	public final Object jdoGetObjectId() {		
		return (this.jdoStateManager != null) ? this.jdoStateManager.getObjectId(this) : null;
	}

	public final Object jdoGetTransactionalObjectId() {
		return (this.jdoStateManager != null) ? this.jdoStateManager.getTransactionalObjectId(this) : null;
	}
	
	/**
	 * Synchronized so concurrent attachments cannot interleave. An attached StateManager decides
	 * the outcome through replacingStateManager. On a first attachment, JDOImplHelper first checks
	 * that the caller is authorized, then LOAD_REQUIRED is set so accessors consult the new
	 * StateManager.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager stateManager) {		
		if (this.jdoStateManager != null) {
			this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, stateManager);
		}		
		else {
			JDOImplHelper.checkAuthorizedStateManager(stateManager);	
			this.jdoStateManager = stateManager;
			this.jdoFlags = LOAD_REQUIRED;		
		}
	}
	
	/**
	 * A null array is rejected and an empty one does nothing; jdoProvideField validates each
	 * number.
	 */
	public final void jdoProvideFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}		
		for (int i = 0; i < fieldNumbers.length; i++) {
			this.jdoProvideField(fieldNumbers[i]);
		}		
	}
	
	public final void jdoReplaceFields(int[] fieldNumbers){
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}	
		for (int i = 0; i < fieldNumbers.length; i++) {
			this.jdoReplaceField(fieldNumbers[i]);
		}		
	}
	
	/**
	 * Wraps the checked ClassNotFoundException in an error so it can be called from static field
	 * initializers, where checked exceptions cannot be thrown.
	 */
	protected static final Class sunjdo$classForName$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	private static final int jdoInheritedFieldCount = 0;
	
	protected static int jdoGetManagedFieldCount() 	{
		// No persistence-capable superclass contributes fields, so the count is just this class's
		// three.
		return jdoInheritedFieldCount + 3;		
	}
	
	/**
	 * Transient, so Java serialization carries neither the StateManager nor the flags; null means
	 * the instance is not managed.
	 */
	protected transient StateManager jdoStateManager;
	
	protected transient byte jdoFlags;
	
	/**
	 * Builds a blank instance already bound to the given StateManager with LOAD_REQUIRED, so the
	 * first read of id asks the StateManager about loading.
	 */
	public PersistenceCapable jdoNewInstance(StateManager stateManager) {
		ActividadGrupal instance = new ActividadGrupal();
		instance.jdoFlags = LOAD_REQUIRED;
		instance.jdoStateManager = stateManager;
		return instance;
	}

	/**
	 * Same as the single-argument form, except that oid is first passed to
	 * jdoCopyKeyFieldsFromObjectId.
	 */
	public PersistenceCapable jdoNewInstance(StateManager stateManager, Object oid) {
			ActividadGrupal instance = new ActividadGrupal();
			instance.jdoCopyKeyFieldsFromObjectId(oid);
			instance.jdoFlags = LOAD_REQUIRED;
			instance.jdoStateManager = stateManager;
			return instance;
		}
	
	public void jdoProvideField(int fieldNumber) {
		StateManager sm = this.jdoStateManager;
		// Subtracting the managed count maps field numbers to negative cases. With a count of 3,
		// field 0 gives -3 (actividad), 1 gives -2 (grupo) and 2 gives -1 (id). Any other number,
		// such as 3 giving 0, falls to default and throws.
		switch (fieldNumber - jdoGetManagedFieldCount()) {
		case -3:
			if (sm == null) {	
				throw new IllegalStateException("arg0.jdoStateManager");
			}		
			sm.providedObjectField(this, fieldNumber, this.actividad);
			break;
		case -2:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}					
			sm.providedObjectField(this, fieldNumber, this.grupo);
			break;
		case -1:
			if (sm == null) {	
				throw new IllegalStateException("arg0.jdoStateManager");
			}									
			sm.providedObjectField(this, fieldNumber, this.id);
			break;
		default:
			throw new IllegalArgumentException("arg1");
		}
		
	}
	
	public void jdoReplaceField(int fieldNumber) {
		StateManager sm = this.jdoStateManager;
		// Uses the same mapping as jdoProvideField; each case casts the value the StateManager
		// supplies, so a value of the wrong type throws ClassCastException.
		switch (fieldNumber - jdoGetManagedFieldCount()) {
		case -3:
			if (sm == null) {	
				throw new IllegalStateException("arg0.jdoStateManager");
			}					
			this.actividad = (Actividad) sm.replacingObjectField(this, fieldNumber);
			break;
		case -2:
			if (sm == null) {	
				throw new IllegalStateException("arg0.jdoStateManager");
			}					
			this.grupo = (Grupo) sm.replacingObjectField(this, fieldNumber);
			break;
		case -1:
			if (sm == null) {	
				throw new IllegalStateException("arg0.jdoStateManager");
			}					
			this.id = (Long) sm.replacingObjectField(this, fieldNumber);
			break;
		default:
			throw new IllegalArgumentException("arg1");
		}		
	}
	
	/**
	 * Copies directly between instances without the StateManager. The null check on the source
	 * runs only after a valid field number matches, so a bad number with a null source reports
	 * arg2.
	 */
	protected final void jdoCopyField(ActividadGrupal actividadGrupal, int fieldNumber) {
		switch (fieldNumber - jdoGetManagedFieldCount()) {
		case -3:
			if (actividadGrupal == null) {	
				throw new IllegalArgumentException("arg1");
			}			
			this.actividad = actividadGrupal.actividad;
			break;
		case -2:
			if (actividadGrupal == null) {	
				throw new IllegalArgumentException("arg1");
			}			
			this.grupo = actividadGrupal.grupo;
			break;
		case -1: 
			if (actividadGrupal == null) { 
				throw new IllegalArgumentException("arg1");
			}
			this.id = actividadGrupal.id;
			break;
		default:
			throw new IllegalArgumentException("arg2");
		}	
	}
	
	public void jdoCopyFields(Object other, int[] fieldNumbers) {
		if (this.jdoStateManager == null) {	
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(other instanceof ActividadGrupal)) {
			throw new IllegalArgumentException("arg1");
		}	
		if (fieldNumbers == null) { 
			throw new IllegalArgumentException("arg2");
		}
		ActividadGrupal source = (ActividadGrupal) other;
		// Both instances must have the same StateManager; a different one, including null on the
		// source, is rejected.
		if (source.jdoStateManager != this.jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}		
		for (int i = 0; i < fieldNumbers.length; i++) {		
			this.jdoCopyField(source, fieldNumbers[i]);
		}		
	}
		
	public void jdoCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer consumer, Object oid) {
			
	}
	
	protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
		
	}
	
	public void jdoCopyKeyFieldsToObjectId(Object oid) {
		
	}
	
	public void jdoCopyKeyFieldsToObjectId(ObjectIdFieldSupplier supplier, Object oid) {
		
	}
	
	public Object jdoNewObjectIdInstance() {
		return null;
	}
	
	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}
	
	private static final Long jdoGetid(ActividadGrupal instance) {
		// READ_WRITE_OK or any lower flag value lets id be read directly; LOAD_REQUIRED falls
		// through to the StateManager check.
		if (instance.jdoFlags <= READ_WRITE_OK) {
			return instance.id;
		}
		StateManager sm = instance.jdoStateManager;
		if (sm == null) {	
			return instance.id;
		}
		// If field 2 is loaded it is read directly; otherwise the StateManager supplies the value,
		// given the current one.
		return (sm.isLoaded(instance, jdoInheritedFieldCount + 2)) ? instance.id : (Long) sm.getObjectField(instance, jdoInheritedFieldCount + 2, instance.id);
	}
	
	private static final void jdoSetid(ActividadGrupal instance, Long id) {
		// Only exactly READ_WRITE_OK permits a direct write. Any other flag with an attached
		// StateManager sends the old and new values through setObjectField.
		if (instance.jdoFlags == READ_WRITE_OK) {
			instance.id = id;		
			return;
		}
		StateManager sm = instance.jdoStateManager;
		if (sm == null) {	
			instance.id = id;		
			return;
		}	
		sm.setObjectField(instance, jdoInheritedFieldCount + 2, instance.id, id);
	}
	
	private static final Actividad jdoGetactividad(ActividadGrupal instance) {
		StateManager jdoStateManager = instance.jdoStateManager;
		// Unlike id, this ignores jdoFlags: any attached StateManager is asked whether field 0 is
		// loaded before the value is returned.
		return jdoStateManager == null ? instance.actividad : jdoStateManager.isLoaded(instance, jdoInheritedFieldCount + 0) ? instance.actividad : (Actividad) jdoStateManager.getObjectField(instance, jdoInheritedFieldCount + 0, instance.actividad);
	}
	
	private static final void jdoSetactividad(ActividadGrupal instance, Actividad actividad) {
		if (instance.jdoStateManager == null) {	
			instance.actividad = actividad;
			return;
		}	
		// On a managed instance every write goes through the StateManager with field number 0 and
		// both the old and new values.
		instance.jdoStateManager.setObjectField(instance, jdoInheritedFieldCount + 0, instance.actividad, actividad);
	}
	
	private static final Grupo jdoGetgrupo(ActividadGrupal instance) {
		StateManager jdoStateManager = instance.jdoStateManager;
		// Same pattern as jdoGetactividad, for field number 1.
		return jdoStateManager == null ? instance.grupo : jdoStateManager.isLoaded(instance, jdoInheritedFieldCount + 1) ? instance.grupo : (Grupo) jdoStateManager.getObjectField(instance, jdoInheritedFieldCount + 1, instance.grupo);
	}
	
	private static final void jdoSetgrupo(ActividadGrupal instance, Grupo grupo) {
		if (instance.jdoStateManager == null) {	
			instance.grupo = grupo;
			return;
		}	
		// On a managed instance every write goes through the StateManager with field number 1 and
		// both the old and new values.
		instance.jdoStateManager.setObjectField(instance, jdoInheritedFieldCount + 1, instance.grupo, grupo);
	}
	
	/**
	 * Index order must match the field numbers used in the switch statements above.
	 */
	private static final String[] jdoFieldNames = { "actividad", "grupo", "id" };
	/**
	 * A missing class surfaces as NoClassDefFoundError during class initialization.
	 */
	private static final Class[] jdoFieldTypes = { sunjdo$classForName$("persistencia.dominio.Actividad"), sunjdo$classForName$("persistencia.dominio.Grupo"), sunjdo$classForName$("java.lang.Long") };
	/**
	 * Per-field flags, in the same order as jdoFieldNames.
	 */
	private static final byte[] jdoFieldFlags = { 26, 26, 21 };
	/**
	 * Null because no persistence-capable superclass exists, matching jdoInheritedFieldCount of 0.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;
	
	static {
		// Registers names, types, flags and a template instance, so the JDO implementation can
		// look up this metadata and create new instances through the template's jdoNewInstance.
		JDOImplHelper.registerClass(
				sunjdo$classForName$("persistencia.dominio.ActividadGrupal"),
				jdoFieldNames,
				jdoFieldTypes,
				jdoFieldFlags,
				jdoPersistenceCapableSuperclass,
				new ActividadGrupal());
	}
}
