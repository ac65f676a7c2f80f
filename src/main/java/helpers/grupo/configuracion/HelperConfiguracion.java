/*
 * Builds the HTML pieces of a form that configures either one group or a set of groups in a
 * classroom: the list of affected groups, the member cap, the group type, tools, invitation and
 * request options, visibility checkboxes, the multigroup flag and the accept and cancel buttons.
 * Each section picks its initial values in one of two ways. When refrescando is true it reads back
 * the values the form just posted through pagina.getParameter. Otherwise it takes them from
 * grupo_solo in single-group mode and from grupoDeMuestra, with the mode found by comparing
 * configuracionDeQuien against the ACCIONES_A_REALIZAR constants. The buttons target JSP pages
 * whose query strings come from getHTMLReferenciasParametros, and the static
 * getHTMLParametrosDeConfiguracion turns posted values back into query parameters marked with
 * REFRESCANDO_CONFIGURACION=1.
 */
package helpers.grupo.configuracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.PaginaGrupo;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.AUTORIZACION_GRUPO;
import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_DE_FORMULARIO;
import comun.constantes.TIPO_GRUPOS;

import helpers.Helper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Grupo;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.TipoRecurso;

import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;
import server.secretaria.aula.ControlHerramientasAula;

import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

/**
 * Holds state shared by the section builders for one page render. Callers must set
 * configuracionDeQuien, and grupo_solo in single-group mode, before requesting any section that
 * reads them. getHTMLIntegrantes overwrites cantidadIntegrantes on every call and embeds that
 * value in its own JavaScript handlers.
 */
public class HelperConfiguracion extends Helper {

    /**
     * The group being configured in single-group mode. Most sections read it whenever
     * configuracionDeQuien equals CONFIGURACION_DE_UN_SOLO_GRUPO, so it must be non-null in that
     * mode. getHTMLHerramientas also uses it to load groups when no list is passed.
     */
    public Grupo grupo_solo = null;
    /**
     * Selects the mode. Several builders call compareTo on it with no null check, so it must be
     * set before any of them run. CONFIGURACION_DE_UN_SOLO_GRUPO means individual configuration;
     * every other value means a set of groups.
     */
    protected String configuracionDeQuien = null;
    /**
     * When true, initial values come from the request parameters the form posted, instead of from
     * the stored groups.
     */
    protected boolean refrescando = false;
    /**
     * Applied after grupo_solo in the Integrantes and Tipo sections, so its values win there. In
     * the Permisos and Multigrupos sections either group can only clear a box.
     */
    protected Grupo grupoDeMuestra = null;//si existe, sus valores se muestran como configuracion inicial
    /**
     * Stays zero when no considered group has members. It is passed to controlCantIntegrantes and
     * controlCupoGrupoSolo in the page script.
     */
    private int cantidadIntegrantes = 0;//mayor cantidad de integrantes entre los grupos configurados
    /**
     * Fallback list of resource-name strings. getHTMLBotones uses it only when the session holds
     * no CHECKBOX_HERRAMIENTAS array.
     */
    private Vector recursosLevantados = null;

    public HelperConfiguracion(Pagina pagina) {
        super(pagina);
    }

    /**
     * Returns a div with a mode heading followed by the names of the affected groups. In group
     * mode the names come from gruposListado in list order; in single mode only grupo_solo's name
     * is shown.
     */
    public String getHTMLGruposDeLaConfiguracion(Vector gruposListado) {
        String html = "";

        String configuracionIndividualOGrupalConNivelx = "";
        Vector nombreGrupos = new Vector();
        // A group-mode value other than the two checked below still lists the groups but leaves
        // the heading empty.
        if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_UN_SOLO_GRUPO) != 0) {// si es configuracion grupal
            for (int i = 0; i < gruposListado.size(); i++) {
                nombreGrupos.add(((Grupo) gruposListado.get(i)).getNombre());
            }

            if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_LOS_GRUPOS_DEL_LISTADO) == 0) {
                configuracionIndividualOGrupalConNivelx = "<u>Configuraci&oacute;n grupal:</u> todos los grupos del aula:";
            } else {
                if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_LOS_GRUPOS_DEL_NIVEL_UNICAMENTE) == 0) {
                    configuracionIndividualOGrupalConNivelx = "<u>Configuraci&oacute;n grupal</u>, solo grupos intercomisi&oacute;n:";
                    // On a PaginaComision page, the level heading is replaced with one referring
                    // to this commission only.
                    if (pagina instanceof PaginaComision) {
                        configuracionIndividualOGrupalConNivelx = "<u>Configuraci&oacute;n Grupal</u>, solo los de esta comisi&oacute;n:";
                    }
                }
            }
        } else {
            nombreGrupos.add(grupo_solo.getNombre());
            configuracionIndividualOGrupalConNivelx = "<u>Configuraci&oacute;n individual:</u>";
        }

        html += "\n\t\t <div id=\"GruposDeLaConfiguracion\">\n";

        html += "<font size=\"4\" color=\"#4961E1\"><i>" + configuracionIndividualOGrupalConNivelx + "</i></font><br><br>";

        // Tracks whether a comma separator must come before the next name.
        boolean luegoDePrimeraVez = false;
        Iterator iter = nombreGrupos.iterator();
        // Each pass consumes up to two names: the first is written in #4961E1 and the second in
        // #483D8B, so the colours alternate. Example with names A, B and C: pass one writes A and
        // then , B; pass two writes , C; a final period follows.
        while (iter.hasNext()) {
            String element = (String) iter.next();

            //si el nombre del grupo excede los 45 caracteres muestro solo el comienzo y luego agrego "..."
            if (element.length() > 45) {
                // A 50-character name in this slot becomes its first 44 characters plus ...,
                // giving 47 characters.
                element = element.substring(0, 44) + "...";
            }

            if (luegoDePrimeraVez) {
                html += "\t\t     <font color=\"#4961E1\"><strong>, " + element + "</strong></font>";
            } else {
                html += "\t\t     <font color=\"#4961E1\"><strong>" + element + "</strong></font>";
                luegoDePrimeraVez = true;
            }
            if (iter.hasNext()) {
                element = (String) iter.next();

                if (element.length() > 45) {
                    // A 50-character name in this second slot keeps its first 45 characters before
                    // the ..., giving 48 characters.
                    element = element.substring(0, 45) + "...";
                }
                html += "\t\t     <font color=\"#483D8B\"><strong>, " + element + "</strong></font>";
            }
        }
        // The closing period is written even when no names were listed.
        html += "\t\t     <font color=\"#4961E1\"><strong>.</strong></font>";

        html += "<br>";
        html += "\t\t </div>\n";
        html += "<br>";
        return html;
    }

    /**
     * Builds the Integrantes fieldset: a Sin Límite/Máximo radio pair, a maximum combo with
     * options 1 to 99, and a read-only box showing cantidadIntegrantes, which is recomputed on
     * every call.
     */
    public String getHTMLIntegrantes(Vector gruposDelListado) {
        String html = "";

        // conLimiteCupo selects the Máximo radio, and disabled greys out the combo whenever the
        // Sin Límite radio is chosen.
        boolean conLimiteCupo = true;
        //el valor del combo para salir con este valor por defecto (lleio de 1 a 99, pero el defecto es 5)
        String valorComboMax = "5";
        boolean disabled = false;

        if (refrescando) {
            // On refresh, the member count is recomputed from the groups, while the cap and the
            // radio come from the posted form. The combo keeps 5 when no combo value was posted.
            cantidadIntegrantes = getMayorCantidadIntegrantes(gruposDelListado);
            if (pagina.getParameter(PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES) != null) {
                valorComboMax = pagina.getParameter(PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES);
            }

            // Only the literal value SL selects no limit; a missing radio value or MAX keeps the
            // cap enabled.
            if ((pagina.getParameter(PARAMETROS_PAGINAS.RADIO_CANTIDAD_INTEGRANTES) != null) && (pagina.getParameter(PARAMETROS_PAGINAS.RADIO_CANTIDAD_INTEGRANTES).compareTo(
                    "SL") == 0)) {
                conLimiteCupo = false;//es el limite del cupo por ende es el corresponiente a sin limite
                disabled = true;
            }
        } else {
            cantidadIntegrantes = 0;
            //si es individual
            if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_UN_SOLO_GRUPO) == 0) {
                // Single mode starts the combo at the group's stored maximum, so getMaxCantIntegr
                // must be non-null here.
                valorComboMax = grupo_solo.getMaxCantIntegr().toString();

                // A stored maximum equal to CANTIDAD_SIN_LIMITE_INTEGRANTES_CONFIGURACION means no
                // cap, so Sin Límite is checked and the combo is disabled.
                if (grupo_solo.getMaxCantIntegr().intValue() == CONSTANTES_ENTERAS.CANTIDAD_SIN_LIMITE_INTEGRANTES_CONFIGURACION) {
                    conLimiteCupo = false;
                    disabled = true;
                }

                //lleno la cantidad de integrantes
                if ((grupo_solo.getParticipanteComisiones() != null) && (!grupo_solo.getParticipanteComisiones().isEmpty())) {
                    if (cantidadIntegrantes < grupo_solo.getParticipanteComisiones().size()) {
                        cantidadIntegrantes = grupo_solo.getParticipanteComisiones().size();
                    }
                }
            } else {
                // Group mode raises the combo default to the largest stored maximum, and then to
                // the largest member count. Example with maxima 3 and 8 and member counts 6 and
                // 10: the default 5 stays above 3, then becomes 8, and the 10 members exceed 8, so
                // 10 is selected. A null list keeps 5 and a count of 0.
                if (gruposDelListado != null) {
                    for (int i = 0; i < gruposDelListado.size(); i++) {
                        Grupo grupoListado = (Grupo) gruposDelListado.get(i);

                        //.. si el tamanio maximo es mayor al seleccionado, lo selecciono automaticamente
                        if (grupoListado.getMaxCantIntegr().intValue() > Integer.parseInt(valorComboMax)) {
                            valorComboMax = grupoListado.getMaxCantIntegr().toString();
                        }

                        //.... si cada grupo tiene una cantidad de integrantes diferente, muestro la mayor
                        if ((grupoListado.getParticipanteComisiones() != null) && (!grupoListado.getParticipanteComisiones().isEmpty())) {
                            if (cantidadIntegrantes < grupoListado.getParticipanteComisiones().size()) {
                                cantidadIntegrantes = grupoListado.getParticipanteComisiones().size();
                            }
                        }
                    }
                    //si la cantidadIntegrantes es mayor que valorComboMax, entonces muestro la cantidadIntegrantes
                    if (cantidadIntegrantes > Integer.parseInt(valorComboMax)) {
                        valorComboMax = Integer.toString(cantidadIntegrantes);
                    }
                }
            }
            // grupoDeMuestra is applied last, so its maximum replaces whatever was computed above,
            // including the member-count adjustment.
            if ((grupoDeMuestra != null) && (grupoDeMuestra.getMaxCantIntegr() != null)) {
                valorComboMax = grupoDeMuestra.getMaxCantIntegr().toString();
                if (grupoDeMuestra.getMaxCantIntegr().intValue() == CONSTANTES_ENTERAS.CANTIDAD_SIN_LIMITE_INTEGRANTES_CONFIGURACION) {
                    conLimiteCupo = false;
                    disabled = true;
                }
            }
        }

        html += "\n\t\t\t<fieldset>\n";
        html += "\t\t\t   <legend>Integrantes</legend>\n";

        html += "\t\t\t<div id=\"cantidadIntegrantes\">\n";

        //agrego las opciones del Combo de cantidad maxima de integrantes
        String opciones = "";
        // Options are matched against valorComboMax as strings. A value outside 1 to 99, such as a
        // member count of 100, marks no option as selected.
        for (int i = 1; i < 100; i++) {
            if (valorComboMax.compareTo(Integer.toString(i)) == 0) {
                opciones += "\t\t\t\t<option value=\"" + i + "\" selected>" + i + "</option>\n";
            } else {
                opciones += "\t\t\t\t<option value=\"" + i + "\">" + i + "</option>\n";
            }
        }

        // The current member count is written into both JavaScript handlers so the page script can
        // compare it with the chosen cap.
        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Cupo", PARAMETROS_PAGINAS.RADIO_CANTIDAD_INTEGRANTES, UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(TagsHTML.inputRadio(
                PARAMETROS_PAGINAS.RADIO_CANTIDAD_INTEGRANTES, "", "SL", "", "", "controlCantIntegrantes(this," + cantidadIntegrantes + ")", "", !conLimiteCupo, false, "", false, "Sin L&iacute;mite"), TagsHTML.inputRadio(
                PARAMETROS_PAGINAS.RADIO_CANTIDAD_INTEGRANTES, "", "MAX", "", "", "controlCantIntegrantes(this," + cantidadIntegrantes + ")", "", conLimiteCupo, false, "", false, "M&aacute;ximo")), true, true,
                TagsHTML.inputSelect(PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES, "", "", "", "controlCupoGrupoSolo(this," + cantidadIntegrantes + ")", "", false, "", disabled, opciones));

        html += "\t\t     </td>\n";

        //construye el nuevo codigo para mostrar la cantidad de integrantes
        String explicacionIntegrantes = "El Grupo que tiene mas integrantes, posee ";
        String finalExplicacion = "";
        // The wording depends on the mode: group mode reports the count of the largest group,
        // while single mode reports this group's count followed by integrantes.
        if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_UN_SOLO_GRUPO) == 0) {
            explicacionIntegrantes = "Este Grupo tiene ";
            finalExplicacion = " integrantes.";
        }

        java.lang.String onfocus = "";
        onfocus = " onblour=\"onfocus=\"this.value=this.value\" ";

        // The count box is disabled, and browsers do not submit disabled controls, so it is for
        // display only.
        html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Integrantes", " <label>" + explicacionIntegrantes + "</label>&nbsp;<input name=\"" + PARAMETROS_PAGINAS.CANTIDAD_INTEGRANTES
                + "\" disabled type=\"text\" maxlength=\"3\" id=\"nroGrupos\" value=\"" + cantidadIntegrantes + "\" " + onfocus + "style=\"width:50px\"/><label>" + finalExplicacion + "</label>\n", false, "");

        html += "\t\t\t</div>\n";
        html += "\t\t\t</fieldset>\n";
        return html;

    }

    /**
     * Builds the group-type radios with values 0 for private, 2 for restricted and 1 for public.
     * Privado stays checked unless some source says otherwise.
     */
    public String getHTMLTipo() {
        String html = "";

        boolean radioPublico = false;
        boolean radioPrivado = true;
        boolean radioRestringido = false;

        if (refrescando) {
            // On refresh, only the values 1 and 2 change the default; any other value, or no
            // value, leaves Privado checked.
            if (pagina.getParameter(PARAMETROS_PAGINAS.RADIO_TIPO_GRUPO) != null) {
                if ((pagina.getParameter(PARAMETROS_PAGINAS.RADIO_TIPO_GRUPO)).compareTo("1") == 0) {
                    radioPublico = true;
                    radioPrivado = false;
                    radioRestringido = false;
                } else if ((pagina.getParameter(PARAMETROS_PAGINAS.RADIO_TIPO_GRUPO)).compareTo("2") == 0) {
                    radioRestringido = true;
                    radioPrivado = false;
                    radioPublico = false;
                }
            }
        } else {
            // In single mode grupo_solo's type description is read first, then grupoDeMuestra's,
            // so the sample wins when both apply. grupo_solo must have a type here.
            if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_UN_SOLO_GRUPO) == 0) {
                if (grupo_solo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.PUBLICO) == 0) {
                    radioPublico = true;
                    radioPrivado = false;
                    radioRestringido = false;
                } else if (grupo_solo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.RESTRINGIDO) == 0) {
                    radioRestringido = true;
                    radioPrivado = false;
                    radioPublico = false;
                }
            }
            if ((grupoDeMuestra != null) && (grupoDeMuestra.getTipoGrupo() != null)) {
                if (grupoDeMuestra.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.PUBLICO) == 0) {
                    radioPublico = true;
                    radioPrivado = false;
                    radioRestringido = false;
                } else if (grupoDeMuestra.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.RESTRINGIDO) == 0) {
                    radioRestringido = true;
                    radioPrivado = false;
                    radioPublico = false;
                }
            }
        }

        html += "\n\t\t\t<fieldset>\n";
        html += "\t\t\t   <legend>Tipo de grupo</legend>\n";
        //agrego el codigo para el manejo de tipos de grupos

        html += "\n\t\t\t<div id=\"TipoGrupo\">\n";

        html += TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_TIPO_GRUPO, "", "0", "", "", "", "", radioPrivado, false, "", false,
                "Privado <font color=\"#4961E1\"><i>-Son visibles y accesibles <strong>s&oacute;lo</strong> para los integrantes del grupo.</i></font>");
        html += "<br/>";

        html += TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_TIPO_GRUPO, "", "2", "", "", "", "", radioRestringido, false, "", false,
                "Restringido <font color=\"#4961E1\"><i>-Son visibles para todos los integrantes del aula, pero <strong>s&oacute;lo</strong> pueden acceder los integrantes del grupo.</i></font>");
        html += "<br/>";

        // The radios appear in the order private, restricted, public, while their posted values
        // are 0, 2 and 1.
        html += TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_TIPO_GRUPO, "", "1", "", "", "", "", radioPublico, false, "", false,
                "P&uacute;blico <font color=\"#4961E1\"><i>-Son visibles y accesibles para <strong>todos</strong> los integrantes del aula.</i></font>");
        html += "<br/>";

        html += "\t\t\t</div>\n";
        html += "\t\t\t</fieldset>\n";

        return html;
    }

    /**
     * Builds the Herramientas fieldset: a multi-select of every TipoRecurso flagged recursosGrupo,
     * ordered by orden and then nombre, plus a button that opens the detailed tools page. Any
     * exception from the persistence layer propagates.
     */
    public String getHTMLHerramientas(Vector gruposConfHerramientas) throws Exception {
        String html = "";

        ControlHerramientasAula ctrlHerrs = new ControlHerramientasAula(persistencia);

        String checkTodas = "";
        boolean habilitarTodos = true;

        // When no list is passed, the single group is loaded again by its id. One of the two must
        // be available, because the loop below reads the list's size.
        if ((gruposConfHerramientas == null) && (grupo_solo != null)) {
            gruposConfHerramientas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Grupo", "id==" + grupo_solo.getId());
        }

        Vector herramientas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "orden,nombre", "recursosGrupo==true");
        String[] checked = new String[herramientas.size()];

        for (int i = 0; i < herramientas.size(); i++) {
            TipoRecurso tRec = (TipoRecurso) herramientas.elementAt(i);

            // A tool is preselected when at least one group already has it, according to
            // existeHerramientaAula. Example: tools 3 and 7 across two groups where only the
            // second has tool 3 gives tool 3 selected, tool 7 not selected, and habilitarTodos
            // ending false.
            boolean existe = false;
            for (int j = 0; j < gruposConfHerramientas.size(); j++) {
                Grupo gpo = (Grupo) gruposConfHerramientas.elementAt(j);
                existe = existe || ctrlHerrs.existeHerramientaAula(tRec.getId(), gpo.getId());
            }

            checked[i] = (existe ? "selected" : "");
            habilitarTodos = (habilitarTodos && existe);
        }

        checkTodas = (habilitarTodos ? "checked" : "");

        html += "\n\t\t\t<fieldset>\n";
        html += "\t\t\t   <legend>Herramientas</legend>\n";

        html += "\t\t\t<div id=\"Herramientas\">\n";

        String opciones = "";

        for (int i = 0; i < herramientas.size(); i++) {
            TipoRecurso tRec = (TipoRecurso) herramientas.elementAt(i);

            // Option values have the form TipoRec_ followed by the tool id, for example TipoRec_3,
            // so the id can be read back from the submitted selection.
            String nombParam = "TipoRec_" + tRec.getId();

            opciones += "<option value=\"" + nombParam + "\" " + checked[i] + " >" + tRec.getNombre() + "</option>";
        }

        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Seleccione las herramientas a utilizar en los grupos", PARAMETROS_PAGINAS.CHECKBOX_HERRAMIENTAS, TagsHTML.inputSelectMultiple(
                PARAMETROS_PAGINAS.CHECKBOX_HERRAMIENTAS, "", "", "", "", "", false, "", false, opciones), false, false, "");

        // Pages other than PaginaGrupo get the grupo_ prefix, so their target becomes
        // grupo_configuracion_herramientas.jsp.
        String inicio_pagina = "grupo_";
        if (pagina instanceof PaginaGrupo) {
            inicio_pagina = "";
        }
        // habilitarElementosDelFormulario receives the target URL and the form. The query string
        // carries the form type, the action, a timestamp and the mode.
        html += "\t\t\t     <center><input name=\"" + PARAMETROS_PAGINAS.NOMBRE_BOTONES + "\" type=\"button\"" + " onClick=\"habilitarElementosDelFormulario('" + pagina.getPathPaginas() + inicio_pagina
                + "configuracion_herramientas.jsp?" + getHTMLReferenciasParametros() + "',this.form)\"" + " class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" value=\""
                + "Configuración Herramientas" + "\" /></center>";

        html += "\t\t\t</div>\n";
        html += "\t\t\t</fieldset>\n";
        return html;
    }

    public String getHTMLInvitacion() {
        String html = "";

        boolean checkboxInvitacion = false;
        boolean checkboxSolicitud = false;
        boolean radioSoloLider = true;
        boolean radioParticipantes = false;
        boolean radioSoloLiderSolicitud = true;
        boolean radioParticipantesSolicitud = false;

        boolean disabledInvitacion = true;
        boolean disabledSolicitud = true;

        if (refrescando) {

            if (pagina.getParameter(PARAMETROS_PAGINAS.CHECKBOX_INVITACION) != null) {
                checkboxInvitacion = true;
                disabledInvitacion = false;

                if ((pagina.getParameter(PARAMETROS_PAGINAS.RADIO_INVITACION_INTEGRANTES) != null) && ((pagina.getParameter(PARAMETROS_PAGINAS.RADIO_INVITACION_INTEGRANTES)).compareTo("1") == 0)) {
                    radioParticipantes = true;
                    radioSoloLider = false;
                }
            }

            if (pagina.getParameter(PARAMETROS_PAGINAS.CHECKBOX_SOLICITUD) != null) {
                checkboxSolicitud = true;
                disabledSolicitud = false;

                if ((pagina.getParameter(PARAMETROS_PAGINAS.RADIO_SOLICITUD_INTEGRANTES) != null) && ((pagina.getParameter(PARAMETROS_PAGINAS.RADIO_SOLICITUD_INTEGRANTES)).compareTo("1") == 0)) {
                    radioParticipantesSolicitud = true;
                    radioSoloLiderSolicitud = false;
                }
            }

        } else {

            // Only single mode reads stored values; in group mode both boxes start unchecked with
            // Líder selected. invita drives the invitation controls and decide drives the request
            // controls. Each holds NINGUNO, SOLO_LIDER or LIDER_Y_PARTICIPANTES; any other value,
            // or null, keeps the defaults.
            if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_UN_SOLO_GRUPO) == 0) {
                if (grupo_solo.getInvita() != null) {
                    if (grupo_solo.getInvita().compareTo(AUTORIZACION_GRUPO.NINGUNO) == 0) {
                        checkboxInvitacion = false;
                        disabledInvitacion = true;
                    }

                    if (grupo_solo.getInvita().compareTo(AUTORIZACION_GRUPO.SOLO_LIDER) == 0) {
                        checkboxInvitacion = true;
                        radioParticipantes = false;
                        radioSoloLider = true;
                        disabledInvitacion = false;
                    }

                    if (grupo_solo.getInvita().compareTo(AUTORIZACION_GRUPO.LIDER_Y_PARTICIPANTES) == 0) {
                        checkboxInvitacion = true;
                        radioParticipantes = true;
                        radioSoloLider = false;
                        disabledInvitacion = false;
                    }
                }
                if (grupo_solo.getDecide() != null) {
                    if (grupo_solo.getDecide().compareTo(AUTORIZACION_GRUPO.NINGUNO) == 0) {
                        checkboxSolicitud = false;
                        disabledSolicitud = true;
                    }

                    if (grupo_solo.getDecide().compareTo(AUTORIZACION_GRUPO.SOLO_LIDER) == 0) {
                        checkboxSolicitud = true;
                        radioParticipantesSolicitud = false;
                        radioSoloLiderSolicitud = true;
                        disabledSolicitud = false;
                    }

                    if (grupo_solo.getDecide().compareTo(AUTORIZACION_GRUPO.LIDER_Y_PARTICIPANTES) == 0) {
                        checkboxSolicitud = true;
                        radioParticipantesSolicitud = true;
                        radioSoloLiderSolicitud = false;
                        disabledSolicitud = false;
                    }
                }
            }
        }

        html += "\n\t\t\t<fieldset>\n";
        html += "\t\t\t   <legend>Integraci&oacute;n</legend>\n";
        html += "\n\t\t\t<div id=\"Invitacion\" >\n";
        // The invitation label goes through nombreClaroDelRecurso, which yields Invitación, while
        // the request label shows RECURSOS.SOLICITUD as it stands.
        html += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CHECKBOX_INVITACION, "", RECURSOS.INVITACION, "", "", "invitacionSolicitud(this)", "", checkboxInvitacion, "", false,
                nombreClaroDelRecurso(RECURSOS.INVITACION) + "&nbsp;<font color=\"#4961E1\"><i> - Deseo utilizar la herramienta Invitaci&oacute;n, para que integrantes de un grupo puedan realizar invitaciones de integraci&oacute;n.</i></font>\n");

        html += "<br/>";

        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Tipo de integrantes que pueden realizar las invitaciones", PARAMETROS_PAGINAS.RADIO_INVITACION_INTEGRANTES, UtilsGetHtmlResponsivo
                .getHTMLDosColumnasIguales(
                        TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_INVITACION_INTEGRANTES, "", "0", "", "", "", "", radioSoloLider, false, "", disabledInvitacion, "L&iacute;der"),
                        TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_INVITACION_INTEGRANTES, "", "1", "", "", "", "", radioParticipantes, false, "", disabledInvitacion, "Todos")), false, false, "");

        html += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CHECKBOX_SOLICITUD, "", RECURSOS.SOLICITUD, "", "", "invitacionSolicitud(this)", "", checkboxSolicitud, "", false,
                RECURSOS.SOLICITUD + "&nbsp;<font color=\"#4961E1\"><i> - Deseo utilizar la herramienta Solicitud, para que cualquier usuario pueda solicitar participaci&oacute;n en el grupo que desee.</i></font>\n");
        html += "<br/>";

        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Tipo de integrantes que pueden decidir sobre las solicitudes", PARAMETROS_PAGINAS.RADIO_SOLICITUD_INTEGRANTES, UtilsGetHtmlResponsivo
                .getHTMLDosColumnasIguales(
                        TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_SOLICITUD_INTEGRANTES, "", "0", "", "", "", "", radioSoloLiderSolicitud, false, "", disabledSolicitud, "L&iacute;der"),
                        TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_SOLICITUD_INTEGRANTES, "", "1", "", "", "", "", radioParticipantesSolicitud, false, "", disabledSolicitud, "Todos")), false, false, "");

        html += "\t\t\t</div>\n";
        html += "\t\t\t</fieldset>\n";

        return html;
    }

    /**
     * Builds the Visibilidad fieldset with three checkboxes, all of them checked unless some
     * source clears them.
     */
    public String getHTMLPermisosDeConsultaAlGrupo() {
        String html = "";

        boolean checkProhibido = true;
        boolean checkRechazado = true;
        boolean checkCurioso = true;

        // On refresh, a missing parameter means the box was unchecked, because browsers leave
        // unchecked checkboxes out of a submission.
        if (refrescando) {
            if (pagina.getParameter(PARAMETROS_PAGINAS.CHECKBOX_PERMISOS_CONSULTA_PROHIBIDO) == null) {
                checkProhibido = false;
            }

            if (pagina.getParameter(PARAMETROS_PAGINAS.CHECKBOX_PERMISOS_CONSULTA_RECHAZADO) == null) {
                checkRechazado = false;
            }

            if (pagina.getParameter(PARAMETROS_PAGINAS.CHECKBOX_PERMISOS_CONSULTA_CURIOSO) == null) {
                checkCurioso = false;
            }
        } else {

            // Stored values can only clear a box. NINGUNO in grupoDeMuestra, or in grupo_solo in
            // single mode, unchecks it, and neither source can re-check a box the other cleared.
            if ((grupoDeMuestra != null) && (grupoDeMuestra.getProhibido() != null)) {
                if (grupoDeMuestra.getProhibido().compareTo(AUTORIZACION_GRUPO.NINGUNO) == 0) {
                    checkProhibido = false;
                }
            }
            if ((grupoDeMuestra != null) && (grupoDeMuestra.getRechazado() != null)) {
                if (grupoDeMuestra.getRechazado().compareTo(AUTORIZACION_GRUPO.NINGUNO) == 0) {
                    checkRechazado = false;
                }
            }
            if ((grupoDeMuestra != null) && (grupoDeMuestra.getCurioso() != null)) {
                if (grupoDeMuestra.getCurioso().compareTo(AUTORIZACION_GRUPO.NINGUNO) == 0) {
                    checkCurioso = false;
                }
            }

            //si es individual
            if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_UN_SOLO_GRUPO) == 0) {
                if (grupo_solo.getProhibido() != null) {
                    if (grupo_solo.getProhibido().compareTo(AUTORIZACION_GRUPO.NINGUNO) == 0) {
                        checkProhibido = false;
                    }
                }
                if (grupo_solo.getRechazado() != null) {
                    if (grupo_solo.getRechazado().compareTo(AUTORIZACION_GRUPO.NINGUNO) == 0) {
                        checkRechazado = false;
                    }
                }
                if (grupo_solo.getCurioso() != null) {
                    if (grupo_solo.getCurioso().compareTo(AUTORIZACION_GRUPO.NINGUNO) == 0) {
                        checkCurioso = false;
                    }
                }

            }
        }

        html += "\n\t\t\t<fieldset>\n";
        html += "\t\t\t   <legend>Visibilidad</legend>\n";
        html += "\n\t\t\t<div id=\"Permisos\">\n";
        html += "\t\t\t     <label>Opci&oacute;n para permitir ver los usuarios prohibidos, rechazados y curiosos, tales opciones son discriminadas en personas que son o no integrantes del grupo.</label>\n";
        html += "\t\t\t  <ul>\n";

        // Curioso sits under members of the group, while Prohibido and Rechazado sit under
        // non-members.
        html += "\t\t\t <h5>Integrantes del grupo</h5>\n";
        html += "\t\t\t     <ul>\n";

        html += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CHECKBOX_PERMISOS_CONSULTA_CURIOSO, "", "Curioso", "", "", "", "", checkCurioso, "", false,
                "Curioso <font color=\"#4961E1\"><i> - Usuarios que ingresaron a el grupo privado.</i></font>");

        html += "\t\t\t    </ul>\n";
        html += "\t\t\t <h5>No integrantes del grupo</h5>\n";
        html += "\t\t\t     <ul>\n";

        html += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CHECKBOX_PERMISOS_CONSULTA_PROHIBIDO, "", "Prohibido", "", "", "", "", checkProhibido, "", false,
                "Prohibido <font color=\"#4961E1\"><i>- Usuarios que NO pueden integrar el grupo.</i></font>");
        html += "\t\t\t<br>\n";

        html += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CHECKBOX_PERMISOS_CONSULTA_RECHAZADO, "", "Rechazado", "", "", "", "", checkRechazado, "", false,
                "Rechazado <font color=\"#4961E1\"><i>- Usuarios que realizaron solicitudes de integraci&oacute;n y fueron rechazados por integrantes del grupo.</i></font>");
        html += "\t\t\t  \t</ul>\n";
        html += "\t\t\t  </ul>\n";
        html += "\t\t\t</div>\n";
        html += "\t\t\t</fieldset>\n";

        return html;
    }

    /**
     * Builds the Multigrupos fieldset: one checkbox labelled with leyenda, plus a flag passed to
     * noDestildarMultigrupos. A flag of 1 means some member already belongs to more than one
     * group. Any exception from the group controllers propagates.
     */
    public String getHTMLMultigrupos(String leyenda, Vector gruposListado) throws Exception {
        String html = "";

        boolean checkMutigrupo = true;

        if (refrescando) {
            // The literal string null is treated the same as a missing parameter.
            if ((pagina.getParameter(PARAMETROS_PAGINAS.CHECKBOX_MULTIGRUPOS) == null) || (pagina.getParameter(PARAMETROS_PAGINAS.CHECKBOX_MULTIGRUPOS).equals("null"))) {
                checkMutigrupo = false;
            }
        } else {

            // grupoDeMuestra and then grupo_solo can each clear the box. In single mode
            // grupo_solo's getMultiGrupos must be non-null.
            if ((grupoDeMuestra != null) && (grupoDeMuestra.getMultiGrupos() != null) && (!grupoDeMuestra.getMultiGrupos().booleanValue())) {
                checkMutigrupo = false;
            }

            //si es individual
            if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_UN_SOLO_GRUPO) == 0) {
                if (!grupo_solo.getMultiGrupos().booleanValue()) {
                    checkMutigrupo = false;
                }
            }
        }

        int debeSer1Multigrupos2NoMultigrupos = 0;// 1: algun participante ya esta en mas de un grupo, debe quedar multigrupos

        // buscar si en este aula existe algun grupo
        // si existe buscara si alguna participante del grupo esta en 2 o mas grupos
        // si alguno esta en al menos 2 grupos entonces el mutigroup debe quedar si o si asi true, osea no se podra destildar from jsp
        ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
        ControlGrupo controlGrupo = new ControlGrupo(persistencia);
        Grupo unGrupoDelAula = null;

        // The result of hayGrupos is only tested for null. When the classroom has no group the
        // scan is skipped and the flag stays 0.
        unGrupoDelAula = controlGrupo.hayGrupos(pagina.getIdAula());

        Vector losGrupos = null;

        boolean multigr = false;
        // si hay algun grupo
        if (unGrupoDelAula != null) {

            // rellena en vector losGrupos
            losGrupos = new Vector();

            // si es individual
            if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_UN_SOLO_GRUPO) == 0) {
                losGrupos.add(grupo_solo);
            } else {
                // In group mode gruposListado must be non-null here.
                losGrupos.addAll(gruposListado);
            }

            Iterator iter = losGrupos.iterator();
            while (iter.hasNext()) {
                Grupo grupo = (Grupo) iter.next();

                // Only groups with multigroups switched on are scanned, and their member set must
                // be non-null. For each member, the groups they belong to in this group's state
                // are fetched; finding more than one sets the flag.
                multigr = grupo.getMultiGrupos().booleanValue();
                if (multigr) {

                    Set pc = grupo.getParticipanteComisiones();
                    Iterator iterator = pc.iterator();
                    while (iterator.hasNext()) {
                        ParticipanteComision element = (ParticipanteComision) iterator.next();
                        Participante participante = element.getParticipante();
                        Vector gruposParticipante = null;

                        gruposParticipante = controlParticipanteGrupo.getGruposDelParticipanteEnEstado(participante.getId(), grupo.getEstadoGrupo().getDescripcion());
                        if (gruposParticipante.size() > 1) {
                            // toco dejarlo como debe ser
                            debeSer1Multigrupos2NoMultigrupos = 1;
                            // The break leaves only this group's member loop. Later groups are
                            // still scanned, but nothing resets the flag to 0.
                            break;
                        }
                    }

                }
            }
        }

        html += "\n\t\t\t<fieldset>\n";
        html += "\t\t\t   <legend>Multigrupos</legend>\n";

        html += "\n\t\t\t<div id=\"limiteIntegracion\">\n";

        // The checkbox posts the value 1 when ticked, and the flag value of 0 or 1 is written into
        // its handler.
        html += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CHECKBOX_MULTIGRUPOS, "", "1", "", "", "noDestildarMultigrupos(" + debeSer1Multigrupos2NoMultigrupos + ")", "", checkMutigrupo, "", false, leyenda);

        html += "\t\t\t</div>\n";
        html += "\t\t\t</fieldset>\n";

        return html;
    }

    /**
     * Builds the Cancel and Accept buttons side by side using getHTMLDosBotonesIguales.
     */
    public String getHTMLBotones(Vector gruposListado) {
        String html = "";

        String inicio_pagina = "grupo_";

        String[] tieneTextos = (String[]) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR);

        int parametro = 0;
        if (tieneTextos != null) {
            parametro = 1;
        }

        // Selected tools are read from the session, or from recursosLevantados when the session
        // holds none.
        String[] recursos = (String[]) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.CHECKBOX_HERRAMIENTAS);

        String recursosEnString = null;

        if ((recursos == null) && (recursosLevantados != null) && (!recursosLevantados.isEmpty())) {
            recursos = new String[recursosLevantados.size()];
            for (int i = 0; i < recursosLevantados.size(); i++) {
                recursos[i] = (String) recursosLevantados.get(i);
            }
        }

        // Both forum kinds collapse into a single FORO entry, and all entries are joined with *.
        // Example: FORO_ASUNTO, X, FORO_OPINION gives FORO*X*, which is trimmed to FORO*X. At
        // least one entry must remain, because the last character is always cut.
        if (recursos != null) {//si se seleccionaron recursos

            recursosEnString = "";
            boolean puseForo = false;

            for (int i = 0; i < recursos.length; i++) {
                String recurso = recursos[i];

                //si el recurso es un foro pero ya lo puse, entonces marco que esta null para no ponerlo
                if ((recurso.compareTo(RECURSOS.FORO_ASUNTO) == 0) || (recurso.compareTo(RECURSOS.FORO_OPINION) == 0)) {
                    recurso = RECURSOS.FORO;
                    if (!puseForo) {
                        puseForo = true;
                    } else {
                        recurso = null;
                    }
                }

                if (recurso != null) {
                    recursosEnString += recurso + "*";
                }
            }

            recursosEnString = (recursosEnString.substring(0, recursosEnString.length() - 1));//borro el ultimo asterisco
        }

        if (this.pagina instanceof PaginaGrupo) {
            inicio_pagina = "";
        }

        // Accept sends the form to confirma_operacion.jsp, with the grupo_ prefix on pages other
        // than PaginaGrupo.
        String bot2 = "\t\t\t   <input name=\"" + PARAMETROS_PAGINAS.NOMBRE_BOTONES + "\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" " + " onClick=\"habilitarElementosDelFormulario('"
                + pagina.getPathPaginas() + inicio_pagina + "confirma_operacion.jsp?" + getHTMLReferenciasParametros() + "',this.form)\" "
                + " value=\"" + (ACCIONES_A_REALIZAR.ACEPTAR) + "\" />\n";

        // This local String shadows the pagina field, so from here on the field is reached through
        // this.pagina.
        String pagina = this.pagina.getPathPaginas();
        String masParametros = "";
        // Single mode cancels back to grupo_secretaria, without the getPathPaginas prefix, adding
        // the index parameters and the group id. Group mode returns to the grupo page under
        // getPathPaginas.
        if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_UN_SOLO_GRUPO) == 0) {
            pagina = "grupo_secretaria";
            masParametros = getHTMLParametrosParaIndex();
            masParametros += "&" + PARAMETROS_PAGINAS.ID_GRUPO + "=" + this.pagina.getIdGrupo();
        } else {
            pagina += "grupo";
        }

        // For pages other than PaginaGrupo, the session must hold ESTADO_GRUPOS, because compareTo
        // is called on it. BORRADOR, ELIMINADO and FINALIZADO each pick a suffix, and any other
        // state adds none. Example: group mode in BORRADOR cancels to getPathPaginas +
        // grupo_borradores.jsp.
        String estado = (String) this.pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS);
        String donde = "";
        if (!(this.pagina instanceof PaginaGrupo)) {
            if (estado.compareTo(ESTADO_GRUPOS.BORRADOR) == 0) {
                donde = "_borradores";
            } else {
                if (estado.compareTo(ESTADO_GRUPOS.ELIMINADO) == 0) {
                    donde = "_eliminados";
                } else {
                    if (estado.compareTo(ESTADO_GRUPOS.FINALIZADO) == 0) {
                        donde = "_finalizados";
                    }
                }
            }
        }

        // Cancel calls realizaSubmit instead of habilitarElementosDelFormulario, and masParametros
        // is empty outside single mode.
        String bot1 = "\t\t\t   <input name=\"" + PARAMETROS_PAGINAS.NOMBRE_BOTONES + "\" type=\"button\"" + " onClick=\"realizaSubmit('" + pagina + donde + ".jsp?" + getHTMLReferenciasParametros() + masParametros
                + "',this.form)\"  class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" value=\"" + ACCIONES_A_REALIZAR.CANCELAR + "\" />\n";

        html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(bot1, bot2);

        return html;
    }

    /**
     * Builds the shared query string, with no leading &. It holds the form type, action
     * CONFIGURACION_DE_GRUPOS, a REFRESH millisecond timestamp that makes each generated URL
     * differ, and the mode when one was posted.
     */
    protected String getHTMLReferenciasParametros() {
        String html = "";

        html += PARAMETROS_PAGINAS.TIPO_FORMULARIO + "=" + TIPO_DE_FORMULARIO.CONFIGURACION_RECURSO_GRUPO + "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.CONFIGURACION_DE_GRUPOS;
        html += "&REFRESH" + "=" + new Long((new Date().getTime()));

        if (pagina.getParameter(PARAMETROS_PAGINAS.CONFIGURACION_DE_QUIEN) != null) {
            html += "&" + PARAMETROS_PAGINAS.CONFIGURACION_DE_QUIEN + "=" + codificarValorURL(pagina.getParameter(PARAMETROS_PAGINAS.CONFIGURACION_DE_QUIEN));
        }

        return html;
    } // fin getHTMLReferenciasParametros

    /**
     * Every Java platform must support UTF-8, so the checked exception is not expected here and is
     * rethrown unchecked.
     */
    private static String codificarValorURL(String valor) {
        try {
            return URLEncoder.encode(valor, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Turns the configuration values posted by the form into a query string in which every pair
     * starts with &. It copies only the parameters that are present, with their values as
     * received. REFRESCANDO_CONFIGURACION=1 is always appended, and CONFIGURACION_DE_QUIEN is
     * appended even when absent, in which case string concatenation writes it as the text null.
     */
    public static String getHTMLParametrosDeConfiguracion(Pagina pag) {
        String html = "";

        if (pag.getParameter(PARAMETROS_PAGINAS.CHECKBOX_MULTIGRUPOS) != null) {
            html += "&" + PARAMETROS_PAGINAS.CHECKBOX_MULTIGRUPOS + "=" + pag.getParameter(PARAMETROS_PAGINAS.CHECKBOX_MULTIGRUPOS);
        }
        if (pag.getParameter(PARAMETROS_PAGINAS.CHECKBOX_PERMISOS_CONSULTA_PROHIBIDO) != null) {
            html += "&" + PARAMETROS_PAGINAS.CHECKBOX_PERMISOS_CONSULTA_PROHIBIDO + "=" + pag.getParameter(PARAMETROS_PAGINAS.CHECKBOX_PERMISOS_CONSULTA_PROHIBIDO);
        }
        if (pag.getParameter(PARAMETROS_PAGINAS.CHECKBOX_PERMISOS_CONSULTA_RECHAZADO) != null) {
            html += "&" + PARAMETROS_PAGINAS.CHECKBOX_PERMISOS_CONSULTA_RECHAZADO + "=" + pag.getParameter(PARAMETROS_PAGINAS.CHECKBOX_PERMISOS_CONSULTA_RECHAZADO);
        }
        if (pag.getParameter(PARAMETROS_PAGINAS.CHECKBOX_PERMISOS_CONSULTA_CURIOSO) != null) {
            html += "&" + PARAMETROS_PAGINAS.CHECKBOX_PERMISOS_CONSULTA_CURIOSO + "=" + pag.getParameter(PARAMETROS_PAGINAS.CHECKBOX_PERMISOS_CONSULTA_CURIOSO);
        }
        // The all-tools parameter is named CHECKBOX_HERRAMIENTAS followed by Todas.
        if (pag.getParameter(PARAMETROS_PAGINAS.CHECKBOX_HERRAMIENTAS + "Todas") != null) {
            html += "&" + PARAMETROS_PAGINAS.CHECKBOX_HERRAMIENTAS + "Todas" + "=" + pag.getParameter(PARAMETROS_PAGINAS.CHECKBOX_HERRAMIENTAS + "Todas");
        }
        if (pag.getParameter(PARAMETROS_PAGINAS.RADIO_CANTIDAD_INTEGRANTES) != null) {
            html += "&" + PARAMETROS_PAGINAS.RADIO_CANTIDAD_INTEGRANTES + "=" + pag.getParameter(PARAMETROS_PAGINAS.RADIO_CANTIDAD_INTEGRANTES);
        }
        if (pag.getParameter(PARAMETROS_PAGINAS.RADIO_TIPO_GRUPO) != null) {
            html += "&" + PARAMETROS_PAGINAS.RADIO_TIPO_GRUPO + "=" + pag.getParameter(PARAMETROS_PAGINAS.RADIO_TIPO_GRUPO);
        }
        if (pag.getParameter(PARAMETROS_PAGINAS.CHECKBOX_INVITACION) != null) {
            html += "&" + PARAMETROS_PAGINAS.CHECKBOX_INVITACION + "=" + pag.getParameter(PARAMETROS_PAGINAS.CHECKBOX_INVITACION);
        }
        if (pag.getParameter(PARAMETROS_PAGINAS.CHECKBOX_SOLICITUD) != null) {
            html += "&" + PARAMETROS_PAGINAS.CHECKBOX_SOLICITUD + "=" + pag.getParameter(PARAMETROS_PAGINAS.CHECKBOX_SOLICITUD);
        }
        if (pag.getParameter(PARAMETROS_PAGINAS.RADIO_INVITACION_INTEGRANTES) != null) {
            html += "&" + PARAMETROS_PAGINAS.RADIO_INVITACION_INTEGRANTES + "=" + pag.getParameter(PARAMETROS_PAGINAS.RADIO_INVITACION_INTEGRANTES);
        }
        if (pag.getParameter(PARAMETROS_PAGINAS.RADIO_SOLICITUD_INTEGRANTES) != null) {
            html += "&" + PARAMETROS_PAGINAS.RADIO_SOLICITUD_INTEGRANTES + "=" + pag.getParameter(PARAMETROS_PAGINAS.RADIO_SOLICITUD_INTEGRANTES);
        }
        if (pag.getParameter(PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES) != null) {
            html += "&" + PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES + "=" + pag.getParameter(PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES);
        }

        html += "&" + PARAMETROS_PAGINAS.REFRESCANDO_CONFIGURACION + "=1";

        html += "&" + PARAMETROS_PAGINAS.CONFIGURACION_DE_QUIEN + "=" + pag.getParameter(PARAMETROS_PAGINAS.CONFIGURACION_DE_QUIEN);

        if (pag.getParameter(PARAMETROS_PAGINAS.EXISTE_CAMBIO_EN_HERRAMIENTAS) != null) {
            html += "&" + PARAMETROS_PAGINAS.EXISTE_CAMBIO_EN_HERRAMIENTAS + "=" + pag.getParameter(PARAMETROS_PAGINAS.EXISTE_CAMBIO_EN_HERRAMIENTAS);
        }

        return html;
    }

    /**
     * Returns index parameters starting with &: the classroom id, the organization id,
     * registrarAcceso set to RECURSOS.INICIO and, when present, the commission id. pagina must be
     * a PaginaCurso, otherwise the cast throws ClassCastException.
     */
    protected String getHTMLParametrosParaIndex() {
        String html = "";
        html += "&idAula" + "=" + pagina.getIdAula() + "&" + "idOrganizacion" + "=" + ((PaginaCurso) pagina).getIdOrganizacion() + "&" + "registrarAcceso" + "=" + RECURSOS.INICIO;

        if (pagina.getIdComision() != null) {
            html += "&" + PARAMETROS_PAGINAS.ID_COMISION + "=" + pagina.getIdComision();
        }
        return html;
    }

    /**
     * Returns the largest member count among grupo_solo in single mode, or among the listed groups
     * otherwise. A group without a member set counts as 0, and a null list gives 0. Example:
     * groups with 4 members, no member set and 7 members give 7.
     */
    private int getMayorCantidadIntegrantes(Vector gruposDelListado) {
        int mayor = 0;
        Vector grupos = new Vector();
        if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_UN_SOLO_GRUPO) == 0) {
            grupos.add(grupo_solo);
        } else if (gruposDelListado != null) {
            grupos.addAll(gruposDelListado);
        }
        for (int i = 0; i < grupos.size(); i++) {
            Grupo g = (Grupo) grupos.get(i);
            if ((g.getParticipanteComisiones() != null) && (mayor < g.getParticipanteComisiones().size())) {
                mayor = g.getParticipanteComisiones().size();
            }
        }
        return mayor;
    }

    /**
     * Reports whether recurso appears in enumCheck. For FORO, any entry containing the FORO value
     * as a substring also matches. A null array gives false.
     */
    private boolean estaRecursoCheckeado(String[] enumCheck, String recurso) {

        if (enumCheck != null) {
            for (int i = 0; i < enumCheck.length; i++) {
                String recursoChek = enumCheck[i];

                if (recursoChek.compareTo(recurso) == 0) {
                    return true;
                } else if ((recurso.compareTo(RECURSOS.FORO) == 0) && (recursoChek.indexOf(recurso) > -1)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Maps four resource constants to display labels with accents written as HTML entities; any
     * other value is returned unchanged.
     */
    private String nombreClaroDelRecurso(String recurso) {

        if (recurso.compareTo(RECURSOS.GESTION_INTEGRANTES) == 0) {
            return "Gesti&oacute;n de Integrantes";
        }
        if (recurso.compareTo(RECURSOS.CALIFICACIONES_VISTA_ALUMNO) == 0) {
            return "Calificaciones";
        }
        if (recurso.compareTo(RECURSOS.INVITACION) == 0) {
            return "Invitaci&oacute;n";
        }
        if (recurso.compareTo(RECURSOS.SECRETARIA_GRUPO) == 0) {
            return "Secretar&iacute;a del Grupo";
        }
        return recurso;
    }
}
