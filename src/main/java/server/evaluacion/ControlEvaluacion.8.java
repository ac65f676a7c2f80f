package server.evaluacion;

import comun.constantes.TIPO_EVENTO;
import comun.constantes.TIPO_USUARIOS;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Actividad;
import persistencia.dominio.Autoexamen;
import persistencia.dominio.Cuestionario;
import persistencia.dominio.CuestionarioFinalizado;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.Frase;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Puntuacion;
import persistencia.dominio.RespuestaEx;
import persistencia.dominio.SeguimientoExamen;
import server.aula.ControlAula;
import utils.Utils;

public class ControlEvaluacion {
	/**
	 * Para persistir.
	 */
	protected Persistencia persistencia;
	
	private String eventoMasCercano = "";
	


    public void setEventoMasCercano(String eventoMasCercano) {
		this.eventoMasCercano = eventoMasCercano;
	}


    public String getEventoMasCercano() {
		return eventoMasCercano;
	}
  
	/**************************      examenes      ********************************************************************/
	/**
	 * Devuelve en un arreglo, <posiciones de preguntas desordenadas aleatoriamente>
	 *
	 **/
	public int[] posicionesAleatorias(int cant) throws Exception{
		// With cant of 0 the loop never runs and an empty array is returned; a negative cant makes
		// this allocation throw.
		int[] ndigitos = new int[cant];
		try{
			Random rnd = new Random();
			int pos = 0;
			
			while(pos < cant) {
				// Draws 0..cant uniformly; 0 is rejected below, so only 1..cant are kept, giving a
				// permutation of 1..cant (1-based positions). For cant=3 one result could be
				// {2,3,1}.
				int n = (int) (rnd.nextDouble() * (cant + 1));
				 if (n > 0){
		    			boolean noexiste = true;
		    			// Linear scan of the already chosen values keeps each position unique; a
		    			// draw that repeats one is discarded and the loop tries again.
		    			for (int j = 0; j < pos && noexiste; j++) {
		      				if ( ndigitos[j] == n)
		        				noexiste = false;
		      			}
		      			if (noexiste) {
						    ndigitos[pos] = n;
						    pos++;
		      			}
				 }
			}
			return ndigitos;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() +".java", "posicionesAleatorias");
		}
		return ndigitos;
	}

	
	/**
	 * Devuelve la Respuesta dada en unn examen finalizado, que corresponde a la misma pregunta
	 * que en la actividad (OrdenPalabra,OrdenOracion,OrdenParrafo) y con orden=paso.
	 *
	 **/
	public RespuestaEx obtenerRespuestaExamenOrden(ExamenFinalizado exFin, PreguntaEx pregOrden, int paso)
		throws Exception{
		RespuestaEx resp = null;
		try{
		    Iterator iter = exFin.getRespuestas().iterator();
			// Returns null when no response of the finished exam matches.
			while(iter.hasNext() && resp == null){
			  	RespuestaEx resp2 = (RespuestaEx)iter.next();
			  	// A response matches only when both its order equals paso and it belongs to the
			  	// same question; the first such response found ends the search, so later
			  	// duplicates are ignored.
			  	if(resp2.getOrden() == paso && resp2.getPreg().getId().equals(pregOrden.getId()))
					resp = resp2;
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() +".java", "obtenerRespuestaExamenOrden");
		}
		return resp;
	}

	/**
	 * Records one tracking entry for a finished exam. exFin is used as given when not null;
	 * otherwise it is loaded by idExFin. Any failure is swallowed, so nothing is saved and the
	 * caller is not told.
	 */
	public void registrarSeguimientoExamen(Long idPersona, boolean esDocente, Long idExFin, ExamenFinalizado exFin, Timestamp fecha, String descripcion){
		try{
		    Persona persona = (Persona)this.persistencia.getObjectoPorId(Persona.class.getCanonicalName(), idPersona);
		    ExamenFinalizado examenFinalizado = exFin;
		    if (exFin == null)
		    	examenFinalizado = (ExamenFinalizado)this.persistencia.getObjectoPorId(ExamenFinalizado.class.getCanonicalName(), idExFin);
		    
			SeguimientoExamen seg = new SeguimientoExamen();
			seg.setEsDocente(esDocente);
			seg.setFecha(fecha);
			seg.setDescripcion(descripcion);
			seg.setExamenFinalizado(examenFinalizado);
			seg.setPersona(persona);
			this.persistencia.hacerPersistente(seg);
			
		}catch(Exception e){}
	}
	
	/**
	 * Returns 0 if any lookup fails, after reporting the error.
	 */
	public int cantidadDestinatarios(Evaluacion eval) throws Exception{
		int cantidad = 0;
		try{
		    ControlAula controlAula = new ControlAula(this.persistencia);
			// When the evaluation targets some students, the count is the size of its explicit
			// list; otherwise it is every student of the classroom or of the commission, depending
			// on the level.
			if(eval.isAlcanceAlgunos()){
			    cantidad = eval.getAlumnos().size();
			}else{
			    Vector alumnos = new Vector();
			    if(eval.isEnNivelAula())
			    	alumnos = controlAula.getParticipantes(eval.getAula().getId(), TIPO_USUARIOS.ALUMNO, null);
			    else
			    	alumnos = controlAula.getParticipantesComision(eval.getAula().getId(), TIPO_USUARIOS.ALUMNO);
			    cantidad = alumnos.size(); 
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() +".java", "cantidadDestinatarios");
		}
		return cantidad;
	}
	
	
	
	/**
	 * Cantidad de eventos criticos de evaluaciones en el intervalo de tiempo indicado.
	 */
	public int cantidadDatosCriticosTiempo(Timestamp fechaHoyInicio, Timestamp fechaHoyFin) throws Exception{
		String filtro, parametros;
		try{
			// Cantidad de EVALUACIONES
			filtro = " publicado == true && eliminado == false & " +	
		    		 "((fechaHoyInicio <= fechaHoraInicio && fechaHoraInicio<=fechaHoyFin) ||  " +
		    		 " (fechaHoyInicio <= fechaHoraFin && fechaHoraFin<=fechaHoyFin)) ";
			parametros = "java.sql.Timestamp fechaHoyInicio,java.sql.Timestamp fechaHoyFin";
			Vector evals = this.persistencia.getObjectosPorClase(Evaluacion.class.getCanonicalName(), "fechaHoraFin", 
					                  filtro, "", parametros,fechaHoyInicio,fechaHoyFin, null, true);
			
			// Cantidad de EVALUACIONES para REHACER
		    String filtroRehacer = " ((reasignar==\"Rehacer\" && estadoEx==null) || " +
						  " (reasignar==\"IncompletoRehacer\" && estadoEx==\"Incompleto\") ) && " +
		    	              " fechaHoyInicio <= fechaProrrogaFin  && fechaProrrogaFin<=fechaHoyFin ";
		    String parametrosR = "java.sql.Timestamp fechaHoyInicio,java.sql.Timestamp fechaHoyFin";
		    Vector objRehacer = this.persistencia.getObjectosPorClase(ExamenFinalizado.class.getCanonicalName(), "fechaProrrogaFin", 
			                                                          filtroRehacer, "", parametrosR,fechaHoyInicio,fechaHoyFin,
			                                                          null);

			// Fixed to false, so activities never add to the count and only evaluations plus redo
			// exams are returned.
			boolean controlActividades = false;
			if(controlActividades){
			    String filtroActiv = "((fechaHoy <= fechaApertura && fechaApertura<=fechaHoyFin) || " +
		                             "(fechaHoy <= fechaCierre && fechaCierre<=fechaHoyFin)) & " +
		                             "borrador==false";
			    String parametrosAct = "java.sql.Timestamp fechaHoy,java.sql.Timestamp fechaHoyFin";
			    Vector activs = this.persistencia.getObjectosPorClase(Actividad.class.getCanonicalName(), "fechaCierre", 
			                                                      filtroActiv, "", parametrosAct,fechaHoyInicio,fechaHoyFin,
			                                                      null);
			    return evals.size() + objRehacer.size() + activs.size();  
			}else
				return evals.size() + objRehacer.size(); 

		}catch (Exception ex) {
			Utils.generarExcepcion(ex,getClass().getSimpleName() +".java", "cantidadDatosCriticosTiempo");
			return 0;
		}
	}
	
	
	/**
	 * Cantidad de alumnos destinatarios de una actividad dirigida a una comision.
	 */
	public int cantidadDestinatariosActividad(Actividad act) throws Exception{
		int cantidad = 0;
		try{
		    ControlAula controlAula = new ControlAula(this.persistencia);
			// Only activities meant for a commission have recipients counted here; any other
			// value, or null, yields 0.
			if( act.getParaQuien()!=null && act.getParaQuien().compareTo("Comisi\u00f3n")==0){
			    Vector alumnos = new Vector();
			    alumnos = controlAula.getParticipantesComision(act.getAula().getId(), TIPO_USUARIOS.ALUMNO);
			    cantidad = alumnos.size(); 
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() +".java", "cantidadDestinatarios");
		}
		return cantidad;
	}
	

	
	
	/**
	 * Lista de evaluaciones criticas del intervalo de tiempo indicado.
	 */
	public Vector datosCriticosEvaluaciones(Timestamp fechaHoyInicio, Timestamp fechaHoyFin) throws Exception{
		String filtro, parametros;
		try{
			// The last two clauses also select evaluations lying entirely inside the interval and
			// those covering it completely, so every overlap with the interval is returned.
			filtro = " publicado == true && eliminado == false & " +	
					"((fechaHoyInicio <= fechaHoraInicio && fechaHoraInicio<=fechaHoyFin) ||  " +
					 " (fechaHoyInicio <= fechaHoraFin && fechaHoraFin<=fechaHoyFin) || " +
					 " (fechaHoyInicio <= fechaHoraInicio && fechaHoraFin<=fechaHoyFin) || " +
					 " (fechaHoyInicio >= fechaHoraInicio && fechaHoraFin>=fechaHoyFin)) ";
			
			parametros = "java.sql.Timestamp fechaHoyInicio,java.sql.Timestamp fechaHoyFin";
			Vector evals = this.persistencia.getObjectosPorClase(Evaluacion.class.getCanonicalName(), "fechaHoraFin", 
					                  filtro, "", parametros,fechaHoyInicio,fechaHoyFin, null, true);
			return evals;	
		}catch (Exception ex) {
			Utils.generarExcepcion(ex,getClass().getSimpleName() +".java", "cantidadDatosCriticosTiempo");
			// On failure an empty vector is returned rather than null.
			return new Vector();
		}
		
	}
	
	
	
	public void eliminandoEvaluacionesDeParticipantesQueSeBorraDelAula(Participante participante) throws Exception{
		try{
			Long idAula = null;
			Long idPersona = null;
			
			// A participant with no classroom or person is skipped without error.
			try{
				idAula = participante.getAula().getId();
				idPersona = participante.getPersona().getId();
			}catch(Exception e){
				return;
			}
			if(idPersona != null && idAula != null)
				eliminandoEvaluacionesDeParticipante(idAula, idPersona);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() +".java", "eliminandoEvaluacionesDeParticipantesQueSeBorraDelAula");
		}
	}
	
	
	
	public void eliminandoEvaluacionesDeParticipantesQueCambianDeComision(ParticipanteComision participanteComision) throws Exception{
		try{
			Long idComision = null;
			Long idAula = null;
			Long idPersona = null;
			try{
				idComision = participanteComision.getComision().getId();
				idAula = participanteComision.getParticipante().getAula().getId();
				idPersona = participanteComision.getParticipante().getPersona().getId();
			}catch(Exception e){
				return;
			}
			if(idComision!=null && idPersona != null && idAula != null)
				eliminandoEvaluacionesDeParticipante(idComision, idPersona);
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() +".java", "eliminandoEvaluacionesDeParticipantesQueCambianDeComision");
		}
	}
	
	

	/**
	 * idAulaCom is matched against aula.id of exams, self-exams and questionnaires. For each one
	 * it removes this person's finished attempts, their dependent records and the related personal
	 * events.
	 */
	public void eliminandoEvaluacionesDeParticipante(Long idAulaCom, Long idPersona) throws Exception{
		try{
			Examen examen;
			String filtro = "aula.id == "+idAulaCom;
			// Me fijo cuales son las evaluaciones del aula
			Vector examenes = this.persistencia.getObjectosPorClaseYFiltro(Examen.class.getCanonicalName(),filtro);
			Vector autoexamenes = this.persistencia.getObjectosPorClaseYFiltro(Autoexamen.class.getCanonicalName(),filtro);
			Vector cuestionarios = this.persistencia.getObjectosPorClaseYFiltro(Cuestionario.class.getCanonicalName(),filtro);

			for(int i=0; i < examenes.size(); i++){
				examen = (Examen)examenes.elementAt(i);
				
				String filtroEx = "evaluacion.id=="+examen.getId()+" && alumno.id=="+idPersona;
				Vector exAlumnos = this.persistencia.getObjectosPorClaseYFiltro(ExamenFinalizado.class.getCanonicalName(),filtroEx);
				Iterator itEF = exAlumnos.iterator();
				while(itEF.hasNext()){
				    ExamenFinalizado exFin = (ExamenFinalizado)itEF.next();

				    // Borro las respuestas 
				    Set rtas = exFin.getRespuestas();
				    Vector respuestas = new Vector();
				    Iterator itRtas = rtas.iterator();
				    while(itRtas.hasNext()){
				    	RespuestaEx resp = (RespuestaEx)itRtas.next();
				    	
				    	Set frResp = resp.getConjRespuesta();
					    Vector frases = new Vector();
					    Iterator itFr = frResp.iterator();
					    while(itFr.hasNext()){
					    	Frase fr = (Frase)itFr.next();
					    	frases.add(fr);
					    }
					    // Removes the phrases from the response's set before deleting them, so the
					    // set holds no deleted objects.
					    resp.getConjRespuesta().removeAll(frases);
					    this.persistencia.deletePersistente(frases);
					    
					    // Borro el orden de opciones de la respuesta
					    Vector ordenOpciones = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaExOrdenOpcion","respuestaEx.id=="+resp.getId());
					    this.persistencia.deletePersistente(ordenOpciones);
				    	
				    	
				    	respuestas.add(resp);
				    }
				    exFin.getRespuestas().removeAll(respuestas);
				    this.persistencia.deletePersistente(respuestas);

				    // borro seguimientos
				    String filtroSeg = "examenFinalizado.id=="+exFin.getId();
				    Vector segAlumnos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoExamen",filtroSeg);
				    this.persistencia.deletePersistente(segAlumnos);				    
				}
				this.persistencia.deletePersistente(exAlumnos);
				
				// Personal evaluation events are identified by the tag PERS_EVAL followed by an
				// underscore and the evaluation id, limited to this person.
				String filtroEvPart = " tipoEvento==\""+TIPO_EVENTO.PERS_EVAL+"_"+examen.getId() +"\" && persona.id == "+idPersona;
				Vector eventos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",filtroEvPart);
				this.persistencia.deletePersistente(eventos);
				
			}
			
			for(int i=0; i < autoexamenes.size(); i++){
				Autoexamen autoex = (Autoexamen)autoexamenes.elementAt(i);
				
				String filtroAutoex = "evaluacion.id=="+autoex.getId()+" && alumno.id=="+idPersona;				
				// Finished self-exams are deleted directly, with no response clean-up.
				Vector exAlumnos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AutoexamenFinalizado",filtroAutoex);
				
				this.persistencia.deletePersistente(exAlumnos);
				
				String filtroEvPart = " tipoEvento==\""+TIPO_EVENTO.PERS_EVAL+"_"+autoex.getId() +"\" && persona.id == "+idPersona;
				Vector eventos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",filtroEvPart);
				this.persistencia.deletePersistente(eventos);
			}
				
			for(int i=0; i < cuestionarios.size(); i++){
				Cuestionario cuest = (Cuestionario)cuestionarios.elementAt(i);
				
				String filtroCuest = "evaluacion.id=="+cuest.getId()+" && alumno.id=="+idPersona;				
				Vector exAlumnos = this.persistencia.getObjectosPorClaseYFiltro(CuestionarioFinalizado.class.getCanonicalName(),filtroCuest);
				
				Iterator itEF = exAlumnos.iterator();
				while(itEF.hasNext()){
					CuestionarioFinalizado exFin = (CuestionarioFinalizado)itEF.next();

				    // Borro las respuestas
				    Set rtas = exFin.getRespuestas();
				    Vector respuestas = new Vector();
				    Iterator itRtas = rtas.iterator();
				    while(itRtas.hasNext()){
				    	RespuestaEx resp = (RespuestaEx)itRtas.next();
				    	
				    	Set frResp = resp.getConjRespuesta();
					    Vector frases = new Vector();
					    Iterator itFr = frResp.iterator();
					    while(itFr.hasNext()){
					    	Frase fr = (Frase)itFr.next();
					    	frases.add(fr);
					    }
					    resp.getConjRespuesta().removeAll(frases);
					    this.persistencia.deletePersistente(frases);
					    
				    	respuestas.add(resp);
				    }
				    exFin.getRespuestas().removeAll(respuestas);
				    this.persistencia.deletePersistente(respuestas);
				}
				
				this.persistencia.deletePersistente(exAlumnos);
				
				String filtroEvPart = " tipoEvento==\""+TIPO_EVENTO.PERS_EVAL+"_"+cuest.getId() +"\" && persona.id == "+idPersona;
				Vector eventos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",filtroEvPart);
				this.persistencia.deletePersistente(eventos);
			}
			
			// Me fijo cuales son los textos que fueron enviados a mi o mi comisión
			Vector textos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",
					"tipoEvento.indexOf(\""+TIPO_EVENTO.PERS_ACTIV+"\")>= 0 && persona.id=="+idPersona);
			if(textos.size() > 0)
				this.persistencia.deletePersistente(textos);
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() +".java", "eliminandoEvaluacionesDeParticipante");
		}
	}
	
	
	/**
	 * Renumbers the scores of an evaluation so their order runs 1..n with no gaps, keeping the
	 * stored order. For orders 1,3,7 the result is 1,2,3.
	 */
	public void verificarOrdenPreguntasYReordenar(Long idEval) throws Exception {
		try {
			Vector puntajesPregs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Puntuacion",
					"orden", "idEx_Autoex==" + idEval);
			Puntuacion punt;
			for (int pos = 1; pos <= puntajesPregs.size(); pos++) {			
				punt = (Puntuacion) puntajesPregs.elementAt(pos - 1);			
				// Only changed entries are written, so a sequence already correct is left
				// untouched.
				if (punt.getOrden() != pos)
					punt.setOrden(pos);
			}
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "verificarOrdenPreguntasYReordenar");
		}
	}
	
  
    
	
}
