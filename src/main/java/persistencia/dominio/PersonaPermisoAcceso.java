/*
 * Links one Persona to one PermisoAcceso under a generated Long id, as a JDO persistence-capable
 * object. Reads and writes of its three fields go through static accessors. When no StateManager
 * is attached, these accessors use the field directly; otherwise they let the manager load or
 * record the value. A manager attaches through jdoReplaceStateManager or jdoNewInstance. It then
 * moves field values in and out by the absolute indices 0 to 2 that the static block registers
 * with JDOImplHelper.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class PersonaPermisoAcceso
implements ClaseDominio, PersistenceCapable {

	private java.lang.Long id;

	private Persona persona;

	private PermisoAcceso permisoAcceso;

	/**
	 * With no StateManager attached yet, each setter writes straight to the field. Every
	 * construction, including those in jdoNewInstance and the static registration, draws a fresh
	 * id from OidGenerator.
	 */
	public  PersonaPermisoAcceso ( ){
		jdoSetpersona(this, null);
		jdoSetpermisoAcceso(this, null);
		// Genera el id
		this.setId(OidGenerator.getNewId());
	}

	/**
	 * @return the id
	 */
	public java.lang.Long getId() { return jdoGetid(this); }
	/**
	 * @param id the id to set
	 */
	public void setId(java.lang.Long id) { jdoSetid(this, id); }

	/**
	 * @return the user
	 */
	public Persona getPersona() { return jdoGetpersona(this); }
	/**
	 * @param persona
	 */
	public void setPersona(Persona persona) { jdoSetpersona(this, persona); }

	 /**
	 * @param permisoAcceso nivel de acceso
	 */
	public void setPermisoAcceso(PermisoAcceso permisoAcceso) { jdoSetpermisoAcceso(this, permisoAcceso);}

	public PermisoAcceso getPermisoAcceso() { return jdoGetpermisoAcceso(this); }

	 /**
	  * Builds a blank instance for a StateManager. LOAD_REQUIRED makes later reads of id consult
	  * the manager instead of the field, because jdoGetid reads directly only when jdoFlags is at
	  * most READ_WRITE_OK.
	  */
	 public PersistenceCapable jdoNewInstance(StateManager sm){
		persistencia.dominio.PersonaPermisoAcceso result = new persistencia.dominio.PersonaPermisoAcceso();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * The object id is handed to jdoCopyKeyFieldsFromObjectId, which returns without copying
	 * anything here. The instance therefore keeps the id its constructor generated until the
	 * manager replaces fields.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, java.lang.Object oid){
		persistencia.dominio.PersonaPermisoAcceso result = new persistencia.dominio.PersonaPermisoAcceso();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	 /**
	  * Null while the object is transient; each jdo status query below then returns false or null
	  * instead of failing.
	  */
	 protected transient StateManager jdoStateManager;

	/**
	 * Only the id accessors compare this against the PersistenceCapable constants READ_WRITE_OK
	 * and LOAD_REQUIRED; the persona and permisoAcceso accessors ignore it.
	 */
	protected transient byte jdoFlags;

	public final void jdoReplaceFlags(){
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
		return;
	}

	public final boolean jdoIsPersistent(){
		if (jdoStateManager != null) {
			return jdoStateManager.isPersistent(this);
		}
		return false;
	}

	public final boolean jdoIsTransactional(){
		if (jdoStateManager != null) {
			return jdoStateManager.isTransactional(this);
		}
		return false;
	}

	public final boolean jdoIsNew(){
		if (jdoStateManager != null) {
			return jdoStateManager.isNew(this);
		}
		return false;
	}

	public final boolean jdoIsDeleted(){
		if (jdoStateManager != null) {
			return jdoStateManager.isDeleted(this);
		}
		return false;
	}

	public final boolean jdoIsDirty(){
		if (jdoStateManager != null) {
			return jdoStateManager.isDirty(this);
		}
		return false;
	}

	public final void jdoMakeDirty(java.lang.String s){
		if (jdoStateManager != null) {
			jdoStateManager.makeDirty(this, s);
		}
		return;
	}

	protected final void jdoPreSerialize(){
		if (jdoStateManager != null) {
			jdoStateManager.preSerialize(this);
		}
		return;
	}

	public final PersistenceManager jdoGetPersistenceManager(){
		if (jdoStateManager != null) {
			return jdoStateManager.getPersistenceManager(this);
		}
		return null;
	}

	public final java.lang.Object jdoGetObjectId(){
		if (jdoStateManager != null) {
			return jdoStateManager.getObjectId(this);
		}
		return null;
	}

	public final java.lang.Object jdoGetTransactionalObjectId(){
		if (jdoStateManager != null) {
			return jdoStateManager.getTransactionalObjectId(this);
		}
		return null;
	}

	/**
	 * If a manager is already attached, it decides the replacement and its answer is stored. Only
	 * a first attachment is checked through JDOImplHelper, and that attachment resets jdoFlags to
	 * LOAD_REQUIRED so direct id reads stop.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager sm){
		if (jdoStateManager != null) {
			jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
			return;
		}
		JDOImplHelper.checkAuthorizedStateManager(sm);
		jdoStateManager = sm;
		jdoFlags = LOAD_REQUIRED ;
	}

	/**
	 * A null array is rejected before any field is touched. Indices are then handled in order, and
	 * jdoProvideField throws on the first unknown one, leaving earlier indices already processed.
	 */
	public final void jdoProvideFields(int[] indices){
		if (indices == null)
			throw new IllegalArgumentException("arg1");
		for (int i = 0; i < indices.length; i++)
			jdoProvideField(indices[i]);
	}

	public final void jdoReplaceFields(int[] indices){
		if (indices == null)
			throw new IllegalArgumentException("arg1");
		for (int i = 0; i < indices.length; i++)
			jdoReplaceField(indices[i]);
	}

	/**
	 * Returns 0 + 3 = 3, which a persistent subclass would use as the offset for its own field
	 * indices.
	 */
	protected static int jdoGetManagedFieldCount(){
		return jdoInheritedFieldCount + 3;
	}

	private static final int jdoInheritedFieldCount;

	/**
	 * This order fixes each field's absolute index (id 0, permisoAcceso 1, persona 2).
	 * jdoFieldTypes, jdoFieldFlags and the switch cases below must follow the same order.
	 */
	private static final String[] jdoFieldNames = { "id", "permisoAcceso", "persona" };
	private static final Class[] jdoFieldTypes;
	private static final byte[] jdoFieldFlags;
	private static final Class jdoPersistenceCapableSuperclass;


	static{
		jdoInheritedFieldCount = 0;
		jdoFieldTypes = (new Class[] {
			sunjdo$classForName$("java.lang.Long"),
			sunjdo$classForName$("persistencia.dominio.PermisoAcceso"),
			sunjdo$classForName$("persistencia.dominio.Persona")
		});
		// id is marked CHECK_READ and CHECK_WRITE, matching accessors that consult jdoFlags first.
		// The two references are MEDIATE, so their accessors always defer to an attached manager.
		jdoFieldFlags = (new byte[] {
			PersistenceCapable.SERIALIZABLE | PersistenceCapable.CHECK_WRITE |
				PersistenceCapable.CHECK_READ,
			PersistenceCapable.SERIALIZABLE | PersistenceCapable.MEDIATE_WRITE |
				PersistenceCapable.MEDIATE_READ,
			PersistenceCapable.SERIALIZABLE | PersistenceCapable.MEDIATE_WRITE |
				PersistenceCapable.MEDIATE_READ
		});
		jdoPersistenceCapableSuperclass = null;
		// Registration takes a prototype instance, so loading this class runs the constructor once
		// and consumes one id from OidGenerator.
		JDOImplHelper.registerClass(
				sunjdo$classForName$("persistencia.dominio.PersonaPermisoAcceso"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new persistencia.dominio.PersonaPermisoAcceso());
	}

	/**
	 * Turns the checked ClassNotFoundException into an error so the static initializer can call
	 * this without a try block.
	 */
	protected static final Class sunjdo$classForName$(String s){
		try {
			return Class.forName(s);
		}
		catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}

	/**
	 * Subtracting the inherited count maps an absolute index to a local case; with a count of 0,
	 * index 2 selects persona. A missing manager raises IllegalStateException, and an index
	 * outside 0 to 2 raises IllegalArgumentException.
	 */
	public void jdoProvideField(int indice){
		StateManager sm = jdoStateManager;
		switch(indice - jdoInheritedFieldCount)
		{
			case 0 : if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, indice, id);
				return;
			case 1 : if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, indice, permisoAcceso);
				return;
			case 2 : if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, indice, persona);
				return;
		}
		throw new IllegalArgumentException("arg1");
	}

	/**
	 * Stores the manager's value in the indexed field. The cast requires the manager to return the
	 * type listed in jdoFieldTypes for that index, otherwise ClassCastException is thrown.
	 */
	public void jdoReplaceField(int indice){
		StateManager sm = jdoStateManager;
		switch(indice - jdoInheritedFieldCount)
		{
			case 0 : if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				id = ((Long)sm.replacingObjectField(this, indice));
				return;
			case 1 : if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				permisoAcceso = ((PermisoAcceso)sm.replacingObjectField(this, indice));
				return;
			case 2 : if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				persona = ((Persona)sm.replacingObjectField(this, indice));
				return;
		}
		throw new IllegalArgumentException("arg1");
	}

	/**
	 * Copies the raw field from obj, bypassing the accessors, so the field is neither loaded nor
	 * marked dirty. A null obj is reported only once the index has matched a case.
	 */
	protected final void jdoCopyField(persistencia.dominio.PersonaPermisoAcceso obj, int indice){
		switch(indice - jdoInheritedFieldCount)
		{
			case 0 : if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				id = obj.id;
				return;
			case 1 : if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				permisoAcceso = obj.permisoAcceso;
				return;
			case 2 : if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				persona = obj.persona;
				return;
		}
		throw new IllegalArgumentException("arg2");
	}

	/**
	 * Both objects must share the same non-null manager, which keeps copies inside one persistence
	 * context. All checks run before any field is copied.
	 */
	public void jdoCopyFields(java.lang.Object obj, int[] indices){
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof persistencia.dominio.PersonaPermisoAcceso)) {
			throw new IllegalArgumentException("arg1");
		}
		if (indices == null) {
			throw new IllegalArgumentException("arg2");
		}
		persistencia.dominio.PersonaPermisoAcceso other = (persistencia.dominio.PersonaPermisoAcceso)obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < indices.length; i++)
			jdoCopyField(other, indices[i]);
	}

	/**
	 * These identity hooks return null or do nothing, leaving object ids entirely to the
	 * StateManager.
	 */
	public java.lang.Object jdoNewObjectIdInstance(){
		return null;
	}

	public java.lang.Object jdoNewObjectIdInstance(java.lang.String key){
		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(java.lang.Object oid){
		return;
	}

	protected void jdoCopyKeyFieldsFromObjectId(java.lang.Object oid){
		return;
	}

	 public void jdoCopyKeyFieldsToObjectId(ObjectIdFieldSupplier fm, java.lang.Object oid){
		return;
	}

	 public void jdoCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer fm, java.lang.Object _id){
		return;
	}
	/**
	 * A jdoFlags of READ_WRITE_OK (0) or READ_OK (-1) allows a direct read. Otherwise, when a
	 * manager is attached and the field is not loaded, the manager supplies the value, given the
	 * current one as default.
	 */
	private static final Long jdoGetid(persistencia.dominio.PersonaPermisoAcceso obj) {
		if ( obj.jdoFlags <= READ_WRITE_OK) {
			return obj.id ;
		}
		StateManager sm = obj.jdoStateManager ;
		if ( sm == null ) {
			return obj.id ;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 0)) {
			return obj.id ;
		}
		return (Long)sm.getObjectField(obj,jdoInheritedFieldCount + 0 , obj.id );
	}

	/**
	 * Only READ_WRITE_OK allows a direct write. Under READ_OK or LOAD_REQUIRED with a manager
	 * attached, both old and new values go through setObjectField so the manager can track the
	 * change.
	 */
	private static final void jdoSetid(persistencia.dominio.PersonaPermisoAcceso obj, Long id) {
		if ( obj.jdoFlags == READ_WRITE_OK ) {
			obj.id=id ;
			return ;
		}
		StateManager sm = obj.jdoStateManager ;
		if ( sm == null ) {
			obj.id=id ;
			return ;
		}
		sm.setObjectField( obj,jdoInheritedFieldCount + 0 , obj.id ,id ) ;
	}

	/**
	 * With a manager attached, a loaded field is read directly and an unloaded one is fetched from
	 * the manager.
	 */
	private static final PermisoAcceso jdoGetpermisoAcceso(persistencia.dominio.PersonaPermisoAcceso obj) {
		StateManager sm = obj.jdoStateManager ;
		if ( sm == null ) {
			return obj.permisoAcceso ;
		}
		if ( sm.isLoaded( obj,jdoInheritedFieldCount + 1)) {
			return obj.permisoAcceso ;
		}
		return (PermisoAcceso)sm.getObjectField(obj,jdoInheritedFieldCount + 1 , obj.permisoAcceso );
	}

	/**
	 * Writes go straight to the field only when detached. Otherwise the manager receives the old
	 * and new values and decides what is stored.
	 */
	private static final void jdoSetpermisoAcceso(persistencia.dominio.PersonaPermisoAcceso obj,PermisoAcceso permisoAcceso) {
		StateManager sm = obj.jdoStateManager ;
		if ( sm == null ) {
			obj.permisoAcceso=permisoAcceso ;
			return ;
		}
		sm.setObjectField(obj, jdoInheritedFieldCount + 1 , obj.permisoAcceso ,permisoAcceso);

	}

	/**
	 * Index 2 comes from persona's slot in jdoFieldNames, not from its declaration order above
	 * permisoAcceso.
	 */
	private static final Persona jdoGetpersona(persistencia.dominio.PersonaPermisoAcceso obj) {
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.persona;
		}
		if (sm.isLoaded(
				obj,
				jdoInheritedFieldCount
						+ 2)) {
			return obj.persona;
		}
		return (Persona) sm
				.getObjectField(obj, jdoInheritedFieldCount + 2,
				obj.persona);
	}

	private static final void jdoSetpersona(persistencia.dominio.PersonaPermisoAcceso obj,Persona persona) {
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.persona = persona;
			return;
		}
		sm.setObjectField(obj,
				jdoInheritedFieldCount
						+ 2, obj.persona, persona);
	}
}
