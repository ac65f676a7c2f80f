/*
 * Creates groups for a classroom (aula) or a commission, and moves existing groups between states
 * through the shared persistencia object. cargarGrupos looks up the requested state and picks the
 * first existing group as a template, then calls cargarGrupo once per name. cargarGrupo gets the
 * new group from ControlConfiguracionGral and links it to the group forums. It then creates the
 * group's file directories, calendar, notebook and integration, sets its tool permissions (copied
 * from the template or built from defaults), and enrolls the staff of every role whose permission
 * on RECURSOS.GRUPO is not NINGUNO. The remaining methods collect groups through the inherited
 * query helpers and assign a state obtained from getTipoEstadoGrupo. The restore methods go
 * through setEstadoGrupo so that its multigroup check applies to each group.
 */
package server.grupo;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_CONFIGURACION_DE_GRUPOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import java.io.File;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Anotador;
import persistencia.dominio.Aula;
import persistencia.dominio.Calendario;
import persistencia.dominio.Comision;
import persistencia.dominio.ConfiguracionGrupo;
import persistencia.dominio.Curso;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.Foro;
import persistencia.dominio.ForoGrupal;
import persistencia.dominio.Grupo;
import persistencia.dominio.Integracion;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Persona;
import persistencia.dominio.Texto;
import persistencia.dominio.TipoUsuario;

import server.Singleton;
import server.aula.ControlAula;
import server.foro.ControlForo;
import server.grupo.configuracion.general.ControlConfiguracionGral;
import server.secretaria.aula.ControlHerramientasAula;
import server.secretaria.aula.ControlPlantillaPermiso;
import server.secretaria.grupo.CreaPermisosGrupo;

/**
 * Relies on the persistencia field and the group query helpers (getGruposDelAula,
 * getGruposDeLaComision, getTipoEstadoGrupo, obtenerPermisosUsuariosAlRecursoGrupo,
 * getTipoUsuario) from ControlConsultaGrupo, because none of them is declared here.
 */
public class ControlGrupo extends ControlConsultaGrupo {
    private boolean debug = false;

    /**
     * Each constructor only forwards its arguments to the matching ControlConsultaGrupo
     * constructor and adds no state of its own.
     */
    public ControlGrupo(Persistencia persistencia) {
        super(persistencia);
    }

    public ControlGrupo(Connection conexion) {
        super(conexion);
    }

    public ControlGrupo(Persistencia persistencia, Connection conexion) {
        super(persistencia, conexion);
    }

    /**
     * Builds one fully set-up group and returns its persistent id. The parameter i is the 1-based
     * position used for the default name, estado is the stored state object, grupoACopiar is an
     * optional template whose permissions and tool states may be copied, and intercom selects
     * whether the group is configured at the aula level or the commission level. Any exception
     * from the persistence or controller calls propagates to the caller.
     */
    public Long cargarGrupo(Long idAula,
                            Long idComision,
                            String nombre,
                            int i,
                            EstadoAula estado,
                            Timestamp fechaCreacion,
                            Grupo grupoACopiar, boolean intercom) throws Exception {

        ControlConfiguracionGral configuracionGral = new ControlConfiguracionGral(persistencia );

		// A null or empty name falls back to "Grupo " plus the position, so the third unnamed
		// entry of cargarGrupos becomes "Grupo 3".
		if ( nombre == null || nombre.equals("") ) {
			nombre = new StringBuffer("Grupo ").append(i).toString();
		}
		// idConfig is the configuration owner. For example, intercom=true with idAula=5 gives 5,
		// while intercom=false with idComision=7 gives 7. The same id is used later for the
		// permission table and the first participant lookup of each role.
		Long idConfig = idAula;
		if (!intercom)
			idConfig = idComision;
		// The group object, including its id, comes from creandoGrupo. The directory paths below
		// need grupo.getId(), so this call has to happen before them.
		Grupo grupo =  configuracionGral.creandoGrupo(nombre,
									        		  intercom,
									        		  idConfig,
                                                      estado,
                                                      fechaCreacion,
                                                      grupoACopiar,
                                                      idAula);
        ConfiguracionGrupo configuracionGrupo = null;

        Aula aula = null;
        Comision comision = null;
        
        // The configuration object is read from the aula for intercom groups and from the
        // commission otherwise. When the state description equals ESTADO_GRUPOS.BORRADOR, the
        // draft configuration is used instead of the live one.
        if (intercom) {
        	aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula );
            configuracionGrupo = aula.getConfiguracionGrupo();
            if ( estado.getDescripcion().compareTo( ESTADO_GRUPOS.BORRADOR) == 0  )
            	configuracionGrupo = aula.getConfiguracionGrupoBorrador();
        }
        else { 
        	comision = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", idComision );
            configuracionGrupo = comision.getConfiguracionGrupo();
            if ( estado.getDescripcion().compareTo( ESTADO_GRUPOS.BORRADOR) == 0  )
                configuracionGrupo = comision.getConfiguracionGrupoBorrador();
        }
        // The forum lookup depends on whether idComision is null, not on intercom. An intercom
        // group created with a commission id therefore gets that commission's group forums.
        ControlForo controlForo = new ControlForo(persistencia);
        Vector foros = null;
        if ( idComision != null)
        	foros = controlForo.getAsuntosForoGrupalesComision( idComision, idAula, true, false );
        else
        	foros = controlForo.getAsuntosForoGrupales(idAula, true, false);

        // Each group forum gets one new ForoGrupal linking it to this group. The loop assumes the
        // controller returned a non-null Vector.
        for ( Iterator j = foros.iterator(); j.hasNext(); ) {
			Foro foro = (Foro)j.next();
			ForoGrupal foroGrupal = new ForoGrupal();
			foroGrupal.setForo( foro );
			foroGrupal.setGrupo( grupo );
			persistencia.hacerPersistente( foroGrupal );
		}

        // Creamos los directorios de archivos, el calendario, el anotador y la integracion del grupo
        String pathRaizArchivos = "";
        String pathComision = "";

        // The commission segment is added only when a commission is given. For example, with "/"
        // as separator, idAula=5, idComision=7 and group id 12, the path is PATH_ARCHIVOS/idAula5/
        // followed by ID_COMISION7/ and then ID_GRUPO12/.
        if ( idComision != null) {
            pathComision = new StringBuffer(PARAMETROS_PAGINAS.ID_COMISION).append(idComision).append(File.separator).toString();
        }

        pathRaizArchivos = new StringBuffer(Singleton.PATH_ARCHIVOS).append(File.separator).append("idAula")
                .append(idAula).append(File.separator)
                .append(pathComision)
                .append(PARAMETROS_PAGINAS.ID_GRUPO)
                .append(grupo.getId()).append(File.separator).toString();


        // The group root is created first. The subfolders for activities, additional material,
        // notebook, integration and forum are then appended under the same root.
        File directorioGrupo = new File( pathRaizArchivos );
        // mkdirs returns false both when the folder already exists and when it cannot be made. The
        // value is reassigned by each later call and never checked, so directory problems do not
        // stop the group from being created.
        boolean mkdir = directorioGrupo.mkdirs();

        // Directorio Actividades del Grupo
        File directorioActividadesGrupo = new File( new StringBuffer(pathRaizArchivos).append(CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES).toString() );
        mkdir = directorioActividadesGrupo.mkdirs();

        // Directorio Material Adicional del Grupo
        File directorioMaterialAdicionalGrupo = new File(
                                                                   new StringBuffer(pathRaizArchivos)
                                                                           .append(CARPETAS_ARCHIVOS_RECURSO.MATERIALES_ADICIONALES).toString() );
        mkdir = directorioMaterialAdicionalGrupo.mkdirs();

        //--Calendario del Grupo
		Calendario calendarioGrupo = new Calendario();
        // The calendar is persisted before it is attached, so the group refers to a stored object.
        // The notebook and integration below follow the same order.
        persistencia.hacerPersistente( calendarioGrupo );
        grupo.setCalendario( calendarioGrupo );
        //Anotador del Grupo
        Anotador anotadorGrupo = new Anotador();
        // Directorio del Anotador del Grupo
        File directorioAnotador = new File( new StringBuffer(pathRaizArchivos).append(CARPETAS_ARCHIVOS_RECURSO.ANOTADOR).toString() );
        mkdir = directorioAnotador.mkdirs();
        persistencia.hacerPersistente( anotadorGrupo );
        grupo.setAnotador( anotadorGrupo );
        //Integracion del Grupo
        Integracion integracion = new Integracion();

        // Directorio de Integracion del Grupo
        File directorioIntegracion = new File( new StringBuffer(pathRaizArchivos).append(CARPETAS_ARCHIVOS_RECURSO.INTEGRACION).toString());
        mkdir = directorioIntegracion.mkdirs();

        persistencia.hacerPersistente( integracion );
        grupo.setIntegracion( integracion );

         // Directorio de archivos del Foro
        File directorioForo = new File( new StringBuffer(pathRaizArchivos).append(CARPETAS_ARCHIVOS_RECURSO.FORO).toString());
        mkdir = directorioForo.mkdirs();
        
        // Definicion Inicial de Permisos para las Herramientas del Grupo.
        boolean yaSeConfigLosPermiso = false;
        CreaPermisosGrupo creaPermisosGrupo = new CreaPermisosGrupo( persistencia );
        ControlHerramientasAula ctrlHerrs = new ControlHerramientasAula( persistencia );

        // Both branches do the same thing. A null configuration flag is initialised to GENERAL and
        // the group still receives defaults. A true flag with a template copies from it. A false
        // flag, or no template, leaves the flag as is and falls through to the defaults.
        if ( !intercom){
        	if ( configuracionGrupo.getConfiguracionGralHerramientas() == null){
        		configuracionGrupo.setConfiguracionGralHerramientas( TIPO_CONFIGURACION_DE_GRUPOS.GENERAL ); 
        	}
        	else if ( configuracionGrupo.getConfiguracionGralHerramientas().booleanValue() && grupoACopiar != null) {
	        	// Each access permission of the template is recreated for the new group with the
	        	// same resource, permission type and user type.
	        	for( Iterator iter = grupoACopiar.getPermisoAccesos().iterator(); iter.hasNext(); ){
	        		PermisoAcceso permiAcc = (PermisoAcceso)iter.next();
	        		creaPermisosGrupo.crearPermiso( grupo, permiAcc.getRecurso(),
	        									    permiAcc.getTipoPermiso(), permiAcc.getTipoUsuario());
	        	}
	        	yaSeConfigLosPermiso = true;
	        	// The configured-resources string is copied along with the permissions, so the new
	        	// group lists the same configured tools as the template.
	        	grupo.setConfigurados( grupoACopiar.getConfigurados() );
	        	
	        	//			Copio el Estado de las Herramientas del Grupo
	        	ctrlHerrs.copiarHerramientasEntreNiveles( grupoACopiar, grupo );
        	}
        }
        else {
        	if ( configuracionGrupo.getConfiguracionGralHerramientas() == null){
        		configuracionGrupo.setConfiguracionGralHerramientas( TIPO_CONFIGURACION_DE_GRUPOS.GENERAL ); 
        	}
        	else if ( configuracionGrupo.getConfiguracionGralHerramientas().booleanValue() && grupoACopiar != null) {
        		// Same copy as in the non-intercom branch: template permissions,
        		// configured-resources string and tool states.
        		for( Iterator iter = grupoACopiar.getPermisoAccesos().iterator(); iter.hasNext(); ){
	        		PermisoAcceso permiAcc = (PermisoAcceso)iter.next();
	        		creaPermisosGrupo.crearPermiso( grupo, permiAcc.getRecurso(),
	        									    permiAcc.getTipoPermiso(), permiAcc.getTipoUsuario());
	        	}
	        	yaSeConfigLosPermiso = true;
	        	grupo.setConfigurados( grupoACopiar.getConfigurados() );	        	
	        	//			Copio el Estado de las Herramientas del Grupo
	        	ctrlHerrs.copiarHerramientasEntreNiveles( grupoACopiar, grupo  );	        	
        	}        	
        }

        // Default set-up when nothing was copied. It applies the course's permission template if
        // one exists, creates the mandatory group tools, creates the group-level tools for every
        // TipoRecurso flagged permisosGrupo, and stores a fixed configured-resources list.
        if ( !yaSeConfigLosPermiso ) {
	        ControlPlantillaPermiso ctrlPlant = new ControlPlantillaPermiso( persistencia );
	        // The aula id is loaded as a Curso so that its permission template can be read. A
	        // course without a template only skips the template step.
	        Curso aulaPl = (Curso) persistencia.getObjectoPorId("persistencia.dominio.Curso", idAula);
	        if ( aulaPl.getPlantillaPermiso() != null)
	        	ctrlPlant.agregarPermisosDePlantilla_Grupo( aulaPl.getPlantillaPermiso().getId(), grupo);

	        ctrlHerrs.crearHerramientasObligatorias( grupo, TIPO_AULAS.GRUPO );
	        
	        String filtro = "permisosGrupo==true";
	        Vector tiposRecs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso",filtro);
	        ctrlHerrs.crearHerramientasNivelGrupo( grupo, tiposRecs );
	        
	        // The configured-resources value is the listed RECURSOS codes joined with "-". For
	        // example, three codes a, b and c would be stored as "a-b-c".
	        grupo.setConfigurados( new StringBuffer( String.valueOf( RECURSOS.INICIO ))
            .append("-").append( RECURSOS.FORO_ASUNTO )
            .append("-").append( RECURSOS.FORO_OPINION )
            .append("-").append( RECURSOS.ANOTADOR )
            .append("-").append( RECURSOS.CALENDARIO )
            .append("-").append( RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES )
            .append("-").append( RECURSOS.EVALUAR_ACTIVIDADES )
            .append("-").append( RECURSOS.CREAR_ACTIVIDADES )
            .append("-").append( RECURSOS.ACTIVIDADES )
            .append("-").append( RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES )
            .append("-").append( RECURSOS.CALIFICACIONES_VISTA_ALUMNO )
            .append("-").append( RECURSOS.CALIFICACIONES_VISTA_TUTOR )
            .append("-").append( RECURSOS.SECRETARIA_GRUPO )
            .append("-").append( RECURSOS.GESTION_INTEGRANTES )
            .append("-").append( RECURSOS.INVITACION )
            .append("-").append( RECURSOS.SOLICITUD ).toString());
        }
	
        TipoUsuario tipoUsuario = null;
        // Maps user-type names to permission strings for RECURSOS.GRUPO at the configuration
        // owner. Each role block below enrolls people only when its entry exists and differs from
        // NINGUNO.
        Hashtable tablaPermisos = obtenerPermisosUsuariosAlRecursoGrupo( idConfig , RECURSOS.GRUPO );

	    ControlAula controlAula = new ControlAula(persistencia);
	    // Webmasters are looked up in the configuration owner first. An empty result falls back to
	    // the aula, so a commission with no webmasters of its own enrolls the aula's webmasters.
	    String permisoCorriente = (String) tablaPermisos.get(TIPO_USUARIOS.WEBMASTER);
        if((permisoCorriente != null)&&(permisoCorriente.compareTo(TIPO_PERMISOS.NINGUNO)!=0)) {
        	Vector webs = controlAula.getPersonasParticipanteAula(idConfig, TIPO_USUARIOS.WEBMASTER, null);
        	if (webs.size()==0)
        		webs = controlAula.getPersonasParticipanteAula(idAula, TIPO_USUARIOS.WEBMASTER, null);
        	Iterator j = webs.iterator();
		    while( j.hasNext() ) {
			    Persona persona = (Persona)j.next();
			    Participante participanteWebMaster = new Participante();
			    participanteWebMaster.setPersona( persona );
			    // The TipoUsuario is searched by name once per person. elementAt(0) throws
			    // ArrayIndexOutOfBoundsException if no user type with that name exists, which
			    // aborts the whole creation.
			    tipoUsuario = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
			    "persistencia.dominio.TipoUsuario",
			    new StringBuffer("nombre==\"").append(TIPO_USUARIOS.WEBMASTER).append("\" ").toString()).elementAt(0);
			    participanteWebMaster.setTipoUsuario( tipoUsuario );
			    // The new group is set as the participant's aula, which is what ties each enrolled
			    // person to this group.
			    participanteWebMaster.setAula( grupo );
			    persistencia.hacerPersistente( participanteWebMaster );
			}
		}
        /// Obtenemos los docentes y los agregamos como participantes del grupo
        permisoCorriente = (String) tablaPermisos.get(TIPO_USUARIOS.DOCENTE);

        // Teachers follow the webmaster pattern: configuration owner first, then the aula when the
        // owner has none.
        if((permisoCorriente != null)&&(permisoCorriente.compareTo(TIPO_PERMISOS.NINGUNO)!=0)) {
        	Vector docentes = controlAula.getPersonasParticipanteAula(idConfig,	TIPO_USUARIOS.DOCENTE, null);
        	if (docentes.size()==0)
        		docentes = controlAula.getPersonasParticipanteAula(idAula, TIPO_USUARIOS.DOCENTE, null);
        	Iterator j = docentes.iterator();
		    while( j.hasNext() ) {
			    Persona persona = (Persona)j.next();
			    Participante participanteDocente = new Participante();
			    participanteDocente.setPersona( persona );
			    tipoUsuario = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
			    new StringBuffer("nombre==\"").append(TIPO_USUARIOS.DOCENTE).append("\" ").toString()).elementAt(0);
			    participanteDocente.setTipoUsuario( tipoUsuario );
			    participanteDocente.setAula( grupo );
			    persistencia.hacerPersistente( participanteDocente );
			}
		}
		permisoCorriente = (String) tablaPermisos.get(TIPO_USUARIOS.COLABORADOR);
		// Collaborators are enrolled with the same owner-then-aula fallback.
		if((permisoCorriente != null)&&(permisoCorriente.compareTo(TIPO_PERMISOS.NINGUNO)!=0)) {
        	Vector colaboradores = controlAula.getPersonasParticipanteAula(idConfig,TIPO_USUARIOS.COLABORADOR, null);
        	if (colaboradores.size()==0)
        		colaboradores = controlAula.getPersonasParticipanteAula(idAula, TIPO_USUARIOS.COLABORADOR, null);
        	Iterator j = colaboradores.iterator();
		    while( j.hasNext() ) {
			    Persona persona = (Persona) j.next();
			    Participante participanteAyudante = new Participante();
			    participanteAyudante.setPersona( persona );
			    tipoUsuario = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
			    new StringBuffer("nombre==\"").append(TIPO_USUARIOS.COLABORADOR).append("\" ").toString()).elementAt(0);
			    participanteAyudante.setTipoUsuario(tipoUsuario);
			    participanteAyudante.setAula( grupo );
			    persistencia.hacerPersistente( participanteAyudante );
			}
		}
		permisoCorriente = (String) tablaPermisos.get(TIPO_USUARIOS.DIRECTOR);
		// Directors use the same fallback. The local name colaboradores holds the directors found.
		if((permisoCorriente != null)&&(permisoCorriente.compareTo(TIPO_PERMISOS.NINGUNO)!=0)) {
        	Vector colaboradores = controlAula.getPersonasParticipanteAula(idConfig,TIPO_USUARIOS.DIRECTOR, null);
        	if (colaboradores.size()==0)
        		colaboradores = controlAula.getPersonasParticipanteAula(idAula, TIPO_USUARIOS.DIRECTOR, null);
        	Iterator j = colaboradores.iterator();
		    while( j.hasNext() ) {
			    Persona persona = (Persona)j.next();
			    Participante participanteAyudante = new Participante();
			    participanteAyudante.setPersona( persona );
			    tipoUsuario = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
			    new StringBuffer("nombre==\"").append(TIPO_USUARIOS.DIRECTOR).append("\" ").toString()).elementAt(0);
			    participanteAyudante.setTipoUsuario( tipoUsuario );
			    participanteAyudante.setAula( grupo );
			    persistencia.hacerPersistente( participanteAyudante );
			}
		}
        permisoCorriente = (String) tablaPermisos.get(TIPO_USUARIOS.COORDINADOR);
        // Coordinators are looked up only in the configuration owner. Unlike the other roles there
        // is no fallback to the aula, so an empty result enrolls nobody.
        if((permisoCorriente != null)&&(permisoCorriente.compareTo(TIPO_PERMISOS.NINGUNO)!=0)) {
        	Vector colaboradores = controlAula.getPersonasParticipanteAula(idConfig,TIPO_USUARIOS.COORDINADOR, null);
        	Iterator j = colaboradores.iterator();
		    while( j.hasNext() ) {
			    Persona persona = (Persona)j.next();
			    Participante participanteAyudante = new Participante();
			    participanteAyudante.setPersona( persona );
			    tipoUsuario = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
			    new StringBuffer("nombre==\"").append(TIPO_USUARIOS.COORDINADOR).append("\" ").toString()).elementAt(0);
			    participanteAyudante.setTipoUsuario( tipoUsuario );
			    participanteAyudante.setAula( grupo );
			    persistencia.hacerPersistente( participanteAyudante );
			}
		}
        permisoCorriente = (String) tablaPermisos.get(TIPO_USUARIOS.TUTOR);
        // Tutors use the owner-then-aula fallback.
        if((permisoCorriente != null)&&(permisoCorriente.compareTo(TIPO_PERMISOS.NINGUNO)!=0)) {
        	Vector colaboradores = controlAula.getPersonasParticipanteAula(idConfig,TIPO_USUARIOS.TUTOR, null);
        	if (colaboradores.size()==0)
        		colaboradores = controlAula.getPersonasParticipanteAula(idAula, TIPO_USUARIOS.TUTOR, null);
        	Iterator j = colaboradores.iterator();
		    while( j.hasNext() ) {
			    Persona persona = (Persona)j.next();
			    Participante participanteAyudante = new Participante();
			    participanteAyudante.setPersona( persona );
			    tipoUsuario = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
			    new StringBuffer("nombre==\"").append(TIPO_USUARIOS.TUTOR).append("\" ").toString()).elementAt(0);
			    participanteAyudante.setTipoUsuario( tipoUsuario );
			    participanteAyudante.setAula( grupo );
			    persistencia.hacerPersistente( participanteAyudante );
			}
		}
        permisoCorriente = (String) tablaPermisos.get(TIPO_USUARIOS.VEEDOR);
        // Viewers (VEEDOR) use the owner-then-aula fallback.
        if((permisoCorriente != null)&&(permisoCorriente.compareTo(TIPO_PERMISOS.NINGUNO)!=0)) {
        	Vector colaboradores = controlAula.getPersonasParticipanteAula(idConfig,TIPO_USUARIOS.VEEDOR, null);
        	if (colaboradores.size()==0)
        		colaboradores = controlAula.getPersonasParticipanteAula(idAula, TIPO_USUARIOS.VEEDOR, null);
        	Iterator j = colaboradores.iterator();
		    while( j.hasNext() ) {
			    Persona persona = (Persona)j.next();
			    Participante participanteAyudante = new Participante();
			    participanteAyudante.setPersona( persona );
			    tipoUsuario = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
			    new StringBuffer("nombre==\"").append(TIPO_USUARIOS.VEEDOR).append("\" ").toString()).elementAt(0);
			    participanteAyudante.setTipoUsuario( tipoUsuario );
			    participanteAyudante.setAula( grupo );
			    persistencia.hacerPersistente( participanteAyudante );
			}
		}       
        permisoCorriente = (String) tablaPermisos.get(TIPO_USUARIOS.ADMINISTRADOR);
        // Administrators use the owner-then-aula fallback.
        if((permisoCorriente != null)&&(permisoCorriente.compareTo(TIPO_PERMISOS.NINGUNO)!=0)) {
        	Vector colaboradores = controlAula.getPersonasParticipanteAula(idConfig,TIPO_USUARIOS.ADMINISTRADOR, null);
        	if (colaboradores.size()==0)
        		colaboradores = controlAula.getPersonasParticipanteAula(idAula, TIPO_USUARIOS.ADMINISTRADOR, null);
        	Iterator j = colaboradores.iterator();
		    while( j.hasNext() ) {
			    Persona persona = (Persona)j.next();
			    Participante participanteAyudante = new Participante();
			    participanteAyudante.setPersona( persona );
			    tipoUsuario = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
			    new StringBuffer("nombre==\"").append(TIPO_USUARIOS.ADMINISTRADOR).append("\" ").toString()).elementAt(0);
			    participanteAyudante.setTipoUsuario( tipoUsuario );
			    participanteAyudante.setAula( grupo );
			    persistencia.hacerPersistente( participanteAyudante );
			}
		}
        permisoCorriente = (String) tablaPermisos.get(TIPO_USUARIOS.ADMINISTRADOR_MATERIALES);
        // Material administrators use the owner-then-aula fallback.
        if((permisoCorriente != null)&&(permisoCorriente.compareTo(TIPO_PERMISOS.NINGUNO)!=0)) {
        	Vector colaboradores = controlAula.getPersonasParticipanteAula(idConfig,TIPO_USUARIOS.ADMINISTRADOR_MATERIALES, null);
        	if (colaboradores.size()==0)
        		colaboradores = controlAula.getPersonasParticipanteAula(idAula, TIPO_USUARIOS.ADMINISTRADOR_MATERIALES, null);
        	Iterator j = colaboradores.iterator();
		    while( j.hasNext() ) {
			    Persona persona = (Persona)j.next();
			    Participante participanteAyudante = new Participante();
			    participanteAyudante.setPersona( persona );
			    tipoUsuario = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
			    new StringBuffer("nombre==\"").append(TIPO_USUARIOS.ADMINISTRADOR_MATERIALES).append("\" ").toString()).elementAt(0);
			    participanteAyudante.setTipoUsuario( tipoUsuario );
			    participanteAyudante.setAula( grupo );
			    persistencia.hacerPersistente( participanteAyudante );
			}
		}
        permisoCorriente = (String) tablaPermisos.get(TIPO_USUARIOS.MONITOR_SIAT);
        // MONITOR_SIAT users use the owner-then-aula fallback.
        if((permisoCorriente != null)&&(permisoCorriente.compareTo(TIPO_PERMISOS.NINGUNO)!=0)) {
        	Vector colaboradores = controlAula.getPersonasParticipanteAula(idConfig,TIPO_USUARIOS.MONITOR_SIAT, null);
        	if (colaboradores.size()==0)
        		colaboradores = controlAula.getPersonasParticipanteAula(idAula,TIPO_USUARIOS.MONITOR_SIAT, null);
        	Iterator j = colaboradores.iterator();
		    while( j.hasNext() ) {
			    Persona persona = (Persona)j.next();
			    Participante participanteAyudante = new Participante();
			    participanteAyudante.setPersona( persona );
			    tipoUsuario = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
			    new StringBuffer("nombre==\"").append(TIPO_USUARIOS.MONITOR_SIAT).append("\" ").toString()).elementAt(0);
			    participanteAyudante.setTipoUsuario( tipoUsuario );
			    participanteAyudante.setAula( grupo );
			    persistencia.hacerPersistente( participanteAyudante );
			}
		}
        permisoCorriente = (String) tablaPermisos.get(TIPO_USUARIOS.RESPONSABLE);
        // Responsables use the owner-then-aula fallback.
        if((permisoCorriente != null)&&(permisoCorriente.compareTo(TIPO_PERMISOS.NINGUNO)!=0)) {
        	Vector colaboradores = controlAula.getPersonasParticipanteAula(idConfig,TIPO_USUARIOS.RESPONSABLE, null);
        	if (colaboradores.size()==0)
        		colaboradores = controlAula.getPersonasParticipanteAula(idAula, TIPO_USUARIOS.RESPONSABLE, null);
        	Iterator j = colaboradores.iterator();
		    while( j.hasNext() ) {
			    Persona persona = (Persona)j.next();
			    Participante participanteAyudante = new Participante();
			    participanteAyudante.setPersona( persona );
			    tipoUsuario = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
			    new StringBuffer("nombre==\"").append(TIPO_USUARIOS.RESPONSABLE).append("\" ").toString()).elementAt(0);
			    participanteAyudante.setTipoUsuario( tipoUsuario );
			    participanteAyudante.setAula( grupo );
			    persistencia.hacerPersistente( participanteAyudante );
			}
		}
        permisoCorriente = (String) tablaPermisos.get(TIPO_USUARIOS.INVITADO);
        // Guests use the owner-then-aula fallback. This is the last role checked before the id is
        // returned.
        if((permisoCorriente != null)&&(permisoCorriente.compareTo(TIPO_PERMISOS.NINGUNO)!=0)) {
        	Vector colaboradores = controlAula.getPersonasParticipanteAula(idConfig,TIPO_USUARIOS.INVITADO, null);
        	if (colaboradores.size()==0)
        		colaboradores = controlAula.getPersonasParticipanteAula(idAula, TIPO_USUARIOS.INVITADO, null);
        	Iterator j = colaboradores.iterator();
		    while( j.hasNext() ) {
			    Persona persona = (Persona)j.next();
			    Participante participanteAyudante = new Participante();
			    participanteAyudante.setPersona( persona );
			    tipoUsuario = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
			    new StringBuffer("nombre==\"").append(TIPO_USUARIOS.INVITADO).append("\" ").toString()).elementAt(0);
			    participanteAyudante.setTipoUsuario( tipoUsuario );
			    participanteAyudante.setAula( grupo );
			    persistencia.hacerPersistente( participanteAyudante );
			}
		}
		return  grupo.getId();
    }


    /**
     * Creates one group per entry of nombres, all in the given state and all sharing one template
     * group. It returns the success text, or an error text if any cargarGrupo call returned null.
     * An empty nombres array creates nothing and still reports success.
     */
    public String cargarGrupos(Long idAula,
    						   Long idComision,
                               String[] nombres,
                               String estado,
                               Timestamp fechaCreacion,
                               boolean intercom) throws Exception {
        String retorno = TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;

            // The state is matched by its description, with the value escaped so that quotes
            // cannot end the filter literal. elementAt(0) throws when no EstadoAula has that
            // description.
            EstadoAula est  = (EstadoAula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoAula",
            new StringBuffer("descripcion ==\"").append( escaparLiteral( estado ) ).append("\"").toString()).elementAt( 0 );

            Grupo grupo = null;
            Vector grupos = null;
            // Intercom groups take their template from the aula's groups and the others from the
            // commission's groups. The list is read once before the loop, so groups created in
            // this call never become the template.
            if ( intercom )
            	grupos = getGruposDelAula (idAula);
            else
            	grupos = getGruposDeLaComision (idComision);

 			// With no existing group the template stays null, so cargarGrupo applies the default
 			// permissions and tools.
 			if (!grupos.isEmpty())
 				grupo = (Grupo)grupos.elementAt(0);

            // Positions are 1-based. For nombres {"", "B"} the groups are named "Grupo 1" and "B".
            for (int i = 0; i < nombres.length; i++) {
                Long ret =  cargarGrupo(  idAula,
                                idComision,
                                nombres[i],
                                (i + 1),
                                est,
                                fechaCreacion,
                                grupo,
                                intercom );
            	// A null id only changes the returned message. The loop continues and creates the
            	// remaining groups.
            	if ( ret == null )
                    retorno = "Error en la Actualización de los Datos";
            }
        return retorno;
    }

        /**
     * Elimina un Texto de integracion y su archivo asociado, si existe.
     * @param idIntegracion id del Texto a eliminar
     * @param pathArchivos directorio donde se encuentra el archivo del Texto
     * @return mensaje con el resultado de la operacion.
     * @throws Exception
     */
    public String eliminaIntegracion(Long idIntegracion, String pathArchivos) throws Exception {

        // The Texto is deleted whether or not it has an attached file.
        Texto texto = (Texto)persistencia.getObjectoPorId("persistencia.dominio.Texto",  idIntegracion);

        String pathArchivo = "";
        File f;
        // The file path is pathArchivos plus "/" plus the stored file name. The result of delete
        // is not checked, so a file that cannot be removed still leaves the record deleted.
        if (texto.getArchivo()!=null) {
            pathArchivo = new StringBuffer(String.valueOf(pathArchivos)).append("/").append(texto.getArchivo().getNombre()).toString();
            f = new File(pathArchivo);
            if (f.exists())
                f.delete();
        }
        persistencia.deletePersistente( texto );
        return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
    }


    /**
     * Cambia el estado de un Grupo.
     * @param idGrupo id del Grupo
     * @param estado nuevo estado del Grupo
     * @return mensaje con el resultado de la operacion.
     * @throws Exception
     */
    public String setEstadoGrupo(Long idGrupo, String estado) throws Exception {
        // setEstadoGrupo reports problems through its return text rather than by throwing.
        // funcionarGruposDelAula and funcionarGruposDeLaComision compare that text to count
        // refusals.
        Grupo grupo = (Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo", idGrupo );
        
        /* El grupo no puede restaurarse cuando su valor MULTIGRUPO es NO y alguno de
         * sus participantes ya tiene grupos en el estado destino.
         */
        if ( estado.compareTo(ESTADO_GRUPOS.FINALIZADO) != 0 && estado.compareTo(ESTADO_GRUPOS.ELIMINADO) != 0 ){
	        // The check covers every target state except FINALIZADO and ELIMINADO, and it only
	        // runs when the group has participants.
	        if ( ! grupo.getParticipanteComisiones().isEmpty() ) {
				ParticipanteComision participanteComision = null;
	        	boolean hayAlgunGrupo_SIN_MULTIGRUPO;
	        	for ( Iterator iter = grupo.getParticipanteComisiones().iterator(); iter.hasNext(); ){
	        		participanteComision = (ParticipanteComision)iter.next();
		        	Participante participante = participanteComision.getParticipante();
		        	ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo( persistencia  );
		        	// These are the participant's groups already in the target state, which may
		        	// include this group itself.
		        	Vector gruposDelParticipante = controlParticipanteGrupo.getGruposDelParticipanteEnEstado(participante.getId(), estado);
		        	
		        	// A null or empty list means the participant causes no conflict, and the next
		        	// participant is checked.
		        	if (gruposDelParticipante == null) {
		        		hayAlgunGrupo_SIN_MULTIGRUPO = false;
		        	} else if (gruposDelParticipante.isEmpty()){
		        		hayAlgunGrupo_SIN_MULTIGRUPO = false;
		        	} else if (!grupo.getMultiGrupos()){
		        		return TEXTOS.POR_EL_VALOR_DE_MULTIGRUPOS_NO_PUEDE_RESTAURARSE_ESTE_GRUPO;
		        	} else {
	        			hayAlgunGrupo_SIN_MULTIGRUPO = false;
	        			// Solo se revisa el primer grupo del participante
	        			Iterator j = gruposDelParticipante.iterator();
	        			if ( j.hasNext() ){
	        				Grupo grp = (Grupo)j.next();
	        				// The first listed group blocks only when it is a different group that
	        				// itself disallows multiple groups.
	        				if (grp.getId() != idGrupo) {
		        	        	if (!grp.getMultiGrupos()){
		        	        		hayAlgunGrupo_SIN_MULTIGRUPO = true;
		        	        	}
	        				}
	        			}
		        	}
		        	if (hayAlgunGrupo_SIN_MULTIGRUPO){
		        		return TEXTOS.POR_EL_VALOR_DE_MULTIGRUPOS_NO_PUEDE_RESTAURARSE_ESTE_GRUPO;
		        	}
	        	}
	        }
        }
        
        // The new state is written only after every participant passed. ELIMINADO gets its own
        // success text so that callers can tell deletion from an update.
        grupo.setEstadoGrupo( getTipoEstadoGrupo(estado) );
        if ( estado.compareTo( ESTADO_GRUPOS.ELIMINADO ) == 0 )
            return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;

        return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
    }

    /**
     * Visualiza u Oculta a un Grupo.
     * @param idGrupo del Grupo
     * @param estadoNuevo del Grupo, VISIBLE U OCULTO
     * @return mensaje con el resultado de la operacion.
     * @throws Exception
     */
  public String ocultarVisualizarGrupo(Long idGrupo, String estadoNuevo) throws Exception {
        // Unlike setEstadoGrupo, this method applies the state directly, without the multigroup
        // check.
        Grupo grupo = (Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo" , idGrupo );
        grupo.setEstadoGrupo( getTipoEstadoGrupo(estadoNuevo) );
        return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
    }


 	  /**
	   * Permite modificar los datos de un Grupo (Nombre, Descripcion y Lider del Grupo)
	   * @param idGrupo id del Grupo.
	   * @param nombre Nuevo Nombre del Grupo.
	   * @param descripcion Descripcion del Grupo.
	   * @param idLider  id del Nuevo Lider del Grupo.
	   * @param idLiderSuplenteNuevo id del Nuevo Lider Suplente del Grupo, "-1" para quitarlo.
	   * @return mensaje con el resultado de la operacion.
	   * @throws Exception
	   */
	 public String modificarGrupo(Long idGrupo, String nombre, String descripcion, String idLider, String idLiderSuplenteNuevo ) throws Exception {
        // Leader and substitute changes are made by rewriting the TipoUsuario of the group's
        // ParticipanteComision rows. This is done only when idLider is non-null and the group has
        // participants.
        ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
        Grupo gru = (Grupo) persistencia.getObjectoPorId("persistencia.dominio.Grupo" , idGrupo );

        if ( gru.getNombre().compareTo(nombre) != 0 )
            gru.setNombre( nombre );

        // A null or empty descripcion makes the stored description an empty string.
        if (( descripcion != null ) && ( descripcion.compareTo("") != 0 )
                && ( gru.getDescripcion().compareTo(descripcion.getBytes().toString()) != 0 ))
            gru.setDescripcion( descripcion );
        else
        	gru.setDescripcion("");
        
        if ( idLider != null ) {
        	if (! gru.getParticipanteComisiones().isEmpty()){
	            // lider is whoever currently holds the LIDER role. liderActual is the participant
	            // requested by idLider, where "-1" means no leader.
	            Vector vectorLider =  controlParticipanteGrupo.getPersonaRolGrupo(idGrupo, TIPO_USUARIOS.LIDER);
	            Participante lider = null;
	            if (vectorLider != null && !vectorLider.isEmpty())
	                lider = (( ParticipanteComision ) vectorLider.firstElement()).getParticipante();
	            Participante liderActual  = null;
	            if (idLider != null)
	            	if  (idLider.compareTo("-1") != 0)
	            		liderActual = (Participante)persistencia.getObjectoPorId( "persistencia.dominio.Participante", Long.valueOf(idLider) );
	            ParticipanteComision part = null;
	            // Cases: existing A with request B promotes B and demotes A to PARTICIPANTE. A
	            // request equal to A changes nothing. A request of "-1" demotes A. No current
	            // leader with request B promotes B.
	            if ( lider != null ) {
	                if ( liderActual != null ) {
	                    if ( !lider.getId().equals(liderActual.getId()) ) {
		                    part =  controlParticipanteGrupo.getObjetoParticipanteGrupo(idGrupo, liderActual.getId());
		                    // The requested participant is promoted before the old leader is
		                    // demoted. Both rows are fetched by group id and participant id.
		                    part.setTipoUsuario( getTipoUsuario(TIPO_USUARIOS.LIDER) );
		                    part =  controlParticipanteGrupo.getObjetoParticipanteGrupo(idGrupo, lider.getId());
		                    part.setTipoUsuario( getTipoUsuario(TIPO_USUARIOS.PARTICIPANTE) );
	                    }
	                }
	                else {
	                    if ( liderActual == null ) {
			                part =  controlParticipanteGrupo.getObjetoParticipanteGrupo(idGrupo, lider.getId());
			                part.setTipoUsuario( getTipoUsuario(TIPO_USUARIOS.PARTICIPANTE) );
	                    }
	                }
	            } else {
					if ( liderActual != null ) {
		 			    part =  controlParticipanteGrupo.getObjetoParticipanteGrupo(idGrupo, liderActual.getId());
	                    part.setTipoUsuario( getTipoUsuario(TIPO_USUARIOS.LIDER) );
	                }
					
				}
		
            	Participante liderSuplActual = null;
                Participante liderSuplNuevo = null;
                // The substitute is handled on the same rule: "-1" removes the current one and a
                // different id replaces it.
                Vector res = controlParticipanteGrupo.getPersonaRolGrupo(idGrupo, TIPO_USUARIOS.LIDER_SUPLENTE);
                
				if ( res != null && !res.isEmpty() ) {
		        	liderSuplActual =(( ParticipanteComision )res.firstElement()).getParticipante();
		        	if ( idLiderSuplenteNuevo != null )
		        		if (idLiderSuplenteNuevo.compareTo("-1" ) == 0) {
		        			// With a current substitute S, the request "-1" demotes S, and a
		        			// different id T promotes T and demotes S.
		        			if ( liderSuplActual != null ) {
				                part = controlParticipanteGrupo.getObjetoParticipanteGrupo(idGrupo, liderSuplActual.getId());
				                part.setTipoUsuario( getTipoUsuario(TIPO_USUARIOS.PARTICIPANTE) );
					        }		        			
		        		}
		        		else {
							liderSuplNuevo = (Participante)persistencia.getObjectoPorId( "persistencia.dominio.Participante", Long.valueOf(idLiderSuplenteNuevo));
							if (! liderSuplActual.getId().equals(liderSuplNuevo.getId())){
				    			part = controlParticipanteGrupo.getObjetoParticipanteGrupo(idGrupo, liderSuplNuevo.getId());
			                	part.setTipoUsuario( getTipoUsuario(TIPO_USUARIOS.LIDER_SUPLENTE) );
				    			part = controlParticipanteGrupo.getObjetoParticipanteGrupo(idGrupo, liderSuplActual.getId());
			                	part.setTipoUsuario( getTipoUsuario(TIPO_USUARIOS.PARTICIPANTE) );
							}		        			
		        		}
					else {
						// A null idLiderSuplenteNuevo while a substitute exists also demotes that
						// substitute to PARTICIPANTE.
						part =  controlParticipanteGrupo.getObjetoParticipanteGrupo(idGrupo, liderSuplActual.getId());
		                part.setTipoUsuario( getTipoUsuario(TIPO_USUARIOS.PARTICIPANTE) );
					}
				}
				else {
					// With no current substitute, only a real id (not null and not "-1") promotes
					// someone to LIDER_SUPLENTE.
					if (idLiderSuplenteNuevo != null && idLiderSuplenteNuevo.compareTo("-1" ) != 0) { 
						liderSuplNuevo = (Participante)persistencia.getObjectoPorId( "persistencia.dominio.Participante", Long.valueOf(idLiderSuplenteNuevo) );
		    			part = controlParticipanteGrupo.getObjetoParticipanteGrupo(idGrupo, liderSuplNuevo.getId());
	                	part.setTipoUsuario( getTipoUsuario(TIPO_USUARIOS.LIDER_SUPLENTE) );
					}
				}        		
	        }
        }
        return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
    }

	  /**
	   * Permite eliminar los grupos de un Aula
	   * @param idAula id del Aula.
	   * @param estado estado de los grupos a eliminar.
	   * @return mensaje con el resultado de la operacion.
	   * @throws Exception
	   */
	 public String borrarGruposDelAula(Long idAula, String estado) throws Exception {

		 // Gathers the aula's groups in the given state, then adds the groups in that state of
		 // each commission of the aula. Every collected group is set to ELIMINADO, and exceptions
		 // propagate.
		 Vector grupos = getGruposDelAula (idAula, estado, false);
		 ControlAula controlAula = new ControlAula(persistencia);
         
		 // Para Borrar tambien los Grupos de las Comisiones de un Aula
		 Vector comisiones = controlAula.getComisionesDelAula(idAula);
         for (Iterator i = comisiones.iterator(); i.hasNext(); ) {
             Comision comision = (Comision) i.next();
             grupos.addAll( getGruposDeLaComision( comision.getId(), null, estado ) );
         }
		
         for ( Iterator iter = grupos.iterator(); iter.hasNext(); ) {
            Grupo grupo = ( Grupo )iter.next();
            grupo.setEstadoGrupo(getTipoEstadoGrupo(ESTADO_GRUPOS.ELIMINADO));
        }
        return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
    }


	 /**
	  * Same collection as borrarGruposDelAula, but sets each group to FINALIZADO. Any exception is
	  * printed, the persistence is rolled back, and an error text is returned instead of being
	  * thrown.
	  */
	 public String finalizarGruposDelAula(Long idAula, String estado)
	 {
	   	try{

	   		Vector grupos = getGruposDelAula (idAula, estado, false);
	   		ControlAula controlAula = new ControlAula(persistencia);
         
	   		// Para Finalizar tambien los Grupos de las Comisiones de un Aula
	   		Vector comisiones = controlAula.getComisionesDelAula(idAula);
	   		for (Iterator i = comisiones.iterator(); i.hasNext(); ) {
	   				Comision comision = (Comision) i.next();
	   				grupos.addAll( getGruposDeLaComision( comision.getId(), null, estado ) );
	   		}
		
	   		for ( Iterator iter = grupos.iterator(); iter.hasNext(); ) {
	   			Grupo grupo = ( Grupo )iter.next();
	   			grupo.setEstadoGrupo(getTipoEstadoGrupo(ESTADO_GRUPOS.FINALIZADO));
	   		}
	   		return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;	   		
	   	}
	   	catch(Exception ex)
	   	{
	   		ex.printStackTrace();
	   		persistencia.rollback();
	   		return "Error en la Actualización de los Datos";
	   	}
	   	
    }


	 public String funcionarGruposDelAula (Long idAula)
	 {
	   	try{
		
	   		String retorno = TEXTOS.SE_PUDIERON_RESTAURAR_TODOS_LOS_GRUPOS;
	   		// Restores draft groups. The candidates are the aula's BORRADOR groups plus its
	   		// BORRADOR groups without participants, then the same two lists for each commission.
	   		Vector grupos = getGruposDelAula (idAula, ESTADO_GRUPOS.BORRADOR, false); // para cargar todos los grupos del aula que estan en estado borrador
	   		grupos.addAll( getGruposSinParticipantes( idAula, ESTADO_GRUPOS.BORRADOR, null ) );
		   
	   		ControlAula controlAula = new ControlAula(persistencia);
         // Para Restaurar tambien los Grupos de las Comisiones de un Aula
	   		Vector comisiones = controlAula.getComisionesDelAula(idAula);
	   		
	   		String retCorriente = "";
	   		for (Iterator i = comisiones.iterator(); i.hasNext(); ) {
	   			Comision comision = (Comision) i.next();
	   			grupos.addAll( getGruposDeLaComision( comision.getId(), null, ESTADO_GRUPOS.BORRADOR ) );
	   			grupos.addAll( getGruposSinParticipantes( comision.getId(), ESTADO_GRUPOS.BORRADOR, null ) );
	   		}
		
	   		// Each group goes through setEstadoGrupo so that the multigroup rule is enforced. A
	   		// refusal only changes the summary text, and the loop keeps restoring the other
	   		// groups.
	   		for ( Iterator iter = grupos.iterator(); iter.hasNext(); ) {
	   			Grupo grupo = ( Grupo ) iter.next();
	   			retCorriente = setEstadoGrupo(grupo.getId(), ESTADO_GRUPOS.VISIBLE);
	   			if (retCorriente.compareTo(TEXTOS.POR_EL_VALOR_DE_MULTIGRUPOS_NO_PUEDE_RESTAURARSE_ESTE_GRUPO) == 0)
	   				retorno = TEXTOS.POR_EL_VALOR_DE_MULTIGRUPOS_NO_PUEDE_RESTAURARSE_UNO_DE_LOS_GRUPOS;
	   		}
	   		return retorno;
	   	}
	   	catch(Exception ex)
	   	{
	   		ex.printStackTrace();
	   		// On any exception the persistence is rolled back and a generic error text is
	   		// returned, so the caller does not see the exception.
	   		persistencia.rollback();
	   		return "Error en la Actualización de los Datos";
	   	}
    }

	 public String funcionarGruposDeLaComision(Long idComision) throws Exception {

		 String retorno = TEXTOS.SE_PUDIERON_RESTAURAR_TODOS_LOS_GRUPOS;
		 // The same restore as funcionarGruposDelAula, limited to one commission. Exceptions
		 // propagate here instead of being caught.
		 Vector grupos = getGruposDeLaComision( idComision, null, ESTADO_GRUPOS.BORRADOR );
		 grupos.addAll( getGruposSinParticipantes( idComision, ESTADO_GRUPOS.BORRADOR, null ) );
		 String retCorriente = "";
		 for ( Iterator iter = grupos.iterator(); iter.hasNext(); ) {
	            Grupo grupo = ( Grupo ) iter.next();
	            retCorriente = setEstadoGrupo(grupo.getId(), ESTADO_GRUPOS.VISIBLE);
	   			if (retCorriente.compareTo(TEXTOS.POR_EL_VALOR_DE_MULTIGRUPOS_NO_PUEDE_RESTAURARSE_ESTE_GRUPO) == 0)
	   				retorno = TEXTOS.POR_EL_VALOR_DE_MULTIGRUPOS_NO_PUEDE_RESTAURARSE_UNO_DE_LOS_GRUPOS; 
	     }
		 return retorno;
	 }
	 
	 /**
	  * Sets FINALIZADO on every group returned by getGruposSoloDeLaComision for the commission,
	  * whatever the estado argument holds.
	  */
	 public String finalizarGruposDeLaComision(Long idComision, String estado) throws Exception {
	        Vector grupos = getGruposSoloDeLaComision( idComision, false, false );
	        for ( Iterator iter = grupos.iterator(); iter.hasNext(); ) {
	            Grupo grupo = ( Grupo ) iter.next();
	            grupo.setEstadoGrupo(getTipoEstadoGrupo(ESTADO_GRUPOS.FINALIZADO));
	        }
	        return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
	    }

	 
	 
	 
	 public String borrarGruposDeLaComision(Long idComision, String estado) {
        try{

            // Only non-intercom groups of the commission are set to ELIMINADO. Intercom groups in
            // the list keep their state.
            Vector grupos = getGruposDeLaComision( idComision, null, estado );

            for ( Iterator iter = grupos.iterator(); iter.hasNext(); ) {
                Grupo grupo = ( Grupo ) iter.next();
                if  ( ! grupo.getIntercom() )
                    grupo.setEstadoGrupo(getTipoEstadoGrupo(ESTADO_GRUPOS.ELIMINADO));
            }
            return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
        }
        catch(Exception ex){
        	ex.printStackTrace();
        	// A failure rolls the persistence back and returns an error text instead of throwing.
        	persistencia.rollback();
            return "Error en la Eliminación de los Datos";
        }
    }


	 public String borrarGruposSinParticipantes(Long idAula, String estado) throws Exception {

      // Selects groups by idEnConfiguracion equal to idAula and by state description. Participant
      // count is not part of the filter, so every group of that owner in that state is eliminated.
      String filtro = new StringBuffer("idEnConfiguracion ==").append( idAula ).toString();
      filtro += new StringBuffer(" & estadoGrupo.descripcion == \"").append( escaparLiteral( estado ) ).append("\"").toString();

      // The estado value was escaped by escaparLiteral, so a quote in it cannot end the string
      // literal of the filter.
      Vector grupos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Grupo","nombre" , filtro, "" );
      for ( Iterator iter = grupos.iterator(); iter.hasNext(); ) {
          Grupo grupo = ( Grupo ) iter.next();
          grupo.setEstadoGrupo(getTipoEstadoGrupo(ESTADO_GRUPOS.ELIMINADO));
      }
      return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;

  }

	 /**
	  * Escapes a value for a double-quoted filter literal. Backslashes must be replaced before
	  * quotes, otherwise the backslash added for a quote would be doubled. For example, a"b\
	  * becomes a\"b\\. A null input returns null, which StringBuffer.append writes as the text
	  * "null".
	  */
	 private static String escaparLiteral(String valor) {
		 if (valor == null)
			 return null;
		 return valor.replace("\\", "\\\\").replace("\"", "\\\"");
	 }
}
