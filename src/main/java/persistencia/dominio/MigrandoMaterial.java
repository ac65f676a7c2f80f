/*
 * Persistable record on top of MigrandoRecurso holding four yes/no choices, one for each group of
 * material in a migration. Public accessors never touch the booleans directly. They call static
 * mediators that use the field itself when the instance has no state manager or its flags allow
 * it, and otherwise call the inherited jdoStateManager with the field's absolute number. That
 * number is the index in jdoFieldNames plus MigrandoRecurso's count, and the same offset drives
 * the provide, replace and copy switches, which pass numbers outside their range up to
 * MigrandoRecurso.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Migracion de materiales pedida en una solicitud de aula: que carpetas se copian.
 */
public class MigrandoMaterial extends MigrandoRecurso implements ClaseDominio, PersistenceCapable {
	/**
	 * All four default to false. Their field numbers 0 to 3 come from their alphabetical position
	 * in jdoFieldNames, not from this declaration order.
	 */
	private boolean materialesBibliografia;
	private boolean materialesEnlaces;
	private boolean materialesPrincipales;
	private boolean materialesSoftwares;

	/**
	 * Calls super() and then sets the id from OidGenerator through the inherited setId. This means
	 * the static registration and each jdoNewInstance call also consume an id.
	 */
	public MigrandoMaterial() {
		super();
		super.setId(OidGenerator.getNewId());
	}

	public boolean isMaterialesBibliografia() {
		return jdoGetmaterialesBibliografia(this);
	}
	public void setMaterialesBibliografia(boolean materialesBibliografia) {
		jdoSetmaterialesBibliografia(this, materialesBibliografia);
	}

	public boolean isMaterialesEnlaces() {
		return jdoGetmaterialesEnlaces(this);
	}
	public void setMaterialesEnlaces(boolean materialesEnlaces) {
		jdoSetmaterialesEnlaces(this, materialesEnlaces);
	}

	public boolean isMaterialesPrincipales() {
		return jdoGetmaterialesPrincipales(this);
	}
	public void setMaterialesPrincipales(boolean materialesPrincipales) {
		jdoSetmaterialesPrincipales(this, materialesPrincipales);
	}

	public boolean isMaterialesSoftwares() {
		return jdoGetmaterialesSoftwares(this);
	}
	public void setMaterialesSoftwares(boolean materialesSoftwares) {
		jdoSetmaterialesSoftwares(this, materialesSoftwares);
	}

	/**
	 * The order must match the case numbers in the switches and the offsets in the mediators.
	 * Adding a field means updating the names, types and flags arrays, the count of 4 and every
	 * switch together.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"materialesBibliografia",
		"materialesEnlaces",
		"materialesPrincipales",
		"materialesSoftwares",
	};
	private static final Class[] jdoFieldTypes = new Class[] {
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
	};
	private static final byte[] jdoFieldFlags = new byte[] {
		21,
		21,
		21,
		21,
	};
	private static final Class jdoPersistenceCapableSuperclass = sunjdo$classForName$("persistencia.dominio.MigrandoRecurso");
	/**
	 * The offset comes from MigrandoRecurso's own managed count. Every local index below is added
	 * to it, so these four numbers always follow the inherited ones.
	 */
	private static final int jdoInheritedFieldCount = persistencia.dominio.MigrandoRecurso.jdoGetManagedFieldCount();

	static {
		// Runs after the arrays above are assigned, because static initializers go in textual
		// order. Moved above them, this block would register null tables.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.MigrandoMaterial"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new MigrandoMaterial());
	}

	/**
	 * A subclass would build its own offset on this total: MigrandoRecurso's count plus the four
	 * booleans declared here.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 4;
	}
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		// Converts the absolute number into a local index. With, say, 6 inherited fields, f = 8
		// becomes case 2 and hands materialesPrincipales to the manager. Any f outside 6 to 9 goes
		// to default and up to MigrandoRecurso.
		switch (f - jdoInheritedFieldCount) {
			case 0: { // materialesBibliografia
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.materialesBibliografia);
				return;
			}
			case 1: { // materialesEnlaces
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.materialesEnlaces);
				return;
			}
			case 2: { // materialesPrincipales
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.materialesPrincipales);
				return;
			}
			case 3: { // materialesSoftwares
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.materialesSoftwares);
				return;
			}
			default: super.jdoProvideField(f);
		}
	}
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		// Mirror of jdoProvideField. The manager supplies the value and it is written straight
		// into the field, bypassing the mediators, so no change is reported back.
		switch (f - jdoInheritedFieldCount) {
			case 0: { // materialesBibliografia
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.materialesBibliografia = sm.replacingBooleanField(this, f);
				return;
			}
			case 1: { // materialesEnlaces
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.materialesEnlaces = sm.replacingBooleanField(this, f);
				return;
			}
			case 2: { // materialesPrincipales
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.materialesPrincipales = sm.replacingBooleanField(this, f);
				return;
			}
			case 3: { // materialesSoftwares
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.materialesSoftwares = sm.replacingBooleanField(this, f);
				return;
			}
			default: super.jdoReplaceField(f);
		}
	}
	/**
	 * Copies raw values from obj without consulting any manager. A null obj is rejected only once
	 * a local case is reached; other numbers go to MigrandoRecurso.
	 */
	protected final void jdoCopyField(MigrandoMaterial obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // materialesBibliografia
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.materialesBibliografia = obj.materialesBibliografia;
				return;
			}
			case 1: { // materialesEnlaces
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.materialesEnlaces = obj.materialesEnlaces;
				return;
			}
			case 2: { // materialesPrincipales
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.materialesPrincipales = obj.materialesPrincipales;
				return;
			}
			case 3: { // materialesSoftwares
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.materialesSoftwares = obj.materialesSoftwares;
				return;
			}
			default: super.jdoCopyField(obj, f);
		}
	}
	/**
	 * Requires this instance to be managed and obj to be a MigrandoMaterial held by the very same
	 * manager. All checks run before the first field is copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof MigrandoMaterial)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		MigrandoMaterial other = (MigrandoMaterial)obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}
	/**
	 * New instances are marked LOAD_REQUIRED, so the first read of each boolean asks the manager
	 * instead of returning the false default.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		MigrandoMaterial t = new MigrandoMaterial();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		MigrandoMaterial t = new MigrandoMaterial();
		// The oid goes to the inherited jdoCopyKeyFieldsFromObjectId before flags and manager are
		// set.
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	private static final boolean jdoGetmaterialesBibliografia(MigrandoMaterial pc) {
		// Fast path: READ_WRITE_OK (0) and READ_OK (-1) in the JDO interface both let the stored
		// value be read as is. LOAD_REQUIRED (1) falls through.
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.materialesBibliografia;
		}
		StateManager sm = pc.jdoStateManager;
		// An instance with no manager reads its own field even when the flags ask for a load.
		if (sm == null) {
			return pc.materialesBibliografia;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.materialesBibliografia;
		}
		// The field is not loaded yet, so the manager returns the value to use, given the current
		// in-memory value.
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 0, pc.materialesBibliografia);
	}
	private static final void jdoSetmaterialesBibliografia(MigrandoMaterial pc, boolean val) {
		// Direct writes need exactly READ_WRITE_OK. Under READ_OK or LOAD_REQUIRED, a managed
		// instance passes old and new values to the manager instead.
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.materialesBibliografia = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.materialesBibliografia = val;
			return;
		}
		// The field is not assigned here; the manager receives the field number, old value and new
		// value.
		sm.setBooleanField(pc, jdoInheritedFieldCount + 0, pc.materialesBibliografia, val);
	}

	private static final boolean jdoGetmaterialesEnlaces(MigrandoMaterial pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.materialesEnlaces;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.materialesEnlaces;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.materialesEnlaces;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 1, pc.materialesEnlaces);
	}
	private static final void jdoSetmaterialesEnlaces(MigrandoMaterial pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.materialesEnlaces = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.materialesEnlaces = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 1, pc.materialesEnlaces, val);
	}

	/**
	 * Local index 2, with the same read and write rules as the other three pairs.
	 */
	private static final boolean jdoGetmaterialesPrincipales(MigrandoMaterial pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.materialesPrincipales;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.materialesPrincipales;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.materialesPrincipales;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 2, pc.materialesPrincipales);
	}
	private static final void jdoSetmaterialesPrincipales(MigrandoMaterial pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.materialesPrincipales = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.materialesPrincipales = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 2, pc.materialesPrincipales, val);
	}

	/**
	 * Local index 3, the last of the four. A fifth field would take index 4 and raise the count in
	 * jdoGetManagedFieldCount.
	 */
	private static final boolean jdoGetmaterialesSoftwares(MigrandoMaterial pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.materialesSoftwares;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.materialesSoftwares;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.materialesSoftwares;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 3, pc.materialesSoftwares);
	}
	private static final void jdoSetmaterialesSoftwares(MigrandoMaterial pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.materialesSoftwares = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.materialesSoftwares = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 3, pc.materialesSoftwares, val);
	}
}
