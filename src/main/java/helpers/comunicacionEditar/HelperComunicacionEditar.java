/*
 * Builds the HTML forms and tables for adding, editing and listing communication texts of the
 * resource types named in RECURSOS, and hands the matching save, delete and comment operations to
 * ControlComunicacion. The edit form and the list both post to the
 * ContenidoComunicacionConfirmaOperacion page of the current resource, and modificarTexto reads
 * back the field names the edit form emits (uploadfile, ADJUNTO_ELIMINADO, permitirComentar,
 * VISUALIZACION, tipoVisualizacion, FECHA_DESDE, FECHA_HASTA), so the two must be changed
 * together. Each method picks the owning id the same way: ANOTADOR uses the group id, PIZARRON the
 * commission id, every other type the aula id. Saving a new NOTICIAS or PIZARRON text also leaves
 * notification data in the session under the MAIL_* keys.
 */
package helpers.comunicacionEditar;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.ContenidoEditorCK;
import cliente.pagina.contenido.comunicacionEditar.ContenidoAnotadorEditar;
import cliente.pagina.contenido.comunicacionEditar.ContenidoCalendarioEditar;
import cliente.pagina.contenido.comunicacionEditar.ContenidoComunicacionConfirmaOperacion;
import cliente.pagina.contenido.comunicacionEditar.ContenidoComunicacionEditar;
import cliente.pagina.contenido.comunicacionEditar.ContenidoFAQEditar;
import cliente.pagina.contenido.comunicacionEditar.ContenidoNoticiasEditar;
import cliente.pagina.contenido.comunicacionEditar.ContenidoPizarronEditar;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PUBLICACION;

import helpers.Helper;
import helpers.calendario.HelperCalendario;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Calendario;
import persistencia.dominio.Persona;
import persistencia.dominio.Publicacion;
import persistencia.dominio.Texto;

import server.comunicacion.ControlComunicacion;
import server.datosPersonales.ControlConfiguracionPersonal;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.archivos.MultiplesAdjuntos;
import utils.ckeditor.CKEditor;
import utils.js.jQueryUIPlugins;
import utils.js.jQueryUIPluginsTablas;

/**
 * Per-request helper; every method uses the inherited pagina for request parameters, session and
 * ids, and the inherited persistencia for data access.
 */
public class HelperComunicacionEditar extends Helper {

	/**
	 * Page content for the resource being edited; supplies the action label, the communication
	 * names and the request used by the form and list builders.
	 */
	private ContenidoComunicacionEditar contenidoComunicacionEditar;
	
	
	public HelperComunicacionEditar(Pagina pagina, ContenidoComunicacionEditar contenidoComunicacionEditar) {
		super(pagina);
		this.contenidoComunicacionEditar = contenidoComunicacionEditar;
	}

	/**
	 * Replaces the five HTML-special characters with entities, one character at a time; for
	 * example a"b becomes a&quot;b. A null input gives null and an empty string gives an empty
	 * string. Used on request values that are written back into hidden inputs.
	 */
	private static String escaparHtml(String valor) {
		if (valor == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(valor.length());
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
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
	 * Returns the add/modify form for one text. A non-null idTexto loads that Texto to prefill the
	 * fields; null starts a blank Texto stamped with the current time. The hidden fields carry the
	 * action, text id, resource name and any question ids so the confirm page receives them again.
	 * Errors are passed to Utils.generarExcepcion, and if that returns normally the HTML built so
	 * far is returned.
	 */
	public String generarHtmlAgregarModificarComunicacion(Long idTexto) throws Exception{
		String html = "";
		// A HelperCalendario is opened only so its commit or rollback closes this request's work
		// at the end.
		HelperCalendario helperCalendario=new HelperCalendario(pagina);
		try {
			
			// Question ids sent with the request; each one is re-emitted below as an escaped
			// hidden input so the selection survives the round trip.
			String arreglo[] = contenidoComunicacionEditar.getPagina().getParameterValues(PARAMETROS_PAGINAS.IDS_PREGUNTAS_NUESTRAS);
			Texto texto = null; 
	        String onfocus = "";
			if (idTexto != null){
				ControlComunicacion controlComunicacion = new ControlComunicacion(persistencia);
				texto = controlComunicacion.getTexto(idTexto);
			}else{
				texto = new Texto();
				texto.setFecha(new Timestamp((new java.util.Date()).getTime()));
				texto.setTitulo("");
				texto.setContenido("");
				onfocus = " onblour=\"onfocus=\"this.value=this.value\" "; 
			}

			// Both the form action and the submit button's script target the confirm page of the
			// resource currently shown.
			ContenidoComunicacionConfirmaOperacion contenidoComunicacionConfirmaOperacion = new ContenidoComunicacionConfirmaOperacion(pagina,pagina.getVistaContenido().getNombreRecurso());
			html += "    <form name=\"editor\" id=\"editor\" enctype=\"multipart/form-data\" method=\"post\" action=\"" +contenidoComunicacionConfirmaOperacion.getPathNombrePagina() + "\"    >\n";
			html += TagsHTML.inputHidden(ACCIONES_A_REALIZAR.MODIFICAR,"Accion", contenidoComunicacionEditar.getAccion());
			html += TagsHTML.inputHidden("idTexto","idTexto", texto.getId().toString());
			html += TagsHTML.inputHidden("TipoComunicacion","TipoComunicacion", contenidoComunicacionEditar.getNombreRecurso());			
			// Only echoed when the request carried a single question id; the value is escaped
			// before it goes back into the page.
			if (contenidoComunicacionEditar.getPagina().getParameter(PARAMETROS_PAGINAS.ID_PREGUNTA) != null){
				html += TagsHTML.inputHidden("id_preg",PARAMETROS_PAGINAS.ID_PREGUNTA, escaparHtml(contenidoComunicacionEditar.getPagina().getParameter(PARAMETROS_PAGINAS.ID_PREGUNTA)));			
			}
			// Each id gets the loop index as its element id and the shared IDS_PREGUNTAS_NUESTRAS
			// name, so the confirm page can read them as one multi-valued parameter.
			if (arreglo!=null)
				for(int i=0; i<arreglo.length; i++){
					String idPregunta = arreglo[i];
					html += TagsHTML.inputHidden(String.valueOf(i),PARAMETROS_PAGINAS.IDS_PREGUNTAS_NUESTRAS, escaparHtml(idPregunta));
				}

			String nombrepagina = this.pagina.getPathPaginas();            

			html += "       <fieldset>\n";
			html += "          <legend>" + contenidoComunicacionEditar.getAccion() + " " + contenidoComunicacionEditar.getNombreComunicacion() + "</legend>";
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Titulo", "TituloTexto", TagsHTML.inputTextEvento("TituloTexto", "", texto.getTitulo(), "", "", "", "foco_editor();", "", "", "T&iacute;tulo", true, "", false, false), false, false, "");
			
			// Content is edited with CKEditor under the field name ContenidoTexto, which
			// agregarComunicacionRapida also reads.
			html += CKEditor.generarHTMLCKEditor("ContenidoTexto", "editorCKE", texto.getContenido(), this.pagina.getPathJavaScript(), 640, 15, this.pagina.getPathRaiz(),nombrepagina, this.pagina.getIdPersona(), this.pagina.getIdAula(),true);
			
			// No attachment field is offered for CALENDARIO or ANOTADOR texts.
			if (pagina.getVistaContenido().getNombreRecurso().compareTo(RECURSOS.CALENDARIO)!=0 &&
					pagina.getVistaContenido().getNombreRecurso().compareTo(RECURSOS.ANOTADOR)!=0){
				// With an existing file the field shows a link to it plus a delete button; the
				// hidden ADJUNTO_ELIMINADO input starts as NO and is changed by the
				// eliminarAdjunto script, and modificarTexto passes its value on when saving.
				if(texto != null && texto.getArchivo() != null){
					String htmlEnlace = UtilsGetHtmlResponsivo.getRefArchivo(pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + "/" +texto.getArchivo().getNombre(), texto.getArchivo().getNombre()); 
					html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Modificar archivo", "uploadfile", "<input name=\"uploadfile\" type=\"file\" onclick=\"alert('Si adjunta un nuevo archivo y luego presiona modificar se reemplazará el adjunto anterior por el nuevo.' );\" class=\"form-control\" id=\"uploadfile\" maxlength=\"20\" />" +
							"<div id=\"" +  PARAMETROS_PAGINAS.OBJETO_ADJUNTO_ELIMINADO + "\">" + TagsHTML.inputHidden(PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO,  "", "NO") + htmlEnlace + UtilsGetHtmlResponsivo.getRefTextoBoton("", ICONO_FA.ELIMINAR, "", "eliminarAdjunto('" + PARAMETROS_PAGINAS.OBJETO_ADJUNTO_ELIMINADO + "','" + PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO + "');alert('Para confirmar la eliminación del archivo debe guardar los cambios presionando modificar.');") + "\n" +
							"</div>",false,false,"");
				}
				else{
					html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Archivo", "uploadfile", "<input name=\"uploadfile\" type=\"file\"  class=\"form-control\" id=\"uploadfile\" maxlength=\"20\" />",false,false,"");
				}
			}			

			// The comments checkbox is left out for CALENDARIO and FAQ; its value SI is the exact
			// string modificarTexto tests for.
			if (pagina.getVistaContenido().getNombreRecurso().compareTo(RECURSOS.CALENDARIO)!=0 &&
					pagina.getVistaContenido().getNombreRecurso().compareTo(RECURSOS.FAQ)!=0){
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", "Permite a los alumnos efectuar un comentario para dicha comunicación.", "Permitir efectuar comentarios", "permitirComentar", TagsHTML.inputCheckbox("permitirComentar", "", "SI", "","","","",texto.isConComentarios(),"",false,"Si."), false, false, "");
				
				
			}
			//Publicación
			boolean marcadoBorrador = false; 
			// Defaults for a text without a Publicacion: public, shown always, both date blocks
			// hidden and no dates.
			String tipoPublc = TIPO_PUBLICACION.SIEMPRE;
			
			String displayFeIni="none",displayFeFin="none";
			String fecIni="",fecFin="";
			Timestamp inicio=null,fin=null;
			
			// Copies the stored publication settings so the radio buttons, select and date fields
			// open in their saved state.
			if (texto.getPublicacion()!=null){
				Publicacion publicacion = texto.getPublicacion();
				marcadoBorrador = publicacion.isBorrador(); 
				tipoPublc = publicacion.getTipoPublicacion();

				
				// Chooses which date blocks are visible: FECHAS_INICIO_FIN shows both, DESDE_FECHA
				// only the start, HASTA_FECHA only the end, and any other type leaves both hidden.
				if (tipoPublc.compareTo(TIPO_PUBLICACION.FECHAS_INICIO_FIN)==0) {
					displayFeIni="block";displayFeFin="block";
				}else if (tipoPublc.compareTo(TIPO_PUBLICACION.DESDE_FECHA)==0) {
							displayFeIni="block";
						}else if (tipoPublc.compareTo(TIPO_PUBLICACION.HASTA_FECHA)==0) {
									displayFeFin="block";
								}
				
				// Dates are shown as the SQL date, a space and the hour, and the raw Timestamp is
				// kept to seed the date picker.
				if (publicacion.getFechaApertura()!=null) {
					fecIni=Utils.getStrSqlDate(publicacion.getFechaApertura())+" "+Utils.getHoraTimestamp(publicacion.getFechaApertura());
					inicio=publicacion.getFechaApertura();                              
				}
				
				if (publicacion.getFechaCierre()!=null) {
					fecFin=Utils.getStrSqlDate(publicacion.getFechaCierre())+" "+Utils.getHoraTimestamp(publicacion.getFechaCierre());
					fin=publicacion.getFechaCierre();				
				}
				
				
			}
			// The radio values borrador and publico are what modificarTexto compares against;
			// public is checked whenever the text is not a draft.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", "Permite indicar si va a ser visualizado por los alumnos. El estado borrador, no permite su vizualización.", "Visualización", PARAMETROS_PAGINAS.VISUALIZACION,
					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
					TagsHTML.inputRadio(PARAMETROS_PAGINAS.VISUALIZACION, "", "borrador", "", "", "", "", marcadoBorrador, false, "", false, "Borrador"),
					TagsHTML.inputRadio(PARAMETROS_PAGINAS.VISUALIZACION, "", "publico", "", "", "", "", !marcadoBorrador, false, "", false, "Público")), false, false, "");
			// The option matching the saved type is marked selected; changing it runs
			// mostrarFechasCompletar on the page.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true,"", "Permite indicar en que plazo de tiempo va a ser visualizado cuando sea público.","Tipo de visualización","tipoVisualizacion",TagsHTML.inputSelect("tipoVisualizacion","","","mostrarFechasCompletar()","","",true,"",false,
					UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PUBLICACION.SIEMPRE,TIPO_PUBLICACION.TEXTO_SIEMPRE,tipoPublc.compareTo(TIPO_PUBLICACION.SIEMPRE)==0)+
					UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PUBLICACION.FECHAS_INICIO_FIN,TIPO_PUBLICACION.TEXTO_FECHAS_INICIO_FIN,tipoPublc.compareTo(TIPO_PUBLICACION.FECHAS_INICIO_FIN)==0)+
					UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PUBLICACION.DESDE_FECHA,TIPO_PUBLICACION.TEXTO_DESDE_FECHA,tipoPublc.compareTo(TIPO_PUBLICACION.DESDE_FECHA)==0)+
					UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PUBLICACION.HASTA_FECHA,TIPO_PUBLICACION.TEXTO_HASTA_FECHA,tipoPublc.compareTo(TIPO_PUBLICACION.HASTA_FECHA)==0)), false, false, "");
			
			
			//Para generar calendario

			html +=jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.FECHA_DESDE,inicio,null,null);			
			// The picker scripts get null when no date is stored, so they start empty.
			html +=jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.FECHA_HASTA,fin,null,null);						
			
	        //Fechas de disponibilidad
			html += "  <div style=\"display:"+displayFeIni+"\" id=\"divFechaInicio\" >";

			// The date inputs are always rendered, even inside hidden blocks, so their values are
			// posted whatever type is selected.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Disponible desde", PARAMETROS_PAGINAS.FECHA_DESDE, TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.FECHA_DESDE,"",fecIni,false,false,false), true,false, "");
			
			html += "  </div>\n";
			
			html += "  <div style=\"display:"+displayFeFin+"\" id=\"divFechaFin\" >";
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Disponible hasta", PARAMETROS_PAGINAS.FECHA_HASTA, TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.FECHA_HASTA,"",fecFin,false,false,false), true,false, "");
			html += "  </div>\n";			
			
			// Empty hidden fields that the preview step can fill with the current title and
			// content.
			html += TagsHTML.inputHidden("tituloprevio", "", "");
			html += TagsHTML.inputHidden("contenidoprevio", "", "");
			html += "<br>";
			ContenidoEditorCK contenidoEditorCK = new ContenidoEditorCK(pagina);
			html += UtilsGetHtmlResponsivo.getRefVistaPrevia("", "vistaPreliminar('"+contenidoEditorCK.getPathNombrePagina()+"','COMUNICACION')");
			
			html += "<div align=\"center\">";
			// A plain button rather than a submit, so the form is sent through the
			// agregandoComunicacion script, which receives the confirm page path and the form.
			html += " <input name=\"agregarComunicacion\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\"  id=\"agregarComunicacion\"" +
					" value=\"" + contenidoComunicacionEditar.getAccion() + " " + contenidoComunicacionEditar.getNombreComunicacion() + "\""  +
					" onclick=\"agregandoComunicacion('T&iacute;tulo','','" + contenidoComunicacionConfirmaOperacion.getPathNombrePagina() + "',this.form)\"/>";
			html += "</div>";
			html += "       </fieldset>\n";
			html += "    </form><br/>\n";
			// Reached only when the whole form was built; any exception rolls back instead.
			helperCalendario.commit();
		} catch (Exception ee) {
			helperCalendario.rollback();
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "generarHtmlAgregarModificarComunicacion");
		}
		return html;
	}


	/**
	 * Returns the table of existing texts for tipoComunicacion with modify and multi-delete
	 * actions, or an empty string when more than one question id was sent or when there are no
	 * texts. Errors go to Utils.generarExcepcion.
	 */
	public String generarHtmlListaComunicacionesAModificarEliminar(String tipoComunicacion) throws Exception{
		String html = "";
		try {
			String arreglo[];
            arreglo = contenidoComunicacionEditar.getPagina().getParameterValues(PARAMETROS_PAGINAS.IDS_PREGUNTAS_NUESTRAS);
            // A request carrying several question ids shows no list at all; one id or none still
            // shows it.
            if (arreglo!=null && arreglo.length > 1){
				return "";
			}            		
			
			AulaCompuesta aula = (AulaCompuesta)persistencia.getObjectoPorId("persistencia.dominio.AulaCompuesta", pagina.getIdAula());
			ContenidoComunicacionConfirmaOperacion contenidoComunicacionConfirmaOperacion = new ContenidoComunicacionConfirmaOperacion(pagina,pagina.getVistaContenido().getNombreRecurso()); 
			// Prefix of the modify link; the table script appends the row's text id after
			// idTexto=.
			String paginaModificar = contenidoComunicacionEditar.getPathNombrePagina() + "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.MODIFICAR + "&" + "idTexto" + "=";

			String[] columnas = new String[] {"T&iacute;tulo", "Archivo", "Fecha", "Comentarios","Mostrar"};
			// FAQ texts have no comments column, so the column list drops to four names.
			if (tipoComunicacion.compareTo(RECURSOS.FAQ)==0){
				columnas = new String[4];
				columnas[0]="T&iacute;tulo";
				columnas[1]="Archivo";
				columnas[2]="Fecha";
				columnas[3]="Mostrar";
			}

			String htmlOrdenTipo = "";

			// Sorts column 3 as a European date; counting the idObj column as 0, index 3 is the
			// Fecha column of the table built below.
			htmlOrdenTipo +=" { \"type\": \"date-eu\", targets: 3 },";			
			
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaEdicion", true, true, true, columnas, 3, htmlOrdenTipo, false, true, false, this.pagina.getPathRaiz(), true, true, false, false, false, false, true,jQueryUIPluginsTablas.accionJSModificar(paginaModificar, "", ""), true, jQueryUIPluginsTablas.accionJSEliminarVariosSinVerificacion("editar",ACCIONES_A_REALIZAR.ELIMINAR), false, ""); 

			html += "    <form action=\"" + contenidoComunicacionConfirmaOperacion.getPathNombrePagina() + "\"  method=\"post\" name=\"editar\" id=\"editar\">\n";
			html += TagsHTML.inputHidden(ACCIONES_A_REALIZAR.ELIMINAR,"Accion", ACCIONES_A_REALIZAR.ELIMINAR);            			
			html += TagsHTML.inputHidden("TipoComunicacion","", tipoComunicacion);
			html += "       <fieldset>\n";
			html += "         <legend>Borrar y modificar " + contenidoComunicacionEditar.getNombreComunicacionPlural() + " " + "existentes</legend>\n";
			
			html += "<ul class=\"leyendaDestacada\"><li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_GRIS+";\"><label>En Borrador</label></li>\n";
			
			html+= "</ul>\n";
			
			html += "           <table id=\"tablaEdicion\" class='" + ESTILOS_CSS.TABLAS + "' width='100%' >\n";
			html += "             <thead>\n";
			html += "             <tr>\n";
			html += "              <th>idObj</th>\n";
			html += "              <th>T&iacute;tulo</th>\n";
			html += "              <th>Archivo</th>\n";
			html += "              <th>Fecha</th>\n";
			// The header row must match the cells written per row, so the FAQ test is repeated in
			// the loop.
			if (tipoComunicacion.compareTo(RECURSOS.FAQ)!=0){
				html += "              <th>Comentarios</th>\n";
			}
			html += "              <th>Mostrar</th>\n";
			html += "              </tr>\n";
			html += "             </thead>\n";
			html += "             <tbody>\n";
			ControlComunicacion controlComunicacion = new ControlComunicacion(persistencia);
			Vector idListasTextos = new Vector();
			Vector textos = null;
			// Texts are fetched by the owner id that fits the type: group for ANOTADOR, commission
			// for PIZARRON, aula for the rest.
			if (tipoComunicacion.compareTo(RECURSOS.ANOTADOR)==0){
				textos = controlComunicacion.getTextosABM(pagina.getIdGrupo(), tipoComunicacion);
			}else if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)!=0){
					textos = controlComunicacion.getTextosABM(pagina.getIdAula(), tipoComunicacion);
				 }else{
					 textos = controlComunicacion.getTextosABM(pagina.getIdComision(), tipoComunicacion);
				 }
			// No texts means no form at all, not an empty table.
			if (textos.size()==0){
				return "";	        	    
			}
			for (int i = 0; i < textos.size(); i++) {
				Texto texto = (Texto)textos.elementAt(i);
				idListasTextos.addElement(texto.getId());
				// Texts whose communication is a Calendario are dated by their event date, all
				// others by their creation date.
				Timestamp fecha = texto.getComunicacion() instanceof Calendario?texto.getFechaEvento():texto.getFecha();
				String estiloFila=ESTILOS_CSS.FILA_TABLA_DEFECTO;
				// Draft rows get the gray row style, which matches the En Borrador legend above
				// the table.
				if (texto.getPublicacion()!=null && texto.getPublicacion().isBorrador()){
					estiloFila=ESTILOS_CSS.FILA_TABLA_GRIS;
				}
				html += "              <tr class='" + estiloFila + "' >\n";
				// The first cell holds the id the modify and delete actions act on.
				html += "               <td>" + texto.getId() + "</td>\n";
				html += "               <td>" + texto.getTitulo() + "</td>\n";
				html += "               <td>" + (texto.getArchivo() != null?UtilsGetHtmlResponsivo.getRefArchivo(pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + "/" +texto.getArchivo().getNombre(), texto.getArchivo().getNombre()):"") + "</td>\n";
				html += "               <td>" + Utils.getStrSqlDate(fecha) + "</td>\n";
				if (tipoComunicacion.compareTo(RECURSOS.FAQ)!=0){
					// Shows Si with the comment count in brackets, for example Si (3), or No when
					// comments are disabled.
					html += "               <td>" + (texto.isConComentarios()?"Si (" + texto.getComentarios().size() + ")":"No") + "</td>\n";
				}
				// Stays empty for a text without a Publicacion; otherwise it is built from the
				// publication type and its dates.
				String mostrando="";
				
				if (texto.getPublicacion()!=null) {
					Publicacion pub=texto.getPublicacion();
					
					if (pub.getTipoPublicacion().compareTo(TIPO_PUBLICACION.SIEMPRE)==0) {
						mostrando="Siempre";
					}
					if (pub.getTipoPublicacion().compareTo(TIPO_PUBLICACION.DESDE_FECHA)==0) {
						String fecIni=Utils.getStrSqlDate(pub.getFechaApertura())+" "+Utils.getHoraTimestamp(pub.getFechaApertura());
						mostrando="Desde "+fecIni;						
					}
					if (pub.getTipoPublicacion().compareTo(TIPO_PUBLICACION.HASTA_FECHA)==0) {
						String fecFin=Utils.getStrSqlDate(pub.getFechaCierre())+" "+Utils.getHoraTimestamp(pub.getFechaCierre());
						mostrando="Hasta "+fecFin;						
					}
					if (pub.getTipoPublicacion().compareTo(TIPO_PUBLICACION.FECHAS_INICIO_FIN)==0) {
						String fecIni=Utils.getStrSqlDate(pub.getFechaApertura())+" "+Utils.getHoraTimestamp(pub.getFechaApertura());						
						String fecFin=Utils.getStrSqlDate(pub.getFechaCierre())+" "+Utils.getHoraTimestamp(pub.getFechaCierre());
						// Both dates are joined with a dash, start first.
						mostrando=fecIni+" - "+fecFin;						
					}
				}
				html += "               <td>" + mostrando + "</td>\n";				
				html += "              </tr>\n";
			}
			html += "             </tbody>\n";
			html += "            </table>\n";
			html += "            <br>\n";
			html += "          </fieldset>\n";
			html += "       </form>\n";                      	
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "generarHtmlListaComunicacionesAModificarEliminar");			
		}
		return html;
	}

	/**
	 * Maps a resource name to the editing content class for that type; a name that matches none of
	 * the five types returns null.
	 */
	public ContenidoComunicacionEditar crearComunicacionEditarEspecifico(String tipoComunicacion) throws Exception{
		ContenidoComunicacionEditar contenidoComunicacionEditar = null;
		try {
			if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0)
				contenidoComunicacionEditar = new ContenidoNoticiasEditar(pagina);
			if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0)
				contenidoComunicacionEditar = new ContenidoPizarronEditar(pagina);
			if (tipoComunicacion.compareTo(RECURSOS.CALENDARIO)==0)
				contenidoComunicacionEditar = new ContenidoCalendarioEditar(pagina);
			if (tipoComunicacion.compareTo(RECURSOS.FAQ)==0)
				contenidoComunicacionEditar = new ContenidoFAQEditar(pagina);
			if (tipoComunicacion.compareTo(RECURSOS.ANOTADOR)==0)
				contenidoComunicacionEditar = new ContenidoAnotadorEditar(pagina);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "crearComunicacionEditarEspecifico");
		}
		return contenidoComunicacionEditar;
	}

	/**
	 * Saves a new or existing text from the submitted edit form and returns the id that
	 * ControlComunicacion.modificaOAgregaTexto returns. Uploaded files, the attachment-delete
	 * flag, the comments flag and the publication settings are all read from the request here.
	 * Errors go to Utils.generarExcepcion, in which case the result may stay null.
	 */
	public Long modificarTexto(Long idTexto, String tituloTexto, String contenidoTexto, String tipoComunicacion, String dia, String mes, String anio) throws Exception{
		Long retorno = null;
		try {
			// Reads files posted in the uploadfile field of the multipart request for the current
			// person.
			Vector archivos = MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems, null,"uploadfile", pagina.getIdPersona());
			String pathArchivoAbsoluto = ""; 
	        // The absolute folder path is worked out only when a file was uploaded; otherwise an
	        // empty path is passed on.
	        if (!archivos.isEmpty()){
	        	pathArchivoAbsoluto = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true);
			}
			ControlComunicacion controlComunicacion = new ControlComunicacion(persistencia);        
			String eliminarAdjunto = pagina.getParameter(PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO);
	        boolean comentar=false;
	        String permitirComentar = pagina.getParameter("permitirComentar");
			// Comments are enabled only when the checkbox arrived with exactly SI; an unchecked
			// box sends nothing and leaves false.
			if (permitirComentar!=null && permitirComentar.compareTo("SI")==0){
				comentar = true;
			}
			boolean borrador=false;
			String tipoPublicacion=TIPO_PUBLICACION.SIEMPRE;
			Timestamp fechaInicio=null,fechaFin=null;
			
			String visualizacion = pagina.getParameter(PARAMETROS_PAGINAS.VISUALIZACION);
			// The publication type is taken straight from the select, replacing the SIEMPRE
			// default.
			tipoPublicacion = pagina.getParameter("tipoVisualizacion"); 
			if (visualizacion.compareTo("borrador")==0){
				borrador=true;
			}
			

			String inicio = pagina.getParameter(PARAMETROS_PAGINAS.FECHA_DESDE);			
			
			// An empty or missing start date leaves fechaInicio null.
			if (inicio!=null && inicio.compareTo("")!=0) {
				int ult=inicio.lastIndexOf("/");
				
				// The year is the four characters after the last slash, and month and day come
				// from Utils.getMes and Utils.getDia. For an input whose last slash is at index 5,
				// the year is the characters at indices 6 to 9.
				String fInicio=inicio.substring(ult+1, ult+5)+"-"+Utils.getMes(inicio)
								+"-"+Utils.getDia(inicio);
				
				int esp=inicio.indexOf(" ");				
				// Everything after the first space is the hour and minutes; seconds and fraction
				// are appended so Timestamp.valueOf receives its yyyy-mm-dd hh:mm:ss.f form.
				String horaInicio=inicio.substring(esp+1,inicio.length());
				
				fechaInicio=Timestamp.valueOf(
						fInicio+" "+horaInicio+":00.0"
						);
			}
			
			String fin = pagina.getParameter(PARAMETROS_PAGINAS.FECHA_HASTA);			
			
			// The end date is parsed the same way as the start date; missing or empty leaves
			// fechaFin null.
			if (fin!=null && fin.compareTo("")!=0) {
				int ult=fin.lastIndexOf("/");
				
				String fFin=fin.substring(ult+1, ult+5)+"-"+Utils.getMes(fin)
								+"-"+Utils.getDia(fin);
				
				int esp=fin.indexOf(" ");				
				String horaFin=fin.substring(esp+1,fin.length());
				
				fechaFin=Timestamp.valueOf(
						fFin+" "+horaFin+":00.0"
						);
			}

			// ANOTADOR texts are owned by the group and get a null folder path, PIZARRON texts by
			// the commission, and every other type by the aula.
			if (tipoComunicacion.compareTo(RECURSOS.ANOTADOR)==0){
				retorno = controlComunicacion.modificaOAgregaTexto(null, idTexto, tituloTexto, contenidoTexto, tipoComunicacion, pagina.getIdGrupo(), pagina.getIdPersona(), dia, mes, anio, null, eliminarAdjunto, archivos, comentar,borrador,tipoPublicacion,fechaInicio,fechaFin);
			}else if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)!=0){
				retorno = controlComunicacion.modificaOAgregaTexto(null, idTexto, tituloTexto, contenidoTexto, tipoComunicacion, pagina.getIdAula(), pagina.getIdPersona(), dia, mes, anio, pathArchivoAbsoluto, eliminarAdjunto, archivos, comentar,borrador,tipoPublicacion,fechaInicio,fechaFin);
			}else{
				retorno = controlComunicacion.modificaOAgregaTexto(null, idTexto, tituloTexto, contenidoTexto, tipoComunicacion, pagina.getIdComision(), pagina.getIdPersona(), dia, mes, anio, pathArchivoAbsoluto, eliminarAdjunto, archivos, comentar,borrador,tipoPublicacion,fechaInicio, fechaFin);
			}
			
			//Colocamos en session datos si se agrega nuevo
			
			if (!persistencia.existeObjetoPorId("persistencia.dominio.Texto", idTexto) &&
					(tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0 || 
					 tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0)) {
				ControlConfiguracionPersonal ctrlConfig=new ControlConfiguracionPersonal(persistencia);
							
				Vector personasNotificar=new Vector();
				String verificacionNotificacion="";
				String asuntoMail="";
				String cuerpo="";
				String paramRedireccion="";
				Persona autor=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
				Aula aulaPpal=(Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
				String anioHist=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
				if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0){
					// For NOTICIAS the recipients are the aula members who want notifications; for
					// PIZARRON they come from the commission.
					personasNotificar=ctrlConfig.getIdsPersonasAulaNotificar(pagina.getIdAula());
					verificacionNotificacion="NoticiaNueva";
					asuntoMail="Nueva noticia";
					
						
					cuerpo="Ud. posee una nueva noticia \""+tituloTexto+"\"\n\n";
					cuerpo+="creado por: \""+autor.getNombre()+" "+autor.getApellido()+"\". \n\n";
					cuerpo+="Correspondiente al aula virtual:  \""+aulaPpal.getNombre()+"\". \n\n";
					cuerpo+="Para visualizar el contenido de la noticia ";
					
					paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina,RECURSOS.NOTICIAS,pagina.getIdOrganizacion(),pagina.getIdAula(),pagina.getIdComision(),null,pagina.isHistorial(),anioHist);
				}
				
				if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0){
					personasNotificar=ctrlConfig.getIdsPersonasComisionNotificar(pagina.getIdAula(),pagina.getIdComision());
					verificacionNotificacion="MensajePizarronNuevo";
					asuntoMail="Nuevo mensaje de pizarrón";
					// The commission is loaded as an Aula by the commission id so its name can go
					// in the mail body.
					Aula aulaCom=(Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdComision());
					
					cuerpo="Ud. posee un nuevo mensaje de pizarrón \""+tituloTexto+"\"\n\n";
					cuerpo+="creado por: \""+autor.getNombre()+" "+autor.getApellido()+"\". \n\n";
					cuerpo+="Correspondiente al aula virtual:  \""+aulaPpal.getNombre()+"\" Comisión: \""+aulaCom.getNombre()+"\". \n\n";
					cuerpo+="Para visualizar el contenido del mensaje ";
					
					
					paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina,RECURSOS.PIZARRON,pagina.getIdOrganizacion(),pagina.getIdAula(),pagina.getIdComision(),null,pagina.isHistorial(),anioHist);
				}
				

				// Each of the six MAIL_* attributes is overwritten on every new NOTICIAS or
				// PIZARRON text, so the session holds only the latest notification.
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, verificacionNotificacion);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA,pagina.getIdAula());
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, asuntoMail);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);
			}
			
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "modificarTexto");			
		}
		return retorno;
	}

	/**
	 * Deletes the given text ids through ControlComunicacion, passing the resource's absolute
	 * folder path, and returns its result string; errors go to Utils.generarExcepcion.
	 */
	public String eliminarTextos(Vector idTextosEliminar) throws Exception{
		String retorno = "";  
        try {
			ControlComunicacion controlComunicacion = new ControlComunicacion(persistencia);
			retorno = controlComunicacion.eliminaTextos(idTextosEliminar, pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true));
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "eliminarTextos");						
		}
		return retorno;
	}

	/**
	 * Returns the title of the text with idTexto, or TEXTOS.ERROR after printing the stack trace
	 * when anything fails, including an id that loads nothing.
	 */
	public String getTituloTexto(Long idTexto) {

		try {
			ControlComunicacion controlComunicacion=new ControlComunicacion(persistencia);
			return controlComunicacion.getTexto(idTexto).getTitulo();
		} catch (Exception ex) {
			ex.printStackTrace();
			return TEXTOS.ERROR;
		}
		
		
	}

	/**
	 * Adds a text from only the type, title and content parameters, with no attachments, comments
	 * off, public and shown always. Unlike modificarTexto it always prepares the NOTICIAS or
	 * PIZARRON notification, since every call creates a new text.
	 */
	public void agregarComunicacionRapida() throws Exception {
		
		try {
			String tipoComunicacion=pagina.getParameter("TipoComunicacion");
			String tituloTexto=pagina.getParameter("TituloTexto");
			String contenidoTexto=pagina.getParameter("ContenidoTexto");
			
			Vector archivos=new Vector();
			Long retorno = null;
				
			ControlComunicacion controlComunicacion = new ControlComunicacion(persistencia);
			
			// Same owner choice as modificarTexto; PIZARRON and the default branch pass an empty
			// folder path, ANOTADOR passes null.
			if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0){
				retorno = controlComunicacion.modificaOAgregaTexto(null, null, tituloTexto, contenidoTexto, tipoComunicacion, pagina.getIdComision(), pagina.getIdPersona(), "", "", "", "", null, archivos, false,false,TIPO_PUBLICACION.SIEMPRE,null,null);
			}else if (tipoComunicacion.compareTo(RECURSOS.ANOTADOR)==0){				
				retorno = controlComunicacion.modificaOAgregaTexto(null, null, tituloTexto, contenidoTexto, tipoComunicacion, pagina.getIdGrupo(), pagina.getIdPersona(), "", "", "", null, null, archivos, false,false,TIPO_PUBLICACION.SIEMPRE,null,null);
			}else{				
				retorno = controlComunicacion.modificaOAgregaTexto(null, null, tituloTexto, contenidoTexto, tipoComunicacion, pagina.getIdAula(), pagina.getIdPersona(), "", "", "", "", null, archivos, false,false,TIPO_PUBLICACION.SIEMPRE,null,null);
			}
				// Fills the same MAIL_* session attributes with the same contents as
				// modificarTexto.
				if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0 || 
						tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0) {
								ControlConfiguracionPersonal ctrlConfig=new ControlConfiguracionPersonal(persistencia);
								
								Vector personasNotificar=new Vector();
								String verificacionNotificacion="";
								String asuntoMail="";
								String cuerpo="";
								String paramRedireccion="";
								Persona autor=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
								Aula aulaPpal=(Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
								String anioHist=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
								
								if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0){
									personasNotificar=ctrlConfig.getIdsPersonasAulaNotificar(pagina.getIdAula());
									verificacionNotificacion="NoticiaNueva";
									asuntoMail="Nueva noticia";
									
										
									cuerpo="Ud. posee una nueva noticia \""+tituloTexto+"\"\n\n";
									cuerpo+="creado por: \""+autor.getNombre()+" "+autor.getApellido()+"\". \n\n";
									cuerpo+="Correspondiente al aula virtual:  \""+aulaPpal.getNombre()+"\". \n\n";
									cuerpo+="Para visualizar el contenido de la noticia ";
									
									paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina,RECURSOS.NOTICIAS,pagina.getIdOrganizacion(),pagina.getIdAula(),pagina.getIdComision(),null,pagina.isHistorial(),anioHist);
								}
								
								if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0){
									personasNotificar=ctrlConfig.getIdsPersonasComisionNotificar(pagina.getIdAula(),pagina.getIdComision());
									verificacionNotificacion="MensajePizarronNuevo";
									asuntoMail="Nuevo mensaje de pizarrón";
									Aula aulaCom=(Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdComision());
									
									cuerpo="Ud. posee un nuevo mensaje de pizarrón \""+tituloTexto+"\"\n\n";
									cuerpo+="creado por: \""+autor.getNombre()+" "+autor.getApellido()+"\". \n\n";
									cuerpo+="Correspondiente al aula virtual:  \""+aulaPpal.getNombre()+"\" Comisión: \""+aulaCom.getNombre()+"\". \n\n";
									cuerpo+="Para visualizar el contenido del mensaje ";
									
									
									paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina,RECURSOS.PIZARRON,pagina.getIdOrganizacion(),pagina.getIdAula(),pagina.getIdComision(),null,pagina.isHistorial(),anioHist);
								}
								

								pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, verificacionNotificacion);
								pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA,pagina.getIdAula());
								pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
								pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, asuntoMail);
								pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);
								pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);
							}
			
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "agregarComunicacionRapida");
			
		}
				
		
	}

	/**
	 * Adds a comment from the request: parent type from TIPO_CATEGORIA, parent message id, text id
	 * and content, all passed on as strings with the current person as author.
	 */
	public void agregarComentario() throws Exception {			
			
			try {
				String tipoMsjPadre=pagina.getParameter(PARAMETROS_PAGINAS.TIPO_CATEGORIA);
				
				String idMsjPadre=pagina.getParameter("idMensajePadre");
				String contenido=pagina.getParameter("ContenidoMensaje");
				String idTexto=pagina.getParameter("idTexto");
				
				ControlComunicacion controlComunicacion=new ControlComunicacion(persistencia);
				
				controlComunicacion.agregarComentario(tipoMsjPadre, idTexto, idMsjPadre, pagina.getIdPersona(), contenido);
							
								
			} catch (Exception ee) {
				Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "Exception");			
					
			}
			
		}

	/**
	 * Applies accion to the comment whose id comes in the idMensaje parameter, for the current
	 * person. A missing or non-numeric id makes the Long conversion throw, which is caught and
	 * passed to Utils.generarExcepcion.
	 */
	public void procesarEliminacion(String accion) throws Exception {
		try {
			ControlComunicacion controlComunicacion=new ControlComunicacion(persistencia);
			
			String idMsj=pagina.getParameter("idMensaje");
			
			controlComunicacion.editarComentario(new Long(idMsj),accion,pagina.getIdPersona());					
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "Exception");						
		}
	}
	
}
