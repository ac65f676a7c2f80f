/*
 * Declares a persistent subclass of Carpeta that adds no fields of its own, so all of its managed
 * state and field numbers belong to Carpeta. The static block registers it with empty metadata
 * arrays and Carpeta as its persistent superclass. Every field-level JDO method forwards to the
 * Carpeta implementation, and the only check added here is the type test in jdoCopyFields.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

@SuppressWarnings("serial")
public class Software extends Carpeta implements ClaseDominio, PersistenceCapable {
	/**
	 * Assigns a new OidGenerator id through the inherited setter.
	 */
	public Software() {
		setId(OidGenerator.getNewId());
	}

	/**************************************************************************
	 * @def PersistenceCapable
	 *************************************************************************/

	private static final int jdoInheritedFieldCount;
	private static final String[] jdoFieldNames;
	private static final Class[] jdoFieldTypes;
	private static final byte[] jdoFieldFlags;
	private static final Class jdoPersistenceCapableSuperclass;

	static {
		// A subclass's own field numbers would start after Carpeta's, so the count comes from
		// Carpeta. With no fields added, jdoGetManagedFieldCount returns the same value.
		jdoInheritedFieldCount = Carpeta.jdoGetManagedFieldCount();
		jdoFieldNames = new String[0];
		jdoFieldTypes = new Class[0];
		jdoFieldFlags = new byte[0];
		jdoPersistenceCapableSuperclass = Carpeta
				.sunjdo$classForName$("persistencia.dominio.Carpeta");
		JDOImplHelper
				.registerClass(
						Carpeta.sunjdo$classForName$("persistencia.dominio.Software"),
						jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
						jdoPersistenceCapableSuperclass, new Software());
	}

	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 0;
	}

	/**
	 * Typed as Carpeta to set the inherited jdoFlags and jdoStateManager; LOAD_REQUIRED leaves sm
	 * in charge of loading.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Carpeta result = new Software();

		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		Carpeta result = new Software();

		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public void jdoProvideField(int jdoFieldNumber) {
		StateManager sm = this.jdoStateManager;

		// Sin campos propios: todo lo maneja Carpeta
		switch (jdoFieldNumber - jdoInheritedFieldCount) {
		// Every number reaches Carpeta whatever the subtraction gives, and Carpeta decides which
		// numbers are valid.
		default:
			super.jdoProvideField(jdoFieldNumber);
			break;
		}
	}

	public void jdoReplaceField(int jdoFieldNumber) {
		StateManager sm = this.jdoStateManager;

		switch (jdoFieldNumber - jdoInheritedFieldCount) {
		default:
			super.jdoReplaceField(jdoFieldNumber);
			break;
		}
	}

	/**
	 * Overload for Software arguments that passes original on to Carpeta's copy method unchanged.
	 */
	protected final void jdoCopyField(Software original, int jdoFieldNumber) {
		switch (jdoFieldNumber - jdoInheritedFieldCount) {
		default:
			super.jdoCopyField(original, jdoFieldNumber);
			break;
		}
	}

	public void jdoCopyFields(Object original, int[] fromIndeces) {
		StateManager sm = this.jdoStateManager;

		if (sm == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}

		if (!(original instanceof Software)) {
			throw new IllegalArgumentException("arg1");
		}

		if (fromIndeces == null) {
			throw new IllegalArgumentException("arg2");
		}

		Software other = (Software) original;

		// The inherited state manager field is read through a Carpeta view. Both instances must be
		// managed by the same state manager before any field is copied.
		if (((Carpeta) other).jdoStateManager != sm) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}

		for (int i = 0; i < fromIndeces.length; i++) {
			jdoCopyField(other, fromIndeces[i]);
		}
	}

}
