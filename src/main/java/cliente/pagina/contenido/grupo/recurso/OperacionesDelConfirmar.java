/*
 * Turns the parameters of a confirmed group-management request into calls on a HelperRecursoGrupo,
 * and returns that helper's String result. Each public operation reads request parameters and
 * session attributes through the Pagina it holds. It converts them (ids to Long, dates to
 * Timestamp, checkbox sets to Hashtables) and passes them to one helper method. The Pagina must be
 * set before the helper is built, because the helper is constructed from it. Whether the page is a
 * PaginaGrupo decides if a single group or the whole aula or comision is targeted. The helper's
 * commit is reached through efectuarCommit, except in creacionGrupos, which commits by itself and
 * then swaps in a new helper.
 */
package cliente.pagina.contenido.grupo.recurso;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaGrupo;

import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.CONSTANTES_FINALES;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AUTOINSCRIPCION;
import comun.constantes.TIPO_USUARIOS;

import helpers.grupo.recurso.HelperRecursoGrupo;

import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;

import utils.Utils;

public class OperacionesDelConfirmar {


    /**
     * Request context for every operation: parameters, session attributes and the aula, comision,
     * grupo and persona ids all come from it.
     */
    private Pagina              pagina;

    /**
     * Taken from the "Accion" request parameter when setPagina runs; otherwise it keeps whatever
     * setAccion stored.
     */
    private String              accion;
    private HelperRecursoGrupo  helperRecursoGrupo = null;
    /**
     * Session INTERCOMISION flag, cached once at construction. configuracionAutoInscripcion and
     * configuracionDeGrupos use this cached value, while creacionGrupos,
     * configuracionDeHerramientas and autoinscripcionComun read the session attribute again on
     * each call.
     */
    private Boolean             intercomision      = null;

    public Hashtable hashtableConfiguracionHerramientas = null;
    /**
    * Crea una clase con un HelperRecursoGrupo y el valor de intercomision de la sesión.
    */
    public OperacionesDelConfirmar( )
    {
          helperRecursoGrupo                =  new HelperRecursoGrupo(this.getPagina());
          intercomision                     =  (Boolean)getPagina().getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION);
    }

    /**
     * Constructor.
     * Crea un OperacionesDelConfirmar con la Pagina.
     *
     * @param pagina La pagina.
     */
    public OperacionesDelConfirmar(Pagina pagina)
    {
          // Must run first: the helper on the next line is built from getPagina(), and the session
          // lookup after it also goes through the page.
          setPagina(pagina);
          helperRecursoGrupo                =  new HelperRecursoGrupo(this.getPagina());
          // Read once here, so a later change to the session attribute does not reach the
          // operations that use this field.
          intercomision                     =  (Boolean)getPagina().getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION);
    }

    /**
     *Setea la acción.
     *@param accion: String.
     */
    public void setAccion(String accion)
    {
      this.accion     = accion;
    }


    /**
     *Devuelve la acción.
     *@return String.
     */
    public String getAccion()
    {
       return this.accion;
    }

    /**
     *Setea la pagina.
     *@param pagina Pagina.
     */
    public void setPagina(Pagina pagina)
    {
      this.pagina = pagina;
      // Overwrites accion only when the parameter is present, so a value set earlier survives a
      // page that does not post "Accion".
      if (pagina.getParameter("Accion")!=null){
          this.setAccion(pagina.getParameter("Accion"));
      }
    }

    /**
     *Devuelve la pagina.
     *@return Pagina.
     */
    public Pagina getPagina()
    {
      return this.pagina;
    }

    public String modificarGrupo() throws Exception{
        // Passes the group id from the page plus the posted name, description and the two leader
        // combo values, unparsed, to the helper.
        String         retorno             = helperRecursoGrupo.modificarGrupo(
                                            getPagina().getIdGrupo(),
                                            getPagina().getParameter(PARAMETROS_PAGINAS.NOMBRE_DEL_GRUPO),
                                            getPagina().getParameter(PARAMETROS_PAGINAS.DESCRIPCION_DEL_GRUPO),
                                            getPagina().getParameter("comboLider"),
                                            getPagina().getParameter("comboLiderSuplente"));
        return retorno;
    }

    public String restaurarProhibido() throws Exception{
        // Long.valueOf throws NumberFormatException when the ID_EXCLUIDO parameter is missing or
        // not numeric, so the helper is never reached in that case.
        String         retorno             = helperRecursoGrupo.restaurarProhibido(
                                            Long.valueOf(getPagina().getParameter(PARAMETROS_PAGINAS.ID_EXCLUIDO))
                                            );
        return retorno;
    }

    public String restaurarRechazado() throws NumberFormatException, Exception{
        String         retorno             = helperRecursoGrupo.restaurarRechazado(
                Long.valueOf(getPagina().getParameter(PARAMETROS_PAGINAS.ID_EXCLUIDO))
                                            );
        return retorno;
    }

    public String eliminarIntegracion() throws Exception{
        // The id to remove comes from the "idTexto" parameter, not from ID_EXCLUIDO as in the two
        // restore operations above.
        String         retorno             = helperRecursoGrupo.eliminarIntegracion(
                Long.valueOf(getPagina().getParameter("idTexto"))
                                            );
        return retorno;
    }

    public String creacionGrupos() throws Exception {
        // Reads INTERCOMISION from the session again instead of using the cached field, and passes
        // every posted group name at once.
        String  retorno  = helperRecursoGrupo.crearGrupos(
                getPagina().getIdAula(),
                getPagina().getIdComision(),
                getPagina().getParameterValues(PARAMETROS_PAGINAS.VECTOR_NOMBRES_GRUPOS),
                (Boolean)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)
                               );
        // Commits right after creation, then replaces the helper with a new one built from the
        // same page. Any later call on this object, and getHelperRecursoGrupo, then works with the
        // new instance.
        helperRecursoGrupo.commit();
        helperRecursoGrupo                  = new HelperRecursoGrupo(this.getPagina());
        return retorno;
    }

    public String configuracionAutoInscripcion() throws Exception{
        String      retorno                 = null;
        String      insc_comun_dirigida     = null;
        Timestamp   dayI                    = null;
        Timestamp   dayL                    = null;
        String[]    nombreTemas             = null;
        String[]    idsTemas                = null;
        Hashtable   gruposDeLosTemas        = null;
        String      obs_temas               = null;
        String      excluyente_temas        = null;
        String[]    grupos_temas            = null;

        // The radio value picks the mode: DIRIGIDA also collects topics, NO_POSEE skips the date
        // range, and any other value only gets dates.
        insc_comun_dirigida     = getPagina().getParameter(
                PARAMETROS_PAGINAS.RADIO_INSCRIPCION_COMUN_DIRIGIDA
                                                          );
        // Only directed inscription gathers topic names, topic ids, the groups chosen per topic,
        // the observation and the exclusive-topics radio; in other modes these all stay null.
        if(insc_comun_dirigida.compareTo(TIPO_AUTOINSCRIPCION.DIRIGIDA)==0){
            nombreTemas             = getPagina().getParameterValues( PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR);
            idsTemas                = getPagina().getParameterValues( PARAMETROS_PAGINAS.ID_TEMAS_A_DICTAR);
            // distribuimos los grupos en cada tema
            if(idsTemas != null){
                gruposDeLosTemas        = new Hashtable();
                // Counter for provisional ids, so each new topic gets a distinct negative key in
                // gruposDeLosTemas.
                int cont = 1;
                for(int h = 0;h< idsTemas.length;h++){
                    // los temas nuevos ("-1") reciben ids negativos provisorios
                    if(idsTemas[h].compareTo("-1")==0){
                        // Example: posted ids ["12","-1","-1"] become ["12","-1","-2"]. The first
                        // new topic keeps "-1", the second gets "-2", and existing ids are
                        // untouched.
                        idsTemas[h] = new StringBuffer("-").append(cont).toString();
                        cont++;
                    }
                    // The checkbox name is the prefix plus the topic's position h (e.g. prefix
                    // followed by "0" for the first topic), not its id, so the form must number
                    // the checkbox groups in the same order as the topic arrays.
                    grupos_temas        = getPagina().getParameterValues(
                        new StringBuffer(""+PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_TEMAS_A_DICTAR)
                        .append(h).toString());
                    // A topic with no group ticked gets a one-element array holding null, because
                    // Hashtable.put rejects a null value with NullPointerException.
                    if (grupos_temas == null)
                        grupos_temas = new String[1];
                    gruposDeLosTemas.put(idsTemas[h],grupos_temas);
                }
            }

            obs_temas               = getPagina().getParameter(PARAMETROS_PAGINAS.OBSERVACION_TEMAS_A_DICTAR);
            excluyente_temas        = getPagina().getParameter(PARAMETROS_PAGINAS.RADIO_TEMAS);
        }

        // Every mode except NO_POSEE takes the date range; with NO_POSEE both Timestamps stay
        // null.
        if(insc_comun_dirigida.compareTo(TIPO_AUTOINSCRIPCION.NO_POSEE)!=0){
            String dia_inicio       = "";
            String dia_limite       = "";
            String fInicio       = "";
            String fLimite       = "";
            // The range is built only when fechaInicio is posted; fechaFin is read under the same
            // check, and without fechaInicio both bounds stay null.
            if(getPagina().getParameter("fechaInicio")!= null){
                dia_inicio      = getPagina().getParameter("fechaInicio");
                dia_limite      = getPagina().getParameter("fechaFin");
                // Rebuilds each posted date as year-month-day from the Utils parts, because
                // Timestamp.valueOf only accepts the JDBC escape form and throws
                // IllegalArgumentException otherwise.
                fInicio    = new StringBuffer(""+Utils.getAnio(dia_inicio)).append("-").append(Utils.getMes(dia_inicio)).append("-").append(Utils.getDia(dia_inicio)).toString();
                fLimite    = new StringBuffer(""+Utils.getAnio(dia_limite)).append("-").append(Utils.getMes(dia_limite)).append("-").append(Utils.getDia(dia_limite)).toString();
                // The start is set to the first instant of its day and the limit to 23:59:59 of
                // its day, so both ends of the range are whole days inclusive.
                dayI       = Timestamp.valueOf(new StringBuffer(""+fInicio).append(" 00:00:00.0").toString());
                dayL       = Timestamp.valueOf(new StringBuffer(""+fLimite).append(" 23:59:59.0").toString());
            }
        }



        // On a group page the group id fills the third argument; on any other page the comision id
        // goes there instead. The other arguments are identical in both calls.
        if(getPagina() instanceof PaginaGrupo){
            retorno                      = helperRecursoGrupo.configurarAutoinscripcionGrupos(
              intercomision,
              getPagina().getIdAula(),
              getPagina().getIdGrupo(),
              insc_comun_dirigida,
              nombreTemas,              
              idsTemas,
              gruposDeLosTemas,
              obs_temas,
              excluyente_temas,
              dayI,
              dayL);
        }else{
            retorno                      = helperRecursoGrupo.configurarAutoinscripcionGrupos(
              intercomision,
              getPagina().getIdAula(),
                pagina.getIdComision(),
              insc_comun_dirigida,
              nombreTemas,              
              idsTemas,
              gruposDeLosTemas,
              obs_temas,
              excluyente_temas,
              dayI,
              dayL);   
        }


        return retorno;
    }

    public String configuracionDeGrupos() throws Exception{
            String         retorno             = null;
            String         configuracionDeQuien             = getPagina().getParameter(PARAMETROS_PAGINAS.CONFIGURACION_DE_QUIEN);
            String      multigrupos             = getPagina().getParameter(PARAMETROS_PAGINAS.CHECKBOX_MULTIGRUPOS);
            String      invitacion              = getPagina().getParameter(PARAMETROS_PAGINAS.CHECKBOX_INVITACION);
            String      radio_invitacion_integrante              = null;
            // The invitation radio is read only when its checkbox was ticked; otherwise null
            // reaches the helper. The solicitud pair below follows the same rule.
            if(invitacion!=null){
                radio_invitacion_integrante      = getPagina().getParameter(PARAMETROS_PAGINAS.RADIO_INVITACION_INTEGRANTES);
            }
            String      solicitud              = getPagina().getParameter(PARAMETROS_PAGINAS.CHECKBOX_SOLICITUD);
            String      radio_solicitud_integrante              = null;
            if(solicitud!=null){
                radio_solicitud_integrante      = getPagina().getParameter(PARAMETROS_PAGINAS.RADIO_SOLICITUD_INTEGRANTES);
            }
            String      radio_tipo_grupo        = getPagina().getParameter(PARAMETROS_PAGINAS.RADIO_TIPO_GRUPO);
            String      prohibido               = getPagina().getParameter(PARAMETROS_PAGINAS.CHECKBOX_PERMISOS_CONSULTA_PROHIBIDO);
            String      rechazado               = getPagina().getParameter(PARAMETROS_PAGINAS.CHECKBOX_PERMISOS_CONSULTA_RECHAZADO);
            String      curioso                 = getPagina().getParameter(PARAMETROS_PAGINAS.CHECKBOX_PERMISOS_CONSULTA_CURIOSO);
            String      cupo                    = null;
            // "SL" in the member-count radio means no limit and is replaced by the unlimited
            // constant as a String. Any other value takes the maximum from the combo.
            if (getPagina().getParameter(PARAMETROS_PAGINAS.RADIO_CANTIDAD_INTEGRANTES).compareTo("SL") == 0) {
              cupo                    = String.valueOf(CONSTANTES_ENTERAS.CANTIDAD_SIN_LIMITE_INTEGRANTES_CONFIGURACION);
            } else {
              cupo                    = getPagina().getParameter(PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES);
            }
            String      estandarNuevas          = getPagina().getParameter(PARAMETROS_PAGINAS.ESTANDAR_NUEVO);
            String      recursosQuitados        = getPagina().getParameter(PARAMETROS_PAGINAS.RECURSOS_QUITADOS);
            String[]    recsHab                 = getPagina().getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_HERRAMIENTAS);

            // A group page sends false and its own group id; any other page sends true and a null
            // group id, so the same helper method serves both one group and the whole aula or
            // comision.
            if(getPagina() instanceof PaginaGrupo){
                retorno                      = helperRecursoGrupo.configurarGrupos(
                  false,
                  intercomision,
                  getPagina().getIdAula(),
                  getPagina().getIdComision(),
                  getPagina().getIdGrupo(),
                  multigrupos,
                  radio_invitacion_integrante,
                  radio_solicitud_integrante,
                  radio_tipo_grupo,
                  prohibido,
                  rechazado,
                  curioso,
                  configuracionDeQuien,
                  cupo,
                  estandarNuevas,
                  recursosQuitados,
                  recsHab);

            }else{
                retorno                      = helperRecursoGrupo.configurarGrupos(
                  true,
                  intercomision,
                  getPagina().getIdAula(),
                  getPagina().getIdComision(),
                  null,
                  multigrupos,
                  radio_invitacion_integrante,
                  radio_solicitud_integrante,
                  radio_tipo_grupo,
                  prohibido,
                  rechazado,
                  curioso,
                  configuracionDeQuien,
                  cupo,
                  estandarNuevas,
                  recursosQuitados,
                  recsHab);
            }
            return retorno;
    }

    public String configuracionDeHerramientas() throws Exception {
        String        retorno             = "";
        String          recurso             = "";
        String          rol                 = "";
        Long            idGrupo             = null;
        // idGrupo stays null unless the page is a PaginaGrupo, which tells the helper that no
        // single group is targeted.
        if(getPagina() instanceof PaginaGrupo){
            idGrupo = getPagina().getIdGrupo();
        }
        // Besides the page ids it passes the ESTADO_GRUPOS session attribute, the
        // CONFIGURACION_DE_QUIEN parameter and a fresh read of INTERCOMISION.
        retorno                           =  helperRecursoGrupo.configuracionHerramientas(
            idGrupo,
            getPagina().getIdAula(),
            getPagina().getIdComision(),
            (String)getPagina().getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS),
            getPagina().getParameter(PARAMETROS_PAGINAS.CONFIGURACION_DE_QUIEN),
            (Boolean)getPagina().getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION));
		return retorno;
    }

    public String borradoDeGrupos() throws Exception {
        return helperRecursoGrupo.borrarGruposDelAulaOComision();
    }

    public String completarGrupos() throws Exception {
        String      retorno                 = null;
        // Boolean.valueOf yields true only for "true" in any letter case; a missing or other value
        // gives false.
        boolean     huerf                   = Boolean.valueOf(getPagina().getParameter(PARAMETROS_PAGINAS.HUERFANOS)).booleanValue();
        String opcion                 = getPagina().getParameter(PARAMETROS_PAGINAS.RADIO_OPCION_AUTOCOMPLETADO);
        // The third argument is the group-to-members map assembled by generaHashtable from the
        // autocompletion form.
        retorno                       = helperRecursoGrupo.autocompletarGruposDelAulaOComision(
            opcion,
            huerf,
            this.generaHashtable());
        return retorno;
    }

    public String vaciadoDeGrupos(Long idGrupo) throws Exception {
        // Unlike the other operations, the group to empty comes from the caller and not from a
        // request parameter.
        return helperRecursoGrupo.vaciarGruposDelAulaOComision(idGrupo);
    }

    public String finalizadoDeGrupos() throws Exception {
        return helperRecursoGrupo.finalizarGruposDelAulaOComision();
    }

    public String borradorDeGrupos() throws Exception {
        // This method and the two after it differ only in the ESTADO_GRUPOS value passed to
        // setearEstado.
        return helperRecursoGrupo.setearEstado(ESTADO_GRUPOS.BORRADOR);
    }

    public String finalizarGrupos() throws Exception {
        return helperRecursoGrupo.setearEstado(ESTADO_GRUPOS.FINALIZADO);
    }

    public String funcionarGrupo() throws Exception {
        return helperRecursoGrupo.setearEstado(ESTADO_GRUPOS.VISIBLE);
    }

    public String funcionarVariosGrupos() throws Exception {
        return helperRecursoGrupo.funcionarGruposDelAulaOComision();
    }

    public String eliminarGrupo() throws Exception {
        // The group id is parsed from the ID_GRUPO parameter; a missing or non-numeric value
        // throws NumberFormatException before the helper is called.
        return helperRecursoGrupo.eliminarGrupo(Long.valueOf(getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO)));
    }
    public String ocultarGrupo() throws Exception {
        // The hide and show operations share one helper method and differ only in the target
        // state.
        String retorno
        = helperRecursoGrupo.ocultarVisualizarGrupo(
          Long.valueOf(getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO)),
          ESTADO_GRUPOS.NO_VISIBLE);
        return retorno;
    }
    public String visualizarGrupo() throws Exception {
        String retorno
        = helperRecursoGrupo.ocultarVisualizarGrupo(
          Long.valueOf(getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO)),
          ESTADO_GRUPOS.VISIBLE);
        return retorno;
    }

    public String integracionDePersonas() throws Exception {
        return helperRecursoGrupo.cargarOActualizarIntegracionPersonaGrupo();
    }

    public String sumarioDeGrupos() {
        Vector nombreGrupos = (Vector)getPagina().getSession().getAttribute(PARAMETROS_PAGINAS.NOMBRES_GRUPOS);
        for(int i = 0; i < nombreGrupos.size();i++){
            String nombreGrupo = (String)nombreGrupos.get(i);
            Vector participantes = (Vector)getPagina().getSession().getAttribute
                (new StringBuffer(""+PARAMETROS_PAGINAS.NOMBRES_Y_APELLIDOS_PARTICIPANTES_GRUPOS)
                .append(nombreGrupo).toString());
            for(int j = 0; j < participantes.size();j++){
                String participante = (String)participantes.get(j);
            }
        }

        return "";
    }
    public String cambiandoLider() throws Exception {
        // Group id and chosen leader go to the helper as the raw posted strings, without parsing.
        String retorno = helperRecursoGrupo.cambiandoLider(
            getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION),
            getPagina().getParameter(PARAMETROS_PAGINAS.RADIO_LIDER_GRUPO));
        return retorno;
    }

    public String asignaIntegrantes() throws Exception {
        String[] participantesAsignados
                = getPagina().getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_AGREGAR_INTEGRANTES_DEL_GRUPO);
        // Passes null where sacarIntegrantes passes the leader radio, so adding members never
        // sends a leader choice.
        String retorno = helperRecursoGrupo.asignandoIntegrantesGrupo(
            getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION),
            null,
            participantesAsignados);
        return retorno;
    }

    public String sacarIntegrantes() throws Exception {
        String[] participantesAsignados
                = getPagina().getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SACAR_INTEGRANTES_DEL_GRUPO);
        // Removal also sends the leader radio and both the aula and comision ids.
        String retorno = helperRecursoGrupo.sacandoIntegrantesGrupo(
            getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION),
            getPagina().getParameter(PARAMETROS_PAGINAS.RADIO_LIDER_GRUPO),
            participantesAsignados, pagina.getIdAula(), pagina.getIdComision());
        return retorno;
    }


    public String autoinscripcionComun() throws Exception{
        Long         idAulaOComision     = null;
        String       tipoRol             = TIPO_USUARIOS.PARTICIPANTE;
        String       radio_si_no         = getPagina().getParameter(PARAMETROS_PAGINAS.RADIO_SI_NO);
        String       radio_si_no_suplente= getPagina().getParameter(PARAMETROS_PAGINAS.RADIO_SI_NO_SUPLENTE);

        // The session Boolean is unboxed here: true targets the whole aula, false only the
        // comision.
        if ((Boolean)getPagina().getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)){
            idAulaOComision = getPagina().getIdAula();
        }else{
            idAulaOComision = getPagina().getIdComision();
        }

        // Role starts as PARTICIPANTE. A "1" on the leader radio makes it LIDER, and a "1" on the
        // substitute radio, checked afterwards, overrides that to LIDER_SUPLENTE.
        if(radio_si_no != null && radio_si_no.compareTo("1")==0){
            tipoRol = TIPO_USUARIOS.LIDER;
        }
        if(radio_si_no_suplente != null && radio_si_no_suplente.compareTo("1")==0){
            tipoRol = TIPO_USUARIOS.LIDER_SUPLENTE;
        }

        String retorno = helperRecursoGrupo.autoinscripcionComun(
            getPagina().getIdGrupo(),
            getPagina().getIdPersona(),
            idAulaOComision,
            tipoRol);

        return retorno;
    }


    public String autoinscripcionDirigida() throws Exception{

        String         retorno             = null;
        String[]       temasElegidos       = null;

        // Topics the person ticked; they go to the helper together with the free-text
        // "ContenidoMensaje" parameter.
        temasElegidos             =  getPagina().getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_TEMAS);

        retorno              =  helperRecursoGrupo.autoinscripcionDirigida(
                                            getPagina().getIdPersona(),
                                            getPagina().getIdAula(),
                                            getPagina().getIdComision(),
                                            temasElegidos,
                                            getPagina().getParameter("ContenidoMensaje")

                );

        return retorno;
    }

    public void efectuarCommit() {
		// creacionGrupos is the only method here that commits by itself; the other operations do
		// not call commit, so the caller triggers it through this method.
		helperRecursoGrupo.commit();
	}

    public String obtieneTipoUsuarioPersonaLogueada() throws Exception{
        // Resolves the logged-in person's user type within the page's aula.
        return this.helperRecursoGrupo.getTipoUsuarioPersonaLogueada(
            getPagina().getIdAula(),
            getPagina().getIdPersona()
                                                               );
    }

    public boolean personaEsIntegranteDelGrupo() throws Exception{
        return helperRecursoGrupo.personaEsIntegranteDelGrupo();
    }


    /**
     * Linear scan comparing with compareTo, returning true at the first equal entry; an empty
     * array gives false.
     */
    private boolean estaEnArreglo(String[] recursosConfigurados, String recurso){
        for(int i = 0; i < recursosConfigurados.length;i++){
            String recu = recursosConfigurados[i];
            if(recu.compareTo(recurso)==0){
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as estaEnArreglo, over a Vector whose elements are cast to String.
     */
    private boolean estaEnVector(Vector recursosConfigurados, String recurso){
        for(int i = 0; i < recursosConfigurados.size();i++){
            String recu = (String)recursosConfigurados.get(i);
            if(recu.compareTo(recurso)==0){
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a map from group id string to a Hashtable with keys "Integrantes" (Vector of
     * participants), "Cupo" and "Lider", plus one entry under SIN_GRUPO for those left without a
     * group. Each posted participant has a chosen destination group. Those who keep their group
     * stay in it, and those who move are added to the destination's entry, whether or not that
     * group has been processed yet.
     */
    private Hashtable generaHashtable(){
        Hashtable           hashtable                           = new Hashtable();
        Hashtable           hashtable_terna                     = null;
        String[]            grupos                              = getPagina().getParameterValues(PARAMETROS_PAGINAS.GRUPOS_AUTOCOMPLETADO);
        String              idGrupo                             = null;
        String              lider                               = null;
        String              cuposGrupos                         = null;
        Vector              participantesDelGrupoActual         = null;

        // Only group ids posted in GRUPOS_AUTOCOMPLETADO are visited; each group's leader, quota,
        // participants and destinations come from parameters whose names end with that id.
        for(int i = 0; i < grupos.length;i++){
            idGrupo                         = grupos[i];
            lider                           = getPagina().getParameter(new StringBuffer(""+PARAMETROS_PAGINAS.RADIO_LIDER_GRUPO).append(idGrupo).toString());
            cuposGrupos                     = getPagina().getParameter(new StringBuffer(""+PARAMETROS_PAGINAS.CUPOS_AUTOCOMPLETADO_CANTIDAD).append(idGrupo).toString());
            // A group with no leader radio posted gets no entry of its own here, though it can
            // still receive an entry as the destination of moved participants.
            if (lider != null) {
                hashtable_terna             = new Hashtable();
                participantesDelGrupoActual = new Vector();
                String[] participantesGrupos        = getPagina().getParameterValues(new StringBuffer(""+PARAMETROS_PAGINAS.PARTICIPANTES_GRUPOS_AUTOCOMPLETADO).append(idGrupo).toString());
                String[] aQueGrupoSelecciono        = getPagina().getParameterValues(new StringBuffer(""+PARAMETROS_PAGINAS.A_QUE_GRUPO_SELECCIONO).append(idGrupo).toString());
                if(aQueGrupoSelecciono != null){
                    for(int j = 0; j < aQueGrupoSelecciono.length;j++){
                        String grupoDondeIr             = aQueGrupoSelecciono[j];
                        // Participants and destinations are parallel arrays: the j-th destination
                        // belongs to the j-th participant of this group.
                        String partic                    = participantesGrupos[j];
                        // si el grupo de destino no es el mismo que el de origen
                        if(grupoDondeIr.compareTo(idGrupo)!=0){
                            // When the destination has no entry yet, a partial entry is created
                            // whose "Lider" is the first participant moved there. When it exists,
                            // the participant is appended to its existing vector.
                            Hashtable hashDelGrupo                  = null;
                            Vector vectorDelGrupoDondeIr            = null;
                            // si fue seteando el grupo
                                if(hashtable.get(grupoDondeIr)!=null){
                                    hashDelGrupo                    = (Hashtable)hashtable.get(grupoDondeIr);
                                    // si ya tenia seteados integrantes
                                        if(hashDelGrupo.get("Integrantes")!=null){
                                            vectorDelGrupoDondeIr   = (Vector)hashDelGrupo.get("Integrantes");
                                    // no tenia seteados integrantes
                                        }else{
                                            vectorDelGrupoDondeIr   = new Vector();
                                        }
                                        // If the destination was already processed, this vector is
                                        // the same object stored under its "Integrantes", so the
                                        // moved participant ends up in that group's final list.
                                        vectorDelGrupoDondeIr.add(partic);
                                        hashDelGrupo.put("Integrantes",vectorDelGrupoDondeIr);
                            // aun no estaba seteado
                                }else{
                                    // ningun integrante en el vector
                                        vectorDelGrupoDondeIr = new Vector();
                                    // ninguna hashDelGrupo
                                        hashDelGrupo = new Hashtable();
                                    // agrego el integrante al vector
                                        vectorDelGrupoDondeIr.add(partic);
                                    // setea el vector a la hashDelGrupo
                                        hashDelGrupo.put("Integrantes",vectorDelGrupoDondeIr);
                                    // setea al lider
                                        hashDelGrupo.put("Lider",partic);
                                }
                            // actualizo/creo al hashtable
                                hashtable.put(grupoDondeIr,hashDelGrupo);
                        }else{
                                participantesDelGrupoActual.add(partic);
                        }
                    }
                }
                // Merges members moved here by earlier groups, and their leader overrides the
                // posted radio. Example: group 5 posts a→5, b→7; group 7 posts leader c and c→7.
                // Group 7 then ends with Integrantes [c,b] and Lider b.
                if(hashtable.get(idGrupo)!=null){
                    Hashtable hashDelGrupo                  = (Hashtable)hashtable.get(idGrupo);
                    Vector vectorDelGrupoDondeIr        = (Vector)hashDelGrupo.get("Integrantes");
                    participantesDelGrupoActual.addAll(vectorDelGrupoDondeIr);
                    if(hashDelGrupo.get("Lider")!=null)
                        lider       = (String)hashDelGrupo.get("Lider");
                }
                hashtable_terna.put("Integrantes",participantesDelGrupoActual);
                hashtable_terna.put("Cupo",cuposGrupos);

                // A group with no leader after the merge is marked with the SIN_LIDER constant
                // rather than null, since Hashtable rejects null values.
                if(lider==null){
                    lider = CONSTANTES_FINALES.SIN_LIDER;
                }

                hashtable_terna.put("Lider",lider);
                hashtable.put(idGrupo,hashtable_terna);
            }
        }
        // Participants who had no group post their destinations under the suffix "-1", which is
        // what new Long(-1L) turns into.
        String[]            aQueGrupoSeleccionoAntesSinGrupo        = getPagina().getParameterValues(
                new StringBuffer(""+PARAMETROS_PAGINAS.A_QUE_GRUPO_SELECCIONO).append(new Long(-1L)).toString());
        Hashtable           hashtable_terna_sin_grupo               = new Hashtable();
        // The unassigned entry carries empty strings for quota and leader instead of real values.
        hashtable_terna_sin_grupo.put("Cupo","");
        hashtable_terna_sin_grupo.put("Lider","");
        Vector  participantesSiguenSinGrupos    = null;
        String  grupoDondeIr                    = null;
        String        partic                          = null;

        // Unlike the per-group lists, the unassigned participants' array name has no suffix; it
        // pairs with the destinations above by index.
        String[] participantesAntesSinGrupos    = getPagina().getParameterValues(PARAMETROS_PAGINAS.PARTICIPANTES_GRUPOS_AUTOCOMPLETADO);
        participantesSiguenSinGrupos            = new Vector();
        if(aQueGrupoSeleccionoAntesSinGrupo != null){
            for(int j = 0; j < aQueGrupoSeleccionoAntesSinGrupo.length;j++){
                grupoDondeIr                    = aQueGrupoSeleccionoAntesSinGrupo[j];
                partic                          = participantesAntesSinGrupos[j];
                // si el grupo de destino no es el mismo que el de origen
                if(grupoDondeIr.compareTo(CONSTANTES_FINALES.SIN_GRUPO)!=0){
                    // Entries created in this second pass get no "Lider"; the per-group pass has
                    // already run, so these destinations are never given one here.
                    Hashtable hashDelGrupo              = null;
                    Vector vectorDelGrupoDondeIr    = null;
                    // si fue seteando el grupo
                    if(hashtable.get(grupoDondeIr)!=null){
                        hashDelGrupo                = (Hashtable)hashtable.get(grupoDondeIr);
                        // si ya tenia seteados integrantes
                        if(hashDelGrupo.get("Integrantes")!=null){
                            vectorDelGrupoDondeIr   = (Vector)hashDelGrupo.get("Integrantes");
                            // no tenia seteados integrantes
                        }else{
                            vectorDelGrupoDondeIr   = new Vector();
                        }
                        vectorDelGrupoDondeIr.add(partic);
                        hashDelGrupo.put("Integrantes",vectorDelGrupoDondeIr);
                        // aun no estaba seteado
                    }else{
                            // ningun integrante en el vector
                            vectorDelGrupoDondeIr               = new Vector();
                            // ninguna hashDelGrupo
                            hashDelGrupo                        = new Hashtable();
                            // agrego el integrante al vector
                            vectorDelGrupoDondeIr.add(partic);
                            // setea el vector a la hashDelGrupo
                            hashDelGrupo.put("Integrantes",vectorDelGrupoDondeIr);
                    }
                    // actualizo/creo al hashtable
                    hashtable.put(grupoDondeIr,hashDelGrupo);
                }else{
                    participantesSiguenSinGrupos.add(partic);
                }
            }
        }
        // Collects participants that earlier groups sent to SIN_GRUPO, because the put on the next
        // lines replaces that entry with the new unassigned one.
        if(hashtable.get(CONSTANTES_FINALES.SIN_GRUPO)!=null){
                Hashtable hashDelGrupo                  = (Hashtable)hashtable.get(CONSTANTES_FINALES.SIN_GRUPO);
                Vector vectorDelGrupoDondeIr        = (Vector)hashDelGrupo.get("Integrantes");
                participantesSiguenSinGrupos.addAll(vectorDelGrupoDondeIr);
        }
        hashtable_terna_sin_grupo.put("Integrantes",participantesSiguenSinGrupos);
        hashtable.put(CONSTANTES_FINALES.SIN_GRUPO,hashtable_terna_sin_grupo);

        return hashtable;
    }

    public void imprimirVectorTemas(Pagina pagina){
        String[] temas = pagina.getParameterValues(PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR);
        if(temas == null){
            return;
        }
        for(int i = 0; i < temas.length;i++){
            String[] grupos = pagina.getParameterValues(
                new StringBuffer(""+PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_TEMAS_A_DICTAR).append(i).toString() );
        }
    }


    public void imprimirHashtableHerramientas(Pagina pagina, Hashtable hashtable, String[] roles){
        for(int i = 0; i < roles.length;i++){
            String rol = roles[i];
            Hashtable parHT = (Hashtable)hashtable.get(rol);
            String[] recursos = RECURSOS.LISTA_DE_RECURSOS_PARA_CONFIGURACION_GRUPO;
            for(int j = 0; j < recursos.length; j++){
                String recu = recursos[j];
            }
        }
    }

    /**
     * Returns the current helper, which is a different instance after creacionGrupos has run.
     */
    public HelperRecursoGrupo getHelperRecursoGrupo() {
		return helperRecursoGrupo;
	}
}
