/*
 * Adds two boolean settings to Evaluacion, obligatorio and estadisticasPublicas, and lets a JDO
 * StateManager track them. The public accessors route through static helpers. These helpers read
 * or write the field directly when the instance's flags allow it or no StateManager is attached;
 * otherwise they ask the StateManager, which can load the value or record the change. The two
 * fields take absolute indices just after the inherited ones. For that reason jdoProvideField,
 * jdoReplaceField and jdoCopyField subtract jdoInheritedFieldCount and pass any other index up to
 * Evaluacion.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

public class Cuestionario extends Evaluacion implements PersistenceCapable {

	private boolean obligatorio;
	private boolean estadisticasPublicas;

	/*********************C O N S T R U C T O R**********************/
	
    public Cuestionario(){}	
	
    /*********************M E T O D O S**********************/	
	
    public boolean isObligatorio() {
    	return this.jdoGetobligatorio(this);
    }

    public void setObligatorio(boolean obligatorio) {
        this.jdoSetobligatorio(this, obligatorio);
    }

    public boolean isEstadisticasPublicas() {
        return this.jdoGetestadisticasPublicas(this);
    }

    public void setEstadisticasPublicas(boolean estadisticasPublicas) {
        this.jdoSetestadisticasPublicas(this, estadisticasPublicas);
    }

	/** JDO Generated fields **/
	private static final int jdoInheritedFieldCount = Evaluacion.jdoGetManagedFieldCount();
	/**
	 * Names are in alphabetical order, so estadisticasPublicas is relative index 0 and obligatorio
	 * is 1; the types, flags, switches and accessors below all rely on this same order.
	 */
	private static final String[] jdoFieldNames = new String[] {"estadisticasPublicas", "obligatorio"};
	private static final Class[] jdoFieldTypes = new Class[] {boolean.class, boolean.class};
	private static final byte[] jdoFieldFlags = new byte[] {(byte) 21, (byte) 21};
	private static final Class jdoPersistenceCapableSuperclass = sunjdo$classForName$("persistencia.dominio.Evaluacion");

	static {
		// Runs when the class loads and registers the field metadata and a prototype instance with
		// JDOImplHelper, whose jdoNewInstance methods then create instances for a StateManager.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Cuestionario"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Cuestionario());
	}

	protected static int jdoGetManagedFieldCount() {
		// Subclasses start their own indices at this value; with 5 inherited fields, for example,
		// Cuestionario uses 5 and 6 and a subclass starts at 7.
		return jdoInheritedFieldCount + 2;
	} // end of jdoGetManagedFieldCount

	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Cuestionario result = new Cuestionario();
		// LOAD_REQUIRED makes the getters consult the StateManager instead of returning the raw
		// fields, until the StateManager replaces the flags.
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	} // end of jdoNewInstance

	public PersistenceCapable jdoNewInstance(StateManager sm, Object obj) {
		Cuestionario result = new Cuestionario();
		// Key fields are taken from the object id before the StateManager is attached.
		result.jdoCopyKeyFieldsFromObjectId(obj);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	} // end of jdoNewInstance

	public void jdoProvideField(int index) {
		StateManager sm = this.jdoStateManager;
		// A negative or too-large offset falls to the default branch, which hands inherited
		// indices to Evaluacion.
		switch (index - jdoInheritedFieldCount) {
			case 0: {
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, index, this.estadisticasPublicas);
				break;
			}
			case 1: {
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, index, this.obligatorio);
				break;
			}
			default:
				super.jdoProvideField(index);
		}
	} // end of jdoProvideField

	public void jdoReplaceField(int index) {
		StateManager sm = this.jdoStateManager;
		switch (index - jdoInheritedFieldCount) {
			case 0: {
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.estadisticasPublicas = sm.replacingBooleanField(this, index);
				break;
			}
			case 1: {
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.obligatorio = sm.replacingBooleanField(this, index);
				break;
			}
			default:
				super.jdoReplaceField(index);
		}
	} // end of jdoReplaceField

	protected final void jdoCopyField(Cuestionario cuestionario, int index) {
		switch (index - jdoInheritedFieldCount) {
			case 0: {
				if (cuestionario == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.estadisticasPublicas = cuestionario.estadisticasPublicas;
				break;
			}
			case 1: {
				if (cuestionario == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.obligatorio = cuestionario.obligatorio;
				break;
			}
			default:
				// Indices outside this class's two fields are copied by the superclass from the
				// same source object.
				super.jdoCopyField(cuestionario, index);
		}
	} // end of jdoCopyField

	public void jdoCopyFields(Object obj, int[] indices) {
		if (this.jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof Cuestionario)) {
			throw new IllegalArgumentException("arg1");
		}
		if (indices == null) {
			throw new IllegalArgumentException("arg2");
		}
		Cuestionario other = (Cuestionario)obj;
		// Copying is allowed only between instances managed by the same StateManager.
		if (other.jdoStateManager != this.jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < indices.length; i++) {
			jdoCopyField(other, indices[i]);
		}
	} // end of jdoCopyFields

	private static final boolean jdoGetestadisticasPublicas(Cuestionario cuestionario) {
		// Flags of READ_OK or READ_WRITE_OK (zero or below) mean the field can be read without
		// asking the StateManager.
		if (cuestionario.jdoFlags <= READ_WRITE_OK) {
			return cuestionario.estadisticasPublicas;
		}
		StateManager sm = cuestionario.jdoStateManager;
		if (sm == null) {
			return cuestionario.estadisticasPublicas;
		}
		// A loaded field is returned as is; otherwise getBooleanField may fetch it and returns the
		// value to use.
		if (sm.isLoaded(cuestionario, jdoInheritedFieldCount + 0)) {
			return cuestionario.estadisticasPublicas;
		}
		return sm.getBooleanField(cuestionario, jdoInheritedFieldCount + 0, cuestionario.estadisticasPublicas);
	} // end of jdoGetestadisticasPublicas

	private static final void jdoSetestadisticasPublicas(Cuestionario cuestionario, boolean estadisticasPublicas) {
		// Only READ_WRITE_OK allows a direct write; under any other flag, an attached StateManager
		// receives both the old and the new value so it can record the change.
		if (cuestionario.jdoFlags == READ_WRITE_OK) {
			cuestionario.estadisticasPublicas = estadisticasPublicas;
		}
		else {
			StateManager sm = cuestionario.jdoStateManager;
			if (sm == null) {
				cuestionario.estadisticasPublicas = estadisticasPublicas;
			}
			else {
				sm.setBooleanField(cuestionario, jdoInheritedFieldCount + 0, cuestionario.estadisticasPublicas, estadisticasPublicas);
			}
		}
	} // end of jdoSetestadisticasPublicas

	private static final boolean jdoGetobligatorio(Cuestionario cuestionario) {
		if (cuestionario.jdoFlags <= READ_WRITE_OK) {
			return cuestionario.obligatorio;
		}
		StateManager sm = cuestionario.jdoStateManager;
		if (sm == null) {
			return cuestionario.obligatorio;
		}
		if (sm.isLoaded(cuestionario, jdoInheritedFieldCount + 1)) {
			return cuestionario.obligatorio;
		}
		return sm.getBooleanField(cuestionario, jdoInheritedFieldCount + 1, cuestionario.obligatorio);
	} // end of jdoGetobligatorio

	private static final void jdoSetobligatorio(Cuestionario cuestionario, boolean obligatorio) {
		// Same rule as for estadisticasPublicas, but at relative index 1.
		if (cuestionario.jdoFlags == READ_WRITE_OK) {
			cuestionario.obligatorio = obligatorio;
		}
		else {
			StateManager sm = cuestionario.jdoStateManager;
			if (sm == null) {
				cuestionario.obligatorio = obligatorio;
			}
			else {
				sm.setBooleanField(cuestionario, jdoInheritedFieldCount + 1, cuestionario.obligatorio, obligatorio);
			}
		}
	} // end of jdoSetobligatorio
}
