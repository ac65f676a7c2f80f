/*
 * Persistable link between a Participante and a Comision. It records who added the link and from
 * where, when it was added and last accessed, a note, and a TipoUsuario. It is the root of its JDO
 * hierarchy: it declares jdoStateManager and jdoFlags itself, numbers its nine fields 0 to 8 with
 * no inherited offset, and rejects unknown field numbers instead of passing them up. Public
 * accessors call static mediators that use the field directly while the instance is unmanaged, and
 * otherwise go through the state manager. The provide, replace and copy switches let the manager
 * move values in and out by field number. Lifecycle queries answer false or null while no manager
 * is attached.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Pertenencia de un participante a una comision o grupo (Comision.participanteComisiones y
 * Participante.participanteComisiones).
 */
public class ParticipanteComision implements ClaseDominio, PersistenceCapable {

	/**
	 * Declaration order here does not affect numbering. Field numbers come from the alphabetical
	 * jdoFieldNames list, so agregadoDesde is 0 and tipoUsuario is 8.
	 */
	private String agregadoDesde;
	private Persona agregadoPor;
	private Comision comision;
	private Timestamp fechaAlta;
	private Timestamp fechaUltimoAcceso;
	/**
	 * Set by the constructor. A managed instance can receive a different value when the manager
	 * replaces field 5.
	 */
	private Long id;
	private String observacion;
	private Participante participante;
	private TipoUsuario tipoUsuario;

	/**
	 * Each construction draws an id. This includes the instance built for registration and those
	 * built by jdoNewInstance, which keep it until field 5 is replaced.
	 */
	public ParticipanteComision() {
		this.id = OidGenerator.getNewId();
	}

	public void setAgregadoDesde(String agregadoDesde) {
		jdoSetagregadoDesde(this, agregadoDesde);
	}

	public void setAgregadoPor(Persona agregadoPor) {
		jdoSetagregadoPor(this, agregadoPor);
	}

	public Comision getComision() {
		return jdoGetcomision(this);
	}

	/**
	 * On a managed instance, the new Comision is handed to the manager rather than stored here,
	 * whatever jdoFlags holds.
	 */
	public void setComision(Comision comision) {
		jdoSetcomision(this, comision);
	}

	public void setFechaAlta(Timestamp fechaAlta) {
		jdoSetfechaAlta(this, fechaAlta);
	}

	public Timestamp getFechaUltimoAcceso() {
		return jdoGetfechaUltimoAcceso(this);
	}

	public void setFechaUltimoAcceso(Timestamp fechaUltimoAcceso) {
		jdoSetfechaUltimoAcceso(this, fechaUltimoAcceso);
	}

	/**
	 * Reads through jdoGetid, so a managed instance with LOAD_REQUIRED flags checks with the
	 * manager for field 5.
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	public void setObservacion(String observacion) {
		jdoSetobservacion(this, observacion);
	}

	public Participante getParticipante() {
		return jdoGetparticipante(this);
	}

	public void setParticipante(Participante participante) {
		jdoSetparticipante(this, participante);
	}

	public TipoUsuario getTipoUsuario() {
		return jdoGettipoUsuario(this);
	}

	public void setTipoUsuario(TipoUsuario tipoUsuario) {
		jdoSettipoUsuario(this, tipoUsuario);
	}

	/*
	 * Soporte de persistencia JDO: los numeros de campo son las posiciones en jdoFieldNames
	 * (orden alfabetico), desplazadas en jdoInheritedFieldCount.
	 */
	private static final String[] jdoFieldNames = new String[] {"agregadoDesde", "agregadoPor", "comision", "fechaAlta", "fechaUltimoAcceso", "id", "observacion", "participante", "tipoUsuario"};
	/**
	 * Types must line up index by index with jdoFieldNames; the two Timestamp entries are fields 3
	 * and 4.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("persistencia.dominio.Persona"),
		sunjdo$classForName$("persistencia.dominio.Comision"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("persistencia.dominio.Participante"),
		sunjdo$classForName$("persistencia.dominio.TipoUsuario")
	};
	/**
	 * One entry per field, in the same order as jdoFieldNames.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {21, 26, 26, 21, 21, 21, 21, 26, 26};
	/**
	 * A null superclass marks this class as the top of the persistable hierarchy, matching
	 * jdoInheritedFieldCount of 0.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Registration at class load builds one ParticipanteComision, which draws an id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ParticipanteComision"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new ParticipanteComision());
	}

	/**
	 * Transient, so Java serialization leaves it out. Null means the instance is not managed, and
	 * every lifecycle query below then falls back to false or null.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Compared against READ_WRITE_OK in the mediators; a value above it, such as LOAD_REQUIRED,
	 * forces flag-checked reads through the manager.
	 */
	protected transient byte jdoFlags;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping its message, so
	 * static initializers can call it without a try block.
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
	 * Only the manager decides the flag value; without one, the flags stay as they are.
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
	 * With no manager, nothing tracks changes, so the call does nothing.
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
	/**
	 * Returns null for an unmanaged instance. This object id comes from the manager and is
	 * separate from the id field.
	 */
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
	 * Synchronized, so calls on one instance cannot overlap. The first attach checks through
	 * JDOImplHelper that the manager is authorized, and sets flags to LOAD_REQUIRED so
	 * flag-checked reads consult it. Later calls let the current manager decide and store whatever
	 * it returns.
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
	 * A null array is rejected before any field is provided. Each number goes through
	 * jdoProvideField, so one bad number stops the loop midway, with earlier fields already
	 * provided.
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
	 * Same contract as jdoProvideFields, filling fields from the manager one at a time.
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
	 * A compile-time constant, so its place after the static block does no harm. Because this
	 * class is the root, field numbers equal indexes in jdoFieldNames.
	 */
	private static final int jdoInheritedFieldCount = 0;

	/**
	 * Must equal the length of jdoFieldNames; a subclass would start its own numbering at 9.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 9;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm) {
		ParticipanteComision result = new ParticipanteComision();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	/**
	 * jdoCopyKeyFieldsFromObjectId is empty here, so oid sets no field, and id keeps the freshly
	 * generated value until the manager replaces it.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		ParticipanteComision result = new ParticipanteComision();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public void jdoProvideField(int f) {
		StateManager sm = jdoStateManager;
		// With no inherited offset, f is used as is: f = 5 provides id, while f = 9 or any
		// negative number throws IllegalArgumentException.
		switch (f - jdoInheritedFieldCount) {
			case 0: { // agregadoDesde
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// Strings go through providedStringField; Timestamps, the Long and the entity
				// references all go through providedObjectField.
				sm.providedStringField(this, f, this.agregadoDesde);
				return;
			}
			case 1: { // agregadoPor
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.agregadoPor);
				return;
			}
			case 2: { // comision
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.comision);
				return;
			}
			case 3: { // fechaAlta
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaAlta);
				return;
			}
			case 4: { // fechaUltimoAcceso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaUltimoAcceso);
				return;
			}
			case 5: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 6: { // observacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.observacion);
				return;
			}
			case 7: { // participante
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.participante);
				return;
			}
			case 8: { // tipoUsuario
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.tipoUsuario);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	public void jdoReplaceField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // agregadoDesde
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.agregadoDesde = sm.replacingStringField(this, f);
				return;
			}
			case 1: { // agregadoPor
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// Values from the manager are cast to the declared type, so a value of the wrong
				// class fails here with ClassCastException.
				this.agregadoPor = (Persona)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // comision
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.comision = (Comision)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // fechaAlta
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaAlta = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 4: { // fechaUltimoAcceso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaUltimoAcceso = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 5: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// Replacing field 5 is how a loaded instance gets its stored id in place of the
				// one drawn in the constructor.
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 6: { // observacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.observacion = sm.replacingStringField(this, f);
				return;
			}
			case 7: { // participante
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.participante = (Participante)sm.replacingObjectField(this, f);
				return;
			}
			case 8: { // tipoUsuario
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
	 * Shallow copy: references such as comision and participante are shared with obj, not
	 * duplicated.
	 */
	protected final void jdoCopyField(ParticipanteComision obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // agregadoDesde
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.agregadoDesde = obj.agregadoDesde;
				return;
			}
			case 1: { // agregadoPor
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.agregadoPor = obj.agregadoPor;
				return;
			}
			case 2: { // comision
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.comision = obj.comision;
				return;
			}
			case 3: { // fechaAlta
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaAlta = obj.fechaAlta;
				return;
			}
			case 4: { // fechaUltimoAcceso
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaUltimoAcceso = obj.fechaUltimoAcceso;
				return;
			}
			case 5: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 6: { // observacion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.observacion = obj.observacion;
				return;
			}
			case 7: { // participante
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.participante = obj.participante;
				return;
			}
			case 8: { // tipoUsuario
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoUsuario = obj.tipoUsuario;
				return;
			}
			// An unknown number is reported as arg2, the field number, while a null obj is
			// reported as arg1.
			default: throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Both instances must share one manager. An empty fieldNumbers copies nothing, and a null obj
	 * fails the instanceof check as arg1.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof ParticipanteComision)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		ParticipanteComision other = (ParticipanteComision) obj;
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
	 * Callers get null here, with or without a key string.
	 */
	public Object jdoNewObjectIdInstance() {
		return null;
	}
	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}

	private static final String jdoGetagregadoDesde(ParticipanteComision pc) {
		// READ_WRITE_OK is 0 and READ_OK is -1 in the JDO interface, so both let the field be read
		// as stored; LOAD_REQUIRED is 1 and falls through.
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.agregadoDesde;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.agregadoDesde;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.agregadoDesde;
		}
		// The field is not loaded yet, so the manager returns the value to use, given the current
		// one.
		return sm.getStringField(pc, jdoInheritedFieldCount + 0, pc.agregadoDesde);
	}
	private static final void jdoSetagregadoDesde(ParticipanteComision pc, String val) {
		// Direct writes need exactly READ_WRITE_OK. Under READ_OK or LOAD_REQUIRED, a managed
		// instance passes old and new values to the manager instead of assigning.
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.agregadoDesde = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.agregadoDesde = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 0, pc.agregadoDesde, val);
	}

	/**
	 * Reference fields skip the jdoFlags test. Whenever a manager is attached, reads check
	 * isLoaded and otherwise ask the manager, even under READ_WRITE_OK.
	 */
	private static final Persona jdoGetagregadoPor(ParticipanteComision pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.agregadoPor;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.agregadoPor;
		}
		return (Persona)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.agregadoPor);
	}
	/**
	 * Likewise, every write of a reference on a managed instance goes to setObjectField with the
	 * old and new values, so the manager sees each reassignment.
	 */
	private static final void jdoSetagregadoPor(ParticipanteComision pc, Persona val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.agregadoPor = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.agregadoPor, val);
	}

	private static final Comision jdoGetcomision(ParticipanteComision pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.comision;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.comision;
		}
		return (Comision)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.comision);
	}
	private static final void jdoSetcomision(ParticipanteComision pc, Comision val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.comision = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.comision, val);
	}

	/**
	 * Timestamps follow the flag-checked path of the String fields, but through getObjectField and
	 * a cast.
	 */
	private static final Timestamp jdoGetfechaAlta(ParticipanteComision pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaAlta;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaAlta;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.fechaAlta;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 3, pc.fechaAlta);
	}
	private static final void jdoSetfechaAlta(ParticipanteComision pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaAlta = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaAlta = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 3, pc.fechaAlta, val);
	}

	private static final Timestamp jdoGetfechaUltimoAcceso(ParticipanteComision pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaUltimoAcceso;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaUltimoAcceso;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.fechaUltimoAcceso;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 4, pc.fechaUltimoAcceso);
	}
	private static final void jdoSetfechaUltimoAcceso(ParticipanteComision pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaUltimoAcceso = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaUltimoAcceso = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 4, pc.fechaUltimoAcceso, val);
	}

	/**
	 * Backs getId. On an unmanaged instance it returns the stored id, which is the constructor's
	 * value unless it has been replaced.
	 */
	private static final Long jdoGetid(ParticipanteComision pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 5, pc.id);
	}
	private static final void jdoSetid(ParticipanteComision pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 5, pc.id, val);
	}

	/**
	 * Field 6, with the same rules as agregadoDesde at field 0.
	 */
	private static final String jdoGetobservacion(ParticipanteComision pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.observacion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.observacion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 6)) {
			return pc.observacion;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 6, pc.observacion);
	}
	private static final void jdoSetobservacion(ParticipanteComision pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.observacion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.observacion = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 6, pc.observacion, val);
	}

	/**
	 * Field 7, read with the reference rules described for agregadoPor.
	 */
	private static final Participante jdoGetparticipante(ParticipanteComision pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.participante;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 7)) {
			return pc.participante;
		}
		return (Participante)sm.getObjectField(pc, jdoInheritedFieldCount + 7, pc.participante);
	}
	private static final void jdoSetparticipante(ParticipanteComision pc, Participante val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.participante = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 7, pc.participante, val);
	}

	/**
	 * Field 8, the last; its number must stay one below the 9 returned by jdoGetManagedFieldCount.
	 */
	private static final TipoUsuario jdoGettipoUsuario(ParticipanteComision pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipoUsuario;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 8)) {
			return pc.tipoUsuario;
		}
		return (TipoUsuario)sm.getObjectField(pc, jdoInheritedFieldCount + 8, pc.tipoUsuario);
	}
	/**
	 * Writes to field 8 follow the same manager-first rule as the other three references.
	 */
	private static final void jdoSettipoUsuario(ParticipanteComision pc, TipoUsuario val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipoUsuario = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 8, pc.tipoUsuario, val);
	}

}
