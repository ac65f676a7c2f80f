/*
 * Extends Texto with one persistent reference, involucrado, a Persona, and adds it to the
 * PersistenceCapable handling inherited from Texto. Its field numbers start after Texto's managed
 * fields: local index 0 is absolute number jdoInheritedFieldCount, and every other number falls
 * through to Texto's implementation. The StateManager and flags live in Texto and are reached
 * through super or a cast to Texto. Reads and writes of involucrado are direct while detached and
 * go through the manager once one is attached.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class Invitacion extends Texto implements ClaseDominio,
		PersistenceCapable {
	
	private Persona involucrado;

	/**
	 * Texto's construction runs first. Then involucrado is cleared while no manager is attached,
	 * so that write is direct, and a fresh OidGenerator id is passed to setId.
	 */
	public Invitacion() {
		super();
		this.jdoSetinvolucrado(this, null);
		this.setId(OidGenerator.getNewId());
	}

	public Persona getInvolucrado() {
		return this.jdoGetinvolucrado(this);
	}

	public void setInvolucrado(Persona involuctado) {
		this.jdoSetinvolucrado(this, involuctado);
	}

	private final static String[] jdoFieldNames = new String[] { "involucrado"};

	private final static Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("persistencia.dominio.Persona")
		};

	private final static byte[] jdoFieldFlags = new byte[] { 26 };

	private final static Class jdoPersistenceCapableSuperclass = sunjdo$classForName$("persistencia.dominio.Texto");

	/**
	 * Read from Texto at class load. For example, if Texto manages 3 fields, involucrado is
	 * absolute field 3 and jdoGetManagedFieldCount returns 4.
	 */
	private final static int jdoInheritedFieldCount = Texto
			.jdoGetManagedFieldCount();

	static {
		JDOImplHelper
				.registerClass(sunjdo$classForName$("persistencia.dominio.Invitacion"),
						jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
						jdoPersistenceCapableSuperclass, new Invitacion());
	}

	protected static int jdoGetManagedFieldCount() {
		return 1 + jdoInheritedFieldCount;
	}

	public PersistenceCapable jdoNewInstance(StateManager stateManager) {
		Invitacion instance = new Invitacion();
		instance.jdoFlags = LOAD_REQUIRED;
		instance.jdoStateManager = stateManager;
		return instance;
	}

	public PersistenceCapable jdoNewInstance(StateManager stateManager, Object objectId) {
		Invitacion instance = new Invitacion();
		instance.jdoCopyKeyFieldsFromObjectId(objectId);
		instance.jdoFlags = LOAD_REQUIRED;
		instance.jdoStateManager = stateManager;
		return instance;
	}

	/**
	 * A number equal to jdoInheritedFieldCount selects involucrado. Any other number, including an
	 * unknown one, is passed to Texto's jdoProvideField.
	 */
	public void jdoProvideField(int fieldNumber) {
		StateManager sm = super.jdoStateManager;
		switch (fieldNumber - jdoInheritedFieldCount) {
			case 0: {
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, fieldNumber, this.involucrado);
				return;
			}
			default:
				super.jdoProvideField(fieldNumber);
		}
	}

	public void jdoReplaceField(int fieldNumber) {
		StateManager sm = super.jdoStateManager;
		switch (fieldNumber - jdoInheritedFieldCount) {
			case 0: {
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.involucrado = (Persona) sm.replacingObjectField(this,
						fieldNumber);
				return;
			}
			default:
				super.jdoReplaceField(fieldNumber);
		}
	}

	/**
	 * involucrado is copied by reference; other numbers go to Texto's jdoCopyField with this
	 * Invitacion passed as a Texto.
	 */
	protected final void jdoCopyField(Invitacion other, int fieldNumber) {
		switch (fieldNumber - jdoInheritedFieldCount) {
			case 0: {
				if (other == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.involucrado = other.involucrado;
				return;
			}
			default:
				super.jdoCopyField(other, fieldNumber);
		}
	}

	/**
	 * Requires pc to be an Invitacion attached to the same manager before anything is copied, so
	 * one loop can copy both Texto fields and involucrado.
	 */
	public void jdoCopyFields(Object pc, int[] fieldNumbers) {
		StateManager sm = super.jdoStateManager;
		if (sm == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		} else if (!(pc instanceof Invitacion)) {
			throw new IllegalArgumentException("arg1");
		} else if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		Invitacion other = (Invitacion) pc;
		if (((Texto) other).jdoStateManager != sm) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			this.jdoCopyField(other, fieldNumbers[i]);
		}
	}

	/**
	 * There is no flag check: while a manager is attached, it is consulted unless it reports the
	 * field as loaded.
	 */
	private static final Persona jdoGetinvolucrado(Invitacion instance) {
		StateManager sm = ((Texto) instance).jdoStateManager;
		if (sm == null) {
			return instance.involucrado;
		} else if (sm.isLoaded(instance, jdoInheritedFieldCount + 0)) {
			return instance.involucrado;
		} else {
			return (Persona) sm.getObjectField(instance,
					jdoInheritedFieldCount + 0, instance.involucrado);
		}
	}

	private static final void jdoSetinvolucrado(Invitacion instance,
			Persona value) {
		StateManager sm = ((Texto) instance).jdoStateManager;
		if (sm == null) {
			instance.involucrado = value;
		} else {
			sm.setObjectField(instance, jdoInheritedFieldCount + 0,
					instance.involucrado, value);
		}
	}

}
