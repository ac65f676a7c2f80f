/*
 * Stores five simple values, references to a DocenteSolicitado and a SolicitudAula, and a Set of
 * comisiones as an object JDO can persist. Each public getter and setter goes through a private
 * static jdoGet or jdoSet helper. With no StateManager attached, the helper reads or writes the
 * field directly. Otherwise the StateManager loads the value or records the change. The
 * StateManager attaches through jdoReplaceStateManager or jdoNewInstance, then moves values in and
 * out by field index with jdoProvideField and jdoReplaceField. Those indices follow the order of
 * jdoFieldNames, which every table, switch and accessor here shares.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class SolicitudDocenteAula implements ClaseDominio,
		PersistenceCapable {
	private Long id;
	private Boolean esAdministrador;
	private String interno;
	private String comisionDeDocente;
	private String rol;
	private DocenteSolicitado docenteSolicitado;
	private SolicitudAula solicitudAula;
	/**
	 * Field slot 1. It starts as an empty HashSet, so a new object returns an empty set rather
	 * than null until setComisiones replaces it.
	 */
	private Set comisiones;

	/**
	 * Runs for every instance, including the prototype built in the static block and each object
	 * made by jdoNewInstance, so each of them calls OidGenerator.getNewId and gets its own empty
	 * set.
	 */
	public SolicitudDocenteAula() {
		super();
		this.comisiones = new HashSet();
		// realizar el new de los objetos en él
		this.id = OidGenerator.getNewId();

	}

	/**
	 * Overwrites the id drawn in the constructor; once a StateManager is attached, the change goes
	 * to it as slot 4.
	 */
	public void setId(Long id) {
		jdoSetid(this, id);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public String getComisionDeDocente() {
		return jdoGetcomisionDeDocente(this);
	}

	public void setComisionDeDocente(String comisionDeDocente) {
		jdoSetcomisionDeDocente(this, comisionDeDocente);
	}

	public DocenteSolicitado getDocenteSolicitado() {
		return jdoGetdocenteSolicitado(this);
	}

	public void setDocenteSolicitado(DocenteSolicitado docente) {
		jdoSetdocenteSolicitado(this, docente);
	}

	public Boolean getEsAdministrador() {
		return jdoGetesAdministrador(this);
	}

	public void setEsAdministrador(Boolean esAdministrador) {
		jdoSetesAdministrador(this, esAdministrador);
	}

	public String getInterno() {
		return jdoGetinterno(this);
	}

	public void setInterno(String interno) {
		jdoSetinterno(this, interno);
	}

	public String getRol() {
		return jdoGetrol(this);
	}

	public void setRol(String rol) {
		jdoSetrol(this, rol);
	}

	public SolicitudAula getSolicitudAula() {
		return jdoGetsolicitudAula(this);
	}

	public void setSolicitudAula(SolicitudAula solicitudRelacionada) {
		jdoSetsolicitudAula(this, solicitudRelacionada);
	}

	/**
	 * Returns the Set reference held here or handed back by the StateManager, not a copy, so a
	 * caller's changes to it act on this object's set.
	 */
	public Set getComisiones() {
		return jdoGetcomisiones(this);
	}

	public void setComisiones(Set comisiones) {
		jdoSetcomisiones(this, comisiones);
	}

	// ******************AGREGADO PARA UTILIZAR EL ENHANCER
	// ************************************************

	protected transient StateManager jdoStateManager;
	/**
	 * Starts at the Java default 0 and is set to LOAD_REQUIRED when a StateManager attaches;
	 * jdoReplaceFlags lets the StateManager change it later. The accessors of slots 0, 3, 4, 5 and
	 * 6 test it first to skip the StateManager.
	 */
	protected transient byte jdoFlags;
	/**
	 * Zero because jdoPersistenceCapableSuperclass is null; every index below is offset by it, so
	 * the slots run from 0 to 7.
	 */
	private static final int jdoInheritedFieldCount = 0;
	/**
	 * Fixes the slot of each field, from comisionDeDocente at 0 to solicitudAula at 7.
	 * jdoFieldTypes, jdoFieldFlags, the switch cases and the index in every accessor must keep
	 * this order, and adding a field also means raising the 8 in jdoGetManagedFieldCount.
	 */
	private static final String[] jdoFieldNames = { "comisionDeDocente",
			"comisiones", "docenteSolicitado", "esAdministrador", "id",
			"interno", "rol", "solicitudAula" };
	private static final Class[] jdoFieldTypes = {
			classForName("java.lang.String"), classForName("java.util.Set"),
			classForName("persistencia.dominio.DocenteSolicitado"),
			classForName("java.lang.Boolean"), classForName("java.lang.Long"),
			classForName("java.lang.String"), classForName("java.lang.String"),
			classForName("persistencia.dominio.SolicitudAula") };
	/**
	 * Entries of 21 sit at the slots whose accessors test jdoFlags first. Entries of 26 sit at
	 * slots 1, 2 and 7, whose accessors always consult an attached StateManager.
	 */
	private static final byte[] jdoFieldFlags = { 21, 26, 26, 21, 21, 21, 21,
			26 };
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Builds a prototype instance, which runs the constructor and so draws one id from
		// OidGenerator when the class loads.
		JDOImplHelper.registerClass(classForName("persistencia.dominio.SolicitudDocenteAula"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new SolicitudDocenteAula());
	}

	/**
	 * Without a StateManager the flags stay unchanged.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}

	/**
	 * This and the other status queries below return false, or null, when no StateManager is
	 * attached.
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
	 * Does nothing without a StateManager, so marking an unmanaged object dirty has no effect.
	 */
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
	 * When a StateManager is already attached, it decides what replaces it, and may return itself.
	 * Otherwise the new one must pass JDOImplHelper's authorization check, which throws
	 * SecurityException on failure. Setting LOAD_REQUIRED then sends reads of the checked fields
	 * through the StateManager.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager arg0)
			throws SecurityException {
		if (jdoStateManager != null) {
			jdoStateManager = jdoStateManager.replacingStateManager(
					this, arg0);
		} else {
			JDOImplHelper.checkAuthorizedStateManager(arg0);
			jdoStateManager = arg0;
			jdoFlags = LOAD_REQUIRED;
		}
	}

	/**
	 * Null indices throw and an empty array does nothing. A bad index stops the loop after the
	 * earlier fields have already been provided.
	 */
	public final void jdoProvideFields(int[] indices) {
		if (indices == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < indices.length; i++) {
			jdoProvideField(indices[i]);
		}
	}

	public final void jdoReplaceFields(int[] indices) {
		if (indices == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < indices.length; i++) {
			jdoReplaceField(indices[i]);
		}
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, so a wrong name in the type table fails
	 * class initialization.
	 */
	protected static final Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * 8 is the number of entries in jdoFieldNames.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 8;
	}

	/**
	 * The constructor still runs here, drawing a fresh id and empty set. jdoReplaceField later
	 * overwrites whatever slots the StateManager replaces.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		SolicitudDocenteAula result = new SolicitudDocenteAula();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * obj goes to jdoCopyKeyFieldsFromObjectId, whose body is empty, so the result matches the
	 * one-argument version.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm,
			Object obj) {
		SolicitudDocenteAula result = new SolicitudDocenteAula();
		result.jdoCopyKeyFieldsFromObjectId(obj);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Hands the StateManager the current value of one slot, using providedStringField for the
	 * three String fields and providedObjectField for the rest. For example, index 4 sends id. An
	 * index outside 0..7 throws IllegalArgumentException, and no StateManager throws
	 * IllegalStateException.
	 */
	public void jdoProvideField(int index) {
		StateManager sm = jdoStateManager;
		switch (index - jdoInheritedFieldCount) {
		case 0:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			sm.providedStringField(this, index, comisionDeDocente);
			break;
		case 1:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			sm.providedObjectField(this, index, comisiones);
			break;
		case 2:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			sm.providedObjectField(this, index, docenteSolicitado);
			break;
		case 3:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			sm.providedObjectField(this, index, esAdministrador);
			break;
		case 4:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			sm.providedObjectField(this, index, id);
			break;
		case 5:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			sm.providedStringField(this, index, interno);
			break;
		case 6:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			sm.providedStringField(this, index, rol);
			break;
		case 7:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			sm.providedObjectField(this, index, solicitudAula);
			break;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Assigns each slot whatever the StateManager supplies, cast to the field's type; a value of
	 * the wrong type fails with ClassCastException. Indices map as in jdoProvideField.
	 */
	public void jdoReplaceField(int index) {
		StateManager sm = jdoStateManager;
		switch (index - jdoInheritedFieldCount) {
		case 0:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			comisionDeDocente = sm.replacingStringField(this, index);
			break;
		case 1:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			comisiones = (Set) sm.replacingObjectField(
					this, index);
			break;
		case 2:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			docenteSolicitado = (DocenteSolicitado) sm
					.replacingObjectField(this, index);
			break;
		case 3:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			esAdministrador = (Boolean) sm.replacingObjectField(
					this, index);
			break;
		case 4:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			id = (Long) sm.replacingObjectField(this, index);
			break;
		case 5:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			interno = sm.replacingStringField(this, index);
			break;
		case 6:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			rol = sm.replacingStringField(this, index);
			break;
		case 7:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			solicitudAula = (SolicitudAula) sm.replacingObjectField(
					this, index);
			break;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies references only, so after copying slot 1 both objects share one Set. The null check
	 * sits inside each case, so a null obj with an out-of-range index reports arg2 rather than
	 * arg1.
	 */
	protected final void jdoCopyField(SolicitudDocenteAula obj, int index) {
		switch (index - jdoInheritedFieldCount) {
		case 0:
			if (obj == null) {
				throw new IllegalArgumentException("arg1");
			}
			comisionDeDocente = obj.comisionDeDocente;
			break;
		case 1:
			if (obj == null) {
				throw new IllegalArgumentException("arg1");
			}
			comisiones = obj.comisiones;
			break;
		case 2:
			if (obj == null) {
				throw new IllegalArgumentException("arg1");
			}
			docenteSolicitado = obj.docenteSolicitado;
			break;
		case 3:
			if (obj == null) {
				throw new IllegalArgumentException("arg1");
			}
			esAdministrador = obj.esAdministrador;
			break;
		case 4:
			if (obj == null) {
				throw new IllegalArgumentException("arg1");
			}
			id = obj.id;
			break;
		case 5:
			if (obj == null) {
				throw new IllegalArgumentException("arg1");
			}
			interno = obj.interno;
			break;
		case 6:
			if (obj == null) {
				throw new IllegalArgumentException("arg1");
			}
			rol = obj.rol;
			break;
		case 7:
			if (obj == null) {
				throw new IllegalArgumentException("arg1");
			}
			solicitudAula = obj.solicitudAula;
			break;
		default:
			throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Both objects must be managed by the very same StateManager, compared by reference, before
	 * any slot is copied.
	 */
	public void jdoCopyFields(Object obj, int[] indices) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof SolicitudDocenteAula)) {
			throw new IllegalArgumentException("arg1");
		}
		if (indices == null) {
			throw new IllegalArgumentException("arg2");
		}
		SolicitudDocenteAula other = (SolicitudDocenteAula) obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}

		for (int i = 0; i < indices.length; i++) {
			jdoCopyField(other, indices[i]);
		}

	}

	/**
	 * Both forms return null. The key-field copy methods below have empty bodies, so no object-id
	 * fields move in either direction.
	 */
	public Object jdoNewObjectIdInstance() {
		return null;
	}

	public Object jdoNewObjectIdInstance(String arg0) {
		return null;
	}

	public void jdoCopyKeyFieldsFromObjectId(
			PersistenceCapable.ObjectIdFieldConsumer arg0, Object arg1) {
	}

	public void jdoCopyKeyFieldsToObjectId(Object arg0) {
	}

	public void jdoCopyKeyFieldsToObjectId(
			PersistenceCapable.ObjectIdFieldSupplier arg0, Object arg1) {
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object arg0) {
	}

	/**
	 * For a flags value of READ_WRITE_OK or lower, the field is read directly. Otherwise it is
	 * still read directly when there is no StateManager or the slot is loaded. Only an unloaded
	 * slot asks the StateManager, passing the current value along.
	 */
	private static final String jdoGetcomisionDeDocente(
			SolicitudDocenteAula objPC) {
		if (objPC.jdoFlags <= READ_WRITE_OK) {
			return objPC.comisionDeDocente;
		}
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			return objPC.comisionDeDocente;
		}
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 0)) {
			return objPC.comisionDeDocente;
		}
		return sm.getStringField(objPC, jdoInheritedFieldCount + 0,
				objPC.comisionDeDocente);
	}

	/**
	 * Only exactly READ_WRITE_OK, or no StateManager, writes the field here. Otherwise the
	 * StateManager receives the old and new values, and the field is not assigned in this method.
	 */
	private static final void jdoSetcomisionDeDocente(
			SolicitudDocenteAula objPC, String val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.comisionDeDocente = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			objPC.comisionDeDocente = val;
			return;
		}
		sm.setStringField(objPC, jdoInheritedFieldCount + 0,
				objPC.comisionDeDocente, val);
	}

	/**
	 * Has no jdoFlags test, so while a StateManager is attached every read of slot 1 checks
	 * isLoaded first.
	 */
	private static final Set jdoGetcomisiones(SolicitudDocenteAula objPC) {
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			return objPC.comisiones;
		}
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 1)) {
			return objPC.comisiones;
		}
		return (Set) sm.getObjectField(objPC,
				jdoInheritedFieldCount + 1, objPC.comisiones);
	}

	/**
	 * Has no flags fast path. With a StateManager attached, the new Set and the old one go to
	 * setObjectField instead of being assigned.
	 */
	private static final void jdoSetcomisiones(SolicitudDocenteAula objPC,
			Set val) {
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			objPC.comisiones = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 1,
				objPC.comisiones, val);
	}

	/**
	 * Same mediated read as jdoGetcomisiones, for slot 2.
	 */
	private static final DocenteSolicitado jdoGetdocenteSolicitado(
			SolicitudDocenteAula objPC) {
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			return objPC.docenteSolicitado;
		}
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 2)) {
			return objPC.docenteSolicitado;
		}
		return (DocenteSolicitado) sm.getObjectField(objPC,
				jdoInheritedFieldCount + 2, objPC.docenteSolicitado);
	}

	/**
	 * Same as jdoSetcomisiones, for slot 2.
	 */
	private static final void jdoSetdocenteSolicitado(
			SolicitudDocenteAula objPC, DocenteSolicitado val) {
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			objPC.docenteSolicitado = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 2,
				objPC.docenteSolicitado, val);
	}

	/**
	 * Same checked read as jdoGetcomisionDeDocente, for slot 3, going through getObjectField
	 * because the field is a Boolean object.
	 */
	private static final Boolean jdoGetesAdministrador(
			SolicitudDocenteAula objPC) {
		if (objPC.jdoFlags <= READ_WRITE_OK) {
			return objPC.esAdministrador;
		}
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			return objPC.esAdministrador;
		}
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 3)) {
			return objPC.esAdministrador;
		}
		return (Boolean) sm.getObjectField(objPC,
				jdoInheritedFieldCount + 3, objPC.esAdministrador);
	}

	/**
	 * Same checked write as jdoSetcomisionDeDocente, for slot 3.
	 */
	private static final void jdoSetesAdministrador(
			SolicitudDocenteAula objPC, Boolean val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.esAdministrador = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			objPC.esAdministrador = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 3,
				objPC.esAdministrador, val);
	}

	/**
	 * Checked read of slot 4. The id value the constructor set is returned directly until a
	 * StateManager sets LOAD_REQUIRED.
	 */
	private static final Long jdoGetid(SolicitudDocenteAula objPC) {
		if (objPC.jdoFlags <= READ_WRITE_OK) {
			return objPC.id;
		}
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			return objPC.id;
		}
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 4)) {
			return objPC.id;
		}
		return (Long) sm.getObjectField(objPC, jdoInheritedFieldCount + 4,
				objPC.id);
	}

	/**
	 * Checked write of slot 4, through setObjectField because id is a Long.
	 */
	private static final void jdoSetid(SolicitudDocenteAula objPC, Long val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.id = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			objPC.id = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 4, objPC.id, val);
	}

	/**
	 * Checked String read of slot 5, as in jdoGetcomisionDeDocente.
	 */
	private static final String jdoGetinterno(SolicitudDocenteAula objPC) {
		if (objPC.jdoFlags <= READ_WRITE_OK) {
			return objPC.interno;
		}
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			return objPC.interno;
		}
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 5)) {
			return objPC.interno;
		}
		return sm.getStringField(objPC, jdoInheritedFieldCount + 5,
				objPC.interno);
	}

	/**
	 * Checked String write of slot 5.
	 */
	private static final void jdoSetinterno(SolicitudDocenteAula objPC,
			String val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.interno = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			objPC.interno = val;
			return;
		}
		sm.setStringField(objPC, jdoInheritedFieldCount + 5,
				objPC.interno, val);
	}

	/**
	 * Checked String read of slot 6.
	 */
	private static final String jdoGetrol(SolicitudDocenteAula objPC) {
		if (objPC.jdoFlags <= READ_WRITE_OK) {
			return objPC.rol;
		}
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			return objPC.rol;
		}
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 6)) {
			return objPC.rol;
		}
		return sm.getStringField(objPC, jdoInheritedFieldCount + 6,
				objPC.rol);
	}

	/**
	 * Checked String write of slot 6.
	 */
	private static final void jdoSetrol(SolicitudDocenteAula objPC, String val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.rol = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			objPC.rol = val;
			return;
		}
		sm.setStringField(objPC, jdoInheritedFieldCount + 6,
				objPC.rol, val);
	}

	/**
	 * Mediated read of slot 7, like jdoGetcomisiones.
	 */
	private static final SolicitudAula jdoGetsolicitudAula(
			SolicitudDocenteAula objPC) {
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			return objPC.solicitudAula;
		}
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 7)) {
			return objPC.solicitudAula;
		}
		return (SolicitudAula) sm.getObjectField(objPC,
				jdoInheritedFieldCount + 7, objPC.solicitudAula);
	}

	/**
	 * Mediated write of slot 7, like jdoSetcomisiones.
	 */
	private static final void jdoSetsolicitudAula(SolicitudDocenteAula objPC,
			SolicitudAula val) {
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			objPC.solicitudAula = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 7,
				objPC.solicitudAula, val);
	}

}
