/*
 * Renders the group list for a commission or intercommission page, and serves as the base class
 * for the other group content classes. The constructor first calls setPagina, which reads the
 * Accion, group id and operation result request parameters, and then stores in the session whether
 * the context is intercommission. getHTMLVista logs the visit, writes a heading, adds error alerts
 * chosen from resultadoOperacion, then appends HelperRecursoGrupoActual's group list and commits
 * or rolls back the helper. The estado word derived from Accion fills those alert messages.
 */
package cliente.pagina.contenido.grupo.recurso;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

import helpers.grupo.recurso.estado.HelperRecursoGrupoActual;
import helpers.paginaAula.HelperPaginaComision;

import utils.UtilsGetHtmlResponsivo;

/**
 *	Representa el contenido final del recurso de grupos con la propiedad de estado actual.
 *
 */
public class ContenidoRecursoGrupo extends VistaContenido
{
	/**
	 * Request result text compared in getHTMLVista to pick which error alert, if any, is shown.
	 * Null means no alert.
	 */
	protected String resultadoOperacion;
	/**
	 * Representa el identificador del grupo.
	 */
	protected Long idGrupo = null;
	/**
	 * Representa el nombre de acción que se debe realizarse.
	 */
	protected String accion = ACCIONES_A_REALIZAR.FUNCIONAR_GRUPO;
	/**
	 * Representa el nombre del estado del grupo para colocar en los mensajes de error.
	 */
	protected String estado = "";

	/**
	 * Constructor de clase.
	 */
	public ContenidoRecursoGrupo()
	{
		super();
	}

	/**
	 * Constructor de clase.
	 *
	 * @param panta_ Página a la que está asociada el contenido
	 */
	public ContenidoRecursoGrupo(Pagina panta_)
	{
		super();
		setPagina(panta_);
		// Group pages leave the session flag as it is. Commission pages store false, and any other
		// page stores true.
		if(!(panta_ instanceof PaginaGrupo))
		{
			if(panta_ instanceof PaginaComision)
			{
				getPagina().getSession().setAttribute(PARAMETROS_PAGINAS.INTERCOMISION,new Boolean(false));
			}
			else
			{
				getPagina().getSession().setAttribute(PARAMETROS_PAGINAS.INTERCOMISION,new Boolean(true));

			}
		}
		// This overwrites any ID_GRUPO parameter that setPagina just read, so the page's own id
		// wins in this constructor. Subclasses that call setPagina after the no-argument
		// constructor keep the parameter value.
		idGrupo = panta_.getIdGrupo();
	}

	public void setPagina(Pagina panta_)
	{
		super.setPagina(panta_);

		// An Accion value that matches none of the listed actions leaves estado unchanged, empty
		// by default.
		if(panta_.getParameter("Accion")!=null)
		{
			accion = panta_.getParameter("Accion");
			if(accion.compareTo(ACCIONES_A_REALIZAR.BORRADOR_GRUPO) == 0 || accion.compareTo(ACCIONES_A_REALIZAR.BORRADOR_VARIOS_DE_GRUPOS) == 0)
				estado = "borrador";
			else if (accion.compareTo(ACCIONES_A_REALIZAR.FINALIZAR_GRUPO) == 0 || accion.compareTo(ACCIONES_A_REALIZAR.FINALIZAR_VARIOS_GRUPOS) == 0)
				estado = "finalizado";
			else if(accion.compareTo(ACCIONES_A_REALIZAR.FUNCIONAR_GRUPO) == 0 || accion.compareTo(ACCIONES_A_REALIZAR.FUNCIONAR_VARIOS_GRUPOS) == 0)
				estado = "funcionando";
			else if(accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_GRUPO) == 0)
				estado = "eliminado";
		}
		// new Long throws NumberFormatException on a non-numeric id.
		if(panta_.getParameter(PARAMETROS_PAGINAS.ID_GRUPO)!=null)
			idGrupo = new Long(panta_.getParameter(PARAMETROS_PAGINAS.ID_GRUPO));
		if(panta_.getParameter("ResultadoOperacion")!=null)
			resultadoOperacion = panta_.getParameter("ResultadoOperacion");

	}

	public String getTitulo()
	{
		String msj = "Grupos Intercomisi&oacute;n";
		if(getPagina() instanceof PaginaComision)
			msj = "Grupos de la Comisi&oacute;n";
		return msj;
	}
	protected String getSubcarpetaRecurso()
	{
		return CARPETAS_ARCHIVOS_RECURSO.GRUPOS;
	}
	public String getNombreRecurso()
	{
		return RECURSOS.GRUPO;
	}
	public String getHTMLVista()
	{
		// The log call is outside the try, so an exception from it propagates instead of producing
		// the error text.
		ImprimirReportes.ImprimirSeguimiento(getPagina(),"Grupos");
		HelperRecursoGrupoActual helperRecursoGrupoActual = new HelperRecursoGrupoActual(getPagina());
		String html = "";
		try
		{
			html += "       <h1>"+getTituloContenido()+"</h1>\n";

			// The three checks are independent exact text matches. Usually at most one applies.
			if(resultadoOperacion!=null && resultadoOperacion.compareTo("Error en la Actualización de los Datos")==0 )
			{
				// With estado "finalizado" and group "A", the alert reads: No se ha podido cambiar
				// al estado finalizado el grupo con el nombre &quot;A&quot;.
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("Error!",new StringBuffer("No se ha podido").append(" cambiar al estado ").append(estado).append(" el grupo").append(" con el nombre &quot;").append(helperRecursoGrupoActual.getNombreGrupo(idGrupo)).append("&quot;").toString());
			}
			if(resultadoOperacion!=null && resultadoOperacion.compareTo(TEXTOS.POR_EL_VALOR_DE_MULTIGRUPOS_NO_PUEDE_RESTAURARSE_ESTE_GRUPO)==0)
			{
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("Error!",new StringBuffer("No se ha podido").append(" cambiar al estado ").append(estado).append(" el grupo").append(" con el nombre &quot;").append(helperRecursoGrupoActual.getNombreGrupo(idGrupo)).append("&quot; debido a ").append("que no es un grupo con la propiedad multigrupos").toString());
			}
			if(resultadoOperacion!=null && resultadoOperacion.compareTo(TEXTOS.POR_EL_VALOR_DE_MULTIGRUPOS_NO_PUEDE_RESTAURARSE_UNO_DE_LOS_GRUPOS)==0)
			{
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("Error!",new StringBuffer("No se han podido").append(" cambiar al estado ").append(estado).append(" &quot;los grupos&quot;").append(" que se muestran en pantalla debido a la propiedad multigrupos.").toString());
			}
			// The helper is committed only after all alerts and the list are built. Any exception
			// rolls it back.
			html+= helperRecursoGrupoActual.getHTMLGrupos();
			helperRecursoGrupoActual.commit();
			return html;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			helperRecursoGrupoActual.rollback();
			return "Error en la generación de la página";
		}
	}
	protected String getNombrePagina()
	{
		return "grupo.jsp";
	}
	public String getTituloLink()
	{
		// The shortcut letter is wrapped in its own span followed by "rupos", so with "G" the menu
		// shows "Grupos" with the G marked. The quoted part is the link's title.
		String msj = new StringBuffer("\"Grupos Intercomisi&oacute;n\"><i  class='").append(ICONO_FA.HERR_GRUPOS).append("'></i><span name='opcionMenu'>&nbsp;&nbsp;<span>").append(getTeclaAccesoRapido()).append("</span>rupos</span>").toString();
		if(getPagina() instanceof PaginaComision)
			msj = new StringBuffer("\"Grupos de la Comisi&oacute;n\"><i  class='").append(ICONO_FA.HERR_GRUPOS).append("'></i><span name='opcionMenu'>&nbsp;&nbsp;<span>").append(getTeclaAccesoRapido()).append("</span>rupos</span>").toString();
		return msj;
	}

	public String getTeclaAccesoRapido()
	{
		return "G";
	}

	public String getTituloContenido()
	{
		// Defaults to "Grupos de" plus the classroom name. Group pages use the group name instead,
		// and commission pages refresh and use the commission name.
		String aulaOComision = getPagina().getNombreAula();
		String resultado = new StringBuffer("Grupos de ").append(aulaOComision).toString();
		if(getPagina() instanceof PaginaGrupo)
			resultado = ((PaginaGrupo)getPagina()).getNombreGrupo();
		else if(getPagina() instanceof PaginaComision)
		{
			HelperPaginaComision helperPaginaComision = new HelperPaginaComision(getPagina());
			try
			{
				// The commission name is refreshed through the helper before it is read. On
				// failure the title becomes the error text.
				helperPaginaComision.actualizaNombreComisionPagina();
				aulaOComision = ((PaginaComision)getPagina()).getNombreComision();
				resultado = new StringBuffer("Grupos de ").append(aulaOComision).toString();
				helperPaginaComision.commit();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				helperPaginaComision.rollback();
				return "Error en la generación de la página";
			}
		}
		return resultado;
	}
	public void setResultadoOperacion(String resultadoOperacion_)
	{
		resultadoOperacion = resultadoOperacion_;
	}
	public String getResultadoOperacion()
	{
		return resultadoOperacion;
	}
	/**
	 * Obtiene el texto del nombre de grupo.
	 */
	public String getNombreGrupo()
	{
		// These text getters return fixed TEXTOS values used as group wording: singular, plural,
		// articles and participles.
		return TEXTOS.GRUPO;
	}
	/**
	 *
	 * Pre: existen grupos o no
	 * Post: retorna el texto plural correspondiente
	 */
	public String getNombreGrupoPlural()
	{
		return TEXTOS.GRUPOS;
	}
	/**
	 *
	 * Pre: existen grupos o no
	 * Post: retorna el artículo singular correspondiente
	 */
	public String getGrupoArticuloElLa()
	{
		return TEXTOS.EL;
	}
	/**
	 *
	 * Pre: existen grupos o no
	 * Post: retorna el texto correspondiente a modificado
	 */
	public String getGrupoModificado()
	{
		return TEXTOS.MODIFICADO;
	}
	/**
	 *
	 * Pre: existen grupos o no
	 * Post: retorna el artículo plural correspondiente
	 */
	public String getGrupoArticuloLosLas()
	{
		return TEXTOS.LOS;
	}
	/**
	 *
	 * Pre: existen grupos o no
	 * Post: retorna el texto correspondiente a eliminados
	 */
	public String getGrupoEliminados()
	{
		return TEXTOS.ELIMINADOS;
	}
	
	public String getNombreHerramienta()
	{
		return TIPO_RECURSO.GRUPO;
	}
}
