/*
 * Adds three persistent numbers to EvaluacionFinalizada, the ints intentosRealizados and
 * intentosRestantes and the double notaFinal, and exposes them to a JDO state manager. No code
 * here relates the two counters or checks a range, so each one holds whatever was last set. Public
 * accessors call static jdoGet/jdoSet helpers, which use the field directly for a transient or
 * unrestricted instance and otherwise go through the StateManager. The state manager itself reads
 * and fills fields by number through jdoProvideField and jdoReplaceField.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

/**
 * Rendimiento de un alumno en un autoexamen: ultima nota e intentos realizados y restantes.
 */
public class AutoexamenFinalizado extends EvaluacionFinalizada implements ClaseDominio, PersistenceCapable {

	/**
	 * Local number 0. These three fields keep the order of jdoFieldNames, and every switch case
	 * and helper offset below relies on that order.
	 */
	private int intentosRealizados;
	private int intentosRestantes;
	/**
	 * A primitive double, so it moves through the state manager's double-specific calls and starts
	 * at 0.0 on a fresh instance.
	 */
	private double notaFinal;

	public AutoexamenFinalizado() {
		super();
	}

	public int getIntentosRealizados() {
		return jdoGetintentosRealizados(this);
	}

	public void setIntentosRealizados(int intentosRealizados) {
		jdoSetintentosRealizados(this, intentosRealizados);
	}

	public int getIntentosRestantes() {
		return jdoGetintentosRestantes(this);
	}

	public void setIntentosRestantes(int intentosRestantes) {
		jdoSetintentosRestantes(this, intentosRestantes);
	}

	public double getNotaFinal() {
		return jdoGetnotaFinal(this);
	}

	public void setNotaFinal(double notaFinal) {
		jdoSetnotaFinal(this, notaFinal);
	}

	/*
	 * Soporte de persistencia JDO: los numeros de campo son las posiciones en jdoFieldNames
	 * (orden alfabetico), desplazadas en jdoInheritedFieldCount.
	 */
	private static final int jdoInheritedFieldCount = EvaluacionFinalizada.jdoGetManagedFieldCount();
	private static final String[] jdoFieldNames = new String[] {"intentosRealizados", "intentosRestantes", "notaFinal"};
	private static final Class[] jdoFieldTypes = new Class[] {
		Integer.TYPE,
		Integer.TYPE,
		Double.TYPE
	};
	private static final byte[] jdoFieldFlags = new byte[] {21, 21, 21};
	private static final Class jdoPersistenceCapableSuperclass = EvaluacionFinalizada.sunjdo$classForName$("persistencia.dominio.EvaluacionFinalizada");

	static {
		// Registration at class load builds one AutoexamenFinalizado, which draws an id from OidGenerator.
		JDOImplHelper.registerClass(EvaluacionFinalizada.sunjdo$classForName$("persistencia.dominio.AutoexamenFinalizado"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new AutoexamenFinalizado());
	}

	protected static int jdoGetManagedFieldCount() {
		// Three fields are added to the inherited count: with an offset of 4, intentosRealizados
		// is 4, intentosRestantes 5 and notaFinal 6, and a subclass would start at 7.
		return jdoInheritedFieldCount + 3;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm) {
		AutoexamenFinalizado result = new AutoexamenFinalizado();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		AutoexamenFinalizado result = new AutoexamenFinalizado();
		// Unlike the single-argument form, this also copies key fields from oid, through the
		// jdoCopyKeyFieldsFromObjectId that this class inherits, before the state manager is
		// attached.
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public void jdoProvideField(int f) {
		StateManager sm = jdoStateManager;
		// Pushes one field's current value to the state manager by local index. With an offset of
		// 4, f = 6 sends notaFinal through providedDoubleField, and any f below 4 is handled by
		// EvaluacionFinalizada.
		switch (f - jdoInheritedFieldCount) {
			case 0: { // intentosRealizados
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedIntField(this, f, this.intentosRealizados);
				return;
			}
			case 1: { // intentosRestantes
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedIntField(this, f, this.intentosRestantes);
				return;
			}
			case 2: { // notaFinal
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedDoubleField(this, f, this.notaFinal);
				return;
			}
			default: super.jdoProvideField(f);
		}
	}

	public void jdoReplaceField(int f) {
		StateManager sm = jdoStateManager;
		// The inverse of jdoProvideField. The state manager supplies the value and it is assigned
		// straight to the field, bypassing the jdoSet helpers and their flag checks.
		switch (f - jdoInheritedFieldCount) {
			case 0: { // intentosRealizados
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.intentosRealizados = sm.replacingIntField(this, f);
				return;
			}
			case 1: { // intentosRestantes
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.intentosRestantes = sm.replacingIntField(this, f);
				return;
			}
			case 2: { // notaFinal
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.notaFinal = sm.replacingDoubleField(this, f);
				return;
			}
			default: super.jdoReplaceField(f);
		}
	}

	/**
	 * When reached from jdoCopyFields, the instanceof test there has already ruled out a null obj.
	 * The null check in each case covers direct callers.
	 */
	protected final void jdoCopyField(AutoexamenFinalizado obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // intentosRealizados
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.intentosRealizados = obj.intentosRealizados;
				return;
			}
			case 1: { // intentosRestantes
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.intentosRestantes = obj.intentosRestantes;
				return;
			}
			case 2: { // notaFinal
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.notaFinal = obj.notaFinal;
				return;
			}
			default: super.jdoCopyField(obj, f);
		}
	}

	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		// Rejects, in this order: no state manager, obj not an AutoexamenFinalizado, a null array,
		// and a different state manager on obj. An empty array copies nothing.
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof AutoexamenFinalizado)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		AutoexamenFinalizado other = (AutoexamenFinalizado) obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}

	private static final int jdoGetintentosRealizados(AutoexamenFinalizado pc) {
		// A direct read needs READ_OK or READ_WRITE_OK flags, no state manager, or a field the
		// manager reports as loaded. Only otherwise is the value fetched, with the current field
		// as the default.
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.intentosRealizados;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.intentosRealizados;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.intentosRealizados;
		}
		return sm.getIntField(pc, jdoInheritedFieldCount + 0, pc.intentosRealizados);
	}
	private static final void jdoSetintentosRealizados(AutoexamenFinalizado pc, int val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.intentosRealizados = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.intentosRealizados = val;
			return;
		}
		sm.setIntField(pc, jdoInheritedFieldCount + 0, pc.intentosRealizados, val);
	}

	private static final int jdoGetintentosRestantes(AutoexamenFinalizado pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.intentosRestantes;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.intentosRestantes;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.intentosRestantes;
		}
		return sm.getIntField(pc, jdoInheritedFieldCount + 1, pc.intentosRestantes);
	}
	private static final void jdoSetintentosRestantes(AutoexamenFinalizado pc, int val) {
		// A write in READ_OK state is not applied here. It goes to the state manager with the old
		// and new values, so the manager sees the change.
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.intentosRestantes = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.intentosRestantes = val;
			return;
		}
		sm.setIntField(pc, jdoInheritedFieldCount + 1, pc.intentosRestantes, val);
	}

	private static final double jdoGetnotaFinal(AutoexamenFinalizado pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.notaFinal;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.notaFinal;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.notaFinal;
		}
		return sm.getDoubleField(pc, jdoInheritedFieldCount + 2, pc.notaFinal);
	}
	private static final void jdoSetnotaFinal(AutoexamenFinalizado pc, double val) {
		// Same routing as the int setters: setting 7.5 on a managed instance in LOAD_REQUIRED
		// state calls setDoubleField with the current value and 7.5 instead of assigning it.
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.notaFinal = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.notaFinal = val;
			return;
		}
		sm.setDoubleField(pc, jdoInheritedFieldCount + 2, pc.notaFinal, val);
	}

}
