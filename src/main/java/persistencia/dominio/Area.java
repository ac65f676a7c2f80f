/*
 * Area is a persistent domain object holding a description and a Long id, implementing the JDO
 * PersistenceCapable contract directly. Public getters and setters go through private static
 * jdoGet/jdoSet helpers. These touch the fields directly when no StateManager is attached or
 * jdoFlags allow it, and otherwise delegate to the manager so it can load values on demand and see
 * changes. The manager exchanges values with the object by field number (descripcion 0, id 1)
 * through jdoProvideField, jdoReplaceField and jdoCopyField. A static initializer registers the
 * field metadata when the class loads.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class  Area
    implements ClaseDominio, PersistenceCapable {
	
    /**
     * Field number 1 in the state manager's numbering; it starts with an id drawn from
     * OidGenerator in the constructor.
     */
    private Long id;
	/**
	 * Field number 0, because numbers follow the order of jdoFieldNames.
	 */
	private String descripcion;

    public Area()
    {
        // When this runs, jdoFlags still holds its default of zero, which equals READ_WRITE_OK, so
        // jdoSetid stores the value directly. Each construction draws a fresh id, including those
        // made by jdoNewInstance and by the static registration.
        jdoSetid(this, OidGenerator.getNewId());
    }

    public void setId(Long id)
    {
        // Once a state manager is attached and the flags are not READ_WRITE_OK, the new id is
        // handed to sm.setObjectField instead of being assigned.
        jdoSetid(this, id);
    }

    public Long getId()
    {
        return jdoGetid(this);	
    }
	
	public void setDescripcion(String descripcion)
    {
        jdoSetdescripcion(this, descripcion);
    }

    public String getDescripcion()
    {
        return jdoGetdescripcion(this);
    }

    public final void jdoReplaceFlags()
    {
        // The attached manager chooses the new flag value; with none attached the flags stay as
        // they are, so the getters keep reading fields directly.
        if(jdoStateManager != null)
            jdoFlags = jdoStateManager.replacingFlags(this);
    }

    public final boolean jdoIsPersistent()
    {
        // Each lifecycle query here and below answers false, or null for the identity and manager
        // lookups, while no state manager is attached.
        if(jdoStateManager != null)
            return jdoStateManager.isPersistent(this);
        else
            return false;
    }

    public final boolean jdoIsTransactional()
    {
        if(jdoStateManager != null)
            return jdoStateManager.isTransactional(this);
        else
            return false;
    }

    public final boolean jdoIsNew()
    {
        if(jdoStateManager != null)
            return jdoStateManager.isNew(this);
        else
            return false;
    }

    public final boolean jdoIsDeleted()
    {
        if(jdoStateManager != null)
            return jdoStateManager.isDeleted(this);
        else
            return false;
    }

    public final boolean jdoIsDirty()
    {
        if(jdoStateManager != null)
            return jdoStateManager.isDirty(this);
        else
            return false;
    }

    public final void jdoMakeDirty(String s)
    {
        if(jdoStateManager != null)
            jdoStateManager.makeDirty(this, s);
    }

    protected final void jdoPreSerialize()
    {
        if(jdoStateManager != null)
            jdoStateManager.preSerialize(this);
    }

    public final PersistenceManager jdoGetPersistenceManager()
    {
        if(jdoStateManager != null)
            return jdoStateManager.getPersistenceManager(this);
        else
            return null;
    }

    public final Object jdoGetObjectId()
    {
        if(jdoStateManager != null)
            return jdoStateManager.getObjectId(this);
        else
            return null;
    }

    public final Object jdoGetTransactionalObjectId()
    {
        if(jdoStateManager != null)
            return jdoStateManager.getTransactionalObjectId(this);
        else
            return null;
    }

    public final synchronized void jdoReplaceStateManager(StateManager sm)
    {
        if(jdoStateManager != null)
        {
            // An existing manager decides whether to hand over to sm; its answer becomes the new
            // manager.
            jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
            return;
        } else
        {
            // A first attachment must pass JDOImplHelper's authorization check before the manager
            // is stored.
            JDOImplHelper.checkAuthorizedStateManager(sm);
            jdoStateManager = sm;
            // LOAD_REQUIRED is above READ_WRITE_OK, so the getters stop taking the direct path and
            // ask the manager whether each field is loaded.
            jdoFlags = LOAD_REQUIRED;
            return;
        }
    }

    public final void jdoProvideFields(int fieldNumbers[])
    {
        // A null array is rejected, an empty one does nothing, and an invalid number throws after
        // the earlier numbers have already been handled.
        if(fieldNumbers == null)
            throw new IllegalArgumentException("arg1");
        for(int i = 0; i < fieldNumbers.length; i++)
            jdoProvideField(fieldNumbers[i]);

    }

    public final void jdoReplaceFields(int fieldNumbers[])
    {
        if(fieldNumbers == null)
            throw new IllegalArgumentException("arg1");
        for(int i = 0; i < fieldNumbers.length; i++)
            jdoReplaceField(fieldNumbers[i]);

    }

    /**
     * Turns the checked ClassNotFoundException into an Error so the call can run inside static
     * field initializers.
     */
    protected static final Class sunjdo$classForName$(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    protected static int jdoGetManagedFieldCount()
    {
        // Two own fields plus zero inherited fields gives 2.
        return 2 + jdoInheritedFieldCount;
    }

    public PersistenceCapable jdoNewInstance(StateManager sm)
    {
        // The constructor runs first and assigns a new id. The manager is then set directly,
        // bypassing the authorization check in jdoReplaceStateManager.
        Area instance = new Area();
        instance.jdoFlags = LOAD_REQUIRED;
        instance.jdoStateManager = sm;
        return instance;
    }

    public PersistenceCapable jdoNewInstance(StateManager sm, Object obj)
    {
        Area instance = new Area();
        instance.jdoCopyKeyFieldsFromObjectId(obj);
        instance.jdoFlags = LOAD_REQUIRED;
        instance.jdoStateManager = sm;
        return instance;
    }

    /**
     * Subtracting jdoInheritedFieldCount turns an absolute number into this class's case. For
     * example, i = 1 gives case 1 and sends id to sm.providedObjectField, while i = 2 reaches
     * default and throws IllegalArgumentException.
     */
    public void jdoProvideField(int i)
    {
        StateManager sm = jdoStateManager;
        switch(i - jdoInheritedFieldCount)
        {
        case 0:
            if(sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            else
                sm.providedStringField(this, i, descripcion);
            break;

        case 1:
            if(sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            else
                sm.providedObjectField(this, i, id);
            break;

        default:
            throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * The reverse of jdoProvideField: the manager supplies the value, and id is cast to Long.
     */
    public void jdoReplaceField(int i)
    {
        StateManager sm = jdoStateManager;
        switch(i - jdoInheritedFieldCount)
        {
        case 0:
            if(sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            else
                descripcion = sm.replacingStringField(this, i);
            break;

        case 1:
            if(sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            else
                id = (Long)sm.replacingObjectField(this, i);
            break;

        default:
            throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Copies raw fields without consulting any manager. A null other is reported only for a valid
     * field number; an unknown number throws either way.
     */
    protected final void jdoCopyField(Area other, int i)
    {
        switch(i - jdoInheritedFieldCount)
        {
        case 0:
            if(other == null)
                throw new IllegalArgumentException("arg1");
            else
                descripcion = other.descripcion;
            break;

        case 1:
            if(other == null)
                throw new IllegalArgumentException("arg1");
            else
                id = other.id;
            break;

        default:
            throw new IllegalArgumentException("arg2");
        }
    }

    public void jdoCopyFields(Object obj, int fieldNumbers[])
    {
        if(jdoStateManager == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        if(!(obj instanceof Area))
            throw new IllegalArgumentException("arg1");
        if(fieldNumbers == null)
            throw new IllegalArgumentException("arg2");
        Area other = (Area)obj;
        // Both objects must share the same state manager, compared by identity.
        if(other.jdoStateManager != jdoStateManager)
            throw new IllegalArgumentException("arg1.jdoStateManager");
        for(int i = 0; i < fieldNumbers.length; i++)
            jdoCopyField(other, fieldNumbers[i]);

    }

    public Object jdoNewObjectIdInstance()
    {
        return null;
    }

    public Object jdoNewObjectIdInstance(String s)
    {
        return null;
    }

    public void jdoCopyKeyFieldsToObjectId(Object obj)
    {
    }

    protected void jdoCopyKeyFieldsFromObjectId(Object obj)
    {
    }

    public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fs, Object obj)
    {
    }

    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fc, Object obj)
    {
    }

    private static final String jdoGetdescripcion(Area pc)
    {
        // READ_OK and READ_WRITE_OK both sit at or below READ_WRITE_OK, so either permits a direct
        // read.
        if(pc.jdoFlags <= READ_WRITE_OK)
            return pc.descripcion;
        StateManager sm = pc.jdoStateManager;
        if(sm == null)
            return pc.descripcion;
        // An unloaded field is fetched from the manager, which is given the current value.
        if(sm.isLoaded(pc, jdoInheritedFieldCount + 0))
            return pc.descripcion;
        else
            return sm.getStringField(pc, jdoInheritedFieldCount + 0, pc.descripcion);
    }

    private static final void jdoSetdescripcion(Area pc, String descripcion)
    {
        // Only exactly READ_WRITE_OK allows a direct write. Under READ_OK, reads are direct but
        // writes still go through the manager.
        if(pc.jdoFlags == READ_WRITE_OK)
        {
            pc.descripcion = descripcion;
            return;
        }
        StateManager sm = pc.jdoStateManager;
        if(sm == null)
        {
            pc.descripcion = descripcion;
            return;
        }
        else
        {
            // The manager receives both the old and the new value.
            sm.setStringField(pc, jdoInheritedFieldCount + 0, pc.descripcion, descripcion);
            return;
        }
    }

    private static final Long jdoGetid(Area pc)
    {
        // Same flag rules as jdoGetdescripcion, applied to field number 1.
        if(pc.jdoFlags <= READ_WRITE_OK)
            return pc.id;
        StateManager sm = pc.jdoStateManager;
        if(sm == null)
            return pc.id;
        if(sm.isLoaded(pc, jdoInheritedFieldCount + 1))
            return pc.id;
        else
            return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.id);
    }

    private static final void jdoSetid(Area pc, Long id)
    {
        if(pc.jdoFlags == READ_WRITE_OK)
        {
            pc.id = id;
            return;
        }
        StateManager sm = pc.jdoStateManager;
        if(sm == null)
        {
            pc.id = id;
            return;
        }
        else
        {
            sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.id, id);
            return;
        }
    }

    /**
     * Zero because jdoPersistenceCapableSuperclass is null, so numbering starts at 0.
     */
    private static final int jdoInheritedFieldCount = 0;
    /**
     * The order fixes the field numbers and must match the switch cases and jdoFieldTypes.
     */
    private static final String jdoFieldNames[] = {
        "descripcion", "id"
    };
    private static final Class jdoFieldTypes[] = {
        sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.Long")
    };
    private static final byte jdoFieldFlags[] = {
        21, 21
    };
    private static final Class jdoPersistenceCapableSuperclass = null;
    /**
     * Being transient, a deserialized copy starts with no manager and zero flags.
     */
    protected transient StateManager jdoStateManager;
    protected transient byte jdoFlags;

    // Registers the persistent field metadata of this class with the JDO implementation
    static 
    {
        // Building the registered instance runs the constructor, so loading the class consumes one
        // id from OidGenerator.
        JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Area"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Area());
    }
}
