/*
 * Holds one answer record that links a Persona, an Aula and a Pregunta under a Long id, and makes
 * it persistence-capable through the javax.jdo.spi contract. The public getters and setters go
 * through private static jdoGet/jdoSet helpers. These touch the fields directly while no
 * StateManager is attached and otherwise defer to that manager. The static initializer registers
 * field names, types and flags with JDOImplHelper, which fixes field numbers 0 to 3 as aula, id,
 * persona, pregunta. jdoProvideField, jdoReplaceField and jdoCopyField switch on those same
 * numbers, so the arrays and the switches must stay aligned.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;

import persistencia.OidGenerator;

public class Respuesta implements ClaseDominio, javax.jdo.spi.PersistenceCapable {

    /**
     * Field number 1, and the only field whose read and write helpers also test jdoFlags before
     * looking at the state manager.
     */
    private Long id;
    private Persona persona;
    private Aula aula;
    private Pregunta pregunta;

    /**
     * No state manager is attached during construction, so each helper writes its field directly;
     * the id comes from OidGenerator, and pregunta keeps its default null.
     */
    public Respuesta() {
        jdoSetpersona(this, null);
        jdoSetaula(this, null);
        jdoSetid(this, OidGenerator.getNewId());
    }

    /**
     * Goes through jdoSetid, so on a managed instance the state manager receives both the old and
     * the new id instead of the field being assigned here.
     */
    public void setId(Long id) {
        this.jdoSetid(this, id);
    }

    public Long getId() {
        return this.jdoGetid(this);
    }

    public void setPersona(Persona persona) {
        this.jdoSetpersona(this, persona);
    }

    public Persona getPersona() {
        return this.jdoGetpersona(this);
    }

    public void setAula(Aula aula) {
        this.jdoSetaula(this, aula);
    }

    public Aula getAula() {
        return this.jdoGetaula(this);
    }

    public void setPregunta(Pregunta pregunta) {
        this.jdoSetpregunta(this, pregunta);
    }

    public Pregunta getPregunta() {
        return jdoGetpregunta(this);
    }

    /**
     * These are filled once in the static initializer and handed to JDOImplHelper; index i of each
     * array describes field number jdoInheritedFieldCount + i.
     */
    private static final int jdoInheritedFieldCount;
    private static final String[] jdoFieldNames;
    private static final java.lang.Class[] jdoFieldTypes;
    private static final byte[] jdoFieldFlags;
    private static final java.lang.Class jdoPersistenceCapableSuperclass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
     * static initializers can call it without a try block; RespuestaConOpcion reuses it for its
     * own static fields.
     */
    protected static final java.lang.Class sunjdo$classForName$(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException exc) {
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }

    static {
        // Zero because Respuesta registers no persistence-capable superclass, so its own fields
        // start at number 0.
        jdoInheritedFieldCount = 0;
        // The names are in alphabetical order, giving aula 0, id 1, persona 2 and pregunta 3; the
        // types and flags arrays follow the same order.
        jdoFieldNames = new String[]{"aula", "id", "persona", "pregunta"};
        jdoFieldTypes = new java.lang.Class[]{sunjdo$classForName$("persistencia.dominio.Aula"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("persistencia.dominio.Persona"), sunjdo$classForName$("persistencia.dominio.Pregunta")};
        jdoFieldFlags = new byte[]{26, 21, 26, 26};
        jdoPersistenceCapableSuperclass = null;
        // Registration passes a fresh Respuesta, so class initialization runs the constructor
        // once, including its OidGenerator call.
        JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Respuesta"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Respuesta());
    }

    /**
     * Lets an attached manager set the flags that jdoGetid and jdoSetid consult; with no manager
     * the flags stay unchanged.
     */
    public final void jdoReplaceFlags() {
        javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            this.jdoFlags = stateManager.replacingFlags(this);
        }
    }

    /**
     * Like the other jdoIs queries below, this answers false when no manager is attached and
     * otherwise asks the manager.
     */
    public final boolean jdoIsPersistent() {
        javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            return stateManager.isPersistent(this);
        } else {
            return false;
        }
    }

    public final boolean jdoIsTransactional() {
        javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            return stateManager.isTransactional(this);
        } else {
            return false;
        }
    }

    public final boolean jdoIsNew() {
        javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            return stateManager.isNew(this);
        } else {
            return false;
        }
    }

    public final boolean jdoIsDeleted() {
        javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            return stateManager.isDeleted(this);
        } else {
            return false;
        }
    }

    public final boolean jdoIsDirty() {
        javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            return stateManager.isDirty(this);
        } else {
            return false;
        }
    }

    /**
     * Does nothing for an unmanaged instance, so no error signals the missing manager.
     */
    public final void jdoMakeDirty(java.lang.String fieldName) {
        javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            stateManager.makeDirty(this, fieldName);
        }
    }

    protected final void jdoPreSerialize() {
        javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            stateManager.preSerialize(this);
        }
    }

    /**
     * Returns null for an unmanaged instance; jdoGetObjectId and jdoGetTransactionalObjectId
     * follow the same rule.
     */
    public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
        javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            return stateManager.getPersistenceManager(this);
        } else {
            return null;
        }
    }

    public final java.lang.Object jdoGetObjectId() {
        javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            return stateManager.getObjectId(this);
        } else {
            return null;
        }
    }

    public final java.lang.Object jdoGetTransactionalObjectId() {
        javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            return stateManager.getTransactionalObjectId(this);
        } else {
            return null;
        }
    }

    /**
     * Transient, so Java serialization carries neither the manager nor the flags; a null manager
     * means the object is unmanaged, and every field helper tests for that first.
     */
    protected transient javax.jdo.spi.StateManager jdoStateManager;
    protected transient byte jdoFlags;

    /**
     * When a manager is already present, the current manager decides the replacement. Only the
     * first attach goes through JDOImplHelper's authorization check, after which LOAD_REQUIRED
     * forces jdoGetid past its fast path. The method is synchronized so two attaches cannot race
     * on the field.
     */
    public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager newStateManager) {
        javax.jdo.spi.StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            this.jdoStateManager = stateManager.replacingStateManager(this, newStateManager);
        } else {
            JDOImplHelper.checkAuthorizedStateManager(newStateManager);
            this.jdoStateManager = newStateManager;
            this.jdoFlags = LOAD_REQUIRED;
        }
    }

    /**
     * A null array is rejected and an empty one does nothing; each number goes to jdoProvideField,
     * which throws for numbers outside this class's range.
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
     * Mirror of jdoProvideFields that pulls values from the manager into the fields, with the same
     * null and empty handling.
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
     * Returns 4 here; RespuestaConOpcion stores this as its own inherited count, so its extra
     * field becomes number 4.
     */
    protected static int jdoGetManagedFieldCount() {
        return Respuesta.jdoInheritedFieldCount + 4;
    }

    /**
     * Builds through the normal constructor while no manager is attached, then marks LOAD_REQUIRED
     * and attaches the given manager without the authorization check used in
     * jdoReplaceStateManager.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager stateManager) {
        Respuesta respuesta = new Respuesta();
        respuesta.jdoFlags = LOAD_REQUIRED;
        respuesta.jdoStateManager = stateManager;
        return respuesta;
    }

    /**
     * jdoCopyKeyFieldsFromObjectId has an empty body, so the oid leaves every field as the
     * constructor set it.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager stateManager, java.lang.Object oid) {
        Respuesta respuesta = new Respuesta();
        respuesta.jdoCopyKeyFieldsFromObjectId(oid);
        respuesta.jdoFlags = LOAD_REQUIRED;
        respuesta.jdoStateManager = stateManager;
        return respuesta;
    }

    /**
     * No object-id class is defined, so both factories return null and the four key-copy methods
     * below have empty bodies.
     */
    public java.lang.Object jdoNewObjectIdInstance() {
        return null;
    }

    public java.lang.Object jdoNewObjectIdInstance(java.lang.String str) {
        return null;
    }

    public void jdoCopyKeyFieldsToObjectId(java.lang.Object oid) {
    }

    protected void jdoCopyKeyFieldsFromObjectId(java.lang.Object oid) {
    }

    public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier supplier, java.lang.Object oid) {
    }

    public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer consumer, java.lang.Object oid) {
    }

    /**
     * Subtracting jdoInheritedFieldCount (0 here) turns the global number into a local case; for
     * example, 2 selects persona. Each case hands the raw field value to the manager with no load
     * check. A number outside 0 to 3 throws IllegalArgumentException, which is also where a
     * subclass ends up for numbers that neither class owns.
     */
    public void jdoProvideField(int fieldNumber) {
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                jdoStateManager.providedObjectField(this, fieldNumber, aula);
                return;
            case 1:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                jdoStateManager.providedObjectField(this, fieldNumber, id);
                return;
            case 2:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                jdoStateManager.providedObjectField(this, fieldNumber, persona);
                return;
            case 3:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                jdoStateManager.providedObjectField(this, fieldNumber, pregunta);
                return;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Asks the manager for a value and stores it straight into the field, bypassing the jdoSet
     * helpers so no change is reported back; the cast throws ClassCastException if the manager
     * supplies the wrong type.
     */
    public void jdoReplaceField(int fieldNumber) {
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                aula = ((Aula) jdoStateManager.replacingObjectField(this, fieldNumber));
                return;
            case 1:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                id = ((Long) jdoStateManager.replacingObjectField(this, fieldNumber));
                return;
            case 2:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                persona = ((Persona) jdoStateManager.replacingObjectField(this, fieldNumber));
                return;
            case 3:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                pregunta = ((Pregunta) jdoStateManager.replacingObjectField(this, fieldNumber));
                return;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Copies the raw reference from other without involving the manager; other is null-checked
     * only inside a matched case, so an unknown number fails with arg2 even when other is null.
     */
    protected final void jdoCopyField(Respuesta other, int fieldNumber) {
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0:
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                aula = other.aula;
                return;
            case 1:
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                id = other.id;
                return;
            case 2:
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                persona = other.persona;
                return;
            case 3:
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                pregunta = other.pregunta;
                return;
            default:
                throw new IllegalArgumentException("arg2");
        }
    }

    /**
     * Both objects must be Respuesta instances sharing the same non-null manager; only then is
     * each listed field copied through jdoCopyField.
     */
    public void jdoCopyFields(java.lang.Object obj, int[] fieldNumbers) {
        if (jdoStateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
        }
        if (!(obj instanceof Respuesta)) {
            throw new IllegalArgumentException("arg1");
        }
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg2");
        }
        Respuesta other = (Respuesta) obj;
        if (other.jdoStateManager != this.jdoStateManager) {
            throw new IllegalArgumentException("arg1.jdoStateManager");
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            jdoCopyField(other, fieldNumbers[i]);
        }
    }

    /**
     * Reads the field directly when unmanaged or already loaded; otherwise the manager is asked
     * for the value and receives the current field as a default.
     */
    private static final Aula jdoGetaula(Respuesta respuesta) {
        if (respuesta.jdoStateManager == null) {
            return respuesta.aula;
        }
        if (respuesta.jdoStateManager.isLoaded(respuesta, jdoInheritedFieldCount + 0)) {
            return respuesta.aula;
        }
        return ((Aula) respuesta.jdoStateManager.getObjectField(respuesta, jdoInheritedFieldCount + 0, respuesta.aula));
    }

    /**
     * When managed, the field is not assigned here: the manager gets the old and new values and
     * handles storing and tracking the change.
     */
    private static final void jdoSetaula(Respuesta respuesta, Aula aula) {
        if (respuesta.jdoStateManager == null) {
            respuesta.aula = aula;
            return;
        }
        respuesta.jdoStateManager.setObjectField(respuesta, jdoInheritedFieldCount + 0, respuesta.aula, aula);
    }

    /**
     * A jdoFlags value at or below READ_WRITE_OK lets the field be read as is, skipping even the
     * manager check. Once jdoReplaceStateManager or jdoNewInstance sets LOAD_REQUIRED, the read
     * falls through to isLoaded.
     */
    private static final java.lang.Long jdoGetid(Respuesta respuesta) {
        if (respuesta.jdoFlags <= READ_WRITE_OK) {
            return respuesta.id;
        }
        if (respuesta.jdoStateManager == null) {
            return respuesta.id;
        }
        if (respuesta.jdoStateManager.isLoaded(respuesta, jdoInheritedFieldCount + 1)) {
            return respuesta.id;
        }
        return ((java.lang.Long) respuesta.jdoStateManager.getObjectField(respuesta, jdoInheritedFieldCount + 1, respuesta.id));
    }

    /**
     * Only the exact READ_WRITE_OK flag allows a direct write; with any other flag and a manager
     * attached, the change goes through setObjectField.
     */
    private static final void jdoSetid(Respuesta respuesta, java.lang.Long id) {
        if (respuesta.jdoFlags == READ_WRITE_OK) {
            respuesta.id = id;
            return;
        }
        if (respuesta.jdoStateManager == null) {
            respuesta.id = id;
            return;
        }
        respuesta.jdoStateManager.setObjectField(respuesta, jdoInheritedFieldCount + 1, respuesta.id, id);
    }

    /**
     * Same load check as jdoGetaula, applied to field number 2.
     */
    private static final Persona jdoGetpersona(Respuesta respuesta) {
        if (respuesta.jdoStateManager == null) {
            return respuesta.persona;
        }
        if (respuesta.jdoStateManager.isLoaded(respuesta, jdoInheritedFieldCount + 2)) {
            return respuesta.persona;
        }
        return ((Persona) respuesta.jdoStateManager.getObjectField(respuesta, jdoInheritedFieldCount + 2, respuesta.persona));
    }

    /**
     * Same routing as jdoSetaula, for field number 2.
     */
    private static final void jdoSetpersona(Respuesta respuesta, Persona persona) {
        if (respuesta.jdoStateManager == null) {
            respuesta.persona = persona;
            return;
        }
        respuesta.jdoStateManager.setObjectField(respuesta, jdoInheritedFieldCount + 2, respuesta.persona, persona);
    }

    /**
     * Same load check as jdoGetaula, applied to field number 3.
     */
    private static final Pregunta jdoGetpregunta(Respuesta respuesta) {
        if (respuesta.jdoStateManager == null) {
            return respuesta.pregunta;
        }
        if (respuesta.jdoStateManager.isLoaded(respuesta, jdoInheritedFieldCount + 3)) {
            return respuesta.pregunta;
        }
        return ((Pregunta) respuesta.jdoStateManager.getObjectField(respuesta, jdoInheritedFieldCount + 3, respuesta.pregunta));
    }

    /**
     * Same routing as jdoSetaula, for field number 3.
     */
    private static final void jdoSetpregunta(Respuesta respuesta, Pregunta pregunta) {
        if (respuesta.jdoStateManager == null) {
            respuesta.pregunta = pregunta;
            return;
        }
        respuesta.jdoStateManager.setObjectField(respuesta, jdoInheritedFieldCount + 3, respuesta.pregunta, pregunta);
    }
}
