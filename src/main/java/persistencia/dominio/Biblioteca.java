/*
 * Adds one persistent Aula reference to Link and exposes it to a JDO state manager. The aula
 * helpers never consult jdoFlags. Whenever a state manager is attached, a read asks whether the
 * field is loaded and a write is always passed to the manager. The constructor passes a new
 * OidGenerator id to the inherited setId.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Referencia bibliografica (un Link) de un aula.
 */
public class Biblioteca extends Link implements ClaseDominio, PersistenceCapable {

	private Aula aula;

	public Biblioteca() {
		super();
		// Each jdoNewInstance call also runs this, so instances created by the state manager
		// consume an id as well.
		super.setId(OidGenerator.getNewId());
	}

	public void setAula(Aula aula) {
		jdoSetaula(this, aula);
	}

	/*
	 * Soporte de persistencia JDO: los numeros de campo son las posiciones en jdoFieldNames
	 * (orden alfabetico), desplazadas en jdoInheritedFieldCount.
	 */
	private static final int jdoInheritedFieldCount = Link.jdoGetManagedFieldCount();
	private static final String[] jdoFieldNames = new String[] {"aula"};
	private static final Class[] jdoFieldTypes = new Class[] {
		Link.sunjdo$classForName$("persistencia.dominio.Aula")
	};
	private static final byte[] jdoFieldFlags = new byte[] {26};
	private static final Class jdoPersistenceCapableSuperclass = Link.sunjdo$classForName$("persistencia.dominio.Link");

	static {
		// Registration at class load builds one Biblioteca, which draws an id from OidGenerator.
		JDOImplHelper.registerClass(Link.sunjdo$classForName$("persistencia.dominio.Biblioteca"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new Biblioteca());
	}

	protected static int jdoGetManagedFieldCount() {
		// Only aula is added, so a persistent subclass numbers its fields from the Link count plus
		// 1.
		return jdoInheritedFieldCount + 1;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Biblioteca result = new Biblioteca();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		Biblioteca result = new Biblioteca();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public void jdoProvideField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // aula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.aula);
				return;
			}
			default: super.jdoProvideField(f);
		}
	}

	public void jdoReplaceField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // aula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// The cast assumes the state manager supplies an Aula or null. Anything else fails
				// here with ClassCastException and leaves the field unchanged.
				this.aula = (Aula)sm.replacingObjectField(this, f);
				return;
			}
			default: super.jdoReplaceField(f);
		}
	}

	protected final void jdoCopyField(Biblioteca obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // aula
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.aula = obj.aula;
				return;
			}
			default: super.jdoCopyField(obj, f);
		}
	}

	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		// Both instances must be attached to the same non-null state manager. Unknown numbers are
		// passed to Link through the inherited jdoCopyField.
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof Biblioteca)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		Biblioteca other = (Biblioteca) obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}

	/**
	 * There is no flag fast path. With a state manager attached, every read first asks isLoaded,
	 * and an unloaded field is fetched with the current reference passed as the default.
	 */
	private static final Aula jdoGetaula(Biblioteca pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.aula;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.aula;
		}
		return (Aula)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.aula);
	}
	/**
	 * Always hands the old and new Aula to the state manager when one is attached. Only a
	 * transient instance assigns the field directly.
	 */
	private static final void jdoSetaula(Biblioteca pc, Aula val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.aula = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.aula, val);
	}

}
