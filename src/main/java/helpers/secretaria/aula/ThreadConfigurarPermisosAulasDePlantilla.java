/*
 * Reapplies a permission template to a list of classroom ids in a background thread, and reports
 * progress through attributes in the page's HTTP session. For each classroom it can redo the
 * classroom's own permissions, its commissions' permissions and its groups' permissions, depending
 * on which step names were selected. The caller must set the template id, the classroom ids and
 * the selected steps before starting the thread. The persistence object and the JDBC connection
 * are static fields shared by every instance. `run` therefore holds the class lock while
 * `initPersistencia` opens them and `commit` or `rollback` closes the connection.
 */
package helpers.secretaria.aula;

import cliente.pagina.Pagina;

import comun.ImprimirReportes;
import comun.constantes.ATRIBUTOS_SESSION;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Grupo;
import persistencia.dominio.PlantillaPermiso;

import server.Singleton;
import server.grupo.ControlConsultaGrupo;
import server.secretaria.aula.ControlPlantillaPermiso;

import utils.Utils;

public class ThreadConfigurarPermisosAulasDePlantilla extends Thread {
	/**
	 * Shared by all instances and replaced by `initPersistencia` or `setPersistencia__`, so
	 * concurrent runs would overwrite each other's transaction without the class-level lock in
	 * `run`.
	 */
	static Persistencia persistencia = null;
	 static Connection conexionSQL = null;
	 
	private Pagina paginaAct=null;
	private String [] aulas;
	private Long idPlantilla;
	private String [] pasosSelecc;
	
	public ThreadConfigurarPermisosAulasDePlantilla(String nombre, Pagina pagina){
		super(nombre);
		paginaAct=pagina;
	}

	
	public void run() {
		// Locking on the class object serializes every run, because the persistence and connection
		// fields it uses are static.
		synchronized (ThreadConfigurarPermisosAulasDePlantilla.class) {
		try{
			initPersistencia();
			PlantillaPermiso plant = (PlantillaPermiso)persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso", idPlantilla); 
			// Each job takes the next progress index: a stored max of "3" gives this job 4, and no
			// stored value gives 1. Its keys are suffixed with that index so several jobs can be
			// shown separately.
			String nroMax = (String)paginaAct.getSession().getAttribute(ATRIBUTOS_SESSION.PROGRESO_INDICE_MAX);
			int nroProgreso = 1;
			if (nroMax != null){
				nroProgreso = Integer.parseInt(nroMax);
				nroProgreso++;
			}//fin if
			paginaAct.getSession().setAttribute(ATRIBUTOS_SESSION.PROGRESO_INDICE_MAX, String.valueOf(nroProgreso));
			paginaAct.getSession().setAttribute(ATRIBUTOS_SESSION.PROGRESO_MENSAJE+"_"+nroProgreso, "Edición de Plantilla "+plant.getNombre() + " Configurando permisos de las aulas");
			paginaAct.getSession().setAttribute(ATRIBUTOS_SESSION.PROGRESO_PASOACTUAL+"_"+nroProgreso, "0");
			// Total steps equals the number of classrooms, so an empty array reports 0 steps and
			// the loop does nothing before committing.
			paginaAct.getSession().setAttribute(ATRIBUTOS_SESSION.PROGRESO_PASOSTOTALES+"_"+nroProgreso, String.valueOf(aulas.length));
			// One timestamp is shared by every deactivation in this run.
			Timestamp fechaDesactiva = Utils.hoySqlDate();
			ControlPlantillaPermiso ctrlPlant = new ControlPlantillaPermiso(persistencia);
			ControlConsultaGrupo controlConsultaGrupo = new ControlConsultaGrupo(persistencia);
			
			boolean selAula = seleccionPaso("Aula");
			boolean selCom = seleccionPaso("Comision");
			boolean selGpo = seleccionPaso("Grupo");
			
			for (int i = 0; i < aulas.length; i++) {
				String idAula = aulas[i];
				/* obtengo el aula */
				Curso curso = (Curso)persistencia.getObjectoPorId("persistencia.dominio.Curso",new Long(idAula));
				/* a los permisos de los usuarios del aula los desactivo */
				
				if (selAula){
					// Existing access permissions of the classroom are deleted before the
					// template's are added. Deactivation then runs with an empty group vector and
					// the "aula" scope.
					persistencia.deletePersistente(curso.getPermisoAccesos());
					ctrlPlant.agregarPermisosDePlantilla_SoloAula(idPlantilla,curso);
					
					ctrlPlant.desactivarItemsAulaPermisos(curso,fechaDesactiva,new Vector<>(),"aula");
				}
				if (selCom){
					// Commissions are found by their compound classroom id and ordered by name.
					// All their old permissions are deleted first, then the template is applied to
					// the whole vector at once.
					Vector comisiones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision","nombre","aulaCompuesta.id == " + idAula);
					for (int j = 0; j < comisiones.size(); j++) {
						Comision com = (Comision)comisiones.elementAt(j);
						persistencia.deletePersistente(com.getPermisoAccesos());
					}//fin for
					ctrlPlant.agregarPermisosDePlantilla_Comisiones(idPlantilla,comisiones);
					
					ctrlPlant.desactivarItemsAulaPermisos(curso,fechaDesactiva,new Vector<>(),"comision");
				}
				if (selGpo){
					// Unlike commissions, each group has its permissions deleted and re-added one
					// at a time. The full group vector is then passed to the deactivation.
					Vector grupos = controlConsultaGrupo.getGruposDelAula(new Long(idAula),null, false);
					for (int j = 0; j < grupos.size(); j++) {
						Grupo gpo = (Grupo)grupos.elementAt(j);
						persistencia.deletePersistente(gpo.getPermisoAccesos());
						ctrlPlant.agregarPermisosDePlantilla_Grupo(idPlantilla,gpo);
					}//fin for
					ctrlPlant.desactivarItemsAulaPermisos(curso,fechaDesactiva,grupos,"grupo");
				}
				
				// The template is linked to the classroom whichever steps were selected, even when
				// none were.
				curso.setPlantillaPermiso(plant);
				
				// The current step is the zero-based index, so after the last of 5 classrooms it
				// reads "4", not "5".
				paginaAct.getSession().setAttribute(ATRIBUTOS_SESSION.PROGRESO_PASOACTUAL+"_"+nroProgreso, String.valueOf(i));
			}//fin for
			
			persistencia.commit();
			// `commit()` also closes the JDBC connection opened in `initPersistencia`.
			commit();
			// Progress keys are removed only on success; after an exception they stay in the
			// session.
			paginaAct.getSession().removeAttribute(ATRIBUTOS_SESSION.PROGRESO_MENSAJE+"_"+nroProgreso);
			paginaAct.getSession().removeAttribute(ATRIBUTOS_SESSION.PROGRESO_PASOACTUAL+"_"+nroProgreso);
			paginaAct.getSession().removeAttribute(ATRIBUTOS_SESSION.PROGRESO_PASOSTOTALES+"_"+nroProgreso);
		}catch(java.lang.Exception ee){
			ee.printStackTrace();
			rollback();
		}
		}
	}
	
	public void setIdPlantilla(Long idPlant){
		idPlantilla=idPlant;
	}
	
	public void setAulas(String [] idsAulas){
		aulas=idsAulas;
	}
	
	public void setPasosMod(String [] pasosSelecc){
		this.pasosSelecc=pasosSelecc;
	}
	
	/**
	 * Exact, case-sensitive match against each selected step name, stopping at the first hit. An
	 * empty array gives false, and the array must be set before `run` uses it.
	 */
	public boolean seleccionPaso(String tipoPaso){
		boolean selec = false;
		int j=0;
		while(j<pasosSelecc.length && !selec){
			selec = pasosSelecc[j].compareTo(tipoPaso)==0;
			j++;
		}
		return selec;
	}
	
	public void setPersistencia__(Persistencia nuevaPersistencia){
		persistencia = nuevaPersistencia;
	}
	
	/**
	 * Starts a new transaction and opens a separate JDBC connection from the Singleton settings.
	 * Driver-loading or connection failures are only reported, which leaves `conexionSQL` null.
	 */
	public static void initPersistencia(){
		persistencia = new Persistencia();
		persistencia.crearTransaccion();
		/* conexion por medio del driver JDBC */
        try{
			Driver driver = (Driver) Class.forName(Singleton.driver).newInstance();
        } catch(Exception e) {
	        ImprimirReportes.ImprimirReporte(e);
        }
			
        conexionSQL = null;
        try{
        	conexionSQL= DriverManager.getConnection(Singleton.url,Singleton.userName,Singleton.password);
		} catch(Exception e) {
	        ImprimirReportes.ImprimirReporte(e);
		}
	}//fin initPersistencia
	
	/**
	 * Returns true after committing and closing. If either step throws, it rolls back, tries to
	 * close the connection, and returns false.
	 */
	public static boolean commit(){
		try{
			persistencia.commit();
			conexionSQL.close();
			return true;
		}catch(Exception ex){
  			ex.printStackTrace();
  			persistencia.rollback();
  			try{
  				conexionSQL.close();
  				return false;
  			}catch(SQLException ex1){
  				ex1.printStackTrace();
  				return false;
  			}
  		}
	}//fin commit

	/**
	 * Returns false if the rollback or the close throws.
	 */
	public static boolean rollback(){
  		try{
			persistencia.rollback();
			conexionSQL.close();
			return true;
  		}catch(Exception ex){
  			ex.printStackTrace();
  			return false;
  		}
	}//fin rollback
	
}//Fin clase ThreadConfigurarPermisosAulasDePlantilla
