/*
 * Builds the start page for a carrera. getPathNombrePagina forms a refresh URL with the aula id,
 * the current month and the current year. getHTMLVista renders the organization header, alerts,
 * latest news and subject list through HelperPaginaCarrera, commits, and then records the last
 * access through a second helper.
 */
package cliente.pagina.contenido.inicio;

import cliente.pagina.Pagina;

import helpers.paginaAula.HelperPaginaCarrera;

import java.util.Date;

import utils.UtilsGenerarHtml;

public class ContenidoInicioCarrera extends ContenidoInicioCurso
{
	public ContenidoInicioCarrera()
	{
		super();
	}

	public ContenidoInicioCarrera(Pagina pagina)
	{
		super(pagina);
	}

	public String getPathNombrePagina()	{
		//formar el Refresh con el tiempo actual en milisegundos

		int mes=new java.util.Date().getMonth() + 1; //MES ACTUAL
		// getYear counts from 1900, so 1900 is added, and getMonth is zero-based, hence the +1.
		// This line also assigns the inherited anio field, while mes stays local.
		anio=new java.util.Date().getYear() + 1900; //AÑO NORMAL

		// The page's aula id is sent under the idOrganizacion parameter.
		String paginaForward="index.jsp?idOrganizacion="+getPagina().getIdAula()
				+"&"
			+"Mes"+"="+mes
		  +"&"
		+"Anio"+"="+anio;
			


		return UtilsGenerarHtml.agregarParametroUrl(paginaForward,"REFRESH",new Long( (new java.util.Date()).getTime()));
	}

	/**
	 * Devuelve la representacion HTML para la pagina de inicio de la CARRERA
	 */
	public String getHTMLVista()
	{
		HelperPaginaCarrera helperPaginaCarrera = new HelperPaginaCarrera(getPagina());

		try
		{
			String html=helperPaginaCarrera.getHTMLEncabezadoOrganizacion();
			html+=helperPaginaCarrera.getHTMLAlertas();
			
			// A news string longer than 30 characters adds the news, then the quick-communication
			// modal, then the subject list. Otherwise only the subject list follows the alerts and
			// the news text is not used.
			String noticia=helperPaginaCarrera.getHTMLUltimaNoticia();
			//si existe la noticia se muestra antes de las materias
			if(noticia.length()>30)
			{
				html+=noticia;
				html += UtilsGenerarHtml.getHTMLModalComunicacionRapida("carrera_", getPagina());
			}
			else
			{
				html += helperPaginaCarrera.getHTMLMateriasOrganizacion();
			}
			
			if(noticia.length()>30)
			{
				html += helperPaginaCarrera.getHTMLMateriasOrganizacion();
			}
			
			helperPaginaCarrera.commit();

			// The last-access update runs in a fresh helper after the first one is committed; if
			// it throws, the catch rolls back this second helper.
			helperPaginaCarrera = new HelperPaginaCarrera(getPagina());
			helperPaginaCarrera.actualizaUltimoAcceso();
			helperPaginaCarrera.commit();
			
			return html;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			helperPaginaCarrera.rollback();

			return "Error en la generaci\u00f3n de la p\u00e1gina";
		}
	}
}
