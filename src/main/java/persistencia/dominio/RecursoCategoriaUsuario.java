package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * The four managed fields are id, recurso, categoriaUsuario and habilitado, and every construction
 * draws a fresh id from OidGenerator.
 */
public class RecursoCategoriaUsuario implements ClaseDominio, PersistenceCapable {
	private Long id;
	private Recurso recurso;
	private CategoriaUsuario categoriaUsuario;
	private boolean habilitado;
	
	/**
	 * The constructor runs with jdoStateManager null and jdoFlags at its default of zero, which
	 * equals READ_WRITE_OK, so each jdoSet* call below writes the field directly. A new link
	 * starts enabled and with a newly generated id.
	 */
	public RecursoCategoriaUsuario (){
		this.jdoSetrecurso(this, null);
		this.jdoSetcategoriaUsuario(this, null);
		this.jdoSethabilitado(this, true);	
		this.jdoSetid(this, OidGenerator.getNewId());
	}

	public void setId(Long id) {
		jdoSetid(this, id);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public void setRecurso(Recurso recurso) {
		jdoSetrecurso(this, recurso);
	}

	public Recurso getRecurso() {
		return jdoGetrecurso(this);
	}
	
	public void setCategoriaUsuario(CategoriaUsuario categoriaUsuario) {
		jdoSetcategoriaUsuario(this, categoriaUsuario);
	}

	public CategoriaUsuario getCategoriaUsuario() {
		return jdoGetcategoriaUsuario(this);
	}

	public void setHabilitado(boolean habilitado) {
		jdoSethabilitado(this, habilitado);
	}

	public boolean getHabilitado() {
		return jdoGethabilitado(this);
	}

	/**
	 * Set only by jdoReplaceStateManager or jdoNewInstance. While it is null, every helper reads
	 * or writes the raw field.
	 */
	protected transient StateManager jdoStateManager;
	/**
	 * Cached access state copied in by jdoReplaceFlags. Only the habilitado and id helpers compare
	 * it with READ_WRITE_OK to skip the manager.
	 */
	protected transient byte jdoFlags;
	private static final int jdoInheritedFieldCount = 0;
	/**
	 * The order defines the field numbers: categoriaUsuario 0, habilitado 1, id 2, recurso 3.
	 * jdoFieldTypes and jdoFieldFlags are indexed the same way.
	 */
	private static final String[] jdoFieldNames = {"categoriaUsuario", "habilitado", "id", "recurso"};
	private static final Class[] jdoFieldTypes = {sunjdo$classForName$("persistencia.dominio.CategoriaUsuario"), Boolean.TYPE, sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("persistencia.dominio.Recurso")};
	private static final byte[] jdoFieldFlags = {26, 21, 21, 26};
	private static final Class jdoPersistenceCapableSuperclass = null;

	// Registers the persistent field metadata with the JDO implementation helper
	static {
		// The prototype built here runs the constructor, so initializing this class draws one id
		// from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.RecursoCategoriaUsuario"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new RecursoCategoriaUsuario());
	}

	/**
	 * Without a manager the cached flags keep their current value.
	 */
	public final void jdoReplaceFlags() {
      if (this.jdoStateManager != null) {
           this.jdoFlags = this.jdoStateManager.replacingFlags(this);
      }
    }

    /**
     * This and the following state queries return false when no state manager is attached, and the
     * manager and object id lookups return null, so an unmanaged object reports as transient.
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
     * The call is ignored without a state manager, so a dirty mark on an unmanaged object is lost.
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
	 * Synchronized so two managers cannot race to attach. An attached manager chooses its own
	 * successor through replacingStateManager. Only a first attachment goes through the
	 * authorization check, which runs before the assignment, so a rejected manager is never
	 * stored. The first attachment then sets LOAD_REQUIRED so that later reads consult the
	 * manager.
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
	 * A null array throws and an empty one does nothing. An invalid number throws from
	 * jdoProvideField after the earlier numbers have already been provided.
	 */
	public final void jdoProvideFields(int[] fieldNumbers) {
      if (fieldNumbers == null) {
           throw new IllegalArgumentException("arg1");
      }
      for (int i = 0; i < fieldNumbers.length; ++i) {
           this.jdoProvideField(fieldNumbers[i]);
      }
    }

    /**
     * Pulls values in with the same loop. Fields replaced before an invalid number stay replaced.
     */
    public final void jdoReplaceFields(int[] fieldNumbers) {
      if (fieldNumbers == null) {
           throw new IllegalArgumentException("arg1");
      }
      for (int i = 0; i < fieldNumbers.length; ++i) {
           this.jdoReplaceField(fieldNumbers[i]);
      }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the static field
     * initializers and the static block can call it without a try block.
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
      // Inherited count 0 plus four own fields gives 4, which must equal the length of
      // jdoFieldNames.
      return jdoInheritedFieldCount + 4;
    }

	/**
	 * The constructor still runs, so the new instance draws an id and sets habilitado to true
	 * before the manager is attached. LOAD_REQUIRED then makes the id and habilitado getters ask
	 * the manager instead of trusting those values.
	 */
	public PersistenceCapable jdoNewInstance(StateManager stateManager) {
      RecursoCategoriaUsuario instance = new RecursoCategoriaUsuario();
      instance.jdoFlags = LOAD_REQUIRED;
      instance.jdoStateManager = stateManager;
      return instance;
    }
    
    public PersistenceCapable jdoNewInstance(StateManager stateManager, Object objectId) {
      RecursoCategoriaUsuario instance = new RecursoCategoriaUsuario();
      instance.jdoCopyKeyFieldsFromObjectId(objectId);
      instance.jdoFlags = LOAD_REQUIRED;
      instance.jdoStateManager = stateManager;
      return instance;
    }

    /**
     * Pushes one field value to the manager. For example, field number 2 minus the inherited count
     * 0 selects case 2 and hands over id. A missing manager throws IllegalStateException, and
     * numbers outside 0 to 3 throw IllegalArgumentException.
     */
    public void jdoProvideField(int fieldNumber) {
      StateManager stateManager = this.jdoStateManager;
      switch (fieldNumber - jdoInheritedFieldCount) {
        case 0:
           if (stateManager == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
           }
           stateManager.providedObjectField(this, fieldNumber, this.categoriaUsuario);
           return;
        case 1:
           if (stateManager == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
           }
           stateManager.providedBooleanField(this, fieldNumber, this.habilitado);
           return;
        case 2:
           if (stateManager == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
           }
           stateManager.providedObjectField(this, fieldNumber, this.id);
           return;
        case 3:
           if (stateManager == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
           }
           stateManager.providedObjectField(this, fieldNumber, this.recurso);
           return;
        default:
           throw new IllegalArgumentException("arg1");
      }
    }

    /**
     * Stores the manager's value straight into the field, bypassing the jdoSet* helpers so the
     * manager is not told about the change again.
     */
    public void jdoReplaceField(int fieldNumber) {
      StateManager stateManager = this.jdoStateManager;
      switch (fieldNumber - jdoInheritedFieldCount) {
        case 0:
           if (stateManager == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
           }
           this.categoriaUsuario = ((CategoriaUsuario)stateManager.replacingObjectField(this, fieldNumber));
           return;
        case 1:
           if (stateManager == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
           }
           this.habilitado = stateManager.replacingBooleanField(this, fieldNumber);
           return;
        case 2:
           if (stateManager == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
           }
           this.id = ((Long)stateManager.replacingObjectField(this, fieldNumber));
           return;
        case 3:
           if (stateManager == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
           }
           this.recurso = ((Recurso)stateManager.replacingObjectField(this, fieldNumber));
           return;
        default:
           throw new IllegalArgumentException("arg1");
      }
    }

    /**
     * Copies raw values from another instance without the manager. A null source is only detected
     * inside a valid case, so an out-of-range number reports arg2 first.
     */
    protected final void jdoCopyField(RecursoCategoriaUsuario other, int fieldNumber) {
      switch (fieldNumber - jdoInheritedFieldCount) {
        case 0:
           if (other == null) {
                throw new IllegalArgumentException("arg1");
           }
           this.categoriaUsuario = other.categoriaUsuario;
           return;
        case 1:
           if (other == null) {
                throw new IllegalArgumentException("arg1");
           }
           this.habilitado = other.habilitado;
           return;
        case 2:
           if (other == null) {
                throw new IllegalArgumentException("arg1");
           }
           this.id = other.id;
           return;
        case 3:
           if (other == null) {
                throw new IllegalArgumentException("arg1");
           }
           this.recurso = other.recurso;
           return;
        default:
           throw new IllegalArgumentException("arg2");
      }
    }

	/**
	 * Both instances must share the same manager, compared by identity. Because the type is
	 * checked before the array, a wrong type reports arg1 even when fieldNumbers is also null.
	 */
	public void jdoCopyFields(Object source, int[] fieldNumbers) {
      if (this.jdoStateManager == null) {
           throw new IllegalStateException("arg0.jdoStateManager");
      }
      if (!(source instanceof RecursoCategoriaUsuario)) {
           throw new IllegalArgumentException("arg1");
      }
      if (fieldNumbers == null) {
           throw new IllegalArgumentException("arg2");
      }
      RecursoCategoriaUsuario other = (RecursoCategoriaUsuario)source;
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

    /**
     * Unlike the habilitado and id getters, this one has no flag fast path. With no manager, or
     * with field 0 already loaded, it returns the raw value; otherwise the manager supplies it,
     * receiving the current value.
     */
    private static final CategoriaUsuario jdoGetcategoriaUsuario(RecursoCategoriaUsuario instance) {
      if (instance.jdoStateManager == null) {
           return instance.categoriaUsuario;
      }
      if (instance.jdoStateManager.isLoaded(instance, jdoInheritedFieldCount + 0)) {
           return instance.categoriaUsuario;
      }
      return ((CategoriaUsuario)instance.jdoStateManager.getObjectField(instance, jdoInheritedFieldCount + 0, instance.categoriaUsuario));
    }

    /**
     * With a manager attached, the field is not assigned here; the manager receives both the old
     * and the new value.
     */
    private static final void jdoSetcategoriaUsuario(RecursoCategoriaUsuario instance, CategoriaUsuario value) {
      if (instance.jdoStateManager == null) {
           instance.categoriaUsuario = value;
           return;
      }
      instance.jdoStateManager.setObjectField(instance, jdoInheritedFieldCount + 0, instance.categoriaUsuario, value);
    }

    private static final boolean jdoGethabilitado(RecursoCategoriaUsuario instance) {
      // Flags at or below READ_WRITE_OK allow reading, so the cached value is returned without
      // asking the manager.
      if (instance.jdoFlags <= READ_WRITE_OK) {
           return instance.habilitado;
      }
      if (instance.jdoStateManager == null) {
           return instance.habilitado;
      }
      if (instance.jdoStateManager.isLoaded(instance, jdoInheritedFieldCount + 1)) {
           return instance.habilitado;
      }
      return instance.jdoStateManager.getBooleanField(instance, jdoInheritedFieldCount + 1, instance.habilitado);
    }

    private static final void jdoSethabilitado(RecursoCategoriaUsuario instance, boolean value) {
      // Only READ_WRITE_OK allows a direct write; any other flag with a manager attached sends the
      // change through setBooleanField.
      if (instance.jdoFlags == READ_WRITE_OK) {
           instance.habilitado = value;
           return;
      }
      if (instance.jdoStateManager == null) {
           instance.habilitado = value;
           return;
      }
      instance.jdoStateManager.setBooleanField(instance, jdoInheritedFieldCount + 1, instance.habilitado, value);
    }

    /**
     * Checks in the same order as jdoGethabilitado for field 2: flags, then manager presence, then
     * loaded state, and only then a fetch.
     */
    private static final Long jdoGetid(RecursoCategoriaUsuario instance) {
      if (instance.jdoFlags <= READ_WRITE_OK) {
           return instance.id;
      }
      if (instance.jdoStateManager == null) {
           return instance.id;
      }
      if (instance.jdoStateManager.isLoaded(instance, jdoInheritedFieldCount + 2)) {
           return instance.id;
      }
      return ((Long)instance.jdoStateManager.getObjectField(instance, jdoInheritedFieldCount + 2, instance.id));
    }

    private static final void jdoSetid(RecursoCategoriaUsuario instance, Long value) {
      if (instance.jdoFlags == READ_WRITE_OK) {
           instance.id = value;
           return;
      }
      if (instance.jdoStateManager == null) {
           instance.id = value;
           return;
      }
      instance.jdoStateManager.setObjectField(instance, jdoInheritedFieldCount + 2, instance.id, value);
    }

    /**
     * Field 3 takes the same path as categoriaUsuario and ignores jdoFlags.
     */
    private static final Recurso jdoGetrecurso(RecursoCategoriaUsuario instance) {
      if (instance.jdoStateManager == null) {
           return instance.recurso;
      }
      if (instance.jdoStateManager.isLoaded(instance, jdoInheritedFieldCount + 3)) {
           return instance.recurso;
      }
      return ((Recurso)instance.jdoStateManager.getObjectField(instance, jdoInheritedFieldCount + 3, instance.recurso));
    }

    private static final void jdoSetrecurso(RecursoCategoriaUsuario instance, Recurso value) {
      if (instance.jdoStateManager == null) {
           instance.recurso = value;
           return;
      }
      instance.jdoStateManager.setObjectField(instance, jdoInheritedFieldCount + 3, instance.recurso, value);
    }
}
