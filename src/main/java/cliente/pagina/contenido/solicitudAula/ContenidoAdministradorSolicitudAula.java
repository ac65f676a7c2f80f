/*
 * Drives the secretaría page that administers aula requests: a request carries either a bulk
 * action in "Accion2" or a single-request action in "Accion", and the page applies it before
 * listing the requests. getHTMLVista calls gestionarSolicitudesAulas, which performs the action
 * through its own helper and commits it, then turns the returned text into a success or warning
 * alert above the listing produced by a second helper held in the field. If anything throws, that
 * field helper is rolled back and a warning chosen from the action parameters is shown with a
 * cache-busting link back to administracion_solicitudes.jsp.
 */
package cliente.pagina.contenido.solicitudAula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_SOLICITUDES_AULAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.solicitudAula.HelperAdministradorSolicitudAula;

import java.util.Date;

import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoAdministradorSolicitudAula extends VistaContenido
{
    /**
     * Replaced with a fresh helper on every getHTMLVista call; it only builds and commits the
     * listing, while the actions run on separate helpers inside gestionarSolicitudesAulas.
     */
    HelperAdministradorSolicitudAula helperAdministradorSolicitudAula = null;
    
    public ContenidoAdministradorSolicitudAula() { }
    
    public ContenidoAdministradorSolicitudAula(Pagina pagina)
    {
        setPagina(pagina);
    }
    
    public String getHTMLVista(){
        ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Campus/Org - Administrar Creación Aulas");
        helperAdministradorSolicitudAula = new HelperAdministradorSolicitudAula(getPagina());
        String html = "";
        // Every render of this page drops the "PasoAnterior" session attribute, before the action
        // is processed.
        getPagina().getSession().removeAttribute("PasoAnterior");  
        try{
           String retorno = gestionarSolicitudesAulas();
           String htmlRetorno = "";
        
           // Only two return values get a banner: the mail-error text gives a warning that still
           // says the aula was created, and the success text gives a confirmation; any other
           // value, including the empty string when no action was sent, shows the listing with no
           // alert.
           if (retorno.compareTo(TEXTOS.ERROR_ENVIO_MAIL)==0){
              htmlRetorno = UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion(
                 "", 
                 "Algunos de los mail de confirmaci&oacute;n de creaci&oacute;n del aula rebot&oacute;. Aunque el aula se creo CORRECTAMENTE."
                    +"<strong>Verifique en la cuenta " + DATOS_GENERALES.MAIL_CONTACTO + " cual es el mail que ha rebotado.</strong>");
           }
           else if (retorno.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA)==0){
              htmlRetorno = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto(
                 "", "Se realizaron <strong>CORRECTAMENTE</strong> los cambios en la Base de Datos.");
           }
           html = "       <h1>Secretaría</h1>\n";
           html += "       <h4>"+getTitulo()+"</h4>\n";
           html += htmlRetorno;
           html += helperAdministradorSolicitudAula.generarHTMLAdministracionSolicitudesAulas();
           // The listing helper is committed only after its HTML has been generated; an exception
           // at any earlier point jumps to the rollback below.
           helperAdministradorSolicitudAula.commit();       
           return html;
        }catch(Exception ex){
           // The rollback reaches only the field helper; anything gestionarSolicitudesAulas
           // already committed on its own helpers stays in the database.
           helperAdministradorSolicitudAula.rollback();
           html = "";
            
           String accion2 = getPagina().getParameter("Accion2");
           if (accion2 != null) 
           {
                 // The bulk action picks the warning: confirmation-mail actions give the bounce
                 // warning, bulk deletions give the deletion warning, state actions give the
                 // state-change warning, and any other value, such as a bulk creation, falls to
                 // the creation warning.
                 if(  accion2.compareTo(ACCIONES_A_REALIZAR.ENVIAR_MAIL_CONFIRMACION_NUEVAS) == 0
                   || accion2.compareTo(ACCIONES_A_REALIZAR.ENVIAR_MAIL_CONFIRMACION_CLONADAS) == 0
                   || accion2.compareTo(ACCIONES_A_REALIZAR.ENVIAR_MAIL_CONFIRMACION_PUBLICA) == 0
                   || accion2.compareTo(ACCIONES_A_REALIZAR.ENVIAR_MAIL_CONFIRMACION_STANDARTS) == 0
                 ){           
                   html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion(
                      "", 
                      "Algunos de los mail de confirmaci&oacute;n de creaci&oacute;n del aula rebot&oacute;."
                         +"<br/><strong>Verifique en la cuenta " + DATOS_GENERALES.MAIL_CONTACTO + " cual es el mail que ha rebotado.</strong>");
              }
              else if( accion2.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_CLONADAS) == 0
                    || accion2.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_NUEVAS) == 0
                    || accion2.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_PUBLICAS) == 0
                    || accion2.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_STANDARTS) == 0
                 ){
                  html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion(
                     "", 
                     "No se pudieron eliminar correctamente la/s solicitud/es seleccionada/s."
                     +"<br/><strong>Aquella/s que ha/n tenido alg&uacute;n error en el momento de su eliminaci&oacute;n, se mantendr&aacute;n a&uacute;n en su estado previo al intento del eliminado.</strong>");
              }
              else if (   accion2.compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0
                      || accion2.compareTo(ACCIONES_A_REALIZAR.CORRECTA) == 0
                      || accion2.compareTo(ACCIONES_A_REALIZAR.INCORRECTA) == 0
                      || accion2.compareTo(ACCIONES_A_REALIZAR.ALERTADA) == 0
                 ){
                  html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion(
                     "", 
                     "No se pudieron cambiar de estado la/s solicitud/es seleccionada/s."
                     +"<br/><strong>Aquella/s que ha/n tenido alg&uacute;n error en el momento de su cambio de estado, se mantendr&aacute;n a&uacute;n en su estado previo al intento de cambio.</strong>");
              }
              else{
                  html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion(
                     "", 
                     "No se pudieron crear correctamente la/s aula/s seleccionada/s."
                     +"<br/><strong>Aquella/s que ha/n tenido alg&uacute;n error en el momento de su creaci&oacute;n, se mantendr&aacute;n a&uacute;n en su estado previo al intento de creaci&oacute;n.</strong>");
              }
           }
           
           // The single-request message is assigned, not appended, so when both parameters are
           // present this warning replaces the one chosen from "Accion2".
           String accion = getPagina().getParameter("Accion");
           
           if (accion != null) 
           {
              // CREAR_AULA and any unrecognised value fall to the else branch and get the creation
              // warning.
              if (   accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0
                  || accion.compareTo(ACCIONES_A_REALIZAR.CORRECTA) == 0
                  || accion.compareTo(ACCIONES_A_REALIZAR.INCORRECTA) == 0
                  || accion.compareTo(ACCIONES_A_REALIZAR.ALERTADA) == 0
                 ){
                  html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion(
                     "", 
                     "No se pudo cambiar de estado la solicitud corriente."
                     +"<br/><strong>La solicitud se mantendr&aacute; a&uacute;n en su estado previo al intento de cambio.</strong>");
              }
              else{
                 html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion(
                    "", 
                    "No se pudieron crear correctamente el aula correlativa a la solicitud."
                       +"<br/><strong>La solictud se mantendr&aacute; a&uacute;n en su estado previo al intento de creaci&oacute;n.</strong>");
              }
           }
           
           
           String administracion = getPagina().getPathPaginas() + "administracion_solicitudes.jsp?";
           // The current time in milliseconds is added as REFRESH so each back link has a
           // different URL and the listing is fetched again.
           administracion = UtilsGenerarHtml.agregarParametroUrl(administracion, "REFRESH", new Long((new Date()).getTime()));
                
           html += "      <p><br></p><center><a href=\""+administracion+"\">Volver a ver las Solicitudes</a></center>\n";
           
           ex.printStackTrace();
           return html;
        }        
    }
    
    protected String getHTMLReferenciasParametros()
    {
        // The value changes on every call because it is the current time in milliseconds.
        return "REFRESH="+(new Long((new Date()).getTime()));
    }
    
    public String getTitulo(){
        return TITULOS_PAGINAS.ADMINISTRACION_SOLICITUDES_AULAS;
    }
    
    public String getTituloLink(){
        return "\"Administrar solicitudes de aulas virtuales\">Administrar solicitudes";
    }
    
    public String getTeclaAccesoRapido(){
        return "";
    }
    
    public String getImagenLink(){
        return "";
    }
    
    public String getNombreRecurso()
    {
        return RECURSOS.ADMINISTRAR_SOLICITUDES_AULAS;
    }
    
    /**
     * Runs at most one action and returns the helper's result text, or an empty string when
     * neither parameter is present or neither matches. "Accion2" takes precedence: "Accion" is
     * read only when "Accion2" is absent. For example, CREAR_AULA_DE_SOLICITUDES_NUEVAS calls
     * crearAulasSolicitudesNuevas, commits, then a new helper sends the creation mail and its
     * result replaces the creation result, so a bounced mail reaches getHTMLVista as the
     * mail-error text.
     */
    protected String gestionarSolicitudesAulas() throws Exception
    {
        String accion2 = getPagina().getParameter("Accion2");
        String accion = getPagina().getParameter("Accion");
        String retorno = "";
        boolean actualizarPermisos = false;
        // This local helper hides the field of the same name, so its commit here is independent of
        // the commit and rollback in getHTMLVista.
        HelperAdministradorSolicitudAula helperAdministradorSolicitudAula = new HelperAdministradorSolicitudAula(getPagina());
        // Set only by the four bulk-creation branches; it triggers the creation mail after the
        // commit below.
        boolean enviarMail = false;
        if (accion2 != null) 
        {
            if(accion2.compareTo(ACCIONES_A_REALIZAR.CREAR_AULA_DE_SOLICITUDES_NUEVAS)==0){
                retorno = helperAdministradorSolicitudAula.crearAulasSolicitudesNuevas();
                enviarMail = true;
                actualizarPermisos = true;
               }
               else if(accion2.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_NUEVAS)==0){
                retorno = helperAdministradorSolicitudAula.eliminarSolicitudesNuevas();
            }
            else if(accion2.compareTo(ACCIONES_A_REALIZAR.CREAR_AULA_DE_SOLICITUDES_CLONADAS)==0){
                retorno = helperAdministradorSolicitudAula.clonarAulasSolicitudesClonadas();
                enviarMail = true;
                actualizarPermisos = true;
            }
            else if(accion2.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_CLONADAS)==0){
                retorno = helperAdministradorSolicitudAula.eliminarSolicitudesClonadas();
            }
            else  if(accion2.compareTo(ACCIONES_A_REALIZAR.CREAR_AULA_DE_SOLICITUDES_PUBLICAS)==0){
                retorno = helperAdministradorSolicitudAula.crearAulasSolicitudesPublicas();
                enviarMail = true;
                actualizarPermisos = true;
            }
            else  if(accion2.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_PUBLICAS)==0){
                retorno = helperAdministradorSolicitudAula.eliminarSolicitudesPublicas();
            }
               // This starts a new if chain rather than continuing the one above, so it is tested
               // even after an earlier branch ran; with distinct constants, still only one branch
               // matches.
               if(accion2.compareTo(ACCIONES_A_REALIZAR.CREAR_AULA_DE_SOLICITUDES_STANDARTS)==0){
                   retorno = helperAdministradorSolicitudAula.crearAulasSolicitudesEstandares();
                   enviarMail = true;
                   actualizarPermisos = true;
               }
               else if(accion2.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_STANDARTS)==0){
                   retorno = helperAdministradorSolicitudAula.eliminarSolicitudesEstandares();
            }
            else if(accion2.compareTo(ACCIONES_A_REALIZAR.ENVIAR_MAIL_CONFIRMACION_NUEVAS)==0){
                retorno = helperAdministradorSolicitudAula.enviarMailDeConfirmacionNuevas();
            }
            else if(accion2.compareTo(ACCIONES_A_REALIZAR.ENVIAR_MAIL_CONFIRMACION_CLONADAS)==0){
                retorno = helperAdministradorSolicitudAula.enviarMailDeConfirmacionClonadas();
            }
            else if(accion2.compareTo(ACCIONES_A_REALIZAR.ENVIAR_MAIL_CONFIRMACION_STANDARTS)==0){
                retorno = helperAdministradorSolicitudAula.enviarMailDeConfirmacionEstandares();
            }
            else if(accion2.compareTo(ACCIONES_A_REALIZAR.ENVIAR_MAIL_CONFIRMACION_PUBLICA)==0){
                retorno = helperAdministradorSolicitudAula.enviarMailDeConfirmacionPublicas();
            }
        }
        else if (accion != null) 
        {
            if (accion.compareTo(ACCIONES_A_REALIZAR.CREAR_AULA) == 0) {
                retorno = helperAdministradorSolicitudAula.mediadorAccionAula(ACCIONES_A_REALIZAR.CREAR_AULA);  
                actualizarPermisos = true;
            }  
            else if (accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0) {
                // Each of the four single-request state actions passes its matching
                // ESTADO_SOLICITUDES_AULAS value to the same transition method.
                retorno = helperAdministradorSolicitudAula.pasajeDeSolicitudAula(ESTADO_SOLICITUDES_AULAS.ELIMINADO);
            }  
            else if (accion.compareTo(ACCIONES_A_REALIZAR.CORRECTA) == 0) {
                retorno = helperAdministradorSolicitudAula.pasajeDeSolicitudAula(ESTADO_SOLICITUDES_AULAS.CORRECTA);
            }  
            else if (accion.compareTo(ACCIONES_A_REALIZAR.INCORRECTA) == 0) {
                retorno = helperAdministradorSolicitudAula.pasajeDeSolicitudAula(ESTADO_SOLICITUDES_AULAS.INCORRECTA);
            }  
            else if (accion.compareTo(ACCIONES_A_REALIZAR.ALERTADA) == 0) {
                retorno = helperAdministradorSolicitudAula.pasajeDeSolicitudAula(ESTADO_SOLICITUDES_AULAS.ALERTADA);
            }  
        }
        // The action is committed before any mail is sent, so an exception during sending leaves
        // the created aulas in place.
        helperAdministradorSolicitudAula.commit();
        if(enviarMail){
            // A new helper is used for the mail step after the previous one has been committed.
            helperAdministradorSolicitudAula = new HelperAdministradorSolicitudAula(getPagina());
            retorno = helperAdministradorSolicitudAula.enviarMailCreacion();
            helperAdministradorSolicitudAula.commit();
        }
        return retorno;
    }
    
    public String getSubcarpetaRecurso()
    {
        return "";
    }
    
    protected String getNombrePagina()
    {
        // The same page the back link in getHTMLVista points to.
        return "administracion_solicitudes.jsp";
    }
    
    public String getNombreHerramienta()
    {
        // Classifies this content under the secretaría tool type.
        return TIPO_RECURSO.SECRETARIA;
    }
}
