package cliente.pagina;
import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.inicio.ContenidoInicio;
import comun.constantes.DATOS_GENERALES;
import helpers.general.HelperGeneral;
import java.util.Objects;
import java.util.Vector;

import utils.ManejoString;

/**
 * Base page that assembles shared head and foot assets, styles, the chat widget and cached general
 * data. Subclasses supply paths, context and user data.
 */
public abstract class Pagina implements VistaPagina {
	private String titulo = DATOS_GENERALES.SIGLA_SISTEMA + " - " + "Inicio";

	private Long idAula;


	/**
	 * A page starts showing the home content until another view is set.
	 */
	private VistaContenido vistaContenido = new ContenidoInicio();




	/**
	 * Each script is loaded from the application root. Plugins follow the core jspdf file and its
	 * libraries, since they extend the object it defines.
	 */
	private String getScriptsJSPDF(){
		String html = "";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/jspdf.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/jsPDF-SIAT.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/examples/js/basic.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/libs/FileSaver.js/FileSaver.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/libs/Blob.js/Blob.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/libs/Blob.js/BlobBuilder.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/libs/Deflate/deflate.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/libs/Deflate/adler32cs.js\"></script>\n";


		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/jspdf.plugin.addimage.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/jspdf.plugin.from_html.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/jspdf.plugin.ie_below_9_shim.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/jspdf.plugin.sillysvgrenderer.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/jspdf.plugin.split_text_to_size.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/jspdf.plugin.standard_fonts_metrics.js\"></script>\n";
		
		return html;
	}

	/**
	 * Genera los scripts JavaScript que se incluyen al pie de la página.
	 *
	 * @return Retorna la cadena de javascript.
	 */
	public String getJavaScriptsPie() {
		// Order matters: popper must load before bootstrap. The jQuery UI script is appended ahead
		// of the header helpers.
		String htmlRetorno = "";
		htmlRetorno += "<script src=\"" + getPathRaiz() + "js/bootstrap/popper.min.js\"></script>\n";
		htmlRetorno += " <script src=\"" + getPathRaiz() + "js/bootstrap/bootstrap.min.js\"></script>\n";
		htmlRetorno += " <script src=\"" + getPathRaiz() + "js/bootstrap/BsMultiSelect.js\"></script>\n";
		htmlRetorno += "<script  src=\"" + getPathRaiz() + "js/index.js\"></script>\n";
		htmlRetorno += " <script src=\"" + getPathRaiz() + "js/scriptScroll.js\" ></script>\n";
		htmlRetorno += getLibreriaJqueryUI_Js();
		htmlRetorno += get_HTML_HEADJS();
		htmlRetorno += getHeader_jQuery();
		htmlRetorno += getHeader_jQueryUI();
		return htmlRetorno;
	}


		private String getHTML_WindowsOnload() {
		String html = "";
		html += this.generaJavaScriptGoogleAnalytics();
		return html;
	}



	protected String getTitulo() {

		return this.titulo;
	}

	public String getEstilo() {
		if (idAula == null) {
			return getEstiloPorDefecto();
		}else{
			return getEstiloPorDefecto();
		}
	}

	private String getEstiloImprimir() {
		if (idAula == null) {
			return getEstiloImpresionPorDefecto();
		}else{
			return getEstiloImpresionPorDefecto();
		}
	}

	protected String getEstiloImpresionPorDefecto() {
		// The system version is added as a query string, so browsers fetch a new stylesheet
		// whenever the version changes.
		return this.getPathRaiz() + "css/siat_v4.css?version=" + DATOS_GENERALES.VERSION_SISTEMA;
	}

	protected String getEstiloPorDefecto() {
		return this.getPathRaiz() + "css/siat_v44.css?version=" + DATOS_GENERALES.VERSION_SISTEMA;
	}








	public String getEstiloPopupImprimir() {
		return this.getPathRaiz() + "css/siat_popup_print.css?version=" + DATOS_GENERALES.VERSION_SISTEMA;
	}

	public String getEstiloPopup() {
		return this.getPathRaiz() + "css/siat_popup.css?version=" + DATOS_GENERALES.VERSION_SISTEMA;
	}
	

	public String getLibreriaJquery() {
		return this.getPathRaiz() + "js/jQuery/jquery-3.3.1.min.js";
	}

	public String getLibreriaJqueryUI_Js() {
		String html = "";
		html += "<script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/UI/jquery-ui-1.12.1.custom/jquery-ui.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
		return html;
	}

	public String getLibreriaJqueryUI_Css() {
		String html = "";
		html += "<link type=\"text/css\" href=\"" + this.getPathRaiz() + "js/jQuery/UI/jquery-ui-1.12.1.custom/jquery-ui.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" rel=\"stylesheet\" />\n";
		html += "<link type=\"text/css\" href=\"" + this.getPathRaiz() + "js/jQuery/UI/jquery-ui-1.12.1.custom/jquery-ui.theme.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" rel=\"stylesheet\" />\n";
		return html;
	}


	/**
	 * Any failure while building or transforming the content view yields an empty string. The page
	 * still renders, and the stack trace is printed.
	 */
	public String vistaContenido() {
		String html = "";
		try {
			html += ManejoString.transformaSimbolosAHTML(getVistaContenido().getVista());
		} catch (Exception ex) {
			ex.printStackTrace();
			html = "";
		}
		return html;
	}

	/**
	 * Builds the chat widget markup and the inline scripts it calls. The element ids here must
	 * match the ids used by the scripts below and by wsclient.
	 */
	public String vistaChat() {
		String htmlRetorno = "";
		// getNombrePersona must not return null, or toLowerCase throws before any HTML is built.
		String usuario = this.getNombrePersona().toLowerCase();
		Long idUsuario = this.getIdPersona();
		Long idSala = null;
		String sala;
		// When the organization id equals the classroom id, the chat room is the organization
		// itself. Objects.equals also treats two null ids as equal. Otherwise the classroom name
		// and id are used.
		if (Objects.equals(this.getIdOrganizacion(), this.getIdAula())) {
			sala = this.getNombreOrganizacion();
			idSala = this.getIdOrganizacion();
		} else {
			sala = this.getNombreAula();
			idSala = this.getIdAula();
		}
		// Display names are cut to 17 characters plus "...". Example: a 21-character name becomes
		// its first 17 characters followed by "...", 20 in all. Truncating happens before
		// escaping, so an escape sequence is never split.
		if (usuario.length() > 17) {
			usuario = usuario.substring(0, 17).concat("...");
		}
		// Si el nombre de la sala lleva un código entre paréntesis, se muestra como sala general con ese código
		int indPar0 = sala.indexOf('(');
		int indPar1 = sala.indexOf(')');
		String codigo = "";

		// A code is taken only when '(' is past index 0 and some ')' exists. A name starting with
		// '(' is truncated instead. Example: "Curso (A1)" gives indPar0 = 6 and indPar1 = 9, so
		// codigo is "(A1)" and the room shows as "General (A1)".
		if (indPar0 > 0 && indPar1 > 0) {
			codigo = sala.substring(indPar0, indPar1 + 1);
			sala = "General ";
			sala = sala.concat(codigo);
		} else if (sala.length() > 17) {
			sala = sala.substring(0, 17).concat("...");
		}
		// Los nombres van dentro de literales JavaScript entre comillas simples
		String usuarioJs = usuario.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3C");
		String salaJs = sala.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3C");
		htmlRetorno += "<div id=\"container\"> \n" +
				" <div class='leftPanel'  style='position:relative; bottom:-15px'> \n" +
				" <div class='userInfo'  style='position: fixed; right:10px; bottom:28px;'> \n" +
				" <span class='onLineUserName'></span> \n" +
				" </div> \n" +
				" <div> \n" +
				" <input id='connect' class='botonEstilo_celeste' type='button' Value='Conectar Chat' " +
				"onClick='autoConexionChat()' style='position:relative; bottom:20px; left:20px; width:100px; height:20px'> \n" +
				" </div> \n" +
				" <div id='onLineUsersPanel' style='display:none'> \n" +
				" <h3>Usuarios conectados:</h3> \n" +
				" <ul id='onlineUsers'></ul> \n" +
				" </div> \n" +
				" </div> \n" +
				" <div id='conversations' style='position:fixed; bottom:0px; margin-left: 658px; width:292px; display:none; background-color:rgba(78,149,185,0.5)'> \n" +
				" <ul id='pestaniasConversaciones' style=''></ul> \n" +
				" </div> \n" +
				" </div>" +
				"<input id='verConversaciones' class='botonEstilo_celeste' type='button' Value='Conversaciones Chat' " +
				"onClick='mostrarConversacionesChat()' style='position:fixed; bottom:0px; right:475px; width:200px; height:25px; display:none'> \n ";

		htmlRetorno += "<div id='botonEstado' >"+
				"<input id='botonEstado1' type='image' src='" + this.getPathImagenes() + "estadoChat/disponible.png' onClick='mostrarEstado();' " +
				"style='position:relative; bottom:-20px'>"+
				"<input id='CerrarChat' class='botonEstilo_celeste' type='button' style='position:relative; height:20px; width:100px; bottom:-16px' " +
				"onClick='ocultarOnLine()'" +
				"value='Cerrar Chat' name='verChat' >\n"+
				"</div>"+
				"<div  id='listaEstados' style='position:relative; padding: 0px 34px 0px 0px; margin: 18px 24px 0px; background: none repeat scroll 0% 0% transparent; display:none'>"+
				"<dl>\n"+
				"<dt id='estDisp' style='background:rgba(0,255,0,0.8)' onClick='ocultarEstado(1);' type='none'>Disponible </dt>\n"+
				"<dt id='estOcup' style='background:rgba(255,0,0,0.8)' onClick='ocultarEstado(2);' type='none'>Ocupado </dt>\n"+
				"<dt id='estInv' style='background:rgba(0,0,255,0.2)' onClick='ocultarEstado(3);' type='none'>Invisible </dt>\n"+
				"</dl>\n"+
				"</div>";

		htmlRetorno += "<script type='text/javascript'> function mostrarEstado(){\n" +
				" div = document.getElementById('listaEstados'); " +
				"if(div.style.display == ''){div.style.display = 'none'}else{div.style.display = '';}\n" +
				"}" +
				"function ocultarEstado(estad) {\n" +
				"div = document.getElementById('listaEstados');\n" +
				"div.style.display = 'none';"+
				"if(estad ==1){\n"+
				"var est = document.getElementById('botonEstado1');\n"+
				"est.src =\""+this.getPathImagenes()+"estadoChat/disponible.png\"; wsclient.sendStatus('CONNECTED'); \n"+
				"}" +
				"if(estad ==2){\n"+
				"var est = document.getElementById('botonEstado1');\n"+
				"est.src =\""+this.getPathImagenes()+"estadoChat/ocupado.png\"; wsclient.sendStatus('BUSY'); \n"+
				"}\n"+
				"if(estad ==3){\n"+
				"var est = document.getElementById('botonEstado1');\n"+
				"est.src =\""+this.getPathImagenes()+"estadoChat/invisible.png\"; wsclient.sendStatus('INVISIBLE');\n"+
				"}\n"+
				"} </script>";

		// idUsuario and idSala are concatenated as bare JavaScript values, so a null id prints as
		// null. The names go inside single quotes, which is why the escaped forms are used here.
		htmlRetorno += "<script type=\"text/javascript\"> function autoConexionChat() { "+
				" mostrarOnLine(); " +
				"wsclient.connect("+ idUsuario +",'"+usuarioJs+"',"+ idSala+",'"+salaJs+"');"+
				" }; </script>";
		htmlRetorno += "<script type='text/javascript'> function mostrarOnLine() {\n" +
				" div = document.getElementById('CerrarChat'); " +
				" div.style.display = ''; \n" +
				" div = document.getElementById('onLineUsersPanel'); " +
				"div.style.display = '';\n " +
				"div = document.getElementById('botonEstado'); " +
				" div.style.display = ''; \n" +
				" div = document.getElementById('connect');" +
				" div.style.display = 'none'; }</script>";

		htmlRetorno += "<script type='text/javascript'> function mostrarConversacionesChat() {\n" +
				" div = document.getElementById('conversations'); " +
				" div.style.display = ''; \n" +
				" div = document.getElementById('verConversaciones');" +
				" div.style.display = 'none'; }</script>";

		htmlRetorno += "<script type='text/javascript'> function ocultarConversacionesChat() {\n" +
				" div = document.getElementById('conversations'); " +
				" div.style.display = 'none'; \n" +
				" div = document.getElementById('verConversaciones'); " +
				"div.style.display = ''; }</script>";

		// Closing the chat stops the client timer before disconnecting. It hides every chat panel,
		// shows the connect button again and clears all of localStorage for the page's origin.
		htmlRetorno += "<script type='text/javascript'> function ocultarOnLine() {\n" +
				"  wsclient.stop_Int(); " +
				"wsclient.disconnect(); "+
				"div = document.getElementById('onLineUsersPanel'); " +
				" div.style.display = 'none';\n " +
				"div = document.getElementById('CerrarChat');  " +
				"div.style.display = 'none';\n "+
				"div = document.getElementById('botonEstado');  " +
				"div.style.display = 'none';\n "+
				"div = document.getElementById('listaEstados');  " +
				"div.style.display = 'none';\n "+
				"div = document.getElementById('verConversaciones');  " +
				"div.style.display = 'none';\n "+
				"div = document.getElementById('connect');  " +
				"div.style.display = '';\n "+
				"localStorage.clear()} \n " +
				"</script>";

		htmlRetorno += "<script type=\"text/javascript\">  $(document).ready(autoConexionChat()) </script>";

		return htmlRetorno;
	}

	
	
	
	/**
	 * General data is loaded only while DATOS_CARGADOS is "NO". On failure the helper is rolled
	 * back, but only if it was constructed.
	 */
	public void cargarDatosGenerales() {
		HelperGeneral helperGeneral = null;
		// compareTo throws if DATOS_CARGADOS is null.
		if(DATOS_GENERALES.DATOS_CARGADOS.compareTo("NO") == 0){
			try {

				helperGeneral = new HelperGeneral(this, 2);
				helperGeneral.cargarDatosGenerales();
				helperGeneral.commit();

			} catch (Exception ex) {
				ex.printStackTrace();
				if (helperGeneral != null) {
					helperGeneral.rollback();
				}
			}
		}
	}
	

	/**
	 * Access counters are cached as context attributes. The database is queried only when
	 * "accesosHoy" is missing. Only that first element is checked, so a missing yesterday or total
	 * value is not reloaded on its own.
	 */
	public void calculaAccesosSIAT() throws Exception{
		Vector accesos = new Vector();
		accesos = new Vector();
		
		accesos.addElement(getContexto().getAttribute("accesosHoy"));
		accesos.addElement(getContexto().getAttribute("accesosAyer"));
		accesos.addElement(getContexto().getAttribute("accesosTotales"));
		
		if(accesos.elementAt(0) == null){
			HelperGeneral helperGeneral = null;
			try {
				helperGeneral = new HelperGeneral(this, 2);
				accesos = new Vector();
				// The helper result must hold at least three elements: today, yesterday and total,
				// in that order.
				accesos = helperGeneral.getAccesosSIAT();

				getContexto().setAttribute("accesosHoy", accesos.elementAt(0));
				getContexto().setAttribute("accesosAyer", accesos.elementAt(1));
				getContexto().setAttribute("accesosTotales", accesos.elementAt(2));
				
				// Commit happens only after all three attributes are set. Any exception rolls back
				// and keeps the vector read from context.
				helperGeneral.commit();
			} catch (Exception e) {
				e.printStackTrace();
				if (helperGeneral != null) {
					helperGeneral.rollback();
				}
			}
		}
		// On failure this may pass on the three values read from context, which may be null.
		setAccesosSIAT(accesos);
	}

		
	
}
