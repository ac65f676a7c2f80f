/*
 * Describes a campus resource with a description, an editable flag, six per-level enable flags,
 * names, an order and a TipoRecurso, as a JDO persistence-capable class. Public accessors delegate
 * to private static jdo accessors. Those accessors read or write the field directly when the
 * instance is unmanaged or its jdoFlags allow it, and otherwise call the attached StateManager
 * with the field's number. The static block registers the twelve fields with JDOImplHelper. The
 * StateManager reads, overwrites and copies values by number through jdoProvideField,
 * jdoReplaceField and jdoCopyFields.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Recurso (herramienta) del campus sobre el que se otorgan permisos de acceso.
 */
public class Recurso implements ClaseDominio, PersistenceCapable {

	private String descripcion;
	/**
	 * The six boolean fields are primitives, so they start false after construction and can never
	 * be null.
	 */
	private boolean editable;
	private boolean habilitadoAula;
	private boolean habilitadoCampus;
	private boolean habilitadoCarrera;
	private boolean habilitadoComision;
	private boolean habilitadoGrupo;
	/**
	 * Drawn from OidGenerator in the constructor. There is no public setter for it, so afterwards
	 * it changes only through jdoReplaceField case 7 or jdoCopyField.
	 */
	private Long id;
	private String nombre;
	private String nombreMostrar;
	/**
	 * Held as a Long object, so it can be null and is moved with the Object variants of the
	 * StateManager calls, under field number 10.
	 */
	private Long orden;
	/**
	 * Like pais in Provincia, its accessors skip the jdoFlags test and always involve an attached
	 * StateManager.
	 */
	private TipoRecurso tipoRecurso;

	public Recurso() {
		// Each construction, including the instances built by jdoNewInstance, consumes a new id
		// from OidGenerator.
		this.id = OidGenerator.getNewId();
	}

	public String getDescripcion() {
		return jdoGetdescripcion(this);
	}

	public void setDescripcion(String descripcion) {
		jdoSetdescripcion(this, descripcion);
	}

	/**
	 * Reads field 1. On a managed instance where that field is not loaded, the value comes from
	 * the StateManager's getBooleanField.
	 */
	public boolean isEditable() {
		return jdoGeteditable(this);
	}

	public void setEditable(boolean editable) {
		jdoSeteditable(this, editable);
	}

	public boolean isHabilitadoAula() {
		return jdoGethabilitadoAula(this);
	}

	public void setHabilitadoAula(boolean habilitadoAula) {
		jdoSethabilitadoAula(this, habilitadoAula);
	}

	public boolean isHabilitadoCampus() {
		return jdoGethabilitadoCampus(this);
	}

	public void setHabilitadoCampus(boolean habilitadoCampus) {
		jdoSethabilitadoCampus(this, habilitadoCampus);
	}

	public boolean isHabilitadoCarrera() {
		return jdoGethabilitadoCarrera(this);
	}

	public void setHabilitadoCarrera(boolean habilitadoCarrera) {
		jdoSethabilitadoCarrera(this, habilitadoCarrera);
	}

	public boolean isHabilitadoComision() {
		return jdoGethabilitadoComision(this);
	}

	public void setHabilitadoComision(boolean habilitadoComision) {
		jdoSethabilitadoComision(this, habilitadoComision);
	}

	public boolean isHabilitadoGrupo() {
		return jdoGethabilitadoGrupo(this);
	}

	public void setHabilitadoGrupo(boolean habilitadoGrupo) {
		jdoSethabilitadoGrupo(this, habilitadoGrupo);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public String getNombre() {
		return jdoGetnombre(this);
	}

	public void setNombre(String nombre) {
		jdoSetnombre(this, nombre);
	}

	public String getNombreMostrar() {
		return jdoGetnombreMostrar(this);
	}

	public void setNombreMostrar(String nombreMostrar) {
		jdoSetnombreMostrar(this, nombreMostrar);
	}

	/**
	 * Writes field 10. On a managed instance whose flags are not READ_WRITE_OK, the StateManager
	 * receives the old and new Long and does the assignment.
	 */
	public void setOrden(Long orden) {
		jdoSetorden(this, orden);
	}

	public TipoRecurso getTipoRecurso() {
		return jdoGettipoRecurso(this);
	}

	/**
	 * Field 11 goes through the StateManager whenever one is attached, whatever jdoFlags holds.
	 */
	public void setTipoRecurso(TipoRecurso tipoRecurso) {
		jdoSettipoRecurso(this, tipoRecurso);
	}

	/*
	 * Soporte de persistencia JDO: los numeros de campo son las posiciones en jdoFieldNames
	 * (orden alfabetico), desplazadas en jdoInheritedFieldCount.
	 */
	private static final String[] jdoFieldNames = new String[] {"descripcion", "editable", "habilitadoAula", "habilitadoCampus", "habilitadoCarrera", "habilitadoComision", "habilitadoGrupo", "id", "nombre", "nombreMostrar", "orden", "tipoRecurso"};
	/**
	 * Boolean.TYPE is the primitive boolean class and matches the six boolean fields at positions
	 * 1 to 6. Those positions use the Boolean variants of the StateManager calls; id and orden at
	 * 7 and 10 use the Object variants.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.lang.String"),
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("persistencia.dominio.TipoRecurso")
	};
	/**
	 * One entry per field, twelve in all, in jdoFieldNames order; its length must match the other
	 * two arrays.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 26};
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Registration at class load builds one Recurso, which draws an id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Recurso"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new Recurso());
	}

	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Starts at 0, which is READ_WRITE_OK, so a newly constructed and unmanaged Recurso uses its
	 * fields directly. Both this and jdoStateManager are transient.
	 */
	protected transient byte jdoFlags;

	/**
	 * Converts ClassNotFoundException into NoClassDefFoundError, so a missing class surfaces as an
	 * Error while the static arrays are initialized.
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
	 * The accessors below read jdoFlags on every call to decide whether to bypass the
	 * StateManager. Without a manager, this leaves the flags unchanged.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}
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
	/**
	 * Marks a field by name rather than number, and does nothing on an unmanaged instance.
	 */
	public final void jdoMakeDirty(String fieldName) {
		if (jdoStateManager != null) {
			jdoStateManager.makeDirty(this, fieldName);
		}
	}
	/**
	 * Hands the instance to the StateManager's preSerialize hook; on an unmanaged instance it does
	 * nothing.
	 */
	protected final void jdoPreSerialize() {
		if (jdoStateManager != null) {
			jdoStateManager.preSerialize(this);
		}
	}
	/**
	 * Like the status queries above, this returns null or false when no StateManager is attached.
	 */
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
	 * The first manager to attach passes JDOImplHelper's authorization check, and jdoFlags becomes
	 * LOAD_REQUIRED. After that, the current manager picks its successor through
	 * replacingStateManager.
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
	 * Numbers are handled in array order, and the loop stops at the first invalid one, so earlier
	 * fields have already been provided. An empty array does nothing; a null array throws.
	 */
	public final void jdoProvideFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoProvideField(fieldNumbers[i]);
		}
	}
	/**
	 * As with jdoProvideFields, an invalid number part way through leaves the fields before it
	 * already replaced.
	 */
	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoReplaceField(fieldNumbers[i]);
		}
	}

	private static final int jdoInheritedFieldCount = 0;

	protected static int jdoGetManagedFieldCount() {
		// Twelve managed fields and none inherited, so valid field numbers are 0 to 11.
		return jdoInheritedFieldCount + 12;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Recurso result = new Recurso();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	/**
	 * The empty jdoCopyKeyFieldsFromObjectId ignores oid, so the instance keeps its freshly drawn
	 * id until the StateManager replaces field 7.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		Recurso result = new Recurso();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public void jdoProvideField(int f) {
		StateManager sm = jdoStateManager;
		// Example: f = 7 sends id to providedObjectField, and f = 2 sends habilitadoAula to
		// providedBooleanField. f = 12 or below 0 reaches default and throws arg1, even when no
		// manager is attached.
		switch (f - jdoInheritedFieldCount) {
			case 0: { // descripcion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.descripcion);
				return;
			}
			case 1: { // editable
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.editable);
				return;
			}
			case 2: { // habilitadoAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.habilitadoAula);
				return;
			}
			case 3: { // habilitadoCampus
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.habilitadoCampus);
				return;
			}
			case 4: { // habilitadoCarrera
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.habilitadoCarrera);
				return;
			}
			case 5: { // habilitadoComision
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.habilitadoComision);
				return;
			}
			case 6: { // habilitadoGrupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.habilitadoGrupo);
				return;
			}
			case 7: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 8: { // nombre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.nombre);
				return;
			}
			case 9: { // nombreMostrar
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.nombreMostrar);
				return;
			}
			case 10: { // orden
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.orden);
				return;
			}
			case 11: { // tipoRecurso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.tipoRecurso);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	public void jdoReplaceField(int f) {
		StateManager sm = jdoStateManager;
		// Example: f = 3 sets habilitadoCampus from replacingBooleanField, and f = 9 sets
		// nombreMostrar from replacingStringField. The manager must be attached for any valid f.
		switch (f - jdoInheritedFieldCount) {
			case 0: { // descripcion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.descripcion = sm.replacingStringField(this, f);
				return;
			}
			case 1: { // editable
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.editable = sm.replacingBooleanField(this, f);
				return;
			}
			case 2: { // habilitadoAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.habilitadoAula = sm.replacingBooleanField(this, f);
				return;
			}
			case 3: { // habilitadoCampus
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.habilitadoCampus = sm.replacingBooleanField(this, f);
				return;
			}
			case 4: { // habilitadoCarrera
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.habilitadoCarrera = sm.replacingBooleanField(this, f);
				return;
			}
			case 5: { // habilitadoComision
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.habilitadoComision = sm.replacingBooleanField(this, f);
				return;
			}
			case 6: { // habilitadoGrupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.habilitadoGrupo = sm.replacingBooleanField(this, f);
				return;
			}
			case 7: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 8: { // nombre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.nombre = sm.replacingStringField(this, f);
				return;
			}
			case 9: { // nombreMostrar
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.nombreMostrar = sm.replacingStringField(this, f);
				return;
			}
			case 10: { // orden
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// The cast expects a Long or null for field 10; any other type throws
				// ClassCastException.
				this.orden = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 11: { // tipoRecurso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// The value for field 11 must be a TipoRecurso or null, or the cast throws.
				this.tipoRecurso = (TipoRecurso)sm.replacingObjectField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	protected final void jdoCopyField(Recurso obj, int f) {
		// Copies raw fields between two Recurso instances without involving the StateManager.
		// jdoCopyFields calls it only after checking that both share the same manager.
		switch (f - jdoInheritedFieldCount) {
			case 0: { // descripcion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.descripcion = obj.descripcion;
				return;
			}
			case 1: { // editable
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.editable = obj.editable;
				return;
			}
			case 2: { // habilitadoAula
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.habilitadoAula = obj.habilitadoAula;
				return;
			}
			case 3: { // habilitadoCampus
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.habilitadoCampus = obj.habilitadoCampus;
				return;
			}
			case 4: { // habilitadoCarrera
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.habilitadoCarrera = obj.habilitadoCarrera;
				return;
			}
			case 5: { // habilitadoComision
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.habilitadoComision = obj.habilitadoComision;
				return;
			}
			case 6: { // habilitadoGrupo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.habilitadoGrupo = obj.habilitadoGrupo;
				return;
			}
			case 7: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 8: { // nombre
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.nombre = obj.nombre;
				return;
			}
			case 9: { // nombreMostrar
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.nombreMostrar = obj.nombreMostrar;
				return;
			}
			case 10: { // orden
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.orden = obj.orden;
				return;
			}
			case 11: { // tipoRecurso
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoRecurso = obj.tipoRecurso;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}

	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		// A null obj fails this instanceof test too, so it is reported as arg1 here.
		if (!(obj instanceof Recurso)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		Recurso other = (Recurso) obj;
		// The check is by reference: copying between instances of different StateManagers is
		// refused before any field changes.
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}

	// Datastore identity: the id field is an ordinary managed field, so there are no key fields
	// to copy and no object-id class of its own.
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

	private static final String jdoGetdescripcion(Recurso pc) {
		// Flags at or below READ_WRITE_OK return the field at once. The field is also read
		// directly when no manager is attached or the manager reports field 0 loaded. Only
		// otherwise does getStringField supply the value, with the stored one passed in as well.
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.descripcion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.descripcion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.descripcion;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 0, pc.descripcion);
	}
	private static final void jdoSetdescripcion(Recurso pc, String val) {
		// Needs exactly READ_WRITE_OK for a direct write; a stricter test than the getter's. With
		// any other flag on a managed instance, setStringField receives the old and new value, and
		// this method does not assign.
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.descripcion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.descripcion = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 0, pc.descripcion, val);
	}

	private static final boolean jdoGeteditable(Recurso pc) {
		// Follows jdoGetdescripcion's steps for field 1. getBooleanField returns a primitive, so
		// there is no cast and no null.
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.editable;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.editable;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.editable;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 1, pc.editable);
	}
	private static final void jdoSeteditable(Recurso pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.editable = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.editable = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 1, pc.editable, val);
	}

	private static final boolean jdoGethabilitadoAula(Recurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.habilitadoAula;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.habilitadoAula;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.habilitadoAula;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 2, pc.habilitadoAula);
	}
	private static final void jdoSethabilitadoAula(Recurso pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.habilitadoAula = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.habilitadoAula = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 2, pc.habilitadoAula, val);
	}

	private static final boolean jdoGethabilitadoCampus(Recurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.habilitadoCampus;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.habilitadoCampus;
		}
		// Example: with LOAD_REQUIRED flags, a manager attached and field 3 not loaded,
		// isHabilitadoCampus returns what getBooleanField yields, given the stored value as well.
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.habilitadoCampus;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 3, pc.habilitadoCampus);
	}
	private static final void jdoSethabilitadoCampus(Recurso pc, boolean val) {
		// Example: on a newly constructed Recurso with jdoFlags 0, the first test passes and the
		// value is assigned directly.
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.habilitadoCampus = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.habilitadoCampus = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 3, pc.habilitadoCampus, val);
	}

	private static final boolean jdoGethabilitadoCarrera(Recurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.habilitadoCarrera;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.habilitadoCarrera;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.habilitadoCarrera;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 4, pc.habilitadoCarrera);
	}
	private static final void jdoSethabilitadoCarrera(Recurso pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.habilitadoCarrera = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.habilitadoCarrera = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 4, pc.habilitadoCarrera, val);
	}

	private static final boolean jdoGethabilitadoComision(Recurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.habilitadoComision;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.habilitadoComision;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.habilitadoComision;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 5, pc.habilitadoComision);
	}
	private static final void jdoSethabilitadoComision(Recurso pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.habilitadoComision = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.habilitadoComision = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 5, pc.habilitadoComision, val);
	}

	private static final boolean jdoGethabilitadoGrupo(Recurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.habilitadoGrupo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.habilitadoGrupo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 6)) {
			return pc.habilitadoGrupo;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 6, pc.habilitadoGrupo);
	}
	private static final void jdoSethabilitadoGrupo(Recurso pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.habilitadoGrupo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.habilitadoGrupo = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 6, pc.habilitadoGrupo, val);
	}

	private static final Long jdoGetid(Recurso pc) {
		// Field 7 follows the same three shortcuts as the other flag-checked getters before
		// falling back to getObjectField, whose result is cast to Long.
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 7)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 7, pc.id);
	}
	private static final void jdoSetid(Recurso pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 7, pc.id, val);
	}

	private static final String jdoGetnombre(Recurso pc) {
		// Field 8; a direct read is used whenever the flags, a missing manager or isLoaded allow
		// it.
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.nombre;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.nombre;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 8)) {
			return pc.nombre;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 8, pc.nombre);
	}
	private static final void jdoSetnombre(Recurso pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nombre = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.nombre = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 8, pc.nombre, val);
	}

	private static final String jdoGetnombreMostrar(Recurso pc) {
		// Field 9, read the same way as nombre and descripcion.
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.nombreMostrar;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.nombreMostrar;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 9)) {
			return pc.nombreMostrar;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 9, pc.nombreMostrar);
	}
	private static final void jdoSetnombreMostrar(Recurso pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nombreMostrar = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.nombreMostrar = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 9, pc.nombreMostrar, val);
	}

	/**
	 * Field 10 is read like id, and a stored null can be returned as it is.
	 */
	private static final Long jdoGetorden(Recurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.orden;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.orden;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 10)) {
			return pc.orden;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 10, pc.orden);
	}
	private static final void jdoSetorden(Recurso pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.orden = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.orden = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 10, pc.orden, val);
	}

	private static final TipoRecurso jdoGettipoRecurso(Recurso pc) {
		// No jdoFlags test: READ_OK or READ_WRITE_OK flags do not let an attached manager be
		// skipped here.
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipoRecurso;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 11)) {
			return pc.tipoRecurso;
		}
		return (TipoRecurso)sm.getObjectField(pc, jdoInheritedFieldCount + 11, pc.tipoRecurso);
	}
	private static final void jdoSettipoRecurso(Recurso pc, TipoRecurso val) {
		// Once a StateManager is attached, even with READ_WRITE_OK flags, the write goes to
		// setObjectField with the old and new TipoRecurso.
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipoRecurso = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 11, pc.tipoRecurso, val);
	}

}
