/*
 * Maps one stored request record (name, surname, document number, email, scanned file, status,
 * request and resolution times, order number, free-text note) onto the JDO persistence contract.
 * Each public getter or setter delegates to a private static jdoGet/jdoSet helper, which either
 * touches the field directly or routes through the attached StateManager, depending on jdoFlags
 * and whether a manager is present. The manager attaches through jdoReplaceStateManager or
 * jdoNewInstance, then moves values in and out by field number via jdoProvideField and
 * jdoReplaceField. Field numbers are positions in jdoFieldNames, so that array, jdoFieldTypes,
 * jdoFieldFlags and every switch below must stay in the same order.
 */
package persistencia.dominio;

import comun.constantes.ESTADO_SOLICITUD_CLAVE;

import java.sql.Timestamp;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Works both as a plain object (no StateManager, every accessor reads and writes the fields
 * directly) and as a managed one once a StateManager is attached.
 */
public class SolicitudClave implements ClaseDominio, PersistenceCapable {
  
    /**
     * Holds field number 6; the constructor fills it from OidGenerator, so even unsaved instances
     * carry an id.
     */
    private Long 		id;
    /**
     * Field number 3; starts as ESTADO_SOLICITUD_CLAVE.PENDIENTE on every new instance.
     */
    private String 		estadoSolicitud;
    private String 		apellido;
    private String      nombre;
    private String 		numero_doc;
    private String 		email;
    /**
     * Field number 1, a reference to another domain object; its accessors always consult the
     * StateManager when one is attached, without checking jdoFlags.
     */
    private Archivo 	dniEscaneado;
    private Timestamp 	fechaSolicitud;
    private Timestamp	fechaResuelto;
    private Long numeroPedido;
    /**
     * Field number 10, the note stored as raw bytes; getObservacion and setObservacion convert to
     * and from String with the platform default charset, so a change of default charset between
     * writing and reading can change the text read back.
     */
    private byte[] observacion;

	/**
	 * Every call draws a fresh id from OidGenerator, including the prototype built in the static
	 * initializer and the instances built in jdoNewInstance. The assignments here write the fields
	 * directly, before any StateManager is attached, so they are not tracked as changes.
	 */
	public SolicitudClave() {
		super();
		this.dniEscaneado = null;
  		this.id = OidGenerator.getNewId();
  		this.estadoSolicitud = ESTADO_SOLICITUD_CLAVE.PENDIENTE;
	}

  	/**
  	 * Goes through jdoSetid, so on a managed instance the StateManager sees both the old and the
  	 * new id.
  	 */
  	public void setId(Long pId) { 

  		jdoSetid(this, pId); 
  	}
  	
  	public Long getId() { 

  		return jdoGetid(this); 
  	}
  	
  	/**
  	 * A null byte array reads as the empty string, so callers never get null from here. The helper
  	 * is called twice, which on a managed instance may ask the StateManager twice.
  	 */
  	public String getObservacion() {
  	  if(jdoGetobservacion(this) == null) {
  	    return "";
  	  }
  	   	  
  	  return new String(jdoGetobservacion(this));
  	}

  	/**
  	 * A null argument throws NullPointerException from getBytes before anything is stored, so the
  	 * note cannot be cleared back to null through this method.
  	 */
  	public void setObservacion(String observacion) {	  
  	  jdoSetobservacion(this, observacion.getBytes());
  	}
  	
  	public String getEstadoSolicitud(){
  	  return jdoGetestadoSolicitud(this);
  	}
  	  
  	public void setEstadoSolicitud(String estadoSolicitud) {
	 jdoSetestadoSolicitud(this, estadoSolicitud);
  	}

  	public String getApellido() { 

  		return jdoGetapellido(this); 
  	}
  	
  	public void setApellido(String apellido) { 

  		jdoSetapellido(this, apellido); 
  	}

  	public String getNombre() { 

  		return jdoGetnombre(this); 
  	}
  	
  	public void setNombre(String nombre) { 

  		jdoSetnombre(this, nombre); 
  	}
  	
  	public String getNumero_doc() { 

  		return jdoGetnumero_doc(this); 
  	}
  	
  	public void setNumero_doc(String numero_doc) { 

  		jdoSetnumero_doc(this, numero_doc); 
  	}

  	public String getEmail() { 

  		return jdoGetemail(this); 
  	}

  	public void setEmail(String email) { 

  		jdoSetemail(this, email); 
  	}
  	
  	public Timestamp getFechaSolicitud() {

  		return jdoGetfechaSolicitud(this);
  	}
  	
  	public void setFechaSolicitud(Timestamp fechaSolicitud) {

  		jdoSetfechaSolicitud(this, fechaSolicitud);
  	}
  	
    public Timestamp getFechaResuelto() {

  		return jdoGetfechaResuelto(this);
  	}
  	
  	public void setFechaResuelto(Timestamp fechaResuelto) {

  		jdoSetfechaResuelto(this, fechaResuelto);
  	}
  	
  	public Long getNumeroPedido() {
  	  return jdoGetnumeroPedido(this);
  	}
  	
  	public void setNumeroPedido(Long numeroPedido) {
  	  jdoSetnumeroPedido(this, numeroPedido);
  	}

  	public Archivo getDniEscaneado() { 

  		return jdoGetdniEscaneado(this); 
  	}
  	
  	/**
  	 * Passes through jdoSetdniEscaneado, which hands the change to the StateManager whenever one
  	 * is attached, whatever jdoFlags holds.
  	 */
  	public void setDniEscaneado(Archivo dniEscaneado) { 

  		jdoSetdniEscaneado(this, dniEscaneado); 
  	}
  	


	
    /**
     * Set only by jdoReplaceStateManager and jdoNewInstance; null means the object is not managed,
     * and every helper then falls back to direct field access. Transient, so it is not serialized
     * with the object.
     */
    protected transient StateManager jdoStateManager;
    
    /**
     * Compared with READ_WRITE_OK by the accessors: a value at or below it lets reads skip the
     * StateManager, and exactly READ_WRITE_OK lets writes skip it. Set to LOAD_REQUIRED on attach
     * and refreshed by jdoReplaceFlags.
     */
    protected transient byte jdoFlags;
    /**
     * No persistent superclass, so field numbers start at 0 and every "fieldNumber -
     * jdoInheritedFieldCount" below equals fieldNumber.
     */
    private static final int jdoInheritedFieldCount = 0;
    
    /**
     * Position in this array is the field number used everywhere in this class; the names are in
     * alphabetical order, e.g. "apellido" is 0 and "observacion" is 10.
     */
    private static final String[] jdoFieldNames = new String[] {
    	"apellido", "dniEscaneado", "email", "estadoSolicitud", "fechaResuelto", "fechaSolicitud", "id", "nombre", "numeroPedido", "numero_doc", "observacion"
    };
    
    /**
     * Parallel to jdoFieldNames; "[B" is the JVM name for byte[], matching observacion at position
     * 10.
     */
    private static final Class[] jdoFieldTypes = new Class[] {
    	sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("persistencia.dominio.Archivo"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("[B")
    };
    
    /**
     * Parallel to jdoFieldNames. The two entries that differ, at positions 1 and 10, match
     * dniEscaneado and observacion, the only fields whose accessors skip the jdoFlags test and go
     * straight to the StateManager when one is attached.
     */
    private static final byte[] jdoFieldFlags = new byte[] {
    	21, 26, 21, 21, 21, 21, 21, 21, 21, 21, 26
    };
    
    /**
     * Null because the class extends no persistence-capable type, consistent with
     * jdoInheritedFieldCount being 0.
     */
    private static final Class jdoPersistenceCapableSuperclass = null;
    
    static {
        // Runs once when the class loads, registering the field metadata and a prototype instance
        // with JDOImplHelper; building the prototype runs the constructor and so draws one id from
        // OidGenerator.
        JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.SolicitudClave"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new SolicitudClave());
    }
    
    /**
     * Lets the StateManager change whether accessors may bypass it; with no manager the flags stay
     * as they are.
     */
    public final void jdoReplaceFlags() {
        if (this.jdoStateManager != null)
            this.jdoFlags = this.jdoStateManager.replacingFlags(this);
    }

    /**
     * This and the following state queries answer false or null when no StateManager is attached,
     * so a plain new object reports itself as not persistent, not transactional, not new, not
     * deleted and not dirty.
     */
    public final boolean jdoIsPersistent() {
        if (this.jdoStateManager != null)
            return this.jdoStateManager.isPersistent(this);
        else
            return false;
    }

    public final boolean jdoIsTransactional() {
        if (this.jdoStateManager != null)
            return this.jdoStateManager.isTransactional(this);
        else
            return false;
    }

    public final boolean jdoIsNew() {
        if (this.jdoStateManager != null)
            return this.jdoStateManager.isNew(this);
        else
            return false;
    }

    public final boolean jdoIsDeleted() {
        if (this.jdoStateManager != null)
            return this.jdoStateManager.isDeleted(this);
        else
            return false;
    }

    public final boolean jdoIsDirty() {
        if (this.jdoStateManager != null)
            return this.jdoStateManager.isDirty(this);
        else
            return false;
    }

    /**
     * Without a StateManager the call is silently ignored; with one, fieldName is passed through
     * unchecked.
     */
    public final void jdoMakeDirty(String fieldName) {
        if (this.jdoStateManager != null)
            this.jdoStateManager.makeDirty(this, fieldName);
    }

    /**
     * Gives the attached StateManager a chance to act before the object is serialized; nothing
     * happens when unmanaged.
     */
    protected final void jdoPreSerialize() {
        if (this.jdoStateManager != null)
            this.jdoStateManager.preSerialize(this);
    }

    public final PersistenceManager jdoGetPersistenceManager() {
        if (this.jdoStateManager != null)
            return this.jdoStateManager.getPersistenceManager(this);
        else
            return null;
    }

    public final Object jdoGetObjectId() {
        if (this.jdoStateManager != null)
            return this.jdoStateManager.getObjectId(this);
        else
            return null;
    }

    public final Object jdoGetTransactionalObjectId() {
        if (this.jdoStateManager != null)
            return this.jdoStateManager.getTransactionalObjectId(this);
        else
            return null;
    }

    /**
     * Synchronized so two managers cannot attach at once. An already attached manager decides what
     * replaces it; the first attach instead goes through JDOImplHelper's authorization check.
     */
    public final synchronized void jdoReplaceStateManager(StateManager sm) {
        StateManager originalStateManager = this.jdoStateManager;
        if (originalStateManager != null) {
            this.jdoStateManager = originalStateManager.replacingStateManager(this, sm);
        } else {
            JDOImplHelper.checkAuthorizedStateManager(sm);
            this.jdoStateManager = sm;
            // LOAD_REQUIRED is above READ_WRITE_OK, so after attaching, the getters ask the
            // StateManager whether each field is loaded instead of trusting the raw field.
            this.jdoFlags = LOAD_REQUIRED;
        }
    }

    /**
     * Stops at the first invalid number with IllegalArgumentException from jdoProvideField, after
     * the earlier numbers in the array have already been handled.
     */
    public final void jdoProvideFields(int[] fieldNumbers) {
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg1");
        for (int i = 0; i < fieldNumbers.length; i++)
            jdoProvideField(fieldNumbers[i]);
    }

    /**
     * Same loop as jdoProvideFields but pulls values in; a bad number partway leaves the earlier
     * fields already replaced.
     */
    public final void jdoReplaceFields(int[] fieldNumbers) {
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg1");
        for (int i = 0; i < fieldNumbers.length; i++)
            jdoReplaceField(fieldNumbers[i]);
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so it can be called
     * from static field initializers, which cannot throw checked exceptions.
     */
    protected static final Class sunjdo$classForName$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Equals the length of jdoFieldNames; valid field numbers are therefore 0 to 10.
     */
    protected static int jdoGetManagedFieldCount() {
        return 11 + jdoInheritedFieldCount;
    }
    
    /**
     * Sets jdoStateManager and jdoFlags directly, so unlike jdoReplaceStateManager it performs no
     * authorization check and does not consult a previous manager.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm) {
        SolicitudClave result = new SolicitudClave();
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    /**
     * jdoCopyKeyFieldsFromObjectId does nothing in this class, so oid leaves the new instance
     * unchanged and its id is the one the constructor drew.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
        SolicitudClave result = new SolicitudClave();
        result.jdoCopyKeyFieldsFromObjectId(oid);
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    /**
     * Hands the current in-memory value of one field to the StateManager by number, e.g. 0 sends
     * apellido as a String and 6 sends id as an Object. Requires an attached manager; a number
     * outside 0–10 throws IllegalArgumentException("arg1").
     */
    public void jdoProvideField(int fieldNumber) {
        StateManager dummySM = this.jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount) {
        case 0:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            dummySM.providedStringField(this, fieldNumber, this.apellido);
            break;
        case 1:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            dummySM.providedObjectField(this, fieldNumber, this.dniEscaneado);
            break;
        case 2:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            dummySM.providedStringField(this, fieldNumber, this.email);
            break;
        case 3:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            dummySM.providedStringField(this, fieldNumber, this.estadoSolicitud);
            break;
        case 4:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            dummySM.providedObjectField(this, fieldNumber, this.fechaResuelto);
            break;
        case 5:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            dummySM.providedObjectField(this, fieldNumber, this.fechaSolicitud);
            break;
        case 6:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            dummySM.providedObjectField(this, fieldNumber, this.id);
            break;
        case 7:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            dummySM.providedStringField(this, fieldNumber, this.nombre);
            break;
        case 8:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            dummySM.providedObjectField(this, fieldNumber, this.numeroPedido);
            break;
        case 9:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            dummySM.providedStringField(this, fieldNumber, this.numero_doc);
            break;
        case 10:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            dummySM.providedObjectField(this, fieldNumber, this.observacion);
            break;
        default:
            throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Inverse of jdoProvideField: asks the StateManager for a value and stores it straight into
     * the field, bypassing the jdoSet helpers so the write is not reported back as a change.
     */
    public void jdoReplaceField(int fieldNumber) {
        StateManager dummySM = this.jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount) {
        case 0:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.apellido = dummySM.replacingStringField(this, fieldNumber);
            break;
        case 1:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            // The cast throws ClassCastException if the manager supplies a value of another type
            // for field 1.
            this.dniEscaneado = (persistencia.dominio.Archivo) dummySM.replacingObjectField(this, fieldNumber);
            break;
        case 2:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.email = dummySM.replacingStringField(this, fieldNumber);
            break;
        case 3:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.estadoSolicitud = dummySM.replacingStringField(this, fieldNumber);
            break;
        case 4:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.fechaResuelto = (java.sql.Timestamp) dummySM.replacingObjectField(this, fieldNumber);
            break;
        case 5:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.fechaSolicitud = (java.sql.Timestamp) dummySM.replacingObjectField(this, fieldNumber);
            break;
        case 6:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.id = (java.lang.Long) dummySM.replacingObjectField(this, fieldNumber);
            break;
        case 7:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.nombre = dummySM.replacingStringField(this, fieldNumber);
            break;
        case 8:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.numeroPedido = (java.lang.Long) dummySM.replacingObjectField(this, fieldNumber);
            break;
        case 9:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.numero_doc = dummySM.replacingStringField(this, fieldNumber);
            break;
        case 10:
            if (dummySM == null)
                throw new IllegalStateException("arg0.jdoStateManager");
            this.observacion = (byte[]) dummySM.replacingObjectField(this, fieldNumber);
            break;
        default:
            throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Copies one field from obj by number as a plain reference assignment, so dniEscaneado and the
     * observacion byte array end up shared between the two objects rather than duplicated.
     */
    protected final void jdoCopyField(SolicitudClave obj, int index) {
        switch (index - jdoInheritedFieldCount) {
        case 0:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.apellido = obj.apellido;
            break;
        case 1:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.dniEscaneado = obj.dniEscaneado;
            break;
        case 2:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.email = obj.email;
            break;
        case 3:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.estadoSolicitud = obj.estadoSolicitud;
            break;
        case 4:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.fechaResuelto = obj.fechaResuelto;
            break;
        case 5:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.fechaSolicitud = obj.fechaSolicitud;
            break;
        case 6:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.id = obj.id;
            break;
        case 7:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.nombre = obj.nombre;
            break;
        case 8:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.numeroPedido = obj.numeroPedido;
            break;
        case 9:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.numero_doc = obj.numero_doc;
            break;
        case 10:
            if (obj == null)
                throw new IllegalArgumentException("arg1");
            this.observacion = obj.observacion;
            break;
        default:
            // Reached for any index outside 0–10; the null check on obj is only made once a valid
            // case is chosen.
            throw new IllegalArgumentException("arg2");
        }
    }

    /**
     * Both objects must be attached to the very same StateManager instance, or
     * IllegalArgumentException("arg1.jdoStateManager") is thrown before any field is copied.
     */
    public void jdoCopyFields(Object obj, int[] arr) {
        if (this.jdoStateManager == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        if (!(obj instanceof SolicitudClave))
            throw new IllegalArgumentException("arg1");
        if (arr == null)
            throw new IllegalArgumentException("arg2");
        SolicitudClave pobj = (SolicitudClave) obj;
        if (pobj.jdoStateManager != this.jdoStateManager)
            throw new IllegalArgumentException("arg1.jdoStateManager");
        for (int i = 0; i < arr.length; i++)
            jdoCopyField(pobj, arr[i]);
    }

    /**
     * Both overloads return null, so no object-id instance is ever built from this class.
     */
    public Object jdoNewObjectIdInstance() {
        return null;
    }

    public Object jdoNewObjectIdInstance(String key) {
        return null;
    }

    /**
     * This and the three key-copy methods below do nothing, so no key field is ever copied to or
     * from an object id.
     */
    public void jdoCopyKeyFieldsToObjectId(Object oid) {
    }
    
    protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
    }

    public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier supplier, Object oid) {
    }

    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer consumer, Object oid) {
    }

    /**
     * Read path shared by the String, Long and Timestamp getters below: the raw field is returned
     * when flags allow direct reads, when no StateManager is attached, or when the manager says
     * the field is loaded; only otherwise does the manager supply the value, given the current one
     * as a fallback.
     */
    private static final String jdoGetapellido(SolicitudClave obj) {
        // READ_WRITE_OK and anything below it mean the manager has cleared reads; e.g. right after
        // attach the flags are LOAD_REQUIRED, so this test fails and the loaded check decides.
        if (obj.jdoFlags <= READ_WRITE_OK)
            return obj.apellido;
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null)
            return obj.apellido;
        if (dummySM.isLoaded(obj, jdoInheritedFieldCount + 0))
            return obj.apellido;
        return dummySM.getStringField(obj, jdoInheritedFieldCount + 0, obj.apellido);
    }

    /**
     * Write path shared by the String, Long and Timestamp setters below: only exactly
     * READ_WRITE_OK or an absent StateManager writes the field directly; otherwise the manager
     * receives both the old and the new value and performs the store itself.
     */
    private static final void jdoSetapellido(SolicitudClave obj, String val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.apellido = val;
            return;
        }
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null) {
            obj.apellido = val;
            return;
        }
        // The field is not assigned here; the StateManager is expected to store val, e.g. through
        // jdoReplaceField.
        dummySM.setStringField(obj, jdoInheritedFieldCount + 0, obj.apellido, val);
    }

    /**
     * Unlike the other getters there is no jdoFlags test, so with a manager attached the isLoaded
     * check runs on every read.
     */
    private static final Archivo jdoGetdniEscaneado(SolicitudClave obj) {
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null)
            return obj.dniEscaneado;
        if (dummySM.isLoaded(obj, jdoInheritedFieldCount + 1))
            return obj.dniEscaneado;
        return (Archivo) dummySM.getObjectField(obj, jdoInheritedFieldCount + 1, obj.dniEscaneado);
    }

    /**
     * With a manager attached, every write goes through setObjectField regardless of jdoFlags.
     */
    private static final void jdoSetdniEscaneado(SolicitudClave obj, Archivo val) {
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null) {
            obj.dniEscaneado = val;
            return;
        }
        dummySM.setObjectField(obj, jdoInheritedFieldCount + 1, obj.dniEscaneado, val);
    }

    private static final String jdoGetemail(SolicitudClave obj) {
        if (obj.jdoFlags <= READ_WRITE_OK)
            return obj.email;
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null)
            return obj.email;
        if (dummySM.isLoaded(obj, jdoInheritedFieldCount + 2))
            return obj.email;
        return dummySM.getStringField(obj, jdoInheritedFieldCount + 2, obj.email);
    }

    private static final void jdoSetemail(SolicitudClave obj, String val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.email = val;
            return;
        }
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null) {
            obj.email = val;
            return;
        }
        dummySM.setStringField(obj, jdoInheritedFieldCount + 2, obj.email, val);
    }
    private static final String jdoGetestadoSolicitud(SolicitudClave obj) {
        if (obj.jdoFlags <= READ_WRITE_OK)
            return obj.estadoSolicitud;
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null)
            return obj.estadoSolicitud;
        if (dummySM.isLoaded(obj, jdoInheritedFieldCount + 3))
            return obj.estadoSolicitud;
        return dummySM.getStringField(obj, jdoInheritedFieldCount + 3, obj.estadoSolicitud);
    }
    private static final void jdoSetestadoSolicitud(SolicitudClave obj, String val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.estadoSolicitud = val;
            return;
        }
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null) {
            obj.estadoSolicitud = val;
            return;
        }
        dummySM.setStringField(obj, jdoInheritedFieldCount + 3, obj.estadoSolicitud, val);
    }
    
    private static final Timestamp jdoGetfechaResuelto(SolicitudClave obj) {
        if (obj.jdoFlags <= READ_WRITE_OK)
            return obj.fechaResuelto;
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null)
            return obj.fechaResuelto;
        if (dummySM.isLoaded(obj, jdoInheritedFieldCount + 4))
            return obj.fechaResuelto;
        return (Timestamp) dummySM.getObjectField(obj, jdoInheritedFieldCount + 4, obj.fechaResuelto);
    }

    private static final void jdoSetfechaResuelto(SolicitudClave obj, Timestamp val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.fechaResuelto = val;
            return;
        }
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null) {
            obj.fechaResuelto = val;
            return;
        }
        dummySM.setObjectField(obj, jdoInheritedFieldCount + 4, obj.fechaResuelto, val);
    }
    
    private static final Timestamp jdoGetfechaSolicitud(SolicitudClave obj) {
        if (obj.jdoFlags <= READ_WRITE_OK)
            return obj.fechaSolicitud;
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null)
            return obj.fechaSolicitud;
        if (dummySM.isLoaded(obj, jdoInheritedFieldCount + 5))
            return obj.fechaSolicitud;
        return (java.sql.Timestamp) dummySM.getObjectField(obj, jdoInheritedFieldCount + 5, obj.fechaSolicitud);
    }

    private static final void jdoSetfechaSolicitud(SolicitudClave obj, Timestamp val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.fechaSolicitud = val;
            return;
        }
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null) {
            obj.fechaSolicitud = val;
            return;
        }
        dummySM.setObjectField(obj, jdoInheritedFieldCount + 5, obj.fechaSolicitud, val);
    }
    
    /**
     * Same read path as jdoGetapellido, with index 6 and a cast of the manager's answer to Long.
     */
    private static final java.lang.Long jdoGetid(SolicitudClave obj) {
        if (obj.jdoFlags <= READ_WRITE_OK)
            return obj.id;
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null)
            return obj.id;
        if (dummySM.isLoaded(obj, jdoInheritedFieldCount + 6))
            return obj.id;
        return (java.lang.Long) dummySM.getObjectField(obj, jdoInheritedFieldCount + 6, obj.id);
    }

    /**
     * Same write path as jdoSetapellido, reporting old and new ids to the manager as field 6.
     */
    private static final void jdoSetid(SolicitudClave obj, java.lang.Long val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.id = val;
            return;
        }
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null) {
            obj.id = val;
            return;
        }
        dummySM.setObjectField(obj, jdoInheritedFieldCount + 6, obj.id, val);
    }

    private static final String jdoGetnombre(SolicitudClave obj) {
        if (obj.jdoFlags <= READ_WRITE_OK)
            return obj.nombre;
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null)
            return obj.nombre;
        if (dummySM.isLoaded(obj, jdoInheritedFieldCount + 7))
            return obj.nombre;
        return dummySM.getStringField(obj, jdoInheritedFieldCount + 7, obj.nombre);
    }

    private static final void jdoSetnombre(SolicitudClave obj, String val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.nombre = val;
            return;
        }
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null) {
            obj.nombre = val;
            return;
        }
        dummySM.setStringField(obj, jdoInheritedFieldCount + 7, obj.nombre, val);
    }
    
    private static final java.lang.Long jdoGetnumeroPedido(SolicitudClave obj) {
        if (obj.jdoFlags <= READ_WRITE_OK)
            return obj.numeroPedido;
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null)
            return obj.numeroPedido;
        if (dummySM.isLoaded(obj, jdoInheritedFieldCount + 8))
            return obj.numeroPedido;
        return (java.lang.Long) dummySM.getObjectField(obj, jdoInheritedFieldCount + 8, obj.numeroPedido);
    }

    private static final void jdoSetnumeroPedido(SolicitudClave obj, java.lang.Long val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.numeroPedido = val;
            return;
        }
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null) {
            obj.numeroPedido = val;
            return;
        }
        dummySM.setObjectField(obj, jdoInheritedFieldCount + 8, obj.numeroPedido, val);
    }
    
    private static final String jdoGetnumero_doc(SolicitudClave obj) {
        if (obj.jdoFlags <= READ_WRITE_OK)
            return obj.numero_doc;
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null)
            return obj.numero_doc;
        if (dummySM.isLoaded(obj, jdoInheritedFieldCount + 9))
            return obj.numero_doc;
        return dummySM.getStringField(obj, jdoInheritedFieldCount + 9, obj.numero_doc);
    }

    private static final void jdoSetnumero_doc(SolicitudClave obj, String val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.numero_doc = val;
            return;
        }
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null) {
            obj.numero_doc = val;
            return;
        }
        dummySM.setStringField(obj, jdoInheritedFieldCount + 9, obj.numero_doc, val);
    }

    /**
     * Like jdoGetdniEscaneado, skips the jdoFlags test; the returned array is the stored one, not
     * a copy, so changes to it are not seen by the manager.
     */
    private static final byte[] jdoGetobservacion(SolicitudClave obj) {
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null)
            return obj.observacion;
        if (dummySM.isLoaded(obj, jdoInheritedFieldCount + 10))
            return obj.observacion;
        return (byte[]) dummySM.getObjectField(obj, jdoInheritedFieldCount + 10, obj.observacion);
    }

    /**
     * With a manager attached the new array goes only through setObjectField as field 10;
     * otherwise it replaces the field directly.
     */
    private static final void jdoSetobservacion(SolicitudClave obj, byte[] val) {
        StateManager dummySM = obj.jdoStateManager;
        if (dummySM == null) {
            obj.observacion = val;
            return;
        }
        dummySM.setObjectField(obj, jdoInheritedFieldCount + 10, obj.observacion, val);
    }


}
