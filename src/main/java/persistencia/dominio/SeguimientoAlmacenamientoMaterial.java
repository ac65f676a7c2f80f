/*
 * Holds one persistent record that links two Persona references and an Aula to a timestamp, an old
 * and a new Float limit, a level string and three boolean flags, and makes it storable through the
 * JDO PersistenceCapable contract. Every public getter and setter delegates to a private static
 * jdoGet or jdoSet helper. That helper either touches the field directly or defers to the attached
 * StateManager, depending on jdoFlags and whether a manager is present. The state manager works on
 * fields by number: 0 to 10, indexing jdoFieldNames. Class loading registers the metadata first. A
 * manager is then attached through jdoReplaceStateManager or jdoNewInstance, after which it moves
 * values with the provide, replace and copy methods.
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

/**
 * Implements PersistenceCapable by hand, so the field numbers used in every switch and
 * jdoGet/jdoSet helper must stay in step with the order of jdoFieldNames.
 */
public class SeguimientoAlmacenamientoMaterial implements ClaseDominio, PersistenceCapable {

	/**
	 * Null while the object is unmanaged; almost every helper tests it for null and falls back to
	 * plain field access.
	 */
	protected transient StateManager jdoStateManager;
	/**
	 * Starts at 0, the value of READ_WRITE_OK, so a freshly constructed object reads and writes
	 * its fields directly. It becomes LOAD_REQUIRED when a state manager is attached, and
	 * afterwards changes only through jdoReplaceFlags.
	 */
	protected transient byte jdoFlags;
	private Long id;
	private Persona responsable;
	private Persona persona;
	private Aula aula;
	private Timestamp fecha;
	private boolean almacenamientoPersonal;
	private Float limiteNuevo;
	private Float limiteAnterior;
	private String nivel;
	private boolean ultimoCambio;
	private boolean solicitud;
	/**
	 * Zero because no persistent superclass is registered, so a field number equals its index in
	 * jdoFieldNames; for example, number 3 is "id".
	 */
	private static final int jdoInheritedFieldCount = 0;
	/**
	 * Listed in alphabetical order, not declaration order. Adding or renaming a field means
	 * renumbering every switch case and every jdoInheritedFieldCount + n offset to match.
	 */
	private static final String[] jdoFieldNames = new String[]{
		"almacenamientoPersonal", "aula", "fecha", "id", "limiteAnterior", "limiteNuevo", 
		"nivel", "persona", "responsable", "solicitud", "ultimoCambio"};
	/**
	 * Parallel to jdoFieldNames entry for entry: positions 0, 9 and 10 are primitive booleans, and
	 * positions 7 and 8 are the two Persona references.
	 */
	private static final Class[] jdoFieldTypes = new Class[]{
		Boolean.TYPE, classForName("persistencia.dominio.Aula"), classForName("java.sql.Timestamp"), 
		classForName("java.lang.Long"), classForName("java.lang.Float"), classForName("java.lang.Float"), 
		classForName("java.lang.String"), classForName("persistencia.dominio.Persona"), classForName("persistencia.dominio.Persona"), 
		Boolean.TYPE, Boolean.TYPE};
	/**
	 * Parallel to jdoFieldNames. The aula, persona and responsable entries carry a different value
	 * from the others, and those same three fields have accessors that skip the jdoFlags shortcut.
	 */
	private static final byte[] jdoFieldFlags = new byte[]{
		21, 26, 21, 21, 
		21, 21, 21, 26, 
		26, 21, 21};
	private static final Class jdoPersistenceCapableSuperclass = null;
	
    static {
        // Must stay below the static arrays, because Java runs static initializers in text order
        // and would otherwise pass nulls here. The prototype instance is built through the public
        // constructor, so OidGenerator.getNewId() is also called during class loading.
        JDOImplHelper.registerClass(classForName("persistencia.dominio.SeguimientoAlmacenamientoMaterial"),
        				jdoFieldNames,
				        jdoFieldTypes,
				        jdoFieldFlags,
				        jdoPersistenceCapableSuperclass,
				        new SeguimientoAlmacenamientoMaterial());
    }
	
	/**
	 * Runs with jdoStateManager null and jdoFlags 0, so each jdoSet call below just assigns the
	 * field. fecha is never set here and stays null until setFecha is called.
	 */
	public SeguimientoAlmacenamientoMaterial()
	{
		jdoSetresponsable(this, null);
		jdoSetpersona(this, null);
		jdoSetaula(this, null);
		jdoSetalmacenamientoPersonal(this, true);
		jdoSetlimiteNuevo(this, new Float(0.0f));
		jdoSetlimiteAnterior(this, new Float(0.0f));
		jdoSetnivel(this, "");
		jdoSetultimoCambio(this, true);
		jdoSetsolicitud(this, false);		
		// Called on every construction, including the prototype built in the static block and each
		// instance made by jdoNewInstance. setId can overwrite the value later.
		jdoSetid(this, OidGenerator.getNewId());
	}


	/**
	 * Goes through jdoSetid, so on a managed object whose flags are not READ_WRITE_OK the new id
	 * is handed to the state manager rather than written here.
	 */
	public void setId(Long id) {
		jdoSetid(this, id);
	}


	public Long getId() {
		return jdoGetid(this);
	}

	/**
	 * Unlike most getters, this one never consults jdoFlags. With a manager attached, an unloaded
	 * persona is fetched through getObjectField.
	 */
	public Persona getPersona() {
		return jdoGetpersona(this);
	}

	public void setPersona(Persona persona) {
		jdoSetpersona(this, persona);
	}

	public Aula getAula() {
		return jdoGetaula(this);
	}

	public void setAula(Aula aula) {
		jdoSetaula(this, aula);
	}

	public Timestamp getFecha() {
		return jdoGetfecha(this);
	}

	public void setFecha(Timestamp fecha) {
		jdoSetfecha(this, fecha);
	}

	public boolean isAlmacenamientoPersonal() {
		return jdoGetalmacenamientoPersonal(this);
	}

	public void setAlmacenamientoPersonal(boolean almacenamientoPersonal) {
		jdoSetalmacenamientoPersonal(this, almacenamientoPersonal);
	}

	/**
	 * Returns a Float object, so it can be null if null was set; the constructor's default is 0.0.
	 */
	public Float getLimiteNuevo() {
		return jdoGetlimiteNuevo(this);
	}

	public void setLimiteNuevo(Float limiteNuevo) {
		jdoSetlimiteNuevo(this, limiteNuevo);
	}

	public Float getLimiteAnterior() {
		return jdoGetlimiteAnterior(this);
	}

	public void setLimiteAnterior(Float limiteAnterior) {
		jdoSetlimiteAnterior(this, limiteAnterior);
	}

	public String getNivel() {
		return jdoGetnivel(this);
	}

	public void setNivel(String nivel) {
		jdoSetnivel(this, nivel);
	}

	public boolean isUltimoCambio() {
		return jdoGetultimoCambio(this);
	}

	public void setUltimoCambio(boolean ultimoCambio) {
		jdoSetultimoCambio(this, ultimoCambio);
	}

	public Persona getResponsable() {
		return jdoGetresponsable(this);
	}

	public void setResponsable(Persona responsable) {
		jdoSetresponsable(this, responsable);
	}


	public boolean isSolicitud() {
		return jdoGetsolicitud(this);
	}


	public void setSolicitud(boolean solicitud) {
		jdoSetsolicitud(this, solicitud);
	}


	/**
	 * Without a state manager the flags keep their current value, which is 0 for a new object.
	 */
	public final void jdoReplaceFlags() {
        if (this.jdoStateManager != null) {
            this.jdoFlags = this.jdoStateManager.replacingFlags(this);
        }
    }

    /**
     * This and the next four status queries all answer false when no state manager is attached, so
     * a plain new object reports itself as neither persistent, transactional, new, deleted nor
     * dirty.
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
     * No effect on an unmanaged object; fieldName is passed to the manager without any check here.
     */
    public final void jdoMakeDirty(String fieldName) {
        if (this.jdoStateManager != null) {
            this.jdoStateManager.makeDirty(this, fieldName);
        }
    }

    protected final void jdoPreSerialize() {
        if (this.jdoStateManager != null) {
            this.jdoStateManager.preSerialize(this);
        }
    }

    /**
     * Returns null for an object that has never been attached, which callers can use to tell
     * managed from unmanaged instances.
     */
    public final PersistenceManager jdoGetPersistenceManager() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.getPersistenceManager(this);
        }
        return null;
    }

    /**
     * Null when unmanaged. With a manager attached, the id comes from the manager, not from the id
     * field.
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
     * Synchronized so two managers cannot attach at once. An existing manager decides the outcome
     * itself, and its return value becomes the new manager, possibly null, which detaches the
     * object.
     */
    public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm) {
        if (this.jdoStateManager != null) {
            this.jdoStateManager =
                this.jdoStateManager.replacingStateManager(this, sm);
        } else {
            // Reached only on first attachment. JDOImplHelper may reject a caller that lacks the
            // JDO permission before any state changes.
            JDOImplHelper.checkAuthorizedStateManager(sm);
            this.jdoStateManager    = sm;
            // LOAD_REQUIRED makes the getters and setters that consult jdoFlags stop using their
            // direct-access shortcut and route through the manager.
            this.jdoFlags           = PersistenceCapable.LOAD_REQUIRED;
        }
    }

    /**
     * A null list throws. Numbers are handled in array order, so an invalid number throws from
     * jdoProvideField after the earlier fields have already been provided.
     */
    public final void jdoProvideFields(int[] listaFields) {
        if (listaFields == null)
            throw new IllegalArgumentException("arg1");
        for (int element : listaFields) {
            jdoProvideField(element);
        }
    }

    /**
     * Same order and failure behaviour as jdoProvideFields, but values flow from the manager into
     * this object.
     */
    public final void jdoReplaceFields(int[] listaFields) {
        if (listaFields == null)
            throw new IllegalArgumentException("arg1");
        for (int element : listaFields) {
            jdoReplaceField(element);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an Error so the call can be used inside static
     * field initializers, which cannot throw checked exceptions.
     */
    protected static final Class classForName(String signatura) {
        try {
            return Class.forName(signatura);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Evaluates to 0 + 11 = 11 managed fields.
     */
    protected static int jdoGetManagedFieldCount() {
        return jdoInheritedFieldCount + jdoFieldNames.length;
    }

    /**
     * Builds through the normal constructor, which sets defaults and a fresh id, then marks the
     * instance LOAD_REQUIRED and attaches sm directly without the authorization check of
     * jdoReplaceStateManager.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm)
    {
        SeguimientoAlmacenamientoMaterial instance = new SeguimientoAlmacenamientoMaterial();
        instance.jdoFlags      = PersistenceCapable.LOAD_REQUIRED;
        instance.jdoStateManager = sm;
        return instance;
    }

    /**
     * Otherwise identical to the single-argument version.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm, Object oid)
    {
        SeguimientoAlmacenamientoMaterial instance = new SeguimientoAlmacenamientoMaterial();
        instance.jdoCopyKeyFieldsFromObjectId(oid);
        instance.jdoFlags      = PersistenceCapable.LOAD_REQUIRED;
        instance.jdoStateManager = sm;
        return instance;
    }

    /**
     * Pushes the current raw value of one field to the manager without going through any jdoGet
     * helper. No manager gives IllegalStateException; a number outside 0 to 10 gives
     * IllegalArgumentException.
     */
    public void jdoProvideField(int fieldNumber)
    {
        StateManager sm = this.jdoStateManager;

        // With an inherited count of 0, the case label equals fieldNumber. For example,
        // fieldNumber 4 selects limiteAnterior, not the fourth declared field.
        switch (fieldNumber - jdoInheritedFieldCount)
        {
            case 0: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    // Boolean fields use providedBooleanField, nivel uses providedStringField, and
                    // every object-typed field, including Long, Float and Timestamp, uses
                    // providedObjectField.
                    sm.providedBooleanField(this, fieldNumber, this.almacenamientoPersonal);
                    return;
                }

            }
            case 1: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    sm.providedObjectField(this, fieldNumber, this.aula);
                    return;
                }

            }
            case 2: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    sm.providedObjectField(this, fieldNumber, this.fecha);
                    return;
                }

            }
            case 3: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    sm.providedObjectField(this, fieldNumber, this.id);
                    return;
                }

            }
            case 4: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    sm.providedObjectField(this, fieldNumber, this.limiteAnterior);
                    return;
                }

            }
            case 5: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    sm.providedObjectField(this, fieldNumber, this.limiteNuevo);
                    return;
                }

            }
            case 6: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    sm.providedStringField(this, fieldNumber, this.nivel);
                    return;
                }

            }
            case 7: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    sm.providedObjectField(this, fieldNumber, this.persona);
                    return;
                }

            }
            case 8: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    sm.providedObjectField(this, fieldNumber, this.responsable);
                    return;
                }

            }
            case 9: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    sm.providedBooleanField(this, fieldNumber, this.solicitud);
                    return;
                }

            }
            case 10: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    sm.providedBooleanField(this, fieldNumber, this.ultimoCambio);
                    return;
                }

            }
            // Reached for negative numbers or numbers of 11 and above.
            default: {
                throw new IllegalArgumentException("arg1");
            }
        }
    }

    /**
     * Pulls one value from the manager and assigns it straight to the field. This is the path by
     * which manager-side changes, including those started by the setters, reach the Java fields.
     */
    public void jdoReplaceField(int fieldNumber)
    {
        StateManager sm = this.jdoStateManager;

        switch (fieldNumber - jdoInheritedFieldCount)
        {
            case 0: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    this.almacenamientoPersonal = sm.replacingBooleanField(this, fieldNumber);
                    return;
                }

            }
            case 1: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    // The cast throws ClassCastException if the manager returns an object of
                    // another type for field 1.
                    this.aula = (Aula) sm.replacingObjectField(this, fieldNumber);
                    return;
                }

            }
            case 2: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    this.fecha = (Timestamp) sm.replacingObjectField(this, fieldNumber);
                    return;
                }

            }
            case 3: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    this.id = (Long) sm.replacingObjectField(this, fieldNumber);
                    return;
                }

            }
            case 4: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    this.limiteAnterior = (Float) sm.replacingObjectField(this, fieldNumber);
                    return;
                }

            }
            case 5: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    this.limiteNuevo = (Float) sm.replacingObjectField(this, fieldNumber);
                    return;
                }

            }
            case 6: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    this.nivel = sm.replacingStringField(this, fieldNumber);
                    return;
                }

            }
            case 7: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    this.persona = (Persona) sm.replacingObjectField(this, fieldNumber);
                    return;
                }

            }
            case 8: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    this.responsable = (Persona) sm.replacingObjectField(this, fieldNumber);
                    return;
                }

            }
            case 9: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    this.solicitud = sm.replacingBooleanField(this, fieldNumber);
                    return;
                }

            }
            case 10: {
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                } else {
                    this.ultimoCambio = sm.replacingBooleanField(this, fieldNumber);
                    return;
                }

            }
            default: {
                throw new IllegalArgumentException("arg1");
            }
        }
    }

    /**
     * Copies one field by reference, with no deep copy. A null origen throws even for a valid
     * number, but an out-of-range number reaches the default case and throws "arg2" before origen
     * is examined.
     */
    protected final void jdoCopyField(SeguimientoAlmacenamientoMaterial origen, int fieldNumber)
    {
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0: {
                if (origen == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.almacenamientoPersonal = origen.almacenamientoPersonal;
                return;
            }
            case 1: {
                if (origen == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.aula = origen.aula;
                return;
            }
            case 2: {
                if (origen == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.fecha = origen.fecha;
                return;
            }
            case 3: {
                if (origen == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.id = origen.id;
                return;
            }
            case 4: {
                if (origen == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.limiteAnterior = origen.limiteAnterior;
                return;
            }
            case 5: {
                if (origen == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.limiteNuevo = origen.limiteNuevo;
                return;
            }
            case 6: {
                if (origen == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.nivel = origen.nivel;
                return;
            }
            case 7: {
                if (origen == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.persona = origen.persona;
                return;
            }
            case 8: {
                if (origen == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.responsable = origen.responsable;
                return;
            }
            case 9: {
                if (origen == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.solicitud = origen.solicitud;
                return;
            }
            case 10: {
                if (origen == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.ultimoCambio = origen.ultimoCambio;
                return;
            }
            default: {
                throw new IllegalArgumentException("arg2");
            }
        }
    }

    /**
     * Checks run in a fixed order: own manager present, source of the right class, list not null,
     * then both objects sharing the same manager. Only after all four pass are fields copied, in
     * list order.
     */
    public void jdoCopyFields(Object oFuente, int[] listaFields)
    {
        if (this.jdoStateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
        }
        if (!(oFuente instanceof SeguimientoAlmacenamientoMaterial)) {
            throw new IllegalArgumentException("arg1");
        }
        if (listaFields == null) {
            throw new IllegalArgumentException("arg2");
        }
        SeguimientoAlmacenamientoMaterial origen = (SeguimientoAlmacenamientoMaterial) oFuente;
        // Copying is allowed only between objects of the same manager, so a copy never mixes state
        // owned by two managers.
        if (origen.jdoStateManager != this.jdoStateManager) {
            throw new IllegalArgumentException("arg1.jdoStateManager");
        }
        for (int element : listaFields) {
            jdoCopyField(origen, element);
        }
    }

    public Object jdoNewObjectIdInstance() {
        return null;
    }

    public Object jdoNewObjectIdInstance(String signatura) {
        return null;
    }

    public void jdoCopyKeyFieldsToObjectId(Object oid) {
    }

    protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
    }

    public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fm, Object oid) {
    }

    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fm, Object oid) {
    }

    /**
     * Reads the field directly when jdoFlags is READ_WRITE_OK or READ_OK, when no manager exists,
     * or when the manager reports field 0 as loaded. Only otherwise does it ask the manager.
     */
    private static final boolean jdoGetalmacenamientoPersonal(SeguimientoAlmacenamientoMaterial clase) {
        if (clase.jdoFlags <= READ_WRITE_OK) {
            return clase.almacenamientoPersonal;
        }
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            return clase.almacenamientoPersonal;
        }
        if (sm.isLoaded(clase, jdoInheritedFieldCount + 0)) {
            return clase.almacenamientoPersonal;
        }
        // The current value is passed along so the manager can return it unchanged or substitute
        // the loaded one.
        return sm.getBooleanField(clase, jdoInheritedFieldCount + 0, clase.almacenamientoPersonal);
    }

    /**
     * Writes directly only when jdoFlags is exactly READ_WRITE_OK, a stricter test than the
     * getter's <=. This means a READ_OK object still sends its writes through the manager.
     */
    private static final void jdoSetalmacenamientoPersonal(SeguimientoAlmacenamientoMaterial clase, boolean almacenamientoPersonal) {
        if (clase.jdoFlags == READ_WRITE_OK) {
            clase.almacenamientoPersonal = almacenamientoPersonal;
            return;
        }
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            clase.almacenamientoPersonal = almacenamientoPersonal;
            return;
        }
        // Passes old and new values. The field itself changes only if the manager writes back, for
        // example through jdoReplaceField.
        sm.setBooleanField(clase, jdoInheritedFieldCount + 0, clase.almacenamientoPersonal, almacenamientoPersonal);
    }

    /**
     * Has no jdoFlags shortcut: any attached manager is asked whether field 1 is loaded on every
     * read.
     */
    private static final Aula jdoGetaula(SeguimientoAlmacenamientoMaterial clase) {
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            return clase.aula;
        }
        if (sm.isLoaded(clase, jdoInheritedFieldCount + 1)) {
            return clase.aula;
        }
        return (Aula) sm.getObjectField(clase, jdoInheritedFieldCount + 1, clase.aula);
    }

    /**
     * With a manager attached, every write to aula goes through setObjectField, whatever the flags
     * say.
     */
    private static final void jdoSetaula(SeguimientoAlmacenamientoMaterial clase, Aula aula) {
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            clase.aula = aula;
            return;
        }
        sm.setObjectField(clase, jdoInheritedFieldCount + 1, clase.aula, aula);
    }

    private static final Timestamp jdoGetfecha(SeguimientoAlmacenamientoMaterial clase) {
        if (clase.jdoFlags <= READ_WRITE_OK) {
            return clase.fecha;
        }
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            return clase.fecha;
        }
        if (sm.isLoaded(clase, jdoInheritedFieldCount + 2)) {
            return clase.fecha;
        }
        return (Timestamp) sm.getObjectField(clase, jdoInheritedFieldCount + 2, clase.fecha);
    }

    /**
     * Follows the same flag rule as the other scalar setters; with the default flags of 0 on an
     * unmanaged object, this is a plain assignment.
     */
    private static final void jdoSetfecha(SeguimientoAlmacenamientoMaterial clase, Timestamp fecha) {
        if (clase.jdoFlags == READ_WRITE_OK) {
            clase.fecha = fecha;
            return;
        }
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            clase.fecha = fecha;
            return;
        }
        sm.setObjectField(clase, jdoInheritedFieldCount + 2, clase.fecha, fecha);
    }

    /**
     * Field 3. The id is read through the same flag, manager and loaded checks as the other
     * non-reference fields.
     */
    private static final Long jdoGetid(SeguimientoAlmacenamientoMaterial clase) {
        if (clase.jdoFlags <= READ_WRITE_OK) {
            return clase.id;
        }
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            return clase.id;
        }
        if (sm.isLoaded(clase, jdoInheritedFieldCount + 3)) {
            return clase.id;
        }
        return (Long) sm.getObjectField(clase, jdoInheritedFieldCount + 3, clase.id);
    }

    /**
     * The constructor relies on this taking the direct branch, since flags are 0 there and no
     * manager exists yet.
     */
    private static final void jdoSetid(SeguimientoAlmacenamientoMaterial clase, Long id) {
        if (clase.jdoFlags == READ_WRITE_OK) {
            clase.id = id;
            return;
        }
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            clase.id = id;
            return;
        }
        sm.setObjectField(clase, jdoInheritedFieldCount + 3, clase.id, id);
    }

    /**
     * Field 4 is limiteAnterior, which sits before limiteNuevo (field 5) only because of
     * alphabetical ordering.
     */
    private static final Float jdoGetlimiteAnterior(SeguimientoAlmacenamientoMaterial clase) {
        if (clase.jdoFlags <= READ_WRITE_OK) {
            return clase.limiteAnterior;
        }
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            return clase.limiteAnterior;
        }
        if (sm.isLoaded(clase, jdoInheritedFieldCount + 4)) {
            return clase.limiteAnterior;
        }
        return (Float) sm.getObjectField(clase, jdoInheritedFieldCount + 4, clase.limiteAnterior);
    }

    private static final void jdoSetlimiteAnterior(SeguimientoAlmacenamientoMaterial clase, Float limiteAnterior) {
        if (clase.jdoFlags == READ_WRITE_OK) {
            clase.limiteAnterior = limiteAnterior;
            return;
        }
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            clase.limiteAnterior = limiteAnterior;
            return;
        }
        sm.setObjectField(clase, jdoInheritedFieldCount + 4, clase.limiteAnterior, limiteAnterior);
    }

    private static final Float jdoGetlimiteNuevo(SeguimientoAlmacenamientoMaterial clase) {
        if (clase.jdoFlags <= READ_WRITE_OK) {
            return clase.limiteNuevo;
        }
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            return clase.limiteNuevo;
        }
        if (sm.isLoaded(clase, jdoInheritedFieldCount + 5)) {
            return clase.limiteNuevo;
        }
        return (Float) sm.getObjectField(clase, jdoInheritedFieldCount + 5, clase.limiteNuevo);
    }

    private static final void jdoSetlimiteNuevo(SeguimientoAlmacenamientoMaterial clase, Float limiteNuevo) {
        if (clase.jdoFlags == READ_WRITE_OK) {
            clase.limiteNuevo = limiteNuevo;
            return;
        }
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            clase.limiteNuevo = limiteNuevo;
            return;
        }
        sm.setObjectField(clase, jdoInheritedFieldCount + 5, clase.limiteNuevo, limiteNuevo);
    }

    /**
     * String fields use getStringField instead of getObjectField, matching providedStringField and
     * replacingStringField for number 6.
     */
    private static final String jdoGetnivel(SeguimientoAlmacenamientoMaterial clase) {
        if (clase.jdoFlags <= READ_WRITE_OK) {
            return clase.nivel;
        }
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            return clase.nivel;
        }
        if (sm.isLoaded(clase, jdoInheritedFieldCount + 6)) {
            return clase.nivel;
        }
        return sm.getStringField(clase, jdoInheritedFieldCount + 6, clase.nivel);
    }

    /**
     * Accepts null as well as the constructor's default of "".
     */
    private static final void jdoSetnivel(SeguimientoAlmacenamientoMaterial clase, String nivel) {
        if (clase.jdoFlags == READ_WRITE_OK) {
            clase.nivel = nivel;
            return;
        }
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            clase.nivel = nivel;
            return;
        }
        sm.setStringField(clase, jdoInheritedFieldCount + 6, clase.nivel, nivel);
    }

    private static final Persona jdoGetpersona(SeguimientoAlmacenamientoMaterial clase) {
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            return clase.persona;
        }
        if (sm.isLoaded(clase, jdoInheritedFieldCount + 7)) {
            return clase.persona;
        }
        return (Persona) sm.getObjectField(clase, jdoInheritedFieldCount + 7, clase.persona);
    }

    /**
     * Field 7. Like responsable, it is always routed to the manager when one is attached.
     */
    private static final void jdoSetpersona(SeguimientoAlmacenamientoMaterial clase, Persona persona) {
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            clase.persona = persona;
            return;
        }
        sm.setObjectField(clase, jdoInheritedFieldCount + 7, clase.persona, persona);
    }

    /**
     * Field 8 shares the Persona type with field 7, so the field number is the only thing that
     * separates responsable from persona in manager calls.
     */
    private static final Persona jdoGetresponsable(SeguimientoAlmacenamientoMaterial clase) {
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            return clase.responsable;
        }
        if (sm.isLoaded(clase, jdoInheritedFieldCount + 8)) {
            return clase.responsable;
        }
        return (Persona) sm.getObjectField(clase, jdoInheritedFieldCount + 8, clase.responsable);
    }

    private static final void jdoSetresponsable(SeguimientoAlmacenamientoMaterial clase, Persona responsable) {
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            clase.responsable = responsable;
            return;
        }
        sm.setObjectField(clase, jdoInheritedFieldCount + 8, clase.responsable, responsable);
    }

    /**
     * Field 9, with the constructor default false.
     */
    private static final boolean jdoGetsolicitud(SeguimientoAlmacenamientoMaterial clase) {
        if (clase.jdoFlags <= READ_WRITE_OK) {
            return clase.solicitud;
        }
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            return clase.solicitud;
        }
        if (sm.isLoaded(clase, jdoInheritedFieldCount + 9)) {
            return clase.solicitud;
        }
        return sm.getBooleanField(clase, jdoInheritedFieldCount + 9, clase.solicitud);
    }

    private static final void jdoSetsolicitud(SeguimientoAlmacenamientoMaterial clase, boolean solicitud) {
        if (clase.jdoFlags == READ_WRITE_OK) {
            clase.solicitud = solicitud;
            return;
        }
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            clase.solicitud = solicitud;
            return;
        }
        sm.setBooleanField(clase, jdoInheritedFieldCount + 9, clase.solicitud, solicitud);
    }

    /**
     * Field 10, the last index; jdoGetManagedFieldCount counts it as the eleventh field.
     */
    private static final boolean jdoGetultimoCambio(SeguimientoAlmacenamientoMaterial clase) {
        if (clase.jdoFlags <= READ_WRITE_OK) {
            return clase.ultimoCambio;
        }
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            return clase.ultimoCambio;
        }
        if (sm.isLoaded(clase, jdoInheritedFieldCount + 10)) {
            return clase.ultimoCambio;
        }
        return sm.getBooleanField(clase, jdoInheritedFieldCount + 10, clase.ultimoCambio);
    }

    /**
     * Same exact-READ_WRITE_OK test as the other scalar setters; the constructor sets it to true
     * through the direct branch.
     */
    private static final void jdoSetultimoCambio(SeguimientoAlmacenamientoMaterial clase, boolean ultimoCambio) {
        if (clase.jdoFlags == READ_WRITE_OK) {
            clase.ultimoCambio = ultimoCambio;
            return;
        }
        StateManager sm = clase.jdoStateManager;
        if (sm == null) {
            clase.ultimoCambio = ultimoCambio;
            return;
        }
        sm.setBooleanField(clase, jdoInheritedFieldCount + 10, clase.ultimoCambio, ultimoCambio);
    }
}
