package cliente.pagina.contenido.grupo.jerarquia.integracionEditar;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.grupo.jerarquia.integracion.ContenidoInvitacion;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

/**
 * Invitation version of the editor: feminine article and participles, and a return link to the
 * group's invitations.
 */
public class ContenidoInvitacionEditar extends ContenidoIntegracionEditar
{


	public ContenidoInvitacionEditar()
	{
		// Required by the base view, which calls setPagina and getPathNombrePagina on this parent
		// without a null check.
		contenidoPadre = new ContenidoInvitacion();
	}


	public ContenidoInvitacionEditar( Pagina pagina )
	{
		// Must be assigned before setPagina so the parent already exists when the page is built.
		contenidoPadre = new ContenidoInvitacion();
		setPagina( pagina );
	}


	public String getTituloLink()
	{
		// Always throws; any caller asking this view for a link title fails.
		throw new UnsupportedOperationException( "Method getTituloLink() not yet implemented." );
	}


	/**
	 * Método abstract para obtener el título particular de la integracion
	 * 
	 * @return String
	 */
	public String getTituloIntegracionParticular()
	{
		return TITULOS_PAGINAS.INVITACION_DE_INTEGRACION;
	}


	/**
	 * Método abstract para obtener el nombre particular de la integracion
	 * 
	 * @return String
	 */
	public String getNombreIntegracion()
	{
		return TEXTOS.INVITACION;
	}


	/**
	 * Método abstract para obtener el nombre particular plural de la
	 * integracion
	 * 
	 * @return String
	 */
	public String getNombreIntegracionPlural()
	{
		return TEXTOS.INVITACIONES;
	}


	/**
	 * Método abstract para obtener el nombre particular de la integracion
	 * 
	 * @return String
	 */
	public String getNombreRecurso()
	{
		// The base view compares this value with RECURSOS.INVITACION to pick the invitations
		// return link.
		return RECURSOS.INVITACION;
	}


	protected String getNombrePagina()
	{
		return "invitacion_editar.jsp";
	}


	/**
	 * Método protected para obtener el texto en neutro de la integración
	 * 
	 * @return String
	 */
	protected String getTextoArticuloElLa()
	{
		// "Invitación" is feminine, so these overrides give LA, MODIFICADA, MODIFICADAS,
		// ELIMINADAS and LAS.
		return TEXTOS.LA;
	} // items masculinos usa EL - items femeninos LA


	/**
	 * Método protected para obtener el texto en neutro de la integración
	 * 
	 * @return String
	 */
	protected String getTextoModificado()
	{
		return TEXTOS.MODIFICADA;
	} // modificado masculinos usa modificado - items femeninos modificada


	/**
	 * Método protected para obtener el texto en neutro de la integración
	 * 
	 * @return String
	 */
	protected String getTextoModificados()
	{
		return TEXTOS.MODIFICADAS;
	} // modificadoS masculinos usa modificadoS - items femeninos modificadaS


	/**
	 * Método protected para obtener el texto en neutro de la integración
	 * 
	 * @return String
	 */
	protected String getTextoEliminados()
	{
		return TEXTOS.ELIMINADAS;
	} // eliminados masculinos usa eliminadoS - items femeninos eliminadaS


	/**
	 * Método protected para obtener el texto en neutro de la integración
	 * 
	 * @return String
	 */
	protected String getTextoArticuloLosLas()
	{
		return TEXTOS.LAS;
	} // items masculinos usa LOS - items femeninos LAS


	/**
	 * Método abstract para obtener el nombre de la subcarpeta donde se
	 * encuentran los arhivos recurso (para el caso en que sea grupos)
	 * 
	 * @return String
	 */
	public String getSubcarpetaRecurso()
	{
		return CARPETAS_ARCHIVOS_RECURSO.GRUPOS;
	}


	public String getNombreHerramienta()
	{
		return TIPO_RECURSO.GRUPO;
	}
}
