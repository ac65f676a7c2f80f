/*
 * Builds the HTML of a course's contact list for the current page, either as two-column cards with
 * photo, name, e-mail and role, or as jQuery data tables with selection buttons for mailing. Each
 * public generator branches on whether the page is a commission or a course, fetches the
 * participant lists through ControlAula, and then delegates. The card layout goes to
 * generarHTMLDatosUsuarios and generarHTMLDatosParticipante. The table layout goes to
 * generarHTMLContactosFormatoTabla. The table path also stores the listed person ids in the HTTP
 * session. eliminarContactosSelecionados removes the participants whose ids arrive in the
 * request's checkboxPersonas parameter.
 */
package helpers.contactos;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.contactos.ContenidoContactosFormatoTabla;
import cliente.pagina.contenido.mensajeriaInterna.ContenidoMensajeriaInterna;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Comision;
import persistencia.dominio.ConfiguracionNotificacion;
import persistencia.dominio.Grupo;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;

import server.aula.ControlAula;
import server.contactos.ControlContactos;
import server.datosPersonales.ControlConfiguracionPersonal;
import server.datosPersonales.ControlDatosPersonales;
import server.inscripcionOnLine.ControlInscripcionOnLine;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsObjetosDominio;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.MailSIAT;

/**
 * Helper de Contactos. Genera el html de los participantes del aula o
 * comision, con y sin formato de tabla.
 * 
 */
public class HelperContactos extends Helper {

    /**
     * Controller built in the constructor from the persistence layer inherited from Helper.
     */
    ControlContactos controlContactos = null;
    /**
     * Shared by most list queries. Some methods declare a local ControlAula of the same name, and
     * eliminarContactosSelecionados reassigns this field.
     */
    ControlAula controlAula = null;
    boolean permisoCorreo = false;

    /**
     * The super call must run first, because it gives access to pagina and persistencia, which
     * both controllers below are built from.
     */
    public HelperContactos(Pagina pagina) {
        super(pagina);
        controlContactos = new ControlContactos(persistencia);
        controlAula = new ControlAula(persistencia);
    }

    /**
     * generarHTMLParTicipantesParaPublica: genera el html del equipo docente
     * y de los invitados, sin formato de tabla.
     * 
     * @return String
     * @throws Exception
     */
    public String generarHTMLParTicipantesParaPublica() throws Exception {
        // Accumulates the card-layout HTML. Whatever has been appended when an exception reaches
        // the outer catch is what the final return sees, provided Utils.generarExcepcion returns
        // normally.
        String html = "";
        try {
            Vector tutores = null;
            Vector colaboradores = null;
            Vector restoDeUsuarios = null;
            Vector invitados = null;
            // A commission page queries by commission id and any other page queries by course id.
            // Both branches fill the same four lists.
            if (pagina instanceof PaginaComision) { // comision
                tutores = controlAula.getParticipantesEncargadoComision(pagina
                        .getIdComision());
                colaboradores = controlAula.getParticipantesTipoUsuarioComision(
                        pagina.getIdComision(), TIPO_USUARIOS.COLABORADOR);
                restoDeUsuarios = controlAula
                        .getParticipantesComisionNoAlumnosNiWebMaster(pagina
                                .getIdComision());
                invitados = controlAula.getParticipantesTipoUsuarioComision(
                        pagina.getIdComision(), TIPO_USUARIOS.INVITADO);
            } else { // aula
                tutores = controlAula.getParticipantesEncargadoAula(pagina
                        .getIdAula());
                colaboradores = controlAula.getParticipantesTipoUsuarioAula(
                        pagina.getIdAula(), TIPO_USUARIOS.COLABORADOR);
                restoDeUsuarios = controlAula
                        .getParticipantesAulaNoAlumnosNiWebMaster(pagina
                                .getIdAula());
                invitados = controlAula.getParticipantesTipoUsuarioAula(pagina
                        .getIdAula(), TIPO_USUARIOS.INVITADO);
            }

            // Colaboradores are appended to the other non-student, non-webmaster users so they
            // render in the same block. The "Equipo Docente" heading is decided after this merge.
            restoDeUsuarios.addAll(colaboradores);

            // Mostrar los profesores, colaboradores y tutores.
            if (!restoDeUsuarios.isEmpty())
                html += "\t<h2>"
                        + pagina.nomenclaturaOTipoUsuario("Equipo Docente",
                                TIPO_USUARIOS.DOCENTE, true, false, null)
                        + "</h2> \n";

            // The form is opened even when every list is empty, and is closed only after the
            // invitados block.
            html += "  <form id=\"form1\" name=\"form1\" method=\"post\" action=\"materia_contacto_tutor.html\">\n";

            boolean permisoSecretaria = false;

            // Any administration permission other than NINGUNO counts. It turns each participant's
            // name into a link that opens the user-info modal.
            permisoSecretaria = (pagina
                    .obtenerPermisoRecurso(RECURSOS.ADMINISTRACION)
                    .compareTo(TIPO_PERMISOS.NINGUNO) != 0);

            // The viewing user's Persona is loaded once and handed unchanged to every
            // generarHTMLDatosUsuarios call.
            Persona usuario = (Persona) persistencia.getObjectoPorId(
                    "persistencia.dominio.Persona", pagina.getIdPersona());

            // The encargados are printed first, with no heading of their own. A horizontal rule
            // separates them from the merged staff list.
            html += generarHTMLDatosUsuarios(tutores, permisoSecretaria,
                    usuario);
            html += TagsHTML.linea();

            html += generarHTMLDatosUsuarios(restoDeUsuarios,
                    permisoSecretaria, usuario);

            // The invitados heading appears only for a non-empty list. generarHTMLDatosUsuarios is
            // still called on an empty list and then contributes only its modal markup.
            if (!invitados.isEmpty())
                html += TagsHTML.linea()
                        + "<h2>"
                        + pagina.nomenclaturaOTipoUsuario("Invitados",
                                TIPO_USUARIOS.INVITADO, true, false, null)
                        + "</h2> \n";

            html += generarHTMLDatosUsuarios(invitados, permisoSecretaria,
                    usuario);

            html += "  </form>\n";

        } catch (Exception ee) {
            // Errors are passed to Utils.generarExcepcion together with the class file name and
            // the method name.
            Utils
                    .generarExcepcion(ee, getClass().getSimpleName()
                            + ".java",
                            "generarHTMLParTicipantesParaPublica");
        }
        return html;
    } // fin de generarHTMLParTicipantesParaPublica()

    /**
     * generarHTMLParicipantes: genera el html de docentes, alumnos y otros
     * participantes, sin formato de tabla.
     * 
     * @return String
     * @throws Exception
     */
    public String generarHTMLParicipantes() throws Exception {
        // Card layout of encargados, students and other participants. form1 wraps the first two
        // groups and form2 wraps the rest.
        String html = "";
        try {
            Vector tutores = null;
            Vector alumnos = null;
            Vector restoDeUsuarios = null;
            // For a commission, students come from getParticipantesComision. For a course, they
            // come from getParticipantes with a null third argument.
            if (pagina instanceof PaginaComision) { // comision
                tutores = controlAula.getParticipantesEncargadoComision(pagina
                        .getIdComision());
                alumnos = controlAula.getParticipantesComision(pagina
                        .getIdComision(), TIPO_USUARIOS.ALUMNO);
                restoDeUsuarios = controlAula
                        .getParticipantesComisionNoAlumnosNiWebMaster(pagina
                                .getIdComision());
            } else { // aula
                tutores = controlAula.getParticipantesEncargadoAula(pagina
                        .getIdAula());
                alumnos = controlAula.getParticipantes(pagina.getIdAula(),
                        TIPO_USUARIOS.ALUMNO, null);
                restoDeUsuarios = controlAula
                        .getParticipantesAulaNoAlumnosNiWebMaster(pagina
                                .getIdAula());
            }

            // Mostrar los profesores y tutores.
            if (!tutores.isEmpty())
                html += "\t<h2>"
                        + pagina.nomenclaturaOTipoUsuario("Docentes",
                                TIPO_USUARIOS.DOCENTE, true, false, null)
                        + "</h2> \n";

            html += "  <form id=\"form1\" name=\"form1\" method=\"post\" action=\"materia_contacto_tutor.html\">\n";

            // Same rule as the public variant: any administration permission other than NINGUNO
            // enables the "more info" links.
            boolean permisoSecretaria = false;

            permisoSecretaria = (pagina
                    .obtenerPermisoRecurso(RECURSOS.ADMINISTRACION)
                    .compareTo(TIPO_PERMISOS.NINGUNO) != 0);

            Persona usuario = (Persona) persistencia.getObjectoPorId(
                    "persistencia.dominio.Persona", pagina.getIdPersona());

            html += generarHTMLDatosUsuarios(tutores, permisoSecretaria,
                    usuario);
            html += TagsHTML.linea();

            // Mostrar los alumnos.
            html += "     <br><h2>"
                    + pagina.nomenclaturaOTipoUsuario("Alumnos",
                            TIPO_USUARIOS.ALUMNO, true, false, null)
                    + "</h2><br>\n";

            html += generarHTMLDatosUsuarios(alumnos, permisoSecretaria,
                    usuario);
            // form1 closes after the students. The remaining participants get their own form2 with
            // a fixed heading.
            html += "  </form>\n";
            // Mostrar los auxiliares, colaboradores e invitados.
            html += "  <form id=\"form2\" name=\"form2\" method=\"post\" action=\"materia_contacto_tutor.html\">\n";
            html += TagsHTML.linea() + "<h2>Otros participantes del aula"
                    + "\t      </h2>\n";
            html += generarHTMLDatosUsuarios(restoDeUsuarios,
                    permisoSecretaria, usuario);
            html += "  </form>\n";

        } catch (Exception ee) {
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "generarHTMLParicipantes");
        }
        return html;
    } // fin de generarHTMLParicipantes()

    /**
     * generarHTMLDatosUsuarios, retorna el html que muestra la información de
     * las personas que son usuarios del aula, a partir de los vectores enviados
     * 
     * @return String
     * @throws Exception
     */

    public String generarHTMLDatosUsuarios(Vector usuarios,
            boolean permisoSecretaria, Persona usuario) throws Exception {
        String html = "";
        try {

            // Walks the list two at a time so each output row holds two participants. For example,
            // with 5 users the loop runs for i = 0, 2 and 4, and the third row has an empty right
            // column.
            for (int i = 0; i < usuarios.size(); i = i + 2) {
                Participante participante1 = (Participante) usuarios
                        .elementAt(i);
                String col1 = "";
                // A participant without a Persona leaves its column as an empty string, but the
                // row is still emitted.
                if (participante1.getPersona() != null) {

                    String tipoUsuario1 = null;
                    // A missing or failing user type is logged and replaced by an empty string, so
                    // one bad record does not abort the list.
                    try {
                        tipoUsuario1 = participante1.getTipoUsuario().getNombre();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        tipoUsuario1 = "";
                    }
                    col1 += generarHTMLDatosParticipante(participante1
                            .getPersona(), tipoUsuario1, permisoSecretaria,
                            usuario);
                }
                String col2 = "";
                // Guards the right column for an odd-length list.
                if (i + 1 < usuarios.size()) {
                    Participante participante2 = (Participante) usuarios
                            .elementAt(i + 1);
                    if (participante2.getPersona() != null) {

                        String tipoUsuario2 = null;
                        try {
                            tipoUsuario2 = participante2.getTipoUsuario()
                                    .getNombre();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            tipoUsuario2 = "";
                        }
                        col2 += generarHTMLDatosParticipante(participante2
                                .getPersona(), tipoUsuario2, permisoSecretaria,
                                usuario);
                    }
                }
                // Each iteration appends one responsive row of two equal columns.
                html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1,
                        col2);
            }

            // The modal whose ids (ventanaModalInfoDelUsuario, DatosModal_InfoDelUsuario) the name
            // links target is appended once per call, after all rows.
            html += UtilsGetHtmlResponsivo
                    .getHTMLVentanaModalActualizaAjax(
                            "ventanaModalInfoDelUsuario", "Informaci\u00f3n del Usuario",
                            "DatosModal_InfoDelUsuario");

            return html;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "generarHTMLDatosUsuarios");
        }
        return html;
    } // fin de generarHTMLDatosUsuarios()

    /**
     * generarHTMLDatosParticipante genera los datos de un participante
     * 
     * @param persona
     *            Persona
     * @param tipoUsuario
     *            String
     * @param permisoSecretaria
     *            boolean
     * @param usuario
     *            Persona
     * @return String
     * @throws Exception
     */

    public String generarHTMLDatosParticipante(Persona persona,
            String tipoUsuario, boolean permisoSecretaria, Persona usuario)
            throws Exception {
        // Produces one padded block: the profile photo on the left, and on the right the name, the
        // e-mail line and the role label.
        String html = "";
        try {

            html += "      <div style='padding:10px;' >\n";
            String col2 = "";

            String htmlMasInfo = "";
            // With administration permission, the name becomes a link that loads
            // mas_info_usuarios.jsp into the modal by AJAX. Without it, the name is plain text.
            if (permisoSecretaria) {
                // The query string carries REFRESH set to the current time in milliseconds, so
                // each render produces a distinct URL, plus idPersona and idAula. An example is
                // mas_info_usuarios.jsp?REFRESH=<millis>&idPersona=42&idAula=7.
                String paginaAjax = pagina.getPathPaginas()
                        + "mas_info_usuarios.jsp?"
                        + "REFRESH"
                        + "="
                        + (new Long(new Date().getTime()))
                        + "&"
                        + "idPersona"
                        + "="
                        + persona.getId()
                        + "&"
                        + "idAula"
                        + "="
                        + pagina.getIdAula();

                // cargarContenidoYAbrirModal receives the content div id, the URL and the modal
                // id. These must match the ids used in getHTMLVentanaModalActualizaAjax.
                String onclick = 
                        "cargarContenidoYAbrirModal('DatosModal_InfoDelUsuario','"
                                + paginaAjax + "','ventanaModalInfoDelUsuario');";

                htmlMasInfo += "<a href=\"javascript:;\" "
                        + "title=\"Ver m&aacute;s Informaci&oacute;n\" "
                        + "onclick=\"" + onclick + "\">"
                        + persona.getNombreYApellido() + "</a>\n";

            } else {
                htmlMasInfo = persona.getNombreYApellido();
            }

            col2 += "      <strong>"
                    + htmlMasInfo + "</strong><br/>\n";

            // A null e-mail prints no e-mail line at all. An empty string or
            // TEXTOS.MAIL_NO_DISPONIBLE prints "No Disponible". Any other value prints the address
            // followed by a mail-sending icon.
            String mailPersona = persona.getEmail();
            if (mailPersona != null) {
                if ((mailPersona.compareTo(TEXTOS.MAIL_NO_DISPONIBLE) != 0)
                        && (mailPersona.compareTo("") != 0)) {

                    col2 += mailPersona
                            + "&nbsp"
                            + UtilsGetHtmlResponsivo
                                    .getHTMLIconoEnvioMailModal(persona
                                            .getEmail()) + "<br/>";

                } else {
                    col2 += "No Disponible<br/>";
                }
            }

            // The role is shown through the page's nomenclature, passing the type name both as the
            // default text and as the user type.
            col2 += pagina.nomenclaturaOTipoUsuario(tipoUsuario, tipoUsuario,
                    false, false, null)
                    + "\n";

            // A two-column layout whose first column is given width 3. The photo goes in that
            // column and the text in the other.
            html += UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(3,

            obtenerFotoPerfil(persona.getId()), col2);

            html += "      </div>\n";
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "generarHTMLDatosParticipante");
        }
        return html;
    } // fin de generarHTMLDatosParticipante()

    /**
     * obtenerFotoPerfil
     * 
     * @param idPersona
     *            Long
     * @return String
     * @throws Exception
     */
    public String obtenerFotoPerfil(Long idPersona) throws Exception {
        // Reloads the Persona by id through ControlDatosPersonales and renders its stored photo
        // path as a large user image, with the full name passed along.
        ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(
                persistencia);
        Persona pers = controlDatosPersonales.getPersona(idPersona);
        String html = "";
        html = UtilsGetHtmlResponsivo.getImagenUsuarioGrande(pers
                .getPathFoto(), pers.getNombreYApellido());
        return html;
    } // fin de obtenerFotoPerfil()

    // *****************************************************************************
    // FUNCIONES PARA GENERAR LOS DATOS DE UN PARTICIPANTE
    // *****************************************************************************
    /**
     * generarHTMLContactosFormatoTabla, genera el html con el contenido de
     * contactos en formato de tabla, a partir de la informacion del vector
     * enviado.
     * 
     * @param seleccionar
     *            boolean
     * @param contactos
     *            Vector
     * @param permisoSecretaria
     *            boolean
     * @param idPersonasListadas
     *            Vector
     * @param usuario
     *            Persona
     * @param idTabla
     *            int
     * @param checks
     *            String
     * @param checksSeleccionarTodos
     *            String
     * @param esAlumno
     *            boolean
     * @param tablaAlumnos
     *            boolean
     * @return String
     * @throws Exception
     */
    private String generarHTMLContactosFormatoTabla(boolean seleccionar,
            Vector contactos, boolean permisoSecretaria,
            Vector idPersonasListadas, Persona usuario, int idTabla,
            String checks, String checksSeleccionarTodos, boolean esAlumno,
            boolean tablaAlumnos) throws Exception {
        // Builds one jQuery data table. leng counts the visible column titles passed to the script
        // generator and must match the number of entries filled into columnas below.
        String html = "";
        try {
            // The base of 4 columns is Apellido, Nombre, Rol or Condicion, and E-mail. The extra
            // columns are added below in the same order in which their titles are placed.
            int leng = 4;
            if (tablaAlumnos && !esAlumno)
                leng++;
            // A course page (not a commission page) gains a Comisiones column only when the course
            // has more than one commission.
            if (pagina instanceof PaginaCurso
                    && !(pagina instanceof PaginaComision)) {
                Vector comisiones = controlAula
                        .getComisionesDelAula(pagina.getIdAula());
                if (comisiones.size() > 1)
                    leng++;
            }
            // On a commission page, a non-student viewer also sees a last-access column.
            if ((pagina instanceof PaginaComision) && (!esAlumno))
                leng++;
            boolean mostrarNotificaciones = false;
            if (pagina instanceof PaginaCurso
                    || pagina instanceof PaginaComision) {
                Aula aula = (Aula) persistencia.getObjectoPorId(
                        "persistencia.dominio.Aula", pagina.getIdAula());
                // Notifications show only if the global switch is on, the course either has no
                // compound course or its compound course sends notification mails, and the course
                // itself sends them.
                mostrarNotificaciones = 
                            DATOS_GENERALES.HABILITAR_NOTIFICACIONES 
                            && (aula.getAulaCompuesta() == null || aula.getAulaCompuesta()
                                    .isEnviarMailsNotificacion())
                            && aula.isEnviarMailsNotificacion();
                if (mostrarNotificaciones) {
                    leng++;
                }
            }
            // Titles are placed by a moving index. For example, for a non-student viewer of a
            // students table in a course with two commissions and notifications on, leng is 7 and
            // the columns run Apellido, Nombre, DNI, Condicion, Comisiones, E-mail personal,
            // Notificaciones habilitadas at indexes 0 to 6.
            String[] columnas = new String[leng];
            columnas[0] = "Apellido";
            columnas[1] = "Nombre";
            int col = 2;
            // In a students table a non-student viewer gets DNI at index 2, which pushes Condicion
            // to index 3. Otherwise Condicion or Rol sits at index 2, and col always ends on that
            // role column.
            if (tablaAlumnos) {
                if (!esAlumno) {
                    columnas[col] = "DNI";
                    col++;
                }
                columnas[col] = "Condicion";
            } else
                columnas[col] = "Rol";
            if (pagina instanceof PaginaCurso
                    && !(pagina instanceof PaginaComision)) {
                Vector comisiones = controlAula
                        .getComisionesDelAula(pagina.getIdAula());
                if (comisiones.size() > 1) {
                    columnas[col + 1] = "Comisiones";
                    col++;
                }
            }
            if ((pagina instanceof PaginaComision) && (!esAlumno)) {
                columnas[col + 1] = "Ult. Acceso";
                col++;
            }
            // The e-mail title always goes right after the last optional column. The notifications
            // title, when present, follows it at col + 2.
            columnas[col + 1] = "E-mail personal";

            if (mostrarNotificaciones) {
                int i = col + 2;
                columnas[i] = "Notificaciones habilitadas";
            }
            // JavaScript for the two DataTables buttons. Each collects the idObj of the selected
            // rows and reads the hidden input "oculto"+id for each one. Ids without such an input
            // are skipped. The joined addresses then either fill toGmail and open dialogoMail, or
            // fill dialogoMailsListado and open datosMails.
            String botonMails = "    {text: 'Enviar mails',\n"
                + "        action: function () {\n"
                + "          var count = table.rows( { selected: true } ).count();\n"
                + "           if(count==0){\n"
                + "             alert('Debe seleccionar uno o mas registros para enviar un mail');\n"
                + "           }else{\n"
                + "             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n"
                + "             var i=0;\n"
                + "  \t\t\t  var destinos=\"\";\n"
                + "             for(i=0;i<data.length;i++){\n"
                + " \t \t\t\tvar auxMailPersona = document.getElementById(\"oculto\"+data[i]);\n"
                + " \t\t\t\tif(auxMailPersona!=null)\n"
                + " \t\t\t\t  destinos += auxMailPersona.value+((i<data.length-1)?\", \":\"\");\n"
                + "             }\n"
                + " \t\t\t  document.getElementById(\"toGmail\").value = destinos;\n"
                + "    \t\t  mostrarCantidadCorreos();\n"
                + "   \t\t  $('#dialogoMail').modal('show');\n"
                + "           }\n"
                + "        }\n"
                + "    },\n"
                + "    {text: 'Listar mails',\n"
                + "        action: function () {\n"
                + "          var count = table.rows( { selected: true } ).count();\n"
                + "           if(count==0){\n"
                + "             alert('Debe seleccionar uno o mas registros para obtener la lista de mails');\n"
                + "           }else{\n"
                + "             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n"
                + "             var i=0;\n"
                + "  \t\t\t  var destinos=\"\";\n"
                + "             for(i=0;i<data.length;i++){\n"
                + " \t \t\t\tvar auxMailPersona = document.getElementById(\"oculto\"+data[i]);\n"
                + " \t\t\t\tif(auxMailPersona!=null)\n"
                + " \t\t\t\t  destinos += auxMailPersona.value+((i<data.length-1)?\", \":\"\");\n"
                + "             }\n"
                + " \t\t\t  document.getElementById(\"dialogoMailsListado\").innerHTML = destinos;\n"
                + "   \t\t  $('#datosMails').modal('show');\n"
                + "           }\n"
                + "        }\n" 
                + "    },\n";
            
            // With internal messaging enabled, a third button opens the messaging page in the same
            // window, adding one IdsPersonas parameter per selected row that has a hidden mail
            // input.
            if(DATOS_GENERALES.HABILITAR_MENSAJERIA_INTERNA){
                ContenidoMensajeriaInterna contMsj = new ContenidoMensajeriaInterna(
                        pagina);
                // Inside this block, pagina names this local URL string. Outside the block, pagina
                // again refers to the page field.
                String pagina = contMsj.getPathNombrePagina()
                        + "&ProvenienteDe=Contactos";

                botonMails += "    {text: 'Enviar Mensaje int.',\n"
                        + "        action: function () {\n"
                        + "          var count = table.rows( { selected: true } ).count();\n"
                        + "           if(count==0){\n"
                        + "             alert('Debe seleccionar uno o mas registros para enviar un mensaje interno');\n"
                        + "           }else{\n"
                        + "             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n"
                        + "             var i=0;\n"
                        + "  \t\t\t  var pagina=\""
                        + pagina
                        + "\";\n"
                        + "             for(i=0;i<data.length;i++){\n"
                        + " \t \t\t\tvar auxMailPersona = document.getElementById(\"oculto\"+data[i]);\n"
                        + " \t\t\t\tif(auxMailPersona!=null)\n"
                        + " \t\t\t\t  pagina = pagina + \"&IdsPersonas=\"+data[i];\n"
                        + "             }\n"
                        + "   \t\t   window.open(pagina,'_self');\n"
                        + "           }\n"
                        + "        }\n"
                        + "    },\n";
            }

            // The table id is "example" plus idTabla, so each table on one page gets its own
            // script binding. The callers pass 1, 2 or 3. The column titles and the button script
            // are handed to the jQuery plugin helper.
            html += jQueryUIPluginsTablas.getHTMLScriptTabla("example" + idTabla,
                    seleccionar, true, true, columnas, 2, "", true, true,
                    false, pagina.getPathRaiz(), true, true, true, true, true,
                    false, false, "", false, "", true,botonMails);

            html += "    <table id=\"example" + idTabla + "\" class='"
                    + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%' > \n";

            html += "        <thead>\n";
            html += "     <tr>\n";
            // The first header is idObj. Its cells hold the persona id, which the button scripts
            // pluck to locate each row's hidden mail input.
            html += "      <th>idObj</th>\n";
            html += "      <th>Apellido</th>\n";
            html += "      <th>Nombre</th>\n";
            // The header cells repeat the same conditions used for the columnas titles, so header
            // and script stay aligned.
            if (tablaAlumnos) {
                if (!esAlumno)
                    html += "      <th>DNI</th>\n";
                html += "      <th>Condicion</th>\n";
            } else
                html += "      <th>Rol</th>\n";
            if (pagina instanceof PaginaCurso
                    && !(pagina instanceof PaginaComision)) {
                Vector comisiones = controlAula
                        .getComisionesDelAula(pagina.getIdAula());
                if (comisiones.size() > 1)
                    html += "        <th>Comisiones</th>\n";
            }
            if ((pagina instanceof PaginaComision) && (!esAlumno))
                html += "        <th>Ult. Acceso</th>\n";
            html += "      <th>E-mail personal</th>\n";

            if (mostrarNotificaciones) {
                html += "      <th>"
                        + UtilsGetHtmlResponsivo
                                .getHTMLPopoverIconoInformacion(
                                        ICONO_FA.NOTIFICACION,
                                        "black",
                                        "",
                                        "Notificaciones habilitadas") + "</th>\n";
            }
            // A single notification-settings controller serves every row of the table.
            ControlConfiguracionPersonal ctrlNotif = new ControlConfiguracionPersonal(
                    persistencia);
            html += "     </tr>\n";

            html += "        </thead>\n";
            html += "        <tbody>\n";

            // AGREGAR USUARIO AL DOCUMENTO.
            int cantMostrar = 0;
            Participante participante;
            Persona persona;
            String tipoUsuario;
            Enumeration enumeration = contactos.elements();
            String mailOcultoPers = "";
            while (enumeration.hasMoreElements()) {
                participante = (Participante) enumeration.nextElement();
                // Participants without a Persona produce no row and are not added to
                // idPersonasListadas.
                if (participante.getPersona() == null)
                    continue;
                    
                persona = participante.getPersona();
                
                // The caller's vector collects every listed person id. The caller later stores it
                // in the session.
                idPersonasListadas.addElement((participante).getPersona()
                        .getId());

                // As in the card layout, a failing user-type lookup falls back to an empty type
                // name.
                try{
                tipoUsuario = participante.getTipoUsuario().getNombre();
                }catch(Exception ex){
                    ex.printStackTrace();
                    tipoUsuario="";
                }
                String mailPersona = "";

                // A hidden input is emitted only when the e-mail is non-null and differs from
                // MAIL_NO_DISPONIBLE, so an empty address still gets one. The inputs are gathered
                // and written after the table.
                mailPersona = participante.getPersona().getEmail();
                if (mailPersona != null
                        && (mailPersona.compareTo(TEXTOS.MAIL_NO_DISPONIBLE) != 0)) {
                    mailOcultoPers += TagsHTML.inputHidden("oculto"
                            + participante.getPersona().getId(), "ocultoMail",
                            mailPersona);
                }

                html += "     <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO
                        + "'> \n";
                html += "       <td>" + (participante).getPersona().getId()
                        + "</td>\n";

                String htmlApellido = "";
                String htmlNombre = "";
                // With administration permission, both surname and first name become links to the
                // same user-info AJAX modal. Otherwise they are plain text.
                if (permisoSecretaria) {

                    String paginaAjax = pagina.getPathPaginas()
                            + "mas_info_usuarios.jsp?"
                            + "REFRESH"
                            + "="
                            + (new Long(new Date().getTime()))
                            + "&"
                            + "idPersona"
                            + "="
                            + participante.getPersona().getId()
                            + "&"
                            + "idAula"
                            + "="
                            + pagina.getIdAula();

                    String onclick = 
                            "cargarContenidoYAbrirModal('DatosModal_InfoDelUsuario','"
                                    + paginaAjax + "','ventanaModalInfoDelUsuario');";

                    htmlApellido += "       <a href=\"javascript:;\" "
                            + "title=\"Ver m&aacute;s Informaci&oacute;n\" "
                            + "onclick=\"" + onclick + "\">"
                            + participante.getPersona().getApellido()
                            + "</a>\n";
                    htmlNombre += "       <a href=\"javascript:;\" "
                            + "title=\"Ver m&aacute;s Informaci&oacute;n\" "
                            + "onclick=\"" + onclick + "\">"
                            + participante.getPersona().getNombre() + "</a>\n";                    

                } else {
                    htmlApellido = participante.getPersona().getApellido();
                    htmlNombre = participante.getPersona().getNombre();
                }

                html += "       <td>" + htmlApellido + "</td>" + "<td>"
                        + htmlNombre + "</td>";
                // The role cell combines the nomenclature label with the participant's condition
                // through UtilsObjetosDominio.
                String condicionRol = UtilsObjetosDominio
                        .mostrarTipoUsuarioSegunCondicionesParticipante(
                                pagina.nomenclaturaOTipoUsuario(tipoUsuario,
                                        tipoUsuario, false, false, null),
                                participante.getCondicion());
                // The DNI cell is written only in a students table viewed by a non-student,
                // matching the DNI column title.
                if (tablaAlumnos) {
                    if (!esAlumno)
                        html += "      <td>"
                                + participante.getPersona().getNumeroDoc()
                                + "</td>\n";
                    html += "      <td>" + condicionRol + "</td>\n";
                } else {
                    html += "      <td>" + condicionRol + "</td>\n";
                }

                html += "         <!-- El vinculo de la direccion de e-mail deberia abrir el webmail del SIAT con \n";
                html += "                la direccion del ususario en el campo 'para' --> \n";
                // Comisiones cell: lists each commission or group of this person in the course. It
                // is emitted only under the same course-page, more-than-one-commission condition
                // as its header.
                if (pagina instanceof PaginaCurso
                        && !(pagina instanceof PaginaComision)) {
                    Vector comisiones = controlAula.getComisionesDelAula(pagina
                            .getIdAula());
                    if (comisiones.size() > 1) {
                        Vector partCom = controlAula
                                .getComisionesParticipantesAula(
                                        pagina.getIdAula(), participante
                                                .getPersona().getId(),
                                        tipoUsuario);
                        html += "       <td>\n";
                        int cantComsPers = 0;
                        for (int i = 0; i < partCom.size(); i++) {
                            ParticipanteComision part = (ParticipanteComision) partCom
                                    .elementAt(i);
                            String tipo = "";
                            // Groups are prefixed with "Grupo: ", and only non-group commissions
                            // are counted in cantComsPers.
                            if (part.getComision() instanceof Grupo)
                                tipo = "Grupo: ";
                            else
                                cantComsPers++;
                            // Non-student viewers see each commission name with a tooltip of its
                            // last access. A date string of "-" is shown as "No accedió".
                            // Otherwise the time of day is appended to the date.
                            if (!esAlumno) {
                                String ultimoAccesoCom = Utils
                                        .getStrSqlDate(part
                                                .getFechaUltimoAcceso());
                                if (ultimoAccesoCom.compareTo("-") == 0) {
                                    ultimoAccesoCom = "No accedi\u00f3";
                                } else {
                                    ultimoAccesoCom += " "
                                            + Utils.getHoraTimestamp(part
                                                    .getFechaUltimoAcceso());
                                }

                                html += "<a title=\"Ult. acceso: "
                                        + ultimoAccesoCom + "\">" + tipo
                                        + part.getComision().getNombre()
                                        + "</a><br/>";
                            } else
                                html += tipo + part.getComision().getNombre()
                                        + "<br/>";
                        }
                        // When the person belongs to more than one real commission, an extra
                        // "Acceso Aula" entry shows the course-level last access, using the same
                        // "-" rule.
                        if (cantComsPers > 1 && !esAlumno) {
                            Participante part = controlAula.getParticipante(
                                    pagina.getIdAula(), persona.getId());
                            String ultimoAccesoAula = Utils.getStrSqlDate(part
                                    .getFechaUltimoAcceso());
                            if (ultimoAccesoAula.compareTo("-") == 0) {
                                ultimoAccesoAula = "No accedi\u00f3";
                            } else {
                                ultimoAccesoAula += " "
                                        + Utils.getHoraTimestamp(part
                                                .getFechaUltimoAcceso());
                            }
                            html += "<a title=\"Ult. acceso al aula: "
                                    + ultimoAccesoAula + "\">Acceso Aula</a>";
                        }
                        html += "       </td>\n";
                    }
                } else if (pagina instanceof PaginaComision && !esAlumno) {
                    ParticipanteComision part = controlAula
                            .getParticipanteComision(pagina.getIdComision(),
                                    persona.getId());
                    String ultimoAccesoCom = Utils.getStrSqlDate(part
                            .getFechaUltimoAcceso())
                            + " "
                            + Utils.getHoraTimestamp(part
                                    .getFechaUltimoAcceso());
                    html += "        <td>" + ultimoAccesoCom + "</td>\n";
                }
                html += "       <td>\n";
                // The e-mail cell: MAIL_NO_DISPONIBLE shows an alert that the person has no
                // e-mail. Any other value, including null, gets an onclick built by MailSIAT for
                // the selected-contacts mail action.
                if ((mailPersona != null)
                        && (mailPersona.compareTo(TEXTOS.MAIL_NO_DISPONIBLE) == 0))
                    html += "       <a style=\"cursor:pointer\" onclick=\"alert('"
                            + persona.getNombre()
                            + " no posee correo electr\u00f3nico en el sistema');\">"
                            + mailPersona + "</a><br>\n";
                else
                    html += "       <a style=\"cursor:pointer\" "

                            + MailSIAT
                                    .onClicEnvioMail(
                                            ACCIONES_A_REALIZAR.ENVIAR_MAIL_CONTACTOS_SELECCIONADOS_EQUIPO_DOCENTE,
                                            "", mailPersona + "", "", "") + ">"
                            + mailPersona + "</a><br>\n";

                html += "       </td>\n";
                if (mostrarNotificaciones) {

                    // The notifications cell reads "Si" unless a configuration exists for this
                    // person and course and it disables notifications. A missing configuration
                    // counts as enabled.
                    ConfiguracionNotificacion confPers = ctrlNotif
                            .getConfiguracionNotificacion(persona.getId(),
                                    pagina.getIdAula());
                    String habNotif = "Si";

                    if (confPers != null
                            && confPers.isDesactivarNotificaciones()) {
                        habNotif = "No";
                    }
                    html += "       <td>" + habNotif + "</td>\n";
                }

                html += "      </tr>\n";

            }
            html += "        </tbody>\n";
            html += "    </table>\n";
            // The hidden mail inputs follow the table, so the button scripts can find them by id.
            html += mailOcultoPers;
            return html;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "generarHTMLContactosFormatoTabla");
        }
        return html;
    }// fin de generarHTMLContactosFormatoTabla()

    // *****************************************************************************
    // FUNCIONES PARA GENERAR LOS DATOS DE UN PARTICIPANTE CON FORMATO TABLA
    // *****************************************************************************

    /**
     * generarHTMLParticipantesFormatoTablaParaPublica: genera las tablas del
     * equipo docente y de los invitados.
     * 
     * @return String
     * @throws Exception
     */
    public String generarHTMLParticipantesFormatoTablaParaPublica()
            throws Exception {
        // Table layout of the staff and invitados, used by the public view. The tables are built
        // with row selection off.
        String html = "";
        try {
            Vector tutores = null;
            Vector colaboradores = null;
            Vector invitados = null;
            Vector restoDeUsuarios = null;
            if (pagina instanceof PaginaComision) { // comision
                tutores = controlAula.getParticipantesEncargadoComision(pagina
                        .getIdComision());
                colaboradores = controlAula.getParticipantesTipoUsuarioComision(
                        pagina.getIdComision(), TIPO_USUARIOS.COLABORADOR);
                restoDeUsuarios = controlAula
                        .getParticipantesComisionNoAlumnosNiWebMaster(pagina
                                .getIdComision());
                invitados = controlAula.getParticipantesTipoUsuarioComision(
                        pagina.getIdComision(), TIPO_USUARIOS.INVITADO);
            } else { // aula
                tutores = controlAula.getParticipantesEncargadoAula(pagina
                        .getIdAula());
                colaboradores = controlAula.getParticipantesTipoUsuarioAula(
                        pagina.getIdAula(), TIPO_USUARIOS.COLABORADOR);
                restoDeUsuarios = controlAula
                        .getParticipantesAulaNoAlumnosNiWebMaster(pagina
                                .getIdAula());
                invitados = controlAula.getParticipantesTipoUsuarioAula(pagina
                        .getIdAula(), TIPO_USUARIOS.INVITADO);
            }
            // Encargados and colaboradores are merged into the staff list, so one "Equipo Docente"
            // table covers them all.
            restoDeUsuarios.addAll(tutores);
            restoDeUsuarios.addAll(colaboradores);

            // esAlumno comes from the viewer's own participant record in the course. It hides the
            // DNI and last-access columns from students.
            boolean esAlumno = true;
            ControlAula controlAula = new ControlAula(persistencia);
            Participante participante = controlAula.getParticipante(pagina
                    .getIdAula(), pagina.getIdPersona());
            if (participante.getTipoUsuario().getNombre().compareTo(
                    TIPO_USUARIOS.ALUMNO) != 0)
                esAlumno = false;

            // Mostrar los profesores, colaboradores y tutores.
            if (!restoDeUsuarios.isEmpty())
                html += "<h4>"
                        + pagina.nomenclaturaOTipoUsuario("Equipo Docente",
                                TIPO_USUARIOS.DOCENTE, true, false, null)
                        + "</h4> \n";
            // The form posts to the path of the table-format contacts content page.
            ContenidoContactosFormatoTabla contenidoContactoFormatoTabla = new ContenidoContactosFormatoTabla(pagina);
            html += "  <form id=\"form1\" name=\"form1\" method=\"post\" action=\""
                    + contenidoContactoFormatoTabla
                            .getPathNombrePagina()
                    + "\">\n";
            Persona usuario = (Persona) persistencia.getObjectoPorId(
                    "persistencia.dominio.Persona", pagina.getIdPersona());
            // One id vector is shared by both tables. This method does not store it in the
            // session.
            Vector idPersonasListadas = new Vector();

            boolean permisoSecretaria = (pagina
                    .obtenerPermisoRecurso(RECURSOS.ADMINISTRACION)
                    .compareTo(TIPO_PERMISOS.NINGUNO) != 0);

            if (!restoDeUsuarios.isEmpty()) {

                // The staff table is id 1 and the invitados table is id 2. Each is written only
                // when its list is non-empty.
                html += generarHTMLContactosFormatoTabla(false, restoDeUsuarios,
                        permisoSecretaria, idPersonasListadas, usuario, 1,
                        "CHECKBOX_EQUIPO_DOCENTE",
                        "CHECKBOX_EQUIPO_DOCENTE_SELECCIONAR", esAlumno, false);
                html += TagsHTML.linea() + "<br/>\n";
            }
            if (!invitados.isEmpty()) {
                html += "<h4>"
                        + pagina.nomenclaturaOTipoUsuario("Invitados",
                                TIPO_USUARIOS.INVITADO, true, false, null)
                        + "</h4> \n";
                html += generarHTMLContactosFormatoTabla(false, invitados,
                        permisoSecretaria, idPersonasListadas, usuario, 2,
                        "CHECKBOX_INVITADOS", "CHECKBOX_INVITADOS_SELECCIONAR",
                        esAlumno, false);
                html += TagsHTML.linea() + "<br/>\n";
            }

            // The user-info modal is written once here, because the table generator does not
            // append it.
            html += UtilsGetHtmlResponsivo
                    .getHTMLVentanaModalActualizaAjax(
                            "ventanaModalInfoDelUsuario", "Informaci\u00f3n del Usuario",
                            "DatosModal_InfoDelUsuario");

            html += "  </form>\n";

        } catch (Exception ee) {
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "generarHTMLParticipantesFormatoTablaParaPublica");
        }
        return html;
    } // fin de generarHTMLParticipantesFormatoTablaParaPublica()

    /**
     * generarHTMLParicipantesFormatoTabla: genera las tablas de alumnos,
     * docentes y otros participantes.
     * 
     * @return String
     * @throws Exception
     */
    public String generarHTMLParicipantesFormatoTabla() throws Exception {
        String html = "";
        try {
            Vector tutores = null;
            Vector alumnos = null;
            Vector restoDeUsuarios = null;
            // buscando holds the surname letter filter for career pages. listaTodosMailsPers is
            // handed unchanged to both "all contacts" button rows.
            String buscando = "";
            String listaTodosMailsPers = "";
            if (pagina instanceof PaginaComision) { // comision
                tutores = controlAula.getParticipantesEncargadoComision(pagina
                        .getIdComision());
                alumnos = controlAula.getParticipantesComision(pagina
                        .getIdComision(), TIPO_USUARIOS.ALUMNO);
                restoDeUsuarios = controlAula
                        .getParticipantesComisionNoAlumnosNiWebMaster(pagina
                                .getIdComision());
            } else { // aula
                // On a career page, students are fetched only for the letter group in the "buscar"
                // parameter. A missing or empty parameter defaults to "AB".
                if (pagina instanceof PaginaCarrera) {
                    buscando = pagina.getParameter("buscar");
                    if (buscando == null || buscando.length() == 0)
                        buscando = "AB";
                    tutores = controlAula.getParticipantesEncargadoAula(pagina
                            .getIdAula());
                    alumnos = controlAula.getParticipantesPorLetra(pagina
                            .getIdAula(), TIPO_USUARIOS.ALUMNO, buscando);
                    restoDeUsuarios = controlAula
                            .getParticipantesAulaNoAlumnosNiWebMaster(pagina
                                    .getIdAula());

                } else {
                    tutores = controlAula.getParticipantesEncargadoAula(pagina
                            .getIdAula());
                    alumnos = controlAula.getParticipantes(pagina.getIdAula(),
                            TIPO_USUARIOS.ALUMNO, null);
                    // no alumnos ni WebMasters
                    restoDeUsuarios = controlAula
                            .getParticipantesAulaNoAlumnosNiWebMaster(pagina
                                    .getIdAula());
                }
            }
            // MostrarAlumnos=Nuevos replaces the students with the new enrolments reported for
            // this viewer and course, and empties the other two lists.
            String soloNuevos = pagina.getParameter("MostrarAlumnos");
            if (soloNuevos != null && soloNuevos.compareTo("Nuevos") == 0) {
                ControlInscripcionOnLine controlInscripcionOnLine = new ControlInscripcionOnLine(
                        persistencia);
                alumnos = controlInscripcionOnLine.alertaNuevoInscripto(pagina
                        .getIdAula(), pagina.getIdPersona());
                tutores = new Vector();
                restoDeUsuarios = new Vector();
            }
            // The local controlAula shadows the field and is used only for the viewer lookup.
            boolean esAlumno = true;
            ControlAula controlAula = new ControlAula(persistencia);
            Participante participante = controlAula.getParticipante(pagina
                    .getIdAula(), pagina.getIdPersona());
            if (participante.getTipoUsuario().getNombre().compareTo(
                    TIPO_USUARIOS.ALUMNO) != 0)
                esAlumno = false;
            ContenidoContactosFormatoTabla contenidoContactoFormatoTabla = new ContenidoContactosFormatoTabla(pagina);
            Persona usuario = (Persona) persistencia.getObjectoPorId(
                    "persistencia.dominio.Persona", pagina.getIdPersona());
            // Each table gets its own id vector, stored under IdsPersonasAlumnos,
            // IdsPersonasTutores and IdsPersonasEquipoDocente.
            Vector idPersonasListadasTutores = new Vector();
            Vector idPersonasListadasAlumnos = new Vector();
            Vector idPersonasListadasEquipoDocente = new Vector();

            boolean permisoSecretaria = (pagina
                    .obtenerPermisoRecurso(RECURSOS.ADMINISTRACION)
                    .compareTo(TIPO_PERMISOS.NINGUNO) != 0);
            String htmlTablas = "";
            // The students table (id 2) is emitted only when there are students, inside its own
            // form2.
            if (!alumnos.isEmpty()) {

                htmlTablas += "  <form id=\"form2\" name=\"form2\" method=\"post\" action=\""
                        + contenidoContactoFormatoTabla
                                .getPathNombrePagina()
                        + "\">\n";
                if (pagina instanceof PaginaCarrera) {
                    // The letter filter comes from the request. It is escaped before being echoed
                    // into the heading.
                    htmlTablas += "     <h4>"
                            + pagina.nomenclaturaOTipoUsuario("Alumnos",
                                    TIPO_USUARIOS.ALUMNO, true, false, null)
                            + " " + escaparHtml(buscando) + "</h4>\n";
                    String pag = pagina.getVistaContenido()
                            .getPathNombrePagina();
                    // One link per letter group, each reloading the current content page with a
                    // different buscar value.
                    htmlTablas += "<a href=\"" + pag + "&buscar=AB\" >AB</a> "
                            + "<a href=\"" + pag + "&buscar=CD\" >CD</a> "
                            + "<a href=\"" + pag + "&buscar=EF\" >EF</a> "
                            + "<a href=\"" + pag + "&buscar=GH\" >GH</a> "
                            + "<a href=\"" + pag + "&buscar=IJ\" >IJ</a> "
                            + "<a href=\"" + pag + "&buscar=KL\" >KL</a> "
                            + "<a href=\"" + pag + "&buscar=MN\" >MN</a> "
                            + "<a href=\"" + pag + "&buscar=OP\" >OP</a> "
                            + "<a href=\"" + pag + "&buscar=QR\" >QR</a> "
                            + "<a href=\"" + pag + "&buscar=ST\" >ST</a> "
                            + "<a href=\"" + pag + "&buscar=UV\" >UV</a> "
                            + "<a href=\"" + pag + "&buscar=WXYZ\" >WXYZ</a>";
                } else {
                    htmlTablas += "     <br><h4>"
                            + pagina.nomenclaturaOTipoUsuario("Alumnos",
                                    TIPO_USUARIOS.ALUMNO, true, false, null)
                            + "</h4>\n";
                }

                htmlTablas += generarHTMLContactosFormatoTabla(true, alumnos,
                        permisoSecretaria, idPersonasListadasAlumnos, usuario,
                        2, "CHECKBOX_ALUMNOS", "CHECKBOX_ALUMNOS_SELECCIONAR",
                        esAlumno, true);

                // The listed student ids are kept in the session. An empty list never reaches this
                // line, because the whole block is skipped.
                pagina.getSession().setAttribute("IdsPersonasAlumnos",
                        idPersonasListadasAlumnos);

                htmlTablas += TagsHTML.linea() + "<br/>\n";
                htmlTablas += "</form>";

            }
            // The encargados table is id 1, in form1, and is emitted only when there are
            // encargados.
            if (!tutores.isEmpty()) {
                htmlTablas += "  <form id=\"form1\" name=\"form1\" method=\"post\" action=\""
                        + contenidoContactoFormatoTabla
                                .getPathNombrePagina()
                        + "\">\n";
                htmlTablas += "<h4>"
                        + pagina.nomenclaturaOTipoUsuario("Docentes",
                                TIPO_USUARIOS.DOCENTE, true, false, null)
                        + "</h4> \n";
                htmlTablas += generarHTMLContactosFormatoTabla(true, tutores,
                        permisoSecretaria, idPersonasListadasTutores, usuario,
                        1, "CHECKBOX_TUTORES", "CHECKBOX_TUTORES_SELECCIONAR",
                        esAlumno, false);
                pagina.getSession().setAttribute("IdsPersonasTutores",
                        idPersonasListadasTutores);
                htmlTablas += TagsHTML.linea() + "<br/>\n";
                htmlTablas += "</form>";
            }
            // The "Otros participantes" table (id 3, form3) is always emitted, even for an empty
            // list. Its ids are always stored in the session.
            htmlTablas += "  <form id=\"form3\" name=\"form3\" method=\"post\" action=\""
                    + contenidoContactoFormatoTabla
                            .getPathNombrePagina()
                    + "\">\n";
            htmlTablas += "    <h4>Otros participantes del aula </h4>\n";
            htmlTablas += generarHTMLContactosFormatoTabla(true,
                    restoDeUsuarios, permisoSecretaria,
                    idPersonasListadasEquipoDocente, usuario, 3,
                    "CHECKBOX_EQUIPO_DOCENTE",
                    "CHECKBOX_EQUIPO_DOCENTE_SELECCIONAR", esAlumno, false);

            pagina.getSession().setAttribute("IdsPersonasEquipoDocente",
                    idPersonasListadasEquipoDocente);

            htmlTablas += TagsHTML.linea() + "<br/>\n";
            htmlTablas += "</form>";
            // Final order: the info modal, the mail-all and list-all buttons, the tables, the
            // buttons again, the mail-listing modal and a print link.
            html += UtilsGetHtmlResponsivo
                    .getHTMLVentanaModalActualizaAjax(
                            "ventanaModalInfoDelUsuario", "Informaci\u00f3n del Usuario",
                            "DatosModal_InfoDelUsuario");
            html += getHTMLBotonMailTodosYListarTodos(listaTodosMailsPers);
            html += htmlTablas;
            html += getHTMLBotonMailTodosYListarTodos(listaTodosMailsPers);
            html += getHTMLModalSeleccionMail();
            html += "<center><a class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR
                    + "\" href=\"javascript:self.print()\">Imprimir pantalla</a></center>";
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "generarHTMLParicipantesFormatoTabla");
        }
        return html;
    } // fin de generarHTMLParicipantesFormatoTabla()

    /**
     * Replaces & first, so the entities produced by later replacements are not escaped again. For
     * example, <a&b> becomes &lt;a&amp;b&gt;.
     */
    private String escaparHtml(String texto) {
        return texto.replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&#39;");
    }

    /**
     * Defines the datosMails modal and its dialogoMailsListado div, which the "Listar mails" table
     * button fills and opens.
     */
    private String getHTMLModalSeleccionMail() {
        String html = "";

        html += UtilsGetHtmlResponsivo
                .getHTMLVentanaModal(
                        "datosMails",
                        70,
                        "Listado de mails",
                        ""
                                + "<b>Mails Personales: </b><br/>" + "<div id='"
                                + "dialogoMailsListado" + "'></div>");

        return html;
    }

    /**
     * Two centred buttons in equal columns, calling the page functions EnvioMailTodosContactos and
     * ListarMailTodosContactos.
     */
    private String getHTMLBotonMailTodosYListarTodos(String destinosPers) {
        String html = "";
        html += UtilsGetHtmlResponsivo
                .getHTMLDosColumnasIguales(
                        "<center><input value=\""
                                + ACCIONES_A_REALIZAR.ENVIAR_MAIL_A_TODOS_TEXTO
                                + "\" type=\"button\" class=\""
                                + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR
                                + "\" "
                                + "onclick=\""
                                + "EnvioMailTodosContactos()\" name=\""
                                + "EnviarMailTodosContactos" + "\" id=\""
                                + "EnviarMailTodosContactos"
                                + "\" /></center>\n",
                        "<center><input value=\""
                                + "Listar mails de todos los contactos"
                                + "\" type=\"button\" class=\""
                                + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR
                                + "\" "
                                + "onclick=\""
                                + "ListarMailTodosContactos()\" name=\""
                                + "ListarMailTodosContactos" + "\" id=\""
                                + "ListarMailTodosContactos"
                                + "\" /></center>\n");
        html += "<br/>\n";
        return html;

    }

    /* Javascript que envia form1 con la accion indicada */
    public String generarJavascript(String paginaSubmit) {
        // Defines formCheck(accion), which sets form1's Accion field and action to the given page
        // and then submits form1. The page must contain form1 with an Accion input.
        String html = " <SCRIPT LANGUAGE=\"javascript\"> \n"
                + " function formCheck(accion) { \n"
                + " document.form1.Accion.value=accion\n"
                + " document.form1.action=\""
                + paginaSubmit
                + "\" \n"
                + " alert('acccccionnn:'+document.form1.Accion.value);\n"
                + "  document.form1.submit(); \n" + " } \n"
                + "  </SCRIPT> \n";
        return html;
    } // fin de generarJavascript()

    /* Funciones que permiten eliminar los participantes relacionados. */
    /**
     * eliminarContactosSelecionados, recibe el vector de idPersonas del
     * contenido y las analiza para eliminar o no el participante.
     * 
     * @throws Exception
     */
    public void eliminarContactosSelecionados() throws Exception {
        // Removes the selected participants from the current course, together with their
        // commission links. It may also remove their compound-course participant and, when only a
        // campus participation remains, the Persona itself.
        try {
            Participante participante = null;
            Participante participanteAulaCompuesta = null;
            controlAula = new ControlAula(persistencia);
            Vector participantesAulas = null;
            Aula aula = (Aula) persistencia.getObjectoPorId(
                    "persistencia.dominio.Aula", pagina.getIdAula());
            AulaCompuesta aulaCompuesta = aula.getAulaCompuesta();

            // With no checkboxPersonas values the method returns without touching anything.
            String[] arregloContactosSeleccionados = pagina
                    .getParameterValues("checkboxPersonas");

            if (arregloContactosSeleccionados == null)
                return;
            String idContactoString;
            Long idPersona;
            for (int j = 0; j < arregloContactosSeleccionados.length; j++) {
                idContactoString = arregloContactosSeleccionados[j];
                // Each value must parse as a Long. A parse failure reaches the outer catch, and
                // the remaining ids are not processed.
                idPersona = Long.valueOf(idContactoString);
                // The filter selects the Participante of that person in this course. The first
                // match is taken, so the person must belong to the course.
                participante = (Participante) persistencia
                        .getObjectosPorClaseYFiltro(
                                "persistencia.dominio.Participante",
                                "persona.id==" + idPersona + " && aula.id=="
                                        + pagina.getIdAula()).elementAt(0);
                Object[] participantesComision = participante
                        .getParticipanteComisiones().toArray();
                // Iterates over an array copy of the participant's commission links, and deletes
                // each link after detaching it from its participant and commission.
                for (int i = 0; i < participantesComision.length; i++) {
                    ParticipanteComision participanteComision = (ParticipanteComision) participantesComision[i];
                    participanteComision.setParticipante(null);
                    if (participanteComision.getComision() instanceof Grupo) {
                        Grupo grupo = (Grupo) participanteComision
                                .getComision();
                        // When a group's collection holds exactly one entry, the group's
                        // configuration id is set to the course id for intercom groups. Otherwise
                        // it is set to the id of the person's first commission in the course.
                        if (grupo.getParticipanteComisiones().size() == 1) {
                            if (grupo.getIntercom()) {
                                grupo.setIdEnConfiguracion(pagina.getIdAula());
                            } else {
                                Comision comision = (Comision) controlAula
                                        .getComisionesPersona(
                                                pagina.getIdAula(), idPersona)
                                        .firstElement();
                                grupo.setIdEnConfiguracion(comision.getId());
                            }
                        }
                    }
                    participanteComision.setComision(null);
                    persistencia.deletePersistente(participanteComision);
                }
                // Every reference the participant holds is cleared before it is deleted.
                participante.setTipoUsuario(null);
                participante.setPersona(null);
                participante.setAula(null);
                participante.setEstadoParticipante(null);
                participante.setCuentaCorreo(null);
                participante.setEmailEad(null);
                participante.setComparteCarpeta(null);
                participante.setFechaAlta(null);
                participante.setFechaUltimoAcceso(null);
                participante.setInscriptoSIAL(null);
                participante.setObservaciones(null);
                persistencia.deletePersistente(participante);

                // si ya no participa de ningun aula de la compuesta, se
                // elimina tambien el participante del aulaCompuesta
                if (aulaCompuesta != null) {

                    // For a compound course, the person's remaining participations in any of its
                    // courses are counted after the deletion above.
                    participantesAulas = persistencia
                            .getObjectosPorClaseYFiltro(
                                    "persistencia.dominio.Participante",
                                    "persona.id==" + idPersona
                                            + " && aula.aulaCompuesta.id=="
                                            + aulaCompuesta.getId());

                    // With none left, the participant whose course id equals the compound course's
                    // id is cleared and deleted the same way.
                    if (participantesAulas.size() == 0) {
                        participanteAulaCompuesta = (Participante) persistencia
                                .getObjectosPorClaseYFiltro(
                                        "persistencia.dominio.Participante",
                                        "persona.id==" + idPersona
                                                + " && aula.id=="
                                                + aulaCompuesta.getId())
                                .elementAt(0);

                        participanteAulaCompuesta.setTipoUsuario(null);
                        participanteAulaCompuesta.setPersona(null);
                        participanteAulaCompuesta.setAula(null);
                        participanteAulaCompuesta.setEstadoParticipante(null);
                        participanteAulaCompuesta.setCuentaCorreo(null);
                        participanteAulaCompuesta.setEmailEad(null);
                        participanteAulaCompuesta.setComparteCarpeta(null);
                        participanteAulaCompuesta.setFechaAlta(null);
                        participanteAulaCompuesta.setFechaUltimoAcceso(null);
                        participanteAulaCompuesta.setInscriptoSIAL(null);
                        participanteAulaCompuesta.setObservaciones(null);
                        persistencia.deletePersistente(participanteAulaCompuesta);

                    }

                }
                // si solo queda como participante del campus, se elimina la persona
                try {

                    // If the person's only remaining participation is in the course named
                    // TIPO_AULAS.CAMPUS, both the Persona and that participation are deleted.
                    // Failures here are only printed, so the loop continues with the next id.
                    Vector participantes = persistencia
                            .getObjectosPorClaseYFiltro(
                                    "persistencia.dominio.Participante",
                                    "persona.id==" + idPersona);
                    Participante part = null;
                    Persona perBorrar = null;
                    if (participantes.size() == 1
                            && ((Participante) participantes.elementAt(0))
                                    .getAula().getNombre().compareTo(TIPO_AULAS.CAMPUS) == 0) {
                        part = (Participante) participantes.elementAt(0);
                        perBorrar=part.getPersona();
                        persistencia.deletePersistente(perBorrar);
                        persistencia.deletePersistente(part);

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "eliminarContactosSelecionados");
        }
    } // fin de eliminarContactosSelecionados()

}
