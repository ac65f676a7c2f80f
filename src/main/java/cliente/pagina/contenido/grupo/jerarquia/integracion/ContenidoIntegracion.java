package cliente.pagina.contenido.grupo.jerarquia.integracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.grupo.jerarquia.integracionEditar.ContenidoInvitacionEditar;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;

import helpers.grupo.jerarquia.integracion.HelperIntegracion;

import java.util.Date;

import utils.TagsHTML;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

/**
 * Base view shared by invitations and solicitudes; subclasses supply the title and the Spanish
 * article and participle words used in the result messages.
 */
public abstract class ContenidoIntegracion extends VistaContenido
{
	private String resultadoOperacion;
	//para mostrar texto especifico en la edición, creación o eliminación 
	private Long idIntegracion = null;
	
	public abstract String getTituloIntegracionParticular();
	public abstract String getNombreGrupo();	
	public abstract String getNombreGrupoPlural();
	public abstract String getGrupoArticuloElLa();
	public abstract String getGrupoModificado();
	public abstract String getGrupoArticuloLosLas();
	public abstract String getGrupoEliminados();	
	
	protected String generarHtmlBotonRealizarInvitacionConPermiso()
	{
		String html = "";
		Pagina pagina = getPagina();
		//si el usuario que ve la página tiene permiso de escritura
		if(pagina.obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA)==0)
		{
			html = generarHtmlBotonRealizarInvitacion();			
		}
		return html;
	}
	
	/**
	 * Returns null when the type matches neither invitation nor solicitude, so callers must check
	 * the result.
	 */
	public static ContenidoIntegracion getTipoIntegracion(String tipoIntegracion, Pagina pagina)
	{
		ContenidoIntegracion contenidoIntegracion = null;
		
		if(tipoIntegracion.compareTo(RECURSOS.INVITACION)==0)
		{
			contenidoIntegracion = new ContenidoInvitacion(pagina);
		}
		if(tipoIntegracion.compareTo(RECURSOS.SOLICITUD)==0)
		{
			contenidoIntegracion = new ContenidoSolicitud(pagina);
		}
		
		return contenidoIntegracion;
	}
	
	public String getHTMLVista() 
	{
		HelperIntegracion helperIntegracion = null; 
		try
		{	
			helperIntegracion = new HelperIntegracion(getPagina(), this);
			
			String html="       <h1>"+getTitulo()+"</h1>\n\t";

			// Each message depends on an exact string match with the result parameter; any other
			// value shows no alert. The two error texts are literal strings, so they must match
			// whatever the redirecting page sends.
			if((resultadoOperacion!=null)&&
			    (resultadoOperacion.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA)==0))
			{
			  html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("",
			        getGrupoArticuloElLa()+" "+
			        getNombreGrupo()+
			        " con el t&iacute;tulo &quot;"+helperIntegracion.getTituloTexto(idIntegracion)+"&quot; "+
			        "ha sido "+getGrupoModificado()+" correctamente.");
			}
			if((resultadoOperacion!=null)&&
			    (resultadoOperacion.compareTo("Error en la Actualización de los Datos")==0))
			{
			  html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("Error!",
			        "No se ha podido actualizar "+getGrupoArticuloElLa()+" "+getNombreGrupo()+" con el t&iacute;tulo &quot;"+
			        helperIntegracion.getTituloTexto(idIntegracion)+"&quot;\n");
			}
			  
			if((resultadoOperacion!=null)&&
				(resultadoOperacion.compareTo(TEXTOS.ELIMINACION_DE_DATOS_EXITOSA)==0))
			{
			  html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("",
			        getGrupoArticuloLosLas()+" "+
			        getNombreGrupoPlural()+" han sido "+
			        getGrupoEliminados()+" correctamente.");
			}
  			if((resultadoOperacion!=null)&&
  			    (resultadoOperacion.compareTo("Error en la Eliminación de los Datos")==0))
  			{
          	   html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("",
          	         getGrupoArticuloLosLas()+" "+getNombreGrupoPlural()+
          	         " NO han sido "+getGrupoEliminados()+
          	         " correctamente. ");
  			}

			// The new invitation button is offered only on the invitations view, and only to users
			// with write permission.
			if (getNombreRecurso().compareTo(RECURSOS.INVITACION)==0)
			  html+=generarHtmlBotonRealizarInvitacionConPermiso();
  			  
			// Shows the last 3 integrations in full, then a summarised list using the counts 3 and
			// 3.
			html+= helperIntegracion.getHTMLUltimasIntegracionesCompletas(getNombreRecurso(), 3);
			html+= helperIntegracion.getHTMLUltimasIntegracionesResumidas(getNombreRecurso(), 3, 3);
			// The current time in milliseconds is added as a REFRESH parameter so each link URL is
			// different, for example REFRESH=1700000000000.
			html+= "   <div align=\"center\" class=\"linkVolver\" ><a href=\""+getPagina().getPathPaginas()+"gestion_integracion.jsp"+
				    "?"+"REFRESH"+"="+new Long(new Date().getTime())+
				    "\">Ir al inicio de las integraciones</a></div>\n\t\t";
			
			// Commit only after the whole page is built; on any exception the transaction is
			// rolled back and a fixed error text is returned instead.
			helperIntegracion.commit();
			return html;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			//Si hay algun problema al generar la vista se vuelve el estado de la base de datos al comienzo de la transaccion
			if(helperIntegracion!=null)
			   helperIntegracion.rollback();
		}
		//mensaje devuelto cuando hay algun problema para generar la página 
		return "Error en la generación de la página";
	}

	public String getTitulo() 
	{
		// String.valueOf turns a null particular title into "null" rather than throwing; the page
		// suffix is then appended.
		String msj = 
			new StringBuffer(String.valueOf(getTituloIntegracionParticular())).
			append(getPagina().getPosFijoNombrePagina()).
			toString();
		return msj;
	}
	
	protected String generarHtmlBotonRealizarInvitacion()
	{
		String html="";
		ContenidoInvitacionEditar contenidoInvitacionEditar = new ContenidoInvitacionEditar(getPagina());
		// This first value is overwritten on the next line.
		String paginaFoward = contenidoInvitacionEditar.getPathNombrePagina();
		paginaFoward = UtilsGenerarHtml.agregarParametroUrl(contenidoInvitacionEditar.getPathNombrePagina(), 
	            "Accion", ACCIONES_A_REALIZAR.REALIZAR);
		html+= TagsHTML.botonSubmenu("", "", "",
				ICONO_FA.AGREGAR,
				"Realizar Nueva Invitaci&oacute;n",
				"MM_goToURL('parent','"+paginaFoward+"');return document.MM_returnValue",
		 	    false, "Realizar Nueva Invitaci&oacute;n");
		html+= TagsHTML.linea();
		return html;
	}	
	
	public void setPagina(Pagina pagina) 
	{
		super.setPagina(pagina);
		// Each field is set only when its parameter is present, so a missing parameter keeps the
		// earlier value.
		if(pagina.getParameter("ResultadoOperacion")!=null)
  		  resultadoOperacion = pagina.getParameter("ResultadoOperacion");
  		if(pagina.getParameter(PARAMETROS_PAGINAS.ID_INTEGRACION)!= null)
		  idIntegracion = new Long(pagina.getParameter(PARAMETROS_PAGINAS.ID_INTEGRACION));
	}
	 
	protected String getSubcarpetaRecurso() 
	{
		return CARPETAS_ARCHIVOS_RECURSO.GRUPOS;
	}

	/**
	 * @param resultadoOperacion El resultadoOperacion a establecer.
	 */
	public void setResultadoOperacion(String resultadoOperacion) 
	{
		this.resultadoOperacion = resultadoOperacion;
	}

	/**
	 * @return Returns the resultadoOperacion.
	 */
	public String getResultadoOperacion() 
	{
		return resultadoOperacion;
	}
	
	public String getTeclaAccesoRapido() 
	{
		return "I";
	}
}
