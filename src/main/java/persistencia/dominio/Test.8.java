package persistencia.dominio;
import comun.constantes.ESTADO_INSCRIPCION_ONLINE;
import comun.constantes.PARAMETROS_PAGINAS;

import java.io.File;
import java.sql.Timestamp;
import javax.jdo.PersistenceManager;
import server.general.Util;
import utils.Utils;

/**
 * Permite lograr el almacenamiento
 * de todos los datos necesarios para hacer pruebas del SIAT
 *
 */
public class Test{

	public static PersistenceManager pm = null;

	static TipoUsuario tipoUsuarioAlumno = null;
	static TipoUsuario tipoUsuarioTutor = null;
	static TipoUsuario tipoUsuarioVeedor = null;
	static TipoUsuario tipoUsuarioAdministrador = null;
	static TipoUsuario tipoUsuarioDirector = null;
	static TipoUsuario tipoUsuarioMonitorSiat = null;
	static TipoUsuario tipoUsuarioWebMaster = null;
	static TipoUsuario tipoUsuarioResponsable= null;
	
	static TipoAula tipoAulaCurso = null;
	static TipoAula tipoAulaOrganizacionGrado = null;
	static EstadoAula estadoAulaEnPreparacion = null;
	
	static Organizacion organizacionCampus = null;
	static Persona personaThuer = null;
	static Organizacion cienciasEconomicas = null;	
	static Curso piloto2006CienciasEconomicas = null;
	static InscripcionOnLine inscripcionOnLine = null;
	static Comision comision1Piloto2006CienciasEconomicas = null;
	static Comision comision2Piloto2006CienciasEconomicas = null;
	
	public static void cargarPilotoEconomicas2006(){
		
		//personas
		Persona personaFerreira = new Persona();
		personaFerreira.setApellido("Lopez");
		personaFerreira.setNombre("Pablo");
		personaFerreira.setLogin("info");
		personaFerreira.setNumeroDoc("sdfinfo");
		personaFerreira.setId(new Long(-3));
		personaFerreira.setEmail("plopez@exa.facultad.example");
		personaFerreira.setPassword(Util.encrypt("<PASSWORD>"));
		pm.makePersistent(personaFerreira);
		
		Persona personaGuazzone = new Persona();
		personaGuazzone.setApellido("Gomez");
		personaGuazzone.setNombre("Luis");
		personaGuazzone.setLogin("lgomez");
		personaGuazzone.setNumeroDoc("lgomez");
		personaGuazzone.setEmail("lgomez@exa.facultad.example");
		personaGuazzone.setPassword(Util.encrypt("<PASSWORD>"));
		pm.makePersistent(personaGuazzone);
		
		Persona personaMoyetta = new Persona();
		personaMoyetta.setApellido("Sosa");
		personaMoyetta.setNombre("Marta");
		personaMoyetta.setLogin("plopez");
		personaMoyetta.setNumeroDoc("nxczvgdfum");
		personaMoyetta.setEmail("msosa@rec.facultad.example");
		personaMoyetta.setPassword(Util.encrypt("<PASSWORD>"));
		pm.makePersistent(personaMoyetta);
		
		Persona personaMartelloto = new Persona();
		personaMartelloto.setApellido("Diaz");
		personaMartelloto.setNombre("Carlos");
		personaMartelloto.setLogin("cdiaz");
		personaMartelloto.setNumeroDoc("cdiaz");
		personaMartelloto.setEmail("cdiaz@eco.facultad.example");
		personaMartelloto.setPassword(Util.encrypt("<PASSWORD>"));
		pm.makePersistent(personaMartelloto);
		
		Persona personaCrespi = new Persona();
		personaCrespi.setApellido("Ruiz");
		personaCrespi.setNombre("Pablo");
		personaCrespi.setLogin("pruiz");
		personaCrespi.setNumeroDoc("pruiz");
		personaCrespi.setEmail("pruiz@eco.facultad.example");
		personaCrespi.setPassword(Util.encrypt("<PASSWORD>"));
		pm.makePersistent(personaCrespi);
		
		Persona personaAvila = new Persona();
		personaAvila.setApellido("Torres");
		personaAvila.setNombre("Hugo");
		personaAvila.setLogin("htorres");
		personaAvila.setNumeroDoc("htorres");
		personaAvila.setEmail("htorres@eco.facultad.example");
		personaAvila.setPassword(Util.encrypt("<PASSWORD>"));
		pm.makePersistent(personaAvila);
		
		Persona personaEstrada = new Persona();
		personaEstrada.setApellido("Castro");
		personaEstrada.setNombre("Raul");
		personaEstrada.setLogin("rcastro");
		personaEstrada.setNumeroDoc("rcastro");
		personaEstrada.setEmail("rcastro@eco.facultad.example");
		personaEstrada.setPassword(Util.encrypt("<PASSWORD>"));
		pm.makePersistent(personaEstrada);

		Persona personaGala = new Persona();
		personaGala.setApellido("Rojas");
		personaGala.setNombre("Mario");
		personaGala.setLogin("mrojas");
		personaGala.setNumeroDoc("msdfarojas");
		personaGala.setEmail("mrojas@eco.facultad.example");
		personaGala.setPassword(Util.encrypt("<PASSWORD>"));
		pm.makePersistent(personaGala);
		
		Persona personaOrtiz = new Persona();
		personaOrtiz.setApellido("Medina");
		personaOrtiz.setNombre("Oscar");
		personaOrtiz.setLogin("omedina");
		personaOrtiz.setNumeroDoc("omedina");
		personaOrtiz.setEmail("omedina@eco.facultad.example");
		personaOrtiz.setPassword(Util.encrypt("<PASSWORD>"));
		pm.makePersistent(personaOrtiz);
		
		
		Participante participanteOrganizacionCampusFerreira = new Participante();
		pm.makePersistent(participanteOrganizacionCampusFerreira);
		participanteOrganizacionCampusFerreira.setAula(organizacionCampus);
		participanteOrganizacionCampusFerreira.setPersona(personaFerreira);
		participanteOrganizacionCampusFerreira.setTipoUsuario(tipoUsuarioAlumno);
		
		Participante participanteOrganizacionCampusGala = new Participante();
		pm.makePersistent(participanteOrganizacionCampusGala);
		participanteOrganizacionCampusGala.setAula(organizacionCampus);
		participanteOrganizacionCampusGala.setPersona(personaGala);
		participanteOrganizacionCampusGala.setTipoUsuario(tipoUsuarioAlumno);
		
		Participante participanteOrganizacionCampusOrtiz = new Participante();
		pm.makePersistent(participanteOrganizacionCampusOrtiz);
		participanteOrganizacionCampusOrtiz.setAula(organizacionCampus);
		participanteOrganizacionCampusOrtiz.setPersona(personaOrtiz);
		participanteOrganizacionCampusOrtiz.setTipoUsuario(tipoUsuarioAlumno);
		

		Participante participanteOrganizacionCampusGuazzone = new Participante();
		pm.makePersistent(participanteOrganizacionCampusGuazzone);
		participanteOrganizacionCampusGuazzone.setAula(organizacionCampus);
		participanteOrganizacionCampusGuazzone.setPersona(personaGuazzone);
		participanteOrganizacionCampusGuazzone.setTipoUsuario(tipoUsuarioAlumno);
		
		Participante participanteOrganizacionCampusMoyetta = new Participante();
		pm.makePersistent(participanteOrganizacionCampusMoyetta);
		participanteOrganizacionCampusMoyetta.setAula(organizacionCampus);
		participanteOrganizacionCampusMoyetta.setPersona(personaMoyetta);
		participanteOrganizacionCampusMoyetta.setTipoUsuario(tipoUsuarioAlumno);
		
		
		Participante participanteOrganizacionCampusMartelotto = new Participante();
		pm.makePersistent(participanteOrganizacionCampusMartelotto);
		participanteOrganizacionCampusMartelotto.setAula(organizacionCampus);
		participanteOrganizacionCampusMartelotto.setPersona(personaMartelloto);
		participanteOrganizacionCampusMartelotto.setTipoUsuario(tipoUsuarioAlumno);
		
		Participante participanteOrganizacionCampusCrespi = new Participante();
		pm.makePersistent(participanteOrganizacionCampusCrespi);
		participanteOrganizacionCampusCrespi.setAula(organizacionCampus);
		participanteOrganizacionCampusCrespi.setPersona(personaCrespi);
		participanteOrganizacionCampusCrespi.setTipoUsuario(tipoUsuarioAlumno);
		
		Participante participanteOrganizacionCampusAvila = new Participante();
		pm.makePersistent(participanteOrganizacionCampusAvila);
		participanteOrganizacionCampusAvila.setAula(organizacionCampus);
		participanteOrganizacionCampusAvila.setPersona(personaAvila);
		participanteOrganizacionCampusAvila.setTipoUsuario(tipoUsuarioAlumno);
		
		Participante participanteOrganizacionCampusEstrada = new Participante();
		pm.makePersistent(participanteOrganizacionCampusEstrada);
		participanteOrganizacionCampusEstrada.setAula(organizacionCampus);
		participanteOrganizacionCampusEstrada.setPersona(personaEstrada);
		participanteOrganizacionCampusEstrada.setTipoUsuario(tipoUsuarioAlumno);
		
		
		
		
		cienciasEconomicas = new Organizacion(); 
		cienciasEconomicas.setCodigo("1111");
		cienciasEconomicas.setNombre("Ciencias Economicas");
		pm.makePersistent(cienciasEconomicas);
		
	    //              ***Carrera***        Ciencias Economicas
		
		cienciasEconomicas.setTipoAula(tipoAulaOrganizacionGrado);
		cienciasEconomicas.setEstadoAula(estadoAulaEnPreparacion);
		
	
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+cienciasEconomicas.getId());
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+cienciasEconomicas.getId()+"/foro/");
				
		cienciasEconomicas.setAulaCompuesta(organizacionCampus);
	    cargarPermisosAlumnoCarrera(cienciasEconomicas);
		cargarPermisosTutorCarrera(cienciasEconomicas);
		cargarPermisosResponsableCarrera(cienciasEconomicas);
		cargarPermisosAdministradorCarrera(cienciasEconomicas);
		cargarPermisosDirectorCarrera(cienciasEconomicas);
		cargarPermisosWebMaster(cienciasEconomicas);
		cargarWebMaster(cienciasEconomicas);
		
		Material materialCienciasEconomicas = new Material();
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+cienciasEconomicas.getId()+"/materiales/");
		materialCienciasEconomicas.setNombre(cienciasEconomicas.getId().toString());
		pm.makePersistent(materialCienciasEconomicas);
		cienciasEconomicas.setMaterial(materialCienciasEconomicas);
		
		Software softwareCienciasEconomicas = new Software();
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+cienciasEconomicas.getId()+"/software/");
		softwareCienciasEconomicas.setNombre(cienciasEconomicas.getId().toString());
		pm.makePersistent(softwareCienciasEconomicas);
		cienciasEconomicas.setSoftware(softwareCienciasEconomicas);
		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+cienciasEconomicas.getId()+"/foro/");
		Calendario calendarioCienciasEconomicas = new Calendario();
		pm.makePersistent(calendarioCienciasEconomicas);
		cienciasEconomicas.setCalendario(calendarioCienciasEconomicas);
		
		Novedad novedadCienciasEconomicas = new Novedad();
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+cienciasEconomicas.getId()+"/pizarron/");
		pm.makePersistent(novedadCienciasEconomicas);
		cienciasEconomicas.setNovedad(novedadCienciasEconomicas);
		
		Pizarron pizarronCienciasEconomicas = new Pizarron();
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+cienciasEconomicas.getId()+"/noticias/");
		pm.makePersistent(pizarronCienciasEconomicas);
		cienciasEconomicas.setPizarron(pizarronCienciasEconomicas);
		
		FAQ faqCienciasEconomicas = new FAQ();
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+cienciasEconomicas.getId()+"/FAQ/");
		pm.makePersistent(faqCienciasEconomicas);
		cienciasEconomicas.setFaq(faqCienciasEconomicas);
		
		AulaTipoUsuario AulaTipoUsuarioCienciasEconomicasTutor = new AulaTipoUsuario();
		pm.makePersistent(AulaTipoUsuarioCienciasEconomicasTutor);
		AulaTipoUsuarioCienciasEconomicasTutor.setAula(cienciasEconomicas);
		AulaTipoUsuarioCienciasEconomicasTutor.setTipoUsuario(tipoUsuarioTutor);
		
		AulaTipoUsuario  AulaTipoUsuarioCienciasEconomicasVeedor = new AulaTipoUsuario();
		pm.makePersistent(AulaTipoUsuarioCienciasEconomicasVeedor);
		AulaTipoUsuarioCienciasEconomicasVeedor.setAula(cienciasEconomicas);
		AulaTipoUsuarioCienciasEconomicasVeedor.setTipoUsuario(tipoUsuarioVeedor);
		
		AulaTipoUsuario AulaTipoUsuarioCienciasEconomicasAlumno = new AulaTipoUsuario();
		pm.makePersistent(AulaTipoUsuarioCienciasEconomicasAlumno);
		AulaTipoUsuarioCienciasEconomicasAlumno.setAula(cienciasEconomicas);
		AulaTipoUsuarioCienciasEconomicasAlumno.setTipoUsuario(tipoUsuarioAlumno);
		
		AulaTipoUsuario AulaTipoUsuarioCienciasEconomicasAdministrador = new AulaTipoUsuario();
		pm.makePersistent(AulaTipoUsuarioCienciasEconomicasAdministrador);
		AulaTipoUsuarioCienciasEconomicasAdministrador.setAula(cienciasEconomicas);
		AulaTipoUsuarioCienciasEconomicasAdministrador.setTipoUsuario(tipoUsuarioAdministrador);
		
		AulaTipoUsuario AulaTipoUsuarioCienciasEconomicasDirector = new AulaTipoUsuario();
		pm.makePersistent(AulaTipoUsuarioCienciasEconomicasDirector);
		AulaTipoUsuarioCienciasEconomicasDirector.setAula(cienciasEconomicas);
		AulaTipoUsuarioCienciasEconomicasDirector.setTipoUsuario(tipoUsuarioDirector);
			
		Participante participanteFerreiraCienciasEconomicas = new Participante();
		pm.makePersistent(participanteFerreiraCienciasEconomicas);
		participanteFerreiraCienciasEconomicas.setPersona(personaFerreira);
		participanteFerreiraCienciasEconomicas.setTipoUsuario(tipoUsuarioVeedor);
		participanteFerreiraCienciasEconomicas.setEstadoParticipante(null);
		participanteFerreiraCienciasEconomicas.setAula(cienciasEconomicas);
		
		Participante participanteThuerCienciasEconomicas = new Participante();
		pm.makePersistent(participanteThuerCienciasEconomicas);
		participanteThuerCienciasEconomicas.setPersona(personaThuer);
		participanteThuerCienciasEconomicas.setTipoUsuario(tipoUsuarioAlumno);
		participanteThuerCienciasEconomicas.setEstadoParticipante(null);
		participanteThuerCienciasEconomicas.setAula(cienciasEconomicas);

		Participante participanteGalaCienciasEconomicas = new Participante();
		pm.makePersistent(participanteGalaCienciasEconomicas);
		participanteGalaCienciasEconomicas.setPersona(personaGala);
		participanteGalaCienciasEconomicas.setTipoUsuario(tipoUsuarioAlumno);
		participanteGalaCienciasEconomicas.setEstadoParticipante(null);
		participanteGalaCienciasEconomicas.setAula(cienciasEconomicas);
		
		Participante participanteOrtizCienciasEconomicas = new Participante();
		pm.makePersistent(participanteOrtizCienciasEconomicas);
		participanteOrtizCienciasEconomicas.setPersona(personaOrtiz);
		participanteOrtizCienciasEconomicas.setTipoUsuario(tipoUsuarioAlumno);
		participanteOrtizCienciasEconomicas.setEstadoParticipante(null);
		participanteOrtizCienciasEconomicas.setAula(cienciasEconomicas);
		
		Participante participanteGuazzoneCienciasEconomicas = new Participante();
		pm.makePersistent(participanteGuazzoneCienciasEconomicas);
		participanteGuazzoneCienciasEconomicas.setPersona(personaGuazzone);
		participanteGuazzoneCienciasEconomicas.setTipoUsuario(tipoUsuarioAlumno);
		participanteGuazzoneCienciasEconomicas.setEstadoParticipante(null);
		participanteGuazzoneCienciasEconomicas.setAula(cienciasEconomicas);
		
		Participante participanteMoyettaCienciasEconomicas = new Participante();
		pm.makePersistent(participanteMoyettaCienciasEconomicas);
		participanteMoyettaCienciasEconomicas.setPersona(personaMoyetta);
		participanteMoyettaCienciasEconomicas.setTipoUsuario(tipoUsuarioAlumno);
		participanteMoyettaCienciasEconomicas.setEstadoParticipante(null);
		participanteMoyettaCienciasEconomicas.setAula(cienciasEconomicas);
		
		Participante participanteMartelottoCienciasEconomicas = new Participante();
		pm.makePersistent(participanteMartelottoCienciasEconomicas);
		participanteMartelottoCienciasEconomicas.setPersona(personaMartelloto);
		participanteMartelottoCienciasEconomicas.setTipoUsuario(tipoUsuarioAdministrador);
		participanteMartelottoCienciasEconomicas.setEstadoParticipante(null);
		participanteMartelottoCienciasEconomicas.setAula(cienciasEconomicas);
		
		Participante participanteCrespiCienciasEconomicas = new Participante();
		pm.makePersistent(participanteCrespiCienciasEconomicas);
		participanteCrespiCienciasEconomicas.setPersona(personaCrespi);
		participanteCrespiCienciasEconomicas.setTipoUsuario(tipoUsuarioAdministrador);
		participanteCrespiCienciasEconomicas.setEstadoParticipante(null);
		participanteCrespiCienciasEconomicas.setAula(cienciasEconomicas);
		
		Participante participanteAvilaCienciasEconomicas = new Participante();
		pm.makePersistent(participanteAvilaCienciasEconomicas);
		participanteAvilaCienciasEconomicas.setPersona(personaAvila);
		participanteAvilaCienciasEconomicas.setTipoUsuario(tipoUsuarioAdministrador);
		participanteAvilaCienciasEconomicas.setEstadoParticipante(null);
		participanteAvilaCienciasEconomicas.setAula(cienciasEconomicas);
		
		Participante participanteEstradaCienciasEconomicas = new Participante();
		pm.makePersistent(participanteEstradaCienciasEconomicas);
		participanteEstradaCienciasEconomicas.setPersona(personaEstrada);
		participanteEstradaCienciasEconomicas.setTipoUsuario(tipoUsuarioDirector);
		participanteEstradaCienciasEconomicas.setEstadoParticipante(null);
		participanteEstradaCienciasEconomicas.setAula(cienciasEconomicas);
		
		
		
	      //				*** Curso Piloto 2006 Ciencias economicas ***
		
		piloto2006CienciasEconomicas = new Curso();
		piloto2006CienciasEconomicas.setCodigo("12313");
		piloto2006CienciasEconomicas.setNombre("Piloto 2006");
		pm.makePersistent(piloto2006CienciasEconomicas);
		
		
		piloto2006CienciasEconomicas.setTipoAula(tipoAulaCurso);
		piloto2006CienciasEconomicas.setEstadoAula(estadoAulaEnPreparacion);
		
		
		//Inscripcion on line
		inscripcionOnLine = new InscripcionOnLine();
		inscripcionOnLine.setCodigo("1234");
		inscripcionOnLine.setEstado(ESTADO_INSCRIPCION_ONLINE.ACTIVA);
		inscripcionOnLine.setFechaInicio(Utils.hoySqlDate());
		
		Timestamp fechacierre=Utils.hoySqlDate();
		fechacierre.setTime(Utils.hoySqlDate().getTime()+259200000);//3 dias en milisegundos
		
		
		inscripcionOnLine.setFechaFin(fechacierre);
		
		
		
		piloto2006CienciasEconomicas.setInscripcionOnline(inscripcionOnLine);
		piloto2006CienciasEconomicas.setAulaCompuesta(cienciasEconomicas);
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId());
		cargarPermisosAlumnoAulaPilotoEconomicas(piloto2006CienciasEconomicas);
		cargarPermisosTutorAulaPilotoEconomicas(piloto2006CienciasEconomicas);
		cargarPermisosAdministrativoAulaPilotoEconomicas(piloto2006CienciasEconomicas);
		cargarPermisosMonitorSIATAulaPilotoEconomicas(piloto2006CienciasEconomicas);
		cargarPermisosWebMaster(piloto2006CienciasEconomicas);
		cargarPermisosResponsableAulaPilotoEconomicas(piloto2006CienciasEconomicas);
		
		Participante participanteWebMAsterPiloto2006CienciasEconomicas = cargarWebMaster(piloto2006CienciasEconomicas);	
		
		
		Material materialPiloto2006CienciasEconomicas = new Material();
		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/materiales");
		materialPiloto2006CienciasEconomicas.setNombre(piloto2006CienciasEconomicas.getId().toString());
		pm.makePersistent(materialPiloto2006CienciasEconomicas);
		piloto2006CienciasEconomicas.setMaterial(materialPiloto2006CienciasEconomicas);
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/actividades");
		
	    
		Software softwarePiloto2006CienciasEconomicas = new Software();
		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/software");
		softwarePiloto2006CienciasEconomicas.setNombre(piloto2006CienciasEconomicas.getId().toString());
		pm.makePersistent(softwarePiloto2006CienciasEconomicas);
		piloto2006CienciasEconomicas.setSoftware(softwarePiloto2006CienciasEconomicas);
		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/foro/");
		Calendario calendarioPiloto2006CienciasEconomicas = new Calendario();
		pm.makePersistent(calendarioPiloto2006CienciasEconomicas);
		piloto2006CienciasEconomicas.setCalendario(calendarioPiloto2006CienciasEconomicas);
		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/noticias");
		Novedad novedadPiloto2006CienciasEconomicas = new Novedad();
		pm.makePersistent(novedadPiloto2006CienciasEconomicas);
		piloto2006CienciasEconomicas.setNovedad(novedadPiloto2006CienciasEconomicas);
		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/pizarron");
		Pizarron pizarronPiloto2006CienciasEconomicas = new Pizarron();
		pm.makePersistent(pizarronPiloto2006CienciasEconomicas);
		piloto2006CienciasEconomicas.setPizarron(pizarronPiloto2006CienciasEconomicas);
		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/FAQ");
		FAQ faqPiloto2006CienciasEconomicas = new FAQ();
		pm.makePersistent(faqPiloto2006CienciasEconomicas);
		piloto2006CienciasEconomicas.setFaq(faqPiloto2006CienciasEconomicas);
		
		
		AulaTipoUsuario aulaTipoUsuarioPiloto2006CienciasEconomicasTutor=new AulaTipoUsuario();
		pm.makePersistent(aulaTipoUsuarioPiloto2006CienciasEconomicasTutor);
		aulaTipoUsuarioPiloto2006CienciasEconomicasTutor.setAula(piloto2006CienciasEconomicas);
		aulaTipoUsuarioPiloto2006CienciasEconomicasTutor.setTipoUsuario(tipoUsuarioTutor);
		
		AulaTipoUsuario aulaTipoUsuarioPiloto2006CienciasEconomicasAlumno=new AulaTipoUsuario();
		pm.makePersistent(aulaTipoUsuarioPiloto2006CienciasEconomicasAlumno);
		aulaTipoUsuarioPiloto2006CienciasEconomicasAlumno.setAula(piloto2006CienciasEconomicas);
		aulaTipoUsuarioPiloto2006CienciasEconomicasAlumno.setTipoUsuario(tipoUsuarioAlumno);
		
		AulaTipoUsuario aulaTipoUsuarioPiloto2006CienciasEconomicasAdministrador=new AulaTipoUsuario();
		pm.makePersistent(aulaTipoUsuarioPiloto2006CienciasEconomicasAdministrador);
		aulaTipoUsuarioPiloto2006CienciasEconomicasAdministrador.setAula(piloto2006CienciasEconomicas);
		aulaTipoUsuarioPiloto2006CienciasEconomicasAdministrador.setTipoUsuario(tipoUsuarioAdministrador);
		
		AulaTipoUsuario aulaTipoUsuarioPiloto2006CienciasEconomicasMonitor=new AulaTipoUsuario();
		pm.makePersistent(aulaTipoUsuarioPiloto2006CienciasEconomicasMonitor);
		aulaTipoUsuarioPiloto2006CienciasEconomicasMonitor.setAula(piloto2006CienciasEconomicas);
		aulaTipoUsuarioPiloto2006CienciasEconomicasMonitor.setTipoUsuario(tipoUsuarioMonitorSiat);
		
		AulaTipoUsuario aulaTipoUsuarioPiloto2006CienciasEconomicasWebMaster=new AulaTipoUsuario();
		pm.makePersistent(aulaTipoUsuarioPiloto2006CienciasEconomicasWebMaster);
		aulaTipoUsuarioPiloto2006CienciasEconomicasWebMaster.setAula(piloto2006CienciasEconomicas);
		aulaTipoUsuarioPiloto2006CienciasEconomicasWebMaster.setTipoUsuario(tipoUsuarioWebMaster);
		
		AulaTipoUsuario aulaTipoUsuarioPiloto2006CienciasEconomicasResponsable=new AulaTipoUsuario();
		pm.makePersistent(aulaTipoUsuarioPiloto2006CienciasEconomicasResponsable);
		aulaTipoUsuarioPiloto2006CienciasEconomicasResponsable.setAula(piloto2006CienciasEconomicas);
		aulaTipoUsuarioPiloto2006CienciasEconomicasResponsable.setTipoUsuario(tipoUsuarioResponsable);
		
		Participante participanteFerreiraaulaPiloto2006CienciasEconomicasMonitor = new Participante();
		pm.makePersistent(participanteFerreiraaulaPiloto2006CienciasEconomicasMonitor);
		participanteFerreiraaulaPiloto2006CienciasEconomicasMonitor.setPersona(personaFerreira);
		participanteFerreiraaulaPiloto2006CienciasEconomicasMonitor.setTipoUsuario(tipoUsuarioMonitorSiat);
		participanteFerreiraaulaPiloto2006CienciasEconomicasMonitor.setEstadoParticipante(null);
		participanteFerreiraaulaPiloto2006CienciasEconomicasMonitor.setAula(piloto2006CienciasEconomicas);
		
		
		Participante participanteFerreiraaulaPiloto2006CienciasEconomicasTutor = new Participante();
		pm.makePersistent(participanteFerreiraaulaPiloto2006CienciasEconomicasTutor);
		participanteFerreiraaulaPiloto2006CienciasEconomicasTutor.setPersona(personaFerreira);
		participanteFerreiraaulaPiloto2006CienciasEconomicasTutor.setTipoUsuario(tipoUsuarioTutor);
		participanteFerreiraaulaPiloto2006CienciasEconomicasTutor.setEstadoParticipante(null);
		participanteFerreiraaulaPiloto2006CienciasEconomicasTutor.setAula(piloto2006CienciasEconomicas);

		Participante participanteMoyetaPiloto2006CienciasEconomicas = new Participante();
		pm.makePersistent(participanteMoyetaPiloto2006CienciasEconomicas);
		participanteMoyetaPiloto2006CienciasEconomicas.setPersona(personaGala);
		participanteMoyetaPiloto2006CienciasEconomicas.setTipoUsuario(tipoUsuarioResponsable);
		participanteMoyetaPiloto2006CienciasEconomicas.setEstadoParticipante(null);
		participanteMoyetaPiloto2006CienciasEconomicas.setAula(piloto2006CienciasEconomicas);

		Participante participanteMartelottoPiloto2006CienciasEconomicas = new Participante();
		pm.makePersistent(participanteMartelottoPiloto2006CienciasEconomicas);
		participanteMartelottoPiloto2006CienciasEconomicas.setPersona(personaOrtiz);
		participanteMartelottoPiloto2006CienciasEconomicas.setTipoUsuario(tipoUsuarioTutor);
		participanteMartelottoPiloto2006CienciasEconomicas.setEstadoParticipante(null);
		participanteMartelottoPiloto2006CienciasEconomicas.setAula(piloto2006CienciasEconomicas);
		
		
		/* ------------------------ Comision1PilotoCienciasEconomicas ----------------------------*/
		
		
		comision1Piloto2006CienciasEconomicas = new Comision();
		comision1Piloto2006CienciasEconomicas.setNombre("Comision 1");
		pm.makePersistent(comision1Piloto2006CienciasEconomicas);
		
		
		comision1Piloto2006CienciasEconomicas.setTipoAula(tipoAulaCurso);
		comision1Piloto2006CienciasEconomicas.setAulaCompuesta(piloto2006CienciasEconomicas);
		cargarPermisosAlumnoComisionPilotoEconomicas(comision1Piloto2006CienciasEconomicas);
		cargarPermisosTutorComisionPilotoEconomicas(comision1Piloto2006CienciasEconomicas);
		cargarPermisosAdministrativoComisionPilotoEconomicas(comision1Piloto2006CienciasEconomicas);
		cargarPermisosMonitorSIATComisionPilotoEconomicas(comision1Piloto2006CienciasEconomicas);
		cargarPermisosWebMaster(comision1Piloto2006CienciasEconomicas);
		cargarPermisosResponsableComisionPilotoEconomicas(comision1Piloto2006CienciasEconomicas);

		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/actividades/"+PARAMETROS_PAGINAS.ID_COMISION+comision1Piloto2006CienciasEconomicas.getId());
		
		
		MaterialAdicional materialAdicionalComision1Piloto2006CienciasEconomicas = new MaterialAdicional();
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/materialesAdicionales");
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/materialesAdicionales/"+PARAMETROS_PAGINAS.ID_COMISION+comision1Piloto2006CienciasEconomicas.getId());
		materialAdicionalComision1Piloto2006CienciasEconomicas.setNombre(comision1Piloto2006CienciasEconomicas.getId().toString());
		pm.makePersistent(materialAdicionalComision1Piloto2006CienciasEconomicas);
		comision1Piloto2006CienciasEconomicas.setMaterialAdicional(materialAdicionalComision1Piloto2006CienciasEconomicas);
	
		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/pizarron/"+PARAMETROS_PAGINAS.ID_COMISION+comision1Piloto2006CienciasEconomicas.getId());
		Pizarron pizarronComision1Piloto2006CienciasEconomicas = new Pizarron();
		pm.makePersistent(pizarronComision1Piloto2006CienciasEconomicas);
		comision1Piloto2006CienciasEconomicas.setPizarron(pizarronComision1Piloto2006CienciasEconomicas);
		
		
		ParticipanteComision participanteComisionWebMasterComision1Piloto2006CienciasEconomicasMonitor = new ParticipanteComision();
		pm.makePersistent(participanteComisionWebMasterComision1Piloto2006CienciasEconomicasMonitor);
		participanteComisionWebMasterComision1Piloto2006CienciasEconomicasMonitor.setParticipante(participanteWebMAsterPiloto2006CienciasEconomicas);
		participanteComisionWebMasterComision1Piloto2006CienciasEconomicasMonitor.setComision(comision1Piloto2006CienciasEconomicas);
		
		
		ParticipanteComision participanteComisionFerreiraComision1Piloto2006CienciasEconomicasMonitor = new ParticipanteComision();
		pm.makePersistent(participanteComisionFerreiraComision1Piloto2006CienciasEconomicasMonitor);
		participanteComisionFerreiraComision1Piloto2006CienciasEconomicasMonitor.setParticipante(participanteFerreiraaulaPiloto2006CienciasEconomicasMonitor);
		participanteComisionFerreiraComision1Piloto2006CienciasEconomicasMonitor.setComision(comision1Piloto2006CienciasEconomicas);
		
		ParticipanteComision participanteComisionFerreiraComision1Piloto2006CienciasEconomicasTutor = new ParticipanteComision();
		pm.makePersistent(participanteComisionFerreiraComision1Piloto2006CienciasEconomicasTutor);
		participanteComisionFerreiraComision1Piloto2006CienciasEconomicasTutor.setParticipante(participanteFerreiraaulaPiloto2006CienciasEconomicasTutor);
		participanteComisionFerreiraComision1Piloto2006CienciasEconomicasTutor.setComision(comision1Piloto2006CienciasEconomicas);
		
		ParticipanteComision participanteComisionMoyetaComision1Piloto2006CienciasEconomicasResponsable = new ParticipanteComision();
		pm.makePersistent(participanteComisionMoyetaComision1Piloto2006CienciasEconomicasResponsable);
		participanteComisionMoyetaComision1Piloto2006CienciasEconomicasResponsable.setParticipante(participanteMoyetaPiloto2006CienciasEconomicas);
		participanteComisionMoyetaComision1Piloto2006CienciasEconomicasResponsable.setComision(comision1Piloto2006CienciasEconomicas);

		ParticipanteComision participanteComisionMartelottoComision1Piloto2006CienciasEconomicasTutor = new ParticipanteComision();
		pm.makePersistent(participanteComisionMartelottoComision1Piloto2006CienciasEconomicasTutor);
		participanteComisionMartelottoComision1Piloto2006CienciasEconomicasTutor.setParticipante(participanteMartelottoPiloto2006CienciasEconomicas);
		participanteComisionMartelottoComision1Piloto2006CienciasEconomicasTutor.setComision(comision1Piloto2006CienciasEconomicas);
		
		

		/*------------------------ Comision2PilotoCienciasEconomicas ----------------------------*/
		
		
		comision2Piloto2006CienciasEconomicas = new Comision();
		comision2Piloto2006CienciasEconomicas.setNombre("Comision 2");
		pm.makePersistent(comision2Piloto2006CienciasEconomicas);
		
		
		comision2Piloto2006CienciasEconomicas.setTipoAula(tipoAulaCurso);
		comision2Piloto2006CienciasEconomicas.setAulaCompuesta(piloto2006CienciasEconomicas);
		cargarPermisosAlumnoComisionPilotoEconomicas(comision2Piloto2006CienciasEconomicas);
		cargarPermisosTutorComisionPilotoEconomicas(comision2Piloto2006CienciasEconomicas);
		cargarPermisosAdministrativoComisionPilotoEconomicas(comision2Piloto2006CienciasEconomicas);
		cargarPermisosMonitorSIATComisionPilotoEconomicas(comision2Piloto2006CienciasEconomicas);
		cargarPermisosWebMaster(comision2Piloto2006CienciasEconomicas);
		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/actividades/"+PARAMETROS_PAGINAS.ID_COMISION+comision2Piloto2006CienciasEconomicas.getId());
		
		
		MaterialAdicional materialAdicionalcomision2Piloto2006CienciasEconomicas = new MaterialAdicional();
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/materialesAdicionales/"+PARAMETROS_PAGINAS.ID_COMISION+comision2Piloto2006CienciasEconomicas.getId());
		materialAdicionalcomision2Piloto2006CienciasEconomicas.setNombre(comision2Piloto2006CienciasEconomicas.getId().toString());
		pm.makePersistent(materialAdicionalcomision2Piloto2006CienciasEconomicas);
		comision2Piloto2006CienciasEconomicas.setMaterialAdicional(materialAdicionalcomision2Piloto2006CienciasEconomicas);
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/pizarron/"+PARAMETROS_PAGINAS.ID_COMISION+comision2Piloto2006CienciasEconomicas.getId());
		Pizarron pizarroncomision2Piloto2006CienciasEconomicas = new Pizarron();
		pm.makePersistent(pizarroncomision2Piloto2006CienciasEconomicas);
		comision2Piloto2006CienciasEconomicas.setPizarron(pizarroncomision2Piloto2006CienciasEconomicas);
		
		
		ParticipanteComision participanteComisionWebMasterComision2Piloto2006CienciasEconomicasMonitor = new ParticipanteComision();
		pm.makePersistent(participanteComisionWebMasterComision2Piloto2006CienciasEconomicasMonitor);
		participanteComisionWebMasterComision2Piloto2006CienciasEconomicasMonitor.setParticipante(participanteWebMAsterPiloto2006CienciasEconomicas);
		participanteComisionWebMasterComision2Piloto2006CienciasEconomicasMonitor.setComision(comision2Piloto2006CienciasEconomicas);
		
		
		ParticipanteComision participanteComisionFerreiracomision2Piloto2006CienciasEconomicasMonitor = new ParticipanteComision();
		pm.makePersistent(participanteComisionFerreiracomision2Piloto2006CienciasEconomicasMonitor);
		participanteComisionFerreiracomision2Piloto2006CienciasEconomicasMonitor.setParticipante(participanteFerreiraaulaPiloto2006CienciasEconomicasMonitor);
		participanteComisionFerreiracomision2Piloto2006CienciasEconomicasMonitor.setComision(comision2Piloto2006CienciasEconomicas);
		
		ParticipanteComision participanteComisionFerreiracomision2Piloto2006CienciasEconomicasTutor = new ParticipanteComision();
		pm.makePersistent(participanteComisionFerreiracomision2Piloto2006CienciasEconomicasTutor);
		participanteComisionFerreiracomision2Piloto2006CienciasEconomicasTutor.setParticipante(participanteFerreiraaulaPiloto2006CienciasEconomicasTutor);
		participanteComisionFerreiracomision2Piloto2006CienciasEconomicasTutor.setComision(comision2Piloto2006CienciasEconomicas);
		
		ParticipanteComision participanteComisionMoyetaComision2Piloto2006CienciasEconomicasResponsable = new ParticipanteComision();
		pm.makePersistent(participanteComisionMoyetaComision2Piloto2006CienciasEconomicasResponsable);
		participanteComisionMoyetaComision2Piloto2006CienciasEconomicasResponsable.setParticipante(participanteMoyetaPiloto2006CienciasEconomicas);
		participanteComisionMoyetaComision2Piloto2006CienciasEconomicasResponsable.setComision(comision2Piloto2006CienciasEconomicas);

		ParticipanteComision participanteComisionMartelottocomision2Piloto2006CienciasEconomicasTutor = new ParticipanteComision();
		pm.makePersistent(participanteComisionMartelottocomision2Piloto2006CienciasEconomicasTutor);
		participanteComisionMartelottocomision2Piloto2006CienciasEconomicasTutor.setParticipante(participanteMartelottoPiloto2006CienciasEconomicas);
		participanteComisionMartelottocomision2Piloto2006CienciasEconomicasTutor.setComision(comision2Piloto2006CienciasEconomicas);
		
		
		 //----------------------------Alumnos de Piloto 2006 Ciencias Economicas---------------------------//
		
		cargarAlumnosPilotoEconomicas2006();
		
	}
	
}
