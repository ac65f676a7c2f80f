/*
 * Holds the state of a JDO-persistent record and implements PersistenceCapable by hand, so a JDO
 * state manager can mediate access to every field. The fields are a name, a type string, a
 * Timestamp, a set of items, an Aula link and two Persona links. Each public getter and setter
 * calls a private static jdoGet/jdoSet helper. That helper touches the Java field directly while
 * no state manager is attached, and otherwise routes the access through jdoStateManager by field
 * number. Those numbers index the parallel jdoFieldNames, jdoFieldTypes and jdoFieldFlags arrays,
 * and the same numbering drives jdoProvideField, jdoReplaceField and jdoCopyField. The static
 * initializer registers this metadata with JDOImplHelper when the class loads, and a manager
 * attaches later through jdoNewInstance or jdoReplaceStateManager.
 */
package persistencia.dominio;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * While jdoStateManager is null nothing is mediated: a freshly constructed instance behaves as a
 * plain object, and every accessor reads or writes its own field.
 */
public class PlantillaPermiso implements ClaseDominio , PersistenceCapable{

    /**
     * Field number 3. The constructor fills it from OidGenerator, and any value a state manager
     * supplies through jdoReplaceField case 3 replaces it.
     */
    private Long id;
    
    private String nombre;
    
    private String tipoPlantilla;
      
    private Timestamp fecha;
    
    /**
     * Field number 4, a raw Set with no element type that starts as an empty HashSet. With no
     * manager attached, the getter returns this stored reference itself, so callers that add items
     * change this object's set.
     */
    private Set itemPlantillaPermisos;
    
    private Aula aulaCreacion;
    
    private Persona autor;
    
    private Persona modificadoPor;

    public PlantillaPermiso() {  
        
        // During construction jdoFlags still holds its default 0, which equals READ_WRITE_OK, and
        // jdoStateManager is null, so every helper called here writes straight to the field.
        jdoSetnombre(this, "");
        // fecha, autor and modificadoPor are not assigned and stay null until their setters run.
        jdoSettipoPlantilla(this, null);
        jdoSetitemPlantillaPermisos(this, new HashSet());
        jdoSetaulaCreacion(this, null);
        // A new id is drawn on every construction, including instances built by jdoNewInstance and
        // the prototype passed to registerClass in the static block.
        jdoSetid(this, OidGenerator.getNewId());
    }
          
    public void setId(Long pId) {
        jdoSetid(this, pId);
    }

    
    public Long getId() {
        return jdoGetid(this);
    }

    
    public void setNombre(String pNombre) {
        jdoSetnombre(this, pNombre);
    }

    
    public String getNombre() {
        return jdoGetnombre(this);
    }

    
    public void setItemPlantillaPermisos(Set pItemPlantillaPermisos) {
        jdoSetitemPlantillaPermisos(this, pItemPlantillaPermisos);
    }

    
    public Set getItemPlantillaPermisos() {
        return jdoGetitemPlantillaPermisos(this);
    }
    
    public String getTipoPlantilla() {
        return jdoGettipoPlantilla(this);
    }

    public void setTipoPlantilla(String pTipoPlantilla) {
        jdoSettipoPlantilla(this, pTipoPlantilla);
    }    
    
    public Timestamp getFecha() {
        return jdoGetfecha(this);
    }

    public void setFecha(Timestamp pFecha) {
        jdoSetfecha(this, pFecha);
    }    
   
    public final Persona getAutor() {
        return jdoGetautor(this);
    }
    
    public final void setAutor(Persona pAutor) {
        jdoSetautor(this, pAutor);
    }

    
    public final Aula getAulaCreacion() {
        return jdoGetaulaCreacion(this);
    }
    
    public final void setAulaCreacion(Aula pAulaCreacion) {
        jdoSetaulaCreacion(this, pAulaCreacion);
    }

    
    public final Persona getModificadoPor() {
        return jdoGetmodificadoPor(this);
    }
    
    public final void setModificadoPor(Persona pModificadoPor) {
        jdoSetmodificadoPor(this, pModificadoPor);
    }
    
    /**
     * Object-valued fields like this one skip the jdoFlags test and ask an attached manager on
     * every read. A loaded field is returned as is; otherwise getObjectField receives field number
     * 4 and the current value, and its result is returned.
     */
    private static final Set jdoGetitemPlantillaPermisos(PlantillaPermiso permiso)
    {
      if (permiso.jdoStateManager == null)
        return permiso.itemPlantillaPermisos;
      if (permiso.jdoStateManager.isLoaded(permiso, jdoInheritedFieldCount + 4))
        return permiso.itemPlantillaPermisos;
      return (Set)permiso.jdoStateManager.getObjectField(permiso, jdoInheritedFieldCount + 4, permiso.itemPlantillaPermisos);
    }
  
    /**
     * With a manager attached, the assignment is delegated: setObjectField receives both the old
     * and the new Set, and this helper never writes the field itself.
     */
    private static final void jdoSetitemPlantillaPermisos(PlantillaPermiso permiso, Set itemPlantillaPermisos)
    {
      if (permiso.jdoStateManager == null) {
        permiso.itemPlantillaPermisos = itemPlantillaPermisos;
        return;
      }
      permiso.jdoStateManager.setObjectField(permiso, jdoInheritedFieldCount + 4, permiso.itemPlantillaPermisos, itemPlantillaPermisos);
    }
  
    /**
     * Same mediated pattern for field number 5, the index of "modificadoPor" in jdoFieldNames.
     */
    private static final Persona jdoGetmodificadoPor(PlantillaPermiso permiso)
    {
      if (permiso.jdoStateManager == null)
        return permiso.modificadoPor;
      if (permiso.jdoStateManager.isLoaded(permiso, jdoInheritedFieldCount + 5))
        return permiso.modificadoPor;
      return (Persona)permiso.jdoStateManager.getObjectField(permiso, jdoInheritedFieldCount + 5, permiso.modificadoPor);
    }
  
    private static final void jdoSetmodificadoPor(PlantillaPermiso permiso, Persona modificadoPor)
    {
      if (permiso.jdoStateManager == null) {
        permiso.modificadoPor = modificadoPor;
        return;
      }
      permiso.jdoStateManager.setObjectField(permiso, jdoInheritedFieldCount + 5, permiso.modificadoPor, modificadoPor);
    }
  
    /**
     * String and key fields test jdoFlags first: any value up to READ_WRITE_OK lets the read skip
     * the manager entirely. Only higher values, such as the LOAD_REQUIRED set by jdoNewInstance,
     * reach the isLoaded check. Field number 6 is the index of "nombre".
     */
    private static final String jdoGetnombre(PlantillaPermiso permiso)
    {
      if (permiso.jdoFlags <= READ_WRITE_OK)
        return permiso.nombre;
      if (permiso.jdoStateManager == null)
        return permiso.nombre;
      if (permiso.jdoStateManager.isLoaded(permiso, jdoInheritedFieldCount + 6))
        return permiso.nombre;
      return permiso.jdoStateManager.getStringField(permiso, jdoInheritedFieldCount + 6, permiso.nombre);
    }
  
    /**
     * Writes skip the manager only when jdoFlags equals READ_WRITE_OK exactly. A lower, read-only
     * flag value still routes the write through setStringField when a manager is attached.
     */
    private static final void jdoSetnombre(PlantillaPermiso permiso, String nombre)
    {
      if (permiso.jdoFlags == READ_WRITE_OK) {
        permiso.nombre = nombre;
        return;
      }
      if (permiso.jdoStateManager == null) {
        permiso.nombre = nombre;
        return;
      }
      permiso.jdoStateManager.setStringField(permiso, jdoInheritedFieldCount + 6, permiso.nombre, nombre);
    }
  
    /**
     * Field number 7, "tipoPlantilla", uses the same flag-checked read path as nombre.
     */
    private static final String jdoGettipoPlantilla(PlantillaPermiso permiso)
    {
      if (permiso.jdoFlags <= READ_WRITE_OK)
        return permiso.tipoPlantilla;
      if (permiso.jdoStateManager == null)
        return permiso.tipoPlantilla;
      if (permiso.jdoStateManager.isLoaded(permiso, jdoInheritedFieldCount + 7))
        return permiso.tipoPlantilla;
      return permiso.jdoStateManager.getStringField(permiso, jdoInheritedFieldCount + 7, permiso.tipoPlantilla);
    }
  
    private static final void jdoSettipoPlantilla(PlantillaPermiso permiso, String tipoPlantilla)
    {
      if (permiso.jdoFlags == READ_WRITE_OK) {
        permiso.tipoPlantilla = tipoPlantilla;
        return;
      }
      if (permiso.jdoStateManager == null) {
        permiso.tipoPlantilla = tipoPlantilla;
        return;
      }
      permiso.jdoStateManager.setStringField(permiso, jdoInheritedFieldCount + 7, permiso.tipoPlantilla, tipoPlantilla);
    }
  
  
  /**
   * These are parallel arrays indexed by field number. Names are in alphabetical order, not
   * declaration order, and every switch case and helper offset relies on that order. Adding a
   * field therefore means renumbering each case and offset after its alphabetical position.
   */
  private static final String[] jdoFieldNames = { "aulaCreacion", "autor", "fecha", "id", "itemPlantillaPermisos", "modificadoPor", "nombre", "tipoPlantilla" };
  /**
   * Each type is resolved through sunjdo$classForName$ during class initialization, so a missing
   * class surfaces as NoClassDefFoundError.
   */
  private static final Class[] jdoFieldTypes = { sunjdo$classForName$("persistencia.dominio.Aula"), sunjdo$classForName$("persistencia.dominio.Persona"), sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.util.Set"), sunjdo$classForName$("persistencia.dominio.Persona"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.String") };
  /**
   * One byte per field, in the same order as jdoFieldNames; JDOImplHelper.registerClass receives
   * it together with the other arrays.
   */
  private static final byte[] jdoFieldFlags = { 26, 26, 21, 21, 26, 26, 21, 21 };
  /**
   * Null, because no persistence-capable superclass contributes fields; this matches
   * jdoInheritedFieldCount being 0.
   */
  private static final Class jdoPersistenceCapableSuperclass = null;
  
  /**
   * Null until a manager is attached. Every helper and jdoIs* method tests it first, and it is
   * transient, so Java serialization does not write it.
   */
  protected transient StateManager jdoStateManager;
  
  /**
   * Starts at 0, which equals READ_WRITE_OK. jdoNewInstance and a first jdoReplaceStateManager set
   * it to LOAD_REQUIRED, and jdoReplaceFlags replaces it with the manager's value.
   */
  protected transient byte jdoFlags;
  
  /**
   * Zero, so every offset such as jdoInheritedFieldCount + 6 reduces to its constant, and field
   * numbers 0 to 7 map directly onto the array indices.
   */
  private static final int jdoInheritedFieldCount = 0;
  
  /**
   * Wraps Class.forName so it can run in static field initializers, which cannot throw checked
   * exceptions. A ClassNotFoundException becomes an unchecked NoClassDefFoundError carrying the
   * same message.
   */
  protected static final Class sunjdo$classForName$(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Returns 0 + 8, the number of entries in jdoFieldNames; it must change whenever those arrays
   * change.
   */
  protected static int jdoGetManagedFieldCount() {
    return jdoInheritedFieldCount + 8;
  }
  
  /**
   * Builds the instance through the constructor, so it starts with default values and a fresh id.
   * It then marks the instance LOAD_REQUIRED and attaches the manager, so the flag-checked fields
   * stop taking the direct read path.
   */
  public PersistenceCapable jdoNewInstance(StateManager stateManager)
  {
    PlantillaPermiso permiso = new PlantillaPermiso();
    permiso.jdoFlags = LOAD_REQUIRED;
    permiso.jdoStateManager = stateManager;
    return permiso;
  }
  
  public PersistenceCapable jdoNewInstance(StateManager stateManager, Object oid)
  {
    PlantillaPermiso permiso = new PlantillaPermiso();
    // jdoCopyKeyFieldsFromObjectId has an empty body, so oid leaves the new instance's fields
    // unchanged.
    permiso.jdoCopyKeyFieldsFromObjectId(oid);
    permiso.jdoFlags = LOAD_REQUIRED;
    permiso.jdoStateManager = stateManager;
    return permiso;
  }
  
  /**
   * Hands one raw field value to the manager, read directly from the Java field without the
   * mediating helpers. Example: field number 6 sends nombre through providedStringField, while
   * Aula, Persona, Timestamp, Long and Set values use providedObjectField. A number outside 0-7
   * throws IllegalArgumentException, and a missing manager throws IllegalStateException.
   */
  public void jdoProvideField(int fieldNumber)
  {
    StateManager stateManager;
    switch (fieldNumber - jdoInheritedFieldCount) {
    case 0:
      if (this.jdoStateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager = this.jdoStateManager;
      stateManager.providedObjectField(this, fieldNumber, this.aulaCreacion);
      break;
    case 1:
      if (this.jdoStateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager = this.jdoStateManager;
      stateManager.providedObjectField(this, fieldNumber, this.autor);
      break;
    case 2:
      if (this.jdoStateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager = this.jdoStateManager;
      stateManager.providedObjectField(this, fieldNumber, this.fecha);
      break;
    case 3:
      if (this.jdoStateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager = this.jdoStateManager;
      stateManager.providedObjectField(this, fieldNumber, this.id);
      break;
    case 4:
      if (this.jdoStateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager = this.jdoStateManager;
      stateManager.providedObjectField(this, fieldNumber, this.itemPlantillaPermisos);
      break;
    case 5:
      if (this.jdoStateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager = this.jdoStateManager;
      stateManager.providedObjectField(this, fieldNumber, this.modificadoPor);
      break;
    case 6:
      if (this.jdoStateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager = this.jdoStateManager;
      stateManager.providedStringField(this, fieldNumber, this.nombre);
      break;
    case 7:
      if (this.jdoStateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager = this.jdoStateManager;
      stateManager.providedStringField(this, fieldNumber, this.tipoPlantilla);
      break;
    default:
      throw new IllegalArgumentException("arg1");
    }
  }
  
  public final void jdoProvideFields(int[] fieldNumbers)
  {
    // A null array is rejected. Otherwise fields are provided in array order, and an invalid
    // number stops the loop after the earlier fields have already been provided.
    if (fieldNumbers == null)
      throw new IllegalArgumentException("arg1");
    for (int i = 0; i < fieldNumbers.length; i++) {
      jdoProvideField(fieldNumbers[i]);
    }
  }
  
  /**
   * The reverse of jdoProvideField: it asks the manager for each field's new value and assigns it
   * directly. Object values are cast to the declared type, so a value of the wrong type fails here
   * with ClassCastException.
   */
  public void jdoReplaceField(int fieldNumber)
  {
    StateManager stateManager;
    switch (fieldNumber - jdoInheritedFieldCount) {
    case 0:
      if (this.jdoStateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager = this.jdoStateManager;
      this.aulaCreacion = ((Aula)stateManager.replacingObjectField(this, fieldNumber));
      break;
    case 1:
      if (this.jdoStateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager = this.jdoStateManager;
      this.autor = ((Persona)stateManager.replacingObjectField(this, fieldNumber));
      break;
    case 2:
      if (this.jdoStateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager = this.jdoStateManager;
      this.fecha = ((Timestamp)stateManager.replacingObjectField(this, fieldNumber));
      break;
    case 3:
      if (this.jdoStateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager = this.jdoStateManager;
      this.id = ((Long)stateManager.replacingObjectField(this, fieldNumber));
      break;
    case 4:
      if (this.jdoStateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager = this.jdoStateManager;
      this.itemPlantillaPermisos = ((Set)stateManager.replacingObjectField(this, fieldNumber));
      break;
    case 5:
      if (this.jdoStateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager = this.jdoStateManager;
      this.modificadoPor = ((Persona)stateManager.replacingObjectField(this, fieldNumber));
      break;
    case 6:
      if (this.jdoStateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager = this.jdoStateManager;
      this.nombre = stateManager.replacingStringField(this, fieldNumber);
      break;
    case 7:
      if (this.jdoStateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager = this.jdoStateManager;
      this.tipoPlantilla = stateManager.replacingStringField(this, fieldNumber);
      break;
    default:
      throw new IllegalArgumentException("arg1");
    }
  }
  
  public final void jdoReplaceFields(int[] fieldNumbers)
  {
    // Works like jdoProvideFields: a null array is rejected, and the first invalid number stops
    // the loop after earlier fields were already replaced.
    if (fieldNumbers == null)
      throw new IllegalArgumentException("arg1");
    for (int i = 0; i < fieldNumbers.length; i++) {
      jdoReplaceField(fieldNumbers[i]);
    }
  }
  
  /**
   * Copies one field from another instance by plain reference assignment, so the Set and the Aula
   * and Persona objects end up shared by both instances. The null check sits inside each case, so
   * an unknown field number throws for "arg2" even when permiso is null.
   */
  protected final void jdoCopyField(PlantillaPermiso permiso, int fieldNumber)
  {
    switch (fieldNumber - jdoInheritedFieldCount) {
    case 0:
      if (permiso == null)
        throw new IllegalArgumentException("arg1");
      this.aulaCreacion = permiso.aulaCreacion;
      break;
    case 1:
      if (permiso == null)
        throw new IllegalArgumentException("arg1");
      this.autor = permiso.autor;
      break;
    case 2:
      if (permiso == null)
        throw new IllegalArgumentException("arg1");
      this.fecha = permiso.fecha;
      break;
    case 3:
      if (permiso == null)
        throw new IllegalArgumentException("arg1");
      this.id = permiso.id;
      break;
    case 4:
      if (permiso == null)
        throw new IllegalArgumentException("arg1");
      this.itemPlantillaPermisos = permiso.itemPlantillaPermisos;
      break;
    case 5:
      if (permiso == null)
        throw new IllegalArgumentException("arg1");
      this.modificadoPor = permiso.modificadoPor;
      break;
    case 6:
      if (permiso == null)
        throw new IllegalArgumentException("arg1");
      this.nombre = permiso.nombre;
      break;
    case 7:
      if (permiso == null)
        throw new IllegalArgumentException("arg1");
      this.tipoPlantilla = permiso.tipoPlantilla;
      break;
    default:
      throw new IllegalArgumentException("arg2");
    }
  }
  
  /**
   * Every argument check runs before any field is touched. Copying also requires that this
   * instance has a manager and that the source is bound to that same manager.
   */
  public void jdoCopyFields(Object other, int[] fieldNumbers)
  {
    if (this.jdoStateManager == null)
      throw new IllegalStateException("arg0.jdoStateManager");
    if (!(other instanceof PlantillaPermiso))
      throw new IllegalArgumentException("arg1");
    if (fieldNumbers == null)
      throw new IllegalArgumentException("arg2");
    PlantillaPermiso permiso = (PlantillaPermiso)other;
    if (permiso.jdoStateManager != this.jdoStateManager)
      throw new IllegalArgumentException("arg1.jdoStateManager");
    for (int i = 0; i < fieldNumbers.length; i++) {
      jdoCopyField(permiso, fieldNumbers[i]);
    }
  }
  
  /**
   * Returns null in every state; along with the key-string variant and the empty key-copy methods,
   * no key values pass between this class and an object-id.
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
  
  public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier supplier, Object oid)
  {
  }
  
  protected void jdoCopyKeyFieldsFromObjectId(Object oid)
  {
  }
  
  public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer consumer, Object oid)
  {
  }
  
  /**
   * Field number 0, "aulaCreacion", mediated on every read like the other Aula and Persona
   * references.
   */
  private static final Aula jdoGetaulaCreacion(PlantillaPermiso permiso)
  {
    if (permiso.jdoStateManager == null)
      return permiso.aulaCreacion;
    if (permiso.jdoStateManager.isLoaded(permiso, jdoInheritedFieldCount + 0))
      return permiso.aulaCreacion;
    return (Aula)permiso.jdoStateManager.getObjectField(permiso, jdoInheritedFieldCount + 0, permiso.aulaCreacion);
  }
  
  private static final void jdoSetaulaCreacion(PlantillaPermiso permiso, Aula aulaCreacion)
  {
    if (permiso.jdoStateManager == null) {
      permiso.aulaCreacion = aulaCreacion;
      return;
    }
    permiso.jdoStateManager.setObjectField(permiso, jdoInheritedFieldCount + 0, permiso.aulaCreacion, aulaCreacion);
  }
  
  /**
   * Field number 1, "autor"; reads and writes follow the same mediated pattern.
   */
  private static final Persona jdoGetautor(PlantillaPermiso permiso)
  {
    if (permiso.jdoStateManager == null)
      return permiso.autor;
    if (permiso.jdoStateManager.isLoaded(permiso, jdoInheritedFieldCount + 1))
      return permiso.autor;
    return (Persona)permiso.jdoStateManager.getObjectField(permiso, jdoInheritedFieldCount + 1, permiso.autor);
  }
  
  private static final void jdoSetautor(PlantillaPermiso permiso, Persona autor)
  {
    if (permiso.jdoStateManager == null) {
      permiso.autor = autor;
      return;
    }
    permiso.jdoStateManager.setObjectField(permiso, jdoInheritedFieldCount + 1, permiso.autor, autor);
  }
  
  /**
   * Although Timestamp is an object type, fecha uses the flag-checked pattern of the String
   * fields, with getObjectField only as the last fallback.
   */
  private static final Timestamp jdoGetfecha(PlantillaPermiso permiso)
  {
    if (permiso.jdoFlags <= READ_WRITE_OK)
      return permiso.fecha;
    if (permiso.jdoStateManager == null)
      return permiso.fecha;
    if (permiso.jdoStateManager.isLoaded(permiso, jdoInheritedFieldCount + 2))
      return permiso.fecha;
    return (Timestamp)permiso.jdoStateManager.getObjectField(permiso, jdoInheritedFieldCount + 2, permiso.fecha);
  }
  
  private static final void jdoSetfecha(PlantillaPermiso permiso, Timestamp fecha)
  {
    if (permiso.jdoFlags == READ_WRITE_OK) {
      permiso.fecha = fecha;
      return;
    }
    if (permiso.jdoStateManager == null) {
      permiso.fecha = fecha;
      return;
    }
    permiso.jdoStateManager.setObjectField(permiso, jdoInheritedFieldCount + 2, permiso.fecha, fecha);
  }
  
  /**
   * id, field number 3, is also flag-checked. With flags up to READ_WRITE_OK, getId returns the
   * stored value without consulting any manager.
   */
  private static final Long jdoGetid(PlantillaPermiso permiso)
  {
    if (permiso.jdoFlags <= READ_WRITE_OK)
      return permiso.id;
    if (permiso.jdoStateManager == null)
      return permiso.id;
    if (permiso.jdoStateManager.isLoaded(permiso, jdoInheritedFieldCount + 3))
      return permiso.id;
    return (Long)permiso.jdoStateManager.getObjectField(permiso, jdoInheritedFieldCount + 3, permiso.id);
  }
  
  private static final void jdoSetid(PlantillaPermiso permiso, Long id)
  {
    // Same write rule as the other flag-checked fields, so the constructor's call with flags at 0
    // sets id directly.
    if (permiso.jdoFlags == READ_WRITE_OK) {
      permiso.id = id;
      return;
    }
    if (permiso.jdoStateManager == null) {
      permiso.id = id;
      return;
    }
    permiso.jdoStateManager.setObjectField(permiso, jdoInheritedFieldCount + 3, permiso.id, id);
  }
  
  public final void jdoReplaceFlags()
  {
    // Without a manager the flags keep their current value.
    if (this.jdoStateManager != null)
      this.jdoFlags = this.jdoStateManager.replacingFlags(this);
  }
  
  public final boolean jdoIsPersistent()
  {
    // Each jdoIs* query returns false when no manager is attached, because only the manager tracks
    // lifecycle state.
    if (this.jdoStateManager != null)
      return this.jdoStateManager.isPersistent(this);
    return false;
  }
  
  public final boolean jdoIsTransactional()
  {
    if (this.jdoStateManager != null)
      return this.jdoStateManager.isTransactional(this);
    return false;
  }
  
  public final boolean jdoIsNew()
  {
    if (this.jdoStateManager != null)
      return this.jdoStateManager.isNew(this);
    return false;
  }
  
  public final boolean jdoIsDeleted()
  {
    if (this.jdoStateManager != null)
      return this.jdoStateManager.isDeleted(this);
    return false;
  }
  
  public final boolean jdoIsDirty()
  {
    if (this.jdoStateManager != null)
      return this.jdoStateManager.isDirty(this);
    return false;
  }
  
  public final void jdoMakeDirty(String fieldName)
  {
    // Ignored without a manager. With one, the field is named by its string as listed in
    // jdoFieldNames, for example "nombre".
    if (this.jdoStateManager != null)
      this.jdoStateManager.makeDirty(this, fieldName);
  }
  
  public final PersistenceManager jdoGetPersistenceManager()
  {
    // Returns null while no manager is attached.
    if (this.jdoStateManager != null)
      return this.jdoStateManager.getPersistenceManager(this);
    return null;
  }
  
  public final Object jdoGetObjectId()
  {
    // Returns null without a manager; otherwise the identity comes entirely from the manager, not
    // from this class's fields.
    if (this.jdoStateManager == null)
      return null;
    return this.jdoStateManager.getObjectId(this);
  }
  
  public final Object jdoGetTransactionalObjectId()
  {
    if (this.jdoStateManager == null)
      return null;
    return this.jdoStateManager.getTransactionalObjectId(this);
  }
  
  /**
   * Synchronized so two threads cannot attach managers concurrently. An existing manager decides
   * any replacement, and its return value becomes the new manager. Only a first attachment goes
   * through JDOImplHelper's authorization check and resets jdoFlags to LOAD_REQUIRED, so later
   * flag-checked reads consult the manager.
   */
  public final synchronized void jdoReplaceStateManager(StateManager stateManager)
  {
    if (this.jdoStateManager != null) {
      this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, stateManager);
      return;
    }
    JDOImplHelper.checkAuthorizedStateManager(stateManager);
    this.jdoStateManager = stateManager;
    this.jdoFlags = LOAD_REQUIRED;
  }
  
  protected final void jdoPreSerialize()
  {
    // Lets an attached manager act before serialization; it does nothing when the instance is
    // detached.
    if (this.jdoStateManager != null)
      this.jdoStateManager.preSerialize(this);
  }
  
  static
  {
    // Runs once when the class loads, after the metadata arrays above have been initialized,
    // because static initializers run in textual order. The prototype instance built here also
    // draws an id from OidGenerator.
    JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.PlantillaPermiso"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new PlantillaPermiso());
  }
}
