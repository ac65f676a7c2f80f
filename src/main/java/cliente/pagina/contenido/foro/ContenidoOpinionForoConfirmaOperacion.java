/*
 * Carries out an action on a forum message and then sends the browser back to the forum view.
 * setPagina reads the action, message text, title and ids from the request. getHTMLVista starts
 * from the parent's confirmation HTML and uses HelperForo to delete, restore or add a message
 * depending on the action. It then builds a forward URL to the forum page that carries the outcome
 * text, forum id, URL-encoded subject and message id. The forward HTML and a fallback link are
 * appended and the helper is committed; on an exception it is rolled back and an error report is
 * returned instead.
 */
package cliente.pagina.contenido.foro;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.ContenidoConfirmaOperacion;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

import helpers.foro.HelperForo;

import java.net.URLEncoder;

import utils.Utils;
import utils.UtilsGenerarHtml;


public class ContenidoOpinionForoConfirmaOperacion extends ContenidoConfirmaOperacion {

  private String contenidoMensaje;
  private Long idMensajeForo;
  private String tituloMensaje;
  private Long idForo;  
      
  public ContenidoOpinionForoConfirmaOperacion() {
	  super();
  }

  public ContenidoOpinionForoConfirmaOperacion(Pagina pagina) {
    setPagina(pagina);
  }

  public void setPagina(Pagina pagina) {
    super.setPagina(pagina);
    
    if (pagina.getParameter("Accion")!=null){
      setAccion(pagina.getParameter("Accion"));
      getAccion().compareTo(ACCIONES_A_REALIZAR.ELIMINAR);
    } 
	if (pagina.getParameter("ContenidoMensaje")!=null){
	  contenidoMensaje=pagina.getParameter("ContenidoMensaje") ;
    }
	if (pagina.getParameter("idForo")!=null){
	  idForo = new Long(pagina.getParameter("idForo")) ;
    }
	if (pagina.getParameter("idMensajeForo")!=null){
	  idMensajeForo=new Long(pagina.getParameter("idMensajeForo") );
	}
	if (pagina.getParameter("TituloMensaje")!=null){
	  tituloMensaje=pagina.getParameter("TituloMensaje"); 
	}
   }

  public String getHTMLVista() {
	  
   HelperForo helperForo = null;

    try{
        // The parent HTML is built before the helper exists, so if it throws, helperForo is still
        // null and the catch block skips rollback.
        String html =  super.getHTMLVista();
    	helperForo = new HelperForo(getPagina());
    	
    	String resultadoOperacion="";
  		// An action that matches none of the three branches leaves resultadoOperacion empty, but
  		// the forward is still produced.
  		if ( getAccion().compareTo(ACCIONES_A_REALIZAR.ELIMINAR)==0 ){  			
			resultadoOperacion = helperForo.eliminarMensajeForo(idMensajeForo);
		}else if (getAccion().compareTo("Recuperar")==0 ) {
			resultadoOperacion = helperForo.recuperarMensajeForo(idMensajeForo);
		}else if (getAccion().compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0 ) {
			// The id returned for a new message replaces any idMensajeForo from the request, so
			// the forward carries the new id. A null return selects the error text.
			idMensajeForo = helperForo.agregarMensajeForo(idForo,contenidoMensaje,tituloMensaje,getPathCarpetaArchivosRecurso(true) , false);
			if ( idMensajeForo != null  ){
				resultadoOperacion = TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;					
			}else{
				resultadoOperacion = "Error en la Actualizaci\u00f3n de los Datos";
			}
        }						
  
		
		ContenidoOpinionForo contenidoOpinionForo = new ContenidoOpinionForo(getPagina());
		// The outcome text is appended without URL encoding, while the subject below is encoded.
		// For example, forum 7 and message 12 give
		// ...&ResultadoOperacion=<text>&idForo=7&AsuntoForo=<encoded>&idMensajeForo=12.
		String paginaForward = contenidoOpinionForo.getPathNombrePagina() + "&" + "ResultadoOperacion" + "=" + resultadoOperacion;
		paginaForward+= "&idForo="+idForo;
		// String.valueOf turns a null subject into the text "null", so URLEncoder.encode always
		// receives a string.
		paginaForward+= "&AsuntoForo="+URLEncoder.encode(String.valueOf(helperForo.getAsuntoForo(idForo)), "UTF-8");
		if (idMensajeForo!=null){
			paginaForward+= "&idMensajeForo="+idMensajeForo;			
		}
		html += UtilsGenerarHtml.generarHTMLForward(paginaForward);  		

		html +=
			" <center> <a href=\"" +  escaparHtml(paginaForward) +            					 
			"\"> haga click en este link para regresar </a></center>  <br />\n";

		
		helperForo.commit();
        return html;
        
    } catch (Exception ex) {
		ex.printStackTrace();
		if (helperForo!=null){
			helperForo.rollback();
		}
        return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.FORO,false,false);
    }
  }

  private static String escaparHtml(String texto) {
    // Unlike the version in ContenidoOpinionForo, this one also encodes '&', which the query
    // separators need inside an attribute. '&' is replaced first so that the entities added
    // afterwards are not encoded twice; for example, a&b"c becomes a&amp;b&quot;c.
    return texto.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
  }

  public String getSubcarpetaRecurso() {  
    // This matches the per-forum folder of ContenidoOpinionForo.
    // getPathCarpetaArchivosRecurso(true) passes it to agregarMensajeForo when a message is added.
    return CARPETAS_ARCHIVOS_RECURSO.FORO + "/" + "idForo" +idForo;
  }
  
  protected String getNombrePagina() {
    return "foro_opinion_confirma_operacion.jsp";
  }
 
  public String getTitulo() {
    // The raw action text is used as it is; for example, an Accion of "Recuperar" gives "Recuperar
    // Mensaje del Foro".
    return getAccion() + " Mensaje del Foro";
  }
    
  public String getNombreRecurso() {
    return RECURSOS.FORO_OPINION;
  }

  public String getTituloLink() {
    throw new UnsupportedOperationException("Method getTituloLink() not yet implemented.");
  }

  public void setContenidoMensaje(String contenidoMensaje) {
    this.contenidoMensaje = contenidoMensaje;
  }

  public String getContenidoMensaje() {
    return contenidoMensaje;
  }

  public void setIdMensajeForo(Long idMensajeForo) {
    this.idMensajeForo = idMensajeForo;
  }
  public Long getIdMensajeForo() {
    return idMensajeForo;
  }

  
  public void setTituloMensaje(String tituloMensaje) {
    this.tituloMensaje = tituloMensaje;
  }

  public String getTituloMensaje() {
    return tituloMensaje;
  }

public void setIdForo(Long idForo) {
	this.idForo = idForo;
}

public Long getIdForo() {
	return idForo;
}
public String getNombreHerramienta() {
  return TIPO_RECURSO.FORO;
}


}
