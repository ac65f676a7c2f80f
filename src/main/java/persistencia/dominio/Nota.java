/*
 * Holds one record that ties a Persona and an Actividad to an EstadoNota, individual and group
 * CalificacionActividad values, an Archivo, two timestamps and two texts, and lets a JDO state
 * manager read and write it. Every public getter and setter goes through a private static jdoGet
 * or jdoSet helper. With no state manager attached, the helper touches the field directly;
 * otherwise it asks the manager whether the field is loaded and hands reads and writes to it. The
 * manager pulls and pushes values by index through jdoProvideField and jdoReplaceField, so the
 * index order in jdoFieldNames, jdoFieldTypes, jdoFieldFlags and every switch must stay the same.
 * The static block registers that metadata with JDOImplHelper when the class is initialised.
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

/**
 * jdoStateManager and jdoFlags are read by all the accessor helpers below. A null jdoStateManager
 * means the object is unmanaged, and then every status query answers false or null.
 */
public class Nota implements ClaseDominio, PersistenceCapable {
	/**
	 * Field index 8 in the JDO metadata. The constructor fills it from OidGenerator instead of
	 * going through setId.
	 */
	private Long id;
	/**
	 * Field index 6. Like fechaProrroga, id and observaciones, its accessors test jdoFlags before
	 * they consult the state manager.
	 */
	private Timestamp fecha;
	private String observaciones;
	/**
	 * Index 10. It is null after construction, and the code never ties it to
	 * personaRealizoEntrega.
	 */
	private Persona persona;
	private Actividad actividad;
	private EstadoNota estadoNota;
	
	
	// Se guarda como byte[]; los accesores convierten desde y hacia String
	private byte[] descripcionAlumno;
	/**
	 * Index 1; null until set.
	 */
	private Archivo archivo;
	private Timestamp fechaProrroga;
	/**
	 * Index 11. It is independent of persona and can name a different Persona object or stay null.
	 */
	private Persona personaRealizoEntrega;
	
	
	/**
	 * Indices 3 and 2. The names are sorted alphabetically in jdoFieldNames, so calificacionGrupal
	 * comes before calificacionIndividual there even though it is declared after it.
	 */
	private CalificacionActividad calificacionIndividual;
	private CalificacionActividad calificacionGrupal;
	
	/**
	 * Runs for every instance, including the prototype built in the static block and each object
	 * made by jdoNewInstance, so each of those draws a value from OidGenerator.getNewId().
	 */
	public Nota() {
		super();
		// These writes and the id assignment go straight to the fields. jdoStateManager is still
		// null during construction, so the helpers would do the same anyway.
		this.persona = null;
		this.actividad = null;
		this.archivo = null;
		this.personaRealizoEntrega = null;
		this.calificacionIndividual = null;
		this.calificacionGrupal = null;
		
		this.id = OidGenerator.getNewId();
	}
	
	/**
	 * On an unmanaged object, or one whose jdoFlags is READ_WRITE_OK, this overwrites the id the
	 * constructor drew; otherwise the state manager receives the change.
	 */
	public void setId(Long id) {
		jdoSetid(this, id);
	}
	
	public Long getId() {
		return jdoGetid(this);
	}
	
	public void setFecha(Timestamp fecha) {
		jdoSetfecha(this, fecha);
	}
	
	public Timestamp getFecha() {
		return jdoGetfecha(this);
	}
	
	public void setObservaciones(String observaciones) {
		jdoSetobservaciones(this, observaciones);
	}
	
	public String getObservaciones() {
		return jdoGetobservaciones(this);
	}
	
	/**
	 * If the object is unmanaged, jdoSetpersona stores the value directly. Otherwise it passes
	 * both the old and the new value to the manager and leaves the field for the manager to
	 * update.
	 */
	public void setPersona(Persona persona) {
		jdoSetpersona(this, persona);
	}
	
	public Persona getPersona() {
		return jdoGetpersona(this);
	}
	
	public void setActividad(Actividad actividad) {
		jdoSetactividad(this, actividad);
	}
	
	public Actividad getActividad() {
		return jdoGetactividad(this);
	}
	
	
	public Archivo getArchivo() {
		return jdoGetarchivo(this);
	}
	
	public void setArchivo(Archivo archivo) {
		jdoSetarchivo(this, archivo);
	}
	
	public void setEstadoNota(EstadoNota estadoNota) {
		jdoSetestadoNota(this, estadoNota);
	}
	
	public EstadoNota getEstadoNota() {
		return jdoGetestadoNota(this);
	}
	
	public Persona getPersonaRealizoEntrega() {
		return jdoGetpersonaRealizoEntrega(this);
	}

	public void setPersonaRealizoEntrega(Persona personaRealizoEntrega) {
		jdoSetpersonaRealizoEntrega(this, personaRealizoEntrega);
	}
	
	public Timestamp getFechaProrroga() {
		return jdoGetfechaProrroga(this);
	}

	public void setFechaProrroga(Timestamp fechaProrroga) {
		jdoSetfechaProrroga(this, fechaProrroga);
	}
	
	
	/**
	 * The text is encoded with the platform default charset by getBytes(), and null is stored as
	 * null, not as an empty array. Example: "abc" becomes a 3-byte array under a default charset
	 * such as UTF-8.
	 */
	public void setDescripcionAlumno(String descripcionAlumno) {
		if (descripcionAlumno != null) {
			jdoSetdescripcionAlumno(this, descripcionAlumno.getBytes());
		} else {
			jdoSetdescripcionAlumno(this, null);
		}
	}
	
	/**
	 * The bytes are decoded with the platform default charset, so text only round-trips if the
	 * default is the same on read as on write; a stored null gives null. When the object is
	 * managed, the helper runs twice, once for the null test and once for the conversion.
	 */
	public String getDescripcionAlumno() {
		if (jdoGetdescripcionAlumno(this) == null) {
			return null;
		} else {
			return new String(jdoGetdescripcionAlumno(this));
		}
	}

	
	public CalificacionActividad getCalificacionIndividual() {
		return jdoGetcalificacionIndividual(this);
	}

	public void setCalificacionIndividual(CalificacionActividad calificacionIndividual) {
		jdoSetcalificacionIndividual(this, calificacionIndividual);
	}

	
	public CalificacionActividad getCalificacionGrupal() {
		return jdoGetcalificacionGrupal(this);
	}

	public void setCalificacionGrupal(CalificacionActividad calificacionGrupal) {
		jdoSetcalificacionGrupal(this, calificacionGrupal);
	}

	

	// *****************************************
	// METODOS DE JDO GENERADORES DE LA CLASE *
	// *****************************************

	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Only the accessors of indices 6 to 9 read this. At READ_WRITE_OK, which is zero in the JDO
	 * constants and so the value of a freshly constructed object, their reads and writes skip the
	 * state manager. jdoReplaceStateManager and jdoNewInstance set it to LOAD_REQUIRED, and
	 * jdoReplaceFlags lets the manager change it later.
	 */
	protected transient byte jdoFlags;
	/**
	 * Zero, so each switch case number equals the absolute field index and jdoGetManagedFieldCount
	 * returns 12.
	 */
	private static final int jdoInheritedFieldCount	;

	static { jdoInheritedFieldCount	= 0; }

	/**
	 * A field's position in this array is the index used by every switch and every jdoGet/jdoSet
	 * helper. Adding or reordering a field means updating all of them together.
	 */
	private static final String[] jdoFieldNames = {"actividad",	"archivo", "calificacionGrupal", "calificacionIndividual", "descripcionAlumno", "estadoNota", "fecha",
						"fechaProrroga", "id", "observaciones",	"persona", "personaRealizoEntrega"};

	/**
	 * Types in the same order as jdoFieldNames. "[B" is the JVM name for byte[], matching
	 * descripcionAlumno at index 4.
	 */
	private static final Class[] jdoFieldTypes=	{ sunjdo$classForName$("persistencia.dominio.Actividad"),
							sunjdo$classForName$("persistencia.dominio.Archivo"), sunjdo$classForName$("persistencia.dominio.CalificacionActividad"),
							sunjdo$classForName$("persistencia.dominio.CalificacionActividad"), sunjdo$classForName$("[B"),
							sunjdo$classForName$("persistencia.dominio.EstadoNota"),
							sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("java.sql.Timestamp"),
							sunjdo$classForName$("java.lang.Long"),
							sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("persistencia.dominio.Persona"),
							sunjdo$classForName$("persistencia.dominio.Persona")};

	/**
	 * Per-field flags in the same order as jdoFieldNames. Entries 6 to 9 hold a different value
	 * from the rest, and those four indices are exactly the fields whose accessors check jdoFlags
	 * first.
	 */
	private static final byte[]	jdoFieldFlags =	new byte[] { 26, 26, 26, 26, 26, 26, 21, 21, 21, 21, 26, 26};

	/**
	 * Null because Nota declares no persistence-capable superclass.
	 */
	private static final Class jdoPersistenceCapableSuperclass;	

	static {
		jdoPersistenceCapableSuperclass = null;
		// Registers names, types, flags and a prototype instance with JDOImplHelper when the class
		// is initialised, and the helper can later create instances through jdoNewInstance on that
		// prototype. If sunjdo$classForName$ fails here, class initialisation fails.
		JDOImplHelper.registerClass(
			sunjdo$classForName$("persistencia.dominio.Nota"),
			jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
			jdoPersistenceCapableSuperclass, new Nota());
	}

	/**
	 * Lets the state manager set jdoFlags; does nothing while the object is unmanaged.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) jdoFlags = jdoStateManager.replacingFlags(this);
	}

	/**
	 * This and the status queries below it report what the state manager says about this object,
	 * and answer false or null when unmanaged.
	 */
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

	/**
	 * Marks the named field as changed; ignored while the object is unmanaged.
	 */
	public final void jdoMakeDirty(String fieldName) {
		if (jdoStateManager != null) jdoStateManager.makeDirty(this, fieldName);
	}

	/**
	 * Delegates to the manager before serialization when the object is managed; does nothing
	 * otherwise.
	 */
	protected final void jdoPreSerialize() {
		if (jdoStateManager != null) jdoStateManager.preSerialize(this);
	}

	public final PersistenceManager jdoGetPersistenceManager() {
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
	 * Synchronized, so concurrent calls on one instance run one at a time. If a manager is already
	 * attached, that manager returns the one to keep. Only a first attachment is checked with
	 * JDOImplHelper.checkAuthorizedStateManager and resets jdoFlags to LOAD_REQUIRED.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager sm)	{
		if (jdoStateManager!=null) jdoStateManager = jdoStateManager.replacingStateManager(this,sm);
		else{
			JDOImplHelper.checkAuthorizedStateManager(sm);
			jdoStateManager = sm;
			jdoFlags = LOAD_REQUIRED;
		}
	}
		
	/**
	 * Pushes each listed field to the state manager in the given order. A null array is rejected.
	 * An unknown index stops the loop with IllegalArgumentException after the earlier fields were
	 * already provided.
	 */
	public final void jdoProvideFields(int[] indices) {
		if (indices == null) { throw new IllegalArgumentException("arg1"); }
		for (int i = 0; i < indices.length; ++i) { jdoProvideField(indices[i]); }
	}

	/**
	 * Same order and failure behaviour as jdoProvideFields, but each index pulls a value from the
	 * manager into this object.
	 */
	public final void jdoReplaceFields(int[] indices) {
		if (indices == null) { throw new IllegalArgumentException("arg1"); }
		for (int i = 0; i < indices.length; ++i) { jdoReplaceField(indices[i]); }
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so the static initialisers
	 * that call it need no checked-exception handling.
	 */
	protected static final Class sunjdo$classForName$(String pkgAndClassName) {
		try { return Class.forName(pkgAndClassName); } catch	(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	}

	/**
	 * Twelve own fields plus none inherited.
	 */
	protected static int jdoGetManagedFieldCount() { return 12+jdoInheritedFieldCount; }

	/**
	 * Attaches the manager without the authorization check in jdoReplaceStateManager. The
	 * constructor still draws a new id, which stays until the manager replaces index 8.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Nota result = new Nota();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * jdoCopyKeyFieldsFromObjectId has an empty body here, so oid leaves the new instance
	 * unchanged; field values arrive only through later jdoReplaceField calls.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		Nota result = new Nota();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Hands one field value to the state manager by index. For example, index 9 sends
	 * observaciones through providedStringField, and index 4 sends the raw byte[] of
	 * descripcionAlumno. Indices outside 0 to 11 throw IllegalArgumentException, and any valid
	 * index throws IllegalStateException when the object is unmanaged.
	 */
	public void jdoProvideField(int fieldIndex) {

		StateManager sm;
		switch (fieldIndex - jdoInheritedFieldCount) {
			case 0:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				sm.providedObjectField(this, fieldIndex, actividad);
			break;

			case 1:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				sm.providedObjectField(this, fieldIndex, archivo);
			break;

			case 2:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				sm.providedObjectField(this, fieldIndex, calificacionGrupal);
			break;

			case 3:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				sm.providedObjectField(this, fieldIndex, calificacionIndividual);
			break;

			case 4:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				sm.providedObjectField(this, fieldIndex, descripcionAlumno);
			break;

			case 5:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				sm.providedObjectField(this, fieldIndex, estadoNota);
			break;

			case 6:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				sm.providedObjectField(this, fieldIndex, fecha);
			break;
			
			case 7:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				sm.providedObjectField(this, fieldIndex, fechaProrroga);
			break;	

			case 8:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				sm.providedObjectField(this, fieldIndex, id);
			break;

			case 9:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				// observaciones is the only String field, so it uses the string-specific call;
				// Long, Timestamp and byte[] values are passed as objects.
				sm.providedStringField(this, fieldIndex, observaciones);
			break;

			case 10:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				sm.providedObjectField(this, fieldIndex, persona);
			break;

			case 11:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				sm.providedObjectField(this, fieldIndex, personaRealizoEntrega);
			break;

			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * The reverse of jdoProvideField. It asks the manager for the value of one index and assigns
	 * the field directly, bypassing the jdoSet helpers. Each cast matches jdoFieldTypes, so a
	 * manager that returns another type causes ClassCastException.
	 */
	public void jdoReplaceField(int fieldIndex) {

		StateManager sm;
		switch (fieldIndex - jdoInheritedFieldCount) {
			case 0:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				actividad = (Actividad)sm.replacingObjectField(this, fieldIndex);

			break;

			case 1:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				archivo = (Archivo)sm.replacingObjectField(this, fieldIndex);


			break;

			case 2:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				calificacionGrupal = (CalificacionActividad)sm.replacingObjectField(this, fieldIndex);


			break;

			case 3:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				calificacionIndividual = (CalificacionActividad)sm.replacingObjectField(this, fieldIndex);

			break;

			case 4:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				// The array from the manager is stored as it is; getDescripcionAlumno decodes it
				// on each read.
				descripcionAlumno = (byte[])sm.replacingObjectField(this, fieldIndex);

			break;

			case 5:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				estadoNota = (EstadoNota)sm.replacingObjectField(this, fieldIndex);

			break;

			case 6:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				fecha = (Timestamp)sm.replacingObjectField(this, fieldIndex);

			break;
			
			case 7:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				fechaProrroga = (Timestamp)sm.replacingObjectField(this, fieldIndex);
				
			break;	

			case 8:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				// This is how a stored id replaces the one the constructor drew.
				id = (Long)sm.replacingObjectField(this, fieldIndex);

			break;

			case 9:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				observaciones = sm.replacingStringField(this, fieldIndex);

			break;

			case 10:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				persona = (Persona)sm.replacingObjectField(this, fieldIndex);

			break;

			case 11:
				sm = this.jdoStateManager;
				if (sm == null) { throw new IllegalStateException("arg0.jdoStateManager"); }
				personaRealizoEntrega = (Persona)sm.replacingObjectField(this, fieldIndex);

			break;

			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies one field reference from obj without involving the state manager. Afterwards
	 * descripcionAlumno shares obj's array, and related objects are shared, not cloned. A null obj
	 * is only detected inside a valid case, so a bad index with a null obj reports "arg2".
	 */
	protected final void jdoCopyField(Nota obj, int fieldIndex) {
		switch (fieldIndex - jdoInheritedFieldCount) {
			case 0:
				if (obj == null) throw new IllegalArgumentException("arg1");
				actividad = obj.actividad;
			break;

			case 1:
				if (obj == null) throw new IllegalArgumentException("arg1");
				archivo = obj.archivo;
			break;
				
			case 2:
				if (obj == null) throw new IllegalArgumentException("arg1");
				calificacionGrupal = obj.calificacionGrupal;
			break;
				
			case 3:
				if (obj == null) throw new IllegalArgumentException("arg1");
				calificacionIndividual = obj.calificacionIndividual;
			break;
				
			case 4:
				if (obj == null) throw new IllegalArgumentException("arg1");
				descripcionAlumno = obj.descripcionAlumno;
			break;
				
			case 5:
				if (obj == null) throw new IllegalArgumentException("arg1");
				estadoNota = obj.estadoNota;
			break;
				
			case 6:
				if (obj == null) throw new IllegalArgumentException("arg1");
				fecha = obj.fecha;
			break;
				
			case 7:
				if (obj == null) throw new IllegalArgumentException("arg1");
				fechaProrroga = obj.fechaProrroga;
			break;
			
			case 8:
				if (obj == null) throw new IllegalArgumentException("arg1");
				id = obj.id;
			break;
			
			case 9:
				if (obj == null) throw new IllegalArgumentException("arg1");
				observaciones = obj.observaciones;
			break;
			
			case 10:
				if (obj == null) throw new IllegalArgumentException("arg1");
				persona = obj.persona;
			break;
			
			case 11:
				if (obj == null) throw new IllegalArgumentException("arg1");
				personaRealizoEntrega = obj.personaRealizoEntrega;
			break;
			
			default: throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Requires this object to be managed, obj to be a Nota, and both to hold the very same state
	 * manager, compared by reference. Only then are the listed indices copied one by one through
	 * jdoCopyField.
	 */
	public void jdoCopyFields(Object obj, int[] indices) {
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		if (!(obj instanceof Nota)) throw new IllegalArgumentException("arg1");
		if (indices == null) throw new IllegalArgumentException("arg2");
		
		Nota objClase = (Nota)obj;
		if (objClase.jdoStateManager != jdoStateManager) throw new IllegalArgumentException("arg1.jdoStateManager");
			
		for (int i = 0; i < indices.length; ++i)	jdoCopyField(objClase, indices[i]);
	}

	/**
	 * Both factories return null and the four copy methods do nothing, so id never moves between
	 * this class and an object-id instance.
	 */
	public Object jdoNewObjectIdInstance()	{ return null; }
	public Object jdoNewObjectIdInstance(String oid) { return null; }
	public void jdoCopyKeyFieldsToObjectId(Object oid) {  }
	protected void jdoCopyKeyFieldsFromObjectId(Object oid) {  }
	public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fs, Object oid) { }
	public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fm, Object oid) { }

	/**
	 * Pattern for indices 0 to 5, 10 and 11. An unmanaged or already-loaded field is returned as
	 * it is; otherwise getObjectField fetches the value, receiving the current field value as
	 * well.
	 */
	private static final Actividad jdoGetactividad(Nota obj) {
		javax.jdo.spi.StateManager sm = obj.jdoStateManager;
		if (sm == null) return obj.actividad;
		
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 0)) return obj.actividad;
		
		return (Actividad)sm.getObjectField(obj,jdoInheritedFieldCount + 0, obj.actividad);	
	}

	/**
	 * Setters in this group never assign the field while managed. setObjectField receives the old
	 * and new values, and the manager stores the new one.
	 */
	private static final void jdoSetactividad(Nota obj, Actividad val) {
		javax.jdo.spi.StateManager sm	= obj.jdoStateManager;
		if (sm == null) {
			obj.actividad	= val;
			return;
		}
		sm.setObjectField(obj,jdoInheritedFieldCount + 0, obj.actividad,	val);
	}

	private static final Archivo jdoGetarchivo(Nota obj) {
		javax.jdo.spi.StateManager sm = obj.jdoStateManager;
		if (sm == null) return obj.archivo;
		
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 1)) return obj.archivo;
		
		return (Archivo)sm.getObjectField(obj,jdoInheritedFieldCount + 1, obj.archivo);	
	}

	private static final void jdoSetarchivo(Nota obj, Archivo val) {
		javax.jdo.spi.StateManager sm	= obj.jdoStateManager;
		if (sm == null) {
			obj.archivo	= val;
			return;
		}
		sm.setObjectField(obj,jdoInheritedFieldCount + 1, obj.archivo,	val);
	}
	
	private static final CalificacionActividad jdoGetcalificacionGrupal(Nota obj) {
		javax.jdo.spi.StateManager sm = obj.jdoStateManager;
		if (sm == null) return obj.calificacionGrupal;
				
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 2)) return obj.calificacionGrupal;
		
		return (CalificacionActividad)sm.getObjectField(obj,jdoInheritedFieldCount + 2, obj.calificacionGrupal);	
	}

	private static final void jdoSetcalificacionGrupal(Nota obj, CalificacionActividad val) {
		javax.jdo.spi.StateManager sm	= obj.jdoStateManager;
		if (sm == null) {
			obj.calificacionGrupal	= val;
			return;
		}
		sm.setObjectField(obj,jdoInheritedFieldCount + 2, obj.calificacionGrupal,	val);
	}
	
	private static final CalificacionActividad jdoGetcalificacionIndividual(Nota obj) {
		javax.jdo.spi.StateManager sm = obj.jdoStateManager;
		if (sm == null) return obj.calificacionIndividual;
				
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 3)) return obj.calificacionIndividual;
		
		return (CalificacionActividad)sm.getObjectField(obj,jdoInheritedFieldCount + 3, obj.calificacionIndividual);	
	}

	private static final void jdoSetcalificacionIndividual(Nota obj, CalificacionActividad val) {
		javax.jdo.spi.StateManager sm	= obj.jdoStateManager;
		if (sm == null) {
			obj.calificacionIndividual	= val;
			return;
		}
		sm.setObjectField(obj,jdoInheritedFieldCount + 3, obj.calificacionIndividual,	val);
	}
	
	/**
	 * Returns the stored array itself, not a copy, when unmanaged or loaded.
	 */
	private static final byte[] jdoGetdescripcionAlumno(Nota obj) {
		javax.jdo.spi.StateManager sm = obj.jdoStateManager;
		if (sm == null) return obj.descripcionAlumno;
		
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 4)) return obj.descripcionAlumno;
		
		return (byte[])sm.getObjectField(obj,jdoInheritedFieldCount + 4, obj.descripcionAlumno);	
	}

	private static final void jdoSetdescripcionAlumno(Nota obj, byte[] val) {
		javax.jdo.spi.StateManager sm	= obj.jdoStateManager;
		if (sm == null) {
			obj.descripcionAlumno	= val;
			return;
		}
		sm.setObjectField(obj,jdoInheritedFieldCount + 4, obj.descripcionAlumno,	val);
	}

	private static final EstadoNota jdoGetestadoNota(Nota obj) {
		javax.jdo.spi.StateManager sm = obj.jdoStateManager;
		if (sm == null) return obj.estadoNota;
		
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 5)) return obj.estadoNota;
		
		return (EstadoNota)sm.getObjectField(obj,jdoInheritedFieldCount + 5, obj.estadoNota);	
	}

	private static final void jdoSetestadoNota(Nota obj, EstadoNota val) {
		javax.jdo.spi.StateManager sm	= obj.jdoStateManager;
		if (sm == null) {
			obj.estadoNota	= val;
			return;
		}
		sm.setObjectField(obj,jdoInheritedFieldCount + 5, obj.estadoNota,	val);
	}

	/**
	 * Indices 6 to 9 test jdoFlags first. In the JDO constants READ_OK is below READ_WRITE_OK, so
	 * "<=" lets both skip the manager. Example: a new Nota has jdoFlags 0 and returns fecha at
	 * once. After attachment sets LOAD_REQUIRED (1), 1 <= 0 fails, the null check passes, and
	 * isLoaded decides.
	 */
	private static final Timestamp jdoGetfecha(Nota obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) return obj.fecha;
		javax.jdo.spi.StateManager sm = obj.jdoStateManager;
		if (sm == null) return obj.fecha;
		
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 6)) return obj.fecha;
		
		return (Timestamp)sm.getObjectField(obj,jdoInheritedFieldCount + 6, obj.fecha);
	}

	/**
	 * Writes take the shortcut only at exactly READ_WRITE_OK, so under READ_OK a write still goes
	 * to the manager.
	 */
	private static final void jdoSetfecha(Nota obj, Timestamp val) {
		if (obj.jdoFlags == READ_WRITE_OK) { obj.fecha = val; return; }
		
		javax.jdo.spi.StateManager sm	= obj.jdoStateManager;
		if (sm == null) {
			obj.fecha	= val;
			return;
		}

		sm.setObjectField(obj,jdoInheritedFieldCount + 6, obj.fecha, val);
	}
	
	/**
	 * Same flag-first read as fecha, for index 7.
	 */
	private static final Timestamp jdoGetfechaProrroga(Nota obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) return obj.fechaProrroga;
		javax.jdo.spi.StateManager sm = obj.jdoStateManager;
		if (sm == null) return obj.fechaProrroga;
		
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 7)) return obj.fechaProrroga;
		
		return (Timestamp)sm.getObjectField(obj,jdoInheritedFieldCount + 7, obj.fechaProrroga);
	}

	private static final void jdoSetfechaProrroga(Nota obj, Timestamp val) {
		if (obj.jdoFlags == READ_WRITE_OK) { obj.fechaProrroga = val; return; }
		
		javax.jdo.spi.StateManager sm	= obj.jdoStateManager;
		if (sm == null) {
			obj.fechaProrroga	= val;
			return;
		}

		sm.setObjectField(obj,jdoInheritedFieldCount + 7, obj.fechaProrroga, val);
	}
	
	/**
	 * Same flag-first pattern, for index 8. This is the getter getId relies on after the
	 * constructor's direct assignment.
	 */
	private static final Long jdoGetid(Nota obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) return obj.id;
		javax.jdo.spi.StateManager sm = obj.jdoStateManager;
		if (sm == null) return obj.id;
		
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 8)) return obj.id;
		
		return (Long)sm.getObjectField(obj,jdoInheritedFieldCount + 8, obj.id);
	}

	/**
	 * At READ_WRITE_OK or when unmanaged, the new id replaces the old one in place; otherwise the
	 * manager gets both.
	 */
	private static final void jdoSetid(Nota obj, Long val) {
		if (obj.jdoFlags == READ_WRITE_OK) { obj.id = val; return; }
		
		javax.jdo.spi.StateManager sm	= obj.jdoStateManager;
		if (sm == null) {
			obj.id	= val;
			return;
		}

		sm.setObjectField(obj,jdoInheritedFieldCount + 8, obj.id, val);
	}

	/**
	 * Uses getStringField instead of getObjectField, matching providedStringField and
	 * replacingStringField for index 9.
	 */
	private static final String jdoGetobservaciones(Nota obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) return obj.observaciones;
		
		javax.jdo.spi.StateManager sm = obj.jdoStateManager;
		if (sm == null) return obj.observaciones;
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 9)) return obj.observaciones;
		
		return sm.getStringField(obj, jdoInheritedFieldCount + 9, obj.observaciones);
	}

	/**
	 * Mirrors the getter's flag test, but the shortcut needs jdoFlags to equal READ_WRITE_OK
	 * exactly.
	 */
	private static final void jdoSetobservaciones(Nota obj, String val) {
		if (obj.jdoFlags == READ_WRITE_OK) { obj.observaciones	= val; return; }
		
		javax.jdo.spi.StateManager sm	= obj.jdoStateManager;
		if (sm == null) {
			obj.observaciones	= val;
			return;
		}
		sm.setStringField(obj, jdoInheritedFieldCount + 9, obj.observaciones, val);
	}

	/**
	 * Manager-only pattern again; persona has no jdoFlags test.
	 */
	private static final Persona jdoGetpersona(Nota obj) {
		javax.jdo.spi.StateManager sm = obj.jdoStateManager;
		if (sm == null) return obj.persona;
		
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 10)) return obj.persona;
		
		return (Persona)sm.getObjectField(obj,jdoInheritedFieldCount + 10, obj.persona);	
	}

	private static final void jdoSetpersona(Nota obj, Persona val) {
		javax.jdo.spi.StateManager sm	= obj.jdoStateManager;
		if (sm == null) {
			obj.persona	= val;
			return;
		}
		
		sm.setObjectField(obj,jdoInheritedFieldCount + 10, obj.persona,	val);
	}

	/**
	 * Index 11 reader; it is loaded through the manager the same way as persona.
	 */
	private static final Persona jdoGetpersonaRealizoEntrega(Nota obj) {
		javax.jdo.spi.StateManager sm = obj.jdoStateManager;
		if (sm == null) return obj.personaRealizoEntrega;
		
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 11)) return obj.personaRealizoEntrega;
		
		return (Persona)sm.getObjectField(obj,jdoInheritedFieldCount + 11, obj.personaRealizoEntrega);	
	}

	/**
	 * Index 11 setter. While the object is managed, the field changes only through the manager.
	 */
	private static final void jdoSetpersonaRealizoEntrega(Nota obj, Persona val) {
		javax.jdo.spi.StateManager sm	= obj.jdoStateManager;
		if (sm == null) {
			obj.personaRealizoEntrega	= val;
			return;
		}
		
		sm.setObjectField(obj,jdoInheritedFieldCount + 11, obj.personaRealizoEntrega,	val);
	}
}
