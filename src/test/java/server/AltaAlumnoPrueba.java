package server;

import java.util.Vector;

import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Persona;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;
import server.secretaria.aula.ControlArchivos;
import server.secretaria.aula.ControlConfigurarPermisosAula;
import utils.ObtenerValorVariableEntorno;

/**
 * Lo que la secretaria del aula hace antes de las pruebas de actividades y evaluaciones: habilita
 * la herramienta Evaluaciones en la comision, da los permisos de esas herramientas al equipo
 * (WebMaster) y a los alumnos (como HelperConfigurarPermisosAula.crearModificarPermiso), y da de
 * alta un alumno como la carga de alumnos desde archivo (ControlArchivos: sin correo su clave son
 * los ultimos 5 digitos del documento), asignado a la comision. Argumentos: documento, id del
 * aula, id de la comision, id de quien lo carga.
 */
public class AltaAlumnoPrueba {

	private static final String[] DOCENTE = { RECURSOS.EVALUACIONES, RECURSOS.GESTION_EXAMEN, RECURSOS.GESTION_AUTOEXAMEN,
			RECURSOS.GESTION_CUESTIONARIO, RECURSOS.CORRECCION_EXAMEN };
	private static final String[] ALUMNO = { RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, RECURSOS.CALIFICACIONES_VISTA_ALUMNO,
			RECURSOS.EVALUACIONES, RECURSOS.REALIZAR_EXAMEN, RECURSOS.REALIZAR_AUTOEXAMEN, RECURSOS.REALIZAR_CUESTIONARIO };

	private static Persistencia persistencia;

	public static void main(String[] args) throws Exception {
		// The file is read from the real HOME_SIAT. When CampusPrueba runs this class, HOME_SIAT
		// is its temporary copy, so everything below works on the test base.
		String archivoIni = ObtenerValorVariableEntorno.getValorVariabkle("HOME_SIAT") + "/configuracion/siatReloaded.ini";
		Server.iniciar(archivoIni);
		Singleton.iniciar(archivoIni);
		Class.forName(Singleton.driver);
		persistencia = new Persistencia();
		persistencia.crearTransaccion();
		Long idAula = Long.valueOf(args[1]);
		Aula comision = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Comision", Long.valueOf(args[2]));
		new ControlConfigurarPermisosAula(persistencia).agregarHerramientaAulas(new Object[] { comision },
				(TipoRecurso) primero("TipoRecurso", "nombre", TIPO_RECURSO.EVALUACIONES), "comision");
		for (int i = 0; i < DOCENTE.length; i++)
			permiso(comision, TIPO_USUARIOS.WEBMASTER, DOCENTE[i]);
		for (int i = 0; i < ALUMNO.length; i++)
			permiso(comision, TIPO_USUARIOS.ALUMNO, ALUMNO[i]);
		ControlArchivos controlArchivos = new ControlArchivos(persistencia);
		Object[] alta = controlArchivos.crearPersonaDesdeArchivo("DNI", args[0], "Alumno", "Prueba" + args[0], idAula, "true", "-",
				Long.valueOf(args[3]));
		// The person created by the load is expected at index 1 of the returned array.
		controlArchivos.asignarComisionAAlumno((Persona) alta[1], idAula, comision.getId());
		// Every change goes into the single transaction opened above. Nothing is committed unless
		// all earlier steps finish without an exception.
		persistencia.commit();
		// Exit code 0 is what correrClase returns to the test.
		System.exit(0);
	}

	private static void permiso(Aula aula, String tipoUsuario, String recurso) throws Exception {
		// If the classroom already has a permission for this user type and resource, nothing is
		// added. Running the class again therefore creates no duplicate permissions.
		if (persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", "aula.id==" + aula.getId()
				+ " && tipoUsuario.nombre==\"" + tipoUsuario + "\" && recurso.nombre==\"" + recurso + "\"").size() > 0)
			return;
		PermisoAcceso permisoAcceso = new PermisoAcceso();
		permisoAcceso.setRecurso((Recurso) primero("Recurso", "nombre", recurso));
		permisoAcceso.setTipoPermiso((TipoPermiso) primero("TipoPermiso", "descripcion", TIPO_PERMISOS.ESCRITURA));
		permisoAcceso.setAula(aula);
		permisoAcceso.setTipoUsuario((TipoUsuario) primero("TipoUsuario", "nombre", tipoUsuario));
		persistencia.hacerPersistente(permisoAcceso);
	}

	private static Object primero(String clase, String campo, String valor) throws Exception {
		Vector resultado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio." + clase, campo + "==\"" + valor + "\"");
		// If nothing matches the filter, this throws. If several rows match, the first one
		// returned is used.
		return resultado.elementAt(0);
	}
}
