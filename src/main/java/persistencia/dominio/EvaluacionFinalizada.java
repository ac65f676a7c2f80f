/*
 * Persistent record of one finished evaluation: which person took which evaluation, when, whether
 * from a mobile device, with which operating system and browser, and a deletion flag. The public
 * getters and setters never touch the fields themselves. Each one delegates to a private static
 * jdoGet/jdoSet helper, which either uses the field directly or routes the access through the
 * attached JDO StateManager. The StateManager reaches the fields by slot numbers 0 to 7, taken
 * from the alphabetical order of jdoFieldNames, through jdoProvideField, jdoReplaceField and
 * jdoCopyField. Until jdoReplaceStateManager attaches a manager, the object behaves as a plain
 * bean.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Each persistent field has a slot number fixed by its position in jdoFieldNames. The switch
 * cases, the index each helper passes and the count of 8 in jdoGetManagedFieldCount must all agree
 * with that order, so adding or renaming a field means updating every one of them together.
 */
public class EvaluacionFinalizada implements PersistenceCapable {

  /**
   * Slot 5. Filled in the constructor from OidGenerator, so a new object carries an id before it
   * is made persistent.
   */
  private Long id;
  /**
   * Slot 0, a reference to another domain object.
   */
  private Persona alumno;
  /**
   * Slot 3, a reference to another domain object.
   */
  private Evaluacion evaluacion;
  /**
   * Slot 4. The constructor sets it to null, so it stays null until a caller sets it.
   */
  private Timestamp fechaRealizacion;

  /**
   * Slots 1, 7 and 6 respectively. The constructor starts them at false and empty strings rather
   * than null.
   */
  private boolean dispositivoMovil;
  private String sistemaOperativo;
  private String navegador;

  /**
   * Slot 2, starting false.
   */
  private boolean eliminado;

  /**
   * Starts every field at its default and draws a fresh id from OidGenerator; with no StateManager
   * attached yet, setId writes the field directly. The static initializer and both jdoNewInstance
   * methods also run this constructor, so each of them draws an id as well.
   */
  public EvaluacionFinalizada() {
    this.fechaRealizacion = null;
    this.dispositivoMovil = false;
    this.sistemaOperativo = "";
    this.navegador = "";

    this.eliminado = false;

    // INSERCION JDO
    setId(OidGenerator.getNewId());
  }

  /**
   * Reads through jdoGetid, so on a managed object the value may come from the StateManager rather
   * than from the field.
   */
  public Long getId() {
    return jdoGetid(this);
  }

  /**
   * Like every setter here, it hands the write to a helper, which may let the StateManager handle
   * the change instead of assigning the field in place.
   */
  public void setId(Long id) {
    jdoSetid(this, id);
  }

  /**
   * The reference fields alumno and evaluacion use helpers without a jdoFlags shortcut. Every read
   * on a managed object therefore asks the StateManager whether the field is loaded.
   */
  public Persona getAlumno() {
    return jdoGetalumno(this);
  }

  public void setAlumno(Persona alumno) {
    jdoSetalumno(this, alumno);
  }

  public Evaluacion getEvaluacion() {
    return jdoGetevaluacion(this);
  }

  public void setEvaluacion(Evaluacion evaluacion) {
    jdoSetevaluacion(this, evaluacion);
  }

  public Timestamp getFechaRealizacion() {
    return jdoGetfechaRealizacion(this);
  }

  public void setFechaRealizacion(Timestamp fechaRealizacion) {
    jdoSetfechaRealizacion(this, fechaRealizacion);
  }

  public boolean isDispositivoMovil() {
    return jdoGetdispositivoMovil(this);
  }

  public void setDispositivoMovil(boolean dispositivoMovil) {
    jdoSetdispositivoMovil(this, dispositivoMovil);
  }

  public String getSistemaOperativo() {
    return jdoGetsistemaOperativo(this);
  }

  public void setSistemaOperativo(String sistemaOperativo) {
    jdoSetsistemaOperativo(this, sistemaOperativo);
  }

  public String getNavegador() {
    return jdoGetnavegador(this);
  }

  public void setNavegador(String navegador) {
    jdoSetnavegador(this, navegador);
  }

  public boolean isEliminado() {
    return jdoGeteliminado(this);
  }

  public void setEliminado(boolean eliminado) {
    jdoSeteliminado(this, eliminado);
  }

  // MÉTODOS GENERADOS POR JDO ENHANCER
  
  protected transient StateManager jdoStateManager;
  /**
   * Per-instance access state. It stays at its default until jdoReplaceStateManager,
   * jdoNewInstance or jdoReplaceFlags sets it, and most accessors compare it with READ_WRITE_OK to
   * decide whether to skip the StateManager.
   */
  protected transient byte jdoFlags;
  /**
   * Always 0 because jdoPersistenceCapableSuperclass is null. Every slot computation adds it, so
   * this class's slots start at 0.
   */
  private static final int jdoInheritedFieldCount;
  /**
   * The names, types and flags tables are parallel: position i in each one describes slot i.
   */
  private static final String[] jdoFieldNames;
  private static final Class[] jdoFieldTypes;
  private static final byte[] jdoFieldFlags;
  private static final Class jdoPersistenceCapableSuperclass;
  
  static {
      // Alphabetical order here is what gives alumno slot 0 and sistemaOperativo slot 7.
      jdoFieldNames = new String[] {"alumno", "dispositivoMovil", "eliminado", "evaluacion", "fechaRealizacion", "id", "navegador", "sistemaOperativo"};
      // Lines up with the names, using Boolean.TYPE for the two primitive booleans and
      // sunjdo$classForName$ for the reference types.
      jdoFieldTypes = new Class[] {sunjdo$classForName$("persistencia.dominio.Persona"), Boolean.TYPE, Boolean.TYPE, sunjdo$classForName$("persistencia.dominio.Evaluacion"), sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.String")};
      // Per-slot flags handed unchanged to JDOImplHelper. Entries 0 and 3, the two references to
      // other domain objects, carry a different value from the rest.
      jdoFieldFlags = new byte[] {26, 21, 21, 26, 21, 21, 21, 21};
      jdoPersistenceCapableSuperclass = null;
      jdoInheritedFieldCount = 0;
      // Registers the metadata together with a prototype instance that JDOImplHelper can use to
      // create new ones. Building the prototype runs the constructor, so loading the class
      // consumes one id from OidGenerator.
      JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.EvaluacionFinalizada"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new EvaluacionFinalizada());
  }
  
  /**
   * With no manager attached, the current flags stay as they are.
   */
  public final void jdoReplaceFlags() {
  if (this.jdoStateManager != null)
      this.jdoFlags = this.jdoStateManager.replacingFlags(this);
  }
  
  /**
   * This and the other jdoIs* queries answer false for an object not attached to a StateManager.
   */
  public final boolean jdoIsPersistent() {
  if (this.jdoStateManager != null)
      return this.jdoStateManager.isPersistent(this); 
  return false;
  }
  
  public final boolean jdoIsTransactional() {
  if (this.jdoStateManager != null)
      return this.jdoStateManager.isTransactional(this); 
  return false;
  }
  
  public final boolean jdoIsNew() {
  if (this.jdoStateManager != null)
      return this.jdoStateManager.isNew(this); 
  return false;
  }
  
  public final boolean jdoIsDeleted() {
  if (this.jdoStateManager != null)
      return this.jdoStateManager.isDeleted(this); 
  return false;
  }
  
  public final boolean jdoIsDirty() {
  if (this.jdoStateManager != null)
      return this.jdoStateManager.isDirty(this); 
  return false;
  }
  
  /**
   * Ignored on an unmanaged object, so marking a field dirty has no effect before the object is
   * managed.
   */
  public final void jdoMakeDirty(String fieldName) {
  if (this.jdoStateManager != null)
      this.jdoStateManager.makeDirty(this, fieldName); 
  }
  
  protected final void jdoPreSerialize() {
  if (this.jdoStateManager != null)
      this.jdoStateManager.preSerialize(this); 
  }
  
  /**
   * Returns null for an unmanaged object; the two object-id getters below behave the same way.
   */
  public final PersistenceManager jdoGetPersistenceManager() {
  if (this.jdoStateManager != null)
      return this.jdoStateManager.getPersistenceManager(this); 
  return null;
  }
  
  public final Object jdoGetObjectId() {
  if (this.jdoStateManager != null)
      return this.jdoStateManager.getObjectId(this); 
  return null;
  }
  
  public final Object jdoGetTransactionalObjectId() {
  if (this.jdoStateManager != null)
      return this.jdoStateManager.getTransactionalObjectId(this); 
  return null;
  }
  
  /**
   * Synchronized so two threads cannot attach managers at the same moment. If a manager is already
   * attached, it decides what replaces it. Otherwise JDOImplHelper checks sm, which is then
   * attached with LOAD_REQUIRED so that later accesses consult it instead of the raw fields.
   */
  public final synchronized void jdoReplaceStateManager(StateManager sm) {
  if (this.jdoStateManager != null) {
      this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, sm);
  } else {
      JDOImplHelper.checkAuthorizedStateManager(sm);
     this.jdoFlags = LOAD_REQUIRED; 
     this.jdoStateManager = sm;
  } 
  }
  
  /**
   * A null array throws at once. An invalid slot throws only when reached, after the earlier slots
   * were already provided. For {4, 6} this provides fechaRealizacion, then navegador.
   */
  public final void jdoProvideFields(int[] fieldNumbers) {
  if (fieldNumbers == null)
      throw new IllegalArgumentException("arg1"); 
  for (int i = 0; i < fieldNumbers.length; i++)
      jdoProvideField(fieldNumbers[i]); 
  }
  
  /**
   * Same order and failure behaviour as jdoProvideFields, but pulls each value from the
   * StateManager into the field.
   */
  public final void jdoReplaceFields(int[] fieldNumbers) {
  if (fieldNumbers == null)
      throw new IllegalArgumentException("arg1"); 
  for (int i = 0; i < fieldNumbers.length; i++)
      jdoReplaceField(fieldNumbers[i]); 
  }
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the static initializer
   * can resolve types by name without declaring checked exceptions.
   */
  protected static final Class sunjdo$classForName$(String className) {
  try {
      return Class.forName(className);
  } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
  } 
  }
  
  /**
   * 0 inherited plus 8 own fields gives 8, which must match the length of the three metadata
   * tables and the switch cases.
   */
  protected static int jdoGetManagedFieldCount() { return jdoInheritedFieldCount + 8; }
  
  /**
   * The instance is bound to sm with LOAD_REQUIRED, so its first accesses go through the
   * StateManager. The constructor's defaults and id stay in the fields until they are replaced.
   */
  public PersistenceCapable jdoNewInstance(StateManager sm) {
  EvaluacionFinalizada instance = new EvaluacionFinalizada();
  instance.jdoFlags = LOAD_REQUIRED;
  instance.jdoStateManager = sm;
  return instance;
  }
  
  /**
   * jdoCopyKeyFieldsFromObjectId has an empty body. The oid therefore leaves the fields untouched,
   * and the result matches the one-argument version.
   */
  public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
  EvaluacionFinalizada instance = new EvaluacionFinalizada();
  instance.jdoCopyKeyFieldsFromObjectId(oid);
  instance.jdoFlags = LOAD_REQUIRED;
  instance.jdoStateManager = sm;
  return instance;
  }
  
  @Override
  public void jdoProvideField(int fieldNumber) {
    // Reports one field's current value to the StateManager, using the typed callback for that
    // slot. A missing manager raises IllegalStateException, and a slot outside 0 to 7 raises
    // IllegalArgumentException.
    StateManager sm = this.jdoStateManager;
    // Subtracting the inherited count maps the absolute field number to this class's slot; with
    // the count at 0, number 5 selects id.
    switch (fieldNumber - EvaluacionFinalizada.jdoInheritedFieldCount) {
      case 0:
        if (sm == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this, fieldNumber, this.alumno);
        break;
      case 1:
        if (sm == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedBooleanField(this, fieldNumber, this.dispositivoMovil);
        break;
      case 2:
        if (sm == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedBooleanField(this, fieldNumber, this.eliminado);
        break;
      case 3:
        if (sm == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this, fieldNumber, this.evaluacion);
        break;
      case 4:
        if (sm == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this, fieldNumber, this.fechaRealizacion);
        break;
      case 5:
        if (sm == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this, fieldNumber, this.id);
        break;
      case 6:
        if (sm == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedStringField(this, fieldNumber, this.navegador);
        break;
      case 7:
        if (sm == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedStringField(this, fieldNumber, this.sistemaOperativo);
        break;
      default:
        throw new IllegalArgumentException("arg1");
    }
  }
  
  @Override
  public void jdoReplaceField(int fieldNumber) {
    // Inverse of jdoProvideField: the StateManager supplies the value and the field is assigned
    // directly, bypassing the setters. Object slots are cast to their declared type, so a value of
    // the wrong type raises ClassCastException.
    StateManager sm = this.jdoStateManager;
    switch (fieldNumber - EvaluacionFinalizada.jdoInheritedFieldCount) {
      case 0:
        if (sm == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        this.alumno = (Persona)sm.replacingObjectField(this, fieldNumber);
        break;
      case 1:
        if (sm == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        this.dispositivoMovil = sm.replacingBooleanField(this, fieldNumber);
        break;
      case 2:
        if (sm == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        this.eliminado = sm.replacingBooleanField(this, fieldNumber);
        break;
      case 3:
        if (sm == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        this.evaluacion = (Evaluacion)sm.replacingObjectField(this, fieldNumber);
        break;
      case 4:
        if (sm == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        this.fechaRealizacion = (Timestamp)sm.replacingObjectField(this, fieldNumber);
        break;
      case 5:
        if (sm == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        this.id = (Long)sm.replacingObjectField(this, fieldNumber);
        break;
      case 6:
        if (sm == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        this.navegador = sm.replacingStringField(this, fieldNumber);
        break;
      case 7:
        if (sm == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        this.sistemaOperativo = sm.replacingStringField(this, fieldNumber);
        break;
      default:
        throw new IllegalArgumentException("arg1");
    }
  }
  
  /**
   * Copies one slot straight from obj's field into this one without consulting any StateManager. A
   * null obj fails only for a valid slot; an out-of-range slot fails with arg2 whether or not obj
   * is null.
   */
  protected final void jdoCopyField(EvaluacionFinalizada obj, int index) {
    switch (index - EvaluacionFinalizada.jdoInheritedFieldCount) {
      case 0:
        if (obj == null)
            throw new IllegalArgumentException("arg1");
        this.alumno = obj.alumno;
        break;
      case 1:
        if (obj == null)
            throw new IllegalArgumentException("arg1");
        this.dispositivoMovil = obj.dispositivoMovil;
        break;
      case 2:
        if (obj == null)
            throw new IllegalArgumentException("arg1");
        this.eliminado = obj.eliminado;
        break;
      case 3:
        if (obj == null)
            throw new IllegalArgumentException("arg1");
        this.evaluacion = obj.evaluacion;
        break;
      case 4:
        if (obj == null)
            throw new IllegalArgumentException("arg1");
        this.fechaRealizacion = obj.fechaRealizacion;
        break;
      case 5:
        if (obj == null)
            throw new IllegalArgumentException("arg1");
        this.id = obj.id;
        break;
      case 6:
        if (obj == null)
            throw new IllegalArgumentException("arg1");
        this.navegador = obj.navegador;
        break;
      case 7:
        if (obj == null)
            throw new IllegalArgumentException("arg1");
        this.sistemaOperativo = obj.sistemaOperativo;
        break;
      default:
        throw new IllegalArgumentException("arg2");
    }
  }
  
  /**
   * Copies only between two objects attached to the same StateManager, and this one must be
   * attached. All checks run before any field is copied; the slots are then copied in array order.
   */
  @Override
  public void jdoCopyFields(Object obj, int[] fieldNumbers) {
    if (this.jdoStateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
    if (!(obj instanceof EvaluacionFinalizada))
        throw new IllegalArgumentException("arg1");
    if (fieldNumbers == null)
        throw new IllegalArgumentException("arg2");
    EvaluacionFinalizada other = (EvaluacionFinalizada)obj;
    if (other.jdoStateManager != this.jdoStateManager)
        throw new IllegalArgumentException("arg1.jdoStateManager");
    for (int i = 0; i < fieldNumbers.length; i++)
        jdoCopyField(other, fieldNumbers[i]); 
  }
  
 /**
  * Both id factories return null and the four key-copy methods below do nothing, so this class
  * exchanges no field with an object id.
  */
 public Object jdoNewObjectIdInstance() {
    return null;
  }
  
  public Object jdoNewObjectIdInstance(String key) {
    return null;
  }
  
  public void jdoCopyKeyFieldsToObjectId(Object obj) {}
  
  protected void jdoCopyKeyFieldsFromObjectId(Object obj) {}
  
  public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fieldSupplier, Object obj) {}
  
  public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fieldConsumer, Object obj) {}
  
  /**
   * Without a manager, or when the manager reports slot 0 as loaded, the field is returned as it
   * is. Otherwise getObjectField receives the current value, returns the one to use, and the
   * result is cast to Persona.
   */
  private static final Persona jdoGetalumno(EvaluacionFinalizada finalizada)
  {
    StateManager sm = finalizada.jdoStateManager;
    if (sm == null)
      return finalizada.alumno;
    if (sm.isLoaded(finalizada, jdoInheritedFieldCount + 0))
      return finalizada.alumno;
    return (Persona)sm.getObjectField(finalizada, jdoInheritedFieldCount + 0, finalizada.alumno);
  }
  
  /**
   * With a manager attached the field is not assigned here. Instead setObjectField receives slot
   * 0, the old value and the new one.
   */
  private static final void jdoSetalumno(EvaluacionFinalizada finalizada, Persona alumno)
  {
    StateManager sm = finalizada.jdoStateManager;
    if (sm == null)
    {
      finalizada.alumno = alumno;
      return;
    }
    sm.setObjectField(finalizada, jdoInheritedFieldCount + 0, finalizada.alumno, alumno);
  }
  
  private static final boolean jdoGetdispositivoMovil(EvaluacionFinalizada finalizada)
  {
    // Reads skip the manager when jdoFlags is READ_WRITE_OK or any lower value. Other values, such
    // as LOAD_REQUIRED, fall through to the manager checks.
    if (finalizada.jdoFlags <= READ_WRITE_OK)
      return finalizada.dispositivoMovil;
    StateManager sm = finalizada.jdoStateManager;
    if (sm == null)
      return finalizada.dispositivoMovil;
    if (sm.isLoaded(finalizada, jdoInheritedFieldCount + 1))
      return finalizada.dispositivoMovil;
    return sm.getBooleanField(finalizada, jdoInheritedFieldCount + 1, finalizada.dispositivoMovil);
  }
  
  private static final void jdoSetdispositivoMovil(EvaluacionFinalizada finalizada, boolean dispositivoMovil)
  {
    // Writes take the shortcut only when jdoFlags is exactly READ_WRITE_OK, which is narrower than
    // the read check. Otherwise an attached manager receives slot 1 with the old and new values.
    if (finalizada.jdoFlags == READ_WRITE_OK)
    {
      finalizada.dispositivoMovil = dispositivoMovil;
      return;
    }
    StateManager sm = finalizada.jdoStateManager;
    if (sm == null)
    {
      finalizada.dispositivoMovil = dispositivoMovil;
      return;
    }
    sm.setBooleanField(finalizada, jdoInheritedFieldCount + 1, finalizada.dispositivoMovil, dispositivoMovil);
  }
  
  /**
   * Same flag shortcut and manager fallback as jdoGetdispositivoMovil, for slot 2.
   */
  private static final boolean jdoGeteliminado(EvaluacionFinalizada finalizada)
  {
    if (finalizada.jdoFlags <= READ_WRITE_OK)
      return finalizada.eliminado;
    StateManager sm = finalizada.jdoStateManager;
    if (sm == null)
      return finalizada.eliminado;
    if (sm.isLoaded(finalizada, jdoInheritedFieldCount + 2))
      return finalizada.eliminado;
    return sm.getBooleanField(finalizada, jdoInheritedFieldCount + 2, finalizada.eliminado);
  }
  
  /**
   * Same write rule as jdoSetdispositivoMovil, for slot 2.
   */
  private static final void jdoSeteliminado(EvaluacionFinalizada finalizada, boolean eliminado)
  {
    if (finalizada.jdoFlags == READ_WRITE_OK)
    {
      finalizada.eliminado = eliminado;
      return;
    }
    StateManager sm = finalizada.jdoStateManager;
    if (sm == null)
    {
      finalizada.eliminado = eliminado;
      return;
    }
    sm.setBooleanField(finalizada, jdoInheritedFieldCount + 2, finalizada.eliminado, eliminado);
  }
  
  /**
   * Same pattern as jdoGetalumno for slot 3, with no jdoFlags shortcut.
   */
  private static final Evaluacion jdoGetevaluacion(EvaluacionFinalizada finalizada)
  {
    StateManager sm = finalizada.jdoStateManager;
    if (sm == null)
      return finalizada.evaluacion;
    if (sm.isLoaded(finalizada, jdoInheritedFieldCount + 3))
      return finalizada.evaluacion;
    return (Evaluacion)sm.getObjectField(finalizada, jdoInheritedFieldCount + 3, finalizada.evaluacion);
  }
  
  /**
   * As in jdoSetalumno, an attached manager performs the update for slot 3 from the old and new
   * values.
   */
  private static final void jdoSetevaluacion(EvaluacionFinalizada finalizada, Evaluacion evaluacion)
  {
    StateManager sm = finalizada.jdoStateManager;
    if (sm == null)
    {
      finalizada.evaluacion = evaluacion;
      return;
    }
    sm.setObjectField(finalizada, jdoInheritedFieldCount + 3, finalizada.evaluacion, evaluacion);
  }
  
  /**
   * Slot 4. When the manager must supply the value, the result of getObjectField is cast to
   * Timestamp.
   */
  private static final Timestamp jdoGetfechaRealizacion(EvaluacionFinalizada finalizada)
  {
    if (finalizada.jdoFlags <= READ_WRITE_OK)
      return finalizada.fechaRealizacion;
    StateManager sm = finalizada.jdoStateManager;
    if (sm == null)
      return finalizada.fechaRealizacion;
    if (sm.isLoaded(finalizada, jdoInheritedFieldCount + 4))
      return finalizada.fechaRealizacion;
    return (Timestamp)sm.getObjectField(finalizada, jdoInheritedFieldCount + 4, finalizada.fechaRealizacion);
  }
  
  /**
   * Slot 4. A null argument is passed through as is, matching the constructor's starting value.
   */
  private static final void jdoSetfechaRealizacion(EvaluacionFinalizada finalizada, Timestamp fechaRealizacion)
  {
    if (finalizada.jdoFlags == READ_WRITE_OK)
    {
      finalizada.fechaRealizacion = fechaRealizacion;
      return;
    }
    StateManager sm = finalizada.jdoStateManager;
    if (sm == null)
    {
      finalizada.fechaRealizacion = fechaRealizacion;
      return;
    }
    sm.setObjectField(finalizada, jdoInheritedFieldCount + 4, finalizada.fechaRealizacion, fechaRealizacion);
  }
  
  /**
   * Slot 5, read by getId. The result of getObjectField is cast to Long.
   */
  private static final Long jdoGetid(EvaluacionFinalizada finalizada)
  {
    if (finalizada.jdoFlags <= READ_WRITE_OK)
      return finalizada.id;
    StateManager sm = finalizada.jdoStateManager;
    if (sm == null)
      return finalizada.id;
    if (sm.isLoaded(finalizada, jdoInheritedFieldCount + 5))
      return finalizada.id;
    return (Long)sm.getObjectField(finalizada, jdoInheritedFieldCount + 5, finalizada.id);
  }
  
  /**
   * Slot 5. The constructor calls this path before any manager exists, so that first write always
   * lands directly in the field.
   */
  private static final void jdoSetid(EvaluacionFinalizada finalizada, Long id)
  {
    if (finalizada.jdoFlags == READ_WRITE_OK)
    {
      finalizada.id = id;
      return;
    }
    StateManager sm = finalizada.jdoStateManager;
    if (sm == null)
    {
      finalizada.id = id;
      return;
    }
    sm.setObjectField(finalizada, jdoInheritedFieldCount + 5, finalizada.id, id);
  }
  
  /**
   * Slot 6. Strings use getStringField rather than the object variant.
   */
  private static final String jdoGetnavegador(EvaluacionFinalizada finalizada)
  {
    if (finalizada.jdoFlags <= READ_WRITE_OK)
      return finalizada.navegador;
    StateManager sm = finalizada.jdoStateManager;
    if (sm == null)
      return finalizada.navegador;
    if (sm.isLoaded(finalizada, jdoInheritedFieldCount + 6))
      return finalizada.navegador;
    return sm.getStringField(finalizada, jdoInheritedFieldCount + 6, finalizada.navegador);
  }
  
  /**
   * Slot 6, using setStringField for a managed write.
   */
  private static final void jdoSetnavegador(EvaluacionFinalizada finalizada, String navegador)
  {
    if (finalizada.jdoFlags == READ_WRITE_OK)
    {
      finalizada.navegador = navegador;
      return;
    }
    StateManager sm = finalizada.jdoStateManager;
    if (sm == null)
    {
      finalizada.navegador = navegador;
      return;
    }
    sm.setStringField(finalizada, jdoInheritedFieldCount + 6, finalizada.navegador, navegador);
  }
  
  /**
   * Slot 7, following the same flag shortcut and loaded check as the other helpers.
   */
  private static final String jdoGetsistemaOperativo(EvaluacionFinalizada finalizada)
  {
    if (finalizada.jdoFlags <= READ_WRITE_OK)
      return finalizada.sistemaOperativo;
    StateManager sm = finalizada.jdoStateManager;
    if (sm == null)
      return finalizada.sistemaOperativo;
    if (sm.isLoaded(finalizada, jdoInheritedFieldCount + 7))
      return finalizada.sistemaOperativo;
    return sm.getStringField(finalizada, jdoInheritedFieldCount + 7, finalizada.sistemaOperativo);
  }
  
  /**
   * Slot 7. This and every other slot index used here must match the position of sistemaOperativo
   * in jdoFieldNames.
   */
  private static final void jdoSetsistemaOperativo(EvaluacionFinalizada finalizada, String sistemaOperativo)
  {
    if (finalizada.jdoFlags == READ_WRITE_OK)
    {
      finalizada.sistemaOperativo = sistemaOperativo;
      return;
    }
    StateManager sm = finalizada.jdoStateManager;
    if (sm == null)
    {
      finalizada.sistemaOperativo = sistemaOperativo;
      return;
    }
    sm.setStringField(finalizada, jdoInheritedFieldCount + 7, finalizada.sistemaOperativo, sistemaOperativo);
  }

}
