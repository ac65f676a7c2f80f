/*
 * AulaHerramienta links an Aula to a TipoRecurso under its own Long id, as a persistent object
 * implementing JDO PersistenceCapable. Public accessors go through private static helpers that
 * either use the fields directly or delegate to an attached StateManager. For aula and
 * tipoRecurso, the helpers ignore jdoFlags and always go through the manager once one is attached;
 * only id uses the flag shortcut. Field numbers follow the order of jdoFieldNames (aula 0, id 1,
 * tipoRecurso 2) and drive jdoProvideField, jdoReplaceField and jdoCopyField. A static initializer
 * registers the metadata with JDOImplHelper when the class loads.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class AulaHerramienta
    implements ClaseDominio, PersistenceCapable {
	
    /**
     * Field number 1; assigned from OidGenerator by the constructor.
     */
    private Long id;	
    /**
     * Field number 0; persistent reference to an Aula.
     */
    private Aula aula;
    /**
     * Field number 2; persistent reference to a TipoRecurso.
     */
    private TipoRecurso tipoRecurso;

    public AulaHerramienta()
    {
        // No manager is attached yet, so these two calls simply store null, matching the default
        // value. The id is then drawn fresh for every instance, including those from
        // jdoNewInstance and the static registration.
        jdoSetaula(this, null);
        jdoSettipoRecurso(this, null);
        jdoSetid(this, OidGenerator.getNewId());
    }

    public void setId(Long id)
    {
        jdoSetid(this, id);
    }

    public Long getId()
    {
        return jdoGetid(this);	
    }
	
	public void setAula(Aula aula)
    {
        // With a manager attached, this always calls sm.setObjectField, whatever jdoFlags holds.
        jdoSetaula(this, aula);
    }

    public Aula getAula()
    {
        return jdoGetaula(this);
    }
	
	public TipoRecurso getTipoRecurso()
    {
        return jdoGettipoRecurso(this);
    }

    public void setTipoRecurso(TipoRecurso tipoRecurso)
    {
        jdoSettipoRecurso(this, tipoRecurso);
    }

    public final void jdoReplaceFlags()
    {
        // Lets the attached manager choose the flags; without one they stay unchanged.
        if(jdoStateManager != null)
            jdoFlags = jdoStateManager.replacingFlags(this);
    }

    public final boolean jdoIsPersistent()
    {
        // This and the following lifecycle queries answer false, or null for the manager and
        // identity lookups, while detached.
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
            // An existing manager decides whether sm may replace it, and its answer is stored.
            jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
            return;
        } else
        {
            // A first attachment is checked through JDOImplHelper before the manager is stored.
            JDOImplHelper.checkAuthorizedStateManager(sm);
            jdoStateManager = sm;
            // LOAD_REQUIRED makes jdoGetid consult the manager. The aula and tipoRecurso helpers
            // consult it regardless of flags.
            jdoFlags = LOAD_REQUIRED;
            return;
        }
    }

    public final void jdoProvideFields(int fieldNumbers[])
    {
        // Null is rejected and an empty array does nothing. The numbers are handled one by one, so
        // an invalid entry throws after the earlier ones are done.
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
     * Wraps ClassNotFoundException in an Error so the call can run inside static field
     * initializers.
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
        // Three own fields plus zero inherited fields gives 3.
        return 3 + jdoInheritedFieldCount;
    }

    public PersistenceCapable jdoNewInstance(StateManager sm)
    {
        // The constructor draws a new id before the manager is attached directly, bypassing the
        // authorization step in jdoReplaceStateManager.
        AulaHerramienta instance = new AulaHerramienta();
        instance.jdoFlags = LOAD_REQUIRED;
        instance.jdoStateManager = sm;
        return instance;
    }

    public PersistenceCapable jdoNewInstance(StateManager sm, Object obj)
    {
        AulaHerramienta instance = new AulaHerramienta();
        instance.jdoCopyKeyFieldsFromObjectId(obj);        
        instance.jdoFlags = LOAD_REQUIRED;
        instance.jdoStateManager = sm;        
        return instance;
    }

    /**
     * For example, i = 2 minus zero inherited fields selects case 2 and provides tipoRecurso,
     * while i = 3 reaches default and throws IllegalArgumentException. Every valid case needs an
     * attached manager.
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
                sm.providedObjectField(this, i, aula);
            break;

        case 1:
            if(sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            else
                sm.providedObjectField(this, i, id);
            break;

        case 2:
            if(sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            else
                sm.providedObjectField(this, i, tipoRecurso);
            break;

        default:
            throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Values returned by the manager are cast to the declared types, so a value of another type
     * would raise ClassCastException.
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
                aula = (Aula)sm.replacingObjectField(this, i);
            break;

        case 1:
            if(sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            else
                id = (Long)sm.replacingObjectField(this, i);
            break;

        case 2:
            if(sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            else
                tipoRecurso = (TipoRecurso)sm.replacingObjectField(this, i);
            break;

        default:
            throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Copies raw references without the manager. A null other is reported only for valid field
     * numbers.
     */
    protected final void jdoCopyField(AulaHerramienta other, int i)
    {
        switch(i - jdoInheritedFieldCount)
        {
        case 0:
            if(other == null)
                throw new IllegalArgumentException("arg1");
            else
                aula = other.aula;
            break;

        case 1:
            if(other == null)
                throw new IllegalArgumentException("arg1");
            else
                id = other.id;
            break;

        case 2:
            if(other == null)
                throw new IllegalArgumentException("arg1");
            else
                tipoRecurso = other.tipoRecurso;
            break;

        default:
            throw new IllegalArgumentException("arg2");
        }
    }

    public void jdoCopyFields(Object obj, int fieldNumbers[])
    {
        if(jdoStateManager == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        if(!(obj instanceof AulaHerramienta))
            throw new IllegalArgumentException("arg1");
        if(fieldNumbers == null)
            throw new IllegalArgumentException("arg2");
        AulaHerramienta other = (AulaHerramienta)obj;
        // The source must be attached to the very same manager instance.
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

    /**
     * Unlike jdoGetid, this checks no flags: with a manager attached, every read asks isLoaded and
     * fetches unloaded values through getObjectField.
     */
    private static final Aula jdoGetaula(AulaHerramienta pc)
    {
        StateManager sm = pc.jdoStateManager;
        if(sm == null)
            return pc.aula;
        if(sm.isLoaded(pc, jdoInheritedFieldCount + 0))
            return pc.aula;
        else
            return (Aula)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.aula);
    }

    /**
     * With a manager attached, every write goes to setObjectField with the old and new references.
     */
    private static final void jdoSetaula(AulaHerramienta pc, Aula aula)
    {
        StateManager sm = pc.jdoStateManager;
        if(sm == null)
        {
            pc.aula = aula;
            return;
        }
        else
        {
            sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.aula, aula);
            return;
        }
    }

    private static final Long jdoGetid(AulaHerramienta pc)
    {
        // READ_OK and READ_WRITE_OK both allow reading the field directly.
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

    private static final void jdoSetid(AulaHerramienta pc, Long id)
    {
        // Only exactly READ_WRITE_OK writes directly; any other flag value with a manager attached
        // delegates.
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
     * Same flag-free path as jdoGetaula, for field number 2.
     */
    private static final TipoRecurso jdoGettipoRecurso(AulaHerramienta pc)
    {
        StateManager sm = pc.jdoStateManager;
        if(sm == null)
            return pc.tipoRecurso;
        if(sm.isLoaded(pc, jdoInheritedFieldCount + 2))
            return pc.tipoRecurso;
        else
            return (TipoRecurso)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.tipoRecurso);
    }

    /**
     * Same delegation as jdoSetaula, for field number 2.
     */
    private static final void jdoSettipoRecurso(AulaHerramienta pc, TipoRecurso tipoRecurso)
    {
        StateManager sm = pc.jdoStateManager;
        if(sm == null)
        {
            pc.tipoRecurso = tipoRecurso;
            return;
        }
        else
        {
            sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.tipoRecurso, tipoRecurso);
            return;
        }
    }

    /**
     * Zero because jdoPersistenceCapableSuperclass is null.
     */
    private static final int jdoInheritedFieldCount = 0;
    /**
     * This order fixes the field numbers and must agree with the switch cases and jdoFieldTypes.
     */
    private static final String jdoFieldNames[] = {
        "aula", "id", "tipoRecurso"
    };
    /**
     * Each type is resolved when the class loads; a missing class raises NoClassDefFoundError
     * during static initialization.
     */
    private static final Class jdoFieldTypes[] = {
        sunjdo$classForName$("persistencia.dominio.Aula"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("persistencia.dominio.TipoRecurso")
    };
    /**
     * One entry per field name, passed unchanged to registerClass.
     */
    private static final byte jdoFieldFlags[] = {
        26, 21, 26
    };
    private static final Class jdoPersistenceCapableSuperclass = null;
    /**
     * Transient, so a deserialized copy starts detached with zero flags.
     */
    protected transient StateManager jdoStateManager;
    protected transient byte jdoFlags;

    // Registers the persistent field metadata of this class with the JDO implementation
    static 
    {
        // Building the registered instance runs the constructor, which consumes one id from
        // OidGenerator at class load.
        JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.AulaHerramienta"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new AulaHerramienta());
    }
}
