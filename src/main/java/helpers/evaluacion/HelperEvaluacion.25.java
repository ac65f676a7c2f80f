package helpers.evaluacion;

import comun.MyException;
import comun.constantes.ESTILOS_CSS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Vector;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import server.evaluacion.ControlEvaluacion;

import utils.ManejoString;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperEvaluacion extends Helper{
	private boolean sePuedeCrearEvaluacionSegunDatosCriticos = true;
	private int CANTIDAD_ESTUDIANTES_POR_HORA_ACCEDIENDO_TAREAS_CRITICAS =200;
	private ControlEvaluacion controlEA;

	/**
	 * Builds the HTML report for the per-hour student limit and sets
	 * sePuedeCrearEvaluacionSegunDatosCriticos as a side effect. Long evaluations, those over
	 * three hours, count an estimated number of students per hour instead of all their recipients.
	 * mensajeEstadoConfiguracion is not used in this method.
	 */
	private String verDatosCriticos(
			Evaluacion eval, 
			String mensajeEstadoConfiguracion, 
			boolean listoParaPublicar//si estamos viniendo desde la pagina de "todo esta configurado y listo para publicar la evaluacion".
			)throws Exception{
		String html = "";
		try{
			//el filtro de control de datos criticos para la creacion de una evaluacion
			//es que no superemos 200 estudiantes por hora "en total"
			//considerando el horario de "una evaluacion" (en este caso, la que se esta editando) 
			//y el de las otras evaluaciones publicadas dentro de su intervalo de tiempo.

			int cantidadEstudiantesAccediendoSimultaneamentePorHs = 0;
			int cantidadEstudiantesActividadLarga = 0;
			
			//suma de los estudiantes de las otras evaluaciones: todos los destinatarios si no es extensa,
			//o un promedio estimado por hora si dura mas de 3hs.
			int cantidadEstudiantesConsideradosTodosoEstimados_deLasOtrasEvaluaciones = 0;
			
			// The flag is reset first so a result left over from an earlier call on this helper
			// cannot leak into this one. Every return path below sets it again.
			setSePuedeCrearEvaluacionSegunDatosCriticos(true);
		
			//la cantidad de estudiantes asignados para dar la prueba de esta evaluacion
			int cantDestinatariosEvaluacionActual = this.controlEA.cantidadDestinatarios(eval);
			
			//esta finalmente es la cantidad de destinatarios de esta actividad, ya sea la misma cantidad de destinatarios
			//o cantidad promedio por hora si la duracion de la evaluacion actual es mayor a 3hs
			int cantidadDestinatariosContempladosEvaluacionActual = 0;
			
			Timestamp fechaIni=eval.getFechaHoraInicio();
			Timestamp fechaFin=eval.getFechaHoraFin();
			// Without automatic publication, the window starts from today instead of the
			// configured start. That changes both the length used for the long-evaluation test and
			// the range searched for overlapping evaluations.
			if(!eval.isPublicacionAutomatica()){
				//si NO tiene seteado la publicacion automatica, 
				//entonces contemplamos ya a partir de la fecha de hoy
				fechaIni=Utils.hoySqlDate();
			}
			
			
			//creamos el aviso advirtiendo el maximo de estudiantes por hora para realizar actividades
			String aclaracion="<br><i><b>Aclaración:</b> para evitar inconvenientes y mantener una buena experiencia de usuario, "+
			"por el momento no se pueden tener más de "+CANTIDAD_ESTUDIANTES_POR_HORA_ACCEDIENDO_TAREAS_CRITICAS+" estudiantes " +
			"por hora (en total) realizando exámenes en EVELIA por razones de" +
			" recursos disponibles para su normal funcionamiento.</i> "+
			"Disculpe las molestias.";
			
			
			String datosDESTINATARIOSEvaluacionActual = "<li>La Evaluación actual esta configurada para que sea destinada a <b>"+
				cantDestinatariosEvaluacionActual+" estudiantes.</b></li>";
			
			//si la evaluacion dura mas de HS_ACTIVIDAD_LARGA horas, en lugar de todos sus destinatarios
			//se considera una cantidad estimada de estudiantes por hora.
			int HS_ACTIVIDAD_LARGA = 3;
			boolean evaluacionLarga = false;
			//si es una evaluacion largo plazo
			long disponibilidadDeLaEvaluacionEnMinutos = Utils.diferenciaMinutosEntreDosFechas(fechaIni, fechaFin);
			// The same three-hour threshold is applied again to each overlapping evaluation in the
			// loop below, so both sides of the sum are measured the same way.
			if(disponibilidadDeLaEvaluacionEnMinutos > HS_ACTIVIDAD_LARGA*60){
				//unicamente en este caso (al ser una actividad extensa) tenemos en cuenta solamente la cantidad estimada por hora
				cantidadEstudiantesActividadLarga += getCantidadEstudiantesPorHoraEnEvaluacionLarga(getMinutosDiferenciaEntreDisponibleyDuracionEnEvaluacionLarga(disponibilidadDeLaEvaluacionEnMinutos,eval.getId()), cantDestinatariosEvaluacionActual, disponibilidadDeLaEvaluacionEnMinutos);
				cantidadDestinatariosContempladosEvaluacionActual = cantidadEstudiantesActividadLarga;
				evaluacionLarga=true;
			}else{
				cantidadEstudiantesAccediendoSimultaneamentePorHs = cantDestinatariosEvaluacionActual;
			}
		
			// At this point exactly one of the two terms is non-zero: the per-hour estimate for a
			// long evaluation, or all recipients for a short one. Their sum is therefore the load
			// this evaluation adds by itself.
			if(controlPosibleCreacionEvaluacionSegunDatosCriticos(cantidadDestinatariosContempladosEvaluacionActual+cantidadEstudiantesAccediendoSimultaneamentePorHs)){
				
				if(!evaluacionLarga){
					// For a short evaluation this variable stays 0 until here; it is filled now so
					// later sums treat it as the full recipient count.
					cantidadDestinatariosContempladosEvaluacionActual = cantDestinatariosEvaluacionActual;
				}
				
				//se puede crear la evaluacion hasta el momento en base a sus datos,
				//ahora queda tener en cuenta las otras evaluaciones paralelas.
				Vector evals = this.controlEA.datosCriticosEvaluaciones(fechaIni, fechaFin);
				int cantidadDestinatariosOtrasEvaluaciones = 0;
				int cantidadDestinatariosEvaluacion_j = 0;
				int cantidadEstimadaDestinatariosEvaluacion_j = 0;
				// With no overlapping evaluations the current one already passed the check above,
				// so publication is allowed without building the aggregate message.
				if(evals.size()>0){
					//generamos el mensaje de las otras evaluaciones
					String mensajeEvals="";
					for(int j=0;j<evals.size();j++){
						Evaluacion ev = (Evaluacion) evals.elementAt(j);
						cantidadDestinatariosEvaluacion_j = this.controlEA.cantidadDestinatarios(ev);
						mensajeEvals+="<li>"+
								(j+1)+": <b>"+ManejoString.reduceNombre(ev.getNombre(),45)+"</b>"+
								" con Plazo <b>"+
									Utils.getStrSqlDate(ev.getFechaHoraInicio())+
									" "+Utils.getHoraTimestamp(ev.getFechaHoraInicio())+"hs</b> - <b>"+
									Utils.getStrSqlDate(ev.getFechaHoraFin())+
									" "+
									Utils.getHoraTimestamp(ev.getFechaHoraFin())+
									"hs"+
								"</b> Destinada a: <b>"+cantidadDestinatariosEvaluacion_j+"</b>.";
						
						// Fresh Timestamp copies are built from the string form, so the domain
						// object's own values are only read here, never passed on.
						Timestamp inicioEval_j=Timestamp.valueOf(ev.getFechaHoraInicio().toString());
						Timestamp finEval_j=Timestamp.valueOf(ev.getFechaHoraFin().toString());
						//si la evaluacion j es extensa, tenemos en cuenta los estudiantes estimados por hora, y no todos sus destinatarios.
						disponibilidadDeLaEvaluacionEnMinutos = Utils.diferenciaMinutosEntreDosFechas(inicioEval_j, finEval_j);
						if(disponibilidadDeLaEvaluacionEnMinutos > HS_ACTIVIDAD_LARGA*60){
							cantidadEstimadaDestinatariosEvaluacion_j = getCantidadEstudiantesPorHoraEnEvaluacionLarga(getMinutosDiferenciaEntreDisponibleyDuracionEnEvaluacionLarga(disponibilidadDeLaEvaluacionEnMinutos,ev.getId()), cantidadDestinatariosEvaluacion_j, disponibilidadDeLaEvaluacionEnMinutos);
							cantidadEstudiantesActividadLarga += cantidadEstimadaDestinatariosEvaluacion_j;
							
							//para una evaluacion de mas de 3hs se suma solamente su promedio estimado de estudiantes por hora
							cantidadEstudiantesConsideradosTodosoEstimados_deLasOtrasEvaluaciones += cantidadEstimadaDestinatariosEvaluacion_j;

							mensajeEvals+=" Al ser extensa, estimamos "+cantidadEstimadaDestinatariosEvaluacion_j+" estudiantes accediendo por hora.";
						}else{
							// This per-hour total collects short evaluations only and is not read
							// again after the first limit check. The decision below relies on the
							// combined totals instead.
							cantidadEstudiantesAccediendoSimultaneamentePorHs += cantidadDestinatariosEvaluacion_j;
							cantidadEstudiantesConsideradosTodosoEstimados_deLasOtrasEvaluaciones += cantidadDestinatariosEvaluacion_j;
						}
						
						mensajeEvals+="</li>";
						// This raw total of recipients feeds only the displayed message. The limit
						// check uses the adjusted total from the branches above.
						cantidadDestinatariosOtrasEvaluaciones += cantidadDestinatariosEvaluacion_j;
					}
					
					String evaluacionesPARALELAS = 
						"<li>Hay <b>"+evals.size()+" Evaluaciones publicadas</b> en EVELIA dentro del plazo establecido para ésta evaluación: "+
						Utils.getStrSqlDate(fechaIni)+ 
						" "+Utils.getHoraTimestamp(fechaIni)+"hs - "+
						Utils.getStrSqlDate(fechaFin)+ 
						" "+Utils.getHoraTimestamp(fechaFin)+"hs</li>";	
					
					evaluacionesPARALELAS+="<ul>"+mensajeEvals+"</ul>";
					
					int sumatoriaTotalDestinatariosAControlar = 0;
					String avisoTotalesEstudiantes="Total de estudiantes de otras evaluaciones:"+cantidadDestinatariosOtrasEvaluaciones+"."+
					" De dicho total, se tiene en cuenta si alguna de estas actividades son extensas (las mayores a "+HS_ACTIVIDAD_LARGA+"hs), de serlo, "+
					"se considera una cantidad estimada por hora en lugar de todos los destinatarios de dichas actividades,"+
					" lo que hace que sean:"+cantidadEstudiantesConsideradosTodosoEstimados_deLasOtrasEvaluaciones+", que sumados a la cantidad de sus estudiantes destinatarios ";
					
					if(evaluacionLarga){
						sumatoriaTotalDestinatariosAControlar= cantidadEstudiantesConsideradosTodosoEstimados_deLasOtrasEvaluaciones+cantidadDestinatariosContempladosEvaluacionActual;
						avisoTotalesEstudiantes+="("+cantDestinatariosEvaluacionActual+", al ser una evaluación de varias horas, se consideran "+
						cantidadDestinatariosContempladosEvaluacionActual+
						" estudiantes promedio por hora para esta actividad), da un total de: <b>"+
						sumatoriaTotalDestinatariosAControlar+"</b>";
					}else{
						sumatoriaTotalDestinatariosAControlar = cantidadEstudiantesConsideradosTodosoEstimados_deLasOtrasEvaluaciones+cantDestinatariosEvaluacionActual;
						avisoTotalesEstudiantes+="("+cantDestinatariosEvaluacionActual+") da un total de:<b>"+sumatoriaTotalDestinatariosAControlar+"</b>";
					}
					
					//si el total de estudiantes supera el limite, no se puede publicar
					if(controlPosibleCreacionEvaluacionSegunDatosCriticos(sumatoriaTotalDestinatariosAControlar)){
						evaluacionesPARALELAS+="<li>"+
						"<b>Se puede publicar la evaluación</b>, el total de estudiantes está dentro del límite recomendado. "+
						avisoTotalesEstudiantes+"."+
						aclaracion+						
						"</li>";
						html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto(
								"Controlando tu evaluación:", 
								"<ul>"+
									datosDESTINATARIOSEvaluacionActual+//cantidad de estudiantes de esta evaluacion
									evaluacionesPARALELAS+//las otras evaluaciones paralelas
								"</ul>"
						);
						setSePuedeCrearEvaluacionSegunDatosCriticos(true);
						return html;
					}else{
						//se superan los recursos disponibles debido a los otros estudiantes en paralelo!
						setSePuedeCrearEvaluacionSegunDatosCriticos(false);
						evaluacionesPARALELAS+="<li>"+
							"Tener en cuenta que los destinatarios de las otras actividades sumado " +
							"a los estudiantes destinatarios de su evaluación están superando lo recomendado. "+
							avisoTotalesEstudiantes+
							"</li>";
							
						html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion(
							"Controlando tu evaluación:", 
							"<ul>"+
								datosDESTINATARIOSEvaluacionActual+//cantidad de estudiantes de esta evaluacion
								evaluacionesPARALELAS+//las otras evaluaciones paralelas que hacen superar el limite
							"</ul>"
						);
						
						// The button that opens the details modal is added only in the
						// ready-to-publish view. Other views get just the warning and the alert
						// explaining what to change.
						if(listoParaPublicar){	
							//si estamos ejecutando desde "todo esta listo para publicar la evaluacion", entonces agrego la advertencia
							html += "<center>\n";
							html += "<br><button type='button' id=\"botonDudasInscripcionOnlineAviso\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ROJO+"\" " +
							"style=\"padding:5px 15px;margin-right:15px;font-size:1em;\" data-toggle=\"modal\" data-target=\"#basic-modal-content\" >No se puede publicar. Ver detalles</button><br>\n";	
							html += "</center>\n";
						}
						
						html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta(
									"¿Qué tengo que modificar para poder publicar la evaluación?<br>",
									"Para poder publicar la evaluación necesitará modificar los datos generales (<a href=\"#configEx\"><b>Ir al botón \"Modificar Datos\"</b></a>), " +
									"especificando un horario de publicación de la evaluación donde el sistema se encuentre disponible, o ampliar la disponibilidad o reducir los destinatarios.<br> "+
									aclaracion
						);

						return html;
						
					}
					
				}else{
			
					//si no hay otras evaluaciones en dicho intervalo horario
					setSePuedeCrearEvaluacionSegunDatosCriticos(true);
					html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto(
							"Controlando tu evaluación:", 
							"<ul>"+
								datosDESTINATARIOSEvaluacionActual+//cantidad de estudiantes de esta evaluacion
							"</ul>"
					);
					
					return html;
						
				}
			}else{
				//no se puede crear, la evaluacion sola ya supera el limite de estudiantes por hora.
				setSePuedeCrearEvaluacionSegunDatosCriticos(false);
				html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta(
						"Controlando tu evaluación:", 
						"<ul>"+
							datosDESTINATARIOSEvaluacionActual+//cantidad de estudiantes de esta evaluacion
						"</ul>"
				);
				
				if(listoParaPublicar){
					//si estamos ejecutando desde "todo esta listo para publicar la evaluacion", entonces agrego la advertencia
					html += "<center>\n";
					html += "<br><button type='button' id=\"botonDudasInscripcionOnlineAviso\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ROJO+"\" " +
					"style=\"padding:5px 15px;margin-right:15px;font-size:1em;\" data-toggle=\"modal\" data-target=\"#basic-modal-content\" >No se puede publicar. Ver detalles</button><br>\n";	
					html += "</center>\n";
				}
				

				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta(
						"¿Qué tengo que modificar para poder publicar la evaluación?<br>",
						"Para poder publicar la evaluación necesitará modificar los datos generales (<a href=\"#configEx\"><b>Ir al botón \"Modificar Datos\"</b></a>), " +
						"especificando un horario de publicación de la evaluación donde el sistema se encuentre disponible, o ampliar la disponibilidad o reducir los destinatarios.<br> "+
						aclaracion
				);

				return html;
			}
		}catch(Exception ee){
			// Any error is passed to generarExcepcion; if that returns normally, the html built so
			// far is returned, which may be empty. In that case the flag keeps the true value set
			// at the start.
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "verDatosCriticos");
		}
		return html;
	}		
	
	
	/**
	 * Returns null when the exam does not exist or the persistence lookup fails.
	 */
	private Timestamp getDuracionExamen(Long idExamen){
		Timestamp duracion=null;
		try{			
			
			boolean existe = persistencia.existeObjetoPorId("persistencia.dominio.Examen", idExamen); 
        	if(existe){
				Examen examen = (Examen) persistencia.getObjectoPorId("persistencia.dominio.Examen", idExamen);
				duracion = examen.getDuracion();
        	}	
			return duracion;
		}catch(MyException e){
			e.printStackTrace();
			return null;
		}
		
	}	
	
	
	
	//busca en base de datos la duracion del examen.
	//si no tiene duracion definida devuelve -1.
	private int getMinutosDiferenciaEntreDisponibleyDuracionEnEvaluacionLarga(
			long disponibilidadDeLaEvaluacionEnMinutos,
			Long idExamen){
		//a la disponibilidad hay que restarle la duracion del examen,
		//para obtener los minutos en los que los estudiantes pueden comenzar a resolverlo
		long minutosDuracion=1;
		// A missing exam or a lookup error both give null here, which turns into -1 and sends the
		// caller to the fixed two-hour estimate.
		Timestamp duracion = getDuracionExamen(idExamen);
		if(duracion!=null){
			minutosDuracion = Utils.minutosDuracionDadaHorasyMinutos(duracion);
			// The result can be zero or negative when the exam lasts as long as or longer than the
			// availability. The caller treats any value that is not positive the same as -1.
			return (int) (disponibilidadDeLaEvaluacionEnMinutos - minutosDuracion);
		}else{
			return -1;
		}
	}
	
	
	private int getCantidadEstudiantesPorHoraEnEvaluacionLarga(
			int minutosLuz_sobrantes,
			int cantidadDestinatariosEvaluacion,
			long disponibilidadDeLaEvaluacionEnMinutos){
		/*
		 estima cuantos estudiantes por hora acceden a una evaluacion extensa.
		 si se conocen los minutos sobrantes (disponibilidad menos duracion del examen), se dividen los destinatarios
		 por las horas sobrantes y se agrega un 15% de los destinatarios.
		 si no, se dividen los destinatarios por las horas de disponibilidad y se multiplica por
		 una duracion estimada del examen de 2hs.
		*/
		
		if(minutosLuz_sobrantes>0){
			//al menos una hora, para no dividir por cero si sobran menos de 60 minutos
			int horasSobrantes = Math.max(1, minutosLuz_sobrantes/60);
			// Example: 300 recipients, 400 minutes available, 120-minute exam leaves 280 minutes,
			// so 4 hours; 300/4 = 75 plus 15% of 300 (45) gives 120 per hour. Both terms use
			// integer division, so results round down.
			return cantidadDestinatariosEvaluacion/horasSobrantes+(15*cantidadDestinatariosEvaluacion/100);
		}else{
			
			int DURACION_ESTIMADA_EXAMEN = 2;
			// Reached only when minutosLuz_sobrantes is zero or negative (e.g. -1 when the exam
			// has no duration). The integer division assumes at least 60 minutes of availability;
			// callers only get here above 180 minutes. Example: 300 recipients over 360 minutes
			// gives 300/6 = 50, times 2 = 100.
			return (cantidadDestinatariosEvaluacion/((int)disponibilidadDeLaEvaluacionEnMinutos/60))*DURACION_ESTIMADA_EXAMEN;
			
		}
	}
	
	
	private boolean controlPosibleCreacionEvaluacionSegunDatosCriticos(int cantidadDestinatarios){
		// The limit is reached at exactly 200, so a total equal to the limit is already rejected;
		// only totals strictly below it pass.
		if(cantidadDestinatarios >= CANTIDAD_ESTUDIANTES_POR_HORA_ACCEDIENDO_TAREAS_CRITICAS){
			//no se puede crear!
			return false;
		}else{
			return true;
		}
			
	}
	
	
	public boolean isSePuedeCrearEvaluacionSegunDatosCriticos() {
		return sePuedeCrearEvaluacionSegunDatosCriticos;
	}
	public void setSePuedeCrearEvaluacionSegunDatosCriticos(
			boolean sePuedeCrearEvaluacionSegunDatosCriticos) {
		this.sePuedeCrearEvaluacionSegunDatosCriticos = sePuedeCrearEvaluacionSegunDatosCriticos;
	}

	
	
	//levanta la evaluacion y el examen finalizado por id
	//y retorna el html de una pregunta para el alumno.
	public String getHTMLUnaPreguntaAlumnoPasoAjax (
			Long idEval,
			String tipoEval, 
			Long idExFin, 
			int ordenP, 
			String nrosPreg, 
			int paso, 
			boolean realizCuest, 
			boolean esAlu
			)throws Exception{
			String html = "";
			try{
				//levanto la evaluacion correspondiente
				Evaluacion ev = this.controlEA.levantarEvaluacion(idEval,tipoEval);
				ExamenFinalizado exFin = null;
				if(idExFin!=null){
					 exFin = (ExamenFinalizado) persistencia.getObjectoPorId("persistencia.dominio.ExamenFinalizado", idExFin);
				}
				html += this.getHTMLUnaPreguntaAlumno(
						ev, 
						tipoEval, 
						exFin, 
						ordenP, 
						nrosPreg, 
						paso, 
						realizCuest, 
						esAlu
				);
				
			}catch(Exception ee){
				// On failure, whatever HTML was produced before the error is returned, which may
				// be an empty string.
				Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLUnaPreguntaAlumnoPasoAjax");
			}
			return html;
			
	}
	
}
