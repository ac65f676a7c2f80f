/*
 * Records one download entry: which Persona took which Archivo, how many times (cantidad), under
 * an id drawn from OidGenerator when the object is built. The public getters and setters never
 * touch the fields directly; they go through static jdoGet/jdoSet helpers. When no StateManager is
 * attached, those helpers read or write the field itself; otherwise the StateManager loads fields
 * on demand and tracks changes. A JDO implementation attaches through jdoReplaceStateManager or
 * jdoNewInstance, then moves values in and out with jdoProvideField and jdoReplaceField,
 * addressing fields by number. The field numbers 0 to 3 (archivo, cantidad, id, persona) must line
 * up across the static block, every switch and every helper.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Members prefixed jdo serve persistence; the plain getters and setters are the domain API built
 * on top of them.
 */
public class DescargaMaterial implements ClaseDominio, PersistenceCapable {

    private Long id;
    private Persona persona;
    private Integer cantidad;
    private Archivo archivo;
   
    /**
     * No StateManager exists yet, so each jdoSet call writes its field directly, and cantidad
     * stays null. Each construction draws a new id, including the prototype built in the static
     * block and the instances built by jdoNewInstance.
     */
    public DescargaMaterial(){
       jdoSetpersona(this, null);
       jdoSetarchivo(this, null);
       jdoSetid(this, OidGenerator.getNewId());
    }

    /**
     * Setea el id.
     * @param id el nuevo id.
     */
    public void setId(Long id){
    	// Routed through jdoSetid so that a managed instance reports the new id to its
    	// StateManager.
    	jdoSetid(this, id);
    }
    
    /**
     * Obtiene el id.
     * @return Long - id.
     */
    public Long getId(){
        return jdoGetid(this);
    }

    /**
     * Setea la persona.
     * @param persona - quien descargo el archivo.
     */
    public void setPersona(Persona persona){
    	jdoSetpersona(this, persona);
    }
    
    /**
     * Obtiene la persona que descargo el archivo.
     * @return Persona - quien descargo el archivo.
     */
    public Persona getPersona(){
        return jdoGetpersona(this);
    }

    /**
     * Setea la cantidad de veces que se bajo el material.
     * @param cantidad - cantidad de veces.
     */
    public void setCantidad(Integer cantidad){
    	// Routed through jdoSetcantidad so that a managed instance records the change instead of
    	// only assigning the field.
    	jdoSetcantidad(this, cantidad);
    }
    
    /**
     * Obtiene la cantidad de veces que se bajo el archivo.
     * @return Integer - cantidad de veces
     */
    public Integer getCantidad(){
        return jdoGetcantidad(this);
    }

    /**
     * Setea al archivo que se descargo.
     * @param archivo - el archivo.
     */
    public void setArchivo(Archivo archivo){
    	jdoSetarchivo(this, archivo);
    }
    
    /**
     * Obtiene al archivo que se descargo.
     * @return Archivo - el archivo que se descargo.
     */
    public Archivo getArchivo(){
        return jdoGetarchivo(this);
    }
    
    /**
     * Zero because there is no persistent superclass; it is added to every field number, so the
     * local numbers 0 to 3 are also the absolute ones.
     */
    private static final int jdoInheritedFieldCount = 0;
    /**
     * Indexed by field number and filled once in the static block.
     */
    private static final String[] jdoFieldNames;
    private static final Class[] jdoFieldTypes;
    private static final byte[] jdoFieldFlags;
    /**
     * Null while the object is transient and set by jdoReplaceStateManager or jdoNewInstance;
     * transient, so Java serialization does not carry it.
     */
    protected transient StateManager jdoStateManager;
    /**
     * Checked by the id and cantidad accessors to decide whether they may use the field without
     * asking the StateManager; set to LOAD_REQUIRED whenever a StateManager is attached here.
     */
    protected transient byte jdoFlags;
    private static final Class jdoPersistenceCapableSuperclass;
    
    public final void jdoReplaceFlags()
    {
      // Lets the StateManager refresh the cached flags; with none attached, the flags keep their
      // value.
      if (this.jdoStateManager != null)
        this.jdoFlags = this.jdoStateManager.replacingFlags(this);
    }

    public final boolean jdoIsPersistent()
    {
      // Each state query here delegates to the StateManager; with none attached, it gives the
      // transient answer, false, or null for the manager and the object ids.
      if (this.jdoStateManager != null)
        return this.jdoStateManager.isPersistent(this);
      return false;
    }

    public final boolean jdoIsTransactional()
    {
      if (this.jdoStateManager != null)
        return this.jdoStateManager.isTransactional(this);
      return false;
    }

    public final boolean jdoIsNew()
    {
      if (this.jdoStateManager != null)
        return this.jdoStateManager.isNew(this);
      return false;
    }

    public final boolean jdoIsDeleted()
    {
      if (this.jdoStateManager != null)
        return this.jdoStateManager.isDeleted(this);
      return false;
    }

    public final boolean jdoIsDirty()
    {
      if (this.jdoStateManager != null)
        return this.jdoStateManager.isDirty(this);
      return false;
    }

    /**
     * Without a StateManager, marking a field dirty does nothing.
     */
    public final void jdoMakeDirty(String fieldName)
    {
      if (this.jdoStateManager != null)
        this.jdoStateManager.makeDirty(this, fieldName);
    }

    protected final void jdoPreSerialize()
    {
      if (this.jdoStateManager != null)
        this.jdoStateManager.preSerialize(this);
    }

    public final PersistenceManager jdoGetPersistenceManager()
    {
      if (this.jdoStateManager != null)
        return this.jdoStateManager.getPersistenceManager(this);
      return null;
    }

    public final Object jdoGetObjectId()
    {
      if (this.jdoStateManager != null)
        return this.jdoStateManager.getObjectId(this);
      return null;
    }

    public final Object jdoGetTransactionalObjectId()
    {
      if (this.jdoStateManager != null)
        return this.jdoStateManager.getTransactionalObjectId(this);
      return null;
    }

    /**
     * Synchronized so that two callers cannot both see a null manager and each install their own.
     */
    public final synchronized void jdoReplaceStateManager(StateManager stateManager)
    {
      if (this.jdoStateManager != null)
        this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, stateManager);
      else {
        // Reached only on the first attachment; JDOImplHelper may reject a StateManager that the
        // caller is not permitted to install.
        JDOImplHelper.checkAuthorizedStateManager(stateManager);

        this.jdoStateManager = stateManager;
        // Forces the id and cantidad getters off their direct-read path until the StateManager
        // changes the flags.
        this.jdoFlags = LOAD_REQUIRED;
      }
    }

    public final void jdoProvideFields(int[] fieldNumbers)
    {
      // A null array is rejected and an empty one does nothing; an unknown number throws from
      // jdoProvideField after the earlier numbers were already handled.
      if (fieldNumbers == null) {
        throw new IllegalArgumentException("arg1");
      }
      for (int i = 0; i < fieldNumbers.length; i++)
        jdoProvideField(fieldNumbers[i]);
    }

    /**
     * Same null and bounds rules as jdoProvideFields, but values are pulled from the StateManager
     * into this object.
     */
    public final void jdoReplaceFields(int[] fieldNumbers)
    {
      if (fieldNumbers == null) {
        throw new IllegalArgumentException("arg1");
      }
      for (int i = 0; i < fieldNumbers.length; i++)
        jdoReplaceField(fieldNumbers[i]);
    }

    /**
     * Turns the checked ClassNotFoundException into an Error so the static initializer, which
     * cannot throw checked exceptions, can call it.
     */
    protected static final Class sunjdo$classForName$(String className)
    {
      try
      {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

    protected static int jdoGetManagedFieldCount()
    {
      // 4 is the number of persistent fields declared here and must grow together with
      // jdoFieldNames.
      return DescargaMaterial.jdoInheritedFieldCount + 4;
    }

    public PersistenceCapable jdoNewInstance(StateManager stateManager)
    {
      // The constructor runs before the StateManager is set, so its setters write directly and a
      // fresh id is drawn; that id stays until the StateManager replaces field 2.
      DescargaMaterial material = new DescargaMaterial();
      material.jdoFlags = LOAD_REQUIRED;
      material.jdoStateManager = stateManager;
      return material;
    }

    public PersistenceCapable jdoNewInstance(StateManager stateManager, Object objectId)
    {
      DescargaMaterial material = new DescargaMaterial();
      material.jdoCopyKeyFieldsFromObjectId(objectId);
      material.jdoFlags = LOAD_REQUIRED;
      material.jdoStateManager = stateManager;
      return material;
    }

    public void jdoProvideField(int fieldNumber)
    {
      StateManager stateManager = this.jdoStateManager;
      // Example: fieldNumber 2 minus 0 selects case 2 and hands the current id to the
      // StateManager; any number outside 0 to 3 ends at the IllegalArgumentException.
      switch (fieldNumber - DescargaMaterial.jdoInheritedFieldCount)
      {
      case 0:
        if (stateManager == null) {
          throw new IllegalStateException("arg0.jdoStateManager");
        }
        stateManager.providedObjectField(this, fieldNumber, this.archivo);
        return;
      case 1:
        if (stateManager == null) {
          throw new IllegalStateException("arg0.jdoStateManager");
        }
        stateManager.providedObjectField(this, fieldNumber, this.cantidad);
        return;
      case 2:
        if (stateManager == null) {
          throw new IllegalStateException("arg0.jdoStateManager");
        }
        stateManager.providedObjectField(this, fieldNumber, this.id);
        return;
      case 3:
        if (stateManager == null) {
          throw new IllegalStateException("arg0.jdoStateManager");
        }
        stateManager.providedObjectField(this, fieldNumber, this.persona);
        return;
      }
      throw new IllegalArgumentException("arg1");
    }

    public void jdoReplaceField(int fieldNumber)
    {
      StateManager stateManager = this.jdoStateManager;
      switch (fieldNumber - DescargaMaterial.jdoInheritedFieldCount)
      {
      case 0:
        if (stateManager == null) {
          throw new IllegalStateException("arg0.jdoStateManager");
        }
        // The cast matches the type registered for field 0; a value of another type from the
        // StateManager would throw ClassCastException.
        this.archivo = ((Archivo)stateManager.replacingObjectField(this, fieldNumber));
        return;
      case 1:
        if (stateManager == null) {
          throw new IllegalStateException("arg0.jdoStateManager");
        }
        this.cantidad = ((Integer)stateManager.replacingObjectField(this, fieldNumber));
        return;
      case 2:
        if (stateManager == null) {
          throw new IllegalStateException("arg0.jdoStateManager");
        }
        this.id = ((Long)stateManager.replacingObjectField(this, fieldNumber));
        return;
      case 3:
        if (stateManager == null) {
          throw new IllegalStateException("arg0.jdoStateManager");
        }
        this.persona = ((Persona)stateManager.replacingObjectField(this, fieldNumber));
        return;
      }
      throw new IllegalArgumentException("arg1");
    }

    /**
     * Copies raw fields between two instances, bypassing the accessors, so no StateManager is told
     * of the change; an unknown number reports arg2.
     */
    protected final void jdoCopyField(DescargaMaterial other, int fieldNumber)
    {
      switch (fieldNumber - DescargaMaterial.jdoInheritedFieldCount)
      {
      case 0:
        if (other == null) {
          throw new IllegalArgumentException("arg1");
        }
        this.archivo = other.archivo;
        return;
      case 1:
        if (other == null) {
          throw new IllegalArgumentException("arg1");
        }
        this.cantidad = other.cantidad;
        return;
      case 2:
        if (other == null) {
          throw new IllegalArgumentException("arg1");
        }
        this.id = other.id;
        return;
      case 3:
        if (other == null) {
          throw new IllegalArgumentException("arg1");
        }
        this.persona = other.persona;
        return;
      }
      throw new IllegalArgumentException("arg2");
    }

    public void jdoCopyFields(Object object, int[] fieldNumbers)
    {
      // Both instances must share the same non-null StateManager; a null object fails the
      // instanceof test and is reported as arg1.
      if (this.jdoStateManager == null) {
        throw new IllegalStateException("arg0.jdoStateManager");
      }
      if ((object instanceof DescargaMaterial) == false) {
        throw new IllegalArgumentException("arg1");
      }
      if (fieldNumbers == null) {
        throw new IllegalArgumentException("arg2");
      }
      DescargaMaterial other = (DescargaMaterial)object;
      if (other.jdoStateManager != this.jdoStateManager) {
        throw new IllegalArgumentException("arg1.jdoStateManager");
      }
      for (int i = 0; i < fieldNumbers.length; i++)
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

    public void jdoCopyKeyFieldsToObjectId(Object objectId)
    {
    }

    protected void jdoCopyKeyFieldsFromObjectId(Object objectId)
    {
    }

    public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier supplier, Object objectId)
    {
    }

    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer consumer, Object objectId)
    {
    }

    // Registro de los campos persistentes de la clase en JDOImplHelper.
    static
    {
      // This order defines the field numbers, archivo 0, cantidad 1, id 2, persona 3, and every
      // switch and accessor offset must match it.
      jdoFieldNames = new String[] {
              "archivo", 
              "cantidad", 
              "id", 
              "persona" };

    
      // Types follow the same order as the names.
      jdoFieldTypes = new Class[] {
              sunjdo$classForName$("persistencia.dominio.Archivo"), 
              sunjdo$classForName$("java.lang.Integer"), 
              sunjdo$classForName$("java.lang.Long"), 
              sunjdo$classForName$("persistencia.dominio.Persona") };

    
      jdoFieldFlags = new byte[] { 
      26, 21, 21, 26 };

    
      // Null because there is no persistent superclass, consistent with jdoInheritedFieldCount
      // being zero.
      jdoPersistenceCapableSuperclass = null;
      // Registers the metadata along with a prototype instance; building that prototype runs the
      // constructor and so draws an id from OidGenerator during class initialization.
      JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.DescargaMaterial"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new DescargaMaterial());
    }
    
    /**
     * Reads the field itself when transient or already loaded; otherwise the StateManager returns
     * the value, given the current one, and may load it first.
     */
    private static final Archivo jdoGetarchivo(DescargaMaterial material)
    {
      StateManager stateManager = material.jdoStateManager;
      if (stateManager == null) {
        return material.archivo;
      }
      if (stateManager.isLoaded(material, jdoInheritedFieldCount + 0)) {
        return material.archivo;
      }
      return (Archivo) stateManager.getObjectField(material, jdoInheritedFieldCount + 0, material.archivo);
    }

    /**
     * With a StateManager attached, the write goes through setObjectField with the old and new
     * values so the change can be tracked; the field is not assigned here.
     */
    private static final void jdoSetarchivo(DescargaMaterial material, Archivo archivo)
    {
      StateManager stateManager = material.jdoStateManager;
      if (stateManager == null)
      {
        material.archivo = archivo;
        return;
      }
      stateManager.setObjectField(material, jdoInheritedFieldCount + 0, material.archivo, archivo);
    }

    /**
     * Unlike archivo and persona, this first checks jdoFlags: at or below READ_WRITE_OK, the field
     * is read without consulting any StateManager. Example: right after jdoReplaceStateManager the
     * flags are LOAD_REQUIRED, so the read falls through to isLoaded and getObjectField.
     */
    private static final Integer jdoGetcantidad(DescargaMaterial material)
    {
      if (material.jdoFlags <= READ_WRITE_OK) {
        return material.cantidad;
      }
      StateManager stateManager = material.jdoStateManager;
      if (stateManager == null) {
        return material.cantidad;
      }
      if (stateManager.isLoaded(material, jdoInheritedFieldCount + 1)) {
        return material.cantidad;
      }
      return (Integer)stateManager.getObjectField(material, jdoInheritedFieldCount + 1, material.cantidad);
    }

    private static final void jdoSetcantidad(DescargaMaterial material, Integer cantidad)
    {
      // Writes take the shortcut only when the flags equal READ_WRITE_OK exactly, a narrower test
      // than the read path's less-or-equal.
      if (material.jdoFlags == READ_WRITE_OK)
      {
        material.cantidad = cantidad;
        return;
      }
      StateManager stateManager = material.jdoStateManager;
      if (stateManager == null)
      {
        material.cantidad = cantidad;
        return;
      }
      stateManager.setObjectField(material, jdoInheritedFieldCount + 1, material.cantidad, cantidad);
    }

    /**
     * Same flag-then-StateManager sequence as jdoGetcantidad, on field number 2.
     */
    private static final Long jdoGetid(DescargaMaterial material)
    {
      if (material.jdoFlags <= READ_WRITE_OK) {
        return material.id;
      }
      StateManager stateManager = material.jdoStateManager;
      if (stateManager == null) {
        return material.id;
      }
      if (stateManager.isLoaded(material, jdoInheritedFieldCount + 2)) {
        return material.id;
      }
      return (Long) stateManager.getObjectField(material, jdoInheritedFieldCount + 2, material.id);
    }

    /**
     * Also used by the constructor, where no StateManager is attached yet, so the id is stored
     * directly.
     */
    private static final void jdoSetid(DescargaMaterial material, Long id)
    {
      if (material.jdoFlags == READ_WRITE_OK)
      {
        material.id = id;
        return;
      }
      StateManager stateManager = material.jdoStateManager;
      if (stateManager == null)
      {
        material.id = id;
        return;
      }
      stateManager.setObjectField(material, jdoInheritedFieldCount + 2, material.id, id);
    }

    /**
     * Same as jdoGetarchivo but on field 3, with no flag shortcut.
     */
    private static final Persona jdoGetpersona(DescargaMaterial material)
    {
      StateManager stateManager = material.jdoStateManager;
      if (stateManager == null) {
        return material.persona;
      }
      if (stateManager.isLoaded(material, jdoInheritedFieldCount + 3)) {
        return material.persona;
      }
      return (Persona) stateManager.getObjectField(material, jdoInheritedFieldCount + 3, material.persona);
    }

    /**
     * Same tracked-write rule as jdoSetarchivo, on field 3.
     */
    private static final void jdoSetpersona(DescargaMaterial material, Persona persona)
    {
      StateManager stateManager = material.jdoStateManager;
      if (stateManager == null)
      {
        material.persona = persona;
        return;
      }
      stateManager.setObjectField(material, jdoInheritedFieldCount + 3, material.persona, persona);
    }

}
