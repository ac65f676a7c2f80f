/*
 * Persistent record of one person's finished exam: final grade, correction flag, retake label
 * ("reasignar"), extension window, entry times and counts, and a set of related downloads. It also
 * has date-based predicates that sort the record into retake, finished and incomplete groups. Each
 * public getter and setter goes through a private static jdoGet/jdoSet helper. That helper either
 * uses the raw field or defers to the JDO StateManager attached to the instance. Each of the
 * fifteen managed fields has an absolute index: the superclass's managed-field count plus the
 * field's position in jdoFieldNames. jdoProvideField, jdoReplaceField and jdoCopyField dispatch on
 * that offset and pass any other index to the superclass.
 */
package persistencia.dominio;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

/**
 * The superclass's managed fields take the lowest absolute indices, and this class's fields follow
 * them, so every index here is offset by jdoInheritedFieldCount.
 */
public class ExamenFinalizado extends EvaluacionFinalizadaConRespuestas implements PersistenceCapable {
	
	/**
	 * Primitive double, so it reads 0.0 until a value is set or loaded.
	 */
	private double notaFinal;
	private boolean corregido;
	/**
	 * Retake label, matched exactly and case-sensitively by compareTo; the predicates below look
	 * for "Rehacer", "Rehizo" and "IncompletoRehacer", and a null value means no retake.
	 */
	private String reasignar;
	private Timestamp fechaCalificado;
	private Timestamp tiempoRestante;	
	/**
	 * Start of the extension window; the "Rehacer" predicates call methods on it without a null
	 * check, so it must be set whenever reasignar is "Rehacer".
	 */
	private Timestamp fechaProrrogaInicio;
	/**
	 * End of the extension window; it is dereferenced without a null check under "Rehacer",
	 * "Rehizo" and "IncompletoRehacer", so it must be set for those labels.
	 */
	private Timestamp fechaProrrogaFin;
	/**
	 * Unlike most fields, its accessors skip the jdoFlags shortcut and check only for an attached
	 * state manager and whether the field is loaded.
	 */
	private Persona persona;	
	private Timestamp primerIngreso;	
	/**
	 * Boxed Long, so it can be null, and it travels through the state manager's object-field calls
	 * rather than a primitive one.
	 */
	private Long tiempoRealizacion;
	private int cantidadIngresos;
	private String host;
	private String guardadoDesde;
	/**
	 * Its accessors, like those of persona, skip the jdoFlags shortcut.
	 */
	private Set descargaExamenes;
	/**
	 * exIncompletosCaducadosAlerta compares against a timestamp passed in as a parameter, not
	 * against this field.
	 */
	private Timestamp ultimoIngreso;
	
	/**
	 * Starts with an empty HashSet so a new transient record never returns a null download set;
	 * the static registration also builds an instance through this constructor.
	 */
	public ExamenFinalizado() {		
		descargaExamenes = new HashSet();
	}
	
	/**
	 * Routing through the static helper lets an instance whose field is not yet loaded fetch the
	 * value from the state manager instead of returning the Java default.
	 */
	public double getNotaFinal() {
		return jdoGetnotaFinal(this);
	}
	
	public void setNotaFinal(double notaFinal) {
		jdoSetnotaFinal(this, notaFinal);
	}
	
	public boolean getCorregido() {
		return jdoGetcorregido(this);
	}	
	
	public void setCorregido(boolean corregido) {
		jdoSetcorregido(this, corregido);
	}	
	
	public String getReasignar() {
		return jdoGetreasignar(this);
	}	
	
	public void setReasignar(String reasignar) {
		jdoSetreasignar(this, reasignar);
	}	
	
	public Timestamp getFechaCalificado() {
		return jdoGetfechaCalificado(this);
	}
	
	public void setFechaCalificado(Timestamp fecha) {
		jdoSetfechaCalificado(this, fecha);
	}	
	
	public Timestamp getTiempoRestante() {
		return jdoGettiempoRestante(this);
	}
	
	public void setTiempoRestante(Timestamp tiempoRestante) {
		jdoSettiempoRestante(this, tiempoRestante);
	}	
	
	public Timestamp getFechaProrrogaFin() {
		return jdoGetfechaProrrogaFin(this);
	}
	
	public void setFechaProrrogaFin(Timestamp fechaProrrogaFin) {
		jdoSetfechaProrrogaFin(this, fechaProrrogaFin);
	}
		
	public Persona getPersona() {
		return jdoGetpersona(this);
	}	
	
	public void setPersona(Persona persona) {
		jdoSetpersona(this, persona);
	}
	
	public Timestamp getPrimerIngreso() {
		return jdoGetprimerIngreso(this);
	}
	
	public void setPrimerIngreso(Timestamp primerIngreso) {
		jdoSetprimerIngreso(this, primerIngreso);
	}
		
	public Long getTiempoRealizacion() {
		return jdoGettiempoRealizacion(this);
	}

	public void setTiempoRealizacion(Long tiempoRealizacion) {
		jdoSettiempoRealizacion(this, tiempoRealizacion);
	}	

	public int getCantidadIngresos() {
		return jdoGetcantidadIngresos(this);
	}
	
	public void setCantidadIngresos(int cantidadIngresos) {
		jdoSetcantidadIngresos(this, cantidadIngresos);
	}	
	
	public String getHost() {
		return jdoGethost(this);
	}
	
	public void setHost(String host) {
		jdoSethost(this, host);
	}	
	
	public String getGuardadoDesde() {
		return jdoGetguardadoDesde(this);
	}
	
	public void setGuardadoDesde(String guardadoDesde) {
		jdoSetguardadoDesde(this, guardadoDesde);
	}	
	
	public Timestamp getUltimoIngreso() {
		return jdoGetultimoIngreso(this);
	}

	public void setUltimoIngreso(Timestamp i) {
		jdoSetultimoIngreso(this, i);
	}

	/**
	 * With no state manager attached, this returns the field's own Set, so changes made through it
	 * change this record.
	 */
	public Set getDescargaExamenes() {
		return jdoGetdescargaExamenes(this);
	}
	
	public void setDescargaExamenes(Set descargaExamenes) {
		jdoSetdescargaExamenes(this, descargaExamenes);
	}	
	
	public Timestamp getFechaProrrogaInicio() {
		return jdoGetfechaProrrogaInicio(this);
	}
	
	public void setFechaProrrogaInicio(Timestamp fechaProrrogaInicio) {
		jdoSetfechaProrrogaInicio(this, fechaProrrogaInicio);
	}
	
	/**
	 * True only when the record has no estadoEx, reasignar is "Rehacer", and fecha lies strictly
	 * inside the extension window. For example, with a window of 10:00–12:00, a fecha of 11:00
	 * gives true, while a fecha of exactly 10:00 or 12:00 gives false.
	 */
	public boolean rehacerPlazo(Date fecha){
	    boolean rehacer = false;
	    if((this.getEstadoEx() == null) && (getReasignar() != null) && (getReasignar().compareTo("Rehacer")==0) &&
	            this.getFechaProrrogaInicio().before(fecha) && this.getFechaProrrogaFin().after(fecha) ){
	        rehacer = true;
	    }
	    return rehacer;
	}	
	
	/**
	 * Same retake test as rehacerPlazo, but true once the window end is strictly before fecha. At
	 * exactly the end instant this and rehacerPlazo both return false.
	 */
	public boolean rehacerSinEntregar(Date fecha){
	    boolean sinEntrega = false;
	    if((this.getEstadoEx() == null) && (getReasignar() != null) && (getReasignar().compareTo("Rehacer")==0) &&
	            this.getFechaProrrogaFin().before(fecha) ){
	        sinEntrega = true;
	    }
	    return sinEntrega;
	}	
	
	/**
	 * Same retake test, but true while the window has not yet opened. With the three "Rehacer"
	 * predicates, a fecha equal to either window bound matches none of them.
	 */
	public boolean rehacerSinIniciar(Date fecha){
	    boolean sinEntrega = false;
	    if((this.getEstadoEx() == null) && (getReasignar() != null) && (getReasignar().compareTo("Rehacer")==0) &&
	            this.getFechaProrrogaInicio().after(fecha) ){
	        sinEntrega = true;
	    }
	    return sinEntrega;
	}	
	
	/**
	 * Date-independent: true for estadoEx "Finalizado" with either no retake or a completed retake
	 * ("Rehizo"). Any other reasignar value, such as "Rehacer", gives false.
	 */
	public boolean FinalizadoCorrectamente(){
	    boolean finalizado = false;
	    if((this.getEstadoEx() != null) && (this.getEstadoEx().compareTo("Finalizado")==0) &&
	            ( (this.getReasignar() == null) || (this.getReasignar().compareTo("Rehizo")==0) )){
	        finalizado = true;
	    }
	    return finalizado;
	}
	
	/**
	 * The deadline used depends on reasignar. With no retake it is the evaluation's
	 * getFechaHoraFin; with "Rehizo" it is fechaProrrogaFin. The two inner tests cannot both
	 * apply, because one needs reasignar null and the other non-null.
	 */
	public boolean FinalizadoCaducados(Date fecha){
	    boolean finalizadoEnPlazo = false;	    
	    if((this.getEstadoEx() != null) && (this.getEstadoEx().compareTo("Finalizado")==0)){
	        if((this.getReasignar() == null) && (getEvaluacion().getFechaHoraFin().before(fecha))){
	            finalizadoEnPlazo = true;
	        }
	        if((this.getReasignar() != null) && (this.getReasignar().compareTo("Rehizo")==0) &&
	                (this.getFechaProrrogaFin().before(fecha))){
	            finalizadoEnPlazo = true;
	        }
	    }
	    return finalizadoEnPlazo;
	}
	
	/**
	 * For "Incompleto" records, true while the relevant deadline is still strictly after fecha.
	 * That deadline is the evaluation end when there is no retake, or the extension end for
	 * "IncompletoRehacer"; any other label gives false.
	 */
	public boolean exIncompletosParaHacer(Date fecha){
	    boolean hacer = false;
	    if((this.getEstadoEx() != null) && (this.getEstadoEx().compareTo("Incompleto")==0)){
	        if((this.getReasignar() == null) && (this.getEvaluacion().getFechaHoraFin().after(fecha))){
	            hacer = true;
	        }
	        if((this.getReasignar() != null) && (this.getReasignar().compareTo("IncompletoRehacer")==0) &&
	                (this.getFechaProrrogaFin().after(fecha))){
	            hacer = true;
	        }
	    }
	    return hacer;
	}
	
	/**
	 * Mirror of exIncompletosParaHacer with before in place of after, so a fecha exactly equal to
	 * the deadline satisfies neither. The local variable named corregido shadows the field and
	 * only holds this method's result.
	 */
	public boolean exIncompletosCaducados(Date fecha){
	    boolean corregido = false;
	    if((this.getEstadoEx() != null) && (this.getEstadoEx().compareTo("Incompleto")==0)){
	        if((this.getReasignar() == null) && (this.getEvaluacion().getFechaHoraFin().before(fecha))){
	            corregido = true;
	        }
	        if((this.getReasignar() != null) && (this.getReasignar().compareTo("IncompletoRehacer")==0) &&
	                (this.getFechaProrrogaFin().before(fecha))){
	            corregido = true;
	        }
	    }
	    return corregido;
	}

	/**
	 * Like exIncompletosCaducados, but it also requires the passed ultimoIngreso to be strictly
	 * before the same deadline, which must be non-null. For example, with a deadline of 12:00, a
	 * last entry of 11:30 and a fecha of 13:00 gives true; a last entry of 12:00 gives false.
	 */
	public boolean exIncompletosCaducadosAlerta(Timestamp ultimoIngreso, Date fecha){
	    boolean corregido = false;
	    if((this.getEstadoEx() != null) && (this.getEstadoEx().compareTo("Incompleto")==0)){
	        if((this.getReasignar() == null) && 
	                (ultimoIngreso.before(this.getEvaluacion().getFechaHoraFin())) && 
	                (this.getEvaluacion().getFechaHoraFin().before(fecha))){
	            corregido = true;
	        }
	        if((this.getReasignar() != null) && (this.getReasignar().compareTo("IncompletoRehacer")==0) &&
	                (ultimoIngreso.before(this.getFechaProrrogaFin())) && 
	                (this.getFechaProrrogaFin().before(fecha))){
	            corregido = true;
	        }
	    }
	    return corregido;
	}
	
	/**
	 * Computed from the superclass at class initialization; the JVM initializes the superclass
	 * first, so its count is already available here.
	 */
	private static final int jdoInheritedFieldCount = EvaluacionFinalizadaConRespuestas.jdoGetManagedFieldCount();
	/**
	 * Names are in alphabetical order, and each position is the offset used by the helpers and
	 * switch cases. A new field must be added here, in jdoFieldTypes and jdoFieldFlags at the same
	 * position, in every switch, and in the count of 15.
	 */
	private static final String[] jdoFieldNames = {
			"cantidadIngresos", "corregido", "descargaExamenes", "fechaCalificado",
			"fechaProrrogaFin", "fechaProrrogaInicio", "guardadoDesde",
			"host", "notaFinal", "persona", "primerIngreso", "reasignar",
			"tiempoRealizacion", "tiempoRestante", "ultimoIngreso"
	};
	/**
	 * Parallel to jdoFieldNames position by position; primitives use the wrapper TYPE constants
	 * and other types are loaded by name.
	 */
	private static final Class[] jdoFieldTypes = {
		Integer.TYPE, Boolean.TYPE,
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		Double.TYPE,
		sunjdo$classForName$("persistencia.dominio.Persona"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.sql.Timestamp")
	};
	/**
	 * Parallel to jdoFieldNames; the two differing entries sit at the positions of
	 * descargaExamenes and persona, the fields whose accessors skip the jdoFlags check.
	 */
	private static final byte[] jdoFieldFlags = {
		21, 21, 26, 21, 21, 21, 21, 21, 21, 26, 21, 21, 21, 21, 21
	};
	/**
	 * Passed at registration so the JDO runtime can chain this class's metadata to its persistent
	 * superclass.
	 */
	private static final Class jdoPersistenceCapableSuperclass = sunjdo$classForName$("persistencia.dominio.EvaluacionFinalizadaConRespuestas");
	
	static {
		// Static initializers run in textual order, so the metadata arrays above are filled before
		// this call reads them. The new instance gives the helper an object to create further
		// instances from.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ExamenFinalizado"),
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass,
				new ExamenFinalizado());
	}
	
	/**
	 * Read pattern used by most fields. Flags at or below READ_WRITE_OK, no state manager, or a
	 * field already loaded all return the raw value; otherwise the state manager supplies it.
	 */
	private static final int jdoGetcantidadIngresos(ExamenFinalizado jdoTarget) {
		if (jdoTarget.jdoFlags <= READ_WRITE_OK) {
			return jdoTarget.cantidadIngresos;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			return jdoTarget.cantidadIngresos;
		}
		if (sm.isLoaded(jdoTarget, jdoInheritedFieldCount+0)) {
			return jdoTarget.cantidadIngresos;
		}
		// The current raw value is passed along with absolute index jdoInheritedFieldCount+0, so
		// the state manager knows which field is meant and what it holds now.
		return sm.getIntField(jdoTarget, jdoInheritedFieldCount+0, jdoTarget.cantidadIngresos);
	}
	
	/**
	 * Write pattern: it checks only for equality with READ_WRITE_OK, unlike the <= test in the
	 * getter. Any other flag with a state manager attached sends both old and new values to
	 * setIntField so the change can be tracked.
	 */
	private static final void jdoSetcantidadIngresos(ExamenFinalizado jdoTarget, int value) {
		if (jdoTarget.jdoFlags == READ_WRITE_OK) {
			jdoTarget.cantidadIngresos = value;
			return;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			jdoTarget.cantidadIngresos = value;
			return;
		}
		sm.setIntField(jdoTarget, jdoInheritedFieldCount+0, jdoTarget.cantidadIngresos, value);
	}
	
	private static final boolean jdoGetcorregido(ExamenFinalizado jdoTarget) {
		if (jdoTarget.jdoFlags <= READ_WRITE_OK) {
			return jdoTarget.corregido;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			return jdoTarget.corregido;
		}
		if (sm.isLoaded(jdoTarget, jdoInheritedFieldCount+1)) {
			return jdoTarget.corregido;
		}
		return sm.getBooleanField(jdoTarget, jdoInheritedFieldCount+1, jdoTarget.corregido);
	}
	
	private static final void jdoSetcorregido(ExamenFinalizado jdoTarget, boolean value) {
		if (jdoTarget.jdoFlags == READ_WRITE_OK) {
			jdoTarget.corregido = value;
			return;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			jdoTarget.corregido = value;
			return;
		}
		sm.setBooleanField(jdoTarget, jdoInheritedFieldCount+1, jdoTarget.corregido, value);
	}
	
	/**
	 * There is no jdoFlags test, so with a state manager attached every read of an unloaded field
	 * goes to isLoaded and then getObjectField.
	 */
	private static final Set jdoGetdescargaExamenes(ExamenFinalizado jdoTarget) {
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			return jdoTarget.descargaExamenes;
		}
		if (sm.isLoaded(jdoTarget, jdoInheritedFieldCount+2)) {
			return jdoTarget.descargaExamenes;
		}
		return (Set) sm.getObjectField(jdoTarget, jdoInheritedFieldCount+2, jdoTarget.descargaExamenes);
	}
	
	/**
	 * Likewise with no flags test: without a state manager the Set is stored directly, and
	 * otherwise the state manager receives the old and new sets.
	 */
	private static final void jdoSetdescargaExamenes(ExamenFinalizado jdoTarget, Set value) {
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			jdoTarget.descargaExamenes = value;
			return;
		}
		sm.setObjectField(jdoTarget, jdoInheritedFieldCount+2, jdoTarget.descargaExamenes, value);
	}
	
	private static final Timestamp jdoGetfechaCalificado(ExamenFinalizado jdoTarget) {
		if (jdoTarget.jdoFlags <= READ_WRITE_OK) {
			return jdoTarget.fechaCalificado;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			return jdoTarget.fechaCalificado;
		}
		if (sm.isLoaded(jdoTarget, jdoInheritedFieldCount+3)) {
			return jdoTarget.fechaCalificado;
		}
		return (Timestamp) sm.getObjectField(jdoTarget, jdoInheritedFieldCount+3, jdoTarget.fechaCalificado);
	}
	
	private static final void jdoSetfechaCalificado(ExamenFinalizado jdoTarget, Timestamp value) {
		if (jdoTarget.jdoFlags == READ_WRITE_OK) {
			jdoTarget.fechaCalificado = value;
			return;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			jdoTarget.fechaCalificado = value;
			return;
		}
		sm.setObjectField(jdoTarget, jdoInheritedFieldCount+3, jdoTarget.fechaCalificado, value);
	}
	
	private static final Timestamp jdoGetfechaProrrogaFin(ExamenFinalizado jdoTarget) {
		if (jdoTarget.jdoFlags <= READ_WRITE_OK) {
			return jdoTarget.fechaProrrogaFin;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			return jdoTarget.fechaProrrogaFin;
		}
		if (sm.isLoaded(jdoTarget, jdoInheritedFieldCount+4)) {
			return jdoTarget.fechaProrrogaFin;
		}
		return (Timestamp) sm.getObjectField(jdoTarget, jdoInheritedFieldCount+4, jdoTarget.fechaProrrogaFin);
	}
	
	private static final void jdoSetfechaProrrogaFin(ExamenFinalizado jdoTarget, Timestamp value) {
		if (jdoTarget.jdoFlags == READ_WRITE_OK) {
			jdoTarget.fechaProrrogaFin = value;
			return;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			jdoTarget.fechaProrrogaFin = value;
			return;
		}
		sm.setObjectField(jdoTarget, jdoInheritedFieldCount+4, jdoTarget.fechaProrrogaFin, value);
	}
	
	private static final Timestamp jdoGetfechaProrrogaInicio(ExamenFinalizado jdoTarget) {
		if (jdoTarget.jdoFlags <= READ_WRITE_OK) {
			return jdoTarget.fechaProrrogaInicio;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			return jdoTarget.fechaProrrogaInicio;
		}
		if (sm.isLoaded(jdoTarget, jdoInheritedFieldCount+5)) {
			return jdoTarget.fechaProrrogaInicio;
		}
		return (Timestamp) sm.getObjectField(jdoTarget, jdoInheritedFieldCount+5, jdoTarget.fechaProrrogaInicio);
	}
	
	private static final void jdoSetfechaProrrogaInicio(ExamenFinalizado jdoTarget, Timestamp value) {
		if (jdoTarget.jdoFlags == READ_WRITE_OK) {
			jdoTarget.fechaProrrogaInicio = value;
			return;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			jdoTarget.fechaProrrogaInicio = value;
			return;
		}
		sm.setObjectField(jdoTarget, jdoInheritedFieldCount+5, jdoTarget.fechaProrrogaInicio, value);
	}
	
	private static final String jdoGetguardadoDesde(ExamenFinalizado jdoTarget) {
		if (jdoTarget.jdoFlags <= READ_WRITE_OK) {
			return jdoTarget.guardadoDesde;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			return jdoTarget.guardadoDesde;
		}
		if (sm.isLoaded(jdoTarget, jdoInheritedFieldCount+6)) {
			return jdoTarget.guardadoDesde;
		}
		return sm.getStringField(jdoTarget, jdoInheritedFieldCount+6, jdoTarget.guardadoDesde);
	}
	
	private static final void jdoSetguardadoDesde(ExamenFinalizado jdoTarget, String value) {
		if (jdoTarget.jdoFlags == READ_WRITE_OK) {
			jdoTarget.guardadoDesde = value;
			return;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			jdoTarget.guardadoDesde = value;
			return;
		}
		sm.setStringField(jdoTarget, jdoInheritedFieldCount+6, jdoTarget.guardadoDesde, value);
	}
	
	private static final String jdoGethost(ExamenFinalizado jdoTarget) {
		if (jdoTarget.jdoFlags <= READ_WRITE_OK) {
			return jdoTarget.host;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			return jdoTarget.host;
		}
		if (sm.isLoaded(jdoTarget, jdoInheritedFieldCount+7)) {
			return jdoTarget.host;
		}
		return sm.getStringField(jdoTarget, jdoInheritedFieldCount+7, jdoTarget.host);
	}
	
	private static final void jdoSethost(ExamenFinalizado jdoTarget, String value) {
		if (jdoTarget.jdoFlags == READ_WRITE_OK) {
			jdoTarget.host = value;
			return;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			jdoTarget.host = value;
			return;
		}
		sm.setStringField(jdoTarget, jdoInheritedFieldCount+7, jdoTarget.host, value);
	}
	
	/**
	 * Offset 8 matches "notaFinal" at position 8 in jdoFieldNames; the same offset is used in its
	 * setter and in the switch cases below.
	 */
	private static final double jdoGetnotaFinal(ExamenFinalizado jdoTarget) {
		if (jdoTarget.jdoFlags <= READ_WRITE_OK) {
			return jdoTarget.notaFinal;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			return jdoTarget.notaFinal;
		}
		if (sm.isLoaded(jdoTarget, jdoInheritedFieldCount+8)) {
			return jdoTarget.notaFinal;
		}
		return sm.getDoubleField(jdoTarget, jdoInheritedFieldCount+8, jdoTarget.notaFinal);
	}
	
	private static final void jdoSetnotaFinal(ExamenFinalizado jdoTarget, double value) {
		if (jdoTarget.jdoFlags == READ_WRITE_OK) {
			jdoTarget.notaFinal = value;
			return;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			jdoTarget.notaFinal = value;
			return;
		}
		sm.setDoubleField(jdoTarget, jdoInheritedFieldCount+8, jdoTarget.notaFinal, value);
	}
	
	private static final Persona jdoGetpersona(ExamenFinalizado jdoTarget) {
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			return jdoTarget.persona;
		}
		if (sm.isLoaded(jdoTarget, jdoInheritedFieldCount+9)) {
			return jdoTarget.persona;
		}
		return (Persona) sm.getObjectField(jdoTarget, jdoInheritedFieldCount+9, jdoTarget.persona);
	}
	
	/**
	 * Stores the Persona reference directly only when no state manager is attached; otherwise the
	 * change goes through setObjectField at offset 9.
	 */
	private static final void jdoSetpersona(ExamenFinalizado jdoTarget, Persona value) {
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			jdoTarget.persona = value;
			return;
		}
		sm.setObjectField(jdoTarget, jdoInheritedFieldCount+9, jdoTarget.persona, value);
	}
	
	private static final Timestamp jdoGetprimerIngreso(ExamenFinalizado jdoTarget) {
		if (jdoTarget.jdoFlags <= READ_WRITE_OK) {
			return jdoTarget.primerIngreso;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			return jdoTarget.primerIngreso;
		}
		if (sm.isLoaded(jdoTarget, jdoInheritedFieldCount+10)) {
			return jdoTarget.primerIngreso;
		}
		return (Timestamp) sm.getObjectField(jdoTarget, jdoInheritedFieldCount+10, jdoTarget.primerIngreso);
	}
	
	private static final void jdoSetprimerIngreso(ExamenFinalizado jdoTarget, Timestamp value) {
		if (jdoTarget.jdoFlags == READ_WRITE_OK) {
			jdoTarget.primerIngreso = value;
			return;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			jdoTarget.primerIngreso = value;
			return;
		}
		sm.setObjectField(jdoTarget, jdoInheritedFieldCount+10, jdoTarget.primerIngreso, value);
	}
	
	private static final String jdoGetreasignar(ExamenFinalizado jdoTarget) {
		if (jdoTarget.jdoFlags <= READ_WRITE_OK) {
			return jdoTarget.reasignar;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			return jdoTarget.reasignar;
		}
		if (sm.isLoaded(jdoTarget, jdoInheritedFieldCount+11)) {
			return jdoTarget.reasignar;
		}
		return sm.getStringField(jdoTarget, jdoInheritedFieldCount+11, jdoTarget.reasignar);
	}
	
	private static final void jdoSetreasignar(ExamenFinalizado jdoTarget, String value) {
		if (jdoTarget.jdoFlags == READ_WRITE_OK) {
			jdoTarget.reasignar = value;
			return;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			jdoTarget.reasignar = value;
			return;
		}
		sm.setStringField(jdoTarget, jdoInheritedFieldCount+11, jdoTarget.reasignar, value);
	}
	
	/**
	 * The returned Long can be null, and the state manager's object result is cast back to Long.
	 */
	private static final Long jdoGettiempoRealizacion(ExamenFinalizado jdoTarget) {
		if (jdoTarget.jdoFlags <= READ_WRITE_OK) {
			return jdoTarget.tiempoRealizacion;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			return jdoTarget.tiempoRealizacion;
		}
		if (sm.isLoaded(jdoTarget, jdoInheritedFieldCount+12)) {
			return jdoTarget.tiempoRealizacion;
		}
		return (Long) sm.getObjectField(jdoTarget, jdoInheritedFieldCount+12, jdoTarget.tiempoRealizacion);
	}
	
	private static final void jdoSettiempoRealizacion(ExamenFinalizado jdoTarget, Long value) {
		if (jdoTarget.jdoFlags == READ_WRITE_OK) {
			jdoTarget.tiempoRealizacion = value;
			return;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			jdoTarget.tiempoRealizacion = value;
			return;
		}
		sm.setObjectField(jdoTarget, jdoInheritedFieldCount+12, jdoTarget.tiempoRealizacion, value);
	}
	
	private static final Timestamp jdoGettiempoRestante(ExamenFinalizado jdoTarget) {
		if (jdoTarget.jdoFlags <= READ_WRITE_OK) {
			return jdoTarget.tiempoRestante;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			return jdoTarget.tiempoRestante;
		}
		if (sm.isLoaded(jdoTarget, jdoInheritedFieldCount+13)) {
			return jdoTarget.tiempoRestante;
		}
		return (Timestamp) sm.getObjectField(jdoTarget, jdoInheritedFieldCount+13, jdoTarget.tiempoRestante);
	}
	
	private static final void jdoSettiempoRestante(ExamenFinalizado jdoTarget, Timestamp value) {
		if (jdoTarget.jdoFlags == READ_WRITE_OK) {
			jdoTarget.tiempoRestante = value;
			return;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			jdoTarget.tiempoRestante = value;
			return;
		}
		sm.setObjectField(jdoTarget, jdoInheritedFieldCount+13, jdoTarget.tiempoRestante, value);
	}
	
	private static final Timestamp jdoGetultimoIngreso(ExamenFinalizado jdoTarget) {
		if (jdoTarget.jdoFlags <= READ_WRITE_OK) {
			return jdoTarget.ultimoIngreso;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			return jdoTarget.ultimoIngreso;
		}
		if (sm.isLoaded(jdoTarget, jdoInheritedFieldCount+14)) {
			return jdoTarget.ultimoIngreso;
		}
		return (Timestamp) sm.getObjectField(jdoTarget, jdoInheritedFieldCount+14, jdoTarget.ultimoIngreso);
	}
	
	private static final void jdoSetultimoIngreso(ExamenFinalizado jdoTarget, Timestamp value) {
		if (jdoTarget.jdoFlags == READ_WRITE_OK) {
			jdoTarget.ultimoIngreso = value;
			return;
		}
		StateManager sm = jdoTarget.jdoStateManager;
		if (sm == null) {
			jdoTarget.ultimoIngreso = value;
			return;
		}
		sm.setObjectField(jdoTarget, jdoInheritedFieldCount+14, jdoTarget.ultimoIngreso, value);
	}
	
	/**
	 * Subclasses use this value as their own inherited count. For example, if the superclass
	 * reports 10, this class owns indices 10 to 24 and returns 25.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 15;
	}
	
	/**
	 * Checks run before any copying: this instance must have a state manager, obj must be an
	 * ExamenFinalizado sharing that same state manager, and checkFields must be non-null. Only
	 * then is each listed absolute index copied from obj by jdoCopyField.
	 */
	public void jdoCopyFields(Object obj, int[] checkFields) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof ExamenFinalizado)) {
			throw new IllegalArgumentException("arg1");
		}
		if (checkFields == null) {
			throw new IllegalArgumentException("arg2");
		}
		ExamenFinalizado other = (ExamenFinalizado) obj;
		if (jdoStateManager != other.jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		int length = checkFields.length;
		for (int i = 0; i < length; i++) {
			jdoCopyField(other, checkFields[i]);
		}
	}
	
	/**
	 * LOAD_REQUIRED makes flag-checking getters skip their raw-field shortcut, so the first reads
	 * consult the state manager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		EvaluacionFinalizada fin = new ExamenFinalizado();
		fin.jdoFlags = LOAD_REQUIRED;
		fin.jdoStateManager = sm;
		return fin;
	}
	/**
	 * Key fields are copied from oid through jdoCopyKeyFieldsFromObjectId before the flags and
	 * state manager are set.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid){
		EvaluacionFinalizada fin = new ExamenFinalizado();
		fin.jdoCopyKeyFieldsFromObjectId(oid);
		fin.jdoFlags = LOAD_REQUIRED;
		fin.jdoStateManager = sm;
		return fin;
	}
	
	/**
	 * Hands the raw value of one field to the state manager using the typed provided*Field call
	 * for that field's type. Each case throws IllegalStateException if no state manager is
	 * attached.
	 */
	public void jdoProvideField(int i) {
		StateManager sm = jdoStateManager;
		// Subtracting the inherited count turns an absolute index into an offset. A negative
		// offset or one of 15 or more matches no case and falls through to the superclass.
		switch (i - jdoInheritedFieldCount) {
		case 0:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedIntField(this, i, cantidadIngresos);
			return;
		case 1:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedBooleanField(this, i, corregido);
			return;
		case 2:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, i, descargaExamenes);
			return;
		case 3:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, i, fechaCalificado);
			return;
		case 4:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, i, fechaProrrogaFin);
			return;
		case 5:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, i, fechaProrrogaInicio);
			return;
		case 6:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, i, guardadoDesde);
			return;
		case 7:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, i, host);
			return;
		case 8:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedDoubleField(this, i, notaFinal);
			return;
		case 9:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, i, persona);
			return;
		case 10:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, i, primerIngreso);
			return;
		case 11:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, i, reasignar);
			return;
		case 12:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, i, tiempoRealizacion);
			return;
		case 13:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, i, tiempoRestante);
			return;
		case 14:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, i, ultimoIngreso);
			return;
		}
		super.jdoProvideField(i);
	}
	/**
	 * Inverse of jdoProvideField: it takes the new value from the state manager's replacing*Field
	 * call and writes it straight into the field, casting object results to the field's declared
	 * type.
	 */
	public void jdoReplaceField(int i) {
		StateManager sm = jdoStateManager;
		switch (i - jdoInheritedFieldCount) {
		case 0:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			cantidadIngresos = sm.replacingIntField(this, i);
			return;
		case 1:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			corregido = sm.replacingBooleanField(this, i);
			return;
		case 2:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			descargaExamenes = (Set) sm.replacingObjectField(this, i);
			return;
		case 3:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			fechaCalificado = (Timestamp) sm.replacingObjectField(this, i);
			return;
		case 4:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			fechaProrrogaFin = (Timestamp) sm.replacingObjectField(this, i);
			return;
		case 5:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			fechaProrrogaInicio = (Timestamp) sm.replacingObjectField(this, i);
			return;
		case 6:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			guardadoDesde = sm.replacingStringField(this, i);
			return;
		case 7:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			host = sm.replacingStringField(this, i);
			return;
		case 8:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			notaFinal = sm.replacingDoubleField(this, i);
			return;
		case 9:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			persona = (Persona) sm.replacingObjectField(this, i);
			return;
		case 10:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			primerIngreso = (Timestamp) sm.replacingObjectField(this, i);
			return;
		case 11:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			reasignar = sm.replacingStringField(this, i);
			return;
		case 12:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			tiempoRealizacion = (Long) sm.replacingObjectField(this, i);
			return;
		case 13:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			tiempoRestante = (Timestamp) sm.replacingObjectField(this, i);
			return;
		case 14:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			ultimoIngreso = (Timestamp) sm.replacingObjectField(this, i);
			return;
		}
		super.jdoReplaceField(i);
	}

	/**
	 * Copies the raw field without going through the state manager; the null check is made inside
	 * each case, so an index for an inherited field reaches the superclass with other
	 * unchecked here.
	 */
	protected final void jdoCopyField(ExamenFinalizado other, int i) {
		// For example, if the inherited count is 10, then i = 14 gives offset 4, and only
		// fechaProrrogaFin is copied, as a reference and not a clone.
		switch ((i - jdoInheritedFieldCount)) {
		case 0:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.cantidadIngresos = other.cantidadIngresos;
			return;
		case 1:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.corregido = other.corregido;
			return;
		case 2:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.descargaExamenes = other.descargaExamenes;
			return;
		case 3:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.fechaCalificado = other.fechaCalificado;
			return;
		case 4:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.fechaProrrogaFin = other.fechaProrrogaFin;
			return;
		case 5:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.fechaProrrogaInicio = other.fechaProrrogaInicio;
			return;
		case 6:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.guardadoDesde = other.guardadoDesde;
			return;
		case 7:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.host = other.host;
			return;
		case 8:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.notaFinal = other.notaFinal;
			return;
		case 9:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.persona = other.persona;
			return;
		case 10:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.primerIngreso = other.primerIngreso;
			return;
		case 11:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.reasignar = other.reasignar;
			return;
		case 12:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.tiempoRealizacion = other.tiempoRealizacion;
			return;
		case 13:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.tiempoRestante = other.tiempoRestante;
			return;
		case 14:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.ultimoIngreso = other.ultimoIngreso;
			return;
		}
		// The cast picks the superclass's overload for every index outside this class's fifteen
		// offsets.
		super.jdoCopyField((EvaluacionFinalizadaConRespuestas) other, i);
	}

}
