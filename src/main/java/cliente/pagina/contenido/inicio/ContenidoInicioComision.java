/*
 * Builds the start page for a commission. The constructor takes the month and year from the Mes
 * and Anio request parameters, defaulting to the current ones, and both the refresh URL and the
 * mini calendar use them. getHTMLVista keeps a HelperPaginaComision in a field, gathers its
 * sections, commits, and then records the last access with a fresh helper stored in the same
 * field. getHTMLEquipoDocente reads that field, so getHTMLVista must run first.
 */
package cliente.pagina.contenido.inicio;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCurso;

import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.administracion.HelperMensajeLogueo;
import helpers.calendario.HelperCalendario;
import helpers.paginaAula.HelperPaginaComision;

import java.util.Date;

import utils.UtilsGenerarHtml;

public class ContenidoInicioComision extends ContenidoInicioCurso
{	
	HelperPaginaComision helperPaginaComision = null;
	
	public ContenidoInicioComision()
	{
		super();
	}

	public ContenidoInicioComision(Pagina pagina)
	{
		super(pagina);
		
		// The defaults shift getMonth, which is zero-based, and getYear, which counts from 1900,
		// to calendar values before any parameter overrides them.
		mes=new java.util.Date().getMonth() + 1; //MES ACTUAL
		anio=new java.util.Date().getYear() + 1900; //AÑO NORMAL
		
		if(pagina.getParameter("Mes")!=null) {
  		// A present but non-numeric Mes or Anio throws NumberFormatException out of the
  		// constructor; for example, Mes=3 sets mes to 3.
  		mes=(new Integer(pagina.getParameter("Mes"))).intValue();
  	}
  	if(pagina.getParameter("Anio")!=null) {
  		anio=(new Integer(pagina.getParameter("Anio"))).intValue();
  	}
		
	}

	/**
	 * The page is cast to PaginaCurso, so any other page type throws ClassCastException. The URL
	 * carries the organization, aula, commission, mes and anio, and mes and anio may come from the
	 * request.
	 */
	public String getPathNombrePagina()
	{
		//formar el Refresh con el tiempo actual en milisegundos
		String paginaForward="index.jsp?idOrganizacion="+((PaginaCurso)getPagina()).getIdOrganizacion()
											+"&"
										+"idAula"+"="+getPagina().getIdAula()		
										+"&"
										+PARAMETROS_PAGINAS.ID_COMISION+"="+getPagina().getIdComision()
					+"&"
				+"Mes"+"="+mes
				+"&"
			+"Anio"+"="+anio
											;
		
		return UtilsGenerarHtml.agregarParametroUrl(paginaForward,"REFRESH",new Long( (new java.util.Date()).getTime()));
	}

	/**
	 * Devuelve la representacion HTML para la pagina de inicio de la COMISION
	 */
	public String getHTMLVista()
	{
    helperPaginaComision = new HelperPaginaComision(getPagina());
    HelperMensajeLogueo helperMensajeLogueo = new HelperMensajeLogueo(getPagina());
    HelperCalendario helperCalendario = null;

    String html = "";
    
    try
    {
    	// Hacemos esta actualización, para colocar el título de comisión que corresponde
    	helperPaginaComision.actualizaNombreComisionPagina();

    	//error al loguearse
      html += helperMensajeLogueo.getHTMLAlertaMensajeLogueo();
      // The login-message helper is committed as soon as its alert is read; if a later step fails,
      // the catch still calls rollback on it as well.
      helperMensajeLogueo.commit();

      html += helperPaginaComision.getHTMLEncabezadoAula();

      // Alerts are added only when hayUsuarioPropioLogueado is true; the news, board message,
      // licence notice, calendar and modal are added in every case.
      if(getPagina().hayUsuarioPropioLogueado())
      {
      	html+=helperPaginaComision.getHTMLAlertas();
      }
      
			html += helperPaginaComision.getHTMLUltimaNoticia();

			html += helperPaginaComision.getHTMLUltimoMensajePizarron();

			/** Sección que indica si la materia esta licenciada o no**/
			html += helperPaginaComision.getHTMLComunicadoLicencia();

			// Passes the mes and anio set by the constructor, so the mini calendar follows the Mes
			// and Anio parameters when they are given.
			html += getHTMLCalendarioMenu(mes, anio);
			
			/**Modal para comunicaciones rápidas**/
			html += UtilsGenerarHtml.getHTMLModalComunicacionRapida("comision_", getPagina());

	    helperPaginaComision.commit();

      // The field is replaced by a new helper for the last-access update, so after this method it
      // holds that second, already committed helper.
      helperPaginaComision = new HelperPaginaComision(getPagina());
      helperPaginaComision.actualizaUltimoAcceso();
      helperPaginaComision.commit();

      return html;

    }
    catch(Exception ex)
    {
      ex.printStackTrace();
      helperPaginaComision.rollback();
      helperMensajeLogueo.rollback();

      return "Error en la generación de la página";
    }
	}
	

  public String getTituloLink()
  {    
    return new StringBuffer("\"P&aacute;gina inicial\"><i class='").append(ICONO_FA.HERR_INICIO).append("'></i><span name='opcionMenu'>&nbsp;&nbsp;<span>I</span>nicio</span>").toString();
  }


  public String getHTMLReconocerCaracteresXinha()
  {
    String html = "";
    //--------------- ELEMENTOS OCULTOS ------------
    html +=      "\t\t  <div id=\"divOcultos\" style=\"display: none;\" >\n";
    // Places a disabled editor, preloaded with a fixed sample fragment, inside a div hidden with
    // display none.
    html += UtilsGenerarHtml.generarHTMLEditorDeTextoXinha("ContenidoTextoOculto","<span class=\"AM\">`f(x)dx`</span>",
                                                           "", this.getPagina().getPathJavaScript(),1,10,100,"disabled");

    html += "</div>";
    //----------- FIN ELEMENTOS OCULTOS ---------------
    return html;
  }


  /**
   * Obtiene la representación HTML del equipo docente de la comisión
   */
  public String getHTMLEquipoDocente() throws Exception
  {
    String html = "";

    html += "<div class=\"linea2\">&nbsp;</div>\n";
    // The form posts back to getPathNombrePagina, so it needs a PaginaCurso page and carries a
    // fresh REFRESH value each time.
    html += "<form id=\"form1\" name=\"form1\" method=\"post\" action=\"" + getPathNombrePagina() + "\">\n";

    html += "<div id=\"equipodocente\">\n";
    // Reads through the helperPaginaComision field, which only getHTMLVista assigns; this method
    // does no commit or rollback of its own.
    html += helperPaginaComision.getHTMLPerfilesEquipoDocenteComision();
    html += "</div>";

    html += "</form>";
    return html;
  }
}
