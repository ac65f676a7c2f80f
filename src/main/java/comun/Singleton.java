package comun;

/**
 * Shared counter; access is synchronized on the class so concurrent callers get distinct ids.
 */
public class Singleton {

	private static Long id = new Long(0); 
	
	public static synchronized Long getNewId() {
		// Starting from 0 the first id returned is 1; after setId(n) the next is n+1.
		id = new Long(id.longValue()+1); 
		return id; 
	}

	/**
	 * A null newID makes the next getNewId() throw a NullPointerException.
	 */
	public static synchronized void setId(Long newID) {
		id = newID; 
	}

}
