/*
 * A persistent record that links a Persona, a teacher flag, an ExamenFinalizado, a Timestamp and a
 * description, and is managed through the JDO PersistenceCapable contract. The public getters and
 * setters delegate to static jdoGet/jdoSet helpers. These either use the field directly or, when a
 * StateManager is attached and the flags or field call for it, send the read or write through that
 * manager. The manager moves values in and out with the numbered-field methods (provide, replace,
 * copy), and each number is a position in jdoFieldNames. A static block registers the class
 * metadata with JDOImplHelper when the class loads; the two transient fields at the end hold each
 * instance's manager and flags.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class SeguimientoExamen implements ClaseDominio, PersistenceCapable {
	
	/**
	 * Each field's number comes from its position in jdoFieldNames, not from declaration order:
	 * descripcion 0, esDocente 1, examenFinalizado 2, fecha 3, id 4, persona 5.
	 */
	private Long id;
	private Persona persona;
	private boolean esDocente;
	private ExamenFinalizado examenFinalizado;
	private Timestamp fecha;
	private String descripcion;
	
	
	/**
	 * No manager is attached yet, so each setter stores its value straight into the field. Every
	 * construction draws a fresh id from OidGenerator, including the instance built for class
	 * registration and the ones built by jdoNewInstance.
	 */
	public SeguimientoExamen(){
		this.setPersona(null);
		this.setEsDocente(false);
		this.setExamenFinalizado(null);
		this.setId(OidGenerator.getNewId());
	}
	
	public void setId(Long id) {
		jdoSetid(this, id);
	}
	
	public Long getId() {
		return jdoGetid(this);
	}
	
	public Persona getPersona() {
		return jdoGetpersona(this);
	}
	
	public void setPersona(Persona persona) {
		jdoSetpersona(this, persona);
	}
	
	public boolean isEsDocente() {
		return jdoGetesDocente(this);
	}
	
	public void setEsDocente(boolean esDocente) {
		jdoSetesDocente(this, esDocente);
	}
	
	public ExamenFinalizado getExamenFinalizado() {
		return jdoGetexamenFinalizado(this);
	}
	
	public void setExamenFinalizado(ExamenFinalizado examenFinalizado) {
		jdoSetexamenFinalizado(this, examenFinalizado);
	}
	
	public Timestamp getFecha() {
		return jdoGetfecha(this);
	}
	
	public void setFecha(Timestamp fecha) {
		jdoSetfecha(this, fecha);
	}
	
	public String getDescripcion() {
		return jdoGetdescripcion(this);
	}
	
	public void setDescripcion(String descripcion) {
		jdoSetdescripcion(this, descripcion);
	}
	
	/**
	 * With no manager attached, the flags keep their current value.
	 */
	@Override
	public final void jdoReplaceFlags() {
		
		if (this.jdoStateManager != null) {
			jdoFlags = this.jdoStateManager.replacingFlags(this);
		}
		
	}
	
	/**
	 * Without a state manager, this and the state queries below answer false; the persistence
	 * manager and object id lookups further down answer null.
	 */
	public final boolean jdoIsPersistent() {
		
		if (jdoStateManager != null) {
			return jdoStateManager.isPersistent(this);
		}
		
		return false;
		
	}
	
	public final boolean jdoIsTransactional() {
		
		if (jdoStateManager != null) {
			return jdoStateManager.isTransactional(this);
		}
		
		return false;
		
	}
	
	public final boolean jdoIsNew() {
		if (jdoStateManager != null)	{
			return (jdoStateManager.isNew(this));
		}
		
		return false;
		
	}
	
	public final boolean jdoIsDeleted() {

		if (jdoStateManager != null) {
			return (jdoStateManager.isDeleted(this));
		}
		
		return false;
	}
	
	public final boolean jdoIsDirty() {

		if (jdoStateManager != null) {
			return (jdoStateManager.isDirty(this));
		}
		
		return false;
	}
	
	/**
	 * With no manager attached, the call does nothing, so nothing records the field as changed.
	 */
	public final void jdoMakeDirty(String fieldName) {

		if (jdoStateManager != null)
			jdoStateManager.makeDirty(this, fieldName);
		
	}
	
	protected final void jdoPreSerialize() {
		if (jdoStateManager != null) {
			jdoStateManager.preSerialize(this);
		}
	}
	
	public final PersistenceManager jdoGetPersistenceManager() {
		
		if (jdoStateManager != null) {
			return jdoStateManager.getPersistenceManager(this);
		}
				
		return null;
	}
	
	public final Object jdoGetObjectId() {
		
		if (jdoStateManager != null) {
			return jdoStateManager.getObjectId(this);
		}
		
		return null;
	}
	
	public final Object jdoGetTransactionalObjectId() {
		
		if (jdoStateManager != null) {
			return jdoStateManager.getTransactionalObjectId(this);
		}
		
		return null;
	}
	
	/**
	 * On first attachment, JDOImplHelper checks that the manager is authorized. The flags are then
	 * set to LOAD_REQUIRED, so the next read of a flag-checked field goes through the manager.
	 * Later calls let the current manager decide what the new manager is. The method is
	 * synchronized so that two threads cannot both see a null manager.
	 */
	public final synchronized void jdoReplaceStateManager(
			StateManager objectStateManager) {
		
		if (jdoStateManager == null) {
			JDOImplHelper.checkAuthorizedStateManager(objectStateManager);
			jdoStateManager = objectStateManager;
			jdoFlags = LOAD_REQUIRED;
		} else {
			jdoStateManager = jdoStateManager
					.replacingStateManager(this, objectStateManager);
		}
		
	}
	
	/**
	 * A null array throws IllegalArgumentException, an empty array does nothing, and each number
	 * is handled in array order.
	 */
	public final void jdoProvideFields(
			int[] fieldNumbers) {
		
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoProvideField (fieldNumbers[i]);
		}
	}
	
	/**
	 * It follows the same rules as jdoProvideFields, but each number pulls a value from the
	 * manager into the field.
	 */
	public final void jdoReplaceFields(int[] fieldNumbers) {
		
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoReplaceField(fieldNumbers[i]);
		}
		
	}
		
	/**
	 * It turns the checked ClassNotFoundException into an Error, which lets it be called from the
	 * static field initializers below.
	 */
	protected static final Class sunjdo$classForName$(String fqn) {
		
		try {
			return (Class.forName(fqn));
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * This must equal the length of the three metadata arrays and the number of switch cases in
	 * the field methods.
	 */
	protected static int jdoGetManagedFieldCount() {
		return 6;	
	}

	/**
	 * The constructor runs first, with no manager attached, and it draws a new id. The manager is
	 * then assigned directly, without the authorization check in jdoReplaceStateManager, and
	 * LOAD_REQUIRED makes the first flag-checked read go to the manager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager objectStateManager) {
		
		SeguimientoExamen newObject = new SeguimientoExamen();
		newObject.jdoFlags = LOAD_REQUIRED;
		newObject.jdoStateManager = objectStateManager;
		
		return newObject;
	}

	public PersistenceCapable jdoNewInstance(StateManager objectStateManager,
			Object objectId) {
		
		SeguimientoExamen newObject = new SeguimientoExamen();
		newObject.jdoCopyKeyFieldsFromObjectId(objectId);
		newObject.jdoFlags = LOAD_REQUIRED;
		newObject.jdoStateManager = objectStateManager;
		
		return newObject;
	}
	
	public void jdoProvideField(int index) {
		
		// The inherited count is 0, so the index is the field number itself. For example, index 3
		// selects fecha and hands it over through providedObjectField, while 6 or a negative index
		// throws IllegalArgumentException. Each case needs a manager because the manager receives
		// the value.
		switch (index - jdoInheritedFieldCount) {
		
		case 0:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			
			jdoStateManager.providedStringField(this, index,
					descripcion);
			break;
				
		case 1:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			
			jdoStateManager.providedBooleanField(this, index,
					esDocente);
			break;
		
			
		case 2:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
		
			jdoStateManager.providedObjectField(this, index,
					examenFinalizado);
			break;
			
			
		case 3:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
		
			jdoStateManager.providedObjectField(this, index, fecha);
			break;
			
		case 4:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
		
			jdoStateManager.providedObjectField(this, index, id);
			break;	

		case 5:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			
			jdoStateManager.providedObjectField(this, index, persona);
			break;
		
		default:
			throw new IllegalArgumentException("arg1");
		}
	}
	
	public void jdoReplaceField(int index) {
		
		// This is the reverse of jdoProvideField: the manager supplies the value and it is stored
		// straight into the field. For object fields the result is cast, so a value of the wrong
		// type throws ClassCastException.
		switch (index - jdoInheritedFieldCount) {
		
		case 0:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			
			descripcion = jdoStateManager
					.replacingStringField(this, index);
		    break;
		            
		case 1:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			
			esDocente = jdoStateManager.replacingBooleanField(this, index);
			break;
					
		case 2:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			
			examenFinalizado = (ExamenFinalizado) jdoStateManager.replacingObjectField(
					this, index);
			break;
					
		case 3:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			
			fecha = (Timestamp) jdoStateManager.replacingObjectField(this, index);
			break;
					
		case 4:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
		
			id = (Long) jdoStateManager.replacingObjectField(this, index);
			break;	

		case 5:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			
			persona = (Persona) jdoStateManager.replacingObjectField(this, index);
			break;
			
		default:
			throw new IllegalArgumentException("arg1");		
		}
		
	}
		
	/**
	 * It copies the raw field from another instance and bypasses the jdoSet helpers, so no manager
	 * is told about the change. A bad index throws "arg2" before the null check on obj is reached.
	 */
	protected final void jdoCopyField(SeguimientoExamen obj,
			int index) {
		
		switch (index - jdoInheritedFieldCount) {
		
		case 0:
			if (obj == null) {
				throw new IllegalArgumentException("arg1");
			}
		
			this.descripcion = obj.descripcion;
			break;
			
		case 1:
			if (obj == null) {
				throw new IllegalArgumentException("arg1");
			}
			
			this.esDocente = obj.esDocente;
			break;
			
		case 2:
			if (obj == null) {
				throw new IllegalArgumentException("arg1");
			}
			
			this.examenFinalizado = obj.examenFinalizado;
			break;
					
		case 3:
			if (obj == null) {
				throw new IllegalArgumentException("arg1");
			}
			
			this.fecha = obj.fecha;
			break;
					
		case 4:
			if (obj == null) {
				throw new IllegalArgumentException("arg1");
			}
		
			this.id = obj.id;
			break;	

		case 5:
			if (obj == null) {
				throw new IllegalArgumentException("arg1");
			}
			
			this.persona = obj.persona;
			break;
		
		default:
			throw new IllegalArgumentException("arg2");
		}
	}
	
	/**
	 * The checks run in order: own manager, argument type, null array, then the same manager on
	 * both objects. Copying proceeds only when both instances share one manager.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {

		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		
		if (!(obj instanceof SeguimientoExamen)) {
			throw new IllegalArgumentException("arg1");
		}
		
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		
		SeguimientoExamen other = (SeguimientoExamen) obj;
		
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
				
	}
	
	public Object jdoNewObjectIdInstance() {
		return null;
	}

	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}
	
	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
	}

	public void jdoCopyKeyFieldsToObjectId(
			PersistenceCapable.ObjectIdFieldSupplier supplier, Object oid) {
	}

	public void jdoCopyKeyFieldsFromObjectId(
			PersistenceCapable.ObjectIdFieldConsumer consumer, Object oid) {
	}
		
	/**
	 * For the accessors that check flags, a flag value no higher than READ_WRITE_OK means the
	 * in-memory value can be read without asking the manager.
	 */
	private static final String jdoGetdescripcion(SeguimientoExamen obj) {
		
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.descripcion;
		}
		
		StateManager sm = obj.jdoStateManager;
		
		// With the flags set but no manager attached, the field is the only source of the value.
		if (sm == null) {
			return obj.descripcion;
		}
		
		// An already loaded field is served from memory, and the manager is consulted only for
		// fields not yet loaded.
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 0)) {
			return obj.descripcion;
		}
		
		// The current field value is passed along, so the manager can return it or a value it
		// loads.
		return sm.getStringField(obj, jdoInheritedFieldCount + 0, obj.descripcion);
	}
	
	/**
	 * Unlike the getter, the shortcut applies only when the flags exactly equal READ_WRITE_OK; any
	 * other value with a manager attached routes the write through the manager.
	 */
	private static final void jdoSetdescripcion(SeguimientoExamen obj, String descripcion) {
		
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.descripcion = descripcion;
			return;
		}
		
		StateManager sm = obj.jdoStateManager;
		
		if (sm == null) {
			obj.descripcion = descripcion;
			return;
		}
		
		// The manager receives both the old and the new value; the field is not assigned here, so
		// the manager is responsible for storing the new value.
		sm.setStringField(obj, jdoInheritedFieldCount + 0, obj.descripcion, descripcion);			
	}
	
	private static final boolean jdoGetesDocente(SeguimientoExamen obj) {
		
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.esDocente;
		}
		
		StateManager sm = obj.jdoStateManager;
		
		if (sm == null) {
			return obj.esDocente;
		}
		
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 1)) {
			return obj.esDocente;
		}
		
		return sm.getBooleanField(obj, jdoInheritedFieldCount + 1, obj.esDocente);
	}
	
	private static final void jdoSetesDocente(SeguimientoExamen obj, boolean esDocente) {
		
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.esDocente = esDocente;
			return;
		}
		
		StateManager sm = obj.jdoStateManager;
		
		if (sm == null) {
			obj.esDocente = esDocente;
			return;
		}
		
		sm.setBooleanField(obj, jdoInheritedFieldCount + 1, obj.esDocente, esDocente);
	}
	
	/**
	 * This accessor has no flag shortcut, so an attached manager is always consulted, either
	 * through isLoaded or to fetch the value.
	 */
	private static final ExamenFinalizado jdoGetexamenFinalizado(SeguimientoExamen obj) {
		
		StateManager sm = obj.jdoStateManager;
		
		if (sm == null) {
			return obj.examenFinalizado;
		}
		
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 2)) {
			return obj.examenFinalizado;
		}
		
		return (ExamenFinalizado)sm.getObjectField(obj, jdoInheritedFieldCount + 2, obj.examenFinalizado);
	}
	
	/**
	 * Any attached manager receives every write to this field, whatever the flags are.
	 */
	private static final void jdoSetexamenFinalizado(SeguimientoExamen obj, ExamenFinalizado examenFinalizado) {
		
		StateManager sm = obj.jdoStateManager;
		
		if (sm == null) {
			obj.examenFinalizado = examenFinalizado;
			return;
		}
		
		sm.setObjectField(obj, jdoInheritedFieldCount + 2, obj.examenFinalizado, examenFinalizado);
	}
	
	private static final Timestamp jdoGetfecha(SeguimientoExamen obj) {
		
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.fecha;
		}
		
		StateManager sm = obj.jdoStateManager;
		
		if (sm == null) {
			return obj.fecha;
		}
		
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 3)) {
			return obj.fecha;
		}
		
		return (Timestamp)sm.getObjectField(obj, jdoInheritedFieldCount + 3, obj.fecha);
	}
	
	private static final void jdoSetfecha(SeguimientoExamen obj, Timestamp fecha) {
		
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.fecha = fecha;
			return;		
		}
		
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.fecha = fecha;
			return;
		}
		
		sm.setObjectField(obj, jdoInheritedFieldCount + 3, obj.fecha, fecha);
	}

	/**
	 * The id accessors follow the same flag rules as descripcion; the constructor writes through
	 * jdoSetid while no manager is attached.
	 */
	private static final Long jdoGetid(SeguimientoExamen obj) {
		
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.id;
		}
		
		StateManager sm = obj.jdoStateManager;
		
		if (sm == null) {
			return obj.id;
		}
		
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 4)) {
			return obj.id;
		}
		
		return (Long) sm.getObjectField(obj, jdoInheritedFieldCount + 4, obj.id);
	}
	
	private static final void jdoSetid(SeguimientoExamen obj, Long id) {
		
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.id = id;
			return;		
		}
		
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.id = id;
			return;
		}
		
		sm.setObjectField(obj, jdoInheritedFieldCount + 4, obj.id, id);
		
	}
	
	/**
	 * Like examenFinalizado, persona skips the flag check and defers to any attached manager.
	 */
	private static final Persona jdoGetpersona(SeguimientoExamen obj) {
		
		StateManager sm = obj.jdoStateManager;
		
		if (sm == null) {
			return obj.persona;
		}
		
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 5)) {
			return obj.persona;
		}
		
		return (Persona)sm.getObjectField(obj, jdoInheritedFieldCount + 5, obj.persona);
	}
	
	private static final void jdoSetpersona(SeguimientoExamen obj, Persona persona) {
		
		StateManager sm = obj.jdoStateManager;
		
		if (sm == null) {
			obj.persona = persona;
			return;
		}
		
		sm.setObjectField(obj, jdoInheritedFieldCount + 5, obj.persona, persona);
	}

	
	/**
	 * This is zero because the superclass entry below is null, so field numbers start at 0.
	 */
	private static final int jdoInheritedFieldCount = 0;

	/**
	 * The order of this array defines the field numbers, and it must stay aligned with
	 * jdoFieldTypes, jdoFieldFlags and every switch in the field methods.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"descripcion",
		"esDocente",
		"examenFinalizado",
		"fecha",
		"id",
		"persona",
	};

	/**
	 * Boolean.TYPE stands for the primitive boolean of esDocente; the other entries are reference
	 * types loaded by name.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.lang.String"),
		Boolean.TYPE,
		sunjdo$classForName$("persistencia.dominio.ExamenFinalizado"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("persistencia.dominio.Persona"),
	};

	/**
	 * There is one flag byte per field, in the same order as jdoFieldNames.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
		21,
		21,
		26,
		21,
		21,
		26,
	};

	/**
	 * A null value records that the class has no persistence-capable superclass.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;
	
	static {
		// Java runs static initializers in textual order, so the metadata arrays above are already
		// filled when this call reads them. The instance passed here runs the constructor and
		// draws an id from OidGenerator when the class loads.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.SeguimientoExamen"),
									jdoFieldNames,
									jdoFieldTypes,
									jdoFieldFlags,
									jdoPersistenceCapableSuperclass,
									new SeguimientoExamen());
	}
	
	/**
	 * Being transient, the manager is left out of serialization; null means the instance is not
	 * attached to any manager.
	 */
	protected transient StateManager jdoStateManager;	
	/**
	 * This is written by jdoReplaceStateManager, jdoReplaceFlags and jdoNewInstance, and the
	 * jdoGet/jdoSet helpers read it to choose between direct access and the manager.
	 */
	protected transient byte jdoFlags;
	
}
