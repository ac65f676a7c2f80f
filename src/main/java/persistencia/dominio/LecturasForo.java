/*
 * Records that a participant read a forum at a given timestamp, as an object a JDO persistence
 * manager can store and reload. The public getters and setters never touch the fields directly.
 * They call the static jdoGet/jdoSet accessors, which use the field itself when no state manager
 * is attached and otherwise route through the attached StateManager so it can load lazily and
 * track changes. The state manager reaches fields by number (0 fechaHora, 1 foro, 2 id, 3
 * participante, the order of jdoFieldNames) and moves values in and out with jdoProvideField and
 * jdoReplaceField.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class LecturasForo
implements ClaseDominio, PersistenceCapable
{
    private Long id;
    private Participante participante;
    private Foro foro;
    private Timestamp fechaHora;

    /**
     * A new object has no state manager and jdoFlags at its default 0, which is READ_WRITE_OK, so
     * each jdoSet call here writes its field directly. Every construction takes a new id from
     * OidGenerator, including the prototype built in the static block and each jdoNewInstance
     * result.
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

    /**
     * Null while the object is transient; once set, the accessors and the jdoIs queries defer to
     * it. Being transient, it is not serialized with the object.
     */
    protected transient StateManager jdoStateManager;
    /**
     * The JDO flag tested by the fechaHora and id accessors; LOAD_REQUIRED forces their reads
     * through the state manager, and anything but READ_WRITE_OK forces their writes through it.
     */
    protected transient byte jdoFlags;

    public final void jdoReplaceFlags() {
        StateManager sm = this.jdoStateManager;
        if (sm != null) {
            this.jdoFlags = sm.replacingFlags(this);
        }
    }

    /**
     * Each jdoIs query reports false when no state manager is attached, as for a transient object.
     */
    public final boolean jdoIsPersistent()
    {
        StateManager sm = this.jdoStateManager;
        return sm != null ? sm.isPersistent(this) : false;
    }

    public final boolean jdoIsTransactional()
    {
        StateManager sm = this.jdoStateManager;
        return sm != null ? sm.isTransactional(this) : false;
    }

    public final boolean jdoIsNew()
    {
        StateManager sm = this.jdoStateManager;
        return sm != null ? sm.isNew(this) : false;
    }

    public final boolean jdoIsDeleted()
    {
        StateManager sm = this.jdoStateManager;
        return sm != null ? sm.isDeleted(this) : false;
    }

    public final boolean jdoIsDirty()
    {
        StateManager sm = this.jdoStateManager;
        return sm != null ? sm.isDirty(this) : false;
    }

    public final void jdoMakeDirty(String fieldName)
    {
        StateManager sm = this.jdoStateManager;
        if (sm != null)
            sm.makeDirty(this, fieldName);
    }

    /**
     * Returns null for a transient object, and the same holds for both object-id methods below.
     */
    public final PersistenceManager jdoGetPersistenceManager()
    {
        StateManager sm = this.jdoStateManager;
        return sm != null ? sm.getPersistenceManager(this) : null;
    }

    public final Object jdoGetObjectId() {
        StateManager sm = this.jdoStateManager;
        return sm != null ? sm.getObjectId(this) : null;
    }

    public final Object jdoGetTransactionalObjectId() {
        StateManager sm = this.jdoStateManager;
        return sm != null ? sm.getTransactionalObjectId(this) : null;
    }

    protected final void jdoPreSerialize()
    {
        StateManager sm = this.jdoStateManager;
        if (sm != null)
            sm.preSerialize(this);
    }

    /**
     * A state manager that is already attached decides what replaces it. A first attachment is
     * checked by JDOImplHelper for authorization, and the flag is set to LOAD_REQUIRED so later
     * reads of fechaHora and id consult the new manager.
     */
    public final synchronized void jdoReplaceStateManager(StateManager sm)
    {
        StateManager currentStateManager = this.jdoStateManager;
        if (currentStateManager != null) {
            this.jdoStateManager = currentStateManager.replacingStateManager(this, sm);
        } else {
            JDOImplHelper.checkAuthorizedStateManager(sm);
            this.jdoStateManager = sm;
            this.jdoFlags = LOAD_REQUIRED;
        }
    }

    /**
     * Sends each listed field to the state manager in array order; a null array is rejected, an
     * empty one does nothing.
     */
    public final void jdoProvideFields(int[] fieldNumbers)
    {
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg1");
        for (int i = 0; i < fieldNumbers.length; i++)
        	jdoProvideField(fieldNumbers[i]);
    }

    public final void jdoReplaceFields(int[] fieldNumbers) {
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg1");
        for (int i = 0; i < fieldNumbers.length; i++)
        	jdoReplaceField(fieldNumbers[i]);
    }

    /**
     * Turns a missing class into NoClassDefFoundError so the static initializers below can call it
     * without handling a checked exception.
     */
    protected static final Class sunjdo$classForName$(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage()); }
    }

    /**
     * The index into these parallel arrays is the field number used by every switch and every
     * accessor offset; the names are in alphabetical order. Reordering them means changing the
     * switch cases and the +0 to +3 offsets as well.
     */
    private static final String[] jdoFieldNames = { "fechaHora", "foro", "id", "participante" };
    private static final Class[] jdoFieldTypes = { sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("persistencia.dominio.Foro"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("persistencia.dominio.Participante") };
    private static final byte[] jdoFieldFlags = { 21, 26, 21, 26 };
    /**
     * No persistent superclass, so the inherited count is 0 and this class's field numbers start
     * at zero.
     */
    private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

    /**
     * Registers the field metadata and a prototype instance with JDOImplHelper when the class
     * loads, so the runtime can call jdoNewInstance on that prototype.
     */
    static
    {
        JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.LecturasForo"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new LecturasForo());
    }

    /**
     * 4 own fields plus 0 inherited gives 4.
     */
    protected static int jdoGetManagedFieldCount() {
        return 4 + jdoInheritedFieldCount;
    }

    /**
     * The flag and state manager are set after construction, so the constructor's jdoSet calls
     * still write directly; the result starts in LOAD_REQUIRED with its own generated id.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm)
    {
        LecturasForo instance = new LecturasForo();
        instance.jdoFlags = LOAD_REQUIRED;
        instance.jdoStateManager = sm;
        return instance;
    }

    /**
     * jdoCopyKeyFieldsFromObjectId has an empty body here, so oid leaves the instance unchanged
     * and id stays the value from the constructor.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm, Object oid)
    {
        LecturasForo instance = new LecturasForo();
        instance.jdoCopyKeyFieldsFromObjectId(oid);
        instance.jdoFlags = LOAD_REQUIRED;
        instance.jdoStateManager = sm;
        return instance;
    }

    /**
     * Reads the raw field, not the accessor, so no load is triggered, and hands it to the state
     * manager. Example: fieldNumber 2 minus 0 inherited selects case 2 and sends this.id. Numbers
     * outside 0 to 3 throw IllegalArgumentException; a missing state manager throws
     * IllegalStateException.
     */
    public void jdoProvideField(int fieldNumber)
    {
        StateManager sm = this.jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount)
        {
        case 0:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, fieldNumber, this.fechaHora);
            break;
        case 1:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, fieldNumber, this.foro);
            break;
        case 2:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, fieldNumber, this.id);
            break;
        case 3:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, fieldNumber, this.participante);
            break;
        default:
            throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Mirror of jdoProvideField: asks the state manager for the value and stores it straight into
     * the field, cast to the declared type, so a value of another class fails with
     * ClassCastException.
     */
    public void jdoReplaceField(int fieldNumber)
    {
        StateManager sm = this.jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount)
        {
        case 0:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.fechaHora = ((Timestamp)sm.replacingObjectField(this, fieldNumber));
            break;
        case 1:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.foro = ((Foro)sm.replacingObjectField(this, fieldNumber));
            break;
        case 2:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.id = ((Long)sm.replacingObjectField(this, fieldNumber));
            break;
        case 3:
            if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.participante = ((Participante)sm.replacingObjectField(this, fieldNumber));
            break;
        default:
            throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Copies the raw field from another instance without involving the state manager;
     * jdoCopyFields calls it only after its own checks.
     */
    protected final void jdoCopyField(LecturasForo other, int fieldNumber)
    {
        switch (fieldNumber - jdoInheritedFieldCount)
        {
        case 0:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.fechaHora = other.fechaHora;
            break;
        case 1:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.foro = other.foro;
            break;
        case 2:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.id = other.id;
            break;
        case 3:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.participante = other.participante;
            break;
        default:
            throw new IllegalArgumentException("arg2");
        }
    }

    /**
     * Both objects must share this state manager; a wrong-class, null-array or differently managed
     * argument is rejected before any field is copied.
     */
    public void jdoCopyFields(Object obj, int[] fieldNumbers)
    {
        if (this.jdoStateManager == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        if (!(obj instanceof LecturasForo))
            throw new IllegalArgumentException("arg1");
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg2");
        LecturasForo other = (LecturasForo)obj;
        if (other.jdoStateManager != this.jdoStateManager)
            throw new IllegalArgumentException("arg1.jdoStateManager");
        for (int i = 0; i < fieldNumbers.length; i++)
            jdoCopyField(other, fieldNumbers[i]);
    }

    public Object jdoNewObjectIdInstance()
    {
        return null;
    }

    public Object jdoNewObjectIdInstance(String key) {
        return null;
    }

    public void jdoCopyKeyFieldsToObjectId(Object oid)
    {
    }

    protected void jdoCopyKeyFieldsFromObjectId(Object oid)
    {
    }

    public void jdoCopyKeyFieldsToObjectId(ObjectIdFieldSupplier fs, Object oid)
    {
    }

    public void jdoCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer fc, Object oid)
    {
    }

    /**
     * Flag values at or below READ_WRITE_OK (READ_OK or READ_WRITE_OK) return the field as it is.
     * Under LOAD_REQUIRED the state manager is asked whether field 0 is loaded and, if not,
     * getObjectField supplies the value, given the current one.
     */
    private static final Timestamp jdoGetfechaHora(LecturasForo pc)
    {
        if (pc.jdoFlags <= READ_WRITE_OK) {
            return pc.fechaHora;
        }
        StateManager sm = pc.jdoStateManager;
        if (sm == null) {
            return pc.fechaHora;
        }
        if (sm.isLoaded(pc, jdoInheritedFieldCount + 0))
            return pc.fechaHora;
        return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.fechaHora);
    }

    /**
     * Writes directly only under READ_WRITE_OK or when transient; otherwise passes old and new
     * value to setObjectField, which then owns the assignment and can record the change.
     */
    private static final void jdoSetfechaHora(LecturasForo pc, Timestamp val)
    {
        if (pc.jdoFlags == READ_WRITE_OK)
        {
            pc.fechaHora = val;
            return;
        }
        StateManager sm = pc.jdoStateManager;
        if (sm == null)
        {
            pc.fechaHora = val;
            return;
        }
        sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.fechaHora, val);
    }

    /**
     * Unlike fechaHora and id, foro has no flag fast path: any attached state manager is asked
     * isLoaded for field 1 on every read.
     */
    private static final Foro jdoGetforo(LecturasForo pc)
    {
        StateManager sm = pc.jdoStateManager;
        if (sm == null)
            return pc.foro;
        if (sm.isLoaded(pc, jdoInheritedFieldCount + 1))
            return pc.foro;
        return (Foro)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.foro);
    }

    /**
     * With a state manager attached, the assignment is left entirely to setObjectField, whatever
     * the flag.
     */
    private static final void jdoSetforo(LecturasForo pc, Foro val)
    {
        StateManager sm = pc.jdoStateManager;
        if (sm == null)
        {
            pc.foro = val;
            return;
        }
        sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.foro, val);
    }

    /**
     * Same steps as jdoGetfechaHora for field 2. Example: after jdoReplaceStateManager sets
     * LOAD_REQUIRED, getId calls isLoaded(pc, 2); if that is false, the result comes from
     * getObjectField rather than pc.id.
     */
    private static final Long jdoGetid(LecturasForo pc)
    {
        if (pc.jdoFlags <= READ_WRITE_OK) {
            return pc.id;
        }
        StateManager sm = pc.jdoStateManager;
        if (sm == null) {
            return pc.id;
        }
        if (sm.isLoaded(pc, jdoInheritedFieldCount + 2))
            return pc.id;
        return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.id);
    }

    /**
     * The constructor uses this before any state manager exists, so the generated id lands
     * directly in the field.
     */
    private static final void jdoSetid(LecturasForo pc, Long val)
    {
        if (pc.jdoFlags == READ_WRITE_OK)
        {
            pc.id = val;
            return;
        }
        StateManager sm = pc.jdoStateManager;
        if (sm == null)
        {
            pc.id = val;
            return;
        }
        sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.id, val);
    }

    /**
     * Like jdoGetforo, consults any attached state manager on every read, here for field 3.
     */
    private static final Participante jdoGetparticipante(LecturasForo pc)
    {
        StateManager sm = pc.jdoStateManager;
        if (sm == null)
            return pc.participante;
        if (sm.isLoaded(pc, jdoInheritedFieldCount + 3))
            return pc.participante;
        return (Participante)sm.getObjectField(pc, jdoInheritedFieldCount + 3, pc.participante);
    }

    private static final void jdoSetparticipante(LecturasForo pc, Participante val)
    {
        StateManager sm = pc.jdoStateManager;
        if (sm == null)
        {
            pc.participante = val;
            return;
        }
        sm.setObjectField(pc, jdoInheritedFieldCount + 3, pc.participante, val);
    }
}
