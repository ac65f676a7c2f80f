/*
 * Records a request to copy the data of one Comision onto a ComisionSolicitud, tied to a
 * SolicitudAula, and lets a JDO state manager store it. Each getter and setter goes through a
 * static mediator that uses the plain field while no manager is attached and otherwise defers to
 * the manager for loading and change tracking. The manager moves data in and out by field numbers
 * 0 to 3, which follow the alphabetical order of jdoFieldNames and must match the switch cases in
 * jdoProvideField, jdoReplaceField and jdoCopyField.
 */
package persistencia.dominio;

import persistencia.OidGenerator;

public class ClonarInfoComision implements ClaseDominio, javax.jdo.spi.PersistenceCapable{

	private SolicitudAula solicitudAula;
	
	//Comision de origen la ficha de esta comision es la que se clonara en la comision destino
	private Comision comisionOrigen;
	//ComisionSolicitud destino los datos de la comisionOrigen se copiaran sobre esta.
	private ComisionSolicitud comisionDestino;
	
	/**
	 * Every new instance draws a fresh id from OidGenerator, including the prototype built in the
	 * static block and each one from jdoNewInstance; jdoFlags is still zero here, equal to
	 * READ_WRITE_OK, so jdoSetid writes the field directly.
	 */
	public ClonarInfoComision(){
        jdoSetid(this, OidGenerator.getNewId());
	}

	/**
	 * Identificador de la entidad
	 */
	private Long id;
	public void setId(Long id){
		jdoSetid(this, id);
	}
	/**
	 * Reads through jdoGetid, so an unmanaged object returns the stored field while a managed one
	 * may have the manager load it first.
	 */
	@Override
	public Long getId(){
		return jdoGetid(this);
	}

	public SolicitudAula getSolicitudAula() {
		return jdoGetsolicitudAula(this);
	}

	public void setSolicitudAula(SolicitudAula solicitudAula) {
		jdoSetsolicitudAula(this, solicitudAula);
	}
	
	public Comision getComisionOrigen() {
		return jdoGetcomisionOrigen(this);
	}

	public void setComisionOrigen(Comision comisionOrigen) {
		jdoSetcomisionOrigen(this, comisionOrigen);
	}
	
	public ComisionSolicitud getComisionDestino() {
		return jdoGetcomisionDestino(this);
	}

	public void setComisionDestino(ComisionSolicitud comisionDestino) {
		jdoSetcomisionDestino(this, comisionDestino);
	}

	
	

	/*
	 * JDO
	 */

	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Cached access flag that jdoGetid and jdoSetid compare to READ_WRITE_OK to decide whether the
	 * id can be used without asking the manager; transient like the manager, so neither is
	 * serialized.
	 */
	protected transient byte jdoFlags;
	/**
	 * No persistent superclass, so this class's field numbers start at zero.
	 */
	private static final int jdoInheritedFieldCount = 0;

	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) jdoFlags = jdoStateManager.replacingFlags(this);
	}

	public final boolean jdoIsPersistent() {
		if (jdoStateManager != null) return jdoStateManager.isPersistent(this); 
		return false; 
	}

	public final boolean jdoIsTransactional() {
		if (jdoStateManager != null) return jdoStateManager.isTransactional(this);
		return false;
	}

	public final boolean jdoIsNew() {
		if (jdoStateManager != null) return jdoStateManager.isNew(this);
		return false;
	}

	public final boolean jdoIsDeleted() {
		if (jdoStateManager != null) return jdoStateManager.isDeleted(this);
		return false;
	}

	public final boolean jdoIsDirty() {
		if (jdoStateManager != null) return jdoStateManager.isDirty(this);
		return false;
	}

	public final void jdoMakeDirty(String fieldName) {
		if (jdoStateManager != null) jdoStateManager.makeDirty(this, fieldName); 
	}

	protected final void jdoPreSerialize() {
		if (jdoStateManager != null) jdoStateManager.preSerialize(this);
	}

	public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
		if (jdoStateManager != null) return jdoStateManager.getPersistenceManager(this); 
		return null;   
	}

	public final Object jdoGetObjectId() {
		if (jdoStateManager != null) return jdoStateManager.getObjectId(this); 
		return null;   
	}

	public final Object jdoGetTransactionalObjectId() {
		if (jdoStateManager != null) return jdoStateManager.getTransactionalObjectId(this);
		return null;
	}

	/**
	 * An attached manager decides what replaces it; only an unmanaged object takes a new one
	 * directly, after JDOImplHelper checks the caller is permitted. Flags become LOAD_REQUIRED so
	 * later id reads go to the manager.
	 */
	public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm) {
		if (jdoStateManager != null) {
			jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
			return;
		}
		javax.jdo.spi.JDOImplHelper.checkAuthorizedStateManager(sm);
		jdoStateManager = sm;
		jdoFlags = LOAD_REQUIRED;
	}

	/**
	 * A null array is rejected and an empty one does nothing; each number goes to jdoProvideField,
	 * which throws for anything outside 0 to 3.
	 */
	public final void jdoProvideFields(int[] fields) {
		if (fields == null) throw new IllegalArgumentException("arg1"); 
		for (int i = 0; i < fields.length; i++) jdoProvideField(fields[i]);
	}

	public final void jdoReplaceFields(int[] fields) {
		if (fields == null) throw new IllegalArgumentException("arg1");
		for (int i = 0; i < fields.length; i++) jdoReplaceField(fields[i]);
	}

	/**
	 * Turns the checked ClassNotFoundException into an error so the static array initializers
	 * below can call it.
	 */
	protected static final Class sunjdo$classForName$(String s) {
		try {
			return Class.forName(s); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
	}

	/**
	 * Four managed fields of its own; subclasses add this count so their field numbers come after
	 * these.
	 */
	protected static int jdoGetManagedFieldCount() { return (4 +jdoInheritedFieldCount); }

	/**
	 * Array index is the field number: comisionDestino 0, comisionOrigen 1, id 2, solicitudAula 3;
	 * the types and flags below follow the same order.
	 */
	private static final String[] jdoFieldNames = { "comisionDestino", "comisionOrigen", "id", "solicitudAula"};

	private static final Class[] jdoFieldTypes = { sunjdo$classForName$("persistencia.dominio.ComisionSolicitud"), 
				sunjdo$classForName$("persistencia.dominio.Comision"), sunjdo$classForName$("java.lang.Long"), 
				sunjdo$classForName$("persistencia.dominio.SolicitudAula") };

	private static final byte[] jdoFieldFlags = new byte[]{(byte)26, (byte)26, (byte)21, (byte)26};

	private static final Class jdoPersistenceCapableSuperclass = null;

	/**
	 * LOAD_REQUIRED makes id reads on the blank instance go through the manager, which can then
	 * load the stored values.
	 */
	public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm) {
		ClonarInfoComision tmp = new ClonarInfoComision();
		tmp.jdoFlags = LOAD_REQUIRED;
		tmp.jdoStateManager = sm; 
		return tmp;
	}

	/**
	 * The oid goes to jdoCopyKeyFieldsFromObjectId, which does nothing in this class, so the
	 * identity stays with the manager.
	 */
	public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm, Object oid) {
		ClonarInfoComision tmp = new ClonarInfoComision();
		tmp.jdoCopyKeyFieldsFromObjectId(oid);
		tmp.jdoFlags = LOAD_REQUIRED;
		tmp.jdoStateManager = sm;
		return tmp;
	}

	/**
	 * Returns null, and the key-copy methods below leave their arguments untouched: this class
	 * builds no object-id instance of its own.
	 */
	public Object jdoNewObjectIdInstance() {
		return null;
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
	}

	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	}

	public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer consumer, Object oid) {
	}

	public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier supplier, Object oid) {
	}

	/**
	 * Hands the raw value of the numbered field to the manager; a manager must be attached, and
	 * numbers outside 0 to 3 throw.
	 */
	public void jdoProvideField(int field) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (field - jdoInheritedFieldCount) {
			case 0:if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
				sm.providedObjectField(this, field, comisionDestino);
				break;
			case 1: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedObjectField(this, field, comisionOrigen);
				break;
			case 2: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedObjectField(this, field, id);
				break;
			case 3:if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedObjectField(this, field, solicitudAula);
				break;
		
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Assigns the manager's value straight into the field, bypassing the setters; each cast must
	 * agree with jdoFieldTypes for that number.
	 */
	public void jdoReplaceField(int field) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (field - jdoInheritedFieldCount) {
			case 0:if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				comisionDestino = (ComisionSolicitud) sm.replacingObjectField(this, field);
				break;
			case 1:if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				comisionOrigen = (Comision) sm.replacingObjectField(this, field);
				break;
			case 2: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				id = (Long) sm.replacingObjectField(this, field);
				break;
			case 3: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				solicitudAula = (SolicitudAula) sm.replacingObjectField(this, field);
				break;
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies a raw field value from another instance without involving the manager; an
	 * out-of-range number throws arg2 even when ori is null, since the null check sits inside each
	 * case.
	 */
	protected final void jdoCopyField(ClonarInfoComision ori, int fld) {
		switch (fld - jdoInheritedFieldCount) {
		case 0:if (ori == null) throw new IllegalArgumentException("arg1");
			   comisionDestino = ori.comisionDestino;
			   break;
		case 1: if (ori == null) throw new IllegalArgumentException("arg1");
				comisionOrigen = ori.comisionOrigen;
				break;
		case 2:if (ori == null) throw new IllegalArgumentException("arg1");
			   id = ori.id;
			   break;
		case 3:if (ori == null) throw new IllegalArgumentException("arg1");
				solicitudAula = ori.solicitudAula;
				break;
		default: throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Both objects must share one state manager; the instanceof test also rejects null, so
	 * jdoCopyField never receives a null source from here.
	 */
	public void jdoCopyFields(Object other, int[] fields) {
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		if (!(other instanceof ClonarInfoComision)) throw new IllegalArgumentException("arg1");
		if (fields == null) throw new IllegalArgumentException("arg2");
		ClonarInfoComision ori = (ClonarInfoComision) other;
		if (ori.jdoStateManager != jdoStateManager) throw new IllegalArgumentException("arg1.jdoStateManager");
		int length = fields.length;
		for (int i = 0; i < length; i++) { jdoCopyField(ori, fields[i]); }
	}

	/**
	 * Without a manager, or once the field is loaded, the stored reference is returned; otherwise
	 * the manager supplies it, given the current value.
	 */
	private static final ComisionSolicitud jdoGetcomisionDestino(ClonarInfoComision acfc) {
		if (acfc.jdoStateManager == null) return acfc.comisionDestino;
		if (acfc.jdoStateManager.isLoaded(acfc, jdoInheritedFieldCount + 0)) return acfc.comisionDestino;
		return (ComisionSolicitud) acfc.jdoStateManager.getObjectField(acfc, jdoInheritedFieldCount + 0, acfc.comisionDestino);
	}

	/**
	 * With a manager attached the field is not assigned here; the manager gets the old and new
	 * values to track the change and may write it back through jdoReplaceField.
	 */
	private static final void jdoSetcomisionDestino(ClonarInfoComision acfc, ComisionSolicitud comisionDestino) {
		if (acfc.jdoStateManager == null) acfc.comisionDestino = comisionDestino;
		else acfc.jdoStateManager.setObjectField(acfc, jdoInheritedFieldCount + 0, acfc.comisionDestino, comisionDestino);
	}

	/**
	 * Same load rule as jdoGetcomisionDestino, for field number 1.
	 */
	private static final Comision jdoGetcomisionOrigen(ClonarInfoComision acfc) {
		if (acfc.jdoStateManager == null) return acfc.comisionOrigen;
		if (acfc.jdoStateManager.isLoaded(acfc, jdoInheritedFieldCount + 1)) return acfc.comisionOrigen;
		return (Comision) acfc.jdoStateManager.getObjectField(acfc, jdoInheritedFieldCount + 1, acfc.comisionOrigen);
	}

	private static final void jdoSetcomisionOrigen(ClonarInfoComision acfc, Comision comisionOrigen) {
		if (acfc.jdoStateManager == null) acfc.comisionOrigen = comisionOrigen;
		else acfc.jdoStateManager.setObjectField(acfc, jdoInheritedFieldCount + 1, acfc.comisionOrigen, comisionOrigen);
	}

	/**
	 * Flags at READ_WRITE_OK or below return the cached id at once, so the manager is consulted
	 * only when the flags require loading and the id is not yet loaded.
	 */
	private static final Long jdoGetid(ClonarInfoComision acfc) {
		if (acfc.jdoFlags <= READ_WRITE_OK) return acfc.id;
		if (acfc.jdoStateManager == null) return acfc.id;
		if (acfc.jdoStateManager.isLoaded(acfc, jdoInheritedFieldCount + 2)) return acfc.id;
		return (Long)acfc.jdoStateManager.getObjectField(acfc, jdoInheritedFieldCount + 2, acfc.id);
	}

	/**
	 * Writes directly when jdoFlags equals READ_WRITE_OK or no manager is attached; any other flag
	 * value with a manager sends the change through it.
	 */
	private static final void jdoSetid(ClonarInfoComision acfc, Long id) {
		if (acfc.jdoFlags == READ_WRITE_OK) acfc.id = id;
		else if (acfc.jdoStateManager == null) acfc.id = id;
		else acfc.jdoStateManager.setObjectField(acfc, jdoInheritedFieldCount + 2, acfc.id, id);
	}

	/**
	 * Field number 3 follows the same load rule as the other references.
	 */
	private static final SolicitudAula jdoGetsolicitudAula(ClonarInfoComision acfc) {
		if (acfc.jdoStateManager == null) return acfc.solicitudAula;
		if (acfc.jdoStateManager.isLoaded(acfc, jdoInheritedFieldCount + 3)) return acfc.solicitudAula;
		return (SolicitudAula) acfc.jdoStateManager.getObjectField(acfc, jdoInheritedFieldCount + 3, acfc.solicitudAula);
	}

	private static final void jdoSetsolicitudAula(ClonarInfoComision acfc, SolicitudAula solicitudAula) {
		if (acfc.jdoStateManager == null) acfc.solicitudAula = solicitudAula;
		else acfc.jdoStateManager.setObjectField(acfc, jdoInheritedFieldCount + 3, acfc.solicitudAula, solicitudAula);
	}

	static {
		// Registers names, types, flags and a prototype with JDOImplHelper when the class loads;
		// building the prototype runs the constructor and so takes one id from OidGenerator.
		javax.jdo.spi.JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ClonarInfoComision"), 
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new ClonarInfoComision());
	}

}
