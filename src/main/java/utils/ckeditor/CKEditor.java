/*
 * Builds HTML fragments as Java strings that put a CKEditor rich-text editor on a page. The
 * configured DATOS_GENERALES.VERSION_CKEDITOR is matched exactly against four version constants.
 * getImportsLibrerias emits the page-level script includes for that version. generarHTMLCKEditor
 * and generarHTMLCKEditorMAIL route to a version-specific generator, or fall back to a plain
 * textarea when no version matches. Each generator writes a textarea holding the HTML-escaped
 * initial text, then an inline script that hands that textarea's id to a page-side JavaScript
 * function. The 4.x generators load only the image plugin script themselves, so the editor core
 * comes from getImportsLibrerias or elsewhere on the page.
 */
package utils.ckeditor;

import comun.constantes.DATOS_GENERALES;

import server.Server;

/**
 * Holds no instance state: every member is static and reads only its arguments plus static values
 * from DATOS_GENERALES and Server, so the same inputs and configuration always yield the same
 * markup.
 */
public class CKEditor 
{

	/**
	 * These constants are compared by exact string equality, not by prefix, so a configured value
	 * such as "4.1" or "4.16.1" matches none of them. "4.0" selects the 4.10.0full folder, "4.14"
	 * the 4.14.0full folder and "4.16" the 4.16.1full folder.
	 */
	private static final String CK36 = "3.6"; 
	private static final String CK40FULL = "4.0"; 
	private static final String CK414FULL = "4.14"; 
	private static final String CK416FULL = "4.16"; 
	
	/**
	 * Genera las importaciones necesarias para las librerias de CKEditor a utilizar.
	 */
	public static String getImportsLibrerias(String pathRaiz)
	{
		// Each branch below appends to this string, and the style block after the branches is
		// always appended, so an unmatched version still returns the style block alone.
		String html="";
		// compareTo(...)==0 is true only for identical strings, and the four constants are
		// distinct, so at most one branch runs whatever the order of the checks.
		if(DATOS_GENERALES.VERSION_CKEDITOR.compareTo(CK416FULL)==0)
		{
			// Scripts execute in document order, so ckeditor.js is listed before the configuration
			// file and the image plugin. pathRaiz is joined with no separator and must end with a
			// slash; for example "/app/" gives
			// "/app/js/editorTexto/ckeditor/4.16.1full/ckeditor.js".
			html+="   <script language=\"javascript\" type=\"text/javascript\" src=\""+pathRaiz+"js/editorTexto/ckeditor/4.16.1full/ckeditor.js\" ></script>\n";
			html+="   <script language=\"javascript\" type=\"text/javascript\" src=\""+pathRaiz+"js/editorTexto/ckeditor/4.16.1full/extraSIAT/configuracion_propia_ckeditor_en_siat.js\"  ></script>\n";
			html+="   <script language=\"javascript\" type=\"text/javascript\" src=\""+pathRaiz+"js/editorTexto/ckeditor/4.16.1full/plugins/imagensiat/agregar_insertar_imagen.js\" ></script>\n";
				
		}else if(DATOS_GENERALES.VERSION_CKEDITOR.compareTo(CK40FULL)==0)
		{
			// The "4.0" setting loads its files from the 4.10.0full folder, not from a folder
			// named 4.0.
			html+="   <script language=\"javascript\" type=\"text/javascript\" src=\""+pathRaiz+"js/editorTexto/ckeditor/4.10.0full/ckeditor.js\"></script>\n";
			html+="   <script language=\"javascript\" type=\"text/javascript\" src=\""+pathRaiz+"js/editorTexto/ckeditor/4.10.0full/extraSIAT/configuracion_propia_ckeditor_en_siat.js\"></script>\n";
			html+="   <script language=\"javascript\" type=\"text/javascript\" src=\""+pathRaiz+"js/editorTexto/ckeditor/4.10.0full/plugins/imagensiat/agregar_insertar_imagen.js\"></script>\n";		
		}else if(DATOS_GENERALES.VERSION_CKEDITOR.compareTo(CK414FULL)==0)
		{
			html+="   <script language=\"javascript\" type=\"text/javascript\" src=\""+pathRaiz+"js/editorTexto/ckeditor/4.14.0full/ckeditor.js\"></script>\n";
			html+="   <script language=\"javascript\" type=\"text/javascript\" src=\""+pathRaiz+"js/editorTexto/ckeditor/4.14.0full/extraSIAT/configuracion_propia_ckeditor_en_siat.js\"></script>\n";
			html+="   <script language=\"javascript\" type=\"text/javascript\" src=\""+pathRaiz+"js/editorTexto/ckeditor/4.14.0full/plugins/imagensiat/agregar_insertar_imagen.js\"></script>\n";		
		}
			
		else if(DATOS_GENERALES.VERSION_CKEDITOR.compareTo(CK36)==0)
		{
			// The 3.6 layout keeps its configuration file directly in ckeditor-3.6 rather than
			// under an extraSIAT subfolder.
			html+="   <script language=\"javascript\" type=\"text/javascript\" src=\""+pathRaiz+"js/editorTexto/" + "ckeditor-3.6/ckeditor.js\"></script>\n";
			html+="   <script language=\"javascript\" type=\"text/javascript\" src=\""+pathRaiz+"js/editorTexto/" + "ckeditor-3.6/configuracion_propia_ckeditor_en_siat.js\"></script>\n";
			html+="   <script language=\"javascript\" type=\"text/javascript\" src=\""+pathRaiz+"js/editorTexto/" + "ckeditor-3.6/plugins/imagensiat/agregar_insertar_imagen.js\"></script>\n";		
		}
		
		// This block is written for every configured version. Its selector uses the 3.6 kama skin
		// class names, and its image URL always points into the ckeditor-3.6 images folder.
		html+="<style id=\"styles\" type=\"text/css\">\n";
		html+=".cke_skin_kama .cke_button_myDialogCmdImagen .cke_icon\n";
		html+="{\n";
		html+="	background: #eee url("+pathRaiz+"js/editorTexto/" + "ckeditor-3.6/images/image_add.png) no-repeat;\n";
		html+="}\n";
		html+="</style>\n";
		
		return html;

	}
	
	/**
	 * Genera el HTML para sustituir el textarea con el HTML del CKEditor embebido
	 */
	public static String generarHTMLCKEditor(String nombreComponente, 
															String nombreEditor, 
															String textoInicial, 
															String pathJavaScript, 
															int anchoEnPixeles, 
															int cantidadFilas,
															String pathRaiz,
															String pathPaginas, 
															Long idPersona, 
															Long idAula,
															boolean mostraSolapa)
	{
		
		// Both "4.0" and "4.14" are served by generarHTMLCKEditor40full. The 3.6 path receives no
		// idAula. When nothing matches, the plain textarea is named after nombreComponente rather
		// than nombreEditor, uses 80 columns and the pixel width, and still escapes the initial
		// text.
		if(DATOS_GENERALES.VERSION_CKEDITOR.compareTo(CK416FULL)==0)
			return generarHTMLCKEditor416full( nombreComponente, 
														  nombreEditor, 
														  textoInicial, 
														  pathJavaScript, 
														  anchoEnPixeles,
														  cantidadFilas,  
														  pathRaiz,
														  pathPaginas, 
														  idPersona, 
														  idAula, 
														  mostraSolapa); 
		else if(DATOS_GENERALES.VERSION_CKEDITOR.compareTo(CK40FULL)==0)
			return generarHTMLCKEditor40full( nombreComponente, 
														  nombreEditor, 
														  textoInicial, 
														  pathJavaScript, 
														  anchoEnPixeles,
														  cantidadFilas,  
														  pathRaiz,
														  pathPaginas, 
														  idPersona, 
														  idAula, 
														  mostraSolapa); 
		else if(DATOS_GENERALES.VERSION_CKEDITOR.compareTo(CK414FULL)==0)
			return generarHTMLCKEditor40full( nombreComponente, 
														  nombreEditor, 
														  textoInicial, 
														  pathJavaScript, 
														  anchoEnPixeles,
														  cantidadFilas,  
														  pathRaiz,
														  pathPaginas, 
														  idPersona, 
														  idAula, 
														  mostraSolapa); 
	
		else if(DATOS_GENERALES.VERSION_CKEDITOR.compareTo(CK36)==0)
			return generarHTMLCKEditor36(nombreComponente, 
												  nombreEditor, 
												  textoInicial, 
												  pathJavaScript, 
												  anchoEnPixeles,
												  cantidadFilas,  
												  pathRaiz, 
												  pathPaginas, 
												  idPersona, 
												  mostraSolapa);
		else
			return " <textarea name=\""+nombreComponente+"\" id=\""+nombreComponente+"\""+" cols=\"80\" rows=\""+cantidadFilas+"\""+" style=\"width:"+anchoEnPixeles+"px\">"+escaparHTML(textoInicial)+"</textarea>\n";
		
	}
	
	/**
	 * Genera el HTML para sustituir el textarea con el HTML del CKEditor embebido
	 */
	public static String generarHTMLCKEditorMAIL(String nombreComponente, 
																String nombreEditor, 
																String textoInicial, 
																String pathJavaScript, 
																int anchoEnPixeles, 
																int cantidadFilas,
																String pathRaiz,
																String pathPaginas,
																Long idPersona, 
																Long idAula,
																boolean mostraSolapa,
																String idEditor)
	{
		
		
		// For every 4.x setting the output is exactly what generarHTMLCKEditor produces, because
		// the same generators receive the same arguments. Only the 3.6 path uses a mail-specific
		// generator, and it is the only one that receives idEditor. The fallback textarea here
		// uses 50 columns and width:100%, so anchoEnPixeles has no effect on it.
		if(DATOS_GENERALES.VERSION_CKEDITOR.compareTo(CK416FULL)==0)
			return generarHTMLCKEditor416full( nombreComponente, 
														  nombreEditor, 
														  textoInicial, 
														  pathJavaScript, 
														  anchoEnPixeles,
														  cantidadFilas,  
														  pathRaiz,
														  pathPaginas, 
														  idPersona, 
														  idAula, 
														  mostraSolapa);
		else if(DATOS_GENERALES.VERSION_CKEDITOR.compareTo(CK40FULL)==0)
			return generarHTMLCKEditor40full( nombreComponente, 
														  nombreEditor, 
														  textoInicial, 
														  pathJavaScript, 
														  anchoEnPixeles,
														  cantidadFilas,  
														  pathRaiz,
														  pathPaginas, 
														  idPersona, 
														  idAula, 
														  mostraSolapa);
		
		else if(DATOS_GENERALES.VERSION_CKEDITOR.compareTo(CK414FULL)==0)
			return generarHTMLCKEditor40full( nombreComponente, 
														  nombreEditor, 
														  textoInicial, 
														  pathJavaScript, 
														  anchoEnPixeles,
														  cantidadFilas,  
														  pathRaiz,
														  pathPaginas, 
														  idPersona, 
														  idAula, 
														  mostraSolapa);

	
		else if(DATOS_GENERALES.VERSION_CKEDITOR.compareTo(CK36)==0)
			
			return generarHTMLCKEditorMAIL36(nombreComponente, 
													   nombreEditor, 
													   textoInicial, 
													   pathJavaScript, 
													   anchoEnPixeles,
													   cantidadFilas,  
													   pathRaiz, 
													   pathPaginas, 
													   idPersona, 
													   mostraSolapa,
													   idEditor);
		else
			return " <textarea name=\""+nombreComponente+"\" id=\""+nombreComponente+"\""+" cols=\"50\" rows=\""+cantidadFilas+"\""+" style=\"width:100%\">"+escaparHTML(textoInicial)+"</textarea>\n";
		
	}

	/**
	 * Escapes the initial text and builds the asset paths from pathJavaScript. It then emits the
	 * image plugin script, CSS for three custom toolbar icons, two hidden inputs, the textarea,
	 * and a call to reemplazarTextAreaPorCKEditor with five quoted arguments ending in idAula.
	 */
	public static String generarHTMLCKEditor416full(String nombreComponente, 
															String nombreEditor, 
															String textoInicial, 
															String pathJavaScript, 
															int anchoEnPixeles,
															int cantidadFilas, 
															String pathRaiz , 
															String pathPaginas,
															Long idPersona, 
															Long idAula,
															boolean mostraSolapa)
	{
		
		String html="";
	
		// This relative folder is used twice: under pathJavaScript for page-relative assets, and
		// under the server URL for the absolute dialog script URLs built further down.
		String PATH_BASE_EDICTOR_CK4100FULL = "editorTexto/ckeditor/4.16.1full/";
		// The text is escaped once here and then inserted into the textarea as is; escaping it
		// again would double-encode, turning & into &amp;amp;.
		textoInicial = escaparHTML(textoInicial);
		String PATH_EDICTOR_CK4100FULL = pathJavaScript + PATH_BASE_EDICTOR_CK4100FULL;
		
		
		// The ?version= query string changes whenever VERSION_SISTEMA changes, so browsers fetch a
		// new copy instead of reusing a cached one.
		html+="<script language=\"javascript\" type=\"text/javascript\" src=\""+PATH_EDICTOR_CK4100FULL+"plugins/imagensiat/agregar_insertar_imagen.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script>\n";
		
		// These selectors follow CKEditor 4 icon class names of the form cke_button__<name>_icon,
		// one rule for each custom button.
		html+="<style id=\"styles\" type=\"text/css\">\n";
		html+=".cke_button_icon .cke_button__mybutton_icon\n";
		html+="{\n";
		html+="	background: #eee url("+PATH_EDICTOR_CK4100FULL+"extraSIAT/images/web2.0.png) no-repeat;\n";
		html+="}\n";
		
		html+=".cke_button_icon .cke_button__math_icon\n";
		html+="{\n";
		html+="	background: #eee url("+PATH_EDICTOR_CK4100FULL+"extraSIAT/images/math.png) no-repeat;\n";
		html+="}\n";
	
		html+=".cke_button_icon .cke_button__miimagen_icon\n";
		html+="{\n";
		// The !important flags and the 16px background-size let this image replace the icon the
		// editor would otherwise draw, scaled to the toolbar icon size.
		html+="	background-image:url('"+PATH_EDICTOR_CK4100FULL+"extraSIAT/images/image_add.png') !important;background-position:0 0px !important;background-size:16px !important;\n";
		html+="}\n";
		html+="</style>\n";
		
		// Exposes pathJavaScript under the id pathpaginas. Each call writes this input again, so a
		// page with two editors has two elements with this id.
		html+="<input type=\"hidden\" name=\"pathpaginas\" id=\"pathpaginas\" value=\""+pathJavaScript+"\" />";
		// The hidden field starts at "0" and uses nombreComponente, while the textarea uses
		// nombreEditor; the two names must differ or the page gets duplicate ids.
		html+="<input type=\"hidden\" name=\""+nombreComponente+"\" id=\""+nombreComponente+"\" value=\"0\" />";
	
		// cols is fixed at 50 but the inline style sets the real width; for example anchoEnPixeles
		// 600 gives style="width:600px".
		html+=" <textarea name=\""+nombreEditor+"\" id=\""+nombreEditor+"\""+" cols=\"50\" rows=\""+cantidadFilas+"\""+" style=\"width:"+anchoEnPixeles+"px\">"+textoInicial+"</textarea>\n";
		
		
		// pathPaginas is joined with no separator, so it must end with a slash; "/app/pages/"
		// gives "/app/pages/galeria_imagen_personal_popup.jsp".
		String pathGaleriaImagenPersonal = pathPaginas+"galeria_imagen_personal_popup.jsp";
		// replaceFirst removes only the leading slash, leaving "siat2/". With a server URL R, the
		// embed dialog becomes R +
		// "siat2/js/editorTexto/ckeditor/4.16.1full/plugins/embeberhtml/dialog_embeber_html.js".
		String  home="/siat2/".replaceFirst("/", "");
		String pathDialogEmbeberHTML = (Server.RUTA_HTTP_SERVIDOR+home+"js/"+PATH_BASE_EDICTOR_CK4100FULL+"plugins/embeberhtml/dialog_embeber_html.js");
		String pathDialogMathSIAT = (Server.RUTA_HTTP_SERVIDOR+home+"js/"+PATH_BASE_EDICTOR_CK4100FULL+"plugins/mathsiat/dialog_mathsiat.js");
	    
		html+=" <script type=\"text/javascript\">\n";
		
		// Arguments in order: textarea id, gallery page, embed dialog URL, math dialog URL,
		// idAula. All are wrapped in single quotes, so idAula reaches the script as text, and a
		// null idAula arrives as 'null'.
		html+=" reemplazarTextAreaPorCKEditor('"+nombreEditor+"','"+pathGaleriaImagenPersonal+ "','"+pathDialogEmbeberHTML+"','"+pathDialogMathSIAT+"','"+ idAula +"');\n";
		
		html+=" </script>\n";
		
		return html;
	}
	
	/**
	 * Emits the same markup as the 4.16 generator, but takes its assets from the 4.14.0full folder
	 * and takes no idAula parameter.
	 */
	public static String generarHTMLCKEditor414full(String nombreComponente, 
															String nombreEditor, 
															String textoInicial, 
															String pathJavaScript, 
															int anchoEnPixeles,
															int cantidadFilas, 
															String pathRaiz , 
															String pathPaginas,
															Long idPersona, 
															boolean mostraSolapa)
	{
		
		String html="";
	
		String PATH_BASE_EDICTOR_CK4100FULL = "editorTexto/ckeditor/4.14.0full/";
		textoInicial = escaparHTML(textoInicial);
		String PATH_EDICTOR_CK4100FULL = pathJavaScript + PATH_BASE_EDICTOR_CK4100FULL;
		
		
		html+="<script language=\"javascript\" type=\"text/javascript\" src=\""+PATH_EDICTOR_CK4100FULL+"plugins/imagensiat/agregar_insertar_imagen.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script>\n";
		
		html+="<style id=\"styles\" type=\"text/css\">\n";
		html+=".cke_button_icon .cke_button__mybutton_icon\n";
		html+="{\n";
		html+="	background: #eee url("+PATH_EDICTOR_CK4100FULL+"extraSIAT/images/web2.0.png) no-repeat;\n";
		html+="}\n";
		
		html+=".cke_button_icon .cke_button__math_icon\n";
		html+="{\n";
		html+="	background: #eee url("+PATH_EDICTOR_CK4100FULL+"extraSIAT/images/math.png) no-repeat;\n";
		html+="}\n";
	
		html+=".cke_button_icon .cke_button__miimagen_icon\n";
		html+="{\n";
		html+="	background-image:url('"+PATH_EDICTOR_CK4100FULL+"extraSIAT/images/image_add.png') !important;background-position:0 0px !important;background-size:16px !important;\n";
		html+="}\n";
		html+="</style>\n";
		
		html+="<input type=\"hidden\" name=\"pathpaginas\" id=\"pathpaginas\" value=\""+pathJavaScript+"\" />";
		html+="<input type=\"hidden\" name=\""+nombreComponente+"\" id=\""+nombreComponente+"\" value=\"0\" />";
	
		html+=" <textarea name=\""+nombreEditor+"\" id=\""+nombreEditor+"\""+" cols=\"50\" rows=\""+cantidadFilas+"\""+" style=\"width:"+anchoEnPixeles+"px\">"+textoInicial+"</textarea>\n";
		
		
		String pathGaleriaImagenPersonal = pathPaginas+"galeria_imagen_personal_popup.jsp";
		String  home="/siat2/".replaceFirst("/", "");
		String pathDialogEmbeberHTML = (Server.RUTA_HTTP_SERVIDOR+home+"js/"+PATH_BASE_EDICTOR_CK4100FULL+"plugins/embeberhtml/dialog_embeber_html.js");
		String pathDialogMathSIAT = (Server.RUTA_HTTP_SERVIDOR+home+"js/"+PATH_BASE_EDICTOR_CK4100FULL+"plugins/mathsiat/dialog_mathsiat.js");
	    
		html+=" <script type=\"text/javascript\">\n";
		
		// Only four arguments are passed here; there is no idAula, unlike the 4.16 and 4.10
		// generators.
		html+=" reemplazarTextAreaPorCKEditor('"+nombreEditor+"','"+pathGaleriaImagenPersonal+ "','"+pathDialogEmbeberHTML+"','"+pathDialogMathSIAT+"');\n";
		
		html+=" </script>\n";
		
		return html;
	}
	
	/**
	 * Genera el HTML del CKEditor 4 (carpeta 4.10.0full) que sustituye al textarea
	 */
	public static String generarHTMLCKEditor40full(String nombreComponente, 
															String nombreEditor, 
															String textoInicial, 
															String pathJavaScript, 
															int anchoEnPixeles,
															int cantidadFilas, 
															String pathRaiz , 
															String pathPaginas,
															Long idPersona, 
															Long idAula,
															boolean mostraSolapa)
	{
		
		// Identical in structure to the 4.16 generator; only the asset folder differs.
		String html="";
	
		// Because the dispatchers send both "4.0" and "4.14" here, both settings load the plugin,
		// icons and dialogs from 4.10.0full.
		String PATH_BASE_EDICTOR_CK4100FULL = "editorTexto/ckeditor/4.10.0full/";
		textoInicial = escaparHTML(textoInicial);
		String PATH_EDICTOR_CK4100FULL = pathJavaScript + PATH_BASE_EDICTOR_CK4100FULL;
		
		
		html+="<script language=\"javascript\" type=\"text/javascript\" src=\""+PATH_EDICTOR_CK4100FULL+"plugins/imagensiat/agregar_insertar_imagen.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script>\n";
		
		html+="<style id=\"styles\" type=\"text/css\">\n";
		html+=".cke_button_icon .cke_button__mybutton_icon\n";
		html+="{\n";
		html+="	background: #eee url("+PATH_EDICTOR_CK4100FULL+"extraSIAT/images/web2.0.png) no-repeat;\n";
		html+="}\n";
		
		html+=".cke_button_icon .cke_button__math_icon\n";
		html+="{\n";
		html+="	background: #eee url("+PATH_EDICTOR_CK4100FULL+"extraSIAT/images/math.png) no-repeat;\n";
		html+="}\n";
	
		html+=".cke_button_icon .cke_button__miimagen_icon\n";
		html+="{\n";
		html+="	background-image:url('"+PATH_EDICTOR_CK4100FULL+"extraSIAT/images/image_add.png') !important;background-position:0 0px !important;background-size:16px !important;\n";
		html+="}\n";
		html+="</style>\n";
		
		html+="<input type=\"hidden\" name=\"pathpaginas\" id=\"pathpaginas\" value=\""+pathJavaScript+"\" />";
		html+="<input type=\"hidden\" name=\""+nombreComponente+"\" id=\""+nombreComponente+"\" value=\"0\" />";
	
		html+=" <textarea name=\""+nombreEditor+"\" id=\""+nombreEditor+"\""+" cols=\"50\" rows=\""+cantidadFilas+"\""+" style=\"width:"+anchoEnPixeles+"px\">"+textoInicial+"</textarea>\n";
		
		
		String pathGaleriaImagenPersonal = pathPaginas+"galeria_imagen_personal_popup.jsp";
		String  home="/siat2/".replaceFirst("/", "");
		String pathDialogEmbeberHTML = (Server.RUTA_HTTP_SERVIDOR+home+"js/"+PATH_BASE_EDICTOR_CK4100FULL+"plugins/embeberhtml/dialog_embeber_html.js");
		String pathDialogMathSIAT = (Server.RUTA_HTTP_SERVIDOR+home+"js/"+PATH_BASE_EDICTOR_CK4100FULL+"plugins/mathsiat/dialog_mathsiat.js");
	    
		html+=" <script type=\"text/javascript\">\n";
		
		// Passes the same five arguments, in the same order, as the 4.16 generator.
		html+=" reemplazarTextAreaPorCKEditor('"+nombreEditor+"','"+pathGaleriaImagenPersonal+ "','"+pathDialogEmbeberHTML+"','"+pathDialogMathSIAT+"','"+ idAula +"');\n";
		
		html+=" </script>\n";
		
		return html;
	}
	
	/**
	 * Genera el HTML del CKEditor 3.6 que sustituye al textarea
	 */
	private static String generarHTMLCKEditor36(String nombreComponente, 
															String nombreEditor, 
															String textoInicial, 
															String pathJavaScript, 
															int anchoEnPixeles,
															int cantidadFilas, 
															String pathRaiz , 
															String pathPaginas,
															Long idPersona, 
															boolean mostraSolapa)
	{
		
		// Unlike the 4.x generators, this output includes its own scripts.js, editor core,
		// configuration and plugin, so it does not rely on getImportsLibrerias for them.
		String html="";
	
		html+="   <script language=\"javascript\" type=\"text/javascript\" src=\""+pathJavaScript+"scripts.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script>\n";
		html+="   <script language=\"javascript\" type=\"text/javascript\" src=\""+pathJavaScript+"editorTexto/" + "ckeditor-3.6/ckeditor.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script>\n";
		html+="   <script language=\"javascript\" type=\"text/javascript\" src=\""+pathJavaScript+"editorTexto/" + "ckeditor-3.6/configuracion_propia_ckeditor_en_siat.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script>\n";
		html+="   <script language=\"javascript\" type=\"text/javascript\" src=\""+pathJavaScript+"editorTexto/" + "ckeditor-3.6/plugins/imagensiat/agregar_insertar_imagen.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script>\n";
		
		html+="<style id=\"styles\" type=\"text/css\">\n";
		// These selectors use the 3.6 kama skin naming (cke_button_<command> .cke_icon), one rule
		// for each custom command button.
		html+=".cke_skin_kama .cke_button_myDialogCmd .cke_icon\n";
		html+="{\n";
		html+="	background: #eee url("+pathJavaScript+"editorTexto/" + "ckeditor-3.6/images/web2.0.png) no-repeat;\n";
		html+="}\n";
		
		html+=".cke_skin_kama .cke_button_myDialogCmdMath .cke_icon\n";
		html+="{\n";
		html+="	background: #eee url("+pathJavaScript+"editorTexto/" + "ckeditor-3.6/images/math.png) no-repeat;\n";
		html+="}\n";
	
		html+=".cke_skin_kama .cke_button_myDialogCmdImagen .cke_icon\n";
		html+="{\n";
		html+="	background: #eee url("+pathJavaScript+"editorTexto/" + "ckeditor-3.6/images/image_add.png) no-repeat;\n";
		html+="}\n";
		html+="</style>\n";
		
		html+="<input type=\"hidden\" name=\"pathpaginas\" id=\"pathpaginas\" value=\""+pathJavaScript+"\" />";
		html+="<input type=\"hidden\" name=\""+nombreComponente+"\" id=\""+nombreComponente+"\" value=\"0\" />";
		// These two hidden inputs appear only in the 3.6 output, with fixed starting values "C"
		// and "0".
		html+="<input type=\"hidden\" name=\"editorActual\" id=\"editorActual\" value=\"C\" />";
		html+="<input type=\"hidden\" name=\"ejecutandoFavorito\" id=\"ejecutandoFavorito\" value=\"0\" />";
		
		
		
		// textoInicial has not been reassigned in this method, so it is escaped here, at the point
		// of insertion, and only once.
		html+=" <textarea name=\""+nombreEditor+"\" id=\""+nombreEditor+"\" "+" cols=\"50\" rows=\""+cantidadFilas+"\""+" style=\"width:"+anchoEnPixeles+"px\">"+escaparHTML(textoInicial)+"</textarea>\n";
		
		
		String pathGaleriaImagenPersonal = pathPaginas+"galeria_imagen_personal_popup.jsp";
		
		String  home="/siat2/".replaceFirst("/", "");
		
		// The parentheses only group the server URL with home; string concatenation runs left to
		// right, so the result is the same without them.
		String pathDialogEmbeberHTML = (Server.RUTA_HTTP_SERVIDOR+home)+"js/"+"editorTexto/" + "ckeditor-3.6/plugins/embeberhtml/dialog_embeber_html.js";
		String pathDialogMathSIAT = (Server.RUTA_HTTP_SERVIDOR+home)+"js/"+"editorTexto/" + "ckeditor-3.6/plugins/mathsiat/dialog_mathsiat.js";
	    
		html+=" <script type=\"text/javascript\">\n";
		
		// The same page function is called, but the fifth argument here is the toolbar name
		// 'MyToolbarFull' instead of idAula.
		html+=" reemplazarTextAreaPorCKEditor('"+nombreEditor+"','"+pathGaleriaImagenPersonal+ "','"+pathDialogEmbeberHTML+"','"+pathDialogMathSIAT+"','MyToolbarFull');\n";
		
		html+=" </script>\n";
		
		return html;
	}
	
	
	
	
	/**
	 * Genera el HTML del CKEditor 3.6 para correo que sustituye al textarea
	 */
	public static String generarHTMLCKEditorMAIL36(String nombreComponente, 
			String nombreEditor, 
			String textoInicial, 
			String pathJavaScript, 
			int anchoEnPixeles,
			int cantidadFilas, 
			String pathRaiz , 
			String pathPaginas,
			Long idPersona, 
			boolean mostraSolapa,
			String idEditor)
	{
		
		// Emits no script includes and no CSS, so the 3.6 editor scripts and
		// reemplazarTextAreaPorCKEditorMail must already be loaded on the page.
		String html="";
		
		
		
		html+="<input type=\"hidden\" name=\"pathpaginas\" id=\"pathpaginas\" value=\""+pathJavaScript+"\" />";
		html+="<input type=\"hidden\" name=\""+nombreComponente+"\" id=\""+nombreComponente+"\" value=\"0\" />";

		// The initial text is escaped here, the only point where it enters this markup.
		html+=" <textarea  name=\""+nombreEditor+"\" id=\""+nombreEditor+"\"  cols=\"50\" rows=\""+cantidadFilas+"\""+" style=\"width:"+anchoEnPixeles+"px\">"+escaparHTML(textoInicial)+"</textarea>\n";
		

		String pathGaleriaImagenPersonal = pathPaginas+"galeria_imagen_personal_popup.jsp";

		html+=" <script type=\"text/javascript\">\n";

		// Passes three arguments only: the textarea id, the gallery page and the toolbar name
		// 'MyToolbarFullMail'. No embed or math dialog URLs are sent.
		html+=" reemplazarTextAreaPorCKEditorMail('"+nombreEditor+"','"+pathGaleriaImagenPersonal+ "','MyToolbarFullMail');\n";

		html+=" </script>\n";
		
		return html;
	}
	
	/**
	 * Escapes the four characters that would end an attribute value or open markup. Example: a "b"
	 * & <c> becomes a &quot;b&quot; &amp; &lt;c&gt;. Single quotes pass through unchanged.
	 */
	private static String escaparHTML(String texto)
	{
		// A String argument resolves to String.valueOf(Object), which returns "null" for null, so
		// a null initial text shows up as the word null instead of throwing.
		String s = String.valueOf(texto);
		// The starting capacity is the unescaped length; each escape adds characters, and the
		// builder grows as needed.
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			// Any character not listed, including a single quote or a non-ASCII letter, is copied
			// unchanged; for example 'x' appends x.
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	
}
