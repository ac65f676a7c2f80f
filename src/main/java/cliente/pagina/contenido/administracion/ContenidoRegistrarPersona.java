/*
 * Public self-registration page. getHTMLVista runs procesarAccion for the submitted action and
 * chooses what to show from the string it returns. An empty result shows instructions and the
 * personal data form. The image-text error shows a warning and the form again. Any other result is
 * shown as it is. procesarAccion acts only on the add-person action: it takes and removes the
 * image value stored in the session, checks the typed text, and asks the helper to add the person.
 * The helper is created on each request, committed after rendering and rolled back on error.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperRegistrarPersonas;

import utils.ajax.ControlesAJAXSIAT;

public class ContenidoRegistrarPersona extends VistaContenido
{
	HelperRegistrarPersonas helperRegistrarPersonas = null;

    public ContenidoRegistrarPersona()
    {
    }

    public String getTeclaAccesoRapido()
    {
	    return "";
    }

    public ContenidoRegistrarPersona(Pagina pagina)
    {
    	this.setPagina(pagina);
    }

    public String getHTMLVista()
    {
      String html="";

        try {
            System.out.println("getHTMLVista");
            // The helper must be set before procesarAccion runs, because procesarAccion calls it
            // through this field.
            this.helperRegistrarPersonas = new HelperRegistrarPersonas(this.getPagina());

            String accion = this.getPagina().getParameter("Accion");
            System.out.println("getHTMLVista accion: "+accion);

            // The typed image text is read here only to print it; procesarAccion reads it again.
            String captcha = this.getPagina().getParameter(PARAMETROS_PAGINAS.VALOR_CAPTCHA);
            System.out.println("getHTMLVista captcha: "+captcha);

            String resultadoAccion=this.procesarAccion(accion);

            html+="       <h1>"+this.getTitulo()+"</h1>\n";
            html+="<p>      </p>\n";

            // Routing depends on exact text. Empty means no add action was run, and the error text
            // must match the string procesarAccion returns for a failed image check word for word.
            if (resultadoAccion.compareTo("")==0){
                html+="<p> " +
                        "Lea y complete cuidadosamente la información solicitada. "+
                        "<strong>Verifique escribir correctamente su correo electrónico</strong> "+
                        "ya que recibirá en su casilla la clave para acceder al sistema. " +
                        "</p>\n";
            	html+=this.helperRegistrarPersonas.VistaDatosPersonales();
            }
            else if (resultadoAccion.compareTo("Error al Ingresar el Texto de la Imagen")==0)
             {
                html+="<h2>El texto ingresado no coincide con el de la imagen</h2><p>Por favor, intentelo nuevamente</p>\n";
            	html+=this.helperRegistrarPersonas.VistaDatosPersonales();
             }
             else
                 html+= resultadoAccion;
            System.out.println("getHTMLVista antes del commit");
            this.helperRegistrarPersonas.commit();
            return html;
        }
        catch(Exception ex){
            ex.printStackTrace();
            this.helperRegistrarPersonas.rollback();
            // Unlike the other pages in this package, an error returns fixed plain text instead of
            // going through Utils.informarExcepcion.
            return "Error en la generación de la página";
        }
    }

    public String getTitulo()
    {
        return TITULOS_PAGINAS.REGISTRAR_PERSONA;
    }

    protected String getNombrePagina()
    {
    	return "registrar_persona.jsp";
    }

    public String getTituloLink()
    {
      // Gives the registration title in quotes, then a closing bracket, then the same title again
      // as the link text.
      return ""+"\""+TITULOS_PAGINAS.REGISTRAR_PERSONA+"\">"+
              TITULOS_PAGINAS.REGISTRAR_PERSONA;
    }

    public String getImagenLink()
    {
        return "";
    }

    public String getLinkMenu()
    {
    	return this.getHTMLLinkMenu();
    }

    public String getNombreRecurso()
    {
    	return RECURSOS.ADMINISTRACION;
    }

    protected String getSubcarpetaRecurso()
    {
    	return "";
    }

    private String procesarAccion(String accion) throws Exception
    {

    	 try{
             String html=null;
             html="";

         	 // A missing or different action returns the empty string, which makes getHTMLVista
         	 // show the blank form.
         	 if (accion == null || accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR_PERSONA)!=0){
          		   return "";
         	 }

         	 // The stored value is removed before it is checked, so each stored value can be used
         	 // for only one attempt. A second submission that arrives without a new stored value
         	 // fails the check.
         	 String numeroAleatorio = (String) this.getPagina().getSession().getAttribute("numeroAleatorio");
         	 this.getPagina().getSession().removeAttribute("numeroAleatorio");
         	 String valorCaptcha = this.getPagina().getParameter(PARAMETROS_PAGINAS.VALOR_CAPTCHA);
         	 // Without a stored value or a sent value the check fails; spaces around the typed
         	 // text are dropped before comparing it with the word of the image chosen for the session.
         	 if (numeroAleatorio == null || valorCaptcha == null || !new ControlesAJAXSIAT().controlCaptcha(numeroAleatorio, valorCaptcha.trim())){
         		 return "Error al Ingresar el Texto de la Imagen";
         	 }
         	 // The helper's Boolean has three outcomes, handled in turn below: true, false and
         	 // null.
         	 Boolean AGREGAR_PERSONA = this.helperRegistrarPersonas.agregarPersona();

         	// True means the person was already registered, and the message points them to the
         	// mail that was sent.
         	if (AGREGAR_PERSONA!=null && AGREGAR_PERSONA.booleanValue())
         	{
         		return "<h3>NO Se ha realizado la registración debido a que Ud. ya esta registrado en el "+DATOS_GENERALES.SIGLA_SISTEMA+", revise su correo.</h3>"+
	            	"<p>El proceso de registro en el "+DATOS_GENERALES.SIGLA_SISTEMA+" ha finalizado. " +
	           		"Por favor, revise su correo alli se ha enviado el usuario y la contraseña ya registrado. " +
	           		"Podrá modificar esta informacion una vez que ingrese en el sistema.</p>"+
	           		"<p>Si no ha recibido el correo por favor <strong>verifique su carpeta de Spam o correo no deseado</strong>. Por cualquier problema puede escribir a "+DATOS_GENERALES.MAIL_CONTACTO+".</p>";
         	}

         	// Any non-null value that gets here is false, which means a new registration
         	// succeeded.
         	if (AGREGAR_PERSONA != null)
             {
                 return "<h3>Se ha registrado correctamente en el "+DATOS_GENERALES.SIGLA_SISTEMA+", revise su correo</h3>"+
            	"<p>El proceso de registro en el "+DATOS_GENERALES.SIGLA_SISTEMA+" ha finalizado. " +
           		"Por favor, revise su correo para conocer el usuario y la contraseña que se la ha asignado automáticamente. " +
           		"Podrá modificar esta informacion una vez que ingrese en el sistema.</p>"+
           		"<p>Si no ha recibido el correo por favor <strong>verifique su carpeta de Spam o correo no deseado</strong>. Por cualquier problema puede " +
           		"escribir a "+DATOS_GENERALES.MAIL_CONTACTO+".</p>";
             }

            // Null means the mail could not be sent, so registration is reported as not done.
            return "<h3>NO Se ha registrado en el "+DATOS_GENERALES.SIGLA_SISTEMA+" ya que el sistema no pudo enviar un mail " +
            		"a su correo</h3>" +
            		"<p>El proceso de registro en el "+DATOS_GENERALES.SIGLA_SISTEMA+" requiere un correo existente</p>" +
            		"<p><strong>Por cualquier problema puede escribir a "+DATOS_GENERALES.MAIL_CONTACTO+".</strong></p>";
         }
         catch(Exception ex){
            ex.printStackTrace();
            // The exception is rethrown after printing, so the catch in getHTMLVista rolls back
            // the helper and shows the fixed error text.
            throw ex;
         }
    }

    public String getNombreHerramienta()
    {
    	return TIPO_RECURSO.SECRETARIA;
    }
}
