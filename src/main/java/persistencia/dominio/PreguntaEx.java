/*
 * Keeps a persistable record with a Long id, a String type, a boolean flag, a Persona link and two
 * sets, one of which holds Puntuacion objects that the two lookup methods search by their
 * getIdEx_Autoex value. Each public getter and setter passes through a private static
 * jdoGet/jdoSet helper, which uses the field directly while no StateManager is attached and
 * otherwise lets the manager load the value or record the change. The JDO runtime attaches a
 * manager through jdoReplaceStateManager and then moves values in and out by field number with
 * jdoProvideField and jdoReplaceField. Those numbers follow the order of jdoFieldNames. The static
 * initializer registers this metadata with JDOImplHelper when the class loads.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class PreguntaEx implements PersistenceCapable {
	

	private Long id;
	/**
	 * Elements are cast to Puntuacion by getPuntuacionPorId and getCategoriaPorId, so any other
	 * element type fails there with a ClassCastException.
	 */
	private Set puntuacion;
	private String tipoPreg;		
	private Persona persona;
	private boolean deCuestionario;
	private Set adjuntos;
	
	/**
	 * Every construction draws a fresh id from OidGenerator, including the prototype built during
	 * static registration and the instances made by jdoNewInstance. For loaded objects,
	 * jdoReplaceField later overwrites that id with the stored one.
	 */
	public PreguntaEx() {			
			this.puntuacion = new HashSet();
			this.adjuntos = new HashSet();
			this.id = OidGenerator.getNewId();					
		}

		public void setId(Long id) {
			jdoSetid(this, id);
		}
		
		public Long getId() {		
			return jdoGetid(this);
		}

		public void setPuntuacion(Set puntuacion) {
			jdoSetpuntuacion(this, puntuacion);
		}

		public Set getPuntuacion() {
			return jdoGetpuntuacion(this);
		}
		
		public void setTipoPreg(String tipoPreg) {
			jdoSettipoPreg(this, tipoPreg);
		}

		public String getTipoPreg() {
			return jdoGettipoPreg(this);			
		}

		/**
		 * Scans the whole set without stopping early, so when several entries share the id, the
		 * one seen last in the set's iteration order is returned. Returns null when the set is
		 * empty or nothing matches.
		 */
		public Puntuacion getPuntuacionPorId(Long idEx_Autoex) {
			Puntuacion puntCorr = null;
		    
		   	Iterator it = this.getPuntuacion().iterator();
		   	while (it.hasNext())  {
		   		Puntuacion nota = (Puntuacion) it.next();
		   		
		   		// compareTo is called on each entry's id with the argument, and Long.compareTo
		   		// throws a NullPointerException when given a null argument.
		   		if (nota.getIdEx_Autoex().compareTo(idEx_Autoex)==0) {
		   			puntCorr = nota;
		   		}
		   	}
		   	return puntCorr;
		}
		
		/**
		 * Uses the same scan as getPuntuacionPorId but returns the matched entry's category. The
		 * last match wins, and the result is null when there is no match.
		 */
		public CategoriaPregunta getCategoriaPorId(Long idEx_Autoex) {
			CategoriaPregunta categ = null;
			Iterator it = this.getPuntuacion().iterator();
		   	while (it.hasNext()) {
		   		Puntuacion nota = (Puntuacion) it.next();
		   		
		   		if (nota.getIdEx_Autoex().compareTo(idEx_Autoex)==0) {
		   			categ = nota.getCategoria();
		   		}
		   	}		   	
		   	return categ;
		}

		public Persona getPersona() {
			return jdoGetpersona(this);
		}

		public void setPersona(Persona persona) {
			jdoSetpersona(this, persona);
		}

		public boolean isDeCuestionario() {
			return jdoGetdeCuestionario(this);
		}

		public void setDeCuestionario(boolean deCuestionario) {
			jdoSetdeCuestionario(this, deCuestionario);
		}

		/**
		 * @return the adjuntos
		 */
		public Set getAdjuntos() {
			return jdoGetadjuntos(this);
		}

		/**
		 * @param adjuntos the adjuntos to set
		 */
		public void setAdjuntos(Set adjuntos) {
			jdoSetadjuntos(this, adjuntos);
		}


//--- JDO Generated Persistence Capable ---
	private static final int jdoInheritedFieldCount;
	private static final String[] jdoFieldNames;
	private static final Class[] jdoFieldTypes;
	private static final byte[] jdoFieldFlags;
	private static final Class jdoPersistenceCapableSuperclass;

	static {
		jdoInheritedFieldCount = 0;
		jdoFieldNames = new String[] {
			"adjuntos",
			"deCuestionario",
			"id",
			"persona",
			"puntuacion",
			"tipoPreg"
			};
		jdoFieldTypes = new Class[] {
			sunjdo$classForName$("java.util.Set"),
			boolean.class,
			sunjdo$classForName$("java.lang.Long"),
			sunjdo$classForName$("persistencia.dominio.Persona"),
			sunjdo$classForName$("java.util.Set"),
			sunjdo$classForName$("java.lang.String")
			};
		jdoFieldFlags = new byte[] { 26, 21, 21, 26, 26, 21 };
		jdoPersistenceCapableSuperclass = null;

		// register persistent classname with utility class
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.PreguntaEx"),
			jdoFieldNames, jdoFieldTypes,
			jdoFieldFlags, jdoPersistenceCapableSuperclass,
			new PreguntaEx ());
	}

	/**
	 * A null manager means the object is not managed: the lifecycle queries below return false or
	 * null, and the accessors touch the fields directly.
	 */
	protected transient StateManager jdoStateManager = null;

	protected transient byte jdoFlags = 0;

	/**
	 * Lets the manager refresh jdoFlags, which the accessors for deCuestionario, id and tipoPreg
	 * compare against READ_WRITE_OK to decide whether to skip the manager.
	 */
	public final void jdoReplaceFlags() {
		 if (jdoStateManager != null) jdoFlags = jdoStateManager.replacingFlags(this);

	}

	public final boolean jdoIsPersistent() {
		 if (jdoStateManager != null) return jdoStateManager.isPersistent(this); 
		 return (false);

	}

	public final boolean jdoIsTransactional() {
		 if (jdoStateManager != null) return jdoStateManager.isTransactional(this); 
		 return (false);

	}

	public final boolean jdoIsNew() {
		 if (jdoStateManager != null) return jdoStateManager.isNew(this); 
		 return (false);

	}

	public final boolean jdoIsDeleted() {
		 if (jdoStateManager != null) return jdoStateManager.isDeleted(this); 
		 return (false);

	}

	public final boolean jdoIsDirty() {
		 if (jdoStateManager != null) return jdoStateManager.isDirty(this); 
		 return (false);

	}

	public final void jdoMakeDirty(String fieldName) {
		 if (jdoStateManager != null) jdoStateManager.makeDirty(this, fieldName);

	}

	/**
	 * Before serialization, gives the manager a chance to act on the object, for example to make
	 * its fields available. With no manager attached, nothing happens.
	 */
	protected final void jdoPreSerialize() {
		 if (jdoStateManager != null) jdoStateManager.preSerialize(this);

	}
	public final PersistenceManager jdoGetPersistenceManager() {
		 if (jdoStateManager != null) return jdoStateManager.getPersistenceManager(this); 
		 return (null);

	}
	public final Object jdoGetObjectId() {
		 if (jdoStateManager != null) return jdoStateManager.getObjectId(this); 
		 return (null);

	}
	public final Object jdoGetTransactionalObjectId() {
		 if (jdoStateManager != null) return jdoStateManager.getTransactionalObjectId(this); 
		 return (null);

	}
	/**
	 * Synchronized so that two threads cannot both install a manager. An existing manager decides
	 * what replaces it, while a first manager must pass JDOImplHelper's authorization check before
	 * it is stored.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager sm) {
		if (jdoStateManager != null) {
			this.jdoStateManager = jdoStateManager.replacingStateManager(this,sm);

		} else {
			JDOImplHelper.checkAuthorizedStateManager(sm);
			this.jdoStateManager = sm;
			this.jdoFlags = ((byte) 1);

		}

	}
	public final void jdoProvideFields(int[] indices) {
		// A null array is rejected up front. Each index is then handed to jdoProvideField, which
		// throws for a number outside 0 to 5.
		if (indices == null) throw new IllegalArgumentException("arg1");   for (int i = 0; i < indices.length; ++i) {   jdoProvideField(indices[i]);   } 
	}

	public final void jdoReplaceFields(int[] indices) {
		if (indices == null) throw new IllegalArgumentException("arg1"); for (int i = 0; i < indices.length; ++i) { jdoReplaceField(indices[i]); }

	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so that it can be thrown
	 * from the static initializer, where a missing class then fails class loading.
	 */
	protected static final Class sunjdo$classForName$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	protected static int jdoGetManagedFieldCount() { 
		// No superclass fields are inherited, so this equals 6, the length of the metadata arrays.
		return jdoInheritedFieldCount + 6;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm) {
		 PreguntaEx result = new PreguntaEx();
		 // LOAD_REQUIRED tells the accessors that fields may not be loaded yet, so reads of
		 // flag-checked fields fall through to the manager.
		 result.jdoFlags = LOAD_REQUIRED; result.jdoStateManager = sm;
		 return result;

	}

	public PersistenceCapable jdoNewInstance(StateManager sm, Object obj) {
		 PreguntaEx result = new PreguntaEx();
		 // jdoCopyKeyFieldsFromObjectId has an empty body here, so the object id passed in does
		 // not change any field.
		 result.jdoCopyKeyFieldsFromObjectId(obj);
		 result.jdoFlags = LOAD_REQUIRED; result.jdoStateManager = sm;
		 return result;

	}

	public void jdoProvideField(int fieldNumber) {
		 StateManager sm = jdoStateManager;
		 // The number is reduced by the inherited count, which is 0, so numbers 0 to 5 map
		 // directly onto the jdoFieldNames order. For example, 4 selects puntuacion, and 5 selects
		 // tipoPreg.
		 switch(fieldNumber - jdoInheritedFieldCount ) {
		 case 0:
		 if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); sm.providedObjectField(this, fieldNumber, this.adjuntos); return;
		 case 1:
		 if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); sm.providedBooleanField(this, fieldNumber, this.deCuestionario); return;
		 case 2:
		 if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); sm.providedObjectField(this, fieldNumber, this.id); return;
		 case 3:
		 if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); sm.providedObjectField(this, fieldNumber, this.persona); return;
		 case 4:
		 if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); sm.providedObjectField(this, fieldNumber, this.puntuacion); return;
		 case 5:
		 if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); sm.providedStringField(this, fieldNumber, this.tipoPreg); return;
		 // Any number outside 0 to 5 throws an IllegalArgumentException, even when no manager is
		 // attached.
		 default: throw new IllegalArgumentException("arg1");
		 }

	}

	public void jdoReplaceField(int fieldNumber) {
		 StateManager sm = jdoStateManager;
		 switch(fieldNumber - jdoInheritedFieldCount ) {
		 case 0:
		 if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); this.adjuntos = (Set) sm.replacingObjectField(this, fieldNumber); return;
		 case 1:
		 if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); this.deCuestionario = sm.replacingBooleanField(this, fieldNumber); return;
		 case 2:
		 if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); this.id = (Long) sm.replacingObjectField(this, fieldNumber); return;
		 case 3:
		 if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); this.persona = (Persona) sm.replacingObjectField(this, fieldNumber); return;
		 case 4:
		 if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); this.puntuacion = (Set) sm.replacingObjectField(this, fieldNumber); return;
		 case 5:
		 if (sm == null) throw new IllegalStateException("arg0.jdoStateManager"); this.tipoPreg = sm.replacingStringField(this, fieldNumber); return;
		 default: throw new IllegalArgumentException("arg1");
		 }

	}

	/**
	 * Copies field references rather than contents. After copying field 4, both objects share the
	 * same puntuacion set instance.
	 */
	protected final void jdoCopyField(PreguntaEx obj, int fieldNumber) {
		 switch(fieldNumber - jdoInheritedFieldCount ) {
		 case 0:
		 if (obj == null) throw new IllegalArgumentException("arg1"); this.adjuntos = obj.adjuntos;return;
		 case 1:
		 if (obj == null) throw new IllegalArgumentException("arg1"); this.deCuestionario = obj.deCuestionario;return;
		 case 2:
		 if (obj == null) throw new IllegalArgumentException("arg1"); this.id = obj.id;return;
		 case 3:
		 if (obj == null) throw new IllegalArgumentException("arg1"); this.persona = obj.persona;return;
		 case 4:
		 if (obj == null) throw new IllegalArgumentException("arg1"); this.puntuacion = obj.puntuacion;return;
		 case 5:
		 if (obj == null) throw new IllegalArgumentException("arg1"); this.tipoPreg = obj.tipoPreg;return;
		 default: throw new IllegalArgumentException("arg2");
		 }

	}

	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		 if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		 if (!(obj instanceof PreguntaEx))
		 throw new IllegalArgumentException("arg1");
		 if (fieldNumbers == null) throw new IllegalArgumentException("arg2"); 
		 PreguntaEx other = (PreguntaEx) obj;
		 // Copying is refused unless both objects are managed by the same StateManager, which
		 // jdoCopyFields has already required to be non-null.
		 if (other.jdoStateManager != jdoStateManager)
		 throw new IllegalArgumentException("arg1.jdoStateManager");
		 for (int i = 0; i < fieldNumbers.length; ++i ) { jdoCopyField(other, fieldNumbers[i]); }

	}

	/**
	 * Both overloads return null, and the key-field copy methods below do nothing, so this class
	 * builds no object-id instance of its own.
	 */
	public Object jdoNewObjectIdInstance() {
		 return (null);

	}

	public Object jdoNewObjectIdInstance(String key) {
		 return (null);

	}

	public void jdoCopyKeyFieldsToObjectId(Object obj) {

	}

	protected void jdoCopyKeyFieldsFromObjectId(Object obj){}

	public void jdoCopyKeyFieldsToObjectId(ObjectIdFieldSupplier fs, Object obj) {
		
	}

	public void jdoCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer fc, Object obj) {
		
	}

	/**
	 * adjuntos, persona and puntuacion use this shape: no flag check, and a direct read only when
	 * there is no manager or the manager reports the field loaded. Otherwise the manager supplies
	 * the value.
	 */
	private static final Set jdoGetadjuntos(PreguntaEx objPC) {
		 StateManager sm = objPC.jdoStateManager;
		 if (sm == null) return objPC.adjuntos;
		 if (sm.isLoaded(objPC, jdoInheritedFieldCount + 0)) return objPC.adjuntos;
		 return (Set) sm.getObjectField(objPC, jdoInheritedFieldCount + 0, objPC.adjuntos);

	}

	private static final void jdoSetadjuntos(PreguntaEx objPC, Set val) {
		 StateManager sm = objPC.jdoStateManager;
		 // With a manager attached, the manager receives both the current and the new value and is
		 // responsible for storing val into the field.
		 if (sm == null) objPC.adjuntos =  val;
		 else sm.setObjectField(objPC, jdoInheritedFieldCount + 0, objPC.adjuntos, val);

	}

	private static final boolean jdoGetdeCuestionario(PreguntaEx objPC) {
		 // A jdoFlags value at or below READ_WRITE_OK returns the field immediately without asking
		 // the manager, so the manager is consulted only after it has set a higher flag.
		 if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.deCuestionario;
		 StateManager sm = objPC.jdoStateManager;
		 if (sm == null) return objPC.deCuestionario;
		 if (sm.isLoaded(objPC, jdoInheritedFieldCount + 1)) return objPC.deCuestionario;
		 return sm.getBooleanField(objPC, jdoInheritedFieldCount + 1, objPC.deCuestionario);

	}

	private static final void jdoSetdeCuestionario(PreguntaEx objPC, boolean val) {
		 // The setter shortcut requires jdoFlags to equal READ_WRITE_OK exactly. Any other value
		 // routes the write through the manager when one is attached.
		 if (objPC.jdoFlags == READ_WRITE_OK)  {objPC.deCuestionario = val; return;}
		 StateManager sm = objPC.jdoStateManager;
		 if (sm == null) objPC.deCuestionario =  val;
		 else sm.setBooleanField(objPC, jdoInheritedFieldCount + 1, objPC.deCuestionario, val);

	}

	private static final Long jdoGetid(PreguntaEx objPC) {
		 // Uses the same flag shortcut as deCuestionario, so a manager can serve id without a load
		 // check when flags allow direct reads.
		 if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.id;
		 StateManager sm = objPC.jdoStateManager;
		 if (sm == null) return objPC.id;
		 if (sm.isLoaded(objPC, jdoInheritedFieldCount + 2)) return objPC.id;
		 return (Long) sm.getObjectField(objPC, jdoInheritedFieldCount + 2, objPC.id);

	}

	private static final void jdoSetid(PreguntaEx objPC, Long val) {
		 // The exact READ_WRITE_OK test here writes id straight into the field. In every other
		 // flag state, a manager, if present, sees the change.
		 if (objPC.jdoFlags == READ_WRITE_OK)  {objPC.id = val; return;}
		 StateManager sm = objPC.jdoStateManager;
		 if (sm == null) objPC.id =  val;
		 else sm.setObjectField(objPC, jdoInheritedFieldCount + 2, objPC.id, val);

	}

	private static final Persona jdoGetpersona(PreguntaEx objPC) {
		 StateManager sm = objPC.jdoStateManager;
		 if (sm == null) return objPC.persona;
		 if (sm.isLoaded(objPC, jdoInheritedFieldCount + 3)) return objPC.persona;
		 return (Persona) sm.getObjectField(objPC, jdoInheritedFieldCount + 3, objPC.persona);

	}

	private static final void jdoSetpersona(PreguntaEx objPC, Persona val) {
		 StateManager sm = objPC.jdoStateManager;
		 if (sm == null) objPC.persona =  val;
		 else sm.setObjectField(objPC, jdoInheritedFieldCount + 3, objPC.persona, val);

	}

	/**
	 * When the manager reports the field unloaded, it fetches the set, so the first call on a
	 * hollow object may trigger a datastore read.
	 */
	private static final Set jdoGetpuntuacion(PreguntaEx objPC) {
		 StateManager sm = objPC.jdoStateManager;
		 if (sm == null) return objPC.puntuacion;
		 if (sm.isLoaded(objPC, jdoInheritedFieldCount + 4)) return objPC.puntuacion;
		 return (Set) sm.getObjectField(objPC, jdoInheritedFieldCount + 4, objPC.puntuacion);

	}

	private static final void jdoSetpuntuacion(PreguntaEx objPC, Set val) {
		 StateManager sm = objPC.jdoStateManager;
		 if (sm == null) objPC.puntuacion =  val;
		 else sm.setObjectField(objPC, jdoInheritedFieldCount + 4, objPC.puntuacion, val);

	}

	private static final String jdoGettipoPreg(PreguntaEx objPC) {
		 // Follows the flag-checked pattern: a direct read when flags allow it, otherwise a load
		 // check through the manager.
		 if (objPC.jdoFlags <= READ_WRITE_OK) return objPC.tipoPreg;
		 StateManager sm = objPC.jdoStateManager;
		 if (sm == null) return objPC.tipoPreg;
		 if (sm.isLoaded(objPC, jdoInheritedFieldCount + 5)) return objPC.tipoPreg;
		 return sm.getStringField(objPC, jdoInheritedFieldCount + 5, objPC.tipoPreg);

	}

	private static final void jdoSettipoPreg(PreguntaEx objPC, String val) {
		 // With a manager attached and flags other than READ_WRITE_OK, the manager is given the
		 // old and new strings and stores the new one itself.
		 if (objPC.jdoFlags == READ_WRITE_OK)  {objPC.tipoPreg = val; return;}
		 StateManager sm = objPC.jdoStateManager;
		 if (sm == null) objPC.tipoPreg =  val;
		 else sm.setStringField(objPC, jdoInheritedFieldCount + 5, objPC.tipoPreg, val);

	}

}
