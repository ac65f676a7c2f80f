/*
 * Holds one chat session record: start and end timestamps, the Chat it belongs to and the Persona
 * taking part. It implements the JDO PersistenceCapable contract so that a state manager can track
 * it. The public getters and setters go through private static jdo accessors. These read or write
 * the field directly while no state manager is attached, and otherwise route the access through
 * it. The state manager moves values in and out with jdoProvideField and jdoReplaceField, using
 * field numbers fixed by the order of jdoFieldNames in the static block.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

@SuppressWarnings("serial")
public class SesionChat implements ClaseDominio, PersistenceCapable {
	/**
	 * Each new instance takes a fresh id from OidGenerator, including the sample built during
	 * class registration and those made by jdoNewInstance. The id is written straight to the field
	 * because no state manager is attached yet.
	 */
	public SesionChat() {
		chat = null;
		persona = null;
		id = OidGenerator.getNewId();
	}

	/**
	 * Like every public accessor here, this goes through the jdo accessor, so once the instance is
	 * managed the state manager sees the write; before that it just assigns the field.
	 */
	public void setId(Long id) {
		jdoSetid(this, id);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public void setInicio(Timestamp inicio) {
		jdoSetinicio(this, inicio);
	}

	public Timestamp getInicio() {
		return jdoGetinicio(this);
	}

	public void setFin(Timestamp fin) {
		jdoSetfin(this, fin);
	}

	public Timestamp getFin() {
		return jdoGetfin(this);
	}

	public void setChat(Chat chat) {
		jdoSetchat(this, chat);
	}

	/**
	 * For chat and persona the jdo getter consults the state manager on every read, without the
	 * jdoFlags shortcut that the fin, id and inicio getters take.
	 */
	public Chat getChat() {
		return jdoGetchat(this);
	}

	public void setPersona(Persona persona) {
		jdoSetpersona(this, persona);
	}

	public Persona getPersona() {
		return jdoGetpersona(this);
	}

	// Campos
	private Long id;
	/**
	 * Field numbers come from the alphabetical jdoFieldNames order, not from this declaration
	 * order: chat 0, fin 1, id 2, inicio 3, persona 4.
	 */
	private Timestamp inicio;
	private Timestamp fin;
	private Chat chat;
	private Persona persona;

	/**************************************************************************
	 * @def PersistenceCapable
	 *************************************************************************/

	protected transient StateManager jdoStateManager;
	/**
	 * Set to LOAD_REQUIRED when jdoReplaceStateManager or jdoNewInstance attaches a state manager,
	 * and changed after that only by jdoReplaceFlags. The fin, id and inicio accessors read it to
	 * decide whether they may skip the state manager.
	 */
	protected transient byte jdoFlags;
	private static final int jdoInheritedFieldCount;
	private static final String[] jdoFieldNames;
	private static final Class[] jdoFieldTypes;
	private static final byte[] jdoFieldFlags;
	private static final Class jdoPersistenceCapableSuperclass;

	static {
		// There is no persistent superclass, so each field number equals its index in the arrays
		// below.
		jdoInheritedFieldCount = 0;
		// The three arrays are parallel: a field's position here is its field number, and every
		// switch and accessor in this class relies on it. Adding or reordering a field means
		// changing all of them, and jdoGetManagedFieldCount, together.
		jdoFieldNames = new String[] { "chat", "fin", "id", "inicio", "persona" };
		jdoFieldTypes = new Class[] { sunjdo$classForName$("persistencia.dominio.Chat"),
				sunjdo$classForName$("java.sql.Timestamp"),
				sunjdo$classForName$("java.lang.Long"),
				sunjdo$classForName$("java.sql.Timestamp"),
				sunjdo$classForName$("persistencia.dominio.Persona") };
		jdoFieldFlags = new byte[] { (byte) 26, (byte) 21, (byte) 21,
				(byte) 21, (byte) 26 };
		jdoPersistenceCapableSuperclass = null;
		// Registers the metadata and a sample instance with the JDO helper when the class loads;
		// building that instance runs the constructor, so it draws one id from OidGenerator.
		JDOImplHelper
				.registerClass(
						sunjdo$classForName$("persistencia.dominio.SesionChat"),
						jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
						jdoPersistenceCapableSuperclass, new SesionChat());
	}

	/**
	 * Without a state manager the flags keep their current value.
	 */
	public final void jdoReplaceFlags() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			jdoFlags = sm.replacingFlags(this);
		}
	}

	/**
	 * Each lifecycle query from here through jdoIsDirty asks the state manager, and answers false
	 * for an instance that has none attached.
	 */
	public final boolean jdoIsPersistent() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			return sm.isPersistent(this);
		} else {
			return false;
		}
	}

	public final boolean jdoIsTransactional() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			return sm.isTransactional(this);
		} else {
			return false;
		}
	}

	public final boolean jdoIsNew() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			return sm.isNew(this);
		} else {
			return false;
		}
	}

	public final boolean jdoIsDeleted() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			return sm.isDeleted(this);
		} else {
			return false;
		}
	}

	public final boolean jdoIsDirty() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			return sm.isDirty(this);
		} else {
			return false;
		}
	}

	/**
	 * The field name is passed on unchecked; on an unmanaged instance the call does nothing.
	 */
	public final void jdoMakeDirty(String fieldName) {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			sm.makeDirty(this, fieldName);
		}
	}

	protected final void jdoPreSerialize() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			sm.preSerialize(this);
		}
	}

	/**
	 * This method and the two object id getters below return null while no state manager is
	 * attached.
	 */
	public final PersistenceManager jdoGetPersistenceManager() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			return sm.getPersistenceManager(this);
		} else {
			return null;
		}
	}

	public final Object jdoGetObjectId() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			return sm.getObjectId(this);
		} else {
			return null;
		}
	}

	public final Object jdoGetTransactionalObjectId() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			return sm.getTransactionalObjectId(this);
		} else {
			return null;
		}
	}

	/**
	 * Synchronized so that two callers cannot attach state managers at the same time. An existing
	 * manager decides the replacement and returns the one to keep. A first manager is checked
	 * through JDOImplHelper, which can refuse it with an exception, and LOAD_REQUIRED then makes
	 * field reads consult it.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager sm) {
		if (this.jdoStateManager != null) {
			this.jdoStateManager = this.jdoStateManager.replacingStateManager(
					this, sm);
		} else {
			JDOImplHelper.checkAuthorizedStateManager(sm);
			this.jdoStateManager = sm;
			jdoFlags = LOAD_REQUIRED;
		}
	}

	/**
	 * A null array is rejected and an empty one does nothing. Each index goes to jdoProvideField,
	 * so an unknown number stops the loop with an exception after the earlier fields were already
	 * provided.
	 */
	public final void jdoProvideFields(int[] indices) {
		if (indices == null) {
			throw new IllegalArgumentException("arg1");
		}

		for (int i = 0; i < indices.length; i++) {
			jdoProvideField(indices[i]);
		}
	}

	public final void jdoReplaceFields(int[] indices) {
		if (indices == null) {
			throw new IllegalArgumentException("arg1");
		}

		for (int i = 0; i < indices.length; i++) {
			jdoReplaceField(indices[i]);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into an error so that the static initializer can
	 * call it without a try block.
	 */
	protected static final Class sunjdo$classForName$(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Must equal the length of jdoFieldNames; a subclass would start its own field numbers at this
	 * value.
	 */
	protected static int jdoGetManagedFieldCount() {
		return 5;
	}

	/**
	 * The constructor still draws a fresh id for the new instance. LOAD_REQUIRED makes its fin, id
	 * and inicio getters skip the direct-read shortcut and go to sm until the flags are replaced.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		SesionChat result = new SesionChat();

		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * The oid goes to jdoCopyKeyFieldsFromObjectId, which is empty here, so the result matches the
	 * one-argument overload.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		SesionChat result = new SesionChat();

		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Hands the current value of one field to the state manager; for example, 3 passes inicio.
	 * Numbers outside 0 to 4 throw IllegalArgumentException, and an unmanaged instance throws
	 * IllegalStateException.
	 */
	public void jdoProvideField(int jdoFieldNumber) {
		StateManager sm = this.jdoStateManager;

		switch (jdoFieldNumber - jdoInheritedFieldCount) {
		case 0:

			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}

			sm.providedObjectField(this, jdoFieldNumber,
					this.chat);
			break;

		case 1:

			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}

			sm.providedObjectField(this, jdoFieldNumber,
					this.fin);
			break;

		case 2:

			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}

			sm.providedObjectField(this, jdoFieldNumber,
					this.id);
			break;

		case 3:

			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}

			sm.providedObjectField(this, jdoFieldNumber,
					this.inicio);
			break;

		case 4:

			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}

			sm.providedObjectField(this, jdoFieldNumber,
					this.persona);
			break;

		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * The reverse of jdoProvideField: it stores the value the state manager supplies for that
	 * field number, cast to the field's type. It throws the same exceptions for unknown numbers
	 * and for a missing state manager.
	 */
	public void jdoReplaceField(int jdoFieldNumber) {
		StateManager sm = this.jdoStateManager;

		switch (jdoFieldNumber - jdoInheritedFieldCount) {
		case 0:

			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}

			this.chat = ((Chat) (sm.replacingObjectField(
					this, jdoFieldNumber)));
			break;

		case 1:

			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}

			this.fin = ((Timestamp) (sm.replacingObjectField(
					this, jdoFieldNumber)));
			break;

		case 2:

			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}

			this.id = ((Long) (sm.replacingObjectField(
					this, jdoFieldNumber)));
			break;

		case 3:

			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}

			this.inicio = ((Timestamp) (sm.replacingObjectField(
					this, jdoFieldNumber)));
			break;

		case 4:

			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}

			this.persona = ((Persona) (sm.replacingObjectField(
					this, jdoFieldNumber)));
			break;

		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies a reference straight from another instance without involving the state manager. The
	 * null check sits inside each case, so an unknown number throws with arg2 even when original
	 * is null.
	 */
	protected final void jdoCopyField(SesionChat original, int jdoFieldNumber) {
		switch (jdoFieldNumber - jdoInheritedFieldCount) {
		case 0:

			if (original == null) {
				throw new IllegalArgumentException("arg1");
			}

			this.chat = original.chat;
			break;

		case 1:

			if (original == null) {
				throw new IllegalArgumentException("arg1");
			}

			this.fin = original.fin;
			break;

		case 2:

			if (original == null) {
				throw new IllegalArgumentException("arg1");
			}

			this.id = original.id;
			break;

		case 3:

			if (original == null) {
				throw new IllegalArgumentException("arg1");
			}

			this.inicio = original.inicio;
			break;

		case 4:

			if (original == null) {
				throw new IllegalArgumentException("arg1");
			}

			this.persona = original.persona;
			break;

		default:
			throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Both instances must share this state manager, and original must be a SesionChat. For indices
	 * {0, 4} the chat and persona references are copied; an empty array copies nothing.
	 */
	public void jdoCopyFields(Object original, int[] fromIndeces) {
		StateManager sm = this.jdoStateManager;

		if (sm == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}

		if (!(original instanceof SesionChat)) {
			throw new IllegalArgumentException("arg1");
		}

		if (fromIndeces == null) {
			throw new IllegalArgumentException("arg2");
		}

		SesionChat other = (SesionChat) original;

		if (other.jdoStateManager != sm) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}

		for (int i = 0; i < fromIndeces.length; i++) {
			jdoCopyField(other, fromIndeces[i]);
		}
	}

	/**
	 * Both overloads return null and the four key-field copy methods below do nothing, so this
	 * class makes no use of any object id passed in.
	 */
	public Object jdoNewObjectIdInstance() {
		return null;
	}

	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
	}

	public void jdoCopyKeyFieldsToObjectId(
			PersistenceCapable.ObjectIdFieldSupplier fm, Object oid) {
	}

	public void jdoCopyKeyFieldsFromObjectId(
			PersistenceCapable.ObjectIdFieldConsumer fm, Object oid) {
	}

	/**
	 * Returns the field as stored when the instance is unmanaged or the field is already loaded.
	 * Otherwise the state manager supplies the value, given the current field as a fallback.
	 */
	private static final Chat jdoGetchat(SesionChat instance) {
		StateManager sm = instance.jdoStateManager;

		if (sm == null) {
			return instance.chat;
		}

		if (sm.isLoaded(instance,
				jdoInheritedFieldCount + 0)) {
			return instance.chat;
		}

		return ((Chat) (sm.getObjectField(
				instance, jdoInheritedFieldCount + 0,
				instance.chat)));
	}

	/**
	 * Once the instance is managed, the new value goes to the state manager along with the old one
	 * instead of being assigned here.
	 */
	private static final void jdoSetchat(SesionChat instance, Chat x) {
		StateManager sm = instance.jdoStateManager;

		if (sm == null) {
			instance.chat = x;
			return;
		}

		sm.setObjectField(instance,
				jdoInheritedFieldCount + 0, instance.chat, x);
	}

	private static final Timestamp jdoGetfin(SesionChat instance) {
		// A jdoFlags value at or below READ_WRITE_OK, which under the JDO constants also covers
		// READ_OK, lets the field be read without asking the state manager.
		if (instance.jdoFlags <= READ_WRITE_OK) {
			return instance.fin;
		}

		StateManager sm = instance.jdoStateManager;

		if (sm == null) {
			return instance.fin;
		}

		if (sm.isLoaded(instance,
				jdoInheritedFieldCount + 1)) {
			return instance.fin;
		}

		return ((Timestamp) (sm.getObjectField(
				instance, jdoInheritedFieldCount + 1,
				instance.fin)));
	}

	private static final void jdoSetfin(SesionChat instance, Timestamp x) {
		// Only READ_WRITE_OK allows a direct write; READ_OK or LOAD_REQUIRED routes the change
		// through the state manager when one is attached.
		if (instance.jdoFlags == READ_WRITE_OK) {
			instance.fin = x;
			return;
		}

		StateManager sm = instance.jdoStateManager;

		if (sm == null) {
			instance.fin = x;
			return;
		}

		sm.setObjectField(instance,
				jdoInheritedFieldCount + 1, instance.fin, x);
	}

	private static final Long jdoGetid(SesionChat instance) {
		// For an instance made with new, jdoFlags keeps its default of 0, which is READ_WRITE_OK,
		// so getId and setId reach the field directly until a state manager changes the flags.
		if (instance.jdoFlags <= READ_WRITE_OK) {
			return instance.id;
		}

		StateManager sm = instance.jdoStateManager;

		if (sm == null) {
			return instance.id;
		}

		if (sm.isLoaded(instance,
				jdoInheritedFieldCount + 2)) {
			return instance.id;
		}

		return ((Long) (sm.getObjectField(
				instance, jdoInheritedFieldCount + 2,
				instance.id)));
	}

	private static final void jdoSetid(SesionChat instance, Long x) {
		if (instance.jdoFlags == READ_WRITE_OK) {
			instance.id = x;
			return;
		}

		StateManager sm = instance.jdoStateManager;

		if (sm == null) {
			instance.id = x;
			return;
		}

		sm.setObjectField(instance,
				jdoInheritedFieldCount + 2, instance.id, x);
	}

	private static final Timestamp jdoGetinicio(SesionChat instance) {
		if (instance.jdoFlags <= READ_WRITE_OK) {
			return instance.inicio;
		}

		StateManager sm = instance.jdoStateManager;

		if (sm == null) {
			return instance.inicio;
		}

		if (sm.isLoaded(instance,
				jdoInheritedFieldCount + 3)) {
			return instance.inicio;
		}

		return ((Timestamp) (sm.getObjectField(
				instance, jdoInheritedFieldCount + 3,
				instance.inicio)));
	}

	private static final void jdoSetinicio(SesionChat instance, Timestamp x) {
		if (instance.jdoFlags == READ_WRITE_OK) {
			instance.inicio = x;
			return;
		}

		StateManager sm = instance.jdoStateManager;

		if (sm == null) {
			instance.inicio = x;
			return;
		}

		sm.setObjectField(instance,
				jdoInheritedFieldCount + 3, instance.inicio, x);
	}

	private static final Persona jdoGetpersona(SesionChat instance) {
		StateManager sm = instance.jdoStateManager;

		if (sm == null) {
			return instance.persona;
		}

		if (sm.isLoaded(instance,
				jdoInheritedFieldCount + 4)) {
			return instance.persona;
		}

		return ((Persona) (sm.getObjectField(
				instance, jdoInheritedFieldCount + 4,
				instance.persona)));
	}

	private static final void jdoSetpersona(SesionChat instance, Persona x) {
		StateManager sm = instance.jdoStateManager;

		if (sm == null) {
			instance.persona = x;
			return;
		}

		sm.setObjectField(instance,
				jdoInheritedFieldCount + 4, instance.persona, x);
	}
}
