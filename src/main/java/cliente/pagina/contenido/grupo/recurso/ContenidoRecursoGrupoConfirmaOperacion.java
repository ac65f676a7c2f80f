/*
 * Renders the confirmation step for group operations by running the operation named in the
 * request's Accion parameter and then sending the browser on to a follow-up page. getHTMLVista
 * chooses one OperacionesDelConfirmar method from that parameter and builds a forward URL that
 * carries the operation's result. It then commits that helper's transaction and appends a forward
 * snippet to the parent's HTML. Session attributes steer the flow: ESTADO_GRUPOS picks which
 * state-specific list page to return to, INTERCOMISION picks the materia or comision page, and
 * some branches clear configuration form state. The Pagina must be set, through setPagina or the
 * one-argument constructor, before getHTMLVista runs.
 */
package cliente.pagina.contenido.grupo.recurso;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCurso;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.ContenidoConfirmaOperacion;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;

import helpers.grupo.configuracion.HelperConfiguracion;
import helpers.grupo.configuracion.HelperHerramientas;
import helpers.grupo.jerarquia.HelperGrupo;
import helpers.login.HelperLogin;

import java.net.URLEncoder;
import java.util.Date;

import javax.servlet.http.HttpSession;

import utils.UtilsGenerarHtml;

/**
 * Confirmation content for group resources; the page it belongs to decides both the resource name
 * and which JSP names get the "grupo_" prefix.
 */
public class ContenidoRecursoGrupoConfirmaOperacion extends ContenidoConfirmaOperacion{

    /**
     * Leaves the page unset, so setPagina has to be called before getHTMLVista, which reads
     * request parameters and the session from the page.
     */
    public ContenidoRecursoGrupoConfirmaOperacion() {
        super();
    }
    /**
     * Goes through this class's setPagina so the Accion request parameter is captured as the
     * action at construction time.
     */
    public ContenidoRecursoGrupoConfirmaOperacion(Pagina pag) {
        super();
        this.setPagina(pag);

    }


    /**
     * The title is the action captured by setPagina from the Accion parameter.
     */
    public String getTitulo() {
        return this.getAccion();
    }
    public String getTituloLink(){
        throw new UnsupportedOperationException("Method getTituloLink() not yet implemented.");
    }
    protected String getNombrePagina() {
        return "grupo_confirma_operacion.jsp";
    }

    /**
     * INICIO when this content is shown inside a group page, GRUPO when it is shown from a
     * course-level page.
     */
    public String getNombreRecurso() {
        if (this.getPagina() instanceof PaginaGrupo){
            return RECURSOS.INICIO;
        }
        return RECURSOS.GRUPO;
    }
    public String getHTMLVista() {
        // Re-applying the current page re-runs setPagina, so the stored action is refreshed from
        // this request's Accion parameter before rendering.
        this.setPagina(this.getPagina());
        // Created outside the try so the catch block can still roll back its helper's transaction.
        OperacionesDelConfirmar operacionesDelConfirmar = new OperacionesDelConfirmar(this.getPagina());
        try{
            // The parent's HTML comes first; the forward snippet is appended at the end, after the
            // operation has run and been committed.
            String html = super.getHTMLVista();
            String paginaForward = null;
            String resultadoOperacion = "";
            String accion = this.getPagina().getParameter("Accion");
            // If this session attribute is missing, the compareTo below throws, and the outer
            // catch turns that into the error message.
            String estado = (String)this.getPagina().getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS);
            // Suffix for the state-specific list page: BORRADOR gives "grupo_borradores.jsp",
            // FINALIZADO gives "grupo_finalizados.jsp", and any other state leaves it empty,
            // giving "grupo.jsp".
            String donde = "";
            boolean recargarRecursos = false;
            if (estado.compareTo(ESTADO_GRUPOS.BORRADOR) == 0){
                donde = "_borradores";
            }
            else if (estado.compareTo(ESTADO_GRUPOS.ELIMINADO) == 0){
                donde = "_eliminados";
            }
            else if (estado.compareTo(ESTADO_GRUPOS.FINALIZADO) == 0){
                donde = "_finalizados";
            }
            // Dispatches on the action; each branch stores the operation's result, and some set
            // their own forward page. An action that matches no branch leaves the result empty and
            // falls through to the default redirect.
            if (accion.compareTo(ACCIONES_A_REALIZAR.CREACION_DE_GRUPOS) == 0){
                resultadoOperacion = operacionesDelConfirmar.creacionGrupos();
            }
            else if (accion.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_GRUPOS) == 0){
                // Marks that the login and group helpers must be rebuilt after the commit further
                // down.
                recargarRecursos = true;
                resultadoOperacion = operacionesDelConfirmar.configuracionDeGrupos();
                // Clears the session-held checkbox and text selections used by the configuration
                // form, and records that no tool configuration has been done.
                this.getPagina().getSession().setAttribute(PARAMETROS_PAGINAS.CHECKBOX_HERRAMIENTAS, null);
                this.getPagina().getSession().setAttribute(PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR, null);
                this.getPagina().getSession().setAttribute(PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_TEMAS_A_DICTAR, null);
                this.getPagina().getSession().setAttribute(HelperHerramientas.SE_CONFIGURO_HERRAMIENTA, Boolean.FALSE);
            }
            else if (accion.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_HERRAMIENTAS) == 0){
                resultadoOperacion = operacionesDelConfirmar.configuracionDeHerramientas();
                // Course-level pages use the "grupo_" prefix and group pages do not, so the
                // forward goes to "grupo_configuracion.jsp" or to "configuracion.jsp".
                String grupo_ = "grupo_";
                if (this.getPagina() instanceof PaginaGrupo){
                    grupo_ = "";
                }
                this.getPagina().getSession().setAttribute(HelperHerramientas.SE_CONFIGURO_HERRAMIENTA, Boolean.TRUE);
                // Forwards back to the configuration page with its current parameters; the
                // trailing "&" lets the common parameters be appended directly.
                paginaForward =  getPagina().getPathPaginas() + grupo_ + "configuracion.jsp?" +  "Accion2" + "=nada" + HelperConfiguracion.getHTMLParametrosDeConfiguracion(getPagina()) + "&";
            }
            else if (accion.compareTo(ACCIONES_A_REALIZAR.BORRADO_DE_GRUPOS) == 0){
                resultadoOperacion = operacionesDelConfirmar.borradoDeGrupos();
            }
            else if(accion.compareTo(ACCIONES_A_REALIZAR.COMPLETAR_GRUPOS) == 0){
                resultadoOperacion = operacionesDelConfirmar.completarGrupos();
            }
            else if(accion.compareTo(ACCIONES_A_REALIZAR.VACIADO_DE_GRUPOS) == 0){
                // Borramos el contenido de los grupos.
                resultadoOperacion = operacionesDelConfirmar.vaciadoDeGrupos(null);
            }
            else if(accion.compareTo(ACCIONES_A_REALIZAR.VACIAR_GRUPO) == 0){
                // Borramos el contenido del grupo.
                resultadoOperacion = operacionesDelConfirmar.vaciadoDeGrupos(this.getPagina().getIdGrupo());
            }
            else if (accion.compareTo(ACCIONES_A_REALIZAR.FINALIZAR_VARIOS_GRUPOS) == 0){
                resultadoOperacion = operacionesDelConfirmar.finalizadoDeGrupos();
            }
            else if (accion.compareTo(ACCIONES_A_REALIZAR.BORRADOR_GRUPO) == 0){
                resultadoOperacion = operacionesDelConfirmar.borradorDeGrupos();
                // Returns to the list page for the current state, keeping the group if one was
                // given: for example donde "_finalizados" and group 42 give
                // "grupo_finalizados.jsp?" followed by the ID_GRUPO parameter set to 42 and "&". A
                // non-numeric id makes new Long throw, which ends in the outer catch.
                paginaForward = getPagina().getPathPaginas() + "grupo" + donde + ".jsp?";
                if (getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO) != null){
                    paginaForward = paginaForward + PARAMETROS_PAGINAS.ID_GRUPO + "=" + new Long(getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO)) + "&";
                }
            }
            else if (accion.compareTo(ACCIONES_A_REALIZAR.FINALIZAR_GRUPO) == 0){
                resultadoOperacion = operacionesDelConfirmar.finalizarGrupos();
                paginaForward = getPagina().getPathPaginas() + "grupo" + donde + ".jsp?";
                if (getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO) != null){
                    paginaForward = paginaForward + PARAMETROS_PAGINAS.ID_GRUPO + "=" + new Long(getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO)) + "&";
                }
            }
            else if (accion.compareTo(ACCIONES_A_REALIZAR.FUNCIONAR_GRUPO)== 0){
                resultadoOperacion = operacionesDelConfirmar.funcionarGrupo();
                paginaForward = getPagina().getPathPaginas() + "grupo" + donde + ".jsp?";
                if (getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO) != null){
                    paginaForward = paginaForward + PARAMETROS_PAGINAS.ID_GRUPO + "=" + new Long(getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO)) + "&";
                }
            }
            else if  (accion.compareTo(ACCIONES_A_REALIZAR.FUNCIONAR_VARIOS_GRUPOS) == 0){
                resultadoOperacion = operacionesDelConfirmar.funcionarVariosGrupos();
                paginaForward = getPagina().getPathPaginas() + "grupo" + donde + ".jsp?";
                if (getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO) != null){
                    paginaForward = paginaForward + PARAMETROS_PAGINAS.ID_GRUPO + "=" + new Long(getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO)) + "&";
                }
            }
            else if (accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_GRUPO) == 0){
                resultadoOperacion = operacionesDelConfirmar.eliminarGrupo();
            }
            else if (accion.compareTo(ACCIONES_A_REALIZAR.OCULTAR_GRUPO) == 0){
                resultadoOperacion = operacionesDelConfirmar.ocultarGrupo();
            }
            else if (accion.compareTo(ACCIONES_A_REALIZAR.VISUALIZAR_GRUPO) == 0){
                resultadoOperacion = operacionesDelConfirmar.visualizarGrupo();
            }
            else if (accion.compareTo(ACCIONES_A_REALIZAR.INTEGRACION_DE_PERSONAS) == 0){
                resultadoOperacion = operacionesDelConfirmar.integracionDePersonas();
            }
            else if (accion.compareTo(ACCIONES_A_REALIZAR.SUMARIO_DE_GRUPOS) == 0){
                resultadoOperacion = operacionesDelConfirmar.sumarioDeGrupos();
            }
            else if(accion.compareTo(ACCIONES_A_REALIZAR.CAMBIANDO_LIDER) == 0){
                resultadoOperacion = operacionesDelConfirmar.cambiandoLider();
                // After a leader change, returns to the member-assignment page for the same
                // assignment configuration, if its id was passed.
                paginaForward = getPagina().getPathPaginas() + "grupo_asigna_integrantes.jsp?";
                if (getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION) != null){
                    paginaForward = paginaForward +
                            PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION + "=" +
                            new Long(getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION)) + "&";
                }
            }
            else if (accion.compareTo(ACCIONES_A_REALIZAR.ASIGNA_INTEGRANTES_AGREGAR) == 0){
                resultadoOperacion = operacionesDelConfirmar.asignaIntegrantes();
                // Same prefix rule as for configuration: "grupo_asigna_integrantes.jsp" from a
                // course page, "asigna_integrantes.jsp" from a group page.
                String res = "grupo_";
                if (this.getPagina() instanceof PaginaGrupo){
                    res = "";
                }
                paginaForward = getPagina().getPathPaginas() + res + "asigna_integrantes.jsp?";
                if (getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION) != null){
                    paginaForward = paginaForward +
                            PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION + "=" +
                            new Long(getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION)) + "&";
                }
            }
            else if (accion.compareTo(ACCIONES_A_REALIZAR.ASIGNA_INTEGRANTES_SACAR) == 0){
                resultadoOperacion = operacionesDelConfirmar.sacarIntegrantes();
                // Removing members always returns to the prefixed "grupo_asigna_integrantes.jsp",
                // whatever kind of page this content is shown on.
                paginaForward = getPagina().getPathPaginas() + "grupo_asigna_integrantes.jsp?";
                if (getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION) != null){
                    paginaForward = paginaForward +
                            PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION + "=" +
                            new Long(getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION)) + "&";
                }
            }
            else if (accion.compareTo(ACCIONES_A_REALIZAR.AUTOINSCRIPCION_COMUN) == 0){
                resultadoOperacion = operacionesDelConfirmar.autoinscripcionComun();
            }
            else if (accion.compareTo(ACCIONES_A_REALIZAR.AUTOINSCRIPCION_DIRIGIDA) == 0){
                resultadoOperacion = operacionesDelConfirmar.autoinscripcionDirigida();
            }
            else if(accion.compareTo(ACCIONES_A_REALIZAR.LISTADO_TEMAS) == 0){
                // Saves the self-enrolment configuration for this action, then clears the
                // session-held topic texts and checkboxes it used.
                resultadoOperacion = operacionesDelConfirmar.configuracionAutoInscripcion();
                this.getPagina().getSession().setAttribute(PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR, null);
                this.getPagina().getSession().setAttribute(PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_TEMAS_A_DICTAR, null);
            }
            // Default destination, used only when no branch set a forward page. It depends on the
            // BORRADOR state alone, and inside a group page it is replaced by index.jsp.
            String redirige_pagina = this.getPagina().getPathPaginas() + "grupo.jsp?";
            if ((((String)this.getPagina().getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS)).compareTo(ESTADO_GRUPOS.BORRADOR)) == 0){
                redirige_pagina = this.getPagina().getPathPaginas() + "grupo_borradores.jsp?";
            }
            if (this.getPagina() instanceof PaginaGrupo){
                redirige_pagina = "index.jsp?";
            }
            // After integrating people, the destination depends on who is logged in, and this
            // overrides the default chosen above.
            if (accion.compareTo(ACCIONES_A_REALIZAR.INTEGRACION_DE_PERSONAS) == 0){
                String tipoUsuario = operacionesDelConfirmar.obtieneTipoUsuarioPersonaLogueada();
                //si no es integrante del grupo y es alumno ---> no tengo permiso xra ver la lista de solicitudes
                if (!operacionesDelConfirmar.personaEsIntegranteDelGrupo() && tipoUsuario.compareTo(TIPO_USUARIOS.ALUMNO) == 0){
                    // Recomputes the state suffix from the session, with the same mapping as
                    // donde.
                    String direccion = "";
                    if ((((String)this.getPagina().getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS)).compareTo(ESTADO_GRUPOS.BORRADOR)) == 0){
                        direccion = "_borradores";
                    }
                    else if ((((String)this.getPagina().getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS)).compareTo(ESTADO_GRUPOS.ELIMINADO)) == 0){
                        direccion = "_eliminados";
                    }
                    else if ((((String)this.getPagina().getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS)).compareTo(ESTADO_GRUPOS.FINALIZADO)) == 0){
                        direccion = "_finalizados";
                    }
                    // Unboxing the attribute means a missing INTERCOMISION value throws, which
                    // ends in the outer catch. True sends the user to the subject-level group
                    // page, false to the commission-level one.
                    if ((Boolean)this.getPagina().getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)){
                        redirige_pagina = "../../materia/materia_grupo" + direccion + ".jsp?";
                    }
                    else{
                        redirige_pagina = "../comision/comision_grupo" + direccion + ".jsp?";
                    }
                }
                else{
                    // Group members, and logged-in users who are not students, go to the requests
                    // page.
                    redirige_pagina = this.getPagina().getPathPaginas() + "solicitudes.jsp?";
                }
            }
            // Only the default destination gets registrarAcceso here; branch-specific forwards
            // receive it through the common parameters below.
            if (paginaForward == null){
                paginaForward = redirige_pagina +  "registrarAcceso"  + "=" + RECURSOS.INICIO + "&";
            }
            // Common parameters for every forward. The cast requires the page to be a PaginaCurso,
            // and a failed cast ends in the outer catch. Accion is URL-encoded, but the operation
            // result is appended exactly as returned.
            String parametros = "idAula=" + this.getPagina().getIdAula() + "&" + "idOrganizacion" + "=" + ((PaginaCurso)this.getPagina()).getIdOrganizacion() + "&" +
                                "registrarAcceso"  + "=" + RECURSOS.INICIO + "&" + "Accion" + "=" + URLEncoder.encode(accion, "UTF-8") + "&" + "ResultadoOperacion" + "=" + resultadoOperacion;
            // The current time in milliseconds makes each forward URL distinct, for example
            // REFRESH=1700000000000.
            parametros = parametros + "&" + "REFRESH" + "=" + new Long(new Date().getTime());
            // The commission id is passed on only when the page has one, and the group id only on
            // group pages.
            if (this.getPagina().getIdComision() != null){
                parametros = parametros + "&" + PARAMETROS_PAGINAS.ID_COMISION + "=" + this.getPagina().getIdComision();
            }
            if (this.getPagina() instanceof PaginaGrupo){
                parametros = parametros + "&" + PARAMETROS_PAGINAS.ID_GRUPO + "=" + this.getPagina().getIdGrupo();
            }
            paginaForward = paginaForward +parametros;

            // The commit happens only after the operation and the URL building have succeeded; any
            // exception before this point skips it and reaches the rollback in the catch.
            operacionesDelConfirmar.getHelperRecursoGrupo().commit();

            // After group configuration, the login and group helpers are rebuilt for the Pagina
            // stored under the "Pagina" session attribute, with the current person id.
            if(recargarRecursos){
                HttpSession sesion = this.getPagina().getSession();
                Pagina pagina = (Pagina) sesion.getAttribute("Pagina");
                HelperLogin helperLogin = null;
                HelperGrupo helperGrupo = null;

                try{
                    helperLogin = new HelperLogin(pagina,sesion,2);
                    helperGrupo = new HelperGrupo(pagina);

                    helperLogin.setIdPersona(this.getPagina().getIdPersona());

                    // The group helper is committed before the login helper. If either step fails,
                    // both are rolled back and the error is only printed, so the page is still
                    // rendered with the forward.
                    helperGrupo.commit();
                    helperLogin.commit();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if(helperGrupo != null) helperGrupo.rollback();
                    if(helperLogin != null) helperLogin.rollback();
                }

                // The Pagina is written back to the session whether or not the reload succeeded.
                sesion.setAttribute("Pagina", pagina);
                this.getPagina().setSession(sesion);
            }

            // The browser is sent to the forward URL by HTML generated from it and appended after
            // the parent content.
            html = html + UtilsGenerarHtml.generarHTMLForward(paginaForward);
            return html;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            operacionesDelConfirmar.getHelperRecursoGrupo().rollback();
            return "Error en la generación de la página";
         }
    }
    /**
     * Overrides the parent's setter to also capture the action; if the request has no Accion
     * parameter, the previously stored action is kept.
     */
    public void setPagina(Pagina pagina) {
        super.setPagina(pagina);
        if (pagina.getParameter("Accion") != null){
            this.setAccion(pagina.getParameter("Accion"));
        }
    }
    /**
     * Obtiene el nombre de la sub-carpeta que hay debajo
     * de la de la herramienta; para grupos es null.
     */
    public String getSubcarpetaRecurso(){
        return null;
    }

    /**
     * This content belongs to the group tool.
     */
    public String getNombreHerramienta() {
        return TIPO_RECURSO.GRUPO;
    }
}
