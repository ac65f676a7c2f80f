/*
 * Builds the HTML of the activities area of a virtual classroom and processes the form posts
 * behind it: creating and editing activities, students sending work, teachers grading and
 * attaching returns, and managing grading scales. Each method reads request parameters and session
 * data through the inherited pagina, loads or saves domain objects through persistencia and the
 * Control classes (mainly the controlActividades field), and returns HTML as a String whose field
 * names and JavaScript calls must match the pages and scripts that post back. Several post
 * handlers act only when the Accion parameter holds their own value. Errors go to
 * Utils.generarExcepcion, after which a method returns what it had built, or "", false or null.
 * Nested helpers are committed after their part succeeds and rolled back on failure, and
 * valorCalificacionSinCalificar must be loaded before grade selects are drawn.
 */
package helpers.actividades;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.actividades.ContenidoCargarNotasTrabjosRecibidos;
import cliente.pagina.contenido.actividades.ContenidoGestionActividades;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import persistencia.dominio.Nota;
import persistencia.dominio.ValorCalificacion;

import server.actividades.ControlActividades;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.actividades.ContenidoActualizarCalificacion;
import cliente.pagina.contenido.actividades.ContenidoAdjuntarDevolucion;
import cliente.pagina.contenido.actividades.ContenidoCrearEscalaCalificacion;
import cliente.pagina.contenido.actividades.ContenidoEliminarDevolucion;
import cliente.pagina.contenido.actividades.ContenidoEnviarYVerActividad;
import cliente.pagina.contenido.actividades.ContenidoMultiplesAdjuntosActividad;
import cliente.pagina.contenido.actividades.ContenidoRecibirYEvaluarActividad;
import comun.ImprimirReportes;
import comun.MyException;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.ESTADO_NOTAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.OPCION_SELECT;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_ACTIVIDAD;
import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PUBLICACION;
import comun.constantes.TIPO_TRABAJOS_ENVIAR_Y_RECIBIR;
import helpers.actividades.grupo.HelperActividadesGrupos;
import helpers.calendario.HelperCalendario;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;
import persistencia.dominio.Actividad;
import persistencia.dominio.Archivo;
import persistencia.dominio.ArchivoVersionado;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.CalificacionActividad;
import persistencia.dominio.Comision;
import persistencia.dominio.EstadoCalificacion;
import persistencia.dominio.Grupo;
import persistencia.dominio.NotaAprobarActividad;
import persistencia.dominio.Persona;
import persistencia.dominio.Publicacion;
import persistencia.dominio.TipoActividad;
import persistencia.dominio.TipoCalificacion;
import server.actividades.ControlActividadesGrupo;
import server.aula.ControlAula;
import server.evaluacion.ControlEvaluacion;
import server.grupo.ControlConsultaGrupo;
import server.grupo.ControlGrupo;
import server.multiplesAdjuntos.ControlVersionado;
import utils.ManejoString;
import utils.UtilsGenerarHtml;
import utils.UtilsObjetosDominio;
import utils.archivos.MultiplesAdjuntos;
import utils.ckeditor.CKEditor;
import utils.js.jQueryUIPlugins;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.EnviarMailGmail;

/**
 * Extends Helper for its pagina (request parameters, session, paths) and persistencia (object
 * store) fields. Most methods follow one pattern: read parameters, call a control class,
 * concatenate HTML into a String, and on any exception pass it to Utils.generarExcepcion and
 * return the HTML built so far or a neutral value.
 */
public class HelperActividades extends Helper
{
	private boolean 					debug 							 = false;

	/**
	 * Permission flags filled by callers through the setters near the end of the class and read
	 * back through the getters; no method in this class consults them while building HTML.
	 */
	private boolean 					permisoEscritura	;
	private boolean 					permisoLectura;
	private boolean 					permisoEscrituraComision		 ;
	private boolean 					permisoLecturaComision  		 ;

	/**
	 * Shared controller for activity reads and writes, built in the constructor.
	 * generarHTMLAgregarModificarActividades replaces it with a fresh instance, and several
	 * methods create a local ControlActividades that shadows this field, so a change to the field
	 * does not reach those methods.
	 */
	protected ControlActividades 		controlActividades ;
	/**
	 * Value shown as the first, "not graded" option of every grade select. It stays null until
	 * generarHTMLValorCalificacionGeneral or generarHTMLCargaNotasComision_ActualizarTabla loads
	 * it from ControlActividades.getValorCalificacionFinCalificar; generarHTMLValorCalificacion
	 * dereferences it for every scale other than ABIERTA, so one of those loaders must run first
	 * on the same instance.
	 */
	protected ValorCalificacion			valorCalificacionSinCalificar = null;

	public HelperActividades (Pagina pagina)
	{
		super(pagina);
		controlActividades = new ControlActividades(persistencia);
	}


    // Obtiene una nota dado su id
    public Nota getNota (Long idNota) throws Exception
    {
        // Uses its own ControlActividades instead of the field; the result is whatever
        // ControlActividades.getNota returns for that id.
        ControlActividades controlActividades = new ControlActividades(persistencia);
        return controlActividades.getNota(idNota);
    }


    /******************************************************************
     *****************             EVALUACION                          ***********************
     *****************************************************************/

    // Genera el html del area de evaluacion
    public String generarHTMLEvaluacion () throws Exception
    {
    	// Builds the evaluation menu: up to two buttons, each shown only when the page grants
    	// ESCRITURA on its resource, CREAR_ACTIVIDADES for the management page and
    	// EVALUAR_ACTIVIDADES for grading. Both buttons call doRedirect with the target content's
    	// page path.
    	String html = "";

    	try
    	{
    		ContenidoGestionActividades contenidoGestionActividades = new ContenidoGestionActividades(pagina);
    		ContenidoCargarNotasTrabjosRecibidos contenidoCargarNotasTrabjosRecibidos = new ContenidoCargarNotasTrabjosRecibidos(pagina);

    			// Each column starts empty, so a user without the matching permission gets an
    			// empty string in that column position; with neither permission both halves passed
    			// to getHTMLDosColumnasIguales are empty.
    			String html1 = "";
    			String html2 = "";

    			// Permiso de escritura para Crear actividades
    			if ( pagina.obtenerPermisoRecurso(RECURSOS.CREAR_ACTIVIDADES).compareTo(TIPO_PERMISOS.ESCRITURA) == 0 )	// Tiene permiso de escritura
    			{
    				html1 += "   <center>  "
    						+ 	TagsHTML.botonSubmenu("","","", ICONO_FA.AGREGAR, "Gestionar actividades", "doRedirect('"+contenidoGestionActividades.getPathNombrePagina()+"')", false, "")
    						+   UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo(
    								"Agregar y modificar actividades de evaluaci&oacute;n",
    								"Esta opci&oacute;n le permite agregar nuevas actividades a evaluar y modificar aquellas ya existentes."
    							)
    						+ "</center>\n"
    						;
    			}

    			// Permiso de escritura para evaluar actividades
    			if ( pagina.obtenerPermisoRecurso(RECURSOS.EVALUAR_ACTIVIDADES).compareTo(TIPO_PERMISOS.ESCRITURA) == 0 )	// Tiene permiso de escritura
    			{
    				html2 += "   <center> "
    						+ 	TagsHTML.botonSubmenu("","","", ICONO_FA.HERR_CALIFICACIONES, "Calificar", "doRedirect('"+contenidoCargarNotasTrabjosRecibidos.getPathNombrePagina()+"')", false, "")
    						+   UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo(
    								"Cargar notas de actividades recibidas",
    								"Dentro de esta opci&oacute;n puede calificar las actividades con o sin envio de trabajo por parte de sus "+pagina.nomenclaturaOTipoUsuario("alumnos",TIPO_USUARIOS.ALUMNO, true, true, null)+". "
    							)
    						+ "</center>\n"
    						;
    			}

    			// Genera html para evaluacion
    			html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(html1, html2);

    			html += "<br/><br/>";

    	}
    	catch (Exception ee)
        {
            // The error is reported under this method's name; the html returned is what was built
            // before the failure, which can be empty.
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLEvaluacion" );
        }
        return html;
    }

	
	/**
	* Método generarHTMLAgregarModificarActividades.
	* Genera el código HTML del formulario para agregar o modificar una <code>Actividad</code>
  	*  @param accionRealizada si no es null se muestra el formulario para agregar una actividad nueva
  	*  @return : el formulario de la actividad en formato HTML
	* 
	*/

	public String generarHTMLAgregarModificarActividades (int mes, String accionRealizada) throws Exception
	{	
		// Builds the add/edit activity form. Edit mode needs an idActividad request parameter and
		// a null accionRealizada; any other combination renders the form for a new activity. The
		// submitted form is processed by agregarModificarActividad, which reads the field names
		// written here, such as TituloActividad, TipoActividad, TipoCalificacion, inicio, fin,
		// tipoVisualizacion, idActividad and Accion.
		String html = "";
		HelperCalendario helperCalendario = null;
		HelperActividadesGrupos helperActividadesGrupos = null;
		
		try
		{	
			// Write permission on the GRUPO resource; together with hayGrupos it decides whether
			// the "¿Quién entrega?" block is rendered at all, and it is passed to the scope
			// selector.
			boolean recursoGrupoEscritura = pagina.obtenerPermisoRecurso(RECURSOS.GRUPO).compareTo(TIPO_PERMISOS.ESCRITURA) == 0;
						
			helperCalendario = new HelperCalendario(pagina);
			helperActividadesGrupos = new HelperActividadesGrupos(pagina);
			// Replaces the shared field, so every later call on this helper, including calls from
			// other methods, uses this new instance.
			controlActividades = new ControlActividades(persistencia);
					
			Actividad actividad = null;
			String idActividad = pagina.getParameter("idActividad");
			
			TipoCalificacion tc = null;
			NotaAprobarActividad vc = null;
			
			// Edit mode: the activity is loaded and its scale and passing grade become the
			// preselected values. When accionRealizada is non-null the id is ignored even if
			// present.
			if (idActividad != null && accionRealizada == null)
			{					
				actividad = (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad", new Long (idActividad));
				tc = actividad.getTipoCalificacion();
				vc = actividad.getNotaAprobar();
			}
			else
			{	
				// Clearing the id makes every later idActividad check (legend, Accion value, date
				// pickers, file list, hidden id, title list, button label) behave as for a new
				// activity.
				idActividad = null;
				actividad = new Actividad();
				
				// Minutes and seconds of the Timestamp from Utils.hoySqlDate are set to zero and
				// the hour is kept, so a value of hh:37:52 becomes hh:00:00 as the proposed
				// opening time.
				Timestamp hoy = Utils.hoySqlDate();
				hoy.setMinutes(0);
				hoy.setSeconds(0);
				
				actividad.setDescripcion("");
				actividad.setDetalles("");				
				// Default scale for a new activity: the first TipoCalificacion whose tipo is
				// "Numerica". If the store holds none, elementAt(0) throws and the whole form
				// falls into the catch below.
				tc = (TipoCalificacion) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoCalificacion", "tipo==\"Numerica\"").elementAt(0);
				// New activities default to generating a calendar event, which is why the checkbox
				// near the end of the form starts ticked.
				actividad.setGenerarEvento(true);
				
				// Unsaved default publication: public rather than draft, opening at the rounded
				// hour above and closing at Utils.hoySqlDate24Horas, with start and end dates in
				// use. These values only seed the form fields; nothing is stored here.
				Publicacion publicacion = new Publicacion();				
				publicacion.setBorrador(false);
				publicacion.setFechaApertura(hoy);
				publicacion.setFechaCierre(Utils.hoySqlDate24Horas());
				publicacion.setTipoPublicacion(TIPO_PUBLICACION.FECHAS_INICIO_FIN);
				actividad.setPublicacion(publicacion);
			}
			// multipart/form-data is needed because the form carries the uploadfile input; the
			// target is the current content page, where agregarModificarActividad reads the
			// fields.
			html += "      <form name=\"addActividad\" id=\"addActividad\" enctype=\"multipart/form-data\" method=\"post\" action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "\">\n";
			html += "       <fieldset>\n";
			if( idActividad == null)			
				html += "     <legend>Agregar actividad </legend>\n";
			else
				html += "     <legend>Modificar actividad </legend>\n";
							
			// tipoAula goes to the scope selector, the group lookup and the client-side
			// controlTildado call. When editing it follows the class of the activity's aula
			// (Grupo, then Comision, otherwise CURSO); for a new activity it follows the page
			// class. Accion becomes MODIFICAR only in edit mode.
			String tipoAula = TIPO_AULAS.CURSO;
			String accion = ACCIONES_A_REALIZAR.AGREGAR;			
			if (idActividad != null)
			{	
				accion = ACCIONES_A_REALIZAR.MODIFICAR;
				if (actividad.getAula() instanceof Grupo)
					tipoAula = TIPO_AULAS.GRUPO;
				else if (actividad.getAula() instanceof Comision)
					tipoAula = TIPO_AULAS.COMISION;				
			}
			else if (pagina instanceof PaginaGrupo)					
				tipoAula = TIPO_AULAS.GRUPO;
			else if (pagina instanceof PaginaComision)
				tipoAula = TIPO_AULAS.COMISION;
			
			// Loads the browser-check script, then alertaFuncionamientoNavegadores schedules
			// alertaInternetExplorerAdjuntos, so the timer is set after this script tag is in the
			// page.
			html += "<script type=\"text/javascript\" src=\"" + pagina.getPathRaiz() + "js/utils/comprobar_navegadores.js\"></script>\n";
			html += alertaFuncionamientoNavegadores();
			
			// The scope value decides which hidden divs start visible and whether the "¿Quién
			// entrega?" block starts hidden; below it is compared with OPCION_SELECT constants and
			// with ACCIONES_A_REALIZAR.AGREGAR.
			String paraQuienLaActividad = helperActividadesGrupos.paraQuienLaActividad(accion, actividad);
			String nomenclatura = pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null);

			// Grupos visibles del aula o de la comisión
			ControlGrupo controlGrupo = new ControlGrupo(persistencia);
			// Only visible groups count: a commission page queries the commission's groups, any
			// other page those of the whole aula. Any lookup failure is treated as "no groups"
			// instead of aborting the form.
			Vector grupos = null;
			try
			{
				if (tipoAula.compareTo(TIPO_AULAS.COMISION) == 0)
					grupos = controlGrupo.getGruposDeLaComision(pagina.getIdComision(), null, ESTADO_GRUPOS.SOLO_VISIBLE);
				else
					grupos = controlGrupo.getGruposDelAula(pagina.getIdAula(), ESTADO_GRUPOS.SOLO_VISIBLE, false);
			}
			catch (Exception e)
			{
				grupos = null;
			}
			// False for a null or empty result; it is passed to the scope selector and, outside
			// group pages, gates the "¿Quién entrega?" block.
			boolean hayGrupos = grupos != null && !grupos.isEmpty();

			html += UtilsGenerarHtml.generarActividadesHtmlSeleccionarAlcanceAulaOComision (
				controlActividades, tipoAula, paraQuienLaActividad, RECURSOS.CREAR_ACTIVIDADES, nomenclatura, recursoGrupoEscritura, pagina, hayGrupos);
			
			String recuadroAlumnosGrupos = "";
			boolean vaElDivOculto = true;
			boolean vaElDivOcultoInt = true;
			// Both hidden divs start hidden for a new activity. In edit mode they open to match
			// the stored scope: on a group page, some members of the group opens divTrOculto;
			// elsewhere, some groups at commission or aula level opens divTrOculto and some
			// members of the commission opens divTrOcultoInt.
			if (accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR) == 0)
			{
				if (pagina instanceof PaginaGrupo
					&& paraQuienLaActividad.compareTo(OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DEL_GRUPO) == 0)
					vaElDivOculto = false;
				if (!(pagina instanceof PaginaGrupo))
				{
					if (paraQuienLaActividad.compareTo(OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_COMISION) == 0
					|| paraQuienLaActividad.compareTo(OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_AULA) == 0)
						vaElDivOculto = false;
					if (paraQuienLaActividad.compareTo(OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DE_NIVEL_COMISION) == 0)
						vaElDivOcultoInt = false;
				}
			}
			// A group page gets one div with the group's members; commission and course pages get
			// two, one listing groups and one listing commission members, each with its own
			// display style.
			if (pagina instanceof PaginaGrupo)
			{
				recuadroAlumnosGrupos += " <div style=\"display:" + (vaElDivOculto ? "none" : "block") + "\" id=\"divTrOculto\">";
				recuadroAlumnosGrupos += helperActividadesGrupos.recuadroIntegrantesDeEstaActividad(actividad);
				recuadroAlumnosGrupos += "</div>";
			}
			else
			{
				recuadroAlumnosGrupos += " <div style=\"display:" + (vaElDivOculto ? "none" : "block") + "\" id=\"divTrOculto\">";
				recuadroAlumnosGrupos += helperActividadesGrupos.recuadroGruposDeEstaActividad(tipoAula, actividad, accion, paraQuienLaActividad);
				recuadroAlumnosGrupos += "</div>";
				
				recuadroAlumnosGrupos += " <div style=\"display:" + (vaElDivOcultoInt ? "none" : "block") + "\" id=\"divTrOcultoInt\">";
				recuadroAlumnosGrupos += helperActividadesGrupos.recuadroIntegrantesComisionDeEstaActividad(actividad);
				recuadroAlumnosGrupos += "</div>";
			}

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", recuadroAlumnosGrupos, false, false, "");
			
			// Title field, limited to 255 characters and marked required;
			// agregarModificarActividad reads it as TituloActividad and strips quotes from it.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
				false, "", "", "T&iacute;tulo", "TituloActividad",
				TagsHTML.inputText("TituloActividad", "", actividad.getDescripcion(), "", "255", "T&iacute;tulo de la actividad", true, "", false, false),
				false, false, "");
			
			// Selección del tipo de actividad
			html += generarHtmlSeleccionarTipoActividad(actividad.getTipoActividad());
					
			// Draft/public radios named tipoVisualizacion; agregarModificarActividad treats the
			// value "borrador" as draft and anything else as public. Only the draft radio calls
			// mostrarFechasInicioCierre when clicked.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", "Una actividad en modo borrador no será visualizada por los alumnos", "Visualizaci&oacute;n", "tipoVisualizacion", 
											UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
											TagsHTML.inputRadio("tipoVisualizacion", "", "borrador", "", "", "mostrarFechasInicioCierre();", "", actividad.getPublicacion().isBorrador(), false, "", false, "Borrador"),
											TagsHTML.inputRadio("tipoVisualizacion", "", "publico", "", "", "", "", !actividad.getPublicacion().isBorrador(), false, "", false, "P&uacute;blico")),
											false, false, "");			
					
			// Date-time picker scripts for the inicio and fin inputs. A new activity passes the
			// default closing time as an extra argument to both pickers; in edit mode that
			// argument is null.
			if(idActividad == null)
			{				
				html += jQueryUIPlugins.getHTMLScriptFechaYHora("inicio", actividad.getPublicacion().getFechaApertura(), actividad.getPublicacion().getFechaCierre(), null);
				html += jQueryUIPlugins.getHTMLScriptFechaYHora("fin", actividad.getPublicacion().getFechaCierre(), actividad.getPublicacion().getFechaCierre(), null);
			}
			else
			{	
				html += jQueryUIPlugins.getHTMLScriptFechaYHora("inicio", actividad.getPublicacion().getFechaApertura(), null, null);
				html += jQueryUIPlugins.getHTMLScriptFechaYHora("fin", actividad.getPublicacion().getFechaCierre(), null, null);
			}
			// Each date field is written as date, a space and the hour text;
			// agregarModificarActividad splits the posted value at the last slash and the first
			// space to rebuild a Timestamp, so the picker must keep that shape.
			String fecIni = Utils.getStrSqlDate(actividad.getPublicacion().getFechaApertura()); 							
			String horaIni =  Utils.getHoraTimestamp(actividad.getPublicacion().getFechaApertura());
			
			String fecFin = Utils.getStrSqlDate(actividad.getPublicacion().getFechaCierre()); 							
			String horaFin =  Utils.getHoraTimestamp(actividad.getPublicacion().getFechaCierre()); 											
			
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Fecha de inicio", "inicio",
					TagsHTML.inputTextFecha("inicio", "", fecIni +" "+horaIni, false, false, false),
					true, false, "");
			
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Fecha de entrega", "fin",
					TagsHTML.inputTextFecha("fin", "", fecFin +" "+horaFin, false, false, false),
					true, false, "");
			
			html += UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajePrecaucion("Fecha Límite:", 
					"Se recomienda no utilizar como fecha de entrega de la actividad, horarios entre las 22 y 00hs. Sugerimos 08hs.");											
			
			// Commits the calendar helper at this point; if a later step throws, the catch still
			// calls rollback on it.
			helperCalendario.commit();
						
			// tc is non-null in both branches above, the stored scale or the default numeric one,
			// which both calls need since getHTMLNotaParaAprobarAjax receives tc.getId().
			html += getHTMLSelectEscalaCalificacion(tc);
			html += getHTMLNotaParaAprobarAjax(tc.getId(), vc);
			
			// A pending attachment removal is applied before the file list is read, so the list
			// below already reflects it. It needs idActividad to be set; with a null id the Long
			// conversion throws and the form falls into the catch.
			String idArchElim = pagina.getParameter("idArchivoElim");
			if (idArchElim != null && idArchElim.compareTo("") != 0)
				controlActividades.eliminarAdjuntoDeActividad(new Long(idActividad), new Long(idArchElim));			
							
			// Written empty on each render; a later request that carries a file id in it triggers
			// the removal above.
			html += TagsHTML.inputHidden("idArchivoElim", "", "");	
						
			// Attachments are labelled "Archivo 1", "Archivo 2" and so on in ascending id order,
			// the order requested from persistencia.
			int posArch = 1;
			if (idActividad != null)
			{
				// Se listan los archivos de la actividad
				String filtro = UtilsObjetosDominio.generarFiltroConIds(null, actividad.getArchivosAdjuntos());															
				Vector archivos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", "id ascending", filtro);
				String listaArchivos = "";
				if (archivos.size() > 0)
				{
					for (Iterator it = archivos.iterator(); it.hasNext();)
					{
						Archivo arch = (Archivo) it.next();						
						final String htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(arch);						
						listaArchivos += UtilsGetHtmlResponsivo.getRefArchivo("Archivo " + (posArch), 
								pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + actividad.getId() + "/" + arch.getNombre(), arch.getNombre());
						listaArchivos += htmlIconoEscaneoAlerta;
						posArch++;
						// A file with versions gets a link to the version viewer labelled with the
						// total count: two stored versions plus the current file give "V. 3". Only
						// files without versions get the delete button, which calls
						// eliminarAdjuntoDeActividad with the activity and file ids.
						if (arch.getCantidadArchivosVersionados() != 0)
						{
							String paginaVisualizarVersionesArchivos = pagina.getPathRaiz() + "siat" + "/" + "visualizar_versiones_archivo.jsp";
							// REFRESH carries the current time in milliseconds, so each generated
							// URL differs from the previous one; ELIMINAR_VERSION=SI is added on
							// this edit form.
							paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, "REFRESH", new Long((new Date()).getTime()));
							paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, "idArchivo", arch.getId());														
							paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, PARAMETROS_PAGINAS.ELIMINAR_VERSION, "SI");
							listaArchivos += "<a href=\"javascript:abrirPaginaParametros('" + paginaVisualizarVersionesArchivos + "',580,600)\" > V. " + (arch.getCantidadArchivosVersionados() + 1) + "  </a>\n";
						}
						else listaArchivos += UtilsGetHtmlResponsivo.getRefTextoBoton("", ICONO_FA.ELIMINAR, "", "eliminarAdjuntoDeActividad(" + idActividad + "," + arch.getId() + ");");
						listaArchivos += "<br/>";
					}
				}
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", listaArchivos, false, false, "");
			}
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Archivo", "uploadfile", 
					TagsHTML.inputFile( "uploadfile", "", "", "", "", true, false, false), false, false, "");
				
			// The "¿Quién entrega?" block is rendered only with group write permission and at
			// least one visible group, or on any group page.
			if ((recursoGrupoEscritura && hayGrupos) || (pagina instanceof PaginaGrupo))
			{
				String ocultar = "block";
				// Starts hidden for the AGREGAR value outside group pages and for the scopes whole
				// aula, this commission only and some group members; the same ocultar value is
				// handed to generarHTMLQuienEntrega.
				if ((paraQuienLaActividad.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0 && !(pagina instanceof PaginaGrupo))
					|| paraQuienLaActividad.compareTo(OPCION_SELECT.PARA_TODOS_LOS_ALUMNOS_DEL_AULA) == 0 
					|| paraQuienLaActividad.compareTo(OPCION_SELECT.PARA_ALUMNOS_DE_ESTA_COMISION_SOLAMENTE) == 0 
					|| paraQuienLaActividad.compareTo(OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DEL_GRUPO) == 0)
					ocultar = "none";
				html += "<div id=\"quienEntrega\" style=\"display: " + ocultar + ";\" >";
				
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "¿Qui&eacute;n entrega?", "labelQuienEntrega", 
						helperActividadesGrupos.generarHTMLQuienEntrega(ocultar, actividad.getModoRespuesta(), paraQuienLaActividad), false, false, "");

				html += "</div>";
			}
			// A null detail is replaced by an empty string before it seeds the editor.
			String detalle = "";
			if (actividad.getDetalles() != null) 
				detalle = actividad.getDetalles();
				
			// Rich-text editor for the extra details, posted under
			// PARAMETROS_PAGINAS.DETALLES_ADIC_ACT, which agregarModificarActividad reads back.
			html += CKEditor.generarHTMLCKEditor(PARAMETROS_PAGINAS.DETALLES_ADIC_ACT, "editorCKE", detalle, pagina.getPathJavaScript(), 640, 15, pagina.getPathRaiz(), pagina.getPathPaginas(), pagina.getIdPersona(), pagina.getIdAula(), true);
			html += "<br/>";
			// The checkbox sends "verdadero" when ticked; agregarModificarActividad turns event
			// generation on only for that exact value, and an unticked box sends nothing, which
			// means false.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Generar evento autom&aacute;ticamente", PARAMETROS_PAGINAS.GENERAR_EVENTO,
					TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.GENERAR_EVENTO, "", "verdadero", "", "", "", "", actividad.isGenerarEvento(), "", false, "Si. <small class='text-muted'>Al clickear esta opción, se agregará en el calendario el evento correspondiente a la actividad.</small>"),
					false, false, "");
				
			// The hidden idActividad is what makes agregarModificarActividad update instead of
			// create, so it is written only in edit mode.
			if (idActividad != null)
				html += TagsHTML.inputHidden("idActividad", "", idActividad);			
			
			html += TagsHTML.inputHidden("Accion", "", accion);		
			
			// Collects other activities of the same scope for a client-side duplicate-title check:
			// on a group page the group's grupal and individual lists, on a commission page the
			// commission's grupal list plus all its activities, otherwise the same two lists for
			// the aula.
			Vector vActG = new Vector();		
			Vector vActI = new Vector();		
			if (pagina instanceof PaginaGrupo)
			{
				vActG = controlActividades.getActividadesPorTipo(pagina.getIdGrupo(), null, TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL, null, true);
				vActI = controlActividades.getActividadesGrupales(pagina.getIdGrupo(), null, TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL, true);				
			}
			else if (pagina instanceof PaginaComision)
			{
				vActG = controlActividades.getActividades(pagina.getIdComision(), null, TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL, null, true);
				vActI = controlActividades.getActividades(pagina.getIdComision(), null, null, null, true);
			}
			else
			{
				vActG = controlActividades.getActividades(pagina.getIdAula(), null, TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL, null, true);
				vActI = controlActividades.getActividades(pagina.getIdAula(), null, null, null, true);
			}
			vActG.addAll(vActI);
			
			// Títulos de las demás actividades, como arreglo JavaScript
			String titulos = "[";
			// The activity being edited is left out so its own title does not count as a
			// duplicate; every title goes through escaparCadenaJavaScript before being quoted.
			for (int i = 0; i < vActG.size(); i++)
			{
				Actividad act = (Actividad) vActG.elementAt(i);
				
				if (idActividad != null)
				{	
					if (!act.getId().equals(new Long(idActividad)))
						titulos += "'"+escaparCadenaJavaScript(act.getDescripcion()) + "',";						
				}
				else titulos += "'"+escaparCadenaJavaScript(act.getDescripcion()) + "',";
			}
			// Two titles A and B give "['A','B'," and the substring drops the trailing comma. With
			// no titles the string is "[", the substring leaves "]", whose length is 1, so it
			// becomes "[]".
			titulos = titulos.substring(0, titulos.length()-1)+"]";
			if (titulos.length() == 1) titulos = "[]";
		  
			// A plain button rather than a submit: controlTildado receives tipoAula, the form and
			// the title array, and is the step that can submit the form. Add and edit differ only
			// in the label.
			if (idActividad == null)
				html += "         <center><input name=\"addActividad\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"addActividad\" value=\"Agregar actividad\" onClick=\"controlTildado('" + tipoAula + "',this.form," + titulos + ")\"/></center>\n";
			else
				html += "         <center><input name=\"addActividad\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"addActividad\" value=\"Modificar actividad\" onClick=\"controlTildado('" + tipoAula + "',this.form," + titulos + ")\"/></center>\n";
			
			html += "   </fieldset><br/>\n";
			html += "    </form>\n";			
			
			// The group helper is committed only after the whole form was built; any exception
			// before this point reaches the catch, which rolls back both helpers.
			helperActividadesGrupos.commit();
			return html;
		}
		catch (Exception ex)
		{
			if (helperCalendario != null) helperCalendario.rollback();
			if (helperActividadesGrupos != null) helperActividadesGrupos.rollback();
			
			Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "generarHTMLAgregarModificarActividades");			
		}
		return html;
	}

	private static String escaparCadenaJavaScript(String texto)
	{
		String valor = String.valueOf(texto);
		StringBuilder sb = new StringBuilder(valor.length());
		for (int i = 0; i < valor.length(); i++)
		{
			char c = valor.charAt(i);
			if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c < 0x20 || c == 0x2028 || c == 0x2029)
				sb.append(String.format("\\u%04x", (int) c));
			else
				sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Escapes the five HTML-special characters so text can go into element content and double- or
	 * single-quoted attributes. For example, "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;". Null
	 * input returns null.
	 */
	private static String escaparHtml(String texto) {
		if (texto == null)
			return null;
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
	 * True only when nota and calif are non-null and calif's estado name is CALIFICADO, NO_ENTREGO
	 * or AUSENTE; nota itself is only null-checked. Any exception, such as a null estado name, is
	 * reported through Utils.generarExcepcion, and the final return false is reached only if that
	 * call returns.
	 */
	public boolean estaCalificada(Nota nota, CalificacionActividad calif)throws Exception {
		boolean ret = false;
		try {
			if (nota != null &&
					calif != null &&
					calif.getEstadoCalificacion()!= null && 
						(calif.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.CALIFICADO)==0||
								calif.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.NO_ENTREGO)==0 ||
								calif.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.AUSENTE)==0)
					)

				return true;

			return ret;
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java", "estaCalificada");

		}
		return false;
	}

	/**
	 * Same shape as estaCalificada, but true only for the EN_CORRECCION estado; the same error
	 * path applies.
	 */
	protected boolean estaEnCorreccion(Nota nota, CalificacionActividad calif)throws Exception {
		boolean ret = false;
		try {
			if (nota != null &&
					calif != null &&
					calif.getEstadoCalificacion()!= null && 
					calif.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.EN_CORRECCION)==0
					)

				return true;

			return ret;
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java", "estaEnCorreccion");

		}
		return false;
	}


	/**
	 * True for a REHACER estado whose nota has a prórroga date strictly later than now; a REHACER
	 * nota whose date has passed, or that has none, gives false. With a prórroga at 18:00, a call
	 * at 17:59 returns true and one at 18:00 returns false, since before() is strict.
	 */
	public boolean estaEnRehacer(Nota nota, CalificacionActividad calif)throws Exception {
		boolean ret = false;
		try {
			Date hoy = new Date();
			if (nota != null &&
					calif != null &&
					calif.getEstadoCalificacion()!= null &&
					calif.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.REHACER)==0 &&
					nota.getFechaProrroga() != null &&
					hoy.before(nota.getFechaProrroga())   
					)

				return true;

			return ret;
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java", "estaEnRehacer");

		}
		return false;
	}


    /**
     * Looks at the nota's own estado, not the calificación: true when its description equals
     * ESTADO_NOTAS.ABIERTA.
     */
    protected boolean estaAbierta(Nota nota)throws Exception {
        boolean ret = false;
        try {
            if (nota != null  &&
                nota.getEstadoNota()!= null &&
                nota.getEstadoNota().getDescripcion().compareTo(ESTADO_NOTAS.ABIERTA)==0  )

                return true;

            return ret;
        }
        catch(Exception ee){
            Utils.generarExcepcion(ee,getClass().getSimpleName()+".java", "estaAbierta");

        }
        return false;
    }


    /**
     * Delegates the date test to Publicacion.isPublico with the value of Utils.hoySqlDate; a null
     * actividad gives false.
     */
    protected boolean estaActiva(Actividad actividad)throws Exception {
        boolean ret = false;
        try {
            if (actividad != null &&
                actividad.getPublicacion().isPublico(Utils.hoySqlDate())   )

                return true;

            return ret;
        }
        catch(Exception ee){
            Utils.generarExcepcion(ee,getClass().getSimpleName()+".java", "estaActiva");

        }
        return false;
    }

	/**
	 * Like estaEnRehacer, but for the PRORROGAR estado: the prórroga date must exist and lie
	 * strictly after now.
	 */
	public boolean estaEnPlazoProrroga(Nota nota, CalificacionActividad calif)throws Exception {
		boolean ret = false;
		try {
			Date hoy = new Date();
			if (nota != null &&
					calif != null &&
					calif.getEstadoCalificacion()!= null &&
					calif.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.PRORROGAR)==0 &&
					nota.getFechaProrroga() != null &&
					hoy.before(nota.getFechaProrroga())   
					)

				return true;

			return ret;
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java", "estaEnPlazoProrroga");

		}
		return false;
	}


	 /**
	  * Icon cell for an activity the student has no nota for. The three checks are independent and
	  * each later match overwrites the earlier one: not yet open, then closed, then active. When
	  * none match the result is an empty string.
	  */
	 public String obtenerCeldaIconoTrabajo(Actividad actividad)throws Exception {
	        String html = "";

	        if(actividad.getPublicacion().getFechaApertura().after(Utils.hoySqlDate()))
	            html =  "         <td><a href=\"javascript:;\" title=\"Plazo de entrega no abierto\" class=\"icono\"> <img src=\""+ pagina.getPathLogoArchivoTiempo2() +"\" title=\"Plazo de entrega no abierto\" alt=\"Plazo de entrega no abierto\" border=\"0\" height=\"15\" width=\"16\" /></a></td>\n" ;

	        if(actividad.getPublicacion().getFechaCierre().before(Utils.hoySqlDate()))
	            html =  "         <td><a href=\"javascript:;\" title=\"Trabajo no entregado. El plazo de entrega finaliz&oacute;\" class=\"icono\"> <img src=\""+ pagina.getPathLogoArchivoNo() +"\" title=\"Trabajo no entregado. El plazo de entrega finaliz&oacute;\" alt=\"Trabajo no entregado. El plazo de entrega finaliz&oacute;\" border=\"0\" height=\"15\" width=\"16\" /></a></td>\n" ;

	        if(estaActiva(actividad) )
	            html =  "         <td><a href=\"javascript:;\" title=\"Trabajo pendiente. Plazo de entrega abierto\" class=\"icono\"> <img src=\""+ pagina.getPathLogoArchivoTiempo() +"\" title=\"Trabajo pendiente. Plazo de entrega abierto\" alt=\"Trabajo pendiente. Plazo de entrega abierto\" border=\"0\" height=\"15\" width=\"16\" /></a></td>\n" ;

	        return html;

	    }


		 /**
		  * Icon cell for one nota and its calificación. The first four checks return at once, in
		  * priority order: in correction, graded without a file, redo, graded. After that the
		  * checks run in sequence; branches using = replace any earlier choice and those using +=
		  * append to it. An ungraded nota with a file in an active activity ends with the "Trabajo
		  * entregado. Puede modificarse" cell.
		  */
		 public String obtenerCeldaIconoTrabajo(Nota nota,CalificacionActividad calif)throws Exception {
			 String html = "";
			 try {
				 if(estaEnCorreccion(nota, calif) ){
					 return "<td>" +UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-file","fas fa-cog","green","","Actividad en correcci&oacute;n")+ "</td>\n";
				 }



				 if(nota!=null &&
						 nota.getArchivo()==null &&
						 estaCalificada(nota, calif)  ) {
					 return "<td>" +UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-file-excel","fa fa-check-circle","green","","Trabajo no entregado y ya calificado. No puede volver a subirse.")+ "</td>\n";
				 }

				 if(estaEnRehacer(nota, calif))
				 {
					 String fProrr = "";
					 if(nota.getFechaProrroga()!= null ){

						 fProrr="Fecha limite: " + Utils.getStrSqlDate(nota.getFechaProrroga()) + " " + Utils.getHoraTimestamp(nota.getFechaProrroga())   ;
					 }

					 return "<td>" +UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-file","fas fa-clock","red","","Trabajo entregado, pero debe rehacerse\n"+ fProrr)+ "</td>\n";
				 }

				 if(estaCalificada(nota, calif) ) {
					 return "<td>" +UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-file","fa fa-check-circle","green","","Trabajo entregado y corregido")+ "</td>\n";
				 }

				 if(nota!=null &&
						 nota.getArchivo()!=null &&
						 nota.getActividad().getPublicacion().getFechaCierre().before(Utils.hoySqlDate()) &&
					 	!estaCalificada(nota, calif) &&
					 	!estaAbierta(nota)) {
					 html += "<td>" +UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-file","fas fa-lock","red","","Trabajo entregado y en proceso de correcci&oacute;n. No puede volver a subirse.")+ "</td>\n";
				 }

				 if(nota!=null &&
						 nota.getArchivo()==null &&
						 !estaCalificada(nota, calif) &&
						 estaActiva(nota.getActividad()) ){

						 html = "<td>" +UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-calendar-alt","far fa-check-circle","green","","Trabajo pendiente. Plazo de entrega abierto")+ "</td>\n";
				 }

				 // An open nota without a file shows as pending while its prórroga is current, and
				 // as an overdue prórroga otherwise, with the prórroga date in the popover.
				 if(nota!=null && estaAbierta(nota) && nota.getArchivo()==null ) {
					 if (estaEnPlazoProrroga(nota,calif)) {
						 html = "<td>" + UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("", "far fa-calendar-alt", "far fa-check-circle", "green", "", "Trabajo pendiente. Plazo de entrega abierto") + "</td>\n";

					 }else
					 	html =  "<td>" +UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-file-excel","fas fa-calendar-times","red","","Trabajo prorrogado no entregado. El plazo de entrega finaliz&oacute;.\nFecha de pr&oacute;rroga: " + Utils.getStrSqlDate(nota.getFechaProrroga()) + " " + Utils.getHoraTimestamp(nota.getFechaProrroga()) )+ "</td>\n" ;
				 }

				 if(nota!=null &&
						 nota.getActividad().getPublicacion().getFechaCierre().before(Utils.hoySqlDate())&&
						 nota.getArchivo()==null &&
						 !estaAbierta(nota))
					 html = "<td>" +UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-file-excel","fas fa-calendar-times","red","","Trabajo no entregado. El plazo de entrega finaliz&oacute;")+ "</td>\n";

				 if(nota!=null && estaActiva(nota.getActividad()) && nota.getArchivo()!=null ||
						 nota!=null && nota.getArchivo()!=null && estaAbierta(nota)
				 	)
					 html += "<td>" +UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-file","fas fa-pencil-alt","deeppink","","Trabajo entregado. Puede modificarse y volver a enviarlo.")+ "</td>\n";

				// Overrides every earlier choice whenever the activity's opening date is still in
				// the future.
				if(nota!=null && nota.getActividad().getPublicacion().getFechaApertura().after(Utils.hoySqlDate()) ){
					html = "<td>"+UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-calendar-alt","fas fa-ban","red","","Plazo de entrega no abierto")+"</td>\n"  ;

				}
			 }
			 catch(Exception ee){
				 Utils.generarExcepcion(ee,getClass().getSimpleName()+".java", "obtenerCeldaIconoTrabajo");

			 }
			 return html;
		 }

		/**
		 * Student view of the commission's activities: one row per nota from getTrabajosEnviados,
		 * then rows for ENVIO_TRABAJO activities left after subtracting those, then the group
		 * section when permitted, and finally the three modal shells that the row links fill.
		 */
		public String generarHTMLTrabajosEnviadosAlumno() throws Exception {
			 String html = "";
			 try{



				 // elements() is called on the returned Vector, so an empty result gives an
				 // Enumeration without elements and takes the info-message branch below.
				 Enumeration enumeration = controlActividades.getTrabajosEnviados(pagina.getIdPersona(), pagina.getIdAula(),pagina.getIdComision()).elements();
				 if (enumeration != null &&
				 enumeration.hasMoreElements()) {
					 html += "       <fieldset>\n";
					 html += "    <legend>Ver actividades de la comisi&oacute;n</legend>\n";

					 // Column setup for the table script: columns 2 (Plazo) and 5 (Entregado) use
					 // the date-eu sort type, and columns 0 (icon) and 4 (Eliminar) are not
					 // sortable.
					 String htmlOrdenTipo = " { \"type\": \"date-eu\", targets: 2 }," +
							 "{ \"type\": \"date-eu\", targets: 5 }," +
							 "{\"sortable\": false, targets: 0 }, "+
							 "{\"sortable\": false, targets: 4 }, ";

					 html = html + jQueryUIPluginsTablas.getHTMLScriptTabla("tablaActividadesComision", false, false, false, new String[]{}, 2, htmlOrdenTipo, false, true, false, pagina.getPathRaiz(), false, false, true, true, true, false, false, "", false, "", false, "");

					 html += "     <table id=\"tablaActividadesComision\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%'  >\n";

					 html += "      <thead>";

					 html += "       <tr>\n";

					 html += "         <th width=\"25px;\">&nbsp;</th>\n";
					 html += "         <th >Actividad</th>\n";
					 html += "         <th width=\"65px;\">Plazo</th>\n";
					 html += "         <th width=\"150px;\">Archivo</th>\n";
					 html += "         <th width=\"25px;\">Eliminar</th>\n";
					 html += "         <th width=\"70px;\">Entregado</th>\n";
					 html += "         <th width=\"80px;\">Devoluci&oacute;n</th>\n";
					 html += "       </tr>\n";
					 html += "      </thead>";
					 html += "      <tbody>";
					 java.util.Vector actividadesConobjetoNota = new Vector();

					 while (enumeration.hasMoreElements()) {
						 Nota nota = (Nota) enumeration.nextElement();
						 // Every nota's activity is recorded, including the hidden
						 // NO_CORRESPONDE_ENTREGAR ones, so those activities are excluded from the
						 // second part of the table as well and are not listed at all.
						 if (nota != null){
							 actividadesConobjetoNota.add(nota.getActividad());

						 }
						 boolean mostrarNota = true;
						 if (nota.getCalificacionIndividual() != null &&
								 nota.getCalificacionIndividual().getEstadoCalificacion() != null &&
								 nota.getCalificacionIndividual().getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR) == 0)
							 mostrarNota = false;

						 if (mostrarNota) {
							 html += "       <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";

							 html += obtenerCeldaIconoTrabajo(nota, nota.getCalificacionIndividual());

							 // The title opens the details modal by loading
							 // ajax_ventanas_modales.jsp with
							 // actualizarModalDe=ActividadesDetalles and the nota id into
							 // DatosModal_Actividad, the container created by
							 // getHTMLVentanaModalDetallesActividad.
							 String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=ActividadesDetalles";
							 String paginaAjax = pathPagina + "&" + "idNota" + "=" + nota.getId();

							 String nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_Actividad','" + paginaAjax + "','ventanaModalDetallesActividad');";

							 // The full title is escaped into the tooltip; the visible text is cut
							 // to 40 characters by ManejoString.reduceNombre before escaping.
							 html += "         <td nowrap=\"nowrap\"><a href=\"javascript:" + nombreFuncionJS + "\" title=\"" + escaparHtml(nota.getActividad().getDescripcion()) + "\">" + escaparHtml(ManejoString.reduceNombre(nota.getActividad().getDescripcion(), 40)) + "</a></td>\n";

							 html += "         <td>" + Utils.getStrSqlDate(nota.getActividad().getPublicacion().getFechaCierre()) + "</td>\n";

							 // Deleting the delivery is offered for an ungraded nota with a file
							 // in an active activity; the delete form appears only when the file
							 // also has no stored versions. elimTrabajo is passed to
							 // enlacesActividadEntregada as well, which uses it to add version
							 // deletion to the version-viewer links.
							 boolean elimTrabajo = false;

							 if (nota != null && !estaCalificada(nota, nota.getCalificacionIndividual()) &&
									 estaActiva(nota.getActividad()) &&
									 nota.getArchivo() != null
									 )
								 elimTrabajo =true;
							 String enlaceArchivos = enlacesActividadEntregada(nota, true, elimTrabajo);

							 html += "         <td>" + enlaceArchivos + "</td>\n";
							 if(elimTrabajo && nota.getArchivo().getCantidadArchivosVersionados()==0 ){
								 html += "   <td> " + generarHTMLElimniarTrabajoEnviado(nota.getId())  + "</td>\n";

							 } else {
								 html += "   <td> &nbsp; </td>\n";

							}
							 html += "         <td>" + Utils.getStrSqlDate(nota.getFecha()) + "</td>\n";
							 html += "         <td>" + generarHTMLDevolucion(nota) + "</td>\n";
							 html += "       </tr>\n";
						 }
					 }

					 // Second part of the table: the commission's ENVIO_TRABAJO activities go
					 // through UtilsObjetosDominio.resta with the activities already listed, and
					 // each one gets its icon cell, title and closing date, Utils.getStrSqlDate of
					 // null for the delivery date, and empty cells.
					 java.util.Vector actividadesSinObjetoNota = UtilsObjetosDominio.resta(controlActividades.getActividades(pagina.getIdComision(), TIPO_ACTIVIDAD.ENVIO_TRABAJO, null, null, false), actividadesConobjetoNota);
					 enumeration = actividadesSinObjetoNota.elements();
					 while (enumeration.hasMoreElements()) {
						 Actividad actividad = (Actividad) enumeration.nextElement();
						 html += "       <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";

						 html += obtenerCeldaIconoTrabajo(actividad);
						 html += "         <td>" + escaparHtml(actividad.getDescripcion()) + "</td>\n";
						 html += "         <td>" + Utils.getStrSqlDate(actividad.getPublicacion().getFechaCierre()) + "</td>\n";
						 html += "         <td>" +  Utils.getStrSqlDate((Timestamp)null) + "</td>\n";
						 html += "         <td></td>\n";
						 html += "         <td></td>\n";
						 html += "       </tr>\n";

					 }



					 html += "      </tbody>";

					 html += "     </table>\n";

					 html += "   </fieldset><br/>\n";
				 }else {
				 	html =  html + UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","No se encuentran actividades de la comisi&oacute;n disponibles para ver");
				 }
				 // The group section is added only when the page grants some access, anything but
				 // NINGUNO, to both the send-and-view resource and the GRUPO resource; it is
				 // always built with ESCRITURA.
				 boolean recursoEnviarYVerEscrituraLectura = (pagina.obtenerPermisoRecurso(RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES).compareTo(TIPO_PERMISOS.NINGUNO) != 0);
				 boolean recursoGrupoEscrituraLectura = (pagina.obtenerPermisoRecurso(RECURSOS.GRUPO).compareTo(TIPO_PERMISOS.NINGUNO) != 0);
				 boolean recursoVer = (recursoEnviarYVerEscrituraLectura && recursoGrupoEscrituraLectura);
				 if (recursoVer) {
					 html = html + generarHTMLTrabajosEnviadosAlumnoGrupales(TIPO_PERMISOS.ESCRITURA);
				 }
				 // Modal shells that the row links fill: activity details (DatosModal_Actividad),
				 // the student's delivery comment (DatosModal_EntregaActividad) and the teacher's
				 // return (DatosModal_Devolucion).
				 html += getHTMLVentanaModalDetallesActividad();
				 html += getHTMLVentanaModalDescripcionEntregaActividad();
				 html += getHTMLVentanaModalDevolucion();
			 }
			 catch(Exception ee){
			 	Utils.generarExcepcion(ee,getClass().getSimpleName()+".java", "generarHTMLTrabajosEnviadosAlumno");
			 }
			return html;
		}

	
	/**
	 * Group section of the student view: for each group the person belongs to in the aula,
	 * HelperActividadesGrupos returns rows for group deliveries and for individual ones, which are
	 * gathered into two tables. An empty string for either kind gives an info message instead of
	 * its table, so a person in no group sees both messages. The outer form and fieldset opened
	 * here are closed at the end.
	 */
	private String generarHTMLTrabajosEnviadosAlumnoGrupales(String permiso) throws Exception
	{
		String  html 							= "",
		  		htmlGrupales	 		 		= "",
		  		htmlIndividuales	 		= "";
		Vector 	gruposDeLaPersonaAula;
		ControlConsultaGrupo controlConsultaGrupo;
		HelperActividadesGrupos helperActividadesGrupos 	= null;
		
		try{
			controlConsultaGrupo 			= new ControlConsultaGrupo(persistencia);
			helperActividadesGrupos 		= new HelperActividadesGrupos(pagina);
			
			gruposDeLaPersonaAula 			= controlConsultaGrupo.getGruposAulaPersona(pagina.getIdAula(), pagina.getIdPersona());
			
			html 		 					+= "  <form name=\"actividadesEvaluadas\" id=\"actividadesEvaluadas\" method=\"post\" action=\"\">\n";
		    html 		 					+= "       <fieldset>\n";
		    html 							+= "    <legend>Ver actividades de los grupos</legend>\n";
		    
		    
		   boolean mostrarTitulos = true;   
		   Iterator iter = gruposDeLaPersonaAula.iterator();
		   Grupo grupo;
		   while (iter.hasNext()) 
		   	{
		   		grupo = (Grupo) iter.next();
		   		
		   		// Each pass appends its group's results to the previous ones; titles are requested
		   		// only for the first group.
		   		htmlGrupales += helperActividadesGrupos.generarHTMLTrabajosEnviadosGrupalesAlumnoNivelComision(permiso, grupo.getId(), grupo.getNombre() , mostrarTitulos);
		   		htmlIndividuales += helperActividadesGrupos.generarHTMLTrabajosEnviadosIndividualesAlumnoNivelComision(permiso, grupo.getId(), grupo.getNombre(), mostrarTitulos);
		   		mostrarTitulos=false;
		   	}
		   
		    // generarHTMLScriptyTitulosTabla opens the table and its tbody, so the collected rows
		    // are appended after it and both are closed here; its first argument picks the grupal
		    // table id and header.
		    if(htmlGrupales .compareTo("") == 0){
		    	html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","No se encuentran actividades grupales disponibles");
			
		    } else{
		    	html 		 				+= "       <fieldset>\n";	   
			    html 						+= "    <legend>Actividades grupales</legend>\n";
			    html 		 				+= generarHTMLScriptyTitulosTabla(true, true);
				
				html 						+= htmlGrupales;

				html 						+= "       </tbody>\n";
				html 						+= "     </table>\n";
			    html 						+= "   </fieldset><br/>\n";
		    }
			     
			     
			if (htmlIndividuales.compareTo("")==0){
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","No se encuentran actividades individuales disponibles");
	
			}else
			{
				html 		 	+= "       <fieldset>\n";	   
				html 			+= "    <legend>Actividades individuales</legend>\n";
			   
				html 		 	+= generarHTMLScriptyTitulosTabla(false, true);
				html 		 	+= htmlIndividuales;
			   
				html 			+= "       </tbody>\n";
				html 			+= "     </table>\n";
				html 		 	+= "   </fieldset>\n";
			}
			
		    html 			+= "   </fieldset>\n";
			html 		 	+= "  </form>\n";

		    // The group helper is committed only after both tables were built; a failure rolls it
		    // back and returns what was built so far.
		    helperActividadesGrupos.commit();
		   
			
		    return html;
		}catch (Exception e)
		{
			if (helperActividadesGrupos != null) 
				helperActividadesGrupos.rollback();
			
			
			Utils.generarExcepcion(e, getClass().getSimpleName() + ".java", "generarHTMLTrabajosEnviadosAlumnoGrupales");
		}
		return html;
	}

	/**
	 * Per-nota form posting Accion=ELIMINAR_TRABAJO and idNota to the current page, where
	 * eliminarTrabajoEnviado handles it. The form name carries the nota id, e.g.
	 * eliminarTrabajo845, so each form in the table has its own name for
	 * submitFormulario(document.<name>).
	 */
	private String generarHTMLElimniarTrabajoEnviado(Long idNota)throws Exception
	{
		String html="";
		try{
			String nombreForm = "eliminarTrabajo"+idNota;
			html+="  <form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" name=\""+nombreForm+"\" id=\""+nombreForm+"\">\n";
			
			html+=TagsHTML.inputHidden("idNota","", idNota.toString());
			html+=TagsHTML.inputHidden("Accion","",ACCIONES_A_REALIZAR.ELIMINAR_TRABAJO);			
			html+=UtilsGetHtmlResponsivo.getRefTextoBoton("Eliminar entrega", ICONO_FA.ELIMINAR,"","submitFormulario(document."+nombreForm+")");
			html+="  </form>";
			
			
		} catch (Exception ee)
		{
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLElimniarTrabajoEnviado");
		}
		return html;
	}

	
	/**
	 * Return cell for the student table. Without nota or calificación the cell shows " - ". A file
	 * with no text gives a direct link plus the antivirus icon; any text gives a link that loads
	 * ActividadesDevolucion into the DatosModal_Devolucion modal, where
	 * getHTMLDatosModalDevolucion shows file and text together. If neither exists the dash is used
	 * again.
	 */
	public String generarHTMLDevolucion(Nota nota) throws Exception {
		String html="", pathPagina, paginaAjax, nombreFuncionJS;
		try{
			if (nota == null || nota.getCalificacionIndividual()==null)
				return "<b> - </b>";
			
			if (nota.getCalificacionIndividual().getArchivoDevolucion() != null && nota.getCalificacionIndividual().getDevolucionTexto() == null ){
				String htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(nota.getCalificacionIndividual().getArchivoDevolucion());
				
				html += UtilsGetHtmlResponsivo.getHTMLArchivoDevolucionSoloArchivo(pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + nota.getActividad().getId()+"/" +  nota.getCalificacionIndividual().getArchivoDevolucion().getNombre());
				html += htmlIconoEscaneoAlerta;
			}
			
			
			// Devolución con texto: se muestra en una ventana modal
			if (nota.getCalificacionIndividual().getDevolucionTexto() != null){
				pathPagina      = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=ActividadesDevolucion";
				paginaAjax 		= pathPagina + "&" + "idNota" + "=" + nota.getId() ;
				nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_Devolucion','" + paginaAjax + "','ventanaModalDevolucion');";
				
				html+= UtilsGetHtmlResponsivo.getHTMLArchivoDevolucionConDatos(nombreFuncionJS);
			}
			
			if (html.compareTo("")==0)
				html+= "<b> - </b>";
			
		} catch (Exception ee)
		{
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLDevolucion");
		}
		return html;
	}

	/**
	 * Teacher-side variant: always renders the modal link, adding Accion=EDITAR and desde.
	 * getHTMLDatosModalDevolucion reads both: EDITAR makes it add edit and delete icons, and
	 * desde, for example CalificacionesComision, chooses which URLs and which div suffix those
	 * icons use.
	 */
	public String generarHTMLDevolucionEditar(Nota nota, String desde) throws Exception {
		String html="", pathPagina, paginaAjax, nombreFuncionJS;
		try{
			if (nota == null)
				return "<b> - </b>";
			
			
			
			pathPagina      = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=ActividadesDevolucion";
			paginaAjax 		= pathPagina + "&" + "idNota" + "=" + nota.getId() + "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.EDITAR + "&" + "desde" + "=" + desde;
			nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_Devolucion','" + paginaAjax + "','ventanaModalDevolucion');";
			
			html+= UtilsGetHtmlResponsivo.getHTMLArchivoDevolucionConDatos(nombreFuncionJS);
			
		} catch (Exception ee)
		{
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLDevolucionEditar");
		}
		return html;
	}

	
	/**
	 * Builds the student's send-activity form. Candidate activities are sorted into four radio
	 * lists (pending, redo, extended, resend), each item rendered by getHTMLSeleccionActividad. If
	 * all four lists end up empty the whole form is replaced by an info message.
	 */
	public String generarHTMLEnviarActividad()throws Exception
	{
		String html="",
			   opcionesPendientes="",
			   opcionesRehacer="",
			   opcionesProrroga="",
			   opcionesReenviar="";
		Vector actividadesEncontradas, actividadesDesbloquedas;
		Enumeration enumeration;
		Nota nota;
		try{html+="<script type=\"text/javascript\" src=\""+pagina.getPathRaiz()+"js/utils/comprobar_navegadores.js\"></script>\n";
			html+=alertaFuncionamientoNavegadores();
			html+="   <form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" enctype=\"multipart/form-data\" name=\"formEnvioActividad\" id=\"formEnvioActividad\"  onsubmit=\"return validaFormularioEnvio()\">\n"; 
			html+="       <fieldset>\n";
			html+="          <legend>Enviar Actividad</legend>\n";
			boolean hayActividadesParaEnviar = false;
			
			// Activities of the aula that have started and not expired, plus those of the
			// commission that resta leaves after comparing with the aula's list.
			actividadesEncontradas = controlActividades.getActividadesIniciadasYNoVencidas(pagina.getIdAula());
			actividadesEncontradas.addAll(UtilsObjetosDominio.resta(controlActividades.getActividadesIniciadasYNoVencidas(pagina.getIdComision()), actividadesEncontradas));
			enumeration = actividadesEncontradas.elements();
			Actividad actividad;
			String nombreActividadEstado;
			
			boolean mostrarNota;
			while (enumeration.hasMoreElements()) 
			{
				actividad = (Actividad) enumeration.nextElement();
				nombreActividadEstado= actividad.getDescripcion();
				// The student's nota for each activity; its calificación decides which list the
				// activity joins.
				nota = controlActividades.getNota(pagina.getIdPersona(), actividad.getId());
				
				// A NO_CORRESPONDE_ENTREGAR state keeps the activity out of every list.
				mostrarNota = true;
				if (nota.getCalificacionIndividual() != null)
					if (nota.getCalificacionIndividual().getEstadoCalificacion()!= null)
						if (nota.getCalificacionIndividual().getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR) == 0)
							mostrarNota = false;
				
				if (mostrarNota){
					// With a file already sent, a current redo goes to Rehacer, any other ungraded
					// state to Reenviar, and a graded one to no list. Without a file, an ungraded
					// activity goes to Pendientes.
					if (nota != null && nota.getArchivo() !=null){
						// Están en rehacer
						if (estaEnRehacer(nota,nota.getCalificacionIndividual()))
						{
							opcionesRehacer+= getHTMLSeleccionActividad(actividad.getId().toString(), nombreActividadEstado);	
						}
						else
						{
							// Los que no están calificados se habilitan para reenviar.
							if (!estaCalificada(nota,nota.getCalificacionIndividual()))
							{
								opcionesReenviar+= getHTMLSeleccionActividad(actividad.getId().toString(), nombreActividadEstado);
							}
						}
					}
					else
					{
						if (!estaCalificada(nota,nota.getCalificacionIndividual()))
							opcionesPendientes+= getHTMLSeleccionActividad(actividad.getId().toString(), nombreActividadEstado);	
					}
				}
			}
			
			// Activities unlocked for this person in the commission and in the aula. Only a
			// current redo (Rehacer) or a current extension (Prorrogadas) lists them; other states
			// are skipped.
			actividadesDesbloquedas = controlActividades.getActividadesDesbloqueadas(pagina.getIdComision(), pagina.getIdPersona());
			actividadesDesbloquedas.addAll(controlActividades.getActividadesDesbloqueadas(pagina.getIdAula(), pagina.getIdPersona()));
			
			enumeration = actividadesDesbloquedas.elements();
			while (enumeration.hasMoreElements())
			{
				actividad = (Actividad) enumeration.nextElement();
				nota = controlActividades.getNota(pagina.getIdPersona(), actividad.getId());
				
				mostrarNota = true;
				if (nota.getCalificacionIndividual() != null){
					if (nota.getCalificacionIndividual().getEstadoCalificacion()!= null){
						if (nota.getCalificacionIndividual().getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR) == 0)
							mostrarNota = false;
					}
				}
				
				
				if (mostrarNota)
				{
					if (estaEnRehacer(nota,nota.getCalificacionIndividual()))
						opcionesRehacer+= getHTMLSeleccionActividad(actividad.getId().toString(), actividad.getDescripcion());
					else
						if (estaEnPlazoProrroga(nota,nota.getCalificacionIndividual()))
							opcionesProrroga += getHTMLSeleccionActividad(actividad.getId().toString(), actividad.getDescripcion());
				}
			}
			
			// Actividades grupales a entregar
			boolean recursoEnviarYVerEscritura = pagina.obtenerPermisoRecurso(RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES).compareTo(TIPO_PERMISOS.ESCRITURA)==0;
			// Group activities need write access to sending plus any access to GRUPO.
			// actividadesAResponderAsociadasALosGruposDeUnAula returns four strings in the same
			// order as the local lists, and each is appended to its list.
			boolean recursoGrupoEscrituraLectura = pagina.obtenerPermisoRecurso(RECURSOS.GRUPO).compareTo(TIPO_PERMISOS.NINGUNO)!=0;

			// Si el recurso grupo tiene escritura o lectura y se pueden enviar actividades
			if (recursoGrupoEscrituraLectura && recursoEnviarYVerEscritura)
			{
				Vector gruposDeLaPersonaAula,id_actividadesGrupales;
				ControlConsultaGrupo controlConsultaGrupo;
				
				controlConsultaGrupo = new ControlConsultaGrupo(persistencia);
				gruposDeLaPersonaAula = controlConsultaGrupo.getGruposAulaPersona(pagina.getIdAula(), pagina.getIdPersona());
				if (!gruposDeLaPersonaAula.isEmpty())
				{
					id_actividadesGrupales = actividadesAResponderAsociadasALosGruposDeUnAula(gruposDeLaPersonaAula);
					
					opcionesPendientes+= id_actividadesGrupales.elementAt(0);
					opcionesRehacer+= id_actividadesGrupales.elementAt(1);
					opcionesProrroga += id_actividadesGrupales.elementAt(2);
					opcionesReenviar+= id_actividadesGrupales.elementAt(3);
				}	 
			}

			String htmlOpciones = "";
			// Nested list with one heading per non-empty list, always in the order Pendientes,
			// Rehacer, Prorrogadas, Reenviar; for example, only pending and resend options give
			// two headings.
			if (opcionesPendientes.length() > 0 || opcionesRehacer.length() > 0 || opcionesProrroga.length() >0 || opcionesReenviar.length() > 0)
			{
				hayActividadesParaEnviar = true;
				htmlOpciones 	 = "<ul id=\"list2\" class=\"jqueryFileTree\" style=\"margin: 0px 0px 0px 10px;\">";
				if (opcionesPendientes.length() > 0)
					htmlOpciones += "<li style=\"margin: 0px\">Pendientes</li><ul>"+ opcionesPendientes + "</ul>";
				if (opcionesRehacer.length() > 0) 
					htmlOpciones += "<li style=\"margin: 0px\">Rehacer</li><ul>"+ opcionesRehacer + "</ul>";
				
				if (opcionesProrroga.length() > 0)
					htmlOpciones += "<li style=\"margin: 0px\">Prorrogadas</li><ul>"+ opcionesProrroga + "</ul>";
				
				if (opcionesReenviar.length() > 0)
					htmlOpciones += "<li style=\"margin: 0px\">Reenviar</li><ul>"+ opcionesReenviar + "</ul>";
	
				htmlOpciones += "</ul>\n";
			}
			
			html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", "Debe marcar una actividad", "Elegir actividad", "", htmlOpciones, false, false, "");	
			
			// Declares a global ctime variable for the page scripts.
			html+="<script type=\"text/javascript\">";
			html+="\tvar ctime; ";
			html+="</script>";
	
			// The delivery part (activity data, hidden fields, file input, comment editor, submit
			// button) comes from divHTMLEntregaActividad, which also reacts to an activity already
			// chosen in the request.
			html+= divHTMLEntregaActividad();
			html+="        </fieldset><br/>\n";
			html+="   </form>\n";
			
			// With nothing to send, the form built above is discarded and only the info message is
			// returned.
			if (!hayActividadesParaEnviar)
				return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","No se encuentran actividades disponibles a responder");
			
		}catch (Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLEnviarActividad");
		}	
		return html;
	}

	
	/**
	 * Each radio is named idActividad_Entregar and, on change, calls
	 * actualizarActividadParaEntregar with the ajax_metodo_generico.jsp URL for
	 * actualizarEntregaActividad; divHTMLEntregaActividad accepts both a plain activity id and
	 * idActividad-idGrupo as its value.
	 */
	protected String getHTMLSeleccionActividad(String valorOculto, String valorVisible)
	{
		String pagina_ajax = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=Actividades&"+"ajaxAccion"+"=actualizarEntregaActividad";
		return TagsHTML.inputRadio("idActividad_Entregar", "", valorOculto, "", "", "actualizarActividadParaEntregar('"+pagina_ajax+"')", valorVisible, false, true, "", false, valorVisible)+"\n";
	}

	
	
/*************************  HTML ENTREGA ACTIVIDAD  **************************/	
	
	public String divHTMLEntregaActividad() throws Exception {		
		// Builds the delivery block for the activity chosen in idActividad_Entregar: activity
		// data, hidden fields for envioActividad, the file input, an optional comment editor
		// prefilled with the earlier comment, and a countdown script. With no chosen activity only
		// the inputs and the button are rendered.
		String html = "";
		try{			
			//si la accion ya es el envio de la actividad, no se usa el parametro idActividad_Entregar
			String idActividadEntregar = pagina.getParameter("idActividad_Entregar");	
			String tipoAccion = pagina.getParameter("Accion");			
			if (tipoAccion != null && tipoAccion.compareTo(ACCIONES_A_REALIZAR.ENVIO_ACTIVIDAD)==0)							
				idActividadEntregar = null;
						
			String idActividadMostrar = ""; 
			String idActividadM = ""; 
			String idGrupoM = ""; 
			
			if((idActividadEntregar!=null) && (idActividadEntregar.compareTo("")!=0))
				{idActividadMostrar = idActividadEntregar;}
			if ((idActividadMostrar!=null) && (idActividadMostrar.compareTo("")!=0))
			{									
				//el id puede venir compuesto como idActividad-idGrupo
				int indiceGuion = idActividadMostrar.indexOf("-");				
				// A composite value is split at the first dash, so "12-5" gives activity 12 and
				// group 5. A plain value is loaded as an Actividad, and new Long throws into the
				// catch for a non-numeric value.
				if(indiceGuion!=-1)
				{
				   idActividadM = idActividadMostrar.substring(0, indiceGuion);
				   idGrupoM = idActividadMostrar.substring(indiceGuion+1,idActividadMostrar.length());
				}
				else
				{
					idActividadM = idActividadMostrar;			
					Actividad objectoPorId = (Actividad) persistencia.getObjectoPorId("persistencia.dominio.Actividad", new Long(idActividadM));
				}
			}
			
			html += "       <div id=\"datosEntregaActividad\">\n";
			
			Nota nota = null;
			ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo(persistencia);
			String descripcionAnt = "";
			// On a group page the nota belongs to the page's group, and the whole chosen value is
			// converted to Long, so there it must be a plain activity id.
			if(pagina instanceof PaginaGrupo){
				if (idActividadM.compareTo("")!=0)
				{	
					nota = controlActividadesGrupo.getNotaSegunGrupoPersonaActividad(pagina.getIdGrupo(), pagina.getIdPersona(), new Long(idActividadMostrar));
				
					// The earlier comment is reused only when a file was already delivered and the
					// comment is non-empty.
					if(nota!=null && nota.getArchivo()!=null
							&& nota.getDescripcionAlumno()!=null && nota.getDescripcionAlumno().compareTo("")!=0){
						descripcionAnt = nota.getDescripcionAlumno();
					}
				}
			}else{						
				
				if (idActividadM.compareTo("")!=0)
				{					
					// Off group pages, a group id from the composite value selects the group nota;
					// otherwise the individual nota of the person is used.
					if(idGrupoM.compareTo("")!=0)
						nota = controlActividadesGrupo.getNotaSegunGrupoPersonaActividad(new Long(idGrupoM), pagina.getIdPersona(), new Long(idActividadM));			
					else
						nota = controlActividades.getNota(pagina.getIdPersona(), new Long(idActividadM));
					
					if(nota!=null && nota.getArchivo()!=null
							&& nota.getDescripcionAlumno()!=null && nota.getDescripcionAlumno().compareTo("")!=0){
						descripcionAnt = nota.getDescripcionAlumno();
					}				
				}
			}						
			HelperRecibirYEvaluar  helperRyE = null;
			// Activity data comes from HelperRecibirYEvaluar; its failure is rolled back and
			// swallowed so the rest of the form still renders.
			try{				
				helperRyE = new HelperRecibirYEvaluar(pagina);	
				if (idActividadM.compareTo("")!=0)
					html += helperRyE.generarHTMLDatosActividadSeleccionada(idActividadM, nota, (idGrupoM.compareTo("")!=0))+"<br/>";			
				helperRyE.commit();
			}catch(Exception e){
				if(helperRyE!=null)
					helperRyE.rollback();
			}									
			
			// The hidden idActividad is written only for an empty value or one that
			// esIdActividadEntregarValido accepts, so envioActividad does not get a malformed id
			// from this form; after a delivery the value is null and no hidden id is written.
			if(idActividadEntregar!=null && (idActividadEntregar.length()==0 || esIdActividadEntregarValido(idActividadEntregar)))
				html += TagsHTML.inputHidden("idActividad", "", idActividadEntregar);				
			// Accion=ENVIO_ACTIVIDAD is what makes envioActividad process the next post.
			html += TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.ENVIO_ACTIVIDAD);  
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Elegir archivos", "uploadfile", TagsHTML.inputFile("uploadfile", "","", "","",true, true, false), false, false, "");			   								
			// The comment editor is named informacion, which envioActividad reads as the student's
			// description; it starts hidden and mostrarOcultarEditor('mostrar') reveals it.
			html += "<label><b> Comentario para el docente (Opcional) </b></label> <a href=\"javascript:mostrarOcultarEditor('mostrar')\" id=\"nombreEnlace\" >Si deseas enviarle un mensaje al docente, hace click aqui</a></p><div id=\"EditarComentario\" style=\"display:none\">" +
					CKEditor.generarHTMLCKEditor("informacion","editorCKE",descripcionAnt,pagina.getPathJavaScript(), 640,15, pagina.getPathRaiz(), pagina.getPathPaginas(), pagina.getIdPersona(), pagina.getIdAula(), true)+
					"<br/></div>";   			
			html += "<center><input name=\"enviar\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"enviar\" value=\"Enviar\" type=\"submit\" /></center>";   			
			html += "<div id='tpoRestante' ></div>";
			html += "        </div>\n";

			// Countdown deadline: the activity's closing time, replaced by the nota's prórroga
			// date when the relevant calificación is in a current redo or extension. Activities
			// whose alcance is set and is not "Individual" use the group calificación; the rest
			// use the individual one.
			if(nota != null){
				Timestamp fechaLimite = nota.getActividad().getPublicacion().getFechaCierre();  
				if(nota.getActividad().getAlcance() != null && nota.getActividad().getAlcance().compareTo("Individual") != 0){
					if( estaEnRehacer(nota, nota.getCalificacionGrupal()) || estaEnPlazoProrroga(nota, nota.getCalificacionGrupal()) )
						fechaLimite = nota.getFechaProrroga();		
				}else{
					if( estaEnRehacer(nota, nota.getCalificacionIndividual()) || estaEnPlazoProrroga(nota, nota.getCalificacionIndividual()) )
						fechaLimite = nota.getFechaProrroga();										
				}

				Timestamp fechaHoy = new Timestamp((new Date()).getTime());
				// The warning mark is 601000 ms before the deadline, so an 18:00:00 deadline gives
				// 17:49:59. Now, deadline and warning are passed to iniciarConteoEntregaActividad
				// as epoch milliseconds.
				Timestamp advertir = new Timestamp(fechaLimite.getTime() - 601000);
				html += "\n<script type=\"text/javascript\">\n" +
						"iniciarConteoEntregaActividad("+fechaHoy.getTime()+","+fechaLimite.getTime()+","+advertir.getTime()+")" +
						"</script>\n";					
			}					   		
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "divHTMLEntregaActividad"); 
		}  		
		return html;	
	}	

	/**
	 *  Indica si el id tiene la forma idActividad o idActividad-idGrupo con valores numericos.
	 */
	private static boolean esIdActividadEntregarValido(String id) {
		// Examples: "15" and "15-3" pass; "15-", "-3", "a-3" and "15-3-2" fail, the last because
		// "3-2" does not parse as a long. An empty value is not checked here; the caller accepts
		// it separately.
		int guion = id.indexOf("-");
		try {
			Long.parseLong(guion == -1 ? id : id.substring(0, guion));
			if (guion != -1)
				Long.parseLong(id.substring(guion + 1));
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** 
	 *  Devuelve como resultado un Vector con las siguientes opciones:
	 *  opcionesPendientes,opcionesRehacer,
	 *  opcionesProrroga,opcionesReenviar	 
	 *  concatenadas para todos los grupos de la persona
	 */	
	private Vector actividadesAResponderAsociadasALosGruposDeUnAula(Vector gruposDeLaPersona) throws Exception {
		// Concatenates, across the person's groups, the four option strings that
		// HelperActividadesGrupos.actividadesAResponderDelGrupo returns per group, keeping their
		// order. The result gets its four elements only after every group succeeded; on failure
		// the helper is rolled back and the returned Vector is empty.
		Vector result = new Vector();
		HelperActividadesGrupos helperActividadesGrupos = new HelperActividadesGrupos(pagina);
		try{
			
			String opcionesPendientes  = ""; 
			String opcionesRehacer     = ""; 
			String opcionesProrroga    = ""; 
			String opcionesReenviar    = ""; 			
			
			Grupo grupo = null;
			//por cada grupo de la persona
			for (int i = 0; i < gruposDeLaPersona.size(); i++) {
				grupo = (Grupo)gruposDeLaPersona.get(i);
				
				//por cada uno pido los elementos correspondientes
				Vector id_actividadesGrupales = helperActividadesGrupos.actividadesAResponderDelGrupo(grupo.getId(), false);
				
				//concateno con los elementos de cada grupo
			    opcionesPendientes  += id_actividadesGrupales.elementAt(0);
			    opcionesRehacer     += id_actividadesGrupales.elementAt(1);
			    opcionesProrroga    += id_actividadesGrupales.elementAt(2); 
			    opcionesReenviar    += id_actividadesGrupales.elementAt(3); 
			}
			
			result.addElement(opcionesPendientes);
			result.addElement(opcionesRehacer);
			result.addElement(opcionesProrroga);
			result.addElement(opcionesReenviar);
			
			helperActividadesGrupos.commit();
			
		}catch(Exception e){
			helperActividadesGrupos.rollback();
			Utils.generarExcepcion(e, this.getClass().getSimpleName() + ".java", "actividadesAResponderAsociadasALosGruposDeUnAula");
		}
		return result;
	}	

	
	/*************************  HTML RECIBIR Y EVALUAR */	

	/**
	 *  Genera las celdas con los select de Estado y Calificacion de una actividad.
	 *  Si el estado es NO_CORRESPONDE_ENTREGAR solo se ofrece esa opcion
	 *  y otra para habilitar la entrega.
	 */	
	protected String generarHTMLValorCalificacion
		(TipoCalificacion tipoCalificacion, EstadoCalificacion estadoCalificacion, 
		 ValorCalificacion valorCalificacion,String nota, String nombreSelect, String onChangeEst, boolean recibidos, String idActividadAFiltrar,String fechaProrroga,String pathActualizarCalificacion, String divAct) throws Exception
	{
		// Returns the cells for one row: a state select named <nombreSelect>_estado and, depending
		// on the scale, a value select <nombreSelect>_calif or a text input <nombreSelect>_CA. For
		// scales other than ABIERTA it relies on valorCalificacionSinCalificar having been loaded.
		String html = "";		
		
		try{			
			String htmlEstado = "";
			String htmlCalif = "";
			
			//se indica si la actividad es de SOLO_NOTA al pedir los estados genericos
			boolean actSoloNota = false;
			// The activity named by idActividadAFiltrar only decides whether it is SOLO_NOTA,
			// which changes the generic states offered.
			Actividad act = (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad", new Long(idActividadAFiltrar));
			if (act.getTipoActividad().getNombre().compareTo(TIPO_ACTIVIDAD.SOLO_NOTA) == 0)
				actSoloNota = true;
			
			if (estadoCalificacion!=null && estadoCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR)==0){				
				//en el caso de NO_CORRESPONDE_ENTREGAR se crea una opcion seleccionada y otra para habilitar la entrega
				EstadoCalificacion valSinCalif = (EstadoCalificacion) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoCalificacion", "nombre==\""+TIPOS_CALIFICACION.SIN_CALIFICAR+"\" ").elementAt(0);
				// Both states are looked up by name and the first match is used; the method
				// returns right after, so this row gets a state select and a blank second cell
				// instead of a value cell.
				EstadoCalificacion valCalif = (EstadoCalificacion) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoCalificacion", "nombre==\""+TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR+"\" ").elementAt(0);
				
				htmlEstado += UtilsGenerarHtml.genererarHtmlOpcionSelect(valSinCalif.getId().toString(), "Habilitar Entrega", false);									
				htmlEstado += UtilsGenerarHtml.genererarHtmlOpcionSelect(valCalif.getId().toString(), valCalif.getNombre(), true);									

				//tds vacios (para respetar la disposicion horizontal) \n (para que el html generado sea mas limpio)
				html+= ("        <td > ")+TagsHTML.inputSelect(nombreSelect+"_estado", "","", onChangeEst ,"","",false,"",false, htmlEstado)+(" </td><td> &nbsp; </td>\n");
				return html;
			} 			
			//si el nombre es compuesto, el id de la actividad va despues del guion
				Long idActividad = null;
				// The activity id for the generic states comes from nombreSelect: "37-12" yields
				// activity 12, while a plain "845" is read as a nota id and that nota's activity
				// is used. A non-numeric plain name throws into the catch.
				if (nombreSelect.indexOf("-") >= 0)
					idActividad = new Long(nombreSelect.substring(nombreSelect.indexOf("-")+1,nombreSelect.length()));
				else{
					//sino el nombre es el id de la nota y se toma la actividad de ella
					Nota notaAl = (Nota)persistencia.getObjectoPorId("persistencia.dominio.Nota", new Long(nombreSelect));
					idActividad = notaAl.getActividad().getId();
				}
	
			// Generic states depend on whether the row comes from received works, whether the
			// activity is for some commission members only (actividadComisionIndividual) and
			// whether it is SOLO_NOTA.
			Vector califGenericas = controlActividades.getEstadosCalificacionGenericos(recibidos,actividadComisionIndividual(idActividad), actSoloNota);			
			
			//todos menos CALIFICADO, salvo que sea el estado actual
			for(int i=0;i<califGenericas.size();i++){
				EstadoCalificacion estCalificacion = (EstadoCalificacion) califGenericas.elementAt(i);								
				if ((estadoCalificacion!=null) && (estadoCalificacion.getId().compareTo(estCalificacion.getId())==0)){						
					htmlEstado += UtilsGenerarHtml.genererarHtmlOpcionSelect(estCalificacion.getId().toString(), estCalificacion.getNombre(), true);
				}
				else if (estCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.CALIFICADO)!=0){						
					htmlEstado += UtilsGenerarHtml.genererarHtmlOpcionSelect(estCalificacion.getId().toString(), estCalificacion.getNombre(), false);
				}
			}
					
			htmlEstado = TagsHTML.inputSelect(nombreSelect+"_estado", "","", onChangeEst ,"","",false,"",false, htmlEstado);
			// For received works in REHACER, the prórroga text supplied by the caller follows the
			// state select inside the same cell.
			if (recibidos)
				if ((estadoCalificacion!=null) && (estadoCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.REHACER)==0))									
					htmlEstado += fechaProrroga;
					
			// A null scale or any scale other than ABIERTA gets a select: the "not graded" value
			// first, never preselected, then the scale's values with the stored value selected by
			// id. Changing it calls MM_jumpMenuURL_Calificar with the update path and the div to
			// refresh.
			if((tipoCalificacion == null) || (tipoCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.ABIERTA) != 0) ){
				String onChangeCalif = "MM_jumpMenuURL_Calificar('"+pathActualizarCalificacion+"',this,'"+divAct+"')"; 
										
				htmlCalif += UtilsGenerarHtml.genererarHtmlOpcionSelect(valorCalificacionSinCalificar.getId().toString(), valorCalificacionSinCalificar.getNombre(), false);
				
				//lleno los demas valores posibles
				if (tipoCalificacion != null) {
					Iterator iter = controlActividades.getValoresTipoCalificacion(tipoCalificacion.getId()).iterator();				
					while (iter.hasNext()) {
						ValorCalificacion valorCalif = (ValorCalificacion) iter.next();											
							boolean seleccionado = false;
							if (valorCalificacion!=null)
								seleccionado = (valorCalificacion.getId().compareTo(valorCalif.getId())==0);
																			
							htmlCalif += UtilsGenerarHtml.genererarHtmlOpcionSelect(valorCalif.getId().toString(), valorCalif.getNombre(), seleccionado);										
					}
				}
				htmlCalif = TagsHTML.inputSelect(nombreSelect+"_calif", "", "",onChangeCalif, "","", false,"",false, htmlCalif);							

				
			}
			else{// en este caso es en el que se hace calificacion abierta
				// Open scale: a free-text input named <nombreSelect>_CA holding the stored text,
				// saved on blur. calificarActividad reads idNota+"_CA", so nombreSelect must be
				// the nota id for the two to match.
				String onBlur = "MM_jumpMenuURL_CalificarEscAbierta('"+pathActualizarCalificacion+"','"+nombreSelect+"_CA','"+divAct+"')";
				htmlCalif += TagsHTML.inputTextEvento(nombreSelect+"_CA", "",(nota!=null)?nota:"", "", "", "",onBlur,"", "100", "Ingrese nota",false,"",false,false);
			}
			//\n (para que el html generado sea mas limpio)		
			html+= ("        <td > ")+htmlEstado+(" </td><td> ")+htmlCalif+(" </td>\n");
			return html;	
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLValorCalificacion"); 
		}									
		return html;
	}

	
	
	/**
	 *  Genera la ventana modal con los select de Estado y Calificacion de la tabla de "Calificar Todo".
	 *  Se asigna la misma nota o estado a todos los trabajos que se seleccionen.
	 */	
	protected String generarHTMLValorCalificacionGeneral(TipoCalificacion tipoCalificacion, ValorCalificacion valorCalificacion, String nombreSelect,Actividad actividad, boolean recibidos) throws Exception
	{
		String html = "";
		String htmlCol2 = "";
		String htmlCol3 = "";
		
		try
		{
			//Creo cada uno de los select para la calificacion y luego se pasan como los elementos de la ventana modal
			String opciones = "";
			// States for the bulk modal are fetched with SOLO_NOTA always false, whatever the
			// activity's type.
			Vector califGenericas = controlActividades.getEstadosCalificacionGenericos(recibidos,actividadComisionIndividual(actividad.getId()),false);			
			// A first, empty "Seleccionar..." option is preselected in both selects, so each
			// select starts with an empty value.
			opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("", "Seleccionar...", true);
			
			//todos los estados menos CALIFICADO
			for(int i=0;i<califGenericas.size();i++){
				EstadoCalificacion estCalificacion = (EstadoCalificacion) califGenericas.elementAt(i);								
				if (estCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.CALIFICADO)!=0){						
					opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(estCalificacion.getId().toString(), estCalificacion.getNombre(), false);
				}
			}
					
			htmlCol2 += TagsHTML.inputSelect(nombreSelect+"_estado", "","", "mostrarDatosRehacer('parent',this)" ,"","",false,"",false, opciones);
			
			
			// Loads the shared valorCalificacionSinCalificar; besides this modal, later
			// generarHTMLValorCalificacion calls on the same instance rely on it.
			valorCalificacionSinCalificar = controlActividades.getValorCalificacionFinCalificar();

    		ContenidoActualizarCalificacion actCalificacion = new ContenidoActualizarCalificacion(pagina);
    		String pathActualizarCalif = actCalificacion.getPathNombrePagina()+"&idGuardandoCalificacionActividad=RecibirYEvaluar";
			
			// verifNotas ends false for select-based scales and true for ABIERTA, and is passed to
			// verificandoNotasModal with the update path and the table id tablaRecibirYEvaluar.
			boolean verifNotas = true; //Si se usan las notas en calificacion generalizada
			if((tipoCalificacion == null) || (tipoCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.ABIERTA) != 0) ){
							
				String opcionesC = UtilsGenerarHtml.genererarHtmlOpcionSelect("", "Seleccionar...", true);
				opcionesC +=UtilsGenerarHtml.genererarHtmlOpcionSelect(valorCalificacionSinCalificar.getId().toString(), valorCalificacionSinCalificar.getNombre(), false);				
								
				//lleno los demas valores posibles
				if (tipoCalificacion != null) {
					Iterator iter = controlActividades.getValoresTipoCalificacion(tipoCalificacion.getId()).iterator();				
					while (iter.hasNext()) {
						ValorCalificacion valorCalif = (ValorCalificacion) iter.next();											
							opcionesC +=UtilsGenerarHtml.genererarHtmlOpcionSelect(valorCalif.getId().toString(), valorCalif.getNombre(), false);										
					}
				}
				htmlCol3 += TagsHTML.inputSelect(nombreSelect+"_calif", "", "","mostrarDatosRehacer('parent',this)", "","", false,"",false, opcionesC);							
				verifNotas = false;
			}
			else{// en este caso es en el que se hace calificacion abierta
				htmlCol3+= TagsHTML.inputText(nombreSelect+"_CA", "","", "", "100", "", false,"",false,false);
				verifNotas = true;
			}
			
			/* aqui empieza la ventana modal con todos los valores de las opciones para las notas*/
			String htmlModal = "";
			
			//Hidden para guardar posteriormente los ids de las notas a calificar
			htmlModal += TagsHTML.inputHidden("idsNotasCalificar",  "", "");
			
			//Columnas para seleccion de las notas
			htmlModal +=  UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Ingrese un estado o nota","",htmlCol2,true,true,htmlCol3);
			
			//recuadro oculto para indicar la fecha de prorroga
			htmlModal += "<div id=\"recuadroProrroga\" style=\"display:none\" >";
			
			//fecha limite por defecto
			Timestamp fechaLimite = Utils.hoySqlDate24Horas();
			// The prórroga date field inside the hidden recuadroProrroga div defaults to
			// Utils.hoySqlDate24Horas, shown as date plus hour.
			String fecFin = Utils.getStrSqlDate(fechaLimite) + " " + Utils.getHoraTimestamp(fechaLimite);
			
			htmlModal +=  jQueryUIPlugins.getHTMLScriptFechaYHora("diaProrrogaGral", fechaLimite, null, null);
			htmlModal +=  UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Dia y hora final","diaProrrogaGral",
					TagsHTML.inputTextFecha("diaProrrogaGral", "", fecFin, false, false, false),
					true, true,"");
			htmlModal += "</div>";
			
			htmlModal += "<center><input name=\"enviarPuntaje\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" id=\"puntaje\" value=\"Calificar\" "
				 + "onClick=\"verificandoNotasModal("+verifNotas+",'"+pathActualizarCalif+"','tablaRecibirYEvaluar');\" /></center>\n";
			// Everything goes into one modal with id calificacionMasiva at width 70; the hidden
			// idsNotasCalificar inside it is written empty.
			html+= UtilsGetHtmlResponsivo.getHTMLVentanaModal("calificacionMasiva",70,"Calificar los trabajos seleccionados",htmlModal);
								
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLValorCalificacionGeneral"); 
		}									
		return html;
	}

	
	/**
	 * Genera una lista en un ComboBox (html select) un listado de todas las escalas disponibles en el sistema. 
	 * Ejemplo: 0 a 100 , Si / No,...etc.
	 * 
	 * Parametros:
	 * - Nombre del select : nombre del select del html generado
	 * 
	 * Un parametro que puede ser nulo: 
	 * -tipoCalificacionActividad : la escala de calificacion elegida de una actividad
	 */	
	protected String generarHTMLEscalasCalificacion(TipoCalificacion tipoCalificacionActividad, String nombreSelect) throws Exception 
	{
		// Lists every TipoCalificacion in the store, not only the person's own scales as the Long
		// overload below does. The option whose id equals the activity's scale is selected; with a
		// null scale none is marked and browsers show the first option.
		String html = "";
		try
		{
			html += "    <select name=\"" + nombreSelect + "\" class=\"cargaInput\" id=\"" + nombreSelect + "\">\n";	
			Vector tipoCalificaciones = persistencia.getObjectosPorClase(TipoCalificacion.class.getName());
			Enumeration enumeration = tipoCalificaciones.elements();
			while( enumeration.hasMoreElements()  )
			{
				TipoCalificacion tipoCalificacion = (TipoCalificacion)enumeration.nextElement();
				if (tipoCalificacionActividad != null && tipoCalificacionActividad.getId().compareTo (tipoCalificacion.getId())==0)
				{
					html += UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoCalificacion.getId().toString(), 
							tipoCalificacion.getNombre(), 
							true);
				}
				else
				{
					html += UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoCalificacion.getId().toString(), 
							  tipoCalificacion.getNombre(), 
							  false);
					
				}		
			}
			html += "    </select>\n";
			return html;
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLEscalasCalificacion");
		}
		return html;
	}

	
	/**
	 * Genera el HTML de las tablas de las actividades (individuales y grupales) de una comision o 
	 * de un grupo para que las mismas puedan ser editadas o eliminadas
	 * @throws Exception
	 */
	public String generarHTMLTablaActividadesAModificarBorrar() throws Exception
	{
		// Individual activities first, then grupal ones, followed by the modal that the "N
		// Archivos" links of both tables load into (container ArchivosAdjuntos inside
		// ArchivosActividad) and a warning that deleting an activity also deletes its notas.
		String html = "";
		try
		{
			//Actividades de la comision
			html += generarHTMLTablaActividadesIndividualesAModificarBorrar();
			
			//Actividades especiales de los grupos
			html += generarHTMLTablaActividadesGrupalesAModificarBorrar();
			
			
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax( "ArchivosActividad", 
																			  "Archivos adjuntos a la actividad", 
																			  "ArchivosAdjuntos");
			
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo( "Atenci&oacute;n!", 
					"Si la actividad que usted elimina contiene notas las mismas tambi&eacute;n ser&aacute;n borradas.");
			
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLTablaActividadesAModificarBorrar");
		}
		return html;
	}

	/**
	 * Genera el HTML de la tabla con las actividades especiales de los GRUPOS de la comision
	 * @throws Exception
	 */
	public String generarHTMLTablaActividadesGrupalesAModificarBorrar() throws Exception
	{
		// Grupal activities for the current scope: the group's own on a group page, the
		// commission's on a commission page, the aula's otherwise. With none, an empty string is
		// returned and no form is written.
		String html = "";
		try
		{
			ControlActividades controlActividades = new ControlActividades(this.persistencia);
			Enumeration enumeration = null;

			//Pagina de un grupo: actividades grupales del grupo
			if(this.pagina instanceof PaginaGrupo)
			{
				enumeration = controlActividades.getActividadesPorTipo(this.pagina.getIdGrupo(),	
						null, TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL, null, true).elements();
			}
			//Pagina de una comision: actividades grupales de la comision
			else if(this.pagina instanceof PaginaComision)
			{
				enumeration = controlActividades.getActividades(this.pagina.getIdComision(),
						null, TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL, null, true).elements();
			}
			//En otro caso: actividades grupales del aula
			else
			{
				enumeration = controlActividades.getActividades(this.pagina.getIdAula(),
						null, TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL, null, true).elements();
			}
				
			// The form posts to the current page with Accion=ELIMINAR in the URL; the table's
			// bulk-delete action names the checked rows borrado, which eliminarActividades reads.
			if( enumeration != null && enumeration.hasMoreElements() )
			{
				// Formulario para eliminar las actividades seleccionadas
				html += "    <form action=\"" + this.pagina.getVistaContenido().getPathNombrePagina() + 
						"&" + "Accion" + 
						"=" + ACCIONES_A_REALIZAR.ELIMINAR + "\" method=\"post\" enctype=\"multipart/form-data\" name=\"editarAG\" id=\"editarAG\">\n";
				html += "       <fieldset>\n";
				html += "     <legend>Borrar y modificar actividades grupales de la comisi&oacute;n</legend>\n";
				html += "<ul class=\"leyendaDestacada\">" + 
						"<li class=\"iconoinfo\" style=\"background:" + ESTILOS_CSS.COLOR_GRIS + ";\"><label>" +
						"Actividades en Borrador" + 
						"</label></li>\n";
				html += "</ul>\n";
				
				// Column titles for the table script, excluding the hidden idObj column: four on a
				// group page, five elsewhere, where "¿Para quién?" is added; the header row below
				// follows the same rule.
				String [] columnas = {"T&iacute;tulo", "Fecha y hora", "Cantidad de entregas", "Para que lo entregue ..."};
				if(!(this.pagina instanceof PaginaGrupo))
				{
					columnas = new String[5];
					columnas[0] = "T&iacute;tulo";
					columnas[1] = "Fecha y hora";
					columnas[2] = "Cantidad de entregas";
					columnas[3] = "\u00bfPara qui&eacute;n?";
					columnas[4] = "Para que lo entregue ...";
				}
				html += jQueryUIPluginsTablas.getHTMLScriptTabla("actGrupalesModElim", true, true, true, columnas, 
				                   2, "", true, true, false, this.pagina.getPathRaiz(), true, true, true, true, 
				               true, false, true, 
				               jQueryUIPluginsTablas.accionJSModificar( this.pagina.getVistaContenido().getPathNombrePagina() + "&" + 
												 "idActividad" + "=", "", ""), 
												 true, jQueryUIPluginsTablas.accionJSEliminarVariosSinVerificacion("editarAG","borrado"), false, "");
				
				html += "     <table id=\"actGrupalesModElim\"  class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%' > \n";
				html += "        <thead>\n";
				html += "        <tr>\n";
				html += "         <th>idObj</th>\n";
				html += "         <th>T&iacute;tulo</th>\n";
				html += "         <th>Fecha y hora</th>\n";
				html += "         <th>Cantidad de entregas</th>\n";
				if(!(this.pagina instanceof PaginaGrupo))
				{
					html += "         <th>\u00bfPara qui&eacute;n?</th>\n";
				}
				html += "         <th>Para que lo entregue ...</th>\n";
				html += "        </tr>\n";
				html += "        </thead>\n";
				html += "        <tbody>\n";
				Vector idActividades = new Vector();
				AulaCompuesta aula = 
						(AulaCompuesta)this.persistencia.getObjectoPorId(AulaCompuesta.class.getName(), this.pagina.getIdAula());
				while( enumeration.hasMoreElements() )
				{
					Actividad actividad = (Actividad)enumeration.nextElement();
					idActividades.addElement(actividad.getId());
					
					String estiloFila = ESTILOS_CSS.FILA_TABLA_DEFECTO;
					// Draft activities get the gray row class, matching the legend at the top of
					// the form.
					if(actividad.getPublicacion().isBorrador())
					{
						estiloFila = ESTILOS_CSS.FILA_TABLA_GRIS;
					}
					html += "      <tr class='" + estiloFila + "' >\n";
					
					html += "<td>" + actividad.getId() + "</td>";
					
					html += "       <td>" + escaparHtml(actividad.getDescripcion()) + "\n"; // Se coloca la descripción al lado del link
					html += generarHTMLEnlaceAdjuntosDeActividad(actividad, true) + 
							
					"       </td>\n";
					html += "       <td>" + Utils.getStrSqlDate(actividad.getPublicacion().getFechaCierre()) +
					" " + Utils.getHoraTimestamp(actividad.getPublicacion().getFechaCierre()) +"</td>\n";
					
					//Obtengo los trabajos recibidos para esta actividad 
					Vector trabajosRecibidos = controlActividades.getTrabajosRecibidos(this.pagina.getIdAula(), 
							this.pagina.getIdComision(), this.pagina.getIdGrupo(), String.valueOf(actividad.getId()),
							TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL);
					// The count comes from getTrabajosRecibidos for this activity with GRUPAL;
					// only a non-zero count adds the "Ver Trabajos" link to the
					// receive-and-evaluate page.
					String enlaceATrabajos = "";
					//Si hay trabajos, agrego un enlace para que los mismos sean revisados
					if(trabajosRecibidos.size() > 0)
					{
						ContenidoRecibirYEvaluarActividad contenidoRecibirYEvaluarActividad = 
							new ContenidoRecibirYEvaluarActividad(this.pagina);
						
						String pathPag = contenidoRecibirYEvaluarActividad.getPathNombrePagina();
						
						if(this.pagina instanceof PaginaGrupo)
						{
							//Aqui una actividad es grupal.
							pathPag = UtilsGenerarHtml.agregarParametroUrl(pathPag, 
									PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR_GRUPAL, 
									TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL);
						}
						else if(this.pagina instanceof PaginaComision)
						{
							String tipoAct = "";
							if(actividad.getParaQuien() == null)
								tipoAct = "Actividades alumnos";
							else if(actividad.getParaQuien().startsWith("Algunos grupos:"))
								tipoAct = TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES;
							else if(actividad.getParaQuien().startsWith("Todos los grupos"))
								tipoAct = TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES;
							else if(actividad.getParaQuien().startsWith("Comision"))
								tipoAct = "Actividades alumnos";
							
							//Aqui una actividad puede ser individual o grupal.
							pathPag = UtilsGenerarHtml.agregarParametroUrl(pathPag, 
									PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR, 
									tipoAct);
						}
						
						pathPag = UtilsGenerarHtml.agregarParametroUrl(
								pathPag, "idActividad", actividad.getId());
						
						enlaceATrabajos += "<a href=\"" + pathPag + "\">Ver Trabajos</a>\n";
					}
					
					html += "       <td>" + "<center>" + trabajosRecibidos.size() + " " + enlaceATrabajos + "</center></td>\n";
					
					if(!(this.pagina instanceof PaginaGrupo))
					{
						if(actividad.getParaQuien() != null)
						{
							html += "       <td>" + escaparHtml(ManejoString.reduceNombre(actividad.getParaQuien(),25)) + "</td>\n";
						}
					}
					// Rows without modoRespuesta show a dashed placeholder.
					String paraQuien = "---------";
					if(actividad.getModoRespuesta() != null)
					{
						paraQuien = actividad.getModoRespuesta();
					}
					html += "        <td>" + escaparHtml(paraQuien) + "</td>\n";
					html += "      </tr>\n";
				}
				html += "        </tbody>\n";
				html += "     </table>\n";
				
				html += "   </fieldset><br/>\n";
				
				// The listed ids are stored in the session under IdsActividadesGrupales before the
				// form closes.
				this.pagina.getSession().setAttribute("IdsActividadesGrupales", idActividades);
				
				html += "  </form>\n";
				return html;
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLTablaActividadesGrupalesAModificarBorrar");
		}
		return html;
	}

  /**
   * <p> Genera la tabla de actividades individuales a modificar o borrar </p>
   */
  public String generarHTMLTablaActividadesIndividualesAModificarBorrar() throws Exception{
    // Same table for individual activities: the group's individual list on a group page, all of
    // the commission's or aula's activities otherwise. With none, an empty string is returned.
    String html = "";
    try{
      ControlActividades controlActividades = new ControlActividades( persistencia );
      // Obtengo las actividades desde un grupo, una comision o el aula
      Enumeration enumeration = null;
      if (pagina instanceof PaginaGrupo)
        enumeration = controlActividades.getActividadesGrupales( pagina.getIdGrupo(), null, TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL, true).elements();
      else if (pagina instanceof PaginaComision)
        enumeration = controlActividades.getActividades( pagina.getIdComision(), null, null, null, true).elements();
      else
        enumeration = controlActividades.getActividades( pagina.getIdAula(), null, null, null, true).elements();
      if( enumeration!= null && enumeration.hasMoreElements() ){
        html += "    <form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"&"+
                  "Accion"+"="+ACCIONES_A_REALIZAR.ELIMINAR+"\" method=\"post\" enctype=\"multipart/form-data\" name=\"editarAI\" id=\"editarAI\">\n";
        html += "       <fieldset>\n";
        html += "     <legend>Borrar y modificar actividades individuales de los "+ pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null) +" de la comisi&oacute;n</legend>\n";
        html += "<ul class=\"leyendaDestacada\"><li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_GRIS+";\"><label>Actividades en Borrador</label></li>\n</ul>\n";
        String[] columnas = new String[]{ "T&iacute;tulo", "Fecha y hora", "Cantidad de entregas" };
        // Column 2 of the table script sorts with the date-euro type; the columns array holds
        // three titles, without the hidden idObj.
        String htmlOrdenTipo = " { \"type\": \"date-euro\", targets: 2 }";
        html += jQueryUIPluginsTablas.getHTMLScriptTabla( "actIndivModElim", true, true, true,
                      columnas, 2, htmlOrdenTipo, false, true, false, pagina.getPathRaiz(), true, true, true, true, true, false, true, 
                      jQueryUIPluginsTablas.accionJSModificar( pagina.getVistaContenido().getPathNombrePagina()+"&"+"idActividad"+"=" , "", ""),
                        true, jQueryUIPluginsTablas.accionJSEliminarVariosSinVerificacion("editarAI", "borrado"),false,"" );
        html +="     <table id=\"actIndivModElim\"  class='"+ ESTILOS_CSS.TABLAS +"' cellspacing='0' width='100%' > \n";
        html +="        <thead>\n";
        html +="        <tr>\n";
        html +="         <th >idObj</th>\n";
        html +="         <th >T&iacute;tulo</th>\n";
        html +="         <th >Fecha y hora</th>\n";
        html +="         <th >Cantidad de entregas</th>\n";
        html +="        </tr>\n";
        html +="        </thead>\n";
        html +="        <tbody>\n";

        Actividad actividad;
        Vector idActividades = new Vector();
        AulaCompuesta aula = (AulaCompuesta)persistencia.getObjectoPorId("persistencia.dominio.AulaCompuesta", pagina.getIdAula());
        while( enumeration.hasMoreElements() ){
          actividad = (Actividad)enumeration.nextElement();
          idActividades.addElement( actividad.getId() );
          String estiloFila = ESTILOS_CSS.FILA_TABLA_DEFECTO;
          if( actividad.getPublicacion().isBorrador() )
            estiloFila = ESTILOS_CSS.FILA_TABLA_GRIS;
          html +="      <tr class='"+estiloFila+"' >\n";
          html +="       <td>"+ actividad.getId() +"</td>\n";
          html +="       <td>"+ escaparHtml(actividad.getDescripcion()) +"\n";
          html += generarHTMLEnlaceAdjuntosDeActividad( actividad, true );
          html += "        </td>\n";
          html +="       <td>"+ Utils.getStrSqlDate(actividad.getPublicacion().getFechaCierre())+" "+ Utils.getHoraTimestamp(actividad.getPublicacion().getFechaCierre()) +"</td>\n";
          Vector trabajosRecibidos = controlActividades.getTrabajosRecibidos(  pagina.getIdAula() , pagina.getIdComision() , pagina.getIdGrupo(), String.valueOf(actividad.getId()) , TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL );
          String enlaceATrabajos = "";
          if( trabajosRecibidos.size()>0 ){
            ContenidoRecibirYEvaluarActividad contenidoRecibirYEvaluarActividad = new ContenidoRecibirYEvaluarActividad( pagina );
            String pathPag = contenidoRecibirYEvaluarActividad.getPathNombrePagina();
            if( pagina instanceof PaginaGrupo )
              pathPag = UtilsGenerarHtml.agregarParametroUrl(pathPag, PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR_GRUPAL, TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL );
            else if( pagina instanceof PaginaComision ){
              String tipoAct = ""; 
              if (actividad.getParaQuien()==null)
                tipoAct = "Actividades alumnos";
              else if (actividad.getParaQuien().startsWith("Algunos grupos:"))
                tipoAct = TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES;
              else if (actividad.getParaQuien().startsWith("Todos los grupos"))
                tipoAct = TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES;
              else if (actividad.getParaQuien().startsWith("Comisi\u00f3n"))
                tipoAct = "Actividades alumnos";
              else if (actividad.getParaQuien().compareTo("Algunos integrantes de la comisi\u00f3n")==0)
                tipoAct = "Actividades alumnos";
              pathPag = UtilsGenerarHtml.agregarParametroUrl(pathPag, PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR, tipoAct);
            }
            pathPag = UtilsGenerarHtml.agregarParametroUrl( pathPag, "idActividad", actividad.getId() );
            enlaceATrabajos += "<a href=\""+ pathPag +"\">Ver Trabajos</a>\n";
          }
          html +="       <td><center>"+ trabajosRecibidos.size() +" "+ enlaceATrabajos +"</center></td>\n";
          html +="      </tr>\n";
        }
        html +="        </tbody>\n";
        html +="     </table>\n";
        html +="   </fieldset><br/>\n";
        // The listed ids are stored in the session under IdsActividadesIndividuales.
        pagina.getSession().setAttribute("IdsActividadesIndividuales", idActividades);
        html +="  </form>\n";
      }
    }//try
    catch(Exception ee){
      Utils.generarExcepcion( ee , this.getClass().getSimpleName()+".java" , "generarHTMLTablaActividadesIndividualesAModificarBorrar");
    }
     return html;
  }

  /**
   * <p> Saca las comillas </p>
   */
  public String eliminandoComillas(String string){
    // Drops every double and single quote and keeps the other characters in order: He said "hi"
    // becomes He said hi, and it's becomes its. null stays null.
    if (string == null) return null;
    String stringRetorno = "";
    char c;
    int len = string.length();
    for (int i = 0; i < len; i++) {
        c = string.charAt(i);
        if (c=='"'||c=='\'')
          continue;
        stringRetorno += string.charAt(i);
    }
    return stringRetorno;
  }

  /**
   * <p> Agrega o modifica una nueva actividad </p>
   */
  public String agregarModificarActividad() throws Exception{
    // Reads the form built by generarHTMLAgregarModificarActividades and hands every value to
    // ControlActividades.agregarModificarActividad, returning its result string. Required
    // parameters such as inicio, fin, tipoVisualizacion, TipoCalificacion and TipoActividad are
    // used without checks, so a missing one throws into the catch and an empty string is returned.
    String html = "";  
    try{     
      Long idAula = null;
      String titulo = pagina.getParameter("TituloActividad");
      //-------------------- Verifico titulo de la actividad
      titulo = eliminandoComillas(titulo);
      String tipoCalificacion = pagina.getParameter("TipoCalificacion");
      String alcanceActividad = pagina.getParameter("TipoAula");
      String idTipoActividad = pagina.getParameter("TipoActividad");
      String idActividad = pagina.getParameter("idActividad");
      //-------------------- Verifico la calificacion aprobatoria
      String tipoCalif = "";    
      Long idNotaNum = null;
      Vector idsNotasCual = new Vector();
      String notaAprobar = pagina.getParameter("notaAprobarN");//Numerica
      String[] notasAprobar = pagina.getParameterValues("notasAprobarC");//Cualitativa
      // The passing-grade inputs decide the grading kind: notaAprobarN present means "Numerica",
      // and its empty "Ninguna" option leaves idNotaNum null; otherwise notasAprobarC means
      // "Cualitativa" with its non-empty ids; with neither, as for an open scale, tipoCalif stays
      // empty.
      if (notaAprobar != null){ 
        tipoCalif = "Numerica";
        if (notaAprobar.compareTo("")!=0)
          idNotaNum = new Long(notaAprobar);
      }
      else if (notasAprobar != null){ 
        tipoCalif = "Cualitativa";            
        for (int i = 0; i < notasAprobar.length; i++){
          if (notasAprobar[i].compareTo("")!=0)
            idsNotasCual.add(new Long(notasAprobar[i]));
        }
      }
      String pathCarpetaActividades = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true);
      // ------------------ Verificar si genera evento automatico
      String generarEvento = pagina.getParameter( PARAMETROS_PAGINAS.GENERAR_EVENTO );
      // Only the exact value "verdadero" turns event generation on; a missing parameter means
      // false.
      boolean genEvento = false;
      if( generarEvento == null ) 
        genEvento = false;
      else if( generarEvento.compareTo("verdadero")==0 )
        genEvento = true;
      // ------------------ Obtener la Fecha y hora de entrega
      String inicio = pagina.getParameter("inicio");
      String fin = pagina.getParameter("fin");
      //Formateo las fechas de inicio y fin
      int ult = inicio.lastIndexOf("/");
      String fInicio = inicio.substring(ult+1, ult+5) + "-" + Utils.getMes(inicio) + "-" + Utils.getDia(inicio);
      int esp = inicio.indexOf(" ");
      String horaInicio = inicio.substring(esp+1, inicio.length());
      Timestamp fechaInicio = Timestamp.valueOf( fInicio + " " + horaInicio + ":00.0");
      int ult2 = fin.lastIndexOf("/");
      String fFin = fin.substring(ult2+1, ult2+5) + "-" + Utils.getMes(fin) + "-" + Utils.getDia(fin);
      int esp2 = fin.indexOf(" ");
      String horaFin = fin.substring(esp2+1, fin.length());
      Timestamp fechaFin = Timestamp.valueOf( fFin + " " + horaFin + ":00.0");        
      String tipoVisualizacion = pagina.getParameter("tipoVisualizacion");
      boolean borrador = false;
      // Only "borrador" means draft; a missing parameter throws at this comparison.
      if (tipoVisualizacion.compareTo("borrador")==0)
        borrador = true;
      // ------------------- Extraigo la descripcion adicional
      String detallesAdic = pagina.getParameter( PARAMETROS_PAGINAS.DETALLES_ADIC_ACT );
      String[] idIntegrantesParaActividad = null;
      String[] idGruposDeLaActividad = null;
      // Group page: only the checked group members are read. Other pages read both the checked
      // groups and the checked commission members.
      if( pagina instanceof PaginaGrupo )
        // se crea una actividad para un grupo (solo para un grupo)
        idIntegrantesParaActividad = pagina.getParameterValues( PARAMETROS_PAGINAS.CHECKBOX_INTEGRANTES_DEL_GRUPO );
      else{// pagina Curso o Comision
        idGruposDeLaActividad = pagina.getParameterValues( PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_DE_LA_ACTIVIDAD );
        idIntegrantesParaActividad = pagina.getParameterValues( PARAMETROS_PAGINAS.CHECKBOX_INTEGRANTES_DE_LA_COMISION );
      }
      /* aqui se determina de acuerdo a los parametros recibidos de que tipo es la actividad a crear
        Si el tipo es grupal, individual o grupal e individual */
      String quienEntregaActividad = pagina.getParameter( PARAMETROS_PAGINAS.QUIEN_ENTREGA_ACTIVIDAD );
      // vector que guarda los archivos subidos
      Vector archivosMulti = MultiplesAdjuntos.subirArchivosYObtenerDatos(pagina.fileItems, null, "uploadfile", pagina.getIdPersona() );
      // Target aula and level follow the page class: the group, the commission, or the aula at
      // CURSO level.
      String nivel = TIPO_AULAS.CURSO;
      if( pagina instanceof PaginaGrupo ){
        idAula = pagina.getIdGrupo();
        nivel = TIPO_AULAS.GRUPO;
      }else if( pagina instanceof PaginaComision ){
        idAula = pagina.getIdComision();
        nivel = TIPO_AULAS.COMISION;
      }
      else
        idAula = pagina.getIdAula();
      String resultadoDelControl = TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
      // Both calls are identical except for the activity id: present means update that activity,
      // null means create a new one.
      if( idActividad!=null ){
        // actualizo la actividad, por eso tengo que enviar el id de la actividad
        resultadoDelControl = controlActividades.agregarModificarActividad( detallesAdic, borrador, fechaInicio,
                          fechaFin, tipoCalif, idNotaNum, idsNotasCual, titulo, new Long(tipoCalificacion), 
                          new Long(idTipoActividad), idAula, new Long( idActividad), archivosMulti, 
                          pathCarpetaActividades, pagina.getIdPersona(), alcanceActividad, 
                          quienEntregaActividad, idGruposDeLaActividad, idIntegrantesParaActividad,
                          nivel, genEvento, pagina );
      }
      else{
        // creo una nueva actividad
        resultadoDelControl = controlActividades.agregarModificarActividad( detallesAdic, borrador, fechaInicio,
                          fechaFin, tipoCalif, idNotaNum, idsNotasCual, titulo, new Long(tipoCalificacion), 
                          new Long(idTipoActividad), idAula, null, archivosMulti, 
                          pathCarpetaActividades, pagina.getIdPersona(), alcanceActividad, 
                          quienEntregaActividad, idGruposDeLaActividad, idIntegrantesParaActividad,
                          nivel, genEvento, pagina );
      }
      html = resultadoDelControl;
    }//try
    catch(Exception ee){
      Utils.generarExcepcion( ee , this.getClass().getSimpleName()+".java" , "agregarModificarActividad");
    }
     return html;
  }

  /**
   * <p> Recibe una nueva actividad enviada por los alumnos </p>
   */
  public String envioActividad() throws Exception{
    // Processes a student's delivery posted from the block built by divHTMLEntregaActividad; any
    // other Accion returns "" at once. On success it shows a confirmation button and a modal,
    // VerFinalEntrega, that opens automatically and links to the stored file.
    try{
      String accion = pagina.getParameter("Accion");
      if ( accion== null || accion.compareTo(ACCIONES_A_REALIZAR.ENVIO_ACTIVIDAD)!=0)
        return "";
      String pathArchivoAbsoluto = "";
      String idAct = pagina.getParameter("idActividad");
      Long idActividad= null;
      Long idGrupo=null;
      // Obtengo el id de la actividad y, si viene junto a el, el id del grupo
      if (! (pagina instanceof PaginaGrupo) && idAct.indexOf("-") > -1){
        // Off group pages the value may be idActividad-idGrupo, so "12-5" gives activity 12 and
        // group 5. On a group page the whole value must be a plain id and the group is taken from
        // the page below.
        String [] dosIds = idAct.split("-");
        idActividad = new Long(dosIds[0]);
        idGrupo = new Long(dosIds[1]);
      }
      else
        idActividad = new Long(idAct);
      // Files go under the activity's folder: the recurso folder path, a slash and the activity
      // id.
      pathArchivoAbsoluto = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true) +"/"+ idActividad;
      Vector archivos = MultiplesAdjuntos.subirArchivosYObtenerDatos( pagina.fileItems, null, "uploadfile", pagina.getIdPersona() );
      // si es alumno, obtengo el texto adicional con algun mensaje
      String descripcionAlumno = pagina.getParameter("informacion");
      if( pagina instanceof PaginaGrupo )
        idGrupo = pagina.getIdGrupo();
      String retorno = controlActividades.agregarTrabajoAlumno( idActividad, pathArchivoAbsoluto, descripcionAlumno, idGrupo, 
                                                                archivos, pagina);
      String html = "";
      // Success is detected by TEXTOS.ENVIO_DE_ACTIVIDAD_EXITOSA appearing in the returned text,
      // and the stored nota id is the text after its first underscore, so a return of
      // <message>_845 yields nota 845.
      if (retorno.indexOf(TEXTOS.ENVIO_DE_ACTIVIDAD_EXITOSA)>=0) {
        int ind = retorno.indexOf("_");
        String idNotaGuardada = retorno.substring(ind+1, retorno.length());
        //Informo Guardado correctamente
        html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", TEXTOS.ENVIO_DE_ACTIVIDAD_EXITOSA+"&nbsp;&nbsp;<button type='button' class='btn btn-primary' data-toggle='modal' data-target='#VerFinalEntrega'>Verificar entrega</button>");
        Nota nota =(Nota)persistencia.getObjectoPorId("persistencia.dominio.Nota", new Long(idNotaGuardada));
        //Verificar el final de la entrega
        String htmlContenido = "";
        htmlContenido += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", TEXTOS.ENVIO_DE_ACTIVIDAD_EXITOSA);
        // Grupal activities name the group loaded from idGrupo; the others name the student of the
        // nota.
        if (nota.getActividad().isActividadGrupal()) {
          Grupo gpo = (Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo",idGrupo);
          htmlContenido += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Grupo:",gpo.getNombre(),false, "");
        }
        else
          htmlContenido += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alumno:",nota.getPersona().getNombreYApellido(),false, "");
        htmlContenido += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Actividad:",escaparHtml(nota.getActividad().getDescripcion()),false, "");
        htmlContenido += "<div class='alert alert-warning' style='margin: 10px;' role='alert'><i class='px-2 fas fa-info-circle'></i>Por favor <b>verifique</b> que la actividad entregada se almacen\u00f3 correctamente haciendo click en el siguiente bot\u00f3n:<a class='btn btn-warning' href='"+pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+nota.getActividad().getId()+"/"+nota.getArchivo().getNombre()+"' target='_blank' "+"title='"+nota.getArchivo().getNombre()+"'>Ver Entrega</a></div>";
        html += UtilsGetHtmlResponsivo.getHTMLVentanaModalAutomatica("VerFinalEntrega", 70, "Estado de entrega:", htmlContenido);
        html +="<script type='text/javascript' class='init' > $(document).ready(function() { $('#VerFinalEntrega').modal('show');}); </script>";
        // A tracking entry records the activity id of each successful delivery.
        ImprimirReportes.ImprimirSeguimiento(pagina, "Actividades - Se entrego La actividad id: "+idActividad);
      }else{
        html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", retorno);
      }
      return html;
    }//try
    catch(Exception ee){
      Utils.generarExcepcion( ee , this.getClass().getSimpleName()+".java" , "envioActividad");
    }
     return "";
  }

	
	/**
	 * Permite eliminar un trabajo de una actividad enviado por el alumno
	 */
	public String eliminarTrabajoEnviado() throws Exception{
		// Handles the per-nota delete form from generarHTMLElimniarTrabajoEnviado
		// (Accion=ELIMINAR_TRABAJO) and returns the controller's message, or an empty string for
		// any other Accion or on failure. The folder path passed ends with a slash and carries no
		// activity id.
		String mensaje = "";
		try {
			String accion = pagina.getParameter("Accion");
			
			if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_TRABAJO)==0){
				String pathArchivoAbsoluto = "";
				
				Long idNota = new Long(pagina.getParameter("idNota"));

				ControlActividades controlActividades = new ControlActividades(persistencia);
				pathArchivoAbsoluto = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true) + "/";
				
				mensaje = controlActividades.eliminarTrabajo(idNota, pathArchivoAbsoluto);
			}
		
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","eliminarTrabajoEnviado");
		}			
		return mensaje;
	}	

	
	public String eliminarDevolucion() throws Exception{
		// Only for Accion=ELIMINAR_DEVOLUCION: removes the return for the idPersona and
		// idActividad parameters, using the activity's own folder. It returns an empty string in
		// every case, so the result does not tell success from failure.
		try {
			String accion = pagina.getParameter("Accion");
			
			if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_DEVOLUCION)==0){
				String pathArchivoAbsoluto = "";
				
				Long idActividad = new Long(pagina.getParameter("idActividad"));
				Long idPersona = new Long(pagina.getParameter("idPersona"));

				ControlActividades controlActividades = new ControlActividades(persistencia);
				pathArchivoAbsoluto = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true) + "/" + idActividad;
				
				controlActividades.eliminarDevolucion(idPersona, idActividad, pathArchivoAbsoluto);
			}
		
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","eliminarDevolucion");
		}			
		return "";
	}

	
	/**
	 * Adjuntar Devolucion el docente al alumno sobre una actividad
	 */
	public String adjuntarDevolucion() throws Exception{
			
		// Only for Accion=ADJUNTAR_DEVOLUCION. Uploaded files are read with
		// subirArchivosYObtenerDatosConNombreReal and stored under the activity folder; idPersona
		// may be missing and is then passed as null. The success text is returned after either
		// call, and an empty string on failure.
		try {
			String accion = pagina.getParameter("Accion");
			
			if (accion == null ||  accion.compareTo(ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION)!=0)
				return "";
			
			String pathArchivoAbsoluto = "";
			Long idActividad = new Long(pagina.getParameter("idActividad"));
			
			String idper = pagina.getParameter("idPersona");
			Long idPersona = null;
			if (idper != null) 
				idPersona = new Long(idper);
			
			pathArchivoAbsoluto = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true) + "/" + idActividad;
			
			Vector archivos = MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems, null,"uploadfile", pagina.getIdPersona());
			
			ControlActividadesGrupo controlActividadesGrupo =new ControlActividadesGrupo(persistencia);
			
			String devolucionGrupal = pagina.getParameter(PARAMETROS_PAGINAS.ACCION_ACTIVIDAD);
			String eliminarAdjunto = pagina.getParameter(PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO);
			
			// ACCION_ACTIVIDAD=ADJUNTAR_DEVOLUCION_GRUPAL stores a group return for the page's
			// group; any other value, including none, stores an individual return for idPersona.
			// The ADJUNTO_ELIMINADO parameter is passed to both as received.
			if ( devolucionGrupal != null && devolucionGrupal.compareTo(ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION_GRUPAL) ==0 ){
				//Guardar devolución grupal sobre la actividad.
				controlActividadesGrupo.adjuntarDevolucionGrupal(pagina.getIdGrupo(), pagina.getIdPersona(), idActividad, archivos, pathArchivoAbsoluto, eliminarAdjunto);
			} else {
				//Guardar una devolución individual.
				controlActividades.adjuntarDevolucion(idPersona, pagina.getIdPersona(), idActividad, archivos, pathArchivoAbsoluto, eliminarAdjunto);
			}
			return 	TEXTOS.ARCHIVO_ADJUNTADO_EXITOSAMENTE;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","adjuntarDevolucion");
			return "";
		}	
	}

	
		
	public String agregarDevolucionTexto() throws Exception{
		
		// Same Accion and grupal switch as adjuntarDevolucion, but saves the DevolucionTexto text
		// instead of files; the group variant is keyed by aula, commission and group ids. It
		// returns the same success text as the file variant.
		try {
			String accion = pagina.getParameter("Accion");
			
			if (accion == null ||  accion.compareTo(ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION)!=0)
				return "";
			
			Long idActividad = new Long(pagina.getParameter("idActividad"));
			
			String idPer = pagina.getParameter("idPersona");
			Long idPersona = null;
			if (idPer != null) 
				idPersona = new Long(idPer);
			
			String devolucionTexto = pagina.getParameter("DevolucionTexto");
			
			ControlActividadesGrupo controlActividadesGrupo =new ControlActividadesGrupo(persistencia);
			
			String devolucionGrupal = pagina.getParameter(PARAMETROS_PAGINAS.ACCION_ACTIVIDAD);
			
			if ( devolucionGrupal != null && devolucionGrupal.compareTo(ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION_GRUPAL) ==0 ){
				//Guardar devolución grupal sobre la actividad.
				controlActividadesGrupo.agregarDevolucionTextoGrupal(pagina.getIdAula(), pagina.getIdComision(), pagina.getIdGrupo(), idActividad, devolucionTexto);
				
			}else{
				//Guardar devolucion texto del docente al alumno
				controlActividades.agregarDevolucionTexto(idPersona, idActividad, devolucionTexto);
				
			}
			return 	TEXTOS.ARCHIVO_ADJUNTADO_EXITOSAMENTE;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","agregarDevolucionTexto");
			return "";
		}	
	}

	
	
	
	
	
	/**
	 * Elimina las actividades seleccionadas.
	 * @return Mensaje informando acerca de las actividades que fueron borradas.
	 */
	public String eliminarActividades() throws Exception{
		// Every borrado value is converted to Long before the controller is called, so one
		// non-numeric value, or no checked row at all (a null array), makes the method return an
		// empty string without deleting anything.
		try {
			Vector idsActividadesAEliminar = new Vector();
			String[] idListaEliminar = pagina.getParameterValues("borrado");
	
			String item;
			for (int i=0; i < idListaEliminar.length; i++){
				item = idListaEliminar[i];
				idsActividadesAEliminar.add (new Long (item));
			}
			
			ControlActividades controlActividades = new ControlActividades(persistencia);
			return controlActividades.eliminarActividades(idsActividadesAEliminar, pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true));
		}catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","eliminarActividades");
			return "";
		}
	}

	
	/**
	 * Guardar la nota
	 * @param recibidos = true si viene de la tabla de actividades recibidas, false si viene de Notas.
	 * @return idNotaGuardada devuelve la idNota guardada
	 */
	public Long calificarActividad(boolean recibidos) throws Exception{
		// Handles one grading change (Accion=ACTUALIZAR_NOTAS). TIPO_CALIF_GUARDAR decides the
		// kind: "Estado" saves the state, optionally with a new prórroga, and then asks the
		// controller to generate events; any other value saves a grade. The id of the saved nota,
		// or null, is returned.
		Long idNotaGuardada = null;
		
		try {
			
			String accion = pagina.getParameter("Accion");
			
			if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ACTUALIZAR_NOTAS)==0 ){
				String idNota = pagina.getParameter("idNota");
				String valorNota = pagina.getParameter("idValorNota");
				String tipoCalifGuardar = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_CALIF_GUARDAR);
				
				if (tipoCalifGuardar.compareTo("Estado") == 0){
					String idNotaProrrogar = pagina.getParameter("idNotaProrrogar");
					String diaPr = pagina.getParameter("diaProrrogaAlumno");
					Timestamp nuevaFecha=null;
					
					// A prórroga applies only when idNotaProrrogar is non-empty; diaProrrogaAlumno
					// gets ":00" appended before parsing, so a value ending in HH:MM becomes
					// HH:MM:00.
					if (idNotaProrrogar != null && idNotaProrrogar.compareTo("")!=0){
							//fijar nueva fecha final para la actividad
						nuevaFecha = Utils.getTimestampDeFechaHr(diaPr+":00");	
					}
									
					if (idNota != null){
						idNotaGuardada=controlActividades.actualizarEstadoNota(idNota, valorNota, nuevaFecha,pagina.getIdPersona());
						
						//Generación automática de eventos para la nota.
						Long idGrupo = null;
						String gr = pagina.getParameter(PARAMETROS_PAGINAS.ID_GRUPO);
						if ( gr != null && gr.compareTo("")!=0 ) 
							idGrupo = new Long(gr); 
						
						// Event generation receives the same nota, state value and prórroga;
						// idValorNota must be numeric here, otherwise the Long conversion throws
						// into the catch after the state was already saved.
						controlActividades.generacionAutomaticaDeEventos("ActividadesRecibidas-Individuales", nuevaFecha, null, new Long(idNota),idGrupo, new Long(valorNota), "", recibidos, pagina);
					}
				}else{
					// Open scales send text in idNota_CA; a non-empty value replaces idValorNota
					// as the value to save.
					String notaAbierta = pagina.getParameter(idNota + "_CA");
					if (notaAbierta != null && notaAbierta.compareTo("")!=0)
						valorNota = notaAbierta;
					
					if (idNota != null){
						idNotaGuardada=controlActividades.actualizarCalificacionNota(idNota, valorNota, pagina, pagina.getIdPersona());
					}			
				}
			}
		}catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","calificarActividad");			
		}
		return idNotaGuardada;
		
	}

	
	public String generarHTMLCargaNotasComision() throws Exception {
		// Grading page for the commission: a select of all its activities with the first one
		// preselected, the table for that activity, two hidden prórroga fields and the
		// datosProrroga modal. With no activities only an info message is returned.
		String html = ""; 
		try {

			html += "      <form name=\"cargaNotas\" id=\"cargaNotas\" method=\"post\" action=\"\">\n";
			 
			Vector activsMostrar = controlActividades.getActividades(pagina.getIdComision(), null, null, null, false);			
			if (activsMostrar.isEmpty()){
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No hay actividades recibidas para calificar");
				return html;
			}
				
			String idsAct = null;
			if (activsMostrar != null && activsMostrar.size()>0){
				int k=0;
				String opciones = "";
				for (int j=0;j<activsMostrar.size();j++){
					
					Actividad act = (Actividad)activsMostrar.elementAt(j);
					
					// Only index 0 is preselected and its id drives the first table; another
					// activity is shown through "Actualizar Tabla", which calls
					// actualizarTablaCargarNotasComision with the update path and the
					// CargarNotasComision div.
					boolean seleccionada = (j<1);
					String selected = "";
					if (seleccionada) {
						selected = "selected=\"selected\""; 
						idsAct = act.getId().toString();
						k++;
					}
										
					opciones += "<option "+selected+" value=\""+act.getId()+"\">"+escaparHtml(act.getDescripcion())+"</option>\n";
				}
			
				ContenidoActualizarCalificacion actCalificacion = new ContenidoActualizarCalificacion(pagina);
				String pathActualizarCalif= actCalificacion.getPathNombrePagina()+ "&idGuardandoCalificacionActividad=ActualizarTablaNotasComision";
								
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Seleccione la actividad que desea calificar", "idActividad", 
									TagsHTML.inputSelect("idActividad", "", "", "", "", "", false, "", false, opciones), true, true,"<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" onClick=\"actualizarTablaCargarNotasComision('"+pathActualizarCalif+"','CargarNotasComision')\" value=\"Actualizar Tabla\" name=\"ActualizarTablaNotas\" id=\"ActualizarTablaNotas\" />");
			}
			
			// Written empty; calificarActividad reads them under these names when a state is
			// saved.
			html += TagsHTML.inputHidden("idNotaProrrogar", "", "");
			html += TagsHTML.inputHidden("diaProrrogaAlumno", "", "");
			
			html+= "<div id=\"progresoGuardarCalificacion\" style=\"display:none;\" class=\"alerta-topAmarillo\" ><Label>Guardando Calificaci&oacute;n...</label></div>\n";
			html += generarHTMLCargaNotasComision_ActualizarTabla(idsAct,null);
			html += "      </form>\n";	
			
			Timestamp fechaLimite = Utils.hoySqlDate24Horas();
			String fecFin = Utils.getStrSqlDate(fechaLimite) + " " + Utils.getHoraTimestamp(fechaLimite);
			// The prórroga modal's date field defaults to Utils.hoySqlDate24Horas; pagProrrogar
			// and divActualizar are written empty and enviandoDatosProrroga receives the current
			// page path.
			String htmlModal = jQueryUIPlugins.getHTMLScriptFechaYHora("diaProrroga",fechaLimite,null,null);
			htmlModal += TagsHTML.inputHidden("pagProrrogar", "", "");
			htmlModal += TagsHTML.inputHidden("divActualizar", "", "");
			htmlModal += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Actividad:", "actividadProrroga", TagsHTML.inputText("actividadProrroga", "", "", "", "", "", false, "", true, false),false,false,"");
			htmlModal += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "<span id=\"tipoUsuario\"></span>", "alumnoProrroga", TagsHTML.inputText("alumnoProrroga", "", "", "", "", "", false, "", true, false),false,false,"");
			htmlModal += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Dia y hora final:", "diaProrroga", TagsHTML.inputTextFecha("diaProrroga", "", fecFin, false, false, false),true,true,"");
			htmlModal +="<center><input type=\"button\" align=\"center\"\tonClick=\"enviandoDatosProrroga('"+pagina.getVistaContenido().getPathNombrePagina()+"')\" name=\"enviarDatosProrroga\" id=\"enviarDatosProrroga\" value=\"Aceptar\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" /></center>\n";
	
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("datosProrroga", 70, "Datos pr&oacute;rroga", htmlModal);
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","generarHTMLCargaNotasComision");
		} 
		return html;
	}



	public String generarHTMLCargaNotasComision_ActualizarTabla(String idAct, Long idNotaGuardada) throws Exception {
		// Builds the grading table inside div CargarNotasComision, the div that the table update
		// targets. idNotaGuardada, when given, highlights the row whose nota was just saved; a
		// null idAct renders only a warning.
		String html = "";
		String htmlHidden = "";
		try {
			ControlAula controlAula = new ControlAula(persistencia);
			html += "<div id=\"CargarNotasComision\">\n";

			// -----------------------------------------
			// Muestro la tabla de carga de calificaciones
			// -----------------------------------------
			if (idAct != null) {
				Actividad actividad = (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad", new Long(idAct));
				
				// Muestro lo datos de la actividad
				HelperRecibirYEvaluar helperRyE = null;
				try {
					helperRyE = new HelperRecibirYEvaluar(pagina);
					// Activity data from HelperRecibirYEvaluar; its failure is rolled back and
					// swallowed so the table still renders.
					html += helperRyE.generarHTMLDatosActividadSeleccionada(idAct, null, false);
					html+="<br/>";
					helperRyE.commit();
					
				} catch (Exception e) {
					if (helperRyE!=null)
						helperRyE.rollback();
				}
				
				//Obtengo el valor de la calificacion que se asigna por defecto en la tabla
				valorCalificacionSinCalificar = controlActividades.getValorCalificacionFinCalificar();
				
				//Le voy a pasar a cada seleccionar el path de la actualizacion de la calificacion. lo obtengo de ContenidoActualizarcalificacion
				ContenidoActualizarCalificacion actCalificacion = new ContenidoActualizarCalificacion(pagina);
				// Every select in the table posts to ContenidoActualizarCalificacion with
				// idGuardandoCalificacionActividad=CargarNotasComision and the activity id;
				// valorCalificacionSinCalificar was loaded just before, as
				// generarHTMLValorCalificacion needs.
				String pathActualizarCalif = actCalificacion.getPathNombrePagina()+"&idGuardandoCalificacionActividad=CargarNotasComision";
				pathActualizarCalif = UtilsGenerarHtml.agregarParametroUrl(pathActualizarCalif, "idActividad_Calificar", actividad.getId());
				
				// comienza la tabla
				html += pagina.getLogoEncabezadoImprimir();
				html += jQueryUIPluginsTablas.getHTMLScriptTabla(
						"example2cargarNotas", false, false, false,
						new String[] {}, 0, "",
						true, false, false, pagina.getPathRaiz(), 
						false, false, false, false, 
						false, false, false, "", 
						false, "",false,"");
				// Hidden idAct_<id> holds the activity title; each row's state change passes that
				// id to MM_jumpMenuURL_Rehacer.
				html += TagsHTML.inputHidden("idAct_" + idAct, "",
						actividad.getDescripcion());

				html += "       <table id=\"example2cargarNotas\"  class='"
						+ ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%' >\n";

				// Encabezado
				html += "        <thead>\n";
				html += "        <tr>\n";
				html += "                 <th>"
						+ pagina.nomenclaturaOTipoUsuario("Alumnos",
								TIPO_USUARIOS.ALUMNO, true, false, null)
						+ "</th>\n";
				// A Trabajo column is added only for ENVIO_TRABAJO activities; Estado,
				// Calificación and Devolución are always present.
				String subtituloAct = "<th><center>Estado</center></th>\n<th><center>Calificaci&oacute;n</center></th>\n<th><center>Devoluci&oacute;n</center></th>\n";
				if (actividad.getTipoActividad().getNombre().compareTo(
						TIPO_ACTIVIDAD.ENVIO_TRABAJO) == 0) {
					subtituloAct = "<th><center>Trabajo</center></th>\n"
							+ subtituloAct;
				}
				html += subtituloAct;
				html += "        </tr>\n";
				html += "        </thead>\n";

				// --------------------------------------------
				// Recorro los alumnos y sus notas de la comision
				// --------------------------------------------
				html += "        <tbody>\n";
				Vector alumnos = controlAula.getPersonasParticipanteComision(
						pagina.getIdComision(), TIPO_USUARIOS.ALUMNO);
				Enumeration enumeration = alumnos.elements();
				String script = "";
				while (enumeration.hasMoreElements()) {
					Persona alumno = (Persona) enumeration.nextElement();
					String idPersona = alumno.getId().toString();
					
					// getNota is called with the student, activity, aula and commission; later
					// lines use nota.getId() directly, so each listed student must get a nota
					// back.
					Nota nota = controlActividades.getNota(alumno, actividad,pagina.getIdAula(), pagina.getIdComision(), null);

					// Nombre del Alumno
					// ---------------------------
					html += "              <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
					// The name is escaped first; the row whose nota matches idNotaGuardada then
					// wraps it in a highlighted popover reading "Última calificación asignada".
					String nombreAl = escaparHtml(alumno.getNombreYApellido());
					//Si la nota de la persona es la que se acaba de guardar
					if(idNotaGuardada!=null && idNotaGuardada.equals(nota.getId())){
						nombreAl = UtilsGetHtmlResponsivo.getHTMLPopoverTextoInformacionDestacado(nota.getId(), nombreAl, 
								"", "\u00daltima calificaci\u00f3n asignada");
					}
					html += "                <td>" + nombreAl;
					//Se puede enviar mail al alumno
					String mailPersona = EnviarMailGmail.obtenerMailPersona(alumno);
					// The mail icon appears only when EnviarMailGmail.obtenerMailPersona returns a
					// non-empty address.
					if(mailPersona.compareTo("")!=0){
						html += UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mailPersona);
					}
					html += "</td>\n";
					
					// Hidden idPers_<personId> holds the escaped name, which
					// MM_jumpMenuURL_Rehacer reads together with idAct_<id>.
					htmlHidden += TagsHTML.inputHidden("idPers_" + idPersona, "",
							escaparHtml(alumno.getNombreYApellido()));

					// Ultima entrega
					// ---------------------------
					if (actividad.getTipoActividad().getNombre().compareTo(
							TIPO_ACTIVIDAD.SOLO_NOTA) != 0) {
						html += "          <td>\n";
						// A delivered file gets a link with a tooltip listing activity, student,
						// file name cut to 15 characters, and upload date and hour; without one
						// the cell shows a "No hay entrega" label.
						if (nota != null && nota.getArchivo() != null) {
							html += "<a href=\""
									+ pagina.getVistaContenido()
											.getPathCarpetaArchivosRecurso(false)
									+ nota.getActividad().getId()
									+ "/"
									+ escaparHtml(nota.getArchivo().getNombre())
									+ "\" target=\"_blank\" "
									+
									// Mostrar un popup con informacion sobre la
									// ultima entrega
									"title=\"Actividad: "
									+ escaparHtml(actividad.getDescripcion())
									+ "\nAlumno: "
									+ escaparHtml(alumno.getNombreYApellido())
									+ "\n"
									+ "Archivo: "
									+ escaparHtml(ManejoString.reduceNombreArchivo(nota
											.getArchivo().getNombre(), 15))
									+ "\n"
									+
									// Determinar fecha y hora mostrando la
									// ultima entrega
									"Fecha de Entrega: "
									+ Utils.getStrSqlDate(nota.getArchivo()
											.getFechaUp())
									+ " &nbsp; "
									+ Utils.getHoraTimestamp(nota.getArchivo()
											.getFechaUp()) + "&nbsp;hs."
									+ "\" >&Uacute;ltima entrega</a>";
						} else {
							html += "<label title=\"El alumno no envio ning&uacute;n trabajo\n"
									+ "Actividad: "
									+ escaparHtml(actividad.getDescripcion())
									+ "\n"
									+ "Alumno: "
									+ escaparHtml(alumno.getNombreYApellido())
									+ "\">No hay entrega</label>";
						}
						html += "          </td>\n";
					}

					// Seleccionar la CALIFICACION
					// ---------------------------
					String idActividad = nota.getActividad().getId().toString();
					
					// URL chain for this row: Accion=ACTUALIZAR_NOTAS, idNota and idActividad,
					// then TIPO_CALIF_GUARDAR=Estado plus an empty idValorNota for the state
					// select, and TIPO_CALIF_GUARDAR=Calificacion for the value select;
					// calificarActividad branches on that parameter.
					String pathPaginaRecibirYEvaluarCompleta = UtilsGenerarHtml.agregarParametroUrl(pathActualizarCalif,
							"Accion", ACCIONES_A_REALIZAR.ACTUALIZAR_NOTAS);
					  pathPaginaRecibirYEvaluarCompleta = UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta,
																							  "idNota", nota.getId());
			  		  pathPaginaRecibirYEvaluarCompleta = UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta,
																							  "idActividad", idActividad);
			  		  
			  		  //Se puede modificar el estado o la calificacion en la misma pagina
			  		  String pathPaginaRecibirYEvaluarEst = UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta,
					  PARAMETROS_PAGINAS.TIPO_CALIF_GUARDAR, "Estado");
			  		  String pathActualizarCalificacion = UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta,
				  		  PARAMETROS_PAGINAS.TIPO_CALIF_GUARDAR, "Calificacion");
			  		  
			  		  pathPaginaRecibirYEvaluarEst = UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarEst, "idValorNota", "");
			  		  String onchange = "MM_jumpMenuURL_Rehacer('"
								+ pathPaginaRecibirYEvaluarEst
								+ "',this,'Alumno','idPers_"
								+ idPersona
								+ "','idAct_"
								+ idActividad+"',"
								+ nota.getId()
								+ ",'CargarNotasComision')"; 
					
					
					//Determinar la fecha de prórroga
					String fProrroga = determinarFechayFormato("", nota, nota.getCalificacionIndividual());

					// determinarFechayFormato got an empty page argument, so fProrroga holds only
					// the date text without the edit icon. The nota id is passed as nombreSelect,
					// so the controls are named <notaId>_estado, <notaId>_calif or <notaId>_CA,
					// the last matching what calificarActividad reads.
					html += generarHTMLValorCalificacion(actividad.getTipoCalificacion(),
							(nota!=null && nota.getCalificacionIndividual()!=null)?nota.getCalificacionIndividual().getEstadoCalificacion():null, 
							(nota!=null && nota.getCalificacionIndividual()!=null)?nota.getCalificacionIndividual().getValorCalificacion():null, 
							(nota!=null && nota.getCalificacionIndividual()!=null)?nota.getCalificacionIndividual().getNota():null, 
							nota.getId().toString(), onchange, true,
							actividad.getId().toString(),fProrroga,pathActualizarCalificacion, "CargarNotasComision");
					
					
					//------------------------------------------
					//Incio celda para Devolución/Calificación
					//------------------------------------------
					ContenidoAdjuntarDevolucion contenidoAdjuntarDevolucion = new ContenidoAdjuntarDevolucion(pagina);
					String paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(contenidoAdjuntarDevolucion.getPathNombrePagina(),
															 "idPersona", alumno.getId());
					paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "idActividad", actividad.getId());
					paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "idNota", nota.getId());

					// Exactly one of the two divs starts visible: edit/delete when a file or text
					// return exists, add otherwise. Their ids start with the nota id;
					// getHTMLDatosModalDevolucion passes <notaId>-persona to irAEliminarDevolucion
					// for the CalificacionesComision source.
					String displayModificarEliminarDevolucion = "";
					String displayAdjuntarDevolucion = "";
					//Si existe devolución
					if (nota!=null && nota.getCalificacionIndividual()!=null &&
						(nota.getCalificacionIndividual().getArchivoDevolucion()!=null || nota.getCalificacionIndividual().getDevolucionTexto()!=null))
					{
						displayModificarEliminarDevolucion = "style=\"display:block\"";
						displayAdjuntarDevolucion = "style=\"display:none\"";
					}
					else
					{
						displayModificarEliminarDevolucion = "style=\"display:none\"";
						displayAdjuntarDevolucion = "style=\"display:block\"";
					}

					//Celda para modificar/eliminar la devolucion de la calificación
					html += "          <td >\n";
						html += "<div id=\""+nota.getId()+"-personaDevolucionModificarEliminar\" "+displayModificarEliminarDevolucion+">";
							html += generarHTMLDevolucionEditar(nota, "CalificacionesComision");
						html += "</div>\n";
						//Celda para agregar la devolucion de la calificación
						html += "<div id=\""+nota.getId()+"-personaDevolucionAdjuntar\" "+displayAdjuntarDevolucion+">";
							html += UtilsGetHtmlResponsivo.getHTMLArchivoDevolucionSin();
							// The add icon loads the ContenidoAdjuntarDevolucion page, with
							// idPersona, idActividad and idNota, into the
							// DatosModal_DevolucionAgregar container of
							// ventanaModalDevolucionAgregar.
							String jsAgregar = "cargarContenidoYAbrirModal('DatosModal_DevolucionAgregar','"+ paginaPopupAdjuntar+"','ventanaModalDevolucionAgregar')";
							html += "   <a href=\"javascript:;\" title=\"Adjuntar una devoluci&oacute;n\">"+
										TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.AGREGAR, 1, jsAgregar, "Adjuntar devoluci&oacute;n", "")+
									"</a>\n";
							
						html += "</div>\n";
					html += "          </td>\n";
					
					html += "              </tr>\n";
				}
				html += "        \t\t </tbody>\n";
				html += "             </table>\n";
				html += "             <br>\n";

				html += script;
				//Coloco mis inputs hidden
				html+=htmlHidden;
				
				//Agregar ventana modal
				html += getHTMLVentanaModalDevolucion();
			}else{
				//no hay actividades seleccionadas
				html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "No hay actividades seleccionadas para calificar");
			}

			html += "</div>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"generarHTMLCargaNotasComision_ActualizarTabla");
		}
		return html;
	}



	public String generarHTMLAlertaActividades() throws Exception {
		// Banner listing the activities the student still has to deliver in this aula, linked to
		// the send-and-view page; empty when there are none. One activity gives the singular
		// sentence; with A, B and C the text ends "en las siguientes actividades: A, B, C." The
		// first title is taken before remove(0), which changes the vector returned by
		// getActividadesFaltantes.
		String html = "";
		try {
			ControlActividades controlActividades = new ControlActividades(persistencia);
			Vector actividadesFaltantes = controlActividades.getActividadesFaltantes(pagina.getIdAula(),pagina.getIdPersona());
			if (actividadesFaltantes.size() != 0) {
				html = "      <div class=\"recuadroDestacar\">" + "<strong>\u00a1Alertas!</strong>";
				ContenidoEnviarYVerActividad contenidoActividad = new ContenidoEnviarYVerActividad(pagina);
				String mensaje = " Tiene un trabajo sin entregar en la actividad ";
				String actividadesSinEntregar = ((Actividad) actividadesFaltantes.elementAt(0)).getDescripcion();
				if (actividadesFaltantes.size() != 1) {
					actividadesFaltantes.remove(0);
					mensaje = " Tiene trabajos sin entregar en las siguientes actividades: ";
					Enumeration enumeration = actividadesFaltantes.elements();
					while (enumeration.hasMoreElements()) {
						Actividad actividad = (Actividad) enumeration.nextElement();
						actividadesSinEntregar += ", " + actividad.getDescripcion();
					}
				}
				mensaje += actividadesSinEntregar + ".";
				html += "<a href=\"" + contenidoActividad.getPathNombrePagina() + "\">"
						+ mensaje + "</a>\n";
				html += "       </div>\n";
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"generarHTMLAlertaActividades");
		}
		return html;
	}

	public Nota getNota(Long idActividad, Long idPersona) throws Exception {
		// Argument order differs from ControlActividades.getNota: this method takes activity then
		// person and passes person then activity.
		return controlActividades.getNota(idPersona, idActividad);
	}

	public boolean isPermisoEscritura() {
		return permisoEscritura;
	}

	public void setPermisoEscritura(boolean permisoEscritura) {
		this.permisoEscritura = permisoEscritura;
	}

	public void setPermisoLectura(boolean permisoLectura) {
		this.permisoLectura = permisoLectura;
	}

	public boolean isPermisoLectura() {
		return permisoLectura;
	}

	public void setPermisoEscrituraComision(boolean permisoEscrituraComision) {
		this.permisoEscrituraComision = permisoEscrituraComision;
	}

	public boolean isPermisoEscrituraComision() {
		return permisoEscrituraComision;
	}

	public void setPermisoLecturaComision(boolean permisoLecturaComision) {
		this.permisoLecturaComision = permisoLecturaComision;
	}

	public boolean isPermisoLecturaComision() {
		return permisoLecturaComision;
	}

	
	/**
	 * Genera el elemento de formulario que permite seleccionar el tipo de actividad
	 */
	public String generarHtmlSeleccionarTipoActividad(TipoActividad tipoActividadDefecto) throws Exception {

		// Select named TipoActividad, read by agregarModificarActividad as the type id. Each
		// option's label depends only on whether the type's name is SOLO_NOTA, and the preselected
		// option is the one whose name equals the default type's name. On change,
		// habilitandoQuienEntrega receives the SOLO_NOTA type's id.
		String html = "";
		try {
			Vector tipoActividades = controlActividades.getTipoActividades();
			TipoActividad solonota = controlActividades.getTipoActividadSoloNota();
			String opciones = "";
			Enumeration enumeration = tipoActividades.elements();
			while (enumeration.hasMoreElements()) {
				TipoActividad tipoActividad = (TipoActividad) enumeration.nextElement();
				String tipoAct = "Con entrega de trabajo por parte del alumno. Envio Trabajo";
				if (tipoActividad.getNombre().compareTo(
						TIPO_ACTIVIDAD.SOLO_NOTA) == 0) {
					tipoAct = "Sin entrega de trabajo por parte del alumno. Solo Nota";
				}
				
				//Seleccionar un tipo de actividad en particular
				if (tipoActividadDefecto != null && tipoActividadDefecto.getNombre().compareTo(tipoActividad.getNombre()) == 0) {
					opciones += "           <option value=\"" + tipoActividadDefecto.getId() + "\" selected=\"selected\" >" + tipoAct + "</option>\n";
				} else {					
					opciones += "           <option value=\"" + tipoActividad.getId() + "\">" + tipoAct + "</option>\n";
				}
				
			}

			
			// Defino el select
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Tipo actividad", "TipoActividad", TagsHTML.inputSelect(
					"TipoActividad", "", "", "habilitandoQuienEntrega(" + solonota.getId() + ")", "", "", true, "", false,
					opciones), false, false, "");
		

			return html;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHtmlSeleccionarTipoActividad");
		}
		return html;
	}

	
	
	 //------------------------------------------------------------------------------------------------
		//Función que genera el Html que permite ver o descargar o mostrar todos los adjuntos de una actividad
		//------------------------------------------------------------------------------------------------
	public String generarHTMLEnlaceAdjuntosDeActividad(Actividad actividad, boolean conVersionado) throws Exception{
		// No attachments give an empty string, one gives a direct link plus its antivirus icon,
		// and several give an "N Archivos" link that loads ContenidoMultiplesAdjuntosActividad,
		// with idActividad and MOSTRAR_VERSIONADO=conVersionado, into ArchivosAdjuntos and opens
		// ArchivosActividad. conVersionado only matters in that last case.
		String html = "";
		try{
			//Si la actividad tiene archivos adjuntos
			if(actividad.getArchivosAdjuntos().size()>0){
				//Unico archivo adjunto
				if(actividad.getArchivosAdjuntos().size()==1){
					String htmlIconoEscaneoAlerta="";
					Archivo archivoAdj = (Archivo) actividad.getArchivosAdjuntos().iterator().next();
					
					//---------------------------------------------------------
					//Control de virus si los archivos están escaneados
					//---------------------------------------------------------
					htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(archivoAdj);
					
					
					//------------------------------------
					//Enlace al archivo adjunto
					//------------------------------------
					html+=UtilsGetHtmlResponsivo.getRefArchivo(pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+actividad.getId()+"/"+archivoAdj.getNombre(), archivoAdj.getNombre());
					html+=htmlIconoEscaneoAlerta;
				 	
				 	
				} else{//multiples archivos presentes
					//Tengo que poner un link y que aparece un modal con todos los links
					ContenidoMultiplesAdjuntosActividad contenidoAdjuntos = new ContenidoMultiplesAdjuntosActividad(pagina);
					
					String paginaAjax = contenidoAdjuntos.getPathNombrePagina()+
										 "&"+"idActividad"+"="+actividad.getId()+"&"+PARAMETROS_PAGINAS.MOSTRAR_VERSIONADO+"="+conVersionado;
					 
					String nombreFuncionJS = "javascript:cargarContenidoYAbrirModal('ArchivosAdjuntos','"+paginaAjax+"','ArchivosActividad');";
					html+= UtilsGetHtmlResponsivo.getRefArchivos(nombreFuncionJS, actividad.getArchivosAdjuntos().size()+" Archivos");
					
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"generarHTMLEnlaceAdjuntosDeActividad");
		}
		return html;
	}

	/**
	 * Se generan los elementos HTML para mostrar a la persona los archivos
	 * adjuntos de la actividad
	 * 
	 * @param conVersionado indica si muestra o no los botones para las versiones de los archivos
	 * @return String
	 * @throws Exception
	 */
	public String generarHTMLMultiplesAdjuntosActividad(boolean conVersionado) throws Exception {
		// Reads idActividad from the request and lists its attachments in ascending id order as
		// "Archivo 1", "Archivo 2" and so on, with antivirus icons. With conVersionado, a file
		// that has versions also gets a "V. n" link to the version viewer, n being versions plus
		// one; this link carries no ELIMINAR_VERSION parameter.
		String html = "";
		try {
			String idActividad = pagina.getParameter("idActividad");
			Actividad actividad = (Actividad) persistencia.getObjectoPorId("persistencia.dominio.Actividad", new Long(idActividad));
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Actividad", escaparHtml(actividad.getDescripcion()), false, "");

			int posArch = 1;
			String filtro = UtilsObjetosDominio.generarFiltroConIds(null, actividad.getArchivosAdjuntos());
			Vector archivos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", "id ascending", filtro);
			Iterator it = archivos.iterator();
			while (it.hasNext()) {
				String htmlIconoEscaneoAlerta = "";
				Archivo archivoAdj = (Archivo) it.next();
				
				htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(archivoAdj);

				html += UtilsGetHtmlResponsivo.getRefArchivo("Archivo " + posArch,
						pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + actividad.getId() + "/" + archivoAdj.getNombre(),
						archivoAdj.getNombre());
				html += htmlIconoEscaneoAlerta + " ";
				posArch++;

				if (conVersionado && archivoAdj.getCantidadArchivosVersionados() != 0) {
					String paginaVisualizarVersionesArchivos = pagina.getPathRaiz() + "siat/visualizar_versiones_archivo.jsp";
					paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, "REFRESH",
							new Long(new Date().getTime()));
					paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(
							paginaVisualizarVersionesArchivos, "idArchivo", archivoAdj.getId());

					html += "<a href=\"javascript:abrirPaginaParametros('" + paginaVisualizarVersionesArchivos + "',580,600)\" >V. "
								+ (archivoAdj.getCantidadArchivosVersionados() + 1) + "  </a>\n";
				}
				html += "<br />";
			}
			return html;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLMultiplesAdjuntosActividad");
		}
		return html;
	}

	/**
	 * Determina la cantidad de entregas y reentragas de una nota y retorna sus direcciones
	 * 
	 * @param nota : nota que se quiere consultar
	 * @return Vector con (cantidad entregas, ultima entrega, cantidad reentregas, ultima reentrega)
	 * @throws Exception
	 */
	public Vector archivosEntregadosReentregadosVersiones(Nota nota) throws Exception {
		// Returns four strings in order: delivery count, path of the latest delivery, redelivery
		// count and path of the latest redelivery. All four are added at the end, so the vector
		// stays empty if anything throws; nota must have a file.
		Vector datos = new Vector();
		try {
			// 1. Inicializo variables
			int cantEntregas = 0;
			String ultimaEntrega = "";
			int cantReentregas = 0;
			String ultimaReentrega = "";

			// 2. El archivo entregado
			Archivo archivo = nota.getArchivo();
			String nombreArchivo = archivo.getNombre();
			String carpeta = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + nota.getActividad().getId();

			// A current file whose name contains REHACER counts as the latest redelivery. Its
			// stored versions are split by the same test: names with REHACER add redeliveries,
			// others add deliveries, and the first non-REHACER version becomes the latest
			// delivery. Versions [REHACER, A, B] give 2 deliveries, latest A, and 2 redeliveries.
			if (nombreArchivo.indexOf("REHACER") != -1) {
				// 2.1 Es una nota de rehacer
				cantReentregas = 1;
				ultimaReentrega = carpeta + "/" + nombreArchivo;

				// 2.2 Las versiones del archivo
				ControlVersionado ctrlVersion = new ControlVersionado(persistencia);
				Vector archivosVer = ctrlVersion.obtenerArchivosVersionados(nota.getArchivo().getId());
				for (int i = 0; i < archivosVer.size(); i++) {
					ArchivoVersionado av = (ArchivoVersionado) archivosVer.elementAt(i);
					String nombreAV = av.getNombre();

					// 2.2.1 Es entrega o reentrega?
					if (nombreAV.indexOf("REHACER") != -1) {
						// Rehacer
						cantReentregas++;
					} else {
						if (cantEntregas == 0) {
							// La 1ra entrega es la version mas alta para entregas
							ultimaEntrega = carpeta + "/" + nombreAV;
						}
						cantEntregas++;
					}
				}
			} else {
				// 2.3 No es nota de rehacer pero si hay archivo
				cantEntregas = archivo.getCantidadArchivosVersionados() + 1;
				ultimaEntrega = carpeta + "/" + nombreArchivo;
			}
			datos.add(String.valueOf(cantEntregas));
			datos.add(ultimaEntrega);
			datos.add(String.valueOf(cantReentregas));
			datos.add(ultimaReentrega);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "archivosEntregadosReentregadosVersiones");
		}
		return datos;
	}

	
	/**
	 * Chooses a CSS row class by checking, in this order: current redo gives gradeU, in correction
	 * violet, graded green, current extension gradeX, then the expired redo or extension case,
	 * then a default based on whether a file exists.
	 */
	protected String classSegunTipoNota(Nota nota, CalificacionActividad calif) throws Exception {
		String nombreClass = "gradeU";
		try {
			Date hoy = new Date();
			if (estaEnRehacer(nota, calif)) {
				nombreClass = "gradeU";
			} else if (estaEnCorreccion(nota, calif)) {
				nombreClass = ESTILOS_CSS.FILA_TABLA_VIOLETA;
			} else if (estaCalificada(nota, calif)) {
				nombreClass = ESTILOS_CSS.FILA_TABLA_VERDE;
			} else if (estaEnPlazoProrroga(nota, calif)) {
				// Tiene fecha de prorroga, pero el profesor puede haberlo dado
				// para reentregar o solo para extenderle la fecha
				// Como está en prorroga, estado pendiente
				nombreClass = "gradeX";
			} else if (nota != null && calif != null
					&& calif.getEstadoCalificacion() != null
					&& (calif.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.REHACER) == 0 || calif
							.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.PRORROGAR) == 0)
					&& nota.getFechaProrroga() != null && nota.getFechaProrroga().before(hoy)) {
				// Tiene fecha de prorroga para rehacer, pero se vencio y no ha
				// entregado
				if (nota.getArchivo() != null) {
					// Expired redo or extension with a REHACER file: characters 8 to 28 of the
					// file name are compared with the prórroga timestamp after
					// ManejoString.eliminarCaractaresRaros; equal gives yellow, different gives
					// gradeX. Without a REHACER file, or without any file, the class is gradeX.
					String nombArch = nota.getArchivo().getNombre();
					int rehizo = nombArch.indexOf("REHACER");
					if (rehizo != -1) {
						// Obtengo la fecha del nombre
						String fechaPrArch = nombArch.substring(8, 29);
						String fechaProrr = nota.getFechaProrroga() + "";
						String fechaPrAsing = ManejoString.eliminarCaractaresRaros(fechaProrr);
						if (fechaPrArch.compareTo(fechaPrAsing) == 0) {
							// El archivo es de la prorroga anterior por eso
							// debe existir, pero la nueva lo debe pedir
							nombreClass = ESTILOS_CSS.FILA_TABLA_AMARILLO;
						} else {
							nombreClass = "gradeX";
						}
					} else {
						nombreClass = "gradeX";
					}
				} else {
					nombreClass = "gradeX";
				}
			} else {
				// Remaining states: a delivered file gives yellow, or green when the scale is
				// ABIERTA and the calificación already holds non-empty text; no file gives gradeU
				// while a prórroga is still ahead and gradeX otherwise.
				if (nota.getArchivo() != null) {
					// Se llena el fondo en amarillo para archivos enviados
					nombreClass = ESTILOS_CSS.FILA_TABLA_AMARILLO;
					if (nota.getActividad().getTipoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.ABIERTA) == 0
							&& calif.getNota() != null
							&& calif.getNota().compareTo("") != 0) {
						nombreClass = ESTILOS_CSS.FILA_TABLA_VERDE;
					}
				} else {
					if (nota.getFechaProrroga() != null && hoy.before(nota.getFechaProrroga())) {
						// Tiene fecha de prorroga para rehacer, pero
						// no se ha vencido
						nombreClass = "gradeU";
					} else {
						// No tiene archivo
						nombreClass = "gradeX";
					}
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "classSegunTipoNota");
		}
		return nombreClass;
	}

	/**
	 * The String parameter pagina hides the inherited pagina field, so inside this method it is a
	 * page path. A current redo returns the prórroga date in green; an expired REHACER returns the
	 * plain date, the same text in every file sub-case, plus hidden inputs and an edit icon
	 * calling ventanaProrroga when the path is non-empty. Every other state returns an empty
	 * string.
	 */
	protected String determinarFechayFormato(String pagina, Nota nota, CalificacionActividad calif) throws Exception {

		Date hoy = new Date();
		String datos = "";
		try {
			if (estaEnRehacer(nota, calif)) {
				// En color verde la otra prorroga para rehacer
				datos = "<br/><font color=\"#088A08\">" + Utils.getStrSqlDate(nota.getFechaProrroga()) + " "
							+ Utils.getHoraTimestamp(nota.getFechaProrroga()) + "</font>";
			} else if (nota != null && calif != null && calif.getEstadoCalificacion() != null
					&& calif.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.REHACER) == 0
					&& nota.getFechaProrroga() != null && nota.getFechaProrroga().before(hoy)) {

				if (nota.getArchivo() != null) {
					String nombArch = nota.getArchivo().getNombre();
					int rehizo = nombArch.indexOf("REHACER");
					if (rehizo != -1) {
						// Obtengo la fecha del nombre
						String fechaPrArch = nombArch.substring(8, 29);
						String fechaProrr = nota.getFechaProrroga() + "";
						String fechaPrAsing = ManejoString.eliminarCaractaresRaros(fechaProrr);
						if (fechaPrArch.compareTo(fechaPrAsing) == 0) {
							// El archivo es de la prorroga anterior por eso
							// debe existir, pero la nueva lo debe pedir
							datos = "<br/>" + Utils.getStrSqlDate(nota.getFechaProrroga()) + " "
									+ Utils.getHoraTimestamp(nota.getFechaProrroga());
						} else {
							datos = "<br/>" + Utils.getStrSqlDate(nota.getFechaProrroga()) + " "
									+ Utils.getHoraTimestamp(nota.getFechaProrroga());
						}
					} else {
						datos = "<br/>" + Utils.getStrSqlDate(nota.getFechaProrroga()) + " "
								+ Utils.getHoraTimestamp(nota.getFechaProrroga());
					}
				} else {
					datos = "<br/>" + Utils.getStrSqlDate(nota.getFechaProrroga()) + " "
							+ Utils.getHoraTimestamp(nota.getFechaProrroga());
				}
				
				if (pagina.length() > 0) {
					String idPersona = nota.getPersona().getId() + "";
					// The hidden inputs are named with the bare person and activity ids, and
					// ventanaProrroga reads them back through document.getElementById with those
					// same ids.
					datos += TagsHTML.inputHidden(idPersona, "", nota.getPersona().getNombreYApellido());
					String idActividad = nota.getActividad().getId() + "";
					datos += TagsHTML.inputHidden(idActividad, "", nota.getActividad().getDescripcion());
					
					datos += TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.EDITAR, 1,
							"ventanaProrroga('" + pagina + "',document.getElementById(" + idPersona + ").value,document.getElementById(" + idActividad + ").value,"
									+ nota.getId() + ",\'" + "tablaRecibirYEvaluar" + "')", "Prorrogar rehacer", "");
				}
				
			}

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "determinarFechayFormato");
		}
		return datos;
	}


	protected String alertaFuncionamientoNavegadores() {
		// Schedules alertaInternetExplorerAdjuntos to run 1000 ms after the script is parsed; both
		// callers include comprobar_navegadores.js just before this tag.
		return "<script>setTimeout('alertaInternetExplorerAdjuntos()', 1000);</script>";
	}



	/**
	 * Returns "&nbsp" without a file. Otherwise it uses the four values from
	 * archivosEntregadosReentregadosVersiones to render a "Ver Reentrega" and a "Ver Entrega"
	 * button, each followed by a "(n)" version-viewer link when its count exceeds one, plus an
	 * optional icon that opens the student's comment.
	 */
	public String enlacesActividadEntregada(Nota nota, boolean mostrarDescripcion, boolean elimTrabajo) throws Exception {
		String enlaceArchivos = "";
		try {
			if (nota.getArchivo() != null) {
				Vector datos = archivosEntregadosReentregadosVersiones(nota);
				int cantEntregas = Integer.parseInt((String) datos.elementAt(0));
				String ultimaEntrega = (String) datos.elementAt(1);
				int cantReentregas = Integer.parseInt((String) datos.elementAt(2));
				String ultimaReentrega = (String) datos.elementAt(3);

				if (mostrarDescripcion && nota.getDescripcionAlumno() != null && nota.getDescripcionAlumno().compareTo("") != 0) {
					String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp" + "?actualizarModalDe="
											+ "ActividadesDescripcionEntrega";
					String paginaAjax = pathPagina + "&" + "idNota" + "=" + nota.getId();
					String nombreFuncionJS = "cargarContenidoYAbrirModal('" + "DatosModal_EntregaActividad" + "','" + paginaAjax + "','"
														+ "ventanaModalDescripcionEntregaActividad" + "');";
					enlaceArchivos += "<a href=\"javascript:;\" title=\"Ver comentario del alumno de la &uacute;ltima entrega\">"
										+ TagsHTML.icon(ICONO_FA.NUEVO_MSJ, 1, nombreFuncionJS, "Ver comentario del alumno de la &uacute;ltima entrega", "")
									+ "</a>\n";
				}
				 
				// Version deletion (ELIMINAR_VERSION=SI) goes on at most one link. With
				// elimTrabajo true and 2 or more redeliveries it goes on the redelivery viewer and
				// elimReent turns false; with a single redelivery it falls to the delivery viewer,
				// provided there is more than one delivery.
				boolean elimReent = elimTrabajo; 
				if (cantReentregas!=0) {
					// The button title is the part of the path after its last slash; path and
					// title are escaped for the attribute.
					int pos = ultimaReentrega.lastIndexOf("/");
					String nombreArchReentr = ultimaReentrega.substring(pos+1, ultimaReentrega.length());
					enlaceArchivos += "<a class=\"btn btn-warning\" href=\"" + escaparAtributoHtml(ultimaReentrega) + "\" target=\"_blank\" title=\"" + escaparAtributoHtml(nombreArchReentr) + "\" >Ver Reentrega</a>\n";

					if (cantReentregas > 1) {
						String paginaVisualizarVersionesArchivos = pagina.getPathRaiz() + "siat/visualizar_versiones_archivo.jsp";
						paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, "REFRESH", new Long(new Date().getTime()));		
						paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, "idArchivo", nota.getArchivo().getId());
						paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, PARAMETROS_PAGINAS.VERSIONAR_ENTREGA_ACTIVIDAD, "Reentrega");
						
						if (elimTrabajo) {
							paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, PARAMETROS_PAGINAS.ELIMINAR_VERSION, "SI");
							elimReent = false;
						}
						
						enlaceArchivos += "<a href=\"javascript:abrirPaginaParametros('" + paginaVisualizarVersionesArchivos + "',580,600)\" > (" + cantReentregas + ")  </a>";
					} 
					enlaceArchivos += "<br>\n"; 
				}
				if (cantEntregas!=0) {
					int pos = ultimaEntrega.lastIndexOf("/");
					String nombreArchEntr = ultimaEntrega.substring(pos+1, ultimaEntrega.length());
						enlaceArchivos += " <a class=\"btn btn-warning\" href=\"" + escaparAtributoHtml(ultimaEntrega) + "\" target=\"_blank\" title=\"" + escaparAtributoHtml(nombreArchEntr) + "\" >Ver Entrega</a>\n";

						if (cantEntregas > 1) {
							String paginaVisualizarVersionesArchivos = pagina.getPathRaiz() + "siat/visualizar_versiones_archivo.jsp";
							paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, "REFRESH", new Long(new Date().getTime()));		
							paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, "idArchivo", nota.getArchivo().getId());
							paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, PARAMETROS_PAGINAS.VERSIONAR_ENTREGA_ACTIVIDAD, "Entrega");
							
							if (elimReent)
								paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, PARAMETROS_PAGINAS.ELIMINAR_VERSION, "SI");
							
							enlaceArchivos += "<a href=\"javascript:abrirPaginaParametros('" + paginaVisualizarVersionesArchivos + "',580,600)\" > (" + cantEntregas + ")  </a>";
						}
						enlaceArchivos += "<br>\n"; 
				} 
			} else {
				enlaceArchivos = "&nbsp";
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "enlacesActividadEntregada");
		}
		return enlaceArchivos;
	}

	/**
	 * Same replacements as escaparHtml, used for href and title attributes: a&b"c becomes
	 * a&amp;b&quot;c, and null returns null.
	 */
	private static String escaparAtributoHtml(String texto) {
		if (texto == null) {
			return null;
		}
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
	 * Any failure while loading or reading the group is reported and yields an empty name.
	 */
	public String getNombreGrupo(Long idGrupo) throws Exception {
		try {
			Grupo gr = (Grupo) persistencia.getObjectoPorId("persistencia.dominio.Grupo", idGrupo);
			return gr.getNombre();
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getNombreGrupo");
		}
		return "";
	}

	/**
	 * Llama al server para agregar una nueva escala de calificacion polimorfica 
	 * (titulo y valores)
	 * 
	 * @return id devuelto por el server, o null si hubo un error
	 * @throws Exception
	 */
	public Long agregarNuevaEscalaCalificacion() throws Exception {
		try {
			// Empty values are dropped before saving, so ["A", "", "B"] is sent as [A, B]. With
			// idTipoCalificacion present that existing id is passed to the controller; otherwise
			// null asks for a new scale. The controller's id, or null on failure, is returned.
			String titulo = pagina.getParameter("tituloEscalaCalificacion");
			String[] valoresEsc = pagina.getParameterValues("valoresCalificacion");
			Vector valores = new Vector();
			if (valoresEsc != null) {
				for (int n=0; n<valoresEsc.length; n++) {
					if (valoresEsc[n].compareTo("") != 0)
						valores.add(valoresEsc[n]);
				}
			}
			String idTC = pagina.getParameter("idTipoCalificacion");
			Long rta = null;
			
			if ( idTC!=null ) {
				rta = controlActividades.nuevaEscalaCalificacion(new Long(idTC), titulo, valores, pagina.getIdPersona());
			} else {
				rta = controlActividades.nuevaEscalaCalificacion(null, titulo, valores, pagina.getIdPersona());
			}
			return rta;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "agregarNuevaEscalaCalificacion");
		}
		return null;
	}

	
	/**
	 * generarHTMLEscalasCalificacion
	 * Genera el select de escalas de calificacion para notas aprobatorias
	 * 
	 * @param idTCalificacionActividad escala que queda seleccionada
	 * @param nombreSelect nombre del select
	 * @return html del select
	 * @throws Exception
	 */
	protected String generarHTMLEscalasCalificacion(Long idTCalificacionActividad, String nombreSelect ) throws Exception {
		// Unlike the TipoCalificacion overload, this lists only the scales
		// getEscalasDeCalificacion returns for the current person, inside span valoresEscala. On
		// change it calls actualizarNotaAprobar with the actividad_actualizar_nota_aprobar.jsp
		// path.
		String html = "";
		try {
			String paginaIr = pagina.getPathPaginas() + "actividad_actualizar_nota_aprobar.jsp";
			
			html += "    <span id=\"valoresEscala\"> \n";
			String opciones = "";
		    Vector tipoCalificaciones = controlActividades.getEscalasDeCalificacion(pagina.getIdPersona());
		    Enumeration califs = tipoCalificaciones.elements();
		    
		    while(califs.hasMoreElements()){
		    	TipoCalificacion tipoCalificacion = (TipoCalificacion)califs.nextElement();
				if (idTCalificacionActividad!=null && idTCalificacionActividad.compareTo(tipoCalificacion.getId()) == 0) {
					opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoCalificacion.getId().toString(), tipoCalificacion.getNombre(), true);
				} else {
					opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoCalificacion.getId().toString(), tipoCalificacion.getNombre(), false);
				}
		    }
		    html += TagsHTML.inputSelect(nombreSelect, "", "", "actualizarNotaAprobar('" + paginaIr + "')", "", "", true, "", false, opciones);
			html += "  </span>\n";
			return html;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLEscalasCalificacion");
		}
		return html;
	}



	/**
	 * obtiene un select con las escalas de calificacion que se ven al editar o crear una actividad
	 * 
	 * @param escala
	 *            escala que aparecera seleccionada en el select
	 * @return un String con el el html del select
	 * @throws Exception
	 */
	public String getHTMLSelectEscalaCalificacion( TipoCalificacion escala ) throws Exception
	{
		// The select is named TipoCalificacion, the name agregarModificarActividad reads; escala
		// must be non-null since its id is read. The side button calls submitCrearEscala with the
		// ContenidoCrearEscalaCalificacion path.
		String html = "";
		try
		{
			ContenidoCrearEscalaCalificacion contenidoCrearEC = new ContenidoCrearEscalaCalificacion( pagina );
			String paginaCrearCateg = contenidoCrearEC.getPathNombrePagina();
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm( true, "", "Use las escalas de calificación convencionales o puede crear y usar su propia escala", "Escala de calificaci&oacute;n", "TipoCalificacion", UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales( generarHTMLEscalasCalificacion( escala.getId(), "TipoCalificacion" ), "<input name=\"btnCrearEscala\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" id=\"btnCrearEscala\" onClick=\"submitCrearEscala('" + paginaCrearCateg + "')\" value=\"Editar Escalas\" />\n" ), false, false, "" );
		} catch ( Exception ee )
		{
			Utils.generarExcepcion( ee, this.getClass().getSimpleName() + ".java", "getHTMLSelectEscalaCalificacion" );
		}
		return html;
	}



	/**
	 * obtiene el select de escalas de calificacion junto con el script que actualiza la nota para aprobar
	 * 
	 * @param idEsc
	 *            id de la escala que aparecera seleccionada en el select
	 * @return un String con el el html del select
	 * @throws Exception
	 */
	public String getHTMLActualizandoEscalaCalificacion( Long idEsc ) throws Exception
	{
		// Returns the select followed by a script that calls actualizarNotaAprobar at once, so
		// loading this fragment triggers the same update as changing the select.
		String paginaIr = pagina.getPathPaginas() + "actividad_actualizar_nota_aprobar.jsp";
		return generarHTMLEscalasCalificacion( idEsc, "TipoCalificacion" ) + "<script> actualizarNotaAprobar('" + paginaIr + "')</script>";
	}



	/**
	 * obtiene el html para la seleccion de la nota con la cual aprueba una actividad
	 * 
	 * @return un String con el html
	 * @throws Exception
	 */
	public String getHTMLNotaParaAprobarAjax( Long idTipoCalif, NotaAprobarActividad valorAprob ) throws Exception
	{
		String html = "";
		try
		{
			// Wraps getHTMLDivNotaParaAprobar in a form row labelled "Nota para aprobar".
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm( false, "", "", "Nota para aprobar", "notaAprobarN", getHTMLDivNotaParaAprobar( idTipoCalif, valorAprob ), false, false, "" );
		} catch ( Exception ee )
		{
			Utils.generarExcepcion( ee, this.getClass().getSimpleName() + ".java", "getHTMLNotaParaAprobarAjax" );
		}
		return html;
	}



	/**
	 * obtiene el html para la seleccion de la nota con la cual aprueba una actividad
	 * 
	 * @return un String con el html
	 * @throws Exception
	 */
	public String getHTMLDivNotaParaAprobar( Long idTipoCalif, NotaAprobarActividad valorAprob ) throws Exception
	{
		String html = "";
		try
		{
			// Output depends on the scale: "Numerica" gives a single select notaAprobarN; a
			// "Texto" scale other than ABIERTA gives a multiple select notasAprobarC; the ABIERTA
			// scale gives "No Posee"; anything else, including a null lookup, gives an empty
			// string. agregarModificarActividad uses whichever field name arrives to pick the
			// grading kind.
			TipoCalificacion tCalif = ( TipoCalificacion ) persistencia.getObjectoPorId( "persistencia.dominio.TipoCalificacion", idTipoCalif );
			if ( tCalif != null && tCalif.getTipo().compareTo( "Numerica" ) == 0 )
			{
				// "Ninguna" has an empty value and is selected when no numeric grade is stored;
				// otherwise the option whose id equals the stored grade's id is selected. The 0
				// default stays only when no grade is stored.
				Long idSelect = new Long( 0 );
				boolean selectNinguno = true;
				if ( valorAprob != null )
				{
					selectNinguno = valorAprob.getNotaNumerica() == null;
					if ( valorAprob.getNotaNumerica() != null )
					{
						idSelect = valorAprob.getNotaNumerica().getId();
					}
				}
				html += "  <div id=\"datosNotaAprobar\">\n";
				Vector valoresCalif = controlActividades.getValoresTipoCalificacion( tCalif.getId() );
				String opciones = UtilsGenerarHtml.genererarHtmlOpcionSelect( "", "Ninguna", selectNinguno );
				for ( int i = 0; i < valoresCalif.size(); i++ )
				{
					ValorCalificacion vc = ( ValorCalificacion ) valoresCalif.elementAt( i );
					opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect( vc.getId().toString(), vc.getNombre(), vc.getId().equals( idSelect ) );
				}
				html += TagsHTML.inputSelect( "notaAprobarN", "", "", "", "", "", true, "display:inline-block;width:40%", false, opciones ) + "<small class='text-muted'>(Mínima)</small>";
				html += "  </div>\n";
			} else if ( tCalif != null && tCalif.getTipo().compareTo( "Texto" ) == 0 && tCalif.getNombre().compareTo( TIPOS_CALIFICACION.ABIERTA ) != 0 )
			{
				html += "  <div id=\"datosNotaAprobar\">\n";
				Vector valoresCalif = controlActividades.getValoresTipoCalificacion( tCalif.getId() );
				String opciones = "";
				// A value is preselected when its id appears among the stored qualitative grades;
				// with no stored record the set is empty and nothing is selected.
				HashSet valoresCualitAprob = new HashSet();
				if ( valorAprob != null )
				{
					valoresCualitAprob = ( HashSet ) valorAprob.getNotasCualitativas();
				}
				for ( int i = 0; i < valoresCalif.size(); i++ )
				{
					ValorCalificacion vc = ( ValorCalificacion ) valoresCalif.elementAt( i );
					boolean encontrado = false;
					Iterator it = valoresCualitAprob.iterator();
					while ( it.hasNext() )
					{
						ValorCalificacion elem = ( ValorCalificacion ) it.next();
						if ( elem.getId().equals( vc.getId() ) )
						{
							encontrado = true;
						}
					}
					opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect( vc.getId().toString(), vc.getNombre(), encontrado );
				}
				html += TagsHTML.inputSelectMultiple( "notasAprobarC", "", "", "", "", "", true, "display:inline-block;width:20%", false, opciones ) + "<small class='text-muted'>Seleccione todos los valores de la escala que dan por aprobada la actividad</small>";
				html += "  </div>\n";
			} else if ( tCalif != null && tCalif.getNombre().compareTo( TIPOS_CALIFICACION.ABIERTA ) == 0 )
			{
				html += "  <div id=\"datosNotaAprobar\">\n";
				html += "  &nbsp;&nbsp;No Posee\n";
				html += "  </div>\n";
			}
		} catch ( Exception ee )
		{
			Utils.generarExcepcion( ee, this.getClass().getSimpleName() + ".java", "getHTMLDivNotaParaAprobar" );
		}
		return html;
	}



	/**
	 * obtiene el html de la pagina para agregar o modificar una escala de calificacion
	 * 
	 * @return un String con el el html para agregar o modificar una escala de calificacion
	 * @throws Exception
	 */
	public String getHTMLAgregarModificarEscalaCalificacion( Long idEscCalif ) throws Exception
	{
		// Form to create or edit a grading scale, in three modes: idTipoCalificacion present edits
		// that scale; a botonPress of Eliminar or Agregar reloads scale idEscCalif; otherwise a
		// new unsaved scale with two empty values is shown.
		String html = "";
		try
		{
			String idTC = pagina.getParameter( "idTipoCalificacion" );
			String botonPress = pagina.getParameter( "botonPress" );
			TipoCalificacion tc = null;
			Vector valoresEsc = null;
			boolean agrElim = false;
			if ( idTC != null )
			{
				tc = ( TipoCalificacion ) persistencia.getObjectoPorId( "persistencia.dominio.TipoCalificacion", new Long( idTC ) );
				valoresEsc = controlActividades.getValoresTipoCalificacion( new Long( idTC ) );
			} else if ( botonPress != null && ( botonPress.compareTo( "Eliminar" ) == 0 || botonPress != null && botonPress.compareTo( "Agregar" ) == 0 ) )
			{
				agrElim = true;
				tc = ( TipoCalificacion ) persistencia.getObjectoPorId( "persistencia.dominio.TipoCalificacion", idEscCalif );
				valoresEsc = controlActividades.getValoresTipoCalificacion( idEscCalif );
			} else
			{
				/* Escala nueva: titulo vacio y dos valores vacios */
				tc = new TipoCalificacion();
				tc.setNombre( "" );
				ValorCalificacion vc1 = new ValorCalificacion();
				vc1.setNombre( "" );
				vc1.setTipoCalificacion( tc );
				ValorCalificacion vc2 = new ValorCalificacion();
				vc2.setNombre( "" );
				vc2.setTipoCalificacion( tc );
				valoresEsc = new Vector();
				valoresEsc.add( vc1 );
				valoresEsc.add( vc2 );
			}
			// Agregar appends one more empty value to whichever list was loaded.
			if ( botonPress != null && botonPress.compareTo( "Agregar" ) == 0 )
			{
				ValorCalificacion vc2 = new ValorCalificacion();
				vc2.setNombre( "" );
				vc2.setTipoCalificacion( tc );
				valoresEsc.add( valoresEsc.size(), vc2 );
			}
			// Delete icons appear only when more than two values are present, so this form does
			// not offer to go below two values.
			boolean eliminar = valoresEsc.size() > 2;
			Vector escalas = controlActividades.getTodasEscalasDeCalificacion();
			// JavaScript array of other scales' names for a duplicate-name check, escaped with
			// escaparCadenaJS. Editing by idTipoCalificacion or by idEscCalif leaves out the
			// scale's own name; a new scale compares against all. The trailing comma is cut as in
			// the activity form, and an empty list ends as "[]".
			String titulos = "[";
			for ( int i = 0; i < escalas.size(); i++ )
			{
				TipoCalificacion tc_i = ( TipoCalificacion ) escalas.elementAt( i );
				if ( idTC != null && !tc_i.getId().equals( new Long( idTC ) ) )
				{
					titulos += "'" + escaparCadenaJS( tc_i.getNombre() ) + "',";
				}
				if ( idEscCalif != null && !tc_i.getId().equals( idEscCalif ) )
				{
					titulos += "'" + escaparCadenaJS( tc_i.getNombre() ) + "',";
				}
				if ( idTC == null && idEscCalif == null )
				{
					titulos += "'" + escaparCadenaJS( tc_i.getNombre() ) + "',";
				}
			}
			titulos = titulos.substring( 0, titulos.length() - 1 ) + "]";
			if ( titulos.length() == 1 )
			{
				titulos = "[]";
			}
			html += "      <fieldset><legend>Nueva Escala de Calificaci&oacute;n</legend>\n";
			html += "  <br>\n";
			html += "  <form name=\"nuevaEscCalif\" id=\"nuevaEscCalif\" enctype=\"multipart/form-data\" method=\"post\" action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "\">";
			html += TagsHTML.inputHidden( "botonPress", "", "" );
			html += TagsHTML.inputHidden( "indiceElim", "", "" );
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm( false, "", "", "T&iacute;tulo", "tituloEscalaCalificacion", TagsHTML.inputText( "tituloEscalaCalificacion", "", tc.getNombre(), "", "255", "Ingrese un título de la escala de calificación", true, "", false, false ), false, false, "" );
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm( false, "", "", "Valores", "", "", false, false, "" );
			html += "    <tr>\n";
			for ( int i = 0; i < valoresEsc.size(); i++ )
			{
				ValorCalificacion vc_i = ( ValorCalificacion ) valoresEsc.elementAt( i );
				String htmlElim = "";
				if ( eliminar )
				{
					// Each delete icon passes the scale id, the value's position and the names
					// array to eliminarValorDeCalificacion.
					htmlElim += UtilsGetHtmlResponsivo.getRefTextoBoton( "", ICONO_FA.ELIMINAR, "", "eliminarValorDeCalificacion(" + tc.getId() + "," + i + "," + titulos + ");" );
				}
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm( false, "", "", i + 1 + ")", "valoresCalificacion", TagsHTML.inputText( "valoresCalificacion", "", vc_i.getNombre(), "", "255", "Valor " + ( i + 1 ) + " en la Escala", true, "", false, false ), true, true, htmlElim );
			}
			html += "    <input name=\"addPreg\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" id=\"addPreg\" value=\"Agregar Valor\" onClick=\"agregarEscalaCalificacion(" + titulos + ");\"/>\n";
			// New scales post AGREGAR_PREGUNTA_EV; edits post MODIFICAR_PREGUNTA_EV with a hidden
			// idTipoCalificacion taken from idEscCalif after Agregar or Eliminar and from the
			// request otherwise.
			String accion;
			if ( idTC == null && !agrElim )
			{
				accion = ACCIONES_A_REALIZAR.AGREGAR_PREGUNTA_EV;
			} else
			{
				accion = ACCIONES_A_REALIZAR.MODIFICAR_PREGUNTA_EV;
				if ( agrElim )
				{
					html += TagsHTML.inputHidden( "idTipoCalificacion", "", idEscCalif.toString() );
				} else
				{
					html += TagsHTML.inputHidden( "idTipoCalificacion", "", idTC.toString() );
				}
			}
			html += TagsHTML.inputHidden( "Accion", "", accion );
			String jspResultadoAJAX = pagina.getPathPaginas() + "agregando_escala_calificacion.jsp";
			// The submit button runs controlVerificarEscalaCalificacion with the names array and
			// then controlNuevaEscalaCalificacion with the agregando_escala_calificacion.jsp path.
			String eventoajax = " onClick=\"controlVerificarEscalaCalificacion(" + titulos + ");controlNuevaEscalaCalificacion('" + jspResultadoAJAX + "');\"";
			html += "  <br><div align=\"center\"><input class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" type=\"submit\" name=\"nuevaCalificacion\" value=\"Confirmar Escala\" " + eventoajax + "></div>\n" + " </form></fieldset>";
		} catch ( Exception ee )
		{
			Utils.generarExcepcion( ee, this.getClass().getSimpleName() + ".java", "getHTMLAgregarModificarEscalaCalificacion" );
		}
		return html;
	}



	/**
	 * obtiene el formulario para agregar valores a una nueva escala de calificacion
	 * 
	 * @return un String con el el html para agregar valores a una nueva escala de calificacion
	 */
	public String getHTMLValoresNuevaEscalaCalificacion()
	{
		// Emits only a submit form and a closing fieldset tag, so it belongs after markup that
		// opened the fieldset; submission calls controlNuevaEscalaCalificacion with
		// agregando_escala_calificacion.jsp.
		String jspResultadoAJAX = pagina.getPathPaginas() + "agregando_escala_calificacion.jsp";
		String eventoajax = " onSubmit=\"return controlNuevaEscalaCalificacion('" + jspResultadoAJAX + "');\"";
		String html = "  <form name=\"valoresEscCalif\" id=\"valoresEscCalif\" " + eventoajax + " >\n";
		html += "  <br><div align=\"center\"><input class=\"input\" type=\"submit\" name=\"nuevaCalificacion\" value=\"Confirmar Escala\"></div>\n</form></fieldset>";
		return html;
	}



	/**
	 * Obtiene la tabla con las escalas de calificacion del profesor que esta logeado
	 * 
	 * @return un String con el html que contiene la tabla con las escalas de calificacion del profesor que se encuentra
	 *         logeado
	 * @throws Exception
	 * 
	 */
	public String getHTMLMisEscalasCalificacion() throws Exception
	{
		// Table of the current person's scales, empty when there are none. A scale's title links
		// to its edit form only when no activity uses it, and its "En uso" cell reads NO or "n
		// Act.". The delete action checks that cell equals NO and posts Accion=ELIMINAR with
		// idTipoCalificacion_Eliminar, which eliminarEscalaCalificacion reads.
		String html = "";
		try
		{
			Vector misEscalas = controlActividades.getMisEscalasCalificacion( pagina.getIdPersona() );
			if ( misEscalas.size() > 0 )
			{
				html += "<br/>";
				String[] columnas = { "Titulo", "Valores", "En uso" };
				html += jQueryUIPluginsTablas.getHTMLScriptTabla( "tablaMisEscalasCalificacion", true, false, true, columnas, 1, "", true, true, false, pagina.getPathRaiz(), true, true, false, false, false, false, true, jQueryUIPluginsTablas.accionJSModificar( pagina.getVistaContenido().getPathNombrePagina() + "&" + "idTipoCalificacion" + "=", "", "" ), true, jQueryUIPluginsTablas.accionJSEliminarDeUnoConVerificacion( "En uso", "=='NO' ", pagina.getVistaContenido().getPathNombrePagina() + "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.ELIMINAR + "&" + "idTipoCalificacion" + "_Eliminar=", "", "", " porque la escala de calificacion se encuentra en uso" ), false, "" );
				html += "<form action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "\" method=\"post\" enctype=\"multipart/form-data\" name=\"gestionEC\" id=\"gestionEC\">\n";
				html += "<fieldset>\n";
				html += "<legend> Borrar y modificar mis escalas de calificaci&oacute;n </legend>\n";
				html += "<table id=\"tablaMisEscalasCalificacion\"  class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%'  >\n";
				html += "<thead>";
				html += " <tr >\n";
				html += "    <th>idObj</th>\n";
				html += "    <th><div align=\"center\">Titulo</div></th>\n";
				html += "    <th><div align=\"center\">Valores</div></th>\n";
				html += "    <th><div align=\"center\">En uso</div></th>\n";
				html += "  </tr>\n";
				html += "</thead>";
				html += "<tbody>";
				Vector idsEscalas = new Vector();
				for ( int j = 0; j < misEscalas.size(); j++ )
				{
					TipoCalificacion tc = ( TipoCalificacion ) misEscalas.elementAt( j );
					idsEscalas.addElement( tc.getId() );
					html += " <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "'>\n";
					html += "       <td>" + tc.getId() + "</td>\n";
					int cantAct = controlActividades.getCantidadDeActividadesEscala( tc.getId() );
					if ( cantAct == 0 )
					{
						html += "       <td><a href=\"" + pagina.getVistaContenido().getPathNombrePagina() + "&" + "idTipoCalificacion" + "=" + tc.getId() + "\">" + escaparHTML( tc.getNombre() ) + "</a></td>\n";
					} else
					{
						html += "       <td>" + escaparHTML( tc.getNombre() ) + "</td>\n";
					}
					html += "    <td>";
					Vector valoresEsc = controlActividades.getValoresTipoCalificacion( tc.getId() );
					// Values are joined with " - ", so A, B and C show as A - B - C.
					for ( int k = 0; k < valoresEsc.size(); k++ )
					{
						ValorCalificacion valorCalificacionLista = ( ValorCalificacion ) valoresEsc.elementAt( k );
						html += escaparHTML( valorCalificacionLista.getNombre() );
						if ( k < valoresEsc.size() - 1 )
						{
							html += " - ";
						}
					}
					html += "</td>";
					if ( cantAct == 0 )
					{
						html += "    <td> NO </td>\n";
					} else
					{
						html += "    <td> " + cantAct + " Act.</td>\n";
					}
				}
				html += "</tbody>";
				html += "</table>";
				html += "</fieldset>\n";
				// The listed scale ids are stored in the session under idsMisCalificaciones.
				pagina.getSession().setAttribute( "idsMisCalificaciones", idsEscalas );
				html += "  </form>\n";
			}
		} catch ( Exception ee )
		{
			Utils.generarExcepcion( ee, this.getClass().getSimpleName() + ".java", "getHTMLMisEscalasCalificacion" );
		}
		return html;
	}



	private static String escaparCadenaJS( String texto )
	{
		String s = String.valueOf( texto );
		StringBuilder sb = new StringBuilder( s.length() );
		for ( int i = 0; i < s.length(); i++ )
		{
			char c = s.charAt( i );
			if ( Character.isLetterOrDigit( c ) || c == ' ' )
			{
				sb.append( c );
			} else
			{
				sb.append( String.format( "\\u%04x", ( int ) c ) );
			}
		}
		return sb.toString();
	}



	/**
	 * Differs from escaparHtml on null, which here becomes the text "null". Replacing & first
	 * keeps the entities added afterwards from being escaped again: a<b becomes a&lt;b, not
	 * a&amp;lt;b.
	 */
	private static String escaparHTML( String texto )
	{
		String s = String.valueOf( texto );
		return s.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" ).replace( "\"", "&quot;" ).replace( "'", "&#39;" );
	}

	
	/**
	 * Deletes the single scale named by idTipoCalificacion_Eliminar, the parameter sent by the
	 * delete action of getHTMLMisEscalasCalificacion; it always returns an empty string.
	 */
	public  String eliminarEscalaCalificacion () throws Exception {
		try{
			Vector idsEscalasAEliminar = new Vector() ;
			ControlActividades controlActividades = new ControlActividades(this.persistencia) ;
			String idTC = pagina.getParameter("idTipoCalificacion_Eliminar") ;
			idsEscalasAEliminar.add(new Long(idTC)) ;
			controlActividades.eliminarEscalasCalificacion(idsEscalasAEliminar,pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true)) ;
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "eliminarEscalaCalificacion");
		}
		
		return "" ;
	}

	
	/**
	 * Rebuilds the scale without one value and saves it under the same id through
	 * nuevaEscalaCalificacion. indiceElim applies to the list after empty values were dropped:
	 * values [A, B, C] with index 1 save [A, C]. An index outside the list throws and null is
	 * returned.
	 */
	public Long  eliminarItemEscalaCalificacion () throws Exception {
		try{
			String idTC = pagina.getParameter("idTipoCalificacion") ;
			String titulo = pagina.getParameter("tituloEscalaCalificacion") ;
			String[] valoresEsc = pagina.getParameterValues("valoresCalificacion") ;
			Vector valores = new Vector() ;
			if (valoresEsc != null){
				for (int i = 0; i < valoresEsc.length; i++) {
					if (valoresEsc[i].compareTo("") != 0 ){
						valores.add(valoresEsc[i]) ;
					}
				}
			}
			String cantopc = pagina.getParameter("indiceElim") ;
			int index = Integer.parseInt(cantopc) ;
			valores.remove(index) ;
			return this.controlActividades.nuevaEscalaCalificacion(new Long(idTC), titulo, valores, pagina.getIdPersona()) ;
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "eliminarItemEscalaCalificacion");
		}
		
		return null ;
	}

	 
	/**
	 * Delegates with the id as a String; any conversion is left to
	 * ControlActividades.getActividad.
	 */
	public Actividad getActividad (String idActividad) throws Exception {
		return this.controlActividades.getActividad(idActividad) ;
	}

	
	
	/**
	 * Details modal for one activity, with id ventanaModalDetallesActividad_<id>. Attachments and
	 * the online description appear only once the opening date is before Utils.hoySqlDate; the
	 * period and the recipients are always shown.
	 */
	public String getHTMLVentanaModalDetallesUnaActividad( Actividad act) throws Exception{
		String html = "" ;
		String htmlModal = "" ;
			try{
				
				
				html +=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre:", escaparHtml(act.getDescripcion()), false, "") ;
				if (act.getPublicacion().getFechaApertura().before(Utils.hoySqlDate())){
				
					if (act.getArchivosAdjuntos().size() > 0){
						String archivos = "" ;
						int posArch = 1 ;
						String htmlIconoEscaneoAlerta = "" ;
						Iterator it = act.getArchivosAdjuntos().iterator() ;
						while (it.hasNext()){
							htmlIconoEscaneoAlerta = "" ;
							Archivo archivoAdj = (Archivo) it.next() ;   
							// aqui el codigo para el icono de alerta/correcto del antivirus
							
							htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(archivoAdj)  ;
							archivos += UtilsGetHtmlResponsivo.getRefArchivo("Archivo " + posArch, pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + act.getId() + "/" + archivoAdj.getNombre(), archivoAdj.getNombre()) + htmlIconoEscaneoAlerta + " <br/>";
							posArch++;
						}
						html +=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Archivos:", archivos, false, "") ;
					}
					if (act.getDetalles() != null ){
						if (act.getDetalles().compareTo("") != 0 ){
							html +=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripci&oacute;n On line:", act.getDetalles(), false, "") ;
						}
					}
				}
				
				
				html +=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Plazo:", "Desde: " + Utils.getStrSqlDate(act.getPublicacion().getFechaApertura()) + " " + Utils.getHoraTimestamp(act.getPublicacion().getFechaApertura()) + " - Hasta: " +Utils.getStrSqlDate(act.getPublicacion().getFechaCierre()) + " " + Utils.getHoraTimestamp(act.getPublicacion().getFechaCierre()), false, "") ;
				
				String alumnos = "" ;
				// For "Algunos integrantes de la comisión" the students of the activity's notas
				// are listed, skipping NO_CORRESPONDE_ENTREGAR. The text starts with ": " so it is
				// never empty, and the last two characters are cut: ": X, Y, " becomes ": X, Y",
				// while ": " alone becomes empty.
				if (act.getParaQuien().compareTo("Algunos integrantes de la comisi\u00f3n") == 0){
					alumnos +=": " ;
					Iterator it = act.getNotas().iterator() ;
					while (it.hasNext() ){
						Nota nota = (Nota) it.next() ;
						if (nota.getCalificacionIndividual() != null){
							if (nota.getCalificacionIndividual().getEstadoCalificacion() != null){
								if (nota.getCalificacionIndividual().getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR) == 0){
									continue ;
								}
							}
						}
						alumnos+= escaparHtml(nota.getPersona().getNombreYApellido())+", " ;
					}
					if (alumnos.length() > 0){
						alumnos = alumnos.substring(0,alumnos.length() -2) ;
					}
				}
				html +=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Para:", act.getParaQuien() + alumnos, false, "") ;
				if (act.getModoRespuesta() != null){
					html +=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Qui&eacute;n Responde:", act.getModoRespuesta(), false, "") ;
				}
				
				htmlModal = UtilsGetHtmlResponsivo.getHTMLVentanaModal("ventanaModalDetallesActividad_"+act.getId(), 70, "Datos de la Actividad", html);
			
		}catch (Exception ee){
				Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLVentanaModalDetallesActividad");
		}
		
		return htmlModal ;
	}

	
	
	
	
	/**
	 * True only for a Numerica passing rule with a minimum set and a value that belongs to the
	 * activity's scale; the Cualitativa branch can only set false, so qualitative rules do not
	 * return true here.
	 */
	public boolean mostrarAprobadaActividad(ValorCalificacion valorCalificacion, Actividad actividad) throws Exception {
		
		boolean mostrarAprob = false;
		try {
			Vector valoresEsc = controlActividades.getValoresTipoCalificacion(actividad.getTipoCalificacion().getId());
			
			if (actividad.getNotaAprobar().getTipoNota().compareTo("Numerica") == 0
					&& actividad.getNotaAprobar().getNotaNumerica() != null) {
				for (int j = 0; j < valoresEsc.size(); j++) {
					ValorCalificacion vc = (ValorCalificacion) valoresEsc.elementAt(j);
					if (valorCalificacion != null && valorCalificacion.getId().equals(vc.getId())) {
						mostrarAprob = true;
					}
				}
			}
			if (actividad.getNotaAprobar().getTipoNota().compareTo("Cualitativa") == 0
					&& actividad.getNotaAprobar().getNotasCualitativas().isEmpty()) {
				mostrarAprob = false;
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "mostrarAprobadaActividad");
		}
		
		return mostrarAprob;
	}

	
	/**
	 * Numerica compares orden values: a grade with orden 7 passes a minimum with orden 6, and
	 * equal orden also passes. Cualitativa passes when the grade's id is in the set of passing
	 * values. Other kinds give false, as does a failure reported through Utils.generarExcepcion,
	 * such as a null grade.
	 */
	public boolean estaAprobadaActividad(ValorCalificacion notaAlumno, Actividad act) throws Exception {
	
		boolean result = false;
		try {
			if (act.getNotaAprobar().getTipoNota().compareTo("Numerica") == 0) {
				if (notaAlumno.getOrden().intValue() >= act.getNotaAprobar().getNotaNumerica().getOrden().intValue()) {
					result = true;
				}
			}else{
				if (act.getNotaAprobar().getTipoNota().compareTo("Cualitativa") == 0){
					HashSet valoresCualitAprob = (HashSet) act.getNotaAprobar().getNotasCualitativas() ;
					Iterator it = valoresCualitAprob.iterator() ;
					boolean encontrado = false ;
					while (it.hasNext()){
						ValorCalificacion elem = (ValorCalificacion)it.next() ;
						if (elem.getId().equals(notaAlumno.getId())){
							encontrado= true ;
							
						}
					}
					if (encontrado){
						result = true ;
					}
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "estaAprobadaActividad");
		}
		return result;
	}

	/**
	 * True only when alcance is null and paraQuien is exactly "Algunos integrantes de la
	 * comisión"; generarHTMLValorCalificacion and generarHTMLValorCalificacionGeneral pass the
	 * result to getEstadosCalificacionGenericos.
	 */
	public boolean actividadComisionIndividual (Long idAct) throws Exception{
		try{
			Actividad act = (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad",idAct) ;
		
			if (act.getAlcance() == null && act.getParaQuien().compareTo("Algunos integrantes de la comisi\u00f3n") == 0 ){
				return true ;
			}
			else{
				return false ;
			}
		
		}catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "actividadComisionIndividual");
		}
		return false ;
	}

	
	/**
	 * Sends nothing itself: it stores the type, aula id, recipient ids, subject, body and redirect
	 * parameters of a "return available" mail in session attributes for a later step, and returns
	 * true when it did. Only Accion=ADJUNTAR_DEVOLUCION qualifies.
	 */
	public  Boolean  notificarDevolucionEmail() throws Exception{
		try{
			boolean adjDevInd = false ;
			Long idPersona = null ;
			Long idActividad = null ;
			String accion = pagina.getParameter("Accion") ;
			Aula aulaPpal = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula",pagina.getIdAula()) ;
			
			String anioHist=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
	    
			if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION) == 0){
				idActividad = new Long (pagina.getParameter("idActividad")) ;
				String idPer = pagina.getParameter("idPersona") ;
				if (idPer != null){
					idPersona = new Long (idPer) ;
				}
				ControlActividadesGrupo controlActividadesGrupo= new ControlActividadesGrupo(persistencia);
				
				// Ver si es una devolucion para un grupo completo
				String devolucionGrupal = pagina.getParameter(PARAMETROS_PAGINAS.ACCION_ACTIVIDAD) ;
				// A grupal return (ACCION_ACTIVIDAD=ADJUNTAR_DEVOLUCION_GRUPAL) addresses every
				// person with a nota for this activity in the page's group, and its redirect
				// parameters carry the group id; any other value falls through to the individual
				// case.
				if (devolucionGrupal != null ){
					if (devolucionGrupal.compareTo(ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION_GRUPAL) == 0){
						Long idGrupo = pagina.getIdGrupo();
						Persona autorDev = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());
						Actividad act= (Actividad) persistencia.getObjectoPorId("persistencia.dominio.Actividad",idActividad) ;
						
						Vector notas=controlActividadesGrupo.getNotasDeUnaActividadDeUnGrupo(idGrupo, idActividad,null);
						
						String cuerpo= "Ud. posee una devolución en la actividad: \""+ act.getDescripcion()+ "\", \n\n" ;
						
						cuerpo+="realizada por: \""+ autorDev.getNombre()+ " " +autorDev.getApellido()+ "\". \n\n" ;
						
						cuerpo+="Correspondiente al aula virtual:  \""+ aulaPpal.getNombre()+ "\" grupo: \""+ act.getAula().getNombre() + "\". \n\n" ;
						
						cuerpo+="Para visualizar el contenido de la devolución ";
						String paramRedireccion=UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, pagina.getIdOrganizacion(), pagina.getIdAula(), pagina.getIdComision(), idGrupo, pagina.isHistorial(),anioHist);
						
						Vector idsPersonas = new Vector() ;
						for (int i =0; i < notas.size();i++){
							Nota notai = (Nota)notas.elementAt(i) ;
							idsPersonas.add(notai.getPersona().getId()) ;
						}
						pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION,"ActividadDevolucion") ;
						pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA,pagina.getIdAula()) ;
						pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS,idsPersonas) ;
						pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO,"Devolución en actividad") ;
						pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO,cuerpo) ;
						pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION,paramRedireccion) ;
						return true ;
						
					}else{ // no es una devolucion grupal
						adjDevInd = true ;
					}
				}else{ // no es una devolucion grupal
					adjDevInd = true ;
				}
				adjDevInd = true ;
			}if (adjDevInd ){
				// Individual case: the single recipient is idPersona. A failure while loading the
				// persons is treated as no recipient, so false is returned and no session
				// attribute is written.
				Persona persona = null ;
				Persona autorDev = null ;
				try{
					persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona) ;
					autorDev = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());
				}catch (Exception ex){
					persona = null ;
				}
				if (persona != null){
					Actividad act= (Actividad) persistencia.getObjectoPorId("persistencia.dominio.Actividad",idActividad) ;
					// The body names the activity, its author, the main aula and the activity's
					// own aula, labelled Grupo when that aula is a Grupo and Comisión otherwise.
					String subAula= "Comisi\u00f3n" ;
					if (act.getAula() instanceof Grupo){
						subAula = "Grupo" ;
					}
					String cuerpo= "Hola \""+ persona.getNombre()+ " " +persona.getApellido()+ "\": \n\n" ;
					 cuerpo= "Ud. posee una devolución en la actividad: \""+ act.getDescripcion()+ "\", \n\n" ;
					 
					 cuerpo+="realizada por: \""+ autorDev.getNombre()+ " " +autorDev.getApellido()+ "\". \n\n" ;
					
					 cuerpo+="Correspondiente al aula virtual: \""+ aulaPpal.getNombre()+"\" "+subAula+": \""+ act.getAula().getNombre() + "\". \n\n" ;
					 
					 cuerpo+="Para visualizar el contenido de la devolución ";
					 
					 String paramRedireccion=UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, pagina.getIdOrganizacion(), pagina.getIdAula(), pagina.getIdComision(), null, pagina.isHistorial(),anioHist);
						
					Vector pers= new Vector() ;
					pers.add(idPersona) ;
					pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION,"ActividadDevolucion") ;
					pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA,pagina.getIdAula()) ;
					pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS,pers) ;
					pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO,"Devolución en actividad") ;
					pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO,cuerpo) ;
					pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION,paramRedireccion) ;
					return true ;
				}else{
					return false ;
				}
			}else{
				return false ;
			}
		}catch (Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "notificarDevolucionEmail");
		}
		
		return false ;
	}

	
	public String verificacionActividadesPublicadas () throws Exception{
		String html = "" ;
		try{
			java.util.Date ahora = new java.util.Date () ;
			// Counts activities and redo periods in the window from now to 50000000 ms later,
			// using the controller's two counting methods, and prints both as plain text.
			java.util.Date fLim = new java.util.Date (ahora.getTime() + 50000000 ) ;
			int cantAct = this.controlActividades.cantidadActividadesEnPlazo(ahora, fLim) ;
			int cantActReh = this.controlActividades.cantidadActividadesParaRehacerEnPlazo(ahora, fLim) ;
			
			html += "Cantidad de actividades en plazo " + cantAct + "<br/>" ;
			html +="Cantidad de actividades para rehacer " + cantActReh;
			
			
		}catch (Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "verificacionActividadesPublicadas");
		}
		return html ;
	}

	
	
	
	
	
	
	/**
	 * Opens a trabajos-enviados table: the table script, the table tag, the header row and an open
	 * tbody; the caller appends rows and closes tbody and table. The id is tablaActividadesGrupal
	 * or tablaActividadesIndividual.
	 */
	protected  String generarHTMLScriptyTitulosTabla(boolean grupal , boolean agregarColumnaGrupo )throws Exception{
		String html= "";
		try{
			
			
			String idTabla= "tablaActividadesIndividual" ;
			if (grupal){
				idTabla= "tablaActividadesGrupal";
			}
			
			
			// The date-sorted column is index 2, or 3 when a Grupo column comes before Actividad;
			// column 0 is not sortable.
			int idColOrden =2  ;
			if (agregarColumnaGrupo){
				idColOrden =3  ;
			}
			
			generarHTMLColumnasTablaTrabajosEnviadosAlumnoGral(grupal,agregarColumnaGrupo) ;
			
			String htmlOrdenTipo= " { \"type\": \"date-eu\", targets: "+ idColOrden + " }," +
				
					"{\"sortable\": false, targets: 0 }, "  ;
			
			html+=jQueryUIPluginsTablas.getHTMLScriptTabla(idTabla , false, false, false,
					new String [] {} ,idColOrden, htmlOrdenTipo, false,
					true, false, pagina.getPathRaiz(), false,false,
					true,true,true,false,false,
					"",false, "", false, "") ;
			
			
			html+="     <table id=\""+idTabla+"\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%'  > \n" ;
			html+= generarHTMLTituloTablaTrabajosEnviadosAlumnoGral(grupal,agregarColumnaGrupo)   ;
			html+="       <tbody>\n" ;
				
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLScriptyTitulosTabla");
		}
		return html  ;
	}

	private  String[] generarHTMLColumnasTablaTrabajosEnviadosAlumnoGral(boolean grupal, boolean agregarColumnaGrupo)throws Exception{
		String html= "";
		try{
			// Array length is 6, plus 1 with a group column, plus 4 for grupal. Grupal with group
			// gives 11 titles: blank, Grupo, Actividad, Plazo, Archivo, ¿Quien responde?, Fecha,
			// Hora, Responsable, Grupal, Individual. Individual without group gives 6: blank,
			// Actividad, Plazo, Archivo, Entregado, Devolución.
			int longitud = 6 ;
			if (agregarColumnaGrupo){
				longitud ++ ;
			}
			if (grupal){
				longitud +=4 ;
			}
			String columnas []= new String[longitud] ;
			columnas[0]="&nbsp;";
			int cols = 1 ;
			if (agregarColumnaGrupo){
				columnas[cols]="Grupo";
				cols++ ;
			}
			columnas[cols]="Actividad";
			columnas[cols+1]="Plazo";
			columnas[cols+2]="Archivo";
			int colg = cols +3 ;
			if (grupal){
				columnas[colg]="¿Quien responde?";
				colg++ ;
			}
			
			if (grupal){
				columnas[colg]="Fecha";
				columnas[colg+1]="Hora";
				columnas[colg+2]="Responsable";
				columnas[colg+3]="Grupal";
				columnas[colg+4]="Individual";
			}else{
				columnas[colg]="Entregado";
				columnas[colg+1]="Devoluci&oacute;n";
			}
			
		return columnas  ;	
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLTituloTablaTrabajosEnviadosAlumnoGral");
		}
		return new String[0]  ;
	}

 
	private String generarHTMLTituloTablaTrabajosEnviadosAlumnoGral(boolean grupal, boolean agregarColumnaGrupo) throws Exception
	{
		String html="";
		try
		{
			// rowspan and both colspan strings are empty, so the header cells carry no span
			// attributes. The row holds a blank cell, an optional Grupo, Actividad, Plazo,
			// Archivo, "¿Quien responde?" for grupal tables, Entregado and Devolución.
			String rowspan="";
			String colspanEntregado="";
			String colspanDevolucion="";
			
			html+="       <thead>\n";
			html+="       <tr   >\n";
			html+="         <th "+rowspan+">&nbsp;</th>\n";
			if (agregarColumnaGrupo)
				html+="         <th  "+rowspan+">Grupo</th>\n";
			html+="         <th "+rowspan+"><div align=\"center\">Actividad</div></th>\n";
			html+="         <th "+rowspan+"><div align=\"center\">Plazo</div></th>\n";
			html+="         <th "+rowspan+"><div align=\"center\">Archivo</div></th>\n";
			if (grupal)
				html+="         <th "+rowspan+"><div align=\"center\">¿Quien responde?</div></th>\n";
			html+="         <th "+colspanEntregado+" >Entregado</th>\n";
			html+="         <th "+colspanDevolucion+">Devoluci&oacute;n</th>\n";
			html+="       </tr>\n";
			html+="       </thead>\n";
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "generarHTMLTituloTablaTrabajosEnviadosAlumnoGral");
		}
		return html;
	}

	public String getHTMLVentanaModalDevolucion() throws Exception
	{
		String html="";
		try
		{
			// Two empty modal shells: ventanaModalDevolucion with container DatosModal_Devolucion,
			// filled by the return links, and ventanaModalDevolucionAgregar with
			// DatosModal_DevolucionAgregar, filled by the add and edit icons.
			html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalDevolucion","Devoluci&oacute;n","DatosModal_Devolucion");
			html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalDevolucionAgregar","Devoluci&oacute;n","DatosModal_DevolucionAgregar");
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLVentanaModalDevolucion");
		}
		return html;
	}

	
	public String getHTMLVentanaModalDetallesActividad() throws Exception
	{
		String html="";
		try
		{
			// Shell for ventanaModalDetallesActividad; the title links in the student table load
			// their content into DatosModal_Actividad.
			html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalDetallesActividad","Datos de la Actividad","DatosModal_Actividad");
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLVentanaModalDetallesActividad");
		}
		return html;
	}

	public String getHTMLVentanaModalDescripcionEntregaActividad() throws Exception
	{
		String html="";
		try
		{
			// Shell for the student's delivery comment, filled into DatosModal_EntregaActividad by
			// the icon that enlacesActividadEntregada renders.
			html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalDescripcionEntregaActividad","Datos de la Entrega de Actividad","DatosModal_EntregaActividad");
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLVentanaModalDescripcionEntregaActividad");
		}
		return html;
	}

	  
	/**
	 * Content of the return modal for nota idNota. When the request carries ID_GRUPO+"Nota", the
	 * group calificación is shown and the group named; otherwise the individual calificación and
	 * the student.
	 */
	public String getHTMLDatosModalDevolucion() throws Exception
	{
		String html="";
		try
		{
			String idNota = pagina.getParameter("idNota");
			boolean entregaGrupal=false;
				
			Nota nota = (Nota)persistencia.getObjectoPorId("persistencia.dominio.Nota",new Long(idNota) );
			CalificacionActividad calif = nota.getCalificacionIndividual();
			
			String idGrupo = pagina.getParameter(PARAMETROS_PAGINAS.ID_GRUPO+"Nota");
			Grupo gpo=null;
			
			if (idGrupo!=null)
			{
				entregaGrupal=true;
				gpo = (Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo",new Long(idGrupo) );
				calif = nota.getCalificacionGrupal();
			}
			// A work not graded yet has no grading record; the teacher's modal still offers the return.
			if (calif == null)
				calif = new CalificacionActividad();
			
			if(calif!=null)
			{
				String devAdj="";
				// The file link is built from the recurso folder, the activity id and the stored
				// file name; the text return defaults to empty.
				if( calif.getArchivoDevolucion() != null)
						devAdj+= pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + "/" +	
							   	 nota.getActividad().getId() + "/" + calif.getArchivoDevolucion().getNombre();
	            

				String devText = (nota==null)?"":calif.getDevolucionTexto();
				if (devText==null)
					devText="";
					
				if (calif.getAutorDevolucion()!=null)
					html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Autor Devoluci&oacute;n:", calif.getAutorDevolucion().getNombreYApellido(),false,"");
					
				if (calif.getFechaDevolucion()!=null)
					html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha Devoluci&oacute;n:", Utils.getStrSqlDate(calif.getFechaDevolucion()) + " " + Utils.getHoraTimestamp(calif.getFechaDevolucion()),false,"");
				           
				if (entregaGrupal)
					html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Grupo:", gpo.getNombre(),false,"");
				else
					html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alumno:", nota.getPersona().getNombreYApellido(),false,"");
					           
				html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Actividad:", escaparHtml(nota.getActividad().getDescripcion()),false,"");
				
				html+= "<div id='ABM_Devolucion'>";
				if(devAdj.compareTo("")!=0){
					html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Archivo Adjunto:", UtilsGetHtmlResponsivo.getRefArchivo("Devolución", devAdj, "Devoluci&oacute;n adjuntada al trabajo"),false,"");
				
				}
				if(devText.compareTo("")!=0){
					html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("On Line:", devText,false,"");
				}
				
				// With Accion=EDITAR, edit and delete icons are added and desde selects their
				// URLs: grupal sources (CalificacionesGrupales_Grupal, RecibirYEvaluarGrupal) add
				// the group id and grupal actions and suffix the div id with -grupo;
				// CalificacionesGrupales_Individuales and the individual sources add idPersona and
				// suffix -persona, so nota 845 gives 845-persona.
				String inclAcciones = pagina.getParameter("Accion");
				
				if (inclAcciones!=null && inclAcciones.compareTo(ACCIONES_A_REALIZAR.EDITAR)==0)
				{
					String desde = pagina.getParameter("desde");
					ContenidoAdjuntarDevolucion contenidoAdjuntarDevolucion = new ContenidoAdjuntarDevolucion(pagina);
			     	ContenidoEliminarDevolucion contenidoEliminarDevolucion = new ContenidoEliminarDevolucion(pagina);
					String paginaPopupAdjuntar="";
					String paginaPopupEliminarAdjunto = "";
					String divActDev = idNota; 
					if (desde.compareTo("CalificacionesGrupales_Grupal")==0 || desde.compareTo("RecibirYEvaluarGrupal")==0)
					{
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(contenidoAdjuntarDevolucion.getPathNombrePagina(), "idActividad", nota.getActividad().getId());
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, PARAMETROS_PAGINAS.ACCION_ACTIVIDAD, ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION_GRUPAL);
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, PARAMETROS_PAGINAS.ID_GRUPO, gpo.getId());
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "idNota", nota.getId());
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(contenidoEliminarDevolucion.getPathNombrePagina(), "idActividad", nota.getActividad().getId());
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, "Accion", ACCIONES_A_REALIZAR.ELIMINAR_DEVOLUCION);
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, PARAMETROS_PAGINAS.ACCION_ACTIVIDAD, ACCIONES_A_REALIZAR.ELIMINAR_DEVOLUCION_GRUPAL);
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, "idNota", nota.getId());
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, PARAMETROS_PAGINAS.ID_GRUPO, gpo.getId());
						
						divActDev+="-grupo";
					}
					else if(desde.compareTo("CalificacionesGrupales_Individuales")==0)
					{
						// For CalificacionesGrupales_Individuales the action parameter follows the
						// activity's alcance: INDIVIDUAL gets the individual add and delete
						// actions, any other alcance the GRUPAL_PROPIA ones.
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(contenidoAdjuntarDevolucion.getPathNombrePagina(), "idPersona", nota.getPersona().getId());
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "idActividad", nota.getActividad().getId());
						
						// por si es grupal la actividad tenemos que indicar en la páginas de guardo que es de un trabajo practico grupal y es una nota individual
						if (nota.getActividad().getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL)==0)
							paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, PARAMETROS_PAGINAS.ACCION_ACTIVIDAD, ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION_INDIVIDUAL);
						else
							paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, PARAMETROS_PAGINAS.ACCION_ACTIVIDAD, ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION_GRUPAL_PROPIA);
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "idNota", nota.getId());
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(contenidoEliminarDevolucion.getPathNombrePagina(), "idPersona", nota.getPersona().getId());
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, "idActividad", nota.getActividad().getId());
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, "Accion", ACCIONES_A_REALIZAR.ELIMINAR_DEVOLUCION);
						if (nota.getActividad().getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL)==0)
							paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, PARAMETROS_PAGINAS.ACCION_ACTIVIDAD, ACCIONES_A_REALIZAR.ELIMINAR_DEVOLUCION_INDIVIDUAL);
						else
							paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, PARAMETROS_PAGINAS.ACCION_ACTIVIDAD, ACCIONES_A_REALIZAR.ELIMINAR_DEVOLUCION_GRUPAL_PROPIA);
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, "idNota", nota.getId());
						
						divActDev+="-persona";
					}
					else if (desde.compareTo("CalificacionesComision")==0 || desde.compareTo("RecibirYEvaluarIndividual")==0)
					{
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(contenidoAdjuntarDevolucion.getPathNombrePagina(), "idPersona", nota.getPersona().getId());
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "idActividad", nota.getActividad().getId());
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "idNota", nota.getId());
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(contenidoEliminarDevolucion.getPathNombrePagina(), "idPersona", nota.getPersona().getId());
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, "idActividad", nota.getActividad().getId());
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, "Accion", ACCIONES_A_REALIZAR.ELIMINAR_DEVOLUCION);
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, "idNota", nota.getId());
						divActDev+="-persona";
					}

					// Every edit URL also carries Accion_Devolucion=Modificar_Devol; deletion goes
					// through irAEliminarDevolucion with the URL and the div id built above.
					paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "Accion_Devolucion", "Modificar_Devol");
					String onClickModificar = "cargarContenidoYAbrirModal('DatosModal_DevolucionAgregar','"+paginaPopupAdjuntar+"','ventanaModalDevolucionAgregar');";
				  	String onClickEliminar = "irAEliminarDevolucion('"+paginaPopupEliminarAdjunto+"','"+divActDev+"');";
				            			
				    String iconosFunciones="";
				    iconosFunciones += UtilsGetHtmlResponsivo.getRefEditar("",onClickModificar);
				    iconosFunciones += UtilsGetHtmlResponsivo.getRefEliminar("",onClickEliminar);
				    html+= "<p style=\"text-align:right;\">"+iconosFunciones+"</p>";
					html+= "</div>";
				
				}
				
			}
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLDatosModalDevolucion");
		}
		return html;
	}

	    
	/**
	 * Content of the delivery-comment modal for idNota. A grupal request names the group and, when
	 * known, who delivered; otherwise the student. The file links are built with
	 * mostrarDescripcion and elimTrabajo false, so they carry no comment icon and no
	 * version-deletion parameter, and the comment follows as plain content.
	 */
	public String getHTMLDatosModalDescripcionEntregaActividad() throws Exception
	{
		String html="";
		try
		{
			String idNota = pagina.getParameter("idNota");
			boolean entregaGrupal=false;
			
			Nota nota = (Nota)persistencia.getObjectoPorId("persistencia.dominio.Nota",new Long(idNota) );
			
			String idGrupo = pagina.getParameter(PARAMETROS_PAGINAS.ID_GRUPO+"Nota");
			Grupo gpo=null;
			if (idGrupo!=null)
			{
				entregaGrupal=true;
				gpo = (Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo",new Long(idGrupo) );
			}
			Actividad act = nota.getActividad();
            
			
			if (entregaGrupal)
			{
				html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Grupo:", gpo.getNombre(),false,"");
				if (nota.getPersonaRealizoEntrega()!=null)
					html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Entregado por:", nota.getPersonaRealizoEntrega().getNombreYApellido(),false,"");
			}
			else
			{
				html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alumno:", nota.getPersona().getNombreYApellido(),false,"");
			}
			html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Actividad:", escaparHtml(act.getDescripcion()),false,"");           
			String enlaceArchivos = enlacesActividadEntregada(nota,false,false);
			html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Trabajo:", enlaceArchivos ,false,"");
			html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripci&oacute;n de la entrega:", nota.getDescripcionAlumno() ,false,"");
					
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLDatosModalDescripcionEntregaActividad");
		}
		return html;
	}

	/**
	 * Content of the details modal loaded by the student table's title links, for the activity of
	 * nota idNota. Files and the online description appear once the opening date has passed; the
	 * nota's prórroga date is shown when set.
	 */
	public String getHTMLDatosModalDetallesActividad() throws Exception{
		String html = "";
		try{
			String idNota = pagina.getParameter("idNota");
			Nota nota = (Nota)persistencia.getObjectoPorId("persistencia.dominio.Nota", new Long(idNota));
			Actividad act = nota.getActividad();

				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre:", escaparHtml(act.getDescripcion()), false, "");

				if (act.getPublicacion().getFechaApertura().before(Utils.hoySqlDate())){
					if (act.getArchivosAdjuntos().size()>0){
						String archivos="";
						int posArch=1;
						String htmlIconoEscaneoAlerta="";
						Archivo archivoAdj;
						for (Iterator it = act.getArchivosAdjuntos().iterator(); it.hasNext(); ) {
							htmlIconoEscaneoAlerta="";
							archivoAdj = (Archivo)it.next();
						    htmlIconoEscaneoAlerta=UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(archivoAdj);

							archivos +=UtilsGetHtmlResponsivo. getRefArchivo("Archivo "+posArch, pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+act.getId()+"/"+archivoAdj.getNombre(),archivoAdj.getNombre());
							archivos += htmlIconoEscaneoAlerta + " <br/>";
							posArch++;
						}
						html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Archivos:", archivos, false, "");
					}
					if ((act.getDetalles()!=null)&&(act.getDetalles().compareTo("")!=0)){
						html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripci&oacute;n On line:", act.getDetalles(), false, "");
					}
				}
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Plazo:","Desde: " + Utils.getStrSqlDate(act.getPublicacion().getFechaApertura()) + " " + Utils.getHoraTimestamp(act.getPublicacion().getFechaApertura()) + " - Hasta: " + Utils.getStrSqlDate(act.getPublicacion().getFechaCierre()) + " " + Utils.getHoraTimestamp(act.getPublicacion().getFechaCierre()), false, "");

				if ((nota!=null)&&(nota.getFechaProrroga()!=null)){
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Prorrogado hasta:", Utils.getStrSqlDate(nota.getFechaProrroga())+" "+Utils.getHoraTimestamp(nota.getFechaProrroga()), false, "");

				}
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Para:", act.getParaQuien(), false, "");
				if (act.getModoRespuesta() != null) {
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Qui&eacute;n Responde:", act.getModoRespuesta(), false, "");
				}
		} catch (Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java","getHTMLDatosModalDetallesActividad");
		}
		return html;
	}

	/**
	 * Builds a button and a modal with load recommendations for creating activities, adding
	 * warnings drawn from the non-draft activities whose publication period overlaps the given
	 * range.
	 */
	private String controlDisponibilidadActividades(Timestamp fechaHoyInicio, Timestamp fechaHoyFin) {
		String html = "";
		// The constant appears only in the recommendation text, as the suggested number of
		// students per instance.
		final int CANTIDAD_ESTUDIANTES_POR_HORA_ACCEDIENDO_TAREAS_CRITICAS = 200;
		html += "<button type='button' id=\"botonDudasInscripcionOnline\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AMARILLO+"\" ";
		html += 		"style=\"padding:5px 15px;margin-right:15px;font-size:1em;\" ";
		html += 		"data-toggle=\"modal\" data-target=\"#basic-modal-content-control-actividades\" >Restricciones al crear una actividad</button><br>\n";


		String TEXTO_MOTIVO_CONTROLES = "<br>Por razones de recursos disponibles para su normal funcionamiento, tener "
				+ "en cuenta que un número elevado de estudiantes que realizan la evaluación produce una gran demanda sincrónica "
				+ "sobre el sistema, que sumado a los usuarios que habitualmente utilizan EVELIA, puede experimentar inconvenientes. "
				+ "Para evitar dicha situación, considere las siguientes recomendaciones:\r\n"
				+ "<ul class=\"lead\">"
				+ "<li>Que cada instancia de evaluación no supere los "+CANTIDAD_ESTUDIANTES_POR_HORA_ACCEDIENDO_TAREAS_CRITICAS+" estudiantes aproximadamente (si son mas, extender el tiempo de disponibilidad del exámen, esto bajará el promedio de estudiantes riendiendo por hora; sino dividir la evaluación en 2 o mas instancias en distintos horarios).</li> \r\n"
				+ "<li>Si hay alguna evaluación publicada en el mismo horario, por favor modificar la fecha u horario hacia un espacio donde el sistema no tenga evaluaciones programadas.</li>"
				+ "<li>Además, recomendamos para una mejor experiencia, evitar las franjas de horarios donde el sistema tiene mayor demanda (donde más usuarios acceden), ellas son: 10,30hs a 12,30hs y 16hs a 19,30hs aproximadamente.</li>"
				+ "</ul>";

		//actividades no borrador cuyo periodo de publicacion se superpone con el rango dado
		String filtroActiv = "((fechaHoyInicio <= fechaApertura && fechaApertura<=fechaHoyFin) || "
								+ "(fechaHoyInicio <= fechaCierre && fechaCierre<=fechaHoyFin) || "
								+ "(fechaHoyInicio >= fechaApertura && fechaCierre>=fechaHoyFin)) & "
								+ "borrador==false";
		// For a 10:00–12:00 range, periods 09:00–11:00 (closing inside), 11:00–13:00 (opening
		// inside) and 08:00–14:00 (spanning) match, while 08:00–09:00 does not. A query error
		// leaves an empty list.
		String parametrosAct="java.sql.Timestamp fechaHoyInicio,java.sql.Timestamp fechaHoyFin";
		Vector activs;
		try {
			activs = persistencia.getObjectosPorClase("persistencia.dominio.Actividad","fechaCierre",filtroActiv, "",parametrosAct,fechaHoyInicio,fechaHoyFin,null);
		} catch (MyException e) {
			e.printStackTrace();
			activs = new Vector<Actividad>();
		}
		ControlEvaluacion ctrlEval = new ControlEvaluacion(persistencia);
		String color=ESTILOS_CSS.FILA_TABLA_VERDE;
		Aula aula = null;
		String nombreAula = "";
		String organizacion = "";
		int cant=0;
		long espPubl=0L;
		try {
			for (int i = 0; i < activs.size(); i++) {
				Actividad act = (Actividad)activs.elementAt(i);

				color=ESTILOS_CSS.FILA_TABLA_VERDE;
				aula = null;
				nombreAula = "";
				organizacion = "";
				cant=0;
				// Publication length in milliseconds; for 3.5 hours espPubl/(1000*60*60) is 3 by
				// integer division, so the warning reads "es de 3 horas". Periods of four hours or
				// less add a warning.
				espPubl = act.getPublicacion().getFechaCierre().getTime()-act.getPublicacion().getFechaApertura().getTime();
				// An activity whose aula id loads as a Grupo is shown as a group; the others use
				// the aula returned by getAulaCompuesta, and their recipients are counted through
				// ControlEvaluacion.cantidadDestinatariosActividad.
				Grupo gpo= (Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo", act.getAula().getId());
				if(gpo==null){
					aula=act.getAula().getAulaCompuesta();
					nombreAula=aula.getNombre();
					organizacion=aula.getAulaCompuesta().getNombre();
					if (organizacion.compareTo(TIPO_AULAS.CAMPUS)==0)
							organizacion = TIPO_AULAS.AREA_CENTRAL;
					cant = cant+ctrlEval.cantidadDestinatariosActividad(act);
				} else {
					nombreAula += "Grupo: "+gpo.getNombre();
				}
				if(espPubl<=(4*1000*60*60)) {
					TEXTO_MOTIVO_CONTROLES += UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajePrecaucion("Atención, sobre crear la actividad","Esta actividad "+act.getDescripcion()+" es menor a 4 horas (es de "+(espPubl/(1000*60*60))+" horas) ");
				}
			}
		} catch (MyException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// When the recipient count exceeds 150, a further warning is appended to the modal text.
		if(cant>150) {
			TEXTO_MOTIVO_CONTROLES += UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajePrecaucion("Atención, sobre crear la actividad","En este periodo de tiempo hay actividades que tienen mas de 100 destinatarios");
		}
		// Everything goes into the modal basic-modal-content-control-actividades, which the button
		// at the top opens through its data-target.
		html +=UtilsGetHtmlResponsivo.getHTMLVentanaModal("basic-modal-content-control-actividades", 70, "Controles en la creación de Actividades", UtilsGetHtmlResponsivo.getHTMLAlertaMensajeSinIcono("alert-secondary","<h3 class=\"display-4\">Atención, sobre crear la actividad</h3>",TEXTO_MOTIVO_CONTROLES+"<br>",true));
		return html;
	}
}
