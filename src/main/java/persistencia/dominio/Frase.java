/*
 * Persists an ordered text fragment with an optional attached Archivo as a JDO persistence-capable
 * class, and takes its id from OidGenerator when constructed. Public getters and setters delegate
 * to private static jdoGet/jdoSet helpers. Each helper either reads and writes the field directly
 * or routes the access through the StateManager held in jdoStateManager. The manager moves values
 * in and out by field number through jdoProvideField and jdoReplaceField, where a number is a
 * position in jdoFieldNames. The static block registers this metadata with JDOImplHelper at class
 * load, so the names, types and flags arrays must stay in the same order as the switch cases.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Frase ordenada de una pregunta de evaluacion (opciones, parejas, blancos, celdas), con un
 * archivo adjunto opcional.
 */
public class Frase implements ClaseDominio, PersistenceCapable {

	/**
	 * Reference field treated differently from the other three: its jdoGet/jdoSet helpers skip the
	 * jdoFlags shortcut and defer to the state manager whenever one is attached.
	 */
	private Archivo adjunto;
	/**
	 * There is no public setter; after construction this field changes only through the
	 * state-manager paths jdoReplaceField and jdoCopyField.
	 */
	private Long id;
	private int orden;
	private String texto;

	/**
	 * Every instance calls OidGenerator.getNewId here, including the one built for class
	 * registration and those made by jdoNewInstance; the write is direct because no state manager
	 * is attached yet.
	 */
	public Frase() {
		this.id = OidGenerator.getNewId();
	}

	public Frase(int orden, String texto) {
		// this() comes first so the id is drawn before orden and texto are assigned; those
		// assignments also bypass the accessors.
		this();
		this.orden = orden;
		this.texto = texto;
	}

	public Archivo getAdjunto() {
		return jdoGetadjunto(this);
	}

	public void setAdjunto(Archivo adjunto) {
		jdoSetadjunto(this, adjunto);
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

	public String getTexto() {
		return jdoGettexto(this);
	}

	public void setTexto(String texto) {
		jdoSettexto(this, texto);
	}

	/*
	 * Soporte de persistencia JDO: los numeros de campo son las posiciones en jdoFieldNames
	 * (orden alfabetico), desplazadas en jdoInheritedFieldCount.
	 */
	private static final String[] jdoFieldNames = new String[] {"adjunto", "id", "orden", "texto"};
	/**
	 * Parallel to jdoFieldNames: index i is the declared type of field i, with Integer.TYPE
	 * standing for the primitive int of orden.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("persistencia.dominio.Archivo"),
		sunjdo$classForName$("java.lang.Long"),
		Integer.TYPE,
		sunjdo$classForName$("java.lang.String")
	};
	/**
	 * In jdoFieldNames order; 26 marks only adjunto, whose accessors lack the jdoFlags check,
	 * while 21 marks the fields whose accessors check jdoFlags first.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {26, 21, 21, 21};
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Registration at class load builds one Frase, which draws an id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Frase"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new Frase());
	}

	/**
	 * Null for a transient instance; because it is declared transient, a Java-serialized copy
	 * arrives with no manager and its accessors use the raw fields.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Defaults to 0, which equals READ_WRITE_OK, so an unmanaged instance uses direct access;
	 * LOAD_REQUIRED sends checked reads and writes to the manager, and READ_OK allows direct reads
	 * but not direct writes.
	 */
	protected transient byte jdoFlags;

	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError so the call can sit in
	 * static field initializers, which may not throw checked exceptions.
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
	/**
	 * The identity comes from the manager, not from the id field, and is null while unmanaged.
	 */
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
	 * Synchronized so two callers can't both see a null manager. The first manager must pass
	 * JDOImplHelper's authorization check and sets jdoFlags to LOAD_REQUIRED; after that, the
	 * current manager decides what replacingStateManager returns.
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
	 * A null array throws IllegalArgumentException and an empty one does nothing. Numbers are
	 * provided in array order, so an invalid number throws only after the earlier fields have been
	 * handed over.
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
		// Must match the length of the three metadata arrays: there is no persistent superclass,
		// so 0 inherited fields plus 4 own fields.
		return jdoInheritedFieldCount + 4;
	}

	/**
	 * Builds a blank instance for the manager. The constructor still calls OidGenerator.getNewId,
	 * and the flags start at LOAD_REQUIRED so the first checked read goes to the manager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Frase result = new Frase();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		Frase result = new Frase();
		// jdoCopyKeyFieldsFromObjectId is empty here, so the oid leaves no trace on the new
		// instance.
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Hands one field's current value to the manager by number: f = 2 gives 2 - 0 = 2, the orden
	 * case, and providedIntField. The manager check sits inside each case, so an out-of-range f
	 * throws IllegalArgumentException even when no manager is attached.
	 */
	public void jdoProvideField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // adjunto
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.adjunto);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 2: { // orden
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedIntField(this, f, this.orden);
				return;
			}
			case 3: { // texto
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.texto);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Inverse of jdoProvideField: it pulls the value for field f from the manager and stores it
	 * straight into the field, casting object values to Archivo or Long.
	 */
	public void jdoReplaceField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // adjunto
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.adjunto = (Archivo)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // orden
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.orden = sm.replacingIntField(this, f);
				return;
			}
			case 3: { // texto
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.texto = sm.replacingStringField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies raw values from obj without any accessor. An unknown number throws "arg2" before obj
	 * is examined, and a known number with a null obj throws "arg1".
	 */
	protected final void jdoCopyField(Frase obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // adjunto
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.adjunto = obj.adjunto;
				return;
			}
			case 1: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 2: { // orden
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.orden = obj.orden;
				return;
			}
			case 3: { // texto
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.texto = obj.texto;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Requires this instance to be managed, obj to be a Frase, and both to share the very same
	 * manager (compared by identity) before any field is copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof Frase)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		Frase other = (Frase) obj;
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
	 * Mediated read with no jdoFlags shortcut: with a manager attached, every call asks isLoaded
	 * and, if the field is not loaded, returns what getObjectField supplies given the current
	 * value.
	 */
	private static final Archivo jdoGetadjunto(Frase pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.adjunto;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.adjunto;
		}
		return (Archivo)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.adjunto);
	}
	/**
	 * With a manager attached, this method never writes the field itself; setObjectField receives
	 * both the old and the new reference.
	 */
	private static final void jdoSetadjunto(Frase pc, Archivo val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.adjunto = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.adjunto, val);
	}

	/**
	 * Checked read: READ_OK or READ_WRITE_OK (both <= READ_WRITE_OK) return the field at once.
	 * Otherwise, as after LOAD_REQUIRED, the manager is asked whether field 1 is loaded before it
	 * fetches the value.
	 */
	private static final Long jdoGetid(Frase pc) {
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
	/**
	 * Writes directly only under READ_WRITE_OK; under READ_OK or LOAD_REQUIRED with a manager
	 * attached, setObjectField gets the old and new values.
	 */
	private static final void jdoSetid(Frase pc, Long val) {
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

	private static final int jdoGetorden(Frase pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.orden;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.orden;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.orden;
		}
		return sm.getIntField(pc, jdoInheritedFieldCount + 2, pc.orden);
	}
	private static final void jdoSetorden(Frase pc, int val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.orden = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.orden = val;
			return;
		}
		sm.setIntField(pc, jdoInheritedFieldCount + 2, pc.orden, val);
	}

	private static final String jdoGettexto(Frase pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.texto;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.texto;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.texto;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 3, pc.texto);
	}
	private static final void jdoSettexto(Frase pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.texto = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.texto = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 3, pc.texto, val);
	}

}
