/*
 * Represents a persistent note state, made of an id and a description, and implements
 * PersistenceCapable so a JDO StateManager can manage it. Callers use the public getters and
 * setters, which reach the fields through the static jdoGet/jdoSet helpers. Those helpers decide,
 * from jdoFlags and whether a StateManager is attached, whether to use the raw field or delegate.
 * The StateManager exchanges field values by number (0 is descripcion, 1 is id), and the static
 * block registers this numbering with JDOImplHelper when the class loads.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;

import persistencia.OidGenerator;

/**
 * Implementación de ClaseDominio que representa el estado de una nota del
 * sistema mediante su descripción.
 *
 * @see ClaseDominio
 */
public class EstadoNota implements ClaseDominio, javax.jdo.spi.PersistenceCapable {
	
	/**
	 * Field number 1 in the JDO numbering; handled as an Object field by the StateManager calls.
	 */
	private Long id;
	/**
	 * Field number 0 in the JDO numbering; handled through the String-specific StateManager calls.
	 */
	private String descripcion;
	
	/**
	 * With no StateManager yet, jdoSetid assigns the new OidGenerator id directly to the field.
	 */
	public EstadoNota(){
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
	 * Stays null for a transient instance, in which case the state queries return false or null
	 * without delegating.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Read by the accessor helpers: values at or below READ_WRITE_OK allow direct reads, and only
	 * READ_WRITE_OK allows direct writes.
	 */
	protected transient byte jdoFlags;
	/**
	 * Index in this array is the field number, so reordering it would change which field each
	 * switch case touches.
	 */
	private static final String[] jdoFieldNames = new String[] { "descripcion", "id" };
	private static final byte[] jdoFieldFlags = new byte[] { 21, 21 };
	private static final Class[] jdoFieldTypes = new Class[] { classForName("java.lang.String"), classForName("java.lang.Long") };
	/**
	 * No inherited managed fields, so local field numbers start at 0.
	 */
	private static final int jdoInheritedFieldCount = 0;
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Supplies JDOImplHelper with names, types, flags and a prototype instance for this class.
		javax.jdo.spi.JDOImplHelper.registerClass(classForName("persistencia.dominio.EstadoNota"), jdoFieldNames,
				jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new EstadoNota());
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
	 * The first StateManager is checked with checkAuthorizedStateManager, and LOAD_REQUIRED is
	 * set; a later one must be approved by the current StateManager through replacingStateManager.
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
	 * Rejects a null array; an empty array does nothing.
	 */
	public final void jdoProvideFields(final int[] arg1) {
		if (arg1 == null) 
			throw new IllegalArgumentException("arg1");
		
		for (int i = 0; i < arg1.length; i++)
			this.jdoProvideField(arg1[i]);
	}

	/**
	 * Delegates each number to jdoReplaceField, so one bad number aborts the rest of the batch.
	 */
	public final void jdoReplaceFields(final int[] arg1) {
		if (arg1 == null) 
			throw new IllegalArgumentException("arg1");
		
		for (int i = 0; i < arg1.length; i++) 
			this.jdoReplaceField(arg1[i]);
	}

	protected static final Class classForName(final String name) {
		try {
			return Class.forName(name);
			
		} catch (final ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Evaluates to 2, the length of jdoFieldNames.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + jdoFieldNames.length;
	}

	/**
	 * Builds a fresh instance, which takes a new id from OidGenerator in the constructor, then
	 * attaches sm with LOAD_REQUIRED.
	 */
	public PersistenceCapable jdoNewInstance(final javax.jdo.spi.StateManager sm) {
		EstadoNota result = new EstadoNota();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		
		return result;
	}

	public PersistenceCapable jdoNewInstance(final javax.jdo.spi.StateManager sm, final Object oid) {
		EstadoNota result = new EstadoNota();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		
		return result;
	}

	/**
	 * Both cases require an attached StateManager; case 0 sends descripcion via
	 * providedStringField and case 1 sends id via providedObjectField.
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
	 * Fills a raw field from the StateManager; id is cast to Long, and numbers other than 0 and 1
	 * throw IllegalArgumentException.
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
	 * Direct field copy from another EstadoNota; a null obj is rejected only inside a valid case,
	 * so an invalid n reports "arg2" first.
	 */
	protected final void jdoCopyField(final EstadoNota obj, final int n) {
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
	 * Checks run in order: own StateManager, type of obj, null array, then the same-StateManager
	 * test by reference, before any field is copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (this.jdoStateManager == null) 
			throw new IllegalStateException("arg0.jdoStateManager");
		
		if (!(obj instanceof EstadoNota))
			throw new IllegalArgumentException("arg1");
		
		if (fieldNumbers == null) 
			throw new IllegalArgumentException("arg2");
		
		EstadoNota other = (EstadoNota) obj;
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
	 * The direct path covers READ_OK and READ_WRITE_OK flags, a detached object, or a loaded field
	 * 0; otherwise getStringField supplies the value.
	 */
	private static final String jdoGetdescripcion(final EstadoNota instance) {
		if ((instance.jdoFlags <= READ_WRITE_OK) || (instance.jdoStateManager == null) || ((instance.jdoStateManager != null) && (instance.jdoStateManager.isLoaded(instance, jdoInheritedFieldCount + 0)))) 
			return instance.descripcion;
		
		return instance.jdoStateManager.getStringField(instance, jdoInheritedFieldCount + 0, instance.descripcion);
	}
	
	/**
	 * An attached object without READ_WRITE_OK gets the change through setStringField, which
	 * receives the current value and val.
	 */
	private static final void jdoSetdescripcion(final EstadoNota instance, final String val) {
		if ((instance.jdoFlags == READ_WRITE_OK) || (instance.jdoStateManager == null)) {
			instance.descripcion = val;
			return;
		} else { 
			instance.jdoStateManager.setStringField(instance, 0 + jdoInheritedFieldCount, instance.descripcion, val);
		}
	}
	
	/**
	 * For id, the check and delegation use field number 1; getObjectField's result is cast to
	 * Long.
	 */
	private static final Long jdoGetid(final EstadoNota instance) {
		if ((instance.jdoFlags <= READ_WRITE_OK) || (instance.jdoStateManager == null) || ((instance.jdoStateManager != null) && (instance.jdoStateManager.isLoaded(instance, 1 + jdoInheritedFieldCount)))) 
			return instance.id;
		
		return (Long)instance.jdoStateManager.getObjectField(instance, 1 + jdoInheritedFieldCount, instance.id);
	}
	
	/**
	 * Direct assignment happens when detached or READ_WRITE_OK; otherwise setObjectField gets the
	 * old id and the new one.
	 */
	private static final void jdoSetid(final EstadoNota instance, final Long val) {
		if ((instance.jdoFlags == READ_WRITE_OK) || (instance.jdoStateManager == null)) {
			instance.id = val;
			return;
		
		} else { 
			instance.jdoStateManager.setObjectField(instance, 1 + jdoInheritedFieldCount, instance.id, val);
		}
	}
}
