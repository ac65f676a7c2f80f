package persistencia.dominio;

import comun.constantes.PARAMETROS_PAGINAS;
import java.io.File;
import javax.jdo.PersistenceManager;
import utils.Utils;

public class Test 
 {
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
	static Recurso recursoCalificacionesVistaTutor = null;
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
    
	static Organizacion organizacionCampus = null;
	static Organizacion organizacionPosgrado = null;
	static Organizacion organizacionPosgrado2 = null;
    

	static Curso curso1 = null;
	static Curso curso2 = null;
	static Curso curso3 = null;    
	static Curso curso4 = null;
    
	static Comision comision1Curso1 = null;
	static Comision comision1Curso2 = null;
	static Comision comision1Curso4 = null;
	
	static Persona personaZorzan = null;
	static Persona personaThuer = null;


public static void cargarCalendarios()
{
	Calendario calendarioOrganizacionPosgrado1 = new Calendario();
	Calendario calendarioOrganizacionPosgrado2 = new Calendario();
	Calendario calendarioCurso1 = new Calendario();
	Calendario calendarioCurso2 = new Calendario();
	Calendario calendarioCurso3 = new Calendario();
	Calendario calendarioCurso4 = new Calendario();
	Texto texto = null;
	
	pm.makePersistent (calendarioOrganizacionPosgrado1);
	organizacionPosgrado.setCalendario (calendarioOrganizacionPosgrado1);

	pm.makePersistent (calendarioOrganizacionPosgrado2);
	organizacionPosgrado2.setCalendario (calendarioOrganizacionPosgrado2);
	
	pm.makePersistent (calendarioCurso1);
	curso1.setCalendario (calendarioCurso1);
	
	pm.makePersistent (calendarioCurso2);
	curso2.setCalendario (calendarioCurso2);
	
	pm.makePersistent (calendarioCurso3);
	curso3.setCalendario (calendarioCurso3);

	pm.makePersistent (calendarioCurso4);
	curso4.setCalendario (calendarioCurso4);
	
	
	organizacionPosgrado.setCalendario (calendarioOrganizacionPosgrado1);	
	
	
	// Fechas en el calendario organizacion de posgrado	1
	texto = new Texto ();
	texto.setPersona (personaZorzan);
	texto.setTitulo ("Evento 1 Calendario Organizacion de posgrado");
	texto.setFecha (Utils.hoySqlDate());
	texto.setFechaEvento (Utils.fechaInicioMes (7));
	texto.setContenido ("<p>Contenido </p>\n <p>Evento 1 Calendario Organizacion de posgrado</p>\n");
	texto.setComunicacion (calendarioOrganizacionPosgrado1);
	pm.makePersistent (texto);


	// Fechas en el calendario organizacion de posgrado	2
	texto = new Texto ();
	texto.setPersona (personaThuer);
	texto.setTitulo ("Evento 2 Calendario Organizacion de posgrado");
	texto.setFecha (Utils.hoySqlDate());
	texto.setFechaEvento (Utils.fechaInicioMes (8));
	texto.setContenido ("<p>Contenido Evento 2</p>\n <p>Evento  2 Organizacion de posgrado</p>\n");
	texto.setComunicacion (calendarioOrganizacionPosgrado1);
	pm.makePersistent (texto);

//	 comunicacion 1 aula 1 Curso 1
	curso1.setCalendario (calendarioCurso1);
	texto = new Texto ();
	texto.setPersona (personaZorzan);
	texto.setTitulo ("Evento 1 Curso 1");
	texto.setFecha (Utils.hoySqlDate());
	texto.setFechaEvento(Utils.fechaInicioMes (9));
	texto.setContenido ("<p>Contenido </p>\n <p>Evento 1 Curso 1</p>\n");
	texto.setComunicacion (calendarioCurso1);
	pm.makePersistent (texto);

	
}


public static void cargarBibliotecas()
{
	
	// bibliotecas por curso
	
	Biblioteca biblioteca1Curso1 = new Biblioteca ();
	biblioteca1Curso1.setLink ("http://www.gmail.com");
	biblioteca1Curso1.setNombre ("Google Mail");

	pm.makePersistent (biblioteca1Curso1);
	biblioteca1Curso1.setAula (curso1);
	
	
	Biblioteca biblioteca1Curso2 = new Biblioteca ();
	biblioteca1Curso2.setLink ("http://www.google.com");
	biblioteca1Curso2.setNombre ("Buscador Google");
	
	pm.makePersistent (biblioteca1Curso2);
	biblioteca1Curso2.setAula (curso2);
	
	Biblioteca biblioteca1Curso3 = new Biblioteca ();
	biblioteca1Curso3.setLink ("http://www.lanacion.com");
	biblioteca1Curso3.setNombre ("Diario La Nacion");

	pm.makePersistent (biblioteca1Curso3);
	biblioteca1Curso3.setAula (curso3);
	
}

public static void cargarProvincias ()
{
 
	// cargar pais Argentina
	Pais pais = new Pais ();
	pais.setNombre ("Argentina");
	pm.makePersistent (pais);

	//cargar provincias (todas las que existen en el caso de Argentina)
	
	Provincia provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Buenos Aires");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Catamarca");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Chaco");
	pm.makePersistent (provincia);

	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Chubut");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Cordoba");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Corrientes");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Entre Rios");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Formosa");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Jujuy");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("La Pampa");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("La Rioja");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Mendoza");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Misiones");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Neuquen");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Rio Negro");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Salta");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("San Juan");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("San Luis");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Santa Cruz");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Santa Fe");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Santiago del Estero");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Tierra del Fuego");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Tucuman");
	pm.makePersistent (provincia);
	

}

public static void cargarIdObjeto()
{
 
	// identificador inicial de los cursos
	IdObjeto idObjeto = new IdObjeto ();
	idObjeto.setNombreClase ("IdCurso");
	idObjeto.setId (Long.decode ("1"));
	pm.makePersistent (idObjeto);
	

}
public static void cargarLinks()
{
	
	// enlaces del campus
	
	Enlace enlace1Campus = new Enlace ();
	enlace1Campus.setLink ("http://www.campus.example");
	enlace1Campus.setNombre ("Campus Ejemplo");

	pm.makePersistent (enlace1Campus);
	// asigno por primera vez un aula a enlace
	enlace1Campus.setAula (organizacionCampus);
	
	Enlace enlace2Campus = new Enlace ();
	enlace2Campus.setLink ("http://www.gmail.com");
	enlace2Campus.setNombre ("Google Mail");
	pm.makePersistent (enlace2Campus);
	enlace2Campus.setAula (organizacionCampus);
	
	
	// enlaces estatico por curso
	
	Enlace enlace1Curso1 = new Enlace ();
	enlace1Curso1.setLink ("http://www.gmail.com");
	enlace1Curso1.setNombre ("Google Mail");

	pm.makePersistent (enlace1Curso1);
	enlace1Curso1.setAula (curso1);
	
	
	Enlace enlace1Curso2 = new Enlace ();
	enlace1Curso2.setLink ("http://www.google.com");
	enlace1Curso2.setNombre ("Buscador Google");
	
	pm.makePersistent (enlace1Curso2);
	enlace1Curso2.setAula (curso2);
	
	Enlace enlace1Curso3 = new Enlace ();
	enlace1Curso3.setLink ("http://www.lanacion.com");
	enlace1Curso3.setNombre ("Diario La Nacion");

	pm.makePersistent (enlace1Curso3);
	enlace1Curso3.setAula (curso3);
	
}

public static void cargarPizarron()
{

	
	// Rutas de los directorios de archivos del pizarron (solo se construyen, no se crean)
    
	//PASO 1.1 NIVEL 1  idAula
	File directorioPizarronCurso1 = null;
	directorioPizarronCurso1 =  new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula")
												  .append (curso1.getId())
												  .toString());
			
	// PASO 1.2 NIVEL 2: DIR  idAula/pizarron
	directorioPizarronCurso1 =  new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula")
			  .append (curso1.getId())
			  .append ("/pizarron/")
			  .toString());
	
	
	File directorioPizarronComision1Curso1 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/pizarron/idAula")
														.append (curso1.getId())
														.append ("/pizarron/")
														.append (PARAMETROS_PAGINAS.ID_COMISION)
														.append (comision1Curso1.getId()).toString());
					   									
	File directorioPizarronComision2Curso1 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/pizarron/idAula")
			.append (curso1.getId())
			.append ("/pizarron/")
			.append (PARAMETROS_PAGINAS.ID_COMISION)
			.append (comision1Curso2.getId()).toString());

	File directorioPizarroncurso2 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula")
																.append (curso2.getId())
																.toString());
	directorioPizarroncurso2 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula")
																.append (curso2.getId())
																.append ("/pizarron/")
																.toString());
	
	
	File directorioPizarronComision1Curso2 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/pizarron/idAula")
			.append (curso2.getId())
			.append ("/pizarron/")
			.append (PARAMETROS_PAGINAS.ID_COMISION)
			.append (comision1Curso2.getId()).toString());
			
	File directorioPizarronComision2Curso2 = new File (
											new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/pizarron/idAula")
																	.append (curso2.getId())
																	.append ("/pizarron/")
																	.append (PARAMETROS_PAGINAS.ID_COMISION)
																	.append (comision1Curso2.getId())
																	.toString());
	
	File directorioPizarroncurso3 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula")
			.append (curso3.getId())
			.toString());
	directorioPizarroncurso3 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula")
			.append (curso3.getId())
			.append ("/pizarron/")
			.toString());
	
	
	
	File directorioPizarroncurso4 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula")
			.append (curso4.getId())
			.toString());
	directorioPizarroncurso4 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula")
			.append (curso4.getId())
			.append ("/pizarron/")
			.toString());
		
			File directorioPizarronComision1Curso4 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/pizarron/idAula")
		.append (curso4.getId())
		.append ("/pizarron/")
		.append (PARAMETROS_PAGINAS.ID_COMISION)
		.append (comision1Curso4.getId()).toString());

	
	Pizarron pizarronComision1Curso1 = new Pizarron ();
	Pizarron pizarronComision2Curso1 = new Pizarron();
	
	
	Pizarron pizarronComision1Curso2 = new Pizarron();
	Pizarron pizarronComision2Curso2 = new Pizarron();
	
	Pizarron pizarronComision1Curso3 = new Pizarron();
	
	Pizarron pizarronComision1Curso4 = new Pizarron();
	
	pm.makePersistent (pizarronComision1Curso1);
	pm.makePersistent (pizarronComision2Curso1);
	
	pm.makePersistent (pizarronComision1Curso2);
	pm.makePersistent (pizarronComision2Curso2);
	
	pm.makePersistent (pizarronComision1Curso3);
	
	pm.makePersistent (pizarronComision1Curso4);
	
	comision1Curso1.setPizarron (pizarronComision1Curso1);

	// comunicacion 1 pizarron curso 1
	Texto texto = new Texto ();
	texto.setPersona (personaZorzan);
	texto.setTitulo ("Mensaje 1 Pizarron Curso 1");
	texto.setFecha (Utils.hoySqlDate());
	texto.setContenido ("<p>Contenido </p>\n <p>Mensaje 1 Pizarron 1 Curso1</p>\n");
	texto.setComunicacion (pizarronComision1Curso1);
	pm.makePersistent (texto);

	comision1Curso2.setPizarron (pizarronComision1Curso2);

	// comunicacion 1 pizarron curso 2
	texto = new Texto ();
	texto.setPersona (personaThuer);
	texto.setTitulo ("Mensaje 1 Pizarron Curso 2");
	texto.setFecha (Utils.hoySqlDate());
	texto.setContenido ("<p>Contenido </p>\n <p>Mensaje 1 Pizarron 1 Curso2</p>\n");
	texto.setComunicacion (pizarronComision1Curso2);
	pm.makePersistent (texto);
	
}

public static void cargarAccesos()
	{
	AccesoPagina accesoPagina = new AccesoPagina ();
	accesoPagina.setFechaHoraEntrada (Utils.hoySqlDate());
	accesoPagina.setHost ("203.0.113.43");
	
	pm.makePersistent (accesoPagina);
}

public static void cargarPermisosMonitorSIATAulaPilotoEconomicas(Aula aula)
{
	crearPermisoMonitorSiat (aula,recursoAlertas,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoCalendario,tipoPermisoEscritura);
	crearPermisoMonitorSiat (aula,recursoChat,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoDatosPersonales,tipoPermisoNinguno);
	crearPermisoMonitorSiat (aula,recursoEstadisticas,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoEstadisticasAccesos,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoActividades,tipoPermisoNinguno);
	crearPermisoMonitorSiat (aula,recursoCalificacionesVistaTutor,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoFaq,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoForoOpinion,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoForoAsunto,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoInformacion,tipoPermisoEscritura);
	crearPermisoMonitorSiat (aula,recursoInicio,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoMaterial,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoMaterialAdicional,tipoPermisoEscritura);
	crearPermisoMonitorSiat (aula,recursoSoftware,tipoPermisoEscritura);
	crearPermisoMonitorSiat (aula,recursoBibliografia,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoEnlaces,tipoPermisoEscritura);
	crearPermisoMonitorSiat (aula,recursoNoticias,tipoPermisoEscritura);
	crearPermisoMonitorSiat (aula,recursoPizarron,tipoPermisoNinguno);
	crearPermisoMonitorSiat (aula,recursoSecretaria,tipoPermisoEscritura);
	crearPermisoMonitorSiat (aula,recursoContactos,tipoPermisoEscritura);
	crearPermisoMonitorSiat (aula,recursoSeguimiento,tipoPermisoLectura);

}

public static void cargarPermisosAdministrativoAulaPilotoEconomicas(Aula aula)
{
	
	crearPermisoAdministrador (aula,recursoAlertas,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoCalendario,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoChat,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoDatosPersonales,tipoPermisoNinguno);
	crearPermisoAdministrador (aula,recursoEstadisticas,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoEstadisticasAccesos,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoActividades,tipoPermisoNinguno);
	crearPermisoAdministrador (aula,recursoCalificacionesVistaTutor,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoFaq,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoForoOpinion,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoForoAsunto,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoInformacion,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoInicio,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoMaterial,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoMaterialAdicional,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoSoftware,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoBibliografia,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoEnlaces,tipoPermisoEscritura);
	crearPermisoAdministrador (aula,recursoNoticias,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoPizarron,tipoPermisoNinguno);
	crearPermisoAdministrador (aula,recursoSecretaria,tipoPermisoEscritura);
	crearPermisoAdministrador (aula,recursoContactos,tipoPermisoEscritura);
	crearPermisoAdministrador (aula,recursoSeguimiento,tipoPermisoLectura);
	
	
}
}
