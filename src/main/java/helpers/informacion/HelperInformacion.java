/*
 * Builds and processes the HTML for a classroom's information section: a general description
 * edited with CKEditor, class and consultation schedules, a syllabus with attached files, and the
 * list of teaching staff. The constructor works out read and write permission for the page's
 * resource once, and the HTML builders read those two flags to choose between editable forms and
 * read-only tables. generarHTMLInformacion assembles the page and calls the schedule, syllabus and
 * staff builders only for commission or course pages. modificarInformacion handles the posted
 * forms and dispatches on the "guardar" parameter to ControlInformacion. Each builder fetches the
 * AulaCompuesta again through ControlAula for the current classroom and person, and each catch
 * block hands the exception to Utils.generarExcepcion; if that call returns, the method returns
 * the HTML built so far.
 */
package helpers.informacion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.ContenidoEditorCK;
import cliente.pagina.contenido.ContenidoInformacion;
import cliente.pagina.contenido.ContenidoInformacionVistaPrevia;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Curso;
import persistencia.dominio.Horario;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.Programa;

import server.aula.ControlAula;
import server.informacion.ControlInformacion;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsObjetosDominio;
import utils.archivos.MultiplesAdjuntos;
import utils.ckeditor.CKEditor;
import utils.js.jQueryUIPluginsTablas;

/**
 * Helper subclass that uses the inherited pagina for request parameters, paths and permissions,
 * and the inherited persistencia for the ControlInformacion and ControlAula objects it creates.
 */
public class HelperInformacion extends Helper {
	
	/**
	 * Created once in the constructor from the inherited persistencia; it serves the save calls in
	 * modificarInformacion and the attachment deletion, schedule deletion and reordering done
	 * while the forms are built.
	 */
	ControlInformacion controlInformacion = null;
	/**
	 * True only when the resource's permission compares equal to TIPO_PERMISOS.LECTURA. With
	 * neither flag set, the viewer gets no description, schedules or syllabus, only the staff
	 * list.
	 */
	boolean	permisoLectura= false;
	/**
	 * True only when the permission compares equal to TIPO_PERMISOS.ESCRITURA, so a write
	 * permission does not also set permisoLectura; the writer gets the edit forms instead of the
	 * read-only views.
	 */
	boolean	permisoEscritura=false;

	public HelperInformacion( Pagina pagina) {
		super(pagina);
		controlInformacion = new ControlInformacion(this.persistencia);
		// Both flags are derived from the permission that the page reports for its content view's
		// resource name, and are fixed here unless the setters change them later.
		permisoLectura= this.pagina.obtenerPermisoRecurso(this.pagina.getVistaContenido().getNombreRecurso()).compareTo(TIPO_PERMISOS.LECTURA)==0;
		permisoEscritura= this.pagina.obtenerPermisoRecurso(this.pagina.getVistaContenido().getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA)==0;
	}

	/**
	 * accion de modificar la información del aula
	 *
	 */
	public String modificarInformacion() throws Exception {
		try
		{
			// A missing Accion becomes "" so the comparison below does not throw. Any value other
			// than MODIFICAR skips every save, and the method returns an empty string.
			String accion= pagina.getParameter("Accion");
			accion=accion==null?"":accion;
						
			if (accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR)==0)
			{
				// An unchecked checkbox is not posted, so publico stays false unless infoPublica
				// arrives with the value "publico" in any letter case. The flag is passed to all
				// three save branches.
				boolean publico= false;
				String informPublica= pagina.getParameter("infoPublica");
				if (informPublica!=null && informPublica.equalsIgnoreCase("publico")) publico= true;
				
				// Draft status is taken from the visualization radio group, but only the
				// description branch passes it on to ControlInformacion.
				boolean borrador= false;
				String visualizacion= pagina.getParameter(PARAMETROS_PAGINAS.VISUALIZACION);
				if (visualizacion!=null && visualizacion.compareTo("borrador")==0) borrador= true;
				
				// The value comes from the form action's query string, for example
				// "&guardar=horario" from the schedule form. Only "descripcion", "horario" and
				// "programa" lead to a save; any other value falls through to an empty result.
				String guardar= pagina.getParameter("guardar");
				
				if (guardar.compareTo("descripcion")==0)
				{
					String informacion=  pagina.getParameter("informacion");
					// The result string is whatever ControlInformacion returns for the save, and
					// modificarInformacion passes it straight back to its caller.
					return controlInformacion.modificarInformacionAulaDescripcion(pagina.getIdAula(), pagina.getIdPersona(), informacion, borrador, publico);
				}

				else if (guardar.compareTo("horario")==0)
				{
					// Parallel arrays, one entry per row of the schedule table, so index i of each
					// array describes the same row. The ids come from the hidden idHorario inputs
					// that are written after the table in the same row order.
					String[] idsHor=  pagina.getParameterValues("idHorario");
					String[] tipos=  pagina.getParameterValues("tipoHorario");
					String[] resps=  pagina.getParameterValues("respHorario");
					String[] descs=  pagina.getParameterValues("descHorario");
					String[] dias=  pagina.getParameterValues("diaHorario");
					String[] horas=  pagina.getParameterValues("horaHorario");
					String[] aulas=  pagina.getParameterValues("aulaHorario");
					
					return controlInformacion.modificarInformacionAulaHorarios(pagina.getIdAula(), pagina.getIdPersona(),
								idsHor, tipos, descs, resps, dias, horas, aulas, publico);
					
				}
				
				else if (guardar.compareTo("programa")==0)
				{	 
					String tituloProg=  pagina.getParameter("tituloPrograma");
					String descrProg=  pagina.getParameter("descripcionPrograma");				
	
					String pathArchivos= pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true);
					// Stores the files posted under the "uploadfile" field, which is the multiple
					// file input of the syllabus form, and returns a Vector describing them.
					// ControlInformacion receives that Vector together with the resource folder
					// path.
					Vector archivosMulti=  MultiplesAdjuntos.subirArchivosYObtenerDatos(pagina.fileItems,  null, "uploadfile", pagina.getIdPersona());
					
					return controlInformacion.modificarInformacionAulaPrograma(pagina.getIdAula(), pagina.getIdPersona(),
							tituloProg, descrProg, archivosMulti, pathArchivos, publico);
					
				}				
			}			
			// Reached when Accion is not MODIFICAR or when guardar matches none of the three
			// sections.
			return "";
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,
					getClass().getSimpleName() + ".java",
					"modificarInformacion");
		}
		return "";
	}
	
	/**
	 * genera la lista de información del aula en formato HTML
	 */
	public String generarHTMLInformacion() throws Exception{
		String html = "";
		try
		{	
			ContenidoInformacion contenidoInformacion = new ContenidoInformacion(pagina);	

			ControlAula controlAula = new ControlAula(persistencia);
			// The classroom description may be null and is turned into "" here, so both the editor
			// and the read-only output always receive a string.
			String informacion= ((AulaCompuesta) controlAula.getParticipante(pagina.getIdAula(), pagina.getIdPersona()).getAula()).getInformacion();
			informacion=informacion==null?"":informacion;
			
			// When the information is marked as draft, readers see none of the description,
			// schedules or syllabus, but writers still get every form.
			boolean infoBorrador= ((AulaCompuesta) controlAula.getParticipante(pagina.getIdAula(), pagina.getIdPersona()).getAula()).isInfoBorrador();
			
			
			// Writers get the edit forms. Readers only get the stored description, and only when
			// it is not a draft.
			if (isPermisoEscritura())
			{
			    //mostrar en inscripcion online
				if (pagina instanceof PaginaComision || pagina instanceof PaginaCurso)
				{
					// Whether the description, schedules, syllabus and staff are shown in online
					// enrolment; only commission and course pages offer this option.
					boolean infoPublica =((AulaCompuesta)controlAula.getParticipante(pagina.getIdAula(), pagina.getIdPersona()).getAula()).isInformacionPublicaInscOnline();
					
					// This form has no submit button and its action has no guardar parameter.
					// modificarInformacion reads infoPublica and the visualization value from
					// whichever save request carries them.
					html+= "    <form name=\"informacion_infoPublica\" id=\"informacion_infoPublica\" enctype=\"multipart/form-data\" method=\"post\" action=\"" + contenidoInformacion.getPathNombrePagina() +"\" >\n";
					
					// Exactly one radio is preselected: "Borrador" when infoBorrador is true and
					// "Público" otherwise. Their values "borrador" and "publico" are the strings
					// that modificarInformacion compares against.
					html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", "Permite indicar si va a ser visualizado por los alumnos. El estado borrador, no permite su vizualización.", 
								"Visualización", PARAMETROS_PAGINAS.VISUALIZACION,
								UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
										TagsHTML.inputRadio(PARAMETROS_PAGINAS.VISUALIZACION, "", "borrador", "", "", "", "", infoBorrador, false,"", false, "Borrador"),
										TagsHTML.inputRadio(PARAMETROS_PAGINAS.VISUALIZACION, "", "publico", "", "", "", "", !infoBorrador, false,"", false, "Público")), false, false, "");
					
					// The checkbox value "publico" is the string that modificarInformacion
					// accepts, ignoring case, to set the public flag.
					html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", "Si selecciona esta opción en la inscripción on-line el alumno podrá observar la descripción del aula virtual, horarios, programa y el equipo docente.", 
							"Mostrar en Inscripción Online", "infoPublica",
							TagsHTML.inputCheckbox("infoPublica", "", "publico", "", "", "", "", infoPublica, "", false, "Si. Se mostrará al alumno descripción, programa, horarios y equipo docente."), false, false, "");
					
					
					html+=  "</form>";

				}
				
				// The "&guardar=descripcion" suffix routes the post to the description branch of
				// modificarInformacion.
				html+= "    <form name=\"informacion_descripcionGral\" id=\"informacion_descripcionGral\" enctype=\"multipart/form-data\" method=\"post\" action=\"" + contenidoInformacion.getPathNombrePagina() +"&guardar=descripcion\" >\n";
				
				// The heading wording depends on the page type; commission, course and any other
				// page keep the default "del aula virtual".
				String tipoaula = "del aula virtual";
				if(pagina instanceof PaginaCampus){
					tipoaula = "del Campus";
				}
				if(pagina instanceof PaginaCarrera){
					tipoaula = "de la organización";
				}
				html += "<br/><h2>Descripción " + tipoaula + "</h2> \n";

				//agregar el ckeditor al html
				html+= CKEditor.generarHTMLCKEditor("informacion", "editorCKE", informacion, pagina.getPathJavaScript(), 600, 15, pagina.getPathRaiz(), pagina.getPathPaginas(),  pagina.getIdPersona(), pagina.getIdAula(), true);
				
				
				// Every save form carries this hidden MODIFICAR marker; modificarInformacion acts
				// only when the posted Accion equals MODIFICAR.
				html+= TagsHTML.inputHidden(ACCIONES_A_REALIZAR.MODIFICAR, "Accion", ACCIONES_A_REALIZAR.MODIFICAR);
				html+= TagsHTML.inputHidden("tituloprevio", "", "");
				html+= TagsHTML.inputHidden("contenidoprevio", "", "");
				
				// vista previa
				ContenidoEditorCK contenidoEditorCK = new ContenidoEditorCK(pagina);
				// The preview link calls vistaPreliminar with the CKEditor content page path and
				// the section key 'INFORMACION'.
				html +=  UtilsGetHtmlResponsivo.getRefVistaPrevia("",
						"vistaPreliminar('" + contenidoEditorCK.getPathNombrePagina() + "','INFORMACION')"
						);
								
				html += "              </td></tr>\n";

				
				html += "              <tr><td>\n";
				html+="<br>";
				html += "              </td></tr>\n";
				if (isPermisoEscritura())
				{
				html += "              <tr><td>\n";
				// The button is type "button", so it does not submit the form itself; the
				// agregandoInformacion script receives the form and does the submission.
				html += "                <div align=\"center\"><input name=\"guardarDescripcion\"  onclick=\"agregandoInformacion(this.form)\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" id=\"guardarDescripcion\" value=\"Guardar Descripción\" /></div>\n";
				html += "              </td></tr>\n";
				
				}
				
				
				html+= "</form>";
			}
			else if (isPermisoLectura())
			{				
				// For readers the stored description is appended as raw HTML, since it is the
				// markup produced by CKEditor.
				if (!infoBorrador)
					html+= informacion;
			}

			
			//agrega los horarios
			if (pagina instanceof PaginaComision || pagina instanceof PaginaCurso)
				html+= getHTMLHorariosDelAula(infoBorrador);
			
			// agrega el programa
			if(pagina instanceof PaginaComision || pagina instanceof PaginaCurso)
				html+= getHTMLAdjuntarPrograma(infoBorrador);
			
			html+= "    </form>\n";
			// The staff list is added for commission and course pages whatever the permission or
			// draft state.
			if (pagina instanceof PaginaComision || pagina instanceof PaginaCurso)
				html +=  "<br/>" + obtenerDocentesDelAula();
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,
					getClass().getSimpleName() + ".java",
					"generarHTMLInformacion");
		}
		return html;
	}
	
	public boolean isPermisoEscritura() {
		return permisoEscritura;
	}

	/**
	 * The builders read the flags through these getters, so setting them before generating HTML
	 * changes which views are produced, overriding what the constructor derived.
	 */
	public void setPermisoEscritura(boolean permisoEscritura) {
		this.permisoEscritura = permisoEscritura;
	}

	public boolean isPermisoLectura() {
		return permisoLectura;
	}

	public void setPermisoLectura(boolean permisoLectura) {
		this.permisoLectura = permisoLectura;
	}

	/**
	 * HTML para adjuntar el programa al aula
	 */
	private String getHTMLAdjuntarPrograma(boolean isBorrador) throws Exception{
		String html = "";
		// Readers see the syllabus only when it is not a draft; writers always get the editing
		// form.
		if (isPermisoLectura() && !isBorrador)
		{
			html+=getHTMLProgramaVistaAlumno(false);
		}
		if (isPermisoEscritura())
			html += getHTMLProgramaCargaDatos();
		return html;
	}
	

	/**
	 * HTML para la carga de datos del programa
	 */
	private String getHTMLProgramaCargaDatos() throws Exception{

		String html = "";
		try
		{			
			ControlAula controlAula= new ControlAula(persistencia);
			AulaCompuesta aulaC= (AulaCompuesta)controlAula.getParticipante(pagina.getIdAula(), pagina.getIdPersona()).getAula();
			
			// A classroom without a syllabus gets an unsaved Programa with an empty title and
			// description, so the form below still renders its fields.
			Programa prog= aulaC.getPrograma();
			//programa por defecto en caso de no tener
			if (prog==null)
			{
				prog= new Programa();
				prog.setTitulo("");
				prog.setDescripcionOnLine("");
			}
			//si se selecciona un archivo para eliminar
			String idArchElim=  pagina.getParameter("idArchivoElim");
			// A non-empty idArchivoElim posted with the syllabus form deletes that attachment
			// before the file list is read, so the rendered list already leaves it out. A
			// non-numeric value makes new Long throw, and control goes to the catch block with
			// html still empty.
			if (idArchElim!=null && idArchElim.compareTo("")!=0)
			{
				controlInformacion.eliminarAdjuntoDePrograma(prog.getId(), new Long(idArchElim));
			}
			
			ContenidoInformacion contenidoInformacion = new ContenidoInformacion(pagina);	
			// The "&guardar=programa" suffix routes the post to the syllabus branch of
			// modificarInformacion.
			html+= "  <form name=\"informacion_programa\" id=\"informacion_programa\" enctype=\"multipart/form-data\" method=\"post\" action=\"" + contenidoInformacion.getPathNombrePagina()+"&guardar=programa" + "\" >\n";
			html+= TagsHTML.inputHidden(ACCIONES_A_REALIZAR.MODIFICAR, "Accion", ACCIONES_A_REALIZAR.MODIFICAR);
			html+= TagsHTML.inputHidden("idArchivoElim", "", "");
			

			html += "	<br/><h2>Programa</h2> \n";
			
			html += "<a name=\"programa\" id=\"programa\"></a>";
			
			
			// The subject title input is limited to 255 characters and is pre-filled with the
			// current title.
			html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Nombre de la Asignatura:","tituloPrograma",
					TagsHTML.inputText("tituloPrograma", "", prog.getTitulo(),  "", "255", "", false, "", false, false), false, false, "");
			

			//obtiene los archivos del programa en fomato html
			String htmlArchivos="";
			// Files are labelled "Archivo 1", "Archivo 2" and so on in the order the query returns
			// them.
			int posArch=1;			
			// The filter is built from the ids of the syllabus files, and the query below sorts
			// them by id ascending, so this list has a stable order, unlike the student view,
			// which walks the set directly.
			String filtro= UtilsObjetosDominio.generarFiltroConIds(null, prog.getArchivos());
			
			Vector archivos= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", "id ascending", filtro);
			
			for (Iterator it= archivos.iterator(); it.hasNext();)
			{
				Archivo arch= (Archivo)it.next();
				
				// Each file link is followed by the antivirus scan indicator for that file.
				String htmlIconoEscaneoAlerta= UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(arch)+ "&nbsp;";
					//agrega los archivos adjuntos
					htmlArchivos+=  UtilsGetHtmlResponsivo.getRefArchivo("Archivo " + posArch, pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+"/"+arch.getNombre(),arch.getNombre())
					+ htmlIconoEscaneoAlerta;
					  
					// A file with earlier versions gets a link to its versions page, labelled with
					// the version count plus one; for example, two stored versions give "V. 3".
					// Only files without versions get a delete button here.
					if(arch.getCantidadArchivosVersionados() != 0){						
						//obtiene el end point de la página de mostrar versiones del archivo
						String paginaVisualizarVersionesArchivos= pagina.getPathRaiz() + "siat/visualizar_versiones_archivo.jsp";
						 //agrega los parámetros a la url
						paginaVisualizarVersionesArchivos= UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, "REFRESH", new Long( new Date().getTime()));
						// The REFRESH parameter carries the current time in milliseconds, so the
						// versions URL differs on every render.
						paginaVisualizarVersionesArchivos= UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, "idArchivo", arch.getId());
						
						//agrega un parámetro para indicar que se necesitan agregar las opciones para borrar las versiones
						paginaVisualizarVersionesArchivos= UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, 
								PARAMETROS_PAGINAS.ELIMINAR_VERSION, "SI");
						
						htmlArchivos+= "<a href=\"javascript:abrirPaginaParametros('" + paginaVisualizarVersionesArchivos + "',580,600)\" >V. " + (arch.getCantidadArchivosVersionados()+1) + "  </a>\n";						
					}
					else
					{
						//botón para eliminar archivo						
						htmlArchivos+= UtilsGetHtmlResponsivo.getRefTextoBoton("", ICONO_FA.ELIMINAR, "", "eliminarAdjuntoDePrograma(" + arch.getId() + ")");
					}
					

				posArch++;
				htmlArchivos+= "<br/>";
			}
			
			// The "Archivos:" row is added only when the syllabus has files; the test uses the
			// syllabus collection, not the query result.
			if (!prog.getArchivos().isEmpty())
				html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Archivos:","", htmlArchivos, false, false, "");
			

			// The multiple file input is named "uploadfile", which is the field name
			// modificarInformacion passes to MultiplesAdjuntos.
			html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Archivos","uploadfile",
					"<input name=\"uploadfile\" type=\"file\"  class=\"form-control\" id=\"uploadfile\" multiple />", false, false, "");
			
			
		    html+= " <p><b>Descripción: </b><small>(Opcional)</small> </p>";
		    // The textarea is rendered empty; the script below fills it through createEditor with
		    // the stored description.
		    html += " <textarea name=\"descripcionPrograma\" id=\"descripcionPrograma\" cols=\"40\" rows=\"4\"  style=\"width:350px;\"></textarea>\n";		
		    // Line breaks are first turned into spaces and the text is then escaped for a
		    // single-quoted JavaScript literal. For example, "Unidad 1\r\nUnidad 2" becomes
		    // "Unidad 1  Unidad 2" before escaping.
		    html+= "<script language=\"javascript\" type=\"text/javascript\">createEditor('descripcionPrograma','"+escaparJS(organizarPreguntaTextArea(prog.getDescripcionOnLine()))+"');</script>\n";
		    
		    ContenidoInformacionVistaPrevia vistaPrevia= new ContenidoInformacionVistaPrevia(pagina);
			// The preview passes the section key 'programa' to informacionVistaPreliminar.
			html+=  UtilsGetHtmlResponsivo.getRefVistaPrevia("", "informacionVistaPreliminar('" + vistaPrevia.getPathNombrePagina()  + "','programa')"); 
		    
		    
			html+= "                <div align=\"center\"><input name=\"guardarPrograma\" onclick=\"agregandoInformacionPrograma(this.form)\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" id=\"guardarPrograma\" value=\"Guardar Programa\" /></div>\n";
			html+= "</form>";
			return html;
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,
					getClass().getSimpleName() + ".java",
					"getHTMLProgramaCargaDatos");
		}
		return html;

	}

	
	/**
	 * HTML para la visualizacion del programa del aula
	 * @param vistaPrevia= indica si se realiza una vista previa (desde la carga de datos)
	 */
	public String getHTMLProgramaVistaAlumno(boolean vistaPrevia) throws Exception{

		String html = "";
		try
		{			
			ControlAula controlAula= new ControlAula(persistencia);
			AulaCompuesta aulaC= (AulaCompuesta)controlAula.getParticipante(pagina.getIdAula(), pagina.getIdPersona()).getAula();
			
			Programa prog= aulaC.getPrograma();
			// With no syllabus stored, the view is an empty string.
			if (prog!=null)
			{
				html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Asignatura:",prog.getTitulo(), false, "");
				
				//obtiene los archivos del programa en fomato html
				String htmlArchivos="";
				int posArch=1;
				
				// Files are iterated straight from the syllabus set, so their numbering follows
				// the set's iteration order.
				for (Iterator it= prog.getArchivos().iterator(); it.hasNext();)
				{
					Archivo arch= (Archivo)it.next();
	
						//agrega los archivos adjuntos
						htmlArchivos+=  UtilsGetHtmlResponsivo.getRefArchivo("Archivo " + posArch, pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+"/"+arch.getNombre(),arch.getNombre());
						  
						if(arch.getCantidadArchivosVersionados() != 0){						
							//obtiene el end point de la página de mostrar versiones del archivo
							String paginaVisualizarVersionesArchivos= pagina.getPathRaiz() + "siat/visualizar_versiones_archivo.jsp";
							 //agrega los parámetros a la url
							paginaVisualizarVersionesArchivos= UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, "REFRESH", new Long( new Date().getTime()));
							paginaVisualizarVersionesArchivos= UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, "idArchivo", arch.getId());
							
							//agrega un parámetro para indicar que se necesitan agregar las opciones para borrar las versiones
							if (isPermisoEscritura())
								paginaVisualizarVersionesArchivos= UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, 
									PARAMETROS_PAGINAS.ELIMINAR_VERSION, "SI");
							
							htmlArchivos+= "<a href=\"javascript:abrirPaginaParametros('" + paginaVisualizarVersionesArchivos + "',580,600)\" >V. " + (arch.getCantidadArchivosVersionados()+1) + "  </a>\n";						
						}
						else if (isPermisoEscritura())
						{
							//botón para eliminar archivo						
							htmlArchivos+= UtilsGetHtmlResponsivo.getRefTextoBoton("", ICONO_FA.ELIMINAR, "", "eliminarAdjuntoDePrograma(" + arch.getId() + ")");
						}
						
	
					posArch++;
					htmlArchivos+= "<br/>";
				}
				
				if (!prog.getArchivos().isEmpty())
					html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Archivos:",htmlArchivos, false, "");
				

				String descrProg="";
				// In preview mode the description comes from the posted editor field, so unsaved
				// text is shown; otherwise the stored description is used.
				if (vistaPrevia)
					descrProg= pagina.getParameter("descripcionPrograma");
				else
					descrProg= prog.getDescripcionOnLine();
				
				// An empty description adds no row.
				if (descrProg.compareTo("")!=0)
					html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripción:",descrProg, false, "");
			}

			return html;
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,
					getClass().getSimpleName() + ".java",
					"getHTMLProgramaVistaAlumno");
		}
		return html;

	}

	
	
    /**
     * obtiene el html con la lista de horario de la materia
     */
    public String getHTMLHorariosDelAula( boolean isBorrador) throws Exception{
		String html = "";
		try
		{
			ControlAula controlAula= new ControlAula(persistencia);
			
			AulaCompuesta aulaC= (AulaCompuesta)controlAula.getParticipante(pagina.getIdAula(), pagina.getIdPersona()).getAula();
			Set horarios= aulaC.getHorarios();

		
			// Readers see the student table only when the information is not a draft and at least
			// one schedule exists.
			if (isPermisoLectura() && !isBorrador &&
				horarios!=null && horarios.size()>0)
			{
				html+= this.getHTMLHorariosVistaAlumno(false);
			}
			
			//si puede modificar o no
			if (isPermisoEscritura())
			{
					
				//detectar si debe eliminar o agregar un horario
				String botonPress= pagina.getParameter("botonPressHorarios");
				
				// Puts every schedule in order by its orden value (1, 2, 3 and so on) whatever its
				// type. This ordered Vector is the one the form renders.
				Vector horariosOrd= ordenarHorarios(horarios, "Todos");
					
				// The posted value of the hidden botonPressHorarios field decides whether this
				// request deletes or adds rows; it is null when the form was not posted.
				if (botonPress!=null)
				{
					if (botonPress.compareTo("Eliminar")==0)
					{
						
						//detecta cuales horarios se seleccionan para eliminar
						Vector hElim= new Vector();
						Vector idsHorariosRest= new Vector();
						for (int k=0; k<horariosOrd.size(); k++)
						{
							Horario horario= (Horario)horariosOrd.elementAt(k);
							String eliminar= pagina.getParameter(ACCIONES_A_REALIZAR.ELIMINAR_HORARIO + horario.getId());
							// A row is deleted only when its checkbox, named ELIMINAR_HORARIO plus
							// the schedule id, was posted with the value "checked". The ids of the
							// other rows are kept in their current order; for example, with orders
							// 1, 2 and 3 and the second row checked, the ids of rows 1 and 3 are
							// passed on for reordering.
							if (eliminar!=null && eliminar.equalsIgnoreCase( "checked" ))
								hElim.add(horario);
							else
								idsHorariosRest.add(horario.getId());
						}
						
						//si se seleccionaron horarios para eliminar
						if (hElim.size()>0)
						{
							//acciones para eliminar los horarios seleccionados
							controlInformacion.eliminarHorariosAula(hElim);
							
							//restablece el orden de los horario
							horariosOrd= controlInformacion.reordenarHorariosAula(idsHorariosRest);
						}
					}
					
					// Adding appends an unsaved blank schedule of type "Clase" with orden equal to
					// the count plus one; for example, three rows give the new row orden 4. It
					// exists only in the rendered form until the schedules are saved.
					if (botonPress.compareTo("Agregar")==0)
					{
						Horario horario= new Horario();
						horario.setTipo("Clase");
						horario.setAulaPab("");
						horario.setDescripcion("");
						horario.setHorario("");
						horario.setDia("");
						horario.setResponsable("");
						horario.setOrden(horariosOrd.size()+1);
						horariosOrd.addElement(horario);
					}
				}
				
				Vector responsables=null;
				Vector tutores=null;
				Vector colaboradores=null;
							
				responsables= controlAula.getParticipantesTipoUsuarioAula(pagina.getIdAula(), TIPO_USUARIOS.RESPONSABLE); 
				tutores= controlAula.getParticipantesEncargadoAula(pagina.getIdAula());
				colaboradores= controlAula.getParticipantesTipoUsuarioAula(pagina.getIdAula(), TIPO_USUARIOS.COLABORADOR);
				
				// The tutors and collaborators are added to the Vector returned for responsables,
				// so that one Vector holds all three groups in query order.
				responsables.addAll(tutores);
				responsables.addAll(colaboradores);
				
				Vector docentes= new Vector();
				//obtiene a los docentes como objeto persona sin repetir
				for (Enumeration enumResponsables = responsables.elements(); enumResponsables.hasMoreElements();)
				{
					Participante participante = (Participante)enumResponsables.nextElement();
					// Participants without a Persona are skipped, and each person id is kept once,
					// at its first occurrence, so the responsable drop-down has no duplicate
					// names.
					if (participante.getPersona()!=null)
					{
						Long idUsr= participante.getPersona().getId();
						
						boolean encontrado=false;
						//ve si el usuario ya fue agregado
						for (int j=0; j<docentes.size(); j++)
						{
							Persona pers= (Persona)docentes.elementAt(j);
							if (pers.getId().equals(idUsr))
								encontrado= true;
						}						
						if (!encontrado)
							docentes.add(participante.getPersona());
					}
				}	
				
				
				ContenidoInformacion contenidoInformacion = new ContenidoInformacion(pagina);	
				html+= jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("horariosMateria", false, 0, false, pagina.getPathRaiz());

				
				html+= "    <form name=\"informacion_horarios\" id=\"informacion_horarios\" enctype=\"multipart/form-data\" method=\"post\" action=\"" + contenidoInformacion.getPathNombrePagina() +"&guardar=horario\" >\n";
				// Starts empty; the botonPressHorarios check at the top of this method reads it
				// when the form comes back.
				html+= TagsHTML.inputHidden("botonPressHorarios", "" , "" );
				html+= TagsHTML.inputHidden(ACCIONES_A_REALIZAR.MODIFICAR, "Accion" , ACCIONES_A_REALIZAR.MODIFICAR );

				
				html += "<br/><br/><h2>Carga de Horarios</h2> \n";
				html += "<a name=\"horarios\" id=\"horarios\"></a>";
				html+= "<br/><table id=\"horariosMateria\"  class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%'  >";
				html+= "      <thead>\n";
				html+= "       <tr>\n";
				html+= "        <th>Clase/Consulta</th>\n";
				html+= "        <th>Docente a cargo</th>\n";				
				html+= "        <th>" + UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Ejemplo", "Teórico<br/>Práctico<br/>Comisión 1-Pr&aacute;ctico") + "Tipo de clase</th>\n";
				html+= "        <th>" + UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Ejemplo", "Lunes<br/>Lunes y Mi&eacute;rcoles") + "D&iacute;a</th>\n";
				html+= "        <th>" + UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Ejemplo", "10 a 12<br/>10 hs") + "Horario</th>\n";
				html+= "        <th>" + UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Ejemplo", "Aula: 5/Pab. 1<br/>5/1") + "Aula/Pab.</th>\n";
				html+= "        <th><div align=\"center\">" +TagsHTML.icon(ICONO_FA.ELIMINAR,  1, "actualizarTablaHorariosElim();", "Eliminar horarios", "") + "</div></th>\n";
				html+= "       </tr>\n";
				html+= "      </thead>\n";
				html+= "      <tbody>\n";
				
				// The hidden id inputs are collected here and written after the table, one per row
				// in row order, so they line up by index with the other posted schedule arrays.
				String idsHorarios="";
				
				for (int h=0; h<horariosOrd.size(); h++)
				{		
					Horario horario= (Horario)horariosOrd.elementAt(h);
					
					String dia= horario.getDia();
					String descripcion= horario.getDescripcion();
					String responsable= horario.getResponsable();
					String horarioC= horario.getHorario();
					String aula= horario.getAulaPab();
					
					html+= "       <tr>\n";
					
					idsHorarios+= TagsHTML.inputHidden("idHorario", "" , horario.getId().toString() );

					
		            // Each row offers only "Clase" and "Consulta", with the stored type
		            // preselected.
		            html+= "        <td><select id=\"tipoHorario\" name=\"tipoHorario\" class=\"cargaInput\" >" 
					+  UtilsGenerarHtml.genererarHtmlOpcionSelect("Clase", "Clase", horario.getTipo().compareTo("Clase")==0)
					+  UtilsGenerarHtml.genererarHtmlOpcionSelect("Consulta", "Consulta", horario.getTipo().compareTo("Consulta")==0)
					+  "</select></td>\n";
					
					
		            // Every distinct teacher is offered, and the option whose full name equals the
		            // stored responsable text is preselected. If the stored text matches no
		            // teacher, no option is marked as selected.
		            html+= "        <td><select id=\"respHorario\" name=\"respHorario\" class=\"cargaInput\" > ";

		            
		            //se agregan todos los docentes posibles del aula
		            for (int d=0; d<docentes.size(); d++)
		            {
		            	Persona pers= (Persona)docentes.elementAt(d);
		            	html+= UtilsGenerarHtml.genererarHtmlOpcionSelect(pers.getNombreYApellido(), pers.getNombreYApellido(), pers.getNombreYApellido().compareTo(responsable)==0);
		            }
					html+= "</selected></td>\n";
		            
					
					// The values are escaped because they are placed inside double-quoted
					// attributes.
					html+= "        <td><input type=\"text\" id=\"descHorario\" name=\"descHorario\" class=\"cargaInput\" value=\"" + escaparHTML(descripcion) + "\" size=\"15\" maxlength=\"255\" /></td>\n";
					html+= "        <td><input type=\"text\" id=\"diaHorario\"  name=\"diaHorario\"  class=\"cargaInput\" value=\"" + escaparHTML(dia) + "\" size=\"10\" maxlength=\"255\"/></td>\n";
					html+= "        <td><input type=\"text\" id=\"horaHorario\" name=\"horaHorario\" class=\"cargaInput\" value=\"" + escaparHTML(horarioC) + "\" size=\"10\" maxlength=\"255\"/></td>\n";
					html+= "        <td><input type=\"text\" id=\"aulaHorario\" name=\"aulaHorario\" class=\"cargaInput\" value=\"" + escaparHTML(aula) + "\" size=\"10\" maxlength=\"255\"/></td>\n";
					// The checkbox name and the value "checked" are the exact pair the deletion
					// loop tests for on the next post.
					html+= "        <td><div align=\"center\"><input name=\"" + ACCIONES_A_REALIZAR.ELIMINAR_HORARIO + horario.getId() + "\" type=\"checkbox\" id=\"borrado\" value=\"checked\"/></div></td>\n";
					html+= "       </tr>\n";
				}
				
				html+= "      </tbody>\n";
				html+= "      </table>\n";
				html+= idsHorarios;
				html+= "<a name=\"nuevoHorario\" id=\"nuevoHorario\"></a>";
				html+= " <input name=\"agregarHorario\" onclick=\"agregandoHorario(this.form)\" type=\"button\" class=\""+ ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR +"\" id=\"agregarHorario\" value=\"Agregar Horario\" /><br/>";
				
				ContenidoInformacionVistaPrevia vistaPrevia= new ContenidoInformacionVistaPrevia(pagina);
				html+=  UtilsGetHtmlResponsivo.getRefVistaPrevia("", "informacionVistaPreliminar('" + vistaPrevia.getPathNombrePagina()  + "','horarios')");
				
				html+= "                <div align=\"center\"><input name=\"guardarHorario\"  onclick=\"agregandoInformacionHorario(this.form)\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" id=\"guardarHorario\" value=\"Guardar Horarios\" /></div>\n";
				html+= "</form>";
				
				// Writers return here with the form. Readers, or callers with neither flag, fall
				// through and return the student table or an empty string.
				return html;
				
			}
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,
					getClass().getSimpleName() + ".java",
					"getHTMLHorariosDelAula");
		}
		return html;

	}

    /**
     * obtiene el html con la lista de horario de la materia en modo vista alumno
     * @param vistaPrevia= indica si se realiza una vista previa (desde la carga de datos)
     */
    public String getHTMLHorariosVistaAlumno(boolean vistaPrevia) throws Exception{
		String html = "";
		try
		{
			ControlAula controlAula= new ControlAula(persistencia);
			
			AulaCompuesta aulaC= (AulaCompuesta)controlAula.getParticipante(pagina.getIdAula(), pagina.getIdPersona()).getAula();
			
			Set horarios= null;
			
			// In preview mode a temporary set is built from the posted form arrays, each with
			// orden i+1, so ordenarHorarios keeps the row order of the form. Each array is indexed
			// up to the length of the tipos array.
			if (vistaPrevia)
			{
				String[] tipos=  pagina.getParameterValues("tipoHorario");
				String[] resps=  pagina.getParameterValues("respHorario");
				String[] descs=  pagina.getParameterValues("descHorario");
				String[] dias=  pagina.getParameterValues("diaHorario");
				String[] horas=  pagina.getParameterValues("horaHorario");
				String[] aulas=  pagina.getParameterValues("aulaHorario");

				//arma la lista de dominio con los datos obtenidos de los input
				if (tipos!=null)
				{
					horarios= new HashSet();
					for (int i=0; i<tipos.length; i++)
					{
						//crea una instancia de horarios y agrega en la posición
						Horario horario= new Horario();
						horario.setTipo(tipos[i]);
						horario.setAulaPab(aulas[i]);
						horario.setDescripcion(descs[i]);
						horario.setHorario(horas[i]);
						horario.setDia(dias[i]);
						horario.setResponsable(resps[i]);
						horario.setOrden(i+1);
						horarios.add(horario);
					}
				}
			}
			else
				horarios= aulaC.getHorarios();
			
			if (horarios!=null && horarios.size()>0)
			{
				// Schedules are split by type; a schedule whose type is neither "Clase" nor
				// "Consulta" appears in neither table.
				Vector horariosClase= ordenarHorarios(horarios, "Clase");
				Vector horariosConsulta= ordenarHorarios(horarios, "Consulta");
				
				if (horariosClase.size()>0)
				{
					html += "<br/><h2>Horarios de clase</h2> \n";
					html+= jQueryUIPluginsTablas.getHTMLScriptTabla("horariosClase",false,false,false,new String[0],0,"",
							true,true,false,pagina.getPathRaiz(), false, false, true, true, true, true, false, "", false, "", false, "");
		
					html+= "<table id=\"horariosClase\"  class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%'  >";
					
					html+= "      <thead>\n";
					html+= "       <tr>\n";
					html+= "        <th>D&iacute;a</th>\n";
					html+= "        <th>Horario</th>\n";
					html+= "        <th>Tipo de Clase</th>\n";
					html+= "        <th>Docente a cargo</th>\n";				
					html+= "        <th>Aula/Pab.</th>\n";
					html+= "       </tr>\n";
					html+= "      </thead>\n";
					html+= "      <tbody>\n";					
					for (int k=0; k<horariosClase.size(); k++)
					{
						Horario horario= (Horario)horariosClase.elementAt(k);
			            html+= "       <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n";			            
			            html+= "        <td>" + escaparHTML(horario.getDia()) + "</td>\n";
			            html+= "        <td>" + escaparHTML(horario.getHorario()) + "</td>\n";
			            // The "Tipo de Clase" column shows the schedule's description field, which
			            // the form labels as the class type.
			            html+= "        <td>" + escaparHTML(horario.getDescripcion()) + "</td>\n";
			            html+= "        <td>" + escaparHTML(horario.getResponsable()) + "</td>\n";	
			            html+= "        <td>" + escaparHTML(horario.getAulaPab()) + "</td>\n";
			            html+= "       </tr>\n";
					}
					html+= "      </tbody>\n";
					html+= "</table>";
				}
					
				if (horariosConsulta.size()>0)
				{				
					html += "<br/><br/><h2>Horarios de consulta</h2> \n";
					html+= jQueryUIPluginsTablas.getHTMLScriptTabla("horariosConsulta",false,false,false,new String[0],0,"",
							true,true,false,pagina.getPathRaiz(), false, false, true, true, true, true, false, "", false, "", false, "");
					html+= "<table  id=\"horariosConsulta\"  class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%' >";
								
					html+= "      <thead>\n";
					html+= "       <tr>\n";
					html+= "        <th>D&iacute;a</th>\n";
					html+= "        <th>Horario</th>\n";
					html+= "        <th>Tipo de Clase</th>\n";
					html+= "        <th>Docente a cargo</th>\n";				
					html+= "        <th>Aula/Pab.</th>\n";
					html+= "       </tr>\n";
					html+= "      </thead>\n";
					html+= "      <tbody>\n";
					for (int k=0; k<horariosConsulta.size(); k++)
					{
						Horario horario= (Horario)horariosConsulta.elementAt(k);
			            html+= "       <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n";
			            html+= "        <td>" + escaparHTML(horario.getDia()) + "</td>\n";
			            html+= "        <td>" + escaparHTML(horario.getHorario()) + "</td>\n";
			            html+= "        <td>" + escaparHTML(horario.getDescripcion()) + "</td>\n";			            
			            html+= "        <td>" + escaparHTML(horario.getResponsable()) + "</td>\n";	
			            html+= "        <td>" + escaparHTML(horario.getAulaPab()) + "</td>\n";
			            html+= "       </tr>\n";
					}
					html+= "      </tbody>\n";
					html+= "</table>";
				}
				else
					return html;
			}
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,
					getClass().getSimpleName() + ".java",
					"getHTMLHorariosVistaAlumno");
		}
		return html;

	}
	public String obtenerDocentesDelAula() throws Exception{
		String html = "";
		
		try
		{
			Vector responsables=null;
			Vector tutores=null;
			Vector colaboradores=null;
			ControlAula controlAula= new ControlAula(persistencia);
			
			responsables= controlAula.getParticipantesTipoUsuarioAula(pagina.getIdAula(), TIPO_USUARIOS.RESPONSABLE); 
			tutores= controlAula.getParticipantesEncargadoAula(pagina.getIdAula());
			colaboradores= controlAula.getParticipantesTipoUsuarioAula(pagina.getIdAula(), TIPO_USUARIOS.COLABORADOR);
	    
			responsables.addAll(tutores);
			responsables.addAll(colaboradores);
				
			// With no responsables, tutors or collaborators, the method returns an empty string.
			if(!responsables.isEmpty()){
				html+= "	<br/><br/><h2>" + pagina.nomenclaturaOTipoUsuario("Docentes", TIPO_USUARIOS.DOCENTE, true, false, null) + "</h2> \n";	
				
				//script para la tabla usando la función de jQueryUIPluginsTablas
				html+= jQueryUIPluginsTablas.getHTMLScriptTabla("docentesAula",false,false,false,new String[0],0,"",
						true,true,false,pagina.getPathRaiz(), false, false, true, true, true, false, false, "", false, "", false, "");
				
				
				html+= "    <table id=\"docentesAula\" class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%' > \n";	
				html+= "      <thead>\n";
				html+= "       <tr>\n";
				html+= "        <th>N&ordm;</th>\n";
				html+= "        <th>Nombre y Apellido</th>\n";
				html+= "        <th>Tipo de Usuario</th>\n";
			
				if (pagina instanceof PaginaComision || pagina instanceof PaginaCurso)
				{
					// The Comisiones column appears only when the classroom has more than one
					// commission. The same test is repeated for each row, so the header and the
					// cells stay in step.
					Vector comisiones=controlAula.getComisionesDelAula(pagina.getIdAula());
					
					if (comisiones.size()>1)
					{
						html+= "        <th>Comisiones</th>\n";
					}
				}

				html+= "       </tr>\n";
				html+= "      </thead>\n";
				html+= "      <tbody>\n";
				
				//obtiene el aula desde donde se visualiza la lista de usr
				//esto es porque el objeto aula debe ser de tipo AulaCompuesta
		
				AulaCompuesta aulaC= (AulaCompuesta)controlAula.getParticipante(pagina.getIdAula(), pagina.getIdPersona()).getAula();
				 
				String anioHist= null;
				// For a finished classroom with a creation date, the year of that date is used in
				// each person's course lookup; otherwise the lookup gets null.
				if (aulaC.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.FINALIZADO)==0 && aulaC.getFechaCreacion()!=null)
				{
					anioHist= String.valueOf(Utils.anio(aulaC.getFechaCreacion()));
				}
				
				// The counter grows only for rendered rows, so participants without a Persona
				// leave no gap in the numbering.
				int cont= 1;
				for (Enumeration enumResponsables = responsables.elements(); enumResponsables.hasMoreElements();)
				{
					Participante participante = (Participante)enumResponsables.nextElement();
					if (participante.getPersona()!=null)
					{
						//muestra el participante
						String tipoUsuario= null;
						// A participant whose user type cannot be read still gets a row, with an
						// empty type.
						try {tipoUsuario= participante.getTipoUsuario().getNombre();} catch (Exception ex){ex.printStackTrace();tipoUsuario="";};

						
			            html+= "       <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n";
			            html+= "        <td>" + cont + "</td>\n";
			            // The person's courses become the link's title tooltip, one line per
			            // course in the form "course - classroom".
			            Vector cursos= controlAula.getParticipanteAulaDePersona(participante.getPersona().getId(),anioHist);
			            String listadoCursos= "";
			            for (int i=0; i<cursos.size(); i++)
			            {
			            	Curso curso= (Curso)cursos.elementAt(i);
			            	String tipoAula="";
							if (curso.getAulaCompuesta()!=null)
								tipoAula+= " - " + curso.getAulaCompuesta().getNombre();
							
			            	listadoCursos+= curso.getNombre() + tipoAula + "\n";
			            }
			            html+= "        <td><a title=\"" + listadoCursos + "\" >" + participante.getPersona().getNombreYApellido() + "</a> </td>\n";
			            html+= "        <td>" + pagina.nomenclaturaOTipoUsuario(tipoUsuario, tipoUsuario, false, false, null) + " </td>\n";
						if (pagina instanceof PaginaComision || pagina instanceof PaginaCurso)
						{
							Vector comisiones=controlAula.getComisionesDelAula(pagina.getIdAula());
							
							if (comisiones.size()>1)
							{
								// Lists the commissions in which this person takes part with this
								// user type, each one preceded by " - ".
								Vector partCom= controlAula.getComisionesParticipantesAula(pagina.getIdAula(), participante.getPersona().getId(), tipoUsuario);
								//muestra los nombres de las comisiones en las que participa
								html+= "       <td>\n";
								for (int i=0; i<partCom.size(); i++)
								{
									ParticipanteComision part= (ParticipanteComision)partCom.elementAt(i);
									html+= " - " + part.getComision().getNombre();
								}
								html+= "       </td>\n";
							}
						}
			            cont++;
					}
				}
				html+= "      </tbody>\n";
						
				html+= "</table><br/><br/>\n";						
			}
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,
					getClass().getSimpleName() + ".java",
					"obtenerDocentesDelAula");
		}
		return html;
	}
	
	//organiza un cadena para ser mostrarla en un textarea (borra los ENTER, etc)
	protected String organizarPreguntaTextArea(String pregunta)
	{
		// Works on the bytes of the string in the platform's default charset and replaces each
		// carriage return (13) and line feed (10) with a space (32). For example, "a\r\nb" becomes
		// "a  b", with two spaces.
		byte[] bytes = pregunta.getBytes();
		for(int j=0; j<bytes.length; j++)
		{
			if(bytes[j] == 13 || bytes[j] == 10)  
				bytes[j]=32;															
		}
		return new String(bytes);
	}

	//convierte los caracteres especiales de HTML de un texto plano en entidades
	private String escaparHTML(String texto)
	{
		// A null input returns null. Otherwise the five characters that matter in HTML are
		// replaced by entities; for example, "Aula 5 & <Pab>" becomes "Aula 5 &amp; &lt;Pab&gt;".
		// Because both quote kinds are escaped, the result can go inside quoted attributes.
		if (texto == null)
			return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++)
		{
			char c = texto.charAt(i);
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

	//convierte un texto para incluirlo dentro de un literal de cadena JavaScript
	private String escaparJS(String texto)
	{
		// A null input returns null. The output is meant to go inside a quoted JavaScript string.
		// Backslashes and quotes are escaped, so "it's" becomes "it\'s", and angle brackets become
		// \x3C and \x3E, so a "</script>" in the text cannot end the surrounding script block.
		if (texto == null)
			return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++)
		{
			char c = texto.charAt(i);
			switch (c)
			{
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '<': sb.append("\\x3C"); break;
				case '>': sb.append("\\x3E"); break;
				case '\r': sb.append("\\r"); break;
				case '\n': sb.append("\\n"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	
	/**
	 * ordena los horarios que tienen establecido un orden (se utilizan en vistas preliminares)
	 */
	protected Vector ordenarHorarios(Set horarios, String tipo) throws Exception
	{
		Vector horariosOrdenados= new Vector();
		
		try
		{
			//ordena las listas de horaios
			for (int i=1; i<=horarios.size(); i++)
			{
				Iterator it= horarios.iterator();
				while (it.hasNext())
				{
					Horario hr= (Horario)it.next();
					if (hr.getOrden()==i)
					{
						if (tipo.compareTo("Todos")==0)
							horariosOrdenados.add(hr);
						else if (tipo.compareTo(hr.getTipo())==0)						
							horariosOrdenados.add(hr);
					}
				}
			}
			
			return horariosOrdenados;
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,
					getClass().getSimpleName() + ".java",
					"ordenarHorarios");
		}
		return horariosOrdenados;
	}
	

}
