/*
 * Persistent link between two Persona objects, persona and contacto, identified by a Long id,
 * written against the JDO PersistenceCapable contract. Public getters and setters delegate to
 * private static jdoGet/jdoSet helpers. These read or write the field directly when no
 * StateManager is attached, and otherwise route through the StateManager so it can load values
 * lazily and record changes. The StateManager moves values in and out through jdoProvideField and
 * jdoReplaceField, using field numbers 0 contacto, 1 id and 2 persona. The static block registers
 * this layout with JDOImplHelper when the class loads.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class Agenda implements ClaseDominio, PersistenceCapable
{
	private Long id;
	private Persona persona;
	private Persona contacto;

	/**
	 * New instances start with null references and a fresh OidGenerator id, written directly
	 * because no StateManager is attached yet. jdoNewInstance and the static registration also
	 * call this constructor, so each of them draws a new id.
	 */
	public Agenda() {
		jdoSetpersona(this, null);
		jdoSetcontacto(this, null);
		jdoSetid(this, OidGenerator.getNewId());
	}

	public void setId(Long id) {
		this.jdoSetid(this, id);
	}

	public Long getId() {
		return this.jdoGetid(this);
	}

	public final Persona getPersona()
	{
		return this.jdoGetpersona(this);
	}

	public final void setPersona(Persona persona)
	{
		this.jdoSetpersona(this, persona);
	}

	public final Persona getContacto()
	{
		return this.jdoGetcontacto(this);
	}

	public final void setContacto(Persona contacto)
	{
		this.jdoSetcontacto(this, contacto);
	}

	/**
	 * Lets the StateManager reset jdoFlags, which jdoGetid and jdoSetid consult to decide whether
	 * they can skip the StateManager.
	 */
	public final void jdoReplaceFlags()
	{
		if (this.jdoStateManager != null)
		{
			this.jdoFlags = this.jdoStateManager.replacingFlags(this);
		}
	}

	/**
	 * This lifecycle query, like the ones below it, answers false (or null for the id and manager
	 * getters) when no StateManager is attached, and otherwise defers to it.
	 */
	public final boolean jdoIsPersistent()
	{
		if (this.jdoStateManager != null)
		{
			return this.jdoStateManager.isPersistent(this);
		}

		return false;
	}

	public final boolean jdoIsTransactional()
	{
		if (this.jdoStateManager != null)
		{
			return this.jdoStateManager.isTransactional(this);
		}

		return false;
	}

	public final boolean jdoIsNew()
	{
		if (this.jdoStateManager != null)
		{
			return this.jdoStateManager.isNew(this);
		}

		return false;
	}

	public final boolean jdoIsDeleted()
	{
		if (this.jdoStateManager != null)
		{
			return this.jdoStateManager.isDeleted(this);
		}

		return false;
	}

	public final boolean jdoIsDirty()
	{
		if (this.jdoStateManager != null)
		{
			return this.jdoStateManager.isDirty(this);
		}

		return false;
	}

	public final void jdoMakeDirty(String fieldName)
	{
		if (this.jdoStateManager != null)
		{
			this.jdoStateManager.makeDirty(this, fieldName);
		}
	}

	protected final void jdoPreSerialize()
	{
		if (this.jdoStateManager != null)
		{
			this.jdoStateManager.preSerialize(this);
		}
	}

	public final PersistenceManager jdoGetPersistenceManager()
	{
		if (this.jdoStateManager != null)
		{
			return this.jdoStateManager.getPersistenceManager(this);
		}

		return null;
	}

	public final Object jdoGetObjectId()
	{
		if (this.jdoStateManager != null)
		{
			return this.jdoStateManager.getObjectId(this);
		}

		return null;
	}

	public final Object jdoGetTransactionalObjectId()
	{
		if (this.jdoStateManager != null)
		{
			return this.jdoStateManager.getTransactionalObjectId(this);
		}

		return null;
	}

	/**
	 * A first StateManager must pass JDOImplHelper's authorization check, and it sets the flags to
	 * LOAD_REQUIRED so id access goes through it. A later one is handed over through
	 * replacingStateManager on the current manager. The method is synchronized so two replacements
	 * cannot interleave.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager sm)
	{
		if (this.jdoStateManager != null)
		{
			this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, sm);
		}
		else
		{
			JDOImplHelper.checkAuthorizedStateManager(sm);
			this.jdoStateManager = sm;
			this.jdoFlags = LOAD_REQUIRED;
		}
	}

	/**
	 * A null array is rejected. Each number goes to jdoProvideField, which throws for any number
	 * outside 0 to 2.
	 */
	public final void jdoProvideFields(int[] fieldNumbers)
	{
		if (fieldNumbers == null)
		{
			throw new IllegalArgumentException("arg1");
		}

		for (int i = 0; i < fieldNumbers.length; ++i)
		{
			this.jdoProvideField(fieldNumbers[i]);
		}
	}

	public final void jdoReplaceFields(int[] fieldNumbers)
	{
		if (fieldNumbers == null)
		{
			throw new IllegalArgumentException("arg1");
		}

		for (int i = 0; i < fieldNumbers.length; ++i)
		{
			this.jdoReplaceField(fieldNumbers[i]);
		}
	}

	protected static final Class sunjdo$classForName$(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * Three managed fields plus zero inherited ones, so the valid absolute field numbers are 0, 1
	 * and 2.
	 */
	protected static int jdoGetManagedFieldCount()
	{
		return jdoInheritedFieldCount + 3;
	}

	/**
	 * Returns a blank instance already bound to sm with LOAD_REQUIRED, so reading the id asks sm
	 * whether it is loaded.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm)
	{
		Agenda result = new Agenda();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * jdoCopyKeyFieldsFromObjectId is empty in this class, so oid leaves the new instance's fields
	 * as the constructor set them.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid)
	{
		Agenda result = new Agenda();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Switches on the number relative to jdoInheritedFieldCount. For example, number 2 hits case 2
	 * and hands persona to the StateManager. Each case requires an attached StateManager.
	 */
	public void jdoProvideField(int fieldNumber)
	{
		switch (fieldNumber - jdoInheritedFieldCount)
		{
		case 0:
			if (this.jdoStateManager == null)
			{
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			this.jdoStateManager.providedObjectField(this, fieldNumber, this.contacto);
			return;
		case 1:
			if (this.jdoStateManager == null)
			{
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			this.jdoStateManager.providedObjectField(this, fieldNumber, this.id);
			return;
		case 2:
			if (this.jdoStateManager == null)
			{
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			this.jdoStateManager.providedObjectField(this, fieldNumber, this.persona);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Inverse of jdoProvideField: takes the value from the StateManager and casts it to the
	 * field's type, so a value of the wrong type throws ClassCastException.
	 */
	public void jdoReplaceField(int fieldNumber)
	{
		switch (fieldNumber - jdoInheritedFieldCount)
		{
		case 0:
			if (this.jdoStateManager == null)
			{
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			this.contacto = (Persona)this.jdoStateManager.replacingObjectField(this, fieldNumber);
			return;
		case 1:
			if (this.jdoStateManager == null)
			{
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			this.id = (Long)this.jdoStateManager.replacingObjectField(this, fieldNumber);
			return;
		case 2:
			if (this.jdoStateManager == null)
			{
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			this.persona = (Persona)this.jdoStateManager.replacingObjectField(this, fieldNumber);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies one field by number straight from another Agenda's storage, bypassing both
	 * StateManagers.
	 */
	protected final void jdoCopyField(Agenda original, int fieldNumber)
	{
		switch (fieldNumber - jdoInheritedFieldCount)
		{
		case 0:
			if (original == null)
			{
				throw new IllegalArgumentException("arg1");
			}
			this.contacto = original.contacto;
			return;
		case 1:
			if (original == null)
			{
				throw new IllegalArgumentException("arg1");
			}
			this.id = original.id;
			return;
		case 2:
			if (original == null)
			{
				throw new IllegalArgumentException("arg1");
			}
			this.persona = original.persona;
			return;
		default:
			throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * obj must be an Agenda sharing this instance's StateManager, and all three checks run before
	 * any copying. An invalid number partway through the array throws after the earlier fields
	 * have already been copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers)
	{
		if (this.jdoStateManager == null)
		{
			throw new IllegalStateException("arg0.jdoStateManager");
		}

		if (!(obj instanceof Agenda))
		{
			throw new IllegalArgumentException("arg1");
		}

		if (fieldNumbers == null)
		{
			throw new IllegalArgumentException("arg2");
		}

		Agenda other = (Agenda)obj;

		if (other.jdoStateManager != this.jdoStateManager)
		{
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}

		for (int i = 0; i < fieldNumbers.length; ++i)
		{
			this.jdoCopyField(other, fieldNumbers[i]);
		}
	}

	/**
	 * No object-id instance is produced; this and the key-copy methods below return null or do
	 * nothing.
	 */
	public Object jdoNewObjectIdInstance()
	{
		return null;
	}

	public Object jdoNewObjectIdInstance(String key)
	{
		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(Object oid)
	{
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object oid)
	{
	}

	public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fm, Object oid)
	{
	}

	public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fm, Object oid)
	{
	}

	/**
	 * Returns contacto directly when detached or already loaded. Otherwise getObjectField lets the
	 * StateManager supply the value, receiving the current one.
	 */
	private static final Persona jdoGetcontacto(Agenda gcObj)
	{
		StateManager sm = gcObj.jdoStateManager;
		if (sm == null)
		{
			return gcObj.contacto;
		}
		else if (sm.isLoaded(gcObj, jdoInheritedFieldCount + 0))
		{
			return gcObj.contacto;
		}

		return (Persona)sm.getObjectField(gcObj, jdoInheritedFieldCount + 0, gcObj.contacto);
	}

	/**
	 * When managed, the write goes through setObjectField with both the old and new values so the
	 * StateManager can record the change.
	 */
	private static final void jdoSetcontacto(Agenda gcObj, Persona newValue)
	{
		StateManager sm = gcObj.jdoStateManager;
		if (sm == null)
		{
			gcObj.contacto = newValue;
		}
		else
		{
			sm.setObjectField(gcObj, jdoInheritedFieldCount + 0, gcObj.contacto, newValue);
		}
	}

	/**
	 * Checks jdoFlags first: at or below READ_WRITE_OK, the local id is returned without asking
	 * the StateManager. LOAD_REQUIRED, set on attach, falls through to the isLoaded check.
	 */
	private static final Long jdoGetid(Agenda gcObj)
	{
		if (gcObj.jdoFlags <= READ_WRITE_OK)
		{
			return gcObj.id;
		}

		StateManager sm = gcObj.jdoStateManager;
		if (sm == null)
		{
			return gcObj.id;
		}
		else if (sm.isLoaded(gcObj, jdoInheritedFieldCount + 1))
		{
			return gcObj.id;
		}

		return (Long)sm.getObjectField(gcObj, jdoInheritedFieldCount + 1, gcObj.id);
	}

	/**
	 * Only a flag of exactly READ_WRITE_OK writes directly. Any other flag routes through the
	 * StateManager when one is attached.
	 */
	private static final void jdoSetid(Agenda gcObj, Long newValue)
	{
		if (gcObj.jdoFlags == READ_WRITE_OK)
		{
			gcObj.id = newValue;
			return;
		}

		StateManager sm = gcObj.jdoStateManager;
		if (sm == null)
		{
			gcObj.id = newValue;
		}
		else
		{
			sm.setObjectField(gcObj, jdoInheritedFieldCount + 1, gcObj.id, newValue);
		}
	}

	private static final Persona jdoGetpersona(Agenda gcObj)
	{
		StateManager sm = gcObj.jdoStateManager;
		if (sm == null)
		{
			return gcObj.persona;
		}
		else if (sm.isLoaded(gcObj, jdoInheritedFieldCount + 2))
		{
			return gcObj.persona;
		}

		return (Persona)sm.getObjectField(gcObj, jdoInheritedFieldCount + 2, gcObj.persona);
	}

	private static final void jdoSetpersona(Agenda gcObj, Persona newValue)
	{
		StateManager sm = gcObj.jdoStateManager;
		if (sm == null)
		{
			gcObj.persona = newValue;
		}
		else
		{
			sm.setObjectField(gcObj, jdoInheritedFieldCount + 2, gcObj.persona, newValue);
		}
	}

	/**
	 * Zero because jdoPersistenceCapableSuperclass is null; every field-number computation adds
	 * this offset.
	 */
	private static final int jdoInheritedFieldCount = 0;
	protected transient StateManager jdoStateManager;
	protected transient byte jdoFlags;
	/**
	 * The array order fixes the field numbers, index 0 contacto, 1 id and 2 persona, matching the
	 * switch cases and the jdoFieldTypes entries.
	 */
	private static final String[] jdoFieldNames = {"contacto", "id", "persona"};
	private static final Class[] jdoFieldTypes = {sunjdo$classForName$("persistencia.dominio.Persona"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("persistencia.dominio.Persona")};
	private static final byte[] jdoFieldFlags = {26, 21, 26};
	private static final Class jdoPersistenceCapableSuperclass = null;

	/**
	 * Registers the metadata and a sample instance at class load. Building that instance runs the
	 * constructor, so OidGenerator.getNewId is called once during loading.
	 */
	static
	{
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Agenda"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Agenda());
	}
}
