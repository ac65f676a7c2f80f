/*
 * Declares a persistent subclass of Texto with no fields of its own, so every managed field and
 * field number comes from Texto. The static block records empty metadata and names Texto as the
 * persistent superclass when registering with the JDO helper. Providing, replacing and copying
 * fields all forward to Texto; the only check added here is that jdoCopyFields is given a
 * Solicitud.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

@SuppressWarnings("serial")
public class Solicitud extends Texto implements ClaseDominio, PersistenceCapable {
	/**
	 * Assigns a new OidGenerator id through the setter inherited from Texto.
	 */
	public Solicitud() {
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
		// Field numbering continues from Texto's managed count. With no fields added,
		// jdoGetManagedFieldCount below returns the same count.
		jdoInheritedFieldCount = Texto.jdoGetManagedFieldCount();
		jdoFieldNames = new String[0];
		jdoFieldTypes = new Class[0];
		jdoFieldFlags = new byte[0];
		jdoPersistenceCapableSuperclass = Texto
				.sunjdo$classForName$("persistencia.dominio.Texto");
		JDOImplHelper
				.registerClass(
						Texto.sunjdo$classForName$("persistencia.dominio.Solicitud"),
						jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
						jdoPersistenceCapableSuperclass, new Solicitud());
	}

	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 0;
	}

	/**
	 * Held as Texto so that the inherited jdoFlags and jdoStateManager can be set; with
	 * LOAD_REQUIRED, field loading is left to sm.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Texto result = new Solicitud();

		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		Texto result = new Solicitud();

		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public void jdoProvideField(int jdoFieldNumber) {
		StateManager sm = this.jdoStateManager;

		// Sin campos propios: todo lo maneja Texto
		switch (jdoFieldNumber - jdoInheritedFieldCount) {
		// Only a default branch exists, so any field number, valid or not, is handled and checked
		// by Texto.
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
	 * Overload for Solicitud arguments; it delegates the copy to Texto's implementation.
	 */
	protected final void jdoCopyField(Solicitud original, int jdoFieldNumber) {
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

		if (!(original instanceof Solicitud)) {
			throw new IllegalArgumentException("arg1");
		}

		if (fromIndeces == null) {
			throw new IllegalArgumentException("arg2");
		}

		Solicitud other = (Solicitud) original;

		// The check reads Texto's state manager field. The two instances must share it, otherwise
		// nothing is copied and an exception is thrown.
		if (((Texto) other).jdoStateManager != sm) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}

		for (int i = 0; i < fromIndeces.length; i++) {
			jdoCopyField(other, fromIndeces[i]);
		}
	}
}
