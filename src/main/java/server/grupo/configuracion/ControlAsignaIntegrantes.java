package server.grupo.configuracion;

import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_CONFIGURACION_DE_GRUPOS;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.USUARIO_AGREGADO_DESDE;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.ConfiguracionGrupo;
import persistencia.dominio.Grupo;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;

import server.Control;
import server.actividades.ControlActividadesGrupo;
import server.aula.ControlAula;
import server.grupo.ControlConsultaGrupo;
import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;

import utils.UtilsObjetosDominio;

/**
 * Clase controladora para asignar y sacar integrantes de los grupos.
 */
public class ControlAsignaIntegrantes extends Control {

    protected Persistencia persistencia = null;

    /**
     * Builds a controller that works only through the Persistencia object; methods that run raw
     * SQL also need the connection, set by the two-argument constructor.
     */
    public ControlAsignaIntegrantes(Persistencia persistencia) {
        super();
        this.persistencia = persistencia;
    }

    /**
     * Builds a controller that works only through the SQL connection; the persistencia field stays
     * null, so only code paths that do not touch persistencia can be used.
     */
    public ControlAsignaIntegrantes(Connection conexion)
    {
        conexionSQL = conexion;
    }
    /**
     * Constructor para usar sentencias SQL.
     * @param persistencia, objeto Persistencia activo.
     * @param conexion, conexion SQL activa.
     */
    public ControlAsignaIntegrantes(Persistencia persistencia, Connection conexion) {
        super();
        this.persistencia = persistencia;
        conexionSQL = conexion;
    }

    /**
     * Actualiza el tipo Usuario del viejo líder a Participante y del nuevo líder a líder
     * @param idGrupo, id del grupo
     * @param idLider, id del nuevo líder (o "-1" indicando que no habrá líder)
     * @return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA
     * @throws Exception si ocurre algún error lógico
     */
    public String cambiandoLider(String idGrupo, String idLider) throws Exception {
        ControlGrupo controlGrupo = new ControlGrupo(persistencia);
        ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(
                persistencia);

        // cambiando el líder antiguo a participante
        Vector vectorParticipantes = controlParticipanteGrupo.getPersonaRolGrupo(Long
                .valueOf(idGrupo), TIPO_USUARIOS.LIDER);
        ParticipanteComision participantecomision = null;
        if (vectorParticipantes != null && !vectorParticipantes.isEmpty()) {
            participantecomision = (ParticipanteComision) vectorParticipantes.firstElement();
            // si el líder pre-existente es el mismo, terminó el proceso
            if (participantecomision != null) {
                // The ids are compared as text, so "-1" can never match a real old leader; asking
                // for no leader always demotes the current one.
                if (participantecomision.getParticipante().getId().toString().compareTo(idLider) == 0)
                    return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
                participantecomision.setTipoUsuario(controlGrupo
                        .getTipoUsuario(TIPO_USUARIOS.PARTICIPANTE));
            }
        }
        // cambiando el líder nuevo a líder ("-1": el grupo no tendrá líder)
        if (idLider.compareTo("-1") != 0) {
            // The new leader must already be a member of the group; this method only changes the
            // role of an existing ParticipanteComision and never creates one.
            ParticipanteComision lider = controlParticipanteGrupo.getObjetoParticipanteGrupo(Long
                    .valueOf(idGrupo), Long.valueOf(idLider));
            lider.setTipoUsuario(controlGrupo.getTipoUsuario(TIPO_USUARIOS.LIDER));
        }
        return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
    }

    /**
     * Asigna integrantes seleccionados a un grupo.
     * @param idGrupo, id del grupo
     * @param participantes, ids de los nuevos integrantes.
     * @param idPersonaAct, id de la persona que realiza la asignación
     * @return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA
     */
    public String asignarIntegrantesGrupo(Long idGrupo, String[] participantes, Long idPersonaAct)
            throws Exception {

        ControlGrupo controlGrupo = new ControlGrupo(persistencia);
        ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(
                persistencia);

        Grupo grupo = controlGrupo.getGrupo(idGrupo);

        Persona personaAct = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",
                idPersonaAct);
        Long idPart = null;
        //  Instancio los participantes
        ParticipanteComision participanteComisionNuevo = null;
        Participante participante = null;

        // el líder no es creado ahora. Ver método cambiandoLider(String idGrupo, String idLider)

        for (int i = 0; i < participantes.length; i++) {
            idPart = Long.valueOf(participantes[i]);

            //creo la relación de rol entre el participante y el grupo.
            participanteComisionNuevo = new ParticipanteComision();
            participanteComisionNuevo.setTipoUsuario(controlGrupo
                    .getTipoUsuario(TIPO_USUARIOS.PARTICIPANTE));
            participanteComisionNuevo.setComision(grupo);
            participante = controlParticipanteGrupo.getParticipante(idPart);
            participanteComisionNuevo.setParticipante(participante);
            participanteComisionNuevo.setAgregadoDesde(USUARIO_AGREGADO_DESDE.GRUPOS);
            participanteComisionNuevo.setAgregadoPor(personaAct);
            persistencia.hacerPersistente(participanteComisionNuevo);
        }
        // Grades are created only after all new relations have been made persistent, so the new
        // members are included in one pass.
        ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo(persistencia);
        //Se crean las notas de los nuevos integrantes del grupo
        controlActividadesGrupo.crearNotasAParticipantesNuevosDelGrupo(idGrupo);

        // Clearing idEnConfiguracion marks the group as having members. sacarIntegrantesGrupo and
        // autocompletarGrupos set or clear this same field according to whether the group is
        // empty.
        grupo.setIdEnConfiguracion(null);
        return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
    }

    /**
     * Saca integrantes de un grupo (no los elimina).
     * @param idGrupo, id del grupo
     * @param participantes, ids de los integrantes a sacar.
     * @param idAula, id del aula
     * @param idComision, id de la comisión
     * @return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA
     */
    public String sacarIntegrantesGrupo(String idGrupo, String[] participantes, Long idAula,
            Long idComision) throws Exception {
        ControlGrupo controlGrupo = new ControlGrupo(persistencia);
        ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(
                persistencia);
        Long idGr = Long.valueOf(idGrupo);
        Grupo grupo = controlGrupo.getGrupo(idGr);
        Long idPart = null;

        for (int i = 0; i < participantes.length; i++) {
            idPart = Long.valueOf(participantes[i]);

            ParticipanteComision participanteComision = controlParticipanteGrupo
                    .getObjetoParticipanteGrupo(idGr, idPart);
            persistencia.deletePersistente(participanteComision);
        }

        // Verificando si luego de la actualizacion el grupo quedo con integrantes.

        if (grupo.getParticipanteComisiones().isEmpty()) {
            if (grupo.getIntercom())
                grupo.setIdEnConfiguracion(idAula);
            else
                grupo.setIdEnConfiguracion(idComision);
        }
        return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
    }

    /* Actualiza los grupos pasados por parámetro, según configuración y
     * grupos existentes
     * */
    public String autocompletarGrupos(Long idAula, Long idComision, String estado,
            Hashtable hashtable, Long idPersonaAct) throws Exception {

        ControlGrupo controlGrupo = new ControlGrupo(persistencia);
        Vector grupos = null;
        Persona personaAct = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",
                idPersonaAct);

        //Obtengo los grupos que se quieren autocompletar
        ConfiguracionGrupo configuracionGrupo = null;
        Comision comision;
        boolean seCambioDatosCupo = false;
        Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);

        //si es un aula o intercomision
        if (idComision == null) {
            // estado chooses between the draft configuration and the active one; the same choice
            // is repeated wherever a configuration is read.
            if (estado.compareTo(ESTADO_GRUPOS.BORRADOR) == 0) {
                configuracionGrupo = aula.getConfiguracionGrupoBorrador();
            } else {
                configuracionGrupo = aula.getConfiguracionGrupo();
            }
            grupos = controlGrupo.getGruposSinParticipantes(idAula, estado, null);

            // pero tambien tengo que tener en cuenta las comisiones (no intercom)
            ControlAula controlAula = new ControlAula(persistencia);
            Vector comisiones = null;
            comisiones = controlAula.getComisionesDelAula(idAula);
            Iterator i = comisiones.iterator();
            Comision elem;
            while (i.hasNext()) {
                elem = (Comision) i.next();
                //Busco los grupos de la comision actual
                grupos.addAll(controlGrupo.getGruposSinParticipantes(elem.getId(), estado, null));
            }

        } else {
            comision = (Comision) persistencia.getObjectoPorId("persistencia.dominio.Comision",
                    idComision);
            if (estado.compareTo(ESTADO_GRUPOS.BORRADOR) == 0) {
                configuracionGrupo = comision.getConfiguracionGrupoBorrador();
            } else {
                configuracionGrupo = comision.getConfiguracionGrupo();
            }
            grupos = controlGrupo.getGruposSinParticipantes(idAula, estado, null);
            grupos = controlGrupo.getGruposSinParticipantes(idComision, estado, null);
        }//end-else

        // Si estoy autocompletando en una comisión particular,
        //compruebo la configuración general del cupo
        boolean controlarCupoSiEsComision = false;
        // Inside a single comision the size limit is checked only when that comision follows the
        // general limit configuration.
        if (idComision != null && configuracionGrupo.getConfiguracionGralAtributoCupo() != null
                && configuracionGrupo.getConfiguracionGralAtributoCupo().equals(
                        TIPO_CONFIGURACION_DE_GRUPOS.GENERAL)) {
            controlarCupoSiEsComision = true;
        }

        // Instancio los participantes.
        Participante participante = null;
        Iterator i = grupos.iterator();
        while (i.hasNext()) { //recorro los grupos

            Grupo gr = (Grupo) i.next();

            Hashtable hashtableIntegranteUsuario = (Hashtable) hashtable.get(gr.getId().toString());
            if (hashtableIntegranteUsuario != null) {

                //obtengo el id del líder
                String stringIdLider = (String) hashtableIntegranteUsuario.get("Lider");
                Long idLider = null;
                // "Lider" must always be present; "-1" leaves idLider null, so every member gets
                // the participant role.
                if (stringIdLider.compareTo("-1") != 0) {
                    idLider = Long.valueOf(stringIdLider);
                }

                //obtengo el cupo máximo
                Integer cupo = Integer.valueOf((String) hashtableIntegranteUsuario.get("Cupo"));
                // Si el cupo difiere del general, paso a configuración particular
                if (idComision != null) {
                    // The first group whose size limit differs from the general value switches the
                    // comision configuration to particular. seCambioDatosCupo keeps this from
                    // happening more than once.
                    if (controlarCupoSiEsComision && !seCambioDatosCupo && cupo != null &&
                            cupo.compareTo(configuracionGrupo.getAtributoGralCupo()) != 0) {
                        //el cupo fue modificado en la comisión.
                        //cambio a configuración particular
                        seCambioDatosCupo = true;
                        configuracionGrupo
                                .setConfiguracionGralAtributoCupo(TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR);
                    }

                } else {
                    // At aula level a differing limit changes the configuration of the group's own
                    // container, not configuracionGrupo. The flag is set on every such group, not
                    // only the first.
                    if (cupo != null && cupo.compareTo(configuracionGrupo.getAtributoGralCupo()) != 0) {

                        //obtengo la comisión específica
                        ControlConsultaGrupo controlConsultaGrupo = new ControlConsultaGrupo(
                                persistencia);
                        // en el aula donde se modificó
                        Aula aulaEspecifica = controlConsultaGrupo.getComisionDelGrupo(gr.getId());
                        //obtengo la configuración específica
                        ConfiguracionGrupo configuracionGrupoEspecifico = null;
                        if (estado.compareTo(ESTADO_GRUPOS.BORRADOR) == 0) {
                            configuracionGrupoEspecifico = aulaEspecifica
                                    .getConfiguracionGrupoBorrador();
                        } else {
                            configuracionGrupoEspecifico = aulaEspecifica.getConfiguracionGrupo();
                        }
                        //cambio a configuración particular  en el aula
                        configuracionGrupoEspecifico
                                .setConfiguracionGralAtributoCupo(TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR);
                        seCambioDatosCupo = true;
                    }
                }

                //obtengo los integrantes
                Vector integrantes = (Vector) hashtableIntegranteUsuario.get("Integrantes");
                // Actualizo el objeto Dominio.
                gr.setMaxCantIntegr(cupo);

                Iterator j = integrantes.iterator();
                while (j.hasNext()) {

                    Long id = Long.valueOf((String) j.next());
                    participante = (Participante) persistencia.getObjectoPorId(
                            "persistencia.dominio.Participante", id);

                    ParticipanteComision participanteNuevoGrupo = new ParticipanteComision();
                    // Only the member whose id equals "Lider" becomes leader; a leader id not
                    // listed in "Integrantes" leaves the group without one.
                    if (idLider != null && idLider.equals(id)) {
                        participanteNuevoGrupo.setTipoUsuario(controlGrupo
                                .getTipoUsuario(TIPO_USUARIOS.LIDER));
                    } else {
                        participanteNuevoGrupo.setTipoUsuario(controlGrupo
                                .getTipoUsuario(TIPO_USUARIOS.PARTICIPANTE));
                    }

                    participanteNuevoGrupo.setComision(gr);
                    participanteNuevoGrupo.setParticipante(participante);
                    participanteNuevoGrupo.setAgregadoDesde(USUARIO_AGREGADO_DESDE.GRUPOS);
                    participanteNuevoGrupo.setAgregadoPor(personaAct);
                    persistencia.hacerPersistente(participanteNuevoGrupo);
                }//end-while

                // The group now has members, so it is detached from the configuration in the same
                // way as in asignarIntegrantesGrupo.
                gr.setIdEnConfiguracion(null);

            }
        }//end_while grupos

        //Actualizo la configuración general en las configuraciones
        if (seCambioDatosCupo) {
            if (estado.compareTo(ESTADO_GRUPOS.BORRADOR) == 0) {
                configuracionGrupo = aula.getConfiguracionGrupoBorradorTodos();
            } else {
                configuracionGrupo = aula.getConfiguracionGrupoTodos();
            }
            configuracionGrupo
                    .setConfiguracionGralAtributoCupo(TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR);
        }
        return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
    }

    /**
     * Obtiene un vector con participantes disponibles para autocompletar.
     * @param idComisionOAula, id del aula o comision
     * @param opcion, filtro (si no hay, opcion = null)
     * @param inter, true para todo el aula o false para una comision en particular (no intercom)
     * @param huerfanos, true para autocompletar todos los huerfanos o false para autocompletar
     *        todos los participantes del aula o comision
     * @param estado, estado de los grupos
     * @return vector vacio si no hay participantes y sino, lista de participantes.
     * @throws Exception si ocurre algún error lógico
     */
    public Vector getAlumnosDisponiblesParaAutocompletarLosGrupos(Long idComisionOAula,
            String opcion, boolean inter, boolean huerfanos, String estado) throws Exception {
        ControlGrupo controlGrupo = new ControlGrupo(persistencia);
        ControlAula controlAula = new ControlAula(persistencia);
        ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(
                persistencia);
        Vector alumnosParaRellenarGrupos = null;

        if (huerfanos) {
            if (inter) { //todos los alumnos huerfanos del aula
                alumnosParaRellenarGrupos = this.getAlumnosHuerfanosParaAutocompletarGruposIntercomisiones(
                        idComisionOAula, opcion, estado, controlGrupo, controlParticipanteGrupo);
            } else { //todos los alumnos huerfanos de la comision
                alumnosParaRellenarGrupos = this.getAlumnosHuerfanosParaAutocompletarGruposDeUnaComision(
                        idComisionOAula, opcion, estado, controlGrupo, controlParticipanteGrupo);
            }
        } else {
            if (inter) {//todos los alumnos del aula
                alumnosParaRellenarGrupos = controlAula.getParticipantes(idComisionOAula,
                        TIPO_USUARIOS.ALUMNO, opcion);
            } else { //todos los alumnos de una comisión en particular.
                alumnosParaRellenarGrupos = controlParticipanteGrupo.getParticipantesComision(
                        idComisionOAula, TIPO_USUARIOS.ALUMNO, opcion);
            }
        }//end-else
        return alumnosParaRellenarGrupos;
    }

    /**
     * Obtiene un vector con participantes disponibles para autocompletar.
     * @param idComisionOAula, id del aula o comision
     * @param inter, true para todo el aula o false para una comision en particular (no intercom)
     * @param huerfanos, true para autocompletar todos los huerfanos o false para autocompletar
     *        todos los participantes del aula o comision
     * @param estado, estado de los grupos
     * @return vector vacio si no hay participantes y sino, lista de participantes; null si ocurre un error.
     */
    public Vector getAlumnosDisponiblesParaAutocompletarLosGruposSQL(Long idComisionOAula,
            boolean inter, boolean huerfanos, String estado) {
        Vector alumnosParaRellenarGrupos = null;
        ControlGrupo controlGrupo = new ControlGrupo(persistencia);
        try {
            if (huerfanos) {
                if (inter) { //todos los alumnos huerfanos del aula
                    alumnosParaRellenarGrupos = this
                            .getAlumnosHuerfanosParaAutocompletarGruposIntercomisionesSQL(
                                    idComisionOAula, estado, controlGrupo);
                } else { //todos los alumnos huerfanos de la comision
                    alumnosParaRellenarGrupos = this
                            .getAlumnosHuerfanosParaAutocompletarGruposDeUnaComisionSQL(
                                    idComisionOAula, estado, controlGrupo);
                }
            } else {
                if (inter) {//todos los alumnos del aula
                    alumnosParaRellenarGrupos = this
                            .getAlumnosDelAulaParaAutocompletarGruposIntercomisionesSQL(
                                    idComisionOAula, controlGrupo);
                } else { //todos los alumnos de una comisión en particular.
                    alumnosParaRellenarGrupos = this
                            .getAlumnosDeLaComisionParaAutocompletarGruposDeUnaComisionSQL(
                                    idComisionOAula, controlGrupo);
                }
            }//end-else
            return alumnosParaRellenarGrupos;
        } catch (Exception ex) {
            ex.printStackTrace();
            persistencia.rollback();
            return null;
        }
    }

    /**
     * Obtiene un vector con participantes disponibles para autocompletar.
     * @param idAula, id del aula.
     * @param opcion, filtro (si no hay, opcion = null)
     * @param estado, estado de los grupos
     * @param controlGrupo, objeto controlador de grupo
     * @param controlParticipanteGrupo, objeto controlador de partricipante grupo
     * @return vector vacio si no hay participantes y sino, lista de participantes.
     * @throws Exception si ocurre algún error lógico
     */
    public Vector getAlumnosHuerfanosParaAutocompletarGruposIntercomisiones(Long idAula,
            String opcion, String estado, ControlGrupo controlGrupo,
            ControlParticipanteGrupo controlParticipanteGrupo) throws Exception {

        //copio los alumnos del aula
        Vector alumnosDeLaComision = controlParticipanteGrupo.getParticipanteAulaConTipoDeUsuario(
                idAula, TIPO_USUARIOS.ALUMNO, opcion);
        // Members of every group of the aula in this estado are collected and then subtracted from
        // the aula's students; what is left are the students without a group.
        Vector grupos = controlGrupo.getGruposDelAula(idAula, estado, false);

        Iterator i = grupos.iterator();
        Vector alumnosQueNoSePuedenUsarParaCompletar = new Vector();
        while (i.hasNext()) { //recorro los grupos.
            Grupo gr = (Grupo) i.next();
            Iterator j = (gr.getParticipanteComisiones()).iterator();
            while (j.hasNext()) { //recorro los integrantes de cada grupo para quitarlos de los huerfanos.
                ParticipanteComision pc = (ParticipanteComision) j.next();
                alumnosQueNoSePuedenUsarParaCompletar.add(pc.getParticipante());
            }
        }
        // The result keeps only students absent from the subtracted list; how resta compares
        // elements is decided by UtilsObjetosDominio.
        return UtilsObjetosDominio.resta(alumnosDeLaComision, alumnosQueNoSePuedenUsarParaCompletar);
    }

    /**
     * Obtiene un vector con participantes disponibles para autocompletar.
     * @param idComision, id de la comisión de donde se toman los participantes.
     * @param opcion, filtro (si no hay, opcion = null)
     * @param estado, estado de los grupos
     * @param controlGrupo, objeto controlador de grupo
     * @param controlParticipanteGrupo, objeto controlador de partricipante grupo
     * @return vector vacio si no hay participantes y sino, lista de participantes.
     * @throws Exception si ocurre algún error lógico
     **/
    public Vector getAlumnosHuerfanosParaAutocompletarGruposDeUnaComision(Long idComision,
            String opcion, String estado, ControlGrupo controlGrupo,
            ControlParticipanteGrupo controlParticipanteGrupo) throws Exception {

        //copio los alumnos de la comisión
        Vector alumnosDelAula = controlParticipanteGrupo.getParticipantesComision(idComision,
                TIPO_USUARIOS.ALUMNO, opcion);
        // Works like the aula version, but both the students and the groups are limited to one
        // comision.
        Vector grupos = controlGrupo.getGruposDeLaComision(idComision, null, estado);

        Iterator i = grupos.iterator();
        Vector alumnosQueNoSePuedenUsarParaCompletar = new Vector();
        while (i.hasNext()) { //recorro los grupos.
            Grupo gr = (Grupo) i.next();
            Iterator j = (gr.getParticipanteComisiones()).iterator();
            while (j.hasNext()) {
                //recorro los integrantes de cada grupo para quitarlos de los huerfanos.
                ParticipanteComision pc = (ParticipanteComision) j.next();
                alumnosQueNoSePuedenUsarParaCompletar.add(pc.getParticipante());
            }
        }
        return UtilsObjetosDominio.resta(alumnosDelAula, alumnosQueNoSePuedenUsarParaCompletar);
    }

    /**
     * Obtiene un vector con participantes disponibles para autocompletar en SQL.
     * @param idAula, id del aula de donde se toman los participantes.
     * @param estado, estado de los grupos
     * @param controlGrupo, objeto controlador de grupo
     * @return vector vacio si no hay participantes y sino, lista de participantes.
     */
    private Vector getAlumnosHuerfanosParaAutocompletarGruposIntercomisionesSQL(Long idAula,
            String estado, ControlGrupo controlGrupo) throws Exception {
        String sql = "";
        ResultSet alumnosConsultaSQL = null;
        Vector alumnosDelAula = new Vector();
        ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(
                persistencia);

        // The inner joins keep only students who have a city and a province, and the order follows
        // province and then city. DISTINCT removes duplicate ids that the joins can produce. Each
        // row is then loaded again as a domain object by id.
        sql = new StringBuffer(
                "SELECT DISTINCT p.ID as id,pro.nombre as prov,c.nombre as ciu      FROM (((((CIUDAD c inner join PROVINCIA pro on (c.PROVINCIA_ID = pro.PROVINCIA_ID))")
                .append("\t\tinner  join\tPERSONA per on (per.CIUDAD_ID = c.CIUDAD_ID))       inner  join PARTICIPANTE p on (per.PERSONA_ID = p.PERSONA_ID))")
                .append("       inner  join TIPO_USUARIO t on (t.TIPO_USUARIO_ID = p.TIPO_USUARIO_ID and upper(t.nombre) like\"%")
                .append(TIPO_USUARIOS.ALUMNO.toUpperCase()).append("%\"").append("))").append(
                        "       inner  join AULA a on (a.AULA_ID = p.AULA_ID and a.ID = ").append(
                        idAula).append("))").append(" WHERE a.id = ").append(idAula).append(
                        " order by pro.nombre,c.nombre").toString();

        alumnosConsultaSQL = this.ejecutarSQL(sql);
        String id = "";
        String prov = "";
        String ciu = "";
        while (alumnosConsultaSQL.next()) {
            id = alumnosConsultaSQL.getString("id");
            alumnosDelAula.add(controlParticipanteGrupo.getParticipante(Long.valueOf(id)));
        }

        // The subtraction is the same as in the non-SQL version, so both methods return the same
        // kind of result for matching inputs.
        Vector grupos = controlGrupo.getGruposDelAula(idAula, estado, false);

        Iterator i = grupos.iterator();
        Vector alumnosQueNoSePuedenUsarParaCompletar = new Vector();
        while (i.hasNext()) { //recorro los grupos.
            Grupo gr = (Grupo) i.next();
            Iterator j = (gr.getParticipanteComisiones()).iterator();
            while (j.hasNext()) { //recorro los integrantes de cada grupo para quitarlos de los huerfanos.
                ParticipanteComision pc = (ParticipanteComision) j.next();
                alumnosQueNoSePuedenUsarParaCompletar.add(pc.getParticipante());
            }
        }
        return UtilsObjetosDominio.resta(alumnosDelAula, alumnosQueNoSePuedenUsarParaCompletar);
    }

    /**
     * Obtiene un vector con participantes disponibles para autocompletar en SQL.
     * @param idComision, id de la comisión de donde se toman los participantes.
     * @param estado, estado de los grupos
     * @param controlGrupo, objeto controlador de grupo
     * @return vector vacio si no hay participantes y sino, lista de participantes.
     */
    private Vector getAlumnosHuerfanosParaAutocompletarGruposDeUnaComisionSQL(Long idComision,
            String estado, ControlGrupo controlGrupo) throws Exception {
        String sql = "";
        ResultSet alumnosConsultaSQL = null;
        Vector alumnosDeLaComision = new Vector();
        ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(
                persistencia);

        // Students are reached through their comision memberships. The prov and ciu columns are
        // read but used only for the order of the query.
        sql = new StringBuffer(
                "SELECT DISTINCT p.ID as id,pro.nombre as prov,c.nombre as ciu      FROM (((((((CIUDAD c inner join PROVINCIA pro on (c.PROVINCIA_ID = pro.PROVINCIA_ID))")
                .append("\t\tinner  join\tPERSONA per on (per.CIUDAD_ID = c.CIUDAD_ID))       inner  join PARTICIPANTE p on (per.PERSONA_ID = p.PERSONA_ID))")
                .append("       inner  join TIPO_USUARIO t on (t.TIPO_USUARIO_ID = p.TIPO_USUARIO_ID and upper(t.nombre) like\"%")
                .append(TIPO_USUARIOS.ALUMNO.toUpperCase()).append("%\"").append("))").append(
                        "       inner  join PARTICIPANTE_COMISION pc on (p.PARTICIPANTE_ID = pc.PARTICIPANTE_ID))").append(
                        "       inner  join COMISION com on (pc.COMISION_ID = com.COMISION_ID))")
                .append("       inner  join AULA a on (com.COMISION_ID = a.AULA_ID and a.ID = ").append(
                        idComision).append("))").append(" WHERE a.id = ").append(idComision).append(
                        " order by pro.nombre,c.nombre").toString();

        alumnosConsultaSQL = this.ejecutarSQL(sql);
        String id = "";
        String prov = "";
        String ciu = "";
        while (alumnosConsultaSQL.next()) {
            id = alumnosConsultaSQL.getString("id");
            prov = alumnosConsultaSQL.getString("prov");
            ciu = alumnosConsultaSQL.getString("ciu");
            alumnosDeLaComision.add(controlParticipanteGrupo.getParticipante(Long.valueOf(id)));
        }

        Vector grupos = controlGrupo.getGruposDeLaComision(idComision, null, estado);

        Iterator i = grupos.iterator();
        Vector alumnosQueNoSePuedenUsarParaCompletar = new Vector();
        while (i.hasNext()) { //recorro los grupos.
            Grupo gr = (Grupo) i.next();
            Iterator j = (gr.getParticipanteComisiones()).iterator();
            while (j.hasNext()) { //recorro los integrantes de cada grupo para quitarlos de los huerfanos.
                ParticipanteComision pc = (ParticipanteComision) j.next();
                alumnosQueNoSePuedenUsarParaCompletar.add(pc.getParticipante());
            }
        }
        return UtilsObjetosDominio.resta(alumnosDeLaComision, alumnosQueNoSePuedenUsarParaCompletar);
    }

    /**
     * Obtiene un vector con participantes disponibles para autocompletar en SQL.
     * @param idAula, id del aula de donde se toman los participantes.
     * @param controlGrupo, objeto controlador de grupo
     * @return vector vacio si no hay participantes y sino, lista de participantes.
     */
    private Vector getAlumnosDelAulaParaAutocompletarGruposIntercomisionesSQL(Long idAula,
            ControlGrupo controlGrupo) throws Exception {
        String sql = "";
        ResultSet alumnosConsultaSQL = null;
        Vector alumnosDelAula = new Vector();
        ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(
                persistencia);

        // This query has the same shape as the orphan query for the aula, but nothing is
        // subtracted, so students already in groups are included.
        sql = new StringBuffer(
                "SELECT DISTINCT p.ID as id,pro.nombre as prov,c.nombre as ciu      FROM (((((CIUDAD c inner join PROVINCIA pro on (c.PROVINCIA_ID = pro.PROVINCIA_ID))")
                .append("\t\tinner  join\tPERSONA per on (per.CIUDAD_ID = c.CIUDAD_ID))       inner  join PARTICIPANTE p on (per.PERSONA_ID = p.PERSONA_ID))")
                .append("       inner  join TIPO_USUARIO t on (t.TIPO_USUARIO_ID = p.TIPO_USUARIO_ID and upper(t.nombre) like\"%")
                .append(TIPO_USUARIOS.ALUMNO.toUpperCase()).append("%\"").append("))").append(
                        "       inner  join AULA a on (a.AULA_ID = p.AULA_ID and a.ID = ").append(
                        idAula).append("))").append(" WHERE a.id = ").append(idAula).append(
                        " order by pro.nombre,c.nombre").toString();

        alumnosConsultaSQL = this.ejecutarSQL(sql);
        String id = "";
        String prov = "";
        String ciu = "";
        while (alumnosConsultaSQL.next()) {
            id = alumnosConsultaSQL.getString("id");
            prov = alumnosConsultaSQL.getString("prov");
            ciu = alumnosConsultaSQL.getString("ciu");
            alumnosDelAula.add(controlParticipanteGrupo.getParticipante(Long.valueOf(id)));
        }
        return alumnosDelAula;
    }

    /**
     * Obtiene un vector con participantes disponibles para autocompletar en SQL.
     * @param idComision, id de la comisión de donde se toman los participantes.
     * @param controlGrupo, objeto controlador de grupo
     * @return vector vacio si no hay participantes y sino, lista de participantes.
     **/
    private Vector getAlumnosDeLaComisionParaAutocompletarGruposDeUnaComisionSQL(Long idComision,
            ControlGrupo controlGrupo) throws Exception {
        String sql = "";
        ResultSet alumnosConsultaSQL = null;
        Vector alumnosDeLaComision = new Vector();
        ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(
                persistencia);

        // This query has the same shape as the orphan query for one comision, but nothing is
        // subtracted, so every matching student is returned.
        sql = new StringBuffer(
                "SELECT DISTINCT p.ID as id,pro.nombre as prov,c.nombre as ciu      FROM (((((((CIUDAD c inner join PROVINCIA pro on (c.PROVINCIA_ID = pro.PROVINCIA_ID))")
                .append("\t\tinner  join\tPERSONA per on (per.CIUDAD_ID = c.CIUDAD_ID))       inner  join PARTICIPANTE p on (per.PERSONA_ID = p.PERSONA_ID))")
                .append("       inner  join TIPO_USUARIO t on (t.TIPO_USUARIO_ID = p.TIPO_USUARIO_ID and upper(t.nombre) like\"%")
                .append(TIPO_USUARIOS.ALUMNO.toUpperCase()).append("%\"").append("))").append(
                        "       inner  join PARTICIPANTE_COMISION pc on (p.PARTICIPANTE_ID = pc.PARTICIPANTE_ID))").append(
                        "       inner  join COMISION com on (pc.COMISION_ID = com.COMISION_ID))")
                .append("       inner  join AULA a on (com.COMISION_ID = a.AULA_ID and a.ID = ").append(
                        idComision).append("))").append(" WHERE a.id = ").append(idComision).append(
                        " order by pro.nombre,c.nombre").toString();

        alumnosConsultaSQL = this.ejecutarSQL(sql);
        String id = "";
        String prov = "";
        String ciu = "";
        while (alumnosConsultaSQL.next()) {
            id = alumnosConsultaSQL.getString("id");
            prov = alumnosConsultaSQL.getString("prov");
            ciu = alumnosConsultaSQL.getString("ciu");
            alumnosDeLaComision.add(controlParticipanteGrupo.getParticipante(Long.valueOf(id)));
        }
        return alumnosDeLaComision;
    }

}
