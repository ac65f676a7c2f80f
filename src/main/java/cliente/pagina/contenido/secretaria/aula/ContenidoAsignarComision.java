/*
 * Renders a form that posts back to this same page, for assigning students to commissions within a
 * chosen career and chair. The browser functions store the selected career and chair in hidden
 * fields and resubmit; the save button also sets grabarDatos to S. On that next request,
 * getHTMLVista saves through HelperCrearAula1 before redrawing the form. The selected ids travel
 * between requests only through those hidden inputs, and the helper's work is committed once the
 * whole page is built.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.aula.HelperCrearAula1;

import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoAsignarComision extends VistaContenido {
    
    /**
     * Read and written only through its accessors.
     */
    private ContenidoAsignarComision contenidoAsignarComision;

    public ContenidoAsignarComision(){
       	super();
    } 
    public ContenidoAsignarComision(Pagina page)
    { 	super(page);
    }

    protected String getNombrePagina() {
        return "alumnos_asigna_comision.jsp";
    }
    
    /**
     * Builds the form target from the page root plus secretaria/ and alumnos_asigna_comision.jsp.
     * It is used as the action of the form this view draws.
     */
    public String getPathNombrePagina(){
    	return getPagina().getPathRaiz() + "secretaria/" + getNombrePagina();
    }

    public String getNombreRecurso() {
        return RECURSOS.SECRETARIA;
    }

    protected String getSubcarpetaRecurso() {
    	return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/" +  getPagina().getIdAula() + "/" + getPagina().getIdComision() + "/";
    }
    
	public void setPagina(Pagina pagina) {
		super.setPagina(pagina);
	}

	public String getTitulo() {
		return TITULOS_PAGINAS.SECRETARIA;
    }

	/**
	   * Encabezado de la tabla.
	   */
  protected String encabezadoTabla(){
	  return "";
  }
  
  	public String getTeclaAccesoRapido() {
  		return "s";
  	}
	/**
	 * sbmtCarrera(i) copies the career select into idCurso. When i is 2 it also copies the chair
	 * select into idCatedra; for any other value it resets idCatedra to 0, so changing the career
	 * drops the previous chair. sbmtForm marks grabarDatos as S before submitting, which is what
	 * triggers the save branch on the next request.
	 */
	private String crearJavaScriptSubmit()
    {
      String retorno=new String("");
      retorno+="<SCRIPT>";
      retorno+="function sbmtCarrera(i)"; 
      retorno+="{";
      retorno+="document.crearCurso.idCurso.value=document.crearCurso.carreras.value; ";
      retorno+="if(i==2) ";
      retorno+="document.crearCurso.idCatedra.value=document.crearCurso.catedras.value; ";
      retorno+="else ";
      retorno+="document.crearCurso.idCatedra.value=0; ";
      retorno+=" document.crearCurso.submit(); "; 
      retorno+="}";
      retorno+="function sbmtForm()";
      retorno+="{";
      retorno+="document.crearCurso.grabarDatos.value='S';";      
      retorno+=" document.crearCurso.submit(); ";
      retorno+="}";
      retorno+="</SCRIPT>";
      return retorno;
    }
    
    public String getHTMLVista() {

    	HelperCrearAula1 helperCrearAula1=null;
    	Long idCurso=null;
    	
    	try{
    		helperCrearAula1 = new HelperCrearAula1(getPagina());
    		String html =   "       <h1>Secretaría</h1>\n";

    		html=new StringBuffer(html).append("       <h4>").append(getTitulo()).append("</h4>\n").toString();
    		ContenidoAsignarComision contenidoAsignarComision = new ContenidoAsignarComision(getPagina());
    		String idCarrera=getPagina().getParameter("idCurso");
    		String idCatedra=getPagina().getParameter("idCatedra");
    		String grabarDatos=getPagina().getParameter("grabarDatos"); 
    		String cantAlumnosStr="";
    		cantAlumnosStr=getPagina().getParameter("cantidadAlumnos");
    		// Saving runs before any HTML is generated, so the lists drawn below already reflect
    		// the stored assignments. The cantidadAlumnos parameter is passed through as text and
    		// may be null.
    		if(grabarDatos!=null && grabarDatos.compareTo("S")==0){
    			helperCrearAula1.grabarComisionesAlumnos(cantAlumnosStr);
    		}
    		
    		html=new StringBuffer(html)
    		.append(crearJavaScriptSubmit())
    		.append("  <table width=\"570\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" summary=\"Contenido del Aula Virtual\">")
    		.append("    <tr>")
    		.append("      <form action=\"")
    		.append(contenidoAsignarComision.getPathNombrePagina())
    		.append("\" method=\"POST\" name=\"crearCurso\" id=\"crearCurso\">")
    		.append("        <fieldset><legend>Datos de alumnos y comisiones</legend>")
    		.append(UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", new StringBuffer("Seleccione la comisión y los ").append(getPagina().nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, false, null)).append(" a asignar.").toString()))
    		.append("</fieldset>")
    		.append("</tr>")
    		.append("            <tr>")
    		.append("              <td align=\"right\" class=\"alterna2\">Carrera: </td>")
    		.append("              <td class=\"alterna2\">")
    		.append(helperCrearAula1.generarHTMLSelectCarrerasYCampus(idCarrera))
    		.append("</td>")
    		.append("            </tr>")
    		.append("            <tr>")
    		.append(TagsHTML.inputHidden("idCurso", "", idCarrera))
    		.append(TagsHTML.inputHidden("idCatedra", "", idCatedra))
    		.append(TagsHTML.inputHidden("grabarDatos", "", grabarDatos))
    		.append("            </tr>")
    		.append("            <tr>")
    		.append("              <td align=\"right\" class=\"alterna1\"><label for=\"comision\">Cátedra:</label> </td>")
    		.append("              <td class=\"alterna1\">")
    		.toString();
    		// Missing or empty ids become 0; others go through Long.decode. So "12" gives 12, a
    		// leading 0 or 0x is read as octal or hex, and non-numeric text throws
    		// NumberFormatException, which ends in the catch below.
    		Long idCarreraLong=new Long(0);
    		if(idCarrera!=null && idCarrera.compareTo("")!=0) idCarreraLong = Long.decode(idCarrera);
    		Long idCatedraLong=new Long(0);
    		if(idCatedra!=null && idCatedra.compareTo("")!=0) idCatedraLong = Long.decode(idCatedra);
    		// The chair list depends on the decoded career. With no career and no chair selected,
    		// the helper receives 0 for both.
    		html=new StringBuffer(html)
    		.append(helperCrearAula1.generarHTMLSelectCatedras(idCarreraLong, idCatedraLong))
    		.append("              </td>")
    		.append("            </tr>")
    		.toString(); 
    		// The student list for the chosen career and chair sits inside the form, so its inputs
    		// are posted along with the hidden fields when the Guardar button calls sbmtForm.
    		html=new StringBuffer(html)
    		.append(helperCrearAula1.generarHTMLAlumnosCatedra(idCarreraLong, idCatedraLong))
    		.append("      <br />")
    		.append("          <center><input name=\"btnCrear\" type=\"button\" class=\"boton\" id=\"btnCrear\" onClick=\"sbmtForm();\" value=\"Guardar\" tabindex=\"18\" />")
    		.append("          </center>")
    		.append("      </form>")
    		.append("      </td>")
    		.append("   </tr>")
    		.append("  </table>")
    		.toString();
    		// The commit comes only after the whole page is assembled. An exception anywhere
    		// earlier, including in the save, leads to the rollback in the catch instead.
    		helperCrearAula1.commit();
    		return html;
    	}catch (Exception ex){
    		ex.printStackTrace();
    		// On failure the helper is rolled back, and a fixed error text is
    		// returned.
    		if(helperCrearAula1!=null) helperCrearAula1.rollback();
    		return "Error en la generación de la página";
    	}
    }
	
	public String getTituloLink() {
		// Uses the same anchor-fragment format: a closing quote and bracket, then the link label.
		return "\"Secretaria\">Asignar comision a alumnos";
	}
	public void setContenidoAsignarComision(
			ContenidoAsignarComision contenidoAsignarComision) {
		this.contenidoAsignarComision = contenidoAsignarComision;
	}
	public ContenidoAsignarComision getContenidoAsignarComision() {
		return contenidoAsignarComision;
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}
}
