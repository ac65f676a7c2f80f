package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Persistent link between a CuentaCorreo and a Mail, identified by a Long id. All field access
 * goes through the static jdoGet/jdoSet helpers, so the state manager sees every read and write
 * once the object is managed.
 */
public class CuentasHasta implements ClaseDominio, PersistenceCapable{

	private CuentaCorreo cuentaCorreo;
	private Long id;
	private Mail mail;

	public CuentasHasta(){
		// Every instance takes a fresh id here, including the throwaway instance built for class
		// registration and those built by jdoNewInstance, whose fields the state manager then
		// overwrites.
		this.id=OidGenerator.getNewId();
		this.cuentaCorreo=null;
		this.mail=null;
	}

	public void setId(Long id) {
		// Goes through jdoSetid rather than assigning directly, so a managed instance reports the
		// change to its state manager.
		this.jdoSetid(this, id);
	}

	public Long getId() {
		return this.jdoGetid(this);
	}

	public void setCuentaCorreo(CuentaCorreo cuentaCorreo) {
		this.jdoSetcuentaCorreo(this, cuentaCorreo);
	}

	public CuentaCorreo getCuentaCorreo() {
		return this.jdoGetcuentaCorreo(this);
	}

	public void setMail(Mail mail) {
		this.jdoSetmail(this, mail);
	}

	public Mail getMail() {
		return this.jdoGetmail(this);
	}

	/** JDO Generated fields **/
	protected transient StateManager jdoStateManager;
	protected transient byte jdoFlags;
	private static final int jdoInheritedFieldCount = 0;
	/**
	 * Field indices are positions in this array: cuentaCorreo 0, id 1, mail 2. The switch cases
	 * and the jdoInheritedFieldCount offsets below must keep this same order.
	 */
	private static final String[] jdoFieldNames = new String[] {"cuentaCorreo", "id", "mail"};
	private static final Class[] jdoFieldTypes = new Class[] {sunjdo$classForName$("persistencia.dominio.CuentaCorreo"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("persistencia.dominio.Mail")};
	/**
	 * The flags differ per field: id uses 21 and the references use 26, and that is why
	 * jdoGetid/jdoSetid check jdoFlags while the cuentaCorreo and mail accessors only check the
	 * state manager.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {(byte) 26, (byte) 21, (byte) 26};
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Registration runs once, when the class loads. The instance passed here is what the
		// implementation uses to create new instances, so the no-argument constructor must stay
		// usable.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.CuentasHasta"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new CuentasHasta());
	}

	/** This public method is part of the implementation of the {@link javax.jdo.spi.PersistenceCapable} interface. */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	} // end of jdoReplaceFlags

	/** This public method is part of the implementation of the {@link javax.jdo.spi.PersistenceCapable} interface. */
	public final boolean jdoIsPersistent() {
		if (jdoStateManager != null) {
			return jdoStateManager.isPersistent(this);
		}
		return false;
	} // end of jdoIsPersistent

	/** This public method is part of the implementation of the {@link javax.jdo.spi.PersistenceCapable} interface. */
	public final boolean jdoIsTransactional() {
		if (jdoStateManager != null) {
			return jdoStateManager.isTransactional(this);
		}
		return false;
	} // end of jdoIsTransactional

	/** This public method is part of the implementation of the {@link javax.jdo.spi.PersistenceCapable} interface. */
	public final boolean jdoIsNew() {
		if (jdoStateManager != null) {
			return jdoStateManager.isNew(this);
		}
		return false;
	} // end of jdoIsNew

	/** This public method is part of the implementation of the {@link javax.jdo.spi.PersistenceCapable} interface. */
	public final boolean jdoIsDeleted() {
		if (jdoStateManager != null) {
			return jdoStateManager.isDeleted(this);
		}
		return false;
	} // end of jdoIsDeleted

	/** This public method is part of the implementation of the {@link javax.jdo.spi.PersistenceCapable} interface. */
	public final boolean jdoIsDirty() {
		if (jdoStateManager != null) {
			return jdoStateManager.isDirty(this);
		}
		return false;
	} // end of jdoIsDirty

	/** This public method is part of the implementation of the {@link javax.jdo.spi.PersistenceCapable} interface. */
	public final void jdoMakeDirty(String fieldName) {
		if (jdoStateManager != null) {
			jdoStateManager.makeDirty(this, fieldName);
		}
	} // end of jdoMakeDirty

	/** This protected method is part of the implementation of the {@link javax.jdo.spi.PersistenceCapable} interface. */
	protected final void jdoPreSerialize() {
		if (jdoStateManager != null) {
			jdoStateManager.preSerialize(this);
		}
	} // end of jdoPreSerialize

	/** This public method is part of the implementation of the {@link javax.jdo.spi.PersistenceCapable} interface. */
	public final PersistenceManager jdoGetPersistenceManager() {
		if (jdoStateManager != null) {
			return jdoStateManager.getPersistenceManager(this);
		}
		return null;
	} // end of jdoGetPersistenceManager

	/** This public method is part of the implementation of the {@link javax.jdo.spi.PersistenceCapable} interface. */
	public final Object jdoGetObjectId() {
		if (jdoStateManager != null) {
			return jdoStateManager.getObjectId(this);
		}
		return null;
	} // end of jdoGetObjectId

	/** This public method is part of the implementation of the {@link javax.jdo.spi.PersistenceCapable} interface. */
	public final Object jdoGetTransactionalObjectId() {
		if (jdoStateManager != null) {
			return jdoStateManager.getTransactionalObjectId(this);
		}
		return null;
	} // end of jdoGetTransactionalObjectId

	/** This public method is part of the implementation of the {@link javax.jdo.spi.PersistenceCapable} interface. */
	public final synchronized void jdoReplaceStateManager(StateManager sm) {
		if (jdoStateManager != null) {
			// If a manager is already attached, it decides the replacement. Only a first
			// attachment goes through the authorization check.
			jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
		}
		else {
			JDOImplHelper.checkAuthorizedStateManager(sm);
			jdoStateManager = sm;
			// Flag value 1 makes the id accessors consult the state manager instead of reading the
			// field directly.
			jdoFlags = LOAD_REQUIRED;
		}
	} // end of jdoReplaceStateManager

	/** This public method is part of the implementation of the {@link javax.jdo.spi.PersistenceCapable} interface. */
	public final void jdoProvideFields(int[] indices) {
		if (indices == null) {
			// A null index array is rejected. An empty array is accepted and does nothing.
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < indices.length; i++) {
			jdoProvideField(indices[i]);
		}
	} // end of jdoProvideFields

	/** This public method is part of the implementation of the {@link javax.jdo.spi.PersistenceCapable} interface. */
	public final void jdoReplaceFields(int[] indices) {
		if (indices == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < indices.length; i++) {
			jdoReplaceField(indices[i]);
		}
	} // end of jdoReplaceFields

	// The following helper methods are provided by the PersistenceCapable implementation.
	protected static final Class sunjdo$classForName$(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// A missing domain class is raised as an Error during static initialization, so the
			// class fails to load rather than registering partially.
			throw new NoClassDefFoundError(e.getMessage());
		}
	} // end of sunjdo$classForName$

	protected static int jdoGetManagedFieldCount() {
		// Three managed fields, with no inherited ones. Subclasses would add their own count on
		// top of this total.
		return jdoInheritedFieldCount + 3;
	} // end of jdoGetManagedFieldCount

	public PersistenceCapable jdoNewInstance(StateManager sm) {
		CuentasHasta result = new CuentasHasta();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	} // end of jdoNewInstance

	public PersistenceCapable jdoNewInstance(StateManager sm, Object obj) {
		CuentasHasta result = new CuentasHasta();
		// This call has an empty body here, so the object id contributes no key fields and the id
		// set by the constructor stays until fields are replaced.
		result.jdoCopyKeyFieldsFromObjectId(obj);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	} // end of jdoNewInstance

	public void jdoProvideField(int index) {
		StateManager sm = this.jdoStateManager;
		// Indices are absolute. Subtracting the inherited count maps them onto this class's own
		// fields. With 0 inherited fields, index 1 is the id.
		switch (index - jdoInheritedFieldCount) {
			case 0: {
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, index, this.cuentaCorreo);
				break;
			}
			case 1: {
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, index, this.id);
				break;
			}
			case 2: {
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, index, this.mail);
				break;
			}
			default:
				// There is no superclass to delegate to, so any index outside 0..2 is an error.
				throw new IllegalArgumentException("arg1");
		}
	} // end of jdoProvideField

	public void jdoReplaceField(int index) {
		StateManager sm = this.jdoStateManager;
		switch (index - jdoInheritedFieldCount) {
			case 0: {
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.cuentaCorreo = (CuentaCorreo)sm.replacingObjectField(this, index);
				break;
			}
			case 1: {
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, index);
				break;
			}
			case 2: {
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.mail = (Mail)sm.replacingObjectField(this, index);
				break;
			}
			default:
				throw new IllegalArgumentException("arg1");
		}
	} // end of jdoReplaceField

	/**
	 * Copies raw field values without notifying the state manager. This is only reached through
	 * jdoCopyFields, after that method has checked the manager.
	 */
	protected final void jdoCopyField(CuentasHasta hasta, int index) {
		switch (index - jdoInheritedFieldCount) {
			case 0: {
				if (hasta == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.cuentaCorreo = hasta.cuentaCorreo;
				break;
			}
			case 1: {
				if (hasta == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = hasta.id;
				break;
			}
			case 2: {
				if (hasta == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.mail = hasta.mail;
				break;
			}
			default:
				throw new IllegalArgumentException("arg2");
		}
	} // end of jdoCopyField

	public void jdoCopyFields(Object obj, int[] indices) {
		if (this.jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof CuentasHasta)) {
			throw new IllegalArgumentException("arg1");
		}
		if (indices == null) {
			throw new IllegalArgumentException("arg2");
		}
		CuentasHasta other = (CuentasHasta)obj;
		// Both instances must share the same state manager. Copying between different managers is
		// rejected.
		if (other.jdoStateManager != this.jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < indices.length; i++) {
			jdoCopyField(other, indices[i]);
		}
	} // end of jdoCopyFields

	public Object jdoNewObjectIdInstance() {
		// Returns null, meaning no application identity object is produced for this class.
		return null;
	} // end of jdoNewObjectIdInstance

	public Object jdoNewObjectIdInstance(String key) {
		return null;
	} // end of jdoNewObjectIdInstance

	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	} // end of jdoCopyKeyFieldsToObjectId

	protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
	} // end of jdoCopyKeyFieldsFromObjectId

	public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fs, Object oid) {
	} // end of jdoCopyKeyFieldsToObjectId

	public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fc, Object oid) {
	} // end of jdoCopyKeyFieldsFromObjectId

	private static final CuentaCorreo jdoGetcuentaCorreo(CuentasHasta hasta) {
		StateManager sm = hasta.jdoStateManager;
		if (sm == null) {
			return hasta.cuentaCorreo;
		}
		if (sm.isLoaded(hasta, jdoInheritedFieldCount + 0)) {
			return hasta.cuentaCorreo;
		}
		// The field is not loaded yet, so the manager supplies the value. The current field value
		// is passed as the fallback.
		return (persistencia.dominio.CuentaCorreo)sm.getObjectField(hasta, jdoInheritedFieldCount + 0, hasta.cuentaCorreo);
	} // end of jdoGetcuentaCorreo

	private static final void jdoSetcuentaCorreo(CuentasHasta hasta, CuentaCorreo cuentaCorreo) {
		StateManager sm = hasta.jdoStateManager;
		if (sm == null) {
			hasta.cuentaCorreo = cuentaCorreo;
		}
		else {
			// Passes both the old and new value so the manager can record the change. The field
			// itself is assigned through jdoReplaceField.
			sm.setObjectField(hasta, jdoInheritedFieldCount + 0, hasta.cuentaCorreo, cuentaCorreo);
		}
	} // end of jdoSetcuentaCorreo

	private static final Long jdoGetid(CuentasHasta hasta) {
		// When the flag is 0 or negative, the field is read directly without asking the manager.
		// The constructor leaves the flag at 0.
		if (hasta.jdoFlags <= READ_WRITE_OK) {
			return hasta.id;
		}
		StateManager sm = hasta.jdoStateManager;
		if (sm == null) {
			return hasta.id;
		}
		if (sm.isLoaded(hasta, jdoInheritedFieldCount + 1)) {
			return hasta.id;
		}
		return (java.lang.Long)sm.getObjectField(hasta, jdoInheritedFieldCount + 1, hasta.id);
	} // end of jdoGetid

	private static final void jdoSetid(CuentasHasta hasta, Long id) {
		// A flag of 0 means the object has no active manager mediation, so the value is written
		// straight to the field.
		if (hasta.jdoFlags == READ_WRITE_OK) {
			hasta.id = id;
		}
		else {
			StateManager sm = hasta.jdoStateManager;
			if (sm == null) {
				hasta.id = id;
			}
			else {
				sm.setObjectField(hasta, jdoInheritedFieldCount + 1, hasta.id, id);
			}
		}
	} // end of jdoSetid

	private static final Mail jdoGetmail(CuentasHasta hasta) {
		StateManager sm = hasta.jdoStateManager;
		if (sm == null) {
			return hasta.mail;
		}
		if (sm.isLoaded(hasta, jdoInheritedFieldCount + 2)) {
			return hasta.mail;
		}
		return (persistencia.dominio.Mail)sm.getObjectField(hasta, jdoInheritedFieldCount + 2, hasta.mail);
	} // end of jdoGetmail

	private static final void jdoSetmail(CuentasHasta hasta, Mail mail) {
		StateManager sm = hasta.jdoStateManager;
		if (sm == null) {
			hasta.mail = mail;
		}
		else {
			sm.setObjectField(hasta, jdoInheritedFieldCount + 2, hasta.mail, mail);
		}
	} // end of jdoSetmail

}
