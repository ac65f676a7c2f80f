/*
 * Renders the online enrolment page for virtual classrooms. getHTMLVista creates an enrolment
 * helper, passes the request's "Accion" parameter to procesarAccion, and places the HTML it
 * returns right under the page heading. With no action, it logs a tracking entry, then adds a help
 * modal, two buttons, an instruction notice and a classroom listing whose HTML depends on the
 * concrete page type. Afterwards the enrolment helper is committed, and a personal-configuration
 * helper sends a notification and commits. On any exception, each helper that was created is
 * rolled back and an error report from Utils.informarExcepcion is returned instead.
 */
package cliente.pagina.contenido.inscripcionOnLine;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.datosPersonales.HelperConfiguracionPersonal;
import helpers.inscripcionOnLine.HelperInscripcionOnLine;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.VentanaModalJquery;

public class ContenidoInscripcionOnLine extends VistaContenido {

    /**
     * Replaced on every getHTMLVista call; procesarAccion reads this field, so it only works after
     * getHTMLVista has assigned it.
     */
    HelperInscripcionOnLine helperInscripcionOnLine = null;
    Long idAulaViaWeb = null;
    Long idPersona = null;
    Long idTipoUsuario = null;
    String aulaid = null;
    String nombreAula = null;

    public ContenidoInscripcionOnLine() {
    }

    public ContenidoInscripcionOnLine(Pagina pagina) {
        super(pagina);
    }

    @Override
    public void setPagina(Pagina pagina) {
        super.setPagina(pagina);

        if (pagina.getParameter("idAulaViaWeb") != null) {
            // new Long(String) throws NumberFormatException for non-numeric text, and setPagina
            // passes that to its caller.
            idAulaViaWeb = new Long(pagina.getParameter("idAulaViaWeb"));
        }

        if (pagina.getParameter("nombreAula") != null) {
            nombreAula = new String(pagina.getParameter("nombreAula"));
        }
    }

    @Override
    protected String getSubcarpetaRecurso() {
        throw new UnsupportedOperationException("Method getSubcarpetaRecurso() not yet implemented.");
    }

    @Override
    public String getTitulo() {
        return TITULOS_PAGINAS.INSCRIPCION_ON_LINE;
    }

    @Override
    public String getTituloLink() {
        // The text opens with a quoted value followed by '>', so it completes a tag the caller has
        // already started. The shortcut letter sits in its own span inside the word, so "Insc" +
        // "r" + "ipción" still reads as one word.
        return "\"Inscribirme en un aula virtual\"><i class='" + ICONO_FA.HERR_INCRIPCION_ALUMNOS + "'></i>"
                + "<span name='opcionMenu'>"
                + "&nbsp;&nbsp;Insc<span>" + getTeclaAccesoRapido() + "</span>ipci&oacute;n On Line &nbsp;<small>(Alumno)</small>"
                + "</span>";
    }

    @Override
    public String getNombreRecurso() {
        return RECURSOS.INSCRIPCION_ON_LINE;
    }

    @Override
    protected String getNombrePagina() {
        return "inscripcion_on_line.jsp";
    }

    @Override
    public String getTeclaAccesoRapido() {
        // getTituloLink splices this letter into the word "Inscripción", so changing it also
        // changes the visible menu text.
        return "r";
    }

    @Override
    public String getHTMLVista() {
        // Declared outside the try so the catch block can roll it back; it stays null if the
        // failure happens before it is created.
        HelperConfiguracionPersonal helperConfiguracionPersonal = null;
        try {
            helperInscripcionOnLine = new HelperInscripcionOnLine(getPagina());
            String accion = getPagina().getParameter("Accion");
            // The action runs before any listing is built, so a page that submits an action shows
            // its result right under the heading.
            String resultadoAccion = procesarAccion(accion);

            String html = "       <h1>" + getTitulo() + " en Aulas Virtuales" + "</h1>";
            html = html + resultadoAccion;
            // The classroom listing, help modal and buttons appear only when no action was sent;
            // after an action, only the heading and the action result are shown.
            if (accion == null) {
                ImprimirReportes.ImprimirSeguimiento(getPagina(), "Inscripción On line - Listado de aulas");

                VentanaModalJquery ventanaModalJquery = new VentanaModalJquery();
                html = html + ventanaModalJquery.getMensajeDudaInscripcion(getPagina());
                String htmlBotones = "<center> <button type='button' id=\"botonDudasInscripcionOnline\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\""
                        + " style=\"padding:5px 15px;margin-right:15px;font-size:1em;\" data-toggle=\"modal\" data-target=\"#basic-modal-content\" >¿No encontras el aula?</button>\n";
                htmlBotones = htmlBotones + "<a class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\""
                        + " style=\"padding:5px 15px;margin-right:15px;font-size:1em;\""
                        + " href=\"javascript:mostrarOtrasOrganizaciones()\">Ver otras aulas</a></center>";

                html = html
                        + UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
                                UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("",
                                        "Seleccionar un aula virtual y presionar el bot&oacute;n <strong>Inscribirme</strong>"),
                                htmlBotones);

                // Any page type other than these two gets the heading and buttons but no classroom
                // listing.
                if (getPagina() instanceof PaginaCarrera) {
                    html = html + helperInscripcionOnLine.generarHTMLInscripcionOnLineCarrera();
                } else if (getPagina() instanceof PaginaCampus) {
                    html = html + helperInscripcionOnLine.generarHTMLInscripcionOnLineCampus();
                }
            }
            // The enrolment helper is committed before the notification helper is created, so a
            // failure in the notification step happens after this commit.
            helperInscripcionOnLine.commit();

            helperConfiguracionPersonal = new HelperConfiguracionPersonal(getPagina());
            helperConfiguracionPersonal.enviarNotificacion();
            helperConfiguracionPersonal.commit();

            return html;
        } catch (Exception ex) {
            ex.printStackTrace();
            // The null check covers a failure inside the helper's constructor on the first call,
            // when the field is still null.
            if (helperInscripcionOnLine != null) {
                helperInscripcionOnLine.rollback();
            }

            if (helperConfiguracionPersonal != null) {
                helperConfiguracionPersonal.rollback();
            }
            return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.INSCRIPCION_ONLINE, false, false);
        }
    }

    /**
     * Returns the empty string for a null action or one matching neither constant; compareTo(...)
     * == 0 means an exact, case-sensitive match.
     */
    private String procesarAccion(String accion) throws Exception {
        String html = "";
        try {
            if (accion != null) {
                if (accion.compareTo(ACCIONES_A_REALIZAR.REALIZAR_INSCRIPCION) == 0) {
                    ImprimirReportes.ImprimirSeguimiento(getPagina(), "Inscripción On line - Realizar Inscripción");
                    // Accion2 is a suffix for the parameter name. For example, Accion2 "3" reads
                    // "idAulaViaWeb3". If Accion2 is missing, the name becomes "idAulaViaWebnull",
                    // and new Long(null) throws NumberFormatException.
                    String org = getPagina().getParameter("Accion2");
                    // Overwrites any value setPagina read from the plain "idAulaViaWeb" parameter.
                    idAulaViaWeb = new Long(getPagina().getParameter("idAulaViaWeb" + org));
                    html = helperInscripcionOnLine.InscripcionOnLine(idAulaViaWeb, getPagina().getNombreAula());
                } else if (accion.compareTo(ACCIONES_A_REALIZAR.CONFIRMAR_INSCRIPCION) == 0) {
                    // The confirmation is logged only after InscripcionEnAula returns, so a failed
                    // confirmation leaves no log entry; one refused for a wrong enrolment key returns
                    // its notice and is logged too.
                    html = helperInscripcionOnLine.InscripcionEnAula();
                    ImprimirReportes.ImprimirSeguimiento(getPagina(), "Inscripción On line - Inscripción Confirmada");
                }
            }
        } catch (Exception ee) {
            // If Utils.generarExcepcion returns instead of throwing, the method returns whatever
            // html held at that point, normally the empty string.
            Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "procesarAccion");
        }
        return html;
    }

    @Override
    public String getNombreHerramienta() {
        return TIPO_RECURSO.INSCRIPCION_ONLINE;
    }

}
