/*
 * Renders the secretariat's landing page: a title heading followed by a fixed table of four
 * management entries covering users, classrooms, student distribution and questionnaires. Each
 * entry has an icon link and a described text link. Only the title is dynamic; the rest of the
 * markup is constant. No helper or data access is involved, so nothing is committed or rolled
 * back. The shortcut key, the page name and the path under the secretaria folder identify where
 * this view is served.
 */
package cliente.pagina.contenido.secretaria;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

public class ContenidoSecretaria extends VistaContenido {

	public ContenidoSecretaria() {
		super();
	}

	public ContenidoSecretaria(Pagina pagina)
	{
		setPagina(pagina);
	}
	
	@Override
	public String getHTMLVista() {
	try {
		 // Images use paths one level up ("../imagenes/secretaria/"), while entry links point into
		 // sibling folders such as gestion_usuarios/index.htm. Each row pairs an icon cell with a
		 // text cell, so a new option needs one more row of that shape before the inner table
		 // closes.
		 String html= "       <h1>"+getTitulo()+"</h1>\n"+
		 			"      <table width=\"570\" border=\"0\" cellspacing=\"0\" cellpadding=\"5\" summary=\"Contenido del Aula Virtual\">\n"+
		 			"  <tr>\n"+
		 			"        <h4>Gestiones disponibles </h4>\n"+
		 			"        <table width=\"570\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"opciones\">\n"+
		 			"          <tr>\n"+
		 			"            <td><a href=\"gestion_usuarios/index.htm\"><img src=\"../imagenes/secretaria/gestion_usuario.gif\" alt=\"Gesti&oacute;n de usuarios\" width=\"24\" height=\"24\" border=\"0\"></a></td>\n"+
		 			"            <td><a href=\"gestion_usuarios/index.htm\"><strong>Gesti&oacute;n de Usuarios </strong></a><br />\n"+
		 			"              Dar de alta nuevos usuarios, modificarlos o darlos de baja. B&uacute;squeda de usuarios por varios criterios. </td>\n"+
		 			"          </tr>\n"+
		 			"          <tr>\n"+
		 			"            <td><a href=\"gestion_aulas/index.htm\"><img src=\"../imagenes/secretaria/gestion_aulas.gif\" alt=\"Gest&oacute;n de Aulas Virtuales\" width=\"24\" height=\"24\" border=\"0\"></a></td>\n"+
		 			"            <td><a href=\"aula_creacion1.jsp\"><strong>Gesti&oacute;n de Aulas</strong></a><br />\n"+
		 			"              Crear nuevas aulas virtuales, modificar las existentes o eliminarlas.</td>\n"+
		 			"          </tr>\n"+
		 			"          <tr>\n"+
		 			"            <td><a href=\"distribucion_alumnos/index.htm\"><img src=\"../imagenes/secretaria/distribucion_alumnos.gif\" alt=\"Distribuci&oacute;n de alumnos\" width=\"24\" height=\"24\" border=\"0\"></a></td>\n"+
		 			"            <td><a href=\"distribucion_alumnos/index.htm\"><strong>Distribuci&oacute;n de Alumnos </strong></a><br />\n"+
		 			"              Distribuir alumnos en diferentes aulas y generar comisiones.</td>\n"+
		 			"          </tr>\n"+
		 			"          <tr>\n"+
		 			"            <td><a href=\"gestion_cuestionarios/index.htm\">" +
		 					"            <img src=\"../imagenes/secretaria/gestion_cuestionario.gif\" alt=\"Gesti&oacute;n de cuestionarios\" width=\"24\" height=\"24\" border=\"0\" " +
		 						"style=\"float:left;\"></a></td>\n" +
		 			"            <td><strong><a href=\"gestion_cuestionarios/index.htm\">Gesti&oacute;n de Cuestionarios" +
		 			"</a></strong><br />\n" +
		 			"              Crear cuestionarios de evaluaci&oacute;n con diferentes tipos de pregunta, modificarlos o eliminarlos. </td>\n"+
		 			"          </tr>\n"+
		 			"        </table>\n"+
		 			"        </td>\n"+
		 			"  </tr>\n"+
		 			"</table>\n";
				

		 return html;
	 }
	 catch (Exception ex) {
		// getTitulo is the only call inside the try; any exception from it lands here, and the
		// fixed error text replaces the page.
		ex.printStackTrace();
		return "Error en la generación de la página";
	 }
}

	
	@Override
	protected String getNombrePagina() {
		return "secretaria.jsp";
	}
	
	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.SECRETARIA;
	}
	
	@Override
	public String getTituloLink() {
		// The visible link label is "Secretar&iacute;a", written with an HTML entity, like the
		// other accented letters in this class's markup.
		return "\"Administraci&oacute;n de las materias de esta carrera\">Secretar&iacute;a" ;
	}
	
	@Override
	public String getNombreRecurso() {
		return RECURSOS.SECRETARIA;
	}
	
	@Override
	public String getSubcarpetaRecurso() {
		return "";
	}
	
	@Override
	public String getTeclaAccesoRapido() {
		return "s";
	}
	
	public String getImagenLink() {
		return "";
	}
	
	/**
	 * With getNombrePagina returning "secretaria.jsp", the result is getPathRaiz() followed by
	 * "secretaria/secretaria.jsp".
	 */
	public String getPathNombrePagina()
	{
		// Gives root path + "secretaria/" + page name; the relative links in getHTMLVista
		// depend on this folder.
		return getPagina().getPathRaiz()+"secretaria/"+getNombrePagina();
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}

}
