/*
 * Builds the HTML for an administration flow that lists the classrooms (Aula) one person takes
 * part in, and saves that list to a downloadable file. The first form asks for part of a surname.
 * The second reads that text and lists matching participants of the current aula in a select. The
 * third reads the chosen idPersona and lists that person's aula names. The fourth repeats the list
 * and writes it to disk. Each method reads request parameters through the inherited pagina and
 * queries through the two control objects, and values taken from stored data are escaped before
 * they go into markup.
 */
package helpers.administracion;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;

import helpers.Helper;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Persona;

import server.Singleton;
import server.administracion.ControlAdministracion;
import server.aula.ControlAula;

import utils.TagsHTML;

public class HelperAulasAlumnos extends Helper
{

	/**
	 * Both controls are created once per helper and shared by all of its methods.
	 */
	ControlAdministracion controlAdministracion = null;
	ControlAula controlAula=null;
	
	public HelperAulasAlumnos(Pagina pagina)
	{
		super(pagina);
		// Both controls are built on the inherited persistencia, so they query through the same
		// persistence object the helper uses for direct lookups.
		this.controlAdministracion = new ControlAdministracion(this.persistencia);
		this.controlAula = new ControlAula(this.persistencia);
	}

	/**
	 * String.valueOf turns a null into the text "null". Only the five characters below are
	 * replaced and every other character is copied unchanged, so "O'Neil & Co" becomes "O&#39;Neil
	 * &amp; Co".
	 */
	private static String escaparHTML(Object valor)
	{
		String texto = String.valueOf(valor);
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

	public String generarHTMLIngresaDatosParcialesdeUsuario() throws Exception
 	{
 		String html = "";
	    // The form posts back to the current page, and its text field apellido_contiene is what
	    // generarHTMLSeleccionarPersona reads next.
	    html+="  <form action=\"" + this.pagina.getVistaContenido().getPathNombrePagina() + "\" method=\"post\" name=\"buesquedaPersona\" id=\"buesquedaPersona\">\n";
	    html+="   <table border=\"0\" cellspacing=\"0\" width=\"570\">\n";
	    html+="  <th align=\"center\">Ingrese el apellido completo o parte del mismo</th>  <p></p>\n";
	    html+="    <tr>\n";
	    html+="  <th align=\"center\"><input type=\"text\" name=\"apellido_contiene\" size=\"50\" value=\"\"></th>\n";
	    html+="    </tr>\n";
	    // The Volver button builds a URL to administracion.jsp carrying the cancel action plus the
	    // current time in milliseconds, so the URL differs on each render.
	    html+="  <th align=\"center\">    <input class=\"input\" type=\"button\" name=\"Cancelar\" onClick=\"realizaSubmit('"+this.pagina.getPathPaginas()+"administracion.jsp?"+ "REFRESH" +"=" + new Long(new Date().getTime()) + "&" + "Accion2" +"="+ACCIONES_A_REALIZAR.CANCELAR +"',this.form);\" value=\"Volver\"></p>\n";
        // The submit value is the action name the page uses to choose the next step, here the
        // filtered person list.
        html += "    &nbsp;&nbsp;&#8226;&nbsp;&nbsp;<input name=\"" + "Accion" + "\" type=\"submit\" class=\"boton\" id=\"" + "Accion" + "\" value=\"" + ACCIONES_A_REALIZAR.GENERAR_COMBO_PARCIAL_DE_USUARIOS + "\" />";
        html+="  </th>\n";
	    html+="  </table>\n";
	    html+="    <script>document.buesquedaPersona.apellido_contiene.focus();</script>  \n";
	    html+=" </form>\n";
	    return html;
 	}

	public String generarHTMLSeleccionarPersona() throws Exception
 	{
 		String html = "";
 		String subStringApellido = "";
 		// The parameter is null when the field was not posted, and null is passed on unchanged as
 		// the filter. Otherwise it is upper-cased, so "gar" becomes "GAR".
 		subStringApellido = this.pagina.getParameter("apellido_contiene");
 		if (subStringApellido != null){
 			subStringApellido = subStringApellido.toUpperCase();
 		}
		html+="     <div id=\"tablaGriss\">\n";
		html+="  <h3>Seleccione el usuario</h3>  <p></p>\n";
		html+="  <form action=\"" + this.pagina.getVistaContenido().getPathNombrePagina() + "\" method=\"post\" name=\"comboAlumnos\" id=\"comboAlumnos\">\n";
		html+="   <table border=\"0\" cellspacing=\"0\" width=\"100%\">\n";
		html+="    <tr>\n";
	    html+="    <td align=\"center\" valign=\"top\"><label for=\"idPersona\"><strong>Apellido:</strong></label></td>\n";
	    html+="        <td>\n";
	    Vector personas =  this.controlAula.getPersonasParticipanteAula(this.pagina.getIdAula(), null, subStringApellido);
	    html+="        <select id=\"idPersona\" name=\"idPersona\" class=\"cargaInput\" onfocus=\"this.value=''\">\n";
		// If the user submits without picking a person, this placeholder's fixed value is what
		// arrives as idPersona in the next step.
		html+="        <option value=\"555555\">Seleccionar</option>\n";
	    Enumeration enume = personas.elements();
	    while(enume.hasMoreElements()){
	    	Persona persona = (Persona)enume.nextElement();
	    	// The option value is the person's id, which the next step parses as a Long. The
	    	// visible label is surname, name and document number, separated by runs of six
	    	// non-breaking spaces.
	    	html+="        <option value=\""+ escaparHTML(persona.getId()) +"\">" + escaparHTML(persona.getApellido()) + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + escaparHTML(persona.getNombre()) + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +escaparHTML(persona.getNumeroDoc()) + "</option>\n";
	    }
		html+="              </select></td>\n";
	    html+="            <td>&nbsp;</td></tr>\n";
	    html+="    </tr>\n";
	    html+="  <tr>\n";
	    html+="  <td class=\"alternaFinal\">&nbsp;</td>\n";
	    html+="  <td height=\"30\" class=\"alternaFinal\">\n";
	    // This action leads the page to generarHTMLMateriasPorAlumnos.
	    html += "  <input name=\"" + "Accion" + "\" type=\"submit\" class=\"boton\" id=\"" + "Accion" + "\" value=\"" + ACCIONES_A_REALIZAR.VER_LISTADO_DE_MATERIAS_POR_ALUMNO + "\" />\n";
	    html+="  </td>\n";
	    html+="  </tr>\n";
	    html+="  </table>\n";
	    html+="  </form>\n";
	    html+="     </div>\n";
	    return html;
 	}
	
	
	public String generarHTMLMateriasPorAlumnos() throws Exception
	{
	 	String html = "";
	    // new Long throws NumberFormatException when idPersona is missing or not numeric, and the
	    // exception propagates to the caller.
	    Long idPersona = new Long(pagina.getParameter("idPersona"));
	    String apellido = ((Persona)this.persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona)).getNombreYApellido();  
        html+="  <form action=\"\" method=\"post\" name=\"resultadoDetalleMaterias\" id=\"resultadoDetalleMaterias\">\n";
	    html+="   <table border=\"0\" cellspacing=\"0\" width=\"100%\">\n";
	    html+="  <tr>\n";
	    html+="  <td>\n";
	    // The hidden idPersona lets the file-generation submit read the same person again.
	    html += TagsHTML.inputHidden("idPersona", "", String.valueOf(idPersona));
	    html += "  <input name=\"" + "Accion" + "\" type=\"submit\" class=\"boton\" id=\"" + "Accion" + "\" value=\"" + ACCIONES_A_REALIZAR.GENERAR_ARCHIVOS_MATERIAS_POR_ALUMNO_TXT + "\" />\n";
	    html+="  </td>\n";
	    html+="  <td></td>\n";
	    html+="  <td></td>\n";		    
	    html+="  </tr>\n";
	    html+="    <tr>\n";
	    html+="     <th><br>Materias cursadas Por :   "+ escaparHTML(apellido) +"</th>\n";
	    html+="    </tr>\n";
	    html+="    <tr></tr>\n";
	    html+="    <tr></tr>\n";
       	html+="    <tr></tr>\n";
	    html+="    <tr>\n";
	    html+="     <th><br>Listado de materias:</th>\n";
	    html+="    </tr><br>\n";
	    Vector<?> resultadoalumno=null;
	    // The result is read as Aula objects, filtered by the person and the current aula id.
	    resultadoalumno = this.controlAdministracion.getDetalledeMateriasporAlumno(idPersona, this.pagina.getIdAula());
	    int filaalumno =0;
	    String nomaula= "";
	    String mas= ";";
	    Enumeration<?> enumeration = resultadoalumno.elements();
	    while(enumeration.hasMoreElements()){
            Aula aula = (Aula)enumeration.nextElement();
            nomaula = aula.getNombre();
    	    html+="    <tr>\n";
    	    html+="      <td> "+escaparHTML(nomaula)+"</td>\n";
    	    html+="    </tr>\n";
	    }
	    html+="  <tr>\n";
	    html+="  <td class=\"alternaFinal\">&nbsp;</td>\n";
	    html += TagsHTML.inputHidden("idPersona", "", String.valueOf(idPersona));
	    html+="  </tr>\n";
	    html+="  </table>\n";
	    html+=" </form>\n";
	    return html;
	}
	
	public String generarTxtMateriasPorAlumnos() throws Exception
	{
	 	  String html = "";
	 	  FileWriter fw = null;
		  Long idPersona = new Long(pagina.getParameter("idPersona"));
		  String apellido = ((Persona)this.persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona)).getApellido(); 
		  String nombre = ((Persona)this.persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona)).getNombre(); 
		  String mas=";";
		  // The name combines surname, name and id. For example, PEREZ, ANA and 42 give
		  // Materias_de_PEREZ_ANA_42.rtf. The absolute path is used for writing and the relative
		  // one for the link.
		  String nombreArchivo = Singleton.PATH_ARCHIVOS +"/archivos_rtf/Materias_de_"+ apellido+"_" +nombre+"_"+idPersona+".rtf";
		  String pathArchivoRelativo = Singleton.PATH_ARCHIVOS_RELATIVO +"/archivos_rtf/Materias_de_"+ apellido+"_" +nombre+"_"+idPersona+".rtf";
		  // FileWriter replaces any existing file with the same name and throws IOException if the
		  // folder cannot be written.
		  fw = new FileWriter(nombreArchivo);
	      BufferedWriter bw = new BufferedWriter(fw);
	      PrintWriter salArch = new PrintWriter(bw);

		  html+="  <form action=\"\" method=\"post\" name=\"resultadoDetalleMaterias\" id=\"resultadoDetalleMaterias\">\n";
	 	  html+="   <table border=\"0\" cellspacing=\"0\" width=\"100%\">\n";
	 	  html+="    <tr>\n";
	 	  html+="     <th >Materias Cursadas Por :   "+ escaparHTML(apellido) +"</th>\n";
	 	  html+="    </tr>\n";
	 	  html+="    <tr></tr>\n";
	 	  html+="    <tr></tr>\n";
		  html+="    <tr></tr>\n";
		  html+="    <tr>\n";
		  html+="     <th>Nombre de las Materias</th>\n";
		  html+="    </tr>\n";
		  Vector<?> aulas = this.controlAdministracion.getDetalledeMateriasporAlumno(idPersona, this.pagina.getIdAula());
		  int filaalumno =0;
		  // The file starts with a header line naming the person, followed by a line holding a
		  // single space.
		  salArch.println("MATERIAS CURSADAS POR   :" +apellido +" "+nombre);
		  salArch.println(" ");
		  
		  Enumeration<?> enumeration = aulas.elements();
		  // Each aula adds one table row and one file line, the name followed by ";". For example,
		  // "Matematica" is written as "Matematica;".
		  while(enumeration.hasMoreElements()){
              Aula aula = (Aula)enumeration.nextElement();
          	  filaalumno ++;
              html+="    <tr>\n";
              html+="      <td> "+escaparHTML(aula.getNombre())+"</td>\n";
              html+="    </tr>\n";
              salArch.print(aula.getNombre()+mas);
   	          salArch.println();
		  }
	      // Closing flushes the buffered writer, so the lines reach the file before the link to it
	      // is returned.
	      salArch.close();
		  html += "  <br> <a href=\"" + escaparHTML(pathArchivoRelativo) + "\" > Editar \u00f3 Guardar Archivo </a></br>\n";
	 	  html+="  </table>\n";
	 	  html+=" </form>\n";

		return html;
	}
 	
}
