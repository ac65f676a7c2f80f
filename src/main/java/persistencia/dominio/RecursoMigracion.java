/*
 * Holds a single generated Long id and exposes it to a JDO state manager through the
 * PersistenceCapable contract. getId and setId go through jdoGetid and jdoSetid, which use the
 * field directly when the cached flags allow it or no manager is attached, and otherwise defer to
 * the manager. The one managed field has number 0, and the metadata arrays, the provide, replace
 * and copy switches and both helpers all rely on that.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Every construction calls OidGenerator.getNewId once, including the registration prototype and
 * instances made by jdoNewInstance.
 */
public class RecursoMigracion implements ClaseDominio, PersistenceCapable {
	private Long id;

	/**
	 * jdoFlags is still zero here, equal to READ_WRITE_OK, so jdoSetid stores the id directly.
	 */
	public RecursoMigracion (){
		this.jdoSetid(this, OidGenerator.getNewId());
	}

	public void setId(Long id) {
		jdoSetid(this, id);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	protected transient StateManager jdoStateManager;
	/**
	 * Compared with READ_WRITE_OK in jdoGetid and jdoSetid to decide whether the manager must be
	 * consulted.
	 */
	protected transient byte jdoFlags;
	private static final int jdoInheritedFieldCount = 0;
	private static final String[] jdoFieldNames = {"id"};
    private static final Class[] jdoFieldTypes = {sunjdo$classForName$("java.lang.Long")};
    private static final byte[] jdoFieldFlags = {21};
	private static final Class jdoPersistenceCapableSuperclass = null;

	// Registers the persistent field metadata with the JDO implementation helper
	static {
		// Handing over a new prototype means loading this class consumes one generated id.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.RecursoMigracion"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new RecursoMigracion());
	}

	/**
	 * When no manager is attached, jdoFlags is left unchanged.
	 */
	public final void jdoReplaceFlags() {
      if (this.jdoStateManager != null) {
           this.jdoFlags = this.jdoStateManager.replacingFlags(this);
      }
    }

	/**
	 * Without a state manager this and the other state queries return false, and the manager and
	 * object id lookups return null.
	 */
	public final boolean jdoIsPersistent() {
      if (this.jdoStateManager != null) {
           return this.jdoStateManager.isPersistent(this);
      }
      return false;
    }

    public final boolean jdoIsTransactional() {
      if (this.jdoStateManager != null) {
           return this.jdoStateManager.isTransactional(this);
      }
      return false;
    }

    public final boolean jdoIsNew() {
      if (this.jdoStateManager != null) {
           return this.jdoStateManager.isNew(this);
      }
      return false;
    }

    public final boolean jdoIsDeleted() {
      if (this.jdoStateManager != null) {
           return this.jdoStateManager.isDeleted(this);
      }
      return false;
    }

    public final boolean jdoIsDirty() {
      if (this.jdoStateManager != null) {
           return this.jdoStateManager.isDirty(this);
      }
      return false;
    }

    /**
     * A dirty mark requested before a manager is attached is dropped.
     */
    public final void jdoMakeDirty(String fieldName) {
      if (this.jdoStateManager != null) {
           this.jdoStateManager.makeDirty(this, fieldName);
      }
    }

    public final PersistenceManager jdoGetPersistenceManager() {
      if (this.jdoStateManager != null) {
           return this.jdoStateManager.getPersistenceManager(this);
      }
      return null;
    }

    public final Object jdoGetObjectId() {
      if (this.jdoStateManager != null) {
           return this.jdoStateManager.getObjectId(this);
      }
      return null;
    }

    public final Object jdoGetTransactionalObjectId() {
      if (this.jdoStateManager != null) {
           return this.jdoStateManager.getTransactionalObjectId(this);
      }
      return null;
    }

    /**
     * Only a first attachment is authorized here. Once a manager is attached, it alone picks its
     * successor through replacingStateManager. The LOAD_REQUIRED flag makes jdoGetid check with
     * the manager from then on.
     */
    public final synchronized void jdoReplaceStateManager(StateManager stateManager) {
      if (this.jdoStateManager != null) {
           this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, stateManager);
      }
      else {
           JDOImplHelper.checkAuthorizedStateManager(stateManager);
           this.jdoStateManager = stateManager;
           this.jdoFlags = LOAD_REQUIRED;
      }
    }

    protected final void jdoPreSerialize() {
      if (this.jdoStateManager != null) {
           this.jdoStateManager.preSerialize(this);
      }
    }

	/**
	 * An empty array is a no-op. Since 0 is the only valid number, any other entry throws
	 * IllegalArgumentException partway through the loop.
	 */
	public final void jdoProvideFields(int[] fieldNumbers) {
      if (fieldNumbers == null) {
           throw new IllegalArgumentException("arg1");
      }
      for (int i = 0; i < fieldNumbers.length; ++i) {
           this.jdoProvideField(fieldNumbers[i]);
      }
    }

    public final void jdoReplaceFields(int[] fieldNumbers) {
      if (fieldNumbers == null) {
           throw new IllegalArgumentException("arg1");
      }
      for (int i = 0; i < fieldNumbers.length; ++i) {
           this.jdoReplaceField(fieldNumbers[i]);
      }
    }

    /**
     * Wraps the checked exception as an error so that the static initializers can call it.
     */
    protected static final Class sunjdo$classForName$(String className) {
      try {
           return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
           throw new NoClassDefFoundError(e.getMessage());
      }
    }

	protected static int jdoGetManagedFieldCount() {
      // 0 inherited plus 1 own field gives 1, the length of jdoFieldNames.
      return jdoInheritedFieldCount + 1;
    }

    /**
     * The constructor's generated id stays in the field until the manager replaces field 0.
     */
    public PersistenceCapable jdoNewInstance(StateManager stateManager) {
      RecursoMigracion instance = new RecursoMigracion();
      instance.jdoFlags = LOAD_REQUIRED;
      instance.jdoStateManager = stateManager;
      return instance;
    }

    public PersistenceCapable jdoNewInstance(StateManager stateManager, Object objectId) {
      RecursoMigracion instance = new RecursoMigracion();
      instance.jdoCopyKeyFieldsFromObjectId(objectId);
      instance.jdoFlags = LOAD_REQUIRED;
      instance.jdoStateManager = stateManager;
      return instance;
    }

    /**
     * Field 0 is the id. With no manager this throws IllegalStateException, and any other number
     * throws IllegalArgumentException.
     */
    public void jdoProvideField(int fieldNumber) {
      StateManager stateManager = this.jdoStateManager;
      switch (fieldNumber - jdoInheritedFieldCount) {
        case 0:
           if (stateManager == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
           }
           stateManager.providedObjectField(this, fieldNumber, this.id);
           return;
        default:
           throw new IllegalArgumentException("arg1");
      }
    }

    /**
     * Assigns the manager's value directly rather than through jdoSetid, so no change is reported
     * back.
     */
    public void jdoReplaceField(int fieldNumber) {
      StateManager stateManager = this.jdoStateManager;
      switch (fieldNumber - jdoInheritedFieldCount) {
        case 0:
           if (stateManager == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
           }
           this.id = ((Long)stateManager.replacingObjectField(this, fieldNumber));
           return;
        default:
           throw new IllegalArgumentException("arg1");
      }
    }

    /**
     * Plain field copy with no manager involved. jdoCopyFields performs the type and manager
     * checks before calling it.
     */
    protected final void jdoCopyField(RecursoMigracion other, int fieldNumber) {
      switch (fieldNumber - jdoInheritedFieldCount) {
        case 0:
           if (other == null) {
                throw new IllegalArgumentException("arg1");
           }
           this.id = other.id;
           return;
        default:
           throw new IllegalArgumentException("arg2");
      }
    }

    /**
     * The source must be a RecursoMigracion that shares this object's manager. A mismatch in
     * either throws before any field is copied.
     */
    public void jdoCopyFields(Object source, int[] fieldNumbers) {
      if (this.jdoStateManager == null) {
           throw new IllegalStateException("arg0.jdoStateManager");
      }
      if (!(source instanceof RecursoMigracion)) {
           throw new IllegalArgumentException("arg1");
      }
      if (fieldNumbers == null) {
           throw new IllegalArgumentException("arg2");
      }
      RecursoMigracion other = (RecursoMigracion)source;
      if (other.jdoStateManager != this.jdoStateManager) {
           throw new IllegalArgumentException("arg1.jdoStateManager");
      }
      for (int i = 0; i < fieldNumbers.length; ++i) {
           this.jdoCopyField(other, fieldNumbers[i]);
      }
    }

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

	public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier supplier, Object objectId) {

	}

	public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer consumer, Object objectId) {

	}

	private static final Long jdoGetid(RecursoMigracion instance) {
      // Flags at or below READ_WRITE_OK allow reading. For example, a freshly constructed object
      // has flags 0 and no manager, so it returns the constructor's id here.
      if (instance.jdoFlags <= READ_WRITE_OK) {
           return instance.id;
      }
      if (instance.jdoStateManager == null) {
           return instance.id;
      }
      if (instance.jdoStateManager.isLoaded(instance, jdoInheritedFieldCount + 0)) {
           return instance.id;
      }
      return ((Long)instance.jdoStateManager.getObjectField(instance, jdoInheritedFieldCount + 0, instance.id));
    }

    private static final void jdoSetid(RecursoMigracion instance, Long value) {
      // Only a fully writable state writes directly. With a manager attached and any other flag
      // value, the manager receives the old and the new id.
      if (instance.jdoFlags == READ_WRITE_OK) {
           instance.id = value;
           return;
      }
      if (instance.jdoStateManager == null) {
           instance.id = value;
           return;
      }
      instance.jdoStateManager.setObjectField(instance, jdoInheritedFieldCount + 0, instance.id, value);
    }
}
