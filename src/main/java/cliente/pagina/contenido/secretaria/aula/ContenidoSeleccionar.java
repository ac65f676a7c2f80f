/*
 * Serves as the base for pages that load students into a course from an uploaded file, walking
 * through a two-step multipart form. getHTMLSubirArchivo writes the form and then calls
 * grabarArchivo. On an UPLOAD action, grabarArchivo either stores the newly uploaded file or, when
 * a file name is already posted, loads students from that file through HelperArchivos. The first
 * step shows course, commission, file and format inputs with only "Previsualizar resultados"
 * enabled. Once the helper reports a file name, that button is disabled and "Cargar alumnos" is
 * enabled. A separate form, formfinal, carries idAula2 and is submitted by script, so the page
 * reloads with the commissions of the chosen course. Subclasses supply the resource subfolder, the
 * folder tree and the table header.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.materiales.CarpetaAMostrar;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;

import helpers.secretaria.aula.HelperArchivos;

import utils.TagsHTML;

public abstract class ContenidoSeleccionar
	extends VistaContenido
{
	private CarpetaAMostrar arbolAMostrar;
	/**
	 * Set only when the request carries "folderstore", so an earlier value is kept when a later
	 * page lacks it.
	 */
	private String carpetaDondeAlmacenar;
	/**
	 * getHTMLSubirArchivo sets this to true before writing it into the hidden grabarArchivo field,
	 * so that field always carries "true".
	 */
	protected boolean previsualizado = false;

	public ContenidoSeleccionar()
	{
	    super();
	}

	/**
	 * Going through this class's setPagina, not the parent's, makes construction also pick up the
	 * "folderstore" parameter.
	 */
	public ContenidoSeleccionar(Pagina pagina)
	{
		setPagina(pagina);
	}

	public abstract String getSubcarpetaRecurso();

	/**
	 * Returns "" and touches nothing unless Accion equals UPLOAD; the helper is created only in
	 * that case.
	 */
	protected String grabarArchivo(){
		HelperArchivos helperArchivos = null;
		String htmlResul = new String("");
		try{

		String accion = getPagina().getParameter("Accion");

		if(accion != null &&  accion.compareTo(ACCIONES_A_REALIZAR.UPLOAD) == 0){
			helperArchivos = new HelperArchivos(getPagina(),this);
			String descripcion = getPagina().getParameter("archivoDescripcion");
			String grabarArchivo=getPagina().getParameter("grabarArchivo");
			String formato=getPagina().getParameter("formatoArchivo");

			String idAula=getPagina().getParameter("idAula");
			String idComision=getPagina().getParameter(PARAMETROS_PAGINAS.ID_COMISION);
			String idCarpetaDondeAlmacenar = getPagina().getParameter("folderstore");
			String nombreArchivo=getPagina().getParameter("nombreArchivo");
			// An empty name means the file arrives in this request and is stored in the
			// "folderstore" folder. A non-empty name means students are loaded from that named
			// file for the given course and commission. A missing nombreArchivo parameter makes
			// compareTo throw, and the catch below returns "".
			if(nombreArchivo.compareTo("")==0){
			htmlResul=helperArchivos.grabarArchivo(accion,descripcion,idCarpetaDondeAlmacenar,"false",formato,idAula);
			}
			else{
				htmlResul = helperArchivos.grabarAlumnosDeArchivo(formato,idAula,idComision,nombreArchivo);
			}
			
			
			helperArchivos.commit();
		}
		return htmlResul;
		}
		catch(Exception ex){
			ex.printStackTrace();
			// The null check covers failures before, or without, the UPLOAD branch creating the
			// helper.
			if(helperArchivos!=null) helperArchivos.rollback();
			return "";
		}

	}

	public void setPagina(Pagina pagina) {
		super.setPagina(pagina);

		if (pagina != null && pagina.getParameter("folderstore") != null)
			carpetaDondeAlmacenar = pagina.getParameter("folderstore");
	}

	protected abstract String generarHTMLCarpetas(boolean conSubcarpetas);

	protected abstract String javaScriptArbol();
	protected abstract String encabezadoTabla();
	/**
	 * The helper is built outside the try, so a constructor failure escapes this method. Failures
	 * after that roll back and return null instead of HTML.
	 */
	protected String getHTMLSubirArchivo()
	{
		HelperArchivos helperArchivos = new HelperArchivos(getPagina(),this);
		String html="";
		String nombreArchivo="";
		try{

		// --------------------
		// Javascript
		// --------------------
		html = "";
		html += "<script language=\"javascript\">";
		html += "function sbmtRefresh()";
		html += "{";
		html += "document.formfinal.submit();";
		html += "}";
		// Copies the chosen course id into formfinal's idAula2 and submits it, so the next render
		// passes that id to the course and commission selects.
		html += "function sbmtCatedra()";
		html += "{";
		html += "var mensaje=document.subir.idAula[document.subir.idAula.selectedIndex].value;";
		html += "document.formfinal."
		+"idAula"
		+"2.value=mensaje;";
		html += "document.formfinal.submit();";
		html += "}";
		html += "</script>";

		// ------
		// Formulario
		// ------
		html += "       <form action=\""
		           + getPagina().getVistaContenido().getPathNombrePagina()
		           + "\" method=\"post\" enctype=\"multipart/form-data\" name=\"subir\" "
		           + "id=\"subir\">\n";
		html += "        <fieldset>\n";
		html += "         <legend>Insercion de alumnos desde archivo</legend>\n";
		html += "         <table width=\"570\"  border=\"0\" cellspacing=\"2\" cellpadding=\"2\">\n";
		try
		{
			// Any present parameter, even an empty one, gets a fixed text appended and so becomes
			// non-empty, which selects the later-step layout below. Only an absent parameter gives
			// "".
			if(getPagina().getParameter("nombreArchivo")==null)nombreArchivo="";
			else {nombreArchivo=getPagina().getParameter("nombreArchivo");
				nombreArchivo+="<<<<---vino sin nada pero no null--->>>";
			}
		}
		catch(Exception e)
		{
			nombreArchivo="excepcionnnnnn";
		}
		// This is the helper's file name. When non-empty, it switches the buttons to the "Cargar
		// alumnos" step.
		String nombreHelper=helperArchivos.getNombreArchivo();
		html += "  <tr>\n"//entrega los valores que tiene un campo para que se muestren dese la accion anterior
			     + "  <td>"
			     +TagsHTML.inputHidden("Accion", "",ACCIONES_A_REALIZAR.UPLOAD)
			     ;
		html += "  <td>"
				 +TagsHTML.inputHidden(helperArchivos.getNombreArchivo(), "nombreArchivo",helperArchivos.getNombreArchivo());
				html+="  </tr>";
				String formatoPropio,formatoSial,formatoPuntoYComa;
				String idAulaSelect=getPagina().getParameter("idAula2");
				// A missing or empty idAula2 becomes course 0. Long.decode also accepts hex and
				// octal, so "0x1A" gives 26 and "010" gives 8. Non-numeric text throws and ends in
				// the outer catch.
				if(idAulaSelect==null || idAulaSelect.compareTo("")==0) idAulaSelect="0";
				Long idAulaSeleccionada=Long.decode(idAulaSelect);
				String formato=getPagina().getParameter("formatoArchivo");
				formatoPropio=formatoPuntoYComa=formatoSial="";

				// With no format, or an empty one, the semicolon format is checked. An unknown
				// value leaves neither shown radio checked.
				if(formato!=null){
					if(formato.compareTo("formatoPropio")==0) formatoPropio=" checked=\"true\" ";
					if(formato.compareTo("formatoPropioPuntoYComa")==0) formatoPuntoYComa=" checked=\"true\" ";
					if(formato.compareTo("formatoSial")==0) formatoSial=" checked=\"true\" ";
					if(formato.compareTo("")==0) formatoPuntoYComa=" checked=\"true\" ";
				} else {
					formatoPuntoYComa=" checked=\"true\" ";
				}
				// First step: neither the request nor the helper has a file name, so the selects,
				// the file input and the format radios are shown.
				if(nombreArchivo.compareTo("")==0 && nombreHelper.compareTo("")==0){

				html+="           <tr>\n";
				html+="            <td align=\"right\"><label for=\"idAula\">Seleccione el curso</label></td>\n";
				html+="            <td><select name=\"idAula\" onChange=\"sbmtCatedra();\"  id=\"idAula\" />";
				html+="            <option value=\"\">Seleccionar</option>";
			    html+=helperArchivos.generarHTMLAulas(idAulaSeleccionada);
			    html+="       </select>\n" +
			    	  "          </td>\n" +
			    	  "             </tr>";
			    	  
			    	  
				html+="           <tr>\n";
			    html+="            <td align=\"right\"><label for=\"idAula\">Seleccione la comisión</label></td>\n";
				html+="            <td><select name=\""+PARAMETROS_PAGINAS.ID_COMISION+"\" id=\""+PARAMETROS_PAGINAS.ID_COMISION+"\" />";
			    html+=helperArchivos.generarHTMLSelectComisiones(idAulaSeleccionada);
			    html+="       </select>\n" +
			    	  "          </td>\n" +
			    	  "             </tr>";
			    	  
			    	  

				if(nombreArchivo.compareTo("")==0){
					html += "  <td align=\"right\"><label for=\"uploadfile\">Subir un archivo</label></td>\n";
					html += "  <td><input name=\"uploadfile\" type=\"file\" class=\"cargaInput\" id=\"uploadfile\" size=\"55\" maxlength=\"20\" /></td>\n";
				}
				html+="             <tr>";
				html+="             <td align=\"right\"><label for=\"formatoArchivo\">Formato con punto y coma</label>";
				html+="             </td>";
				html+="            <td><input type=\"radio\" name=\"formatoArchivo\" value=\"formatoPropioPuntoYComa\" "+formatoPuntoYComa+"  id=\""+"formatoPropioPuntoYComa\" /></td>\n";

				html+="             </tr>";
				html+="             <tr>";
				html+="             <td align=\"right\"><label for=\"formatoArchivo\">Formato propio</label>";
				html+="             </td>";
				html+="            <td><input type=\"radio\" name=\"formatoArchivo\" value=\"formatoPropio\" "+formatoPropio+" id=\""+"formatoPropio\" /></td>\n";
				html+="           </tr>\n";
				 html+="            <tr>\n";
			    html+="             <td align=\"right\">&nbsp;</td>\n";
			    html+="             <td align=\"right\">&nbsp;</td>\n";
			    html+="            </tr>\n";
			    
				html+="         </table>\n" ;
				html+="          <center>";
			}
			else{
						// In a later step the inputs are not shown again. Instead, format, course,
						// commission and grabarArchivo from this request are re-posted as escaped
						// hidden fields.
						html+="<input type=\"hidden\" name=\""+"formatoArchivo\" value=\""+escaparAtributo(getPagina().getParameter("formatoArchivo"))+"\" id=\""+escaparAtributo(getPagina().getParameter("formatoArchivo"))+"\" />\n";
						html+="<input type=\"hidden\"  name=\""+"idAula\" id=\""+"idAula\" value=\""+escaparAtributo(getPagina().getParameter("idAula"))+"\" id=\""+escaparAtributo(getPagina().getParameter("idAula"))+"\"  >";
						html+="<input type=\"hidden\"  name=\""+PARAMETROS_PAGINAS.ID_COMISION+"\" id=\""+PARAMETROS_PAGINAS.ID_COMISION+"\" value=\""+escaparAtributo(getPagina().getParameter(PARAMETROS_PAGINAS.ID_COMISION))+"\" id=\""+escaparAtributo(getPagina().getParameter(PARAMETROS_PAGINAS.ID_COMISION))+"\"  >";
						html+="<input type=\"hidden\"  name=\""+"grabarArchivo\" id=\""+"grabarArchivo\" value=\""+escaparAtributo(getPagina().getParameter("grabarArchivo"))+"\" id=\""+escaparAtributo(getPagina().getParameter("grabarArchivo"))+"\"  >";
			}
			// Whatever grabarArchivo returns, an empty string unless Accion is UPLOAD, is written
			// inside the form, ahead of the buttons.
			html+=	 grabarArchivo();
			previsualizado=true;
					
			if(nombreHelper==null) nombreHelper="";
			// A posted name that the helper does not confirm gets only a "volver" button, which
			// submits formfinal to start over.
			if(nombreArchivo.compareTo("")!=0 && nombreHelper.compareTo("")==0){
				html += "<br>";
				html += "<input type=\"button\" value=\"volver\" onClick=\"sbmtRefresh();\" >";
						
			}
			else if(nombreHelper.compareTo("")!=0){
			html += "             <input name=\"btnPrevisualizar\" disabled=\"true\" type=\"submit\" class=\"boton\" "
			+ "id=\"btnPrevisualizar\" value=\"Previsualizar resultados\" />\n";
			 html+="          <input name=\"btnSubir\" type=\"submit\" class=\"boton\" "
		     +"id=\"btnSubir\" "
		     +"value=\"Cargar alumnos\" />\n";
			}
			else{
				html += "             <input name=\"btnPrevisualizar\" type=\"submit\" class=\"boton\" "
				+ "id=\"btnPrevisualizar\" value=\"Previsualizar resultados\" />\n";
			 html+="           <input name=\"btnSubir\" disabled=\"true\" type=\"submit\" class=\"boton\" "
		     +"id=\"btnSubir\" "
		     +"value=\"Cargar alumnos\" />\n";
			}
			html+=TagsHTML.inputHidden("grabaONo", "grabarArchivo", String.valueOf(previsualizado));

			html+="           </center>";
			html+="        </fieldset>\n" ;
			html+="       </form>\n" ;
			// formfinal is a plain, non-multipart form holding only idAula2. sbmtRefresh and
			// sbmtCatedra submit it to reload the page.
			html+="       <form action=\""
				+ getPagina().getVistaContenido().getPathNombrePagina()
				+ "\" method=\"post\" name=\"formfinal\" "
				+ "id=\"formfinal\">\n";

             html+="  <input type=\"hidden\"  name=\""+"idAula2\" id=\""+"idAula2\"  >";
             html+="       </form>\n" ;
		// The commit happens only after the whole page, including grabarArchivo's own helper work,
		// has been built.
		helperArchivos.commit();

		return html;
		}
		catch(Exception ex){
			ex.printStackTrace();
			helperArchivos.rollback();
			return null;
		}

	}

	/**
	 * Genera un string con el HTML correspondiente a la cabecera
	 * con el título de la página
	 *
	 * @return string con el HTML de la cabecera
	 */
	public String getHTMLVista()
	{
		String html;

		try{
		// ----------------------------------------------------
		// Título principal
		// ----------------------------------------------------
		html = "";

       html += "       <h1>" + getTitulo() + "</h1>\n";

		return html;
		}
		catch(Exception ex){
			ex.printStackTrace();
			return "Error en la generación de la página";
		}
	}


	public String getTitulo()
	{
		// The page's suffix is appended to RECURSOS.MATERIALES, so subclasses differ in title
		// through that suffix.
		return RECURSOS.MATERIALES + getPagina().getPosFijoNombrePagina();
	}

	protected String getNombrePagina() {
		return "alumnos_carga.jsp";
	}
	
	/**
	 * Escapes the five HTML special characters for use inside a quoted attribute; a null value
	 * becomes the text "null". For example a"b&c becomes a&quot;b&amp;c.
	 */
	private static String escaparAtributo(String valor) {
		String texto = String.valueOf(valor);
		// Each escaped character grows from one to four, five or six characters, for example '&'
		// to "&amp;". The builder expands past this starting capacity when needed.
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

    public String getTituloLink(){
		return "\"Archivos y programas de utilidad para esta carrera\">Materiales";

}

}
