/*
 * Carries out a forum-level action (delete, add or modify) and returns a page that redirects back
 * to the forum list with the outcome in its URL. setPagina gathers the action, title, id, state,
 * first-message text and classroom type from the request, and for a state change also from the
 * session list IdListaForos. getHTMLVista prepends the parent confirmation markup, runs the chosen
 * HelperForo operation and builds a forward to ContenidoForo with ResultadoOperacion appended. It
 * then commits the forum helper and sends pending notifications through a second helper. An
 * exception rolls back whichever helpers exist and returns the error report.
 */
package cliente.pagina.contenido.foro;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.ContenidoConfirmaOperacion;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

import helpers.datosPersonales.HelperConfiguracionPersonal;
import helpers.foro.HelperForo;

import java.util.Enumeration;
import java.util.Vector;

import utils.Utils;
import utils.UtilsGenerarHtml;

/**
 * Clase que genera el contenido HTML de la página de los foros que devuelve cuando procesa una acción relacionada
 * con el agregado/eliminación de foros.<br>
 */
public class ContenidoForoConfirmaOperacion extends ContenidoConfirmaOperacion
{
	private String asuntoForo;
	
	private Long idForo;
	
	private String estadoForo;
	

	private String contenidoMensaje;
	private String tipoAula;
	
	public ContenidoForoConfirmaOperacion() 
	{
		super();
	}
	public ContenidoForoConfirmaOperacion(Pagina pagina) 
	{
		setPagina(pagina);
	}
	
	@Override
	public void setPagina(Pagina pagina)
	{
		super.setPagina(pagina);
		
		if(pagina.getParameter("Accion")!=null) 
		{
			setAccion(pagina.getParameter("Accion"));
			// For a state change, each forum id in the session list is checked; the cast requires
			// those entries to be Long. A request parameter named by the id marks that forum as
			// chosen, and its state comes from EstadoForo followed by the id. Example: with id 12
			// and parameters 12 and EstadoForo12 present, idForo becomes 12 and estadoForo takes
			// EstadoForo12's value. When several ids match, the last one enumerated wins.
			if(getAccion().compareTo(ACCIONES_A_REALIZAR.CAMBIO_ESTADO_FORO)==0)
			{
				@SuppressWarnings("rawtypes")
				Vector idListaForos=(Vector)getPagina().getSession().getAttribute("IdListaForos");
				if(idListaForos!=null)
				{
					@SuppressWarnings("rawtypes")
					Enumeration enumeration=idListaForos.elements();
					
					while(enumeration.hasMoreElements()) 
					{ 
						Object item=enumeration.nextElement(); 
						//Obtenemos el Id del foro
						String idForoParametro=pagina.getParameter(item.toString());
						if(idForoParametro!=null)
						{
							//Cargamos el nuevo estado
							idForo=(Long)item;
							String cambioEstado=pagina.getParameter("EstadoForo"+item);
							estadoForo=cambioEstado;
						}
					}
				}
			}
		}
		if(pagina.getParameter("AsuntoForo")!=null)
			asuntoForo = pagina.getParameter("AsuntoForo");

		
		// These are read after the session loop, so an explicit idForo or EstadoForo parameter
		// overrides what the loop picked.
		if(pagina.getParameter("idForo")!=null)
			idForo = new Long(pagina.getParameter("idForo"));
		
		if(pagina.getParameter("EstadoForo")!=null)
			estadoForo = pagina.getParameter("EstadoForo");
		
		if(pagina.getParameter("ContenidoMensaje")!=null)
		{
			contenidoMensaje = pagina.getParameter("ContenidoMensaje");
		}
		if (pagina.getParameter("TipoAula")!=null)
			tipoAula=pagina.getParameter("TipoAula");
	}
	
	@Override
	public String getHTMLVista()
	{
		HelperForo helperForo=null;
		HelperConfiguracionPersonal helperConfiguracionPersonal = null;
		try
		{
			String html="";
			html+=super.getHTMLVista();
			String resultadoOperacion="";
			helperForo=new HelperForo(getPagina());
			// A null action throws inside the try and ends in the error report. An action other
			// than the three handled leaves resultadoOperacion empty, and only the redirect is
			// emitted.
			if(getAccion().compareTo(ACCIONES_A_REALIZAR.ELIMINAR)==0)
			{
				resultadoOperacion = helperForo.eliminarForo(idForo);
			}
			else if(getAccion().compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0)
			{
				// A blank title skips the insert entirely, and the outcome becomes the validation
				// message.
				if((asuntoForo!=null) && (asuntoForo.compareTo("") != 0))
				{
					idForo=helperForo.agregarForo(asuntoForo,tipoAula);
					if(idForo!=null)
					{
						// The first message goes into a per-forum folder ending in /idForo plus
						// the new id, for example /idForo7 for id 7. It is passed true, where the
						// message view passes false.
						helperForo.agregarMensajeForo(idForo,contenidoMensaje,null,getPathCarpetaArchivosRecurso(true)+"/"+"idForo"+idForo,true);
						resultadoOperacion = TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;						
						
					}
					else
						resultadoOperacion = "Error en la Actualizaci\u00f3n de los Datos";
				}
				else
					resultadoOperacion = "El título de un foro no debe ser vacio";
			}
			else if(getAccion().compareTo(ACCIONES_A_REALIZAR.MODIFICAR)==0)
			{
				// Modify takes its outcome text straight from the helper and uses the same
				// per-forum folder scheme as add.
				resultadoOperacion = helperForo.editarForoYMsjInicial(idForo,asuntoForo,contenidoMensaje,getPathCarpetaArchivosRecurso(true)+"/"+"idForo"+idForo);
			}

			ContenidoForo contenidoForo = new ContenidoForo(getPagina());
			
			// ContenidoForo reads this value back through its ResultadoOperacion parameter and
			// compares it exactly against its known outcome strings.
			String paginaForward = contenidoForo.getPathNombrePagina() + "&" + "ResultadoOperacion" + "=" + resultadoOperacion;
			html += UtilsGenerarHtml.generarHTMLForward(paginaForward);
			html += " <center> <a href=\"" + paginaForward+ "\"> haga click en este link para regresar </a></center> " + " <br />\n";
			// Notifications are created and sent only after the forum changes have been committed.
			helperForo.commit();
			helperConfiguracionPersonal=new HelperConfiguracionPersonal(getPagina());
			helperConfiguracionPersonal.enviarNotificacion();
			helperConfiguracionPersonal.commit();
	        return html;
		}
		catch(Exception ex)
		{
			if(helperForo!=null)
				helperForo.rollback();
			if(helperConfiguracionPersonal!=null)
				helperConfiguracionPersonal.rollback();
			ex.printStackTrace();
			return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName()+".java", "getHTMLVista", ERRORES.FORO, false, false);
			
		}
	}
	
	@Override
	protected String getNombrePagina() 
	{
		return "foro_confirma_operacion.jsp";
	}
	
	@Override
	public String getTitulo()
	{
		return getAccion()+TEXTOS.FORO;
	}
	
	@Override
	public String getNombreRecurso() 
	{
		return RECURSOS.FORO_ASUNTO;
	}
	
	@Override
	public String getTituloLink() 
	{
		throw new UnsupportedOperationException("Method getTituloLink() not yet implemented.");
	}
	@Override
	public String getNombreHerramienta() {
		
		return TIPO_RECURSO.FORO;
	}
	/**
	 * Getter del campo asuntoForo
	 * @return Valor del campo asuntoForo.
	 */
	public String getAsuntoForo() {
		return asuntoForo;
	}
	/**
	 * Setter del campo asuntoForo
	 * @param asuntoForo Valor del campo asuntoForo.
	 */
	public void setAsuntoForo(String asuntoForo) {
		this.asuntoForo = asuntoForo;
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
	 * Getter del campo estadoForo
	 * @return Valor del campo estadoForo.
	 */
	public String getEstadoForo() {
		return estadoForo;
	}
	/**
	 * Setter del campo estadoForo
	 * @param estadoForo Valor del campo estadoForo.
	 */
	public void setEstadoForo(String estadoForo) {
		this.estadoForo = estadoForo;
	}
	/**
	 * Getter del campo tipoAula
	 * @return Valor del campo tipoAula.
	 */
	public String getTipoAula() {
		return tipoAula;
	}
	/**
	 * Setter del campo tipoAula
	 * @param tipoAula Valor del campo tipoAula.
	 */
	public void setTipoAula(String tipoAula) {
		this.tipoAula = tipoAula;
	}

	@Override
	public String getSubcarpetaRecurso() 
	{
		return CARPETAS_ARCHIVOS_RECURSO.FORO;
	}
	
}
