/*
 * Holds a file entry's persistent state as a JDO persistence-capable class: names, path, size,
 * description, download count, two Boolean flags, a timestamp, author, folder, and three sets of
 * related records. Public accessors delegate to static jdoGet/jdoSet helpers, which use the field
 * directly while no state manager is attached and otherwise route through that manager. The
 * manager reaches fields by number through jdoProvideField, jdoReplaceField and jdoCopyField,
 * numbered 0 to 15 in the alphabetical order of jdoFieldNames. Each construction starts the three
 * sets empty and draws an id from OidGenerator.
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
 * Archivo subido a una carpeta (Carpeta.archivos). archivosVersionados, aulasAsociadasAlMaterial y
 * personasCompartidas son los lados inversos de ArchivoVersionado.archivo,
 * ArchivoCompartidoAula.archivo y PersonaArchivoCompartida.archivo.
 */
public class Archivo implements ClaseDominio, PersistenceCapable {

	/**
	 * The three Set fields have getters but no public setters, so callers change them through the
	 * returned set. On a managed instance whose set is not loaded, the getter returns whatever set
	 * the state manager supplies.
	 */
	private Set archivosVersionados;
	private Set aulasAsociadasAlMaterial;
	private Persona autor;
	private Integer cantidadDownloads;
	private Carpeta carpeta;
	private Boolean compartido;
	private String descripcion;
	private Boolean escaneadoOk;
	private Timestamp fechaUp;
	private Long id;
	private String nombre;
	private String nombreReal;
	private String path;
	private Set personasCompartidas;
	private Float tamanio;
	private String tiempoEstimado;

	/**
	 * The sets start as empty HashSets, so the getters on a fresh instance return an empty set
	 * rather than null. id is assigned without jdoSetid; with no manager attached yet, jdoSetid
	 * would also store it directly. Before OidGenerator.init has run, the id is null.
	 */
	public Archivo() {
		this.archivosVersionados = new HashSet();
		this.aulasAsociadasAlMaterial = new HashSet();
		this.personasCompartidas = new HashSet();
		this.id = OidGenerator.getNewId();
	}

	public Set getArchivosVersionados() {
		return jdoGetarchivosVersionados(this);
	}

	public Set getAulasAsociadasAlMaterial() {
		return jdoGetaulasAsociadasAlMaterial(this);
	}

	/**
	 * autor's accessors have no jdoFlags shortcut, so with a manager attached every read checks
	 * isLoaded and every write goes through the manager.
	 */
	public Persona getAutor() {
		return jdoGetautor(this);
	}

	public void setAutor(Persona autor) {
		jdoSetautor(this, autor);
	}

	public Integer getCantidadDownloads() {
		return jdoGetcantidadDownloads(this);
	}

	public void setCantidadDownloads(Integer cantidadDownloads) {
		jdoSetcantidadDownloads(this, cantidadDownloads);
	}

	public Carpeta getCarpeta() {
		return jdoGetcarpeta(this);
	}

	public void setCarpeta(Carpeta carpeta) {
		jdoSetcarpeta(this, carpeta);
	}

	public Boolean getCompartido() {
		return jdoGetcompartido(this);
	}

	public void setCompartido(Boolean compartido) {
		jdoSetcompartido(this, compartido);
	}

	public String getDescripcion() {
		return jdoGetdescripcion(this);
	}

	public void setDescripcion(String descripcion) {
		jdoSetdescripcion(this, descripcion);
	}

	public Boolean getEscaneadoOk() {
		return jdoGetescaneadoOk(this);
	}

	public void setEscaneadoOk(Boolean escaneadoOk) {
		jdoSetescaneadoOk(this, escaneadoOk);
	}

	public Timestamp getFechaUp() {
		return jdoGetfechaUp(this);
	}

	public void setFechaUp(Timestamp fechaUp) {
		jdoSetfechaUp(this, fechaUp);
	}

	/**
	 * Returns the id drawn in the constructor unless the state manager has since replaced field 9.
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	public String getNombre() {
		return jdoGetnombre(this);
	}

	public void setNombre(String nombre) {
		jdoSetnombre(this, nombre);
	}

	public String getNombreReal() {
		return jdoGetnombreReal(this);
	}

	public void setNombreReal(String nombreReal) {
		jdoSetnombreReal(this, nombreReal);
	}

	public String getPath() {
		return jdoGetpath(this);
	}

	public void setPath(String path) {
		jdoSetpath(this, path);
	}

	public Set getPersonasCompartidas() {
		return jdoGetpersonasCompartidas(this);
	}

	public Float getTamanio() {
		return jdoGettamanio(this);
	}

	public void setTamanio(Float tamanio) {
		jdoSettamanio(this, tamanio);
	}

	public String getTiempoEstimado() {
		return jdoGettiempoEstimado(this);
	}

	public void setTiempoEstimado(String tiempoEstimado) {
		jdoSettiempoEstimado(this, tiempoEstimado);
	}

	/**
	 * Cantidad de versiones anteriores guardadas del archivo.
	 */
	public int getCantidadArchivosVersionados() {
		// Uses the same mediated read as getArchivosVersionados, so on a managed instance whose
		// set is not loaded, the manager supplies the set before it is counted. A fresh unmanaged
		// instance counts the constructor's empty HashSet and returns 0.
		return jdoGetarchivosVersionados(this).size();
	}

	/*
	 * Soporte de persistencia JDO: los numeros de campo son las posiciones en jdoFieldNames
	 * (orden alfabetico), desplazadas en jdoInheritedFieldCount.
	 */
	private static final String[] jdoFieldNames = new String[] {"archivosVersionados", "aulasAsociadasAlMaterial", "autor", "cantidadDownloads", "carpeta", "compartido", "descripcion", "escaneadoOk", "fechaUp", "id", "nombre", "nombreReal", "path", "personasCompartidas", "tamanio", "tiempoEstimado"};
	/**
	 * Each entry is the type of the field at the same position in jdoFieldNames. For example,
	 * position 9 is id, a Long, and position 14 is tamanio, a Float.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("persistencia.dominio.Persona"),
		sunjdo$classForName$("java.lang.Integer"),
		sunjdo$classForName$("persistencia.dominio.Carpeta"),
		sunjdo$classForName$("java.lang.Boolean"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.Boolean"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("java.lang.Float"),
		sunjdo$classForName$("java.lang.String")
	};
	/**
	 * 26 marks the three sets, autor and carpeta (positions 0, 1, 2, 4 and 13), and 21 marks the
	 * rest. Those same five fields are the ones whose accessors below skip the jdoFlags test.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {26, 26, 26, 21, 26, 21, 21, 21, 21, 21, 21, 21, 21, 26, 21, 21};
	/**
	 * With no persistence-capable superclass passed, no field numbers are inherited, which matches
	 * jdoInheritedFieldCount being 0.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Registration at class load builds one Archivo, which draws an id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Archivo"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new Archivo());
	}

	/**
	 * Both fields are transient, so Java serialization skips them, and a deserialized copy starts
	 * with no state manager and jdoFlags 0, which lets the accessors use the fields directly.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so the method can be used
	 * in the static field initializers above, which cannot throw checked exceptions.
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
	 * jdoFlags is taken from the manager. With no manager attached, the flags keep their current
	 * value.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}
	/**
	 * Each status query returns false, and each lookup further down returns null, when no state
	 * manager is attached; otherwise the manager answers.
	 */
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
	 * An attached manager decides its own replacement through replacingStateManager. For a first
	 * manager, JDOImplHelper checks authorization before it is set, and jdoFlags becomes
	 * LOAD_REQUIRED, so the jdoFlags shortcut in the accessors no longer applies.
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
	 * A null array is rejected before any field is touched, and an empty array does nothing;
	 * jdoReplaceFields follows the same rules.
	 */
	public final void jdoProvideFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoProvideField(fieldNumbers[i]);
		}
	}
	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoReplaceField(fieldNumbers[i]);
		}
	}

	/**
	 * A compile-time constant, so it is inlined wherever it is used, including the static block
	 * above its declaration; its late position never leaves it unset.
	 */
	private static final int jdoInheritedFieldCount = 0;

	/**
	 * 16 must equal the length of jdoFieldNames. Adding a persistent field means growing all three
	 * arrays, this count, and every switch together.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 16;
	}

	/**
	 * Built through the public constructor, so each instance made here also gets three fresh empty
	 * sets and draws an id from OidGenerator. The flags and manager are then set directly, without
	 * jdoReplaceStateManager's authorization check.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Archivo result = new Archivo();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		Archivo result = new Archivo();
		// The copy from the object id does nothing for this class.
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * The local index is f minus jdoInheritedFieldCount, which is 0, so jdoProvideField(9) hands
	 * over id and jdoProvideField(16) throws IllegalArgumentException. Every valid case throws
	 * IllegalStateException when no state manager is attached.
	 */
	public void jdoProvideField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // archivosVersionados
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.archivosVersionados);
				return;
			}
			case 1: { // aulasAsociadasAlMaterial
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.aulasAsociadasAlMaterial);
				return;
			}
			case 2: { // autor
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.autor);
				return;
			}
			case 3: { // cantidadDownloads
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.cantidadDownloads);
				return;
			}
			case 4: { // carpeta
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.carpeta);
				return;
			}
			case 5: { // compartido
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.compartido);
				return;
			}
			case 6: { // descripcion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// The five String fields use the string callback, and every other type, sets and
				// references included, uses the object callback.
				sm.providedStringField(this, f, this.descripcion);
				return;
			}
			case 7: { // escaneadoOk
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.escaneadoOk);
				return;
			}
			case 8: { // fechaUp
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaUp);
				return;
			}
			case 9: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 10: { // nombre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.nombre);
				return;
			}
			case 11: { // nombreReal
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.nombreReal);
				return;
			}
			case 12: { // path
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.path);
				return;
			}
			case 13: { // personasCompartidas
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.personasCompartidas);
				return;
			}
			case 14: { // tamanio
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.tamanio);
				return;
			}
			case 15: { // tiempoEstimado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.tiempoEstimado);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Mirror of jdoProvideField: the manager supplies each value, which is cast to the field's
	 * declared type, so a value of the wrong type fails with ClassCastException.
	 */
	public void jdoReplaceField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // archivosVersionados
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.archivosVersionados = (Set)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // aulasAsociadasAlMaterial
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.aulasAsociadasAlMaterial = (Set)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // autor
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.autor = (Persona)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // cantidadDownloads
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.cantidadDownloads = (Integer)sm.replacingObjectField(this, f);
				return;
			}
			case 4: { // carpeta
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.carpeta = (Carpeta)sm.replacingObjectField(this, f);
				return;
			}
			case 5: { // compartido
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.compartido = (Boolean)sm.replacingObjectField(this, f);
				return;
			}
			case 6: { // descripcion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.descripcion = sm.replacingStringField(this, f);
				return;
			}
			case 7: { // escaneadoOk
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.escaneadoOk = (Boolean)sm.replacingObjectField(this, f);
				return;
			}
			case 8: { // fechaUp
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaUp = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 9: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// Replacing field 9 overwrites the id drawn by the constructor with whatever the
				// manager supplies.
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 10: { // nombre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.nombre = sm.replacingStringField(this, f);
				return;
			}
			case 11: { // nombreReal
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.nombreReal = sm.replacingStringField(this, f);
				return;
			}
			case 12: { // path
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.path = sm.replacingStringField(this, f);
				return;
			}
			case 13: { // personasCompartidas
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.personasCompartidas = (Set)sm.replacingObjectField(this, f);
				return;
			}
			case 14: { // tamanio
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tamanio = (Float)sm.replacingObjectField(this, f);
				return;
			}
			case 15: { // tiempoEstimado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tiempoEstimado = sm.replacingStringField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies references, not contents: after field 0 is copied, both instances hold the same
	 * archivosVersionados set, so an element added through one shows in the other.
	 */
	protected final void jdoCopyField(Archivo obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // archivosVersionados
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.archivosVersionados = obj.archivosVersionados;
				return;
			}
			case 1: { // aulasAsociadasAlMaterial
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.aulasAsociadasAlMaterial = obj.aulasAsociadasAlMaterial;
				return;
			}
			case 2: { // autor
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.autor = obj.autor;
				return;
			}
			case 3: { // cantidadDownloads
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.cantidadDownloads = obj.cantidadDownloads;
				return;
			}
			case 4: { // carpeta
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.carpeta = obj.carpeta;
				return;
			}
			case 5: { // compartido
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.compartido = obj.compartido;
				return;
			}
			case 6: { // descripcion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.descripcion = obj.descripcion;
				return;
			}
			case 7: { // escaneadoOk
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.escaneadoOk = obj.escaneadoOk;
				return;
			}
			case 8: { // fechaUp
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaUp = obj.fechaUp;
				return;
			}
			case 9: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 10: { // nombre
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.nombre = obj.nombre;
				return;
			}
			case 11: { // nombreReal
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.nombreReal = obj.nombreReal;
				return;
			}
			case 12: { // path
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.path = obj.path;
				return;
			}
			case 13: { // personasCompartidas
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.personasCompartidas = obj.personasCompartidas;
				return;
			}
			case 14: { // tamanio
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tamanio = obj.tamanio;
				return;
			}
			case 15: { // tiempoEstimado
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tiempoEstimado = obj.tiempoEstimado;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Both instances must share this same state manager, and all checks run before copying starts.
	 * An invalid number part way through the array still leaves the fields before it copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof Archivo)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		Archivo other = (Archivo) obj;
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
	 * The set fields have no jdoFlags test. With a manager attached, the stored set is returned
	 * only if the manager reports it loaded; otherwise the manager supplies it.
	 */
	private static final Set jdoGetarchivosVersionados(Archivo pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.archivosVersionados;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.archivosVersionados;
		}
		return (Set)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.archivosVersionados);
	}
	private static final void jdoSetarchivosVersionados(Archivo pc, Set val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.archivosVersionados = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.archivosVersionados, val);
	}

	private static final Set jdoGetaulasAsociadasAlMaterial(Archivo pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.aulasAsociadasAlMaterial;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.aulasAsociadasAlMaterial;
		}
		return (Set)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.aulasAsociadasAlMaterial);
	}
	private static final void jdoSetaulasAsociadasAlMaterial(Archivo pc, Set val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.aulasAsociadasAlMaterial = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.aulasAsociadasAlMaterial, val);
	}

	private static final Persona jdoGetautor(Archivo pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.autor;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.autor;
		}
		return (Persona)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.autor);
	}
	private static final void jdoSetautor(Archivo pc, Persona val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.autor = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.autor, val);
	}

	/**
	 * For a field flagged 21, such as field 3, the read takes the field directly when jdoFlags is
	 * not above READ_WRITE_OK, when no manager is attached, or when field 3 is already loaded;
	 * only otherwise does the manager supply the value.
	 */
	private static final Integer jdoGetcantidadDownloads(Archivo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.cantidadDownloads;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.cantidadDownloads;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.cantidadDownloads;
		}
		return (Integer)sm.getObjectField(pc, jdoInheritedFieldCount + 3, pc.cantidadDownloads);
	}
	/**
	 * The write is direct only when jdoFlags equals exactly READ_WRITE_OK or no manager is
	 * attached. A flag value that allows a direct read, but not exactly READ_WRITE_OK, still sends
	 * the write to the manager with the old and new values.
	 */
	private static final void jdoSetcantidadDownloads(Archivo pc, Integer val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.cantidadDownloads = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.cantidadDownloads = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 3, pc.cantidadDownloads, val);
	}

	/**
	 * carpeta follows the same pattern as autor: no jdoFlags shortcut, and the manager mediates
	 * whenever it is attached.
	 */
	private static final Carpeta jdoGetcarpeta(Archivo pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.carpeta;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.carpeta;
		}
		return (Carpeta)sm.getObjectField(pc, jdoInheritedFieldCount + 4, pc.carpeta);
	}
	private static final void jdoSetcarpeta(Archivo pc, Carpeta val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.carpeta = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 4, pc.carpeta, val);
	}

	private static final Boolean jdoGetcompartido(Archivo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.compartido;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.compartido;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.compartido;
		}
		return (Boolean)sm.getObjectField(pc, jdoInheritedFieldCount + 5, pc.compartido);
	}
	private static final void jdoSetcompartido(Archivo pc, Boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.compartido = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.compartido = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 5, pc.compartido, val);
	}

	private static final String jdoGetdescripcion(Archivo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.descripcion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.descripcion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 6)) {
			return pc.descripcion;
		}
		// When the manager must supply descripcion, it is asked through getStringField rather than
		// getObjectField, matching the string callbacks used for field 6 elsewhere.
		return sm.getStringField(pc, jdoInheritedFieldCount + 6, pc.descripcion);
	}
	private static final void jdoSetdescripcion(Archivo pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.descripcion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.descripcion = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 6, pc.descripcion, val);
	}

	private static final Boolean jdoGetescaneadoOk(Archivo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.escaneadoOk;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.escaneadoOk;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 7)) {
			return pc.escaneadoOk;
		}
		return (Boolean)sm.getObjectField(pc, jdoInheritedFieldCount + 7, pc.escaneadoOk);
	}
	private static final void jdoSetescaneadoOk(Archivo pc, Boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.escaneadoOk = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.escaneadoOk = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 7, pc.escaneadoOk, val);
	}

	private static final Timestamp jdoGetfechaUp(Archivo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaUp;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaUp;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 8)) {
			return pc.fechaUp;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 8, pc.fechaUp);
	}
	private static final void jdoSetfechaUp(Archivo pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaUp = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaUp = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 8, pc.fechaUp, val);
	}

	/**
	 * Field 9 follows the same rules as the other fields flagged 21, so a managed instance whose
	 * id is not loaded gets it from the manager.
	 */
	private static final Long jdoGetid(Archivo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 9)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 9, pc.id);
	}
	/**
	 * The constructor assigns id directly, so this setter only matters if code elsewhere in the
	 * class calls it on an instance that may already have a manager.
	 */
	private static final void jdoSetid(Archivo pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 9, pc.id, val);
	}

	private static final String jdoGetnombre(Archivo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.nombre;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.nombre;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 10)) {
			return pc.nombre;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 10, pc.nombre);
	}
	private static final void jdoSetnombre(Archivo pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nombre = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.nombre = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 10, pc.nombre, val);
	}

	private static final String jdoGetnombreReal(Archivo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.nombreReal;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.nombreReal;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 11)) {
			return pc.nombreReal;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 11, pc.nombreReal);
	}
	private static final void jdoSetnombreReal(Archivo pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nombreReal = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.nombreReal = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 11, pc.nombreReal, val);
	}

	private static final String jdoGetpath(Archivo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.path;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.path;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 12)) {
			return pc.path;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 12, pc.path);
	}
	private static final void jdoSetpath(Archivo pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.path = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.path = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 12, pc.path, val);
	}

	/**
	 * personasCompartidas, field 13, has no jdoFlags shortcut, like the other two sets.
	 */
	private static final Set jdoGetpersonasCompartidas(Archivo pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.personasCompartidas;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 13)) {
			return pc.personasCompartidas;
		}
		return (Set)sm.getObjectField(pc, jdoInheritedFieldCount + 13, pc.personasCompartidas);
	}
	private static final void jdoSetpersonasCompartidas(Archivo pc, Set val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.personasCompartidas = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 13, pc.personasCompartidas, val);
	}

	/**
	 * tamanio is a Float object and goes through the object callbacks, so it can be null where a
	 * primitive could not.
	 */
	private static final Float jdoGettamanio(Archivo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.tamanio;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tamanio;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 14)) {
			return pc.tamanio;
		}
		return (Float)sm.getObjectField(pc, jdoInheritedFieldCount + 14, pc.tamanio);
	}
	private static final void jdoSettamanio(Archivo pc, Float val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.tamanio = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tamanio = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 14, pc.tamanio, val);
	}

	private static final String jdoGettiempoEstimado(Archivo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.tiempoEstimado;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tiempoEstimado;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 15)) {
			return pc.tiempoEstimado;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 15, pc.tiempoEstimado);
	}
	/**
	 * The last field, number 15, is handled like the other strings: direct when jdoFlags is
	 * exactly READ_WRITE_OK or no manager is attached, and through setStringField otherwise.
	 */
	private static final void jdoSettiempoEstimado(Archivo pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.tiempoEstimado = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tiempoEstimado = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 15, pc.tiempoEstimado, val);
	}

}
