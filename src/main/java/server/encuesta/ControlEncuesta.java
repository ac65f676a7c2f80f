/*
 * Reads and records survey responses for EncuestaSiat objects. All queries go through the
 * inherited persistencia object, using text filters built from ids, state constants and escaped
 * literals. The lookup methods find active surveys for user types, the questions of a survey, and
 * the rating values a question may take; tieneQueRealizarEncuesta combines them to decide whether
 * a person still owes an answer. Each save method creates one EncuestaSiatPersona in the answered
 * state plus one RespuestaPreguntaSiat per answer, linking the answer to its question and, for
 * rated questions, to a ValorCalificacion. canceloEncuesta creates the same record in the
 * cancelled state with no answers, and tieneQueRealizarEncuesta counts both states as done.
 */
package server.encuesta;

import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTADO_ENCUESTA;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PREGUNTA_SIAT;

import java.sql.Connection;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.EncuestaSiat;
import persistencia.dominio.EncuestaSiatPersona;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.PreguntaSiat;
import persistencia.dominio.RespuestaPreguntaSiat;
import persistencia.dominio.ValorCalificacion;

import server.Control;
import server.organizacion.ControlOrganizacion;

import utils.UtilsObjetosDominio;

/**
 * Extends Control, whose persistencia and conexionSQL fields the constructors set. Every method
 * below goes through persistencia, and none of them reads conexionSQL.
 */
public class ControlEncuesta extends Control 
{
    /**
     * This is the constructor the methods below depend on, since each of them queries and stores
     * through the persistencia given here.
     */
    public ControlEncuesta(Persistencia persistencia) 
	{
		super();
		this.persistencia = persistencia;
	}
	
	/**
	 * Sets only conexionSQL. Every method here uses persistencia instead, so an object built this
	 * way relies on whatever value Control leaves in that field after super().
	 */
	public ControlEncuesta(Connection conexion) 
	{
		super();
		this.conexionSQL = conexion;
	}
	
	/**
	 * Returns every survey in the active state whose paraQuien matches any of the given user
	 * types. The result can hold several surveys, and tieneQueRealizarEncuesta walks all of them.
	 */
	public Vector getEncuestaSiatParaTiposDeUsuarios(Vector tiposUsuario) throws Exception
	{
		/*
		 * Me traigo todas las encuestas Siat activas para los tipos de usuarios pasados en tiposUsuario
		 */					
		String filtro = new StringBuffer("(").append(UtilsObjetosDominio.generarFiltroConIds("paraQuien",tiposUsuario)).toString();
		// The id clause from generarFiltroConIds sits inside parentheses so that the state test is
		// joined to the whole clause, giving a filter of the form ( id clause ) & estado ==
		// "ACTIVO constant".
		filtro = new StringBuffer(filtro).append(") & estado == \"").append(ESTADO_AULAS.ACTIVO).append("\"").toString();
		
		// Domain classes are named by fully qualified strings throughout this class, so moving or
		// renaming one means updating every such literal here.
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EncuestaSiat",filtro);
	}
	
	/**
	 * Returns one active survey for a user type matched by name, or null when none matches.
	 * Nothing orders the lookup, so when several active surveys match, the one returned is
	 * whichever the persistence layer lists first.
	 */
	public EncuestaSiat getEncuestaSiat(String tipoUsuario) throws Exception
	{
		/*
		 * Me traigo la primera encuesta Siat activa para el tipo de usuario pasado en tipoUsuario
		 */							
		String filtro = new StringBuffer("paraQuien.nombre == \"").append(escaparLiteral(tipoUsuario)).append("\"").toString();		
		// The type name goes through escaparLiteral because it sits inside a quoted literal; a
		// name containing a"b is written as a\"b, so the quote cannot close the literal early.
		// With a null tipoUsuario, escaparLiteral returns null and StringBuffer appends the text
		// null, so the filter looks for a type literally named null.
		filtro = new StringBuffer(filtro).append(" & estado == \"").append(ESTADO_AULAS.ACTIVO).append("\"").toString();		
		Vector vector = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EncuestaSiat",filtro);		
		// An empty result is the only way to get null here, and callers such as
		// getPreguntasEncuestasParaTipoUsuario dereference the result.
		if (vector.isEmpty())
			return null;
		else
			return (EncuestaSiat) vector.elementAt(0);

	}
	
	/**
	 * Lists the questions of one survey through the three-argument lookup, passing orden along
	 * with the survey filter. The id is appended as a bare number, so a null idEncuesta produces
	 * the text encuestaSiat.id == null.
	 */
	public Vector getPreguntasEncuestas(Long idEncuesta) throws Exception
	{
		String filtro = new StringBuffer("encuestaSiat.id == ").append(idEncuesta).toString();
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat","orden",filtro);
	}
	
	/**
	 * Returns the rating values of one or two scales: those whose tipoCalificacionEncuestas id is
	 * idTipoCalificacionEncu, those whose tipoCalificacion id is idTipoCalificacion, or both
	 * joined by ||. With 3 and 5 the filter is (tipoCalificacionEncuestas.id == 5 ||
	 * tipoCalificacion.id == 3), with only 3 it is (tipoCalificacion.id == 3), and with both null
	 * it is just ().
	 */
	public Vector getValoresCalificaciones(Long idTipoCalificacion, Long idTipoCalificacionEncu) throws Exception
	{
		String filtro = "(";
		// The encuestas clause is written first, so the || joiner is only ever needed in the
		// second step.
		if(idTipoCalificacionEncu!=null)
			filtro =  new StringBuffer(filtro).append("tipoCalificacionEncuestas.id == ").append(idTipoCalificacionEncu).toString();
		if(idTipoCalificacion != null){
			// The || goes in only when the first clause exists, so a lone tipoCalificacion clause
			// follows the opening parenthesis directly.
			if(idTipoCalificacionEncu!=null)
				filtro =  new StringBuffer(filtro).append(" || tipoCalificacion.id == ").append(idTipoCalificacion).toString();
			else
				filtro =  new StringBuffer(filtro).append("tipoCalificacion.id == ").append(idTipoCalificacion).toString();
		}
		
		// Closes the parenthesis that filtro started with, whichever clauses went in.
		filtro =  new StringBuffer(filtro).append(")").toString();
		// Values are fetched with orden passed alongside the filter, the same way questions are.
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion","orden",filtro);
	}
	
	/**
	 * Combines getEncuestaSiat with the question lookup of getPreguntasEncuestas. It needs an
	 * active survey for the type; when none exists, getEncuestaSiat returns null and getId()
	 * throws NullPointerException before any question query runs.
	 */
	public Vector getPreguntasEncuestasParaTipoUsuario(String tipoUsuario) throws Exception
	{
		Long idEncuesta = getEncuestaSiat(tipoUsuario).getId();		
		// This filter is built exactly as in getPreguntasEncuestas, so a change to one should be
		// mirrored in the other.
		String filtro = new StringBuffer("encuestaSiat.id == ").append(idEncuesta).toString();
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat","orden",filtro);
	}
	
	/**
	 * Returns true as soon as one active survey meant for any of the person's course roles has no
	 * answered or cancelled record for that person. Returns false otherwise, including when no
	 * survey applies. The chain runs: the person's courses, then the person's participations in
	 * them, then the user types of those participations, then the active surveys for those types,
	 * then one record lookup per survey.
	 */
	public boolean tieneQueRealizarEncuesta(Long idPersona) throws Exception
	{
		/*
		 * Me traigo todas las aulas de tipo Curso que tiene la Persona con idPersona
		 */					
		ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
		// Only aulas of class Curso and type TIPO_AULAS.CURSO are gathered, so roles held in other
		// kinds of aula never lead to a survey here.
		Vector cursosDeLaPersona = controlOrganizacion.getAulasUsuario("persistencia.dominio.Curso",idPersona,TIPO_AULAS.CURSO);
		
		/*me traigo las participaciones de la persona en esos cursos*/			
		String filtroCurso = new StringBuffer("(").append(UtilsObjetosDominio.generarFiltroConIds("aula",cursosDeLaPersona)).toString();
		// The persona.id test keeps only this person's participations; the course clause alone
		// would also match other members of the same courses.
		filtroCurso = new StringBuffer(filtroCurso).append(") & persona.id == ").append(idPersona).toString();		
		Vector participantesCurso = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",filtroCurso);
		
		/*Por cada participante obtengo su tipo de usuario*/
		Vector tiposUsuario = new Vector();
		Participante participante = null;
		for (Iterator i = participantesCurso.iterator();i.hasNext();)
		{
			participante = (Participante) i.next();
			// Each participation hands its user type to agregarObjetoAVector, which fills
			// tiposUsuario. That vector then becomes the paraQuien clause in
			// getEncuestaSiatParaTiposDeUsuarios.
			UtilsObjetosDominio.agregarObjetoAVector(participante.getTipoUsuario(),tiposUsuario);
		}
		
		/*Me traigo las encuestas para los tipos de usuarios obtenidos*/
		Vector encuestas = getEncuestaSiatParaTiposDeUsuarios(tiposUsuario);
		
		// No active survey for any of the person's roles means nothing is owed.
		if (encuestas.isEmpty())
			return false;
		else
		{
			Vector encuestasHechas = null;
			EncuestaSiat encuestaSiat = null;
			// filtro starts empty because each survey's filter below is built by appending to it.
			String filtro = "";
			for (Iterator i = encuestas.iterator();i.hasNext();)
			{
				encuestaSiat = (EncuestaSiat) i.next();
				// For survey 7 and person 42 the finished filter reads encuestaSiat.id == 7 &
				// persona.id == 42 & ( estado == RESPONDIDA || estado == CANCELADA ), with both
				// state constants quoted. The parentheses keep both states under the id and person
				// tests.
				filtro = new StringBuffer(filtro).append("encuestaSiat.id == ").append(encuestaSiat.getId()).toString();
				filtro = new StringBuffer(filtro).append(" & persona.id == ").append(idPersona).toString();
				filtro = new StringBuffer(filtro).append(" & ( estado == \"").append(ESTADO_ENCUESTA.RESPONDIDA).append("\"").toString();
				filtro = new StringBuffer(filtro).append(" || estado == \"").append(ESTADO_ENCUESTA.CANCELADA).append("\" )").toString();				
				// A record in either state counts as done. Several such records change nothing,
				// because only emptiness is checked.
				encuestasHechas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EncuestaSiatPersona",filtro);
				
				/*
				 * Si el vector esta vacio entonces hay alguna encuesta que no realizo, por tanto tiene que realizarla
				 * y se retorna verdad
				 * */					
				if (encuestasHechas.isEmpty())
					return true;	
				
				// Resetting filtro is required. Without it, the next survey's clauses would be
				// appended after this one's, and the query would no longer describe a single
				// survey.
				filtro = "";
				encuestasHechas = null;
			}
			
			// Reached only when every applicable survey already has a done record for the person.
			return false;
		}		
		
		
	}
	
	/**
	 * Saves the fixed-layout technology survey. Each radioN carries one chosen option and each
	 * checkN the chosen options of a multi-select question; every non-null one becomes answers
	 * under a single new answered EncuestaSiatPersona. A null parameter adds nothing, and neither
	 * does an empty array. Nothing checks for an earlier record by the same person, so each call
	 * adds another. The return text is the same whenever the method finishes, and any failure
	 * surfaces only as an exception.
	 */
	public String guardarEncuestaTecnologia(Long idEncuestaSiat, Long idPersona, String edad, String radio1, String radio2, String radio3,
			String radio4, String radio5, String radio6, String radio7, String radio8, String radio9, String radio10, String radio11,
			String radio12, String radio13, String radio14, String[] check15, String[] check16, String radio17, String[] check18, String[] check19, 
			String[] check20, String radio21, String radio22, String radio23, String radio24, String radio25, String radio26, String radio27, String radio28, String radio29) throws Exception
	{		
		// Both lookups are by id, and their results are linked below without any check.
		EncuestaSiat encuestaSiat = (EncuestaSiat) persistencia.getObjectoPorId("persistencia.dominio.EncuestaSiat",idEncuestaSiat);		
		Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
		
		/*crea la encuesta hecha por la persona*/
		EncuestaSiatPersona encuestaSiatPersona = new EncuestaSiatPersona();
		// The state is set before hacerPersistente, and the survey, person and age links after it.
		// Every answer block below follows the same order: hand the new object to hacerPersistente
		// first, then link it.
		encuestaSiatPersona.setEstado(ESTADO_ENCUESTA.RESPONDIDA);
		persistencia.hacerPersistente(encuestaSiatPersona);		
		encuestaSiatPersona.setEncuestaSiat(encuestaSiat);
		encuestaSiatPersona.setPersona(persona);
		// edad is stored exactly as given, with no parsing or range check.
		encuestaSiatPersona.setEdad(edad);
		
		// These working variables are shared by all the answer blocks. Each block overwrites them
		// before reading them, so nothing carries over from the previous answer.
		String filtroValorCalificacion = "";
		
		PreguntaSiat preguntaSiat = null;
		ValorCalificacion valorCalificacion = null;
		Long datoPregunta = null;
		Long datoRespuesta = null;
		// idx holds the position of the # in the value currently being split.
		int idx = 0;
		RespuestaPreguntaSiat respuestaPreguntaSiat = null;						

		// Each value has the form questionId#valueId. For 12#40, indexOf gives 2, the question id
		// is 12 and the value id is 40. Without a #, indexOf returns -1 and substring(0,-1) throws
		// StringIndexOutOfBoundsException. A non-numeric part makes Long.valueOf throw
		// NumberFormatException.
		if(radio1 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			// The answer goes to hacerPersistente and is linked to the survey record before any
			// parsing, so a value that fails to parse throws after its answer object has already
			// been created.
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);
			
			idx = radio1.indexOf("#");						
			datoPregunta = Long.valueOf(radio1.substring(0,idx));
			datoRespuesta = Long.valueOf(radio1.substring(idx+1));						
			
			// The question is found by an id filter. If no question has that id, the Vector is
			// empty and elementAt(0) throws ArrayIndexOutOfBoundsException.
			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);
			
			// The value must match the id and also belong to the question's own
			// tipoCalificacionEncuestas scale. Value 40 is accepted only if it sits on that scale;
			// otherwise the lookup is empty and elementAt(0) throws. If
			// getTipoCalificacionEncuestas() returns null, getId() throws NullPointerException
			// first.
			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		// radio2 goes through the same parsing, question lookup and scale-bound value lookup as
		// radio1; radio3 to radio14 repeat the steps, each for its own parameter.
		if(radio2 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);
			
			idx = radio2.indexOf("#");						
			datoPregunta = Long.valueOf(radio2.substring(0,idx));
			datoRespuesta = Long.valueOf(radio2.substring(idx+1));						
			
			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);
			
			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		if(radio3 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);
			
			idx = radio3.indexOf("#");						
			datoPregunta = Long.valueOf(radio3.substring(0,idx));
			datoRespuesta = Long.valueOf(radio3.substring(idx+1));						
			
			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);
			
			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		if(radio4 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);
			
			idx = radio4.indexOf("#");						
			datoPregunta = Long.valueOf(radio4.substring(0,idx));
			datoRespuesta = Long.valueOf(radio4.substring(idx+1));						
			
			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);
			
			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		if(radio5 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);
			
			idx = radio5.indexOf("#");						
			datoPregunta = Long.valueOf(radio5.substring(0,idx));
			datoRespuesta = Long.valueOf(radio5.substring(idx+1));						
			
			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);
			
			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		if(radio6 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);
			
			idx = radio6.indexOf("#");						
			datoPregunta = Long.valueOf(radio6.substring(0,idx));
			datoRespuesta = Long.valueOf(radio6.substring(idx+1));						
			
			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);
			
			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		if(radio7 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			idx = radio7.indexOf("#");						
			datoPregunta = Long.valueOf(radio7.substring(0,idx));
			datoRespuesta = Long.valueOf(radio7.substring(idx+1));						

			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		if(radio8 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			idx = radio8.indexOf("#");						
			datoPregunta = Long.valueOf(radio8.substring(0,idx));
			datoRespuesta = Long.valueOf(radio8.substring(idx+1));						

			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		if(radio9 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			idx = radio9.indexOf("#");						
			datoPregunta = Long.valueOf(radio9.substring(0,idx));
			datoRespuesta = Long.valueOf(radio9.substring(idx+1));						
			
			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);
			
			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		if(radio10 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			idx = radio10.indexOf("#");						
			datoPregunta = Long.valueOf(radio10.substring(0,idx));
			datoRespuesta = Long.valueOf(radio10.substring(idx+1));						

			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		if(radio11 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			idx = radio11.indexOf("#");						
			datoPregunta = Long.valueOf(radio11.substring(0,idx));
			datoRespuesta = Long.valueOf(radio11.substring(idx+1));						

			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		if(radio12 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			idx = radio12.indexOf("#");						
			datoPregunta = Long.valueOf(radio12.substring(0,idx));
			datoRespuesta = Long.valueOf(radio12.substring(idx+1));						

			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		if(radio13 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			idx = radio13.indexOf("#");						
			datoPregunta = Long.valueOf(radio13.substring(0,idx));
			datoRespuesta = Long.valueOf(radio13.substring(idx+1));						

			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		if(radio14 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			idx = radio14.indexOf("#");						
			datoPregunta = Long.valueOf(radio14.substring(0,idx));
			datoRespuesta = Long.valueOf(radio14.substring(idx+1));						

			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		// Each element of a multi-select array, in array order, gets its own answer object, parsed
		// and looked up exactly like a radio value. Ticked options 15#3 and 15#4 give two answers
		// for the question with id 15. A null element throws NullPointerException at indexOf.
		if(check15 != null){
			for (int i = 0; i < check15.length; i++) {
				respuestaPreguntaSiat = new RespuestaPreguntaSiat();
				persistencia.hacerPersistente(respuestaPreguntaSiat);
				respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

				idx = check15[i].indexOf("#");						
				datoPregunta = Long.valueOf(check15[i].substring(0,idx));
				datoRespuesta = Long.valueOf(check15[i].substring(idx+1));						

				preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
				respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

				filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
				valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
				respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
			}
		}

		// check16 is handled exactly like check15.
		if(check16 != null){
			for (int i = 0; i < check16.length; i++) {
				respuestaPreguntaSiat = new RespuestaPreguntaSiat();
				persistencia.hacerPersistente(respuestaPreguntaSiat);
				respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

				idx = check16[i].indexOf("#");						
				datoPregunta = Long.valueOf(check16[i].substring(0,idx));
				datoRespuesta = Long.valueOf(check16[i].substring(idx+1));						

				preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
				respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

				filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
				valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
				respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
			}
		}

		// radio17 is a single choice placed between the multi-select groups, handled like radio1.
		if(radio17 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			idx = radio17.indexOf("#");						
			datoPregunta = Long.valueOf(radio17.substring(0,idx));
			datoRespuesta = Long.valueOf(radio17.substring(idx+1));						

			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		// check18 repeats the check15 steps for its own array.
		if(check18 != null){
			for (int i = 0; i < check18.length; i++) {
				respuestaPreguntaSiat = new RespuestaPreguntaSiat();
				persistencia.hacerPersistente(respuestaPreguntaSiat);
				respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

				idx = check18[i].indexOf("#");						
				datoPregunta = Long.valueOf(check18[i].substring(0,idx));
				datoRespuesta = Long.valueOf(check18[i].substring(idx+1));						

				preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
				respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

				filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
				valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
				respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
			}
		}

		// Blocks run in the order written, not in parameter order: check20 is stored before
		// check19, so its answers are created first.
		if(check20 != null){
			for (int i = 0; i < check20.length; i++) {
				respuestaPreguntaSiat = new RespuestaPreguntaSiat();
				persistencia.hacerPersistente(respuestaPreguntaSiat);
				respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

				idx = check20[i].indexOf("#");						
				datoPregunta = Long.valueOf(check20[i].substring(0,idx));
				datoRespuesta = Long.valueOf(check20[i].substring(idx+1));						

				preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
				respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

				filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
				valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
				respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
			}
		}

		// check19 follows the same steps as the other multi-select arrays.
		if(check19 != null){
			for (int i = 0; i < check19.length; i++) {
				respuestaPreguntaSiat = new RespuestaPreguntaSiat();
				persistencia.hacerPersistente(respuestaPreguntaSiat);
				respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

				idx = check19[i].indexOf("#");						
				datoPregunta = Long.valueOf(check19[i].substring(0,idx));
				datoRespuesta = Long.valueOf(check19[i].substring(idx+1));						

				preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
				respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

				filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
				valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
				respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
			}
		}

		// From radio21 on, the parameters are single choices again, each handled like radio1.
		if(radio21 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			idx = radio21.indexOf("#");						
			datoPregunta = Long.valueOf(radio21.substring(0,idx));
			datoRespuesta = Long.valueOf(radio21.substring(idx+1));						

			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		if(radio22 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			idx = radio22.indexOf("#");						
			datoPregunta = Long.valueOf(radio22.substring(0,idx));
			datoRespuesta = Long.valueOf(radio22.substring(idx+1));						

			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		if(radio23 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			idx = radio23.indexOf("#");						
			datoPregunta = Long.valueOf(radio23.substring(0,idx));
			datoRespuesta = Long.valueOf(radio23.substring(idx+1));						

			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}
			
		// radio29 is handled here, between radio23 and radio24, so its answer is created before
		// those of radio24 to radio28.
		if(radio29 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			idx = radio29.indexOf("#");						
			datoPregunta = Long.valueOf(radio29.substring(0,idx));
			datoRespuesta = Long.valueOf(radio29.substring(idx+1));						

			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}
		
		if(radio24 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			idx = radio24.indexOf("#");						
			datoPregunta = Long.valueOf(radio24.substring(0,idx));
			datoRespuesta = Long.valueOf(radio24.substring(idx+1));						

			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}
		
		
		
		// radio25 to radio28 finish the single-choice questions with the same steps.
		if(radio25 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			idx = radio25.indexOf("#");						
			datoPregunta = Long.valueOf(radio25.substring(0,idx));
			datoRespuesta = Long.valueOf(radio25.substring(idx+1));						

			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		if(radio26 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			idx = radio26.indexOf("#");						
			datoPregunta = Long.valueOf(radio26.substring(0,idx));
			datoRespuesta = Long.valueOf(radio26.substring(idx+1));						

			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		if(radio27 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			idx = radio27.indexOf("#");						
			datoPregunta = Long.valueOf(radio27.substring(0,idx));
			datoRespuesta = Long.valueOf(radio27.substring(idx+1));						

			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}

		if(radio28 != null){
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			idx = radio28.indexOf("#");						
			datoPregunta = Long.valueOf(radio28.substring(0,idx));
			datoRespuesta = Long.valueOf(radio28.substring(idx+1));						

			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

			filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
			valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
			respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
		}
		
		// Returned once every supplied answer has been stored; no count or detail of what was
		// saved is given back.
		return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
	}
	
	/**
	 * Saves a survey whose four questions are all multi-select. Each element of check1 to check4
	 * is a questionId#valueId string and becomes one answer under a new answered
	 * EncuestaSiatPersona. Record creation, parsing and lookups match guardarEncuestaTecnologia,
	 * so the same exceptions arise for a missing #, a non-numeric id, an unknown question id or a
	 * value off the question's scale. A null array is skipped and an empty one adds nothing.
	 */
	public String guardarEncuestaSIAT(Long idEncuestaSiat, Long idPersona, String edad, String[] check1,String[] check2,
			String[] check3,String[] check4)throws Exception
	{
		EncuestaSiat encuestaSiat = (EncuestaSiat) persistencia.getObjectoPorId("persistencia.dominio.EncuestaSiat",idEncuestaSiat);		
		Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
		
		/*crea la encuesta hecha por la persona*/
		EncuestaSiatPersona encuestaSiatPersona = new EncuestaSiatPersona();
		// The answered state alone is enough for tieneQueRealizarEncuesta to stop reporting this
		// survey as owed, even if all four arrays were null and no answer is stored.
		encuestaSiatPersona.setEstado(ESTADO_ENCUESTA.RESPONDIDA);
		persistencia.hacerPersistente(encuestaSiatPersona);		
		encuestaSiatPersona.setEncuestaSiat(encuestaSiat);
		encuestaSiatPersona.setPersona(persona);
		encuestaSiatPersona.setEdad(edad);

		String filtroValorCalificacion = "";
		
		PreguntaSiat preguntaSiat = null;
		ValorCalificacion valorCalificacion = null;
		Long datoPregunta = null;
		Long datoRespuesta = null;
		int idx = 0;
		RespuestaPreguntaSiat respuestaPreguntaSiat = null;			
		
		// Elements are not tied to the array they arrive in, since each carries its own question
		// id. An element of check1 naming another question's id is stored against that question.
		if(check1 != null){
			for (int i = 0; i < check1.length; i++) {
				respuestaPreguntaSiat = new RespuestaPreguntaSiat();
				persistencia.hacerPersistente(respuestaPreguntaSiat);
				respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);
				
				// For 8#21, idx is 1, which gives question 8 and value 21.
				idx = check1[i].indexOf("#");						
				datoPregunta = Long.valueOf(check1[i].substring(0,idx));
				datoRespuesta = Long.valueOf(check1[i].substring(idx+1));						
				
				preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
				respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);
				
				// The value lookup pairs the scale of the question just found with the value id,
				// so the value must sit on that question's scale.
				filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
				valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
				respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
			}
		}

		if(check2 != null){
			for (int i = 0; i < check2.length; i++) {
				respuestaPreguntaSiat = new RespuestaPreguntaSiat();
				persistencia.hacerPersistente(respuestaPreguntaSiat);
				respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);
				
				idx = check2[i].indexOf("#");						
				datoPregunta = Long.valueOf(check2[i].substring(0,idx));
				datoRespuesta = Long.valueOf(check2[i].substring(idx+1));						
				
				preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
				respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);
				
				filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
				valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
				respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
			}
		}

		// check3 and check4 repeat the check1 steps for their own arrays.
		if(check3 != null){
			for (int i = 0; i < check3.length; i++) {
				respuestaPreguntaSiat = new RespuestaPreguntaSiat();
				persistencia.hacerPersistente(respuestaPreguntaSiat);
				respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);
				
				idx = check3[i].indexOf("#");						
				datoPregunta = Long.valueOf(check3[i].substring(0,idx));
				datoRespuesta = Long.valueOf(check3[i].substring(idx+1));						
				
				preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
				respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);
				
				filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
				valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
				respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
			}
		}
		
		if(check4 != null){
			for (int i = 0; i < check4.length; i++) {
				respuestaPreguntaSiat = new RespuestaPreguntaSiat();
				persistencia.hacerPersistente(respuestaPreguntaSiat);
				respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

				idx = check4[i].indexOf("#");						
				datoPregunta = Long.valueOf(check4[i].substring(0,idx));
				datoRespuesta = Long.valueOf(check4[i].substring(idx+1));						

				preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",new StringBuffer("id == ").append(datoPregunta).toString()).elementAt(0);			
				respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);

				filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).append(" && id == ").append(datoRespuesta).toString();
				valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
				respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
			}
		}
		// The same fixed success text the other save methods return.
		return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
	}

	/**
	 * Stores answers by position. The first element answers the question with orden 1, the second
	 * the one with orden 2, and so on. The question lookup filters by orden within the given
	 * survey. If there are more answers than questions, the lookup
	 * comes back empty and elementAt(0) throws. Unlike the other save methods, this one never sets
	 * the age.
	 */
	public String guardarEncuesta(Long idEncuestaSiat, Long idPersona, Vector respuestas)throws Exception
	{
		// The survey and person are looked up by id as in the other saves. idEncuestaSiat is also
		// reused in every question filter below, so the answers are matched only against questions
		// of that same survey.
		EncuestaSiat encuestaSiat = (EncuestaSiat) persistencia.getObjectoPorId("persistencia.dominio.EncuestaSiat",idEncuestaSiat);		
		Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
		
		/*crea la encuesta hecha por la persona*/
		EncuestaSiatPersona encuestaSiatPersona = new EncuestaSiatPersona();
		encuestaSiatPersona.setEstado(ESTADO_ENCUESTA.RESPONDIDA);
		persistencia.hacerPersistente(encuestaSiatPersona);		
		encuestaSiatPersona.setEncuestaSiat(encuestaSiat);
		encuestaSiatPersona.setPersona(persona);
		
		String filtroPregunta = "";
		String filtroValorCalificacion = "";		
		PreguntaSiat preguntaSiat = null;
		ValorCalificacion valorCalificacion = null;
		// cont is the orden of the question the next answer belongs to. It starts at 1 and rises
		// by one per answer, whatever the answer holds.
		int cont = 1;		
		RespuestaPreguntaSiat respuestaPreguntaSiat = null;
		
		for (Iterator i = respuestas.iterator();i.hasNext();)
		{
			// Each element must be a String, or the cast throws ClassCastException. A null element
			// passes the cast.
			String rta = (String) i.next();
			respuestaPreguntaSiat = new RespuestaPreguntaSiat();
			persistencia.hacerPersistente(respuestaPreguntaSiat);
			respuestaPreguntaSiat.setEncuestaSiatPersona(encuestaSiatPersona);

			//busca la pregunta correspondiente al orden
			filtroPregunta =  new StringBuffer("orden == ").append(cont).append(" & encuestaSiat.id == ").append(idEncuestaSiat).toString();
			preguntaSiat = (PreguntaSiat)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaSiat",filtroPregunta).elementAt(0);			
			respuestaPreguntaSiat.setPreguntaSiat(preguntaSiat);
			
			// Only questions whose tipo equals TIPO_PREGUNTA_SIAT.MULTIPLE_OPCION get a rating
			// value, with compareTo == 0 serving as the equality test. getTipo() must not be null,
			// or this call throws NullPointerException.
			if(preguntaSiat.getTipo().compareTo(TIPO_PREGUNTA_SIAT.MULTIPLE_OPCION) == 0){
				//busca el valor de calificacion correspondiente a la respuesta
				filtroValorCalificacion = new StringBuffer("tipoCalificacionEncuestas.id == ").append(preguntaSiat.getTipoCalificacionEncuestas().getId()).toString();			
				// Here the answer text is matched against the value's nombre within the question's
				// scale, after quotes and backslashes are escaped. An answer of Si matches only a
				// value named exactly Si; no match leaves the lookup empty and elementAt(0)
				// throws.
				filtroValorCalificacion = new StringBuffer(filtroValorCalificacion).append(" & nombre == \"").append(escaparLiteral(rta)).append("\"").toString();
				valorCalificacion = (ValorCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion",filtroValorCalificacion).elementAt(0);
				respuestaPreguntaSiat.setValorCalificacion(valorCalificacion);
			}
			else{
				// Any other question type keeps the raw answer text in detalle, with no lookup and
				// no escaping.
				respuestaPreguntaSiat.setDetalle(rta);
			}

			// cont advances in both branches, so free-text and rated answers share one sequence of
			// positions.
			cont++;
		}
		// With an empty respuestas, only the answered record is created, and it still counts as
		// done for tieneQueRealizarEncuesta.
		return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		
	}
	
	/**
	 * Records that the person declined the survey: a record in the cancelled state with survey and
	 * person links, but no answers and no age. tieneQueRealizarEncuesta treats this state like an
	 * answered one, so after this call the survey is no longer owed. Nothing checks for an
	 * existing record, so repeated calls add more records.
	 */
	public String canceloEncuesta(Long idEncuestaSiat, Long idPersona)throws Exception
	{
		EncuestaSiat encuestaSiat = (EncuestaSiat) persistencia.getObjectoPorId("persistencia.dominio.EncuestaSiat",idEncuestaSiat);		
		Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);

		/*crea la encuesta cancelada por la persona*/
		EncuestaSiatPersona encuestaSiatPersona = new EncuestaSiatPersona();
		encuestaSiatPersona.setEstado(ESTADO_ENCUESTA.CANCELADA);
		persistencia.hacerPersistente(encuestaSiatPersona);		
		encuestaSiatPersona.setEncuestaSiat(encuestaSiat);
		encuestaSiatPersona.setPersona(persona);

		return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
	}	

	/**
	 * Prepares a value for use inside a double-quoted literal in a filter. Each backslash and each
	 * double quote gets a backslash in front, and every other character is copied unchanged. The
	 * input a"b\ becomes a\"b\\.
	 */
	private static String escaparLiteral(String valor)
	{
		// null comes back as null; a caller that appends it to a StringBuffer then gets the text
		// null in its filter.
		if (valor == null)
			return null;
		// The input length is only a starting capacity; each escaped character grows the buffer
		// past it as needed.
		StringBuffer sb = new StringBuffer(valor.length());
		for (int i = 0; i < valor.length(); i++)
		{
			char c = valor.charAt(i);
			// The backslash is escaped along with the quote. Otherwise an input of \" would become
			// \\", where the original backslash escapes the added one and the quote then ends the
			// literal; escaping both gives \\\", which keeps the quote inside.
			if (c == '\\' || c == '"')
				sb.append('\\');
			sb.append(c);
		}
		return sb.toString();
	}
}
