package helpers.administracion;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_SIAT;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.HTML5_ETIQUETAS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_DE_FORMULARIO;

import helpers.Helper;

import java.sql.ResultSet;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Actividad;
import persistencia.dominio.Aula;
import persistencia.dominio.Autoexamen;
import persistencia.dominio.Comision;
import persistencia.dominio.Cuestionario;
import persistencia.dominio.Curso;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.NoticiaExterna;
import persistencia.dominio.Persona;

import server.Singleton;
import server.administracion.ControlAdministracion;
import server.evaluacion.ControlEvaluacion;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.archivos.MultiplesAdjuntos;
import utils.js.jQueryUIPlugins;
import utils.js.jQueryUIPluginsTablas;

/**
 * Helper bound to one Pagina, which supplies the request parameters, page paths, servlet-context
 * attributes and the current person's id that every method reads.
 */
public class HelperAdministracionPlataforma extends Helper 
{
	/**
	 * Hands the page to Helper, which holds the pagina field used throughout along with
	 * persistencia and getConexionSQL.
	 */
	public HelperAdministracionPlataforma(Pagina pagina)
	{
		super(pagina);
	}
	
	/**
	 *  Esta función es la que se encarga de iniciar la parte de la página correspondiente a las opciones del Administrador
	 */	

	public String generarHTMLAdministracionPlataforma() throws Exception
	{

		// Accumulates the whole fragment; if a step below throws, the catch reports it and this
		// partial string is what reaches the return, if the report call returns.
		String html="";
		try
		{
			// Empty by default: in the on-line state both time fields stay empty and disabled, and
			// they are filled only for the scheduled-shutdown and off-line states.
			String horaBajada ="";
			String horaSubida ="";
			String selectedOnLine ="";
			String selectedOffLine = "";
			String selectedOnBajada = "";
			
			// Current time as a java.sql.Time, whose toString prints hh:mm:ss.
			java.util.Date fechaActual = new java.util.Date();
			long milisegundosFechaActual = fechaActual.getTime();
			Time timeFechaActual = new Time(milisegundosFechaActual);
			
			// Keeps everything before the last colon, dropping the seconds: a time printed as
			// 14:05:33 becomes 14:05, the value shown in the read-only "Actual" field.
			int index = timeFechaActual.toString().lastIndexOf(":");
			String horaActual = timeFechaActual.toString().substring(0,index);

			// The state is read from the page context attribute ESTADO_SIAT, and a missing
			// attribute counts as on line.
			if(pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT)==null)
			{
				//Sin estado registrado se considera en línea
				selectedOnLine = " selected ";
			}
			else if((pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT)==null ||
						((String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT)).compareTo(ESTADO_SIAT.ON_LINE)==0)
						)
			{
				// ON_LINE selects the first option, and both time fields end up disabled below.
				selectedOnLine = " selected ";
			}
		    else if(((String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT)).compareTo(ESTADO_SIAT.ON_BAJADA)==0 || 
		    		((String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT)).compareTo(ESTADO_SIAT.OFF_LINE)==0)
		    {
		    	// Scheduled shutdown and off line both load the stored restart time; they differ
		    	// only in where the shutdown time comes from.
		    	if(((String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT)).compareTo(ESTADO_SIAT.ON_BAJADA)==0)
		    	{
		    		// Scheduled shutdown shows the shutdown time stored in the context under
		    		// HORA_BAJADA, and both time fields stay editable.
		    		selectedOnBajada = " selected ";
		    		horaBajada = (String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.HORA_BAJADA);	    		
		    	}
		    	else
		    	{
		    		// Off line shows the current time in the shutdown field, and that field is
		    		// disabled below; only the restart time remains editable.
		    		selectedOffLine = " selected ";
		    		horaBajada = horaActual;
		    	}
		    	horaSubida = (String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.HORA_SUBIDA);
	    	}
			// Dual time-picker script keyed by the same names given to the shutdown and restart
			// inputs further down, so those names must stay in step.
			html += jQueryUIPlugins.getHTMLScriptTimeDual(PARAMETROS_PAGINAS.HORA_BAJADA,PARAMETROS_PAGINAS.HORA_SUBIDA);
			html+=" <div>\n";
			html+="  <form method=\"post\" name=\""+TIPO_DE_FORMULARIO.SECRETARIA+"\" action=\"\">\n";
			
			// Disabling follows the selected option: on line disables both fields, and off line
			// disables only the shutdown field. Scheduled shutdown leaves both enabled, and so
			// does a stored state matching no option, since then nothing is selected.
			boolean disabledHorarioBajada=false;
			boolean disabledHorarioSubida=false;
			
			if(selectedOnLine.compareTo(" selected ") ==0)
			{
				disabledHorarioBajada=true;
				disabledHorarioSubida=true;
			}
			else if(selectedOffLine.compareTo(" selected ") ==0)
			{
				disabledHorarioBajada=true;
			}
			
			html+="   <fieldset>\n\t\t";
			html+="    <legend>Administraci&oacute;n de la Plataforma</legend>\n\t\t";
			
	        // Each option calls the client-side manejarCamposAdministracion on click, so the
	        // browser can toggle the time fields. At most one option carries " selected ".
	        String opciones = "                <option value=\""+ESTADO_SIAT.ON_LINE+"\" "+selectedOnLine+" "
	        					+"onClick=\"manejarCamposAdministracion(form)\">"
	        					+ESTADO_SIAT.ON_LINE+"</option>\n";
	        opciones+="                <option value=\""+ESTADO_SIAT.ON_BAJADA+"\" "+selectedOnBajada+" "
	        					+"onClick=\"manejarCamposAdministracion(form)\">"
	        					+ESTADO_SIAT.ON_BAJADA+"</option>\n";
	        opciones+="                <option value=\""+ESTADO_SIAT.OFF_LINE+"\" "+selectedOffLine+" "
	        					+"onClick=\"manejarCamposAdministracion(form)\">"
	        					+ESTADO_SIAT.OFF_LINE+"</option>\n";
	        // The combo is named COMBO_ESTADO_ACTUAL_AULA, the parameter that carries the chosen
	        // state in the post.
	        html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
	        		"","Estado del "+ DATOS_GENERALES.SIGLA_SISTEMA , PARAMETROS_PAGINAS.COMBO_ESTADO_ACTUAL_AULA,
	        		 TagsHTML.inputSelect(PARAMETROS_PAGINAS.COMBO_ESTADO_ACTUAL_AULA, "","", "", "", "", false, "", false, opciones)
	        		, true, false, "");
	                        
			
			// Three equal columns: the read-only current time, the shutdown time and the restart
			// time, each with the disabled flag computed above.
			html+="<label for=\"periodo\"><strong>Horarios para bajar y subir el "+DATOS_GENERALES.SIGLA_SISTEMA+"</strong></label><br/>";
			html+=UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(
				UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
			    		"","Actual" , "HoraActual",
			    		 TagsHTML.inputText("HoraActual", "", horaActual, "", "", "", false, "", true, false)
			    		, false, false, "")
			    , UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
			    		"","Bajada" , PARAMETROS_PAGINAS.HORA_BAJADA,
			    		 TagsHTML.inputText(PARAMETROS_PAGINAS.HORA_BAJADA, "", horaBajada, "", "", "", false, "", disabledHorarioBajada, false)
			    		, false, false, "")
			    , UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
			    		"","Subida" , PARAMETROS_PAGINAS.HORA_SUBIDA,
			    		 TagsHTML.inputText(PARAMETROS_PAGINAS.HORA_SUBIDA, "", horaSubida, "", "", "", false, "", disabledHorarioSubida, false)
			    		, false, false, ""));
            html+="   </fieldset><br/>\n";
	        // Volver submits to administracion.jsp with Accion2=CANCELAR. Guardar goes through the
	        // client-side acentarCambiosAdministracion to administracion_plataforma.jsp with
	        // Accion2=ACEPTAR. Both URLs carry the REFRESH value from
	        // getHTMLReferenciasParametros.
	        html+= UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales( 
        		   "<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\""
      		       +" type=\"button\" name=\"Volver\" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?"+
                       this.getHTMLReferenciasParametros()+"&"+
                       "Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\" value=\"Volver\">"
          		, 
          		   "<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\""
        			+ " type=\"button\" name=\"Guardar\" onClick=\"acentarCambiosAdministracion('"
  		       		                        +pagina.getPathPaginas()+"administracion_plataforma.jsp?"+
					                        this.getHTMLReferenciasParametros()+"&"+
					                        "Accion2"+"="+ACCIONES_A_REALIZAR.ACEPTAR+"',this.form);\""
    					                     + " value=\"Guardar\">"
		);
            
			html+=" </p>\n";
			html+=" </form>\n";
			html+=" </div>\n";
		}
        catch(Exception ex)
        {
    		// Reports the failure with the class file name and the method name.
    		Utils.generarExcepcion(ex, this.getClass().getSimpleName()+".java", "generarHTMLAdministracionPlataforma");
    	}
		return html;
	}
	
	
	/**
	 * Método que devuelve el listado de los datos críticos
	 * @return
	 * @throws Exception
	 */
	public String generarHTMLTablaDatosCriticos() throws Exception{
		String html="";
		try {
			
			//Se calcula el inicio y el fin del día actual.
			Timestamp fechaHoyFini = Utils.hoySqlDate24Horas();
			// The two bounds of today seed the pickers, and their text form (date plus
			// getHoraTimestamp's hour) is passed to actualizarListadoDatosCriticosTiempo. That
			// method appends seconds before parsing, so the hour text is expected without seconds.
			Timestamp fechaHoyInicioi = Utils.hoySqlDate0Horas();
			String fecIni=Utils.getStrSqlDate(fechaHoyInicioi)+" "+Utils.getHoraTimestamp(fechaHoyInicioi);
			String fecFin=Utils.getStrSqlDate(fechaHoyFini)+" "+Utils.getHoraTimestamp(fechaHoyFini);
			// Start of today again, used as the lower bound for the active-user query.
			Timestamp fechaHoyInicio = Utils.hoySqlDate0Horas();
			// Built on the raw SQL connection, because the access data comes back as a JDBC
			// ResultSet rather than domain objects.
			ControlAdministracion control=new ControlAdministracion( this.getConexionSQL());
			Utils.hoySqlDate();
			
			// Today's access records for the requesting person's id. Each row carries APELLIDO,
			// NOMBRE, NUMERO_DOC, FECHA_INGRESO and a possibly null FECHA_HORA_SALIDA.
			ResultSet usuariosActivos=control.getDatosAccesosActuales(pagina.getIdPersona() , fechaHoyInicio);

			//Metodo que se invoca que se encarga de las busquedas AJAX
			String paginaAjax= pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+ "ajaxInvocadoPor"+ "=" + "SecretariaCampus&"
			+ "ajaxSubseccion" + "=" + "AdministrarPlataforma&"
			+ "ajaxAccion" + "=" + "BusquedaDatos";
			
			html+= " <fieldset>\n";
			html+= "    <legend>Datos criticos del Campus Virtual</legend>\n\t\t";
			// Date-time pickers for the two range fields, preset to the start and end of today.
			html+=jQueryUIPlugins.getHTMLScriptFechaYHora("fechaInicio", fechaHoyInicioi, null, null);
			html+=jQueryUIPlugins.getHTMLScriptFechaYHora("fechaFin", fechaHoyFini, null, null);
			html+="<form id='datosBusqueda' name='datosBusqueda'>";
			html +=UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
					UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
				    		"","Desde" , "fechaInicio",
				    		 TagsHTML.inputTextFecha("fechaInicio", "", fecIni, true, false, false)
				    		, false, false, "")
				    , UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
				    		"","Hasta" , "fechaFin",
				    		 TagsHTML.inputTextFecha("fechaFin", "", fecFin, true, false, false)
				    		, false, false, ""));
			// The button sends the form's range through the client-side buscarDatosCriticos to the
			// generic AJAX page. That page is told the caller, subsection and action through the
			// three ajax parameters in paginaAjax.
			html+="<center><input name=\""+ "Accion"
					  + "\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" id=\""+ "Accion"
				      + "\" value=\"Actualizar datos criticos\" onclick=\"buscarDatosCriticos('"+paginaAjax+"')\"/></center><br/><br/>";
			html+="</form>";
			// Initial content of the refreshable area, computed on the server for today's full
			// range.
			html += " <div id='datosCriticosActualizar' >\n";
			html+=this.actualizarListadoDatosCriticosTiempo(fecIni, fecFin);
			html+="</div>";

			// A null ResultSet skips the table and shows the "no active users" notice instead.
			if(usuariosActivos!=null){
				int fila = 0;
				String filas = "";
				while (usuariosActivos.next())
				{
					String apellido = usuariosActivos.getString("APELLIDO");
					String nombre = usuariosActivos.getString("NOMBRE");
					String dni = usuariosActivos.getString("NUMERO_DOC");
					//Se restan 3 horas a los horarios leídos
					Timestamp ingreso=new Timestamp(usuariosActivos.getTimestamp("FECHA_INGRESO").getTime()-10800000);
					// 10800000 ms is 3 × 60 × 60 × 1000, so both the entry and exit times are
					// moved back three hours; a stored entry at 15:00 is shown as 12:00.
					Timestamp salida=usuariosActivos.getTimestamp("FECHA_HORA_SALIDA");
					// The exit time is shifted the same way, and a missing exit stays null, which
					// is what marks the user as still active.
					Timestamp egreso=(salida!=null)?new Timestamp(salida.getTime()-10800000):null;
					
					//Sin hora de salida el usuario sigue activo
					if (egreso==null){
						// The counter advances only for rows without an exit, so it numbers the
						// visible rows and ends as the active-user total, not the number of rows
						// read.
						fila++;
						filas+="    <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'  >\n";	
						filas+="      <td >"+fila+"</td>\n";
						filas+="      <td >"+escaparHTML(apellido)+", "+escaparHTML(nombre)+"</td>\n";
						filas+="      <td >"+dni+"</td>\n";
						filas+="      <td >"+Utils.getStrSqlDate(ingreso)+" "+Utils.getHoraTimestamp(ingreso)+"</td>\n";
						filas+="    </tr>\n";	
					}
					
				}
				// The summary goes above the table and reads 0 when every access of the day
				// already has an exit time.
				html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("",
						"Usuarios activos: "+fila)+"<br/>";

				// Client-side table script for the id "resultados", which must match the id of the
				// table emitted just after it.
				html+=jQueryUIPluginsTablas.getHTMLScriptTabla(
		                    "resultados"
		                    ,false
		                    ,false
		                    , false
		                    ,new String[] {}
		                    , 0
		                    ,""
		                    , true
		                    , true
		                    ,false
		                    , pagina.getPathRaiz()
		                    ,false
		                    ,false
		                    ,true
		                    ,true
		                    ,true
		                    ,false, false, "", false, "",false,"");


			    html+="   <table id=\"resultados\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%'  >\n";
			    html+="        <thead>\n";
		        html+="    <tr>\n";
		        html+="     <th style=\"text-align: center;\">&nbsp;Nº</th>\n";
		        html+="     <th>Persona</th>\n";
		        html+="     <th>Numero Doc.</th>\n";
		        html+="     <th>Acceso</th>\n";
		        html+="    </tr>\n";	
		        html+="        </thead>\n";
		        html+="        <tbody>\n";
		        html+=filas;
		        html+="        </tbody>\n";
		        html+="   </table><br/>\n";
		        html+="    <div align=\"center\">\n";
		        html+="    </div>\n";
			}else{
				// Reached only when the query returned no ResultSet; an empty ResultSet takes the
				// branch above and shows a count of 0.
				html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("",
						"No se encontraron usuarios activos.");
			}
			html+=" </fieldset>\n\n";
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName()+".java", "generarHTMLTablaDatosCriticos");
		}
		return html;
	}

	/**
	 * Actualiza el listado de log de datos criticos
	 * @param fechaIni
	 * @param fechaFin
	 * @return
	 * @throws Exception
	 */
	public String actualizarListadoDatosCriticosTiempo(String fechaIni, String fechaFin) throws Exception{
		String html="";
		try {
			// Placeholders, replaced right away by the parsed range bounds.
			Timestamp fechaHoyInicio = null; 
			Timestamp fechaHoyFin = null; 
			
			//Tomo una fecha y quiero encontrar todos los datos que esten en ese rango de fechas
			fechaHoyFin = Utils.getTimestampDeFechaHr(fechaFin+":59");
			// Appending ":59" to the end and ":00" to the start makes the range whole minutes
			// inclusive, so "… 23:59" runs to 23:59:59. Both inputs must therefore hold the hour
			// without seconds.
			fechaHoyInicio = Utils.getTimestampDeFechaHr(fechaIni+":00");
			
			// The filter keeps published, non-deleted evaluations whose period touches the range,
			// matching any of the OR'd clauses. Example: for the range 08:00–12:00, an evaluation
			// from 07:00 to 09:00 matches through its end, and one from 06:00 to 18:00 matches
			// through the covering clause.
			String filtro = " publicado == true && eliminado == false & (" +
	        // El inicio de la evaluación cae dentro del rango del query
	        "(fechaHoyInicio <= fechaHoraInicio && fechaHoraInicio<=fechaHoyFin) ||  " +
	        // El fin de la evaluación cae dentro del rango del query
	        "(fechaHoyInicio <= fechaHoraFin && fechaHoraFin<=fechaHoyFin) ||  " +
	        
	        "(fechaHoyInicio <= fechaHoraInicio && fechaHoraFin<=fechaHoyFin) ||  " +
	        // La evaluación abarca todo el rango del query
	        "(fechaHoyInicio >= fechaHoraInicio && fechaHoraFin>=fechaHoyFin)" + 
	    ") ";
			
			
			// The declared parameter names and types must match the names used in the filter, and
			// the two Timestamps are bound in this same order.
			String parametros="java.sql.Timestamp fechaHoyInicio,java.sql.Timestamp fechaHoyFin";
			// Evaluations come back ordered by their end time.
			Vector evals = persistencia.getObjectosPorClase("persistencia.dominio.Evaluacion", "fechaHoraFin", filtro, "",parametros,fechaHoyInicio,fechaHoyFin, null,true);
			
			//Examenes a rehacer cuya prorroga vence en el rango
			String filtroRehacer = " ((reasignar==\"Rehacer\" && estadoEx==null) || (reasignar==\"IncompletoRehacer\" && estadoEx==\"Incompleto\")) && fechaHoyInicio <= fechaProrrogaFin  && fechaProrrogaFin<=fechaHoyFin "  ; 
			// A retake counts in one of two cases: reasignar "Rehacer" with no exam state yet, or
			// "IncompletoRehacer" with the state "Incompleto".
			String parametrosR="java.sql.Timestamp fechaHoyInicio,java.sql.Timestamp fechaHoyFin";
			Vector objRehacer = persistencia.getObjectosPorClase("persistencia.dominio.ExamenFinalizado", "fechaProrrogaFin", filtroRehacer, "",parametrosR,fechaHoyInicio,fechaHoyFin, null);
			
			//Actividades
			String filtroActiv = 
						"((fechaHoyInicio <= publicacion.fechaApertura && publicacion.fechaApertura<=fechaHoyFin) ||  " +
						"(fechaHoyInicio <= publicacion.fechaCierre && publicacion.fechaCierre<=fechaHoyFin) ||  " +
				        // La actividad abarca todo el rango del query
				        "(fechaHoyInicio >= publicacion.fechaApertura && publicacion.fechaCierre>=fechaHoyFin)" + 
				    ") & publicacion.borrador==false";
			// Activities are tested on their publicacion's opening and closing dates, with drafts
			// excluded, and are ordered by closing date.
			String parametrosAct="java.sql.Timestamp fechaHoyInicio,java.sql.Timestamp fechaHoyFin";
			Vector activs = persistencia.getObjectosPorClase("persistencia.dominio.Actividad", "publicacion.fechaCierre",filtroActiv, "",parametrosAct,fechaHoyInicio,fechaHoyFin, null);
			// Wraps the result in the element datosCriticosActualizar, the id the initial page
			// also uses for this area.
			html+=" <div id='datosCriticosActualizar' >\n";

			
			// The header bounds are rebuilt from the parsed timestamps, so they show the range
			// actually queried.
			String fecIni=Utils.getStrSqlDate(fechaHoyInicio)+" "+Utils.getHoraTimestamp(fechaHoyInicio);
			String fecFin=Utils.getStrSqlDate(fechaHoyFin)+" "+Utils.getHoraTimestamp(fechaHoyFin);		

			// The table is built only when at least one of the three lists has items; otherwise a
			// single notice is shown.
			if ((evals.size()>0)||(objRehacer.size()>0)||(activs.size()>0)){// hay datos en este rango de fechas
				html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("Datos entre: </b>"+fecIni+" y "+fecFin,
					"<br/><b>Evaluaciones iniciadas o finalizadas: </b>"+evals.size()+"<br/>"
				   +"<b>Examenes a rehacer que vencen: </b>"+objRehacer.size()+"<br/>"
				   +"<b>Actividades iniciadas o finalizadas: </b>"+activs.size()+"<br/>");
				html+="<br/>";
				// Client-side table script for "tablaDatos", matching the table id emitted below.
				html+=jQueryUIPluginsTablas.getHTMLScriptTabla(
	                    "tablaDatos"
	                    ,false
	                    ,false
	                    , false
	                    ,new String[] {}
	                    , 0
	                    ,""
	                    , true
	                    , true
	                    ,false
	                    , pagina.getPathRaiz()
	                    ,false
	                    ,false
	                    ,true
	                    ,true
	                    ,true
	                    ,false, false, "", false, "",false,"");

				html+=" <table id=\"tablaDatos\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n";
                html+="    <thead><tr><th>Recurso</th><th>Aula</th><th>Plazo Inicio</th><th>Plazo Fin</th><th>Cantidad Alumnos</th></tr></thead>\n";
                html+="    <tbody>\n";
                // One ControlEvaluacion is reused for every recipient count in the loops below.
                ControlEvaluacion ctrlEval = new ControlEvaluacion(persistencia);
                for(int i=0; i<evals.size();i++){
                	Evaluacion ev=(Evaluacion)evals.elementAt(i);
                	// The row opens together with its first cell, which names the evaluation
                	// subtype.
                	if (ev instanceof Examen) html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>Examen</td>";
                	else if (ev instanceof Autoexamen) html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>Autoexamen</td>";
                	else if (ev instanceof Cuestionario) html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>Cuestionario</td>";
                	
                	Aula aula = null;
                	String nombreAula = "";
                	String organizacion = "";
                	// A Comision is replaced by its containing aula. If the result is a Curso, the
                	// name of that course's own container is appended as the organization, with
                	// CAMPUS shown as AREA_CENTRAL. For a commission of course X under
                	// organization Y, the cell reads "X - Y".
                	if (ev.getAula() instanceof Comision)aula = ev.getAula().getAulaCompuesta();// es instancia de comision
                	else aula = ev.getAula();// es curso
                	nombreAula = aula.getNombre();
                	if (aula instanceof Curso){
                		organizacion = aula.getAulaCompuesta().getNombre();
                		if (organizacion.compareTo(TIPO_AULAS.CAMPUS)==0) organizacion = TIPO_AULAS.AREA_CENTRAL;
                		nombreAula = nombreAula+" - "+organizacion;
                	}
                	html+="<td>"+nombreAula+"</td>";
                	
                	html+="<td>"+Utils.getStrSqlDate(ev.getFechaHoraInicio())+" "+Utils.getHoraTimestamp(ev.getFechaHoraInicio())+"</td>";
                	html+="<td>"+Utils.getStrSqlDate(ev.getFechaHoraFin())+" "+Utils.getHoraTimestamp(ev.getFechaHoraFin())+"</td>";
                	// Recipient count computed by ControlEvaluacion for this evaluation.
                	html+="<td>"+ctrlEval.cantidadDestinatarios(ev)+"</td></tr>";
                	
                }
                // Retake rows name the aula the same way, using their evaluation's aula. They have
                // no start of period and no count, both shown as dashes, and the end column holds
                // the extension deadline.
                for(int i=0; i<objRehacer.size();i++){
                	ExamenFinalizado exFin=(ExamenFinalizado)objRehacer.elementAt(i);
                	html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>Examen Rehacer</td>";
                	Aula aula = null;
                	String nombreAula = "";
                	String organizacion = "";
                	if (exFin.getEvaluacion().getAula() instanceof Comision)aula = exFin.getEvaluacion().getAula().getAulaCompuesta();// es instancia de comision
                	else aula = exFin.getEvaluacion().getAula();// es curso
                	nombreAula = aula.getNombre();
                	if (aula instanceof Curso){
                		organizacion = aula.getAulaCompuesta().getNombre();
                		if (organizacion.compareTo(TIPO_AULAS.CAMPUS)==0) organizacion = TIPO_AULAS.AREA_CENTRAL;
                		nombreAula = nombreAula+" - "+organizacion;
                	}
                	html+="<td>"+nombreAula+"</td>";
                	
                	html+="<td> - </td>";
                	html+="<td>"+Utils.getStrSqlDate(exFin.getFechaProrrogaFin())+" "+Utils.getHoraTimestamp(exFin.getFechaProrrogaFin())+"</td>";
                	html+="<td>-</td></tr>";
                	
                }
                for(int i=0; i<activs.size();i++){
                	Actividad act=(Actividad)activs.elementAt(i);
                	html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>Actividad</td>";
                	Aula aula = null;
                	String nombreAula = "";
                	String organizacion = "";
                	// For activities the aula shown is always the container of the activity's
                	// aula, and the organization is that container's own container.
                	aula = act.getAula().getAulaCompuesta();// sacamos la organización
                	// When there is no container, both names stay empty and the cell reads " - ".
                	if (aula!=null){
                	    nombreAula = aula.getNombre();
                	    organizacion = aula.getAulaCompuesta().getNombre();
                	}
                	if (organizacion.compareTo(TIPO_AULAS.CAMPUS)==0) organizacion = TIPO_AULAS.AREA_CENTRAL;
            		nombreAula = nombreAula+" - "+organizacion;
                	html+="<td>"+nombreAula+"</td>";
                	
                	html+="<td>"+Utils.getStrSqlDate(act.getPublicacion().getFechaApertura())+" "+Utils.getHoraTimestamp(act.getPublicacion().getFechaApertura())+"</td>";
                	html+="<td>"+Utils.getStrSqlDate(act.getPublicacion().getFechaCierre())+" "+Utils.getHoraTimestamp(act.getPublicacion().getFechaCierre())+"</td>";
            		// A count of zero or less is shown as "-".
            		int cant = ctrlEval.cantidadDestinatariosActividad(act);
                	html+="<td>"+((cant>0)?String.valueOf(cant):"-")+"</td></tr>";
                	
                }
                html+="    </tbody>\n";
                html+="    </table><br/><br/>\n";
			    
			}else{
				// The same range header is shown even when nothing matched, so the user sees which
				// interval was searched.
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("Datos entre: </b>"+fecIni+" y "+fecFin,
						"<b>No existen evaluaciones iniciadas o finalizadas,  Examenes a rehacer o Actividades iniciadas o finalizadas.</b>")+"<br/>";
			}
			html+="</div>";
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName()+".java", "actualizarListadoDatosCriticosTiempo");
		}
		return html;
	}
	
	/**
	 * Returns REFRESH set to the current epoch milliseconds, so URLs built in different
	 * milliseconds always differ.
	 */
	protected String getHTMLReferenciasParametros()
	{
	 	//Esto está hecho para que la página detecte los cambios de parámetros
	 	//y no quede atorada con los borradores temporales
		return "REFRESH"+"="+new Long((new java.util.Date()).getTime());
	}
	

	 /**
	  * Metodo que genera el html de la Administracion de las Noticias Externas
	  * @return
	  */
	 	public String generarHTMLNoticiasExternas() throws Exception
	 {
		 String html ="";
		 
		 try
		 {
     		 // Jumps to the AltaNoti anchor, where the appended create/edit form starts.
     		 html += TagsHTML.botonSubmenu("", "", "",
   	        	  ICONO_FA.AGREGAR , "Nueva noticia", "window.location = '#AltaNoti';", false, "Nueva noticia");
     		 html+= "<br/><br/>";	 
			ControlAdministracion controlAdministracion = new ControlAdministracion(persistencia);
			// Today's date is the cut point for the three lists: still in their window, expired,
			// and not yet started.
			Timestamp fechaHoy = Utils.hoySqlDate();
			//definir mensajes:
			Vector mensajesSinVencer  = controlAdministracion.getNoticiasExternasSinVencer(fechaHoy);
			Vector mensajesVencidos  = controlAdministracion.getNoticiasExternasVencidos(fechaHoy);
			Vector mensajesSinIniciar  = controlAdministracion.getNoticiasExternasSinIniciar(fechaHoy);
			
			// Columns 2 and 3, counting from zero with idObj first, are the start and end dates,
			// and they sort as day-first dates instead of text.
			String ordenTipo = " { \"type\": \"date-euro\", targets: 2 },{ \"type\": \"date-euro\", targets: 3 }";
			String columnas[] = { "Titulo", "Fecha Inicio", "Fecha Fin", "Adjunto"};
			
			// Edit URL prefix ending in "idNoticiaExterna=", to which the table's modify action
			// adds its value and the "#AltaNoti" jump. generarHTMLAgregarModificarNoticiaExterna
			// reads that parameter to switch to edit mode.
			String pagModif = pagina.getVistaContenido().getPathNombrePagina() + "&" + 
					"idNoticiaExterna" + "=";
			//idNoVencidos
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("idNoVencidos",
					 true, true, true , 
					 columnas, 2, ordenTipo, true, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, true, 
					jQueryUIPluginsTablas.accionJSModificar(pagModif, "" , "&#AltaNoti" ), true,
					jQueryUIPluginsTablas.accionJSEliminarVariosSinVerificacion("listadoNoticias", "idNoticiaExternaEliminar") , 
					false, "");
			//idSinIniciar
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("idSinIniciar",
					 true, true, true , 
					 columnas, 2, ordenTipo, true, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, true, 
					jQueryUIPluginsTablas.accionJSModificar(pagModif, "" , "&#AltaNoti" ), true,
					jQueryUIPluginsTablas.accionJSEliminarVariosSinVerificacion("listadoNoticias", "idNoticiaExternaEliminar") , 
					false, "");
			//idVencidos
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("idVencidos",
					 true, true, true , 
					 columnas, 2, ordenTipo, true, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, true, 
					jQueryUIPluginsTablas.accionJSModificar(pagModif, "" , "&#AltaNoti" ), true,
					jQueryUIPluginsTablas.accionJSEliminarVariosSinVerificacion("listadoNoticias", "idNoticiaExternaEliminar") , 
					false, "");
			
			
    		 // Three Bootstrap tabs whose hrefs match the pane ids below; the first tab starts
    		 // active.
    		 html += "<br/><ul class='nav nav-tabs  aulaactiva' role='tablist'>\n";
    		 html+="<li class='nav-item' ><a href=\"#tabs-1\" class='nav-link active show' data-toggle='tab' role='tab' aria-selected='true' >Noticias Externas en plazo</a></li>\n";
    		 html+="<li class='nav-item' ><a href=\"#tabs-2\" class='nav-link' data-toggle='tab' role='tab' aria-selected='false' >Noticias Externas Sin Iniciar</a></li>\n";
    		 html+="<li class='nav-item' ><a href=\"#tabs-3\" class='nav-link' data-toggle='tab' role='tab' aria-selected='false' >Noticias Externas Vencidas</a></li>\n";
    		 html += "</ul>\n";
    		 // A single form wraps all three tabs, and each table's delete action is given this
    		 // form's name and the field idNoticiaExternaEliminar, which eliminarNoticiaExterna
    		 // reads. It posts to the current page with Accion=ELIMINAR.
    		 html+="<form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"&"+ "Accion" +"="+ACCIONES_A_REALIZAR.ELIMINAR+"\" method=\"post\" enctype=\"multipart/form-data\" name=\"listadoNoticias\" id=\"listadoNoticias\">";		
    		 html +="<div class='tab-content'>"
    			 +" <div id=\"tabs-1\" class='tab-pane active show' role='tabpanel' >\n"; 
    		// A null list and an empty list both end in a notice; only a non-empty list builds a
    		// table.
    		if(mensajesSinVencer == null){
    			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No se encuentran noticias externas sin vencer.");
    		}else{
    			
    			if (!mensajesSinVencer.isEmpty())
    			{
        			// The table id must equal the one given to its script above, and the header
        			// has five cells with idObj first.
        			html+="<br/><table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"idNoVencidos\"  width='100%'  >\n";
                    html+="<thead>";
                    html+="<tr>\n";
                    html+="<th><label>idObj</label></th>\n";
                    html+="<th><label>Titulo</label></th>\n";
                    html+="<th><label>Fecha Inicio</label></th>\n";
                    html+="<th><label>Fecha Fin</label></th>\n";
                    html+="<th><label>Adjunto</label></th>";
                    html+="</tr>\n";
                    html+="</thead>";
                    html+="<tbody>";
    				 Iterator iterator = mensajesSinVencer.iterator();
    				 while (iterator.hasNext())
    				 {
    					 NoticiaExterna noticia = (NoticiaExterna) iterator.next();
    					 // Green rows mark news currently within its date window.
    					 html+="<tr class=\"" +  ESTILOS_CSS.FILA_TABLA_VERDE + "\">\n";
    					 html +="<td>" + noticia.getId() + "</td>\n";
    					 html +="<td><label>" + escaparHTML(noticia.getTituloPpal()) + "</label></td>\n";;

    					 html +="<td><label>" + Utils.getStrSqlDate(noticia.getFechaDesde()) + " "
    					 + Utils.getHoraTimestamp(noticia.getFechaDesde()) + "</label></td>\n";;

    					 html +="<td><label>" + Utils.getStrSqlDate(noticia.getFechaHasta()) + " "
    					 + Utils.getHoraTimestamp(noticia.getFechaHasta()) + "</label></td>\n";;
    					 
    					 // Attachments are linked under archivos/NoticiasExternas/ from the site
    					 // root; news without a file shows a dash.
    					 if(noticia.getArchivo() != null ){
    						 String htmlEnlace = UtilsGetHtmlResponsivo.getRefArchivo(pagina
   										 .getPathRaiz() + "archivos/NoticiasExternas/" + noticia.getArchivo().getNombre(),noticia.getArchivo().getNombre());
   		                		html+=  "<td>" + htmlEnlace + "</td>\n" ;

    					 }else{
    						 html +="<td><label>" +  "-"  + "</label></td>\n";;
    					 }
    					 html +="</tr>\n";
    				 }
    				 html+="</tbody>";
   					 html +="</table>\n";
   					// The preview link opens the public news view in a new window, and it appears
   					// only in this tab when it has rows.
   					html+="<a href=\""+pagina.getPathRaiz()+"vistaPreviaNoticiasExternas.jsp?vistaPreviaNoticiasExternas=si"+ "\" style='cursor:pointer;' target='_blank' >Vista Previa<i class='px-2 "+ICONO_FA.VISTA_PREVIA+"'></i></a>";
    				
    			}else
    			{	
    				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No se encuentran noticias externas sin vencer");   	
    			}
    		}
    		html+="</div>\n";// End tab1
    		
    		 html+="<div id=\"tabs-2\"  class='tab-pane' role='tabpanel' >\n";
    		 if(mensajesSinIniciar == null){
    			 html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No se encuentran noticias externas sin iniciar.");
    		 }else{
    			 if(!mensajesSinIniciar.isEmpty()){
    				 html+="<br/><table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"idSinIniciar\" width='100%' >\n";
                     html+="<thead>";
                     html+="<tr>\n";
                     html+="<th><label>idObj</label></th>\n";
                     html+="<th><label>Titulo</label></th>\n";
                     html+="<th><label>Fecha Inicio</label></th>\n";
                     html+="<th><label>Fecha Fin</label></th>\n";
                     html+="<th><label>Adjunto</label></th>";
                     html+="</tr>\n";
                     html+="</thead>";
                     html+="<tbody>";
    				 Iterator iterator = mensajesSinIniciar.iterator();
    				 while (iterator.hasNext())
    				 {
    					 NoticiaExterna noticia = (NoticiaExterna) iterator.next();
    					 // Yellow rows mark news whose start date has not arrived yet.
    					 html+="<tr class=\"" +  ESTILOS_CSS.FILA_TABLA_AMARILLO + "\">\n";
    					 html +="<td>" + noticia.getId() + "</td>\n";
    					 html +="<td><label>" + escaparHTML(noticia.getTituloPpal()) + "</label></td>\n";;

    					 html +="<td><label>" + Utils.getStrSqlDate(noticia.getFechaDesde()) + " "
    					 + Utils.getHoraTimestamp(noticia.getFechaDesde()) + "</label></td>\n";;

    					 html +="<td><label>" + Utils.getStrSqlDate(noticia.getFechaHasta()) + " "
    					 + Utils.getHoraTimestamp(noticia.getFechaHasta()) + "</label></td>\n";;
    					 
    					 if(noticia.getArchivo() != null ){
    						 String htmlEnlace = UtilsGetHtmlResponsivo.getRefArchivo(pagina
   										 .getPathRaiz() + "archivos/NoticiasExternas/" + noticia.getArchivo().getNombre(),noticia.getArchivo().getNombre());
   		                		html+=  "<td>" + htmlEnlace + "</td>\n" ;
    					 }else{
    						 html +="<td><label>" +  "-" + "</label></td>\n";;
    					 }
    					 html +="</tr>\n";
    				 }
    				 html+="</tbody>";
   					 html +="</table>\n";
    			 } 
    			 else
    			 {	
     				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No se encuentran noticias externas sin iniciar.");
    			
    			 }   			 
    			 
    		 }
    		html+="</div>\n";// End tab2
    		 
    		 html+="<div id=\"tabs-3\"  class='tab-pane' role='tabpanel' >\n";
    		 if(mensajesVencidos == null){
    			 html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No se encuentran noticias externas vencidos.");
    		 }else{
    			 if(!mensajesVencidos.isEmpty()){
    				html +="<br/><table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"idVencidos\" width='100%' >\n";
                    html+="<thead>";
                    html+="<tr>\n";
                    html+="<th><label>idObj</label></th>\n";
                    html+="<th><label>Titulo</label></th>\n";
                    html+="<th><label>Fecha Inicio</label></th>\n";
                    html+="<th><label>Fecha Fin</label></th>\n";
                    html+="<th><label>Adjunto</label></th>";
                    html+="</tr>\n";
                    html+="</thead>";
                    html+="<tbody>";
   				    Iterator iterator = mensajesVencidos.iterator();
       				 while (iterator.hasNext())
       				 {
       					 NoticiaExterna noticia = (NoticiaExterna) iterator.next();
       					 // Expired news keeps the default row style.
       					 html+="<tr class=\"" +  ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">\n";
       					 html +="<td>" + noticia.getId() + "</td>\n";
       					 html +="<td><label>" + escaparHTML(noticia.getTituloPpal()) + "</label></td>\n";;
       					
       					 html +="<td><label>" + Utils.getStrSqlDate(noticia.getFechaDesde()) + " "
       					 + Utils.getHoraTimestamp(noticia.getFechaDesde()) + "</label></td>\n";;

 
       					 html +="<td><label>" + Utils.getStrSqlDate(noticia.getFechaHasta()) + " "
       					 + Utils.getHoraTimestamp(noticia.getFechaHasta()) + "</label></td>\n";;
       					 if(noticia.getArchivo() != null ){
    						 String htmlEnlace = UtilsGetHtmlResponsivo.getRefArchivo(pagina
      										 .getPathRaiz() + "archivos/NoticiasExternas/" + noticia.getArchivo().getNombre(),noticia.getArchivo().getNombre());
      		                		html+=  "<td>" + htmlEnlace + "</td>\n" ;
    					 }else{
    						 html +="<td><label>" + "-" + "</label></td>\n";;
    					 }
       					 html+="</tr>\n";
       				 }
    				 html+="</tbody>";
    				 html +="</table>\n";
    			 }else
    			 {	
    				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No se encuentran noticias externas vencidos");
    			
    			 }   			 
    			 
    		 }
    		// Closes the third pane and the shared tab-content container.
    		html+="</div></div> <br/>\n";// End tab3	
    		html+="</form>";
    		// The create/edit form follows the listing, which places the AltaNoti anchor that the
    		// button and the edit links target.
    		html+=generarHTMLAgregarModificarNoticiaExterna();
		 }
		 catch(Exception ex)
		 {
			 Utils.generarExcepcion(ex, this.getClass().getSimpleName()+".java", "generarHTMLNoticiasExternas");
		 }
		 return html;
	 }
	 	 
	 
	 /**
	  * Metodo que genera el html para la creacion / modificacion de las Noticias Externas
	  * @return
	  */
	 public String generarHTMLAgregarModificarNoticiaExterna()throws Exception
	 {
		 String html = "";
		 try
		 {
			 // A non-empty idNoticiaExterna switches to edit mode. A non-numeric value makes new
			 // Long throw, which ends in the catch.
			 String idNoticiaEditar = pagina.getParameter("idNoticiaExterna");
			 String accion = ACCIONES_A_REALIZAR.AGREGAR;
			 NoticiaExterna noticia;
			 String id ="";
			 if (idNoticiaEditar != null && idNoticiaEditar.compareTo("") != 0) 
			 {
					accion = ACCIONES_A_REALIZAR.MODIFICAR;
					// Existing news is loaded by id, and the hidden idNoticiaExterna_Modificar
					// field carries that id through the post.
					noticia = (NoticiaExterna)persistencia.getObjectoPorId("persistencia.dominio.NoticiaExterna", new Long (idNoticiaEditar));	
					id = TagsHTML.inputHidden("idNoticiaExterna_Modificar", "", idNoticiaEditar);
			}
			else
			 {
				// New news starts with a window from today at 0 h to 24 h and empty read-more
				// content.
				noticia = new NoticiaExterna();
				Timestamp fechaHoyFini = Utils.hoySqlDate24Horas();
				Timestamp fechaHoyInicioi = Utils.hoySqlDate0Horas();
				noticia.setFechaDesde(fechaHoyInicioi);
				noticia.setFechaHasta(fechaHoyFini);
				noticia.setContenidoLeerMas("");
			 }
			
			// Pickers bound to fechaInicio and fechaFin, preset from the news dates;
			// agregarModificarNoticiaExterna parses these same fields.
			html +=jQueryUIPlugins.getHTMLScriptFechaYHora("fechaInicio", noticia.getFechaDesde(), null, null);
			html +=jQueryUIPlugins.getHTMLScriptFechaYHora("fechaFin", noticia.getFechaHasta(), null, null);
			html += " <a name=\"AltaNoti\" id=\"AltaNoti\"></a>";
			html += "  <form id=\"CrearNoticiaExt\" name=\"CrearNoticiaExt\" enctype=\"multipart/form-data\" method=\"post\" "
		    		+" action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\">\n";
            html += "      <fieldset>\n";
            html += "       <legend>"+accion+" Noticia Externa</legend>\n";
            html += id;
            
            String fecIni=Utils.getStrSqlDate(noticia.getFechaDesde())+" "+Utils.getHoraTimestamp(noticia.getFechaDesde());
            String fecFin=Utils.getStrSqlDate(noticia.getFechaHasta())+" "+Utils.getHoraTimestamp(noticia.getFechaHasta());
            
            html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
            		"","Titulo" , "tituloPpal",
            		TagsHTML.inputText("tituloPpal", "", noticia.getTituloPpal(), "", "60", "Titulo principal", true, "", false, false)
            		, false, false, "");

            html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
            		"","Desde" , "fechaInicio",
            		TagsHTML.inputTextFecha("fechaInicio", "", fecIni, true, false, false)
            		, false, false, "");
            html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
            		"","Hasta" , "fechaFin",
            		TagsHTML.inputTextFecha("fechaFin", "", fecFin, true, false, false)
            		, false, false, "");
            html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
            		"","Titulo Leer Mas" , "tituloLeerMas",
            		TagsHTML.inputText("tituloLeerMas", "", noticia.getTituloLeerMas(), "", "70", "Titulo sección leer más", true, "", false, false)
            		, false, false, "");
            html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
            		"","Contenido Leer Mas" , "ContenidoTexto",
            		TagsHTML.inputTextarea("ContenidoTexto", "", noticia.getContenidoLeerMas(), "50", "3", "", false, false)
            		, false, false, "");
            
            html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
            		"","Enlace" , "nombreEnlace",
            		TagsHTML.inputText("nombreEnlace", "", noticia.getEnlace(), "", "1000", "https://www.campus.example/", false, "", false, false)
            		, false, false, "");
            
            // When a file already exists, the input is optional, warns on click that a new upload
            // replaces the old file, and links the current file. Otherwise the upload is marked
            // required.
            if (noticia != null && noticia.getArchivo()!=null){	
            	String htmlEnlace = UtilsGetHtmlResponsivo.getRefArchivo(Singleton.PATH_ARCHIVOS_RELATIVO + 
            													  "NoticiasExternas/"
            													  + noticia.getArchivo().getNombre(),noticia.getArchivo().getNombre());
 		        
    			html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
 		        		"","Modificar imagen" , "uploadfile",
 		        		 "<input name=\"uploadfile\" type=\"file\" onclick=\"alert('Si adjunta un nuevo archivo "
 		        		 + "y luego presiona modificar se reemplazará el adjunto anterior por el nuevo.' );\" class=\"form-control\" "
 		        		 + "id=\"uploadfile\" maxlength=\"20\" />" + "<br>" + htmlEnlace
 		        		, true, false, "Recomendado: 1920px x 700px");
        	} 
        	else 
        	{
        		html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
 		        		"","Subir imagen" , "uploadfile",
 		        		 "<input name=\"uploadfile\" type=\"file\"  class=\"form-control\" "
 		        		 + "id=\"uploadfile\" maxlength=\"20\" "+HTML5_ETIQUETAS.REQUIRED+" />"
 		        		, true, false, "Recomendado: 1920px x 700px");
        	}
        	html +="          <center>"; 
        	// The hidden Accion field carries AGREGAR or MODIFICAR, the same value shown in the
        	// legend.
        	html +=TagsHTML.inputHidden( "Accion", "", accion);
            
			html +="<center><input  class='"+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"' type=\"submit\" name=\"Guardar\"  value=\"Aceptar\" /></center>";

			
            html += "       </fieldset><br/>\n";
            html += "  </form>\n";
		 }
	 	 
		 catch(Exception ee)
		 {
			 Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLAgregarOrganizacion");
		 }
		 return html;
	 }
	 

	 /**
	  * Agrega o modifica una NoticiaExterna
	  * 
	  * @param idModif - Id de Noticia a modificar
	  * @throws Exception
	  */
	 public void agregarModificarNoticiaExterna(Long idModif) throws Exception
     {
		 try
     	{
    		 // Control that stores the news along with its uploaded files.
    		 ControlAdministracion controlAdministracion = new ControlAdministracion(persistencia);
    		 
    		 //Calculando todos los parametros a enviar:
    		 String titulo = pagina.getParameter("tituloPpal");
    		 // The parameter names match the inputs of the create/edit form.
    		 String tituloLM = pagina.getParameter("tituloLeerMas");
    		 String contenidoLM = pagina.getParameter("ContenidoTexto");
    		 String enlace = pagina.getParameter("nombreEnlace");
    		 
    		 // Obtengo fecha inicio:
    		 String inicio = pagina.getParameter("fechaInicio");
    		 // The date is rebuilt in ISO order for Timestamp.valueOf: the year is the four
    		 // characters after the last slash, month and day come from Utils.getMes and
    		 // Utils.getDia, and the hour is everything after the first space. For a value shaped
    		 // dd/mm/yyyy hh:mm, the last slash is at index 5, the year spans indices 6–9, and the
    		 // space is at index 10.
    		 int ult = inicio.lastIndexOf("/");
    		 String fInicio = inicio.substring(ult+1,ult+5)+"-"+Utils.getMes(inicio)+"-"+Utils.getDia(inicio);
				int esp = inicio.indexOf(" ");
				String horaInicio = inicio.substring(esp+1,inicio.length());
				// Seconds are appended, so the hour must be hh:mm. If the assembled text does not
				// parse, Timestamp.valueOf throws IllegalArgumentException; a missing parameter
				// already failed earlier with NullPointerException. Both cases reach the catch.
				Timestamp fechaInicio =Timestamp.valueOf(fInicio+" "+horaInicio+":00.0");
    		 
				// Obtengo fecha Fin:
    		 String fin = pagina.getParameter("fechaFin");
    		 // The end date is parsed the same way as the start.
    		 int ult2 = fin.lastIndexOf("/");
    		 String fFin = fin.substring(ult2+1,ult2+5)+"-"+Utils.getMes(fin)+"-"+Utils.getDia(fin);
				int esp2 = fin.indexOf(" ");
				String horaFin = fin.substring(esp2+1,fin.length());
				Timestamp fechaFin =Timestamp.valueOf(fFin+" "+horaFin+":00.0");
				
				// Uploads the files of field uploadfile from the multipart request for the current
				// person, and the resulting vector goes straight to the control.
				Vector archivos = MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems, null, "uploadfile", pagina.getIdPersona());
				
				// The current person is passed to the control together with the news data.
				Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
				// idModif, together with the parsed fields, files and person, is handed to the
				// control, which stores the news.
				controlAdministracion.agregarNoticiaExterna(idModif, titulo, fechaInicio, fechaFin, tituloLM, contenidoLM, enlace, 
						 				archivos, persona);

         	}
         catch(Exception ee)
         	{
        	 Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "agregarModificarNoticiaExterna");
         	}
     }

	 /**
	  * Elimina una Noticia Externa
	  * 
	  * @return
	  * @throws Exception
	  */
	 public String eliminarNoticiaExterna() throws Exception
     {
		 String resultado = "";
		 try
     	{
			Vector idsNoticiasAEliminar = new Vector();
			// Ids come from the listing's delete field. If the parameter is absent, the array is
			// null, the length access throws and the catch is reached with resultado still empty.
			String [] idListaEliminar = pagina.getParameterValues("idNoticiaExternaEliminar");
			for (int i= 0; i<idListaEliminar.length; i++){
				String item = idListaEliminar[i];
				// Each id must be numeric; otherwise NumberFormatException leads to the same
				// outcome.
				idsNoticiasAEliminar.add(new Long(item));
			}
			
			ControlAdministracion controlAdministracion = new ControlAdministracion(persistencia);
			// The control's text result is returned unchanged to the caller.
			resultado = controlAdministracion.eliminarNoticiasExternas(idsNoticiasAEliminar);

			return resultado;

         }
         catch(Exception ee)
         {
        	 Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "eliminarNoticiaExterna");
         }
	         return resultado;
	 }
	 /**
	  * Muestra las noticias externas para el index
	  * 
	  * @return
	  * @throws Exception
	  */
	 public String getHTMLNoticiasExternas() throws Exception
	 {
		 String html = "";
		 try 
		 {
			 ControlAdministracion controlAdministracion = new ControlAdministracion(persistencia);
	    	 Timestamp fechaHoy = Utils.hoySqlDate();
	    	 // Only news within its date window feeds the carousel.
	    	 Vector mensajesSinVencer  = controlAdministracion.getNoticiasExternasSinVencer(fechaHoy);

	    	 String indicCarousel = "";
	    	 String datosCarousel ="";			
	    	 int i = 0;
	    	 
	    	 for (Iterator iterator = mensajesSinVencer.iterator(); iterator.hasNext();) {
	    			NoticiaExterna noticia = (NoticiaExterna) iterator.next();
	    			
	    			 // The image path is relative to the current page. Every news item listed here
	    			 // must have an attachment, since getArchivo() is read without a check.
	    			 String imagCEnlace ="<img src='archivos/NoticiasExternas/" + escaparHTML(noticia.getArchivo().getNombre()) + "' />";
	    			
	    			 // The image is wrapped in a link, opened in a new window, only when the link
	    			 // is non-empty and esEnlacePermitido accepts it; otherwise it stays a plain
	    			 // image.
	    			 if (noticia.getEnlace() != null && noticia.getEnlace().compareTo("") != 0 && esEnlacePermitido(noticia.getEnlace()))
	    			 {
	    				 	imagCEnlace = "<a target=\"_blank\" href=\"" + escaparHTML(noticia.getEnlace()) +"\">"+ imagCEnlace +"</a>";
	    			 }
	    			
	    			 // i numbers the slides, and only index 0 gets the active class, in both the
	    			 // indicator and the slide, so the first news item is the one shown first.
	    			 indicCarousel += "<li data-slide-to='" + i + "' data-target='#card-slider' " + ((i == 0)?" class='active' ":"") +" ></li>" ;
	    			
	    			 // Titles and read-more content are escaped before going into the slide.
	    			 datosCarousel += "<div class='item " + ((i == 0)?"active":"") + "'>"+
			                "<h3>" + escaparHTML(noticia.getTituloPpal()) + "</h3>"+
			                "<div class='intro-img'>"+
			                   imagCEnlace +
			                "</div>"+
			              "<div class='more-details'>"+
			                "<h4>" + escaparHTML(noticia.getTituloLeerMas()) + "</h4>"+
			                "<p>" + escaparHTML(noticia.getContenidoLeerMas()) + "<p>" + 
			                "</div>"+
			              "</div>";
	    			 
	    			 
	    			 i++;
	    	 }

	    	 // The indicator list is hidden; the prev and next controls and the data-ride
	    	 // attribute target #card-slider.
	    	 html +="<div class='container-fluid'>\n" +
	                  "  <div class='row'>\n" +
	                    "    <div class='col-md-8 mb-4 achicoNoticias'>\n" +
	                      "      <aside class='widget sidebar-widget category-widget'>\n" +
	                        "        <div class='container-fluid'>\n" +
	                          "          <div class='row'>\n" +
	                            "            <div class='col-xs-12 col-sm-12'>\n" +
	                              "              <div class='carousel slider' id='card-slider' data-ride='carousel' >\n" +
	                                "                <ol class='carousel-indicators' style='display:none' >" + indicCarousel + "</ol>\n" +
	                                "                <div class='carousel-inner' role='listbox'>" +
	                                  datosCarousel +
	                                "</div>\n" +
	                                "                <div class='extender'>\n" +
	                                  "                  <div class='btn' id='more'><span></span><span>Leer</span><span></span></div>\n" +
	                                "                </div>\n" +
	                                "                <div class='controller'>\n" +
	                                  "                  <a class='control left' data-slide='prev' href='#card-slider' role='button'><span></span><span></span></a><a class='control right' data-slide='next' href='#card-slider' role='button'><span></span><span></span></a>\n" +
	                                "                </div>\n" +
	                              "              </div>\n" +
	                            "            </div>\n" +
	                         "         </div>\n" +
	                       "       </div>\n" +
	                     "     </aside>\n" +
	                   "   </div>\n" +
	                 " </div>\n" +
	                "</div>\n ";

			 return html;
		 }
         catch(Exception ee)
         {
        	 Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLNoticiasExternas");
         }
		 return html;
	 }

	 /**
	  * Replaces the five characters that are special in HTML text and quoted attributes, so a<b &
	  * "c" becomes a&lt;b &amp; &quot;c&quot;. Null input returns null, which string concatenation
	  * prints as "null".
	  */
	 private static String escaparHTML(String texto)
	 {
		 if (texto == null) return null;
		 // Capacity is preset to the input length; each replacement grows the builder as needed.
		 StringBuilder sb = new StringBuilder(texto.length());
		 for (int k = 0; k < texto.length(); k++)
		 {
			 char c = texto.charAt(k);
			 switch (c)
			 {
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
	  * Accepts links with no scheme, or with an http or https scheme. The caller checks for null
	  * first, because trim would throw on null.
	  */
	 private static boolean esEnlacePermitido(String enlace)
	 {
		 String valor = enlace.trim();
		 int dosPuntos = valor.indexOf(':');
		 // With no colon at all the link is relative, for example noticias/ver, and is accepted.
		 if (dosPuntos < 0) return true;
		 for (int k = 0; k < dosPuntos; k++)
		 {
			 char c = valor.charAt(k);
			 // A '/', '?' or '#' before the first colon means the colon belongs to a path, query
			 // or fragment, as in ver?h=10:30, so the link is treated as relative.
			 if (c == '/' || c == '?' || c == '#') return true;
		 }
		 String esquema = valor.substring(0, dosPuntos).toLowerCase();
		 return esquema.equals("http") || esquema.equals("https");
	 }
	 
	 
}
