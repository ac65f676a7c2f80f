/*
 * Stores a record with a Long id, a host string, links to Persona, Aula and Recurso, and entry and
 * exit timestamps, and makes it persistable under JDO. The public getters and setters delegate to
 * private static jdoGet and jdoSet helpers. While no StateManager is attached, these helpers read
 * and write the fields directly; once one is attached, they route through it so it can load values
 * lazily and track changes. A manager attaches through jdoReplaceStateManager or jdoNewInstance,
 * then moves values in and out by field number with jdoProvideField, jdoReplaceField and
 * jdoCopyField. Field numbers 0 to 6 follow the alphabetical order of jdoFieldNames and must stay
 * aligned across the static arrays and every switch.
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

public class SeguimientoAcceso implements ClaseDominio, PersistenceCapable
{
	/**
	 * Field number 4; it gets a fresh value from OidGenerator in the constructor and uses the
	 * jdoFlags fast path like the two timestamps and host.
	 */
	private Long id;
	private String host;
	/**
	 * Persona, aula and recurso are field numbers 5, 0 and 6; their accessors never look at
	 * jdoFlags and always consult an attached manager.
	 */
	private Persona persona;
	private Aula aula;
	private Timestamp fechaYHoraEntrada;
	private Recurso recurso;
	private Timestamp fechaYHoraSalida;
	
	
	/**
	 * With no state manager attached yet, each jdoSet call below writes its field directly. Every
	 * construction draws a new id, including the prototype built in the static block and each
	 * instance made by jdoNewInstance before the manager replaces its fields.
	 */
	public SeguimientoAcceso()
	{
		super();
		
		jdoSetpersona( this, null );
		jdoSetaula( this, null );
		jdoSetrecurso( this, null );
		
		jdoSetid( this, OidGenerator.getNewId() );
	}
	
	
	/**
	 * Like every setter here, goes through the jdoSet helper rather than the field, so an attached
	 * manager sees the change.
	 */
	public void setId(Long id)
	{
		this.jdoSetid( this, id );
	}
	/**
	 * Getters use the jdoGet helpers so an attached manager can load a value that has not been
	 * fetched yet.
	 */
	public Long getId()
	{
		return this.jdoGetid( this );
	}
	
	public void setFechaYHoraEntrada(Timestamp fechaYHoraEntrada )
	{
		this.jdoSetfechaYHoraEntrada( this, fechaYHoraEntrada );
	}
	public Timestamp getFechaYHoraEntrada()
	{
		return this.jdoGetfechaYHoraEntrada( this );
	}
	
	
	public void setHost(String host)
	{
		this.jdoSethost( this, host );
	}
	public String getHost()
	{
		return this.jdoGethost( this );
	}
	
	
	public void setPersona(Persona persona)
	{
		this.jdoSetpersona( this, persona ); 
	}
	public Persona getPersona()
	{
		return this.jdoGetpersona( this );
	}
	
	
	public void setAula(Aula aula)
	{
		this.jdoSetaula( this, aula ); 
	}
	public Aula getAula()
	{
		return this.jdoGetaula( this );
	}
	
	
	public void setFechaYHoraSalida(Timestamp fechaYHoraSalida )
	{
		this.jdoSetfechaYHoraSalida( this, fechaYHoraSalida );
	}
	public Timestamp getFechaYHoraSalida()
	{
		return this.jdoGetfechaYHoraSalida( this );
	}
	
	
	public void setRecurso(Recurso recurso)
	{
		this.jdoSetrecurso( this, recurso ); 
	}
	public Recurso getRecurso()
	{
		return this.jdoGetrecurso( this );
	}
	
	
	/////////////////////////////////
	// Constantes y atributos genericos
	protected transient StateManager jdoStateManager;
	/**
	 * Drives the fast path of the CHECK_READ/CHECK_WRITE accessors: READ_WRITE_OK (0) allows
	 * direct reads and writes, READ_OK (-1) allows only direct reads, and LOAD_REQUIRED (1) sends
	 * both to the manager; being transient, it is not serialized.
	 */
	protected transient byte jdoFlags;
	
	/**
	 * Zero because jdoPersistenceCapableSuperclass is null, so absolute field numbers equal the
	 * case labels in the switches.
	 */
	private static final int jdoInheritedFieldCount;
	private static final String[] jdoFieldNames;
	private static final Class[] jdoFieldTypes;
	private static final byte[] jdoFieldFlags;
	private static final Class jdoPersistenceCapableSuperclass;
	
	// Inicializacion de los atributos genericos
	static {
		jdoInheritedFieldCount = 0;
		// Listed alphabetically; the index in this array is the field number used by every switch
		// and helper, and jdoFieldTypes and jdoFieldFlags must match it entry by entry.
		jdoFieldNames = new String[]{ "aula", "fechaYHoraEntrada", "fechaYHoraSalida", "host", "id", "persona", "recurso" };
		jdoFieldTypes = new Class[]{ sunjdo$classForName$("persistencia.dominio.Aula"),
									 sunjdo$classForName$("java.sql.Timestamp"),
									 sunjdo$classForName$("java.sql.Timestamp"),
									 sunjdo$classForName$("java.lang.String"),
									 sunjdo$classForName$("java.lang.Long"),
									 sunjdo$classForName$("persistencia.dominio.Persona"),
									 sunjdo$classForName$("persistencia.dominio.Recurso") };
		// The three relations get MEDIATE flags, so their accessors always consult the manager;
		// the other four get CHECK flags and may skip it depending on jdoFlags.
		jdoFieldFlags = new byte[]{MEDIATE_READ | MEDIATE_WRITE | SERIALIZABLE,
								   CHECK_READ | CHECK_WRITE | SERIALIZABLE,
								   CHECK_READ | CHECK_WRITE | SERIALIZABLE,
								   CHECK_READ | CHECK_WRITE | SERIALIZABLE,
								   CHECK_READ | CHECK_WRITE | SERIALIZABLE,
								   MEDIATE_READ | MEDIATE_WRITE | SERIALIZABLE,
								   MEDIATE_READ | MEDIATE_WRITE | SERIALIZABLE };
		jdoPersistenceCapableSuperclass = null;
		// Registers this metadata with JDOImplHelper together with a prototype instance that the
		// helper keeps for creating new instances of the class.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.SeguimientoAcceso"),
									jdoFieldNames,
									jdoFieldTypes,
									jdoFieldFlags,
									jdoPersistenceCapableSuperclass,
									new SeguimientoAcceso());
	}
	
	
	////////////////////////
	// Metodos genericos
	
	public final void jdoReplaceFlags()
	{
		// Lets the manager reset jdoFlags; does nothing while the object is detached.
		if (jdoStateManager != null) this.jdoFlags = jdoStateManager.replacingFlags( this );
	}
	
	
	/**
	 * While no state manager is attached, this and the following status queries answer false, and
	 * the manager and object id queries return null; otherwise each delegates to the manager.
	 */
	public final boolean jdoIsPersistent()
	{
		if (jdoStateManager != null)
		{
			return jdoStateManager.isPersistent( this );
		}
		return false;
	}
	
	
	public final boolean jdoIsTransactional()
	{
		if (jdoStateManager != null)
		{
			return jdoStateManager.isTransactional( this );
		}
		return false;
	}
	
	
	public final boolean jdoIsNew()
	{
		if (jdoStateManager != null)
		{
			return jdoStateManager.isNew( this );
		}
		return false;
	}
	
	
	public final boolean jdoIsDeleted()
	{
		if (jdoStateManager != null)
		{
			return jdoStateManager.isDeleted( this );
		}
		return false;
	}
	
	
	public final boolean jdoIsDirty()
	{
		if (jdoStateManager != null)
		{
			return jdoStateManager.isDirty( this );
		}
		return false;
	}
	
	
	/**
	 * Does nothing when detached, so an object with no manager records no dirty field.
	 */
	public final void jdoMakeDirty(String fieldName)
	{
		if (jdoStateManager != null)
		{
			jdoStateManager.makeDirty( this, fieldName );
		}
	}
	
	
	/**
	 * Gives the manager a chance to act before serialization; a no-op when detached.
	 */
	protected final void jdoPreSerialize()
	{
		if (jdoStateManager != null)
		{
			jdoStateManager.preSerialize( this );
		}
	}
	
	
	public final PersistenceManager jdoGetPersistenceManager()
	{
		if (jdoStateManager != null)
		{
			return jdoStateManager.getPersistenceManager( this );
		}
		return null;
	}
	
	
	public final Object jdoGetObjectId()
	{
		if (jdoStateManager != null)
		{
			return jdoStateManager.getObjectId( this );
		}
		return null;
	}
	
	
	public final Object jdoGetTransactionalObjectId()
	{
		if (jdoStateManager != null)
		{
			return jdoStateManager.getTransactionalObjectId( this );
		}
		return null;
	}
	
	
	/**
	 * Synchronized so two callers cannot attach managers at the same time.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager sm)
	{
		if (this.jdoStateManager != null)
		{
			// An attached manager decides the swap and returns the manager that should be kept.
			this.jdoStateManager = this.jdoStateManager.replacingStateManager( this, sm );
		}
		else
		{
			// A first attach must pass the authorization check, which throws before any field of
			// this object changes.
			JDOImplHelper.checkAuthorizedStateManager( sm );
			this.jdoStateManager = sm;
			// With LOAD_REQUIRED (1), which is not <= READ_WRITE_OK (0), the next access to a
			// CHECK field goes to the manager.
			this.jdoFlags = LOAD_REQUIRED;
		}
	}
	
	
	/**
	 * A null array is rejected and an empty one does nothing. Numbers are handled in order, so a
	 * bad number throws after the earlier fields were already provided.
	 */
	public final void jdoProvideFields(int[] fieldNumbers)
	{
		if (fieldNumbers == null)
		{
			throw new IllegalArgumentException( "arg1" );
		}
		for (int i = 0; i < fieldNumbers.length; i++)
		{
			jdoProvideField( fieldNumbers[i] );
		}
	}
	
	
	/**
	 * Same contract as jdoProvideFields: null throws, empty does nothing, and an invalid number
	 * throws after earlier fields were already replaced.
	 */
	public final void jdoReplaceFields(int[] fieldNumbers)
	{
		if (fieldNumbers == null)
		{
			throw new IllegalArgumentException( "arg1" );
		}
		for (int i = 0; i < fieldNumbers.length; i++)
		{
			jdoReplaceField( fieldNumbers[i] );
		}
	}
	
	
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so the static block needs
	 * no try.
	 */
	protected static final Class sunjdo$classForName$(String className)
	{
		try
		{
			return Class.forName( className );
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
	
	
	protected static int jdoGetManagedFieldCount()
	{
		// Counts seven managed fields, matching the seven entries of jdoFieldNames: 0 + 7 = 7.
		return jdoInheritedFieldCount + 7;
	}
	
	
	// Metodos jdo
	public PersistenceCapable jdoNewInstance(StateManager sm)
	{
		// The constructor has already drawn a new id; LOAD_REQUIRED then sends CHECK-field access
		// to sm on first use.
		SeguimientoAcceso result = new SeguimientoAcceso();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid)
	{
		SeguimientoAcceso result = new SeguimientoAcceso();
		// jdoCopyKeyFieldsFromObjectId has an empty body here, so oid leaves every field,
		// including id, as the constructor set it.
		result.jdoCopyKeyFieldsFromObjectId( oid );
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	
	
	public void jdoProvideField(int fieldNumber)
	{
		StateManager sm = jdoStateManager;
		// Subtracting jdoInheritedFieldCount maps the absolute number to this class's cases; with
		// a count of 0, number 3 selects host.
		switch (fieldNumber - jdoInheritedFieldCount)
		{
			// The null check sits inside each case, so an out-of-range number reaches default and
			// throws IllegalArgumentException even when no manager is attached.
			case 0:
				if (sm == null)
				{
					throw new IllegalStateException( "arg0.jdoStateManager" );
				}
				sm.providedObjectField( this, fieldNumber, aula );
				return;
			case 1:
				if (sm == null)
				{
					throw new IllegalStateException( "arg0.jdoStateManager" );
				}
				sm.providedObjectField( this, fieldNumber, fechaYHoraEntrada );
				return;
			case 2:
				if (sm == null)
				{
					throw new IllegalStateException( "arg0.jdoStateManager" );
				}
				sm.providedObjectField( this, fieldNumber, fechaYHoraSalida );
				return;
			case 3:
				if (sm == null)
				{
					throw new IllegalStateException( "arg0.jdoStateManager" );
				}
				// host is a String and uses the string-specific callback; every other field uses
				// the object one.
				sm.providedStringField( this, fieldNumber, host );
				return;
			case 4:
				if (sm == null)
				{
					throw new IllegalStateException( "arg0.jdoStateManager" );
				}
				sm.providedObjectField( this, fieldNumber, id );
				return;
			case 5:
				if (sm == null)
				{
					throw new IllegalStateException( "arg0.jdoStateManager" );
				}
				sm.providedObjectField( this, fieldNumber, persona );
				return;
			case 6:
				if (sm == null)
				{
					throw new IllegalStateException( "arg0.jdoStateManager" );
				}
				sm.providedObjectField( this, fieldNumber, recurso );
				return;
			default:
				throw new IllegalArgumentException( "arg1" );
		}
	}
	
	
	public void jdoReplaceField(int fieldNumber)
	{
		StateManager sm = jdoStateManager;
		switch (fieldNumber - jdoInheritedFieldCount)
		{
			case 0:
				if (sm == null)
				{
					throw new IllegalStateException( "arg0.jdoStateManager" );
				}
				// The manager supplies the new value; the cast throws ClassCastException if it
				// returns a different type.
				aula = (Aula)sm.replacingObjectField( this, fieldNumber );
				return;
			case 1:
				if (sm == null)
				{
					throw new IllegalStateException( "arg0.jdoStateManager" );
				}
				fechaYHoraEntrada = (Timestamp)sm.replacingObjectField( this, fieldNumber );
				return;
			case 2:
				if (sm == null)
				{
					throw new IllegalStateException( "arg0.jdoStateManager" );
				}
				fechaYHoraSalida = (Timestamp)sm.replacingObjectField( this, fieldNumber );
				return;
			case 3:
				if (sm == null)
				{
					throw new IllegalStateException( "arg0.jdoStateManager" );
				}
				host = sm.replacingStringField( this, fieldNumber );
				return;
			case 4:
				if (sm == null)
				{
					throw new IllegalStateException( "arg0.jdoStateManager" );
				}
				id = (java.lang.Long)sm.replacingObjectField( this, fieldNumber );
				return;
			case 5:
				if (sm == null)
				{
					throw new IllegalStateException( "arg0.jdoStateManager" );
				}
				persona = (Persona)sm.replacingObjectField( this, fieldNumber );
				return;
			case 6:
				if (sm == null)
				{
					throw new IllegalStateException( "arg0.jdoStateManager" );
				}
				recurso = (Recurso)sm.replacingObjectField( this, fieldNumber );
				return;
			default:
				throw new IllegalArgumentException( "arg1" );
		}
	}
	
	
	/**
	 * Copies field references straight from obj with no manager call, so both objects end up
	 * sharing the same Timestamp, Aula, Persona and Recurso instances.
	 */
	protected final void jdoCopyField(SeguimientoAcceso obj, int fieldNumber)
	{
		switch (fieldNumber - jdoInheritedFieldCount)
		{
			case 0:
				if (obj == null)
				{
					throw new IllegalArgumentException( "arg1" );
				}
				aula = obj.aula;
				return;
			case 1:
				if (obj == null)
				{
					throw new IllegalArgumentException( "arg1" );
				}
				fechaYHoraEntrada = obj.fechaYHoraEntrada;
				return;
			case 2:
				if (obj == null)
				{
					throw new IllegalArgumentException( "arg1" );
				}
				fechaYHoraSalida = obj.fechaYHoraSalida;
				return;
			case 3:
				if (obj == null)
				{
					throw new IllegalArgumentException( "arg1" );
				}
				host = obj.host;
				return;
			case 4:
				if (obj == null)
				{
					throw new IllegalArgumentException( "arg1" );
				}
				id = obj.id;
				return;
			case 5:
				if (obj == null)
				{
					throw new IllegalArgumentException( "arg1" );
				}
				persona = obj.persona;
				return;
			case 6:
				if (obj == null)
				{
					throw new IllegalArgumentException( "arg1" );
				}
				recurso = obj.recurso;
				return;
			default:
				// A null obj reports arg1 only when the field number is valid; an unknown number
				// reports arg2.
				throw new IllegalArgumentException( "arg2" );
		}
	}
	
	
	/**
	 * Checks run in order: this must be managed, obj must be a SeguimientoAcceso (null fails the
	 * instanceof), the array must be non-null, and both objects must share the same manager; then
	 * each listed field is copied in turn.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers)
	{
		if (jdoStateManager == null)
		{
			throw new IllegalStateException( "arg0.jdoStateManager" );
		}
		if (!(obj instanceof SeguimientoAcceso))
		{
			throw new IllegalArgumentException( "arg1" );
		}
		if (fieldNumbers == null)
		{
			throw new IllegalArgumentException( "arg2" );
		}
		SeguimientoAcceso other = (SeguimientoAcceso)obj;
		if (other.jdoStateManager != jdoStateManager)
		{
			throw new IllegalArgumentException( "arg1.jdoStateManager" );
		}
		for (int i = 0; i < fieldNumbers.length; i++)
		{
			jdoCopyField( other, fieldNumbers[i] );
		}
	}
	
	
	public Object jdoNewObjectIdInstance()
	{
		return null;
	}
	
	
	public Object jdoNewObjectIdInstance(String key)
	{
		return null;
	}
	
	
	public void jdoCopyKeyFieldsToObjectId(Object obj)
	{
	}
	
	
	protected void jdoCopyKeyFieldsFromObjectId(Object obj)
	{
	}
	
	
	public void jdoCopyKeyFieldsToObjectId(ObjectIdFieldSupplier fm, Object obj)
	{
	}
	
	
	public void jdoCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer fm, Object obj)
	{
	}
	
	
	/**
	 * With no manager, or with the field already loaded, the stored value is returned; otherwise
	 * the manager fetches it and receives the current value as a fallback.
	 */
	private static final Aula jdoGetaula(SeguimientoAcceso obj)
	{
		StateManager sm = obj.jdoStateManager;
		if (sm == null)
		{
			return obj.aula;
		}
		if (sm.isLoaded( obj, jdoInheritedFieldCount + 0 ))
		{
			return obj.aula;
		}
		return (Aula)sm.getObjectField( obj, jdoInheritedFieldCount + 0, obj.aula );
	}
	
	
	private static final void jdoSetaula(SeguimientoAcceso obj, Aula val)
	{
		StateManager sm = obj.jdoStateManager;
		if (sm == null)
		{
			obj.aula = val;
			return;
		}
		// Passes both old and new values so the manager can record the change; the field itself is
		// not written here.
		sm.setObjectField( obj, jdoInheritedFieldCount + 0, obj.aula, val );
	}
	
	
	private static final Timestamp jdoGetfechaYHoraEntrada(SeguimientoAcceso obj)
	{
		// With READ_OK or READ_WRITE_OK the field is returned without asking the manager;
		// LOAD_REQUIRED falls through to the loaded check.
		if (obj.jdoFlags <= READ_WRITE_OK)
		{
			return obj.fechaYHoraEntrada;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null)
		{
			return obj.fechaYHoraEntrada;
		}
		if (sm.isLoaded( obj, jdoInheritedFieldCount + 1 ))
		{
			return obj.fechaYHoraEntrada;
		}
		return (Timestamp)sm.getObjectField( obj, jdoInheritedFieldCount + 1, obj.fechaYHoraEntrada );
	}
	
	
	private static final void jdoSetfechaYHoraEntrada(SeguimientoAcceso obj, Timestamp val)
	{
		// Only READ_WRITE_OK writes directly; READ_OK still routes the write through the manager
		// so it can track it.
		if (obj.jdoFlags == READ_WRITE_OK)
		{
			obj.fechaYHoraEntrada = val;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null)
		{
			obj.fechaYHoraEntrada = val;
			return;
		}
		sm.setObjectField( obj, jdoInheritedFieldCount + 1, obj.fechaYHoraEntrada, val );
	}
	
	
	private static final Timestamp jdoGetfechaYHoraSalida(SeguimientoAcceso obj)
	{
		if (obj.jdoFlags <= READ_WRITE_OK)
		{
			return obj.fechaYHoraSalida;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null)
		{
			return obj.fechaYHoraSalida;
		}
		if (sm.isLoaded( obj, jdoInheritedFieldCount + 2 ))
		{
			return obj.fechaYHoraSalida;
		}
		return (Timestamp)sm.getObjectField( obj, jdoInheritedFieldCount + 2, obj.fechaYHoraSalida );
	}
	
	
	private static final void jdoSetfechaYHoraSalida(SeguimientoAcceso obj, Timestamp val)
	{
		if (obj.jdoFlags == READ_WRITE_OK)
		{
			obj.fechaYHoraSalida = val;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null)
		{
			obj.fechaYHoraSalida = val;
			return;
		}
		sm.setObjectField( obj, jdoInheritedFieldCount + 2, obj.fechaYHoraSalida, val );
	}
	
	
	private static final String jdoGethost(SeguimientoAcceso obj)
	{
		if (obj.jdoFlags <= READ_WRITE_OK)
		{
			return obj.host;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null)
		{
			return obj.host;
		}
		if (sm.isLoaded( obj, jdoInheritedFieldCount + 3 ))
		{
			return obj.host;
		}
		// The string accessor counterpart of getObjectField, used because host is the only String
		// field.
		return sm.getStringField( obj, jdoInheritedFieldCount + 3, obj.host );
	}
	
	
	private static final void jdoSethost(SeguimientoAcceso obj, String val)
	{
		if (obj.jdoFlags == READ_WRITE_OK)
		{
			obj.host = val;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null)
		{
			obj.host = val;
			return;
		}
		sm.setStringField( obj, jdoInheritedFieldCount + 3, obj.host, val );
	}
	
	
	/**
	 * id follows the same checked path as the timestamps, so reading it on a LOAD_REQUIRED object
	 * can trigger a load.
	 */
	private static final Long jdoGetid(SeguimientoAcceso obj)
	{
		if (obj.jdoFlags <= READ_WRITE_OK)
		{
			return obj.id;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null)
		{
			return obj.id;
		}
		if (sm.isLoaded( obj, jdoInheritedFieldCount + 4 ))
		{
			return obj.id;
		}
		return (java.lang.Long)sm.getObjectField( obj, jdoInheritedFieldCount + 4, obj.id );
	}
	
	
	/**
	 * On a managed object without READ_WRITE_OK, setId goes through the manager instead of
	 * replacing the field directly.
	 */
	private static final void jdoSetid(SeguimientoAcceso obj, Long val)
	{
		if (obj.jdoFlags == READ_WRITE_OK)
		{
			obj.id = val;
			return;
		}
		StateManager sm = obj.jdoStateManager;
		if (sm == null)
		{
			obj.id = val;
			return;
		}
		sm.setObjectField( obj, jdoInheritedFieldCount + 4, obj.id, val );
	}
	
	
	/**
	 * Like aula, persona ignores jdoFlags and is always checked with an attached manager.
	 */
	private static final Persona jdoGetpersona(SeguimientoAcceso obj)
	{
		StateManager sm = obj.jdoStateManager;
		if (sm == null)
		{
			return obj.persona;
		}
		if (sm.isLoaded( obj, jdoInheritedFieldCount + 5 ))
		{
			return obj.persona;
		}
		return (Persona)sm.getObjectField( obj, jdoInheritedFieldCount + 5, obj.persona );
	}
	
	
	private static final void jdoSetpersona(SeguimientoAcceso obj, Persona val)
	{
		StateManager sm = obj.jdoStateManager;
		if (sm == null)
		{
			obj.persona = val;
			return;
		}
		sm.setObjectField( obj, jdoInheritedFieldCount + 5, obj.persona, val );
	}
	
	
	/**
	 * recurso follows the same mediated read pattern as field number 6.
	 */
	private static final Recurso jdoGetrecurso(SeguimientoAcceso obj)
	{
		StateManager sm = obj.jdoStateManager;
		if (sm == null)
		{
			return obj.recurso;
		}
		if (sm.isLoaded( obj, jdoInheritedFieldCount + 6 ))
		{
			return obj.recurso;
		}
		return (Recurso)sm.getObjectField( obj, jdoInheritedFieldCount + 6, obj.recurso );
	}
	
	
	/**
	 * Passing the old value lets the manager compare it with the new reference for field 6.
	 */
	private static final void jdoSetrecurso(SeguimientoAcceso obj, Recurso val)
	{
		StateManager sm = obj.jdoStateManager;
		if (sm == null)
		{
			obj.recurso = val;
			return;
		}
		sm.setObjectField( obj, jdoInheritedFieldCount + 6, obj.recurso, val );
	}
	
}
