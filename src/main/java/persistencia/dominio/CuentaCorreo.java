/*
 * Stores a mail account (account name, a key string, an owning Persona and three Sets) as an
 * object whose field access is mediated by an attached JDO StateManager. Each public getter and
 * setter goes through a static jdoGet or jdoSet helper that either touches the field directly or
 * asks the state manager to load it or record the change. Every field is identified by its index
 * in jdoFieldNames, and that index is shared by the helpers, jdoProvideField, jdoReplaceField and
 * jdoCopyField. The state manager is attached through jdoNewInstance or jdoReplaceStateManager,
 * and the static block registers the field metadata with JDOImplHelper when the class loads.
 */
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

public class CuentaCorreo implements ClaseDominio, PersistenceCapable {

    /**
     * Field number 4. The constructor fills it from OidGenerator, so it is non-null until
     * something replaces it.
     */
    private Long id;

    private String cuenta;

    /**
     * Field number 6. It starts as null and is always written through the state manager when one
     * is attached, whatever jdoFlags holds.
     */
    private Persona persona;

    /**
     * Field number 2. It starts as an empty HashSet.
     */
    private Set cuentaListaCorreos;

    /**
     * Field number 3. It starts as an empty HashSet.
     */
    private Set cuentasHastas;

    /**
     * Field number 5. It starts as an empty HashSet.
     */
    private Set mails;

    /**
     * Field number 0, handled like cuenta through the String variants of the state manager calls.
     */
    private String clave;

    /**
     * A direct write happens only when jdoFlags equals READ_WRITE_OK. Any other flag value routes
     * the write to the state manager, which receives both the old and the new value so it can
     * record the change. With no manager attached, the field is simply overwritten.
     */
    private static final void jdoSetid(CuentaCorreo cuentaCorreo, Long id) {
        if (cuentaCorreo.jdoFlags != READ_WRITE_OK) {
            StateManager stateManager = cuentaCorreo.jdoStateManager;
            if (stateManager != null) {
                stateManager.setObjectField(cuentaCorreo, jdoInheritedFieldCount + 4, cuentaCorreo.id, id);
                return;
            } else {
                cuentaCorreo.id = id;
                return;
            }
        }
        cuentaCorreo.id = id;
    }

    private static final void jdoSetcuenta(CuentaCorreo cuentaCorreo, String cuenta) {
        if (cuentaCorreo.jdoFlags != READ_WRITE_OK) {
            StateManager stateManager = cuentaCorreo.jdoStateManager;
            if (stateManager != null) {
                stateManager.setStringField(cuentaCorreo, jdoInheritedFieldCount + 1, cuentaCorreo.cuenta, cuenta);
                return;
            } else {
                cuentaCorreo.cuenta = cuenta;
                return;
            }
        }
        cuentaCorreo.cuenta = cuenta;
    }

    /**
     * Unlike the id, cuenta and clave setters, this one ignores jdoFlags. An attached manager
     * therefore sees every persona write.
     */
    private static final void jdoSetpersona(CuentaCorreo cuentaCorreo, Persona persona) {
        StateManager stateManager = cuentaCorreo.jdoStateManager;
        if (stateManager != null) {
            stateManager.setObjectField(cuentaCorreo, jdoInheritedFieldCount + 6, cuentaCorreo.persona, persona);
            return;
        } else {
            cuentaCorreo.persona = persona;
            return;
        }
    }

    private static final void jdoSetcuentaListaCorreos(CuentaCorreo cuentaCorreo, Set set) {
        StateManager stateManager = cuentaCorreo.jdoStateManager;
        if (stateManager != null) {
            stateManager.setObjectField(cuentaCorreo, jdoInheritedFieldCount + 2, cuentaCorreo.cuentaListaCorreos, set);
            return;
        } else {
            cuentaCorreo.cuentaListaCorreos = set;
            return;
        }
    }

    /**
     * Returns the field directly when no manager is attached or when the manager reports field 2
     * as loaded. Otherwise it asks the manager to fetch the value, and the field itself may still
     * be stale at that moment.
     */
    private static final Set jdoGetcuentaListaCorreos(CuentaCorreo cuentaCorreo) {
        StateManager stateManager = cuentaCorreo.jdoStateManager;
        if (stateManager != null) {
            if (stateManager.isLoaded(cuentaCorreo, jdoInheritedFieldCount + 2)) {
                return cuentaCorreo.cuentaListaCorreos;
            }
            return (Set) stateManager.getObjectField(cuentaCorreo, jdoInheritedFieldCount + 2, cuentaCorreo.cuentaListaCorreos);
        } else {
            return cuentaCorreo.cuentaListaCorreos;
        }
    }

    /**
     * Zero because CuentaCorreo is the root persistent class, so its field numbers run 0 to 6 with
     * no offset. A subclass uses 7 as its base.
     */
    private static final int jdoInheritedFieldCount = 0;

    private static final Class jdoPersistenceCapableSuperclass = null;

    /**
     * Entry i is the type of the field named at index i of jdoFieldNames. If any class fails to
     * load here, the static initialiser fails with a NoClassDefFoundError.
     */
    private static final Class[] jdoFieldTypes = {
        sunjdo$classForName$("java.lang.String"),
        sunjdo$classForName$("java.lang.String"),
        sunjdo$classForName$("java.util.Set"),
        sunjdo$classForName$("java.util.Set"),
        sunjdo$classForName$("java.lang.Long"),
        sunjdo$classForName$("java.util.Set"),
        sunjdo$classForName$("persistencia.dominio.Persona")};

    /**
     * Entry i belongs to field i. The fields marked 21 (clave, cuenta, id) are exactly those whose
     * accessors check jdoFlags first. The fields marked 26 go straight to the state manager.
     */
    private static final byte[] jdoFieldFlags = {21, 21, 26, 26, 21, 26, 26};

    /**
     * The names are in alphabetical order, and the position of a name is its field number. For
     * example, "id" sits at 4, which is why its helpers pass jdoInheritedFieldCount + 4.
     */
    private static final String[] jdoFieldNames = {"clave", "cuenta", "cuentaListaCorreos", "cuentasHastas", "id", "mails", "persona"};

    private static final void jdoSetcuentasHastas(CuentaCorreo cuentaCorreo, Set set) {
        StateManager stateManager = cuentaCorreo.jdoStateManager;
        if (stateManager != null) {
            stateManager.setObjectField(cuentaCorreo, jdoInheritedFieldCount + 3, cuentaCorreo.cuentasHastas, set);
            return;
        } else {
            cuentaCorreo.cuentasHastas = set;
            return;
        }
    }

    private static final Set jdoGetcuentasHastas(CuentaCorreo cuentaCorreo) {
        StateManager stateManager = cuentaCorreo.jdoStateManager;
        if (stateManager != null) {
            if (stateManager.isLoaded(cuentaCorreo, jdoInheritedFieldCount + 3)) {
                return cuentaCorreo.cuentasHastas;
            }
            return (Set) stateManager.getObjectField(cuentaCorreo, jdoInheritedFieldCount + 3, cuentaCorreo.cuentasHastas);
        } else {
            return cuentaCorreo.cuentasHastas;
        }
    }

    private static final Persona jdoGetpersona(CuentaCorreo cuentaCorreo) {
        StateManager stateManager = cuentaCorreo.jdoStateManager;
        if (stateManager != null) {
            if (stateManager.isLoaded(cuentaCorreo, jdoInheritedFieldCount + 6)) {
                return cuentaCorreo.persona;
            }
            return (Persona) stateManager.getObjectField(cuentaCorreo, jdoInheritedFieldCount + 6, cuentaCorreo.persona);
        } else {
            return cuentaCorreo.persona;
        }
    }

    /**
     * Any jdoFlags value up to READ_WRITE_OK (READ_OK or READ_WRITE_OK) means the field can be
     * read as is. Only a larger value such as LOAD_REQUIRED goes on to ask the manager whether
     * field 4 is loaded, and it fetches the value if not.
     */
    private static final Long jdoGetid(CuentaCorreo cuentaCorreo) {
        if (cuentaCorreo.jdoFlags <= READ_WRITE_OK) {
            return cuentaCorreo.id;
        }
        StateManager stateManager = cuentaCorreo.jdoStateManager;
        if (stateManager == null) {
            return cuentaCorreo.id;
        }
        if (stateManager.isLoaded(cuentaCorreo, jdoInheritedFieldCount + 4)) {
            return cuentaCorreo.id;
        }
        return (Long) stateManager.getObjectField(cuentaCorreo, jdoInheritedFieldCount + 4, cuentaCorreo.id);
    }

    private static final Set jdoGetmails(CuentaCorreo cuentaCorreo) {
        StateManager stateManager = cuentaCorreo.jdoStateManager;
        if (stateManager != null) {
            if (stateManager.isLoaded(cuentaCorreo, jdoInheritedFieldCount + 5)) {
                return cuentaCorreo.mails;
            }
            return (Set) stateManager.getObjectField(cuentaCorreo, jdoInheritedFieldCount + 5, cuentaCorreo.mails);
        } else {
            return cuentaCorreo.mails;
        }
    }

    private static final void jdoSetmails(CuentaCorreo cuentaCorreo, Set set) {
        StateManager stateManager = cuentaCorreo.jdoStateManager;
        if (stateManager != null) {
            stateManager.setObjectField(cuentaCorreo, jdoInheritedFieldCount + 5, cuentaCorreo.mails, set);
            return;
        } else {
            cuentaCorreo.mails = set;
            return;
        }
    }

    /**
     * Follows the same order as jdoGetid: flags first, then a null manager, then the loaded check,
     * then a fetch of field 0 via getStringField.
     */
    private static final String jdoGetclave(CuentaCorreo cuentaCorreo) {
        if (cuentaCorreo.jdoFlags <= READ_WRITE_OK) {
            return cuentaCorreo.clave;
        }
        StateManager stateManager = cuentaCorreo.jdoStateManager;
        if (stateManager == null) {
            return cuentaCorreo.clave;
        }
        if (stateManager.isLoaded(cuentaCorreo, jdoInheritedFieldCount + 0)) {
            return cuentaCorreo.clave;
        }
        return stateManager.getStringField(cuentaCorreo, jdoInheritedFieldCount + 0, cuentaCorreo.clave);
    }

    private static final void jdoSetclave(CuentaCorreo cuentaCorreo, String clave) {
        if (cuentaCorreo.jdoFlags != READ_WRITE_OK) {
            StateManager stateManager = cuentaCorreo.jdoStateManager;
            if (stateManager != null) {
                stateManager.setStringField(cuentaCorreo, jdoInheritedFieldCount + 0, cuentaCorreo.clave, clave);
                return;
            } else {
                cuentaCorreo.clave = clave;
                return;
            }
        }
        cuentaCorreo.clave = clave;
    }

    /**
     * For field 1 this follows the same flag-then-manager order as jdoGetclave.
     */
    private static final String jdoGetcuenta(CuentaCorreo cuentaCorreo) {
        if (cuentaCorreo.jdoFlags <= READ_WRITE_OK) {
            return cuentaCorreo.cuenta;
        }
        StateManager stateManager = cuentaCorreo.jdoStateManager;
        if (stateManager == null) {
            return cuentaCorreo.cuenta;
        }
        if (stateManager.isLoaded(cuentaCorreo, jdoInheritedFieldCount + 1)) {
            return cuentaCorreo.cuenta;
        }
        return stateManager.getStringField(cuentaCorreo, jdoInheritedFieldCount + 1, cuentaCorreo.cuenta);
    }

    /**
     * Null while the object is transient. It is declared transient, so Java serialisation drops
     * it.
     */
    protected transient StateManager jdoStateManager;

    /**
     * A transient field, so it starts at 0 (READ_WRITE_OK). It is set to LOAD_REQUIRED when a
     * manager is attached and is later refreshed by jdoReplaceFlags.
     */
    protected transient byte jdoFlags;

    /**
     * Wraps Class.forName so a missing class raises NoClassDefFoundError, an unchecked error. This
     * lets the call appear in the static field initialisers above.
     */
    protected static final Class sunjdo$classForName$(String string) {
        try {
            return Class.forName(string);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Returns 7, the number of fields declared here. CuentaExterna reads this to start its own
     * numbering after them.
     */
    protected static int jdoGetManagedFieldCount() {
        return 7 + jdoInheritedFieldCount;
    }

    /**
     * Builds the instance through the normal constructor, so it gets fresh empty Sets and a newly
     * drawn id. It then marks the instance as needing a load and attaches the given manager
     * without the authorisation check that jdoReplaceStateManager performs.
     */
    public PersistenceCapable jdoNewInstance(StateManager arg0) {
        CuentaCorreo result = new CuentaCorreo();
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = arg0;
        return result;
    }

    /**
     * jdoCopyKeyFieldsFromObjectId(Object) has an empty body, so the object id passed in changes
     * no field. The id comes from the constructor.
     */
    public PersistenceCapable jdoNewInstance(StateManager arg0, Object arg1) {
        CuentaCorreo result = new CuentaCorreo();
        result.jdoCopyKeyFieldsFromObjectId(arg1);
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = arg0;
        return result;
    }

    /**
     * Hands the current value of one field to the manager. For example, arg2 = 1 sends cuenta
     * through providedStringField. It throws IllegalStateException when no manager is attached and
     * IllegalArgumentException for a number outside 0 to 6.
     */
    public void jdoProvideField(int arg2) {
        StateManager declaringObject = this.jdoStateManager;
        switch (arg2 - jdoInheritedFieldCount) {
            case 0:
                if (declaringObject != null) {
                    declaringObject.providedStringField(this, arg2, this.clave);
                    return;
                } else {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
            case 1:
                if (declaringObject != null) {
                    declaringObject.providedStringField(this, arg2, this.cuenta);
                    return;
                } else {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
            case 2:
                if (declaringObject != null) {
                    declaringObject.providedObjectField(this, arg2, this.cuentaListaCorreos);
                    return;
                } else {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
            case 3:
                if (declaringObject != null) {
                    declaringObject.providedObjectField(this, arg2, this.cuentasHastas);
                    return;
                } else {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
            case 4:
                if (declaringObject != null) {
                    declaringObject.providedObjectField(this, arg2, this.id);
                    return;
                } else {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
            case 5:
                if (declaringObject != null) {
                    declaringObject.providedObjectField(this, arg2, this.mails);
                    return;
                } else {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
            case 6:
                if (declaringObject != null) {
                    declaringObject.providedObjectField(this, arg2, this.persona);
                    return;
                } else {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * The reverse of jdoProvideField: it pulls the value for field arg2 from the manager and
     * stores it in the field with a cast. Field numbers and exceptions are the same as in
     * jdoProvideField.
     */
    public void jdoReplaceField(int arg2) {
        StateManager declaringObject = this.jdoStateManager;
        switch (arg2 - jdoInheritedFieldCount) {
            case 0:
                if (declaringObject != null) {
                    this.clave = declaringObject.replacingStringField(this, arg2);
                    return;
                } else {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
            case 1:
                if (declaringObject != null) {
                    this.cuenta = declaringObject.replacingStringField(this, arg2);
                    return;
                } else {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
            case 2:
                if (declaringObject != null) {
                    this.cuentaListaCorreos = (Set) declaringObject.replacingObjectField(this, arg2);
                    return;
                } else {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
            case 3:
                if (declaringObject != null) {
                    this.cuentasHastas = (Set) declaringObject.replacingObjectField(this, arg2);
                    return;
                } else {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
            case 4:
                if (declaringObject != null) {
                    this.id = (Long) declaringObject.replacingObjectField(this, arg2);
                    return;
                } else {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
            case 5:
                if (declaringObject != null) {
                    this.mails = (Set) declaringObject.replacingObjectField(this, arg2);
                    return;
                } else {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
            case 6:
                if (declaringObject != null) {
                    this.persona = (Persona) declaringObject.replacingObjectField(this, arg2);
                    return;
                } else {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Copies references, not contents, so after copying field 2, 3 or 5 both objects share the
     * same Set. A null source and an unknown field number raise different IllegalArgumentException
     * messages.
     */
    protected final void jdoCopyField(CuentaCorreo arg1, int arg2) {
        switch (arg2 - jdoInheritedFieldCount) {
            case 0:
                if (arg1 != null) {
                    this.clave = arg1.clave;
                    return;
                } else {
                    throw new IllegalArgumentException("arg1");
                }
            case 1:
                if (arg1 != null) {
                    this.cuenta = arg1.cuenta;
                    return;
                } else {
                    throw new IllegalArgumentException("arg1");
                }
            case 2:
                if (arg1 != null) {
                    this.cuentaListaCorreos = arg1.cuentaListaCorreos;
                    return;
                } else {
                    throw new IllegalArgumentException("arg1");
                }
            case 3:
                if (arg1 != null) {
                    this.cuentasHastas = arg1.cuentasHastas;
                    return;
                } else {
                    throw new IllegalArgumentException("arg1");
                }
            case 4:
                if (arg1 != null) {
                    this.id = arg1.id;
                    return;
                } else {
                    throw new IllegalArgumentException("arg1");
                }
            case 5:
                if (arg1 != null) {
                    this.mails = arg1.mails;
                    return;
                } else {
                    throw new IllegalArgumentException("arg1");
                }
            case 6:
                if (arg1 != null) {
                    this.persona = arg1.persona;
                    return;
                } else {
                    throw new IllegalArgumentException("arg1");
                }
            default:
                throw new IllegalArgumentException("arg2");
        }
    }

    /**
     * The checks run in this order: this object needs a manager, obj must be a CuentaCorreo,
     * indices must be non-null, and both objects must share the same manager. Only then are the
     * fields copied in the order the indices list them.
     */
    public void jdoCopyFields(Object obj, int[] indices) {
        if (this.jdoStateManager != null) {
            if (obj instanceof CuentaCorreo) {
                if (indices != null) {
                    StateManager stateHolder = this.jdoStateManager;
                    CuentaCorreo source = (CuentaCorreo) obj;
                    StateManager providedStateManager = source.jdoStateManager;
                    if (providedStateManager != stateHolder) {
                        throw new IllegalArgumentException("arg1.jdoStateManager");
                    }
                    for (int i = 0; i < indices.length; i = i + 1) {
                        jdoCopyField(source, indices[i]);
                    }
                } else {
                    throw new IllegalArgumentException("arg2");
                }
            } else {
                throw new IllegalArgumentException("arg1");
            }
        } else {
            throw new IllegalStateException("arg0.jdoStateManager");
        }
    }

    /**
     * The body is empty, so no field is set from an object id.
     */
    protected void jdoCopyKeyFieldsFromObjectId(Object obj) {
    }

    /**
     * The body is empty, so the consumer is never called.
     */
    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer objectIdFieldConsumer, Object object) {
    }

    /**
     * Constructs a new <tt>CuentaCorreo</tt> with standard options.
     */
    public CuentaCorreo() {
        super();

        // At construction jdoStateManager is null and jdoFlags is 0 (READ_WRITE_OK), so each
        // helper call here writes its field directly.
        jdoSetpersona(this, null);
        jdoSetcuentaListaCorreos(this, new HashSet());
        jdoSetcuentasHastas(this, new HashSet());
        jdoSetmails(this, new HashSet());

        // Each construction draws a new id, including instances made by jdoNewInstance and the one
        // built in the static registration block.
        jdoSetid(this, OidGenerator.getNewId());

    }

    /**
     * Returns null for every call.
     */
    public Object jdoNewObjectIdInstance() {
        return null;
    }

    public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier objectIdFieldSupplier, Object object) {
    }

    public void jdoCopyKeyFieldsToObjectId(Object oid) {
    }

    /**
     * Returns null for any string.
     */
    public Object jdoNewObjectIdInstance(String string) {
        return null;
    }

    /** 
     * Set the 'id'
     */
    public void setId(java.lang.Long id) {
        // Overwrites the id drawn in the constructor. Once a manager is attached and jdoFlags is
        // not READ_WRITE_OK, the manager is told of the change.
        jdoSetid(this, id);
    }

    /** 
     * Get the 'id'
     */
    public java.lang.Long getId() {
        return jdoGetid(this);
    }

    /** 
     * Set the 'cuenta'
     */
    public void setCuenta(java.lang.String cuenta) {
        jdoSetcuenta(this, cuenta);
    }

    /** 
     * Get the 'cuenta'
     */
    public java.lang.String getCuenta() {
        return jdoGetcuenta(this);
    }

    /** 
     * Set the 'persona'
     */
    public void setPersona(persistencia.dominio.Persona persona) {
        jdoSetpersona(this, persona);
    }

    /** 
     * Get the 'persona'
     */
    public persistencia.dominio.Persona getPersona() {
        return jdoGetpersona(this);
    }

    /** 
     * Set the 'cuentaListaCorreos'
     */
    public void setCuentaListaCorreos(java.util.Set cuentaListaCorreos) {
        jdoSetcuentaListaCorreos(this, cuentaListaCorreos);
    }

    /** 
     * Get the 'cuentaListaCorreos'
     */
    public java.util.Set getCuentaListaCorreos() {
        // Returns the stored Set itself, not a copy. Adding to it changes this object's collection
        // without passing through jdoSetcuentaListaCorreos.
        return jdoGetcuentaListaCorreos(this);
    }

    /** 
     * Set the 'cuentasHastas'
     */
    public void setCuentasHastas(java.util.Set cuentasHastas) {
        jdoSetcuentasHastas(this, cuentasHastas);
    }

    /** 
     * Get the 'cuentasHastas'
     */
    public java.util.Set getCuentasHastas() {
        return jdoGetcuentasHastas(this);
    }

    /** 
     * Set the 'mails'
     */
    public void setMails(java.util.Set mails) {
        jdoSetmails(this, mails);
    }

    /** 
     * Get the 'mails'
     */
    public java.util.Set getMails() {
        return jdoGetmails(this);
    }

    /** 
     * Set the 'clave'
     */
    public void setClave(java.lang.String clave) {
        jdoSetclave(this, clave);
    }

    /** 
     * Get the 'clave'
     */
    public java.lang.String getClave() {
        return jdoGetclave(this);
    }

    /**
     * Refreshes jdoFlags from the manager. With no manager it leaves the flags unchanged.
     */
    public final void jdoReplaceFlags() {
        StateManager sm = this.jdoStateManager;
        if (sm != null) {
            this.jdoFlags = sm.replacingFlags(this);
        }
    }

    /**
     * This and the following status queries return false when no manager is attached and otherwise
     * defer entirely to it.
     */
    public final boolean jdoIsPersistent() {
        StateManager sm = this.jdoStateManager;
        if (sm != null) {
            return sm.isPersistent(this);
        }
        return false;
    }

    public final boolean jdoIsTransactional() {
        StateManager sm = this.jdoStateManager;
        if (sm != null) {
            return sm.isTransactional(this);
        }
        return false;
    }

    public final boolean jdoIsNew() {
        StateManager sm = this.jdoStateManager;
        if (sm != null) {
            return sm.isNew(this);
        }
        return false;
    }

    public final boolean jdoIsDeleted() {
        StateManager sm = this.jdoStateManager;
        if (sm != null) {
            return sm.isDeleted(this);
        }
        return false;
    }

    public final boolean jdoIsDirty() {
        StateManager sm = this.jdoStateManager;
        if (sm != null) {
            return sm.isDirty(this);
        }
        return false;
    }

    /**
     * Does nothing when no manager is attached, so marks on a transient instance are lost.
     */
    public final void jdoMakeDirty(java.lang.String fieldName) {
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
     * Returns null for a transient instance. jdoGetObjectId and jdoGetTransactionalObjectId below
     * behave the same way.
     */
    public final PersistenceManager jdoGetPersistenceManager() {
        StateManager sm = this.jdoStateManager;
        if (sm != null) {
            return sm.getPersistenceManager(this);
        }
        return null;
    }

    public final Object jdoGetObjectId() {
        StateManager sm = this.jdoStateManager;
        if (sm != null) {
            return sm.getObjectId(this);
        }
        return null;
    }

    public final Object jdoGetTransactionalObjectId() {
        StateManager sm = this.jdoStateManager;
        if (sm != null) {
            return sm.getTransactionalObjectId(this);
        }
        return null;
    }

    /**
     * Synchronized so two managers cannot attach at once. An attached manager chooses its own
     * successor, and its return value is stored. Only a first attachment goes through
     * JDOImplHelper's authorisation check, and it also resets the flags to LOAD_REQUIRED.
     */
    public final synchronized void jdoReplaceStateManager(StateManager arg0) {
        StateManager sm = this.jdoStateManager;
        if (sm != null) {
            this.jdoStateManager = sm.replacingStateManager(this, arg0);
            return;
        }
        JDOImplHelper.checkAuthorizedStateManager(arg0);
        this.jdoStateManager = arg0;
        this.jdoFlags = LOAD_REQUIRED;
    }

    /**
     * Provides the fields in array order. An invalid number throws partway through, after the
     * earlier fields have already been handed over.
     */
    public final void jdoProvideFields(int[] arg1) {
        if (arg1 != null) {
            for (int i = 0; i < arg1.length; i = i + 1) {
                jdoProvideField(arg1[i]);
            }
        } else {
            throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Replaces the fields in array order. A failing number stops the loop, leaving the earlier
     * fields already replaced.
     */
    public final void jdoReplaceFields(int[] arg1) {
        if (arg1 != null) {
            for (int i = 0; i < arg1.length; i = i + 1) {
                jdoReplaceField(arg1[i]);
            }
        } else {
            throw new IllegalArgumentException("arg1");
        }
    }

    static {
        // Registers the names, types, flags, a null persistent superclass and a sample instance.
        // Building that sample runs the constructor and so consumes one id from OidGenerator when
        // the class loads.
        JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.CuentaCorreo"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new CuentaCorreo());
    }
}
