/*
 * Holds one scoring entry: a numeric value, an order, a required flag, a Long reference stored as
 * idEx_Autoex and a CategoriaPregunta. It can be stored through the JDO PersistenceCapable
 * contract. Each public getter and setter delegates to a private static jdoGet/jdoSet helper. The
 * helper reads or writes the field directly while no StateManager is attached, and otherwise
 * routes the access through the manager so it can load lazily and track changes. The manager
 * pushes and pulls values by field number through jdoProvideField and jdoReplaceField, using the
 * numbering registered with JDOImplHelper in the static block. The only constructor draws a fresh
 * id from OidGenerator, so instances created by jdoNewInstance and the registered prototype also
 * start with a generated id.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class Puntuacion implements PersistenceCapable {

	/**
	 * Persistent fields are numbered by name in alphabetical order, not declaration order:
	 * categoria 0, id 1, idEx_Autoex 2, obligatoria 3, orden 4, valor 5, each offset by
	 * jdoInheritedFieldCount, which is 0 here.
	 */
	private Long id;
	private double valor;
	private int orden;
	private boolean obligatoria;
	
	
	
	
	private Long idEx_Autoex;
    
	private CategoriaPregunta categoria;
	
	/**
	 * Both are transient, so a serialized copy carries neither the manager nor the flags; jdoFlags
	 * keeps its default until a manager is attached and LOAD_REQUIRED is stored.
	 */
	protected transient StateManager jdoStateManager;
	protected transient byte jdoFlags;
	
	/**
	 * Goes through jdoSetid rather than assigning id directly; no manager is attached yet, so the
	 * helper stores the value in place.
	 */
	public Puntuacion() {

		this.jdoSetid(this, OidGenerator.getNewId());
	}

	
	/**
	 * 
	 * @return identificador de la puntuacion.
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	/**
	 * 
	 * @param guarda
	 *            el identificador de la puntuacion.
	 */
	public void setId(Long id) {
		// With a manager attached and flags other than READ_WRITE_OK, the new id is reported
		// through setObjectField as field 1 instead of being written here.
		this.jdoSetid(this, id);
	}

	/**
	 * 
	 * @return valor de la puntuacion.
	 */
	public double getValor() {
		return jdoGetvalor(this);
	}

	/**
	 * 
	 * @param guarda
	 *            el valor de la puntuacion.
	 */
	public void setValor(double valor) {
		// For a managed instance, setValor(2.5) reaches jdoSetvalor, which hands field 5, the
		// current value and 2.5 to setDoubleField unless the flags equal READ_WRITE_OK.
		this.jdoSetvalor(this, valor);
	}

	/**
	 * 
	 * @return orden de la pregunta.
	 */
	public int getOrden() {
		return jdoGetorden(this);
	}

	/**
	 * 
	 * @param guarda
	 *            el orden de la pregunta.
	 */
	public void setOrden(int orden) {
		this.jdoSetorden(this, orden);
	}

	/**
	 * Reads field 2 through the same lazy-load path as id; the constructor never sets it, so it
	 * stays null until assigned or loaded.
	 */
	public Long getIdEx_Autoex() {
		return jdoGetidEx_Autoex(this);
	}


	public void setIdEx_Autoex(Long idExamen) {
		this.jdoSetidEx_Autoex(this, idExamen);
	}




	/**
	 * 
	 * @return true si la pregunta es obligatoria.
	 */
	public boolean isObligatoria() {
		return jdoGetobligatoria(this);
	}

	/**
	 * 
	 * @param guarda
	 *            si la pregunta es obligatoria.
	 */
	public void setObligatoria(boolean obligatoria) {
		jdoSetobligatoria(this, obligatoria);
	}

	/**
	 * 
	 * @return la categoría de la pregunta
	 */
	public CategoriaPregunta getCategoria() {
		return jdoGetcategoria(this);
	}

	/**
	 * 
	 * @param guarda
	 *            la categoría de la pregunta.
	 */
	public void setCategoria(CategoriaPregunta categoria) {
        // With a manager attached, the new CategoriaPregunta goes to setObjectField as field 0
        // together with the old one; no flag test precedes this, unlike the scalar setters.
        jdoSetcategoria(this,categoria);
	}
	
	
	//%%METODOS PARA MAPEAR CON JDO%%//
	/**
	* @see javax.jdo.spi.PersistenceCapable#jdoReplaceFlags()
	*/
	public final void jdoReplaceFlags() {
		// Lets the manager reset the flags that the field helpers test; without a manager the
		// current flags stay unchanged.
		if (jdoStateManager != null)
			jdoFlags = jdoStateManager.replacingFlags(this);
		return;
	}
	/**
	 * This and the following status queries answer false, or null for the identity and manager
	 * lookups, when no StateManager is attached, and otherwise defer to it.
	 */
	public final boolean jdoIsPersistent() {
	    if (jdoStateManager != null) return jdoStateManager.isPersistent(this); else return false; 
	}
	public final boolean jdoIsTransactional() {
	    if (jdoStateManager != null) return jdoStateManager.isTransactional(this); else return false; 
	}
	public final boolean jdoIsNew() {
	    if (jdoStateManager != null) return jdoStateManager.isNew(this); else return false; 
	}
	public final boolean jdoIsDeleted() {
	    if (jdoStateManager != null) return jdoStateManager.isDeleted(this); else return false; 
	}
	public final boolean jdoIsDirty() {
	    if (jdoStateManager != null) return jdoStateManager.isDirty(this); else return false; 
	}
	public final void jdoMakeDirty(String s) {
	    if (jdoStateManager != null) jdoStateManager.makeDirty(this, s);
	}
	protected final void jdoPreSerialize() {
	    if (jdoStateManager != null) jdoStateManager.preSerialize(this);
	} 
	public final PersistenceManager jdoGetPersistenceManager() {
	    if (jdoStateManager != null)
		return jdoStateManager.getPersistenceManager(this);
	    else return null;
	}
	public final Object jdoGetObjectId() {
	    if (jdoStateManager != null)
		return jdoStateManager.getObjectId(this);
	    else return null;
	}
	public final Object jdoGetTransactionalObjectId() {
	    if (jdoStateManager != null)
		return jdoStateManager.getTransactionalObjectId(this);
	    else return null;
	}
	/**
	* @see javax.jdo.spi.PersistenceCapable#jdoReplaceStateManager(javax.jdo.spi.StateManager)
	*/
	public final synchronized void jdoReplaceStateManager(StateManager sm) {
		// On first attachment JDOImplHelper checks that the manager is authorized, then
		// LOAD_REQUIRED makes later reads consult it; afterwards the current manager decides the
		// handover through replacingStateManager and its result is kept. Synchronization keeps two
		// attachments from interleaving.
		if (jdoStateManager == null) {
			JDOImplHelper.checkAuthorizedStateManager(sm);
		    jdoStateManager = sm;
		    jdoFlags = LOAD_REQUIRED;
		} else	jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
		return;
	}
	public final void jdoProvideFields(int[] fieldNumbers) {
		// A null array is rejected before any field is touched; an unknown number inside the array
		// throws from jdoProvideField midway, after earlier fields were already provided.
		if (fieldNumbers == null) throw new IllegalArgumentException("arg1");
		for (int i = 0; i < fieldNumbers.length; ++i) this.jdoProvideField(fieldNumbers[i]);
	}
	/** @see javax.jdo.spi.PersistenceCapable#jdoReplaceFields(int[])
	*/
	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) throw new IllegalArgumentException("arg1");
		for (int i = 0; i < fieldNumbers.length; ++i) this.jdoReplaceField(fieldNumbers[i]);
	}
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError carrying the same
	 * message, so the static initializer can call it without a try block.
	 */
	protected static final Class sunjdo$classForName$(String className) {
		try { return Class.forName(className); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	}
	/**
	 * Yields 6 here: the inherited count 0 plus this class's six persistent fields.
	 */
	protected static int jdoGetManagedFieldCount() { return persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 6;
	}
	/** @see javax.jdo.spi.PersistenceCapable#jdoNewInstance(javax.jdo.spi.StateManager)
	*/
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		// The constructor still assigns a generated id; flags and manager are then set directly,
		// bypassing jdoReplaceStateManager and its authorization check.
		persistencia.dominio.Puntuacion result = new persistencia.dominio.Puntuacion();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	/** @see javax.jdo.spi.PersistenceCapable#jdoNewInstance(javax.jdo.spi.StateManager, java.lang.Object)
	*/
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		persistencia.dominio.Puntuacion result = new persistencia.dominio.Puntuacion();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	/** @see javax.jdo.spi.PersistenceCapable#jdoProvideField(int)
	*/
	public void jdoProvideField(int fieldNumber) {
		StateManager sm = jdoStateManager;
	    // Subtracting the inherited count maps the absolute number to a local index; for example
	    // number 4 is orden and is handed over as an int. A missing manager throws
	    // IllegalStateException, and any number outside 0 to 5 throws IllegalArgumentException.
	    switch (fieldNumber-jdoInheritedFieldCount) {
	        case 0: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); sm.providedObjectField(this, fieldNumber, this.categoria); break;
	        case 1: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); sm.providedObjectField(this, fieldNumber, this.id); break;
	        case 2: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); sm.providedObjectField(this, fieldNumber, this.idEx_Autoex); break;
	        case 3: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); sm.providedBooleanField(this, fieldNumber, this.obligatoria); break;
	        case 4: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); sm.providedIntField(this, fieldNumber, this.orden); break;
	        case 5: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); sm.providedDoubleField(this, fieldNumber, this.valor); break;
	        default: throw new IllegalArgumentException("arg1");
	   }
	}
	/** @see javax.jdo.spi.PersistenceCapable#jdoReplaceField(int)
	*/
	public void jdoReplaceField(int fieldNumber) {
		StateManager sm = jdoStateManager;
	    switch (fieldNumber-jdoInheritedFieldCount) {
	        // Each case pulls the new value from the manager and writes the raw field; object
	        // values are cast to the declared type, so a value of the wrong type fails with
	        // ClassCastException.
	        case 0: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); this.categoria = (persistencia.dominio.CategoriaPregunta) sm.replacingObjectField(this, fieldNumber); break;
	        case 1: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); this.id = (java.lang.Long) sm.replacingObjectField(this, fieldNumber); break;
	        case 2: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); this.idEx_Autoex = (java.lang.Long) sm.replacingObjectField(this, fieldNumber); break;
	        case 3: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); this.obligatoria = sm.replacingBooleanField(this, fieldNumber); break;
	        case 4: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); this.orden = sm.replacingIntField(this, fieldNumber); break;
	        case 5: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); this.valor = sm.replacingDoubleField(this, fieldNumber); break;
	        default: throw new IllegalArgumentException("arg1");
	   }
	}
	/**
	 * Copies raw fields without involving the manager; the null check sits inside each case, so an
	 * out-of-range number reports arg2 even when obj is null.
	 */
	protected final void jdoCopyField(persistencia.dominio.Puntuacion obj, int fieldNumber) {
		switch (fieldNumber-jdoInheritedFieldCount) {
	        case 0: if (obj == null) throw new IllegalArgumentException("arg1"); this.categoria = obj.categoria; break;
	        case 1: if (obj == null) throw new IllegalArgumentException("arg1"); this.id = obj.id; break;
	        case 2: if (obj == null) throw new IllegalArgumentException("arg1"); this.idEx_Autoex = obj.idEx_Autoex; break;
	        case 3: if (obj == null) throw new IllegalArgumentException("arg1"); this.obligatoria = obj.obligatoria; break;
	        case 4: if (obj == null) throw new IllegalArgumentException("arg1"); this.orden = obj.orden; break;
	        case 5: if (obj == null) throw new IllegalArgumentException("arg1"); this.valor = obj.valor; break;
	        default: throw new IllegalArgumentException("arg2");
	    }
	}
	/** @see javax.jdo.spi.PersistenceCapable#jdoCopyFields(java.lang.Object, int[])
	*/
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		// Every check runs before any copying: this instance must be managed, obj must be a
		// Puntuacion, the array must be non-null and both objects must share the same StateManager
		// instance.
		if (this.jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		if (!(obj instanceof persistencia.dominio.Puntuacion)) throw new IllegalArgumentException("arg1");
		if (fieldNumbers == null) throw new IllegalArgumentException("arg2");
	    persistencia.dominio.Puntuacion other = (persistencia.dominio.Puntuacion) obj;
        if (other.jdoStateManager != this.jdoStateManager) throw new IllegalArgumentException("arg1.jdoStateManager");
	    for (int i = 0; i < fieldNumbers.length; ++i)
	        this.jdoCopyField(other, fieldNumbers[i]);
	}
	/** @see javax.jdo.spi.PersistenceCapable#jdoNewObjectIdInstance()
	*/
	public Object jdoNewObjectIdInstance() { return null; }
	/** @see javax.jdo.spi.PersistenceCapable#jdoNewObjectIdInstance(java.lang.String)
	*/
	public Object jdoNewObjectIdInstance(String s) { return null; }
	/** @see javax.jdo.spi.PersistenceCapable#jdoCopyKeyFieldsToObjectId(java.lang.Object)
	*/
	public void jdoCopyKeyFieldsToObjectId(Object oid) {}
	protected void jdoCopyKeyFieldsFromObjectId(Object oid) {}
	/** @see javax.jdo.spi.PersistenceCapable#jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier, java.lang.Object)
	*/
	public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fs, Object oid) {}
	/** @see javax.jdo.spi.PersistenceCapable#jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer, java.lang.Object)
	*/
	public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fc, Object oid) {}
	// DO NOT DECLARE any static fields that are persistence-modifier=persistent.
	// Provide private access methods to private fields for their replacement in the enhanced class.
	private static final persistencia.dominio.CategoriaPregunta jdoGetcategoria(persistencia.dominio.Puntuacion x) {
		// Unlike the other getters, categoria skips the jdoFlags test; it returns the raw field
		// when unmanaged or already loaded, and otherwise asks the manager, passing the current
		// value.
		if (x.jdoStateManager == null) return x.categoria;
		if (x.jdoStateManager.isLoaded(x, persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 0))
	        return x.categoria;
	    return (persistencia.dominio.CategoriaPregunta) x.jdoStateManager.getObjectField(x, persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 0, x.categoria);
	}
	private static final void jdoSetcategoria(persistencia.dominio.Puntuacion x, persistencia.dominio.CategoriaPregunta y) {
		if (x.jdoStateManager == null) { x.categoria = y; return; }
	    x.jdoStateManager.setObjectField(x, persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 0, x.categoria, y);
	}
	private static final java.lang.Long jdoGetid(persistencia.dominio.Puntuacion x) {
		// Flags at or below READ_WRITE_OK allow a direct read; otherwise an unmanaged instance or
		// a loaded field still reads directly, and only an unloaded field is fetched through
		// getObjectField.
		if (x.jdoFlags <= READ_WRITE_OK) return x.id;
	    if (x.jdoStateManager == null) return x.id;
	    if (x.jdoStateManager.isLoaded(x, persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 1))
	        return x.id;
	    return (java.lang.Long) x.jdoStateManager.getObjectField(x, persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 1, x.id);
	}
	private static final void jdoSetid(persistencia.dominio.Puntuacion x, java.lang.Long y) {
		// Writes in place only when the flags equal READ_WRITE_OK exactly or no manager is
		// attached; in any other state the manager receives the field number, old value and new
		// value and performs the write.
		if (x.jdoFlags == READ_WRITE_OK) { x.id = y; return; }
	    if (x.jdoStateManager == null) { x.id = y; return; }
	    x.jdoStateManager.setObjectField(x, persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 1, x.id, y);
	}
	private static final java.lang.Long jdoGetidEx_Autoex(persistencia.dominio.Puntuacion x) {
		if (x.jdoFlags <= READ_WRITE_OK) return x.idEx_Autoex;
	    if (x.jdoStateManager == null) return x.idEx_Autoex;
	    if (x.jdoStateManager.isLoaded(x, persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 2))
	        return x.idEx_Autoex;
	    return (java.lang.Long) x.jdoStateManager.getObjectField(x, persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 2, x.idEx_Autoex);
	}
	private static final void jdoSetidEx_Autoex(persistencia.dominio.Puntuacion x, java.lang.Long y) {
		if (x.jdoFlags == READ_WRITE_OK) { x.idEx_Autoex = y; return; }
	    if (x.jdoStateManager == null) { x.idEx_Autoex = y; return; }
	    x.jdoStateManager.setObjectField(x, persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 2, x.idEx_Autoex, y);
	}
	/**
	 * Same read path as id, but the unloaded case asks for a boolean through getBooleanField with
	 * field number 3.
	 */
	private static final boolean jdoGetobligatoria(persistencia.dominio.Puntuacion x) {
		if (x.jdoFlags <= READ_WRITE_OK) return x.obligatoria;
	    if (x.jdoStateManager == null) return x.obligatoria;
	    if (x.jdoStateManager.isLoaded(x, persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 3))
	        return x.obligatoria;
	    return x.jdoStateManager.getBooleanField(x, persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 3, x.obligatoria);
	}
	private static final void jdoSetobligatoria(persistencia.dominio.Puntuacion x, boolean y) {
		if (x.jdoFlags == READ_WRITE_OK) { x.obligatoria = y; return; }
	    if (x.jdoStateManager == null) { x.obligatoria = y; return; }
	    x.jdoStateManager.setBooleanField(x, persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 3, x.obligatoria, y);
	}
	private static final int jdoGetorden(persistencia.dominio.Puntuacion x) {
		if (x.jdoFlags <= READ_WRITE_OK) return x.orden;
	    if (x.jdoStateManager == null) return x.orden;
	    if (x.jdoStateManager.isLoaded(x, persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 4))
	        return x.orden;
	    return x.jdoStateManager.getIntField(x, persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 4, x.orden);
	}
	private static final void jdoSetorden(persistencia.dominio.Puntuacion x, int y) {
		if (x.jdoFlags == READ_WRITE_OK) { x.orden = y; return; }
	    if (x.jdoStateManager == null) { x.orden = y; return; }
	    x.jdoStateManager.setIntField(x, persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 4, x.orden, y);
	}
	/**
	 * Same read path with field number 5; the fallback uses getDoubleField, so valor stays a
	 * primitive double and is never null.
	 */
	private static final double jdoGetvalor(persistencia.dominio.Puntuacion x) {
		if (x.jdoFlags <= READ_WRITE_OK) return x.valor;
	    if (x.jdoStateManager == null) return x.valor;
	    if (x.jdoStateManager.isLoaded(x, persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 5))
	        return x.valor;
	    return x.jdoStateManager.getDoubleField(x, persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 5, x.valor);
	}
	private static final void jdoSetvalor(persistencia.dominio.Puntuacion x, double y) {
		if (x.jdoFlags == READ_WRITE_OK) { x.valor = y; return; }
	    if (x.jdoStateManager == null) { x.valor = y; return; }
	    x.jdoStateManager.setDoubleField(x, persistencia.dominio.Puntuacion.jdoInheritedFieldCount + 5, x.valor, y);
	}
	/**
	 * Zero because jdoPersistenceCapableSuperclass is null below; every field number in this class
	 * starts at this offset.
	 */
	private static final int jdoInheritedFieldCount = 0; 
	private static final java.lang.String[] jdoFieldNames;
	private static final java.lang.Class[] jdoFieldTypes;
	private static final byte[] jdoFieldFlags;
	private static final java.lang.Class jdoPersistenceCapableSuperclass;
	static { 
		// The names, types and flag arrays must keep the same order as the case indices in the
		// provide, replace and copy switches; reordering one without the others would map values
		// to the wrong fields.
		jdoFieldNames = new java.lang.String[] { "categoria", "id", "idEx_Autoex", "obligatoria", "orden", "valor" };
		jdoFieldTypes = new java.lang.Class[] { sunjdo$classForName$("persistencia.dominio.CategoriaPregunta"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.lang.Long"), boolean.class, int.class, double.class };
		jdoFieldFlags = new byte[] { 26, 21, 21, 21, 21, 21 };
		jdoPersistenceCapableSuperclass = null; 
		// Registration runs once at class load and supplies a prototype instance, whose
		// construction also draws an id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Puntuacion"), persistencia.dominio.Puntuacion.jdoFieldNames, persistencia.dominio.Puntuacion.jdoFieldTypes, persistencia.dominio.Puntuacion.jdoFieldFlags, persistencia.dominio.Puntuacion.jdoPersistenceCapableSuperclass, new persistencia.dominio.Puntuacion());
	}
	
	
}
