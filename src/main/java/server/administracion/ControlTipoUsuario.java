package server.administracion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.CategoriaUsuario;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;

import server.Control;

import utils.Utils;

/**
 * Administrative operations on user types and user categories, plus a direct SQL lookup of a user
 * type id by name.
 */
public class ControlTipoUsuario extends Control {

	public ControlTipoUsuario(Persistencia persistencia) {
		this.persistencia = persistencia;
	}

	public ControlTipoUsuario(Persistencia persistencia, Connection conexion) {
		this.persistencia = persistencia;
		this.conexionSQL = conexion;
	}


	/**
	 * Only getIdTipoUsuario uses the SQL connection, so this constructor suits that method alone.
	 */
	public ControlTipoUsuario(Connection conexion) {
		this.conexionSQL = conexion;
	}

	/**
	 * Agrega un tipo de usuario o lo modifica
	 * @param idTipoUsr, si tiene id se modifica sino se crea uno nuevo
	 * @param nombre
	 * @param nombreSingular
	 * @param nombrePlural
	 * @param habilitarCampus
	 * @param habilitarCarrera
	 * @param habilitarAula
	 * @param habilitarComision
	 * @param habilitarGrupo
	 * @param idCategoria
	 * @return id del tipo de usuario creado
	 * @throws Exception
	 */
	public Long agregarTipoUsuario(String idTipoUsr, String nombre, String nombreSingular, String nombrePlural, boolean habilitarCampus, boolean habilitarCarrera, boolean habilitarAula, boolean habilitarComision, boolean habilitarGrupo, String idCategoria) throws Exception{
		try{
			TipoUsuario tipoUsuario = null;
			// A null id means creation; otherwise the id must parse as a Long.
			if (idTipoUsr == null) {
				// Crea nuevo tipo usuario
				tipoUsuario = new TipoUsuario();
				this.persistencia.hacerPersistente(tipoUsuario);
			} else {
				tipoUsuario = (TipoUsuario) this.persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario", new Long(idTipoUsr));
			}
			tipoUsuario.setNombre(nombre);
			tipoUsuario.setNombreSingular(nombreSingular);
			tipoUsuario.setNombrePlural(nombrePlural);
			tipoUsuario.setHabilitadoCampus(habilitarCampus);
			tipoUsuario.setHabilitadoCarrera(habilitarCarrera);
			tipoUsuario.setHabilitadoAula(habilitarAula);
			tipoUsuario.setHabilitadoComision(habilitarComision);
			tipoUsuario.setHabilitadoGrupo(habilitarGrupo);
			// idCategoria is always parsed, so it must be numeric for both creation and editing.
			CategoriaUsuario categoriaUsuario= (CategoriaUsuario)this.persistencia.getObjectoPorId("persistencia.dominio.CategoriaUsuario",new Long(idCategoria));
			tipoUsuario.setCategoria(categoriaUsuario);
			return tipoUsuario.getId();
		} catch (Exception ee) {
			// If Utils.generarExcepcion returns, the method returns null instead of an id.
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java", "agregarTipoUsuario");
		}
		return null;
	}

	/**
	 * Obtiene los tipos de usuario ordenados por nombre
	 * @return vector con los tipos de usuarios
	 * @throws Exception
	 */
	public Vector obtenerTiposdeUsuarios() throws Exception{
		// An empty filter returns all user types, sorted by name.
		return this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", "nombre", "");
	}
	
	public Vector obtenerCategoriasUsuario() throws Exception {
		// Categories are sorted by orden and then by title, the same sequence the reorder methods
		// rely on.
		return this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CategoriaUsuario", "orden,titulo", "");
	}

	/**
	 * Agrega/modifica una categoria de usuario
	 * @param idCategUsr, id de la categoria se usa en edicion, no se necesita nuevos
	 * @param nombre, titulo u nomnbre
	 * @return id de la categoria creada o editada
	 * @throws Exception
	 */
	public Long agregarCategoriaUsuario(Long idCategUsr, String nombre) throws Exception {
		try {
			CategoriaUsuario categ;
			if (idCategUsr != null){
				categ = (CategoriaUsuario)this.persistencia.getObjectoPorId("persistencia.dominio.CategoriaUsuario", idCategUsr);
			} else {
				categ = new CategoriaUsuario();
				// The category is persisted before counting, and its order becomes the number of
				// categories that query returns.
				this.persistencia.hacerPersistente(categ);
				// Ajustar orden
				Vector otrasCateg = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CategoriaUsuario", "orden,titulo", "");
				categ.setOrden(otrasCateg.size());
			}
			categ.setTitulo(nombre);
			return categ.getId();
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java", "agregarCategoriaUsuario");
		}
		return null;
	}

	/**
	 * Verificar si una categoria de usuario esta en algun tipo de usuario
	 * @param id, identificacion de la categoria
	 * @return cuantidad de tipos de usuario que tienen esa categoria
	 * @throws Exception
	 */
	public int tipoUsrAsociadaCategoriaUsuario(Long id) throws Exception {
		// The sort argument is empty and the id is concatenated into the filter; the result is
		// only the count.
		return this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", "", "categoria.id==" + id).size();
	}
	
	/**
	 * Reordena un elemento dentro de la lista recibida
	 * @param tiposRecursos, lista de tipos de recursos ordenados por orden
	 * @param idTipoRec, id del tipo de recurso por promover o subir
	 * @param ordenar, "Incrementar" o "Decrementar"
	 * @throws Exception
	 */
	public void reordenarCategorias(Vector tiposRecursos, Long idTipoRec, String ordenar) throws Exception {
		try {
			int posPreg = 0;
			boolean reordenar = true;
			for (int k = 0; k < tiposRecursos.size(); k++) {
				TipoRecurso preg = (TipoRecurso) tiposRecursos.elementAt(k);
				// If no id matches, posPreg stays 0 and the neighbour step still runs.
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
					TipoRecurso preg = (TipoRecurso) tiposRecursos.elementAt(posPreg + 1);
					preg.setOrden(posPreg + 1);
				}
				if(ordenar.compareTo("Decrementar") == 0){
					TipoRecurso preg = (TipoRecurso) tiposRecursos.elementAt(posPreg - 1);
					preg.setOrden(posPreg + 1);
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java", "reordenarCategorias");
		}
	}
	
	/**
	 * Reordena los puestos de una categoria dentro de la lista de categorias de usuario
	 * que se consulta en la base de datos
	 * @param idCategUsr, categoria por reordenar
	 * @param ordenar, si es "Incrementar" sumara +1 a la posicion
	 * @throws Exception
	 */
	public void reordenarCategorias(Long idCategUsr, String ordenar) throws Exception{
		try{
			Vector categorias = this.obtenerCategoriasUsuario();
			int posPreg = 0;
			boolean reordenar = true;
			for (int k = 0; k < categorias.size(); k++) {
				CategoriaUsuario categ = (CategoriaUsuario) categorias.elementAt(k);
				if (categ.getId().equals(idCategUsr)) {
					posPreg = k;
					if(ordenar.compareTo("Incrementar") == 0){
						//Si esta en el if se suma uno, porque el vector lo lee desde la posicion cero por eso se suma uno
						//las posiciones estaran numeradas asi [0][1][2] pero en el campo orden seran [1][2]3]
						if ((posPreg + 1) == categorias.size()) {
							reordenar = false;
						} else {
							//Incrementa el orden del item, porque se sumo +1 a la posicion del vector
							categ.setOrden(k + 2);
						}
					}
					if(ordenar.compareTo("Decrementar") == 0){
						//Si esta en el if se resta uno, porque el vector lo lee desde la posicion cero por eso se resta uno
						//las posiciones estaran numeradas asi [0][1][2] pero en el campo orden seran [1][2]3]
						if ((posPreg) == 0) {
							reordenar = false;
						} else {
							//Decremente el orden del item, porque se presenta en la posicion del vector.
							categ.setOrden(k);
						}
					}
				}
			}
			if (reordenar) {
				if(ordenar.compareTo("Incrementar") == 0){
					CategoriaUsuario categ = (CategoriaUsuario) categorias.elementAt(posPreg + 1);
					// The neighbour takes the moved category's old 1-based position, posPreg + 1.
					categ.setOrden(posPreg + 1);
				}
				if(ordenar.compareTo("Decrementar") == 0){
					CategoriaUsuario categ = (CategoriaUsuario) categorias.elementAt(posPreg - 1);
					// Example: posPreg 1 moving down; index 0 gets orden 2 while the moved item
					// gets orden 1.
					categ.setOrden(posPreg + 1);
				}
			}
		} catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java", "reordenarCategorias");
		}
	}
	
	/**
	 * Reordena todas las categorias de usuario. Despues de que estan todas las nuevas
	 * categorias cargadas o se borra alguna. El unico campo que usara
	 * este metodo es orden
	 * @throws Exception
	 */
	public void reordenarTodasCategorias() throws Exception{
		try{
			Vector categorias = this.obtenerCategoriasUsuario();
			for (int k = 0; k < categorias.size(); k++) {
				CategoriaUsuario categ = (CategoriaUsuario) categorias.elementAt(k);
				categ.setOrden(k+1);
			}
		} catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java", "reordenarTodasCategorias");
		}
	}

	/**
	 * getIdTipoUsuario
	 *
	 * @return id del tipo de usuario, 0 si hay error
	 * @param nombre String, nombre del tipo de usuario
	 * @throws Exception
	 */
	public long getIdTipoUsuario(String nombre) throws Exception {
		String sql = "";
		ResultSet tipo_usuario = null;
		long idTipoUsuario = 0;

		try {
			sql = "SELECT ID FROM TIPO_USUARIO where NOMBRE = ?";
			PreparedStatement consulta = this.conexionSQL.prepareStatement(sql);
			consulta.setString(1, nombre);
			tipo_usuario = consulta.executeQuery();
			// The row is read without checking the boolean from next(); when no row exists the
			// read fails and the error path returns 0.
			tipo_usuario.next();
			// The id column is read as text and parsed, so a non-numeric value ends in the error
			// path.
			idTipoUsuario = new Long(tipo_usuario.getString("id")).longValue();
			return idTipoUsuario;

		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java", "getIdTipoUsuario");
		}
		return 0;
	}
}
