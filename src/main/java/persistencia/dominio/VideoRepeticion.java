/*
 * Maps a videoconference repetition rule (a repetition type string, a start timestamp, a limit
 * timestamp, seven per-weekday flags and a set of related videoconferences) onto the JDO
 * PersistenceCapable contract. Public getters and setters delegate to private static jdoGet/jdoSet
 * helpers. When no StateManager is attached, those helpers read or write the field directly.
 * Otherwise they let the StateManager load values or track changes. The StateManager moves values
 * in and out by numeric field index through jdoProvideField, jdoReplaceField and jdoCopyField. The
 * index order is fixed by the jdoFieldNames array registered in the static initializer, and the
 * switch cases must follow that same order.
 */
package persistencia.dominio;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Implements both the project's ClaseDominio interface and PersistenceCapable, so a JDO
 * persistence manager can attach a StateManager and drive every persistent field by index instead
 * of through the bean accessors.
 */
public class VideoRepeticion implements ClaseDominio, PersistenceCapable{
    
    
    /**
     * Managed field index 2. The constructor fills it from OidGenerator, so it is non-null on
     * every instance built here until a setter or the StateManager replaces it.
     */
    private Long id;
    /**
     * Managed field index 10. The constructor does not set it, so it stays null until
     * setTipoRepeticion is called or the StateManager loads it.
     */
    private String tipoRepeticion; 
    private Timestamp fechaInicio;
    private Timestamp fechaLimite;
    /**
     * Seven weekday flags, all false after construction. Their managed indexes follow alphabetical
     * name order (Dom 3, Jue 4, Lun 5, Mar 6, Mie 7, Sab 8, Vie 9), not the declaration order.
     */
    private boolean repDom, repLun, repMar, repMie, repJue, repVie, repSab;
    /**
     * Managed field index 11, a raw Set that starts as an empty HashSet, so getVideoconfs on a
     * fresh unmanaged instance returns an empty set rather than null.
     */
    private Set videoconfs;
    /**
     * Null while the object is transient. Every jdo helper checks it and falls back to plain field
     * access or a default answer when it is null.
     */
    protected transient StateManager jdoStateManager;
    /**
     * Controls the accessor fast path: getters read the field directly while it is at or below
     * READ_WRITE_OK, and setters write directly only when it equals READ_WRITE_OK. Any other value
     * routes the call through the StateManager.
     */
    protected transient byte jdoFlags;
    /**
     * Offset added to every local field position to get the absolute managed index. It is set to 0
     * in the static initializer.
     */
    private static final int jdoInheritedFieldCount;
    /**
     * Persistent field names in index order. Position n here must match case n in the provide,
     * replace and copy switches.
     */
    private static final String[] jdoFieldNames;
    private static final Class[] jdoFieldTypes;
    private static final byte[] jdoFieldFlags;
    private static final Class jdoPersistenceCapableSuperclass;
    
    
    /**
     * Constructor;
     */
    public VideoRepeticion() {
        // fechaInicio and tipoRepeticion are not assigned here and keep their default null.
        this.fechaLimite=null;
        this.repDom=false;
        this.repLun=false;
        this.repMar=false;
        this.repMie=false;
        this.repJue=false;
        this.repVie=false;
        this.repSab=false;
        this.videoconfs = new HashSet();
        // A new id is drawn on every construction. That includes the prototype built in the static
        // initializer and the instances created by jdoNewInstance.
        this.id=OidGenerator.getNewId();
    }
    /**
     * @param id el id a establecer 
     */
    public void setId(Long id){
        // Goes through jdoSetid rather than assigning the field, so a managed instance reports the
        // change to its StateManager instead of silently altering the field.
        jdoSetid(this, id);
    }

    /**
     * @return el id de la repeticion
     */
    public Long getId(){
        return jdoGetid(this);
    }

    
    /**
     * @return el tipo de repeticion de la videoconferencia;
     */
    public String getTipoRepeticion() {
        return jdoGettipoRepeticion(this);
    }
    
    
    /**
     * @return la fecha de inicio del evento
     */
    public Timestamp getFechaInicio() {
        return jdoGetfechaInicio(this);
    }
    
    
    /**
     * @return la fecha limite de inicio del evento
     */
    public Timestamp getFechaLimite() {
        return jdoGetfechaLimite(this);
    }
    
    
    /**
     * @return true si hay repeticion el domingo, false en otro caso
     */
    public boolean isRepDom() {
        return jdoGetrepDom(this);
    }
    

    /**
     * @return true si hay repeticion el lunes, false en otro caso
     */
    public boolean isRepLun() {
        return jdoGetrepLun(this);
    }
    

    /**
     * @return true si hay repeticion el martes, false en otro caso
     */
    public boolean isRepMar() {
        return jdoGetrepMar(this);
    }
    

    /**
     * @return true si hay repeticion el miercoles, false en otro caso
     */
    public boolean isRepMie() {
        return jdoGetrepMie(this);
    }
    

    /**
     * @return true si hay repeticion el jueves, false en otro caso
     */
    public boolean isRepJue() {
        return jdoGetrepJue(this);
    }
    

    /**
     * @return true si hay repeticion el viernes, false en otro caso
     */
    public boolean isRepVie() {
        return jdoGetrepVie(this);
    }
    

    /**
     * @return true si hay repeticion el sabado, false en otro caso
     */
    public boolean isRepSab() {
        return jdoGetrepSab(this);
    }   
    
    
    /**
     * Establece el tipo de repeticion de la videoconferencia;
     */
    public void setTipoRepeticion(String tipo) {
        jdoSettipoRepeticion(this, tipo);
    }
    

    /**
     * @param fecha la fecha de inicio del evento
     */
    public void setFechaInicio(Timestamp fecha) {
        jdoSetfechaInicio(this, fecha);
    }
    

    /**
     * @param fecha la fecha limite de inicio del evento
     */
    public void setFechaLimite(Timestamp fecha) {
        jdoSetfechaLimite(this, fecha);
    }
    

    /**
     * @param repDom el valor de repeticion el domingo
     */
    public void setRepDom(boolean repDom) {
        jdoSetrepDom(this, repDom);
    }
    

    /**
     * @param repLun el valor de repeticion el lunes
     */
    public void setRepLun(boolean repLun) {
        jdoSetrepLun(this, repLun);
    }
    

    /**
     * @param repMar el valor de repeticion el martes
     */
    public void setRepMar(boolean repMar) {
        jdoSetrepMar(this, repMar);
    }
    

    /**
     * @param repMie el valor de repeticion el miercoles
     */
    public void setRepMie(boolean repMie) {
        jdoSetrepMie(this, repMie);
    }
    
    /**
     * @param repJue el valor de repeticion el jueves
     */
    public void setRepJue(boolean repJue) {
        jdoSetrepJue(this, repJue);
    }
    

    /**
     * @param repVie el valor de repeticion el viernes
     */
    public void setRepVie(boolean repVie) {
        jdoSetrepVie(this, repVie);
    }
   
    
    /**
     * @param repSab el valor de repeticion el sabado
     */
    public void setRepSab(boolean repSab) {
        jdoSetrepSab(this, repSab);
    }
    
    
    /**
     * With no StateManager attached, this returns the same Set object held in the field. Adding to
     * or removing from it changes this instance without going through setVideoconfs.
     */
    public Set getVideoconfs(){
        return jdoGetvideoconfs(this);
    }
    
    public void setVideoconfs(Set videoconfs){
        jdoSetvideoconfs(this, videoconfs);
    }
    /**
     * Asks the StateManager for the current flag value. With no manager attached, jdoFlags keeps
     * whatever it holds.
     */
    public final void jdoReplaceFlags() {
        if (jdoStateManager != null)
          this.jdoFlags = jdoStateManager.replacingFlags(this);
  }

  /**
   * Like the other jdoIs queries below, this delegates to the StateManager and answers false for a
   * transient object that has no manager.
   */
  public final boolean jdoIsPersistent()
  {
    if (jdoStateManager != null) {
      return jdoStateManager.isPersistent(this);
    }
    return false;
  }

  public final boolean jdoIsTransactional() {
    if (jdoStateManager != null) {
      return jdoStateManager.isTransactional(this);
    }
    return false;
  }

  public final boolean jdoIsNew() {
    if (jdoStateManager != null) {
      return jdoStateManager.isNew(this);
    }
    return false;
  }

  public final boolean jdoIsDeleted() {
    if (jdoStateManager != null) {
      return jdoStateManager.isDeleted(this);
    }
    return false;
  }

  public final boolean jdoIsDirty() {
    if (jdoStateManager != null) {
      return jdoStateManager.isDirty(this);
    }
    return false;
  }
  
  /**
   * Lets callers mark a field changed when they altered it by reference, for example the
   * videoconfs set. It does nothing on a transient instance.
   */
  public final void jdoMakeDirty(String fieldName) {
    if (jdoStateManager != null) {
      jdoStateManager.makeDirty(this, fieldName);
    }
  }

  /**
   * Gives the StateManager a chance to load fields before Java serialization writes this object.
   * It is skipped when transient.
   */
  protected final void jdoPreSerialize() {
    if (jdoStateManager != null)
      jdoStateManager.preSerialize(this);
  }

  /**
   * Returns null for a transient object, so callers must handle a missing persistence manager.
   */
  public final PersistenceManager jdoGetPersistenceManager()
  {
    if (jdoStateManager != null) {
      return jdoStateManager.getPersistenceManager(this);
    }
    return null;
  }

  /**
   * Identity comes only from the StateManager. The local id field is not consulted, so this
   * returns null while transient even though id is set.
   */
  public final Object jdoGetObjectId()
  {
    if (jdoStateManager != null) {
      return jdoStateManager.getObjectId(this);
    }
    return null;
  }

  public final Object jdoGetTransactionalObjectId()
  {
    if (jdoStateManager != null) {
      return jdoStateManager.getTransactionalObjectId(this);
    }
    return null;
  }

  /**
   * Synchronized so two threads cannot both see a null manager and attach different ones at the
   * same time.
   */
  public final synchronized void jdoReplaceStateManager(StateManager sm) {
    // Once a manager is attached, the current manager decides what the replacement is. It may
    // accept, refuse or return itself.
    if (jdoStateManager != null) {
      jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
      return;
    }

    // Checked only on first attachment. JDOImplHelper throws if the caller lacks permission to
    // install a StateManager.
    JDOImplHelper.checkAuthorizedStateManager(sm);
    jdoStateManager = sm;
    // Setting LOAD_REQUIRED takes the getters off the direct-read fast path, so the next read asks
    // the StateManager whether the field is loaded.
    jdoFlags = LOAD_REQUIRED;
  }

  /**
   * Rejects a null array with IllegalArgumentException. Indexes are processed in array order, so
   * an invalid index throws after the earlier ones have already been handed to the StateManager.
   * An empty array does nothing.
   */
  public final void jdoProvideFields(int[] indices) {
    if (indices == null)
      throw new IllegalArgumentException("arg1");
    for (int i = 0; i < indices.length; i++)
      jdoProvideField(indices[i]);
  }

  /**
   * Same order and failure behaviour as jdoProvideFields, but here each field is overwritten from
   * the StateManager. Fields before a bad index keep their new values.
   */
  public final void jdoReplaceFields(int[] indices) {
    if (indices == null)
      throw new IllegalArgumentException("arg1");
    for (int i = 0; i < indices.length; i++)
      jdoReplaceField(indices[i]);
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so this can be
   * called from the static initializer, which cannot throw checked exceptions.
   */
  protected static final Class sunjdo$classForName$(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * 12 equals the length of jdoFieldNames (indexes 0 to 11). It must grow if a persistent field is
   * added.
   */
  protected static int jdoGetManagedFieldCount()
  {
    return jdoInheritedFieldCount + 12;
  }

  /**
   * Runs the normal constructor, so the copy gets a fresh id and an empty videoconfs set. It is
   * then marked LOAD_REQUIRED and bound directly to the given manager, skipping the authorization
   * check in jdoReplaceStateManager.
   */
  public PersistenceCapable jdoNewInstance(StateManager stateManager)
  {
    VideoRepeticion repeticion = new VideoRepeticion();
    repeticion.jdoFlags = LOAD_REQUIRED;
    repeticion.jdoStateManager = stateManager;
    return repeticion;
  }

  /**
   * Like the single-argument overload, but it first passes the object id to
   * jdoCopyKeyFieldsFromObjectId before binding the StateManager.
   */
  public PersistenceCapable jdoNewInstance(StateManager stateManager, Object oid)
  {
    VideoRepeticion repeticion = new VideoRepeticion();
    repeticion.jdoCopyKeyFieldsFromObjectId(oid);
    repeticion.jdoFlags = LOAD_REQUIRED;
    repeticion.jdoStateManager = stateManager;
    return repeticion;
  }

  /**
   * Hands the current value of one field to the StateManager using the typed provided* call that
   * matches the field's type. For example, index 4 minus an inherited count of 0 gives case 4,
   * which passes repJue through providedBooleanField.
   */
  public void jdoProvideField(int index)
  {
    StateManager stateManager = jdoStateManager;
    switch (index - jdoInheritedFieldCount)
    {
    case 0:
      // Checked inside each case rather than once at the top. An invalid index therefore gives
      // IllegalArgumentException even when no manager is attached.
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager.providedObjectField(this, index, fechaInicio);
      break;
    case 1:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager.providedObjectField(this, index, fechaLimite);
      break;
    case 2:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager.providedObjectField(this, index, id);
      break;
    case 3:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager.providedBooleanField(this, index, repDom);
      break;
    case 4:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager.providedBooleanField(this, index, repJue);
      break;
    case 5:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager.providedBooleanField(this, index, repLun);
      break;
    case 6:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager.providedBooleanField(this, index, repMar);
      break;
    case 7:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager.providedBooleanField(this, index, repMie);
      break;
    case 8:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager.providedBooleanField(this, index, repSab);
      break;
    case 9:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager.providedBooleanField(this, index, repVie);
      break;
    case 10:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager.providedStringField(this, index, tipoRepeticion);
      break;
    case 11:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      stateManager.providedObjectField(this, index, videoconfs);
      break;
    // Any index outside 0 to 11 after the offset is rejected.
    default:
      throw new IllegalArgumentException("arg1");
    }
  }

  /**
   * Mirror of jdoProvideField: it pulls a value from the StateManager into the field. Object
   * values are cast, so a value of the wrong type from the manager throws ClassCastException and
   * leaves the field unchanged.
   */
  public void jdoReplaceField(int index)
  {
    StateManager stateManager = jdoStateManager;
    switch (index - jdoInheritedFieldCount)
    {
    case 0:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      // Assigns the field directly, bypassing jdoSetfechaInicio, so loading a value is not
      // reported back to the manager as a change.
      fechaInicio = ((Timestamp)stateManager.replacingObjectField(this, index));
      break;
    case 1:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      fechaLimite = ((Timestamp)stateManager.replacingObjectField(this, index));
      break;
    case 2:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      id = ((Long)stateManager.replacingObjectField(this, index));
      break;
    case 3:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      repDom = stateManager.replacingBooleanField(this, index);
      break;
    case 4:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      repJue = stateManager.replacingBooleanField(this, index);
      break;
    case 5:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      repLun = stateManager.replacingBooleanField(this, index);
      break;
    case 6:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      repMar = stateManager.replacingBooleanField(this, index);
      break;
    case 7:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      repMie = stateManager.replacingBooleanField(this, index);
      break;
    case 8:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      repSab = stateManager.replacingBooleanField(this, index);
      break;
    case 9:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      repVie = stateManager.replacingBooleanField(this, index);
      break;
    case 10:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      tipoRepeticion = stateManager.replacingStringField(this, index);
      break;
    case 11:
      if (stateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      videoconfs = ((Set)stateManager.replacingObjectField(this, index));
      break;
    default:
      throw new IllegalArgumentException("arg1");
    }
  }

  /**
   * Copies one field from another instance by plain assignment. Timestamp, Long and Set values end
   * up shared by reference between the two objects rather than duplicated.
   */
  protected final void jdoCopyField(VideoRepeticion repeticion, int index)
  {
    switch (index - jdoInheritedFieldCount)
    {
    case 0:
      if (repeticion == null)
        throw new IllegalArgumentException("arg1");
      fechaInicio = repeticion.fechaInicio;
      break;
    case 1:
      if (repeticion == null)
        throw new IllegalArgumentException("arg1");
      fechaLimite = repeticion.fechaLimite;
      break;
    case 2:
      if (repeticion == null)
        throw new IllegalArgumentException("arg1");
      id = repeticion.id;
      break;
    case 3:
      if (repeticion == null)
        throw new IllegalArgumentException("arg1");
      repDom = repeticion.repDom;
      break;
    case 4:
      if (repeticion == null)
        throw new IllegalArgumentException("arg1");
      repJue = repeticion.repJue;
      break;
    case 5:
      if (repeticion == null)
        throw new IllegalArgumentException("arg1");
      repLun = repeticion.repLun;
      break;
    case 6:
      if (repeticion == null)
        throw new IllegalArgumentException("arg1");
      repMar = repeticion.repMar;
      break;
    case 7:
      if (repeticion == null)
        throw new IllegalArgumentException("arg1");
      repMie = repeticion.repMie;
      break;
    case 8:
      if (repeticion == null)
        throw new IllegalArgumentException("arg1");
      repSab = repeticion.repSab;
      break;
    case 9:
      if (repeticion == null)
        throw new IllegalArgumentException("arg1");
      repVie = repeticion.repVie;
      break;
    case 10:
      if (repeticion == null)
        throw new IllegalArgumentException("arg1");
      tipoRepeticion = repeticion.tipoRepeticion;
      break;
    case 11:
      if (repeticion == null)
        throw new IllegalArgumentException("arg1");
      videoconfs = repeticion.videoconfs;
      break;
    default:
      // Unlike the other switches, an invalid index reports "arg2" here, because the index is this
      // method's second argument.
      throw new IllegalArgumentException("arg2");
    }
  }

  /**
   * Validates in this order: a manager must be attached, the source must be a VideoRepeticion (a
   * null source fails instanceof), and the index array must be non-null. Only then are the fields
   * copied.
   */
  public void jdoCopyFields(Object other, int[] indices)
  {
    if (jdoStateManager == null)
      throw new IllegalStateException("arg0.jdoStateManager");
    if (!(other instanceof VideoRepeticion))
      throw new IllegalArgumentException("arg1");
    if (indices == null)
      throw new IllegalArgumentException("arg2");
    VideoRepeticion repeticion = (VideoRepeticion)other;
    // Both objects must be managed by the same StateManager instance. Copying from a transient
    // source, or from one owned by another manager, is rejected.
    if (repeticion.jdoStateManager != jdoStateManager)
      throw new IllegalArgumentException("arg1.jdoStateManager");
    for (int i = 0; i < indices.length; i++)
      jdoCopyField(repeticion, indices[i]);
  }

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

  protected void jdoCopyKeyFieldsFromObjectId(Object oid)
  {
  }

  public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier supplier, Object oid)
  {
  }

  public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer consumer, Object oid)
  {
  }

  /**
   * Read path shared by every scalar getter. It returns the field directly when the flags allow
   * it, when no manager is attached, or when the manager reports the field loaded. Only otherwise
   * does it ask the manager, which may fetch the stored value.
   */
  private static final Timestamp jdoGetfechaInicio(VideoRepeticion repeticion)
  {
    // The check is <= rather than ==, so both READ_OK and READ_WRITE_OK take the direct read. The
    // setters only allow READ_WRITE_OK.
    if (repeticion.jdoFlags <= READ_WRITE_OK)
      return repeticion.fechaInicio;
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
      return repeticion.fechaInicio;
    if (stateManager.isLoaded(repeticion, jdoInheritedFieldCount + 0))
      return repeticion.fechaInicio;
    // The current in-memory value is passed along so the manager can return it unchanged if it
    // decides no load is needed.
    return (Timestamp)stateManager.getObjectField(repeticion, jdoInheritedFieldCount + 0, repeticion.fechaInicio);
  }

  /**
   * Write path shared by every scalar setter. A direct write happens only with READ_WRITE_OK flags
   * or no manager. Otherwise the manager gets both the old and the new value and is responsible
   * for storing the new one and tracking the change.
   */
  private static final void jdoSetfechaInicio(VideoRepeticion repeticion, Timestamp fechaInicio)
  {
    if (repeticion.jdoFlags == READ_WRITE_OK)
    {
      repeticion.fechaInicio = fechaInicio;
      return;
    }
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
    {
      repeticion.fechaInicio = fechaInicio;
      return;
    }
    // The field is not assigned here. If the manager does not write it back through
    // jdoReplaceField, the field keeps its old value.
    stateManager.setObjectField(repeticion, jdoInheritedFieldCount + 0, repeticion.fechaInicio, fechaInicio);
  }

  private static final Timestamp jdoGetfechaLimite(VideoRepeticion repeticion)
  {
    if (repeticion.jdoFlags <= READ_WRITE_OK)
      return repeticion.fechaLimite;
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
      return repeticion.fechaLimite;
    if (stateManager.isLoaded(repeticion, jdoInheritedFieldCount + 1))
      return repeticion.fechaLimite;
    return (Timestamp)stateManager.getObjectField(repeticion, jdoInheritedFieldCount + 1, repeticion.fechaLimite);
  }

  private static final void jdoSetfechaLimite(VideoRepeticion repeticion, Timestamp fechaLimite)
  {
    if (repeticion.jdoFlags == READ_WRITE_OK)
    {
      repeticion.fechaLimite = fechaLimite;
      return;
    }
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
    {
      repeticion.fechaLimite = fechaLimite;
      return;
    }
    stateManager.setObjectField(repeticion, jdoInheritedFieldCount + 1, repeticion.fechaLimite, fechaLimite);
  }

  /**
   * Uses absolute index 2, matching "id" at position 2 of jdoFieldNames.
   */
  private static final Long jdoGetid(VideoRepeticion repeticion)
  {
    if (repeticion.jdoFlags <= READ_WRITE_OK)
      return repeticion.id;
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
      return repeticion.id;
    if (stateManager.isLoaded(repeticion, jdoInheritedFieldCount + 2))
      return repeticion.id;
    return (Long)stateManager.getObjectField(repeticion, jdoInheritedFieldCount + 2, repeticion.id);
  }

  private static final void jdoSetid(VideoRepeticion repeticion, Long id)
  {
    if (repeticion.jdoFlags == READ_WRITE_OK)
    {
      repeticion.id = id;
      return;
    }
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
    {
      repeticion.id = id;
      return;
    }
    stateManager.setObjectField(repeticion, jdoInheritedFieldCount + 2, repeticion.id, id);
  }

  private static final boolean jdoGetrepDom(VideoRepeticion repeticion)
  {
    if (repeticion.jdoFlags <= READ_WRITE_OK)
      return repeticion.repDom;
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
      return repeticion.repDom;
    if (stateManager.isLoaded(repeticion, jdoInheritedFieldCount + 3))
      return repeticion.repDom;
    return stateManager.getBooleanField(repeticion, jdoInheritedFieldCount + 3, repeticion.repDom);
  }

  private static final void jdoSetrepDom(VideoRepeticion repeticion, boolean valor)
  {
    if (repeticion.jdoFlags == READ_WRITE_OK)
    {
      repeticion.repDom = valor;
      return;
    }
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
    {
      repeticion.repDom = valor;
      return;
    }
    stateManager.setBooleanField(repeticion, jdoInheritedFieldCount + 3, repeticion.repDom, valor);
  }

  /**
   * Index 4, not the declaration position of Thursday, because jdoFieldNames sorts repJue before
   * repLun. The Lun, Mar, Mie, Sab and Vie helpers follow at indexes 5 through 9.
   */
  private static final boolean jdoGetrepJue(VideoRepeticion repeticion)
  {
    if (repeticion.jdoFlags <= READ_WRITE_OK)
      return repeticion.repJue;
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
      return repeticion.repJue;
    if (stateManager.isLoaded(repeticion, jdoInheritedFieldCount + 4))
      return repeticion.repJue;
    return stateManager.getBooleanField(repeticion, jdoInheritedFieldCount + 4, repeticion.repJue);
  }

  private static final void jdoSetrepJue(VideoRepeticion repeticion, boolean valor)
  {
    if (repeticion.jdoFlags == READ_WRITE_OK)
    {
      repeticion.repJue = valor;
      return;
    }
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
    {
      repeticion.repJue = valor;
      return;
    }
    stateManager.setBooleanField(repeticion, jdoInheritedFieldCount + 4, repeticion.repJue, valor);
  }

  private static final boolean jdoGetrepLun(VideoRepeticion repeticion)
  {
    if (repeticion.jdoFlags <= READ_WRITE_OK)
      return repeticion.repLun;
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
      return repeticion.repLun;
    if (stateManager.isLoaded(repeticion, jdoInheritedFieldCount + 5))
      return repeticion.repLun;
    return stateManager.getBooleanField(repeticion, jdoInheritedFieldCount + 5, repeticion.repLun);
  }

  private static final void jdoSetrepLun(VideoRepeticion repeticion, boolean valor)
  {
    if (repeticion.jdoFlags == READ_WRITE_OK)
    {
      repeticion.repLun = valor;
      return;
    }
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
    {
      repeticion.repLun = valor;
      return;
    }
    stateManager.setBooleanField(repeticion, jdoInheritedFieldCount + 5, repeticion.repLun, valor);
  }

  private static final boolean jdoGetrepMar(VideoRepeticion repeticion)
  {
    if (repeticion.jdoFlags <= READ_WRITE_OK)
      return repeticion.repMar;
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
      return repeticion.repMar;
    if (stateManager.isLoaded(repeticion, jdoInheritedFieldCount + 6))
      return repeticion.repMar;
    return stateManager.getBooleanField(repeticion, jdoInheritedFieldCount + 6, repeticion.repMar);
  }

  private static final void jdoSetrepMar(VideoRepeticion repeticion, boolean valor)
  {
    if (repeticion.jdoFlags == READ_WRITE_OK)
    {
      repeticion.repMar = valor;
      return;
    }
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
    {
      repeticion.repMar = valor;
      return;
    }
    stateManager.setBooleanField(repeticion, jdoInheritedFieldCount + 6, repeticion.repMar, valor);
  }

  private static final boolean jdoGetrepMie(VideoRepeticion repeticion)
  {
    if (repeticion.jdoFlags <= READ_WRITE_OK)
      return repeticion.repMie;
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
      return repeticion.repMie;
    if (stateManager.isLoaded(repeticion, jdoInheritedFieldCount + 7))
      return repeticion.repMie;
    return stateManager.getBooleanField(repeticion, jdoInheritedFieldCount + 7, repeticion.repMie);
  }

  private static final void jdoSetrepMie(VideoRepeticion repeticion, boolean valor)
  {
    if (repeticion.jdoFlags == READ_WRITE_OK)
    {
      repeticion.repMie = valor;
      return;
    }
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
    {
      repeticion.repMie = valor;
      return;
    }
    stateManager.setBooleanField(repeticion, jdoInheritedFieldCount + 7, repeticion.repMie, valor);
  }

  private static final boolean jdoGetrepSab(VideoRepeticion repeticion)
  {
    if (repeticion.jdoFlags <= READ_WRITE_OK)
      return repeticion.repSab;
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
      return repeticion.repSab;
    if (stateManager.isLoaded(repeticion, jdoInheritedFieldCount + 8))
      return repeticion.repSab;
    return stateManager.getBooleanField(repeticion, jdoInheritedFieldCount + 8, repeticion.repSab);
  }

  private static final void jdoSetrepSab(VideoRepeticion repeticion, boolean valor)
  {
    if (repeticion.jdoFlags == READ_WRITE_OK)
    {
      repeticion.repSab = valor;
      return;
    }
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
    {
      repeticion.repSab = valor;
      return;
    }
    stateManager.setBooleanField(repeticion, jdoInheritedFieldCount + 8, repeticion.repSab, valor);
  }

  private static final boolean jdoGetrepVie(VideoRepeticion repeticion)
  {
    if (repeticion.jdoFlags <= READ_WRITE_OK)
      return repeticion.repVie;
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
      return repeticion.repVie;
    if (stateManager.isLoaded(repeticion, jdoInheritedFieldCount + 9))
      return repeticion.repVie;
    return stateManager.getBooleanField(repeticion, jdoInheritedFieldCount + 9, repeticion.repVie);
  }

  private static final void jdoSetrepVie(VideoRepeticion repeticion, boolean valor)
  {
    if (repeticion.jdoFlags == READ_WRITE_OK)
    {
      repeticion.repVie = valor;
      return;
    }
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
    {
      repeticion.repVie = valor;
      return;
    }
    stateManager.setBooleanField(repeticion, jdoInheritedFieldCount + 9, repeticion.repVie, valor);
  }

  /**
   * Index 10. It uses the String-specific getStringField instead of getObjectField, matching
   * providedStringField in jdoProvideField.
   */
  private static final String jdoGettipoRepeticion(VideoRepeticion repeticion)
  {
    if (repeticion.jdoFlags <= READ_WRITE_OK)
      return repeticion.tipoRepeticion;
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
      return repeticion.tipoRepeticion;
    if (stateManager.isLoaded(repeticion, jdoInheritedFieldCount + 10))
      return repeticion.tipoRepeticion;
    return stateManager.getStringField(repeticion, jdoInheritedFieldCount + 10, repeticion.tipoRepeticion);
  }

  private static final void jdoSettipoRepeticion(VideoRepeticion repeticion, String tipoRepeticion)
  {
    if (repeticion.jdoFlags == READ_WRITE_OK)
    {
      repeticion.tipoRepeticion = tipoRepeticion;
      return;
    }
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
    {
      repeticion.tipoRepeticion = tipoRepeticion;
      return;
    }
    stateManager.setStringField(repeticion, jdoInheritedFieldCount + 10, repeticion.tipoRepeticion, tipoRepeticion);
  }

  /**
   * Has no jdoFlags fast path, unlike the scalar getters. When a manager is attached, every read
   * first asks isLoaded, whatever the flag value.
   */
  private static final Set jdoGetvideoconfs(VideoRepeticion repeticion)
  {
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
      return repeticion.videoconfs;
    if (stateManager.isLoaded(repeticion, jdoInheritedFieldCount + 11))
      return repeticion.videoconfs;
    return (Set)stateManager.getObjectField(repeticion, jdoInheritedFieldCount + 11, repeticion.videoconfs);
  }

  /**
   * Also skips the jdoFlags check. With a manager attached, every assignment of the set goes
   * through setObjectField.
   */
  private static final void jdoSetvideoconfs(VideoRepeticion repeticion, Set videoconfs)
  {
    StateManager stateManager = repeticion.jdoStateManager;
    if (stateManager == null)
    {
      repeticion.videoconfs = videoconfs;
      return;
    }
    stateManager.setObjectField(repeticion, jdoInheritedFieldCount + 11, repeticion.videoconfs, videoconfs);
  }

  
    // Registro de metadatos JDO
   static
  {
    // Zero because jdoPersistenceCapableSuperclass is null below, so the local positions 0 to 11
    // are also the absolute managed indexes.
    jdoInheritedFieldCount = 0;
    // Names are in alphabetical order. This order, not the declaration order, fixes each field's
    // index in every switch and accessor helper.
    jdoFieldNames = new String[] { "fechaInicio", "fechaLimite", "id", "repDom", "repJue", "repLun", "repMar", "repMie", "repSab", "repVie", "tipoRepeticion", "videoconfs" };
    // Types in the same index order as the names. Primitive booleans use Boolean.TYPE, and the
    // others are resolved by name through sunjdo$classForName$.
    Class[] fieldTypes = new Class[12];
    fieldTypes[0] = sunjdo$classForName$("java.sql.Timestamp");
    fieldTypes[1] = sunjdo$classForName$("java.sql.Timestamp");
    fieldTypes[2] = sunjdo$classForName$("java.lang.Long");
    fieldTypes[3] = Boolean.TYPE;
    fieldTypes[4] = Boolean.TYPE;
    fieldTypes[5] = Boolean.TYPE;
    fieldTypes[6] = Boolean.TYPE;
    fieldTypes[7] = Boolean.TYPE;
    fieldTypes[8] = Boolean.TYPE;
    fieldTypes[9] = Boolean.TYPE;
    fieldTypes[10] = sunjdo$classForName$("java.lang.String");
    fieldTypes[11] = sunjdo$classForName$("java.util.Set");
    jdoFieldTypes = fieldTypes;
    // One flag byte per field in index order. The entry for videoconfs at index 11 differs from
    // the other eleven, which share one value.
    jdoFieldFlags = new byte[] { 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 26 };
    jdoPersistenceCapableSuperclass = null;
    // Registers the metadata together with a prototype instance built by the normal constructor.
    // Loading this class therefore also calls OidGenerator.getNewId once.
    JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.VideoRepeticion"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new VideoRepeticion());
  }
}
