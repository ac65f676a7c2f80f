/*
 * Holds system-wide configuration values (institution and office details, mail server settings,
 * notification switches, file-size limits, version strings and numeric limits) as a JDO persistent
 * object. Every public getter and setter goes through a private static jdoGet or jdoSet helper.
 * That helper either touches the field directly or defers to the attached javax.jdo StateManager,
 * depending on jdoFlags and whether a manager is present. A manager attaches through
 * jdoReplaceStateManager. It then reads raw values with jdoProvideField and stores loaded values
 * with jdoReplaceField, both keyed by a field number. That number is a field's position in the
 * alphabetical jdoFieldNames, so the type and flag arrays, every switch and every helper index
 * must keep that same order.
 */
package persistencia.dominio;

import persistencia.OidGenerator;

/**
 * Implements PersistenceCapable directly with no persistence-capable superclass, so
 * jdoInheritedFieldCount is 0 and each field number a state manager passes equals the field's
 * position in jdoFieldNames.
 */
public class DatosGenerales implements persistencia.dominio.ClaseDominio, javax.jdo.spi.PersistenceCapable
 {
    
    /**
     * Managed field 10, handled as an object field. The constructor fills it from
     * OidGenerator.getNewId() and setId can overwrite it with any value, null included, so nothing
     * in this class keeps it unique.
     */
    private Long id;
    
    /**
     * All three are left null by the constructor until a setter writes them; their field numbers
     * are 20, 28 and 34.
     */
    private String nombreSistema, siglaSistema, versionSistema;
    
    /**
     * Both start as empty strings from the constructor, so their getters return an empty string
     * rather than null on a fresh instance; field numbers 19 and 27.
     */
    private String nombreInstitucion, siglaInstitucion;
    
    /**
     * All four start as empty strings from the constructor; field numbers 4, 30, 8 and 29.
     */
    private String direccionPostal, ubicacionOficina, horarioAtencion, telefonoOficina;
    
    /**
     * Greeting text kept as bytes rather than as a String; the public getter and setter convert
     * with the platform default charset. Field 25 is the only field whose helpers skip the
     * jdoFlags shortcut, and its jdoFieldFlags entry is the only one that differs.
     */
    private byte[] saludoMailGenerico;
    
    /**
     * All default to false on a new instance; field numbers 5, 21 and 22.
     */
    private boolean habilitarMensajeriaInterna, notificarPorMail, notificarPorMensajeInterno;
    
    /**
     * Defaults to 0 until set, with no range or year check on what is stored; field number 24.
     */
    private int primerAnioHistorial;
    
    /**
     * Defaults to false; field number 6.
     */
    private boolean habilitarNotificaciones;
    
    /**
     * All four start null. The port is kept as a String, not as a number. Field numbers 3, 31, 9
     * and 23.
     */
    private String claveCorreo,usuarioCorreo,hostCorreo,port;
    
    /**
     * Defaults to 0; field number 2.
     */
    private int cantidadCorreosPorMail;
    
    //TAMAÑO LÍMITE PARA LOS ARCHIVOS PERSONALES
    private String limiteArchivosPersonal;
    
    //TAMAÑO LÍMITE PARA LOS ARCHIVOS AULA
    private String limiteArchivosAula;
    
    //TAMAÑO LÍMITE PARA LOS ARCHIVOS COMISIÓN VIRTUAL
    private String limiteArchivosComision;
    
    /**
     * Both start null; field numbers 15 and 14.
     */
    private String mailContacto, mailAlmacenamiento;
    
    /**
     * Starts null; field number 16.
     */
    private String mailCreacionAulas;
    
    /**
     * Starts null; field number 32.
     */
    private String versionCkeditor;
    
    /**
     * Starts null; field number 35, the last managed field.
     */
    private String versionTomcat;
    
    /**
     * Starts null; field number 33.
     */
    private String versionMysql;
    
    /**
     * Defaults to 0 and is stored with no range check; field number 17.
     */
    private int maxConeccionesMysql;
    
    /**
     * Set to 20 by the constructor and stored as a plain int with no range check; field number 18.
     */
    private int minutosMaxInactiveInterval;
    
    /**
     * Defaults to false; field number 7.
     */
    private boolean habilitarPdfExamenfinalizado;
    
    /**
     * Starts null; field number 26.
     */
    private String servidorVideoconferencias;
    
    /**
     * Set to 200 by the constructor; field number 0, the first managed field.
     */
    private int accesosSimultaneosEstudiantesEvaluacion;
    
    /**
     * Set to 5 by the constructor; field number 1.
     */
    private int accesosSimultaneosGrabacionesVideoconferencias;

    /**
     * Runs while jdoFlags is still 0 (READ_WRITE_OK) and no state manager is attached, so each
     * jdoSet call below writes its field directly. The same constructor also runs for the
     * prototype handed to JDOImplHelper in the static initializer and inside both jdoNewInstance
     * methods, and each of those instances draws its own id from OidGenerator.
     */
    public DatosGenerales() {
        super();
        
        // These six strings are seeded with empty text so their getters never return null on a new
        // instance; every other String field is left null.
        jdoSetnombreInstitucion(this, "");
        jdoSetsiglaInstitucion(this, "");
        jdoSetdireccionPostal(this, "");
        jdoSetubicacionOficina(this, "");
        jdoSethorarioAtencion(this, "");
        jdoSettelefonoOficina(this, "");
        // Numeric defaults: 20 for the inactive interval, 200 for simultaneous evaluation accesses
        // and 5 for simultaneous recording accesses. Every other int stays 0 and every boolean
        // stays false.
        jdoSetminutosMaxInactiveInterval(this, 20);
        jdoSetaccesosSimultaneosEstudiantesEvaluacion(this, 200);
        jdoSetaccesosSimultaneosGrabacionesVideoconferencias(this, 5);
        // The id is assigned last. On instances built by jdoNewInstance it stays in place until
        // the state manager replaces field 10 through jdoReplaceField.
        jdoSetid(this, OidGenerator.getNewId());
        
    }

    
    /**
     * Goes through jdoSetid, so on a managed instance the new value reaches the state manager as a
     * change to field 10 instead of being written silently.
     */
    public void setId(Long id) {
        jdoSetid(this, id);
    }

    
    /**
     * On a managed instance whose flags require loading, this can make the state manager fetch
     * field 10 before returning.
     */
    public Long getId() {
        return jdoGetid(this);
    }

    /**
     * False on a fresh instance. Like every public getter here, it reads through its jdoGet helper
     * so an unloaded value can be fetched first.
     */
    public boolean isHabilitarMensajeriaInterna() {
        return jdoGethabilitarMensajeriaInterna(this);
    }

    /**
     * Like every public setter here, delegates to its jdoSet helper. The helper reports the change
     * to the state manager unless jdoFlags is READ_WRITE_OK or no manager is attached.
     */
    public void setHabilitarMensajeriaInterna(boolean habilitarMensajeriaInterna) {
        jdoSethabilitarMensajeriaInterna(this, habilitarMensajeriaInterna);
    }

    public boolean isNotificarPorMail() {
        return jdoGetnotificarPorMail(this);
    }

    public void setNotificarPorMail(boolean notificarPorMail) {
        jdoSetnotificarPorMail(this, notificarPorMail);
    }

    public boolean isNotificarPorMensajeInterno() {
        return jdoGetnotificarPorMensajeInterno(this);
    }

    public void setNotificarPorMensajeInterno(boolean notificarPorMensajeInterno) {
        jdoSetnotificarPorMensajeInterno(this, notificarPorMensajeInterno);
    }

    /**
     * Returns 0 until a year is set; any int, negative included, is kept as given.
     */
    public int getPrimerAnioHistorial() {
        return jdoGetprimerAnioHistorial(this);
    }

    public void setPrimerAnioHistorial(int primerAnioHistorial) {
        jdoSetprimerAnioHistorial(this, primerAnioHistorial);
    }

    /**
     * False on a fresh instance; this value is stored independently of the two per-channel
     * notification flags.
     */
    public boolean isHabilitarNotificaciones() {
        return jdoGethabilitarNotificaciones(this);
    }

    public void setHabilitarNotificaciones(boolean habilitarNotificaciones) {
        jdoSethabilitarNotificaciones(this, habilitarNotificaciones);
    }

    /**
     * Returns an empty string on a fresh instance because the constructor seeds it; a null passed
     * to the setter is stored as null.
     */
    public String getNombreInstitucion() {
        return jdoGetnombreInstitucion(this);
    }

    public void setNombreInstitucion(String nombreInstitucion) {
        jdoSetnombreInstitucion(this, nombreInstitucion);
    }

    public String getSiglaInstitucion() {
        return jdoGetsiglaInstitucion(this);
    }

    public void setSiglaInstitucion(String siglaInstitucion) {
        jdoSetsiglaInstitucion(this, siglaInstitucion);
    }

    public String getDireccionPostal() {
        return jdoGetdireccionPostal(this);
    }

    public void setDireccionPostal(String direccionPostal) {
        jdoSetdireccionPostal(this, direccionPostal);
    }

    /**
     * Like the other office fields, starts as an empty string from the constructor.
     */
    public String getUbicacionOficina() {
        return jdoGetubicacionOficina(this);
    }

    public void setUbicacionOficina(String ubicacionOficina) {
        jdoSetubicacionOficina(this, ubicacionOficina);
    }

    public String getHorarioAtencion() {
        return jdoGethorarioAtencion(this);
    }

    public void setHorarioAtencion(String horarioAtencion) {
        jdoSethorarioAtencion(this, horarioAtencion);
    }

    public String getTelefonoOficina() {
        return jdoGettelefonoOficina(this);
    }

    public void setTelefonoOficina(String telefonoOficina) {
        jdoSettelefonoOficina(this, telefonoOficina);
    }
    
    
    /**
     * Turns a null byte array into an empty string, and otherwise decodes the bytes with the
     * platform default charset. The helper is called twice, and with a manager attached each call
     * can reach the manager. Example: after setSaludoMailGenerico("Hola") on an unchanged default
     * charset, the four stored bytes decode back to "Hola".
     */
    public String getSaludoMailGenerico() {

        if(jdoGetsaludoMailGenerico(this) == null )
            return "";
        else
            return new String(jdoGetsaludoMailGenerico(this));
    }

    /**
     * Encodes with the platform default charset, so the text round-trips only while reads use the
     * same default. A null saludo throws NullPointerException at getBytes before anything is
     * stored.
     */
    public void setSaludoMailGenerico(String saludo) {
        jdoSetsaludoMailGenerico(this, saludo.getBytes());
    }
    
    /**
     * Single-line setters for the system name and acronym; their getters follow and return null
     * until these are called.
     */
    public void setNombreSistema(String nombreSist){jdoSetnombreSistema(this, nombreSist);}
    
    public void setSiglaSistema(String siglaSist){jdoSetsiglaSistema(this, siglaSist);}

    public String getNombreSistema() {
        return jdoGetnombreSistema(this);
    }

    public String getSiglaSistema() {
        return jdoGetsiglaSistema(this);
    }

    /**
     * Returns the stored value unchanged; it starts null.
     */
    public String getClaveCorreo() {
        return jdoGetclaveCorreo(this);
    }

    public void setClaveCorreo(String claveCorreo) {
        jdoSetclaveCorreo(this, claveCorreo);
    }

    public String getUsuarioCorreo() {
        return jdoGetusuarioCorreo(this);
    }

    public void setUsuarioCorreo(String usuarioCorreo) {
        jdoSetusuarioCorreo(this, usuarioCorreo);
    }

    public String getHostCorreo() {
        return jdoGethostCorreo(this);
    }

    public void setHostCorreo(String hostCorreo) {
        jdoSethostCorreo(this, hostCorreo);
    }

    /**
     * Returns the port exactly as stored text, not as a number; null until set.
     */
    public String getPort() {
        return jdoGetport(this);
    }

    public void setPort(String port) {
        jdoSetport(this, port);
    }
    

    /**
     * Returns 0 until set; no lower or upper bound is enforced here.
     */
    public int getCantidadCorreosPorMail() {
        return jdoGetcantidadCorreosPorMail(this);
    }

    public void setCantidadCorreosPorMail(int cantidadCorreosPorMail) {
        jdoSetcantidadCorreosPorMail(this, cantidadCorreosPorMail);
    }
    
    /**
     * Returns the limit as stored text with no size parsing here; null until set, as are the aula
     * and comision limits.
     */
    public String getLimiteArchivosPersonal(){
        return jdoGetlimiteArchivosPersonal(this);
    }
    
    public void setLimiteArchivosPersonal(String limite){
        jdoSetlimiteArchivosPersonal(this, limite);
    }
    
    public String getLimiteArchivosAula(){
        return jdoGetlimiteArchivosAula(this);
    }
    
    public void setLimiteArchivosAula(String limite){
        jdoSetlimiteArchivosAula(this, limite);
    }
    
    public String getLimiteArchivosComision(){
        return jdoGetlimiteArchivosComision(this);
    }
    
    public void setLimiteArchivosComision(String limite){
        jdoSetlimiteArchivosComision(this, limite);
    }

    /**
     * Null on a fresh instance, like the other mail addresses.
     */
    public String getMailContacto() {
        return jdoGetmailContacto(this);
    }

    public void setMailContacto(String mailContacto) {
        jdoSetmailContacto(this, mailContacto);
    }

    public String getMailAlmacenamiento() {
        return jdoGetmailAlmacenamiento(this);
    }

    public void setMailAlmacenamiento(String mailAlmacenamiento) {
        jdoSetmailAlmacenamiento(this, mailAlmacenamiento);
    }

    public String getMailCreacionAulas() {
        return jdoGetmailCreacionAulas(this);
    }

    public void setMailCreacionAulas(String mailCreacionAulas) {
        jdoSetmailCreacionAulas(this, mailCreacionAulas);
    }
    
    /**
     * Null until set; the constructor seeds no version strings.
     */
    public String getVersionSistema() {
        return jdoGetversionSistema(this);
    }

    public void setVersionSistema(String versionSistema) {
        jdoSetversionSistema(this, versionSistema);
    }

    public String getVersionCkeditor() {
        return jdoGetversionCkeditor(this);
    }

    public void setVersionCkeditor(String versionCkeditor) {
        jdoSetversionCkeditor(this, versionCkeditor);
    }

    public String getVersionTomcat() {
        return jdoGetversionTomcat(this);
    }

    public void setVersionTomcat(String versionTomcat) {
        jdoSetversionTomcat(this, versionTomcat);
    }

    public String getVersionMysql() {
        return jdoGetversionMysql(this);
    }

    public void setVersionMysql(String versionMysql) {
        jdoSetversionMysql(this, versionMysql);
    }

    /**
     * Returns 0 until set.
     */
    public int getMaxConeccionesMysql() {
        return jdoGetmaxConeccionesMysql(this);
    }

    public void setMaxConeccionesMysql(int maxConeccionesMysql) {
        jdoSetmaxConeccionesMysql(this, maxConeccionesMysql);
    }

    /**
     * Returns 20 on a fresh instance.
     */
    public int getMinutosMaxInactiveInterval() {
        return jdoGetminutosMaxInactiveInterval(this);
    }

    public void setMinutosMaxInactiveInterval(int minutosMaxInactiveInterval) {
        jdoSetminutosMaxInactiveInterval(this, minutosMaxInactiveInterval);
    }

    /**
     * False on a fresh instance.
     */
    public boolean isHabilitarPdfExamenfinalizado() {
        return jdoGethabilitarPdfExamenfinalizado(this);
    }

    public void setHabilitarPdfExamenfinalizado(boolean habilitarPdfExamenfinalizado) {
        jdoSethabilitarPdfExamenfinalizado(this, habilitarPdfExamenfinalizado);
    }

    public String getServidorVideoconferencias() {
        return jdoGetservidorVideoconferencias(this);
    }

    public void setServidorVideoconferencias(String servidorVideoconferencias) {
        jdoSetservidorVideoconferencias(this, servidorVideoconferencias);
    }

    /**
     * Returns 200 on a fresh instance.
     */
    public int getAccesosSimultaneosEstudiantesEvaluacion() {
        return jdoGetaccesosSimultaneosEstudiantesEvaluacion(this);
    }

    public void setAccesosSimultaneosEstudiantesEvaluacion(int accesosSimultaneosEstudiantesEvaluacion) {
        jdoSetaccesosSimultaneosEstudiantesEvaluacion(this, accesosSimultaneosEstudiantesEvaluacion);
    }

    /**
     * Returns 5 on a fresh instance.
     */
    public int getAccesosSimultaneosGrabacionesVideoconferencias() {
        return jdoGetaccesosSimultaneosGrabacionesVideoconferencias(this);
      }

    public void setAccesosSimultaneosGrabacionesVideoconferencias(int accesosSimultaneosGrabacionesVideoconferencias) {
        jdoSetaccesosSimultaneosGrabacionesVideoconferencias(this, accesosSimultaneosGrabacionesVideoconferencias);
    }
    
        /**
         * Asks the attached state manager for the current jdoFlags value. That value decides
         * whether the jdoGet and jdoSet helpers may touch fields directly. With no manager the
         * flags are left unchanged.
         */
        public final void jdoReplaceFlags()
     {
         javax.jdo.spi.StateManager sm = jdoStateManager;
         if (sm != null) {
             jdoFlags = sm.replacingFlags(this);
         }
    }

    /**
     * Synchronized so two threads cannot both see a null manager and attach at the same time. When
     * a manager is already present, its replacingStateManager result is stored. Otherwise the new
     * manager must pass JDOImplHelper.checkAuthorizedStateManager, which throws if it is not
     * allowed, and jdoFlags becomes LOAD_REQUIRED so later reads go through the manager.
     */
    public final synchronized void jdoReplaceStateManager(
     javax.jdo.spi.StateManager sm)
     {
        javax.jdo.spi.StateManager currentStateManager = jdoStateManager;
        if (currentStateManager != null) {
             jdoStateManager = currentStateManager.replacingStateManager(this,sm);
        } else {
             javax.jdo.spi.JDOImplHelper.checkAuthorizedStateManager(sm);
             jdoStateManager = sm;
             jdoFlags = LOAD_REQUIRED;
        }
    }

    /**
     * This and the other jdoIs queries answer false when no state manager is attached; otherwise
     * the manager answers for this instance.
     */
    public final boolean jdoIsPersistent() {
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
     * Does nothing without a state manager; otherwise the manager marks the named field as
     * changed.
     */
    public final void jdoMakeDirty(String fieldName) {
         if (jdoStateManager != null) {
             jdoStateManager.makeDirty(this,fieldName);
         }
    }

    /**
     * Lets the state manager prepare the instance before Java serialization. jdoStateManager and
     * jdoFlags are transient and are not written out.
     */
    protected final void jdoPreSerialize() {
         if (jdoStateManager != null) {
             jdoStateManager.preSerialize(this);
         }
    }

    /**
     * Null without a state manager. jdoNewObjectIdInstance also returns null, so the identity
     * object comes only from the manager.
     */
    public final Object jdoGetObjectId() {
         if (jdoStateManager != null) {
             return jdoStateManager.getObjectId(this);
         }
        return null;
    }

    /**
     * Same pattern as jdoGetObjectId: null without a manager, otherwise the manager's
     * transactional id.
     */
    public final Object jdoGetTransactionalObjectId() {
         if (jdoStateManager != null) {
             return jdoStateManager.getTransactionalObjectId(this);
         }
        return null;
    }

    /**
     * Null for an instance no manager has attached.
     */
    public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
         if (jdoStateManager != null) {
             return jdoStateManager.getPersistenceManager(this);
         }
        return null;
    }

    /**
     * Hands the current raw value of one field to the state manager, which calls this when it
     * needs field contents. The number minus jdoInheritedFieldCount picks the case. With that
     * count at 0, fieldNumber 25 reaches case 25 and passes saludoMailGenerico as an object field.
     * Values are read directly, not through the jdoGet helpers, so no load is triggered.
     */
    public void jdoProvideField(int fieldNumber) {
        javax.jdo.spi.StateManager sm = jdoStateManager;
        // unknown field numbers are rejected as bad arguments, even without a state manager
        if (sm == null && fieldNumber >= jdoInheritedFieldCount && fieldNumber < jdoGetManagedFieldCount()) {
             throw new IllegalStateException("arg0.jdoStateManager");
        }
         // Case numbers follow jdoFieldNames order. Int, String and boolean fields use typed
         // calls, while id and saludoMailGenerico use providedObjectField.
         switch (fieldNumber-jdoInheritedFieldCount) {
             case 0:
                 sm.providedIntField(this, fieldNumber, accesosSimultaneosEstudiantesEvaluacion);
                 return;
             case 1:
                 sm.providedIntField(this, fieldNumber, accesosSimultaneosGrabacionesVideoconferencias);
                 return;
             case 2:
                 sm.providedIntField(this, fieldNumber, cantidadCorreosPorMail);
                 return;
             case 3:
                 sm.providedStringField(this, fieldNumber, claveCorreo);
                 return;
             case 4:
                 sm.providedStringField(this, fieldNumber, direccionPostal);
                 return;
             case 5:
                 sm.providedBooleanField(this, fieldNumber, habilitarMensajeriaInterna);
                 return;
             case 6:
                 sm.providedBooleanField(this, fieldNumber, habilitarNotificaciones);
                 return;
             case 7:
                 sm.providedBooleanField(this, fieldNumber, habilitarPdfExamenfinalizado);
                 return;
             case 8:
                 sm.providedStringField(this, fieldNumber, horarioAtencion);
                 return;
             case 9:
                 sm.providedStringField(this, fieldNumber, hostCorreo);
                 return;
             case 10:
                 sm.providedObjectField(this, fieldNumber, id);
                 return;
             case 11:
                 sm.providedStringField(this, fieldNumber, limiteArchivosAula);
                 return;
             case 12:
                 sm.providedStringField(this, fieldNumber, limiteArchivosComision);
                 return;
             case 13:
                 sm.providedStringField(this, fieldNumber, limiteArchivosPersonal);
                 return;
             case 14:
                 sm.providedStringField(this, fieldNumber, mailAlmacenamiento);
                 return;
             case 15:
                 sm.providedStringField(this, fieldNumber, mailContacto);
                 return;
             case 16:
                 sm.providedStringField(this, fieldNumber, mailCreacionAulas);
                 return;
             case 17:
                 sm.providedIntField(this, fieldNumber, maxConeccionesMysql);
                 return;
             case 18:
                 sm.providedIntField(this, fieldNumber, minutosMaxInactiveInterval);
                 return;
             case 19:
                 sm.providedStringField(this, fieldNumber, nombreInstitucion);
                 return;
             case 20:
                 sm.providedStringField(this, fieldNumber, nombreSistema);
                 return;
             case 21:
                 sm.providedBooleanField(this, fieldNumber, notificarPorMail);
                 return;
             case 22:
                 sm.providedBooleanField(this, fieldNumber, notificarPorMensajeInterno);
                 return;
             case 23:
                 sm.providedStringField(this, fieldNumber, port);
                 return;
             case 24:
                 sm.providedIntField(this, fieldNumber, primerAnioHistorial);
                 return;
             case 25:
                 sm.providedObjectField(this, fieldNumber, saludoMailGenerico);
                 return;
             case 26:
                 sm.providedStringField(this, fieldNumber, servidorVideoconferencias);
                 return;
             case 27:
                 sm.providedStringField(this, fieldNumber, siglaInstitucion);
                 return;
             case 28:
                 sm.providedStringField(this, fieldNumber, siglaSistema);
                 return;
             case 29:
                 sm.providedStringField(this, fieldNumber, telefonoOficina);
                 return;
             case 30:
                 sm.providedStringField(this, fieldNumber, ubicacionOficina);
                 return;
             case 31:
                 sm.providedStringField(this, fieldNumber, usuarioCorreo);
                 return;
             case 32:
                 sm.providedStringField(this, fieldNumber, versionCkeditor);
                 return;
             case 33:
                 sm.providedStringField(this, fieldNumber, versionMysql);
                 return;
             case 34:
                 sm.providedStringField(this, fieldNumber, versionSistema);
                 return;
             case 35:
                 sm.providedStringField(this, fieldNumber, versionTomcat);
                 return;
             // Any relative number outside 0 to 35 lands here; for example fieldNumber 36 throws
             // IllegalArgumentException("arg1").
             default:
                 throw new IllegalArgumentException("arg1");
         }
    }

    /**
     * A null array throws. Otherwise fields are provided in array order, and the first bad number
     * throws after earlier fields were already handed over. An empty array does nothing.
     */
    public final void jdoProvideFields(int[] fieldNumbers) {
         if (fieldNumbers == null) {
             throw new IllegalArgumentException("arg1");
         }
         for (int i=0;i<fieldNumbers.length;++i) {
             jdoProvideField(fieldNumbers[i]);
         }
    }

    /**
     * Stores a value obtained from the state manager directly into the field. Bypassing the jdoSet
     * helpers means the write is not reported back as a change. id and saludoMailGenerico arrive
     * as Object and are cast, so a value of another type throws ClassCastException.
     */
    public void jdoReplaceField(int fieldNumber) {
        javax.jdo.spi.StateManager sm = jdoStateManager;
        // unknown field numbers are rejected as bad arguments, even without a state manager
        if (sm == null && fieldNumber >= jdoInheritedFieldCount && fieldNumber < jdoGetManagedFieldCount()) {
             throw new IllegalStateException("arg0.jdoStateManager");
        }
         // Uses the same case order as jdoProvideField; changing one switch without the other
         // would send values into the wrong fields.
         switch (fieldNumber-jdoInheritedFieldCount) {
             case 0:
                 accesosSimultaneosEstudiantesEvaluacion = sm.replacingIntField(this, fieldNumber);
                 return;
             case 1:
                 accesosSimultaneosGrabacionesVideoconferencias = sm.replacingIntField(this, fieldNumber);
                 return;
             case 2:
                 cantidadCorreosPorMail = sm.replacingIntField(this, fieldNumber);
                 return;
             case 3:
                 claveCorreo = sm.replacingStringField(this, fieldNumber);
                 return;
             case 4:
                 direccionPostal = sm.replacingStringField(this, fieldNumber);
                 return;
             case 5:
                 habilitarMensajeriaInterna = sm.replacingBooleanField(this, fieldNumber);
                 return;
             case 6:
                 habilitarNotificaciones = sm.replacingBooleanField(this, fieldNumber);
                 return;
             case 7:
                 habilitarPdfExamenfinalizado = sm.replacingBooleanField(this, fieldNumber);
                 return;
             case 8:
                 horarioAtencion = sm.replacingStringField(this, fieldNumber);
                 return;
             case 9:
                 hostCorreo = sm.replacingStringField(this, fieldNumber);
                 return;
             case 10:
                 id = (Long) sm.replacingObjectField(this, fieldNumber);
                 return;
             case 11:
                 limiteArchivosAula = sm.replacingStringField(this, fieldNumber);
                 return;
             case 12:
                 limiteArchivosComision = sm.replacingStringField(this, fieldNumber);
                 return;
             case 13:
                 limiteArchivosPersonal = sm.replacingStringField(this, fieldNumber);
                 return;
             case 14:
                 mailAlmacenamiento = sm.replacingStringField(this, fieldNumber);
                 return;
             case 15:
                 mailContacto = sm.replacingStringField(this, fieldNumber);
                 return;
             case 16:
                 mailCreacionAulas = sm.replacingStringField(this, fieldNumber);
                 return;
             case 17:
                 maxConeccionesMysql = sm.replacingIntField(this, fieldNumber);
                 return;
             case 18:
                 minutosMaxInactiveInterval = sm.replacingIntField(this, fieldNumber);
                 return;
             case 19:
                 nombreInstitucion = sm.replacingStringField(this, fieldNumber);
                 return;
             case 20:
                 nombreSistema = sm.replacingStringField(this, fieldNumber);
                 return;
             case 21:
                 notificarPorMail = sm.replacingBooleanField(this, fieldNumber);
                 return;
             case 22:
                 notificarPorMensajeInterno = sm.replacingBooleanField(this, fieldNumber);
                 return;
             case 23:
                 port = sm.replacingStringField(this, fieldNumber);
                 return;
             case 24:
                 primerAnioHistorial = sm.replacingIntField(this, fieldNumber);
                 return;
             case 25:
                 saludoMailGenerico = (byte[]) sm.replacingObjectField(this, fieldNumber);
                 return;
             case 26:
                 servidorVideoconferencias = sm.replacingStringField(this, fieldNumber);
                 return;
             case 27:
                 siglaInstitucion = sm.replacingStringField(this, fieldNumber);
                 return;
             case 28:
                 siglaSistema = sm.replacingStringField(this, fieldNumber);
                 return;
             case 29:
                 telefonoOficina = sm.replacingStringField(this, fieldNumber);
                 return;
             case 30:
                 ubicacionOficina = sm.replacingStringField(this, fieldNumber);
                 return;
             case 31:
                 usuarioCorreo = sm.replacingStringField(this, fieldNumber);
                 return;
             case 32:
                 versionCkeditor = sm.replacingStringField(this, fieldNumber);
                 return;
             case 33:
                 versionMysql = sm.replacingStringField(this, fieldNumber);
                 return;
             case 34:
                 versionSistema = sm.replacingStringField(this, fieldNumber);
                 return;
             case 35:
                 versionTomcat = sm.replacingStringField(this, fieldNumber);
                 return;
             // Reached for any number past the 36 managed fields, with the same message as in
             // jdoProvideField.
             default:
                 throw new IllegalArgumentException("arg1");
         }
    }

    /**
     * Same contract as jdoProvideFields: a null array is rejected, numbers are handled in array
     * order, and an empty array does nothing.
     */
    public final void jdoReplaceFields(int[] fieldNumbers) {
         if (fieldNumbers == null) {
             throw new IllegalArgumentException("arg1");
         }
         for (int i=0;i<fieldNumbers.length;++i) {
             jdoReplaceField(fieldNumbers[i]);
         }
    }

    /**
     * Copies one field straight from obj into this instance. The null check sits inside each case,
     * so a null obj with an unknown index throws IllegalArgumentException("arg2"), not "arg1".
     * References are assigned as they are, so after case 25 both instances share one byte array.
     */
    protected final void jdoCopyField(DatosGenerales obj,int index) {
         switch (index-jdoInheritedFieldCount) {
             case 0:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.accesosSimultaneosEstudiantesEvaluacion = obj.accesosSimultaneosEstudiantesEvaluacion;
                 return;
             case 1:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.accesosSimultaneosGrabacionesVideoconferencias = obj.accesosSimultaneosGrabacionesVideoconferencias;
                 return;
             case 2:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.cantidadCorreosPorMail = obj.cantidadCorreosPorMail;
                 return;
             case 3:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.claveCorreo = obj.claveCorreo;
                 return;
             case 4:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.direccionPostal = obj.direccionPostal;
                 return;
             case 5:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.habilitarMensajeriaInterna = obj.habilitarMensajeriaInterna;
                 return;
             case 6:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.habilitarNotificaciones = obj.habilitarNotificaciones;
                 return;
             case 7:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.habilitarPdfExamenfinalizado = obj.habilitarPdfExamenfinalizado;
                 return;
             case 8:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.horarioAtencion = obj.horarioAtencion;
                 return;
             case 9:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.hostCorreo = obj.hostCorreo;
                 return;
             case 10:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.id = obj.id;
                 return;
             case 11:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.limiteArchivosAula = obj.limiteArchivosAula;
                 return;
             case 12:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.limiteArchivosComision = obj.limiteArchivosComision;
                 return;
             case 13:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.limiteArchivosPersonal = obj.limiteArchivosPersonal;
                 return;
             case 14:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.mailAlmacenamiento = obj.mailAlmacenamiento;
                 return;
             case 15:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.mailContacto = obj.mailContacto;
                 return;
             case 16:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.mailCreacionAulas = obj.mailCreacionAulas;
                 return;
             case 17:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.maxConeccionesMysql = obj.maxConeccionesMysql;
                 return;
             case 18:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.minutosMaxInactiveInterval = obj.minutosMaxInactiveInterval;
                 return;
             case 19:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.nombreInstitucion = obj.nombreInstitucion;
                 return;
             case 20:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.nombreSistema = obj.nombreSistema;
                 return;
             case 21:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.notificarPorMail = obj.notificarPorMail;
                 return;
             case 22:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.notificarPorMensajeInterno = obj.notificarPorMensajeInterno;
                 return;
             case 23:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.port = obj.port;
                 return;
             case 24:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.primerAnioHistorial = obj.primerAnioHistorial;
                 return;
             case 25:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.saludoMailGenerico = obj.saludoMailGenerico;
                 return;
             case 26:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.servidorVideoconferencias = obj.servidorVideoconferencias;
                 return;
             case 27:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.siglaInstitucion = obj.siglaInstitucion;
                 return;
             case 28:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.siglaSistema = obj.siglaSistema;
                 return;
             case 29:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.telefonoOficina = obj.telefonoOficina;
                 return;
             case 30:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.ubicacionOficina = obj.ubicacionOficina;
                 return;
             case 31:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.usuarioCorreo = obj.usuarioCorreo;
                 return;
             case 32:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.versionCkeditor = obj.versionCkeditor;
                 return;
             case 33:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.versionMysql = obj.versionMysql;
                 return;
             case 34:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.versionSistema = obj.versionSistema;
                 return;
             case 35:
                 if (obj == null) throw new IllegalArgumentException("arg1");
                 this.versionTomcat = obj.versionTomcat;
                 return;
             default:
                 throw new IllegalArgumentException("arg2");
        }
    }

    /**
     * Requires this instance to have a state manager and obj to be a DatosGenerales held by that
     * same manager, checked in that order. Fields are then copied in array order. Example:
     * fieldNumbers {10, 19} copies id, then nombreInstitucion.
     */
    public void jdoCopyFields(Object obj, int[] fieldNumbers) {
         if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
         if (!(obj instanceof DatosGenerales)) throw new IllegalArgumentException("arg1");
         if (fieldNumbers == null) throw new IllegalArgumentException("arg2");
         DatosGenerales o = (DatosGenerales) obj;
         if (o.jdoStateManager != jdoStateManager) throw new IllegalArgumentException("arg1.jdoStateManager");
         for (int i=0;i<fieldNumbers.length;++i) {
             jdoCopyField(o,fieldNumbers[i]);
         }
    }

    /**
     * Builds a fresh instance, including constructor defaults and a new OidGenerator id, and sets
     * sm on it directly rather than through jdoReplaceStateManager. jdoCopyKeyFieldsFromObjectId
     * is empty, so key changes no field. Flags start at LOAD_REQUIRED so reads go through sm.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm, Object key)
     {
         DatosGenerales result = new DatosGenerales();
         result.jdoCopyKeyFieldsFromObjectId(key);
         result.jdoFlags = LOAD_REQUIRED;
         result.jdoStateManager = sm;
         return result;
    }

    /**
     * Same as the keyed variant without the key step: constructor defaults, LOAD_REQUIRED and sm
     * set directly.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm)
     {
         DatosGenerales result = new DatosGenerales();
         result.jdoFlags = LOAD_REQUIRED;
         result.jdoStateManager = sm;
         return result;
    }

    /**
     * Both variants return null; this class defines no object-id class and builds no id object
     * from a string.
     */
    public Object jdoNewObjectIdInstance()
     {
        return null;
    }

    public Object jdoNewObjectIdInstance(String key)
     {
        return null;
    }

    /**
     * Empty, like the three methods after it: no key fields are copied between this instance and
     * an object id in either direction.
     */
    public void jdoCopyKeyFieldsToObjectId(Object obj)
     {
    }

    public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fss, Object oid)
     {
    }

    protected void jdoCopyKeyFieldsFromObjectId(Object obj)
     {
    }

    public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fc, Object oid)
     {
    }

    /**
     * Turns a missing class into NoClassDefFoundError. It is used while static fields initialize,
     * where a checked exception cannot escape, so a failure stops class initialization.
     */
    protected static final Class classForName(String name)
     {
         try {
             return Class.forName(name);
         } catch(ClassNotFoundException e) {
             throw new NoClassDefFoundError(e.getMessage());
         }
    }

    /**
     * Managed field names in alphabetical order. A name's position is its field number, shared by
     * the switches, by the same position in jdoFieldTypes and jdoFieldFlags, and by the index in
     * its jdoGet and jdoSet helpers. Example: "id" is at position 10, matching
     * jdoInheritedFieldCount + 10 in jdoGetid. The list has 36 entries, the count in
     * jdoGetManagedFieldCount.
     */
    private static final String[] jdoFieldNames = {
         "accesosSimultaneosEstudiantesEvaluacion",
         "accesosSimultaneosGrabacionesVideoconferencias",
         "cantidadCorreosPorMail",
         "claveCorreo",
         "direccionPostal",
         "habilitarMensajeriaInterna",
         "habilitarNotificaciones",
         "habilitarPdfExamenfinalizado",
         "horarioAtencion",
         "hostCorreo",
         "id",
         "limiteArchivosAula",
         "limiteArchivosComision",
         "limiteArchivosPersonal",
         "mailAlmacenamiento",
         "mailContacto",
         "mailCreacionAulas",
         "maxConeccionesMysql",
         "minutosMaxInactiveInterval",
         "nombreInstitucion",
         "nombreSistema",
         "notificarPorMail",
         "notificarPorMensajeInterno",
         "port",
         "primerAnioHistorial",
         "saludoMailGenerico",
         "servidorVideoconferencias",
         "siglaInstitucion",
         "siglaSistema",
         "telefonoOficina",
         "ubicacionOficina",
         "usuarioCorreo",
         "versionCkeditor",
         "versionMysql",
         "versionSistema",
         "versionTomcat"
    };

    /**
     * Same order as jdoFieldNames. Integer.TYPE and Boolean.TYPE stand for primitive int and
     * boolean, and "[B" is the JVM class name of byte[], used for saludoMailGenerico.
     */
    private static final Class jdoFieldTypes[] = {
         Integer.TYPE,
         Integer.TYPE,
         Integer.TYPE,
         classForName("java.lang.String"),
         classForName("java.lang.String"),
         Boolean.TYPE,
         Boolean.TYPE,
         Boolean.TYPE,
         classForName("java.lang.String"),
         classForName("java.lang.String"),
         classForName("java.lang.Long"),
         classForName("java.lang.String"),
         classForName("java.lang.String"),
         classForName("java.lang.String"),
         classForName("java.lang.String"),
         classForName("java.lang.String"),
         classForName("java.lang.String"),
         Integer.TYPE,
         Integer.TYPE,
         classForName("java.lang.String"),
         classForName("java.lang.String"),
         Boolean.TYPE,
         Boolean.TYPE,
         classForName("java.lang.String"),
         Integer.TYPE,
         classForName("[B"),
         classForName("java.lang.String"),
         classForName("java.lang.String"),
         classForName("java.lang.String"),
         classForName("java.lang.String"),
         classForName("java.lang.String"),
         classForName("java.lang.String"),
         classForName("java.lang.String"),
         classForName("java.lang.String"),
         classForName("java.lang.String"),
         classForName("java.lang.String")
    };

    /**
     * One entry per field in the same order. Every field has the same value except
     * saludoMailGenerico at position 25, whose helpers also behave differently by ignoring
     * jdoFlags.
     */
    private static final byte jdoFieldFlags[] = {
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         26,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21,
         21
    };

    /**
     * Null because the class extends no persistence-capable class.
     */
    private static final Class jdoPersistenceCapableSuperclass = null;

    /**
     * No inherited managed fields, so relative and absolute field numbers coincide throughout.
     */
    private static final int jdoInheritedFieldCount = 0;

    /**
     * Adds this class's 36 fields to the inherited count of 0. It is static, so it reports this
     * class's own count.
     */
    protected static int jdoGetManagedFieldCount() {
         return jdoInheritedFieldCount + 36;
    }

    /**
     * Transient, so a deserialized copy starts with no state manager and its helpers act on fields
     * directly until one attaches.
     */
    protected transient javax.jdo.spi.StateManager jdoStateManager;

    /**
     * Transient access mode. At READ_WRITE_OK (0, the default) the helpers use fields directly.
     * READ_OK still allows direct reads. LOAD_REQUIRED sends reads through the manager's loaded
     * check, and any value other than READ_WRITE_OK sends writes to the manager.
     */
    protected transient byte jdoFlags;

    /**
     * Registers names, types, flags, superclass and a prototype instance with JDOImplHelper when
     * the class initializes. The prototype runs the constructor, so this draws one id from
     * OidGenerator. The arrays are declared above this block because static initializers run in
     * textual order.
     */
    static
     {
         javax.jdo.spi.JDOImplHelper.registerClass(classForName("persistencia.dominio.DatosGenerales"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new DatosGenerales());
    }

    /**
     * Reads field 0. At READ_OK or READ_WRITE_OK, or with no manager, the field is returned
     * directly. With a manager, a loaded field is read directly and an unloaded one is fetched
     * through getIntField, which also receives the current value. The other jdoGet helpers follow
     * this pattern with their own index and typed call.
     */
    private final static int jdoGetaccesosSimultaneosEstudiantesEvaluacion(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.accesosSimultaneosEstudiantesEvaluacion;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.accesosSimultaneosEstudiantesEvaluacion;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 0)) {
             return objPC.accesosSimultaneosEstudiantesEvaluacion;
         }
         return sm.getIntField(objPC, jdoInheritedFieldCount + 0, objPC.accesosSimultaneosEstudiantesEvaluacion);
    }

    /**
     * Writes field 0 directly at READ_WRITE_OK or with no manager. Otherwise the manager receives
     * the old and new values through setIntField and decides how to store and track them. The
     * other jdoSet helpers repeat this with their own index.
     */
    private final static void jdoSetaccesosSimultaneosEstudiantesEvaluacion(DatosGenerales objPC, int val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.accesosSimultaneosEstudiantesEvaluacion = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.accesosSimultaneosEstudiantesEvaluacion = val;
             return;
         }
         sm.setIntField(objPC, jdoInheritedFieldCount + 0, objPC.accesosSimultaneosEstudiantesEvaluacion, val);
    }

    /**
     * Field 1; same read path as field 0, used by the recordings getter.
     */
    private final static int jdoGetaccesosSimultaneosGrabacionesVideoconferencias(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.accesosSimultaneosGrabacionesVideoconferencias;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.accesosSimultaneosGrabacionesVideoconferencias;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 1)) {
             return objPC.accesosSimultaneosGrabacionesVideoconferencias;
         }
         return sm.getIntField(objPC, jdoInheritedFieldCount + 1, objPC.accesosSimultaneosGrabacionesVideoconferencias);
    }

    /**
     * Field 1; the constructor's value of 5 takes the direct branch because jdoFlags is still 0.
     */
    private final static void jdoSetaccesosSimultaneosGrabacionesVideoconferencias(DatosGenerales objPC, int val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.accesosSimultaneosGrabacionesVideoconferencias = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.accesosSimultaneosGrabacionesVideoconferencias = val;
             return;
         }
         sm.setIntField(objPC, jdoInheritedFieldCount + 1, objPC.accesosSimultaneosGrabacionesVideoconferencias, val);
    }

    /**
     * Field 2, the last of the three int fields that open the alphabetical order.
     */
    private final static int jdoGetcantidadCorreosPorMail(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.cantidadCorreosPorMail;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.cantidadCorreosPorMail;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 2)) {
             return objPC.cantidadCorreosPorMail;
         }
         return sm.getIntField(objPC, jdoInheritedFieldCount + 2, objPC.cantidadCorreosPorMail);
    }

    /**
     * Field 2; writes from setCantidadCorreosPorMail reach the manager as setIntField calls once
     * flags leave READ_WRITE_OK.
     */
    private final static void jdoSetcantidadCorreosPorMail(DatosGenerales objPC, int val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.cantidadCorreosPorMail = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.cantidadCorreosPorMail = val;
             return;
         }
         sm.setIntField(objPC, jdoInheritedFieldCount + 2, objPC.cantidadCorreosPorMail, val);
    }

    /**
     * Field 3, the first String field; an unloaded value comes from getStringField.
     */
    private final static String jdoGetclaveCorreo(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.claveCorreo;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.claveCorreo;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 3)) {
             return objPC.claveCorreo;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 3, objPC.claveCorreo);
    }

    /**
     * Field 3; a managed write passes old and new text to setStringField.
     */
    private final static void jdoSetclaveCorreo(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.claveCorreo = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.claveCorreo = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 3, objPC.claveCorreo, val);
    }

    /**
     * Field 4; returns the constructor's empty string on an unmanaged fresh instance.
     */
    private final static String jdoGetdireccionPostal(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.direccionPostal;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.direccionPostal;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 4)) {
             return objPC.direccionPostal;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 4, objPC.direccionPostal);
    }

    /**
     * Field 4; also used by the constructor to seed the empty string.
     */
    private final static void jdoSetdireccionPostal(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.direccionPostal = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.direccionPostal = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 4, objPC.direccionPostal, val);
    }

    /**
     * Field 5, the first boolean field, read through getBooleanField when not loaded.
     */
    private final static boolean jdoGethabilitarMensajeriaInterna(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.habilitarMensajeriaInterna;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.habilitarMensajeriaInterna;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 5)) {
             return objPC.habilitarMensajeriaInterna;
         }
         return sm.getBooleanField(objPC, jdoInheritedFieldCount + 5, objPC.habilitarMensajeriaInterna);
    }

    /**
     * Field 5; managed writes go through setBooleanField.
     */
    private final static void jdoSethabilitarMensajeriaInterna(DatosGenerales objPC, boolean val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.habilitarMensajeriaInterna = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.habilitarMensajeriaInterna = val;
             return;
         }
         sm.setBooleanField(objPC, jdoInheritedFieldCount + 5, objPC.habilitarMensajeriaInterna, val);
    }

    /**
     * Field 6; same boolean read path.
     */
    private final static boolean jdoGethabilitarNotificaciones(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.habilitarNotificaciones;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.habilitarNotificaciones;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 6)) {
             return objPC.habilitarNotificaciones;
         }
         return sm.getBooleanField(objPC, jdoInheritedFieldCount + 6, objPC.habilitarNotificaciones);
    }

    /**
     * Field 6; same boolean write path.
     */
    private final static void jdoSethabilitarNotificaciones(DatosGenerales objPC, boolean val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.habilitarNotificaciones = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.habilitarNotificaciones = val;
             return;
         }
         sm.setBooleanField(objPC, jdoInheritedFieldCount + 6, objPC.habilitarNotificaciones, val);
    }

    /**
     * Field 7; read by isHabilitarPdfExamenfinalizado.
     */
    private final static boolean jdoGethabilitarPdfExamenfinalizado(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.habilitarPdfExamenfinalizado;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.habilitarPdfExamenfinalizado;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 7)) {
             return objPC.habilitarPdfExamenfinalizado;
         }
         return sm.getBooleanField(objPC, jdoInheritedFieldCount + 7, objPC.habilitarPdfExamenfinalizado);
    }

    /**
     * Field 7; written by setHabilitarPdfExamenfinalizado.
     */
    private final static void jdoSethabilitarPdfExamenfinalizado(DatosGenerales objPC, boolean val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.habilitarPdfExamenfinalizado = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.habilitarPdfExamenfinalizado = val;
             return;
         }
         sm.setBooleanField(objPC, jdoInheritedFieldCount + 7, objPC.habilitarPdfExamenfinalizado, val);
    }

    /**
     * Field 8; the constructor leaves it as an empty string.
     */
    private final static String jdoGethorarioAtencion(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.horarioAtencion;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.horarioAtencion;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 8)) {
             return objPC.horarioAtencion;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 8, objPC.horarioAtencion);
    }

    /**
     * Field 8; also used by the constructor to seed it.
     */
    private final static void jdoSethorarioAtencion(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.horarioAtencion = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.horarioAtencion = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 8, objPC.horarioAtencion, val);
    }

    /**
     * Field 9, a String read through getStringField when not loaded.
     */
    private final static String jdoGethostCorreo(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.hostCorreo;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.hostCorreo;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 9)) {
             return objPC.hostCorreo;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 9, objPC.hostCorreo);
    }

    /**
     * Field 9; managed writes go through setStringField.
     */
    private final static void jdoSethostCorreo(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.hostCorreo = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.hostCorreo = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 9, objPC.hostCorreo, val);
    }

    /**
     * Field 10. As an object field, an unloaded value comes from getObjectField and is cast to
     * Long.
     */
    private final static Long jdoGetid(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.id;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.id;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 10)) {
             return objPC.id;
         }
         return (Long) sm.getObjectField(objPC, jdoInheritedFieldCount + 10, objPC.id);
    }

    /**
     * Field 10. The constructor calls this with OidGenerator's value while jdoFlags is 0, so that
     * first write is direct.
     */
    private final static void jdoSetid(DatosGenerales objPC, Long val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.id = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.id = val;
             return;
         }
         sm.setObjectField(objPC, jdoInheritedFieldCount + 10, objPC.id, val);
    }

    /**
     * Field 11, the aula file limit kept as text.
     */
    private final static String jdoGetlimiteArchivosAula(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.limiteArchivosAula;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.limiteArchivosAula;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 11)) {
             return objPC.limiteArchivosAula;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 11, objPC.limiteArchivosAula);
    }

    /**
     * Field 11; no check on the text's format happens here.
     */
    private final static void jdoSetlimiteArchivosAula(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.limiteArchivosAula = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.limiteArchivosAula = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 11, objPC.limiteArchivosAula, val);
    }

    /**
     * Field 12, the comision file limit.
     */
    private final static String jdoGetlimiteArchivosComision(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.limiteArchivosComision;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.limiteArchivosComision;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 12)) {
             return objPC.limiteArchivosComision;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 12, objPC.limiteArchivosComision);
    }

    /**
     * Field 12; same write path as the other limits.
     */
    private final static void jdoSetlimiteArchivosComision(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.limiteArchivosComision = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.limiteArchivosComision = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 12, objPC.limiteArchivosComision, val);
    }

    /**
     * Field 13, the personal file limit.
     */
    private final static String jdoGetlimiteArchivosPersonal(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.limiteArchivosPersonal;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.limiteArchivosPersonal;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 13)) {
             return objPC.limiteArchivosPersonal;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 13, objPC.limiteArchivosPersonal);
    }

    /**
     * Field 13; written by setLimiteArchivosPersonal.
     */
    private final static void jdoSetlimiteArchivosPersonal(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.limiteArchivosPersonal = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.limiteArchivosPersonal = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 13, objPC.limiteArchivosPersonal, val);
    }

    /**
     * Field 14; read by getMailAlmacenamiento.
     */
    private final static String jdoGetmailAlmacenamiento(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.mailAlmacenamiento;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.mailAlmacenamiento;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 14)) {
             return objPC.mailAlmacenamiento;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 14, objPC.mailAlmacenamiento);
    }

    /**
     * Field 14; written by setMailAlmacenamiento.
     */
    private final static void jdoSetmailAlmacenamiento(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.mailAlmacenamiento = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.mailAlmacenamiento = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 14, objPC.mailAlmacenamiento, val);
    }

    /**
     * Field 15; read by getMailContacto.
     */
    private final static String jdoGetmailContacto(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.mailContacto;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.mailContacto;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 15)) {
             return objPC.mailContacto;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 15, objPC.mailContacto);
    }

    /**
     * Field 15; written by setMailContacto.
     */
    private final static void jdoSetmailContacto(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.mailContacto = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.mailContacto = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 15, objPC.mailContacto, val);
    }

    /**
     * Field 16; read by getMailCreacionAulas.
     */
    private final static String jdoGetmailCreacionAulas(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.mailCreacionAulas;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.mailCreacionAulas;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 16)) {
             return objPC.mailCreacionAulas;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 16, objPC.mailCreacionAulas);
    }

    /**
     * Field 16; written by setMailCreacionAulas.
     */
    private final static void jdoSetmailCreacionAulas(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.mailCreacionAulas = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.mailCreacionAulas = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 16, objPC.mailCreacionAulas, val);
    }

    /**
     * Field 17, an int read through getIntField when not loaded.
     */
    private final static int jdoGetmaxConeccionesMysql(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.maxConeccionesMysql;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.maxConeccionesMysql;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 17)) {
             return objPC.maxConeccionesMysql;
         }
         return sm.getIntField(objPC, jdoInheritedFieldCount + 17, objPC.maxConeccionesMysql);
    }

    /**
     * Field 17; managed writes go through setIntField.
     */
    private final static void jdoSetmaxConeccionesMysql(DatosGenerales objPC, int val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.maxConeccionesMysql = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.maxConeccionesMysql = val;
             return;
         }
         sm.setIntField(objPC, jdoInheritedFieldCount + 17, objPC.maxConeccionesMysql, val);
    }

    /**
     * Field 18; returns 20 on an unmanaged fresh instance.
     */
    private final static int jdoGetminutosMaxInactiveInterval(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.minutosMaxInactiveInterval;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.minutosMaxInactiveInterval;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 18)) {
             return objPC.minutosMaxInactiveInterval;
         }
         return sm.getIntField(objPC, jdoInheritedFieldCount + 18, objPC.minutosMaxInactiveInterval);
    }

    /**
     * Field 18; the constructor's 20 is written directly because no manager is attached yet.
     */
    private final static void jdoSetminutosMaxInactiveInterval(DatosGenerales objPC, int val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.minutosMaxInactiveInterval = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.minutosMaxInactiveInterval = val;
             return;
         }
         sm.setIntField(objPC, jdoInheritedFieldCount + 18, objPC.minutosMaxInactiveInterval, val);
    }

    /**
     * Field 19; returns an empty string on an unmanaged fresh instance.
     */
    private final static String jdoGetnombreInstitucion(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.nombreInstitucion;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.nombreInstitucion;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 19)) {
             return objPC.nombreInstitucion;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 19, objPC.nombreInstitucion);
    }

    /**
     * Field 19; the first seeding call in the constructor.
     */
    private final static void jdoSetnombreInstitucion(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.nombreInstitucion = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.nombreInstitucion = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 19, objPC.nombreInstitucion, val);
    }

    /**
     * Field 20; read by getNombreSistema.
     */
    private final static String jdoGetnombreSistema(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.nombreSistema;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.nombreSistema;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 20)) {
             return objPC.nombreSistema;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 20, objPC.nombreSistema);
    }

    /**
     * Field 20; written by the one-line setNombreSistema.
     */
    private final static void jdoSetnombreSistema(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.nombreSistema = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.nombreSistema = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 20, objPC.nombreSistema, val);
    }

    /**
     * Field 21; boolean read path.
     */
    private final static boolean jdoGetnotificarPorMail(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.notificarPorMail;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.notificarPorMail;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 21)) {
             return objPC.notificarPorMail;
         }
         return sm.getBooleanField(objPC, jdoInheritedFieldCount + 21, objPC.notificarPorMail);
    }

    /**
     * Field 21; boolean write path.
     */
    private final static void jdoSetnotificarPorMail(DatosGenerales objPC, boolean val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.notificarPorMail = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.notificarPorMail = val;
             return;
         }
         sm.setBooleanField(objPC, jdoInheritedFieldCount + 21, objPC.notificarPorMail, val);
    }

    /**
     * Field 22; boolean read path.
     */
    private final static boolean jdoGetnotificarPorMensajeInterno(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.notificarPorMensajeInterno;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.notificarPorMensajeInterno;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 22)) {
             return objPC.notificarPorMensajeInterno;
         }
         return sm.getBooleanField(objPC, jdoInheritedFieldCount + 22, objPC.notificarPorMensajeInterno);
    }

    /**
     * Field 22; boolean write path.
     */
    private final static void jdoSetnotificarPorMensajeInterno(DatosGenerales objPC, boolean val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.notificarPorMensajeInterno = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.notificarPorMensajeInterno = val;
             return;
         }
         sm.setBooleanField(objPC, jdoInheritedFieldCount + 22, objPC.notificarPorMensajeInterno, val);
    }

    /**
     * Field 23; the port is read as a String like every other text field.
     */
    private final static String jdoGetport(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.port;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.port;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 23)) {
             return objPC.port;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 23, objPC.port);
    }

    /**
     * Field 23; written by setPort.
     */
    private final static void jdoSetport(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.port = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.port = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 23, objPC.port, val);
    }

    /**
     * Field 24; int read path.
     */
    private final static int jdoGetprimerAnioHistorial(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.primerAnioHistorial;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.primerAnioHistorial;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 24)) {
             return objPC.primerAnioHistorial;
         }
         return sm.getIntField(objPC, jdoInheritedFieldCount + 24, objPC.primerAnioHistorial);
    }

    /**
     * Field 24; int write path.
     */
    private final static void jdoSetprimerAnioHistorial(DatosGenerales objPC, int val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.primerAnioHistorial = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.primerAnioHistorial = val;
             return;
         }
         sm.setIntField(objPC, jdoInheritedFieldCount + 24, objPC.primerAnioHistorial, val);
    }

    /**
     * Field 25. Unlike the other helpers this ignores jdoFlags: with a manager attached it always
     * asks isLoaded first, even at READ_WRITE_OK. An unloaded value comes back from getObjectField
     * and is cast to byte[].
     */
    private final static byte[] jdoGetsaludoMailGenerico(DatosGenerales objPC)
     {
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.saludoMailGenerico;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 25)) {
             return objPC.saludoMailGenerico;
         }
         return (byte[]) sm.getObjectField(objPC, jdoInheritedFieldCount + 25, objPC.saludoMailGenerico);
    }

    /**
     * Field 25. This also ignores jdoFlags, so while a manager is attached every write goes to
     * setObjectField and the array is never stored directly.
     */
    private final static void jdoSetsaludoMailGenerico(DatosGenerales objPC, byte[] val)
     {
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.saludoMailGenerico = val;
             return;
         }
         sm.setObjectField(objPC, jdoInheritedFieldCount + 25, objPC.saludoMailGenerico, val);
    }

    /**
     * Field 26; read by getServidorVideoconferencias.
     */
    private final static String jdoGetservidorVideoconferencias(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.servidorVideoconferencias;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.servidorVideoconferencias;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 26)) {
             return objPC.servidorVideoconferencias;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 26, objPC.servidorVideoconferencias);
    }

    /**
     * Field 26; written by setServidorVideoconferencias.
     */
    private final static void jdoSetservidorVideoconferencias(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.servidorVideoconferencias = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.servidorVideoconferencias = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 26, objPC.servidorVideoconferencias, val);
    }

    /**
     * Field 27; returns an empty string on an unmanaged fresh instance.
     */
    private final static String jdoGetsiglaInstitucion(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.siglaInstitucion;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.siglaInstitucion;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 27)) {
             return objPC.siglaInstitucion;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 27, objPC.siglaInstitucion);
    }

    /**
     * Field 27; used by the constructor to seed the empty string.
     */
    private final static void jdoSetsiglaInstitucion(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.siglaInstitucion = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.siglaInstitucion = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 27, objPC.siglaInstitucion, val);
    }

    /**
     * Field 28; read by getSiglaSistema.
     */
    private final static String jdoGetsiglaSistema(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.siglaSistema;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.siglaSistema;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 28)) {
             return objPC.siglaSistema;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 28, objPC.siglaSistema);
    }

    /**
     * Field 28; written by the one-line setSiglaSistema.
     */
    private final static void jdoSetsiglaSistema(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.siglaSistema = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.siglaSistema = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 28, objPC.siglaSistema, val);
    }

    /**
     * Field 29; returns an empty string on an unmanaged fresh instance.
     */
    private final static String jdoGettelefonoOficina(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.telefonoOficina;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.telefonoOficina;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 29)) {
             return objPC.telefonoOficina;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 29, objPC.telefonoOficina);
    }

    /**
     * Field 29; used by the constructor to seed it.
     */
    private final static void jdoSettelefonoOficina(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.telefonoOficina = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.telefonoOficina = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 29, objPC.telefonoOficina, val);
    }

    /**
     * Field 30; returns an empty string on an unmanaged fresh instance.
     */
    private final static String jdoGetubicacionOficina(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.ubicacionOficina;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.ubicacionOficina;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 30)) {
             return objPC.ubicacionOficina;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 30, objPC.ubicacionOficina);
    }

    /**
     * Field 30; used by the constructor to seed it.
     */
    private final static void jdoSetubicacionOficina(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.ubicacionOficina = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.ubicacionOficina = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 30, objPC.ubicacionOficina, val);
    }

    /**
     * Field 31; read by getUsuarioCorreo.
     */
    private final static String jdoGetusuarioCorreo(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.usuarioCorreo;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.usuarioCorreo;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 31)) {
             return objPC.usuarioCorreo;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 31, objPC.usuarioCorreo);
    }

    /**
     * Field 31; written by setUsuarioCorreo.
     */
    private final static void jdoSetusuarioCorreo(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.usuarioCorreo = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.usuarioCorreo = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 31, objPC.usuarioCorreo, val);
    }

    /**
     * Field 32; read by getVersionCkeditor.
     */
    private final static String jdoGetversionCkeditor(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.versionCkeditor;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.versionCkeditor;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 32)) {
             return objPC.versionCkeditor;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 32, objPC.versionCkeditor);
    }

    /**
     * Field 32; written by setVersionCkeditor.
     */
    private final static void jdoSetversionCkeditor(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.versionCkeditor = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.versionCkeditor = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 32, objPC.versionCkeditor, val);
    }

    /**
     * Field 33; read by getVersionMysql.
     */
    private final static String jdoGetversionMysql(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.versionMysql;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.versionMysql;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 33)) {
             return objPC.versionMysql;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 33, objPC.versionMysql);
    }

    /**
     * Field 33; written by setVersionMysql.
     */
    private final static void jdoSetversionMysql(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.versionMysql = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.versionMysql = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 33, objPC.versionMysql, val);
    }

    /**
     * Field 34; read by getVersionSistema.
     */
    private final static String jdoGetversionSistema(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.versionSistema;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.versionSistema;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 34)) {
             return objPC.versionSistema;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 34, objPC.versionSistema);
    }

    /**
     * Field 34; written by setVersionSistema.
     */
    private final static void jdoSetversionSistema(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.versionSistema = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.versionSistema = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 34, objPC.versionSistema, val);
    }

    /**
     * Field 35, the highest index. A new field sorting after versionTomcat would take index 36 and
     * raise the count in jdoGetManagedFieldCount.
     */
    private final static String jdoGetversionTomcat(DatosGenerales objPC)
     {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
             return objPC.versionTomcat;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             return objPC.versionTomcat;
         }
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 35)) {
             return objPC.versionTomcat;
         }
         return sm.getStringField(objPC, jdoInheritedFieldCount + 35, objPC.versionTomcat);
    }

    /**
     * Field 35; same write path as the other String helpers.
     */
    private final static void jdoSetversionTomcat(DatosGenerales objPC, String val)
     {
        if (objPC.jdoFlags == READ_WRITE_OK) {
             objPC.versionTomcat = val;
             return;
         }
        javax.jdo.spi.StateManager sm = objPC.jdoStateManager;
        if (sm == null) {
             objPC.versionTomcat = val;
             return;
         }
         sm.setStringField(objPC, jdoInheritedFieldCount + 35, objPC.versionTomcat, val);
    }

}
