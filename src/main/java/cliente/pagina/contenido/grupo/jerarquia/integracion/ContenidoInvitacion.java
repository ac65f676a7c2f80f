package cliente.pagina.contenido.grupo.jerarquia.integracion;

import cliente.pagina.Pagina;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

/**
 * Clase que implementa la página de invitaciones
 */
public class ContenidoInvitacion extends ContenidoIntegracion
{	
	public ContenidoInvitacion()
	{
	}
	
	public ContenidoInvitacion(Pagina pagina)
	{
		// Uses the overridden setPagina so the result and integration id parameters are read from
		// the request.
		setPagina(pagina);
	}
	
	public String getHTMLVista() 
	{
		return super.getHTMLVista();
	}

	/**
	 * Overrides the base title so this page shows no page suffix.
	 */
	public String getTitulo()
	{
		return getTituloIntegracionParticular();
	}

	public String getTituloIntegracionParticular()
	{
		return TITULOS_PAGINAS.INVITACIONES_DE_INTEGRACION;
	}
	
	protected String getNombrePagina()
	{
		return "invitaciones.jsp";
	}
	
	public String getTituloLink()
	{
		return "\"Invitaciones de Integraci&oacute;n al Grupo\">Invitaciones";
	}

	public String getNombreRecurso()
	{
		// Returning INVITACION is what makes the base view add the new invitation button.
		return RECURSOS.INVITACION;
	}

	public String getNombreGrupo()
	{
		return TEXTOS.INVITACION;
	}

	public String getNombreGrupoPlural()
	{
		return TEXTOS.INVITACIONES;
	}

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
		// Tool type is GRUPO here, while the management page uses GRUPO_INTEGRACIONES.
		return TIPO_RECURSO.GRUPO;
	}
}
