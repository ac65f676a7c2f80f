/*
 * Persistent JDO entity that links an Aula to a TipoUsuario and stores an ordering number plus
 * singular and plural naming strings, with its persistence plumbing written out alongside plain
 * getters and setters. Each public accessor delegates to a private static jdoGet or jdoSet helper.
 * That helper either touches the field directly or routes the access through the attached
 * StateManager, which can load missing values and receives every change. Fields are identified by
 * numbers 0 to 5 in the alphabetical order of jdoFieldNames, and that numbering must stay
 * identical across the metadata arrays, the switch statements and the helpers. The static
 * initializer registers the metadata with JDOImplHelper; the runtime then attaches a manager
 * through jdoReplaceStateManager or jdoNewInstance and exchanges values through the provide and
 * replace callbacks.
 */
package persistencia.dominio;

import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class AulaTipoUsuario implements ClaseDominio, javax.jdo.spi.PersistenceCapable {

    /**
     * Zero because there is no persistence-capable superclass, so subtracting it leaves the field
     * number unchanged; for example, field 3 reaches case 3, nomenclaturaSingular.
     */
    private static final int jdoInheritedFieldCount = 0;

    /**
     * Field number 1; the constructor fills it from OidGenerator.
     */
    private java.lang.Long id;
    /**
     * Field number 0. Field numbers follow the alphabetical order of jdoFieldNames, not this
     * declaration order.
     */
    private persistencia.dominio.Aula aula;
    private String nomenclaturaSingular;
    private String nomenclaturaPlural;
    private Integer orden;
    private persistencia.dominio.TipoUsuario tipoUsuario;

    @SuppressWarnings("rawtypes")
    private static final Class[] jdoFieldTypes = {
            sunjdo$classForName$("persistencia.dominio.Aula"),
            sunjdo$classForName$("java.lang.Long"),
            sunjdo$classForName$("java.lang.String"),
            sunjdo$classForName$("java.lang.String"),
            sunjdo$classForName$("java.lang.Integer"),
            sunjdo$classForName$("persistencia.dominio.TipoUsuario")
    };


    private static final String[] jdoFieldNames = {"aula", "id", "nomenclaturaPlural", "nomenclaturaSingular", "orden", "tipoUsuario"};

    /**
     * Runs for every instance, including the prototype built in the static initializer and each
     * jdoNewInstance call, so each of them draws a fresh id. With no manager attached yet, the
     * jdoSet helpers write straight to the fields.
     */
    public AulaTipoUsuario() {
        jdoSetaula(this, null);
        jdoSettipoUsuario(this, null);

        // jdoFlags still holds its default 0, which equals READ_WRITE_OK, so jdoSetid assigns the
        // field without consulting a manager.
        jdoSetid(this, OidGenerator.getNewId());
    }

    /**
     * One entry per field number, in jdoFieldNames order; aula and tipoUsuario share one value,
     * and the other four fields share another.
     */
    private static final byte[] jdoFieldFlags = {26, 21, 21, 21, 21, 26};

    /**
     * Null while the instance is transient; once set, the jdoGet and jdoSet helpers and the
     * lifecycle queries delegate to it.
     */
    protected transient javax.jdo.spi.StateManager jdoStateManager;

    /**
     * The helpers compare this with READ_WRITE_OK: reads skip the manager at or below that value,
     * but writes skip it only at exactly that value. LOAD_REQUIRED is stored whenever a manager is
     * attached.
     */
    protected transient byte jdoFlags;

    /**
     * Lets the static arrays call Class.forName inside field initializers; a missing class is
     * rethrown as NoClassDefFoundError, which fails class initialization.
     */
    protected static final Class sunjdo$classForName$(String className) {
        Class clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return clazz;
    }

    /**
     * Must equal the length of jdoFieldNames, jdoFieldTypes and jdoFieldFlags.
     */
    protected static int jdoGetManagedFieldCount() {
        return 6;
    }

    private static final Class jdoPersistenceCapableSuperclass;

    // Registers the persistent field metadata with the JDO runtime
    static {
        // Null to match jdoInheritedFieldCount being zero.
        jdoPersistenceCapableSuperclass = null;
        // Static initializers run in textual order, so the three metadata arrays are already built
        // when this executes. The prototype instance runs the constructor, so loading the class
        // consumes one id from OidGenerator.
        javax.jdo.spi.JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.AulaTipoUsuario"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new AulaTipoUsuario());
    }

    /**
     * Goes through jdoSetid, so on a managed instance the new id is handed to the state manager
     * rather than written directly.
     */
    public void setId(java.lang.Long id) {
        jdoSetid(this, id);
    }

    public java.lang.Long getId() {
        return jdoGetid(this);
    }

    public void setAula(persistencia.dominio.Aula aula) {
        jdoSetaula(this, aula);
    }

    public persistencia.dominio.Aula getAula() {
        return jdoGetaula(this);
    }

    public void setTipoUsuario(persistencia.dominio.TipoUsuario tipoUsuario) {
        jdoSettipoUsuario(this, tipoUsuario);
    }

    public persistencia.dominio.TipoUsuario getTipoUsuario() {
        return jdoGettipoUsuario(this);
    }

    public void setOrden(Integer orden) {
        jdoSetorden(this, orden);
    }

    public Integer getOrden() {
        return jdoGetorden(this);
    }

    public String getNomenclaturaSingular() {
        return jdoGetnomenclaturaSingular(this);
    }

    public void setNomenclaturaSingular(String nomemclatura) {
        jdoSetnomenclaturaSingular(this, nomemclatura);
    }

    public String getNomenclaturaPlural() {
        return jdoGetnomenclaturaPlural(this);
    }

    public void setNomenclaturaPlural(String nomenclaturaPlural) {
        jdoSetnomenclaturaPlural(this, nomenclaturaPlural);
    }

    /**
     * Asks the attached manager for the current flag value; with no manager, the flags keep their
     * value.
     */
    public final void jdoReplaceFlags() {
        if (jdoStateManager != null) {
            jdoFlags = jdoStateManager.replacingFlags(this);
        }
    }

    /**
     * This and the lifecycle queries below return false for an instance with no manager and ask
     * nothing else.
     */
    public final boolean jdoIsPersistent() {
        return jdoStateManager != null && jdoStateManager.isPersistent(this);
    }

    public final boolean jdoIsTransactional() {
        return jdoStateManager != null && jdoStateManager.isTransactional(this);
    }

    public final boolean jdoIsNew() {
        return jdoStateManager != null && jdoStateManager.isNew(this);
    }

    public final boolean jdoIsDeleted() {
        return jdoStateManager != null && jdoStateManager.isDeleted(this);
    }

    public final boolean jdoIsDirty() {
        return jdoStateManager != null && jdoStateManager.isDirty(this);
    }

    /**
     * Ignored when no manager is attached, so marking a transient instance dirty has no effect.
     */
    public final void jdoMakeDirty(String fieldName) {
        if (jdoStateManager != null) {
            jdoStateManager.makeDirty(this, fieldName);
        }
    }

    protected final void jdoPreSerialize() {
        if (this.jdoStateManager != null) {
            this.jdoStateManager.preSerialize(this);
        }
    }

    /**
     * Returns null for transient instances; the two object id queries below behave the same way.
     */
    public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
        return jdoStateManager == null ? null : jdoStateManager.getPersistenceManager(this);
    }

    public final Object jdoGetObjectId() {
        return jdoStateManager == null ? null : jdoStateManager.getObjectId(this);
    }

    public final Object jdoGetTransactionalObjectId() {
        return jdoStateManager == null ? null : jdoStateManager.getTransactionalObjectId(this);
    }

    /**
     * The first attachment is checked by JDOImplHelper.checkAuthorizedStateManager and sets
     * jdoFlags to LOAD_REQUIRED, so later reads and writes of the flag-checked fields go through
     * the manager. When a manager is already present, that manager decides the replacement through
     * replacingStateManager. The method is synchronized so two concurrent attachments cannot both
     * see a null manager.
     */
    public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager stateManager) {
        if (jdoStateManager == null) {
            javax.jdo.spi.JDOImplHelper.checkAuthorizedStateManager(stateManager);
            jdoStateManager = stateManager;
            jdoFlags = LOAD_REQUIRED;
        } else {
            jdoStateManager = jdoStateManager.replacingStateManager(this, stateManager);
        }
    }

    /**
     * Rejects a null array; otherwise each number goes to jdoProvideField in order, so an invalid
     * number midway throws after the earlier fields were already provided.
     */
    public final void jdoProvideFields(int[] jdoProvideFields) {
        if (jdoProvideFields == null) {
            throw new IllegalArgumentException("arg1");
        }
        int length = jdoProvideFields.length;
        for (int i = 0; i < length; i++) {
            jdoProvideField(jdoProvideFields[i]);
        }
    }

    /**
     * Same contract as jdoProvideFields: an invalid number midway leaves the earlier fields
     * already replaced.
     */
    public final void jdoReplaceFields(int[] jdoReplaceFields) {
        if (jdoReplaceFields == null) {
            throw new IllegalArgumentException("arg1");
        }
        int length = jdoReplaceFields.length;
        for (int i = 0; i < length; i++) {
            jdoReplaceField(jdoReplaceFields[i]);
        }
    }

    /**
     * The constructor runs first and generates a new id. Then the flags are set to LOAD_REQUIRED
     * and the manager is assigned directly, without the authorization check done in
     * jdoReplaceStateManager.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager stateManager) {
        AulaTipoUsuario auxAula = new AulaTipoUsuario();
        auxAula.jdoFlags = LOAD_REQUIRED;
        auxAula.jdoStateManager = stateManager;
        return auxAula;
    }

    /**
     * Same as the single-argument form, except that objectId is first passed to
     * jdoCopyKeyFieldsFromObjectId, whose body here is empty, so id keeps the constructor's
     * generated value until the manager replaces field 1.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager stateManager, Object objectId) {
        AulaTipoUsuario auxAula = new AulaTipoUsuario();
        auxAula.jdoCopyKeyFieldsFromObjectId(objectId);
        auxAula.jdoFlags = LOAD_REQUIRED;
        auxAula.jdoStateManager = stateManager;
        return auxAula;
    }

    /**
     * Hands the raw field value to the manager through the typed callback for its number:
     * providedStringField for fields 2 and 3 and providedObjectField for the rest, so field 4
     * passes this.orden. It reads the field directly rather than through a jdoGet helper, so
     * providing never triggers a load. Numbers outside 0 to 5 throw IllegalArgumentException; a
     * valid number throws IllegalStateException when no manager is attached.
     */
    public void jdoProvideField(int fieldNumber) {
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                jdoStateManager.providedObjectField(this, fieldNumber, this.aula);
                break;
            case 1:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                jdoStateManager.providedObjectField(this, fieldNumber, this.id);
                break;
            case 2:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                jdoStateManager.providedStringField(this, fieldNumber, this.nomenclaturaPlural);
                break;
            case 3:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                jdoStateManager.providedStringField(this, fieldNumber, this.nomenclaturaSingular);
                break;
            case 4:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                jdoStateManager.providedObjectField(this, fieldNumber, this.orden);
                break;
            case 5:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                jdoStateManager.providedObjectField(this, fieldNumber, this.tipoUsuario);
                break;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Inverse of jdoProvideField: the manager supplies the value, which is cast and stored
     * directly. Bypassing the jdoSet helpers means nothing is reported back to the manager. A
     * value of the wrong type for the field number fails with ClassCastException at the cast.
     */
    public void jdoReplaceField(int fieldNumber) {
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.aula = (persistencia.dominio.Aula) jdoStateManager.replacingObjectField(this, fieldNumber);
                break;
            case 1:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.id = (java.lang.Long) jdoStateManager.replacingObjectField(this, fieldNumber);
                break;
            case 2:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.nomenclaturaPlural = jdoStateManager.replacingStringField(this, fieldNumber);
                break;
            case 3:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.nomenclaturaSingular = jdoStateManager.replacingStringField(this, fieldNumber);
                break;
            case 4:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.orden = (java.lang.Integer) jdoStateManager.replacingObjectField(this, fieldNumber);
                break;
            case 5:
                if (jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.tipoUsuario = (persistencia.dominio.TipoUsuario) jdoStateManager.replacingObjectField(this, fieldNumber);
                break;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Copies the reference, so both instances then share the same Aula, TipoUsuario or boxed
     * value. The null check sits inside each case, so a bad field number is reported as arg2 even
     * when other is also null.
     */
    protected final void jdoCopyField(AulaTipoUsuario other, int fieldNumber) {
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0:
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.aula = other.aula;
                break;
            case 1:
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.id = other.id;
                break;
            case 2:
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.nomenclaturaPlural = other.nomenclaturaPlural;
                break;
            case 3:
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.nomenclaturaSingular = other.nomenclaturaSingular;
                break;
            case 4:
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.orden = other.orden;
                break;
            case 5:
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.tipoUsuario = other.tipoUsuario;
                break;
            default:
                throw new IllegalArgumentException("arg2");
        }
    }

    /**
     * Checks run in order: this must be managed, other must be an AulaTipoUsuario, the array must
     * be non-null, and both objects must share the very same manager instance. Only then is each
     * listed field copied through jdoCopyField.
     */
    public void jdoCopyFields(Object other, int[] fieldNumbers) {
        if (jdoStateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
        } else if (!(other instanceof AulaTipoUsuario)) {
            throw new IllegalArgumentException("arg1");
        } else if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg2");
        } else {
            AulaTipoUsuario auxAula = (AulaTipoUsuario) other;
            if (auxAula.jdoStateManager != jdoStateManager) {
                throw new IllegalArgumentException("arg1.jdoStateManager");
            } else {
                int length = fieldNumbers.length;
                for (int i = 0; i < length; i++) {
                    jdoCopyField(auxAula, fieldNumbers[i]);
                }
            }
        }
    }

    public Object jdoNewObjectIdInstance() {
        return null;
    }

    public Object jdoNewObjectIdInstance(String key) {
        return null;
    }

    public void jdoCopyKeyFieldsToObjectId(Object objectId) {
    }

    protected void jdoCopyKeyFieldsFromObjectId(Object objectId) {
    }

    public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier jdoObjectIdFieldSupplier, Object objectId) {
    }

    public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer jdoObjectIdFieldConsumer, Object objectId) {
    }

    /**
     * The reference fields skip the jdoFlags shortcut used by the other getters. Whenever a
     * manager is attached, the getter checks whether field 0 is loaded; if it is not, the
     * manager's getObjectField supplies the value and receives the current one as an argument.
     */
    private static final persistencia.dominio.Aula jdoGetaula(AulaTipoUsuario instance) {
        javax.jdo.spi.StateManager auxAula = instance.jdoStateManager;
        if (auxAula == null) {
            return instance.aula;
        } else {
            return !auxAula.isLoaded(instance, jdoInheritedFieldCount + 0) ? (persistencia.dominio.Aula) auxAula.getObjectField(instance, jdoInheritedFieldCount + 0, instance.aula) : instance.aula;
        }
    }

    /**
     * With a manager attached, this helper does not assign the field; setObjectField receives both
     * the old and the new value.
     */
    private static final void jdoSetaula(AulaTipoUsuario instance, persistencia.dominio.Aula value) {
        javax.jdo.spi.StateManager auxAula = instance.jdoStateManager;
        if (auxAula == null) {
            instance.aula = value;
        } else {
            auxAula.setObjectField(instance, jdoInheritedFieldCount + 0, instance.aula, value);
        }
    }

    /**
     * A fresh instance has jdoFlags 0 and returns id directly. After jdoReplaceStateManager stores
     * LOAD_REQUIRED, which is above READ_WRITE_OK, the read goes to the manager whenever field 1
     * is not loaded. The inner null check covers a nonzero flag with no manager attached.
     */
    private static final java.lang.Long jdoGetid(AulaTipoUsuario instance) {
        if (instance.jdoFlags <= READ_WRITE_OK) {
            return instance.id;
        } else {
            javax.jdo.spi.StateManager auxAula = instance.jdoStateManager;
            if (auxAula == null) {
                return instance.id;
            } else {
                return !auxAula.isLoaded(instance, jdoInheritedFieldCount + 1) ? (java.lang.Long) auxAula.getObjectField(instance, jdoInheritedFieldCount + 1, instance.id) : instance.id;
            }
        }
    }

    /**
     * Unlike the getter's less-or-equal test, only an exact READ_WRITE_OK bypasses the manager, so
     * a READ_OK instance still routes writes through setObjectField.
     */
    private static final void jdoSetid(AulaTipoUsuario instance, java.lang.Long value) {
        if (instance.jdoFlags == READ_WRITE_OK) {
            instance.id = value;
        } else {
            javax.jdo.spi.StateManager auxAula = instance.jdoStateManager;
            if (auxAula == null) {
                instance.id = value;
            } else {
                auxAula.setObjectField(instance, jdoInheritedFieldCount + 1, instance.id, value);
            }
        }
    }

    /**
     * Same pattern as jdoGetid for field 2, but it uses the String-typed manager call, so no cast
     * is needed.
     */
    private static final String jdoGetnomenclaturaPlural(AulaTipoUsuario instance) {
        if (instance.jdoFlags <= READ_WRITE_OK) {
            return instance.nomenclaturaPlural;
        } else {
            javax.jdo.spi.StateManager auxAula = instance.jdoStateManager;
            if (auxAula == null) {
                return instance.nomenclaturaPlural;
            } else {
                return !auxAula.isLoaded(instance, jdoInheritedFieldCount + 2) ? auxAula.getStringField(instance, jdoInheritedFieldCount + 2, instance.nomenclaturaPlural) : instance.nomenclaturaPlural;
            }
        }
    }

    /**
     * Field 2 counterpart of jdoSetid, using setStringField.
     */
    private static final void jdoSetnomenclaturaPlural(AulaTipoUsuario instance, String value) {
        if (instance.jdoFlags == READ_WRITE_OK) {
            instance.nomenclaturaPlural = value;
        } else {
            javax.jdo.spi.StateManager auxAula = instance.jdoStateManager;
            if (auxAula == null) {
                instance.nomenclaturaPlural = value;
            } else {
                auxAula.setStringField(instance, jdoInheritedFieldCount + 2, instance.nomenclaturaPlural, value);
            }
        }
    }

    /**
     * Field 3 version of the flag-checked String getter.
     */
    private static final String jdoGetnomenclaturaSingular(AulaTipoUsuario instance) {
        if (instance.jdoFlags <= READ_WRITE_OK) {
            return instance.nomenclaturaSingular;
        } else {
            javax.jdo.spi.StateManager auxAula = instance.jdoStateManager;
            if (auxAula == null) {
                return instance.nomenclaturaSingular;
            } else {
                return !auxAula.isLoaded(instance, jdoInheritedFieldCount + 3) ? auxAula.getStringField(instance, jdoInheritedFieldCount + 3, instance.nomenclaturaSingular) : instance.nomenclaturaSingular;
            }
        }
    }

    /**
     * Field 3 version of the flag-checked String setter.
     */
    private static final void jdoSetnomenclaturaSingular(AulaTipoUsuario instance, String value) {
        if (instance.jdoFlags == READ_WRITE_OK) {
            instance.nomenclaturaSingular = value;
        } else {
            javax.jdo.spi.StateManager auxAula = instance.jdoStateManager;
            if (auxAula == null) {
                instance.nomenclaturaSingular = value;
            } else {
                auxAula.setStringField(instance, jdoInheritedFieldCount + 3, instance.nomenclaturaSingular, value);
            }
        }
    }

    /**
     * Field 4 version of jdoGetid, casting the manager's result to Integer.
     */
    private static final java.lang.Integer jdoGetorden(AulaTipoUsuario instance) {
        if (instance.jdoFlags <= READ_WRITE_OK) {
            return instance.orden;
        } else {
            javax.jdo.spi.StateManager auxAula = instance.jdoStateManager;
            if (auxAula == null) {
                return instance.orden;
            } else {
                return !auxAula.isLoaded(instance, jdoInheritedFieldCount + 4) ? (java.lang.Integer) auxAula.getObjectField(instance, jdoInheritedFieldCount + 4, instance.orden) : instance.orden;
            }
        }
    }

    /**
     * Field 4 version of jdoSetid, using setObjectField.
     */
    private static final void jdoSetorden(AulaTipoUsuario instance, java.lang.Integer value) {
        if (instance.jdoFlags == READ_WRITE_OK) {
            instance.orden = value;
        } else {
            javax.jdo.spi.StateManager auxAula = instance.jdoStateManager;
            if (auxAula == null) {
                instance.orden = value;
            } else {
                auxAula.setObjectField(instance, jdoInheritedFieldCount + 4, instance.orden, value);
            }
        }
    }

    /**
     * Field 5 follows the same rule as aula: with a manager attached, the flags are ignored and
     * only the loaded state decides.
     */
    private static final persistencia.dominio.TipoUsuario jdoGettipoUsuario(AulaTipoUsuario instance) {
        javax.jdo.spi.StateManager auxAula = instance.jdoStateManager;
        if (auxAula == null) {
            return instance.tipoUsuario;
        } else {
            return !auxAula.isLoaded(instance, jdoInheritedFieldCount + 5) ? (persistencia.dominio.TipoUsuario) auxAula.getObjectField(instance, jdoInheritedFieldCount + 5, instance.tipoUsuario) : instance.tipoUsuario;
        }
    }

    /**
     * Field 5 counterpart of jdoSetaula; the constructor calls it before any manager exists, so
     * there it is a plain assignment.
     */
    private static final void jdoSettipoUsuario(AulaTipoUsuario instance, persistencia.dominio.TipoUsuario value) {
        javax.jdo.spi.StateManager auxAula = instance.jdoStateManager;
        if (auxAula == null) {
            instance.tipoUsuario = value;
        } else {
            auxAula.setObjectField(instance, jdoInheritedFieldCount + 5, instance.tipoUsuario, value);
        }
    }
}
