package persistencia.dominio;
import comun.constantes.TIPO_AULAS;

import java.io.File;
import java.sql.Date;
import javax.jdo.PersistenceManager;

import server.Server;
import server.general.Util;
import utils.Utils;

public class Test {

    public static PersistenceManager pm = null;

    static TipoUsuario tipoUsuarioAlumno    = null;
	static TipoUsuario tipoUsuarioTutor     = null;
	static TipoUsuario tipoUsuarioVeedor    = null;
	static TipoUsuario tipoUsuarioAdministrador = null;
	
	static TipoAula tipoAulaCurso   = null;
	static TipoAula tipoAulaOrganizacionPosGrado = null;
	static TipoAula tipoAulaCampus  = null;
	
	static EstadoAula estadoAulaEnPreparacion = null;
	static EstadoAula estadoAulaActivo        = null;
	static EstadoAula estadoAulaFinalizado    = null;
	
	static Organizacion organizacionCampus     = null;
	static Facultad     facultad               = null;
	static Organizacion organizacionPosgrado   = null;
	static Organizacion organizacionPosgrado2  = null;

	static Curso curso1 = null;
	static Curso curso2 = null;
	static Curso curso3 = null;
	static Curso curso4 = null;
	
	static Comision comision1Curso1 = null;
	static Comision comision2Curso1 = null;
	
	static Comision comision1Curso2 = null;
	static Comision comision2Curso2 = null;
	
	static Comision comision1Curso4 = null;

	static Persona personaZorzan = null;
	static Persona personaThuer  = null;
	
	private static void cargarDatosIniciales() {
		
		
		personaZorzan = new Persona();
		personaZorzan.setId(new Long(-2));
		Util.setString(Server.SEMILLA_ENCRIPTACION);
		personaZorzan.setApellido("Perez"); 
        personaZorzan.setNombre("Ana"); 
        personaZorzan.setLogin("c");
        personaZorzan.setNumeroDoc("sdfsdgc");
        personaZorzan.setEmail("aperez@mail.example");
        personaZorzan.setPassword(Util.encrypt("z"));
        
        personaThuer = new Persona();
        personaThuer.setApellido("Lopez"); 
        personaThuer.setNombre("Martin"); 
        personaThuer.setLogin("s");
        personaThuer.setNumeroDoc("sdgfadgdsfs");
        personaThuer.setEmail("mlopez@mail.example");
        personaThuer.setPassword(Util.encrypt("t"));
        
        Ciudad ciudad = new Ciudad();
        ciudad.setNombre("Río Cuarto");
        
        AccesoSiat accesoSIAT = new AccesoSiat();
        accesoSIAT.setAyer(new Integer(2));
        accesoSIAT.setFecha(Utils.hoySqlDate());
        accesoSIAT.setHoy(new Integer(2));
        accesoSIAT.setTotalesHastaLaFecha(new Integer(2));
        
        PedidoInforme pedidoInforme = new PedidoInforme(); 
        pedidoInforme.setNombre("Pedido informe"); 
        
        Aula aula = new Aula(); 
        aula.setNombre("Aula"); 
        aula.setTipoAula(tipoAulaCurso);
        
        Comision comision = new Comision(); 
        
        organizacionCampus = new Organizacion();
        organizacionCampus.setEstadoAula(estadoAulaActivo);
        organizacionCampus.setCodigo(TIPO_AULAS.CAMPUS);
        organizacionCampus.setNombre(TIPO_AULAS.CAMPUS);
        organizacionCampus.setTipoAula(tipoAulaCampus);

        cargarPermisosAlumnoCampus(organizacionCampus);
        cargarPermisosTutorCampus(organizacionCampus);
        cargarPermisosResponsableCampus(organizacionCampus);
        cargarPermisosAdministradorCampus(organizacionCampus);
        cargarPermisosDirectorCampus(organizacionCampus);
        cargarPermisosWebMaster(organizacionCampus);
        cargarWebMaster(organizacionCampus);
        
        // Solo se construyen las rutas; las carpetas no se crean en disco
        File carpetaaula = new File(
         "C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+organizacionCampus.getId());
        File carpetafor = new File(
                "C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+organizacionCampus.getId()+"/foro");
        
        Material materialOrganizacionCampus = new Material();
        File carpeta = new File(
                "C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+organizacionCampus.getId()+"/materiales");
        materialOrganizacionCampus.setNombre(organizacionCampus.getId().toString());
        pm.makePersistent(materialOrganizacionCampus);
        organizacionCampus.setMaterial(materialOrganizacionCampus);
        
        Software softwareOrganizacionCampus = new Software();
        File softw = new File(
                "C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+organizacionCampus.getId()+"/software/");
        softwareOrganizacionCampus.setNombre(organizacionCampus.getId().toString());
        pm.makePersistent(softwareOrganizacionCampus);
        organizacionCampus.setSoftware(softwareOrganizacionCampus);
        
        File carpetaForo = new File(
             "C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+organizacionCampus.getId()+"/foro/");
        
        Calendario calendarioOrganizacionCampus = new Calendario();
        pm.makePersistent(calendarioOrganizacionCampus);
        organizacionCampus.setCalendario(calendarioOrganizacionCampus);
        
        Novedad novedadOrganizacionCampus = new Novedad();       
        File noticia = new File(
                    "C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+organizacionCampus.getId()+"/noticias/");
        pm.makePersistent(novedadOrganizacionCampus);
        organizacionCampus.setNovedad(novedadOrganizacionCampus);
        
        Pizarron pizarronOrganizacionCampus = new Pizarron();
        File miprim = new File(
                "C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+organizacionCampus.getId()+"/pizarron/");
        pm.makePersistent(pizarronOrganizacionCampus);
        organizacionCampus.setPizarron(pizarronOrganizacionCampus);
        
        FAQ faqOrganizacionCampus = new FAQ();       
        File faq = new File(
                "C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+organizacionCampus.getId()+"/FAQ/");
        pm.makePersistent(faqOrganizacionCampus);
        organizacionCampus.setFaq(faqOrganizacionCampus);
 
        facultad = new Facultad();
        pm.makePersistent(facultad);
        
        organizacionPosgrado = new Organizacion();
        organizacionPosgrado.setCodigo("Carrera de posgrado 1");
        organizacionPosgrado.setNombre("Carrera de posgrado 1");
        organizacionPosgrado.setTipoAula(tipoAulaOrganizacionPosGrado);
        organizacionPosgrado.setEstadoAula(estadoAulaActivo);
        cargarPermisosAlumnoCarrera(organizacionPosgrado);
        cargarPermisosTutorCarrera(organizacionPosgrado);
        cargarPermisosResponsableCarrera(organizacionPosgrado);
        cargarPermisosAdministradorCarrera(organizacionPosgrado);
        cargarPermisosDirectorCampus(organizacionPosgrado);
        cargarPermisosWebMaster(organizacionPosgrado);
        cargarWebMaster(organizacionPosgrado);
        
        
        organizacionPosgrado2 = new Organizacion();
        organizacionPosgrado2.setCodigo("Carrera de posgrado 2");
        organizacionPosgrado2.setNombre("Carrera de posgrado 2");
        organizacionPosgrado2.setTipoAula(tipoAulaOrganizacionPosGrado);
        organizacionPosgrado2.setEstadoAula(estadoAulaActivo);
        cargarPermisosAlumnoCarrera(organizacionPosgrado2);
        cargarPermisosTutorCarrera(organizacionPosgrado2);
        cargarPermisosResponsableCarrera(organizacionPosgrado2);
        cargarPermisosAdministradorCarrera(organizacionPosgrado2);
        cargarPermisosDirectorCampus(organizacionPosgrado2);
        cargarPermisosWebMaster(organizacionPosgrado2);
        cargarWebMaster(organizacionPosgrado2);
        
        
                
        curso1 = new Curso();
        curso1.setFechaFin(new Date(new java.util.Date().getTime()));
        curso1.setNombre("curso1");
        curso1.setTipoAula(tipoAulaCurso);
        curso1.setEstadoAula(estadoAulaActivo);
        
        comision1Curso1 = new Comision();
        comision1Curso1.setNombre("Comision 1 Curso 1");
        comision1Curso1.setAulaCompuesta(curso1);
        
        comision2Curso1 = new Comision();
        comision2Curso1.setNombre("Comision 2 Curso 1");
        comision2Curso1.setAulaCompuesta(curso1);
        
        
        
        cargarPermisosAlumnoAula(curso1);
        cargarPermisosTutorAula(curso1);
        cargarPermisosResponsableAula(curso1);
        cargarPermisosAdministrativoAula(curso1);
        cargarPermisosAsesorAula(curso1);
        cargarPermisosWebMaster(curso1);
        cargarWebMaster(curso1);
        
        //Permisos para las comisiones del curso 1
        cargarPermisosAlumnoComision(comision1Curso1);
        cargarPermisosTutorComision(comision1Curso1);
        cargarPermisosResponsableComision(comision1Curso1);
        cargarPermisosAdministrativoComision(comision1Curso1);
        cargarPermisosAsesorComision(comision1Curso1);
        cargarPermisosWebMaster(comision1Curso1);
        cargarPermisosAlumnoComision(comision2Curso1);
        cargarPermisosTutorComision(comision2Curso1);
        cargarPermisosResponsableComision(comision2Curso1);
        cargarPermisosAdministrativoComision(comision2Curso1);
        cargarPermisosAsesorComision(comision2Curso1);
        cargarPermisosWebMaster(comision2Curso1);
        
        curso2 = new Curso();
        curso2.setFechaFin(new Date(new java.util.Date().getTime()));
        curso2.setNombre("curso2");
        curso2.setTipoAula(tipoAulaCurso);
        curso2.setEstadoAula(estadoAulaEnPreparacion); //en preparacion
        
        comision1Curso2 = new Comision();
        comision1Curso2.setNombre("Comision 1 Curso 2");
        comision1Curso2.setAulaCompuesta(curso2);
        
        comision2Curso2 = new Comision();
        comision2Curso2.setNombre("Comision 2 Curso 2");
        comision2Curso2.setAulaCompuesta(curso2);
        
        cargarPermisosAlumnoAula(curso2);
        cargarPermisosTutorAula(curso2);
        cargarPermisosResponsableAula(curso2);
        cargarPermisosAdministrativoAula(curso2);
        cargarPermisosAsesorAula(curso2);
        cargarPermisosWebMaster(curso2);
        cargarWebMaster(curso2);
        
        //Permisos para las comisiones del curso 2
        cargarPermisosAlumnoComision(comision1Curso2);
        cargarPermisosTutorComision(comision1Curso2);
        cargarPermisosResponsableComision(comision1Curso2);
        cargarPermisosAdministrativoComision(comision1Curso2);
        cargarPermisosAsesorComision(comision1Curso2);
        cargarPermisosWebMaster(comision1Curso2);
        
        cargarPermisosAlumnoComision(comision2Curso2);
        cargarPermisosTutorComision(comision2Curso2);
        cargarPermisosResponsableComision(comision2Curso2);
        cargarPermisosAdministrativoComision(comision2Curso2);
        cargarPermisosAsesorComision(comision2Curso2);
        cargarPermisosWebMaster(comision2Curso2);
        
        curso3 = new Curso();
        curso3.setFechaFin(new Date(new java.util.Date().getTime()));
        curso3.setNombre("curso3");
        curso3.setTipoAula(tipoAulaCurso);
        curso3.setEstadoAula(estadoAulaFinalizado); //Finalizado
                
        cargarPermisosAlumnoAula(curso3);
        cargarPermisosTutorAula(curso3);
        cargarPermisosResponsableAula(curso3);
        cargarPermisosAdministrativoAula(curso3);
        cargarPermisosAsesorAula(curso3);
        cargarPermisosWebMaster(curso3);
        cargarWebMaster(curso3);
        
        curso4 = new Curso();
        curso4.setFechaFin(new Date(new java.util.Date().getTime()));
        curso4.setNombre("curso4");
        curso4.setTipoAula(tipoAulaCurso);
        curso4.setEstadoAula(estadoAulaEnPreparacion); //en preparacion
        
        comision1Curso4 = new Comision();
        comision1Curso4.setNombre("Comision 1 Curso 4");
        comision1Curso4.setAulaCompuesta(curso4);
        
        cargarPermisosAlumnoAula(curso4);
        cargarPermisosTutorAula(curso4);
        cargarPermisosResponsableAula(curso4);
        cargarPermisosAdministrativoAula(curso4);
        cargarPermisosAsesorAula(curso4);
        cargarPermisosWebMaster(curso4);
        cargarWebMaster(curso4);
        
        //Permisos para las comisiones del curso 4
        cargarPermisosAlumnoComision(comision1Curso4);
        cargarPermisosTutorComision(comision1Curso4);
        cargarPermisosResponsableComision(comision1Curso4);
        cargarPermisosAdministrativoComision(comision1Curso4);
        cargarPermisosAsesorComision(comision1Curso4);
        cargarPermisosWebMaster(comision1Curso4);
        
        Material material = new Material();
        PermisoAcceso permisoAcceso = new PermisoAcceso();
        CuentaCorreo cuentaCorreo = new CuentaCorreo();
        cuentaCorreo.setCuenta("Cuenta@ead.example");
        Actividad actividad = new Actividad(); 
        actividad.setDescripcion("Descripcion");
        Respuesta respuesta = new Respuesta();
        Pregunta pregunta = new Pregunta();
        pregunta.setDescripcion("pregunta");
        Comunicacion comunicacion = new Comunicacion();
        comunicacion.setTipo("Comunicacion");
        PropiedadPagina propiedadPagina = new PropiedadPagina();
        propiedadPagina.setNombre("Propiedad pagina");
        SeguimientoMail seguimientoMail = new SeguimientoMail();
        seguimientoMail.setCategoria("Seguimiento mail");
        Foro foro = new Foro();
        foro.setAsunto("Asunto forosssssssssAsunto forosssssssssAsunto forosssssssssAsunto forosssssssssAsunto forosssssssssAsunto forosssssssssAsunto forosssssssssAsunto forosssssssssAsunto forosssssssssAsunto forosssssssssAsunto forossssssss");
        Chat chat = new Chat();
        chat.setNombre("nombre");
        Nota nota = new Nota();
        AulaTipoUsuario aulaTipoUsuario = new AulaTipoUsuario();
        Mail mail = new Mail();
        mail.setAsunto("Asunto mail");
        
        Participante participanteOrganizacionCampusZorzan = new Participante();
        participanteOrganizacionCampusZorzan.setObservaciones("participante Perez Campus");
        
		Participante participanteOrganizacionCampusThuer = new Participante();
		participanteOrganizacionCampusThuer.setObservaciones("participante Lopez Campus");
        
        Participante participanteOrganizacionPosgrado = new Participante();
        participanteOrganizacionPosgrado.setObservaciones("participante 1 OrganizacionPosgrado");
		
        Participante participante2OrganizacionPosgrado = new Participante();
        participante2OrganizacionPosgrado.setObservaciones("participante 2 OrganizacionPosgrado");

        Participante participante1OrganizacionPosgrado2 = new Participante();
        participante1OrganizacionPosgrado2.setObservaciones("participante2 OrganizacionPosgrado");

        //Participantes para el curso 1
        Participante participante11 = new Participante();
        participante11.setObservaciones("participante1");
        ParticipanteComision participanteComision1Curso1 = new ParticipanteComision();
        
        
        Participante participante21 = new Participante();
        participante21.setObservaciones("participante2");       
        ParticipanteComision participanteComision2Curso2 = new ParticipanteComision();
        
        
        //Participantes para el curso 2
        ParticipanteComision participanteComision1Curso2 = new ParticipanteComision();
        Participante participante2curso2 = new Participante();
        participante2curso2.setObservaciones("participante2 curso 2"); 
        ParticipanteComision participante2Comision1Curso2 = new ParticipanteComision();
        
        Participante participante31 = new Participante();
        participante31.setObservaciones("participante3"); 
        ParticipanteComision participanteComision2Curso1 = new ParticipanteComision();
        
        
        Participante participante41 = new Participante();
        participante41.setObservaciones("participante4");
        ParticipanteComision participanteComision1Curso4 = new ParticipanteComision();
        
        
        Encuesta encuesta = new Encuesta();
        encuesta.setDescripcion("Descripcion encuesta");
        ValorCalificacion valorCalificacion = new ValorCalificacion();
        valorCalificacion.setNombre("Valor calificacion");
        SesionChat sesionChat = new SesionChat();
        ValorSeccion valorSeccion = new ValorSeccion();
        valorSeccion.setValor("Valor seccion");
        TipoSeccion tipoSeccion = new TipoSeccion();
        tipoSeccion.setNombre("Tipo seccion");
        Mensaje mensaje = new Mensaje();
        mensaje.setContenido("Mensaje");
        ListaCorreo listaCorreo = new ListaCorreo();
        ItemPlantillaPermiso itemPlantillaPermiso = new ItemPlantillaPermiso();
        Texto texto = new Texto();
        texto.setContenido("texto");
        Informe informe = new Informe();
        informe.setDescripcion("Descripcion");

        pm.makePersistent(ciudad);
        pm.makePersistent(personaZorzan); 
        pm.makePersistent(personaThuer); 
        pm.makePersistent(pedidoInforme); 
        pm.makePersistent(accesoSIAT);
        pm.makePersistent(aula); 
        pm.makePersistent(comision); 
        pm.makePersistent(organizacionCampus);
        pm.makePersistent(organizacionPosgrado);
        pm.makePersistent(organizacionPosgrado2);
        pm.makePersistent(curso2);
        pm.makePersistent(curso3);
        pm.makePersistent(material); 
        pm.makePersistent(permisoAcceso);
        pm.makePersistent(cuentaCorreo);
        pm.makePersistent(actividad);
        pm.makePersistent(respuesta);
        pm.makePersistent(pregunta);
        pm.makePersistent(comunicacion);
        pm.makePersistent(propiedadPagina);
        pm.makePersistent(seguimientoMail);
        pm.makePersistent(foro);
        pm.makePersistent(chat);
        pm.makePersistent(nota);
        pm.makePersistent(aulaTipoUsuario);
        pm.makePersistent(mail);
        pm.makePersistent(tipoUsuarioAlumno);
        pm.makePersistent(tipoUsuarioTutor);
        pm.makePersistent(tipoUsuarioVeedor);
        
        pm.makePersistent(participanteOrganizacionCampusThuer);
        pm.makePersistent(participanteOrganizacionCampusZorzan);
        
        
        pm.makePersistent(participanteOrganizacionPosgrado);
        pm.makePersistent(participante2OrganizacionPosgrado);
        pm.makePersistent(participante1OrganizacionPosgrado2);
        
        pm.makePersistent(participante11);
        pm.makePersistent(participante21);
        pm.makePersistent(participante2curso2);
        pm.makePersistent(participante31);
        pm.makePersistent(participante41);
        
        pm.makePersistent(participanteComision1Curso1);
        pm.makePersistent(participanteComision1Curso2); 
        pm.makePersistent(participante2Comision1Curso2);
        pm.makePersistent(participanteComision1Curso4);
        pm.makePersistent(participanteComision2Curso1);
        pm.makePersistent(participanteComision2Curso2);
		
		pm.makePersistent(encuesta);	
		pm.makePersistent(valorCalificacion);	
		pm.makePersistent(sesionChat);	
		pm.makePersistent(valorSeccion);	
		pm.makePersistent(tipoSeccion);	
		pm.makePersistent(mensaje);	
		pm.makePersistent(listaCorreo);
		pm.makePersistent(itemPlantillaPermiso);
		pm.makePersistent(texto);
		pm.makePersistent(informe);
		
        curso1.setAulaCompuesta(organizacionPosgrado);
        curso2.setAulaCompuesta(organizacionPosgrado);
        curso4.setAulaCompuesta(organizacionPosgrado2);
                
        participanteOrganizacionCampusZorzan.setAula(organizacionCampus);
        participanteOrganizacionCampusZorzan.setPersona(personaZorzan);
        participanteOrganizacionCampusZorzan.setTipoUsuario(tipoUsuarioTutor);
        
        participanteOrganizacionCampusThuer.setAula(organizacionCampus);
        participanteOrganizacionCampusThuer.setPersona(personaThuer);
        participanteOrganizacionCampusThuer.setTipoUsuario(tipoUsuarioAlumno);
        
        participanteOrganizacionPosgrado.setAula(organizacionPosgrado);
        participanteOrganizacionPosgrado.setPersona(personaZorzan);
        participanteOrganizacionPosgrado.setTipoUsuario(tipoUsuarioVeedor);
        
        participante2OrganizacionPosgrado.setAula(organizacionPosgrado);
        participante2OrganizacionPosgrado.setPersona(personaThuer);
        participante2OrganizacionPosgrado.setTipoUsuario(tipoUsuarioAlumno);
        
        participante1OrganizacionPosgrado2.setAula(organizacionPosgrado2);
        participante1OrganizacionPosgrado2.setPersona(personaZorzan);
        participante1OrganizacionPosgrado2.setTipoUsuario(tipoUsuarioAlumno);
        
        //Participantes para el curso 1
        participante11.setAula(curso1);
        participanteComision1Curso1.setComision(comision1Curso1);
        participanteComision1Curso1.setParticipante(participante11);
        participante11.setPersona(personaZorzan);
        participante11.setTipoUsuario(tipoUsuarioAdministrador);
        
        participante21.setAula(curso2);
        participanteComision1Curso2.setComision(comision1Curso2);
        participanteComision1Curso2.setParticipante(participante21);
        participante21.setPersona(personaZorzan);
        participante21.setTipoUsuario(tipoUsuarioTutor);
       
        //Participantes para el curso 2
        participante2curso2.setAula(curso2);
        participante2Comision1Curso2.setComision(comision1Curso2);
        participante2Comision1Curso2.setParticipante(participante2curso2);
        participante2curso2.setPersona(personaThuer);
        participante2curso2.setTipoUsuario(tipoUsuarioAlumno);
        
        participante31.setAula(curso1);
        participanteComision2Curso1.setComision(comision2Curso1);
        participanteComision2Curso1.setParticipante(participante31);
        participante31.setPersona(personaThuer);
        participante31.setTipoUsuario(tipoUsuarioAlumno);
        
        participante41.setAula(curso4);
        participanteComision1Curso4.setComision(comision1Curso4);
        participanteComision1Curso4.setParticipante(participante41);
        participante41.setPersona(personaZorzan);
        participante41.setTipoUsuario(tipoUsuarioAlumno);
                
        organizacionPosgrado.setAulaCompuesta(organizacionCampus);
        organizacionPosgrado2.setAulaCompuesta(organizacionCampus);
        
        
        
	}

}
