/*
 * Shows the messages of one forum under a heading that holds the forum subject. setPagina copies
 * idForo, AsuntoForo and ResultadoOperacion from the request when each is present. getHTMLVista
 * fetches the subject and the message HTML from HelperForo for idForo, then commits, or rolls back
 * and shows an error report. The heading and the title both pass the subject through escaparHtml,
 * and the resource folder is scoped to the forum id.
 */
package cliente.pagina.contenido.foro;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.foro.HelperForo;

import utils.Utils;


public class ContenidoOpinionForo extends VistaContenido {


  private Long idForo;
  private String asuntoForo;
  private String resultadoOperacion;

  public ContenidoOpinionForo() {    
  }

  public ContenidoOpinionForo(Pagina pagina) {
    setPagina(pagina);
  }
  
  public void setPagina(Pagina pagina) {
    super.setPagina(pagina);
    if (pagina.getParameter("idForo")!=null){
    	idForo=new Long(pagina.getParameter("idForo") );
    }
    if (pagina.getParameter("AsuntoForo")!=null){
    	setAsuntoForo(pagina.getParameter("AsuntoForo") );
    }
    if (pagina.getParameter("ResultadoOperacion")!=null){
    	resultadoOperacion=pagina.getParameter("ResultadoOperacion");
    }
    
    
  }
  
  public String getHTMLVista() {
    String html = "";
    HelperForo helperForo = null;
    ImprimirReportes.ImprimirSeguimiento(getPagina(),"Foro - Opiniones en un foro");
    try {
		
      helperForo = new HelperForo(getPagina());
      // The heading uses the subject looked up by id through the helper. getTitulo instead uses
      // the AsuntoForo request parameter.
      html += "       <h1>" + escaparHtml(helperForo.getAsuntoForo(getIdForo())) + "</h1>\n";    
      html += helperForo.generarHTMLForoOpiniones(idForo);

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
	new ContenidoForo(getPagina());
	// The title combines the forums title, the page suffix, a "&gt;" separator and the escaped
	// subject from the request.
	return TITULOS_PAGINAS.FOROS+getPagina().getPosFijoNombrePagina() +" &gt; "+ escaparHtml(getAsuntoForo()) ;
  }

  // The subject is stored with its accents as entities (ManejoString.transformaSimbolosAHTML),
  // so '&' is left as it is, as HelperForo does.
  private static String escaparHtml(String texto) {
    if (texto == null) {
      return null;
    }
    // Only angle brackets and both quote kinds are replaced; everything else is copied as it is.
    // For example, a<b "x" becomes a&lt;b &quot;x&quot;, and &eacute; is left unchanged.
    StringBuilder sb = new StringBuilder(texto.length());
    for (int i = 0; i < texto.length(); i++) {
      char c = texto.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
  protected String getNombrePagina() {
    return "foro_opinion.jsp";
  }

  public String getTituloLink() {
    return "\"Foro\">Foro";
  }  
  public String getNombreRecurso() {
    return RECURSOS.FORO_OPINION;
  }

  public void setIdForo(Long idForo) {
    this.idForo = idForo;
  }

  public Long getIdForo() {
    return idForo;
  }
  
  public void setAsuntoForo(String asuntoForo) {
    this.asuntoForo = asuntoForo;
  }
  public String getAsuntoForo() {
    return asuntoForo;
  } 

  public String getTeclaAccesoRapido() {
    return "";
  }

  public String getSubcarpetaRecurso() {    
    // Each forum gets its own subfolder; for example, idForo 7 gives the FORO folder followed by
    // "/idForo7".
    return CARPETAS_ARCHIVOS_RECURSO.FORO + "/" + "idForo" +idForo;
  }
  
  public String getNombreHerramienta() {
    return TIPO_RECURSO.FORO;
  }
  
}
