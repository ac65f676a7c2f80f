/*
 * Links an Archivo, an Aula, a Persona and a Carpeta with a Boolean compartido flag and a Long id,
 * as a JDO persistence-capable class with no persistent superclass. The public getters and setters
 * route through static jdoGet/jdoSet helpers. When no StateManager is attached, these helpers read
 * and write the field directly. Otherwise they ask the StateManager whether the field is loaded,
 * and they report changes to it. The StateManager in turn reads and writes values by index through
 * jdoProvideField and jdoReplaceField, where indexes 0 to 5 follow the order of jdoFieldNames.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class ArchivoCompartidoAula implements ClaseDominio,PersistenceCapable{

	private Long id;
	private Archivo archivo;
	private Aula aula;
	private Persona persona;
	private Boolean compartido;
	private Carpeta carpeta;

    /**
     * Starts compartido and carpeta as null and takes a new id from OidGenerator. Both
     * jdoNewInstance variants and the static registration call this constructor, so each of them
     * also uses up an id.
     */
    public ArchivoCompartidoAula() {
		compartido = null;
		carpeta = null;
		
		id = OidGenerator.getNewId();
	}
	
	public Persona getPersona() {
		return jdoGetpersona(this);
	}

	public void setPersona(Persona persona) {
		jdoSetpersona(this, persona);
	}

	public void setId(Long id) {
		jdoSetid(this, id);
	}

	public Long getId() {
		return jdoGetid(this);
	}
	
	public Archivo getArchivo() {
		return jdoGetarchivo(this);
	}

	public Aula getAula() {
		return jdoGetaula(this);
	}

	public void setArchivo(Archivo pArchivo) {
		jdoSetarchivo(this, pArchivo);
	}

	public void setAula(Aula pAula) {
		jdoSetaula(this, pAula);
	}

	public Boolean getCompartido() {
		return jdoGetcompartido(this);
	}

	public void setCompartido(Boolean compartido) {
		jdoSetcompartido(this, compartido);
	}

	public Carpeta getCarpeta() {
		return jdoGetcarpeta(this);
	}

	public void setCarpeta(Carpeta carpeta) {
		jdoSetcarpeta(this, carpeta);
	}

	
	//GENERADOS

	protected transient javax.jdo.spi.StateManager jdoStateManager;
    /**
     * Transient, like jdoStateManager, so Java serialization drops it. The accessors for id and
     * compartido compare it with READ_WRITE_OK to decide whether they can skip the state manager.
     */
    protected transient byte jdoFlags;
    
    /**
     * Only an attached state manager can change jdoFlags; without one, the flags keep their
     * current value.
     */
    public final void jdoReplaceFlags() {
		StateManager sm = jdoStateManager;
		if(sm != null)
			jdoFlags = sm.replacingFlags(this);
	}

	/**
	 * This and the following status queries delegate to the state manager. On an instance that has
	 * none, such as one just built with new, they answer false, or null for the manager and the
	 * object ids.
	 */
	public final boolean jdoIsPersistent() {
		StateManager sm = jdoStateManager;
		if(sm != null)
			return sm.isPersistent(this);
		else
			return false;
	}

	public final boolean jdoIsTransactional() {
		StateManager sm = jdoStateManager;
		if(sm != null)
			return sm.isTransactional(this);
		else
			return false;
	}

	public final boolean jdoIsNew() {
		StateManager sm = jdoStateManager;
		if(sm != null)
			return sm.isNew(this);
		else
			return false;
	}

	public final boolean jdoIsDeleted() {
		StateManager sm = jdoStateManager;
		if(sm != null)
			return sm.isDeleted(this);
		else
			return false;
	}

	public final boolean jdoIsDirty() {
		StateManager sm = jdoStateManager;
		if(sm != null)
			return sm.isDirty(this);
		else
			return false;
	}

	/**
	 * Without a state manager this does nothing, so changes to an unmanaged instance are not
	 * tracked.
	 */
	public final void jdoMakeDirty(String s)
	{
		StateManager sm = jdoStateManager;
		if(sm != null)
			sm.makeDirty(this, s);
	}

	public final PersistenceManager jdoGetPersistenceManager() {
		StateManager sm = jdoStateManager;
		if(sm != null)
			return sm.getPersistenceManager(this);
		else
			return null;
	}

	public final Object jdoGetObjectId() {
		StateManager sm = jdoStateManager;
		if(sm != null)
			return sm.getObjectId(this);
		else
			return null;
	}

	public final Object jdoGetTransactionalObjectId() {
		StateManager sm = jdoStateManager;
		if(sm != null)
			return sm.getTransactionalObjectId(this);
		else
			return null;
	}

	/**
	 * Synchronized on the instance so two callers cannot attach managers at the same time. An
	 * already attached manager decides the replacement through replacingStateManager. A first
	 * attachment is checked by JDOImplHelper and sets LOAD_REQUIRED, so the id and compartido
	 * getters stop taking their direct-read shortcut.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager sm) {
		if(jdoStateManager != null) {
			jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
		} else {
			JDOImplHelper.checkAuthorizedStateManager(sm);
			jdoStateManager = sm;
			jdoFlags = LOAD_REQUIRED;
		}
	}

	/**
	 * A null array is rejected and an empty one does nothing. Indexes are handled in order, so one
	 * bad index throws and stops the remaining ones.
	 */
	public final void jdoProvideFields(int ai[]) {
		if(ai == null)
			throw new IllegalArgumentException("arg1");
		for(int i = 0; i < ai.length; i++)
			jdoProvideField(ai[i]);

	}

	public final void jdoReplaceFields(int ai[])
	{
		if(ai == null)
			throw new IllegalArgumentException("arg1");
		for(int i = 0; i < ai.length; i++)
			jdoReplaceField(ai[i]);

	}

	/**
	 * Lets an attached manager prepare the instance before it is serialized; without a manager it
	 * does nothing.
	 */
	protected final void jdoPreSerialize() {
		StateManager sm = jdoStateManager;
		if(sm != null)
			sm.preSerialize(this);
	}

	/**
	 * Wraps ClassNotFoundException as NoClassDefFoundError because the static initializer that
	 * calls it cannot throw a checked exception. A missing class therefore makes class
	 * initialization fail.
	 */
	protected static final Class sunjdo$classForName$(String s) {
		try {
		return Class.forName(s) ;
		}catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	private static final String jdoFieldNames[];
	private static final Class jdoFieldTypes[];
	private static final byte jdoFieldFlags[];
	private static final int jdoInheritedFieldCount;
	private static final Class jdoPersistenceCapableSuperclass;
	/**
	 * The three arrays are parallel: the name, type and flags at one position describe one field,
	 * and that position is the field's index in the switches below. The inherited count is 0
	 * because there is no persistent superclass. The instance passed to registerClass is built
	 * with new, so it also takes an id.
	 */
	static 
	{ jdoInheritedFieldCount = 0;
	
		jdoFieldNames = (new String[] {
			"archivo", "aula", "carpeta", "compartido", "id", "persona"
		});
		jdoFieldTypes = (new Class[] {
			sunjdo$classForName$("persistencia.dominio.Archivo"),
			sunjdo$classForName$("persistencia.dominio.Aula"),
			sunjdo$classForName$("persistencia.dominio.Carpeta"),
			sunjdo$classForName$("java.lang.Boolean"),
			sunjdo$classForName$("java.lang.Long"),
			sunjdo$classForName$("persistencia.dominio.Persona")
		});
		jdoFieldFlags = (new byte[] {
			26, 26, 26, 21, 21, 26
		});
		jdoPersistenceCapableSuperclass = null;
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ArchivoCompartidoAula"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new ArchivoCompartidoAula());
	}

	/**
	 * Six own fields on top of the inherited zero, so the valid indexes are 0 to 5.
	 */
	protected static int jdoGetManagedFieldCount()
	{
		return jdoInheritedFieldCount + 6;
	}

	public Object jdoNewObjectIdInstance() {
		return null;
	}

	public Object jdoNewObjectIdInstance(String s) {
		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(Object obj) {

	}

	public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fs, Object obj) {

	}

	protected void jdoCopyKeyFieldsFromObjectId(Object obj) {

	}

	public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fc, Object obj) {

	}

	/**
	 * Builds the instance through the constructor, marks it LOAD_REQUIRED and attaches sm
	 * directly, without the authorization check that jdoReplaceStateManager performs.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		ArchivoCompartidoAula archivocompartidoaula1 = new ArchivoCompartidoAula();
		archivocompartidoaula1.jdoFlags=LOAD_REQUIRED;
		archivocompartidoaula1.jdoStateManager=sm;
		return archivocompartidoaula1;
	}

	/**
	 * Same as the single-argument form, except that the object id is first passed to
	 * jdoCopyKeyFieldsFromObjectId.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object obj) {
		ArchivoCompartidoAula archivocompartidoaula1 = new ArchivoCompartidoAula();
		archivocompartidoaula1.jdoCopyKeyFieldsFromObjectId(obj);
		archivocompartidoaula1.jdoFlags=LOAD_REQUIRED;
		archivocompartidoaula1.jdoStateManager=sm;
		return archivocompartidoaula1;
	}

	/**
	 * Hands the value at index i to the state manager. For example, with an inherited count of 0,
	 * i = 4 matches case 4 and provides id, while i = 6 or a negative i throws
	 * IllegalArgumentException. A valid index with no manager throws IllegalStateException.
	 */
	public void jdoProvideField(int i) {
		StateManager sm = jdoStateManager;
		switch(i - jdoInheritedFieldCount) {
		case 0:
			// 'archivo'
			if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, i, archivo);
			break;

		case 1:
			// 'aula'
			if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, i, aula);
			break;

		case 2:
			// 'carpeta'
			if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, i, carpeta);
			break;

		case 3:
			// 'compartido'
			if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, i, compartido);
			break;

		case 4:
			// 'id'
			if(sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, i, id);
			break;

		case 5:
			// 'persona'
			if(sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, i, persona);
			break;

			default:
				throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Mirrors jdoProvideField: it asks the manager for the new value at index j and casts it to
	 * the field's type, so a value of the wrong type fails with ClassCastException.
	 */
	public void jdoReplaceField(int j) {
		StateManager sm = jdoStateManager;
		switch(j - jdoInheritedFieldCount) {
		case 0:
			// 'archivo'
			if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			archivo=(Archivo)sm.replacingObjectField(this, j);
			break;

		case 1:
			// 'aula'
			if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			aula=(Aula)sm.replacingObjectField(this, j);
			break;

		case 2:
			// 'carpeta'
			if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			carpeta=(Carpeta)sm.replacingObjectField(this, j);
			break;

		case 3:
			// 'compartido'
			if(sm == null) throw new IllegalStateException("arg0.jdoStateManager");
			compartido=(Boolean)sm.replacingObjectField(this, j);
			break;

		case 4:
			// 'id'
			if(sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			id=(Long)sm.replacingObjectField(this, j);
			break;

		case 5:
			// 'persona'
			if(sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			persona=(Persona)sm.replacingObjectField(this, j);
			break;

			default:
				throw new IllegalArgumentException("arg1");
		}

	}

	/**
	 * Copies one field by index from another instance of this class. A null source is rejected
	 * only inside a matching case; an unknown index throws with arg2.
	 */
	protected final void jdoCopyField(ArchivoCompartidoAula archivocompartidoaula1, int i) {
		switch(i - jdoInheritedFieldCount) {
		case 0:
			// 'archivo'
			if(archivocompartidoaula1 == null) throw new IllegalArgumentException("arg1");
			archivo=archivocompartidoaula1.archivo;
			break;

		case 1:
			// 'aula'
			if(archivocompartidoaula1 == null) throw new IllegalArgumentException("arg1");
			aula=archivocompartidoaula1.aula;
			break;

		case 2:
			// 'carpeta'
			if(archivocompartidoaula1 == null) throw new IllegalArgumentException("arg1");
			carpeta=archivocompartidoaula1.carpeta;
			break;

		case 3:
			// 'compartido'
			if(archivocompartidoaula1 == null) throw new IllegalArgumentException("arg1");
			compartido=archivocompartidoaula1.compartido;
			break;

		case 4:
			// 'id'
			if(archivocompartidoaula1 == null) throw new IllegalArgumentException("arg1");
			id=archivocompartidoaula1.id;
			break;

		case 5:
			// 'persona'
			if(archivocompartidoaula1 == null) throw new IllegalArgumentException("arg1");
			persona=archivocompartidoaula1.persona;
			break;

			default:
				throw new IllegalArgumentException("arg2");
		}

	}

	/**
	 * Both instances must share this state manager. The loop copies each listed index, so a
	 * repeated index simply copies the same field again.
	 */
	public void jdoCopyFields(Object obj, int ai[])
	{
		if(jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");
		if(!(obj instanceof ArchivoCompartidoAula))
			throw new IllegalArgumentException("arg1");
		if(ai == null)
			throw new IllegalArgumentException("arg2");
		ArchivoCompartidoAula archivocompartidoaula1 = (ArchivoCompartidoAula)obj;
		if(archivocompartidoaula1.jdoStateManager != jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager");
		int i = 0;
		for(int j = ai.length; i < j; i++)
			jdoCopyField(archivocompartidoaula1, ai[i]);

	}

	/**
	 * An unmanaged instance returns the field as it is. With a manager, a loaded field is returned
	 * directly; otherwise getObjectField supplies the value and is given the current one. The
	 * aula, carpeta and persona getters follow the same steps with indexes 1, 2 and 5.
	 */
	private static final Archivo jdoGetarchivo(ArchivoCompartidoAula pc) {
		StateManager sm = pc.jdoStateManager;
		if(sm == null)
			return pc.archivo;
		if(sm.isLoaded(pc, jdoInheritedFieldCount + 0))
			return pc.archivo;
		else
			return (Archivo)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.archivo);
	}

	/**
	 * With a manager attached, the field is not assigned here; the manager receives the old and
	 * new values and handles the change.
	 */
	private static final void jdoSetarchivo(ArchivoCompartidoAula pc, Archivo pArchivo) {
		StateManager sm = pc.jdoStateManager;
		if(sm == null) {
			pc.archivo=pArchivo;
			return;
		} else {
			sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.archivo, pArchivo);
			return;
		}
	}

	private static final Aula jdoGetaula(ArchivoCompartidoAula pc) {
		StateManager sm = pc.jdoStateManager;
		if(sm == null)
			return pc.aula;
		if(sm.isLoaded(pc, jdoInheritedFieldCount + 1))
			return pc.aula;
		else
			return (Aula)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.aula);
	}

	private static final void jdoSetaula(ArchivoCompartidoAula pc, Aula pAula) {
		StateManager sm = pc.jdoStateManager;
		if(sm == null) {
			pc.aula=pAula;
			return;
		} else {
			sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.aula, pAula);
			return;
		}
	}

	private static final Carpeta jdoGetcarpeta(ArchivoCompartidoAula pc) {
		StateManager sm = pc.jdoStateManager;
		if(sm == null)
			return pc.carpeta;
		if(sm.isLoaded(pc, jdoInheritedFieldCount + 2))
			return pc.carpeta;
		else
			return (Carpeta)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.carpeta);
	}

	private static final void jdoSetcarpeta(ArchivoCompartidoAula pc, Carpeta carpeta1) {
		StateManager sm = pc.jdoStateManager;
		if(sm == null) {
			pc.carpeta=carpeta1;
			return;
		} else {
			sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.carpeta, carpeta1);
			return;
		}
	}

	/**
	 * Unlike the object-reference getters, this checks jdoFlags first. At READ_WRITE_OK or below,
	 * which covers READ_OK, the field is read without asking the manager. LOAD_REQUIRED, which
	 * attachment sets, falls through to the loaded check.
	 */
	private static final Boolean jdoGetcompartido(ArchivoCompartidoAula pc) {
		if(pc.jdoFlags <= READ_WRITE_OK)
			return pc.compartido;
		StateManager sm = pc.jdoStateManager;
		if(sm == null)
			return pc.compartido;
		if(sm.isLoaded(pc, jdoInheritedFieldCount + 3))
			return pc.compartido;
		else
			return (Boolean)sm.getObjectField(pc, jdoInheritedFieldCount + 3, pc.compartido);
	}

	/**
	 * Only READ_WRITE_OK allows a direct write. An instance flagged READ_OK is readable but not
	 * writable this way, so its change is reported to the manager.
	 */
	private static final void jdoSetcompartido(ArchivoCompartidoAula pc, Boolean bool) {
		if(pc.jdoFlags == READ_WRITE_OK) {
			pc.compartido=bool;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if(sm == null) {
			pc.compartido=bool;
			return;
		} else {
			sm.setObjectField(pc, jdoInheritedFieldCount + 3, pc.compartido, bool);
			return;
		}
	}

	/**
	 * Uses the same flag shortcut as jdoGetcompartido, with index 4 for id.
	 */
	private static final Long jdoGetid(ArchivoCompartidoAula pc) {
		if(pc.jdoFlags <= READ_WRITE_OK)
			return pc.id;
		StateManager sm = pc.jdoStateManager;
		if(sm == null)
			return pc.id;
		if(sm.isLoaded(pc, jdoInheritedFieldCount + 4))
			return pc.id;
		else
			return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 4, pc.id);
	}

	/**
	 * Same write rule as jdoSetcompartido, with index 4. setId in the constructor runs with flags
	 * at their default, so the id is stored directly.
	 */
	private static final void jdoSetid(ArchivoCompartidoAula pc, Long val) {
		if(pc.jdoFlags == READ_WRITE_OK) {
			pc.id=val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if(sm == null) {
			pc.id=val;
			return;
		} else {
			sm.setObjectField(pc, jdoInheritedFieldCount + 4, pc.id, val);
			return;
		}
	}

	private static final Persona jdoGetpersona(ArchivoCompartidoAula pc) {
		StateManager sm = pc.jdoStateManager;
		if(sm == null)
			return pc.persona;
		if(sm.isLoaded(pc, jdoInheritedFieldCount + 5))
			return pc.persona;
		else
			return (Persona)sm.getObjectField(pc, jdoInheritedFieldCount + 5, pc.persona);
	}

	private static final void jdoSetpersona(ArchivoCompartidoAula pc, Persona persona1) {

		StateManager sm = pc.jdoStateManager;
		if(sm == null) {
			pc.persona=persona1;
			return;
		} else {
			sm.setObjectField(pc, jdoInheritedFieldCount + 5, pc.persona, persona1);
			return;
		}
	}

}
