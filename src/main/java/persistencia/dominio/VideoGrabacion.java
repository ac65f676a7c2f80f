/*
 * Holds a named video recording tied to one Videoconferencia, with an id, a name and that link as
 * its persistent state under the javax.jdo PersistenceCapable contract. The public getters and
 * setters call private static accessors. These read or write the field directly when no
 * StateManager is attached, and otherwise go through the manager so loading and change tracking
 * work. A manager is attached by jdoReplaceStateManager or jdoNewInstance. After that it exchanges
 * values by field number through jdoProvideField and jdoReplaceField: 0 for id, 1 for nombre and 2
 * for videoconferencia, offset by an inherited count of zero.
 */
package persistencia.dominio;

import javax.jdo.spi.PersistenceCapable;

import persistencia.OidGenerator;

public class VideoGrabacion implements ClaseDominio, PersistenceCapable {
	
	private Long id;
	private String nombre;
	
	private Videoconferencia videoconferencia;
	
	public VideoGrabacion() {
		// Every construction draws a fresh id from OidGenerator. That includes the prototype built
		// in the static registration block and each instance built by jdoNewInstance.
		jdoSetid(this, OidGenerator.getNewId());
	}
	
	public void setId(Long id) {
		jdoSetid(this, id);
	}
	
	public Long getId() {
		return jdoGetid(this);
	}
	
	public String getNombre() {
		return jdoGetnombre(this);
	}
	
	public void setNombre(String nombre) {
		jdoSetnombre(this, nombre);
	}
	
	public Videoconferencia getVideoconferencia() {
		return jdoGetvideoconferencia(this);
	}
	
	public void setVideoconferencia(Videoconferencia videoconferencia) {
		jdoSetvideoconferencia(this, videoconferencia);
	}
	
	// Datastore enhanced 
	
	protected transient javax.jdo.spi.StateManager jdoStateManager;

	/**
	 * Set to LOAD_REQUIRED whenever a manager is first attached, and changed afterwards only by
	 * jdoReplaceFlags; the id and nombre accessors test it to decide whether they can skip the
	 * manager.
	 */
	protected transient byte jdoFlags;

	public final void jdoReplaceFlags() {
		if (jdoStateManager != null)
			jdoFlags = jdoStateManager.replacingFlags(this);
	}

	/**
	 * Each jdoIs query answers false when no manager is attached, so a freshly constructed object
	 * reports itself as neither persistent, new, dirty nor deleted.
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

	public final void jdoMakeDirty(String fieldName) {
		// With no manager the call is silently ignored, so marking a detached object dirty records
		// nothing.
		if (jdoStateManager != null)
			jdoStateManager.makeDirty(this,fieldName);
	}

	protected final void jdoPreSerialize() {
		if (jdoStateManager != null)
			jdoStateManager.preSerialize(this);
	}

	public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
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
	 * Synchronized so concurrent attach calls are serialized. With a manager already set, that
	 * manager itself returns the one to keep. A first attach must pass JDOImplHelper's
	 * authorization check and sets LOAD_REQUIRED so the next reads of id and nombre consult the
	 * manager.
	 */
	public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm) {
		if (jdoStateManager != null) {
			jdoStateManager = jdoStateManager.replacingStateManager(this,sm);
		}
		else {
			javax.jdo.spi.JDOImplHelper.checkAuthorizedStateManager(sm);
			jdoStateManager = sm;
			jdoFlags = LOAD_REQUIRED;
		}
	}

	public final void jdoProvideFields(int [] fieldNumbers) {
		// A null array is rejected. An empty array does nothing. An unknown number makes
		// jdoProvideField throw after the earlier numbers were already handled.
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg1");
		for (int i = 0; i < fieldNumbers.length; i++)
			jdoProvideField(fieldNumbers[i]);
	}

	public final void jdoReplaceFields(int [] fieldNumbers) {
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg1");
		for (int i = 0; i < fieldNumbers.length; i++)
			jdoReplaceField(fieldNumbers[i]);
	}

	/**
	 * Rethrows the checked ClassNotFoundException as NoClassDefFoundError because the method runs
	 * inside static field initializers, which cannot throw checked exceptions.
	 */
	protected static final Class sunjdo$classForName$(String name) {
		try { return Class.forName(name); }
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	private static final int jdoInheritedFieldCount = 0;

	/**
	 * These arrays are parallel and indexed by field number. Their order must match the switch
	 * cases in jdoProvideField, jdoReplaceField and jdoCopyField and the count returned by
	 * jdoGetManagedFieldCount.
	 */
	private static final String [] jdoFieldNames = {"id", "nombre", "videoconferencia"};
	private static final Class [] jdoFieldTypes = {sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("persistencia.dominio.Videoconferencia")};
	private static final byte [] jdoFieldFlags = {21, 21, 26};
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Runs at class load, handing the field metadata and a prototype instance to JDOImplHelper
		// so the implementation can later create instances through jdoNewInstance.
		javax.jdo.spi.JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.VideoGrabacion"),jdoFieldNames,jdoFieldTypes,jdoFieldFlags,jdoPersistenceCapableSuperclass,new VideoGrabacion());
	}

	protected static int jdoGetManagedFieldCount() {
		// 0 inherited plus 3 declared gives 3; adding or removing a persistent field means
		// changing this count and the arrays above.
		return jdoInheritedFieldCount + 3;
	}

	public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm) {
		VideoGrabacion result = new VideoGrabacion();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm,Object oid) {
		VideoGrabacion result = new VideoGrabacion();
		// jdoCopyKeyFieldsFromObjectId has an empty body, so the oid never reaches id. The
		// instance keeps the id drawn in the constructor unless the manager later replaces field
		// 0.
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public void jdoProvideField(int fieldNumber) {
		// Example: fieldNumber 1 minus 0 inherited selects case 1, which hands nombre to the
		// manager through providedStringField; any number outside 0 to 2 throws
		// IllegalArgumentException.
		switch (fieldNumber - this.jdoInheritedFieldCount) {
			case 0:
				if (this.jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				this.jdoStateManager.providedObjectField(this,fieldNumber,this.id);
				break;
			case 1:
				if (this.jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				this.jdoStateManager.providedStringField(this,fieldNumber,this.nombre);
				break;
			case 2:
				if (this.jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				this.jdoStateManager.providedObjectField(this,fieldNumber,this.videoconferencia);
				break;
			default:
				throw new IllegalArgumentException("arg1");
		}
	}

	public void jdoReplaceField(int fieldNumber) {
		// Stores the values the manager supplies, casting the Object-typed fields to Long and
		// Videoconferencia. A value of another type would raise ClassCastException here.
		switch (fieldNumber - this.jdoInheritedFieldCount) {
			case 0:
				if (this.jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				this.id = (Long)this.jdoStateManager.replacingObjectField(this,fieldNumber);
				break;
			case 1:
				if (this.jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				this.nombre = this.jdoStateManager.replacingStringField(this,fieldNumber);
				break;
			case 2:
				if (this.jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				this.videoconferencia = (Videoconferencia)this.jdoStateManager.replacingObjectField(this,fieldNumber);
				break;
			default:
				throw new IllegalArgumentException("arg1");
		}
	}

	protected final void jdoCopyField(VideoGrabacion obj,int index) {
		switch (index - this.jdoInheritedFieldCount) {
			case 0:
				if (obj == null)
					throw new IllegalArgumentException("arg1");
				this.id = obj.id;
				break;
			case 1:
				if (obj == null)
					throw new IllegalArgumentException("arg1");
				this.nombre = obj.nombre;
				break;
			case 2:
				if (obj == null)
					throw new IllegalArgumentException("arg1");
				this.videoconferencia = obj.videoconferencia;
				break;
			default:
				throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Copies only between instances bound to this same manager. The fields are assigned by
	 * reference, so both objects then share the same Long, String and Videoconferencia objects.
	 */
	public void jdoCopyFields(Object obj,int [] fieldNumbers) {
		if (this.jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");
		if (!(obj instanceof VideoGrabacion))
			throw new IllegalArgumentException("arg1");
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg2");
		VideoGrabacion other = (VideoGrabacion)obj;
		if (other.jdoStateManager != this.jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager");
		for (int i = 0; i < fieldNumbers.length; i++) {
			this.jdoCopyField(other,fieldNumbers[i]);
		}
	}

	/**
	 * Both overloads return null and the key-copy methods below do nothing, so no identity object
	 * is ever built from or applied to id.
	 */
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

	public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fm,Object oid) {
	}

	public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fm,Object oid) {
	}


	private static final Long jdoGetid(VideoGrabacion obj) {
		// Fast path: a flag at or below READ_WRITE_OK returns the field directly. Otherwise an
		// attached manager that reports the field unloaded is asked for it through getObjectField,
		// with the current value passed along.
		if (obj.jdoFlags <= READ_WRITE_OK)
			return obj.id;
		javax.jdo.spi.StateManager sm = obj.jdoStateManager;
		if (sm == null)
			return obj.id;
		if (sm.isLoaded(obj,VideoGrabacion.jdoInheritedFieldCount + 0))
			return obj.id;
		return (Long)sm.getObjectField(obj,VideoGrabacion.jdoInheritedFieldCount + 0,obj.id);
	}

	private static final void jdoSetid(VideoGrabacion obj,Long val) {
		// A direct write happens only when the flag equals READ_WRITE_OK or no manager is
		// attached. Otherwise the manager receives both the old and the new value and alone
		// decides what is stored.
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.id = val;
			return;
		}
		javax.jdo.spi.StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.id = val;
			return;
		}
		sm.setObjectField(obj,VideoGrabacion.jdoInheritedFieldCount + 0,obj.id,val);
	}

	private static final String jdoGetnombre(VideoGrabacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK)
			return obj.nombre;
		javax.jdo.spi.StateManager sm = obj.jdoStateManager;
		if (sm == null)
			return obj.nombre;
		if (sm.isLoaded(obj,VideoGrabacion.jdoInheritedFieldCount + 1))
			return obj.nombre;
		return sm.getStringField(obj,VideoGrabacion.jdoInheritedFieldCount + 1,obj.nombre);
	}

	private static final void jdoSetnombre(VideoGrabacion obj,String val) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.nombre = val;
			return;
		}
		javax.jdo.spi.StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.nombre = val;
			return;
		}
		sm.setStringField(obj,VideoGrabacion.jdoInheritedFieldCount + 1,obj.nombre,val);
	}

	/**
	 * Unlike the id and nombre readers there is no flag fast path, so every read while attached
	 * first asks the manager whether field 2 is loaded.
	 */
	private static final Videoconferencia jdoGetvideoconferencia(VideoGrabacion obj) {
		javax.jdo.spi.StateManager sm = obj.jdoStateManager;
		if (sm == null)
			return obj.videoconferencia;
		if (sm.isLoaded(obj,VideoGrabacion.jdoInheritedFieldCount + 2))
			return obj.videoconferencia;
		return (Videoconferencia)sm.getObjectField(obj,VideoGrabacion.jdoInheritedFieldCount + 2,obj.videoconferencia);
	}

	private static final void jdoSetvideoconferencia(VideoGrabacion obj,Videoconferencia val) {
		// Likewise every write while attached is handed to the manager with old and new values,
		// regardless of jdoFlags.
		javax.jdo.spi.StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.videoconferencia = val;
			return;
		}
		sm.setObjectField(obj,VideoGrabacion.jdoInheritedFieldCount + 2,obj.videoconferencia,val);
	}

}
