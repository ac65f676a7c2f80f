package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Managed field indices 0 to 3 follow the jdoFieldNames order (id, notaNumerica,
 * notasCualitativas, tipoNota), not the declaration order below.
 */
public class NotaAprobarActividad  implements ClaseDominio,javax.jdo.spi.PersistenceCapable{

	
	/**
	 * Set at construction from OidGenerator; reads and writes pass through jdoGetid/jdoSetid,
	 * which take a fast path based on jdoFlags.
	 */
	private Long id;
	
	//discriminante: cualitativa o numerica
	private String tipoNota;
	/**
	 * Raw Set that starts as an empty HashSet, so a fresh instance returns a non-null set until a
	 * caller replaces it.
	 */
	private Set notasCualitativas;
	
	/**
	 * Not set by the constructor, so it stays null until setNotaNumerica or the state manager
	 * fills it.
	 */
	private ValorCalificacion notaNumerica;





	/**
	 * Both assignments land directly on the fields, because jdoStateManager is still null at this
	 * point; the constructor also runs inside each jdoNewInstance and for the prototype registered
	 * in the static block.
	 */
	public NotaAprobarActividad(){
		jdoSetnotasCualitativas(this, new HashSet());
		jdoSetid(this, OidGenerator.getNewId());
	}



	public Long getId() {
		return jdoGetid(this);
	}

	public void setId(Long id) {
		jdoSetid(this, id);
	}

	public String getTipoNota() {
		return jdoGettipoNota(this);
	}

	public void setTipoNota(String tipoNota) {
		jdoSettipoNota(this, tipoNota);
	}

	public Set getNotasCualitativas() {
		return jdoGetnotasCualitativas(this);
	}

	public void setNotasCualitativas(Set notasCualitativas) {
		jdoSetnotasCualitativas(this, notasCualitativas);
	}

	public ValorCalificacion getNotaNumerica() {
		return jdoGetnotaNumerica(this);
	}

	public void setNotaNumerica(ValorCalificacion notaNumerica) {
		jdoSetnotaNumerica(this, notaNumerica);
	}

	/* (sin Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoReplaceFlags()
	 */
	public final void jdoReplaceFlags() {
		// With no manager attached, the flags are left unchanged.
		if (jdoStateManager != null)
		{
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}

	/* (sin Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoIsPersistent()
	 */
	public final boolean jdoIsPersistent() {
		// An instance with no state manager reports false here; the other jdoIs* queries below
		// follow the same rule.
		boolean result = false;
		if (jdoStateManager != null)
		{
			result = jdoStateManager.isPersistent(this);
		}
		return (result);
	}

	/* (sin Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoIsTransactional()
	 */
	public final boolean jdoIsTransactional() {
		boolean result = false;
		if (jdoStateManager != null)
		{
			result = jdoStateManager.isTransactional(this);
		}
		return (result);
	}

	/* (sin Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoIsNew()
	 */
	public final boolean jdoIsNew() {
		boolean result = false;
		if (jdoStateManager != null)
		{
			result = jdoStateManager.isNew(this);
		}
		return (result);
	}

	/* (sin Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoIsDeleted()
	 */
	public final boolean jdoIsDeleted() {
		boolean result = false;
		if (jdoStateManager != null)
		{
			result = jdoStateManager.isDeleted(this);
		}
		return (result);
	}

	/* (sin Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoIsDirty()
	 */
	public final boolean jdoIsDirty() {
		boolean result = false;
		if (jdoStateManager != null)
		{
			result = jdoStateManager.isDirty(this);
		}
		return (result);
	}

	/* (sin Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoMakeDirty(java.lang.String)
	 */
	public final void jdoMakeDirty(String fieldName) {
		if (jdoStateManager != null)
		{
			jdoStateManager.makeDirty(this, fieldName);
		}
	}

	/* (sin Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoPreSerialize()
	 */
	protected final void jdoPreSerialize() {
		// Lets an attached manager prepare the instance before Java serialization; without a
		// manager nothing happens.
		if (jdoStateManager != null)
		{
			jdoStateManager.preSerialize(this);
		}
	}

	/* (sin Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoGetPersistenceManager()
	 */
	public final PersistenceManager jdoGetPersistenceManager() {
		// Null when the instance has no manager, which is also what jdoGetObjectId and
		// jdoGetTransactionalObjectId return in that case.
		PersistenceManager result = null;
		if (jdoStateManager != null)
		{
			result = jdoStateManager.getPersistenceManager(this);
		}
		return (result);
	}

	/* (sin Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoGetObjectId()
	 */
	public final Object jdoGetObjectId() {
		Object result = null;
		if (jdoStateManager != null)
		{
			result = jdoStateManager.getObjectId(this);
		}
		return (result);
	}

	/* (sin Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoGetTransactionalObjectId()
	 */
	public final Object jdoGetTransactionalObjectId() {
		Object result = null;
		if (jdoStateManager != null)
		{
			result = jdoStateManager.getTransactionalObjectId(this);
		}
		return (result);
	}

	/* (sin Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoReplaceStateManager(javax.jdo.spi.StateManager)
	 */
	public final synchronized void jdoReplaceStateManager(StateManager sm)
	{
		// An existing manager decides the replacement and returns the manager to keep; only a
		// first attachment goes through JDOImplHelper's authorization check.
		if (jdoStateManager != null)
		{
			jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
		}
		else
		{
			JDOImplHelper.checkAuthorizedStateManager(sm);
			jdoStateManager = sm;
			// LOAD_REQUIRED is above READ_WRITE_OK, so later reads and writes of id and tipoNota
			// skip their direct fast path and ask the manager.
			jdoFlags = LOAD_REQUIRED; 
		}
	}

	/* (sin Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoProvideFields(int[])
	 */
	public final void jdoProvideFields(int[] arg0)
	{
		// A null index array is rejected before any field is touched; an invalid index inside the
		// array fails later in jdoProvideField.
		if (arg0 == null)
		{
			throw new IllegalArgumentException("arg1"); 
		}
		for (int i = 0; i < arg0.length; i++)
		{
			jdoProvideField(arg0[i]);
		}
	}

	/* (sin Javadoc)
	 * @see javax.jdo.spi.PersistenceCapable#jdoReplaceFields(int[])
	 */
	public final void jdoReplaceFields(int[] arg0)
	{
		if (arg0 == null)
		{
			throw new IllegalArgumentException("arg1"); 
		}
		for (int i = 0; i < arg0.length; i++)
		{
			jdoReplaceField(arg0[i]);
		}
	}


	/**
	 * Turns the checked ClassNotFoundException into an error, so the helper can be called inside
	 * static array initializers, where checked exceptions cannot escape.
	 */
	protected static final Class sunjdo$classForName$(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	
	/**
	 * Transient, so neither the manager nor the flags below travel with Java serialization; every
	 * accessor treats null as "not managed" and uses the raw field.
	 */
	protected transient StateManager jdoStateManager; 
	/**
	 * Compared against READ_WRITE_OK by the id and tipoNota accessors to decide whether the field
	 * can be used directly.
	 */
	protected transient byte jdoFlags;
	/**
	 * Zero, because the class registers no persistent superclass, so each index offset below adds
	 * nothing.
	 */
	private static final int jdoInheritedFieldCount;
	private static final String[] jdoFieldNames;
	private static final Class[] jdoFieldTypes;
	private static final byte[] jdoFieldFlags;

	/**
	 * Returns 0 + 4 = 4, one for each entry in jdoFieldNames.
	 */
	protected static int jdoGetManagedFieldCount()
	{
		return jdoInheritedFieldCount + 4; 
	}

	private static final Class jdoPersistenceCapableSuperclass; 

	/**
	 * The constructor runs first, so the new instance already has a fresh id and an empty set
	 * before the manager is assigned directly, without the authorization check in
	 * jdoReplaceStateManager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm)
	{
		NotaAprobarActividad result = new NotaAprobarActividad();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return (result);
	}

	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid)
	{
		NotaAprobarActividad result = new NotaAprobarActividad();
		Object oidCopy = oid;
		result.jdoCopyKeyFieldsFromObjectId(oidCopy);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return (result);
	}

	static
	{
		jdoInheritedFieldCount = 0;
		// Array position is the managed field index used by every switch and accessor below; the
		// names, types and flags arrays must stay aligned in this order.
		jdoFieldNames = new String[] {
				"id",
				"notaNumerica",
				"notasCualitativas",
				"tipoNota",
			};
		jdoFieldTypes = new Class[] {
				sunjdo$classForName$("java.lang.Long"),
				sunjdo$classForName$("persistencia.dominio.ValorCalificacion"),
				sunjdo$classForName$("java.util.Set"),
				sunjdo$classForName$("java.lang.String"),
			};
		// One flag byte per field, in the same order as jdoFieldNames.
		jdoFieldFlags = new byte[] {
				21,
				26,
				26,
				21,
			};
		jdoPersistenceCapableSuperclass = null;
		// Registers the metadata together with a prototype instance; building that prototype runs
		// the constructor and its OidGenerator call once when the class initializes.
		JDOImplHelper.registerClass(persistencia.dominio.NotaAprobarActividad.class, jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new NotaAprobarActividad());
	}

	public void jdoProvideField(int index)
	{
		StateManager sm = jdoStateManager;
		// With no inherited fields the index is used as is; for example, index 2 hands
		// notasCualitativas to the manager, and 4 or more falls to the default branch.
		switch (index - jdoInheritedFieldCount)
		{
			case 0: 
				if (sm == null)
				{
					throw new IllegalStateException("arg0.jdoStateManager"); 
				}
				sm.providedObjectField(this, index, this.id);
				return;
			case 1: 
				if (sm == null)
				{
					throw new IllegalStateException("arg0.jdoStateManager"); 
				}
				sm.providedObjectField(this, index, this.notaNumerica);
				return;
			case 2: 
				if (sm == null)
				{
					throw new IllegalStateException("arg0.jdoStateManager"); 
				}
				sm.providedObjectField(this, index, this.notasCualitativas);
				return;
			case 3: 
				if (sm == null)
				{
					throw new IllegalStateException("arg0.jdoStateManager"); 
				}
				// tipoNota is the only field passed through the String-specific call; the other
				// three go through providedObjectField.
				sm.providedStringField(this, index, this.tipoNota);
				return;
			default: 
				throw new IllegalArgumentException("arg1"); 
		}
	}

	public void jdoReplaceField(int index)
	{
		StateManager sm = jdoStateManager;
		switch (index - jdoInheritedFieldCount)
		{
			case 0: 
				if (sm == null)
				{
					throw new IllegalStateException("arg0.jdoStateManager"); 
				}
				// The value from the manager is cast to the field type, so a value of the wrong
				// type throws ClassCastException here.
				this.id = (Long)sm.replacingObjectField(this, index);
				return;
			case 1: 
				if (sm == null)
				{
					throw new IllegalStateException("arg0.jdoStateManager"); 
				}
				this.notaNumerica = (ValorCalificacion)sm.replacingObjectField(this, index);
				return;
			case 2: 
				if (sm == null)
				{
					throw new IllegalStateException("arg0.jdoStateManager"); 
				}
				this.notasCualitativas = (Set)sm.replacingObjectField(this, index);
				return;
			case 3: 
				if (sm == null)
				{
					throw new IllegalStateException("arg0.jdoStateManager"); 
				}
				this.tipoNota = sm.replacingStringField(this, index);
				return;
			default: 
				throw new IllegalArgumentException("arg1"); 
		}
	}

	/**
	 * Copies references only: after copying index 2, both instances hold the same Set object.
	 */
	protected final void jdoCopyField(NotaAprobarActividad obj, int index)
	{
		switch (index - jdoInheritedFieldCount)
		{
			case 0: 
				if (obj == null)
				{
					throw new IllegalArgumentException("arg1"); 
				}
				this.id = obj.id;
				return;
			case 1: 
				if (obj == null)
				{
					throw new IllegalArgumentException("arg1"); 
				}
				this.notaNumerica = obj.notaNumerica;
				return;
			case 2: 
				if (obj == null)
				{
					throw new IllegalArgumentException("arg1"); 
				}
				this.notasCualitativas = obj.notasCualitativas;
				return;
			case 3: 
				if (obj == null)
				{
					throw new IllegalArgumentException("arg1"); 
				}
				this.tipoNota = obj.tipoNota;
				return;
			default: 
				throw new IllegalArgumentException("arg2"); 
		}
	}

	public void jdoCopyFields(Object obj, int[] indices)
	{
		if (jdoStateManager == null)
		{
			throw new IllegalStateException("arg0.jdoStateManager"); 
		}
		if (!(obj instanceof NotaAprobarActividad))
		{
			throw new IllegalArgumentException("arg1"); 
		}
		if (indices == null)
		{
			throw new IllegalArgumentException("arg2"); 
		}
		NotaAprobarActividad other = (NotaAprobarActividad)obj;
		// Both instances must be under the same manager; otherwise nothing is copied.
		if (other.jdoStateManager != jdoStateManager)
		{
			throw new IllegalArgumentException("arg1.jdoStateManager"); 
		}
		for (int i = 0; i < indices.length; i++)
		{
			jdoCopyField(other, indices[i]);
		}
	}

	public Object jdoNewObjectIdInstance()
	{
		return null;
	}

	public Object jdoNewObjectIdInstance(String str)
	{
		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(Object obj)
	{
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object obj)
	{
	}

	public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fm, Object obj)
	{
	}

	public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fm, Object obj)
	{
	}



	    /**
	     * The field is returned directly when the flags are at or below READ_WRITE_OK, when no
	     * manager is attached, or when the manager reports the field loaded; otherwise the manager
	     * supplies the value.
	     */
	    private static final Long jdoGetid(NotaAprobarActividad typedThis)
    {
        if (typedThis.jdoFlags <= READ_WRITE_OK)
        {
            return typedThis.id;
        }
        StateManager sm = typedThis.jdoStateManager;
        if (sm == null)
        {
            return typedThis.id;
        }
        if (sm.isLoaded(typedThis, jdoInheritedFieldCount + 0))
        {
            return typedThis.id;
        }
        return (Long)sm.getObjectField(typedThis, jdoInheritedFieldCount + 0, typedThis.id);
    }

    private static final void jdoSetid(NotaAprobarActividad typedThis, Long id)
    {
        // The direct write needs exactly READ_WRITE_OK; any other flag value with a manager
        // attached goes through the manager.
        if (typedThis.jdoFlags == READ_WRITE_OK)
        {
            typedThis.id = id;
            return;
        }
        StateManager sm = typedThis.jdoStateManager;
        if (sm == null)
        {
            typedThis.id = id;
            return;
        }
        // The manager receives both the current and the new value and decides how to store the
        // change.
        sm.setObjectField(typedThis, jdoInheritedFieldCount + 0, typedThis.id, id);
    }

    /**
     * Unlike id and tipoNota, this field has no jdoFlags fast path, so every read on a managed
     * instance asks isLoaded first.
     */
    private static final ValorCalificacion jdoGetnotaNumerica(NotaAprobarActividad typedThis)
    {
        StateManager sm = typedThis.jdoStateManager;
        if (sm == null)
        {
            return typedThis.notaNumerica;
        }
        if (sm.isLoaded(typedThis, jdoInheritedFieldCount + 1))
        {
            return typedThis.notaNumerica;
        }
        return (ValorCalificacion)sm.getObjectField(typedThis, jdoInheritedFieldCount + 1, typedThis.notaNumerica);
    }

    private static final void jdoSetnotaNumerica(NotaAprobarActividad typedThis, ValorCalificacion notaNumerica)
    {
        StateManager sm = typedThis.jdoStateManager;
        if (sm == null)
        {
            typedThis.notaNumerica = notaNumerica;
            return;
        }
        // Each write on a managed instance goes to the manager, whatever jdoFlags holds.
        sm.setObjectField(typedThis, jdoInheritedFieldCount + 1, typedThis.notaNumerica, notaNumerica);
    }

    private static final Set jdoGetnotasCualitativas(NotaAprobarActividad typedThis)
    {
        StateManager sm = typedThis.jdoStateManager;
        if (sm == null)
        {
            return typedThis.notasCualitativas;
        }
        if (sm.isLoaded(typedThis, jdoInheritedFieldCount + 2))
        {
            return typedThis.notasCualitativas;
        }
        // For an unloaded set, the manager's result is returned without being stored in the field
        // here.
        return (Set)sm.getObjectField(typedThis, jdoInheritedFieldCount + 2, typedThis.notasCualitativas);
    }

    private static final void jdoSetnotasCualitativas(NotaAprobarActividad typedThis, Set notasCualitativas)
    {
        StateManager sm = typedThis.jdoStateManager;
        if (sm == null)
        {
            typedThis.notasCualitativas = notasCualitativas;
            return;
        }
        sm.setObjectField(typedThis, jdoInheritedFieldCount + 2, typedThis.notasCualitativas, notasCualitativas);
    }

    /**
     * Follows the same three-step fallback as jdoGetid, at index 3.
     */
    private static final String jdoGettipoNota(NotaAprobarActividad typedThis)
    {
        if (typedThis.jdoFlags <= READ_WRITE_OK)
        {
            return typedThis.tipoNota;
        }
        StateManager sm = typedThis.jdoStateManager;
        if (sm == null)
        {
            return typedThis.tipoNota;
        }
        if (sm.isLoaded(typedThis, jdoInheritedFieldCount + 3))
        {
            return typedThis.tipoNota;
        }
        return sm.getStringField(typedThis, jdoInheritedFieldCount + 3, typedThis.tipoNota);
    }

    private static final void jdoSettipoNota(NotaAprobarActividad typedThis, String tipoNota)
    {
        if (typedThis.jdoFlags == READ_WRITE_OK)
        {
            typedThis.tipoNota = tipoNota;
            return;
        }
        StateManager sm = typedThis.jdoStateManager;
        if (sm == null)
        {
            typedThis.tipoNota = tipoNota;
            return;
        }
        // Uses the String setter on the manager, matching providedStringField and
        // replacingStringField for this field.
        sm.setStringField(typedThis, jdoInheritedFieldCount + 3, typedThis.tipoNota, tipoNota);
    }
}
