/*
 * Renders the first step of creating a course room for the secretariat: a form for the course's
 * basic data, its responsible user types and whether it appears in the educational offer.
 * getHTMLVista builds the whole markup as one string. It asks HelperCrearAula1 for the career
 * select and the user-type rows, and it points the form at the second step's page through a
 * ContenidoCrearAula2 created only to read its path. The helper is committed once the markup is
 * complete and rolled back if any step throws, and in that case a fixed error text replaces the
 * page.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.aula.HelperCrearAula1;

import utils.UtilsGetHtmlResponsivo;

/**
 * Maneja la informacion de una aula virtual
 */
public class ContenidoCrearAula1 extends VistaContenido {

    private ContenidoCrearAula1 contenidoCrearAula1;
    
	/**
	 * Constructor estandar. 
	 * No inicializa los datos.
	 */
	public ContenidoCrearAula1() {
		//NO HACE NADA
	}

	
	/**
	 * Constructor. Inicializa los datos haciendo un llamado al constructor de la clase padre.
	 * @param pagina La p&aacute;gina utilizada para obtener diferentes datos para inicializar el objeto.
	 */
	public ContenidoCrearAula1(Pagina pagina) {
		// Passes the page to VistaContenido; the other methods here read it back with getPagina(),
		// and setPagina is how a page is supplied after the no-argument constructor.
		super(pagina);
	}

	/**
	 * Devuelve el nombre de la p&aacute;gina.
	 * @return El nombre de la p&aacute;gina del contenido.
	 */
	protected String getNombrePagina() {
		// Bare file name; getPathNombrePagina prefixes it with the page root and the secretaria
		// folder, so a root of "R/" gives "R/secretaria/aula_creacion1.jsp".
		return ("aula_creacion1.jsp");
	}
    public String getTeclaAccesoRapido()
    {
        // Same key, "s", as the second step's page returns.
        return "s";
    }
	
	/**
	 * Devuelve el path de la p&aacute;gina.
	 * @return el path de la p&aacute;gina del contenido.
	 */
	public String getPathNombrePagina() {
		return (getPagina().getPathRaiz() + "secretaria/" +getNombrePagina());
	}
	
	/**
	 * Devuelve el nombre gen&eacute;rico del recurso
	 */
	public String getNombreRecurso() {
		return (RECURSOS.SECRETARIA);
	}
	
	protected String getSubcarpetaRecurso() {
		// Builds ACTIVIDADES/idAula/idComision/ from the current page, ending in a slash so a file
		// name can be appended directly; with aula 4 and comision 7 it is ACTIVIDADES + "/4/7/".
		return (CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/" + getPagina().getIdAula() + "/" + getPagina().getIdComision() + "/");
	}
	
	/**
	 * Setea la p&aacute;gina en el objeto y los datos necesarios para su
	 * operaci&oacute;n.
	 * @param pagina La p&aacute;gina a setear en el objeto.
	 */
	public void setPagina(Pagina pagina) {
		super.setPagina(pagina);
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
	 * Returns either the complete form or the error text, never a partial page: the string is
	 * fully assembled before commit, and an exception from the helper calls, the commit or a
	 * constructor goes straight to the catch.
	 */
	public String getHTMLVista() {
		
		// Declared outside the try and started as null so the catch can tell whether the helper
		// was built before rolling it back.
		HelperCrearAula1 helperCrearAula1 = null;
		try {
			helperCrearAula1 = new HelperCrearAula1(getPagina());
			String html = "       <h1>" + getTitulo() + "</h1>\n" ;
			
			// Created only to read its page path for the form action; only getPathNombrePagina is
			// called on it, and that method needs no page.
			ContenidoCrearAula2 contenidoCrearAula2 = new ContenidoCrearAula2(getPagina());
            
			// ContenidoCrearAula2 reads these fields back under the same names (nombreCurso,
			// nroComisiones, modalidadCurso, accesoAula, lista, estiloVisual, mostrarEnOferta), so
			// renaming one here needs the same change there. The "Seleccionar" options have no
			// value attribute, so under HTML rules they submit their text when left unchanged. The
			// radios use 0 for yes and 1 for no, and none is preselected. Step two also reads
			// carreras, plantillas, cantidadUsuarios and numbered idUsuario/tipoUsuario fields,
			// which in this form can come only from the helper markup.
			html+="  <table width=\"570\" border=\"0\" cellspacing=\"0\" cellpadding=\"5\" summary=\"Contenido del Aula Virtual\">"
						+"    <tr>"
						+"          <h4><img src=\"../../siat2/imagenes/secretaria/gestion_aulas.gif\" alt=\"\" width=\"24\" height=\"24\">Crear aula</h4>"
						+"      <form action=\"" + contenidoCrearAula2.getPathNombrePagina() + "\" method=\"POST\" name=\"crearCurso\" id=\"crearCurso\">"
						+"        <fieldset><legend>Datos del curso</legend>"
						+ UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "Complete los datos b&aacute;sicos del curso a crear.")
						+"          <table width=\"570\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">"
						+"            <tr>" 
						+"              <td width=\"50%\" align=\"right\" class=\"alterna1\"><label for=\"nombreCurso\">Nombre del curso:</label> </td>" 
						+"              <td class=\"alterna1\"><input type=\"text\" name=\"nombreCurso\" id=\"nombreCurso\" tabindex=\"1\" style=\"width:200px\" /></td>" 
						+"            </tr>" 
						+"            <tr>" 
						+"              <td align=\"right\" class=\"alterna2\">Pertenece a: </td>" 
						+"              <td class=\"alterna2\">"+helperCrearAula1.generarHTMLSelectCarreras()+"</td>" 
						+"            </tr>" 
						+"            <tr>" 
						+"              <td align=\"right\" class=\"alterna1\"><label for=\"nroComisiones\">Cantidad de comisiones:</label> </td>" 
						+"             <td class=\"alterna1\"><input name=\"nroComisiones\" id=\"nroComisiones\" type=\"text\" tabindex=\"3\" size=\"2\" maxlength=\"2\" /></td>" 
						+"            </tr>" 
						+"            <tr>" 
						+"              <td align=\"right\" class=\"alterna2\"><label for=\"modalidadCurso\">Modalidad:</label> </td>" 
						+"              <td class=\"alterna2\"><select name=\"modalidadCurso\" id=\"modalidadCurso\" tabindex=\"4\" style=\"width:200px\">" 
						+"                <option selected=\"selected\">Seleccionar</option>" 
						+"                <option value=\"distancia\">Distancia</option>" 
						+"                <option value=\"presencial\">Presencial</option>" 
						+"              </select>" 
						+"              </td>" 
						+"            </tr>" 
						+"            <tr>" 
						+"              <td align=\"right\" class=\"alterna1\"><label for=\"accesoAula\">Tipo de acceso al aula:</label> </td>" 
						+"              <td class=\"alterna1\"><select name=\"accesoAula\" id=\"accesoAula\" tabindex=\"5\" style=\"width:200px\">" 
						+"                <option selected=\"selected\">Seleccionar</option>" 
						+"                <option value=\"publico\">P&uacute;blico</option>" 
						+"                <option value=\"monousuario\">Monousuario</option>" 
						+"                <option value=\"multiusuario\">Multiusuario</option>" 
						+"              </select>" 
						+"              </td>" 
						+"            </tr>" 
						+"           <tr>" 
						+"             <td align=\"right\" class=\"alterna2\">Lista de correo: </td>" 
						+"              <td class=\"alterna2\"><input name=\"lista\" id=\"listaSi\" type=\"radio\" value=\"0\" tabindex=\"7\" />" 
						+"                <label for=\"listaSi\">S&iacute; </label>" 
						+"                <input name=\"lista\" id=\"listaNo\" type=\"radio\" value=\"1\" tabindex=\"8\" />" 
						+"              <label for=\"listaNo\">No </label></td>" 
						+"            </tr>" 
						+"            <tr>" 
						+"              <td align=\"right\" class=\"alterna1\"><label for=\"estiloVisual\">Estilo visual: </label></td>" 
						+"              <td class=\"alterna2\"><select name=\"estiloVisual\" id=\"estiloVisual\" tabindex=\"9\" style=\"width:200px\">" 
						+"                <option selected=\"selected\">Seleccionar</option>" 
						+"                <option value=\"standard\">Stantard</option>" 
						+"                <option value=\"alegre\">Alegre</option>" 
						+"                <option value=\"economicas\">Econ&oacute;micas</option>" 
						+"              </select>"
						+"              <a href=\"javascript:;\"><small>Ver</small></a>"
						+"</td>" 
						+"            </tr>" 
						+"          </table>" 
						+"      </fieldset>" 
						+"          <fieldset>" 
						+ "         <legend>Responsables del curso </legend>"
						+ UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "Indique la cantidad de tipos de usuarios. Si una categor&iacute;a no es utilizada dejarla en blanco o colocar 0.")
						+"          <table width=\"570\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" 
						+ helperCrearAula1.generarHTMLTablaTipoUsuarios()
						+"          </table>" 
						+"          </fieldset>" 
		                + "                  <fieldset><legend>Publicar</legend>" 
		            	+ UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "Se&ntilde;ale si el curso se mostrar&aacute; en la Oferta Educativa del " + DATOS_GENERALES.SIGLA_SISTEMA + " o no.") 
                        +"          <table width=\"570\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" 
                        +"            <tr>" 
                        +"              <td width=\"50%\" align=\"right\" class=\"alterna1\">Mostrar en oferta educativa: </td>" 
                        +"              <td class=\"alterna1\"><input name=\"mostrarEnOferta\" id=\"mostrarSi\" type=\"radio\" value=\"0\" tabindex=\"16\" />" 
                        +"              <label for=\"mostrarSi\">S&iacute;</label>" 
                        +"                <input name=\"mostrarEnOferta\" id=\"mostrarNo\" type=\"radio\" value=\"1\" tabindex=\"17\" /> " 
                        +"              <label for=\"mostrarNo\">No</label></td>" 
                        +"            </tr>" 
                        +"          </table>" 
						+"          </fieldset>" 
						+"                  <br />" 
						+"          <center><input name=\"btnCrear\" type=\"submit\" class=\"boton\" id=\"btnCrear\" value=\"Continuar con la creaci&oacute;n del curso\" tabindex=\"18\" />"
						+"          </center>"
						+"      </form>"
						+"      </td>"
						+"   </tr>"
						+"  </table>";

			// Committed only after both helper calls inside the concatenation have run, so the
			// helper's work stays open until the whole page exists.
			helperCrearAula1.commit();
			return html;
		}
		catch (Exception ex) {
			// Any failure, including a failed commit, is printed to standard error, and a rollback
			// follows only when the helper was built.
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
		// The text starts with a quoted word and a closing '>' rather than plain link text, so
		// whatever embeds it supplies the markup that comes before it.
		return ("\"Secretaria\">Creaci\u00f3n de aula");
	}


	public void setContenidoCrearAula1(ContenidoCrearAula1 contenidoCrearAula1) 
	{
		this.contenidoCrearAula1 = contenidoCrearAula1;		
	}


	public ContenidoCrearAula1 getContenidoCrearAula1() 
	{
		return contenidoCrearAula1;
	}
    public String getNombreHerramienta()
    {
        return TIPO_RECURSO.SIN_TIPO_RECURSO;
    }
}
