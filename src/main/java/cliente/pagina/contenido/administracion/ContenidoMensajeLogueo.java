/*
 * Page for managing the messages shown at login. It reads Accion, then saves a new message for the
 * add action or deletes one for the delete action. After that it shows the message form, filled in
 * when a message is being modified and empty otherwise, followed by the list of existing messages.
 * The helper is committed once after all steps, so a save or delete and the rendering after it
 * share one transaction. Any exception rolls that transaction back and returns error markup.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperMensajeLogueo;

import utils.Utils;

public class ContenidoMensajeLogueo extends VistaContenido
{  
	public ContenidoMensajeLogueo()
	{
	}
    
	public String getTeclaAccesoRapido()
    {
	    return "";
    }
    
	    public ContenidoMensajeLogueo(Pagina pagina)
        {
	        super(pagina);
        }
        
        public String getHTMLVista()
		{
			ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria - Administrar Mensajes Al Inicio");
			
			HelperMensajeLogueo helperMensajeLogueo = new HelperMensajeLogueo(this.getPagina());
		
			String html = "";

			try{
				html="       <h1>Secretaría</h1>\n";
				html+="       <h4>"+this.getTitulo()+"</h4>\n";
				
				String accion = getPagina().getParameter("Accion");				
				 // A null Accion skips both the save and the delete branches.
				 if (accion != null && (accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR_MENSAJE_LOGUEO)==0))
		 		    {	
	 		    	 	// The string returned by the save is discarded, so a successful save adds
	 		    	 	// nothing to the page here.
	 		    	 	grabarMensajeLogueo(helperMensajeLogueo);
		 		    }
				 else if (accion != null && (accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR)==0))
		 		    {	 		    	 		     
		 		    	getPagina().getParameter("idMensaje");
		 		    	// The helper's delete markup is placed above the form.
		 		    	html+=helperMensajeLogueo.eliminarMensajeLogueo();
		 		    }
				
				
				// This is a separate check from the chain above. Only the modify action loads an
				// existing message into the form; every other action, add and delete included,
				// gets the empty form.
				if (accion != null && (accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR)==0))
		 		    {
		 		    	String idMensaje = getPagina().getParameter("idMensaje");
		 		     	// Long.valueOf throws when idMensaje is missing or not numeric. The catch
		 		     	// below then rolls back the whole request, including any earlier step.
		 		     	html+=helperMensajeLogueo.generarHTMLMensajeLogueo(Long.valueOf(idMensaje));
		 		    }
				else
					html+=helperMensajeLogueo.generarHTMLMensajeLogueo(null);
				
				// The list of messages always follows the form, whatever the action was.
				html+=helperMensajeLogueo.getHTMLMensajesIngresos();
				
				helperMensajeLogueo.commit();		 		    			
				return html;
			}
	    	catch(Exception ex){
	    		ex.printStackTrace();	    		
	    		helperMensajeLogueo.rollback();
	    		return Utils.informarExcepcion(this.getPagina(), ex, this.getClass().getSimpleName()+".java", "getHTMLVista", ERRORES.SECRETARIA_MENSAJE_INICIO, false, false);
	    	}
	    }
        
        
        public String getTitulo()
	    {
	        return TITULOS_PAGINAS.AGREGAR_MENSAJE_LOGUEO;
	    }

        public String getTituloLink()
        {
          return "\"Agregando mensaje de logueo\">Agregar mensaje al inicio";                    
        }

        public String getImagenLink()
	    {
	        return "";
	    }

	    public String getNombreRecurso()
	    {
	        return RECURSOS.INICIO;
	    }

        
        /**
        *  Graba el mensaje de logueo
        */
        protected String grabarMensajeLogueo(HelperMensajeLogueo helperMensajeLogueo)
        throws Exception
        {    
		String resultado="";

		// Returns the helper's result. If the helper fails, the error goes to
		// Utils.generarExcepcion, and if that call returns normally the empty string is returned.
		try{
			 resultado = helperMensajeLogueo.grabarMensajeLogueo();
			 return (resultado);
		}
        catch(Exception e)
        {
        	Utils.generarExcepcion(e, this.getClass().getSimpleName()+".java", "grabarMensajeLogueo");
        }

        return (resultado);
        }

        public String getSubcarpetaRecurso()
        {
            return "";
        }

        protected String getNombrePagina()
        {
        	return "mensaje_logueo.jsp";
        }

        public String getNombreHerramienta()
        {
        	// The tool type reported here is AULA_VIRTUAL, while the other pages in this package
        	// report SECRETARIA.
        	return TIPO_RECURSO.AULA_VIRTUAL;
        }
}
