package persistencia.dominio;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Implements ClaseDominio and PersistenceCapable. The persistence side relies on the inherited
 * jdoStateManager and jdoFlags fields, and on Aula's own jdo methods for every field number below
 * jdoInheritedFieldCount.
 */
public class AulaCompuesta extends Aula implements ClaseDominio, PersistenceCapable{

	private String codigo;


	/**
	 * Raw Set that the constructor starts as an empty HashSet. With no StateManager attached,
	 * setAulas stores the given reference itself, so a caller that keeps the old or new set and
	 * edits it changes what this object holds.
	 */
	private Set aulas;


	private Area area;


	private EstadoAula estadoAula;


	/**
	 * Raw Set with the same lifecycle as aulas: empty HashSet at construction, replaced as a whole
	 * reference by the setter.
	 */
	private Set valorSecciones;


	/**
	 * Kept as bytes rather than a String. setTextoPromocion encodes with the platform default
	 * charset and getTextoPromocion decodes with it, returning an empty string while this is null,
	 * which it is after construction.
	 */
	private byte[] textoPromocion;


	private String pathLogo;


	private String modalidad;


	private String tipoAcceso;


	private Programa programa;


	/**
	 * Boxed Boolean that the constructor leaves null, so getEsOferta can return null; unboxing
	 * that result straight into a boolean throws NullPointerException.
	 */
	private Boolean esOferta;


	private InscripcionOnLine inscripcionOnline;


	/**
	 * Byte form of the information text, handled exactly like textoPromocion: null after
	 * construction, read back as "" until set.
	 */
	private byte[] informacion;


	/**
	 * Exposed through isInformacionPublicaInscOnline and setInformacionPublicaInscOnline, whose
	 * names differ from the field; the persistent name listed in jdoFieldNames is still
	 * informacionPublica.
	 */
	private boolean informacionPublica;


	/**
	 * Third raw Set; it also starts as an empty HashSet, so getHorarios on a fresh object can be
	 * iterated without a null check.
	 */
	private Set horarios;


	private Timestamp fechaModifInformacion;


	/**
	 * This and the other int counts below start at 0 in the constructor; none of their setters
	 * checks the range, so negative or very large values are stored exactly as given.
	 */
	private int cantNoticiasMostrar;


	private int cantMensajesMostrar;


	private int cantDiasAlertaActividad;


	private int cantDiasAlertaCalendario;


	private int cantDiasAlertaEvaluacion;


	private int cantDiasAlertaIniForo;


	private int cantDiasAlertaFinForo;


	/**
	 * Left null by the constructor, as is fechaPasoHistorial; both getters return null until a
	 * value is set or loaded.
	 */
	private Timestamp fechaInicioUso;

	private Timestamp fechaPasoHistorial;


	/**
	 * Defaults to true, as does inscripcionComisiones, while inscripcionUnicaComision,
	 * infoDuplicado and infoBorrador default to false; a loaded object gets whatever the
	 * StateManager supplies through jdoReplaceField instead.
	 */
	private boolean mostrarMiniCalendario;


	private boolean inscripcionComisiones;


	private boolean inscripcionUnicaComision;


	private String versionSiat;

	/**
	 * indica que la información del espacio fue generada a partir de la duplicacion o no.
	 */
	private boolean infoDuplicado;

	/**
	 * indica que el espacio fue guardado con la información para guardar aún en borrador.
	 */
	private boolean infoBorrador;

	/**
	 * Plantilla de permisos.
	 */
	private PlantillaPermiso plantillaPermiso;

	
	/**
	 * Every instance takes a fresh id from OidGenerator.getNewId() through super.setId before any
	 * field is set. That includes the prototype built in the static block and each object made by
	 * jdoNewInstance. Collections start as empty HashSets so they can be iterated at once;
	 * references and timestamps start null and the counts start at 0.
	 */
	public AulaCompuesta()
	{
		super.setId(OidGenerator.getNewId());
		this.aulas = new HashSet();
		this.area = null;
		this.estadoAula = null;
		this.valorSecciones = new HashSet();
		this.programa = null;
		this.horarios = new HashSet();
		this.fechaModifInformacion = null;
		this.cantNoticiasMostrar = 0;
		this.cantMensajesMostrar = 0;
		this.cantDiasAlertaActividad = 0;
		this.cantDiasAlertaCalendario = 0;
		this.cantDiasAlertaEvaluacion = 0;
		this.cantDiasAlertaIniForo = 0;
		this.cantDiasAlertaFinForo = 0;
	    this.mostrarMiniCalendario = true;
	    this.inscripcionComisiones = true;
	    this.inscripcionUnicaComision = false;
	    this.infoDuplicado = false;
	    this.infoBorrador = false;
	    this.plantillaPermiso = null;
	}


	/**
	 * Reads through jdoGetcodigo so an attached StateManager can load the value on first access;
	 * reading this.codigo directly would skip that step and could see a value not yet loaded.
	 */
	public String getCodigo() {
		return jdoGetcodigo(this);
	}
	
	/**
	 * Writes through jdoSetcodigo so a StateManager, when present, receives both the old and the
	 * new value; assigning the field directly would leave the change unrecorded.
	 */
	public void setCodigo(String codigo) {
		jdoSetcodigo(this, codigo);
	}

	/**
	 * Null is accepted here and later makes getAulas return null instead of the empty set the
	 * constructor created.
	 */
	public void setAulas(Set aulas) {
		jdoSetaulas(this, aulas);
	}

	public Set getAulas() {
		return jdoGetaulas(this);
	}

	public void setArea(Area area) {
		jdoSetarea(this, area);
	}

	public Area getArea() {
		return jdoGetarea(this);
	}

	public void setEstadoAula(EstadoAula estadoAula) {
		jdoSetestadoAula(this, estadoAula);
	}

	public EstadoAula getEstadoAula() {
		return jdoGetestadoAula(this);
	}

	public void setValorSecciones(Set valorSecciones) {
		jdoSetvalorSecciones(this, valorSecciones);
	}

	public Set getValorSecciones() {
		return jdoGetvalorSecciones(this);
	}

	/**
	 * Encodes with String.getBytes(), the platform default charset, so a null texto throws
	 * NullPointerException before anything is stored. An empty string stores a zero-length array,
	 * which getTextoPromocion decodes back to "".
	 */
	public void setTextoPromocion(String texto) {
		jdoSettextoPromocion(this, texto.getBytes());
	}

	/**
	 * Returns "" for a null array, so callers cannot tell an unset text from an empty one. The
	 * helper is called twice, once for the null test and once for decoding, and with a
	 * StateManager both calls go through it.
	 */
	public String getTextoPromocion() {
		if (jdoGettextoPromocion(this) == null)
			return "";
		return new String(jdoGettextoPromocion(this));
	}

	public void setPathLogo(String pathLogo) {
		jdoSetpathLogo(this, pathLogo);
	}

	public String getPathLogo() {
		return jdoGetpathLogo(this);
	}

	public void setModalidad(String modalidad) {
		jdoSetmodalidad(this, modalidad);
	}

	public String getModalidad() {
		return jdoGetmodalidad(this);
	}

	public void setInscripcionOnline(InscripcionOnLine inscripcionOnline) {
		jdoSetinscripcionOnline(this, inscripcionOnline);
	}

	public InscripcionOnLine getInscripcionOnline() {
		return jdoGetinscripcionOnline(this);
	}

	public void setEsOferta(Boolean esOferta) {
		jdoSetesOferta(this, esOferta);
	}

	public Boolean getEsOferta() {
		return jdoGetesOferta(this);
	}

	public void setTipoAcceso(String tipoAcceso) {
		jdoSettipoAcceso(this, tipoAcceso);
	}

	public String getTipoAcceso() {
		return jdoGettipoAcceso(this);
	}

	public void setPrograma(Programa programa) {
		jdoSetprograma(this, programa);
	}

	public Programa getPrograma() {
		return jdoGetprograma(this);
	}

	/**
	 * Same encoding rule as setTextoPromocion: default charset, and NullPointerException on null.
	 * setInformacion("abc") followed by getInformacion() gives "abc" again because both directions
	 * use the same default charset.
	 */
	public void setInformacion(String informacion) {
		jdoSetinformacion(this, informacion.getBytes());
	}

	public String getInformacion() {
		if (jdoGetinformacion(this) == null)
			return "";
		return new String(jdoGetinformacion(this));
	}

	public Set getHorarios() {
		return jdoGethorarios(this);
	}

	public void setHorarios(Set horarios) {
		jdoSethorarios(this, horarios);
	}

	/**
	 * Reads the informacionPublica field at relative position 19, even though the accessor name
	 * adds InscOnline.
	 */
	public boolean isInformacionPublicaInscOnline() {
		return jdoGetinformacionPublica(this);
	}

	public void setInformacionPublicaInscOnline(boolean informacionPublica) {
		jdoSetinformacionPublica(this, informacionPublica);
	}

	public int getCantNoticiasMostrar() {
		return jdoGetcantNoticiasMostrar(this);
	}

	public void setCantNoticiasMostrar(int cantNoticiasMostrar) {
		jdoSetcantNoticiasMostrar(this, cantNoticiasMostrar);
	}

	public int getCantMensajesMostrar() {
		return jdoGetcantMensajesMostrar(this);
	}

	public void setCantMensajesMostrar(int cantMensajesMostrar) {
		jdoSetcantMensajesMostrar(this, cantMensajesMostrar);
	}

	public int getCantDiasAlertaActividad() {
		return jdoGetcantDiasAlertaActividad(this);
	}

	public void setCantDiasAlertaActividad(int cantDiasAlertaActividad) {
		jdoSetcantDiasAlertaActividad(this, cantDiasAlertaActividad);
	}

	public int getCantDiasAlertaCalendario() {
		return jdoGetcantDiasAlertaCalendario(this);
	}

	public void setCantDiasAlertaCalendario(int cantDiasAlertaCalendario) {
		jdoSetcantDiasAlertaCalendario(this, cantDiasAlertaCalendario);
	}
	
	public int getCantDiasAlertaEvaluacion() {
		return jdoGetcantDiasAlertaEvaluacion(this);
	}

	public void setCantDiasAlertaEvaluacion(int cantDiasAlertaEvaluacion) {
		jdoSetcantDiasAlertaEvaluacion(this, cantDiasAlertaEvaluacion);
	}

	
	/**
	 * When the value is answered from the field, the Timestamp reference itself is returned.
	 * Changing it with setTime alters this object's state without a setter call, so the code here
	 * sends no notice of that change to the StateManager.
	 */
	public Timestamp getFechaInicioUso() {
		return jdoGetfechaInicioUso(this);
	}
	
	public void setFechaInicioUso(Timestamp fechaInicioUso) {
		jdoSetfechaInicioUso(this, fechaInicioUso);
	}
	
	public Timestamp getFechaPasoHistorial() {
		return jdoGetfechaPasoHistorial(this);
	}
	
	public void setFechaPasoHistorial(Timestamp fechaPasoHistorial) {
		jdoSetfechaPasoHistorial(this, fechaPasoHistorial);
	}
	
	public boolean isMostrarMiniCalendario() {
		return jdoGetmostrarMiniCalendario(this);
	}
	
	public void setMostrarMiniCalendario(boolean mostrarMiniCalendario) {
		jdoSetmostrarMiniCalendario(this, mostrarMiniCalendario);
	}
	
	public boolean isInscripcionComisiones() {
		return jdoGetinscripcionComisiones(this);
	}
	
	public void setInscripcionComisiones(boolean inscripcionComisiones) {
		jdoSetinscripcionComisiones(this, inscripcionComisiones);
	}
	
	public boolean isInscripcionUnicaComision() {
		return jdoGetinscripcionUnicaComision(this);
	}
	
	public void setInscripcionUnicaComision(boolean inscripcionUnicaComision) {
		jdoSetinscripcionUnicaComision(this, inscripcionUnicaComision);
	}
	
	/**
	 * Declared final, as are the versionSiat accessors, so a subclass cannot override them.
	 */
	public final PlantillaPermiso getPlantillaPermiso()
	{
		return jdoGetplantillaPermiso(this);
	}
	
	public final void setPlantillaPermiso(PlantillaPermiso plantillaPermiso)
	{
		jdoSetplantillaPermiso(this, plantillaPermiso);
	}

	public final String getVersionSiat() {
		return jdoGetversionSiat(this);
	}

	public final void setVersionSiat(String versionSiat) {
		jdoSetversionSiat(this, versionSiat);
	}

	public Timestamp getFechaModifInformacion() {
		return jdoGetfechaModifInformacion(this);
	}

	public void setFechaModifInformacion(Timestamp fechaModificacionInformacion) {
		jdoSetfechaModifInformacion(this, fechaModificacionInformacion);
	}

	public int getCantDiasAlertaIniForo() {
		return jdoGetcantDiasAlertaIniForo(this);
	}

	public void setCantDiasAlertaIniForo(int cantDiasAlertaIniForo) {
		jdoSetcantDiasAlertaIniForo(this, cantDiasAlertaIniForo);
	}

	public int getCantDiasAlertaFinForo() {
		return jdoGetcantDiasAlertaFinForo(this);
	}

	public void setCantDiasAlertaFinForo(int cantDiasAlertaFinForo) {
		jdoSetcantDiasAlertaFinForo(this, cantDiasAlertaFinForo);
	}
	
	public boolean isInfoDuplicado() {
		return jdoGetinfoDuplicado(this);
	}

	public void setInfoDuplicado(boolean infoDuplicado) {
		jdoSetinfoDuplicado(this, infoDuplicado);
	}

	public boolean isInfoBorrador() {
		return jdoGetinfoBorrador(this);
	}

	public void setInfoBorrador(boolean infoBorrador) {
		jdoSetinfoBorrador(this, infoBorrador);
	}

	// -----------------------------------------------------------------------------------
	// PersistenceCapable
	// -----------------------------------------------------------------------------------
	
	private static final int jdoInheritedFieldCount = Aula.jdoGetManagedFieldCount();

	/**
	 * Alphabetical list of the 32 persistent fields; a name's position is its relative field
	 * number, so codigo at position 9 has absolute number jdoInheritedFieldCount + 9.
	 * jdoInheritedFieldCount is fixed once, when this class initializes; Java initializes Aula
	 * first, so Aula's count is ready. Adding, removing or reordering a field means changing this
	 * array, jdoFieldTypes, jdoFieldFlags, the 32 in jdoGetManagedFieldCount, all three switches
	 * and the offsets in every helper together.
	 */
	private static final String[] jdoFieldNames = {"area", "aulas", "cantDiasAlertaActividad",
			"cantDiasAlertaCalendario", "cantDiasAlertaEvaluacion", "cantDiasAlertaFinForo", "cantDiasAlertaIniForo",
			"cantMensajesMostrar", "cantNoticiasMostrar", "codigo", "esOferta", "estadoAula", "fechaInicioUso",
			"fechaModifInformacion", "fechaPasoHistorial", "horarios", "infoBorrador", "infoDuplicado", "informacion",
			"informacionPublica", "inscripcionComisiones", "inscripcionOnline", "inscripcionUnicaComision", "modalidad",
			"mostrarMiniCalendario", "pathLogo", "plantillaPermiso", "programa", "textoPromocion", "tipoAcceso",
			"valorSecciones", "versionSiat"};

	/**
	 * Parallel to jdoFieldNames: entry i is the declared type of field i. Primitive int and
	 * boolean are given as class literals, and the two byte arrays as the JVM name "[B". For
	 * example, position 18, informacion, is a byte array and position 19, informacionPublica, is
	 * boolean.class.
	 */
	private static final Class[] jdoFieldTypes = {sunjdo$classForName$("persistencia.dominio.Area"),
			sunjdo$classForName$("java.util.Set"), int.class, int.class, int.class, int.class, int.class, int.class,
			int.class, sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.Boolean"),
			sunjdo$classForName$("persistencia.dominio.EstadoAula"), sunjdo$classForName$("java.sql.Timestamp"),
			sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("java.sql.Timestamp"),
			sunjdo$classForName$("java.util.Set"), boolean.class, boolean.class, sunjdo$classForName$("[B"),
			boolean.class, boolean.class, sunjdo$classForName$("persistencia.dominio.InscripcionOnLine"), boolean.class,
			sunjdo$classForName$("java.lang.String"), boolean.class, sunjdo$classForName$("java.lang.String"),
			sunjdo$classForName$("persistencia.dominio.PlantillaPermiso"),
			sunjdo$classForName$("persistencia.dominio.Programa"), sunjdo$classForName$("[B"),
			sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.util.Set"),
			sunjdo$classForName$("java.lang.String")};

	/**
	 * Must stay 32 entries long and in the same order as jdoFieldNames. The positions holding 26
	 * are the same ten fields (area, aulas, estadoAula, horarios, informacion, inscripcionOnline,
	 * plantillaPermiso, programa, textoPromocion, valorSecciones) whose helpers below skip the
	 * jdoFlags shortcut.
	 */
	private static final byte[] jdoFieldFlags = {26, 26, 21, 21, 21, 21, 21, 21, 21, 21, 21, 26, 21, 21, 21, 26, 21, 21,
			26, 21, 21, 26, 21, 21, 21, 21, 26, 26, 26, 21, 26, 21};

	/**
	 * Class object of Aula, handed to JDOImplHelper.registerClass as the persistence-capable
	 * superclass.
	 */
	private static final Class jdoPersistenceCapableSuperclass = Aula.sunjdo$classForName$("persistencia.dominio.Aula");

	/**
	 * Static initializers run top to bottom, so this block must stay below the three tables;
	 * placed above them it would register null arrays. It also runs the constructor once for the
	 * prototype, so loading the class already draws one id from OidGenerator.
	 */
	static
	{
		JDOImplHelper.registerClass(Aula.sunjdo$classForName$("persistencia.dominio.AulaCompuesta"), jdoFieldNames,
				jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new AulaCompuesta());
	}

	/**
	 * Aula's count plus the 32 entries of jdoFieldNames, and the value a subclass of AulaCompuesta
	 * would take as its own inherited count. For example, if Aula managed 10 fields, this returns
	 * 42 and this class owns numbers 10 to 41. Being static, it hides Aula's method rather than
	 * overriding it.
	 */
	protected static int jdoGetManagedFieldCount() {
		return Aula.jdoGetManagedFieldCount() + 32;
	}

	/**
	 * The constructor still runs here, so the new object gets its own id and default values.
	 * Setting jdoFlags to LOAD_REQUIRED, which is above READ_WRITE_OK, makes the flag-checking
	 * getters skip their shortcut and consult the StateManager until the flags change.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm)
	{
		AulaCompuesta result = new AulaCompuesta();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Same as the one-argument form, but it also hands oID to the inherited
	 * jdoCopyKeyFieldsFromObjectId. That call comes after the constructor, so anything it writes
	 * replaces the constructor's values for those fields.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oID)
	{
		AulaCompuesta result = new AulaCompuesta();
		result.jdoCopyKeyFieldsFromObjectId(oID);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Hands the current value of one field to the StateManager, picking providedIntField,
	 * providedBooleanField, providedStringField or providedObjectField by the field's type; byte
	 * arrays, Timestamps, Boolean and Sets all go as objects. The absolute number minus
	 * jdoInheritedFieldCount gives the position: with 10 inherited fields, number 19 gives
	 * position 9 and provides codigo, while number 4 gives -6 and falls to Aula.
	 */
	public void jdoProvideField(int fieldNumber)
	{
		StateManager sm = this.jdoStateManager;
		switch (fieldNumber - jdoInheritedFieldCount)
		{
			// The StateManager is checked inside each case, so a missing one raises
			// IllegalStateException only for this class's positions; inherited numbers skip this
			// check and go straight to Aula's method.
			case 0: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedObjectField(this, fieldNumber, this.area);
				break;
			case 1: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedObjectField(this, fieldNumber, this.aulas);
				break;
			case 2: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedIntField(this, fieldNumber, this.cantDiasAlertaActividad);
				break;
			case 3: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedIntField(this, fieldNumber, this.cantDiasAlertaCalendario);
				break;
			case 4: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedIntField(this, fieldNumber, this.cantDiasAlertaEvaluacion);
				break;
			case 5: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedIntField(this, fieldNumber, this.cantDiasAlertaFinForo);
				break;
			case 6: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedIntField(this, fieldNumber, this.cantDiasAlertaIniForo);
				break;
			case 7: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedIntField(this, fieldNumber, this.cantMensajesMostrar);
				break;
			case 8: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedIntField(this, fieldNumber, this.cantNoticiasMostrar);
				break;
			case 9: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedStringField(this, fieldNumber, this.codigo);
				break;
			case 10: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedObjectField(this, fieldNumber, this.esOferta);
				break;
			case 11: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedObjectField(this, fieldNumber, this.estadoAula);
				break;
			case 12: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedObjectField(this, fieldNumber, this.fechaInicioUso);
				break;
			case 13: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedObjectField(this, fieldNumber, this.fechaModifInformacion);
				break;
			case 14: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedObjectField(this, fieldNumber, this.fechaPasoHistorial);
				break;
			case 15: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedObjectField(this, fieldNumber, this.horarios);
				break;
			case 16: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedBooleanField(this, fieldNumber, this.infoBorrador);
				break;
			case 17: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedBooleanField(this, fieldNumber, this.infoDuplicado);
				break;
			case 18: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedObjectField(this, fieldNumber, this.informacion);
				break;
			case 19: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedBooleanField(this, fieldNumber, this.informacionPublica);
				break;
			case 20: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedBooleanField(this, fieldNumber, this.inscripcionComisiones);
				break;
			case 21: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedObjectField(this, fieldNumber, this.inscripcionOnline);
				break;
			case 22: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedBooleanField(this, fieldNumber, this.inscripcionUnicaComision);
				break;
			case 23: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedStringField(this, fieldNumber, this.modalidad);
				break;
			case 24: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedBooleanField(this, fieldNumber, this.mostrarMiniCalendario);
				break;
			case 25: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedStringField(this, fieldNumber, this.pathLogo);
				break;
			case 26: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedObjectField(this, fieldNumber, this.plantillaPermiso);
				break;
			case 27: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedObjectField(this, fieldNumber, this.programa);
				break;
			case 28: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedObjectField(this, fieldNumber, this.textoPromocion);
				break;
			case 29: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedStringField(this, fieldNumber, this.tipoAcceso);
				break;
			case 30: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedObjectField(this, fieldNumber, this.valorSecciones);
				break;
			case 31: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				sm.providedStringField(this, fieldNumber, this.versionSiat);
				break;
			// Inherited numbers, which give negative positions, and numbers past position 31 all
			// reach this branch and are handled by Aula.
			default: super.jdoProvideField(fieldNumber);
		}
	}

	/**
	 * Mirror of jdoProvideField: it asks the StateManager for a value and stores it straight into
	 * the field, bypassing the jdoSet helpers, so the change is not reported back. Object results
	 * are cast to the field's type, so a value of another type throws ClassCastException before
	 * the field is touched.
	 */
	public void jdoReplaceField(int fieldNumber)
	{
		StateManager sm = this.jdoStateManager;
		switch (fieldNumber - jdoInheritedFieldCount)
		{
			case 0: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.area = (Area) sm.replacingObjectField(this, fieldNumber);
				break;
			case 1: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.aulas = (Set) sm.replacingObjectField(this, fieldNumber);
				break;
			case 2: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.cantDiasAlertaActividad = sm.replacingIntField(this, fieldNumber);
				break;
			case 3: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.cantDiasAlertaCalendario = sm.replacingIntField(this, fieldNumber);
				break;
			case 4: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.cantDiasAlertaEvaluacion = sm.replacingIntField(this, fieldNumber);
				break;
			case 5: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.cantDiasAlertaFinForo = sm.replacingIntField(this, fieldNumber);
				break;
			case 6: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.cantDiasAlertaIniForo = sm.replacingIntField(this, fieldNumber);
				break;
			case 7: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.cantMensajesMostrar = sm.replacingIntField(this, fieldNumber);
				break;
			case 8: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.cantNoticiasMostrar = sm.replacingIntField(this, fieldNumber);
				break;
			case 9: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.codigo = sm.replacingStringField(this, fieldNumber);
				break;
			case 10: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.esOferta = (Boolean) sm.replacingObjectField(this, fieldNumber);
				break;
			case 11: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.estadoAula = (EstadoAula) sm.replacingObjectField(this, fieldNumber);
				break;
			case 12: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.fechaInicioUso = (Timestamp) sm.replacingObjectField(this, fieldNumber);
				break;
			case 13: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.fechaModifInformacion = (Timestamp) sm.replacingObjectField(this, fieldNumber);
				break;
			case 14: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.fechaPasoHistorial = (Timestamp) sm.replacingObjectField(this, fieldNumber);
				break;
			case 15: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.horarios = (Set) sm.replacingObjectField(this, fieldNumber);
				break;
			case 16: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.infoBorrador = sm.replacingBooleanField(this, fieldNumber);
				break;
			case 17: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.infoDuplicado = sm.replacingBooleanField(this, fieldNumber);
				break;
			case 18: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				// informacion arrives as an Object and is cast to byte[]; getInformacion later
				// decodes it with the default charset.
				this.informacion = (byte[]) sm.replacingObjectField(this, fieldNumber);
				break;
			case 19: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.informacionPublica = sm.replacingBooleanField(this, fieldNumber);
				break;
			case 20: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.inscripcionComisiones = sm.replacingBooleanField(this, fieldNumber);
				break;
			case 21: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.inscripcionOnline = (InscripcionOnLine) sm.replacingObjectField(this, fieldNumber);
				break;
			case 22: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.inscripcionUnicaComision = sm.replacingBooleanField(this, fieldNumber);
				break;
			case 23: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.modalidad = sm.replacingStringField(this, fieldNumber);
				break;
			case 24: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.mostrarMiniCalendario = sm.replacingBooleanField(this, fieldNumber);
				break;
			case 25: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.pathLogo = sm.replacingStringField(this, fieldNumber);
				break;
			case 26: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.plantillaPermiso = (PlantillaPermiso) sm.replacingObjectField(this, fieldNumber);
				break;
			case 27: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.programa = (Programa) sm.replacingObjectField(this, fieldNumber);
				break;
			case 28: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.textoPromocion = (byte[]) sm.replacingObjectField(this, fieldNumber);
				break;
			case 29: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.tipoAcceso = sm.replacingStringField(this, fieldNumber);
				break;
			case 30: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.valorSecciones = (Set) sm.replacingObjectField(this, fieldNumber);
				break;
			case 31: if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
				this.versionSiat = sm.replacingStringField(this, fieldNumber);
				break;
			// Any position outside 0 to 31 is replaced by Aula's method, with the same absolute
			// number.
			default: super.jdoReplaceField(fieldNumber);
		}
	}

	/**
	 * Copies the listed fields from another AulaCompuesta that has the same StateManager. Checks
	 * run in this order: this object needs a StateManager, fromObj must be an AulaCompuesta (null
	 * or a plain Aula fails with "arg1"), fieldNumbers must not be null, and the two StateManagers
	 * must be the same object. An empty array copies nothing, and a repeated number copies the
	 * same field again with the same result.
	 */
	public void jdoCopyFields(Object fromObj, int[] fieldNumbers) 
	{
		if (this.jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if ((fromObj instanceof AulaCompuesta) == false) throw new IllegalArgumentException("arg1");
		if (fieldNumbers == null) throw new IllegalArgumentException("arg2");
		AulaCompuesta other = (AulaCompuesta) fromObj;
		if (other.jdoStateManager != this.jdoStateManager) throw new IllegalArgumentException("arg1.jdoStateManager");
		// Numbers are processed in array order; if one copy throws, the fields earlier in the
		// array stay copied.
		for (int fieldNumber : fieldNumbers)
		{
			jdoCopyField(other, fieldNumber);
		}
	}

	/**
	 * Copies one field by plain assignment, so afterwards both instances refer to the same Set,
	 * byte array, Timestamp and related objects; adding to aulas through one is seen by the other.
	 * Neither the StateManager nor the jdoSet helpers take part.
	 */
	protected final void jdoCopyField(AulaCompuesta other, int fieldNumber)
	{
		switch (fieldNumber - jdoInheritedFieldCount)
		{
			// other is checked in each case because this protected method can be called directly,
			// without the checks jdoCopyFields makes first.
			case 0: if (other == null) throw new IllegalArgumentException("arg1");
				this.area = other.area;
				break;
			case 1: if (other == null) throw new IllegalArgumentException("arg1");
				this.aulas = other.aulas;
				break;
			case 2: if (other == null) throw new IllegalArgumentException("arg1");
				this.cantDiasAlertaActividad = other.cantDiasAlertaActividad;
				break;
			case 3: if (other == null) throw new IllegalArgumentException("arg1");
				this.cantDiasAlertaCalendario = other.cantDiasAlertaCalendario;
				break;
			case 4: if (other == null) throw new IllegalArgumentException("arg1");
				this.cantDiasAlertaEvaluacion = other.cantDiasAlertaEvaluacion;
				break;
			case 5: if (other == null) throw new IllegalArgumentException("arg1");
				this.cantDiasAlertaFinForo = other.cantDiasAlertaFinForo;
				break;
			case 6: if (other == null) throw new IllegalArgumentException("arg1");
				this.cantDiasAlertaIniForo = other.cantDiasAlertaIniForo;
				break;
			case 7: if (other == null) throw new IllegalArgumentException("arg1");
				this.cantMensajesMostrar = other.cantMensajesMostrar;
				break;
			case 8: if (other == null) throw new IllegalArgumentException("arg1");
				this.cantNoticiasMostrar = other.cantNoticiasMostrar;
				break;
			case 9: if (other == null) throw new IllegalArgumentException("arg1");
				this.codigo = other.codigo;
				break;
			case 10: if (other == null) throw new IllegalArgumentException("arg1");
				this.esOferta = other.esOferta;
				break;
			case 11: if (other == null) throw new IllegalArgumentException("arg1");
				this.estadoAula = other.estadoAula;
				break;
			case 12: if (other == null) throw new IllegalArgumentException("arg1");
				this.fechaInicioUso = other.fechaInicioUso;
				break;
			case 13: if (other == null) throw new IllegalArgumentException("arg1");
				this.fechaModifInformacion = other.fechaModifInformacion;
				break;
			case 14: if (other == null) throw new IllegalArgumentException("arg1");
				this.fechaPasoHistorial = other.fechaPasoHistorial;
				break;
			case 15: if (other == null) throw new IllegalArgumentException("arg1");
				this.horarios = other.horarios;
				break;
			case 16: if (other == null) throw new IllegalArgumentException("arg1");
				this.infoBorrador = other.infoBorrador;
				break;
			case 17: if (other == null) throw new IllegalArgumentException("arg1");
				this.infoDuplicado = other.infoDuplicado;
				break;
			case 18: if (other == null) throw new IllegalArgumentException("arg1");
				this.informacion = other.informacion;
				break;
			case 19: if (other == null) throw new IllegalArgumentException("arg1");
				this.informacionPublica = other.informacionPublica;
				break;
			case 20: if (other == null) throw new IllegalArgumentException("arg1");
				this.inscripcionComisiones = other.inscripcionComisiones;
				break;
			case 21: if (other == null) throw new IllegalArgumentException("arg1");
				this.inscripcionOnline = other.inscripcionOnline;
				break;
			case 22: if (other == null) throw new IllegalArgumentException("arg1");
				this.inscripcionUnicaComision = other.inscripcionUnicaComision;
				break;
			case 23: if (other == null) throw new IllegalArgumentException("arg1");
				this.modalidad = other.modalidad;
				break;
			case 24: if (other == null) throw new IllegalArgumentException("arg1");
				this.mostrarMiniCalendario = other.mostrarMiniCalendario;
				break;
			case 25: if (other == null) throw new IllegalArgumentException("arg1");
				this.pathLogo = other.pathLogo;
				break;
			case 26: if (other == null) throw new IllegalArgumentException("arg1");
				this.plantillaPermiso = other.plantillaPermiso;
				break;
			case 27: if (other == null) throw new IllegalArgumentException("arg1");
				this.programa = other.programa;
				break;
			case 28: if (other == null) throw new IllegalArgumentException("arg1");
				this.textoPromocion = other.textoPromocion;
				break;
			case 29: if (other == null) throw new IllegalArgumentException("arg1");
				this.tipoAcceso = other.tipoAcceso;
				break;
			case 30: if (other == null) throw new IllegalArgumentException("arg1");
				this.valorSecciones = other.valorSecciones;
				break;
			case 31: if (other == null) throw new IllegalArgumentException("arg1");
				this.versionSiat = other.versionSiat;
				break;
			// Positions outside 0 to 31 are passed to Aula's copy method with the same
			// AulaCompuesta.
			default: super.jdoCopyField(other, fieldNumber);
		}
	}
	
	
	
	/** ============================================================
	 * Accesors for the fields of AulaCompuesta
	 * ============================================================ */

	
	
	private static final Area jdoGetarea(AulaCompuesta objPC)
	{
		// Object-field getters like this one have no jdoFlags shortcut. With no StateManager, or
		// when it reports position 0 loaded, the field is returned as it is. Otherwise
		// getObjectField receives the current value and its result is cast to Area.
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.area;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 0)) return objPC.area;
		return (Area) sm.getObjectField(objPC, jdoInheritedFieldCount + 0, objPC.area);
	}
	
	
	
	/**
	 * With a StateManager present, the field is not assigned here: setObjectField gets the old and
	 * new value, and the field changes only when the StateManager writes it back.
	 */
	private static final void jdoSetarea(AulaCompuesta objPC, Area val) {
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			objPC.area = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 0, objPC.area, val);	
	}
	
	
	
	/**
	 * Position 1, same three steps as jdoGetarea. When answered locally, the live Set is returned,
	 * so adding to it does not pass through jdoSetaulas.
	 */
	private static final Set jdoGetaulas(AulaCompuesta objPC)
	{
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.aulas;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 1)) return objPC.aulas;
		return (Set) sm.getObjectField(objPC, jdoInheritedFieldCount + 1, objPC.aulas);
	}
	
	
	
	/**
	 * Without a StateManager the reference is swapped directly, and null is stored as given.
	 */
	private static final void jdoSetaulas(AulaCompuesta objPC, Set val) {
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			objPC.aulas = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 1, objPC.aulas, val);	
	}
	
	
	
	/**
	 * Primitive and String getters add a first shortcut. jdoFlags at or below READ_WRITE_OK, which
	 * in JDO also covers READ_OK, allows a direct read. Only with higher flags, such as the
	 * LOAD_REQUIRED set by jdoNewInstance, does the code check the StateManager, calling
	 * getIntField for position 2 if that field is not loaded.
	 */
	private static final int jdoGetcantDiasAlertaActividad(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.cantDiasAlertaActividad;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.cantDiasAlertaActividad;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 2)) return objPC.cantDiasAlertaActividad;
		return sm.getIntField(objPC, jdoInheritedFieldCount + 2, objPC.cantDiasAlertaActividad);
	}
	
	
	
	/**
	 * The write shortcut needs jdoFlags equal to READ_WRITE_OK, which is stricter than the
	 * getter's test. So an object that may only be read sends its writes to setIntField, which
	 * receives the old and new values.
	 */
	private static final void jdoSetcantDiasAlertaActividad(AulaCompuesta objPC, int val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.cantDiasAlertaActividad = val;
			return;
		}
		// A missing StateManager still leads to a direct write, so an instance never attached to
		// one is written in place whatever its flags hold.
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.cantDiasAlertaActividad = val;
			return;
		}
		sm.setIntField(objPC, jdoInheritedFieldCount + 2, objPC.cantDiasAlertaActividad, val);	
	}
	
	
	
	/**
	 * Position 3; with 10 inherited fields the StateManager sees absolute number 13 for this
	 * count.
	 */
	private static final int jdoGetcantDiasAlertaCalendario(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.cantDiasAlertaCalendario;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.cantDiasAlertaCalendario;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 3)) return objPC.cantDiasAlertaCalendario;
		return sm.getIntField(objPC, jdoInheritedFieldCount + 3, objPC.cantDiasAlertaCalendario);
	}
	
	
	
	private static final void jdoSetcantDiasAlertaCalendario(AulaCompuesta objPC, int val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.cantDiasAlertaCalendario = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.cantDiasAlertaCalendario = val;
			return;
		}
		sm.setIntField(objPC, jdoInheritedFieldCount + 3, objPC.cantDiasAlertaCalendario, val);	
	}
	
	
	
	/**
	 * Position 4, following the same shortcut, StateManager, loaded-check order as the counts
	 * above.
	 */
	private static final int jdoGetcantDiasAlertaEvaluacion(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.cantDiasAlertaEvaluacion;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.cantDiasAlertaEvaluacion;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 4)) return objPC.cantDiasAlertaEvaluacion;
		return sm.getIntField(objPC, jdoInheritedFieldCount + 4, objPC.cantDiasAlertaEvaluacion);
	}
	
	
	
	private static final void jdoSetcantDiasAlertaEvaluacion(AulaCompuesta objPC, int val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.cantDiasAlertaEvaluacion = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.cantDiasAlertaEvaluacion = val;
			return;
		}
		sm.setIntField(objPC, jdoInheritedFieldCount + 4, objPC.cantDiasAlertaEvaluacion, val);	
	}
	
	
	
	/**
	 * Position 5; the fields are numbered alphabetically, which is why FinForo comes before
	 * IniForo at position 6.
	 */
	private static final int jdoGetcantDiasAlertaFinForo(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.cantDiasAlertaFinForo;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.cantDiasAlertaFinForo;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 5)) return objPC.cantDiasAlertaFinForo;
		return sm.getIntField(objPC, jdoInheritedFieldCount + 5, objPC.cantDiasAlertaFinForo);
	}
	
	
	
	private static final void jdoSetcantDiasAlertaFinForo(AulaCompuesta objPC, int val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.cantDiasAlertaFinForo = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.cantDiasAlertaFinForo = val;
			return;
		}
		sm.setIntField(objPC, jdoInheritedFieldCount + 5, objPC.cantDiasAlertaFinForo, val);	
	}
	
	
	
	private static final int jdoGetcantDiasAlertaIniForo(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.cantDiasAlertaIniForo;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.cantDiasAlertaIniForo;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 6)) return objPC.cantDiasAlertaIniForo;
		return sm.getIntField(objPC, jdoInheritedFieldCount + 6, objPC.cantDiasAlertaIniForo);
	}
	
	
	
	private static final void jdoSetcantDiasAlertaIniForo(AulaCompuesta objPC, int val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.cantDiasAlertaIniForo = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.cantDiasAlertaIniForo = val;
			return;
		}
		sm.setIntField(objPC, jdoInheritedFieldCount + 6, objPC.cantDiasAlertaIniForo, val);	
	}
	
	
	
	/**
	 * Position 7; the int default of 0 from the constructor is what a direct read returns until
	 * the value is set or replaced.
	 */
	private static final int jdoGetcantMensajesMostrar(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.cantMensajesMostrar;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.cantMensajesMostrar;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 7)) return objPC.cantMensajesMostrar;
		return sm.getIntField(objPC, jdoInheritedFieldCount + 7, objPC.cantMensajesMostrar);
	}
	
	
	
	private static final void jdoSetcantMensajesMostrar(AulaCompuesta objPC, int val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.cantMensajesMostrar = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.cantMensajesMostrar = val;
			return;
		}
		sm.setIntField(objPC, jdoInheritedFieldCount + 7, objPC.cantMensajesMostrar, val);	
	}
	
	
	
	private static final int jdoGetcantNoticiasMostrar(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.cantNoticiasMostrar;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.cantNoticiasMostrar;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 8)) return objPC.cantNoticiasMostrar;
		return sm.getIntField(objPC, jdoInheritedFieldCount + 8, objPC.cantNoticiasMostrar);
	}
	
	
	
	private static final void jdoSetcantNoticiasMostrar(AulaCompuesta objPC, int val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.cantNoticiasMostrar = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.cantNoticiasMostrar = val;
			return;
		}
		sm.setIntField(objPC, jdoInheritedFieldCount + 8, objPC.cantNoticiasMostrar, val);	
	}
	
	
	
	/**
	 * String fields use getStringField instead of getObjectField. Position 9 matches case 9 of
	 * jdoProvideField and jdoReplaceField, so all three agree on which number means codigo.
	 */
	private static final String jdoGetcodigo(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.codigo;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.codigo;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 9)) return objPC.codigo;
		return sm.getStringField(objPC, jdoInheritedFieldCount + 9, objPC.codigo);
	}
	
	
	
	private static final void jdoSetcodigo(AulaCompuesta objPC, String val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.codigo = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.codigo = val;
			return;
		}
		sm.setStringField(objPC, jdoInheritedFieldCount + 9, objPC.codigo, val);	
	}
	
	
	
	/**
	 * esOferta is an object field but, unlike area, it has the jdoFlags shortcut. The StateManager
	 * path uses getObjectField and a Boolean cast, and a null result passes through the cast
	 * unchanged.
	 */
	private static final Boolean jdoGetesOferta(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.esOferta;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.esOferta;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 10)) return objPC.esOferta;
		return (Boolean) sm.getObjectField(objPC, jdoInheritedFieldCount + 10, objPC.esOferta);
	}
	
	
	
	private static final void jdoSetesOferta(AulaCompuesta objPC, Boolean val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.esOferta = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.esOferta = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 10, objPC.esOferta, val);	
	}
	
	
	
	/**
	 * Position 11, without the flags shortcut; the result is cast to EstadoAula.
	 */
	private static final EstadoAula jdoGetestadoAula(AulaCompuesta objPC)
	{
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.estadoAula;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 11)) return objPC.estadoAula;
		return (EstadoAula) sm.getObjectField(objPC, jdoInheritedFieldCount + 11, objPC.estadoAula);
	}
	
	
	
	private static final void jdoSetestadoAula(AulaCompuesta objPC, EstadoAula val) {
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			objPC.estadoAula = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 11, objPC.estadoAula, val);	
	}
	
	
	
	/**
	 * Timestamp getter with the flags shortcut at position 12; a null value set by the constructor
	 * is returned as null.
	 */
	private static final Timestamp jdoGetfechaInicioUso(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.fechaInicioUso;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.fechaInicioUso;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 12)) return objPC.fechaInicioUso;
		return (Timestamp) sm.getObjectField(objPC, jdoInheritedFieldCount + 12, objPC.fechaInicioUso);
	}
	
	
	
	private static final void jdoSetfechaInicioUso(AulaCompuesta objPC, Timestamp val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.fechaInicioUso = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.fechaInicioUso = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 12, objPC.fechaInicioUso, val);	
	}
	
	
	
	private static final Timestamp jdoGetfechaModifInformacion(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.fechaModifInformacion;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.fechaModifInformacion;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 13)) return objPC.fechaModifInformacion;
		return (Timestamp) sm.getObjectField(objPC, jdoInheritedFieldCount + 13, objPC.fechaModifInformacion);
	}
	
	
	
	private static final void jdoSetfechaModifInformacion(AulaCompuesta objPC, Timestamp val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.fechaModifInformacion = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.fechaModifInformacion = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 13, objPC.fechaModifInformacion, val);	
	}
	
	
	
	/**
	 * Position 14; the same Timestamp handling as fechaInicioUso and fechaModifInformacion.
	 */
	private static final Timestamp jdoGetfechaPasoHistorial(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.fechaPasoHistorial;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.fechaPasoHistorial;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 14)) return objPC.fechaPasoHistorial;
		return (Timestamp) sm.getObjectField(objPC, jdoInheritedFieldCount + 14, objPC.fechaPasoHistorial);
	}
	
	
	
	private static final void jdoSetfechaPasoHistorial(AulaCompuesta objPC, Timestamp val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.fechaPasoHistorial = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.fechaPasoHistorial = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 14, objPC.fechaPasoHistorial, val);	
	}
	
	
	
	/**
	 * Position 15, no flags shortcut; like aulas, the live Set is returned when answered locally.
	 */
	private static final Set jdoGethorarios(AulaCompuesta objPC)
	{
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.horarios;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 15)) return objPC.horarios;
		return (Set) sm.getObjectField(objPC, jdoInheritedFieldCount + 15, objPC.horarios);
	}
	
	
	
	private static final void jdoSethorarios(AulaCompuesta objPC, Set val) {
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			objPC.horarios = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 15, objPC.horarios, val);	
	}
	
	
	
	/**
	 * Boolean fields use getBooleanField; position 16 is infoBorrador because names sort before
	 * informacion.
	 */
	private static final boolean jdoGetinfoBorrador(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.infoBorrador;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.infoBorrador;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 16)) return objPC.infoBorrador;
		return sm.getBooleanField(objPC, jdoInheritedFieldCount + 16, objPC.infoBorrador);
	}
	
	
	
	private static final void jdoSetinfoBorrador(AulaCompuesta objPC, boolean val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.infoBorrador = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.infoBorrador = val;
			return;
		}
		sm.setBooleanField(objPC, jdoInheritedFieldCount + 16, objPC.infoBorrador, val);	
	}
	
	
	
	private static final boolean jdoGetinfoDuplicado(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.infoDuplicado;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.infoDuplicado;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 17)) return objPC.infoDuplicado;
		return sm.getBooleanField(objPC, jdoInheritedFieldCount + 17, objPC.infoDuplicado);
	}
	
	
	
	private static final void jdoSetinfoDuplicado(AulaCompuesta objPC, boolean val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.infoDuplicado = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.infoDuplicado = val;
			return;
		}
		sm.setBooleanField(objPC, jdoInheritedFieldCount + 17, objPC.infoDuplicado, val);	
	}
	
	
	
	/**
	 * Position 18, no flags shortcut. getInformacion calls this twice, so with an unloaded field
	 * and a StateManager attached the StateManager is asked on both calls.
	 */
	private static final byte[] jdoGetinformacion(AulaCompuesta objPC)
	{
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.informacion;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 18)) return objPC.informacion;
		return (byte[]) sm.getObjectField(objPC, jdoInheritedFieldCount + 18, objPC.informacion);
	}
	
	
	
	private static final void jdoSetinformacion(AulaCompuesta objPC, byte[] val) {
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			objPC.informacion = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 18, objPC.informacion, val);	
	}
	
	
	
	/**
	 * Position 19, read by the InscOnline-named public accessor.
	 */
	private static final boolean jdoGetinformacionPublica(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.informacionPublica;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.informacionPublica;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 19)) return objPC.informacionPublica;
		return sm.getBooleanField(objPC, jdoInheritedFieldCount + 19, objPC.informacionPublica);
	}
	
	
	
	private static final void jdoSetinformacionPublica(AulaCompuesta objPC, boolean val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.informacionPublica = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.informacionPublica = val;
			return;
		}
		sm.setBooleanField(objPC, jdoInheritedFieldCount + 19, objPC.informacionPublica, val);	
	}
	
	
	
	private static final boolean jdoGetinscripcionComisiones(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.inscripcionComisiones;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.inscripcionComisiones;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 20)) return objPC.inscripcionComisiones;
		return sm.getBooleanField(objPC, jdoInheritedFieldCount + 20, objPC.inscripcionComisiones);
	}
	
	
	
	private static final void jdoSetinscripcionComisiones(AulaCompuesta objPC, boolean val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.inscripcionComisiones = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.inscripcionComisiones = val;
			return;
		}
		sm.setBooleanField(objPC, jdoInheritedFieldCount + 20, objPC.inscripcionComisiones, val);	
	}
	
	
	
	/**
	 * Position 21, no shortcut; the result is cast to InscripcionOnLine.
	 */
	private static final InscripcionOnLine jdoGetinscripcionOnline(AulaCompuesta objPC)
	{
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.inscripcionOnline;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 21)) return objPC.inscripcionOnline;
		return (InscripcionOnLine) sm.getObjectField(objPC, jdoInheritedFieldCount + 21, objPC.inscripcionOnline);
	}
	
	
	
	private static final void jdoSetinscripcionOnline(AulaCompuesta objPC, InscripcionOnLine val) {
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			objPC.inscripcionOnline = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 21, objPC.inscripcionOnline, val);	
	}
	
	
	
	/**
	 * Position 22; the default false from the constructor stays until set or replaced.
	 */
	private static final boolean jdoGetinscripcionUnicaComision(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.inscripcionUnicaComision;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.inscripcionUnicaComision;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 22)) return objPC.inscripcionUnicaComision;
		return sm.getBooleanField(objPC, jdoInheritedFieldCount + 22, objPC.inscripcionUnicaComision);
	}
	
	
	
	private static final void jdoSetinscripcionUnicaComision(AulaCompuesta objPC, boolean val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.inscripcionUnicaComision = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.inscripcionUnicaComision = val;
			return;
		}
		sm.setBooleanField(objPC, jdoInheritedFieldCount + 22, objPC.inscripcionUnicaComision, val);	
	}
	
	
	
	/**
	 * Position 23, a String read through getStringField.
	 */
	private static final String jdoGetmodalidad(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.modalidad;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.modalidad;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 23)) return objPC.modalidad;
		return sm.getStringField(objPC, jdoInheritedFieldCount + 23, objPC.modalidad);
	}
	
	
	
	private static final void jdoSetmodalidad(AulaCompuesta objPC, String val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.modalidad = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.modalidad = val;
			return;
		}
		sm.setStringField(objPC, jdoInheritedFieldCount + 23, objPC.modalidad, val);	
	}
	
	
	
	/**
	 * Position 24; the constructor's default of true is what a direct read returns on a new
	 * object.
	 */
	private static final boolean jdoGetmostrarMiniCalendario(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.mostrarMiniCalendario;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.mostrarMiniCalendario;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 24)) return objPC.mostrarMiniCalendario;
		return sm.getBooleanField(objPC, jdoInheritedFieldCount + 24, objPC.mostrarMiniCalendario);
	}
	
	
	
	private static final void jdoSetmostrarMiniCalendario(AulaCompuesta objPC, boolean val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.mostrarMiniCalendario = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.mostrarMiniCalendario = val;
			return;
		}
		sm.setBooleanField(objPC, jdoInheritedFieldCount + 24, objPC.mostrarMiniCalendario, val);	
	}
	
	
	
	private static final String jdoGetpathLogo(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.pathLogo;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.pathLogo;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 25)) return objPC.pathLogo;
		return sm.getStringField(objPC, jdoInheritedFieldCount + 25, objPC.pathLogo);
	}
	
	
	
	private static final void jdoSetpathLogo(AulaCompuesta objPC, String val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.pathLogo = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.pathLogo = val;
			return;
		}
		sm.setStringField(objPC, jdoInheritedFieldCount + 25, objPC.pathLogo, val);	
	}
	
	
	
	/**
	 * Position 26, no shortcut; getPlantillaPermiso is final and always goes through here.
	 */
	private static final PlantillaPermiso jdoGetplantillaPermiso(AulaCompuesta objPC)
	{
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.plantillaPermiso;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 26)) return objPC.plantillaPermiso;
		return (PlantillaPermiso) sm.getObjectField(objPC, jdoInheritedFieldCount + 26, objPC.plantillaPermiso);
	}
	
	
	
	private static final void jdoSetplantillaPermiso(AulaCompuesta objPC, PlantillaPermiso val) {
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			objPC.plantillaPermiso = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 26, objPC.plantillaPermiso, val);	
	}
	
	
	
	/**
	 * Position 27, no shortcut; the result is cast to Programa.
	 */
	private static final Programa jdoGetprograma(AulaCompuesta objPC)
	{
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.programa;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 27)) return objPC.programa;
		return (Programa) sm.getObjectField(objPC, jdoInheritedFieldCount + 27, objPC.programa);
	}
	
	
	
	private static final void jdoSetprograma(AulaCompuesta objPC, Programa val) {
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			objPC.programa = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 27, objPC.programa, val);	
	}
	
	
	
	/**
	 * Position 28, no shortcut; null here is what makes getTextoPromocion return "".
	 */
	private static final byte[] jdoGettextoPromocion(AulaCompuesta objPC)
	{
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.textoPromocion;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 28)) return objPC.textoPromocion;
		return (byte[]) sm.getObjectField(objPC, jdoInheritedFieldCount + 28, objPC.textoPromocion);
	}
	
	
	
	private static final void jdoSettextoPromocion(AulaCompuesta objPC, byte[] val) {
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			objPC.textoPromocion = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 28, objPC.textoPromocion, val);	
	}
	
	
	
	/**
	 * Position 29, a String with the flags shortcut.
	 */
	private static final String jdoGettipoAcceso(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.tipoAcceso;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.tipoAcceso;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 29)) return objPC.tipoAcceso;
		return sm.getStringField(objPC, jdoInheritedFieldCount + 29, objPC.tipoAcceso);
	}
	
	
	
	private static final void jdoSettipoAcceso(AulaCompuesta objPC, String val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.tipoAcceso = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.tipoAcceso = val;
			return;
		}
		sm.setStringField(objPC, jdoInheritedFieldCount + 29, objPC.tipoAcceso, val);	
	}
	
	
	
	/**
	 * Position 30, no shortcut, the last of the three Set fields.
	 */
	private static final Set jdoGetvalorSecciones(AulaCompuesta objPC)
	{
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.valorSecciones;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 30)) return objPC.valorSecciones;
		return (Set) sm.getObjectField(objPC, jdoInheritedFieldCount + 30, objPC.valorSecciones);
	}
	
	
	
	private static final void jdoSetvalorSecciones(AulaCompuesta objPC, Set val) {
		StateManager sm = objPC.jdoStateManager;
		if (sm == null) {
			objPC.valorSecciones = val;
			return;
		}
		sm.setObjectField(objPC, jdoInheritedFieldCount + 30, objPC.valorSecciones, val);	
	}
	
	
	
	/**
	 * Position 31, the last one: 31 + 1 gives the 32 that jdoGetManagedFieldCount adds to Aula's
	 * count.
	 */
	private static final String jdoGetversionSiat(AulaCompuesta objPC)
	{
		if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.versionSiat;
		StateManager sm = objPC.jdoStateManager;		 
		if (sm == null) return objPC.versionSiat;
		if (sm.isLoaded(objPC, jdoInheritedFieldCount + 31)) return objPC.versionSiat;
		return sm.getStringField(objPC, jdoInheritedFieldCount + 31, objPC.versionSiat);
	}
	
	
	
	/**
	 * The last setter; like the other String setters, it hands the old and new value to
	 * setStringField when the write shortcut does not apply.
	 */
	private static final void jdoSetversionSiat(AulaCompuesta objPC, String val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.versionSiat = val;
			return;
		}
		StateManager sm = objPC.jdoStateManager;		
		if (sm == null) {
			objPC.versionSiat = val;
			return;
		}
		sm.setStringField(objPC, jdoInheritedFieldCount + 31, objPC.versionSiat, val);	
	}

}
