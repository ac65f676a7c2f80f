/*
 * Builds the HTML that lists and edits the people assigned to organizations, and handles the
 * submits for adding, removing and changing their classroom associations. The constructor with a
 * Pagina creates a controller that every data lookup goes through. The listing method produces the
 * table, the add form and two modals, and links each row to the re-association page. That page
 * stores its checkbox keys in the session, so it must be rendered before
 * modificarReplicasDeUsuario reads them back. The add and delete submits read the request fields
 * that these generated forms define.
 */
package helpers.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.contenido.ContenidoBuscarPersona;
import cliente.pagina.contenido.secretaria.aula.ContenidoConfigurarUsuariosOrganizacion;
import cliente.pagina.contenido.secretaria.aula.ContenidoConfigurarUsuariosReplicar;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Curso;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.TipoOrganizacion;
import persistencia.dominio.TipoUsuario;

import server.secretaria.aula.ControlConfigurarUsuariosOrganizacion;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.EnviarMailGmail;

/**
 * Clase para visualizar y configurar los usuarios de las organizaciones
 */

public class HelperConfigurarUsuariosOrganizacion extends Helper {

    /**
     * Controller used for the queries and updates. The no-argument constructor leaves it null, so
     * only the Pagina constructor prepares an instance for the methods that use it.
     */
    ControlConfigurarUsuariosOrganizacion ctrlConfUsrOrg = null;

    /**
     * Constructor
     */
    public HelperConfigurarUsuariosOrganizacion() {

    }

    /**
     * Constructor
     */
    public HelperConfigurarUsuariosOrganizacion(Pagina pagina) {
        super(pagina);
        // Runs after super(pagina) so that the inherited persistencia field can be handed to the
        // controller.
        this.ctrlConfUsrOrg = new ControlConfigurarUsuariosOrganizacion(persistencia);
    }

    /**
     * Obtiene las estructura Javascript de envío de formularios.
     *
     * @return String Conteniendo el HTML.
     * @throws Exception
     */
    public String crearJavaScriptSubmit()
            throws Exception {
        // Emits two client functions. sbmtBusqueda loads the person search into the modal built at
        // the end of the form. set_documento writes the chosen person's id and name into the
        // idUsuario hidden field and the selectUsuario text field of the add form.
        String retorno = new String("");

        try {
            ContenidoBuscarPersona contenidoBuscarPersona = new ContenidoBuscarPersona(pagina);
            String paginaBuscarPersona = contenidoBuscarPersona.getPathNombrePagina();
            // Accion2=AGREGAR and busquedaYAgregar=true are appended to the search page URL, so
            // the search content opens in its select-and-add mode.
            paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "Accion2", ACCIONES_A_REALIZAR.AGREGAR);
            paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "busquedaYAgregar", "true");

            retorno += "<SCRIPT>\n"
                    + "function sbmtBusqueda(){\n"
                    + "  cargarContenidoYAbrirModal('divActualizarBusquedaPersona','" + paginaBuscarPersona + "','modalBuscarPersona');"
                    + "}\n"
                    + "function set_documento(idPersona,nombrePersona){\n"
                    + "  var idUsr = document.getElementById('idUsuario'); \n"
                    + "  idUsr.value=idPersona;\n"
                    + "  var nombUsr = document.getElementById('selectUsuario'); \n"
                    + "  nombUsr.value=nombrePersona;\n"
                    + "}\n"
                    + "</SCRIPT>\n";
        } catch (Exception ee) {
            // On failure the error is reported and an empty string is returned, so the caller
            // appends no script.
            Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "crearJavaScriptSubmit");
            return "";
        }
        return retorno;
    }

    /**
     * Obtiene el formulario para configurar usuarios de organización.
     *
     * @return String Conteniendo el HTML del formulario.
     * @throws Exception
     */
    public String getFormularioConfiguracionUsuariosOrganizacion(String idParticip)
            throws Exception {
        // Concatenates the whole page into one string. If an exception occurs partway, it is
        // reported and whatever HTML was built so far is still returned.
        String html = "";
        try {
            // Attaches the jQuery UI table script to the table id declared on the next line; the
            // two ids must match.
            html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaUsuarios", false, false, false, new String[0], 1, "", true, true, true, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");
            html += "<table  id=\"tablaUsuarios\" class=\"" + ESTILOS_CSS.TABLAS + "\" border=\"0\" cellpadding=\"3\" cellspacing=\"0\">\n";
            html += "   <thead>\n";
            // Seven header cells; each row in the loop below emits exactly seven td cells to
            // match.
            html += "     <tr><th>Tipo Organizaci\u00f3n</th><th>Organizaci\u00f3n</th><th>Rol</th><th>Usuario</th><th>Fecha de alta</th><th>Asociado a aulas</th><th  width=\"8%\"><center><img src=\"" + this.pagina.getPathRaiz() + "imagenes/iconos/ico_acciones.gif\" title=\"Acciones\" alt=\"Acciones\" border=\"0\" height=\"18\" width=\"18\"  /></center></th></tr>\n";
            html += "</thead>\n";
            html += "<tbody>\n";

            Long idOrg = null;
            // An organization id is only known on a PaginaCarrera, where the page's aula id is
            // used as the organization id. Otherwise null is passed, and null also decides further
            // down which add form is shown.
            if (this.pagina instanceof PaginaCarrera) {
                idOrg = this.pagina.getIdAula();
            }
            Vector particip = this.ctrlConfUsrOrg.obtenerUsuariosDeOrganizaciones(idOrg);
            ContenidoConfigurarUsuariosReplicar contRep = new ContenidoConfigurarUsuariosReplicar(this.pagina);

            // Two icon variants: gold for roles that are always associated with new classrooms,
            // green for participants flagged to replicate.
            String htmlAsociarSiempre = UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.CLIP, "gold", "", "Asociar siempre en la creaci\u00f3n de pr\u00f3ximas aulas");
            String htmlAsociar = UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.CLIP, "green", "", "Asociar en la creaci\u00f3n de pr\u00f3ximas aulas");

            for (int i = 0; i < particip.size(); i++) {
                Participante part = (Participante) particip.elementAt(i);

                // Participants with no person or no organization are skipped entirely and produce
                // no row.
                if (part.getPersona() != null && part.getAula() != null) {

                    // Facultad-type organizations show the name of their TipoOrganizacion; any
                    // other type shows the aula type name itself, for example the campus.
                    String tipoOrg = (part.getAula().getTipoAula().getNombre().compareTo(TIPO_AULAS.FACULTAD) == 0) ? part.getAula().getTipoOrganizacion().getNombre() : part.getAula().getTipoAula().getNombre();
                    html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\"><td>" + escaparHtml(tipoOrg) + "</td>";

                    html += "<td>" + escaparHtml(part.getAula().getNombre()) + "</td>";
                    html += "<td>" + escaparHtml(part.getTipoUsuario().getNombreSingular()) + "</td>";

                    html += "<td>" + datosPersona(part.getPersona()) + "</td>";

                    html += "<td>" + Utils.getStrSqlDate(part.getFechaAlta()) + "</td>";
                    // The link text is associated/total. For example, 3 matching participant
                    // records against 10 classrooms in the organization renders as 3/10.
                    Vector aulas = this.ctrlConfUsrOrg.obtenerAulas(part.getAula().getId());
                    Vector participantes = this.ctrlConfUsrOrg.obtenerParticipantes(part.getAula().getId(), part.getTipoUsuario().getId(), part.getPersona().getId());
                    String htmlAsociarAulas = htmlAsociarSiempre;
                    // Webmasters always get the gold icon. Other roles get the green icon only
                    // when isReplicar is true, and nothing otherwise.
                    if (part.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.WEBMASTER) != 0) {
                        htmlAsociarAulas = part.isReplicar() ? "&nbsp;" + htmlAsociar : "";
                    }
                    html += "<td style=\"text-align:right\"><a href=\"" + contRep.getPathNombrePagina() + "&" + "idParticipante" + "=" + part.getId() + "\" title=\"Modificar asociaci\u00f3n con las aulas existentes\" alt=\"Modificar asociaci\u00f3n con las aulas existentes\" >" + participantes.size() + "/" + aulas.size() + "</a>" + htmlAsociarAulas + "</td>";

                    // Delete URL for this participant, handed to the client-side
                    // eliminarUsuarioOrganizacion function.
                    String hrefEl = pagina.getVistaContenido().getPathNombrePagina() + "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.ELIMINAR + "&" + "idParticipante" + "=" + part.getId();
                    boolean eliminar = true;
                    boolean eliminarReplicas = part.isReplicar();
                    // A webmaster can only be removed while another participant with the same role
                    // exists in the same organization. With a count of 1, eliminar is false and
                    // the row gets an empty actions cell. For webmasters the replica flag is
                    // forced to true.
                    if (part.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.WEBMASTER) == 0) {
                        Vector websMasterCampus = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "aula.id==" + part.getAula().getId() + " && tipoUsuario.id==" + part.getTipoUsuario().getId());
                        eliminar = (websMasterCampus.size() > 1);
                        eliminarReplicas = true;
                    }
                    if (eliminar) {
                        html += "<td><center>" + TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.ELIMINAR, 1, "eliminarUsuarioOrganizacion('" + hrefEl + "'," + eliminarReplicas + ")", "Eliminar Usuario de la organizaci\u00f3n", "") + "</center></td>";
                    } else {
                        html += "<td>&nbsp;</td>\n";
                    }
                }
            }

            // Obtengo el/los campus
            this.ctrlConfUsrOrg.obtenerCampus();

            html += "</tbody>\n";
            html += "</table><br/>\n";

            html += "<div style=\"clear:right\"></div>";
            // Generación del JavaScript
            html += crearJavaScriptSubmit();

            String accion = ACCIONES_A_REALIZAR.AGREGAR;
            Participante partic = null;
            // An empty or null id means adding a new participant; otherwise the existing one is
            // loaded by its numeric id.
            if (idParticip != null && idParticip.compareTo("") != 0) {
                accion = ACCIONES_A_REALIZAR.MODIFICAR;
                partic = (Participante) this.persistencia.getObjectoPorId("persistencia.dominio.Participante", new Long(idParticip));
            } else {
                partic = new Participante();
            }

            html += "     <form name=\"agregarUsrOrg\" id=\"agregarUsrOrg\" enctype=\"multipart/form-data\" method=\"post\" action=\"" + this.pagina.getVistaContenido().getPathNombrePagina() + "\" >\n";
            html += "      <fieldset>\n";
            html += "       <legend>Agregar Usuario</legend>\n";

            // Without a fixed organization the user must first pick a type: Campus or any
            // TipoOrganizacion, listed in ascending orden.
            if (idOrg == null) {
                String htmlTipoOrg = UtilsGenerarHtml.genererarHtmlOpcionSelect("-", "-- Seleccione --", true);
                htmlTipoOrg += UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_AULAS.CAMPUS, TIPO_AULAS.CAMPUS, false);

                Vector tiposOrgs = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending", "");
                String htmlOpcionesFacultad = "";
                for (int i = 0; i < tiposOrgs.size(); i++) {
                    TipoOrganizacion tipoOrg = (TipoOrganizacion) tiposOrgs.elementAt(i);

                    htmlTipoOrg += UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoOrg.getId().toString(), tipoOrg.getNombre(), false) + "\n";
                    // Each organization type gets its own select of organizations, starting with a
                    // selected '-' placeholder.
                    String opcionesFacultad = UtilsGenerarHtml.genererarHtmlOpcionSelect("-", "-- Seleccione --", true);
                    Vector listadoFacultades = this.ctrlConfUsrOrg.obtenerFacultadesDeTipoOrganizacion(tipoOrg.getId());
                    for (int j = 0; j < listadoFacultades.size(); j++) {
                        Organizacion fac = (Organizacion) listadoFacultades.elementAt(j);
                        // Organizations whose state is ELIMINADO are left out of the select.
                        if (fac.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.ELIMINADO) != 0) {
                            opcionesFacultad += UtilsGenerarHtml.genererarHtmlOpcionSelect(fac.getId().toString(), fac.getNombre(), false);
                        }
                    }
                    // The hidden wrapper's id equals the type's option value, and its select is
                    // named busquedaFacultad_<typeId>. For example, type id 4 yields
                    // busquedaFacultad_4, which guardarUsuarioOrganizacion reads back using the
                    // submitted type value.
                    htmlOpcionesFacultad += "<div id=\"" + tipoOrg.getId() + "\" style=\"display:none\">"
                            + UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", tipoOrg.getNombre() + ":", "busquedaFacultad_" + tipoOrg.getId(),
                            TagsHTML.inputSelect("busquedaFacultad_" + tipoOrg.getId(), "", "", "", "", "", false, "", false, opcionesFacultad), false, false, "")
                            + "</div>";
                }
                html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Tipo de Organizaci\u00f3n:", "busquedaTipoAula", TagsHTML.inputSelect("busquedaTipoAula", "", "", "mostrarOrganizacionTipo()", "", "", false, "", false, htmlTipoOrg), false, false, "");
                html += htmlOpcionesFacultad;
            } else {
                // With a fixed organization, only its id travels in idOrg_AgregarUsr.
                // guardarUsuarioOrganizacion then skips the type and organization selects.
                html += TagsHTML.inputHidden("idOrg_AgregarUsr", "", idOrg.toString());
            }

            // Filled by set_documento once a person is picked in the search modal;
            // guardarUsuarioOrganizacion parses it as the person id.
            html += TagsHTML.inputHidden("idUsuario", "", "");
            html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Usuario:", "selectUsuario", TagsHTML.inputText("selectUsuario", "", "", "", "", "", true, "", true, false), true, true,
                    "       <input class='" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "' name=\"paginaBusqueda\" type=\"button\" value=\"Seleccionar...\" onClick=\"sbmtBusqueda()\" >");

            // Campus roles are fetched with no organization, while organization roles are fetched
            // for idOrg, which may be null.
            Vector usuariosCampus = this.ctrlConfUsrOrg.obtenerTipoUsuarioDeNivel(TIPO_AULAS.CAMPUS, null);
            Vector usuariosOrganizacion = this.ctrlConfUsrOrg.obtenerTipoUsuarioDeNivel(TIPO_AULAS.FACULTAD, idOrg);

            // Option lists start with a selected '-' placeholder. If it is submitted, the later
            // Long conversion fails and the save returns an empty message.
            String htmlTipoRolCampus = UtilsGenerarHtml.genererarHtmlOpcionSelect("-", "Seleccione...", true);
            for (int i = 0; i < usuariosCampus.size(); i++) {
                TipoUsuario tipoUsuario = (TipoUsuario) usuariosCampus.elementAt(i);
                htmlTipoRolCampus += UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoUsuario.getId().toString(), tipoUsuario.getNombreSingular(), false);
            }
            html += "<div id=\"usrCampus\" style=\"display:none\">"
                    + UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Rol:", "TipoUsuario_Campus", TagsHTML.inputSelect("TipoUsuario_Campus", "", "", "mostrarOrganizacionTipo()", "", "", false, "", false, htmlTipoRolCampus), false, false, "")
                    + "</div>";

            // The organization role block starts visible only when the organization is fixed;
            // otherwise it stays hidden like the campus block.
            String displayUsrOrg = "display:none;";
            if (idOrg != null) {
                displayUsrOrg = "display:block;";
            }
            String htmlTipoRolOrg = UtilsGenerarHtml.genererarHtmlOpcionSelect("-", "Seleccione...", true);
            for (int i = 0; i < usuariosOrganizacion.size(); i++) {
                TipoUsuario tipoUsuario = (TipoUsuario) usuariosOrganizacion.elementAt(i);
                htmlTipoRolOrg += UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoUsuario.getId().toString(), tipoUsuario.getNombreSingular(), false);
            }
            html += "<div style=\"" + displayUsrOrg + "\" id=\"usrOrg\" >"
                    + UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Rol:", "TipoUsuario_Organizacion", TagsHTML.inputSelect("TipoUsuario_Organizacion", "", "", "mostrarOrganizacionTipo()", "", "", false, "", false, htmlTipoRolOrg), false, false, "")
                    + "</div>";

            // Both checkboxes submit the value "verdadero", which is the exact string
            // guardarUsuarioOrganizacion compares against.
            html += TagsHTML.inputCheckbox("asociarAulasExistentes", "", "verdadero", "", "", "", "", false, "", false, "Asociar a todas las aulas existentes");
            String htmlAsoc = TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.CLIP, 1, "", "", "color:green");
            html += TagsHTML.inputCheckbox("replicarTipoUsr", "", "verdadero", "", "", "", "", false, "", false, htmlAsoc + " Asociar en la creaci\u00f3n de pr\u00f3ximas aulas");
            html += TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.AGREGAR);
            html += "      <center><input name=\"guardarUsrOrg\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" id=\"guardarUsrOrg\" value=\"Agregar\" onClick=\"agregarUsuarioOrganizacion()\" /></center>\n";
            html += "       </fieldset><br/>\n";
            // The current time in milliseconds is added as REFRESH, so each Volver URL differs
            // from the previous one.
            html += " <center><input class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" type=\"button\" name=\"Cancelar\" onClick=\"realizaSubmit('" + this.pagina.getPathPaginas() + "administracion.jsp?" + "REFRESH" + "=" + new Long(new Date().getTime()) + "&" + "Accion2" + "=" + ACCIONES_A_REALIZAR.CANCELAR + "',this.form);\" value=\"Volver\"></center>";

            html += "       </form>\n";

            // The delete-mode modal and the person search modal are appended after the form so the
            // client functions above can open them.
            html += getHTMLModalSeleccionEliminacion();

            html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("modalBuscarPersona", "Selecci\u00f3n de persona", "divActualizarBusquedaPersona");

        } catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getFormularioConfiguracionUsuariosOrganizacion");
        }
        return html;
    }

    /**
     * Builds the datosElimReplica modal. Its eliminarReplicasUsr radio group submits SI
     * (preselected) to remove the user from the organization and every associated classroom, or NO
     * to remove only the organization membership. eliminarUsuarioOrganizacion reads that value.
     * The hidden paginaElim field starts empty.
     */
    private String getHTMLModalSeleccionEliminacion()
            throws Exception {
        String html = "";
        try {

            String contenido = "<form action=\"\" id=\"formSeleccionReplicas\" name=\"formSeleccionReplicas\"/>\n";
            contenido += TagsHTML.inputHidden("paginaElim", "", "");
            contenido += "<p><b>Seleccione la forma de eliminaci\u00f3n:</b></p>\n";
            contenido += TagsHTML.inputRadio("eliminarReplicasUsr", "", "SI", "", "", "", "", true, false, "", false, "Eliminar el usuario de esta organizaci\u00f3n, y de todas las aulas a las que est\u00e9 asociado.");
            contenido += TagsHTML.inputRadio("eliminarReplicasUsr", "", "NO", "", "", "", "", false, false, "", false, "Eliminar s\u00f3lo el usuario en est\u00e1 organizaci\u00f3n.");
            contenido += "<br/>" + UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input class='" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "' type=\"button\" align=\"center\" onClick=\"$('#datosElimReplica').modal('hide');\" name=\"cancelarDatosReplicas\" id=\"cancelarDatosReplicas\" value=\"Cancelar\" />",
                    "<input class='" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "' type=\"button\" align=\"center\" onClick=\"enviarDatosEliminacionReplica()\" name=\"enviarDatosReplicas\" id=\"enviarDatosReplicas\" value=\"Aceptar\"  />");
            contenido += "</form>\n";
            html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("datosElimReplica", 70, "Datos para eliminaci\u00f3n de usuarios asociados a las aulas", contenido);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLModalSeleccionEliminacion");
        }
        return html;
    }

    /**
     * Renders the person's name with a tooltip and, when an address is found, a mail icon. On
     * error the partial HTML is returned.
     */
    private String datosPersona(Persona pers)
            throws Exception {
        String html = "";
        try {

            // The tooltip always has the DNI line. The phone line is added only when the phone is
            // non-null, not the text "null" and not empty.
            String title = "DNI: " + pers.getNumeroDoc();
            if (pers.getTelefono() != null && pers.getTelefono().compareTo("null") != 0 && pers.getTelefono().compareTo("") != 0) {
                title += "\nTel: " + pers.getTelefono();
            }
            // A cell line appears when either part is usable, with "nul", "null" and empty treated
            // as absent. For example, area code 351 and number 1234567 give "Cel: 351 - 1234567";
            // a number without an area code gives "Cel: 1234567".
            if ((pers.getCaracteristicaCelular() != null && pers.getCaracteristicaCelular().compareTo("nul") != 0 && pers.getCaracteristicaCelular().compareTo("null") != 0 && pers.getCaracteristicaCelular().compareTo("") != 0) || (pers.getNumeroCelular() != null && pers.getNumeroCelular().compareTo("nul") != 0 && pers.getNumeroCelular().compareTo("null") != 0 && pers.getNumeroCelular().compareTo("") != 0)) {
                String caract = "";
                if (pers.getCaracteristicaCelular() != null && pers.getCaracteristicaCelular().compareTo("nul") != 0 && pers.getCaracteristicaCelular().compareTo("null") != 0 && pers.getCaracteristicaCelular().compareTo("") != 0) {
                    caract = pers.getCaracteristicaCelular() + " - ";
                }
                String numero = "";
                if (pers.getNumeroCelular() != null && pers.getNumeroCelular().compareTo("nul") != 0 && pers.getNumeroCelular().compareTo("null") != 0 && pers.getNumeroCelular().compareTo("") != 0) {
                    numero = pers.getNumeroCelular();
                }
                title += "\nCel: " + caract + numero;
            }
            // The tooltip text is escaped before going into the title attribute, so quotes in the
            // data cannot end the attribute early.
            html += "<a title=\"" + escaparHtml(title) + "\">";
            html += escaparHtml(pers.getNombreYApellido());
            html += "</a>";
            // The mail icon is added only when the lookup returns a non-empty address.
            String mail = EnviarMailGmail.obtenerMailPersona(pers);
            if (mail.compareTo("") != 0) {
                html += UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mail);
            }

        } catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "datosPersona");
        }
        return html;
    }

    /**
     * Replaces the five HTML-significant characters with entities in a single pass, so an existing
     * ampersand is never escaped twice. For example, a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;. A
     * null argument becomes the text "null" through String.valueOf.
     */
    private static String escaparHtml(String texto) {
        String valor = String.valueOf(texto);
        StringBuilder sb = new StringBuilder(valor.length());
        for (int i = 0; i < valor.length(); i++) {
            char c = valor.charAt(i);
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

    /**
     * Removes the participant named by the idParticipante request field. A missing or non-numeric
     * id makes the Long conversion throw; the error is reported and an empty message is returned.
     */
    public String eliminarUsuarioOrganizacion(String accion)
            throws Exception {
        try {
            Long idPartic = new Long(pagina.getParameter("idParticipante"));
            boolean elimReplicas = false;
            String elimRep = pagina.getParameter("eliminarReplicasUsr");
            // Replicas are removed only when the modal's radio submits exactly "SI"; an absent or
            // any other value keeps them.
            if (elimRep != null && elimRep.compareTo("SI") == 0) {
                elimReplicas = true;
            }
            this.ctrlConfUsrOrg.eliminarUsuarioOrganizacion(idPartic, elimReplicas);
            return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "eliminarUsuarioOrganizacion");
            return "";
        }
    }

    /**
     * Guarda los datos referente a usuario para la organización
     *
     * @param accion Tipo de la acción en curso.
     * @return El mensaje informativo sobre la operación realizada.
     * @throws Exception
     */
    public String guardarUsuarioOrganizacion(String accion)
            throws Exception {
        try {
            // idOrg_AgregarUsr is present only when the form was built for a fixed organization.
            // Its absence means the type select decides where the person is added.
            String busqFac = this.pagina.getParameter("idOrg_AgregarUsr");
            String tipoAula = this.pagina.getParameter("busquedaTipoAula");
            String idTipoUsuarioC = this.pagina.getParameter("TipoUsuario_Campus");
            String idTipoUsuarioO = this.pagina.getParameter("TipoUsuario_Organizacion");
            String tipoUsr = "";
            if (busqFac == null) {
                // For Campus, the campus role field is used and the organization is looked up by
                // the name Campus, taking the first match. If none exists, elementAt(0) throws and
                // the save reports an error.
                if (tipoAula.compareTo(TIPO_AULAS.CAMPUS) == 0) {
                    tipoUsr = idTipoUsuarioC;
                    Aula campus = (Aula) this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "nombre==\"" + TIPO_AULAS.CAMPUS + "\"").elementAt(0);
                    busqFac = campus.getId().toString();
                } else {
                    // For other types, busquedaTipoAula holds the TipoOrganizacion id, so the
                    // organization select is read from busquedaFacultad_<that id>, mirroring the
                    // names built in the form.
                    busqFac = this.pagina.getParameter("busquedaFacultad_" + tipoAula);
                    tipoUsr = idTipoUsuarioO;
                }
            } else {
                tipoUsr = idTipoUsuarioO;
            }
            String idPersona = this.pagina.getParameter("idUsuario");

            String asociarAulas = this.pagina.getParameter("asociarAulasExistentes");
            String replicarTipoUsr = this.pagina.getParameter("replicarTipoUsr");

            // Each checkbox counts as set only when it submits "verdadero"; an unchecked box sends
            // nothing and leaves the flag false.
            boolean replicar = false;
            if (replicarTipoUsr != null && replicarTipoUsr.compareTo("verdadero") == 0) {
                replicar = true;
            }
            boolean asociar = false;
            if (asociarAulas != null && asociarAulas.compareTo("verdadero") == 0) {
                asociar = true;
            }

            // All three ids are parsed from text. A "-" placeholder or a missing value throws, the
            // error is reported and an empty string is returned instead of the success text. The
            // current user's person id is passed along as well.
            this.ctrlConfUsrOrg.agregarUsuarioOrganizacion(new Long(busqFac), new Long(idPersona), new Long(tipoUsr), asociar, replicar, pagina.getIdPersona());

            return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "guardarUsuarioOrganizacion");
        }
        return "";
    }

    /**
     * Shows one participant's organization, person and role, then a table of every classroom in
     * that organization marking where the same person already holds the same role. The form posts
     * Accion=ACEPTAR with the participant id back to the current content page.
     */
    public String getFormularioAulasReplicarUsuario(String idPartic)
            throws Exception {
        String html = "";
        try {
            Participante part = (Participante) this.persistencia.getObjectoPorId("persistencia.dominio.Participante", new Long(idPartic));
            html += "<label><b>Organizaci\u00f3n: </b>" + escaparHtml(part.getAula().getNombre()) + "</label><br/>";
            html += "<label><b>Persona: </b>" + escaparHtml(part.getPersona().getNombreYApellido()) + "</label><br/>";
            html += "<label><b>Tipo de Usuario: </b>" + escaparHtml(part.getTipoUsuario().getNombreSingular()) + "</label><br/><br/>";
            html += "<form action=\"" + this.pagina.getVistaContenido().getPathNombrePagina() + "\" id=\"formSeleccionReplicas\" name=\"formSeleccionReplicas\" method=\"post\" >\n";
            html += TagsHTML.inputHidden("idParticipante", "", idPartic.toString());
            html += TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.ACEPTAR);
            html += "<fieldset>";
            html += "<legend>Modificar modo de asociaci\u00f3n a las aulas</legend>";
            // Both radio groups start from isReplicar: with it true, SI and Todas are preselected;
            // with it false, the NO/Ninguna/Algunas side is.
            html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Asociar en la creaci\u00f3n de pr\u00f3ximas aulas", "replicarTipoUsr", UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(TagsHTML.inputRadio("replicarTipoUsr", "", "SI", "", "", "", "", part.isReplicar(), true, "", false, "SI"), TagsHTML.inputRadio("replicarTipoUsr", "", "NO", "", "", "", "", !part.isReplicar(), true, "", false, "NO")), false, false, "");
            html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Asociaci\u00f3n con aulas existentes", "asociarAulasExistentes", UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(TagsHTML.inputRadio("asociarAulasExistentes", "", "Todas", "", "", "marcarAulasAsociar('todas');", "", part.isReplicar(), true, "", false, "Todas"), TagsHTML.inputRadio("asociarAulasExistentes", "", "Ninguna", "", "", "marcarAulasAsociar('ninguna');", "", !part.isReplicar(), true, "", false, "Ninguna"), TagsHTML.inputRadio("asociarAulasExistentes", "", "Algunas", "", "", "marcarAulasAsociar('algunas');", "", !part.isReplicar(), true, "", false, "Algunas")), false, false, "");

            html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaAulasUsuarios", false, false, false, new String[0], 1, "", true, true, true, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");
            html += "<table  id=\"tablaAulasUsuarios\" class=\"" + ESTILOS_CSS.TABLAS + "\"  border=\"0\" cellpadding=\"3\" cellspacing=\"0\">\n";
            html += "   <thead>\n";
            html += "     <tr><th>Tipo Organizaci\u00f3n</th><th>Organizaci\u00f3n</th><th>Aula</th><th>Estado</th><th>Asociado a aulas</th></tr>\n";
            html += "</thead>\n";
            html += "<tbody>\n";

            Vector aulas = this.ctrlConfUsrOrg.obtenerAulas(part.getAula().getId());

            Vector asociacionesAulas = new Vector();
            for (int i = 0; i < aulas.size(); i++) {
                Curso aula = (Curso) aulas.elementAt(i);

                String tipoAula = "&nbsp;";
                String nombre = "&nbsp;";
                if (aula.getAulaCompuesta() != null) {
                    nombre = escaparHtml(aula.getAulaCompuesta().getNombre());
                    if (aula.getAulaCompuesta().getTipoAula() != null) {
                        // The type label is taken from the participant's organization, not from
                        // the classroom's composite classroom, and is shown only when that
                        // composite classroom has a type.
                        tipoAula = escaparHtml((part.getAula().getTipoAula().getNombre().compareTo(TIPO_AULAS.FACULTAD) == 0) ? part.getAula().getTipoOrganizacion().getNombre() : part.getAula().getTipoAula().getNombre());
                    }
                }
                html += "<tr class=\"gradeD\"><td>" + tipoAula + "</td>";
                html += "<td>" + nombre + "</td>";
                html += "<td>" + escaparHtml(aula.getNombre()) + "</td>";

                String estado = aula.getEstadoAula().getDescripcion();
                // Finished classrooms display " Historial " followed by the creation year, or just
                // " Historial " when no creation date is set.
                if (aula.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.FINALIZADO) == 0) {
                    estado = " Historial " + ((aula.getFechaCreacion() != null) ? String.valueOf(Utils.anio(aula.getFechaCreacion())) : "");
                }

                html += "<td>" + escaparHtml(estado) + "</td>";

                // Verificamos si el usuario está asociado a este aula.
                String checked = "";
                String msj = "Asociar al aula";
                // Each checkbox key encodes its state: NoAsociado_<aula id> when no matching
                // participant exists, or SiAsociado_<participant id> when one does.
                // modificarReplicasDeUsuario splits the key at the first underscore to decide what
                // to add or remove.
                String item = "NoAsociado_" + aula.getId();
                // A match requires the same classroom, role and person. Only the first match
                // supplies the participant id used in the key.
                Vector participantes = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "aula.id==" + aula.getId() + " && tipoUsuario.id==" + part.getTipoUsuario().getId() + " && persona.id==" + part.getPersona().getId());
                if (participantes.size() > 0) {
                    Participante partAula = (Participante) participantes.elementAt(0);
                    checked = "checked";
                    msj = "Desvincular del aula";
                    item = "SiAsociado_" + partAula.getId();
                }

                // The checkbox name is asociarPersonaAula_<key>, which is the parameter name
                // modificarReplicasDeUsuario looks for. Its presence in the request counts as
                // checked.
                html += "<td><input type=\"checkbox\" title=\"" + msj + "\" alt=\"" + msj + "\" id=\"" + "asociarPersonaAula" + "\" name=\"" + "asociarPersonaAula" + "_" + item + "\" value=\"" + aula.getId() + "\" " + checked + " disabled/></td>\n";
                html += "</tr>";
                asociacionesAulas.add(item);
            }

            html += "</tbody>\n";
            html += "</table><br/>\n";

            ContenidoConfigurarUsuariosOrganizacion contConfUsr = new ContenidoConfigurarUsuariosOrganizacion(pagina);
            html += "      <center><input name=\"GuardarDatosReplica\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" id=\"GuardarDatosReplica\" value=\"Modificar\" onClick=\"enviarDatosReplicar(this.form)\" /></center>\n";
            html += "</fieldset>";
            // The full list of keys is kept in the session, replacing any earlier list, so the
            // submit handler can find unchecked boxes that the browser does not send.
            this.pagina.getSession().setAttribute("asociarPersonaAula_ASOC_ID", asociacionesAulas);
            html += "</form>\n";
            html += "<br/><center><a href=\"" + contConfUsr.getPathNombrePagina() + "\" title=\"Volver a la configuraci\u00f3n de usuarios\"  class='" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "' />Volver</a></center>";

        } catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getFormularioAulasReplicarUsuario");
        }
        return html;
    }

    /**
     * Applies the re-association form. The replica flag is true only for SI. Individual classroom
     * changes are collected only when the mode is Algunas; in the other modes, both vectors stay
     * empty and the raw mode text is passed to the controller.
     */
    public String modificarReplicasDeUsuario(String accion)
            throws Exception {
        try {
            String idPartic = this.pagina.getParameter("idParticipante");
            String replicarTipoUsr = this.pagina.getParameter("replicarTipoUsr");
            String asociarAulas = this.pagina.getParameter("asociarAulasExistentes");

            boolean replicar = false;
            if (replicarTipoUsr != null && replicarTipoUsr.compareTo("SI") == 0) {
                replicar = true;
            }
            // Aulas nuevas a las que se va a asociar
            Vector idsAulasAsoc = new Vector();
            // Ids de participantes a desasociar
            Vector idsParticDesasoc = new Vector();
            if (asociarAulas != null && asociarAulas.compareTo("Algunas") == 0) {
                // Without the session list, no individual changes are collected and the controller
                // still receives empty vectors.
                Vector asociacionesAulas = (Vector) this.pagina.getSession().getAttribute("asociarPersonaAula_ASOC_ID");
                if (asociacionesAulas != null) {
                    Enumeration aulas = asociacionesAulas.elements();
                    while (aulas.hasMoreElements()) {
                        String item = (String) aulas.nextElement();
                        String eliminar = this.pagina.getParameter("asociarPersonaAula" + "_" + item);
                        // Example traces: NoAsociado_57 with its parameter present adds classroom
                        // 57 to idsAulasAsoc, and SiAsociado_912 with its parameter absent adds
                        // participant 912 to idsParticDesasoc. A key left unchanged, checked and
                        // already associated or unchecked and not associated, is ignored.
                        int pos = item.indexOf("_");
                        String asoc = item.substring(0, pos);
                        String id = item.substring(pos + 1, item.length());
                        if (eliminar != null) {
                            if (asoc.compareTo("NoAsociado") == 0) {
                                idsAulasAsoc.add(id);
                            }
                        } else {
                            if (asoc.compareTo("SiAsociado") == 0) {
                                idsParticDesasoc.add(id);
                            }
                        }
                    }
                }
            }
            // A missing idParticipante makes the Long conversion throw; the error is reported and
            // an empty message is returned instead of the success text.
            this.ctrlConfUsrOrg.modificarUsuarioOrganizacion(new Long(idPartic), asociarAulas, replicar, idsAulasAsoc, idsParticDesasoc, pagina.getIdPersona());
            return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "modificarReplicasDeUsuario");
        }
        return "";
    }

}
