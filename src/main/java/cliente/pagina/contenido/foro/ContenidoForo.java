/*
 * Renders the forum landing page: a heading, an optional alert chosen from the ResultadoOperacion
 * parameter, a welcome line with the classroom name, and the table of forums produced by
 * HelperForo. setPagina captures idForo and ResultadoOperacion from the request. getHTMLVista
 * reads them through a helper that it commits on success and rolls back on failure. getLink
 * returns either a plain icon or a link to this page, depending on the permission the page reports
 * for the forum resource.
 */
package cliente.pagina.contenido.foro;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.foro.HelperForo;

import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

/**
 * Clase que genera el contenido HTML de la página de los foros.<br>
 */
public class ContenidoForo extends VistaContenido
{
	private Long idForo;
	/**
	 * Holds the outcome text that ContenidoForoConfirmaOperacion appends to its redirect URL.
	 * getHTMLVista matches it against four fixed strings to pick an alert; any other value shows
	 * no alert.
	 */
	private String resultadoOperacion;
	
	public ContenidoForo()
	{
		super();
	}
	
	public ContenidoForo(Pagina pagina)
	{
		// Goes through this class's setPagina, so the idForo and ResultadoOperacion parameters are
		// read at construction.
		setPagina(pagina);
	}
	
	@Override
	public void setPagina(Pagina pagina)
	{
		super.setPagina(pagina);
		
		if(pagina.getParameter("idForo")!=null)
			idForo = new Long(pagina.getParameter("idForo"));
		
		if(pagina.getParameter("ResultadoOperacion")!=null)
			resultadoOperacion = pagina.getParameter("ResultadoOperacion");
	}
	
	/**
	 * Método que obtiene el código HTML correspondiente al contenido de la sección de
	 * los foros.<br>
	 * @return Código HTML correspondiente al contenido de la sección actual.
	 */
	public String getHTMLVista()
	{
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Foro - Listado de foros");
		HelperForo helperForo=null;
		try
		{

		helperForo=new HelperForo(getPagina()); 
		//Si se recibe un seguimiento de acceso abierto, se cierra.
		String segAccesoRec=getPagina().getParameter("idSegAccesoRec");
		// A tracking record whose id arrives in idSegAccesoRec is closed before rendering. A
		// non-numeric id throws and turns the whole page into the error report.
		if (segAccesoRec!=null)
			helperForo.cerrarSeguimientoAcceso(new Long(segAccesoRec));
		//Título del contenido
		String html="       <h1>"+getTitulo()+"</h1>";
		// Both update alerts look up the forum title by idForo, so they depend on the idForo
		// parameter arriving along with the result.
		if((resultadoOperacion!=null)&&(resultadoOperacion.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA)==0))
		{
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","El  foro con el t&iacute;tulo &quot;"+
					helperForo.getAsuntoForo(idForo)+"&quot; ha sido actualizado correctamente.");
		}

		if((resultadoOperacion!=null)&&(resultadoOperacion.compareTo("Error en la Actualizaci\u00f3n de los Datos")==0)){
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("Error!","No se ha podido actualizar el  foro con el t&iacute;tulo &quot;"+
					helperForo.getAsuntoForo(idForo)+"&quot;\n");

		}
		
		// The deletion alerts name no forum, so they do not need idForo.
		if((resultadoOperacion!=null)&&(resultadoOperacion.compareTo(TEXTOS.ELIMINACION_DE_DATOS_EXITOSA)==0))
		{
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","Los foros han sido eliminados correctamente.");
		}

		if((resultadoOperacion!=null)&&(resultadoOperacion.compareTo("Error en la Eliminaci\u00f3n de los Datos")==0))
		{
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion(
					"","Los foros NO han sido eliminados correctamente."+"\n");
		}
		
		html+="   <p>Bienvenido a los foros "+getPagina().getPosFijoNombrePagina()+"    <!-- Aca se inserta el nombre de la carrera -->\n"+
			  "    <strong>"+helperForo.getNombreAula()+"</strong>."+" Haga clic sobre un foro para ver y escribir mensajes.</p>\n"+
			  "   <!-- De la siguiente tablas las columnas \"estado\" y \"borrar\" se muestran solo si el usuario tiene los permisos -->\n";
		
		// The forum table is generated last and the helper is committed only after it, so closing
		// the tracking record above is committed together with the page's reads.
		html += helperForo.generarHtmlTablaAsuntoForo();
		helperForo.commit();
		return html;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			if(helperForo!=null)
				helperForo.rollback();
			return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName()+".java", "getHTMLVista", ERRORES.FORO, false, false);
		}
	
	}
	
	

	@Override
	public String getTeclaAccesoRapido() 
	{
		return "";
	}
	
	@Override
	public String getTitulo()
	{
		return TITULOS_PAGINAS.FOROS+getPagina().getPosFijoNombrePagina();
	}
	
	@Override
	protected String getNombrePagina() 
	{
		return "foro.jsp";
	}

	@Override
	public String getTituloLink()
	{
		return "\"Foros de intercambio y discusi&oacute;n\"><i class='"+ICONO_FA.HERR_FOROS +"'></i><span name='opcionMenu'>&nbsp;&nbsp;Foro</span>";
	}
	
	@Override
	public String getNombreRecurso() 
	{
		return RECURSOS.FORO_OPINION;
	}
	
	public String getLink()
	{
		// Icono para mostrar el recurso de acuerdo al permiso que se tenga
		String permiso = getPagina().obtenerPermisoRecurso(getNombreRecurso());
		
		// A missing permission and TIPO_PERMISOS.NINGUNO both give the inactive logo with no link.
		// Any other permission value gives a link whose URL carries registrarAcceso set to the
		// resource name.
		if(permiso==null)
		{
			return "              <span>&nbsp;<img src=\""+getPagina().getPathLogoForoOff()+"\" title=\"Foros de intercambio y discusi&oacute;n\" width=\"38\" height=\"18\" border=\"0\" /></span> \n";
		}
		
		if(permiso.compareTo(TIPO_PERMISOS.NINGUNO)==0)
		{
			return "              <span>&nbsp;<img src=\""+getPagina().getPathLogoForoOff()+"\" title=\"Foros de intercambio y discusi&oacute;n\" width=\"38\" height=\"18\" border=\"0\" /></span> \n";
		}
		return "              <a href=\""+UtilsGenerarHtml.agregarParametroUrl(getPathNombrePagina(), "registrarAcceso", getNombreRecurso())+"\"><img src=\""+getPagina().getPathLogoForoOn()+"\" title=\"Foros de intercambio y discusi&oacute;n\" width=\"38\" height=\"18\" border=\"0\" alt=\"Foro\"/></a> \n";
		
	}

	@Override
	public String getNombreHerramienta() {
		
		return TIPO_RECURSO.FORO;
	}

	/**
	 * Getter del campo idForo
	 * @return Valor del campo idForo.
	 */
	public Long getIdForo() {
		return idForo;
	}

	/**
	 * Setter del campo idForo
	 * @param idForo Valor del campo idForo.
	 */
	public void setIdForo(Long idForo) {
		this.idForo = idForo;
	}

	/**
	 * Getter del campo resultadoOperacion
	 * @return Valor del campo resultadoOperacion.
	 */
	public String getResultadoOperacion() {
		return resultadoOperacion;
	}

	/**
	 * Setter del campo resultadoOperacion
	 * @param resultadoOperacion Valor del campo resultadoOperacion.
	 */
	public void setResultadoOperacion(String resultadoOperacion) {
		this.resultadoOperacion = resultadoOperacion;
	}

	@Override
	public String getSubcarpetaRecurso() 
	{
		// Unlike the message view, this subfolder has no per-forum suffix.
		return CARPETAS_ARCHIVOS_RECURSO.FORO;
	}
}
