/*
 * Renders a preview of text from a rich-text editor form, shown in its own window. getHTMLVista
 * delegates to getHTMLComunicacionPrevia, which reads the text and title from the request and
 * stamps the current date, time and author. The preview ends with a button that closes the window.
 * Any exception is printed and gives an empty view.
 */
package cliente.pagina.contenido;

import cliente.pagina.Pagina;

import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import java.sql.Timestamp;
import java.util.Date;

import utils.Utils;

/**
 * El contenido del editor wysywyg utilizado en un form
 */

public class ContenidoEditorCK extends VistaContenido {
  public ContenidoEditorCK() {
  }
  
  public ContenidoEditorCK(Pagina pagina) {
    this.setPagina(pagina);
  }
  
  

  public String getHTMLVista() {
    String html = "";
    try {


      html += getHTMLComunicacionPrevia();
     
     

      return html;
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return "";
    }

  }
  
 
  
  public String getTitulo() {
    return " ";
  }
  
  public String getNombrePagina() {
    return "vista_previa_editor_ck.jsp";
  }
  
  public String getTituloLink() {
    return "";
  }
  
  
  public String getNombreRecurso() {
    return RECURSOS.INICIO;
  }
  
  
  public String getTeclaAccesoRapido() {
    return null;
  }
  
  
  public String getSubcarpetaRecurso() {
    return null;
  }
  
  
  /**
   * The title chooses the header. MENSAJE_FORO shows only the date, time and author legend. A null
   * title or the text undefined shows neither the legend nor a title. Any other value shows the
   * legend and the escaped title in bold. The body text from contenidoprevio is appended as given,
   * without escaping.
   */
  private String getHTMLComunicacionPrevia() {
    String texto = this.getPagina().getParameter("contenidoprevio");
    String titulo = this.getPagina().getParameter("tituloprevio");
    String html = " ";
    html+="<br/>   <h1>Vista previa</h1>\n";
    html+="<br>";
    Timestamp fechaHoy = new Timestamp(new java.util.Date().getTime()); 
    String f = Utils.getStrSqlDate(fechaHoy);
    // The date is formatted as day/month/year from the SQL date string of the current timestamp.
    String fecha = Utils.getDia(f) + "/" + Utils.getMes(f) +"/"+ Utils.getAnio(f);
    String hora = Utils.getHoraTimestamp(fechaHoy);
    if(titulo != null && titulo.compareTo("MENSAJE_FORO") == 0){
    	html+= "   <legend style='text-align:right;font-weight:normal'><b>Fecha: </b>" + fecha + " - <b>Hora: </b> " +  hora + " - " +  " <b>Autor: </b> " + this.getPagina().getNombrePersona() + "</legend>\n";	
    } else if(titulo != null && titulo.compareTo("undefined") != 0){
    	html+= "     <legend style='text-align:right;font-weight:normal'><b>Fecha: </b> " + fecha + " - <b>Hora: </b> " +  hora + " - <b>Autor: </b> " + this.getPagina().getNombrePersona() + "</legend>\n";
    	html+= "   <b style='font-size:18px;'>" + escaparHtml(titulo) + "</b>\n";
    }
    html+="<br>";
    html+=texto;
    html+="<br>";
    html += "  <div align=\"center\"><input type=button class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" onClick=\"javascript:self.close();\" value=\"Cerrar Ventana\"></div>\n";
    
    html+="<br />\n";
    return html;

  }

  /**
   * Replaces the five HTML-special characters with entities, so a<b & "c" becomes a&lt;b &amp;
   * &quot;c&quot;. Null is not accepted, because s.length() would throw.
   */
  private static String escaparHtml(String s) {
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  public String getNombreHerramienta(){
		return TIPO_RECURSO.SIN_TIPO_RECURSO; 
	}

}
