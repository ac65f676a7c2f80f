package persistencia.dominio;

import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTADO_NOTAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_USUARIOS;
import javax.jdo.PersistenceManager;

public class Test
{

	public static PersistenceManager pm = null;
	
	static TipoUsuario tipoUsuarioAlumno = null;
	static TipoUsuario tipoUsuarioTutor = null;
	static TipoUsuario tipoUsuarioVeedor = null;
	static TipoUsuario tipoUsuarioAdministrador = null;
	static TipoUsuario tipoUsuarioAdministradorMateriales = null;
	static TipoUsuario tipoUsuarioDocente = null;
	static TipoUsuario tipoUsuarioDirector = null;
	static TipoUsuario tipoUsuarioMonitorSiat = null;
	static TipoUsuario tipoUsuarioWebMaster = null;
	static TipoUsuario tipoUsuarioResponsable = null;
	static TipoUsuario tipoUsuarioInvitado = null;
	static TipoUsuario tipoUsuarioColaborador = null;
	static TipoUsuario tipoUsuarioCoordinador = null;
	static TipoAula tipoAulaCurso = null;
	static TipoAula tipoAulaComision = null;
	static TipoAula tipoAulaOrganizacionGrado = null;
	static TipoAula tipoAulaOrganizacionPosGrado = null;
	static TipoAula tipoAulaFacultad = null;
	static TipoAula tipoAulaCampus = null;
	static EstadoAula estadoAulaPreInscripcion = null;
	static EstadoAula estadoAulaEnPreparacion = null;
	static EstadoAula estadoAulaActivo = null;
	static EstadoAula estadoAulaSeleccion = null;
	static EstadoAula estadoAulaFinalizado = null;
	static EstadoAula estadoAulaEliminado = null;
	static EstadoNota estadoNotaCerrada = null;
	static EstadoNota estadoNotaAbierta = null;
	static Persona personaZorzan = null;

	private static void cargarTiposUsuario() {
		// Crear los tipos de usuario
		tipoUsuarioAlumno = new TipoUsuario();
		tipoUsuarioAlumno.setNombre(TIPO_USUARIOS.ALUMNO);
		tipoUsuarioAlumno.setNombrePlural(TEXTOS.ALUMNOS);
		tipoUsuarioTutor = new TipoUsuario();
		tipoUsuarioTutor.setNombre(TIPO_USUARIOS.TUTOR);
		tipoUsuarioTutor.setNombrePlural(TEXTOS.TUTORES);
		tipoUsuarioVeedor = new TipoUsuario();
		tipoUsuarioVeedor.setNombre(TIPO_USUARIOS.VEEDOR);
		tipoUsuarioVeedor.setNombrePlural(TEXTOS.VEEDORES);
		tipoUsuarioAdministrador = new TipoUsuario();
		tipoUsuarioAdministrador.setNombre(TIPO_USUARIOS.ADMINISTRADOR);
		tipoUsuarioAdministrador.setNombrePlural(TEXTOS.ADMINISTRADORES);
		tipoUsuarioAdministradorMateriales = new TipoUsuario();
		tipoUsuarioAdministradorMateriales.setNombre(TIPO_USUARIOS.ADMINISTRADOR_MATERIALES);
		tipoUsuarioAdministradorMateriales.setNombrePlural(TEXTOS.ADMINISTRADORES);
		tipoUsuarioDocente = new TipoUsuario();
		tipoUsuarioDocente.setNombre(TIPO_USUARIOS.DOCENTE);
		tipoUsuarioDocente.setNombrePlural(TEXTOS.DOCENTES);
		tipoUsuarioDirector = new TipoUsuario();
		tipoUsuarioDirector.setNombre(TIPO_USUARIOS.DIRECTOR);
		tipoUsuarioDirector.setNombrePlural(TEXTOS.DIRECTORES);
		tipoUsuarioMonitorSiat = new TipoUsuario();
		tipoUsuarioMonitorSiat.setNombre(TIPO_USUARIOS.MONITOR_SIAT);
		tipoUsuarioMonitorSiat.setNombrePlural(TEXTOS.MONITORES_SIAT);
		tipoUsuarioWebMaster = new TipoUsuario();
		tipoUsuarioWebMaster.setNombre(TIPO_USUARIOS.WEBMASTER);
		tipoUsuarioWebMaster.setNombrePlural(TIPO_USUARIOS.WEBMASTER);
		tipoUsuarioResponsable = new TipoUsuario();
		tipoUsuarioResponsable.setNombre(TIPO_USUARIOS.RESPONSABLE);
		tipoUsuarioResponsable.setNombrePlural(TEXTOS.RESPONSABLES);
		tipoUsuarioInvitado = new TipoUsuario();
		tipoUsuarioInvitado.setNombre(TIPO_USUARIOS.INVITADO);
		tipoUsuarioInvitado.setNombrePlural(TEXTOS.INVITADOS);
		tipoUsuarioColaborador = new TipoUsuario();
		tipoUsuarioColaborador.setNombre(TIPO_USUARIOS.COLABORADOR);
		tipoUsuarioColaborador.setNombrePlural(TEXTOS.COLABORADORES);
		tipoUsuarioCoordinador = new TipoUsuario();
		tipoUsuarioCoordinador.setNombre(TIPO_USUARIOS.COORDINADOR);
		tipoUsuarioCoordinador.setNombrePlural(TEXTOS.COORDINADORES);

		// Hacer persistentes a los tipos de usuarios
		pm.makePersistent(tipoUsuarioAdministrador);
		pm.makePersistent(tipoUsuarioAdministradorMateriales);
		pm.makePersistent(tipoUsuarioDocente);
		pm.makePersistent(tipoUsuarioAlumno);
		pm.makePersistent(tipoUsuarioDirector);
		pm.makePersistent(tipoUsuarioTutor);
		pm.makePersistent(tipoUsuarioVeedor);
		pm.makePersistent(tipoUsuarioMonitorSiat);
		pm.makePersistent(tipoUsuarioResponsable);
		pm.makePersistent(tipoUsuarioInvitado);
		pm.makePersistent(tipoUsuarioColaborador);
		pm.makePersistent(tipoUsuarioCoordinador);
	}

	private static Participante cargarWebMaster(Aula aula) {
		// Crear al webmaster como participante del aula
		Participante i;
		i = new Participante();
		pm.makePersistent(i);
		i.setPersona(personaZorzan);
		i.setTipoUsuario(tipoUsuarioWebMaster);
		i.setAula(aula);
		return i;
	}

	private static void cargarEstadoDeNotas() {
		// Crear estado de notas
		estadoNotaAbierta = new EstadoNota();
		estadoNotaAbierta.setDescripcion(ESTADO_NOTAS.ABIERTA);
		estadoNotaCerrada = new EstadoNota();
		estadoNotaCerrada.setDescripcion(ESTADO_NOTAS.CERRADA);
		pm.makePersistent(estadoNotaAbierta);
		pm.makePersistent(estadoNotaCerrada);
	}

	private static void cargarEstadoDeAulas() {
		estadoAulaPreInscripcion = new EstadoAula();
		estadoAulaPreInscripcion.setDescripcion(ESTADO_AULAS.PRE_INSCRIPCION);
		estadoAulaEnPreparacion = new EstadoAula();
		estadoAulaEnPreparacion.setDescripcion(ESTADO_AULAS.EN_PREPARACION);
		estadoAulaActivo = new EstadoAula();
		estadoAulaActivo.setDescripcion(ESTADO_AULAS.ACTIVO);
		estadoAulaSeleccion = new EstadoAula();
		estadoAulaSeleccion.setDescripcion(ESTADO_AULAS.SELECCION);
		estadoAulaFinalizado = new EstadoAula();
		estadoAulaFinalizado.setDescripcion(ESTADO_AULAS.FINALIZADO);
		estadoAulaEliminado = new EstadoAula();
		estadoAulaEliminado.setDescripcion(ESTADO_AULAS.ELIMINADO);
		pm.makePersistent(estadoAulaPreInscripcion);
		pm.makePersistent(estadoAulaEnPreparacion);
		pm.makePersistent(estadoAulaActivo);
		pm.makePersistent(estadoAulaSeleccion);
		pm.makePersistent(estadoAulaFinalizado);
		pm.makePersistent(estadoAulaEliminado);

	}

	private static void cargarTiposDeAulas() {
		tipoAulaCurso = new TipoAula();
		tipoAulaCurso.setNombre(TIPO_AULAS.CURSO);
		
		tipoAulaComision = new TipoAula();
		tipoAulaComision.setNombre(TIPO_AULAS.COMISION);
		
		tipoAulaOrganizacionGrado = new TipoAula();
		tipoAulaOrganizacionGrado.setNombre(TIPO_AULAS.ORGANIZACION_GRADO);
		
		tipoAulaOrganizacionPosGrado = new TipoAula();
		tipoAulaOrganizacionPosGrado.setNombre(TIPO_AULAS.ORGANIZACION_POSGRADO);
				
		tipoAulaFacultad = new TipoAula();
		tipoAulaFacultad.setNombre(TIPO_AULAS.FACULTAD);
		
		tipoAulaCampus = new TipoAula();
		tipoAulaCampus.setNombre(TIPO_AULAS.CAMPUS);
		
		pm.makePersistent(tipoAulaComision);
		pm.makePersistent(tipoAulaCurso);
		pm.makePersistent(tipoAulaFacultad);
		pm.makePersistent(tipoAulaOrganizacionGrado);
		pm.makePersistent(tipoAulaOrganizacionPosGrado);
	}
}
