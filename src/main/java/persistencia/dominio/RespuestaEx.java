/*
 * Holds one stored answer to a PreguntaEx, with its grades, order, timestamp and owning
 * EvaluacionFinalizadaConRespuestas, and implements the JDO PersistenceCapable contract so a JDO
 * StateManager can load, track and write its fields. Each public getter and setter goes through a
 * private static jdoGet/jdoSet accessor. That accessor reads or writes the plain field when no
 * StateManager is attached, and otherwise routes the access through the manager. The manager moves
 * values in and out by field number through jdoProvideField and jdoReplaceField, where a number is
 * a position in jdoFieldNames offset by jdoInheritedFieldCount. Text values are kept as byte
 * arrays and converted only in the public getters and setters.
 */
package persistencia.dominio;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class RespuestaEx implements PersistenceCapable{

	/**
	 * Identity value, filled by the constructor from OidGenerator.getNewId(), so a new instance
	 * has an id before it is ever persisted.
	 */
	private Long id;
	private PreguntaEx preg;
	private String tipoPreg;
	/**
	 * Answer text stored as bytes. getRespuesta and setRespuesta convert with the platform default
	 * charset, so reading and writing must run under the same default for the text to round-trip.
	 */
	private byte[] respuesta;
	/**
	 * Starts as an empty HashSet from the constructor; setConjRespuesta can replace it with any
	 * Set, including null.
	 */
	private Set conjRespuesta; // en caso de tener más de una respuesta
	/**
	 * Stored as bytes like respuesta, with the same default-charset conversion and null handling.
	 */
	private byte[] justificacion;
	private double nota;
	
	/**
	 * Kept separately from nota; nothing in this class computes one from the other.
	 */
	private double notaAutomatica;
	private int orden;
	private Timestamp fecha;

	private EvaluacionFinalizadaConRespuestas evaluacionFinalizadaConRespuestas;

	/**
	 * Every call draws a fresh id, including the calls from jdoNewInstance and from the
	 * registration in the static block. At this point jdoStateManager is null, so both setters
	 * just assign the plain fields.
	 */
	public RespuestaEx(){
		jdoSetconjRespuesta(this, new HashSet());
		jdoSetid(this, OidGenerator.getNewId());
	}

	public Set getConjRespuesta() {
		return jdoGetconjRespuesta(this);
	}
	public void setConjRespuesta(Set conjRespuesta) {
		jdoSetconjRespuesta(this, conjRespuesta);
	}
	public Long getId() {
		return jdoGetid(this);
	}
	public void setId(Long id) {
		jdoSetid(this, id);
	}
	public PreguntaEx getPreg() {
		return jdoGetpreg(this);
	}
	public void setPreg(PreguntaEx preg) {
		jdoSetpreg(this, preg);
	}
	/**
	 * A stored null and a stored empty answer both come back as "", so callers cannot tell them
	 * apart through this getter. Example: setRespuesta(null) followed by getRespuesta() returns ""
	 * while the field itself stays null.
	 */
	public String getRespuesta() {
		if(jdoGetrespuesta(this)==null)
			return "";
		return new String(jdoGetrespuesta(this));
	}
	/**
	 * Null is stored as null rather than as an empty array; any other string is encoded with the
	 * platform default charset.
	 */
	public void setRespuesta(String respuesta) {
		if(respuesta!=null)
			jdoSetrespuesta(this, respuesta.getBytes());
		else{
			jdoSetrespuesta(this, null);
		}
	}
	public String getTipoPreg() {
		return jdoGettipoPreg(this);
	}
	public void setTipoPreg(String tipoPreg) {
		jdoSettipoPreg(this, tipoPreg);
	}
	/**
	 * Same rule as getRespuesta: a null field yields an empty string, never null.
	 */
	public String getJustificacion() {
		if(jdoGetjustificacion(this) == null){
			return "";
		}else{
			return new String(jdoGetjustificacion(this));
		}
	}
	public void setJustificacion(String justificacion) {
		if(justificacion!=null)
			jdoSetjustificacion(this, justificacion.getBytes());
		else{
			jdoSetjustificacion(this, null);
		}
	}
	public double getNota() {
		return jdoGetnota(this);
	}
	public void setNota(double nota) {
		jdoSetnota(this, nota);
	}
	public int getOrden() {
		return jdoGetorden(this);
	}
	public void setOrden(int orden) {
		jdoSetorden(this, orden);
	}
	public Timestamp getFecha() {
		return jdoGetfecha(this);
	}
	public void setFecha(Timestamp fecha) {
		jdoSetfecha(this, fecha);
	}
	public EvaluacionFinalizadaConRespuestas getEvaluacionFinalizadaConRespuestas() {
		return jdoGetevaluacionFinalizadaConRespuestas(this);
	}
	public void setEvaluacionFinalizadaConRespuestas(
			EvaluacionFinalizadaConRespuestas evaluacionFinalizadaConRespuestas) {
		jdoSetevaluacionFinalizadaConRespuestas(this, evaluacionFinalizadaConRespuestas);
	}

	public double getNotaAutomatica() {
		return jdoGetnotaAutomatica(this);
	}

	public void setNotaAutomatica(double notaAutomatica) {
		jdoSetnotaAutomatica(this, notaAutomatica);
	}

	/**
	 * Number of managed fields declared in persistent superclasses. It is 0 here, so local field
	 * numbers 0 to 10 are also the absolute field numbers.
	 */
	private static final int jdoInheritedFieldCount;
	/**
	 * Null while the object is transient; once set, the accessors delegate field access to this
	 * manager. Marked transient so plain Java serialization does not carry it.
	 */
	protected transient StateManager jdoStateManager;
	/**
	 * Controls the fast path in the accessors for fecha, id, nota, notaAutomatica, orden and
	 * tipoPreg. At READ_WRITE_OK both reads and writes touch the field directly, and reads also do
	 * so at any lower value. LOAD_REQUIRED forces them through the manager.
	 */
	protected transient byte jdoFlags;
	/**
	 * Managed field names in alphabetical order. The index of a name is its field number in every
	 * switch and accessor below, so adding or reordering a field means changing all of them
	 * together.
	 */
	private static final String[] jdoFieldNames;
	/**
	 * Declared type of each field, aligned by position with jdoFieldNames.
	 */
	private static final Class[] jdoFieldTypes;
	private static final byte[] jdoFieldFlags;
	private static final Class jdoPersistenceCapableSuperclass;

	/**
	 * Lets the manager set the flags that the accessor fast paths consult; without a manager the
	 * flags are left unchanged.
	 */
	public final void jdoReplaceFlags()
	{
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}

	/**
	 * This query and the ones below answer false, or null for the reference-returning ones, when
	 * no manager is attached, which is how a transient instance reports its state.
	 */
	public final boolean jdoIsPersistent()
	{
		if (jdoStateManager != null)
			return jdoStateManager.isPersistent(this);
		else
			return false;
	}

	public final boolean jdoIsTransactional()
	{
		if (jdoStateManager != null)
			return jdoStateManager.isTransactional(this);
		else
			return false;
	}

	public final boolean jdoIsNew()
	{
		if (jdoStateManager != null)
			return jdoStateManager.isNew(this);
		else
			return false;
	}

	public final boolean jdoIsDeleted()
	{
		if (jdoStateManager != null)
			return jdoStateManager.isDeleted(this);
		else
			return false;
	}

	public final boolean jdoIsDirty()
	{
		if (jdoStateManager != null)
			return jdoStateManager.isDirty(this);
		else
			return false;
	}

	/**
	 * Marks the named field as modified so the manager will write it; ignored on a transient
	 * instance.
	 */
	public final void jdoMakeDirty(String fieldName)
	{
		if (jdoStateManager != null)
			jdoStateManager.makeDirty(this, fieldName);
	}

	/**
	 * Gives the manager a chance to prepare the instance before serialization; a no-op without a
	 * manager.
	 */
	protected final void jdoPreSerialize()
	{
		if (jdoStateManager != null)
			jdoStateManager.preSerialize(this);
	}

	public final PersistenceManager jdoGetPersistenceManager()
	{
		if (jdoStateManager != null)
			return jdoStateManager.getPersistenceManager(this);
		else
			return null;
	}

	public final Object jdoGetObjectId()
	{
		if (jdoStateManager != null)
			return jdoStateManager.getObjectId(this);
		else
			return null;
	}

	public final Object jdoGetTransactionalObjectId()
	{
		if (jdoStateManager != null)
			return jdoStateManager.getTransactionalObjectId(this);
		else
			return null;
	}

	/**
	 * An existing manager decides on its own replacement and returns the one to keep. The first
	 * attach checks authorization through JDOImplHelper and sets LOAD_REQUIRED, so flag-guarded
	 * reads consult the new manager instead of trusting the current field values. Synchronized so
	 * two threads cannot both see a null manager and attach different ones.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager stateManager)
	{
		if (jdoStateManager != null)
			jdoStateManager = jdoStateManager.replacingStateManager(this, stateManager);
		else {
			JDOImplHelper.checkAuthorizedStateManager(stateManager);
			jdoStateManager = stateManager;
			jdoFlags = LOAD_REQUIRED;
		}
	}

	/**
	 * Hands the current value of each listed field to the manager, one jdoProvideField call per
	 * entry. A null array is rejected; an empty one does nothing.
	 */
	public final void jdoProvideFields(int[] fieldNumbers)
	{
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg1");

		for (int i = 0; i < fieldNumbers.length; ++i)
			jdoProvideField(fieldNumbers[i]);
	}

	/**
	 * Inverse of jdoProvideFields: pulls a value from the manager for each listed field number, in
	 * array order.
	 */
	public final void jdoReplaceFields(int[] fieldNumbers)
	{
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg1");

		for (int i = 0; i < fieldNumbers.length; ++i)
			jdoReplaceField(fieldNumbers[i]);
	}

	/**
	 * Wraps Class.forName so the checked ClassNotFoundException becomes an unchecked
	 * NoClassDefFoundError, which lets the static initializer build its type table in a single
	 * expression.
	 */
	protected static final Class sunjdo$classForName$(String className) {
		try { return Class.forName(className); }
		catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	}

	/**
	 * 11 is the length of jdoFieldNames and must change together with that array.
	 */
	protected static int jdoGetManagedFieldCount()
	{
		return 11 + jdoInheritedFieldCount;
	}

	/**
	 * Builds a fresh instance for the manager and attaches it directly, without the authorization
	 * check in jdoReplaceStateManager. LOAD_REQUIRED makes its guarded fields go to the manager on
	 * first read.
	 */
	public PersistenceCapable jdoNewInstance(StateManager stateManager)
	{
		RespuestaEx instance = new RespuestaEx();
		instance.jdoFlags = LOAD_REQUIRED;
		instance.jdoStateManager = stateManager;
		return instance;
	}

	/**
	 * Same as the single-argument form, but first passes the object id to
	 * jdoCopyKeyFieldsFromObjectId before attaching.
	 */
	public PersistenceCapable jdoNewInstance(StateManager stateManager, Object oid)
	{
		RespuestaEx instance = new RespuestaEx();
		instance.jdoCopyKeyFieldsFromObjectId(oid);
		instance.jdoFlags = LOAD_REQUIRED;
		instance.jdoStateManager = stateManager;
		return instance;
	}

	/**
	 * Maps a field number to its field and reports the raw value through the matching typed call:
	 * double for nota and notaAutomatica, int for orden, String for tipoPreg, object for the rest.
	 * Example: number 5 minus an inherited count of 0 selects case 5, nota. Numbers outside 0 to
	 * 10 throw IllegalArgumentException, and every case needs an attached manager.
	 */
	public void jdoProvideField(int fieldNumber)
	{
		StateManager stateManager = jdoStateManager;
		// Subtracting the inherited count turns the absolute number into this class's local index.
		switch (fieldNumber - jdoInheritedFieldCount) { 
			case 0: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}

				stateManager.providedObjectField(this, fieldNumber, conjRespuesta);
				break;
		
			case 1: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}

				stateManager.providedObjectField(this, fieldNumber, evaluacionFinalizadaConRespuestas);
				break;
	
			case 2: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}

				stateManager.providedObjectField(this, fieldNumber, fecha);
				break;
		
			case 3: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}

				stateManager.providedObjectField(this, fieldNumber, id);
				break;
		
			case 4: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}

				stateManager.providedObjectField(this, fieldNumber, justificacion);
				break;
		
			case 5: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}

				stateManager.providedDoubleField(this, fieldNumber, nota);
				break;
		
			case 6: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}

				stateManager.providedDoubleField(this, fieldNumber, notaAutomatica);
				break;
		
			case 7: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}

				stateManager.providedIntField(this, fieldNumber, orden);
				break;
		
			case 8: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}

				stateManager.providedObjectField(this, fieldNumber, preg);
				break;
		
			case 9: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}

				stateManager.providedObjectField(this, fieldNumber, respuesta);
				break;
		
			case 10: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}

				stateManager.providedStringField(this, fieldNumber, tipoPreg);
				break;
		
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Assigns the value the manager supplies straight into the field, bypassing the jdoSet
	 * accessors, so loading data does not itself go back through the manager as a change. Casts
	 * follow jdoFieldTypes; a value of another type fails with ClassCastException.
	 */
	public void jdoReplaceField(int fieldNumber)
	{
		StateManager stateManager = jdoStateManager;
		switch (fieldNumber - jdoInheritedFieldCount) {
			case 0: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				 conjRespuesta = ((Set)stateManager.replacingObjectField(this, fieldNumber));
				 break;
		
			case 1: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				 evaluacionFinalizadaConRespuestas = ((EvaluacionFinalizadaConRespuestas)stateManager.replacingObjectField(this, fieldNumber));
				 break;
		
			case 2: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				 fecha = ((Timestamp)stateManager.replacingObjectField(this, fieldNumber));
				 break;
		
			case 3: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				 id = ((Long)stateManager.replacingObjectField(this, fieldNumber));
				 break;
		
			case 4: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				 justificacion = ((byte[])stateManager.replacingObjectField(this, fieldNumber));
				 break;
		
			case 5: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				 nota = stateManager.replacingDoubleField(this, fieldNumber);
				 break;
		
			case 6: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				 notaAutomatica = stateManager.replacingDoubleField(this, fieldNumber);
				 break;
		
			case 7: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				 orden = stateManager.replacingIntField(this, fieldNumber);
				 break;
		
			case 8: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				 preg = ((PreguntaEx)stateManager.replacingObjectField(this, fieldNumber));
				 break;
		
			case 9: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				 respuesta = ((byte[])stateManager.replacingObjectField(this, fieldNumber));
				 break;
		
			case 10: if (stateManager == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				 tipoPreg = stateManager.replacingStringField(this, fieldNumber);
				 break;
		
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies one field by plain assignment, so the Set and the byte arrays end up shared by both
	 * instances rather than duplicated. The null check on other runs only inside a matching case,
	 * so an out-of-range number reports arg2 whether or not other is null.
	 */
	protected final void jdoCopyField(RespuestaEx other, int fieldNumber)
	{
		switch (fieldNumber - jdoInheritedFieldCount) { 
			case 0: if (other == null)
					throw new IllegalArgumentException("arg1");

				conjRespuesta = other.conjRespuesta;
				break;
		
			case 1: if (other == null)
					throw new IllegalArgumentException("arg1");

				evaluacionFinalizadaConRespuestas = other.evaluacionFinalizadaConRespuestas;
				break;
		
			case 2: if (other == null)
					throw new IllegalArgumentException("arg1");

				fecha = other.fecha;
				break;
		
			case 3: if (other == null)
					throw new IllegalArgumentException("arg1");

				id = other.id;
				break;
		
			case 4: if (other == null)
					throw new IllegalArgumentException("arg1");

				justificacion = other.justificacion;
				break;
		
			case 5: if (other == null)
					throw new IllegalArgumentException("arg1");

				nota = other.nota;
				break;
		
			case 6: if (other == null)
					throw new IllegalArgumentException("arg1");

				notaAutomatica = other.notaAutomatica;
				break;
		
			case 7: if (other == null)
					throw new IllegalArgumentException("arg1");

				orden = other.orden;
				break;
		
			case 8: if (other == null)
					throw new IllegalArgumentException("arg1");

				preg = other.preg;
				break;
		
			case 9: if (other == null)
					throw new IllegalArgumentException("arg1");

				respuesta = other.respuesta;
				break;
		
			case 10: if (other == null)
					throw new IllegalArgumentException("arg1");

				tipoPreg = other.tipoPreg;
				break;
		
			default: throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Requires this instance to be managed and the source to be a RespuestaEx under the very same
	 * manager. Each check fails before any field is copied; after that, fields are copied in the
	 * order given.
	 */
	public void jdoCopyFields(Object source, int[] fieldNumbers)
	{
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(source instanceof RespuestaEx))
			throw new IllegalArgumentException("arg1");

		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg2");

		RespuestaEx other = (RespuestaEx)source;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; ++i)
			jdoCopyField(other, fieldNumbers[i]);
	}

	public Object jdoNewObjectIdInstance()
	{
		return null;
	}

	public Object jdoNewObjectIdInstance(String key)
	{
		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(Object oid)
	{
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object oid)
	{
	}

	public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fieldSupplier, Object oid)
	{
	}

	public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fieldConsumer, Object oid)
	{
	}

	/**
	 * Returns the field itself when unmanaged or already loaded; otherwise asks the manager,
	 * passing the current field value as the fallback. The same three-step pattern serves every
	 * getter below, and the flag-guarded ones add a first check on jdoFlags.
	 */
	private static final Set jdoGetconjRespuesta(RespuestaEx instance)
	{
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			return instance.conjRespuesta;
		}
		if (stateManager.isLoaded(instance, jdoInheritedFieldCount + 0)) {
			return instance.conjRespuesta;
		}
		return (Set)stateManager.getObjectField(instance, jdoInheritedFieldCount + 0, instance.conjRespuesta);
	}

	/**
	 * With a manager attached the field is not assigned here. The manager receives the old and new
	 * values and decides how to apply the change; without a manager the field is set directly.
	 */
	private static final void jdoSetconjRespuesta(RespuestaEx instance, Set conjRespuesta)
	{
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			instance.conjRespuesta = conjRespuesta;
			return;
		}

		stateManager.setObjectField(instance, jdoInheritedFieldCount + 0, instance.conjRespuesta, conjRespuesta);
	}

	private static final EvaluacionFinalizadaConRespuestas jdoGetevaluacionFinalizadaConRespuestas(RespuestaEx instance) {
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			return instance.evaluacionFinalizadaConRespuestas;
		}
		if (stateManager.isLoaded(instance, jdoInheritedFieldCount + 1)) {
			return instance.evaluacionFinalizadaConRespuestas;
		}
		return (EvaluacionFinalizadaConRespuestas)stateManager.getObjectField(instance, jdoInheritedFieldCount + 1, instance.evaluacionFinalizadaConRespuestas);
	}

	private static final void jdoSetevaluacionFinalizadaConRespuestas(RespuestaEx instance, EvaluacionFinalizadaConRespuestas evaluacionFinalizadaConRespuestas)
	{
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			instance.evaluacionFinalizadaConRespuestas = evaluacionFinalizadaConRespuestas;
			return;
		}

		stateManager.setObjectField(instance, jdoInheritedFieldCount + 1, instance.evaluacionFinalizadaConRespuestas, evaluacionFinalizadaConRespuestas);
	}

	/**
	 * Guarded read: when jdoFlags is READ_WRITE_OK or lower, the field is returned as is and the
	 * manager is not consulted. Example: a freshly constructed object still has the default byte
	 * 0, which is READ_WRITE_OK, so this returns at the first check.
	 */
	private static final Timestamp jdoGetfecha(RespuestaEx instance) {
		if (instance.jdoFlags <= READ_WRITE_OK) {
			return instance.fecha;
		}
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			return instance.fecha;
		}
		if (stateManager.isLoaded(instance, jdoInheritedFieldCount + 2)) {
			return instance.fecha;
		}
		return (Timestamp)stateManager.getObjectField(instance, jdoInheritedFieldCount + 2, instance.fecha);
	}

	/**
	 * Unlike the guarded read, the write fast path needs exactly READ_WRITE_OK; any other flag
	 * value sends the write to the manager if one is attached.
	 */
	private static final void jdoSetfecha(RespuestaEx instance, Timestamp fecha)
	{
		if (instance.jdoFlags == READ_WRITE_OK) {
			instance.fecha = fecha;
			return;
		}
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			instance.fecha = fecha;
			return;
		}
		stateManager.setObjectField(instance, jdoInheritedFieldCount + 2, instance.fecha, fecha);
	}

	/**
	 * Same guarded pattern as fecha, using field number 3.
	 */
	private static final Long jdoGetid(RespuestaEx instance) {
		if (instance.jdoFlags <= READ_WRITE_OK) {
			return instance.id;
		}
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			return instance.id;
		}
		if (stateManager.isLoaded(instance, jdoInheritedFieldCount + 3)) {
			return instance.id;
		}
		return (Long)stateManager.getObjectField(instance, jdoInheritedFieldCount + 3, instance.id);
	}

	/**
	 * Called from the constructor while the flags still hold their default, so the value is
	 * assigned directly there.
	 */
	private static final void jdoSetid(RespuestaEx instance, Long id)
	{
		if (instance.jdoFlags == READ_WRITE_OK) {
			instance.id = id;
			return;
		}
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			instance.id = id;
			return;
		}
		stateManager.setObjectField(instance, jdoInheritedFieldCount + 3, instance.id, id);
	}

	/**
	 * Unguarded: with a manager attached, jdoFlags is ignored and the loaded check always runs.
	 */
	private static final byte[] jdoGetjustificacion(RespuestaEx instance) {
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			return instance.justificacion;
		}
		if (stateManager.isLoaded(instance, jdoInheritedFieldCount + 4)) {
			return instance.justificacion;
		}
		return (byte[])stateManager.getObjectField(instance, jdoInheritedFieldCount + 4, instance.justificacion);
	}

	private static final void jdoSetjustificacion(RespuestaEx instance, byte[] justificacion)
	{
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			instance.justificacion = justificacion;
			return;
		}

		stateManager.setObjectField(instance, jdoInheritedFieldCount + 4, instance.justificacion, justificacion);
	}

	/**
	 * Guarded read for nota at field number 5. The current field value, 0.0 if never set, is what
	 * the manager receives as the fallback.
	 */
	private static final double jdoGetnota(RespuestaEx instance) {
		if (instance.jdoFlags <= READ_WRITE_OK) {
			return instance.nota;
		}
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			return instance.nota;
		}
		if (stateManager.isLoaded(instance, jdoInheritedFieldCount + 5)) {
			return instance.nota;
		}
		return stateManager.getDoubleField(instance, jdoInheritedFieldCount + 5, instance.nota);
	}

	/**
	 * Uses setDoubleField so the manager sees the primitive old and new values without boxing.
	 */
	private static final void jdoSetnota(RespuestaEx instance, double nota)
	{
		if (instance.jdoFlags == READ_WRITE_OK) {
			instance.nota = nota;
			return;
		}
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			instance.nota = nota;
			return;
		}
		stateManager.setDoubleField(instance, jdoInheritedFieldCount + 5, instance.nota, nota);
	}

	/**
	 * Same guarded pattern as nota, for field number 6.
	 */
	private static final double jdoGetnotaAutomatica(RespuestaEx instance) {
		if (instance.jdoFlags <= READ_WRITE_OK) {
			return instance.notaAutomatica;
		}
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			return instance.notaAutomatica;
		}
		if (stateManager.isLoaded(instance, jdoInheritedFieldCount + 6)) {
			return instance.notaAutomatica;
		}
		return stateManager.getDoubleField(instance, jdoInheritedFieldCount + 6, instance.notaAutomatica);
	}

	private static final void jdoSetnotaAutomatica(RespuestaEx instance, double notaAutomatica)
	{
		if (instance.jdoFlags == READ_WRITE_OK) {
			instance.notaAutomatica = notaAutomatica;
			return;
		}
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			instance.notaAutomatica = notaAutomatica;
			return;
		}
		stateManager.setDoubleField(instance, jdoInheritedFieldCount + 6, instance.notaAutomatica, notaAutomatica);
	}

	/**
	 * Guarded read for orden through the int-typed manager call, at field number 7.
	 */
	private static final int jdoGetorden(RespuestaEx instance) {
		if (instance.jdoFlags <= READ_WRITE_OK) {
			return instance.orden;
		}
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			return instance.orden;
		}
		if (stateManager.isLoaded(instance, jdoInheritedFieldCount + 7)) {
			return instance.orden;
		}
		return stateManager.getIntField(instance, jdoInheritedFieldCount + 7, instance.orden);
	}

	private static final void jdoSetorden(RespuestaEx instance, int orden)
	{
		if (instance.jdoFlags == READ_WRITE_OK) {
			instance.orden = orden;
			return;
		}
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			instance.orden = orden;
			return;
		}
		stateManager.setIntField(instance, jdoInheritedFieldCount + 7, instance.orden, orden);
	}

	/**
	 * Unguarded like conjRespuesta; field number 8 is preg.
	 */
	private static final PreguntaEx jdoGetpreg(RespuestaEx instance) {
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			return instance.preg;
		}
		if (stateManager.isLoaded(instance, jdoInheritedFieldCount + 8)) {
			return instance.preg;
		}
		return (PreguntaEx)stateManager.getObjectField(instance, jdoInheritedFieldCount + 8, instance.preg);
	}

	private static final void jdoSetpreg(RespuestaEx instance, PreguntaEx preg)
	{
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			instance.preg = preg;
			return;
		}

		stateManager.setObjectField(instance, jdoInheritedFieldCount + 8, instance.preg, preg);
	}

	/**
	 * Returns the stored array itself, not a copy; getRespuesta builds a new String from it on
	 * each call.
	 */
	private static final byte[] jdoGetrespuesta(RespuestaEx instance) {
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			return instance.respuesta;
		}
		if (stateManager.isLoaded(instance, jdoInheritedFieldCount + 9)) {
			return instance.respuesta;
		}
		return (byte[])stateManager.getObjectField(instance, jdoInheritedFieldCount + 9, instance.respuesta);
	}

	private static final void jdoSetrespuesta(RespuestaEx instance, byte[] respuesta)
	{
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			instance.respuesta = respuesta;
			return;
		}

		stateManager.setObjectField(instance, jdoInheritedFieldCount + 9, instance.respuesta, respuesta);
	}

	/**
	 * Guarded read for tipoPreg, the last field, at number 10.
	 */
	private static final String jdoGettipoPreg(RespuestaEx instance) {
		if (instance.jdoFlags <= READ_WRITE_OK) {
			return instance.tipoPreg;
		}
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			return instance.tipoPreg;
		}
		if (stateManager.isLoaded(instance, jdoInheritedFieldCount + 10)) {
			return instance.tipoPreg;
		}
		return stateManager.getStringField(instance, jdoInheritedFieldCount + 10, instance.tipoPreg);
	}

	private static final void jdoSettipoPreg(RespuestaEx instance, String tipoPreg)
	{
		if (instance.jdoFlags == READ_WRITE_OK) {
			instance.tipoPreg = tipoPreg;
			return;
		}
		StateManager stateManager = instance.jdoStateManager;
		if (stateManager == null) {
			instance.tipoPreg = tipoPreg;
			return;
		}

		stateManager.setStringField(instance, jdoInheritedFieldCount + 10, instance.tipoPreg, tipoPreg);
	}

	/**
	 * Registers this class's field names, types, flags and superclass with JDOImplHelper, together
	 * with an instance made by the constructor. The three arrays must stay the same length and in
	 * the same order.
	 */
	static
	{
	
		// No persistent superclass contributes fields, which matches the null
		// jdoPersistenceCapableSuperclass set below.
		jdoInheritedFieldCount = 0;
		jdoFieldNames = new String[] { "conjRespuesta", "evaluacionFinalizadaConRespuestas", "fecha", "id", "justificacion", "nota", "notaAutomatica", "orden", "preg", "respuesta", "tipoPreg" };
	
		jdoFieldTypes = new Class[] { sunjdo$classForName$("java.util.Set"), sunjdo$classForName$("persistencia.dominio.EvaluacionFinalizadaConRespuestas"), sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("[B"), Double.TYPE, Double.TYPE, Integer.TYPE, sunjdo$classForName$("persistencia.dominio.PreguntaEx"), sunjdo$classForName$("[B"), sunjdo$classForName$("java.lang.String") };
		jdoFieldFlags = new byte[] { 26, 26, 21, 21, 26, 21, 21, 21, 26, 26, 21 };
		jdoPersistenceCapableSuperclass = null;
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.RespuestaEx"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new RespuestaEx());
	}
}
