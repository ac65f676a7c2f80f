/*
 * Builds the HTML for the self-assessment (autoexamen) screens of a course or commission page, and
 * turns posted form fields into calls on ControlAutoexamen. Teacher views list autoexamenes with a
 * publication status, render the header form for creating or editing one, and show its questions
 * and per-student statistics. Student views list pending and completed autoexamenes, render an
 * attempt one question at a time and produce a PDF copy of the answers. Markup is built by string
 * concatenation with user text passed through escaparHtml, and most public methods hand exceptions
 * to Utils.generarExcepcion and still return the HTML built so far.
 * getHTMLTablaPreguntasAutoexamen and getHTMLMostrarAutoexamen store the ordered question ids and
 * types in session, and imprimirRespuestasAutoexamen reads them back, so one of those must run
 * earlier in the same session.
 */
package helpers.evaluacion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.evaluacion.ContenidoEvaluacion;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoRendirAutoexamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearAutoexamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEstadisticasAutoexamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionDocente;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import java.io.File;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Autoexamen;
import persistencia.dominio.AutoexamenFinalizado;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Comision;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Persona;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Puntuacion;
import persistencia.dominio.RespuestaEx;

import server.aula.ControlAula;
import server.evaluacion.ControlAutoexamen;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;
import utils.js.pdf.itext.ItextPDFSIAT;

/**
 * Extends HelperEvaluacion, from which it takes pagina, persistencia and the shared builders for
 * the general-data blocks, question tables, answer reading and result rendering used throughout.
 */
public class HelperAutoexamen extends HelperEvaluacion {

	

	/**
	 * Created as a field initializer, which Java runs after the HelperEvaluacion constructor
	 * returns, so it receives persistencia as that constructor left it. Every query and update in
	 * this helper goes through this single ControlAutoexamen instance.
	 */
	protected ControlAutoexamen controlA = new ControlAutoexamen(persistencia);
	
	/**
	 * Only forwards the page to HelperEvaluacion; the pagina and persistencia used by every method
	 * below come from there.
	 */
	public HelperAutoexamen(Pagina pagina)
	{
		super(pagina);
	}
	
	/**
	 * Builds the collapsible copy section shown under the teacher's list: a jQuery table of the
	 * autoexamenes returned for the current person, each row offering a Copiar action and, when
	 * the row allows it, a permanent delete. Returns an empty string when the person has none, so
	 * getHTMLTablaAutoexamenes can append it without checking.
	 */
	public String getHTMLLinkCrearAut() throws Exception
	{
		String html = "";
		try {
			// Obtengo todos los autoexamenes del docente y si tiene aunque sea un autoexamen dejo que pueda copiar
			Vector examenesD =  controlA.getAutoexamenesDocente(pagina.getIdPersona());
			
			// With zero results nothing is emitted, not even the toggle button, because there
			// would be nothing to copy or delete.
			if(examenesD.size()>0){
				// Boton que muestra u oculta la tabla
				html+=TagsHTML.botonSubmenu("", "", "Mis Autoexámenes y Autoexámenes Compartidos", ICONO_FA.COPIAR, "Mis Autoexámenes y Compartidos", "mostrarMasAutoexamenes()", false, "Mis Autoexámenes y Autoexámenes Compartidos");
				html+="<br/><br/>";
	
				// div que contiene la tabla
				html+= " <div id=\"misAutoexamenesYCompartidos\" style=\"display:none\">\n";
				
				// Encabezado de la tabla
				// autoexamenes compartidos y del usuario
				String[] columnas = {"Nombre","Aula","Año","Autor","En uso"};
				// Left ending in ID_AUTOEXAMEN followed by '=' so that a row id can be appended;
				// the request carries COPIAR_AUTOEXAMEN under ACCION_AUTOEX.
				String hrefCopiar = pagina.getVistaContenido().getPathNombrePagina() +"&"+PARAMETROS_PAGINAS.ACCION_AUTOEX+"="+ACCIONES_A_REALIZAR.COPIAR_AUTOEXAMEN+"&"+PARAMETROS_PAGINAS.ID_AUTOEXAMEN+"=";
				// The delete action is built with the condition =='No' on the 'En uso' column and
				// posts to a parameter named ELIMINAR_AUTOEXAMEN plus '_EliminarTotal', the same
				// name eliminarAutoexTotalmente reads, so this table leads to permanent removal
				// rather than the eliminarAutoex path. The column names passed here must stay in
				// step with the header cells written below.
				html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaAutoexamenes", true, false, true, columnas, 0, "", false, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", true, jQueryUIPluginsTablas.accionJSEliminarDeUnoConVerificacion("En uso", "=='No'", pagina.getVistaContenido().getPathNombrePagina() + "&"+PARAMETROS_PAGINAS.ACCION_AUTOEX+"_misAutoexamenes="+ACCIONES_A_REALIZAR.ELIMINAR_AUTOEXAMEN+"_EliminarTotal&"+ACCIONES_A_REALIZAR.ELIMINAR_AUTOEXAMEN+"_EliminarTotal=", "","Autoexamenes", " porque el Autoexamen se encuentra en uso"),true, jQueryUIPluginsTablas.nuevoBoton("Copiar", jQueryUIPluginsTablas.accionJSRedireccionar("Copiar",hrefCopiar, true, "Desea efectuar una copia del autoexamen" ) ) );
					
				// The header has one more cell than the columns array: the leading idObj column
				// carries ex.getId() in every row.
				html += "<table class=\"" + ESTILOS_CSS.TABLAS + "\" id=\"tablaAutoexamenes\"  width=\"100%\" >\n";
               	html += " <thead>\n";
               	html += "  <tr>\n";
               	html += "    <th>idObj</th>\n";
               	html += "    <th style=\"width:30%;\"><div align=\"center\">Nombre</div></th>\n";
               	html += "    <th style=\"width:30%;\"><div align=\"center\">Aula</div></th>\n";
               	html += "    <th style=\"width:10%;\"><div align=\"center\">Año</div></th>\n";
               	html += "    <th style=\"width:16%;\"><div align=\"center\">Autor</div></th>\n";
               	html += "    <th style=\"width:9%;\"><div align=\"center\">En uso</div></th>\n";
               	html += "  </tr>\n";
               	html += " </thead>\n";
                html += " <tbody>\n";
				// One row per autoexamen in the order getAutoexamenesDocente returned them; no
				// sorting is applied here.
				for (int i = 0; i < examenesD.size(); i++) {
					Autoexamen ex = (Autoexamen)examenesD.elementAt(i);
					Aula aula = ex.getAula();
					Persona autor = ex.getPersona();
					String nombreAula = "";
					
					// Vemos si se trata de un aula o una comision
					Comision comision = (Comision) persistencia.getObjectoPorId("persistencia.dominio.Comision", aula.getId());
					if(comision != null){
						// Si se trata de una comision mostramos las nombres de las aulas compuestas
						AulaCompuesta aulaIntegrada = aula.getAulaCompuesta();
						nombreAula = aulaIntegrada.getNombre()+" - ";
					}
					nombreAula += aula.getNombre();
				
					// 'En uso' starts as 'Si' and becomes 'No' only when the logged-in person is
					// the author and the autoexamen is marked as eliminated; for autoexamenes
					// shared by someone else the cell stays 'Si'.
					String elim = "Si";
					if(autor.getId().equals(pagina.getIdPersona()))
					 if(ex.isEliminado()) elim = " No\n";
					
					// The year cell stays blank when the aula has no creation date, so Utils.anio
					// is never called with null.
					String aulaAnio = "";
					if(aula.getFechaCreacion() != null)
						aulaAnio = String.valueOf(Utils.anio(aula.getFechaCreacion()));
					
					// Name, aula and author are user-entered text placed inside cells, hence
					// escaparHtml; the id and the year are numeric and go in as they are.
					html += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' ><td>" + ex.getId() + "</td>"
				
							+  "<td>" + escaparHtml(ex.getNombre()) + "</td><td>" + escaparHtml(nombreAula) + "</td><td>" + aulaAnio + "</td><td>" + escaparHtml(autor.getNombreYApellido()) + "</td>";

					html += "<td>"+elim+"</td></tr>\n";
				}
                html += " </tbody>\n";
                html += "    </table>\n";
                html+="</div>\n";
			}

		}
		catch (Exception ee) {
			// Any failure is reported to Utils.generarExcepcion and the partly built HTML is still
			// returned, so the page may receive an unclosed div or table.
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLLinkCrearAut");
		}
		return html;
	}
	
	
	/**
	 * Two modes keyed on idAutoexInsertado. With null it renders the editable header form, loading
	 * the autoexamen named by the ID_AUTOEXAMEN request parameter or building an unsaved one with
	 * default values. With an id it reloads that record and renders a read-only summary with a
	 * single Modificar Datos button.
	 */
	public String getHTMLEncabezadoAutoexamen(Long idAutoexInsertado ) throws Exception{
		String html = new String("");
		try{
			if(idAutoexInsertado==null){
				// primera vez al entrar al autoexamen
				// Aquí se llega desde modificar Examen
				String idAutoexamen = pagina.getParameter(
						PARAMETROS_PAGINAS.ID_AUTOEXAMEN);
				Autoexamen autoexamen;
				boolean esNuevo=false;
				// A present parameter is parsed with new Long, so a non-numeric value throws and
				// the method ends in the catch with only the HTML built so far.
				if(idAutoexamen != null)
					autoexamen= (Autoexamen) persistencia.getObjectoPorId("persistencia.dominio.Autoexamen", new Long(idAutoexamen));
				//Si el examen es nuevo defino valores iniciales para las decisiones 
				else{
					// Defaults for a fresh autoexamen: one attempt, sequential order, automatic
					// publication from Utils.hoySqlDate until Utils.hoySqlDate24Horas, answers
					// shown to the student right after finishing, one random question and no
					// mandatory ones, no categories, event generation on and an empty sharing set.
					// The object is not saved here; it only fills the form fields.
					autoexamen = new Autoexamen();
					autoexamen.setNombre("");
					autoexamen.setFechaHoraFin(Utils.hoySqlDate24Horas());
					autoexamen.setIntentos(1);
					autoexamen.setDetalles("Si desea puede agregar aqu&iacute; una descripci&oacute;n inicial del autoexamen");
					autoexamen.setOrdenSecuencial(true);
					autoexamen.setPublicacionAutomatica(true);
					autoexamen.setFechaHoraInicio(Utils.hoySqlDate());
			        autoexamen.setMostrarRtasAlumno(true);
					autoexamen.setCompartirCon(new HashSet());
					autoexamen.setConPregCategorias(false);
					autoexamen.setGenerarEvento(true);
					autoexamen.setMostrarRtasSiempre(true);
					autoexamen.setCantidadPAleatorias(1);
					autoexamen.setCantidadPObligatorias(0);
					
					// default por si se desde de un aula o una comision
					autoexamen.setEnNivelAula(pagina instanceof PaginaCurso);
					// default por si se creo desde una comision
					autoexamen.setEditarDesdeComision(false);
					
					// esNuevo is passed to getHTMLDGEdicionFechasDePublicacion so the date block
					// can treat a brand-new autoexamen differently from an existing one.
					esNuevo=true;
				}
				
				html += "<fieldset>\n";
				html += "<legend>Datos Generales del Autoexamen</legend>\n";

				// Posted as multipart/form-data and checked in the browser by ValidarCabAutoex
				// before submit; the fields are read back by agregarModificarCabeceraAutoex.
				html += "<form name=\"configAutoex\" id=\"configAutoex\" " +
						"enctype=\"multipart/form-data\" method=\"post\" action=\"" +
						pagina.getVistaContenido().getPathNombrePagina() + 
						"\" onsubmit=\"return ValidarCabAutoex()\" >\n";
				
				// Rejects both a missing parameter and the literal text 'null', so only a real id
				// is echoed as ID_EVALUACION.
				if(idAutoexamen != null && idAutoexamen.compareTo("null")!= 0 ){
					html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "", idAutoexamen);
				}
				
				// TipoAula tells agregarModificarCabeceraAutoex whether to save against
				// pagina.getIdAula() (value CURSO) or pagina.getIdComision() (any other value).
				String tipo = TIPO_AULAS.CURSO;
				if(pagina instanceof PaginaComision) tipo=TIPO_AULAS.COMISION;
				
				html += TagsHTML.inputHidden("TipoAula","", tipo);
				
				// The current name is placed back in the input unescaped by this method, and the
				// field limit passed is 255 characters.
				html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Nombre", PARAMETROS_PAGINAS.NOMBRE_AUTOEXAMEN, TagsHTML.inputText(PARAMETROS_PAGINAS.NOMBRE_AUTOEXAMEN, "", autoexamen.getNombre(), "", "255", "T&iacute;tulo del Autoexamen", true, "", false, false),false, false, "");
				
				//Bloque de edición de comision
				html += this.getHTMLDGEdicionEditarDesdeComision(autoexamen, "autoexamen");		
				
				//Bloque de Fechas de Publicación
				html += this.getHTMLDGEdicionFechasDePublicacion(autoexamen, true, esNuevo, "autoexamen");
				
				// Intentos permitidos
				String optionsIntentos = UtilsGenerarHtml.genererarHtmlOpcionSelect("1", "1", autoexamen.getIntentos()==1) +
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("2", "2", autoexamen.getIntentos()==2) +
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("3", "3", autoexamen.getIntentos()==3) +
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("4", "4", autoexamen.getIntentos()==4) + 
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("5", "5", autoexamen.getIntentos()==5) +
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("6", "6", autoexamen.getIntentos()==6) +
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("7", "7", autoexamen.getIntentos()==7) + 
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("8", "8", autoexamen.getIntentos()==8) + 
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("9", "9", autoexamen.getIntentos()==9) + 
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("10", "10", autoexamen.getIntentos()==10) + 
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("11", "Ilimitado", autoexamen.getIntentos()==11);
				// Options 1 to 10 are literal counts and value 11 is labelled Ilimitado; the
				// student views treat any count above 10 as unlimited. The option equal to the
				// stored intentos is the one marked selected.
				html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", textoAyuda("autoexamen", PARAMETROS_PAGINAS.INTENTOS_PERMITIDOS), "Intentos permitidos", PARAMETROS_PAGINAS.INTENTOS_PERMITIDOS, TagsHTML.inputSelect(PARAMETROS_PAGINAS.INTENTOS_PERMITIDOS, "", "", "", "", "", true, "", false, optionsIntentos), true, false, "");
				
				// Mostrar respuestas correctas al alumno, y la elección de Al terminar el autoexamen/Al caducar la fecha de realización
				String displayVisualRtas = "block";
				
				// The answer-timing radios live in divVerRtasCorrectas, hidden from the start when
				// answers are not shown to the student; the checkbox's onclick
				// mostrarVisualRespuestas() toggles it afterwards.
				if(!autoexamen.isMostrarRtasAlumno()) displayVisualRtas = "none";
				
				// The checkbox posts 'verdadero' when ticked and nothing when not, which is why
				// the save methods treat absence as false.
				html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", textoAyuda("autoexamen", PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO), "Mostrar respuestas correctas al alumno", PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO, TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO, "","verdadero", "", "", "mostrarVisualRespuestas();", "", autoexamen.isMostrarRtasAlumno(), "", false, "Si."), true, false, "");
				
				html+= " <div style=\"display:"+displayVisualRtas+"\" id=\"divVerRtasCorrectas\" >\n";
				
				// Radio value 'terminar' matches isMostrarRtasSiempre true and 'caducar' matches
				// false; on save only the exact value 'caducar' clears mostrarRtasSiempre, so a
				// missing choice keeps answers visible right after finishing.
				String choiceRtasAut = 
					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(TagsHTML.inputRadio(PARAMETROS_PAGINAS.VISUALIZACION_RESPUESTAS,"","terminar", "", "", "", "", autoexamen.isMostrarRtasSiempre(),false, "", false, "Al terminar el autoexámen")
						,TagsHTML.inputRadio(PARAMETROS_PAGINAS.VISUALIZACION_RESPUESTAS,"","caducar", "", "", "", "", !autoexamen.isMostrarRtasSiempre(),false,"" , false, "Al caducar la fecha de realización") );
				
				html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", textoAyuda("autoexamen", PARAMETROS_PAGINAS.VISUALIZACION_RESPUESTAS), "Visualización de respuestas correctas", PARAMETROS_PAGINAS.VISUALIZACION_RESPUESTAS, choiceRtasAut, false, false, "");
				
				html+=" </div>";
				
				//Visualización de preguntas
				html += this.getHTMLDGEdicionVisualizacionPreguntas(autoexamen, "autoexamen");
				
				//Bloque de preguntas aleatorias
				html += this.getHTMLDGEdicionPreguntasAleatorias(autoexamen, "autoexamen");
	
				// Compartir
				html += this.getHTMLDGEdicionCompartirYDescripcion(autoexamen, "autoexamen");

				// The hidden ACCION_AUTOEX selects the server action: MODIFICAR_CAB_AUTOEXAMEN
				// when editing an existing id, which is then also echoed as ID_AUTOEXAMEN, or
				// AGREGAR_CAB_AUTOEXAMEN for a new one. The presence of ID_AUTOEXAMEN in the post
				// is what makes agregarModificarCabeceraAutoex update instead of insert.
				String accion_autoex;
				if(idAutoexamen != null){
					accion_autoex = ACCIONES_A_REALIZAR.MODIFICAR_CAB_AUTOEXAMEN;
					html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_AUTOEXAMEN, "",idAutoexamen);
				}else{
					accion_autoex = ACCIONES_A_REALIZAR.AGREGAR_CAB_AUTOEXAMEN;
				}
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ACCION_AUTOEX,"",accion_autoex);
				
				// Tanto si el examen es nuevo como modificado, permito al docente volver
				// a la pagina de gestion docente
				ContenidoEvaluacion volver = new ContenidoGestionDocente(pagina);
				// Cancel goes back to the ContenidoGestionDocente page without submitting, whether
				// the autoexamen is new or existing.
				String clickVolver = "MM_goToURL('parent','" + volver.getPathNombrePagina() + "')";

				html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input name=\"BTN_CrearEA20\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\"" + 
						"id=\"BTN_CrearEA20\" value=\"      Cancelar      \""+ " onclick=\"" + clickVolver + "\"/>", "<input name=\"aceptarConfigAutoex\" type=\"submit\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\"" + " id=\"configAutoex\" value=\"      Guardar Datos      \"/>");
				
				html += "    </center>\n";
				html += "</form>\n";
				html += "</fieldset>\n <br/>\n";
				
				//MODAL SELECCIÓN PERSONAS COMPARTIR CON
				html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("modalBuscarPersona", "Selección de persona","divActualizarBusquedaPersona");
			}else{
				// Read-only branch: the record is reloaded by id and shown through
				// getHTMLDatosGeneralesAutoexamenLectura with advertencia true, which adds the
				// notice that the dates are tentative until publication.
				Autoexamen autoexamen = (Autoexamen)persistencia.getObjectoPorId("persistencia.dominio.Autoexamen", idAutoexInsertado);
				html += "<fieldset>\n";
				
				html += "<legend>Datos Generales del Autoexamen</legend>\n";
				html += "<form name=\"configAutoex\" id=\"configAutoex\" " +
					"enctype=\"multipart/form-data\" method=\"post\" action=\"" + 
					pagina.getVistaContenido().getPathNombrePagina() + "\">\n";
				// The id is posted both as ID_EVALUACION and, further down, as ID_AUTOEXAMEN, so
				// either reader finds it.
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "",idAutoexInsertado.toString());
				//Datos principales del autoexamen
				html += getHTMLDatosGeneralesAutoexamenLectura(autoexamen,true);
				// Identificador de la evaluación, hidden pero no se muestra
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_AUTOEXAMEN, "",idAutoexInsertado.toString());

				// para que no muestre preguntas
				html += TagsHTML.inputHidden("ap_btn_modif", "", "yes");

				// This submit posts no ACCION_AUTOEX, unlike the editable form, so none of the
				// save actions named in this helper is requested by it.
				html += "    <center><input name=\"configAutoex\" type=\"submit\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\"" + " id=\"configEx\" value=\"      Modificar Datos      \"/></center>\n";
				html += "</form>\n";
				html += "</fieldset>\n <br/>\n";
			}
		}catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLEncabezadoAutoexamen");
		}
		return html;
		
	}
	
	
	/**
	 * Teacher list of the autoexamenes visible from the current course or commission. permiso
	 * chooses between a write view, with edit links, publish and hide controls, an Eliminar column
	 * and the copy section, and a view-only one. Each row's status cell is derived from
	 * publication, deadline and readiness checks.
	 */
	public String getHTMLTablaAutoexamenes(String permiso)throws Exception
	{		
		String html = new String("");
		
		try
		{
			// Only an exact match with TIPO_PERMISOS.ESCRITURA enables writing; a null permiso
			// throws here and the method returns the empty HTML through the catch.
			boolean escr = permiso.compareTo(TIPO_PERMISOS.ESCRITURA) == 0;
			
			// Creo una ancla para poder llamarlo desde un boton y que vaya al lugar de la tabla
			html += "<a name=\"Autoexamenes\" id=\"Autoexamenes\"></a>";
			
			//este contenido es el mismo para ambos formularios (docente lectura/escritura)
			html += "<fieldset>\n";
			html += "<legend>Autoex&aacute;menes</legend>\n";			
			
			// Informacion sobre los Autoexamenes
			html += UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeInfo("Información de autoexámenes", "Los Autoex&aacute;menes tienen como objetivo que el alumno pueda comprobar el nivel de conocimiento que posee respecto a un determinado tema antes de rendir el examen. De acuerdo a como se configure el autoexamen podrá efectuarlo una o mas veces y podrá visualizar las respuestas correctas al caducar la fecha de realización del autoexamen o al terminar de efectuar un intento.<br/> Los docentes desde la sección de Estadísticas únicamente podrán visualizar los intentos efectuados y la nota del último intento.");
				
			// Used twice: for the Crear Autoexamen button and, in the rows below, as the edit link
			// of unpublished autoexamenes.
			ContenidoCrearAutoexamen contenidoCrearAutoexamen = new ContenidoCrearAutoexamen(pagina);
			
			//boton de nuevo de autoexamen
			html += TagsHTML.botonSubmenu("", "", "Crear Autoexamen", ICONO_FA.NUEVO_ARCHIVO, "Crear Autoexamen", "MM_goToURL('parent','" + contenidoCrearAutoexamen.getPathNombrePagina() + "')", false, "Crear Autoexamen");
			html += "<br/><br/>";
			
			Long idAula = pagina.getIdAula();	
			Vector exams = new Vector();
			
			
			// En una comision se muestran tambien los autoexamenes del aula principal
			if(pagina instanceof PaginaComision)
			{
				// In a commission idAula is swapped for the commission id and the list is seeded
				// with the parent aula's autoexamenes; the commission's own are appended after
				// them, so aula-level rows come first. On a course page the vector starts empty
				// and only the aula's autoexamenes are added.
				idAula = pagina.getIdComision();
				//Obtengo todos los autoexamenes del aula principal disponibles tambien para
				// la comision
				exams = controlA.getAutoexamenesAula(pagina.getIdAula());
			}
			
			// Obtengo todos los autoexamenes creados directamente en el aula actual o comision actual
			exams.addAll(controlA.getAutoexamenes( idAula));

			// With an empty list the legend and table are replaced by a single message, but the
			// copy section is still appended for writers.
			if(exams.size() > 0){
				
				// Muestro una leyenda para identificar los autoexamenes no publicados 
				html+="<ul class=\"leyendaDestacada\"><li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_GRIS+";\"><label>Autoexamenes NO Publicados</label></li>\n"+"</ul>\n";
				
		    	// tabla
				String[] columnas = {"Nombre","Fecha Inicio","Fecha L&iacute;mite","Estado","Alcance","Eliminar"};
				// Without write permission the trailing Eliminar column is dropped, e.g. the six
				// names become the five from Nombre to Alcance, matching the header cells written
				// below.
				if(!escr) columnas = java.util.Arrays.copyOf(columnas, columnas.length-1);
		    	// date-euro sorting is applied to indexes 2 and 3, which in the markup below are
		    	// Fecha Inicio and Fecha Límite once the leading idObj column counts as 0.
		    	String ordenTipo = " { \"type\": \"date-euro\", targets: 2 },"+
                					"{ \"type\": \"date-euro\", targets: 3 }";
		    	
		    	// hrefEstad ends in ID_EVALUACION followed by '=' so an autoexamen id can be
		    	// appended for the Estadisticas button.
		    	ContenidoEstadisticasAutoexamen est = new ContenidoEstadisticasAutoexamen(pagina);
		    	// desde aqui se envia el id del autoexamen cuyas estadisticas se quieren ver
		    	String hrefEstad = est.getPathNombrePagina() +"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"=";
		    	
		    	// This delete posts the id under the plain ELIMINAR_AUTOEXAMEN parameter that
		    	// eliminarAutoex reads, unlike the '_EliminarTotal' variant used by the copy
		    	// table.
		    	String paginaEliminar = pagina.getVistaContenido().getPathNombrePagina() +"&"+PARAMETROS_PAGINAS.ACCION_AUTOEX+"="+ACCIONES_A_REALIZAR.ELIMINAR_AUTOEXAMEN+"&"+ACCIONES_A_REALIZAR.ELIMINAR_AUTOEXAMEN+"=";
				// The delete action is passed escr as its enabling flag and is conditioned on the
				// Eliminar column reading 'Si', which the loop writes only when deletion is
				// allowed.
				html += jQueryUIPluginsTablas.getHTMLScriptTabla("autoexamen", true, false, true, columnas, 2, ordenTipo, false, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", escr, jQueryUIPluginsTablas.accionJSEliminarDeUnoConVerificacion("Eliminar", "=='Si'", paginaEliminar, "","Autoexamenes", ""),true, jQueryUIPluginsTablas.nuevoBoton("Estadisticas", jQueryUIPluginsTablas.accionJSRedireccionar("visualizar las estadisticas",hrefEstad, false, "") ));
				
				// Header widths change with escr so the optional 5% Eliminar column fits: Nombre
				// gets 23% with it and 28% without.
				html += "<table class=\"" + ESTILOS_CSS.TABLAS + "\" id=\"autoexamen\"  width=\"100%\" >\n";
                html += " <thead>\n";
	            html += "  <tr>\n";
	            // columna con el id del objeto
	            html += "    <th width=\"27%\">idObj</th>\n";
	            
	            // con permiso de escritura se deja lugar para la columna Eliminar
	            if(escr)
	                html += "    <th width=\"23%\"><div align=\"center\">Nombre</div></th>\n";
	            else
	                html += "    <th width=\"28%\"><div align=\"center\">Nombre</div></th>\n";
	            
               	html += "    <th width=\"15%\">Fecha Inicio</th>\n";
        		html += "    <th width=\"15%\">Fecha L&iacute;mite</th>\n";               	
               	html += "    <th width=\"20%\">Estado</th>\n";               		
               	html += "    <th width=\"12%\">Alcance</th>\n";
               	
               	// con permiso de escritura se agrega la columna Eliminar
               	if(escr)
               		html += "    <th width=\"5%\">Eliminar</th>\n";
               	
               	html += "  </tr>\n";
                html += " </thead>\n";
                html += " <tbody>\n";
    				
                // Fecha actual para compararla con la fecha limite de cada autoexamen
            	Date hoy = new Date();
            	// The parent aula is loaded once outside the loop; Utils.sePuedeEliminar checks it
            	// together with each row's deadline.
            	AulaCompuesta aula = (AulaCompuesta) persistencia.getObjectoPorId("persistencia.dominio.AulaCompuesta", pagina.getIdAula());
                
				// hoy is fixed before the loop, so every row is compared against the same instant.
				for (int i = 0; i < exams.size(); i++) {
					Autoexamen autoexamen = (Autoexamen) exams.elementAt(i);
					// Leyenda
					String estiloFila = ESTILOS_CSS.FILA_TABLA_DEFECTO;
					// Unpublished rows get the grey style that the legend above explains.
					if(!autoexamen.isPublicado()) estiloFila = ESTILOS_CSS.FILA_TABLA_GRIS;
					html += "  <tr class=\""+estiloFila+"\" >\n";
					html += "    <td>" + autoexamen.getId() + "</td>";
					html += "    <td>";
					
					// Modo vista/edicion
					boolean modoEdicion = escr;
					// Caso especial, deshabilita la vista edicion
					if(escr && pagina instanceof PaginaComision && autoexamen.isEnNivelAula() && !autoexamen.isEditarDesdeComision() )
						modoEdicion=false;
					
					// Edit mode is switched off on a commission page for autoexamenes defined at
					// aula level that were not opened for editing from commissions, so those rows
					// render like the view-only permission. The name is cut to 45 characters
					// before escaping so that an entity such as &amp; is never split by the cut.
					String nombrAutoex = escaparHtml(ManejoString.reduceNombre(autoexamen.getNombre(), 45));
					
					if(modoEdicion)
					{
						// Published autoexamenes link to the ContenidoGestionDocente view;
						// cantRealiz, the number of realizations from
						// cantidadRealizacionesAutoexamen, is shown next to the state.
						if(autoexamen.isPublicado()){	
							int cantRealiz = controlA.cantidadRealizacionesAutoexamen(autoexamen.getId());
							// este link llevara a la edicion parcial
							ContenidoGestionDocente contenidoVerEx = new ContenidoGestionDocente(pagina);							
							html += "  <a href=\"" + contenidoVerEx.getPathNombrePagina() + "&"+PARAMETROS_PAGINAS.ID_EVALUACION+"=" + autoexamen.getId()+"&exAutoex=false&vistaEvaluacion=DocenteEscritura\" class=\"hipertexto\">";
							
							html += nombrAutoex+"</a></td>\n";
							
							//Fecha de inicio de la publicacion
							if(autoexamen.isPublicacionAutomatica())
								html += "    <td>"+Utils.getStrSqlDate(autoexamen.getFechaHoraInicio())+" "+Utils.getHoraTimestamp(autoexamen.getFechaHoraInicio() ) + "</td>\n";
							else
								html += "<td>" + "&nbsp;" + "</td>";
							
							html += "    <td>"+Utils.getStrSqlDate(autoexamen.getFechaHoraFin())+" "+Utils.getHoraTimestamp(autoexamen.getFechaHoraFin() )+"</td>\n";
		                	
							// While the deadline is still ahead, a published autoexamen without
							// any finished student attempt gets a link sending OCULTAR_AUTOEXAMEN
							// with IdEvalPublOcult, which turns it back into a draft. Once a
							// student has finished it, or once the deadline has passed, the state
							// is plain text with no link.
							if(autoexamen.getFechaHoraFin().after(hoy))
		                	{
				                // si ya hay realizaciones de alumnos no se puede volver a borrador
				                if(controlA.hayAutoexamenesFinalizadosAlumno(autoexamen.getId())){
				                	html += "    <td>"+TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.ALUMNOS, "black", "blue")+"&nbsp;&nbsp;&nbsp;Publicado("+cantRealiz+") </td>\n";
				                } else {
				                	// El link es para ocultar examen.
				                	String href = pagina.getVistaContenido().getPathNombrePagina()
											+ "&"+PARAMETROS_PAGINAS.ACCION_AUTOEX+"=" + ACCIONES_A_REALIZAR.OCULTAR_AUTOEXAMEN 
											+ "&IdEvalPublOcult=" + autoexamen.getId() + "#Autoexamenes";
		                			
		                			html += "    <td>\n";
		                	        html += "      <a href=\""+  href + "\" >"+TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.ALUMNOS, "black", "green")+"</a>\n";
		                	        html += "      <a href=\""+  href + "\" class=\"hipertexto\" style=\"color:#464646;text-decoration: none;\"  onMouseOver=\"this.style.cssText='color:#464646;text-decoration:underline;'\" " +
		                	        		" onMouseOut=\"this.style.cssText='color:#464646;text-decoration: none;'\" title=\"Autoexamen publicado. Click para obtener borrador\" >&nbsp;&nbsp;&nbsp;Publicado("+cantRealiz+")</a>";
							        html += "    </td>\n";
				                }
	                	
		                	} else {
		                		html += "    <td>"+TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.ALUMNOS, "black", "blue")+"&nbsp;&nbsp;&nbsp;Publicado("+cantRealiz+")</td>\n";
		                	}	                	                	
		                }else{
		                	// Si el examen aun no fue publicado, puede editarlo
	                		html += "<a href = \""+contenidoCrearAutoexamen.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_AUTOEXAMEN+"=" + autoexamen.getId()+ "&NoEditable=true\">"+nombrAutoex+"</a></td>\n";
	                		
	                		// Verifica si esta todo listo para poder publicar
		                	
		                	// Banderas
		                	boolean condicion;
		                	//Validaciones para la publicacion del examen
		                    String msjFaltaPublicar = "";
		                    
		                	// Si hay preguntas aleatorias
		                    if(autoexamen.isPregsAleatorias() )
		                    {
		                    	// Readiness rule, also used in the view-only branch and in
		                    	// publicarAutoexamenAlFinalizar: with random questions it is
		                    	// whatever verificarExamenAleatorio reports; otherwise the
		                    	// assigned points must add up to exactly 10.0, e.g. 4 + 3 + 3
		                    	// passes while 4 + 3 + 2 does not.
		                    	condicion = controlA.verificarExamenAleatorio(autoexamen.getId(), "Autoexamen");
		                    	msjFaltaPublicar = controlA.mensajeFaltaPublicarExamenAleatorio(autoexamen.getId(), "Autoexamen");
		                    }
		                    else
		                    {
		                    	double notamaxima = controlA.cantPuntajeAsignado(autoexamen.getId(), false);
		                    	condicion = (notamaxima == 10.0 );
		                    	msjFaltaPublicar += "Falta asignar una puntuación total de 10 puntos.\n";
		                    }
		                    
		                	// An unpublished autoexamen whose deadline is not after now gets a red
		                	// warning icon next to its Fecha Límite.
		                	boolean fechaCorr = hoy.before(autoexamen.getFechaHoraFin());
		                	String imgAdvFechaPublic = "";
		                    if(!fechaCorr){
		                    	msjFaltaPublicar += "Debe cambiar la fecha límite de realización.\n";
		                    	imgAdvFechaPublic = TagsHTML.icon(ICONO_FA.ALERTA, 1, "", "Fecha de finalización caducada", "color:red");
		                    } 
		                    //Fecha de inicio de la publicacion
							if(autoexamen.isPublicacionAutomatica())
								html += "    <td>"+Utils.getStrSqlDate(autoexamen.getFechaHoraInicio())+" "+Utils.getHoraTimestamp(autoexamen.getFechaHoraInicio() ) + "</td>\n";
							else
								html += "<td>" + "&nbsp;" + "</td>";
		                    html += "    <td>"+Utils.getStrSqlDate(autoexamen.getFechaHoraFin())+" "+Utils.getHoraTimestamp(autoexamen.getFechaHoraFin() )+imgAdvFechaPublic+"</td>\n";
		                	// The state reads 'Listo Para Publicar' when the readiness check
		                	// passes and 'En Construcción' otherwise; the expired-deadline warning
		                	// does not change this state.
		                	if(condicion){
		                		html += "    <td>\n";
		                		html += TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.CHECK, "black", "green")+"    &nbsp;&nbsp;&nbsp;Listo Para Publicar</td>\n";
		                	}else{
		                		html += "    <td>"+TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.EDITAR, "black", "blue")+"&nbsp;&nbsp;&nbsp;En Construcci&oacute;n </td>\n";
		                	}  
		                }
					} else {
							// Caso Lectura/Escritura docente pero en Modo Vista
							ContenidoVerExamen contenidoVerEx = new ContenidoVerExamen(pagina);							
							// View-only rows open ContenidoVerExamen in a popup with
							// vistaEvaluacion=DocenteLectura instead of linking to an editor.
							html += "<a href=\"javascript:popUp('" + 
							contenidoVerEx.getPathNombrePagina() + "&"+PARAMETROS_PAGINAS.ID_EVALUACION+"=" + autoexamen.getId()+"&exAutoex=false&vistaEvaluacion=DocenteLectura','AutoexamenDocente')\" class=\"hipertexto\">";
							html += nombrAutoex+"</a></td>\n";
							
							//Fecha de inicio de la publicacion
							if(autoexamen.isPublicacionAutomatica())
								html += "    <td>"+Utils.getStrSqlDate(autoexamen.getFechaHoraInicio())+" "+Utils.getHoraTimestamp(autoexamen.getFechaHoraInicio() ) + "</td>\n";
							else
								html += "<td>" + "&nbsp;" + "</td>";
							
							html += "    <td>"+Utils.getStrSqlDate(autoexamen.getFechaHoraFin())+" "+Utils.getHoraTimestamp(autoexamen.getFechaHoraFin() )+"</td>\n";
		                	
		                
		                	// Published rows show 'Publicado' without the realization count that
		                	// the edit view adds.
		                	if(autoexamen.isPublicado()){
		               			html += "    <td>"+TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.ALUMNOS, "black", "blue")+"&nbsp;&nbsp;&nbsp;Publicado</td>\n";
		               		} else {
		               			
		               			
		               			// Banderas
			                	boolean condicion;
			                	//Validaciones para la publicacion del examen
			                    String msjFaltaPublicar = "";
			                    
			                	// Si hay preguntas aleatorias
			                    if(autoexamen.isPregsAleatorias() )
			                    {
			                    	condicion = controlA.verificarExamenAleatorio(autoexamen.getId(), "Autoexamen");
			                    	msjFaltaPublicar = controlA.mensajeFaltaPublicarExamenAleatorio(autoexamen.getId(), "Autoexamen");
			                    }
			                    else
			                    {
			                    	double notamaxima = controlA.cantPuntajeAsignado(autoexamen.getId(), false);
			                    	condicion = (notamaxima == 10.0 );
			                    	msjFaltaPublicar += "Falta asignar una puntuación total de 10 puntos.\n";
			                    }		                    
			                    
			                    
			                    // A ready draft reads 'No Publicado' here rather than 'Listo Para
			                    // Publicar', since this view offers no publish or edit link.
			                    if(condicion)		              
			                    	html += "    <td>"+TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.CHECK, "black", "blue")+"&nbsp;&nbsp;&nbsp;No Publicado</td>\n";
		                		else
		                			html += "    <td>"+TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO,ICONO_FA.EDITAR, "black", "blue")+"&nbsp;&nbsp;&nbsp;En Construcci&oacute;n</td>\n";
		               		}
					}
					
					// Alcance reflects isEnNivelAula: 'Aula' for autoexamenes defined at aula
					// level and 'Comision' for all others.
					String alcance="Comision";	
					if(autoexamen.isEnNivelAula()) 
						alcance = "Aula";
					
					html += "    <td>"+alcance+"</td>";
					
					// Si es docente, se incluye la columna eliminar
					if(escr){
						// 'Si' is written only in edit mode when Utils.sePuedeEliminar accepts the
						// aula and deadline; rows locked by the commission rule above always read
						// 'No', which keeps the table's delete action off for them.
						if(modoEdicion )
						{
							if(Utils.sePuedeEliminar(aula, autoexamen.getFechaHoraFin()))
								html += "    <td>Si</td>\n";
							else html += "    <td>No</td>\n";
						}else
							html += "    <td>No</td>\n";
					}
					
                	html += "  </tr>\n";
				}

                html += " </tbody>\n";
                html += "</table>\n";

        	}else{
            	html += "No hay autoex&aacute;menes para mostrar\n";
        	}

        	html += "<p> &nbsp; </p>\n";

			// The copy section is appended inside the same fieldset and only for writers.
			if(escr)
			{
				html += this.getHTMLLinkCrearAut();
			}
			html += "</fieldset>\n <br/>\n";
			
		}catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLTablaAutoexamenes");
		}
		return html;
	}
	
	/**
	 * Teacher table of an autoexamen's questions in display order, followed by the category table,
	 * the score summary and print and preview buttons. nuevaAct marks a call made to refresh the
	 * block via Ajax, in which case the finish button is left out. It also stores the displayed
	 * question ids and types in session for later requests.
	 */
	public String getHTMLTablaPreguntasAutoexamen(Long idAutoex,boolean nuevaAct) throws Exception
	{
        // Starts with a single space rather than an empty string; the content is wrapped in the
        // tablaPreguntasEval div so an Ajax refresh can replace the whole block.
        String html = new String(" ");
        try
        {
        	//Levanto los datos del autoexamen
        	Autoexamen autoexamen = (Autoexamen)persistencia.getObjectoPorId("persistencia.dominio.Autoexamen", idAutoex);
        	
        	// Actualizo los valores de campoOrden del autoexamen
			controlA.verificarOrdenPreguntasYReordenar(idAutoex);
        	// preg is read after verificarOrdenPreguntasYReordenar so that the set reflects the
        	// renumbered orden values used by the sorting calls below.
        	Set preg = autoexamen.getPreguntas();
        	boolean tienePreg = !preg.isEmpty();
        	
          	html += "<div id=\"tablaPreguntasEval\" >\n";
        	html += "<fieldset>\n";
            html += "<legend>Borrar y modificar preguntas</legend>\n";
            
            //obtengo la pagina de creacion de examenes
            ContenidoCrearAutoexamen contenidoCrearAutoexamen = new ContenidoCrearAutoexamen(pagina);
           
            Vector idPreguntas = new Vector();
            Vector tipoPreg = new Vector();
  
	        // Only when the set is non-empty are the question vectors built and the session
	        // attributes replaced; with no questions whatever an earlier request stored under
	        // those keys remains.
	        if(tienePreg)
	        {
	            //obtengo preguntas
	            Vector preguntas = new Vector();
	            //si tiene preguntas preguntar si tiene preguntas categorizadas
	            if ( autoexamen.isConPregCategorias() )
	            {
	            	 //obtengo categorias
		            Vector categorias = controlA.obtenerCategoriasEvaluacion(idAutoex, "Autoexamen");
		           
		            //obtengo preguntas de cada categoria
		            for(int j=0; j <categorias.size(); j++ )
		            {
		                // With categories, questions are gathered category by category in the
		                // order obtenerCategoriasEvaluacion returns, and uncategorized ones are
		                // appended last. When random questions are on, each group is reordered by
		                // ordenarPreguntasAleatoriasObligatoriasEvConCateg, which also receives
		                // the total question count; empty groups are skipped.
		                CategoriaPregunta cp = (CategoriaPregunta) categorias.elementAt(j);
		                Vector p1 = controlA.obtenerPreguntasDeCategorias(cp.getId(),idAutoex,"Autoexamen");
		                if (p1.size()>0 ) 
		                { 
		                	if( autoexamen.isPregsAleatorias() ) 
		                		p1 = ordenarPreguntasAleatoriasObligatoriasEvConCateg(p1,idAutoex,preg.size());
		                	
		                	preguntas.addAll(p1);
		                }
		            }
		
		            // busco las que todavia no pertenecen a una categoria
		            Vector p2 = controlA.obtenerPreguntasSinCategorizar(idAutoex, "Autoexamen");
		            if (p2.size()>0)
		            {
		            	if( autoexamen.isPregsAleatorias() ) p2 = ordenarPreguntasAleatoriasObligatoriasEvConCateg(p2,idAutoex,preg.size());
		            	
		            	preguntas.addAll(p2);
		            }
	            }
	            // si no tiene categorizadas
	            else
	            {
	            	//si es examen con preguntas aleatorias y obligatorias se ordenan como tales,
	            	//si no, por orden secuencial
	            	if(autoexamen.isPregsAleatorias())
	            		preguntas = controlA.ordenarPreguntasEvaluacionAleatoriasObligatorias(preg, idAutoex );
	            	else
	            		preguntas = controlA.ordenarPreguntasEvaluacion( preg, idAutoex );
	            }
	            
	            // obtengo los id y tipo de las preguntas en data session
				// de cada una de las preguntas
				for(int pos=1; pos <= preguntas.size(); pos++)
				{
					// Positions run from 1 while the vector is 0-based, hence pos-1; idPreguntas
					// and tipoPreg are filled together so index i in one matches index i in the
					// other.
					PreguntaEx pregunta = (PreguntaEx) preguntas.elementAt(pos-1);
					idPreguntas.addElement(pregunta.getId() );
					tipoPreg.addElement(pregunta.getTipoPreg());
				}
	  			
		        // The table receives the flags for random questions and categories plus the
		        // creation page path, so its row links lead back to ContenidoCrearAutoexamen.
		        html+= getHTMLTablaPreguntas
		        ("Autoexamen", idAutoex, preguntas,autoexamen.isPregsAleatorias(),autoexamen.isConPregCategorias(), contenidoCrearAutoexamen.getPathNombrePagina());
		        
		        // registro en sesion los ids y tipos de las preguntas
		        
		        pagina.getSession().setAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS, idPreguntas);
				// These are the same session keys getHTMLMostrarAutoexamen writes and
				// imprimirRespuestasAutoexamen reads, so whichever of the two views ran last
				// decides what a later print uses.
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS, tipoPreg);
	        }
	        else
	        {
	        	 html += "<p>El autoexamen no posee preguntas</p>\n";
	        }

	        // The category table is emitted whenever categories are enabled, even when the
	        // autoexamen has no questions yet.
	        if (autoexamen.isConPregCategorias())
	        {
				//tengo cat
				Vector categorias = controlA.obtenerCategoriasEvaluacion(idAutoex, "Autoexamen");
				
				if(categorias.size()>0)
				{
					html += getHTMLTablaCategorias("Autoexamen",idAutoex, categorias, contenidoCrearAutoexamen.getPathNombrePagina());
				}
				else
				{
					html += "<p>El autoexamen no posee categorias</p>\n";
				}
	        }

	        //Datos de puntaje y calificacion
			html += getHTMLDatosPuntajes(idAutoex, false, "Autoexamen", autoexamen);
            
			// boton imprimir
			if(tienePreg)
			{
				//boton imprimir y ver
				String paginaIr = pagina.getPathPaginas() + "generar_pdf.jsp?"+ PARAMETROS_PAGINAS.ARCHIVO_IMPRIMIR +"=Examen_DescargaDatos&" + PARAMETROS_PAGINAS.ID_EVALUACION + "=" + idAutoex + "&"+PARAMETROS_PAGINAS.TIPO_EVALUACION+"=Autoexamen";
				// Div de comprobacion
				html += "<div id=\"actualizarArchivoImprimir\">"+"</div>";
				
				// Print calls generarArchivoPdf with generar_pdf.jsp and
				// ARCHIVO_IMPRIMIR=Examen_DescargaDatos; the two previews open ContenidoVerExamen
				// with vistaEvaluacion Docente or Alumno. All three are shown only when the
				// autoexamen has questions.
				ContenidoVerExamen contenidoVerExamen = new ContenidoVerExamen(pagina);
				//accion vista previa de examen
				// VISTA DOCENTE ESCRITURA
				String popUpVistaDocente = "popUp('" + contenidoVerExamen.getPathNombrePagina() +"&"+PARAMETROS_PAGINAS.ID_EVALUACION+ "=" + idAutoex+"&exAutoex=false&vistaEvaluacion=Docente','AutoexamenDocente')"; 
				
				// VISTA ALUMNO ESCRITURA
				ContenidoVerExamen contenidoVerExamenAl = new ContenidoVerExamen(pagina);
				String popUpVistaAlumno = "popUp('" + contenidoVerExamenAl.getPathNombrePagina() +"&"+PARAMETROS_PAGINAS.ID_EVALUACION+ "=" + idAutoex+"&exAutoex=false&vistaEvaluacion=Alumno','AutoexamenAlumno')";
	        	
				String copia = TagsHTML.botonSubmenu("", "", "", ICONO_FA.IMPRIMIR, "Imprimir detalles", "generarArchivoPdf('"+paginaIr+"');", false, "");
				String verAutoex = TagsHTML.botonSubmenu("", "", "", ICONO_FA.BUSCAR, "Ver Autoexamen", popUpVistaDocente, false, "");
				String autoexAlumno = TagsHTML.botonSubmenu("", "", "", ICONO_FA.BUSCAR, "Ver Autoexamen Alumno", popUpVistaAlumno, false, ""); 
				html += UtilsGetHtmlResponsivo.getHTMLTresBotonesIguales(copia, verAutoex, autoexAlumno);
				
			}
			
			// The finish button from HelperEvaluacion follows the fieldset and is added only when
			// nuevaAct is false.
			html += "</fieldset>\n <br/>\n";
			
			// para cuando se ejecuta en una actualizacion Ajax
			if(!nuevaAct) html += super.getHTMLBotonFinalizarEvaluacion("Autoexamenes", idAutoex);

			html += "</div>\n";
			
        }catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLTablaPreguntasAutoexamen");
		}
		return html;
        
	}
	
	/**
	 * Read-only rendering of the header fields, shared by the post-save summary, the lectura view
	 * and the escritura view. advertencia adds a red notice after the dates saying they are
	 * tentative until publication.
	 */
	public String getHTMLDatosGeneralesAutoexamenLectura(Autoexamen autoexamen, boolean advertencia)throws Exception
	{
		String html = "";
		try
		{
			//Nombre del Autoexamen
			html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre", escaparHtml(autoexamen.getNombre()), false, "");
			
			// Editar desde comision
			html += this.getHTMLDGVerEditarDesdeComision(autoexamen);
			
			//Bloque de Fechas de Publicación
			html += this.getHTMLDGVerFechasDePublicacion(autoexamen);
	
			// Only the read-only branch of getHTMLEncabezadoAutoexamen passes true; the lectura
			// and escritura views pass false.
			if(advertencia){
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("", "<div class='alert alert-danger' role='alert'>  Esta fecha es tentativa, será reservada una vez que se haya Publicado el autoexamen.  </div>", false, "");
			}
			
			// intentos permitidos 
			html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Intentos permitidos", (autoexamen.getIntentos()==11 ? "Ilimitado" : String.valueOf( autoexamen.getIntentos() )), false, "");
			
			//mostrar respuestas al alumno
			html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Mostrar respuestas correctas al alumno", (autoexamen.isMostrarRtasAlumno()? "Si":"No"), false, "");
			
			//si quiere mostrar respuestas que tipo? al caducar fecha o al finalizar examen
			if(autoexamen.isMostrarRtasAlumno())
			{
				// The timing line appears only when answers are shown at all; isMostrarRtasSiempre
				// true means right after finishing, false means once the deadline has passed.
				html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Visualización de respuestas correctas", (autoexamen.isMostrarRtasSiempre()? "Al terminar el autoexámen":"Al caducar la fecha de realización"), false, "");
			}
			
			//Visualización de preguntas
			html += this.getHTMLDGVerVisualizacionPreguntas(autoexamen);
			
			//Bloque de preguntas aleatorias
			html += this.getHTMLDGVerPreguntasAleatorias(autoexamen);
				
			// Compartir
			html += this.getHTMLDGVerCompartirYDescripcion(autoexamen);
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLDatosGeneralesAutoexamenLectura");
		}
		return html;

	}
	
	/**
	 * Read-only page: the header in a fieldset followed by the question content from
	 * getHTMLVerExamen with its second argument false.
	 */
	public String getHTMLVerAutoexamenLectura(Long idEval)throws Exception
	{
		String html = "";
		try
		{		
			Autoexamen autoexamen = (Autoexamen) persistencia.getObjectoPorId("persistencia.dominio.Autoexamen", idEval);
			
			html += "<fieldset>\n";
			html += "<legend>Datos Generales del Autoexamen</legend>\n";
			
			html +=this.getHTMLDatosGeneralesAutoexamenLectura(autoexamen, false);
			
			html += "</fieldset>\n <br/>\n";
			
			html +=this.getHTMLVerExamen(idEval, false);
			
		}catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLVerAutoexamenLectura");
		}
		return html;
	}
	
	/**
	 * Teacher page for an existing autoexamen. With editar true the header becomes a reduced form
	 * (name, commission editing, dates, attempts, answer visibility and sharing) without the
	 * question-display and random-question blocks, checked by ValidarEdicionParcialCabAutoex. With
	 * editar false the header is read-only with a Modificar Datos button. Both end with the
	 * question content from getHTMLVerExamen.
	 */
	public String getHTMLVerAutoexamenEscritura(Long idEval, boolean editar )throws Exception
	{
		String html = "";
		try
		{		
			Autoexamen autoexamen = (Autoexamen) persistencia.getObjectoPorId("persistencia.dominio.Autoexamen", idEval);
			
			if(editar)//Modo edicion de los datos del autoexamen
			{
				html += "<fieldset>\n";
				html += "<legend>Datos Generales del Autoexamen</legend>\n";
				
				html += "<form name=\"configAutoex\" id=\"configAutoex\" " +
						"enctype=\"multipart/form-data\" method=\"post\" action=\"" +
						pagina.getVistaContenido().getPathNombrePagina() + 
						"\" onsubmit=\"return ValidarEdicionParcialCabAutoex()\" >\n";
				// exAutoex and vistaEvaluacion are posted back so the same DocenteEscritura view
				// can be reopened after the form is submitted.
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "",autoexamen.getId().toString());
				html += TagsHTML.inputHidden("exAutoex","","false");
				html += TagsHTML.inputHidden("vistaEvaluacion","","DocenteEscritura");
				
				String tipo = TIPO_AULAS.CURSO;
				if(pagina instanceof PaginaComision) tipo=TIPO_AULAS.COMISION;
				
				html += TagsHTML.inputHidden("TipoAula","", tipo);
					
				html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Nombre", PARAMETROS_PAGINAS.NOMBRE_AUTOEXAMEN, TagsHTML.inputText(PARAMETROS_PAGINAS.NOMBRE_AUTOEXAMEN, "", autoexamen.getNombre(), "", "255", "T&iacute;tulo del Autoexamen", true, "", false, false),false, false, "");
				
				//Bloque de edición de comision
				html += this.getHTMLDGEdicionEditarDesdeComision(autoexamen, "autoexamen");		
				
				//Bloque de Fechas de Publicación
				html += this.getHTMLDGEdicionFechasDePublicacion(autoexamen, false, false, "autoexamen");
				
				// Intentos permitidos
				String optionsIntentos = UtilsGenerarHtml.genererarHtmlOpcionSelect("1", "1", autoexamen.getIntentos()==1) +
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("2", "2", autoexamen.getIntentos()==2) +
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("3", "3", autoexamen.getIntentos()==3) +
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("4", "4", autoexamen.getIntentos()==4) + 
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("5", "5", autoexamen.getIntentos()==5) +
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("6", "6", autoexamen.getIntentos()==6) +
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("7", "7", autoexamen.getIntentos()==7) + 
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("8", "8", autoexamen.getIntentos()==8) + 
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("9", "9", autoexamen.getIntentos()==9) + 
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("10", "10", autoexamen.getIntentos()==10) + 
				     						UtilsGenerarHtml.genererarHtmlOpcionSelect("11", "Ilimitado", autoexamen.getIntentos()==11);
				html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", textoAyuda("autoexamen", PARAMETROS_PAGINAS.INTENTOS_PERMITIDOS), "Intentos permitidos", PARAMETROS_PAGINAS.INTENTOS_PERMITIDOS, TagsHTML.inputSelect(PARAMETROS_PAGINAS.INTENTOS_PERMITIDOS, "", "", "", "", "", true, "", false, optionsIntentos),true, false, "");
				
				// Mostrar respuestas correctas al alumno, y la elección de Al terminar el autoexamen/Al caducar la fecha de realización
				String displayVisualRtas = "block";
				
				if(!autoexamen.isMostrarRtasAlumno()) displayVisualRtas = "none";
				
				html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", textoAyuda("autoexamen", PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO), "Mostrar respuestas correctas al alumno", PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO, TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO, "","verdadero", "", "", "mostrarVisualRespuestas();", "", autoexamen.isMostrarRtasAlumno(), "", false, "Si."), true, false, "");
				
				html+= " <div style=\"display:"+displayVisualRtas+"\" id=\"divVerRtasCorrectas\" >\n";
				String choiceRtasAut = 
				
						UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(TagsHTML.inputRadio(PARAMETROS_PAGINAS.VISUALIZACION_RESPUESTAS,"","terminar", "", "", "", "", autoexamen.isMostrarRtasSiempre(),false, "", false, "Al terminar el autoexámen")
						,TagsHTML.inputRadio(PARAMETROS_PAGINAS.VISUALIZACION_RESPUESTAS,"","caducar", "", "", "", "", !autoexamen.isMostrarRtasSiempre(),false,"" , false, "Al caducar la fecha de realización") );
				
				
				html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", textoAyuda("autoexamen", PARAMETROS_PAGINAS.VISUALIZACION_RESPUESTAS), "Visualización de respuestas correctas", PARAMETROS_PAGINAS.VISUALIZACION_RESPUESTAS, choiceRtasAut, false, false, "");
				
				html+=" </div>";
				
				//Bloque de compartir y descripcion
				html += this.getHTMLDGEdicionCompartirYDescripcion(autoexamen, "autoexamen");
				
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_AUTOEXAMEN, "",idEval.toString());
				// Posts MODIFICAR_CAB_AUTOEXAMEN like the full creation form does when editing;
				// the values this form sends are the ones editarDatosPrincipalesCabeceraAutoex
				// reads.
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ACCION_AUTOEX,"",ACCIONES_A_REALIZAR.MODIFICAR_CAB_AUTOEXAMEN);

				// Cancelar
				ContenidoGestionDocente contenidoVerEx = new ContenidoGestionDocente(pagina);
				// Cancel returns to the ContenidoGestionDocente view of this autoexamen in
				// DocenteEscritura mode rather than to the plain list.
				String volver = "MM_goToURL('parent','" + contenidoVerEx.getPathNombrePagina() + "&"+PARAMETROS_PAGINAS.ID_EVALUACION+"=" + autoexamen.getId()+"&exAutoex=false&vistaEvaluacion=DocenteEscritura"+"');";

				
				html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input name=\"BTN_CrearEA20\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\"" + 
						"id=\"BTN_CrearEA20\" value=\"      Cancelar      \""+ " onclick=\"" + volver + "\"/>", "<input name=\"aceptarConfigAutoex\" type=\"submit\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\"" + " id=\"configAutoex\" value=\"      Guardar Datos      \"/>");
				
				html += "    </center>\n";
				html += "</form>\n";
				html += "</fieldset>\n <br/>\n";
				
				//MODAL SELECCIÓN PERSONAS COMPARTIR CON
				html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("modalBuscarPersona", "Selección de persona","divActualizarBusquedaPersona");
				
			}
			else {
				html += "<fieldset>\n";
				html += "<legend>Datos Generales del Autoexamen</legend>\n";
				
				html += "<form name=\"configAutoex\" id=\"configAutoex\" " +
					"enctype=\"multipart/form-data\" method=\"post\" action=\"" 
					+ pagina.getVistaContenido().getPathNombrePagina() + "\">\n";
				// Same hidden fields as the edit branch, so the Modificar Datos submit reaches the
				// same view with the same id.
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "",autoexamen.getId().toString());
				html += TagsHTML.inputHidden("exAutoex","","false");
				html += TagsHTML.inputHidden("vistaEvaluacion","","DocenteEscritura");
				//Datos principales del autoexamen
				html += this.getHTMLDatosGeneralesAutoexamenLectura(autoexamen, false);
				
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_AUTOEXAMEN, "",idEval.toString());

				//para que no muestre preguntas
				
				html += TagsHTML.inputHidden("ap_btn_modif", "", "yes");

				html += "    <center><input name=\"configAutoex\" type=\"submit\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\"" + " id=\"configEx\" value=\"      Modificar Datos      \"/></center>\n";
				html += "</form>\n";
				html += "</fieldset>\n <br/>\n";
			}
			
			html +=this.getHTMLVerExamen(idEval, false);
			
			// The student preview button is only added outside edit mode, after the question
			// content.
			if(!editar){
				// Vista del autoexamen como la ve el alumno
				ContenidoVerExamen contenidoVerExamenAl = new ContenidoVerExamen(pagina);
				String popUpVistaAlumno = "popUp('" + contenidoVerExamenAl.getPathNombrePagina() +"&"+PARAMETROS_PAGINAS.ID_EVALUACION+ "=" + idEval+"&exAutoex=false&vistaEvaluacion=Alumno','AutoexamenAlumno')";
				html += TagsHTML.botonSubmenu("", "", "", ICONO_FA.BUSCAR, "Ver Autoexamen Alumno", popUpVistaAlumno, false, "");
			}
			
		}catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLVerAutoexamenEscritura");
		}
		return html;
	}
	
	/******************************************
    *  VISTA DEL PROFESOR RELACIONADA CON LOS EXAMENES  
    ****************************************/
	
	public String getHTMLEstadisticasAutoexamen(Long idAutoex)throws Exception
	{
		String html = new String("");
		try
		{
			//obtengo alumnos
			
			Vector alumnos = new Vector();
			// Students come from the commission on a commission page and from the aula otherwise,
			// so the table only lists participants of the place the teacher is viewing.
			ControlAula controlAula = new ControlAula(persistencia);
			
			if(pagina instanceof PaginaComision){
				//obtengo los alumnos de la comision
				alumnos = controlAula.getPersonasParticipanteComision(pagina.getIdComision(), TIPO_USUARIOS.ALUMNO);
			}else {
				//obtengo los alumnos del aula
				alumnos = controlAula.getPersonasParticipanteAula(pagina.getIdAula(), TIPO_USUARIOS.ALUMNO, null);
			}
			
			//rendimiento de cada alumno en el examen
			Autoexamen autoexamen = (Autoexamen)persistencia.getObjectoPorId("persistencia.dominio.Autoexamen", idAutoex);
			
			// jquery table
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("examen", false, false, false, new String[]{}, 0, "", true, true, false, pagina.getPathRaiz(), false, false, true, true, true, false, false, "", false, "", false, "");
			
			//nombre del Autoexamen
			html += "<h4><strong>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " +
							escaparHtml(autoexamen.getNombre()) + "</strong></h4><br/>\n";
						
			html += "<fieldset>\n";
            html += "<legend> Rendimiento de los alumnos </legend> \n";
			
			html += "<table class=\"" + ESTILOS_CSS.TABLAS + "\" id=\"examen\" width=\"100%\">\n";
            html += " <thead>\n";
            html += "  <tr>\n";
            html += "    <th width=\"50%\"><div align=\"center\">Alumno</div></th>\n";
        	html += "    <th width=\"25%\"><div align=\"center\">Intentos Realizados</div></th>\n";
        	html += "    <th width=\"25%\"><div align=\"center\">Nota &uacute;ltimo intento</div></th>\n";
        	
        	html += "  </tr>\n";
            html += " </thead>\n";
            html += " <tbody>\n";
			
               // One row per student, using the record from getUltimoAutoexamen. A missing record
               // and a record with zero attempts look the same: 0 attempts and 'Sin nota';
               // otherwise the attempt count and that record's getNotaFinal are printed.
               for (int i = 0; i < alumnos.size(); i++)
               {
            	   Persona alumno = (Persona) alumnos.elementAt(i);
            	  
            	   AutoexamenFinalizado rendimAlumno=controlA.getUltimoAutoexamen(alumno.getId(),idAutoex);
            	   html += "  <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n";
            	   html += "    <td height=\"25\">"+escaparHtml(alumno.getNombreYApellido())+"</td>\n";
            	   if(rendimAlumno != null && rendimAlumno.getIntentosRealizados()!=0){
                	   html += "    <td><div align=\"center\">"+rendimAlumno.getIntentosRealizados()+"</div></td>\n";
                	   html += "    <td><div align=\"center\">"+rendimAlumno.getNotaFinal()+"</div></td>\n";
	        	   }else{
	        		  html += "    <td><div align=\"center\"> 0 </div></td>\n";
	        		  html += "    <td><div align=\"center\"> Sin nota </div></td>\n";
	        	   }
            	  
            	   html += "  </tr>\n";
                }

			html += " </tbody>\n";
            html += "</table>\n";
            html += "<br/>\n";
			html += "</fieldset>\n";
			
		}catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLEstadisticasAutoexamen");
		}
		return html;
	}
	
	/******************************************
     *  ALUMNOS
     ****************************************/
    public String getHTMLTablaAutoexamenesDisponibles()throws Exception
    {
   
    	
    	// Student listing in two tables: autoexamenes still to do, from
    	// getAutoexamenesPublicadosHacer, with a Rendir button, and those from
    	// getAutoexamenesPublicadosNoHacer, with a link to the correct answers when the autoexamen
    	// allows it. Nothing is returned when both lists are empty.
    	String html = new String("");
    	try
    	{
	    	// obtengo los autoexamenes publicados para el alumno
	    	// para esto busco los autoexamenes para el aula en el que se está logueado
    		boolean ningunAutoex = true;
	    	Long idAula = pagina.getIdAula();
	    	// The pending list starts with the aula's autoexamenes for the logged-in person.
	    	Vector autoexamsPendientes = controlA.getAutoexamenesPublicadosHacer(idAula, pagina.getIdPersona());
	    	
	    	// tambien se consideran los autoexamenes para la comisión
	    	if(pagina instanceof PaginaComision)
	    	{
	    		// Obtengo el id de la comision
	    		Long idCom = pagina.getIdComision();
	    		Vector autoexamsPend = controlA.getAutoexamenesPublicadosHacer(idCom, pagina.getIdPersona());
	    		// On a commission page the commission's list is merged with the aula's only when
	    		// verificarTipoUsuarioYPermiso grants RECURSOS.REALIZAR_AUTOEXAMEN; otherwise the
	    		// aula list is dropped and only the commission's autoexamenes remain. The same
	    		// rule is applied to the completed list below.
	    		if(controlA.verificarTipoUsuarioYPermiso(idCom, pagina.getIdPersona(), idAula, RECURSOS.REALIZAR_AUTOEXAMEN))
	    			autoexamsPendientes.addAll(autoexamsPend);
	    		else
	    			autoexamsPendientes = autoexamsPend;
	    		
	    	}
	    	
	    	idAula = pagina.getIdAula();
	    	
	    	// The completed list is built the same way from the aula first, then adjusted for the
	    	// commission.
	    	Vector autoexamsRealizados = controlA.getAutoexamenesPublicadosNoHacer(idAula, pagina.getIdPersona());
	    	
	    	// tambien se consideran los autoexamenes para la comisión
	    	if(pagina instanceof PaginaComision)
	    	{
	    		// Obtengo el id de la comision
	    		Long idCom = pagina.getIdComision();
	    		Vector autoexamsRealiz = controlA.getAutoexamenesPublicadosNoHacer(idCom, pagina.getIdPersona());
	    		if(controlA.verificarTipoUsuarioYPermiso(idCom, pagina.getIdPersona(), idAula, RECURSOS.REALIZAR_AUTOEXAMEN))
	    			autoexamsRealizados.addAll(autoexamsRealiz);
	    		else
	    			autoexamsRealizados = autoexamsRealiz;
	    	} 	
	    	
	    	
	    	//si hay autoexamenes hechos o pendientes se muestra la tabla
	    	if(!autoexamsRealizados.isEmpty() || !autoexamsPendientes.isEmpty())
	    	{
	    		html += "<fieldset>\n";
	    		html += "<legend>Autoex&aacute;menes</legend>\n";
	    		
	    		//informacion sobre autoexamenes
	    		html += TagsHTML.iconInformacion(1, "infoAutoexamenes", "Ver información de autoexámenes", "Los Autoex&aacute;menes tienen como objetivo que el alumno pueda comprobar, tantas veces como sea posible, el nivel de conocimiento que posee respecto a un determinado tema antes de rendir el examen.");
		
		    	if(!autoexamsPendientes.isEmpty())
		    	{
		    		// bloque donde obtengo el enlace maestro a los autoexamenes
			    	ContenidoRendirAutoexamen rendirEx = new ContenidoRendirAutoexamen(pagina);
		    		 
			    	// ningunAutoex turns false once the pending table is written, so the completed
			    	// table knows to add spacing before itself.
			    	ningunAutoex = false;
		    		html += "<strong>Autoex&aacute;menes</strong>\n";
		    		//ordeno por la fecha
		    		String ordenTipo = " { \"type\": \"date-euro\", targets: 1 }";
		    		// Sorted by column 1, the deadline, using date-euro.
		    		html += jQueryUIPluginsTablas.getHTMLScriptTabla("autoexamenDisp", false, false, false, new String[]{}, 1, ordenTipo, false, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");
		    		html += "<table class=\"" + ESTILOS_CSS.TABLAS + "\" id=\"autoexamenDisp\"   width='100%' >\n";
				    html += " <thead>\n";
					html += "  <tr>\n";
					html += "    <th width=\"35%\"><div align=\"center\">Nombre</div></th>\n";
				   	html += "    <th width=\"15%\"><div align=\"center\">Tiempo l&iacute;mite</div></th>\n";
				   	html += "    <th width=\"15%\"><div align=\"center\">Fecha/Nota &uacute;ltima realizaci&oacute;n</div></th>\n";
				   	html += "    <th width=\"10%\"><div align=\"center\">Intentos restantes</div></th>\n";
				   	html += "    <th width=\"20%\"><div align=\"center\">Tomar autoexamen</div></th>\n";
				   	html += "  </tr>\n";
				    html += " </thead>\n";
				    html += " <tbody>\n";
		    	
			    	for (int i = 0; i < autoexamsPendientes.size(); i++)
					{
			    		Autoexamen autoexamen = (Autoexamen) autoexamsPendientes.elementAt(i);
			    		Timestamp fechaAutoexamen = autoexamen.getFechaHoraFin();
					   	
					   	//veo si hay alguno finalizado y cuantas veces lo hizo
					  
					   	AutoexamenFinalizado autoexRendido=controlA.getAutoexamenFinalizadoAlumno(pagina.getIdPersona(),autoexamen.getId());
							   
					   	html += "  <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" >\n";
						html += "    <td>" + escaparHtml(autoexamen.getNombre()) + "</td>\n";
						html += "    <td><div align=\"center\">" + Utils.getStrSqlDate(fechaAutoexamen) + " &nbsp; "+ Utils.getHoraTimestamp(fechaAutoexamen)+"&nbsp;hs. </div></td>\n";
					   		       	
					   	//si nunca rendi el autoexamen
					   	if(autoexRendido == null)
					   	{
							// No record yet: the full allowance is shown, with any count above 10
							// (the form stores 11 for Ilimitado) read as unlimited, and the Rendir
							// button is offered in every case.
							html += "    <td><div align=\"center\">" + "--- / ---" + "</div></td>\n";
						
							if(autoexamen.getIntentos()>10)
								html += "    <td><div align=\"center\"> Ilimitados </div></td>\n";		
							else			
				                html += "    <td><div align=\"center\">" + autoexamen.getIntentos() + "</div></td>\n";
	
							// Dar lugar a realizar el intento
							String href = rendirEx.getPathNombrePagina() + "&"+"registrarAcceso"+"="+RECURSOS.REALIZAR_AUTOEXAMEN+"&"+PARAMETROS_PAGINAS.ID_AUTOEXAMEN + "=" + autoexamen.getId();
							html += "    <td><div align=\"center\"><button class=\""+ ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR +"\" style=\"cursor:pointer;\" onClick=\"rendirEvaluacion('" + href + "')\" > Rendir Autoexamen </button>\n</td>\n";
							
					   	} else {
					   		
					   		// A record can exist without getFechaRealizacion; then the date and
					   		// grade cell shows '--- / ---' instead of the last grade.
					   		Timestamp fRealiz = autoexRendido.getFechaRealizacion();
					   		if(fRealiz == null)
					   			html += "    <td><div align=\"center\"> --- / --- </div></td>\n";
					   		else
					   			html += "    <td><div align=\"center\">" +Utils.getStrSqlDate(fRealiz) + " / "+autoexRendido.getNotaFinal()+ "</div></td>\n";
					   		
					   		// With a record, remaining attempts above 10 mean unlimited and the
					   		// button is always offered; otherwise the remaining count is shown and
					   		// the button cell is written only while that count is above zero.
					   		if(autoexRendido.getIntentosRestantes()>10){
	
					            html += "    <td><div align=\"center\"> Ilimitados </div></td>\n";
	
					            // Dar lugar a realizar el intento
								String href = rendirEx.getPathNombrePagina() + "&"+"registrarAcceso"+"="+RECURSOS.REALIZAR_AUTOEXAMEN+"&"+PARAMETROS_PAGINAS.ID_AUTOEXAMEN + "=" + autoexamen.getId();
								html += "    <td><div align=\"center\"><button class=\""+ ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR +"\" style=\"cursor:pointer;\" onClick=\"rendirEvaluacion('" + href + "')\" > Rendir Autoexamen </button>\n</td>\n";
	
					   		} else {
					   			
					   			html += "    <td><div align=\"center\">" + autoexRendido.getIntentosRestantes() + "</div></td>\n";
					   			
	
					   			//si intentosrestantes>0 posibilidad de seguir realizando el examen
	
					   			if(autoexRendido.getIntentosRestantes()>0)
					   			{
									// Dar lugar a realizar el intento
									String href = rendirEx.getPathNombrePagina() + "&"+"registrarAcceso"+"="+RECURSOS.REALIZAR_AUTOEXAMEN+"&"+PARAMETROS_PAGINAS.ID_AUTOEXAMEN + "=" + autoexamen.getId();
									html += "    <td><div align=\"center\"><button class=\""+ ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR +"\" style=\"cursor:pointer;\" onClick=\"rendirEvaluacion('" + href + "')\" > Rendir Autoexamen </button>\n</td>\n";	
					   			}
					   		}
					   	}
						html += "  </tr>\n";
					}
			    	html += " </tbody>\n";
			    	html += "</table><br/>\n";
			    	
			    	// Warns that a new attempt replaces the previous score, in line with the
			    	// statistics view showing only the last attempt's grade.
			    	html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("Atención!", "Con la realizaci&oacute;n de un nuevo intento se pierde el puntaje obtenido para el intento anterior." );
				}
		    		
		    	if(!autoexamsRealizados.isEmpty())
		    	{
		    		// Separa las tablas si habia una del examen pendiente
		    		if(!ningunAutoex) html += "<br/><br/>\n";
		    		// Set even though nothing after this reads it, keeping the flag consistent
		    		// with a written table.
		    		ningunAutoex = false;
		    		html += "<strong>Autoex&aacute;menes realizados</strong>\n";
		    		String ordenTipo = " { \"type\": \"date-euro\", targets: 1 }";
		    		html += jQueryUIPluginsTablas.getHTMLScriptTabla("autoexamenRealizado", false, false, false, new String[]{}, 1, ordenTipo, false, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");
		    		html += "<table class=\"" + ESTILOS_CSS.TABLAS + "\" id=\"autoexamenRealizado\"   width='100%' >\n";
				    html += " <thead>\n";
					html += "  <tr>\n";
					html += "    <th width=\"50%\"><div align=\"center\">Nombre</div></th>\n";
				   	html += "    <th width=\"15%\"><div align=\"center\">Tiempo l&iacute;mite</div></th>\n";
				   	html += "    <th width=\"15%\"><div align=\"center\">Fecha/Nota &uacute;ltima realizaci&oacute;n</div></th>\n";
				   	html += "    <th width=\"10%\"><div align=\"center\">Intentos restantes</div></th>\n";
				   	html += "  </tr>\n";
				    html += " </thead>\n";
				    html += " <tbody>\n";

				    for (int i = 0; i < autoexamsRealizados.size(); i++){
				    	Autoexamen autoexamen = (Autoexamen) autoexamsRealizados.elementAt(i);
				    	Timestamp fechaAutoexamen = autoexamen.getFechaHoraFin();
		    		   	
		    		   	//veo si hay alguno finalizado y cuantas veces lo hizo
		    		   	AutoexamenFinalizado autoexRendido=controlA.getAutoexamenFinalizadoAlumno(pagina.getIdPersona(),autoexamen.getId());
		    		   	
		    		   	html += "  <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" >\n";
		    		   		
		    		   	ContenidoVerExamen contenidoVerEx = new ContenidoVerExamen(pagina);
		    		   			
		    		   	// Mostrara las respuestas correctas al alumno
		    		   	if(autoexamen.isMostrarRtasAlumno())
		    		   	{
		    		   		// The name becomes a link to the RespuestasAutoexamen popup when
		    		   		// answers are shown right after finishing, or when they are shown at
		    		   		// expiry and now is after getFechaHoraFin; in every other case it is
		    		   		// plain text.
		    		   		if(autoexamen.isMostrarRtasSiempre())
		    		   		{
		    		   			html += " <td><a href=\"javascript:popUp('" + 
		    		   			contenidoVerEx.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"=" + autoexamen.getId()+"&exAutoex=false&vistaEvaluacion=RespuestasAutoexamen','AutoexamenDocente')\" class=\"hipertexto\">";
		    		   			html += escaparHtml(autoexamen.getNombre())+"</a></td>\n";
		    		   		}
		    		   		else
		    		   		{
		    		   			// Caso opcion parcial
		    		   			Date hoy = new Date();
		    		   			Date fechaEx = autoexamen.getFechaHoraFin();
		    		   			
		    		   			//si ya caduco se muestra la opcion de verla, si no solo el nombre
		    		   			if( hoy.after(fechaEx) )	
		    		   			{
		    		   				html += " <td><a href=\"javascript:popUp('" + 
		    		   				contenidoVerEx.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"=" + autoexamen.getId()+"&exAutoex=false&vistaEvaluacion=RespuestasAutoexamen','AutoexamenDocente')\" class=\"hipertexto\">";
		    		   				html += escaparHtml(autoexamen.getNombre())+"</a></td>\n";
		    		   			}else{
		    		   				// No se muestra el link
		    		   				html += " <td>"+escaparHtml(autoexamen.getNombre())+"</td>\n";
		    		   			}
		    		   		}
		    		   	}else{
		    		   		html += " <td>"+escaparHtml(autoexamen.getNombre())+"</td>\n";
		    		   	}
		    		   		
		    		   	html += "    <td><div align=\"center\">" + Utils.getStrSqlDate(fechaAutoexamen) + " &nbsp; "+ Utils.getHoraTimestamp(fechaAutoexamen)+"&nbsp;hs. </div></td>\n";
		    		   		
		    		   	//si nunca rendi el autoexamen
		    		   	if(autoexRendido == null)
		    		   	{
		    		   		// Attempts are shown exactly as in the pending table, but no Rendir
		    		   		// button is ever written here.
		    		   		html += "    <td><div align=\"center\">" + "--- / ---" + "</div></td>\n";

		    		   		if(autoexamen.getIntentos()>10){
		    		   			html += "    <td><div align=\"center\"> Ilimitados </div></td>\n";
		    		   		}else{
		    		   			html += "    <td><div align=\"center\">" + autoexamen.getIntentos() + "</div></td>\n";
		    		   		}
		    		   	}else{
		    		   		
		    		   		Timestamp fRealiz = autoexRendido.getFechaRealizacion();
		    		   		if(fRealiz == null) html += "    <td><div align=\"center\"> --- / --- </div></td>\n";
		    		   		else html += "    <td><div align=\"center\">" +Utils.getStrSqlDate(fRealiz) + " / "+autoexRendido.getNotaFinal()+ "</div></td>\n";
		    		   		
		    		   		if(autoexRendido.getIntentosRestantes()>10){
		    		   			html += "    <td><div align=\"center\"> Ilimitados </div></td>\n";
		    		   		}else
		    		   			html += "    <td><div align=\"center\">" + autoexRendido.getIntentosRestantes() + "</div></td>\n";
		    		   	}
		    		   	html += "  </tr>\n";
		    		   }	
		    		html += " </tbody>\n";
		    		html += "</table>\n";
		    		
		    	}
		    	
		    	html += "</fieldset>\n <br/>\n";
	    	}
    	}catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLTablaAutoexamenesDisponibles");
		}

        return html;
    }
    
    /**
     * Shows the autoexamen's escaped name followed by its content from getHTMLVerExamen, the same
     * content call the teacher views use.
     */
    public String getHTMLVerRespuestasAutoexamen(Long idAutoex)throws Exception
	{
    	String html = "";
		try
		{		
			Autoexamen autoex = (Autoexamen) persistencia.getObjectoPorId("persistencia.dominio.Autoexamen", idAutoex);
			
			// Indico el nombre del examen
			html += "<h4><strong>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " +
					escaparHtml(autoex.getNombre()) + "</strong></h4><br/>\n";
			// Obtengo el contenido del examen
			html +=this.getHTMLVerExamen(idAutoex, false);
			
		}catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLVerRespuestasAutoexamen");
		}
		return html;
	}
    
    /************************************
     * OPERACIONES SOBRE AUTOEXAMENES
     * ***********************************/
    
    public Long agregarModificarCabeceraAutoex(boolean publicado)throws Exception
    {
    	// Stays null if any step throws, so callers receive null instead of an id when the save
    	// fails.
    	Long identificador = null;
    	try
    	{
    		Long idAula = null;
			// A present ID_AUTOEXAMEN means updating that record; absent means creating a new
			// autoexamen.
			String idAutoex = pagina.getParameter( PARAMETROS_PAGINAS.ID_AUTOEXAMEN );
			String nombre = pagina.getParameter(PARAMETROS_PAGINAS.NOMBRE_AUTOEXAMEN);
			
			String publicacionAutomatica= pagina.getParameter(PARAMETROS_PAGINAS.PUBLICACION_AUTOMATICA);
			
			String intentos = pagina.getParameter(PARAMETROS_PAGINAS.INTENTOS_PERMITIDOS);
			String mostrarRtasAlumno = pagina.getParameter(PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO);
			
			String tipoAula = pagina.getParameter("TipoAula");
			String detalle = pagina.getParameter(PARAMETROS_PAGINAS.DETALLES_EV);
			String orden = pagina.getParameter(PARAMETROS_PAGINAS.MOSTRAR_PREGUNTAS);
			String pregsAleat = pagina.getParameter(PARAMETROS_PAGINAS.PREGS_ALEATORIAS);
			String cantPAleat = pagina.getParameter(PARAMETROS_PAGINAS.CANTIDAD_PREGS_ALEATORIAS);
			String cantPOblig = pagina.getParameter(PARAMETROS_PAGINAS.CANTIDAD_PREGS_OBIGATORIAS);
			String categ = pagina.getParameter(PARAMETROS_PAGINAS.PREGS_CATEGORIAS);
			String inicio = pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_FECHA_INICIO);
			String fin = pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_FECHA_FIN);
			String visualRtasCorr = pagina.getParameter(PARAMETROS_PAGINAS.VISUALIZACION_RESPUESTAS);
			String editarComision =pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_EDITAR_COMISION);
			
			// Checkbox and radio values are compared as exact strings: only 'verdadero' turns a
			// checkbox flag on, so an unticked box, which the browser does not post, leaves it
			// false.
			boolean editarDesdeComision = false;
			if(editarComision!=null && editarComision.compareTo("verdadero") == 0) editarDesdeComision = true; 

			boolean mostrarRtasSiempre = true; 
			
			if(visualRtasCorr!= null && visualRtasCorr.compareTo("caducar")==0) mostrarRtasSiempre = false;
			
			boolean pregCateg =false;
			
			if(categ == null)  
            {
                pregCateg = false;
            }
            else
            {
                if (categ.compareTo("verdadero")==0)
                {
                    pregCateg = true;
                }
                else {
                    pregCateg = false;
                }
                
            }
			
			// Ids of the people chosen to share with; null when none were posted, and passed on
			// unchanged.
			String[] idPersonas_a_asociar =  pagina.getParameterValues("multiplesPersonas");
			
			// Only the value 'automatica' turns automatic publication on; any other value, or no
			// value, leaves it off.
			boolean conPublicAuto = false;
			if(publicacionAutomatica == null) {
                conPublicAuto = false;
            }
            else
            {
            	if(publicacionAutomatica.compareTo("automatica")==0){
            		conPublicAuto=true;
            	}
            }
			
			// Converts the posted date, expected as 'dd/mm/yyyy hh:mm', into the form
			// Timestamp.valueOf needs: the four characters after the last '/' are the year,
			// Utils.getMes and Utils.getDia supply month and day, and everything after the first
			// space is the time, to which ':00.0' is appended. A value in another shape makes
			// substring or valueOf throw, ending the save in the catch.
			int ult = inicio.lastIndexOf("/");
			  String fInicio = inicio.substring(ult + 1, ult + 5) + "-"
								+ Utils.getMes(inicio) + "-"
							    + Utils.getDia(inicio);	
			  
			  int esp = inicio.indexOf(" ");
			  String horaInicio = inicio.substring(esp + 1, inicio.length());
			  
			  Timestamp fechaInicio = Timestamp.valueOf(fInicio+" "+horaInicio+":00.0");
			
			int ult2 = fin.lastIndexOf("/");
			  String fFin = fin.substring(ult2 + 1, ult2 + 5) + "-"
								+ Utils.getMes(fin) + "-"
							    + Utils.getDia(fin);	
			  
			  int esp2 = fin.indexOf(" ");
			  String horaFin = fin.substring(esp2 + 1, fin.length());
			  
			  Timestamp fechaFin = Timestamp.valueOf(fFin+" "+horaFin+":00.0");
			
			boolean mostrarRtasAl = false;
			if(mostrarRtasAlumno == null) {
                mostrarRtasAl = false;
            }
            else
            {
                if(mostrarRtasAlumno.compareTo("verdadero")==0){
                	mostrarRtasAl=true;
                }
            }
			
			boolean pregsAleatorias = false;
			// Random questions require the exact value 'SiPregAleat', and question order is
			// sequential only for the exact value 'secuencial'.
			if(pregsAleat!=null  &&  pregsAleat.compareTo("SiPregAleat") == 0 ) pregsAleatorias = true;
			
			int cantPA = 0;
			// The random and mandatory counts default to 0 when not posted; a non-numeric value
			// throws NumberFormatException and aborts the save.
			if(cantPAleat != null ) cantPA = Integer.parseInt(cantPAleat);
			
			int cantPO = 0;
			if(cantPOblig != null ) cantPO = Integer.parseInt(cantPOblig);
			
			boolean ordenSecuencial = false;
			if(orden!=null  &&  orden.compareTo("secuencial") == 0 ) ordenSecuencial = true;
			

			// When TipoAula is not posted idAula stays null and is passed on as null.
			if(tipoAula	!= null )
			{
				if(tipoAula.compareTo(TIPO_AULAS.CURSO) == 0 )
					idAula = pagina.getIdAula();
				else
					idAula = pagina.getIdComision();
			}
			
			// Attempts have no default: a missing or non-numeric INTENTOS_PERMITIDOS aborts the
			// save through the catch.
			int intentosPermitidos = Integer.parseInt(intentos);
			
			//obtengo si se generara un evento
			String generarEvento = pagina.getParameter(PARAMETROS_PAGINAS.GENERAR_EVENTO);
		    boolean genEvento = false;
	        
	        if(generarEvento == null) {
                genEvento = false;
            }
            else
            {
            	if(generarEvento.compareTo("verdadero")==0){
            		genEvento=true;
            	}
            }
			
			//Modificar un autoexamen existente o agregar uno nuevo
			if(idAutoex != null)
			{
				
				// Both branches call the same ControlAutoexamen method and differ only in the id
				// argument; esPaginaCurso(pagina) and editarDesdeComision travel with every other
				// field.
				identificador = controlA.agregarModificarCabeceraAutoex(new Long(idAutoex), nombre, fechaFin, intentosPermitidos, idAula, detalle, publicado, ordenSecuencial,pregsAleatorias,cantPA,cantPO, conPublicAuto, fechaInicio,mostrarRtasAl,mostrarRtasSiempre, pregCateg,pagina.getIdPersona(),idPersonas_a_asociar,genEvento,esPaginaCurso(pagina),editarDesdeComision);
			}
			else
			{
				identificador = controlA.agregarModificarCabeceraAutoex(null, nombre, fechaFin, intentosPermitidos, idAula, detalle, publicado, ordenSecuencial,pregsAleatorias,cantPA,cantPO, conPublicAuto, fechaInicio,mostrarRtasAl, mostrarRtasSiempre, pregCateg,pagina.getIdPersona(),idPersonas_a_asociar,genEvento,esPaginaCurso(pagina),editarDesdeComision);
			}
			
			//Recalculo el puntaje de las preguntas aleatorias cuando se modifica la cantidad
			if(idAutoex != null && pregsAleatorias)
			{
				// After an update with random questions, each random question is rescored so the
				// random ones share what mandatory questions leave of 10. Example: mandatory
				// questions worth 4 and cantPA = 3 give (10 - 4) / 3 = 2.0 each; with 1 mandatory
				// point and 4 random questions, 9 / 4 = 2.25. The value is rounded by
				// Utils.redondear to 2 decimals.
				double puntPregsOblig = controlA.cantPuntajeAsignadoPregsObligatorias(new Long(idAutoex),"Autoexamen");
				double puntPA =Utils.redondear((10-puntPregsOblig)/cantPA,2);
				controlA.recalcularPuntajePregsAleatorias(puntPA, new Long(idAutoex),"Autoexamen");
			}
    	}
    	catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "agregarModificarCabeceraAutoex");
		}
		return identificador;
    }
    
    /**
     * Applies the reduced edit form of getHTMLVerAutoexamenEscritura: only name, deadline,
     * attempts, description, answer visibility, sharing, event generation and commission editing
     * are read. Nothing is saved when ID_AUTOEXAMEN is missing.
     */
    public void editarDatosPrincipalesCabeceraAutoex()throws Exception
    {
    	try
    	{    		
			String idAutoex = pagina.getParameter( PARAMETROS_PAGINAS.ID_AUTOEXAMEN );
			String nombre = pagina.getParameter(PARAMETROS_PAGINAS.NOMBRE_AUTOEXAMEN);
			String intentos = pagina.getParameter(PARAMETROS_PAGINAS.INTENTOS_PERMITIDOS);
			String mostrarRtasAlumno = pagina.getParameter(PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO);
			String detalle = pagina.getParameter(PARAMETROS_PAGINAS.DETALLES_EV);
			String fin = pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_FECHA_FIN);

			String[] idPersonas_a_asociar =  pagina.getParameterValues("multiplesPersonas");
			
			String visualRtasCorr = pagina.getParameter(PARAMETROS_PAGINAS.VISUALIZACION_RESPUESTAS);

			String editarComision =pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_EDITAR_COMISION);
			boolean editarDesdeComision = false;
			if(editarComision!=null && editarComision.compareTo("verdadero") == 0) editarDesdeComision = true; 

			boolean mostrarRtasSiempre = true; 
			
			if(visualRtasCorr!= null && visualRtasCorr.compareTo("caducar")==0) mostrarRtasSiempre = false;

			boolean mostrarRtasAl = false;
			if(mostrarRtasAlumno != null && mostrarRtasAlumno.compareTo("verdadero")==0) mostrarRtasAl=true;
			
			// Deadline parsing is the same as in agregarModificarCabeceraAutoex; a missing
			// EVALUACION_FECHA_FIN throws here before anything is saved.
			int ult2 = fin.lastIndexOf("/");
			  String fFin = fin.substring(ult2 + 1, ult2 + 5) + "-"
								+ Utils.getMes(fin) + "-"
							    + Utils.getDia(fin);	
			  
			  int esp2 = fin.indexOf(" ");
			  String horaFin = fin.substring(esp2 + 1, fin.length());
			  
			  Timestamp fechaFin = Timestamp.valueOf(fFin+" "+horaFin+":00.0");
			
			// As in the full save, a missing or non-numeric attempts value aborts the edit through
			// the catch.
			int intentosPermitidos = Integer.parseInt(intentos);
			
			//obtengo si se generara un evento
			String generarEvento = pagina.getParameter(PARAMETROS_PAGINAS.GENERAR_EVENTO);
		    boolean genEvento = false;
	        
	        if(generarEvento == null) {
                genEvento = false;
            }
            else
            {
            	if(generarEvento.compareTo("verdadero")==0){
            		genEvento=true;
            	}
            }
			
			//Modifico el autoexamen existente
			if(idAutoex != null)
				controlA.editarDatosPrincipalesCabeceraAutoex(new Long(idAutoex), nombre, fechaFin, intentosPermitidos, detalle,  mostrarRtasAl,mostrarRtasSiempre,idPersonas_a_asociar,genEvento, esPaginaCurso(pagina),editarDesdeComision);
    	}
    	catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "editarDatosPrincipalesCabeceraAutoex");
		}
    }
    
    
    // Borrar un autoexamen
	public void eliminarAutoex()throws Exception
	{
		// The id comes from the ELIMINAR_AUTOEXAMEN parameter set by the delete action of the
		// teacher table and goes to eliminarEvaluacion; a missing or non-numeric value throws into
		// the catch.
		try
		{			
			//obtengo el parametro autoex
			String eliminar =pagina.getParameter(ACCIONES_A_REALIZAR.ELIMINAR_AUTOEXAMEN);
			controlA.eliminarEvaluacion(new Long(eliminar),"Autoexamen");
		}catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "eliminarAutoex");
		}
	}
	
	// Borrar un autoexamen completamente de la persistencia
	public void eliminarAutoexTotalmente()throws Exception
	{
		try
		{			
			//obtengo el parametro autoex
			String eliminar =pagina.getParameter(ACCIONES_A_REALIZAR.ELIMINAR_AUTOEXAMEN+"_EliminarTotal");
			// Permanent removal through eliminarEvaluacionPersistencia, keyed on the
			// '_EliminarTotal' parameter emitted by the copy table in getHTMLLinkCrearAut.
			controlA.eliminarEvaluacionPersistencia(new Long(eliminar),"Autoexamen");
		}catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "eliminarAutoexTotalmente");
		}
	}

	/**
	 * Publishes only if the same readiness rule used for the teacher table's status holds;
	 * otherwise it leaves the autoexamen unpublished and reports nothing.
	 */
	public void publicarAutoexamenAlFinalizar(Long idAutoexamen) throws Exception 
	{
		
		try
		{
			Autoexamen autoex = (Autoexamen) persistencia.getObjectoPorId("persistencia.dominio.Autoexamen", idAutoexamen);
			boolean condicion;
			
        	// Si hay preguntas aleatorias
            if(autoex.isPregsAleatorias() )
            {
            	condicion = controlA.verificarExamenAleatorio(autoex.getId(), "Autoexamen");
            }
            else
            {
            	double notamaxima = controlA.cantPuntajeAsignado(autoex.getId(), false);
            	condicion = (notamaxima == 10.0 );
            }
            
            //si esta completo se publica el autoexamen
			if(condicion){
				// mostrarOcultarEvaluacion with true is what switches the autoexamen to published.
				controlA.mostrarOcultarEvaluacion(idAutoexamen, true,"Autoexamen");
			}	
		}catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "publicarAutoexamenAlFinalizar");
		}
	}
	
	/**
	 * Records the start of a student attempt with device data from the tipoDisp, sistOp and
	 * navegador parameters. Unlike the other operations it has no catch, so failures reach the
	 * caller.
	 */
	public Long crearAutoexFin(Long idEx, Long idAutoexRealizado) throws Exception 
	{
		String tipo = pagina.getParameter("tipoDisp");
		String sistOp = pagina.getParameter("sistOp");
		String naveg = pagina.getParameter("navegador");
		
		boolean esMovil = false;
		// Only tipoDisp equal to 'movil' marks the attempt as mobile; sistOp and navegador are
		// passed as received, possibly null.
		if(tipo !=null && tipo.compareTo("movil") == 0) esMovil = true;
				
		return controlA.crearAutoexamenFinalizado(idEx,idAutoexRealizado,pagina.getIdPersona(),esMovil,sistOp,naveg);
	}

	public boolean obtenerPermisoRendirAutoexamen(Long idEx) throws Exception 
	{
		// Starts false, so an exception also denies the attempt. Allowed when the student has no
		// record yet or when the record still has more than zero remaining attempts.
		boolean permiso = false;
		try
		{
			// Obtengo el autoexamen finalizado del alumno, si hay uno
			AutoexamenFinalizado autoexFin = controlA.getAutoexamenFinalizadoAlumno(pagina.getIdPersona(),idEx);
			
			if(autoexFin==null) permiso=true;
			else
			{
				if(autoexFin.getIntentosRestantes()>0) permiso=true;
			}
			
		}catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "obtenerPermisoRendirAutoexamen");
		}
		return permiso;
	}
	
	public void copiarAutoexamen(Long idEval)throws Exception 
	{
		try
		{
			//obtengo el id del aula o comision actual
			Long idAula = pagina.getIdAula();
			
			// The copy is placed in the commission on a commission page and in the aula otherwise,
			// with the current person as owner.
			if(pagina instanceof PaginaComision)
				idAula = pagina.getIdComision();
			
			controlA.copiarAutoexamen( idEval, idAula, pagina.getIdPersona(), esPaginaCurso(pagina));
		}catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "copiarAutoexamen");
		}
	}

	public String guardandofinalAutoex(Long idAutoex, Long idExFin) throws Exception 
	{
		String html = "";
		try
		{
			//obtengo los datos
			AutoexamenFinalizado exFin = (AutoexamenFinalizado) persistencia.getObjectoPorId("persistencia.dominio.AutoexamenFinalizado", idExFin);
			// Grades a submitted attempt and returns the results HTML. Correct answers are
			// requested from getHTMLResultadosRealizacionRapidaEval only when the record shows
			// exactly 1 remaining attempt and the autoexamen shows answers right after finishing.
			// That call returns the grade as a String at index 0 and the HTML at index 1; the
			// grade is then stored with guardarAutoexAlumno. On failure the result is an empty
			// string.
			Autoexamen eval = (Autoexamen) persistencia.getObjectoPorId("persistencia.dominio.Autoexamen", idAutoex);
			
			// Condiciones para que muestre las respuestas correctas en su pantalla el alumno.
			boolean mostrar = false;
			// Si resta 1 intento significa que el autoexamen esta llegando a la ultima realizacion
			if(exFin.getIntentosRestantes()==1 && eval.isMostrarRtasAlumno() && eval.isMostrarRtasSiempre())
				mostrar = true;
			
			// Utilizo el mismo metodo que para el resto de las evaluaciones
			Vector datos = getHTMLResultadosRealizacionRapidaEval(idAutoex, false,mostrar);
			
			// Con la primera posicion tengo el puntaje
			double notaAutoex = Double.parseDouble((String)datos.elementAt(0));
			
			//con la segunda tengo la vista de la evaluacion
			html = (String)datos.elementAt(1);
			
			//actualizo el autoexamen
			controlA.guardarAutoexAlumno(idExFin,pagina.getIdPersona(),idAutoex,notaAutoex);
			
		}catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "guardandofinalAutoex");
		}
		return html;
	}
	
	//IMPORTANTE
	//ESTE METODO SE REQUIERE PORQUE EL AUTOEXAMEN DEBE HABERSE CARGADO EN LA SESION PARA 
	// HABER SIDO CALIFICADO.
	// PRIMERO SE CARGAN LOS DATOS EN LA SESION Y DESPUES SE MUESTRA, ESTO MANTIENE LA COHERENCIA EN LOS DATOS PARA
	// FUTURAS OPERACIONES COMO SER IMPRIMIR
	//Junta las funcionalidades una via el docente y la otra via el alumno
	// El id de examen fin es null cuando es el docente quien ve las respuestas
	//esAlumno=true CUANDO EL ALUMNO ESTA RENDIENDO EL EXAMEN
	public String getHTMLMostrarAutoexamen(Long idExamen, Long idExFin, boolean esAlumno) throws Exception 
	{
		String html = "";		
		try
		{
			//Vector para obtener los identificadores de las preguntas
	        Vector idsPreguntas = new Vector();
	        //Vector para obtener tipo de preguntas
	        Vector tiposPreguntas = new Vector();
	        // nombre del parametro con el id de la evaluacion
	        String parametroidEval = "";
	        // Only the autoexamen table is read here; idExFin only decides the hidden ID_EXFIN
	        // value, left empty when null.
	        Autoexamen autoexamen = (Autoexamen) persistencia.getObjectoPorId("persistencia.dominio.Autoexamen", idExamen);
	        parametroidEval = PARAMETROS_PAGINAS.ID_AUTOEXAMEN;
			
			html += "<fieldset>\n";
			
			html += "<legend>Datos Generales del Autoexamen</legend>\n";

			//Nombre del examen
			html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre", escaparHtml(autoexamen.getNombre()), false, "");
			
			//Fecha de entrega
			html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de entrega", "D&iacute;a: "+Utils.getStrSqlDate(autoexamen.getFechaHoraFin()) + "&nbsp;&nbsp;Hora: "+Utils.getHoraTimestamp(autoexamen.getFechaHoraFin()), false, "");
						 
			// intentos permitidos 
			html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Intentos permitidos", (autoexamen.getIntentos()==11 ? "Ilimitado" : String.valueOf( autoexamen.getIntentos() )), false, "");
			
			//Descripcion
			if(autoexamen.getDetalles().compareTo("") != 0)
				html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripci&oacute;n", autoexamen.getDetalles(), false, "");
			
			html += "</fieldset>\n <br/>\n";
			
	
			//form para mandar las contestaciones
			html += "<form name=\"EntregarExamen\" id=\"EntregarExamen\" method=\"post\" action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "\">\n";
	
			html += TagsHTML.inputHidden(parametroidEval, "", idExamen.toString());
			if(idExFin != null)
			{
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EXFIN, "", idExFin.toString());
			}else{
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EXFIN, "", "");
			}
	        
	        //obtengo las preguntas correspondientes al criterio utilizado
			Vector preguntasEv = controlA.obtenerPreguntasCriteriosEval(autoexamen,"Autoexamen");
			
			// nroPregActual starts at 1 and is posted with the form; imprimirRespuestasAutoexamen
			// compares it with each position to tell which question was on screen.
			html += TagsHTML.inputHidden("nroPregActual","","1");
			//variable para enumerar preguntas
			int ordenPregEx = 1;
			String nrosPreg = "";
			//voy recorriendo las preguntas creando parametrOculto de cada una de ellas
				
			for(int orden=0; orden < preguntasEv.size(); orden++)
			{
				// Every question, including those not on screen, is emitted through
				// crearParametroOculto, while getHTMLUnaPreguntaAlumno renders a single one.
				PreguntaEx pregOrden = (PreguntaEx) preguntasEv.elementAt(orden);
				
				//busco puntaje de la pregunta para obtener el orden
				Puntuacion punt = pregOrden.getPuntuacionPorId(idExamen);
					
				//agrego id y tipo al vector
				idsPreguntas.addElement(pregOrden.getId());
				tiposPreguntas.addElement(pregOrden.getTipoPreg());
				
				//agregamos todas las preguntas como parametros ocultos
				html += crearParametroOculto(pregOrden, ordenPregEx, false, null);
				
				// ordenPregEx numbers the hidden copies 1, 2, 3 in the order
				// obtenerPreguntasCriteriosEval returned, independent of the stored orden values.
				ordenPregEx++;
				
				// tomo el id de orden para luego mostrar la lista de preguntas
				nrosPreg = nrosPreg+punt.getOrden()+"-";
			}
			
			// nrosPreg holds each question's Puntuacion orden for this autoexamen followed by '-',
			// e.g. orders 3, 1, 2 give '3-1-2-'; the trailing dash is cut to '3-1-2'. With no
			// questions the string is empty and substring(0, -1) throws, sending the method to the
			// catch.
			nrosPreg = nrosPreg.substring(0,nrosPreg.length()-1);
			
			// obtengo la primer pregunta a mostrar
			String[] nros = nrosPreg.split("-");
			
			// The first entry, 3 in that example, is the question shown first; the full list is
			// passed along with it.
			int nroPreg = Integer.parseInt(nros[0]); 
			html += getHTMLUnaPreguntaAlumno( autoexamen ,"Autoexamen", null, nroPreg,nrosPreg, 1,false, false);
							
			// boton imprimir
			
			String htmlEnviaryGuardar = "<div id=\"progresoImprimir\" style=\"display:none;\" class=\"alerta-topAmarillo\" >" + "<Label>Generando PDF...</label>" + "</div>";
			
			// Entregar asks for confirmation in the browser before the form is submitted.
			htmlEnviaryGuardar += "<div style=\"width:95%\"><center><button name=\"FinalizExamen\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\"" +
					" id=\"FinalizExamen\"  type=\"submit\"  onclick=\" return confirm('¿Está seguro que desea Entregar sus respuestas?');\" >Entregar</button></center></div>";
			
			// The copy download targets generar_pdf.jsp with
			// ARCHIVO_IMPRIMIR=Autoexamen_DescargaCopia and this id as ID_EVALUACION, and the
			// button also passes the EntregarExamen form id; imprimirRespuestasAutoexamen reads
			// that id and the nroPregActual field.
			String pagina_ajax_guardar = pagina.getPathPaginas() + "generar_pdf.jsp?"+ PARAMETROS_PAGINAS.ARCHIVO_IMPRIMIR +"=Autoexamen_DescargaCopia&" + PARAMETROS_PAGINAS.ID_EVALUACION + "=" + idExamen;
			
			htmlEnviaryGuardar += "<br/>" + TagsHTML.buttonIcon("generarArchivoPdfDeForm('"+pagina_ajax_guardar+"','EntregarExamen')",  ICONO_FA.DESCARGA_ARCHIVO, "Descargar copia de respuestas", "Descargar una copia de tus respuestas", "btn btn-outline-secondary");
			
			htmlEnviaryGuardar += "<div id=\"actualizarArchivoImprimir\" style=\"display:none\">"+"</div>\n";
			
			// Both branches store the ordered ids and types in session and set guardarEx=SI; the
			// teacher preview also posts ID_EVALUACION, exAutoex=false and vistaEvaluacion=Alumno.
			if(esAlumno)
			{
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS, idsPreguntas);
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS,tiposPreguntas);
				html += TagsHTML.inputHidden("guardarEx","","SI");
			}
			else //cuando es el docente y quiere ver una previsualización del examen
			{
				// Tambien se mete esto para ver las respuestas del alumno
				// agrego id y tipo al vector
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS, idsPreguntas);
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS,tiposPreguntas);
				
				html += TagsHTML.inputHidden("guardarEx","","SI");
				
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "", idExamen.toString());
				//si es docente puede venir de autoexamenes o evaluaciones por lo tanto se requiere diferenciar
				html += TagsHTML.inputHidden("exAutoex", "","false");	
				//vista alumno
				html += TagsHTML.inputHidden("vistaEvaluacion", "","Alumno");
			}
			
			// Se muestra boton imprimir guardar y entregar
			html += htmlEnviaryGuardar;

			// cierro el form
			html += "</form>\n";
			
			// On success the method returns here; the final return is reached only after an
			// exception, with whatever HTML had been built.
			return html;
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLMostrarExamen");
		}
		return html;
		
	}
	
	// Genera un PDF con las respuestas del alumno al autoexamen y devuelve el html que lo descarga.
	public String imprimirRespuestasAutoexamen()throws Exception
	 {
		 String html = "";
		try
		{
			// obtengo las preguntas y sus tipos de la sesion
			Vector idsPreguntas = (Vector) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS);
			Vector tiposPreguntas = (Vector)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS);
			
			// obtengo el id de evaluacion
			String idEval = pagina.getParameter(PARAMETROS_PAGINAS.ID_EVALUACION );
					
			// respuestas del alumno
	        Vector respuestas = new Vector();
	        
	        // Obtengo la evaluacion
	        Evaluacion eval = controlA.levantarEvaluacion(new Long(idEval),"Autoexamen");
	        
	        //obtengo del examen el parametro nroPregActual
			String nroPregActual = pagina.getParameter("nroPregActual");
	        
			// obtengo las respuestas por orden 
			for (int i=0;i<idsPreguntas.size();i++)
			{
				// Index i picks the same question in both vectors because they were filled
				// together.
				String tipoPreg = (tiposPreguntas.elementAt(i)).toString();
	        	String idPreg = (idsPreguntas.elementAt(i)).toString();
	        	
        		//Busco la pregunta por id
	        	PreguntaEx preg = controlA.levantarPreguntaEval(new Long(idPreg),tipoPreg);
    		
					//Comparo los nroPreg de las preguntas y si es la pregunta actual obtengo la respuesta
		        	int nroPregAct = Integer.parseInt(nroPregActual);
		        	// A missing nroPregActual makes parseInt throw on the first iteration, so no
		        	// PDF is produced.
		        	RespuestaEx resp;
		        	// Only the question at position nroPregActual (1-based, hence i+1) is read
		        	// through obtenerRespuesta; every other one goes through
		        	// obtenerRespuestaOculta, matching getHTMLMostrarAutoexamen, which renders one
		        	// question and emits the rest through crearParametroOculto.
		        	if( (i+1) == nroPregAct )
		        		resp = obtenerRespuesta(tipoPreg, preg, i);
		        	else
		        		resp = obtenerRespuestaOculta(tipoPreg, preg, i);
			        
			        // Each answer keeps its question so the PDF loop below can print both without
			        // another lookup.
			        resp.setPreg(preg);
			        respuestas.add(resp);
	        	
			}

			/********** GENERACION PDF ************/

			String nombreArchDesc = "descargaAutoexamen";
			// Both file names come from Utils.obtenerNombreArchivo for this person with
			// ARCHIVO_DE.AUTOEXAMEN and differ only in the .pdf and .html extension.
			Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
			
			// paso 1:  guardo el archivo como pdf y html
			String nombreArchivoPDF = Utils.obtenerNombreArchivo(persona, ARCHIVO_DE.AUTOEXAMEN, nombreArchDesc+ ".pdf");
			String nombreArchivoHTML = Utils.obtenerNombreArchivo(persona, ARCHIVO_DE.AUTOEXAMEN, nombreArchDesc+ ".html");
			
			Date hoy = new Date();
			// The deprecated Date getters feed the deprecated Timestamp constructor with the same
			// conventions (years since 1900, 0-based month), so the value is now truncated to the
			// minute, with seconds and nanos set to 0.
			Timestamp diaEfectuado = new Timestamp(hoy.getYear(), hoy.getMonth(), hoy.getDate(), hoy.getHours(), hoy.getMinutes(), 0, 0);
			
			// paso 2: genero el contenido
			String contenido = "    <div style=\"background-color: #C1BFBF;padding: 2px;margin:10px;\"  width=\"100%\" >";
			contenido += "    <div style=\"background-color: #FFFFFF;padding: 2px;margin:10px;\"  width=\"100%\" >";
			
			// Cabecera
			contenido += "<b>Autoexamen: </b>"+escaparHtml(eval.getNombre())+"<br/>";
			contenido += "<b>Alumno: </b>"+escaparHtml(pagina.getNombrePersona())+"<br/>";
			
			// Indico la fecha de realización
			contenido += "<b>Fecha Realizaci&oacute;n: </b>"+Utils.getStrSqlDate(diaEfectuado)+" "+Utils.getHoraTimestamp(diaEfectuado)+" Hs. <br/>";
			
			contenido += "</div>";
			contenido += "</div><br/><br/>";
			
			       
            // One bordered block per answer, in the session order, holding the category heading,
            // question, attachments and the output of imprimirTipoRespuesta.
            for (int it = 0; it < respuestas.size(); it++)
	        {	        	
        			RespuestaEx rta = (RespuestaEx) respuestas.elementAt(it);
        			PreguntaEx preg = rta.getPreg();
        			
        			/*
        			 * Impresion de la pregunta
        			 */
        	        Vector datosPreg = obtenerConsignaYTipoPregunta(preg,false);
            
					// Element 0 of obtenerConsignaYTipoPregunta is the question text, inserted as
					// returned.
					String pregunta = (String)datosPreg.elementAt(0);
					
					contenido += "    <div style=\"background-color: #C1BFBF;padding: 2px;margin:10px;\"  width=\"100%\" >";
					contenido += "    <div style=\"background-color: #FFFFFF;padding: 2px;margin:10px;\"  width=\"100%\" >";
					// Si tiene categorias
					if(eval.isConPregCategorias()){
						//obtengo la categoria de la pregunta
						CategoriaPregunta categPreg = preg.getCategoriaPorId(eval.getId());
						// The category heading appears only when categories are on and the
						// question has a category for this evaluation; a non-empty description is
						// passed through organizarTexto and preceded by ': '.
						if(categPreg != null){
							String descrEditor = (categPreg.getDescripcion().length()>0 ? ": "+organizarTexto(categPreg.getDescripcion()) :"");
							contenido += "  <b>Categoria "+escaparHtml(categPreg.getTitulo()) +"</b>"+descrEditor+"<br/>\n";
						}
					}
					
					//Imprimir pregunta
					contenido += "  <b>Pregunta: </b>"+pregunta+"<br/>";
					
					//compruebo si la pregunta tiene adjunto
					if(preg.getAdjuntos().size() > 0)
					{
						//imprimir etiqueta de adjuntos
						contenido += "  <b>Adjuntos: </b>";
						
						Iterator itAdj = preg.getAdjuntos().iterator();
				        
						while(itAdj.hasNext())
				        {
				        	Archivo arch = (Archivo)itAdj.next();
				        	String nombreArch = arch.getNombre();
				        	int index = nombreArch.lastIndexOf(".");
				        	// The extension is taken from the last dot and lowercased, e.g.
				        	// 'plano.PNG' gives '.png' and a name without a dot gives ''.
				        	// Attachments of the five listed image types are embedded; any other
				        	// file is listed by its escaped name.
				        	String ext = (index < 0 ? "" : nombreArch.substring(index,nombreArch.length())).toLowerCase();
				        	//Si la extension corresponde a una imagen se muestra directamente
				        	if(ext.compareTo(".gif")==0 || ext.compareTo(".jpeg")==0 || ext.compareTo(".jpg")==0 || ext.compareTo(".bmp")==0 || ext.compareTo(".png")==0)
				        	{
				        		contenido += getHTMLVisualizarImagenAdjunto(arch)+"<br/>";
				        	}
				        	else // caso contrario se muestra el nombre
				        	{
				        		contenido += escaparHtml(arch.getNombre())+"<br/>";
				        	}
				        }
					}
					
					/*
        			 * Impresion de la respuesta del alumno y correcta
        			 */
					contenido += super.imprimirTipoRespuesta(preg,rta);
					
					contenido += "</div>";
					contenido += "</div><br/><br/>";
		}

			// getPathCarpetaArchivosRecurso(true) is the directory the files are written to,
			// created with mkdirs if missing; the false variant is the base of the download link.
			// Both end in the evaluation id.
			String pathArchivos = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true)+eval.getId()+"/";
			String pathArchivosPDF = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+eval.getId()+"/";
			
			
			File f = new File(pathArchivos);

			if (!f.exists()) {
				f.mkdirs();
			}
			
			// genero el html y el pdf
			ItextPDFSIAT.generarPDF(pathArchivos, pathArchivosPDF, nombreArchivoHTML, nombreArchivoPDF, contenido, "12");

			// enlace oculto que descarga el archivo generado
			html = "<div id=\"actualizarArchivoImprimir\" style=\"display:none\">"+"\n"+ 
					"<a href=\""+pathArchivosPDF+nombreArchivoHTML+"\" " + "id=\"enlace\" name=\"enlace\" target=\"_blank\" >Archivo PDF</a>"+"</div>"+"\n";
			
			// The script hides the 'Generando PDF...' banner from getHTMLMostrarAutoexamen when
			// present and clicks the hidden link so the download starts without user action.
			html += "<script>"+"if(document.getElementById(\"progresoImprimir\")!=null)"+"\n" +
		    		"\t\t    document.getElementById(\"progresoImprimir\").style.display = 'none';"+"\n\t\t " +
		    				"var element=document.getElementById(\"enlace\");"+"\n " +
		    						"\t\t element.click(); </script>\n";
			
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "imprimirRespuestasAutoexamen");
		}
		return html;
	}
	
	// Convierte texto plano en su representacion HTML
	private static String escaparHtml(String texto)
	{
		// Null passes through as null. Each of the five characters is replaced by its entity, e.g.
		// a<b & "c" becomes a&lt;b &amp; &quot;c&quot;; every other character is copied unchanged.
		// Doing '&' in the same single pass keeps the entities produced here from being escaped a
		// second time.
		if(texto == null) return null;
		// Capacity starts at the input length; replacements can only make the result longer, so
		// the builder may grow.
		StringBuilder sb = new StringBuilder(texto.length());
		for(int i = 0; i < texto.length(); i++)
		{
			char c = texto.charAt(i);
			switch(c)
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
}
