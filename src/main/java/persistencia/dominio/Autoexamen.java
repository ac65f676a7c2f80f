/*
 * Adds two persistent values to Evaluacion, the int intentos and the boolean mostrarRtasSiempre,
 * and exposes them to a JDO state manager. The public getters and setters never touch the fields
 * directly. They call static jdoGet/jdoSet helpers, which use the field in place when the instance
 * is transient or its flags allow it, and otherwise defer to the attached StateManager. The state
 * manager moves values in and out by absolute field number through jdoProvideField,
 * jdoReplaceField and jdoCopyFields, and numbers beyond this class's two fields are handed up to
 * Evaluacion.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

/**
 * Evaluacion de autocontrol: el alumno puede rendirla la cantidad de intentos indicada.
 */
public class Autoexamen extends Evaluacion implements ClaseDominio, PersistenceCapable {

	private int intentos;
	private boolean mostrarRtasSiempre;

	public Autoexamen() {
		super();
	}

	public int getIntentos() {
		return jdoGetintentos(this);
	}

	public void setIntentos(int intentos) {
		jdoSetintentos(this, intentos);
	}

	public boolean isMostrarRtasSiempre() {
		return jdoGetmostrarRtasSiempre(this);
	}

	public void setMostrarRtasSiempre(boolean mostrarRtasSiempre) {
		jdoSetmostrarRtasSiempre(this, mostrarRtasSiempre);
	}

	/*
	 * Soporte de persistencia JDO: los numeros de campo son las posiciones en jdoFieldNames
	 * (orden alfabetico), desplazadas en jdoInheritedFieldCount.
	 */
	private static final int jdoInheritedFieldCount = Evaluacion.jdoGetManagedFieldCount();
	private static final String[] jdoFieldNames = new String[] {"intentos", "mostrarRtasSiempre"};
	private static final Class[] jdoFieldTypes = new Class[] {
		Integer.TYPE,
		Boolean.TYPE
	};
	/**
	 * Holds one entry per name in jdoFieldNames, in the same order, as jdoFieldTypes does. A new
	 * field needs an entry in all three arrays, a case in each switch below and a larger count in
	 * jdoGetManagedFieldCount.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {21, 21};
	private static final Class jdoPersistenceCapableSuperclass = Evaluacion.sunjdo$classForName$("persistencia.dominio.Evaluacion");

	static {
		// Registration at class load builds one Autoexamen, which draws an id from OidGenerator.
		JDOImplHelper.registerClass(Evaluacion.sunjdo$classForName$("persistencia.dominio.Autoexamen"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new Autoexamen());
	}

	protected static int jdoGetManagedFieldCount() {
		// Subclasses take this total as their own offset: if Evaluacion managed 5 fields, intentos
		// would be number 5, mostrarRtasSiempre 6, and a subclass's first field 7.
		return jdoInheritedFieldCount + 2;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Autoexamen result = new Autoexamen();
		// LOAD_REQUIRED fails the flag test in both the getters and the setters below, so the
		// first accesses ask the state manager rather than trusting the freshly constructed field
		// values.
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		Autoexamen result = new Autoexamen();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public void jdoProvideField(int f) {
		StateManager sm = jdoStateManager;
		// Subtracting the offset gives the local index: with an offset of 5, f = 6 selects
		// mostrarRtasSiempre, while f = 3 gives -2 and is resolved by Evaluacion.
		switch (f - jdoInheritedFieldCount) {
			case 0: { // intentos
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedIntField(this, f, this.intentos);
				return;
			}
			case 1: { // mostrarRtasSiempre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.mostrarRtasSiempre);
				return;
			}
			default: super.jdoProvideField(f);
		}
	}

	public void jdoReplaceField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // intentos
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.intentos = sm.replacingIntField(this, f);
				return;
			}
			case 1: { // mostrarRtasSiempre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.mostrarRtasSiempre = sm.replacingBooleanField(this, f);
				return;
			}
			default: super.jdoReplaceField(f);
		}
	}

	protected final void jdoCopyField(Autoexamen obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // intentos
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.intentos = obj.intentos;
				return;
			}
			case 1: { // mostrarRtasSiempre
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.mostrarRtasSiempre = obj.mostrarRtasSiempre;
				return;
			}
			default: super.jdoCopyField(obj, f);
		}
	}

	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		// The state manager check comes first, so an unmanaged instance fails before obj is
		// examined. obj must share this instance's state manager, and each number goes to
		// jdoCopyField, which passes unknown numbers up to Evaluacion.
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof Autoexamen)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		Autoexamen other = (Autoexamen) obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}

	private static final int jdoGetintentos(Autoexamen pc) {
		// READ_OK and READ_WRITE_OK both pass this test and the field is returned as is. In other
		// states the state manager supplies the value unless it reports the field as loaded, and
		// it is given the current field as the fallback.
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.intentos;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.intentos;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.intentos;
		}
		return sm.getIntField(pc, jdoInheritedFieldCount + 0, pc.intentos);
	}
	private static final void jdoSetintentos(Autoexamen pc, int val) {
		// Only READ_WRITE_OK writes directly. In any other state with a manager attached, the old
		// and new values are handed to it, and the field changes only when the manager replaces
		// it.
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.intentos = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.intentos = val;
			return;
		}
		sm.setIntField(pc, jdoInheritedFieldCount + 0, pc.intentos, val);
	}

	private static final boolean jdoGetmostrarRtasSiempre(Autoexamen pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.mostrarRtasSiempre;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.mostrarRtasSiempre;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.mostrarRtasSiempre;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 1, pc.mostrarRtasSiempre);
	}
	private static final void jdoSetmostrarRtasSiempre(Autoexamen pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.mostrarRtasSiempre = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.mostrarRtasSiempre = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 1, pc.mostrarRtasSiempre, val);
	}

}
