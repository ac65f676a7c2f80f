package helpers.actividades;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaGrupo;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.OPCION_SELECT;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_PUBLICACION;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import helpers.actividades.grupo.HelperActividadesGrupos;
import helpers.calendario.HelperCalendario;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Actividad;
import persistencia.dominio.Archivo;
import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;
import persistencia.dominio.NotaAprobarActividad;
import persistencia.dominio.Publicacion;
import persistencia.dominio.TipoCalificacion;

import server.actividades.ControlActividades;
import server.grupo.ControlGrupo;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsObjetosDominio;
import utils.ckeditor.CKEditor;
import utils.js.jQueryUIPlugins;

// This class is a utility for managing activities in the system
public class HelperActividades extends Helper 
{   

	protected ControlActividades controlActividades;
	
	/**
	* Método generarHTMLAgregarModificarActividades.
	* Genera el código HTML del formulario para agregar o modificar una <code>Actividad</code>
  	*  @param accionRealizada si no es null se muestra el formulario para agregar una actividad nueva
  	*  @return : el formulario de la actividad en formato HTML
	* 
	*/

	public String generarHTMLAgregarModificarActividades (int mes, String accionRealizada) throws Exception
	{	
		String html = "";
		HelperCalendario helperCalendario = null;
		HelperActividadesGrupos helperActividadesGrupos = null;
		
		try
		{	
			boolean recursoGrupoEscritura = pagina.obtenerPermisoRecurso(RECURSOS.GRUPO).compareTo(TIPO_PERMISOS.ESCRITURA) == 0;
						
			helperCalendario = new HelperCalendario(pagina);
			helperActividadesGrupos = new HelperActividadesGrupos(pagina);
			controlActividades = new ControlActividades(persistencia);
					
			Actividad actividad = null;
			String idActividad = pagina.getParameter("idActividad");
			
			TipoCalificacion tc = null;
			NotaAprobarActividad vc = null;
			
			if (idActividad != null && accionRealizada == null)
			{					
				actividad = (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad", new Long (idActividad));
				tc = actividad.getTipoCalificacion();
				vc = actividad.getNotaAprobar();
			}
			else
			{	
				idActividad = null;
				actividad = new Actividad();
				
				Timestamp hoy = Utils.hoySqlDate();
				hoy.setMinutes(0);
				hoy.setSeconds(0);
				
				actividad.setDescripcion("");
				actividad.setDetalles("");				
				tc = (TipoCalificacion) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoCalificacion", "tipo==\"Numerica\"").elementAt(0);
				actividad.setGenerarEvento(true);
				
				Publicacion publicacion = new Publicacion();				
				publicacion.setBorrador(false);
				publicacion.setFechaApertura(hoy);
				publicacion.setFechaCierre(Utils.hoySqlDate24Horas());
				publicacion.setTipoPublicacion(TIPO_PUBLICACION.FECHAS_INICIO_FIN);
				actividad.setPublicacion(publicacion);
			}
			html += "      <form name=\"addActividad\" id=\"addActividad\" enctype=\"multipart/form-data\" method=\"post\" action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "\">\n";
			html += "       <fieldset>\n";
			if( idActividad == null)			
				html += "     <legend>Agregar actividad </legend>\n";
			else
				html += "     <legend>Modificar actividad </legend>\n";
							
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
			
			html += "<script type=\"text/javascript\" src=\"" + pagina.getPathRaiz() + "js/utils/comprobar_navegadores.js\"></script>\n";
			html += alertaFuncionamientoNavegadores();
			
			String paraQuienLaActividad = helperActividadesGrupos.paraQuienLaActividad(accion, actividad);
			String nomenclatura = pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null);

			// Grupos visibles del aula o de la comisión
			ControlGrupo controlGrupo = new ControlGrupo(persistencia);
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
			boolean hayGrupos = grupos != null && !grupos.isEmpty();

			html += UtilsGenerarHtml.generarActividadesHtmlSeleccionarAlcanceAulaOComision (
				controlActividades, tipoAula, paraQuienLaActividad, RECURSOS.CREAR_ACTIVIDADES, nomenclatura, recursoGrupoEscritura, pagina, hayGrupos);
			
			String recuadroAlumnosGrupos = "";
			boolean vaElDivOculto = true;
			boolean vaElDivOcultoInt = true;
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
			
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
				false, "", "", "T&iacute;tulo", "TituloActividad",
				TagsHTML.inputText("TituloActividad", "", actividad.getDescripcion(), "", "255", "T&iacute;tulo de la actividad", true, "", false, false),
				false, false, "");
			
			// Selección del tipo de actividad
			html += generarHtmlSeleccionarTipoActividad(actividad.getTipoActividad());
					
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", "Una actividad en modo borrador no será visualizada por los alumnos", "Visualizaci&oacute;n", "tipoVisualizacion", 
											UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
											TagsHTML.inputRadio("tipoVisualizacion", "", "borrador", "", "", "mostrarFechasInicioCierre();", "", actividad.getPublicacion().isBorrador(), false, "", false, "Borrador"),
											TagsHTML.inputRadio("tipoVisualizacion", "", "publico", "", "", "", "", !actividad.getPublicacion().isBorrador(), false, "", false, "P&uacute;blico")),
											false, false, "");			
					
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
			
			helperCalendario.commit();
						
			html += getHTMLSelectEscalaCalificacion(tc);
			html += getHTMLNotaParaAprobarAjax(tc.getId(), vc);
			
			String idArchElim = pagina.getParameter("idArchivoElim");
			if (idArchElim != null && idArchElim.compareTo("") != 0)
				controlActividades.eliminarAdjuntoDeActividad(new Long(idActividad), new Long(idArchElim));			
							
			html += TagsHTML.inputHidden("idArchivoElim", "", "");	
						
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
						if (arch.getCantidadArchivosVersionados() != 0)
						{
							String paginaVisualizarVersionesArchivos = pagina.getPathRaiz() + "siat" + "/" + "visualizar_versiones_archivo.jsp";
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
				
			if ((recursoGrupoEscritura && hayGrupos) || (pagina instanceof PaginaGrupo))
			{
				String ocultar = "block";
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
			String detalle = "";
			if (actividad.getDetalles() != null) 
				detalle = actividad.getDetalles();
				
			html += CKEditor.generarHTMLCKEditor(PARAMETROS_PAGINAS.DETALLES_ADIC_ACT, "editorCKE", detalle, pagina.getPathJavaScript(), 640, 15, pagina.getPathRaiz(), pagina.getPathPaginas(), pagina.getIdPersona(), pagina.getIdAula(), true);
			html += "<br/>";
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Generar evento autom&aacute;ticamente", PARAMETROS_PAGINAS.GENERAR_EVENTO,
					TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.GENERAR_EVENTO, "", "verdadero", "", "", "", "", actividad.isGenerarEvento(), "", false, "Si. <small class='text-muted'>Al clickear esta opción, se agregará en el calendario el evento correspondiente a la actividad.</small>"),
					false, false, "");
				
			if (idActividad != null)
				html += TagsHTML.inputHidden("idActividad", "", idActividad);			
			
			html += TagsHTML.inputHidden("Accion", "", accion);		
			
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
			titulos = titulos.substring(0, titulos.length()-1)+"]";
			if (titulos.length() == 1) titulos = "[]";
		  
			if (idActividad == null)
				html += "         <center><input name=\"addActividad\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"addActividad\" value=\"Agregar actividad\" onClick=\"controlTildado('" + tipoAula + "',this.form," + titulos + ")\"/></center>\n";
			else
				html += "         <center><input name=\"addActividad\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"addActividad\" value=\"Modificar actividad\" onClick=\"controlTildado('" + tipoAula + "',this.form," + titulos + ")\"/></center>\n";
			
			html += "   </fieldset><br/>\n";
			html += "    </form>\n";			
			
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

}
