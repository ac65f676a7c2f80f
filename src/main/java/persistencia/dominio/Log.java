/*
 * Holds one stored log record (title, state, detail and observation text, an id, and links to a
 * Modulo and a Persona) and implements the JDO PersistenceCapable contract so a StateManager can
 * manage it. The public getters and setters never touch the fields themselves. They go through
 * static jdoGet/jdoSet helpers, which use the field directly while no StateManager is attached and
 * otherwise let the manager load or take over the value. The manager reads and writes fields by
 * number through jdoProvideField and jdoReplaceField, using the field order fixed in the static
 * block. jdoProvideField, jdoReplaceField and jdoCopyFields throw IllegalStateException until a
 * manager has been installed through jdoReplaceStateManager.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Log de todo proceso
 */
public class Log implements persistencia.dominio.ClaseDominio, PersistenceCapable 
{

    /**
     * Identity value, filled by the constructor from OidGenerator; it is managed field number 2.
     */
    private Long id;

    /**
     * Titulo del log
     */
    private String titulo;            

    /**
     * Detalle del log
     */
    private byte[] detalle;

    /**
     * State text, kept as a String, while detalle and observaciones are kept as byte arrays;
     * managed field number 1.
     */
    private String estado;

    /**
     * Modulo en donde se origina el log
     */
    private Modulo modulo;

    
    /**
     * Persona involucrada con el log
     */
    private Persona persona;
    
    /**
     * Observaciones extras al log
     */
    private byte[] observaciones;
    

    /**
     * No manager is attached during construction, so each jdoSet call here writes its field
     * directly. The static block and both jdoNewInstance methods also run this constructor, so
     * each of them triggers an OidGenerator call.
     */
    public Log() {
    	jdoSetmodulo(this, null);
        jdoSetpersona(this, null);
        jdoSetid(this, OidGenerator.getNewId());
    }
    
    /**
     * Overwrites the id the constructor assigned. If a manager is attached and the flags are not
     * READ_WRITE_OK, the StateManager receives the old and new values instead of the field being
     * written here.
     */
    public void setId(Long aNumId) {
		jdoSetid(this, aNumId);
	} 
	public Long getId() {
		return jdoGetid(this);
	} 
	
	public void setTitulo(String aTitulo) {
		jdoSettitulo(this, aTitulo);
	}
	/**
     * 
     * @return String
     */
	public String getTitulo() {
		return jdoGettitulo(this);
	}
	
	/**
	 * Stores the text as bytes in the platform default charset; a null argument throws
	 * NullPointerException from getBytes.
	 */
	public void setDetalle(String aDetalle) {
		jdoSetdetalle(this, aDetalle.getBytes());
	}

	/**
     * 
     * @return String
     */
	public String getDetalle() {
		// Decodes with the platform default charset, and returns an empty string rather than null
		// when no bytes are stored.
		return jdoGetdetalle(this) == null ? "" : new String(jdoGetdetalle(this));
	}

	/**
	 * Same encoding and null behaviour as setDetalle.
	 */
	public void setObservaciones(String mensajeObservaciones) {
		jdoSetobservaciones(this, mensajeObservaciones.getBytes());
	}

	/**
     * 
     * @return String
     */
	public String getObservaciones() {
		// Returns "" when nothing is stored, like getDetalle.
		return jdoGetobservaciones(this) == null ? "" : new String(jdoGetobservaciones(this));
	}
	
	/**
     * 
     * @return String
     */
	public String getEstado() {
		return jdoGetestado(this);
	}
	public void setEstado(String estado) {
		jdoSetestado(this, estado);
	}
	
	/**
     * 
     * @return Persona
     */
	public Persona getPersona() {
		// With a manager attached, an unloaded Persona is fetched through the StateManager before
		// it is returned.
		return jdoGetpersona(this);
	}
	public void setPersona(Persona persona) {
		jdoSetpersona(this, persona);
	}

	/**
     * 
     * @return Modulo
     */
	public Modulo getModulo() {
		return jdoGetmodulo(this);
	}

	public void setModulo(Modulo modulo) {
		jdoSetmodulo(this, modulo);
	}
	
    /**
     * Asks the manager for the current flags, which decide whether the estado, id and titulo
     * accessors may use their fields directly; the call is ignored while no manager is attached.
     */
    public final void jdoReplaceFlags()
    {
        if (jdoStateManager != null) jdoFlags = jdoStateManager.replacingFlags(this);
    }
	
    /**
     * Lets the manager prepare the fields before serialization; does nothing without a manager.
     */
    protected final void jdoPreSerialize()
    {
        if (jdoStateManager != null) {
            jdoStateManager.preSerialize(this);
        }
    }
    
    /**
     * Returns null while the object is not managed.
     */
    public final PersistenceManager jdoGetPersistenceManager()
    {
        return jdoStateManager != null ? jdoStateManager.getPersistenceManager(this) : null;
    }
    
    /**
     * Synchronized so that two managers cannot be installed at once. An existing manager decides
     * what replaces it. A first installation is checked through JDOImplHelper and sets the flags
     * to LOAD_REQUIRED, so the flag-checked accessors defer to the manager until jdoReplaceFlags
     * changes that.
     */
    public final synchronized void jdoReplaceStateManager(StateManager stateManager)
    {
        if (jdoStateManager != null)
        {
            jdoStateManager = jdoStateManager.replacingStateManager(this, stateManager);
            return;
        } else
        {
            JDOImplHelper.checkAuthorizedStateManager(stateManager);
            jdoStateManager = stateManager;
            jdoFlags = LOAD_REQUIRED;
            return;
        }
    }

    
    /**
     * A null array throws at once. An invalid number throws from jdoProvideField partway through,
     * after the earlier fields have already been provided.
     */
    public final void jdoProvideFields(int fieldNumbers[])
    {
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg1");
        for (int i = 0; i < fieldNumbers.length; i++)
            jdoProvideField(fieldNumbers[i]);

    }

    /**
     * Same null and partial-failure behaviour as jdoProvideFields, applied through
     * jdoReplaceField.
     */
    public final void jdoReplaceFields(int fieldNumbers[])
    {
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg1");
        for (int i = 0; i < fieldNumbers.length; i++)
            jdoReplaceField(fieldNumbers[i]);

    }


	/**
	 * Set to zero in the static block because there is no persistence-capable superclass; every
	 * field number below is offset by it.
	 */
	private static final int jdoInheritedFieldCount;
	/**
	 * Parallel to jdoFieldTypes and jdoFieldFlags; a field's position in these arrays is its field
	 * number in every switch and accessor below.
	 */
	private static final String jdoFieldNames[];
	private static final Class jdoFieldTypes[];
	private static final byte jdoFieldFlags[];
	private static final Class jdoPersistenceCapableSuperclass;
	/**
	 * Null while the object is not managed; every accessor and status query checks it first.
	 */
	protected transient StateManager jdoStateManager;
	/**
	 * Only the estado, id and titulo accessors compare this with READ_WRITE_OK; the other field
	 * accessors ignore it.
	 */
	protected transient byte jdoFlags;

	/**
	 * Converts a missing class into NoClassDefFoundError so the static block can resolve types
	 * without handling a checked exception.
	 */
	protected static final Class sunjdo$classForName$(String s)
    {
		try
        {
			return Class.forName(s);
		} catch(ClassNotFoundException e)
        {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Seven own fields plus zero inherited fields gives 7.
	 */
	protected static int jdoGetManagedFieldCount()
    {
		return 7 + jdoInheritedFieldCount;
	}
	public Object jdoNewObjectIdInstance()
    {
		return null;
	}

	public Object jdoNewObjectIdInstance(String s)
    {
		return null;
	}
	public void jdoCopyKeyFieldsToObjectId(Object obj) {}
	protected void jdoCopyKeyFieldsFromObjectId(Object obj) {}
	public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fc, Object obj) {}
	public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fs, Object obj) {}

	/**
	 * Builds a managed instance for the manager. The constructor runs while no manager is
	 * attached, so its fields are set directly. Then LOAD_REQUIRED is set and sm is attached
	 * without the authorization check that jdoReplaceStateManager performs.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm)
    {
		Log log = new Log();
		log.jdoFlags = LOAD_REQUIRED;
		log.jdoStateManager = sm;
		return log;
	}

	/**
	 * Same as the single-argument form, but first passes obj to jdoCopyKeyFieldsFromObjectId.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object obj)
    {
		Log log = new Log();
		log.jdoCopyKeyFieldsFromObjectId(obj);
		log.jdoFlags = LOAD_REQUIRED;
		log.jdoStateManager = sm;
		return log;
	}

	/**
	 * This and the other status queries below report false for an unmanaged instance.
	 */
	public final boolean jdoIsPersistent()
    {
		return jdoStateManager == null ? false : jdoStateManager.isPersistent(this);
	}

	public final boolean jdoIsTransactional()
    {
		return jdoStateManager == null ? false : jdoStateManager.isTransactional(this);
	}

	public final boolean jdoIsNew()
    {
		return jdoStateManager == null ? false : jdoStateManager.isNew(this);
	}
	public final boolean jdoIsDeleted() {
		return jdoStateManager == null ? false : jdoStateManager.isDeleted(this);
	}
	public final boolean jdoIsDirty()
    {
		return jdoStateManager == null ? false : jdoStateManager.isDirty(this);
	}

	/**
	 * Ignored when no manager is attached.
	 */
	public final void jdoMakeDirty(String s)
    {
		if(jdoStateManager != null)
        {
			jdoStateManager.makeDirty(this, s);
			return;
		} else
		{
			return;
		}
	}
	public final Object jdoGetObjectId() {
		return jdoStateManager != null ? jdoStateManager.getObjectId(this) : null;
	}
	public final Object jdoGetTransactionalObjectId() {
		return jdoStateManager != null ? jdoStateManager.getTransactionalObjectId(this) : null;
	}
	/**
	 * Subtracting the inherited count selects the field; for example 3 gives modulo. The raw field
	 * is sent, not the accessor result, so no load is triggered. String fields use
	 * providedStringField; the others, including the byte arrays and the Long, use
	 * providedObjectField. Numbers outside 0 to 6 throw IllegalArgumentException.
	 */
	public void jdoProvideField(int i)
    {
		switch(i - jdoInheritedFieldCount)
        {
		case 0: // '\0'
			{
				StateManager sm = jdoStateManager;
				if(sm == null)
                {
					throw new IllegalStateException("arg0.jdoStateManager");
				} else
				{
					jdoStateManager.providedObjectField(this, i, detalle);
					return;
				}
			}

		case 1: // '\001'
			{
				StateManager sm = jdoStateManager;
				if(sm == null)
                {
					throw new IllegalStateException("arg0.jdoStateManager");
				} else
				{
					jdoStateManager.providedStringField(this, i, estado);
					return;
				}
			}

		case 2: // '\002'
			{
				StateManager sm = jdoStateManager;
				if(sm == null)
                {
					throw new IllegalStateException("arg0.jdoStateManager");
				} else
				{
					jdoStateManager.providedObjectField(this, i, id);
					return;
				}
			}

		case 3: // '\003'
			{
				StateManager sm = jdoStateManager;
				if(sm == null)
                {
					throw new IllegalStateException("arg0.jdoStateManager");
				} else
				{
					jdoStateManager.providedObjectField(this, i, modulo);
					return;
				}
			}

		case 4: // '\004'
			{
				StateManager sm = jdoStateManager;
				if(sm == null)
                {
					throw new IllegalStateException("arg0.jdoStateManager");
				} else
				{
					jdoStateManager.providedObjectField(this, i, observaciones);
					return;
				}
			}

		case 5: // '\005'
			{
				StateManager sm = jdoStateManager;
				if(sm == null)
                {
					throw new IllegalStateException("arg0.jdoStateManager");
				} else
				{
					jdoStateManager.providedObjectField(this, i, persona);
					return;
				}
			}

		case 6: // '\006'
			{
				StateManager sm = jdoStateManager;
				if(sm == null)
                {
					throw new IllegalStateException("arg0.jdoStateManager");
				} else
				{
					jdoStateManager.providedStringField(this, i, titulo);
					return;
				}
			}

		}
		throw new IllegalArgumentException("arg1");
	}

	/**
	 * Mirror of jdoProvideField. The manager supplies each value, and it is written straight into
	 * the field, bypassing the jdoSet helpers. Object results are cast to the field's type, so a
	 * value of the wrong type throws ClassCastException.
	 */
	public void jdoReplaceField(int i)
    {
		switch(i - jdoInheritedFieldCount)
        {
		case 0: // '\0'
			{
				StateManager sm = jdoStateManager;
				if(sm == null)
                {
					throw new IllegalStateException("arg0.jdoStateManager");
				} else
				{
					detalle = (byte[])jdoStateManager.replacingObjectField(this, i);
					return;
				}
			}

		case 1: // '\001'
			{
				StateManager sm = jdoStateManager;
				if(sm == null)
                {
					throw new IllegalStateException("arg0.jdoStateManager");
				} else
				{
					estado = jdoStateManager.replacingStringField(this, i);
					return;
				}
			}

		case 2: // '\002'
			{
				StateManager sm = jdoStateManager;
				if(sm == null)
                {
					throw new IllegalStateException("arg0.jdoStateManager");
				} else
				{
					id = (Long)jdoStateManager.replacingObjectField(this, i);
					return;
				}
			}

		case 3: // '\003'
			{
				StateManager sm = jdoStateManager;
				if(sm == null)
                {
					throw new IllegalStateException("arg0.jdoStateManager");
				} else
				{
					modulo = (Modulo)jdoStateManager.replacingObjectField(this, i);
					return;
				}
			}

		case 4: // '\004'
			{
				StateManager sm = jdoStateManager;
				if(sm == null)
                {
					throw new IllegalStateException("arg0.jdoStateManager");
				} else
				{
					observaciones = (byte[])jdoStateManager.replacingObjectField(this, i);
					return;
				}
			}

		case 5: // '\005'
			{
				StateManager sm = jdoStateManager;
				if(sm == null)
                {
					throw new IllegalStateException("arg0.jdoStateManager");
				} else
				{
					persona = (Persona)jdoStateManager.replacingObjectField(this, i);
					return;
				}
			}

		case 6: // '\006'
			{
				StateManager sm = jdoStateManager;
				if(sm == null)
                {
					throw new IllegalStateException("arg0.jdoStateManager");
				} else
				{
					titulo = jdoStateManager.replacingStringField(this, i);
					return;
				}
			}

		}
		throw new IllegalArgumentException("arg1");
	}

	/**
	 * Copies the other instance's field reference as it is, so byte arrays and Modulo or Persona
	 * objects become shared between the two instances.
	 */
	protected final void jdoCopyField(Log log, int i)
    {
		switch(i - jdoInheritedFieldCount)
        {
		case 0: // '\0'
			{
				if(log == null)
                {
					throw new IllegalArgumentException("arg1");
				} else
				{
					detalle = log.detalle;
					return;
				}
			}

		case 1: // '\001'
			{
				if(log == null)
                {
					throw new IllegalArgumentException("arg1");
				} else
				{
					estado = log.estado;
					return;
				}
			}

		case 2: // '\002'
			{
				if(log == null)
                {
					throw new IllegalArgumentException("arg1");
				} else
				{
					id = log.id;
					return;
				}
			}

		case 3: // '\003'
			{
				if(log == null)
                {
					throw new IllegalArgumentException("arg1");
				} else
				{
					modulo = log.modulo;
					return;
				}
			}

		case 4: // '\004'
			{
				if(log == null)
                {
					throw new IllegalArgumentException("arg1");
				} else
				{
					observaciones = log.observaciones;
					return;
				}
			}

		case 5: // '\005'
			{
				if(log == null)
                {
					throw new IllegalArgumentException("arg1");
				} else
				{
					persona = log.persona;
					return;
				}
			}

		case 6: // '\006'
			{
				if(log == null)
                {
					throw new IllegalArgumentException("arg1");
				} else
				{
					titulo = log.titulo;
					return;
				}
			}

		}
		throw new IllegalArgumentException("arg2");
	}

	/**
	 * Checks run in this order: own manager, argument type, array, then same manager. Each check
	 * has its own exception message, and both objects must share this instance's manager.
	 */
	public void jdoCopyFields(Object obj, int fieldNumbers[])
    {
		if(jdoStateManager == null)
        {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if(!(obj instanceof Log))
        {
			throw new IllegalArgumentException("arg1");
		}
		if(fieldNumbers == null)
        {
			throw new IllegalArgumentException("arg2");
		}
		Log log = (Log)obj;
		if(log.jdoStateManager != jdoStateManager)
        {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for(int i = 0; i < fieldNumbers.length; i++)
        {
			jdoCopyField(log, fieldNumbers[i]);
		}

	}

	/**
	 * Unlike the estado, id and titulo getters, this ignores jdoFlags and asks the manager
	 * whenever one is attached. Only an unloaded field is fetched through getObjectField, which is
	 * passed the current field value.
	 */
	private static final byte[] jdoGetdetalle(Log log)
    {
		StateManager sm = log.jdoStateManager;
		if(sm == null)
        {
			return log.detalle;
		} else
		{
			return !sm.isLoaded(log, jdoInheritedFieldCount + 0) ? (byte[])sm.getObjectField(log, jdoInheritedFieldCount + 0, log.detalle) : log.detalle;
		}
	}

	/**
	 * With a manager attached, the field is not assigned here; the manager receives the old and
	 * new arrays and handles the store.
	 */
	private static final void jdoSetdetalle(Log log, byte[] detalle)
    {
		StateManager sm = log.jdoStateManager;
		if(sm == null)
        {
			log.detalle = detalle;
		} else
		{
			sm.setObjectField(log, jdoInheritedFieldCount + 0, log.detalle, detalle);
		}
	}

	/**
	 * Flags at or below READ_WRITE_OK allow a direct read. Otherwise an unloaded field number 1 is
	 * fetched through the manager.
	 */
	private static final String jdoGetestado(Log log)
    {
		if(log.jdoFlags <= READ_WRITE_OK)
        {
			return log.estado;
		}
		StateManager sm = log.jdoStateManager;
		if(sm == null)
        {
			return log.estado;
		} else
		{
			return !sm.isLoaded(log, jdoInheritedFieldCount + 1) ? sm.getStringField(log, jdoInheritedFieldCount + 1, log.estado) : log.estado;
		}
	}

	/**
	 * Writes the field directly only when the flags equal READ_WRITE_OK or no manager is attached;
	 * otherwise setStringField gets the old and new values.
	 */
	private static final void jdoSetestado(Log log, String estado)
    {
		if(log.jdoFlags == READ_WRITE_OK)
        {
			log.estado = estado;
		} else
		{
			StateManager sm = log.jdoStateManager;
			if(sm == null)
            {
				log.estado = estado;
			} else
			{
				sm.setStringField(log, jdoInheritedFieldCount + 1, log.estado, estado);
				return;
			}
			return;
		}
	}

	/**
	 * Same flag-then-manager pattern as jdoGetestado, for field number 2, casting the result to
	 * Long.
	 */
	private static final Long jdoGetid(Log log)
    {
		if(log.jdoFlags <= READ_WRITE_OK)
        {
			return log.id;
		}
		StateManager sm = log.jdoStateManager;
		if(sm == null)
        {
			return log.id;
		} else
		{
			return !sm.isLoaded(log, jdoInheritedFieldCount + 2) ? (Long)sm.getObjectField(log, jdoInheritedFieldCount + 2, log.id) : log.id;
		}
	}

	/**
	 * Used by the constructor before any manager exists, so the OidGenerator value lands directly
	 * in the field.
	 */
	private static final void jdoSetid(Log log, Long id)
    {
		if(log.jdoFlags == READ_WRITE_OK)
        {
			log.id = id;
		} else
		{
			StateManager sm = log.jdoStateManager;
			if(sm == null)
            {
				log.id = id;
			} else
			{
				sm.setObjectField(log, jdoInheritedFieldCount + 2, log.id, id);
				return;
			}
			return;
		}
	}

	/**
	 * Field number 3, with no jdoFlags shortcut, like detalle.
	 */
	private static final Modulo jdoGetmodulo(Log log)
    {
		StateManager sm = log.jdoStateManager;
		if(sm == null)
        {
			return log.modulo;
		} else
		{
			return !sm.isLoaded(log, jdoInheritedFieldCount + 3) ? (Modulo)sm.getObjectField(log, jdoInheritedFieldCount + 3, log.modulo) : log.modulo;
		}
	}

	/**
	 * Hands the old and new Modulo to the manager when one is attached, instead of assigning the
	 * field.
	 */
	private static final void jdoSetmodulo(Log log, Modulo mod)
    {
		StateManager sm = log.jdoStateManager;
		if(sm == null)
        {
			log.modulo = mod;
		} else
		{
			sm.setObjectField(log, jdoInheritedFieldCount + 3, log.modulo, mod);
		}
	}

	/**
	 * Field number 4, with the same unloaded-field rule as jdoGetdetalle.
	 */
	private static final byte[] jdoGetobservaciones(Log log)
    {
		StateManager sm = log.jdoStateManager;
		if(sm == null)
        {
			return log.observaciones;
		} else
		{
			return !sm.isLoaded(log, jdoInheritedFieldCount + 4) ? (byte[])sm.getObjectField(log, jdoInheritedFieldCount + 4, log.observaciones) : log.observaciones;
		}
	}

	private static final void jdoSetobservaciones(Log log, byte[] observaciones)
    {
		StateManager sm = log.jdoStateManager;
		if(sm == null)
        {
			log.observaciones = observaciones;
		} else
		{
			sm.setObjectField(log, jdoInheritedFieldCount + 4, log.observaciones, observaciones);
		}
	}

	/**
	 * Field number 5; an unloaded Persona comes from getObjectField and is cast back.
	 */
	private static final Persona jdoGetpersona(Log log)
    {
		StateManager sm = log.jdoStateManager;
		if(sm == null)
        {
			return log.persona;
		} else
		{
			return !sm.isLoaded(log, jdoInheritedFieldCount + 5) ? (Persona)sm.getObjectField(log, jdoInheritedFieldCount + 5, log.persona) : log.persona;
		}
	}

	private static final void jdoSetpersona(Log log, Persona persona)
    {
		StateManager sm = log.jdoStateManager;
		if(sm == null)
        {
			log.persona = persona;
		} else
		{
			sm.setObjectField(log, jdoInheritedFieldCount + 5, log.persona, persona);
		}
	}

	/**
	 * Field number 6, with the same flag check as jdoGetestado.
	 */
	private static final String jdoGettitulo(Log log)
    {
		if(log.jdoFlags <= READ_WRITE_OK)
        {
			return log.titulo;
		}
		StateManager sm = log.jdoStateManager;
		if(sm == null)
        {
			return log.titulo;
		} else
		{
			return !sm.isLoaded(log, jdoInheritedFieldCount + 6) ? sm.getStringField(log, jdoInheritedFieldCount + 6, log.titulo) : log.titulo;
		}
	}

	/**
	 * Same write rule as jdoSetestado, using field number 6.
	 */
	private static final void jdoSettitulo(Log log, String titulo)
    {
		if(log.jdoFlags == READ_WRITE_OK)
        {
			log.titulo = titulo;
		} else
		{
			StateManager sm = log.jdoStateManager;
			if(sm == null)
            {
				log.titulo = titulo;
			} else
			{
				sm.setStringField(log, jdoInheritedFieldCount + 6, log.titulo, titulo);
				return;
			}
			return;
		}
	}

  /**
   * Runs once when the class loads. It fixes the field order, types and flags, then registers them
   * with JDOImplHelper together with a prototype Log that the helper can use to create instances.
   */
  static
  {
    jdoInheritedFieldCount = 0;
    jdoFieldNames = (new String[] {
      "detalle", "estado", "id", "modulo", "observaciones", "persona", "titulo"
    });
    // "[B" is the JVM class name for byte[], used here for detalle and observaciones.
    jdoFieldTypes = (new Class[] {
      sunjdo$classForName$("[B"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("persistencia.dominio.Modulo"), sunjdo$classForName$("[B"), sunjdo$classForName$("persistencia.dominio.Persona"), sunjdo$classForName$("java.lang.String")
    });
    jdoFieldFlags = (new byte[] {
      26, 21, 21, 26, 26, 26, 21
    });
    jdoPersistenceCapableSuperclass = null;
    JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Log"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Log());
  }
}
