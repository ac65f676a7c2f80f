/*
 * Stores ten persistent values: two Strings, two Timestamps, a Long id, two Persona references, an
 * Archivo, an EstadoCalificacion and a ValorCalificacion. It is a root JDO class with no
 * persistent superclass, so it carries the whole PersistenceCapable machinery itself. That
 * includes the state manager and flag fields, the lifecycle queries, state manager replacement and
 * the bulk field loops, on top of per-field dispatch numbered 0 to 9. Each constructor call takes
 * a new id from OidGenerator and keeps it as an ordinary managed field. Public accessors route
 * through static jdoGet/jdoSet helpers that either use the field or defer to the StateManager.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Calificacion y devolucion de una actividad (Nota.calificacionIndividual / calificacionGrupal).
 */
public class CalificacionActividad implements ClaseDominio, PersistenceCapable {

	/**
	 * Fields 0, 1, 2, 4 and 9, which hold the Archivo, Persona, EstadoCalificacion and
	 * ValorCalificacion references, have helpers that never test jdoFlags. Fields 3 and 5 to 8,
	 * the Strings, Timestamps and id, have helpers that do.
	 */
	private Archivo archivoDevolucion;
	private Persona autorCalificacion;
	private Persona autorDevolucion;
	private String devolucionTexto;
	private EstadoCalificacion estadoCalificacion;
	private Timestamp fechaCalificacion;
	private Timestamp fechaDevolucion;
	/**
	 * Field 7. After construction it is assigned only by jdoReplaceField, jdoCopyField and the
	 * private jdoSetid, because the class has no public setter for it.
	 */
	private Long id;
	private String nota;
	/**
	 * Field 9, the last. Because numbers follow alphabetical order, a new field must be inserted
	 * at its sorted place, every later case and helper offset renumbered, each array extended and
	 * the count raised to 11.
	 */
	private ValorCalificacion valorCalificacion;

	public CalificacionActividad() {
		// Every construction draws a new id before any state manager is attached, including each
		// jdoNewInstance result. A replaced field 7 overwrites it later.
		this.id = OidGenerator.getNewId();
	}

	public Archivo getArchivoDevolucion() {
		return jdoGetarchivoDevolucion(this);
	}

	public void setArchivoDevolucion(Archivo archivoDevolucion) {
		jdoSetarchivoDevolucion(this, archivoDevolucion);
	}

	public void setAutorCalificacion(Persona autorCalificacion) {
		jdoSetautorCalificacion(this, autorCalificacion);
	}

	public Persona getAutorDevolucion() {
		return jdoGetautorDevolucion(this);
	}

	public void setAutorDevolucion(Persona autorDevolucion) {
		jdoSetautorDevolucion(this, autorDevolucion);
	}

	public String getDevolucionTexto() {
		return jdoGetdevolucionTexto(this);
	}

	public void setDevolucionTexto(String devolucionTexto) {
		jdoSetdevolucionTexto(this, devolucionTexto);
	}

	public EstadoCalificacion getEstadoCalificacion() {
		return jdoGetestadoCalificacion(this);
	}

	public void setEstadoCalificacion(EstadoCalificacion estadoCalificacion) {
		jdoSetestadoCalificacion(this, estadoCalificacion);
	}

	public Timestamp getFechaCalificacion() {
		return jdoGetfechaCalificacion(this);
	}

	public void setFechaCalificacion(Timestamp fechaCalificacion) {
		jdoSetfechaCalificacion(this, fechaCalificacion);
	}

	public Timestamp getFechaDevolucion() {
		return jdoGetfechaDevolucion(this);
	}

	public void setFechaDevolucion(Timestamp fechaDevolucion) {
		jdoSetfechaDevolucion(this, fechaDevolucion);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public String getNota() {
		return jdoGetnota(this);
	}

	public void setNota(String nota) {
		jdoSetnota(this, nota);
	}

	public ValorCalificacion getValorCalificacion() {
		return jdoGetvalorCalificacion(this);
	}

	public void setValorCalificacion(ValorCalificacion valorCalificacion) {
		jdoSetvalorCalificacion(this, valorCalificacion);
	}

	/*
	 * Soporte de persistencia JDO: los numeros de campo son las posiciones en jdoFieldNames
	 * (orden alfabetico), desplazadas en jdoInheritedFieldCount.
	 */
	private static final String[] jdoFieldNames = new String[] {"archivoDevolucion", "autorCalificacion", "autorDevolucion", "devolucionTexto", "estadoCalificacion", "fechaCalificacion", "fechaDevolucion", "id", "nota", "valorCalificacion"};
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("persistencia.dominio.Archivo"),
		sunjdo$classForName$("persistencia.dominio.Persona"),
		sunjdo$classForName$("persistencia.dominio.Persona"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("persistencia.dominio.EstadoCalificacion"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("persistencia.dominio.ValorCalificacion")
	};
	/**
	 * Ten entries, one per name in jdoFieldNames. The length must match the 10 in
	 * jdoGetManagedFieldCount and the ten switch cases.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {26, 26, 26, 21, 26, 21, 21, 21, 21, 26};
	/**
	 * Null registers the class with no persistent superclass. That is why numbering starts at 0
	 * and why unknown numbers are rejected instead of passed up.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Registration at class load builds one CalificacionActividad, which draws an id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.CalificacionActividad"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new CalificacionActividad());
	}

	/**
	 * Null while the instance is transient. Then the jdoIs and jdoGet queries answer false or
	 * null, while the per-field exchange methods throw IllegalStateException. Both fields are
	 * transient, so Java serialization never writes the manager or the flags.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so it can be
	 * called from the static initializers that build jdoFieldTypes and register the class.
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
	 * Lets the attached state manager choose the flag value that the accessors test. Without a
	 * manager the flags stay as they are.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}
	/**
	 * The jdoIs queries and the jdoGet methods below delegate to the state manager. On a transient
	 * instance they answer false or null respectively.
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
	/**
	 * Does nothing on a transient instance, so fieldName is not looked at unless a state manager
	 * is attached.
	 */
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
	 * Synchronized so two threads cannot install managers at once. An attached manager decides its
	 * own replacement. A first manager must pass JDOImplHelper's authorization check, and
	 * installing it resets the flags to LOAD_REQUIRED so the next flag-checked reads go through
	 * it.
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
	 * A null array is rejected and an empty one does nothing. A number outside 0 to 9 makes
	 * jdoProvideField throw partway through, after the earlier numbers were already provided.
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
	 * Same order and failure behavior as jdoProvideFields, filling fields from the state manager
	 * one number at a time.
	 */
	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoReplaceField(fieldNumbers[i]);
		}
	}

	/**
	 * As a compile-time constant it is inlined where used, so its value does not depend on static
	 * initialization order. A value of 0 makes local and absolute field numbers the same.
	 */
	private static final int jdoInheritedFieldCount = 0;

	protected static int jdoGetManagedFieldCount() {
		// Ten managed fields, numbered 0 to 9. A persistent subclass would number its own fields
		// from 10.
		return jdoInheritedFieldCount + 10;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm) {
		CalificacionActividad result = new CalificacionActividad();
		// LOAD_REQUIRED makes the flag-checking helpers defer to the state manager on first
		// access. The reference-field helpers consult it whenever one is attached, whatever the
		// flags.
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		CalificacionActividad result = new CalificacionActividad();
		// Calls the empty jdoCopyKeyFieldsFromObjectId(Object) below, so oid is not used. The
		// result keeps the id its constructor drew until the state manager replaces field 7.
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public void jdoProvideField(int f) {
		StateManager sm = jdoStateManager;
		// With no inherited fields, f is used as is: f = 7 provides id. A number outside 0 to 9
		// throws IllegalArgumentException before the state manager is checked.
		switch (f - jdoInheritedFieldCount) {
			case 0: { // archivoDevolucion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.archivoDevolucion);
				return;
			}
			case 1: { // autorCalificacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.autorCalificacion);
				return;
			}
			case 2: { // autorDevolucion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.autorDevolucion);
				return;
			}
			case 3: { // devolucionTexto
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// String fields go through providedStringField, while the Timestamp and Long
				// values are passed as plain objects.
				sm.providedStringField(this, f, this.devolucionTexto);
				return;
			}
			case 4: { // estadoCalificacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.estadoCalificacion);
				return;
			}
			case 5: { // fechaCalificacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaCalificacion);
				return;
			}
			case 6: { // fechaDevolucion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaDevolucion);
				return;
			}
			case 7: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 8: { // nota
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.nota);
				return;
			}
			case 9: { // valorCalificacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.valorCalificacion);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	public void jdoReplaceField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // archivoDevolucion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// A value of the wrong type from the state manager fails this cast with
				// ClassCastException and leaves the field unchanged. The String cases below need
				// no cast.
				this.archivoDevolucion = (Archivo)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // autorCalificacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.autorCalificacion = (Persona)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // autorDevolucion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.autorDevolucion = (Persona)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // devolucionTexto
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.devolucionTexto = sm.replacingStringField(this, f);
				return;
			}
			case 4: { // estadoCalificacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.estadoCalificacion = (EstadoCalificacion)sm.replacingObjectField(this, f);
				return;
			}
			case 5: { // fechaCalificacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaCalificacion = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 6: { // fechaDevolucion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaDevolucion = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 7: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 8: { // nota
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.nota = sm.replacingStringField(this, f);
				return;
			}
			case 9: { // valorCalificacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.valorCalificacion = (ValorCalificacion)sm.replacingObjectField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	protected final void jdoCopyField(CalificacionActividad obj, int f) {
		// Copies the raw field from obj without going through the helpers, so nothing is reported
		// to the state manager. An unknown number throws, possibly after earlier numbers from the
		// same jdoCopyFields call were already copied.
		switch (f - jdoInheritedFieldCount) {
			case 0: { // archivoDevolucion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.archivoDevolucion = obj.archivoDevolucion;
				return;
			}
			case 1: { // autorCalificacion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.autorCalificacion = obj.autorCalificacion;
				return;
			}
			case 2: { // autorDevolucion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.autorDevolucion = obj.autorDevolucion;
				return;
			}
			case 3: { // devolucionTexto
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.devolucionTexto = obj.devolucionTexto;
				return;
			}
			case 4: { // estadoCalificacion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.estadoCalificacion = obj.estadoCalificacion;
				return;
			}
			case 5: { // fechaCalificacion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaCalificacion = obj.fechaCalificacion;
				return;
			}
			case 6: { // fechaDevolucion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaDevolucion = obj.fechaDevolucion;
				return;
			}
			case 7: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 8: { // nota
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.nota = obj.nota;
				return;
			}
			case 9: { // valorCalificacion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.valorCalificacion = obj.valorCalificacion;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}

	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		// Both instances must share the same non-null state manager, so a copy never mixes values
		// between instances managed separately.
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof CalificacionActividad)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		CalificacionActividad other = (CalificacionActividad) obj;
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
	/**
	 * Returns null whatever key string is given, as does the no-argument form above.
	 */
	public Object jdoNewObjectIdInstance() {
		return null;
	}
	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}

	private static final Archivo jdoGetarchivoDevolucion(CalificacionActividad pc) {
		// No jdoFlags check. A transient instance reads the field. A managed one asks isLoaded and
		// otherwise fetches the reference, passing the current one as the default.
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.archivoDevolucion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.archivoDevolucion;
		}
		return (Archivo)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.archivoDevolucion);
	}
	private static final void jdoSetarchivoDevolucion(CalificacionActividad pc, Archivo val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.archivoDevolucion = val;
			return;
		}
		// The field is not assigned here when a manager is attached. The old and new references go
		// to setObjectField and the manager owns the update.
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.archivoDevolucion, val);
	}

	private static final Persona jdoGetautorCalificacion(CalificacionActividad pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.autorCalificacion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.autorCalificacion;
		}
		return (Persona)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.autorCalificacion);
	}
	private static final void jdoSetautorCalificacion(CalificacionActividad pc, Persona val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.autorCalificacion = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.autorCalificacion, val);
	}

	private static final Persona jdoGetautorDevolucion(CalificacionActividad pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.autorDevolucion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.autorDevolucion;
		}
		return (Persona)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.autorDevolucion);
	}
	private static final void jdoSetautorDevolucion(CalificacionActividad pc, Persona val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.autorDevolucion = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.autorDevolucion, val);
	}

	private static final String jdoGetdevolucionTexto(CalificacionActividad pc) {
		// String fields use the flag fast path. Under READ_OK or READ_WRITE_OK the field is
		// returned even with a manager attached, so nota and devolucionTexto are then read without
		// any state manager call.
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.devolucionTexto;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.devolucionTexto;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.devolucionTexto;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 3, pc.devolucionTexto);
	}
	private static final void jdoSetdevolucionTexto(CalificacionActividad pc, String val) {
		// Only READ_WRITE_OK permits the direct write. Under READ_OK the new text still goes to
		// setStringField together with the old value.
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.devolucionTexto = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.devolucionTexto = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 3, pc.devolucionTexto, val);
	}

	private static final EstadoCalificacion jdoGetestadoCalificacion(CalificacionActividad pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.estadoCalificacion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.estadoCalificacion;
		}
		return (EstadoCalificacion)sm.getObjectField(pc, jdoInheritedFieldCount + 4, pc.estadoCalificacion);
	}
	private static final void jdoSetestadoCalificacion(CalificacionActividad pc, EstadoCalificacion val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.estadoCalificacion = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 4, pc.estadoCalificacion, val);
	}

	private static final Timestamp jdoGetfechaCalificacion(CalificacionActividad pc) {
		// Timestamps use the flag fast path like the Strings but travel as objects, so a fetched
		// value is cast back to Timestamp.
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaCalificacion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaCalificacion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.fechaCalificacion;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 5, pc.fechaCalificacion);
	}
	private static final void jdoSetfechaCalificacion(CalificacionActividad pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaCalificacion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaCalificacion = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 5, pc.fechaCalificacion, val);
	}

	private static final Timestamp jdoGetfechaDevolucion(CalificacionActividad pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaDevolucion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaDevolucion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 6)) {
			return pc.fechaDevolucion;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 6, pc.fechaDevolucion);
	}
	private static final void jdoSetfechaDevolucion(CalificacionActividad pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaDevolucion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaDevolucion = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 6, pc.fechaDevolucion, val);
	}

	private static final Long jdoGetid(CalificacionActividad pc) {
		// With no manager attached this returns the id set by the constructor. A managed instance
		// in any other state than READ_OK or READ_WRITE_OK, with field 7 unloaded, gets the
		// manager's value instead.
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
	private static final void jdoSetid(CalificacionActividad pc, Long val) {
		// Routes like the other flag-checked setters. An id change on a managed instance in
		// READ_OK or LOAD_REQUIRED state goes to setObjectField with the old id.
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

	private static final String jdoGetnota(CalificacionActividad pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.nota;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.nota;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 8)) {
			return pc.nota;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 8, pc.nota);
	}
	private static final void jdoSetnota(CalificacionActividad pc, String val) {
		// nota is a String, so any text set is stored as given. No format or range check happens
		// on this path.
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nota = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.nota = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 8, pc.nota, val);
	}

	private static final ValorCalificacion jdoGetvalorCalificacion(CalificacionActividad pc) {
		// Follows the reference pattern, as estadoCalificacion does: the flags are not tested and
		// the cast assumes a ValorCalificacion or null.
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.valorCalificacion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 9)) {
			return pc.valorCalificacion;
		}
		return (ValorCalificacion)sm.getObjectField(pc, jdoInheritedFieldCount + 9, pc.valorCalificacion);
	}
	private static final void jdoSetvalorCalificacion(CalificacionActividad pc, ValorCalificacion val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.valorCalificacion = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 9, pc.valorCalificacion, val);
	}

}
