/*
 * Holds one request for a course classroom as a persistent record. It stores subject and faculty
 * data, dates, a commission count, the requesting person, the responsible teacher, the course to
 * clone, the resulting course and several sets. Each public getter and setter calls a private
 * static jdoGet/jdoSet helper. That helper reads or writes the Java field directly while no
 * StateManager is attached; otherwise it hands the access to the StateManager by field number.
 * Field numbers are positions in jdoFieldNames, and jdoProvideField, jdoReplaceField and
 * jdoCopyField switch on those same numbers. New instances start with empty sets, an OidGenerator
 * id and estadoSolicitud PENDIENTE.
 */
package persistencia.dominio;

import comun.constantes.ESTADO_SOLICITUDES_AULAS;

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

public class SolicitudAula implements ClaseDominio, PersistenceCapable {
	
	/**
	 * Set in the constructor from OidGenerator.getNewId() and replaceable through setId. It is
	 * managed as field number 18 like any other field, since jdoNewObjectIdInstance builds no
	 * separate key object.
	 */
	private Long id;
	/**
	 * Every new instance starts with ESTADO_SOLICITUDES_AULAS.PENDIENTE here. It is handled as
	 * field 12 through the String-specific StateManager calls (providedStringField,
	 * replacingStringField, getStringField, setStringField).
	 */
	private String estadoSolicitud;
	/**
	 * Boxed Boolean, so it can hold null as well as true or false. The constructor does not touch
	 * it, so it stays null until setAulaNueva is called.
	 */
	private Boolean aulaNueva;  
	/**
	 * Neither timestamp is set by the constructor, so both read as null until a caller assigns
	 * them.
	 */
	private Timestamp fechaSolicitud;
	private Timestamp fechaUltimaModificacion; 
	private String facultad;
	/**
	 * Kept independently of facultad. No code in this class derives one from the other, so callers
	 * must set both if both are needed.
	 */
	private Long idFacultad;
	private String asignatura;
	private String codigoAsignatura;
	private String periodoDesarrolloAsignatura;
	private Timestamp fechaInicioPeriodo;
	/**
	 * Primitive int with a default of 0. Nothing in this class compares it with the size of
	 * comisiones, so the two can disagree.
	 */
	private int cantidadComisiones;
	/**
	 * Each reference field from here to cursoResultante has accessors without the jdoFlags
	 * shortcut. With a StateManager attached, each read asks isLoaded before returning the local
	 * value.
	 */
	private Persona solicitante;
	private DocenteSolicitado responsable;
	private Curso cursoAClonar;
	private Curso cursoResultante;
	private Set equipoDocente; // Lista de integrantes del equipo docente del curso
	/**
	 * Raw Set that the constructor starts as an empty HashSet. Element types are not checked
	 * anywhere in this class.
	 */
	private Set recursosUtilizados;
	private DatosCreacionAula datosCreacionAula;
	private Set comisiones;
	/**
	 * Both inscription strings are explicitly assigned null in the constructor, the same value
	 * they would have by default.
	 */
	private String inscripcionOnLine;
	private String codigoInscripcionOnLine;
	/**
	 * Held alongside the String estadoSolicitud and set independently. The constructor gives the
	 * String PENDIENTE but leaves this reference null.
	 */
	private EstadoSolicitudAula estadoSolicitudAula;
	private TipoLicenciaMaterial tipoLicenciaMaterial;
	
	/**
	 * First name in the alphabetical jdoFieldNames list, so it is field number 0 in every switch.
	 */
	private int anioPlanEstudio;
	/**
	 * Field number 4. Like the other sets, it starts as an empty HashSet and has no jdoFlags
	 * shortcut in its accessors.
	 */
	private Set clonarInfoComisiones;
	
	/**
	 * Fills the collection fields with fresh empty HashSets so the set getters return a usable set
	 * instead of null. It also assigns a new id and the PENDIENTE state. jdoNewInstance and the
	 * static registration also call this constructor, so those paths run these defaults too.
	 */
	public SolicitudAula() {
		// During construction jdoStateManager is still null and jdoFlags is 0. Each jdoSet helper
		// therefore takes its direct-write path and stores the value straight into the field.
		jdoSetequipoDocente (this, new HashSet ());
		jdoSetrecursosUtilizados (this, new HashSet ());
		jdoSetcomisiones (this, new HashSet ());
		jdoSetinscripcionOnLine (this, null);
		jdoSetcodigoInscripcionOnLine (this, null);
		jdoSetestadoSolicitudAula (this, null);
		jdoSetanioPlanEstudio (this, 0);
		jdoSetclonarInfoComisiones (this, new HashSet ());
		// Draws a new id on every construction. That includes the instance built in the static
		// initializer for JDOImplHelper and each instance built by jdoNewInstance before the
		// StateManager replaces its fields.
		jdoSetid(this, OidGenerator.getNewId());
		// Done last so the default state is in place once the id exists; estadoSolicitudAula stays
		// null.
		jdoSetestadoSolicitud(this, ESTADO_SOLICITUDES_AULAS.PENDIENTE);
	}
	
	/**
	 * Overwrites the id drawn in the constructor. With a StateManager attached and jdoFlags not
	 * equal to READ_WRITE_OK, the old and new values go to the manager as field 18 instead of
	 * being written here.
	 */
	public void setId(Long id) {
		jdoSetid(this, id);
	}

	/**
	 * Returns the local id when jdoFlags permits or when no manager is attached. Otherwise it
	 * defers to the StateManager for field 18.
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	public void setFacultad(String facultad) {
		jdoSetfacultad(this, facultad);
	}

	public String getFacultad() {
		return jdoGetfacultad(this);
	}

	public void setAsignatura(String asignatura) {
		jdoSetasignatura(this, asignatura);
	}

	public String getAsignatura() {
		return jdoGetasignatura(this);
	}

	public void setCodigoAsignatura(String codigoAsignatura) {
		jdoSetcodigoAsignatura(this, codigoAsignatura);
	}

	public String getCodigoAsignatura() {
		return jdoGetcodigoAsignatura(this);
	}

	public Timestamp getFechaInicioPeriodo() {
		return jdoGetfechaInicioPeriodo(this);
	}

	public void setFechaInicioPeriodo(Timestamp fechaInicioPeriodo) {
		jdoSetfechaInicioPeriodo(this, fechaInicioPeriodo);
	}

	/**
	 * Replaces the whole set reference rather than its contents. With no StateManager attached,
	 * passing null makes getEquipoDocente return null, because no empty default is restored.
	 */
	public void setEquipoDocente(Set equipoDocente) {
		jdoSetequipoDocente(this, equipoDocente);
	}

	public Set getEquipoDocente() {
		return jdoGetequipoDocente(this);
	}

	public void setPeriodoDesarrolloAsignatura(String periodoDesarrolloAsignatura) {
		jdoSetperiodoDesarrolloAsignatura(this, periodoDesarrolloAsignatura);
	}

	public String getPeriodoDesarrolloAsignatura() {
		return jdoGetperiodoDesarrolloAsignatura(this);
	}

	/**
	 * Reads the primitive count through jdoGetcantidadComisiones, which can call getIntField on
	 * the StateManager when field 3 is not loaded.
	 */
	public int getCantidadComisiones() {
		return jdoGetcantidadComisiones(this);
	}

	public void setCantidadComisiones(int cantidadComisiones) {
		jdoSetcantidadComisiones(this, cantidadComisiones);
	}

	public String getEstadoSolicitud() {
		return jdoGetestadoSolicitud(this);
	}

	/**
	 * Accepts any String, including null. Nothing here restricts the value to the
	 * ESTADO_SOLICITUDES_AULAS constants used by the constructor.
	 */
	public void setEstadoSolicitud(String estadoSolicitud) {
		jdoSetestadoSolicitud(this, estadoSolicitud);
	}

	public Timestamp getFechaSolicitud() {
		return jdoGetfechaSolicitud(this);
	}

	public void setFechaSolicitud(Timestamp fechaSolicitud) {
		jdoSetfechaSolicitud(this, fechaSolicitud);
	}

	public Set getRecursosUtilizados() {
		return jdoGetrecursosUtilizados(this);
	}

	public void setRecursosUtilizados(Set recursosUtilizados) {
		jdoSetrecursosUtilizados(this, recursosUtilizados);
	}

	public DocenteSolicitado getResponsable() {
		return jdoGetresponsable(this);
	}

	public void setResponsable(DocenteSolicitado responsable) {
		jdoSetresponsable(this, responsable);
	}

	public Persona getSolicitante() {
		return jdoGetsolicitante(this);
	}

	public void setSolicitante(Persona solicitante) {
		jdoSetsolicitante(this, solicitante);
	}

	/**
	 * May return null, because the constructor never assigns aulaNueva.
	 */
	public Boolean getAulaNueva() {
		return jdoGetaulaNueva(this);
	}

	public void setAulaNueva(Boolean aulaNueva) {
		jdoSetaulaNueva(this, aulaNueva);
	}

	public Curso getCursoAClonar() {
		return jdoGetcursoAClonar(this);
	}

	public void setCursoAClonar(Curso cursoAClonar) {
		jdoSetcursoAClonar(this, cursoAClonar);
	}

	public Curso getCursoResultante() {
		return jdoGetcursoResultante(this);
	}

	public void setCursoResultante(Curso cursoResultante) {
		jdoSetcursoResultante(this, cursoResultante);
	}

	public Long getIdFacultad() {
		return jdoGetidFacultad(this);
	}

	public void setIdFacultad(Long idFacultad) {
		jdoSetidFacultad(this, idFacultad);
	}

	public Timestamp getFechaUltimaModificacion() {
		return jdoGetfechaUltimaModificacion(this);
	}

	public void setFechaUltimaModificacion(Timestamp fechaUltimaModificacion) {
		jdoSetfechaUltimaModificacion(this, fechaUltimaModificacion);
	}

	/**
	 * Routes through jdoGetcomisiones, which has no jdoFlags shortcut. With a manager attached,
	 * every call checks isLoaded for field 7.
	 */
	public Set getComisiones() {
		return jdoGetcomisiones(this);
	}

	public void setComisiones(Set comisiones) {
		jdoSetcomisiones(this, comisiones);
	}

	public String getInscripcionOnLine() {
		return jdoGetinscripcionOnLine(this);
	}

	public void setInscripcionOnLine(String inscripcionOnLine) {
		jdoSetinscripcionOnLine(this, inscripcionOnLine);
	}

	public String getCodigoInscripcionOnLine() {
		return jdoGetcodigoInscripcionOnLine(this);
	}

	public void setCodigoInscripcionOnLine(String codigoInscripcion) {
		jdoSetcodigoInscripcionOnLine(this, codigoInscripcion);
	}

	/**
	 * Independent of getEstadoSolicitud. The two status representations are never synchronized by
	 * this class.
	 */
	public EstadoSolicitudAula getEstadoSolicitudAula() {
		return jdoGetestadoSolicitudAula(this);
	}

	public void setEstadoSolicitudAula(EstadoSolicitudAula estadoSolicitudAula) {
		jdoSetestadoSolicitudAula(this, estadoSolicitudAula);
	}

	public DatosCreacionAula getDatosCreacionAula() {
		return jdoGetdatosCreacionAula(this);
	}

	public void setDatosCreacionAula(DatosCreacionAula datosCreacionAula) {
		jdoSetdatosCreacionAula(this, datosCreacionAula);
	}

	public TipoLicenciaMaterial getTipoLicenciaMaterial() {
		return jdoGettipoLicenciaMaterial(this);
	}

	public void setTipoLicenciaMaterial(TipoLicenciaMaterial tipoLicenciaMaterial) {
		jdoSettipoLicenciaMaterial(this, tipoLicenciaMaterial);
	}

	/**
	 * Returns 0 on a new instance, because the constructor explicitly sets field 0 to 0.
	 */
	public int getAnioPlanEstudio() {
		return jdoGetanioPlanEstudio(this);
	}

	public void setAnioPlanEstudio(int anioPlanEstudio) {
		jdoSetanioPlanEstudio(this, anioPlanEstudio);
	}

	/**
	 * Field 4. Starts as an empty HashSet from the constructor.
	 */
	public Set getClonarInfoComisiones() {
		return jdoGetclonarInfoComisiones(this);
	}

	public void setClonarInfoComisiones(Set clonarInfoComisiones) {
		jdoSetclonarInfoComisiones(this, clonarInfoComisiones);
	}


















    // ============================================================================= 
    //  Class declarations required by JDO Enhancer  (NOT FOR HUMAN CONSUMPTION)
    // =============================================================================

    protected transient StateManager  jdoStateManager;
    /**
     * Controls the fast path in the accessors. Getters read the field directly when it is at or
     * below READ_WRITE_OK (this also covers READ_OK); setters write directly only when it equals
     * READ_WRITE_OK.
     */
    protected transient byte  jdoFlags;

    /**
     * Assigned in the static block rather than here, so the field initializers below it are not
     * affected. Every field number in this class is an offset from this value.
     */
    private static final int        jdoInheritedFieldCount;
    /**
     * Field names in alphabetical order. Each name's position is its field number, for example id
     * is 18 and fechaSolicitud is 16, and all switches and accessors use those positions.
     */
    private static final String       jdoFieldNames[] = { "anioPlanEstudio", "asignatura", "aulaNueva", "cantidadComisiones", "clonarInfoComisiones", "codigoAsignatura", "codigoInscripcionOnLine", "comisiones", "cursoAClonar", "cursoResultante", "datosCreacionAula", "equipoDocente", "estadoSolicitud", "estadoSolicitudAula", "facultad", "fechaInicioPeriodo", "fechaSolicitud", "fechaUltimaModificacion", "id", "idFacultad", "inscripcionOnLine", "periodoDesarrolloAsignatura", "recursosUtilizados", "responsable", "solicitante", "tipoLicenciaMaterial" };
    /**
     * Parallel to jdoFieldNames: the two int fields use Integer.TYPE and every other type is
     * loaded by name through sunjdo$classForName$. A class that cannot be found turns into
     * NoClassDefFoundError while this class initializes.
     */
    private static final Class        jdoFieldTypes[] = { Integer.TYPE, sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.Boolean"), Integer.TYPE, sunjdo$classForName$("java.util.Set"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.util.Set"), sunjdo$classForName$("persistencia.dominio.Curso"), sunjdo$classForName$("persistencia.dominio.Curso"), sunjdo$classForName$("persistencia.dominio.DatosCreacionAula"), sunjdo$classForName$("java.util.Set"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("persistencia.dominio.EstadoSolicitudAula"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.util.Set"), sunjdo$classForName$("persistencia.dominio.DocenteSolicitado"), sunjdo$classForName$("persistencia.dominio.Persona"), sunjdo$classForName$("persistencia.dominio.TipoLicenciaMaterial") };
    /**
     * One flag byte per field, in jdoFieldNames order. The fields carrying 26 are exactly those
     * whose accessors omit the jdoFlags shortcut, and the fields carrying 21 are those that have
     * it.
     */
    private static final byte         jdoFieldFlags[] = { 21, 21, 21, 21, 26, 21, 21, 26, 26, 26, 26, 26, 21, 26, 21, 21, 21, 21, 21, 21, 21, 21, 26, 26, 26, 26 };
    /**
     * Null because this class has no persistence-capable superclass, which matches
     * jdoInheritedFieldCount being 0.
     */
    private static final Class        jdoPersistenceCapableSuperclass;

    static {
      // With no inherited fields, subtracting this count in the switches leaves the index
      // unchanged. For example, jdoReplaceField(18) reaches case 18 and replaces id.
      jdoInheritedFieldCount = 0;
      jdoPersistenceCapableSuperclass = null;
      // Registers the names, types, flags and a prototype instance with JDO. Building that
      // prototype runs the constructor, so loading this class draws one id from OidGenerator.
      JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.SolicitudAula"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new SolicitudAula());
    }

    /**
     * Asks the attached manager for the flag value to use. Without a manager, jdoFlags keeps
     * whatever it currently holds.
     */
    public final void jdoReplaceFlags() {
      if (jdoStateManager != null) jdoFlags = jdoStateManager.replacingFlags(this);
    }

    /**
     * Each jdoIs* query delegates to the StateManager and answers false when none is attached,
     * which is the case for an instance created with new and not yet managed.
     */
    public final boolean jdoIsPersistent() {
      if (jdoStateManager != null) return jdoStateManager.isPersistent(this);
      return false;
    }

    public final boolean jdoIsTransactional() {
      if (jdoStateManager != null) return jdoStateManager.isTransactional(this);
      return false;
    }

    public final boolean jdoIsNew() {
      if (jdoStateManager != null) return jdoStateManager.isNew(this);
      return false;
    }

    public final boolean jdoIsDeleted() {
      if (jdoStateManager != null) return jdoStateManager.isDeleted(this);
      return false;
    }

    public final boolean jdoIsDirty() {
      if (jdoStateManager != null) return jdoStateManager.isDirty(this);
      return false;
    }

    /**
     * Lets a caller mark a field as changed after mutating it in place. It does nothing when no
     * manager is attached.
     */
    public final void jdoMakeDirty(String fieldName) {
      if (jdoStateManager != null) jdoStateManager.makeDirty(this, fieldName);
    }

    /**
     * Gives the manager a chance to load fields before the object is serialized. It does nothing
     * without a manager.
     */
    protected final void jdoPreSerialize() {
      if (jdoStateManager != null) jdoStateManager.preSerialize(this);
    }

    /**
     * Null when the instance is not managed, so callers must handle a missing PersistenceManager.
     */
    public final PersistenceManager jdoGetPersistenceManager() {
      if (jdoStateManager != null) return jdoStateManager.getPersistenceManager(this);
      return null;
    }

    /**
     * Returns the manager's identity object, or null when unmanaged. This is separate from the id
     * field, which stays readable through getId either way.
     */
    public final Object jdoGetObjectId() {
      if (jdoStateManager != null) return jdoStateManager.getObjectId(this);
      return null;
    }

    public final Object jdoGetTransactionalObjectId() {
      if (jdoStateManager != null) return jdoStateManager.getTransactionalObjectId(this);
      return null;
    }

    /**
     * Synchronized so two threads cannot both see a null manager and both install one. If a
     * manager is already set, that manager decides which manager to keep via
     * replacingStateManager.
     */
    public synchronized final void jdoReplaceStateManager(StateManager sm) {
      if (jdoStateManager != null) {
        jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
        return;
      }
      // Runs JDO's authorization check on the new manager before it is stored. If the check
      // throws, the field stays null and jdoFlags is unchanged.
      JDOImplHelper.checkAuthorizedStateManager(sm);
      jdoStateManager = sm;
      // Marks the fields as needing a load, so the next getter skips the direct read and asks the
      // new manager.
      jdoFlags = LOAD_REQUIRED;
    }

    /**
     * Rejects a null array with IllegalArgumentException. Numbers are handled in array order, so
     * an invalid number later in the array aborts after the earlier fields have already been
     * handed to the manager.
     */
    public final void jdoProvideFields(int[] fieldNumbers) {
      if (fieldNumbers == null) throw new IllegalArgumentException("arg1");
      for (int i = 0; i < fieldNumbers.length; i++) {
        jdoProvideField(fieldNumbers[i]);
      }
    }

    /**
     * Same order and failure rule as jdoProvideFields: a bad number stops the loop after earlier
     * fields were already replaced.
     */
    public final void jdoReplaceFields(int[] fieldNumbers) {
      if (fieldNumbers == null) throw new IllegalArgumentException("arg1");
      for (int i = 0; i < fieldNumbers.length; i++) {
        jdoReplaceField(fieldNumbers[i]);
      }
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, so it can be used
     * inside static field initializers.
     */
    protected static final Class sunjdo$classForName$(String className) {
      try { return(Class.forName(className)); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }

    /**
     * Inherited count plus this class's 26 fields, which equals the length of jdoFieldNames, so
     * the result is 26.
     */
    protected static int jdoGetManagedFieldCount() {
      return jdoInheritedFieldCount + 26;
    }

    /**
     * Builds the instance through the public constructor, so it gets a fresh id and the default
     * state. It then sets LOAD_REQUIRED and the given manager directly, without going through
     * jdoReplaceStateManager.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm) {
      SolicitudAula result = new SolicitudAula();
      result.jdoFlags = LOAD_REQUIRED;
      result.jdoStateManager = sm;
      return result;
    }

    /**
     * Identical to the single-argument form except for the key copy. jdoCopyKeyFieldsFromObjectId
     * has an empty body, so the oid does not change any field here.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
      SolicitudAula result = new SolicitudAula();
      result.jdoCopyKeyFieldsFromObjectId(oid);
      result.jdoFlags = LOAD_REQUIRED;
      result.jdoStateManager = sm;
      return result;
    }

    /**
     * Hands the current value of one field to the manager, using the typed call that matches the
     * field: providedIntField for ints, providedStringField for Strings and providedObjectField
     * for everything else.
     */
    public void jdoProvideField(int fieldNumber) {
      StateManager sm = jdoStateManager;

      // The number is relative to jdoInheritedFieldCount. With a count of 0, case 18 sends id and
      // case 25 sends tipoLicenciaMaterial.
      switch (fieldNumber - jdoInheritedFieldCount) {
        case 0:
          // Each case checks for a manager before using it, so calling this on an unmanaged
          // instance with a valid number throws IllegalStateException.
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedIntField(this, fieldNumber, anioPlanEstudio);
          return;
        case 1:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedStringField(this, fieldNumber, asignatura);
          return;
        case 2:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedObjectField(this, fieldNumber, aulaNueva);
          return;
        case 3:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedIntField(this, fieldNumber, cantidadComisiones);
          return;
        case 4:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedObjectField(this, fieldNumber, clonarInfoComisiones);
          return;
        case 5:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedStringField(this, fieldNumber, codigoAsignatura);
          return;
        case 6:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedStringField(this, fieldNumber, codigoInscripcionOnLine);
          return;
        case 7:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedObjectField(this, fieldNumber, comisiones);
          return;
        case 8:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedObjectField(this, fieldNumber, cursoAClonar);
          return;
        case 9:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedObjectField(this, fieldNumber, cursoResultante);
          return;
        case 10:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedObjectField(this, fieldNumber, datosCreacionAula);
          return;
        case 11:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedObjectField(this, fieldNumber, equipoDocente);
          return;
        case 12:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedStringField(this, fieldNumber, estadoSolicitud);
          return;
        case 13:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedObjectField(this, fieldNumber, estadoSolicitudAula);
          return;
        case 14:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedStringField(this, fieldNumber, facultad);
          return;
        case 15:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedObjectField(this, fieldNumber, fechaInicioPeriodo);
          return;
        case 16:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedObjectField(this, fieldNumber, fechaSolicitud);
          return;
        case 17:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedObjectField(this, fieldNumber, fechaUltimaModificacion);
          return;
        case 18:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          // id is a Long, so it goes through the Object variant even though it serves as the
          // identifier.
          sm.providedObjectField(this, fieldNumber, id);
          return;
        case 19:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedObjectField(this, fieldNumber, idFacultad);
          return;
        case 20:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedStringField(this, fieldNumber, inscripcionOnLine);
          return;
        case 21:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedStringField(this, fieldNumber, periodoDesarrolloAsignatura);
          return;
        case 22:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedObjectField(this, fieldNumber, recursosUtilizados);
          return;
        case 23:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedObjectField(this, fieldNumber, responsable);
          return;
        case 24:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedObjectField(this, fieldNumber, solicitante);
          return;
        case 25:
          if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
          sm.providedObjectField(this, fieldNumber, tipoLicenciaMaterial);
          return;
        // Any number outside 0..25 after the offset, including negatives, is rejected with
        // IllegalArgumentException.
        default:
          throw new IllegalArgumentException("arg1");
        }
      }

      /**
       * The reverse of jdoProvideField: it asks the manager for a new value and stores it directly
       * in the field. The local field changes only here or through a direct write in the jdoSet
       * helpers.
       */
      public void jdoReplaceField(int fieldNumber) {
        StateManager sm = jdoStateManager;

        switch (fieldNumber - jdoInheritedFieldCount) {
          case 0:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            anioPlanEstudio = sm.replacingIntField(this, fieldNumber);
            return;
          case 1:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            asignatura = sm.replacingStringField(this, fieldNumber);
            return;
          case 2:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            // Object-valued fields are cast to their declared type. A manager supplying the wrong
            // type causes a ClassCastException here.
            aulaNueva = (Boolean)sm.replacingObjectField(this, fieldNumber);
            return;
          case 3:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            cantidadComisiones = sm.replacingIntField(this, fieldNumber);
            return;
          case 4:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            clonarInfoComisiones = (Set)sm.replacingObjectField(this, fieldNumber);
            return;
          case 5:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            codigoAsignatura = sm.replacingStringField(this, fieldNumber);
            return;
          case 6:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            codigoInscripcionOnLine = sm.replacingStringField(this, fieldNumber);
            return;
          case 7:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            comisiones = (Set)sm.replacingObjectField(this, fieldNumber);
            return;
          case 8:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            cursoAClonar = (Curso)sm.replacingObjectField(this, fieldNumber);
            return;
          case 9:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            cursoResultante = (Curso)sm.replacingObjectField(this, fieldNumber);
            return;
          case 10:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            datosCreacionAula = (DatosCreacionAula)sm.replacingObjectField(this, fieldNumber);
            return;
          case 11:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            equipoDocente = (Set)sm.replacingObjectField(this, fieldNumber);
            return;
          case 12:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            estadoSolicitud = sm.replacingStringField(this, fieldNumber);
            return;
          case 13:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            estadoSolicitudAula = (EstadoSolicitudAula)sm.replacingObjectField(this, fieldNumber);
            return;
          case 14:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            facultad = sm.replacingStringField(this, fieldNumber);
            return;
          case 15:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            fechaInicioPeriodo = (Timestamp)sm.replacingObjectField(this, fieldNumber);
            return;
          case 16:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            fechaSolicitud = (Timestamp)sm.replacingObjectField(this, fieldNumber);
            return;
          case 17:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            fechaUltimaModificacion = (Timestamp)sm.replacingObjectField(this, fieldNumber);
            return;
          case 18:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            // This is how a loaded record overwrites the id that the constructor drew from
            // OidGenerator.
            id = (Long)sm.replacingObjectField(this, fieldNumber);
            return;
          case 19:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            idFacultad = (Long)sm.replacingObjectField(this, fieldNumber);
            return;
          case 20:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            inscripcionOnLine = sm.replacingStringField(this, fieldNumber);
            return;
          case 21:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            periodoDesarrolloAsignatura = sm.replacingStringField(this, fieldNumber);
            return;
          case 22:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            recursosUtilizados = (Set)sm.replacingObjectField(this, fieldNumber);
            return;
          case 23:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            responsable = (DocenteSolicitado)sm.replacingObjectField(this, fieldNumber);
            return;
          case 24:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            solicitante = (Persona)sm.replacingObjectField(this, fieldNumber);
            return;
          case 25:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            tipoLicenciaMaterial = (TipoLicenciaMaterial)sm.replacingObjectField(this, fieldNumber);
            return;
          // Invalid field numbers fail before any field is touched.
          default:
            throw new IllegalArgumentException("arg1");
          }
        }

        /**
         * Copies one field from another instance by plain assignment. Sets and referenced objects
         * end up shared between the two instances, not duplicated.
         */
        protected final void jdoCopyField(SolicitudAula obj, int index) {
          switch (index - jdoInheritedFieldCount) {
            case 0:
              // The null check sits inside each case. A null obj with an invalid index therefore
              // reports "arg2" from the default case rather than "arg1".
              if (obj == null) throw new IllegalArgumentException("arg1");
              anioPlanEstudio = obj.anioPlanEstudio;
              return;
            case 1:
              if (obj == null) throw new IllegalArgumentException("arg1");
              asignatura = obj.asignatura;
              return;
            case 2:
              if (obj == null) throw new IllegalArgumentException("arg1");
              aulaNueva = obj.aulaNueva;
              return;
            case 3:
              if (obj == null) throw new IllegalArgumentException("arg1");
              cantidadComisiones = obj.cantidadComisiones;
              return;
            case 4:
              if (obj == null) throw new IllegalArgumentException("arg1");
              clonarInfoComisiones = obj.clonarInfoComisiones;
              return;
            case 5:
              if (obj == null) throw new IllegalArgumentException("arg1");
              codigoAsignatura = obj.codigoAsignatura;
              return;
            case 6:
              if (obj == null) throw new IllegalArgumentException("arg1");
              codigoInscripcionOnLine = obj.codigoInscripcionOnLine;
              return;
            case 7:
              if (obj == null) throw new IllegalArgumentException("arg1");
              comisiones = obj.comisiones;
              return;
            case 8:
              if (obj == null) throw new IllegalArgumentException("arg1");
              cursoAClonar = obj.cursoAClonar;
              return;
            case 9:
              if (obj == null) throw new IllegalArgumentException("arg1");
              cursoResultante = obj.cursoResultante;
              return;
            case 10:
              if (obj == null) throw new IllegalArgumentException("arg1");
              datosCreacionAula = obj.datosCreacionAula;
              return;
            case 11:
              if (obj == null) throw new IllegalArgumentException("arg1");
              equipoDocente = obj.equipoDocente;
              return;
            case 12:
              if (obj == null) throw new IllegalArgumentException("arg1");
              estadoSolicitud = obj.estadoSolicitud;
              return;
            case 13:
              if (obj == null) throw new IllegalArgumentException("arg1");
              estadoSolicitudAula = obj.estadoSolicitudAula;
              return;
            case 14:
              if (obj == null) throw new IllegalArgumentException("arg1");
              facultad = obj.facultad;
              return;
            case 15:
              if (obj == null) throw new IllegalArgumentException("arg1");
              fechaInicioPeriodo = obj.fechaInicioPeriodo;
              return;
            case 16:
              if (obj == null) throw new IllegalArgumentException("arg1");
              fechaSolicitud = obj.fechaSolicitud;
              return;
            case 17:
              if (obj == null) throw new IllegalArgumentException("arg1");
              fechaUltimaModificacion = obj.fechaUltimaModificacion;
              return;
            case 18:
              if (obj == null) throw new IllegalArgumentException("arg1");
              id = obj.id;
              return;
            case 19:
              if (obj == null) throw new IllegalArgumentException("arg1");
              idFacultad = obj.idFacultad;
              return;
            case 20:
              if (obj == null) throw new IllegalArgumentException("arg1");
              inscripcionOnLine = obj.inscripcionOnLine;
              return;
            case 21:
              if (obj == null) throw new IllegalArgumentException("arg1");
              periodoDesarrolloAsignatura = obj.periodoDesarrolloAsignatura;
              return;
            case 22:
              if (obj == null) throw new IllegalArgumentException("arg1");
              recursosUtilizados = obj.recursosUtilizados;
              return;
            case 23:
              if (obj == null) throw new IllegalArgumentException("arg1");
              responsable = obj.responsable;
              return;
            case 24:
              if (obj == null) throw new IllegalArgumentException("arg1");
              solicitante = obj.solicitante;
              return;
            case 25:
              if (obj == null) throw new IllegalArgumentException("arg1");
              tipoLicenciaMaterial = obj.tipoLicenciaMaterial;
              return;
            // Reached for any index outside 0..25 after the offset.
            default:
              throw new IllegalArgumentException("arg2");
            }
          }

          /**
           * Requires this instance to be managed and the source to be a SolicitudAula with the
           * same manager. Each check throws before any field is copied.
           */
          public void jdoCopyFields(Object obj, int[] fieldNumbers) {
            if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
            if (!(obj instanceof SolicitudAula)) throw new IllegalArgumentException("arg1");
            if (fieldNumbers == null) throw new IllegalArgumentException("arg2");
            SolicitudAula other = (SolicitudAula)obj;
            // Compares managers by reference, so two instances handled by different managers are
            // refused even if they represent the same record.
            if (other.jdoStateManager != jdoStateManager) throw new IllegalArgumentException("arg1.jdoStateManager");
            // Copies in array order; an invalid number stops the loop after the preceding fields
            // have already been copied.
            for (int i = 0; i < fieldNumbers.length; i++) {
              jdoCopyField(other, fieldNumbers[i]);
            }
          }

          /**
           * Returns null, so no key object is ever produced by this class, whether or not a String
           * key is given.
           */
          public Object jdoNewObjectIdInstance() {
            return null;
          }

          public Object jdoNewObjectIdInstance(String key) {
            return null;
          }

          /**
           * Empty body: no field is written into the given oid.
           */
          public void jdoCopyKeyFieldsToObjectId(Object oid) {
          }

          /**
           * Empty body, which is why jdoNewInstance(sm, oid) leaves the constructor-drawn id in
           * place until jdoReplaceField sets it.
           */
          protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
          }

          /**
           * Empty body; the supplier is never called.
           */
          public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fm, Object oid) {
          }

          /**
           * Empty body; the consumer is never called.
           */
          public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fm, Object oid) {
          }

          /**
           * This is the pattern for the fields with a shortcut. It returns the field directly when
           * jdoFlags is at or below READ_WRITE_OK, when no manager exists, or when field 0 is
           * loaded. Otherwise it passes the current value to getIntField and returns the manager's
           * answer without storing it here.
           */
          private static final int jdoGetanioPlanEstudio(SolicitudAula o) {
            if (o.jdoFlags <= READ_WRITE_OK) return o.anioPlanEstudio;
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.anioPlanEstudio;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 0)) return o.anioPlanEstudio;
            return sm.getIntField(o, jdoInheritedFieldCount + 0, o.anioPlanEstudio);
          }

          /**
           * Writes directly only when jdoFlags equals READ_WRITE_OK or no manager exists.
           * Otherwise the manager receives the old and new values and the local field is not
           * assigned in this method.
           */
          private static final void jdoSetanioPlanEstudio(SolicitudAula o, int v) {
            if (o.jdoFlags == READ_WRITE_OK) {
              o.anioPlanEstudio = v;
              return;
            }
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.anioPlanEstudio = v;
              return;
            }
            sm.setIntField(o, jdoInheritedFieldCount + 0, o.anioPlanEstudio, v);
          }

          /**
           * Same read rule as jdoGetanioPlanEstudio for field 1, using getStringField.
           */
          private static final String jdoGetasignatura(SolicitudAula o) {
            if (o.jdoFlags <= READ_WRITE_OK) return o.asignatura;
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.asignatura;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 1)) return o.asignatura;
            return sm.getStringField(o, jdoInheritedFieldCount + 1, o.asignatura);
          }

          /**
           * Same write rule for field 1. Under READ_OK or LOAD_REQUIRED with a manager attached,
           * the change goes through setStringField.
           */
          private static final void jdoSetasignatura(SolicitudAula o, String v) {
            if (o.jdoFlags == READ_WRITE_OK) {
              o.asignatura = v;
              return;
            }
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.asignatura = v;
              return;
            }
            sm.setStringField(o, jdoInheritedFieldCount + 1, o.asignatura, v);
          }

          /**
           * Field 2; the Object result from the manager is cast back to Boolean.
           */
          private static final Boolean jdoGetaulaNueva(SolicitudAula o) {
            if (o.jdoFlags <= READ_WRITE_OK) return o.aulaNueva;
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.aulaNueva;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 2)) return o.aulaNueva;
            return (Boolean)sm.getObjectField(o, jdoInheritedFieldCount + 2, o.aulaNueva);
          }

          private static final void jdoSetaulaNueva(SolicitudAula o, Boolean v) {
            if (o.jdoFlags == READ_WRITE_OK) {
              o.aulaNueva = v;
              return;
            }
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.aulaNueva = v;
              return;
            }
            sm.setObjectField(o, jdoInheritedFieldCount + 2, o.aulaNueva, v);
          }

          private static final int jdoGetcantidadComisiones(SolicitudAula o) {
            if (o.jdoFlags <= READ_WRITE_OK) return o.cantidadComisiones;
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.cantidadComisiones;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 3)) return o.cantidadComisiones;
            return sm.getIntField(o, jdoInheritedFieldCount + 3, o.cantidadComisiones);
          }

          private static final void jdoSetcantidadComisiones(SolicitudAula o, int v) {
            if (o.jdoFlags == READ_WRITE_OK) {
              o.cantidadComisiones = v;
              return;
            }
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.cantidadComisiones = v;
              return;
            }
            sm.setIntField(o, jdoInheritedFieldCount + 3, o.cantidadComisiones, v);
          }

          /**
           * This getter has no jdoFlags test, so any attached manager is consulted, at least
           * through isLoaded, on every read of field 4.
           */
          private static final Set jdoGetclonarInfoComisiones(SolicitudAula o) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.clonarInfoComisiones;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 4)) return o.clonarInfoComisiones;
            return (Set)sm.getObjectField(o, jdoInheritedFieldCount + 4, o.clonarInfoComisiones);
          }

          /**
           * No jdoFlags test either. Once a manager is attached, every write of field 4 goes
           * through setObjectField, even when the flags would allow a direct write elsewhere.
           */
          private static final void jdoSetclonarInfoComisiones(SolicitudAula o, Set v) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.clonarInfoComisiones = v;
              return;
            }
            sm.setObjectField(o, jdoInheritedFieldCount + 4, o.clonarInfoComisiones, v);
          }

          private static final String jdoGetcodigoAsignatura(SolicitudAula o) {
            if (o.jdoFlags <= READ_WRITE_OK) return o.codigoAsignatura;
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.codigoAsignatura;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 5)) return o.codigoAsignatura;
            return sm.getStringField(o, jdoInheritedFieldCount + 5, o.codigoAsignatura);
          }

          private static final void jdoSetcodigoAsignatura(SolicitudAula o, String v) {
            if (o.jdoFlags == READ_WRITE_OK) {
              o.codigoAsignatura = v;
              return;
            }
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.codigoAsignatura = v;
              return;
            }
            sm.setStringField(o, jdoInheritedFieldCount + 5, o.codigoAsignatura, v);
          }

          private static final String jdoGetcodigoInscripcionOnLine(SolicitudAula o) {
            if (o.jdoFlags <= READ_WRITE_OK) return o.codigoInscripcionOnLine;
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.codigoInscripcionOnLine;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 6)) return o.codigoInscripcionOnLine;
            return sm.getStringField(o, jdoInheritedFieldCount + 6, o.codigoInscripcionOnLine);
          }

          private static final void jdoSetcodigoInscripcionOnLine(SolicitudAula o, String v) {
            if (o.jdoFlags == READ_WRITE_OK) {
              o.codigoInscripcionOnLine = v;
              return;
            }
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.codigoInscripcionOnLine = v;
              return;
            }
            sm.setStringField(o, jdoInheritedFieldCount + 6, o.codigoInscripcionOnLine, v);
          }

          /**
           * Same flag-free pattern for field 7. A missing manager returns the local set, which the
           * constructor fills with an empty HashSet.
           */
          private static final Set jdoGetcomisiones(SolicitudAula o) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.comisiones;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 7)) return o.comisiones;
            return (Set)sm.getObjectField(o, jdoInheritedFieldCount + 7, o.comisiones);
          }

          private static final void jdoSetcomisiones(SolicitudAula o, Set v) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.comisiones = v;
              return;
            }
            sm.setObjectField(o, jdoInheritedFieldCount + 7, o.comisiones, v);
          }

          /**
           * Field 8; with a manager attached and the field not loaded, the value comes from
           * getObjectField cast to Curso.
           */
          private static final Curso jdoGetcursoAClonar(SolicitudAula o) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.cursoAClonar;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 8)) return o.cursoAClonar;
            return (Curso)sm.getObjectField(o, jdoInheritedFieldCount + 8, o.cursoAClonar);
          }

          private static final void jdoSetcursoAClonar(SolicitudAula o, Curso v) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.cursoAClonar = v;
              return;
            }
            sm.setObjectField(o, jdoInheritedFieldCount + 8, o.cursoAClonar, v);
          }

          private static final Curso jdoGetcursoResultante(SolicitudAula o) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.cursoResultante;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 9)) return o.cursoResultante;
            return (Curso)sm.getObjectField(o, jdoInheritedFieldCount + 9, o.cursoResultante);
          }

          private static final void jdoSetcursoResultante(SolicitudAula o, Curso v) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.cursoResultante = v;
              return;
            }
            sm.setObjectField(o, jdoInheritedFieldCount + 9, o.cursoResultante, v);
          }

          /**
           * Field 10; without a manager, returns the local reference, which stays null until
           * setDatosCreacionAula is called.
           */
          private static final DatosCreacionAula jdoGetdatosCreacionAula(SolicitudAula o) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.datosCreacionAula;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 10)) return o.datosCreacionAula;
            return (DatosCreacionAula)sm.getObjectField(o, jdoInheritedFieldCount + 10, o.datosCreacionAula);
          }

          private static final void jdoSetdatosCreacionAula(SolicitudAula o, DatosCreacionAula v) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.datosCreacionAula = v;
              return;
            }
            sm.setObjectField(o, jdoInheritedFieldCount + 10, o.datosCreacionAula, v);
          }

          /**
           * Field 11, read with the same flag-free pattern as the other set fields.
           */
          private static final Set jdoGetequipoDocente(SolicitudAula o) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.equipoDocente;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 11)) return o.equipoDocente;
            return (Set)sm.getObjectField(o, jdoInheritedFieldCount + 11, o.equipoDocente);
          }

          private static final void jdoSetequipoDocente(SolicitudAula o, Set v) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.equipoDocente = v;
              return;
            }
            sm.setObjectField(o, jdoInheritedFieldCount + 11, o.equipoDocente, v);
          }

          private static final String jdoGetestadoSolicitud(SolicitudAula o) {
            if (o.jdoFlags <= READ_WRITE_OK) return o.estadoSolicitud;
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.estadoSolicitud;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 12)) return o.estadoSolicitud;
            return sm.getStringField(o, jdoInheritedFieldCount + 12, o.estadoSolicitud);
          }

          /**
           * Field 12. The constructor reaches the direct-write branch because jdoFlags is 0 and no
           * manager exists yet.
           */
          private static final void jdoSetestadoSolicitud(SolicitudAula o, String v) {
            if (o.jdoFlags == READ_WRITE_OK) {
              o.estadoSolicitud = v;
              return;
            }
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.estadoSolicitud = v;
              return;
            }
            sm.setStringField(o, jdoInheritedFieldCount + 12, o.estadoSolicitud, v);
          }

          /**
           * Field 13; reads consult the manager whenever one is attached, because there is no
           * jdoFlags shortcut.
           */
          private static final EstadoSolicitudAula jdoGetestadoSolicitudAula(SolicitudAula o) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.estadoSolicitudAula;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 13)) return o.estadoSolicitudAula;
            return (EstadoSolicitudAula)sm.getObjectField(o, jdoInheritedFieldCount + 13, o.estadoSolicitudAula);
          }

          private static final void jdoSetestadoSolicitudAula(SolicitudAula o, EstadoSolicitudAula v) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.estadoSolicitudAula = v;
              return;
            }
            sm.setObjectField(o, jdoInheritedFieldCount + 13, o.estadoSolicitudAula, v);
          }

          private static final String jdoGetfacultad(SolicitudAula o) {
            if (o.jdoFlags <= READ_WRITE_OK) return o.facultad;
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.facultad;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 14)) return o.facultad;
            return sm.getStringField(o, jdoInheritedFieldCount + 14, o.facultad);
          }

          private static final void jdoSetfacultad(SolicitudAula o, String v) {
            if (o.jdoFlags == READ_WRITE_OK) {
              o.facultad = v;
              return;
            }
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.facultad = v;
              return;
            }
            sm.setStringField(o, jdoInheritedFieldCount + 14, o.facultad, v);
          }

          /**
           * Field 15; the manager's Object result is cast to Timestamp.
           */
          private static final Timestamp jdoGetfechaInicioPeriodo(SolicitudAula o) {
            if (o.jdoFlags <= READ_WRITE_OK) return o.fechaInicioPeriodo;
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.fechaInicioPeriodo;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 15)) return o.fechaInicioPeriodo;
            return (Timestamp)sm.getObjectField(o, jdoInheritedFieldCount + 15, o.fechaInicioPeriodo);
          }

          private static final void jdoSetfechaInicioPeriodo(SolicitudAula o, Timestamp v) {
            if (o.jdoFlags == READ_WRITE_OK) {
              o.fechaInicioPeriodo = v;
              return;
            }
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.fechaInicioPeriodo = v;
              return;
            }
            sm.setObjectField(o, jdoInheritedFieldCount + 15, o.fechaInicioPeriodo, v);
          }

          private static final Timestamp jdoGetfechaSolicitud(SolicitudAula o) {
            if (o.jdoFlags <= READ_WRITE_OK) return o.fechaSolicitud;
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.fechaSolicitud;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 16)) return o.fechaSolicitud;
            return (Timestamp)sm.getObjectField(o, jdoInheritedFieldCount + 16, o.fechaSolicitud);
          }

          private static final void jdoSetfechaSolicitud(SolicitudAula o, Timestamp v) {
            if (o.jdoFlags == READ_WRITE_OK) {
              o.fechaSolicitud = v;
              return;
            }
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.fechaSolicitud = v;
              return;
            }
            sm.setObjectField(o, jdoInheritedFieldCount + 16, o.fechaSolicitud, v);
          }

          private static final Timestamp jdoGetfechaUltimaModificacion(SolicitudAula o) {
            if (o.jdoFlags <= READ_WRITE_OK) return o.fechaUltimaModificacion;
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.fechaUltimaModificacion;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 17)) return o.fechaUltimaModificacion;
            return (Timestamp)sm.getObjectField(o, jdoInheritedFieldCount + 17, o.fechaUltimaModificacion);
          }

          private static final void jdoSetfechaUltimaModificacion(SolicitudAula o, Timestamp v) {
            if (o.jdoFlags == READ_WRITE_OK) {
              o.fechaUltimaModificacion = v;
              return;
            }
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.fechaUltimaModificacion = v;
              return;
            }
            sm.setObjectField(o, jdoInheritedFieldCount + 17, o.fechaUltimaModificacion, v);
          }

          /**
           * Field 18. Returns the local id under the same three conditions as the other shortcut
           * getters, otherwise the manager's Long value.
           */
          private static final Long jdoGetid(SolicitudAula o) {
            if (o.jdoFlags <= READ_WRITE_OK) return o.id;
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.id;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 18)) return o.id;
            return (Long)sm.getObjectField(o, jdoInheritedFieldCount + 18, o.id);
          }

          /**
           * Used both by the constructor and by setId. Only the constructor is guaranteed the
           * direct-write path, since no manager exists at that point.
           */
          private static final void jdoSetid(SolicitudAula o, Long v) {
            if (o.jdoFlags == READ_WRITE_OK) {
              o.id = v;
              return;
            }
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.id = v;
              return;
            }
            sm.setObjectField(o, jdoInheritedFieldCount + 18, o.id, v);
          }

          /**
           * Field 19; independent of the facultad getter at field 14.
           */
          private static final Long jdoGetidFacultad(SolicitudAula o) {
            if (o.jdoFlags <= READ_WRITE_OK) return o.idFacultad;
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.idFacultad;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 19)) return o.idFacultad;
            return (Long)sm.getObjectField(o, jdoInheritedFieldCount + 19, o.idFacultad);
          }

          private static final void jdoSetidFacultad(SolicitudAula o, Long v) {
            if (o.jdoFlags == READ_WRITE_OK) {
              o.idFacultad = v;
              return;
            }
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.idFacultad = v;
              return;
            }
            sm.setObjectField(o, jdoInheritedFieldCount + 19, o.idFacultad, v);
          }

          private static final String jdoGetinscripcionOnLine(SolicitudAula o) {
            if (o.jdoFlags <= READ_WRITE_OK) return o.inscripcionOnLine;
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.inscripcionOnLine;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 20)) return o.inscripcionOnLine;
            return sm.getStringField(o, jdoInheritedFieldCount + 20, o.inscripcionOnLine);
          }

          private static final void jdoSetinscripcionOnLine(SolicitudAula o, String v) {
            if (o.jdoFlags == READ_WRITE_OK) {
              o.inscripcionOnLine = v;
              return;
            }
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.inscripcionOnLine = v;
              return;
            }
            sm.setStringField(o, jdoInheritedFieldCount + 20, o.inscripcionOnLine, v);
          }

          /**
           * Field 21, following the String shortcut pattern.
           */
          private static final String jdoGetperiodoDesarrolloAsignatura(SolicitudAula o) {
            if (o.jdoFlags <= READ_WRITE_OK) return o.periodoDesarrolloAsignatura;
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.periodoDesarrolloAsignatura;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 21)) return o.periodoDesarrolloAsignatura;
            return sm.getStringField(o, jdoInheritedFieldCount + 21, o.periodoDesarrolloAsignatura);
          }

          private static final void jdoSetperiodoDesarrolloAsignatura(SolicitudAula o, String v) {
            if (o.jdoFlags == READ_WRITE_OK) {
              o.periodoDesarrolloAsignatura = v;
              return;
            }
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.periodoDesarrolloAsignatura = v;
              return;
            }
            sm.setStringField(o, jdoInheritedFieldCount + 21, o.periodoDesarrolloAsignatura, v);
          }

          /**
           * Field 22; the constructor's empty HashSet is what is returned before any manager is
           * attached.
           */
          private static final Set jdoGetrecursosUtilizados(SolicitudAula o) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.recursosUtilizados;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 22)) return o.recursosUtilizados;
            return (Set)sm.getObjectField(o, jdoInheritedFieldCount + 22, o.recursosUtilizados);
          }

          private static final void jdoSetrecursosUtilizados(SolicitudAula o, Set v) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.recursosUtilizados = v;
              return;
            }
            sm.setObjectField(o, jdoInheritedFieldCount + 22, o.recursosUtilizados, v);
          }

          private static final DocenteSolicitado jdoGetresponsable(SolicitudAula o) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.responsable;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 23)) return o.responsable;
            return (DocenteSolicitado)sm.getObjectField(o, jdoInheritedFieldCount + 23, o.responsable);
          }

          private static final void jdoSetresponsable(SolicitudAula o, DocenteSolicitado v) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.responsable = v;
              return;
            }
            sm.setObjectField(o, jdoInheritedFieldCount + 23, o.responsable, v);
          }

          /**
           * Field 24; cast to Persona when the value comes from the manager.
           */
          private static final Persona jdoGetsolicitante(SolicitudAula o) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.solicitante;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 24)) return o.solicitante;
            return (Persona)sm.getObjectField(o, jdoInheritedFieldCount + 24, o.solicitante);
          }

          private static final void jdoSetsolicitante(SolicitudAula o, Persona v) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.solicitante = v;
              return;
            }
            sm.setObjectField(o, jdoInheritedFieldCount + 24, o.solicitante, v);
          }

          /**
           * Field 25, the last managed field and the highest number accepted by the switches.
           */
          private static final TipoLicenciaMaterial jdoGettipoLicenciaMaterial(SolicitudAula o) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) return o.tipoLicenciaMaterial;
            if (sm.isLoaded(o, jdoInheritedFieldCount + 25)) return o.tipoLicenciaMaterial;
            return (TipoLicenciaMaterial)sm.getObjectField(o, jdoInheritedFieldCount + 25, o.tipoLicenciaMaterial);
          }

          /**
           * Writes of field 25 go through setObjectField whenever a manager is attached, as with
           * the other flag-free reference fields.
           */
          private static final void jdoSettipoLicenciaMaterial(SolicitudAula o, TipoLicenciaMaterial v) {
            StateManager sm = o.jdoStateManager;
            if (sm == null) {
              o.tipoLicenciaMaterial = v;
              return;
            }
            sm.setObjectField(o, jdoInheritedFieldCount + 25, o.tipoLicenciaMaterial, v);
          }
    }
