/*
 * Builds and processes the personal settings pages: the notification preferences form, the storage
 * quota form, and the e-mails sent when notifications fire or materials are added or shared. Both
 * forms adapt to the page type. On a PaginaCampus page the notification form edits the general
 * configuration; on any other page it edits the current aula's configuration, and the rows shown
 * depend on resource permissions. getFormularioNotificacionPersonal renders checkboxes that
 * agregarModificarConfiguracionNotificacion reads back by the same names. Storage amounts are
 * handled in KB and converted to MB or GB for display. Quota increases go out as a request and an
 * e-mail rather than changing the stored limit.
 */
package helpers.datosPersonales;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.datosPersonales.configuracionPersonal.ContenidoNotificacionPersonal;
import cliente.pagina.contenido.inicio.ContenidoInicio;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;

import helpers.Helper;

import java.sql.ResultSet;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.ConfiguracionNotificacion;
import persistencia.dominio.ConfiguracionPersonal;
import persistencia.dominio.MiMaterial;
import persistencia.dominio.Persona;

import server.Singleton;
import server.aula.ControlAula;
import server.datosPersonales.ControlConfiguracionPersonal;
import server.material.ControlMaterial;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.EnviarMailGmail;

/**
 * Uses pagina, persistencia and getConexionSQL from Helper. The public methods take the person,
 * aula and commission ids from pagina rather than as arguments. Each method sends its exceptions
 * to Utils.generarExcepcion inside its own catch block.
 */
public class HelperConfiguracionPersonal extends Helper {

    /*
     * UNIDADES PARA CALCULAR UNIDAD DE MAT. A MOSTRAR
     */
    private double deKBaMB = 1000;
    /**
     * These divisors, together with deKBaMB just above, turn a KB amount into GB or MB. For
     * example, 2500000 KB / deKBaGB = 2.5 GB, and 2500 KB / deKBaMB = 2.5 MB. Every quota and
     * usage figure in this class is treated as KB before it is divided.
     */
    private double deKBaGB = 1000000;

    /**
     * Stays null when the no-argument constructor is used. Methods that call it, such as the
     * notification form, the save and send methods and guardarConfiguracionPersonal, therefore
     * need an instance built with a Pagina.
     */
    ControlConfiguracionPersonal ctrlNotificacionPersonal = null;

    /**
     * Leaves ctrlNotificacionPersonal null. Only methods that do not touch that controller can be
     * used on such an instance.
     */
    public HelperConfiguracionPersonal() {
        super();
    }

    public HelperConfiguracionPersonal(Pagina pagina) {
        super(pagina);
        // The controller is built on the persistencia inherited from Helper, so the notification
        // methods share it with every other lookup made through this helper.
        ctrlNotificacionPersonal = new ControlConfiguracionPersonal(persistencia);
    }

    /**
     * html para crear el formulario de la configuracion de notificaciones
     *
     * @return html
     */
    public String getFormularioNotificacionPersonal() throws Exception {
        // Builds the whole form as one string. It loads or creates the configuration, picks the
        // explanatory messages, renders the rows for each resource group the user may see, and
        // then adds hidden fields that tell the save step whether to insert or update. If
        // generarExcepcion returns normally, whatever html was built before the failure is
        // returned.
        String html = "";
        try {
            ContenidoNotificacionPersonal contenidoNotificacionPersonal = new ContenidoNotificacionPersonal(pagina);

            // The action starts as AGREGAR and becomes MODIFICAR only when a stored configuration
            // exists. The user type is always posted as "DOCENTE", whatever the viewer's role.
            String accion = ACCIONES_A_REALIZAR.AGREGAR;
            String usuario = "DOCENTE";
            Long idPers = pagina.getIdPersona();

            // A null idAula marks the general configuration. The campus page therefore looks up
            // and edits the person-wide settings, while any other page uses the current aula id.
            Long idAula = null;
            if (!(pagina instanceof PaginaCampus)) {
                idAula = pagina.getIdAula();
            }

            ControlAula controlAula = new ControlAula(persistencia);

            ConfiguracionNotificacion confNot = null;
            // The existence check decides both where the checkbox states come from and the action.
            // A stored configuration fills the boxes and switches to MODIFICAR. Otherwise a new,
            // unsaved ConfiguracionNotificacion supplies the initial states through its getters.
            if (ctrlNotificacionPersonal.existeConfiguracionNotificacion(idPers, idAula)) {
                confNot = ctrlNotificacionPersonal.getConfiguracionNotificacion(idPers, idAula);
                accion = ACCIONES_A_REALIZAR.MODIFICAR;
            } else {
                confNot = new ConfiguracionNotificacion();
            }

            String mensaje = "";
            String mensajeDesactivar = "";
            // Picks the warning text and the suffix for the deactivate checkbox. The campus page
            // gets one pair. On an aula page, a first save (AGREGAR) and an edit of an existing
            // one (MODIFICAR) each get their own pair.
            if (pagina instanceof PaginaCampus) {
                mensaje = "Configura a nivel general todas las notificaciones del Campus Virtual, también puede especificar distintas configuraciones para cada aula. "
                        + "Esta configuración general se utilizará en todas las aulas que no posean una configuración específica. ";
                mensajeDesactivar = " Comprende las Notificaciones Generales y las Notificaciones del Aula, para aquellas aulas que no posean una configuración especifica.";
            } else {
                if (accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0) {
                    mensaje = "Configura las notificaciones para los recursos de esta aula, dicha configuración será guardada a nivel general para su utilización en otras aulas";
                    mensajeDesactivar = "Comprende las notificaciones de esta aula y sera guardado a nivel general para su utilización en otras aulas.";
                } else {
                    mensaje = "Configura las notificaciones de los recursos de esta aula, dicha configuración no será visualizada por otras aulas";
                    mensajeDesactivar = "Comprende las notificaciones de esta aula unicamente.";
                }
            }

            html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", mensaje);
            // Attaches the table script to the id "tablaNotificacionPersonal". That id must stay
            // equal to the id given to the table element below, or the script has nothing to act
            // on.
            html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaNotificacionPersonal", false, false, false,
                    new String[]{}, 1, "", true, true, true, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");
            html += "<br/>";
            html += "<form action=\"" + contenidoNotificacionPersonal.getPathNombrePagina()
                    + "\" method=\"post\" name=\"notificacionPersonal\" id=\"notificacionPersonal\" >\n";

            html += "       <fieldset>\n";
            html += "     <legend>Ajustes generales</legend>\n";
            // The checkbox posts "SI" when ticked. That is the only value getValorChecked treats
            // as true when the form is saved.
            html += TagsHTML.inputCheckbox("DesactivarNotificaciones", "", "SI", "", "", "", "", confNot.isDesactivarNotificaciones(),
                    "", false, " Desactivar las notificaciones temporalmente." + mensajeDesactivar);
            html += "       </fieldset><br/>\n";

            html += "<table  id=\"tablaNotificacionPersonal\"  class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%' >\n";
            html += "   <thead>\n";
            html += "     <tr><th>Notificacion</th><th>Notificaci&oacute;n</th><th>Recibir Información</th></tr>\n";
            html += "</thead>\n";
            html += "<tbody>\n";

            // These prefixes are filled only on the campus page. On an aula page the titles read,
            // for example, "NOTIFICACIONES DEL AULA - ACTIVIDADES", and on the campus page
            // "NOTIFICACIONES DEL AULA - ROL ALUMNO - ACTIVIDADES".
            String rolAlumno = "";
            String rolDocente = "";

            // All flags start true, so the campus page, which never runs the permission checks,
            // shows every resource group. On aula pages the else branch below replaces each flag
            // with the result of tienePermisoRecursoAulaComision.
            boolean permisoRecursoActividades = true;
            boolean permisoRecursoActAlumno = true;
            boolean permisoRecursoActDocente = true;
            boolean permisoComunicNoticias = true;
            boolean permisoComunicPizarron = true;
            boolean permisoForo = true;
            boolean permisoMateriales = true;
            boolean permisoSecretaria = true;
            boolean permisoSecrAsignarAlumnos = true;
            boolean permisoSecrConfiguracionAula = true;

            // The campus page adds the person-wide rows and the role prefixes. Any other page
            // instead asks tienePermisoRecursoAulaComision about each resource, one lookup per
            // resource, for the current aula.
            if (pagina instanceof PaginaCampus) {
                String titNG = "<td>NOTIFICACIONES GENERALES</td>";

                html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titNG
                        + "<td>Cuando se efectua una actualización en el " + DATOS_GENERALES.SIGLA_SISTEMA + "</td>";
                html += "<td><center>" + getHTMLCheckbox("ActualizacionesSiat", confNot.isActualizacionesSiat())
                        + "</center></td></tr>";

                html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titNG
                        + "<td>Cuando se agrega al usuario a un aula del " + DATOS_GENERALES.SIGLA_SISTEMA + "</td>";
                html += "<td><center>" + getHTMLCheckbox("AltaAula", confNot.isAltaEnAula())
                        + "</center></td></tr>";

                // The internal messaging row appears only when HABILITAR_MENSAJERIA_INTERNA is
                // set. When it is absent, the save step reads MensajeriaInterna as false.
                if (DATOS_GENERALES.HABILITAR_MENSAJERIA_INTERNA) {
                    html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titNG
                            + "<td>Cuando se envia un mensaje interno del " + DATOS_GENERALES.SIGLA_SISTEMA + "</td>";
                    html += "<td><center>" + getHTMLCheckbox("MensajeriaInterna", confNot.isMensajeriaInterna())
                            + "</center></td></tr>";
                }

                rolAlumno = "ROL ALUMNO - ";
                rolDocente = "ROL DOCENTE - ";

            } else {
                // ACTIVIDADES
                permisoRecursoActividades = tienePermisoRecursoAulaComision(pagina.getIdAula(),
                        RECURSOS.ACTIVIDADES, controlAula);
                permisoRecursoActAlumno = tienePermisoRecursoAulaComision(pagina.getIdAula(),
                        RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, controlAula);
                permisoRecursoActDocente = tienePermisoRecursoAulaComision(pagina.getIdAula(),
                        RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES, controlAula);

                // COMUNICACION
                permisoComunicNoticias = tienePermisoRecursoAulaComision(pagina.getIdAula(),
                        RECURSOS.NOTICIAS, controlAula);
                permisoComunicPizarron = tienePermisoRecursoAulaComision(pagina.getIdAula(),
                        RECURSOS.PIZARRON, controlAula);

                // FORO
                permisoForo = tienePermisoRecursoAulaComision(pagina.getIdAula(), RECURSOS.FORO_ASUNTO,
                        controlAula);

                // MATERIALES
                permisoMateriales = tienePermisoRecursoAulaComision(pagina.getIdAula(),
                        RECURSOS.MATERIALES, controlAula);

                // SECRETARIA
                permisoSecretaria = tienePermisoRecursoAulaComision(pagina.getIdAula(),
                        RECURSOS.SECRETARIA, controlAula);
                permisoSecrAsignarAlumnos = tienePermisoRecursoAulaComision(pagina.getIdAula(),
                        RECURSOS.ASIGNAR_ALUMNOS_COMISIONES, controlAula);
                permisoSecrConfiguracionAula = tienePermisoRecursoAulaComision(
                        pagina.getIdAula(), RECURSOS.CONFIGURACION_AULA, controlAula);
            }

            // The activity rows need the general ACTIVIDADES permission plus one of the two
            // narrower ones. The student-side rows depend on
            // ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, and the teacher-side delivery row depends
            // on RECIBIR_Y_EVALUAR_ACTIVIDADES.
            if (permisoRecursoActividades) {
                if (permisoRecursoActAlumno) {
                    String titAct = "<td>NOTIFICACIONES DEL AULA - " + rolAlumno + "ACTIVIDADES</td>";

                    html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titAct
                            + "<td>Cuando se crea una nueva actividad</td>";
                    // Each checkbox name, here "ActividadCreada", is the request parameter name
                    // that agregarModificarConfiguracionNotificacion reads back. Renaming one side
                    // without the other makes that flag save as false.
                    html += "<td><center>" + getHTMLCheckbox("ActividadCreada", confNot.isActividadCreada())
                            + "</center></td></tr>";

                    html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titAct
                            + "<td>Cuando se modifica una actividad</td>";
                    html += "<td><center>" + getHTMLCheckbox("ActividadModificada", confNot.isActividadModificada())
                            + "</center></td></tr>";

                    html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titAct
                            + "<td>Cuando se califica una actividad</td>";
                    html += "<td><center>" + getHTMLCheckbox("ActividadCalificada", confNot.isActividadCalificada())
                            + "</center></td></tr>";

                    html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titAct
                            + "<td>Cuando se cambia el estado de nota de una actividad</td>";
                    html += "<td><center>"
                            + getHTMLCheckbox("ActividadCambioEstado", confNot.isActividadCambioEstado())
                            + "</center></td></tr>";

                    html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titAct
                            + "<td>Cuando se prorroga una actividad</td>";
                    html += "<td><center>" + getHTMLCheckbox("ActividadProrrogada", confNot.isActividadProrroga())
                            + "</center></td></tr>";

                    html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titAct
                            + "<td>Cuando se reasigna una actividad</td>";
                    html += "<td><center>" + getHTMLCheckbox("ActividadRehacer", confNot.isActividadRehacer())
                            + "</center></td></tr>";

                    html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titAct
                            + "<td>Cuando se efectua una devoluci&oacute;n de una actividad</td>";
                    html += "<td><center>" + getHTMLCheckbox("ActividadDevolucion", confNot.isActividadDevolucion())
                            + "</center></td></tr>";

                }

                // Only the delivery row belongs to the teacher side. Its title uses rolDocente, so
                // it gets the "ROL DOCENTE - " prefix on the campus page.
                if (permisoRecursoActDocente) {
                    String titAct = "<td>NOTIFICACIONES DEL AULA - " + rolDocente + "ACTIVIDADES</td>";

                    html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titAct
                            + "<td>Cuando el alumno efectua una entrega</td>";
                    html += "<td><center>" + getHTMLCheckbox("ActividadEntregas", confNot.isActividadEntregas())
                            + "</center></td></tr>";
                }
            }

            // Noticias and pizarrón share one title. The group is entered when either permission
            // holds, and each row is still guarded by its own flag.
            if (permisoComunicNoticias || permisoComunicPizarron) {
                String titCom = "<td>NOTIFICACIONES DEL AULA - COMUNICACION</td>";

                if (permisoComunicNoticias) {
                    html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titCom
                            + "<td>Cuando se crea una nueva noticia</td>";
                    html += "<td><center>" + getHTMLCheckbox("NoticiaNueva", confNot.isNoticiaNueva())
                            + "</center></td></tr>";
                }

                if (permisoComunicPizarron) {
                    html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titCom
                            + "<td>Cuando se crea un nuevo mensaje en el pizarr&oacute;n</td>";
                    html += "<td><center>" + getHTMLCheckbox("MensajePizarronNuevo", confNot.isMensajePizarronNuevo())
                            + "</center></td></tr>";
                }
            }

            // All six forum rows depend on the single FORO_ASUNTO permission, so they appear or
            // disappear together.
            if (permisoForo) {
                String titForo = "<td>NOTIFICACIONES DEL AULA - FORO</td>";

                html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titForo
                        + "<td>Cuando se crea un nuevo foro</td>";
                html += "<td><center>" + getHTMLCheckbox("ForoNuevo", confNot.isForoNuevo())
                        + "</center></td></tr>";

                html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titForo
                        + "<td>Cuando se modifica un foro</td>";
                html += "<td><center>" + getHTMLCheckbox("ForoModificado", confNot.isForoModificado())
                        + "</center></td></tr>";

                html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titForo
                        + "<td>Cuando se efectue una opinión en el foro</td>";
                html += "<td><center>" + getHTMLCheckbox("ForoNuevaOpinion", confNot.isForoNuevaOpinion())
                        + "</center></td></tr>";

                html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titForo
                        + "<td>Cuando se efect&uacute;e una respuesta a su opinion en el foro </td>";
                html += "<td><center>" + getHTMLCheckbox("ForoNuevaRespuesta", confNot.isForoNuevaRespuesta())
                        + "</center></td></tr>";

                html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titForo
                        + "<td>Cuando el moderador efect&uacute;e un comentario en sus opiniones</td>";
                html += "<td><center>" + getHTMLCheckbox("ForoNuevoComentario", confNot.isForoNuevoComentario())
                        + "</center></td></tr>";

                html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titForo
                        + "<td>Cuando el moderador elimine su mensaje del foro</td>";
                html += "<td><center>" + getHTMLCheckbox("ForoOpinionEliminada", confNot.isForoOpinionEliminada())
                        + "</center></td></tr>";
            }

            // Only the campus page adds the "shared with me" row after the two aula rows. The save
            // step reads MaterialCompartidoMi only when confGral is true, which matches this.
            if (permisoMateriales) {
                String titMat = "<td>NOTIFICACIONES DEL AULA - MATERIALES</td>";

                html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titMat
                        + "<td>Cuando se crea un nuevo material</td>";
                html += "<td><center>" + getHTMLCheckbox("MaterialNuevo", confNot.isMaterialNuevo())
                        + "</center></td></tr>";

                html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titMat
                        + "<td>Cuando se comparte un material al aula</td>";
                html += "<td><center>" + getHTMLCheckbox("MaterialCompartidoAula", confNot.isMaterialCompartidoAula())
                        + "</center></td></tr>";

                if (pagina instanceof PaginaCampus) {
                    titMat = "<td>NOTIFICACIONES GENERALES - MATERIALES</td>";

                    html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titMat
                            + "<td>Cuando se comparte un material conmigo</td>";
                    html += "<td><center>" + getHTMLCheckbox("MaterialCompartidoMi", confNot.isMaterialCompartidoMi())
                            + "</center></td></tr>";
                }
            }

            // The secretaría title always uses rolDocente, so on the campus page these rows are
            // labelled as teacher-role notifications.
            if (permisoSecretaria) {
                String titSecre = "<td>NOTIFICACIONES DEL AULA - " + rolDocente + "SECRETARIA</td>";

                html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titSecre
                        + "<td>Cuando se inscriben nuevos alumnos</td>";
                html += "<td><center>"
                        + getHTMLCheckbox("SecretariaAlumnosInscriptos", confNot.isSecretariaAlumnosInscriptos())
                        + "</center></td></tr>";

                html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">" + titSecre
                        + "<td>Cuando el aula se pase al historial</td>";
                html += "<td><center>"
                        + getHTMLCheckbox("SecretariaAulaHistorial", confNot.isSecretariaAulaHistorial())
                        + "</center></td></tr>";
            }

            html += "</tbody>\n";
            html += "</table><br/>\n";

            // The configuration id is sent only when editing. The save method converts that
            // parameter with new Long when Accion is MODIFICAR, and a missing id would make that
            // conversion throw.
            if (accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR) == 0) {
                html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_CONFIGURACION_NOTIFICACION, "",
                        confNot.getId().toString());
            }

            // Accion carries the insert or update decision made above. The handler that receives
            // this form is expected to pass it to agregarModificarConfiguracionNotificacion.
            html += TagsHTML.inputHidden("Accion", "", accion);
            html += TagsHTML.inputHidden("TipoUsuario", "", usuario);
            // The button is type "button", so pressing it does not submit the form by itself.
            // Submission goes through the enviarConfigNotificaciones script function named in
            // onclick.
            html += "         <center><input name=\"guardarConfiguracion\" type=\"button\" "
                    + "onclick=\"enviarConfigNotificaciones(this.form)\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR
                    + "\" id=\"guardarConfiguracion\" value=\"Guardar Configuración\" /></center>\n";
            html += "</form>\n";
        } catch (Exception ee) {
            utils.Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "getFormularioNotificacionPersonal");
        }
        return html;
    }

    /**
     * Grants access when the aula's permission for the resource is ESCRITURA or LECTURA. Failing
     * that, on a curso, comisión or grupo page it checks the same resource against the aula's
     * first commission. A null permission, any other permission value, or an aula with no
     * commissions yields false. Any exception also leaves the result false, provided
     * generarExcepcion returns.
     */
    private boolean tienePermisoRecursoAulaComision(Long idAula, String recurso, ControlAula ctrl) throws Exception {
        boolean tienePermiso = false;
        try {
            // 1. obtengo el permiso del aula
            String permisoAula = pagina.obtenerPermisoRecursoTablaAula(recurso, idAula);

            if (permisoAula != null) {
                if (permisoAula.compareTo(TIPO_PERMISOS.ESCRITURA) == 0 || permisoAula.compareTo(TIPO_PERMISOS.LECTURA) == 0) {
                    tienePermiso = true;

                }
            }

            if (!tienePermiso) {
                // The commission fallback does not apply to carrera or other page types. For
                // those, a missing aula permission means the resource is hidden.
                if (pagina instanceof PaginaCurso || pagina instanceof PaginaComision || pagina instanceof PaginaGrupo) {
                    // 2. permiso de la primera comision del aula
                    Vector comisiones = ctrl.getComisionesDelAula(idAula);
                    // Only element 0 of the commission list is consulted. If the first commission
                    // lacks the permission, later commissions are not checked.
                    if (comisiones.size() > 0) {
                        Comision com = (Comision) comisiones.elementAt(0);
                        String permisoCom = pagina.obtenerPermisoRecursoTablaAula(recurso, com.getId());
                        if (permisoCom != null && (permisoCom.compareTo(TIPO_PERMISOS.ESCRITURA) == 0
                                || permisoCom.compareTo(TIPO_PERMISOS.LECTURA) == 0)) {
                            tienePermiso = true;
                        }
                    }

                }
            }
        } catch (Exception ee) {
            utils.Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "tienePermisoRecursoAulaComision");
        }
        return tienePermiso;
    }

    /**
     * Builds a checkbox whose name and id are both the given id and whose value is "SI". It adds
     * the CHECKED attribute when marcado is true. The id goes into the attributes unescaped.
     */
    public String getHTMLCheckbox(String id, boolean marcado) {
        String checked = "";
        if (marcado) {
            checked = "CHECKED";
        }
        return "<input type=\"checkbox\" name=\"" + id + "\" id=\"" + id + "\" value=\"SI\" " + checked + " />";
    }

    /**
     * Turns a posted checkbox value into a boolean. A null value, meaning the box was unticked or
     * the field was absent, returns false. The comparison with "SI" is case-sensitive, so "si" or
     * "on" also return false.
     */
    public boolean getValorChecked(String valor) {
        boolean retornar = false;

        if (valor == null) {
            retornar = false;
        } else if (valor.compareTo("SI") == 0) {
            retornar = true;
        }

        return retornar;
    }

    /**
     * Reads the posted form and writes each flag into the configuration returned by
     * obtenerConfiguracionNotificacion. It repeats the form's permission checks so that only the
     * groups the user could see are overwritten. Flags in hidden groups keep whatever value the
     * returned object already holds.
     */
    public void agregarModificarConfiguracionNotificacion(String accion) throws Exception {
        try {

            Long idConfNotif = null;
            // Under MODIFICAR the id parameter must hold a number. If it is null or not numeric,
            // new Long throws, control jumps to the catch, and no flags are set.
            if (accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR) == 0) {
                String idCN = pagina.getParameter(PARAMETROS_PAGINAS.ID_CONFIGURACION_NOTIFICACION);
                idConfNotif = new Long(idCN);
            }

            Long idPers = pagina.getIdPersona();

            Long idAula = null;
            // confGral is true only on the campus page. It selects the general configuration,
            // which has a null idAula, and enables the person-wide flags further down.
            boolean confGral = true;
            if (!(pagina instanceof PaginaCampus)) {
                idAula = pagina.getIdAula();
                confGral = false;
            }

            boolean desactivarNotificaciones = getValorChecked(pagina.getParameter("DesactivarNotificaciones"));

            // Receives the person, the aula (null for general), the existing id (null when
            // adding), the general flag and the deactivate choice. All setters below act on the
            // object it returns.
            ConfiguracionNotificacion confNot = ctrlNotificacionPersonal.obtenerConfiguracionNotificacion(idPers,
                    idAula, idConfNotif, confGral, desactivarNotificaciones);

            ControlAula controlAula = new ControlAula(persistencia);

            confNot.setDesactivarNotificaciones(desactivarNotificaciones);

            // permisos sobre los recursos del formulario
            boolean permisoRecursoActividades = true;
            boolean permisoRecursoActAlumno = true;
            boolean permisoRecursoActDocente = true;
            boolean permisoComunicNoticias = true;
            boolean permisoComunicPizarron = true;
            boolean permisoForo = true;
            boolean permisoMateriales = true;
            boolean permisoSecretaria = true;
            boolean permisoSecrAsignarAlumnos = true;
            boolean permisoSecrConfiguracionAula = true;

            // The person-wide flags are written only for the general configuration. On aula pages
            // the permission checks run instead, and their results gate each group below.
            if (confGral) {
                boolean actualizacionesSiat = getValorChecked(pagina.getParameter("ActualizacionesSiat"));
                boolean altaAula = getValorChecked(pagina.getParameter("AltaAula"));

                boolean msjInt = getValorChecked(pagina.getParameter("MensajeriaInterna"));

                confNot.setActualizacionesSiat(actualizacionesSiat);
                confNot.setAltaEnAula(altaAula);

                confNot.setMensajeriaInterna(msjInt);

            } else {
                // ACTIVIDADES
                permisoRecursoActividades = tienePermisoRecursoAulaComision(pagina.getIdAula(),
                        RECURSOS.ACTIVIDADES, controlAula);
                permisoRecursoActAlumno = tienePermisoRecursoAulaComision(pagina.getIdAula(),
                        RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, controlAula);
                permisoRecursoActDocente = tienePermisoRecursoAulaComision(pagina.getIdAula(),
                        RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES, controlAula);

                // COMUNICACION
                permisoComunicNoticias = tienePermisoRecursoAulaComision(pagina.getIdAula(),
                        RECURSOS.NOTICIAS, controlAula);
                permisoComunicPizarron = tienePermisoRecursoAulaComision(pagina.getIdAula(),
                        RECURSOS.PIZARRON, controlAula);

                // FORO
                permisoForo = tienePermisoRecursoAulaComision(pagina.getIdAula(), RECURSOS.FORO_ASUNTO,
                        controlAula);

                // MATERIALES
                permisoMateriales = tienePermisoRecursoAulaComision(pagina.getIdAula(),
                        RECURSOS.MATERIALES, controlAula);

                // SECRETARIA
                permisoSecretaria = tienePermisoRecursoAulaComision(pagina.getIdAula(),
                        RECURSOS.SECRETARIA, controlAula);
                permisoSecrAsignarAlumnos = tienePermisoRecursoAulaComision(pagina.getIdAula(),
                        RECURSOS.ASIGNAR_ALUMNOS_COMISIONES, controlAula);
                permisoSecrConfiguracionAula = tienePermisoRecursoAulaComision(pagina.getIdAula(),
                        RECURSOS.CONFIGURACION_AULA, controlAula);

            }

            // Same nesting as the form: the student flags need both the ACTIVIDADES and the
            // student-side permissions, and the delivery flags need ACTIVIDADES and the
            // teacher-side permission.
            if (permisoRecursoActividades) {
                if (permisoRecursoActAlumno) {
                    boolean actCreada = getValorChecked(pagina.getParameter("ActividadCreada"));
                    boolean actModificada = getValorChecked(pagina.getParameter("ActividadModificada"));
                    boolean actCalificada = getValorChecked(pagina.getParameter("ActividadCalificada"));
                    boolean actCambioEstado = getValorChecked(pagina.getParameter("ActividadCambioEstado"));
                    boolean actProrroga = getValorChecked(pagina.getParameter("ActividadProrrogada"));
                    boolean actRehacer = getValorChecked(pagina.getParameter("ActividadRehacer"));
                    boolean actDevolucion = getValorChecked(pagina.getParameter("ActividadDevolucion"));

                    confNot.setActividadCreada(actCreada);
                    confNot.setActividadModificada(actModificada);
                    confNot.setActividadCalificada(actCalificada);
                    confNot.setActividadCambioEstado(actCambioEstado);
                    confNot.setActividadProrroga(actProrroga);
                    confNot.setActividadRehacer(actRehacer);
                    confNot.setActividadDevolucion(actDevolucion);
                }

                if (permisoRecursoActDocente) {
                    boolean actEntregas = getValorChecked(pagina.getParameter("ActividadEntregas"));
                    // The form built above has no ActividadResumenEntregas checkbox. When it is
                    // the sender, this parameter is absent and the flag is saved as false.
                    boolean actResumenEntregas = getValorChecked(pagina.getParameter("ActividadResumenEntregas"));
                    confNot.setActividadEntregas(actEntregas);
                    confNot.setActividadResumenEntregas(actResumenEntregas);
                }
            }

            // Unlike the form, noticias and pizarrón are tested separately here. The result is the
            // same, since each row in the form is also guarded by its own flag.
            if (permisoComunicNoticias) {
                boolean noticias = getValorChecked(pagina.getParameter("NoticiaNueva"));
                confNot.setNoticiaNueva(noticias);
            }

            if (permisoComunicPizarron) {
                boolean pizarron = getValorChecked(pagina.getParameter("MensajePizarronNuevo"));
                confNot.setMensajePizarronNuevo(pizarron);
            }

            if (permisoForo) {
                boolean foroNuevo = getValorChecked(pagina.getParameter("ForoNuevo"));
                boolean foroModificado = getValorChecked(pagina.getParameter("ForoModificado"));
                // ForoPorCerrar, ForoCerrado and the three ForoResumen parameters have no checkbox
                // in the form above. Saving from that form therefore sets those five flags false
                // whenever the forum permission holds.
                boolean foroPorCerrar = getValorChecked(pagina.getParameter("ForoPorCerrar"));
                boolean foroCerrado = getValorChecked(pagina.getParameter("ForoCerrado"));
                boolean foroNuevaOpinion = getValorChecked(pagina.getParameter("ForoNuevaOpinion"));
                boolean foroNuevaRespuesta = getValorChecked(pagina.getParameter("ForoNuevaRespuesta"));
                boolean foroNuevoComentario = getValorChecked(pagina.getParameter("ForoNuevoComentario"));
                boolean foroOpinionEliminada = getValorChecked(pagina.getParameter("ForoOpinionEliminada"));

                boolean foroResumenOpiniones = getValorChecked(pagina.getParameter("ForoResumenOpiniones"));
                boolean foroResumenRespuestas = getValorChecked(pagina.getParameter("ForoResumenRespuestas"));
                boolean foroResumenComentarios = getValorChecked(pagina.getParameter("ForoResumenComentarios"));

                confNot.setForoNuevo(foroNuevo);
                confNot.setForoModificado(foroModificado);
                confNot.setForoPorCerrar(foroPorCerrar);
                confNot.setForoCerrado(foroCerrado);
                confNot.setForoNuevaOpinion(foroNuevaOpinion);
                confNot.setForoNuevaRespuesta(foroNuevaRespuesta);
                confNot.setForoNuevoComentario(foroNuevoComentario);
                confNot.setForoOpinionEliminada(foroOpinionEliminada);

                confNot.setForoResumenOpiniones(foroResumenOpiniones);
                confNot.setForoResumenRespuestas(foroResumenRespuestas);
                confNot.setForoResumenComentarios(foroResumenComentarios);
            }

            if (permisoMateriales) {
                boolean matNuevo = getValorChecked(pagina.getParameter("MaterialNuevo"));
                boolean matCompartidoAula = getValorChecked(pagina.getParameter("MaterialCompartidoAula"));
                // The three MaterialesResumen parameters are not rendered by the form above
                // either. A save from it clears these flags.
                boolean matResumenNuevos = getValorChecked(pagina.getParameter("MaterialesResumenNuevo"));
                boolean matResumenModificadosEliminados = getValorChecked(
                        pagina.getParameter("MaterialesResumenModificadosEliminados"));
                boolean matResumenCompartidosAula = getValorChecked(
                        pagina.getParameter("MaterialesResumenCompartidosAula"));

                confNot.setMaterialNuevo(matNuevo);
                confNot.setMaterialCompartidoAula(matCompartidoAula);
                confNot.setMaterialesResumenNuevo(matResumenNuevos);
                confNot.setMaterialesResumenModificadosEliminados(matResumenModificadosEliminados);
                confNot.setMaterialesResumenCompartidosAula(matResumenCompartidosAula);

                // The "shared with me" flags are person-wide and are written only on the campus
                // save, matching the campus-only row in the form.
                if (confGral) {
                    boolean matCompartidoMi = getValorChecked(pagina.getParameter("MaterialCompartidoMi"));
                    boolean matResumenCompartidosMi = getValorChecked(pagina.getParameter("MaterialesResumenCompartidosMi"));

                    confNot.setMaterialCompartidoMi(matCompartidoMi);
                    confNot.setMaterialesResumenCompartidosMi(matResumenCompartidosMi);
                }
            }

            // SecretariaAlumnosInscriptos and SecretariaAulaHistorial need only the SECRETARIA
            // permission. The commission and enrollment-expiry flags each also need their own
            // narrower permission.
            if (permisoSecretaria) {
                boolean secAlumnosInscriptos = getValorChecked(pagina.getParameter("SecretariaAlumnosInscriptos"));
                boolean secAulaHistorial = getValorChecked(pagina.getParameter("SecretariaAulaHistorial"));

                confNot.setSecretariaAlumnosInscriptos(secAlumnosInscriptos);

                if (permisoSecrAsignarAlumnos) {
                    boolean secAlumnosSinComision = getValorChecked(pagina.getParameter("SecretariaAlumnosSinComision"));
                    confNot.setSecretariaAlumnosSinComision(secAlumnosSinComision);
                }

                if (permisoSecrConfiguracionAula) {
                    boolean secInscripcionCaducar = getValorChecked(pagina.getParameter("SecretariaInscripcionPorCaducar"));
                    confNot.setSecretariaInscripcionPorCaducar(secInscripcionCaducar);
                }

                confNot.setSecretariaAulaHistorial(secAulaHistorial);

            }

        } catch (Exception ee) {
            // If generarExcepcion returns, flags set before the failure remain on the object, and
            // those after it are left unchanged.
            utils.Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "agregarModificarConfiguracionNotificacion");
        }
    }

    /**
     * Sends up to two queued notifications that earlier requests stored in the session, then
     * clears both slots. Each slot holds a type, aula id, recipient ids, subject, body and
     * redirect parameters. A slot is sent only when its type is non-empty.
     */
    public void enviarNotificacion() throws Exception {
        try {
            String tipoNotificacion = (String) pagina.getSession()
                    .getAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION);
            Long idAula = (Long) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA);
            Vector personas = (Vector) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS);
            String asunto = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO);
            String cuerpo = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO);
            String parametros = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION);

            // A null or empty type skips the first slot without inspecting the rest of its
            // attributes. Its keys are still removed below.
            if (tipoNotificacion != null && tipoNotificacion.compareTo("") != 0) {
                ctrlNotificacionPersonal.enviarNotificacionAutomatica(tipoNotificacion, idAula, personas, asunto,
                        cuerpo, parametros);
            }

            // The second slot uses the keys suffixed _2 and is independent of the first, so either
            // one, both or neither may be sent.
            String tipoNotificacion2 = (String) pagina.getSession()
                    .getAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION_2);
            Long idAula2 = (Long) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA_2);
            Vector personas2 = (Vector) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS_2);
            String asunto2 = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO_2);
            String cuerpo2 = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO_2);
            String parametros2 = (String) pagina.getSession()
                    .getAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION_2);

            if (tipoNotificacion2 != null && tipoNotificacion2.compareTo("") != 0) {
                ctrlNotificacionPersonal.enviarNotificacionAutomatica(tipoNotificacion2, idAula2, personas2, asunto2,
                        cuerpo2, parametros2);
            }

            // The removal runs only after both sends finish. If a send throws, control jumps to
            // the catch and all twelve keys stay in the session.
            pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION);
            pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA);
            pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS);
            pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO);
            pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO);
            pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION);

            pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION_2);
            pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA_2);
            pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS_2);
            pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO_2);
            pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO_2);
            pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION_2);

        } catch (Exception ee) {
            utils.Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "enviarNotificacion");
        }
    }

    /**
     * Sends the single queued notification against the campus organization instead of an aula id
     * from the session. Afterwards it clears the first slot.
     */
    public void enviarNotificacionGeneral() throws Exception {
        try {

            String tipoNotificacion = (String) pagina.getSession()
                    .getAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION);

            Vector personas = (Vector) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS);
            String asunto = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO);
            String cuerpo = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO);
            String parametros = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION);

            if (tipoNotificacion != null && tipoNotificacion.compareTo("") != 0) {
                // Looks up the campus by filtering Organizacion on name equal to TIPO_AULAS.CAMPUS
                // and takes the first match. An empty result throws, and then the session keys
                // below are not removed.
                Aula campus = (Aula) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion",
                        "nombre==\"" + TIPO_AULAS.CAMPUS + "\"").elementAt(0);

                ctrlNotificacionPersonal.enviarNotificacionAutomatica(tipoNotificacion, campus.getId(), personas,
                        asunto, cuerpo, parametros);
            }

            // MAIL_ID_AULA is removed along with the other first-slot keys, even though this
            // method does not read it.
            pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION);
            pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA);
            pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS);
            pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO);
            pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO);
            pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION);

        } catch (Exception ee) {
            utils.Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "enviarNotificacionGeneral");
        }
    }

    /**
     * para enviar mail del material cargado
     *
     * @param tipoMaterial
     * @param nombreArchivo
     * @throws Exception
     */
    public void enviarNotificacionMaterialNuevo(String tipoMaterial, String nombreArchivo) throws Exception {
        // Notifies about a newly uploaded material. Recipients and the redirect target depend on
        // whether it is an additional material of a commission or a material of the whole aula.
        try {
            ControlConfiguracionPersonal ctrlConf = new ControlConfiguracionPersonal(persistencia);

            Vector personasNotificar = new Vector();
            String nombreCom = "";

            String recurso = RECURSOS.MATERIALES;
            Long idComision = null;
            // Only the exact string "Materiales Adicionales" selects the commission path. Any
            // other tipoMaterial, including other spellings, notifies the whole aula under
            // RECURSOS.MATERIALES with a null commission id.
            if (tipoMaterial.compareTo("Materiales Adicionales") == 0) {
                personasNotificar = ctrlConf.getIdsPersonasComisionNotificar(pagina.getIdAula(),
                        pagina.getIdComision());

                // The commission is loaded as an Aula by the page's commission id. Its name feeds
                // the body text and its id feeds the redirect parameters.
                Aula comision = (Aula) persistencia.getObjectoPorId(Aula.class.getName(), pagina.getIdComision());
                nombreCom = "Comisión: \"" + comision.getNombre() + "\"";
                recurso = RECURSOS.MATERIALES_ADICIONALES;
                idComision = comision.getId();

            } else {
                personasNotificar = ctrlConf.getIdsPersonasAulaNotificar(pagina.getIdAula());
            }

            // The last history year seen in the session is passed through to the redirect
            // parameters together with pagina.isHistorial().
            String anioHist = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);

            Persona autor = (Persona) persistencia.getObjectoPorId(Persona.class.getName(), pagina.getIdPersona());
            Aula aula = (Aula) persistencia.getObjectoPorId(Aula.class.getName(), pagina.getIdAula());

            String cuerpo = "Ud. posee un nuevo material \"" + nombreArchivo + "\"<br><br>";
            cuerpo += "subido por: \"" + autor.getNombre() + " " + autor.getApellido() + "\". <br><br>";
            cuerpo += "Correspondiente al aula virtual:  \"" + aula.getNombre() + "\" " + nombreCom + ". <br><br>";
            cuerpo += "Para visualizar el contenido ";

            String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina, recurso,
                    pagina.getIdOrganizacion(), pagina.getIdAula(), idComision, null, pagina.isHistorial(), anioHist);

            // The type "MaterialNuevo" has the same name as the MaterialNuevo checkbox and flag.
            // The notification is sent under the aula id even on the commission path.
            ctrlConf.enviarNotificacionAutomatica("MaterialNuevo", pagina.getIdAula(),
                    personasNotificar, "Nuevo material", cuerpo, paramRedireccion);
        } catch (Exception ee) {
            utils.Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "enviarNotificacionMaterialNuevo");
        }
    }

    /**
     * Sends one notification per target aula, to that aula's recipients. It then sends one
     * combined notification to the individually listed people, filed under the campus.
     */
    public void enviarNotificacionMaterialCompartido(String nombreArchivo, String[] idsAulas, String[] idsPersonas)
            throws Exception {
        try {
            Persona autor = (Persona) persistencia.getObjectoPorId(Persona.class.getName(), pagina.getIdPersona());
            ControlConfiguracionPersonal ctrlConf = new ControlConfiguracionPersonal(persistencia);

            String anioHist = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);

            // tomo los ids de las personas a las que hay que notificar el mail, para cada aula
            for (int i = 0; i < idsAulas.length; i++) {
                // Each aula id is converted with new Long. A non-numeric entry throws, which stops
                // the loop and also skips the notification to individual people.
                Long idAulaComp = new Long(idsAulas[i]);

                Vector personasNotificar = ctrlConf.getIdsPersonasAulaNotificar(idAulaComp);

                Aula aula = (Aula) persistencia.getObjectoPorId(Aula.class.getName(), idAulaComp);

                String cuerpo = "Ud. posee un nuevo material compartido \"" + nombreArchivo + "\"<br><br>";
                cuerpo += "subido por: \"" + autor.getNombre() + " " + autor.getApellido() + "\". <br><br>";
                cuerpo += "Correspondiente al aula virtual:  \"" + aula.getNombre() + "\". <br><br>";
                cuerpo += "Para visualizar el contenido ";

                // The redirect organization is the aula's parent when aulaCompuesta is set.
                // Otherwise it falls back to the organization of the page doing the sharing.
                Long idOrgAula = aula.getAulaCompuesta() != null ? aula.getAulaCompuesta().getId() : pagina.getIdOrganizacion();
                String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.MATERIALES,
                        idOrgAula, idAulaComp, null, null, pagina.isHistorial(), anioHist);

                ctrlConf.enviarNotificacionAutomatica("MaterialCompartidoAula", idAulaComp,
                        personasNotificar, "Nuevo material compartido al aula", cuerpo, paramRedireccion);
            }

            // materiales compartidos a personas sin aula de referencia
            Vector personasNotificar = new Vector();
            // Every listed person id goes into a single recipient Vector. An empty idsPersonas
            // array leaves it empty, and the block below is skipped.
            for (int i = 0; i < idsPersonas.length; i++) {
                personasNotificar.add(new Long(idsPersonas[i]));
            }

            if (personasNotificar.size() > 0) {
                String cuerpo = "Ud. posee un nuevo material compartido \"" + nombreArchivo + "\"<br><br>";
                cuerpo += "subido por: \"" + autor.getNombre() + " " + autor.getApellido() + "\". <br><br>";
                cuerpo += "Para visualizar el contenido ";

                // Without an aula of reference, the redirect points at MATERIALES with no
                // organization, aula or commission, outside history and with an empty year.
                String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.MATERIALES,
                        null, null, null, null, false, "");

                Aula campus = (Aula) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion",
                        "nombre==\"" + TIPO_AULAS.CAMPUS + "\"").elementAt(0);
                ctrlConf.enviarNotificacionAutomatica("MaterialCompartidoMi", campus.getId(),
                        personasNotificar, "Nuevo material compartido", cuerpo, paramRedireccion);
            }
        } catch (Exception ee) {
            utils.Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "enviarNotificacionMaterialCompartido");
        }
    }

    /**
     * para mostrar o no el formulario de las notificaciones
     *
     * @return boolean
     */
    public boolean mostrarNotificaciones() throws Exception {
        // Decides whether the notification form applies to the current page. The campus page uses
        // only the global switch. A carrera also needs its own aula flag. A curso, comisión or
        // grupo needs the global switch, its parent's flag and its own flag. Other page types
        // return false.
        boolean mostrarNotificaciones = false;
        try {
            Aula aula = (Aula) persistencia.getObjectoPorId(Aula.class.getName(), pagina.getIdAula());

            // si esta habilitado el envio de mail y el aula lo tiene activado
            // o si la pagina es la de campus
            if (pagina instanceof PaginaCampus) {
                // The aula is loaded before the page type is checked, so a failed load also
                // affects the campus case. It goes to the catch and the result stays false.
                mostrarNotificaciones = DATOS_GENERALES.HABILITAR_NOTIFICACIONES;
            } else if (pagina instanceof PaginaCarrera) {
                mostrarNotificaciones = DATOS_GENERALES.HABILITAR_NOTIFICACIONES && aula.isEnviarMailsNotificacion();
            } else if (pagina instanceof PaginaCurso || pagina instanceof PaginaComision
                    || pagina instanceof PaginaGrupo) {
                // Example: with HABILITAR_NOTIFICACIONES true and the parent carrera's flag true
                // but the comisión's own flag false, the form is hidden. getAulaCompuesta must be
                // non-null on these page types, or the call throws.
                mostrarNotificaciones = DATOS_GENERALES.HABILITAR_NOTIFICACIONES
                        && aula.getAulaCompuesta().isEnviarMailsNotificacion() && aula.isEnviarMailsNotificacion();
            }

        } catch (Exception ee) {
            utils.Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "mostrarNotificaciones");
        }
        return mostrarNotificaciones;
    }

    /**
     * para obtener el formulario de configuraciones personales
     *
     * @return String con html
     * @throws Exception
     */
    public String getFormularioConfiguracionesPersonales() throws Exception {
        // Builds the storage form. It makes sure the person has a configuration, a quota and a
        // personal folder, then shows the quota in the largest suitable unit along with a usage
        // chart. It ends with Volver and Guardar buttons.
        String html = "";
        try {
            // Accion=ACEPTAR is appended to the page path with "&". The path returned by
            // getPathNombrePagina must therefore already contain a query string for the URL to be
            // well formed.
            html += "  <form method=\"post\" name=\"ConfiguracionPersonal\" id=\"ConfiguracionPersonal\" action=\""
                    + pagina.getVistaContenido().getPathNombrePagina() + "&" + "Accion" + "="
                    + ACCIONES_A_REALIZAR.ACEPTAR + "\">\n";

            // tomo las configuraciones personales de la persona
            Persona persona = (Persona) persistencia.getObjectoPorId(Persona.class.getName(), pagina.getIdPersona());

            ConfiguracionPersonal confPers = null;
            // A person without a ConfiguracionPersonal gets a new one, made persistent and
            // attached, so the quota code below always has an object to read.
            if (persona.getConfiguracionPersonal() == null) {
                confPers = new ConfiguracionPersonal();
                persistencia.hacerPersistente(confPers);
                persona.setConfiguracionPersonal(confPers);
            } else {
                confPers = persona.getConfiguracionPersonal();
            }

            // A missing quota is filled from CUPO_ESPACIO_FISICO_CARPETA_PERSONAL. The unit
            // conversion below treats it as KB.
            if (confPers.getEspacioFisicoDisponible() == null) {
                confPers.setEspacioFisicoDisponible(new Float(CONSTANTES_ENTERAS.CUPO_ESPACIO_FISICO_CARPETA_PERSONAL)); // 10 mb
            }

            // Verifica si existe la carpeta personal, si no la crea
            MiMaterial carpetaPersonal = persona.getCarpetaPersonal();
            // The folder is created on demand and the Persona is reloaded afterwards.
            // porcentajeUsadoPersona and espacioUsadoPersonaUnidad reach it through
            // getCarpetaPersonal, which must not be null by then.
            if (carpetaPersonal == null) {
                String pathCarpeta = Singleton.HOME_DIR_CARPETA_PERSONAL;
                String nombreCarpetaPersonal = "idPersona" + pagina.getIdPersona() + "nroDoc"
                        + persona.getNumeroDoc();
                ControlMaterial controlMaterial = new ControlMaterial(persistencia);
                controlMaterial.crearCarpetaPersonal(persona.getId(), pathCarpeta, nombreCarpetaPersonal);
                persona = (Persona) persistencia.getObjectoPorId(Persona.class.getName(), pagina.getIdPersona());
            }

            // Chooses the display unit from the quota in KB. For example, 999 stays 999 KB, 2500
            // becomes 2.5 MB, and 1500000 becomes 1.5 GB. Values of deKBaMB or more are checked
            // against deKBaGB first.
            double valorActual = confPers.getEspacioFisicoDisponible().doubleValue();
            String unidadActual = "KB";
            if (valorActual >= deKBaMB) {
                if (valorActual >= deKBaGB) {
                    unidadActual = "GB";
                    valorActual = valorActual / this.deKBaGB;
                } else {
                    unidadActual = "MB";
                    valorActual = valorActual / this.deKBaMB;
                }
            }

            // The quota in the chosen unit is cut to a whole number for the limit widget. A quota
            // of 2.5 MB is therefore shown without decimals.
            String valorSel = ManejoString.cortarDoubleSinDecimal(new Double(valorActual));

            html += "   <fieldset>\n";

            html += "    <legend>Materiales</legend>\n";

            html += "    <label for=\"espacioPersonal\"><b>Mis Materiales: </b></label>";

            html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "",
                    porcentajeUsadoPersona(persona), "espacioPersonal",
                    UtilsGenerarHtml.mostrarLimiteAlmacenamiento("espacioPersonal", "unidadPersonal",
                            valorSel, unidadActual, "",
                            DATOS_GENERALES.LIMITE_ARCHIVOS_PERSONAL_CANTIDAD,
                            DATOS_GENERALES.LIMITE_ARCHIVOS_PERSONAL_UNIDAD),
                    true, true,
                    "<div id=\"almAula\" style=\"min-width: 130px; height: 130px; max-width: 160px; margin: 0 auto\"></div>");

            // script - grafico
            double usadoAct = Utils.redondear(Double.parseDouble(espacioUsadoPersonaUnidad(persona, unidadActual)), 2);
            // Both values are in unidadActual and rounded to two decimals. For example, a 10000 KB
            // quota shows as 10 MB; with 2500 KB used, usadoAct is 2.5 and dispAct is 7.5.
            double dispAct = Utils.redondear(valorActual - usadoAct, 2);

            String htmlscript = UtilsGenerarHtml.scriptGraficoAlmacenamiento("almAula", usadoAct, dispAct, unidadActual,
                    "");
            // The chart script runs inside a jQuery ready callback, so the "almAula" div written
            // earlier in this form exists before the chart targets it.
            html += "<script type=\"text/javascript\"> $(function () { $(document).ready(function () {" + htmlscript
                    + "});" + "});" + "</script>";

            html += "   </fieldset>\n";

            // Volver a inicio
            ContenidoInicio volver = new ContenidoInicio(pagina);
            // getContenidoInicio picks the start content for the current page. Its path becomes
            // the target of the Volver button's MM_goToURL call.
            volver = volver.getContenidoInicio(pagina);
            String clickVolver = "MM_goToURL('parent','" + volver.getPathNombrePagina() + "')";

            html += "</br>\n";
            html += " <p align=\"center\">\n     <input class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR
                    + "\" type=\"button\" name=\"Cancelar\" onClick=\"" + clickVolver
                    + "\" class=\"boton\" value=\"Volver\">\n";
            html += "     &nbsp;&nbsp;&#8226;&nbsp;&nbsp;<input class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR
                    + "\" type=\"submit\" class=\"boton\" name=\"Guardar\" value=\"Guardar\">\n";
            html += " </p>\n";
            html += " </form>\n";

        } catch (Exception ee) {
            utils.Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "getFormularioConfiguracionesPersonales");
        }
        return html;
    }

    /**
     * para getener el espacio utilizado por la persona
     *
     * @param persona
     * @return
     * @throws Exception
     */
    private double espacioUsadoPersona(Persona persona) throws Exception {
        // Makes sure a ConfiguracionPersonal exists before measuring. The returned figure, in KB,
        // comes only from the personal folder. If the person has no personal folder, the call
        // below throws and the method returns 0.
        double espacioTotalUtilizado = 0;
        try {
            ConfiguracionPersonal confPers = null;
            if (persona.getConfiguracionPersonal() == null) {
                confPers = new ConfiguracionPersonal();
                persistencia.hacerPersistente(confPers);
                persona.setConfiguracionPersonal(confPers);
            } else {
                confPers = persona.getConfiguracionPersonal();
            }

            espacioTotalUtilizado = getEspacioUtilizadoSegunCarpeta(persona.getCarpetaPersonal().getId())
                    .doubleValue();

        } catch (Exception ee) {
            utils.Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "espacioUsadoPersona");
        }
        return espacioTotalUtilizado;
    }

    /**
     * para getener el espacio utilizado por la persona en esa unidad ej: MB, GB, KB
     *
     * @param persona
     * @param unidad
     * @return
     * @throws Exception
     */
    private String espacioUsadoPersonaUnidad(Persona persona, String unidad) throws Exception {
        // Converts the KB usage to GB or MB when asked. Any other unit, such as "KB", leaves it
        // unchanged. For example, 2500 KB in "MB" gives 2.5. On failure it returns "", and
        // Double.parseDouble in getFormularioConfiguracionesPersonales throws on that.
        try {
            double espacioTotalUtilizado = espacioUsadoPersona(persona);

            if (unidad.compareTo("GB") == 0) {
                espacioTotalUtilizado = espacioTotalUtilizado / deKBaGB;
            } else if (unidad.compareTo("MB") == 0) {
                espacioTotalUtilizado = espacioTotalUtilizado / deKBaMB;
            }

            return ManejoString.cortarDouble(new Double(espacioTotalUtilizado));
        } catch (Exception ee) {
            utils.Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "espacioUsadoPersonaUnidad");
        }
        return "";
    }

    /**
     * para obtener el porcentaje usado por una persona, con la unidad mas acorde
     *
     * @param persona
     * @return
     * @throws Exception
     */
    private String porcentajeUsadoPersona(Persona persona) throws Exception {
        // Builds the text "Usa X (P%) de sus Y". P is used KB times 100 divided by the quota. For
        // example, 2500 used of 10000 gives 25%. The division is in floating point, so a zero
        // quota yields an infinite or NaN percentage instead of an exception.
        String html = "";
        try {
            ConfiguracionPersonal confPers = null;
            if (persona.getConfiguracionPersonal() == null) {
                confPers = new ConfiguracionPersonal();
                persistencia.hacerPersistente(confPers);
                persona.setConfiguracionPersonal(confPers);
            } else {
                confPers = persona.getConfiguracionPersonal();
            }
            double espacioTotalUtilizado = espacioUsadoPersona(persona);

            Float porcentaje = new Float((espacioTotalUtilizado * 100)
                    / confPers.getEspacioFisicoDisponible().floatValue());
            html += "Usa " + Utils.valorUnidadAlmacenamiento(espacioTotalUtilizado);
            html += " (" + ManejoString.cortarDouble(new Double(porcentaje.doubleValue())) + "%)";
            html += " de sus "
                    + Utils.valorUnidadAlmacenamiento(confPers.getEspacioFisicoDisponible().doubleValue());

        } catch (Exception ee) {
            utils.Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "porcentajeUsadoPersona");
        }
        return html;
    }

    /**
     * para hallar el espacio utilizado por una carpeta o conjunto de carpetas
     *
     * @param idCarpeta
     * @return
     * @throws Exception
     */
    private Float getEspacioUtilizadoSegunCarpeta(Long idCarpeta) throws Exception {
        // Runs the size query through a ControlMaterial built with the SQL connection. Each row
        // overwrites the value, so the first column of the last row wins. A null ResultSet, an
        // empty one or an error all give 0.
        Float espacio = new Float(0);
        try {
            ControlMaterial controlMaterial = new ControlMaterial(persistencia, getConexionSQL());
            ResultSet resultado = null;
            resultado = controlMaterial.getEspacioUtilizado(idCarpeta);
            if (resultado != null) {
                while (resultado.next()) {
                    espacio = new Float(resultado.getFloat(1));
                }
                return espacio;
            }
        } catch (Exception ee) {
            utils.Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "getEspacioUtilizadoSegunCarpeta");
        }
        return espacio;
    }

    /**
     * para guardar las configuracio personles
     */
    public void guardarConfiguracionPersonal(String accion) throws Exception {
        // Keeps the stored quota as it is, falling back to the default constant when none exists.
        // It saves the chosen editor and, if the box was ticked, records an increase request and
        // e-mails it. The accion argument is not consulted.
        try {
            // el espacio disponible solo se amplia mediante una solicitud al administrador
            Persona personaActual = (Persona) persistencia.getObjectoPorId(Persona.class.getName(), pagina.getIdPersona());
            ConfiguracionPersonal confActual = personaActual.getConfiguracionPersonal();

            float espacio = CONSTANTES_ENTERAS.CUPO_ESPACIO_FISICO_CARPETA_PERSONAL; // 10 mb
            String editorFavorito = "";
            if (confActual != null && confActual.getEspacioFisicoDisponible() != null) {
                espacio = confActual.getEspacioFisicoDisponible().floatValue();
            }

            // Overwrites the empty default with the posted "ckEditor" value. That value is null
            // when the parameter is absent, and it goes to the update as is.
            editorFavorito = pagina.getParameter("ckEditor");

            String cuerpoMail = "";

            // The request is made only when the posted value equals "marcado". Any other value, or
            // no parameter, leaves cuerpoMail empty, so no request is recorded and no mail is
            // sent.
            String solicitaAdminAula = pagina.getParameter("solicitarAdminespacioPersonal");
            if (solicitaAdminAula != null) {
                if (solicitaAdminAula.compareTo("marcado") == 0) {
                    // Generar Solicitud
                    String solicEspAula = pagina.getParameter("nuevo_espacioPersonal");
                    String solicUnidadAula = pagina.getParameter("nuevo_unidadPersonal");

                    Persona personaSolic = (Persona) persistencia.getObjectoPorId(Persona.class.getName(), pagina.getIdPersona());
                    cuerpoMail += "El Sr: " + personaSolic.getNombreYApellido() + ", DNI: " + personaSolic.getNumeroDoc()
                            + ", Id: " + personaSolic.getId() + ".<br>\n";
                    cuerpoMail += "Solicita ampliación del espacio de almacenamiento personal a: " + solicEspAula + " "
                            + solicUnidadAula + ". " + "Ultimo cambio: "
                            + ctrlNotificacionPersonal.ultimoCambioPersPorSeguimientoAlmacenamientoMaterial(personaSolic.getId()) + " <br>\n";

                    // Converts the requested amount to KB, the unit the rest of the class uses.
                    // For example, 2 GB becomes 2000000 and 3 MB becomes 3000, while a KB request
                    // is kept as is. A non-numeric amount throws here, which skips the request,
                    // the mail and the final update.
                    float solicEspacioAula = Float.parseFloat(solicEspAula);
                    if (solicUnidadAula.compareTo("MB") == 0) {
                        solicEspacioAula = solicEspacioAula * 1000;
                    }
                    if (solicUnidadAula.compareTo("GB") == 0) {
                        solicEspacioAula = solicEspacioAula * 1000000;
                    }
                    // The request is recorded through the controller with the amount in KB. The
                    // stored quota itself is not changed by this step.
                    ctrlNotificacionPersonal.generarSolicitudAlmacenamientoPersonal(pagina.getIdPersona(), solicEspacioAula);

                }
            }

            // Mail goes out only when a request was built in this call and MAIL_ALMACENAMIENTO is
            // not empty.
            if (cuerpoMail.length() > 0) {
                if (DATOS_GENERALES.MAIL_ALMACENAMIENTO.compareTo("") != 0) {
                    boolean unaCuenta = false;
                    // A destination with no comma is sent as a single account. Otherwise the
                    // comma-separated value is passed with unaCuenta false.
                    if (DATOS_GENERALES.MAIL_ALMACENAMIENTO.indexOf(",") < 0) {
                        unaCuenta = true;
                    }
                    EnviarMailGmail enviarMailGmail = new EnviarMailGmail();
                    enviarMailGmail.enviandoMail(unaCuenta, DATOS_GENERALES.MAIL_ALMACENAMIENTO,
                            "Ampliación del espacio de almacenamiento personal", cuerpoMail, "", "");
                }
            }

            // The previously read quota, espacio, is written back. A pending increase therefore
            // does not change the limit, and only the editor choice actually changes.
            ctrlNotificacionPersonal.actualizarConfiguracionGeneralDePersona(pagina.getIdPersona(), espacio,
                    editorFavorito);
        } catch (Exception ee) {
            utils.Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "guardarConfiguracionPersonal");
        }
    }
}
