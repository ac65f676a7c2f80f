/*
 * Renders the HTML for managing one person: a search form, an editable personal-data form, and
 * tables of the organizations and classrooms the person belongs to. It also holds thin wrappers
 * that pass edits and removals to ControlAdministracion. generarHTMLBusquedaUsuariosAulas is the
 * entry point; given a person id, it appends datosPersonalesDelUsuario and then
 * datosAulasDelUsuario inside the DatosPersona div. The delete scripts produced by
 * datosAulasDelUsuario load the response of ajax_metodo_generico.jsp back into that same div, so
 * that id ties the server markup to the client code. The input names of the personal-data form are
 * the request parameters modificarDatosPersona reads back.
 */
package helpers.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.administracion.ContenidoSeguimientoUsuario;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.TIPO_AULAS;

import helpers.Helper;

import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.TipoOrganizacion;

import server.administracion.ControlAdministracion;
import server.organizacion.ControlOrganizacion;
import server.secretaria.aula.ControlAsignaPersona;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/**
 * Reads data through the inherited persistencia, and request parameters and paths through the
 * inherited pagina. Writes are delegated to ControlAdministracion, with a new instance built on
 * each call.
 */
public class HelperGestionarPersona extends Helper {
    /**
     * Built from the inherited persistencia only by the constructor that takes a Pagina. The
     * no-argument constructor leaves it null.
     */
    ControlAsignaPersona ctrlAsignaPersona = null;

    /**
     * Implicitly calls Helper's no-argument constructor and leaves ctrlAsignaPersona null.
     */
    public HelperGestionarPersona() {
    }

    /**
     * super(p) runs first, so persistencia is read only after the parent constructor has finished,
     * and the controller is built on that value.
     */
    public HelperGestionarPersona(Pagina p) {
        super(p);
        this.ctrlAsignaPersona = new ControlAsignaPersona(persistencia);

    }

    /**
     * Returns the search form followed by the DatosPersona div. The div stays empty when
     * idPersonaGestionar is null; otherwise it holds the personal-data and classroom fragments for
     * that id. The id arrives as a string, so a non-numeric value makes new Long throw
     * NumberFormatException, which the catch hands to Utils.generarExcepcion. If that call
     * returns, whatever markup was built before the failure is returned, for example the form plus
     * an unclosed div.
     */
    public String generarHTMLBusquedaUsuariosAulas(String idPersonaGestionar) throws Exception {
        String html = "";
        // Componente de busqueda de personas
        try{

            // The action URL is the content page path with &Accion= and ACEPTAR appended, so
            // submitting posts back to that same page carrying the accept action.
            html += "        <form method=\"post\" name=\"asignarPersona\" id=\"asignarPersona\" action=\""
                    + pagina.getVistaContenido().getPathNombrePagina()
                    + "&"
                    + "Accion"
                    + "="
                    + ACCIONES_A_REALIZAR.ACEPTAR
                    + "\">\n";
            // Hidden fields sent with the form: cantidadAulas is fixed at 1, while inputOcultoID
            // and inputOcultoNombre start empty.
            html += TagsHTML.inputHidden("cantidadAulas", "", "1");
            html += TagsHTML.inputHidden("inputOcultoID", "", "");
            html += TagsHTML.inputHidden("inputOcultoNombre", "", "");
            html += "            <fieldset>\n";
            html += "            <legend>Seleccione la persona </legend>\n";
            // input_usr and select_usr are the two ids passed as literals to sbmtBusqueda by the
            // Buscar button below, so renaming either input means changing that call too.
            html += TagsHTML.inputHidden("input_usr", "", "");
            // Puts the select_usr text input and the Buscar... button in one responsive form row.
            // The button is type=button, so clicking it runs sbmtBusqueda instead of submitting
            // the form.
            html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Persona", "paginaBusqueda", TagsHTML.inputText("select_usr", "", "", "", "", "", true, "", true, false), true, true,
                    " <input name=\"paginaBusqueda\" id=\"paginaBusqueda\" " +
                    "type=\"button\" " +
                    "class='" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "' " +
                    "value=\"Buscar...\" " +
                    "onClick=\"sbmtBusqueda('input_usr','select_usr')\" >");
            html += "            </fieldset>\n";
            html += "            <br/>\n";
            html += "        </form>\n";
            // DatosPersona is the container whose content the delete scripts built in
            // datosAulasDelUsuario replace with jQuery load, so its id must match those scripts.
            html += "        <div id='DatosPersona'>";
            /**
             * Toda la informacion de la persona seleccionada
             */
            if (idPersonaGestionar != null) {
                // Each fragment parses the same id separately. The personal data is appended
                // first, so it sits above the organization and classroom tables inside the div.
                html += this.datosPersonalesDelUsuario(new Long(idPersonaGestionar));
                html += this.datosAulasDelUsuario(new Long(idPersonaGestionar));
            }

            // The div is closed only on the success path; an exception earlier leaves it open in
            // the returned string.
            html += "</div>\n";
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "generarHTMLBusquedaUsuariosAulas");
        }

        return html;
    }

    /**
     * Loads the Persona by id and returns a fieldset holding a GET form whose inputs (apellido,
     * nombres, tipo_doc, nroDoc, email) show the stored values; these names are exactly the
     * parameters modificarDatosPersona reads. The button does not submit the form itself. It calls
     * the client function VerificarEmailYGuardar with the AJAX page path, the stored login and
     * email, and the person id.
     */
    public String datosPersonalesDelUsuario(Long idPersona) throws Exception {
        String html = "";
        try{
            // Bare AJAX page path with no query string; VerificarEmailYGuardar receives it as its
            // first argument.
            String pagina_ajax = pagina.getPathPaginas() + "ajax_metodo_generico.jsp";

            // The lookup is keyed by the fully qualified class name plus the Long id; the result
            // is cast to Persona.
            Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
            html += " <fieldset>\n  <legend>Informaci&oacute;n personal</legend>\n";
            html += "    <form name=\"perfil\" id=\"perfil\" enctype=\"multipart/form-data\" method=\"get\"  >\n";
            html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Apellido", "apellido", TagsHTML.inputText("apellido", "", persona.getApellido(), "", "100", "", true, "", false, false), false, false, "");

            html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Nombres",
                    "nombres",
                    TagsHTML.inputText("nombres", "", persona.getNombre(), "", "100", "", true, "", false, false), false, false, "");

            // The document type select and the number input share one row split into two columns.
            // The select is preselected from the stored tipoDoc through generarSelectTipoDoc.
            html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Tipo y N&ordm; documento",
                    "nroDoc",
                    UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(2, generarSelectTipoDoc(persona.getTipoDoc()),
                            TagsHTML.inputText("nroDoc", "", persona.getNumeroDoc(), "", "", "", true, "", false, false)),
                    false, false, "");

            // An empty span with id email_resultado_disponibilidad follows the email input, giving
            // client script a fixed element to address.
            html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "E-mail personal",
                    "email",
                    TagsHTML.inputEmail("email", "", persona.getEmail(), "", "100", "", true, "", false) + "<br/>\n"
                            + "<span id=\"email_resultado_disponibilidad\"></span>\n", false, false, "");

            html += "<center>" +
                    TagsHTML.botonProgresoJS("Guardar datos personales", "enviar", "", "",
                            "VerificarEmailYGuardar('" + pagina_ajax + "','" + escaparJS(persona.getLogin()) + "','" + escaparJS(persona.getEmail()) + "','" + persona.getId() + "');",
                            ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR,"")
                    + "</center>";
            html += "  </form>";
            html += " </fieldset><br/>\n ";

        } catch (Exception e) {
            // Prints the stack trace before calling the shared handler, whereas
            // generarHTMLBusquedaUsuariosAulas only calls the handler.
            e.printStackTrace();
            Utils.generarExcepcion(e, getClass().getSimpleName() + ".java",
                    "datosPersonalesDelUsuario");
        }

        // If the handler returns after an exception, the partly built fieldset is returned as it
        // stands.
        return html;
    }

    /**
     * Builds two tables: one row per organization membership, and one row per classroom, active or
     * historical, including classrooms outside any organization, which are labelled Area Central.
     * When both tables would be empty, it counts the person's records in many other entities
     * instead. If none are found it offers a delete button; otherwise it lists the blocking links.
     * Both branches end inside one fieldset.
     */
    public String datosAulasDelUsuario(Long idPersona) throws Exception {
        String html = "";
        try{
            // Base AJAX URL ending in ajaxAccion=, so an action name can be appended directly. For
            // example, appending EliminarPersona&idPersonaElim=42 yields
            // ...ajaxAccion=EliminarPersona&idPersonaElim=42.
            String pagina_ajax = pagina.getPathPaginas()
                    + "ajax_metodo_generico.jsp" + "?"
                    + "ajaxInvocadoPor" + "=SecretariaCampus&"
                    + "ajaxSubseccion" + "=GestionarUsuarios&"
                    + "ajaxAccion" + "=" ;
            html += " <fieldset>\n  <legend>Organizaciones y aulas del usuario</legend>\n";
            // Rows are collected here first and table markup is emitted only at the end, because
            // finding no rows at all switches the method to the deletion check.
            String htmlTablaOrg = "";
            String htmlTablaAulas = "";
            ContenidoSeguimientoUsuario contenidoSeguimientoUsuario = new ContenidoSeguimientoUsuario(pagina);
            // Target of every role link in the classroom table. InvocadoPor=GestionarPersona is
            // appended after an ampersand, and the per-role parameters follow it.
            String pathSeguimiento = contenidoSeguimientoUsuario.getPathNombrePagina()
                    + "&InvocadoPor=GestionarPersona";

            ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);

            // All organization types sorted ascending by their orden field, so organization rows
            // come out grouped by type in that order.
            Vector tiposOrgs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending", "");

            for (int i = 0; i < tiposOrgs.size(); i++) {
                TipoOrganizacion tipoOrg = (TipoOrganizacion) tiposOrgs.elementAt(i);
                // Organizations of this type that ControlOrganizacion reports for the person; an
                // empty result adds no rows for this type.
                Vector organizaciones = controlOrganizacion.getOrganizacionesUsuario(idPersona, tipoOrg.getId());

                for (int indiceOrganizacion = 0; indiceOrganizacion < organizaciones.size(); indiceOrganizacion++) {
                    Organizacion organizacion = (Organizacion) organizaciones.elementAt(indiceOrganizacion);
                    // getAulasOrganizacionUsuario with false supplies the rows labelled Activa,
                    // and getAulasHistoricasTodasOrganizacionUsuario the rows labelled Historial.
                    // Their sizes fill the two count columns of the organization row.
                    Vector cursosActivos = controlOrganizacion.getAulasOrganizacionUsuario(organizacion.getId(), idPersona, false);
                    Vector cursosHistorial = controlOrganizacion.getAulasHistoricasTodasOrganizacionUsuario(organizacion.getId(), idPersona);
                    // Matches participant records whose aula id equals the organization id and
                    // whose persona is this person. The first match supplies the row id, and all
                    // matches supply the roles.
                    String filtroPart = "aula.id==" + organizacion.getId() + " && persona.id==" + idPersona;

                    // This query uses the two-argument overload with only a filter, so the order
                    // of participants, and therefore which one counts as first, is whatever the
                    // query returns.
                    Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtroPart);
                    Participante part=null;
                    if (participantes.size() > 0) {

                        // Only the first participant's id goes into the idObj column, and that id
                        // is what the organization delete script sends as idParticipanteElim.
                        part = (Participante) participantes.elementAt(0);
                    }
                    htmlTablaOrg += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "'>\n";
                    // First cell is the idObj column, matching the first header cell of
                    // tablaOrganizacionesUsuarios.
                    htmlTablaOrg += " <td>" + part.getId() + "</td>\n";
                    // Type and organization names are HTML-escaped; the role names below are
                    // written as returned.
                    htmlTablaOrg += " <td>" + escaparHTML(tipoOrg.getNombre()) + "</td>\n";
                    htmlTablaOrg += " <td>" + escaparHTML(organizacion.getNombre()) + "</td>\n";
                    // Counts are written as plain numbers; the delete script later compares these
                    // cell values to the string '0' before allowing removal.
                    htmlTablaOrg += " <td>" + cursosActivos.size() + "</td>\n";
                    htmlTablaOrg += " <td>" + cursosHistorial.size() + "</td>\n";
                    String roles = "";
                    // One role name per participant record, joined by <br/> with none after the
                    // last. Two records with roles A and B give the cell A<br/>B, and a single
                    // record gives just A.
                    for (int p = 0; p < participantes.size(); p++) {
                        Participante partic = (Participante) participantes.elementAt(p);
                        roles += partic.getTipoUsuario().getNombreSingular() + (p < participantes.size() - 1 ? "<br/>" : "");

                    }
                    htmlTablaOrg += " <td>" + roles + "</td>\n";
                    htmlTablaOrg += "</tr>";

                    // One row per active classroom. Participants are queried again per classroom
                    // because a person's roles differ from classroom to classroom.
                    for (int ca = 0; ca < cursosActivos.size(); ca++) {
                        Aula aula = (Aula) cursosActivos.elementAt(ca);
                        String filtroPartAula = "aula.id==" + aula.getId() + " && persona.id==" + idPersona;
                        // Matches participants by this classroom's id and the person's id; the
                        // first one gives the row id and every one of them gives a role link.
                        Vector participantesAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtroPartAula);
                        Participante partA=null;
                        if (participantesAula.size() > 0) {

                            partA = (Participante) participantesAula.elementAt(0);
                        }
                        htmlTablaAulas += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "'>\n";
                        // The row id is the first participant of this classroom, which the
                        // classroom delete script sends as idParticipanteElim.
                        htmlTablaAulas += " <td>" + partA.getId() + "</td>\n";
                        // Organization name repeats on every classroom row so the flat classroom
                        // table still shows which organization each row came from.
                        htmlTablaAulas += " <td>" + escaparHTML(organizacion.getNombre()) + "</td>\n";
                        htmlTablaAulas += " <td>" + escaparHTML(aula.getNombre()) + "</td>\n";
                        htmlTablaAulas += " <td>Activa</td>\n";
                        String rolesAula = "";
                        for (int p = 0; p < participantesAula.size(); p++) {
                            Participante partic = (Participante) participantesAula.elementAt(p);

                            // Each role becomes a link to the tracking page for this person, role
                            // type and classroom, with all three ids read from the participant
                            // itself. Separators follow the same no-trailing-<br/> rule as the
                            // organization roles.
                            rolesAula += "<a href=\""
                                    + pathSeguimiento + "&"
                                    + "idPersona" + "=" + partic.getPersona().getId() + "&"
                                    + "idTipoUsuario" + "=" + partic.getTipoUsuario().getId() + "&"
                                    + "idAulaSel" + "=" + partic.getAula().getId() + "\" "
                                    + "title=\"Ver desempeño en el aula\"  "
                                    + ">" + partic.getTipoUsuario().getNombreSingular() + "</a>"
                                    + (p < participantesAula.size() - 1 ? "<br/>" : "");
                        }
                        htmlTablaAulas += " <td>" + rolesAula + "</td>\n";
                        htmlTablaAulas += "</tr>";
                    }
                    // Historical classrooms use the same row layout and participant lookup as
                    // active ones; only the type column differs.
                    for (int ca = 0; ca < cursosHistorial.size(); ca++) {
                        Aula aula = (Aula) cursosHistorial.elementAt(ca);
                        String filtroPartAula = "aula.id==" + aula.getId() + " && persona.id==" + idPersona;
                        Vector participantesAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtroPartAula);
                        Participante partA=null;
                        if (participantesAula.size() > 0) {

                            partA = (Participante) participantesAula.elementAt(0);
                        }
                        htmlTablaAulas += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "'>\n";
                        htmlTablaAulas += " <td>" + partA.getId() + "</td>\n";
                        htmlTablaAulas += " <td>" + escaparHTML(organizacion.getNombre()) + "</td>\n";
                        htmlTablaAulas += " <td>" + escaparHTML(aula.getNombre()) + "</td>\n";
                        // The type column reads Historial followed by the year Utils.anio extracts
                        // from the classroom's creation date.
                        htmlTablaAulas += " <td>Historial " + Utils.anio(aula.getFechaCreacion()) + "</td>\n";
                        String rolesAula = "";
                        for (int p = 0; p < participantesAula.size(); p++) {
                            Participante partic = (Participante) participantesAula.elementAt(p);
                            rolesAula += "<a href=\""
                                    + pathSeguimiento + "&"
                                    + "idPersona" + "=" + partic.getPersona().getId() + "&"
                                    + "idTipoUsuario" + "=" + partic.getTipoUsuario().getId() + "&"
                                    + "idAulaSel" + "=" + partic.getAula().getId() + "\" "
                                    + "title=\"Ver desempeño en el aula\"  "
                                    + ">" + partic.getTipoUsuario().getNombreSingular() + "</a>"
                                    + (p < participantesAula.size() - 1 ? "<br/>" : "");
                        }
                        htmlTablaAulas += " <td>" + rolesAula + "</td>\n";
                        htmlTablaAulas += "</tr>";
                    }
                }
            }

            // Classrooms of class Curso and type TIPO_AULAS.CURSO that belong to no organization
            // for this person. The call with false feeds the rows labelled Activa, and the call
            // with true feeds those labelled Historial.
            Vector aulasACActivas = controlOrganizacion.getAulasSinOrganizacionUsuario("persistencia.dominio.Curso", idPersona, TIPO_AULAS.CURSO, false);
            Vector aulasACHistorial = controlOrganizacion.getAulasSinOrganizacionUsuario("persistencia.dominio.Curso", idPersona, TIPO_AULAS.CURSO, true);
            // The Area Central summary row is added only when at least one such classroom exists.
            // Its id and roles cells are dashes, and since at least one of its counts is above
            // zero, the organization delete script refuses it.
            if ((aulasACActivas.size() > 0) || (aulasACHistorial.size() > 0)) {
                htmlTablaOrg += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "'>\n";
                htmlTablaOrg += " <td> - </td>\n";
                htmlTablaOrg += " <td> Niguna</td>\n";
                htmlTablaOrg += " <td> Area Central </td>\n";
                htmlTablaOrg += " <td>" + aulasACActivas.size() + "</td>\n";
                htmlTablaOrg += " <td>" + aulasACHistorial.size() + "</td>\n";
                htmlTablaOrg += " <td> - </td>\n";
                htmlTablaOrg += "</tr>";

                // Same per-classroom row as above, except the organization column is fixed to Area
                // Central.
                for (int ca = 0; ca < aulasACActivas.size(); ca++) {
                    Aula aula = (Aula) aulasACActivas.elementAt(ca);
                    String filtroPartAula = "aula.id==" + aula.getId() + " && persona.id==" + idPersona;
                    Vector participantesAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtroPartAula);
                    Participante partA=null;
                    if (participantesAula.size() > 0) {

                        partA = (Participante) participantesAula.elementAt(0);
                    }
                    htmlTablaAulas += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "'>\n";
                    // As in the other classroom rows, the first participant's id becomes idObj for
                    // the classroom delete script.
                    htmlTablaAulas += " <td>" + partA.getId() + "</td>\n";

                    htmlTablaAulas += " <td> Area Central </td>\n";
                    htmlTablaAulas += " <td>" + escaparHTML(aula.getNombre()) + "</td>\n";
                    htmlTablaAulas += " <td>Activa</td>\n";
                    String rolesAula = "";
                    for (int p = 0; p < participantesAula.size(); p++) {
                        Participante partic = (Participante) participantesAula.elementAt(p);
                        rolesAula += "<a href=\""
                                + pathSeguimiento + "&"
                                + "idPersona" + "=" + partic.getPersona().getId() + "&"
                                + "idTipoUsuario" + "=" + partic.getTipoUsuario().getId() + "&"
                                + "idAulaSel" + "=" + partic.getAula().getId() + "\" "
                                + "title=\"Ver desempeño en el aula\"  "
                                + ">" + partic.getTipoUsuario().getNombreSingular() + "</a>"
                                + (p < participantesAula.size() - 1 ? "<br/>" : "");
                    }
                    htmlTablaAulas += " <td>" + rolesAula + "</td>\n";
                    htmlTablaAulas += "</tr>";

                }
                // Historical Area Central classrooms: the type column again carries Historial and
                // the creation year.
                for (int ca = 0; ca < aulasACHistorial.size(); ca++) {
                    Aula aula = (Aula) aulasACHistorial.elementAt(ca);
                    String filtroPartAula = "aula.id==" + aula.getId() + " && persona.id==" + idPersona;
                    Vector participantesAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtroPartAula);
                    Participante partA=null;
                    if (participantesAula.size() > 0) {

                        partA = (Participante) participantesAula.elementAt(0);
                    }
                    htmlTablaAulas += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "'>\n";
                    htmlTablaAulas += " <td>" + partA.getId() + "</td>\n";
                    htmlTablaAulas += " <td> Area Central</td>\n";
                    htmlTablaAulas += " <td>" + escaparHTML(aula.getNombre()) + "</td>\n";
                    htmlTablaAulas += " <td>Historial " + Utils.anio(aula.getFechaCreacion()) + "</td>\n";
                    String rolesAula = "";
                    for (int p = 0; p < participantesAula.size(); p++) {
                        Participante partic = (Participante) participantesAula.elementAt(p);
                        rolesAula += "<a href=\""
                                + pathSeguimiento + "&"
                                + "idPersona" + "=" + partic.getPersona().getId() + "&"
                                + "idTipoUsuario" + "=" + partic.getTipoUsuario().getId() + "&"
                                + "idAulaSel" + "=" + partic.getAula().getId() + "\" "
                                + "title=\"Ver desempeño en el aula\"  "
                                + ">" + partic.getTipoUsuario().getNombreSingular() + "</a>"
                                + (p < participantesAula.size() - 1 ? "<br/>" : "");
                    }
                    htmlTablaAulas += " <td>" + rolesAula + "</td>\n";
                    htmlTablaAulas += "</tr>";
                }
            }


            // Both row strings empty means no organization or classroom membership was found,
            // which leads to the check for other records instead of the tables.
            if ((htmlTablaOrg.length() <= 0) && (htmlTablaAulas.length() <= 0)) {
                // Delete URL for the whole person. It is built here but rendered only if every
                // check below finds zero records.
                String paginaEliminarPersona = pagina_ajax+"EliminarPersona&idPersonaElim=" + idPersona;
                html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","El usuario no esta asignado a ninguna aula u organización");
                String htmlOtrosVinculos = "";

                // Most checks reuse one of two filters, persona.id or autor.id equal to this
                // person; the rest use a field specific to the entity. Each check adds a list item
                // only when its count is above zero.
                String filtroAtributoPersona = "persona.id==" + idPersona;
                String filtroAtributoAutor = "autor.id==" + idPersona;
                Vector datosAccesoPagina = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AccesoPagina", filtroAtributoPersona);
                if (datosAccesoPagina.size() > 0)
                    htmlOtrosVinculos += "<li> Posee " + datosAccesoPagina.size() + " registros de AccesoPagina  </li>";

                Vector datosActividad = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Actividad", filtroAtributoPersona);
                if (datosActividad.size() > 0)
                    htmlOtrosVinculos += "<li> Es autor de " + datosActividad.size() + " Actividades </li>";

                Vector datosAgenda = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Agenda", filtroAtributoPersona);
                if (datosAgenda.size() > 0)
                    htmlOtrosVinculos += "<li> Posee " + datosAgenda.size() + " Contactos en su agenda </li>";

                // Agenda is queried twice, once with the person as owner and once with the person
                // as the stored contact, giving two separate list items.
                String filtroAgenda2 = "contacto.id==" + idPersona;
                Vector datosAgenda2 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Agenda", filtroAgenda2);
                if (datosAgenda2.size() > 0)
                    htmlOtrosVinculos += "<li> Esta registrado como contacto de " + datosAgenda2.size() + " usuarios del sistema </li>";


                Vector datosArchivo = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", filtroAtributoAutor);
                if (datosArchivo.size() > 0)
                    htmlOtrosVinculos += "<li> Es autor de " + datosArchivo.size() + " archivos.</li>";

                Vector datosArchivoCompartidoAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ArchivoCompartidoAula", filtroAtributoPersona);
                if (datosArchivoCompartidoAula.size() > 0)
                    htmlOtrosVinculos += "<li> Es autor de " + datosArchivoCompartidoAula.size() + " archivos compartidos </li>";

                Vector datosArchivoVersionado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ArchivoVersionado", filtroAtributoAutor);
                if (datosArchivoVersionado.size() > 0)
                    htmlOtrosVinculos += "<li> Es autor de " + datosArchivoVersionado.size() + " archivos versionados </li>";

                String filtroAula = "creadaPor.id==" + idPersona;
                Vector datosAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Aula", filtroAula);
                if (datosAula.size() > 0)
                    htmlOtrosVinculos += "<li> Ha creado " + datosAula.size() + " aulas o comisiones </li>";

                Vector datosCuentaCorreo = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CuentaCorreo", filtroAtributoPersona);
                if (datosCuentaCorreo.size() > 0)
                    htmlOtrosVinculos += "<li> Posee " + datosCuentaCorreo.size() + " registros de CuentaCorreo </li>";

                Vector datosDescargaMaterial = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaMaterial", filtroAtributoPersona);
                if (datosDescargaMaterial.size() > 0)
                    htmlOtrosVinculos += "<li> Ha descargado " + datosDescargaMaterial.size() + " materiales </li>";

                // Messages are counted by the receptor field, so received internal messages alone
                // are enough to block deletion.
                String filtroDestinatario = "receptor.id==" + idPersona;
                Vector datosDestinatario = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Destinatario", filtroDestinatario);
                if (datosDestinatario.size() > 0)
                    htmlOtrosVinculos += "<li> Ha recibido " + datosDestinatario.size() + " Mensajes internos </li>";

                // Counts rows where this person is the registered docente of a requested
                // classroom.
                String filtroDocenteSolicitado = "docenteRegistrado.id==" + idPersona;
                Vector datosDocenteSolicitado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DocenteSolicitado", filtroDocenteSolicitado);
                if (datosDocenteSolicitado.size() > 0)
                    htmlOtrosVinculos += "<li> Ha sido solicitado como docente en la creación de " + datosDocenteSolicitado.size() + " aulas</li>";

                Vector datosEncuestaSiatPersona = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EncuestaSiatPersona", filtroAtributoPersona);
                if (datosEncuestaSiatPersona.size() > 0)
                    htmlOtrosVinculos += "<li> Posee " + datosEncuestaSiatPersona.size() + " registros de EncuestaSiatPersona </li>";

                // Evaluacion is read with the four-argument overload and the same persona filter.
                // The EvaluacionFinalizada, PreguntaEx and ExamenFinalizado checks use that
                // overload too.
                Vector datosEvaluacion = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Evaluacion", "", filtroAtributoPersona, true);
                if (datosEvaluacion.size() > 0)
                    htmlOtrosVinculos += "<li> Es autor de " + datosEvaluacion.size() + " evaluaciones </li>";

                String filtroEvaluacionFinalizada = "alumno.id==" + idPersona;
                Vector datosEvaluacionFinalizada = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EvaluacionFinalizada", "", filtroEvaluacionFinalizada, true);
                if (datosEvaluacionFinalizada.size() > 0)
                    htmlOtrosVinculos += "<li> Ha realizado " + datosEvaluacionFinalizada.size() + " evaluaciones</li>";

                Vector datosFavorito = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Favorito", filtroAtributoPersona);
                if (datosFavorito.size() > 0)
                    htmlOtrosVinculos += "<li> Posee " + datosFavorito.size() + " registros de Favorito </li>";

                Vector datosForo = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Foro", filtroAtributoAutor);
                if (datosForo.size() > 0)
                    htmlOtrosVinculos += "<li> Es autor de " + datosForo.size() + " foros</li>";

                Vector datosInvitacion = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Invitacion", filtroAtributoPersona);
                if (datosInvitacion.size() > 0)
                    htmlOtrosVinculos += "<li> Posee " + datosInvitacion.size() + " invitaciones a grupos </li>";

                Vector datosLog = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Log", filtroAtributoPersona);
                if (datosLog.size() > 0)
                    htmlOtrosVinculos += "<li> Posee " + datosLog.size() + " registros de  Log </li>";

                Vector datosMensaje = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje", filtroAtributoPersona);
                if (datosMensaje.size() > 0)
                    htmlOtrosVinculos += "<li> Posee " + datosMensaje.size() + " mensajes de Foro o relacionados con el envio de mail </li>";

                Vector datosMensajeIngreso = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.MensajeIngreso", filtroAtributoAutor);
                if (datosMensajeIngreso.size() > 0)
                    htmlOtrosVinculos += "<li> Es autor de " + datosMensajeIngreso.size() + " mensajes al Inicio </li>";

                // Nota is counted by persona and then by personaRealizoEntrega, and
                // CalificacionActividad by autorDevolucion and autorCalificacion, so one person
                // can add up to four separate items here.
                Vector datosNota = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Nota", filtroAtributoPersona);
                if (datosNota.size() > 0)
                    htmlOtrosVinculos += "<li> Posee " + datosNota.size() + " entregas de actividades </li>";

                String filtroNota2 = "personaRealizoEntrega.id==" + idPersona;
                Vector datosNota2 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Nota", filtroNota2);
                if (datosNota2.size() > 0)
                    htmlOtrosVinculos += "<li> Posee " + datosNota2.size() + " entregas de actividades grupales </li>";

                String filtroNota4 = "autorDevolucion.id==" + idPersona;
                Vector datosNota4 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CalificacionActividad", filtroNota4);
                if (datosNota4.size() > 0)
                    htmlOtrosVinculos += "<li> Ha sido el autor de " + datosNota4.size() + " devoluciones de actividades </li>";

                String filtroNota3 = "autorCalificacion.id==" + idPersona;
                Vector datosNota3 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CalificacionActividad", filtroNota3);
                if (datosNota3.size() > 0)
                    htmlOtrosVinculos += "<li> Ha sido el autor de " + datosNota3.size() + " calificaciones de actividades </li>";

                Vector datosPedidoInforme = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PedidoInforme", filtroAtributoPersona);
                if (datosPedidoInforme.size() > 0)
                    htmlOtrosVinculos += "<li> Posee" + datosPedidoInforme.size() + " registros de PedidoInforme </li>";

                // PersonaArchivoCompartida is checked from both sides: as the person a file was
                // shared with, and as personaDueniaDelArchivo.
                Vector datosPersonaArchivoCompartido = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PersonaArchivoCompartida", filtroAtributoPersona);
                if (datosPersonaArchivoCompartido.size() > 0)
                    htmlOtrosVinculos += "<li> Han compartido " + datosPersonaArchivoCompartido.size() + " archivos con esta persona </li>";

                String filtroPersonaArchivoCompartido2 = "personaDueniaDelArchivo.id==" + idPersona;
                Vector datosPersonaArchivoCompartido2 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PersonaArchivoCompartida", filtroPersonaArchivoCompartido2);
                if (datosPersonaArchivoCompartido2.size() > 0)
                    htmlOtrosVinculos += "<li> Es autor de " + datosPersonaArchivoCompartido2.size() + " archivos compartidos con personas </li>";

                Vector datosPersonaAreaInteres = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PersonaAreaInteres", filtroAtributoPersona);
                if (datosPersonaAreaInteres.size() > 0)
                    htmlOtrosVinculos += "<li> Posee " + datosPersonaAreaInteres.size() + " registros de PersonaAreaInteres</li>";

                Vector datosPersonaMensajeIngreso = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PersonaMensajeIngreso", filtroAtributoPersona);
                if (datosPersonaMensajeIngreso.size() > 0)
                    htmlOtrosVinculos += "<li> Ha visualizado " + datosPersonaMensajeIngreso.size() + " mensajes al inicio </li>";

                Vector datosPersonaPermisoAcceso = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PersonaPermisoAcceso", filtroAtributoPersona);
                if (datosPersonaPermisoAcceso.size() > 0)
                    htmlOtrosVinculos += "<li> Posee " + datosPersonaPermisoAcceso.size() + " registros en PersonaPermisoAcceso </li>";

                Vector datosPlantillaPermiso = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PlantillaPermiso", filtroAtributoAutor);
                if (datosPlantillaPermiso.size() > 0)
                    htmlOtrosVinculos += "<li> Es el autor de " + datosPlantillaPermiso.size() + " plantillas de permiso </li>";

                // PlantillaPermiso is counted by author and again by modificadoPor.
                String filtroPlantillaPermiso2 = "modificadoPor.id==" + idPersona;
                Vector datosPlantillaPermiso2 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PlantillaPermiso", filtroPlantillaPermiso2);
                if (datosPlantillaPermiso2.size() > 0)
                    htmlOtrosVinculos += "<li> Ha modificado " + datosPlantillaPermiso2.size() + " plantillas de permiso </li>";

                Vector datosPreguntaEx = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaEx", "", filtroAtributoPersona, true);
                if (datosPreguntaEx.size() > 0)
                    htmlOtrosVinculos += "<li> Es el autor de " + datosPreguntaEx.size() + " preguntas de evaluaciones </li>";

                Vector datosRespuesta = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Respuesta", filtroAtributoPersona);
                if (datosRespuesta.size() > 0)
                    htmlOtrosVinculos += "<li> Posee " + datosRespuesta.size() + " registros de Respuesta </li>";

                Vector datosSeguimientoAcceso = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoAcceso", filtroAtributoPersona);
                if (datosSeguimientoAcceso.size() > 0)
                    htmlOtrosVinculos += "<li> Posee " + datosSeguimientoAcceso.size() + " registros de SeguimientoAcceso </li>";

                Vector datosSeguimientoAccesoElemento = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoAccesoElemento", filtroAtributoPersona);
                if (datosSeguimientoAccesoElemento.size() > 0)
                    htmlOtrosVinculos += "<li>  Posee " + datosSeguimientoAccesoElemento.size() + " registros de SeguimientoAccesoElemento </li>";

                Vector datosSeguimientoAlmacenamientoMaterial = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoAlmacenamientoMaterial", filtroAtributoPersona);
                if (datosSeguimientoAlmacenamientoMaterial.size() > 0)
                    htmlOtrosVinculos += "<li> Posee " + datosSeguimientoAlmacenamientoMaterial.size() + " registros de SeguimientoAlmacenamientoMaterial </li>";

                // SeguimientoAlmacenamientoMaterial is counted by persona and again with the
                // person as responsable.
                String filtroSeguimientoAlmacenamientoMaterial2 = "responsable.id==" + idPersona;
                Vector datosSeguimientoAlmacenamientoMaterial2 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoAlmacenamientoMaterial", filtroSeguimientoAlmacenamientoMaterial2);
                if (datosSeguimientoAlmacenamientoMaterial2.size() > 0)
                    htmlOtrosVinculos += "<li> Es responsable de " + datosSeguimientoAlmacenamientoMaterial2.size() + " resoluciones de Solicitud de almacenamiento para materiales </li>";

                Vector datosSesionChat = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SesionChat", filtroAtributoPersona);
                if (datosSesionChat.size() > 0)
                    htmlOtrosVinculos += "<li> Posee " + datosSesionChat.size() + " registros de SesionChat </li>";

                // Classroom requests are matched on the solicitante field.
                String filtroSolicitudAula = "solicitante.id==" + idPersona;
                Vector datosSolicitudAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SolicitudAula", filtroSolicitudAula);
                if (datosSolicitudAula.size() > 0)
                    htmlOtrosVinculos += "<li> Ha solicitado la creacion de " + datosSolicitudAula.size() + " aulas </li>";

                Vector datosTexto = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", filtroAtributoPersona);
                if (datosTexto.size() > 0)
                    htmlOtrosVinculos += "<li> Posee " + datosTexto.size() + " registros de Texto </li>";

                Vector datosTipoCalificacion = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoCalificacion", filtroAtributoAutor);
                if (datosTipoCalificacion.size() > 0)
                    htmlOtrosVinculos += "<li> Ha creado " + datosTipoCalificacion.size() + " tipos de calificaciones para actividades </li>";

                Vector datosSegExams = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoExamen", filtroAtributoPersona);
                if (datosSegExams.size() > 0)
                    htmlOtrosVinculos += "<li> Esta vinculado a " + datosSegExams.size() + " registros de seguimiento en la realización de un examen </li>";

                Vector datosIAP = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", filtroAtributoPersona);
                if (datosIAP.size() > 0)
                    htmlOtrosVinculos += "<li> Es responsable de " + datosIAP.size() + " registros de ItemAulaPermiso </li>";

                Vector datosExFinalizado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", "", filtroAtributoPersona, true);
                if (datosExFinalizado.size() > 0)
                    htmlOtrosVinculos += "<li> Ha calificado " + datosExFinalizado.size() + " examenes </li>";

                // Participants and commission participants that this person added, found through
                // the agregadoPor field.
                String filtroOtrasPersonasAtributoAgregadoPor = "agregadoPor.id==" + idPersona;
                Vector datosParticipanteAgrPor = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtroOtrasPersonasAtributoAgregadoPor);
                if (datosParticipanteAgrPor.size() > 0)
                    htmlOtrosVinculos += "<li> Ha agregado " + datosParticipanteAgrPor.size() + " participantes </li>";

                Vector datosPartComisionAgrPor = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", filtroOtrasPersonasAtributoAgregadoPor);
                if (datosPartComisionAgrPor.size() > 0)
                    htmlOtrosVinculos += "<li> Ha agregado " + datosPartComisionAgrPor.size() + " participantes a comisiones </li>";

                Vector datosVideoAutor = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Videoconferencia", filtroAtributoAutor);
                if (datosVideoAutor.size() > 0)
                    htmlOtrosVinculos += "<li> Es el autor de " + datosVideoAutor.size() + " Videoconferencias </li>";

                // vars declares a query variable named persona. Each filter below binds it to an
                // element of a collection field and requires that element's id to equal this
                // person's, so it matches objects whose collection contains the person.
                String vars = "Persona persona";
                String filtroEvals = "compartirCon.contains(persona) & (" + filtroAtributoPersona + ")";
                Vector evaluaciones = persistencia.getObjectosPorClase("persistencia.dominio.Evaluacion", "", filtroEvals, vars, "", null, null, null, true);
                if (evaluaciones.size() > 0)
                    htmlOtrosVinculos += "<li> Han compartido " + evaluaciones.size() + " Evaluaciones con esta persona </li>";

                // Foro and Videoconferencia reuse the same moderadores pattern; Videoconferencia
                // is also checked through participantes.
                String filtroForoMod = "moderadores.contains(persona) & (" + filtroAtributoPersona + ")";
                Vector foros = persistencia.getObjectosPorClase("persistencia.dominio.Foro", "", filtroForoMod, vars, "", null, null, null, true);
                if (foros.size() > 0)
                    htmlOtrosVinculos += "<li> Ha moderado " + foros.size() + " Foros</li>";

                String filtroEvalsAlumnos = "alumnos.contains(persona) & (" + filtroAtributoPersona + ")";
                Vector evaluacionesAlumnos = persistencia.getObjectosPorClase("persistencia.dominio.Evaluacion", "", filtroEvalsAlumnos, vars, "", null, null, null, true);
                if (evaluacionesAlumnos.size() > 0)
                    htmlOtrosVinculos += "<li> Han creado " + evaluacionesAlumnos.size() + " Evaluaciones para esta persona especificamente</li>";

                String filtroVidMod = "moderadores.contains(persona) & (" + filtroAtributoPersona + ")";
                Vector videoconfMod = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia", "", filtroVidMod, vars, "", null, null, null, true);
                if (videoconfMod.size() > 0)
                    htmlOtrosVinculos += "<li> Ha moderado " + videoconfMod.size() + " Videoconferencias</li>";

                String filtroVidPart = "participantes.contains(persona) & (" + filtroAtributoPersona + ")";
                Vector videoconfPart = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia", "", filtroVidPart, vars, "", null, null, null, true);
                if (videoconfPart.size() > 0)
                    htmlOtrosVinculos += "<li> Han creado " + videoconfPart.size() + " Videoconferencias para esta persona especificamente</li>";

                Vector datosComentarios = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comentario", filtroAtributoPersona);
                if (datosComentarios.size() > 0)
                    htmlOtrosVinculos += "<li> Ha efectuado " + datosComentarios.size() + " comentarios en comunicaciones </li>";

                Vector datosListasCont = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ListaContactos", filtroAtributoAutor);
                if (datosListasCont.size() > 0)
                    htmlOtrosVinculos += "<li> Ha creado " + datosListasCont.size() + " Listas de contactos </li>";

                // ListaContactos is counted both as lists the person authored and as lists whose
                // personas collection contains the person.
                String filtroListasContactosParticip = "personas.contains(persona) & (" + filtroAtributoPersona + ")";
                Vector datosListasContactosParticip = persistencia.getObjectosPorClase("persistencia.dominio.ListaContactos", "", filtroListasContactosParticip, vars, "", null, null, null, true);
                if (datosListasContactosParticip.size() > 0)
                    htmlOtrosVinculos += "<li> Ha sido incluido en " + datosListasContactosParticip.size() + " Listas de contactos </li>";

                // Any collected item blocks deletion: the list is shown with a warning and no
                // delete button is rendered.
                if (htmlOtrosVinculos.length() > 0) {
                    html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("Vinculos de Base de datos que aun posee esta persona","<br><ul>" + htmlOtrosVinculos + "</ul>");
                    html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("","<br>Esta persona posee vinculos de Base de datos que impiden que sea Eliminada");
                } else {
                    // Reached only when every check returned zero. The button loads the
                    // EliminarPersona action into DatosPersona, replacing this whole fragment.
                    html += "<center>"+
                            TagsHTML.botonProgresoJS("Eliminar persona", "Eliminar", "", "",
                                    "$('#DatosPersona').load('" + paginaEliminarPersona + "');",
                                    ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR,"")
                            +"</center>";
                }
            } else {

                // Script for the organization table's Eliminar participante button. It uses the
                // table variable in scope where the button code runs and requires exactly one
                // selected row.
                String jsEliminar="";
                jsEliminar+="          var count = table.rows( { selected: true } ).count();\n";
                jsEliminar+="           if(count!=1){\n";
                jsEliminar+="             alert('Debe seleccionar un registro para eliminar');\n";
                jsEliminar+="           }else{\n";
                // Reads the idObj, Aulas activas and Aulas históricas values of the selected row
                // through DataTables pluck.
                jsEliminar+="               var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
                jsEliminar+="               var pElim1 = table.rows( { selected: true } ).data().pluck( 'Aulas activas' ).toArray();\n";
                jsEliminar+="               var pElim2 = table.rows( { selected: true } ).data().pluck( 'Aulas históricas' ).toArray();\n";
                // Removal goes ahead only when both counts equal the string '0'. A row with 1
                // active and 0 historical classrooms is refused with an alert.
                jsEliminar+="               if(pElim1[0]=='0' && pElim2[0]=='0'){\n";
                jsEliminar+="                 if(confirm('¿Esta seguro que desea eliminar?')){\n";
                // The person id is fixed into the URL on the server, and the selected idObj is
                // concatenated in the browser after idParticipanteElim=. The AJAX response then
                // replaces the content of DatosPersona.
                jsEliminar+="                   var pagina='"+ pagina_ajax+ "EliminarDeOrganizacion"+ "&idPersonaGestionar="+idPersona+ "&idParticipanteElim="+ "'+data[0];\n";
                jsEliminar+="                   $('#DatosPersona').load(pagina);\n";
                jsEliminar+="                 }\n";
                jsEliminar+="               }else{\n";
                jsEliminar+="                 alert('El registro no se puede eliminar porque posee aulas activas o historicas');\n";
                jsEliminar+="               }\n";
                jsEliminar+="           }\n";

                String[] columnas={"Tipo de Organización","Organización","Aulas activas","Aulas históricas","Roles"};
                // Type hints marking targets 3 and 4 as numeric. In the six-column table these are
                // Aulas activas and Aulas históricas, with idObj at target 0.
                String ordenTipo=" { \"type\": \"numeric\", targets: 3 },"+
                        "{ \"type\": \"numeric\", targets: 4 }";
                // Script that turns tablaOrganizacionesUsuarios into an interactive table with the
                // delete button attached. Its first argument must equal the id of the table
                // element emitted next.
                html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaOrganizacionesUsuarios",true,false,true,
                        columnas,2,ordenTipo,true,true,true,
                        pagina.getPathRaiz(),true,true,
                        true,
                        true,
                        true,false,false,"",false,"",true,
                        jQueryUIPluginsTablas.nuevoBoton("Eliminar participante",jsEliminar));

                html += " <table id=\"tablaOrganizacionesUsuarios\"  class='" + ESTILOS_CSS.TABLAS + "' width='100%'  >";

                // Header order must line up with the cells written into htmlTablaOrg: idObj, type,
                // organization, active count, historical count, roles.
                html += "<thead>\n"
                    + " <tr>\n"

                    + " <th>idObj</th>\n"
                    + " <th>Tipo de Organización</th>\n"
                    + " <th>Organización</th>\n"
                    + " <th>Aulas activas</th>\n"
                    + " <th>Aulas históricas</th>\n"
                    + " <th>Roles</th>\n"
                    + " </tr>\n"
                    + " </thead>\n"
                    + " <tbody>\n";
                html += htmlTablaOrg
                    + "</tbody>\n"
                    + "</table><br>\n";

                // Delete script for the classroom table. It mirrors the organization script but
                // has no count check, so any single selected classroom row can be submitted as
                // EliminarDeAula with its participant id.
                String jsEliminarAula="";
                jsEliminarAula+="          var count = table.rows( { selected: true } ).count();\n";
                jsEliminarAula+="           if(count!=1){\n";
                jsEliminarAula+="             alert('Debe seleccionar un registro para eliminar');\n";
                jsEliminarAula+="           }else{\n";
                jsEliminarAula+="               var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
                jsEliminarAula+="                 if(confirm('¿Esta seguro que desea eliminar?')){\n";
                jsEliminarAula+="                   var pagina='"+ pagina_ajax+ "EliminarDeAula"+ "&idPersonaGestionar="+idPersona+ "&idParticipanteElim="+ "'+data[0];\n";
                jsEliminarAula+="                   $('#DatosPersona').load(pagina);\n";
                jsEliminarAula+="                 }\n";
                jsEliminarAula+="           }\n";

                // Column names for the classroom table; the ordering hints argument is left empty.
                String[] columnasA={"Organización","Aula","Tipo aula","Roles"};
                html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaAulasUsuarios",true,false,true,
                        columnasA,2,"",true,true,true,
                        pagina.getPathRaiz(),true,true,
                        true,
                        true,
                        true,false,false,"",false,"",true,
                        jQueryUIPluginsTablas.nuevoBoton("Eliminar participante",jsEliminarAula));
                html += " <table id=\"tablaAulasUsuarios\"  class='" + ESTILOS_CSS.TABLAS + "' width='100%'  >";
                // Header order matches the classroom row cells: idObj, organization, classroom,
                // type, roles.
                html += "<thead>\n"
                        + " <tr>\n"

                        + " <th>idObj</th>\n"
                        + " <th>Organización</th>\n"
                        + " <th>Aula</th>\n"
                        + " <th>Tipo aula</th>\n"
                        + " <th>Roles</th>\n"
                        + " </tr>\n"
                        + " </thead>\n"
                        + " <tbody>\n";
                html += htmlTablaAulas
                        + "</tbody>\n"
                        + "</table>\n";
            }
            // Closes the fieldset opened at the start of the method, for both branches.
            html += " </fieldset>\n ";
            return html;
        } catch (Exception e) {
            e.printStackTrace();
            Utils.generarExcepcion(e, getClass().getSimpleName() + ".java",
                    "datosAulasDelUsuario");
        }

        // Reached only after an exception when the handler returns; the partial html is returned
        // without its closing fieldset.
        return html;
    }

    /**
     * Builds the tipo_doc select with five fixed options, DNI, LE, LC, CI and PASAPORTE, in that
     * order, marking one selected when tipoDoc equals its value exactly. The comparison is
     * case-sensitive, so dni or a value outside the list selects nothing, and the browser then
     * shows the first option. Null is turned into an empty string first so compareTo has a
     * receiver.
     */
    public String generarSelectTipoDoc(String tipoDoc) {
        String resul = "";

        if (tipoDoc == null) {
            tipoDoc = "";
        }
        if (tipoDoc.compareTo("DNI") == 0) {
            resul += "<option value=\"DNI\" selected >DNI</option>";
        } else {
            resul += "<option value=\"DNI\" >DNI</option>";
        }

        if (tipoDoc.compareTo("LE") == 0) {
            resul += "<option value=\"LE\" selected >LE</option>";
        } else {
            resul += "<option value=\"LE\" >LE</option>";
        }

        if (tipoDoc.compareTo("LC") == 0) {
            resul += "<option value=\"LC\" selected >LC</option>";
        } else {
            resul += "<option value=\"LC\" >LC</option>";
        }

        if (tipoDoc.compareTo("CI") == 0) {
            resul += "<option value=\"CI\" selected >CI</option>";
        } else {
            resul += "<option value=\"CI\" >CI</option>";
        }

        if (tipoDoc.compareTo("PASAPORTE") == 0) {
            resul += "<option value=\"PASAPORTE\" selected >PASAPORTE</option>";
        } else {
            resul += "<option value=\"PASAPORTE\" >PASAPORTE</option>";
        }

        // The accumulated options are the last argument, and the select is named tipo_doc, which
        // is the parameter modificarDatosPersona reads back.
        return TagsHTML.inputSelect("tipo_doc", "", "", "", "", "", true, "", false, resul);
    }

    /**
     * Reads the five fields posted by the personal-data form and passes them, with the id, to
     * ControlAdministracion.modificarDatosPersona, returning its string unchanged. Absent
     * parameters are passed on as whatever getParameter gives. After an exception, null is
     * returned if the handler returns.
     */
    public String modificarDatosPersona(Long idPersona)throws Exception{
        try{
        String apellido=pagina.getParameter("apellido");

        String nombres=pagina.getParameter("nombres");
        String tipo_doc=pagina.getParameter("tipo_doc");
        String nroDoc=pagina.getParameter("nroDoc");
        String email=pagina.getParameter("email");
        ControlAdministracion ctrl=new ControlAdministracion(persistencia);
        return ctrl.modificarDatosPersona(idPersona,apellido,nombres,tipo_doc,nroDoc,email);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "modificarDatosPersona");
        }
        return null;
    }

    /**
     * Wrapper that builds a ControlAdministracion for this call and removes the participant record
     * from its organization. The organization table script supplies the id. Returns null if the
     * handler returns after an exception.
     */
    public String eliminarPersonaDeOrganizacion(Long idParticipante)throws Exception {
        try{
            ControlAdministracion ctrl=new ControlAdministracion(persistencia);
            return ctrl.eliminarPersonaDeOrganizacion(idParticipante);
        }catch (Exception ee) {
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "eliminarPersonaDeOrganizacion");
        }
        return null;
    }
    /**
     * Same wrapper shape for removing a participant from a classroom; the id comes from the
     * classroom table script.
     */
    public String eliminarPersonaDeAula(Long idParticipante)throws Exception{
        try{
            ControlAdministracion ctrl=new ControlAdministracion(persistencia);
            return ctrl.eliminarPersonaDeAula(idParticipante);
        }catch (Exception ee) {
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "eliminarPersonaDeAula");
        }
        return null;
    }
    /**
     * Removes the person by id through ControlAdministracion, returning its string result, or null
     * if the handler returns after an exception.
     */
    public String eliminarPersonaSistema(Long idPersona)throws Exception {
        try{
            ControlAdministracion ctrl=new ControlAdministracion(persistencia);
            return ctrl.eliminarPersonaSistema(idPersona);
        }catch (Exception ee) {
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "eliminarPersonaSistema");
        }
        return null;
    }

    /**
     * Replaces the five characters & < > " ' with entities and copies everything else. Each
     * character is handled once, so Tom & Jerry's becomes Tom &amp; Jerry&#39;s with no double
     * escaping. Null in gives null out.
     */
    private static String escaparHTML(String texto) {
        if (texto == null) {
            return null;
        }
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

    private static String escaparJS(String texto) {
        if (texto == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
            if ((c < 128 && Character.isLetterOrDigit(c)) || c == '@' || c == '.' || c == '_' || c == '-') {
                sb.append(c);
            } else {
                // %04x pads to four lowercase hex digits. A char never exceeds 0xFFFF, so four
                // digits always suffice.
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
