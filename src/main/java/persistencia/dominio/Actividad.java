package persistencia.dominio;

import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.jdo.spi.PersistenceCapable;

import persistencia.OidGenerator;

/**
 * Implements ClaseDominio alongside PersistenceCapable. The fields are declared in several places
 * in the body, and only the order in jdoFieldNames matters to the state manager, not the
 * declaration order.
 */
public class Actividad implements ClaseDominio, PersistenceCapable {

  /**
   * Index 12 in the field tables. It starts as a fresh OidGenerator value from the constructor and
   * can be replaced through setId or by the state manager via jdoReplaceField.
   */
  private Long id;

  private String descripcion;

  /**
   * Index 15; a raw Set, so element types are not checked at compile time. It starts as an empty
   * HashSet.
   */
  private Set notas;

  /**
   * Index 3; the constructor never sets it, so a new Actividad has a null aula until setAula is
   * called.
   */
  private Aula aula;

  /**
   * Index 20; the constructor assigns null explicitly, which matches the Java default.
   */
  private TipoCalificacion tipoCalificacion;

  /** Fecha en la que el sistema abre la actividad */
  private Timestamp fechaApertura;

  /** Fecha en la que el sistema cierra la actividad */
  private Timestamp fechaCierre;

  /** Evento de finalizacion */
  private Texto eventoFinalizacion;

  /**
   * Runs with no state manager attached, so each jdoSet call below simply assigns the field. The
   * explicit null and false values equal Java defaults; the real work is the three empty HashSets
   * and the new id. Untouched fields keep null or false: descripcion, aula, both fechas, alcance,
   * modoRespuesta, detalles, persona, eventoFinalizacion, borrador and generarEvento.
   */
  public Actividad() {
    jdoSetnotas(this, new HashSet());
    jdoSettipoCalificacion(this, null);
    jdoSettipoActividad(this, null);
    jdoSetparaQuien(this, null);
    jdoSetactividadesGrupales(this, new HashSet());
    jdoSetarchivosAdjuntos(this, new HashSet());
    jdoSetnotaAprobar(this, null);
    jdoSetpublicacion(this, null);
    jdoSetduplicado(this, false);
    // Taken last. It also runs for the prototype built in the static block and inside each
    // jdoNewInstance call, so every one of those draws a value from OidGenerator.
    jdoSetid(this, OidGenerator.getNewId());
  }

  /**
   * Overwrites the id given by the constructor. If a state manager is attached and jdoFlags is not
   * READ_WRITE_OK, the change goes through setObjectField at index 12 instead of a plain
   * assignment.
   */
  public void setId(Long id) {
    jdoSetid(this, id);
  }

  public Long getId() {
    return jdoGetid(this);
  }

  /**
   * Index 5; a flag-checked String field, so writes skip the state manager while jdoFlags equals
   * READ_WRITE_OK.
   */
  public void setDescripcion(String descripcion) {
    jdoSetdescripcion(this, descripcion);
  }

  public String getDescripcion() {
    return jdoGetdescripcion(this);
  }

  /**
   * Index 9; the Timestamp reference is stored as given, and null is accepted.
   */
  public void setFechaApertura(Timestamp fechaApertura) {
    jdoSetfechaApertura(this, fechaApertura);
  }

  public Timestamp getFechaApertura() {
    return jdoGetfechaApertura(this);
  }

  /**
   * Index 10; nothing here compares it with fechaApertura, so a closing time before the opening
   * time is stored as is.
   */
  public void setFechaCierre(Timestamp fechaCierre) {
    jdoSetfechaCierre(this, fechaCierre);
  }

  public Timestamp getFechaCierre() {
    return jdoGetfechaCierre(this);
  }

  /**
   * Stores the given Set reference; with no manager attached, passing null leaves notas null, and
   * getNotas then returns null rather than an empty set.
   */
  public void setNotas(Set notas) {
    jdoSetnotas(this, notas);
  }

  public Set getNotas() {
    return jdoGetnotas(this);
  }

  /**
   * Index 3; an object-typed field, so with a manager attached every write goes through
   * setObjectField regardless of jdoFlags.
   */
  public void setAula(Aula aula) {
    jdoSetaula(this, aula);
  }

  public Aula getAula() {
    return jdoGetaula(this);
  }

  public void setTipoCalificacion(TipoCalificacion tipoCalificacion) {
    jdoSettipoCalificacion(this, tipoCalificacion);
  }

  public TipoCalificacion getTipoCalificacion() {
    return jdoGettipoCalificacion(this);
  }

  /**
   * Index 8; follows the same object-field path as aula.
   */
  public void setEventoFinalizacion(Texto eventoFinalizacion) {
    jdoSeteventoFinalizacion(this, eventoFinalizacion);
  }

  public Texto getEventoFinalizacion() {
    return jdoGeteventoFinalizacion(this);
  }

  /**
   * Index 18; starts null from the constructor.
   */
  public Publicacion getPublicacion() {
    return jdoGetpublicacion(this);
  }

  /**
	 * @param publicacion
	 *            the publicacion to set
	 */
  public void setPublicacion(Publicacion publicacion) {
    jdoSetpublicacion(this, publicacion);
  }

  /**
   * Index 7; starts false because the constructor sets it explicitly.
   */
  public boolean isDuplicado() {
    return jdoGetduplicado(this);
  }

  /**
	 * @param duplicado
	 *            the duplicado to set
	 */
  public void setDuplicado(boolean duplicado) {
    jdoSetduplicado(this, duplicado);
  }

  /**
   * Index 19; starts null from the constructor.
   */
  public void setTipoActividad(TipoActividad tipoActividad) {
    jdoSettipoActividad(this, tipoActividad);
  }

  public TipoActividad getTipoActividad() {
    return jdoGettipoActividad(this);
  }

  /**
   * Index 16; a flag-checked String field that starts null from the constructor.
   */
  public String getParaQuien() {
    return jdoGetparaQuien(this);
  }

  public void setParaQuien(String paraQuien) {
    jdoSetparaQuien(this, paraQuien);
  }

  /**
   * Index 1; this is the value isActividadGrupal compares against TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL.
   */
  public String getAlcance() {
    return jdoGetalcance(this);
  }

  public void setAlcance(String alcance) {
    jdoSetalcance(this, alcance);
  }

  /**
   * Index 13; never set by the constructor, so it is null until assigned.
   */
  public String getModoRespuesta() {
    return jdoGetmodoRespuesta(this);
  }

  public void setModoRespuesta(String modoRespuesta) {
    jdoSetmodoRespuesta(this, modoRespuesta);
  }

  /**
   * Index 0; starts as an empty HashSet from the constructor.
   */
  public Set getActividadesGrupales() {
    return jdoGetactividadesGrupales(this);
  }

  public void setActividadesGrupales(Set agrupales) {
    jdoSetactividadesGrupales(this, agrupales);
  }

  /**
   * Index 4; false on a new object because the primitive default is never overridden.
   */
  public boolean isBorrador() {
    return jdoGetborrador(this);
  }

  public void setBorrador(boolean borrador) {
    jdoSetborrador(this, borrador);
  }

  /**
   * Index 2; starts as an empty HashSet.
   */
  public Set getArchivosAdjuntos() {
    return jdoGetarchivosAdjuntos(this);
  }

  public void setArchivosAdjuntos(Set archivosAdjuntos) {
    jdoSetarchivosAdjuntos(this, archivosAdjuntos);
  }

  /**
   * Stores the text as the bytes from String.getBytes(), which uses the platform default charset.
   * A null argument stays null, so getDetalles can tell "no detalles" from an empty string; the
   * empty string becomes a zero-length array and reads back as "".
   */
  public void setDetalles(String detalles) {
    if (detalles != null) {
      jdoSetdetalles(this, detalles.getBytes());
    } else {
      jdoSetdetalles(this, null);
    }

  }

  /**
   * Decodes with new String(byte[]), again in the default charset, so text round-trips unchanged
   * only when writer and reader share that charset. For example, "abc" is stored as three bytes
   * and read back as "abc". jdoGetdetalles runs once for the null test and again for the decode.
   */
  public String getDetalles() {
    if (jdoGetdetalles(this) == null)
      return null;
    return new String(jdoGetdetalles(this));
  }

  /**
   * Index 14; starts null from the constructor.
   */
  public void setNotaAprobar(NotaAprobarActividad notaAprobar) {
    jdoSetnotaAprobar(this, notaAprobar);
  }

  public NotaAprobarActividad getNotaAprobar() {
    return jdoGetnotaAprobar(this);
  }

  /**
   * Index 17; never set by the constructor, so it is null until assigned.
   */
  public Persona getPersona() {
    return jdoGetpersona(this);
  }

  public void setPersona(Persona persona) {
    jdoSetpersona(this, persona);
  }

  /**
   * Index 11; false on a new object.
   */
  public boolean isGenerarEvento() {
    return jdoGetgenerarEvento(this);
  }

  public void setGenerarEvento(boolean generarEvento) {
    jdoSetgenerarEvento(this, generarEvento);
  }

  /**
   * Returns true only when alcance is non-null and compareTo against
   * TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL yields zero, meaning the two strings are equal character for
   * character. A null alcance, or a value that differs even only in letter case, gives false.
   */
  public boolean isActividadGrupal() {
    boolean esGrupal = false;
    // The null test must come first, because calling compareTo on a null alcance would throw
    // NullPointerException; the && stops before that call.
    if ((jdoGetalcance(this) != null) && (jdoGetalcance(this).compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL) == 0))
      esGrupal = true;
    return esGrupal;
  }

  /**
   * Index 0 in the field tables; read and written only through jdoGetactividadesGrupales and
   * jdoSetactividadesGrupales.
   */
  private Set actividadesGrupales;

  // relaciones
  private Set archivosAdjuntos;

  /**
   * Index 1; one of the flag-checked String fields.
   */
  private String alcance; // se refiere al alcance de la actividad, puede ser grupal (por secciones)
                          // o para todas
                          // las secciones

  private String paraQuien; // se refiere si la actividad es para uno o para muchos alumnos

  /**
   * Index 19; the constructor sets it to null.
   */
  private TipoActividad tipoActividad;

  /**
   * Index 4; a flag-checked boolean field.
   */
  private boolean borrador;

  /**
   * Index 6; holds the default-charset bytes behind getDetalles and setDetalles, and is listed as
   * "[B", the JVM name for byte[], in jdoFieldTypes.
   */
  private byte[] detalles;

  /**
   * Index 13; a flag-checked String field.
   */
  private String modoRespuesta;

  /**
   * Index 14; an object field, so it is always routed through an attached state manager.
   */
  private NotaAprobarActividad notaAprobar;

  /**
   * Index 17; an object field, so it is always routed through an attached state manager.
   */
  private Persona persona;

  /**
   * Index 11; a flag-checked boolean field.
   */
  private boolean generarEvento;

  /**
   * Null while the object is not managed; once set, the accessors below consult it instead of
   * touching fields directly. Declared transient, so Java serialization does not carry it.
   */
  protected transient javax.jdo.spi.StateManager jdoStateManager;

  /**
   * Starts at 0 and becomes LOAD_REQUIRED when a state manager is attached or jdoNewInstance runs;
   * jdoReplaceFlags refreshes it later. Flag-checked getters read directly when it is at or below
   * READ_WRITE_OK, while setters write directly only when it equals READ_WRITE_OK.
   */
  protected transient byte jdoFlags;

  /**
   * Zero because jdoPersistenceCapableSuperclass is null, so every "n + jdoInheritedFieldCount"
   * case label below equals position n in jdoFieldNames.
   */
  private static final int jdoInheritedFieldCount = 0;

  /**
   * Defines the field index used everywhere below. The names are alphabetical, so
   * actividadesGrupales is 0, id is 12 and tipoCalificacion is 20. Adding a persistent field means
   * inserting it here and in the two parallel arrays, renumbering every later switch case and
   * accessor index, and raising the 21 in jdoGetManagedFieldCount.
   */
  private static final java.lang.String[] jdoFieldNames = {"actividadesGrupales", "alcance", "archivosAdjuntos",
      "aula", "borrador", "descripcion", "detalles", "duplicado", "eventoFinalizacion", "fechaApertura",
      "fechaCierre", "generarEvento", "id", "modoRespuesta", "notaAprobar", "notas", "paraQuien", "persona",
      "publicacion", "tipoActividad", "tipoCalificacion"};

  /**
   * Parallel to jdoFieldNames entry by entry: primitive booleans use Boolean.TYPE, and detalles
   * uses "[B". Each lookup goes through sunjdo$classForName$, so a missing class fails class
   * initialization.
   */
  private static final java.lang.Class[] jdoFieldTypes = {
      sunjdo$classForName$("java.util.Set"), sunjdo$classForName$("java.lang.String"),
      sunjdo$classForName$("java.util.Set"), sunjdo$classForName$("persistencia.dominio.Aula"),
      java.lang.Boolean.TYPE, sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("[B"),
      java.lang.Boolean.TYPE, sunjdo$classForName$("persistencia.dominio.Texto"),
      sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("java.sql.Timestamp"), java.lang.Boolean.TYPE,
      sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.lang.String"),
      sunjdo$classForName$("persistencia.dominio.NotaAprobarActividad"),
      sunjdo$classForName$("java.util.Set"), sunjdo$classForName$("java.lang.String"),
      sunjdo$classForName$("persistencia.dominio.Persona"),
      sunjdo$classForName$("persistencia.dominio.Publicacion"),
      sunjdo$classForName$("persistencia.dominio.TipoActividad"),
      sunjdo$classForName$("persistencia.dominio.TipoCalificacion")};

  /**
   * Also parallel to jdoFieldNames. Entries holding 21 sit at the fields whose jdoGet/jdoSet pair
   * checks jdoFlags first, and entries holding 26 sit at the fields whose accessors always consult
   * an attached state manager.
   */
  private static final byte[] jdoFieldFlags = {26, 21, 26, 26, 21, 21, 26, 21, 26, 21, 21, 21, 21, 21, 26, 26, 21, 26,
      26, 26, 26};

  /**
   * Null because Actividad has no persistent superclass, which is why jdoInheritedFieldCount is 0.
   */
  private static final java.lang.Class jdoPersistenceCapableSuperclass = null;

  // register the PersistenceCapable class
  static {
    // Runs after the static arrays above, because static initializers execute in textual order;
    // placed earlier, it would register null arrays. The prototype passed last runs the
    // constructor, so loading the class itself takes one id from OidGenerator.
    javax.jdo.spi.JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Actividad"), jdoFieldNames,
        jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new persistencia.dominio.Actividad());
  }

  /**
   * Asks the state manager for the current flag value; without one, jdoFlags is left unchanged.
   */
  public final void jdoReplaceFlags() {
    if (jdoStateManager != null)
      jdoFlags = jdoStateManager.replacingFlags(this);
  }

  /**
   * Each state query from here through jdoIsDirty answers false when no state manager is attached
   * and otherwise returns what the manager reports for this object.
   */
  public final boolean jdoIsPersistent() {
    if (jdoStateManager != null)
      return jdoStateManager.isPersistent(this);
    else
      return false;
  }

  public final boolean jdoIsTransactional() {
    if (jdoStateManager != null)
      return jdoStateManager.isTransactional(this);
    else
      return false;
  }

  public final boolean jdoIsNew() {
    if (jdoStateManager != null)
      return jdoStateManager.isNew(this);
    else
      return false;
  }

  public final boolean jdoIsDeleted() {
    if (jdoStateManager != null)
      return jdoStateManager.isDeleted(this);
    else
      return false;
  }

  /**
   * Changes made through the jdoSet* paths are reported to the manager, so this reflects them; on
   * an unmanaged object it is always false.
   */
  public final boolean jdoIsDirty() {
    if (jdoStateManager != null)
      return jdoStateManager.isDirty(this);
    else
      return false;
  }

  /**
   * Marks the named field as changed through the state manager; on an unmanaged object the call is
   * silently ignored.
   */
  public final void jdoMakeDirty(String fieldName) {
    if (jdoStateManager != null)
      jdoStateManager.makeDirty(this, fieldName);
  }

  /**
   * Lets an attached state manager prepare this object before it is serialized; nothing happens
   * without one.
   */
  protected final void jdoPreSerialize() {
    if (jdoStateManager != null)
      jdoStateManager.preSerialize(this);
  }

  /**
   * Null means no state manager is attached, not a failure.
   */
  public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
    if (jdoStateManager != null)
      return jdoStateManager.getPersistenceManager(this);
    else
      return null;
  }

  /**
   * Null when no state manager is attached; otherwise the identity comes entirely from the
   * manager, because jdoNewObjectIdInstance builds none here.
   */
  public final java.lang.Object jdoGetObjectId() {
    if (jdoStateManager != null)
      return jdoStateManager.getObjectId(this);
    else
      return null;
  }

  public final java.lang.Object jdoGetTransactionalObjectId() {
    if (jdoStateManager != null)
      return jdoStateManager.getTransactionalObjectId(this);
    else
      return null;
  }

  /**
   * Synchronized so that two threads cannot attach state managers at the same time. If a manager
   * is already attached, that manager chooses the replacement through replacingStateManager, and
   * neither the authorization check nor the flag reset runs.
   */
  public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm) {
    if (jdoStateManager != null) {
      jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
      return;
    }
    // Only a first attach is checked through checkAuthorizedStateManager, which happens before the
    // field is assigned.
    javax.jdo.spi.JDOImplHelper.checkAuthorizedStateManager(sm);
    jdoStateManager = sm;
    // LOAD_REQUIRED is above READ_WRITE_OK, so from now on flag-checked getters skip the direct
    // read and ask the manager whether the field is loaded.
    jdoFlags = LOAD_REQUIRED;
  }

  /**
   * A null array throws IllegalArgumentException and an empty array does nothing. Indices are
   * handled in order, so a bad index throws only after the earlier ones have been provided.
   */
  public final void jdoProvideFields(int indices[]) {
    if (indices == null)
      throw new IllegalArgumentException("arg1");
    for (int i = 0; i < indices.length; i++)
      jdoProvideField(indices[i]);
  }

  /**
   * Same contract as jdoProvideFields, but each index is filled from the state manager; a bad
   * index stops the loop after the earlier fields have already been replaced.
   */
  public final void jdoReplaceFields(int indices[]) {
    if (indices == null)
      throw new IllegalArgumentException("arg1");
    for (int i = 0; i < indices.length; i++)
      jdoReplaceField(indices[i]);
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so the static array initializers,
   * which cannot throw checked exceptions, can call it.
   */
  protected static final java.lang.Class sunjdo$classForName$(java.lang.String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (java.lang.ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * 21 matches the length of jdoFieldNames and the highest case label, 20, plus one; all three
   * must change together.
   */
  protected static int jdoGetManagedFieldCount() {
    return jdoInheritedFieldCount + 21;
  }

  /**
   * Builds an empty object for the state manager to fill. The constructor still assigns a fresh id
   * and empty sets, which stay until jdoReplaceField overwrites them. The flags and manager are
   * assigned directly, without the checkAuthorizedStateManager step of jdoReplaceStateManager.
   */
  public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm) {
    Actividad result = new Actividad();
    result.jdoFlags = LOAD_REQUIRED;
    result.jdoStateManager = sm;
    return result;
  }

  /**
   * The key goes to jdoCopyKeyFieldsFromObjectId, whose body is empty here, so the result keeps
   * the constructor's id whatever key is passed.
   */
  public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm, java.lang.Object key) {
    Actividad result = new Actividad();
    result.jdoCopyKeyFieldsFromObjectId(key);
    result.jdoFlags = LOAD_REQUIRED;
    result.jdoStateManager = sm;
    return result;
  }

  /**
   * Sends the current value at index to the state manager with the typed call for its field:
   * providedStringField for Strings, providedBooleanField for booleans and providedObjectField for
   * everything else. For example, index 12 sends the Long id through providedObjectField. Each
   * valid case needs an attached manager, and an index outside 0 to 20 throws
   * IllegalArgumentException first.
   */
  public void jdoProvideField(int index) {
    javax.jdo.spi.StateManager sm = jdoStateManager;
    switch (index) {
      case 0 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this, index, actividadesGrupales);
        break;
      case 1 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedStringField(this, index, alcance);
        break;
      case 2 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this, index, archivosAdjuntos);
        break;
      case 3 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this, index, aula);
        break;
      case 4 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedBooleanField(this, index, borrador);
        break;
      case 5 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedStringField(this, index, descripcion);
        break;
      case 6 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        // detalles travels as the raw byte array, not as the decoded String that getDetalles
        // returns.
        sm.providedObjectField(this, index, detalles);
        break;
      case 7 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedBooleanField(this, index, duplicado);
        break;
      case 8 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this, index, eventoFinalizacion);
        break;
      case 9 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this, index, fechaApertura);
        break;
      case 10 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this, index, fechaCierre);
        break;
      case 11 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedBooleanField(this, index, generarEvento);
        break;
      case 12 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this, index, id);
        break;
      case 13 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedStringField(this, index, modoRespuesta);
        break;
      case 14 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this, index, notaAprobar);
        break;
      case 15 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this, index, notas);
        break;
      case 16 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedStringField(this, index, paraQuien);
        break;
      case 17 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this, index, persona);
        break;
      case 18 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this, index, publicacion);
        break;
      case 19 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this, index, tipoActividad);
        break;
      case 20 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this, index, tipoCalificacion);
        break;
      default:
        throw new IllegalArgumentException("arg1");
    }
  }

  /**
   * Inverse of jdoProvideField: the manager supplies the value and this method assigns it straight
   * to the field, bypassing the jdoSet* paths, so loading does not report the field as changed.
   * Object values are cast to the declared type, so a wrong type for an index raises
   * ClassCastException.
   */
  public void jdoReplaceField(int index) {
    javax.jdo.spi.StateManager sm = jdoStateManager;
    switch (index) {
      case 0 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        actividadesGrupales = (java.util.Set) sm.replacingObjectField(this, index);
        break;
      case 1 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        alcance = sm.replacingStringField(this, index);
        break;
      case 2 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        archivosAdjuntos = (java.util.Set) sm.replacingObjectField(this, index);
        break;
      case 3 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        aula = (persistencia.dominio.Aula) sm.replacingObjectField(this, index);
        break;
      case 4 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        borrador = sm.replacingBooleanField(this, index);
        break;
      case 5 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        descripcion = sm.replacingStringField(this, index);
        break;
      case 6 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        // Receives the stored bytes unchanged; conversion to text happens only in getDetalles.
        detalles = (byte[]) sm.replacingObjectField(this, index);
        break;
      case 7 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        duplicado = sm.replacingBooleanField(this, index);
        break;
      case 8 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        eventoFinalizacion = (persistencia.dominio.Texto) sm.replacingObjectField(this, index);
        break;
      case 9 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        fechaApertura = (java.sql.Timestamp) sm.replacingObjectField(this, index);
        break;
      case 10 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        fechaCierre = (java.sql.Timestamp) sm.replacingObjectField(this, index);
        break;
      case 11 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        generarEvento = sm.replacingBooleanField(this, index);
        break;
      case 12 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        // This is where a stored id replaces the OidGenerator value the constructor drew.
        id = (java.lang.Long) sm.replacingObjectField(this, index);
        break;
      case 13 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        modoRespuesta = sm.replacingStringField(this, index);
        break;
      case 14 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        notaAprobar = (persistencia.dominio.NotaAprobarActividad) sm.replacingObjectField(this, index);
        break;
      case 15 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        notas = (java.util.Set) sm.replacingObjectField(this, index);
        break;
      case 16 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        paraQuien = sm.replacingStringField(this, index);
        break;
      case 17 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        persona = (persistencia.dominio.Persona) sm.replacingObjectField(this, index);
        break;
      case 18 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        publicacion = (persistencia.dominio.Publicacion) sm.replacingObjectField(this, index);
        break;
      case 19 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        tipoActividad = (persistencia.dominio.TipoActividad) sm.replacingObjectField(this, index);
        break;
      case 20 + jdoInheritedFieldCount:
        if (sm == null)
          throw new IllegalStateException("arg0.jdoStateManager");
        tipoCalificacion = (persistencia.dominio.TipoCalificacion) sm.replacingObjectField(this, index);
        break;
      default:
        throw new IllegalArgumentException("arg1");
    }
  }

  /**
   * Copies one field from obj by plain assignment, so sets, the byte[] and referenced objects end
   * up shared by both instances rather than duplicated. A null obj is rejected only inside a valid
   * case, while an unknown index reports "arg2".
   */
  protected final void jdoCopyField(Actividad obj, int index) {
    switch (index) {
      case 0 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        actividadesGrupales = obj.actividadesGrupales;
        break;
      case 1 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        alcance = obj.alcance;
        break;
      case 2 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        archivosAdjuntos = obj.archivosAdjuntos;
        break;
      case 3 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        aula = obj.aula;
        break;
      case 4 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        borrador = obj.borrador;
        break;
      case 5 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        descripcion = obj.descripcion;
        break;
      case 6 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        detalles = obj.detalles;
        break;
      case 7 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        duplicado = obj.duplicado;
        break;
      case 8 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        eventoFinalizacion = obj.eventoFinalizacion;
        break;
      case 9 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        fechaApertura = obj.fechaApertura;
        break;
      case 10 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        fechaCierre = obj.fechaCierre;
        break;
      case 11 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        generarEvento = obj.generarEvento;
        break;
      case 12 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        id = obj.id;
        break;
      case 13 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        modoRespuesta = obj.modoRespuesta;
        break;
      case 14 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        notaAprobar = obj.notaAprobar;
        break;
      case 15 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        notas = obj.notas;
        break;
      case 16 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        paraQuien = obj.paraQuien;
        break;
      case 17 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        persona = obj.persona;
        break;
      case 18 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        publicacion = obj.publicacion;
        break;
      case 19 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        tipoActividad = obj.tipoActividad;
        break;
      case 20 + jdoInheritedFieldCount:
        if (obj == null)
          throw new IllegalArgumentException("arg1");
        tipoCalificacion = obj.tipoCalificacion;
        break;
      default:
        throw new IllegalArgumentException("arg2");
    }
  }

  /**
   * Requires this object to have a state manager and other to be an Actividad held by the very
   * same manager, compared by reference. All checks run before any field is copied, and then
   * indices are copied in array order.
   */
  public void jdoCopyFields(java.lang.Object other, int indices[]) {
    if (jdoStateManager == null)
      throw new IllegalStateException("arg0.jdoStateManager");
    if (!(other instanceof Actividad))
      throw new IllegalArgumentException("arg1");
    if (indices == null)
      throw new IllegalArgumentException("arg2");
    Actividad o = (Actividad) other;
    if (o.jdoStateManager != jdoStateManager)
      throw new IllegalArgumentException("arg1.jdoStateManager");
    for (int i = 0; i < indices.length; i++)
      jdoCopyField(o, indices[i]);
  }

  /**
   * No object-id instance is built: both overloads return null, whatever key string is passed.
   */
  public java.lang.Object jdoNewObjectIdInstance() {
    return null;
  }

  public java.lang.Object jdoNewObjectIdInstance(java.lang.String key) {
    return null;
  }

  /**
   * The four key-copy methods all have empty bodies, so no field moves between this object and an
   * object-id instance.
   */
  public void jdoCopyKeyFieldsToObjectId(java.lang.Object oid) {
    ;
  }

  protected void jdoCopyKeyFieldsFromObjectId(java.lang.Object oid) {
    ;
  }

  public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fm,
                                         java.lang.Object oid) {
    ;
  }

  public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fm,
                                           java.lang.Object oid) {
    ;
  }

  /**
   * Object-typed getters such as this one skip the jdoFlags test. With no manager, or with index 0
   * already loaded, they return the field; otherwise getObjectField receives the current value and
   * returns the value to use.
   */
  private static final java.util.Set jdoGetactividadesGrupales(Actividad o) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.actividadesGrupales;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 0))
      return o.actividadesGrupales;
    return (java.util.Set) sm.getObjectField(o, jdoInheritedFieldCount + 0, o.actividadesGrupales);
  }

  /**
   * With a manager attached the field is not assigned here: setObjectField receives the old and
   * new values at index 0, and the assignment is left to the manager.
   */
  private static final void jdoSetactividadesGrupales(Actividad o, java.util.Set v) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.actividadesGrupales = v;
      return;
    }
    sm.setObjectField(o, jdoInheritedFieldCount + 0, o.actividadesGrupales, v);
  }

  /**
   * Flag-checked getters read the field directly while jdoFlags is at or below READ_WRITE_OK.
   * After attach it is LOAD_REQUIRED, so the read goes on to isLoaded and, for an unloaded field,
   * to getStringField at index 1.
   */
  private static final java.lang.String jdoGetalcance(Actividad o) {
    if (o.jdoFlags <= READ_WRITE_OK)
      return o.alcance;
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.alcance;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 1))
      return o.alcance;
    return sm.getStringField(o, jdoInheritedFieldCount + 1, o.alcance);
  }

  /**
   * Writes directly only when jdoFlags equals READ_WRITE_OK or no manager is attached; any other
   * flag value, LOAD_REQUIRED included, sends the old and new values to setStringField.
   */
  private static final void jdoSetalcance(Actividad o, java.lang.String v) {
    if (o.jdoFlags == READ_WRITE_OK) {
      o.alcance = v;
      return;
    }
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.alcance = v;
      return;
    }
    sm.setStringField(o, jdoInheritedFieldCount + 1, o.alcance, v);
  }

  /**
   * Object path for index 2, with no flag check.
   */
  private static final java.util.Set jdoGetarchivosAdjuntos(Actividad o) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.archivosAdjuntos;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 2))
      return o.archivosAdjuntos;
    return (java.util.Set) sm.getObjectField(o, jdoInheritedFieldCount + 2, o.archivosAdjuntos);
  }

  private static final void jdoSetarchivosAdjuntos(Actividad o, java.util.Set v) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.archivosAdjuntos = v;
      return;
    }
    sm.setObjectField(o, jdoInheritedFieldCount + 2, o.archivosAdjuntos, v);
  }

  /**
   * Object path for index 3; a return here may be a reference the manager has just loaded.
   */
  private static final persistencia.dominio.Aula jdoGetaula(Actividad o) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.aula;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 3))
      return o.aula;
    return (persistencia.dominio.Aula) sm.getObjectField(o, jdoInheritedFieldCount + 3, o.aula);
  }

  private static final void jdoSetaula(Actividad o, persistencia.dominio.Aula v) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.aula = v;
      return;
    }
    sm.setObjectField(o, jdoInheritedFieldCount + 3, o.aula, v);
  }

  /**
   * Boolean variant of the flag-checked getter, at index 4; getBooleanField gets the current
   * primitive value as its hint.
   */
  private static final boolean jdoGetborrador(Actividad o) {
    if (o.jdoFlags <= READ_WRITE_OK)
      return o.borrador;
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.borrador;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 4))
      return o.borrador;
    return sm.getBooleanField(o, jdoInheritedFieldCount + 4, o.borrador);
  }

  private static final void jdoSetborrador(Actividad o, boolean v) {
    if (o.jdoFlags == READ_WRITE_OK) {
      o.borrador = v;
      return;
    }
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.borrador = v;
      return;
    }
    sm.setBooleanField(o, jdoInheritedFieldCount + 4, o.borrador, v);
  }

  /**
   * Flag-checked String getter for index 5.
   */
  private static final java.lang.String jdoGetdescripcion(Actividad o) {
    if (o.jdoFlags <= READ_WRITE_OK)
      return o.descripcion;
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.descripcion;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 5))
      return o.descripcion;
    return sm.getStringField(o, jdoInheritedFieldCount + 5, o.descripcion);
  }

  private static final void jdoSetdescripcion(Actividad o, java.lang.String v) {
    if (o.jdoFlags == READ_WRITE_OK) {
      o.descripcion = v;
      return;
    }
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.descripcion = v;
      return;
    }
    sm.setStringField(o, jdoInheritedFieldCount + 5, o.descripcion, v);
  }

  /**
   * Object path for index 6. The manager sees a byte[] and knows nothing of the String conversion
   * done in getDetalles.
   */
  private static final byte[] jdoGetdetalles(Actividad o) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.detalles;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 6))
      return o.detalles;
    return (byte[]) sm.getObjectField(o, jdoInheritedFieldCount + 6, o.detalles);
  }

  private static final void jdoSetdetalles(Actividad o, byte[] v) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.detalles = v;
      return;
    }
    sm.setObjectField(o, jdoInheritedFieldCount + 6, o.detalles, v);
  }

  /**
   * Flag-checked boolean getter for index 7; this also runs inside the constructor through
   * jdoSetduplicado's sibling path.
   */
  private static final boolean jdoGetduplicado(Actividad o) {
    if (o.jdoFlags <= READ_WRITE_OK)
      return o.duplicado;
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.duplicado;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 7))
      return o.duplicado;
    return sm.getBooleanField(o, jdoInheritedFieldCount + 7, o.duplicado);
  }

  /**
   * Called by the constructor with false while jdoStateManager is still null, so the value is
   * simply assigned.
   */
  private static final void jdoSetduplicado(Actividad o, boolean v) {
    if (o.jdoFlags == READ_WRITE_OK) {
      o.duplicado = v;
      return;
    }
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.duplicado = v;
      return;
    }
    sm.setBooleanField(o, jdoInheritedFieldCount + 7, o.duplicado, v);
  }

  /**
   * Object path for index 8.
   */
  private static final persistencia.dominio.Texto jdoGeteventoFinalizacion(Actividad o) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.eventoFinalizacion;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 8))
      return o.eventoFinalizacion;
    return (persistencia.dominio.Texto) sm.getObjectField(o, jdoInheritedFieldCount + 8, o.eventoFinalizacion);
  }

  private static final void jdoSeteventoFinalizacion(Actividad o, persistencia.dominio.Texto v) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.eventoFinalizacion = v;
      return;
    }
    sm.setObjectField(o, jdoInheritedFieldCount + 8, o.eventoFinalizacion, v);
  }

  /**
   * Timestamps are flag-checked even though they go through getObjectField, unlike the Set and
   * reference fields.
   */
  private static final java.sql.Timestamp jdoGetfechaApertura(Actividad o) {
    if (o.jdoFlags <= READ_WRITE_OK)
      return o.fechaApertura;
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.fechaApertura;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 9))
      return o.fechaApertura;
    return (java.sql.Timestamp) sm.getObjectField(o, jdoInheritedFieldCount + 9, o.fechaApertura);
  }

  private static final void jdoSetfechaApertura(Actividad o, java.sql.Timestamp v) {
    if (o.jdoFlags == READ_WRITE_OK) {
      o.fechaApertura = v;
      return;
    }
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.fechaApertura = v;
      return;
    }
    sm.setObjectField(o, jdoInheritedFieldCount + 9, o.fechaApertura, v);
  }

  /**
   * Same flag-checked object path as fechaApertura, at index 10.
   */
  private static final java.sql.Timestamp jdoGetfechaCierre(Actividad o) {
    if (o.jdoFlags <= READ_WRITE_OK)
      return o.fechaCierre;
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.fechaCierre;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 10))
      return o.fechaCierre;
    return (java.sql.Timestamp) sm.getObjectField(o, jdoInheritedFieldCount + 10, o.fechaCierre);
  }

  private static final void jdoSetfechaCierre(Actividad o, java.sql.Timestamp v) {
    if (o.jdoFlags == READ_WRITE_OK) {
      o.fechaCierre = v;
      return;
    }
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.fechaCierre = v;
      return;
    }
    sm.setObjectField(o, jdoInheritedFieldCount + 10, o.fechaCierre, v);
  }

  /**
   * Flag-checked boolean getter for index 11.
   */
  private static final boolean jdoGetgenerarEvento(Actividad o) {
    if (o.jdoFlags <= READ_WRITE_OK)
      return o.generarEvento;
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.generarEvento;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 11))
      return o.generarEvento;
    return sm.getBooleanField(o, jdoInheritedFieldCount + 11, o.generarEvento);
  }

  private static final void jdoSetgenerarEvento(Actividad o, boolean v) {
    if (o.jdoFlags == READ_WRITE_OK) {
      o.generarEvento = v;
      return;
    }
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.generarEvento = v;
      return;
    }
    sm.setBooleanField(o, jdoInheritedFieldCount + 11, o.generarEvento, v);
  }

  /**
   * Flag-checked like the String fields, although the Long travels through getObjectField at index
   * 12.
   */
  private static final java.lang.Long jdoGetid(Actividad o) {
    if (o.jdoFlags <= READ_WRITE_OK)
      return o.id;
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.id;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 12))
      return o.id;
    return (java.lang.Long) sm.getObjectField(o, jdoInheritedFieldCount + 12, o.id);
  }

  /**
   * Used by the constructor and by setId; a managed object with flags other than READ_WRITE_OK
   * reports the new id to the manager through setObjectField.
   */
  private static final void jdoSetid(Actividad o, java.lang.Long v) {
    if (o.jdoFlags == READ_WRITE_OK) {
      o.id = v;
      return;
    }
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.id = v;
      return;
    }
    sm.setObjectField(o, jdoInheritedFieldCount + 12, o.id, v);
  }

  /**
   * Flag-checked String getter for index 13.
   */
  private static final java.lang.String jdoGetmodoRespuesta(Actividad o) {
    if (o.jdoFlags <= READ_WRITE_OK)
      return o.modoRespuesta;
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.modoRespuesta;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 13))
      return o.modoRespuesta;
    return sm.getStringField(o, jdoInheritedFieldCount + 13, o.modoRespuesta);
  }

  private static final void jdoSetmodoRespuesta(Actividad o, java.lang.String v) {
    if (o.jdoFlags == READ_WRITE_OK) {
      o.modoRespuesta = v;
      return;
    }
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.modoRespuesta = v;
      return;
    }
    sm.setStringField(o, jdoInheritedFieldCount + 13, o.modoRespuesta, v);
  }

  /**
   * Object path for index 14, with no flag check.
   */
  private static final persistencia.dominio.NotaAprobarActividad jdoGetnotaAprobar(Actividad o) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.notaAprobar;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 14))
      return o.notaAprobar;
    return (persistencia.dominio.NotaAprobarActividad) sm.getObjectField(o, jdoInheritedFieldCount + 14,
        o.notaAprobar);
  }

  private static final void jdoSetnotaAprobar(Actividad o, persistencia.dominio.NotaAprobarActividad v) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.notaAprobar = v;
      return;
    }
    sm.setObjectField(o, jdoInheritedFieldCount + 14, o.notaAprobar, v);
  }

  /**
   * Object path for index 15; both getNotas and setNotas end up here.
   */
  private static final java.util.Set jdoGetnotas(Actividad o) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.notas;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 15))
      return o.notas;
    return (java.util.Set) sm.getObjectField(o, jdoInheritedFieldCount + 15, o.notas);
  }

  private static final void jdoSetnotas(Actividad o, java.util.Set v) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.notas = v;
      return;
    }
    sm.setObjectField(o, jdoInheritedFieldCount + 15, o.notas, v);
  }

  /**
   * Flag-checked String getter for index 16.
   */
  private static final java.lang.String jdoGetparaQuien(Actividad o) {
    if (o.jdoFlags <= READ_WRITE_OK)
      return o.paraQuien;
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.paraQuien;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 16))
      return o.paraQuien;
    return sm.getStringField(o, jdoInheritedFieldCount + 16, o.paraQuien);
  }

  private static final void jdoSetparaQuien(Actividad o, java.lang.String v) {
    if (o.jdoFlags == READ_WRITE_OK) {
      o.paraQuien = v;
      return;
    }
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.paraQuien = v;
      return;
    }
    sm.setStringField(o, jdoInheritedFieldCount + 16, o.paraQuien, v);
  }

  /**
   * Object path for index 17.
   */
  private static final persistencia.dominio.Persona jdoGetpersona(Actividad o) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.persona;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 17))
      return o.persona;
    return (persistencia.dominio.Persona) sm.getObjectField(o, jdoInheritedFieldCount + 17, o.persona);
  }

  private static final void jdoSetpersona(Actividad o, persistencia.dominio.Persona v) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.persona = v;
      return;
    }
    sm.setObjectField(o, jdoInheritedFieldCount + 17, o.persona, v);
  }

  /**
   * Object path for index 18.
   */
  private static final persistencia.dominio.Publicacion jdoGetpublicacion(Actividad o) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.publicacion;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 18))
      return o.publicacion;
    return (persistencia.dominio.Publicacion) sm.getObjectField(o, jdoInheritedFieldCount + 18, o.publicacion);
  }

  private static final void jdoSetpublicacion(Actividad o, persistencia.dominio.Publicacion v) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.publicacion = v;
      return;
    }
    sm.setObjectField(o, jdoInheritedFieldCount + 18, o.publicacion, v);
  }

  /**
   * Object path for index 19.
   */
  private static final persistencia.dominio.TipoActividad jdoGettipoActividad(Actividad o) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.tipoActividad;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 19))
      return o.tipoActividad;
    return (persistencia.dominio.TipoActividad) sm.getObjectField(o, jdoInheritedFieldCount + 19, o.tipoActividad);
  }

  private static final void jdoSettipoActividad(Actividad o, persistencia.dominio.TipoActividad v) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.tipoActividad = v;
      return;
    }
    sm.setObjectField(o, jdoInheritedFieldCount + 19, o.tipoActividad, v);
  }

  /**
   * Object path for index 20, the last managed index; a new field added after it alphabetically
   * would take index 21.
   */
  private static final persistencia.dominio.TipoCalificacion jdoGettipoCalificacion(Actividad o) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null)
      return o.tipoCalificacion;
    if (sm.isLoaded(o, jdoInheritedFieldCount + 20))
      return o.tipoCalificacion;
    return (persistencia.dominio.TipoCalificacion) sm.getObjectField(o, jdoInheritedFieldCount + 20,
        o.tipoCalificacion);
  }

  /**
   * Called by the constructor with null while no manager is attached, so it only assigns.
   */
  private static final void jdoSettipoCalificacion(Actividad o, persistencia.dominio.TipoCalificacion v) {
    javax.jdo.spi.StateManager sm = o.jdoStateManager;
    if (sm == null) {
      o.tipoCalificacion = v;
      return;
    }
    sm.setObjectField(o, jdoInheritedFieldCount + 20, o.tipoCalificacion, v);
  }

  /**
   * Index 7; the constructor sets it to false explicitly.
   */
  private boolean duplicado;

  /**
   * Index 18; the constructor sets it to null explicitly.
   */
  private Publicacion publicacion;

}
