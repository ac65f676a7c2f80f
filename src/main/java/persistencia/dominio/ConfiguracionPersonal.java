/*
 * Stores eleven persistent values for one user's personal settings as a JDO persistence-capable
 * object. Public getters and setters call private static jdoGet/jdoSet accessors. Those accessors
 * read or write the field directly while no state manager is attached or jdoFlags allows it;
 * otherwise they route through the StateManager so it can load missing values and record changes.
 * A static block registers the field names, types and flags with JDOImplHelper. The position of
 * each name in that alphabetical list is its field number, 0 to 10, and the switch cases in
 * jdoProvideField, jdoReplaceField and jdoCopyField and the offsets in every accessor depend on
 * it. The constructor fills defaults and draws an id from OidGenerator, and the runtime later
 * attaches a state manager through jdoReplaceStateManager or jdoNewInstance.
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
import comun.constantes.CONSTANTES_ENTERAS;

public class ConfiguracionPersonal implements ClaseDominio, PersistenceCapable {

    // <editor-fold defaultstate="" desc="Atributos">
    private Long id;
    
    /**
     * Starts as "editorCKEBasico" from the constructor; this is field number 5 in the registered
     * order.
     */
    private String editorFavorito;
    
    /**
     * The constructor sets no default, so this boxed flag stays null until a setter or the state
     * manager fills it; unboxing a null here throws NullPointerException.
     */
    private Boolean activarRecepcionMensajes;
    
    /**
     * Like activarRecepcionMensajes, this is left null by the constructor; it is field number 0.
     */
    private Boolean activarMailPersonal;
    
    /**
     * Left null by the constructor; this is field number 10, the last in the registered order.
     */
    private Timestamp ultimoCambioClave;
    
    /**
     * Left null by the constructor; this is field number 9.
     */
    private Timestamp ultimaActualizacionCuentaMail;
    
    /**
     * Primitive, so it is never null. The constructor sets 50, and no setter checks the range. It
     * is moved through the int variants of the StateManager calls as field number 2.
     */
    private int cantidadFilasEnTablas;
    
    /**
     * The constructor seeds it from CONSTANTES_ENTERAS.CUPO_ESPACIO_FISICO_CARPETA_PERSONAL, boxed
     * into a Float; this is field number 7.
     */
    private Float espacioFisicoDisponible;
    
    /**
     * Defaults to "Personal" in the constructor; this is field number 6.
     */
    private String envioMailsResponderA;
    
    /**
     * Raw Set with no declared element type, which the constructor starts as an empty HashSet. As
     * field number 4, it is one of two fields whose accessors consult an attached state manager
     * whatever jdoFlags holds.
     */
    private Set configuracionesPorAula;
    
    /**
     * Explicitly null after construction. As field number 3, its accessors, like those of
     * configuracionesPorAula, ignore jdoFlags.
     */
    private ConfiguracionNotificacion configuracionNotificacion;
    // </editor-fold>

    protected transient StateManager jdoStateManager;
    /**
     * Starts at 0, which equals READ_WRITE_OK, so until a state manager attaches, the
     * flag-checking accessors use the fields directly. jdoReplaceStateManager and jdoNewInstance
     * set it to LOAD_REQUIRED, and jdoReplaceFlags refreshes it from the manager. Being transient,
     * it is left out of Java serialization.
     */
    protected transient byte jdoFlags;
    /**
     * Zero because there is no persistence-capable superclass. Every field number used in this
     * class is this offset plus a local index from 0 to 10.
     */
    private static final int jdoInheritedFieldCount;
    /**
     * Position in this array is the field number: alphabetical order gives activarMailPersonal 0
     * through ultimoCambioClave 10. Reordering or inserting a name shifts the numbers, and every
     * switch case and accessor offset must follow.
     */
    private static final String[] jdoFieldNames;
    /**
     * Parallel to jdoFieldNames, so entry i is the declared type of field i; int.class stands for
     * the primitive cantidadFilasEnTablas.
     */
    private static final Class[] jdoFieldTypes;
    /**
     * Parallel to jdoFieldNames, holding one flag byte per field, which is passed unchanged to
     * JDOImplHelper.registerClass.
     */
    private static final byte[] jdoFieldFlags;
    /**
     * Null because the class has no persistence-capable parent, which matches
     * jdoInheritedFieldCount being 0.
     */
    private static final Class jdoPersistenceCapableSuperclass;

    /*
     * Registers the managed fields (in alphabetical order) with the JDO implementation
     */
    static {
      jdoInheritedFieldCount = 0;
      jdoFieldNames = new String[]{"activarMailPersonal", "activarRecepcionMensajes", "cantidadFilasEnTablas",
          "configuracionNotificacion", "configuracionesPorAula", "editorFavorito", "envioMailsResponderA",
          "espacioFisicoDisponible", "id", "ultimaActualizacionCuentaMail", "ultimoCambioClave"};
      // Types are looked up by name through sunjdo$classForName$, which turns a missing class into
      // NoClassDefFoundError, so this static block needs no checked-exception handling.
      jdoFieldTypes = new Class[]{sunjdo$classForName$("java.lang.Boolean"),
          sunjdo$classForName$("java.lang.Boolean"), int.class,
          sunjdo$classForName$("persistencia.dominio.ConfiguracionNotificacion"),
          sunjdo$classForName$("java.util.Set"), sunjdo$classForName$("java.lang.String"),
          sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.Float"),
          sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.sql.Timestamp"),
          sunjdo$classForName$("java.sql.Timestamp")};
      jdoFieldFlags = new byte[]{21, 21, 21, 26, 26, 21, 21, 21, 21, 21, 21};
      jdoPersistenceCapableSuperclass = null;
      // Registration hands JDOImplHelper a sample instance built by the public constructor.
      // Loading this class therefore runs the constructor once, including its
      // OidGenerator.getNewId() call, and the registered instance serves as the factory for
      // jdoNewInstance.
      JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ConfiguracionPersonal"), jdoFieldNames,
          jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new ConfiguracionPersonal());
    }

    // <editor-fold defaultstate="" desc="Getters y Setters">

    public void setId(Long id) {
        // Goes through jdoSetid so that a managed instance reports the change to its state manager
        // instead of writing the field past it.
        jdoSetid(this, id);
    }

    public Long getId() {
        // On a managed instance whose id is not yet loaded, the state manager supplies the value.
        return jdoGetid(this);
    }
    
    /**
     * Defaults are written through the jdoSet accessors. At this point jdoStateManager is null and
     * jdoFlags is 0, so each call takes the direct-assignment branch.
     */
    public ConfiguracionPersonal(){
        jdoSeteditorFavorito(this, "editorCKEBasico");
        jdoSetcantidadFilasEnTablas(this, 50);
        // The integer constant is boxed into a Float; its value is defined outside this class.
        jdoSetespacioFisicoDisponible(this, new Float(CONSTANTES_ENTERAS.CUPO_ESPACIO_FISICO_CARPETA_PERSONAL));
        jdoSetenvioMailsResponderA(this, "Personal");
        // Each instance gets its own HashSet, so two new objects never share a collection.
        jdoSetconfiguracionesPorAula(this, new HashSet());
        // An explicit null, equal to the field's default value, set here along with the other
        // defaults.
        jdoSetconfiguracionNotificacion(this, null);
        
        
        // Every construction draws a new id, including instances made by jdoNewInstance; for
        // those, this id stays until the state manager replaces field 8.
        jdoSetid(this, OidGenerator.getNewId());
    }

    public Float getEspacioFisicoDisponible() {
        return jdoGetespacioFisicoDisponible(this);
    }

    public void setEspacioFisicoDisponible(Float espacioFisicoDisponible) {
        // No validation: null or a negative value is stored as given.
        this.jdoSetespacioFisicoDisponible(this, espacioFisicoDisponible);
    }

    public String getEditorFavorito() {
        return jdoGeteditorFavorito(this);
    }

    public void setEditorFavorito(String editorFavorito) {
        this.jdoSeteditorFavorito(this, editorFavorito);
    }
    
    public Boolean getActivarRecepcionMensajes() {
        return jdoGetactivarRecepcionMensajes(this);
    }

    public void setActivarRecepcionMensajes(Boolean activarRecepcionMensajes) {
        this.jdoSetactivarRecepcionMensajes(this, activarRecepcionMensajes);
    }

    public Boolean getActivarMailPersonal() {
        return jdoGetactivarMailPersonal(this);
    }

    public void setActivarMailPersonal(Boolean activarMailPersonal) {
        this.jdoSetactivarMailPersonal(this, activarMailPersonal);
    }

    public Timestamp getUltimoCambioClave() {
        return jdoGetultimoCambioClave(this);
    }

    public void setUltimoCambioClave(Timestamp ultimoCambioClave) {
        this.jdoSetultimoCambioClave(this, ultimoCambioClave);
    }

    public Timestamp getUltimaActualizacionCuentaMail() {
        return jdoGetultimaActualizacionCuentaMail(this);
    }

    public void setUltimaActualizacionCuentaMail(Timestamp ultimaActualizacionCuentaMail) {
        this.jdoSetultimaActualizacionCuentaMail(this, ultimaActualizacionCuentaMail);
    }

    public int getCantidadFilasEnTablas() {
        return jdoGetcantidadFilasEnTablas(this);
    }

    public void setCantidadFilasEnTablas(int cantidadFilasEnTablas) {
        // Accepts any int, including zero or negative; nothing here bounds the row count.
        this.jdoSetcantidadFilasEnTablas(this, cantidadFilasEnTablas);
    }

    /**
     * With no state manager attached, this returns the same Set object held in the field, so
     * adding to it changes this object's state directly.
     */
    public Set getConfiguracionesPorAula() {
        return jdoGetconfiguracionesPorAula(this);
    }

    public void setConfiguracionesPorAula(Set configuracionesPorAula) {
        this.jdoSetconfiguracionesPorAula(this, configuracionesPorAula);
    }

    public ConfiguracionNotificacion getConfiguracionNotificacion() {
        return jdoGetconfiguracionNotificacion(this);
    }

    public void setConfiguracionNotificacion(ConfiguracionNotificacion configuracionNotificacion) {
        this.jdoSetconfiguracionNotificacion(this, configuracionNotificacion);
    }

    public String getEnvioMailsResponderA() {
        return jdoGetenvioMailsResponderA(this);
    }

    public void setEnvioMailsResponderA(String envioMailsResponderA) {
        this.jdoSetenvioMailsResponderA(this, envioMailsResponderA);
    }
    
    // </editor-fold>

    
    /*
     * Generated by the JDO enhancer
     */
    public final void jdoReplaceFlags() {
      // Asks the state manager for the current flag value; with none attached, the flags stay as
      // they are. The accessors read jdoFlags on each call, so this value decides between their
      // direct and managed paths.
      if (jdoStateManager != null) jdoFlags = jdoStateManager.replacingFlags(this);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public final boolean jdoIsPersistent() {
      // An object with no state manager is treated as transient: this and the other state queries
      // return false or null, and jdoMakeDirty and jdoPreSerialize do nothing.
      if (jdoStateManager != null) return jdoStateManager.isPersistent(this);
      else return false;
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public final boolean jdoIsTransactional() {
      if (jdoStateManager != null) return jdoStateManager.isTransactional(this);
      else return false;
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public final boolean jdoIsNew() {
      if (jdoStateManager != null) return jdoStateManager.isNew(this);
      else return false;
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public final boolean jdoIsDeleted() {
      if (jdoStateManager != null) return jdoStateManager.isDeleted(this);
      else return false;
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public final boolean jdoIsDirty() {
      if (jdoStateManager != null) return jdoStateManager.isDirty(this);
      else return false;
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public final void jdoMakeDirty(String arg0) {
      // arg0 names the field, and the state manager resolves it; with no manager attached, the
      // call is ignored.
      if (jdoStateManager != null) jdoStateManager.makeDirty(this, arg0);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    protected final void jdoPreSerialize() {
      if (jdoStateManager != null) jdoStateManager.preSerialize(this);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public final PersistenceManager jdoGetPersistenceManager() {
      if (jdoStateManager != null) return jdoStateManager.getPersistenceManager(this);
      else return null;
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public final Object jdoGetObjectId() {
      if (jdoStateManager != null) return jdoStateManager.getObjectId(this);
      else return null;
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public final Object jdoGetTransactionalObjectId() {
      if (jdoStateManager != null) return jdoStateManager.getTransactionalObjectId(this);
      else return null;
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public final synchronized void jdoReplaceStateManager(StateManager arg0) {
      // Synchronized so that two threads cannot attach managers at once. If a manager is already
      // attached, it decides on the replacement, and its answer becomes the new manager.
      if (jdoStateManager != null)
      {
        jdoStateManager = jdoStateManager.replacingStateManager(this, arg0);
      }
      else 
      {
        // On first attachment, JDOImplHelper checks that the caller may set this manager before it
        // is stored.
        JDOImplHelper.checkAuthorizedStateManager(arg0);
        jdoStateManager = arg0;
        // LOAD_REQUIRED fails the jdoFlags fast paths in the accessors, so reads first ask the
        // manager whether the field is loaded.
        jdoFlags = LOAD_REQUIRED;
      }
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public final void jdoProvideFields(int[] arg0) {
      // A null array is rejected. Each listed number goes to jdoProvideField, which throws on any
      // number outside 0 to 10, so a bad entry stops the loop after the earlier fields were
      // already provided.
      if (arg0 == null) throw new IllegalArgumentException("arg1"); 
      for (int i = 0; i < arg0.length; i++)
      {
        jdoProvideField(arg0[i]);
      }
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public final void jdoReplaceFields(int[] arg0) {
      // Same loop as jdoProvideFields; a bad number midway leaves the fields listed before it
      // already overwritten.
      if (arg0 == null) throw new IllegalArgumentException("arg1"); 
      for (int i = 0; i < arg0.length; i++)
      {
        jdoReplaceField(arg0[i]);
      }
    }
    
    /*
     * Generated by the JDO enhancer
     */
    protected static final Class sunjdo$classForName$(String arg0) {
      try
      {
        return Class.forName(arg0);
      }
      catch (ClassNotFoundException e)
      {
        // Rethrown as an unchecked error so that the static block needs no try/catch; the message
        // of the ClassNotFoundException is carried over.
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
    
    /*
     * Generated by the JDO enhancer
     */
    protected static int jdoGetManagedFieldCount() {
      // Must equal the length of jdoFieldNames, which is 11; adding a persistent field means
      // raising this constant too.
      return jdoInheritedFieldCount + 11;
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public PersistenceCapable jdoNewInstance(StateManager arg0) {
      // Runs the full constructor, so the defaults and a new OidGenerator id are set before the
      // manager takes over.
      ConfiguracionPersonal result = new ConfiguracionPersonal();
      // Flags and manager are assigned directly rather than through jdoReplaceStateManager, so no
      // authorization check runs here.
      result.jdoFlags = LOAD_REQUIRED;
      result.jdoStateManager = arg0;
      return result;
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public PersistenceCapable jdoNewInstance(StateManager arg0, Object arg1) {
      ConfiguracionPersonal result = new ConfiguracionPersonal();
      // The key-copy method has an empty body in this class, so the id argument changes no field,
      // and the id from the constructor stays.
      result.jdoCopyKeyFieldsFromObjectId(arg1);
      result.jdoFlags = LOAD_REQUIRED;
      result.jdoStateManager = arg0;
      return result;
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public void jdoProvideField(int arg0) {
      StateManager sm = jdoStateManager;
      // The field number minus the inherited count gives the local index. For example, arg0 = 2
      // selects cantidadFilasEnTablas and passes it out through providedIntField.
      switch (arg0 - jdoInheritedFieldCount)
      {
      case 0: 
        // Every case needs an attached manager; with none, providing a field fails with
        // IllegalStateException.
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        sm.providedObjectField(this, arg0, activarMailPersonal);
        return;
      case 1: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        sm.providedObjectField(this, arg0, activarRecepcionMensajes);
        return;
      case 2: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        sm.providedIntField(this, arg0, cantidadFilasEnTablas);
        return;
      case 3: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        sm.providedObjectField(this, arg0, configuracionNotificacion);
        return;
      case 4: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        sm.providedObjectField(this, arg0, configuracionesPorAula);
        return;
      case 5: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        // String fields use the String-specific provider call, while boxed values, timestamps, the
        // Set and the related object use providedObjectField.
        sm.providedStringField(this, arg0, editorFavorito);
        return;
      case 6: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        sm.providedStringField(this, arg0, envioMailsResponderA);
        return;
      case 7: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        sm.providedObjectField(this, arg0, espacioFisicoDisponible);
        return;
      case 8: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        sm.providedObjectField(this, arg0, id);
        return;
      case 9: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        sm.providedObjectField(this, arg0, ultimaActualizacionCuentaMail);
        return;
      case 10: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        sm.providedObjectField(this, arg0, ultimoCambioClave);
        return;
      }
      // Reached only when the number matches no case, such as 11 or -1.
      throw new IllegalArgumentException("arg1");
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public void jdoReplaceField(int arg0) {
      StateManager sm = jdoStateManager;
      // Uses the same numbering as jdoProvideField. The manager's value is cast to the field's
      // type, so a value of the wrong type fails with ClassCastException.
      switch (arg0 - jdoInheritedFieldCount)
      {
      case 0: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        activarMailPersonal = ((Boolean)sm.replacingObjectField(this, arg0));
        return;
      case 1: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        activarRecepcionMensajes = ((Boolean)sm.replacingObjectField(this, arg0));
        return;
      case 2: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        // The primitive int uses replacingIntField, so no cast or unboxing is needed.
        cantidadFilasEnTablas = sm.replacingIntField(this, arg0);
        return;
      case 3: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        configuracionNotificacion = ((ConfiguracionNotificacion)sm.replacingObjectField(this, arg0));
        return;
      case 4: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        configuracionesPorAula = ((Set)sm.replacingObjectField(this, arg0));
        return;
      case 5: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        editorFavorito = sm.replacingStringField(this, arg0);
        return;
      case 6: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        envioMailsResponderA = sm.replacingStringField(this, arg0);
        return;
      case 7: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        espacioFisicoDisponible = ((Float)sm.replacingObjectField(this, arg0));
        return;
      case 8: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        // Replacing field 8 overwrites the id drawn in the constructor with the one the manager
        // supplies.
        id = ((Long)sm.replacingObjectField(this, arg0));
        return;
      case 9: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        ultimaActualizacionCuentaMail = ((Timestamp)sm.replacingObjectField(this, arg0));
        return;
      case 10: 
        if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); 
        ultimoCambioClave = ((Timestamp)sm.replacingObjectField(this, arg0));
        return;
      }
      throw new IllegalArgumentException("arg1");
    }
    
    /*
     * Generated by the JDO enhancer
     */
    protected final void jdoCopyField(ConfiguracionPersonal arg0, int arg1) {
      // Copies by plain assignment from another instance, so reference fields such as the Set and
      // the ConfiguracionNotificacion end up shared by both objects, not duplicated.
      switch (arg1 - jdoInheritedFieldCount)
      {
      case 0: 
        // The null check sits inside each case, so an unknown field number is reported as such
        // even when arg0 is null.
        if (arg0 == null) throw new IllegalArgumentException("arg1"); 
        activarMailPersonal = arg0.activarMailPersonal;
        return;
      case 1: 
        if (arg0 == null) throw new IllegalArgumentException("arg1"); 
        activarRecepcionMensajes = arg0.activarRecepcionMensajes;
        return;
      case 2: 
        if (arg0 == null) throw new IllegalArgumentException("arg1"); 
        cantidadFilasEnTablas = arg0.cantidadFilasEnTablas;
        return;
      case 3: 
        if (arg0 == null) throw new IllegalArgumentException("arg1"); 
        configuracionNotificacion = arg0.configuracionNotificacion;
        return;
      case 4: 
        if (arg0 == null) throw new IllegalArgumentException("arg1"); 
        configuracionesPorAula = arg0.configuracionesPorAula;
        return;
      case 5: 
        if (arg0 == null) throw new IllegalArgumentException("arg1"); 
        editorFavorito = arg0.editorFavorito;
        return;
      case 6: 
        if (arg0 == null) throw new IllegalArgumentException("arg1"); 
        envioMailsResponderA = arg0.envioMailsResponderA;
        return;
      case 7: 
        if (arg0 == null) throw new IllegalArgumentException("arg1"); 
        espacioFisicoDisponible = arg0.espacioFisicoDisponible;
        return;
      case 8: 
        if (arg0 == null) throw new IllegalArgumentException("arg1"); 
        id = arg0.id;
        return;
      case 9: 
        if (arg0 == null) throw new IllegalArgumentException("arg1"); 
        ultimaActualizacionCuentaMail = arg0.ultimaActualizacionCuentaMail;
        return;
      case 10: 
        if (arg0 == null) throw new IllegalArgumentException("arg1"); 
        ultimoCambioClave = arg0.ultimoCambioClave;
        return;
      }
      throw new IllegalArgumentException("arg2");
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public void jdoCopyFields(Object arg0, int[] arg1) {
      // Both objects must be managed by the same state manager, and all checks run before any
      // field is copied.
      if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager"); 
      if (!(arg0 instanceof ConfiguracionPersonal)) throw new IllegalArgumentException("arg1"); 
      if (arg1 == null) throw new IllegalArgumentException("arg2"); 
      ConfiguracionPersonal other = (ConfiguracionPersonal)arg0;
      // This is a reference comparison, so two distinct manager objects are rejected even if they
      // are equal.
      if (other.jdoStateManager != jdoStateManager) throw new IllegalArgumentException("arg1.jdoStateManager"); 
      for (int i = 0; i < arg1.length; i++)
      {
        // An invalid number midway leaves the earlier fields already copied.
        jdoCopyField(other, arg1[i]);
      }
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public Object jdoNewObjectIdInstance() {
      // Both overloads return null, and the four key-copy methods below have empty bodies, so no
      // identity object is built from, or copied into, this class's fields.
      return null;
    }

    /*
     * Generated by the JDO enhancer
     */
    public Object jdoNewObjectIdInstance(String arg0) {
      return null;
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public void jdoCopyKeyFieldsToObjectId(Object arg0) {
      
    }
    
    /*
     * Generated by the JDO enhancer
     */
    protected void jdoCopyKeyFieldsFromObjectId(Object arg0) {
      
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier arg0, Object arg1) {
      
    }
    
    /*
     * Generated by the JDO enhancer
     */
    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer arg0, Object arg1) {
      
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final Boolean jdoGetactivarMailPersonal(ConfiguracionPersonal arg0) {
      // Fast path: READ_OK and READ_WRITE_OK are both at or below READ_WRITE_OK, so the field is
      // read directly. Otherwise, an object with no manager or with the field already loaded also
      // returns the field. Only an unloaded field is fetched through getObjectField, which also
      // receives the current value.
      if (arg0.jdoFlags <= READ_WRITE_OK) return arg0.activarMailPersonal;
      final StateManager sm = arg0.jdoStateManager;
      if (sm == null) return arg0.activarMailPersonal; 
      if (sm.isLoaded(arg0, jdoInheritedFieldCount + 0))
      {
        return arg0.activarMailPersonal;
      }
      return (Boolean)sm.getObjectField(arg0, jdoInheritedFieldCount + 0, arg0.activarMailPersonal);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final void jdoSetactivarMailPersonal(ConfiguracionPersonal arg0, Boolean arg1) {
      // Writes go direct only when the flags equal READ_WRITE_OK exactly. Under READ_OK, which
      // allows direct reads, a write still goes to the manager.
      if (arg0.jdoFlags == READ_WRITE_OK)
      {
        arg0.activarMailPersonal = arg1;
        return;
      }
      StateManager sm = arg0.jdoStateManager;
      if (sm == null)
      {
        arg0.activarMailPersonal = arg1;
        return;
      }
      // The manager receives both the old and the new value; this accessor does not assign the
      // field itself.
      sm.setObjectField(arg0, jdoInheritedFieldCount + 0, arg0.activarMailPersonal, arg1);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final Boolean jdoGetactivarRecepcionMensajes(ConfiguracionPersonal arg0) {
      if (arg0.jdoFlags <= READ_WRITE_OK) return arg0.activarRecepcionMensajes;
      final StateManager sm = arg0.jdoStateManager;
      if (sm == null) return arg0.activarRecepcionMensajes; 
      if (sm.isLoaded(arg0, jdoInheritedFieldCount + 1))
      {
        return arg0.activarRecepcionMensajes;
      }
      return (Boolean)sm.getObjectField(arg0, jdoInheritedFieldCount + 1, arg0.activarRecepcionMensajes);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final void jdoSetactivarRecepcionMensajes(ConfiguracionPersonal arg0, Boolean arg1) {
      if (arg0.jdoFlags == READ_WRITE_OK)
      {
        arg0.activarRecepcionMensajes = arg1;
        return;
      }
      StateManager sm = arg0.jdoStateManager;
      if (sm == null)
      {
        arg0.activarRecepcionMensajes = arg1;
        return;
      }
      sm.setObjectField(arg0, jdoInheritedFieldCount + 1, arg0.activarRecepcionMensajes, arg1);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final int jdoGetcantidadFilasEnTablas(ConfiguracionPersonal arg0) {
      // Example: a freshly built object has flags 0 and no manager, so this returns the 50 set by
      // the constructor. After attachment with LOAD_REQUIRED the flag test fails, and if
      // isLoaded(this, 2) is false, getIntField supplies the value.
      if (arg0.jdoFlags <= READ_WRITE_OK) return arg0.cantidadFilasEnTablas;
      final StateManager sm = arg0.jdoStateManager;
      if (sm == null) return arg0.cantidadFilasEnTablas; 
      if (sm.isLoaded(arg0, jdoInheritedFieldCount + 2))
      {
        return arg0.cantidadFilasEnTablas;
      }
      return sm.getIntField(arg0, jdoInheritedFieldCount + 2, arg0.cantidadFilasEnTablas);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final void jdoSetcantidadFilasEnTablas(ConfiguracionPersonal arg0, int arg1) {
      if (arg0.jdoFlags == READ_WRITE_OK)
      {
        arg0.cantidadFilasEnTablas = arg1;
        return;
      }
      StateManager sm = arg0.jdoStateManager;
      if (sm == null)
      {
        arg0.cantidadFilasEnTablas = arg1;
        return;
      }
      // Int variant of the managed write, which keeps the value unboxed.
      sm.setIntField(arg0, jdoInheritedFieldCount + 2, arg0.cantidadFilasEnTablas, arg1);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final ConfiguracionNotificacion jdoGetconfiguracionNotificacion(ConfiguracionPersonal arg0) {
      // Unlike most getters, there is no jdoFlags test, so once a manager is attached, every read
      // of the related object asks isLoaded first.
      final StateManager sm = arg0.jdoStateManager;
      if (sm == null) return arg0.configuracionNotificacion; 
      if (sm.isLoaded(arg0, jdoInheritedFieldCount + 3))
      {
        return arg0.configuracionNotificacion;
      }
      return (ConfiguracionNotificacion)sm.getObjectField(arg0, jdoInheritedFieldCount + 3, arg0.configuracionNotificacion);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final void jdoSetconfiguracionNotificacion(ConfiguracionPersonal arg0, ConfiguracionNotificacion arg1) {
      // There is no jdoFlags shortcut: with a manager attached, every write goes through
      // setObjectField.
      StateManager sm = arg0.jdoStateManager;
      if (sm == null)
      {
        arg0.configuracionNotificacion = arg1;
        return;
      }
      sm.setObjectField(arg0, jdoInheritedFieldCount + 3, arg0.configuracionNotificacion, arg1);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final Set jdoGetconfiguracionesPorAula(ConfiguracionPersonal arg0) {
      // There is no jdoFlags shortcut, so a managed instance always checks isLoaded(this, 4)
      // before returning the Set.
      final StateManager sm = arg0.jdoStateManager;
      if (sm == null) return arg0.configuracionesPorAula; 
      if (sm.isLoaded(arg0, jdoInheritedFieldCount + 4))
      {
        return arg0.configuracionesPorAula;
      }
      return (Set)sm.getObjectField(arg0, jdoInheritedFieldCount + 4, arg0.configuracionesPorAula);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final void jdoSetconfiguracionesPorAula(ConfiguracionPersonal arg0, Set arg1) {
      // Replacing the whole Set goes through the manager whenever one is attached; changing the
      // Set's contents does not pass through this method.
      StateManager sm = arg0.jdoStateManager;
      if (sm == null)
      {
        arg0.configuracionesPorAula = arg1;
        return;
      }
      sm.setObjectField(arg0, jdoInheritedFieldCount + 4, arg0.configuracionesPorAula, arg1);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final String jdoGeteditorFavorito(ConfiguracionPersonal arg0) {
      if (arg0.jdoFlags <= READ_WRITE_OK) return arg0.editorFavorito;
      final StateManager sm = arg0.jdoStateManager;
      if (sm == null) return arg0.editorFavorito; 
      if (sm.isLoaded(arg0, jdoInheritedFieldCount + 5))
      {
        return arg0.editorFavorito;
      }
      // String fields are fetched with getStringField rather than getObjectField, so the result
      // needs no cast.
      return sm.getStringField(arg0, jdoInheritedFieldCount + 5, arg0.editorFavorito);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final void jdoSeteditorFavorito(ConfiguracionPersonal arg0, String arg1) {
      if (arg0.jdoFlags == READ_WRITE_OK)
      {
        arg0.editorFavorito = arg1;
        return;
      }
      StateManager sm = arg0.jdoStateManager;
      if (sm == null)
      {
        arg0.editorFavorito = arg1;
        return;
      }
      // Managed String writes use setStringField, passing the old and the new text.
      sm.setStringField(arg0, jdoInheritedFieldCount + 5, arg0.editorFavorito, arg1);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final String jdoGetenvioMailsResponderA(ConfiguracionPersonal arg0) {
      if (arg0.jdoFlags <= READ_WRITE_OK) return arg0.envioMailsResponderA;
      final StateManager sm = arg0.jdoStateManager;
      if (sm == null) return arg0.envioMailsResponderA; 
      if (sm.isLoaded(arg0, jdoInheritedFieldCount + 6))
      {
        return arg0.envioMailsResponderA;
      }
      return sm.getStringField(arg0, jdoInheritedFieldCount + 6, arg0.envioMailsResponderA);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final void jdoSetenvioMailsResponderA(ConfiguracionPersonal arg0, String arg1) {
      if (arg0.jdoFlags == READ_WRITE_OK)
      {
        arg0.envioMailsResponderA = arg1;
        return;
      }
      StateManager sm = arg0.jdoStateManager;
      if (sm == null)
      {
        arg0.envioMailsResponderA = arg1;
        return;
      }
      sm.setStringField(arg0, jdoInheritedFieldCount + 6, arg0.envioMailsResponderA, arg1);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final Float jdoGetespacioFisicoDisponible(ConfiguracionPersonal arg0) {
      if (arg0.jdoFlags <= READ_WRITE_OK) return arg0.espacioFisicoDisponible;
      final StateManager sm = arg0.jdoStateManager;
      if (sm == null) return arg0.espacioFisicoDisponible; 
      if (sm.isLoaded(arg0, jdoInheritedFieldCount + 7))
      {
        return arg0.espacioFisicoDisponible;
      }
      return (Float)sm.getObjectField(arg0, jdoInheritedFieldCount + 7, arg0.espacioFisicoDisponible);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final void jdoSetespacioFisicoDisponible(ConfiguracionPersonal arg0, Float arg1) {
      if (arg0.jdoFlags == READ_WRITE_OK)
      {
        arg0.espacioFisicoDisponible = arg1;
        return;
      }
      StateManager sm = arg0.jdoStateManager;
      if (sm == null)
      {
        arg0.espacioFisicoDisponible = arg1;
        return;
      }
      sm.setObjectField(arg0, jdoInheritedFieldCount + 7, arg0.espacioFisicoDisponible, arg1);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final Long jdoGetid(ConfiguracionPersonal arg0) {
      // The id is read with the same loaded check as any other field; with a manager attached and
      // the field unloaded, the manager supplies field 8.
      if (arg0.jdoFlags <= READ_WRITE_OK) return arg0.id;
      final StateManager sm = arg0.jdoStateManager;
      if (sm == null) return arg0.id; 
      if (sm.isLoaded(arg0, jdoInheritedFieldCount + 8))
      {
        return arg0.id;
      }
      return (Long)sm.getObjectField(arg0, jdoInheritedFieldCount + 8, arg0.id);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final void jdoSetid(ConfiguracionPersonal arg0, Long arg1) {
      if (arg0.jdoFlags == READ_WRITE_OK)
      {
        arg0.id = arg1;
        return;
      }
      StateManager sm = arg0.jdoStateManager;
      if (sm == null)
      {
        arg0.id = arg1;
        return;
      }
      // With a manager attached and flags not at READ_WRITE_OK, changing the id is delegated like
      // any other field.
      sm.setObjectField(arg0, jdoInheritedFieldCount + 8, arg0.id, arg1);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final Timestamp jdoGetultimaActualizacionCuentaMail(ConfiguracionPersonal arg0) {
      if (arg0.jdoFlags <= READ_WRITE_OK) return arg0.ultimaActualizacionCuentaMail;
      final StateManager sm = arg0.jdoStateManager;
      if (sm == null) return arg0.ultimaActualizacionCuentaMail; 
      if (sm.isLoaded(arg0, jdoInheritedFieldCount + 9))
      {
        return arg0.ultimaActualizacionCuentaMail;
      }
      return (Timestamp)sm.getObjectField(arg0, jdoInheritedFieldCount + 9, arg0.ultimaActualizacionCuentaMail);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final void jdoSetultimaActualizacionCuentaMail(ConfiguracionPersonal arg0, Timestamp arg1) {
      if (arg0.jdoFlags == READ_WRITE_OK)
      {
        arg0.ultimaActualizacionCuentaMail = arg1;
        return;
      }
      StateManager sm = arg0.jdoStateManager;
      if (sm == null)
      {
        arg0.ultimaActualizacionCuentaMail = arg1;
        return;
      }
      sm.setObjectField(arg0, jdoInheritedFieldCount + 9, arg0.ultimaActualizacionCuentaMail, arg1);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final Timestamp jdoGetultimoCambioClave(ConfiguracionPersonal arg0) {
      if (arg0.jdoFlags <= READ_WRITE_OK) return arg0.ultimoCambioClave;
      final StateManager sm = arg0.jdoStateManager;
      if (sm == null) return arg0.ultimoCambioClave; 
      if (sm.isLoaded(arg0, jdoInheritedFieldCount + 10))
      {
        return arg0.ultimoCambioClave;
      }
      // Index 10 is the highest local field number, one less than jdoGetManagedFieldCount().
      return (Timestamp)sm.getObjectField(arg0, jdoInheritedFieldCount + 10, arg0.ultimoCambioClave);
    }
    
    /*
     * Generated by the JDO enhancer
     */
    private static final void jdoSetultimoCambioClave(ConfiguracionPersonal arg0, Timestamp arg1) {
      if (arg0.jdoFlags == READ_WRITE_OK)
      {
        arg0.ultimoCambioClave = arg1;
        return;
      }
      StateManager sm = arg0.jdoStateManager;
      if (sm == null)
      {
        arg0.ultimoCambioClave = arg1;
        return;
      }
      // Last managed write; the offset 10 must stay in step with the position of ultimoCambioClave
      // in jdoFieldNames.
      sm.setObjectField(arg0, jdoInheritedFieldCount + 10, arg0.ultimoCambioClave, arg1);
    }
}
