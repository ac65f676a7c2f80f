/*
 * Holds repetition settings — a start and a limit timestamp, an interval, a count, seven weekday
 * flags and two kind strings — plus the set of events produced, all as fifteen JDO-managed fields.
 * Public accessors call static jdoGet/jdoSet helpers. These touch the field directly when the
 * flags allow it or no state manager is attached, and otherwise route through the state manager by
 * field number. Field numbers are indices into jdoFieldNames, jdoFieldTypes and jdoFieldFlags,
 * used by jdoProvideField and jdoReplaceField. Before any manager exists, the constructor gives
 * eventos an empty HashSet and takes an id from OidGenerator.
 */
package persistencia.dominio;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Repeticion de un evento del calendario; eventos son los Texto creados por ella.
 */
public class EventoRepeticion implements ClaseDominio, PersistenceCapable {
	/**
	 * Field numbers follow jdoFieldNames in alphabetical order: cantRepeticiones 0, eventos 1,
	 * fechaInicio 2, fechaLimite 3, id 4, repDom 5, repJue 6, repLun 7, repMar 8, repMie 9, repSab
	 * 10, repVie 11, repiteCada 12, tipoFinalizacion 13, tipoRepeticion 14. Every hard-coded
	 * number below depends on this order.
	 */
	private int cantRepeticiones;
	/**
	 * Has no public setter; apart from state-manager calls, the collection is changed only through
	 * the Set that getEventos returns. Its helpers consult an attached state manager on every
	 * access, with no flag shortcut.
	 */
	private Set eventos;
	private Timestamp fechaInicio;
	private Timestamp fechaLimite;
	private Long id;
	/**
	 * The seven weekday flags are independent booleans; nothing in this class checks that any is
	 * set or that they agree with tipoRepeticion.
	 */
	private boolean repDom;
	private boolean repJue;
	private boolean repLun;
	private boolean repMar;
	private boolean repMie;
	private boolean repSab;
	private boolean repVie;
	/**
	 * Stored as given with no range check, so zero or negative values are kept as they are; the
	 * same holds for cantRepeticiones.
	 */
	private int repiteCada;
	private String tipoFinalizacion;
	private String tipoRepeticion;

	/**
	 * Both setters see no manager at this point, so each writes its field directly. Since eventos
	 * starts as an empty HashSet, getEventos on a new instance returns a set, not null, until
	 * something replaces it.
	 */
	public EventoRepeticion() {
		jdoSeteventos(this, new HashSet());
		jdoSetid(this, OidGenerator.getNewId());
	}

	/**
	 * Each accessor delegates to a jdoGet/jdoSet helper; assigning or reading the fields directly
	 * from new code would bypass the state manager's loading and change tracking.
	 */
	public int getCantRepeticiones() {
		return jdoGetcantRepeticiones(this);
	}
	public void setCantRepeticiones(int cantRepeticiones) {
		jdoSetcantRepeticiones(this, cantRepeticiones);
	}

	/**
	 * Returns the stored Set object itself, so adding to or removing from it changes this
	 * instance's eventos.
	 */
	public Set getEventos() {
		return jdoGeteventos(this);
	}

	public Timestamp getFechaInicio() {
		return jdoGetfechaInicio(this);
	}
	public void setFechaInicio(Timestamp fechaInicio) {
		jdoSetfechaInicio(this, fechaInicio);
	}

	public Timestamp getFechaLimite() {
		return jdoGetfechaLimite(this);
	}
	public void setFechaLimite(Timestamp fechaLimite) {
		jdoSetfechaLimite(this, fechaLimite);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public boolean isRepDom() {
		return jdoGetrepDom(this);
	}
	public void setRepDom(boolean repDom) {
		jdoSetrepDom(this, repDom);
	}

	public boolean isRepJue() {
		return jdoGetrepJue(this);
	}
	public void setRepJue(boolean repJue) {
		jdoSetrepJue(this, repJue);
	}

	public boolean isRepLun() {
		return jdoGetrepLun(this);
	}
	public void setRepLun(boolean repLun) {
		jdoSetrepLun(this, repLun);
	}

	public boolean isRepMar() {
		return jdoGetrepMar(this);
	}
	public void setRepMar(boolean repMar) {
		jdoSetrepMar(this, repMar);
	}

	public boolean isRepMie() {
		return jdoGetrepMie(this);
	}
	public void setRepMie(boolean repMie) {
		jdoSetrepMie(this, repMie);
	}

	public boolean isRepSab() {
		return jdoGetrepSab(this);
	}
	public void setRepSab(boolean repSab) {
		jdoSetrepSab(this, repSab);
	}

	public boolean isRepVie() {
		return jdoGetrepVie(this);
	}
	public void setRepVie(boolean repVie) {
		jdoSetrepVie(this, repVie);
	}

	public int getRepiteCada() {
		return jdoGetrepiteCada(this);
	}
	public void setRepiteCada(int repiteCada) {
		jdoSetrepiteCada(this, repiteCada);
	}

	public String getTipoFinalizacion() {
		return jdoGettipoFinalizacion(this);
	}
	public void setTipoFinalizacion(String tipoFinalizacion) {
		jdoSettipoFinalizacion(this, tipoFinalizacion);
	}

	public String getTipoRepeticion() {
		return jdoGettipoRepeticion(this);
	}
	public void setTipoRepeticion(String tipoRepeticion) {
		jdoSettipoRepeticion(this, tipoRepeticion);
	}

	/**
	 * Order must match jdoFieldTypes and jdoFieldFlags entry by entry; the index of each name is
	 * its field number.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"cantRepeticiones",
		"eventos",
		"fechaInicio",
		"fechaLimite",
		"id",
		"repDom",
		"repJue",
		"repLun",
		"repMar",
		"repMie",
		"repSab",
		"repVie",
		"repiteCada",
		"tipoFinalizacion",
		"tipoRepeticion",
	};
	/**
	 * Primitive fields use Integer.TYPE or Boolean.TYPE, and the rest are resolved by name. The
	 * type decides which typed callback each field uses in the switches below: int, boolean,
	 * String or Object.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		Integer.TYPE,
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.lang.Long"),
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Integer.TYPE,
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
	};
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
		21,
		21,
		21,
		21,
		21,
		21,
	};
	/**
	 * No persistence-capable superclass, so the inherited count is 0 and switch cases use raw
	 * field numbers.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

	static {
		// The arrays above are initialised first because they precede this block in the source.
		// The sample instance registered here runs the constructor, so class loading consumes one
		// OidGenerator id and allocates an empty HashSet.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.EventoRepeticion"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new EventoRepeticion());
	}

	/**
	 * Transient, so Java serialization skips them; a deserialized copy has no manager and flags 0,
	 * and accesses fields directly.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;

	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError, so static
	 * initialisers can call it without a try block.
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
	 * Without a state manager these queries answer false, and the lookups below return null;
	 * otherwise each delegates with this instance.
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
	 * The state manager sets jdoFlags here, and that value decides whether the getters and setters
	 * may skip it.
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
	 * Synchronized against two threads installing different managers at once. An attached manager
	 * chooses the result via replacingStateManager; a first manager is checked by JDOImplHelper,
	 * stored, and flags become LOAD_REQUIRED.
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
	 * A null array throws IllegalArgumentException and an empty one does nothing; a bad number
	 * throws after earlier numbers were already handled.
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
	 * 0 + 15 = 15, the number of names registered; adding a field means updating this count, the
	 * three arrays and every switch.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 15;
	}
	/**
	 * Chooses the callback by type: ints through providedIntField, booleans through
	 * providedBooleanField, Strings through providedStringField, and Set, Timestamp and Long
	 * through providedObjectField. For example, f = 12 sends repiteCada as an int. A missing
	 * manager throws IllegalStateException; f outside 0..14 throws IllegalArgumentException.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // cantRepeticiones
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedIntField(this, f, this.cantRepeticiones);
				return;
			}
			case 1: { // eventos
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.eventos);
				return;
			}
			case 2: { // fechaInicio
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaInicio);
				return;
			}
			case 3: { // fechaLimite
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaLimite);
				return;
			}
			case 4: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 5: { // repDom
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.repDom);
				return;
			}
			case 6: { // repJue
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.repJue);
				return;
			}
			case 7: { // repLun
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.repLun);
				return;
			}
			case 8: { // repMar
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.repMar);
				return;
			}
			case 9: { // repMie
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.repMie);
				return;
			}
			case 10: { // repSab
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.repSab);
				return;
			}
			case 11: { // repVie
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.repVie);
				return;
			}
			case 12: { // repiteCada
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedIntField(this, f, this.repiteCada);
				return;
			}
			case 13: { // tipoFinalizacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.tipoFinalizacion);
				return;
			}
			case 14: { // tipoRepeticion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.tipoRepeticion);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Assigns the manager's value straight to the field, without the jdoSet helpers, so no change
	 * is reported back. Object values are cast, so a wrong type fails with ClassCastException.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // cantRepeticiones
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.cantRepeticiones = sm.replacingIntField(this, f);
				return;
			}
			case 1: { // eventos
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.eventos = (Set)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // fechaInicio
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaInicio = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // fechaLimite
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaLimite = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 4: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 5: { // repDom
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.repDom = sm.replacingBooleanField(this, f);
				return;
			}
			case 6: { // repJue
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.repJue = sm.replacingBooleanField(this, f);
				return;
			}
			case 7: { // repLun
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.repLun = sm.replacingBooleanField(this, f);
				return;
			}
			case 8: { // repMar
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.repMar = sm.replacingBooleanField(this, f);
				return;
			}
			case 9: { // repMie
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.repMie = sm.replacingBooleanField(this, f);
				return;
			}
			case 10: { // repSab
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.repSab = sm.replacingBooleanField(this, f);
				return;
			}
			case 11: { // repVie
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.repVie = sm.replacingBooleanField(this, f);
				return;
			}
			case 12: { // repiteCada
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.repiteCada = sm.replacingIntField(this, f);
				return;
			}
			case 13: { // tipoFinalizacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipoFinalizacion = sm.replacingStringField(this, f);
				return;
			}
			case 14: { // tipoRepeticion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipoRepeticion = sm.replacingStringField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Plain assignment: after copying field 1, both instances hold the same Set, and the Timestamp
	 * references are shared the same way. An out-of-range f reports arg2 whether or not obj is
	 * null.
	 */
	protected final void jdoCopyField(EventoRepeticion obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // cantRepeticiones
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.cantRepeticiones = obj.cantRepeticiones;
				return;
			}
			case 1: { // eventos
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.eventos = obj.eventos;
				return;
			}
			case 2: { // fechaInicio
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaInicio = obj.fechaInicio;
				return;
			}
			case 3: { // fechaLimite
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaLimite = obj.fechaLimite;
				return;
			}
			case 4: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 5: { // repDom
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.repDom = obj.repDom;
				return;
			}
			case 6: { // repJue
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.repJue = obj.repJue;
				return;
			}
			case 7: { // repLun
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.repLun = obj.repLun;
				return;
			}
			case 8: { // repMar
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.repMar = obj.repMar;
				return;
			}
			case 9: { // repMie
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.repMie = obj.repMie;
				return;
			}
			case 10: { // repSab
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.repSab = obj.repSab;
				return;
			}
			case 11: { // repVie
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.repVie = obj.repVie;
				return;
			}
			case 12: { // repiteCada
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.repiteCada = obj.repiteCada;
				return;
			}
			case 13: { // tipoFinalizacion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoFinalizacion = obj.tipoFinalizacion;
				return;
			}
			case 14: { // tipoRepeticion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoRepeticion = obj.tipoRepeticion;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Allowed only between instances of this class under the same state manager; the manager,
	 * type, array and other-manager checks all run before any copy.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof EventoRepeticion)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		EventoRepeticion other = (EventoRepeticion)obj;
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
	 * The constructor gives the new instance its own id and an empty HashSet while no manager is
	 * attached. Only after that are flags set to LOAD_REQUIRED and the manager attached, so later
	 * reads go through it.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		EventoRepeticion t = new EventoRepeticion();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		EventoRepeticion t = new EventoRepeticion();
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * Flags READ_OK (-1) or READ_WRITE_OK (0) return the field at once. With LOAD_REQUIRED (1) and
	 * a manager attached, the field is returned only if isLoaded is true; otherwise getIntField
	 * supplies it for field 0.
	 */
	private static final int jdoGetcantRepeticiones(EventoRepeticion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.cantRepeticiones;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.cantRepeticiones;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.cantRepeticiones;
		}
		return sm.getIntField(pc, jdoInheritedFieldCount + 0, pc.cantRepeticiones);
	}
	/**
	 * Only flags exactly READ_WRITE_OK (0) write directly. For any other flags with a manager
	 * attached, setIntField receives field 0 with the old and new values.
	 */
	private static final void jdoSetcantRepeticiones(EventoRepeticion pc, int val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.cantRepeticiones = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.cantRepeticiones = val;
			return;
		}
		sm.setIntField(pc, jdoInheritedFieldCount + 0, pc.cantRepeticiones, val);
	}

	/**
	 * No flags test: with a manager attached, field 1 is always checked with isLoaded and
	 * otherwise fetched through getObjectField, then cast to Set.
	 */
	private static final Set jdoGeteventos(EventoRepeticion pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.eventos;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.eventos;
		}
		return (Set)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.eventos);
	}
	/**
	 * Called from the constructor while no manager exists, so it assigns directly there; with a
	 * manager it reports the replacement through setObjectField.
	 */
	private static final void jdoSeteventos(EventoRepeticion pc, Set val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.eventos = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.eventos, val);
	}

	/**
	 * Field number 2; an unloaded value comes from getObjectField and is cast to Timestamp.
	 */
	private static final Timestamp jdoGetfechaInicio(EventoRepeticion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaInicio;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaInicio;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.fechaInicio;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.fechaInicio);
	}
	/**
	 * Stores the given Timestamp reference as is, so later changes to that object through another
	 * reference show here.
	 */
	private static final void jdoSetfechaInicio(EventoRepeticion pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaInicio = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaInicio = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.fechaInicio, val);
	}

	/**
	 * Field number 3, handled like fechaInicio.
	 */
	private static final Timestamp jdoGetfechaLimite(EventoRepeticion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaLimite;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaLimite;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.fechaLimite;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 3, pc.fechaLimite);
	}
	private static final void jdoSetfechaLimite(EventoRepeticion pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaLimite = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaLimite = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 3, pc.fechaLimite, val);
	}

	/**
	 * Field number 4; there is no public setter, so only the constructor and the state manager set
	 * it.
	 */
	private static final Long jdoGetid(EventoRepeticion pc) {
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
	 * In the constructor, flags are 0 and there is no manager, so the first branch stores the new
	 * id directly.
	 */
	private static final void jdoSetid(EventoRepeticion pc, Long val) {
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

	/**
	 * Field number 5; unloaded values come through getBooleanField.
	 */
	private static final boolean jdoGetrepDom(EventoRepeticion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.repDom;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.repDom;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.repDom;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 5, pc.repDom);
	}
	private static final void jdoSetrepDom(EventoRepeticion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.repDom = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.repDom = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 5, pc.repDom, val);
	}

	/**
	 * Field number 6. The weekday helpers that follow use 7 to 11 in the order Lun, Mar, Mie, Sab,
	 * Vie, which is jdoFieldNames order rather than calendar order.
	 */
	private static final boolean jdoGetrepJue(EventoRepeticion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.repJue;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.repJue;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 6)) {
			return pc.repJue;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 6, pc.repJue);
	}
	private static final void jdoSetrepJue(EventoRepeticion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.repJue = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.repJue = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 6, pc.repJue, val);
	}

	/**
	 * Field number 7; a wrong index here would read another day's flag.
	 */
	private static final boolean jdoGetrepLun(EventoRepeticion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.repLun;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.repLun;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 7)) {
			return pc.repLun;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 7, pc.repLun);
	}
	private static final void jdoSetrepLun(EventoRepeticion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.repLun = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.repLun = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 7, pc.repLun, val);
	}

	private static final boolean jdoGetrepMar(EventoRepeticion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.repMar;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.repMar;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 8)) {
			return pc.repMar;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 8, pc.repMar);
	}
	private static final void jdoSetrepMar(EventoRepeticion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.repMar = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.repMar = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 8, pc.repMar, val);
	}

	/**
	 * Field number 9, between repMar (8) and repSab (10).
	 */
	private static final boolean jdoGetrepMie(EventoRepeticion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.repMie;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.repMie;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 9)) {
			return pc.repMie;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 9, pc.repMie);
	}
	private static final void jdoSetrepMie(EventoRepeticion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.repMie = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.repMie = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 9, pc.repMie, val);
	}

	private static final boolean jdoGetrepSab(EventoRepeticion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.repSab;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.repSab;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 10)) {
			return pc.repSab;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 10, pc.repSab);
	}
	private static final void jdoSetrepSab(EventoRepeticion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.repSab = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.repSab = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 10, pc.repSab, val);
	}

	/**
	 * Field number 11, the last weekday flag.
	 */
	private static final boolean jdoGetrepVie(EventoRepeticion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.repVie;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.repVie;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 11)) {
			return pc.repVie;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 11, pc.repVie);
	}
	private static final void jdoSetrepVie(EventoRepeticion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.repVie = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.repVie = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 11, pc.repVie, val);
	}

	/**
	 * Field number 12; unloaded values come through getIntField.
	 */
	private static final int jdoGetrepiteCada(EventoRepeticion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.repiteCada;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.repiteCada;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 12)) {
			return pc.repiteCada;
		}
		return sm.getIntField(pc, jdoInheritedFieldCount + 12, pc.repiteCada);
	}
	private static final void jdoSetrepiteCada(EventoRepeticion pc, int val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.repiteCada = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.repiteCada = val;
			return;
		}
		sm.setIntField(pc, jdoInheritedFieldCount + 12, pc.repiteCada, val);
	}

	/**
	 * Field number 13, read through getStringField when not loaded.
	 */
	private static final String jdoGettipoFinalizacion(EventoRepeticion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.tipoFinalizacion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipoFinalizacion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 13)) {
			return pc.tipoFinalizacion;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 13, pc.tipoFinalizacion);
	}
	private static final void jdoSettipoFinalizacion(EventoRepeticion pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.tipoFinalizacion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipoFinalizacion = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 13, pc.tipoFinalizacion, val);
	}

	/**
	 * Field number 14, the highest index, so it must stay one below jdoGetManagedFieldCount.
	 */
	private static final String jdoGettipoRepeticion(EventoRepeticion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.tipoRepeticion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipoRepeticion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 14)) {
			return pc.tipoRepeticion;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 14, pc.tipoRepeticion);
	}
	/**
	 * With a manager attached and flags other than READ_WRITE_OK, setStringField receives field 14
	 * with the old and new strings.
	 */
	private static final void jdoSettipoRepeticion(EventoRepeticion pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.tipoRepeticion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipoRepeticion = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 14, pc.tipoRepeticion, val);
	}
}
