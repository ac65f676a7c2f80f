/*
 * Builds the HTML of a page that loads grades for the activities of one group.
 * generarHTMLCargaNotasGrupo() builds the outer form. It holds a select that lists the group's
 * group activities and then its individual ones, the grade tables for the option selected first, a
 * modal for extension dates and a notice. When both lists are empty it gives only an info alert.
 * generarHTMLCargarNotasGrupo_ActualizarTabla(id) yields the div "TablaNotasGrupalesInd", which
 * the "Actualizar Tabla" button targets. That div holds a one-row group table when the activity's
 * scope is GRUPAL and a table with one row per member, each row wired to grade and feedback URLs.
 * Each builder passes its exceptions to Utils.generarExcepcion.
 */
package helpers.actividades.grupo;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.actividades.ContenidoActualizarCalificacion;
import cliente.pagina.contenido.actividades.ContenidoAdjuntarDevolucion;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_ACTIVIDAD;
import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.actividades.HelperRecibirYEvaluar;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Actividad;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;

import server.grupo.ControlGrupo;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPlugins;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.EnviarMailGmail;

/**
 * Page helper for grade loading that reads fields it does not declare (pagina, persistencia,
 * controlActividades, controlActividadesGrupo, valorCalificacionSinCalificar); these come from the
 * HelperActividadesGrupos chain.
 */
public class HelperActividadesGruposCargarNotas extends HelperActividadesGrupos {

	/**
	 * The page is handed to the superclass, and every builder below reads the group id and page
	 * paths through the inherited pagina field.
	 */
	public HelperActividadesGruposCargarNotas (Pagina pagina) {
		super(pagina);
	}
	
	/**
	 * Replaces the five HTML-special characters with entities, one character at a time, so names
	 * and descriptions can sit in element text or quoted attributes without changing the markup;
	 * for example Tom & "Jo" becomes Tom &amp; &quot;Jo&quot;. Null returns null, which string
	 * concatenation then prints as "null".
	 */
	private static String escaparHtml(String texto) {
		if (texto == null) {
			return null;
		}
		// The input length is only a starting capacity, since escaping can make the output longer
		// but never shorter.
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
	
	/**
	 * Builds the whole form. It fills the activity select, renders the tables for the preselected
	 * activity and adds the extension modal and notice. If an exception is reported and
	 * Utils.generarExcepcion returns, the partial HTML built so far is returned.
	 */
	public String generarHTMLCargaNotasGrupo()  throws Exception{
		String html = "";

		try {				
			// Saving banner, hidden when the page is first rendered.
			html += "<div id=\"progresoGuardarCalificacion\" style=\"display:none;\" class=\"alerta-topAmarillo\" ><Label>Guardando Calificaci&oacute;n...</label></div>\n";
			// An empty action attribute makes the browser post the form back to the URL of the
			// current document.
			html += "      <form name=\"cargaNotas\" id=\"cargaNotas\" method=\"post\" action=\""+"\">\n";			
			// These four hidden inputs go out with every post of this form; the two extension
			// fields start empty.
			html += TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.ACTUALIZAR_NOTAS);
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.GUARDAR_CAMBIOS, "", TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL);
			html += TagsHTML.inputHidden("idNotaProrrogar", "", "");
			html += TagsHTML.inputHidden("diaProrrogaAlumno", "", "");
	       
			// Either list may be null or empty; every use below checks both conditions.
			Vector actividadesGrup = controlActividadesGrupo.getActividadesGrupalesDelGrupo(pagina.getIdGrupo(), null, false, null);
			Vector actividadesInd =controlActividadesGrupo.getActividadesIndividual(pagina.getIdGrupo(),null,null);
			// Holds the id of the option marked selected, which is also the activity whose tables
			// are rendered on first load.
			String idActPrimera =null;
	        String opciones = "";
			if (actividadesGrup!= null && actividadesGrup.size()>0){
				// Disabled options with an empty value act as section headings that the user
				// cannot pick.
				opciones = "<option  value=\"\" disabled>Actividades Grupales</option>";
				for(int j = 0; j < actividadesGrup.size(); j++){
					Actividad act = (Actividad)actividadesGrup.elementAt(j);
					// Only the first group activity is preselected. With group activities [A,B]
					// and individual [C], A is selected and idActPrimera becomes A's id.
					boolean seleccionada = j < 1;
					String selected = "";
					if (seleccionada) {
						selected = "selected=\"selected\"";
						idActPrimera=act.getId().toString();
					}
					opciones += "<option " + selected + " value=\"" + act.getId()+ "\">" + escaparHtml(act.getDescripcion()) + "</option>\n";
				}
			}
			if (actividadesInd!= null && actividadesInd.size()>0){
				opciones += "<option  value=\"\" disabled>Actividades Individuales</option>";
				for(int j = 0; j < actividadesInd.size(); j++){
					Actividad act = (Actividad)actividadesInd.elementAt(j);
					// An individual activity is preselected only when no group activity exists.
					// With group activities empty and individual [C,D], C is selected.
					boolean seleccionada = (idActPrimera == null && j < 1);
					String selected = "";
					if (seleccionada) {
						selected = "selected=\"selected\"";
						idActPrimera=act.getId().toString();
					}
					opciones += "<option " + selected + " value=\"" + act.getId()+ "\">" + escaparHtml(act.getDescripcion()) + "</option>\n";
				}
			}
			// This repeats the two loop guards, so in this branch at least one option was marked
			// selected and idActPrimera holds its id when the table is rendered.
			if ((actividadesGrup!= null && actividadesGrup.size()>0) || (actividadesInd!= null && actividadesInd.size()>0)) {
				ContenidoActualizarCalificacion actCalificacion = new ContenidoActualizarCalificacion(pagina);
				// Refresh URL for the table; the extra parameter tells the update page which block
				// is being refreshed.
				String pathActualizarCalif = actCalificacion.getPathNombrePagina()+"&idGuardandoCalificacionActividad=ActualizarTablaNotasGrupo";  
				
				// The button calls actualizarTablaCargarNotasComision with the refresh URL and the
				// id TablaNotasGrupalesInd, the same id that
				// generarHTMLCargarNotasGrupo_ActualizarTabla gives its wrapper div.
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Seleccione la actividad que desea calificar", "idActividad", 
						TagsHTML.inputSelect("idActividad", "","","","","",false,"", false, opciones),
						true, true, "<input type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" onClick=\"actualizarTablaCargarNotasComision('"+pathActualizarCalif+"','TablaNotasGrupalesInd')\" value=\"Actualizar Tabla\" name=\"ActualizarTablaNotas\" id=\"ActualizarTablaNotas\" />");
			
				// The initial tables come from the same method the refresh URL serves, so first
				// load and refresh produce the same structure.
				html +=generarHTMLCargarNotasGrupo_ActualizarTabla(idActPrimera);
				// Default extension deadline; fecFin formats it as the date, a space and the hour,
				// which fills the date-time field below.
				Timestamp fechaLimite =  Utils.hoySqlDate24Horas();
	    		
	          	String fecFin = Utils.getStrSqlDate(fechaLimite)+" " +Utils.getHoraTimestamp(fechaLimite);
	    		
	    		// Attaches the date-time picker to the diaProrroga field declared further down in
	    		// the same modal.
	    		String htmlModal = jQueryUIPlugins.getHTMLScriptFechaYHora("diaProrroga", fechaLimite, null, null);
	    		
	    		// Both hidden fields start empty inside the modal.
	    		htmlModal +=  TagsHTML.inputHidden("pagProrrogar", "", ""); 
	    		htmlModal +=  TagsHTML.inputHidden("divActualizar", "", "");
	    		
	    		
	    		htmlModal +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Actividad:", "actividadProrroga", 
	  	  				TagsHTML.inputText("actividadProrroga", "","","","","",false,"",true, false),false, false,"");
	    		
	    		// The label is an empty span with id tipoUsuario, so the visible caption comes
	    		// from whatever fills that span.
	    		htmlModal +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","<span id=\"tipoUsuario\"></span>", "alumnoProrroga",
	    				TagsHTML.inputText("alumnoProrroga", "","","","","",false,"",true, false), false, false,"");
	    		
	    		htmlModal +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Dia y hora final:", "diaProrroga", 
	    				TagsHTML.inputTextFecha("diaProrroga", "",fecFin,false, false, false),true ,true,"");										
	    		// Accept passes the path of the current content page to enviandoDatosProrroga.
	    		htmlModal +="<center><input type=\"button\" align=\"center\"\tonClick=\"enviandoDatosProrroga('" + pagina.getVistaContenido().getPathNombrePagina() +"')\" name=\"enviarDatosProrroga\" id=\"enviarDatosProrroga\" value=\"Aceptar\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" /></center>\n";
				
	    		// The extension fields are wrapped into the modal datosProrroga at width 70.
	    		html +=UtilsGetHtmlResponsivo.getHTMLVentanaModal("datosProrroga", 70, "Datos pr&oacute;rroga", htmlModal);
				html +=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("&iexcl;Atenci&oacute;n!",
						"Las notas a cargar sobre las actividades grupales seran para el <strong>grupo</strong>, "
						+ "las notas individuales sobre una actividad grupal se cargan en la segunda tabla.<br/>"
						+TagsHTML.icon(ICONO_FA.CLIP,1,"","Simboliza un adjunto grupal","color:blue" )+" Simboliza un adjunto individual.<br/>"
						+TagsHTML.icon(ICONO_FA.CLIP,1,"","Simboliza un adjunto grupal","color:green" )+" Simboliza un adjunto grupal.");
			}else{
				// With no activities there is no select, table or modal, only this message inside
				// the form.
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No hay actividades grupales o individuales para calificar"); 
			}
			// The form is closed in both branches.
			html += "      </form>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLCargaNotasGrupo");
		}
		
		return html; 
	}
	
	/**
	 * Renders the refreshable block for one activity. idActividad must parse as a Long; otherwise
	 * the Long constructor throws and the catch reports it.
	 */
	public String generarHTMLCargarNotasGrupo_ActualizarTabla(String idActividad) throws Exception{  
		String html = "";

		try {
			// This id must match the target passed by the "Actualizar Tabla" button.
			html += "<div id='TablaNotasGrupalesInd'>";
			Actividad actividad = (Actividad) persistencia.getObjectoPorId(Actividad.class.getName(), new Long(idActividad));
			
			//Muestro data de la actividad seleccionada
			HelperRecibirYEvaluar helperRyE=null;
			// The activity summary has its own helper and transaction. It is committed on success
			// and rolled back on failure, and its exception is not rethrown, so the tables below
			// still render without the summary.
			try {
				helperRyE=new HelperRecibirYEvaluar(pagina);
				html+=helperRyE.generarHTMLDatosActividadSeleccionada(idActividad,null,false)+"<br/>";
				helperRyE.commit();
			}catch (Exception e){
				if (helperRyE!=null) helperRyE.rollback();
			}
			
			//las actividades individuales no tienen tabla de notas grupales
			if (actividad.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL) == 0){
			    html += generarHTMLCargaNotasGrupales(actividad.getId().toString());
			}
			
			// The student table is rendered for both scopes, after the group table when there is
			// one.
			html += generarHTMLCargaNotasIndividuales(actividad.getId().toString());
			
			html += "</div>";

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLCargarNotasGrupo_ActualizarTabla");
		}

		return html;
	}
	
	/**
	 * Heading plus the table built with grupal=true.
	 */
	private String generarHTMLCargaNotasGrupales(String idActividad) throws Exception{
		String html = "";
        html += "        <h3>Actividades grupales</h3>\n";
    	html += generarHTMLCargaNotasGrupo(true, idActividad);
		return html;
	}
	
	/**
	 * The heading uses the page's own term for the student user type.
	 */
	private String generarHTMLCargaNotasIndividuales(String idActividad) throws Exception{
		String html = "";

		html += "        <h3>Actividades por "+pagina.nomenclaturaOTipoUsuario("alumno", TIPO_USUARIOS.ALUMNO, false, true, null)+", tanto grupales como individuales</h3>\n";
		
    	html += generarHTMLCargaNotasGrupo(false, idActividad);	

		return html;
	}
	
	/**
	 * Renders one grade table inside a div. The div is CargarNotasGrupo when grupal and
	 * CargarNotasIndividuales otherwise, and that id is also passed to the row builders and their
	 * script calls. A null idActividad gives only an info message inside the div.
	 */
	public String generarHTMLCargaNotasGrupo(boolean grupal, String idActividad)  throws Exception{
		String html = "";
		
		String idDiv ="";
		
		try {				
			idDiv ="CargarNotasIndividuales";
			if (grupal){
				idDiv ="CargarNotasGrupo";
			}	
			html+= "<div id=\""+idDiv+"\">";
			String tipo = "grupales";
			if (idActividad == null) {
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No hay actividades " + tipo + " recibidas para calificar");
			} else {				
				Actividad actividad = (Actividad) persistencia.getObjectoPorId(Actividad.class.getName(), new Long(idActividad));
				
				// Stored in the inherited field before any row is built, so the row builders below
				// run after it is set.
				valorCalificacionSinCalificar = controlActividades.getValorCalificacionFinCalificar(); //Para saber que tipo de Calificación es "sin calificar"
				html += TagsHTML.inputHidden("idAct_" + actividad.getId(), "", actividad.getDescripcion()); //idAct_120 = El nombre de la actividad. Asi lo toma el javascript.
				int parametroControlGuardarGrupalIndividual = 0;//Es 1 si es Actividad Grupal, 0 si es Individual.
				// Set to 1 for the group table, as the comment above states.
				if(grupal){parametroControlGuardarGrupalIndividual = 1;}
				html += "          <br>\n";
	  
				if (grupal){
					// The two calls differ only in the table id, which must equal the id on the
					// table tag written next so the script finds it.
					html+=jQueryUIPluginsTablas.getHTMLScriptTabla("exampleGrupal", false, false, false, new String[]{}, 0, "", true, true, false, pagina.getPathRaiz(),false, false, true, true, true, false, false, "",false,"",false,"");		    	
				}else {
					html+=jQueryUIPluginsTablas.getHTMLScriptTabla("exampleIndividual", false, false, false, new String[]{}, 0, "", true, true, false, pagina.getPathRaiz(),false, false, true, true, true, false, false, "",false,"",false,"");		    	
				}
	
				if (grupal){
					html +=  "         <table id=\"exampleGrupal\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%'  >\n";
				}else {
					html +=  "         <table id=\"exampleIndividual\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n";
				}
				html += "        <thead>\n";
				html += "          <tr>\n";
	
				//Primera Columna
				if (!grupal) {html += " <th>"+pagina.nomenclaturaOTipoUsuario("Alumnos", TIPO_USUARIOS.ALUMNO, true, false, null)+"</th>\n";}
	            //Segunda Columna
				String subtituloAct = "<th><center>Estado</center></th>\n<th><center>Calificaci&oacute;n</center></th>\n<th><center>Devoluci&oacute;n</center></th>\n";
				// Column rules. The group table gets Trabajo only for ENVIO_TRABAJO activities.
				// The student table starts with a name column and gets Trabajo only when the scope
				// is INDIVIDUAL. An ENVIO_TRABAJO group activity gives 4 columns in each table,
				// and an individual activity gives 5 in the student table.
				if (grupal && actividad.getTipoActividad().getNombre().compareTo(TIPO_ACTIVIDAD.ENVIO_TRABAJO) == 0) {
					subtituloAct = "<th><center>Trabajo</center></th>\n" + subtituloAct;
				}else if (!grupal && actividad.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL) == 0){
					subtituloAct = "<th><center>Trabajo</center></th>\n" + subtituloAct;
				}
				html += subtituloAct;
				html += "               </tr>\n";
				html += "        </thead>\n";
				html += "              <tbody>\n";
				
				// Members come from the group's ParticipanteComisiones set and are visited in that
				// set's iteration order.
				ControlGrupo controlGrupo= new ControlGrupo(persistencia);
				Grupo grupo  = controlGrupo.getGrupo(pagina.getIdGrupo());
				Set integrantesDelGrupo = grupo.getParticipanteComisiones();
				// Filled only in the student branch. Entry 0 holds the rows and entry 1 the hidden
				// name inputs, which are written after the table is closed.
				String[] retornoInd = new String[2];
				if (grupal){
					html += generarHTMLCalificacionesDelGrupoPorCadaActividad(actividad, grupo, idDiv);
				} else {
					retornoInd = generarHTMLCalificacionesPorCadaAlumnoCadaActividad(integrantesDelGrupo, actividad, idDiv);
					html += retornoInd[0];
				}
				
				html += "               </tbody>\n";
				html += "              </table>\n";
				if (!grupal){
					html += retornoInd[1];
				}
				// The feedback modal is emitted once for each table rendered, so twice when both
				// tables appear.
				html += super.getHTMLVentanaModalDevolucion();
			}	
			// The container div closes in both the null and the non-null case.
			html+= "</div><br/>\n";

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLCargaNotasGrupo");
		}
		
		return html; 
	}

	/**
	 * Builds one row per group member for the given activity. It returns the row HTML and,
	 * separately, the hidden inputs that map idPers_<id> to each name. If an exception is reported
	 * before the end, both entries stay null.
	 */
	private String[] generarHTMLCalificacionesPorCadaAlumnoCadaActividad(Set integrantesDelGrupo, Actividad actividad , String idDiv) throws Exception{
		String html = "";
		String htmlHidden="";
		String[] retorno = new String[2];
		try {
			Iterator iter = integrantesDelGrupo.iterator();
			while (iter.hasNext()) {
				// Each element of the set is a ParticipanteComision whose participant is read.
				Participante participante = ((ParticipanteComision) iter.next()).getParticipante();
				html += "         <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
				
				// The name is escaped for display. The mail icon is added only when
				// obtenerMailPersona returns a non-empty address.
				html += "                <td>"+escaparHtml(participante.getPersona().getNombreYApellido());
				String mailPersona = EnviarMailGmail.obtenerMailPersona(participante.getPersona());
				if(mailPersona.compareTo("") != 0) {
					html += UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mailPersona);
				}
				html += "</td>\n";
				
				String idPersona = participante.getPersona().getId().toString();
				// The key idPers_<id> is the one passed by name in this row's onchange call, so
				// that call and this input must use the same format.
				htmlHidden += TagsHTML.inputHidden("idPers_" + idPersona, "", participante.getPersona().getNombreYApellido()); // idPers_120 = El nombre de la persona, idPersona 120. idPersona asi lo toma el javascript.
				//solo muestro si participa en la actividad
				if (!controlActividadesGrupo.existeParticipanteEnActividad(participante,actividad)){
					//Estado
					html += "          <td> &nbsp; </td>\n";
					// Members outside the activity get three blank cells for Estado, Calificación
					// and Devolución.
					html += "          <td> &nbsp; </td>\n";
					html += "          <td> &nbsp; </td>\n";
					// Padding cells must match the header count. The header uses only the
					// scope check for the student table, and so does this.
					if (actividad.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL) == 0 ) {
						//Trabajo
						html += "          <td> &nbsp; </td>\n";
					}
				}else{
				    // The grade record is looked up by group, person and activity, and the URLs
				    // and div ids below use its id.
				    Nota nota =controlActividadesGrupo.getNotaSegunGrupoPersonaActividad(pagina.getIdGrupo(),participante.getPersona().getId(), actividad.getId());
				    
					// The Trabajo cell follows the same scope check as the header; a blue clip
					// marks an individual submission.
					if (actividad.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL)==0) {
						html += "          <td>\n";
						if (nota!=null && nota.getArchivo()!=null){
							html += UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.ESPACIO+ICONO_FA.CLIP,"blue","","Trabajo enviado individual");
							// The file link is the resources folder, then the activity id, "/" and
							// the file name; activity 57 with tp.pdf gives <folder>57/tp.pdf.
							html += UtilsGetHtmlResponsivo.getRefArchivo("Trabajo",pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) +nota.getActividad().getId()+"/"+nota.getArchivo().getNombre(),"Ver trabajo enviado");
						} else{
							html += "No hay envio de trabajo";
						}
						html += "          </td>\n";
					}
					String idActividad = nota.getActividad().getId().toString();
					// The extension text comes from the individual grading and is passed to the
					// value control below.
					String fProrroga = determinarFechayFormato("",nota,nota.getCalificacionIndividual());
					
					// The shared URL carries CargarNotasIndividuales, Accion, idNota and
					// idActividad. The state URL then adds TIPO_CALIF_GUARDAR=Estado, the group id
					// and an empty idValorNota. The grade URL branches before those and adds only
					// TIPO_CALIF_GUARDAR=Calificacion.
					ContenidoActualizarCalificacion actCalificacion = new ContenidoActualizarCalificacion(pagina);
					String pathActualizarCalif = actCalificacion.getPathNombrePagina()+"&idGuardandoCalificacionActividad=CargarNotasIndividuales";  
					String pathPaginaRecibirYEvaluarCompleta = UtilsGenerarHtml.agregarParametroUrl(pathActualizarCalif,  "Accion", ACCIONES_A_REALIZAR.ACTUALIZAR_NOTAS);
					pathPaginaRecibirYEvaluarCompleta = UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta, "idNota", nota.getId());
					pathPaginaRecibirYEvaluarCompleta = UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta, "idActividad", idActividad);
					String pathPaginaRecibirYEvaluarEst =UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta, PARAMETROS_PAGINAS.TIPO_CALIF_GUARDAR, "Estado");
					pathPaginaRecibirYEvaluarEst =UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarEst, PARAMETROS_PAGINAS.ID_GRUPO, pagina.getIdGrupo());
					String pathActualizarCalificacion = UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta, PARAMETROS_PAGINAS.TIPO_CALIF_GUARDAR, "Calificacion");
					pathPaginaRecibirYEvaluarEst =UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarEst, "idValorNota", "");
					
					// For person 120, activity 57 and note 900 this yields
					// MM_jumpMenuURL_Rehacer('<state
					// url>',this,'Alumno','idPers_120','idAct_57',900,'CargarNotasIndividuales').
					String onchange= "MM_jumpMenuURL_Rehacer('"+pathPaginaRecibirYEvaluarEst+"',this,'Alumno','idPers_"+idPersona+"','idAct_"+idActividad+"',"+nota.getId()+",'"+idDiv+"')";
				
					// State, value and grade come from the individual grading when one exists,
					// otherwise null. The control is keyed by the note id, while the group row
					// uses groupId-activityId instead.
					html +=super.generarHTMLValorCalificacion( actividad.getTipoCalificacion(), nota!=null && nota.getCalificacionIndividual()!=null ? nota.getCalificacionIndividual().getEstadoCalificacion() : null,nota!=null && nota.getCalificacionIndividual()!=null ? nota.getCalificacionIndividual().getValorCalificacion():null,nota!=null && nota.getCalificacionIndividual()!=null ? nota.getCalificacionIndividual().getNota():null,nota.getId().toString(), onchange, true,actividad.getId().toString(), fProrroga, pathActualizarCalificacion,idDiv);
					
					//DEVOLUCION INDIVIDUAL
					ContenidoAdjuntarDevolucion contenidoAdjuntarDevolucion = new ContenidoAdjuntarDevolucion(pagina);
					// The feedback popup URL carries the person, the activity, an action chosen by
					// scope and the note id. Individual activities use
					// ADJUNTAR_DEVOLUCION_INDIVIDUAL; group activities use
					// ADJUNTAR_DEVOLUCION_GRUPAL_PROPIA.
					String paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(contenidoAdjuntarDevolucion.getPathNombrePagina(), "idPersona", participante.getPersona().getId());
					paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "idActividad", actividad.getId());
					if (actividad.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL)==0){
					    paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, PARAMETROS_PAGINAS.ACCION_ACTIVIDAD, ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION_INDIVIDUAL);
					}else{
					    paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, PARAMETROS_PAGINAS.ACCION_ACTIVIDAD, ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION_GRUPAL_PROPIA);
					}
					paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "idNota", nota.getId());
					String displayModificarEliminarDevolucion = "";
					String displayAdjuntarDevolucion = "";
					
					// Exactly one of the two divs below is visible. The edit/delete view shows
					// when the individual grading has a feedback file or text, and the add view
					// shows otherwise.
					if (nota!=null && nota.getCalificacionIndividual()!=null && (nota.getCalificacionIndividual().getArchivoDevolucion()!=null || nota.getCalificacionIndividual().getDevolucionTexto()!=null )){
						displayModificarEliminarDevolucion = "style=\"display:block\"";
						displayAdjuntarDevolucion = "style=\"display:none\"";
					}else{
						displayModificarEliminarDevolucion = "style=\"display:none\"";
						displayAdjuntarDevolucion = "style=\"display:block\"";
					}
					html += "          <td>\n";
					// The div ids are prefixed with the note id, for example
					// 900-personaDevolucionAdjuntar, which makes them unique per row.
					html += "<div id=\""+nota.getId()+"-personaDevolucionModificarEliminar\" "+displayModificarEliminarDevolucion+">";
					html += generarHTMLDevolucionEditar(nota,"CalificacionesGrupales_Individuales");
					html += "</div>\n";
					html += "<div id=\""+nota.getId()+"-personaDevolucionAdjuntar\" "+displayAdjuntarDevolucion+">";
					html += UtilsGetHtmlResponsivo.getHTMLArchivoDevolucionSin();
					
					// Passes the popup URL along with the target and modal ids to
					// cargarContenidoYAbrirModal.
					String jsAgregar = "cargarContenidoYAbrirModal('DatosModal_DevolucionAgregar','" + paginaPopupAdjuntar + "','ventanaModalDevolucionAgregar')";
					
					html += "   <a href=\"javascript:;\" title=\"Adjuntar una devoluci&oacute;n\">"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.AGREGAR,1,jsAgregar,"Adjuntar devoluci&oacute;n","")+"</a>\n";
					html +="</div>\n";
					html += "          </td>\n";
				}
				html += "           </tr>\n";
			}	
			// Both entries are assigned only after every member has been processed.
			retorno[0] = html;
			retorno[1] = htmlHidden;
        } catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLCalificacionesPorCadaAlumnoCadaActividad");
		}
		return retorno;
	}
	
	
	/**
	 * Builds the single row of the group table from the first note that the lookup returns for
	 * this group and activity. If that lookup is empty, firstElement throws NoSuchElementException
	 * and the catch reports it.
	 */
	private String generarHTMLCalificacionesDelGrupoPorCadaActividad(Actividad actividad, Grupo grupo, String idDiv) throws Exception{
		String html = "";
		
		try {					
			String idActividad = "";
			html += "         <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
			
			String idGrupo = grupo.getId().toString();
			// The hidden idGrup_<id> input carries the group name under the key that this row's
			// onchange passes.
			html += TagsHTML.inputHidden("idGrup_" + idGrupo, "", grupo.getNombre()); // idGrup_1234 = El nombre del grupo, con idGrupo 1234. idGrupo asi lo toma el javascript.
			Nota nota = (Nota) controlActividadesGrupo.getNotasDeUnaActividadDeUnGrupo(grupo.getId(), actividad.getId(), null).firstElement();
			
			//Columna del trabajo enviado
			if (actividad.getTipoActividad().getNombre().compareTo(TIPO_ACTIVIDAD.ENVIO_TRABAJO) == 0) {
				html += "          <td>\n";
				if (nota!=null && nota.getArchivo()!=null){
					html += UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.ESPACIO+ICONO_FA.CLIP,"green","","Trabajo enviado grupal");
					html += UtilsGetHtmlResponsivo.getRefArchivo("Trabajo",pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) +nota.getActividad().getId()+"/"+nota.getArchivo().getNombre(),"Ver trabajo enviado");
				} else{
					html += "No hay envio de trabajo";
				}
				html += "          </td>\n";
			}
			idActividad = nota.getActividad().getId().toString();
			// The extension text here comes from the group grading, not the individual one.
			String fProrroga = determinarFechayFormato("",nota,nota.getCalificacionGrupal());
			
			ContenidoActualizarCalificacion actCalificacion = new ContenidoActualizarCalificacion(pagina);
			// Unlike the student row, this URL carries CargarNotasGrupales, GUARDAR_CAMBIOS=GRUPAL
			// and ID_EXCLUIDO=the activity id. These are added before the Estado/Calificacion
			// branch, so both URLs get them, and the group id is not added to the state URL.
			String pathActualizarCalif = actCalificacion.getPathNombrePagina()+"&idGuardandoCalificacionActividad=CargarNotasGrupales";  
			String pathPaginaRecibirYEvaluarCompleta = UtilsGenerarHtml.agregarParametroUrl(pathActualizarCalif,  "Accion", ACCIONES_A_REALIZAR.ACTUALIZAR_NOTAS);
			pathPaginaRecibirYEvaluarCompleta = UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta, "idNota", nota.getId());
			pathPaginaRecibirYEvaluarCompleta = UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta, "idActividad", idActividad);
			pathPaginaRecibirYEvaluarCompleta = UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta, PARAMETROS_PAGINAS.GUARDAR_CAMBIOS, TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL);
			pathPaginaRecibirYEvaluarCompleta = UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta, PARAMETROS_PAGINAS.ID_EXCLUIDO, idActividad);
			String pathPaginaRecibirYEvaluarEst =UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta,PARAMETROS_PAGINAS.TIPO_CALIF_GUARDAR, "Estado");
			String pathActualizarCalificacion = UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta, PARAMETROS_PAGINAS.TIPO_CALIF_GUARDAR, "Calificacion");
			pathPaginaRecibirYEvaluarEst =UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarEst, "idValorNota", "");
			
			// Passes 'Grupo' and the idGrup_ key where the student row passes 'Alumno' and
			// idPers_.
			String onchange= "MM_jumpMenuURL_Rehacer('"+pathPaginaRecibirYEvaluarEst+"',this,'Grupo','idGrup_"+idGrupo+"','idAct_"+idActividad+"',"+nota.getId()+",'"+idDiv+"')";
		
			// The control key is groupId-activityId; group 12 and activity 57 give 12-57.
			html +=super.generarHTMLValorCalificacion(actividad.getTipoCalificacion(), nota!=null && nota.getCalificacionGrupal()!=null ? nota.getCalificacionGrupal().getEstadoCalificacion() : null,nota!=null && nota.getCalificacionGrupal()!=null ? nota.getCalificacionGrupal().getValorCalificacion():null,nota!=null && nota.getCalificacionGrupal()!=null ? nota.getCalificacionGrupal().getNota():null,grupo.getId().toString()+"-"+actividad.getId().toString(), onchange, true,actividad.getId().toString(), fProrroga, pathActualizarCalificacion,idDiv);
			
			//DEVOLUCION GRUPAL
			ContenidoAdjuntarDevolucion contenidoAdjuntarDevolucion = new ContenidoAdjuntarDevolucion(pagina);
			// The group feedback URL carries the activity, ADJUNTAR_DEVOLUCION_GRUPAL, the group
			// id and the note id, and no person.
			String paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(contenidoAdjuntarDevolucion.getPathNombrePagina(), "idActividad", actividad.getId());
			paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, PARAMETROS_PAGINAS.ACCION_ACTIVIDAD, ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION_GRUPAL); 
			paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, PARAMETROS_PAGINAS.ID_GRUPO, grupo.getId());
			paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "idNota", nota.getId());
			String displayModificarEliminarDevolucion = "";
			String displayAdjuntarDevolucion = "";
			
			// Same toggle as the student row, but driven by the group grading's feedback file or
			// text.
			if (nota!=null && nota.getCalificacionGrupal()!=null && (nota.getCalificacionGrupal().getArchivoDevolucion()!=null || nota.getCalificacionGrupal().getDevolucionTexto()!=null)){
				displayModificarEliminarDevolucion = "style=\"display:block\"";
				displayAdjuntarDevolucion = "style=\"display:none\"";
			}else{
				displayModificarEliminarDevolucion = "style=\"display:none\"";
				displayAdjuntarDevolucion = "style=\"display:block\"";
			}
			html += "          <td>\n";
			// The grupo infix keeps these ids apart from the student table's persona ids.
			html += "<div id=\""+nota.getId()+"-grupoDevolucionModificarEliminar\" "+displayModificarEliminarDevolucion+">";
			// The group edit view also receives the group id, which the student version does not.
			html += super.generarHTMLDevolucionGrupalEditar(nota,grupo.getId(),"CalificacionesGrupales_Grupal");
			html += "</div>\n";
			html += "<div id=\""+nota.getId()+"-grupoDevolucionAdjuntar\" "+displayAdjuntarDevolucion+">";
			html += UtilsGetHtmlResponsivo.getHTMLArchivoDevolucionSin();
			
			String jsAgregar = "cargarContenidoYAbrirModal('DatosModal_DevolucionAgregar','" + paginaPopupAdjuntar + "','ventanaModalDevolucionAgregar')";
			
			html += "   <a href=\"javascript:;\" title=\"Adjuntar una devoluci&oacute;n\">"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.AGREGAR,1,jsAgregar,"Adjuntar devoluci&oacute;n","")+"</a>\n";
			html +="</div>\n";
			
			html += "          </td>\n";
			
			html += "           </tr>\n";
		
        } catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLCalificacionesDelGrupoPorCadaActividad");
		}
		return html;
	}
}
