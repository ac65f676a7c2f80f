/*
 * Stores one record that pairs a Persona and a Recurso with a host string, an entry and an exit
 * Timestamp, an idElemento value and a Long id drawn from OidGenerator when the object is built.
 * The public getters and setters never touch the fields directly. Each one goes through a private
 * static jdoGet or jdoSet helper, which either uses the field at once or defers to the javax.jdo
 * StateManager attached to the instance. That StateManager drives the rest of the
 * PersistenceCapable contract. It is attached through jdoReplaceStateManager or jdoNewInstance,
 * pulls values with jdoProvideField, and pushes loaded values back with jdoReplaceField. It
 * addresses each field by a number: jdoInheritedFieldCount plus the field's index in the arrays
 * built by the static initializer. Every switch in the class follows that same order.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class SeguimientoAccesoElemento
  implements ClaseDominio, PersistenceCapable
{

  /**
   * Null while the object is transient; once set, all lifecycle queries and every field access not
   * served by the jdoFlags fast path are routed to it. It is marked transient so it is left out of
   * the serialized state.
   */
  protected transient StateManager jdoStateManager;

  /**
   * Access mode checked by the flag-aware helpers against the PersistenceCapable constants. It is
   * set to LOAD_REQUIRED when a state manager is attached and refreshed from the manager by
   * jdoReplaceFlags.
   */
  protected transient byte jdoFlags;

  /**
   * Count of managed fields declared by persistence-capable superclasses. It is zero here, so
   * field numbers run from 0 to 6.
   */
  private static final int jdoInheritedFieldCount;

  /**
   * Names in field-number order, which is alphabetical rather than declaration order; the switch
   * cases and the fixed offsets in the accessor helpers follow this order.
   */
  private static final String[] jdoFieldNames;

  private static final Class[] jdoFieldTypes;

  private static final byte[] jdoFieldFlags;

  /**
   * Null because no persistence-capable superclass exists.
   */
  private static final Class jdoPersistenceCapableSuperclass;
  private Long id;
  private String host;
  private Persona persona;
  private Timestamp fechaYHoraEntrada;
  private Recurso recurso;
  private Timestamp fechaYHoraSalida;
  private Long idElemento;



  /**
   * No state manager is attached yet, so each jdoSet call below stores straight into its field.
   * Every construction draws a fresh id from OidGenerator, including the prototype built by the
   * static initializer and each instance made by jdoNewInstance.
   */
  public SeguimientoAccesoElemento() {
    super();
    jdoSetpersona(this, null);
    jdoSetrecurso(this, null);
    this.jdoSetid(this, OidGenerator.getNewId());
  }

  /**
   * Overrides the generated id; on a managed object the change reaches the state manager as field
   * 3.
   */
  public void setId(Long id) {
    this.jdoSetid(this,id);
  }

  public Long getId() {
    return jdoGetid(this);
  }

  public void setFechaYHoraEntrada(Timestamp fechaYHoraEntrada) {
    this.jdoSetfechaYHoraEntrada(this,fechaYHoraEntrada);
  }

  public Timestamp getFechaYHoraEntrada() {
    return jdoGetfechaYHoraEntrada(this);
  }

  public void setHost(String host) {
    this.jdoSethost(this,host);
  }

  public String getHost() {
    return jdoGethost(this);
  }

  /**
   * On a managed object this always goes through the state manager, whatever jdoFlags holds (see
   * jdoSetpersona).
   */
  public void setPersona(Persona persona) {
    this.jdoSetpersona(this,persona);
  }

  public Persona getPersona() {
    return jdoGetpersona(this);
  }

  public void setFechaYHoraSalida(Timestamp fechaYHoraSalida) {
    this.jdoSetfechaYHoraSalida(this,fechaYHoraSalida);
  }

  public Timestamp getFechaYHoraSalida() {
    return jdoGetfechaYHoraSalida(this);
  }

  public void setRecurso(Recurso recurso) {
    this.jdoSetrecurso(this,recurso);
  }

  public Recurso getRecurso() {
    return jdoGetrecurso(this);
  }

  public Long getIdElemento() {
    return this.jdoGetidElemento(this);
  }

  public void setIdElemento(Long idElemento) {
    this.jdoSetidElemento(this, idElemento);
  }

  /**
   * Asks the state manager for the current access mode; without one, the flags keep their value.
   */
  public final void jdoReplaceFlags() {
    StateManager sm = this.jdoStateManager;
    if (sm != null)
      this.jdoFlags = sm.replacingFlags(this);
  }

  /**
   * Like the other lifecycle queries below, this answers from the state manager and reports false,
   * or null for the object-returning ones, while no manager is attached.
   */
  public final boolean jdoIsPersistent() {
    StateManager sm = this.jdoStateManager;
    if (sm != null)
      return sm.isPersistent(this);
    return false;
  }

  public final boolean jdoIsTransactional() {
    StateManager sm = this.jdoStateManager;
    if (sm != null)
      return sm.isTransactional(this);
    return false;
  }

  public final boolean jdoIsNew() {
    StateManager sm = this.jdoStateManager;
    if (sm != null)
      return sm.isNew(this);
    return false;
  }

  public final boolean jdoIsDeleted() {
    StateManager sm = this.jdoStateManager;
    if (sm != null)
      return sm.isDeleted(this);
    return false;
  }

  public final boolean jdoIsDirty() {
    StateManager sm = this.jdoStateManager;
    if (sm != null)
      return sm.isDirty(this);
    return false;
  }

  /**
   * Has no effect on a transient object, because there is no manager to record the change.
   */
  public final void jdoMakeDirty(String fieldName) {
    StateManager sm = this.jdoStateManager;
    if (sm != null)
      sm.makeDirty(this, fieldName);
  }

  protected final void jdoPreSerialize() {
    StateManager sm = this.jdoStateManager;
    if (sm != null)
      sm.preSerialize(this);
  }

  public final PersistenceManager jdoGetPersistenceManager() {
    StateManager sm = this.jdoStateManager;
    if (sm != null)
      return sm.getPersistenceManager(this);
    return null;
  }

  public final Object jdoGetObjectId() {
    StateManager sm = this.jdoStateManager;
    if (sm != null)
      return sm.getObjectId(this);
    return null;
  }

  public final Object jdoGetTransactionalObjectId() {
    StateManager sm = this.jdoStateManager;
    if (sm != null)
      return sm.getTransactionalObjectId(this);
    return null;
  }

  /**
   * Synchronized so two managers cannot be attached at once. An existing manager decides its own
   * replacement through replacingStateManager, so this branch returns without touching jdoFlags.
   */
  public final synchronized void jdoReplaceStateManager(StateManager stateManager) {
    StateManager currentStateManager = this.jdoStateManager;
    if (currentStateManager != null) {
      this.jdoStateManager = currentStateManager.replacingStateManager(this,
        stateManager);
      return;
    }

    // Reached only on the first attachment; the security check rejects a manager the caller is not
    // permitted to install, before any field changes.
    JDOImplHelper.checkAuthorizedStateManager(stateManager);
    this.jdoStateManager = stateManager;
    // Forces the next flag-checked read through the new manager, so the field can be loaded first.
    this.jdoFlags = LOAD_REQUIRED;
  }

  /**
   * A null array is rejected. Each number is passed on in turn, so an invalid number throws
   * partway through, after the earlier fields have already been provided.
   */
  public final void jdoProvideFields(int[] fieldNumbers) {
    if (fieldNumbers == null)
      throw new IllegalArgumentException("arg1");
    for (int i = 0; i < fieldNumbers.length; i++) {
      jdoProvideField(fieldNumbers[i]);
    }

  }

  /**
   * Same contract as jdoProvideFields, but each listed field is overwritten with the value the
   * state manager supplies.
   */
  public final void jdoReplaceFields(int[] fieldNumbers) {
    if (fieldNumbers == null)
      throw new IllegalArgumentException("arg1");
    for (int i = 0; i < fieldNumbers.length; i++) {
      jdoReplaceField(fieldNumbers[i]);
    }

  }

  /**
   * Lets the static initializer resolve classes by name without handling the checked
   * ClassNotFoundException; a missing class surfaces as NoClassDefFoundError.
   */
  protected static final Class sunjdo$classForName$(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }

  }

  /**
   * Seven fields of this class plus the inherited ones; with jdoInheritedFieldCount at zero the
   * result is 7.
   */
  protected static int jdoGetManagedFieldCount() {
    return 7 + jdoInheritedFieldCount;
  }

  /**
   * Builds an instance bound directly to stateManager, skipping the authorization check in
   * jdoReplaceStateManager, and marks it LOAD_REQUIRED so its first reads go through the manager.
   */
  public PersistenceCapable jdoNewInstance(StateManager stateManager) {
    SeguimientoAccesoElemento elemento = new
      SeguimientoAccesoElemento();
    elemento.jdoFlags = LOAD_REQUIRED;
    elemento.jdoStateManager = stateManager;
    return elemento;
  }

  public PersistenceCapable jdoNewInstance(StateManager stateManager, Object oid)
  {
    SeguimientoAccesoElemento elemento = new
      SeguimientoAccesoElemento();
    elemento.jdoCopyKeyFieldsFromObjectId(oid);
    elemento.jdoFlags = LOAD_REQUIRED;
    elemento.jdoStateManager = stateManager;
    return elemento;
  }

  /**
   * Hands one field's current value to the state manager. For example, fieldNumber 2 minus 0
   * selects case 2 and passes host through providedStringField. A number of 7 or a negative number
   * throws IllegalArgumentException, and every valid case needs an attached manager.
   */
  public void jdoProvideField(int fieldNumber)
  {
    StateManager sm = this.jdoStateManager;
    switch (fieldNumber - jdoInheritedFieldCount)
    {
    case 0:
      if (sm == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      sm.providedObjectField(this,
        fieldNumber, this.fechaYHoraEntrada);

      break;
    case 1:
      if (sm == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      sm.providedObjectField(this,
        fieldNumber, this.fechaYHoraSalida);

      break;
    case 2:
      if (sm == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      sm.providedStringField(this,
        fieldNumber, this.host);

      break;
    case 3:
      if (sm == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      sm.providedObjectField(this,
        fieldNumber, this.id);

      break;
    case 4:
      if (sm == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      sm.providedObjectField(this,
        fieldNumber, this.idElemento);

      break;
    case 5:
      if (sm == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      sm.providedObjectField(this,
        fieldNumber, this.persona);

      break;
    case 6:
      if (sm == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      sm.providedObjectField(this,
        fieldNumber, this.recurso);

      break;
    default:
      throw new IllegalArgumentException("arg1");
    }
  }

  /**
   * Mirror of jdoProvideField: the value the manager supplies is cast to the field's declared type
   * and stored without any flag or dirty handling. A value of the wrong type raises
   * ClassCastException.
   */
  public void jdoReplaceField(int fieldNumber)
  {
    StateManager sm = this.jdoStateManager;
    switch (fieldNumber - jdoInheritedFieldCount)
    {
    case 0:
      if (sm == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      this.fechaYHoraEntrada = ((Timestamp)sm
        .replacingObjectField(this, fieldNumber));

      break;
    case 1:
      if (sm == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      this.fechaYHoraSalida = ((Timestamp)sm
        .replacingObjectField(this, fieldNumber));

      break;
    case 2:
      if (sm == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      this.host = sm.replacingStringField(this,
        fieldNumber);

      break;
    case 3:
      if (sm == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      this.id = ((Long)sm
        .replacingObjectField(this, fieldNumber));

      break;
    case 4:
      if (sm == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      this.idElemento = ((Long)sm
        .replacingObjectField(this, fieldNumber));

      break;
    case 5:
      if (sm == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      this.persona = ((Persona)sm
        .replacingObjectField(this, fieldNumber));

      break;
    case 6:
      if (sm == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      this.recurso = ((Recurso)sm
        .replacingObjectField(this, fieldNumber));

      break;
    default:
      throw new IllegalArgumentException("arg1");
    }
  }

  /**
   * Copies one field from other without involving any state manager. The null check sits inside
   * each case, so an out-of-range number reports arg2 even when other is null.
   */
  protected final void jdoCopyField(SeguimientoAccesoElemento other, int fieldNumber)
  {
    switch (fieldNumber - jdoInheritedFieldCount)
    {
    case 0:
      if (other == null)
        throw new IllegalArgumentException("arg1");
      this.fechaYHoraEntrada = other.fechaYHoraEntrada;

      break;
    case 1:
      if (other == null)
        throw new IllegalArgumentException("arg1");
      this.fechaYHoraSalida = other.fechaYHoraSalida;

      break;
    case 2:
      if (other == null)
        throw new IllegalArgumentException("arg1");
      this.host = other.host;

      break;
    case 3:
      if (other == null)
        throw new IllegalArgumentException("arg1");
      this.id = other.id;

      break;
    case 4:
      if (other == null)
        throw new IllegalArgumentException("arg1");
      this.idElemento = other.idElemento;

      break;
    case 5:
      if (other == null)
        throw new IllegalArgumentException("arg1");
      this.persona = other.persona;

      break;
    case 6:
      if (other == null)
        throw new IllegalArgumentException("arg1");
      this.recurso = other.recurso;

      break;
    default:
      throw new IllegalArgumentException("arg2");
    }
  }

  /**
   * Requires this object to be managed and other to be an instance of this class bound to the very
   * same manager. A null other fails the instanceof test and is reported as arg1.
   */
  public void jdoCopyFields(Object other, int[] fieldNumbers) {
    if (this.jdoStateManager == null)
      throw new IllegalStateException("arg0.jdoStateManager");
    if (!(other instanceof SeguimientoAccesoElemento))
      throw new IllegalArgumentException("arg1");
    if (fieldNumbers == null)
      throw new IllegalArgumentException("arg2");
    SeguimientoAccesoElemento elemento = (SeguimientoAccesoElemento)other;
    if (elemento.jdoStateManager != this.jdoStateManager) {
      throw new IllegalArgumentException("arg1.jdoStateManager");
    }

    for (int i = 0; i < fieldNumbers.length; i++) {
      jdoCopyField(elemento, fieldNumbers[i]);
    }

  }

  public Object jdoNewObjectIdInstance()
  {
    return null;
  }

  public Object jdoNewObjectIdInstance(String key) {
    return null;
  }

  public void jdoCopyKeyFieldsToObjectId(Object oid)
  {
  }

  protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
  }

  public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier supplier, Object oid)
  {
  }

  public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer consumer, Object oid)
  {
  }

  /**
   * Reads skip the manager while jdoFlags is READ_WRITE_OK or below, which also covers read-only
   * access. Otherwise the field is returned as is when no manager exists or the manager reports it
   * loaded. Only an unloaded field is fetched through getObjectField, which also receives the
   * current value.
   */
  private static final Timestamp jdoGetfechaYHoraEntrada(SeguimientoAccesoElemento elemento)
  {
    if (elemento.jdoFlags <= READ_WRITE_OK)
      return elemento.fechaYHoraEntrada;
    StateManager sm = elemento.jdoStateManager;
    if (sm == null)
      return elemento.fechaYHoraEntrada;
    if (sm.isLoaded(elemento, jdoInheritedFieldCount + 0))
      return elemento.fechaYHoraEntrada;
    return (Timestamp)sm.getObjectField(elemento,
      jdoInheritedFieldCount + 0, elemento.fechaYHoraEntrada);
  }

  /**
   * Writes skip the manager only under exactly READ_WRITE_OK. With any other flag, read-only
   * access included, a managed object hands both the old and the new value to setObjectField, so
   * the manager sees the change.
   */
  private static final void jdoSetfechaYHoraEntrada(SeguimientoAccesoElemento elemento, Timestamp value)
  {
    if (elemento.jdoFlags == READ_WRITE_OK) {
      elemento.fechaYHoraEntrada = value;
      return;
    }
    StateManager sm = elemento.jdoStateManager;
    if (sm == null) {
      elemento.fechaYHoraEntrada = value;
      return;
    }
    sm.setObjectField(elemento,
      jdoInheritedFieldCount + 0, elemento.fechaYHoraEntrada, value);
  }

  /**
   * Same pattern as the entry timestamp, using field offset 1.
   */
  private static final Timestamp jdoGetfechaYHoraSalida(SeguimientoAccesoElemento elemento)
  {
    if (elemento.jdoFlags <= READ_WRITE_OK)
      return elemento.fechaYHoraSalida;
    StateManager sm = elemento.jdoStateManager;
    if (sm == null)
      return elemento.fechaYHoraSalida;
    if (sm.isLoaded(elemento, jdoInheritedFieldCount + 1))
      return elemento.fechaYHoraSalida;
    return (Timestamp)sm.getObjectField(elemento,
      jdoInheritedFieldCount + 1, elemento.fechaYHoraSalida);
  }

  /**
   * Same write rule as the entry timestamp, using field offset 1.
   */
  private static final void jdoSetfechaYHoraSalida(SeguimientoAccesoElemento elemento, Timestamp value)
  {
    if (elemento.jdoFlags == READ_WRITE_OK) {
      elemento.fechaYHoraSalida = value;
      return;
    }
    StateManager sm = elemento.jdoStateManager;
    if (sm == null) {
      elemento.fechaYHoraSalida = value;
      return;
    }
    sm.setObjectField(elemento,
      jdoInheritedFieldCount + 1, elemento.fechaYHoraSalida, value);
  }

  /**
   * Field offset 2; an unloaded value comes from getStringField instead of getObjectField.
   */
  private static final String jdoGethost(SeguimientoAccesoElemento elemento)
  {
    if (elemento.jdoFlags <= READ_WRITE_OK)
      return elemento.host;
    StateManager sm = elemento.jdoStateManager;
    if (sm == null)
      return elemento.host;
    if (sm.isLoaded(elemento, jdoInheritedFieldCount + 2))
      return elemento.host;
    return sm.getStringField(elemento,
      jdoInheritedFieldCount + 2, elemento.host);
  }

  /**
   * Routed through setStringField at offset 2 when the flags do not allow a direct write.
   */
  private static final void jdoSethost(SeguimientoAccesoElemento elemento, String value)
  {
    if (elemento.jdoFlags == READ_WRITE_OK) {
      elemento.host = value;
      return;
    }
    StateManager sm = elemento.jdoStateManager;
    if (sm == null) {
      elemento.host = value;
      return;
    }
    sm.setStringField(elemento,
      jdoInheritedFieldCount + 2, elemento.host, value);
  }

  /**
   * Field offset 3; the flag fast path applies here too, so even the id read can trigger a load.
   */
  private static final Long jdoGetid(SeguimientoAccesoElemento elemento)
  {
    if (elemento.jdoFlags <= READ_WRITE_OK)
      return elemento.id;
    StateManager sm = elemento.jdoStateManager;
    if (sm == null)
      return elemento.id;
    if (sm.isLoaded(elemento, jdoInheritedFieldCount + 3))
      return elemento.id;
    return (Long)sm.getObjectField(elemento,
      jdoInheritedFieldCount + 3, elemento.id);
  }

  /**
   * Offset 3; this helper is also what the constructor uses to store the generated id.
   */
  private static final void jdoSetid(SeguimientoAccesoElemento elemento, Long value)
  {
    if (elemento.jdoFlags == READ_WRITE_OK) {
      elemento.id = value;
      return;
    }
    StateManager sm = elemento.jdoStateManager;
    if (sm == null) {
      elemento.id = value;
      return;
    }
    sm.setObjectField(elemento,
      jdoInheritedFieldCount + 3, elemento.id, value);
  }

  /**
   * Field offset 4, handled like id.
   */
  private static final Long jdoGetidElemento(SeguimientoAccesoElemento elemento)
  {
    if (elemento.jdoFlags <= READ_WRITE_OK)
      return elemento.idElemento;
    StateManager sm = elemento.jdoStateManager;
    if (sm == null)
      return elemento.idElemento;
    if (sm.isLoaded(elemento, jdoInheritedFieldCount + 4))
      return elemento.idElemento;
    return (Long)sm.getObjectField(elemento,
      jdoInheritedFieldCount + 4, elemento.idElemento);
  }

  /**
   * Offset 4, with the same direct-write rule as the other simple fields.
   */
  private static final void jdoSetidElemento(SeguimientoAccesoElemento elemento, Long value)
  {
    if (elemento.jdoFlags == READ_WRITE_OK) {
      elemento.idElemento = value;
      return;
    }
    StateManager sm = elemento.jdoStateManager;
    if (sm == null) {
      elemento.idElemento = value;
      return;
    }
    sm.setObjectField(elemento,
      jdoInheritedFieldCount + 4, elemento.idElemento, value);
  }

  /**
   * Unlike the helpers above, this ignores jdoFlags. Whenever a manager is attached, only the
   * loaded check for offset 5 decides between the field and getObjectField.
   */
  private static final Persona jdoGetpersona(SeguimientoAccesoElemento elemento)
  {
    StateManager sm = elemento.jdoStateManager;
    if (sm == null)
      return elemento.persona;
    if (sm.isLoaded(elemento, jdoInheritedFieldCount + 5))
      return elemento.persona;
    return (Persona)sm.getObjectField(elemento,
      jdoInheritedFieldCount + 5, elemento.persona);
  }

  /**
   * Also ignores jdoFlags, so every change to persona on a managed object goes through
   * setObjectField at offset 5.
   */
  private static final void jdoSetpersona(SeguimientoAccesoElemento elemento, Persona value)
  {
    StateManager sm = elemento.jdoStateManager;
    if (sm == null) {
      elemento.persona = value;
      return;
    }
    sm.setObjectField(elemento,
      jdoInheritedFieldCount + 5, elemento.persona, value);
  }

  /**
   * Reference helper at offset 6, with the same flag-free logic as jdoGetpersona.
   */
  private static final Recurso jdoGetrecurso(SeguimientoAccesoElemento elemento)
  {
    StateManager sm = elemento.jdoStateManager;
    if (sm == null)
      return elemento.recurso;
    if (sm.isLoaded(elemento, jdoInheritedFieldCount + 6))
      return elemento.recurso;
    return (Recurso)sm.getObjectField(elemento,
      jdoInheritedFieldCount + 6, elemento.recurso);
  }

  /**
   * Offset 6; every write on a managed object reaches the manager.
   */
  private static final void jdoSetrecurso(SeguimientoAccesoElemento elemento, Recurso value)
  {
    StateManager sm = elemento.jdoStateManager;
    if (sm == null) {
      elemento.recurso = value;
      return;
    }
    sm.setObjectField(elemento,
      jdoInheritedFieldCount + 6, elemento.recurso, value);
  }

  // Registers the persistent field metadata of this class with the JDO implementation
  static
  {
    // All three arrays are indexed by field number and must stay in step with one another and with
    // the switch cases. The two reference fields carry a different flag byte from the five simple
    // ones.
    jdoFieldFlags = new byte[] { 21, 21, 21, 21, 21, 26, 26 };
    jdoFieldTypes = new Class[] { sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("persistencia.dominio.Persona"), sunjdo$classForName$("persistencia.dominio.Recurso") };
    jdoFieldNames = new String[] { "fechaYHoraEntrada", "fechaYHoraSalida", "host", "id", "idElemento", "persona", "recurso" };
    // A persistence-capable superclass would shift every field number by its own field count.
    jdoInheritedFieldCount = 0;
    jdoPersistenceCapableSuperclass = null;

    // Registration also passes a prototype instance, whose jdoNewInstance methods let the JDO
    // runtime create further instances; building it runs the constructor and so draws an id from
    // OidGenerator.
    JDOImplHelper.registerClass(
      sunjdo$classForName$("persistencia.dominio.SeguimientoAccesoElemento"),
      jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass,
      new SeguimientoAccesoElemento());
  }
}
