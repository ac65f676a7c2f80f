/*
 * Keeps a persistent record made of a Long id, a String title, an int order and a raw Set of
 * related objects, and follows the JDO PersistenceCapable contract. Each public getter and setter
 * calls a private static accessor, which reads or writes the plain field when no StateManager is
 * attached or the flags allow it, and otherwise asks the manager to load the field or record the
 * change. The manager loads and flushes values through jdoReplaceField and jdoProvideField, which
 * turn an absolute field number into a field by subtracting jdoInheritedFieldCount. The static
 * initializer registers names, types and flags with JDOImplHelper in that same field order.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class CategoriaUsuario implements PersistenceCapable{
	private Long id;
	private String titulo;
	private int orden;
	private Set tipoUsuarios;

	/**
	 * Every construction draws a fresh id from OidGenerator, including those made by
	 * jdoNewInstance and by the registration in the static initializer; the set starts empty
	 * rather than null.
	 */
	public CategoriaUsuario() {
		jdoSettipoUsuarios(this, new HashSet());
		jdoSetid(this, OidGenerator.getNewId());
	}	
	
	/**
	 * @return id
	 */
	public Long getId() {
		return jdoGetid(this);
	}
	/**
	 * @param id
	 */
	public void setId(Long id) {
		jdoSetid(this, id);
	}
	/**
	 * @return Orden
	 */
	public int getOrden() {
		return jdoGetorden(this);
	}

	/**
	 * @param orden
	 */
	public void setOrden(int orden) {
		jdoSetorden(this, orden);
	}

	/**
	 * @return Título
	 */
	public String getTitulo() {
		return jdoGettitulo(this);
	}

	/**
	 * @param titulo
	 */
	public void setTitulo(String titulo) {
		jdoSettitulo(this, titulo);
	}
	
	/**
	 * @return tipoUsuarios
	 */
	public Set getTipoUsuarios() {
		// With no state manager attached this returns the held set itself, so adding to it changes
		// this object without passing through setTipoUsuarios.
		return jdoGettipoUsuarios(this);
	}
	/**
	 * @param tipoUsuarios 
	 */
	public void setTipoUsuarios(Set tipoUsuarios) {
		jdoSettipoUsuarios(this, tipoUsuarios);
	}	

	/* (non-Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoReplaceFlags()
	 */
	public final void jdoReplaceFlags() {
    // Without a manager the flags are left as they are, so field access keeps going straight to
    // the fields.
    if ( jdoStateManager != null ) {
    jdoFlags = jdoStateManager
        .replacingFlags( this );
    }
	}

	/* (non-Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoIsPersistent()
	 */
	public final boolean jdoIsPersistent() {
	  // Each status query from here on delegates to the manager; an instance with no manager, such
	  // as a newly built or deserialized one, reports false.
	  if ( jdoStateManager != null )
	  {
	    return jdoStateManager.isPersistent( this );
	  }
	  return false;
	}

	/* (non-Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoIsTransactional()
	 */
	public final boolean jdoIsTransactional() {
	  if ( jdoStateManager != null )
	  {
	    return jdoStateManager.isTransactional( this );
	  }
	  return false;
	}

	/* (non-Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoIsNew()
	 */
	public final boolean jdoIsNew() {
	  if ( jdoStateManager != null )
	  {
	    return jdoStateManager.isNew( this );
	  }
	  return false;
	}

	/* (non-Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoIsDeleted()
	 */
	public final boolean jdoIsDeleted() {
	  if ( jdoStateManager != null )
	  {
	    return jdoStateManager.isDeleted( this );
	  }
	  return false;
	}

	/* (non-Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoIsDirty()
	 */
	public final boolean jdoIsDirty() {
	  if ( jdoStateManager != null )
	  {
	    return jdoStateManager.isDirty( this );
	  }
	  return false;
	}

	/* (non-Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoMakeDirty(java.lang.String)
	 */
	public final void jdoMakeDirty( String arg1 ) {
	  if ( jdoStateManager != null )
	  {
	    jdoStateManager.makeDirty( this , arg1 );
	  }
	}

	/**
	 * Lets the state manager load all fields before serialization.
	 */
	protected final void jdoPreSerialize() {
	  if ( jdoStateManager != null )
	  {
	    jdoStateManager.preSerialize( this );
	  }
	}

	/* (non-Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoGetPersistenceManager()
	 */
	public final PersistenceManager jdoGetPersistenceManager() {
			// Null means the instance is not managed by any persistence manager.
			if(jdoStateManager != null )
			{
				return jdoStateManager.getPersistenceManager( this );
			}
			return null;
		}

	/* (non-Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoGetObjectId()
	 */
	public final Object jdoGetObjectId() {
	  if ( jdoStateManager != null )
	  {
	    return jdoStateManager.getObjectId( this );
	  }
	  return null;
	}

	/* (non-Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoGetTransactionalObjectId()
	 */
	public final Object jdoGetTransactionalObjectId() {
	  if ( jdoStateManager != null )
	  {
	    return jdoStateManager.getTransactionalObjectId( this );
	  }
	  return null;
	}

	/* (non-Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoReplaceStateManager(javax.jdo.spi.StateManager)
	 */
	public synchronized final void jdoReplaceStateManager( StateManager arg1 ) {
	
	  // An already attached manager decides whether it may be replaced. A first attachment is
	  // checked with JDOImplHelper, and the flags are set to LOAD_REQUIRED so the next read of a
	  // checked field goes through the new manager.
	  if ( jdoStateManager != null )	{
	    jdoStateManager = jdoStateManager.replacingStateManager( this , arg1 );
	  } else {
	    JDOImplHelper.checkAuthorizedStateManager( arg1 );
	    jdoStateManager = arg1;
	    jdoFlags = LOAD_REQUIRED;
	  }
	}

	/* (non-Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoProvideFields(int[])
	 */
	public final void jdoProvideFields( int[] arg1 ) {
	  // A null array is rejected before any field is touched; an empty array does nothing.
	  if ( arg1 == null ) {
	    throw new IllegalArgumentException( "arg1" );
	  }
	  for ( int i = 0 ; i < arg1.length ; i++ )	{
	    jdoProvideField( arg1[ i ] );
	  }
	}

	/* (non-Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoReplaceFields(int[])
	 */
	public final void jdoReplaceFields( int[] arg1 ) {
	  if ( arg1 == null )	{
	    throw new IllegalArgumentException( "arg1" );
	  }
	  for ( int i = 0 ; i < arg1.length ; i++ ) {
	    jdoReplaceField( arg1[ i ] );
	  }
	}

	/**
	 * Loads a class by name, turning a missing class into a NoClassDefFoundError.
	 */
	protected static final Class sunjdo$classForName$( String className) {
	  // Turning the checked exception into an Error lets this be called from the static
	  // initializer, which cannot throw checked exceptions.
	  try {
	    return Class.forName( className );
	  } catch ( ClassNotFoundException ex ) {
	    throw new NoClassDefFoundError( ex.getMessage() );
	  }
	}


	protected static int jdoGetManagedFieldCount() {
		// With no persistent superclass this is 0 + 4 = 4, so valid absolute field numbers run
		// from 0 to 3.
		return jdoInheritedFieldCount + 4;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.jdo.spi.PersistenceCapable#jdoNewInstance(javax.jdo.spi.StateManager)
	 */
	public PersistenceCapable jdoNewInstance(
			StateManager smgr) {
		// The constructor runs first, giving the result a new id and an empty set. The manager is
		// then assigned directly, skipping the authorization check in jdoReplaceStateManager, and
		// LOAD_REQUIRED makes later reads ask the manager.
		CategoriaUsuario result = new CategoriaUsuario();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = smgr;
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.jdo.spi.PersistenceCapable#jdoNewInstance(javax.jdo.spi.StateManager,
	 *      java.lang.Object)
	 */
	public PersistenceCapable jdoNewInstance(
			StateManager smgr, Object objId) {
		CategoriaUsuario result = new CategoriaUsuario();
		// The one-argument jdoCopyKeyFieldsFromObjectId has an empty body, so objId leaves the id
		// from the constructor in place until the manager replaces fields.
		result.jdoCopyKeyFieldsFromObjectId(objId);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = smgr;
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.jdo.spi.PersistenceCapable#jdoProvideField(int)
	 */
	public void jdoProvideField(int index) {
		final StateManager sm = jdoStateManager;

		// Subtracting the inherited count gives a local number; with a count of 0, index 2 selects
		// tipoUsuarios, and an index of 4 or more reaches the default case.
		switch (index - jdoInheritedFieldCount) {
			case 0:
				// The manager is checked inside each case, so an unknown index throws
				// IllegalArgumentException even when no manager is attached.
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, index, id);
				break;
	
			case 1:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedIntField(this, index, orden);
				break;
				
			case 2:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, index, tipoUsuarios);
				break;
				
			case 3:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, index, titulo);
				break;
				
			default:
				throw new IllegalArgumentException("arg1");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.jdo.spi.PersistenceCapable#jdoReplaceField(int)
	 */
	public void jdoReplaceField(int index) {
		final StateManager sm = jdoStateManager;
		switch (index - jdoInheritedFieldCount) {
			case 0:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// The manager's value is cast, so an object that is not a Long would raise
				// ClassCastException here.
				this.id = (Long) sm.replacingObjectField(this, index);
				break;
	
			case 1:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.orden = sm.replacingIntField(this, index);
				break;
			
			case 2:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipoUsuarios = (Set) sm.replacingObjectField(this, index);
				break;
				
			case 3:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.titulo = sm.replacingStringField(this, index);
				break;
	
			default:
				throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies one managed field from another instance.
	 */
	protected final void jdoCopyField(
			CategoriaUsuario obj, int index) {
		// Fields are copied by reference, so after case 2 both instances share one Set.
		switch (index - jdoInheritedFieldCount) {
			case 0:
				// The null check sits inside each case, so a null source with an unknown index
				// reports "arg2" rather than "arg1".
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				break;
	
			case 1:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.orden = obj.orden;
				break;
			
			case 2:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoUsuarios = obj.tipoUsuarios;
				break;
				
			case 3:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.titulo = obj.titulo;
				break;
	
			default:
				throw new IllegalArgumentException("arg2");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.jdo.spi.PersistenceCapable#jdoCopyFields(java.lang.Object,
	 *      int[])
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		final StateManager sm = jdoStateManager;
		// Both instances must share the same manager; otherwise copying would mix state held by
		// two different managers.
		if (sm == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof CategoriaUsuario)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		CategoriaUsuario other = (CategoriaUsuario) obj;
		if (other.jdoStateManager != sm) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.jdo.spi.PersistenceCapable#jdoNewObjectIdInstance()
	 */
	public Object jdoNewObjectIdInstance() {
		// Null is returned and no object id is built here.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.jdo.spi.PersistenceCapable#jdoNewObjectIdInstance(java.lang.String)
	 */
	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.jdo.spi.PersistenceCapable#jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier,
	 *      java.lang.Object)
	 */
	public void jdoCopyKeyFieldsToObjectId(
			ObjectIdFieldSupplier fs,
			Object oid) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.jdo.spi.PersistenceCapable#jdoCopyKeyFieldsToObjectId(java.lang.Object)
	 */
	public void jdoCopyKeyFieldsToObjectId(
			Object oid) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.jdo.spi.PersistenceCapable#jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer,
	 *      java.lang.Object)
	 */
	public void jdoCopyKeyFieldsFromObjectId(
			ObjectIdFieldConsumer fc,
			Object oid) {
	}

	/**
	 * Copies the key fields from the given object id; there are none to copy.
	 */
	protected void jdoCopyKeyFieldsFromObjectId(
			Object oid) {
	}

	private static final Long jdoGetid(
			CategoriaUsuario obj) {
		// READ_OK (-1) and READ_WRITE_OK (0) both allow a direct read. LOAD_REQUIRED (1) falls
		// through to the manager, which gets the current value of the field and may return a
		// loaded one.
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.id;
		}
		final StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.id;
		}
		// A field the manager already reports as loaded is read directly, avoiding a call to
		// getObjectField.
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 0)){
			return obj.id;
		}
		return (Long) sm.getObjectField(obj,
				jdoInheritedFieldCount + 0, obj.id);
	}

	private static final void jdoSetid(
			CategoriaUsuario obj, Long val) {
		// Only READ_WRITE_OK allows a direct write. Under READ_OK the change must go to the
		// manager, which gets both the old and the new value so it can track the change.
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.id = val;
			return;
		}
		final StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.id = val;
			return;
		}
		sm.setObjectField(obj, jdoInheritedFieldCount
				+ 0, obj.id, val);
	}

	private static final int jdoGetorden(
			CategoriaUsuario obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.orden;
		}
		final StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.orden;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 1)){
			return obj.orden;
		}
		return sm.getIntField(obj, jdoInheritedFieldCount
				+ 1, obj.orden);
	}

	private static final void jdoSetorden(
			CategoriaUsuario obj, int val) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.orden = val;
			return;
		}
		final StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.orden = val;
			return;
		}
		sm.setIntField(obj, jdoInheritedFieldCount + 1, obj.orden,
				val);
	}

	@SuppressWarnings("unchecked")
	private static final Set jdoGettipoUsuarios(
			CategoriaUsuario obj) {
		// No flag test happens here, because this field is registered with MEDIATE_READ; whenever
		// a manager is attached, every read asks it.
		final StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.tipoUsuarios;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 2)){
			return obj.tipoUsuarios;
		}
		return (Set) sm.getObjectField(obj,
				jdoInheritedFieldCount + 2, obj.tipoUsuarios);
	}

	@SuppressWarnings("unchecked")
	private static final void jdoSettipoUsuarios(
			CategoriaUsuario obj, Set val) {
		// Likewise registered with MEDIATE_WRITE, so every write passes through the manager when
		// one is attached, whatever the flags say.
		final StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.tipoUsuarios = val;
			return;
		}
		sm.setObjectField(obj, jdoInheritedFieldCount
				+ 2, obj.tipoUsuarios, val);
	}

	private static final String jdoGettitulo(
			CategoriaUsuario obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.titulo;
		}
		final StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.titulo;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 3)){
			return obj.titulo;
		}
		return sm.getStringField(obj, jdoInheritedFieldCount
				+ 3, obj.titulo);
	}

	private static final void jdoSettitulo(
			CategoriaUsuario obj, String val) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.titulo = val;
			return;
		}
		final StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.titulo = val;
			return;
		}
		sm.setStringField(obj, jdoInheritedFieldCount
				+ 3, obj.titulo, val);
	}

	/**
	 * Both fields are transient, so a serialized copy comes back with no manager and flags of 0,
	 * which is READ_WRITE_OK, and acts as a plain object.
	 */
	protected transient StateManager jdoStateManager;

	protected transient byte jdoFlags;

	private static final int jdoInheritedFieldCount;

	private static final String jdoFieldNames[];

	private static final Class jdoFieldTypes[];

	private static final byte jdoFieldFlags[];

	private static final Class jdoPersistenceCapableSuperclass;

	static {
		// Zero because jdoPersistenceCapableSuperclass is null, so field numbers start at 0.
		jdoInheritedFieldCount = 0;
		// The position of each name is its field number and must match the switch cases and the
		// accessor offsets: id 0, orden 1, tipoUsuarios 2, titulo 3.
		jdoFieldNames = new String[] { "id", "orden",  "tipoUsuarios", "titulo" };
		jdoFieldTypes = new Class[] { sunjdo$classForName$("java.lang.Long"),
				Integer.TYPE, sunjdo$classForName$("java.util.Set"),
				sunjdo$classForName$("java.lang.String") };
		// The id, orden and titulo fields use CHECK flags, so their accessors consult jdoFlags
		// first. tipoUsuarios uses MEDIATE flags, matching its accessors, which always go to the
		// manager when one is attached.
		jdoFieldFlags = new byte[] { PersistenceCapable.CHECK_READ
				| PersistenceCapable.CHECK_WRITE
				| PersistenceCapable.SERIALIZABLE, 
				PersistenceCapable.CHECK_READ
				| PersistenceCapable.CHECK_WRITE
				| PersistenceCapable.SERIALIZABLE,
				PersistenceCapable.MEDIATE_READ
				| PersistenceCapable.MEDIATE_WRITE
				| PersistenceCapable.SERIALIZABLE,
				PersistenceCapable.CHECK_READ
				| PersistenceCapable.CHECK_WRITE
				| PersistenceCapable.SERIALIZABLE,
		};
		jdoPersistenceCapableSuperclass = null;
		// registration of CategoriaUsuario with JDOImplHelper
		JDOImplHelper.registerClass(
				sunjdo$classForName$("persistencia.dominio.CategoriaUsuario"),
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
				jdoPersistenceCapableSuperclass, new CategoriaUsuario());
	}
}
