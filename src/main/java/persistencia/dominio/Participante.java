/*
 * Holds one participant record, linking a Persona to an Aula with a state, user type, dates, mail
 * account and two sets, and lets a JDO implementation manage it. Every public getter and setter
 * passes through a private static jdoGet/jdoSet accessor. Each accessor either touches the field
 * directly or defers to the attached StateManager, depending on jdoFlags and on whether a manager
 * is attached. At class load the 18 field names, types and flags are registered with
 * JDOImplHelper. A manager then attaches through jdoReplaceStateManager and moves values in and
 * out by index through jdoProvideField, jdoReplaceField and jdoCopyField, whose case numbers
 * follow the alphabetical order of jdoFieldNames.
 */
package persistencia.dominio;

import comun.constantes.TIPO_USUARIOS;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Works in two modes: detached, with jdoStateManager null and every access going straight to the
 * field, or managed, where reads and writes can be routed to the StateManager by field index.
 */
public class Participante implements ClaseDominio, PersistenceCapable {
    /**
     * Index 10 in jdoFieldNames; filled from OidGenerator in the constructor, so a new object has
     * an id before it is ever attached.
     */
    private Long id;

    private EstadoParticipante estadoParticipante;

    private Persona persona;

    private Aula aula;

    private String observaciones;

    private String emailEad;

    private Integer comparteCarpeta;

    private TipoUsuario tipoUsuario;

    private Timestamp fechaAlta;

    private Timestamp fechaUltimoAcceso;

    /**
     * Raw Set, index 13; starts as an empty HashSet rather than null, so a new detached object can
     * be iterated or added to at once.
     */
    private Set participanteComisiones;

    private String inscriptoSIAL;

    private CuentaCorreo cuentaCorreo;

    /**
     * Raw Set, index 14; also starts as an empty HashSet.
     */
    private Set participanteExcluidos;

    /**
     * Read through getCondicion, which never returns null or empty: such stored values are
     * reported as TIPO_USUARIOS.ALUMNO.
     */
    private String condicion;

    private boolean replicar;

    private Persona agregadoPor;

    /**
     * Starts as an empty string, not null.
     */
    private String agregadoDesde;

    /**
     * A new object is detached: jdoStateManager is null and jdoFlags is 0, which is READ_WRITE_OK,
     * so every jdoSet call below writes its field directly. Fields not set here, such as
     * observaciones, emailEad, comparteCarpeta, the two timestamps, inscriptoSIAL, cuentaCorreo
     * and condicion, stay null. Each construction draws a new id, so jdoNewInstance and the static
     * registration block each consume one too.
     */
    public Participante() {
        jdoSetestadoParticipante(this, null);
        jdoSetpersona(this, null);
        jdoSetaula(this, null);
        jdoSettipoUsuario(this, null);
        jdoSetparticipanteComisiones(this, new HashSet());
        jdoSetparticipanteExcluidos(this, new HashSet());
        jdoSetreplicar(this, false);
        jdoSetagregadoPor(this, null);
        jdoSetagregadoDesde(this, "");
        // The id is assigned last; a later setId, or a manager replacing field 10, overwrites it.
        jdoSetid(this, OidGenerator.getNewId());
    }

    /**
     * Replaces the id drawn in the constructor. On a managed object whose flags are not
     * READ_WRITE_OK, the change goes to sm.setObjectField for index 10 with both old and new
     * values.
     */
    public void setId(Long id) {
        jdoSetid(this, id);
    }

    public Long getId() {
        return jdoGetid(this);
    }

    public void setEstadoParticipante(EstadoParticipante estadoParticipante) {
        jdoSetestadoParticipante(this, estadoParticipante);
    }

    public EstadoParticipante getEstadoParticipante() {
        return jdoGetestadoParticipante(this);
    }

    public void setPersona(Persona persona) {
        jdoSetpersona(this, persona);
    }

    public Persona getPersona() {
        return jdoGetpersona(this);
    }

    public void setAula(Aula aula) {
        jdoSetaula(this, aula);
    }

    public Aula getAula() {
        return jdoGetaula(this);
    }

    public void setObservaciones(String observaciones) {
        jdoSetobservaciones(this, observaciones);
    }

    public String getObservaciones() {
        return jdoGetobservaciones(this);
    }

    public void setEmailEad(String emailEad) {
        jdoSetemailEad(this, emailEad);
    }

    public String getEmailEad() {
        return jdoGetemailEad(this);
    }

    public void setFechaAlta(Timestamp fechaAlta) {
        jdoSetfechaAlta(this, fechaAlta);
    }

    public Timestamp getFechaAlta() {
        return jdoGetfechaAlta(this);
    }

    public void setComparteCarpeta(Integer comparteCarpeta) {
        jdoSetcomparteCarpeta(this, comparteCarpeta);
    }

    public Integer getComparteCarpeta() {
        return jdoGetcomparteCarpeta(this);
    }

    public void setTipoUsuario(TipoUsuario tipoUsuario) {
        jdoSettipoUsuario(this, tipoUsuario);
    }

    public TipoUsuario getTipoUsuario() {
        return jdoGettipoUsuario(this);
    }

    public void setFechaUltimoAcceso(Timestamp fechaUltimoAcceso) {
    	jdoSetfechaUltimoAcceso(this, fechaUltimoAcceso);
    }

    public Timestamp getFechaUltimoAcceso() {
        return jdoGetfechaUltimoAcceso(this);
    }

    /**
     * When detached, this returns the same Set object held in the field, so adding to it changes
     * this participant's collection.
     */
    public Set getParticipanteComisiones() {
        return jdoGetparticipanteComisiones(this);
    }

    /**
     * Stores the given reference as is, including null; later reads then return null instead of an
     * empty set.
     */
    public void setParticipanteComisiones(Set participanteComisiones) {
        jdoSetparticipanteComisiones(this, participanteComisiones);
    }

    public void setInscriptoSIAL(String inscriptoSIAL) {
        jdoSetinscriptoSIAL(this, inscriptoSIAL);
    }

    public String getInscriptoSIAL() {
        return jdoGetinscriptoSIAL(this);
    }

    public void setCuentaCorreo(CuentaCorreo cuentaCorreo) {
        jdoSetcuentaCorreo(this, cuentaCorreo);
    }

    public CuentaCorreo getCuentaCorreo() {
        return jdoGetcuentaCorreo(this);
    }

    public Set getParticipanteExcluidos() {
        return jdoGetparticipanteExcluidos(this);
    }

    public void setParticipanteExcluidos(Set participanteExcluidos) {
        jdoSetparticipanteExcluidos(this, participanteExcluidos);
    }

    /**
     * The stored value is read up to three times. Null or an empty string gives
     * TIPO_USUARIOS.ALUMNO, and any other value is returned unchanged. For example, null gives
     * ALUMNO, while a single space is not equal to "" and is returned as a space.
     */
    public String getCondicion() {
        if (jdoGetcondicion(this) != null && jdoGetcondicion(this).compareTo("") != 0)
            return jdoGetcondicion(this);
        return TIPO_USUARIOS.ALUMNO;
    }

    /**
     * Stores null or empty as given; the ALUMNO default is applied only on reading.
     */
    public void setCondicion(String condicion) {
        jdoSetcondicion(this, condicion);
    }

    /**
     * Primitive boolean, so a detached object reports false until set, matching the constructor's
     * explicit false.
     */
    public boolean isReplicar() {
        return jdoGetreplicar(this);
    }

    public void setReplicar(boolean replicar) {
        jdoSetreplicar(this, replicar);
    }

    public Persona getAgregadoPor() {
        return jdoGetagregadoPor(this);
    }

    public void setAgregadoPor(Persona agregadoPor) {
        jdoSetagregadoPor(this, agregadoPor);
    }

    public String getAgregadoDesde() {
        return jdoGetagregadoDesde(this);
    }

    public void setAgregadoDesde(String agregadoDesde) {
        jdoSetagregadoDesde(this, agregadoDesde);
    }

    /**
     * Null while the object is detached. Every accessor and every jdo* helper below branches on
     * it, and jdoReplaceStateManager is the only method here that changes it on an existing
     * object.
     */
    protected transient StateManager jdoStateManager;

    /**
     * Byte defaults to 0, which is READ_WRITE_OK in the JDO constants. The flag-checked accessors
     * read the field directly when this is at or below READ_WRITE_OK, and write directly only when
     * it equals READ_WRITE_OK.
     */
    protected transient byte jdoFlags;

    /**
     * No persistence-capable superclass contributes fields, so each index used below is also the
     * position in this class's own arrays.
     */
    private static final int jdoInheritedFieldCount = 0;

    /**
     * The order is alphabetical and defines every field index: the switch cases in
     * jdoProvideField, jdoReplaceField and jdoCopyField and the offsets in the accessors must all
     * follow it. Inserting a field means renumbering all of them.
     */
    private static final String[] jdoFieldNames = { "agregadoDesde",
            "agregadoPor", "aula", "comparteCarpeta", "condicion",
            "cuentaCorreo", "emailEad", "estadoParticipante", "fechaAlta",
            "fechaUltimoAcceso", "id", "inscriptoSIAL", "observaciones",
            "participanteComisiones", "participanteExcluidos", "persona",
            "replicar", "tipoUsuario" };

    /**
     * One type per name, in the same order; boolean is used for replicar because it is primitive,
     * while every other entry is looked up by class name.
     */
    private static final Class[] jdoFieldTypes = {
            sunjdo$classForName$("java.lang.String"),
            sunjdo$classForName$("persistencia.dominio.Persona"),
            sunjdo$classForName$("persistencia.dominio.Aula"),
            sunjdo$classForName$("java.lang.Integer"),
            sunjdo$classForName$("java.lang.String"),
            sunjdo$classForName$("persistencia.dominio.CuentaCorreo"),
            sunjdo$classForName$("java.lang.String"),
            sunjdo$classForName$("persistencia.dominio.EstadoParticipante"),
            sunjdo$classForName$("java.sql.Timestamp"),
            sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("java.lang.Long"),
            sunjdo$classForName$("java.lang.String"),
            sunjdo$classForName$("java.lang.String"),
            sunjdo$classForName$("java.util.Set"),
            sunjdo$classForName$("java.util.Set"),
            sunjdo$classForName$("persistencia.dominio.Persona"), boolean.class,
            sunjdo$classForName$("persistencia.dominio.TipoUsuario") };

    /**
     * One byte per field, in jdoFieldNames order. Fields with 21 have accessors that check
     * jdoFlags first; fields with 26 have accessors that always consult an attached manager.
     */
    private static final byte[] jdoFieldFlags = { 21, 26, 26, 21, 21, 26, 21,
            26, 21, 21, 21, 21, 21, 26, 26, 26, 21, 26 };

    /**
     * Null because Participante extends no persistence-capable class, consistent with
     * jdoInheritedFieldCount being 0.
     */
    private static final Class jdoPersistenceCapableSuperclass = null;

    static {
        // Runs after the static arrays above, since static initializers execute in textual order;
        // moving this block higher would register null arrays. The prototype instance passed here
        // runs the constructor and so takes an id from OidGenerator during class loading.
        JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Participante"),
                jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
                jdoPersistenceCapableSuperclass, new Participante());
    }

    /**
     * Lets the manager decide the new jdoFlags value; when detached, the flags are left as they
     * are.
     */
    public final void jdoReplaceFlags() {
        StateManager sm = this.jdoStateManager;
        if (sm != null)
            this.jdoFlags = sm.replacingFlags(this);
    }

    /**
     * Detached objects report false here and in the next four status checks, without consulting
     * anything else.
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
     * The string names the field to mark; when detached the call does nothing.
     */
    public final void jdoMakeDirty(String s) {
        StateManager sm = this.jdoStateManager;
        if (sm != null)
            sm.makeDirty(this, s);
    }

    /**
     * Gives an attached manager a chance to act before the object is serialized; detached objects
     * need nothing because their fields are already in memory.
     */
    protected final void jdoPreSerialize() {
        StateManager sm = this.jdoStateManager;
        if (sm != null)
            sm.preSerialize(this);
    }

    /**
     * Null when detached, which callers can use to tell whether the object is managed.
     */
    public final PersistenceManager jdoGetPersistenceManager() {
        StateManager sm = this.jdoStateManager;
        if (sm != null)
            return sm.getPersistenceManager(this);
        return null;
    }

    /**
     * Returns the manager's identity for this object, or null when detached.
     */
    public final Object jdoGetObjectId() {
        StateManager sm = this.jdoStateManager;
        if (sm != null)
            return sm.getObjectId(this);
        return null;
    }

    /**
     * Same as jdoGetObjectId but asks the manager for the transactional identity.
     */
    public final Object jdoGetTransactionalObjectId() {
        StateManager sm = this.jdoStateManager;
        if (sm != null)
            return sm.getTransactionalObjectId(this);
        return null;
    }

    /**
     * Synchronized so that two threads cannot both see a null manager and both install one. With a
     * manager already present, that manager decides what replaces it. Otherwise the new manager is
     * checked with JDOImplHelper, installed, and jdoFlags is set to LOAD_REQUIRED, so flag-checked
     * getters stop using the fast path.
     */
    public final synchronized void jdoReplaceStateManager(StateManager sm) {
        StateManager currentStateManager = this.jdoStateManager;
        if (currentStateManager != null) {
            this.jdoStateManager = currentStateManager.replacingStateManager(
                    this, sm);
        } else {
            JDOImplHelper.checkAuthorizedStateManager(sm);
            this.jdoStateManager = sm;
            this.jdoFlags = LOAD_REQUIRED;
        }
    }

    /**
     * Null indices are rejected before any field is sent. An invalid index partway through throws
     * from jdoProvideField after the earlier indices have already been provided.
     */
    public final void jdoProvideFields(int[] indices) {
        if (indices == null)
            throw new IllegalArgumentException("arg1");
        for (int i = 0; i < indices.length; ++i)
            jdoProvideField(indices[i]);
    }

    /**
     * Same contract as jdoProvideFields, but values flow from the manager into the fields.
     */
    public final void jdoReplaceFields(int[] indices) {
        if (indices == null)
            throw new IllegalArgumentException("arg1");
        for (int i = 0; i < indices.length; ++i)
            jdoReplaceField(indices[i]);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * static array initializers, which cannot throw checked exceptions, can call it.
     */
    protected static final Class sunjdo$classForName$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * 0 inherited plus 18 own fields; this must equal the length of jdoFieldNames, jdoFieldTypes
     * and jdoFieldFlags.
     */
    protected static int jdoGetManagedFieldCount() {
        return jdoInheritedFieldCount + 18;
    }

    /**
     * Builds the instance through the public constructor, which sets defaults and draws an id. It
     * then sets LOAD_REQUIRED and assigns the manager directly, skipping the authorization check
     * in jdoReplaceStateManager.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager sm) {
        Participante result = new Participante();
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    /**
     * Like the single-argument form, but the key-copy call that takes oid has an empty body here,
     * so the fields keep their constructor values until the manager replaces them.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager sm,
            Object oid) {
        Participante result = new Participante();
        result.jdoCopyKeyFieldsFromObjectId(oid);
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    /**
     * Sends one field's current value to the manager. Strings, the boolean and all other types
     * each use their own typed provided* call, chosen per case.
     */
    public void jdoProvideField(int index) {
        StateManager sm = this.jdoStateManager;
        // With no inherited fields, the index is used unchanged: index 10, for example, reaches
        // case 10 and provides id.
        switch (index - jdoInheritedFieldCount) {
        case 0:
            // Each case repeats the manager check, so an out-of-range index on a detached object
            // reports the bad index through the default branch rather than a missing manager.
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedStringField(this, index, this.agregadoDesde);
            break;
        case 1:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, index, this.agregadoPor);
            break;
        case 2:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, index, this.aula);
            break;
        case 3:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            // comparteCarpeta is an Integer, not an int, so it goes through the object channel and
            // may be null.
            sm.providedObjectField(this, index, this.comparteCarpeta);
            break;
        case 4:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedStringField(this, index, this.condicion);
            break;
        case 5:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, index, this.cuentaCorreo);
            break;
        case 6:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedStringField(this, index, this.emailEad);
            break;
        case 7:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, index, this.estadoParticipante);
            break;
        case 8:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, index, this.fechaAlta);
            break;
        case 9:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, index, this.fechaUltimoAcceso);
            break;
        case 10:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, index, this.id);
            break;
        case 11:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedStringField(this, index, this.inscriptoSIAL);
            break;
        case 12:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedStringField(this, index, this.observaciones);
            break;
        case 13:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, index, this.participanteComisiones);
            break;
        case 14:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, index, this.participanteExcluidos);
            break;
        case 15:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, index, this.persona);
            break;
        case 16:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            // replicar is the only primitive field and the only one sent through
            // providedBooleanField.
            sm.providedBooleanField(this, index, this.replicar);
            break;
        case 17:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, index, this.tipoUsuario);
            break;

        // Any index outside 0 to 17 is rejected.
        default:
            throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * The reverse of jdoProvideField: asks the manager for a value and stores it straight into the
     * field without calling any jdoSet accessor, so no change tracking is triggered.
     */
    public void jdoReplaceField(int index) {
        StateManager sm = this.jdoStateManager;
        switch (index - jdoInheritedFieldCount) {
        case 0:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            // String fields use replacingStringField and need no cast.
            this.agregadoDesde = sm.replacingStringField(this, index);
            break;
        case 1:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.agregadoPor = (Persona) sm.replacingObjectField(this, index);
            break;
        case 2:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.aula = (Aula) sm.replacingObjectField(this, index);
            break;
        case 3:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            // The object channel returns Object, so each non-String field is cast. A value of the
            // wrong type from the manager throws ClassCastException here.
            this.comparteCarpeta = (Integer) sm.replacingObjectField(this,
                    index);
            break;
        case 4:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.condicion = sm.replacingStringField(this, index);
            break;
        case 5:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.cuentaCorreo = (CuentaCorreo) sm
                    .replacingObjectField(this, index);
            break;
        case 6:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.emailEad = sm.replacingStringField(this, index);
            break;
        case 7:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.estadoParticipante = (EstadoParticipante) sm
                    .replacingObjectField(this, index);
            break;
        case 8:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.fechaAlta = (Timestamp) sm.replacingObjectField(this, index);
            break;
        case 9:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.fechaUltimoAcceso = (Timestamp) sm.replacingObjectField(this,
                    index);
            break;
        case 10:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            // Replacing id through the manager overrides the id drawn from OidGenerator when the
            // instance was built.
            this.id = (Long) sm.replacingObjectField(this, index);
            break;
        case 11:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.inscriptoSIAL = sm.replacingStringField(this, index);
            break;
        case 12:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.observaciones = sm.replacingStringField(this, index);
            break;
        case 13:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            // Whatever Set the manager returns replaces the constructor's HashSet.
            this.participanteComisiones = (Set) sm.replacingObjectField(this,
                    index);
            break;
        case 14:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.participanteExcluidos = (Set) sm.replacingObjectField(this,
                    index);
            break;
        case 15:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.persona = (Persona) sm.replacingObjectField(this, index);
            break;
        case 16:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            // The boolean channel keeps replicar primitive, so there is no null case.
            this.replicar = sm.replacingBooleanField(this, index);
            break;
        case 17:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.tipoUsuario = (TipoUsuario) sm.replacingObjectField(this,
                    index);
            break;

        // Indices outside 0 to 17 are rejected, as in jdoProvideField.
        default:
            throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Copies one field by plain assignment from another instance. Objects and sets are shared by
     * reference, not cloned, so both participants afterwards hold the same Set.
     */
    protected final void jdoCopyField(Participante obj, int index) {
        // Each case checks obj, so a null source with an out-of-range index throws the arg2 error
        // from the default branch, not arg1.
        switch (index - jdoInheritedFieldCount) {
        case 0:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.agregadoDesde = obj.agregadoDesde;
            break;
        case 1:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.agregadoPor = obj.agregadoPor;
            break;
        case 2:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.aula = obj.aula;
            break;
        case 3:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.comparteCarpeta = obj.comparteCarpeta;
            break;
        case 4:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.condicion = obj.condicion;
            break;
        case 5:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.cuentaCorreo = obj.cuentaCorreo;
            break;
        case 6:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.emailEad = obj.emailEad;
            break;
        case 7:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.estadoParticipante = obj.estadoParticipante;
            break;
        case 8:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.fechaAlta = obj.fechaAlta;
            break;
        case 9:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.fechaUltimoAcceso = obj.fechaUltimoAcceso;
            break;
        case 10:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.id = obj.id;
            break;
        case 11:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.inscriptoSIAL = obj.inscriptoSIAL;
            break;
        case 12:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.observaciones = obj.observaciones;
            break;
        case 13:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            // After this both instances refer to one participanteComisiones set; a change through
            // either is seen by both.
            this.participanteComisiones = obj.participanteComisiones;
            break;
        case 14:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.participanteExcluidos = obj.participanteExcluidos;
            break;
        case 15:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.persona = obj.persona;
            break;
        case 16:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.replicar = obj.replicar;
            break;
        case 17:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.tipoUsuario = obj.tipoUsuario;
            break;

        // Reports the index as the bad argument, unlike the per-case null checks, which report the
        // source object.
        default:
            throw new IllegalArgumentException("arg2");
        }
    }

    /**
     * The checks run in order: this object must be managed, obj must be a Participante, indices
     * must be non-null, and both objects must share the same manager. Only then are the fields
     * copied, one index at a time.
     */
    public void jdoCopyFields(Object obj, int[] indices) {
        if (this.jdoStateManager == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        if (!(obj instanceof Participante))
            throw new IllegalArgumentException("arg1");
        if (indices == null)
            throw new IllegalArgumentException("arg2");
        Participante other = (Participante) obj;
        // Compared by reference: two distinct managers are rejected even if they belong to the
        // same persistence manager.
        if (other.jdoStateManager != this.jdoStateManager)
            throw new IllegalArgumentException("arg1.jdoStateManager");
        for (int i = 0; i < indices.length; ++i)
            jdoCopyField(other, indices[i]);
    }

    /**
     * Returns null; this class defines no key object, and all four key-copy methods below have
     * empty bodies.
     */
    public Object jdoNewObjectIdInstance() {
        return null;
    }

    public Object jdoNewObjectIdInstance(String oid) {
        return null;
    }

    /**
     * No key fields are written into oid.
     */
    public void jdoCopyKeyFieldsToObjectId(Object oid) {
    }

    protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
    }

    public void jdoCopyKeyFieldsToObjectId(
            PersistenceCapable.ObjectIdFieldSupplier fm, Object oid) {
    }

    public void jdoCopyKeyFieldsFromObjectId(
            PersistenceCapable.ObjectIdFieldConsumer fm, Object oid) {
    }

    /**
     * Flag-checked read path. With flags at or below READ_WRITE_OK, the field is returned with no
     * manager call. Otherwise the field is still returned directly when detached or already
     * loaded, and only an unloaded field is fetched from the manager, which gets the current value
     * as a fallback.
     */
    private static final String jdoGetagregadoDesde(Participante jdoThis) {
        // A fresh object has flags 0, so it always takes this shortcut.
        if (jdoThis.jdoFlags <= READ_WRITE_OK)
            return jdoThis.agregadoDesde;
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null)
            return jdoThis.agregadoDesde;
        // Index 0 + 0 is agregadoDesde's slot in jdoFieldNames.
        if (sm.isLoaded(jdoThis, jdoInheritedFieldCount + 0))
            return jdoThis.agregadoDesde;
        return sm.getStringField(jdoThis, jdoInheritedFieldCount + 0,
                jdoThis.agregadoDesde);
    }

    /**
     * Flag-checked write path. Direct assignment happens only when flags equal READ_WRITE_OK or no
     * manager is attached; otherwise the manager receives both old and new values and performs the
     * store itself.
     */
    private static final void jdoSetagregadoDesde(Participante jdoThis,
            String value) {
        // Unlike the getter's at-or-below test, this requires exactly READ_WRITE_OK, so a
        // read-only state still routes writes to the manager.
        if (jdoThis.jdoFlags == READ_WRITE_OK) {
            jdoThis.agregadoDesde = value;
            return;
        }
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null) {
            jdoThis.agregadoDesde = value;
            return;
        }
        sm.setStringField(jdoThis, jdoInheritedFieldCount + 0,
                jdoThis.agregadoDesde, value);
    }

    /**
     * Unchecked read path: jdoFlags is ignored, so once a manager is attached every read of
     * agregadoPor asks isLoaded first and fetches from the manager if the field is not loaded.
     */
    private static final Persona jdoGetagregadoPor(Participante jdoThis) {
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null)
            return jdoThis.agregadoPor;
        if (sm.isLoaded(jdoThis, jdoInheritedFieldCount + 1))
            return jdoThis.agregadoPor;
        return (Persona) sm.getObjectField(jdoThis, jdoInheritedFieldCount + 1,
                jdoThis.agregadoPor);
    }

    /**
     * Unchecked write path: with a manager attached, every write, even in READ_WRITE_OK state,
     * goes to setObjectField with old and new values, and the field itself is not assigned here.
     */
    private static final void jdoSetagregadoPor(Participante jdoThis,
            Persona value) {
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null) {
            jdoThis.agregadoPor = value;
            return;
        }
        sm.setObjectField(jdoThis, jdoInheritedFieldCount + 1,
                jdoThis.agregadoPor, value);
    }

    /**
     * Same unchecked read pattern as agregadoPor, for index 2.
     */
    private static final Aula jdoGetaula(Participante jdoThis) {
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null)
            return jdoThis.aula;
        if (sm.isLoaded(jdoThis, jdoInheritedFieldCount + 2))
            return jdoThis.aula;
        return (Aula) sm.getObjectField(jdoThis, jdoInheritedFieldCount + 2,
                jdoThis.aula);
    }

    /**
     * Every managed write of aula goes through the manager, whatever jdoFlags holds.
     */
    private static final void jdoSetaula(Participante jdoThis, Aula value) {
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null) {
            jdoThis.aula = value;
            return;
        }
        sm.setObjectField(jdoThis, jdoInheritedFieldCount + 2, jdoThis.aula,
                value);
    }

    /**
     * Flag-checked read for index 3; a null Integer is passed to the manager as the fallback
     * without any unboxing.
     */
    private static final Integer jdoGetcomparteCarpeta(Participante jdoThis) {
        if (jdoThis.jdoFlags <= READ_WRITE_OK)
            return jdoThis.comparteCarpeta;
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null)
            return jdoThis.comparteCarpeta;
        if (sm.isLoaded(jdoThis, jdoInheritedFieldCount + 3))
            return jdoThis.comparteCarpeta;
        return (Integer) sm.getObjectField(jdoThis, jdoInheritedFieldCount + 3,
                jdoThis.comparteCarpeta);
    }

    /**
     * Flag-checked write for index 3, with the same exactly-READ_WRITE_OK rule as the other
     * checked setters.
     */
    private static final void jdoSetcomparteCarpeta(Participante jdoThis,
            Integer value) {
        if (jdoThis.jdoFlags == READ_WRITE_OK) {
            jdoThis.comparteCarpeta = value;
            return;
        }
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null) {
            jdoThis.comparteCarpeta = value;
            return;
        }
        sm.setObjectField(jdoThis, jdoInheritedFieldCount + 3,
                jdoThis.comparteCarpeta, value);
    }

    /**
     * getCondicion calls this up to three times; on a managed, unloaded object each call goes back
     * to the manager until the field is loaded.
     */
    private static final String jdoGetcondicion(Participante jdoThis) {
        if (jdoThis.jdoFlags <= READ_WRITE_OK)
            return jdoThis.condicion;
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null)
            return jdoThis.condicion;
        if (sm.isLoaded(jdoThis, jdoInheritedFieldCount + 4))
            return jdoThis.condicion;
        return sm.getStringField(jdoThis, jdoInheritedFieldCount + 4,
                jdoThis.condicion);
    }

    /**
     * Flag-checked write for index 4; null and empty values are stored as given.
     */
    private static final void jdoSetcondicion(Participante jdoThis, String value) {
        if (jdoThis.jdoFlags == READ_WRITE_OK) {
            jdoThis.condicion = value;
            return;
        }
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null) {
            jdoThis.condicion = value;
            return;
        }
        sm.setStringField(jdoThis, jdoInheritedFieldCount + 4,
                jdoThis.condicion, value);
    }

    /**
     * Unchecked read for index 5; jdoFlags is ignored.
     */
    private static final CuentaCorreo jdoGetcuentaCorreo(Participante jdoThis) {
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null)
            return jdoThis.cuentaCorreo;
        if (sm.isLoaded(jdoThis, jdoInheritedFieldCount + 5))
            return jdoThis.cuentaCorreo;
        return (CuentaCorreo) sm.getObjectField(jdoThis,
                jdoInheritedFieldCount + 5, jdoThis.cuentaCorreo);
    }

    /**
     * Unchecked write for index 5; a managed object always delegates to the manager.
     */
    private static final void jdoSetcuentaCorreo(Participante jdoThis,
            CuentaCorreo value) {
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null) {
            jdoThis.cuentaCorreo = value;
            return;
        }
        sm.setObjectField(jdoThis, jdoInheritedFieldCount + 5,
                jdoThis.cuentaCorreo, value);
    }

    /**
     * Flag-checked read for index 6.
     */
    private static final String jdoGetemailEad(Participante jdoThis) {
        if (jdoThis.jdoFlags <= READ_WRITE_OK)
            return jdoThis.emailEad;
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null)
            return jdoThis.emailEad;
        if (sm.isLoaded(jdoThis, jdoInheritedFieldCount + 6))
            return jdoThis.emailEad;
        return sm.getStringField(jdoThis, jdoInheritedFieldCount + 6,
                jdoThis.emailEad);
    }

    /**
     * Flag-checked write for index 6.
     */
    private static final void jdoSetemailEad(Participante jdoThis, String value) {
        if (jdoThis.jdoFlags == READ_WRITE_OK) {
            jdoThis.emailEad = value;
            return;
        }
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null) {
            jdoThis.emailEad = value;
            return;
        }
        sm.setStringField(jdoThis, jdoInheritedFieldCount + 6,
                jdoThis.emailEad, value);
    }

    /**
     * Unchecked read for index 7; jdoFlags is ignored.
     */
    private static final EstadoParticipante jdoGetestadoParticipante(
            Participante jdoThis) {
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null)
            return jdoThis.estadoParticipante;
        if (sm.isLoaded(jdoThis, jdoInheritedFieldCount + 7))
            return jdoThis.estadoParticipante;
        return (EstadoParticipante) sm.getObjectField(jdoThis,
                jdoInheritedFieldCount + 7, jdoThis.estadoParticipante);
    }

    /**
     * Unchecked write for index 7; the constructor's null assignment takes the detached branch.
     */
    private static final void jdoSetestadoParticipante(Participante jdoThis,
            EstadoParticipante value) {
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null) {
            jdoThis.estadoParticipante = value;
            return;
        }
        sm.setObjectField(jdoThis, jdoInheritedFieldCount + 7,
                jdoThis.estadoParticipante, value);
    }

    /**
     * Flag-checked read for index 8; the Timestamp reference is returned as stored, not copied.
     */
    private static final Timestamp jdoGetfechaAlta(Participante jdoThis) {
        if (jdoThis.jdoFlags <= READ_WRITE_OK)
            return jdoThis.fechaAlta;
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null)
            return jdoThis.fechaAlta;
        if (sm.isLoaded(jdoThis, jdoInheritedFieldCount + 8))
            return jdoThis.fechaAlta;
        return (Timestamp) sm.getObjectField(jdoThis,
                jdoInheritedFieldCount + 8, jdoThis.fechaAlta);
    }

    /**
     * Flag-checked write for index 8; the caller's Timestamp object is kept by reference.
     */
    private static final void jdoSetfechaAlta(Participante jdoThis,
            Timestamp value) {
        if (jdoThis.jdoFlags == READ_WRITE_OK) {
            jdoThis.fechaAlta = value;
            return;
        }
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null) {
            jdoThis.fechaAlta = value;
            return;
        }
        sm.setObjectField(jdoThis, jdoInheritedFieldCount + 8,
                jdoThis.fechaAlta, value);
    }

    /**
     * Flag-checked read for index 9.
     */
    private static final Timestamp jdoGetfechaUltimoAcceso(Participante jdoThis) {
        if (jdoThis.jdoFlags <= READ_WRITE_OK)
            return jdoThis.fechaUltimoAcceso;
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null)
            return jdoThis.fechaUltimoAcceso;
        if (sm.isLoaded(jdoThis, jdoInheritedFieldCount + 9))
            return jdoThis.fechaUltimoAcceso;
        return (Timestamp) sm.getObjectField(jdoThis,
                jdoInheritedFieldCount + 9, jdoThis.fechaUltimoAcceso);
    }

    /**
     * Flag-checked write for index 9, reached by setFechaUltimoAcceso.
     */
    private static final void jdoSetfechaUltimoAcceso(Participante jdoThis,
            Timestamp value) {
        if (jdoThis.jdoFlags == READ_WRITE_OK) {
            jdoThis.fechaUltimoAcceso = value;
            return;
        }
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null) {
            jdoThis.fechaUltimoAcceso = value;
            return;
        }
        sm.setObjectField(jdoThis, jdoInheritedFieldCount + 9,
                jdoThis.fechaUltimoAcceso, value);
    }

    /**
     * Flag-checked read for index 10, used by getId.
     */
    private static final Long jdoGetid(Participante jdoThis) {
        if (jdoThis.jdoFlags <= READ_WRITE_OK)
            return jdoThis.id;
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null)
            return jdoThis.id;
        if (sm.isLoaded(jdoThis, jdoInheritedFieldCount + 10))
            return jdoThis.id;
        return (Long) sm.getObjectField(jdoThis, jdoInheritedFieldCount + 10,
                jdoThis.id);
    }

    /**
     * Flag-checked write for index 10, used by the constructor and setId; on a fresh object the
     * flags are 0, so it assigns directly.
     */
    private static final void jdoSetid(Participante jdoThis, Long value) {
        if (jdoThis.jdoFlags == READ_WRITE_OK) {
            jdoThis.id = value;
            return;
        }
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null) {
            jdoThis.id = value;
            return;
        }
        sm.setObjectField(jdoThis, jdoInheritedFieldCount + 10, jdoThis.id,
                value);
    }

    /**
     * Flag-checked read for index 11.
     */
    private static final String jdoGetinscriptoSIAL(Participante jdoThis) {
        if (jdoThis.jdoFlags <= READ_WRITE_OK)
            return jdoThis.inscriptoSIAL;
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null)
            return jdoThis.inscriptoSIAL;
        if (sm.isLoaded(jdoThis, jdoInheritedFieldCount + 11))
            return jdoThis.inscriptoSIAL;
        return sm.getStringField(jdoThis, jdoInheritedFieldCount + 11,
                jdoThis.inscriptoSIAL);
    }

    /**
     * Flag-checked write for index 11.
     */
    private static final void jdoSetinscriptoSIAL(Participante jdoThis,
            String value) {
        if (jdoThis.jdoFlags == READ_WRITE_OK) {
            jdoThis.inscriptoSIAL = value;
            return;
        }
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null) {
            jdoThis.inscriptoSIAL = value;
            return;
        }
        sm.setStringField(jdoThis, jdoInheritedFieldCount + 11,
                jdoThis.inscriptoSIAL, value);
    }

    /**
     * Flag-checked read for index 12.
     */
    private static final String jdoGetobservaciones(Participante jdoThis) {
        if (jdoThis.jdoFlags <= READ_WRITE_OK)
            return jdoThis.observaciones;
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null)
            return jdoThis.observaciones;
        if (sm.isLoaded(jdoThis, jdoInheritedFieldCount + 12))
            return jdoThis.observaciones;
        return sm.getStringField(jdoThis, jdoInheritedFieldCount + 12,
                jdoThis.observaciones);
    }

    /**
     * Flag-checked write for index 12.
     */
    private static final void jdoSetobservaciones(Participante jdoThis,
            String value) {
        if (jdoThis.jdoFlags == READ_WRITE_OK) {
            jdoThis.observaciones = value;
            return;
        }
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null) {
            jdoThis.observaciones = value;
            return;
        }
        sm.setStringField(jdoThis, jdoInheritedFieldCount + 12,
                jdoThis.observaciones, value);
    }

    /**
     * Unchecked read for index 13; when the field is not loaded, the Set may come from the manager
     * rather than the field.
     */
    private static final Set jdoGetparticipanteComisiones(Participante jdoThis) {
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null)
            return jdoThis.participanteComisiones;
        if (sm.isLoaded(jdoThis, jdoInheritedFieldCount + 13))
            return jdoThis.participanteComisiones;
        return (Set) sm.getObjectField(jdoThis, jdoInheritedFieldCount + 13,
                jdoThis.participanteComisiones);
    }

    /**
     * Unchecked write for index 13; the constructor's empty HashSet takes the detached branch.
     */
    private static final void jdoSetparticipanteComisiones(Participante jdoThis,
            Set value) {
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null) {
            jdoThis.participanteComisiones = value;
            return;
        }
        sm.setObjectField(jdoThis, jdoInheritedFieldCount + 13,
                jdoThis.participanteComisiones, value);
    }

    /**
     * Unchecked read for index 14, the same pattern as participanteComisiones.
     */
    private static final Set jdoGetparticipanteExcluidos(Participante jdoThis) {
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null)
            return jdoThis.participanteExcluidos;
        if (sm.isLoaded(jdoThis, jdoInheritedFieldCount + 14))
            return jdoThis.participanteExcluidos;
        return (Set) sm.getObjectField(jdoThis, jdoInheritedFieldCount + 14,
                jdoThis.participanteExcluidos);
    }

    /**
     * Unchecked write for index 14.
     */
    private static final void jdoSetparticipanteExcluidos(Participante jdoThis,
            Set value) {
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null) {
            jdoThis.participanteExcluidos = value;
            return;
        }
        sm.setObjectField(jdoThis, jdoInheritedFieldCount + 14,
                jdoThis.participanteExcluidos, value);
    }

    /**
     * Unchecked read for index 15; jdoFlags is ignored.
     */
    private static final Persona jdoGetpersona(Participante jdoThis) {
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null)
            return jdoThis.persona;
        if (sm.isLoaded(jdoThis, jdoInheritedFieldCount + 15))
            return jdoThis.persona;
        return (Persona) sm.getObjectField(jdoThis, jdoInheritedFieldCount + 15,
                jdoThis.persona);
    }

    /**
     * Unchecked write for index 15; with a manager attached, the field is assigned only by the
     * manager.
     */
    private static final void jdoSetpersona(Participante jdoThis, Persona value) {
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null) {
            jdoThis.persona = value;
            return;
        }
        sm.setObjectField(jdoThis, jdoInheritedFieldCount + 15,
                jdoThis.persona, value);
    }

    /**
     * Flag-checked read for index 16; it uses the boolean-typed manager call, so no boxing occurs.
     */
    private static final boolean jdoGetreplicar(Participante jdoThis) {
        if (jdoThis.jdoFlags <= READ_WRITE_OK)
            return jdoThis.replicar;
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null)
            return jdoThis.replicar;
        if (sm.isLoaded(jdoThis, jdoInheritedFieldCount + 16))
            return jdoThis.replicar;
        return sm.getBooleanField(jdoThis, jdoInheritedFieldCount + 16,
                jdoThis.replicar);
    }

    /**
     * Flag-checked write for index 16 through setBooleanField when managed and not in
     * READ_WRITE_OK state.
     */
    private static final void jdoSetreplicar(Participante jdoThis, boolean value) {
        if (jdoThis.jdoFlags == READ_WRITE_OK) {
            jdoThis.replicar = value;
            return;
        }
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null) {
            jdoThis.replicar = value;
            return;
        }
        sm.setBooleanField(jdoThis, jdoInheritedFieldCount + 16,
                jdoThis.replicar, value);
    }

    /**
     * Unchecked read for index 17, the last field in jdoFieldNames order.
     */
    private static final TipoUsuario jdoGettipoUsuario(Participante jdoThis) {
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null)
            return jdoThis.tipoUsuario;
        if (sm.isLoaded(jdoThis, jdoInheritedFieldCount + 17))
            return jdoThis.tipoUsuario;
        return (TipoUsuario) sm.getObjectField(jdoThis,
                jdoInheritedFieldCount + 17, jdoThis.tipoUsuario);
    }

    /**
     * Unchecked write for index 17; with a manager attached, every change goes through
     * setObjectField.
     */
    private static final void jdoSettipoUsuario(Participante jdoThis,
            TipoUsuario value) {
        StateManager sm = jdoThis.jdoStateManager;
        if (sm == null) {
            jdoThis.tipoUsuario = value;
            return;
        }
        sm.setObjectField(jdoThis, jdoInheritedFieldCount + 17,
                jdoThis.tipoUsuario, value);
    }
}
