/*
 * Builds the administration screens that flag critical load on the virtual campus within a date
 * range: published exams, self-exams, questionnaires, exams to redo and open activities, each
 * counted, listed and coloured by how many students they reach and how short their window is. The
 * entry point renders a date form plus a first listing for today, and a button then refetches the
 * listing through an ajax page. The same range queries feed a FullCalendar script, and clicking an
 * event opens a modal filled by the detail methods. A parallel calendar and modal cover
 * videoconferences that record. The shared helpers are reused by every listing: the colour rule,
 * the question count, the author tooltip, the link into the aula and two text escapers.
 */
package helpers.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;

import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;

import helpers.Helper;

import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Actividad;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Autoexamen;
import persistencia.dominio.Comision;
import persistencia.dominio.Cuestionario;
import persistencia.dominio.Curso;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.Grupo;
import persistencia.dominio.Participante;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Persona;
import persistencia.dominio.Videoconferencia;

import server.evaluacion.ControlEvaluacion;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPlugins;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.EnviarMailGmail;

/**
 * Every query goes through the persistencia object and every path, person id and page type comes
 * from pagina. Neither is declared here, so both come from the superclass chain, and each method
 * depends on them being set by the constructor.
 */
public class HelperAdministracionHerramientasCriticas extends Helper {

	//1)Para recuperar los datos criticos del sistema
	public HelperAdministracionHerramientasCriticas(Pagina pagina) {
		// The page passed here later decides the link targets in getHTMLLinkCurso, through its
		// concrete type and its person id.
		super(pagina); 
	} 
	
	/***
	 * genera el listado para actualizar por ajax
	 * @return
	 * @throws Exception
	 */
	public String generarHTMLTablaDatosCriticos() throws Exception{
		// The result is empty until the try block has finished appending. If
		// Utils.generarExcepcion returns normally after a failure, the caller gets whatever
		// fragment was built before the exception.
		String html="";
		try{
			// wrappers fecha Desde Hasta
			
			Timestamp fechaHoyFini = Utils.hoySqlDate24Horas();
			Timestamp fechaHoyInicioi = Utils.hoySqlDate0Horas();
			// Each bound becomes a "date hour" string for the date pickers. The same two strings
			// are passed to actualizarListadoDatosCriticosTiempo, which parses them back, so this
			// format must match what that method expects.
			String fecIni = Utils.getStrSqlDate(fechaHoyInicioi)+" "+Utils.getHoraTimestamp(fechaHoyInicioi);
			String fecFin = Utils.getStrSqlDate(fechaHoyFini) +" "+Utils.getHoraTimestamp(fechaHoyFini);
			// The query parameters tell the generic ajax page who invoked it (SecretariaCampus),
			// which subsection applies and which action to run (BusquedaDatos). The front end
			// passes this URL to buscarDatosCriticos.
			String paginaAjax = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+"ajaxSubseccion"+"=AdministrarHerramientasCriticas&"+"ajaxAccion"+"=BusquedaDatos";
			
			html+= " <fieldset>\n";
			html+= "    <legend>Datos criticos del Campus Virtual</legend>\n\t\t";
			// The picker scripts are bound by id to fechaInicio and fechaFin. Those ids must stay
			// equal to the input ids created on the next lines, or the pickers attach to nothing.
			html+= jQueryUIPlugins.getHTMLScriptFechaYHora("fechaInicio",fechaHoyInicioi,null,null);		
			html+= jQueryUIPlugins.getHTMLScriptFechaYHora("fechaFin",fechaHoyFini,null,null);
			html+="<form id='datosBusqueda' name='datosBusqueda'>";
			// Both inputs sit in one form named datosBusqueda with two equal columns. The form is
			// never submitted; the button below reads it through JavaScript.
			html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales( UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"", "", "Desde", "fechaInicio", TagsHTML.inputTextFecha("fechaInicio", "", fecIni, true, false, false), false, false, "") , UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"", "", "Hasta", "fechaFin", TagsHTML.inputTextFecha("fechaFin", "", fecFin, true, false, false), false, false, ""));
			// The button has type button, not submit, so clicking it only runs buscarDatosCriticos
			// with the ajax URL and leaves the page in place.
			html+="<center><input name=\"Accion\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" id=\""+"Accion"+"\" value=\"Actualizar datos criticos\" onclick=\"buscarDatosCriticos('"+paginaAjax+"')\"/></center><br/><br/>";
			html+="</form>";
			
			html+= " <div id='datosCriticosActualizar' >\n";
			// The first listing is rendered on the server with today's range, so the screen shows
			// data before any ajax round trip.
			html+=actualizarListadoDatosCriticosTiempo(fecIni, fecFin);
			html+="</div>";
			html+= " </fieldset>\n\n";
			
		
			}catch(Exception ex){
				// The exception is handed to Utils.generarExcepcion together with the class file
				// name and this method's name, so any log can tell where it came from.
				Utils.generarExcepcion(ex,getClass().getSimpleName()+".java","generarHTMLTablaDatosCriticos");
			}		
		return html; 
	}
	
	/**
	 * Parses the range, runs five independent queries and, when any of them returns rows, emits a
	 * count summary, a calendar button and four colour-coded tables: exams (including exams to
	 * redo), self-exams, questionnaires and activities. The result is wrapped in a div with id
	 * datosCriticosActualizar.
	 */
	public String actualizarListadoDatosCriticosTiempo(String fechaIni, String fechaFin) throws Exception{
		String html="";
		try{ 
			
			// ":59" is appended to the end string and ":00" to the start before parsing, so the
			// range reaches the last second of its closing minute.
			Timestamp fechaHoyFin = Utils.getTimestampDeFechaHr(fechaFin+":59");
			Timestamp fechaHoyInicio = Utils.getTimestampDeFechaHr(fechaIni+":00");
			
			//Examen
			String filtro = " publicado == true && eliminado == false & " +
			"((fechaHoyInicio <= fechaHoraInicio && fechaHoraInicio<=fechaHoyFin) ||  "+
			" (fechaHoyInicio <= fechaHoraFin && fechaHoraFin<=fechaHoyFin) ||  "+
			" (fechaHoyInicio <= fechaHoraInicio && fechaHoraFin<=fechaHoyFin) ||  "+
			" (fechaHoyInicio >= fechaHoraInicio && fechaHoraFin>=fechaHoyFin)) ";	
			
			// The filter above keeps only published, non-deleted items whose window overlaps the
			// range: it starts inside it, ends inside it, lies within it, or covers it. For
			// example, with a range of 10:00–12:00, an exam from 9:00 to 13:00 matches only
			// through the last clause. The two declared parameters are bound in order to
			// fechaHoyInicio and fechaHoyFin.
			String parametros = "java.sql.Timestamp fechaHoyInicio,java.sql.Timestamp fechaHoyFin";
			Vector examenes = persistencia.getObjectosPorClase("persistencia.dominio.Examen",
					"fechaHoraFin", filtro, "", parametros, fechaHoyInicio, fechaHoyFin, null,false);
			
			//Autoexamen
			Vector autoexamenes = persistencia.getObjectosPorClase("persistencia.dominio.Autoexamen",
					"fechaHoraFin", filtro, "", parametros, fechaHoyInicio, fechaHoyFin, null,false);
			
			//Cuestionario
			Vector cuestionarios = persistencia.getObjectosPorClase("persistencia.dominio.Cuestionario",
					"fechaHoraFin", filtro, "", parametros, fechaHoyInicio, fechaHoyFin, null,false);
			
			//Examen Finalizado	incompleto o no realizado a reparar	
			String filtroRehacer = " ((reasignar==\"Rehacer\" && estadoEx==null) || (reasignar==\"IncompletoRehacer\" && estadoEx==\"Incompleto\")) && fechaHoyInicio <= fechaProrrogaFin  && fechaProrrogaFin<=fechaHoyFin ";
			// The filter above selects finished exams flagged for a redo. These are either
			// "Rehacer" with no estadoEx, or "IncompletoRehacer" whose estadoEx is "Incompleto",
			// and in both cases the extended deadline fechaProrrogaFin must fall inside the range.
			// The start of the extension is not checked.
			String parametrosR = "java.sql.Timestamp fechaHoyInicio,java.sql.Timestamp fechaHoyFin";
			Vector objRehacer = persistencia.getObjectosPorClase("persistencia.dominio.ExamenFinalizado",
					"fechaProrrogaFin", filtroRehacer, "", parametrosR, fechaHoyInicio, fechaHoyFin,null);
			
			//Actividades
			String filtroActiv="((fechaHoyInicio <= publicacion.fechaApertura && publicacion.fechaApertura<=fechaHoyFin) || " +
			"(fechaHoyInicio <= publicacion.fechaCierre && publicacion.fechaCierre<=fechaHoyFin) || " +
			"(fechaHoyInicio >= publicacion.fechaApertura && publicacion.fechaCierre>=fechaHoyFin)) & " +
			"publicacion.borrador==false";
			// The activity filter works on the publication window and skips drafts. It needs no
			// "fully inside" clause, because a window within the range already satisfies the first
			// clause through its opening date.
			String parametrosAct = "java.sql.Timestamp fechaHoyInicio,java.sql.Timestamp fechaHoyFin";
			Vector activs = persistencia.getObjectosPorClase("persistencia.dominio.Actividad",
					"fechaCierre", filtroActiv, "", parametrosAct, fechaHoyInicio, fechaHoyFin,null);
			
			
			html+= " <div id='datosCriticosActualizar' >\n";
			
			// The parsed bounds are formatted again for display, so the banner shows the seconds
			// added above rather than the raw input.
			String fecIni = Utils.getStrSqlDate(fechaHoyInicio)+" "+Utils.getHoraTimestamp(fechaHoyInicio);
			String fecFin = Utils.getStrSqlDate(fechaHoyFin) +" "+Utils.getHoraTimestamp(fechaHoyFin);
			
			// The detailed report appears when any one of the five lists has rows; a table can
			// still come out with an empty body. When all five are empty, only the info alert in
			// the else branch is produced.
			if (examenes.size()>0 || autoexamenes.size()>0 || cuestionarios.size()>0 || objRehacer.size()>0 || activs.size()>0){		
				// The summary gives the raw size of each query, so each count equals the number of
				// rows in the matching table. The exception is exams to redo, which are appended
				// to the exam table.
				html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("Datos entre: "+"</b>"+fecIni+" y "+fecFin, "<br/><b>Examenes iniciados o finalizados: </b>"+examenes.size()+"<br/>"+
						"<b>Examenes a rehacer que vencen: </b>"+objRehacer.size()+"<br/>"+
						"<b>Autoexamenes iniciados o finalizados: </b>"+autoexamenes.size()+"<br/>"+
						"<b>Cuestionarios iniciados o finalizados: </b>"+cuestionarios.size()+"<br/>"+				
						"<b>Actividades iniciadas o finalizadas: </b>"+activs.size()+"<br/>")+"<br/>";
				
				//calendario de evaluaciones
				
				String paginaAjax = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+"ajaxSubseccion"+"=AdministrarHerramientasCriticas&"+"ajaxAccion"+"=VistaEnCalendario";
				// The button loads a calendar view of the same data (action VistaEnCalendario)
				// through actualizarCalendarioDatosCriticos. The empty divVerCalendario just below
				// is where that view is placed.
				html+=TagsHTML.botonSubmenu("botonVerEnCalendario", "", "", ICONO_FA.CALENDARIO_INFO, "Ver en calendario", "actualizarCalendarioDatosCriticos('"+paginaAjax+"')",false, "");
			 	html+="<div id=\"divVerCalendario\"></div>";
			 	
			 	//leyenda
				html+="<ul class=\"leyendaDestacada\"><li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_ROJO+";\"><label>Menos de 2 horas de publicación, más de 60 alumnos, con duración mayor a 1hr 30 minutos.</label></li>\n"+
						"<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_AMARILLO+";\"><label>Menos de 2 horas de publicación, más de 60 alumnos.</label></li>\n"+
						"<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_VIOLETA+";\"><label>Menos de 3 horas de publicación, más de 90 alumnos.</label></li>\n"+
						"<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_GRIS+";\"><label>Más de 3 horas de publicación, más de 50 alumnos por hora.</label></li>\n"+
						"<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_VERDE+";\"><label>Sin observaciones</label></li>\n"+
				"</ul>\n";
				
				//examenes
				html+= jQueryUIPluginsTablas.getHTMLScriptTabla("tablaDatosExamen", false, false, false, new String[] { }, 0, "", true, true, false, pagina.getPathRaiz(), false, false, true, true,true, false, false, "", false, "", false, "");	
				// The table id must equal the one given to getHTMLScriptTabla just above, which
				// attaches the table plugin to it.
				html+= " <table id=\"tablaDatosExamen\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n";
				html+="    <thead><tr><th>Examen</th><th>Aula</th><th>Autor</th><th>Plazo Inicio</th><th>Plazo Fin</th><th>Duración</th><th>Cantidad Alumnos</th><th>Cantidad Preguntas</th></tr></thead>\n" ;
				html+="    <tbody>\n";
				
				//recorro examenes				
     			ControlEvaluacion ctrlEval = new ControlEvaluacion(persistencia);
     			// The single counter i is declared once and reset by every loop that follows.
     			int i;
     			// Each exam row gets its CSS class from verificarDuracionPlazoExamen. The student
     			// count computed first feeds both the colour and the "Cantidad Alumnos" cell.
     			for (i=0;i<examenes.size();i++){
     				Examen ev = (Examen)examenes.elementAt(i);
     				int cAlum = ctrlEval.cantidadDestinatarios(ev);
     				
     				// esExamen=true turns on the red check for a tight timed exam, and
     				// colorFila=true returns the FILA_TABLA_* row classes instead of plain
     				// colours.
     				String verificandoDuracionyPlazo=verificarDuracionPlazoExamen(ev,cAlum,true,true);
     				
     				html+="<tr class='"+verificandoDuracionyPlazo+"'><td>"+escaparHtml(ev.getNombre())+"</td>";
     				
     				Aula aula = null;
    				String nombreAula="";
    				String organizacion="";
    				
    				//comision tiene un curso
    				if (ev.getAula() instanceof Comision){
    					// An exam in a Comision is shown under the Comision's compound aula, so
    					// the name and organisation come from the enclosing course.
    					aula = ((Comision)(ev.getAula())).getAulaCompuesta();
    					 
    				}else{
    					aula = ev.getAula();
    				}
    				
    				nombreAula = escaparHtml(aula.getNombre());
    				
    				// Only a Curso gets an organisation suffix: the name of its own compound aula.
    				// A Curso directly under the campus shows TIPO_AULAS.AREA_CENTRAL instead of
    				// the campus name, for example "Materia - " followed by that constant.
    				if (aula instanceof Curso){
    					//Curso tiene org y org un nombre!!!
       					organizacion=escaparHtml(((Curso)aula).getAulaCompuesta().getNombre());
    				    
    					if (organizacion.compareTo(TIPO_AULAS.CAMPUS) == 0 )
    						organizacion = TIPO_AULAS.AREA_CENTRAL;
    				
    					nombreAula += " - "+organizacion;
    				}
    				
     				// The link is built from ev.getAula(), the original aula, which may be the
     				// Comision, and not from the resolved aula used for the name.
     				html+="<td>"+nombreAula+getHTMLLinkCurso(ev.getAula())+"</td>";
     				html+="<td>"+datosAutor(ev.getPersona())+"</td>";
     				html+="<td>"+Utils.getStrSqlDate(ev.getFechaHoraInicio())+" "+Utils.getHoraTimestamp(ev.getFechaHoraInicio())+"</td>";
     				html+="<td>"+Utils.getStrSqlDate(ev.getFechaHoraFin())+" "+Utils.getHoraTimestamp(ev.getFechaHoraFin())+"</td>";
     				// The duration is printed only for timed exams; otherwise the cell reads "No".
     				html+="<td>"+(ev.isTemporizado()?Utils.getHoraTimestamp(ev.getDuracion()):"No")+"</td>";
     				html+="<td>"+cAlum+"</td>";
     				// Passing true means an exam with random questions counts random plus
     				// mandatory questions, not the size of its whole question pool.
     				html+="<td>"+verificarCantidadPreguntas(ev,true)+"</td></tr>";
      				
     			}
     			
     			//EXAMEN INCOMPLETO
     			//recorro examenes incompleto (fila verde)			
     			for (i=0;i<objRehacer.size();i++){
     				// Exams to redo come after the regular exams in the same table.
     				ExamenFinalizado exFin = (ExamenFinalizado)objRehacer.elementAt(i);
     				// The evaluation is cast to Examen. Anything else makes the cast throw, and
     				// the whole listing then ends in the method's catch.
     				Examen exx = (Examen)exFin.getEvaluacion();
     				
     				// A redo row is always green and never goes through the colour rule. "Examen
     				// Rehacer" before the name tells these rows apart from the regular ones.
     				html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_VERDE+"' ><td>Examen Rehacer "+escaparHtml(exx.getNombre())+"</td>";
 					
 					Aula aula = null;
    				String nombreAula="";
    				String organizacion="";
    				
    				//comision tiene un curso
    				if (exFin.getEvaluacion().getAula() instanceof Comision){
    					aula = ((Comision)(exFin.getEvaluacion().getAula())).getAulaCompuesta();
    					 
    				}else{
    					aula = exFin.getEvaluacion().getAula();
    				}
    				
    				nombreAula = escaparHtml(aula.getNombre());
    				
    				if (aula instanceof Curso){
    					//Curso tiene org y org un nombre!!!
       					organizacion=escaparHtml(((Curso)aula).getAulaCompuesta().getNombre());
    				    
    					if (organizacion.compareTo(TIPO_AULAS.CAMPUS) == 0 )
    						organizacion = TIPO_AULAS.AREA_CENTRAL;
    				
    					nombreAula += " - "+organizacion;
    				}
    				
    				html+="<td>"+nombreAula+getHTMLLinkCurso(exx.getAula())+"</td>";
     				html+="<td>"+datosAutor(exx.getPersona())+"</td>";
     				// A redo has no start of its own here, so the start column shows a dash and
     				// the end column shows the extended deadline.
     				html+="<td> - </td>";
     				html+="<td>"+Utils.getStrSqlDate(exFin.getFechaProrrogaFin())+" "+Utils.getHoraTimestamp(exFin.getFechaProrrogaFin())+"</td>";
     				html+="<td>"+(exx.isTemporizado()?Utils.getHoraTimestamp(exx.getDuracion()):"No")+"</td>";
     				// The student column is a dash because a redo belongs to one finished attempt,
     				// and no recipient count is made for it.
     				html+="<td>-</td>";
     				html+="<td>"+verificarCantidadPreguntas(exx,true)+"</td></tr>";
     			}
				
     			html+="    </tbody>\n";
				html+="    </table><br/><br/>\n";				
				
     			//leyenda 
				html+="<ul class=\"leyendaDestacada\"><li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_AMARILLO+";\"><label>Menos de 2 horas de publicación, más de 60 alumnos.</label></li>\n"+
			"<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_VIOLETA+";\"><label>Menos de 3 horas de publicación, más de 90 alumnos.</label></li>\n"+
			"<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_GRIS+";\"><label>Más de 3 horas de publicación, más de 50 alumnos por hora.</label></li>\n"+
			"<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_VERDE+";\"><label>Sin observaciones</label></li>\n"+
			"</ul>\n";		
				
				//autoexamenes
				html+= jQueryUIPluginsTablas.getHTMLScriptTabla("tablaDatosAutoex", false, false, false, new String[] { }, 0, "", true, true, false, pagina.getPathRaiz(), false, false, true, true,true, false, false, "", false, "", false, "");	
				html+= " <table id=\"tablaDatosAutoex\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n";
				html+="    <thead><tr><th>Autoexamen</th><th>Aula</th><th>Autor</th><th>Plazo Inicio</th><th>Plazo Fin</th><th>Intentos</th><th>Cantidad Alumnos</th><th>Cantidad Preguntas</th></tr></thead>\n" ;
				html+="    <tbody>\n";
				
				//recorro autoexamenes		
     			for (i=0;i<autoexamenes.size();i++){
     				// Self-exams use the same colour rule with esExamen=false, so they can be
     				// yellow, violet or grey but never red.
     				Autoexamen ev = (Autoexamen)autoexamenes.elementAt(i);
     				int cAlum = ctrlEval.cantidadDestinatarios(ev);
    				
     				String verificandoDuracionyPlazo=verificarDuracionPlazoExamen(ev,cAlum,false,true);
     				
     				html+="<tr  class='"+verificandoDuracionyPlazo+"' ><td>"+escaparHtml(ev.getNombre())+"</td>";
 					
 					Aula aula = null;
    				String nombreAula="";
    				String organizacion="";
    				
    				//comision tiene un curso
    				if (ev.getAula() instanceof Comision){
    					aula = ((Comision)(ev.getAula())).getAulaCompuesta();
    					 
    				}else{
    					aula = ev.getAula();
    				}
    				
    				nombreAula = escaparHtml(aula.getNombre());
    				
    				if (aula instanceof Curso){
    					//Curso tiene org y org un nombre!!!
       					organizacion=escaparHtml(((Curso)aula).getAulaCompuesta().getNombre());
    				    
    					if (organizacion.compareTo(TIPO_AULAS.CAMPUS) == 0 )
    						organizacion = TIPO_AULAS.AREA_CENTRAL;
    				
    					nombreAula += " - "+organizacion;
    				}
    					
    				// An attempt count of exactly 11 is shown as "Ilimitados"; any other value is
    				// printed as it is.
    				String intentos = (ev.getIntentos()==11 ?"Ilimitados":String.valueOf(ev.getIntentos()));
    				
    				
     				html+="<td>"+nombreAula+getHTMLLinkCurso(ev.getAula())+"</td>";
     				html+="<td>"+datosAutor(ev.getPersona())+"</td>";
     				html+="<td>"+Utils.getStrSqlDate(ev.getFechaHoraInicio())+" "+Utils.getHoraTimestamp(ev.getFechaHoraInicio())+"</td>";
     				html+="<td>"+Utils.getStrSqlDate(ev.getFechaHoraFin())+" "+Utils.getHoraTimestamp(ev.getFechaHoraFin())+"</td>";
     				html+="<td>"+intentos+"</td>";
     				html+="<td>"+cAlum+"</td>";
     				html+="<td>"+verificarCantidadPreguntas(ev,true)+"</td></tr>";
      				
     			}
     			html+="    </tbody>\n";
				html+="    </table><br/><br/>\n";		
				
				//leyenda
				html+="<ul class=\"leyendaDestacada\"><li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_AMARILLO+";\"><label>Menos de 2 horas de publicación, más de 60 alumnos.</label></li>\n"+
			"<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_VIOLETA+";\"><label>Menos de 3 horas de publicación, más de 90 alumnos.</label></li>\n"+
			"<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_GRIS+";\"><label>Más de 3 horas de publicación, más de 50 alumnos por hora.</label></li>\n"+
			"<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_VERDE+";\"><label>Sin observaciones</label></li>\n"+
			"</ul>\n";		
				
				//cuestionarios
				html+= jQueryUIPluginsTablas.getHTMLScriptTabla("tablaDatosCuest", false, false, false, new String[] { }, 0, "", true, true, false, pagina.getPathRaiz(), false, false, true, true,true, false, false, "", false, "", false, "");	
				html+= " <table id=\"tablaDatosCuest\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n";
				html+="    <thead><tr><th>Cuestionario</th><th>Aula</th><th>Autor</th><th>Plazo Inicio</th><th>Plazo Fin</th><th>Cantidad Alumnos</th><th>Cantidad Preguntas</th></tr></thead>\n" ;
				html+="    <tbody>\n";
				
				//recorro cuestionarios		
     			for (i=0;i<cuestionarios.size();i++){
     				// Questionnaires are read through the base Evaluacion type, since only
     				// base-type getters are needed here.
     				Evaluacion ev = (Evaluacion)cuestionarios.elementAt(i);
     				int cAlum = ctrlEval.cantidadDestinatarios(ev);
     				
     				
     				// Questionnaires get the same colours as self-exams: esExamen is false, so
     				// there is no red from the duration gap.
     				String verificandoDuracionyPlazo=verificarDuracionPlazoExamen(ev,cAlum,false,true);
     				
     				html+="<tr  class='"+verificandoDuracionyPlazo+"' ><td>"+escaparHtml(ev.getNombre())+"</td>";
     				
     				Aula aula = null;
    				String nombreAula="";
    				String organizacion="";
    				
    				//comision tiene un curso
    				if (ev.getAula() instanceof Comision){
    					aula = ((Comision)(ev.getAula())).getAulaCompuesta();
    					 
    				}else{
    					aula = ev.getAula();
    				}
    				
    				nombreAula = escaparHtml(aula.getNombre());
    				
    				if (aula instanceof Curso){
    					//Curso tiene org y org un nombre!!!
       					organizacion=escaparHtml(((Curso)aula).getAulaCompuesta().getNombre());
    				    
    					if (organizacion.compareTo(TIPO_AULAS.CAMPUS) == 0 )
    						organizacion = TIPO_AULAS.AREA_CENTRAL;
    				
    					nombreAula += " - "+organizacion;
    				}
    				    				
     				html+="<td>"+nombreAula+getHTMLLinkCurso(ev.getAula())+"</td>";
     				html+="<td>"+datosAutor(ev.getPersona())+"</td>";
     				html+="<td>"+Utils.getStrSqlDate(ev.getFechaHoraInicio())+" "+Utils.getHoraTimestamp(ev.getFechaHoraInicio())+"</td>";
     				html+="<td>"+Utils.getStrSqlDate(ev.getFechaHoraFin())+" "+Utils.getHoraTimestamp(ev.getFechaHoraFin())+"</td>";
     				html+="<td>"+cAlum+"</td>";
     				// Passing false makes the count the size of the question list, even if random
     				// questions are enabled.
     				html+="<td>"+verificarCantidadPreguntas(ev,false)+"</td></tr>";
      				
     			}
     			
     			html+="    </tbody>\n";
				html+="    </table><br/><br/>\n";
				
				//leyenda
				html+="<ul class=\"leyendaDestacada\"><li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_ROJO+";\"><label>Menos de 2 horas de publicación, más de 60 alumnos.</label></li>\n"+
			"<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_VIOLETA+";\"><label>Menos de 3 horas de publicación, más de 90 alumnos.</label></li>\n"+
			"<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_GRIS+";\"><label>Más de 3 horas de publicación, más de 50 alumnos por hora.</label></li>\n"+
			"<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_VERDE+";\"><label>Sin observaciones</label></li>\n"+
			"<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_AMARILLO+";\"><label>Sin observaciones,grupales.</label></li>\n"+
			"</ul>\n";		
				
				//actividades
				html+= jQueryUIPluginsTablas.getHTMLScriptTabla("tablaDatosActiv", false, false, false, new String[] { }, 0, "", true, true, false, pagina.getPathRaiz(), false, false, true, true,true, false, false, "", false, "", false, "");	
				html+= " <table id=\"tablaDatosActiv\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n";
				html+="    <thead><tr><th>Actividad</th><th>Aula</th><th>Autor</th><th>Plazo Inicio</th><th>Plazo Fin</th><th>Cantidad Alumnos</th></tr></thead>\n" ;
				html+="    <tbody>\n";				
				
				//recorro actividades
     			for (i=0;i<activs.size();i++){				
     				// Activities have their own colouring below instead of
     				// verificarDuracionPlazoExamen, because their window comes from the
     				// publication and not from the evaluation fields.
     				Actividad act = (Actividad)activs.elementAt(i);
     				String color=ESTILOS_CSS.FILA_TABLA_VERDE;
     				Aula aula = null;
    				String nombreAula="";
    				String organizacion="";
    				// cant stays 0 for group activities, and the last cell then shows "-".
    				int cant=0;
    				
     				// The activity's aula id is looked up as a Grupo. A hit means the activity
     				// belongs to a group, which switches the row to the yellow group branch.
     				Grupo gpo = (Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo", act.getAula().getId());
    				
     				if (gpo==null){
	     				// For a non-group activity the aula shown is the compound parent of the
	     				// activity's aula. The organisation is that parent's own compound parent,
	     				// again with campus replaced by AREA_CENTRAL.
	     				aula = act.getAula().getAulaCompuesta();
	     				nombreAula = escaparHtml(aula.getNombre());
	    				organizacion=escaparHtml(aula.getAulaCompuesta().getNombre());
	    				
	    				if (organizacion.compareTo(TIPO_AULAS.CAMPUS) == 0 )
	    						organizacion = TIPO_AULAS.AREA_CENTRAL;
    				
	    				// The link is built from the resolved parent aula here, unlike the
	    				// evaluation tables.
	    				nombreAula += " - "+organizacion+getHTMLLinkCurso(aula);
	    				
	    				cant = ctrlEval.cantidadDestinatariosActividad(act);
	    				
	    				// The publication window is measured in milliseconds from opening to
	    				// closing.
	    				long espPubl = act.getPublicacion().getFechaCierre().getTime()-act.getPublicacion().getFechaApertura().getTime();
	    				
	     				//menos de 2 hs.(7200000 milisegundos==2hs) m de 60 al (color rojo)
	     				if (espPubl <= 7200000){
	     					// Unlike evaluations, a short window with more than 60 students goes
	     					// straight to red for activities; there is no yellow level.
	     					if (cant>60)
	     						color=ESTILOS_CSS.FILA_TABLA_ROJO;//muchos alumnos para rapido
	     				}else{
	     					//menos de 3hs (10800000 milisegundos==3hs) más de 90 alumnos violeta
	     					if (espPubl <= 10800000){
	     						if (cant>90)
	     							color=ESTILOS_CSS.FILA_TABLA_VIOLETA;
	     						
	     					}else{
	     						//hay mas
	     						long horas = espPubl/3600000;
	     						// Over three hours, the threshold is 50 students per whole hour.
	     						// With a 4.5 hour window, integer division gives horas=4, so more
	     						// than 200 students makes the row grey.
	     						if (cant>horas*50){
	     							color=ESTILOS_CSS.FILA_TABLA_GRIS;//50 al de una hora de duración
	     						}
	     					}
	     				}
     				}else{
     					// Group rows show only the group name, skip the aula link and the student
     					// count, and are always yellow.
     					nombreAula += "Grupo: "+escaparHtml(gpo.getNombre());
     					//color para grupos
     					color=ESTILOS_CSS.FILA_TABLA_AMARILLO;
     				}
     				
     				html+="<tr class='"+color+"' ><td>"+escaparHtml(act.getDescripcion())+"</td>";
     				html+="<td>"+nombreAula+"</td>";
     				html+="<td>"+datosAutor(act.getPersona())+"</td>";
     				html+="<td>"+Utils.getStrSqlDate(act.getPublicacion().getFechaApertura())+" "+Utils.getHoraTimestamp(act.getPublicacion().getFechaApertura())+"</td>";
     				html+="<td>"+Utils.getStrSqlDate(act.getPublicacion().getFechaCierre())+" "+Utils.getHoraTimestamp(act.getPublicacion().getFechaCierre())+"</td>";
    				html+="<td>"+(cant>0?String.valueOf(cant):"-")+"</td></tr>";
     			}
     			html+="    </tbody>\n";
				html+="    </table><br/><br/>\n";
				
			}
			else{
				// The closing </b> in the title matches a <b> that getHTMLAlertaMensajeInfo is
				// expected to open. The same prefix is used in the summary above.
				html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("Datos entre: "+"</b>"+fecIni+" y "+fecFin, "<b>No existen evaluaciones iniciadas o finalizadas,  Examenes a rehacer o Actividades iniciadas o finalizadas.</b>")+"<br/>";
			}
			
			html+= "</div>";
			
			}catch(Exception ex){
				Utils.generarExcepcion(ex,getClass().getSimpleName()+".java","actualizarListadoDatosCriticosTiempo");
			}		
		return html; 
	}
	
	
	
	//verificar tamaño examen minutos en adelante (color a rojo, amarrillo y verde)
	//retorna color...
	private String verificarDuracionPlazoExamen(Evaluacion ev, int cantAlu,boolean esExamen, boolean colorFila){
		// Returns a colour for an evaluation window and student count, in two forms: FILA_TABLA_*
		// row classes when colorFila is true (tables) and COLOR_* values when false (calendar
		// events). Green is the default when no rule matches. The three bands are at most 2 h, at
		// most 3 h, and longer.
		String color=(colorFila?ESTILOS_CSS.FILA_TABLA_VERDE:ESTILOS_CSS.COLOR_VERDE);
		
		// The window length is measured from the evaluation's start and end timestamps in
		// milliseconds, not from the duration of a single attempt.
		long espPubl = ev.getFechaHoraFin().getTime()-ev.getFechaHoraInicio().getTime();
			
	     				//menos de 2 hs.(7200000 milisegundos==2hs) más de 60 alumnos (color amarillo, rojo si el examen temporizado deja menos de 30 minutos de margen)
	     				if (espPubl <= 7200000){
	     					// For example, a 1.5 h window is 5,400,000 ms, which is at most
	     					// 7,200,000. With 70 students (more than 60) the result is yellow.
	     					// With 60 students or fewer it stays green, since the other bands are
	     					// never tried.
	     					if (cantAlu>60){
	     						color=(colorFila?ESTILOS_CSS.FILA_TABLA_AMARILLO:ESTILOS_CSS.COLOR_AMARILLO);//muchos alumnos para rapido
	     						
	     						if (esExamen){
	     							// The cast is only done when esExamen is true, so callers must
	     							// pass true only for Examen instances.
	     							Examen evv = (Examen)ev;
	     							if (evv.isTemporizado()){
	     								
	     								// The duration's hours, minutes and seconds are turned
	     								// into milliseconds with int arithmetic. This stays within
	     								// int range for any time-of-day value, up to 23 h 59 m 59
	     								// s.
	     								long duracion = (evv.getDuracion().getHours()*60*60*1000) + (evv.getDuracion().getMinutes()*60*1000) + evv.getDuracion().getSeconds()*1000;
	     								
	     								long brecha = espPubl - duracion;
	     								
	     								// Continuing the example: a timed exam of 1 h 10 m
	     								// (4,200,000 ms) in the 5,400,000 ms window leaves a gap
	     								// of 1,200,000 ms. That is under 1,800,000, so yellow
	     								// becomes red.
	     								if (brecha < (1800000))//brecha menor a 30 minutos
	     									color=(colorFila?ESTILOS_CSS.FILA_TABLA_ROJO:ESTILOS_CSS.COLOR_ROJO);//muchos alumnos para rapido
	     							}
	     						}
	     					}
	     				}else{
	     					//menos de 3hs (10800000 milisegundos==3hs) más de 90 alumnos violeta
	     					if (espPubl <= 10800000){
	     						// Between 2 and 3 hours, only more than 90 students changes the
	     						// colour, to violet.
	     						if (cantAlu>90)
	     							color=(colorFila?ESTILOS_CSS.FILA_TABLA_VIOLETA:ESTILOS_CSS.COLOR_VIOLETA);
	     						
	     					}else{
	     						//hay mas
	     						long horas = espPubl/3600000;//milisegundos en lapso de tiempo
	     						// The hours value is truncated, so 3 h 59 m still counts as 3 h
	     						// and allows at most 150 students before turning grey.
	     						if (cantAlu>horas*50){
	     							color=(colorFila?ESTILOS_CSS.FILA_TABLA_GRIS:ESTILOS_CSS.COLOR_GRIS);//50 al de una hora de duración
	     						}
	     					}
	     				}
		return color;
	}
	
	/**
	 * Counts the questions a student will see. With random questions and the flag set, this is the
	 * number drawn at random plus the mandatory ones; in every other case it is the size of the
	 * full question list.
	 */
	private int verificarCantidadPreguntas(Evaluacion ev, boolean esExamenAutoexamen){
		if (esExamenAutoexamen){
			if (ev.isPregsAleatorias()){
				return ev.getCantidadPAleatorias()+ev.getCantidadPObligatorias();
			}
		}
		return ev.getPreguntas().size();
	}
	
	
	protected String getHTMLReferenciasParametros() {
		// The value is the current time in milliseconds, so the fragment changes on every call.
		// This gives each generated URL a unique REFRESH parameter.
		return "REFRESH="+new Long(new Date().getTime());
	}
	
	/**
	 * Escapes the five HTML-significant characters one by one so that names can go into element
	 * text and quoted attributes. A null input is returned as null, and string concatenation then
	 * prints it as "null".
	 */
	private static String escaparHtml(String texto){
		if (texto == null)
			return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for (int k = 0; k < texto.length(); k++){
			char c = texto.charAt(k);
			switch (c){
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
	
	/**
	 * Escapes text for a JavaScript string literal written inside a script block. Backslash is
	 * handled first, so the backslashes this method adds are never doubled again.
	 */
	private static String escaparJs(String texto){
		if (texto == null)
			return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for (int k = 0; k < texto.length(); k++){
			char c = texto.charAt(k);
			switch (c){
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '<': sb.append("\\u003C"); break;
				case '>': sb.append("\\u003E"); break;
				// U+2028 and U+2029 are escaped because a raw line or paragraph separator inside a
				// string literal breaks older JavaScript parsers.
				case '\u2028': sb.append("\\u2028"); break;
				case '\u2029': sb.append("\\u2029"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	
	/**
	 * Renders a person's full name as a link whose tooltip holds the document number and any phone
	 * numbers. A mail icon follows when an address is found. The person must be non-null, because
	 * the first lookup dereferences it.
	 */
	private String datosAutor(Persona per) throws Exception{
		String html="";
		Persona solicitante = per;
		
		String title = "DNI: "+solicitante.getNumeroDoc();
		
		if (solicitante.getTelefono()!=null){
			// A phone stored as the text "null" or as an empty string is treated as absent, as
			// well as a real null.
			if (solicitante.getTelefono().compareTo("null") != 0 && solicitante.getTelefono().compareTo("") != 0)
				title += "\nTel: "+solicitante.getTelefono();
		}
		
		// The cell line is added when either the area code or the number holds real text. "nul",
		// "null" and "" all count as missing.
		if ((solicitante.getCaracteristicaCelular() != null && ( (solicitante.getCaracteristicaCelular().compareTo("nul") != 0) && (solicitante.getCaracteristicaCelular().compareTo("null") != 0) && (solicitante.getCaracteristicaCelular().compareTo("") != 0) )) || (solicitante.getNumeroCelular()!= null && ( (solicitante.getNumeroCelular().compareTo("nul") != 0) && (solicitante.getNumeroCelular().compareTo("null") != 0) && (solicitante.getNumeroCelular().compareTo("") != 0) ))) {
			String caract = "";
			if (solicitante.getCaracteristicaCelular() != null && (solicitante.getCaracteristicaCelular().compareTo("nul") != 0 && solicitante.getCaracteristicaCelular().compareTo("null") != 0 && solicitante.getCaracteristicaCelular().compareTo("") != 0)){
				// This check is always true here, because the line above already ruled out the
				// empty string.
				if (solicitante.getCaracteristicaCelular().compareTo("") != 0)
						caract = solicitante.getCaracteristicaCelular()+" - ";
			}
			String numero = "";
			if (solicitante.getNumeroCelular() != null && (solicitante.getNumeroCelular().compareTo("nul") != 0 && solicitante.getNumeroCelular().compareTo("null") != 0 && solicitante.getNumeroCelular().compareTo("") != 0)){
				numero= solicitante.getNumeroCelular();
			}
			// For example, area code "0351" with an empty number gives "Cel: 0351 - ", and a
			// missing area code with number "155" gives "Cel: 155".
			title += "\nCel: "+caract+numero;
		}
		
		html+="<a title=\""+title+"\">"+solicitante.getNombreYApellido()+"</a>";
		
		// The mail icon is added only when obtenerMailPersona returns a non-empty string.
		String mail=EnviarMailGmail.obtenerMailPersona(solicitante);
		
		if (mail.compareTo("") != 0){
			 html+=UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mail);
			
		}
		
		return html;
	}
	
	
	//llevar al aula a la que pertenece el examen
	private String getHTMLLinkCurso(Aula aula) throws Exception{
		// Returns an icon for the aula: a yellow warning for a finished (history) aula, a blue "go
		// to aula" link when the current user holds any permission on its INICIO resource, or a
		// red icon otherwise. A problem building the icon leaves the result empty.
		String html="";
		
		try{
		
			String enlace="";
			String img="";
			String title="";
			
			//consultar si está participando
			String filtro = "persona.id == "+pagina.getIdPersona()+" && aula.id == "+aula.getId();
			Vector particip = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro);
			String permisoObt = TIPO_PERMISOS.NINGUNO;
			
			if (particip.size()>0){
				//consulto permisos para el AULA para ser administrador del aula
				String filtroAcc = "aula.id == "+aula.getId()+" && recurso.nombre==\""+RECURSOS.INICIO+"\" ";
				String filtroTU = "";
				for (int j=0;j<particip.size();j++){
					Participante pp = (Participante)particip.elementAt(j);
					// Two participations with user types 3 and 5 produce "tipoUsuario.id == 3 ||
					// tipoUsuario.id == 5", with no trailing "||" after the last one.
					filtroTU += "  tipoUsuario.id == "+pp.getTipoUsuario().getId()+(j<particip.size()-1?" ||":"");
				}
				filtroAcc += ((filtroTU.length()>0)? " && ("+filtroTU+")" : ""); 
				
				Vector permisosAccesos= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso",filtroAcc);
				Enumeration enumPermisos=permisosAccesos.elements();
				
				//miro permisos y con que permisos participa o si no participa no tiene permiso
				while (enumPermisos.hasMoreElements())
				{
					// The loop keeps the highest permission across all matches, starting from
					// NINGUNO. With no participation the loop never runs and the result stays
					// NINGUNO.
					PermisoAcceso permisoAcceso = (PermisoAcceso)enumPermisos.nextElement();
					
					//alumno lee, docentes distintos niveles de permisos de modificación solo modifica y actualiza (no borra)
					permisoObt = TIPO_PERMISOS.maximoPermiso(permisoObt,permisoAcceso.getTipoPermiso().getDescripcion());
				}
			}
			
			// The relative path depends on the page type. If the page is neither PaginaCampus nor
			// PaginaCarrera, the link starts from an empty path before the parameters are added.
			if(pagina instanceof PaginaCampus)
				enlace = UtilsGenerarHtml.agregarParametroUrl("carrera/materia/index.jsp","idAula", aula.getId());
			if (pagina instanceof PaginaCarrera)
				enlace = UtilsGenerarHtml.agregarParametroUrl("materia/index.jsp","idAula", aula.getId());
			
			// The timestamp parameter makes each link URL different, which keeps the browser from
			// reusing a cached page.
			enlace = UtilsGenerarHtml.agregarParametroUrl(enlace, "REFRESH",new Long(new Date().getTime()));
			
			//seteo la organizacion
			if (aula.getAulaCompuesta()!=null){
				// idOrganizacion is added only when the aula has a compound parent.
				enlace = UtilsGenerarHtml.agregarParametroUrl(enlace, "idOrganizacion",aula.getAulaCompuesta().getId());
			}
			
			// registrarAcceso names the INICIO resource.
			enlace= UtilsGenerarHtml.agregarParametroUrl(enlace, "registrarAcceso",RECURSOS.INICIO);
			
				try{
					// The cast works only for compound aulas. For any other aula it throws, the
					// inner catch prints the trace, and no icon is returned.
					AulaCompuesta aulac = (AulaCompuesta)aula;
					//si existe y vos accediste al aula de un finalizado con advertencia
					if (aulac.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.FINALIZADO) == 0  ){
						title+="Aula de Historial "+(aula.getFechaCreacion()!=null?String.valueOf(Utils.anio(aula.getFechaCreacion())):"")+"\n";
						
						html+=TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ALERTA, 1, "", title,"color:yellow");	
				
					}else{				
						if (permisoObt.compareTo(TIPO_PERMISOS.NINGUNO) != 0){
							html+=TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.SEGUIMIENTO, 1, "MM_goToURL('parent','"+enlace+"')","Ir al aula","color:blue");	
					
						}else{
							html+=TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.VIRUS_SIN_ANALIZAR, 1, "", "Imposible acceder al aula","color:red");	
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			
						
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getHTMLLinkCurso");
		}		
		
		return html;
	}
	
	
	
//CALENDARIO!!! EVALUACIONES
	
	/***
	 * genera el listado para actualizar por ajax
	 * @return
	 * @throws Exception
	 */
	public String calendarioListadoDatosCriticosTiempo(String fecIni, String fecFin, String visualizacion) throws Exception{
		// Produces the calendar fragment: FullCalendar assets, a script that defines and then
		// calls cargarEventosCriticos, the modal for event details and the target div. It covers
		// exams, self-exams and questionnaires only; exams to redo and activities are left out.
		// For visualizacion "Docente", alert banners are added before the calendar and in the
		// empty case.
		String js="";
		try{
			
			// The range strings get the same ":59" and ":00" suffixes as in the table listing, so
			// both views cover the same interval.
			Timestamp fechaHoyFin = Utils.getTimestampDeFechaHr(fecFin+":59");
			Timestamp fechaHoyInicio = Utils.getTimestampDeFechaHr(fecIni+":00");
			
			//Examen
			String filtro = " publicado == true && eliminado == false & " +
			"((fechaHoyInicio <= fechaHoraInicio && fechaHoraInicio<=fechaHoyFin) ||  "+
			" (fechaHoyInicio <= fechaHoraFin && fechaHoraFin<=fechaHoyFin) ||  "+
			" (fechaHoyInicio <= fechaHoraInicio && fechaHoraFin<=fechaHoyFin) ||  "+
			" (fechaHoyInicio >= fechaHoraInicio && fechaHoraFin>=fechaHoyFin)) ";	
			
			String parametros = "java.sql.Timestamp fechaHoyInicio,java.sql.Timestamp fechaHoyFin";
			Vector examenes = persistencia.getObjectosPorClase("persistencia.dominio.Examen",
					"fechaHoraFin", filtro, "", parametros, fechaHoyInicio, fechaHoyFin, null,false);
			
			//Autoexamen
			Vector autoexamenes = persistencia.getObjectosPorClase("persistencia.dominio.Autoexamen",
					"fechaHoraFin", filtro, "", parametros, fechaHoyInicio, fechaHoyFin, null,false);
			
			//Cuestionario
			Vector cuestionarios = persistencia.getObjectosPorClase("persistencia.dominio.Cuestionario",
					"fechaHoraFin", filtro, "", parametros, fechaHoyInicio, fechaHoyFin, null,false);
			
			if (examenes.size()>0 || autoexamenes.size()>0 || cuestionarios.size()>0){
				
				if (visualizacion.compareTo("Docente")==0){
					// The range strings come from the caller, so they are HTML-escaped before
					// going into the banner.
					js+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","Hay "+(examenes.size()+autoexamenes.size()+cuestionarios.size())+" evaluaciones entre: "+"</b>"+escaparHtml(fecIni)+" y "+escaparHtml(fecFin))+"<br/>";
					js+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","Seleccione fecha y horas de realización en un día con pocas evaluaciones, tenga en cuenta que los datos pueden variar al momento de la publicación")+"<br/>";
				}
				
				// The FullCalendar stylesheets and script are loaded from paths under the page
				// root each time the fragment is inserted.
				js+= "<link href='"+pagina.getPathRaiz()+"js/jQuery/pluging/calendario/full_calendar/fullcalendar/fullcalendar.css' rel='stylesheet' />";
				js+= "<link href='"+pagina.getPathRaiz()+"js/jQuery/pluging/calendario/full_calendar/fullcalendar/fullcalendar.print.css' rel='stylesheet' media='print' />";
				js+= "<script src='"+pagina.getPathRaiz()+"js/jQuery/pluging/calendario/full_calendar/fullcalendar/fullcalendar.js'></script>\n";
				js+= "<script type=\"text/javascript\">\n";
				js+="function cargarEventosCriticos() {\n";
				js+="function mostrarDatosAgregarEvento(){ $('#ventanaModalDatosAgregarEvento').modal('show');}";
				js+="    var date = new Date();\n";
				js+="    var d = date.getDate();\n";
				js+="    var m = date.getMonth();\n";
				js+="    var y = date.getFullYear();\n";
				// The calendar is attached to the element with id CalendEvals, which is written at
				// the end of this fragment.
				js+="    var calendar = $('#CalendEvals').fullCalendar({\n";
				js+="    defaultView:'month',\n";
				// JavaScript months start at zero, so one is subtracted from the month. The
				// calendar opens on the first day of the range.
				js+="    year:"+Utils.anio(fechaHoyInicio)+",\n";
				js+="    month:"+(Utils.mes(fechaHoyInicio)-1)+",\n";
				js+="    date:"+Utils.dia(fechaHoyInicio)+",\n";
				// The viewDisplay handler disables the prev and next buttons once the visible
				// month, week or day reaches the first or last day of the range, so browsing stays
				// within it.
				js+="    viewDisplay   : function(view) {\n";
				js+="    var now = new Date(); \n";
				js+="    var end = new Date();\n";
				js+="    now.setDate("+Utils.dia(fechaHoyInicio)+"); \n";
				js+="    now.setMonth("+(Utils.mes(fechaHoyInicio)-1)+"); \n";
				js+="    now.setYear("+Utils.anio(fechaHoyInicio)+");\n";
				js+="    end.setDate("+Utils.dia(fechaHoyFin)+"); \n";
 				js+="    end.setMonth("+(Utils.mes(fechaHoyFin)-1)+"); \n";
				js+="    end.setYear("+Utils.anio(fechaHoyFin)+");\n";
				
				js+="        if (view.name == 'month') {\n";
				// In the month view only month and year are compared. A range from 15 March to 2
				// May therefore disables prev on March and next on May.
				js+="            var cal_date_string = view.start.getMonth()+'/'+view.start.getFullYear();\n";
				js+="            var cur_date_string = now.getMonth()+'/'+now.getFullYear();\n";
				js+="            var end_date_string = end.getMonth()+'/'+end.getFullYear()\n";
				js+="            if(cal_date_string == cur_date_string) {\n                \t";
				js+="\tjQuery('.fc-button-prev').addClass(\"fc-state-disabled\");\n";
				js+="            } else {\n                \tjQuery('.fc-button-prev').removeClass(\"fc-state-disabled\");";
				js+="            }\n";
				js+="            if(end_date_string == cal_date_string) {\n                jQuery('.fc-button-next').addClass(\"fc-state-disabled\");";
				js+="            } else {\n                    jQuery('.fc-button-next').removeClass(\"fc-state-disabled\");";
				js+="            }\n";
				js+="        }\n";
				js+="        if (view.name == 'agendaWeek') {\n";
				js+="            var inicioSem = view.start;\n";
				// lun to vie are the start of the week plus 1 to 5 days. Together with the start
				// itself and the adjusted end, they give seven day strings to compare against the
				// range bounds.
				js+="            var lun= new Date(inicioSem);\n";
				js+="            var mar= new Date(inicioSem);\n";
				js+="            var mie= new Date(inicioSem);\n";
				js+="            var jue= new Date(inicioSem);\n";
				js+="            var vie= new Date(inicioSem);\n";
				js+="            var finSem = view.end;\n";
				js+="            lun.setFullYear(inicioSem.getFullYear());\n";
				js+="            lun.setMonth(inicioSem.getMonth());\n";
				js+="            lun.setDate(inicioSem.getDate()+1);\n";
				js+="            mar.setFullYear(inicioSem.getFullYear());\n";
				js+="            mar.setMonth(inicioSem.getMonth());\n";
				js+="            mar.setDate(inicioSem.getDate()+2);\n";
				js+="            mie.setFullYear(inicioSem.getFullYear());\n";
				js+="            mie.setMonth(inicioSem.getMonth());\n";
				js+="            mie.setDate(inicioSem.getDate()+3);\n";
				js+="            jue.setFullYear(inicioSem.getFullYear());\n";
				js+="            jue.setMonth(inicioSem.getMonth());\n";
				js+="            jue.setDate(inicioSem.getDate()+4);\n";
				js+="            vie.setFullYear(inicioSem.getFullYear());\n";
				js+="            vie.setMonth(inicioSem.getMonth());\n";
				js+="            vie.setDate(inicioSem.getDate()+5);\n";
				// The view end is moved back one day, so s names the last day shown in the week.
				js+="            finSem.setDate(finSem.getDate()-1);\n";
				js+="            var iniAnio = now.getDate()+'/'+now.getMonth()+'/'+now.getFullYear();\n";
				js+="            var finAnio = end.getDate()+'/'+end.getMonth()+'/'+end.getFullYear();\n";
				js+="            d=inicioSem.getDate()+'/'+inicioSem.getMonth()+'/'+inicioSem.getFullYear();\n";
				js+="            l=lun.getDate()+'/'+lun.getMonth()+'/'+lun.getFullYear();\n";
				js+="            m=mar.getDate()+'/'+mar.getMonth()+'/'+mar.getFullYear();\n";
				js+="            mi=mie.getDate()+'/'+mie.getMonth()+'/'+mie.getFullYear();\n";
				js+="            j=jue.getDate()+'/'+jue.getMonth()+'/'+jue.getFullYear();\n";
				js+="            v=vie.getDate()+'/'+vie.getMonth()+'/'+vie.getFullYear();\n";
				js+="            s=finSem.getDate()+'/'+finSem.getMonth()+'/'+finSem.getFullYear();\n";
				js+="            if(d==iniAnio || l==iniAnio || m==iniAnio || mi==iniAnio || j==iniAnio || v==iniAnio || s==iniAnio) {\n";
				js+="                jQuery('.fc-button-prev').addClass(\"fc-state-disabled\");\n";
				js+="            } else { \n";
				js+="                jQuery('.fc-button-prev').removeClass(\"fc-state-disabled\");\n";
				js+="            }\n";
				js+="            if(d==finAnio || l==finAnio || m==finAnio || mi==finAnio || j==finAnio || v==finAnio || s==finAnio) {\n";
				js+="                jQuery('.fc-button-next').addClass(\"fc-state-disabled\");\n";
				js+="            } else {\n";
				js+="                jQuery('.fc-button-next').removeClass(\"fc-state-disabled\");\n";
				js+="            }\n";
				js+="        }\n";
				js+="        if (view.name == 'agendaDay'){\n";
				// In the day view the full date strings are compared, so prev and next are
				// disabled exactly on the first and last day of the range.
				js+="            var cal_date_string = view.start.getDate()+'/'+view.start.getMonth()+'/'+view.start.getFullYear();\n";
				js+="            var cur_date_string = now.getDate()+'/'+ now.getMonth()+'/'+now.getFullYear();;\n";
				js+="            var end_date_string = end.getDate()+'/'+ end.getMonth()+'/'+end.getFullYear();\n";
				js+="            if(cal_date_string == cur_date_string) { \n";
				js+="                jQuery('.fc-button-prev').addClass(\"fc-state-disabled\");\n";
				js+="            } else { \n";
				js+="                jQuery('.fc-button-prev').removeClass(\"fc-state-disabled\");\n";
				js+="            }\n";
				js+="            if(end_date_string == cal_date_string) {\n";
				js+="                jQuery('.fc-button-next').addClass(\"fc-state-disabled\");\n";
				js+="            } else { \n";
				js+="                jQuery('.fc-button-next').removeClass(\"fc-state-disabled\");\n";
				js+="            }\n";
				js+="         }\n";
				js+="    },\n";
				js+="    monthNames: ['Enero','Febrero','Marzo','Abril','Mayo','Junio','Julio','Agosto','Septiembre','Octubre','Noviembre','Diciembre'],\n";
				js+="    monthNamesShort: ['Ene','Feb','Mar','Abr','May','Jun','Jul','Ago','Sep','Oct','Nov','Dic'],\n";
				js+="    dayNames: [ 'Do', 'Lu', 'Ma', 'Mi', 'Ju', 'Vi', 'Sa'],\n";
				js+="    dayNamesShort: ['Do','Lu','Ma','Mi','Ju','Vi','Sa'],\n";
				js+="    buttonText: {\n";
				js+="        today: 'hoy',\n";
				js+="        month: 'mes',\n";
				js+="        week: 'semana',\n";
				js+="        day: 'día'\n";
				js+="    },\n";
				js+="    allDayText: 'Todo el dia',\n";
				js+="    header: {\n";
				js+="        left: 'prev,next',\n";
				js+="        center: 'title',\n";
				js+="        right: 'month,agendaWeek,agendaDay'\n";
				js+="    },\n";
				js+="    columnFormat:{\n";
				js+="    \t    month: 'dddd', \n";
				js+="    \t    week: 'ddd d/M', \n";
				js+="    \t    day: 'dddd d/M' \n";
				js+="    },\n";
				js+="    titleFormat :{\n";
				js+="        month: 'MMMM yyyy',\n";
				js+="        week: \"d [MMM] [yyyy]{ '&#8212;' d MMM yyyy}\",\n";
				js+="        day: 'dddd, d MMM yyyy'\n";
				js+="    },\n";
				js+="    axisFormat: 'HH:mm',\n";
				js+="    selectable: false,\n";
				js+="    selectHelper: false,\n";
				js+="    editable: false,\n";
				// One event object is written per evaluation, in the order exams, self-exams,
				// questionnaires.
				js+="    events: [\n";
				
				ControlEvaluacion ctrlEval = new ControlEvaluacion(persistencia);
			    
				for (int i=0;i<examenes.size();i++){
     				Examen ev = (Examen)examenes.elementAt(i);
     				
     				int cAlum = ctrlEval.cantidadDestinatarios(ev);
     				// colorFila=false returns COLOR_* values, which FullCalendar uses as the event
     				// colour.
     				String verificandoDuracionyPlazo=verificarDuracionPlazoExamen(ev,cAlum,true,false);
     				// Apostrophes are removed from the name before JavaScript escaping, and " (N
     				// Alumnos)" is appended to the title. convertirHTMLToString is applied to the
     				// result on the client.
     				js+="        {\ttitle: convertirHTMLToString('"+escaparJs(ev.getNombre().replaceAll("'",""))+"("+cAlum+" Alumnos)"+"'),\n";
    				// The id encodes "<id>-<type>", which eventClick splits on "-" to rebuild the
    				// request for the detail modal.
    				js+="          id: '"+ev.getId()+"-Examen"+"',\n";	
       				 
    				Timestamp fi = ev.getFechaHoraInicio();
    				Timestamp ff = ev.getFechaHoraFin();
    				    				    				 				
    				// The Timestamp getters count years from 1900 and months from zero. Adding
    				// 1900 to the year and passing the month unchanged yields the same date in
    				// JavaScript's Date constructor.
    				js+="          start: new Date("+(fi.getYear()+1900)+","+fi.getMonth()+","+fi.getDate()+", "+fi.getHours()+", "+fi.getMinutes()+"),\n";
    				js+="          end: new Date("+(ff.getYear()+1900)+","+ff.getMonth()+","+ff.getDate()+", "+ff.getHours()+", "+ff.getMinutes()+"),";
    				js+="          allDay: false,\n";
    				js+="          color: '"+verificandoDuracionyPlazo+"'\n";
    				js+="          },\n";
     			}
				
				for (int i=0;i<autoexamenes.size();i++){
     				Autoexamen ev = (Autoexamen)autoexamenes.elementAt(i);
     				
     				int cAlum = ctrlEval.cantidadDestinatarios(ev);
     				String verificandoDuracionyPlazo=verificarDuracionPlazoExamen(ev,cAlum,false,false);
     				js+="        {\ttitle: convertirHTMLToString('"+escaparJs(ev.getNombre().replaceAll("'",""))+"("+cAlum+" Alumnos)"+"'),\n";
    				js+="          id: '"+ev.getId()+"-Autoexamen"+"',\n";	
       				
    				Timestamp fi = ev.getFechaHoraInicio();
    				Timestamp ff = ev.getFechaHoraFin();
    				    				    				 				
    				js+="          start: new Date("+(fi.getYear()+1900)+","+fi.getMonth()+","+fi.getDate()+", "+fi.getHours()+", "+fi.getMinutes()+"),\n";
    				js+="          end: new Date("+(ff.getYear()+1900)+","+ff.getMonth()+","+ff.getDate()+", "+ff.getHours()+", "+ff.getMinutes()+"),";
    				js+="          allDay: false,\n";
    				js+="          color: '"+verificandoDuracionyPlazo+"'\n";
    				js+="          },\n";
     			}
				
				for (int i=0;i<cuestionarios.size();i++){
     				Cuestionario ev = (Cuestionario)cuestionarios.elementAt(i);
     				
     				int cAlum = ctrlEval.cantidadDestinatarios(ev);
     				String verificandoDuracionyPlazo=verificarDuracionPlazoExamen(ev,cAlum,false,false);
     				js+="        {\ttitle: convertirHTMLToString('"+escaparJs(ev.getNombre().replaceAll("'",""))+"("+cAlum+" Alumnos)"+"'),\n";
    				js+="          id: '"+ev.getId()+"-Cuestionario"+"',\n";	
       				
    				Timestamp fi = ev.getFechaHoraInicio();
    				Timestamp ff = ev.getFechaHoraFin();
    				    				    				 				
    				js+="          start: new Date("+(fi.getYear()+1900)+","+fi.getMonth()+","+fi.getDate()+", "+fi.getHours()+", "+fi.getMinutes()+"),\n";
    				js+="          end: new Date("+(ff.getYear()+1900)+","+ff.getMonth()+","+ff.getDate()+", "+ff.getHours()+", "+ff.getMinutes()+"),";
    				js+="          allDay: false,\n";
    				js+="          color: '"+verificandoDuracionyPlazo+"'\n";
    				js+="          },\n";
     			}
				
				js+="    ],\n";
				
				js+="    timeFormat: 'H:mm',\n"; 
				js+="    eventTextColor: '#000000',\n";
			
				js+="    eventClick: function(calEvent, jsEvent, view) {\n";
				js+="        var datosEd=calEvent.id;\n";
				
				// The visualisation is URL-encoded so that it travels unchanged to the modal page.
				// The evaluation id is appended on the client, followed by the type parameter.
				String pathPagina = pagina.getPathPaginas()+"ajax_ventanas_modales.jsp?actualizarModalDe=CalendarioDatosCriticos&visualizacionDC="+URLEncoder.encode(visualizacion, "UTF-8")+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"=";
				
				js+="        var campos = datosEd.split(\"-\");\n";
				js+="        var id = campos[0];\n";
				js+="        var tipoEval = campos[1];\n";
				// The type taken from the event id becomes the TIPO_EVALUACION parameter, which
				// the modal code compares with "Examen", "Autoexamen" or "Cuestionario".
				js+="        var pathElem = id+'&"+PARAMETROS_PAGINAS.TIPO_EVALUACION+"='+tipoEval;\n";
				
				// The modal body CalendEvalsdescripcion is filled from the built URL, and the
				// modal Datos_CalendEvals is then opened.
				js+="        cargarContenidoYAbrirModal('CalendEvalsdescripcion','"+pathPagina+"'+pathElem,'Datos_CalendEvals');\n";
				
				js+="    }\n"; 
				   			
				
				js+="    });\n"; 
				js+="    }";
				js+="    </script>\n";
				js+="<style>";
				js+="#calendar {";
				js+="  width: 100%; ";
				js+="  margin: 0 auto; ";
				js+="}";
				js+="</style>\n";
						
				js+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("Datos_CalendEvals", "Datos del Evento", "CalendEvalsdescripcion");
				
				// cargarEventosCriticos is called once the modal markup has been appended.
				js+="<script>cargarEventosCriticos()</script>\n";
							
				js+="<div id = 'CalendEvals'></div><br/>"; //para llamada ajax
				
				
			}else{
				if (visualizacion.compareTo("Docente")==0)
					js+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","No hay evaluaciones entre: "+"</b>"+escaparHtml(fecIni)+" y "+escaparHtml(fecFin))+"<br/>";
			}
			
			}catch(Exception ee){
				Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","calendarioListadoDatosCriticosTiempo");
			}		
		return js;
	}

	
	/**
	 * retorna html con datos para detalles de la evaluacion
	 * @param idEval
	 * @param tipoEval
	 * @param visual
	 * @return
	 */
	public String getHTMLDatosModalInfoEvaluacion(Long idEval, String tipoEval, String visual) throws Exception{
		// Builds the detail body for one evaluation. tipoEval must be one of "Examen",
		// "Autoexamen" or "Cuestionario" to add the type-specific fields, and visual "Admin" adds
		// the aula link and the author's contact tooltip.
		String html="";
    	
    	try{
    		// The evaluation is loaded through a query on its id. An empty result makes
    		// elementAt(0) throw, and the method then returns the empty string through the catch.
    		Evaluacion eval = (Evaluacion)persistencia.getObjectosPorClase("persistencia.dominio.Evaluacion", "", "id=="+idEval, "", "", null, null, null,true).elementAt(0);
    		
    		ControlEvaluacion ctrlEval = new ControlEvaluacion(persistencia);
    		
    		String fecIni = Utils.getStrSqlDate(eval.getFechaHoraInicio());
     		String horaIni = Utils.getHoraTimestamp(eval.getFechaHoraInicio());
     		String fechaIni = fecIni +" "+horaIni;
     		 		
     		String fecFin = Utils.getStrSqlDate(eval.getFechaHoraFin());
     		String horaFin = Utils.getHoraTimestamp(eval.getFechaHoraFin());
     		String fechaFinDef = fecFin +" "+horaFin;
     		
    		// tipoEval is used as the label of the first field, for example "Examen:".
    		html = UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(tipoEval+":",escaparHtml(eval.getNombre()),false,"");
    		
    		html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de Inicio:",fechaIni,false,"");
    		html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de Fin:",fechaFinDef,false,"");
    		 		
    		int cAlum = ctrlEval.cantidadDestinatarios(eval);
    		Aula aula = null;
			String nombreAula="";
			String organizacion="";
			
			//comision tiene un curso
			if (eval.getAula() instanceof Comision){
				aula = ((Comision)(eval.getAula())).getAulaCompuesta();
				
			}else{
				aula = eval.getAula();
			}
			
			nombreAula = escaparHtml(aula.getNombre());
			
			if (aula instanceof Curso){
				//Curso tiene org y org un nombre!!!
				organizacion=escaparHtml(((Curso)aula).getAulaCompuesta().getNombre());
			    
				if (organizacion.compareTo(TIPO_AULAS.CAMPUS) == 0 )
					organizacion = TIPO_AULAS.AREA_CENTRAL;
			
				nombreAula += " - "+organizacion;
			}
			
			// Only the Admin view gets the aula access icon. For any other value of visual, the
			// plain aula name is shown.
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Aula:",nombreAula+(visual.compareTo("Admin")==0?getHTMLLinkCurso(eval.getAula()):""),false,"");
			
			// Other views show the plain name; Admin replaces it with the linked name and the
			// contact tooltip from datosAutor.
			String autor = eval.getPersona().getNombreYApellido();
			if (visual.compareTo("Admin")==0)
				autor = datosAutor(eval.getPersona());
			
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Autor:",autor,false,"");
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad Alumnos:",String.valueOf(cAlum),false,"");
		
			if (tipoEval.compareTo("Examen")== 0){
				// The cast relies on tipoEval matching the real class. A mismatch throws and ends
				// in the catch.
				Examen ee = (Examen)eval;
				if (ee.isTemporizado()){
					html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Duración:",Utils.getHoraTimestamp(ee.getDuracion()),false,"");
				}
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de preguntas:",String.valueOf(verificarCantidadPreguntas(eval,true)),false,"");
			}
			
			if (tipoEval.compareTo("Autoexamen")== 0){
				Autoexamen ee = (Autoexamen)eval;
				
				// As in the table, an attempt count of 11 is shown as "Ilimitados".
				String intentos = (ee.getIntentos()==11 ?"Ilimitados":String.valueOf(ee.getIntentos()));
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Intentos:",intentos,false,"");
				
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de preguntas:",String.valueOf(verificarCantidadPreguntas(eval,true)),false,"");
			}
			
			if (tipoEval.compareTo("Cuestionario")== 0){
				// Questionnaires always count the full question list.
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de preguntas:",String.valueOf(verificarCantidadPreguntas(eval,false)),false,"");
			}
			
    	}catch(Exception ee){
    		Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getHTMLDatosModalInfoEvaluacion");
    	}
    	
    	return html;
    }
	
	
	//GRABACION VIDEOCONFERENCIA CALENDARIO
	/***
	 * genera el listado para actualizar por ajax
	 * @return
	 * @throws Exception
	 */
	public String calendarioListadoGrabacionesCriticasTiempo(String fecIni, String fecFin, String visualizacion) throws Exception{
		// Builds a FullCalendar fragment for publications of videoconferences that record, with
		// the same navigation script and modal pattern as the evaluation calendar. Clicking an
		// event requests the videoconference details by id.
		String js="";
		try{
			
			Timestamp fechaHoyFin = Utils.getTimestampDeFechaHr(fecFin+":59");
			Timestamp fechaHoyInicio = Utils.getTimestampDeFechaHr(fecIni+":00");
			
			// la busqueda va desde hoy hasta el fin del mes siguiente
			Timestamp fechaBuscarInicio = Utils.hoySqlDate0Horas();
			// getMonth is zero-based, so in March it is 2 and 4 is passed on to fechaFinMes.
			Timestamp fechaBuscarFin = Utils.fechaFinMes(fechaBuscarInicio.getMonth()+2);
			
			// These display strings come from the search bounds, which start today, not from
			// fecIni and fecFin.
			String fechaIni = Utils.getStrSqlDate(fechaBuscarInicio)+" "+Utils.getHoraTimestamp(fechaBuscarInicio);
			String fechaFin = Utils.getStrSqlDate(fechaBuscarFin)+" "+Utils.getHoraTimestamp(fechaBuscarFin);
			//grababan
			String filtro = " publicacion.borrador == false && grabar==true & " +
			"((fechaHoyInicio <= publicacion.fechaApertura && publicacion.fechaApertura<=fechaHoyFin) ||  "+
			" (fechaHoyInicio <= publicacion.fechaCierre && publicacion.fechaCierre<=fechaHoyFin) ||  "+
			" (fechaHoyInicio <= publicacion.fechaApertura && publicacion.fechaCierre<=fechaHoyFin) ||  "+
			" (fechaHoyInicio >= publicacion.fechaApertura && publicacion.fechaCierre>=fechaHoyFin)) ";	
			
			String parametros = "java.sql.Timestamp fechaHoyInicio,java.sql.Timestamp fechaHoyFin";
			// The query binds fechaBuscarInicio and fechaBuscarFin to the parameters named
			// fechaHoyInicio and fechaHoyFin. Its results therefore span from today to the
			// computed month end, whatever range the caller passed.
			Vector videos = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia","", filtro, "", parametros, fechaBuscarInicio,fechaBuscarFin,null,false);
		
			if (videos.size()>0){
				
				if (visualizacion.compareTo("Docente")==0){
					js+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","Hay "+(videos.size())+" videoconferencias con grabaciones entre: "+"</b>"+fechaIni+" y "+fechaFin)+"<br/>";
					js+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","Seleccione fecha y horas de realización en un día con pocas grabaciones de salas, tenga en cuenta que los datos pueden variar al momento de la publicación")+"<br/>";
				}
				
				js+= "<link href='"+pagina.getPathRaiz()+"js/jQuery/pluging/calendario/full_calendar/fullcalendar/fullcalendar.css' rel='stylesheet' />";
				js+= "<link href='"+pagina.getPathRaiz()+"js/jQuery/pluging/calendario/full_calendar/fullcalendar/fullcalendar.print.css' rel='stylesheet' media='print' />";
				js+= "<script src='"+pagina.getPathRaiz()+"js/jQuery/pluging/calendario/full_calendar/fullcalendar/fullcalendar.js'></script>\n";
				js+= "<script type=\"text/javascript\">\n";
				js+="function cargarEventosCriticos() {\n";
				js+="function mostrarDatosAgregarEvento(){ $('#ventanaModalDatosAgregarEvento').modal('show');}";
				js+="    var date = new Date();\n";
				js+="    var d = date.getDate();\n";
				js+="    var m = date.getMonth();\n";
				js+="    var y = date.getFullYear();\n";
				js+="    var calendar = $('#CalendEvals').fullCalendar({\n";
				js+="    defaultView:'month',\n";
				// The calendar opens on today's date and limits navigation to the search bounds,
				// using the same month correction as before.
				js+="    year:"+Utils.anio(fechaBuscarInicio)+",\n";
				js+="    month:"+(Utils.mes(fechaBuscarInicio)-1)+",\n"; 
				js+="    date:"+Utils.dia(fechaBuscarInicio)+",\n";
				js+="    viewDisplay   : function(view) {\n";
				js+="    var now = new Date(); \n";
				js+="    var end = new Date();\n";
				js+="    now.setDate("+Utils.dia(fechaBuscarInicio)+"); \n";
				js+="    now.setMonth("+(Utils.mes(fechaBuscarInicio)-1)+"); \n";
				js+="    now.setYear("+Utils.anio(fechaBuscarInicio)+");\n";
				js+="    end.setDate("+Utils.dia(fechaBuscarFin)+"); \n";
 				js+="    end.setMonth("+(Utils.mes(fechaBuscarFin)-1)+"); \n";
				js+="    end.setYear("+Utils.anio(fechaBuscarFin)+");\n";
				
				js+="        if (view.name == 'month') {\n";
				js+="            var cal_date_string = view.start.getMonth()+'/'+view.start.getFullYear();\n";
				js+="            var cur_date_string = now.getMonth()+'/'+now.getFullYear();\n";
				js+="            var end_date_string = end.getMonth()+'/'+end.getFullYear()\n";
				js+="            if(cal_date_string == cur_date_string) {\n                \t";
				js+="\tjQuery('.fc-button-prev').addClass(\"fc-state-disabled\");\n";
				js+="            } else {\n                \tjQuery('.fc-button-prev').removeClass(\"fc-state-disabled\");";
				js+="            }\n";
				js+="            if(end_date_string == cal_date_string) {\n                jQuery('.fc-button-next').addClass(\"fc-state-disabled\");";
				js+="            } else {\n                    jQuery('.fc-button-next').removeClass(\"fc-state-disabled\");";
				js+="            }\n";
				js+="        }\n";
				js+="        if (view.name == 'agendaWeek') {\n";
				js+="            var inicioSem = view.start;\n";
				js+="            var lun= new Date(inicioSem);\n";
				js+="            var mar= new Date(inicioSem);\n";
				js+="            var mie= new Date(inicioSem);\n";
				js+="            var jue= new Date(inicioSem);\n";
				js+="            var vie= new Date(inicioSem);\n";
				js+="            var finSem = view.end;\n";
				js+="            lun.setFullYear(inicioSem.getFullYear());\n";
				js+="            lun.setMonth(inicioSem.getMonth());\n";
				js+="            lun.setDate(inicioSem.getDate()+1);\n";
				js+="            mar.setFullYear(inicioSem.getFullYear());\n";
				js+="            mar.setMonth(inicioSem.getMonth());\n";
				js+="            mar.setDate(inicioSem.getDate()+2);\n";
				js+="            mie.setFullYear(inicioSem.getFullYear());\n";
				js+="            mie.setMonth(inicioSem.getMonth());\n";
				js+="            mie.setDate(inicioSem.getDate()+3);\n";
				js+="            jue.setFullYear(inicioSem.getFullYear());\n";
				js+="            jue.setMonth(inicioSem.getMonth());\n";
				js+="            jue.setDate(inicioSem.getDate()+4);\n";
				js+="            vie.setFullYear(inicioSem.getFullYear());\n";
				js+="            vie.setMonth(inicioSem.getMonth());\n";
				js+="            vie.setDate(inicioSem.getDate()+5);\n";
				js+="            finSem.setDate(finSem.getDate()-1);\n";
				js+="            var iniAnio = now.getDate()+'/'+now.getMonth()+'/'+now.getFullYear();\n";
				js+="            var finAnio = end.getDate()+'/'+end.getMonth()+'/'+end.getFullYear();\n";
				js+="            d=inicioSem.getDate()+'/'+inicioSem.getMonth()+'/'+inicioSem.getFullYear();\n";
				js+="            l=lun.getDate()+'/'+lun.getMonth()+'/'+lun.getFullYear();\n";
				js+="            m=mar.getDate()+'/'+mar.getMonth()+'/'+mar.getFullYear();\n";
				js+="            mi=mie.getDate()+'/'+mie.getMonth()+'/'+mie.getFullYear();\n";
				js+="            j=jue.getDate()+'/'+jue.getMonth()+'/'+jue.getFullYear();\n";
				js+="            v=vie.getDate()+'/'+vie.getMonth()+'/'+vie.getFullYear();\n";
				js+="            s=finSem.getDate()+'/'+finSem.getMonth()+'/'+finSem.getFullYear();\n";
				js+="            if(d==iniAnio || l==iniAnio || m==iniAnio || mi==iniAnio || j==iniAnio || v==iniAnio || s==iniAnio) {\n";
				js+="                jQuery('.fc-button-prev').addClass(\"fc-state-disabled\");\n";
				js+="            } else { \n";
				js+="                jQuery('.fc-button-prev').removeClass(\"fc-state-disabled\");\n";
				js+="            }\n";
				js+="            if(d==finAnio || l==finAnio || m==finAnio || mi==finAnio || j==finAnio || v==finAnio || s==finAnio) {\n";
				js+="                jQuery('.fc-button-next').addClass(\"fc-state-disabled\");\n";
				js+="            } else {\n";
				js+="                jQuery('.fc-button-next').removeClass(\"fc-state-disabled\");\n";
				js+="            }\n";
				js+="        }\n";
				js+="        if (view.name == 'agendaDay'){\n";
				js+="            var cal_date_string = view.start.getDate()+'/'+view.start.getMonth()+'/'+view.start.getFullYear();\n";
				js+="            var cur_date_string = now.getDate()+'/'+ now.getMonth()+'/'+now.getFullYear();;\n";
				js+="            var end_date_string = end.getDate()+'/'+ end.getMonth()+'/'+end.getFullYear();\n";
				js+="            if(cal_date_string == cur_date_string) { \n";
				js+="                jQuery('.fc-button-prev').addClass(\"fc-state-disabled\");\n";
				js+="            } else { \n";
				js+="                jQuery('.fc-button-prev').removeClass(\"fc-state-disabled\");\n";
				js+="            }\n";
				js+="            if(end_date_string == cal_date_string) {\n";
				js+="                jQuery('.fc-button-next').addClass(\"fc-state-disabled\");\n";
				js+="            } else { \n";
				js+="                jQuery('.fc-button-next').removeClass(\"fc-state-disabled\");\n";
				js+="            }\n";
				js+="         }\n";
				js+="    },\n";
				js+="    monthNames: ['Enero','Febrero','Marzo','Abril','Mayo','Junio','Julio','Agosto','Septiembre','Octubre','Noviembre','Diciembre'],\n";
				js+="    monthNamesShort: ['Ene','Feb','Mar','Abr','May','Jun','Jul','Ago','Sep','Oct','Nov','Dic'],\n";
				js+="    dayNames: [ 'Do', 'Lu', 'Ma', 'Mi', 'Ju', 'Vi', 'Sa'],\n";
				js+="    dayNamesShort: ['Do','Lu','Ma','Mi','Ju','Vi','Sa'],\n";
				js+="    buttonText: {\n";
				js+="        today: 'hoy',\n";
				js+="        month: 'mes',\n";
				js+="        week: 'semana',\n";
				js+="        day: 'día'\n";
				js+="    },\n";
				js+="    allDayText: 'Todo el dia',\n";
				js+="    header: {\n";
				js+="        left: 'prev,next',\n";
				js+="        center: 'title',\n";
				js+="        right: 'month,agendaWeek,agendaDay'\n";
				js+="    },\n";
				js+="    columnFormat:{\n";
				js+="    \t    month: 'dddd', \n";
				js+="    \t    week: 'ddd d/M', \n";
				js+="    \t    day: 'dddd d/M' \n";
				js+="    },\n";
				js+="    titleFormat :{\n";
				js+="        month: 'MMMM yyyy',\n";
				js+="        week: \"d [MMM] [yyyy]{ '&#8212;' d MMM yyyy}\",\n";
				js+="        day: 'dddd, d MMM yyyy'\n";
				js+="    },\n";
				js+="    axisFormat: 'HH:mm',\n";
				js+="    selectable: false,\n";
				js+="    selectHelper: false,\n";
				js+="    editable: false,\n";
				js+="    events: [\n";
				
				// One event is written per videoconference, using the publication window as its
				// start and end.
				for (int i=0;i<videos.size();i++){
     				Videoconferencia vid = (Videoconferencia)videos.elementAt(i);
     				
     				// The title is the name with apostrophes removed, then escaped for JavaScript,
     				// with no attendee count.
     				js+="        {\ttitle: convertirHTMLToString('"+escaparJs(vid.getNombre().replaceAll("'",""))+"'),\n";
    				// The id suffix is "VidGr"; the click handler sends only the numeric part.
    				js+="          id: '"+vid.getId()+"-VidGr"+"',\n";	
       				 
    				Timestamp fi = vid.getPublicacion().getFechaApertura();
    				Timestamp ff = vid.getPublicacion().getFechaCierre();
    				    				    				 				
    				js+="          start: new Date("+(fi.getYear()+1900)+","+fi.getMonth()+","+fi.getDate()+", "+fi.getHours()+", "+fi.getMinutes()+"),\n";
    				js+="          end: new Date("+(ff.getYear()+1900)+","+ff.getMonth()+","+ff.getDate()+", "+ff.getHours()+", "+ff.getMinutes()+"),";
    				js+="          allDay: false,\n";
    				// Every recording event gets the same green colour, since no load rule is
    				// applied to videoconferences.
    				js+="          color: '"+ESTILOS_CSS.COLOR_VERDE+"'\n";
    				js+="          },\n";
     			}
				
				js+="    ],\n";
				
				js+="    timeFormat: 'H:mm',\n"; 
				js+="    eventTextColor: '#000000',\n";
			
				js+="    eventClick: function(calEvent, jsEvent, view) {\n";
				js+="        var datosEd=calEvent.id;\n";
				
				// The videoconference id is appended on the client as the idVideoconferencia
				// parameter.
				String pathPagina = pagina.getPathPaginas()+"ajax_ventanas_modales.jsp?actualizarModalDe=CalendarioGrabCriticos&visualizacionDC="+URLEncoder.encode(visualizacion, "UTF-8")+"&"+"idVideoconferencia"+"=";
				
				js+="        var campos = datosEd.split(\"-\");\n";
				js+="        var id = campos[0];\n";
				js+="        var tipoEval = campos[1];\n";
				// pathElem is just the id, because the modal for videoconferences takes no type
				// parameter.
				js+="        var pathElem = id;";
				
				js+="        cargarContenidoYAbrirModal('CalendVideodescripcion','"+pathPagina+"'+pathElem,'Datos_CalendVideoGrab');\n";
				
				js+="    }\n"; 
				   			
				
				js+="    });\n"; 
				js+="    }";
				js+="    </script>\n";
				js+="<style>";
				js+="#calendar {";
				js+="  width: 100%; ";
				js+="  margin: 0 auto; ";
				js+="}";
				js+="</style>\n";
						
				// A separate modal id (Datos_CalendVideoGrab) and body id (CalendVideodescripcion)
				// are used, so this calendar's modal is kept apart from the one for evaluations.
				js+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("Datos_CalendVideoGrab", "Datos del videoconferencia", "CalendVideodescripcion");
						
				js+="<script>cargarEventosCriticos()</script>\n";
							
				js+="<div id = 'CalendEvals'></div><br/>"; //para llamada ajax
				
				
			}else{
				if (visualizacion.compareTo("Docente")==0)
					js+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","No hay videoconferencias con grabación entre: "+"</b>"+fechaIni+" y "+fechaFin)+"<br/>";
			}
			
			}catch(Exception ee){
				Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","calendarioListadoDatosCriticosTiempo");
			}		
		return js;
	}
	
	
	/**
	 * retorna html con datos para detalles de la videoconferencia
	 * @param idVideo
	 * @return
	 */
	public String getHTMLDatosModalInfoVideoconferencia(Long idVideo) throws Exception{
		// Builds the modal body for one videoconference: aula, name, window, optional file link
		// and description, moderators, scope and, for selective scopes, the participants.
		String html="";
    	
    	try{
    		// The videoconference is loaded by id and dereferenced immediately. A missing record
    		// fails inside the try and returns whatever was built so far, which is empty at that
    		// point.
    		Videoconferencia video = (Videoconferencia)persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia", idVideo);
    		
    		Aula aula = null;
			String nombreAula="";
			String organizacion="";
			
			//comision tiene un curso
			if (video.getAula() instanceof Comision){
				aula = ((Comision)(video.getAula())).getAulaCompuesta();
			}else{
				aula = video.getAula();
			}
	
			nombreAula = escaparHtml(aula.getNombre());
			
			if (aula instanceof Curso){
				//Curso tiene org y org un nombre!!!
				organizacion=escaparHtml(((Curso)aula).getAulaCompuesta().getNombre());
			    
				if (organizacion.compareTo(TIPO_AULAS.CAMPUS) == 0 )
					organizacion = TIPO_AULAS.AREA_CENTRAL;
			
				nombreAula += " - "+organizacion;
			}
			
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Aula:",nombreAula,false,"");
     		
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre:",video.getNombreMostrar(),false,"");
			
			//PLAZO
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Plazo:","Desde: "+Utils.getStrSqlDate(video.getPublicacion().getFechaApertura())+" "+Utils.getHoraTimestamp(video.getPublicacion().getFechaApertura())+" - Hasta: "+Utils.getStrSqlDate(video.getPublicacion().getFechaCierre())+" "+Utils.getHoraTimestamp(video.getPublicacion().getFechaCierre()),false,"");
			
			//ARCHIVO
			if (video.getArchivo()!=null){
				// The file path joins the resource folder, "idVideoconferencia" plus the id, and
				// the file name.
				String htmlEnlace = UtilsGetHtmlResponsivo.getRefArchivo(pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+"/"+"idVideoconferencia"+video.getId()+"/"+video.getArchivo().getNombre() , video.getArchivo().getNombre());
				
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Archivo:",htmlEnlace,false,"");
						
			}
			
			// Description is shown only when it is non-null and non-empty.
			if (video.getDescripcion()!=null)
				if (video.getDescripcion().compareTo("")!=0)
					html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripción:",video.getDescripcion(),false,"");
			
			//Moderadores
			String datosModeradores="";
			// The moderators collection is cast to HashSet. Each moderator adds a line with the
			// name and a mail icon when an address exists.
			HashSet moderadores = (HashSet)video.getModeradores();
			Iterator it = moderadores.iterator();
			
			while (it.hasNext()){
				Persona mod = (Persona)it.next();
				
				String htmlMail="";
				String mail=EnviarMailGmail.obtenerMailPersona(mod);
				if (mail.compareTo("") != 0)
					 htmlMail+=UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mail);
				
				
				datosModeradores+=mod.getNombreYApellido()+"&nbsp;"+htmlMail+"<br/>";
			}
	 		
	 		html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Moderadores:",datosModeradores,false,"");
	 		
	 		//Alcance
	 		String alcance = video.getAlcance();
			// A scope such as "Alumnos comision_42" is split on "_", so index 1 holds "42". That
			// Comision is loaded and its name replaces the raw code.
			if (alcance.indexOf("Alumnos comision_")>=0){
					String[] datosAlc=alcance.split("_");
					Comision comAlc = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", new Long(datosAlc[1]));
					alcance="Alumnos comisión "+comAlc.getNombre();
			}
			
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alcance:",alcance,false,"");
			//Participantes
			if (video.getAlcance().indexOf("Algunos")>=0){//si tiene personas lo muestro
				String datosParticipantes="";
				HashSet participantes = (HashSet)video.getParticipantes();
				Iterator it1 = participantes.iterator();
				
				while (it1.hasNext()){
					Persona part = (Persona)it1.next();
					
					String htmlMail="";
					String mail=EnviarMailGmail.obtenerMailPersona(part);
					if (mail.compareTo("") != 0)
						 htmlMail+=UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mail);
					
					datosParticipantes+=part.getNombreYApellido()+"&nbsp;"+htmlMail+"<br/>";
				}
		 		
		 		html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Participantes:",datosParticipantes,false,"");
			}
	 		
    	}catch(Exception ee){
    		Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getHTMLDatosModalInfoVideoconferencia");
    	}
    	
    	return html;
    }
}
