package persistencia.dominio;

import javax.jdo.PersistenceManager;
import utils.Utils;

public class Test {
	public static PersistenceManager pm = null;

	static TipoPermiso tipoPermisoNinguno = null;
	static TipoPermiso tipoPermisoLectura = null;
	static TipoPermiso tipoPermisoEscritura = null;

	static Recurso recursoChat = null;
	static Recurso recursoInicio = null;
	static Recurso recursoFaq = null;
	static Recurso recursoPizarron = null;
	static Recurso recursoForoOpinion = null;
	static Recurso recursoForoAsunto = null;
	static Recurso recursoEstadisticas = null;
	static Recurso recursoEstadisticasAccesos = null;
	static Recurso recursoActividades = null;
	static Recurso recursoCalificacionesVistaAlumno = null;
	static Recurso recursoCalificacionesVistaTutor = null;
	static Recurso recursoEnviarActividadesYVerCalificaciones = null;

	static Recurso recursoMaterial = null;
	static Recurso recursoMaterialAdicional = null;
	static Recurso recursoSoftware = null;
	static Recurso recursoBibliografia = null;
	static Recurso recursoEnlaces = null;
	static Recurso recursoNoticias = null;
	static Recurso recursoSecretaria = null;
	static Recurso recursoDatosPersonales = null;
	static Recurso recursoInformacion = null;
	static Recurso recursoCalendario = null;
	static Recurso recursoAlertas = null;
	static Recurso recursoContactos = null;

	static Recurso recursoSeguimiento = null;

	static public void cargarPermisosResponsableComision(Aula aulaCurso) {
		crearPermisoResponsable(aulaCurso, recursoAlertas, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoCalendario,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoChat, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoDatosPersonales,
				tipoPermisoNinguno);
		crearPermisoResponsable(aulaCurso, recursoEstadisticas,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoEstadisticasAccesos,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoFaq, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoForoOpinion,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoForoAsunto,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoInformacion,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoInicio, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoMaterial, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoBibliografia,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoEnlaces, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoSoftware, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoMaterialAdicional,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoActividades,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoCalificacionesVistaTutor,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoNoticias, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoPizarron, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoSecretaria,
				tipoPermisoEscritura);
		crearPermisoResponsable(aulaCurso, recursoContactos, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoSeguimiento,
				tipoPermisoNinguno);
	}

	static public void cargarPermisosAlumnoComision(Aula aulaCurso) {
		crearPermisoAlumno(aulaCurso, recursoAlertas, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoCalendario, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoChat, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoDatosPersonales,
				tipoPermisoNinguno);
		crearPermisoAlumno(aulaCurso, recursoEstadisticas, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoEstadisticasAccesos,
				tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso,
				recursoEnviarActividadesYVerCalificaciones,
				tipoPermisoEscritura);
		crearPermisoAlumno(aulaCurso, recursoActividades, tipoPermisoEscritura);
		crearPermisoAlumno(aulaCurso, recursoCalificacionesVistaAlumno,
				tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoFaq, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoAlumno(aulaCurso, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoInformacion, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoInicio, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoMaterial, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoBibliografia, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoEnlaces, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoSoftware, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoMaterialAdicional,
				tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoNoticias, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoPizarron, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoSecretaria, tipoPermisoNinguno);
		crearPermisoAlumno(aulaCurso, recursoContactos, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoSeguimiento, tipoPermisoLectura);
	}

	static public void cargarPermisosAdministrativoComision(Aula aulaCurso) {
		crearPermisoAdministrador(aulaCurso, recursoAlertas, tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoCalendario,
				tipoPermisoEscritura);
		crearPermisoAdministrador(aulaCurso, recursoChat, tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoDatosPersonales,
				tipoPermisoNinguno);
		crearPermisoAdministrador(aulaCurso, recursoEstadisticas,
				tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoEstadisticasAccesos,
				tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoFaq, tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoForoOpinion,
				tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoForoAsunto,
				tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoInformacion,
				tipoPermisoEscritura);
		crearPermisoAdministrador(aulaCurso, recursoInicio, tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoMaterial, tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoBibliografia,
				tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoEnlaces, tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoSoftware, tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoMaterialAdicional,
				tipoPermisoEscritura);
		crearPermisoAdministrador(aulaCurso, recursoActividades,
				tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoCalificacionesVistaTutor,
				tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoNoticias, tipoPermisoEscritura);
		crearPermisoAdministrador(aulaCurso, recursoPizarron, tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoSecretaria,
				tipoPermisoEscritura);
		crearPermisoAdministrador(aulaCurso, recursoContactos, tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoSeguimiento,
				tipoPermisoNinguno);
	}

	static public void cargarPermisosAsesorComision(Aula aulaCurso) {
		crearPermisoDirector(aulaCurso, recursoAlertas, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoCalendario, tipoPermisoEscritura);
		crearPermisoDirector(aulaCurso, recursoChat, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoDatosPersonales, tipoPermisoNinguno);
		crearPermisoDirector(aulaCurso, recursoEstadisticas, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoEstadisticasAccesos,
				tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoFaq, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoForoOpinion, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoInformacion, tipoPermisoEscritura);
		crearPermisoDirector(aulaCurso, recursoInicio, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoMaterial, tipoPermisoEscritura);
		crearPermisoDirector(aulaCurso, recursoBibliografia, tipoPermisoEscritura);
		crearPermisoDirector(aulaCurso, recursoEnlaces, tipoPermisoEscritura);
		crearPermisoDirector(aulaCurso, recursoSoftware, tipoPermisoEscritura);
		crearPermisoDirector(aulaCurso, recursoMaterialAdicional,
				tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoActividades, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoCalificacionesVistaTutor,
				tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoNoticias, tipoPermisoEscritura);
		crearPermisoDirector(aulaCurso, recursoPizarron, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoSecretaria, tipoPermisoEscritura);
		crearPermisoDirector(aulaCurso, recursoContactos, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoSeguimiento, tipoPermisoNinguno);
	}

	static Organizacion organizacionPosgrado = null;
	static Curso curso1 = null;
	static Curso curso2 = null;
	static Persona personaZorzan = null;
	static Persona personaThuer = null;

	static public void cargarNoticias() {
		Novedad novedad1OrganizacionPosgrado = new Novedad();
		Novedad novedad2OrganizacionPosgrado = new Novedad();
		Novedad novedadOrganizacionPosgrado2 = new Novedad();
		Novedad novedadCurso1 = new Novedad();
		Novedad novedadCurso2 = new Novedad();
		Novedad novedadCurso3 = new Novedad();
		Novedad novedadCurso4 = new Novedad();

		pm.makePersistent(novedad1OrganizacionPosgrado);
		pm.makePersistent(novedadOrganizacionPosgrado2);
		pm.makePersistent(novedadCurso1);
		pm.makePersistent(novedadCurso2);
		pm.makePersistent(novedadCurso3);
		pm.makePersistent(novedadCurso4);

		organizacionPosgrado.setNovedad(novedad1OrganizacionPosgrado);
		Texto texto = new Texto();
		texto.setPersona(personaZorzan);
		texto.setTitulo("Noticia 1 Organizacion de posgrado");
		texto.setFecha(Utils.hoySqlDate());
		texto
				.setContenido("<p>Contenido </p>\n <p>Noticia 1 Organizacion de posgrado</p>\n");
		texto.setComunicacion(novedad1OrganizacionPosgrado);
		pm.makePersistent(texto);
		texto = new Texto();
		texto.setPersona(personaThuer);
		texto.setTitulo("Noticia 2 Organizacion de posgrado");
		texto.setFecha(Utils.hoySqlDate());
		texto
				.setContenido("<p>Contenido Noticia 2</p>\n <p>Noticia 2 Organizacion de posgrado</p>\n");
		texto.setComunicacion(novedad1OrganizacionPosgrado);
		pm.makePersistent(texto);
		texto = new Texto();
		texto.setPersona(personaThuer);
		texto.setTitulo("Noticia 3 Organizacion de posgrado");
		texto.setFecha(Utils.hoySqlDate());
		texto
				.setContenido("<p>Contenido Noticia 3</p>\n <p>Noticia 3 Organizacion de posgrado</p>\n");
		texto.setComunicacion(novedad1OrganizacionPosgrado);
		pm.makePersistent(texto);
		texto = new Texto();
		texto.setPersona(personaThuer);
		texto.setTitulo("Noticia 4 Organizacion de posgrado");
		texto.setFecha(Utils.hoySqlDate());
		texto
				.setContenido("<p>Contenido Noticia 4</p>\n <p>Noticia 4 Organizacion de posgrado</p>\n");
		texto.setComunicacion(novedad1OrganizacionPosgrado);
		pm.makePersistent(texto);
		texto = new Texto();
		texto.setPersona(personaThuer);
		texto.setTitulo("Noticia 5 Organizacion de posgrado");
		texto.setFecha(Utils.hoySqlDate());
		texto
				.setContenido("<p>Contenido Noticia 5</p>\n <p>Noticia 5 Organizacion de posgrado</p>\n");
		texto.setComunicacion(novedad1OrganizacionPosgrado);
		pm.makePersistent(texto);
		texto = new Texto();
		texto.setPersona(personaThuer);
		texto.setTitulo("Noticia 6 Organizacion de posgrado");
		texto.setFecha(Utils.hoySqlDate());
		texto
				.setContenido("<p>Contenido Noticia 6</p>\n <p>Noticia 6 Organizacion de posgrado</p>\n");
		texto.setComunicacion(novedad1OrganizacionPosgrado);
		pm.makePersistent(texto);
		texto = new Texto();
		texto.setPersona(personaThuer);
		texto.setTitulo("Noticia 7 Organizacion de posgrado");
		texto.setFecha(Utils.hoySqlDate());
		texto
				.setContenido("<p>Contenido Noticia 7</p>\n <p>Noticia 7 Organizacion de posgrado</p>\n");
		texto.setComunicacion(novedad1OrganizacionPosgrado);
		pm.makePersistent(texto);
		texto = new Texto();
		texto.setPersona(personaThuer);
		texto.setTitulo("Noticia 8 Organizacion de posgrado");
		texto.setFecha(Utils.hoySqlDate());
		texto
				.setContenido("<p>Contenido Noticia 8</p>\n <p>Noticia 8 Organizacion de posgrado</p>\n");
		texto.setComunicacion(novedad1OrganizacionPosgrado);
		pm.makePersistent(texto);

		curso1.setNovedad(novedadCurso1);

		texto = new Texto();
		texto.setPersona(personaZorzan);
		texto.setTitulo("Noticia 1 Curso 1");
		texto.setFecha(Utils.hoySqlDate());
		texto.setContenido("<p>Contenido </p>\n <p>Noticia 1 Curso 1</p>\n");
		texto.setComunicacion(novedadCurso1);
		pm.makePersistent(texto);
		texto = new Texto();

	}

	static public void cargarForos() {
		Foro foroOrganizacionPosgrado = new Foro();
		foroOrganizacionPosgrado.setAsunto("Foro Organizacion Posgrado");
		foroOrganizacionPosgrado.setFecha(Utils.hoySqlDate());
		pm.makePersistent(foroOrganizacionPosgrado);
		foroOrganizacionPosgrado.setAula(organizacionPosgrado);

		LecturasForo lecturaForo = new LecturasForo();
		pm.makePersistent(lecturaForo);
		lecturaForo.setForo(foroOrganizacionPosgrado);
		lecturaForo.setFechaHora(Utils.hoySqlDate());

		Mensaje mensaje1ForoOrganizacionPosgrado = new Mensaje();
		mensaje1ForoOrganizacionPosgrado
				.setContenido("mensaje1 foro Organizacion Posgrado contenido");
		mensaje1ForoOrganizacionPosgrado
				.setTitulo("mensaje1 foro Organizacion Posgrado titulo");
		mensaje1ForoOrganizacionPosgrado.setFecha(Utils.hoySqlDate());
		
		pm.makePersistent(mensaje1ForoOrganizacionPosgrado);

		mensaje1ForoOrganizacionPosgrado.setPersona(personaThuer);
		mensaje1ForoOrganizacionPosgrado.setForo(foroOrganizacionPosgrado);

		Foro foroCurso1 = new Foro();
		foroCurso1.setAsunto("Foro Curso1");
		foroCurso1.setFecha(Utils.hoySqlDate());
		pm.makePersistent(foroCurso1);
		foroCurso1.setAula(curso1);

		Mensaje mensaje1ForoCurso1 = new Mensaje();
		mensaje1ForoCurso1.setContenido("mensaje1 foro Curso 1 contenido");
		mensaje1ForoCurso1.setTitulo("mensaje1 foro Curso 1 titulo");
		mensaje1ForoCurso1.setFecha(Utils.hoySqlDate());
		pm.makePersistent(mensaje1ForoCurso1);

		mensaje1ForoCurso1.setPersona(personaThuer);
		mensaje1ForoCurso1.setForo(foroCurso1);

		Foro foroCurso2 = new Foro();
		foroCurso2.setAsunto("Foro Curso2");
		foroCurso2.setFecha(Utils.hoySqlDate());
		pm.makePersistent(foroCurso2);
		foroCurso2.setAula(curso2);

		Mensaje mensaje1ForoCurso2 = new Mensaje();
		mensaje1ForoCurso2.setContenido("mensaje1 foro Curso 2 contenido");
		mensaje1ForoCurso2.setTitulo("mensaje1 foro Curso 2 titulo");
		mensaje1ForoCurso2.setFecha(Utils.hoySqlDate());
		pm.makePersistent(mensaje1ForoCurso2);

		mensaje1ForoCurso2.setPersona(personaThuer);
		mensaje1ForoCurso2.setForo(foroCurso2);

		Mensaje mensaje2ForoCurso2 = new Mensaje();
		mensaje2ForoCurso2.setContenido("mensaje2 foro Curso 2 contenido");
		mensaje2ForoCurso2.setTitulo("mensaje2 foro Curso 2 titulo");
		mensaje2ForoCurso2.setFecha(Utils.hoySqlDate());
		pm.makePersistent(mensaje2ForoCurso2);

		mensaje2ForoCurso2.setPersona(personaThuer);
		mensaje2ForoCurso2.setForo(foroCurso2);

		Foro foro2Curso2 = new Foro();
		foro2Curso2.setAsunto("Foro 2 Curso2");
		foro2Curso2.setFecha(Utils.hoySqlDate());
		pm.makePersistent(foro2Curso2);
		foro2Curso2.setAula(curso2);

		Mensaje mensaje1Foro2Curso2 = new Mensaje();
		mensaje1Foro2Curso2.setContenido("mensaje1 foro 2 Curso 2 Contenido");
		mensaje1Foro2Curso2.setTitulo("mensaje1 foro 2 Curso 2 Titulo");
		mensaje1Foro2Curso2.setFecha(Utils.hoySqlDate());
		pm.makePersistent(mensaje1Foro2Curso2);

		mensaje1Foro2Curso2.setPersona(personaThuer);
		mensaje1Foro2Curso2.setForo(foro2Curso2);

	}
}
