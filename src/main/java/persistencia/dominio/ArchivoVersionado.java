/*
 * Defines a persistent record of one file version, with twelve managed fields: name, description,
 * size, upload timestamp, download count, estimated time, scan and shared flags, version number,
 * id, author and owning Archivo. Each public getter and setter goes through a private static
 * accessor. When no state manager is attached, that accessor reads or writes the field directly.
 * Otherwise it defers to the JDO StateManager, which can load a missing value or record a change.
 * The runtime also reads and writes fields by number through jdoProvideField and jdoReplaceField,
 * and those numbers must stay aligned with the static name, type and flag tables.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Una versión de un archivo.
 */
public class ArchivoVersionado implements ClaseDominio, PersistenceCapable {
	/**
	 * Object id. The constructor fills it from OidGenerator, and a loaded instance gets its stored
	 * value through jdoReplaceField case 7.
	 */
	private Long id;
	private Integer cantidadDownloads;
	private String tiempoEstimado;
	private String descripcion;
	private Timestamp fechaUp;
	private Float tamanio;
	private String nombre;
	private Boolean escaneadoOk;
	private Boolean compartido;
	/**
	 * Primitive int, so it defaults to 0 and never holds null, unlike the boxed fields above. The
	 * runtime moves it with the int variants of provide, replace, get and set.
	 */
	private int nroVersion;

	/**
	 * Relationship fields. Their accessors skip the jdoFlags shortcut and consult the state
	 * manager on every access once one is attached.
	 */
	private Persona autor;
	private Archivo archivo;

	// Constructor.
	public ArchivoVersionado() {
		// A new instance has no state manager, and jdoFlags holds its default zero, which is
		// READ_WRITE_OK, so these calls assign the fields directly.
		jdoSetescaneadoOk(this, null);
		jdoSetcompartido(this, null);
		jdoSetautor(this, null);
		// Each construction draws a fresh id, including instances built by jdoNewInstance and the
		// one built during class registration.
		jdoSetid(this, OidGenerator.getNewId());
	}

	/**
	 * Replaces the id drawn in the constructor. With a state manager attached, the change is
	 * passed to it instead of being written directly.
	 */
	public void setId(Long id) {
		jdoSetid(this, id);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	/**
	 * Every setter routes through its jdoSet accessor so that, with a state manager attached, the
	 * manager sees both the old and the new value.
	 */
	public void setCantidadDownloads(Integer cantidadDownloads) {
		jdoSetcantidadDownloads(this, cantidadDownloads);
	}

	public Integer getCantidadDownloads() {
		return jdoGetcantidadDownloads(this);
	}

	public void setTiempoEstimado(String tiempoEstimado) {
		jdoSettiempoEstimado(this, tiempoEstimado);
	}

	public String getTiempoEstimado() {
		return jdoGettiempoEstimado(this);
	}

	public void setDescripcion(String descripcion) {
		jdoSetdescripcion(this, descripcion);
	}

	public String getDescripcion() {
		return jdoGetdescripcion(this);
	}

	public void setFechaUp(Timestamp fechaUp) {
		jdoSetfechaUp(this, fechaUp);
	}

	public Timestamp getFechaUp() {
		return jdoGetfechaUp(this);
	}

	public void setTamanio(Float tamanio) {
		jdoSettamanio(this, tamanio);
	}

	public Float getTamanio() {
		return jdoGettamanio(this);
	}

	public void setNombre(String nombre) {
		jdoSetnombre(this, nombre);
	}

	public String getNombre() {
		return jdoGetnombre(this);
	}

	/**
	 * Returns null until set, because the constructor initializes this flag to null.
	 */
	public Boolean getEscaneadoOk() {
		return jdoGetescaneadoOk(this);
	}
	public void setEscaneadoOk(Boolean escaneadoOk){
		jdoSetescaneadoOk(this, escaneadoOk);
	}

	/**
	 * Indica si la misma versión del archivo existe en muchos usuarios
	 */
	public Boolean getCompartido() {
		return jdoGetcompartido(this);
	}

	public void setCompartido(Boolean compartido) {
		jdoSetcompartido(this, compartido);
	}

	/**
	 * The constructor starts the author as null, so the relationship stays empty until this setter
	 * is called.
	 */
	public void setAutor(Persona autor) {
		jdoSetautor(this, autor);
	}

	public Persona getAutor() {
		return jdoGetautor(this);
	}

	/**
	 * Returns 0 for a new instance that has never been set, because the field is primitive.
	 */
	public int getNroVersion() {
		return jdoGetnroVersion(this);
	}

	public void setNroVersion(int nroVersion) {
		jdoSetnroVersion(this, nroVersion);
	}

	/**
	 * When a state manager is attached and the field is not loaded, the manager is asked for the
	 * value, which may fetch it.
	 */
	public Archivo getArchivo() {
		return jdoGetarchivo(this);
	}

	public void setArchivo(Archivo archivo) {
		jdoSetarchivo(this, archivo);
	}

	/**
	 * Null while the object is transient. Every jdo method checks it first, to choose between
	 * direct field access and going through the manager.
	 */
	protected  transient StateManager jdoStateManager;
	/**
	 * Holds a JDO flag constant. LOAD_REQUIRED is set when a state manager takes over, and the
	 * manager can later change it through jdoReplaceFlags.
	 */
	protected  transient byte jdoFlags;
	/* Constantes privadas para la generación del modelo de clase y el registro en JDO. */
	private static final int jdoInheritedFieldCount= 0;
	/**
	 * Alphabetical field order. The position of each name is its field number, so the types, the
	 * flags, the switch cases in jdoProvideField, jdoReplaceField and jdoCopyField, and the
	 * constants in the accessors must all follow this order. For example, "nroVersion" is at index
	 * 9, which is case 9 and jdoInheritedFieldCount + 9.
	 */
	private static final String jdoFieldNames[]= {"archivo", "autor", "cantidadDownloads", "compartido", "descripcion", "escaneadoOk", "fechaUp", "id", "nombre", "nroVersion", "tamanio", "tiempoEstimado"};
	/**
	 * Same order as jdoFieldNames. Entry 9 is Integer.TYPE because nroVersion is a primitive int.
	 */
	private static final Class jdoFieldTypes[]= {sunjdo$classForName$("persistencia.dominio.Archivo"), sunjdo$classForName$("persistencia.dominio.Persona"), sunjdo$classForName$("java.lang.Integer"), sunjdo$classForName$("java.lang.Boolean"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.Boolean"), sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.lang.String"), Integer.TYPE, sunjdo$classForName$("java.lang.Float"), sunjdo$classForName$("java.lang.String")};
	/**
	 * Per-field flags in the same order, handed to JDOImplHelper during registration.
	 */
	private static final byte jdoFieldFlags[]= {26, 26, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21};
	private static final Class jdoPersistenceCapableSuperclass= null;
	static {
	// Registers the metadata and a prototype instance with JDOImplHelper when the class loads.
	// Building the prototype runs the constructor, so it draws one id from OidGenerator at that
	// time.
	JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ArchivoVersionado"),jdoFieldNames,jdoFieldTypes,jdoFieldFlags,jdoPersistenceCapableSuperclass, new ArchivoVersionado());
	} 
	/**
	 * Lets the state manager refresh jdoFlags. Without a manager the flags keep their current
	 * value.
	 */
	public final  void jdoReplaceFlags() {
	if (jdoStateManager != null) jdoFlags= jdoStateManager.replacingFlags(this);
	}
	/**
	 * The state queries below all return false when no state manager is attached, meaning the
	 * instance is treated as transient.
	 */
	public final  boolean jdoIsPersistent() {
	if (jdoStateManager != null) return (jdoStateManager.isPersistent(this));
	return false;
	}
	public final  boolean jdoIsTransactional() {
	if (jdoStateManager != null) return (jdoStateManager.isTransactional(this));
	return false;
	}
	public final  boolean jdoIsNew() {
	if (jdoStateManager != null) return (jdoStateManager.isNew(this));
	return false;
	}
	public final  boolean jdoIsDeleted() {
	if (jdoStateManager != null) return (jdoStateManager.isDeleted(this));
	return false;
	}
	public final  boolean jdoIsDirty() {
	if (jdoStateManager != null) return (jdoStateManager.isDirty(this));
	return false;
	}
	/**
	 * Marks the named field as changed so it is written out. The call does nothing without a state
	 * manager.
	 */
	public final  void jdoMakeDirty(String fieldName) {
	if (jdoStateManager != null) jdoStateManager.makeDirty(this,fieldName);
	}
	protected final  void jdoPreSerialize() {
	if (jdoStateManager != null) jdoStateManager.preSerialize(this);
	}
	/**
	 * Returns null for a transient instance. Otherwise the state manager reports which manager
	 * owns the object.
	 */
	public final  PersistenceManager jdoGetPersistenceManager() {
	if (jdoStateManager != null) return (jdoStateManager.getPersistenceManager(this));
	return null;
	}

	/**
	 * Pushes each listed field to the state manager in array order. A bad number throws partway
	 * through, after the earlier fields have already been provided.
	 */
	public final  void jdoProvideFields(int jdoFieldNumbers[]) {
	if (jdoFieldNumbers == null) throw new IllegalArgumentException ("arg1");
	for (int i=0;i < jdoFieldNumbers.length;i++) jdoProvideField(jdoFieldNumbers[i]);
	}
	/**
	 * Pulls each listed field from the state manager in order. It has the same partial-effect
	 * behaviour on a bad field number as jdoProvideFields.
	 */
	public final  void jdoReplaceFields(int jdoFieldNumbers[]) {
	if (jdoFieldNumbers == null) throw new IllegalArgumentException ("arg1");
	for (int i=0;i < jdoFieldNumbers.length;i++) jdoReplaceField(jdoFieldNumbers[i]);
	}
	public  Object jdoNewObjectIdInstance() {
	return null;
	}
	public Object jdoNewObjectIdInstance(String key) {
	return null;
	}
	public  void jdoCopyKeyFieldsToObjectId(Object oid) {
	}
	public  void jdoCopyKeyFieldsToObjectId(ObjectIdFieldSupplier os,Object oid) {
	}
	protected  void jdoCopyKeyFieldsFromObjectId(Object oid) {
	}
	public  void jdoCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer os,Object oid) {
	}
	/**
	 * Returns null while transient. Otherwise the id comes from the state manager, not from the id
	 * field.
	 */
	public final  Object jdoGetObjectId() {
	if (jdoStateManager != null) return (jdoStateManager.getObjectId(this));
	return null;
	}
	public final  Object jdoGetTransactionalObjectId() {
	if (jdoStateManager != null) return (jdoStateManager.getTransactionalObjectId(this));
	return null;
	}
	/**
	 * The runtime calls this on the registered prototype to create managed instances.
	 * LOAD_REQUIRED makes the accessors that check flags fall through to the state manager until
	 * the flags change.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
	ArchivoVersionado newObj= new ArchivoVersionado();
	newObj.jdoFlags= LOAD_REQUIRED;
	newObj.jdoStateManager= sm;
	return newObj;
	}
	/**
	 * Same as the single-argument version, except that the key fields are copied from oid before
	 * the state manager is attached.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm,Object oid) {
	ArchivoVersionado newObj= new ArchivoVersionado();
	newObj.jdoCopyKeyFieldsFromObjectId(oid);
	newObj.jdoFlags= LOAD_REQUIRED;
	newObj.jdoStateManager= sm;
	return newObj;
	}
	/**
	 * Synchronized so that two threads cannot attach different managers at once.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager sm) {
	// An attached manager decides the handover: it returns the manager to keep, which may be sm or
	// itself.
	if (jdoStateManager != null) {
	jdoStateManager= jdoStateManager.replacingStateManager(this,sm);
	} else {
	// The first attachment is accepted only if JDOImplHelper confirms the caller is allowed to
	// install sm.
	JDOImplHelper.checkAuthorizedStateManager(sm);
	jdoStateManager= sm;
	// A newly attached object starts with LOAD_REQUIRED, so field reads go through the manager.
	jdoFlags= LOAD_REQUIRED;
	}
	}
	/**
	 * Hands the current value of one field to the state manager. Strings use providedStringField,
	 * the int uses providedIntField, and every other field goes as an Object.
	 */
	public void jdoProvideField(int fieldnumber) {
	// Because the inherited count is 0, the switch value equals the field number. For example,
	// field 8 reaches case 8, which is nombre.
	switch (fieldnumber - jdoInheritedFieldCount) {
	case 0:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		jdoStateManager.providedObjectField(this,fieldnumber,this.archivo);
		break;
	case 1:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		jdoStateManager.providedObjectField(this,fieldnumber,this.autor);
		break;
	case 2:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		jdoStateManager.providedObjectField(this,fieldnumber,this.cantidadDownloads);
		break;
	case 3:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		jdoStateManager.providedObjectField(this,fieldnumber,this.compartido);
		break;
	case 4:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		jdoStateManager.providedStringField(this,fieldnumber,this.descripcion);
		break;
	case 5:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		jdoStateManager.providedObjectField(this,fieldnumber,this.escaneadoOk);
		break;
	case 6:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		jdoStateManager.providedObjectField(this,fieldnumber,this.fechaUp);
		break;
	case 7:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		jdoStateManager.providedObjectField(this,fieldnumber,this.id);
		break;
	case 8:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		jdoStateManager.providedStringField(this,fieldnumber,this.nombre);
		break;
	case 9:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		jdoStateManager.providedIntField(this,fieldnumber,this.nroVersion);
		break;
	case 10:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		jdoStateManager.providedObjectField(this,fieldnumber,this.tamanio);
		break;
	case 11:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		jdoStateManager.providedStringField(this,fieldnumber,this.tiempoEstimado);
		break;
	// Any number outside 0 to 11 is rejected.
	default:
		throw new IllegalArgumentException("arg1");
	}
	}
	/**
	 * Loads one field from the state manager, the inverse of jdoProvideField. Object results are
	 * cast to the declared type, so the manager must return a matching class.
	 */
	public void jdoReplaceField(int fieldnumber) {
	switch (fieldnumber - jdoInheritedFieldCount) {
	case 0:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		this.archivo = (Archivo) jdoStateManager.replacingObjectField(this,fieldnumber);
		break;
	case 1:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		this.autor = (Persona) jdoStateManager.replacingObjectField(this,fieldnumber);
		break;
	case 2:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		this.cantidadDownloads = (Integer) jdoStateManager.replacingObjectField(this,fieldnumber);
		break;
	case 3:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		this.compartido = (Boolean) jdoStateManager.replacingObjectField(this,fieldnumber);
		break;
	case 4:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		this.descripcion = jdoStateManager.replacingStringField(this,fieldnumber);
		break;
	case 5:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		this.escaneadoOk = (Boolean) jdoStateManager.replacingObjectField(this,fieldnumber);
		break;
	case 6:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		this.fechaUp = (Timestamp) jdoStateManager.replacingObjectField(this,fieldnumber);
		break;
	case 7:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		// The stored id replaces the one the constructor drew when the instance was built through
		// jdoNewInstance.
		this.id = (Long) jdoStateManager.replacingObjectField(this,fieldnumber);
		break;
	case 8:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		this.nombre = jdoStateManager.replacingStringField(this,fieldnumber);
		break;
	case 9:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		// Unboxed int path, so nroVersion can never be assigned null here.
		this.nroVersion = jdoStateManager.replacingIntField(this,fieldnumber);
		break;
	case 10:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		this.tamanio = (Float) jdoStateManager.replacingObjectField(this,fieldnumber);
		break;
	case 11:
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		this.tiempoEstimado = jdoStateManager.replacingStringField(this,fieldnumber);
		break;
	default:
		throw new IllegalArgumentException("arg1");
	}
	}
	/**
	 * Copies one field by reference from another instance of this class. Mutable values such as
	 * the Timestamp end up shared between the two objects.
	 */
	protected final  void jdoCopyField(ArchivoVersionado other,int fieldnumber) {
	switch (fieldnumber - jdoInheritedFieldCount) {
	case 0:
		// The null check sits inside each case, so a null other with an invalid field number
		// reports "arg2" from the default branch rather than "arg1".
		if (other == null) throw new IllegalArgumentException ("arg1");
		this.archivo = other.archivo;
		break;
	case 1:
		if (other == null) throw new IllegalArgumentException ("arg1");
		this.autor = other.autor;
		break;
	case 2:
		if (other == null) throw new IllegalArgumentException ("arg1");
		this.cantidadDownloads = other.cantidadDownloads;
		break;
	case 3:
		if (other == null) throw new IllegalArgumentException ("arg1");
		this.compartido = other.compartido;
		break;
	case 4:
		if (other == null) throw new IllegalArgumentException ("arg1");
		this.descripcion = other.descripcion;
		break;
	case 5:
		if (other == null) throw new IllegalArgumentException ("arg1");
		this.escaneadoOk = other.escaneadoOk;
		break;
	case 6:
		if (other == null) throw new IllegalArgumentException ("arg1");
		this.fechaUp = other.fechaUp;
		break;
	case 7:
		if (other == null) throw new IllegalArgumentException ("arg1");
		this.id = other.id;
		break;
	case 8:
		if (other == null) throw new IllegalArgumentException ("arg1");
		this.nombre = other.nombre;
		break;
	case 9:
		if (other == null) throw new IllegalArgumentException ("arg1");
		this.nroVersion = other.nroVersion;
		break;
	case 10:
		if (other == null) throw new IllegalArgumentException ("arg1");
		this.tamanio = other.tamanio;
		break;
	case 11:
		if (other == null) throw new IllegalArgumentException ("arg1");
		this.tiempoEstimado = other.tiempoEstimado;
		break;
	default:
		throw new IllegalArgumentException("arg2");
	}
	}
	/**
	 * Callers must supply an instance managed by the same state manager. A null other fails the
	 * instanceof test and throws "arg1".
	 */
	public void jdoCopyFields(Object other,int jdoFieldNumbers[]) {
	if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
	if (!(other instanceof ArchivoVersionado)) throw new IllegalArgumentException("arg1");
	if (jdoFieldNumbers == null) throw new IllegalArgumentException ("arg2");
	ArchivoVersionado o= (ArchivoVersionado) other;
	// Compares by reference. Copying between objects owned by different managers is refused.
	if (o.jdoStateManager != jdoStateManager) throw new IllegalArgumentException ("arg1.jdoStateManager");
	for (int i=0;i < jdoFieldNumbers.length;i++) jdoCopyField(o,jdoFieldNumbers[i]);
	}
	/**
	 * Turns the checked ClassNotFoundException into an unchecked error, so the lookup can run
	 * inside static field initializers.
	 */
	protected static final Class sunjdo$classForName$(String name) {
	try { return (Class.forName(name));
	} catch (ClassNotFoundException e1) {
	throw new NoClassDefFoundError(e1.getMessage());
	}
	}
	/**
	 * Returns 12, which is the number of entries in jdoFieldNames.
	 */
	protected static int jdoGetManagedFieldCount() {
	return jdoInheritedFieldCount + 12;
	}

	
/* begin field access/set methods */
	private static final  Archivo jdoGetarchivo(ArchivoVersionado objPC) {
	// Reads directly while transient or once the field is loaded. Otherwise the state manager
	// supplies the value, getting the current field contents as the fallback.
	if (objPC.jdoStateManager == null) return objPC.archivo;
	if (objPC.jdoStateManager.isLoaded(objPC,jdoInheritedFieldCount + 0)) return objPC.archivo;
	return (Archivo) objPC.jdoStateManager.getObjectField(objPC,jdoInheritedFieldCount + 0,objPC.archivo);
	}
	/**
	 * With a manager attached, the field is not assigned here. The manager receives the old and
	 * new values and decides how the write happens.
	 */
	private static final  void jdoSetarchivo(ArchivoVersionado objPC,Archivo val) {
	if (objPC.jdoStateManager == null) {
	objPC.archivo= val;
	} else {
	objPC.jdoStateManager.setObjectField(objPC,jdoInheritedFieldCount + 0,objPC.archivo,val);
	}
	}
	private static final  Persona jdoGetautor(ArchivoVersionado objPC) {
	if (objPC.jdoStateManager == null) return objPC.autor;
	if (objPC.jdoStateManager.isLoaded(objPC,jdoInheritedFieldCount + 1)) return objPC.autor;
	return (Persona) objPC.jdoStateManager.getObjectField(objPC,jdoInheritedFieldCount + 1,objPC.autor);
	}
	private static final  void jdoSetautor(ArchivoVersionado objPC,Persona val) {
	if (objPC.jdoStateManager == null) {
	objPC.autor= val;
	} else {
	objPC.jdoStateManager.setObjectField(objPC,jdoInheritedFieldCount + 1,objPC.autor,val);
	}
	}
	
	
	
	/**
	 * The accessors from here on first test jdoFlags. A value at or below READ_WRITE_OK means
	 * reads are allowed, so the field is returned without asking the manager. LOAD_REQUIRED, set
	 * on attachment, is above it, so those reads fall through.
	 */
	private static final  Integer jdoGetcantidadDownloads(ArchivoVersionado objPC) {
	if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.cantidadDownloads;
	if (objPC.jdoStateManager == null) return objPC.cantidadDownloads;
	if (objPC.jdoStateManager.isLoaded(objPC,jdoInheritedFieldCount + 2)) return objPC.cantidadDownloads;
	return (Integer) objPC.jdoStateManager.getObjectField(objPC,jdoInheritedFieldCount + 2,objPC.cantidadDownloads);
	}
	private static final  void jdoSetcantidadDownloads(ArchivoVersionado objPC,Integer val) {
	// Writes take the direct path only when the flags are exactly READ_WRITE_OK. A read-only state
	// still routes the write through the manager.
	if (objPC.jdoFlags == READ_WRITE_OK) {
	objPC.cantidadDownloads= val;
	return ;
	}
	// Reached with flags other than READ_WRITE_OK. Without a manager the value is still stored
	// directly.
	if (objPC.jdoStateManager == null) {
	objPC.cantidadDownloads= val;
	} else {
	objPC.jdoStateManager.setObjectField(objPC,jdoInheritedFieldCount + 2,objPC.cantidadDownloads,val);
	}
	}
	
	
	
	
	private static final  Boolean jdoGetcompartido(ArchivoVersionado objPC) {
	if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.compartido;
	if (objPC.jdoStateManager == null) return objPC.compartido;
	if (objPC.jdoStateManager.isLoaded(objPC,jdoInheritedFieldCount + 3)) return objPC.compartido;
	return (Boolean) objPC.jdoStateManager.getObjectField(objPC,jdoInheritedFieldCount + 3,objPC.compartido);
	}
	private static final  void jdoSetcompartido(ArchivoVersionado objPC,Boolean val) {
	if (objPC.jdoFlags == READ_WRITE_OK) {
	objPC.compartido= val;
	return ;
	}
	if (objPC.jdoStateManager == null) {
	objPC.compartido= val;
	} else {
	objPC.jdoStateManager.setObjectField(objPC,jdoInheritedFieldCount + 3,objPC.compartido,val);
	}
	}
	
	
	
	
	
	private static final  String jdoGetdescripcion(ArchivoVersionado objPC) {
	if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.descripcion;
	if (objPC.jdoStateManager == null) return objPC.descripcion;
	if (objPC.jdoStateManager.isLoaded(objPC,jdoInheritedFieldCount + 4)) return objPC.descripcion;
	return objPC.jdoStateManager.getStringField(objPC,jdoInheritedFieldCount + 4,objPC.descripcion);
	}
	private static final  void jdoSetdescripcion(ArchivoVersionado objPC,String val) {
	if (objPC.jdoFlags == READ_WRITE_OK) {
	objPC.descripcion= val;
	return ;
	}
	if (objPC.jdoStateManager == null) {
	objPC.descripcion= val;
	} else {
	objPC.jdoStateManager.setStringField(objPC,jdoInheritedFieldCount + 4,objPC.descripcion,val);
	}
	}
	
	
	
	
	
	private static final  Boolean jdoGetescaneadoOk(ArchivoVersionado objPC) {
	if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.escaneadoOk;
	if (objPC.jdoStateManager == null) return objPC.escaneadoOk;
	if (objPC.jdoStateManager.isLoaded(objPC,jdoInheritedFieldCount + 5)) return objPC.escaneadoOk;
	return (Boolean) objPC.jdoStateManager.getObjectField(objPC,jdoInheritedFieldCount + 5,objPC.escaneadoOk);
	}
	private static final  void jdoSetescaneadoOk(ArchivoVersionado objPC,Boolean val) {
	if (objPC.jdoFlags == READ_WRITE_OK) {
	objPC.escaneadoOk= val;
	return ;
	}
	if (objPC.jdoStateManager == null) {
	objPC.escaneadoOk= val;
	} else {
	objPC.jdoStateManager.setObjectField(objPC,jdoInheritedFieldCount + 5,objPC.escaneadoOk,val);
	}
	}
	
	
	
	
	private static final  Timestamp jdoGetfechaUp(ArchivoVersionado objPC) {
	if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.fechaUp;
	if (objPC.jdoStateManager == null) return objPC.fechaUp;
	if (objPC.jdoStateManager.isLoaded(objPC,jdoInheritedFieldCount + 6)) return objPC.fechaUp;
	return (Timestamp) objPC.jdoStateManager.getObjectField(objPC,jdoInheritedFieldCount + 6,objPC.fechaUp);
	}
	private static final  void jdoSetfechaUp(ArchivoVersionado objPC,Timestamp val) {
	if (objPC.jdoFlags == READ_WRITE_OK) {
	objPC.fechaUp= val;
	return ;
	}
	if (objPC.jdoStateManager == null) {
	objPC.fechaUp= val;
	} else {
	objPC.jdoStateManager.setObjectField(objPC,jdoInheritedFieldCount + 6,objPC.fechaUp,val);
	}
	}
	
	
	
	
	
	/**
	 * For a managed instance the id is read through the state manager until the field counts as
	 * loaded or the flags allow direct reads.
	 */
	private static final  Long jdoGetid(ArchivoVersionado objPC) {
	if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.id;
	if (objPC.jdoStateManager == null) return objPC.id;
	if (objPC.jdoStateManager.isLoaded(objPC,jdoInheritedFieldCount + 7)) return objPC.id;
	return (Long) objPC.jdoStateManager.getObjectField(objPC,jdoInheritedFieldCount + 7,objPC.id);
	}
	/**
	 * Called from the constructor with the newly drawn id and from setId. Field number 7 must
	 * match "id" in jdoFieldNames.
	 */
	private static final  void jdoSetid(ArchivoVersionado objPC,Long val) {
	if (objPC.jdoFlags == READ_WRITE_OK) {
	objPC.id= val;
	return ;
	}
	if (objPC.jdoStateManager == null) {
	objPC.id= val;
	} else {
	objPC.jdoStateManager.setObjectField(objPC,jdoInheritedFieldCount + 7,objPC.id,val);
	}
	}
	private static final  String jdoGetnombre(ArchivoVersionado objPC) {
	if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.nombre;
	if (objPC.jdoStateManager == null) return objPC.nombre;
	if (objPC.jdoStateManager.isLoaded(objPC,jdoInheritedFieldCount + 8)) return objPC.nombre;
	return objPC.jdoStateManager.getStringField(objPC,jdoInheritedFieldCount + 8,objPC.nombre);
	}
	private static final  void jdoSetnombre(ArchivoVersionado objPC,String val) {
	if (objPC.jdoFlags == READ_WRITE_OK) {
	objPC.nombre= val;
	return ;
	}
	if (objPC.jdoStateManager == null) {
	objPC.nombre= val;
	} else {
	objPC.jdoStateManager.setStringField(objPC,jdoInheritedFieldCount + 8,objPC.nombre,val);
	}
	}
	/**
	 * Falls back to getIntField, which gets the current primitive value as its default.
	 */
	private static final  int jdoGetnroVersion(ArchivoVersionado objPC) {
	if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.nroVersion;
	if (objPC.jdoStateManager == null) return objPC.nroVersion;
	if (objPC.jdoStateManager.isLoaded(objPC,jdoInheritedFieldCount + 9)) return objPC.nroVersion;
	return objPC.jdoStateManager.getIntField(objPC,jdoInheritedFieldCount + 9,objPC.nroVersion);
	}
	private static final  void jdoSetnroVersion(ArchivoVersionado objPC,int val) {
	if (objPC.jdoFlags == READ_WRITE_OK) {
	objPC.nroVersion= val;
	return ;
	}
	if (objPC.jdoStateManager == null) {
	objPC.nroVersion= val;
	} else {
	// Uses the int-specific setter so the value is passed without boxing.
	objPC.jdoStateManager.setIntField(objPC,jdoInheritedFieldCount + 9,objPC.nroVersion,val);
	}
	}
	private static final  Float jdoGettamanio(ArchivoVersionado objPC) {
	if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.tamanio;
	if (objPC.jdoStateManager == null) return objPC.tamanio;
	if (objPC.jdoStateManager.isLoaded(objPC,jdoInheritedFieldCount + 10)) return objPC.tamanio;
	return (Float) objPC.jdoStateManager.getObjectField(objPC,jdoInheritedFieldCount + 10,objPC.tamanio);
	}
	private static final  void jdoSettamanio(ArchivoVersionado objPC,Float val) {
	if (objPC.jdoFlags == READ_WRITE_OK) {
	objPC.tamanio= val;
	return ;
	}
	if (objPC.jdoStateManager == null) {
	objPC.tamanio= val;
	} else {
	objPC.jdoStateManager.setObjectField(objPC,jdoInheritedFieldCount + 10,objPC.tamanio,val);
	}
	}
	/**
	 * Index 11 is the last entry in jdoFieldNames, which matches the count of 12 returned by
	 * jdoGetManagedFieldCount.
	 */
	private static final  String jdoGettiempoEstimado(ArchivoVersionado objPC) {
	if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.tiempoEstimado;
	if (objPC.jdoStateManager == null) return objPC.tiempoEstimado;
	if (objPC.jdoStateManager.isLoaded(objPC,jdoInheritedFieldCount + 11)) return objPC.tiempoEstimado;
	return objPC.jdoStateManager.getStringField(objPC,jdoInheritedFieldCount + 11,objPC.tiempoEstimado);
	}
	/**
	 * Uses the String variant of the manager's setter, the same kind of call as for nombre and
	 * descripcion.
	 */
	private static final  void jdoSettiempoEstimado(ArchivoVersionado objPC,String val) {
	if (objPC.jdoFlags == READ_WRITE_OK) {
	objPC.tiempoEstimado= val;
	return ;
	}
	if (objPC.jdoStateManager == null) {
	objPC.tiempoEstimado= val;
	} else {
	objPC.jdoStateManager.setStringField(objPC,jdoInheritedFieldCount + 11,objPC.tiempoEstimado,val);
	}
	}


	

}
