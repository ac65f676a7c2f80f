package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.spi.PersistenceCapable;

import persistencia.OidGenerator;

public class ListadoTemas implements persistencia.dominio.ClaseDominio,
                                     javax.jdo.spi.PersistenceCapable {
	
	/*
	 * Identificador del listado de temas.
	 */
	@SuppressWarnings("unused")
	private Long id;
	
	/*
	 * Conjunto de temas sobre el cual se puede realizar una elección
	 */
	private Set temas;
	
	/*
	 * Campo que permite asignar una breve observación explicativa.
	 */
	@SuppressWarnings("unused")
	private byte[] observacion;
	
	/*
	 * Permite saber si los temas pertenecientes al listado son o no excluyentes, 
	 * es decir, en caso de que este atributo sea verdadero solo se puede elegir 
	 * un tema; en caso contrario se podrán elegir varios.
	 */
	@SuppressWarnings("unused")
	private Boolean temasExcluyentes;
	
	/**
	 * Runs before any StateManager exists, so both helpers write the fields directly: every new
	 * listing starts with an empty HashSet and an id from OidGenerator.getNewId(). The static
	 * registration block and both jdoNewInstance methods also go through this constructor.
	 */
	public ListadoTemas() {
		jdoSettemas(this, new HashSet());
		jdoSetid(this, OidGenerator.getNewId());
	}
	
	/**
	 * Replaces the id assigned by the constructor; with a StateManager attached and jdoFlags not
	 * READ_WRITE_OK, the new value goes to the manager instead of the field.
	 */
	public void setId(Long id) {
		jdoSetid(this, id);
	}

	public Long getId() {
		return jdoGetid(this);
	}
	
	/**
	 * The text is stored as bytes in the platform default charset; a null argument throws
	 * NullPointerException from getBytes.
	 */
	public void setObservacion(String observacion) {
		jdoSetobservacion(this, observacion.getBytes());
	}
	
	/**
	 * Decodes with the platform default charset, so text set through setObservacion round-trips on
	 * the same platform; if no note was ever set the field is null and the String constructor
	 * throws NullPointerException.
	 */
	public String getObservacion() {
		return new String(jdoGetobservacion(this));
	}
	
	public Boolean getTemasExcluyentes() {
		return jdoGettemasExcluyentes(this);
	}

	public void setTemasExcluyentes(Boolean temasExcluyentes) {
		jdoSettemasExcluyentes(this, temasExcluyentes);
	}	

	/**
	 * @return the temas
	 */
	public Set getTemas() {
		// With no StateManager this is the very set held in the field, so adding or removing
		// topics on the returned set changes this listing.
		return jdoGettemas(this);
	}

	/**
	 * @param temas the temas to set
	 */
	public void setTemas(Set temas) {
		jdoSettemas(this, temas);
	}

		
	//***************************************************** //
	// JDO bytecode enhancer. //
	//***************************************************** //
	
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Read by the id and temasExcluyentes helpers: values up to READ_WRITE_OK allow direct reads,
	 * only READ_WRITE_OK allows direct writes, and LOAD_REQUIRED, set when a manager attaches,
	 * sends access to the StateManager.
	 */
	protected transient byte jdoFlags;
	private static final int jdoInheritedFieldCount = 0;
	/**
	 * Position in this array is the field number used by every switch and helper below, so
	 * reordering it, jdoFieldTypes or jdoFieldFlags means changing all of them together.
	 */
	private static final String[] jdoFieldNames = { "id", "observacion",
			"temas", "temasExcluyentes" };
	/**
	 * "[B" is the JVM class name for byte[], matching the observacion field.
	 */
	private static final Class[] jdoFieldTypes = {
			sunjdo$classForName$("java.lang.Long"),
			sunjdo$classForName$("[B"),
			sunjdo$classForName$("java.util.Set"),
			sunjdo$classForName$("java.lang.Boolean") };
	private static final byte[] jdoFieldFlags = { 21, 26, 26, 21 };
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Registers the field metadata with JDOImplHelper when the class loads; the sample
		// instance passed in is built by the constructor, so loading the class also calls
		// OidGenerator.getNewId() once.
		javax.jdo.spi.JDOImplHelper.registerClass(
				sunjdo$classForName$("persistencia.dominio.ListadoTemas"),
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
				jdoPersistenceCapableSuperclass, new ListadoTemas());
	}

	/**
	 * Lets the manager choose new flags; without a manager the current flags stay.
	 */
	public final void jdoReplaceFlags() {
		javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
		if (stateManager != null) {
			this.jdoFlags = stateManager.replacingFlags(this);
		}
	}

	/**
	 * This and the following state queries return false, and the identity lookups return null,
	 * whenever no StateManager is attached.
	 */
	public final boolean jdoIsPersistent() {
		javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
		if (stateManager != null) {
			return stateManager.isPersistent(this);
		}
		return false;
	}

	public final boolean jdoIsTransactional() {
		javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
		if (stateManager != null) {
			return stateManager.isTransactional(this);
		}
		return false;
	}

	public final boolean jdoIsNew() {
		javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
		if (stateManager != null) {
			return stateManager.isNew(this);
		}
		return false;
	}

	public final boolean jdoIsDeleted() {
		javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
		if (stateManager != null) {
			return stateManager.isDeleted(this);
		}
		return false;
	}

	public final boolean jdoIsDirty() {
		javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
		if (stateManager != null) {
			return stateManager.isDirty(this);
		}
		return false;
	}

	/**
	 * Marks the named field changed in the manager; ignored when no manager is attached.
	 */
	public final void jdoMakeDirty(String fieldName) {
		javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
		if (stateManager != null) {
			stateManager.makeDirty(this, fieldName);
		}
	}

	protected final void jdoPreSerialize() {
		javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
		if (stateManager != null) {
			stateManager.preSerialize(this);
		}
	}

	public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
		javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
		if (stateManager != null) {
			return stateManager.getPersistenceManager(this);
		}
		return null;
	}

	public final Object jdoGetObjectId() {
		javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
		if (stateManager != null) {
			return stateManager.getObjectId(this);
		}
		return null;
	}

	public final Object jdoGetTransactionalObjectId() {
		javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
		if (stateManager != null) {
			return stateManager.getTransactionalObjectId(this);
		}
		return null;
	}

	/**
	 * Synchronized so two threads cannot attach managers at once. An existing manager decides
	 * through replacingStateManager which manager stays. A first manager must pass
	 * JDOImplHelper.checkAuthorizedStateManager, and the flags become LOAD_REQUIRED so later id
	 * and temasExcluyentes access goes to it.
	 */
	public final synchronized void jdoReplaceStateManager(
			javax.jdo.spi.StateManager newStateManager) {
		if (this.jdoStateManager != null) {
			this.jdoStateManager = this.jdoStateManager
					.replacingStateManager(this, newStateManager);
		} else {
			javax.jdo.spi.JDOImplHelper
					.checkAuthorizedStateManager(newStateManager);
			this.jdoStateManager = newStateManager;
			this.jdoFlags = LOAD_REQUIRED;
		}
	}

	/**
	 * Hands each listed field to the manager in order; a number outside 0 to 3 throws
	 * IllegalArgumentException after the earlier numbers have already been provided.
	 */
	public final void jdoProvideFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		int i = 0;
		for (int j = fieldNumbers.length; i < j; i++) {
			jdoProvideField(fieldNumbers[i]);
		}
	}

	/**
	 * Same order and failure rule as jdoProvideFields, but the manager supplies the new values.
	 */
	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		int i = 0;
		for (int j = fieldNumbers.length; i < j; i++) {
			jdoReplaceField(fieldNumbers[i]);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, which can be thrown from
	 * the static initializers that call this.
	 */
	protected static final Class sunjdo$classForName$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		
	}

	protected static int jdoGetManagedFieldCount() {
		// Four managed fields plus none inherited, matching the length of jdoFieldNames.
		return 4 + jdoInheritedFieldCount;
	}

	public javax.jdo.spi.PersistenceCapable jdoNewInstance(
			javax.jdo.spi.StateManager stateManager) {
		// The constructor has already filled temas and id directly, because the manager is set
		// only afterwards; LOAD_REQUIRED then makes guarded field access consult the new manager.
		ListadoTemas listado = new ListadoTemas();
		listado.jdoFlags = LOAD_REQUIRED;
		listado.jdoStateManager = stateManager;
		return listado;
	}

	public javax.jdo.spi.PersistenceCapable jdoNewInstance(
			javax.jdo.spi.StateManager stateManager,
			Object objectId) {
		ListadoTemas listado = new ListadoTemas();
		listado.jdoCopyKeyFieldsFromObjectId(objectId);
		listado.jdoFlags = LOAD_REQUIRED;
		listado.jdoStateManager = stateManager;
		return listado;
	}

	public void jdoProvideField(int fieldNumber) {
		javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
		// Subtracting the inherited count, zero here, turns the absolute field number into this
		// class's index; each case requires a manager because the value is handed to it.
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedObjectField(this, fieldNumber, this.id);
			return;
		case 1:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedObjectField(this, fieldNumber,
					this.observacion);
			return;
		case 2:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedObjectField(this, fieldNumber, this.temas);
			return;
		case 3:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedObjectField(this, fieldNumber,
					this.temasExcluyentes);
			return;
		}
		// Reached only for numbers outside 0 to 3.
		throw new IllegalArgumentException("arg1");
	}

	public void jdoReplaceField(int fieldNumber) {
		javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			// The cast relies on the manager returning the field's declared type; a wrong type
			// throws ClassCastException before the field changes.
			this.id = ((java.lang.Long) stateManager.replacingObjectField(
					this, fieldNumber));
			return;
		case 1:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			this.observacion = ((byte[]) stateManager.replacingObjectField(
					this, fieldNumber));
			return;
		case 2:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			this.temas = ((Set) stateManager.replacingObjectField(
					this, fieldNumber));
			return;
		case 3:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			this.temasExcluyentes = ((java.lang.Boolean) stateManager
					.replacingObjectField(this, fieldNumber));
			return;
		}
		throw new IllegalArgumentException("arg1");
	}

	/**
	 * Copies references, not contents: after field 2 both objects share the same Set, and after
	 * field 1 the same byte array. A null other is reported only for a valid field number; an
	 * invalid number throws "arg2" first.
	 */
	protected final void jdoCopyField(ListadoTemas other, int fieldNumber) {
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.id = other.id;
			return;
		case 1:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.observacion = other.observacion;
			return;
		case 2:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.temas = other.temas;
			return;
		case 3:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.temasExcluyentes = other.temasExcluyentes;
			return;
		}
		throw new IllegalArgumentException("arg2");
	}

	public void jdoCopyFields(Object source, int[] fieldNumbers) {
		if (this.jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		// instanceof is false for null, so a null source also fails here with "arg1".
		if (!(source instanceof ListadoTemas)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		ListadoTemas other = (ListadoTemas) source;
		// Both objects must be managed by the same StateManager, compared by identity.
		if (other.jdoStateManager != this.jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		int i = 0;
		for (int j = fieldNumbers.length; i < j; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}

	/**
	 * Both overloads return null, and the key copy methods below have empty bodies, so no object
	 * id instance is built from this class's fields.
	 */
	public Object jdoNewObjectIdInstance() {
		return null;
	}

	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(Object objectId) {
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object objectId) {
	}

	public void jdoCopyKeyFieldsToObjectId(
			PersistenceCapable.ObjectIdFieldSupplier supplier, Object objectId) {
	}

	public void jdoCopyKeyFieldsFromObjectId(
			PersistenceCapable.ObjectIdFieldConsumer consumer, Object objectId) {
	}

	private static final java.lang.Long jdoGetid(ListadoTemas listado) {
		// Direct read when flags are READ_OK or READ_WRITE_OK. Example: right after
		// jdoReplaceStateManager the flags are LOAD_REQUIRED (1), 1 <= 0 fails, and if field 0 is
		// not loaded the value comes from getObjectField, which also receives the current id.
		if (listado.jdoFlags <= READ_WRITE_OK) {
			return listado.id;
		}
		javax.jdo.spi.StateManager stateManager = listado.jdoStateManager;
		if (stateManager == null) {
			return listado.id;
		}
		if (stateManager.isLoaded(listado, jdoInheritedFieldCount + 0))
			return listado.id;
		return (java.lang.Long) stateManager.getObjectField(
				listado, jdoInheritedFieldCount + 0,
				listado.id);
	}

	private static final void jdoSetid(ListadoTemas listado, java.lang.Long id) {
		// Writes need exactly READ_WRITE_OK; with READ_OK or LOAD_REQUIRED and a manager attached,
		// setObjectField gets both the old and the new id.
		if (listado.jdoFlags == READ_WRITE_OK) {
			listado.id = id;
			return;
		}
		javax.jdo.spi.StateManager stateManager = listado.jdoStateManager;
		if (stateManager == null) {
			listado.id = id;
			return;
		}
		stateManager
				.setObjectField(listado, jdoInheritedFieldCount + 0,
						listado.id, id);
	}

	/**
	 * Unlike the id helper, this never looks at jdoFlags: with a manager attached, each read of an
	 * unloaded note goes through getObjectField.
	 */
	private static final byte[] jdoGetobservacion(ListadoTemas listado) {
		javax.jdo.spi.StateManager stateManager = listado.jdoStateManager;
		if (stateManager == null) {
			return listado.observacion;
		}
		if (stateManager.isLoaded(listado, jdoInheritedFieldCount + 1))
			return listado.observacion;
		return (byte[]) stateManager.getObjectField(listado,
				jdoInheritedFieldCount + 1, listado.observacion);
	}

	private static final void jdoSetobservacion(ListadoTemas listado, byte[] observacion) {
		javax.jdo.spi.StateManager stateManager = listado.jdoStateManager;
		if (stateManager == null) {
			listado.observacion = observacion;
			return;
		}
		stateManager.setObjectField(listado,
				jdoInheritedFieldCount + 1, listado.observacion,
				observacion);
	}

	/**
	 * Same pattern as observacion: the flags are ignored and an attached manager sees every read
	 * of an unloaded temas.
	 */
	private static final Set jdoGettemas(ListadoTemas listado) {
		javax.jdo.spi.StateManager stateManager = listado.jdoStateManager;
		if (stateManager == null) {
			return listado.temas;
		}
		if (stateManager.isLoaded(listado, jdoInheritedFieldCount + 2))
			return listado.temas;
		return (Set) stateManager.getObjectField(
				listado, jdoInheritedFieldCount + 2,
				listado.temas);
	}

	/**
	 * Once a manager is attached, every write to temas, including setTemas, goes through
	 * setObjectField with the old set and the new one.
	 */
	private static final void jdoSettemas(ListadoTemas listado, Set temas) {
		javax.jdo.spi.StateManager stateManager = listado.jdoStateManager;
		if (stateManager == null) {
			listado.temas = temas;
			return;
		}
		stateManager.setObjectField(listado,
				jdoInheritedFieldCount + 2, listado.temas, temas);
	}

	private static final java.lang.Boolean jdoGettemasExcluyentes(ListadoTemas listado) {
		if (listado.jdoFlags <= READ_WRITE_OK) {
			return listado.temasExcluyentes;
		}
		javax.jdo.spi.StateManager stateManager = listado.jdoStateManager;
		if (stateManager == null) {
			return listado.temasExcluyentes;
		}
		if (stateManager.isLoaded(listado, jdoInheritedFieldCount + 3))
			return listado.temasExcluyentes;
		return (java.lang.Boolean) stateManager
				.getObjectField(listado, jdoInheritedFieldCount + 3,
						listado.temasExcluyentes);
	}

	private static final void jdoSettemasExcluyentes(ListadoTemas listado,
			java.lang.Boolean temasExcluyentes) {
		// Same rule as jdoSetid: only READ_WRITE_OK allows a direct write; otherwise an attached
		// manager handles it.
		if (listado.jdoFlags == READ_WRITE_OK) {
			listado.temasExcluyentes = temasExcluyentes;
			return;
		}
		javax.jdo.spi.StateManager stateManager = listado.jdoStateManager;
		if (stateManager == null) {
			listado.temasExcluyentes = temasExcluyentes;
			return;
		}
		stateManager.setObjectField(listado,
				jdoInheritedFieldCount + 3, listado.temasExcluyentes,
				temasExcluyentes);
	}
}
