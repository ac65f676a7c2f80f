/*
 * Holds a named survey rating type with a numeric id, a name kept as bytes, and a set of rating
 * values, and makes it persistable through JDO. The public getters and setters go through private
 * static accessors that read or write the field directly when no StateManager is attached, and
 * otherwise defer to it. A StateManager attaches via jdoReplaceStateManager or jdoNewInstance,
 * after which it pulls and pushes field values by field number through jdoProvideField and
 * jdoReplaceField. A static initializer registers the field names, types and flags with
 * JDOImplHelper when the class loads.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class TipoCalificacionEncuestas implements ClaseDominio, javax.jdo.spi.PersistenceCapable {

	private Long id;
	/**
	 * Stored as bytes; the name accessors convert with the platform default charset, so a round
	 * trip only preserves text that charset can encode.
	 */
	private byte[] nombre;
	/**
	 * Raw Set with no element type; each constructor call starts it as an empty HashSet.
	 */
	private Set valorCalificaciones;	
	
	public TipoCalificacionEncuestas() {
		super();
		// No StateManager is attached yet inside the constructor, so both calls simply assign the
		// fields.
		jdoSetvalorCalificaciones(this, new HashSet());
		// Every construction draws a new id, including instances made by jdoNewInstance and the
		// one built for class registration.
		jdoSetid(this, OidGenerator.getNewId());
	}
	
	public void setId(Long id) {
		this.jdoSetid(this, id);
	}

	public Long getId() {
		return this.jdoGetid(this);
	}

	public String getNombre() {
		// Requires that a name was set or loaded first, since a null byte array cannot be turned
		// into a String.
		return new String(this.jdoGetnombre(this));
	}
	
	public void setNombre(String descripcion) {
		// Throws NullPointerException for a null argument because getBytes is called on it.
		this.jdoSetnombre(this,descripcion.getBytes());
	}
	
	public void setValorCalificaciones(Set valorCalificaciones) {
		this.jdoSetvalorCalificaciones(this,valorCalificaciones);
	}

	public Set getValorCalificaciones() {
		return this.jdoGetvalorCalificaciones(this);
	}

	private static final Long jdoGetid(TipoCalificacionEncuestas tipo) {
	    // Flag values at or below READ_WRITE_OK mean the cached id may be read directly;
	    // LOAD_REQUIRED is above it, so reads after attachment fall through to the StateManager
	    // checks.
	    if (tipo.jdoFlags <= READ_WRITE_OK) {
	      return tipo.id;
	    }
	    StateManager stateManager = tipo.jdoStateManager;
	    if (stateManager == null) {
	      return tipo.id;
	    }
	    // A field the StateManager reports as loaded is already current in the instance.
	    if (stateManager.isLoaded(tipo, jdoInheritedFieldCount + 0)) {
	      return tipo.id;
	    }
	    // The StateManager receives the current value and returns the one to use, loading it if
	    // needed.
	    return (Long)stateManager.getObjectField(tipo, jdoInheritedFieldCount + 0, tipo.id);
	  }

	  private static final void jdoSetid(TipoCalificacionEncuestas tipo, Long id) {
	    // Unlike the read check, a direct write needs exactly READ_WRITE_OK; any other flag with a
	    // manager attached routes the write through it.
	    if (tipo.jdoFlags == READ_WRITE_OK) {
	      tipo.id = id;
	      return;
	    }
	    StateManager stateManager = tipo.jdoStateManager;
	    if (stateManager == null) {
	      tipo.id = id;
	      return;
	    }
	    // The manager gets both old and new values and is the one that assigns the field.
	    stateManager.setObjectField(tipo, jdoInheritedFieldCount + 0, tipo.id, id);
	  }

	  private static final byte[] jdoGetnombre(TipoCalificacionEncuestas tipo) {
	    // nombre has no flag shortcut: with a manager attached every read asks whether the field
	    // is loaded.
	    StateManager stateManager = tipo.jdoStateManager;
	    if (stateManager == null) {
	      return tipo.nombre;
	    }
	    if (stateManager.isLoaded(tipo, jdoInheritedFieldCount + 1)) {
	      return tipo.nombre;
	    }
	    return (byte[])stateManager.getObjectField(tipo, jdoInheritedFieldCount + 1, tipo.nombre);
	  }

	  private static final void jdoSetnombre(TipoCalificacionEncuestas tipo, byte[] nombre) {
	    // Writes to nombre always go through an attached manager, so it can track the change.
	    StateManager stateManager = tipo.jdoStateManager;
	    if (stateManager == null) {
	      tipo.nombre = nombre;
	      return;
	    }
	    stateManager.setObjectField(tipo, jdoInheritedFieldCount + 1, tipo.nombre, nombre);
	  }

	  private static final Set jdoGetvalorCalificaciones(TipoCalificacionEncuestas tipo) {
	    StateManager stateManager = tipo.jdoStateManager;
	    if (stateManager == null) {
	      return tipo.valorCalificaciones;
	    }
	    if (stateManager.isLoaded(tipo, jdoInheritedFieldCount + 2)) {
	      return tipo.valorCalificaciones;
	    }
	    return (Set)stateManager.getObjectField(tipo, jdoInheritedFieldCount + 2, tipo.valorCalificaciones);
	  }

	  private static final void jdoSetvalorCalificaciones(TipoCalificacionEncuestas tipo, Set valorCalificaciones) {
	    // Replacing the whole set is mediated the same way; changes made inside the returned set
	    // do not pass through here.
	    StateManager stateManager = tipo.jdoStateManager;
	    if (stateManager == null) {
	      tipo.valorCalificaciones = valorCalificaciones;
	      return;
	    }
	    stateManager.setObjectField(tipo, jdoInheritedFieldCount + 2, tipo.valorCalificaciones, valorCalificaciones);
	  }

	  
	/**
	 * Null while the object is transient; every jdo status method below returns false or null in
	 * that case.
	 */
	protected transient StateManager jdoStateManager;
	  
	/**
	 * Read by jdoGetid and jdoSetid to choose between direct field access and the StateManager;
	 * refreshed by jdoReplaceFlags.
	 */
	protected transient byte jdoFlags;
	  
	  public final void jdoReplaceFlags() {
	    if (this.jdoStateManager != null)
	      this.jdoFlags = this.jdoStateManager.replacingFlags(this);
	  }
	  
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
	  
	  public final void jdoMakeDirty(String fieldName) {
	    if (this.jdoStateManager != null) {
	      this.jdoStateManager.makeDirty(this, fieldName);
	    }
	  }
	  
	  protected final void jdoPreSerialize() {
	    if (this.jdoStateManager != null) {
	      this.jdoStateManager.preSerialize(this);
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
	   * An attached manager decides its own replacement; only the first attachment checks
	   * authorization and forces later id reads through the manager.
	   */
	  public final synchronized void jdoReplaceStateManager(StateManager stateManager)
	  {
	    if (this.jdoStateManager != null) {
	      this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, stateManager);
	    } else {
	      JDOImplHelper.checkAuthorizedStateManager(stateManager);
	      this.jdoStateManager = stateManager;
	      this.jdoFlags = LOAD_REQUIRED;
	    }
	  }
	  
	  
	  
	  public final void jdoProvideFields(int[] fieldNumbers)
	  {
	    // Each number is handed to jdoProvideField, which throws for a number outside this class's
	    // three fields.
	    if (fieldNumbers == null)
	      throw new IllegalArgumentException("arg1");

	      int i = fieldNumbers.length;
	      
	      for (int j=0; j<i; j++)
	      {
	jdoProvideField(fieldNumbers[j]);
	}
	  }
	  
	  public final void jdoReplaceFields(int[] fieldNumbers)
	  {
	    if (fieldNumbers == null)
	      throw new IllegalArgumentException("arg1");
	    int i = 0;
	    int j = fieldNumbers.length;
	    while (i < j)
	    {
	      jdoReplaceField(fieldNumbers[i]);
	      
	      i++;
	    }
	  }
	  
	  protected static final Class sunjdo$classForName$(String className)
	  {
	    try
	    {
	      return Class.forName(className);
	    } catch (ClassNotFoundException e) {
	      throw new NoClassDefFoundError(e.getMessage());
	    }
	  }
	  
	  protected static int jdoGetManagedFieldCount()
	  {
	    // Three managed fields: id, nombre and valorCalificaciones, numbered after any inherited
	    // ones.
	    return jdoInheritedFieldCount + 3;
	  }
	  
	  /**
	   * This array, jdoFieldTypes and jdoFieldFlags are parallel and indexed by relative field
	   * number, so their order must match the switch cases below.
	   */
	  private static final String[] jdoFieldNames = { "id", "nombre", "valorCalificaciones" };
	  
	  
	  /**
	   * "[B" is the class name of byte[], matching the nombre field.
	   */
	  private static final Class[] jdoFieldTypes = { sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("[B"), sunjdo$classForName$("java.util.Set") };
	  
	  private static final byte[] jdoFieldFlags = { 21, 26, 26 };

	  private static final Class jdoPersistenceCapableSuperclass = null;
	  
	  public PersistenceCapable jdoNewInstance(StateManager stateManager)
	  {
	    // The constructor still runs here, so the instance gets a fresh id and an empty set before
	    // the manager replaces them on load.
	    TipoCalificacionEncuestas nuevo = new TipoCalificacionEncuestas();
	    nuevo.jdoFlags = LOAD_REQUIRED;
	    // Assigned directly, skipping the authorization check done in jdoReplaceStateManager.
	    nuevo.jdoStateManager = stateManager;
	    return nuevo;
	  }
	  
	  public PersistenceCapable jdoNewInstance(StateManager stateManager, Object oid)
	  {
	    TipoCalificacionEncuestas nuevo = new TipoCalificacionEncuestas();
	    
	    nuevo.jdoCopyKeyFieldsFromObjectId(oid);
	    nuevo.jdoFlags = LOAD_REQUIRED;
	    nuevo.jdoStateManager = stateManager;
	    return nuevo;
	  }
	  
	  public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier supplier, Object oid) {}
	  
	  public void jdoCopyKeyFieldsToObjectId(Object oid) {}
	  
	  protected void jdoCopyKeyFieldsFromObjectId(Object oid) {}
	  
	  public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer consumer, Object oid) {}
	  
	  public Object jdoNewObjectIdInstance(String key) {
	    return null;
	  }
	  
	  public Object jdoNewObjectIdInstance() {
	    return null;
	  }
	  
	  public void jdoProvideField(int fieldNumber)
	  {
	    StateManager stateManager;
	    // Field numbers are relative to jdoInheritedFieldCount; with it at 0, fieldNumber 1 lands
	    // on case 1 and hands nombre to the manager.
	    switch (fieldNumber - jdoInheritedFieldCount) {
	    case 0: 
	      stateManager = this.jdoStateManager;
	      if (stateManager == null)
	        throw new IllegalStateException("arg0.jdoStateManager");
	      stateManager.providedObjectField(this, fieldNumber, this.id);
	      return;
	    case 1: 
	      stateManager = this.jdoStateManager;
	      if (stateManager == null)
	        throw new IllegalStateException("arg0.jdoStateManager");
	      stateManager.providedObjectField(this, fieldNumber, this.nombre);
	      return;
	    case 2: 
	      stateManager = this.jdoStateManager;
	      if (stateManager == null)
	        throw new IllegalStateException("arg0.jdoStateManager");
	      stateManager.providedObjectField(this, fieldNumber, this.valorCalificaciones);
	      return;
	    }
	    // Reached for any number outside 0 to 2 after subtracting the inherited count.
	    throw new IllegalArgumentException("arg1");
	  }
	  
	  public void jdoReplaceField(int fieldNumber)
	  {
	    StateManager stateManager;
	    switch (fieldNumber - jdoInheritedFieldCount) {
	    case 0: 
	      stateManager = this.jdoStateManager;
	      if (stateManager == null)
	        throw new IllegalStateException("arg0.jdoStateManager");
	      // The manager supplies the value and the field is written without going back through the
	      // accessors.
	      this.id = ((Long)stateManager.replacingObjectField(this, fieldNumber));
	      return;
	    case 1: 
	      stateManager = this.jdoStateManager;
	      if (stateManager == null)
	        throw new IllegalStateException("arg0.jdoStateManager");
	      this.nombre = ((byte[])stateManager.replacingObjectField(this, fieldNumber));
	      return;
	    case 2: 
	      stateManager = this.jdoStateManager;
	      if (stateManager == null)
	        throw new IllegalStateException("arg0.jdoStateManager");
	      this.valorCalificaciones = ((Set)stateManager.replacingObjectField(this, fieldNumber));
	      return;
	    }
	    throw new IllegalArgumentException("arg1");
	  }
	  
	  /**
	   * Copies references, so after copying field 2 both objects share the same Set instance.
	   */
	  protected final void jdoCopyField(TipoCalificacionEncuestas otro, int fieldNumber)
	  {
	    switch (fieldNumber - jdoInheritedFieldCount) {
	    case 0: 
	      if (otro == null)
	        throw new IllegalArgumentException("arg1");
	      this.id = otro.id;
	      return;
	    case 1: 
	      if (otro == null)
	        throw new IllegalArgumentException("arg1");
	      this.nombre = otro.nombre;
	      return;
	    case 2: 
	      if (otro == null)
	        throw new IllegalArgumentException("arg1");
	      this.valorCalificaciones = otro.valorCalificaciones;
	      return;
	    }
	    throw new IllegalArgumentException("arg2");
	  }
	  
	  public void jdoCopyFields(Object objeto, int[] fieldNumbers)
	  {
	    if (this.jdoStateManager == null)
	      throw new IllegalStateException("arg0.jdoStateManager");
	    if (!(objeto instanceof TipoCalificacionEncuestas))
	      throw new IllegalArgumentException("arg1");
	    if (fieldNumbers == null)
	      throw new IllegalArgumentException("arg2");
	    TipoCalificacionEncuestas otro = (TipoCalificacionEncuestas)objeto;
	    // Copying is only allowed between objects managed by the same StateManager.
	    if (otro.jdoStateManager != this.jdoStateManager)
	      throw new IllegalArgumentException("arg1.jdoStateManager");
	    int i = 0;
	    int j = fieldNumbers.length;
	    while (i < j)
	    {
	      jdoCopyField(otro, fieldNumbers[i]);
	      
	      i++;
	    }
	  }

	  /**
	   * Zero because jdoPersistenceCapableSuperclass is null, so this class's fields start at
	   * number 0.
	   */
	  private static final int jdoInheritedFieldCount = 0;
	  
	  // Registra la clase y sus campos persistentes en JDO
	  static
	  {
	    // Runs once at class load and builds one instance through the constructor, which draws an
	    // id from OidGenerator.
	    JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.TipoCalificacionEncuestas"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new TipoCalificacionEncuestas());
	  }
}
