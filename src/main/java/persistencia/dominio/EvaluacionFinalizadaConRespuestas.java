package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

/**
 * Persistent subclass of EvaluacionFinalizada that adds two managed fields, estadoEx and
 * respuestas. Every access goes through the static jdoGet/jdoSet helpers so that an attached
 * StateManager can load and track each field.
 */
public class EvaluacionFinalizadaConRespuestas extends EvaluacionFinalizada implements PersistenceCapable
{
	private Set respuestas;
	
	private String estadoEx;

	
	
	/**
	 * The set is assigned through the mediator, not directly. With no StateManager yet, the set is
	 * simply stored, so a new instance always starts with an empty, non-null set.
	 */
	public EvaluacionFinalizadaConRespuestas() {
		super();
		
		jdoSetrespuestas(this, new HashSet());
	}

	public Set getRespuestas() {
		return jdoGetrespuestas(this);
	}

	public void setRespuestas(Set set) {
		jdoSetrespuestas(this, set);
	}
	
	/**
	 * @return Returns the estadoEx.
	 */
	public String getEstadoEx() {
		return jdoGetestadoEx(this);
	}

	/**
	 * @param estadoEx The estadoEx to set.
	 */
	public void setEstadoEx(String estadoEx) {
		jdoSetestadoEx(this, estadoEx);
	}

	// ========================================================================
	// = Methods from interface PersistenceCapable                            =
	// ========================================================================

	/**
	 * Number of managed fields inherited from the superclass;
	 * jdoGetManagedFieldCount adds the fields of this class.
	 */
	private static final int jdoInheritedFieldCount = EvaluacionFinalizada.jdoGetManagedFieldCount();
	/**
	 * Local fields take absolute indices jdoInheritedFieldCount + 0 (estadoEx) and + 1
	 * (respuestas). Adding a field means raising this 2 and extending every switch, the name, type
	 * and flag arrays, and the mediator offsets in the same order.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 2;
	}

	/**
	 * Constructs a new instance with a StateManager.
	 * This method is called by the StateManager to 
	 * construct new persistence capable instances.
	 */
	public PersistenceCapable jdoNewInstance(StateManager arg0) {
	  // LOAD_REQUIRED is not READ_WRITE_OK, so the getters skip their fast path and ask the
	  // StateManager until it changes the flags.
	  EvaluacionFinalizada result = new  EvaluacionFinalizadaConRespuestas();
	  result.jdoFlags = PersistenceCapable.LOAD_REQUIRED;
	  result.jdoStateManager = arg0;
	  return result;
	}

	/**
	 * Constructs a new instance with a StateManager and
	 * an oid instance. This method is called by the 
	 * StateManager to construct new persistence capable 
	 * instances with an oid.
	 */
	public PersistenceCapable jdoNewInstance(StateManager arg0, Object arg1) {
	  EvaluacionFinalizada result = new  EvaluacionFinalizadaConRespuestas();
	  // Key fields come from the object id before the StateManager is attached.
	  result.jdoCopyKeyFieldsFromObjectId(arg1);
	  result.jdoFlags = PersistenceCapable.LOAD_REQUIRED;
	  result.jdoStateManager = arg0;
	  return result;
	}

	/**
	 * Provides field at given absolute index to the
	 * StateManager of this instance.
	 */
	public void jdoProvideField(int arg0) {
	  // The index is absolute across the hierarchy. For example, with 5 inherited fields, index 5
	  // maps to estadoEx and index 6 to respuestas, and anything else goes to the superclass.
	  switch (arg0 - jdoInheritedFieldCount) {
		case 0:
			if (super.jdoStateManager != null) {
				super.jdoStateManager.providedStringField(this, arg0, estadoEx);
			} else {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			break;
		case 1:
			if (super.jdoStateManager != null) {
				super.jdoStateManager.providedObjectField(this, arg0, respuestas);
			} else {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			break;
		default:
			super.jdoProvideField(arg0);
	  }
	}

	/**
	 * Replaces field at given absolute index by 
	 * the field from the StateManager of this instance.
	 */
	public void jdoReplaceField(int arg0) {
	  // Same index mapping as jdoProvideField. The cast to Set fails if the StateManager supplies
	  // another type.
	  switch (arg0 - jdoInheritedFieldCount) {
		case 0:
			if (super.jdoStateManager != null) {
				this.estadoEx = super.jdoStateManager.replacingStringField(this, arg0);
			} else {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			break;
		case 1:
			if (super.jdoStateManager != null) {
				this.respuestas = (Set) super.jdoStateManager.replacingObjectField(this, arg0);
			} else {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			break;
		default:
			super.jdoReplaceField(arg0);
	  }
	}

	/**
	 * The array with all managed fields.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"estadoEx",
		"respuestas"
	};

	/**
	 * The array of field types of all managed fields.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.util.Set")
	};

	/**
	 * The array of field flags of all managed fields.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
		21,
		26
	};

	/**
	 * The persistence capable superclass of this class.
	 */
	private static final Class jdoPersistenceCapableSuperclass = EvaluacionFinalizada.sunjdo$classForName$("persistencia.dominio.EvaluacionFinalizada");

	// ========================================================================
	// = Static registration of persistence capable class                     =
	// ========================================================================

	static {
		// This runs once at class load and builds a throwaway instance. Keep the constructor free
		// of side effects that need a StateManager.
		JDOImplHelper.registerClass(EvaluacionFinalizada.sunjdo$classForName$("persistencia.dominio.EvaluacionFinalizadaConRespuestas"),
									jdoFieldNames,
									jdoFieldTypes,
									jdoFieldFlags,
									jdoPersistenceCapableSuperclass,
									new  EvaluacionFinalizadaConRespuestas());
	}

	// ========================================================================
	// = Added methods to implement PersistenceCapable interface.             =
	// ========================================================================

	protected final void jdoCopyField(EvaluacionFinalizadaConRespuestas obj, int index) {
		// The reference is copied, not the contents, so after a respuestas copy both instances
		// share one Set.
		switch (index - jdoInheritedFieldCount) {
			case 0:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.estadoEx = obj.estadoEx;
				break;
			case 1:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.respuestas = obj.respuestas;
				break;
			default:
				super.jdoCopyField(obj, index);
		}
	}

	/**
	 * Both instances must be managed by the same StateManager. Each index is resolved as in
	 * jdoProvideField.
	 */
	public void jdoCopyFields(Object obj, int[] indices) {
		if (super.jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof EvaluacionFinalizadaConRespuestas)) {
			throw new IllegalArgumentException("arg1");
		}
		if (indices == null) {
			throw new IllegalArgumentException("arg2");
		}
		EvaluacionFinalizadaConRespuestas other = (EvaluacionFinalizadaConRespuestas)obj;
		if (other.jdoStateManager != super.jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < indices.length; i++) {
			this.jdoCopyField(other, indices[i]);
		}
	}


	/**
	 * Gets the value for the managed field estadoEx
	 */
	private static final String jdoGetestadoEx(EvaluacionFinalizadaConRespuestas evaluacionFinalizada) {
		// Flags at or below READ_WRITE_OK mean the field may be read directly without consulting
		// the StateManager.
		if (evaluacionFinalizada.jdoFlags <= PersistenceCapable.READ_WRITE_OK) {
			return evaluacionFinalizada.estadoEx;
		}
		StateManager sm = evaluacionFinalizada.jdoStateManager;
		if (sm == null) {
			return evaluacionFinalizada.estadoEx;
		}
		// The index passed must match this field's position in jdoFieldNames (offset 0).
		if (sm.isLoaded(evaluacionFinalizada, jdoInheritedFieldCount + 0)) {
			return evaluacionFinalizada.estadoEx;
		}
		return sm.getStringField(evaluacionFinalizada, jdoInheritedFieldCount + 0, evaluacionFinalizada.estadoEx);
	}
	
	/**
	 * Sets the value of the managed field estadoEx
	 */
	private static final void jdoSetestadoEx(EvaluacionFinalizadaConRespuestas evaluacionFinalizada, String newValue) {
		// Writes bypass the StateManager only on an exact READ_WRITE_OK, which is stricter than
		// the read check.
		if (evaluacionFinalizada.jdoFlags == PersistenceCapable.READ_WRITE_OK) {
			evaluacionFinalizada.estadoEx = newValue;
			return;
		}
		StateManager sm = evaluacionFinalizada.jdoStateManager;
		if (sm == null) {
			evaluacionFinalizada.estadoEx = newValue;
			return;
		}
		// The StateManager receives both old and new values so it can track the change. The field
		// itself is set by the StateManager, not here.
		sm.setStringField(evaluacionFinalizada, jdoInheritedFieldCount + 0, evaluacionFinalizada.estadoEx, newValue);
	}
	
	/**
	 * Gets the value for the managed field respuestas
	 */
	private static final Set jdoGetrespuestas(EvaluacionFinalizadaConRespuestas instance) {
		// Unlike estadoEx, there is no jdoFlags fast path. Whenever a StateManager is attached,
		// reads of respuestas always go through isLoaded.
		StateManager sm = instance.jdoStateManager;
		if (sm == null) {
			return instance.respuestas;
		}
		if (sm.isLoaded(instance, jdoInheritedFieldCount + 1)) {
			return instance.respuestas;
		}
		return (Set)sm.getObjectField(instance, jdoInheritedFieldCount + 1, instance.respuestas);
	}

	/**
	 * Sets the value of the managed field respuestas
	 */
	private static final void jdoSetrespuestas(EvaluacionFinalizadaConRespuestas instance, java.util.Set newValue) {
		// Without a StateManager, the given set, null included, is stored as is. Otherwise the
		// StateManager handles the assignment at offset 1.
		StateManager sm = instance.jdoStateManager;
		if (sm == null) {
			instance.respuestas = newValue;
			return;
		}
		sm.setObjectField(instance, jdoInheritedFieldCount + 1, instance.respuestas, newValue);
	}
	

}
