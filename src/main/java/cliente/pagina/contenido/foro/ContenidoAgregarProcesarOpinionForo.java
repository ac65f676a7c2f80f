/*
 * Builds the HTML fragment returned when a forum message action is processed, choosing the work by
 * the accionForo request parameter. getHTMLVista runs the branch whose name matches accionForo and
 * hands rendering and persistence to a HelperForo bound to the current page, appending any markup
 * it returns. After the branches it commits the forum helper, then sends pending notifications
 * through a HelperConfiguracionPersonal and commits that as well. Any exception rolls back
 * whichever helpers exist and returns the error-report markup instead. The idForo field, filled in
 * setPagina, only feeds the resource subfolder path.
 */
package cliente.pagina.contenido.foro;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

import helpers.datosPersonales.HelperConfiguracionPersonal;
import helpers.foro.HelperForo;

import utils.Utils;

/**
 * Clase que genera el contenido HTML de la página de los foros que devuelve cuando procesa una acción relacionada
 * con el agregado/eliminación de mensajes.<br>
 */
public class ContenidoAgregarProcesarOpinionForo extends VistaContenido
{
	/**
	 * Forum id read from the idForo parameter in setPagina. It stays null when the parameter is
	 * absent, and getSubcarpetaRecurso then concatenates the text null.
	 */
	private Long idForo;
	
	public ContenidoAgregarProcesarOpinionForo() 
	{
		super();
	}
	
	@Override
	public void setPagina(Pagina pagina) 
	{
		super.setPagina(pagina);
		
		// new Long(String) parses a decimal, so a non-numeric idForo throws NumberFormatException
		// here, before any view is rendered.
		if(pagina.getParameter("idForo")!=null)
			idForo = new Long(pagina.getParameter("idForo"));
	}
	
	@Override
	public String getTitulo() {
		return "";
	}
	
	public ContenidoAgregarProcesarOpinionForo(Pagina pagina)
	{
		super(pagina);
	}
	
	public String getNombrePagina() {
		return "foro_agregar_procesar_opinion.jsp";
	}
	
	
	public String getHTMLVista()
	{
		// One helper serves every branch below, so the single commit or rollback at the end covers
		// whatever work the branches did through it.
		HelperForo helperForo = new HelperForo(getPagina());
		// Stays null until the notification step, so the catch block rolls it back only when it
		// was actually created.
		HelperConfiguracionPersonal helperConfiguracionPersonal = null;
		String html = "";
		try
		{
			String accionAgProc=getPagina().getParameter("accionForo");
			// The branches are separate ifs rather than else-ifs, but accionForo holds one value,
			// so at most one of them matches.
			if ((accionAgProc!=null)&&(accionAgProc.compareTo("ACTUALIZAR_TODOS_MSJ")==0)){
				String idForo=getPagina().getParameter("idForo");
				html += helperForo.generarHTMLActualizarMensajesDelForo(new Long(idForo));
			}
			if ((accionAgProc!=null)&&(accionAgProc.compareTo("AGREGAR_EDITAR_MSJ")==0)){
				String idForo=getPagina().getParameter("idForo");
				String idMensajeRespVal=getPagina().getParameter("idMensajePadre");
				String tipoOpinion=getPagina().getParameter("tipoOpinionForo");
				Long idMsj=null;
				// An empty idMensajePadre is treated the same as a missing one: idMsj stays null
				// and is passed on as null.
				if ((idMensajeRespVal!=null)&&(idMensajeRespVal.compareTo("")!=0)){
					idMsj=new Long(idMensajeRespVal);
				}
				// Only the exact type VALORACION goes to the comment editor. Any other value, null
				// included, goes to the message editor, and the raw type is passed along.
				if ((tipoOpinion!=null)&&(tipoOpinion.compareTo("VALORACION")==0)){
					html += helperForo.generarHTMLAgregarEditarComentarioMensaje(new Long(idForo),idMsj);
				}else{
					html+=helperForo.generarHTMLAgregarMensajeForo(new Long(idForo),idMsj,tipoOpinion);
				}
			}
			if ((accionAgProc!=null)&&(accionAgProc.compareTo("PROCESAR_MSJ")==0)){
				String contenidoMensaje="";
				String tituloMensaje="";
				// Defaults to 0 when idForo is absent, so the add call below still receives a
				// non-null id.
				Long idForo = new Long (0);
				String accion=getPagina().getParameter("Accion");
				if(getPagina().getParameter("ContenidoMensaje")!=null)
				{
					contenidoMensaje = getPagina().getParameter("ContenidoMensaje");
				}
				if(getPagina().getParameter("idForo")!=null)
				{
					idForo = new Long(getPagina().getParameter("idForo"));
				}

				if(getPagina().getParameter("idMensajeForo")!=null)
				{
					new Long(getPagina().getParameter("idMensajeForo"));
				}
				
				if(getPagina().getParameter("TituloMensaje")!=null)
				{
					tituloMensaje = getPagina().getParameter("TituloMensaje");
				}
				// Only the AGREGAR action stores a message. This branch appends no HTML, so a
				// PROCESAR_MSJ request yields an empty fragment.
				if ((accion!=null)&&(accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0))
				{
					// The final false contrasts with ContenidoForoConfirmaOperacion, which passes
					// true when it stores a new forum's first message.
					Long idMsjForo=helperForo.agregarMensajeForo(idForo, contenidoMensaje, tituloMensaje, getPathCarpetaArchivosRecurso(true),false);
					String resultadoOperacion="";
					if(idMsjForo!=null)
					{							
						resultadoOperacion=TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
					}
					else
						resultadoOperacion="Error en la Actualizaci\u00f3n de los Datos";
				}
			}
			if ((accionAgProc!=null)&&(accionAgProc.compareTo("ACTUALIZAR_MSJ")==0)){
				// Here idForo and idMensajeActualizar are required: a missing value makes new Long
				// throw, and control goes to the catch, which rolls back.
				Long idForo=new Long(getPagina().getParameter("idForo"));
				String idMensajeRespVal=getPagina().getParameter("idMensajeActualizar");
				html+=helperForo.generarHtmlActualizarMensajeForo(idForo,new Long(idMensajeRespVal));
			}
			if ((accionAgProc!=null)&&(accionAgProc.compareTo("PROCESAR_ACTUALIZAR_VAL")==0)){
				String contenidoMensaje="";
				String tituloMensaje="";
				Long idForo = new Long (0);
				String accion=getPagina().getParameter("Accion");
				if(getPagina().getParameter("ContenidoMensaje")!=null)
				{
					contenidoMensaje = getPagina().getParameter("ContenidoMensaje");
				}
				if(getPagina().getParameter("idForo")!=null)
				{
					idForo = new Long(getPagina().getParameter("idForo"));
				}

				if(getPagina().getParameter("idMensajeForo")!=null)
				{
					new Long(getPagina().getParameter("idMensajeForo"));
				}
				
				if(getPagina().getParameter("TituloMensaje")!=null)
				{
					tituloMensaje = getPagina().getParameter("TituloMensaje");
				}
				if ((accion!=null)&&(accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0))
				{
					// Same parameter handling as PROCESAR_MSJ, but this branch stores a comment
					// through agregarComentarioMensaje and passes no folder path.
					Long idMsjForo=helperForo.agregarComentarioMensaje(idForo, contenidoMensaje, tituloMensaje);
					String resultadoOperacion="";
					if(idMsjForo!=null)
					{							
						resultadoOperacion=TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
					}
					else
						resultadoOperacion="Error en la Actualizaci\u00f3n de los Datos";
				}
				// Unlike PROCESAR_MSJ, this branch always re-renders the message given by
				// idMensajeActualizar, whatever the Accion value.
				String idMensajeRespVal=getPagina().getParameter("idMensajeActualizar");
				html+=helperForo.generarHtmlActualizarMensajeForo(idForo,new Long(idMensajeRespVal));				
			}
			// Delete and recover both act on the message named by idMensaje and then re-render the
			// one named by idMensajeActualizar, which can be a different message.
			if ((accionAgProc!=null)&&(accionAgProc.compareTo("ELIMINAR")==0)){
				Long idMensajeForo=new Long(getPagina().getParameter("idMensaje"));
				helperForo.eliminarMensajeForo(idMensajeForo);
				Long idForo=new Long(getPagina().getParameter("idForo"));
				String idMensajeRespVal=getPagina().getParameter("idMensajeActualizar");
				html+=helperForo.generarHtmlActualizarMensajeForo(idForo,new Long(idMensajeRespVal));
			}
			if ((accionAgProc!=null)&&(accionAgProc.compareTo("RECUPERAR")==0)){
				Long idMensajeForo=new Long(getPagina().getParameter("idMensaje"));
				helperForo.recuperarMensajeForo(idMensajeForo);
				Long idForo=new Long(getPagina().getParameter("idForo"));
				String idMensajeRespVal=getPagina().getParameter("idMensajeActualizar");
				html+=helperForo.generarHtmlActualizarMensajeForo(idForo,new Long(idMensajeRespVal));
			}

			// The forum work is committed first. Notification sending uses a separate helper with
			// its own commit.
			helperForo.commit();
			//Envío de las notificaciones pendientes
			helperConfiguracionPersonal=new HelperConfiguracionPersonal(getPagina());
			helperConfiguracionPersonal.enviarNotificacion();
			helperConfiguracionPersonal.commit();
			return html;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			helperForo.rollback();
			if(helperConfiguracionPersonal!=null)
				helperConfiguracionPersonal.rollback();
			
			// Returns the error-report markup in place of any partial html. The true flag passed
			// here differs from the false passed by the other forum views.
			return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName()+".java", "getHTMLVista", ERRORES.FORO, true, false);			
		}	
	}

	@Override
	public String getNombreRecurso() 
	{
		return RECURSOS.FORO_OPINION;
	}
	
	@Override
	public String getTeclaAccesoRapido() 
	{
		return null;
	}

	
	@Override
	public String getTituloLink() {
		return "";
	}

	/**
	 * This hook and the two after it return null: this view draws no table header, folder tree or
	 * tree script.
	 */
	protected String encabezadoTabla() 
	{
		return null;
	}
	
	protected String generarHTMLCarpetas(boolean incluirRaiz,String accionEfectuar) {
		return null;
	}

	protected String javaScriptArbol() {
		return null;
	}
	
	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.FORO;
	}

	@Override
	public String getSubcarpetaRecurso() 
	{
		
		// Example: with idForo 7, the result is CARPETAS_ARCHIVOS_RECURSO.FORO followed by
		// /idForo7.
		return CARPETAS_ARCHIVOS_RECURSO.FORO+"/"+"idForo"+idForo;
	}
	
}
