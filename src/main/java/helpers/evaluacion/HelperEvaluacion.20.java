package helpers.evaluacion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.Persona;
import utils.Utils;

public class HelperEvaluacion extends Helper {

	/**
	 * Returns an empty string when esExamen is false. Otherwise the script counts down hr:min:seg
	 * once per second, submits EntregarExamen when all reach zero, and shows the warning once at
	 * hrAdv:minAdv:segAdv. It expects form1 with fields time1..time3, and the elements
	 * ExamenEntregadoPor and mensajeTopAdvertencia, to exist on the page.
	 */
	public String codJS_RelojDuracionExamen(boolean esExamen,
			int hr, int min, int seg, int hrAdv, int minAdv,  int segAdv) {
		String retorno = "";
		if (esExamen) {
			retorno += "\n<script type=\"text/javascript\">\n"
			+ "function popUpAdv(URL, nombre) {\n"
			+ "\twindow.open(URL, nombre, 'toolbar=0,Scrollbars=NO,location=0,"
			+ "statusbar=0,menubar=0,resizable=0,width=200,height=150,left=300,top=150,dependent=yes');\n" + "}\n"

			+ "hr=" + hr + "\n" + "min=" + min + "\n" + "seg=" + seg + "\n"
			+ "hrAdv=" + hrAdv + "\n" + "minAdv=" + minAdv + "\n" + "segAdv="
			+ segAdv + "\n" + "function timer1(){\n"
			+ "if(hr>9) document.form1.time1.value=hr;\n"
			+ "else document.form1.time1.value='0'+hr;\n"
			+ "if(min>9) document.form1.time2.value=min;\n"
			+ "else document.form1.time2.value='0'+min;\n"
			+ "if(seg>9) document.form1.time3.value=seg;\n"
			+ "else document.form1.time3.value='0'+seg;\n"
			+ "if((hr<=0) && (min <=0) &&(seg<=0)) {\n" + "\tclearInterval(tiempoCaducaDuracion);"
			+ "   document.getElementById('ExamenEntregadoPor').value='AUTOMATICO-DURACION';"
			+ "   document.EntregarExamen.submit(); " + "}\n" + "else{\n"
			+ "\tif(seg>0) {\n" + "\t\tseg--;\n" + "\t} else { \n"
			+ "\t\tseg =59;\n" + "\t\tif(min > 0) {\n" + "\t\t\tmin--;\n"
			+ "\t\t} else {\n" + "\t\t\tmin=59;\n" + "\t\t\thr--;\n"
			+ "\t\t}\n" + "\t}\n"
			+ "   if((hr==hrAdv) && (min==minAdv) && (seg==segAdv)){\n"
			+ "     if(document.getElementById('mensajeTopAdvertencia').style.display=='none'){ "
			+ "       document.getElementById('tpoRestante').innerHTML=\""
			+ Utils.getHoraString(hrAdv, minAdv, segAdv)
			+ "\";\n"
			+ "       document.getElementById('mensajeTopAdvertencia').style.display='block';\n"
			+ "     }\n" + "   }\n" + "}\n" + "}\n"
			+ "var tiempoCaducaDuracion = setInterval(\"timer1()\",1000);\n"
			+ "</script>\n";
		}
		return retorno;
	}

	@SuppressWarnings("deprecation")
	public String codJS_EntregaAutomaticaAlCaducarFechaLimite(Examen examen,
			ExamenFinalizado examenFin, Timestamp tAdv) throws Exception {
		String retorno = "";
		Timestamp fechaLimite = null;
		
		// Returns an empty string unless the exam expires automatically at its date limit.
		if (examen.isEntregaAutomaticaFecha()) {
			if (examenFin == null) {
				// With no finished record yet the student is on a first attempt, so the exam's own
				// end applies.
				fechaLimite = examen.getFechaHoraFin();
			} else {
				// A reassigned exam ("Rehacer" or "IncompletoRehacer") is bounded by its extension
				// end instead of the exam's own end; any other value, or null, falls back to the
				// exam's end.
				if ((examenFin.getReasignar() != null)&&((examenFin.getReasignar().compareTo(
						"Rehacer") == 0)||(examenFin.getReasignar().compareTo(
								"IncompletoRehacer") == 0))) {
					
					fechaLimite = examenFin.getFechaProrrogaFin();
				} else
					fechaLimite = examen.getFechaHoraFin();
			}
			// The client clock is never consulted: the server's current time seeds the script,
			// which then adds 1000 ms per tick, so the countdown follows server time plus elapsed
			// ticks.
			Timestamp fechaHoy = new Timestamp((new Date()).getTime());
			
			
			// The warning instant is the deadline minus the time of day held in tAdv, read as a
			// duration; e.g. tAdv 00:05:00 and a deadline at 18:00:00 give a warning at 17:55:00.
			// Only its hours, minutes and seconds count; its date is ignored.
			Timestamp advertir = new Timestamp(fechaLimite.getTime() - ( tAdv.getHours() *60*60 + tAdv.getMinutes()*60 + tAdv.getSeconds() )*1000 ); 
			int hrAdv = tAdv.getHours();
			int minAdv = tAdv.getMinutes();
			int segAdv = tAdv.getSeconds();
		
			retorno += "\n<script type=\"text/javascript\">\n"
					+ "function entregaFechaLimite(fechaActual){\n"
					+ " var fechaLim="
					+ fechaLimite.getTime()
					+ ";\n"
					+ " var dt = new Date(fechaActual);\n"
					+ " var month = dt.getMonth()+1;\n"
					+ " var day = dt.getDate();\n"
					+ " var year = dt.getFullYear();\n"
					+ " var hr = dt.getHours();\n"
					+ " var min = dt.getMinutes();\n"
					+ " var seg=dt.getSeconds();\n"
					
					+ " var anioAdv="
					+ (advertir.getYear()+1900)
					+ "\n"
					+ " var mesAdv="
					+ (advertir.getMonth()+1)
					+ "\n"
					+ " var diaAdv="
					+ advertir.getDate()
					+ "\n"
					+ " var hrAdv="
					+ advertir.getHours()
					+ "\n"
					+ " var minAdv="
					+ advertir.getMinutes()
					+ "\n"
					+ " var segAdv="
					+ advertir.getSeconds()
					+ "\n"
					+ " var diaMost = day;\n"
					+ " var mesMost = month;\n"
					+ " if(day<10)  diaMost =  '0'+day;\n"
					+ " if(month<10)  mesMost = '0'+month;\n"
					+ " var hrMost = hr;\n"
					+ " var minMost = min;\n"
					+ " if(hr<10) hrMost = '0'+hr;\n"
					+ " if(min<10) minMost = '0'+min;\n"
					
					+ " document.getElementById(\"fechaActualEval\").innerHTML=diaMost + '/' + mesMost + '/' + year+' '+hrMost+':'+minMost;\n"

					+ "  if(fechaLim<fechaActual) {\n"
					+ "   document.getElementById('ExamenEntregadoPor').value='AUTOMATICO-DISPONIBILIDAD';"
					+ (examen.isTemporizado()?"clearInterval( tiempoCaducaDuracion);":"")
					+ "    document.EntregarExamen.submit(); \n"
					+ "  }\n"

					+ "   if((year==anioAdv) && (month==mesAdv) && (day==diaAdv) && (hr==hrAdv) && (min==minAdv) && (seg==segAdv)){\n"
					+ "     if(document.getElementById('mensajeTopAdvertencia').style.display=='none'){ "
					+ "       document.getElementById('tpoRestante').innerHTML=\""
					+ Utils.getHoraString(hrAdv, minAdv, segAdv)
					+ "\";\n"
					+ "       document.getElementById('mensajeTopAdvertencia').style.display='block';\n"
					+ "     }\n"
					+ "   }\n"
					+ "  var fechaAct2=fechaActual+1000;\n"
					+ "  setTimeout(\"entregaFechaLimite(\"+fechaAct2+\")\",1000);\n"
					+ "}\n" + "entregaFechaLimite(" + fechaHoy.getTime()
					+ ");\n" + "</script>\n";
		}

		return retorno;
	}

	/**
	 * Each option is checked in turn and the last match wins; an unknown option yields an empty
	 * string. opcion must not be null.
	 */
	public String textoAyuda(String tipoEvaluacion, String opcion) {
		String ayuda = "";

		if (opcion.compareTo(PARAMETROS_PAGINAS.ALCANCE_EXAMEN) == 0)
			ayuda = "Tiene como objetivo determinar el conjunto de alumnos que efectuan el examen.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.TEMPORIZAR) == 0)
			ayuda = "Tiene como objetivo establecer una duraci\u00f3n para la realizaci\u00f3n del examen por parte del alumno. \n"
					+ "Al efectuar el examen muestra una advertencia sobre el l\u00edmite de tiempo y un temporizador de cuenta atr\u00e1s. \n"
					+ "Culminada la duraci\u00f3n, se realiza la entrega autom\u00e1tica del examen y no se pueden realizar m\u00e1s respuestas.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.EVALUACION_ENTREGA_AUTOMATICA) == 0)
			ayuda = "Permite determinar si se desea que el examen caduque autom\u00e1ticamente cuando culmina la fecha de disponibilidad, De lo contrario caducar\u00e1 por duraci\u00f3n s\u00ed es que posee.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.NOTA_APROBAR) == 0)
			ayuda = "Permite indicar, si se desea, la m\u00ednima nota con la cual el examen se considera aprobado.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.VER_NOTAS_DESDE) == 0)
			ayuda = "Esta opci\u00f3n le permite determinar a partir de que fecha el alumno podr\u00e1 visualizar la nota obtenida en el "
					+ tipoEvaluacion
					+ ", puede ser igual o  posterior a la fecha de disponibilidad. ";

		if (opcion.compareTo(PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO) == 0)
			ayuda = "Esta opci\u00f3n le permite al alumno obtener informaci\u00f3n de autoaprendizaje luego de realizado el "
					+ tipoEvaluacion + ". ";

		if (opcion.compareTo(PARAMETROS_PAGINAS.VISUALIZACION_RESPUESTAS) == 0)
			ayuda = "Se puede determinar a partir de qu\u00e9 momento ser\u00e1 visualizada la informaci\u00f3n de autoaprendizaje.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.PUBLICACION_AUTOMATICA) == 0)
			ayuda = "Permite determinar si la publicaci\u00f3n al alumno se va a realizar manual o autom\u00e1ticamente.\n"
					+ "Si es manual el docente deber\u00e1 hacer p\u00fablico el "
					+ tipoEvaluacion
					+ " desde la tabla de evaluaciones, cambiando el estado a publicado, a partir de ese instante el alumno podr\u00e1 visualizarlo.\n"
					+ "Si es autom\u00e1tico, a partir de las fechas de disponibilidad se podr\u00e1 efectuar la visualizaci\u00f3n por parte del alumno.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.PREGS_CATEGORIAS) == 0)
			ayuda = "Permite organizar las preguntas bajo alguna categor\u00eda espec\u00edfica.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.PREGS_ALEATORIAS) == 0)
			ayuda = "Permite que en cada instancia del "
					+ tipoEvaluacion
					+ " se muestren diferentes preguntas.\n"
					+ "Cada alumno podr\u00e1 ver la misma cantidad de preguntas determinada a partir de la cantidad de preguntas obligatorias y alternativas, \u00e9stas ultimas ser\u00e1n distintas entre alumnos.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.CANTIDAD_PREGS_OBIGATORIAS) == 0)
			ayuda = "Si deseamos que un conjunto de preguntas figure para todos los estudiantes, debemos determinar su cantidad.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.CANTIDAD_PREGS_ALEATORIAS) == 0)
			ayuda = "Se debe determinar la cantidad de preguntas aleatorias del "
					+ tipoEvaluacion
					+ ", y tener dentro del mismo un conjunto de preguntas aleatorias mayor para que permita ir alternando las preguntas que aparecer\u00e1n a los estudiantes.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.MOSTRAR_PREGUNTAS) == 0)
			ayuda = "Permite determinar si las preguntas van a ser mostradas en el mismo orden en que figuran en el "
					+ tipoEvaluacion
					+ " o si se cambiar\u00e1 su orden de manera aleatoria.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.EVALUACION_EDITAR_COMISION) == 0)
			ayuda = "Permite determinar si la evaluaci\u00f3n podr\u00e1 ser editada por los usuarios que tengan permiso de acceso a nivel comision para la gestion de evaluaciones, dado que este "
					+ tipoEvaluacion + " se crea a nivel aula.";

		// This option is matched by a literal string rather than a PARAMETROS_PAGINAS constant.
		if (opcion.compareTo("Compartir") == 0)
			ayuda = "Permite determinar a cu\u00e1les docentes les permitiremos realizar una copia del "
					+ tipoEvaluacion + ".";

		if (opcion.compareTo(PARAMETROS_PAGINAS.INTENTOS_PERMITIDOS) == 0)
			ayuda = "Permite limitar la cantidad de realizaciones de un autoexamen por un alumno.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.CUEST_OBLIGATORIO) == 0)
			ayuda = "Permite indicar si su realizaci\u00f3n por parte de los alumnos es obligatoria o alternativa, s\u00ed la realizaci\u00f3n es alternativa el alumno puede optar por completar el cuestionario o elegir la opci\u00f3n 'No quiero responder'.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.EST_PUBLICAS) == 0)
			ayuda = "Permite indicar si las estad\u00edsticas obtenidas revelan la identidad de los alumnos que hayan efectuado el cuestionario.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.GENERAR_EVENTO) == 0)
			ayuda = "Al habilitar esta opci\u00f3n se da la posibilidad de que al momento de publicar el "
					+ tipoEvaluacion
					+ " se genere el evento correspondiente en el calendario.";

		return ayuda;
	}

	/**
	 * PaginaComision is tested first so that it is never reported as a course page, even if it is
	 * also a PaginaCurso.
	 */
	public boolean esPaginaCurso(Pagina pagina) {
		boolean paginaCurso = false;
		if (pagina instanceof PaginaComision)
			paginaCurso = false;
		else
			paginaCurso = (pagina instanceof PaginaCurso)?true:false;
		
		return paginaCurso;
	}
	
	/**
	 * Returns an indented line per person with name and document number, HTML-escaped, or "Ninguna
	 * persona" for an empty set. Every element must be a Persona. A null set or a failure is
	 * passed to Utils.generarExcepcion, and whatever was built so far is returned.
	 */
	public String imprimirListadoPersonas(Set personas) throws Exception {

		String htmlcompartir = "";
		try {
			if (!personas.isEmpty()) {
				htmlcompartir += "<br/>\n";
				Iterator itcc = personas.iterator();
				while (itcc.hasNext()) {
					Persona persona = (Persona) itcc.next();
					htmlcompartir += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;- " + escaparHtml(persona.getNombreYApellido())
							+ " DNI: " + escaparHtml(persona.getNumeroDoc()) + "<br/>\n";
				}
				return htmlcompartir;
			} else
				htmlcompartir += "Ninguna persona <br/>\n";

		} catch (Exception ee) {

			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"imprimirListadoPersonas");
		}

		return htmlcompartir;
	}

	/**
	 * Escapes the five HTML-special characters so names and document numbers cannot alter the
	 * markup; null becomes the text "null".
	 */
	private static String escaparHtml(Object valor) {
		String texto = String.valueOf(valor);
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}


}
