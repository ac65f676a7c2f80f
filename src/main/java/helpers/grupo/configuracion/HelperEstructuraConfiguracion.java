/*
 * Builds the HTML form that configures groups, either a single group or a set of groups taken from
 * the listing or from one level of an aula or comision. Each public method reads from the request
 * which set is being configured and opens the form. It then calls estamosRefrescando, which resets
 * or stores the topic inputs in the session and loads the groups into grupos_configurando. The
 * inherited section builders then render from that vector. On a first visit, with no refresh
 * parameter, cargandoGrupoALevantar_Generico_o_Estandar picks a sample group whose general
 * configuration is loaded, and the page session carries state between refreshes.
 */
package helpers.grupo.configuracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_CONFIGURACION_DE_GRUPOS;
import comun.constantes.TIPO_DE_FORMULARIO;

import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;

import server.aula.ControlAula;
import server.grupo.ControlGrupo;
import server.grupo.configuracion.general.ControlConfiguracionGralHome;

import utils.TagsHTML;

public class HelperEstructuraConfiguracion extends HelperConfiguracion {

    /**
     * Groups whose settings are rendered. It is set to null on a first load and refilled for the
     * listing and level scopes. It is left untouched when only one group is configured.
     */
    public Vector grupos_configurando = null;

    public HelperEstructuraConfiguracion(Pagina pagina) {
        super(pagina);
    }

    /**
     * Renders the form for a set of groups and closes the fieldset, form and div that
     * getHTMLFormulario opened.
     */
    public String getHTMLConfiguracionDeGrupos() throws Exception {
        String html = "";

        configuracionDeQuien = pagina.getParameter(PARAMETROS_PAGINAS.CONFIGURACION_DE_QUIEN);

        html += getHTMLFormulario("Configuraci&oacute;n de los Grupos");

        // Must run after configuracionDeQuien is read, because estamosRefrescando calls compareTo
        // on it. It must also run before the section builders below, which read the
        // grupos_configurando it loads.
        refrescando = estamosRefrescando();

        html += super.getHTMLGruposDeLaConfiguracion(grupos_configurando);

        html += getHTMLPrincipalEnFormatoTabla("Estos grupos permiten alumnos intergrupos");

        html += "\t    </fieldset>\n";
        html += "\t  </form>\n";
        html += "\t</div>\n";

        return html;
    }

    /**
     * Same sequence as getHTMLConfiguracionDeGrupos, with a singular legend and integration text.
     * It writes only the form and div closing tags at the end.
     */
    public String getHTMLConfiguracionDeUnGrupo() throws Exception {
        String html = "";

        configuracionDeQuien = pagina.getParameter(PARAMETROS_PAGINAS.CONFIGURACION_DE_QUIEN);

        html += getHTMLFormulario("Configuraci&oacute;n del Grupo");

        refrescando = estamosRefrescando();

        //desde aca
        html += super.getHTMLGruposDeLaConfiguracion(grupos_configurando);

        html += getHTMLPrincipalEnFormatoTabla("Este grupo permite alumnos intergrupos");

        //hasta aca es lo que se repite con la otra

        html += "\t  </form>\n";
        html += "\t</div>\n";

        return html;
    }

    /**
     * Opens the fieldset with its legend, then the div and the post form, and writes hidden flags.
     * The tool-change flag is echoed from the request only when it was sent and the session does
     * not hold Boolean.TRUE under SE_CONFIGURO_HERRAMIENTA. Otherwise it is reset, so a request
     * carrying 1 after tools were configured renders 0.
     */
    private String getHTMLFormulario(String textos) {
        String html = "";

        html += "\t    <fieldset>\n";
        html += "\t\t<legend>" + textos + "</legend>\n";

        html += "\n\t<div id=\"configuracionGrupos\">\n";
        html += "\t  <form method=\"post\" name=\"" + TIPO_DE_FORMULARIO.CONFIGURACION_RECURSO_GRUPO + "\" action=\"\">\n";

        if ((pagina.getParameter(PARAMETROS_PAGINAS.EXISTE_CAMBIO_EN_HERRAMIENTAS) != null) && (!Boolean.TRUE.equals(pagina.getSession().getAttribute(HelperHerramientas.SE_CONFIGURO_HERRAMIENTA)))) {
            html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.EXISTE_CAMBIO_EN_HERRAMIENTAS, "", pagina.getParameter(PARAMETROS_PAGINAS.EXISTE_CAMBIO_EN_HERRAMIENTAS));
        } else {
            html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.EXISTE_CAMBIO_EN_HERRAMIENTAS, "", "0");
        }

        // The new-standard and removed-resources flags are written as no on every render of the
        // form.
        html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ESTANDAR_NUEVO, "", "no");
        html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.RECURSOS_QUITADOS, "", "no");

        return html;
    }

    /**
     * Concatenates the inherited sections in a fixed order with line breaks between them: tools,
     * members, multigroups, type, invitation, consult permissions and buttons. The integration
     * text reaches only the multigroups section.
     */
    private String getHTMLPrincipalEnFormatoTabla(String integracion) throws Exception {
        String html = "";

        html += super.getHTMLHerramientas(grupos_configurando) + "<br/>";

        html += super.getHTMLIntegrantes(grupos_configurando) + "<br/>";

        html += super.getHTMLMultigrupos(integracion, grupos_configurando) + "<br/>";

        html += super.getHTMLTipo() + "<br/>";

        html += super.getHTMLInvitacion() + "<br/>";

        html += super.getHTMLPermisosDeConsultaAlGrupo() + "<br/>";

        html += super.getHTMLBotones(grupos_configurando);

        return html;
    }

    /**
     * Returns true when the refresh parameter is present, whatever its value, and false when it is
     * absent. Along the way it clears session state on a first load, saves resubmitted topic
     * inputs, and reloads the groups for the current scope.
     */
    private boolean estamosRefrescando() throws Exception {

        String refrescandoStr = pagina.getParameter(PARAMETROS_PAGINAS.REFRESCANDO_CONFIGURACION);
        ControlGrupo controlGrupo = new ControlGrupo(persistencia);
        // Unboxing requires the session to hold a Boolean here; a missing attribute makes this
        // line throw NullPointerException.
        boolean intercomision = ((Boolean) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue();

        /* si es null, es o la primera vez que voy a la pagina de configuracion
         * (en cuyo caso tengo que cargar el grupo que se debe configurar), o la
         * primera vez que se cambia el tipo de integrantes. En cualquiera de los
         * casos, debo borrar lo que quedo cargado por refrescar_
         * Nos fijamos si es UN GRUPO o SON LOS GRUPOS DEL ... */

        if (refrescandoStr == null) {
            pagina.getSession().setAttribute(PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR, null);
            pagina.getSession().setAttribute(PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_TEMAS_A_DICTAR, null);
            grupo_solo = null;
            grupos_configurando = null;
            grupoDeMuestra = null;
            // The sample group is recomputed only on a first load; on refreshes the inherited
            // field keeps its earlier value.
            grupoDeMuestra = cargandoGrupoALevantar_Generico_o_Estandar();
        }

        String[] textos = pagina.getParameterValues(PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR);

        //si estamos aqui es que se estan re_configurando
        if (pagina.getParameterValues(PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR) != null) {
            // Texts and ids are stored as whole arrays, so the next render can restore what the
            // user typed.
            pagina.getSession().setAttribute(PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR, pagina.getParameterValues(PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR));
            pagina.getSession().setAttribute(PARAMETROS_PAGINAS.ID_TEMAS_A_DICTAR, pagina.getParameterValues(PARAMETROS_PAGINAS.ID_TEMAS_A_DICTAR));

            // The checkbox values of row i are stored under the checkbox key with i appended. For
            // example, three texts produce keys ending in 0, 1 and 2.
            for (int i = 0; i < textos.length; i++) {
                pagina.getSession().setAttribute(PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_TEMAS_A_DICTAR + i, pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_TEMAS_A_DICTAR + i));
            }
        }

        if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_UN_SOLO_GRUPO) == 0) {
            // Only the single group is loaded in this branch; grupos_configurando keeps whatever
            // it held.
            grupo_solo = controlGrupo.getGrupo(pagina.getIdGrupo());

        } else {
            //cargo todos los grupos

            if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_LOS_GRUPOS_DEL_LISTADO) == 0) {
                ControlAula controlAula = new ControlAula(persistencia);
                Vector comisiones = null;

                // Listing scope, for the draft or visible state kept in the session. It takes the
                // aula's groups, then the groups without participants at the aula, then those at
                // each comision of the aula.
                if (((String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS)).compareTo(ESTADO_GRUPOS.BORRADOR) == 0) {
                    grupos_configurando = controlGrupo.getGruposDelAula(pagina.getIdAula(), ESTADO_GRUPOS.BORRADOR, false);
                    grupos_configurando.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdAula(), ESTADO_GRUPOS.BORRADOR, null));

                    comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());
                    Iterator i = comisiones.iterator();
                    while (i.hasNext()) {
                        Comision comision = (Comision) i.next();
                        grupos_configurando.addAll(controlGrupo.getGruposSinParticipantes(comision.getId(), ESTADO_GRUPOS.BORRADOR, null));
                    }

                } else {
                    grupos_configurando = controlGrupo.getGruposDelAula(pagina.getIdAula(), ESTADO_GRUPOS.VISIBLE, false);
                    grupos_configurando.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdAula(), ESTADO_GRUPOS.VISIBLE, null));

                    comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());
                    Iterator i = comisiones.iterator();
                    while (i.hasNext()) {
                        Comision comision = (Comision) i.next();
                        grupos_configurando.addAll(controlGrupo.getGruposSinParticipantes(comision.getId(), ESTADO_GRUPOS.VISIBLE, null));
                    }

                }

            } else {
                //debo cargar todos los grupos del nivel o de la comision

                if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_LOS_GRUPOS_DEL_NIVEL_UNICAMENTE) == 0) {
                    //debo cargar todos los grupos de mi comision y ademas
                    //todos los grupos intercomision
                    if (intercomision == true) {
                        // Level scope with intercomision: the aula's groups queried with the flag
                        // true, plus the aula's groups without participants. No per-comision loop
                        // runs here.
                        if (((String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS)).compareTo(ESTADO_GRUPOS.BORRADOR) == 0) {
                            grupos_configurando = controlGrupo.getGruposDelAula(pagina.getIdAula(), ESTADO_GRUPOS.BORRADOR, true);
                            grupos_configurando.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdAula(), ESTADO_GRUPOS.BORRADOR, null));
                        } else {
                            grupos_configurando = controlGrupo.getGruposDelAula(pagina.getIdAula(), ESTADO_GRUPOS.VISIBLE, true);
                            grupos_configurando.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdAula(), ESTADO_GRUPOS.VISIBLE, null));
                        }
                    } else {
                        // Level scope without intercomision: only the comision's own groups plus
                        // its groups without participants, both keyed by the comision id.
                        if (((String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS)).compareTo(ESTADO_GRUPOS.BORRADOR) == 0) {
                            grupos_configurando = controlGrupo.getGruposSoloDeLaComision(pagina.getIdComision(), false, ESTADO_GRUPOS.BORRADOR);
                            grupos_configurando.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdComision(), ESTADO_GRUPOS.BORRADOR, null));
                        } else {
                            grupos_configurando = controlGrupo.getGruposSoloDeLaComision(pagina.getIdComision(), false, ESTADO_GRUPOS.VISIBLE);
                            grupos_configurando.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdComision(), ESTADO_GRUPOS.VISIBLE, null));
                        }
                    }
                }
            }
        }

        // The result depends only on whether the refresh parameter was sent, not on which scope
        // was loaded.
        if (refrescandoStr == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Picks the group whose general configuration seeds the form. For a single group it returns
     * that group directly. Otherwise it returns null unless the stored configuration for the aula
     * or comision is of the GENERAL type. If it is, the method takes the first group found and
     * passes it, with the scope flag, to levantandoConfiguracion.
     */
    private Grupo cargandoGrupoALevantar_Generico_o_Estandar() throws Exception {
        boolean intercomision = ((Boolean) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue();
        ControlGrupo controlGrupo = new ControlGrupo(persistencia);
        Grupo grupoRetorno = null;
        Grupo grupoConcreto = null;
        Long idConcreto = null;
        ControlConfiguracionGralHome controlConfiguracionGral = new ControlConfiguracionGralHome(persistencia);
        boolean esDeTodos = false;
        Vector grupos = null;

        String estado = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS);

        // The id used for the configuration lookup is the aula's, replaced by the comision's when
        // the page is a PaginaComision.
        idConcreto = pagina.getIdAula();
        if (pagina instanceof PaginaComision) {
            idConcreto = pagina.getIdComision();
        }

        if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_UN_SOLO_GRUPO) == 0) {
            return controlGrupo.getGrupo(pagina.getIdGrupo());
        }

        if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_LOS_GRUPOS_DEL_LISTADO) == 0) {
            // Marks the listing scope; the flag is passed on to levantandoConfiguracion at the
            // end.
            esDeTodos = true;
            //verificando que hay una configuracion general
            if (!controlConfiguracionGral.consultaConfiguracionGralTodos_HayAlgoGral(idConcreto, estado).equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL)) {
                return null;
            }

            //debo buscar un grupo
            grupos = controlGrupo.getGruposDelAula(pagina.getIdAula(), estado, false);
            // The groups without participants are queried only when the aula query returns
            // nothing.
            if (grupos.isEmpty()) {
                grupos = controlGrupo.getGruposSinParticipantes(pagina.getIdAula(), estado, null);
            }
            // When both the aula query and the groups-without-participants fallback come back
            // empty, there is no group to take the tools from and the configuration is read alone.
            grupoConcreto = grupos.isEmpty() ? null : (Grupo) grupos.firstElement();

        } else {
            //verificando que hay una configuracion general
            if (!controlConfiguracionGral.consultaConfiguracionGralHome_HayAlgoGral(idConcreto, estado).equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL)) {
                return null;
            }

            //debo buscar un grupo cualquiera
            if (intercomision) {
                // Intercomision level: the aula's groups queried with the flag true come first,
                // and groups without participants are the fallback.
                grupos = controlGrupo.getGruposDelAula(pagina.getIdAula(), estado, true);
                if (grupos.isEmpty()) {
                    grupos = controlGrupo.getGruposSinParticipantes(pagina.getIdAula(), estado, null);
                }
                grupoConcreto = grupos.isEmpty() ? null : (Grupo) grupos.firstElement();

            } else {
                grupos = controlGrupo.getGruposSoloDeLaComision(pagina.getIdComision(), false, estado);
                if (grupos.isEmpty()) {
                    grupos = controlGrupo.getGruposSinParticipantes(pagina.getIdComision(), estado, null);
                }
                if (grupos.isEmpty()) {
                    grupos = controlGrupo.getGruposDelAula(pagina.getIdAula(), estado, true);
                }

                // The comision path tries three sources in order: groups of the comision, groups
                // of the comision without participants, then intercomision groups of the whole
                // aula. When all three are empty there is no group to take the tools from.
                grupoConcreto = grupos.isEmpty() ? null : (Grupo) grupos.firstElement();
            }
        }

        // grupoConcreto may be null here when every query came back empty. The call still receives
        // the id, the state and the scope flag.
        grupoRetorno = controlConfiguracionGral.levantandoConfiguracion(idConcreto, grupoConcreto, estado, esDeTodos);

        return grupoRetorno;
    }
}
