/*
 * Mensaje is a persistent record holding a title, a timestamp and text content, links to a Chat, a
 * Foro, a Persona, an Archivo and a parent Mensaje, and the sets msjHijos, destinatarios and
 * adjuntos. It carries the JDO PersistenceCapable contract in its own code. Each public getter and
 * setter calls a private static jdoGet or jdoSet helper, which either touches the field directly
 * or defers to the StateManager held in jdoStateManager. The state manager loads and saves through
 * jdoReplaceField and jdoProvideField, using field indexes 0 to 19 in the alphabetical order of
 * jdoFieldNames. The static initializer registers that metadata with JDOImplHelper, so the
 * metadata arrays, every switch and every hardcoded accessor offset must keep the same index
 * order.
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

/**
 * The three collections use raw Set types, so nothing checks their element types at compile time.
 */
public class Mensaje implements ClaseDominio, PersistenceCapable
{

	/**
	 * Identity value, filled by the constructor from OidGenerator; the state manager sees it as
	 * field index 11.
	 */
	private Long id;

	/**
	 * Text body stored as bytes; setContenido encodes with String.getBytes and getContenido
	 * decodes with new String(byte[]), both in the platform default charset.
	 */
	private byte[] contenido;

	private Chat chat;

	private Foro foro;

	private Persona persona;

	private Timestamp fecha;

	private String titulo;

	private Archivo archivo;

	private Mensaje msjPadre;

	/**
	 * Starts as an empty HashSet, so code can add to a fresh instance's collection without a null
	 * check.
	 */
	private Set msjHijos;

	private boolean valoracion;

	private boolean eliminado;

	private Set destinatarios;

	private Set adjuntos;

	private boolean borrado;

	private String tipoMensaje;

	/**
	 * para, conCopia, conCopiaOculta and nombreAdjuntos hold strings as bytes in the same way as
	 * contenido; each starts null.
	 */
	private byte[] para;

	private byte[] conCopia;

	private byte[] conCopiaOculta;

	private byte[] nombreAdjuntos;

	/**
	 * Sets the collections to empty HashSets, flags to false and tipoMensaje to an empty string,
	 * so getters on an unmanaged instance return usable values; fecha, titulo, id's successor and
	 * the byte-array fields are not given defaults here.
	 */
	public Mensaje()
	{
		this.chat = null;
		this.foro = null;
		this.persona = null;
		this.archivo = null;
		this.msjPadre = null;
		this.msjHijos = new HashSet();
		this.valoracion = false;
		this.eliminado = false;
		this.destinatarios = new HashSet();
		this.adjuntos = new HashSet();
		this.borrado = false;
		this.tipoMensaje = "";

		// Draws a fresh id on every construction, including the prototype built in the static
		// initializer and each instance made by jdoNewInstance; the state manager can later
		// overwrite it through field index 11.
		this.id = OidGenerator.getNewId();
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
	 * A null argument throws NullPointerException from getBytes before the state manager is
	 * involved.
	 */
	public void setContenido(String contenido)
	{
		jdoSetcontenido(this, contenido.getBytes());
	}

	public String getContenido()
	{
		// Decodes with the platform default charset; while contenido is still null, new
		// String(null) throws NullPointerException, so call this only after setContenido or a
		// load.
		return new String(jdoGetcontenido(this));
	}

	public void setFecha(Timestamp fecha)
	{
		jdoSetfecha(this, fecha);
	}

	public Timestamp getFecha()
	{
		return jdoGetfecha(this);
	}

	public void setChat(Chat chat)
	{
		jdoSetchat(this, chat);
	}

	public Chat getChat()
	{
		return jdoGetchat(this);
	}

	public void setForo(Foro foro)
	{
		jdoSetforo(this, foro);
	}

	public Foro getForo()
	{
		return jdoGetforo(this);
	}

	public void setPersona(Persona persona)
	{
		jdoSetpersona(this, persona);
	}

	public Persona getPersona()
	{
		return jdoGetpersona(this);
	}

	public void setTitulo(String titulo)
	{
		jdoSettitulo(this, titulo);
	}

	public String getTitulo()
	{
		return jdoGettitulo(this);
	}

	public void setArchivo(Archivo archivo)
	{
		jdoSetarchivo(this, archivo);
	}

	public Archivo getArchivo()
	{
		return jdoGetarchivo(this);
	}

	public Mensaje getMsjPadre()
	{
		return jdoGetmsjPadre(this);
	}

	public void setMsjPadre(Mensaje msjPadre)
	{
		jdoSetmsjPadre(this, msjPadre);
	}

	/**
	 * When unmanaged or already loaded, this returns the set the field holds, not a copy, so
	 * adding to it changes this object's collection.
	 */
	public Set getMsjHijos()
	{
		return jdoGetmsjHijos(this);
	}

	public void setMsjHijos(Set msjHijos)
	{
		jdoSetmsjHijos(this, msjHijos);
	}

	public boolean isValoracion()
	{
		return jdoGetvaloracion(this);
	}

	public void setValoracion(boolean valoracion)
	{
		jdoSetvaloracion(this, valoracion);
	}

	public boolean isEliminado()
	{
		return jdoGeteliminado(this);
	}

	public void setEliminado(boolean eliminado)
	{
		jdoSeteliminado(this, eliminado);
	}

	/**
	 * @return Returns the destinatarios.
	 */
	public final Set getDestinatarios()
	{
		// Same path as getMsjHijos: the stored set itself comes back whenever the field is
		// unmanaged or loaded.
		return jdoGetdestinatarios(this);
	}

	/**
	 * @param destinatarios
	 *        The destinatarios to set.
	 */
	public final void setDestinatarios(Set destinatarios)
	{
		jdoSetdestinatarios(this, destinatarios);
	}

	/**
	 * @return Returns the adjuntos.
	 */
	public final Set getAdjuntos()
	{
		return jdoGetadjuntos(this);
	}

	public String getTipoMensaje()
	{
		return jdoGettipoMensaje(this);
	}

	public void setTipoMensaje(String tipoMensaje)
	{
		jdoSettipoMensaje(this, tipoMensaje);
	}

	/**
	 * @param adjuntos
	 *        The adjuntos to set.
	 */
	public final void setAdjuntos(Set adjuntos)
	{
		jdoSetadjuntos(this, adjuntos);
	}

	/**
	 * @return Returns the borrado.
	 */
	public final boolean isBorrado()
	{
		return jdoGetborrado(this);
	}

	/**
	 * @param borrado
	 *        The borrado to set.
	 */
	public final void setBorrado(boolean borrado)
	{
		jdoSetborrado(this, borrado);
	}

	/**
	 * Same byte-to-string conversion as getContenido, so it needs setPara or a load first.
	 */
	public String getPara()
	{
		return new String(jdoGetpara(this));
	}

	public void setPara(String para)
	{
		// A null argument fails in getBytes, as in setContenido.
		jdoSetpara(this, para.getBytes());
	}

	public String getConCopia()
	{
		return new String(jdoGetconCopia(this));
	}

	public void setConCopia(String conCopia)
	{
		jdoSetconCopia(this, conCopia.getBytes());
	}

	public String getConCopiaOculta()
	{
		return new String(jdoGetconCopiaOculta(this));
	}

	public void setConCopiaOculta(String conCopiaOculta)
	{
		jdoSetconCopiaOculta(this, conCopiaOculta.getBytes());
	}

	public String getNombreAdjuntos()
	{
		return new String(jdoGetnombreAdjuntos(this));
	}

	public void setNombreAdjuntos(String nombreAdjuntos)
	{
		jdoSetnombreAdjuntos(this, nombreAdjuntos.getBytes());
	}

	
	// JDO Enhanced

	// Field names for this Class
	private static final String[] jdoFieldNames = {"adjuntos","archivo","borrado","chat","conCopia","conCopiaOculta","contenido","destinatarios","eliminado","fecha","foro","id","msjHijos","msjPadre","nombreAdjuntos","para","persona","tipoMensaje","titulo","valoracion"}; //$NON-NLS-1$

	// Types of this Class's fields
	@SuppressWarnings(value={"unchecked"})
	
	private static final Class[] jdoFieldTypes = new Class[] {sunjdo$classForName$("java.util.Set"),sunjdo$classForName$("persistencia.dominio.Archivo"),boolean.class,sunjdo$classForName$("persistencia.dominio.Chat"),sunjdo$classForName$("[B"),sunjdo$classForName$("[B"),sunjdo$classForName$("[B"),sunjdo$classForName$("java.util.Set"),boolean.class,sunjdo$classForName$("java.sql.Timestamp"),sunjdo$classForName$("persistencia.dominio.Foro"),sunjdo$classForName$("java.lang.Long"),sunjdo$classForName$("java.util.Set"),sunjdo$classForName$("persistencia.dominio.Mensaje"),sunjdo$classForName$("[B"),sunjdo$classForName$("[B"),sunjdo$classForName$("persistencia.dominio.Persona"),sunjdo$classForName$("java.lang.String"),sunjdo$classForName$("java.lang.String"),boolean.class};
	
	// Field states; containing managed,dirty,load flags for each field
	
	private static final byte[] jdoFieldFlags = new byte[] {26,26,21,26,26,26,26,26,21,21,26,21,26,26,26,26,26,21,21,21};
	
	// Class Superclass
	
	private static final Class jdoPersistenceCapableSuperclass = null;
	
	// Relative field entry values
	private static final int jdoInheritedFieldCount = 0;

	
	// Static registration
	static 
	{
		// Registers field names, types, flags and superclass with JDOImplHelper when the class
		// loads, before any instance can be managed; the Mensaje passed last is the prototype the
		// helper uses to make instances through jdoNewInstance. Building it runs the constructor,
		// so loading the class also consumes one id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Mensaje"),jdoFieldNames,jdoFieldTypes,jdoFieldFlags,jdoPersistenceCapableSuperclass,new Mensaje());
	}

	// Instance state management fields
	
	protected transient StateManager jdoStateManager;
	
	/**
	 * Compared against the PersistenceCapable constants: READ_WRITE_OK (0) lets the seven
	 * flag-checking accessors touch their fields without the state manager, and a positive value
	 * such as LOAD_REQUIRED sends their reads through it. The default 0 means an unmanaged
	 * instance reads and writes directly.
	 */
	protected transient byte jdoFlags;

	/**
	 * Lets the state manager set jdoFlags after a lifecycle change; with none attached the flags
	 * keep their value.
	 */
	public final void jdoReplaceFlags() 
	{
		StateManager stateManager = jdoStateManager;
		if (stateManager != null) 
			jdoFlags = stateManager.replacingFlags(this);
	}

	/**
	 * The jdoIs* queries delegate to the state manager and answer false whenever none is attached.
	 */
	public final boolean jdoIsPersistent() 
	{
		StateManager stateManager = jdoStateManager;
		if (stateManager != null) 
			return stateManager.isPersistent(this);
		return false;
	}

	public final boolean jdoIsTransactional() 
	{
		StateManager stateManager = jdoStateManager;
		if (stateManager != null) 
			return stateManager.isTransactional(this);
		return false;
	}
	
	public final boolean jdoIsNew() 
	{
		StateManager stateManager = jdoStateManager;
		if (stateManager != null) 
			return stateManager.isNew(this);
		return false;
	}

	public final boolean jdoIsDeleted() 
	{
		StateManager stateManager = jdoStateManager;
		if (stateManager != null) 
			return stateManager.isDeleted(this);
		return false;
	}
	
	public final boolean jdoIsDirty() 
	{
		StateManager stateManager = jdoStateManager;
		if (stateManager != null) 
			return stateManager.isDirty(this);
		return false;
	}
	
	/**
	 * Ignored without a state manager, so marking an unmanaged instance dirty has no effect.
	 */
	public final void jdoMakeDirty(String fieldName) 
	{
		StateManager stateManager = jdoStateManager;
		if (stateManager != null) 
			stateManager.makeDirty(this,fieldName);
	}

	/**
	 * Gives the state manager a chance to act before Java serialization; a no-op when unmanaged.
	 */
	protected final void jdoPreSerialize() 
	{
		StateManager stateManager = jdoStateManager;
		if (stateManager != null) 
			stateManager.preSerialize(this);
	}
	
	public final PersistenceManager jdoGetPersistenceManager() 
	{
		PersistenceManager persistenceManager = null;
		StateManager stateManager = jdoStateManager;
		if (stateManager != null) 
			persistenceManager = stateManager.getPersistenceManager(this);
		return persistenceManager;
	}

	/**
	 * Null when no state manager is attached; otherwise whatever identity the state manager holds.
	 */
	public final Object jdoGetObjectId() 
	{
		Object id = null;
		StateManager stateManager = jdoStateManager;
		if (stateManager != null) 
			id = stateManager.getObjectId(this);
		return id;
	}

 	public final Object jdoGetTransactionalObjectId() 
 	{
		Object txId = null;
		StateManager stateManager = jdoStateManager;
		if (stateManager != null) 
			txId = stateManager.getTransactionalObjectId(this);
		return txId;
	}
	
	/**
	 * Synchronized so two threads cannot attach state managers at the same time. An already
	 * attached manager decides its own replacement through replacingStateManager; a first
	 * attachment instead passes the JDO permission check and sets jdoFlags to LOAD_REQUIRED, so
	 * the flag-checking getters start asking whether their field is loaded.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager replacing) 
	{
		StateManager adapting = jdoStateManager;
		if (adapting != null) 
			jdoStateManager = adapting.replacingStateManager(this,replacing);
		else 
		{
			// Throws if the permission is missing, and in that case jdoStateManager and jdoFlags
			// stay unchanged because the assignments come after.
			JDOImplHelper.checkAuthorizedStateManager(replacing);
			jdoStateManager = replacing;
			jdoFlags = LOAD_REQUIRED;
		}
	}
	
	/**
	 * Hands each listed field to the state manager in array order through jdoProvideField. For
	 * example, offsets {11, 18} sends id and then titulo; an invalid index throws
	 * IllegalArgumentException after the earlier fields were already provided.
	 */
	public final void jdoProvideFields(int[] offsets) 
	{
		if (offsets == null)
			throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
		
		for (int i = 0; i < offsets.length; ++i)
			jdoProvideField(offsets[i]);
		
	}

	/**
	 * Mirror of jdoProvideFields: each index pulls a new value from the state manager into the
	 * matching field, in array order.
	 */
	public final void jdoReplaceFields(int[] offsets) 
	{
		if (offsets == null)
			throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
			
		for (int i = 0; i < offsets.length; ++i)
			jdoReplaceField(offsets[i]);
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can run inside
	 * static field initializers, which cannot throw checked exceptions.
	 */
	protected static final Class sunjdo$classForName$(String className) 
	{
		try 
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException classNotFound) 
		{
			throw new NoClassDefFoundError(classNotFound.getMessage());
		}
	}
	
	protected static int jdoGetManagedFieldCount() 
	{
		// 20 matches the length of jdoFieldNames and the cases 0 to 19 in each switch; adding a
		// persistent field means changing all of them together.
		return jdoInheritedFieldCount + 20;
	}
	
	/**
	 * Assigns the state manager field directly instead of going through jdoReplaceStateManager;
	 * jdoFlags becomes LOAD_REQUIRED, so flag-checking getters consult the manager from the first
	 * read.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) 
	{
		Mensaje result = new Mensaje();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) 
	{
		Mensaje result = new Mensaje();
		// jdoCopyKeyFieldsFromObjectId has an empty body, so id keeps the constructor's value
		// until the state manager replaces field 11.
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	
	/**
	 * Sends one field's current value to the state manager and chooses the typed callback by field
	 * kind: boolean for borrado, eliminado and valoracion, String for tipoMensaje and titulo, and
	 * Object for the rest, including byte arrays, Long and Timestamp. For example, index 9 calls
	 * providedObjectField with fecha; subtracting jdoInheritedFieldCount, which is 0, keeps
	 * indexes relative to this class.
	 */
	public void jdoProvideField(int fieldIndex) 
	{
		StateManager stateManager = jdoStateManager;
		
		switch (fieldIndex - jdoInheritedFieldCount) 
		{
			case 0:
				// The check sits inside each case, so an unknown index reaches the default and
				// throws IllegalArgumentException even on an unmanaged instance.
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedObjectField(this,fieldIndex,adjuntos);
				break;
			case 1:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedObjectField(this,fieldIndex,archivo);
				break;
			case 2:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedBooleanField(this,fieldIndex,borrado);
				break;
			case 3:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedObjectField(this,fieldIndex,chat);
				break;
			case 4:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedObjectField(this,fieldIndex,conCopia);
				break;
			case 5:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedObjectField(this,fieldIndex,conCopiaOculta);
				break;
			case 6:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedObjectField(this,fieldIndex,contenido);
				break;
			case 7:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedObjectField(this,fieldIndex,destinatarios);
				break;
			case 8:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedBooleanField(this,fieldIndex,eliminado);
				break;
			case 9:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedObjectField(this,fieldIndex,fecha);
				break;
			case 10:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedObjectField(this,fieldIndex,foro);
				break;
			case 11:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedObjectField(this,fieldIndex,id);
				break;
			case 12:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedObjectField(this,fieldIndex,msjHijos);
				break;
			case 13:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedObjectField(this,fieldIndex,msjPadre);
				break;
			case 14:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedObjectField(this,fieldIndex,nombreAdjuntos);
				break;
			case 15:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedObjectField(this,fieldIndex,para);
				break;
			case 16:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedObjectField(this,fieldIndex,persona);
				break;
			case 17:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedStringField(this,fieldIndex,tipoMensaje);
				break;
			case 18:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedStringField(this,fieldIndex,titulo);
				break;
			case 19:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				
				stateManager.providedBooleanField(this,fieldIndex,valoracion);
				break;
			default:
				throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Asks the state manager for a field's new value and stores it straight into the field,
	 * bypassing the jdoSet helpers, so the assignment itself reports no change. The casts must
	 * agree with jdoFieldTypes at the same index; for example, index 13 must come back as a
	 * Mensaje, or a ClassCastException is thrown.
	 */
	public void jdoReplaceField(int fieldIndex) 
	{
		StateManager stateManager = jdoStateManager;
		
		switch (fieldIndex - jdoInheritedFieldCount) 
		{
			case 0:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.adjuntos = (Set)stateManager.replacingObjectField(this,fieldIndex);
				break;
			case 1:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.archivo = (Archivo)stateManager.replacingObjectField(this,fieldIndex);
				break;
			case 2:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.borrado = stateManager.replacingBooleanField(this,fieldIndex);
				break;
			case 3:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.chat = (Chat)stateManager.replacingObjectField(this,fieldIndex);
				break;
			case 4:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.conCopia = (byte[])stateManager.replacingObjectField(this,fieldIndex);
				break;
			case 5:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.conCopiaOculta = (byte[])stateManager.replacingObjectField(this,fieldIndex);
				break;
			case 6:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.contenido = (byte[])stateManager.replacingObjectField(this,fieldIndex);
				break;
			case 7:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.destinatarios = (Set)stateManager.replacingObjectField(this,fieldIndex);
				break;
			case 8:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.eliminado = stateManager.replacingBooleanField(this,fieldIndex);
				break;
			case 9:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.fecha = (Timestamp)stateManager.replacingObjectField(this,fieldIndex);
				break;
			case 10:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.foro = (Foro)stateManager.replacingObjectField(this,fieldIndex);
				break;
			case 11:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				// This case lets the state manager overwrite the id drawn by the constructor.
				this.id = (Long)stateManager.replacingObjectField(this,fieldIndex);
				break;
			case 12:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.msjHijos = (Set)stateManager.replacingObjectField(this,fieldIndex);
				break;
			case 13:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.msjPadre = (Mensaje)stateManager.replacingObjectField(this,fieldIndex);
				break;
			case 14:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.nombreAdjuntos = (byte[])stateManager.replacingObjectField(this,fieldIndex);
				break;
			case 15:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.para = (byte[])stateManager.replacingObjectField(this,fieldIndex);
				break;
			case 16:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.persona = (Persona)stateManager.replacingObjectField(this,fieldIndex);
				break;
			case 17:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.tipoMensaje = stateManager.replacingStringField(this,fieldIndex);
				break;
			case 18:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.titulo = stateManager.replacingStringField(this,fieldIndex);
				break;
			case 19:
				if (stateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
				this.valoracion = stateManager.replacingBooleanField(this,fieldIndex);
				break;
			default:
				throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Copies one field reference from another Mensaje, so arrays, sets and related objects end up
	 * shared by both instances rather than duplicated. An index outside 0 to 19 hits the default
	 * and throws with "arg2" before obj is ever checked, so a null obj with a bad index reports
	 * the index.
	 */
	protected final void jdoCopyField(Mensaje obj, int index) 
	{
		switch (index - jdoInheritedFieldCount) 
		{
			case 0:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.adjuntos = obj.adjuntos;
				break;
			case 1:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.archivo = obj.archivo;
				break;
			case 2:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.borrado = obj.borrado;
				break;
			case 3:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.chat = obj.chat;
				break;
			case 4:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.conCopia = obj.conCopia;
				break;
			case 5:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.conCopiaOculta = obj.conCopiaOculta;
				break;
			case 6:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.contenido = obj.contenido;
				break;
			case 7:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.destinatarios = obj.destinatarios;
				break;
			case 8:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.eliminado = obj.eliminado;
				break;
			case 9:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.fecha = obj.fecha;
				break;
			case 10:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.foro = obj.foro;
				break;
			case 11:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.id = obj.id;
				break;
			case 12:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.msjHijos = obj.msjHijos;
				break;
			case 13:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.msjPadre = obj.msjPadre;
				break;
			case 14:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.nombreAdjuntos = obj.nombreAdjuntos;
				break;
			case 15:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.para = obj.para;
				break;
			case 16:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.persona = obj.persona;
				break;
			case 17:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.tipoMensaje = obj.tipoMensaje;
				break;
			case 18:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.titulo = obj.titulo;
				break;
			case 19:
				if (obj == null)
					throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
				this.valoracion = obj.valoracion;
				break;
			default:
				throw new IllegalArgumentException("arg2"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Copies only between instances managed by the same state manager. The checks run in a fixed
	 * order: own manager, type, offsets, shared manager, so the first failing one decides the
	 * exception. Fields are then copied in offsets order through jdoCopyField.
	 */
	public void jdoCopyFields(Object obj, int[] offsets) 
	{
		if (jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager"); //$NON-NLS-1$
		
		// instanceof is false for null, so a null obj also fails here with "arg1".
		if (!(obj instanceof Mensaje))
			throw new IllegalArgumentException("arg1"); //$NON-NLS-1$
		
		if (offsets == null)
			throw new IllegalArgumentException("arg2"); //$NON-NLS-1$
		
		Mensaje other = (Mensaje)obj;
		
		if (other.jdoStateManager != jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager"); //$NON-NLS-1$
		for (int i = 0; i < offsets.length; ++i)
			jdoCopyField(other,offsets[i]);
	}
	
	// Persistent-Identity methods
	public Object jdoNewObjectIdInstance() 
	{
		// Both jdoNewObjectIdInstance overloads return null, so this class builds no object-id
		// instance of its own.
		return null;
	}

	public Object jdoNewObjectIdInstance(String key) 
	{
		return null;
	}
	
	/**
	 * The key-field copy methods have empty bodies, so no field moves between this object and an
	 * object id in either direction.
	 */
	public void jdoCopyKeyFieldsToObjectId(Object objectId) 
	{
	}
	
	protected void jdoCopyKeyFieldsFromObjectId(Object objectId) 
	{
	}
	
	public void jdoCopyKeyFieldsToObjectId(ObjectIdFieldSupplier fieldSupplier, Object objectId) 
	{
	}

	public void jdoCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer fieldConsumer, Object key) 
	{
	}
	
	// Accessor methods

	private static final Set jdoGetadjuntos(Mensaje obj) 
	{
		// Read path for accessors that ignore jdoFlags. An unmanaged field or one the state
		// manager reports as loaded is returned as stored. Otherwise getObjectField supplies the
		// value, receiving the current field value along with the index.
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			return obj.adjuntos;;

		if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 0)) 
			return obj.adjuntos;;

		return (Set)stateManager.getObjectField(obj,jdoInheritedFieldCount + 0,obj.adjuntos);
	}

	/**
	 * An unmanaged instance takes the new set directly; a managed one passes the old and new value
	 * to setObjectField, so the state manager can record the change and decide how the field is
	 * written.
	 */
	private static final void jdoSetadjuntos(Mensaje obj, Set val) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			obj.adjuntos = val;
		else 
			stateManager.setObjectField(obj,jdoInheritedFieldCount + 0,obj.adjuntos,val);
	}


	private static final Archivo jdoGetarchivo(Mensaje obj) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			return obj.archivo;;

		if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 1)) 
			return obj.archivo;;

		return (Archivo)stateManager.getObjectField(obj,jdoInheritedFieldCount + 1,obj.archivo);
	}

	private static final void jdoSetarchivo(Mensaje obj, Archivo val) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			obj.archivo = val;
		else 
			stateManager.setObjectField(obj,jdoInheritedFieldCount + 1,obj.archivo,val);
	}


	/**
	 * Flag-checking read. When jdoFlags is READ_WRITE_OK (0) or negative, the field is returned
	 * without any call. A positive value such as LOAD_REQUIRED falls through to the usual null and
	 * isLoaded checks.
	 */
	private static final boolean jdoGetborrado(Mensaje obj) 
	{
		if (obj.jdoFlags > 0) {
			StateManager stateManager = obj.jdoStateManager;
			if (stateManager == null) 
				return obj.borrado;;

			if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 2)) 
				return obj.borrado;;

			return stateManager.getBooleanField(obj,jdoInheritedFieldCount + 2,obj.borrado);
		}
		return obj.borrado;
	}

	/**
	 * When jdoFlags equals READ_WRITE_OK, the write goes straight to the field and the state
	 * manager is not told; any other value routes through setBooleanField when managed. Example: a
	 * new unmanaged instance has jdoFlags 0, so setBorrado(true) just stores true.
	 */
	private static final void jdoSetborrado(Mensaje obj, boolean val) 
	{
		if (obj.jdoFlags == READ_WRITE_OK) 
		{
			obj.borrado = val;
		}
		else 
		{
			StateManager stateManager = obj.jdoStateManager;
			if (stateManager == null) 
				obj.borrado = val;
			else 
				stateManager.setBooleanField(obj,jdoInheritedFieldCount + 2,obj.borrado,val);
		}
	}


	private static final Chat jdoGetchat(Mensaje obj) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			return obj.chat;;

		if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 3)) 
			return obj.chat;;

		return (Chat)stateManager.getObjectField(obj,jdoInheritedFieldCount + 3,obj.chat);
	}

	private static final void jdoSetchat(Mensaje obj, Chat val) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			obj.chat = val;
		else 
			stateManager.setObjectField(obj,jdoInheritedFieldCount + 3,obj.chat,val);
	}


	/**
	 * Index 4 must match the position of conCopia in jdoFieldNames; each accessor hardcodes its
	 * own offset the same way, so reordering names breaks every accessor below.
	 */
	private static final byte[] jdoGetconCopia(Mensaje obj) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			return obj.conCopia;;

		if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 4)) 
			return obj.conCopia;;

		return (byte[])stateManager.getObjectField(obj,jdoInheritedFieldCount + 4,obj.conCopia);
	}

	private static final void jdoSetconCopia(Mensaje obj, byte[] val) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			obj.conCopia = val;
		else 
			stateManager.setObjectField(obj,jdoInheritedFieldCount + 4,obj.conCopia,val);
	}


	private static final byte[] jdoGetconCopiaOculta(Mensaje obj) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			return obj.conCopiaOculta;;

		if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 5)) 
			return obj.conCopiaOculta;;

		return (byte[])stateManager.getObjectField(obj,jdoInheritedFieldCount + 5,obj.conCopiaOculta);
	}

	private static final void jdoSetconCopiaOculta(Mensaje obj, byte[] val) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			obj.conCopiaOculta = val;
		else 
			stateManager.setObjectField(obj,jdoInheritedFieldCount + 5,obj.conCopiaOculta,val);
	}


	private static final byte[] jdoGetcontenido(Mensaje obj) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			return obj.contenido;;

		if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 6)) 
			return obj.contenido;;

		return (byte[])stateManager.getObjectField(obj,jdoInheritedFieldCount + 6,obj.contenido);
	}

	private static final void jdoSetcontenido(Mensaje obj, byte[] val) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			obj.contenido = val;
		else 
			stateManager.setObjectField(obj,jdoInheritedFieldCount + 6,obj.contenido,val);
	}


	private static final Set jdoGetdestinatarios(Mensaje obj) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			return obj.destinatarios;;

		if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 7)) 
			return obj.destinatarios;;

		return (Set)stateManager.getObjectField(obj,jdoInheritedFieldCount + 7,obj.destinatarios);
	}

	private static final void jdoSetdestinatarios(Mensaje obj, Set val) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			obj.destinatarios = val;
		else 
			stateManager.setObjectField(obj,jdoInheritedFieldCount + 7,obj.destinatarios,val);
	}


	/**
	 * Same flag-checking pattern as jdoGetborrado, at index 8.
	 */
	private static final boolean jdoGeteliminado(Mensaje obj) 
	{
		if (obj.jdoFlags > 0) 
		{
			StateManager stateManager = obj.jdoStateManager;
			if (stateManager == null) 
				return obj.eliminado;;

			if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 8)) 
				return obj.eliminado;;

			return stateManager.getBooleanField(obj,jdoInheritedFieldCount + 8,obj.eliminado);
		}
		return obj.eliminado;
	}

	private static final void jdoSeteliminado(Mensaje obj, boolean val) 
	{
		if (obj.jdoFlags == READ_WRITE_OK) 
		{
			obj.eliminado = val;
		}
		else 
		{
			StateManager stateManager = obj.jdoStateManager;
			if (stateManager == null) 
				obj.eliminado = val;
			else 
				stateManager.setBooleanField(obj,jdoInheritedFieldCount + 8,obj.eliminado,val);
		}
	}


	/**
	 * Timestamp goes through the Object callbacks because the state manager has no
	 * Timestamp-specific one, yet this read still follows the flag-checking path.
	 */
	private static final Timestamp jdoGetfecha(Mensaje obj) 
	{
		if (obj.jdoFlags > 0) 
		{
			StateManager stateManager = obj.jdoStateManager;
			if (stateManager == null) 
				return obj.fecha;;

			if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 9)) 
				return obj.fecha;;

			return (Timestamp)stateManager.getObjectField(obj,jdoInheritedFieldCount + 9,obj.fecha);
		}
		return obj.fecha;
	}

	private static final void jdoSetfecha(Mensaje obj, Timestamp val) 
	{
		if (obj.jdoFlags == READ_WRITE_OK) 
		{
			obj.fecha = val;
		}
		else 
		{
			StateManager stateManager = obj.jdoStateManager;
			if (stateManager == null) 
				obj.fecha = val;
			else 
				stateManager.setObjectField(obj,jdoInheritedFieldCount + 9,obj.fecha,val);
		}
	}


	private static final Foro jdoGetforo(Mensaje obj) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			return obj.foro;;

		if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 10)) 
			return obj.foro;;

		return (Foro)stateManager.getObjectField(obj,jdoInheritedFieldCount + 10,obj.foro);
	}

	private static final void jdoSetforo(Mensaje obj, Foro val) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			obj.foro = val;
		else 
			stateManager.setObjectField(obj,jdoInheritedFieldCount + 10,obj.foro,val);
	}


	/**
	 * The id getter honours jdoFlags too, so getId on an instance flagged LOAD_REQUIRED asks
	 * isLoaded for index 11 and may have the state manager fetch it before returning.
	 */
	private static final Long jdoGetid(Mensaje obj) 
	{
		if (obj.jdoFlags > 0) 
		{
			StateManager stateManager = obj.jdoStateManager;
			if (stateManager == null) 
				return obj.id;;

			if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 11)) 
				return obj.id;;

			return (Long)stateManager.getObjectField(obj,jdoInheritedFieldCount + 11,obj.id);
		}
		return obj.id;
	}

	/**
	 * With READ_WRITE_OK flags, setId overwrites the id without notice; otherwise a managed
	 * instance reports the change through setObjectField.
	 */
	private static final void jdoSetid(Mensaje obj, Long val) 
	{
		if (obj.jdoFlags == READ_WRITE_OK) 
		{
			obj.id = val;
		}
		else 
		{
			StateManager stateManager = obj.jdoStateManager;
			if (stateManager == null) 
				obj.id = val;
			else 
				stateManager.setObjectField(obj,jdoInheritedFieldCount + 11,obj.id,val);
		}
	}


	/**
	 * Unlike the flag-checking accessors, this one ignores jdoFlags: whenever a state manager is
	 * attached, it calls isLoaded first.
	 */
	private static final Set jdoGetmsjHijos(Mensaje obj) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			return obj.msjHijos;;

		if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 12)) 
			return obj.msjHijos;;

		return (Set)stateManager.getObjectField(obj,jdoInheritedFieldCount + 12,obj.msjHijos);
	}

	private static final void jdoSetmsjHijos(Mensaje obj, Set val) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			obj.msjHijos = val;
		else 
			stateManager.setObjectField(obj,jdoInheritedFieldCount + 12,obj.msjHijos,val);
	}


	/**
	 * When index 13 is not loaded, reading the parent hands the lookup to the state manager's
	 * getObjectField.
	 */
	private static final Mensaje jdoGetmsjPadre(Mensaje obj) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			return obj.msjPadre;;

		if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 13)) 
			return obj.msjPadre;;

		return (Mensaje)stateManager.getObjectField(obj,jdoInheritedFieldCount + 13,obj.msjPadre);
	}

	private static final void jdoSetmsjPadre(Mensaje obj, Mensaje val) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			obj.msjPadre = val;
		else 
			stateManager.setObjectField(obj,jdoInheritedFieldCount + 13,obj.msjPadre,val);
	}


	/**
	 * Receives and returns raw bytes only; conversion to text happens in getNombreAdjuntos and
	 * setNombreAdjuntos.
	 */
	private static final byte[] jdoGetnombreAdjuntos(Mensaje obj) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			return obj.nombreAdjuntos;;

		if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 14)) 
			return obj.nombreAdjuntos;;

		return (byte[])stateManager.getObjectField(obj,jdoInheritedFieldCount + 14,obj.nombreAdjuntos);
	}

	private static final void jdoSetnombreAdjuntos(Mensaje obj, byte[] val) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			obj.nombreAdjuntos = val;
		else 
			stateManager.setObjectField(obj,jdoInheritedFieldCount + 14,obj.nombreAdjuntos,val);
	}


	private static final byte[] jdoGetpara(Mensaje obj) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			return obj.para;;

		if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 15)) 
			return obj.para;;

		return (byte[])stateManager.getObjectField(obj,jdoInheritedFieldCount + 15,obj.para);
	}

	/**
	 * Gets bytes already encoded by setPara, so the state manager only ever sees the byte array,
	 * never the string.
	 */
	private static final void jdoSetpara(Mensaje obj, byte[] val) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			obj.para = val;
		else 
			stateManager.setObjectField(obj,jdoInheritedFieldCount + 15,obj.para,val);
	}


	private static final Persona jdoGetpersona(Mensaje obj) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			return obj.persona;;

		if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 16)) 
			return obj.persona;;

		return (Persona)stateManager.getObjectField(obj,jdoInheritedFieldCount + 16,obj.persona);
	}

	private static final void jdoSetpersona(Mensaje obj, Persona val) 
	{
		StateManager stateManager = obj.jdoStateManager;
		if (stateManager == null) 
			obj.persona = val;
		else 
			stateManager.setObjectField(obj,jdoInheritedFieldCount + 16,obj.persona,val);
	}


	/**
	 * String fields use getStringField rather than getObjectField, matching the
	 * providedStringField and replacingStringField callbacks used for index 17.
	 */
	private static final String jdoGettipoMensaje(Mensaje obj) 
	{
		if (obj.jdoFlags > 0) 
		{
			StateManager stateManager = obj.jdoStateManager;
			if (stateManager == null) 
				return obj.tipoMensaje;;

			if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 17)) 
				return obj.tipoMensaje;;

			return stateManager.getStringField(obj,jdoInheritedFieldCount + 17,obj.tipoMensaje);
		}
		return obj.tipoMensaje;
	}

	/**
	 * Same direct-write rule as the other flag-checking setters: READ_WRITE_OK skips the state
	 * manager entirely.
	 */
	private static final void jdoSettipoMensaje(Mensaje obj, String val) 
	{
		if (obj.jdoFlags == READ_WRITE_OK) 
		{
			obj.tipoMensaje = val;
		}
		else 
		{
			StateManager stateManager = obj.jdoStateManager;
			if (stateManager == null) 
				obj.tipoMensaje = val;
			else 
				stateManager.setStringField(obj,jdoInheritedFieldCount + 17,obj.tipoMensaje,val);
		}
	}


	/**
	 * Index 18, read through the same flag check as tipoMensaje.
	 */
	private static final String jdoGettitulo(Mensaje obj) 
	{
		if (obj.jdoFlags > 0) 
		{
			StateManager stateManager = obj.jdoStateManager;
			if (stateManager == null) 
				return obj.titulo;;

			if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 18)) 
				return obj.titulo;;

			return stateManager.getStringField(obj,jdoInheritedFieldCount + 18,obj.titulo);
		}
		return obj.titulo;
	}

	private static final void jdoSettitulo(Mensaje obj, String val) 
	{
		if (obj.jdoFlags == READ_WRITE_OK) 
		{
			obj.titulo = val;
		}
		else 
		{
			StateManager stateManager = obj.jdoStateManager;
			if (stateManager == null) 
				obj.titulo = val;
			else 
				stateManager.setStringField(obj,jdoInheritedFieldCount + 18,obj.titulo,val);
		}
	}


	/**
	 * Index 19 is the last one; the 20 in jdoGetManagedFieldCount is one past it.
	 */
	private static final boolean jdoGetvaloracion(Mensaje obj) 
	{
		if (obj.jdoFlags > 0) 
		{
			StateManager stateManager = obj.jdoStateManager;
			if (stateManager == null) 
				return obj.valoracion;;

			if (stateManager.isLoaded(obj,jdoInheritedFieldCount + 19)) 
				return obj.valoracion;;

			return stateManager.getBooleanField(obj,jdoInheritedFieldCount + 19,obj.valoracion);
		}
		return obj.valoracion;
	}

	/**
	 * Writes bypass the state manager when jdoFlags is READ_WRITE_OK; otherwise setBooleanField
	 * receives both old and new values.
	 */
	private static final void jdoSetvaloracion(Mensaje obj, boolean val) 
	{
		if (obj.jdoFlags == READ_WRITE_OK) 
		{
			obj.valoracion = val;
		}
		else 
		{
			StateManager stateManager = obj.jdoStateManager;
			if (stateManager == null) 
				obj.valoracion = val;
			else 
				stateManager.setBooleanField(obj,jdoInheritedFieldCount + 19,obj.valoracion,val);
		}
	}

}
