/*
 * Persistent record of an update, holding a name, a status, a timestamp, a set of modules and two
 * text values kept as byte arrays, written in the field-mediation form a JDO implementation
 * expects. Public getters and setters go through private static jdoGet/jdoSet helpers. These read
 * or write the field directly when no StateManager is attached, and otherwise ask the StateManager
 * to load the value or record the change. The StateManager in turn drives jdoProvideField,
 * jdoReplaceField and jdoCopyField by absolute field number, and the static block registers names,
 * types and flags with JDOImplHelper when the class loads. Field indexes 0 to 6 must agree across
 * the arrays, the switches and the helper offsets.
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

public class Actualizacion implements ClaseDominio, PersistenceCapable{

	private Long id;
	
	private String nombre;
	
	/**
	 * Kept as bytes; getDetalle and setDetalle convert to and from String with the platform
	 * default charset, so text that charset cannot encode does not round-trip unchanged.
	 */
	private byte[] detalle;
	
	private String estado;
	
	private Timestamp fecha;
	
	/**
	 * Raw Set: the constructor fills it with a HashSet of Modulo, but setModulos and
	 * jdoReplaceField accept any Set.
	 */
	private Set modulos;
	
	/**
	 * Handled like detalle: written through setubicFisicaArchActualizbicFisicaArchActualiz as
	 * default-charset bytes and read back by getUbicFisicaArchActualiz.
	 */
	private byte[] ubicFisicaArchActualiz;

	/**
	 * Null while the object is transient; every jdo accessor checks it and falls back to plain
	 * field access when it is null. Marked transient so it is not serialized with the object.
	 */
	protected transient StateManager jdoStateManager;

	/**
	 * Holds one of the PersistenceCapable flag constants; READ_OK or READ_WRITE_OK lets the
	 * estado, fecha, id and nombre accessors skip the StateManager, while LOAD_REQUIRED makes them
	 * consult it.
	 */
	protected transient byte jdoFlags;

    // ********* Codigo JDO **********
    public Actualizacion(){
        // No StateManager is attached yet, so both helpers assign the fields directly. Every
        // construction calls OidGenerator.getNewId(), including those in jdoNewInstance and the
        // static registration block.
        jdoSetmodulos(this, new HashSet<Modulo>());
        // The id set here can later be overwritten by jdoReplaceField when the StateManager loads
        // stored values.
        jdoSetid(this, OidGenerator.getNewId());
    }
    public Set getModulos(){
        return jdoGetmodulos(this);
    }
    /**
     * Replaces the whole set; with a StateManager attached the change is passed to setObjectField
     * instead of being assigned here.
     */
    public void setModulos(Set param){
        jdoSetmodulos(this, param);
    }
    public void setId(Long param){
        jdoSetid(this, param);
    }
    public Long getId(){
        return jdoGetid(this);
    }
    public void setNombre(String param){
        jdoSetnombre(this, param);
    }
    public String getNombre(){
        return jdoGetnombre(this);
    }
    public void setFecha(Timestamp param){
        jdoSetfecha(this, param);
    }
    public Timestamp getFecha(){
        return jdoGetfecha(this);
    }
    /**
     * Encodes with the platform default charset; a null argument throws NullPointerException at
     * getBytes rather than clearing the field.
     */
    public void setDetalle(String param){
        jdoSetdetalle(this, param.getBytes());
    }
    public String getDetalle(){
        // A null array yields an empty string, so callers cannot tell an unset value from an empty
        // one. The helper runs twice, and each call may go to the StateManager.
        if(jdoGetdetalle(this) == null) return "";
        return new String(jdoGetdetalle(this));
    }
    /**
     * A null argument throws NullPointerException at getBytes, as in setDetalle.
     */
    public void setubicFisicaArchActualizbicFisicaArchActualiz(String param){
        jdoSetubicFisicaArchActualiz(this, param.getBytes());
    }
    public String getUbicFisicaArchActualiz(){
        // Returns an empty string for a null array; otherwise decodes with the platform default
        // charset.
        if(jdoGetubicFisicaArchActualiz(this) == null) return "";
        return new String(jdoGetubicFisicaArchActualiz(this));
    }
    public String getEstado(){
        return jdoGetestado(this);
    }
    public void setEstado(String param){
        jdoSetestado(this, param);
    }
    /**
     * Asks the StateManager for the current flag byte; with none attached the flags are left
     * unchanged.
     */
    public final void jdoReplaceFlags() {
        StateManager sm = jdoStateManager;
        if(sm != null){
            jdoFlags = sm.replacingFlags(this);
        }
    }
    /**
     * This and the following state queries delegate to the StateManager and report false for an
     * object with none attached, which is a transient instance.
     */
    public final boolean jdoIsPersistent(){
        StateManager sm = jdoStateManager;
        if(sm != null){
            return sm.isPersistent(this);
        }
        return false;
    }
    public final boolean jdoIsTransactional(){
        StateManager sm = jdoStateManager;
        if(sm != null){
            return sm.isTransactional(this);
        }
        return false;
    }
    public final boolean jdoIsNew(){
        StateManager sm = jdoStateManager;
        if(sm != null){
            return sm.isNew(this);
        }
        return false;
    }
    public final boolean jdoIsDeleted(){
        StateManager sm = jdoStateManager;
        if(sm != null){
            return sm.isDeleted(this);
        }
        return false;
    }
    public final boolean jdoIsDirty(){
        StateManager sm = jdoStateManager;
        if(sm != null){
            return sm.isDirty(this);
        }
        return false;
    }
    /**
     * Has no effect when transient, since there is no StateManager to record the dirty field.
     */
    public final void jdoMakeDirty(String fieldName){
        StateManager sm = jdoStateManager;
        if(sm != null){
            sm.makeDirty(this, fieldName);
        }
    }
    /**
     * An existing StateManager decides whether to hand over control and returns the one to keep.
     * Only a fresh attachment goes through JDOImplHelper's authorization check, which can throw
     * SecurityException. A fresh attachment also sets the flags to LOAD_REQUIRED, so the first
     * reads go through the new StateManager.
     */
    public final synchronized void jdoReplaceStateManager(StateManager stateManager)
        throws SecurityException
    {
        StateManager sm = jdoStateManager;
        if(sm != null){
            jdoStateManager = sm.replacingStateManager(this,stateManager);
            return;
        }
        JDOImplHelper.checkAuthorizedStateManager(stateManager);
        jdoStateManager = stateManager;
        jdoFlags = LOAD_REQUIRED;
    }
    /**
     * Lets the StateManager prepare the fields before the object is serialized; does nothing when
     * transient.
     */
    protected final void jdoPreSerialize(){
        StateManager sm = jdoStateManager;
        if(sm != null) sm.preSerialize(this);
    }
    /**
     * This and the two object-id getters below return null when no StateManager is attached.
     */
    public final PersistenceManager jdoGetPersistenceManager(){
        StateManager sm = jdoStateManager;
        if(sm != null) return sm.getPersistenceManager(this);
        return null;
    }
    public final Object jdoGetObjectId(){
        StateManager sm = jdoStateManager;
        if(sm != null) return sm.getObjectId(this);
        return null;
    }
    public final Object jdoGetTransactionalObjectId(){
        StateManager sm = jdoStateManager;
        if(sm != null) return sm.getTransactionalObjectId(this);
        return null;
    }
    /**
     * The StateManager passes absolute field numbers, and each is handed to jdoProvideField in
     * array order. A null array is rejected before any field is touched; jdoReplaceFields below
     * follows the same pattern.
     */
    public final void jdoProvideFields(int[] fieldNumbers){
        if(fieldNumbers == null) throw new IllegalArgumentException("arg1");
        for (int fieldNumber : fieldNumbers) jdoProvideField(fieldNumber);
    }
    public final void jdoReplaceFields(int[] fieldNumbers){
        if(fieldNumbers == null) throw new IllegalArgumentException("arg1");
        for (int fieldNumber : fieldNumbers) jdoReplaceField(fieldNumber);
    }
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError so the method can be used in static
     * field initializers, which cannot throw checked exceptions. "[B" is the JVM name for byte[].
     */
    protected static final Class sunjdo$classForName$(String className){
        try{
            return Class.forName(className);
        } catch (ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Seven fields declared here plus none inherited gives 7, which must match the length of
     * jdoFieldNames.
     */
    protected static int jdoGetManagedFieldCount()
    {
        return 7 + jdoInheritedFieldCount;
    }
    /**
     * Builds a blank instance for the StateManager. The constructor still allocates a HashSet and
     * an id, then LOAD_REQUIRED makes the first reads ask the StateManager. The StateManager is
     * assigned directly, without jdoReplaceStateManager or its authorization check.
     */
    public PersistenceCapable jdoNewInstance(StateManager stateManager){
        Actualizacion actualizacion = new Actualizacion();
        actualizacion.jdoFlags = LOAD_REQUIRED;
        actualizacion.jdoStateManager = stateManager;
        return actualizacion;
    }
    public PersistenceCapable jdoNewInstance(StateManager stateManager, Object oid){
        Actualizacion actualizacion = new Actualizacion();
        // jdoCopyKeyFieldsFromObjectId has an empty body, so oid changes no field here and id
        // keeps the constructor's value until replaced.
        actualizacion.jdoCopyKeyFieldsFromObjectId(oid);
        actualizacion.jdoFlags = LOAD_REQUIRED;
        actualizacion.jdoStateManager = stateManager;
        return actualizacion;
    }
    /**
     * Hands one field's current value to the StateManager. The switch subtracts
     * jdoInheritedFieldCount to get the local index: with a count of 0, field number 4 maps to
     * case 4 and sends modulos. Strings use providedStringField and all others
     * providedObjectField. An unknown number throws IllegalArgumentException, and a missing
     * StateManager throws IllegalStateException.
     */
    public void jdoProvideField(int i){
        StateManager sm = jdoStateManager;
        switch(i - jdoInheritedFieldCount){
          case 0 :
            if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, i, detalle);
            break;
          case 1 :
            if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedStringField(this, i, estado);
            break;
          case 2 :
            if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, i, fecha);
            break;
          case 3 :
            if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, i, id);
            break;
          case 4 :
            if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, i, modulos);
            break;
          case 5 :
            if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedStringField(this, i, nombre);
            break;
          case 6 :
            if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, i, ubicFisicaArchActualiz);
            break;
          default :
            throw new IllegalArgumentException("arg1");
        }
    }
    /**
     * Mirror of jdoProvideField: pulls one field's value from the StateManager and assigns it with
     * a cast. It bypasses the jdoSet helpers, so nothing is reported back as a change. Case order
     * must match jdoProvideField and jdoFieldNames.
     */
    public void jdoReplaceField(int i){
        StateManager sm = jdoStateManager;
        switch(i - jdoInheritedFieldCount){
          case 0 :
            if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            detalle = ((byte[]) sm.replacingObjectField(this, i));
            break;
          case 1 :
            if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            estado = sm.replacingStringField(this, i);
            break;
          case 2 :
            if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            fecha = ((Timestamp) sm.replacingObjectField(this, i));
            break;
          case 3 :
            if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            id = ((Long) sm.replacingObjectField(this, i));
            break;
          case 4 :
            if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            modulos = ((Set) sm.replacingObjectField(this, i));
            break;
          case 5 :
            if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            nombre = sm.replacingStringField(this, i);
            break;
          case 6 :
            if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            ubicFisicaArchActualiz = ((byte[]) sm.replacingObjectField(this, i));
            break;
          default :
            throw new IllegalArgumentException("arg1");
        }
    }
    /**
     * Copies one field reference from other, so the arrays and the Set end up shared between both
     * objects rather than duplicated. Because the null check sits inside each case, an unknown
     * field number with a null other reports arg2.
     */
    protected final void jdoCopyField(Actualizacion other, int fieldNumber){
        switch(fieldNumber - jdoInheritedFieldCount){
          case 0 :
            if(other == null) throw new IllegalArgumentException("arg1");
            detalle = other.detalle;
            break;
          case 1 :
            if(other == null) throw new IllegalArgumentException("arg1");
            estado = other.estado;
            break;
          case 2 :
            if(other == null) throw new IllegalArgumentException("arg1");
            fecha = other.fecha;
            break;
          case 3 :
            if(other == null) throw new IllegalArgumentException("arg1");
            id = other.id;
            break;
          case 4 :
            if(other == null) throw new IllegalArgumentException("arg1");
            modulos = other.modulos;
            break;
          case 5 :
            if(other == null) throw new IllegalArgumentException("arg1");
            nombre = other.nombre;
            break;
          case 6 :
            if(other == null) throw new IllegalArgumentException("arg1");
            ubicFisicaArchActualiz = other.ubicFisicaArchActualiz;
            break;
          default :
            throw new IllegalArgumentException("arg2");
        }
    }
    /**
     * Both objects must be managed by the same StateManager. The checks run in order, so a
     * transient receiver fails before the argument type or array is examined.
     */
    public void jdoCopyFields(Object obj, int[] fieldNumbers){
        if(jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
        if(!(obj instanceof Actualizacion)) throw new IllegalArgumentException("arg1");
        if(fieldNumbers == null) throw new IllegalArgumentException("arg2");
        Actualizacion other = (Actualizacion) obj;
        if(other.jdoStateManager != jdoStateManager) throw new IllegalArgumentException("arg1.jdoStateManager");
        for(int i: fieldNumbers) jdoCopyField(other,i);
    }
    /**
     * Both overloads return null, and the four key-copy methods below have empty bodies, so no
     * object-id instance is built or filled by this class.
     */
    public Object jdoNewObjectIdInstance(){
        return null;
    }
    public Object jdoNewObjectIdInstance(String key){
        return null;
    }
    public void jdoCopyKeyFieldsToObjectId(Object oid){}
    protected void jdoCopyKeyFieldsFromObjectId(Object oid){}
    public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier supplier, Object oid){}
    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer consumer, Object oid){}
    /**
     * Unlike the estado, fecha, id and nombre getters, this one has no jdoFlags shortcut. With a
     * StateManager attached it always checks isLoaded; if the field is not loaded, getObjectField
     * supplies the value, receiving the current field as the fallback.
     */
    private static final byte[] jdoGetdetalle(Actualizacion actualizacion)
    {
        StateManager sm = actualizacion.jdoStateManager;
        if(sm == null) return actualizacion.detalle;
        if(sm.isLoaded(actualizacion, jdoInheritedFieldCount + 0))
            return actualizacion.detalle;
        return ((byte[]) sm.getObjectField(actualizacion, jdoInheritedFieldCount + 0, actualizacion.detalle));
    }
    /**
     * With a StateManager attached the field is not assigned here; the StateManager receives both
     * the old and the new array and handles the store.
     */
    private static final void jdoSetdetalle(Actualizacion actualizacion, byte[] value)
    {
        StateManager sm = actualizacion.jdoStateManager;
        if(sm == null){
            actualizacion.detalle = value;
            return;
        }
        sm.setObjectField(actualizacion, jdoInheritedFieldCount + 0, actualizacion.detalle,
                value);
    }
    /**
     * Flags of READ_OK or READ_WRITE_OK mean the field may be read without the StateManager, so it
     * is returned directly. Otherwise the field is returned if loaded, or fetched through
     * getStringField.
     */
    private static final String jdoGetestado(Actualizacion actualizacion){
        if(actualizacion.jdoFlags <= READ_WRITE_OK) return actualizacion.estado;
        StateManager sm = actualizacion.jdoStateManager;
        if(sm == null) return actualizacion.estado;
        if(sm.isLoaded(actualizacion, jdoInheritedFieldCount + 1))
            return actualizacion.estado;
        return sm.getStringField(actualizacion, jdoInheritedFieldCount + 1, actualizacion.estado);
    }
    /**
     * Only READ_WRITE_OK allows a direct write; under READ_OK or LOAD_REQUIRED the change must go
     * to the StateManager if one is attached.
     */
    private static final void jdoSetestado(Actualizacion actualizacion, String param){
        if(actualizacion.jdoFlags == READ_WRITE_OK){
            actualizacion.estado = param;
            return;
        }
        StateManager sm = actualizacion.jdoStateManager;
        if(sm == null){
            actualizacion.estado = param;
            return;
        }
        sm.setStringField(actualizacion, jdoInheritedFieldCount + 1, actualizacion.estado, param);
    }
    /**
     * Same flag and load checks as jdoGetestado, at absolute field number 2.
     */
    private static final Timestamp jdoGetfecha(Actualizacion actualizacion)
    {
        if(actualizacion.jdoFlags <= READ_WRITE_OK) return actualizacion.fecha;
        StateManager sm = actualizacion.jdoStateManager;
        if(sm == null) return actualizacion.fecha;
        if(sm.isLoaded(actualizacion, jdoInheritedFieldCount + 2))
            return actualizacion.fecha;
        return ((Timestamp) sm.getObjectField(actualizacion, jdoInheritedFieldCount + 2, actualizacion.fecha));
    }
    private static final void jdoSetfecha(Actualizacion actualizacion, Timestamp param)
    {
        if(actualizacion.jdoFlags == READ_WRITE_OK){
            actualizacion.fecha = param;
            return;
        }
        StateManager sm = actualizacion.jdoStateManager;
        if(sm == null){
            actualizacion.fecha = param;
            return;
        }
        sm.setObjectField(actualizacion, jdoInheritedFieldCount + 2, actualizacion.fecha,
                param);
    }
    /**
     * Same pattern at field number 3; the constructor's id write always takes the direct path
     * because no StateManager exists yet.
     */
    private static final Long jdoGetid(Actualizacion actualizacion)
    {
        if(actualizacion.jdoFlags <= READ_WRITE_OK) return actualizacion.id;
        StateManager sm = actualizacion.jdoStateManager;
        if(sm == null) return actualizacion.id;
        if(sm.isLoaded(actualizacion, jdoInheritedFieldCount + 3))
            return actualizacion.id;
        return ((Long) sm.getObjectField(actualizacion, jdoInheritedFieldCount + 3, actualizacion.id));
    }
    private static final void jdoSetid(Actualizacion actualizacion, Long param)
    {
        if(actualizacion.jdoFlags == READ_WRITE_OK){
            actualizacion.id = param;
            return;
        }
        StateManager sm = actualizacion.jdoStateManager;
        if(sm == null){
            actualizacion.id = param;
            return;
        }
        sm.setObjectField(actualizacion, jdoInheritedFieldCount + 3, actualizacion.id,
                param);
    }
    /**
     * Like jdoGetdetalle, this getter has no flag shortcut; it reads field number 4 through
     * isLoaded and getObjectField whenever a StateManager is attached.
     */
    private static final Set jdoGetmodulos(Actualizacion actualizacion)
    {
        StateManager sm = actualizacion.jdoStateManager;
        if(sm == null) return actualizacion.modulos;
        if(sm.isLoaded(actualizacion, jdoInheritedFieldCount + 4))
            return actualizacion.modulos;
        return ((Set) sm.getObjectField(actualizacion, jdoInheritedFieldCount + 4, actualizacion.modulos));
    }
    private static final void jdoSetmodulos(Actualizacion actualizacion, Set param)
    {
        StateManager sm = actualizacion.jdoStateManager;
        if(sm == null){
            actualizacion.modulos = param;
            return;
        }
        sm.setObjectField(actualizacion, jdoInheritedFieldCount + 4, actualizacion.modulos,
                param);
    }
    /**
     * Same flag and load checks as jdoGetestado, at absolute field number 5.
     */
    private static final String jdoGetnombre(Actualizacion actualizacion){
        if(actualizacion.jdoFlags <= READ_WRITE_OK) return actualizacion.nombre;
        StateManager sm = actualizacion.jdoStateManager;
        if(sm == null) return actualizacion.nombre;
        if(sm.isLoaded(actualizacion, jdoInheritedFieldCount + 5))
            return actualizacion.nombre;
        return sm.getStringField(actualizacion, jdoInheritedFieldCount + 5, actualizacion.nombre);
    }
    private static final void jdoSetnombre(Actualizacion actualizacion, String param){
        if(actualizacion.jdoFlags == READ_WRITE_OK){
            actualizacion.nombre = param;
            return;
        }
        StateManager sm = actualizacion.jdoStateManager;
        if(sm == null){
            actualizacion.nombre = param;
            return;
        }
        sm.setStringField(actualizacion, jdoInheritedFieldCount + 5, actualizacion.nombre,
                param);
    }
    /**
     * Field number 6, read with the same no-shortcut path as detalle and modulos.
     */
    private static final byte[] jdoGetubicFisicaArchActualiz(Actualizacion actualizacion)
    {
        StateManager sm = actualizacion.jdoStateManager;
        if(sm == null) return actualizacion.ubicFisicaArchActualiz;
        if(sm.isLoaded(actualizacion, jdoInheritedFieldCount + 6))
            return actualizacion.ubicFisicaArchActualiz;
        return ((byte[]) sm.getObjectField(actualizacion, jdoInheritedFieldCount + 6, actualizacion.ubicFisicaArchActualiz));
    }
    private static final void jdoSetubicFisicaArchActualiz(Actualizacion actualizacion, byte[] value)
    {
        StateManager sm = actualizacion.jdoStateManager;
        if(sm == null){
            actualizacion.ubicFisicaArchActualiz = value;
            return;
        }
        sm.setObjectField(actualizacion, jdoInheritedFieldCount + 6, actualizacion.ubicFisicaArchActualiz, value);
    }
    // ********* Codigo JDO **********
    private static final int jdoInheritedFieldCount = 0;
    /**
     * Indexed by absolute field number. The alphabetical order here defines cases 0 to 6 in every
     * switch and the offset used by each jdoGet/jdoSet helper, so adding or reordering a field
     * means updating all of them together.
     */
    private static final String[] jdoFieldNames =
            {
                    "detalle",      //  0
                    "estado",       //  1
                    "fecha",        //  2
                    "id",           //  3
                    "modulos",      //  4
                    "nombre",       //  5
                    "ubicFisicaArchActualiz"       //  6
            };
    /**
     * Must line up entry for entry with jdoFieldNames; if any of these classes fails to load,
     * class initialization aborts with NoClassDefFoundError.
     */
    private static final Class[] jdoFieldTypes =
            {
                    sunjdo$classForName$("[B"),                      //  0
                    sunjdo$classForName$("java.lang.String"),        //  1
                    sunjdo$classForName$("java.sql.Timestamp"),      //  2
                    sunjdo$classForName$("java.lang.Long"),          //  3
                    sunjdo$classForName$("java.util.Set"),           //  4
                    sunjdo$classForName$("java.lang.String"),        //  5
                    sunjdo$classForName$("[B")                       //  6
            };
    /**
     * One flag byte per field in the same order as jdoFieldNames, passed unchanged to
     * JDOImplHelper at registration.
     */
    private static final byte[] jdoFieldFlags =
            {
                    26,21,21,21,26,21,26
            };

    /**
     * No persistence-capable superclass, which is why jdoInheritedFieldCount is 0. Static
     * initializers run in textual order, so the registration block that follows sees the three
     * arrays above already built. It also constructs one Actualizacion as the registered instance,
     * which itself calls OidGenerator.getNewId().
     */
    private static final Class jdoPersistenceCapableSuperclass = null;
    static{JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Actualizacion"),jdoFieldNames,jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass,new Actualizacion());}
    // ********* Codigo JDO **********
}
