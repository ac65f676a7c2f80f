package persistencia.dominio;

import persistencia.OidGenerator;

public class ValorSeccion implements ClaseDominio, javax.jdo.spi.PersistenceCapable
{
	
    private Long id;  //hay un generador de id

    /** Valor guardado dentro de la base de datos como un arreglo de bytes.
     **/
    private byte[] valor;  
    
    private AulaCompuesta aulaCompuesta;
    

    private TipoSeccion tipoSeccion;

    public ValorSeccion()
    {
    	
    	// No state manager is attached yet inside the constructor, so these setters only assign
    	// the field.
    	jdoSetaulaCompuesta(this, null);
    	jdoSettipoSeccion(this, null);
    	
    	
    	// This runs on every construction, including instances built by jdoNewInstance, which then
    	// get a state manager that can replace id. jdoFlags is still 0 here, so jdoSetid writes
    	// the field directly.
    	jdoSetid(this, OidGenerator.getNewId()); //pide uno nuevo
    }

    public void setId(Long id)
    {
        jdoSetid(this, id);
    }
    
    public Long getId()
    {
        return jdoGetid(this);
    }

    /**
     * Setea el valor del atributo valor guardando como un arreglo de bytes
     * @param valor
     */
    public void setValor(String valor)
    {
        // getBytes uses the platform default charset and getValor decodes with it too. A value
        // written under one default and read under another may not round-trip. A null argument
        // throws NullPointerException.
        jdoSetvalor(this, valor.getBytes());
    }

    /**
     * Obtiene el valor guardado almacenado como un arreglo de bytes y devuelve el String equivalente
     * @return equivalente string
     */
    public String getValor()
    {
        // If valor was never set, the String constructor gets null and throws
        // NullPointerException.
        return new String(jdoGetvalor(this));
    }

    /**
     * @param aulaCompuesta the aulaCompuesta to set
     */
    public void setAulaCompuesta(AulaCompuesta aulaCompuesta)
    {
        jdoSetaulaCompuesta(this, aulaCompuesta);
    }

    /**
     * @return the aulaCompuesta
     */
    public AulaCompuesta getAulaCompuesta()
    {
        return jdoGetaulaCompuesta(this);
    }

    /**
     * @param tipoSeccion the tipoSeccion to set
     */
    public void setTipoSeccion(TipoSeccion tipoSeccion)
    {
        jdoSettipoSeccion(this, tipoSeccion);
    }

    /**
     * @return the tipoSeccion
     */
    public TipoSeccion getTipoSeccion()
    {
        return jdoGettipoSeccion(this);
    }



/**  This field holds flags indicating the state of this instance.
 */
protected transient byte jdoFlags; 

private static final int jdoInheritedFieldCount;
private static final String[] jdoFieldNames;
private static final Class[] jdoFieldTypes;
private static final byte[] jdoFieldFlags;
private static final Class jdoPersistenceCapableSuperclass;

/**  Registers the class metadata with JDOImplHelper.  Called when the class is initialized.
 */
static {
    jdoInheritedFieldCount = 0;
    // The position of each name here is that field's number everywhere else in the class:
    // aulaCompuesta is 0, id is 1, tipoSeccion is 2 and valor is 3. The switch cases and the
    // jdoGet/jdoSet helpers hard-code these numbers, so reordering or adding a name means
    // renumbering all of them.
    jdoFieldNames = new String[] {"aulaCompuesta", "id", "tipoSeccion", "valor"};
    jdoFieldTypes = new Class[] { sunjdo$classForName$("persistencia.dominio.AulaCompuesta"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("persistencia.dominio.TipoSeccion"), sunjdo$classForName$("[B") };
    // Each flag entry belongs to the name at the same position. id has its own value and the other
    // three share one.
    jdoFieldFlags = new byte[] { 26, 21, 26, 26 };
    jdoPersistenceCapableSuperclass = null;
    // Registering builds a throwaway instance, so the constructor runs during class initialization
    // and OidGenerator.getNewId() is called once before any instance the application asks for.
    javax.jdo.spi.JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ValorSeccion"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new ValorSeccion());
}

/**  Asks the StateManager for the current flags of this instance.
 */
public final void jdoReplaceFlags() {
    // The field is read once into a local so the null check and the call use the same state
    // manager.
    javax.jdo.spi.StateManager sm = this.jdoStateManager;
    if (sm != null) {
        jdoFlags = sm.replacingFlags(this);
    }
}

/**  Returns true if this instance has been made persistent in the datastore.
 */
public final boolean jdoIsPersistent() {
    javax.jdo.spi.StateManager sm = this.jdoStateManager;
    if (sm != null) {
        return sm.isPersistent(this); 
    } else {
        return  false; 
    }
}

/**  Returns true if this instance is transactional.
 */
public final boolean jdoIsTransactional() {
    javax.jdo.spi.StateManager sm = this.jdoStateManager;
    if (sm != null) {
        return sm.isTransactional(this); 
    } else {
        return  false; 
    }
}

/**  Returns true if this instance is newly made persistent in the current transaction.
 */
public final boolean jdoIsNew() {
    javax.jdo.spi.StateManager sm = this.jdoStateManager;
    if (sm != null) {
        return sm.isNew(this); 
    } else {
        return false; 
    }
}

/**  Returns true if this instance is already deleted in the current transaction.
 */
public final boolean jdoIsDeleted() {
    javax.jdo.spi.StateManager sm = this.jdoStateManager;
    if (sm != null) {
        return sm.isDeleted(this); 
    } else {
        return  false; 
    }
}

/**  Returns true if this instance is dirty in the current transaction.
 */
public final boolean jdoIsDirty() {
    javax.jdo.spi.StateManager sm = this.jdoStateManager;
    if (sm != null) {
        return sm.isDirty(this); 
    } else {
        return  false; 
    }
}

/**  Marks the named field as being dirty in the current transaction.
 */
public final void jdoMakeDirty(String fieldName) {
    javax.jdo.spi.StateManager sm = this.jdoStateManager;
    if (sm != null) {
        sm.makeDirty(this, fieldName); 
    }
}

/**  Notifies the StateManager that this instance is about to be serialized.
 */
protected final void jdoPreSerialize() {
    javax.jdo.spi.StateManager sm = this.jdoStateManager;
    if (sm != null) {
        sm.preSerialize(this);
    }
}

/**  Returns the PersistenceManager associated with this instance, or null.
 */
public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
    javax.jdo.spi.StateManager sm = this.jdoStateManager;
    if (sm != null) {
        return sm.getPersistenceManager(this); 
    } else {
        return  null; 
    }
}

/**  Returns the Object ID of this instance, or null.
 */
public final Object jdoGetObjectId() {
    javax.jdo.spi.StateManager sm = this.jdoStateManager;
    if (sm != null) {
        return sm.getObjectId(this); 
    } else {
        return  null; 
    }
}

/**  Returns the Transactional Object ID of this instance, or null.
 */
public final Object jdoGetTransactionalObjectId() {
    javax.jdo.spi.StateManager sm = this.jdoStateManager;
    if (sm != null) {
        return sm.getTransactionalObjectId(this); 
    } else {
        return  null; 
    }
}

/**  The StateManager managing this instance, or null.
 */
protected transient javax.jdo.spi.StateManager jdoStateManager;

/**  Replaces the StateManager associated with this instance with the StateManager passed as the parameter.
 */
public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm) {
    if (this.jdoStateManager != null) {
        // Once managed, only the current state manager decides what replaces it. Any new state
        // manager is checked first, and jdoFlags becomes 1, which moves the id accessors onto the
        // managed path.
        this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, sm);
    } else {
        javax.jdo.spi.JDOImplHelper.checkAuthorizedStateManager(sm); 
        jdoStateManager = sm; 
        jdoFlags = LOAD_REQUIRED; 
    }
}

/**  Provides the given fields to the StateManager.
 */
public final void jdoProvideFields(int[] indices) {
    if (indices == null) {
        throw new IllegalArgumentException("arg1");
    }
    // An empty array does nothing. A bad index throws partway through, after earlier indices have
    // already been handled.
    for (int i = 0; i < indices.length; i++) {
        jdoProvideField(indices[i]); 
    }
}

/**  Replaces the given fields with the values held by the StateManager.
 */
public final void jdoReplaceFields(int[] indices) {
    if (indices == null) {
        throw new IllegalArgumentException("arg1");
    }
    for (int i = 0; i < indices.length; i++) {
        jdoReplaceField(indices[i]); 
    }
}

/**  Loads a class by name, turning a missing class into a NoClassDefFoundError.
 */
protected static final Class sunjdo$classForName$(String className) {
    try 
{
        return Class.forName(className);
    }
 catch (ClassNotFoundException e) 
{
        // Turning the checked exception into an Error makes a missing class fail static
        // initialization instead of leaving a null type in jdoFieldTypes.
        throw new NoClassDefFoundError(e.getMessage());
    }
}

/**  Returns the number of fields managed by this class.  This method can be used by subclasses to determine the field number of the first field 
 *   managed by this class.
 */
protected static int jdoGetManagedFieldCount() {
    // The 4 must equal the length of jdoFieldNames, or field numbers past this class will collide.
    return jdoInheritedFieldCount + 4;
}

/**  A factory method to construct an instance of this class.
 */
public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm) {
    ValorSeccion result = new ValorSeccion(); 
    result.jdoFlags = LOAD_REQUIRED; 
    result.jdoStateManager = sm; 
    return result; 
}

/**  A factory method to construct an instance of this class.
 */
public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm, Object oid) {
    ValorSeccion result = new ValorSeccion(); 
    // jdoCopyKeyFieldsFromObjectId is empty here, so the oid has no effect on the new instance.
    result.jdoCopyKeyFieldsFromObjectId(oid); 
    result.jdoFlags = LOAD_REQUIRED; 
    result.jdoStateManager = sm; 
    return result; 
}

/**  Provide a field from this instance to the StateManager.
 */
public void jdoProvideField(int index) {
    javax.jdo.spi.StateManager sm = this.jdoStateManager;
    // Field numbers include inherited fields. jdoInheritedFieldCount is 0, so the case numbers
    // equal the indices in jdoFieldNames.
    switch (index - jdoInheritedFieldCount) {
        case 0: 
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }
            sm.providedObjectField(this, index, aulaCompuesta); 
            break; 
        case 1: 
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }
            sm.providedObjectField(this, index, id); 
            break; 
        case 2: 
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }
            sm.providedObjectField(this, index, tipoSeccion); 
            break; 
        case 3: 
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }
            sm.providedObjectField(this, index, valor); 
            break; 
        // Any number outside 0..3 is rejected rather than ignored.
        default: 
            throw new IllegalArgumentException("arg1");
    }
}

/**  Replace a field in this instance with the corresponding field managed by the StateManager.
 */
public void jdoReplaceField(int index) {
    javax.jdo.spi.StateManager sm = this.jdoStateManager;
    switch (index - jdoInheritedFieldCount) {
        case 0: 
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }
            aulaCompuesta = (AulaCompuesta)sm.replacingObjectField(this, index); 
            break; 
        case 1: 
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }
            id = (Long)sm.replacingObjectField(this, index); 
            break; 
        case 2: 
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }
            tipoSeccion = (TipoSeccion)sm.replacingObjectField(this, index); 
            break; 
        case 3: 
            if (sm == null) {
                throw new IllegalStateException("arg0.jdoStateManager");
            }
            valor = (byte[])sm.replacingObjectField(this, index); 
            break; 
        default: 
            throw new IllegalArgumentException("arg1");
    }
}

/**  Copy a field from another instance of this same class.  The field number includes the inherited fields.
 */
protected final void jdoCopyField(ValorSeccion other, int index) {
    // The fields are copied by reference, so a copied valor array is shared with the other
    // instance.
    switch (index - jdoInheritedFieldCount) {
        case 0: 
            if (other == null) {
                throw new IllegalArgumentException("arg1");
            }
            aulaCompuesta = other.aulaCompuesta; 
            break; 
        case 1: 
            if (other == null) {
                throw new IllegalArgumentException("arg1");
            }
            id = other.id; 
            break; 
        case 2: 
            if (other == null) {
                throw new IllegalArgumentException("arg1");
            }
            tipoSeccion = other.tipoSeccion; 
            break; 
        case 3: 
            if (other == null) {
                throw new IllegalArgumentException("arg1");
            }
            valor = other.valor; 
            break; 
        default: 
            throw new IllegalArgumentException("arg2");
    }
}

/**  Copy fields by number from another instance of the same class.
 */
public void jdoCopyFields(Object other, int[] indices) {
    if (jdoStateManager == null) {
        throw new IllegalStateException("arg0.jdoStateManager");
    }
    if (!(other instanceof ValorSeccion)) {
        throw new IllegalArgumentException("arg1");
    }
    if (indices == null) {
        throw new IllegalArgumentException("arg2");
    }
    ValorSeccion o = (ValorSeccion)other; 
    // Copying is allowed only between instances under the same state manager. A different one,
    // including null on the source, is rejected.
    if (o.jdoStateManager != this.jdoStateManager) {
        throw new IllegalArgumentException("arg1.jdoStateManager");
    }
    for (int i = 0; i < indices.length; i++) {
        jdoCopyField(o, indices[i]); 
    }
}

/**  Returns null; this class has no object id class.
 */
public Object jdoNewObjectIdInstance() {
    // There is no object id class, so callers get null from both overloads.
    return null; 
}

/**  Does nothing; there are no key fields to initialize.
 */
protected void jdoCopyKeyFieldsFromObjectId(Object arg1) {
}

/**  Returns null; this class has no object id class.
 */
public Object jdoNewObjectIdInstance(String input) {
    return null; 
}

/**  Does nothing; there are no key fields to copy.
 */
public void jdoCopyKeyFieldsToObjectId(Object arg1) {
}

/**  Does nothing; there are no key fields to copy.
 */
public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier arg1, Object arg2) {
}

/**  Does nothing; there are no key fields to initialize.
 */
public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer arg1, Object arg2) {
}

/**  Access the field "aulaCompuesta".
 */
private static final AulaCompuesta jdoGetaulaCompuesta(ValorSeccion th) {
    javax.jdo.spi.StateManager sm = th.jdoStateManager;
    if (sm == null) {
        return th.aulaCompuesta; 
    }
    // A field already loaded is returned as is. Otherwise the state manager supplies it and may
    // fetch it from the datastore.
    if (sm.isLoaded(th, jdoInheritedFieldCount + 0)) {
        return th.aulaCompuesta;
    }
    return (AulaCompuesta)sm.getObjectField(th, jdoInheritedFieldCount + 0, th.aulaCompuesta);
}

/**  Set the field "aulaCompuesta".
 */
private static final void jdoSetaulaCompuesta(ValorSeccion th, AulaCompuesta arg) {
    javax.jdo.spi.StateManager sm = th.jdoStateManager;
    if (sm == null) {
        th.aulaCompuesta = arg; 
    } else {
        // While managed, the state manager gets both the old and the new value and decides how the
        // field is written. Assigning th.aulaCompuesta directly would skip change tracking.
        sm.setObjectField(th, jdoInheritedFieldCount + 0, th.aulaCompuesta, arg);
    }
}

/**  Access the field "id".
 */
private static final Long jdoGetid(ValorSeccion th) {
    // While jdoFlags is 0 or less, id is read straight from the field without consulting the state
    // manager. Only the value 1, set when a state manager is attached, takes the managed path.
    if (th.jdoFlags <= READ_WRITE_OK) { 
        return th.id; 
    } 
    javax.jdo.spi.StateManager sm = th.jdoStateManager;
    if (sm == null) {
        return th.id; 
    }
    if (sm.isLoaded(th, jdoInheritedFieldCount + 1)) {
        return th.id;
    }
    return (Long)sm.getObjectField(th, jdoInheritedFieldCount + 1, th.id);
}

/**  Set the field "id".
 */
private static final void jdoSetid(ValorSeccion th, Long arg) {
    // This direct write applies only when jdoFlags is exactly 0, which is the state right after
    // construction.
    if (th.jdoFlags == READ_WRITE_OK) { 
        th.id = arg; 
        return; 
    } 
    javax.jdo.spi.StateManager sm = th.jdoStateManager;
    if (sm == null) {
        th.id = arg; 
    } else {
        sm.setObjectField(th, jdoInheritedFieldCount + 1, th.id, arg);
    }
}

/**  Access the field "tipoSeccion".
 */
private static final TipoSeccion jdoGettipoSeccion(ValorSeccion th) {
    javax.jdo.spi.StateManager sm = th.jdoStateManager;
    if (sm == null) {
        return th.tipoSeccion; 
    }
    if (sm.isLoaded(th, jdoInheritedFieldCount + 2)) {
        return th.tipoSeccion;
    }
    return (TipoSeccion)sm.getObjectField(th, jdoInheritedFieldCount + 2, th.tipoSeccion);
}

/**  Set the field "tipoSeccion".
 */
private static final void jdoSettipoSeccion(ValorSeccion th, TipoSeccion arg) {
    javax.jdo.spi.StateManager sm = th.jdoStateManager;
    if (sm == null) {
        th.tipoSeccion = arg; 
    } else {
        sm.setObjectField(th, jdoInheritedFieldCount + 2, th.tipoSeccion, arg);
    }
}

/**  Access the field "valor".
 */
private static final byte[] jdoGetvalor(ValorSeccion th) {
    javax.jdo.spi.StateManager sm = th.jdoStateManager;
    if (sm == null) {
        return th.valor; 
    }
    if (sm.isLoaded(th, jdoInheritedFieldCount + 3)) {
        return th.valor;
    }
    return (byte[])sm.getObjectField(th, jdoInheritedFieldCount + 3, th.valor);
}

/**  Set the field "valor".
 */
private static final void jdoSetvalor(ValorSeccion th, byte[] arg) {
    javax.jdo.spi.StateManager sm = th.jdoStateManager;
    if (sm == null) {
        th.valor = arg; 
    } else {
        sm.setObjectField(th, jdoInheritedFieldCount + 3, th.valor, arg);
    }
}
}
