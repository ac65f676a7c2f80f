/*
 * Renders and processes the second step of creating a course room: choosing the technical
 * administrator and a permission source, then saving the course. The first-step values arrive as
 * request parameters and are carried forward in hidden inputs. A hidden accion field, set by
 * script when the button is clicked, makes the next post to this same page save the course through
 * HelperCrearAula1 before the form is drawn again. getHTMLVista creates that helper and must run
 * before the methods that read it from the field. After a save, a separate HelperLogin reloads the
 * page's nomenclatures and logos.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.ContenidoBuscarPersona;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.PLANTILLAS_PERMISOS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.TITULOS_PAGINAS;

import helpers.login.HelperLogin;
import helpers.secretaria.aula.HelperCrearAula1;

import java.util.Vector;

import utils.TagsHTML;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

/**
 * Maneja la informacion de una aula virtual
 */
public class ContenidoCrearAula2 extends VistaContenido {

    private ContenidoCrearAula2 contenidoCrearAula2;
	
    /**
     * Null until getHTMLVista creates it; grabarCreacionCurso, and generarHTMLInputsOcultos
     * whenever an idUsuario is present, dereference it, so calling them earlier throws
     * NullPointerException.
     */
    private HelperCrearAula1 helperCrearAula1 = null;
    private Pagina pagina;
	/**
	 * Constructor estandar. 
	 * No inicializa los datos.
	 */
	public ContenidoCrearAula2() {
		//NO HACE NADA
	}

	public ContenidoCrearAula2 (Pagina paginaParam) {
		// The page goes only into this private field and is not handed to VistaContenido, while
		// the inherited getPagina(), used wherever request data is read, cannot see this field.
		// getHTMLVista creates an instance this way just to call getPathNombrePagina, which needs
		// no page.
		pagina = paginaParam;

	}
    /**
     * Devuelve el path de la p&aacute;gina.
     * @return el path de la p&aacute;gina del contenido.
     */
    public String getPathNombrePagina() {
        // Bare file name with no root or folder, so as a form action it resolves against the URL
        // of the page that contains the form.
        return ("aula_creacion2.jsp");
    }		
	/**
	 * Devuelve el nombre de la p&aacute;gina.
	 * @return El nombre de la p&aacute;gina del contenido.
	 */
	protected String getNombrePagina() {
		return ("aula_creacion2.jsp");
	}
    public String getTeclaAccesoRapido()
    {
        return "s";
    }
	
	/**
	 * Devuelve el nombre gen&eacute;rico del recurso
	 */
	public String getNombreRecurso() {
		return (RECURSOS.SECRETARIA);
	}
	
	protected String getSubcarpetaRecurso() {
		return (CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/" + getPagina().getIdAula() + "/" + getPagina().getIdComision() + "/");
	}
		
	/**
	 * Devuelve el t&iacute;tulo del contenido.
	 * @return El t&iacute;tulo del contenido.
	 */
	public String getTitulo() {
		return (TITULOS_PAGINAS.SECRETARIA);
	}

	/**
	 * Devuelve el encabezado para la tabla.
	 * @return el encabezado de la tabla.
	 */
	protected String encabezadoTabla() {
		return "";
	}
    
    /**
     * The script addresses the form by its name selectAdmin and uses the hidden fields accion,
     * inputOcultoID and inputOcultoNombre, so getHTMLVista must keep those names.
     */
    public String crearJavaScriptSubmit(){
    	
    	String retorno= new String("");
        ContenidoBuscarPersona contenidoBuscarPersona = new ContenidoBuscarPersona(getPagina());
        String paginaBuscarPersona = contenidoBuscarPersona.getPathNombrePagina();
        paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "Accion2", ACCIONES_A_REALIZAR.AGREGAR);
    	paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "busquedaYAgregar", "true");

        // sbmtAccion marks the post as a save. sbmtPlantilla and sbmtCarrera each reset the other
        // select to its first option, so the form never shows both a fixed template and a copied
        // career chosen. sbmtBusqueda records the ids of the elements that should receive a person
        // and opens the search page with Accion2 and busquedaYAgregar in a 500x500 window.
        // set_documento writes a person's id and name into the elements recorded there.
        retorno+="<SCRIPT>function sbmtAccion(){  document.selectAdmin.accion.value=\"CREAR_AULA\";} "
		+"function sbmtPlantilla(){ document.selectAdmin.plantillaCarrera.selectedIndex=0;}"
		+"function sbmtCarrera(){ document.selectAdmin.PlantillaPermiso.selectedIndex=0;}"
		+"function sbmtBusqueda(idInput,idSelect)"	
		+"{"	
		+"document.selectAdmin.inputOcultoID.value=idInput;"
		+"document.selectAdmin.inputOcultoNombre.value=idSelect;"
		+"window.open('"+paginaBuscarPersona+"',null,'height=500,width=500,scrollbars=YES')"
		+"}"
		+"function set_documento(idPersona,nombrePersona)"
		+"{"
		+" var addButton = document.getElementById(document.selectAdmin.inputOcultoID.value); "
		+"addButton.value=idPersona;"
		+ "var inputNombre = document.getElementById(document.selectAdmin.inputOcultoNombre.value); "
		+"inputNombre.value=nombrePersona;"
		+"}"
        +"</SCRIPT>";         			 
        return retorno;
    }
    
    /**
     * Reads the posted values and hands them to the helper in one call. A bad administrator id
     * (input0) or nroComisiones is not caught here; it reaches getHTMLVista's catch, which rolls
     * the helper back.
     */
    private void grabarCreacionCurso()
    {
        int comisionesInt=0;
    	String administradores = getPagina().getParameter("input0");
    	String nombreCurso = getPagina().getParameter("nombreCurso"); 
		String plantillaPermiso = getPagina().getParameter("PlantillaPermiso");
		String plantillaCarrera = getPagina().getParameter("plantillaCarrera");
		String comisiones = getPagina().getParameter("nroComisiones");
		String idOrganizacionStr = getPagina().getParameter("carrera");
		super.getPagina().getParameter("inputPrueba");
		Long idOrganizacion=null;
		try{
	    	// Long.decode honours hex and octal prefixes, so "010" gives 8 and "0x10" gives 16. A
	    	// missing or malformed carrera, including the text "null" written by
	    	// escaparAtributoHtml, falls back to organisation 0.
	    	idOrganizacion = Long.decode(idOrganizacionStr);	
		}catch(Exception e){
			idOrganizacion = new Long(0);
		}
		int i;
		int cantidadUsuarios = 0;
		Vector datosAdministradores = new Vector();
		// The count comes from cantidadUsuarios, or from the hidden testzzz field when that is
		// absent or 0; if testzzz is missing too, parseInt throws.
		if(getPagina().getParameter("cantidadUsuarios") != null)
			cantidadUsuarios =  Integer.parseInt(getPagina().getParameter("cantidadUsuarios"));
		if(cantidadUsuarios == 0)
			cantidadUsuarios = Integer.parseInt(getPagina().getParameter("testzzz"));
		// Builds a flat Vector of pairs, [id0, count0, id1, count1, ...]. A row missing either
		// value is skipped, so positions do not follow i: with three rows and idUsuario1 missing
		// it holds [id0, count0, id2, count2].
		for (i=0; i<cantidadUsuarios;i++){
			String idAdmParam = new StringBuffer("idUsuario").append(i).toString();
			String cantidadAdmParam = new StringBuffer("tipoUsuario").append(i).toString();
			String idAdm = getPagina().getParameter(idAdmParam);
			String cantidadAdm = getPagina().getParameter(cantidadAdmParam);
			if(idAdm !=null)
				if(cantidadAdm !=null) {
					datosAdministradores.addElement(idAdm);
					datosAdministradores.addElement(cantidadAdm);
				}
		}
		Long idAdministrador;
		idAdministrador = Long.decode(administradores);
		comisionesInt=Integer.parseInt(comisiones);
		helperCrearAula1.grabarCreacionCurso(nombreCurso,comisionesInt,datosAdministradores,idOrganizacion,idAdministrador,plantillaPermiso,plantillaCarrera);
    }

    /**
     * Escapa un valor para usarlo dentro de un atributo HTML entre comillas dobles.
     * Un valor nulo se escribe como "null".
     */
    private static String escaparAtributoHtml(String valor) {
    	// A null becomes the text "null", which the next post sends back as a real value rather
    	// than a missing parameter.
    	if (valor == null) {
    		return "null";
    	}
    	// & is replaced first so the entities added by the later replacements are not escaped
    	// again; a"b& becomes a&quot;b&amp;.
    	return valor.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Carries the first-step values into this form as hidden inputs so they survive each post to
     * this page; carreras is written as carrera, the name grabarCreacionCurso reads, and
     * plantillas as plantilla.
     */
    public String generarHTMLInputsOcultos(int cantUsuarios){
    
		String html = "";
		//guardar nombre del curso
		String nombreCurso = getPagina().getParameter("nombreCurso"); 
		html+="<input name=\"nombreCurso\" type=\"hidden\""+" value=\""+escaparAtributoHtml(nombreCurso)+"\">";
		//guardar carrera
		String carrera = getPagina().getParameter("carreras"); 
		html+="<input name=\"carrera\" type=\"hidden\""+" value=\""+escaparAtributoHtml(carrera)+"\">";
		//guardar numero de comisiones
		String nroComisiones = getPagina().getParameter("nroComisiones"); 
		html+="<input name=\"nroComisiones\" type=\"hidden\""+" value=\""+escaparAtributoHtml(nroComisiones)+"\">";
		//guardar modalidad del curso
		String modalidadCurso = getPagina().getParameter("modalidadCurso"); 
		html+="<input name=\"modalidadCurso\" type=\"hidden\""+" value=\""+escaparAtributoHtml(modalidadCurso)+"\">";
		//guardar tipo de acceso al aula
		String accesoAula = getPagina().getParameter("accesoAula"); 
		html+="<input name=\"accesoAula\" type=\"hidden\""+" value=\""+escaparAtributoHtml(accesoAula)+"\">";
		//guardar si tiene permisos por plantilla
		String plantilla = getPagina().getParameter("plantillas");
		html+="<input name=\"plantilla\" type=\"hidden\""+" value=\""+escaparAtributoHtml(plantilla)+"\">";
		//guardar si lleva lista de correo
		String lista = getPagina().getParameter("lista");
		html+="<input name=\"lista\" type=\"hidden\""+" value=\""+escaparAtributoHtml(lista)+"\">";
		//guardar el estilo del curso
		String estiloVisual = getPagina().getParameter("estiloVisual");
		html+="<input name=\"estiloVisual\" type=\"hidden\""+" value=\""+escaparAtributoHtml(estiloVisual)+"\">";
		//guardar si se muestra en la oferta educativa
		String mostrarEnOferta = getPagina().getParameter("mostrarEnOferta");
		html+="<input name=\"mostrarEnOferta\" type=\"hidden\""+" value=\""+escaparAtributoHtml(mostrarEnOferta)+"\">";
		html+="<input name=\"inputOcultoID\" type=\"hidden\" >";
		html+="<input name=\"inputOcultoNombre\" type=\"hidden\" >";
		for (int i=0;i<cantUsuarios;i++){
			String parameter = new StringBuffer("tipoUsuario").append(Integer.toString(i)).toString();
			String cantUsuario = getPagina().getParameter(parameter);
			parameter = new StringBuffer("idUsuario").append(Integer.toString(i)).toString();
			String idUsuario = getPagina().getParameter(parameter);
			if (idUsuario != null){
				String descripcionUsuario = helperCrearAula1.getDescripcionTipoUsuario(idUsuario);
				int cantidadInicial; 
				// A row whose type is described as ADMINISTRADOR is written with one less than the
				// posted count, so 3 becomes 2. This applies again on each render, so after a save
				// redraws the form it shows 1. An id present with its count missing makes parseInt
				// throw.
				if (descripcionUsuario.compareTo(TIPO_USUARIOS.ADMINISTRADOR) == 0 ){
					cantidadInicial = Integer.parseInt(cantUsuario);
					cantidadInicial--;
				}else{
					cantidadInicial = Integer.parseInt(cantUsuario);
				}
				cantUsuario = String.valueOf(cantidadInicial);
				// The count is not escaped because it now comes from String.valueOf of an int,
				// holding only digits and an optional minus sign.
				html+="<input name=\"tipoUsuario"+i+"\" id=\"usuario"+Integer.toString(i)+"\" type=\"hidden\""+" value=\""+cantUsuario+"\">";
				html+="<input name=\"idUsuario"+i+"\" id=\"idUsuario"+Integer.toString(i)+"\" type=\"hidden\""+" value=\""+escaparAtributoHtml(idUsuario)+"\">";
			}
			
		}
		return(html);
    }

	/**
	 * Devuelve el HTML que conforma el contenido de la p&aacute;gina.
	 * @return El String con el HTML del contenido.
	 */
    
	public String getHTMLVista() {
			int cantidadUsuarios = 0;
			String accion="";
		try {
			helperCrearAula1 = new HelperCrearAula1(getPagina());
			ContenidoCrearAula2 contenidoCrearAula2 = new ContenidoCrearAula2(getPagina());
			
			String html = crearJavaScriptSubmit()+"\n";
			if(getPagina().getParameter("accion") != null){
				accion = getPagina().getParameter("accion");
				// The save runs before any markup is built and inside the same helper, so it is
				// committed with the page below or rolled back with it.
				if(accion.compareTo("CREAR_AULA") == 0 ){
					grabarCreacionCurso();
			}	
			}
			// The count rule matches grabarCreacionCurso's; the result goes into the hidden
			// testzzz field so the next post still knows how many rows to carry.
			if(getPagina().getParameter("cantidadUsuarios") != null)
				cantidadUsuarios =  Integer.parseInt(getPagina().getParameter("cantidadUsuarios"));
			if(cantidadUsuarios == 0)
				cantidadUsuarios = Integer.parseInt(getPagina().getParameter("testzzz"));
			html+="       <h1>" + getTitulo() + "</h1>\n" ;
			html+="    <table width=\"570\" border=\"0\" cellspacing=\"0\" cellpadding=\"5\" summary=\"Contenido del Aula Virtual\">"
				 +"      <tr>"
				+"            <h4><img src=\"../../siat2/imagenes/secretaria/gestion_aulas.gif\" alt=\"\" width=\"24\" height=\"24\">Crear aula</h4>"
				+"        <form action=\""+ contenidoCrearAula2.getPathNombrePagina() + "\" method=\"POST\" name=\"selectAdmin\" id=\"selectAdmin\">"
				+"          <fieldset>"  
				+"          <legend>Seleccionar Administrador T&eacute;cnico </legend>"
				+ UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "Seleccione el adminsitrador t&eacute;cnico del curso.")
				+"          <table width=\"570\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" 
				+"            <tr>"
				+ helperCrearAula1.generarHTMLBotonAdministrador() 
				+"       </td>" 
				+"            </tr>"		
				+"            <tr>"
				+"              <td align=\"right\">Plantilla: </td>"
				+"              <td class=\"alterna1\">"   
				+"       <select name=\""+"PlantillaPermiso"+"\" class=\"cargaInput\" onChange=\"sbmtPlantilla();\"(); id=\"plantillas\">\n"
				+"        <option value=\"-5\">Seleccionar</option>\n"
				+ helperCrearAula1.generarContenidoSelectPlantillaPermisosFijas(PLANTILLAS_PERMISOS.GRADO_PRESENCIAL)
				+"       </select>\n"
				+"        </td>"       
				+"            </tr>"
				+"            <tr>" 
				+"<td class=\"alterna2\" align=\"right\">"
				+"Copiar permisos de:  "
				+"</td>" 
				+"<td class=\"alterna2\">"
				+"       <select name=\"plantillaCarrera\" class=\"cargaInput\" onChange=\"sbmtCarrera();\" id=\"carreras\">\n"
				+"        <option value=\"-5\">Seleccionar</option>\n"
				+ helperCrearAula1.generarHTMLSelectTodasLasCatedras()
				+"       </select>\n"
				+"       </td>"
				+"            </tr>"  
				+"          </table>"
				+"          </fieldset>"  
				+"          <br />"  
                + "<input name=\"testzzz\" type=\"hidden\""+" value=\""+cantidadUsuarios+"\">"
                +"          <br />"
                + generarHTMLInputsOcultos(cantidadUsuarios)
				+"            <center>"
				+ TagsHTML.inputHidden("accion", "", "")
				+"            <center><input name=\"btnCrear\" type=\"submit\" class=\"boton\" id=\"btnCrear\" value=\"Crear curso\" onClick=\"sbmtAccion()\"/>"
				+"            </center>"
			 	+"        </form>"
                +"        </td>"
				+"      </tr>" 
                +"    </table>"; 
			// Committing here makes the save permanent before the login refresh; a failure in the
			// inner block rolls back only helperLogin, so the course stays saved although the
			// error text is shown.
			helperCrearAula1.commit();
			 HelperLogin helperLogin = new HelperLogin(getPagina(), getPagina().getSession());
			 try {
	                if (accion.compareTo("CREAR_AULA") == 0 ){
	                    helperLogin.setIdPersona(getPagina().getIdPersona());
	                    // Nomenclatures are reloaded only when the current room's permission table
	                    // is null, while logos are reloaded after every save.
	                    if (getPagina().getTablaPermisosUsuarioPorAulaActual() == null) {
	                        this.getPagina().setTablaNomenclaturas(helperLogin.obtenerNomenclaturas(getPagina().isHistorial()));
	                    }
	                    this.getPagina().setTablaLogos(helperLogin.obtenerLogos(this.getPagina().isHistorial()));
	                }
	                helperLogin.commit();
	                return (html);             
	            }
	            catch (Exception ex) {
	                ex.printStackTrace();
	                helperLogin.rollback();
	                return ("Error en la generaci\u00f3n de la p\u00e1gina");
	            }

		}
		catch (Exception ex) {
			ex.printStackTrace();
			if (helperCrearAula1 != null) {
				helperCrearAula1.rollback();
			}
			return ("Error en la generaci\u00f3n de la p\u00e1gina");
		}
	}

	/**
	 * Devuelve el texto a imprimir en un link del contenido, cuando se lo necesite.
	 * @return El texto a imprimir en el link.
	 */
	public String getTituloLink() {
		return ("\"Secretaria\">Aula");
	}
    public String getNombreHerramienta()
    {
        return TIPO_RECURSO.SIN_TIPO_RECURSO;
    }
}
