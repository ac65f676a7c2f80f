/*
 * Holds one entry of a permission template, tying a level string to a template, a resource, a
 * permission type and a user type, and exposes those six fields to a JDO persistence layer. The
 * public getters and setters delegate to private static accessors, which touch the field directly
 * while no StateManager is attached and otherwise let the StateManager load the value or record
 * the change. A static block registers field names, types and flags with JDOImplHelper. The
 * StateManager then pulls and pushes values by field number through the provide, replace and copy
 * methods, where numbers 0 to 5 follow the order of jdoFieldNames.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Permiso de una plantilla de permisos para un recurso, un tipo de usuario y un nivel.
 */
public class ItemPlantillaPermiso implements ClaseDominio, PersistenceCapable {
	/**
	 * Field number 0. Outside the JDO callbacks it is written only by the constructor, because
	 * jdoSetid is private and no public setter exists.
	 */
	private Long id;
	private String nivel;
	private PlantillaPermiso plantillaPermiso;
	private Recurso recurso;
	private TipoPermiso tipoPermiso;
	private TipoUsuario tipoUsuario;

	/**
	 * No StateManager is attached yet, so jdoSetid stores the value from OidGenerator straight
	 * into the field. Instances made by jdoNewInstance and the one made for class registration
	 * also run this constructor, so each of them also requests an id.
	 */
	public ItemPlantillaPermiso() {
		jdoSetid(this, OidGenerator.getNewId());
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public String getNivel() {
		return jdoGetnivel(this);
	}

	public void setNivel(String nivel) {
		jdoSetnivel(this, nivel);
	}

	/**
	 * Unlike getNivel, this getter goes to the StateManager whenever one is attached, unless the
	 * StateManager reports field 3 as loaded. The getters for the other reference fields follow
	 * the same path.
	 */
	public Recurso getRecurso() {
		return jdoGetrecurso(this);
	}

	public TipoUsuario getTipoUsuario() {
		return jdoGettipoUsuario(this);
	}

	public void setPlantillaPermiso(PlantillaPermiso plantillaPermiso) {
		jdoSetplantillaPermiso(this, plantillaPermiso);
	}

	public void setRecurso(Recurso recurso) {
		jdoSetrecurso(this, recurso);
	}

	public TipoPermiso getTipoPermiso() {
		return jdoGettipoPermiso(this);
	}
	public void setTipoPermiso(TipoPermiso tipoPermiso) {
		jdoSettipoPermiso(this, tipoPermiso);
	}

	public void setTipoUsuario(TipoUsuario tipoUsuario) {
		jdoSettipoUsuario(this, tipoUsuario);
	}

	/**
	 * Indexed by field number. jdoFieldTypes and jdoFieldFlags must keep the same order and
	 * length, and the six entries must match jdoGetManagedFieldCount.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"id",
		"nivel",
		"plantillaPermiso",
		"recurso",
		"tipoPermiso",
		"tipoUsuario",
	};
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("persistencia.dominio.PlantillaPermiso"),
		sunjdo$classForName$("persistencia.dominio.Recurso"),
		sunjdo$classForName$("persistencia.dominio.TipoPermiso"),
		sunjdo$classForName$("persistencia.dominio.TipoUsuario"),
	};
	/**
	 * Per-field flags handed to JDOImplHelper, in the same order as jdoFieldNames. id and nivel
	 * share one value and the four reference fields share another.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
		21,
		21,
		26,
		26,
		26,
		26,
	};
	/**
	 * There is no persistence-capable superclass, so no fields are inherited and this class's
	 * field numbers start at 0.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

	static {
		// Static initializers run in textual order, so the three arrays above are already filled
		// when this runs. The instance passed here is built with the public constructor, so it
		// also takes an id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ItemPlantillaPermiso"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new ItemPlantillaPermiso());
	}

	/**
	 * Transient, so a deserialized copy starts without a StateManager and every accessor falls
	 * back to plain field access.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;

	/**
	 * Wraps the checked ClassNotFoundException in an error so this method can be called from
	 * static initializers, which cannot throw checked exceptions.
	 */
	protected static final Class sunjdo$classForName$(String clsName) {
		try {
			return java.lang.Class.forName(clsName);
		}
		catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * While no StateManager is attached, each status query here answers false and each lookup
	 * below answers null.
	 */
	public final boolean jdoIsPersistent() {
		if (jdoStateManager != null) {
			return jdoStateManager.isPersistent(this);
		}
		return false;
	}
	public final boolean jdoIsTransactional() {
		if (jdoStateManager != null) {
			return jdoStateManager.isTransactional(this);
		}
		return false;
	}
	public final boolean jdoIsNew() {
		if (jdoStateManager != null) {
			return jdoStateManager.isNew(this);
		}
		return false;
	}
	public final boolean jdoIsDeleted() {
		if (jdoStateManager != null) {
			return jdoStateManager.isDeleted(this);
		}
		return false;
	}
	public final boolean jdoIsDirty() {
		if (jdoStateManager != null) {
			return jdoStateManager.isDirty(this);
		}
		return false;
	}
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}
	public final void jdoMakeDirty(String fieldName) {
		if (jdoStateManager != null) {
			jdoStateManager.makeDirty(this, fieldName);
		}
	}
	protected final void jdoPreSerialize() {
		if (jdoStateManager != null) {
			jdoStateManager.preSerialize(this);
		}
	}
	public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
		if (jdoStateManager != null) {
			return jdoStateManager.getPersistenceManager(this);
		}
		return null;
	}
	public final Object jdoGetObjectId() {
		if (jdoStateManager != null) {
			return jdoStateManager.getObjectId(this);
		}
		return null;
	}
	public final Object jdoGetTransactionalObjectId() {
		if (jdoStateManager != null) {
			return jdoStateManager.getTransactionalObjectId(this);
		}
		return null;
	}
	/**
	 * A StateManager that is already attached decides the replacement and returns the one to keep.
	 * A first StateManager goes through JDOImplHelper's authorization check before it is stored.
	 * LOAD_REQUIRED then makes the id and nivel accessors consult it rather than returning the raw
	 * field.
	 */
	public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm) {
		if (jdoStateManager != null) {
			jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
		} else {
			JDOImplHelper.checkAuthorizedStateManager(sm);
			jdoStateManager = sm;
			jdoFlags = LOAD_REQUIRED;
		}
	}
	/**
	 * Fields are handed over in array order. If a number is invalid, jdoProvideField throws at
	 * that point, and the fields before it have already been provided.
	 */
	public final void jdoProvideFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoProvideField(fieldNumbers[i]);
		}
	}
	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoReplaceField(fieldNumbers[i]);
		}
	}

	/**
	 * No inherited fields, so 0 + 6 = 6, one for each entry in jdoFieldNames.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 6;
	}
	/**
	 * Subtracting the inherited count, here 0, maps a field number to its case. For example, f = 3
	 * hands recurso to providedObjectField. Numbers outside 0 to 5 throw IllegalArgumentException,
	 * and a valid number throws IllegalStateException when no StateManager is attached.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 1: { // nivel
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.nivel);
				return;
			}
			case 2: { // plantillaPermiso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.plantillaPermiso);
				return;
			}
			case 3: { // recurso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.recurso);
				return;
			}
			case 4: { // tipoPermiso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.tipoPermiso);
				return;
			}
			case 5: { // tipoUsuario
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.tipoUsuario);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Each case casts what the StateManager returns, so a value of the wrong type fails with
	 * ClassCastException and the field keeps its old value.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // nivel
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.nivel = sm.replacingStringField(this, f);
				return;
			}
			case 2: { // plantillaPermiso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.plantillaPermiso = (PlantillaPermiso)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // recurso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.recurso = (Recurso)sm.replacingObjectField(this, f);
				return;
			}
			case 4: { // tipoPermiso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipoPermiso = (TipoPermiso)sm.replacingObjectField(this, f);
				return;
			}
			case 5: { // tipoUsuario
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipoUsuario = (TipoUsuario)sm.replacingObjectField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Copies references only, so both instances then point to the same PlantillaPermiso, Recurso
	 * and other related objects.
	 */
	protected final void jdoCopyField(ItemPlantillaPermiso obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 1: { // nivel
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.nivel = obj.nivel;
				return;
			}
			case 2: { // plantillaPermiso
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.plantillaPermiso = obj.plantillaPermiso;
				return;
			}
			case 3: { // recurso
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.recurso = obj.recurso;
				return;
			}
			case 4: { // tipoPermiso
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoPermiso = obj.tipoPermiso;
				return;
			}
			case 5: { // tipoUsuario
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoUsuario = obj.tipoUsuario;
				return;
			}
			// An out-of-range number is reported as arg2 even when obj is also null, because the
			// null check sits only inside the valid cases.
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Both instances must be managed by the same non-null StateManager. Otherwise the method
	 * throws before any field is copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof ItemPlantillaPermiso)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		ItemPlantillaPermiso other = (ItemPlantillaPermiso)obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}
	protected void jdoCopyKeyFieldsFromObjectId(Object obj) {
	}
	public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fc, Object oid) {
	}
	public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fs, Object oid) {
	}
	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	}
	public Object jdoNewObjectIdInstance() {
		return null;
	}
	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}
	/**
	 * The StateManager and LOAD_REQUIRED are set directly, without the authorization check in
	 * jdoReplaceStateManager. Because the constructor runs first, the new instance already holds a
	 * fresh id.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		ItemPlantillaPermiso t = new ItemPlantillaPermiso();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		ItemPlantillaPermiso t = new ItemPlantillaPermiso();
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * When jdoFlags is at or below READ_WRITE_OK, the field is read directly without calling the
	 * StateManager. Otherwise the StateManager is asked only when one is attached and it reports
	 * field 0 as not loaded, and it receives the current value as a fallback.
	 */
	private static final Long jdoGetid(ItemPlantillaPermiso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.id);
	}
	/**
	 * The direct write happens only when jdoFlags equals READ_WRITE_OK or no StateManager is
	 * attached.
	 */
	private static final void jdoSetid(ItemPlantillaPermiso pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		// The StateManager receives both the old and the new value, so it is what stores the value
		// and tracks the change.
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.id, val);
	}

	/**
	 * Same path as jdoGetid, applied to field number 1.
	 */
	private static final String jdoGetnivel(ItemPlantillaPermiso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.nivel;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.nivel;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.nivel;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 1, pc.nivel);
	}
	private static final void jdoSetnivel(ItemPlantillaPermiso pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nivel = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.nivel = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 1, pc.nivel, val);
	}

	/**
	 * The reference-field accessors do not check jdoFlags. When a StateManager is attached, a read
	 * either returns the field it reports as loaded or asks the StateManager for the value.
	 */
	private static final PlantillaPermiso jdoGetplantillaPermiso(ItemPlantillaPermiso pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.plantillaPermiso;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.plantillaPermiso;
		}
		return (PlantillaPermiso)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.plantillaPermiso);
	}
	/**
	 * Once a StateManager is attached, every write goes through setObjectField with the old and
	 * new values, regardless of jdoFlags.
	 */
	private static final void jdoSetplantillaPermiso(ItemPlantillaPermiso pc, PlantillaPermiso val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.plantillaPermiso = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.plantillaPermiso, val);
	}

	private static final Recurso jdoGetrecurso(ItemPlantillaPermiso pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.recurso;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.recurso;
		}
		return (Recurso)sm.getObjectField(pc, jdoInheritedFieldCount + 3, pc.recurso);
	}
	private static final void jdoSetrecurso(ItemPlantillaPermiso pc, Recurso val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.recurso = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 3, pc.recurso, val);
	}

	private static final TipoPermiso jdoGettipoPermiso(ItemPlantillaPermiso pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipoPermiso;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.tipoPermiso;
		}
		return (TipoPermiso)sm.getObjectField(pc, jdoInheritedFieldCount + 4, pc.tipoPermiso);
	}
	private static final void jdoSettipoPermiso(ItemPlantillaPermiso pc, TipoPermiso val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipoPermiso = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 4, pc.tipoPermiso, val);
	}

	private static final TipoUsuario jdoGettipoUsuario(ItemPlantillaPermiso pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipoUsuario;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.tipoUsuario;
		}
		return (TipoUsuario)sm.getObjectField(pc, jdoInheritedFieldCount + 5, pc.tipoUsuario);
	}
	/**
	 * Field number 5 goes through the same path as the other reference setters.
	 */
	private static final void jdoSettipoUsuario(ItemPlantillaPermiso pc, TipoUsuario val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipoUsuario = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 5, pc.tipoUsuario, val);
	}
}
