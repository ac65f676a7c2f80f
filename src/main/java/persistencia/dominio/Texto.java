/*
 * Persistent content record with a title, body, dates, boolean switches, a Set of comentarios and
 * links to Archivo, Persona, Publicacion and other domain objects, made PersistenceCapable for
 * JDO. Public getters and setters delegate to private static jdoGet/jdoSet accessors, which use
 * the plain fields while no StateManager is attached. Once a manager is attached, the accessors of
 * ten fields may still bypass it depending on jdoFlags. The eight fields typed as domain classes
 * or Set always go through it. The manager attaches through jdoReplaceStateManager or
 * jdoNewInstance and moves whole fields by number through jdoProvideField and jdoReplaceField.
 */
package persistencia.dominio;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Texto persistente (noticias, mensajes de pizarron, eventos de calendario): raiz de Invitacion y
 * Solicitud. comentarios es el lado inverso de Comentario.textoPadre.
 */
public class Texto implements ClaseDominio, PersistenceCapable {

	/**
	 * Field number 0. Like the other fields typed as domain classes, its accessors never look at
	 * jdoFlags.
	 */
	private Archivo archivo;
	/**
	 * Field number 1. It starts as an empty HashSet from the constructor and has no public setter,
	 * so callers change it through the set returned by getComentarios.
	 */
	private Set comentarios;
	private Comunicacion comunicacion;
	/**
	 * Field number 3, a primitive boolean exchanged with the state manager through the
	 * boolean-specific calls, as are eliminado (5) and generarAlerta (11).
	 */
	private boolean conComentarios;
	private String contenido;
	private boolean eliminado;
	private EstadoIntegracion estado;
	private EventoRepeticion eventoRepeticion;
	/**
	 * Fields 8 to 10 are Timestamps. They are exchanged as objects, but unlike the domain
	 * references their accessors test jdoFlags first.
	 */
	private Timestamp fecha;
	private Timestamp fechaEvento;
	private Timestamp fechaFinEvento;
	private boolean generarAlerta;
	/**
	 * Field number 12, assigned by the constructor and replaceable through setId.
	 */
	private Long id;
	private Integracion integracion;
	private Persona persona;
	private Publicacion publicacion;
	/**
	 * Fields 16 and 17 are Strings, as is contenido (4). All three use the string-specific state
	 * manager calls.
	 */
	private String tipoEvento;
	private String titulo;

	/**
	 * Assigns the fields directly instead of through the jdoSet accessors; with no manager
	 * attached the result is the same. Class registration and both jdoNewInstance methods call
	 * this constructor, so each of them also allocates an id and an empty set.
	 */
	public Texto() {
		this.comentarios = new HashSet();
		this.id = OidGenerator.getNewId();
	}

	public Archivo getArchivo() {
		return jdoGetarchivo(this);
	}

	public void setArchivo(Archivo archivo) {
		jdoSetarchivo(this, archivo);
	}

	/**
	 * With no manager, or once field 1 is loaded, this returns the very set held by the object, so
	 * adding to it changes comentarios in place.
	 */
	public Set getComentarios() {
		return jdoGetcomentarios(this);
	}

	public Comunicacion getComunicacion() {
		return jdoGetcomunicacion(this);
	}

	public void setComunicacion(Comunicacion comunicacion) {
		jdoSetcomunicacion(this, comunicacion);
	}

	public boolean isConComentarios() {
		return jdoGetconComentarios(this);
	}

	public void setConComentarios(boolean conComentarios) {
		jdoSetconComentarios(this, conComentarios);
	}

	public String getContenido() {
		return jdoGetcontenido(this);
	}

	public void setContenido(String contenido) {
		jdoSetcontenido(this, contenido);
	}

	public void setEliminado(boolean eliminado) {
		jdoSeteliminado(this, eliminado);
	}

	public EstadoIntegracion getEstado() {
		return jdoGetestado(this);
	}

	public void setEstado(EstadoIntegracion estado) {
		jdoSetestado(this, estado);
	}

	public EventoRepeticion getEventoRepeticion() {
		return jdoGeteventoRepeticion(this);
	}

	public void setEventoRepeticion(EventoRepeticion eventoRepeticion) {
		jdoSeteventoRepeticion(this, eventoRepeticion);
	}

	public Timestamp getFecha() {
		return jdoGetfecha(this);
	}

	public void setFecha(Timestamp fecha) {
		jdoSetfecha(this, fecha);
	}

	public Timestamp getFechaEvento() {
		return jdoGetfechaEvento(this);
	}

	public void setFechaEvento(Timestamp fechaEvento) {
		jdoSetfechaEvento(this, fechaEvento);
	}

	public Timestamp getFechaFinEvento() {
		return jdoGetfechaFinEvento(this);
	}

	public void setFechaFinEvento(Timestamp fechaFinEvento) {
		jdoSetfechaFinEvento(this, fechaFinEvento);
	}

	public boolean isGenerarAlerta() {
		return jdoGetgenerarAlerta(this);
	}

	public void setGenerarAlerta(boolean generarAlerta) {
		jdoSetgenerarAlerta(this, generarAlerta);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	/**
	 * Routes through jdoSetid. Unmanaged, it overwrites the id the constructor drew; managed, it
	 * goes to the state manager unless jdoFlags equals READ_WRITE_OK.
	 */
	public void setId(Long id) {
		jdoSetid(this, id);
	}

	public void setIntegracion(Integracion integracion) {
		jdoSetintegracion(this, integracion);
	}

	public Persona getPersona() {
		return jdoGetpersona(this);
	}

	public void setPersona(Persona persona) {
		jdoSetpersona(this, persona);
	}

	public Publicacion getPublicacion() {
		return jdoGetpublicacion(this);
	}

	public void setPublicacion(Publicacion publicacion) {
		jdoSetpublicacion(this, publicacion);
	}

	public String getTipoEvento() {
		return jdoGettipoEvento(this);
	}

	public void setTipoEvento(String tipoEvento) {
		jdoSettipoEvento(this, tipoEvento);
	}

	public String getTitulo() {
		return jdoGettitulo(this);
	}

	public void setTitulo(String titulo) {
		jdoSettitulo(this, titulo);
	}

	/*
	 * Soporte de persistencia JDO: los numeros de campo son las posiciones en jdoFieldNames
	 * (orden alfabetico), desplazadas en jdoInheritedFieldCount.
	 */
	private static final String[] jdoFieldNames = new String[] {"archivo", "comentarios", "comunicacion", "conComentarios", "contenido", "eliminado", "estado", "eventoRepeticion", "fecha", "fechaEvento", "fechaFinEvento", "generarAlerta", "id", "integracion", "persona", "publicacion", "tipoEvento", "titulo"};
	/**
	 * Parallel to the names. Boolean.TYPE marks the three primitive booleans, and any type missing
	 * at class load raises NoClassDefFoundError through sunjdo$classForName$.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("persistencia.dominio.Archivo"),
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("persistencia.dominio.Comunicacion"),
		Boolean.TYPE,
		sunjdo$classForName$("java.lang.String"),
		Boolean.TYPE,
		sunjdo$classForName$("persistencia.dominio.EstadoIntegracion"),
		sunjdo$classForName$("persistencia.dominio.EventoRepeticion"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.sql.Timestamp"),
		Boolean.TYPE,
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("persistencia.dominio.Integracion"),
		sunjdo$classForName$("persistencia.dominio.Persona"),
		sunjdo$classForName$("persistencia.dominio.Publicacion"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String")
	};
	/**
	 * Flag bytes in field order. The positions holding the lower value are exactly the ten fields
	 * whose accessors test jdoFlags, so a new field needs its entry here and its accessor style
	 * chosen together.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {26, 26, 26, 21, 21, 21, 26, 26, 21, 21, 21, 21, 21, 26, 26, 26, 21, 21};
	/**
	 * No persistence-capable superclass is registered, consistent with jdoInheritedFieldCount
	 * being 0 below.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Registration at class load builds one Texto, which draws an id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Texto"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new Texto());
	}

	/**
	 * Null until a manager attaches. While it is null, every jdoIs query is false and the identity
	 * lookups return null.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * State cached from the manager. Only the accessors of the ten flag-checking fields consult
	 * it.
	 */
	protected transient byte jdoFlags;

	/**
	 * Unchecked wrapper around Class.forName, so it can run inside the static field initializers.
	 */
	protected static final Class sunjdo$classForName$(String clsName) {
		try {
			return java.lang.Class.forName(clsName);
		}
		catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * Pulls fresh flags from the manager. While unmanaged it does nothing and leaves jdoFlags as
	 * it is.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}
	public final boolean jdoIsPersistent() {
		if (jdoStateManager != null) {
			return jdoStateManager.isPersistent(this);
		}
		return false;
	}
	public final boolean jdoIsTransactional() {
		if (jdoStateManager != null) {
			return jdoStateManager.isTransactional(this);
		}
		return false;
	}
	public final boolean jdoIsNew() {
		if (jdoStateManager != null) {
			return jdoStateManager.isNew(this);
		}
		return false;
	}
	public final boolean jdoIsDeleted() {
		if (jdoStateManager != null) {
			return jdoStateManager.isDeleted(this);
		}
		return false;
	}
	public final boolean jdoIsDirty() {
		if (jdoStateManager != null) {
			return jdoStateManager.isDirty(this);
		}
		return false;
	}
	/**
	 * Marks a field as changed by name. It is ignored while unmanaged, and the name is passed on
	 * without any check here.
	 */
	public final void jdoMakeDirty(String fieldName) {
		if (jdoStateManager != null) {
			jdoStateManager.makeDirty(this, fieldName);
		}
	}
	protected final void jdoPreSerialize() {
		if (jdoStateManager != null) {
			jdoStateManager.preSerialize(this);
		}
	}
	public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
		if (jdoStateManager != null) {
			return jdoStateManager.getPersistenceManager(this);
		}
		return null;
	}
	public final Object jdoGetObjectId() {
		if (jdoStateManager != null) {
			return jdoStateManager.getObjectId(this);
		}
		return null;
	}
	public final Object jdoGetTransactionalObjectId() {
		if (jdoStateManager != null) {
			return jdoStateManager.getTransactionalObjectId(this);
		}
		return null;
	}
	/**
	 * Synchronized check-then-set. A present manager decides its own replacement. A first manager
	 * must pass JDOImplHelper authorization and sets LOAD_REQUIRED, after which reads such as
	 * getTitulo no longer take the direct jdoFlags path.
	 */
	public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm) {
		if (jdoStateManager != null) {
			jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
		} else {
			JDOImplHelper.checkAuthorizedStateManager(sm);
			jdoStateManager = sm;
			jdoFlags = LOAD_REQUIRED;
		}
	}
	/**
	 * A null array is rejected before any field. Otherwise numbers are handled in order, so an
	 * invalid one throws after the earlier fields were already provided.
	 */
	public final void jdoProvideFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoProvideField(fieldNumbers[i]);
		}
	}
	/**
	 * Same order and failure behaviour as jdoProvideFields, but each number overwrites a field
	 * with the manager's value.
	 */
	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoReplaceField(fieldNumbers[i]);
		}
	}

	/**
	 * Declared after the static block, which is harmless here. As a compile-time constant it is
	 * inlined, so it reads 0 even during registration.
	 */
	private static final int jdoInheritedFieldCount = 0;

	/**
	 * 18 managed fields, equal to the length of jdoFieldNames; both must be updated together.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 18;
	}

	/**
	 * Goes through the public constructor, so the new instance already holds its own id and an
	 * empty comentarios set before the manager replaces any field. Flags and manager are set
	 * without the authorization check.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Texto result = new Texto();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	/**
	 * jdoCopyKeyFieldsFromObjectId is empty, so the oid leaves the instance unchanged.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		Texto result = new Texto();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Dispatches on field number and hands the current value to the manager with a type-specific
	 * call: boolean for 3, 5 and 11, String for 4, 16 and 17, object for the rest. For example, f
	 * = 8 passes fecha through providedObjectField. An f outside 0 to 17 throws
	 * IllegalArgumentException.
	 */
	public void jdoProvideField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // archivo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.archivo);
				return;
			}
			case 1: { // comentarios
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.comentarios);
				return;
			}
			case 2: { // comunicacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.comunicacion);
				return;
			}
			case 3: { // conComentarios
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.conComentarios);
				return;
			}
			case 4: { // contenido
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.contenido);
				return;
			}
			case 5: { // eliminado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.eliminado);
				return;
			}
			case 6: { // estado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.estado);
				return;
			}
			case 7: { // eventoRepeticion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.eventoRepeticion);
				return;
			}
			case 8: { // fecha
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fecha);
				return;
			}
			case 9: { // fechaEvento
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaEvento);
				return;
			}
			case 10: { // fechaFinEvento
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaFinEvento);
				return;
			}
			case 11: { // generarAlerta
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.generarAlerta);
				return;
			}
			case 12: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 13: { // integracion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.integracion);
				return;
			}
			case 14: { // persona
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.persona);
				return;
			}
			case 15: { // publicacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.publicacion);
				return;
			}
			case 16: { // tipoEvento
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.tipoEvento);
				return;
			}
			case 17: { // titulo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.titulo);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Mirror of jdoProvideField: writes the manager's value straight into the field without any
	 * jdoSet accessor. Object values are cast, so a wrong type raises ClassCastException, for
	 * instance a non-Set returned for field 1.
	 */
	public void jdoReplaceField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // archivo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.archivo = (Archivo)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // comentarios
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.comentarios = (Set)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // comunicacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.comunicacion = (Comunicacion)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // conComentarios
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.conComentarios = sm.replacingBooleanField(this, f);
				return;
			}
			case 4: { // contenido
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.contenido = sm.replacingStringField(this, f);
				return;
			}
			case 5: { // eliminado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.eliminado = sm.replacingBooleanField(this, f);
				return;
			}
			case 6: { // estado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.estado = (EstadoIntegracion)sm.replacingObjectField(this, f);
				return;
			}
			case 7: { // eventoRepeticion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.eventoRepeticion = (EventoRepeticion)sm.replacingObjectField(this, f);
				return;
			}
			case 8: { // fecha
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fecha = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 9: { // fechaEvento
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaEvento = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 10: { // fechaFinEvento
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaFinEvento = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 11: { // generarAlerta
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.generarAlerta = sm.replacingBooleanField(this, f);
				return;
			}
			case 12: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 13: { // integracion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.integracion = (Integracion)sm.replacingObjectField(this, f);
				return;
			}
			case 14: { // persona
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.persona = (Persona)sm.replacingObjectField(this, f);
				return;
			}
			case 15: { // publicacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.publicacion = (Publicacion)sm.replacingObjectField(this, f);
				return;
			}
			case 16: { // tipoEvento
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipoEvento = sm.replacingStringField(this, f);
				return;
			}
			case 17: { // titulo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.titulo = sm.replacingStringField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies one field from obj by assignment. comentarios and the other references become shared
	 * between the two objects rather than duplicated. An invalid number reports arg2 even when obj
	 * is null.
	 */
	protected final void jdoCopyField(Texto obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // archivo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.archivo = obj.archivo;
				return;
			}
			case 1: { // comentarios
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.comentarios = obj.comentarios;
				return;
			}
			case 2: { // comunicacion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.comunicacion = obj.comunicacion;
				return;
			}
			case 3: { // conComentarios
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.conComentarios = obj.conComentarios;
				return;
			}
			case 4: { // contenido
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.contenido = obj.contenido;
				return;
			}
			case 5: { // eliminado
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.eliminado = obj.eliminado;
				return;
			}
			case 6: { // estado
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.estado = obj.estado;
				return;
			}
			case 7: { // eventoRepeticion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.eventoRepeticion = obj.eventoRepeticion;
				return;
			}
			case 8: { // fecha
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fecha = obj.fecha;
				return;
			}
			case 9: { // fechaEvento
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaEvento = obj.fechaEvento;
				return;
			}
			case 10: { // fechaFinEvento
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaFinEvento = obj.fechaFinEvento;
				return;
			}
			case 11: { // generarAlerta
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.generarAlerta = obj.generarAlerta;
				return;
			}
			case 12: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 13: { // integracion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.integracion = obj.integracion;
				return;
			}
			case 14: { // persona
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.persona = obj.persona;
				return;
			}
			case 15: { // publicacion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.publicacion = obj.publicacion;
				return;
			}
			case 16: { // tipoEvento
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoEvento = obj.tipoEvento;
				return;
			}
			case 17: { // titulo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.titulo = obj.titulo;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * The checks run in order, before any copy: own manager, type of obj, the array, then a
	 * matching manager. Each number is then applied through jdoCopyField, stopping at the first
	 * invalid one.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof Texto)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		Texto other = (Texto) obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}

	// Datastore identity: the id field is an ordinary managed field, so there are no key fields
	// to copy and no object-id class of its own.
	protected void jdoCopyKeyFieldsFromObjectId(Object obj) {
	}
	public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fc, Object oid) {
	}
	public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fs, Object oid) {
	}
	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	}
	public Object jdoNewObjectIdInstance() {
		return null;
	}
	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}

	/**
	 * Reference-getter pattern used by the domain-class fields. It returns the field when
	 * unmanaged or loaded; otherwise it returns what the manager supplies, passing the current
	 * field as the default.
	 */
	private static final Archivo jdoGetarchivo(Texto pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.archivo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.archivo;
		}
		return (Archivo)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.archivo);
	}
	/**
	 * Managed writes leave the field untouched here; the manager receives the old and the new
	 * value.
	 */
	private static final void jdoSetarchivo(Texto pc, Archivo val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.archivo = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.archivo, val);
	}

	/**
	 * When the manager must load field 1, the set it returns is handed to the caller without being
	 * stored into comentarios by this method.
	 */
	private static final Set jdoGetcomentarios(Texto pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.comentarios;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.comentarios;
		}
		return (Set)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.comentarios);
	}
	private static final void jdoSetcomentarios(Texto pc, Set val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.comentarios = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.comentarios, val);
	}

	private static final Comunicacion jdoGetcomunicacion(Texto pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.comunicacion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.comunicacion;
		}
		return (Comunicacion)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.comunicacion);
	}
	private static final void jdoSetcomunicacion(Texto pc, Comunicacion val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.comunicacion = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.comunicacion, val);
	}

	/**
	 * Flag-checked pattern. At or below READ_WRITE_OK the field is read directly even with a
	 * manager attached. LOAD_REQUIRED falls through to isLoaded and then getBooleanField.
	 */
	private static final boolean jdoGetconComentarios(Texto pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.conComentarios;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.conComentarios;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.conComentarios;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 3, pc.conComentarios);
	}
	/**
	 * A direct store needs jdoFlags equal to READ_WRITE_OK. A lower flag value, which allows
	 * direct reads, still routes the write through setBooleanField.
	 */
	private static final void jdoSetconComentarios(Texto pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.conComentarios = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.conComentarios = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 3, pc.conComentarios, val);
	}

	/**
	 * Same flag-checked read as conComentarios, using getStringField when the manager must supply
	 * field 4.
	 */
	private static final String jdoGetcontenido(Texto pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.contenido;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.contenido;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.contenido;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 4, pc.contenido);
	}
	/**
	 * Used by setContenido. Unmanaged, or with READ_WRITE_OK, the new string replaces the field at
	 * once; otherwise setStringField receives the old and new strings.
	 */
	private static final void jdoSetcontenido(Texto pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.contenido = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.contenido = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 4, pc.contenido, val);
	}

	private static final boolean jdoGeteliminado(Texto pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.eliminado;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.eliminado;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.eliminado;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 5, pc.eliminado);
	}
	/**
	 * Used by setEliminado, with the same flag test at field number 5.
	 */
	private static final void jdoSeteliminado(Texto pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.eliminado = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.eliminado = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 5, pc.eliminado, val);
	}

	/**
	 * Field 6 gets no jdoFlags shortcut, so every managed read first asks isLoaded.
	 */
	private static final EstadoIntegracion jdoGetestado(Texto pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.estado;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 6)) {
			return pc.estado;
		}
		return (EstadoIntegracion)sm.getObjectField(pc, jdoInheritedFieldCount + 6, pc.estado);
	}
	/**
	 * Used by setEstado; when managed, it always delegates to setObjectField.
	 */
	private static final void jdoSetestado(Texto pc, EstadoIntegracion val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.estado = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 6, pc.estado, val);
	}

	/**
	 * Same reference pattern at field number 7.
	 */
	private static final EventoRepeticion jdoGeteventoRepeticion(Texto pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.eventoRepeticion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 7)) {
			return pc.eventoRepeticion;
		}
		return (EventoRepeticion)sm.getObjectField(pc, jdoInheritedFieldCount + 7, pc.eventoRepeticion);
	}
	private static final void jdoSeteventoRepeticion(Texto pc, EventoRepeticion val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.eventoRepeticion = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 7, pc.eventoRepeticion, val);
	}

	/**
	 * Timestamp fields take the flag shortcut yet still travel as objects, here through
	 * getObjectField with a cast for field 8.
	 */
	private static final Timestamp jdoGetfecha(Texto pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fecha;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fecha;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 8)) {
			return pc.fecha;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 8, pc.fecha);
	}
	/**
	 * When written directly, the field holds the caller's Timestamp instance itself, so later
	 * changes to that instance show through getFecha.
	 */
	private static final void jdoSetfecha(Texto pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fecha = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fecha = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 8, pc.fecha, val);
	}

	/**
	 * Field 9, read like fecha.
	 */
	private static final Timestamp jdoGetfechaEvento(Texto pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaEvento;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaEvento;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 9)) {
			return pc.fechaEvento;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 9, pc.fechaEvento);
	}
	/**
	 * Field 9, written like fecha.
	 */
	private static final void jdoSetfechaEvento(Texto pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaEvento = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaEvento = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 9, pc.fechaEvento, val);
	}

	/**
	 * Field 10, the last of the three Timestamps, read with the same flag shortcut.
	 */
	private static final Timestamp jdoGetfechaFinEvento(Texto pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaFinEvento;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaFinEvento;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 10)) {
			return pc.fechaFinEvento;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 10, pc.fechaFinEvento);
	}
	/**
	 * Field 10, written with the same strict READ_WRITE_OK test.
	 */
	private static final void jdoSetfechaFinEvento(Texto pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaFinEvento = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaFinEvento = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 10, pc.fechaFinEvento, val);
	}

	/**
	 * Boolean field 11, read through getBooleanField when the manager must supply it.
	 */
	private static final boolean jdoGetgenerarAlerta(Texto pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.generarAlerta;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.generarAlerta;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 11)) {
			return pc.generarAlerta;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 11, pc.generarAlerta);
	}
	/**
	 * Boolean field 11; a managed write goes to setBooleanField with the old and new values.
	 */
	private static final void jdoSetgenerarAlerta(Texto pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.generarAlerta = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.generarAlerta = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 11, pc.generarAlerta, val);
	}

	/**
	 * Returns the constructor-assigned id directly while the flags permit. For example, after
	 * jdoReplaceStateManager sets LOAD_REQUIRED, an unloaded id is fetched through getObjectField
	 * at field 12.
	 */
	private static final Long jdoGetid(Texto pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 12)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 12, pc.id);
	}
	/**
	 * Used by setId and passes the old and new id to the manager for field 12 when a manager is
	 * attached and jdoFlags is not READ_WRITE_OK.
	 */
	private static final void jdoSetid(Texto pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 12, pc.id, val);
	}

	private static final Integracion jdoGetintegracion(Texto pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.integracion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 13)) {
			return pc.integracion;
		}
		return (Integracion)sm.getObjectField(pc, jdoInheritedFieldCount + 13, pc.integracion);
	}
	/**
	 * Used by setIntegracion. It delegates to setObjectField at field 13 whenever a manager is
	 * attached.
	 */
	private static final void jdoSetintegracion(Texto pc, Integracion val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.integracion = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 13, pc.integracion, val);
	}

	/**
	 * Field 14, reference pattern without any jdoFlags test.
	 */
	private static final Persona jdoGetpersona(Texto pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.persona;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 14)) {
			return pc.persona;
		}
		return (Persona)sm.getObjectField(pc, jdoInheritedFieldCount + 14, pc.persona);
	}
	/**
	 * Field 14; a managed write does not assign persona here.
	 */
	private static final void jdoSetpersona(Texto pc, Persona val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.persona = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 14, pc.persona, val);
	}

	/**
	 * Field 15, reference pattern without any jdoFlags test.
	 */
	private static final Publicacion jdoGetpublicacion(Texto pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.publicacion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 15)) {
			return pc.publicacion;
		}
		return (Publicacion)sm.getObjectField(pc, jdoInheritedFieldCount + 15, pc.publicacion);
	}
	/**
	 * Field 15; a managed write does not assign publicacion here.
	 */
	private static final void jdoSetpublicacion(Texto pc, Publicacion val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.publicacion = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 15, pc.publicacion, val);
	}

	/**
	 * String field 16, read through getStringField when the manager must supply it.
	 */
	private static final String jdoGettipoEvento(Texto pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.tipoEvento;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipoEvento;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 16)) {
			return pc.tipoEvento;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 16, pc.tipoEvento);
	}
	/**
	 * String field 16, written with the strict READ_WRITE_OK test.
	 */
	private static final void jdoSettipoEvento(Texto pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.tipoEvento = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipoEvento = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 16, pc.tipoEvento, val);
	}

	/**
	 * Field 17, the last number, equal to jdoGetManagedFieldCount() minus 1.
	 */
	private static final String jdoGettitulo(Texto pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.titulo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.titulo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 17)) {
			return pc.titulo;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 17, pc.titulo);
	}
	/**
	 * String field 17; a managed write with flags other than READ_WRITE_OK goes to setStringField.
	 */
	private static final void jdoSettitulo(Texto pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.titulo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.titulo = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 17, pc.titulo, val);
	}

}
