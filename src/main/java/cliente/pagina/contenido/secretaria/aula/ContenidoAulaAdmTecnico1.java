/*
 * Builds the page for choosing the persons responsible for a classroom for each user type, with a
 * pop-up person search. getHTMLVista takes the search page path from ContenidoBuscarPersona, adds
 * busquedaYAgregar=true, embeds the script from crearJavaScriptSubmit, and has HelperCrearAula1
 * render select rows for the page's current aula in a form posting to aula_admin_tecnico2.jsp. The
 * helper is committed after the page is built and rolled back on any exception, which produces a
 * fixed error text. getNombreRecurso and getTitulo both depend on the Accion request parameter.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.ContenidoBuscarPersona;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.aula.HelperCrearAula1;

import utils.TagsHTML;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoAulaAdmTecnico1 extends VistaContenido {
    private ContenidoAulaAdmTecnico1 contenidoAulaAdmTecnico1;

    public ContenidoAulaAdmTecnico1() {
        super();
    }

    public ContenidoAulaAdmTecnico1(Pagina pagina) {
        super(pagina);
    }

    /**
     * @return Returns the nombrePagina.
     */
    protected String getNombrePagina() {
        return "aula_admin_tecnico1.jsp";
    }

    /**
     * Only an Accion exactly equal to AGREGAR (compareTo returns 0, case-sensitive) selects
     * ADMINISTRACION; null or any other value gives SECRETARIA. getTitulo applies the same test,
     * so resource and title always switch together.
     */
    public String getNombreRecurso() {
        String accion = getPagina()
                .getParameter("Accion");

        if (accion != null
                && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0) {
            return RECURSOS.ADMINISTRACION;
        } else {
            return RECURSOS.SECRETARIA;
        }
    }

    protected String getSubcarpetaRecurso() {
        return new StringBuffer().append(CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES)
                .append("/").append(getPagina().getIdAula()).append("/")
                .append(getPagina().getIdComision()).append("/").toString();
    }

    public void setPagina(Pagina pagina) {
        super.setPagina(pagina);
    }

    public String getTitulo() {
        String accion = getPagina()
                .getParameter("Accion");

        if (accion != null
                && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0) {
            return TITULOS_PAGINAS.AGREGAR_QUITAR_USUARIOS_DEL_AULA;
        } else {
            return TITULOS_PAGINAS.SECRETARIA;
        }
    }

    protected String encabezadoTabla() {
        return "";
    }

    /**
     * Crea el JavaScript que permite buscar un individuo para agregarlo al aula.
     */
    public String crearJavaScriptSubmit(String paginaBuscarPersona) {
        String retorno = new String("");
        /**
         * Se crea un script para permitir abir una ventana con el buscador de personas.
         * Contiene la funcion sbmtBusqueda, que abre el buscador,
         * y luego se declara la funcion set_documento que es la encargada
         * de actualizar los datos de la persona luego de haberla seleccionado.
         */
        retorno = new StringBuffer(
                "<SCRIPT>function sbmtBusqueda(idInput,idSelect){")
                .append(
                        "document.crearCurso.inputOcultoID.value=idInput;")
                .append(
                        "document.crearCurso.inputOcultoNombre.value=idSelect;")
                .append(
                        "window.open('"
                                + paginaBuscarPersona
                                + "',null,'height=500,width=550,scrollbars=YES')")
                .append("}").append(
                        "function set_documento(idPersona,nombrePersona)")
                .append("{").append(
                        " var addButton = document.getElementById(document.crearCurso.inputOcultoID.value); ")
                .append("addButton.value=idPersona;").append(
                        "var inputNombre = document.getElementById(document.crearCurso.inputOcultoNombre.value); ").append(
                        "inputNombre.value=nombrePersona;").append("}").append(
                        "</SCRIPT>").toString();
        return retorno;
    }

    public String getHTMLVista() {
        //Helpers:
        HelperCrearAula1 helperCrearAula1 = null;
        try {
            String html = "";
            String action = "";
            String boton = "";
            //Generacion del link en la herramienta de busqueda de participantes:
            ContenidoBuscarPersona contenidoBuscarPersona = new ContenidoBuscarPersona(
                    getPagina());
            String paginaBuscarPersona = contenidoBuscarPersona
                    .getPathNombrePagina();
            // The URL with busquedaYAgregar=true is used twice: in the window.open call and as the
            // action of the "busqueda" form.
            paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(
                    paginaBuscarPersona, "busquedaYAgregar", "true");
            //Parametros del forward:
            action = "aula_admin_tecnico2.jsp";
            // The helper is created after the search path is computed. If ContenidoBuscarPersona
            // throws, the helper is still null and no rollback happens.
            helperCrearAula1 = new HelperCrearAula1(getPagina());
            //html: JavaScript
            html = new StringBuffer(html).append(
                    crearJavaScriptSubmit(paginaBuscarPersona)).append(
                    "       <h1>").append(getTitulo()).append("</h1>\n")
                    .toString();
            // The select rows come from getPagina().getIdAula(), not from an idAula request
            // parameter as on the permissions page.
            html = new StringBuffer(html)
                    .append(
                            "    <table width=\"570\" border=\"0\" cellspacing=\"0\" cellpadding=\"5\" summary=\"Contenido del Aula Virtual\">")
                    .append("      <tr>")
                    .append(
                            "            <h4><img src=\"../../siat2/imagenes/secretaria/gestion_aulas.gif\" alt=\"\" width=\"24\" height=\"24\">Configuraci&oacute;n curso</h4>")
                    .append(
                            "        <form action=\"" + action
                                    + "\" method=\"post\" name=\"crearCurso\" id=\"crearCurso\">")
                    .append("          <fieldset><br>")
                    .append(
                            TagsHTML.inputHidden("inputOcultoID", "", ""))
                    .append(
                            TagsHTML.inputHidden("inputOcultoNombre", "", ""))
                    .append("            <legend>Responsables del curso </legend>")

                    .append(
                            UtilsGetHtmlResponsivo
                                    .getHTMLAlertaMensajeInfo("",
                                            "Seleccione la persona correspondiente a cada tipo de usuario."))
                    .append(
                            "            <table width=\"570\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\">")
                    .append(
                            helperCrearAula1.generarHTMLSelectResponsables(
                                    getPagina().getIdAula(), false, false))
                    .append("            </table>")
                    .append("            </fieldset>")
                    //fin de la parte 2
                    //Seccion de botones:
                    .append("                    <br />").toString();
            html = new StringBuffer(html).append(boton).toString();
            // Closes the first form. A second form, "busqueda", targets the search page in a
            // separate window with an empty hidden idBoton. The remaining tags close the outer
            // table row and table.
            html = new StringBuffer(html)
                    .append("            </center>")
                    .append(TagsHTML.inputHidden("nombreInput", "", ""))
                    .append("        </form>")
                    .append(
                            "<form name=\"busqueda\" action=\""
                                    + paginaBuscarPersona
                                    + "\" target=\"blank\" >").append(
                            TagsHTML.inputHidden("idBoton", "", "")).append(
                            "</form>").append("        </td>")
                    //fin de la seccion de botones
                    //Fin de la primera parte del cuadro.
                    .append("      </tr>").append("    </table>").toString();
            // As on the permissions page, commit comes after every helper call and before
            // returning the page.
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
     * The visible label is "Admini" + shortcut key + "tración Técnica", with the key in its own
     * span. With key "s" it reads "Administración Técnica", so changing getTeclaAccesoRapido
     * changes the letter shown inside the word.
     */
    public String getTituloLink() {
        return new StringBuffer(
                "\"Configuraci&oacute;n y permisos de las aulas virtuales\"><span name='opcionMenu'>&nbsp;&nbsp;Admini<span>")
                .append(getTeclaAccesoRapido()).append(
                        "</span>traci\u00f3n T\u00e9cnica</span>").toString();
    }

    /**
     * @param contenidoAulaAdmTecnico1
     *            The contenidoAulaAdmTecnico1 to set.
     */
    public void setContenidoAulaAdmTecnico1(
            ContenidoAulaAdmTecnico1 contenidoAulaAdmTecnico1) {
        this.contenidoAulaAdmTecnico1 = contenidoAulaAdmTecnico1;
    }

    /**
     * @return Returns the contenidoAulaAdmTecnico1.
     */
    public ContenidoAulaAdmTecnico1 getContenidoAulaAdmTecnico1() {
        return contenidoAulaAdmTecnico1;
    }

    /**
     * Builds root + "secretaria/" + page name; for example, root "/app/" gives
     * "/app/secretaria/aula_admin_tecnico1.jsp". String.valueOf turns a null root into the text
     * "null".
     */
    public String getPathNombrePagina() {
        return new StringBuffer(String.valueOf(getPagina().getPathRaiz())).append("secretaria/")
                .append(getNombrePagina()).toString();
    }

    /**
     * Adds idOrganizacion and then idAula from the page to the given URL through
     * agregarParametroUrl, returning the extended URL.
     */
    private String getReferencias(String paginaForward) {
        paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward,
                "idOrganizacion", getPagina().getIdOrganizacion());
        paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward,
                "idAula", getPagina().getIdAula());
        return paginaForward;
    }

    /**
     * This key is also inserted into the link text built by getTituloLink.
     */
    public String getTeclaAccesoRapido() {
        return "s";
    }

    public String getNombreHerramienta() {
        return TIPO_RECURSO.SIN_TIPO_RECURSO;
    }

}
