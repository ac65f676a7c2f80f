/*
 * Holds the surname, name, document type and number, interno, email and SIAT email preference of a
 * teacher, together with a link to a Persona, in a form a JDO StateManager can manage. Each public
 * accessor goes through a private static jdoGet or jdoSet helper. That helper either uses the
 * field directly or defers to the attached StateManager, depending on jdoFlags and whether a
 * manager is attached. The static initializer registers the field names, types and flags with
 * JDOImplHelper. The manager then reads and writes fields by number through jdoProvideField and
 * jdoReplaceField, with numbers running from 0 for apellido to 8 for tipoDoc.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Docente indicado en una solicitud de aula, y la Persona registrada que le corresponde.
 */
public class DocenteSolicitado implements ClaseDominio, PersistenceCapable {
	private String apellido;
	private Persona docenteRegistrado;
	private String email;
	private Long id;
	private String interno;
	private String nombre;
	private String numeroDoc;
	private Boolean quiereEmailSiat;
	private String tipoDoc;

	/**
	 * No manager is attached yet and jdoFlags is still 0, which equals READ_WRITE_OK, so jdoSetid
	 * stores the new id straight into the field. Every instance gets its id from OidGenerator this
	 * way, including the registration prototype and those built by jdoNewInstance.
	 */
	public DocenteSolicitado() {
		jdoSetid(this, OidGenerator.getNewId());
	}

	public String getApellido() {
		return jdoGetapellido(this);
	}
	public void setApellido(String apellido) {
		jdoSetapellido(this, apellido);
	}

	/**
	 * Unlike the other setters, this one ignores jdoFlags. With a manager attached, the change
	 * always goes through setObjectField; without one, the reference is stored directly.
	 */
	public void setDocenteRegistrado(Persona docenteRegistrado) {
		jdoSetdocenteRegistrado(this, docenteRegistrado);
	}

	public String getEmail() {
		return jdoGetemail(this);
	}
	public void setEmail(String email) {
		jdoSetemail(this, email);
	}

	/**
	 * There is no public setter for id, so its value comes only from the constructor or from the
	 * StateManager through jdoReplaceField.
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	public String getInterno() {
		return jdoGetinterno(this);
	}
	public void setInterno(String interno) {
		jdoSetinterno(this, interno);
	}

	public String getNombre() {
		return jdoGetnombre(this);
	}
	public void setNombre(String nombre) {
		jdoSetnombre(this, nombre);
	}

	public String getNumeroDoc() {
		return jdoGetnumeroDoc(this);
	}
	public void setNumeroDoc(String numeroDoc) {
		jdoSetnumeroDoc(this, numeroDoc);
	}

	/**
	 * The field is not set by the constructor, so this can return null until setQuiereEmailSiat or
	 * the manager supplies a value; unboxing that null into a boolean would throw
	 * NullPointerException.
	 */
	public Boolean getQuiereEmailSiat() {
		return jdoGetquiereEmailSiat(this);
	}
	public void setQuiereEmailSiat(Boolean quiereEmailSiat) {
		jdoSetquiereEmailSiat(this, quiereEmailSiat);
	}

	public String getTipoDoc() {
		return jdoGettipoDoc(this);
	}
	public void setTipoDoc(String tipoDoc) {
		jdoSettipoDoc(this, tipoDoc);
	}

	/**
	 * The index of each name is its field number. It must match the switch cases in
	 * jdoProvideField, jdoReplaceField and jdoCopyField, and the offsets added to
	 * jdoInheritedFieldCount in the helpers. Adding or reordering a field means changing those
	 * places, jdoFieldTypes, jdoFieldFlags and the count in jdoGetManagedFieldCount together.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"apellido",
		"docenteRegistrado",
		"email",
		"id",
		"interno",
		"nombre",
		"numeroDoc",
		"quiereEmailSiat",
		"tipoDoc",
	};
	/**
	 * Parallel to jdoFieldNames: entry i is the declared type of field i, resolved when the class
	 * initializes.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("persistencia.dominio.Persona"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.Boolean"),
		sunjdo$classForName$("java.lang.String"),
	};
	/**
	 * One flag byte per field, in the same order as jdoFieldNames. The docenteRegistrado entry
	 * differs from the others, and its helpers are also the only ones that skip the jdoFlags
	 * check.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
		21,
		26,
		21,
		21,
		21,
		21,
		21,
		21,
		21,
	};
	/**
	 * With no persistence-capable superclass there are no inherited fields, so every field number
	 * equals its index here.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

	static {
		// Runs once, at class initialization. Building the prototype instance invokes the
		// constructor, so OidGenerator.getNewId is already called while the class initializes.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.DocenteSolicitado"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new DocenteSolicitado());
	}

	/**
	 * A null manager means the instance is not managed, and every helper then works on the fields
	 * directly. Both this and jdoFlags are transient, so Java serialization skips them.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Starts at 0 (READ_WRITE_OK) and becomes LOAD_REQUIRED when a manager is attached, which
	 * routes reads through the manager's isLoaded check.
	 */
	protected transient byte jdoFlags;

	/**
	 * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the method
	 * can be called from static field initializers, which cannot throw checked exceptions.
	 */
	protected static final Class sunjdo$classForName$(String clsName) {
		try {
			return java.lang.Class.forName(clsName);
		}
		catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * This and the other lifecycle queries below answer false, or null for those returning
	 * objects, while no manager is attached; otherwise they ask the manager.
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
	/**
	 * The manager decides the new flag value; without a manager the flags stay as they are.
	 */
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
	 * Synchronized so two managers cannot attach at once. On first attachment the manager is
	 * authorized first, which may throw SecurityException, and jdoFlags is set to LOAD_REQUIRED.
	 * When a manager is already attached, it returns the manager to keep, which may be sm or
	 * itself.
	 */
	public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm) {
		if (jdoStateManager != null) {
			jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
		} else {
			JDOImplHelper.checkAuthorizedStateManager(sm);
			jdoStateManager = sm;
			jdoFlags = LOAD_REQUIRED;
		}
	}
	/**
	 * Fields are processed in array order, so an invalid number throws only after the earlier
	 * fields have already been provided.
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
	 * 0 inherited plus 9 declared gives 9, so valid field numbers are 0 to 8.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 9;
	}
	/**
	 * Hands the current value of field f to the manager, using providedStringField for String
	 * fields and providedObjectField for the Persona, Long and Boolean ones. For example, f = 3
	 * reaches case 3 and passes id as an object, while f = 9 falls to the default and throws
	 * "arg1". The null-manager check sits inside each case, so an out-of-range number is reported
	 * even when no manager is attached.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // apellido
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.apellido);
				return;
			}
			case 1: { // docenteRegistrado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.docenteRegistrado);
				return;
			}
			case 2: { // email
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.email);
				return;
			}
			case 3: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 4: { // interno
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.interno);
				return;
			}
			case 5: { // nombre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.nombre);
				return;
			}
			case 6: { // numeroDoc
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.numeroDoc);
				return;
			}
			case 7: { // quiereEmailSiat
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.quiereEmailSiat);
				return;
			}
			case 8: { // tipoDoc
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.tipoDoc);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Assigns the manager's value straight to the field, bypassing the jdoSet helpers, so nothing
	 * is marked dirty. The object results are cast, so a value of another type throws
	 * ClassCastException.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // apellido
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.apellido = sm.replacingStringField(this, f);
				return;
			}
			case 1: { // docenteRegistrado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.docenteRegistrado = (Persona)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // email
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.email = sm.replacingStringField(this, f);
				return;
			}
			case 3: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 4: { // interno
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.interno = sm.replacingStringField(this, f);
				return;
			}
			case 5: { // nombre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.nombre = sm.replacingStringField(this, f);
				return;
			}
			case 6: { // numeroDoc
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.numeroDoc = sm.replacingStringField(this, f);
				return;
			}
			case 7: { // quiereEmailSiat
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.quiereEmailSiat = (Boolean)sm.replacingObjectField(this, f);
				return;
			}
			case 8: { // tipoDoc
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipoDoc = sm.replacingStringField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Copies the reference from obj's field, so both instances share the same Persona and other
	 * objects afterwards. A null obj with a valid f throws "arg1", but an invalid f throws "arg2"
	 * whether or not obj is null.
	 */
	protected final void jdoCopyField(DocenteSolicitado obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // apellido
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.apellido = obj.apellido;
				return;
			}
			case 1: { // docenteRegistrado
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.docenteRegistrado = obj.docenteRegistrado;
				return;
			}
			case 2: { // email
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.email = obj.email;
				return;
			}
			case 3: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 4: { // interno
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.interno = obj.interno;
				return;
			}
			case 5: { // nombre
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.nombre = obj.nombre;
				return;
			}
			case 6: { // numeroDoc
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.numeroDoc = obj.numeroDoc;
				return;
			}
			case 7: { // quiereEmailSiat
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.quiereEmailSiat = obj.quiereEmailSiat;
				return;
			}
			case 8: { // tipoDoc
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoDoc = obj.tipoDoc;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Requires that this instance is managed, that obj is a DocenteSolicitado (a null obj fails
	 * the instanceof test) and that both hold the very same manager instance, compared by
	 * reference.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof DocenteSolicitado)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		DocenteSolicitado other = (DocenteSolicitado)obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}
	/**
	 * These four methods do nothing, and the two factories below return null, so no field is
	 * copied to or from an object id here.
	 */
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
	 * The constructor runs before the manager is attached, so the new id is written directly. Only
	 * afterwards are the flags set to LOAD_REQUIRED and sm attached, without the authorization
	 * step of jdoReplaceStateManager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		DocenteSolicitado t = new DocenteSolicitado();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	/**
	 * Because jdoCopyKeyFieldsFromObjectId(Object) is empty, oid has no effect on the new
	 * instance, and its id still comes from OidGenerator.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		DocenteSolicitado t = new DocenteSolicitado();
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * Reads the field directly when jdoFlags is READ_OK (-1) or READ_WRITE_OK (0), when no manager
	 * is attached, or when the manager reports field 0 as loaded. Otherwise getStringField
	 * supplies the value, receiving the current one as input. For example, an instance just
	 * attached with LOAD_REQUIRED (1) and apellido not loaded gets its value from the manager.
	 */
	private static final String jdoGetapellido(DocenteSolicitado pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.apellido;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.apellido;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.apellido;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 0, pc.apellido);
	}
	/**
	 * Writes directly only when jdoFlags is exactly READ_WRITE_OK. With READ_OK the write still
	 * goes through the manager, which receives the old and new values and must assign the field
	 * itself.
	 */
	private static final void jdoSetapellido(DocenteSolicitado pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.apellido = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.apellido = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 0, pc.apellido, val);
	}

	/**
	 * There is no jdoFlags fast path here; whenever a manager is attached, its isLoaded answer
	 * decides whether the stored reference is used.
	 */
	private static final Persona jdoGetdocenteRegistrado(DocenteSolicitado pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.docenteRegistrado;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.docenteRegistrado;
		}
		return (Persona)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.docenteRegistrado);
	}
	private static final void jdoSetdocenteRegistrado(DocenteSolicitado pc, Persona val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.docenteRegistrado = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.docenteRegistrado, val);
	}

	private static final String jdoGetemail(DocenteSolicitado pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.email;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.email;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.email;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 2, pc.email);
	}
	private static final void jdoSetemail(DocenteSolicitado pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.email = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.email = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 2, pc.email, val);
	}

	/**
	 * Field 3 is an object field, so a not-loaded id comes from getObjectField and is cast back to
	 * Long.
	 */
	private static final Long jdoGetid(DocenteSolicitado pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 3, pc.id);
	}
	/**
	 * The constructor relies on the first branch; later calls with a manager attached and other
	 * flags leave the assignment to the manager.
	 */
	private static final void jdoSetid(DocenteSolicitado pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 3, pc.id, val);
	}

	private static final String jdoGetinterno(DocenteSolicitado pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.interno;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.interno;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.interno;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 4, pc.interno);
	}
	private static final void jdoSetinterno(DocenteSolicitado pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.interno = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.interno = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 4, pc.interno, val);
	}

	private static final String jdoGetnombre(DocenteSolicitado pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.nombre;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.nombre;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.nombre;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 5, pc.nombre);
	}
	private static final void jdoSetnombre(DocenteSolicitado pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nombre = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.nombre = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 5, pc.nombre, val);
	}

	private static final String jdoGetnumeroDoc(DocenteSolicitado pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.numeroDoc;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.numeroDoc;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 6)) {
			return pc.numeroDoc;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 6, pc.numeroDoc);
	}
	private static final void jdoSetnumeroDoc(DocenteSolicitado pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.numeroDoc = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.numeroDoc = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 6, pc.numeroDoc, val);
	}

	/**
	 * Boolean is handled as an object field, so a not-loaded value comes from getObjectField and
	 * is cast, unlike the String fields, which use getStringField.
	 */
	private static final Boolean jdoGetquiereEmailSiat(DocenteSolicitado pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.quiereEmailSiat;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.quiereEmailSiat;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 7)) {
			return pc.quiereEmailSiat;
		}
		return (Boolean)sm.getObjectField(pc, jdoInheritedFieldCount + 7, pc.quiereEmailSiat);
	}
	private static final void jdoSetquiereEmailSiat(DocenteSolicitado pc, Boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.quiereEmailSiat = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.quiereEmailSiat = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 7, pc.quiereEmailSiat, val);
	}

	private static final String jdoGettipoDoc(DocenteSolicitado pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.tipoDoc;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipoDoc;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 8)) {
			return pc.tipoDoc;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 8, pc.tipoDoc);
	}
	private static final void jdoSettipoDoc(DocenteSolicitado pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.tipoDoc = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipoDoc = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 8, pc.tipoDoc, val);
	}
}
