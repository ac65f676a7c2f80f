/*
 * Holds one kind of user as a JDO persistence-capable object: three names, five habilitado flags,
 * a category and a set of per-level user types. Public getters and setters do not touch fields
 * directly. They call static jdoGet/jdoSet helpers, which work on the field in place when no
 * StateManager is attached or jdoFlags allows it, and otherwise route the access through the
 * StateManager. The StateManager moves data with jdoProvideField, jdoReplaceField and
 * jdoCopyField, which address each field by its position in jdoFieldNames. For that reason the
 * metadata arrays, the switch cases and the numeric offsets in the helpers must keep the same
 * order. The static block registers this metadata with JDOImplHelper when the class loads.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Implements both the project's ClaseDominio interface and PersistenceCapable; every JDO contract
 * method below relies on the field numbering fixed in the static block.
 */
public class TipoUsuario implements ClaseDominio, PersistenceCapable {

    /**
     * Field number 6, given a value from OidGenerator in the constructor and accessed through
     * jdoGetid/jdoSetid.
     */
    private Long id;

    /**
     * Field number 7; the singular and plural names are separate fields with their own numbers, 9
     * and 8.
     */
    private String nombre;

    /**
     * Field number 9, accessed through the String helpers.
     */
    private String nombreSingular;

    /**
     * Field number 8, accessed through the String helpers.
     */
    private String nombrePlural;

    /**
    * Tipos de usuarios del aula (docente, estudiante, etc.)
    */
    private Set tipoUsuariosEnNivel;

    /**
    * Indica si es posible o no crear un usuario de este tipo por campus
    */
    private boolean habilitadoCampus;

    /**
    * Indica su se es posible o no crear un usuario de este tipo por carrera
    */
    private boolean habilitadoCarrera;

    /**
    * Indica su se es posible o no crear un usuario de este tipo en un aula
    */
    private boolean habilitadoAula;

    /**
    * Indica su se es posible o no crear un usuario de este tipo por comision
    */
    private boolean habilitadoComision;

    /**
    * Indica su se es posible o no crear un usuario de este tipo por grupo
    */
    private boolean habilitadoGrupo;

    /**
     * Field number 0. Unlike the scalar and String fields, its helpers skip the jdoFlags shortcut
     * and consult the StateManager whenever one is attached.
     */
    private CategoriaUsuario categoria;

    /**
     * Null while the object is unmanaged. Every jdoGet/jdoSet helper and every jdoIs* query tests
     * it to decide whether to act on the field directly. It is transient, so it is not serialized
     * with the object.
     */
    protected transient StateManager jdoStateManager;

    /**
     * Set to LOAD_REQUIRED when a StateManager is attached and refreshed by jdoReplaceFlags. The
     * scalar and String getters read in place while it is at most READ_WRITE_OK, and their setters
     * write in place only when it equals READ_WRITE_OK.
     */
    protected transient byte jdoFlags;

    /**
     * Offset added to every local field number; it is 0 because there is no persistence-capable
     * superclass, so local numbers start at 0.
     */
    private static final int jdoInheritedFieldCount;

    /**
     * The 11 managed field names; a name's position here is the number used by the switches and by
     * the offsets in the accessor helpers.
     */
    private static final String[] jdoFieldNames;

    /**
     * Declared Java type of each field, parallel to jdoFieldNames.
     */
    private static final Class[] jdoFieldTypes;

    /**
     * One flag byte per field, parallel to jdoFieldNames and handed unchanged to JDOImplHelper.
     */
    private static final byte[] jdoFieldFlags;

    /**
     * Null because TipoUsuario extends no persistence-capable class, consistent with
     * jdoInheritedFieldCount being 0.
     */
    private static final Class jdoPersistenceCapableSuperclass;

    // Metadatos de los campos persistentes, en orden alfabetico
    static {
        // With this set to 0, switch case n and helper offset n both refer directly to
        // jdoFieldNames[n].
        jdoInheritedFieldCount = 0;
        // Any field added or moved here requires renumbering the cases in jdoProvideField,
        // jdoReplaceField and jdoCopyField, the helper offsets, and the count in
        // jdoGetManagedFieldCount.
        jdoFieldNames = new String[] {
                "categoria", "habilitadoAula", "habilitadoCampus",
                "habilitadoCarrera", "habilitadoComision", "habilitadoGrupo",
                "id", "nombre", "nombrePlural", "nombreSingular",
                "tipoUsuariosEnNivel"
            };
        // Entry i describes jdoFieldNames[i]; for example, entry 6 is Long for id. Names are
        // resolved through sunjdo$classForName$, so a missing class fails class initialization
        // with NoClassDefFoundError.
        jdoFieldTypes = new Class[] {
                sunjdo$classForName$("persistencia.dominio.CategoriaUsuario"),
                boolean.class, boolean.class, boolean.class, boolean.class,
                boolean.class, sunjdo$classForName$("java.lang.Long"),
                sunjdo$classForName$("java.lang.String"),
                sunjdo$classForName$("java.lang.String"),
                sunjdo$classForName$("java.lang.String"),
                sunjdo$classForName$("java.util.Set")
            };
        // Eleven entries, one per field in the same order as the names.
        jdoFieldFlags = new byte[] { 26, 21, 21, 21, 21, 21, 21, 21, 21, 21, 26 };
        // No persistence-capable parent, so registration passes null.
        jdoPersistenceCapableSuperclass = null;
        // Runs last so that all arrays are filled. It also builds one TipoUsuario for
        // JDOImplHelper to keep for creating instances, which means the constructor and
        // OidGenerator.getNewId() run once during class initialization.
        JDOImplHelper.registerClass(sunjdo$classForName$(
                "persistencia.dominio.TipoUsuario"), jdoFieldNames,
            jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass,
            new TipoUsuario());
    }

    /**
     * Starts each instance with an empty HashSet and a fresh id. No StateManager is attached yet,
     * so both jdoSet calls store straight into the fields.
     */
    public TipoUsuario() {
    	 super();
         this.jdoSettipoUsuariosEnNivel(this, new HashSet());
         this.jdoSetid(this, OidGenerator.getNewId());
    }
    
    /**
     * Goes through jdoSetid so that, once the object is managed, the StateManager sees the change
     * to field 6 rather than a silent write.
     */
    public void setId(Long id) {
        this.jdoSetid(this, id);
    }

    /**
     * Reads through jdoGetid, which may ask the StateManager to load field 6 if it is not loaded.
     */
    public Long getId() {
        return this.jdoGetid(this);
    }

    /**
     * Passes through jdoSetnombre so a managed object reports the new value for field 7.
     */
    public void setNombre(String nombre) {
        this.jdoSetnombre(this, nombre);
    }

    public String getNombre() {
        return this.jdoGetnombre(this);
    }

    public void setNombrePlural(String nombrePlural) {
        this.jdoSetnombrePlural(this, nombrePlural);
    }

    public String getNombrePlural() {
        return this.jdoGetnombrePlural(this);
    }


    /**
     * When unattached or already loaded, returns the field's own Set, so adding to or removing
     * from it changes this object's state without passing through any setter.
     */
    public Set getTipoUsuariosEnNivel() {
        return this.jdoGettipoUsuariosEnNivel(this);
    }

    /**
     * Replaces the whole set: whatever the parameter is called, the value is stored in
     * tipoUsuariosEnNivel (field 10).
     */
    public void setTipoUsuariosEnNivel(Set tipoUsuariosAulas) {
        this.jdoSettipoUsuariosEnNivel(this, tipoUsuariosAulas);
    }

    /**
     * Declared final, like the other habilitado accessors, so subclasses cannot override these
     * five flags' accessors and skip the jdoGet/jdoSet routing.
     */
    public final boolean isHabilitadoCampus() {
        return this.jdoGethabilitadoCampus(this);
    }

    public final void setHabilitadoCampus(boolean habilitadoCampus) {
        this.jdoSethabilitadoCampus(this, habilitadoCampus);
    }

    public final boolean isHabilitadoCarrera() {
        return this.jdoGethabilitadoCarrera(this);
    }

    public final void setHabilitadoCarrera(boolean habilitadoCarrera) {
        this.jdoSethabilitadoCarrera(this, habilitadoCarrera);
    }

    public final boolean isHabilitadoAula() {
        return this.jdoGethabilitadoAula(this);
    }

    public final void setHabilitadoAula(boolean habilitadoAula) {
        this.jdoSethabilitadoAula(this, habilitadoAula);
    }

    public final boolean isHabilitadoComision() {
        return this.jdoGethabilitadoComision(this);
    }

    public final void setHabilitadoComision(boolean habilitadoComision) {
        this.jdoSethabilitadoComision(this, habilitadoComision);
    }

    public final boolean isHabilitadoGrupo() {
        return this.jdoGethabilitadoGrupo(this);
    }

    public final void setHabilitadoGrupo(boolean habilitadoGrupo) {
        this.jdoSethabilitadoGrupo(this, habilitadoGrupo);
    }

    public String getNombreSingular() {
        return this.jdoGetnombreSingular(this);
    }

    public void setNombreSingular(String nombreSingular) {
        this.jdoSetnombreSingular(this, nombreSingular);
    }


    /**
     * Field 0 is routed through the StateManager on every read while one is attached, because its
     * helper has no jdoFlags shortcut.
     */
    public CategoriaUsuario getCategoria() {
        return this.jdoGetcategoria(this);

    }

    public void setCategoria(CategoriaUsuario categoria) {
        this.jdoSetcategoria(this, categoria);
    }


    /**
     * Asks the StateManager for the current flags; with none attached, jdoFlags keeps its value.
     */
    public final void jdoReplaceFlags() {
        if (this.jdoStateManager != null) {
            this.jdoFlags = this.jdoStateManager.replacingFlags(this);
            return;
        }
        return;
    }

    /**
     * Each lifecycle query returns false when no StateManager is attached, so a freshly
     * constructed instance reports itself as not persistent, transactional, new, deleted or dirty.
     */
    public final boolean jdoIsPersistent() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isPersistent(this);
        }

        return false;
    }

    public final boolean jdoIsTransactional() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isTransactional(this);
        }

        return false;
    }

    public final boolean jdoIsNew() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isNew(this);
        }

        return false;
    }

    public final boolean jdoIsDeleted() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isDeleted(this);
        }

        return false;
    }

    public final boolean jdoIsDirty() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isDirty(this);
        }

        return false;
    }

    /**
     * Lets code that changed a field's contents in place, such as the Set returned by
     * getTipoUsuariosEnNivel, report the change to the StateManager; does nothing when unattached.
     */
    public final void jdoMakeDirty(String fieldName) {
        if (this.jdoStateManager != null) {
            this.jdoStateManager.makeDirty(this, fieldName);

            return;
        }

        return;
    }

    /**
     * Gives the StateManager a hook before the object is serialized; does nothing when unattached.
     */
    protected final void jdoPreSerialize() {
        if (this.jdoStateManager != null) {
            this.jdoStateManager.preSerialize(this);
        }
    }

    /**
     * Returns null when unattached, so callers must handle a missing PersistenceManager.
     */
    public final PersistenceManager jdoGetPersistenceManager() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.getPersistenceManager(this);
        }

        return null;
    }

    /**
     * Identity comes only from the StateManager: an unattached instance returns null even though
     * its id field was already set by the constructor.
     */
    public final Object jdoGetObjectId() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.getObjectId(this);
        }

        return null;
    }

    public final Object jdoGetTransactionalObjectId() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.getTransactionalObjectId(this);
        }

        return null;
    }

    /**
     * Synchronized so that concurrent attach calls are serialized. An already attached manager
     * decides the handover through replacingStateManager. A first attachment is checked by
     * JDOImplHelper and sets LOAD_REQUIRED, a value above READ_WRITE_OK, so later reads go past
     * the flag shortcut.
     */
    public final synchronized void jdoReplaceStateManager(StateManager sm) {
        if (this.jdoStateManager != null) {
            this.jdoStateManager = this.jdoStateManager.replacingStateManager(this,
                    sm);
        } else {
            JDOImplHelper.checkAuthorizedStateManager(sm);
            this.jdoStateManager = sm;
            this.jdoFlags = LOAD_REQUIRED;
        }
    }

    /**
     * A null array is rejected and an empty one does nothing. Numbers are handled in order, so an
     * invalid number throws only after the earlier fields have already been provided.
     */
    public final void jdoProvideFields(int[] fieldNumbers) {
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg1");
        }

        for (int i = 0; i < fieldNumbers.length; ++i) {
            this.jdoProvideField(fieldNumbers[i]);
        }
    }

    /**
     * Same order and failure behaviour as jdoProvideFields, but each number pulls a value from the
     * StateManager into this object.
     */
    public final void jdoReplaceFields(int[] fieldNumbers) {
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg1");
        }

        for (int i = 0; i < fieldNumbers.length; ++i) {
            this.jdoReplaceField(fieldNumbers[i]);
        }
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so the static
     * initializer can call it without a try block.
     */
    protected static final Class sunjdo$classForName$(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * 0 + 11 = 11, which must equal jdoFieldNames.length and the number of switch cases in each
     * field dispatcher.
     */
    protected static int jdoGetManagedFieldCount() {
        return jdoInheritedFieldCount + 11;
    }

    /**
     * The constructor still runs, so the new instance gets its own fresh id and empty set.
     * LOAD_REQUIRED then sends its first accessor calls to sm. The manager is stored directly,
     * without the JDOImplHelper check that jdoReplaceStateManager performs.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm) {
        TipoUsuario instance = new TipoUsuario();
        instance.jdoFlags = LOAD_REQUIRED;
        instance.jdoStateManager = sm;

        return instance;
    }

    /**
     * The oid is passed to jdoCopyKeyFieldsFromObjectId, whose body here is empty, so the instance
     * keeps the id drawn by its constructor.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
        TipoUsuario instance = new TipoUsuario();
        instance.jdoCopyKeyFieldsFromObjectId(oid);
        instance.jdoFlags = LOAD_REQUIRED;
        instance.jdoStateManager = sm;

        return instance;
    }

    /**
     * Hands one field's current value to the StateManager using the typed call for that field:
     * providedObjectField for categoria, id and the Set, providedBooleanField for the flags,
     * providedStringField for the names. For example, index 7 sends nombre through
     * providedStringField. A missing StateManager throws IllegalStateException before any value is
     * sent.
     */
    public void jdoProvideField(int index) {
        StateManager sm = this.jdoStateManager;

        // Subtracting the inherited count (0 here) turns an absolute field number into this
        // class's local case number.
        switch (index - jdoInheritedFieldCount) {
        case 0:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            sm.providedObjectField(this, index, this.categoria);

            return;

        case 1:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            sm.providedBooleanField(this, index,
                this.habilitadoAula);

            return;

        case 2:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            sm.providedBooleanField(this, index,
                this.habilitadoCampus);

            return;

        case 3:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            sm.providedBooleanField(this, index,
                this.habilitadoCarrera);

            return;

        case 4:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            sm.providedBooleanField(this, index,
                this.habilitadoComision);

            return;

        case 5:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            sm.providedBooleanField(this, index,
                this.habilitadoGrupo);

            return;

        case 6:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            sm.providedObjectField(this, index, this.id);

            return;

        case 7:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            sm.providedStringField(this, index, this.nombre);

            return;

        case 8:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            sm.providedStringField(this, index, this.nombrePlural);

            return;

        case 9:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            sm.providedStringField(this, index, this.nombreSingular);

            return;

        case 10:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            sm.providedObjectField(this, index,
                this.tipoUsuariosEnNivel);

            return;
        }

        // Reached only for numbers outside 0..10, which have no case.
        throw new IllegalArgumentException("arg1");
    }

    /**
     * Does the reverse of jdoProvideField: takes a value from the StateManager and assigns it
     * directly to the field, bypassing the jdoSet helpers so the change is not reported back.
     * Object values are cast to the declared type, so a wrong-typed value raises
     * ClassCastException.
     */
    public void jdoReplaceField(int index) {
        StateManager sm = this.jdoStateManager;

        switch (index - jdoInheritedFieldCount) {
        case 0:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            this.categoria = ((CategoriaUsuario) (sm.replacingObjectField(
                        this, index)));

            return;

        case 1:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            this.habilitadoAula = sm.replacingBooleanField(this,
                    index);

            return;

        case 2:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            this.habilitadoCampus = sm.replacingBooleanField(this,
                    index);

            return;

        case 3:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            this.habilitadoCarrera = sm.replacingBooleanField(this,
                    index);

            return;

        case 4:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            this.habilitadoComision = sm.replacingBooleanField(this,
                    index);

            return;

        case 5:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            this.habilitadoGrupo = sm.replacingBooleanField(this,
                    index);

            return;

        case 6:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            // The Long cast mirrors jdoFieldTypes entry 6.
            this.id = ((Long) (sm.replacingObjectField(this, index)));

            return;

        case 7:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            this.nombre = sm.replacingStringField(this, index);

            return;

        case 8:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            this.nombrePlural = sm.replacingStringField(this, index);

            return;

        case 9:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            this.nombreSingular = sm.replacingStringField(this, index);

            return;

        case 10:
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }

            // Stores whatever Set instance the StateManager returns, replacing the one created in
            // the constructor.
            this.tipoUsuariosEnNivel = ((Set) (sm.replacingObjectField(
                        this, index)));

            return;
        }

        throw new IllegalArgumentException("arg1");
    }

    /**
     * Copies one field by plain assignment, so categoria and the Set end up shared by both
     * objects. The null check on obj sits inside each case, so an unknown index reports arg2 even
     * when obj is null.
     */
    protected final void jdoCopyField(TipoUsuario obj, int index) {
        switch (index - jdoInheritedFieldCount) {
        case 0:
            if (obj == null) {
                throw new IllegalArgumentException("arg1");
            }

            this.categoria = obj.categoria;

            return;

        case 1:
            if (obj == null) {
                throw new IllegalArgumentException("arg1");
            }

            this.habilitadoAula = obj.habilitadoAula;

            return;

        case 2:
            if (obj == null) {
                throw new IllegalArgumentException("arg1");
            }

            this.habilitadoCampus = obj.habilitadoCampus;

            return;

        case 3:
            if (obj == null) {
                throw new IllegalArgumentException("arg1");
            }

            this.habilitadoCarrera = obj.habilitadoCarrera;

            return;

        case 4:
            if (obj == null) {
                throw new IllegalArgumentException("arg1");
            }

            this.habilitadoComision = obj.habilitadoComision;

            return;

        case 5:
            if (obj == null) {
                throw new IllegalArgumentException("arg1");
            }

            this.habilitadoGrupo = obj.habilitadoGrupo;

            return;

        case 6:
            if (obj == null) {
                throw new IllegalArgumentException("arg1");
            }

            this.id = obj.id;

            return;

        case 7:
            if (obj == null) {
                throw new IllegalArgumentException("arg1");
            }

            this.nombre = obj.nombre;

            return;

        case 8:
            if (obj == null) {
                throw new IllegalArgumentException("arg1");
            }

            this.nombrePlural = obj.nombrePlural;

            return;

        case 9:
            if (obj == null) {
                throw new IllegalArgumentException("arg1");
            }

            this.nombreSingular = obj.nombreSingular;

            return;

        case 10:
            if (obj == null) {
                throw new IllegalArgumentException("arg1");
            }

            this.tipoUsuariosEnNivel = obj.tipoUsuariosEnNivel;

            return;
        }

        throw new IllegalArgumentException("arg2");
    }

    /**
     * Checks run in this order before anything is copied: this object is attached, obj is a
     * TipoUsuario, the numbers array is non-null, and both objects share the same StateManager.
     */
    public void jdoCopyFields(Object obj, int[] fieldNumbers) {
        if (this.jdoStateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
        }

        if (!(obj instanceof TipoUsuario)) {
            throw new IllegalArgumentException("arg1");
        }

        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg2");
        }

        // Despite its name, this variable holds the source TipoUsuario, not a StateManager.
        TipoUsuario sm = (TipoUsuario) obj;

        if (sm.jdoStateManager != this.jdoStateManager) {
            throw new IllegalArgumentException("arg1.jdoStateManager");
        }

        for (int i = 0; i < fieldNumbers.length; ++i) {
            this.jdoCopyField(sm, fieldNumbers[i]);
        }
    }

    /**
     * Returns null; neither variant creates an object-id instance for this class.
     */
    public Object jdoNewObjectIdInstance() {
    	return null;
    }
    
    public Object jdoNewObjectIdInstance(String key) {
    	return null;
    }
    
    /**
     * All four key-field transfer methods have empty bodies, so neither an oid nor a field
     * supplier or consumer affects this instance's id.
     */
    public void jdoCopyKeyFieldsToObjectId(Object oid) {
    }

    protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
    }

    public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fm,
        Object oid) {
    }

    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fm,
        Object oid) {
    }

    /**
     * Returns the field in place when unattached or when field 0 is loaded; otherwise
     * getObjectField is given the current value and its result is cast to CategoriaUsuario.
     */
    private static final CategoriaUsuario jdoGetcategoria(TipoUsuario objPC) {
        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            return objPC.categoria;
        }

        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 0)) {
            return objPC.categoria;
        }

        return (CategoriaUsuario) sm.getObjectField(objPC,
            jdoInheritedFieldCount + 0, objPC.categoria);
    }

    /**
     * When managed, setObjectField receives the old and new values and this method does not assign
     * the field itself, so storing val is left to the StateManager.
     */
    private static final void jdoSetcategoria(TipoUsuario objPC,
        CategoriaUsuario val) {
        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            objPC.categoria = val;

            return;
        }

        sm.setObjectField(objPC, jdoInheritedFieldCount + 0,
            objPC.categoria, val);
    }

    /**
     * Checks in order: flags at or below READ_WRITE_OK, then no manager, then field 1 already
     * loaded. Only when all three fail does getBooleanField run.
     */
    private static final boolean jdoGethabilitadoAula(TipoUsuario objPC) {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
            return objPC.habilitadoAula;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            return objPC.habilitadoAula;
        }

        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 1)) {
            return objPC.habilitadoAula;
        }

        return sm.getBooleanField(objPC,
            jdoInheritedFieldCount + 1, objPC.habilitadoAula);
    }

    /**
     * Writes in place only when flags equal READ_WRITE_OK or no manager exists; otherwise
     * setBooleanField receives the old and new values for field 1.
     */
    private static final void jdoSethabilitadoAula(TipoUsuario objPC, boolean val) {
        if (objPC.jdoFlags == READ_WRITE_OK) {
            objPC.habilitadoAula = val;

            return;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            objPC.habilitadoAula = val;

            return;
        }

        sm.setBooleanField(objPC, jdoInheritedFieldCount + 1,
            objPC.habilitadoAula, val);
    }

    /**
     * Same read path as habilitadoAula, using field number 2.
     */
    private static final boolean jdoGethabilitadoCampus(TipoUsuario objPC) {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
            return objPC.habilitadoCampus;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            return objPC.habilitadoCampus;
        }

        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 2)) {
            return objPC.habilitadoCampus;
        }

        return sm.getBooleanField(objPC,
            jdoInheritedFieldCount + 2, objPC.habilitadoCampus);
    }

    /**
     * Same write path as habilitadoAula, using field number 2.
     */
    private static final void jdoSethabilitadoCampus(TipoUsuario objPC,
        boolean val) {
        if (objPC.jdoFlags == READ_WRITE_OK) {
            objPC.habilitadoCampus = val;

            return;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            objPC.habilitadoCampus = val;

            return;
        }

        sm.setBooleanField(objPC, jdoInheritedFieldCount + 2,
            objPC.habilitadoCampus, val);
    }

    /**
     * Field number 3, with the same flag, manager and loaded checks.
     */
    private static final boolean jdoGethabilitadoCarrera(TipoUsuario objPC) {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
            return objPC.habilitadoCarrera;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            return objPC.habilitadoCarrera;
        }

        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 3)) {
            return objPC.habilitadoCarrera;
        }

        return sm.getBooleanField(objPC,
            jdoInheritedFieldCount + 3, objPC.habilitadoCarrera);
    }

    /**
     * Field number 3; writes in place or delegates to setBooleanField.
     */
    private static final void jdoSethabilitadoCarrera(TipoUsuario objPC,
        boolean val) {
        if (objPC.jdoFlags == READ_WRITE_OK) {
            objPC.habilitadoCarrera = val;

            return;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            objPC.habilitadoCarrera = val;

            return;
        }

        sm.setBooleanField(objPC, jdoInheritedFieldCount + 3,
            objPC.habilitadoCarrera, val);
    }

    /**
     * Field number 4, with the same check order.
     */
    private static final boolean jdoGethabilitadoComision(TipoUsuario objPC) {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
            return objPC.habilitadoComision;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            return objPC.habilitadoComision;
        }

        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 4)) {
            return objPC.habilitadoComision;
        }

        return sm.getBooleanField(objPC,
            jdoInheritedFieldCount + 4, objPC.habilitadoComision);
    }

    /**
     * Field number 4; writes in place or delegates to setBooleanField.
     */
    private static final void jdoSethabilitadoComision(TipoUsuario objPC,
        boolean val) {
        if (objPC.jdoFlags == READ_WRITE_OK) {
            objPC.habilitadoComision = val;

            return;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            objPC.habilitadoComision = val;

            return;
        }

        sm.setBooleanField(objPC, jdoInheritedFieldCount + 4,
            objPC.habilitadoComision, val);
    }

    /**
     * Field number 5, the last habilitado flag.
     */
    private static final boolean jdoGethabilitadoGrupo(TipoUsuario objPC) {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
            return objPC.habilitadoGrupo;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            return objPC.habilitadoGrupo;
        }

        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 5)) {
            return objPC.habilitadoGrupo;
        }

        return sm.getBooleanField(objPC,
            jdoInheritedFieldCount + 5, objPC.habilitadoGrupo);
    }

    /**
     * Field number 5; writes in place or delegates to setBooleanField.
     */
    private static final void jdoSethabilitadoGrupo(TipoUsuario objPC,
        boolean val) {
        if (objPC.jdoFlags == READ_WRITE_OK) {
            objPC.habilitadoGrupo = val;

            return;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            objPC.habilitadoGrupo = val;

            return;
        }

        sm.setBooleanField(objPC, jdoInheritedFieldCount + 5,
            objPC.habilitadoGrupo, val);
    }

    /**
     * Field 6 uses the jdoFlags shortcut like the scalar and String fields, and casts the
     * getObjectField result to Long.
     */
    private static final Long jdoGetid(TipoUsuario objPC) {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
            return objPC.id;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            return objPC.id;
        }

        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 6)) {
            return objPC.id;
        }

        return (Long) sm.getObjectField(objPC,
            jdoInheritedFieldCount + 6, objPC.id);
    }

    /**
     * Also used by the constructor, where no manager exists yet, so the fresh id is assigned
     * directly.
     */
    private static final void jdoSetid(TipoUsuario objPC, Long val) {
        if (objPC.jdoFlags == READ_WRITE_OK) {
            objPC.id = val;

            return;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            objPC.id = val;

            return;
        }

        sm.setObjectField(objPC, jdoInheritedFieldCount + 6,
            objPC.id, val);
    }

    /**
     * Field number 7, read through getStringField when not loaded.
     */
    private static final String jdoGetnombre(TipoUsuario objPC) {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
            return objPC.nombre;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            return objPC.nombre;
        }

        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 7)) {
            return objPC.nombre;
        }

        return sm.getStringField(objPC,
            jdoInheritedFieldCount + 7, objPC.nombre);
    }

    /**
     * Field number 7; delegates to setStringField with old and new values when managed.
     */
    private static final void jdoSetnombre(TipoUsuario objPC, String val) {
        if (objPC.jdoFlags == READ_WRITE_OK) {
            objPC.nombre = val;

            return;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            objPC.nombre = val;

            return;
        }

        sm.setStringField(objPC, jdoInheritedFieldCount + 7,
            objPC.nombre, val);
    }

    /**
     * Field number 8, following the same check order as the other String getters.
     */
    private static final String jdoGetnombrePlural(TipoUsuario objPC) {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
            return objPC.nombrePlural;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            return objPC.nombrePlural;
        }

        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 8)) {
            return objPC.nombrePlural;
        }

        return sm.getStringField(objPC,
            jdoInheritedFieldCount + 8, objPC.nombrePlural);
    }

    /**
     * Field number 8; writes in place only in the READ_WRITE_OK or unattached cases.
     */
    private static final void jdoSetnombrePlural(TipoUsuario objPC, String val) {
        if (objPC.jdoFlags == READ_WRITE_OK) {
            objPC.nombrePlural = val;

            return;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            objPC.nombrePlural = val;

            return;
        }

        sm.setStringField(objPC, jdoInheritedFieldCount + 8,
            objPC.nombrePlural, val);
    }

    /**
     * Field number 9, following the same check order as the other String getters.
     */
    private static final String jdoGetnombreSingular(TipoUsuario objPC) {
        if (objPC.jdoFlags <= READ_WRITE_OK) {
            return objPC.nombreSingular;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            return objPC.nombreSingular;
        }

        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 9)) {
            return objPC.nombreSingular;
        }

        return sm.getStringField(objPC,
            jdoInheritedFieldCount + 9, objPC.nombreSingular);
    }

    /**
     * Field number 9; writes in place only in the READ_WRITE_OK or unattached cases.
     */
    private static final void jdoSetnombreSingular(TipoUsuario objPC, String val) {
        if (objPC.jdoFlags == READ_WRITE_OK) {
            objPC.nombreSingular = val;

            return;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            objPC.nombreSingular = val;

            return;
        }

        sm.setStringField(objPC, jdoInheritedFieldCount + 9,
            objPC.nombreSingular, val);
    }

    /**
     * Field 10 has no jdoFlags shortcut; an attached manager is asked whether the Set is loaded
     * and supplies it through getObjectField if not.
     */
    private static final Set jdoGettipoUsuariosEnNivel(TipoUsuario objPC) {
        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            return objPC.tipoUsuariosEnNivel;
        }

        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 10)) {
            return objPC.tipoUsuariosEnNivel;
        }

        return (Set) sm.getObjectField(objPC,
            jdoInheritedFieldCount + 10, objPC.tipoUsuariosEnNivel);
    }

    /**
     * Used by the constructor to install the empty HashSet. When managed, setObjectField is
     * responsible for storing the new Set.
     */
    private static final void jdoSettipoUsuariosEnNivel(TipoUsuario objPC,
        Set val) {
        StateManager sm = objPC.jdoStateManager;

        if (sm == null) {
            objPC.tipoUsuariosEnNivel = val;

            return;
        }

        sm.setObjectField(objPC, jdoInheritedFieldCount + 10,
            objPC.tipoUsuariosEnNivel, val);
    }
}
