package helpers.videoconferencia;

import cliente.pagina.PaginaComision;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_EVENTO_REPETICION;
import comun.constantes.TIPO_PUBLICACION;

import helpers.Helper;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;
import persistencia.dominio.Comision;
import persistencia.dominio.Publicacion;
import persistencia.dominio.VideoRepeticion;
import persistencia.dominio.Videoconferencia;
import server.videoconferencia.ControlVideoconferencia;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.ckeditor.CKEditor;
import utils.js.jQueryUIPlugins;

// Genera el HTML de los formularios para crear y modificar videoconferencias.
public class HelperVideoconferencia extends Helper {

    protected ControlVideoconferencia controlVideo;

	/**
	 * Builds the form for creating a room, or for modifying one when idVideoModif holds an id. Any
	 * exception is passed to Utils.generarExcepcion, and whatever HTML was built up to that point
	 * is returned.
	 */
	private String generarHtmlAgregarVideoconferencia(String idVideoModif) throws Exception  {
		String html="";
		try {
			String tipoAula=TIPO_AULAS.CURSO;
			String alcance="Alumnos del aula";
			Long idAula=pagina.getIdAula();
			// On a commission page the form is scoped to the commission: idAula then holds the
			// commission id, and the default audience text changes to match.
			if(pagina instanceof PaginaComision){
				tipoAula=TIPO_AULAS.COMISION;
				alcance="Alumnos de la comisión";
				idAula=pagina.getIdComision();
			}
			Long idVideo=null;
			String mostrarForm="none";
			boolean disabled=false;
			String actualizarFechaInicioAlCrear="";
			String accion;
			Videoconferencia video;
			// A null value and the literal text "null" both mean "create". Every later check on
			// idVideoModif repeats this test, so keep them in step.
			if(idVideoModif!=null && idVideoModif.compareTo("null")!=0){
				accion=  ACCIONES_A_REALIZAR.MODIFICAR ;
				// se lee el id de la sala
				if(idVideoModif.indexOf('_')>=0){
					idVideoModif=idVideoModif.substring(idVideoModif.indexOf('_')+1,idVideoModif.length());
				}
				idVideo=new Long(idVideoModif);
				video = (Videoconferencia) persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia", new Long(idVideoModif));
				mostrarForm="block";
				disabled=true;
			}else{
				accion=ACCIONES_A_REALIZAR.AGREGAR;
				video = new Videoconferencia();
				video.setNombreMostrar("");
				video.setAlcance(alcance);
				video.setDescripcion("");
				Publicacion publicacion=new Publicacion();
				publicacion.setBorrador(false);
				// The default opening is the base time plus 2 hours, cut back to the full hour.
				// The closing is plus 4 hours, cut the same way. If the base is 10:37, the room
				// opens at 12:00 and closes at 14:00.
				Timestamp hoy = new Timestamp(Utils.hoySqlDate().getTime() + (1000*60*60*2));
				hoy.setMinutes(0); 
				hoy.setSeconds(0);
				publicacion.setFechaApertura(hoy);
				Timestamp hoyF = new Timestamp(Utils.hoySqlDate().getTime() + (1000*60*60*4));
				hoyF.setMinutes(0); 
				hoyF.setSeconds(0);
				publicacion.setFechaCierre(hoyF);
				publicacion.setTipoPublicacion(TIPO_PUBLICACION.FECHAS_INICIO_FIN);
				video.setPublicacion(publicacion);
				// Only new rooms get this handler, so the repetition start date follows the chosen
				// start date.
				actualizarFechaInicioAlCrear="actualizarFechaInicioVideoRep()";
			}
			Vector videoconfAula=null;
			if(pagina instanceof PaginaComision){
				videoconfAula=controlVideo.getVideoconferenciasComision(pagina.getIdComision(),idAula,false,false,"Actuales");
			}else{
				videoconfAula=controlVideo.getVideoconferenciasAula(idAula, pagina.getIdPersona(), false, false,"Actuales",true);
			}
			// titulos de las otras salas, para evitar nombres repetidos
			String titulos = "[";
			// Collects the names of the other rooms so the client can reject duplicates. When a
			// single room is edited, only that room is left out. When a room from a series is
			// edited, every room of the same series is left out, but rooms without a series are
			// always listed.
			for(int i=0; i<videoconfAula.size(); i++){
				Videoconferencia vid=(Videoconferencia)videoconfAula.elementAt(i);
				if(idVideoModif!=null && idVideoModif.compareTo("null")!=0){
					if(video.getVideoRepeticion()==null){
						if(!vid.getId().equals(new Long(idVideoModif)) ){
							titulos += "'" + textoJs(vid.getNombreMostrar()) + "',"; 
						}
					}else{
						if(vid.getVideoRepeticion()==null){
							titulos += "'" + textoJs(vid.getNombreMostrar()) + "',";
						}else if(!vid.getVideoRepeticion().getId().equals(video.getVideoRepeticion().getId()) ){
							titulos += "'" + textoJs(vid.getNombreMostrar()) + "',";
						}
					}
				}else{
					titulos += "'" + textoJs(vid.getNombreMostrar()) + "',"; 
				}
			}
			// Drops the trailing comma. With no rooms the text is just "[". The substring then
			// gives "]", which has length 1, and the next line replaces it with "[]".
			titulos = titulos.substring(0,titulos.length()-1) + "]";
			if(titulos.length() == 1) titulos = "[]";
			Timestamp hoy = Utils.hoySqlDate();
			boolean noEditar=false;
			// A room being edited that is already public at this moment is locked. Its name,
			// visibility and dates are rendered read-only.
			if(idVideoModif!=null && idVideoModif.compareTo("null")!=0 && (video.getPublicacion().isPublicoVideoconf(hoy, true))  ) noEditar=true;
			String paginaIrVerif = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?" +
					"ajaxInvocadoPor" + "=Videoconferencia&" +
					"ajaxAccion" + "=VerificarGrabaciones" ;
			if(idVideoModif!=null && idVideoModif.compareTo("null")!=0 ){
				paginaIrVerif+= "&idVideoconferencia=" + idVideoModif;
			}
			html += "<a id=\"" + "EditarVideoconferencia" + "\"></a>\n" ;
			html+="<div id='DivAgregarVideo' style='display:" + mostrarForm+ "'>";
			html += "     <br/><form name=\"addSala\" id=\"addSala\" enctype=\"multipart/form-data\"  method=\"post\" action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "\" >";
			String desde=pagina.getParameter("desde");
			if(desde!=null){
				html+=TagsHTML.inputHidden("desde","",desde);
			}
			html+=TagsHTML.inputHidden("Accion","",accion);
			if(idVideo!=null){
				html+=TagsHTML.inputHidden("idVideoconferencia","",idVideo.toString());
			}
			html+="       <fieldset>\n" +
					"         <legend>" + accion + " Sala Programada</legend>\n";
			
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Nombre:","nombreSala",
					TagsHTML.inputText("nombreSala","",video.getNombreMostrar(),
							"","50","No debe contener ninguno de estos caracteres: ', &quot.",
							true,"",false,noEditar),false,false,"");
			//alcance.
			if(idVideo==null){// al crearla se ofrecen opciones; al modificarla solo se muestra.
				html+=generarHtmlSeleccionarAlcance(tipoAula);
			}else{
				String alcanceVid=video.getAlcance();
				// A commission audience is stored as "Alumnos comision_<id>". Part 1 of the split
				// is looked up so the commission name can be shown instead of the raw text.
				if (alcanceVid.indexOf("Alumnos comision_")>=0){
					String[] datosAlc=alcanceVid.split("_");
					Comision comAlc=(Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision",new Long(datosAlc[1]));
					alcanceVid="Alumnos comisión "+comAlc.getNombre();
				}
				// The stored audience value is sent back unchanged. The visible field only shows
				// the readable label.
				html += TagsHTML.inputHidden("alcanceSala","",video.getAlcance());
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Alcance:","",
						TagsHTML.inputText("","",alcanceVid,"","","",false,"",true,true),false,false,"");
			} 
			String mostrarTablaAlumnos="none";
			if(video.getAlcance().compareTo("Algunos alumnos aula")==0 ||
					video.getAlcance().compareTo("Algunos alumnos comision")==0){
				mostrarTablaAlumnos="block";
			}
			html+=" <div style=\"display:"+mostrarTablaAlumnos+"\" id=\"divListadoAlumnos\">\n";
			html+=getHTMLTablaAlgunosAlumnos(idVideoModif);
			html+="</div>";
			// The recording check runs when the room is made public or when recording is toggled.
			// On creation, the same change also enables or disables the repetition options.
			String onChange =   "verificarCantidadGrabaciones('" + paginaIrVerif + "');" +
			(accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0?"habilitarDesabilitarRepeticiones();":"");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(true,"","Una videoconferencia en modo borrador no será visualizada por los alumnos","Visualizaci&oacute;n","tipoVisualizacion",
					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
							TagsHTML.inputRadio("tipoVisualizacion","","borrador","","","","",
									video.getPublicacion().isBorrador(),false,"",noEditar,"Borrador"),
									TagsHTML.inputRadio("tipoVisualizacion","","publico","",onChange,"","",
											!video.getPublicacion().isBorrador(),false,"",noEditar,"P&uacute;blico")),false,false,"");
			if(!noEditar){
				html+= jQueryUIPlugins.getHTMLScriptFechaYHora("inicio",video.getPublicacion().getFechaApertura(), null, null);
				html+= jQueryUIPlugins.getHTMLScriptFechaYHora("fin",video.getPublicacion().getFechaCierre(), null, null);
			}else{
				// When locked, the radios cannot be changed, so "publico" is submitted through
				// this hidden field.
				html+=TagsHTML.inputHidden("tipoVisualizacion","","publico");
			}
			String fecIni= Utils.getStrSqlDate(video.getPublicacion().getFechaApertura());
			String horaIni= Utils.getHoraTimestamp(video.getPublicacion().getFechaApertura());
			String fecFin= Utils.getStrSqlDate(video.getPublicacion().getFechaCierre());
			String horaFin= Utils.getHoraTimestamp(video.getPublicacion().getFechaCierre());
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Fecha de inicio:","inicio",
					TagsHTML.inputTextFechaEvento("inicio","",fecIni + " " + horaIni,actualizarFechaInicioAlCrear,false,false,noEditar), true, false, "") +
					UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Fecha de fin:","fin",
							TagsHTML.inputTextFecha("fin","",fecFin + " " + horaFin,false,false,noEditar), true, false, "") +
							TagsHTML.inputHidden("VerificacionFechaIni", "", "")+
							TagsHTML.inputHidden("VerificacionFechaFin", "", "")+
							TagsHTML.inputHidden("VerificacionTodoOk", "", "");

			boolean habilitadoGrab=false;
			// This flag is true only for rooms that belong to a series. It is passed to the
			// recording checkbox and also hides the calendar of rooms that already have recording
			// booked. This matches the notice that recording is not offered for repeating rooms.
			if(video.getVideoRepeticion()!=null){
				habilitadoGrab=true;
			}
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Grabación","grabarVideoconferencia",
					TagsHTML.inputCheckbox("grabarVideoconferencia", "", "Grabar", "", "", onChange, "", video.isGrabar(), "",habilitadoGrab,"Deseo grabar la videoconferencia."),true,true,
					"<div id='DivVerificarGrabaciones'></div>");
			if(!habilitadoGrab){
				String paginaAjax=pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=DatosCriticosGrabacionSala_VistaEnCalendario";
				html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ModalCalendarioCritico", "Salas con grabación ya programadas", "divVerCalendario");
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", TagsHTML.botonSubmenu("botonVerEnCalendario", "", "",  ICONO_FA.CALENDARIO_INFO, "Ver disponibilidad en calendario", "actualizarCalendarioDatosCriticosParaGrabarSalas('" + paginaAjax + "')", false, ""), false, false,"");

			}
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucionImg("Atención",TagsHTML.icon(ICONO_FA.INFO, 1, "", "", ""),"La grabación de videoconferencias se habilitará para 3 horas de duración como máximo. Esta opción no esta disponible si desea realizar videoconferencias a repetición. Unicamente se permiten " + DATOS_GENERALES.ACCESO_SIMULTANEO_SALAS_DE_GRABACION + " salas grabando simultaneamente. Con lo cual si desea grabar reserve su sala con anticipación, dejando en estado Público su visualización.");
			// If the room already records, the check is run once on load, so the verification area
			// is filled without waiting for a change.
			if(video.isGrabar()){
				html+="<script>" + onChange + "</script>";
			}

			// The moderator list is always built from the course id, even on a commission page.
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Moderadores:", "multiplesPersonas",generarHtmlSeleccionarModeradores(tipoAula,pagina.getIdAula(),idVideo),false,false,"");
			html+="<label><b> Descripción (Opcional): </b></label> <a href=\"javascript:mostrarOcultarEditor('mostrar')\" id=\"nombreEnlace\" >Si deseas agregar información, hace click aqui</a></p><div id=\"EditarComentario\" style=\"display:none\">";
			html+=CKEditor.generarHTMLCKEditor("ContenidoMensaje", "editorCKE", video.getDescripcion(), pagina.getPathJavaScript(), 710, 15, pagina.getPathRaiz(), pagina.getPathPaginas(), pagina.getIdPersona(), pagina.getIdAula(), true) + "</div>";
			html+="<small class='text-muted'>El contenido ingresado será visualizado únicamente desde el Evelia, permite aportar información a los participantes de la sala. Al ingresar a la sala con UNRC Meet no aparece dicha información.</small><br/><br/>";

			// An existing attachment gets a replace input plus a delete button. The delete button
			// only flips the hidden flag to mark it; nothing is removed until the form is
			// submitted.
			if(video!=null && video.getArchivo()!=null){
				String htmlEnlace=UtilsGetHtmlResponsivo.getRefArchivo(pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) +  "/" + "idVideoconferencia" + video.getId() + "/" + video.getArchivo().getNombre(), video.getArchivo().getNombre());
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Modificar archivo" , "uploadfile",
						"<input name=\"uploadfile\" type=\"file\" onclick=\"alert('Si adjunta un nuevo archivo y luego presiona modificar se reemplazará el adjunto anterior por el nuevo.' );\" class=\"form-control\" id=\"uploadfile\" maxlength=\"20\" />"+
								"<div id=\""+PARAMETROS_PAGINAS.OBJETO_ADJUNTO_ELIMINADO+"\">"+
								TagsHTML.inputHidden(PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO,"","NO")+
								htmlEnlace+
								UtilsGetHtmlResponsivo.getRefTextoBoton("",ICONO_FA.ELIMINAR,"","eliminarAdjunto('"+PARAMETROS_PAGINAS.OBJETO_ADJUNTO_ELIMINADO+"','"+PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO+"');alert('Para confirmar la eliminación del archivo debe guardar los cambios presionando modificar.');")+"\n" +
								"</div>", true,false,"El archivo ingresado será visualizado únicamente desde el Evelia. Al ingresar a la sala con UNRC Meet no aparece dicha información.");

			}else{
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Archivo", "uploadfile",
						"<input name=\"uploadfile\" type=\"file\"  class=\"form-control\" id=\"uploadfile\" maxlength=\"20\" />",true,false,
						"El archivo ingresado será visualizado únicamente desde el Evelia. Al ingresar a la sala con UNRC Meet no aparece dicha información.");
			}
			html+="              <br/>\n";

			boolean checkDom=false;
			boolean checkLun=false;
			boolean checkMar=false;
			boolean checkMie=false;
			boolean checkJue=false;
			boolean checkVie=false;
			boolean checkSab=false;
			String displayEvRep="none";
			String displayEvSem="none";
			Date date = new Date();
			// When there is no series, the repetition ends by default on 31/12 of the current
			// year. `date` is then pushed into the following year and is passed as the limit for
			// the repetition end picker.
			String fechaFinRep="31/12/"+(date.getYear()+1900);
			date.setDate(31);
			date.setMonth(11);
			date.setYear(date.getYear()+1);
			String label="";
			String fecIniEv=Utils.getStrSqlDate(video.getPublicacion().getFechaApertura());
			// For a series, the checkboxes and the end date come from the stored repetition. Day
			// checkboxes only apply to weekly series.
			if(video.getVideoRepeticion()!=null){
				displayEvRep="block";
				VideoRepeticion evRep=video.getVideoRepeticion();
				if(evRep.getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA)==0){
					label="d&iacute;as";
				}
				if(video.getVideoRepeticion().getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA)==0){
					displayEvSem="block";
					label="semanas";
					if(evRep.isRepDom()){ checkDom=true; }
					if(evRep.isRepLun()){ checkLun=true; }
					if(evRep.isRepMar()){ checkMar=true; }
					if(evRep.isRepMie()){ checkMie=true; }
					if(evRep.isRepJue()){ checkJue=true; }
					if(evRep.isRepVie()){ checkVie=true; }
					if(evRep.isRepSab()){ checkSab=true; }
				}
				fechaFinRep=Utils.getStrSqlDate(evRep.getFechaLimite())+ " " + Utils.getHoraTimestamp(evRep.getFechaLimite());
			}else{
				// A new room defaults to weekly days Monday to Friday.
				checkDom=false;
				checkLun=true;
				checkMar=true;
				checkMie=true;
				checkJue=true;
				checkVie=true;
				checkSab=false;
			}

			// The repetition type and the days are disabled while modifying, so an existing series
			// cannot change its pattern from this form.
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Repetir",PARAMETROS_PAGINAS.TIPO_REPETICION,
					UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(TagsHTML.inputRadio(PARAMETROS_PAGINAS.TIPO_REPETICION,"",TIPO_EVENTO_REPETICION.TIPO_REPETICION_NUNCA,"","","mostrarDatosVideoRepeticion('nunca');actualizarMsjVideoRepeticion();","",video.getVideoRepeticion()==null,false,"",disabled,"Nunca"),
							TagsHTML.inputRadio(PARAMETROS_PAGINAS.TIPO_REPETICION,"",TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA,"","","mostrarDatosVideoRepeticion('dias');actualizarMsjVideoRepeticion();","",
									video.getVideoRepeticion()!=null && video.getVideoRepeticion().getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA)==0,false,"",disabled,"Diariamente"),
									TagsHTML.inputRadio(PARAMETROS_PAGINAS.TIPO_REPETICION,"",TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA,"","","mostrarDatosVideoRepeticion('semanas');actualizarMsjVideoRepeticion();","",
											video.getVideoRepeticion()!=null && video.getVideoRepeticion().getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA)==0,false,"",disabled,"Semanalmente")),false,false,"");

			html+="  <div id=\"datosVideoRepeticion\" style=\"display:" + displayEvRep + "\">\n";
			html+="<div id=\"EventoRepSem\" style=\"display:" + displayEvSem + "\">\n";
			String htmlDias="";
			htmlDias+=TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_DOM,"","true","","","actualizarMsjVideoRepeticion();","Domingo", checkDom,"display:inline-block;width:13%",disabled,"D");
			htmlDias+=TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_LUN,"","true","","","actualizarMsjVideoRepeticion();","Lunes", checkLun,"display:inline-block;width:13%",disabled,"L");
			htmlDias+=TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_MAR,"","true","","","actualizarMsjVideoRepeticion();","Martes", checkMar,"display:inline-block;width:13%",disabled,"M");
			htmlDias+=TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_MIE,"","true","","","actualizarMsjVideoRepeticion();","Miercoles", checkMie,"display:inline-block;width:13%",disabled,"M");
			htmlDias+=TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_JUE,"","true","","","actualizarMsjVideoRepeticion();","Jueves", checkJue,"display:inline-block;width:13%",disabled,"J");
			htmlDias+=TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_VIE,"","true","","","actualizarMsjVideoRepeticion();","Viernes", checkVie,"display:inline-block;width:13%",disabled,"V");
			htmlDias+=TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_SAB,"","true","","","actualizarMsjVideoRepeticion();","Sabado", checkSab,"display:inline-block;width:13%",disabled,"S");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Repetir el","",htmlDias,false,false,"");
			html+="</div>";
			html+=jQueryUIPlugins.getHTMLScriptFechaSinBoton(PARAMETROS_PAGINAS.FECHA_LIMITE_REP, video.getPublicacion().getFechaApertura(),date);
			html += UtilsGetHtmlResponsivo.getHTMLCuatroColumnasIguales("<b><label for='fechaInicioRepeticion'>Empieza el día</label></b>", TagsHTML.inputTextFecha("fechaInicioRepeticion", "",  fecIniEv, false, disabled, true), "<b><label for='fechaLimiteRepeticion'>Finaliza el día</label></b>", TagsHTML.inputTextFechaEvento(PARAMETROS_PAGINAS.FECHA_LIMITE_REP,"",fechaFinRep,"actualizarMsjVideoRepeticion();",false,disabled,false));
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Resumen","","<div id=\"infoRepeticion\"></div>",false,false,"");
			html+="  </div>\n"; //datosVideoRepeticion
			// Fills the repetition summary on load for an existing series; new rooms fill it only
			// when a field changes.
			if(video.getVideoRepeticion()!=null){// para que se cargue al inicio.
				html+="  <script>  actualizarMsjVideoRepeticion(); </script>\n";
			}
			String onClickAgregar="onclick=\"agregandoVideoconferencia(this.form,"+ titulos +",'" + paginaIrVerif + "')\"";
			// Saving a room from a series first opens the modal, where the user picks whether the
			// change applies to this room, to the following ones or to the whole series.
			if(idVideoModif!=null && video.getVideoRepeticion()!=null){
				onClickAgregar="onclick=\"abrirModalModificarVideoconferencia('T&iacute;tulo','" + pagina.getVistaContenido().getPathNombrePagina() +"')\"";
			}
			//boton agregar
			String paginaIr="";
			// When modifying, cancel returns to the content page and carries the "desde" value
			// along. That value may be null and is then appended as the text "null".
			if(idVideoModif!=null){
				paginaIr=pagina.getVistaContenido().getPathNombrePagina()+ "&" + "desde" + "=" + desde;
			}
			html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
					"<input name=\"cancelarVideoconf\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\"  id=\"cancelarVideoconf\" value=\"Cancelar\""+
							" onclick=\"cancelarVideo('"+textoJs(paginaIr)+"')\" style='width:50%' /><br/><br/>",
							"<input name=\"crearAsunto\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\"  id=\"agregarComunicacion\" value=\"" +  accion  + " Sala\"" + " "+onClickAgregar+" style='width:50%'/>");
			html+="       </fieldset>\n";
			//Cuadro modal para editar
			String contenidoModalModificar =  TagsHTML.inputHidden("modif_valorDefTit", "", "");
			contenidoModalModificar+= TagsHTML.inputHidden("modif_pag", "", "");
			contenidoModalModificar+= "Seleccione la opci&oacute;n de acuerdo a las videoconferencias que desea modificar<br/><br/>";
			contenidoModalModificar+= "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_uno\" id=\"elim_uno\" value=\"Solo esta videoconferencia\" onclick=\"modificarVideoRepeticion(this.form,"+ titulos +",'" + paginaIrVerif + "','EsteEvento');\" /> Todas las otras videoconferencias de la serie permanecerán igual.<br/><br/>";
			contenidoModalModificar+= "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_prox\" id=\"elim_prox\" value=\"Todas las siguientes\"  onclick=\"modificarVideoRepeticion(this.form,"+ titulos +",'" + paginaIrVerif + "','ProxEvento');\" /> Se cambiará esta y todas las videoconferencias siguientes. <br/><br/>";
			contenidoModalModificar+= "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_todos\" id=\"elim_todos\" value=\"Todas las videoconferencias de la serie\" onclick=\"modificarVideoRepeticion(this.form,"+ titulos + ",'" + paginaIrVerif +"','TodosEventos');\" /> Se cambiarán todas las videoconferencias de la serie.<br/><br/>";
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("Datos_Modificacion",70,"Modificar Videoconferencias Peri&oacute;dicas",contenidoModalModificar);
			html+="     </form>\n";
			html+="     </div>\n"; 
		} 
		catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHtmlAgregarVideoconferencia");
		}
		return html;
	}

	// Texto para un literal de cadena JavaScript dentro de un atributo HTML.
	private static String textoJs(String texto) {
		// A null argument becomes the four letters "null" rather than failing.
		String valor = String.valueOf(texto);
		StringBuilder sb = new StringBuilder(valor.length());
		for (char c : valor.toCharArray()) {
			if (Character.isLetterOrDigit(c) || c == ' ' || c == '.' || c == '-' || c == '_' || c == '/' || c == ':' || c == '?' || c == '=') {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

}
