package cliente.pagina.contenido.grupo.jerarquia.integracion;

import cliente.pagina.Pagina;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

public class ContenidoSolicitud extends ContenidoIntegracion
{
	public ContenidoSolicitud()
	{
	}
	
	public ContenidoSolicitud(Pagina pagina)
	{
		// Goes through setPagina so the result and id parameters are loaded for the messages.
		setPagina(pagina);
	}
	
	/**
	 * Returns the plain title without the page suffix added by the base class.
	 */
	public String getTitulo()
	{
		return getTituloIntegracionParticular();
	}
	
	public String getHTMLVista() 
	{
		return super.getHTMLVista();
	}

	public String getTituloIntegracionParticular()
	{
		return TITULOS_PAGINAS.SOLICITUDES_DE_INTEGRACION;
	}
	
	protected String getNombrePagina()
	{
		return "solicitudes.jsp";
	}
	
	public String getTituloLink()
	{
		return "\"Solicitudes de Integraci&oacute;n al Grupo\">Solicitudes";
	}

	public String getNombreRecurso()
	{
		// Being SOLICITUD, the base view shows no new invitation button on this page.
		return RECURSOS.SOLICITUD;
	}

	public String getNombreGrupo()
	{
		return TEXTOS.SOLICITUD;
	}

	public String getNombreGrupoPlural()
	{
		return TEXTOS.SOLICITUDES;
	}

	/**
	 * Uses the same article and participle words as invitations for the result messages.
	 */
	public String getGrupoArticuloElLa()
	{
		return TEXTOS.LA;
	}

	public String getGrupoModificado()
	{
		return TEXTOS.MODIFICADA;
	}

	public String getGrupoArticuloLosLas()
	{
		return TEXTOS.LOS;
	}
	
	public String getGrupoEliminados()
	{
		return TEXTOS.ELIMINADOS ;
	}
	
	public String getSubcarpetaRecurso()
	{
		return CARPETAS_ARCHIVOS_RECURSO.GRUPOS;
	}
	
	public String getNombreHerramienta() 
	{
		return TIPO_RECURSO.GRUPO;
	}
}
