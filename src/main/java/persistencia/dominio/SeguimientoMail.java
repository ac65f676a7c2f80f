/*
 * Defines a persistable record that links a category, two mail paths, a mail account, the last
 * sent and last received Mail, and an Aula. Each public getter and setter forwards to a private
 * static helper, and that helper reads or writes the field directly or routes the access through
 * the JDO StateManager attached to the instance. The persistence runtime uses the numbered-field
 * protocol (jdoProvideField, jdoReplaceField, jdoCopyField) to move values in and out, with field
 * numbers 0 to 7 in the order of jdoFieldNames. Two pieces of shared state drive every access:
 * jdoStateManager, which is null while the object is transient, and jdoFlags, which tells the
 * helpers whether the local field value can be used without asking the manager.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class SeguimientoMail implements ClaseDominio, PersistenceCapable {
    /**
     * Gets a fresh value from OidGenerator in the constructor, so every instance carries an id
     * before it is ever persisted.
     */
    private Long id;	
    private String categoria;
    private String pathMailEnviado;
    private String pathMailRecibido;
    private CuentaCorreo cuentaCorreo;
    private Mail ultimoMailRecibido;
    private Mail ultimoMailEnviado;
    private Aula aula;
    
    /**
     * Assigns the field directly instead of going through jdoSetid. No state manager is attached
     * yet, so both routes give the same result. The static registration block and both
     * jdoNewInstance overloads also run this constructor, so each of those calls draws another id
     * from OidGenerator.
     */
    public SeguimientoMail() {
        super();
        this.id = OidGenerator.getNewId();
	}	
    /**
     * Every accessor pair below delegates to a jdoGet/jdoSet helper, so a managed instance sees
     * loads and change tracking even when callers use these plain setters and getters.
     */
    public void setId(Long id){
        jdoSetid(this, id);
    }
    public Long getId() {
        return jdoGetid(this);
    }
    public void setCategoria(String categoria){
        jdoSetcategoria(this, categoria);
    }
    public String getCategoria() {
        return jdoGetcategoria(this);
    }
    public void setPathMailEnviado(String pathMailEnviado){
        jdoSetpathMailEnviado(this, pathMailEnviado);
    }
    public String getPathMailEnviado() {
        return jdoGetpathMailEnviado(this);
    }
    public void setPathMailRecibido(String pathMailRecibido){
        jdoSetpathMailRecibido(this, pathMailRecibido);
    }
    public String getPathMailRecibido() {
        return jdoGetpathMailRecibido(this);
    }
    public void setCuentaCorreo(CuentaCorreo cuentaCorreo){
        jdoSetcuentaCorreo(this, cuentaCorreo);
    }
    public CuentaCorreo getCuentaCorreo() {
        return jdoGetcuentaCorreo(this);
    }
    public void setUltimoMailRecibido(Mail ultimoMailRecibido){
        jdoSetultimoMailRecibido(this, ultimoMailRecibido);
    }
    public Mail getUltimoMailRecibido() {
        return jdoGetultimoMailRecibido(this);
    }
    public void setUltimoMailEnviado(Mail ultimoMailEnviado){
        jdoSetultimoMailEnviado(this, ultimoMailEnviado);
    }
    public Mail getUltimoMailEnviado() {
        return jdoGetultimoMailEnviado(this);
    }
    public void setAula(Aula aula) {
        jdoSetaula(this, aula);
    }
    public Aula getAula() {
        return jdoGetaula(this);
    }
    
    //JDO STUFF
    protected transient StateManager jdoStateManager = null;
    /**
     * Holds LOAD_REQUIRED, READ_OK or READ_WRITE_OK as supplied by the state manager. The helpers
     * for categoria, id and the two paths read this value to skip the manager.
     */
    protected transient byte jdoFlags = 0;  
    private static final int jdoInheritedFieldCount;

	static
	{
	// Zero because jdoPersistenceCapableSuperclass is null, so this class's field numbers start at
	// 0 and every switch subtracts nothing.
	jdoInheritedFieldCount = 0;
	}
	
	/**
	 * Position in this array is the field number used by every switch and helper (aula=0 through
	 * ultimoMailRecibido=7). Renaming, adding or reordering a field means updating this array,
	 * jdoFieldTypes, jdoFieldFlags, the count in jdoGetManagedFieldCount and all the switches
	 * together.
	 */
	private static final String[] jdoFieldNames = 
	    {"aula","categoria","cuentaCorreo","id","pathMailEnviado","pathMailRecibido","ultimoMailEnviado","ultimoMailRecibido"};
	private static final Class[] jdoFieldTypes = 
	    {sunjdo$classForName$("persistencia.dominio.Aula"),sunjdo$classForName$("java.lang.String"),
	     sunjdo$classForName$("persistencia.dominio.CuentaCorreo"),sunjdo$classForName$("java.lang.Long"),
	     sunjdo$classForName$("java.lang.String"),sunjdo$classForName$("java.lang.String"),
	     sunjdo$classForName$("persistencia.dominio.Mail"),sunjdo$classForName$("persistencia.dominio.Mail")};
	/**
	 * The entries line up by position with jdoFieldNames. The two distinct values match the two
	 * accessor styles below: one style checks jdoFlags first, and the other always consults the
	 * state manager.
	 */
	private static final byte[] jdoFieldFlags = 
	    {26,21,26,21,21,21,26,26};
	private static final Class jdoPersistenceCapableSuperclass = null;
	static
	{
	// This block runs after the arrays above are initialised, because static initialisers run in
	// textual order. It hands them to JDOImplHelper along with a prototype instance, which the
	// runtime can use to call jdoNewInstance.
	JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.SeguimientoMail"),jdoFieldNames,jdoFieldTypes,jdoFieldFlags,jdoPersistenceCapableSuperclass,new SeguimientoMail());
	}
	
	/**
	 * Refreshes the cached flags from the manager. A transient instance keeps its current flags.
	 */
	public final void jdoReplaceFlags()
	{
	if (jdoStateManager != null)
	  jdoFlags = jdoStateManager.replacingFlags(this);
	}
	
	/**
	 * These state queries all return false when no manager is attached, so a transient object
	 * reports itself as not persistent, not new, not dirty and so on.
	 */
	public final boolean jdoIsPersistent()
	{
	return jdoStateManager != null && jdoStateManager.isPersistent(this);
	}
	
	public final boolean jdoIsTransactional()
	{
	return jdoStateManager != null && jdoStateManager.isTransactional(this);
	}
	
	public final boolean jdoIsNew()
	{
	return jdoStateManager != null && jdoStateManager.isNew(this);
	}
	
	public final boolean jdoIsDeleted()
	{
	return jdoStateManager != null && jdoStateManager.isDeleted(this);
	}
	
	public final boolean jdoIsDirty()
	{
	return jdoStateManager != null && jdoStateManager.isDirty(this);
	}
	
	/**
	 * Marks a field changed by name. On a transient instance the call does nothing.
	 */
	public final void jdoMakeDirty(String fieldName)
	{
	if (jdoStateManager != null)
	  jdoStateManager.makeDirty(this,fieldName);
	}
	
	protected final void jdoPreSerialize()
	{
	if (jdoStateManager != null) jdoStateManager.preSerialize(this);
	}
	/**
	 * Returns null for a transient instance, and likewise for the two object-id getters below.
	 */
	public final PersistenceManager jdoGetPersistenceManager()
	{
	return (jdoStateManager != null) ? jdoStateManager.getPersistenceManager(this) : null;
	}
	public final Object jdoGetObjectId()
	{
	return (jdoStateManager != null) ? jdoStateManager.getObjectId(this) : null;
	}
	public final Object jdoGetTransactionalObjectId()
	{
	return (jdoStateManager != null) ? jdoStateManager.getTransactionalObjectId(this) : null;
	}
	/**
	 * The first attachment checks that the caller may supply a state manager, then sets
	 * LOAD_REQUIRED so the first read of a flag-checked field goes to the manager. Later calls let
	 * the current manager decide what replaces it, which can include null to detach.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager sm)
	{
	if (jdoStateManager != null) 
	  jdoStateManager = jdoStateManager.replacingStateManager(this,sm);
	else
	  {
	  JDOImplHelper.checkAuthorizedStateManager(sm);
	  jdoStateManager = sm;
	  jdoFlags = LOAD_REQUIRED;      
	  }
	}
	/**
	 * Throws on a null array. An empty array does nothing, and each number is passed to
	 * jdoProvideField, which rejects anything outside 0..7.
	 */
	public final void jdoProvideFields(int[] fieldNumbers)
	{
	if (fieldNumbers == null) throw new IllegalArgumentException("arg1");
	for (int i = 0; i < fieldNumbers.length; i++)
	  jdoProvideField(fieldNumbers[i]);
	}
	public final void jdoReplaceFields(int[] fieldNumbers)
	{
	if (fieldNumbers == null) throw new IllegalArgumentException("arg1");
	for (int i = 0; i < fieldNumbers.length; i++)
	  jdoReplaceField(fieldNumbers[i]);
	}
	
	/**
	 * Turns a missing class into NoClassDefFoundError. Inside the static initialisers this makes
	 * class loading fail instead of leaving null entries in jdoFieldTypes.
	 */
	protected static final Class sunjdo$classForName$(String fname)
	{
	try { return Class.forName(fname); }
	catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	}
	
	/**
	 * Eight managed fields of its own plus none inherited. This must agree with the length of
	 * jdoFieldNames.
	 */
	protected static int jdoGetManagedFieldCount() { return 8 + jdoInheritedFieldCount; }
	
	/**
	 * Builds an instance already bound to sm with LOAD_REQUIRED, so field values come from the
	 * manager rather than from the constructor's defaults.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm)
	{
	SeguimientoMail r = new SeguimientoMail();
	r.jdoFlags = LOAD_REQUIRED;
	r.jdoStateManager = sm;
	return r;
	}
	
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid)
	{
	SeguimientoMail r = new SeguimientoMail();
	// Runs before the manager is attached. jdoCopyKeyFieldsFromObjectId(Object) has an empty body,
	// so oid sets no field here.
	r.jdoCopyKeyFieldsFromObjectId(oid);
	r.jdoFlags = LOAD_REQUIRED;
	r.jdoStateManager = sm;
	return r;
	}
	
	public Object jdoNewObjectIdInstance() {return null;}
	public Object jdoNewObjectIdInstance(String key) {return null;}
	protected void jdoCopyKeyFieldsFromObjectId(Object oid) {}
	public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fc, Object oid) {}
	public void jdoCopyKeyFieldsToObjectId(Object oid) { }
	public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fs, Object oid) { }
	
	/**
	 * Pushes one field's current value to the manager. The provided*Field call is chosen by type:
	 * String fields use the String variant and everything else, including the Long id, uses the
	 * Object variant.
	 */
	public void jdoProvideField(int fieldNumber)
	{
	final StateManager sm = jdoStateManager;
	switch (fieldNumber-jdoInheritedFieldCount)
	{
	  case  0:
	    // Each case requires an attached manager. Calling this on a transient instance throws
	    // IllegalStateException rather than dropping the value.
	    if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
	    sm.providedObjectField(this,fieldNumber,this.aula);
	    break;
	  case  1:
	    if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
	    sm.providedStringField(this,fieldNumber,this.categoria);
	    break;
	  case  2:
	    if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
	    sm.providedObjectField(this,fieldNumber,this.cuentaCorreo);
	    break;
	  case  3:
	    if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
	    sm.providedObjectField(this,fieldNumber,this.id);
	    break;
	  case  4:
	    if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
	    sm.providedStringField(this,fieldNumber,this.pathMailEnviado);
	    break;
	  case  5:
	    if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
	    sm.providedStringField(this,fieldNumber,this.pathMailRecibido);
	    break;
	  case  6:
	    if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
	    sm.providedObjectField(this,fieldNumber,this.ultimoMailEnviado);
	    break;
	  case  7:
	    if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
	    sm.providedObjectField(this,fieldNumber,this.ultimoMailRecibido);
	    break;
	  // A field number outside 0..7, for example 8, is rejected with IllegalArgumentException.
	  default:
	    throw new IllegalArgumentException("arg1");
	}
	}
	
	/**
	 * Pulls one field's value from the manager and casts it to the field's declared type. A
	 * manager that supplies the wrong type for a number causes a ClassCastException here.
	 */
	public void jdoReplaceField(int fieldNumber)
	{
	final StateManager sm = jdoStateManager;
	switch (fieldNumber-jdoInheritedFieldCount)
	{
	  case  0:
	    if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
	    this.aula = (Aula) sm.replacingObjectField(this,fieldNumber);
	    break;
	  case  1:
	    if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
	    this.categoria = sm.replacingStringField(this,fieldNumber);
	    break;
	  case  2:
	    if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
	    this.cuentaCorreo = (CuentaCorreo)sm.replacingObjectField(this,fieldNumber);
	    break;
	  case  3:
	    if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
	    this.id = (Long)sm.replacingObjectField(this,fieldNumber);
	    break;
	  case  4:
	    if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
	    this.pathMailEnviado = sm.replacingStringField(this,fieldNumber);
	    break;
	  case  5:
	    if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
	    this.pathMailRecibido = sm.replacingStringField(this,fieldNumber);
	    break;
	  case  6:
	    if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
	    this.ultimoMailEnviado = (Mail) sm.replacingObjectField(this,fieldNumber);
	    break;
	  case  7:
	    if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
	    this.ultimoMailRecibido = (Mail) sm.replacingObjectField(this,fieldNumber);
	    break;
	  default:
	    throw new IllegalArgumentException("arg1");
	}
	}
	
	/**
	 * Copies by reference from another instance. Fields holding Aula, CuentaCorreo and Mail end up
	 * shared between both objects, not duplicated.
	 */
	protected final void jdoCopyField(SeguimientoMail o, int fieldNumber)
	{
	switch (fieldNumber-jdoInheritedFieldCount)
	{
	  case  0:
	    if (o == null) throw new IllegalArgumentException("arg1");
	    this.aula = o.aula;
	    break;
	  case  1:
	    if (o == null) throw new IllegalArgumentException("arg1");
	    this.categoria = o.categoria;
	    break;
	  case  2:
	    if (o == null) throw new IllegalArgumentException("arg1");
	    this.cuentaCorreo = o.cuentaCorreo;
	    break;
	  case  3:
	    if (o == null) throw new IllegalArgumentException("arg1");
	    this.id = o.id;
	    break;
	  case  4:
	    if (o == null) throw new IllegalArgumentException("arg1");
	    this.pathMailEnviado = o.pathMailEnviado;
	    break;
	  case  5:
	    if (o == null) throw new IllegalArgumentException("arg1");
	    this.pathMailRecibido = o.pathMailRecibido;
	    break;
	  case  6:
	    if (o == null) throw new IllegalArgumentException("arg1");
	    this.ultimoMailEnviado = o.ultimoMailEnviado;
	    break;
	  case  7:
	    if (o == null) throw new IllegalArgumentException("arg1");
	    this.ultimoMailRecibido = o.ultimoMailRecibido;
	    break;
	  default:
	    throw new IllegalArgumentException("arg2");
	}
	}
	
	/**
	 * Requires both objects to be bound to the same manager. For example, copying from a transient
	 * SeguimientoMail, whose manager is null, into a managed one fails at the identity check with
	 * IllegalArgumentException.
	 */
	public void jdoCopyFields(Object o, int[] fieldNumbers)
	{
	final StateManager sm = jdoStateManager;
	if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
	if (!(o instanceof SeguimientoMail)) throw new IllegalArgumentException("arg1");
	if (fieldNumbers == null) throw new IllegalArgumentException("arg2");
	SeguimientoMail other = (SeguimientoMail) o;
	if (other.jdoStateManager != sm) throw new IllegalArgumentException("arg1.jdoStateManager");
	for (int i = 0; i < fieldNumbers.length; i++)
	  jdoCopyField(other,fieldNumbers[i]);
	}
	
	/**
	 * Object-valued fields never look at jdoFlags. With a manager, an unloaded field is fetched
	 * through getObjectField, and the local value is passed along as the current one.
	 */
	private static final Aula jdoGetaula(SeguimientoMail o)
	{
	final StateManager sm = o.jdoStateManager;
	if (sm == null) return o.aula;
	if (sm.isLoaded(o,jdoInheritedFieldCount + 0)) return o.aula;
	return (Aula)sm.getObjectField(o,jdoInheritedFieldCount + 0, o.aula);
	}
	
	/**
	 * With a manager attached, the manager receives both the old and the new value and performs
	 * the assignment, so the field is not written here.
	 */
	private static final void jdoSetaula(SeguimientoMail o, Aula v)
	{
	final StateManager sm = o.jdoStateManager;
	if (sm == null) { o.aula = v; }
	else
	  sm.setObjectField(o,jdoInheritedFieldCount + 0, o.aula, v);
	}
	
	/**
	 * Fast path: jdoFlags of READ_OK (-1) or READ_WRITE_OK (0) returns the local value. With
	 * LOAD_REQUIRED (1), the test 1 <= 0 fails, so the method asks the manager whether field 1 is
	 * loaded and fetches it if it is not.
	 */
	private static final String jdoGetcategoria(SeguimientoMail o)
	{
	if (o.jdoFlags <= READ_WRITE_OK) return o.categoria;
	final StateManager sm = o.jdoStateManager;
	if (sm == null) return o.categoria;
	if (sm.isLoaded(o,jdoInheritedFieldCount + 1)) return o.categoria;
	return sm.getStringField(o,jdoInheritedFieldCount + 1, o.categoria);
	}
	
	private static final void jdoSetcategoria(SeguimientoMail o, String v)
	{
	// Only READ_WRITE_OK writes locally. READ_OK (-1) still routes the write through the manager
	// so the change is tracked.
	if (o.jdoFlags == READ_WRITE_OK) { o.categoria = v; }
	else
	{
	  StateManager sm = o.jdoStateManager;
	  // No manager means a transient instance, so the write lands in the field and the method
	  // returns.
	  if (sm == null) { o.categoria = v; return; }
	  sm.setStringField(o,jdoInheritedFieldCount + 1, o.categoria, v);
	}
	}
	
	private static final CuentaCorreo jdoGetcuentaCorreo(SeguimientoMail o)
	{
	final StateManager sm = o.jdoStateManager;
	if (sm == null) return o.cuentaCorreo;
	if (sm.isLoaded(o,jdoInheritedFieldCount + 2)) return o.cuentaCorreo;
	return (CuentaCorreo)sm.getObjectField(o,jdoInheritedFieldCount + 2, o.cuentaCorreo);
	}
	
	private static final void jdoSetcuentaCorreo(SeguimientoMail o, CuentaCorreo v)
	{
	final StateManager sm = o.jdoStateManager;
	if (sm == null) { o.cuentaCorreo = v; }
	else
	  sm.setObjectField(o,jdoInheritedFieldCount + 2, o.cuentaCorreo, v);
	}
	
	/**
	 * Same flag-checked pattern as categoria, for field number 3, with the Object variant because
	 * id is a Long.
	 */
	private static final Long jdoGetid(SeguimientoMail o)
	{
	if (o.jdoFlags <= READ_WRITE_OK) return o.id;
	final StateManager sm = o.jdoStateManager;
	if (sm == null) return o.id;
	if (sm.isLoaded(o,jdoInheritedFieldCount + 3)) return o.id;
	return (Long)sm.getObjectField(o,jdoInheritedFieldCount + 3, o.id);
	}
	
	/**
	 * Writes to id follow the same rule as categoria. When the flags are not READ_WRITE_OK, a
	 * managed instance's identity value changes only through setObjectField.
	 */
	private static final void jdoSetid(SeguimientoMail o, Long v)
	{
	if (o.jdoFlags == READ_WRITE_OK) { o.id = v; }
	else
	{
	  StateManager sm = o.jdoStateManager;
	  if (sm == null) { o.id = v; return; }
	  sm.setObjectField(o,jdoInheritedFieldCount + 3, o.id, v);
	}
	}
	
	/**
	 * Field number 4. This getter and the path setters below follow the same flag-checked pattern
	 * as categoria.
	 */
	private static final String jdoGetpathMailEnviado(SeguimientoMail o)
	{
	if (o.jdoFlags <= READ_WRITE_OK) return o.pathMailEnviado;
	final StateManager sm = o.jdoStateManager;
	if (sm == null) return o.pathMailEnviado;
	if (sm.isLoaded(o,jdoInheritedFieldCount + 4)) return o.pathMailEnviado;
	return sm.getStringField(o,jdoInheritedFieldCount + 4, o.pathMailEnviado);
	}
	
	private static final void jdoSetpathMailEnviado(SeguimientoMail o, String v)
	{
	if (o.jdoFlags == READ_WRITE_OK) { o.pathMailEnviado = v; }
	else
	{
	  StateManager sm = o.jdoStateManager;
	  if (sm == null) { o.pathMailEnviado = v; return; }
	  sm.setStringField(o,jdoInheritedFieldCount + 4, o.pathMailEnviado, v);
	}
	}
	
	private static final String jdoGetpathMailRecibido(SeguimientoMail o)
	{
	if (o.jdoFlags <= READ_WRITE_OK) return o.pathMailRecibido;
	final StateManager sm = o.jdoStateManager;
	if (sm == null) return o.pathMailRecibido;
	if (sm.isLoaded(o,jdoInheritedFieldCount + 5)) return o.pathMailRecibido;
	return sm.getStringField(o,jdoInheritedFieldCount + 5, o.pathMailRecibido);
	}
	
	private static final void jdoSetpathMailRecibido(SeguimientoMail o, String v)
	{
	if (o.jdoFlags == READ_WRITE_OK) { o.pathMailRecibido = v; }
	else
	{
	  StateManager sm = o.jdoStateManager;
	  if (sm == null) { o.pathMailRecibido = v; return; }
	  sm.setStringField(o,jdoInheritedFieldCount + 5, o.pathMailRecibido, v);
	}
	}
	
	/**
	 * Field number 6. Like aula and cuentaCorreo, it always consults the manager when one is
	 * attached.
	 */
	private static final Mail jdoGetultimoMailEnviado(SeguimientoMail o)
	{
	final StateManager sm = o.jdoStateManager;
	if (sm == null) return o.ultimoMailEnviado;
	if (sm.isLoaded(o,jdoInheritedFieldCount + 6)) return o.ultimoMailEnviado;
	return (Mail)sm.getObjectField(o,jdoInheritedFieldCount + 6, o.ultimoMailEnviado);
	}
	
	private static final void jdoSetultimoMailEnviado(SeguimientoMail o, Mail v)
	{
	final StateManager sm = o.jdoStateManager;
	if (sm == null) { o.ultimoMailEnviado = v; }
	else
	  sm.setObjectField(o,jdoInheritedFieldCount + 6, o.ultimoMailEnviado, v);
	}
	
	private static final Mail jdoGetultimoMailRecibido(SeguimientoMail o)
	{
	final StateManager sm = o.jdoStateManager;
	if (sm == null) return o.ultimoMailRecibido;
	if (sm.isLoaded(o,jdoInheritedFieldCount + 7)) return o.ultimoMailRecibido;
	return (Mail)sm.getObjectField(o,jdoInheritedFieldCount + 7, o.ultimoMailRecibido);
	}
	
	/**
	 * Field number 7. Without a manager the assignment is local, and with one the manager sees the
	 * old and new Mail.
	 */
	private static final void jdoSetultimoMailRecibido(SeguimientoMail o, Mail v)
	{
	final StateManager sm = o.jdoStateManager;
	if (sm == null) { o.ultimoMailRecibido = v; }
	else
	  sm.setObjectField(o,jdoInheritedFieldCount + 7, o.ultimoMailRecibido, v);
	}

	
}
