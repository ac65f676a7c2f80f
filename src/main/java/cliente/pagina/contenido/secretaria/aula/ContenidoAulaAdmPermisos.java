/*
 * Builds the HTML page that assigns access permissions for one classroom (aula) and its comisión,
 * using the classroom named by the request parameter idAula. getHTMLVista creates a
 * HelperCrearAula1 bound to the page and asks it for the classroom name, the resource and user
 * counts, the user-type header cells and the per-resource combo rows. It places them in two
 * DataTables grids inside a form that posts to aula_permisos_3.jsp. The helper is committed only
 * after the whole string is built; any exception rolls it back and a fixed error text is returned
 * instead. The remaining methods return fixed names, titles, the shortcut key and a resource
 * subfolder built from the page's aula and comisión ids.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.aula.HelperCrearAula1;

import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

/**
 * Page content for the permission grid; every request-dependent value comes through getPagina(),
 * so a Pagina must be set before any getter here is called.
 */
public class ContenidoAulaAdmPermisos extends VistaContenido {
    /**
     * Starts as null and is returned unchanged by getContenidoAulaAdmPermisos.
     */
    private ContenidoAulaAdmPermisos contenidoAulaAdmPermisos;

    public ContenidoAulaAdmPermisos() {
        super();
    }

    public ContenidoAulaAdmPermisos(Pagina pagina) {
        super(pagina);
    }

    /**
     * Same shortcut key "s" that ContenidoAulaAdmTecnico1 returns.
     */
    public String getTeclaAccesoRapido() {
        return "s";
    }

    /**
     * @return Returns the nombrePagina.
     */
    protected String getNombrePagina() {
        return "aula_permisos_2.jsp";
    }

    public String getNombreRecurso() {
        return RECURSOS.SECRETARIA;
    }

    /**
     * Builds ACTIVIDADES + "/" + idAula + "/" + idComision + "/"; for example, aula 12 and
     * comisión 3 give the suffix "/12/3/".
     */
    protected String getSubcarpetaRecurso() {
        return new StringBuffer().append(CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES)
                .append("/").append(getPagina().getIdAula()).append("/")
                .append(getPagina().getIdComision()).append("/").toString();
    }

    public void setPagina(Pagina pagina) {
        super.setPagina(pagina);
    }

    public String getTitulo() {
        return TITULOS_PAGINAS.SECRETARIA;
    }

    protected String encabezadoTabla() {
        return "";
    }

    /**
     * Builds the page as one string in a fixed order: title, DataTables script, the form with
     * hidden fields, the aula table, the comisión fieldset and table, and the submit button. Every
     * helper call happens inside the try, so a database failure anywhere yields the error text
     * rather than a partial page.
     */
    public String getHTMLVista() {
        boolean generarInputs = false;
        //Helpers:
        HelperCrearAula1 helperCrearAula1 = null;
        try {
            // The helper is created first inside the try. If its constructor throws,
            // helperCrearAula1 stays null and the catch skips the rollback.
            helperCrearAula1 = new HelperCrearAula1(getPagina());
            //Parametros de Entrada:
            String idAula = getPagina().getParameter("idAula");
            // Long.decode also accepts "0x"/"#" hex and leading-zero octal, so "012" becomes 10,
            // not 12. A missing parameter throws NullPointerException and non-numeric text throws
            // NumberFormatException; both end in the catch below.
            Long idAulaLong = Long.decode(idAula);
            //Estructuras de datos:
            String idParticipanteCreadoActual = "";
            String idParticipante = "";
            int h = 0;
            String html = "";
            //html: Titulo del Curso
            html = new StringBuffer(html).append("       <h1>").append(
                    getTitulo()).append("</h1>\n").toString();
            html = new StringBuffer(html).append(
                    "<h2>Asignando permisos al aula: "
                            + helperCrearAula1.getNombreAula(idAulaLong) + "</h2>")
                    .toString();

            // On document ready, the script turns #tablaAula and #tablaComision into DataTables
            // with jQuery UI styling, horizontal scrolling, full-number paging and TableTools
            // export buttons. The path to the export SWF is built from getPathRaiz() so it
            // resolves from the site root.
            html = new StringBuffer(html).append(
                    "<script type=\"text/javascript\" charset=\"utf-8\">\n")
                    .toString();
            html = new StringBuffer(html).append(
                    "   $(document).ready( function () {\n").toString();
            html = new StringBuffer(html).append(
                    "      var oTableAula = $(\"#tablaAula\").dataTable({\n")
                    .toString();
            html = new StringBuffer(html).append(
                    "\t\t\"bJQueryUI\": true,\n").toString();
            html = new StringBuffer(html).append(
                    "\"sScrollX\": \"100%\",\n").toString();
            html = new StringBuffer(html).append(
                    "\"sScrollXInner\": \"100%\",\n").toString();
            html = new StringBuffer(html).append(
                    "\"bScrollCollapse\": true,\n").toString();
            html = new StringBuffer(html).append(
                    "\"sPaginationType\": \"full_numbers\",")
                    .toString();
            html = new StringBuffer(html).append(
                    "\t\t\t\"sDom\": '<\"H\"TlfrC>t<\"F\"ip>',\n").toString();
            html = new StringBuffer(html).append(
                    "\t\t\t\"oTableTools\": {\n").toString();
            html = new StringBuffer(html).append(
                    "\t\t\t\t\"sSwfPath\": \""
                            + getPagina().getPathRaiz()
                            + "js/jQuery/pluging/tablas/DataTables-1.9.0/extras/TableTools/media/swf/copy_cvs_xls_pdf.swf\",\n")
                    .toString();
            html = new StringBuffer(html).append(
                    "\t\t\t\t\"aButtons\": [\t\"copy\", \"csv\", \"xls\", \"pdf\", \"print\"]\n")
                    .toString();
            html = new StringBuffer(html).append("\t\t\t}\n").toString();
            html = new StringBuffer(html).append("       });\n").toString();

            // The comisión table repeats the aula settings and adds only sServerMethod POST.
            html = new StringBuffer(html).append(
                    "      var oTableComision = $(\"#tablaComision\").dataTable({\n")
                    .toString();
            html = new StringBuffer(html).append(
                    "\t\t\"bJQueryUI\": true,\n").toString();
            html = new StringBuffer(html).append(
                    "\"sScrollX\": \"100%\",\n").toString();
            html = new StringBuffer(html).append(
                    "\"sScrollXInner\": \"100%\",\n").toString();
            html = new StringBuffer(html).append(
                    "\"bScrollCollapse\": true,\n").toString();
            html = new StringBuffer(html).append(
                    "\"sServerMethod\": \"POST\",\n").toString();
            html = new StringBuffer(html).append(
                    "\"sPaginationType\": \"full_numbers\",")
                    .toString();
            html = new StringBuffer(html).append(
                    "\t\t\t\"sDom\": '<\"H\"TlfrC>t<\"F\"ip>',\n").toString();
            html = new StringBuffer(html).append(
                    "\t\t\t\"oTableTools\": {\n").toString();
            html = new StringBuffer(html).append(
                    "\t\t\t\t\"sSwfPath\": \""
                            + getPagina().getPathRaiz()
                            + "js/jQuery/pluging/tablas/DataTables-1.9.0/extras/TableTools/media/swf/copy_cvs_xls_pdf.swf\",\n")
                    .toString();
            html = new StringBuffer(html).append(
                    "\t\t\t\t\"aButtons\": [\t\"copy\", \"csv\", \"xls\", \"pdf\", \"print\"]\n")
                    .toString();
            html = new StringBuffer(html).append("\t\t\t}\n").toString();
            html = new StringBuffer(html).append("       });\n").toString();

            // FixedColumns receives the two table objects, so it must come after both dataTable
            // calls and use the variable names declared above.
            html = new StringBuffer(html).append(
                    "\t\tnew FixedColumns( oTableAula )\n").toString();
            html = new StringBuffer(html).append(
                    "\t\tnew FixedColumns( oTableComision )\n").toString();
            html = new StringBuffer(html).append("    });\n").toString();

            html = new StringBuffer(html).append("</script>\n").toString();
            //      html: html de los cursos
            html = new StringBuffer(html)
                    .append(
                            "<h4><img src=\"../../siat2/imagenes/secretaria/gestion_aulas.gif\" alt=\"\" width=\"24\" height=\"24\">Configuraci&oacute;n curso</h4>\n")
                    .toString();
            // The form posts to aula_permisos_3.jsp. The button at the end calls
            // procesarPermisos() instead of submitting directly.
            html = new StringBuffer(html).append(
                    "<form action=\"aula_permisos_3.jsp\" method=\"post\" name=\"configPermisos\" id=\"configPermisos\">\n")
                    .toString();
            html = new StringBuffer(html).append(
                    "<div id=\"dt_example\">\n").toString();
            html = new StringBuffer(html).append("<div id=\"container\">\n")
                    .toString();
            // The legend text explains the three permission letters used in the combos: D
            // disabled, L read, E write.
            html = new StringBuffer(html).append("<h4>" + "Configuraci&oacute;n Aula" + "</h4>")
                    .append(
                            UtilsGetHtmlResponsivo
                                    .getHTMLAlertaMensajeInfo(
                                            "",
                                            "<strong>D= Deshabilitado</strong>," +
                                                    " no disponible              "
                                                    + "- <strong>L= Lectura</strong>, permite ver pero no hacer cambios "
                                                    + "- <strong>E= Escritura</strong>, permite ver y hacer cambios."))
                    .toString();
            // Both counts travel with the form as the hidden fields "recursos" and "usuarios". The
            // user count depends on the classroom; the resource count does not.
            int cantidadRecursos = helperCrearAula1.getCantidadRecursos();
            int cantidadUsuarios = helperCrearAula1.getCantidadUsuarios(idAulaLong);
            // Index 0 of each returned array holds the header cells placed in the table's thead,
            // and the aula array's index 1 is written just before its table. The same key
            // ("permisoAula" or "permisoComision") is passed to getHTMLCombosRecursosTabla for the
            // matching body, so a table's headers and rows come from one key.
            String[] html_usuarios_aula = helperCrearAula1
                    .generarHTMLTablaTipoUsuariosSimple_dataTable(idAulaLong, "permisoAula");
            String[] html_usuarios_comi = helperCrearAula1
                    .generarHTMLTablaTipoUsuariosSimple_dataTable(idAulaLong, "permisoComision");
            html = new StringBuffer(html).append(
                    TagsHTML.inputHidden("recursos", "", String
                            .valueOf(cantidadRecursos))).toString();
            html = new StringBuffer(html).append(
                    TagsHTML.inputHidden("usuarios", "", String
                            .valueOf(cantidadUsuarios))).toString();
            // datosAula and datosComision are sent empty unless the page's client code fills them
            // before submitting.
            html = new StringBuffer(html).append(
                    TagsHTML.inputHidden("datosAula", "", "")).toString();
            html = new StringBuffer(html).append(
                    TagsHTML.inputHidden("datosComision", "", "")).toString();

            //Parte que se generar y se comunica con DataTable para crear la tabla de permisos.
            //Tabla de Aula:
            html = new StringBuffer(html).append(html_usuarios_aula[1])
                    .toString();
            // The id "tablaAula" must match the "#tablaAula" selector in the script, or DataTables
            // is never applied to this table.
            html = new StringBuffer(html).append(
                    " <table id=\"tablaAula\"  class='" + ESTILOS_CSS.TABLAS
                            + "' cellspacing='0' width='100%'  >").toString();
            html = new StringBuffer(html).append("        <thead>")
                    .toString();
            html = new StringBuffer(html).append("          <tr>").toString();
            html = new StringBuffer(html).append("            <th>Recursos</th>")
                    .toString();
            html = new StringBuffer(html).append(html_usuarios_aula[0])
                    .toString();
            html = new StringBuffer(html).append("         </tr>").toString();
            html = new StringBuffer(html).append("      </thead>").toString();
            html = new StringBuffer(html).append("      <tbody>").toString();
            html = new StringBuffer(html).append(
                    helperCrearAula1.getHTMLCombosRecursosTabla(idAulaLong, "permisoAula"))
                    .toString();
            html = new StringBuffer(html).append("    </tbody>").toString();
            html = new StringBuffer(html).append("    </table>").toString();
            html = new StringBuffer(html).append(" <br>").toString();
            //Tabla de Comision:
            html = new StringBuffer(html).append(
                    "      <fieldset>"
                            + "            <legend>Configuraci&oacute;n Comisi&oacute;n </legend>")
                    .append(
                            UtilsGetHtmlResponsivo
                                    .getHTMLAlertaMensajeInfo(
                                            "",
                                            "<strong>D= Deshabilitado</strong>, no disponible"
                                                    + "            - <strong>L= Lectura</strong>, permite ver pero no hacer cambios "
                                                    + "- <strong>E= Escritura</strong>, permite ver y hacer cambios."))
                    .toString();
            // The id must match "#tablaComision" in the script for the same reason.
            html = new StringBuffer(html).append(
                    " <table id=\"tablaComision\"  class='"
                            + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%' >")
                    .toString();
            html = new StringBuffer(html).append("        <thead>")
                    .toString();
            html = new StringBuffer(html).append("          <tr>").toString();
            html = new StringBuffer(html).append(
                    "            <th>Recursos</th>").toString();
            html = new StringBuffer(html).append(html_usuarios_comi[0])
                    .toString();
            html = new StringBuffer(html).append("         </tr>").toString();
            html = new StringBuffer(html).append("      </thead>").toString();
            html = new StringBuffer(html).append("      <tbody>").toString();
            html = new StringBuffer(html).append(
                    helperCrearAula1.getHTMLCombosRecursosTabla(idAulaLong, "permisoComision"))
                    .toString();
            html = new StringBuffer(html).append("    </tbody>").toString();
            html = new StringBuffer(html).append("    </table>").toString();
            html = new StringBuffer(html).append(
                    "</fieldset>").toString();
            // Closes the two divs opened before the form content, inner "container" first and
            // outer "dt_example" last.
            html = new StringBuffer(html).append("</div>").toString(); //container
            html = new StringBuffer(html).append("</div>").toString(); //dt_example

            html = new StringBuffer(html)
                    .append("                    <br />")
                    .append(
                            "            <center><input name=\"btnConfigurar\" type=\"button\" class=\"boton\" id=\"btnConfigurar\" value=\"Configurar estos permisos\" onClick=\"procesarPermisos()\" /></center>")
                    //fin de la seccion de botones
                    .append("        </form>").toString();
            // Commit runs only after every helper query has succeeded, and the page is returned
            // only after the commit.
            helperCrearAula1.commit();
            return html;
        } catch (Exception e) {
            e.printStackTrace();
            if (helperCrearAula1 != null) {
                helperCrearAula1.rollback();
            }
        }
        return "Error en la generación de la página";
    }

    /**
     * The leading quoted word and ">" close whatever tag text comes before this string, leaving
     * "Aula" as the visible text.
     */
    public String getTituloLink() {
        return "\"Secretaria\">Aula";
    }

    /**
     * The argument is not used; the field keeps its current value.
     */
    public void setContenidoCrearAula1(
            ContenidoAulaAdmTecnico3 contenidoAulaAdmTecnico3) {
        this.contenidoAulaAdmPermisos = contenidoAulaAdmPermisos;
    }

    /**
     * @return Returns the contenidoAulaAdmPermisos.
     */
    public ContenidoAulaAdmPermisos getContenidoAulaAdmPermisos() {
        return contenidoAulaAdmPermisos;
    }

    /**
     * Returns TIPO_RECURSO.SIN_TIPO_RECURSO, the same value ContenidoAulaAdmTecnico1 returns.
     */
    public String getNombreHerramienta() {
        return TIPO_RECURSO.SIN_TIPO_RECURSO;
    }

}
