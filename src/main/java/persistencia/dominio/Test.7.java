package persistencia.dominio;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import javax.jdo.PersistenceManager;
import server.general.Util;
import utils.Utils;

public class Test {


	public static PersistenceManager pm=null;

  
    static TipoUsuario tipoUsuarioAlumno=null;
    static TipoPermiso tipoPermisoNinguno=null;
    static TipoPermiso tipoPermisoLectura=null;
    static TipoPermiso tipoPermisoEscritura=null;
    
    static Recurso recursoChat=null;
    static Recurso recursoInicio=null;
    static Recurso recursoFaq=null;
    static Recurso recursoPizarron=null; 
    static Recurso recursoForoOpinion=null;
    static Recurso recursoForoAsunto=null;
    static Recurso recursoEstadisticas=null;
    static Recurso recursoEstadisticasAccesos=null;
	static Recurso recursoActividades=null;
	static Recurso recursoCalificacionesVistaTutor=null;
	static Recurso recursoEnviarActividadesYVerCalificaciones=null;
	static Recurso recursoRecibirYEvaluarActividades=null;
	static Recurso recursoEvaluarActividades=null;
	static Recurso recursoCrearActividades=null;
	static Recurso recursoMaterial=null;
    static Recurso recursoMaterialAdicional=null;
    static Recurso recursoSoftware=null;
	static Recurso recursoBibliografia=null;
	static Recurso recursoEnlaces=null;
    static Recurso recursoNoticias=null;
    static Recurso recursoSecretaria=null;
    static Recurso recursoDatosPersonales=null;
    static Recurso recursoInformacion=null;
    static Recurso recursoCalendario=null;
    static Recurso recursoAlertas=null;
    static Recurso recursoContactos=null;  
    static Recurso recursoSeguimiento=null;       
    
    
    static Organizacion organizacionCampus=null;
	static Organizacion cienciasEconomicas=null;
	static Curso piloto2006CienciasEconomicas=null;
	static Comision comision1Piloto2006CienciasEconomicas=null;
	static Comision comision2Piloto2006CienciasEconomicas=null;  
	
	
	public static void cargarPermisosTutorAulaEntornosVirtualesEconomicas(Aula aula){
		crearPermisoTutor(aula, recursoAlertas, tipoPermisoLectura);
		crearPermisoTutor(aula, recursoCalendario, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoChat, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoDatosPersonales, tipoPermisoNinguno);
   		crearPermisoTutor(aula, recursoEstadisticas, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoEstadisticasAccesos, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoFaq, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoForoOpinion, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoForoAsunto, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoInformacion, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoInicio, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoMaterial, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoBibliografia, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoEnlaces, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoSoftware, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoMaterialAdicional, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoNoticias, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoPizarron, tipoPermisoNinguno);
   		crearPermisoTutor(aula, recursoSecretaria, tipoPermisoNinguno);
   		crearPermisoTutor(aula, recursoContactos, tipoPermisoEscritura);   		
   		crearPermisoTutor(aula, recursoSeguimiento, tipoPermisoLectura);
   		
   		
	}
	
	public static void cargarPermisosResponsableAulaEntornosVirtualesEconomicas(Aula aula){
		crearPermisoResponsable(aula, recursoAlertas, tipoPermisoLectura);
		crearPermisoResponsable(aula, recursoCalendario, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoChat, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoEstadisticas, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoEstadisticasAccesos, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoFaq, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoForoOpinion, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoForoAsunto, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoInformacion, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoInicio, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoMaterial, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoBibliografia, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoEnlaces, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoSoftware, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoMaterialAdicional, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoNoticias, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoSecretaria, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoContactos, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoSeguimiento, tipoPermisoLectura);
	}
	
	public static void cargarPermisosAlumnoComisionEntornosVirtualesEconomicas(Aula aula){
		crearPermisoAlumno(aula, recursoAlertas, tipoPermisoLectura);
		crearPermisoAlumno(aula, recursoCalendario, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoChat, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoDatosPersonales, tipoPermisoNinguno);
   		crearPermisoAlumno(aula, recursoEstadisticas, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoEstadisticasAccesos, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoEnviarActividadesYVerCalificaciones, tipoPermisoEscritura);
   		crearPermisoAlumno(aula, recursoFaq, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoForoOpinion, tipoPermisoEscritura);
   		crearPermisoAlumno(aula, recursoForoAsunto, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoInformacion, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoInicio, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoMaterial, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoBibliografia, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoEnlaces, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoSoftware, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoMaterialAdicional, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoNoticias, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoPizarron, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoSecretaria, tipoPermisoNinguno);
   		crearPermisoAlumno(aula, recursoContactos, tipoPermisoEscritura);
   		crearPermisoAlumno(aula, recursoSeguimiento, tipoPermisoLectura);
	}
	
	public static void cargarPermisosResponsableComisionEntornosVirtualesEconomicas(Aula aula){
		crearPermisoResponsable(aula, recursoAlertas, tipoPermisoLectura);
		crearPermisoResponsable(aula, recursoCalendario, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoChat, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoDatosPersonales, tipoPermisoNinguno);
   		crearPermisoResponsable(aula, recursoEstadisticas, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoEstadisticasAccesos, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoActividades, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoEvaluarActividades, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoCrearActividades, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoFaq, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoForoOpinion, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoForoAsunto, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoInformacion, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoInicio, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoMaterial, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoBibliografia, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoEnlaces, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoSoftware, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoMaterialAdicional, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoNoticias, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoPizarron, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoSecretaria, tipoPermisoNinguno);
   		crearPermisoResponsable(aula, recursoContactos, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoSeguimiento, tipoPermisoLectura);
	}
	
	public static void cargarPermisosTutorComisionEntornosVirtualesEconomicas(Aula aula){
		crearPermisoTutor(aula, recursoAlertas, tipoPermisoLectura);
		crearPermisoTutor(aula, recursoCalendario, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoChat, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoDatosPersonales, tipoPermisoNinguno);
   		crearPermisoTutor(aula, recursoEstadisticas, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoEstadisticasAccesos, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoActividades, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoEvaluarActividades, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoCrearActividades, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoFaq, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoForoOpinion, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoForoAsunto, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoInformacion, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoInicio, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoMaterial, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoBibliografia, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoEnlaces, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoSoftware, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoMaterialAdicional, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoNoticias, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoPizarron, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoSecretaria, tipoPermisoNinguno);
   		crearPermisoTutor(aula, recursoContactos, tipoPermisoEscritura);   		
   		crearPermisoTutor(aula, recursoSeguimiento, tipoPermisoLectura);
	}
	

	public static void cargarAlumnosPilotoEconomicas2006(){

		Connection conexion;
		Statement sentencia;
		ResultSet resultado;

		try{

			//jdbc:odbc:nombredelDSN-ODBC
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");

		}catch (Exception e) { return;}

		try{
			conexion = DriverManager.getConnection("jdbc:odbc:ingreso2006Economicas","","");
			sentencia = conexion.createStatement();

			try{

				resultado = sentencia.executeQuery("SELECT * FROM Alumnosingreso2006.txt order by apellido");
				int i=0;
				while (resultado.next()) {
					i++;
					String nombre = resultado.getString("NOMBRE");                    
					String apellidos = resultado.getString("APELLIDO");            
					Persona alumnoPiloto2006 = new Persona();						
					String direccion = resultado.getString("direccion");
					try {					
					alumnoPiloto2006.setCalle(direccion.substring(0,direccion.lastIndexOf(" ")));
					alumnoPiloto2006.setAlturaCalle(direccion.substring(direccion.lastIndexOf(" "),
																		direccion.length()));
					}catch (Exception e) {}					
					alumnoPiloto2006.setApellido(apellidos);
					alumnoPiloto2006.setEmail(resultado.getString("email"));
					alumnoPiloto2006.setFechaCambioClave(Utils.hoySqlDate());
					alumnoPiloto2006.setFechaIngreso(Utils.hoySqlDate());
					alumnoPiloto2006.setFechaNacimiento(resultado.getTimestamp("fechanac"));
					alumnoPiloto2006.setLogin(resultado.getString("login"));
					alumnoPiloto2006.setNombre(nombre);
					alumnoPiloto2006.setNumeroDoc(resultado.getString("doc"));
					alumnoPiloto2006.setPassword(Util.encrypt(resultado.getString("clave")));
					alumnoPiloto2006.setSexo(resultado.getString("sexo"));
					alumnoPiloto2006.setTelefono(resultado.getString("telefono"));
					alumnoPiloto2006.setTipoDoc(resultado.getString("tipodoc"));
					pm.makePersistent(alumnoPiloto2006);
					
					//Participante Alumno CAMPUS 
					Participante participanteAlumnoCampus = new Participante();
					participanteAlumnoCampus.setFechaAlta(Utils.hoySqlDate());                     
					pm.makePersistent(participanteAlumnoCampus);
					participanteAlumnoCampus.setPersona(alumnoPiloto2006);
					participanteAlumnoCampus.setTipoUsuario(tipoUsuarioAlumno);
					participanteAlumnoCampus.setAula(organizacionCampus);					
					
					//Participante Alumno Ciencias Economicas
					Participante participanteAlumnoCienciaEconomicas = new Participante();
					participanteAlumnoCienciaEconomicas.setFechaAlta(Utils.hoySqlDate());                     
					pm.makePersistent(participanteAlumnoCienciaEconomicas);
					participanteAlumnoCienciaEconomicas.setPersona(alumnoPiloto2006);
					participanteAlumnoCienciaEconomicas.setTipoUsuario(tipoUsuarioAlumno);
					participanteAlumnoCienciaEconomicas.setAula(cienciasEconomicas);
					
					//Participante Alumno Piloto2006 Ciencias Economicas
					Participante participanteAlumnoPiloto2006 = new Participante();
					participanteAlumnoPiloto2006.setFechaAlta(Utils.hoySqlDate());                     
					pm.makePersistent(participanteAlumnoPiloto2006);
					participanteAlumnoPiloto2006.setPersona(alumnoPiloto2006);
					participanteAlumnoPiloto2006.setTipoUsuario(tipoUsuarioAlumno);
					participanteAlumnoPiloto2006.setAula(piloto2006CienciasEconomicas);
					
					//Repartimos a los alumnos en las comisiones
					ParticipanteComision participanteComisionAlumnoPiloto2006 = new ParticipanteComision();
					pm.makePersistent(participanteComisionAlumnoPiloto2006);
					if (i<30){
						 participanteComisionAlumnoPiloto2006.setComision(comision1Piloto2006CienciasEconomicas);
					}else{
						 participanteComisionAlumnoPiloto2006.setComision(comision2Piloto2006CienciasEconomicas);
					}
					participanteComisionAlumnoPiloto2006.setParticipante(participanteAlumnoPiloto2006);
				}

			}catch (SQLException e) {e.printStackTrace();}

		}catch (Exception e) {e.printStackTrace();}    

	}
	
	
	public static void cargarProvinciasNew(){
		Connection conexion;
		Statement sentencia;
		ResultSet resultado;

		try{

			//jdbc:odbc:nombredelDSN-ODBC
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");

		}catch (Exception e) { return;}

		try{
			conexion = DriverManager.getConnection("jdbc:odbc:provincias","","");
			sentencia = conexion.createStatement();

			try{

				resultado = sentencia.executeQuery("SELECT * FROM provincias.txt ");
				int i=0;
				while (resultado.next()) {
					i++;
					String codigo = resultado.getString("CODIGO");
					String nombre = resultado.getString("NOMBRE");
					Provincia provincia= new Provincia();
					try {
						provincia.setNombre(nombre);
						provincia.setId(Long.decode(codigo));
					} catch (Exception e) {}	
					pm.makePersistent(provincia);
					
				}

			}catch (SQLException e) {e.printStackTrace();}

		}catch (Exception e) {e.printStackTrace();}

	}
	
	
	
	public static void cargarCiudades(){
		Connection conexion;
		Statement sentencia;
		ResultSet resultado;

		try{
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
		}catch (Exception e) { return;}

		try{
			conexion = DriverManager.getConnection("jdbc:odbc:ciudades","","");
			sentencia = conexion.createStatement();

			try{

				resultado = sentencia.executeQuery("SELECT * FROM ciudades.txt ");
				int i=0;
				while (resultado.next()) {
					i++;
					String nombre = resultado.getString("CIUDAD");
					String codigo = resultado.getString("CODIGO");
					String codPostal = resultado.getString("COD_POSTAL");
					String codProvincia = resultado.getString("COD_PROVINCIA");
					Ciudad ciudad= new Ciudad();
					try {
						ciudad.setNombre(nombre);
						Class provinciaClass = Provincia.class;
						String filtro = new StringBuffer()
					    	.append("id==")
					    	.append(codProvincia)
					    .toString();
						try {
							Collection col = (Collection) pm.newQuery(provinciaClass, filtro).execute();
							Provincia prov=(Provincia)col.toArray()[0];
							ciudad.setProvincia(prov);
						}catch (Exception e) {e.printStackTrace();}

						
					
						ciudad.setCodigoPostal(codPostal);
						ciudad.setId(Long.decode(codigo));
					} catch (Exception e) {}	
					pm.makePersistent(ciudad);
					
				}

			}catch (SQLException e) {e.printStackTrace();}

		}catch (Exception e) {e.printStackTrace();}

	}
	

	

}
