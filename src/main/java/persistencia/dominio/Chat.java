/*
 * Holds a chat's Long id, its name and two Sets (messages and chat sessions), and implements the
 * JDO PersistenceCapable contract directly so a JDO implementation can persist it. The public
 * getters and setters never touch the fields themselves. They go through private static
 * jdoGet/jdoSet accessors, which use the field directly when no StateManager is attached and
 * otherwise let the manager load or track the value. A StateManager attaches through
 * jdoReplaceStateManager or jdoNewInstance. It then moves values in and out with jdoProvideField
 * and jdoReplaceField, using field numbers 0 to 3 in the order of jdoFieldNames. The static
 * initializer registers this metadata, with a prototype instance, in JDOImplHelper when the class
 * loads.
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

public class Chat implements ClaseDominio, PersistenceCapable {
    /**
     * Field number 0. The constructor fills it from OidGenerator, so every instance built with new
     * draws a new id, including the registered prototype and each jdoNewInstance result.
     */
    private Long id;
    private String nombre;
    /**
     * Raw Set whose element type the code does not fix. It is field number 1, and any attached
     * StateManager always mediates access to it.
     */
    private Set mensajes;
    private Set sesionChats;

    /**
     * Uses the jdoSet accessors rather than assigning fields. With no StateManager yet they just
     * store the values, so a fresh Chat starts with two empty HashSets, a null name and an id from
     * OidGenerator.
     */
    public Chat() {
        jdoSetmensajes(this, new HashSet());
        jdoSetsesionChats(this, new HashSet());
        jdoSetid(this, OidGenerator.getNewId());
    }

    
    public void setId(Long id) {
        jdoSetid(this, id);
    }

    
    public Long getId() {
        return jdoGetid(this);
    }

    
    public void setNombre(String nombre) {
        jdoSetnombre(this, nombre);
    }
    
    
    public String getNombre() {
        return jdoGetnombre(this);
    }

    
    /**
     * Stores the caller's Set reference itself, so later changes made through that reference show
     * up in this Chat. With a manager attached, the assignment is reported through setObjectField.
     */
    public void setMensajes(Set mensajes) {
        jdoSetmensajes(this, mensajes);
    }

    
    public Set getMensajes() {
        return jdoGetmensajes(this);
    }

    
    public void setSesionChats(Set sesionChats) {
        jdoSetsesionChats(this, sesionChats);
    }

    
    public Set getSesionChats() {
        return jdoGetsesionChats(this);
    }

    
    
	/**
	 * Null while the object is transient. The jdo* query methods then return false or null, and
	 * the accessors fall back to plain field access. Because it is transient, a serialized copy
	 * arrives with no manager.
	 */
	protected transient StateManager jdoStateManager;
	
        /**
         * Holds the JDO constants READ_OK (-1), READ_WRITE_OK (0) or LOAD_REQUIRED (1). The id and
         * nombre accessors read the field directly at -1 or 0, but write directly only at 0.
         */
        protected transient byte jdoFlags;
        
        /**
         * Chat has no persistent superclass, so the inherited count is 0 and field numbers start
         * at 0. jdoGetManagedFieldCount adds the four own fields to it.
         */
        private static final int jdoInheritedFieldCount = 0;
        /**
         * The position in this array is the field number used by every switch and accessor here:
         * id 0, mensajes 1, nombre 2, sesionChats 3. jdoFieldTypes and jdoFieldFlags must keep the
         * same order.
         */
        private static final String[] jdoFieldNames = { "id", "mensajes", "nombre", "sesionChats" };
        private static final Class[] jdoFieldTypes = { sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.util.Set"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.util.Set") };
        /**
         * Per-field bits from PersistenceCapable. 21 is SERIALIZABLE|CHECK_WRITE|CHECK_READ, for
         * id and nombre, whose accessors test jdoFlags first. 26 is
         * SERIALIZABLE|MEDIATE_WRITE|MEDIATE_READ, for the two Sets, whose accessors always
         * consult an attached StateManager.
         */
        private static final byte[] jdoFieldFlags = new byte[] { 21, 26, 21, 26 };
        private static final Class jdoPersistenceCapableSuperclass = null;
        static {
                // Registers names, types, flags and a prototype so the JDO runtime can look up the
                // metadata and create Chat instances by calling jdoNewInstance on the prototype.
                // Building the prototype runs the constructor, which calls OidGenerator during
                // class initialization.
                JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Chat"),
                                                        jdoFieldNames,
                                                        jdoFieldTypes,
                                                        jdoFieldFlags,
                                                        jdoPersistenceCapableSuperclass,
                                                        new Chat());
        }

        /**
         * Asks the manager for fresh flags. Without a manager the current value is kept.
         */
        public final void jdoReplaceFlags() {
                StateManager stateManager = jdoStateManager;
                if (stateManager != null) {
                        jdoFlags = stateManager.replacingFlags(this);
                }
        }

        /**
         * This and the following state queries delegate to the manager, and report false for an
         * object that has never been attached.
         */
        public final boolean jdoIsPersistent() {
                StateManager stateManager = jdoStateManager;
                if (stateManager != null) {
                        return stateManager.isPersistent(this);
                }
                return false;
        }

        public final boolean jdoIsTransactional() {
                StateManager stateManager = jdoStateManager;
                if (stateManager != null) {
                        return stateManager.isTransactional(this);
                }
                return false;
        }

        public final boolean jdoIsNew() {
                StateManager stateManager = jdoStateManager;
                if (stateManager != null) {
                        return stateManager.isNew(this);
                }
                return false;
        }

        public final boolean jdoIsDeleted() {
                StateManager stateManager = jdoStateManager;
                if (stateManager != null) {
                        return stateManager.isDeleted(this);
                }
                return false;
        }

        public final boolean jdoIsDirty() {
                StateManager stateManager = jdoStateManager;
                if (stateManager != null) {
                        return stateManager.isDirty(this);
                }
                return false;
        }

        /**
         * Marks the named field as modified in the manager. It has no effect without one.
         */
        public final void jdoMakeDirty(String fieldName) {
                StateManager stateManager = jdoStateManager;
                if (stateManager != null) {
                        stateManager.makeDirty(this, fieldName);
                }
        }

        /**
         * Lets the manager prepare fields before the object is serialized. It does nothing without
         * a manager.
         */
        protected final void jdoPreSerialize() {
                StateManager stateManager = jdoStateManager;
                if (stateManager != null) {
                        stateManager.preSerialize(this);
                }
        }

        public final PersistenceManager jdoGetPersistenceManager() {
                PersistenceManager pm = null;
                StateManager stateManager = jdoStateManager;
                if (stateManager != null) {
                        pm = stateManager.getPersistenceManager(this);
                }
                return pm;
        }

        /**
         * Object ids come from the manager, not from the id field. A transient Chat returns null
         * here even though its constructor set id.
         */
        public final Object jdoGetObjectId() {
                Object oid = null;
                StateManager stateManager = jdoStateManager;
                if (stateManager != null) {
                        oid = stateManager.getObjectId(this);
                }
                return oid;
        }

        public final Object jdoGetTransactionalObjectId() {
                Object oid = null;
                StateManager stateManager = jdoStateManager;
                if (stateManager != null) {
                        oid = stateManager.getTransactionalObjectId(this);
                }
                return oid;
        }

        /**
         * Synchronized so two managers cannot attach at once. An attached manager chooses the
         * replacement itself through replacingStateManager. A first attachment is checked by
         * checkAuthorizedStateManager and sets jdoFlags to LOAD_REQUIRED, so the id and nombre
         * accessors stop reading fields directly until the manager resets the flags.
         */
        public final synchronized void jdoReplaceStateManager(StateManager newStateManager) {
                StateManager stateManager = jdoStateManager;
                if (stateManager != null) {
                        jdoStateManager = stateManager.replacingStateManager(this, newStateManager);
                } else {
                        JDOImplHelper.checkAuthorizedStateManager(newStateManager);
                        jdoStateManager = newStateManager;
                        jdoFlags = LOAD_REQUIRED;
                }
        }

        /**
         * Hands each listed field's value to the manager in array order. A null array is rejected
         * and an empty one does nothing. An invalid number throws partway through, after the
         * earlier fields were already provided.
         */
        public final void jdoProvideFields( int[] fieldNumbers) {
                if (fieldNumbers == null) {
                        throw new IllegalArgumentException("arg1");
                }
                for (int i = 0; i < fieldNumbers.length; i++) {
                        jdoProvideField(fieldNumbers[i]);
                }
        }

        /**
         * Same loop as jdoProvideFields, but it pulls values from the manager into the fields. An
         * invalid number leaves the earlier fields already replaced.
         */
        public final void jdoReplaceFields( int[] fieldNumbers) {
                if (fieldNumbers == null) {
                        throw new IllegalArgumentException("arg1");
                }
                for (int i = 0; i < fieldNumbers.length; i++) {
                        jdoReplaceField(fieldNumbers[i]);
                }
        }

        /**
         * Wraps the checked ClassNotFoundException in NoClassDefFoundError so the static field
         * initializers and the static block can call this without a try block.
         */
        protected static final Class sunjdo$classForName$(String name) {
                try {
                        return(Class.forName(name));
                } catch (ClassNotFoundException e) {
                        throw(new NoClassDefFoundError(e.getMessage()));
                }
        }

        /**
         * The 4 matches the length of jdoFieldNames, jdoFieldTypes and jdoFieldFlags.
         */
        protected static int jdoGetManagedFieldCount() {
                return jdoInheritedFieldCount + 4;
        }

        /**
         * Runs the normal constructor, so the new instance gets empty Sets and a fresh
         * OidGenerator id before the manager is set. Starting at LOAD_REQUIRED makes the id and
         * nombre accessors ask the manager.
         */
        public PersistenceCapable jdoNewInstance(StateManager stateManager) {
                Chat result = new Chat();
                result.jdoFlags = LOAD_REQUIRED;
                result.jdoStateManager = stateManager;
                return result;
        }

        /**
         * Same as the single-argument form, except the oid is passed to
         * jdoCopyKeyFieldsFromObjectId before the flags and manager are set.
         */
        public PersistenceCapable jdoNewInstance(StateManager stateManager, Object oid) {
                Chat result = new Chat();
                result.jdoCopyKeyFieldsFromObjectId(oid);
                result.jdoFlags = LOAD_REQUIRED;
                result.jdoStateManager = stateManager;
                return result;
        }

        /**
         * Subtracting jdoInheritedFieldCount maps absolute numbers to this class's own fields. The
         * manager check sits inside each case, so an out-of-range number throws
         * IllegalArgumentException even when no manager is attached. nombre goes through
         * providedStringField, and the others through providedObjectField.
         */
        public void jdoProvideField(int fieldNumber) {
                StateManager stateManager = this.jdoStateManager;
                switch (fieldNumber - jdoInheritedFieldCount) {
                        case 0:
                                if (stateManager == null) {
                                        throw new IllegalStateException("arg0.jdoStateManager");
                                }
                                stateManager.providedObjectField(this, fieldNumber, id);
                                return;
                        case 1:
                                if (stateManager == null) {
                                        throw new IllegalStateException("arg0.jdoStateManager");
                                }
                                stateManager.providedObjectField(this, fieldNumber, mensajes);
                                return;
                        case 2:
                                if (stateManager == null) {
                                        throw new IllegalStateException("arg0.jdoStateManager");
                                }
                                stateManager.providedStringField(this, fieldNumber, nombre);
                                return;
                        case 3:
                                if (stateManager == null) {
                                        throw new IllegalStateException("arg0.jdoStateManager");
                                }
                                stateManager.providedObjectField(this, fieldNumber, sesionChats);
                                return;
                        default:
                                throw new IllegalArgumentException("arg1");
                }
        }

        /**
         * Writes the fields directly, bypassing the jdoSet accessors, so the manager is not told
         * about the values it supplies itself. The Long and Set casts throw ClassCastException if
         * the manager returns another type.
         */
        public void jdoReplaceField(int fieldNumber) {
                StateManager stateManager = this.jdoStateManager;
                switch (fieldNumber - jdoInheritedFieldCount) {
                        case 0:
                                if (stateManager == null) {
                                        throw new IllegalStateException("arg0.jdoStateManager");
                                }
                                this.id = (Long) stateManager.replacingObjectField(this, fieldNumber);
                                return;
                        case 1:
                                if (stateManager == null) {
                                        throw new IllegalStateException("arg0.jdoStateManager");
                                }
                                this.mensajes = (Set) stateManager.replacingObjectField(this, fieldNumber);
                                return;
                        case 2:
                                if (stateManager == null) {
                                        throw new IllegalStateException("arg0.jdoStateManager");
                                }
                                this.nombre = stateManager.replacingStringField(this, fieldNumber);
                                return;
                        case 3:
                                if (stateManager == null) {
                                        throw new IllegalStateException("arg0.jdoStateManager");
                                }
                                this.sesionChats = (Set) stateManager.replacingObjectField(this, fieldNumber);
                                return;
                        default:
                                throw new IllegalArgumentException("arg1");
                }
        }

        /**
         * Copies references only. After copying field 1 or 3, both Chats share the same Set
         * object. A null other is reported only for valid field numbers; an invalid number gives
         * arg2 whatever other is.
         */
        protected final void jdoCopyField(Chat other, int fieldNumber) {
                switch (fieldNumber - jdoInheritedFieldCount) {
                        case 0:
                                if (other == null) {
                                        throw new IllegalArgumentException("arg1");
                                }
                                id = other.id;
                                return;
                        case 1:
                                if (other == null) {
                                        throw new IllegalArgumentException("arg1");
                                }
                                mensajes = other.mensajes;
                                return;
                        case 2:
                                if (other == null) {
                                        throw new IllegalArgumentException("arg1");
                                }
                                nombre = other.nombre;
                                return;
                        case 3:
                                if (other == null) {
                                        throw new IllegalArgumentException("arg1");
                                }
                                sesionChats = other.sesionChats;
                                return;
                        default:
                                throw new IllegalArgumentException("arg2");
                }
        }

        /**
         * Both objects must be attached to the same StateManager. All checks run before any field
         * is copied, so a rejected call leaves this object unchanged, but a bad field number
         * midway leaves the earlier fields already copied.
         */
        public void jdoCopyFields(Object pc, int[] fieldNumbers) {
                if (jdoStateManager == null) {
                        throw new IllegalStateException("arg0.jdoStateManager");
                }
                if (!(pc instanceof Chat)) {
                        throw new IllegalArgumentException("arg1");
                }
                if (fieldNumbers == null) {
                        throw new IllegalArgumentException("arg2");
                }
                Chat other = (Chat) pc;
                if (other.jdoStateManager != jdoStateManager) {
                        throw new IllegalArgumentException("arg1.jdoStateManager");
                }
                for (int i = 0; i < fieldNumbers.length; i++) {
                        jdoCopyField(other, fieldNumbers[i]);
                }
        }

        public Object jdoNewObjectIdInstance() {
                return null;
        }

        public Object jdoNewObjectIdInstance(String key) {
                return null;
        }

        public void jdoCopyKeyFieldsToObjectId(Object oid) {
        }

        protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
        }

        public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier supplier, Object oid) {
        }

        public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer consumer, Object oid) {
        }

        /**
         * Example: with jdoFlags at 0 or -1 the field is returned at once. At 1, just after
         * attachment, the manager is asked whether field 0 is loaded. If it is not, getObjectField
         * supplies the value, with the current field passed along.
         */
        private static final Long jdoGetid(Chat objPC) {
                if (objPC.jdoFlags <= READ_WRITE_OK) {
                        return objPC.id;
                }
                StateManager stateManager = objPC.jdoStateManager;
                if (stateManager == null) {
                        return objPC.id;
                }
                if (stateManager.isLoaded(objPC, jdoInheritedFieldCount + 0)) {
                        return objPC.id;
                }
                return (Long) stateManager.getObjectField(objPC, jdoInheritedFieldCount + 0, objPC.id);
        }

        /**
         * Writes directly only when jdoFlags is READ_WRITE_OK or no manager exists. Otherwise
         * setObjectField receives both the old and the new value so the manager can record the
         * change.
         */
        private static final void jdoSetid(Chat objPC, Long val) {
                if (objPC.jdoFlags == READ_WRITE_OK) {
                        objPC.id = val;
                        return;
                }
                StateManager stateManager = objPC.jdoStateManager;
                if (stateManager == null) {
                        objPC.id = val;
                        return;
                }
                stateManager.setObjectField(objPC, jdoInheritedFieldCount + 0, objPC.id, val);
        }

        /**
         * Has no jdoFlags test, matching the MEDIATE bits for this field. Whenever a manager is
         * attached, it is asked whether field 1 is loaded before the field is returned.
         */
        private static final Set jdoGetmensajes(Chat objPC) {
                StateManager stateManager = objPC.jdoStateManager;
                if (stateManager == null) {
                        return objPC.mensajes;
                }
                if (stateManager.isLoaded(objPC, jdoInheritedFieldCount + 1)) {
                        return objPC.mensajes;
                }
                return (Set) stateManager.getObjectField(objPC, jdoInheritedFieldCount + 1, objPC.mensajes);
        }

        /**
         * Any attached manager receives every write to field 1, even when jdoFlags is
         * READ_WRITE_OK. Only a transient object stores the Set directly.
         */
        private static final void jdoSetmensajes(Chat objPC, Set val) {
                StateManager stateManager = objPC.jdoStateManager;
                if (stateManager == null) {
                        objPC.mensajes = val;
                        return;
                }
                stateManager.setObjectField(objPC, jdoInheritedFieldCount + 1, objPC.mensajes, val);
        }

        /**
         * Same flag logic as jdoGetid, using field number 2 and the String-specific
         * getStringField.
         */
        private static final String jdoGetnombre(Chat objPC) {
                if (objPC.jdoFlags <= READ_WRITE_OK) {
                        return objPC.nombre;
                }
                StateManager stateManager = objPC.jdoStateManager;
                if (stateManager == null) {
                        return objPC.nombre;
                }
                if (stateManager.isLoaded(objPC, jdoInheritedFieldCount + 2)) {
                        return objPC.nombre;
                }
                return stateManager.getStringField(objPC, jdoInheritedFieldCount + 2, objPC.nombre);
        }

        /**
         * Same flag logic as jdoSetid, for field number 2, reporting through setStringField.
         */
        private static final void jdoSetnombre(Chat objPC, String val) {
                if (objPC.jdoFlags == READ_WRITE_OK) {
                        objPC.nombre = val;
                        return;
                }
                StateManager stateManager = objPC.jdoStateManager;
                if (stateManager == null) {
                        objPC.nombre = val;
                        return;
                }
                stateManager.setStringField(objPC, jdoInheritedFieldCount + 2, objPC.nombre, val);
        }

        /**
         * Same mediated path as jdoGetmensajes, for field number 3.
         */
        private static final Set jdoGetsesionChats(Chat objPC) {
                StateManager stateManager = objPC.jdoStateManager;
                if (stateManager == null) {
                        return objPC.sesionChats;
                }
                if (stateManager.isLoaded(objPC, jdoInheritedFieldCount + 3)) {
                        return objPC.sesionChats;
                }
                return (Set) stateManager.getObjectField(objPC, jdoInheritedFieldCount + 3, objPC.sesionChats);
        }

        /**
         * Same as jdoSetmensajes, for field number 3. The constructor relies on the no-manager
         * branch to install its empty HashSet.
         */
        private static final void jdoSetsesionChats(Chat objPC, Set val) {
                StateManager stateManager = objPC.jdoStateManager;
                if (stateManager == null) {
                        objPC.sesionChats = val;
                        return;
                }
                stateManager.setObjectField(objPC, jdoInheritedFieldCount + 3, objPC.sesionChats, val);
        }

}
