/*
 * Stores a persisted link between one ComisionSolicitud and one SolicitudDocenteAula, identified
 * by a Long id drawn from OidGenerator. The public getters and setters go through private static
 * accessors. These use the plain field while no JDO StateManager is attached. Otherwise they let
 * the state manager supply values and record changes. A static initializer registers field names,
 * types and flags with JDOImplHelper, and the state manager then moves values in and out by field
 * number.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class ComisionSolicitudDocenteAula implements ClaseDominio ,PersistenceCapable  {
	
 
	/**
	 * Every construction takes a fresh id from OidGenerator, including instances made by
	 * jdoNewInstance and by the static registration, so an id is drawn even for objects the state
	 * manager will fill in.
	 */
	public ComisionSolicitudDocenteAula() { 
		super();
		Long newId = OidGenerator.getNewId(); 
		// No state manager is attached yet, so jdoSetid writes the id straight into the field
		// whichever branch it takes.
		jdoSetid(this, newId);
	}
	
	public void setId(Long id) { 
		jdoSetid(this, id); 
	}  
	
	public Long getId() { 
		return jdoGetid(this); 
	}
    
    /**
     * When managed and field 0 is not loaded, the state manager is asked for the value.
     */
    public ComisionSolicitud getComisionSolicitud() {
		return jdoGetcomisionSolicitud(this);
	}
    
	public void setComisionSolicitud(ComisionSolicitud comisionSolicitud) {
		jdoSetcomisionSolicitud(this, comisionSolicitud);
	}
	 
    public SolicitudDocenteAula getSolicitudDocenteAula() {
		return jdoGetsolicitudDocenteAula(this);
	}
	public void setSolicitudDocenteAula(SolicitudDocenteAula solicitudDocenteAula) {
		jdoSetsolicitudDocenteAula(this, solicitudDocenteAula);
	}
	
	private Long id; 
	
	private ComisionSolicitud comisionSolicitud;
	
	private SolicitudDocenteAula solicitudDocenteAula;

	

	/**
	 * Zero because jdoPersistenceCapableSuperclass is null, so local field numbers are also the
	 * absolute numbers used by the state manager.
	 */
	private static final int jdoInheritedFieldCount;
	private static final String[] jdoFieldNames;
	private static final Class[] jdoFieldTypes;
	private static final byte[] jdoFieldFlags;
	private static final Class jdoPersistenceCapableSuperclass;
	static {
		jdoInheritedFieldCount = 0;
		// Each name's position is its field number, and jdoFieldTypes, jdoFieldFlags, the switch
		// cases and the accessor offsets all rely on this same order.
		jdoFieldNames = new String[] {
			"comisionSolicitud",
			"id",
			"solicitudDocenteAula"
		};
		jdoFieldTypes = new Class[] { 
			sunjdo$classForName$("persistencia.dominio.ComisionSolicitud"), //comisionSolicitud 
			sunjdo$classForName$("java.lang.Long"), //id 
			sunjdo$classForName$("persistencia.dominio.SolicitudDocenteAula") //solicitudDocenteAula 
		};
		jdoFieldFlags = new byte[] {
				26, // comisionSolicitud
				21, // id
				26 //solicitudDocenteAula
			};
		jdoPersistenceCapableSuperclass = null;
		// JDOImplHelper receives a freshly constructed instance that it can later use to create
		// more instances through jdoNewInstance.
		JDOImplHelper.registerClass(
				 sunjdo$classForName$("persistencia.dominio.ComisionSolicitudDocenteAula"),
				 jdoFieldNames, 
				 jdoFieldTypes, 
				 jdoFieldFlags, 
				 jdoPersistenceCapableSuperclass, 
				 new ComisionSolicitudDocenteAula());
	}
	/**
	 * Transient, so the state manager and flags are not serialized with the object; null means
	 * unmanaged, and every accessor then falls back to the raw field.
	 */
	protected transient StateManager jdoStateManager = null;
	protected transient byte jdoFlags = 0;
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null)
			jdoFlags = jdoStateManager.replacingFlags(this);
	}
	public final boolean jdoIsPersistent() {
		if (jdoStateManager != null)
			return jdoStateManager.isPersistent(this);
		else
			return false;
	}
	public final boolean jdoIsTransactional() {
		if (jdoStateManager != null)
			return jdoStateManager.isTransactional(this);
		else
			return false;
	}
	public final boolean jdoIsNew() {
		if (jdoStateManager != null)
			return jdoStateManager.isNew(this);
		else
			return false;
	}
	public final boolean jdoIsDeleted() {
		if (jdoStateManager != null)
			return jdoStateManager.isDeleted(this);
		else
			return false;
	}
	public final boolean jdoIsDirty() {
		if (jdoStateManager != null)
			return jdoStateManager.isDirty(this);
		else
			return false;
	}
	public final void jdoMakeDirty(String fieldName) {
		if (jdoStateManager != null)
			jdoStateManager.makeDirty(this, fieldName);
	}
	protected final void jdoPreSerialize() {
		if (jdoStateManager != null)
			jdoStateManager.preSerialize(this);
	}
	public final PersistenceManager jdoGetPersistenceManager() {
		if (jdoStateManager != null)
			return jdoStateManager.getPersistenceManager(this);
		else
			return null;
	}
	public final Object jdoGetObjectId() {
		if (jdoStateManager != null)
			return jdoStateManager.getObjectId(this);
		else
			return null;
	}
	public final Object jdoGetTransactionalObjectId() {
		if (jdoStateManager != null)
			return jdoStateManager.getTransactionalObjectId(this);
		else
			return null;
	}
	/**
	 * Synchronized so two threads cannot attach managers at once. An existing manager decides
	 * whether to give up the object and returns the one to keep. A first attachment is checked by
	 * JDOImplHelper and sets jdoFlags to LOAD_REQUIRED.
	 */
	public final synchronized void jdoReplaceStateManager (StateManager sm) {
		if (jdoStateManager != null) {
			jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
		}
		else {
			JDOImplHelper.checkAuthorizedStateManager(sm);
			jdoStateManager = sm;
			jdoFlags = LOAD_REQUIRED;
		}
	}
	/**
	 * Rejects a null array; an unknown number stops the loop part way with
	 * IllegalArgumentException from jdoProvideField, after earlier fields were already provided.
	 */
	public final void jdoProvideFields (int[] fieldNumbers) {
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg1");
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoProvideField(fieldNumbers[i]);
		}
	}
	public final void jdoReplaceFields (int[] fieldNumbers) {
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg1");
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoReplaceField(fieldNumbers[i]);
		}
	}
	protected final static Class sunjdo$classForName$(String className) {
		try { return Class.forName(className); }
		catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	}
	protected static int jdoGetManagedFieldCount() {
		return 3 + jdoInheritedFieldCount;
	}
	/**
	 * Both factory overloads go through the constructor, then set jdoFlags to LOAD_REQUIRED just
	 * as a first jdoReplaceStateManager does.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		ComisionSolicitudDocenteAula result = new ComisionSolicitudDocenteAula();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}	
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		ComisionSolicitudDocenteAula result = new ComisionSolicitudDocenteAula();
		// jdoCopyKeyFieldsFromObjectId has an empty body, so oid leaves no trace on the new
		// object.
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}	
	/**
	 * Hands the current value of one field to the state manager; for example index 1 passes
	 * this.id, and every case needs an attached manager.
	 */
	public void jdoProvideField(int index) {
		switch (index - jdoInheritedFieldCount) {
			case 0: //comisionSolicitud
				if (this.jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				this.jdoStateManager.providedObjectField(this, index, this.comisionSolicitud);
				return;
			case 1: //id
				if (this.jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				this.jdoStateManager.providedObjectField(this, index, this.id);
				return;
			case 2: //solicitudDocenteAula
				if (this.jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				this.jdoStateManager.providedObjectField(this, index, this.solicitudDocenteAula);
				return;
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Asks the state manager for the value of one field and casts it to that field's type, so a
	 * value of the wrong type fails with ClassCastException.
	 */
	public void jdoReplaceField(int index) {
		switch (index - jdoInheritedFieldCount) {
			case 0: //comisionSolicitud
				if (this.jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				this.comisionSolicitud = (ComisionSolicitud) this.jdoStateManager.replacingObjectField(this, index);
				return;
			case 1: //id
				if (this.jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				this.id = (Long) this.jdoStateManager.replacingObjectField(this, index);
				return;
			case 2: //solicitudDocenteAula
				if (this.jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				this.solicitudDocenteAula = (SolicitudDocenteAula) this.jdoStateManager.replacingObjectField(this, index);
				return;
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * obj is checked inside each case, so a null obj with an unknown index reports arg2, while a
	 * null obj with index 0 to 2 reports arg1.
	 */
	protected final void jdoCopyField(ComisionSolicitudDocenteAula obj, int index) {
		switch (index - jdoInheritedFieldCount) {
			case 0: //comisionSolicitud
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.comisionSolicitud = obj.comisionSolicitud;
				return;
			case 1: //id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			case 2: //solicitudDocenteAula
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.solicitudDocenteAula = obj.solicitudDocenteAula;
				return;
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Both objects must share the same state manager, so copying between instances of different
	 * managers is refused before any field moves.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (this.jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");
		if (!(obj instanceof ComisionSolicitudDocenteAula))
			throw new IllegalArgumentException("arg1");
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg2");
		ComisionSolicitudDocenteAula sm = (ComisionSolicitudDocenteAula)obj;
		if (sm.jdoStateManager != this.jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager");
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(sm, fieldNumbers[i]);
		}
	}
	public java.lang.Object jdoNewObjectIdInstance() {
		return null;
	}
	public java.lang.Object jdoNewObjectIdInstance(java.lang.String key) {
		return null;
	}
protected void jdoCopyKeyFieldsFromObjectId (Object oid) {
}
public void jdoCopyKeyFieldsToObjectId (Object oid) {
}
public void jdoCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer fc, Object oid) {
}
public void jdoCopyKeyFieldsToObjectId(ObjectIdFieldSupplier fs, Object oid) {
}
	
	
	/**
	 * Unmanaged or already loaded, the field is returned as is; otherwise getObjectField receives
	 * the current value and returns the value to use.
	 */
	private static final ComisionSolicitud jdoGetcomisionSolicitud(ComisionSolicitudDocenteAula obj) {
		if (obj.jdoStateManager == null)
			return obj.comisionSolicitud;
		if (obj.jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 0))
			return obj.comisionSolicitud;
		return (ComisionSolicitud) obj.jdoStateManager.getObjectField(obj, jdoInheritedFieldCount + 0, obj.comisionSolicitud);
	}
	/**
	 * When managed, the field is not assigned here; the state manager receives the old and new
	 * values and decides how to store them.
	 */
	private static final void jdoSetcomisionSolicitud(ComisionSolicitudDocenteAula obj, ComisionSolicitud val) {
		if (obj.jdoStateManager == null) {
			obj.comisionSolicitud = val;
			return;
		}
		obj.jdoStateManager.setObjectField(obj, jdoInheritedFieldCount + 0, obj.comisionSolicitud, val);
	}
	/**
	 * Unlike the other getters, id first checks jdoFlags: a value at or below READ_WRITE_OK
	 * returns the field without consulting the state manager.
	 */
	private static final Long jdoGetid(ComisionSolicitudDocenteAula obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) return obj.id;
		if (obj.jdoStateManager == null)
			return obj.id;
		if (obj.jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 1))
			return obj.id;
		return (Long) obj.jdoStateManager.getObjectField(obj, jdoInheritedFieldCount + 1, obj.id);
	}
	/**
	 * The shortcut tests equality with READ_WRITE_OK; otherwise an unmanaged object gets a direct
	 * write, and a managed one sends old and new id to the state manager as field 1.
	 */
	private static final void jdoSetid(ComisionSolicitudDocenteAula obj, Long val) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.id = val;
			return;
		}
		if (obj.jdoStateManager == null) {
			obj.id = val;
			return;
		}
		obj.jdoStateManager.setObjectField(obj, jdoInheritedFieldCount + 1, obj.id, val);
	}
	/**
	 * Same lookup pattern as jdoGetcomisionSolicitud, on field number 2.
	 */
	private static final SolicitudDocenteAula jdoGetsolicitudDocenteAula(ComisionSolicitudDocenteAula obj) {
		if (obj.jdoStateManager == null)
			return obj.solicitudDocenteAula;
		if (obj.jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 2))
			return obj.solicitudDocenteAula;
		return (SolicitudDocenteAula) obj.jdoStateManager.getObjectField(obj, jdoInheritedFieldCount + 2, obj.solicitudDocenteAula);
	}
	/**
	 * Same write pattern as jdoSetcomisionSolicitud, on field number 2.
	 */
	private static final void jdoSetsolicitudDocenteAula(ComisionSolicitudDocenteAula obj, SolicitudDocenteAula val) {
		if (obj.jdoStateManager == null) {
			obj.solicitudDocenteAula = val;
			return;
		}
		obj.jdoStateManager.setObjectField(obj, jdoInheritedFieldCount + 2, obj.solicitudDocenteAula, val);
	}
}
