package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Adds no managed fields of its own, so its field tables stay empty and every field index is
 * passed to Comunicacion.
 */
public class Novedad extends Comunicacion implements ClaseDominio,
		PersistenceCapable {

	public Novedad() {
		super();
		// Runs on every construction, so the registration prototype and each instance made by
		// jdoNewInstance also draw a fresh identifier from OidGenerator.
		this.setId(OidGenerator.getNewId());
	}

	/**
	 * Number of managed fields inherited from the superclass.
	 */
	private static final int jdoInheritedFieldCount = Comunicacion.jdoGetManagedFieldCount();

	/**
	 * The persistent field names.
	 */
	private static final String[] jdoFieldNames = {};

	/**
	 * The persistent field types.
	 */
	private static final Class[] jdoFieldTypes = {};

	/**
	 * The persistent field flags.
	 */
	private static final byte[] jdoFieldFlags = {};

	/**
	 * The persistence-capable superclass.
	 */
	private static final Class jdoPersistenceCapableSuperclass = sunjdo$classForName$("persistencia.dominio.Comunicacion");

	/**
	 * This method is used by JDO to register this class in the JDO system.
	 */
	static {
		// Static initializers run in textual order, so the tables and inherited count above are
		// set before registration. Moving this block above them would register null arrays and a
		// zero count.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Novedad"),
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
				jdoPersistenceCapableSuperclass, new Novedad());
	}

	/**
	 * Returns the number of managed fields, including inherited ones.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 0;
	}

	/**
	 * This method creates new empty instances.
	 */
	public PersistenceCapable jdoNewInstance(StateManager jdoStateManager) {
		Novedad result = new Novedad();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = jdoStateManager;
		return result;
	}

	/**
	 * This method creates new instances from given values.
	 */
	public PersistenceCapable jdoNewInstance(StateManager jdoStateManager,
			Object jdoCopyKeyFieldsFromOid) {
		Novedad result = new Novedad();
		// Key fields are copied before the flags and the state manager are set.
		result.jdoCopyKeyFieldsFromObjectId(jdoCopyKeyFieldsFromOid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = jdoStateManager;
		return result;
	}

	/**
	 * Provides the value of a managed field to the state manager; all fields
	 * are handled by the superclass.
	 */
	public void jdoProvideField(int fieldIndex) {
		StateManager stateManager = this.jdoStateManager;
		// Offsetting by the inherited count leaves no index of its own, so every case reaches the
		// superclass, which decides which indices are valid.
		switch (fieldIndex - jdoInheritedFieldCount) {
		default:
			super.jdoProvideField(fieldIndex);
		}
		;
	}

	/**
	 * Replaces the value of a managed field with the one held by the state
	 * manager; all fields are handled by the superclass.
	 */
	public void jdoReplaceField(int fieldIndex) {
		StateManager stateManager = this.jdoStateManager;
		switch (fieldIndex - jdoInheritedFieldCount) {
		default:
			super.jdoReplaceField(fieldIndex);
		}
		;
	}

	/**
	 * Copies a single managed field from another instance.
	 */
	protected final void jdoCopyField(Novedad other, int fieldIndex) {
		switch (fieldIndex - jdoInheritedFieldCount) {
		default:
			super.jdoCopyField(other, fieldIndex);
		}
		;
	}

	/**
	 * Copies the given managed fields from another instance handled by the
	 * same state manager.
	 */
	public void jdoCopyFields(Object other, int[] fieldNumbers) {
		if (this.jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");
		if (!(other instanceof Novedad))
			throw new IllegalArgumentException("arg1");
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg2");
		Novedad fooObject = (Novedad) other;
		// Copying is allowed only between instances sharing one state manager. An invalid index
		// partway through the array leaves the earlier fields already copied.
		if (fooObject.jdoStateManager != this.jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager");
		int length = fieldNumbers.length;
		for (int i = 0; i < length; i++)
			this.jdoCopyField(fooObject, fieldNumbers[i]);
	}

}
