/*
 * Links one Persona to one Area through a JDO-persistable record with its own Long id. The public
 * getters and setters pass through static jdoGet/jdoSet helpers, which read and write the plain
 * fields while no StateManager is attached. Once a StateManager is attached, they let it load or
 * track each field instead. The StateManager also reaches the fields by index through
 * jdoProvideField, jdoReplaceField and jdoCopyFields. The indices follow the order of
 * jdoFieldNames.
 */
package persistencia.dominio;

import javax.jdo.spi.PersistenceCapable;

import persistencia.OidGenerator;

public class PersonaAreaInteres implements persistencia.dominio.ClaseDominio, javax.jdo.spi.PersistenceCapable {

	/**
	 * Managed field index 1; the constructor fills it from OidGenerator.
	 */
	private Long id;
	/**
	 * Managed field index 2; reads and writes go through jdoGetpersona and jdoSetpersona.
	 */
	private Persona persona;
	/**
	 * Managed field index 0, since jdoFieldNames lists the fields alphabetically.
	 */
	private Area area;

	/**
	 * Constructor de PersonaAreaInteres
	 */
	public PersonaAreaInteres () {
		super();

		// A fresh instance has no StateManager, so these setters write the fields directly rather
		// than notifying a manager.
		jdoSetpersona(this, null);
		jdoSetarea(this, null);
		// Each construction draws a new id, including the instances built by jdoNewInstance and by
		// class registration in the static block.
		jdoSetid(this, OidGenerator.getNewId());
	}

	/**
	 * @uml.property  name="id"
	 */
	public void setId (Long var) {
		this.jdoSetid(this, var);
	}

	/**
	 * @return  the id
	 * @uml.property  name="id"
	 */
	public Long getId () {
		return this.jdoGetid(this);
	}

	/**
	 * @uml.property  name="persona"
	 */
	public void setPersona (Persona var) {
		this.jdoSetpersona(this, var);
	}

	/**
	 * @return  the persona
	 * @uml.property  name="persona"
	 */
	public Persona getPersona () {
		return this.jdoGetpersona(this);
	}

	/**
	 * @uml.property  name="area"
	 */
	public void setArea (Area var) {
		this.jdoSetarea(this, var);
	}

	/**
	 * @return  the area
	 * @uml.property  name="area"
	 */
	public Area getArea () {
		return this.jdoGetarea(this);
	}

	/* Métodos que implementan PersistenceCapable
	 */
	protected transient byte jdoFlags;
	/**
	 * Null while the object is transient; every jdoIs* query then answers false, and the id
	 * getters return null.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;

	public final void jdoReplaceFlags() {
		if(this.jdoStateManager != null)
			this.jdoFlags = this.jdoStateManager.replacingFlags(this);
	}

	public final boolean jdoIsPersistent() {
		return (this.jdoStateManager != null) && this.jdoStateManager.isPersistent(this);
	}

	public final boolean jdoIsTransactional() {
		return (this.jdoStateManager != null) && this.jdoStateManager.isTransactional(this);
	}

	public final boolean jdoIsNew() {
		return (this.jdoStateManager != null) && this.jdoStateManager.isNew(this);
	}

	public final boolean jdoIsDeleted() {
		return (this.jdoStateManager != null) && this.jdoStateManager.isDeleted(this);
	}

	public final boolean jdoIsDirty() {
		return (this.jdoStateManager != null) && this.jdoStateManager.isDirty(this);
	}

	public final void jdoMakeDirty(String fieldName) {
		if(this.jdoStateManager != null)
			this.jdoStateManager.makeDirty(this, fieldName);
	}

	protected final void jdoPreSerialize() {
		if(this.jdoStateManager != null)
			this.jdoStateManager.preSerialize(this);
	}

	public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
		return (this.jdoStateManager != null) ? this.jdoStateManager.getPersistenceManager(this) : null;
	}

	public final Object jdoGetObjectId() {
		return (this.jdoStateManager != null) ? this.jdoStateManager.getObjectId(this) : null;
	}

	public final Object jdoGetTransactionalObjectId() {
		return (this.jdoStateManager != null) ? this.jdoStateManager.getTransactionalObjectId(this) : null;
	}

	/**
	 * Synchronized so two managers cannot attach at once. An existing manager decides its own
	 * replacement. Otherwise the new one must pass the authorization check, and the flags become
	 * LOAD_REQUIRED so that jdoGetid stops taking its direct-read shortcut.
	 */
	public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm) {
		if(this.jdoStateManager != null)
			this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, sm);
		else {
			javax.jdo.spi.JDOImplHelper.checkAuthorizedStateManager(sm);
			this.jdoStateManager = sm;
			this.jdoFlags = LOAD_REQUIRED;
		}
	}

	/**
	 * Throws on a null array; each index is then handed to jdoProvideField, which rejects anything
	 * outside 0 to 2.
	 */
	public final void jdoProvideFields(int[] indices) {
		if(indices == null)
			throw new IllegalArgumentException("arg1");
		for(int i = 0; i < indices.length; i++)
			jdoProvideField(indices[i]);
	}

	public final void jdoReplaceFields(int[] indices) {
		if(indices == null)
			throw new IllegalArgumentException("arg1");
		for(int i = 0; i < indices.length; i++)
			this.jdoReplaceField(indices[i]);
	}

	public Object jdoNewObjectIdInstance() {
		return null;
	}

	public Object jdoNewObjectIdInstance(String s) {
		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(Object o) {
		return;
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object o) {
		return;
	}

	public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fs, Object oid) {
		return;
	}

	public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fc, Object oid) {
		return;
	}

	private static final int jdoInheritedFieldCount = 0;
	/**
	 * The order here fixes every field index used below: area is 0, id is 1, persona is 2.
	 * jdoFieldTypes must keep the same order.
	 */
	private static final java.lang.String[] jdoFieldNames = new java.lang.String[] { "area", "id", "persona" };
	private static final java.lang.Class[] jdoFieldTypes;
	private static final byte[] jdoFieldFlags;
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		jdoFieldTypes = new java.lang.Class[] { classForName("persistencia.dominio.Area"), classForName("java.lang.Long"), classForName("persistencia.dominio.Persona") };
		jdoFieldFlags = new byte[] { 26, 21, 26 };
		// Registration constructs one PersonaAreaInteres, so loading this class already calls
		// OidGenerator once.
		javax.jdo.spi.JDOImplHelper.registerClass(classForName("persistencia.dominio.PersonaAreaInteres"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new PersonaAreaInteres());
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, so a bad name fails class initialisation
	 * instead of leaving null types.
	 */
	protected static final java.lang.Class classForName(java.lang.String className) {
		java.lang.Class result = null;
		try {
			result = java.lang.Class.forName(className);
		}
		catch(java.lang.ClassNotFoundException cnfe) {
			throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
		}
		return result;
	}

	/**
	 * No persistent superclass contributes fields, so this gives 0 + 3 = 3.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + jdoFieldNames.length;
	}

	/**
	 * The constructor runs before the manager is set, so the new object still gets a generated id
	 * and null links. Only afterwards does it take LOAD_REQUIRED and the given manager.
	 */
	public PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm) {
		PersonaAreaInteres result = new PersonaAreaInteres();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm, Object o) {
		PersonaAreaInteres result = new PersonaAreaInteres();
		// The key-field copy does nothing here, so the object id argument has no effect on the
		// fields.
		result.jdoCopyKeyFieldsFromObjectId(o);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * The index is offset by the inherited count, which is 0, so index 1 gives id to the manager.
	 * Index 3 or a negative index throws IllegalArgumentException.
	 */
	public void jdoProvideField(int index) {
		javax.jdo.spi.StateManager sm = this.jdoStateManager;
		switch(index - jdoInheritedFieldCount) {
		case 0:
			if(sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, this.area);
			return;
		case 1:
			if(sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, this.id);
			return;
		case 2:
			if(sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, this.persona);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Mirror of jdoProvideField: the manager supplies the value and the cast must match
	 * jdoFieldTypes for that index.
	 */
	public void jdoReplaceField(int index) {
		javax.jdo.spi.StateManager sm = this.jdoStateManager;
		switch(index - jdoInheritedFieldCount) {
		case 0:
			if(sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.area = (Area)sm.replacingObjectField(this, index);
			return;
		case 1:
			if(sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.id = (java.lang.Long)sm.replacingObjectField(this, index);
			return;
		case 2:
			if(sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.persona = (Persona)sm.replacingObjectField(this, index);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies a raw reference without going through any manager. The null check happens only once a
	 * valid index is matched.
	 */
	protected final void jdoCopyField(PersonaAreaInteres o, int index) {
		switch(index - jdoInheritedFieldCount) {
		case 0:
			if(o == null)
				throw new IllegalArgumentException("arg1");
			this.area = o.area;
			return;
		case 1:
			if(o == null)
				throw new IllegalArgumentException("arg1");
			this.id = o.id;
			return;
		case 2:
			if(o == null)
				throw new IllegalArgumentException("arg1");
			this.persona = o.persona;
			return;
		default:
			throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Both objects must share this same non-null StateManager. For example, copying indices {0, 2}
	 * takes area and persona from the other object and leaves id alone.
	 */
	public void jdoCopyFields(Object o, int[] indices) {
		if(this.jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");
		if(!(o instanceof PersonaAreaInteres))
			throw new IllegalArgumentException("arg1");
		if(indices == null)
			throw new IllegalArgumentException("arg2");
		PersonaAreaInteres other = (PersonaAreaInteres)o;
		if(other.jdoStateManager != this.jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager");
		for(int i = 0; i < indices.length; i++)
			jdoCopyField(other, indices[i]);
	}

	/**
	 * Returns the local field when detached or already loaded. Otherwise the manager fetches the
	 * value, with the current field passed as a fallback.
	 */
	private static final Area jdoGetarea(PersonaAreaInteres instance) {
		javax.jdo.spi.StateManager sm = instance.jdoStateManager;
		if(sm == null)
			return instance.area;
		if(sm.isLoaded(instance, jdoInheritedFieldCount + 0))
			return instance.area;
		return (Area)sm.getObjectField(instance, jdoInheritedFieldCount + 0, instance.area);
	}

	private static final void jdoSetarea(PersonaAreaInteres instance, Area var) {
		javax.jdo.spi.StateManager sm = instance.jdoStateManager;
		if(sm == null) {
			instance.area = var;
			return;
		}
		// With a manager attached, the field is not assigned here. The manager receives the old
		// and new values and is responsible for storing them.
		sm.setObjectField(instance, jdoInheritedFieldCount + 0, instance.area, var);
	}

	private static final Long jdoGetid(PersonaAreaInteres instance) {
		// Flags at or below READ_WRITE_OK mean the value can be read in place, skipping the
		// manager lookups. Unlike area and persona, id gets this shortcut.
		if(instance.jdoFlags <= READ_WRITE_OK)
			return instance.id;
		javax.jdo.spi.StateManager sm = instance.jdoStateManager;
		if(sm == null)
			return instance.id;
		if(sm.isLoaded(instance, jdoInheritedFieldCount + 1))
			return instance.id;
		return (Long)sm.getObjectField(instance, jdoInheritedFieldCount + 1, instance.id);
	}

	private static final void jdoSetid(PersonaAreaInteres instance, Long var) {
		// Only an exact READ_WRITE_OK match writes directly. Any other flag state falls through to
		// the null-manager check and then to the manager.
		if(instance.jdoFlags == READ_WRITE_OK) {
			instance.id = var;
			return;
		}
		javax.jdo.spi.StateManager sm = instance.jdoStateManager;
		if(sm == null) {
			instance.id = var;
			return;
		}
		sm.setObjectField(instance, jdoInheritedFieldCount + 1, instance.id, var);
	}

	/**
	 * Same lookup as jdoGetarea, using index 2.
	 */
	private static final Persona jdoGetpersona(PersonaAreaInteres instance) {
		javax.jdo.spi.StateManager sm = instance.jdoStateManager;
		if(sm == null)
			return instance.persona;
		if(sm.isLoaded(instance, jdoInheritedFieldCount + 2))
			return instance.persona;
		return (Persona)sm.getObjectField(instance, jdoInheritedFieldCount + 2, instance.persona);
	}

	/**
	 * Same rule as jdoSetarea: direct write only when no manager is attached.
	 */
	private static final void jdoSetpersona(PersonaAreaInteres instance, Persona var) {
		javax.jdo.spi.StateManager sm = instance.jdoStateManager;
		if(sm == null) {
			instance.persona = var;
			return;
		}
		sm.setObjectField(instance, jdoInheritedFieldCount + 2, instance.persona, var);
	}

}
