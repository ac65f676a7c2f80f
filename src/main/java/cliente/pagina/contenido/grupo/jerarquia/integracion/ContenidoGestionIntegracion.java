package cliente.pagina.contenido.grupo.jerarquia.integracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.grupo.jerarquia.integracion.HelperGestionIntegracion;

/**
 * Content view for the integrations management page; it builds the heading plus the helper's HTML
 * inside one database transaction.
 */
public class ContenidoGestionIntegracion extends VistaContenido
{
	public ContenidoGestionIntegracion()
	{
	}
	
	public ContenidoGestionIntegracion(Pagina pagina)
	{
		super.setPagina(pagina);
	}
	
	public String getTitulo() 
	{
		return "Integraciones";
	}

	protected String getSubcarpetaRecurso() 
	{
		return CARPETAS_ARCHIVOS_RECURSO.GRUPOS;
	}
	
	public String getNombreRecurso() 
	{
		return RECURSOS.GESTION_INTEGRANTES;
	}
	
	public String getHTMLVista() 
	{
		String html="";
		// The helper is created outside the try, so a failure in its constructor is not caught
		// here and no error text is returned.
		HelperGestionIntegracion helperGestionIntegracion = new HelperGestionIntegracion(getPagina());
		try
		{		
		    html+="       <h1>"+getTituloContenido()+"</h1>\n\t";
		    html+=helperGestionIntegracion.getHTMLGestionIntegracion();

			//se realiza el commit con la bd
			helperGestionIntegracion.commit();
			return html;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			//Si hay algun problema al generar la vista se vuelve el estado de la base de datos al comienzo de la transaccion
			helperGestionIntegracion.rollback();
		}
		//mensaje devuelto cuando hay algun problema para generar la página 
		return "Error en la generación de la página";
	}

	protected String getNombrePagina() 
	{
		return "gestion_integracion.jsp";
	}
	
	public String getTituloLink()
	{
		// The link text begins with a closing quote and '>', so the caller must place it inside an
		// opening tag attribute. The access key letter is wrapped in its own span and the rest
		// reads "ntegraciones", so changing the key also needs this text changed.
		return "\"Invitaciones - Solicitudes\"><i class='"+ICONO_FA.HERR_INTEGRACIONES+"'></i><span name='opcionMenu'>&nbsp;&nbsp;<span>"+getTeclaAccesoRapido()+"</span>ntegraciones</span>";
	}

	public String getTeclaAccesoRapido() 
	{
		return "I";
	}
	
	public String getTituloContenido() 
	{
		return "Integraciones";
	}
	
	public String getNombreHerramienta() 
	{
		return TIPO_RECURSO.GRUPO_INTEGRACIONES;
	}
}
