package persistencia.dominio;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import java.sql.Timestamp;
import javax.jdo.PersistenceManager;
import utils.Utils;

public class Test {
	
	public static PersistenceManager pm = null;
	
	static Persona personaZorzan = null;
	static Persona personaThuer = null;

	static TipoCalificacion tipoCalificacion1 = null;

	static Curso curso1 = null;
	static Curso curso2 = null;

	static Actividad actividad1Curso1 = null;
	static Actividad actividad2Curso1 = null;
	static Actividad actividad1Curso2 = null;
	static Actividad actividad2Curso2 = null;

	static Nota nota1Actividad1Curso1 = null;
	static Nota nota2Actividad1Curso1 = null;
	static Nota nota1Actividad2Curso1 = null;
	static Nota nota1Actividad1Curso2 = null;
	static Nota nota2Actividad1Curso2 = null;
	static Nota nota1Actividad2Curso2 = null;

	static Archivo archivoNota1Actividad1Curso1 = null;
	static Archivo archivoNota2Actividad1Curso1 = null;
	static Archivo archivoNota1Actividad2Curso1 = null;
	static Archivo archivoNota1Actividad1Curso2 = null;
	static Archivo archivoNota2Actividad1Curso2 = null;
	static Archivo archivoNota1Actividad2Curso2 = null;

	static EstadoNota estadoNotaCerrada = null;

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
	static Recurso recursoRecibirYEvaluarActividades = null;
	static Recurso recursoEvaluarActividades = null;
	static Recurso recursoCrearActividades = null;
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
	static Recurso recursoAdministracion = null;

	private static void cargarActividadesYNotas(){

		actividad1Curso1 = new Actividad();
		actividad1Curso1.setDescripcion("actividad1Curso1");
		actividad1Curso1.setFechaApertura(Utils.hoySqlDate());
		Timestamp fechacierre = Utils.hoySqlDate();
		// three days after today
		fechacierre.setTime(Utils.hoySqlDate().getTime() + 259200000L);
		actividad1Curso1.setFechaCierre(fechacierre);
		pm.makePersistent(actividad1Curso1);

		actividad2Curso1 = new Actividad();
		actividad2Curso1.setDescripcion("actividad2Curso1");
		actividad2Curso1.setFechaApertura(Utils.hoySqlDate());
		actividad2Curso1.setFechaCierre(fechacierre);
		pm.makePersistent(actividad2Curso1);

		actividad1Curso2 = new Actividad();
		actividad1Curso2.setDescripcion("actividad1Curso2");
		actividad1Curso2.setFechaApertura(Utils.hoySqlDate());
		actividad1Curso2.setFechaCierre(fechacierre);
		pm.makePersistent(actividad1Curso2);

		actividad2Curso2 = new Actividad();
		actividad2Curso2.setDescripcion("actividad2Curso2");
		actividad2Curso2.setFechaApertura(Utils.hoySqlDate());
		actividad2Curso2.setFechaCierre(fechacierre);
		pm.makePersistent(actividad2Curso2);


		nota1Actividad1Curso1 = new Nota();
		nota1Actividad1Curso1.setFecha(Utils.hoySqlDate());
		pm.makePersistent(nota1Actividad1Curso1);
		nota1Actividad1Curso1.setEstadoNota(estadoNotaCerrada);

		nota2Actividad1Curso1 = new Nota();
		nota2Actividad1Curso1.setFecha(Utils.hoySqlDate());
		pm.makePersistent(nota2Actividad1Curso1);
		nota2Actividad1Curso1.setEstadoNota(estadoNotaCerrada);

		nota1Actividad2Curso1 = new Nota();
		nota1Actividad2Curso1.setFecha(Utils.hoySqlDate());
		pm.makePersistent(nota1Actividad2Curso1);
		nota1Actividad2Curso1.setEstadoNota(estadoNotaCerrada);

		nota1Actividad1Curso2 = new Nota();
		nota1Actividad1Curso2.setFecha(Utils.hoySqlDate());
		pm.makePersistent(nota1Actividad1Curso2);
		nota1Actividad1Curso2.setEstadoNota(estadoNotaCerrada);

		nota2Actividad1Curso2 = new Nota();
		nota2Actividad1Curso2.setFecha(Utils.hoySqlDate());
		pm.makePersistent(nota2Actividad1Curso2);
		nota2Actividad1Curso2.setEstadoNota(estadoNotaCerrada);

		nota1Actividad2Curso2 = new Nota();
		nota1Actividad2Curso2.setFecha(Utils.hoySqlDate());
		pm.makePersistent(nota1Actividad2Curso2);
		nota1Actividad2Curso2.setEstadoNota(estadoNotaCerrada);

		archivoNota1Actividad1Curso1 = new Archivo(); 
		archivoNota1Actividad1Curso1.setNombre("archivoNota1Actividad1Curso1");
		archivoNota1Actividad1Curso1.setTamanio(8.9f);
		pm.makePersistent(archivoNota1Actividad1Curso1);

		archivoNota2Actividad1Curso1 = new Archivo(); 
		archivoNota2Actividad1Curso1.setNombre("archivoNota2Actividad1Curso1");
		archivoNota2Actividad1Curso1.setTamanio(78.9f);
		pm.makePersistent(archivoNota2Actividad1Curso1);

		archivoNota1Actividad2Curso1 = new Archivo(); 
		archivoNota1Actividad2Curso1.setNombre("archivoNota1Actividad2Curso1");
		archivoNota1Actividad2Curso1.setTamanio(38.9f);
		pm.makePersistent(archivoNota1Actividad2Curso1);

		archivoNota1Actividad1Curso2 = new Archivo(); 
		archivoNota1Actividad1Curso2.setNombre("archivoNota1Actividad1Curso2");
		archivoNota1Actividad1Curso2.setTamanio(8.93f);
		pm.makePersistent(archivoNota1Actividad1Curso2);

		archivoNota2Actividad1Curso2 = new Archivo(); 
		archivoNota2Actividad1Curso2.setNombre("archivoNota2Actividad1Curso2");
		archivoNota2Actividad1Curso2.setTamanio(328.93f);
		pm.makePersistent(archivoNota2Actividad1Curso2);

		archivoNota1Actividad2Curso2 = new Archivo(); 
		archivoNota1Actividad2Curso2.setNombre("archivoNota1Actividad2Curso2");
		archivoNota1Actividad2Curso2.setTamanio(3238.93f);
		pm.makePersistent(archivoNota1Actividad2Curso2);

		actividad1Curso1.setAula(curso1);
		actividad1Curso1.setTipoCalificacion(tipoCalificacion1);

		actividad1Curso2.setAula(curso2);
		actividad1Curso2.setTipoCalificacion(tipoCalificacion1);

		actividad2Curso1.setAula(curso1);
		actividad2Curso1.setTipoCalificacion(tipoCalificacion1);

		actividad2Curso2.setAula(curso2);
		actividad2Curso2.setTipoCalificacion(tipoCalificacion1);

		nota1Actividad1Curso1.setActividad(actividad1Curso1);
		nota1Actividad1Curso1.setArchivo(archivoNota1Actividad1Curso1);
		nota1Actividad1Curso1.setPersona(personaThuer);

		nota2Actividad1Curso1.setActividad(actividad1Curso1);
		nota2Actividad1Curso1.setArchivo(archivoNota2Actividad1Curso1);
		nota2Actividad1Curso1.setPersona(personaZorzan);

		nota1Actividad2Curso1.setActividad(actividad2Curso1);
		nota1Actividad2Curso1.setArchivo(archivoNota1Actividad2Curso1);
		nota1Actividad2Curso1.setPersona(personaThuer);

		nota1Actividad1Curso2.setActividad(actividad1Curso2);
		nota1Actividad1Curso2.setArchivo(archivoNota1Actividad1Curso2);
		nota1Actividad1Curso2.setPersona(personaThuer);

		nota2Actividad1Curso2.setActividad(actividad1Curso2);
		nota2Actividad1Curso2.setArchivo(archivoNota2Actividad1Curso2);
		nota2Actividad1Curso2.setPersona(personaZorzan);

		nota1Actividad2Curso2.setActividad(actividad2Curso2);
		nota1Actividad2Curso2.setArchivo(archivoNota1Actividad2Curso2);
		nota1Actividad2Curso2.setPersona(personaThuer);
	}

	private static void cargarRecursos(){
		recursoChat = new Recurso();
		recursoChat.setNombre(RECURSOS.CHAT);
		recursoChat.setDescripcion(RECURSOS.CHAT);
		recursoChat.setOrden(new Long(5));


		recursoInicio = new Recurso();
		recursoInicio.setNombre(RECURSOS.INICIO);
		recursoInicio.setDescripcion(TEXTOS.AULA_VIRTUAL);

		recursoFaq = new Recurso();
		recursoFaq.setNombre(RECURSOS.FAQ);
		recursoFaq.setDescripcion(TEXTOS.PREGUNTAS_FRECUENTES);
		recursoFaq.setOrden(new Long(7));

		recursoPizarron = new Recurso();
		recursoPizarron.setNombre(RECURSOS.PIZARRON);
		recursoPizarron.setDescripcion(RECURSOS.PIZARRON);

		recursoNoticias = new Recurso();
		recursoNoticias.setNombre(RECURSOS.NOTICIAS);
		recursoNoticias.setDescripcion(RECURSOS.NOTICIAS);
		recursoNoticias.setOrden(new Long(6));

		recursoForoOpinion = new Recurso();
		recursoForoOpinion.setNombre(RECURSOS.FORO_OPINION);
		recursoForoOpinion.setDescripcion(RECURSOS.FORO_OPINION);
		recursoForoOpinion.setOrden(new Long(2));

		recursoForoAsunto = new Recurso();
		recursoForoAsunto.setNombre(RECURSOS.FORO_ASUNTO);
		recursoForoAsunto.setDescripcion(TEXTOS.FORO);		
		recursoForoAsunto.setOrden(new Long(3));

		recursoEstadisticas = new Recurso();
		recursoEstadisticas.setNombre(RECURSOS.ESTADISTICAS);
		recursoEstadisticas.setDescripcion(RECURSOS.ESTADISTICAS);
		recursoEstadisticas.setOrden(new Long(17));

		recursoEstadisticasAccesos = new Recurso();
		recursoEstadisticasAccesos.setNombre(RECURSOS.ESTADISTICAS_ACCESO);
		recursoEstadisticasAccesos.setDescripcion(RECURSOS.ESTADISTICAS_ACCESO);


		recursoActividades = new Recurso();
		recursoActividades.setNombre(RECURSOS.ACTIVIDADES);
		recursoActividades.setDescripcion(RECURSOS.ACTIVIDADES);
		recursoActividades.setOrden(new Long(14));

		recursoCalificacionesVistaAlumno = new Recurso();
		recursoCalificacionesVistaAlumno.setNombre(RECURSOS.CALIFICACIONES_VISTA_ALUMNO);
		recursoCalificacionesVistaAlumno.setDescripcion(RECURSOS.CALIFICACIONES_VISTA_ALUMNO);
		recursoCalificacionesVistaAlumno.setOrden(new Long(15));

		recursoCalificacionesVistaTutor = new Recurso();
		recursoCalificacionesVistaTutor.setNombre(RECURSOS.CALIFICACIONES_VISTA_TUTOR);
		recursoCalificacionesVistaTutor.setDescripcion(RECURSOS.CALIFICACIONES_VISTA_TUTOR);
		recursoCalificacionesVistaTutor.setOrden(new Long(16));

		recursoEnviarActividadesYVerCalificaciones = new Recurso();
		recursoEnviarActividadesYVerCalificaciones.setNombre(RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES);

		recursoRecibirYEvaluarActividades = new Recurso();
		recursoRecibirYEvaluarActividades.setNombre(RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES);

		recursoEvaluarActividades = new Recurso();
		recursoEvaluarActividades.setNombre(RECURSOS.EVALUAR_ACTIVIDADES);

		recursoCrearActividades = new Recurso();
		recursoCrearActividades.setNombre(RECURSOS.CREAR_ACTIVIDADES);

		recursoMaterial = new Recurso();
		recursoMaterial.setNombre(RECURSOS.MATERIALES);
		recursoMaterial.setDescripcion(RECURSOS.MATERIALES);
		recursoMaterial.setOrden(new Long(9));

		recursoMaterialAdicional = new Recurso();
		recursoMaterialAdicional.setNombre(RECURSOS.MATERIALES_ADICIONALES);
		recursoMaterialAdicional.setDescripcion(RECURSOS.MATERIALES_ADICIONALES);
		recursoMaterialAdicional.setOrden(new Long(10));

		recursoBibliografia = new Recurso();
		recursoBibliografia.setNombre(RECURSOS.BIBLIOGRAFIA);
		recursoBibliografia.setDescripcion(RECURSOS.BIBLIOGRAFIA);

		recursoSoftware = new Recurso();
		recursoSoftware.setNombre(RECURSOS.SOFTWARE);
		recursoSoftware.setDescripcion(RECURSOS.SOFTWARE);

		recursoEnlaces = new Recurso();
		recursoEnlaces.setNombre(RECURSOS.ENLACES);
		recursoEnlaces.setDescripcion(RECURSOS.ENLACES);

		recursoNoticias = new Recurso();
		recursoNoticias.setNombre(RECURSOS.NOTICIAS);
		recursoNoticias.setDescripcion(RECURSOS.NOTICIAS);
		recursoNoticias.setOrden(new Long(6));

		recursoSecretaria = new Recurso();
		recursoSecretaria.setNombre(RECURSOS.SECRETARIA);
		recursoSecretaria.setDescripcion(RECURSOS.SECRETARIA);

		recursoDatosPersonales = new Recurso();
		recursoDatosPersonales.setNombre(RECURSOS.DATOS_PERSONALES);
		recursoDatosPersonales.setDescripcion(RECURSOS.DATOS_PERSONALES);
		recursoDatosPersonales.setOrden(new Long(12));

		recursoInformacion = new Recurso();
		recursoInformacion.setNombre(RECURSOS.INFORMACION);
		recursoInformacion.setDescripcion(RECURSOS.INFORMACION);

		recursoCalendario = new Recurso();
		recursoCalendario.setNombre(RECURSOS.CALENDARIO);
		recursoCalendario.setDescripcion(RECURSOS.CALENDARIO);
		recursoCalendario.setOrden(new Long(8));
		recursoAlertas = new Recurso();
		recursoAlertas.setNombre(RECURSOS.ALERTAS);
		recursoAlertas.setDescripcion(RECURSOS.ALERTAS);

		recursoContactos = new Recurso();
		recursoContactos.setNombre(RECURSOS.CONTACTOS);
		recursoContactos.setDescripcion(RECURSOS.CONTACTOS);
		recursoContactos.setOrden(new Long(13));

		recursoSeguimiento = new Recurso();
		recursoSeguimiento.setNombre(RECURSOS.SEGUIMIENTO);
		recursoSeguimiento.setDescripcion(RECURSOS.SEGUIMIENTO);

		recursoAdministracion = new Recurso();
		recursoAdministracion.setNombre(RECURSOS.ADMINISTRACION);
		recursoAdministracion.setDescripcion(RECURSOS.SECRETARIA);

		pm.makePersistent(recursoChat);
		pm.makePersistent(recursoInicio);
		pm.makePersistent(recursoFaq);
		pm.makePersistent(recursoPizarron);
		pm.makePersistent(recursoForoOpinion);
		pm.makePersistent(recursoForoAsunto);
		pm.makePersistent(recursoEstadisticas);
		pm.makePersistent(recursoEstadisticasAccesos);
		pm.makePersistent(recursoActividades);
		pm.makePersistent(recursoCalificacionesVistaAlumno);
		pm.makePersistent(recursoCalificacionesVistaTutor);
		pm.makePersistent(recursoEnviarActividadesYVerCalificaciones);
		pm.makePersistent(recursoRecibirYEvaluarActividades);
		pm.makePersistent(recursoEvaluarActividades);
		pm.makePersistent(recursoCrearActividades);
		pm.makePersistent(recursoMaterial);
		pm.makePersistent(recursoBibliografia);
		pm.makePersistent(recursoSoftware);
		pm.makePersistent(recursoMaterialAdicional);
		pm.makePersistent(recursoEnlaces);
		pm.makePersistent(recursoNoticias);
		pm.makePersistent(recursoSecretaria);
		pm.makePersistent(recursoDatosPersonales);
		pm.makePersistent(recursoInformacion);
		pm.makePersistent(recursoCalendario);
		pm.makePersistent(recursoAlertas);
		pm.makePersistent(recursoContactos);
		pm.makePersistent(recursoSeguimiento);
		pm.makePersistent(recursoAdministracion);

	}



}
