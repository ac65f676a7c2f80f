/*
 * Holds a persistent lookup record with an id and singular and plural names, stored through JDO.
 * The public getters and setters delegate to static jdoget_/jdoset_ helpers. These touch the
 * fields directly while jdoFlags permits it or no StateManager is attached, and otherwise go
 * through the StateManager by field number. A StateManager attaches through jdoReplaceStateManager
 * and then moves values in and out with jdoProvideField and jdoReplaceField. Field numbers are
 * jdoInheritedFieldCount plus the position in jdoFieldNames, so the accessor indices, the switch
 * cases and the static arrays must keep the same order.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class TipoExclusion implements ClaseDominio, PersistenceCapable {

	private Long id;
	private String nombre;
	private String nombrePlural;

	/**
	 * Each construction draws a fresh id from OidGenerator, and jdoset_Id stores it directly
	 * because no StateManager is attached yet. This also runs for instances built by
	 * jdoNewInstance and for the sample instance in the static block.
	 */
	public TipoExclusion(){
		jdoset_Id(this, OidGenerator.getNewId());
	}
	
	public void setId(Long id){
		jdoset_Id(this, id);
	}
	
	public Long getId(){
		return jdoget_Id(this);
	}
	
	public void setNombre(String nombre){
		jdoset_Nombre(this, nombre);
	}
	
	public String getNombre(){
		return jdoget_Nombre(this);
	}
	
	public void setNombrePlural(String nombrePlural){
		jdoset_NombrePlural(this, nombrePlural);
	}
	
	public String getNombrePlural(){
		return jdoget_NombrePlural(this);
	}
		
	/**
	 * Under the JDO flag values, READ_OK (-1) and READ_WRITE_OK (0) pass the first test and read
	 * the field directly, while LOAD_REQUIRED (1) falls through. An unmanaged instance or an
	 * already loaded field is still read directly. Only an unloaded field asks the manager,
	 * passing the current value, for field number 0 + jdoInheritedFieldCount (0) = 0.
	 */
	private static final Long jdoget_Id(TipoExclusion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return (pc.id);
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return (pc.id);
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return (pc.id);
		}
		return ((Long) sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.id));
	}

	/**
	 * Writes bypass the manager only when the flags are exactly READ_WRITE_OK or no StateManager
	 * exists. READ_OK is excluded, so the manager receives the old and new values of every such
	 * change.
	 */
	private static final void jdoset_Id(TipoExclusion pc, Long param) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = (param);
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = (param);
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.id, param);
	}

	/**
	 * Same read path as jdoget_Id, for field number 1, using the typed getStringField call instead
	 * of a Long cast.
	 */
	private static final String jdoget_Nombre(TipoExclusion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return (pc.nombre);
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return (pc.nombre);
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return (pc.nombre);
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 1, pc.nombre);
	}

	private static final void jdoset_Nombre(TipoExclusion pc, String param) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nombre = (param);
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.nombre = (param);
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 1, pc.nombre, param);
	}

	private static final String jdoget_NombrePlural(TipoExclusion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return (pc.nombrePlural);
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return (pc.nombrePlural);
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return (pc.nombrePlural);
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 2, pc.nombrePlural);
	}

	/**
	 * Field number 2 must match the position of nombrePlural in jdoFieldNames and the case 2
	 * branches of the switches below.
	 */
	private static final void jdoset_NombrePlural(TipoExclusion pc, String param) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nombrePlural = (param);
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.nombrePlural = (param);
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 2, pc.nombrePlural, param);
	}

	/**
	 * The manager decides the new flag value. Without a manager the flags stay unchanged, so the
	 * accessors keep using direct field access.
	 */
	public final void jdoReplaceFlags() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			this.jdoFlags = sm.replacingFlags(this);
	}

	/**
	 * This and the other state queries delegate to the StateManager. They answer false, or null
	 * for the manager and id lookups, when none is attached, so a plain new instance reports
	 * itself as not persistent.
	 */
	public final boolean jdoIsPersistent() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			return sm.isPersistent(this);
		return false;
	}

	public final boolean jdoIsTransactional() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			return sm.isTransactional(this);
		return false;
	}

	public final boolean jdoIsNew() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			return sm.isNew(this);
		return false;
	}

	public final boolean jdoIsDeleted() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			return sm.isDeleted(this);
		return false;
	}

	public final boolean jdoIsDirty() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			return sm.isDirty(this);
		return false;
	}

	public final void jdoMakeDirty(String str) {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			sm.makeDirty(this, str);
	}

	protected final void jdoPreSerialize() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			sm.preSerialize(this);
	}

	public final PersistenceManager jdoGetPersistenceManager() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			return sm.getPersistenceManager(this);
		return null;
	}

	public final Object jdoGetObjectId() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			return sm.getObjectId(this);
		return null;
	}

	public final Object jdoGetTransactionalObjectId() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			return sm.getTransactionalObjectId(this);
		return null;
	}

	/**
	 * Synchronized so two attachments cannot interleave. An attached manager decides its own
	 * replacement. A first manager must pass JDOImplHelper's authorization check, and the flags
	 * then become LOAD_REQUIRED so the next getter consults it.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager sm) {
		StateManager sm2;
		if ((sm2 = this.jdoStateManager) != null) {
			this.jdoStateManager = sm2.replacingStateManager(this, sm);
			return;
		}
		JDOImplHelper.checkAuthorizedStateManager(sm);
		this.jdoStateManager = sm;
		this.jdoFlags = LOAD_REQUIRED;
	}

	/**
	 * A null array is rejected, and each index goes to jdoProvideField in order. An unknown index
	 * therefore throws only after the earlier fields were already provided.
	 */
	public final void jdoProvideFields(int[] fieldInds) {
		if (fieldInds == null)
			throw new IllegalArgumentException("arg1");

		for (int i = 0; i < fieldInds.length; i++)
			jdoProvideField(fieldInds[i]);

	}

	public final void jdoReplaceFields(int[] fieldInds) {
		if (fieldInds == null)
			throw new IllegalArgumentException("arg1");

		for (int i = 0; i < fieldInds.length; i++)
			jdoReplaceField(fieldInds[i]);

	}

	protected static final Class sunjdo$classForName$(String str) {
		try {
			return Class.forName(str);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Three managed fields follow the inherited ones, so with jdoInheritedFieldCount 0 the valid
	 * numbers are 0 to 2.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 3;
	}

	/**
	 * Builds a hollow instance for the manager; LOAD_REQUIRED sends the first read of each
	 * unloaded field through the manager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		TipoExclusion result = new TipoExclusion();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Same as the single-argument form, after offering the oid to jdoCopyKeyFieldsFromObjectId,
	 * which copies nothing in this class.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		TipoExclusion result = new TipoExclusion();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Hands the current value of one field to the manager. For example, fieldId 2 minus an
	 * inherited count of 0 selects case 2 and provides nombrePlural. Any number outside 0 to 2
	 * throws IllegalArgumentException, and a missing manager throws IllegalStateException.
	 */
	public void jdoProvideField(int fieldId) {
		StateManager sm = this.jdoStateManager;
		switch (fieldId - jdoInheritedFieldCount) {
		case 0:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, fieldId, id);
			return;
		case 1:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, fieldId, this.nombre);
			return;
		case 2:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, fieldId, this.nombrePlural);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Works as the inverse of jdoProvideField: it asks the manager for a value and assigns the raw
	 * field. The jdoset_ helpers are bypassed, so the load is not reported back as a change.
	 */
	public void jdoReplaceField(int fieldId) {
		StateManager sm = this.jdoStateManager;
		switch (fieldId - jdoInheritedFieldCount) {
		case 0:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			id = (Long) sm.replacingObjectField(this, fieldId);
			return;
		case 1:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.nombre = sm.replacingStringField(this, fieldId);
			return;
		case 2:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.nombrePlural = sm.replacingStringField(this, fieldId);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies the raw field from another instance of the same class. The null check on obj runs
	 * only inside a valid case, so a bad field number reports arg2 first.
	 */
	protected final void jdoCopyField(TipoExclusion obj, int fieldId) {
		switch (fieldId - jdoInheritedFieldCount) {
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
			this.nombrePlural = obj.nombrePlural;
			return;
		default:
			throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Requires an attached manager and a source instance sharing that same manager. Each listed
	 * field is then copied in array order.
	 */
	public void jdoCopyFields(Object obj, int[] fieldIds) {
		if (this.jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");

		if (!(obj instanceof TipoExclusion))
			throw new IllegalArgumentException("arg1");
		if (fieldIds == null)
			throw new IllegalArgumentException("arg2");
		TipoExclusion other = (TipoExclusion) obj;

		if (other.jdoStateManager != this.jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager");

		for (int i = 0; i < fieldIds.length; i++) {
			jdoCopyField(other, fieldIds[i]);
		}
	}

	/**
	 * Takes no action; no key fields move between this instance and an object id.
	 */
	public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fc, Object oid) {
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
	}

	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	}

	public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fs, Object oid) {
	}

	public Object jdoNewObjectIdInstance() {
		return null;
	}

	public Object jdoNewObjectIdInstance(String str) {
		return null;
	}

	/**
	 * Names, types and flags are parallel arrays indexed by relative field number. Reordering one
	 * without the others breaks the match with the switch cases and accessor indices.
	 */
	private static final String[] jdoFieldNames = { "id", "nombre", "nombrePlural" };

	private static final byte[] jdoFieldFlags = { 21, 21, 21 };

	private static final Class[] jdoFieldTypes = { sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.lang.String"),
			sunjdo$classForName$("java.lang.String") };

	/**
	 * There is no persistent superclass, so jdoInheritedFieldCount is 0 and relative and absolute
	 * field numbers coincide.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;

	private static final int jdoInheritedFieldCount = 0;

	static {
		// Registers the field metadata with JDOImplHelper when the class loads. The sample
		// instance passed here runs the constructor and so also draws an id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.TipoExclusion"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new TipoExclusion());
	}

	/**
	 * Transient, so the manager is not serialized with the object. Null means the instance is
	 * unmanaged and every accessor uses the fields directly.
	 */
	protected transient StateManager jdoStateManager;

	/**
	 * Holds the JDO access flag. Its default of 0 (READ_WRITE_OK) lets a fresh instance read and
	 * write its fields directly.
	 */
	protected transient byte jdoFlags;

}
