/*
 * Holds one request for a report (name, date, pending marker, date range, output file path,
 * requesting person, room and a set of related items) and makes it storable through a JDO state
 * manager. Public getters and setters never touch fields directly: they go through the private
 * static jdoGet/jdoSet helpers, which read or write the field itself while no state manager is
 * attached and otherwise let the manager load values on demand and record changes. The manager
 * drives the object through jdoReplaceStateManager, then jdoReplaceField/jdoProvideField,
 * addressing fields by their position in jdoFieldNames. The static block registers the field
 * metadata once, when the class is initialised.
 */
package persistencia.dominio;

import java.sql.Date;
import java.util.HashSet;
import java.util.Set;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Each persistent field has a number equal to its index in jdoFieldNames, which is alphabetical
 * and not declaration order; every switch and every jdoGet/jdoSet helper below depends on that
 * numbering.
 */
public class PedidoInforme implements ClaseDominio, PersistenceCapable {

    /**
     * Field number 4; filled from OidGenerator in the constructor, so a new instance has an id
     * before it is ever persisted.
     */
    private Long id;

    private String nombre;
    private Date fecha;
    private String pendiente;

    private Date fechaDesde;
    private Date fechaHasta;
    
    private String pathArchivoSalida;
    
    /**
     * Persona, the Set and Aula (numbers 9, 5 and 0) carry flag 26 rather than 21, and their
     * accessors skip the jdoFlags fast path: once a state manager is attached, every read and
     * write goes through it.
     */
    private Persona persona;
    private Set informePedidoInformes;
    private Aula aula;

    /**
     * Every construction path, including jdoNewInstance and the prototype built in the static
     * block, runs this body, so each of them draws a fresh id from OidGenerator.
     */
    public PedidoInforme() {

        super();
        // At this point jdoStateManager is still null, so each jdo setter here assigns its field
        // directly instead of calling a manager.
        jdoSetpersona(this, null);
        jdoSetaula(this, null);
        // Starts with an empty mutable set, so getInformePedidoInformes on a new object returns an
        // empty set, not null.
        jdoSetinformePedidoInformes(this, new HashSet());
        jdoSetid(this, OidGenerator.getNewId());

    }

    /**
     * Replaces the generated id; with a manager attached and jdoFlags off READ_WRITE_OK, the
     * change is routed through setObjectField for field 4.
     */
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

    public void setFecha(Date fecha) {
       jdoSetfecha(this, fecha);
    }

    public Date getFecha() {
        return jdoGetfecha(this);
    }

    public void setPendiente(String pendiente) {
        jdoSetpendiente(this, pendiente);
    }

    public String getPendiente() {
        return jdoGetpendiente(this);
    }

    public void setFechaDesde(Date fechaDesde) {
        jdoSetfechaDesde(this, fechaDesde);
    }

    public Date getFechaDesde() {
        return jdoGetfechaDesde(this);
    }

    public void setFechaHasta(Date fechaHasta) {
        jdoSetfechaHasta(this, fechaHasta);
    }

    public Date getFechaHasta() {
        return jdoGetfechaHasta(this);
    }

    public void setPathArchivoSalida(String pathArchivoSalida) {
        jdoSetpathArchivoSalida(this, pathArchivoSalida);
    }

    public String getPathArchivoSalida() {
        return jdoGetpathArchivoSalida(this);
    }

    public void setPersona(Persona persona) {
    	jdoSetpersona(this,persona);
    }

    public Persona getPersona() {
        return jdoGetpersona(this);
    }

    public void setAula(Aula aula) {
        jdoSetaula(this, aula);
    }

    public Aula getAula() {
        return jdoGetaula(this);
    }

    /**
     * Stores the given set itself; while no manager is attached, later changes made through the
     * caller's reference show up in this object.
     */
    public void setInformePedidoInformes(Set informePedidoInformes) {
        
    	jdoSetinformePedidoInformes(this, informePedidoInformes);
    }

    public Set getInformePedidoInformes() {
        return jdoGetinformePedidoInformes(this);
    }

	/**
	 * Called by the JDO implementation on the registered prototype to make blank instances.
	 * LOAD_REQUIRED lies above READ_WRITE_OK, so the flag-checked getters skip their fast path and
	 * ask the manager until it sets new flags.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		PedidoInforme result = new PedidoInforme();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	/**
	 * Builds the instance the same way as the one-argument form, then passes oid to
	 * jdoCopyKeyFieldsFromObjectId before attaching the manager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		PedidoInforme result = new PedidoInforme();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	/**
	 * Transient, so neither the manager link nor the flags are written by Java serialization; a
	 * deserialized copy has no manager and its accessors use the raw fields.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;
	/**
	 * No persistent superclass, so adding this zero to a field's index gives its absolute field
	 * number.
	 */
	private static final int jdoInheritedFieldCount = 0;
	private static final String[] jdoFieldNames = { "aula", "fecha", "fechaDesde", "fechaHasta", "id", "informePedidoInformes", "nombre", "pathArchivoSalida", "pendiente", "persona" };
	private static final Class[] jdoFieldTypes = { sunjdo$classForName$("persistencia.dominio.Aula"), sunjdo$classForName$("java.sql.Date"), sunjdo$classForName$("java.sql.Date"), sunjdo$classForName$("java.sql.Date"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.util.Set"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("persistencia.dominio.Persona") };
	/**
	 * Flags are listed in the same order as jdoFieldNames: position 0 (aula), 5
	 * (informePedidoInformes) and 9 (persona) hold 26, and every other field holds 21.
	 */
	private static final byte[] jdoFieldFlags = { 26, 21, 21, 21, 21, 26, 21, 21, 21, 26 };
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Runs at class initialisation; the last argument is a prototype instance, so loading the
		// class also calls OidGenerator.getNewId once.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.PedidoInforme"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new PedidoInforme());
	}

	/**
	 * Lets the manager change how the flag-checked accessors behave; a detached object leaves its
	 * flags unchanged.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) jdoFlags = jdoStateManager.replacingFlags(this);
	}

	/**
	 * The jdoIs* queries all report false while no state manager is attached, so a new or
	 * deserialized object counts as transient.
	 */
	public final boolean jdoIsPersistent() {
		if (jdoStateManager != null) return jdoStateManager.isPersistent(this);
		return false;
	}

	public final boolean jdoIsTransactional() {
		if (jdoStateManager != null) return jdoStateManager.isTransactional(this);
		return false;
	}

	public final boolean jdoIsNew() {
		if (jdoStateManager != null) return jdoStateManager.isNew(this);
		return false;
	}

	public final boolean jdoIsDeleted() {
		if (jdoStateManager != null) return jdoStateManager.isDeleted(this);
		return false;
	}

	public final boolean jdoIsDirty() {
		if (jdoStateManager != null) return jdoStateManager.isDirty(this);
		return false;
	}

	/**
	 * Without a manager the call does nothing, so direct changes to a detached object are not
	 * tracked anywhere.
	 */
	public final void jdoMakeDirty(String fieldName) {
		if (jdoStateManager != null) jdoStateManager.makeDirty(this,fieldName);
	}

	protected final void jdoPreSerialize() {
		if (jdoStateManager != null) jdoStateManager.preSerialize(this);
	}

	/**
	 * Null means no manager is attached, not a lookup failure; jdoGetObjectId and
	 * jdoGetTransactionalObjectId below follow the same rule.
	 */
	public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
		if (jdoStateManager != null) return jdoStateManager.getPersistenceManager(this);
		return null;
	}

	public final Object jdoGetObjectId() {
		if (jdoStateManager != null) return jdoStateManager.getObjectId(this);
		return null;
	}

	public final Object jdoGetTransactionalObjectId() {
		if (jdoStateManager != null) return jdoStateManager.getTransactionalObjectId(this);
		return null;
	}

	public Object jdoNewObjectIdInstance() {
		return null;
	}

	public Object jdoNewObjectIdInstance(String oid) {
		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	}

	public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fm, Object oid) {
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
	}

	public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fm, Object oid) {
	}

	/**
	 * Synchronized, so two managers cannot both attach at the same moment. An attached manager
	 * decides which manager follows it; a first manager must pass
	 * JDOImplHelper.checkAuthorizedStateManager, and only after that check are the link and
	 * LOAD_REQUIRED flags set.
	 */
	public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm) {
		if (jdoStateManager != null) {
			jdoStateManager = jdoStateManager.replacingStateManager(this,sm);
			return;
		}
		JDOImplHelper.checkAuthorizedStateManager(sm);
		jdoStateManager = sm;
		jdoFlags = LOAD_REQUIRED;
	}

	/**
	 * A null array throws at once, and a bad field number throws from jdoProvideField, after the
	 * earlier numbers in the array have already been handled.
	 */
	public final void jdoProvideFields(int[] fieldNumbers) {
		if (fieldNumbers == null) throw new IllegalArgumentException("arg1");
		for (int i = 0; i < fieldNumbers.length; i++)
			jdoProvideField(fieldNumbers[i]);
	}

	/**
	 * Same contract as jdoProvideFields: for example {1, 6} replaces fecha and then nombre, taking
	 * each value from the manager.
	 */
	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) throw new IllegalArgumentException("arg1");
		for (int i = 0; i < fieldNumbers.length; i++)
			jdoReplaceField(fieldNumbers[i]);
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error, so a missing domain class makes
	 * class initialisation fail instead of returning a null type.
	 */
	static protected final Class sunjdo$classForName$(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Counts the ten names in jdoFieldNames; this number and the switch cases 0 to 9 must change
	 * together.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount +
			10;
	}

	/**
	 * Hands the raw field value to the manager and never goes through the mediated getters, so no
	 * loading is triggered. String fields use providedStringField and the rest use
	 * providedObjectField. Numbers outside 0 to 9 throw IllegalArgumentException.
	 */
	public void jdoProvideField(int fieldnum) {
		StateManager sm = jdoStateManager;
		switch (fieldnum-jdoInheritedFieldCount) {
		case 0: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, fieldnum, aula);
			return;
		case 1: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, fieldnum, fecha);
			return;
		case 2: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, fieldnum, fechaDesde);
			return;
		case 3: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, fieldnum, fechaHasta);
			return;
		case 4: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, fieldnum, id);
			return;
		case 5: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, fieldnum, informePedidoInformes);
			return;
		case 6: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, fieldnum, nombre);
			return;
		case 7: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, fieldnum, pathArchivoSalida);
			return;
		case 8: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, fieldnum, pendiente);
			return;
		case 9: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, fieldnum, persona);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Reverse of jdoProvideField: asks the manager for the value of field fieldnum and stores it
	 * straight into the field, casting to the field's type; for example 4 sets id from
	 * replacingObjectField.
	 */
	public void jdoReplaceField(int fieldnum) {
		StateManager sm = jdoStateManager;
		switch (fieldnum-jdoInheritedFieldCount) {
		case 0: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			aula = (Aula)sm.replacingObjectField(this, fieldnum);
			return;
		case 1: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			fecha = (Date)sm.replacingObjectField(this, fieldnum);
			return;
		case 2: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			fechaDesde = (Date)sm.replacingObjectField(this, fieldnum);
			return;
		case 3: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			fechaHasta = (Date)sm.replacingObjectField(this, fieldnum);
			return;
		case 4: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			id = (Long)sm.replacingObjectField(this, fieldnum);
			return;
		case 5: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			informePedidoInformes = (Set)sm.replacingObjectField(this, fieldnum);
			return;
		case 6: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			nombre = sm.replacingStringField(this, fieldnum);
			return;
		case 7: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			pathArchivoSalida = sm.replacingStringField(this, fieldnum);
			return;
		case 8: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			pendiente = sm.replacingStringField(this, fieldnum);
			return;
		case 9: 
			if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			persona = (Persona)sm.replacingObjectField(this, fieldnum);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies the reference held by obj, so a Set or related object ends up shared by both
	 * instances. A null obj is reported only for valid indexes, because an unknown index throws
	 * arg2 first.
	 */
	protected final void jdoCopyField(PedidoInforme obj, int index) {
		switch (index-jdoInheritedFieldCount) {
		case 0: 
			if (obj == null) throw new IllegalArgumentException("arg1");
			aula = obj.aula;
			return;
		case 1: 
			if (obj == null) throw new IllegalArgumentException("arg1");
			fecha = obj.fecha;
			return;
		case 2: 
			if (obj == null) throw new IllegalArgumentException("arg1");
			fechaDesde = obj.fechaDesde;
			return;
		case 3: 
			if (obj == null) throw new IllegalArgumentException("arg1");
			fechaHasta = obj.fechaHasta;
			return;
		case 4: 
			if (obj == null) throw new IllegalArgumentException("arg1");
			id = obj.id;
			return;
		case 5: 
			if (obj == null) throw new IllegalArgumentException("arg1");
			informePedidoInformes = obj.informePedidoInformes;
			return;
		case 6: 
			if (obj == null) throw new IllegalArgumentException("arg1");
			nombre = obj.nombre;
			return;
		case 7: 
			if (obj == null) throw new IllegalArgumentException("arg1");
			pathArchivoSalida = obj.pathArchivoSalida;
			return;
		case 8: 
			if (obj == null) throw new IllegalArgumentException("arg1");
			pendiente = obj.pendiente;
			return;
		case 9: 
			if (obj == null) throw new IllegalArgumentException("arg1");
			persona = obj.persona;
			return;
		default:
			throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Both objects must be PedidoInforme instances under the very same state manager; otherwise
	 * the method throws before copying anything.
	 */
	public void jdoCopyFields(Object other, int[] fieldNumbers) {
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		if (!(other instanceof PedidoInforme)) throw new IllegalArgumentException("arg1");
		if (fieldNumbers == null) throw new IllegalArgumentException("arg2");
		PedidoInforme o = (PedidoInforme) other;
		if (o.jdoStateManager != jdoStateManager) throw new IllegalArgumentException("arg1.jdoStateManager");
		for (int i = 0; i < fieldNumbers.length; i++)
			jdoCopyField(o, fieldNumbers[i]);
	}


	/**
	 * Relation getter: with a manager attached, a field the manager does not report as loaded is
	 * fetched with getObjectField, which receives the current value and returns the one to use.
	 */
	private static final Aula jdoGetaula(PedidoInforme pc) {
		if (pc.jdoStateManager == null) return pc.aula;
		if (pc.jdoStateManager.isLoaded(pc, jdoInheritedFieldCount+0)) return pc.aula;
		return (Aula)pc.jdoStateManager.getObjectField(pc, jdoInheritedFieldCount+0, pc.aula);
	}
	/**
	 * The manager receives both the old and the new value so that it can record the change; only a
	 * detached object is written directly.
	 */
	private static final void jdoSetaula(PedidoInforme pc, Aula newVal) {
		if (pc.jdoStateManager == null) pc.aula = newVal;
		else pc.jdoStateManager.setObjectField(pc, jdoInheritedFieldCount+0, pc.aula, newVal);
	}
	/**
	 * Three fast exits come before the manager is asked: flags at or below READ_WRITE_OK, no
	 * manager, or field 1 already loaded. For example, just after jdoNewInstance the flags are
	 * LOAD_REQUIRED, so an unloaded fecha is read through getObjectField.
	 */
	private static final java.sql.Date jdoGetfecha(PedidoInforme pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) return pc.fecha;
		if (pc.jdoStateManager == null) return pc.fecha;
		if (pc.jdoStateManager.isLoaded(pc, jdoInheritedFieldCount+1)) return pc.fecha;
		return (java.sql.Date)pc.jdoStateManager.getObjectField(pc, jdoInheritedFieldCount+1, pc.fecha);
	}
	/**
	 * Direct writes happen only when flags equal READ_WRITE_OK exactly or no manager is attached;
	 * any other flag value sends the write through setObjectField.
	 */
	private static final void jdoSetfecha(PedidoInforme pc, java.sql.Date newVal) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fecha = (newVal);
		}
		else if (pc.jdoStateManager == null) {
			pc.fecha = newVal;
		}
		else {
			pc.jdoStateManager.setObjectField(pc, jdoInheritedFieldCount+1, pc.fecha, newVal);
		}
	}
	/**
	 * Same read path as jdoGetfecha, for field number 2.
	 */
	private static final java.sql.Date jdoGetfechaDesde(PedidoInforme pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) return pc.fechaDesde;
		if (pc.jdoStateManager == null) return pc.fechaDesde;
		if (pc.jdoStateManager.isLoaded(pc, jdoInheritedFieldCount+2)) return pc.fechaDesde;
		return (java.sql.Date)pc.jdoStateManager.getObjectField(pc, jdoInheritedFieldCount+2, pc.fechaDesde);
	}
	/**
	 * Same write rule as jdoSetfecha, for field number 2.
	 */
	private static final void jdoSetfechaDesde(PedidoInforme pc, java.sql.Date newVal) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaDesde = (newVal);
		}
		else if (pc.jdoStateManager == null) {
			pc.fechaDesde = newVal;
		}
		else {
			pc.jdoStateManager.setObjectField(pc, jdoInheritedFieldCount+2, pc.fechaDesde, newVal);
		}
	}
	/**
	 * Same read path as jdoGetfecha, for field number 3.
	 */
	private static final java.sql.Date jdoGetfechaHasta(PedidoInforme pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) return pc.fechaHasta;
		if (pc.jdoStateManager == null) return pc.fechaHasta;
		if (pc.jdoStateManager.isLoaded(pc, jdoInheritedFieldCount+3)) return pc.fechaHasta;
		return (java.sql.Date)pc.jdoStateManager.getObjectField(pc, jdoInheritedFieldCount+3, pc.fechaHasta);
	}
	/**
	 * Same write rule as jdoSetfecha, for field number 3.
	 */
	private static final void jdoSetfechaHasta(PedidoInforme pc, java.sql.Date newVal) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaHasta = (newVal);
		}
		else if (pc.jdoStateManager == null) {
			pc.fechaHasta = newVal;
		}
		else {
			pc.jdoStateManager.setObjectField(pc, jdoInheritedFieldCount+3, pc.fechaHasta, newVal);
		}
	}
	/**
	 * Same read path as jdoGetfecha, for field number 4; getId reaches the manager only when the
	 * flags leave the fast path.
	 */
	private static final java.lang.Long jdoGetid(PedidoInforme pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) return pc.id;
		if (pc.jdoStateManager == null) return pc.id;
		if (pc.jdoStateManager.isLoaded(pc, jdoInheritedFieldCount+4)) return pc.id;
		return (java.lang.Long)pc.jdoStateManager.getObjectField(pc, jdoInheritedFieldCount+4, pc.id);
	}
	/**
	 * In the constructor no manager is attached yet, so one of the two direct branches stores the
	 * generated id.
	 */
	private static final void jdoSetid(PedidoInforme pc, java.lang.Long newVal) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = (newVal);
		}
		else if (pc.jdoStateManager == null) {
			pc.id = newVal;
		}
		else {
			pc.jdoStateManager.setObjectField(pc, jdoInheritedFieldCount+4, pc.id, newVal);
		}
	}
	/**
	 * Same path as jdoGetaula, for field number 5; the collection is read through the manager
	 * whenever it is not loaded.
	 */
	private static final java.util.Set jdoGetinformePedidoInformes(PedidoInforme pc) {
		if (pc.jdoStateManager == null) return pc.informePedidoInformes;
		if (pc.jdoStateManager.isLoaded(pc, jdoInheritedFieldCount+5)) return pc.informePedidoInformes;
		return (java.util.Set)pc.jdoStateManager.getObjectField(pc, jdoInheritedFieldCount+5, pc.informePedidoInformes);
	}
	private static final void jdoSetinformePedidoInformes(PedidoInforme pc, java.util.Set newVal) {
		if (pc.jdoStateManager == null) pc.informePedidoInformes = newVal;
		else pc.jdoStateManager.setObjectField(pc, jdoInheritedFieldCount+5, pc.informePedidoInformes, newVal);
	}
	/**
	 * String fields are read through getStringField rather than getObjectField, so no cast is
	 * needed; otherwise this follows jdoGetfecha, for field number 6.
	 */
	private static final java.lang.String jdoGetnombre(PedidoInforme pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) return pc.nombre;
		if (pc.jdoStateManager == null) return pc.nombre;
		if (pc.jdoStateManager.isLoaded(pc, jdoInheritedFieldCount+6)) return pc.nombre;
		return pc.jdoStateManager.getStringField(pc, jdoInheritedFieldCount+6, pc.nombre);
	}
	/**
	 * Same write rule as jdoSetfecha, but through setStringField, for field number 6.
	 */
	private static final void jdoSetnombre(PedidoInforme pc, java.lang.String newVal) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nombre = (newVal);
		}
		else if (pc.jdoStateManager == null) {
			pc.nombre = newVal;
		}
		else {
			pc.jdoStateManager.setStringField(pc, jdoInheritedFieldCount+6, pc.nombre, newVal);
		}
	}
	/**
	 * String read for field number 7, following the same steps as jdoGetnombre.
	 */
	private static final java.lang.String jdoGetpathArchivoSalida(PedidoInforme pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) return pc.pathArchivoSalida;
		if (pc.jdoStateManager == null) return pc.pathArchivoSalida;
		if (pc.jdoStateManager.isLoaded(pc, jdoInheritedFieldCount+7)) return pc.pathArchivoSalida;
		return pc.jdoStateManager.getStringField(pc, jdoInheritedFieldCount+7, pc.pathArchivoSalida);
	}
	/**
	 * String write for field number 7, following the same rule as jdoSetnombre.
	 */
	private static final void jdoSetpathArchivoSalida(PedidoInforme pc, java.lang.String newVal) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.pathArchivoSalida = (newVal);
		}
		else if (pc.jdoStateManager == null) {
			pc.pathArchivoSalida = newVal;
		}
		else {
			pc.jdoStateManager.setStringField(pc, jdoInheritedFieldCount+7, pc.pathArchivoSalida, newVal);
		}
	}
	/**
	 * String read for field number 8, following the same steps as jdoGetnombre.
	 */
	private static final java.lang.String jdoGetpendiente(PedidoInforme pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) return pc.pendiente;
		if (pc.jdoStateManager == null) return pc.pendiente;
		if (pc.jdoStateManager.isLoaded(pc, jdoInheritedFieldCount+8)) return pc.pendiente;
		return pc.jdoStateManager.getStringField(pc, jdoInheritedFieldCount+8, pc.pendiente);
	}
	/**
	 * String write for field number 8, following the same rule as jdoSetnombre.
	 */
	private static final void jdoSetpendiente(PedidoInforme pc, java.lang.String newVal) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.pendiente = (newVal);
		}
		else if (pc.jdoStateManager == null) {
			pc.pendiente = newVal;
		}
		else {
			pc.jdoStateManager.setStringField(pc, jdoInheritedFieldCount+8, pc.pendiente, newVal);
		}
	}
	/**
	 * Same path as jdoGetaula, for field number 9.
	 */
	private static final Persona jdoGetpersona(PedidoInforme pc) {
		if (pc.jdoStateManager == null) return pc.persona;
		if (pc.jdoStateManager.isLoaded(pc, jdoInheritedFieldCount+9)) return pc.persona;
		return (Persona)pc.jdoStateManager.getObjectField(pc, jdoInheritedFieldCount+9, pc.persona);
	}
	/**
	 * Same rule as jdoSetaula, for field number 9.
	 */
	private static final void jdoSetpersona(PedidoInforme pc, Persona newVal) {
		if (pc.jdoStateManager == null) pc.persona = newVal;
		else pc.jdoStateManager.setObjectField(pc, jdoInheritedFieldCount+9, pc.persona, newVal);
	}
}
