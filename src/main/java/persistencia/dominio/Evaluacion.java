/*
 * Holds the stored state of an evaluation (name, questions, classroom, owner, publication and
 * deletion flags, time window, HTML details, random-question counts, and the student, category and
 * commission sets) and implements the JDO PersistenceCapable contract. Each public getter and
 * setter delegates to a private static jdoGet/jdoSet helper. That helper either touches the field
 * directly or routes through the attached StateManager, which can load a value lazily or record a
 * change. The StateManager and this class exchange values by field number, a position in
 * jdoFieldNames. The static block registers the class when it loads, and every constructor call
 * draws a new id.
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
 *         Implementación de Evaluación. Una evaluación
 *         corresponde con un test de preguntas que deben ser habitualmente
 *         contestadas por una o más personas.
 * 
 */

public class Evaluacion implements PersistenceCapable {
	/**
	 * Field number 18. The constructor fills it from OidGenerator. jdoCopyKeyFieldsFromObjectId
	 * does nothing, so a stored value reaches a managed instance only through jdoReplaceField.
	 */
	private Long id;
	/**
	 * Field number 20, and the only field exchanged with the StateManager through its
	 * String-specific methods rather than the generic object ones.
	 */
	private String nombre;
	/**
	 * Raw Set of questions, field number 24. The constructor starts it as an empty HashSet, and
	 * cantidadPreguntas reports its size, counting a null set as zero.
	 */
	private Set preguntas;
	/**
	 * Object reference, field number 2. Like the other reference fields, its accessors skip the
	 * jdoFlags shortcut and ask the StateManager whether the field is loaded before returning it.
	 */
	private Aula aula;
	private boolean publicado;
	/**
	 * Field number 11. Setting it through setEliminado only changes this flag. Nothing in this
	 * class detaches the instance from aula, persona or the sets.
	 */
	private boolean eliminado;
	/**
	 * Start and end of the evaluation window, field numbers 16 and 15. Both stay null until set.
	 * Unlike the other reference fields, their accessors use the jdoFlags shortcut.
	 */
	private Timestamp fechaHoraInicio;
	private Timestamp fechaHoraFin;
	/**
	 * Field number 8, exposed only as text: setDetalles stores String.getBytes() and getDetalles
	 * decodes it again, both with the platform default charset.
	 */
	private byte[] detalles; // String con html.
	private boolean ordenSecuencial; // Si debe mantener el orden de las
										// preguntas.
	private boolean pregsAleatorias; // Si debe cargar las preguntas en forma
										// aleatoria.
	private int cantidadPAleatorias; // Con que cantidad de preguntas se genera
										// la evaluación (en el caso de que
										// pregsAleatorias sea verdadera).
	private int cantidadPObligatorias;
	private boolean mostrarRtasAlumno; // Muestra al alumno sus respuestas en el
										// detalle que se le informa.
	private boolean publicacionAutomatica; // Publica la evaluacion al momento
											// en que queda lista.
	private Persona persona;
	/**
	 * Field number 6. The constructor never sets it, so it stays null until setCompartirCon is
	 * called, unlike preguntas and alumnos, which start as empty sets.
	 */
	private Set compartirCon;// Set de Comisiones
	private boolean conPregCategorias;
	/**
	 * Field number 5. It also starts null, since the constructor does not initialise it, even when
	 * conPregCategorias is later set to true.
	 */
	private Set categoriasEval;
	/**
	 * Texto reference, field number 14. It starts null. Its accessors have no jdoFlags shortcut
	 * and always consult an attached StateManager.
	 */
	private Texto eventoFinalizacion;
	private boolean generarEvento;
	/**
	 * Field number 13. The constructor sets it to false explicitly, which matches the Java default
	 * for a boolean field.
	 */
	private boolean entregaAutomaticaFecha;
	private boolean enNivelAula;
	private boolean editarDesdeComision;
	/**
	 * Field number 0, the first entry in the alphabetical field tables. The constructor sets it to
	 * false together with an empty alumnos set.
	 */
	private boolean alcanceAlgunos;
	/**
	 * Raw Set, field number 1. It starts as an empty HashSet from the constructor, so getAlumnos
	 * on a new instance returns an empty set, not null.
	 */
	private Set alumnos;
	/**
	 * Field number 9. The constructor sets it to false. Nothing in this class sets it to true.
	 */
	private boolean duplicado;

	/**
	 * Inicializa una Evaluacion
	 */
	public Evaluacion() {
		// Every setter here runs before any StateManager is attached and while jdoFlags is still
		// its default 0, which equals READ_WRITE_OK. So each call assigns its field directly, and
		// no change is recorded.
		setPreguntas(new HashSet());
		setEntregaAutomaticaFecha(false);// Indica si a partir de la fecha y hora
								// de inicio se genera el evento
								// automáticamente.
		setEnNivelAula(false); // Indica si la evaluación pertenece al espacio de
						// evaluación del aula.
		setEditarDesdeComision(false); // editarDesdeComision se aplica solo a
								// evals en nivel aula que fueron
								// compartidas hacia comisiones.
		setAlcanceAlgunos(false); // Indica si solo alcanza a algunos
									// alumnos
		setAlumnos(new HashSet()); // alumnos que son alcanzados por la
									// evaluación
		setDuplicado(false);
		// Runs for every construction, including the prototype built in the static block and the
		// instances built by jdoNewInstance. Each of those draws a fresh id before any
		// StateManager can replace the field.
		setId(OidGenerator.getNewId());
	}

	public void setId(Long id) {
		// With READ_WRITE_OK flags or no StateManager, the id is assigned directly. Otherwise it
		// becomes a setObjectField call for field 18, and the StateManager stores the value.
		jdoSetid(this, id);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public String getNombre() {
		return jdoGetnombre(this);
	}

	public void setNombre(String nombre) {
		jdoSetnombre(this, nombre);
	}

	/**
	 * @return Returns the preguntas.
	 */
	public Set getPreguntas() {
		// Under a StateManager this may load the set lazily, so the first call after attachment
		// can do more work than later calls.
		return jdoGetpreguntas(this);
	}

	/**
	 * @param preguntas
	 *            The preguntas to set.
	 */
	public void setPreguntas(Set preguntas) {
		jdoSetpreguntas(this, preguntas);
	}

	/**
	 * @return Returns the aula.
	 */
	public Aula getAula() {
		return jdoGetaula(this);
	}

	/**
	 * @param aula
	 *            The aula to set.
	 */
	public void setAula(Aula aula) {
		jdoSetaula(this, aula);
	}

	/**
	 * @return Returns the publicado.
	 */
	public boolean isPublicado() {
		return jdoGetpublicado(this);
	}

	/**
	 * @param publicado
	 *            The publicado to set.
	 */
	public void setPublicado(boolean publicado) {
		jdoSetpublicado(this, publicado);
	}

	/**
	 * @return Returns the eliminado.
	 */
	public boolean isEliminado() {
		return jdoGeteliminado(this);
	}

	/**
	 * @param eliminado
	 *            The eliminado to set.
	 */
	public void setEliminado(boolean eliminado) {
		jdoSeteliminado(this, eliminado);
	}

	/**
	 * Suma de las preguntas en una evaluación.
	 * 
	 * @return int
	 */
	public int cantidadPreguntas() {
		// Calls getPreguntas twice. Under a StateManager the first call may load the set, and the
		// second then finds it loaded. A null set gives 0, so an instance whose preguntas was
		// replaced with null reports 0 instead of throwing.
		if (getPreguntas() != null)
			return getPreguntas().size();
		else
			return 0;
	}

	/**
	 * @return Returns the fechaHoraFin.
	 */
	public Timestamp getFechaHoraFin() {
		return jdoGetfechaHoraFin(this);
	}

	/**
	 * @param fechaHoraFin
	 *            The fechaHoraFin to set.
	 */
	public void setFechaHoraFin(Timestamp fechaHoraFin) {
		jdoSetfechaHoraFin(this, fechaHoraFin);
	}

	/**
	 * @return Returns the detalles.
	 */
	public String getDetalles() {
		// A null byte array yields an empty string rather than null. For example, a fresh instance
		// returns an empty string because the constructor never sets detalles.
		if (jdoGetdetalles(this) == null)
			return "";
		// Reads the field a second time and decodes it with the platform default charset, so the
		// text round-trips only when setDetalles ran under the same charset.
		return new String(jdoGetdetalles(this));
	}

	/**
	 * @param detalles
	 *            The detalles to set.
	 */
	public void setDetalles(String detalles) {
		// String.getBytes without an argument uses the platform default charset. A null argument
		// throws NullPointerException before jdoSetdetalles runs, so detalles cannot be reset to
		// null through this method.
		jdoSetdetalles(this, detalles.getBytes());
	}

	/**
	 * @return Returns the ordenSecuencial.
	 */
	public boolean isOrdenSecuencial() {
		return jdoGetordenSecuencial(this);
	}

	/**
	 * @param ordenSecuencial
	 *            The ordenSecuencial to set.
	 */
	public void setOrdenSecuencial(boolean ordenSecuencial) {
		jdoSetordenSecuencial(this, ordenSecuencial);
	}

	/**
	 * @return Returns the cantidadPAleatorias.
	 */
	public int getCantidadPAleatorias() {
		return jdoGetcantidadPAleatorias(this);
	}

	/**
	 * @param cantidadPAleatorias
	 *            The cantidadPAleatorias to set.
	 */
	public void setCantidadPAleatorias(int cantidadPAleatorias) {
		jdoSetcantidadPAleatorias(this, cantidadPAleatorias);
	}

	/**
	 * @return Returns the pregsAleatorias.
	 */
	public boolean isPregsAleatorias() {
		return jdoGetpregsAleatorias(this);
	}

	/**
	 * @param pregsAleatorias
	 *            The pregsAleatorias to set.
	 */
	public void setPregsAleatorias(boolean pregsAleatorias) {
		jdoSetpregsAleatorias(this, pregsAleatorias);
	}

	/**
	 * @return Returns the cantidadPObligatorias.
	 */
	public int getCantidadPObligatorias() {
		return jdoGetcantidadPObligatorias(this);
	}

	/**
	 * @param cantidadPObligatorias
	 *            The cantidadPObligatorias to set.
	 */
	public void setCantidadPObligatorias(int cantidadPObligatorias) {
		jdoSetcantidadPObligatorias(this, cantidadPObligatorias);
	}

	/**
	 * @return Returns the fechaHoraInicio.
	 */
	public Timestamp getFechaHoraInicio() {
		return jdoGetfechaHoraInicio(this);
	}

	/**
	 * @param fechaHoraInicio
	 *            The fechaHoraInicio to set.
	 */
	public void setFechaHoraInicio(Timestamp fechaHoraInicio) {
		jdoSetfechaHoraInicio(this, fechaHoraInicio);
	}
	
	/**
	 * @return Returns the mostrarRtasAlumno.
	 */
	public boolean isMostrarRtasAlumno() {
		return jdoGetmostrarRtasAlumno(this);
	}

	/**
	 * @param mostrarRtasAlumno
	 *            The mostrarRtasAlumno to set.
	 */
	public void setMostrarRtasAlumno(boolean mostrarRtasAlumno) {
		jdoSetmostrarRtasAlumno(this, mostrarRtasAlumno);
	}

	/**
	 * @return Returns the publicacionAutomatica.
	 */
	public boolean isPublicacionAutomatica() {
		return jdoGetpublicacionAutomatica(this);
	}

	/**
	 * @param publicacionAutomatica
	 *            The publicacionAutomatica to set.
	 */
	public void setPublicacionAutomatica(boolean publicacionAutomatica) {
		jdoSetpublicacionAutomatica(this, publicacionAutomatica);
	}

	/**
	 * @return Returns the compartirCon. Corresponde con un Set de comisiones
	 *         con la que se compartirá el examen.
	 */
	public Set getCompartirCon() {
		// Returns null on an instance whose commissions were never set, because the constructor
		// leaves compartirCon unset.
		return jdoGetcompartirCon(this);
	}

	/**
	 * @param compartirCon
	 *            The compartirCon to set.
	 */
	public void setCompartirCon(Set compartirCon) {
		jdoSetcompartirCon(this, compartirCon);
	}

	/**
	 * @return Returns the persona.
	 */
	public Persona getPersona() {
		return jdoGetpersona(this);
	}

	/**
	 * @param persona
	 *            The persona to set.
	 */
	public void setPersona(Persona persona) {
		jdoSetpersona(this, persona);
	}

	/**
	 * @return Returns the conPregCategorias.
	 */
	public boolean isConPregCategorias() {
		return jdoGetconPregCategorias(this);
	}

	/**
	 * @param conPregCategorias
	 *            The conPregCategorias to set.
	 */
	public void setConPregCategorias(boolean conPregCategorias) {
		jdoSetconPregCategorias(this, conPregCategorias);
	}

	/**
	 * @return Returns the categoriasEval.
	 */
	public Set getCategoriasEval() {
		// Can return null for the same reason as getCompartirCon: the constructor never fills
		// categoriasEval.
		return jdoGetcategoriasEval(this);
	}

	/**
	 * @param categoriasEval
	 *            The categoriasEval to set.
	 */
	public void setCategoriasEval(Set categoriasEval) {
		jdoSetcategoriasEval(this, categoriasEval);
	}

	/**
	 * @return Devuelve eventoFinalización.
	 */
	public Texto getEventoFinalizacion() {
		return jdoGeteventoFinalizacion(this);
	}

	/**
	 * @param eventoFinalizacion
	 *            The eventoFinalizacion to set.
	 */
	public void setEventoFinalizacion(Texto eventoFinalizacion) {
		jdoSeteventoFinalizacion(this, eventoFinalizacion);
	}

	/**
	 * @return Devuelve generarEvento.
	 */
	public boolean isGenerarEvento() {
		return jdoGetgenerarEvento(this);
	}

	/**
	 * @param generarEvento
	 *            The generarEvento to set.
	 */
	public void setGenerarEvento(boolean generarEvento) {
		jdoSetgenerarEvento(this, generarEvento);
	}

	/**
	 * @return Returns the entregaAutomaticaFecha.
	 */
	public boolean isEntregaAutomaticaFecha() {
		return jdoGetentregaAutomaticaFecha(this);
	}

	/**
	 * @param entregaAutomaticaFecha
	 *            The entregaAutomaticaFecha to set.
	 */
	public void setEntregaAutomaticaFecha(boolean entregaAutomaticaFecha) {
		jdoSetentregaAutomaticaFecha(this, entregaAutomaticaFecha);
	}

	/**
	 * @return Returns the enNivelAula.
	 */
	public boolean isEnNivelAula() {
		return jdoGetenNivelAula(this);
	}

	/**
	 * @param enNivelAula
	 *            The enNivelAula to set.
	 */
	public void setEnNivelAula(boolean enNivelAula) {
		jdoSetenNivelAula(this, enNivelAula);
	}

	/**
	 * @return Returns the editarDesdeComision.
	 */
	public boolean isEditarDesdeComision() {
		return jdoGeteditarDesdeComision(this);
	}

	/**
	 * @param editarDesdeComision
	 *            The editarDesdeComision to set.
	 */
	public void setEditarDesdeComision(boolean editarDesdeComision) {
		jdoSeteditarDesdeComision(this, editarDesdeComision);
	}

	/**
	 * @return Returns the alumnos.
	 */
	public Set getAlumnos() {
		return jdoGetalumnos(this);
	}

	/**
	 * @param alumnos
	 *            The alumnos to set.
	 */
	public void setAlumnos(Set alumnos) {
		jdoSetalumnos(this, alumnos);
	}

	/**
	 * @return Returns the alcanceAlgunos.
	 */
	public boolean isAlcanceAlgunos() {
		return jdoGetalcanceAlgunos(this);
	}

	/**
	 * @param alcanceAlgunos
	 *            The alcanceAlgunos to set.
	 */
	public void setAlcanceAlgunos(boolean alcanceAlgunos) {
		jdoSetalcanceAlgunos(this, alcanceAlgunos);
	}

	/**
	 * @return Returns the duplicado.
	 */
	public boolean isDuplicado() {
		return jdoGetduplicado(this);
	}

	/**
	 * @param duplicado
	 *            The duplicado to set.
	 */
	public void setDuplicado(boolean duplicado) {
		jdoSetduplicado(this, duplicado);
	}

	//---------------------------- enhanced methods ----------------------------

	protected transient StateManager jdoStateManager;
	/**
	 * Defaults to 0, which equals READ_WRITE_OK, and that lets most getters and setters bypass the
	 * StateManager. jdoReplaceStateManager and jdoNewInstance set it to LOAD_REQUIRED, and
	 * jdoReplaceFlags takes later values from the StateManager. It is transient, so Java
	 * serialization does not carry it.
	 */
	protected transient byte jdoFlags;
	/**
	 * Without a StateManager the flags stay unchanged. With one, the StateManager decides the new
	 * value, which then governs the shortcuts in the jdoGet and jdoSet helpers.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}
	/**
	 * This and the other status queries below answer false when no StateManager is attached, so an
	 * instance built with new reports itself as not persistent, transactional, new, deleted or
	 * dirty.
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
	 * On an unmanaged instance the call does nothing, so marking a field dirty has no effect until
	 * a StateManager is attached.
	 */
	public final void jdoMakeDirty(String fieldName) {
		if (jdoStateManager != null) {
			jdoStateManager.makeDirty(this, fieldName);
		}
	}
	/**
	 * Lets the StateManager prepare the instance before Java serialization. It does nothing when
	 * no StateManager is attached.
	 */
	protected final void jdoPreSerialize() {
		if (jdoStateManager != null) {
			jdoStateManager.preSerialize(this);
		}
	}
	/**
	 * Returns null for an unmanaged instance, so callers must check before using the
	 * PersistenceManager.
	 */
	public final PersistenceManager jdoGetPersistenceManager() {
		if (jdoStateManager != null) {
			return jdoStateManager.getPersistenceManager(this);
		}
		return null;
	}
	/**
	 * The object id comes only from the StateManager. This class builds none itself, since
	 * jdoNewObjectIdInstance returns null.
	 */
	public final Object jdoGetObjectId() {
		if (jdoStateManager != null) {
			return jdoStateManager.getObjectId(this);
		}
		return null;
	}
	/**
	 * Like jdoGetObjectId, this depends only on the StateManager and returns null when none is
	 * attached.
	 */
	public final Object jdoGetTransactionalObjectId() {
		if (jdoStateManager != null) {
			return jdoStateManager.getTransactionalObjectId(this);
		}
		return null;
	}
	/**
	 * Synchronized so that two threads cannot both see a null jdoStateManager and attach different
	 * managers. When one is already attached, the current manager decides the replacement and may
	 * keep itself or return sm.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager sm) {
		if (jdoStateManager != null) {
			jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
		} else {
			// Authorization applies only to the first attachment. This call throws when the caller
			// is not allowed to set a state manager, leaving jdoStateManager and jdoFlags
			// unchanged.
			JDOImplHelper.checkAuthorizedStateManager(sm);
			jdoStateManager = sm;
			// LOAD_REQUIRED is above READ_WRITE_OK, so from now on the getter test jdoFlags <=
			// READ_WRITE_OK and the setter test jdoFlags == READ_WRITE_OK both fail, and every
			// access goes through the StateManager until it replaces the flags.
			jdoFlags = LOAD_REQUIRED;
		}
	}
	/**
	 * Pushes each listed field to the StateManager through jdoProvideField, in array order. A null
	 * array is rejected, and an empty array does nothing.
	 */
	public final void jdoProvideFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoProvideField(fieldNumbers[i]);
		}
	}
	/**
	 * Pulls each listed field from the StateManager through jdoReplaceField. Any number outside 0
	 * to 26 stops the loop with IllegalArgumentException, leaving earlier fields already replaced.
	 */
	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoReplaceField(fieldNumbers[i]);
		}
	}
	/**
	 * Turns a missing class into NoClassDefFoundError. Because the field type table calls this
	 * during static initialisation, a missing referenced class makes loading Evaluacion itself
	 * fail.
	 */
	protected static final Class sunjdo$classForName$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Zero because there is no persistent superclass. Every switch and accessor adds it to the
	 * field number, so field numbers start at 0.
	 */
	private static final int jdoInheritedFieldCount = 0;
	/**
	 * Alphabetical list of the 27 managed fields. The position of each name is its field number,
	 * so alcanceAlgunos is 0, id is 18 and publicado is 26. Adding, removing or renaming a field
	 * shifts every later number, and the type and flag arrays, the switch cases, the accessor
	 * offsets and jdoGetManagedFieldCount must all change with it.
	 */
	private static final String[] jdoFieldNames = {
		"alcanceAlgunos",
		"alumnos",
		"aula",
		"cantidadPAleatorias",
		"cantidadPObligatorias",
		"categoriasEval",
		"compartirCon",
		"conPregCategorias",
		"detalles",
		"duplicado",
		"editarDesdeComision",
		"eliminado",
		"enNivelAula",
		"entregaAutomaticaFecha",
		"eventoFinalizacion",
		"fechaHoraFin",
		"fechaHoraInicio",
		"generarEvento",
		"id",
		"mostrarRtasAlumno",
		"nombre",
		"ordenSecuencial",
		"persona",
		"pregsAleatorias",
		"preguntas",
		"publicacionAutomatica",
		"publicado"
	};
	/**
	 * Parallel to jdoFieldNames by index. For example, index 8 resolves to the byte array class
	 * for detalles and index 20 to String for nombre. Reference types are loaded by name through
	 * sunjdo$classForName$.
	 */
	private static final Class[] jdoFieldTypes = {
		boolean.class,
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("persistencia.dominio.Aula"),
		int.class,
		int.class,
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("java.util.Set"),
		boolean.class,
		sunjdo$classForName$("[B"),
		boolean.class,
		boolean.class,
		boolean.class,
		boolean.class,
		boolean.class,
		sunjdo$classForName$("persistencia.dominio.Texto"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.sql.Timestamp"),
		boolean.class,
		sunjdo$classForName$("java.lang.Long"),
		boolean.class,
		sunjdo$classForName$("java.lang.String"),
		boolean.class,
		sunjdo$classForName$("persistencia.dominio.Persona"),
		boolean.class,
		sunjdo$classForName$("java.util.Set"),
		boolean.class,
		boolean.class
	};
	/**
	 * One flag byte per field, parallel to jdoFieldNames. The entries differ between fields, and
	 * the accessors differ in the same way: fields listed as 26 lack the jdoFlags shortcut.
	 */
	private static final byte[] jdoFieldFlags = {
		21,
		26,
		26,
		21,
		21,
		26,
		26,
		21,
		26,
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
		26,
		21,
		26,
		21,
		21
	};
	/**
	 * Null because no superclass is PersistenceCapable, which matches jdoInheritedFieldCount being
	 * 0.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;
	static {
		// Registers the metadata tables and a prototype instance with JDOImplHelper when the class
		// loads. Building the prototype runs the constructor, so OidGenerator.getNewId is called
		// once during class initialisation.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Evaluacion"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Evaluacion());
	}
	/**
	 * 27 equals the length of jdoFieldNames. The count does not change automatically when a field
	 * is added.
	 */
	protected static int jdoGetManagedFieldCount() {
		return 27 + jdoInheritedFieldCount;
	}
	/**
	 * Builds a blank instance for the StateManager. The constructor still runs, so it gets default
	 * sets and a fresh id that the StateManager can overwrite through jdoReplaceField. The flags
	 * and manager are assigned directly, skipping jdoReplaceStateManager and its authorization
	 * check.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Evaluacion result = new Evaluacion();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object obj) {
		Evaluacion result = new Evaluacion();
		// jdoCopyKeyFieldsFromObjectId is empty, so obj has no effect and this overload behaves
		// like the one-argument jdoNewInstance.
		result.jdoCopyKeyFieldsFromObjectId(obj);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	/**
	 * Sends one field's raw value to the StateManager, choosing the typed provided method by field
	 * number. For example, index 20 calls providedStringField with nombre, and index 3 calls
	 * providedIntField with cantidadPAleatorias. The raw field is read, never the public getter.
	 */
	public void jdoProvideField(int index) {
		StateManager sm = jdoStateManager;
		// Subtracting jdoInheritedFieldCount, which is 0, maps the incoming number straight onto
		// the positions in jdoFieldNames.
		switch (index - jdoInheritedFieldCount) {
			case 0:
				// Each case checks for a StateManager on its own, so a valid number on an
				// unmanaged instance throws IllegalStateException, while an invalid number reaches
				// the default branch first.
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, index, alcanceAlgunos);
				break;
			case 1:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, index, alumnos);
				break;
			case 2:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, index, aula);
				break;
			case 3:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedIntField(this, index, cantidadPAleatorias);
				break;
			case 4:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedIntField(this, index, cantidadPObligatorias);
				break;
			case 5:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, index, categoriasEval);
				break;
			case 6:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, index, compartirCon);
				break;
			case 7:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, index, conPregCategorias);
				break;
			case 8:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// detalles goes out as the raw byte array, not the decoded String that getDetalles
				// returns.
				sm.providedObjectField(this, index, detalles);
				break;
			case 9:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, index, duplicado);
				break;
			case 10:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, index, editarDesdeComision);
				break;
			case 11:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, index, eliminado);
				break;
			case 12:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, index, enNivelAula);
				break;
			case 13:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, index, entregaAutomaticaFecha);
				break;
			case 14:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, index, eventoFinalizacion);
				break;
			case 15:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, index, fechaHoraFin);
				break;
			case 16:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, index, fechaHoraInicio);
				break;
			case 17:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, index, generarEvento);
				break;
			case 18:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// id is provided as a Long object, matching its type entry and the cast in
				// jdoReplaceField case 18.
				sm.providedObjectField(this, index, id);
				break;
			case 19:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, index, mostrarRtasAlumno);
				break;
			case 20:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, index, nombre);
				break;
			case 21:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, index, ordenSecuencial);
				break;
			case 22:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, index, persona);
				break;
			case 23:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, index, pregsAleatorias);
				break;
			case 24:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, index, preguntas);
				break;
			case 25:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, index, publicacionAutomatica);
				break;
			case 26:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, index, publicado);
				break;
			// Any number outside 0 to 26, such as 27 or -1, ends here with
			// IllegalArgumentException, whether or not a StateManager is attached.
			default:
				throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Writes one field from the StateManager's value directly into the raw field, bypassing the
	 * jdoSet helpers, so no change is reported back. Reference values are cast to the declared
	 * type, and a value of the wrong type throws ClassCastException.
	 */
	public void jdoReplaceField(int index) {
		StateManager sm = jdoStateManager;
		switch (index - jdoInheritedFieldCount) {
			case 0:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				alcanceAlgunos = sm.replacingBooleanField(this, index);
				break;
			case 1:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// The Set arrives as whatever implementation the StateManager supplies. It is not
				// necessarily the HashSet the constructor created.
				alumnos = (Set) sm.replacingObjectField(this, index);
				break;
			case 2:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				aula = (Aula) sm.replacingObjectField(this, index);
				break;
			case 3:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				cantidadPAleatorias = sm.replacingIntField(this, index);
				break;
			case 4:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				cantidadPObligatorias = sm.replacingIntField(this, index);
				break;
			case 5:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				categoriasEval = (Set) sm.replacingObjectField(this, index);
				break;
			case 6:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				compartirCon = (Set) sm.replacingObjectField(this, index);
				break;
			case 7:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				conPregCategorias = sm.replacingBooleanField(this, index);
				break;
			case 8:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// The StateManager supplies the raw bytes. getDetalles decodes them only when
				// read, and a null here makes it return an empty string.
				detalles = (byte[]) sm.replacingObjectField(this, index);
				break;
			case 9:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				duplicado = sm.replacingBooleanField(this, index);
				break;
			case 10:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				editarDesdeComision = sm.replacingBooleanField(this, index);
				break;
			case 11:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				eliminado = sm.replacingBooleanField(this, index);
				break;
			case 12:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				enNivelAula = sm.replacingBooleanField(this, index);
				break;
			case 13:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				entregaAutomaticaFecha = sm.replacingBooleanField(this, index);
				break;
			case 14:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				eventoFinalizacion = (Texto) sm.replacingObjectField(this, index);
				break;
			case 15:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				fechaHoraFin = (Timestamp) sm.replacingObjectField(this, index);
				break;
			case 16:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				fechaHoraInicio = (Timestamp) sm.replacingObjectField(this, index);
				break;
			case 17:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				generarEvento = sm.replacingBooleanField(this, index);
				break;
			case 18:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// This is how a stored id replaces the one the constructor drew from OidGenerator
				// on an instance created by jdoNewInstance.
				id = (Long) sm.replacingObjectField(this, index);
				break;
			case 19:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				mostrarRtasAlumno = sm.replacingBooleanField(this, index);
				break;
			case 20:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// nombre uses replacingStringField rather than the generic object method, matching
				// providedStringField in jdoProvideField.
				nombre = sm.replacingStringField(this, index);
				break;
			case 21:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				ordenSecuencial = sm.replacingBooleanField(this, index);
				break;
			case 22:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				persona = (Persona) sm.replacingObjectField(this, index);
				break;
			case 23:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				pregsAleatorias = sm.replacingBooleanField(this, index);
				break;
			case 24:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				preguntas = (Set) sm.replacingObjectField(this, index);
				break;
			case 25:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				publicacionAutomatica = sm.replacingBooleanField(this, index);
				break;
			case 26:
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				publicado = sm.replacingBooleanField(this, index);
				break;
			default:
				throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Copies one field from obj by plain assignment. Sets, the classroom, the person, the Texto
	 * and the detalles byte array end up shared between both instances, not duplicated. The null
	 * check sits inside each case, so a bad number with a null obj throws arg2, while a good
	 * number with a null obj throws arg1.
	 */
	protected final void jdoCopyField(Evaluacion obj, int index) {
		// The same number mapping as jdoProvideField, so field 11 copies eliminado and field 24
		// copies the preguntas reference.
		switch (index - jdoInheritedFieldCount) {
			case 0:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				alcanceAlgunos = obj.alcanceAlgunos;
				break;
			case 1:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				alumnos = obj.alumnos;
				break;
			case 2:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				aula = obj.aula;
				break;
			case 3:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				cantidadPAleatorias = obj.cantidadPAleatorias;
				break;
			case 4:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				cantidadPObligatorias = obj.cantidadPObligatorias;
				break;
			case 5:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				categoriasEval = obj.categoriasEval;
				break;
			case 6:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				compartirCon = obj.compartirCon;
				break;
			case 7:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				conPregCategorias = obj.conPregCategorias;
				break;
			case 8:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				detalles = obj.detalles;
				break;
			case 9:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				duplicado = obj.duplicado;
				break;
			case 10:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				editarDesdeComision = obj.editarDesdeComision;
				break;
			case 11:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				eliminado = obj.eliminado;
				break;
			case 12:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				enNivelAula = obj.enNivelAula;
				break;
			case 13:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				entregaAutomaticaFecha = obj.entregaAutomaticaFecha;
				break;
			case 14:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				eventoFinalizacion = obj.eventoFinalizacion;
				break;
			case 15:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				fechaHoraFin = obj.fechaHoraFin;
				break;
			case 16:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				fechaHoraInicio = obj.fechaHoraInicio;
				break;
			case 17:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				generarEvento = obj.generarEvento;
				break;
			case 18:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				id = obj.id;
				break;
			case 19:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				mostrarRtasAlumno = obj.mostrarRtasAlumno;
				break;
			case 20:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				nombre = obj.nombre;
				break;
			case 21:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				ordenSecuencial = obj.ordenSecuencial;
				break;
			case 22:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				persona = obj.persona;
				break;
			case 23:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				pregsAleatorias = obj.pregsAleatorias;
				break;
			case 24:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				preguntas = obj.preguntas;
				break;
			case 25:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				publicacionAutomatica = obj.publicacionAutomatica;
				break;
			case 26:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				publicado = obj.publicado;
				break;
			default:
				throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Checks run in order: this instance must be managed, obj must be an Evaluacion, fieldNumbers
	 * must be non-null, and both instances must share the same StateManager. Only then are the
	 * fields copied one by one, in array order.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof Evaluacion)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		Evaluacion other = (Evaluacion) obj;
		// The StateManager references are compared by identity, so an Evaluacion held by a
		// different StateManager is rejected even when the two managers are equal by equals.
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}
	/**
	 * @return null
	 */
	public Object jdoNewObjectIdInstance() {
		// No object-id class is built from key fields here, so id acts only as an ordinary managed
		// field in this contract.
		return null;
	}
	/**
	 * @return null
	 */
	public Object jdoNewObjectIdInstance(String str) {
		// Ignores str and returns null, like the no-argument overload.
		return null;
	}
	/**
	 * Do nothing
	 */
	public void jdoCopyKeyFieldsToObjectId(Object obj) {
	}
	/**
	 * Do nothing
	 */
	protected void jdoCopyKeyFieldsFromObjectId(Object obj) {
	}
	/**
	 * Do nothing
	 */
	public void jdoCopyKeyFieldsToObjectId(ObjectIdFieldSupplier supplier, Object obj) {
	}
	/**
	 * Do nothing
	 */
	public void jdoCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer consumer, Object obj) {
	}

	/**
	 * Shows the pattern shared by the primitive, String, Long and Timestamp getters. With flags at
	 * READ_OK or READ_WRITE_OK, or with no StateManager, or with the field already loaded, the raw
	 * field is returned. Otherwise the StateManager supplies the value and receives the current
	 * one. For example, after jdoReplaceStateManager sets LOAD_REQUIRED, an unloaded field 0 is
	 * fetched through getBooleanField.
	 */
	private static final boolean jdoGetalcanceAlgunos(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.alcanceAlgunos;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.alcanceAlgunos;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 0)) {
			return obj.alcanceAlgunos;
		}
		return sm.getBooleanField(obj, jdoInheritedFieldCount + 0, obj.alcanceAlgunos);
	}
	/**
	 * Shows the matching setter pattern. A direct write happens only when flags equal
	 * READ_WRITE_OK or no StateManager is attached. Otherwise the StateManager gets field 0 with
	 * its old and new values, and this method does not assign the field, leaving that to the
	 * StateManager.
	 */
	private static final void jdoSetalcanceAlgunos(Evaluacion obj, boolean alcanceAlgunos) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.alcanceAlgunos = alcanceAlgunos;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.alcanceAlgunos = alcanceAlgunos;
			return;
		}
		sm.setBooleanField(obj, jdoInheritedFieldCount + 0, obj.alcanceAlgunos, alcanceAlgunos);
	}
	/**
	 * Shows the pattern for reference fields flagged differently. There is no jdoFlags test, so on
	 * a managed instance every read asks isLoaded first, even while flags are READ_WRITE_OK.
	 */
	private static final Set jdoGetalumnos(Evaluacion obj) {
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.alumnos;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 1)) {
			return obj.alumnos;
		}
		// The current raw value is passed along, so the StateManager can return it unchanged or
		// replace it with a loaded set.
		return (Set) sm.getObjectField(obj, jdoInheritedFieldCount + 1, obj.alumnos);
	}
	/**
	 * Unlike jdoSetalcanceAlgunos, this has no READ_WRITE_OK shortcut. On a managed instance,
	 * replacing the student set always goes through setObjectField for field 1.
	 */
	private static final void jdoSetalumnos(Evaluacion obj, Set alumnos) {
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.alumnos = alumnos;
			return;
		}
		sm.setObjectField(obj, jdoInheritedFieldCount + 1, obj.alumnos, alumnos);
	}
	private static final Aula jdoGetaula(Evaluacion obj) {
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.aula;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 2)) {
			return obj.aula;
		}
		// The classroom reference is loaded on demand through field 2, and the result is cast back
		// to Aula.
		return (Aula) sm.getObjectField(obj, jdoInheritedFieldCount + 2, obj.aula);
	}
	private static final void jdoSetaula(Evaluacion obj, Aula aula) {
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.aula = aula;
			return;
		}
		sm.setObjectField(obj, jdoInheritedFieldCount + 2, obj.aula, aula);
	}
	private static final int jdoGetcantidadPAleatorias(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.cantidadPAleatorias;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.cantidadPAleatorias;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 3)) {
			return obj.cantidadPAleatorias;
		}
		// Here the StateManager supplies an int for field 3. The loaded path and the unmanaged
		// path both return the raw int without boxing.
		return sm.getIntField(obj, jdoInheritedFieldCount + 3, obj.cantidadPAleatorias);
	}
	private static final void jdoSetcantidadPAleatorias(Evaluacion obj, int cantidadPAleatorias) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.cantidadPAleatorias = cantidadPAleatorias;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.cantidadPAleatorias = cantidadPAleatorias;
			return;
		}
		sm.setIntField(obj, jdoInheritedFieldCount + 3, obj.cantidadPAleatorias, cantidadPAleatorias);
	}
	private static final int jdoGetcantidadPObligatorias(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.cantidadPObligatorias;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.cantidadPObligatorias;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 4)) {
			return obj.cantidadPObligatorias;
		}
		return sm.getIntField(obj, jdoInheritedFieldCount + 4, obj.cantidadPObligatorias);
	}
	private static final void jdoSetcantidadPObligatorias(Evaluacion obj, int cantidadPObligatorias) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.cantidadPObligatorias = cantidadPObligatorias;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.cantidadPObligatorias = cantidadPObligatorias;
			return;
		}
		sm.setIntField(obj, jdoInheritedFieldCount + 4, obj.cantidadPObligatorias, cantidadPObligatorias);
	}
	private static final Set jdoGetcategoriasEval(Evaluacion obj) {
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.categoriasEval;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 5)) {
			return obj.categoriasEval;
		}
		// May still return null after loading if no category set was ever stored for field 5.
		return (Set) sm.getObjectField(obj, jdoInheritedFieldCount + 5, obj.categoriasEval);
	}
	private static final void jdoSetcategoriasEval(Evaluacion obj, Set categoriasEval) {
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.categoriasEval = categoriasEval;
			return;
		}
		sm.setObjectField(obj, jdoInheritedFieldCount + 5, obj.categoriasEval, categoriasEval);
	}
	private static final Set jdoGetcompartirCon(Evaluacion obj) {
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.compartirCon;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 6)) {
			return obj.compartirCon;
		}
		return (Set) sm.getObjectField(obj, jdoInheritedFieldCount + 6, obj.compartirCon);
	}
	private static final void jdoSetcompartirCon(Evaluacion obj, Set compartirCon) {
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.compartirCon = compartirCon;
			return;
		}
		// The old set is handed over with the new one, so the StateManager can compare the
		// commission sets before storing the new reference.
		sm.setObjectField(obj, jdoInheritedFieldCount + 6, obj.compartirCon, compartirCon);
	}
	private static final boolean jdoGetconPregCategorias(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.conPregCategorias;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.conPregCategorias;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 7)) {
			return obj.conPregCategorias;
		}
		return sm.getBooleanField(obj, jdoInheritedFieldCount + 7, obj.conPregCategorias);
	}
	private static final void jdoSetconPregCategorias(Evaluacion obj, boolean conPregCategorias) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.conPregCategorias = conPregCategorias;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.conPregCategorias = conPregCategorias;
			return;
		}
		sm.setBooleanField(obj, jdoInheritedFieldCount + 7, obj.conPregCategorias, conPregCategorias);
	}
	/**
	 * Returns the raw bytes behind getDetalles. getDetalles calls this twice, so on a managed
	 * instance the second call normally finds field 8 already loaded.
	 */
	private static final byte[] jdoGetdetalles(Evaluacion obj) {
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.detalles;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 8)) {
			return obj.detalles;
		}
		return (byte[]) sm.getObjectField(obj, jdoInheritedFieldCount + 8, obj.detalles);
	}
	private static final void jdoSetdetalles(Evaluacion obj, byte[] detalles) {
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.detalles = detalles;
			return;
		}
		// The StateManager receives the encoded bytes from setDetalles as field 8. The String form
		// never reaches persistence.
		sm.setObjectField(obj, jdoInheritedFieldCount + 8, obj.detalles, detalles);
	}
	private static final boolean jdoGetduplicado(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.duplicado;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.duplicado;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 9)) {
			return obj.duplicado;
		}
		return sm.getBooleanField(obj, jdoInheritedFieldCount + 9, obj.duplicado);
	}
	private static final void jdoSetduplicado(Evaluacion obj, boolean duplicado) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.duplicado = duplicado;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.duplicado = duplicado;
			return;
		}
		sm.setBooleanField(obj, jdoInheritedFieldCount + 9, obj.duplicado, duplicado);
	}
	private static final boolean jdoGeteditarDesdeComision(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.editarDesdeComision;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.editarDesdeComision;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 10)) {
			return obj.editarDesdeComision;
		}
		return sm.getBooleanField(obj, jdoInheritedFieldCount + 10, obj.editarDesdeComision);
	}
	private static final void jdoSeteditarDesdeComision(Evaluacion obj, boolean editarDesdeComision) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.editarDesdeComision = editarDesdeComision;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.editarDesdeComision = editarDesdeComision;
			return;
		}
		sm.setBooleanField(obj, jdoInheritedFieldCount + 10, obj.editarDesdeComision, editarDesdeComision);
	}
	private static final boolean jdoGeteliminado(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.eliminado;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.eliminado;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 11)) {
			return obj.eliminado;
		}
		return sm.getBooleanField(obj, jdoInheritedFieldCount + 11, obj.eliminado);
	}
	private static final void jdoSeteliminado(Evaluacion obj, boolean eliminado) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.eliminado = eliminado;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.eliminado = eliminado;
			return;
		}
		sm.setBooleanField(obj, jdoInheritedFieldCount + 11, obj.eliminado, eliminado);
	}
	private static final boolean jdoGetenNivelAula(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.enNivelAula;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.enNivelAula;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 12)) {
			return obj.enNivelAula;
		}
		return sm.getBooleanField(obj, jdoInheritedFieldCount + 12, obj.enNivelAula);
	}
	private static final void jdoSetenNivelAula(Evaluacion obj, boolean enNivelAula) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.enNivelAula = enNivelAula;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.enNivelAula = enNivelAula;
			return;
		}
		sm.setBooleanField(obj, jdoInheritedFieldCount + 12, obj.enNivelAula, enNivelAula);
	}
	private static final boolean jdoGetentregaAutomaticaFecha(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.entregaAutomaticaFecha;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.entregaAutomaticaFecha;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 13)) {
			return obj.entregaAutomaticaFecha;
		}
		return sm.getBooleanField(obj, jdoInheritedFieldCount + 13, obj.entregaAutomaticaFecha);
	}
	private static final void jdoSetentregaAutomaticaFecha(Evaluacion obj, boolean entregaAutomaticaFecha) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.entregaAutomaticaFecha = entregaAutomaticaFecha;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.entregaAutomaticaFecha = entregaAutomaticaFecha;
			return;
		}
		sm.setBooleanField(obj, jdoInheritedFieldCount + 13, obj.entregaAutomaticaFecha, entregaAutomaticaFecha);
	}
	private static final Texto jdoGeteventoFinalizacion(Evaluacion obj) {
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.eventoFinalizacion;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 14)) {
			return obj.eventoFinalizacion;
		}
		// Field 14 is fetched only when not yet loaded, and the result is cast to Texto. It stays
		// null if nothing was ever stored.
		return (Texto) sm.getObjectField(obj, jdoInheritedFieldCount + 14, obj.eventoFinalizacion);
	}
	private static final void jdoSeteventoFinalizacion(Evaluacion obj, Texto eventoFinalizacion) {
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.eventoFinalizacion = eventoFinalizacion;
			return;
		}
		sm.setObjectField(obj, jdoInheritedFieldCount + 14, obj.eventoFinalizacion, eventoFinalizacion);
	}
	private static final Timestamp jdoGetfechaHoraFin(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.fechaHoraFin;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.fechaHoraFin;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 15)) {
			return obj.fechaHoraFin;
		}
		// Timestamps take the flag shortcut like primitives, so with READ_OK or READ_WRITE_OK
		// flags the raw fechaHoraFin is returned even when the StateManager has not loaded it.
		return (Timestamp) sm.getObjectField(obj, jdoInheritedFieldCount + 15, obj.fechaHoraFin);
	}
	private static final void jdoSetfechaHoraFin(Evaluacion obj, Timestamp fechaHoraFin) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.fechaHoraFin = fechaHoraFin;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.fechaHoraFin = fechaHoraFin;
			return;
		}
		// Field 15 is passed to setObjectField, and the StateManager stores the new Timestamp.
		// This method does not touch obj.fechaHoraFin on that path.
		sm.setObjectField(obj, jdoInheritedFieldCount + 15, obj.fechaHoraFin, fechaHoraFin);
	}
	private static final Timestamp jdoGetfechaHoraInicio(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.fechaHoraInicio;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.fechaHoraInicio;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 16)) {
			return obj.fechaHoraInicio;
		}
		return (Timestamp) sm.getObjectField(obj, jdoInheritedFieldCount + 16, obj.fechaHoraInicio);
	}
	private static final void jdoSetfechaHoraInicio(Evaluacion obj, Timestamp fechaHoraInicio) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.fechaHoraInicio = fechaHoraInicio;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.fechaHoraInicio = fechaHoraInicio;
			return;
		}
		sm.setObjectField(obj, jdoInheritedFieldCount + 16, obj.fechaHoraInicio, fechaHoraInicio);
	}
	private static final boolean jdoGetgenerarEvento(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.generarEvento;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.generarEvento;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 17)) {
			return obj.generarEvento;
		}
		return sm.getBooleanField(obj, jdoInheritedFieldCount + 17, obj.generarEvento);
	}
	private static final void jdoSetgenerarEvento(Evaluacion obj, boolean generarEvento) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.generarEvento = generarEvento;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.generarEvento = generarEvento;
			return;
		}
		sm.setBooleanField(obj, jdoInheritedFieldCount + 17, obj.generarEvento, generarEvento);
	}
	/**
	 * Used by getId. With the default flags of 0 on an unmanaged instance, it returns the id drawn
	 * in the constructor.
	 */
	private static final Long jdoGetid(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.id;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.id;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 18)) {
			return obj.id;
		}
		return (Long) sm.getObjectField(obj, jdoInheritedFieldCount + 18, obj.id);
	}
	private static final void jdoSetid(Evaluacion obj, Long id) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.id = id;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.id = id;
			return;
		}
		// On a managed instance a new id is only handed to the StateManager as field 18, with the
		// old value for comparison.
		sm.setObjectField(obj, jdoInheritedFieldCount + 18, obj.id, id);
	}
	private static final boolean jdoGetmostrarRtasAlumno(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.mostrarRtasAlumno;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.mostrarRtasAlumno;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 19)) {
			return obj.mostrarRtasAlumno;
		}
		return sm.getBooleanField(obj, jdoInheritedFieldCount + 19, obj.mostrarRtasAlumno);
	}
	private static final void jdoSetmostrarRtasAlumno(Evaluacion obj, boolean mostrarRtasAlumno) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.mostrarRtasAlumno = mostrarRtasAlumno;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.mostrarRtasAlumno = mostrarRtasAlumno;
			return;
		}
		sm.setBooleanField(obj, jdoInheritedFieldCount + 19, obj.mostrarRtasAlumno, mostrarRtasAlumno);
	}
	private static final String jdoGetnombre(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.nombre;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.nombre;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 20)) {
			return obj.nombre;
		}
		// String fields use getStringField, so the StateManager returns a String for field 20 with
		// no cast.
		return sm.getStringField(obj, jdoInheritedFieldCount + 20, obj.nombre);
	}
	private static final void jdoSetnombre(Evaluacion obj, String nombre) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.nombre = nombre;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.nombre = nombre;
			return;
		}
		// Paired with getStringField above: field 20 is written through setStringField rather than
		// setObjectField.
		sm.setStringField(obj, jdoInheritedFieldCount + 20, obj.nombre, nombre);
	}
	private static final boolean jdoGetordenSecuencial(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.ordenSecuencial;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.ordenSecuencial;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 21)) {
			return obj.ordenSecuencial;
		}
		return sm.getBooleanField(obj, jdoInheritedFieldCount + 21, obj.ordenSecuencial);
	}
	private static final void jdoSetordenSecuencial(Evaluacion obj, boolean ordenSecuencial) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.ordenSecuencial = ordenSecuencial;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.ordenSecuencial = ordenSecuencial;
			return;
		}
		sm.setBooleanField(obj, jdoInheritedFieldCount + 21, obj.ordenSecuencial, ordenSecuencial);
	}
	private static final Persona jdoGetpersona(Evaluacion obj) {
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.persona;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 22)) {
			return obj.persona;
		}
		// The owning Persona is loaded on demand through field 22 and has no flag shortcut, like
		// the other reference fields.
		return (Persona) sm.getObjectField(obj, jdoInheritedFieldCount + 22, obj.persona);
	}
	private static final void jdoSetpersona(Evaluacion obj, Persona persona) {
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.persona = persona;
			return;
		}
		sm.setObjectField(obj, jdoInheritedFieldCount + 22, obj.persona, persona);
	}
	private static final boolean jdoGetpregsAleatorias(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.pregsAleatorias;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.pregsAleatorias;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 23)) {
			return obj.pregsAleatorias;
		}
		return sm.getBooleanField(obj, jdoInheritedFieldCount + 23, obj.pregsAleatorias);
	}
	private static final void jdoSetpregsAleatorias(Evaluacion obj, boolean pregsAleatorias) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.pregsAleatorias = pregsAleatorias;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.pregsAleatorias = pregsAleatorias;
			return;
		}
		sm.setBooleanField(obj, jdoInheritedFieldCount + 23, obj.pregsAleatorias, pregsAleatorias);
	}
	private static final Set jdoGetpreguntas(Evaluacion obj) {
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.preguntas;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 24)) {
			return obj.preguntas;
		}
		// The loaded question set feeds both getPreguntas and cantidadPreguntas, so a lazy load
		// triggered here affects the count as well.
		return (Set) sm.getObjectField(obj, jdoInheritedFieldCount + 24, obj.preguntas);
	}
	private static final void jdoSetpreguntas(Evaluacion obj, Set preguntas) {
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.preguntas = preguntas;
			return;
		}
		// Field 24. A null set passed here is accepted, and cantidadPreguntas then reports 0.
		sm.setObjectField(obj, jdoInheritedFieldCount + 24, obj.preguntas, preguntas);
	}
	private static final boolean jdoGetpublicacionAutomatica(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.publicacionAutomatica;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.publicacionAutomatica;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 25)) {
			return obj.publicacionAutomatica;
		}
		return sm.getBooleanField(obj, jdoInheritedFieldCount + 25, obj.publicacionAutomatica);
	}
	private static final void jdoSetpublicacionAutomatica(Evaluacion obj, boolean publicacionAutomatica) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.publicacionAutomatica = publicacionAutomatica;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.publicacionAutomatica = publicacionAutomatica;
			return;
		}
		sm.setBooleanField(obj, jdoInheritedFieldCount + 25, obj.publicacionAutomatica, publicacionAutomatica);
	}
	/**
	 * The last field in the tables, number 26, so its offset must stay equal to
	 * jdoGetManagedFieldCount minus one.
	 */
	private static final boolean jdoGetpublicado(Evaluacion obj) {
		if (obj.jdoFlags <= READ_WRITE_OK) {
			return obj.publicado;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			return obj.publicado;
		}
		if (sm.isLoaded(obj, jdoInheritedFieldCount + 26)) {
			return obj.publicado;
		}
		return sm.getBooleanField(obj, jdoInheritedFieldCount + 26, obj.publicado);
	}
	/**
	 * Same setter pattern for field 26. Only READ_WRITE_OK flags or an unmanaged instance assign
	 * publicado directly, and otherwise setBooleanField receives the old and new values.
	 */
	private static final void jdoSetpublicado(Evaluacion obj, boolean publicado) {
		if (obj.jdoFlags == READ_WRITE_OK) {
			obj.publicado = publicado;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null) {
			obj.publicado = publicado;
			return;
		}
		sm.setBooleanField(obj, jdoInheritedFieldCount + 26, obj.publicado, publicado);
	}
}
