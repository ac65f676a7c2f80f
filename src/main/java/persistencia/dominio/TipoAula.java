/*
 * Defines a persistent domain record with a Long id, a String nombre and a Set named
 * tipoUsuariosEnNivel, and routes every read and write of those fields through a JDO StateManager
 * once one is attached. Public getters and setters delegate to private static jdoGet/jdoSet
 * helpers, which touch the field directly while no StateManager is present and otherwise consult
 * it. The static initializer registers the field names, types and flags with JDOImplHelper, and
 * field numbers 0, 1 and 2 index those arrays and the switch statements alike. A StateManager
 * attaches through jdoReplaceStateManager or jdoNewInstance and then pulls or pushes values with
 * the provide, replace and copy methods.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class TipoAula implements ClaseDominio, PersistenceCapable
{
	/**
	 * Managed field number 0; the constructor fills it from OidGenerator, so a new instance never
	 * starts with a null id.
	 */
	private Long id;
	
	private String nombre;
	
	/**
	 * Managed field number 2, held as a raw Set.
	 */
	private Set tipoUsuariosEnNivel;
		
	/**
	 * Both writes happen before any StateManager is attached, so they take the direct-assignment
	 * branch of the setters.
	 */
	public TipoAula() {
            jdoSettipoUsuariosEnNivel(this, new HashSet());
            jdoSetid(this, OidGenerator.getNewId());
	}
	
	public void setId(Long id) {
            jdoSetid(this, id);
	}
	
	public Long getId() {
            return jdoGetid(this);
	}
	

	public void setNombre(String nombre) {
            jdoSetnombre(this, nombre);
	}
	
	public String getNombre() {
            return jdoGetnombre(this);
	}
	
	/**
	 * With no StateManager attached this returns the field object itself, so changes to the
	 * returned set change this instance.
	 */
	public Set getTipoUsuariosEnNivel() {
            return jdoGettipoUsuariosEnNivel(this);
	}

	public void setTipoUsuariosEnNivel(Set tipoUsuariosAulas) {
            jdoSettipoUsuariosEnNivel(this, tipoUsuariosAulas);
	}

	
	// attributes for persistence :
	protected transient byte                    jdoFlags;
	// actual SM
	protected transient StateManager            jdoStateManager;

	/**
	 * These three arrays are indexed by field number, so their order must match the case labels in
	 * the switch statements below.
	 */
	private static final   Class[] jdoFieldTypes;
	private static final   String[] jdoFieldNames;
	private static final   byte[] jdoFieldFlags;
	private static final   Class jdoPersistenceCapableSuperclass;
	/**
	 * Zero because no persistent superclass exists, which makes absolute and local field numbers
	 * equal.
	 */
	private static final   int jdoInheritedFieldCount = 0;

	// Asks the SM for the current flags
	public final void jdoReplaceFlags()  {
	  if (jdoStateManager != null) jdoFlags = jdoStateManager.replacingFlags(this);
	}

	// Methods called by user (by PMF/PM for example) 
	public final boolean jdoIsPersistent() {
	  return (jdoStateManager != null ? jdoStateManager.isPersistent(this) : false);
	}

	public final boolean jdoIsTransactional() {
	  return (jdoStateManager != null ? jdoStateManager.isTransactional(this) : false);
	}

	public final boolean jdoIsNew() {
	  return (jdoStateManager != null ? jdoStateManager.isNew(this) : false);
	}

	public final boolean jdoIsDeleted() {
	  return (jdoStateManager != null ? jdoStateManager.isDeleted(this) : false);
	}

	public final boolean jdoIsDirty() {
	  return (jdoStateManager != null ? jdoStateManager.isDirty(this) : false);
	}

	public final void jdoMakeDirty(String fieldName)    {
		if (jdoStateManager != null) jdoStateManager.makeDirty(this, fieldName);
	}
	// End of: Methods called by user

	protected final void jdoPreSerialize() {
		if (jdoStateManager != null) jdoStateManager.preSerialize(this);
	}

	// Gets the PM
	public final PersistenceManager jdoGetPersistenceManager() {
	 return (jdoStateManager != null ? jdoStateManager.getPersistenceManager(this) : null);
	}

	// Gets the Oid
	public final Object jdoGetObjectId() {
	 return (jdoStateManager != null ? jdoStateManager.getObjectId(this) : null);
	}

	public final Object jdoGetTransactionalObjectId() {
	 return (jdoStateManager != null ? jdoStateManager.getTransactionalObjectId(this) : null);
	}

	/**
	 * If a manager is already attached, it decides what the new one is. Otherwise the new one must
	 * pass JDOImplHelper's authorization check, and LOAD_REQUIRED marks the fields as not yet
	 * loaded.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager newStateManager) {
	  if (jdoStateManager != null) {
		jdoStateManager = jdoStateManager.replacingStateManager(this, newStateManager);
	  }
	  else   {
		JDOImplHelper.checkAuthorizedStateManager(newStateManager);
		jdoStateManager = newStateManager;
		jdoFlags = LOAD_REQUIRED;
	  }
	}

	/**
	 * A null array throws IllegalArgumentException. An empty array does nothing, and any number
	 * outside 0..2 fails inside jdoProvideField.
	 */
	public final void jdoProvideFields(int[] fieldNumbers)  {
		if (fieldNumbers != null)
		{
			for (int i = 0; i < fieldNumbers.length; i++) jdoProvideField(fieldNumbers[i]);
			return ;
		}
		throw new IllegalArgumentException("arg1");
	}

	/**
	 * For example {1, 2} calls jdoReplaceField(1) then jdoReplaceField(2), so nombre and
	 * tipoUsuariosEnNivel get the StateManager's values in that order.
	 */
	public final void jdoReplaceFields(int[] fieldNumbers)  {
		if (fieldNumbers != null)
		{
			for (int i = 0; i < fieldNumbers.length; i++) jdoReplaceField(fieldNumbers[i]);
			return ;
		}
		throw new IllegalArgumentException("arg1");
	}

    /**
     * Turns the checked ClassNotFoundException into an unchecked error so the lookup can run
     * inside the static initializer.
     */
    protected static final Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    
    
    static {
        // Names and types appear in field-number order: id, nombre, tipoUsuariosEnNivel.
        jdoFieldNames = new String[] {
            "id",
	    "nombre",
            "tipoUsuariosEnNivel"
        };   
        jdoFieldTypes = new Class[] {
            classForName("java.lang.Long"), 
	    classForName("java.lang.String"),
	    classForName("java.util.Set")
            
        };   

        jdoFieldFlags = new byte[] {
	    21, // id
	    21, // nombre
            26 // tipoUsuariosEnNivel
        };   
        jdoPersistenceCapableSuperclass = null;

        // Building the prototype instance runs the constructor, so OidGenerator.getNewId is called
        // once during class initialization.
        JDOImplHelper.registerClass(classForName("persistencia.dominio.TipoAula"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass,
								    new TipoAula ()); 
    }

	protected static int jdoGetManagedFieldCount() {
		// Three managed fields: id, nombre and tipoUsuariosEnNivel.
		return (jdoInheritedFieldCount + 3);
	}

	// newInstance returns an empty enhanced persistence capable instance
   public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm) {
        // The constructor assigns a fresh id and an empty set before the StateManager is set, so
        // those writes skip the manager.
        TipoAula instance = new TipoAula ();
        instance.jdoFlags = LOAD_REQUIRED;
        instance.jdoStateManager = sm;
        return instance;
    }

   // newInstance returns an enhanced persistence capable instance whose key fields are copied from the given oid
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm, java.lang.Object oid) {
        TipoAula instance = new TipoAula ();
        // Copies nothing, so the new instance keeps the id its constructor generated.
        instance.jdoCopyKeyFieldsFromObjectId(oid);
        instance.jdoFlags = LOAD_REQUIRED;
        instance.jdoStateManager = sm;
        return instance;
    }

	// Called by SM (and by methods called from the PM for example)
  public void jdoProvideField(int fieldNumber) {
    // Subtracting the inherited count (zero) maps absolute numbers to local cases; for example 3 -
    // 0 = 3 reaches the default case and throws.
    switch (fieldNumber - jdoInheritedFieldCount) {
    case 0:
    {
    	StateManager sm = jdoStateManager;
     
    		if (sm != null) {
    		    sm.providedObjectField(this, fieldNumber, this.id);
    		    return;
    		}
    		// Providing a field only makes sense with a manager to receive it, so a detached
    		// instance throws here.
    		throw new IllegalStateException("arg0.jdoStateManager");
    }
    case 1:
    {
    	StateManager sm = jdoStateManager;
     
    		if (sm != null) {
    		    sm.providedStringField(this, fieldNumber, this.nombre);
    		    return;
    		}
    		throw new IllegalStateException("arg0.jdoStateManager");
    }
    case 2:
    {
    	StateManager sm = jdoStateManager;
     
    		if (sm != null) {
    		    sm.providedObjectField(this, fieldNumber, this.tipoUsuariosEnNivel);
    		    return;
    		}
    		throw new IllegalStateException("arg0.jdoStateManager");
    }
    default:
        throw new IllegalArgumentException("arg1");
    }
  }

	// Called by SM (and by methods called from the PM for example)
	public void jdoReplaceField(int fieldNumber)  {
		// Each case takes its value from the StateManager and casts it to the field's type; a
		// value of another type causes a ClassCastException.
		switch (fieldNumber - jdoInheritedFieldCount)
		{
			case 0: 
			{
			      StateManager sm = jdoStateManager;
			      if (sm != null) this.id = (Long) sm.replacingObjectField(this, fieldNumber);
			      else throw new IllegalStateException("arg0.jdoStateManager");
			      break;
			}
			case 1: 
			{
			      StateManager sm = jdoStateManager;
			      if (sm != null) this.nombre = sm.replacingStringField(this, fieldNumber);
			      else throw new IllegalStateException("arg0.jdoStateManager");
			      break;
			}
			case 2: 
			{
			      StateManager sm = jdoStateManager;
			      if (sm != null) this.tipoUsuariosEnNivel = (Set) sm.replacingObjectField(this, fieldNumber);
			      else throw new IllegalStateException("arg0.jdoStateManager");
			      break;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	
	// Called by SM (and by methods called from the PM for example)
	protected final void jdoCopyField(TipoAula other, int fieldNumber)  {
		// The null check is made per case, so a null other with an out-of-range number throws the
		// "arg2" exception instead.
		switch (fieldNumber - jdoInheritedFieldCount)
		{
			case 0: 
			       if (other == null) throw new IllegalArgumentException("arg1");
			       this.id = other.id;
			       break;
			case 1: 
			       if (other == null) throw new IllegalArgumentException("arg1");
			       this.nombre = other.nombre;
			       break;
			case 2: 
			       if (other == null) throw new IllegalArgumentException("arg1");
			       // Shares the same Set object with other, not a copied set.
			       this.tipoUsuariosEnNivel = other.tipoUsuariosEnNivel;
			       break;
			default: throw new IllegalArgumentException("arg2");
		}
	}

	// Same as above
	public void jdoCopyFields(Object pc, int[] fieldNumbers) {
		// Copying needs an attached manager, an instance of this class, a non-null field list and
		// the same manager on both instances, checked in that order.
		if (jdoStateManager == null) throw new java.lang.IllegalStateException("arg0.jdoStateManager");
		if (!(pc instanceof TipoAula)) throw new java.lang.IllegalArgumentException("arg1");
		if (fieldNumbers == null) throw new java.lang.IllegalArgumentException("arg2");

		TipoAula other = (TipoAula) pc;
		if (other.jdoStateManager != this.jdoStateManager) throw new java.lang.IllegalArgumentException("arg1.jdoStateManager");

		for (int i = 0; i < fieldNumbers.length; i++) jdoCopyField(other, fieldNumbers[i]);
	}


    // no object id class is used: both return null
    public java.lang.Object jdoNewObjectIdInstance() {
      // No object id class is used, so a caller asking for one gets null here.
      return null; 
    }
    public java.lang.Object jdoNewObjectIdInstance(String key) {
      return null; 
    }

    public void jdoCopyKeyFieldsToObjectId(java.lang.Object oid) {
    }

	// Called from jdoNewInstance (not normally called by the user program ...)
    protected void jdoCopyKeyFieldsFromObjectId(java.lang.Object oid) {
    }

    public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier supplier, java.lang.Object oid) {
    }

    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer consumer, java.lang.Object oid) {
    }


	// the field access
	private static final Long jdoGetid(TipoAula instance) {
	  // With flags at or below READ_WRITE_OK the value is returned without contacting the manager.
	  // Otherwise a loaded field is returned directly, and only an unloaded one is fetched through
	  // getObjectField.
	  if (instance.jdoFlags <= READ_WRITE_OK) return instance.id;

	  StateManager sm = instance.jdoStateManager;
	  if (sm == null) return instance.id;

	  if (sm.isLoaded(instance, TipoAula.jdoInheritedFieldCount + 0)) return instance.id;

	  return (Long) sm.getObjectField(instance, TipoAula.jdoInheritedFieldCount + 0, instance.id);
	}

	// the field modification
	private static final void jdoSetid(TipoAula instance, Long value) {
	  // Only exact equality to READ_WRITE_OK gives a direct write; any other flag value goes on to
	  // the manager check.
	  if (instance.jdoFlags == READ_WRITE_OK) {
		instance.id = value;
		return ;
	  }

	  StateManager sm = instance.jdoStateManager;
	  if (sm == null) {
		instance.id = value;
		return ;
	  }

	  // The manager gets both the old and new value and is left to store the new one, so the field
	  // is not assigned here.
	  sm.setObjectField(instance, TipoAula.jdoInheritedFieldCount + 0, instance.id, value);
	}
	
	
	// the field access
	private static final String jdoGetnombre(TipoAula instance) {
	  // Same decision sequence as jdoGetid, for field number 1 using the String-typed manager
	  // calls.
	  if (instance.jdoFlags <= READ_WRITE_OK) return instance.nombre;

	  StateManager sm = instance.jdoStateManager;
	  if (sm == null) return instance.nombre;

	  if (sm.isLoaded(instance, TipoAula.jdoInheritedFieldCount + 1)) return instance.nombre;

	  return sm.getStringField(instance, TipoAula.jdoInheritedFieldCount + 1, instance.nombre);
	}


	// the field modification
	private static final void jdoSetnombre(TipoAula instance, String value) {
	  if (instance.jdoFlags == READ_WRITE_OK) {
		instance.nombre = value;
		return ;
	  }

	  StateManager sm = instance.jdoStateManager;
	  if (sm == null) {
		instance.nombre = value;
		return ;
	  }

	  // As with id, the manager receives the current nombre together with the replacement.
	  sm.setStringField(instance, TipoAula.jdoInheritedFieldCount + 1, instance.nombre, value);
	}
	
	
	// the field access
	private static final Set jdoGettipoUsuariosEnNivel(TipoAula instance) {
	  // No flag check for the set field: with a manager attached, every read calls isLoaded first.
	  StateManager sm = instance.jdoStateManager;
	  if (sm == null) return instance.tipoUsuariosEnNivel;

	  if (sm.isLoaded(instance, TipoAula.jdoInheritedFieldCount + 2)) return instance.tipoUsuariosEnNivel;

	  return (Set) sm.getObjectField(instance, TipoAula.jdoInheritedFieldCount + 2, instance.tipoUsuariosEnNivel);
	}


	// the field modification
	private static final void jdoSettipoUsuariosEnNivel(TipoAula instance, Set value) {
	  // Skips the flag check as well, so with a manager attached every write goes through
	  // setObjectField.
	  StateManager sm = instance.jdoStateManager;
	  if (sm == null) {
		instance.tipoUsuariosEnNivel = value;
		return ;
	  }

	  sm.setObjectField(instance, TipoAula.jdoInheritedFieldCount + 2, instance.tipoUsuariosEnNivel, value);
	}

}
