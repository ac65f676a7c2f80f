package persistencia;

import com.triactive.jdo.Transaction;

import comun.ImprimirReportes;
import comun.MyException;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.jdo.Extent;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;
import javax.jdo.Query;

import persistencia.dominio.ClaseDominio;

import server.Singleton;

/**
 * 
 * Administrador de la persistencia (PersistenceManager)
 */
public class Persistencia {
	boolean debug = false; 
	
	PersistenceManagerFactory pmf;

	PersistenceManager pm;

	Query query;

	Transaction tx;

	private static Hashtable hashtableSubclase = null;

	int aislamiento = Connection.TRANSACTION_SERIALIZABLE;
	
	Connection conexionSQL;
	
	/** Creates a new instance of Persistencia */
	public Persistencia() {
		// Counts every instance as a begun transaction, although the transaction itself only
		// starts in crearTransaccion.
		Singleton.cantidadBeginTransaction++;
		pmf = Singleton.getPmf();
		pm = pmf.getPersistenceManager();
		
		// The table is static and is built only by the first instance created.
		if (hashtableSubclase == null) {
			hashtableSubclase = hashTableSubClases();
		}
	}

	public void setIdPersona(Long  idPersona) {
		// This is a session variable on the transaction's connection, so only SQL run on that
		// connection sees it. crearTransaccion must run first. A null id is written as the literal
		// null, and errors are printed and swallowed.
		String q = "set @id_persona=" + idPersona;

		Statement setIdUsuario;
		try {				
			setIdUsuario = conexionSQL.createStatement();
			setIdUsuario.execute(q);
			setIdUsuario.executeQuery("select @id_persona");	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Maps each class name to its direct subclasses. Classes without subclasses map to an empty
	 * array so the recursive lookup stops there.
	 */
	private Hashtable hashTableSubClases() {

		Hashtable hashtableSubClases = new Hashtable();

		hashtableSubClases.put("persistencia.dominio.CuentaCorreo", new String[] {
				"persistencia.dominio.ListaCorreo"
		});

		hashtableSubClases.put("persistencia.dominio.Respuesta", new String[] {
				"persistencia.dominio.RespuestaSinOpcion",
				"persistencia.dominio.RespuestaConOpcion",				
		});
		
		hashtableSubClases.put("persistencia.dominio.PropiedadPagina", new String[] {
				"persistencia.dominio.PaginaStilo", 
				"persistencia.dominio.EncabezadoPagina", 
				"persistencia.dominio.ColorFondo", 
		});	

		hashtableSubClases.put("persistencia.dominio.AulaCompuesta", new String[] {
				"persistencia.dominio.Facultad",
				"persistencia.dominio.Organizacion", 
				"persistencia.dominio.Curso"
		});

		hashtableSubClases.put("persistencia.dominio.Aula", new String[] {
				"persistencia.dominio.Comision", "persistencia.dominio.AulaCompuesta"
		});

		hashtableSubClases.put("persistencia.dominio.Curso", new String[] {});

		hashtableSubClases.put("persistencia.dominio.Organizacion", new String[] {});

		hashtableSubClases.put("persistencia.dominio.Facultad", new String[] {});
	
		hashtableSubClases.put("persistencia.dominio.Texto", new String[] {
			"persistencia.dominio.Invitacion", 
			"persistencia.dominio.Solicitud", 			
		});				

		hashtableSubClases.put("persistencia.dominio.Invitacion", new String[] {});
		hashtableSubClases.put("persistencia.dominio.Solicitud", new String[] {});					

		hashtableSubClases.put("persistencia.dominio.Grupo", new String[] {});
		
		hashtableSubClases.put("persistencia.dominio.Comision", new String[] {
				"persistencia.dominio.Grupo"
		});
		
		hashtableSubClases.put("persistencia.dominio.Carpeta", new String[] { 
				"persistencia.dominio.Software",
				"persistencia.dominio.Material",
				"persistencia.dominio.MaterialAdicional",
				"persistencia.dominio.MiMaterial"
		});	
		
		hashtableSubClases.put("persistencia.dominio.Software", new String[] {});

		hashtableSubClases.put("persistencia.dominio.Material", new String[] {});
		
		hashtableSubClases.put("persistencia.dominio.MiMaterial", new String[] {});
		
		hashtableSubClases.put("persistencia.dominio.Link", new String[] {
				"persistencia.dominio.Biblioteca",
				"persistencia.dominio.Enlace",
		});		
		
		return hashtableSubClases;
	}

	public void hacerPersistente(Object o) {

		pm.makePersistent(o);
		
	}

	public void deletePersistente(Object o) {

		pm.deletePersistent(o);

	}
	
	public void deletePersistente (Set set) {						
		Iterator i = set.iterator();
				
		while (i.hasNext()) {
			Object item = i.next();
			pm.deletePersistent(item);
		}		
	}
	
	public void deletePersistente (Vector vector) {				
		Enumeration enumeration = vector.elements();
		
		while (enumeration.hasMoreElements()) {
			Object item = enumeration.nextElement();
			pm.deletePersistent(item);
		}
	}

	public void crearTransaccion() {

		try {
			tx = (Transaction) pm.currentTransaction();
            // The isolation level is set before begin so the new transaction starts with it.
            tx.setTransactionIsolation(aislamiento);
            tx.begin();

            // The connection is kept so that setIdPersona can run SQL inside this same
            // transaction.
            conexionSQL = tx.getConnection(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			ImprimirReportes.ImprimirReporte("****************************************************");
			ImprimirReportes.ImprimirReporte("************ EXPLOTO LA BASE DE DATOS **************");
			ImprimirReportes.ImprimirReporte("****************************************************");

			// On any failure the database is restarted through Singleton. The transaction is then
			// begun again on a fresh manager with the same isolation.
			Singleton.reiniciarBaseDatos();
			pmf       = Singleton.getPmf();
			pm        = pmf.getPersistenceManager();			
			tx        = (Transaction) pm.currentTransaction();
            tx.setTransactionIsolation(aislamiento);
            tx.begin();
		}
	}
	
	public void commit() {
		// Counted even when no transaction is active.
		Singleton.cantidadCommitTransaction++;
		if (tx.isActive()) {
			tx.commit();
		}
		
		// Closing the manager leaves this instance unusable, so each unit of work needs a new
		// Persistencia.
		if (!pm.isClosed()) {
			pm.close();
		}
	}

	public void rollback() {
		if (tx.isActive()) {
			tx.rollback();
		}

		// Closes the manager as commit does, with the same effect on this instance.
		if (!pm.isClosed()) {
			pm.close();
		}
	}

	/**
	 * Matches by id. Every element must be a ClaseDominio and id must not be null.
	 */
	public boolean contiene(Long id, Set set) {

		Iterator i = set.iterator();

		while (i.hasNext()) {
			ClaseDominio claseDominio = (ClaseDominio) i.next();
			if (id.compareTo(claseDominio.getId()) == 0) {
				return true;
			}
		}
		return false;
	}
	
	public boolean contiene(Long id, Vector vector) {

		Enumeration enumeration = vector.elements();

		while (enumeration.hasMoreElements()) {
			ClaseDominio claseDominio = (ClaseDominio) enumeration.nextElement();
			if (id.compareTo(claseDominio.getId()) == 0) {
				return true;
			}
		}
		return false;
	}
	
    /**
     * Removes every element with the same id, using the iterator so the set can change while it is
     * walked.
     */
    public void eliminarObjetoDeUnVectorPorId(Object objetoDominio, Set set) {
        ClaseDominio claseDominio = null;
        Long idObjeto = ((ClaseDominio) objetoDominio).getId();
        Iterator i = set.iterator();

        while (i.hasNext()) {
            claseDominio = (ClaseDominio) i.next();
            if (claseDominio.getId().compareTo(idObjeto) == 0) {
                i.remove();
            }
        }
    }	
	
	/**
	 * Compares ids only, not classes, so objects of different types with equal ids count as equal.
	 * Two nulls count as different.
	 */
	public boolean iguales(Object objetoPersistente1, Object objetoPersistente2) {

		if (objetoPersistente1 == null && objetoPersistente2 != null)
			return false;
		if (objetoPersistente1 != null && objetoPersistente2 == null)
			return false;
		if (objetoPersistente1 == null && objetoPersistente2 == null)
			return false;

		Long id1 = ((ClaseDominio) objetoPersistente1).getId();
		Long id2 = ((ClaseDominio) objetoPersistente2).getId();

		if (id1.longValue() == id2.longValue())
			return true;
		else
			return false;
	}

	/**
	 * Retorna el objeto persistente de tipo <code>nombreClase</code> con
	 * identificador igual a <code>id</code>
	 * 
	 * @param nombreClase
	 *            - Clase del objeto que se busca
	 * @param id
	 *            - identificador del objeto que se busca
	 * @return objetoPersistente - el objeto persistente encontrado o null
	 * @throws MyException
	 *             - Si se produce un error
	 */

	public Object getObjectoPorIdSinSubClases(String nombreClase, Long id) throws MyException {

		try {

			// nombreClase must be a fully qualified class name.
			Class clase = Class.forName(nombreClase);
			// The extent excludes subclasses, so an object stored as a subclass is not found here.
			// getObjectoPorId covers that case through the subclass table.
			Extent clnObjeto = pm.getExtent(clase, false);
			String filter = new String("id == ido");

			Query query = pm.newQuery(clnObjeto, filter);
			String parametro = "Long ido";
			query.declareParameters(parametro);

			Collection objetos = (java.util.Collection) query.execute(id);

			if (!objetos.isEmpty()) {
				Iterator i = objetos.iterator();
				return i.next();
			}
			query.closeAll();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new MyException("Objeto no persistente no encontrado");
		}
		return null;
	}

	/**
	 * Retorna el objeto persistente de tipo <code>nombreClase</code> o alguna
	 * de sus subclases con identificador igual a <code>id</code>
	 * 
	 * @param nombreClase
	 *            - Clase del objeto o de alguna de sus subclases que se busca
	 * @param id
	 *            - identificador del objeto que se busca
	 * @return objetoPersistente - el objeto persistente encontrado o null
	 * @throws MyException
	 *             - Si se produce un error
	 */
	public Object getObjectoPorId(String nombreClase, Long id) throws MyException {

		try {
			// A null or zero id counts as no object and returns null without querying.
			if (id != null && id.longValue() != 0) {
				Object objeto = getObjectoPorIdSinSubClases(nombreClase, id);
				if (objeto != null) {
					return objeto;
				} else {
					// Only direct subclasses are listed here, and the search recurses into each of
					// them depth first. For Aula it tries Comision, then Grupo, then AulaCompuesta
					// and its three subclasses. A subclass with no entry of its own is still
					// looked up directly. If that lookup finds nothing, the MyException it raises
					// is printed and the loop moves on. A top-level class name missing from the
					// table ends in MyException when the direct lookup finds nothing.
					String[] subClases = (String[]) hashtableSubclase.get(nombreClase);
					for (int i = 0; i < subClases.length; i++) {
						String subClase = subClases[i];
						try {
							objeto = getObjectoPorId(subClase, id);
							if (objeto != null) {
								return objeto;
							}
						} catch (MyException ex) {
							ex.printStackTrace();
						}
					}
				}
				return null;
			} else {
				return null;
			}
		} catch (Exception ex) {
			throw new MyException("Error en la Base de Datos");
		}
	}

	public boolean existeObjetoPorId(String nombreClase, Long id) {

		try {
			// A null result makes toString throw, which is how a missing object becomes false. Any
			// database error also reads as false.
			getObjectoPorId(nombreClase, id).toString();
			return true;
		} catch (Exception ex) {
			return false;
		}

	}

	/**
	 * Retorna la lista de todos los objetos persistentes de tipo
	 * <code>nombreClase</code>.
	 * 
	 * @param nombreClase
	 *            - Clase de los objetos que se buscan
	 * @throws MyException
	 *             - Si se produce un error
	 */
	public Vector getObjectosPorClase(String nombreClase) throws MyException {

		return getObjectosPorClase(nombreClase, "", "", "", null, null, null, null);
	}

	/**
	 * Retorna la lista de objetos persistentes de tipo <code>nombreClase</code>
	 * que cumplen con la instruccion <code> filter </code> aplicada al extent
	 * de la clase <code>nombreClase</code>.
	 * 
	 * @param nombreClase
	 *            - Clase de los objetos que se buscan
	 * @param atributoAOrdenar
	 *            - atributos por los que se ordena el resultado
	 * @param filtro
	 *            - String con la sentencia de busqueda
	 * @param vars
	 *            - variables adicionales
	 * @param parametros
	 *            - declaracion de los parametros
	 * @param parametro1
	 *            - representados por objetos
	 * @param parametro2
	 *            - representados por objetos
	 * @param parametro3
	 *            - representados por objetos
	 * @throws MyException
	 *             - si se produce un error
	 */
	public Vector getObjectosPorClase(String nombreClase, String atributoAOrdenar, String filtro, String vars, String parametros, Object parametro1, Object parametro2, Object parametro3) throws MyException {

		return getObjectosPorClase(nombreClase, atributoAOrdenar, filtro, vars, parametros, parametro1, parametro2, parametro3, false);
	}

	public String chequearOrden(String atributoAOrdenar) {
		String resultado = "";

		String orden = "";
		// The last word is split off as the direction. Example: "fecha descending" stays "fecha
		// descending", while "fecha" and "fecha desc" both give "fecha ascending". An empty string
		// gives "".
		if (atributoAOrdenar.lastIndexOf(" ") != -1) {
			orden = atributoAOrdenar.substring(atributoAOrdenar.lastIndexOf(" ")).trim();
			atributoAOrdenar = atributoAOrdenar.substring(0, atributoAOrdenar.lastIndexOf(" ")).trim();
		}

		if (atributoAOrdenar.compareTo("") != 0) {
			if (orden.indexOf("descending") == -1) {
				resultado = atributoAOrdenar + " ascending";
			} else {
				resultado = atributoAOrdenar + " descending";
			}
		}
		return resultado;

	}	

	public String atributosAOrdenar(String orden) {

		if (orden != null && orden.trim().compareTo("") != 0) {

			String ordenarPor = "";

			// Separar atributos
			if (orden.indexOf(",") > 0) {
				String[] campos = orden.split(",");
				for (int i = 0; i < campos.length; i++) {
					String ordenar = this.chequearOrden(campos[i].trim());
					if (ordenar.length() > 0) {
						ordenarPor += ordenar + ",";
					}
				}
				ordenarPor = ordenarPor.substring(0, ordenarPor.length() - 1);
				
				return ordenarPor;
			} else {
				ordenarPor = this.chequearOrden(orden.trim());
				
				return ordenarPor;
			}

		} else {
			return "";
		}
	}

	/**
	 * Retorna la lista de objetos persistentes de tipo <code>nombreClase</code>
	 * que cumplen con la instruccion <code> filter </code> aplicada al extent
	 * de la clase <code>nombreClase</code>. Si se indica <code>extend</code> en
	 * true tambien se buscan los objetos en las subclases de la clase.
	 * 
	 * @param nombreClase
	 *            - Clase de los objetos que se buscan
	 * @param atributoAOrdenar
	 *            - atributos por los que se ordena el resultado
	 * @param filtro
	 *            - String con la sentencia de busqueda
	 * @param vars
	 *            - variables adicionales
	 * @param parametros
	 *            - declaracion de los parametros
	 * @param parametro1
	 *            - representados por objetos
	 * @param parametro2
	 *            - representados por objetos
	 * @param parametro3
	 *            - representados por objetos
	 * @param extend - Si debe buscar objetos en las subclases
	 * @throws MyException
	 *             - Si se produce un error
	 */
	public Vector getObjectosPorClase(String nombreClase, String atributoAOrdenar, String filtro, String vars, String parametros, Object parametro1, Object parametro2, Object parametro3, boolean extend) throws MyException {

		java.util.Collection objetos = null;
		java.util.Vector objetosRetorno = new Vector();

		try {
			Class clase = Class.forName(nombreClase);
			Extent clnObjeto = pm.getExtent(clase, extend);

			Query query = null;
			
			query = this.pm.newQuery(clnObjeto, filtro);
			
			if (vars != null) {
				query.declareVariables(vars);
			}

			if (parametros != null) {
				query.declareParameters(parametros);
			}

			query.setOrdering(atributosAOrdenar(atributoAOrdenar));

			// Parameters are positional and the first null one ends the list. A null parametro1
			// runs the query without arguments even when later ones are set.
			if (parametro1 == null) {
				objetos = (java.util.Collection) query.execute();
			} else if (parametro2 == null) {
				objetos = (java.util.Collection) query.execute(parametro1);
			} else if (parametro3 == null) {
				objetos = (java.util.Collection) query.execute(parametro1, parametro2);
			} else {
				objetos = (java.util.Collection) query.execute(parametro1, parametro2, parametro3);
			}

			// The results are copied before closeAll, since closing the query releases its result
			// collections.
			objetosRetorno.addAll(objetos);

			query.closeAll();

		} catch (Exception ex) {
			ex.printStackTrace();
			throw new MyException("Error en la Base de Datos");
		}

		return objetosRetorno;
	}

	/**
	 * Retorna la lista de objetos persistentes de tipo <code>nombreClase</code>
	 * que cumplen con la instruccion <code> filter </code> aplicada al extent
	 * de la clase <code>nombreClase</code>.
	 * 
	 * @param nombreClase
	 *            - Clase de los objetos que se buscan
	 * @param filtro
	 *            - String con la sentencia de busqueda
	 * @throws MyException
	 *             - Si se produce un error
	 */
	public Vector getObjectosPorClaseYFiltro(String nombreClase, String filtro) throws MyException {

		return getObjectosPorClase(nombreClase, "", filtro, "", null, null, null, null);
	}
	
	public Vector getObjectosPorClaseYFiltro(String nombreClase, String atributoAOrdenar, String filtro) throws MyException {

		return getObjectosPorClase(nombreClase, atributoAOrdenar, filtro, "", null, null, null, null);
	}

	public Vector getObjectosPorClaseYFiltro(String nombreClase, String atributoAOrdenar, String filtro, boolean extend) throws MyException {

		return getObjectosPorClase(nombreClase, atributoAOrdenar, filtro, "", null, null, null, null, extend);
	}
		
	public Vector getObjectosPorClaseYFiltro(String nombreClase, String atributoAOrdenar, String filtro, String vars) throws MyException {

		return getObjectosPorClase(nombreClase, atributoAOrdenar, filtro, vars, null, null, null, null);
	}

	public Vector getObjectosPorClaseYFiltroPaginado(String nombreClase, String atributoAOrdenar, String filtro, boolean extend, int inicio, int cantidad) throws MyException {

		return getObjectosPorClase(nombreClase, atributoAOrdenar, filtro, "", null, null, null, null, extend);
	}	
	
	/**
	 * Retorna la lista de objetos persistentes de tipo <code>nombreClase</code>
	 * que tiene un id incluido en los ids.
	 * 
	 * @param nombreClase
	 *            - Clase de los objetos que se buscan
	 * @param ids
	 *            - java.util.List con los identificadores buscados
	 * @throws MyException
	 *             - Si se produce un error
	 */
	public Vector getObjectosPorIds(String nombreClase, List ids) throws MyException {

		java.util.Collection objetos = null;
		java.util.Vector retornObjetos = new Vector();

		try {
			Class clase = Class.forName(nombreClase);

			Extent clnObjeto = pm.getExtent(clase, false);
			String filter = new String("ids.contains(id)");

			Query query = pm.newQuery(clnObjeto, filter);
			String parametro = "Collection ids";
			query.declareParameters(parametro);

			objetos = (java.util.Collection) query.execute(ids);
			retornObjetos.addAll(objetos);
			query.closeAll();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new MyException("Error en la Base de Datos");
		}

		return retornObjetos;
	}

	public Vector getObjectosPorSQLOpen(String sqlText, Class nombreClase, String imports, String parametros, Object parametro1, Object parametro2, Object parametro3) throws MyException {

		java.util.Collection objetos = null;
		java.util.Vector retorno = new Vector();
		try {
			// The query is kept in the field instead of being closed here. getObjectosPorSQLClose
			// closes it, and it can only reach the most recent query made this way.
			query = this.pm.newQuery("javax.jdo.query.TJDOSQL", sqlText);
			query.setClass(nombreClase);

			if (imports != null) {
				query.declareImports(imports);
			}

			if (parametros != null) {
				query.declareParameters(parametros);
			}

			if (parametro1 == null) {
				objetos = (java.util.Collection) query.execute();
			} else if (parametro2 == null) {
				objetos = (java.util.Collection) query.execute(parametro1);
			} else if (parametro3 == null) {
				objetos = (java.util.Collection) query.execute(parametro1, parametro2);
			} else {
				objetos = (java.util.Collection) query.execute(parametro1, parametro2, parametro3);
			}

			retorno.addAll(objetos);

		} catch (Exception ex) {
			ex.printStackTrace();
			throw new MyException("Error en la Base de Datos");
		}

		return retorno;
	}

	public void getObjectosPorSQLClose() {
		query.closeAll();
	}

	/**
	 * Takes effect only at the next crearTransaccion. The setters below also change the current
	 * transaction.
	 */
	public void setAislamiento(int aislamiento) {
		this.aislamiento = aislamiento;
	}

	/**
	 * Needs tx, so crearTransaccion must have run first.
	 */
	public void setSerializable() {
		this.aislamiento = Connection.TRANSACTION_SERIALIZABLE;
		tx.setTransactionIsolation(aislamiento);
	}

	public void setRepeatableRead() {
		this.aislamiento = Connection.TRANSACTION_REPEATABLE_READ;
		tx.setTransactionIsolation(aislamiento);
	}

	public void setReadCommitted() {
		this.aislamiento = Connection.TRANSACTION_READ_COMMITTED;
		tx.setTransactionIsolation(aislamiento);
	}

	public void setReadUncommitted() {
		this.aislamiento = Connection.TRANSACTION_READ_UNCOMMITTED;
		tx.setTransactionIsolation(aislamiento);
	}

	public PersistenceManagerFactory getPmf() {
		return pmf;
	}

	public void setPmf(PersistenceManagerFactory pmf) {
		this.pmf = pmf;
	}

	public PersistenceManager getPm() {
		return pm;
	}

	public void setPm(PersistenceManager pm) {
		this.pm = pm;
	}

}
