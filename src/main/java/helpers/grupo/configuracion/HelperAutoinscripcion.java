/*
 * Builds the HTML for the page that configures how participants of a classroom enroll themselves
 * into groups: the enrollment type (No posee, Común, Dirigida), the enrollment period and, for
 * directed enrollment, a table of topics with one checkbox column per visible group.
 * getHTMLTemasADictar is the only entry point. It loads the groups into the shared grupos field
 * and then appends the form, the enrollment section, the button bars and the topic table in a
 * fixed order. The fields estaRefrescando, puedeModificar, cantidadDeFilas, es_excluyente and
 * grupos are written by earlier steps and read by later ones, so that order matters. When the
 * enrollment-type radio was posted, the topic rows are rebuilt from session attributes instead of
 * the stored topic list.
 */
package helpers.grupo.configuracion;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AUTOINSCRIPCION;
import comun.constantes.TIPO_DE_FORMULARIO;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;
import persistencia.dominio.ListadoTemas;
import persistencia.dominio.Tema;
import persistencia.dominio.TemaTratadoGrupo;

import server.aula.ControlAula;
import server.grupo.ControlGrupo;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsObjetosDominio;
import utils.js.jQueryUIPlugins;
import utils.js.jQueryUIPluginsTablas;

/**
 * Helper de autoinscripcion y de como se asocian los temas con los grupos
 */
public class HelperAutoinscripcion extends Helper {

    /**
     * Vector con todos los grupos del aula, comision y sub comision
     */
    private Vector grupos = null;
    /**
     * Created in asignacionGrupos and reused by getHTMLTitulosTabla, so asignacionGrupos must run
     * before any table header is built.
     */
    protected ControlGrupo controlGrupo = null;
    protected boolean intercomision;
    /**
     * True when the enrollment-type radio came in the request. It makes getHTMLTabla rebuild rows
     * from the session and makes getHTMLInscripcion take type and dates from the request.
     */
    protected boolean estaRefrescando = false;
    /**
     * Cleared by getHTMLInscripcion once the stored period has started. getHTMLBotones and
     * getHTMLBotonesControlandoTemas read it afterwards to disable their Accept button, so
     * getHTMLInscripcion must be called before them.
     */
    protected boolean puedeModificar = true;
    /**
     * Set by getHTMLTemas when the classroom has no topic list yet, and checked afterwards by
     * getHTMLTemasADictar.
     */
    protected boolean avisoListadoNulo = false;
    /**
     * Set by getHTMLTemas from the stored list. getHTMLRadioBotones consults it only when it finds
     * no stored list itself.
     */
    private boolean es_excluyente = false;
    /**
     * Number of topic rows actually rendered by getHTMLTemas or getHTMLRefrescaTemas.
     * getHTMLBotonesControlandoTemas derives the per-row checkbox names from it, so the table must
     * be rendered first.
     */
    private int cantidadDeFilas = 0;

    /**
     * Crea una nueva instancia de HelperAutoinscripcion
     *
     * @param pagina pagina
     */
    public HelperAutoinscripcion(Pagina pagina) {
        super(pagina);
    }

    /**
     * Returns the whole page fragment, or, when asignacionGrupos reports something, that text
     * alone. The stored topic list is fetched here only to decide whether the topic section starts
     * visible.
     */
    public String getHTMLTemasADictar() throws Exception {
        String html = "";
        // Any value of the radio means the page was resubmitted to itself, so the rest of the
        // rendering reads posted and session data instead of the database state.
        if (pagina.getParameter(PARAMETROS_PAGINAS.RADIO_INSCRIPCION_COMUN_DIRIGIDA) != null) {
            estaRefrescando = true;
        }
        ListadoTemas listado = null;
        ControlAula controlAula = new ControlAula(persistencia);
        listado = controlAula.getParticipante(pagina.getIdAula(), pagina.getIdPersona()).getAula().getListadoTemas();
        // Must run before everything else, because every table and button method reads the grupos
        // field it fills.
        String retornoGrupos = asignacionGrupos();
        if (retornoGrupos.compareTo("") != 0)
            return retornoGrupos;
        html += getHTMLFormulario();
        html += getHTMLInscripcion();
        // Worked cases: a refresh that posted DIRIGIDA gives "block"; a refresh that posted
        // another type gives "none"; a first load with an existing topic list gives "block"; a
        // first load without one gives "none".
        String visibility = "none";
        if (estaRefrescando) {
            if (pagina.getParameter(PARAMETROS_PAGINAS.RADIO_INSCRIPCION_COMUN_DIRIGIDA).compareTo(TIPO_AUTOINSCRIPCION.DIRIGIDA) == 0) {
                visibility = "block";
            }
        } else {
            if (listado != null)
                visibility = "block";
        }
        // getHTMLBotones inverts this value, so its simple button bar is shown exactly when the
        // topic section below is hidden.
        html += getHTMLBotones(visibility);
        // This div is closed at the end of the method. The fieldset opened by getHTMLRecuadro is
        // closed just before the topic buttons, and the form and outer div from getHTMLFormulario
        // are closed last.
        html += "\t\t  <div id=\"divOcultoAutoinscripcion\" style=\"display:" + visibility + ";\">\n";
        html += getHTMLRecuadro();
        html += getHTMLTabla();
        if (avisoListadoNulo & grupos == null) {
            html += getHTMLAvisoListadoNulo();
        }
        html += "\t    </fieldset>\n";
        html += getHTMLBotonesControlandoTemas();
        html += "\t</div>\n";
        html += "\t  </form>\n";
        html += "\t</div>\n";
        return html;
    }

    /**
     * Emits the explanatory alert, opens the topics fieldset that the caller closes, and adds a
     * hidden queBoton input preset to "nuevoTema".
     */
    private String getHTMLRecuadro() throws Exception {
        String html = "";
        html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("",
                "<strong>La Autoinscripci&oacute;n dirigida permite que el " + pagina.nomenclaturaOTipoUsuario("alumno", TIPO_USUARIOS.ALUMNO, false, true, null) + " no conozca a que" +
                        " grupo inscribirse, sino que har&aacute; la inscripci&oacute;n seleccionando el tema que desee.\n" +
                        "Debemos tener en cuenta que un grupo debe estar asociado" +
                        " con al menos, un tema. Si la autoinscripci&oacute;n es Excluyente, cada grupo solo estar&aacute; asociado a un tema, sino puede estar asociado a varios temas.</strong>");

        html += "\t    <fieldset>\n";
        html += "\t      <legend>Carga de temas que se dictar&aacute;n</legend>\n";
        html += TagsHTML.inputHidden("queBoton", "", "nuevoTema");
        return html;
    }

    /**
     * The row body is built before the radio buttons even though it is emitted after them.
     * getHTMLTemas sets es_excluyente, which getHTMLRadioBotones reads, and the header builder
     * reorders grupos. The configTemas div opened here is closed by the row builders, which emit
     * two closing divs.
     */
    private String getHTMLTabla() throws Exception {
        String html = "";
        String htmlPrincipal = "";
        if (estaRefrescando) {
            htmlPrincipal += getHTMLRefrescaTemas();
        } else {
            htmlPrincipal += getHTMLTemas();
        }

        html += getHTMLRadioBotones();
        // Attaches the table script to the element id "listadoTemas", which both row builders give
        // to their table.
        html += jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("listadoTemas", false, 0, true, pagina.getPathRaiz());
        html += "\t\t<div id=\"configTemas\">\n";
        html += htmlPrincipal;
        return html;
    }

    /**
     * Builds the header row and also reorders the shared grupos field. Groups flagged
     * intercommission come first, then the groups of each commission in commission order, and any
     * groups not yet placed come last. Example: grupos [C (no commission), B (commission 1), A
     * (intercommission)] gives columns A, B, C. It must run before getHTMLComboGrupos in the same
     * render so that checkbox cells line up with these headers.
     */
    private String getHTMLTitulosTabla(boolean eliminar) throws Exception {
        String html = "<thead>";
        html += "\t\t   <tr>\n";
        html += "\t\t     <th><center>Tema</center></th>\n";
        // The delete column appears only for new or refreshed rows. Rows from the stored list are
        // rendered without a delete checkbox, and getHTMLTemas passes false for them.
        if (eliminar) {
            html += "\t\t     <th><center><button name=\"" + PARAMETROS_PAGINAS.NOMBRE_BOTONES + "\"" +
                    " type=\"button\" class=\"boton\"" +
                    " onClick=\"eliminarTemas('" + pagina.getPathPaginas() + "grupo_configuracion_autoinscripcion.jsp?" + getHTMLReferenciasParametros() + "',this.form)\"" +
                    " value=\"" + ACCIONES_A_REALIZAR.ELIMINAR_TEMA + "\" >" +
                    TagsHTML.icon(ICONO_FA.ELIMINAR, 1, "", "Click para eliminar los temas seleccionados", "")
                    + "</button>" +
                    "</center></th>\n";
        }
        Vector ordenandoGrupos = new Vector();
        Vector quitandoGrupos = grupos;
        String htmlLuego = "";
        int contador = 0;
        for (int i = 0; i < grupos.size(); i++) {
            Grupo grupo = (Grupo) grupos.get(i);
            if (grupo.getIntercom()) {
                ordenandoGrupos.add(grupo);
                contador++;
                htmlLuego += "\t\t     <th nowrap=\"nowrap\"><center>" + escaparHtml(grupo.getNombre()) + "</center></th>\n";
            }
        }
        // From here on quitandoGrupos holds the groups of the classroom that still have no column.
        quitandoGrupos = UtilsObjetosDominio.resta(grupos, ordenandoGrupos);
        ControlAula controlAula = new ControlAula(persistencia);
        Vector comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());
        Vector gruposComision = null;
        for (Iterator iter = comisiones.iterator(); iter.hasNext(); ) {
            Comision comi = (Comision) iter.next();
            // The commission's own groups plus its groups without participants. Only groups still
            // pending are taken, and each one is removed when taken, so a group returned by both
            // queries gets a single column.
            gruposComision = controlGrupo.getGruposSoloDeLaComision(comi.getId(), false, false);
            gruposComision.addAll(controlGrupo.getGruposSinParticipantes(comi.getId(), false));
            if (!gruposComision.isEmpty()) {
                for (Iterator iter2 = gruposComision.iterator(); iter2.hasNext(); ) {
                    Grupo grupo = (Grupo) iter2.next();
                    //Chequear si el grupo esta entre los grupos del aula que aun no fueron ordenados
                    if (UtilsObjetosDominio.contenido(grupo, quitandoGrupos)) {
                        quitandoGrupos = UtilsObjetosDominio.eliminarObjetoAVector(grupo, quitandoGrupos);
                        ordenandoGrupos.add(grupo);
                        htmlLuego += "\t\t     <th nowrap=\"nowrap\"><center>" + escaparHtml(grupo.getNombre()) + "</center></th>\n";
                    }
                }
            }
        }
        // Any group left over is placed at the end with its own header cell. grupos then takes the
        // new order, so the checkbox cells always line up with the header cells.
        for (int i = 0; i < quitandoGrupos.size(); i++) {
            Grupo grupo = (Grupo) quitandoGrupos.get(i);
            ordenandoGrupos.add(grupo);
            htmlLuego += "\t\t     <th nowrap=\"nowrap\"><center>" + escaparHtml(grupo.getNombre()) + "</center></th>\n";
        }
        grupos = ordenandoGrupos;
        html += htmlLuego;
        html += "\t\t   </tr></thead>\n";
        return html;
    }

    /**
     * Renders the topic rows in one of two modes. Without a stored topic list, it shows a count
     * input that resubmits on change, one blank row with a delete checkbox and a hidden id of -1,
     * and it sets avisoListadoNulo. With a stored list, it shows one row per topic with its groups
     * pre-checked and collects one hidden id per topic.
     */
    private String getHTMLTemas() throws Exception {
        ControlAula controlAula = new ControlAula(persistencia);
        ListadoTemas listado = controlAula.getParticipante(pagina.getIdAula(), pagina.getIdPersona()).getAula().getListadoTemas();
        String html = "";
        String htmlIdsTemas = "";
        String onfocus = "";
        onfocus = " onblour=\"onfocus=\"this.value=this.value\" ";

        if (listado == null) {
            html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "\u00bfCuantos nuevos temas quiere?", PARAMETROS_PAGINAS.NRO_TEMAS_NUEVOS,
                    TagsHTML.inputNumber("nroGrupos", PARAMETROS_PAGINAS.NRO_TEMAS_NUEVOS,
                            "0", "0", "10", "", "", false, "", false, "realizaSubmit('" + pagina.getPathPaginas() + "grupo_configuracion_autoinscripcion.jsp?" + getHTMLReferenciasParametros() + "',this.form)"), true, false, "");
            html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_TEMAS_A_DICTAR, "", "-1");
            html += "<div style=\"max-width:100%;overflow:auto;\"  class='double-scroll' >";
            html += "\n\t\t <table id='listadoTemas' width=\"100%\" class=\"" + ESTILOS_CSS.TABLA_NO_RESPONSIVA + "\" >\n";
            html += getHTMLTitulosTabla(true);
            html += "<tbody>";
            // Only one blank row is offered here; more rows come through the count input, which
            // resubmits the page into refresh mode.
            int cantidad = 1;
            avisoListadoNulo = true;
            cantidadDeFilas = cantidad;
            for (int i = 0; i < cantidad; i++) {
                html += "\t\t   <tr>\n";
                html += "\t\t     <td>" + TagsHTML.inputText(PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR, "", "", "", "100", "Nuevo Tema", false, "", false, false) + "</td>\n";
                // The delete checkbox value is the row index, so the posted values identify rows
                // by position.
                html += "       <td><center>" +
                        TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CHECKBOX_TEMAS_ELIMINADOS, "",
                                String.valueOf(i), "", "", "", "Marcar para eliminar", false, "", false, "") +
                        "</center></td>\n";

                // A null array means no group is pre-checked in the blank row.
                html += getHTMLComboGrupos(i, null);
                html += "\t\t   </tr>\n";
            }
        } else {
            html += "<div style=\"max-width:100%;overflow:auto;\"  class='double-scroll' >";
            html += "\n\t\t <table id='listadoTemas' width=\"100%\" class=\"" + ESTILOS_CSS.TABLA_NO_RESPONSIVA + "\" >\n";
            html += getHTMLTitulosTabla(false);
            html += "<tbody>";
            if (listado.getTemasExcluyentes())
                es_excluyente = true;
            int i = 0;
            for (Iterator j = listado.getTemas().iterator(); j.hasNext(); ) {
                Tema temita = (Tema) j.next();
                String textoTema = temita.getNombre();
                // Hidden ids are accumulated apart from the rows and appended after the table, in
                // the same order, so the i-th posted id pairs with the i-th posted topic text.
                htmlIdsTemas += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_TEMAS_A_DICTAR, "", String.valueOf(temita.getId()));

                html += "\t\t   <tr>\n";
                html += "\t\t     <td>" + TagsHTML.inputText(PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR, "", textoTema, "", "100", "Nuevo Tema", false, "", false, false) + "</td>\n";

                // The array has one slot per group link. A link with no group gets a fixed
                // placeholder instead of staying null, because estaEnArreglo passes each element
                // to String.compareTo, which throws NullPointerException on null.
                String[] idGruposAsociados = new String[temita.getTemasTratados().size()];
                Object[] temasTratados = temita.getTemasTratados().toArray();
                if (temasTratados != null) {
                    for (int k = 0; k < temasTratados.length; k++) {
                        TemaTratadoGrupo object = (TemaTratadoGrupo) temasTratados[k];
                        if (object != null && object.getGrupo() != null) {
                            idGruposAsociados[k] = object.getGrupo().getId().toString();
                        } else {
                            idGruposAsociados[k] = "-156541";
                        }
                    }
                }

                html += getHTMLComboGrupos(i, idGruposAsociados);
                html += "\t\t   </tr>\n";
                i++;
            }
            // Equals the number of topics in the stored list; it is zero when the list is empty.
            cantidadDeFilas = i;
        }
        html += "</tbody>";
        html += "</table>";
        html += "</div>";
        html += "</div>";
        html += htmlIdsTemas;
        html += "\t\t\t   <font color=\"#4961E1\"><i>M&aacute;xima cantidad de caracteres disponibles para cada tema: 100</i></font>\n";
        html += "\t\t    <br/><br/>\n";
        // Order of precedence: a non-empty stored observation, then the posted observation with &,
        // < and > escaped, then the placeholder text. Example: a stored "A<B" is shown as
        // "A&lt;B".
        String observacion = pagina.getParameter(PARAMETROS_PAGINAS.OBSERVACION_TEMAS_A_DICTAR);
        if (observacion == null) {
            observacion = "Ingresar observaci&oacute;n";
        } else {
            observacion = observacion.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }
        if (listado != null)
            if (listado.getObservacion() != null)
                if (listado.getObservacion().compareTo("") != 0)
                    observacion = escaparHtml(listado.getObservacion());
        // The placeholder text is passed to limpiandoTexto on click so the client side can tell
        // the placeholder apart from real input.
        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Observaci\u00f3n:", PARAMETROS_PAGINAS.OBSERVACION_TEMAS_A_DICTAR,
                "<textarea name=\"" + PARAMETROS_PAGINAS.OBSERVACION_TEMAS_A_DICTAR + "\"" +
                        " onClick=\"limpiandoTexto('Ingresar observaci&oacute;n',this)\"" +
                        " id=\"" + PARAMETROS_PAGINAS.OBSERVACION_TEMAS_A_DICTAR + "\"" +
                        " cols=\"80\" rows=\"4\" " + onfocus + "style=\"width:100%\">" +
                        observacion + "</textarea>", false, false, "");
        html += "\t\t\t   <font color=\"#4961E1\"><i>M&aacute;xima cantidad de caracteres disponibles para la observaci&oacute;n: 1000</i></font>\n";
        html += "\t\t    <br>\n";
        return html;
    }

    /**
     * Rebuilds the rows from session arrays saved by an earlier submit: topic texts, topic ids,
     * and one group-id array per row. The text array must be present and the id array at least as
     * long, or the loop throws.
     */
    private String getHTMLRefrescaTemas() throws Exception {
        String html = "";
        String htmlIdsTemas = "";

        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "\u00bfCuantos nuevos temas quiere?", PARAMETROS_PAGINAS.NRO_TEMAS_NUEVOS,
                TagsHTML.inputNumber("nroGrupos", PARAMETROS_PAGINAS.NRO_TEMAS_NUEVOS,
                        "0", "0", "10", "", "", false, "", false, "realizaSubmit('" + pagina.getPathPaginas() + "grupo_configuracion_autoinscripcion.jsp?" + getHTMLReferenciasParametros() + "',this.form)"), true, false, "");
        html += "<div style=\"max-width:100%;overflow:auto;\"  class='double-scroll' >";
        html += "\n\t\t <table id='listadoTemas' width=\"100%\" class=\"" + ESTILOS_CSS.TABLA_NO_RESPONSIVA + "\" >\n";
        html += getHTMLTitulosTabla(true);
        html += "<tbody>";
        String onfocus = "";
        onfocus = " onblour=\"onfocus=\"this.value=this.value\" ";
        String[] textos_temas = (String[]) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR);
        String[] id_temas = (String[]) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ID_TEMAS_A_DICTAR);
        for (int i = 0; i < textos_temas.length; i++) {
            String textoTema = textos_temas[i];
            // The key is the base name plus the row index; for row 2 it is the base name followed
            // by "2". A missing attribute leaves that row with no group checked.
            String[] grupos_temas = (String[]) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_TEMAS_A_DICTAR + i);
            htmlIdsTemas += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_TEMAS_A_DICTAR, "", String.valueOf(id_temas[i]));

            html += "\t\t   <tr>\n";
            html += "\t\t     <td>" + TagsHTML.inputText(PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR, "", textoTema, "", "100", "Nuevo Tema", false, "", false, false) + "</td>\n";
            html += "       <td><center>" +
                    TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CHECKBOX_TEMAS_ELIMINADOS, "", String.valueOf(i),
                            "", "", "", "Marcar para eliminar", false, "", false, "") +
                    "</center></td>\n";
            html += getHTMLComboGrupos(i, grupos_temas);
            html += "\t\t   </tr>\n";
        }
        // Every session row is rendered, so the row count is the length of the text array.
        cantidadDeFilas = textos_temas.length;
        html += "</tbody>";
        html += "</table>";
        html += "</div>";
        html += "</div>";
        html += htmlIdsTemas;
        html += "\t\t\t   <font color=\"#4961E1\"><i>M&aacute;xima cantidad de caracteres disponibles para cada tema: 100</i></font>\n";
        html += "\t\t     <br/><br/>\n";
        // Unlike getHTMLTemas, there is no stored observation to fall back on, so only the posted
        // value or the placeholder is used.
        String observacion = pagina.getParameter(PARAMETROS_PAGINAS.OBSERVACION_TEMAS_A_DICTAR);
        if (observacion == null) {
            observacion = "Ingresar observaci&oacute;n";
        } else {
            observacion = observacion.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }
        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Observaci\u00f3n:", PARAMETROS_PAGINAS.OBSERVACION_TEMAS_A_DICTAR,
                "<textarea name=\"" + PARAMETROS_PAGINAS.OBSERVACION_TEMAS_A_DICTAR + "\"" +
                        " onClick=\"limpiandoTexto('Ingresar observaci&oacute;n',this)\"" +
                        " id=\"" + PARAMETROS_PAGINAS.OBSERVACION_TEMAS_A_DICTAR + "\"" +
                        " cols=\"80\" rows=\"4\" " + onfocus + "style=\"width:100%\">" +
                        observacion + "</textarea>", false, false, "");
        html += "\t\t\t   <font color=\"#4961E1\"><i>M&aacute;xima cantidad de caracteres disponibles para la observaci&oacute;n: 1000</i></font>\n";
        html += "\t\t    <br>\n";
        return html;
    }

    /**
     * Opens the outer div and the form that getHTMLTemasADictar closes. The action is empty
     * because the buttons submit through script calls that carry explicit URLs.
     */
    private String getHTMLFormulario() {
        String html = "";
        html += "\n\t<div id=\"temasADictar\">\n";
        html += "\t  <form method=\"post\" name=\"" + TIPO_DE_FORMULARIO.CONFIGURACION_TEMAS_A_DICTAR_RECURSO_GRUPO + "\" action=\"\">\n";
        return html;
    }

    /**
     * Chooses which exclusivity radio is checked. A stored list's flag wins; without one,
     * "Excluyente" is checked if it was posted or es_excluyente is set; otherwise "No Excluyente"
     * is checked. A failed lookup is printed and handled as no list.
     */
    private String getHTMLRadioBotones() {
        String html = "";
        String radioTemas = pagina.getParameter(PARAMETROS_PAGINAS.RADIO_TEMAS);
        ListadoTemas listado = null;
        try {
            ControlAula controlAula = new ControlAula(persistencia);
            listado = controlAula.getParticipante(pagina.getIdAula(), pagina.getIdPersona()).getAula().getListadoTemas();
        } catch (Exception ex) {
            ex.printStackTrace();
            listado = null;
        }

        boolean excluyente = false;
        if (listado != null) {
            excluyente = listado.getTemasExcluyentes();
        } else {
            if (radioTemas != null) {
                excluyente = radioTemas.compareTo("Excluyente") == 0 || es_excluyente;
            } else {
                excluyente = false;
            }
        }

        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "La autoinscripci&oacute;n dirigida debe ser:", PARAMETROS_PAGINAS.RADIO_TEMAS,
                UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
                        TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_TEMAS, "", "Excluyente", "", "", "", "", excluyente, false, "", false,
                                "Excluyente todos los grupos"),
                        TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_TEMAS, "", "No Excluyente", "", "", "", "", !excluyente, false, "", false,
                                "No Excluyente")), false, false, "");

        return html;
    }

    /**
     * Builds the final Cancel/Accept bar for the topic section. Accept passes the group count and
     * the row checkbox names to excluyenteNoMasDeDosGrupos.
     */
    private String getHTMLBotonesControlandoTemas() {
        String html = "";
        int cantidadGrupos = grupos.size();
        String nombresCheckboxGrupos = null;
        nombresCheckboxGrupos = "";
        // With three rows the names become the base name plus 0, 1 and 2, joined by asterisks.
        // With zero rows the string stays empty, which also avoids the substring on an empty
        // string.
        if (cantidadDeFilas > 0) {
            for (int i = 0; i < cantidadDeFilas; i++) {
                String check = (PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_TEMAS_A_DICTAR + i);
                nombresCheckboxGrupos += (check + "*");
            }
            nombresCheckboxGrupos = nombresCheckboxGrupos.substring(0, nombresCheckboxGrupos.length() - 1);
        }
        html += "\t\t<br>\n";
        html += "\t\t<div id=\"botonesNJ\" align=\"center\">\n";
        String disabled = "";
        // Once the period has started, the notice is shown and Accept is rendered disabled; Cancel
        // stays usable.
        if (!puedeModificar) {
            html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("",
                    "<strong>La Autoinscripci&oacute;n no puede ser modificada por estar ya dentro del per&iacute;odo de auto inscripci&oacute;n.\n Solo puede desactivarse, eligiendo No posee.</strong>");
            disabled = "disabled";
        }
        html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input name=\"" + PARAMETROS_PAGINAS.NOMBRE_BOTONES + "\"" +
                        " type=\"button\"" +
                        " class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\"" +
                        " onClick=\"realizaSubmit('" + pagina.getPathPaginas() + "grupo.jsp?" + getHTMLReferenciasParametros() + "',this.form)\"" +
                        " value=\"" + ACCIONES_A_REALIZAR.CANCELAR + "\" />",
                "<input name=\"" + PARAMETROS_PAGINAS.NOMBRE_BOTONES + "\" type=\"button\" " + disabled +
                        " onClick=\"excluyenteNoMasDeDosGrupos(" + cantidadGrupos + ",'" + nombresCheckboxGrupos + "','" + pagina.getPathPaginas() + "grupo_confirma_operacion.jsp?" + getHTMLReferenciasParametros() + "',this.form)\"" +
                        " class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" value=\"" + ACCIONES_A_REALIZAR.ACEPTAR + "\" />");


        html += "\t\t</div>\n";
        return html;
    }

    /**
     * Builds the button bar shown when the topic section is hidden; Accept goes through
     * controlAceptarComunAutoinscripcion. Example: an incoming "none" renders this bar with
     * "block".
     */
    private String getHTMLBotones(String visibility) {
        String html = "";
        if (visibility.compareTo("none") == 0) {
            visibility = "block";
        } else {
            visibility = "none";
        }

        html += "\t\t<br>\n";
        html += "\t\t<div id=\"botonesAutoinscripcion\" style=\"display:" + visibility + ";\" align=\"center\">\n";
        String disabled = "";
        if (!puedeModificar) {
            html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("",
                    "<strong>La Autoinscripci&oacute;n no puede ser modificada por estar ya dentro del per&iacute;odo de auto inscripci&oacute;n.\n Solo puede desactivarse, eligiendo No posee.</strong>");
            disabled = "disabled";
        }
        html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input name=\"" + PARAMETROS_PAGINAS.NOMBRE_BOTONES + "\"" +
                        " type=\"button\"" +
                        " class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\"" +
                        " onClick=\"realizaSubmit('" + pagina.getPathPaginas() + "grupo.jsp?" + getHTMLReferenciasParametros() + "',this.form)\" value=\"" + ACCIONES_A_REALIZAR.CANCELAR + "\" />\n",
                "<input name=\"" + PARAMETROS_PAGINAS.NOMBRE_BOTONES + "\" type=\"button\" " + disabled +
                        " onClick=\"controlAceptarComunAutoinscripcion('" + pagina.getPathPaginas() + "grupo_confirma_operacion.jsp?" + getHTMLReferenciasParametros() + "',this.form)\"" +
                        " class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" value=\"" + ACCIONES_A_REALIZAR.ACEPTAR + "\" />\n");

        html += "\t\t</div>\n";
        return html;
    }

    /**
     * Tells the user a topic list will be created as exclusive when this configuration is saved.
     */
    private String getHTMLAvisoListadoNulo() {
        String html = "";

        html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("",
                "<strong>Como el listado de temas de esta aula no se ha creado, se creara cuando se configure\n" +
                        "este grupo, asignando como tipo de asociacion de temas con los grupos, el Excluyente.\n" +
                        "Si se desea cambiar, se puede realizar desde la configuraci\u00f3n general, su enlace se encuentra\n" +
                        "en la pantalla de Grupos, donde se listan los distintos grupos.</strong>");
        return html;
    }

    /**
     * Emits one checkbox cell per group, in the current order of grupos. Each name carries the row
     * index pos and each value is the group id. A box is pre-checked when its id appears in
     * grupos_temas. The flag passed to esExcluyenteCheckboxTemas is 1 when there are two or more
     * groups and 0 otherwise.
     */
    private String getHTMLComboGrupos(int pos, String[] grupos_temas) throws Exception {
        String html = "";
        int varios1solo0 = 0;

        if (grupos.size() > 1)
            varios1solo0 = 1;

        for (int i = 0; i < grupos.size(); i++) {
            html += "\t\t     <td><center>";
            Grupo grupo = (Grupo) grupos.get(i);
            html += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_TEMAS_A_DICTAR + pos, "",
                    String.valueOf(grupo.getId()), "", "", "esExcluyenteCheckboxTemas(" + varios1solo0 + ",this)", "", grupos_temas != null && estaEnArreglo(grupo.getId().toString(), grupos_temas), "", false, "");
            html += "</center></td>\n";
        }
        return html;
    }

    /**
     * Linear exact-match search on id strings. An empty array returns false, and a null element
     * throws.
     */
    private boolean estaEnArreglo(String idGrupo, String[] arregloId) {
        for (int i = 0; i < arregloId.length; i++) {
            if (idGrupo.compareTo(arregloId[i]) == 0)
                return true;
        }
        return false;
    }

    /**
     * Null becomes an empty string. The & is replaced first so that the entities produced by the
     * later replacements are not escaped again. Example: a"<b becomes a&quot;&lt;b.
     */
    private String escaparHtml(String texto) {
        if (texto == null)
            return "";
        return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Fills grupos with the classroom's visible groups, then its visible groups without
     * participants, then the visible groups without participants of each commission. The lists are
     * appended as they come, with no removal of repeats here.
     */
    private String asignacionGrupos() throws Exception {
        // The session must hold a Boolean under this key; a missing attribute throws
        // NullPointerException on unboxing.
        intercomision = ((Boolean) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue();
        controlGrupo = new ControlGrupo(persistencia);
        ControlAula controlAula = new ControlAula(persistencia);
        Vector comisiones = null;
        // Traigo todos los grupos del aula
        grupos = controlGrupo.getGruposDelAula(pagina.getIdAula(), ESTADO_GRUPOS.VISIBLE, false);
        // Me traigo todos los grupos sin participantes del aula
        grupos.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdAula(), ESTADO_GRUPOS.VISIBLE, null));

        //Traigo los grupos sin participantes de las comisiones del aula
        comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());
        Iterator i = comisiones.iterator();
        while (i.hasNext()) {
            Comision comision = (Comision) i.next();
            grupos.addAll(controlGrupo.getGruposSinParticipantes(comision.getId(), ESTADO_GRUPOS.VISIBLE, null));
        }
        // An empty string tells getHTMLTemasADictar to go on; any other text would replace the
        // whole page.
        return "";

    }


    /**
     * Renders the type radios and the period. On refresh, both come from the request. Otherwise
     * they come from the group returned by hayGrupos, defaulting to today's date and No posee.
     * Within this render it is the only method that can clear puedeModificar.
     */
    public String getHTMLInscripcion() throws Exception {
        String html = "";
        boolean radioTipoNoPosee = true;
        boolean radioTipoComun = false;
        boolean radioTipoDirigida = false;

        String valorParametroRadio = pagina.getParameter(PARAMETROS_PAGINAS.RADIO_INSCRIPCION_COMUN_DIRIGIDA);
        String fecIni = "";
        String fecFin = "";

        ControlGrupo controlGrupo = new ControlGrupo(persistencia);
        Grupo unGrupoDelAula = null;
        unGrupoDelAula = controlGrupo.hayGrupos(pagina.getIdAula());

        if (estaRefrescando) {
            // The end date is read only when a start date was posted. A posted type other than
            // COMUN or DIRIGIDA keeps No posee selected.
            if (pagina.getParameter("fechaInicio") != null) {
                fecIni = pagina.getParameter("fechaInicio");
                fecFin = pagina.getParameter("fechaFin");
            }
            if (valorParametroRadio != null) {
                if (valorParametroRadio.compareTo(TIPO_AUTOINSCRIPCION.COMUN) == 0) {
                    radioTipoNoPosee = false;
                    radioTipoDirigida = false;
                    radioTipoComun = true;
                } else if (valorParametroRadio.compareTo(TIPO_AUTOINSCRIPCION.DIRIGIDA) == 0) {
                    radioTipoNoPosee = false;
                    radioTipoDirigida = true;
                    radioTipoComun = false;
                }
            }
        } else {
            Timestamp inicio = Utils.hoySqlDate();
            Timestamp fin = Utils.hoySqlDate();

            if (unGrupoDelAula != null) {
                if (unGrupoDelAula.getAutoinscripcion().compareTo(TIPO_AUTOINSCRIPCION.NO_POSEE) != 0) {
                    if (unGrupoDelAula.getFechaInicio() != null) {
                        inicio = unGrupoDelAula.getFechaInicio();
                        fin = unGrupoDelAula.getFechaFin();
                        // Example: with a stored start date of yesterday and type COMUN, editing
                        // is locked; only the No posee radio stays enabled, and Accept is disabled
                        // elsewhere.
                        if (Utils.hoySqlDate().after(unGrupoDelAula.getFechaInicio())) {
                            puedeModificar = false;
                        }
                    }
                }
                if (unGrupoDelAula.getAutoinscripcion().compareTo(TIPO_AUTOINSCRIPCION.COMUN) == 0) {
                    radioTipoNoPosee = false;
                    radioTipoDirigida = false;
                    radioTipoComun = true;
                } else
                if (unGrupoDelAula.getAutoinscripcion().compareTo(TIPO_AUTOINSCRIPCION.DIRIGIDA) == 0) {
                    radioTipoNoPosee = false;
                    radioTipoDirigida = true;
                    radioTipoComun = false;
                } else {
                    radioTipoNoPosee = true;
                    radioTipoDirigida = false;
                    radioTipoComun = false;
                }
            } else {
                radioTipoNoPosee = true;
                radioTipoDirigida = false;
                radioTipoComun = false;
            }
            fecIni = Utils.getStrSqlDate(inicio);
            fecFin = Utils.getStrSqlDate(fin);
        }

        html += "\n\t\t<fieldset>\n";
        html += "\t\t   <legend>Auto inscripci&oacute;n</legend>\n";
        html += "\n\t\t <div id=\"InscripcionGrupos\">\n";
        boolean disabled = false;
        // When locked, the No posee radio passes 1 to inhabilitarAutoinscripcion, while the Común
        // radio always passes the literal 5.
        int habilitoAceptarSoloParaNoPosee = 0;
        if (!puedeModificar) {
            disabled = true;
            habilitoAceptarSoloParaNoPosee = 1;
        }
        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Tipo", PARAMETROS_PAGINAS.RADIO_INSCRIPCION_COMUN_DIRIGIDA,
                TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_INSCRIPCION_COMUN_DIRIGIDA, "", TIPO_AUTOINSCRIPCION.NO_POSEE, "", "",
                        "inhabilitarAutoinscripcion(" + habilitoAceptarSoloParaNoPosee + ")", "", radioTipoNoPosee, true, "", false,
                        "No posee<font color=\"#4961E1\"><i> -  Autoinscripci&oacute;n a un grupo, donde el " + pagina.nomenclaturaOTipoUsuario("alumno", TIPO_USUARIOS.ALUMNO, false, true, null) + " no podr&aacute; elegir su grupo.</i></font>")
                        + TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_INSCRIPCION_COMUN_DIRIGIDA, "", TIPO_AUTOINSCRIPCION.COMUN, "", "", "inhabilitarAutoinscripcion(5)", "", radioTipoComun, true, "", disabled,
                        "Com&uacute;n<font color=\"#4961E1\"><i> -  Autoinscripci&oacute;n a un grupo, donde el " + pagina.nomenclaturaOTipoUsuario("alumno", TIPO_USUARIOS.ALUMNO, false, true, null) + " elige el grupo.</i></font>")
                        + TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_INSCRIPCION_COMUN_DIRIGIDA, "", TIPO_AUTOINSCRIPCION.DIRIGIDA, "", "", "habilitarAutoinscripcion()", "", radioTipoDirigida, true, "", disabled,
                        "Dirigida<font color=\"#4961E1\"><i> -  Autoinscripci&oacute;n a un grupo, seg&uacute;n el tema que elija el " + pagina.nomenclaturaOTipoUsuario("alumno", TIPO_USUARIOS.ALUMNO, false, true, null) + ".</i></font>"), false, false, "");

        // Date-picker scripts bound to the ids of the two date inputs rendered just below.
        html += jQueryUIPlugins.getHTMLScriptFecha("fechaInicio", null, null);
        html += jQueryUIPlugins.getHTMLScriptFecha("fechaFin", null, null);

        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Periodo", "",
                UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
                        UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales("<b><label>Fecha de inicio:</label></b>", TagsHTML.inputTextFecha("fechaInicio", "", fecIni, false, false, false)),
                        UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales("<b><label>Fecha de fin:</label></b>", TagsHTML.inputTextFecha("fechaFin", "", fecFin, false, false, false))), false, false, "");
        html += "\t\t </div>\n";
        html += "\t\t</fieldset>\n";
        html += "\t\t<br>\n";


        return html;
    }

    /**
     * Query string shared by all generated URLs. It carries the form type, the topic-list action
     * and a REFRESH value set to the current time in milliseconds, which makes each generated URL
     * distinct.
     */
    private String getHTMLReferenciasParametros() {
        return PARAMETROS_PAGINAS.TIPO_FORMULARIO + "=" + TIPO_DE_FORMULARIO.CONFIGURACION_TEMAS_A_DICTAR_RECURSO_GRUPO + "&" +
                ("Accion") + "=" + ACCIONES_A_REALIZAR.LISTADO_TEMAS + "&" +
                ("REFRESH") + "=" + new Long(new Date().getTime());
    }
}
