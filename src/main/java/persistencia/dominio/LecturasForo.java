package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Persistent record pairing a Participante with a Foro and a Timestamp. All field access goes
 * through the static jdoGet/jdoSet helpers so that, once a StateManager is attached, reads can be
 * lazily loaded and writes reported as dirty.
 */
public class LecturasForo
implements ClaseDominio, PersistenceCapable
{
    private Long id;
    private Participante participante;
    private Foro foro;
    private Timestamp fechaHora;

    /**
     * Every field goes through its setter. No StateManager is attached yet, so these calls only
     * assign the backing fields. The id comes from OidGenerator on every construction, including
     * the instances built in jdoNewInstance.
     */
    public LecturasForo()
    {
        jdoSetparticipante(this, null);
        jdoSetforo(this, null);
        jdoSetfechaHora(this, null);
        jdoSetid(this, OidGenerator.getNewId());

    }

    public Long getId() {
        return jdoGetid(this); }

    public void setId(Long id) {
        jdoSetid(this, id);
    }

    public void setParticipante(Participante participante) {
        jdoSetparticipante(this, participante); }

    public Participante getParticipante() {
        return jdoGetparticipante(this); }

    public void setForo(Foro foro) {
        jdoSetforo(this, foro); }

    public Foro getForo() {
        return jdoGetforo(this); }

    public void setFechaHora(Timestamp fhDeLectura) {
        jdoSetfechaHora(this, fhDeLectura); }

    public Timestamp getFechaHora() {
        return jdoGetfechaHora(this); }

    protected transient StateManager jdoStateManager;
    protected transient byte jdoFlags;

    public final void jdoReplaceFlags() {
        StateManager localStateManager = this.jdoStateManager;
        if (localStateManager != null) {
            this.jdoFlags = localStateManager.replacingFlags(this);
        }
    }

    public final boolean jdoIsPersistent()
    {
        StateManager localStateManager = this.jdoStateManager;
        return localStateManager != null ? localStateManager.isPersistent(this) : false;
    }

    public final boolean jdoIsTransactional()
    {
        StateManager localStateManager = this.jdoStateManager;
        return localStateManager != null ? localStateManager.isTransactional(this) : false;
    }

    public final boolean jdoIsNew()
    {
        StateManager localStateManager = this.jdoStateManager;
        return localStateManager != null ? localStateManager.isNew(this) : false;
    }

    public final boolean jdoIsDeleted()
    {
        StateManager localStateManager = this.jdoStateManager;
        return localStateManager != null ? localStateManager.isDeleted(this) : false;
    }

    public final boolean jdoIsDirty()
    {
        StateManager localStateManager = this.jdoStateManager;
        return localStateManager != null ? localStateManager.isDirty(this) : false;
    }

    public final void jdoMakeDirty(String paramString)
    {
        StateManager localStateManager = this.jdoStateManager;
        if (localStateManager != null)
            localStateManager.makeDirty(this, paramString);
    }

    public final PersistenceManager jdoGetPersistenceManager()
    {
        StateManager localStateManager = this.jdoStateManager;
        return localStateManager != null ? localStateManager.getPersistenceManager(this) : null;
    }

    public final Object jdoGetObjectId() {
        StateManager localStateManager = this.jdoStateManager;
        return localStateManager != null ? localStateManager.getObjectId(this) : null;
    }

    public final Object jdoGetTransactionalObjectId() {
        StateManager localStateManager = this.jdoStateManager;
        return localStateManager != null ? localStateManager.getTransactionalObjectId(this) : null;
    }

    protected final void jdoPreSerialize()
    {
        StateManager localStateManager = this.jdoStateManager;
        if (localStateManager != null)
            localStateManager.preSerialize(this);
    }

    /**
     * When no StateManager is attached yet, the new one must pass the JDOImplHelper authorization
     * check, and jdoFlags becomes 1. When one is already attached, the current manager decides the
     * replacement and may keep itself. The method is synchronized so that two threads cannot
     * attach managers at the same time.
     */
    public final synchronized void jdoReplaceStateManager(StateManager paramStateManager)
    {
        StateManager localStateManager = this.jdoStateManager;
        if (localStateManager != null) {
            this.jdoStateManager = localStateManager.replacingStateManager(this, paramStateManager);
        } else {
            JDOImplHelper.checkAuthorizedStateManager(paramStateManager);
            this.jdoStateManager = paramStateManager;
            this.jdoFlags = 1;
        }
    }

    /**
     * A null array is rejected. An empty array does nothing. Each index is handled by
     * jdoProvideField, so one bad index throws partway through, after the earlier fields have
     * already been provided.
     */
    public final void jdoProvideFields(int[] paramArrayOfInt)
    {
        if (paramArrayOfInt == null)
            throw new IllegalArgumentException("arg1");
        for (int i = 0; i < paramArrayOfInt.length; i++)
        	jdoProvideField(paramArrayOfInt[i]);
    }

    public final void jdoReplaceFields(int[] paramArrayOfInt) {
        if (paramArrayOfInt == null)
            throw new IllegalArgumentException("arg1");
        for (int i = 0; i < paramArrayOfInt.length; i++)
        	jdoReplaceField(paramArrayOfInt[i]);
    }

    /**
     * Turns the checked ClassNotFoundException into an error so it can be used in static
     * initializers.
     */
    protected static final Class sunjdo$classForName$(String paramString)
    {
        try {
            return Class.forName(paramString);
        } catch (ClassNotFoundException localClassNotFoundException) {
            throw new NoClassDefFoundError(localClassNotFoundException.getMessage()); }
    }

    /**
     * Field numbers are positions in these parallel arrays, sorted by name: 0 fechaHora, 1 foro, 2
     * id, 3 participante. The switch cases and the constants used in the jdoGet/jdoSet helpers
     * depend on this order, so adding or renaming a field means renumbering all of them together.
     */
    private static final String[] jdoFieldNames = { "fechaHora", "foro", "id", "participante" };
    private static final Class[] jdoFieldTypes = { sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("persistencia.dominio.Foro"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("persistencia.dominio.Participante") };
    /**
     * One flag byte per field, in the same order as jdoFieldNames. fechaHora and id share one
     * value, and foro and participante share another. That split matches the two styles of
     * accessor below: only fechaHora and id check jdoFlags before consulting the StateManager.
     */
    private static final byte[] jdoFieldFlags = { 21, 26, 21, 26 };
    private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

    static
    {
        // This registration runs when the class loads and builds a throwaway instance. That
        // instance's constructor also calls OidGenerator.getNewId(), so OidGenerator must be
        // usable before this class is first touched.
        JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.LecturasForo"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new LecturasForo());
    }

    protected static int jdoGetManagedFieldCount() {
        // The 4 must equal the length of jdoFieldNames.
        return 4 + jdoInheritedFieldCount;
    }

    /**
     * The StateManager and jdoFlags are assigned directly rather than through
     * jdoReplaceStateManager, so the authorization check does not happen here.
     */
    public PersistenceCapable jdoNewInstance(StateManager paramStateManager)
    {
        LecturasForo localLecturasForo = new LecturasForo();
        localLecturasForo.jdoFlags = 1;
        localLecturasForo.jdoStateManager = paramStateManager;
        return localLecturasForo;
    }

    public PersistenceCapable jdoNewInstance(StateManager paramStateManager, Object paramObject)
    {
        LecturasForo localLecturasForo = new LecturasForo();
        // The key-copy methods below have empty bodies, so the object id argument has no effect on
        // the new instance.
        localLecturasForo.jdoCopyKeyFieldsFromObjectId(paramObject);
        localLecturasForo.jdoFlags = 1;
        localLecturasForo.jdoStateManager = paramStateManager;
        return localLecturasForo;
    }

    /**
     * Sends the current value of one field to the StateManager. The field number is offset by
     * jdoInheritedFieldCount, which is 0 here. It throws IllegalStateException when no
     * StateManager is attached and IllegalArgumentException for numbers outside 0..3.
     */
    public void jdoProvideField(int paramInt)
    {
        StateManager localStateManager = this.jdoStateManager;
        switch (paramInt - jdoInheritedFieldCount)
        {
        case 0:
            if (localStateManager == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            localStateManager.providedObjectField(this, paramInt, this.fechaHora);
            break;
        case 1:
            if (localStateManager == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            localStateManager.providedObjectField(this, paramInt, this.foro);
            break;
        case 2:
            if (localStateManager == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            localStateManager.providedObjectField(this, paramInt, this.id);
            break;
        case 3:
            if (localStateManager == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            localStateManager.providedObjectField(this, paramInt, this.participante);
            break;
        default:
            throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Reads one field's value from the StateManager and assigns it straight to the backing field,
     * without going through the setters, so no dirty marking happens here.
     */
    public void jdoReplaceField(int paramInt)
    {
        StateManager localStateManager = this.jdoStateManager;
        switch (paramInt - jdoInheritedFieldCount)
        {
        case 0:
            if (localStateManager == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.fechaHora = ((Timestamp)localStateManager.replacingObjectField(this, paramInt));
            break;
        case 1:
            if (localStateManager == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.foro = ((Foro)localStateManager.replacingObjectField(this, paramInt));
            break;
        case 2:
            if (localStateManager == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.id = ((Long)localStateManager.replacingObjectField(this, paramInt));
            break;
        case 3:
            if (localStateManager == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.participante = ((Participante)localStateManager.replacingObjectField(this, paramInt));
            break;
        default:
            throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Copies one field from another instance by reference; the referenced Foro, Participante and
     * Timestamp objects are shared. A null source is reported only once the field number is
     * matched, so an invalid number fails first with "arg2".
     */
    protected final void jdoCopyField(LecturasForo paramLecturasForo, int paramInt)
    {
        switch (paramInt - jdoInheritedFieldCount)
        {
        case 0:
            if (paramLecturasForo == null)
                throw new IllegalArgumentException("arg1");
            this.fechaHora = paramLecturasForo.fechaHora;
            break;
        case 1:
            if (paramLecturasForo == null)
                throw new IllegalArgumentException("arg1");
            this.foro = paramLecturasForo.foro;
            break;
        case 2:
            if (paramLecturasForo == null)
                throw new IllegalArgumentException("arg1");
            this.id = paramLecturasForo.id;
            break;
        case 3:
            if (paramLecturasForo == null)
                throw new IllegalArgumentException("arg1");
            this.participante = paramLecturasForo.participante;
            break;
        default:
            throw new IllegalArgumentException("arg2");
        }
    }

    /**
     * The checks run in this order: this instance must have a StateManager, the source must be a
     * LecturasForo, the index array must be non-null, and both objects must share the same
     * StateManager. Only then are any fields copied.
     */
    public void jdoCopyFields(Object paramObject, int[] paramArrayOfInt)
    {
        if (this.jdoStateManager == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        if (!(paramObject instanceof LecturasForo))
            throw new IllegalArgumentException("arg1");
        if (paramArrayOfInt == null)
            throw new IllegalArgumentException("arg2");
        LecturasForo localLecturasForo = (LecturasForo)paramObject;
        if (localLecturasForo.jdoStateManager != this.jdoStateManager)
            throw new IllegalArgumentException("arg1.jdoStateManager");
        for (int i = 0; i < paramArrayOfInt.length; i++)
            jdoCopyField(localLecturasForo, paramArrayOfInt[i]);
    }

    /**
     * Returns null, which means this class supplies no object-id class of its own.
     */
    public Object jdoNewObjectIdInstance()
    {
        return null;
    }

    public Object jdoNewObjectIdInstance(String paramString) {
        return null;
    }

    public void jdoCopyKeyFieldsToObjectId(Object paramObject)
    {
    }

    protected void jdoCopyKeyFieldsFromObjectId(Object paramObject)
    {
    }

    public void jdoCopyKeyFieldsToObjectId(ObjectIdFieldSupplier paramObjectIdFieldSupplier, Object paramObject)
    {
    }

    public void jdoCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer paramObjectIdFieldConsumer, Object paramObject)
    {
    }

    private static final Timestamp jdoGetfechaHora(LecturasForo paramLecturasForo)
    {
        // A value of 0 or less in jdoFlags means the field can be read directly without asking the
        // StateManager. Only a positive value, such as the 1 set when a StateManager is attached,
        // leads on to the loaded check.
        if (paramLecturasForo.jdoFlags <= 0) {
            return paramLecturasForo.fechaHora;
        }
        StateManager localStateManager = paramLecturasForo.jdoStateManager;
        if (localStateManager == null) {
            return paramLecturasForo.fechaHora;
        }
        if (localStateManager.isLoaded(paramLecturasForo, jdoInheritedFieldCount + 0))
            return paramLecturasForo.fechaHora;
        return (Timestamp)localStateManager.getObjectField(paramLecturasForo, jdoInheritedFieldCount + 0, paramLecturasForo.fechaHora);
    }

    private static final void jdoSetfechaHora(LecturasForo paramLecturasForo, Timestamp paramTimestamp)
    {
        // This tests only for exactly 0. A negative flag value still goes on to the StateManager
        // path, unlike the <= 0 test in the getter.
        if (paramLecturasForo.jdoFlags == 0)
        {
            paramLecturasForo.fechaHora = paramTimestamp;
            return;
        }
        StateManager localStateManager = paramLecturasForo.jdoStateManager;
        if (localStateManager == null)
        {
            paramLecturasForo.fechaHora = paramTimestamp;
            return;
        }
        // The StateManager receives both the old and the new value and decides what to store. The
        // field itself is not assigned here.
        localStateManager.setObjectField(paramLecturasForo, jdoInheritedFieldCount + 0, paramLecturasForo.fechaHora, paramTimestamp);
    }

    private static final Foro jdoGetforo(LecturasForo paramLecturasForo)
    {
        // Unlike fechaHora and id, this field skips the jdoFlags check, so an attached
        // StateManager is always consulted.
        StateManager localStateManager = paramLecturasForo.jdoStateManager;
        if (localStateManager == null)
            return paramLecturasForo.foro;
        if (localStateManager.isLoaded(paramLecturasForo, jdoInheritedFieldCount + 1))
            return paramLecturasForo.foro;
        return (Foro)localStateManager.getObjectField(paramLecturasForo, jdoInheritedFieldCount + 1, paramLecturasForo.foro);
    }

    private static final void jdoSetforo(LecturasForo paramLecturasForo, Foro paramForo)
    {
        StateManager localStateManager = paramLecturasForo.jdoStateManager;
        if (localStateManager == null)
        {
            paramLecturasForo.foro = paramForo;
            return;
        }
        localStateManager.setObjectField(paramLecturasForo, jdoInheritedFieldCount + 1, paramLecturasForo.foro, paramForo);
    }

    private static final Long jdoGetid(LecturasForo paramLecturasForo)
    {
        if (paramLecturasForo.jdoFlags <= 0) {
            return paramLecturasForo.id;
        }
        StateManager localStateManager = paramLecturasForo.jdoStateManager;
        if (localStateManager == null) {
            return paramLecturasForo.id;
        }
        if (localStateManager.isLoaded(paramLecturasForo, jdoInheritedFieldCount + 2))
            return paramLecturasForo.id;
        return (Long)localStateManager.getObjectField(paramLecturasForo, jdoInheritedFieldCount + 2, paramLecturasForo.id);
    }

    private static final void jdoSetid(LecturasForo paramLecturasForo, Long paramLong)
    {
        if (paramLecturasForo.jdoFlags == 0)
        {
            paramLecturasForo.id = paramLong;
            return;
        }
        StateManager localStateManager = paramLecturasForo.jdoStateManager;
        if (localStateManager == null)
        {
            paramLecturasForo.id = paramLong;
            return;
        }
        localStateManager.setObjectField(paramLecturasForo, jdoInheritedFieldCount + 2, paramLecturasForo.id, paramLong);
    }

    private static final Participante jdoGetparticipante(LecturasForo paramLecturasForo)
    {
        StateManager localStateManager = paramLecturasForo.jdoStateManager;
        if (localStateManager == null)
            return paramLecturasForo.participante;
        if (localStateManager.isLoaded(paramLecturasForo, jdoInheritedFieldCount + 3))
            return paramLecturasForo.participante;
        return (Participante)localStateManager.getObjectField(paramLecturasForo, jdoInheritedFieldCount + 3, paramLecturasForo.participante);
    }

    private static final void jdoSetparticipante(LecturasForo paramLecturasForo, Participante paramParticipante)
    {
        StateManager localStateManager = paramLecturasForo.jdoStateManager;
        if (localStateManager == null)
        {
            paramLecturasForo.participante = paramParticipante;
            return;
        }
        localStateManager.setObjectField(paramLecturasForo, jdoInheritedFieldCount + 3, paramLecturasForo.participante, paramParticipante);
    }
}
