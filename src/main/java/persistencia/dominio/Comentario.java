/*
 * Holds one persistent record: a Timestamp, text stored as bytes, references to a Persona, an
 * Archivo, a parent Texto, a parent Comentario and a set of children, plus two boolean flags. It
 * implements the JDO PersistenceCapable contract by hand. Every public getter and setter goes
 * through a private static jdoGet or jdoSet helper, which either uses the field directly or defers
 * to the attached StateManager. A manager attaches through jdoReplaceStateManager or
 * jdoNewInstance, then reads and writes fields by number through jdoProvideField and
 * jdoReplaceField. A field's number is its position in jdoFieldNames, which the static block
 * registers with JDOImplHelper.
 */
package persistencia.dominio;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * The persistence hooks below refer to the ten fields by number. Adding, removing or reordering a
 * field means changing jdoFieldNames, jdoFieldTypes, jdoFieldFlags, every switch and the offset in
 * every helper together.
 */
public class Comentario implements ClaseDominio, PersistenceCapable {

    /**
     * Field number 6. The constructor fills it from OidGenerator.getNewId(). It is one of four
     * fields whose helpers test jdoFlags before looking at the state manager.
     */
    private Long id;
    private Timestamp fecha;
    /**
     * Field number 3, holding the bytes from String.getBytes() in the platform default charset. It
     * starts null because the constructor never sets it.
     */
    private byte[] contenido;
    private Persona persona;
    private Archivo archivo;
    /**
     * Field number 9. Starts null; set separately from comentPadre.
     */
    private Texto textoPadre;
    /**
     * Field number 2. Starts null.
     */
    private Comentario comentPadre;
    /**
     * Raw Set, field number 1. The constructor gives it an empty HashSet, so it is non-null until
     * a caller passes null to setComentHijos.
     */
    private Set comentHijos;
    /**
     * Field number 4. Defaults to false in the constructor.
     */
    private boolean eliminado;
    /**
     * Field number 8. Defaults to true in the constructor.
     */
    private boolean principal;

    /**
     * Each field is set through its jdoSet helper. No manager is attached yet and jdoFlags is
     * still 0, so each helper writes the field directly. fecha and contenido stay null. Every
     * construction draws a new id, including the sample built in the static block and the
     * instances built by jdoNewInstance.
     */
    public Comentario() {
        jdoSetpersona(this, null);
        jdoSetarchivo(this, null);
        jdoSettextoPadre(this, null);
        jdoSetcomentPadre(this, null);
        jdoSetcomentHijos(this, new HashSet());
        jdoSeteliminado(this, false);
        jdoSetprincipal(this, true);
        jdoSetid(this, OidGenerator.getNewId());
    }

    public void setId(Long id) {
        jdoSetid(this, id);
    }

    public Long getId() {
        return jdoGetid(this);
    }

    /**
     * Encodes with the platform default charset; a null argument throws NullPointerException. The
     * whole array is replaced, so a managed instance reports this as one change to field 3.
     */
    public void setContenido(String contenido) {
        jdoSetcontenido(this, contenido.getBytes());
    }

    /**
     * Decodes with the platform default charset, the same one setContenido used, so text written
     * and read under one charset comes back unchanged. If contenido was never set, the String
     * constructor throws NullPointerException on the null array.
     */
    public String getContenido() {
        return new String(jdoGetcontenido(this));
    }

    public void setFecha(Timestamp fecha) {
        jdoSetfecha(this, fecha);
    }

    public Timestamp getFecha() {
        return jdoGetfecha(this);
    }

    public Persona getPersona() {
        return jdoGetpersona(this);
    }

    public void setPersona(Persona persona) {
        jdoSetpersona(this, persona);
    }

    public Archivo getArchivo() {
        return jdoGetarchivo(this);
    }

    public void setArchivo(Archivo archivo) {
        jdoSetarchivo(this, archivo);
    }

    public Texto getTextoPadre() {
        return jdoGettextoPadre(this);
    }

    public void setTextoPadre(Texto texto) {
        jdoSettextoPadre(this, texto);
    }

    public Comentario getComentPadre() {
        return jdoGetcomentPadre(this);
    }

    public void setComentPadre(Comentario comentario) {
        jdoSetcomentPadre(this, comentario);
    }

    /**
     * Returns the stored set object itself, so additions by the caller change this instance's
     * children. A child's comentPadre is set separately and neither side updates the other.
     */
    public Set getComentHijos() {
        return jdoGetcomentHijos(this);
    }

    /**
     * Replaces the set reference as a whole; null is accepted and later reads return it.
     */
    public void setComentHijos(Set comentarios) {
        jdoSetcomentHijos(this, comentarios);
    }

    public boolean isEliminado() {
        return jdoGeteliminado(this);
    }

    public void setEliminado(boolean eliminado) {
        jdoSeteliminado(this, eliminado);
    }

    public boolean isPrincipal() {
        return jdoGetprincipal(this);
    }

    public void setPrincipal(boolean principal) {
        jdoSetprincipal(this, principal);
    }



    /////////////////////////////#ENHANCER#/////////////////////////////////////

    /** The state manager of this persistent instance. */
    protected transient StateManager jdoStateManager;

    /** This instance's flags.*/
    protected transient byte jdoFlags;

    /** The number of persistent fields inherited from superclasses. */
    private static final int jdoInheritedFieldCount;

    /** The persistent field names. */
    private static final java.lang.String[] jdoFieldNames;

    /** The persistent field types. */
    private static final Class[] jdoFieldTypes;

    /** The persistence flags of each field. */
    private static final byte[] jdoFieldFlags;

    /** The superclass of this persistent class. */
    private static final Class jdoPersistenceCapableSuperclass;

    static {
        // There is no persistent superclass, so field numbers start at 0 and match the case labels
        // and helper offsets unchanged.
        jdoInheritedFieldCount = 0;
        // The names are in alphabetical order, and a field's number is its index here. For
        // example, archivo is 0, contenido is 3 and textoPadre is 9.
        jdoFieldNames = new java.lang.String[] {
                "archivo",
                "comentHijos",
                "comentPadre",
                "contenido",
                "eliminado",
                "fecha",
                "id",
                "persona",
                "principal",
                "textoPadre"};
        // The types are listed in the same order as the names. "[B" is the JVM name of byte[], the
        // type of contenido.
        jdoFieldTypes = new Class[] {
                Comentario.sunjdo$classForName$("persistencia.dominio.Archivo"),
                Comentario.sunjdo$classForName$("java.util.Set"),
                Comentario.sunjdo$classForName$("persistencia.dominio.Comentario"),
                Comentario.sunjdo$classForName$("[B"),
                Boolean.TYPE,
                Comentario.sunjdo$classForName$("java.sql.Timestamp"),
                Comentario.sunjdo$classForName$("java.lang.Long"),
                Comentario.sunjdo$classForName$("persistencia.dominio.Persona"),
                Boolean.TYPE,
                Comentario.sunjdo$classForName$("persistencia.dominio.Texto")};
        // One flag byte per field, in name order. The fields marked 21 (eliminado, fecha, id,
        // principal) are exactly those whose helpers test jdoFlags first. The six marked 26 always
        // consult an attached state manager.
        jdoFieldFlags = new byte[] {26, 26, 26, 26, 21, 21, 21, 26, 21, 26};
        jdoPersistenceCapableSuperclass = null;
        // Registers the metadata and a sample instance with JDOImplHelper so the JDO
        // implementation can look up this class's fields and call jdoNewInstance on the sample.
        // Building the sample runs the constructor during class initialisation, so
        // OidGenerator.getNewId() is called at that point.
        JDOImplHelper.registerClass(
                Comentario.sunjdo$classForName$("persistencia.dominio.Comentario"),
                jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
                jdoPersistenceCapableSuperclass, new Comentario());
    }

    /**
     * Lets the manager set jdoFlags, which the flag-checked helpers read on every access. Without
     * a manager the flags keep their current value.
     */
    final public void jdoReplaceFlags() {
        if (this.jdoStateManager != null) {
            this.jdoFlags = this.jdoStateManager.replacingFlags(this);
        }
    }

    /**
     * Like the other jdoIs queries below, this answers false when no state manager is attached.
     * Otherwise the answer is whatever the manager reports.
     */
    final public boolean jdoIsPersistent() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isPersistent(this);
        } else {
            return false;
        }
    }

    final public boolean jdoIsTransactional() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isTransactional(this);
        } else {
            return false;
        }
    }

    final public boolean jdoIsNew() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isNew(this);
        } else {
            return false;
        }
    }

    final public boolean jdoIsDeleted() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isDeleted(this);
        } else {
            return false;
        }
    }

    final public boolean jdoIsDirty() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isDirty(this);
        } else {
            return false;
        }
    }

    /**
     * Does nothing when unmanaged. A managed caller can use this to report changes made outside
     * the setters, for example adding to the set returned by getComentHijos.
     */
    final public void jdoMakeDirty(java.lang.String fieldName) {
        if (this.jdoStateManager != null) {
            this.jdoStateManager.makeDirty(this, fieldName);
        }
    }

    /**
     * Lets the manager prepare the instance before it is serialized; does nothing when unmanaged.
     */
    final protected void jdoPreSerialize() {
        if (this.jdoStateManager != null) {
            this.jdoStateManager.preSerialize(this);
        }
    }

    /**
     * Returns null for an unmanaged instance, as do the two object-id getters below.
     */
    final public PersistenceManager jdoGetPersistenceManager() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.getPersistenceManager(this);
        } else {
            return null;
        }
    }

    final public java.lang.Object jdoGetObjectId() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.getObjectId(this);
        } else {
            return null;
        }
    }

    final public java.lang.Object jdoGetTransactionalObjectId() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.getTransactionalObjectId(this);
        } else {
            return null;
        }
    }

    /**
     * Synchronized so two managers cannot attach at once. If a manager is already present, that
     * manager decides the replacement. A first manager must pass
     * JDOImplHelper.checkAuthorizedStateManager, and the flags become LOAD_REQUIRED so later reads
     * of the flag-checked fields consult it.
     */
    final synchronized public void jdoReplaceStateManager(StateManager stateManager) {
        if (this.jdoStateManager != null) {
            this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, stateManager);
        } else {
            JDOImplHelper.checkAuthorizedStateManager(stateManager);
            this.jdoStateManager = stateManager;
            this.jdoFlags = LOAD_REQUIRED;
        }
    }

    /**
     * Provides each listed field in array order. A null array throws, an empty array does nothing,
     * and a bad number throws after the earlier fields were already provided.
     */
    final public void jdoProvideFields(int[] fieldNumbers) {
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            this.jdoProvideField(fieldNumbers[i]);
        }
    }

    /**
     * Same shape as jdoProvideFields, but each number pulls a value from the manager into the
     * field.
     */
    final public void jdoReplaceFields(int[] fieldNumbers) {
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            this.jdoReplaceField(fieldNumbers[i]);
        }
    }

    /**
     * Turns a checked ClassNotFoundException into NoClassDefFoundError with the same message, so
     * the static initialiser can call it without a try block.
     */
    final static protected Class sunjdo$classForName$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * 10 own fields plus 0 inherited. This must equal the length of jdoFieldNames and the number
     * of switch cases.
     */
    protected static int jdoGetManagedFieldCount() {
        return jdoInheritedFieldCount + 10;
    }

    /**
     * The manager field is assigned after construction, so the constructor's jdoSet calls still
     * write fields directly. Setting it directly also skips the check in jdoReplaceStateManager.
     * The flags start as LOAD_REQUIRED, so reads go through the manager.
     */
    public PersistenceCapable jdoNewInstance(StateManager stateManager) {
        Comentario comentario = new Comentario();
        comentario.jdoFlags = LOAD_REQUIRED;
        comentario.jdoStateManager = stateManager;
        return comentario;
    }

    /**
     * jdoCopyKeyFieldsFromObjectId has an empty body in this class, so objectId changes no field.
     * The instance keeps the id its constructor just drew.
     */
    public PersistenceCapable jdoNewInstance(StateManager stateManager, java.lang.Object objectId) {
        Comentario comentario = new Comentario();
        comentario.jdoCopyKeyFieldsFromObjectId(objectId);
        comentario.jdoFlags = LOAD_REQUIRED;
        comentario.jdoStateManager = stateManager;
        return comentario;
    }

    /**
     * Passes one field's current value to the manager: providedBooleanField for the two boolean
     * fields, providedObjectField for the rest. Example: number 3 minus 0 inherited selects case 3
     * and passes the raw contenido bytes, not a String. With no manager it throws
     * IllegalStateException; a number outside 0 to 9 throws IllegalArgumentException.
     */
    public void jdoProvideField(int fieldNumber) {
        StateManager stateManager = this.jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                stateManager.providedObjectField(this, fieldNumber, this.archivo);
                return;
            }
            case 1: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                stateManager.providedObjectField(this, fieldNumber, this.comentHijos);
                return;
            }
            case 2: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                stateManager.providedObjectField(this, fieldNumber, this.comentPadre);
                return;
            }
            case 3: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                stateManager.providedObjectField(this, fieldNumber, this.contenido);
                return;
            }
            case 4: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                stateManager.providedBooleanField(this, fieldNumber, this.eliminado);
                return;
            }
            case 5: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                stateManager.providedObjectField(this, fieldNumber, this.fecha);
                return;
            }
            case 6: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                stateManager.providedObjectField(this, fieldNumber, this.id);
                return;
            }
            case 7: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                stateManager.providedObjectField(this, fieldNumber, this.persona);
                return;
            }
            case 8: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                stateManager.providedBooleanField(this, fieldNumber, this.principal);
                return;
            }
            case 9: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                stateManager.providedObjectField(this, fieldNumber, this.textoPadre);
                return;
            }
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * The reverse of jdoProvideField: it takes a value from the manager and stores it straight
     * into the field, cast to the type listed in jdoFieldTypes. A value of another type throws
     * ClassCastException. Because this bypasses the jdoSet helpers, nothing is reported back to
     * the manager.
     */
    public void jdoReplaceField(int fieldNumber) {
        StateManager stateManager = this.jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.archivo = (Archivo) stateManager.replacingObjectField(this, fieldNumber);
                return;
            }
            case 1: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.comentHijos = (Set) stateManager.replacingObjectField(this, fieldNumber);
                return;
            }
            case 2: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.comentPadre = (Comentario) stateManager.replacingObjectField(this, fieldNumber);
                return;
            }
            case 3: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.contenido = (byte[]) stateManager.replacingObjectField(this, fieldNumber);
                return;
            }
            case 4: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.eliminado = stateManager.replacingBooleanField(this, fieldNumber);
                return;
            }
            case 5: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.fecha = (Timestamp) stateManager.replacingObjectField(this, fieldNumber);
                return;
            }
            case 6: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.id = (Long) stateManager.replacingObjectField(this, fieldNumber);
                return;
            }
            case 7: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.persona = (Persona) stateManager.replacingObjectField(this, fieldNumber);
                return;
            }
            case 8: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.principal = stateManager.replacingBooleanField(this, fieldNumber);
                return;
            }
            case 9: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.textoPadre = (Texto) stateManager.replacingObjectField(this, fieldNumber);
                return;
            }
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Copies one field from other by reference, so the byte array and the child set become shared
     * by both instances. The null check on other sits inside each case, so an unknown number with
     * a null other reports "arg2" rather than "arg1".
     */
    final protected void jdoCopyField(Comentario other, int fieldNumber) {
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0: {
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.archivo = other.archivo;
                return;
            }
            case 1: {
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.comentHijos = other.comentHijos;
                return;
            }
            case 2: {
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.comentPadre = other.comentPadre;
                return;
            }
            case 3: {
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.contenido = other.contenido;
                return;
            }
            case 4: {
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.eliminado = other.eliminado;
                return;
            }
            case 5: {
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.fecha = other.fecha;
                return;
            }
            case 6: {
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.id = other.id;
                return;
            }
            case 7: {
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.persona = other.persona;
                return;
            }
            case 8: {
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.principal = other.principal;
                return;
            }
            case 9: {
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.textoPadre = other.textoPadre;
                return;
            }
            default:
                throw new IllegalArgumentException("arg2");
        }
    }

    /**
     * Checks run in this order: this instance must be managed, source must be a Comentario, the
     * array must be non-null, and both must share the same manager. An unmanaged target therefore
     * fails before the source is looked at.
     */
    final public void jdoCopyFields(java.lang.Object source, int[] fieldNumbers) {
        if (this.jdoStateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
        }
        if (!(source instanceof Comentario)) {
            throw new IllegalArgumentException("arg1");
        }
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg2");
        }
        Comentario other = (Comentario) source;
        if (other.jdoStateManager != this.jdoStateManager) {
            throw new IllegalArgumentException("arg1.jdoStateManager");
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            this.jdoCopyField(other, fieldNumbers[i]);
        }

    }

    /**
     * Both overloads return null, so this class creates no object-id instance.
     */
    public java.lang.Object jdoNewObjectIdInstance() {
        return null;
    }

    public java.lang.Object jdoNewObjectIdInstance(java.lang.String key) {
        return null;
    }

    public void jdoCopyKeyFieldsToObjectId(java.lang.Object objectId) {
    }

    protected void jdoCopyKeyFieldsFromObjectId(java.lang.Object objectId) {
    }

    public void jdoCopyKeyFieldsToObjectId(ObjectIdFieldSupplier supplier, java.lang.Object objectId) {
    }

    public void jdoCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer consumer, java.lang.Object objectId) {
    }

    /**
     * Pattern shared by the unflagged getters. Unmanaged, or managed with field 0 already loaded:
     * return the field. Otherwise ask the manager via getObjectField, passing the current value,
     * and cast what it returns.
     */
    final static private Archivo jdoGetarchivo(Comentario comentario) {
        StateManager stateManager = comentario.jdoStateManager;
        return stateManager == null ? comentario.archivo : (stateManager.isLoaded(comentario, jdoInheritedFieldCount + 0) ? comentario.archivo : (Archivo) stateManager.getObjectField(comentario, jdoInheritedFieldCount + 0, comentario.archivo));
    }

    /**
     * Pattern shared by the unflagged setters. Unmanaged: write the field. Managed: hand the old
     * and new values to setObjectField; the field changes only if the manager stores the value,
     * for example through jdoReplaceField.
     */
    final static private void jdoSetarchivo(Comentario comentario, Archivo value) {
        StateManager stateManager = comentario.jdoStateManager;
        if (stateManager == null) {
            comentario.archivo = value;
        } else {
            stateManager.setObjectField(comentario, jdoInheritedFieldCount + 0, comentario.archivo, value);
        }
    }

    /**
     * Same lazy-read pattern for field 1; the returned set is the one held by the field or
     * supplied by the manager.
     */
    final static private Set jdoGetcomentHijos(Comentario comentario) {
        StateManager stateManager = comentario.jdoStateManager;
        return stateManager == null ? comentario.comentHijos : (stateManager.isLoaded(comentario, jdoInheritedFieldCount + 1) ? comentario.comentHijos : (Set) stateManager.getObjectField(comentario, jdoInheritedFieldCount + 1, comentario.comentHijos));
    }

    /**
     * Same delegated write for field 1; the old set reference goes to the manager along with the
     * new one.
     */
    final static private void jdoSetcomentHijos(Comentario comentario, Set value) {
        StateManager stateManager = comentario.jdoStateManager;
        if (stateManager == null) {
            comentario.comentHijos = value;
        } else {
            stateManager.setObjectField(comentario, jdoInheritedFieldCount + 1, comentario.comentHijos, value);
        }
    }

    /**
     * Same pattern for field 2, the parent reference.
     */
    final static private Comentario jdoGetcomentPadre(Comentario comentario) {
        StateManager stateManager = comentario.jdoStateManager;
        return stateManager == null ? comentario.comentPadre : (stateManager.isLoaded(comentario, jdoInheritedFieldCount + 2) ? comentario.comentPadre : (Comentario) stateManager.getObjectField(comentario, jdoInheritedFieldCount + 2, comentario.comentPadre));
    }

    /**
     * Same delegated write for field 2.
     */
    final static private void jdoSetcomentPadre(Comentario comentario, Comentario value) {
        StateManager stateManager = comentario.jdoStateManager;
        if (stateManager == null) {
            comentario.comentPadre = value;
        } else {
            stateManager.setObjectField(comentario, jdoInheritedFieldCount + 2, comentario.comentPadre, value);
        }
    }

    /**
     * Same pattern for field 3; getContenido decodes whatever bytes this returns.
     */
    final static private byte[] jdoGetcontenido(Comentario comentario) {
        StateManager stateManager = comentario.jdoStateManager;
        return stateManager == null ? comentario.contenido : (stateManager.isLoaded(comentario, jdoInheritedFieldCount + 3) ? comentario.contenido : (byte[]) stateManager.getObjectField(comentario, jdoInheritedFieldCount + 3, comentario.contenido));
    }

    /**
     * Same delegated write for field 3.
     */
    final static private void jdoSetcontenido(Comentario comentario, byte[] value) {
        StateManager stateManager = comentario.jdoStateManager;
        if (stateManager == null) {
            comentario.contenido = value;
        } else {
            stateManager.setObjectField(comentario, jdoInheritedFieldCount + 3, comentario.contenido, value);
        }
    }

    /**
     * Flag-checked getter. Flags at or below READ_WRITE_OK (0, the value before any manager sets
     * them) allow a direct read. Example: after jdoReplaceStateManager sets LOAD_REQUIRED, which
     * is greater, the test fails and the code falls through to the isLoaded check for field 4.
     */
    final static private boolean jdoGeteliminado(Comentario comentario) {
        if (comentario.jdoFlags <= READ_WRITE_OK) {
            return comentario.eliminado;
        } else {
            StateManager stateManager = comentario.jdoStateManager;
            return stateManager == null ? comentario.eliminado : (stateManager.isLoaded(comentario, jdoInheritedFieldCount + 4) ? comentario.eliminado : stateManager.getBooleanField(comentario, jdoInheritedFieldCount + 4, comentario.eliminado));
        }
    }

    /**
     * Writes directly only when jdoFlags equals READ_WRITE_OK exactly. READ_OK passes the getter's
     * "<=" test but not this one, so writes in that state still go to setBooleanField.
     */
    final static private void jdoSeteliminado(Comentario comentario, boolean value) {
        if (comentario.jdoFlags == READ_WRITE_OK) {
            comentario.eliminado = value;
        } else {
            StateManager stateManager = comentario.jdoStateManager;
            if (stateManager == null) {
                comentario.eliminado = value;
            } else {
                stateManager.setBooleanField(comentario, jdoInheritedFieldCount + 4, comentario.eliminado, value);
            }
        }
    }

    /**
     * Same flag test as jdoGeteliminado, then the lazy-read path for field 5.
     */
    final static private Timestamp jdoGetfecha(Comentario comentario) {
        if (comentario.jdoFlags <= READ_WRITE_OK) {
            return comentario.fecha;
        } else {
            StateManager stateManager = comentario.jdoStateManager;
            return stateManager == null ? comentario.fecha : (stateManager.isLoaded(comentario, jdoInheritedFieldCount + 5) ? comentario.fecha : (Timestamp) stateManager.getObjectField(comentario, jdoInheritedFieldCount + 5, comentario.fecha));
        }
    }

    /**
     * Same exact-equality write test, then setObjectField for field 5.
     */
    final static private void jdoSetfecha(Comentario comentario, Timestamp value) {
        if (comentario.jdoFlags == READ_WRITE_OK) {
            comentario.fecha = value;
        } else {
            StateManager stateManager = comentario.jdoStateManager;
            if (stateManager == null) {
                comentario.fecha = value;
            } else {
                stateManager.setObjectField(comentario, jdoInheritedFieldCount + 5, comentario.fecha, value);
            }
        }
    }

    /**
     * Same flag test for field 6. The constructor's call to jdoSetid runs while jdoFlags is 0, so
     * the drawn id lands in the field directly.
     */
    final static private Long jdoGetid(Comentario comentario) {
        if (comentario.jdoFlags <= READ_WRITE_OK) {
            return comentario.id;
        } else {
            StateManager stateManager = comentario.jdoStateManager;
            return stateManager == null ? comentario.id : (stateManager.isLoaded(comentario, jdoInheritedFieldCount + 6) ? comentario.id : (Long) stateManager.getObjectField(comentario, jdoInheritedFieldCount + 6, comentario.id));
        }
    }

    /**
     * Same write test for field 6. A managed instance passes the new id to the manager instead of
     * storing it.
     */
    final static private void jdoSetid(Comentario comentario, Long value) {
        if (comentario.jdoFlags == READ_WRITE_OK) {
            comentario.id = value;
        } else {
            StateManager stateManager = comentario.jdoStateManager;
            if (stateManager == null) {
                comentario.id = value;
            } else {
                stateManager.setObjectField(comentario, jdoInheritedFieldCount + 6, comentario.id, value);
            }
        }
    }

    /**
     * Same unflagged lazy read for field 7.
     */
    final static private Persona jdoGetpersona(Comentario comentario) {
        StateManager stateManager = comentario.jdoStateManager;
        return stateManager == null ? comentario.persona : (stateManager.isLoaded(comentario, jdoInheritedFieldCount + 7) ? comentario.persona : (Persona) stateManager.getObjectField(comentario, jdoInheritedFieldCount + 7, comentario.persona));
    }

    /**
     * Same delegated write for field 7.
     */
    final static private void jdoSetpersona(Comentario comentario, Persona value) {
        StateManager stateManager = comentario.jdoStateManager;
        if (stateManager == null) {
            comentario.persona = value;
        } else {
            stateManager.setObjectField(comentario, jdoInheritedFieldCount + 7, comentario.persona, value);
        }
    }

    /**
     * Same flag test for field 8; before any manager sets the flags, this returns the
     * constructor's default of true.
     */
    final static private boolean jdoGetprincipal(Comentario comentario) {
        if (comentario.jdoFlags <= READ_WRITE_OK) {
            return comentario.principal;
        } else {
            StateManager stateManager = comentario.jdoStateManager;
            return stateManager == null ? comentario.principal : (stateManager.isLoaded(comentario, jdoInheritedFieldCount + 8) ? comentario.principal : stateManager.getBooleanField(comentario, jdoInheritedFieldCount + 8, comentario.principal));
        }
    }

    /**
     * Same exact-equality write test for field 8, using setBooleanField when managed.
     */
    final static private void jdoSetprincipal(Comentario comentario, boolean value) {
        if (comentario.jdoFlags == READ_WRITE_OK) {
            comentario.principal = value;
        } else {
            StateManager stateManager = comentario.jdoStateManager;
            if (stateManager == null) {
                comentario.principal = value;
            } else {
                stateManager.setBooleanField(comentario, jdoInheritedFieldCount + 8, comentario.principal, value);
            }
        }
    }

    /**
     * Same unflagged lazy read for field 9, the last field number.
     */
    final static private Texto jdoGettextoPadre(Comentario comentario) {
        StateManager stateManager = comentario.jdoStateManager;
        return stateManager == null ? comentario.textoPadre : (stateManager.isLoaded(comentario, jdoInheritedFieldCount + 9) ? comentario.textoPadre : (Texto) stateManager.getObjectField(comentario, jdoInheritedFieldCount + 9, comentario.textoPadre));
    }

    /**
     * Same delegated write for field 9.
     */
    final static private void jdoSettextoPadre(Comentario comentario, Texto value) {
        StateManager stateManager = comentario.jdoStateManager;
        if (stateManager == null) {
            comentario.textoPadre = value;
        } else {
            stateManager.setObjectField(comentario, jdoInheritedFieldCount + 9, comentario.textoPadre, value);
        }
    }
}
