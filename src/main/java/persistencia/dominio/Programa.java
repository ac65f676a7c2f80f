/*
 * Holds a program's title, a description stored as bytes, a set of files and a numeric id, and
 * lets a JDO persistence layer manage these fields. The public getters and setters route every
 * access through private static jdoGet/jdoSet helpers. These helpers use the field directly when
 * no StateManager is attached, and otherwise ask the StateManager to load or record the value.
 * Each persistent field has a fixed number (archivos 0, descripcionOnLine 1, id 2, titulo 3,
 * offset by an inherited count of zero), which the provide, replace and copy methods use when the
 * StateManager calls them. A static initializer registers names, types and flags with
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

/**
 * The raw Set and Class types used throughout are why unchecked warnings are suppressed.
 */
@SuppressWarnings("unchecked")
public class Programa implements ClaseDominio, PersistenceCapable
{
	/**
	 * Field number 2; its helpers check jdoFlags before consulting the StateManager.
	 */
	private Long id;
	/**
	 * Field number 3; handled like id but through the String-specific StateManager calls.
	 */
	private String titulo;
	/**
	 * Field number 0, a raw Set that starts as an empty HashSet in the constructor.
	 */
	private Set archivos;
	/**
	 * Field number 1, holding the description encoded in the platform default charset.
	 */
	private byte[] descripcionOnLine;
	
	/**
	 * Constructor de la clase 
	 */
	public Programa()
	{
		// No StateManager is attached yet, so both helpers assign the fields directly. Every
		// construction, including those in jdoNewInstance and the static registration, draws a
		// fresh id from OidGenerator.
		this.jdoSetarchivos(this, new HashSet());
		this.jdoSetid(this, OidGenerator.getNewId());
	}

	public void setId(Long id)
	{
		this.jdoSetid(this, id);
	}

	public Long getId()
	{
		return (jdoGetid(this));
	}

	public void setTitulo(String titulo)
	{
		this.jdoSettitulo(this, titulo);
	}

	public String getTitulo()
	{
		return (jdoGettitulo(this));
	}
	
	public String getDescripcionOnLine()
	{
		// A missing description reads as an empty string rather than null. The helper is called
		// twice, so a managed instance may consult the StateManager twice.
		if (this.jdoGetdescripcionOnLine(this) == null) return "";
		// Decodes with the platform default charset, the same one the setter encodes with, so text
		// round-trips on one platform.
		return new String(jdoGetdescripcionOnLine(this));
	}

	public void setDescripcionOnLine(String descripcionOnLine)
	{
		// A null argument throws NullPointerException here, so this setter cannot clear the field.
		jdoSetdescripcionOnLine(this, descripcionOnLine.getBytes());
	}

	public Set getArchivos()
	{
		// With no StateManager attached this returns the stored set itself, so changes made by the
		// caller alter this object's collection.
		return jdoGetarchivos(this);
	}

	public void setArchivos(Set archivos)
	{
		this.jdoSetarchivos(this, archivos);
	}
	/**
	 * Null while the instance is transient; every jdo* method treats null as "not managed".
	 */
	protected transient StateManager jdoStateManager;
	  /**
	   * Only id and titulo consult this value. Values at or below READ_WRITE_OK allow direct
	   * reads, and only READ_WRITE_OK allows direct writes. It becomes LOAD_REQUIRED when a
	   * StateManager first attaches.
	   */
	  protected transient byte jdoFlags;
	  /**
	   * Zero because there is no persistent superclass; every field number is offset by it.
	   */
	  private static final int jdoInheritedFieldCount;
	  private static final String[] jdoFieldNames;
	  private static final Class[] jdoFieldTypes;
	  private static final byte[] jdoFieldFlags;
	  private static final Class jdoPersistenceCapableSuperclass;

	  /**
	   * Takes the current flags from the StateManager; does nothing on a transient instance.
	   */
	  public final void jdoReplaceFlags()
	  {
	    if (this.jdoStateManager != null) this.jdoFlags = this.jdoStateManager.replacingFlags(this);
	  }

	  /**
	   * This and the following status queries delegate to the StateManager and answer false when
	   * none is attached.
	   */
	  public final boolean jdoIsPersistent()
	  {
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
	   * Marks a field as changed by its name; ignored on transient instances.
	   */
	  public final void jdoMakeDirty(String fieldName) {
	    if (this.jdoStateManager != null)
	      this.jdoStateManager.makeDirty(this, fieldName);
	  }

	  protected final void jdoPreSerialize()
	  {
	    if (this.jdoStateManager != null)
	      this.jdoStateManager.preSerialize(this);
	  }

	  /**
	   * Null for a transient instance, as are both object id getters below.
	   */
	  public final PersistenceManager jdoGetPersistenceManager()
	  {
	    if (this.jdoStateManager != null) {
	      return this.jdoStateManager.getPersistenceManager(this);
	    }
	    return null;
	  }

	  public final Object jdoGetObjectId()
	  {
	    if (this.jdoStateManager != null) {
	      return this.jdoStateManager.getObjectId(this);
	    }
	    return null;
	  }

	  public final Object jdoGetTransactionalObjectId()
	  {
	    if (this.jdoStateManager != null) {
	      return this.jdoStateManager.getTransactionalObjectId(this);
	    }
	    return null;
	  }

	  /**
	   * An already attached StateManager decides whether to hand over to sm and returns the one to
	   * keep. A first attachment is checked by JDOImplHelper and sets LOAD_REQUIRED, so reads of
	   * id and titulo then go through sm instead of the raw fields.
	   */
	  public final synchronized void jdoReplaceStateManager(StateManager sm) {
	    if (this.jdoStateManager != null) {
	      this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, sm);
	      return;
	    }
	    JDOImplHelper.checkAuthorizedStateManager(sm);
	    this.jdoStateManager = sm;
	    this.jdoFlags = LOAD_REQUIRED;
	  } 
	  /**
	   * A null array is rejected and an empty one does nothing. An unknown number throws from
	   * jdoProvideField partway through the loop.
	   */
	  public final void jdoProvideFields(int[] fieldNumbers) {
	    if (fieldNumbers == null)
	      throw new IllegalArgumentException("arg1");
	    for (int fieldNumber : fieldNumbers)
	      jdoProvideField(fieldNumber);
	  } 
	  /**
	   * Same contract as jdoProvideFields, except the StateManager supplies the new values.
	   */
	  public final void jdoReplaceFields(int[] fieldNumbers) {
	    if (fieldNumbers == null)
	      throw new IllegalArgumentException("arg1");
	    for (int fieldNumber : fieldNumbers)
	      jdoReplaceField(fieldNumber);
	  }

	  /**
	   * Turns a missing class into NoClassDefFoundError, so the static initializer needs no
	   * checked exception handling.
	   */
	  protected static final Class sunjdo$classForName$(String className) {
	    try {
	      return Class.forName(className);
	    } catch (ClassNotFoundException e) {
	      throw new NoClassDefFoundError(e.getMessage());
	    }
	  }

	  /**
	   * 0 inherited fields plus the 4 declared here gives 4.
	   */
	  protected static int jdoGetManagedFieldCount() {
	    return jdoInheritedFieldCount + 4;
	  }

	  /**
	   * The result is bound to sm from the start with LOAD_REQUIRED flags, so its field reads are
	   * routed through sm.
	   */
	  public PersistenceCapable jdoNewInstance(StateManager sm) {
	    Programa instance = new Programa();

	    instance.jdoFlags = LOAD_REQUIRED;
	    instance.jdoStateManager = sm;
	    return instance;
	  }

	  public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
	    Programa instance = new Programa();
	    // jdoCopyKeyFieldsFromObjectId is empty, so oid sets no field here.
	    instance.jdoCopyKeyFieldsFromObjectId(oid);
	    instance.jdoFlags = LOAD_REQUIRED;
	    instance.jdoStateManager = sm;
	    return instance;
	  }

	  /**
	   * archivos never consults jdoFlags. Once the instance is managed, a read asks isLoaded and,
	   * if the field is not loaded, returns what getObjectField supplies, passing it the current
	   * value.
	   */
	  private static final Set jdoGetarchivos(Programa pc) {
	    StateManager stateManager = pc.jdoStateManager;
	    if (stateManager == null)
	      return pc.archivos;
	    if (stateManager.isLoaded(pc, jdoInheritedFieldCount + 0))
	      return pc.archivos;
	    return (Set) stateManager.getObjectField(pc, jdoInheritedFieldCount + 0, pc.archivos);
	  }

	  private static final void jdoSetarchivos(Programa pc, Set val) {
	    StateManager stateManager = pc.jdoStateManager;
	    if (stateManager == null) {
	      pc.archivos = val;
	      return;
	    }
	    // The old and new values go to the StateManager, and the field is not assigned here; any
	    // store is left to the StateManager.
	    stateManager.setObjectField(pc, jdoInheritedFieldCount + 0, pc.archivos, val);
	  }

	  /**
	   * Same lookup as jdoGetarchivos, for field number 1.
	   */
	  private static final byte[] jdoGetdescripcionOnLine(Programa pc) {
	    StateManager stateManager = pc.jdoStateManager;
	    if (stateManager == null)
	      return pc.descripcionOnLine;
	    if (stateManager.isLoaded(pc, jdoInheritedFieldCount + 1))
	      return pc.descripcionOnLine;
	    return (byte[]) stateManager.getObjectField(pc, jdoInheritedFieldCount + 1, pc.descripcionOnLine);
	  }

	  private static final void jdoSetdescripcionOnLine(Programa pc, byte[] val) {
	    StateManager stateManager = pc.jdoStateManager;
	    if (stateManager == null) {
	      pc.descripcionOnLine = val;
	      return;
	    }
	    stateManager.setObjectField(pc, jdoInheritedFieldCount + 1, pc.descripcionOnLine, val);
	  }

	  private static final Long jdoGetid(Programa pc) {
	    // With non-positive flags the field may be read directly
	    if (pc.jdoFlags <= READ_WRITE_OK)
	      return pc.id;
	    // Flags above READ_WRITE_OK, such as LOAD_REQUIRED, fall through to the StateManager
	    // checks.
	    StateManager stateManager = pc.jdoStateManager;
	    if (stateManager == null)
	      return pc.id;
	    if (stateManager.isLoaded(pc, jdoInheritedFieldCount + 2))
	      return pc.id;
	    return (Long) stateManager.getObjectField(pc, jdoInheritedFieldCount + 2, pc.id);
	  }

	  private static final void jdoSetid(Programa pc, Long val) {
	    // With zero flags the field may be written directly
	    if (pc.jdoFlags == READ_WRITE_OK) {
	      pc.id = val;
	      return;
	    }
	    // Any nonzero flag, including the read-only ones, sends the write to an attached
	    // StateManager.
	    StateManager stateManager = pc.jdoStateManager;
	    if (stateManager == null) {
	      pc.id = val;
	      return;
	    }
	    stateManager.setObjectField(pc, jdoInheritedFieldCount + 2, pc.id, val);
	  }

	  private static final String jdoGettitulo(Programa pc) {
	    if (pc.jdoFlags <= READ_WRITE_OK)
	      return pc.titulo;
	    StateManager stateManager = pc.jdoStateManager;
	    if (stateManager == null)
	      return pc.titulo;
	    if (stateManager.isLoaded(pc, jdoInheritedFieldCount + 3))
	      return pc.titulo;
	    return stateManager.getStringField(pc, jdoInheritedFieldCount + 3, pc.titulo);
	  }

	  private static final void jdoSettitulo(Programa pc, String val) {
	    if (pc.jdoFlags == READ_WRITE_OK) {
	      pc.titulo = val;
	      return;
	    }
	    StateManager stateManager = pc.jdoStateManager;
	    if (stateManager == null) {
	      pc.titulo = val;
	      return;
	    }
	    stateManager.setStringField(pc, jdoInheritedFieldCount + 3, pc.titulo, val);
	  }

	  static
	  {
	    jdoInheritedFieldCount = 0;
	    // Array indexes define the field numbers, so these arrays must stay aligned with the
	    // switch cases and the offsets in the helpers.
	    String[] fieldNames = new String[4]; fieldNames[0] = "archivos"; fieldNames[1] = "descripcionOnLine"; fieldNames[2] = "id"; fieldNames[3] = "titulo"; jdoFieldNames = fieldNames;
	    // "[B" is the JVM class name for byte[].
	    Class[] fieldTypes = new Class[4]; fieldTypes[0] = sunjdo$classForName$("java.util.Set"); fieldTypes[1] = sunjdo$classForName$("[B"); fieldTypes[2] = sunjdo$classForName$("java.lang.Long"); fieldTypes[3] = sunjdo$classForName$("java.lang.String"); jdoFieldTypes = fieldTypes;
	    byte[] fieldFlags = new byte[4];
	    // archivos and descripcionOnLine share one flag value and id and titulo another; their
	    // helpers likewise differ, since only id and titulo check jdoFlags.
	    fieldFlags[0] = 26;
	    fieldFlags[1] = 26;fieldFlags[2] = 21;fieldFlags[3] = 21;
	    jdoFieldFlags = fieldFlags;
	    jdoPersistenceCapableSuperclass = null;

	    // The fresh instance passed here runs the constructor, so class loading itself takes an id
	    // from OidGenerator.
	    JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Programa"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Programa());
	  }
	  /**
	   * Sends the current value of one field to the StateManager. Throws IllegalStateException
	   * when unmanaged and IllegalArgumentException for a number outside 0 to 3.
	   */
	  public void jdoProvideField(int fieldNumber) { switch (fieldNumber - jdoInheritedFieldCount) {
	    case 0:
	      if (this.jdoStateManager == null)
	        throw new IllegalStateException("arg0.jdoStateManager");
	      this.jdoStateManager.providedObjectField(this, fieldNumber, this.archivos);
	      break;
	    case 1:
	      if (this.jdoStateManager == null)
	        throw new IllegalStateException("arg0.jdoStateManager");
	      this.jdoStateManager.providedObjectField(this, fieldNumber, this.descripcionOnLine);
	      break;
	    case 2:
	      if (this.jdoStateManager == null)
	        throw new IllegalStateException("arg0.jdoStateManager");
	      this.jdoStateManager.providedObjectField(this, fieldNumber, this.id);
	      break;
	    case 3:
	      if (this.jdoStateManager == null)
	        throw new IllegalStateException("arg0.jdoStateManager");
	      this.jdoStateManager.providedStringField(this, fieldNumber, this.titulo);
	      break;
	    default:
	      throw new IllegalArgumentException("arg1");
	    } }

	  /**
	   * Assigns the raw field directly, bypassing the jdoSet helpers, so the StateManager is not
	   * notified of the change it supplies.
	   */
	  public void jdoReplaceField(int fieldNumber) {
	    switch (fieldNumber - jdoInheritedFieldCount) {
	    case 0:
	      if (this.jdoStateManager == null)
	        throw new IllegalStateException("arg0.jdoStateManager");
	      this.archivos = ((Set)this.jdoStateManager.replacingObjectField(this, fieldNumber));
	      break;
	    case 1:
	      if (this.jdoStateManager == null)
	        throw new IllegalStateException("arg0.jdoStateManager");
	      this.descripcionOnLine = ((byte[])this.jdoStateManager.replacingObjectField(this, fieldNumber));
	      break;
	    case 2:
	      if (this.jdoStateManager == null)
	        throw new IllegalStateException("arg0.jdoStateManager");
	      this.id = ((Long)this.jdoStateManager.replacingObjectField(this, fieldNumber));
	      break;
	    case 3:
	      if (this.jdoStateManager == null)
	        throw new IllegalStateException("arg0.jdoStateManager");
	      this.titulo = this.jdoStateManager.replacingStringField(this, fieldNumber);
	      break;
	    default:
	      throw new IllegalArgumentException("arg1");
	    }
	  }

	  /**
	   * Copies by reference, so both instances share the same Set and byte array afterwards. An
	   * unknown number reports arg2 even when other is null, because the null check runs only
	   * inside valid cases.
	   */
	  protected final void jdoCopyField(Programa other, int fieldNumber) {
	    switch (fieldNumber - jdoInheritedFieldCount) {
	    case 0:
	      if (other == null)
	        throw new IllegalArgumentException("arg1");
	      this.archivos = other.archivos;
	      break;
	    case 1:
	      if (other == null)
	        throw new IllegalArgumentException("arg1");
	      this.descripcionOnLine = other.descripcionOnLine;
	      break;
	    case 2:
	      if (other == null)
	        throw new IllegalArgumentException("arg1");
	      this.id = other.id;
	      break;
	    case 3:
	      if (other == null)
	        throw new IllegalArgumentException("arg1");
	      this.titulo = other.titulo;
	      break;
	    default:
	      throw new IllegalArgumentException("arg2");
	    }
	  }

	  /**
	   * Both objects must be Programa instances under the same StateManager. Fields are copied in
	   * the given order, so an invalid number stops the loop after the earlier fields were already
	   * copied.
	   */
	  public void jdoCopyFields(Object obj, int[] fieldNumbers)
	  {
	    if (this.jdoStateManager == null)
	      throw new IllegalStateException("arg0.jdoStateManager");
	    if (!(obj instanceof Programa))
	      throw new IllegalArgumentException("arg1");
	    if (fieldNumbers == null)
	      throw new IllegalArgumentException("arg2");
	    Programa other = (Programa)obj;
	    if (other.jdoStateManager != this.jdoStateManager)
	      throw new IllegalArgumentException("arg1.jdoStateManager");
	    for (int fieldNumber : fieldNumbers)
	      jdoCopyField(other, fieldNumber);
	  }

	  /**
	   * Both variants return null, and the key-copy methods below are empty, so no field of this
	   * class is linked to an object id.
	   */
	  public Object jdoNewObjectIdInstance()
	  {
	    return null;
	  }

	  public Object jdoNewObjectIdInstance(String key)
	  {
	    return null;
	  }

	  public void jdoCopyKeyFieldsToObjectId(Object oid)
	  {
	  }

	  protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
	  }

	  public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fs, Object oid)
	  {
	  }

	  public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fc, Object oid)
	  {
	  }
}
