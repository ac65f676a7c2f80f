package server.administracion;

import java.sql.Connection;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.CategoriaUsuario;
import persistencia.dominio.Recurso;
import persistencia.dominio.RecursoCategoriaUsuario;
import persistencia.dominio.TipoRecurso;

import server.Control;

import utils.Utils;

/**
 * Administrative operations on resources, resource types and the link between a resource and a
 * user category, all done through the inherited persistence object.
 */
public class ControlRecurso extends Control {

	/**
	 * Only the persistence object is set, so the methods that rely on the SQL connection cannot be
	 * used with this instance.
	 */
	public ControlRecurso(Persistencia persistencia) {
		this.persistencia = persistencia;
	}

	public ControlRecurso(Persistencia persistencia, Connection conexion) {
		this.persistencia = persistencia;
		this.conexionSQL = conexion;
	}

	/**
	 * Only the SQL connection is set; every method here uses the persistence object, so none of
	 * them can be called on this instance.
	 */
	public ControlRecurso(Connection conexion) {
		this.conexionSQL = conexion;
	}

	/**
	 * Agregar o modificar recurso
	 * @param idRec, id del recurso, si no tiene id, se crea
	 * @param nombre
	 * @param nombreMostrar
	 * @param desc, descripcion
	 * @param idTipoRecurso
	 * @param habilitarCampus
	 * @param habilitarCarrera
	 * @param habilitarAula
	 * @param habilitarComision
	 * @param habilitarGrupo
	 * @param recursoEditable
	 * @return id del recurso
	 * @throws Exception
	 */
	public Long agregarRecurso(String idRec, String nombre, String nombreMostrar, String desc, String idTipoRecurso, boolean habilitarCampus, boolean habilitarCarrera, boolean habilitarAula, boolean habilitarComision, boolean habilitarGrupo, boolean recursoEditable) throws Exception {
		try {
			Recurso rec=null;
			// A null id means creation; any other value must parse as a Long, or the parse
			// exception goes to the catch block.
			if (idRec == null) {
				// Crea nuevo recurso
				rec = new Recurso();
				// The new resource is made persistent before its fields are filled, so the id
				// returned below is available even for a fresh object.
				this.persistencia.hacerPersistente(rec);
			} else {
				rec = (Recurso) this.persistencia.getObjectoPorId("persistencia.dominio.Recurso", new Long(idRec));
			}
			// The type id is always parsed, so a null or non-numeric idTipoRecurso fails here for
			// both creation and editing.
			TipoRecurso tp = (TipoRecurso) this.persistencia.getObjectoPorId("persistencia.dominio.TipoRecurso", new Long(idTipoRecurso));
			
			rec.setNombre(nombre);
			rec.setNombreMostrar(nombreMostrar);
			rec.setTipoRecurso(tp);
			rec.setDescripcion(desc);
			rec.setHabilitadoCampus(habilitarCampus);
			rec.setHabilitadoCarrera(habilitarCarrera);
			rec.setHabilitadoAula(habilitarAula);
			rec.setHabilitadoComision(habilitarComision);
			rec.setHabilitadoGrupo(habilitarGrupo);
			rec.setEditable(recursoEditable);

			return rec.getId();
		} catch (Exception ee) {
			// Every failure is passed to Utils.generarExcepcion; if that call returns, the method
			// falls through and returns null instead of an id.
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java", "agregarRecurso");
		}
		return null;
	}

	/**
	 * Retorna la lista de recursos cargados
	 * @return
	 * @throws Exception
	 */
	public Vector obtenerRecursos() throws Exception {
		// An empty filter returns every resource, sorted by orden.
		return this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "orden", "");
	}

	public Vector obtenerTiposRecurso() throws Exception {
		// Ties in orden are broken by name, and the reorder methods below rely on this same
		// sequence.
		return this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "orden,nombre", "");
	}

	/**
	 * Agrega o modifica un tipo de recurso
	 * @param idTipoRec, sera edicion si tiene id
	 * @param nombre
	 * @param descripcion
	 * @param enRecursosG, recursos de grupo
	 * @param enRecursosA, recursos de aula
	 * @param enRecursosO, recursos de organizacion
	 * @param enRecursosC, recursos de campus
	 * @param enPermisosG
	 * @param enPermisosA
	 * @param enPermisosO
	 * @param enPermisosC
	 * @param soloComision
	 * @param enSolicitudNC
	 * @param enSolicitudEst
	 * @param enSolicitudPub
	 * @return
	 * @throws Exception
	 */
	public Long agregarTipoRecurso(Long idTipoRec, String nombre, String descripcion,
			boolean enRecursosG, boolean enRecursosA, boolean enRecursosO, boolean enRecursosC,
			boolean enPermisosG, boolean enPermisosA, boolean enPermisosO, boolean enPermisosC,
			boolean soloComision, boolean enSolicitudNC, boolean enSolicitudEst, String enSolicitudPub) throws Exception {
		try {
			TipoRecurso rec;
			// A non-null id means editing and the stored order is kept; only a new type gets an
			// order assigned.
			if (idTipoRec != null){
				rec = (TipoRecurso)this.persistencia.getObjectoPorId("persistencia.dominio.TipoRecurso", idTipoRec);
			} else {
				rec = new TipoRecurso();
				// The type is persisted before the list is queried, and its order is set to the
				// number of rows that query returns.
				this.persistencia.hacerPersistente(rec);
				// Ajustar orden
				Vector tipos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "orden,nombre", "");
				rec.setOrden(tipos.size());
			}
			rec.setNombre(nombre);
			rec.setDescripcion(descripcion);
			
			rec.setSolicitudAulaNuevaClonada(enSolicitudNC);
			rec.setSolicitudAulaEstandar(enSolicitudEst);
			// Unlike the other flags, the public-classroom request setting is passed as a String.
			rec.setSolicitudAulaPublica(enSolicitudPub);
			
			rec.setRecursosGrupo(enRecursosG);
			rec.setRecursosAula(enRecursosA);
			rec.setRecursosOrganizacion(enRecursosO);
			rec.setRecursosCampus(enRecursosC);
			rec.setPermisosGrupo(enPermisosG);
			rec.setPermisosAula(enPermisosA);
			rec.setPermisosOrganizacion(enPermisosO);
			rec.setPermisosCampus(enPermisosC);  
			
			rec.setSoloComision(soloComision);
			return rec.getId();
		} catch (Exception ee) {
			// On failure the error goes to Utils.generarExcepcion and, if that returns, null is
			// returned.
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java", "agregarTipoRecurso");
		}
		return null;
	}

	/**
	 * Cuenta los recursos asociados a un tipo de recurso
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public int recursosAsociadosTipoRecurso(Long id) throws Exception {
		// The id is concatenated into the filter text, so a null id yields the filter
		// "tipoRecurso.id==null".
		return this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "orden", "tipoRecurso.id==" + id).size();
	}
	
	/**
	 * Reorganiza el tipo de recurso subiendo o bajando en la jerarquia
	 * @param tiposRecursos, Lista de todos los tipo de recurso ordenados por orden
	 * @param idTipoRec, id del tipo de recurso por promover o subir
	 * @param ordenar, "Incrementar" para subir el orden o "Decrementar" para bajar el orden.
	 * @throws Exception
	 */
	public void reordenarTiposRecursos(Vector tiposRecursos, Long idTipoRec, String ordenar) throws Exception {
		try {
			int posPreg = 0;
			boolean reordenar = true;
			for (int k = 0; k < tiposRecursos.size(); k++) {
				TipoRecurso preg = (TipoRecurso) tiposRecursos.elementAt(k);
				// If no element matches, posPreg stays 0 and reordenar stays true, so the
				// neighbour step below still runs with position 0.
				if (preg.getId().equals(idTipoRec)) {
					posPreg = k;
					if(ordenar.compareTo("Incrementar") == 0){
						//Si esta en el if se suma uno, porque el vector lo lee desde la posicion cero por eso se suma uno
						//las posiciones estaran numeradas asi [0][1][2] pero en el campo orden seran [1][2]3]
						if ((posPreg + 1) == tiposRecursos.size()) {
							reordenar = false;
						} else {
							//Incrementa el orden del item, porque se sumo +1 a la posicion del vector
							preg.setOrden(k + 2);
						}
					}
					if(ordenar.compareTo("Decrementar") == 0){
						//Si esta en el if se resta uno, porque el vector lo lee desde la posicion cero por eso se resta uno
						//las posiciones estaran numeradas asi [0][1][2] pero en el campo orden seran [1][2]3]
						if ((posPreg) == 0) {
							reordenar = false;
						} else {
							//Decremente el orden del item, porque se eso es lo que se necesita segun la lee el usuario
							preg.setOrden(k);
						}
					}
				}
			}
			if (reordenar) {
				if(ordenar.compareTo("Incrementar") == 0){
					// The neighbour takes the moved item's old 1-based position. Example: posPreg
					// 1, so index 2 gets orden 2.
					TipoRecurso preg = (TipoRecurso) tiposRecursos.elementAt(posPreg + 1);
					preg.setOrden(posPreg + 1);
				}
				if(ordenar.compareTo("Decrementar") == 0){
					TipoRecurso preg = (TipoRecurso) tiposRecursos.elementAt(posPreg - 1);
					// Example: posPreg 2, so index 1 gets orden 3, which completes the swap.
					preg.setOrden(posPreg + 1);
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java", "reordenarTiposRecursos");
		}
	}
	
	/**
	 * Reordena los puestos de un tipo de recurso dentro de la lista de tipos de recursos
	 * que se consulta en la base de datos
	 * @param idTipoRecurso, id del tipo de recurso
	 * @param ordenar, si "Incrementar" sube el orden, si es "Decrementar" decrementa la posicion
	 * @throws Exception
	 */
	public void reordenarTipoRecurso(Long idTipoRecurso, String ordenar) throws Exception{
		try{
			// If orden values have gaps or repeats, the list position and the stored orden can
			// disagree; reordenarTodosTipoRecurso renumbers them as 1..n.
			Vector tiposRec = obtenerTiposRecurso();
			int posPreg = 0;
			boolean reordenar = true;
			for (int k = 0; k < tiposRec.size(); k++) {
				TipoRecurso tRec = (TipoRecurso) tiposRec.elementAt(k);
				if (tRec.getId().equals(idTipoRecurso)) {
					posPreg = k;
					if(ordenar.compareTo("Incrementar") == 0){
						//Si esta en el if se suma uno, porque el vector lo lee desde la posicion cero por eso se suma uno
						//las posiciones estaran numeradas asi [0][1][2] pero en el campo orden seran [1][2]3]
						if ((posPreg + 1) == tiposRec.size()) {
							reordenar = false;
						} else {
							//Incrementa el orden del item, porque se sumo +1 a la posicion del vector
							tRec.setOrden(k + 2);
						}
					}
					if(ordenar.compareTo("Decrementar") == 0){
						//Si esta en el if se resta uno, porque el vector lo lee desde la posicion cero por eso se resta uno
						//las posiciones estaran numeradas asi [0][1][2] pero en el campo orden seran [1][2]3]
						if ((posPreg) == 0) {
							reordenar = false;
						} else {
							//Decremente el orden del item, porque se presenta en la posicion del vector.
							tRec.setOrden(k);
						}
					}
				}
			}
			if (reordenar) {
				if(ordenar.compareTo("Incrementar") == 0){
					TipoRecurso tRec = (TipoRecurso) tiposRec.elementAt(posPreg + 1);
					tRec.setOrden(posPreg + 1);
				}
				if(ordenar.compareTo("Decrementar") == 0){
					TipoRecurso tRec = (TipoRecurso) tiposRec.elementAt(posPreg - 1);
					tRec.setOrden(posPreg + 1);
				}
			}
		} catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java", "reordenarTipoRecurso");
		}
	}
	
	/**
	 * Reordena todos los tipos de recursos. Despues de que estan todos los nuevos
	 * tipos de recursos cargados o se borra alguno. El unico campo que usara
	 * este metodo es orden
	 * @throws Exception
	 */
	public void reordenarTodosTipoRecurso() throws Exception{
		try{
			Vector tiposRec = obtenerTiposRecurso();
			for (int k = 0; k < tiposRec.size(); k++) {
				TipoRecurso tRec = (TipoRecurso) tiposRec.elementAt(k);
				tRec.setOrden(k+1);
			}
		} catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java", "reordenarTodosTipoRecurso");
		}
	}
	

	/**
	 * Obtener un registro que una recurso y una categoria de usuarios
	 * @param rec
	 * @param catUsr
	 * @return
	 * @throws Exception
	 */
	public RecursoCategoriaUsuario obtenerRecursoCategoriaUsuario(Recurso rec, CategoriaUsuario catUsr) throws Exception{
		RecursoCategoriaUsuario recCatUsr = null;
		try{
			// The filter combines both ids; only the first match is used if several exist.
			Vector datos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RecursoCategoriaUsuario", "recurso.id==" + rec.getId() + " && categoriaUsuario.id==" + catUsr.getId());
			if (datos.size() > 0){
				recCatUsr = (RecursoCategoriaUsuario) datos.elementAt(0);
			}
		} catch (Exception ee) {
			// On failure the error is reported and null is returned, which the caller reads as "no
			// link".
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java", "obtenerRecursoCategoriaUsuario");
		}
		return recCatUsr;
	}
	
	/**
	 * Agregar modificar si el recurso puede estar disponible para la categori de usuarios
	 * @param rec
	 * @param catUsr
	 * @param marcado
	 * @throws Exception
	 */
	public void agregarModificarRecursoCategoriaUsuario(Recurso rec, CategoriaUsuario catUsr, boolean marcado) throws Exception {
		try {
			// A null result, including one caused by a swallowed lookup error, leads to creating a
			// new link row.
			RecursoCategoriaUsuario recCatUsr = obtenerRecursoCategoriaUsuario(rec, catUsr);
			if (recCatUsr == null) {
				recCatUsr = new RecursoCategoriaUsuario();
				recCatUsr.setRecurso(rec);
				recCatUsr.setCategoriaUsuario(catUsr);
				// Recurso and category are set before persisting; the enabled flag is written
				// afterwards for both new and existing links.
				this.persistencia.hacerPersistente(recCatUsr);
			}
			recCatUsr.setHabilitado(marcado);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java", "agregarModificarRecursoCategoriaUsuario");
		}
	}


}
