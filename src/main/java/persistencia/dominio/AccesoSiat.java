/*
 * Persistent record holding an id, a timestamp and three integer counters, made storable by JDO
 * through hand-written enhancer methods. The public getters and setters never touch fields
 * directly. They route through static jdoGet/jdoSet helpers, which use the raw field when no
 * StateManager is attached or the flags allow it, and otherwise delegate to the StateManager. A
 * StateManager attaches through jdoReplaceStateManager or jdoNewInstance, then moves values in and
 * out by field number through jdoProvideField and jdoReplaceField. The static initializer
 * registers the metadata arrays with JDOImplHelper when the class loads.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class AccesoSiat implements ClaseDominio, PersistenceCapable
{
  private Long id;
  private Timestamp fecha;
  private Integer hoy;
  private Integer ayer;
  private Integer totalesHastaLaFecha;
  
  /**
   * Every construction draws a fresh id from OidGenerator, including the prototype built during
   * class registration and each instance made by jdoNewInstance. No StateManager is attached yet,
   * so jdoSetid writes the field directly.
   */
  public AccesoSiat(){
    jdoSetid(this, OidGenerator.getNewId());
  }  

  public void setId(Long id){
     jdoSetid(this, id);
  }
  
  public Long getId(){
    return jdoGetid(this);
  } 
  
  public void setFecha(Timestamp fecha){
		jdoSetfecha(this, fecha);
	}

	public Timestamp getFecha(){
		return jdoGetfecha(this);
	}

  public Integer getAyer()
  {
    return jdoGetayer(this);
  }
  
  public void setAyer(Integer ayer)
  {
    jdoSetayer(this, ayer);
  }
  
  public Integer getHoy()
  {
    return jdoGethoy(this);
  }
  
  public void setHoy(Integer hoy)
  {
    jdoSethoy(this, hoy);
  }
  
  public Integer getTotalesHastaLaFecha()
  {
    return jdoGettotalesHastaLaFecha(this);
  }
  
  public void setTotalesHastaLaFecha(Integer totalesHastaLaFecha)
  {
    jdoSettotalesHastaLaFecha(this, totalesHastaLaFecha);
  }

  // *************************************
  // *************************************
  // *************************************
  // *************************************  
  // DEMÁS METODOS DEL ENHANCER
  // *************************************
  // ************************************* 
  // *************************************
  // *************************************
  private static final String[] jdoFieldNames = {"ayer","fecha","hoy","id","totalesHastaLaFecha"};
  /**
   * Field numbers are positions in jdoFieldNames, which lists the names alphabetically: ayer is 0,
   * fecha 1, hoy 2, id 3, totalesHastaLaFecha 4. This array, jdoFieldTypes, the count in
   * jdoGetManagedFieldCount and every switch and jdoGet/jdoSet index must agree on that order. All
   * five fields carry the same flag value.
   */
  private static final byte[] jdoFieldFlags = {21,21,21,21,21};
  /**
   * Types are resolved through sunjdo$classForName$, so a missing class surfaces as an unchecked
   * error during static initialization.
   */
  private static final Class[] jdoFieldTypes = {sunjdo$classForName$("java.lang.Integer"),sunjdo$classForName$("java.sql.Timestamp"),sunjdo$classForName$("java.lang.Integer"),sunjdo$classForName$("java.lang.Long"),sunjdo$classForName$("java.lang.Integer")};
  private static final Class jdoPersistenceCapableSuperclass = null;
  /**
   * Zero because there is no persistent superclass, so absolute field numbers equal the local
   * indexes 0 to 4.
   */
  private static final int jdoInheritedFieldCount = 0;
  
  /**
   * Transient, so neither the manager nor the flags travel with a serialized copy. Null means the
   * instance is unmanaged, and every accessor then works on the raw fields.
   */
  protected transient StateManager jdoStateManager;
  /**
   * Compared with READ_WRITE_OK in the accessors to decide whether the StateManager can be
   * skipped. It is set to LOAD_REQUIRED on attachment, so reads go through the manager until the
   * manager replaces the flags.
   */
  protected transient byte jdoFlags;
  
  // REGISTRO DE LA CLASE EN JDO (POR ENHANCER)
  static
  {
     // Runs once at class load and hands JDOImplHelper a prototype instance from which new
     // instances can be created.
     JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.AccesoSiat"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new AccesoSiat());
  }
  
  /**
   * The StateManager decides the new flag value; without one the flags stay unchanged.
   */
  public final void jdoReplaceFlags()
  {
      StateManager stateManager = this.jdoStateManager;
      if (stateManager == null)
        return;
      this.jdoFlags = stateManager.replacingFlags(this);
  }
  
  /**
   * This state query and the ones below answer false, and the identity and manager lookups answer
   * null, whenever no StateManager is attached. A plain transient object therefore reports itself
   * as not persistent.
   */
  public final boolean jdoIsPersistent()
  {
      StateManager stateManager = this.jdoStateManager;
      if (stateManager == null)
        return false;
      return stateManager.isPersistent(this);
  }
  
  public final boolean jdoIsTransactional()
  {
      StateManager stateManager = this.jdoStateManager;
      if (stateManager == null)
        return false;
      return stateManager.isTransactional(this);
  }
  
  public final boolean jdoIsNew()
  {
      StateManager stateManager = this.jdoStateManager;
      if (stateManager == null)
        return false;
      return stateManager.isNew(this);
  }
  
  public final boolean jdoIsDeleted()
  {
      StateManager stateManager = this.jdoStateManager;
      if (stateManager == null)
        return false;
      return stateManager.isDeleted(this);
  }
  
  public final boolean jdoIsDirty()
  {
      StateManager stateManager = this.jdoStateManager;
      if (stateManager == null)
        return false;
      return stateManager.isDirty(this);
  }
  
  /**
   * Marks the named field dirty through the StateManager; on a transient instance the call is
   * silently ignored.
   */
  public final void jdoMakeDirty(String str)
  {
      StateManager stateManager = this.jdoStateManager;
      if (stateManager == null)
        return;
      stateManager.makeDirty(this, str);
  }
  
  /**
   * Lets the StateManager act before the object is serialized; it does nothing when the instance
   * is unmanaged.
   */
  protected final void jdoPreSerialize()
  {
      StateManager stateManager = this.jdoStateManager;
      if (stateManager == null)
        return;
      stateManager.preSerialize(this);
  }
  
  public final PersistenceManager jdoGetPersistenceManager()
  {
      StateManager stateManager = this.jdoStateManager;
      if (stateManager == null)
        return null;
      return stateManager.getPersistenceManager(this);
  }
  
  public final Object jdoGetObjectId()
  {
      StateManager stateManager = this.jdoStateManager;
      if (stateManager == null)
        return null;
      return stateManager.getObjectId(this);
  }
  
  public final Object jdoGetTransactionalObjectId()
  {
      StateManager stateManager = this.jdoStateManager;
      if (stateManager == null)
        return null;
      return stateManager.getTransactionalObjectId(this);
  }
  
  /**
   * Synchronized on the instance, so concurrent replacement calls run one at a time.
   */
  public final synchronized void jdoReplaceStateManager(StateManager stateManager)
  {
      StateManager currentStateManager = this.jdoStateManager;
      // An already managed instance lets its current StateManager return the manager to keep.
      if (currentStateManager != null)
      {
    this.jdoStateManager = currentStateManager.replacingStateManager(this,stateManager);
        return;
      }
    // Only a first attachment goes through JDOImplHelper's authorization check, which throws when
    // the check fails. The flags then become LOAD_REQUIRED, so later reads consult the new
    // manager.
    JDOImplHelper.checkAuthorizedStateManager(stateManager);
    this.jdoStateManager = stateManager;
    this.jdoFlags = LOAD_REQUIRED;
  }
  
  /**
   * Hands each listed field to the StateManager in array order. A null array is rejected before
   * anything is provided, but an unknown number fails midway, after the earlier fields were
   * already provided.
   */
  public final void jdoProvideFields(int[] param)
  {
    if(param==null) throw new IllegalArgumentException("arg1");
    for (int i=0;i<param.length;++i) {
      jdoProvideField(param[i]);
    }
  }
  
  public final void jdoReplaceFields(int[] param)
  {
    if(param==null) throw new IllegalArgumentException("arg1");
    for (int i = 0; i<param.length; ++i) {
    jdoReplaceField(param[i]);
    }
  }
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, which is what allows calls
   * from static field initializers.
   */
  protected final static Class sunjdo$classForName$(String className)
  {
     try
     {
       return Class.forName(className);
     }
     catch (ClassNotFoundException e)
     {
       throw new NoClassDefFoundError(e.getMessage());
     }
  }
  
  /**
   * The inherited count of 0 plus this class's own five fields gives 5.
   */
  protected static int jdoGetManagedFieldCount()
  {
    return jdoInheritedFieldCount + 5;
  }
  
  /**
   * Builds a managed instance for the StateManager. The constructor runs unmanaged, then the flags
   * are set to LOAD_REQUIRED and the manager is attached directly, without the authorization check
   * done in jdoReplaceStateManager.
   */
  public PersistenceCapable jdoNewInstance(StateManager param)
  {
    AccesoSiat instance = new AccesoSiat();
    instance.jdoFlags = LOAD_REQUIRED;
    instance.jdoStateManager = param;
    return instance;
  }

  /**
   * Same as the single-argument form, but first passes the object-id argument to
   * jdoCopyKeyFieldsFromObjectId.
   */
  public PersistenceCapable jdoNewInstance(StateManager param, Object obj)
  {
    AccesoSiat instance = new AccesoSiat();
    instance.jdoCopyKeyFieldsFromObjectId(obj);
    instance.jdoFlags = LOAD_REQUIRED;
    instance.jdoStateManager = param;
    return instance;
  }

  
  /**
   * Sends the current value of one field to the StateManager. For example, param 2 minus 0
   * inherited fields selects case 2 and supplies hoy. Numbers outside 0 to 4 throw
   * IllegalArgumentException, and a valid number with no StateManager throws
   * IllegalStateException.
   */
  public void jdoProvideField(int param)
  {
    StateManager sm = this.jdoStateManager;
    switch (param - jdoInheritedFieldCount) {
    case 0: 
      {
            
        if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this,param, this.ayer);
        break;
      }  
    case 1: 
      {
            
        if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this,param, this.fecha);
        break;
      }
    case 2: 
      {
            
        if(sm == null)  throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this,param, this.hoy); 
        break;
      }
    case 3: 
      {
            
        if(sm == null)  throw new IllegalStateException("arg0.jdoStateManager"); 
        sm.providedObjectField(this,param,this.id);
        break;
      }  
    case 4: 
      {
            
        if(sm == null)  throw new IllegalStateException("arg0.jdoStateManager");
        sm.providedObjectField(this,param, this.totalesHastaLaFecha); 
        break;
      }  
      default: {throw new IllegalArgumentException("arg1");}
    }
  }
  
  /**
   * Reverse of jdoProvideField: asks the StateManager for one field's value and stores it straight
   * into the field. The value is cast to the declared type, so a manager that returns the wrong
   * type causes ClassCastException.
   */
  public void jdoReplaceField(int param)
  {
    StateManager sm = this.jdoStateManager;
    switch (param-jdoInheritedFieldCount) {
    case 0: 
      {
            
        if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
        this.ayer = (java.lang.Integer)sm.replacingObjectField(this,param);
        break;
      }
    case 1: 
      {
            
        if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
        this.fecha = (java.sql.Timestamp)sm.replacingObjectField(this,param);
        break;
      }
    case 2: 
      {
            
        if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
        this.hoy = (java.lang.Integer)sm.replacingObjectField(this,param);
        break;
      }
    case 3: 
      {
            
        if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
        this.id = (java.lang.Long)sm.replacingObjectField(this,param);
        break;
      }
    case 4: 
      {
            
        if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
        this.totalesHastaLaFecha = (java.lang.Integer)sm.replacingObjectField(this,param);
        break;
      }
    default: throw new IllegalArgumentException("arg1");
    }
  
  }
  
  /**
   * Copies one field directly from another instance, bypassing any StateManager. A null source is
   * detected only after a valid field number matches, and an unknown number is reported as arg2.
   */
  protected final void jdoCopyField(AccesoSiat obj, int param)
  {
    switch (param- jdoInheritedFieldCount) {
    case 0: 
      {
            
        if(obj == null) throw new IllegalArgumentException("arg1");
        this.ayer = obj.ayer;
        break;
      }
    case 1: 
      {
            
        if(obj == null) throw new IllegalArgumentException("arg1");
        this.fecha = obj.fecha;
        break;
      }
    case 2: 
      {
            
        if(obj == null) throw new IllegalArgumentException("arg1");
        this.hoy = obj.hoy;
        break;
      }
    case 3: 
      {
            
        if(obj == null) throw new IllegalArgumentException("arg1");
        this.id = obj.id;
        break;
      }
    case 4: 
      {
            
        if(obj == null) throw new IllegalArgumentException("arg1");
        this.totalesHastaLaFecha = obj.totalesHastaLaFecha;
        break;
      }
    default: throw new IllegalArgumentException("arg2");
    }
  
  }
  
  /**
   * The checks run in order: this instance must be managed, the source must be an AccesoSiat, the
   * index array must be non-null, and both objects must share the same StateManager. Only then are
   * the listed fields copied one by one.
   */
  public void jdoCopyFields(Object obj, int[] param)
  {
    StateManager sm = this.jdoStateManager;
    if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
    if(!(obj instanceof AccesoSiat)) throw new IllegalArgumentException("arg1");
    if(param==null) throw new IllegalArgumentException("arg2");
    AccesoSiat type = (AccesoSiat) obj;
    if(type.jdoStateManager != sm) throw new IllegalArgumentException("arg1.jdoStateManager");
    for (int i = 0; i < param.length; i++)
    jdoCopyField(type,param[i]);
  }
  
  public Object jdoNewObjectIdInstance() {return null;}
  public Object jdoNewObjectIdInstance(String param) {return null;}
  public void jdoCopyKeyFieldsToObjectId(Object param)
  {
  
  }
  protected void jdoCopyKeyFieldsFromObjectId(Object param)
  {
  
  }
  public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fs, Object oid)
  {
  
  }
  
  public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fc, Object oid)
  {
  
  }
  
  
   // *************************************
  // *************************************
  // *************************************
  // *************************************  
  // GETTERS Y SETTERS SOBRECARGADOS PARA EL CONTROL DEL ENHANCER
  // *************************************
  // ************************************* 
  // *************************************
  // *************************************
  
  private static final java.lang.Integer jdoGetayer(AccesoSiat simpleObj)
  {
  // Returns the raw field when the flags are READ_WRITE_OK or lower, when the instance is
  // unmanaged, or when the StateManager reports field 0 as loaded. Otherwise the manager supplies
  // the value and also receives the current field value.
  if (simpleObj.jdoFlags <= READ_WRITE_OK )
    return simpleObj.ayer;
  StateManager sm = simpleObj.jdoStateManager;
  if (sm == null)
    return simpleObj.ayer;
    if (sm.isLoaded(simpleObj, jdoInheritedFieldCount + 0))
    return simpleObj.ayer;
  return (java.lang.Integer)sm.getObjectField(simpleObj, jdoInheritedFieldCount + 0, simpleObj.ayer);
  }
  
  private static final void jdoSetayer(AccesoSiat simpleObj, java.lang.Integer param)
  {
  // Writes go straight to the field only when the flags equal READ_WRITE_OK (reads also accept
  // lower values) or when the instance is unmanaged.
  if (simpleObj.jdoFlags == READ_WRITE_OK )
    {
    simpleObj.ayer = param;
    return;
    }
  StateManager sm = simpleObj.jdoStateManager;
  if (sm == null)
    {
    simpleObj.ayer = param;
    return;
    }
  // In the managed case the StateManager receives both the old and the new value and handles
  // storage; this method never assigns the field itself.
  sm.setObjectField(simpleObj, jdoInheritedFieldCount + 0, simpleObj.ayer, param);
  }
   
   
  private static final java.sql.Timestamp jdoGetfecha(AccesoSiat simpleObj)
  {
  if (simpleObj.jdoFlags <= READ_WRITE_OK )
    return simpleObj.fecha;
  StateManager sm = simpleObj.jdoStateManager;
  if (sm == null)
    return simpleObj.fecha;
    if (sm.isLoaded(simpleObj, jdoInheritedFieldCount + 1))
    return simpleObj.fecha;
  return (java.sql.Timestamp)sm.getObjectField(simpleObj, jdoInheritedFieldCount + 1, simpleObj.fecha);
  }
  
  private static final void jdoSetfecha(AccesoSiat simpleObj, java.sql.Timestamp param)
  {
  if (simpleObj.jdoFlags == READ_WRITE_OK )
    {
    simpleObj.fecha = param;
    return;
    }
  StateManager sm = simpleObj.jdoStateManager;
  if (sm == null)
    {
    simpleObj.fecha = param;
    return;
    }
  sm.setObjectField(simpleObj, jdoInheritedFieldCount + 1, simpleObj.fecha, param);
  }
   
   
  private static final java.lang.Integer jdoGethoy(AccesoSiat simpleObj)
  {
  if (simpleObj.jdoFlags <= READ_WRITE_OK )
    return simpleObj.hoy;
  StateManager sm = simpleObj.jdoStateManager;
  if (sm == null)
    return simpleObj.hoy;
    if (sm.isLoaded(simpleObj, jdoInheritedFieldCount + 2))
    return simpleObj.hoy;
  return (java.lang.Integer)sm.getObjectField(simpleObj, jdoInheritedFieldCount + 2, simpleObj.hoy);
  }
  
  private static final void jdoSethoy(AccesoSiat simpleObj, java.lang.Integer param)
  {
  if (simpleObj.jdoFlags == READ_WRITE_OK )
    {
    simpleObj.hoy = param;
    return;
    }
  StateManager sm = simpleObj.jdoStateManager;
  if (sm == null)
    {
    simpleObj.hoy = param;
    return;
    }
  sm.setObjectField(simpleObj, jdoInheritedFieldCount + 2, simpleObj.hoy, param);
  }
   
   
  /**
   * Same pattern as jdoGetayer, with field number 3. getId depends on it, so a managed instance
   * whose id is not loaded gets its id from the StateManager.
   */
  private static final java.lang.Long jdoGetid(AccesoSiat simpleObj)
  {
  if (simpleObj.jdoFlags <= READ_WRITE_OK )
    return simpleObj.id;
  StateManager sm = simpleObj.jdoStateManager;
  if (sm == null)
    return simpleObj.id;
    if (sm.isLoaded(simpleObj, jdoInheritedFieldCount + 3))
    return simpleObj.id;
  return (java.lang.Long)sm.getObjectField(simpleObj, jdoInheritedFieldCount + 3, simpleObj.id);
  }
  
  /**
   * Also used by the constructor and by setId; index 3 must stay aligned with "id" in
   * jdoFieldNames.
   */
  private static final void jdoSetid(AccesoSiat simpleObj, java.lang.Long param)
  {
  if (simpleObj.jdoFlags == READ_WRITE_OK )
    {
    simpleObj.id = param;
    return;
    }
  StateManager sm = simpleObj.jdoStateManager;
  if (sm == null)
    {
    simpleObj.id = param;
    return;
    }
  sm.setObjectField(simpleObj, jdoInheritedFieldCount + 3, simpleObj.id, param);
  }
   
   
  /**
   * Field number 4, the last of the five, follows the same read rules as the other getters.
   */
  private static final java.lang.Integer jdoGettotalesHastaLaFecha(AccesoSiat simpleObj)
  {
  if (simpleObj.jdoFlags <= READ_WRITE_OK )
    return simpleObj.totalesHastaLaFecha;
  StateManager sm = simpleObj.jdoStateManager;
  if (sm == null)
    return simpleObj.totalesHastaLaFecha;
    if (sm.isLoaded(simpleObj, jdoInheritedFieldCount + 4))
    return simpleObj.totalesHastaLaFecha;
  return (java.lang.Integer)sm.getObjectField(simpleObj, jdoInheritedFieldCount + 4, simpleObj.totalesHastaLaFecha);
  }
  
  private static final void jdoSettotalesHastaLaFecha(AccesoSiat simpleObj, java.lang.Integer param)
  {
  if (simpleObj.jdoFlags == READ_WRITE_OK )
    {
    simpleObj.totalesHastaLaFecha = param;
    return;
    }
  StateManager sm = simpleObj.jdoStateManager;
  if (sm == null)
    {
    simpleObj.totalesHastaLaFecha = param;
    return;
    }
  sm.setObjectField(simpleObj, jdoInheritedFieldCount + 4, simpleObj.totalesHastaLaFecha, param);
  }
}
