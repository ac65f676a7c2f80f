/*
 * Records an invitation that names a person, their mail address, a room name, a timestamp and a
 * moderator flag, linked to one Videoconferencia, and makes it storable through the JDO
 * PersistenceCapable contract. Each public accessor delegates to a static jdoGet or jdoSet helper
 * that either uses the field in place or defers to the attached StateManager. Field numbers 0 to 6
 * follow the alphabetical order of jdoFieldNames, not the order in which the fields are declared,
 * and that same numbering drives jdoProvideField, jdoReplaceField and jdoCopyField. Until
 * jdoReplaceStateManager or jdoNewInstance attaches a manager, the object behaves as a plain Java
 * object.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Invitacion por mail a una persona externa a una videoconferencia.
 */
public class VideoconferenciaCompartir implements ClaseDominio, PersistenceCapable {
	/**
	 * Field number 0; it travels to and from the manager as an object field.
	 */
	private Timestamp fecha;
	/**
	 * Field number 1, filled from OidGenerator at construction; code that addresses fields by
	 * number must use the jdoFieldNames order, not this declaration order.
	 */
	private Long id;
	private String mailPersona;
	/**
	 * Primitive, so a new object starts as false; the manager exchanges it through its
	 * boolean-specific calls rather than the object ones.
	 */
	private boolean moderador;
	private String nombrePersona;
	private String nombreSala;
	/**
	 * Field number 6, and the only field whose helpers skip the jdoFlags shortcut.
	 */
	private Videoconferencia videoconferencia;

	/**
	 * No manager is attached yet, so jdoSetid stores the new id straight into the field.
	 */
	public VideoconferenciaCompartir() {
		jdoSetid(this, OidGenerator.getNewId());
	}

	/**
	 * Returns the stored value when it can be read in place or is already loaded, otherwise
	 * whatever the manager supplies; it is null until set.
	 */
	public Timestamp getFecha() {
		return jdoGetfecha(this);
	}
	public void setFecha(Timestamp fecha) {
		jdoSetfecha(this, fecha);
	}

	/**
	 * No public setter exists for the id; after construction it changes only through
	 * jdoReplaceField or jdoCopyField.
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	public String getMailPersona() {
		return jdoGetmailPersona(this);
	}
	public void setMailPersona(String mailPersona) {
		jdoSetmailPersona(this, mailPersona);
	}

	/**
	 * Uses the boolean helper, so an unloaded flag is fetched with getBooleanField instead of
	 * being read as false.
	 */
	public boolean isModerador() {
		return jdoGetmoderador(this);
	}
	public void setModerador(boolean moderador) {
		jdoSetmoderador(this, moderador);
	}

	public String getNombrePersona() {
		return jdoGetnombrePersona(this);
	}
	public void setNombrePersona(String nombrePersona) {
		jdoSetnombrePersona(this, nombrePersona);
	}

	public String getNombreSala() {
		return jdoGetnombreSala(this);
	}
	public void setNombreSala(String nombreSala) {
		jdoSetnombreSala(this, nombreSala);
	}

	/**
	 * Routes through the manager whenever one is attached, regardless of jdoFlags.
	 */
	public void setVideoconferencia(Videoconferencia videoconferencia) {
		jdoSetvideoconferencia(this, videoconferencia);
	}

	/**
	 * Position in this array is the field number that every switch below uses, so the names, types
	 * and flags arrays must stay aligned with those cases.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"fecha",
		"id",
		"mailPersona",
		"moderador",
		"nombrePersona",
		"nombreSala",
		"videoconferencia",
	};
	/**
	 * Boolean.TYPE stands for the primitive boolean, matching the declared type of moderador.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("java.lang.String"),
		Boolean.TYPE,
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("persistencia.dominio.Videoconferencia"),
	};
	private static final byte[] jdoFieldFlags = new byte[] {
		21,
		21,
		21,
		21,
		21,
		21,
		26,
	};
	private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

	static {
		// Registers the metadata with JDOImplHelper when the class loads; creating the prototype
		// runs the constructor and so draws one id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.VideoconferenciaCompartir"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new VideoconferenciaCompartir());
	}

	/**
	 * Null while the object is transient; the jdoIs queries then answer false and the manager and
	 * id lookups return null.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Governs whether the six non-relation fields may be read and written in place.
	 */
	protected transient byte jdoFlags;

	/**
	 * Needed because static initializers cannot throw the checked ClassNotFoundException.
	 */
	protected static final Class sunjdo$classForName$(String clsName) {
		try {
			return java.lang.Class.forName(clsName);
		}
		catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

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
		if (jdoStateManager != null) {
			return jdoStateManager.isNew(this);
		}
		return false;
	}
	public final boolean jdoIsDeleted() {
		if (jdoStateManager != null) {
			return jdoStateManager.isDeleted(this);
		}
		return false;
	}
	public final boolean jdoIsDirty() {
		if (jdoStateManager != null) {
			return jdoStateManager.isDirty(this);
		}
		return false;
	}
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}
	public final void jdoMakeDirty(String fieldName) {
		if (jdoStateManager != null) {
			jdoStateManager.makeDirty(this, fieldName);
		}
	}
	protected final void jdoPreSerialize() {
		if (jdoStateManager != null) {
			jdoStateManager.preSerialize(this);
		}
	}
	public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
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
	 * Synchronized so that concurrent attachments cannot interleave.
	 */
	public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm) {
		if (jdoStateManager != null) {
			// An attached manager decides the replacement and returns the manager that remains.
			jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
		} else {
			// A first attachment must pass the authorization check in JDOImplHelper.
			JDOImplHelper.checkAuthorizedStateManager(sm);
			jdoStateManager = sm;
			// Marks fields as needing a load, so later reads consult the new manager.
			jdoFlags = LOAD_REQUIRED;
		}
	}
	/**
	 * Works in array order; an empty array does nothing, and a bad number throws after the earlier
	 * fields were already handed over.
	 */
	public final void jdoProvideFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoProvideField(fieldNumbers[i]);
		}
	}
	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoReplaceField(fieldNumbers[i]);
		}
	}

	/**
	 * Seven own fields and none inherited, so the valid numbers are 0 to 6.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 7;
	}
	/**
	 * Picks the typed call per field: Strings use providedStringField, moderador uses
	 * providedBooleanField, and the rest are objects; for example f = 3 passes moderador, while f
	 * = 7 throws.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // fecha
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fecha);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 2: { // mailPersona
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.mailPersona);
				return;
			}
			case 3: { // moderador
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.moderador);
				return;
			}
			case 4: { // nombrePersona
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.nombrePersona);
				return;
			}
			case 5: { // nombreSala
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.nombreSala);
				return;
			}
			case 6: { // videoconferencia
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.videoconferencia);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Each case takes the value the manager supplies; object values are cast to the declared type,
	 * so a value of another type throws ClassCastException.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // fecha
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fecha = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // mailPersona
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.mailPersona = sm.replacingStringField(this, f);
				return;
			}
			case 3: { // moderador
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// Stored as a primitive, so no null can reach this field.
				this.moderador = sm.replacingBooleanField(this, f);
				return;
			}
			case 4: { // nombrePersona
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.nombrePersona = sm.replacingStringField(this, f);
				return;
			}
			case 5: { // nombreSala
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.nombreSala = sm.replacingStringField(this, f);
				return;
			}
			case 6: { // videoconferencia
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.videoconferencia = (Videoconferencia)sm.replacingObjectField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Copies by direct field access without notifying the manager; with a null obj, a valid number
	 * reports arg1 and an invalid one reports arg2.
	 */
	protected final void jdoCopyField(VideoconferenciaCompartir obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // fecha
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fecha = obj.fecha;
				return;
			}
			case 1: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 2: { // mailPersona
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.mailPersona = obj.mailPersona;
				return;
			}
			case 3: { // moderador
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.moderador = obj.moderador;
				return;
			}
			case 4: { // nombrePersona
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.nombrePersona = obj.nombrePersona;
				return;
			}
			case 5: { // nombreSala
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.nombreSala = obj.nombreSala;
				return;
			}
			case 6: { // videoconferencia
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.videoconferencia = obj.videoconferencia;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * All checks run before copying, including that both objects share one manager, but an invalid
	 * number partway through leaves the earlier fields already copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof VideoconferenciaCompartir)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		VideoconferenciaCompartir other = (VideoconferenciaCompartir)obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}
	protected void jdoCopyKeyFieldsFromObjectId(Object obj) {
	}
	public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fc, Object oid) {
	}
	public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fs, Object oid) {
	}
	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	}
	public Object jdoNewObjectIdInstance() {
		return null;
	}
	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}
	/**
	 * Uses the public constructor, so the instance draws its own id before LOAD_REQUIRED and sm
	 * are set.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		VideoconferenciaCompartir t = new VideoconferenciaCompartir();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		VideoconferenciaCompartir t = new VideoconferenciaCompartir();
		// The key-field copy does nothing here, so oid does not replace the id drawn by the
		// constructor.
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * Example: with jdoFlags at READ_WRITE_OK the stored value is returned; with LOAD_REQUIRED, a
	 * manager and an unloaded field, the value comes from getObjectField, which is passed the
	 * current value.
	 */
	private static final Timestamp jdoGetfecha(VideoconferenciaCompartir pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fecha;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fecha;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.fecha;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.fecha);
	}
	private static final void jdoSetfecha(VideoconferenciaCompartir pc, Timestamp val) {
		// Writes skip the manager only when the flags equal READ_WRITE_OK exactly, while reads
		// skip it for any value up to that, so a lower flag still sends writes to the manager.
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fecha = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fecha = val;
			return;
		}
		// The field is not assigned here; the manager receives the old and the new value.
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.fecha, val);
	}

	private static final Long jdoGetid(VideoconferenciaCompartir pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.id);
	}
	private static final void jdoSetid(VideoconferenciaCompartir pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.id, val);
	}

	private static final String jdoGetmailPersona(VideoconferenciaCompartir pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.mailPersona;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.mailPersona;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.mailPersona;
		}
		// String fields use the manager's String-specific calls instead of getObjectField.
		return sm.getStringField(pc, jdoInheritedFieldCount + 2, pc.mailPersona);
	}
	private static final void jdoSetmailPersona(VideoconferenciaCompartir pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.mailPersona = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.mailPersona = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 2, pc.mailPersona, val);
	}

	private static final boolean jdoGetmoderador(VideoconferenciaCompartir pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.moderador;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.moderador;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.moderador;
		}
		// Returns the manager's boolean when the field is not loaded, rather than the default
		// false held in the field.
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 3, pc.moderador);
	}
	private static final void jdoSetmoderador(VideoconferenciaCompartir pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.moderador = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.moderador = val;
			return;
		}
		// As with the other fields, the manager is given the old value alongside the new one.
		sm.setBooleanField(pc, jdoInheritedFieldCount + 3, pc.moderador, val);
	}

	private static final String jdoGetnombrePersona(VideoconferenciaCompartir pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.nombrePersona;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.nombrePersona;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.nombrePersona;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 4, pc.nombrePersona);
	}
	private static final void jdoSetnombrePersona(VideoconferenciaCompartir pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nombrePersona = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.nombrePersona = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 4, pc.nombrePersona, val);
	}

	private static final String jdoGetnombreSala(VideoconferenciaCompartir pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.nombreSala;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.nombreSala;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.nombreSala;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 5, pc.nombreSala);
	}
	private static final void jdoSetnombreSala(VideoconferenciaCompartir pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nombreSala = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.nombreSala = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 5, pc.nombreSala, val);
	}

	/**
	 * Skips the jdoFlags check, so with a manager attached every read asks isLoaded first.
	 */
	private static final Videoconferencia jdoGetvideoconferencia(VideoconferenciaCompartir pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.videoconferencia;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 6)) {
			return pc.videoconferencia;
		}
		return (Videoconferencia)sm.getObjectField(pc, jdoInheritedFieldCount + 6, pc.videoconferencia);
	}
	private static final void jdoSetvideoconferencia(VideoconferenciaCompartir pc, Videoconferencia val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.videoconferencia = val;
			return;
		}
		// Relation writes always go through the manager once one is attached, using field number
		// 6.
		sm.setObjectField(pc, jdoInheritedFieldCount + 6, pc.videoconferencia, val);
	}
}
