/*
 * Holds a named contact list: an author Persona, a Long id, a name and a Set of people, and every
 * read and write of those four fields goes through static jdoGet/jdoSet helpers. With no JDO
 * StateManager attached, the helpers touch the fields directly. Once a StateManager is attached
 * through jdoReplaceStateManager, it supplies unloaded fields and receives every write of autor
 * and personas. The StateManager moves data in and out by field index (autor 0, id 1, nombre 2,
 * personas 3) through jdoProvideField, jdoReplaceField and jdoCopyFields. The static block
 * registers these names, types and flags with JDOImplHelper when the class loads.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class ListaContactos implements ClaseDominio, PersistenceCapable {
	
/**
 * Lista de contactos o personas.
 */

	 private Set personas;
     /**
      * Key taken from OidGenerator in the constructor; index 1 in the managed-field tables.
      */
     private Long id;
     private Persona autor;
     private String nombre;

  
    /**
     * A fresh instance has no state manager, so each jdoSet here stores straight into its field:
     * no author, an empty HashSet and a new id from OidGenerator. The same constructor runs for
     * the instance registered by the static block and for each jdoNewInstance call, so each of
     * those also draws an id.
     */
    public ListaContactos( ) {
        jdoSetautor(this,null);
        jdoSetpersonas(this,new HashSet());
		
		jdoSetid(this,OidGenerator.getNewId());
    }

 

  

    public Long getId() {
        return jdoGetid(this);
    }
    public void setId(Long id) {
		jdoSetid(this,id);
    }

    /**
	 * @return Returns the nombre.
	 */
	public String getNombre() {
		return jdoGetnombre(this);
	}
	/**
	 * @param nombre The nombre to set.
	 */
	public void setNombre(String nombre) {
		jdoSetnombre(this,nombre);
	}

	public Persona getAutor() {
        return jdoGetautor(this);
    }
    public void setAutor(Persona autor) {
		jdoSetautor(this,autor);
    }

    /**
     * With no state manager this returns the stored Set itself, so adding to or removing from it
     * changes the list.
     */
    public Set getPersonas() {
        return jdoGetpersonas(this);
    }
    public void setPersonas(Set personas) {
		jdoSetpersonas(this,personas);
    }

	// Begin: delegating methods
	protected transient StateManager jdoStateManager;

	/**
	 * The id and nombre accessors compare this with READ_WRITE_OK to decide whether they may
	 * bypass the state manager; it is set to LOAD_REQUIRED when a state manager is first attached
	 * and refreshed by jdoReplaceFlags.
	 */
	protected transient byte jdoFlags;

	public final void jdoReplaceFlags() {
		StateManager sm = this.jdoStateManager;
		if (sm != null)
			jdoFlags = sm.replacingFlags(this);
	}

	/**
	 * Each status query asks the attached state manager and answers false for an instance that has
	 * none.
	 */
	public final boolean jdoIsPersistent() {
		StateManager sm = this.jdoStateManager;
		if (sm != null)
			return sm.isPersistent(this);
		else
			return false;
	}

	public final boolean jdoIsTransactional() {
		StateManager sm = this.jdoStateManager;
		if (sm != null)
			return sm.isTransactional(this);
		else
			return false;
	}

	public final boolean jdoIsNew() {
		StateManager sm = this.jdoStateManager;
		if (sm != null)
			return sm.isNew(this);
		else
			return false;
	}

	public final boolean jdoIsDeleted() {
		StateManager sm = this.jdoStateManager;
		if (sm != null)
			return sm.isDeleted(this);
		else
			return false;
	}

	public final boolean jdoIsDirty() {
		StateManager sm = this.jdoStateManager;
		if (sm != null)
			return sm.isDirty(this);
		else
			return false;
	}

	public final void jdoMakeDirty(String fieldName) {
		StateManager sm = this.jdoStateManager;
		if (sm != null)
			sm.makeDirty(this, fieldName);
	}

	protected final void jdoPreSerialize() {
		StateManager sm = this.jdoStateManager;
		if (sm != null)
			sm.preSerialize(this);
	}

	/**
	 * Returns null when no state manager is attached, as do the two object-id getters below.
	 */
	public final PersistenceManager jdoGetPersistenceManager() {
		StateManager sm = this.jdoStateManager;
		if (sm != null)
			return sm.getPersistenceManager(this);
		else
			return null;
	}

	public final Object jdoGetObjectId() {
		StateManager sm = this.jdoStateManager;
		if (sm != null)
			return sm.getObjectId(this);
		else
			return null;
	}

	public final Object jdoGetTransactionalObjectId() {
		StateManager sm = this.jdoStateManager;
		if (sm != null)
			return sm.getTransactionalObjectId(this);
		else
			return null;
	}

	/**
	 * When a state manager is already attached, the current one decides what replaces it;
	 * otherwise the new one is checked through JDOImplHelper before it is stored, and the flags
	 * become LOAD_REQUIRED. synchronized stops two replacements from interleaving on one instance.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager sm){
		StateManager currentStateManager = this.jdoStateManager;
		if (currentStateManager != null) {
			this.jdoStateManager = currentStateManager.replacingStateManager(this, sm);
		} else {
			JDOImplHelper.checkAuthorizedStateManager(sm);
			this.jdoStateManager = sm;
			this.jdoFlags = LOAD_REQUIRED;
		}
	}

	/**
	 * Rejects a null array, then hands each index in turn to jdoProvideField, so a bad index
	 * throws after the earlier indices have already been provided.
	 */
	public final void jdoProvideFields(int[] indices){
		if (indices == null)
			throw new IllegalArgumentException("arg1");

		for (int i = 0; i < indices.length; ++i)
			jdoProvideField(indices[i]);
	}

	public final void jdoReplaceFields(int[] indices){
		if (indices == null)
			throw new IllegalArgumentException("arg1");

		for (int i = 0; i < indices.length; ++i)
			jdoReplaceField(indices[i]);
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can be used
	 * inside static field initializers.
	 */
	protected final static Class sunjdo$classForName$(String sunjdoExpression) {
		try {
			return Class.forName(sunjdoExpression);
		} catch (ClassNotFoundException sunjdoException) {
			throw new NoClassDefFoundError(sunjdoException.getMessage());
		}
	}

	/**
	 * Field names in index order; jdoFieldTypes and jdoFieldFlags hold one entry per name at the
	 * same position, and every switch below relies on these positions.
	 */
	private static final String[] jdoFieldNames = new String[] { "autor",
			"id", "nombre", "personas" };

	private static final Class[] jdoFieldTypes = new Class[] {
			sunjdo$classForName$("persistencia.dominio.Persona"),
			sunjdo$classForName$("java.lang.Long"),
			sunjdo$classForName$("java.lang.String"),
			sunjdo$classForName$("java.util.Set") };

	private static final byte[] jdoFieldFlags = new byte[] { 26, 21, 21, 26 };

	private static final Class jdoPersistenceCapableSuperclass = null;

	private static final int jdoInheritedFieldCount = 0;

	static {
		// Registration passes a fresh ListaContactos, so loading the class runs the constructor
		// once and takes one id from OidGenerator.
		JDOImplHelper.registerClass(
				sunjdo$classForName$("persistencia.dominio.ListaContactos"),
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
				jdoPersistenceCapableSuperclass, new ListaContactos());
	}

	/**
	 * There is no persistent superclass, so the count is 0 + 4 = 4.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 4;
	}

	/**
	 * The state manager is stored directly rather than through jdoReplaceStateManager, so no
	 * authorization check runs; LOAD_REQUIRED marks the fields as not yet loaded.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		ListaContactos result = new ListaContactos();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		ListaContactos result = new ListaContactos();
		// jdoCopyKeyFieldsFromObjectId has an empty body in this class, so oid is not applied and
		// the instance keeps the id its constructor drew.
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Pushes one field's current value to the state manager, using the String variant for nombre
	 * and the Object variant for the rest. For example, index 2 sends nombre, while index 4 or -1
	 * falls past the switch and throws IllegalArgumentException.
	 */
	public void jdoProvideField(int index) {
		StateManager sm = jdoStateManager;
		switch (index - jdoInheritedFieldCount) {
		case 0:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, autor);
			return;
		case 1:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, id);
			return;
		case 2:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, index, nombre);
			return;
		case 3:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, personas);
			return;
		}
		throw new IllegalArgumentException("arg1");
	}

	/**
	 * Mirrors jdoProvideField by pulling a value from the state manager and casting it to the
	 * field's declared type, so a wrongly typed value fails with ClassCastException.
	 */
	public void jdoReplaceField(int index) {
		StateManager sm = jdoStateManager;
		switch (index - jdoInheritedFieldCount) {
		case 0:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			autor = (Persona) sm.replacingObjectField(this, index);
			return;
		case 1:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			id = (Long) sm.replacingObjectField(this, index);
			return;
		case 2:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			nombre = sm.replacingStringField(this, index);
			return;
		case 3:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			personas = (Set) sm.replacingObjectField(this, index);
			return;
		}
		throw new IllegalArgumentException("arg1");
	}

	/**
	 * Copies the field reference from obj without involving the state manager, so afterward both
	 * objects share the same personas Set and author.
	 */
	protected final void jdoCopyField(ListaContactos obj, int index) {
		switch (index - jdoInheritedFieldCount) {
		case 0:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			autor = obj.autor;
			return;
		case 1:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			id = obj.id;
			return;
		case 2:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			nombre = obj.nombre;
			return;
		case 3:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			personas = obj.personas;
			return;
		}
		throw new IllegalArgumentException("arg2");
	}

	/**
	 * Both objects must be managed by the same state manager, and then the index array is copied
	 * entry by entry.
	 */
	public void jdoCopyFields(Object obj, int[] indices) {
		if (jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");
		if (!(obj instanceof ListaContactos))
			throw new IllegalArgumentException("arg1");
		if (indices == null)
			throw new IllegalArgumentException("arg2");
		ListaContactos other = (ListaContactos) obj;
		if (other.jdoStateManager != jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager");
		for (int i = 0; i < indices.length; ++i)
			jdoCopyField(other, indices[i]);
	}

	/**
	 * Returns null, and the four key-copy methods below have empty bodies.
	 */
	public Object jdoNewObjectIdInstance() {
		return null;
	}

	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(
			PersistenceCapable.ObjectIdFieldSupplier fm, Object oid) {
	}

	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	}

	public void jdoCopyKeyFieldsFromObjectId(
			PersistenceCapable.ObjectIdFieldConsumer fm, Object oid) {
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
	}

	/**
	 * Reads the field directly when there is no state manager or the field is loaded; otherwise
	 * the state manager supplies it and receives the current value.
	 */
	private final static Persona jdoGetautor(ListaContactos sub) {
		StateManager sm = sub.jdoStateManager;
		if (sm == null)
			return sub.autor;
		if (sm.isLoaded(sub, jdoInheritedFieldCount + 0))
			return sub.autor;
		return (Persona) sm.getObjectField(sub, jdoInheritedFieldCount + 0,
				sub.autor);
	}

	/**
	 * Once a state manager is attached, every change of autor goes to it with the old and new
	 * value.
	 */
	private final static void jdoSetautor(ListaContactos sub, Persona o) {
		StateManager sm = sub.jdoStateManager;
		if (sm == null)
			sub.autor = o;
		else
			sm.setObjectField(sub, jdoInheritedFieldCount + 0, sub.autor, o);
	}

	/**
	 * Unlike autor, id checks jdoFlags first: at or below READ_WRITE_OK the field is read directly
	 * even with a state manager attached.
	 */
	private final static Long jdoGetid(ListaContactos sub) {
		if (sub.jdoFlags <= READ_WRITE_OK)
			return sub.id;
		StateManager sm = sub.jdoStateManager;
		if (sm == null)
			return sub.id;
		if (sm.isLoaded(sub, jdoInheritedFieldCount + 1))
			return sub.id;
		return (Long) sm.getObjectField(sub, jdoInheritedFieldCount + 1, sub.id);
	}

	/**
	 * Writes go straight to the field only when jdoFlags equals READ_WRITE_OK or no state manager
	 * exists; otherwise the state manager receives the old and new id.
	 */
	private final static void jdoSetid(ListaContactos sub, Long o) {
		if (sub.jdoFlags == READ_WRITE_OK) {
			sub.id = o;
			return;
		}
		StateManager sm = sub.jdoStateManager;
		if (sm == null)
			sub.id = o;
		else
			sm.setObjectField(sub, jdoInheritedFieldCount + 1, sub.id, o);
	}

	/**
	 * Uses the same flag shortcut as jdoGetid, with the state manager's String accessor at index
	 * 2.
	 */
	private final static String jdoGetnombre(ListaContactos sub) {
		if (sub.jdoFlags <= READ_WRITE_OK)
			return sub.nombre;
		StateManager sm = sub.jdoStateManager;
		if (sm == null)
			return sub.nombre;
		if (sm.isLoaded(sub, jdoInheritedFieldCount + 2))
			return sub.nombre;
		return sm
				.getStringField(sub, jdoInheritedFieldCount + 2, sub.nombre);
	}

	private final static void jdoSetnombre(ListaContactos sub, String o) {
		if (sub.jdoFlags == READ_WRITE_OK) {
			sub.nombre = o;
			return;
		}
		StateManager sm = sub.jdoStateManager;
		if (sm == null)
			sub.nombre = o;
		else
			sm.setStringField(sub, jdoInheritedFieldCount + 2, sub.nombre, o);
	}

	/**
	 * Follows the same path as jdoGetautor at index 3, with no jdoFlags shortcut.
	 */
	private final static Set jdoGetpersonas(ListaContactos sub) {
		StateManager sm = sub.jdoStateManager;
		if (sm == null)
			return sub.personas;
		if (sm.isLoaded(sub, jdoInheritedFieldCount + 3))
			return sub.personas;
		return (Set) sm.getObjectField(sub, jdoInheritedFieldCount + 3,
				sub.personas);
	}

	private final static void jdoSetpersonas(ListaContactos sub, Set o) {
		StateManager sm = sub.jdoStateManager;
		if (sm == null)
			sub.personas = o;
		else
			sm.setObjectField(sub, jdoInheritedFieldCount + 3, sub.personas, o);
	}
	// End: delegating methods
}
