/*
 * Represents an external mail account as a persistent subtype of CuentaCorreo that declares no
 * persistent fields of its own. Its field numbering starts after the parent's 7 fields, and every
 * field operation passes the unchanged number back to CuentaCorreo. It overrides the JDO factory
 * and copy methods so the state manager creates and checks CuentaExterna instances rather than the
 * parent type.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class CuentaExterna extends CuentaCorreo implements ClaseDominio, PersistenceCapable  {
/**
 * Constructs a new <tt>CuentaExterna</tt> with standard options.
 */
	public CuentaExterna () {
		// super() already assigns an id, and the next line replaces it with a second one. Each new
		// instance therefore draws two ids and keeps the later one.
		super();
		this.setId(OidGenerator.getNewId());
	}
	/**
	 * Evaluates to 7, so field numbers 0 to 6 all belong to CuentaCorreo, and this class would
	 * number its own fields from 7.
	 */
	private static final int jdoInheritedFieldCount = CuentaCorreo.jdoGetManagedFieldCount();
	/**
	 * Empty arrays: this class registers no persistent fields of its own.
	 */
	private static final String[] jdoFieldNames = {};
	private static final Class[] jdoFieldTypes = {};
	private static final byte[] jdoFieldFlags = {};
	private static final Class jdoPersistenceCapableSuperclass = CuentaCorreo.sunjdo$classForName$("persistencia.dominio.CuentaCorreo");

   protected static int jdoGetManagedFieldCount() {
		return 0 + jdoInheritedFieldCount;
	}

	/**
	 * Returns a CuentaExterna so that instances the manager creates keep the subtype.
	 */
	public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager arg0) {
		CuentaCorreo result = new CuentaExterna ();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = arg0;
		return result;
	}

	public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager arg0, Object arg1) {
		CuentaCorreo result = new CuentaExterna ();
		result.jdoCopyKeyFieldsFromObjectId (arg1);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = arg0;
		return result;
	}

	/**
	 * The switch has only a default branch, so every field number, including invalid ones, goes to
	 * CuentaCorreo unchanged, and the parent's checks and exceptions apply.
	 */
	public void jdoProvideField(int arg2) {
		StateManager declaringObject = super.jdoStateManager;
		switch (arg2 - jdoInheritedFieldCount) {
		default:
			super.jdoProvideField (arg2);
	     	break;
		}
	}

	public void jdoReplaceField(int arg2) {
		StateManager declaringObject = super.jdoStateManager;
		switch (arg2 - jdoInheritedFieldCount) {
		default:
			super.jdoReplaceField (arg2);
			break;
		}
	}

	/**
	 * Overloads rather than overrides the parent's jdoCopyField(CuentaCorreo, int) and delegates
	 * to it for every field number.
	 */
	protected final void jdoCopyField(CuentaExterna arg1, int arg2) {
		switch (arg2 - jdoInheritedFieldCount) {
		default:
			super.jdoCopyField (arg1, arg2);
			break;
		}
	}

	/**
	 * The same checks as the parent's version, except that the source must be a CuentaExterna, so
	 * a plain CuentaCorreo is rejected with IllegalArgumentException.
	 */
	public void jdoCopyFields(Object obj, int[] indices) {
		if (super.jdoStateManager != null) {
			if (obj instanceof CuentaExterna) {
				if (indices != null) {
					StateManager stateHolder = super.jdoStateManager;
					CuentaExterna source = (CuentaExterna) obj;
					StateManager providedStateManager = ((CuentaCorreo)source).jdoStateManager;
					if (providedStateManager != stateHolder) {
						throw new IllegalArgumentException ("arg1.jdoStateManager");
					}
					for (int i = 0; i < indices.length; i = i + 1) {
						jdoCopyField(source, indices[i]);
					}
				} else {
					throw new IllegalArgumentException ("arg2");
				}
			} else {
				throw new IllegalArgumentException ("arg1");
			}
		} else {
			throw new IllegalStateException ("arg0.jdoStateManager");
		}
	} 


	static {JDOImplHelper.registerClass(CuentaCorreo.sunjdo$classForName$("persistencia.dominio.CuentaExterna"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new CuentaExterna ());
	} 
}
