package cliente.pagina.contenido.grupo.jerarquia.integracionEditar;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;

import helpers.grupo.jerarquia.integracionEditar.HelperIntegracionEditar;

import java.util.Date;

import utils.UtilsGetHtmlResponsivo;

/**
 * Base view for editing a group integration. Subclasses supply the nouns and gendered articles for
 * the messages and must set contenidoPadre before setPagina or getHTMLVista runs.
 */
public abstract class ContenidoIntegracionEditar extends VistaContenido
{
	/**
	 * Defaults to ACTUALIZAR, so with no "Accion" parameter the form is built for the current
	 * idTexto.
	 */
	private String accion = ACCIONES_A_REALIZAR.ACTUALIZAR;
	private Long idTexto = null;
	private String resultadoOperacion;

	protected VistaContenido contenidoPadre = null;


	public ContenidoIntegracionEditar()
	{
	}


	public ContenidoIntegracionEditar( Pagina pagina )
	{
		setPagina( pagina );
	}


	/**
	 * Each request parameter overrides its field only when present; a missing one keeps the
	 * earlier value.
	 */
	public void setPagina( Pagina pagina )
	{
		super.setPagina( pagina );
		if ( pagina.getParameter( "Accion" ) != null )
		{
			accion = pagina.getParameter( "Accion" );
		}
		if ( pagina.getParameter( "idTexto" ) != null )
		{
			// A non-numeric "idTexto" throws NumberFormatException from here, before any view is
			// built.
			idTexto = new Long( pagina.getParameter( "idTexto" ) );
		}
		if ( pagina.getParameter( "ResultadoOperacion" ) != null )
		{
			resultadoOperacion = pagina.getParameter( "ResultadoOperacion" );
		}
	}


	/**
	 * Contruye el HTML de la vista
	 */

	public String getHTMLVista()
	{
		HelperIntegracionEditar helperIntegracionEditar = null;

		try
		{
			helperIntegracionEditar = new HelperIntegracionEditar( getPagina(), this );

			String html = "       <h1>" + getTitulo() + "</h1>\n\t";

			// The alerts compare resultadoOperacion by exact text, so the two error strings must
			// match exactly what the caller sets, accents included.
			if ( resultadoOperacion != null && resultadoOperacion.compareTo( TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA ) == 0 )
			{
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto( "",getTextoArticuloElLa() + " " + getNombreIntegracion() + " con el t&iacute;tulo &quot;" + helperIntegracionEditar.getTituloTexto(idTexto) + "&quot; ha sido " +  getTextoModificado() + " correctamente." );
			}
			if ( resultadoOperacion != null && resultadoOperacion.compareTo( "Error en la Actualizaci\u00f3n de los Datos" ) == 0 )
			{
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion( "Error!", "No se ha podido actualizar " + getTextoArticuloElLa() + " " + getNombreIntegracion() + " con el t&iacute;tulo &quot;" + helperIntegracionEditar.getTituloTexto(idTexto) + "&quot;" );
			}
			if ( resultadoOperacion != null && resultadoOperacion.compareTo( TEXTOS.ELIMINACION_DE_DATOS_EXITOSA ) == 0 )
			{
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto( "",getTextoArticuloLosLas() + " " + getNombreIntegracionPlural() + " han sido " + getTextoEliminados() + " correctamente." );
			}
			if ( resultadoOperacion != null && resultadoOperacion.compareTo( "Error en la Eliminaci\u00f3n de los Datos" ) == 0 )
			{
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion( "",getTextoArticuloLosLas() + " " + getNombreIntegracionPlural() + " NO han sido " + getTextoEliminados() + " correctamente. " );
			}			
			// REALIZAR builds an empty form for a new integration; any other action, including
			// null, edits getIdTexto().
			if ( accion != null && accion.compareTo( ACCIONES_A_REALIZAR.REALIZAR ) == 0 )
			{
				html += helperIntegracionEditar.generarHtmlAgregarModificarIntegracion( null );
			}
			else
			{
				html += helperIntegracionEditar.generarHtmlAgregarModificarIntegracion( getIdTexto() );
			}
			// Solicitudes skip the list and return links while a new one is being made (REALIZAR);
			// every other resource always shows them.
			if ( getNombreRecurso().compareTo(RECURSOS.SOLICITUD) != 0 || 
				 ( getNombreRecurso().compareTo(RECURSOS.SOLICITUD) == 0 && (accion != null && accion.compareTo( ACCIONES_A_REALIZAR.REALIZAR ) != 0) ) )
			{
				html += helperIntegracionEditar.generarHtmlListaIntegracionesAModificarEliminar(getNombreRecurso());
				html += "\n\t\t";
				// The parent view needs the current page before its path can be used for the
				// return link.
				contenidoPadre.setPagina( getPagina() );
				
				if ( getNombreRecurso().compareTo(RECURSOS.INVITACION) == 0 ){
					html += "   <div align=\"center\" class=\"linkVolver\" ><a href=\"" + contenidoPadre.getPathNombrePagina() + "\">Ir al inicio de las invitaciones del grupo" + "</a></div>" + "\n\t\t";
				}
				else if ( getNombreRecurso().compareTo(RECURSOS.SOLICITUD) == 0 ){
					html += "   <div align=\"center\" class=\"linkVolver\" ><a href=\"" + contenidoPadre.getPathNombrePagina() + "\">Ir al inicio de las solicitudes del grupo" + "</a></div>" + "\n\t\t";
				}
				// The timestamp query value makes each link URL different, e.g.
				// REFRESH=1700000000000, so a cached page is not reused.
				html += "   <div align=\"center\" class=\"linkVolver\" ><a href=\"" + getPagina().getPathPaginas() + "gestion_integracion.jsp?" + "REFRESH" + "=" + new Long( (new Date()).getTime() ) + "\">Ir al inicio de las integraciones" + "</a></div>" + "\n\t\t";
			}
			helperIntegracionEditar.commit();

			return html;
		}
		catch ( Exception ex )
		{
			ex.printStackTrace();
			// The helper can still be null if its constructor threw, so rollback is guarded.
			if ( helperIntegracionEditar != null )
			{
				helperIntegracionEditar.rollback();
			}

			// The caller receives this text in place of the page; the error itself only reaches
			// the stack trace.
			return "Error en la generación de la página";
		}
	}


	/**
	 * Método abstract para obtener el título particular de la integracion
	 * 
	 * @return String
	 */
	public abstract String getTituloIntegracionParticular();


	/**
	 * Método abstract para obtener el nombre particular de la integracion
	 * 
	 * @return String
	 */
	public abstract String getNombreIntegracion();


	/**
	 * Método abstract para obtener el nombre particular plural de la
	 * integracion
	 * 
	 * @return String
	 */
	public abstract String getNombreIntegracionPlural();


	/**
	 * Método abstract para obtener el nombre de la subcarpeta donde se
	 * encuentran los arhivos recurso (para el caso en que sea grupos)
	 * 
	 * @return String
	 */
	public abstract String getSubcarpetaRecurso();


	/**
	 * Método protected para obtener el texto en neutro de la integración
	 * 
	 * @return String
	 */
	protected String getTextoArticuloElLa()
	{
		return TEXTOS.EL;
	} // items masculinos usa EL - items femeninos LA


	/**
	 * Método protected para obtener el texto en neutro de la integración
	 * 
	 * @return String
	 */
	protected String getTextoArticuloLosLas()
	{
		return TEXTOS.LOS;
	} // items masculinos usa LOS - items femeninos LAS


	/**
	 * Método protected para obtener el texto en neutro de la integración
	 * 
	 * @return String
	 */
	protected String getTextoModificado()
	{
		return TEXTOS.MODIFICADO;
	} // modificado masculinos usa modificado - items femeninos modificada


	/**
	 * Método protected para obtener el texto en neutro de la integración
	 * 
	 * @return String
	 */
	protected String getTextoModificados()
	{
		return TEXTOS.MODIFICADOS;
	} // modificadoS masculinos usa modificadoS - items femeninos modificadaS


	/**
	 * Método protected para obtener el texto en neutro de la integración
	 * 
	 * @return String
	 */
	protected String getTextoEliminados()
	{
		return TEXTOS.ELIMINADOS;
	} // eliminados masculinos usa eliminadoS - items femeninos eliminadaS


	/**
	 * Retorna el título de la página de acuerdo con la acción a realizar
	 */

	public String getTitulo()
	{
		// The action comes from a request parameter, so it is escaped before being placed in HTML;
		// the other parts are not escaped.
		return escaparHtml( accion ) + " " + getTituloIntegracionParticular() + getPagina().getPosFijoNombrePagina();
	}


	/**
	 * Escapes only <, >, " and '; '&' passes unchanged, so entities already in the text stay
	 * intact. Null returns null.
	 */
	private static String escaparHtml( String texto )
	{
		if ( texto == null )
		{
			return null;
		}
		StringBuilder sb = new StringBuilder( texto.length() );
		for ( int i = 0; i < texto.length(); i++ )
		{
			char c = texto.charAt( i );
			switch ( c )
			{
				case '<': sb.append( "&lt;" ); break;
				case '>': sb.append( "&gt;" ); break;
				case '"': sb.append( "&quot;" ); break;
				case '\'': sb.append( "&#39;" ); break;
				default: sb.append( c );
			}
		}
		return sb.toString();
	}


	/**
	 * Setea la acción a realizar
	 */

	public void setAccion( String accion )
	{
		// Reemplaza la acción actual
		this.accion = accion;
	}


	/**
	 * Retorna la acción a realizar
	 */

	public String getAccion()
	{
		return accion;
	}


	/**
	 * Retorna el atajo de teclado para acceder a la Vista
	 */
	public String getTeclaAccesoRapido()
	{
		// Keyboard shortcut letter for this view.
		return "I";
	}


	/**
	 * Setea la identificación del texto a editar
	 */

	public void setIdTexto( Long idTexto )
	{
		this.idTexto = idTexto;
	}


	/**
	 * Retorna la identificación del texto a editar
	 */

	public Long getIdTexto()
	{
		return idTexto;
	}


	/**
	 * Setea el resultado de la operación
	 */

	public void setResultadoOperacion( String resultadoOperacion )
	{
		this.resultadoOperacion = resultadoOperacion;
	}


	/**
	 * Retorna el resultado de la operación
	 */

	public String getResultadoOperacion()
	{
		return resultadoOperacion;
	}


}
