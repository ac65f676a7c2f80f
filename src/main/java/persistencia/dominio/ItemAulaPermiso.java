/*
 * Persists one permission item linking an Aula, a Recurso, a TipoUsuario, a TipoPermiso and a
 * Persona, with a nivel String, an activo flag and two Timestamps, as a JDO persistence-capable
 * class. Every public accessor delegates to a private static jdoGet/jdoSet helper. For the five
 * domain references, that helper consults an attached StateManager on every access; for the other
 * five fields, it first tests jdoFlags. The manager exchanges values by number 0 to 9, the
 * alphabetical positions in jdoFieldNames, through jdoProvideField and jdoReplaceField. Class
 * loading registers the metadata with JDOImplHelper, and construction draws the id from
 * OidGenerator.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Cambio de permiso hecho en un aula sobre su plantilla: recurso, tipo de usuario y nivel, quien
 * lo hizo y desde/hasta cuando rige.
 */
public class ItemAulaPermiso implements ClaseDominio, PersistenceCapable {
	/**
	 * Only a public setter exists for this field; its value leaves the object through the state
	 * manager via jdoProvideField case 0.
	 */
	private boolean activo;
	private Aula aula;
	/**
	 * Timestamp is stored as an object field: the manager exchanges it through the object variants
	 * of provide, replace and get, cast back to Timestamp.
	 */
	private Timestamp fechaCreacion;
	private Timestamp fechaDesactiva;
	/**
	 * Written once by the constructor through jdoSetid; there is no public setter.
	 */
	private Long id;
	private String nivel;
	private Persona persona;
	private Recurso recurso;
	private TipoPermiso tipoPermiso;
	private TipoUsuario tipoUsuario;

	public ItemAulaPermiso() {
		// A new object has jdoFlags 0, which equals READ_WRITE_OK, so jdoSetid takes its first
		// branch and stores the OidGenerator value directly, with no manager involved.
		jdoSetid(this, OidGenerator.getNewId());
	}

	/**
	 * Routed through jdoSetactivo, so a managed instance passes the change to setBooleanField
	 * instead of writing it.
	 */
	public void setActivo(boolean activo) {
		jdoSetactivo(this, activo);
	}

	public Aula getAula() {
		return jdoGetaula(this);
	}
	public void setAula(Aula aula) {
		jdoSetaula(this, aula);
	}

	public Timestamp getFechaCreacion() {
		return jdoGetfechaCreacion(this);
	}
	public void setFechaCreacion(Timestamp fechaCreacion) {
		jdoSetfechaCreacion(this, fechaCreacion);
	}

	public Timestamp getFechaDesactiva() {
		return jdoGetfechaDesactiva(this);
	}
	public void setFechaDesactiva(Timestamp fechaDesactiva) {
		jdoSetfechaDesactiva(this, fechaDesactiva);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public String getNivel() {
		return jdoGetnivel(this);
	}
	public void setNivel(String nivel) {
		jdoSetnivel(this, nivel);
	}

	public Persona getPersona() {
		return jdoGetpersona(this);
	}
	public void setPersona(Persona persona) {
		jdoSetpersona(this, persona);
	}

	public Recurso getRecurso() {
		return jdoGetrecurso(this);
	}
	public void setRecurso(Recurso recurso) {
		jdoSetrecurso(this, recurso);
	}

	public TipoPermiso getTipoPermiso() {
		return jdoGettipoPermiso(this);
	}
	public void setTipoPermiso(TipoPermiso tipoPermiso) {
		jdoSettipoPermiso(this, tipoPermiso);
	}

	public TipoUsuario getTipoUsuario() {
		return jdoGettipoUsuario(this);
	}
	public void setTipoUsuario(TipoUsuario tipoUsuario) {
		jdoSettipoUsuario(this, tipoUsuario);
	}

	/**
	 * Field numbers are positions here: activo is 0 and tipoUsuario is 9. The trailing comma adds
	 * no element, so the length stays 10.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"activo",
		"aula",
		"fechaCreacion",
		"fechaDesactiva",
		"id",
		"nivel",
		"persona",
		"recurso",
		"tipoPermiso",
		"tipoUsuario",
	};
	/**
	 * One entry per name, in the same order; Boolean.TYPE stands for the primitive activo.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		Boolean.TYPE,
		sunjdo$classForName$("persistencia.dominio.Aula"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("persistencia.dominio.Persona"),
		sunjdo$classForName$("persistencia.dominio.Recurso"),
		sunjdo$classForName$("persistencia.dominio.TipoPermiso"),
		sunjdo$classForName$("persistencia.dominio.TipoUsuario"),
	};
	/**
	 * 21 sits on activo, both Timestamps, id and nivel, whose helpers test jdoFlags first. 26 sits
	 * on aula, persona, recurso, tipoPermiso and tipoUsuario, whose helpers skip that test.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
		21,
		26,
		21,
		21,
		21,
		21,
		26,
		26,
		26,
		26,
	};
	private static final Class jdoPersistenceCapableSuperclass = null;
	/**
	 * Zero because jdoPersistenceCapableSuperclass is null. Every field number below is offset by
	 * it, so 0 + n is simply n.
	 */
	private static final int jdoInheritedFieldCount = 0;

	static {
		// The instance passed to registerClass runs the constructor, so loading the class draws
		// one id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ItemAulaPermiso"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new ItemAulaPermiso());
	}

	/**
	 * Transient: a Java-serialized copy has no manager, and its helpers use the raw fields.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * 0 (READ_WRITE_OK) on construction. Set to LOAD_REQUIRED when a manager is first attached,
	 * and refreshed from the manager by jdoReplaceFlags.
	 */
	protected transient byte jdoFlags;

	/**
	 * Rethrows ClassNotFoundException as NoClassDefFoundError, an unchecked error, so the lookups
	 * can run in the static initializers of jdoFieldTypes and the registration block.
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
	 * Each of these status queries answers false when no manager is attached, and otherwise
	 * forwards to the manager.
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
	 * Leaves jdoFlags unchanged when unmanaged; otherwise it copies the manager's value, which
	 * decides whether the checked helpers read and write directly.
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
	 * Synchronized so attachment is atomic. The first manager passes
	 * JDOImplHelper.checkAuthorizedStateManager and sets LOAD_REQUIRED; a later change is decided
	 * by the current manager's replacingStateManager.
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
	 * Throws IllegalArgumentException on a null array and does nothing on an empty one. Numbers
	 * are handled in order, so an invalid one throws after earlier fields were already provided.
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
	 * 0 + 10, which must equal the length of jdoFieldNames, jdoFieldTypes and jdoFieldFlags.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 10;
	}
	/**
	 * Dispatches by number: f = 0 sends activo through providedBooleanField, f = 5 sends nivel
	 * through providedStringField, and any other field uses providedObjectField. f outside 0 to 9
	 * throws IllegalArgumentException before the manager is checked.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // activo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.activo);
				return;
			}
			case 1: { // aula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.aula);
				return;
			}
			case 2: { // fechaCreacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaCreacion);
				return;
			}
			case 3: { // fechaDesactiva
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaDesactiva);
				return;
			}
			case 4: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 5: { // nivel
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.nivel);
				return;
			}
			case 6: { // persona
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.persona);
				return;
			}
			case 7: { // recurso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.recurso);
				return;
			}
			case 8: { // tipoPermiso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.tipoPermiso);
				return;
			}
			case 9: { // tipoUsuario
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.tipoUsuario);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Stores the manager's value for field f; object fields are cast to Aula, Timestamp, Long,
	 * Persona, Recurso, TipoPermiso or TipoUsuario, so a value of the wrong type throws
	 * ClassCastException.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // activo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.activo = sm.replacingBooleanField(this, f);
				return;
			}
			case 1: { // aula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.aula = (Aula)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // fechaCreacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaCreacion = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // fechaDesactiva
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaDesactiva = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 4: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 5: { // nivel
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.nivel = sm.replacingStringField(this, f);
				return;
			}
			case 6: { // persona
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.persona = (Persona)sm.replacingObjectField(this, f);
				return;
			}
			case 7: { // recurso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.recurso = (Recurso)sm.replacingObjectField(this, f);
				return;
			}
			case 8: { // tipoPermiso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipoPermiso = (TipoPermiso)sm.replacingObjectField(this, f);
				return;
			}
			case 9: { // tipoUsuario
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipoUsuario = (TipoUsuario)sm.replacingObjectField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Copies raw values from obj without touching the helpers or the manager. An unknown f throws
	 * "arg2"; a known f with a null obj throws "arg1".
	 */
	protected final void jdoCopyField(ItemAulaPermiso obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // activo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.activo = obj.activo;
				return;
			}
			case 1: { // aula
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.aula = obj.aula;
				return;
			}
			case 2: { // fechaCreacion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaCreacion = obj.fechaCreacion;
				return;
			}
			case 3: { // fechaDesactiva
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaDesactiva = obj.fechaDesactiva;
				return;
			}
			case 4: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 5: { // nivel
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.nivel = obj.nivel;
				return;
			}
			case 6: { // persona
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.persona = obj.persona;
				return;
			}
			case 7: { // recurso
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.recurso = obj.recurso;
				return;
			}
			case 8: { // tipoPermiso
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoPermiso = obj.tipoPermiso;
				return;
			}
			case 9: { // tipoUsuario
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoUsuario = obj.tipoUsuario;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Copies only between instances held by the same manager, compared by identity. The guards
	 * fire in order: no manager, wrong class, null array, different manager.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof ItemAulaPermiso)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		ItemAulaPermiso other = (ItemAulaPermiso)obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}
	/**
	 * Empty, and the two jdoNewObjectIdInstance overloads return null; no key field takes part in
	 * identity here.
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
	 * A fresh instance still runs the constructor, drawing an id from OidGenerator while jdoFlags
	 * is 0; only then are the flags set to LOAD_REQUIRED and the manager attached.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		ItemAulaPermiso t = new ItemAulaPermiso();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		ItemAulaPermiso t = new ItemAulaPermiso();
		// A no-op call, so the oid does not reach any field.
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * Checked read: READ_OK or READ_WRITE_OK returns activo at once. With LOAD_REQUIRED and a
	 * manager, a loaded field 0 is returned directly; otherwise getBooleanField supplies it.
	 */
	private static final boolean jdoGetactivo(ItemAulaPermiso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.activo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.activo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.activo;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 0, pc.activo);
	}
	/**
	 * Example: with jdoFlags at READ_OK and a manager attached, the equality test fails and the
	 * manager is present, so setBooleanField receives field 0, the old value and the new value.
	 */
	private static final void jdoSetactivo(ItemAulaPermiso pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.activo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.activo = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 0, pc.activo, val);
	}

	/**
	 * Mediated read with no jdoFlags test: with a manager attached, isLoaded is asked for field 1
	 * on every call, and getObjectField supplies the value when the field is not loaded.
	 */
	private static final Aula jdoGetaula(ItemAulaPermiso pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.aula;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.aula;
		}
		return (Aula)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.aula);
	}
	private static final void jdoSetaula(ItemAulaPermiso pc, Aula val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.aula = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.aula, val);
	}

	/**
	 * When not loaded, the manager's getObjectField result is cast to Timestamp; the current value
	 * is passed along with it.
	 */
	private static final Timestamp jdoGetfechaCreacion(ItemAulaPermiso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaCreacion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaCreacion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.fechaCreacion;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.fechaCreacion);
	}
	private static final void jdoSetfechaCreacion(ItemAulaPermiso pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaCreacion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaCreacion = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.fechaCreacion, val);
	}

	private static final Timestamp jdoGetfechaDesactiva(ItemAulaPermiso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaDesactiva;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaDesactiva;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.fechaDesactiva;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 3, pc.fechaDesactiva);
	}
	private static final void jdoSetfechaDesactiva(ItemAulaPermiso pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaDesactiva = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaDesactiva = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 3, pc.fechaDesactiva, val);
	}

	/**
	 * Field 4 follows the checked pattern; under READ_OK or READ_WRITE_OK it returns the stored
	 * Long without asking the manager.
	 */
	private static final Long jdoGetid(ItemAulaPermiso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 4, pc.id);
	}
	/**
	 * Called by the constructor, where jdoFlags is still 0, so the first branch assigns the id
	 * directly. Under any other flags, a managed instance gets setObjectField with the old and new
	 * ids.
	 */
	private static final void jdoSetid(ItemAulaPermiso pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 4, pc.id, val);
	}

	private static final String jdoGetnivel(ItemAulaPermiso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.nivel;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.nivel;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.nivel;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 5, pc.nivel);
	}
	private static final void jdoSetnivel(ItemAulaPermiso pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nivel = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.nivel = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 5, pc.nivel, val);
	}

	/**
	 * Same mediated pattern at field 6; persona, recurso, tipoPermiso and tipoUsuario differ only
	 * in field number and cast.
	 */
	private static final Persona jdoGetpersona(ItemAulaPermiso pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.persona;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 6)) {
			return pc.persona;
		}
		return (Persona)sm.getObjectField(pc, jdoInheritedFieldCount + 6, pc.persona);
	}
	private static final void jdoSetpersona(ItemAulaPermiso pc, Persona val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.persona = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 6, pc.persona, val);
	}

	private static final Recurso jdoGetrecurso(ItemAulaPermiso pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.recurso;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 7)) {
			return pc.recurso;
		}
		return (Recurso)sm.getObjectField(pc, jdoInheritedFieldCount + 7, pc.recurso);
	}
	private static final void jdoSetrecurso(ItemAulaPermiso pc, Recurso val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.recurso = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 7, pc.recurso, val);
	}

	private static final TipoPermiso jdoGettipoPermiso(ItemAulaPermiso pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipoPermiso;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 8)) {
			return pc.tipoPermiso;
		}
		return (TipoPermiso)sm.getObjectField(pc, jdoInheritedFieldCount + 8, pc.tipoPermiso);
	}
	private static final void jdoSettipoPermiso(ItemAulaPermiso pc, TipoPermiso val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipoPermiso = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 8, pc.tipoPermiso, val);
	}

	private static final TipoUsuario jdoGettipoUsuario(ItemAulaPermiso pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipoUsuario;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 9)) {
			return pc.tipoUsuario;
		}
		return (TipoUsuario)sm.getObjectField(pc, jdoInheritedFieldCount + 9, pc.tipoUsuario);
	}
	/**
	 * Field 9, the last valid number. With a manager attached, the field is left as is and
	 * setObjectField gets the old and new TipoUsuario.
	 */
	private static final void jdoSettipoUsuario(ItemAulaPermiso pc, TipoUsuario val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipoUsuario = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 9, pc.tipoUsuario, val);
	}
}
