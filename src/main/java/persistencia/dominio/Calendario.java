/*
 * Calendario is a persistence-capable domain class that declares no fields of its own beyond
 * Comunicacion. Its JDO hooks register the class and hand every field index back to the
 * superclass. Each instance gets a fresh id from OidGenerator when constructed.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class Calendario extends Comunicacion implements ClaseDominio, PersistenceCapable {
	
	public Calendario () {
		// Runs for every construction, including the instances built by jdoNewInstance and the one
		// passed to registerClass.
		this.setId(OidGenerator.getNewId());
	}
	
	protected static int jdoGetManagedFieldCount() {
		// Adds zero because this class manages no fields, so its field numbering ends where the
		// inherited numbering ends.
		return jdoInheritedFieldCount + 0;
	}

	private static final int jdoInheritedFieldCount = Comunicacion.jdoGetManagedFieldCount();

	private static final String[] jdoFieldNames = {};

	private static final Class[] jdoFieldTypes = {};

	private static final byte[] jdoFieldFlags = {};

	private static final Class jdoPersistenceCapableSuperclass = Comunicacion.sunjdo$classForName$("persistencia.dominio.Comunicacion");

	static {
		// Registers the class with empty field metadata and a prototype instance.
		JDOImplHelper.registerClass(
			Comunicacion.sunjdo$classForName$("persistencia.dominio.Calendario"),
			jdoFieldNames,
			jdoFieldTypes,
			jdoFieldFlags,
			jdoPersistenceCapableSuperclass,
			new Calendario());
	}

	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Comunicacion result = new Calendario();
		// LOAD_REQUIRED tells the state manager the fields still have to be loaded.
		result.jdoFlags = PersistenceCapable.LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public PersistenceCapable jdoNewInstance(
		StateManager sm,
		Object oid) {
		Comunicacion result = new Calendario();	
		// Fills the key fields from the object id before the state manager is attached.
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = PersistenceCapable.LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public void jdoProvideField(int index) {
		StateManager jdoStateManager = super.jdoStateManager;
		// With no local fields, every index reaches the default branch, which adds the count back.
		// For example, with an inherited count of 5, index 3 becomes -2 here and 3 again for
		// super.
		switch (index -= jdoInheritedFieldCount) {
			default :
				super.jdoProvideField(index + jdoInheritedFieldCount);
		}
	}

	public void jdoReplaceField(int index) {
		StateManager jdoStateManager = super.jdoStateManager;
		switch (index -= jdoInheritedFieldCount) {
			default :
				super.jdoReplaceField(index + jdoInheritedFieldCount);
		}
	}

	protected final void jdoCopyField(
		Calendario obj,
		int index) {
		// Index is left unchanged, so super receives the original absolute index.
		switch (index - jdoInheritedFieldCount) {
			default :
				super.jdoCopyField(obj, index);
		}
	}

	public void jdoCopyFields(Object o, int[] sfp) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(o instanceof Calendario)) {
			throw new IllegalArgumentException("arg1");
		}
		if (sfp == null) {
			throw new IllegalArgumentException("arg2");
		}
		Calendario obj = (Calendario) o;
		// Both objects must be managed by the same state manager.
		if (jdoStateManager != ((Comunicacion)obj).jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < sfp.length; i++) {
			jdoCopyField(obj, sfp[i]);
		}
	}
}
