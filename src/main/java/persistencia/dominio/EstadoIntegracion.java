/*
 * Holds a persistent integration-state record, made of an id and a description, and implements the
 * JDO PersistenceCapable contract so a StateManager can track, load and store it. The public
 * getters and setters go through the static jdoGet/jdoSet helpers. Those helpers use the raw
 * fields while no StateManager is attached or the flags allow it, and otherwise delegate to the
 * StateManager. A StateManager attaches through jdoReplaceStateManager or jdoNewInstance, then
 * moves values in and out by field number (0 is descripcion, 1 is id) through jdoProvideField and
 * jdoReplaceField.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;

import persistencia.OidGenerator;

/**
 * Implementación de ClaseDominio que representa el estado de una integración
 * mediante su descripción.
 * 
 * @see ClaseDominio
 */
public class EstadoIntegracion implements ClaseDominio, javax.jdo.spi.PersistenceCapable {
	
	/**
	 * Managed field number 1, the second entry of jdoFieldNames; moved by providedObjectField and
	 * replacingObjectField rather than the String variants.
	 */
	private Long id;
	/**
	 * Managed field number 0, matching its position in jdoFieldNames and jdoFieldTypes.
	 */
	private String descripcion;
	
	/**
	 * jdoStateManager is still null here, so jdoSetid stores the id from OidGenerator straight
	 * into the field.
	 */
	public EstadoIntegracion() {
		this.jdoSetid(this, OidGenerator.getNewId());
	}
	
	public void setId(final Long aumentado) {
		this.jdoSetid(this, aumentado);
	}
	
	public Long getId() {
		return this.jdoGetid(this);
	}
	
	public void setDescripcion(final String dsc) {
		this.jdoSetdescripcion(this, dsc);
	}
	
	public String getDescripcion() {
		return this.jdoGetdescripcion(this);
	}

	/**
	 * Null while the object is transient; every jdoIs* query then answers false and the id and
	 * manager getters answer null.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Compared with READ_WRITE_OK and LOAD_REQUIRED by the field helpers to decide between direct
	 * field access and a call to the StateManager.
	 */
	protected transient byte jdoFlags;
	/**
	 * The order fixes the field numbers used by every switch below, so jdoFieldTypes must list the
	 * types in the same order.
	 */
	private static final String[] jdoFieldNames = new String[] { "descripcion", "id" };
	private static final byte[] jdoFieldFlags = new byte[] { 21, 21 };
	private static final Class[] jdoFieldTypes = new Class[] { classForName("java.lang.String"), classForName("java.lang.Long") };
	/**
	 * Zero because there is no persistence-capable superclass, so n - jdoInheritedFieldCount
	 * equals n in the switches.
	 */
	private static final int jdoInheritedFieldCount = 0;
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Registers the field metadata and a prototype instance, on which JDOImplHelper can later
		// call jdoNewInstance.
		javax.jdo.spi.JDOImplHelper.registerClass(classForName("persistencia.dominio.EstadoIntegracion"), jdoFieldNames,
				jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new EstadoIntegracion());
	}

	public final void jdoReplaceFlags() {
		if (this.jdoStateManager != null)
			this.jdoFlags = this.jdoStateManager.replacingFlags(this);
	}

	public final boolean jdoIsPersistent() {
		if (this.jdoStateManager != null) 
			return this.jdoStateManager.isPersistent(this);
		
		return false;
	}

	public final boolean jdoIsTransactional() {
		if (this.jdoStateManager != null)
			return this.jdoStateManager.isTransactional(this);
		 
		return false;
	}

	public final boolean jdoIsNew() {
		if (this.jdoStateManager != null)
			return this.jdoStateManager.isNew(this);
		
		return false;
	}

	public final boolean jdoIsDeleted() {
		if (this.jdoStateManager != null)
			return this.jdoStateManager.isDeleted(this);
		 
		return false;
	}

	public final boolean jdoIsDirty() {
		if (this.jdoStateManager != null) 
			return this.jdoStateManager.isDirty(this);
		
		return false;
	}

	public final void jdoMakeDirty(final String fieldName) {
		if (this.jdoStateManager != null)
			this.jdoStateManager.makeDirty(this, fieldName);
	}

	public final Object jdoGetObjectId() {
		if (this.jdoStateManager != null)
			return this.jdoStateManager.getObjectId(this);
		
		return null;
	}

	public final Object jdoGetTransactionalObjectId() {
		if (this.jdoStateManager != null)
			return this.jdoStateManager.getTransactionalObjectId(this);
		
		return null;
	}

	public final PersistenceManager jdoGetPersistenceManager() {
		if (this.jdoStateManager != null)
			return this.jdoStateManager.getPersistenceManager(this);
		
		return null;
	}

	protected final void jdoPreSerialize() {
		if (this.jdoStateManager != null)
			this.jdoStateManager.preSerialize(this);
	}

	/**
	 * An attached StateManager decides whether to accept the replacement. On the first attach, sm
	 * is checked by checkAuthorizedStateManager, and LOAD_REQUIRED makes later reads ask the
	 * StateManager until it replaces the flags.
	 */
	public final synchronized void jdoReplaceStateManager(final javax.jdo.spi.StateManager sm) {
		if (this.jdoStateManager != null) {
			this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, sm);
		
		} else {
			JDOImplHelper.checkAuthorizedStateManager(sm);
			this.jdoStateManager = sm;
			this.jdoFlags = LOAD_REQUIRED;
		}
	}

	/**
	 * Each number is handed to jdoProvideField in order; an unknown number throws partway through,
	 * after earlier fields were already provided.
	 */
	public final void jdoProvideFields(final int[] arg1) {
		if (arg1 == null) 
			throw new IllegalArgumentException("arg1");
		
		for (int i = 0; i < arg1.length; i++) 
			this.jdoProvideField(arg1[i]);
	}

	public final void jdoReplaceFields(final int[] arg1) {
		if (arg1 == null)  
			throw new IllegalArgumentException("arg1");
		
		for (int i = 0; i < arg1.length; i++) 
			this.jdoReplaceField(arg1[i]);
	}

	/**
	 * Wraps the checked ClassNotFoundException in NoClassDefFoundError so static field
	 * initializers can call this.
	 */
	protected static final Class classForName(final String name) {
		try {
			return Class.forName(name);
			
		} catch (final ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * With no inherited fields this gives 0 + 2 = 2.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + jdoFieldNames.length;
	}

	/**
	 * The constructor still draws a fresh id; sm and the flags are then assigned directly, without
	 * the authorization check in jdoReplaceStateManager.
	 */
	public PersistenceCapable jdoNewInstance(final javax.jdo.spi.StateManager sm) {
		EstadoIntegracion result = new EstadoIntegracion();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		
		return result;
	}

	public PersistenceCapable jdoNewInstance(final javax.jdo.spi.StateManager sm, final Object oid) {
		EstadoIntegracion result = new EstadoIntegracion();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		
		return result;
	}

	/**
	 * Passes the raw field value to the StateManager. For example, n = 1 calls providedObjectField
	 * with id, and any n other than 0 or 1 throws IllegalArgumentException.
	 */
	public void jdoProvideField(final int n) {
		switch (n - jdoInheritedFieldCount) {
		case 0:
			if (this.jdoStateManager == null) 
				throw new IllegalStateException("arg0.jdoStateManager");
			
			this.jdoStateManager.providedStringField(this, n, descripcion);
			break;
		
		case 1:
			if (this.jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			
			this.jdoStateManager.providedObjectField(this, n, id);
			break;
		
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Stores the value returned by the StateManager into the raw field; for id the result is cast
	 * to Long, so a value of another type throws ClassCastException.
	 */
	public void jdoReplaceField(final int n) {
		switch (n - jdoInheritedFieldCount) {
		case 0:
			if (this.jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
					
			this.descripcion = this.jdoStateManager.replacingStringField(this, n);
			break;
		
		case 1:
			if (this.jdoStateManager == null)			
				throw new IllegalStateException("arg0.jdoStateManager");
			
			this.id = (java.lang.Long) this.jdoStateManager.replacingObjectField(this, n);
			break;
		
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies raw fields from obj with no StateManager involvement; jdoCopyFields calls it once per
	 * requested number.
	 */
	protected final void jdoCopyField(final EstadoIntegracion obj, final int n) {
		switch (n - jdoInheritedFieldCount) {
		case 0:
			if (obj == null) 
				throw new IllegalArgumentException("arg1");
			
			this.descripcion = obj.descripcion;
			break;
		
		case 1:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			
			this.id = obj.id;
			break;
		
		default:
			throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Both instances must share the same StateManager by reference; a null obj fails the
	 * instanceof check and is reported as "arg1".
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (this.jdoStateManager == null) 
			throw new IllegalStateException("arg0.jdoStateManager");
		
		if (!(obj instanceof EstadoIntegracion)) 
			throw new IllegalArgumentException("arg1");
		
		if (fieldNumbers == null) 
			throw new IllegalArgumentException("arg2");
		
		EstadoIntegracion other = (EstadoIntegracion) obj;
		if (other.jdoStateManager != this.jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager");
		 
		for (int i = 0; i < fieldNumbers.length; i++)
			jdoCopyField(other, fieldNumbers[i]);
	}

	public Object jdoNewObjectIdInstance() {
		return null;
	}

	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(Object bar) {
		// Vacío
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object bar) {
		// Vacío
	}

	public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier arg0, Object arg1) {
		// Vacío
	}

	public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer arg0, Object arg1) {
		// Vacío
	}
	
	/**
	 * Reads the field directly when the flags are READ_OK or READ_WRITE_OK, when detached, or when
	 * field 0 is reported loaded; otherwise the StateManager returns the value, possibly after
	 * loading it.
	 */
	private static final String jdoGetdescripcion(final EstadoIntegracion instance) {
		if (instance.jdoFlags <= READ_WRITE_OK || (instance.jdoStateManager == null) || ((instance.jdoStateManager != null) && (instance.jdoStateManager.isLoaded(instance, jdoInheritedFieldCount + 0))))
			return instance.descripcion;
		
		return instance.jdoStateManager.getStringField(instance, jdoInheritedFieldCount + 0, instance.descripcion);
	}
	
	/**
	 * Only READ_WRITE_OK or a missing StateManager allow a direct write; otherwise setStringField
	 * receives both the old and the new value.
	 */
	private static final void jdoSetdescripcion(final EstadoIntegracion instance, final String val) {
		if (instance.jdoFlags == READ_WRITE_OK || (instance.jdoStateManager == null)) {
			instance.descripcion = val;
			return;
		
		} else { 
			instance.jdoStateManager.setStringField(instance, jdoInheritedFieldCount + 0, instance.descripcion, val);
		}
	}
	
	/**
	 * Same read rule as jdoGetdescripcion, applied to field number 1; the result from
	 * getObjectField is cast back to Long.
	 */
	private static final Long jdoGetid(final EstadoIntegracion instance) {
		if (instance.jdoFlags <= READ_WRITE_OK || (instance.jdoStateManager == null) || ((instance.jdoStateManager != null) && (instance.jdoStateManager.isLoaded(instance, jdoInheritedFieldCount + 1)))) 
			return instance.id;
		
		return (Long)instance.jdoStateManager.getObjectField(instance, jdoInheritedFieldCount + 1, instance.id);
	}
	
	/**
	 * Writes directly when detached, which is how the constructor assigns the first id; an
	 * attached object without READ_WRITE_OK passes old and new id to setObjectField.
	 */
	private static final void jdoSetid(final EstadoIntegracion instance, final Long val) {
		if (instance.jdoFlags == READ_WRITE_OK || (instance.jdoStateManager == null)) {
			instance.id = val;
			return;
		
		} else { 
			instance.jdoStateManager.setObjectField(instance, jdoInheritedFieldCount + 1, instance.id, val);
		}
	}
}
