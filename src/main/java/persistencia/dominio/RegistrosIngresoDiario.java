/*
 * Defines a persistent record of one entry event, holding an entry timestamp, a host string, the
 * record's own id, a person id and that person's full name. Each public getter and setter goes
 * through a private static accessor keyed by a field number (0 to 4, in the alphabetical order of
 * jdoFieldNames). That accessor reads or writes the Java field directly while the instance is
 * unmanaged or its jdoFlags allow it, and otherwise defers to the attached javax.jdo StateManager.
 * The state manager attaches through jdoReplaceStateManager or jdoNewInstance, then moves values
 * in and out with jdoProvideField and jdoReplaceField, using the same field numbering.
 */
package persistencia.dominio;

import javax.jdo.spi.PersistenceCapable;

import persistencia.OidGenerator;

/**
 * Instances start unmanaged with a fresh id and become persistent once a JDO state manager
 * attaches.
 */
public class RegistrosIngresoDiario implements ClaseDominio, PersistenceCapable {

	/**
	 * Field number 2; a new instance gets a value from OidGenerator, and setId can overwrite it.
	 */
	private Long id;

	/**
	 * Field number 0 in the managed-field order.
	 */
	private java.sql.Timestamp fechaHoraEntrada;

	private java.lang.String host;
	/**
	 * Field number 3; starts null.
	 */
	private Long idPersona;

	public Long getIdPersona() {
		return jdoGetidPersona(this);
	}

	public void setIdPersona(Long idPersona) {
		jdoSetidPersona(this, idPersona);
	}

	public String getNombreyApellidoPersona() {
		return jdoGetnombreyApellidoPersona(this);
	}

	public void setNombreyApellidoPersona(String nombreyApellidoPersona) {
		jdoSetnombreyApellidoPersona(this, nombreyApellidoPersona);
	}

	/**
	 * Field number 4; starts null.
	 */
	private String nombreyApellidoPersona;

	/**
	 * jdoFlags is still 0 (READ_WRITE_OK) and no state manager is set, so each jdoSet call here
	 * just assigns the field. Every construction draws an id from OidGenerator, including the ones
	 * made by jdoNewInstance and the static registration block.
	 */
	public RegistrosIngresoDiario() {

		jdoSetnombreyApellidoPersona(this, null);
		jdoSetidPersona(this, null);
		jdoSetid(this, OidGenerator.getNewId());
	}

	public void setId(Long id) {
		jdoSetid(this, id);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public java.sql.Timestamp getFechaHoraEntrada() {
		return jdoGetfechaHoraEntrada(this);
	}

	public void setFechaHoraEntrada(java.sql.Timestamp fechaHoraEntrada) {
		jdoSetfechaHoraEntrada(this, fechaHoraEntrada);
	}

	public void setHost(java.lang.String host) {
		jdoSethost(this, host);
	}

	public java.lang.String getHost() {
		return jdoGethost(this);
	}

	/* The following methods are added by the JDO Enhancer */

	protected transient javax.jdo.spi.StateManager jdoStateManager;

	/**
	 * READ_WRITE_OK lets both reads and writes touch the field directly, READ_OK lets only reads
	 * do so, and LOAD_REQUIRED sends reads and writes to the state manager. Being transient, it is
	 * not serialized.
	 */
	protected transient byte jdoFlags;

	private static final int jdoInheritedFieldCount;
	static {
		jdoInheritedFieldCount = 0;
	}

	/**
	 * The array index is the relative field number used by every switch and accessor below, so a
	 * reorder here must be matched everywhere.
	 */
	private static final String[] jdoFieldNames = { "fechaHoraEntrada", "host",
			"id", "idPersona",
			"nombreyApellidoPersona" };

	/**
	 * Has the same order as jdoFieldNames: index 2 and index 3 are both Long.
	 */
	private static final Class[] jdoFieldTypes = {
			sunjdo$classForName$("java.sql.Timestamp"),
			sunjdo$classForName$("java.lang.String"),
			sunjdo$classForName$("java.lang.Long"),
			sunjdo$classForName$("java.lang.Long"),
			sunjdo$classForName$("java.lang.String") };

	/**
	 * Holds one flag byte per managed field, in the same order as the names.
	 */
	private static final byte[] jdoFieldFlags = { 21, 21, 21, 21, 21 };

	private static final Class jdoPersistenceCapableSuperclass = null;
	static {
		// Registers the metadata plus a prototype instance with JDOImplHelper at class load. The
		// helper can later call jdoNewInstance on that prototype to create objects without
		// reflection.
		javax.jdo.spi.JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.RegistrosIngresoDiario"),
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass,
				new RegistrosIngresoDiario());
	}

	/**
	 * Does nothing when unmanaged, so flags keep their constructor value of 0.
	 */
	public final void jdoReplaceFlags() {
		if (this.jdoStateManager != null)
			this.jdoFlags = this.jdoStateManager.replacingFlags(this);
	}

	/**
	 * These state queries all answer false, or null, for an unmanaged instance rather than
	 * failing.
	 */
	public final boolean jdoIsPersistent() {
		return (this.jdoStateManager != null ? this.jdoStateManager.isPersistent(this) : false);
	}

	public final boolean jdoIsTransactional() {
		return (this.jdoStateManager != null ? this.jdoStateManager.isTransactional(this) : false);
	}

	public final boolean jdoIsNew() {
		return (this.jdoStateManager != null ? this.jdoStateManager.isNew(this) : false);
	}

	public final boolean jdoIsDeleted() {
		return (this.jdoStateManager != null ? this.jdoStateManager.isDeleted(this) : false);
	}

	public final boolean jdoIsDirty() {
		return (this.jdoStateManager != null ? this.jdoStateManager.isDirty(this) : false);
	}

	/**
	 * Marks the named field as changed so the state manager includes it in the next flush; it is
	 * ignored without a manager.
	 */
	public final void jdoMakeDirty(String arg0) {
		if (this.jdoStateManager != null)
			this.jdoStateManager.makeDirty(this, arg0);
	}

	protected final void jdoPreSerialize() {
		if (this.jdoStateManager != null)
			this.jdoStateManager.preSerialize(this);
	}

	public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
		return (this.jdoStateManager != null ? this.jdoStateManager.getPersistenceManager(this) : null);
	}

	public final Object jdoGetObjectId() {
		return (this.jdoStateManager != null ? this.jdoStateManager.getObjectId(this) : null);
	}

	public final Object jdoGetTransactionalObjectId() {
		return (this.jdoStateManager != null ? this.jdoStateManager.getTransactionalObjectId(this) : null);
	}

	/**
	 * When a manager is already attached, it decides the replacement and may return itself or
	 * null. Otherwise the helper's authorization check must pass first, and a failure throws
	 * SecurityException before any state changes.
	 */
	public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager arg0)
			throws SecurityException {
		if (this.jdoStateManager != null) {
			this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, arg0);
		} else {
			javax.jdo.spi.JDOImplHelper.checkAuthorizedStateManager(arg0);
			this.jdoStateManager = arg0;
			// Sets LOAD_REQUIRED so the next getter or setter asks the new manager instead of
			// using stale field values.
			this.jdoFlags = LOAD_REQUIRED;
		}
	}

	/**
	 * Handles each number in order. An empty array does nothing, and an unknown number throws from
	 * jdoProvideField partway through.
	 */
	public final void jdoProvideFields(int[] arg0) {
		if (arg0 == null)
			throw new IllegalArgumentException("arg1");
		for (int i = 0; i < arg0.length; ++i)
			jdoProvideField(arg0[i]);
	}

	public final void jdoReplaceFields(int[] arg0) {
		if (arg0 == null)
			throw new IllegalArgumentException("arg1");
		for (int i = 0; i < arg0.length; ++i)
			jdoReplaceField(arg0[i]);
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error so the method can run inside static
	 * field initializers.
	 */
	protected static final Class sunjdo$classForName$(String arg0) {
		try {
			return Class.forName(arg0);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Gives 5 own fields plus 0 inherited, so valid absolute numbers are 0 to 4.
	 */
	protected static int jdoGetManagedFieldCount() {
		return 5 + jdoInheritedFieldCount;
	}

	/**
	 * The constructor's generated id stays in the field until the manager replaces it.
	 */
	public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager arg0) {
		RegistrosIngresoDiario result = new RegistrosIngresoDiario();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = arg0;
		return result;
	}

	public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager arg0, Object arg1) {
		RegistrosIngresoDiario result = new RegistrosIngresoDiario();
		// This call has an empty body, so arg1 has no effect on the new instance.
		result.jdoCopyKeyFieldsFromObjectId(arg1);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = arg0;
		return result;
	}

	/**
	 * Pushes the current raw field value to the manager. For example, number 3 minus an inherited
	 * count of 0 gives case 3, which sends idPersona. Each case needs a manager, and a number
	 * outside 0 to 4 throws IllegalArgumentException.
	 */
	public void jdoProvideField(int arg0) {
		javax.jdo.spi.StateManager sm = this.jdoStateManager;
		switch (arg0 - jdoInheritedFieldCount) {
		case 0:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, arg0, this.fechaHoraEntrada);
			return;
		case 1:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, arg0, this.host);
			return;
		case 2:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, arg0, this.id);
			return;
		case 3:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, arg0, this.idPersona);
			return;
		case 4:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, arg0, this.nombreyApellidoPersona);
			return;
		}
		throw new IllegalArgumentException("arg1");
	}

	/**
	 * Does the reverse of jdoProvideField: the field takes whatever the manager returns for that
	 * number. The casts assume the manager returns the type listed in jdoFieldTypes.
	 */
	public void jdoReplaceField(int arg0) {
		javax.jdo.spi.StateManager sm = this.jdoStateManager;
		switch (arg0 - jdoInheritedFieldCount) {
		case 0:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.fechaHoraEntrada = (java.sql.Timestamp) sm.replacingObjectField(this, arg0);
			return;
		case 1:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.host = sm.replacingStringField(this, arg0);
			return;
		case 2:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.id = (Long) sm.replacingObjectField(this, arg0);
			return;
		case 3:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.idPersona = (Long) sm.replacingObjectField(this, arg0);
			return;
		case 4:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.nombreyApellidoPersona = sm.replacingStringField(this, arg0);
			return;
		}
		throw new IllegalArgumentException("arg1");
	}

	/**
	 * Copies one raw field from another instance, bypassing the accessors and the manager.
	 */
	protected final void jdoCopyField(RegistrosIngresoDiario arg0, int arg1) {
		switch (arg1 - jdoInheritedFieldCount) {
		case 0:
			if (arg0 == null)
				throw new IllegalArgumentException("arg1");
			this.fechaHoraEntrada = arg0.fechaHoraEntrada;
			return;
		case 1:
			if (arg0 == null)
				throw new IllegalArgumentException("arg1");
			this.host = arg0.host;
			return;
		case 2:
			if (arg0 == null)
				throw new IllegalArgumentException("arg1");
			this.id = arg0.id;
			return;
		case 3:
			if (arg0 == null)
				throw new IllegalArgumentException("arg1");
			this.idPersona = arg0.idPersona;
			return;
		case 4:
			if (arg0 == null)
				throw new IllegalArgumentException("arg1");
			this.nombreyApellidoPersona = arg0.nombreyApellidoPersona;
			return;
		}
		throw new IllegalArgumentException("arg2");
	}

	/**
	 * The other object must be a RegistrosIngresoDiario attached to this same manager, and this
	 * instance must be managed.
	 */
	public void jdoCopyFields(Object arg0, int[] arg1) {
		if (this.jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");
		if (!(arg0 instanceof RegistrosIngresoDiario))
			throw new IllegalArgumentException("arg1");
		if (arg1 == null)
			throw new IllegalArgumentException("arg2");
		RegistrosIngresoDiario pc = (RegistrosIngresoDiario) arg0;
		if (pc.jdoStateManager != this.jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager");
		for (int i = 0; i < arg1.length; ++i)
			jdoCopyField(pc, arg1[i]);
	}

	/**
	 * Always returns null, and the key-field copy methods below have empty bodies, so no key
	 * values move between an instance and an object id.
	 */
	public Object jdoNewObjectIdInstance() {
		return null;
	}

	public Object jdoNewObjectIdInstance(String arg0) {
		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(Object arg0) {
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object arg0) {
	}

	public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier arg0,
			Object arg1) {
	}

	public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer arg0,
			Object arg1) {
	}

	/**
	 * Works as a read barrier. With flags 0 (READ_WRITE_OK) or -1 (READ_OK) the field is returned
	 * as is. Otherwise it is returned as is when there is no manager or the manager reports field
	 * 0 loaded, and in all other cases the manager supplies the value, which may load it.
	 */
	private static final java.sql.Timestamp jdoGetfechaHoraEntrada(RegistrosIngresoDiario arg0) {
		if (arg0.jdoFlags <= READ_WRITE_OK)
			return arg0.fechaHoraEntrada;
		javax.jdo.spi.StateManager sm = arg0.jdoStateManager;
		if (sm == null)
			return arg0.fechaHoraEntrada;
		if (sm.isLoaded(arg0, jdoInheritedFieldCount + 0))
			return arg0.fechaHoraEntrada;
		return (java.sql.Timestamp) sm.getObjectField(arg0, jdoInheritedFieldCount + 0, arg0.fechaHoraEntrada);
	}

	/**
	 * Works as a write barrier. Only READ_WRITE_OK, or having no manager, assigns directly;
	 * READ_OK still goes through the manager.
	 */
	private static final void jdoSetfechaHoraEntrada(RegistrosIngresoDiario arg0, java.sql.Timestamp arg1) {
		if (arg0.jdoFlags == READ_WRITE_OK) {
			arg0.fechaHoraEntrada = arg1;
			return;
		}
		javax.jdo.spi.StateManager sm = arg0.jdoStateManager;
		if (sm == null) {
			arg0.fechaHoraEntrada = arg1;
			return;
		}
		// The field is not assigned here. The manager gets both the old and the new value and
		// decides how to record and store the change.
		sm.setObjectField(arg0, jdoInheritedFieldCount + 0, arg0.fechaHoraEntrada, arg1);
	}

	/**
	 * Follows the same read pattern as field 0, using field number 1 and the String-specific
	 * manager call.
	 */
	private static final String jdoGethost(RegistrosIngresoDiario arg0) {
		if (arg0.jdoFlags <= READ_WRITE_OK)
			return arg0.host;
		javax.jdo.spi.StateManager sm = arg0.jdoStateManager;
		if (sm == null)
			return arg0.host;
		if (sm.isLoaded(arg0, jdoInheritedFieldCount + 1))
			return arg0.host;
		return sm.getStringField(arg0, jdoInheritedFieldCount + 1, arg0.host);
	}

	private static final void jdoSethost(RegistrosIngresoDiario arg0, String arg1) {
		if (arg0.jdoFlags == READ_WRITE_OK) {
			arg0.host = arg1;
			return;
		}
		javax.jdo.spi.StateManager sm = arg0.jdoStateManager;
		if (sm == null) {
			arg0.host = arg1;
			return;
		}
		sm.setStringField(arg0, jdoInheritedFieldCount + 1, arg0.host, arg1);
	}

	/**
	 * Uses the id read path, field number 2; the getId result can come from the manager, not from
	 * the constructor's value.
	 */
	private static final Long jdoGetid(RegistrosIngresoDiario arg0) {
		if (arg0.jdoFlags <= READ_WRITE_OK)
			return arg0.id;
		javax.jdo.spi.StateManager sm = arg0.jdoStateManager;
		if (sm == null)
			return arg0.id;
		if (sm.isLoaded(arg0, jdoInheritedFieldCount + 2))
			return arg0.id;
		return (Long) sm.getObjectField(arg0, jdoInheritedFieldCount + 2, arg0.id);
	}

	/**
	 * Also runs from the constructor, where flags are 0, so the generated id is assigned directly
	 * there.
	 */
	private static final void jdoSetid(RegistrosIngresoDiario arg0, Long arg1) {
		if (arg0.jdoFlags == READ_WRITE_OK) {
			arg0.id = arg1;
			return;
		}
		javax.jdo.spi.StateManager sm = arg0.jdoStateManager;
		if (sm == null) {
			arg0.id = arg1;
			return;
		}
		sm.setObjectField(arg0, jdoInheritedFieldCount + 2, arg0.id, arg1);
	}

	/**
	 * Uses the same read barrier for field number 3.
	 */
	private static final Long jdoGetidPersona(RegistrosIngresoDiario arg0) {
		if (arg0.jdoFlags <= READ_WRITE_OK)
			return arg0.idPersona;
		javax.jdo.spi.StateManager sm = arg0.jdoStateManager;
		if (sm == null)
			return arg0.idPersona;
		if (sm.isLoaded(arg0, jdoInheritedFieldCount + 3))
			return arg0.idPersona;
		return (Long) sm.getObjectField(arg0, jdoInheritedFieldCount + 3, arg0.idPersona);
	}

	private static final void jdoSetidPersona(RegistrosIngresoDiario arg0, Long arg1) {
		if (arg0.jdoFlags == READ_WRITE_OK) {
			arg0.idPersona = arg1;
			return;
		}
		javax.jdo.spi.StateManager sm = arg0.jdoStateManager;
		if (sm == null) {
			arg0.idPersona = arg1;
			return;
		}
		sm.setObjectField(arg0, jdoInheritedFieldCount + 3, arg0.idPersona, arg1);
	}

	/**
	 * Uses the same read barrier for field number 4, the last managed field.
	 */
	private static final String jdoGetnombreyApellidoPersona(RegistrosIngresoDiario arg0) {
		if (arg0.jdoFlags <= READ_WRITE_OK)
			return arg0.nombreyApellidoPersona;
		javax.jdo.spi.StateManager sm = arg0.jdoStateManager;
		if (sm == null)
			return arg0.nombreyApellidoPersona;
		if (sm.isLoaded(arg0, jdoInheritedFieldCount + 4))
			return arg0.nombreyApellidoPersona;
		return sm.getStringField(arg0, jdoInheritedFieldCount + 4, arg0.nombreyApellidoPersona);
	}

	/**
	 * Uses the same write barrier for field number 4; the setter and the constructor both pass
	 * through here.
	 */
	private static final void jdoSetnombreyApellidoPersona(RegistrosIngresoDiario arg0, String arg1) {
		if (arg0.jdoFlags == READ_WRITE_OK) {
			arg0.nombreyApellidoPersona = arg1;
			return;
		}
		javax.jdo.spi.StateManager sm = arg0.jdoStateManager;
		if (sm == null) {
			arg0.nombreyApellidoPersona = arg1;
			return;
		}
		sm.setStringField(arg0, jdoInheritedFieldCount + 4, arg0.nombreyApellidoPersona, arg1);
	}

}
