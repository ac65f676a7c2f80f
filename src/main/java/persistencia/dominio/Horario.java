/*
 * Persists one entry with String fields aulaPab, descripcion, dia, horario, responsable and tipo,
 * an int orden and a reference to an AulaCompuesta, as a JDO persistence-capable class whose id
 * comes from OidGenerator at construction. Each public accessor calls a private static
 * jdoGet/jdoSet helper. The helper either touches the field directly or routes through the
 * StateManager held in jdoStateManager, depending on that manager and on jdoFlags. The manager
 * reads and writes fields by number, 0 to 8 in the alphabetical order of jdoFieldNames, through
 * jdoProvideField and jdoReplaceField. The static block registers the metadata with JDOImplHelper
 * at class load, so the arrays, the field count and every switch must change together.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Horario de cursado publicado en la informacion de un aula compuesta (AulaCompuesta.horarios).
 */
public class Horario implements ClaseDominio, PersistenceCapable {

	/**
	 * The one field typed with a domain class. Its helpers skip the jdoFlags check and consult the
	 * manager whenever one is attached; only a setter is public.
	 */
	private AulaCompuesta aulaCompuesta;
	private String aulaPab;
	private String descripcion;
	private String dia;
	private String horario;
	/**
	 * Set by the constructor; with no public setter, it changes afterwards only through
	 * jdoReplaceField or jdoCopyField.
	 */
	private Long id;
	private int orden;
	private String responsable;
	private String tipo;

	/**
	 * Runs for every instance, including the registration instance and those made by
	 * jdoNewInstance; the write is direct because no manager exists yet.
	 */
	public Horario() {
		this.id = OidGenerator.getNewId();
	}

	/**
	 * With a manager attached, this goes through setObjectField, which receives the previous
	 * reference along with the new one.
	 */
	public void setAulaCompuesta(AulaCompuesta aulaCompuesta) {
		jdoSetaulaCompuesta(this, aulaCompuesta);
	}

	public String getAulaPab() {
		return jdoGetaulaPab(this);
	}

	public void setAulaPab(String aulaPab) {
		jdoSetaulaPab(this, aulaPab);
	}

	public String getDescripcion() {
		return jdoGetdescripcion(this);
	}

	public void setDescripcion(String descripcion) {
		jdoSetdescripcion(this, descripcion);
	}

	public String getDia() {
		return jdoGetdia(this);
	}

	public void setDia(String dia) {
		jdoSetdia(this, dia);
	}

	public String getHorario() {
		return jdoGethorario(this);
	}

	public void setHorario(String horario) {
		jdoSethorario(this, horario);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public int getOrden() {
		return jdoGetorden(this);
	}

	public void setOrden(int orden) {
		jdoSetorden(this, orden);
	}

	public String getResponsable() {
		return jdoGetresponsable(this);
	}

	public void setResponsable(String responsable) {
		jdoSetresponsable(this, responsable);
	}

	public String getTipo() {
		return jdoGettipo(this);
	}

	public void setTipo(String tipo) {
		jdoSettipo(this, tipo);
	}

	/*
	 * Soporte de persistencia JDO: los numeros de campo son las posiciones en jdoFieldNames
	 * (orden alfabetico), desplazadas en jdoInheritedFieldCount.
	 */
	private static final String[] jdoFieldNames = new String[] {"aulaCompuesta", "aulaPab", "descripcion", "dia", "horario", "id", "orden", "responsable", "tipo"};
	/**
	 * Index-for-index with jdoFieldNames: six of the nine entries are String, Long sits at index 5
	 * for id, and Integer.TYPE at index 6 stands for the primitive orden.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("persistencia.dominio.AulaCompuesta"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.Long"),
		Integer.TYPE,
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String")
	};
	/**
	 * Only index 0, aulaCompuesta, carries 26, matching its helpers without a jdoFlags check; the
	 * other eight carry 21 and have check-first helpers.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {26, 21, 21, 21, 21, 21, 21, 21, 21};
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Registration at class load builds one Horario, which draws an id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Horario"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new Horario());
	}

	/**
	 * Null while the instance is transient. Declared transient, so a serialized copy has no
	 * manager and its helpers fall back to the raw fields.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Starts at 0, which is READ_WRITE_OK, so unattached instances read and write directly.
	 * jdoReplaceStateManager and jdoNewInstance set it to LOAD_REQUIRED, and jdoReplaceFlags
	 * copies whatever the manager reports.
	 */
	protected transient byte jdoFlags;

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError so the lookup can run inside static
	 * initializers; a missing class fails the loading of Horario.
	 */
	protected static final Class sunjdo$classForName$(String clsName) {
		try {
			return java.lang.Class.forName(clsName);
		}
		catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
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
	 * Synchronized check-then-set. With no manager yet, JDOImplHelper checks that the caller may
	 * attach sm and the flags become LOAD_REQUIRED; with one attached, that manager's
	 * replacingStateManager result is stored.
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
	 * A null array throws IllegalArgumentException and an empty one is a no-op. Fields go out in
	 * array order, so a bad number stops the loop after the earlier ones were provided.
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

	private static final int jdoInheritedFieldCount = 0;

	protected static int jdoGetManagedFieldCount() {
		// 0 + 9: must equal the length of each metadata array and the number of cases in every
		// switch below.
		return jdoInheritedFieldCount + 9;
	}

	/**
	 * The constructor runs here too, so a fresh id is drawn from OidGenerator before the manager
	 * takes over. LOAD_REQUIRED makes the first checked read ask the manager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Horario result = new Horario();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		Horario result = new Horario();
		// The key-copy method is empty, so the oid argument has no effect.
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Maps f to a field by position: f = 5 is id and goes out via providedObjectField, f = 6 is
	 * orden via providedIntField, and f = 9 or more falls to the default and throws
	 * IllegalArgumentException. A null manager throws IllegalStateException only for valid
	 * numbers.
	 */
	public void jdoProvideField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // aulaCompuesta
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.aulaCompuesta);
				return;
			}
			case 1: { // aulaPab
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.aulaPab);
				return;
			}
			case 2: { // descripcion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.descripcion);
				return;
			}
			case 3: { // dia
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.dia);
				return;
			}
			case 4: { // horario
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.horario);
				return;
			}
			case 5: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 6: { // orden
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedIntField(this, f, this.orden);
				return;
			}
			case 7: { // responsable
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.responsable);
				return;
			}
			case 8: { // tipo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.tipo);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Stores what the manager supplies for field f: aulaCompuesta and id need casts from
	 * replacingObjectField, while the String fields and orden use the typed replacing methods.
	 */
	public void jdoReplaceField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // aulaCompuesta
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.aulaCompuesta = (AulaCompuesta)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // aulaPab
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.aulaPab = sm.replacingStringField(this, f);
				return;
			}
			case 2: { // descripcion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.descripcion = sm.replacingStringField(this, f);
				return;
			}
			case 3: { // dia
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.dia = sm.replacingStringField(this, f);
				return;
			}
			case 4: { // horario
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.horario = sm.replacingStringField(this, f);
				return;
			}
			case 5: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 6: { // orden
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.orden = sm.replacingIntField(this, f);
				return;
			}
			case 7: { // responsable
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.responsable = sm.replacingStringField(this, f);
				return;
			}
			case 8: { // tipo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipo = sm.replacingStringField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Raw field-to-field copy from obj, bypassing the helpers. An invalid f throws "arg2" even
	 * when obj is null; a valid f with a null obj throws "arg1".
	 */
	protected final void jdoCopyField(Horario obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // aulaCompuesta
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.aulaCompuesta = obj.aulaCompuesta;
				return;
			}
			case 1: { // aulaPab
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.aulaPab = obj.aulaPab;
				return;
			}
			case 2: { // descripcion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.descripcion = obj.descripcion;
				return;
			}
			case 3: { // dia
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.dia = obj.dia;
				return;
			}
			case 4: { // horario
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.horario = obj.horario;
				return;
			}
			case 5: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 6: { // orden
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.orden = obj.orden;
				return;
			}
			case 7: { // responsable
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.responsable = obj.responsable;
				return;
			}
			case 8: { // tipo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipo = obj.tipo;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Guards run in order: this instance must be managed, obj must be a Horario, the number array
	 * must be non-null, and both instances must share the identical manager.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof Horario)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		Horario other = (Horario) obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}

	// Datastore identity: the id field is an ordinary managed field, so there are no key fields
	// to copy and no object-id class of its own.
	protected void jdoCopyKeyFieldsFromObjectId(Object obj) {
	}
	/**
	 * Identity is not built from key fields here, so the four key-copy methods are empty and both
	 * jdoNewObjectIdInstance overloads return null.
	 */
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
	 * Mediated read: with a manager attached, each call asks isLoaded for field 0 and otherwise
	 * returns the manager's getObjectField result, cast to AulaCompuesta.
	 */
	private static final AulaCompuesta jdoGetaulaCompuesta(Horario pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.aulaCompuesta;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.aulaCompuesta;
		}
		return (AulaCompuesta)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.aulaCompuesta);
	}
	/**
	 * Unmanaged instances take the value directly; managed ones hand the old and new references to
	 * setObjectField and leave the field to the manager.
	 */
	private static final void jdoSetaulaCompuesta(Horario pc, AulaCompuesta val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.aulaCompuesta = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.aulaCompuesta, val);
	}

	/**
	 * Checked read: jdoFlags of READ_OK or READ_WRITE_OK returns aulaPab immediately. Under
	 * LOAD_REQUIRED with a manager, field 1 is returned directly if loaded, or else from
	 * getStringField.
	 */
	private static final String jdoGetaulaPab(Horario pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.aulaPab;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.aulaPab;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.aulaPab;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 1, pc.aulaPab);
	}
	/**
	 * Only READ_WRITE_OK, or a missing manager, writes the field here; under READ_OK or
	 * LOAD_REQUIRED the manager receives old and new values through setStringField.
	 */
	private static final void jdoSetaulaPab(Horario pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.aulaPab = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.aulaPab = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 1, pc.aulaPab, val);
	}

	private static final String jdoGetdescripcion(Horario pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.descripcion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.descripcion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.descripcion;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 2, pc.descripcion);
	}
	private static final void jdoSetdescripcion(Horario pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.descripcion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.descripcion = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 2, pc.descripcion, val);
	}

	private static final String jdoGetdia(Horario pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.dia;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.dia;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.dia;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 3, pc.dia);
	}
	private static final void jdoSetdia(Horario pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.dia = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.dia = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 3, pc.dia, val);
	}

	private static final String jdoGethorario(Horario pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.horario;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.horario;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.horario;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 4, pc.horario);
	}
	private static final void jdoSethorario(Horario pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.horario = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.horario = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 4, pc.horario, val);
	}

	/**
	 * Same checked pattern at field number 5; the value fetched from the manager is cast to Long.
	 */
	private static final Long jdoGetid(Horario pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 5, pc.id);
	}
	private static final void jdoSetid(Horario pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 5, pc.id, val);
	}

	/**
	 * orden is primitive, so an unloaded value comes from getIntField, and the current int is
	 * passed as the fallback.
	 */
	private static final int jdoGetorden(Horario pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.orden;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.orden;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 6)) {
			return pc.orden;
		}
		return sm.getIntField(pc, jdoInheritedFieldCount + 6, pc.orden);
	}
	/**
	 * Under READ_OK or LOAD_REQUIRED with a manager, setIntField gets field 6 with the old and new
	 * ints.
	 */
	private static final void jdoSetorden(Horario pc, int val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.orden = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.orden = val;
			return;
		}
		sm.setIntField(pc, jdoInheritedFieldCount + 6, pc.orden, val);
	}

	private static final String jdoGetresponsable(Horario pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.responsable;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.responsable;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 7)) {
			return pc.responsable;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 7, pc.responsable);
	}
	private static final void jdoSetresponsable(Horario pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.responsable = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.responsable = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 7, pc.responsable, val);
	}

	/**
	 * Last field: number 8, the highest value jdoProvideField and jdoReplaceField accept.
	 */
	private static final String jdoGettipo(Horario pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.tipo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 8)) {
			return pc.tipo;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 8, pc.tipo);
	}
	private static final void jdoSettipo(Horario pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.tipo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipo = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 8, pc.tipo, val);
	}

}
