/*
 * Renders the statistics page of one forum. The forum id is taken from the request when the page
 * is attached. getHTMLVista then asks HelperForo for a statistics table for that id, and commits
 * the helper on success or rolls it back on failure. getLink builds the toolbar icon, which is a
 * plain image or a link depending on the user's permission for the forum-opinion resource.
 */
package cliente.pagina.contenido.foro;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.foro.HelperForo;

import utils.Utils;
import utils.UtilsGenerarHtml;

public class ContenidoForoEstadisticas extends VistaContenido {

  private Long idForo;
  
  public ContenidoForoEstadisticas() {    
  }

  
  public ContenidoForoEstadisticas(Pagina pagina) {
    setPagina(pagina);
  }
  
  /**
   * idForo changes only when the "idForo" parameter is present, so without it the field keeps its
   * earlier value (null on a new object). A non-numeric value makes new Long throw
   * NumberFormatException.
   */
  public void setPagina(Pagina pagina) {
    super.setPagina(pagina);
    if (pagina.getParameter("idForo")!=null){
    	idForo=new Long(pagina.getParameter("idForo") );
    }
    
  }
  
  public String getHTMLVista() {
    String html = "";
    HelperForo helperForo = null;
    ImprimirReportes.ImprimirSeguimiento(getPagina(),"Foro - Estadisticas de un foro");
    try {
		
      // The helper is created inside the try block, so a failing constructor also reaches the
      // error report. The null check in the catch block handles that case.
      helperForo = new HelperForo(getPagina());
      html += "       <h1>" + getTitulo() + "</h1>";    
      html += helperForo.generarHtmlTablaEstadisticasOpinionesForo(idForo);

	  // The commit comes only after both HTML pieces are built. On any exception, html is replaced
	  // entirely by the error report, so a heading that was already built is dropped.
	  helperForo.commit();	  
    } 
    catch (Exception ex) {
      ex.printStackTrace();
      if (helperForo!=null){
      	helperForo.rollback();
      }
      html = Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.FORO,false,false);
    }
    return html;
  }

  public String getTitulo(){
	  return TITULOS_PAGINAS.FOROS_ESTADISTICAS;
  }
  protected String getNombrePagina() {
    return "foro_estadisticas.jsp";
  }

  public String getTituloLink() {
    return "\"Foros de intercambio y discusi&oacute;n\">Estadisticas";
  }  
  public String getNombreRecurso() {
    return RECURSOS.FORO_OPINION;
  }
  public String getLink(){
	
	  // A null permission and NINGUNO both give the same inactive image. Any other permission
	  // gives a link whose URL is the page path with registrarAcceso set to the resource name.
	  String permiso=getPagina().obtenerPermisoRecurso(getNombreRecurso());
	  if (permiso==null){
		  return
			  "              <span>&nbsp;<img src=\"" +
			  getPagina().getPathLogoForoOff() +
			  "\" title=\"Foros de intercambio y discusi&oacute;n\" width=\"38\" height=\"18\" border=\"0\" /></span> \n";
	  }	  
	  else if (permiso.compareTo(TIPO_PERMISOS.NINGUNO) ==  0){		  
		  return
		  		"              <span>&nbsp;<img src=\"" +
		  		getPagina().getPathLogoForoOff() +
		  		"\" title=\"Foros de intercambio y discusi&oacute;n\" width=\"38\" height=\"18\" border=\"0\" /></span> \n";
	  }
	  else{
		  return	
		  	    "              <a href=\"" + 
		  	    UtilsGenerarHtml.agregarParametroUrl(getPathNombrePagina(),"registrarAcceso",getNombreRecurso()) + 
			    "\"><img src=\"" +
			    getPagina().getPathLogoForoOn() +
				"\" title=\"Foros de intercambio y discusi&oacute;n\" width=\"38\" height=\"18\" " +
				"border=\"0\" alt=\"Foro\"/></a> \n";
	  }
  }

  public void setIdForo(Long idForo) {
    this.idForo = idForo;
  }

  public Long getIdForo() {
    return idForo;
  }
  

  public String getSubcarpetaRecurso() {      
    return CARPETAS_ARCHIVOS_RECURSO.FORO;
  }
    
  
  public String getTeclaAccesoRapido() {
    return "";
  }

  public String getNombreHerramienta() {
    return TIPO_RECURSO.FORO;
  }

}
