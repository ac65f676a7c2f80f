/*
 * Builds the HTML for the application-updates pages and turns the posts from their forms into
 * calls on ControlActualizaciones. generarHTMLActualizaciones runs first. It records the entry
 * time of the user's last page access and whether the user is a webmaster in the current aula,
 * then renders the listing. The listing and the per-update rendering read those two fields, so
 * calling them on a fresh instance gives the non-webmaster view with every update marked as new.
 * Each update is rendered with its modules, and each module with its logs; edit, delete and add
 * links appear only for webmasters. The form generators prefill their fields from the stored
 * object when Accion is a modify action, and the crear/eliminar methods read the same parameter
 * names those forms post.
 */
package helpers.secretaria;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.ESTADO_LOG;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_DE_FORMULARIO;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import helpers.calendario.HelperCalendario;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.AccesoPagina;
import persistencia.dominio.Actualizacion;
import persistencia.dominio.Log;
import persistencia.dominio.Modulo;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;

import server.aula.ControlAula;
import server.secretaria.ControlActualizaciones;

import utils.TagsHTML;
import utils.Utils;
import utils.ckeditor.CKEditor;

/**
 * Holds per-instance rendering state. A new instance starts as a non-webmaster with no last-access
 * time until generarHTMLActualizaciones fills both fields.
 */
public class HelperActualizaciones extends Helper {

    /**
     * Built in the constructor from the inherited persistencia and used by the listing methods;
     * the create, modify and delete methods build their own controller on the same persistencia
     * instead.
     */
    ControlActualizaciones controlActualizaciones = null;

    /**
     * Only ever set to true, by generarHTMLActualizaciones, so once any participation matches,
     * this instance keeps the webmaster view for the rest of its life.
     */
    private boolean esWebMaster = false;

    /**
     * Stays null when the person has no recorded access, and then every update counts as newer
     * than the last visit.
     */
    Timestamp fechaUltAcc = null;


    /**
     * Calls super(pagina) before the controller is built, because the controller is created from
     * the persistencia that the superclass provides.
     */
    public HelperActualizaciones(Pagina pagina) {
        super(pagina);
        controlActualizaciones = new ControlActualizaciones(persistencia);
    }

    /**
     * Fills the two state fields and only then renders the listing, since every rendering method
     * branches on them.
     */
    public String generarHTMLActualizaciones()
            throws Exception {
        String html = "";
        ControlAula controlAula = new ControlAula(persistencia);

        // A null result means the person has no prior access, and fechaUltAcc then stays null.
        AccesoPagina ultAccesoPagina = controlActualizaciones.getUltimoAcceso(pagina.getIdPersona());
        if(ultAccesoPagina!=null){
            fechaUltAcc = ultAccesoPagina.getFechaHoraEntrada();
        }

        // Covers every participation of the current person in the current aula. If any of them has
        // the WEBMASTER user type, the flag is set; the loop does not stop early, and the flag is
        // never cleared.
        Vector particts = controlAula.getParticipantes(pagina.getIdAula(), pagina.getIdPersona());
        Iterator i = particts.iterator();
        while (i.hasNext()) {
            Participante participante = (Participante) i.next();
            // compareTo(...) == 0 is exact, case-sensitive string equality. It needs a non-null
            // type name on each participant.
            if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.WEBMASTER) == 0) {
                esWebMaster = true;
            }
        }
        // The listing reads esWebMaster and fechaUltAcc, so this call must come after both are set
        // above.
        html = generarHTMLListadoActualizaciones();

        return html;
    }

    /**
     * Uses application/x-www-form-urlencoded in UTF-8, so "a b&c" becomes "a+b%26c".
     * String.valueOf turns a null argument into the text "null", and that text is encoded as is.
     */
    private static String codificarParametroUrl(String valor) throws UnsupportedEncodingException {
        return URLEncoder.encode(String.valueOf(valor), "UTF-8");
    }

    /**
     * Returns "REFRESH=" followed by the current time in milliseconds, for example REFRESH=123456.
     * Each call gives a new value, so the generated URLs differ between renders. Every link below
     * starts its query string with it, which is why further parameters are joined with "&".
     */
    protected String getHTMLReferenciasParametros() {
        return new StringBuffer("REFRESH=").append(new Long(new Date().getTime())).toString();
    }

    /**
     * Any exception from the controller is printed and swallowed, and the caller receives an empty
     * Vector instead.
     */
    public Vector getActualizaciones() {
        Vector actualizaciones = new Vector();
        try {
            actualizaciones = controlActualizaciones.getTodasLasActualizaciones();
        } catch (Exception e) {
            e.printStackTrace();
            actualizaciones = new Vector();
        }
        return actualizaciones;
    }

    //Listado de las actualizaciones de la aplicación.
    public String generarHTMLListadoActualizaciones() throws Exception {
        String html = "";
        String htmlBotonVerTodas = "";

        html += "<div>\n";

        // The generated buttons and links call realizaSubmit, MM_openBrWindow and
        // mensajeTodosGrupos, and pass this form to realizaSubmit. The form's action is empty.
        html += "    <script type=\"text/javascript\" src=\"" + pagina.getPathRaiz() + "js/grupo/grupo.js\"></script> \n";
        html += " <form method=\"post\" name=\"" + TIPO_DE_FORMULARIO.ASIGNA_INTEGRANTES_RECURSO_GRUPO + "\" action=\"\">\n";

        if (esWebMaster) {
            // Produces pathPaginas + "nueva_actualizacion.jsp?REFRESH=<ms>&Accion=" +
            // CREAR_ACTUALIZACION. String.valueOf makes a null path show up as the text "null".
            String paginaAIr = new StringBuffer(String.valueOf(pagina.getPathPaginas())).
                    append("nueva_actualizacion.jsp?").
                    append(getHTMLReferenciasParametros()).
                    append("&").append("Accion").append("=").append(ACCIONES_A_REALIZAR.CREAR_ACTUALIZACION).toString();
            // Opens the creation page in a 1200x800 popup window named verArchivo, the same window
            // name used by every edit link below.
            html += "         <input name=\"" + PARAMETROS_PAGINAS.NOMBRE_BOTONES + "\" type=\"button\"" +
                    "                onclick=\"MM_openBrWindow('" + paginaAIr + "','verArchivo','width=1200,height=800')\"" +
                    "  class=\"boton\" value=\"" + ACCIONES_A_REALIZAR.CREAR_ACTUALIZACION + "\"/>\n";
        }
        if (esWebMaster) {
            // This legend uses the same colours that generarHTMLActualizacion gives to log titles:
            // red for ERROR, blue for CAMBIO and green for anything else.
            String estadosItems = "Estado de Items: <font color=\"#FF0000\"><b>Error</b></font> &nbsp;" +
                    " &nbsp;<font color=\"#000099\"><b>Cambio</b></font> &nbsp;&nbsp;" +
                    "<font color=\"#009900\"><b>Nuevo</b></font> &nbsp;&nbsp;";
            html += "&nbsp; &nbsp;&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp;&nbsp; &nbsp; &nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp; &nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp;&nbsp; &nbsp;&nbsp; &nbsp;&nbsp; &nbsp;&nbsp; &nbsp;" + estadosItems;
            html += "<p>&nbsp;</p>";
        }
        // Accion comes from the request. Every update is fetched in both branches; the branch only
        // decides how many are rendered.
        String accion = pagina.getParameter("Accion");
        Vector actualizaciones = controlActualizaciones.getTodasLasActualizaciones();
        // With Accion equal to VER_TODAS, every update is rendered in the order the controller
        // returns them, and no "see all" button is added.
        if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.VER_TODAS) == 0) {
            //Genero el HTML para todas las actualizaciones.
            Iterator iter = actualizaciones.iterator();
            while (iter.hasNext()) {
                Actualizacion actualizacion = (Actualizacion) iter.next();
                html += generarHTMLActualizacion(actualizacion);
            }
        } else {
            //Genero el HTML solo para las ultimas 4 actualizaciones.
            Enumeration enumeration = actualizaciones.elements();
            int i = 0;
            // Takes the first four entries in the controller's order. With 10 updates, entries 0
            // to 3 are rendered; with 2, both are. A non-visible update returns "" for a
            // non-webmaster but still counts toward the four, so fewer than four may show.
            while (enumeration.hasMoreElements() && i < 4) {
                Actualizacion actualizacion = (Actualizacion) enumeration.nextElement();
                html += generarHTMLActualizacion(actualizacion);
                i++;
            }
            // The "see all" button is added whenever the list is non-empty, even when four or
            // fewer updates exist. It posts back to actualizaciones.jsp with Accion set to
            // VER_TODAS.
            if (!actualizaciones.isEmpty()) {
                htmlBotonVerTodas += "<input name=\"" + PARAMETROS_PAGINAS.NOMBRE_BOTONES + "\" type=\"button\"" +
                        " onClick=\"realizaSubmit('" + pagina.getPathPaginas() + "actualizaciones.jsp?" + getHTMLReferenciasParametros() + "&" +
                        "Accion" + "=" + ACCIONES_A_REALIZAR.VER_TODAS + "',this.form)\"  class=\"boton\" value=\"" + ACCIONES_A_REALIZAR.VER_TODAS + "\" />\n";
            }

        }

        html += "<p align=\"center\">";
        html += htmlBotonVerTodas;
        // The back button's label is VOLVER followed by getALaPagina(), and it posts to the
        // relative index.jsp.
        html += "        <input name=\"" + PARAMETROS_PAGINAS.NOMBRE_BOTONES + "\" type=\"button\"" +
                "             onClick=\"realizaSubmit('index.jsp?" + getHTMLReferenciasParametros() + "',this.form)\"  class=\"boton\" " +
                "value=\"" + ACCIONES_A_REALIZAR.VOLVER + pagina.getALaPagina() + "\" />\n";
        html += "</p>";
        html += "  </form>\n";
        html += "</div>\n";
        return html;
    }

    //Realiza el formato HTML de cada una de las actualizaciones de la aplicación.
    public String generarHTMLActualizacion(Actualizacion actualizacion)
            throws Exception {
        String html = "";
        // The default class is used always for webmasters, and for non-webmasters when the update
        // is not newer than their last access.
        String htmlColor = "class=\"alert alert-success\"";
        if(!esWebMaster){

           // after() is strict, so an update stamped exactly at the last access is not
           // highlighted. With no recorded access, every update is highlighted.
           if(fechaUltAcc == null || actualizacion.getFecha().after(fechaUltAcc)){
               htmlColor = "class=\"alert alert-warning\"";
           }

            // Non-visible updates are hidden only from non-webmasters. Webmasters see them,
            // together with an explicit Estado line further down.
            if(actualizacion.getEstado().compareTo(ESTADO_GRUPOS.NO_VISIBLE)==0){
                return "";
            }
        }
        if (esWebMaster) {
            // The edit link carries MODIFICAR_ACTUALIZACION and idActualizacion, the two
            // parameters generarHTMLNuevaActualizacion reads to prefill its form.
            html += "  \t\t<h4 class=\"alert alert-info\">&nbsp;" + actualizacion.getNombre() + "           " +
                    "<a href=\"javascript:;\" title=\"Modificar Actualización\" onclick=\"MM_openBrWindow('" + pagina.getPathPaginas() + 
                    "nueva_actualizacion.jsp?" + getHTMLReferenciasParametros() + "&" +
                    "Accion" + "=" + ACCIONES_A_REALIZAR.MODIFICAR_ACTUALIZACION + "&" + "idActualizacion" + "=" + actualizacion.getId() + "','verArchivo','width=1200,height=800')\">" +
                    "[editar]</a>\n";
            // mensajeTodosGrupos receives the target URL and a confirmation text. The URL posts
            // ELIMINAR_ACTUALIZACION with idActualizacion, which eliminar(accion) reads.
            html += "           <a href=\"javascript:;\" title=\"Eliminar Actualizacion\" onclick=\"mensajeTodosGrupos('" + pagina.getPathPaginas() + "actualizaciones.jsp?" + getHTMLReferenciasParametros() + "&" +
                    "Accion" + "=" + ACCIONES_A_REALIZAR.ELIMINAR_ACTUALIZACION + "&" +
                    "idActualizacion" + "=" + actualizacion.getId() + "','Si continua se eliminara la Actualización.')\">" +
                    "[eliminar]</a>\n";
            html += "</h4>";
        } else {
            html += "  \t\t<h4 class=\"alert alert-info\">" + actualizacion.getNombre() + "</h4>";
        }
        // The detail is appended as it is stored, so any markup it holds (for example, from the
        // CKEditor field) is rendered as HTML.
        html += actualizacion.getDetalle();
        html += "<br><b>Fecha:</b> &nbsp;" + Utils.getStrSqlDate(actualizacion.getFecha());
        if (esWebMaster) {

            html += "<br><b>Ubicaci&oacute;n F&iacute;sica de Archivos: </b>&nbsp;" + actualizacion.getUbicFisicaArchActualiz();

            html += "<br><b>Estado: </b>&nbsp;" + actualizacion.getEstado();
        }
        // The modules block, with its script and accordion, is emitted only when the update has at
        // least one module.
        if (actualizacion.getModulos().size() > 0) {
            html += "<br><b>Recursos o M&oacute;dulos actualizados:</b> &nbsp;";

            html += "<script>\n";
            html += "$(function() {\n";
            // The accordion id ends with the update id, so each update on the page gets its own
            // jQuery UI accordion; it is collapsible and sized to its content.
            html += "$( \"#accordion_modulos" + actualizacion.getId() + "\" ).accordion({" +
                    "collapsible: true," +
                    "heightStyle: \"content\"" +
                    "});\n";
            html += "});\n";
            html += "</script>\n";
            html += "<div id=\"accordion_modulos" + actualizacion.getId() + "\">";
            Iterator iterModulo = actualizacion.getModulos().iterator();
            while (iterModulo.hasNext()) {
                Modulo modulo = (Modulo) iterModulo.next();
                html += "<h3>" + modulo.getNombre();

                if (esWebMaster) {
                    html += " - ";
                    html += "<a href=\"javascript:;\" title=\"Consultar-Modificar Modulo\" onclick=\"MM_openBrWindow('" + pagina.getPathPaginas() +
                            "nuevo_modulo.jsp?" + getHTMLReferenciasParametros() + "&" +
                            "Accion" + "=" + ACCIONES_A_REALIZAR.MODIFICAR_MODULO + "&" +
                            "idModulo" + "=" + modulo.getId() + "','verArchivo','width=1200,height=800')\">\n" +
                            "[editar]</a>";
                    // The module delete link sends the module's id under the idActualizacion
                    // parameter, because eliminar reads only that parameter and lets Accion
                    // (ELIMINAR_MODULO here) decide what the id refers to.
                    html += "<a href=\"javascript:;\" onclick=\"mensajeTodosGrupos('" + pagina.getPathPaginas() + "actualizaciones.jsp?" + getHTMLReferenciasParametros() + "&" +
                            "Accion" + "=" + ACCIONES_A_REALIZAR.ELIMINAR_MODULO + "&" +
                            "idActualizacion" + "=" + modulo.getId() + "','Si continua se eliminara el Modulo.')\"" +
                            " title=\"Eliminar Modulo\">[eliminar]</a>\n";
                }
                html += "</h3>";
                html += "<div>";
                // A module with no logs gets no inner accordion, only the webmaster's "add item"
                // link inside its panel.
                if (modulo.getLogs().size() > 0) {
                    html += "<script>\n";
                    html += "$(function() {\n";
                    // The inner accordion is keyed by module id, so it stays distinct from the
                    // outer one keyed by update id.
                    html += "$( \"#accordion_logs_" + modulo.getId() + "\" ).accordion({" +
                            "collapsible: true, heightStyle: \"content\"" +
                            "});\n";
                    html += "});\n";
                    html += "</script>\n";
                    html += "<div id=\"accordion_logs_" + modulo.getId() + "\">";
                    Iterator iterLog = modulo.getLogs().iterator();

                    while (iterLog.hasNext()) {
                        Log log = (Log) iterLog.next();
                        if (esWebMaster) {
                            String style = "";
                            // The colour is picked by state: ERROR is red (#FF0000), CAMBIO is
                            // blue (#000099), and any other value, including NUEVO, falls to green
                            // (#009900).
                            if (log.getEstado().compareTo(ESTADO_LOG.ERROR) == 0) {
                                style = "style=\"color:#FF0000\"";
                            } else if (log.getEstado().compareTo(ESTADO_LOG.CAMBIO) == 0) {
                                style = "style=\"color:#000099\"";
                            } else {
                                style = "style=\"color:#009900\"";
                            }
                            html += "<h3 " + style + ">" + log.getTitulo() + " - ";
                            // Opens nuevo_log.jsp with MODIFICAR_LOGS and idLog, which
                            // generarHTMLNuevoLog reads to load and prefill the log.
                            html += "<a href=\"javascript:;\" title=\"Consultar-Modificar Item\"" +
                                    "  onclick=\"MM_openBrWindow('" + pagina.getPathPaginas() +
                                    "nuevo_log.jsp?" + getHTMLReferenciasParametros() + "&" +
                                    "Accion" + "=" + ACCIONES_A_REALIZAR.MODIFICAR_LOGS + "&" +
                                    "idLog" + "=" + log.getId() + "','verArchivo','width=1200,height=800')\">\n" +
                                    "[editar]</a>";
                            // As with modules, the log's id travels as idActualizacion, paired
                            // with ELIMINAR_LOGS, for eliminar to use.
                            html += "<a href=\"javascript:;\" title=\"Eliminar Item\" onclick=\"mensajeTodosGrupos('" + pagina.getPathPaginas() + "actualizaciones.jsp?" + getHTMLReferenciasParametros() + "&" +
                                    "Accion" + "=" + ACCIONES_A_REALIZAR.ELIMINAR_LOGS + "&" +
                                    "idActualizacion" + "=" + log.getId() + "','Si continua se eliminara el Item.')\">" +
                                    "[eliminar]</a>\n";
                            html += "</h3>";
                        } else {
                            html += "<h3>" + log.getTitulo() + "</h3>";
                        }
                        // The log detail is inserted as stored, inside the accordion panel that
                        // follows its header.
                        html += "<div>";
                        html += log.getDetalle();
                        html += "</div>";
                    }

                    html += "</div>";
                }
                if (esWebMaster) {
                    // Passes idModulo with CREAR_LOGS, so the new log's form posts back with the
                    // module it belongs to.
                    html += "<br><a href=\"javascript:;\" title=\"Añadir Item\" onclick=\"MM_openBrWindow('" +
                            pagina.getPathPaginas() + "nuevo_log.jsp?" + getHTMLReferenciasParametros() + "&" +
                            "Accion" + "=" + ACCIONES_A_REALIZAR.CREAR_LOGS + "&" +
                            "idModulo" + "=" + modulo.getId() + "','verArchivo','width=1200,height=800')\">Añadir Item al Modulo</a>";
                }
                html += "</div>";
            }
            html += "</div>";
        }
        if (esWebMaster) {
            // Passes idActualizacion with CREAR_MODULO, which generarHTMLNuevoModulo forwards in
            // its save URL.
            html += "<br><a href=\"javascript:;\" title=\"Añadir Modulo\" onclick=\"MM_openBrWindow('" +
                    pagina.getPathPaginas() + "nuevo_modulo.jsp?" + getHTMLReferenciasParametros() + "&" +
                    "Accion" + "=" + ACCIONES_A_REALIZAR.CREAR_MODULO + "&" + "idActualizacion" + "=" + actualizacion.getId() + "','verArchivo','width=1200,height=800')\">Añadir Modulo a la Actualizacion</a>";
        }
        return html;
    }

    //Genera el formulario de la pagina "Nueva Actualizacion".
    public String generarHTMLNuevaActualizacion() throws Exception {
        String html = "";
        // The calendar helper is kept outside the try block so that the catch can roll it back. It
        // is committed only after the whole form has been built.
        HelperCalendario helperCalendario = null;
        try {
            helperCalendario = new HelperCalendario(pagina);
            String nombre = "";
            String detalle = "";
            String estado = "";
            // Defaults for a new update: today's date and empty fields. The empty estado makes the
            // VISIBLE option selected.
            Timestamp fecha = Utils.hoySqlDate();
            String ubicacion = "";
            String accion = pagina.getParameter("Accion");
            String idActualizacion = null;
            if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_ACTUALIZACION) == 0) {
                idActualizacion = pagina.getParameter("idActualizacion");
                // Long.valueOf throws NumberFormatException on a missing or non-numeric id. The
                // catch below prints it, rolls back the calendar helper and rethrows it.
                Actualizacion actualizacion = (Actualizacion) persistencia.getObjectoPorId("persistencia.dominio.Actualizacion", Long.valueOf(idActualizacion));

                nombre = actualizacion.getNombre();
                detalle = actualizacion.getDetalle();
                estado = actualizacion.getEstado();
                fecha = actualizacion.getFecha();
                ubicacion = actualizacion.getUbicFisicaArchActualiz();

            }
            // The form posts back to actualizaciones.jsp. When modifying, idActualizacion is
            // appended so that crearModificarActualizacion receives an id and updates instead of
            // creating.
            String paginaARecargar = new StringBuffer(String.valueOf(pagina.getPathPaginas())).
                    append("actualizaciones.jsp?").append(getHTMLReferenciasParametros()).toString();
            if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_ACTUALIZACION) == 0) {
                paginaARecargar = new StringBuffer(paginaARecargar).append("&idActualizacion=").append(idActualizacion).toString();
            }
            html += "<form name=\"formulario_actualizacion\" action=\"" + paginaARecargar + "\" method=\"post\"> ";
            // Carries the original Accion through to the post.
            html += TagsHTML.inputHidden("Accion", "", accion);
            html += "<div align=\"left\">(*)&nbsp;Nombre:<input type=\"text\" name=\"nombre_act\" value=\"" + nombre + "\" size=\"50\"></div>";
            // The editor's field name, detalle_act, is the parameter crearModificarActualizacion
            // reads for the detail.
            html += CKEditor.generarHTMLCKEditor("detalle_act", "editorCKE",
                    detalle, pagina.getPathJavaScript(), 640, 15, pagina.getPathRaiz(), "Actualizacion", pagina.getIdPersona(), pagina.getIdAula(), true);

            html+="<div align=\"left\">(*)&nbsp;Estado: <select name=\"ComboEstadoActualizacion\">";
            String selectedVisible = "selected";
            String selectedNoVisible = "";
            // Only an estado equal to NO_VISIBLE moves the selection; any other value, including
            // empty, keeps VISIBLE selected.
            if (estado != null && estado.compareTo(ESTADO_GRUPOS.NO_VISIBLE) == 0) {
                selectedVisible = "";
                selectedNoVisible = "selected";
            }
            html += "<option value=\"" + ESTADO_GRUPOS.VISIBLE + "\"" + selectedVisible + ">" + ESTADO_GRUPOS.VISIBLE + "</option>\n";
            html += "<option value=\"" + ESTADO_GRUPOS.NO_VISIBLE + "\"" + selectedNoVisible + ">" + ESTADO_GRUPOS.NO_VISIBLE + "</option>\n";
            html += "                          </select>\n";
            html += "</div>\n";

            // crearModificarActualizacion reads the date as the Dia, Mes and Anio parameters, so
            // this combo is where the posted date must come from.
            html += "<div align=\"left\">(*)&nbsp;Fecha:" + helperCalendario.getHtmlFechaCombo(fecha, "") + "";

            html += "<div align=\"left\">Ubicaci&oacute;n F&iacute;sica de Archivos: " +
                    "<input type=\"text\" name=\"ubic_act\" size=\"50\"" +
                    " value=\"" + ubicacion + "\"></div>\n";

            html += "  <p align=\"center\">";
            // Guardar only calls guardarActualizaciones with the form, and Cancelar closes the
            // popup window without posting.
            html += "<input class=\"input\" type=\"button\" name=\"Guardar\" onClick=\"guardarActualizaciones(this.form)\" value=\"Guardar\">";
            html += "<input type=button class=\"input\" onClick=\"javascript:self.close();\" value=\"Cancelar\"></p>" +
                    "<p align=\"center\">(*) Estos campos deben ser completados obligatoriamente.</p>";
            html += "</form>";
            helperCalendario.commit();
            return html;
        } catch (Exception ex) {
            ex.printStackTrace();
            if (helperCalendario != null) {
                // Null when the HelperCalendario constructor itself threw, so there is nothing to
                // roll back.
                helperCalendario.rollback();
            }
            throw ex;
        }
    }

    //Genera el formulario de la pagina "Nuevo Log".
    public String generarHTMLNuevoLog()
            throws Exception {
        String html = "";
        String titulo = "";
        String detalle = "";
        // A null estado leaves NUEVO selected, and a null responsable takes the branch that lists
        // every developer without a single choice.
        String estado = null;
        Long responsable = null;
        String observaciones = "";

        String accion = pagina.getParameter("Accion");
        String idModulo = pagina.getParameter("idModulo");
        String idLog = null;
        // The module id is URL-encoded; a missing idModulo becomes the text "null" in the URL.
        String paginaARecargar = new StringBuffer(String.valueOf(pagina.getPathPaginas())).
                append("actualizaciones.jsp?").append(getHTMLReferenciasParametros()).append("&").append("idModulo").append("=").append(codificarParametroUrl(idModulo)).toString();

        if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_LOGS) == 0) {
            idLog = pagina.getParameter("idLog");
            // Long.valueOf throws on a missing or non-numeric idLog, and nothing here catches it.
            Log log = (Log) persistencia.getObjectoPorId("persistencia.dominio.Log", Long.valueOf(idLog));

            titulo = log.getTitulo();
            detalle = log.getDetalle();
            estado = log.getEstado();
            // The responsable is the id of the Persona attached to the log, used below to
            // preselect the matching developer.
            responsable = log.getPersona().getId();
            observaciones = log.getObservaciones();

            // Appending idLog makes crearModificarLogs receive an id and modify the log instead of
            // creating a new one.
            paginaARecargar = new StringBuffer(paginaARecargar).append( "&idLog=").append(idLog).toString();
        }
        html = " <form name=\"busquedaper\" action=\"" + paginaARecargar + "\" method=\"post\"> ";
        html += TagsHTML.inputHidden("Accion", "", accion);
        html += "<table border=\"0\" cellspacing=\"0\" align=\"center\" >\n";

        html += "    <tr>\n  \t\t<th><div align=\"left\">(*)&nbsp;T&iacute;tulo:<input type=\"text\" name=\"nombre_act\" size=\"50\" value=\"" + titulo + "\"></div></th>\n";

        html += "    </tr>\n";
        html += "    <tr>\n";
        html += "       <th><div align=\"left\">(*)&nbsp;Detalle:";
        String nombrepagina = pagina.getPathPaginas();
        html += CKEditor.generarHTMLCKEditor("detalle_act", "editorCKE",
                detalle, pagina.getPathJavaScript(), 640, 15,
                pagina.getPathRaiz(), nombrepagina, pagina.getIdPersona(),
                pagina.getIdAula(), true);
        html += "</div></th>\n";
        html += "    </tr>\n";
        html += "    <tr>\n";
        html += "       <th><div align=\"left\">(*)&nbsp;Estado: <select name=\"ComboEstadoLog\">";
        String selectedNuevo = "selected";
        String selectedError = "";
        String selectedCambio = "";
        // Only ERROR and CAMBIO change the selection; any other stored state leaves NUEVO
        // selected.
        if (estado != null) {
            if (estado.compareTo(ESTADO_LOG.ERROR) == 0) {
                selectedError = "selected";
                selectedNuevo = "";
                selectedCambio = "";
            } else if (estado.compareTo(ESTADO_LOG.CAMBIO) == 0) {
                selectedCambio = "selected";
                selectedNuevo = "";
                selectedError = "";
            }

        }
        html += "<option value=\"" + ESTADO_LOG.NUEVO + "\"" + selectedNuevo + ">" + ESTADO_LOG.NUEVO + "</option>\n";
        html += "<option value=\"" + ESTADO_LOG.ERROR + "\"" + selectedError + ">" + ESTADO_LOG.ERROR + "</option>\n";
        html += "<option value=\"" + ESTADO_LOG.CAMBIO + "\"" + selectedCambio + ">" + ESTADO_LOG.CAMBIO + "</option>\n";
        html += "                          </select>\n";
        html += "</div></th>\n";
        html += "    </tr>\n";
        html += "    <tr>\n";
        html += "       <th><div align=\"left\">(*)&nbsp;Responsable: <select name=\"ComboResponsableLog\">";

        ControlAula controlAula = new ControlAula(persistencia);

        Vector resp = controlAula.getPersonasDesarrolladores();

        // When modifying, only the option whose id matches the log's responsable gets the selected
        // attribute.
        if (responsable != null) {
            String seleccionado = "";
            Iterator iter = resp.iterator();
            while (iter.hasNext()) {
                seleccionado = "";
                Persona desarrollador = (Persona) iter.next();
                if (desarrollador.getId() == responsable) {
                    seleccionado = " selected";
                }
                html += "<option value=\"" + desarrollador.getId() + "\" " + seleccionado + ">" +
                        desarrollador.getNombreYApellido() + "</option>\n";
            }
        } else {
            // For a new log, every option carries the selected attribute.
            Iterator iter = resp.iterator();
            while (iter.hasNext()) {
                Persona desarrollador = (Persona) iter.next();
                html += "<option value=\"" + desarrollador.getId() + "\" selected>" +
                        desarrollador.getNombreYApellido() + "</option>\n";
            }
        }

        html += "                         </select>\n";
        html += "</div></th>\n";
        html += "    </tr>\n";
        html += "    <tr>\n";
        html += "       <th><div align=\"left\">Observaciones: <textarea name=\"observacionesLog\" cols=\"60\" rows=\"3\" style=\"width:565px\">" +
                observaciones + "</textarea></div></th>\n";
        html += "    </tr>\n";
        html += "  </table>\n";
        // The Guardar button below calls guardarActualizaciones with this form.
        html += "  <script type=\"text/javascript\" src=\"" + pagina.getPathRaiz() + "js/grupo/comun_formulario.js\"></script> \n";
        html += "  <p align=\"center\">\n";
        html += " \t   \t<input class=\"input\" type=\"button\" name=\"Guardar\" onClick=\"guardarActualizaciones(this.form)\" value=\"Guardar\">";
        html += "<input type=button class=\"input\" onClick=\"javascript:self.close();\" value=\"Cancelar\"></p>\n" +
                "<p align=\"center\">(*) Estos campos deben ser completados obligatoriamente.</p>";
        html += "</form>";
        return html;
    }

    //Genera el formulario de la pagina "Nuevo Modulo".
    public String generarHTMLNuevoModulo() throws Exception {
        String html = "";
        String nombre = "";
        String accion = pagina.getParameter("Accion");

        String idAct = pagina.getParameter("idActualizacion");
        String idModulo = null;
        // Only MODIFICAR_MODULO loads the module to prefill its name; for a create, the name
        // starts empty.
        if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_MODULO) == 0) {
            idModulo = pagina.getParameter("idModulo");
            Modulo modulo = (Modulo) persistencia.getObjectoPorId("persistencia.dominio.Modulo", Long.valueOf(idModulo));
            nombre = modulo.getNombre();
        }
        html = "  <table border=\"0\" cellspacing=\"0\" align=\"center\" >\n";
        // The form's action is empty; the Guardar button sends the post through realizaSubmit with
        // a URL built below.
        html += "   <form name=\"busquedaper\" action=\"\" method=\"post\"> ";
        html += "    <tr>\n  \t\t<th><div align=\"left\">(*)&nbsp;Nombre:<input type=\"text\" name=\"nombre_act\" size=\"50\" value=\"" + nombre + "\"></div></th>\n";
        html += "    </tr>\n";
        html += "  </table>\n";
        html += "  <script type=\"text/javascript\" src=\"" + pagina.getPathRaiz() + "js/grupo/comun_formulario.js\"></script> \n";
        html += "  <script type=\"text/javascript\" src=\"" + pagina.getPathRaiz() + "js/scripts.js\"></script> \n";
        html += "  <p align=\"center\">\n";
        if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_MODULO) == 0) {
            // Accion and idActualizacion are URL-encoded and idModulo is appended, so
            // crearModificarModulo receives the id and modifies the module.
            html += " \t   \t<input class=\"input\" type=\"button\" name=\"Guardar\" onClick=\"realizaSubmit('" + pagina.getPathPaginas() + "actualizaciones.jsp?" +
                    getHTMLReferenciasParametros() + "&" +
                    "Accion" + "=" + codificarParametroUrl(accion) + "&" + "idActualizacion" + "=" + codificarParametroUrl(idAct) + "&" + "idModulo" + "=" + idModulo + "',this.form);\" value=\"Guardar\">";
        } else {
            // Without idModulo, crearModificarModulo receives null and creates the module under
            // idActualizacion.
            html += " \t   \t<input class=\"input\" type=\"button\" name=\"Guardar\" onClick=\"realizaSubmit('" + pagina.getPathPaginas() + "actualizaciones.jsp?" +
                    getHTMLReferenciasParametros() + "&" +
                    "Accion" + "=" + codificarParametroUrl(accion) + "&" + "idActualizacion" + "=" + codificarParametroUrl(idAct) + "',this.form);\" value=\"Guardar\">";
        }
        html += "                                 <input type=button class=\"input\" onClick=\"javascript:self.close();\" value=\"Cancelar\"></p>\n" +
                "<p align=\"center\">(*) Estos campos deben ser completados obligatoriamente.</p>";
        return html;
    }

    //Setea los valores recibidos el la pagina "Nuevo Actualizacion" y llama al metodo del controlActualizaciones que crea/modifica la actualizacion.
    public String crearModificarActualizacion() throws Exception {
        // A fresh controller on the same persistencia, separate from the field.
        ControlActualizaciones controlActualizaciones = new ControlActualizaciones(persistencia);

        Long idAct = null;

        // No idActualizacion means null, which is passed on as a create; a present but non-numeric
        // value throws NumberFormatException.
        if (pagina.getParameter("idActualizacion") != null) {
            idAct = Long.valueOf(pagina.getParameter("idActualizacion"));
        }

        // The posted strings go to the controller as received, including the Dia, Mes and Anio
        // parts of the date, and its result string is returned unchanged.
        return controlActualizaciones.crearModificarActualizacion(idAct,
                pagina.getParameter("nombre_act"),
                pagina.getParameter("ComboEstadoActualizacion"),
                pagina.getParameter("detalle_act"),
                pagina.getParameter("Dia"),
                pagina.getParameter("Mes"),
                pagina.getParameter("Anio"),
                pagina.getParameter("ubic_act"));
    }

    //Setea los valores recibidos el la pagina "Nuevo Modulo" y llama al metodo del controlActualizaciones que crea/modifica el módulo.
    public String crearModificarModulo() throws Exception {
        ControlActualizaciones controlActualizaciones = new ControlActualizaciones(persistencia);

        Long idModulo = null;

        // A null module id means a create; the owning update id is passed on as the raw string.
        if (pagina.getParameter("idModulo") != null) {
            idModulo = Long.valueOf(pagina.getParameter("idModulo"));
        }

        return controlActualizaciones.crearModificarModulo(idModulo,
                pagina.getParameter("nombre_act"),
                pagina.getParameter("idActualizacion"));
    }

    /**
     * Reads only idActualizacion for every kind of delete; Accion, passed in by the caller, tells
     * the controller what the id refers to. It returns null without calling the controller when
     * the parameter is missing.
     */
    public String eliminar(String accion) throws Exception {
        ControlActualizaciones controlActualizaciones = new ControlActualizaciones(persistencia);

        Long id = null;

        if (pagina.getParameter("idActualizacion") != null) {
            id = Long.valueOf(pagina.getParameter("idActualizacion"));

            return controlActualizaciones.eliminar(id, accion);
        }
        return null;
    }

    /**
     * Mirrors crearModificarActualizacion: a missing idLog means a create, and ComboResponsableLog
     * carries the id of the chosen developer.
     */
    public String crearModificarLogs() throws Exception {
        ControlActualizaciones controlActualizaciones = new ControlActualizaciones(persistencia);
        Long idLog = null;

        if (pagina.getParameter("idLog") != null) {
            idLog = Long.valueOf(pagina.getParameter("idLog"));
        }

        // The parameter names match the fields of generarHTMLNuevoLog's form, and idModulo comes
        // from that form's action URL.
        return controlActualizaciones.crearModificarLogs(idLog,
                pagina.getParameter("nombre_act"),
                pagina.getParameter("detalle_act"),
                pagina.getParameter("ComboEstadoLog"),
                pagina.getParameter("observacionesLog"),
                pagina.getParameter("ComboResponsableLog"),
                pagina.getParameter("idModulo"));
    }
}
