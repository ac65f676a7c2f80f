package liberacion;

import comun.ImprimirReportes;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_INSCRIPCION_ONLINE;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AULAS;

import java.io.File;
import java.sql.Timestamp;
import java.util.Vector;
import persistencia.dominio.Ciudad;
import persistencia.dominio.Comision;
import persistencia.dominio.ConfiguracionPersonal;
import persistencia.dominio.Curso;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.InscripcionOnLine;
import persistencia.dominio.Material;
import persistencia.dominio.MaterialAdicional;
import persistencia.dominio.MiMaterial;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.Software;
import persistencia.dominio.TipoAula;
import persistencia.dominio.TipoOrganizacion;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;

import server.Singleton;
import server.general.Util;
import server.secretaria.aula.ControlPlantillaPermiso;

import utils.Utils;

/**
 * Loads the initial data set: the admin persona, a campus containing an organizacion, which
 * contains a curso, which contains one comision. Each level gets its tools, its permission
 * template and its folders on disk.
 */
public class CargaDatosEveliaCompleto extends CargaDatos
{
	private static TipoUsuario tipoUsuarioWebMaster=null;

	private static TipoRecurso trAct=null;
	private static TipoRecurso trCalif=null;
	private static TipoRecurso trAV=null;
	private static TipoRecurso trFAQ=null;
	private static TipoRecurso trPiz=null;
	private static TipoRecurso trNot=null;
	private static TipoRecurso trInf=null;
	private static TipoRecurso trCalen=null;
	private static TipoRecurso trCont=null;
	private static TipoRecurso trSolAula=null;
	private static TipoRecurso trEst=null;
	private static TipoRecurso trFor=null;
	private static TipoRecurso trMat=null;
	private static TipoRecurso trSec=null;
	private static TipoRecurso trInscOL=null;
	private static TipoRecurso trVideo=null;

	private static TipoOrganizacion orgGrado=null;

	private static TipoAula tipoAulaCurso=null;
	private static TipoAula tipoAulaFacultad=null;
	private static TipoAula tipoAulaCampus=null;

	private static EstadoAula estadoAulaEnPreparacion=null;
	private static EstadoAula estadoAulaActivo=null;

	private static Ciudad ciudadRioCuarto;
	private static Persona personaWM=null;

	private static Organizacion campus=null;
	private static Organizacion organizacion=null;

	private static Curso curso=null;
	private static Comision comision=null;

	private static PlantillaPermiso plantAula=null;

	/**
	 * Needs ciudadRioCuarto set before it runs. It leaves personaWM for cargarUsuariosEnAulas.
	 */
	private static void cargarUsuarios()
	{
		//WebMaster Principal
		personaWM=new Persona();
		personaWM.setApellido("apellidoAdmin");
		personaWM.setNombre("nombreAdmin");
		personaWM.setLogin("admin");
		personaWM.setTipoDoc("DNI");
		personaWM.setNumeroDoc("11111111");
		personaWM.setCiudad(ciudadRioCuarto);
		personaWM.setEmail("");
		personaWM.setCalle("-");
		personaWM.setAlturaCalle("-");

		String encriptado=Util.encrypt("adminSiat");
		personaWM.setPassword(encriptado);

		persistencia.hacerPersistente(personaWM);

		// Asignar Carpeta Personal
		MiMaterial carpetaPersonal=new MiMaterial();
		carpetaPersonal.setFechaCreacion(Utils.hoySqlDate());

		// The name reads the id, so the persona must already have been made persistent above. An
		// id of 1 gives "idPersona1nroDoc11111111".
		String nombreCarpPersonal=
				new StringBuffer("idPersona").append(personaWM.getId()).append("nroDoc").append(personaWM.getNumeroDoc()).toString();
		carpetaPersonal.setNombre(nombreCarpPersonal);

		persistencia.hacerPersistente(carpetaPersonal);
		personaWM.setCarpetaPersonal(carpetaPersonal);

		// Asignar Configuracion Personal
		ConfiguracionPersonal configuracionPersonal=new ConfiguracionPersonal();
		persistencia.hacerPersistente(configuracionPersonal);
		personaWM.setConfiguracionPersonal(configuracionPersonal);

		// The folder on disk reuses the carpeta name, so both must be built from the same string.
		File dirCalend=new File(new StringBuffer(String.valueOf(Singleton.HOME_DIR_CARPETA_PERSONAL)).append(nombreCarpPersonal).toString());
		dirCalend.mkdirs();
	}

	/**
	 * Needs the tipo, estado and TipoRecurso fields already loaded. It sets plantAula, which
	 * cargarOrganizacion and cargarAula reuse as their aula template.
	 */
	private static void cargarCampus() throws Exception
	{
		campus=new Organizacion();
		// Made persistent before any setter, because the Material and Software names below are
		// built from its id.
		persistencia.hacerPersistente(campus);

		//Plantilla Campus
		PlantillaPermiso plantCampus=cargarPlantillaCampus();

		//Plantilla Aula campus
		plantAula=cargarPlantillaAula();

		// The campus is the root of the hierarchy and has no enclosing aula.
		campus.setAulaCompuesta(null);
		campus.setNombre(TIPO_AULAS.CAMPUS);
		campus.setTipoAula(tipoAulaCampus);
		campus.setFechaCreacion(Utils.hoySqlDate());
		campus.setEnviarMailsNotificacion(false);
		campus.setCodigo("Campus Inicial");
		campus.setEstadoAula(estadoAulaActivo);
		campus.setInformacion("");
		campus.setInformacionPublicaInscOnline(false);
		campus.setPlantillaPermiso(plantCampus);
		campus.setVersionSiat(DATOS_GENERALES.VERSION_SISTEMA);
		campus.setPlantillaPermisosAulas(plantAula);
		campus.setEspacioFisicoDisponible(new Float("300000"));

		Material material=new Material();
		material.setFechaCreacion(Utils.hoySqlDate());
		material.setNombre(campus.getId().toString());
		persistencia.hacerPersistente(material);
		campus.setMaterial(material);

		Software software=new Software();
		software.setFechaCreacion(Utils.hoySqlDate());
		software.setNombre(campus.getId().toString());
		persistencia.hacerPersistente(software);

		campus.setSoftware(software);

		datosAulaHerramienta(campus,trAV);
		datosAulaHerramienta(campus,trFAQ);
		datosAulaHerramienta(campus,trCalen);
		datosAulaHerramienta(campus,trMat);
		datosAulaHerramienta(campus,trInf);
		datosAulaHerramienta(campus,trSec);
		datosAulaHerramienta(campus,trInscOL);
		datosAulaHerramienta(campus,trSolAula);

		ControlPlantillaPermiso ctrlPlantillaPermisos=new ControlPlantillaPermiso(persistencia);
		ctrlPlantillaPermisos.agregarPermisosDePlantilla_Org(plantCampus.getId(),campus);

		crearCarpetas(campus.getId(),null);
	}

	/**
	 * Must run after cargarCampus, because it hangs under campus and reuses plantAula.
	 */
	private static void cargarOrganizacion() throws Exception
	{
		organizacion=new Organizacion();
		persistencia.hacerPersistente(organizacion);

		//Plantilla Organizacion
		PlantillaPermiso plantOrganizacion=cargarPlantillaOrganizacion();

		// Unlike the campus, the organizacion starts en preparacion and also gets the noticias
		// tool.
		organizacion.setAulaCompuesta(campus);
		organizacion.setNombre("Organizacion Inicial");
		organizacion.setTipoAula(tipoAulaFacultad );
		organizacion.setFechaCreacion(Utils.hoySqlDate());
		organizacion.setEnviarMailsNotificacion(false);
		// The code is the id, which only exists after the persist call above.
		organizacion.setCodigo(organizacion.getId().toString());
		organizacion.setEstadoAula(estadoAulaEnPreparacion);
		organizacion.setInformacionPublicaInscOnline(false);
		organizacion.setPlantillaPermiso(plantOrganizacion);
		organizacion.setVersionSiat(DATOS_GENERALES.VERSION_SISTEMA);
		organizacion.setPlantillaPermisosAulas(plantAula);
		organizacion.setTipoOrganizacion(orgGrado);

		Material material=new Material();
		material.setFechaCreacion(Utils.hoySqlDate());
		material.setNombre(organizacion.getId().toString());
		persistencia.hacerPersistente(material);
		organizacion.setMaterial(material);

		Software software=new Software();
		software.setFechaCreacion(Utils.hoySqlDate());
		software.setNombre(organizacion.getId().toString());
		persistencia.hacerPersistente(software);
		organizacion.setSoftware(software);
		organizacion.setEspacioFisicoDisponible(new Float("6000000"));

		datosAulaHerramienta(organizacion,trAV);
		datosAulaHerramienta(organizacion,trFAQ);
		datosAulaHerramienta(organizacion,trCalen);
		datosAulaHerramienta(organizacion,trMat);
		datosAulaHerramienta(organizacion,trInf);
		datosAulaHerramienta(organizacion,trSec);
		datosAulaHerramienta(organizacion,trInscOL);
		datosAulaHerramienta(organizacion,trNot);

		ControlPlantillaPermiso ctrlPlantillaPermisos=new ControlPlantillaPermiso(persistencia);
		ctrlPlantillaPermisos.agregarPermisosDePlantilla_Org(plantOrganizacion.getId(),organizacion);

		crearCarpetas(organizacion.getId(),null);
	}

	/**
	 * Must run after cargarOrganizacion, since the curso hangs under organizacion.
	 */
	private static void cargarAula() throws Exception
	{

		curso=new Curso();
		// If anioHoy returns Y, the names become "Aula Inicial (codigo) - Y" and "Comision Inicial
		// (codigo) - Y".
		String cod=new StringBuffer(" (codigo) - ").append(Utils.anioHoy()).toString();

		curso.setAulaCompuesta(organizacion);
		curso.setNombre(new StringBuffer("Aula Inicial").append(cod).toString());
		curso.setTipoAula(tipoAulaCurso );
		curso.setFechaCreacion(Utils.hoySqlDate());
		curso.setEnviarMailsNotificacion(false);
		curso.setCodigo(curso.getId().toString());
		curso.setEstadoAula(estadoAulaActivo);
		persistencia.hacerPersistente(curso);

		Material material=new Material();
		material.setFechaCreacion(Utils.hoySqlDate());
		material.setNombre(curso.getId().toString());
		persistencia.hacerPersistente(material);
		curso.setMaterial(material);

		Software software=new Software();
		software.setFechaCreacion(Utils.hoySqlDate());
		software.setNombre(curso.getId().toString());
		persistencia.hacerPersistente(software);
		curso.setSoftware(software);

		curso.setEspacioFisicoDisponible(new Float("800000"));

		InscripcionOnLine inscripcionOnline=new InscripcionOnLine();
		inscripcionOnline.setEstado(ESTADO_INSCRIPCION_ONLINE.ACTIVA);
		inscripcionOnline.setFechaInicio(Utils.hoySqlDate());
		Timestamp fechacierre=Utils.hoySqlDate();
		// Cerrar la inscripcion a los seis meses
		fechacierre.setMonth(fechacierre.getMonth()+6);
		inscripcionOnline.setFechaFin(fechacierre);
		curso.setInscripcionOnline(inscripcionOnline);

		curso.setInformacionPublicaInscOnline(false);
		curso.setPlantillaPermiso(plantAula);
		curso.setVersionSiat(DATOS_GENERALES.VERSION_SISTEMA);

		// The curso adds contenidos, estadisticas, foro and video to the tools every level shares.
		datosAulaHerramienta(curso,trAV);
		datosAulaHerramienta(curso,trFAQ);
		datosAulaHerramienta(curso,trCalen);
		datosAulaHerramienta(curso,trMat);
		datosAulaHerramienta(curso,trInf);
		datosAulaHerramienta(curso,trSec);
		datosAulaHerramienta(curso,trNot);
		datosAulaHerramienta(curso,trCont);
		datosAulaHerramienta(curso,trEst);
		datosAulaHerramienta(curso,trFor);
		datosAulaHerramienta(curso,trVideo);

		//aula simple

		comision=new Comision();
		comision.setAulaCompuesta(curso);
		comision.setNombre(new StringBuffer("Comision Inicial").append(cod).toString());
		comision.setTipoAula(tipoAulaCurso );
		comision.setFechaCreacion(Utils.hoySqlDate());
		comision.setEnviarMailsNotificacion(false);
		comision.setEspacioFisicoDisponible(new Float("20000"));
		persistencia.hacerPersistente(comision);

		MaterialAdicional materialAdicional=new MaterialAdicional();
		materialAdicional.setFechaCreacion(Utils.hoySqlDate());
		materialAdicional.setNombre(comision.getId().toString());
		persistencia.hacerPersistente(materialAdicional);
		comision.setMaterialAdicional(materialAdicional);

		// Only the comision gets pizarron, actividades and calificaciones, matching the
		// per-comision folders made in crearCarpetas.
		datosAulaHerramienta(comision,trAV);
		datosAulaHerramienta(comision,trFAQ);
		datosAulaHerramienta(comision,trCalen);
		datosAulaHerramienta(comision,trMat);
		datosAulaHerramienta(comision,trInf);
		datosAulaHerramienta(comision,trSec);
		datosAulaHerramienta(comision,trNot);
		datosAulaHerramienta(comision,trPiz);
		datosAulaHerramienta(comision,trCont);
		datosAulaHerramienta(comision,trEst);
		datosAulaHerramienta(comision,trFor);
		datosAulaHerramienta(comision,trAct);
		datosAulaHerramienta(comision,trCalif);
		datosAulaHerramienta(comision,trVideo);
		// The template is applied to the curso and to every comision in this list, which here
		// holds only the initial one.
		Vector comisiones =new Vector();

		comisiones.add(comision);
		ControlPlantillaPermiso ctrlPlantillaPermisos=new ControlPlantillaPermiso(persistencia);
		ctrlPlantillaPermisos.agregarPermisosDePlantilla_Aula(plantAula.getId(),curso, comisiones);

		crearCarpetas(curso.getId(),comision.getId());
	}

	/**
	 * Builds the file tree under HOME_DIR_ARCHIVOS as "idAula" plus the aula id, with one
	 * subfolder per resource.
	 */
	private static void crearCarpetas(Long idAula, Long idCom)
	{
		String pathAula=new StringBuffer(String.valueOf(Singleton.HOME_DIR_ARCHIVOS)).append("idAula").append(idAula).toString();

		ImprimirReportes.ImprimirReporte(new StringBuffer("-----path: ").append(pathAula).toString());
		File dirCurso=new File(pathAula);
		dirCurso.mkdirs();

		File dirCalend=new File(new StringBuffer(pathAula).append("/calendario").toString());
		dirCalend.mkdirs();

		File dirFaq=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.FAQ).toString());
		dirFaq.mkdirs();

		File dirForo=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.FORO).toString());
		dirForo.mkdirs();

		File dirMat=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.MATERIALES).toString());
		dirMat.mkdirs();

		File dirNot=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.NOTICIAS).toString());
		dirNot.mkdirs();

		File dirEval=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES).toString());
		dirEval.mkdirs();

		File dirSoft=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.SOFTWARE).toString());
		dirSoft.mkdirs();

		// With a null idCom only the aula-level folders are made. With a comision, actividades,
		// pizarron and materiales adicionales each also get a subfolder named ID_COMISION followed
		// by the comision id.
		if( idCom!=null){
			String carpComision=new StringBuffer(String.valueOf(PARAMETROS_PAGINAS.ID_COMISION)).append(idCom).toString();

			File dirAct=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES).toString());

			dirAct.mkdirs();
			File dirActCom=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES).
					append("/").append(carpComision).toString());
			dirActCom.mkdirs();

			File dirPiz=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.PIZARRON).toString());

			dirPiz.mkdirs();
			File dirPizCom=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.PIZARRON).
					append("/").append(carpComision).toString());
			dirPizCom.mkdirs();

			File dirMatAd=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.MATERIALES_ADICIONALES).toString());

			dirMatAd.mkdirs();
			File dirMatAdCom=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.
					MATERIALES_ADICIONALES).append("/").append(carpComision).toString());
			dirMatAdCom.mkdirs();
		}
	}

	/**
	 * Runs only after cargarUsuarios and cargarAula, since it reads personaWM, campus,
	 * organizacion, curso and comision from the static fields.
	 */
	private static void cargarUsuariosEnAulas()
	{
		//participante WM
		datosParticipante(campus,personaWM,tipoUsuarioWebMaster,"participante WM Campus",true);
		datosParticipante(organizacion,personaWM,tipoUsuarioWebMaster,"",true);
		Participante partWMCurso=datosParticipante(curso,personaWM,tipoUsuarioWebMaster,"",false);

		// The comision participation is built from the course participant returned above, so the
		// curso call has to come first.
		datosParticipanteComision(partWMCurso,comision,tipoUsuarioWebMaster);

	}
}
