package cliente.pagina;
import cliente.pagina.contenido.aulaPublica.ContenidoAulaPublica;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import java.text.DecimalFormat;
import java.util.Vector;

import server.Server;
import server.Singleton;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.ip.CheckIP;
import utils.mail.MailSIAT;

public abstract class Pagina  implements VistaPagina
{
	private Vector accesosSIAT = null;

	/**
	 * Builds the access counters and the open-connections gauge as one HTML block.
	 * getPorcentajeConexionesAbiertas is called several times, so each call may see a different
	 * value.
	 */
	public String vistaAccesos ()
	{
		String htmlRetorno = null;
		try {
	    	htmlRetorno = "";
		    // Without access counters the counters block is skipped and three line breaks are
		    // returned to keep roughly the same vertical spacing.
		    if (accesosSIAT==null){
		    	return "<br><br><br>";
		    }

    			htmlRetorno=htmlRetorno+"    <div id='fun-fact-area' class='section section-bg fun-fact-area'>\n";
    			htmlRetorno=htmlRetorno+"        <div class='container'>\n";
    		    htmlRetorno=htmlRetorno+"            <div class='row'>\n";
    			htmlRetorno=htmlRetorno+"                <div class='fun-facts estiloAccesos'>\n";

    		    htmlRetorno=htmlRetorno+"                    <div class='col-md-2 col-sm-6 text-center'>\n";
    			htmlRetorno=htmlRetorno+"                      <div  class='fun-fact'>\n";
    			htmlRetorno=htmlRetorno+"                      <h6 class='fact-count'><span>Accesos:</span></h6>\n";	
    		    htmlRetorno=htmlRetorno+"                       </div>\n";
    		    htmlRetorno=htmlRetorno+"                  </div>\n";
    		    	    
    		    htmlRetorno=htmlRetorno+"                    <div class='col-md-2 col-sm-6 text-center'>\n";
    			htmlRetorno=htmlRetorno+"                      <div  class='fun-fact'>\n";
    			htmlRetorno=htmlRetorno+"                          <span class='fact-icon'><i class='fa fa-calendar-check-o'></i></span>\n";
    			// Groups thousands for the total only; e.g. 1234567 is shown as 1,234,567
    			// (separator follows the default locale). Today and yesterday are printed
    			// unformatted.
    			DecimalFormat formatea = new DecimalFormat("###,###,###,###,###.##");
    			
    			// accesosSIAT must hold at least three Integer elements: index 0 today, 1
    			// yesterday, 2 total. A shorter vector or another type throws, and the catch below
    			// turns the whole block into an empty string.
    			htmlRetorno=htmlRetorno+"                          <h3 class='fact-count'><span class='counter'>"+((Integer) accesosSIAT.elementAt(0)).toString()+"</span></h3>\n";			
    			htmlRetorno=htmlRetorno+"                          <h6 class='fact-name'>Hoy</h6>\n";
    		    htmlRetorno=htmlRetorno+"                       </div>\n";
    		    htmlRetorno=htmlRetorno+"                  </div>\n";	    	
    			
    		    htmlRetorno=htmlRetorno+"                  <div class='col-md-2 col-sm-6 text-center'>\n";
    			htmlRetorno=htmlRetorno+"                    <div class='fun-fact'>\n";
    			htmlRetorno=htmlRetorno+"                      <span class='fact-icon'><i class='fa fa-calendar-o'></i></span>\n";		
    			htmlRetorno=htmlRetorno+"                       <h3 class='fact-count'><span class='counter'>"+((Integer) accesosSIAT.elementAt(1)).toString()+"</span></h3>\n";
    			htmlRetorno=htmlRetorno+"                    <h6 class='fact-name'>Ayer</h6>\n";
    		    htmlRetorno=htmlRetorno+"               </div>\n";
    		    htmlRetorno=htmlRetorno+"            </div>\n";
    		    
    			String valorTot     = formatea.format((Integer) accesosSIAT.elementAt(2));			
    			
    			htmlRetorno=htmlRetorno+"            <div class='col-md-3 col-sm-6 text-center'>\n";
    			htmlRetorno=htmlRetorno+"                  <div class='fun-fact'>\n";
    			htmlRetorno=htmlRetorno+"                      <span class='fact-icon'><i class='fa fa-calendar-plus-o'></i></span>\n";
    			htmlRetorno=htmlRetorno+"                       <h3 class='fact-count'><span class='counter'>" + valorTot +  "</span></h3>\n";
    			htmlRetorno=htmlRetorno+"                       <h6 class='fact-name'>Totales</h6>\n";			
    			htmlRetorno=htmlRetorno+"                    </div>\n";
    			htmlRetorno=htmlRetorno+"                </div>\n";  				
		    
		    // Defaults are the low-load (green) state; the two blocks below only overwrite them,
		    // so their order decides the final look.
		    String valorColorMensaje="success";// valores de bootstrap: danger, warning, info, success
		    String valorAriaValue="54";
		    String valorColor="green";
		    String valorIconoTermometro="fa-thermometer-empty";
		    String valorMensajeConexionesAbiertas="Hay pocas conexiones abiertas, puede ingresar al sistema.";
		    // Bands overlap at exactly 80: this block sets warning, then the next block overrides
		    // it with danger, so 80 is shown as danger. At 50 or below the green defaults stay.
		    if (getPorcentajeConexionesAbiertas()<=80 && getPorcentajeConexionesAbiertas()>50){
		    	//color amarillo
		    	valorColorMensaje="warning";
			    valorAriaValue="32";
			    valorColor="yellow";
			    valorIconoTermometro="fa-thermometer-half";
			    valorMensajeConexionesAbiertas="Hay varias conexiones abiertas, de todos modos puede ingresar al sistema.";
		    } 
		    
		    // Must run after the warning block so that values of 80 and above end up with the
		    // danger styling.
		    if (getPorcentajeConexionesAbiertas()>=80){
		    	valorColorMensaje="danger";
			    valorAriaValue="71";
			    valorColor="darkred";
			    valorIconoTermometro="fa-thermometer-full";
			    valorMensajeConexionesAbiertas="Conexiones activas al maximo. Intente ingresar en unos segundos.";
		    }
	    	    
		    // The shown value is clamped: above 100 it is capped at 100 so the progress bar never
		    // overflows, and at 2 or below it becomes a random 1..7, so a page with 0 open
		    // connections may show 5%. The colour band above uses the unclamped percentage.
		    int valorPorcentajeMostrar=getPorcentajeConexionesAbiertas();
		    if (valorPorcentajeMostrar>100)
		    	valorPorcentajeMostrar=100;
		    else
		    if (valorPorcentajeMostrar<=2)		    
		    	valorPorcentajeMostrar=1+(int) (Math.random()*7); // los valores muy bajos se muestran como un numero aleatorio entre 1 y 7
		    
		    htmlRetorno=htmlRetorno+"    \t<div class=\"col-md-3 col-sm-6 text-center\">\r\n" +
                    "        <div>\r\n" + 
                    "            <div>\r\n" + 
                    "                <!--Body-->\r\n" + 
                    "<div class=\"card-shadow-"+valorColorMensaje+" mb-3 widget-chart widget-chart2 text-left card2\">\r\n" + 
                    "      <div class=\"widget-content\">\r\n" + 
                    "          <div class=\"widget-content-outer\">\r\n" + 
                    "              <div class=\"widget-content-wrapper\">\r\n" + 
                    "                  <div class=\"widget-content-left pr-2 fsize-1\">\r\n" +
                            "                      <div class=\"widget-numbers mt-0 fsize-3 text-"+valorColorMensaje+"\">"+valorPorcentajeMostrar+"%</div>\r\n" + 
                    "                  </div>\r\n" + 
                    "                  <div class=\"widget-content-right w-100\">\r\n" + 
                    "                      <div class=\"progress-bar-xs progress\">\r\n" + 
                     "                          <div class=\"progress-bar bg-"+valorColorMensaje+"\" role=\"progressbar\" aria-valuenow=\""+valorAriaValue+"\" aria-valuemin=\"0\" aria-valuemax=\"100\" style=\"width: "+valorPorcentajeMostrar+"%;\"></div>\r\n" + 
                    "                      </div>\r\n" + 
                    "                  </div>\r\n" + 
                    "              </div>\r\n" + 
                    "              <div class=\"widget-content-left fsize-1\">\r\n" + 
                    "                  <div class=\"text-muted opacity-6\" style=\"\r\n" +                        
                    "\">"+valorMensajeConexionesAbiertas+"<i class=\"fa "+valorIconoTermometro+"\" aria-hidden=\"true\" style=\"\r\n" +
                    "color: "+valorColor+";\r\n" + 
                    "font-size: x-large;\r\n" + 
                    "\"></i> </div>\r\n" ;
			// The raw, unclamped percentage is kept in an HTML comment, so the real value can be
			// read from the page source even when the bar shows a clamped or random one.
			htmlRetorno=htmlRetorno+"<!-- porcentaje..."+getPorcentajeConexionesAbiertas()+"% -->";
			htmlRetorno=htmlRetorno+"<!--INICIO AYUDA ALERTA-->\r\n" + 
	                "<center style=\"margin-bottom:6px ;\"><i><small><span for=\"defaultForm-pass\">¿Por qué hacemos esto?:&nbsp;&nbsp;</span></small></i>\r\n" + 
	                "<a a href=\"#\" class=\"videoModalTriger\"  data-toggle=\"modal\" data-target=\"#largeModal\">Ayuda <i class=\"fa fa-question-circle\"></i></a></center>\r\n" + 
	                "\r\n";
                
			htmlRetorno=htmlRetorno+
             "              </div>\r\n" + 
            "          </div>\r\n" + 
            "      </div>\r\n" + 
            "  </div>\r\n" + 
            "            </div>\r\n" + 
            "        </div>\r\n" + 
            "    </div>";
		    
		htmlRetorno=htmlRetorno+"            </div>\n";	
		
    	htmlRetorno=htmlRetorno+"        </div>\n";		
		htmlRetorno=htmlRetorno+"    </div>\n";		
		return htmlRetorno;
		} catch(Exception ex){
               ex.printStackTrace();
               return "";
	     }
	}
	
    /**
     * Builds the footer, preceded by the mail modal and the editor modal that the Contacto link
     * and other views open.
     */
    public  String vistaPiePagina ()
	{
        String htmlRetorno=""; 
        try{        
        	// division flotante para enviar mail desde el sistema
    		htmlRetorno=htmlRetorno+MailSIAT.modalEnvioMail(this,"Mail desde el "+DATOS_GENERALES.SIGLA_SISTEMA,"");

			 htmlRetorno=htmlRetorno+UtilsGetHtmlResponsivo.getHTMLVentanaModalConIdEnTituloyContenido ("idModalComunicacionEnCKEditor", 70, "", "");
		
		    htmlRetorno=htmlRetorno+"<footer class='my-2'>\n";
		    	
		    	  htmlRetorno=htmlRetorno+" <div class='card text-center'>\n";
		  	    
		    htmlRetorno=htmlRetorno+"  <div class='card-header'>\n";			
			
		    htmlRetorno=htmlRetorno+"     &copy; 2001-"+Utils.anioHoy()+" "+DATOS_GENERALES.NOMBRE_INSTITUCION+" <acronym title=\""+DATOS_GENERALES.NOMBRE_SISTEMA+"\"> "+DATOS_GENERALES.SIGLA_SISTEMA+" "+DATOS_GENERALES.VERSION_SISTEMA+"</acronym>\n";
		    
		    htmlRetorno=htmlRetorno+"  </div>\n";
		    
		    htmlRetorno=htmlRetorno+"  <div class='card-body'>\n";
			
		    htmlRetorno=htmlRetorno+UtilsGetHtmlResponsivo.getHTMLMensajeBannerOrganizacion(this.getPathLogo());	
		    
		    htmlRetorno=htmlRetorno+"     <p><span class='hipertexto'><a href='http://www.universidad.example/' target='_blank'><img src='"+getPathRaiz()+"img/escudo_unrc.png' title='"+DATOS_GENERALES.NOMBRE_INSTITUCION+"' width='22' height='33' /></a></span></p>\n";
		    
		    // The Contacto link opens the #dialogoMail modal added at the start of this method, so
		    // the two must stay in the same page.
		    htmlRetorno=htmlRetorno+"     <br><p> <a href=\"javascript:;\" title=\"Cont&aacute;ctenos v&iacute;a e-mail\" "+ MailSIAT.onClicEnvioMail(ACCIONES_A_REALIZAR.ENVIAR_MAILITO, "", DATOS_GENERALES.MAIL_CONTACTO,"","")+" data-toggle=\"modal\" data-target=\"#dialogoMail\" >Contacto</a> &bull; \n";
		    
		    htmlRetorno = htmlRetorno+"<p><a href=\""+Server.RUTA_HTTP_SERVIDOR+Server.APLICACION+"/archivos/CondicionesDeUso/LICENCIA.pdf\"  target=\"_blank\">Informaci&oacute;n legal</a></p>\n";		
		    
		    htmlRetorno=htmlRetorno+"  </div>\n";		   
		    htmlRetorno=htmlRetorno+"  <div class='card-footer text-muted'>\n";
		   
		    htmlRetorno=htmlRetorno+"    Estás utilizando un entorno virtual desarrollado en una Universidad Nacional Pública gracias al aporte de todos.\n";		            		    
		    htmlRetorno=htmlRetorno+"  </div>\n";
		    htmlRetorno = htmlRetorno+"<div style='background-color: aliceblue;'> "+DATOS_GENERALES.SIGLA_SISTEMA+" ("+DATOS_GENERALES.NOMBRE_SISTEMA+")</div>";
		    
		    htmlRetorno=htmlRetorno+" </div>\n";
			
			htmlRetorno=htmlRetorno+"</footer>\n";
			// Kept in its own try so a failure resolving the server IP only drops the IP comment
			// and not the footer already built.
			try {
			 htmlRetorno=htmlRetorno+"<!--IP del server: "+ CheckIP.obtenerIP()+"  -->\n"; 
			 htmlRetorno=htmlRetorno+"<!-- Servidor 1: 203.0.113.41 (el de siempre), Servidor 2: 203.0.113.36 (el ultimo que se compro donde esta mysql ahora) -->";
			  
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			
		return htmlRetorno;
		} catch(Exception ex)
		{	ex.printStackTrace();
			return "";
		}
	}
   
    /**
     * Always returns an empty string; the production check result is not used.
     */
    public   String generaJavaScriptGoogleAnalytics()
    {
    	String htmlGoogleAnalytics="";
    	Singleton.esServidorProduccion();
		return htmlGoogleAnalytics;        	        	
    }
   
    /**
	 * Devuelve el html de iconos, por ahora vacio.
	 * @return cadena vacia
	 */
	public  String vistaIconos() {
		return "";
	}
	
	private Long idAula;	
	private Long idComision;

	/**
	 * The base implementation returns an empty root, so every getPath* method below yields a path
	 * relative to the current page unless a subclass overrides this.
	 */
	public String getPathRaiz() {
		return  "";
		
	}
	// cabecera con escudo, nombre e identificacion del aula
	public  String vistaLogo (boolean completo)
	{   try {
		
		 String htmlRetorno=" <div class='container-fluid'>\n";
		 htmlRetorno=htmlRetorno+"    <section id='banner'>\n";
		 
		 // When historial is true the navbar gets the aulashistoricas class; historial is
		 // initialised to false and is not set in this class.
		 htmlRetorno=htmlRetorno+"      <nav class='navbar navbar-expand-lg navbar-light bg-light "+((historial==true)?"aulashistoricas":"")+" mt-2'>\n";
		 htmlRetorno=htmlRetorno+"        <!-- escudo y nombre -->\n";
		 		 
		 htmlRetorno=htmlRetorno+"        <a class='navbar-brand' href='#'>\n";
		 htmlRetorno=htmlRetorno+"          <img src='"+getPathRaiz()+"img/escudo_unrc.png' width='28' height='40' class='d-inline-block align-center' alt=''>\n";
		 htmlRetorno=htmlRetorno+"          <img src='"+getPathRaiz()+"img/evelia.png' width='40' height='40' class='d-inline-block align-center' alt=''>\n";
		 htmlRetorno=htmlRetorno+"           EVELIA\n";
		 htmlRetorno=htmlRetorno+"        </a>\n";
		 htmlRetorno=htmlRetorno+"        <!-- identificación aula roles -->\n";
	    	  
		 // The classroom and role identification is supplied by the concrete page and is placed
		 // inside the nav.
		 htmlRetorno=htmlRetorno+primeraLineaVistaIdentificacion(completo);
		 
		 htmlRetorno=htmlRetorno+"       </nav>\n";	
		 htmlRetorno=htmlRetorno+"     </section><!-- section banner/Cabecera -->\n";				
			
		 return htmlRetorno;
	} catch(Exception ex)
	{	ex.printStackTrace();
		return "";
	}

	}
	
	/**
	 * Devuelve la ruta de logo para la org. Caso especial es cuando esta publico,
	 * devolvera vacio pues no debe mostrar el logo.
	 * La ruta es parcial asi que es necesario anteponer la raiz o rutas absolutas
	 */
	public String getPathLogo() {
		String retorno ="";
		try {
		      			
			// Public classrooms and public users get no logo, so the footer banner is built with
			// an empty path.
			if ((this.getVistaContenido() instanceof ContenidoAulaPublica) || this.hayUsuarioPublicoLogueado()){
	    		retorno="";     		
			}else
			 {
			 
				 // Commission pages look up their logo by idComision, all others by idAula; a null
				 // id or a missing table entry leaves the result empty.
				 if ((this instanceof PaginaComision)){
					   if (idComision!=null){
					   if (getTablaLogos().get(idComision)!=null){
		    			// Table entries are relative file names under archivos/, prefixed with the
		    			// page root.
		    			retorno=getPathRaiz()+"archivos/"+(String)getTablaLogos().get(idComision);
					   }
		    		}
							
				 } else{
					 
					   if (idAula!=null){
			    			if (getTablaLogos().get(idAula)!=null){
			    			retorno=getPathRaiz()+"archivos/"+(String)getTablaLogos().get(idAula);
			    		}
					   }
				} 
			   
			}
			return retorno;
		} catch(Exception ex) {
			ex.printStackTrace();
			return "";
			}
	}
	
	/**
	 * Devuelve ruta parcial del archivo javascript de useragent ua.js
	 * 
	 * @return ruta al archivo
	 */
	public String getPathJavaScriptUa() {
		return getPathRaiz()+"js/ua.js";
	}
	
	/**
	 * Devuelve la ruta parcial del directorio de archivos del sistema sea para fotos, imagenes, etc.
	 * 
	 * @return directorio de archivos
	 */
	public String getPathArchivos() {
		return getPathRaiz()+"archivos/";
	}
	
	/**
	 * Devuelve la ruta parcial del directorio de fotos del sistema
	 * 
	 * @return directorio de fotos
	 */
	public String getPathFotos() 
	{
		return getPathRaiz()+"archivos/fotos/";
		
	}
	
	/**
	 * Absolute filesystem path, independent of getPathRaiz, for code that writes or reads photos
	 * on disk.
	 */
	public String getPathFotosAbsoluto() 
	{
		return "C:\\Program Files\\Apache Software Foundation\\Tomcat 9.0\\webapps\\siat2\\/archivos/fotos/";
		
	}
	public String getPathDNIReinicioClave() 
	{ 
		return getPathRaiz()+"archivos/dniReinicioClave/";		
	}
	
	/**
	 * Absolute filesystem counterpart of getPathDNIReinicioClave.
	 */
	public String getPathNIReinicioClave() 
	{
		return "C:\\Program Files\\Apache Software Foundation\\Tomcat 9.0\\webapps\\siat2\\/archivos/dniReinicioClave/";		
	}
	
	/**
	 * Devuelve ruta parcial del archivo javascript ftiens4.js
	 * 
	 * @return ruta al archivo
	 */
	public String getPathJavaScriptFtiens4() {
		return getPathRaiz()+"js/ftiens4.js";
	}

	private boolean historial =false;
	
	/**
	 * Logos de licencias Creative Commons
	 */
	
	/** logo CC-BY */
	public String getPathLogoLicencia_CC_by() {
		return getPathRaiz()+"img/iconos_cc/cc-by.png";
	}	
	/** logo CC-BY-NC */
	public String getPathLogoLicencia_CC_by_NC() {
		return getPathRaiz()+"img/iconos_cc/cc-by-nc.png";
	}
	/** logo CC-BY-ND */
	public String getPathLogoLicencia_CC_by_ND() {
		return getPathRaiz()+"img/iconos_cc/cc-by-nd.png";
	}	
	/** logo CC-BY-SA */
	public String getPathLogoLicencia_CC_by_SA() {
		return getPathRaiz()+"img/iconos_cc/cc-by-sa.png";
	}
	/** logo CC-BY-NC-ND */
	public String getPathLogoLicencia_CC_by_NC_ND() {
		return getPathRaiz()+"img/iconos_cc/cc-by-nc-nd.png";
	}
	/** logo CC-BY-NC-SA */
	public String getPathLogoLicencia_CC_by_NC_SA() {
		return getPathRaiz()+"img/iconos_cc/cc-by-nc-sa.png";
	}
	
	/**
	 * Logos de licencias Creative Commons (version grande)
	 */
	
	public String getPathLogoLicencia_CC_by_Grande() {
		return getPathRaiz()+"img/iconos_cc/cc-big-by.png";
	}
	public String getPathLogoLicencia_CC_by_NC_Grande() {
		return getPathRaiz()+"img/iconos_cc/cc-big-by-nc.png";
	}
	public String getPathLogoLicencia_CC_by_ND_Grande() {
		return getPathRaiz()+"img/iconos_cc/cc-big-by-nd.png";
	}
	

}
