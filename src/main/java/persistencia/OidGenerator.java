package persistencia;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.jdo.Extent;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;
import javax.jdo.Transaction;

import persistencia.dominio.Oid;

/**
 * Source of the Long ids that every domain constructor draws. The last id handed out is kept in
 * the single persistent Oid (table OID); ids are reserved from it in blocks, so they never repeat,
 * across restarts and across programs that share the database.
 */
public class OidGenerator {

	/**
	 * Ids reserved at a time.
	 */
	private static final long BLOQUE = 1000;

	private static PersistenceManagerFactory pmf = null;

	/**
	 * Next id to hand out, and the first one past the reserved block.
	 */
	private static long siguiente = 0;

	private static long limite = 0;

	/**
	 * Makes sure the Oid row exists (the engine creates its table) and leaves the generator ready;
	 * the first block is reserved on the first getNewId().
	 */
	public static synchronized void init(PersistenceManagerFactory factory) {
		PersistenceManager pm = factory.getPersistenceManager();
		Transaction tx = pm.currentTransaction();
		try {
			tx.begin();
			Extent extent = pm.getExtent(Oid.class, false);
			if (!extent.iterator().hasNext()) {
				Oid oid = new Oid();
				oid.setOid(new Long(0));
				pm.makePersistent(oid);
			}
			tx.commit();
		} finally {
			if (tx.isActive()) {
				tx.rollback();
			}
			pm.close();
		}
		// Set only after the row is committed, so getNewId never reserves against a missing row.
		// If init throws, the generator keeps whatever state it had before.
		pmf = factory;
		// Zeroing both forces the next getNewId to reserve a fresh block from the store of the new
		// factory.
		siguiente = 0;
		limite = 0;
	}

	/**
	 * Before init there is no store to reserve from: the only instances built then are the ones
	 * each domain class registers with JDO when it loads, which are never stored, and they get no
	 * id (null).
	 */
	public static synchronized Long getNewId() {
		if (pmf == null) {
			return null;
		}
		// With a stored mark of 4000, the reservation stores 5000 and ids 4001 to 5000 are handed
		// out from here. Ids still unused in a block when the program stops are skipped, never
		// reused.
		if (siguiente >= limite) {
			reservarBloque();
		}
		return new Long(siguiente++);
	}

	/**
	 * Moves the stored mark forward by one block, with the row locked, on the JDBC connection of a
	 * transaction of its own. Plain SQL keeps the engine's class and table bookkeeping out of it,
	 * since this runs inside the constructors the engine itself calls.
	 */
	private static void reservarBloque() {
		PersistenceManager pm = pmf.getPersistenceManager();
		com.triactive.jdo.Transaction tx = (com.triactive.jdo.Transaction) pm.currentTransaction();
		try {
			tx.begin();
			Connection conexion = tx.getConnection(true);
			// FOR UPDATE holds the row until commit, so two programs reserving at once get
			// consecutive blocks instead of the same one.
			PreparedStatement select = conexion.prepareStatement("SELECT OID FROM OID FOR UPDATE");
			ResultSet rs = select.executeQuery();
			// init has already created the single row this reads.
			rs.next();
			long ultimo = rs.getLong(1);
			rs.close();
			select.close();
			PreparedStatement update = conexion.prepareStatement("UPDATE OID SET OID = ?");
			update.setLong(1, ultimo + BLOQUE);
			update.executeUpdate();
			update.close();
			tx.commit();
			// Assigned only after commit, so a failed reservation leaves the old block in place
			// and the next call tries again.
			siguiente = ultimo + 1;
			limite = ultimo + BLOQUE + 1;
		} catch (java.sql.SQLException ex) {
			throw new javax.jdo.JDODataStoreException("No se pudo reservar ids", ex);
		} finally {
			if (tx.isActive()) {
				tx.rollback();
			}
			pm.close();
		}
	}

}
