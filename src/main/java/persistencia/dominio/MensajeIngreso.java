/*
 * Holds a message's text fields, three timestamps, references to an Archivo, an Aula and a
 * Persona, a Long id and a Set of people as a JDO persistence-capable object with twelve managed
 * fields. Its public accessors forward to static jdoGet/jdoSet helpers that use the field directly
 * when no StateManager is attached and otherwise consult the manager. Two helper styles coexist:
 * the String, Timestamp and id helpers first take a shortcut based on jdoFlags, while the
 * reference and Set helpers skip that test and always ask an attached manager. A manager attaches
 * through jdoReplaceStateManager or jdoNewInstance and exchanges values by field number with
 * jdoProvideField and jdoReplaceField.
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
 * Mensaje que se muestra al ingresar, entre fechaInicio y fechaFin; personasMensajeIngreso
 * registra quienes lo vieron.
 */
public class MensajeIngreso implements ClaseDominio, PersistenceCapable {
	/**
	 * Field numbers follow jdoFieldNames: archivo 0, asociado_al_mensaje 1, aula 2, autor 3,
	 * contenido 4, fechaEvento 5, fechaFin 6, fechaInicio 7, id 8, personasMensajeIngreso 9,
	 * tipoMensaje 10, titulo 11.
	 */
	private Archivo archivo;
	private String asociado_al_mensaje;
	private Aula aula;
	private Persona autor;
	private String contenido;
	private Timestamp fechaEvento;
	private Timestamp fechaFin;
	private Timestamp fechaInicio;
	private Long id;
	/**
	 * Raw Set. The constructor gives each instance its own empty HashSet, and no public setter
	 * replaces it.
	 */
	private Set personasMensajeIngreso;
	private String tipoMensaje;
	private String titulo;

	/**
	 * Both helpers run with no manager attached, so each ends in a plain assignment.
	 * jdoNewInstance also runs this constructor, so managed instances start with a fresh Set and
	 * id before the manager replaces fields.
	 */
	public MensajeIngreso() {
		jdoSetpersonasMensajeIngreso(this, new HashSet());
		jdoSetid(this, OidGenerator.getNewId());
	}

	/**
	 * archivo uses the reference-style helpers: with a manager attached, every read asks isLoaded,
	 * whatever jdoFlags holds.
	 */
	public Archivo getArchivo() {
		return jdoGetarchivo(this);
	}
	public void setArchivo(Archivo archivo) {
		jdoSetarchivo(this, archivo);
	}

	public String getAsociado_al_mensaje() {
		return jdoGetasociado_al_mensaje(this);
	}
	public void setAsociado_al_mensaje(String asociado_al_mensaje) {
		jdoSetasociado_al_mensaje(this, asociado_al_mensaje);
	}

	/**
	 * aula follows the same reference style as archivo, with field number 2.
	 */
	public Aula getAula() {
		return jdoGetaula(this);
	}
	public void setAula(Aula aula) {
		jdoSetaula(this, aula);
	}

	/**
	 * Hands the old and new Persona to an attached manager; without one it assigns directly.
	 */
	public void setAutor(Persona autor) {
		jdoSetautor(this, autor);
	}

	public String getContenido() {
		return jdoGetcontenido(this);
	}
	public void setContenido(String contenido) {
		jdoSetcontenido(this, contenido);
	}

	/**
	 * Timestamp fields use the jdoFlags shortcut, and on that path the returned Timestamp is the
	 * stored object itself, not a copy.
	 */
	public Timestamp getFechaEvento() {
		return jdoGetfechaEvento(this);
	}
	public void setFechaEvento(Timestamp fechaEvento) {
		jdoSetfechaEvento(this, fechaEvento);
	}

	public Timestamp getFechaFin() {
		return jdoGetfechaFin(this);
	}
	public void setFechaFin(Timestamp fechaFin) {
		jdoSetfechaFin(this, fechaFin);
	}

	public Timestamp getFechaInicio() {
		return jdoGetfechaInicio(this);
	}
	public void setFechaInicio(Timestamp fechaInicio) {
		jdoSetfechaInicio(this, fechaInicio);
	}

	/**
	 * Read-only publicly; besides the constructor, the id changes only through jdoReplaceField or
	 * jdoCopyField.
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	/**
	 * With no manager this returns the constructor's HashSet itself, so callers add or remove
	 * people on it rather than replacing it.
	 */
	public Set getPersonasMensajeIngreso() {
		return jdoGetpersonasMensajeIngreso(this);
	}

	public String getTipoMensaje() {
		return jdoGettipoMensaje(this);
	}
	public void setTipoMensaje(String tipoMensaje) {
		jdoSettipoMensaje(this, tipoMensaje);
	}

	public String getTitulo() {
		return jdoGettitulo(this);
	}
	public void setTitulo(String titulo) {
		jdoSettitulo(this, titulo);
	}

	/**
	 * Names in alphabetical order; each position is the field number used by every switch below
	 * and the index into jdoFieldTypes and jdoFieldFlags.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"archivo",
		"asociado_al_mensaje",
		"aula",
		"autor",
		"contenido",
		"fechaEvento",
		"fechaFin",
		"fechaInicio",
		"id",
		"personasMensajeIngreso",
		"tipoMensaje",
		"titulo",
	};
	/**
	 * Same order as jdoFieldNames; resolving by name needs sunjdo$classForName$ because static
	 * initializers cannot throw ClassNotFoundException.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("persistencia.dominio.Archivo"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("persistencia.dominio.Aula"),
		sunjdo$classForName$("persistencia.dominio.Persona"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
	};
	/**
	 * Flags in the same order. The 26 entries sit at archivo, aula, autor and
	 * personasMensajeIngreso, the fields whose helpers skip the jdoFlags shortcut; the 21 entries
	 * match the helpers that use it.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
		26,
		21,
		26,
		26,
		21,
		21,
		21,
		21,
		21,
		26,
		21,
		21,
	};
	/**
	 * No persistence-capable superclass, so numbering starts at archivo.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;
	/**
	 * Subtracted in every switch; being 0, f selects the case directly, e.g. f=9 is
	 * personasMensajeIngreso.
	 */
	private static final int jdoInheritedFieldCount = 0;

	static {
		// Builds one MensajeIngreso at class load, which draws an id and creates a Set. A failure
		// resolving any type above aborts class initialization before this point.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.MensajeIngreso"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new MensajeIngreso());
	}

	/**
	 * transient: skipped by default serialization, so a copy rebuilt that way has no manager and
	 * uses its fields directly.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * LOAD_REQUIRED from attachment until jdoReplaceFlags; only the helpers with the shortcut read
	 * it.
	 */
	protected transient byte jdoFlags;

	/**
	 * Turns a missing class into NoClassDefFoundError so it can be used in static field
	 * initializers.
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
	 * The jdoIs* queries answer false for an instance with no StateManager and otherwise delegate
	 * to it.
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
	/**
	 * Flags only change when a manager is attached and supplies them.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}
	/**
	 * Dropped silently while unmanaged.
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
	/**
	 * This and the two object-id queries return null until a manager is attached.
	 */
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
	 * synchronized so concurrent attachments cannot both see null. The first manager passes
	 * JDOImplHelper's check and sets LOAD_REQUIRED; later calls take whatever the current manager
	 * returns from replacingStateManager.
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
	 * Numbers are handled in order; an invalid one throws after the earlier fields were already
	 * provided.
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
	 * Same for replacement: fields before a bad number stay replaced.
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
	 * 12 own fields plus none inherited; a subclass would number its fields from 12.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 12;
	}
	/**
	 * Sends the current value of field f to the manager. String fields use providedStringField;
	 * references, timestamps, the Long id and the Set go through providedObjectField. For example,
	 * f=9 hands over the Set itself. Numbers outside 0..11 throw IllegalArgumentException, and
	 * each case throws IllegalStateException without a manager.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // archivo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.archivo);
				return;
			}
			case 1: { // asociado_al_mensaje
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.asociado_al_mensaje);
				return;
			}
			case 2: { // aula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.aula);
				return;
			}
			case 3: { // autor
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.autor);
				return;
			}
			case 4: { // contenido
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.contenido);
				return;
			}
			case 5: { // fechaEvento
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaEvento);
				return;
			}
			case 6: { // fechaFin
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaFin);
				return;
			}
			case 7: { // fechaInicio
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaInicio);
				return;
			}
			case 8: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 9: { // personasMensajeIngreso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.personasMensajeIngreso);
				return;
			}
			case 10: { // tipoMensaje
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.tipoMensaje);
				return;
			}
			case 11: { // titulo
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
	 * Stores what the manager supplies for field f directly, bypassing the jdoSet helpers. The
	 * object fields are cast, so a value of the wrong class throws ClassCastException, e.g. a
	 * non-Set for f=9.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // archivo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.archivo = (Archivo)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // asociado_al_mensaje
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.asociado_al_mensaje = sm.replacingStringField(this, f);
				return;
			}
			case 2: { // aula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.aula = (Aula)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // autor
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.autor = (Persona)sm.replacingObjectField(this, f);
				return;
			}
			case 4: { // contenido
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.contenido = sm.replacingStringField(this, f);
				return;
			}
			case 5: { // fechaEvento
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaEvento = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 6: { // fechaFin
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaFin = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 7: { // fechaInicio
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaInicio = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 8: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 9: { // personasMensajeIngreso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.personasMensajeIngreso = (Set)sm.replacingObjectField(this, f);
				return;
			}
			case 10: { // tipoMensaje
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipoMensaje = sm.replacingStringField(this, f);
				return;
			}
			case 11: { // titulo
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
	 * Plain reference copy from obj with no manager involved; for f=9 both objects then hold the
	 * same Set instance.
	 */
	protected final void jdoCopyField(MensajeIngreso obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // archivo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.archivo = obj.archivo;
				return;
			}
			case 1: { // asociado_al_mensaje
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.asociado_al_mensaje = obj.asociado_al_mensaje;
				return;
			}
			case 2: { // aula
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.aula = obj.aula;
				return;
			}
			case 3: { // autor
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.autor = obj.autor;
				return;
			}
			case 4: { // contenido
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.contenido = obj.contenido;
				return;
			}
			case 5: { // fechaEvento
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaEvento = obj.fechaEvento;
				return;
			}
			case 6: { // fechaFin
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaFin = obj.fechaFin;
				return;
			}
			case 7: { // fechaInicio
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaInicio = obj.fechaInicio;
				return;
			}
			case 8: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 9: { // personasMensajeIngreso
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.personasMensajeIngreso = obj.personasMensajeIngreso;
				return;
			}
			case 10: { // tipoMensaje
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoMensaje = obj.tipoMensaje;
				return;
			}
			case 11: { // titulo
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
	 * Rejects, in order: no manager on this object, obj not a MensajeIngreso (null included), a
	 * null array, and obj under a different manager. Only then does it copy each requested number.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof MensajeIngreso)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		MensajeIngreso other = (MensajeIngreso)obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}
	/**
	 * Empty hooks and null object-id instances: id is ordinary managed field 8, not a key field
	 * copied through object ids.
	 */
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
	 * Goes through the constructor, so the new instance gets a fresh id and an empty Set. It then
	 * attaches sm without the check in jdoReplaceStateManager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		MensajeIngreso t = new MensajeIngreso();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	/**
	 * oid reaches only the empty key-copy hook, so no field takes its value here.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		MensajeIngreso t = new MensajeIngreso();
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * Reference-style read with no jdoFlags test. An unmanaged or already-loaded field is returned
	 * as is; otherwise getObjectField fetches archivo, given the current value.
	 */
	private static final Archivo jdoGetarchivo(MensajeIngreso pc) {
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
	 * Reference-style write: an unmanaged instance assigns; a managed one passes the old and new
	 * values to setObjectField and leaves the field to the manager.
	 */
	private static final void jdoSetarchivo(MensajeIngreso pc, Archivo val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.archivo = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.archivo, val);
	}

	/**
	 * Shortcut when jdoFlags is at or below READ_WRITE_OK, which permits reads. Otherwise it takes
	 * the same unmanaged, loaded or fetch sequence as the reference helpers.
	 */
	private static final String jdoGetasociado_al_mensaje(MensajeIngreso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.asociado_al_mensaje;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.asociado_al_mensaje;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.asociado_al_mensaje;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 1, pc.asociado_al_mensaje);
	}
	/**
	 * Direct write only at exactly READ_WRITE_OK or when unmanaged; otherwise setStringField gets
	 * the old and new values.
	 */
	private static final void jdoSetasociado_al_mensaje(MensajeIngreso pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.asociado_al_mensaje = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.asociado_al_mensaje = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 1, pc.asociado_al_mensaje, val);
	}

	/**
	 * Field 2, reference style, with an Aula cast on a fetched value.
	 */
	private static final Aula jdoGetaula(MensajeIngreso pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.aula;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.aula;
		}
		return (Aula)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.aula);
	}
	/**
	 * Field 2 write, with no flags test.
	 */
	private static final void jdoSetaula(MensajeIngreso pc, Aula val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.aula = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.aula, val);
	}

	/**
	 * Field 3, the same reference-style read as archivo.
	 */
	private static final Persona jdoGetautor(MensajeIngreso pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.autor;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.autor;
		}
		return (Persona)sm.getObjectField(pc, jdoInheritedFieldCount + 3, pc.autor);
	}
	/**
	 * Field 3 write, as for archivo.
	 */
	private static final void jdoSetautor(MensajeIngreso pc, Persona val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.autor = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 3, pc.autor, val);
	}

	/**
	 * Field 4 read, with the flags shortcut.
	 */
	private static final String jdoGetcontenido(MensajeIngreso pc) {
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
	 * Field 4 write; the shortcut needs exactly READ_WRITE_OK.
	 */
	private static final void jdoSetcontenido(MensajeIngreso pc, String val) {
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

	/**
	 * Field 5 read: shortcut, else fetched as an object and cast to Timestamp.
	 */
	private static final Timestamp jdoGetfechaEvento(MensajeIngreso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaEvento;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaEvento;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.fechaEvento;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 5, pc.fechaEvento);
	}
	/**
	 * Field 5 write, passed to the manager as an object.
	 */
	private static final void jdoSetfechaEvento(MensajeIngreso pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaEvento = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaEvento = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 5, pc.fechaEvento, val);
	}

	/**
	 * Field 6 read, same as fechaEvento.
	 */
	private static final Timestamp jdoGetfechaFin(MensajeIngreso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaFin;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaFin;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 6)) {
			return pc.fechaFin;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 6, pc.fechaFin);
	}
	/**
	 * Field 6 write.
	 */
	private static final void jdoSetfechaFin(MensajeIngreso pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaFin = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaFin = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 6, pc.fechaFin, val);
	}

	/**
	 * Field 7 read.
	 */
	private static final Timestamp jdoGetfechaInicio(MensajeIngreso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaInicio;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaInicio;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 7)) {
			return pc.fechaInicio;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 7, pc.fechaInicio);
	}
	/**
	 * Field 7 write.
	 */
	private static final void jdoSetfechaInicio(MensajeIngreso pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaInicio = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaInicio = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 7, pc.fechaInicio, val);
	}

	/**
	 * Field 8: id uses the flags shortcut like the text fields, unlike the reference fields.
	 */
	private static final Long jdoGetid(MensajeIngreso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 8)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 8, pc.id);
	}
	/**
	 * Only the constructor calls this, while unmanaged, so it ends in a direct assignment.
	 */
	private static final void jdoSetid(MensajeIngreso pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 8, pc.id, val);
	}

	/**
	 * Field 9 read with no flags test; a fetched value is cast to Set.
	 */
	private static final Set jdoGetpersonasMensajeIngreso(MensajeIngreso pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.personasMensajeIngreso;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 9)) {
			return pc.personasMensajeIngreso;
		}
		return (Set)sm.getObjectField(pc, jdoInheritedFieldCount + 9, pc.personasMensajeIngreso);
	}
	/**
	 * Only called from the constructor, where no manager exists, so the new HashSet is assigned
	 * directly.
	 */
	private static final void jdoSetpersonasMensajeIngreso(MensajeIngreso pc, Set val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.personasMensajeIngreso = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 9, pc.personasMensajeIngreso, val);
	}

	/**
	 * Field 10 read, with the shortcut.
	 */
	private static final String jdoGettipoMensaje(MensajeIngreso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.tipoMensaje;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipoMensaje;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 10)) {
			return pc.tipoMensaje;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 10, pc.tipoMensaje);
	}
	/**
	 * Field 10 write.
	 */
	private static final void jdoSettipoMensaje(MensajeIngreso pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.tipoMensaje = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipoMensaje = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 10, pc.tipoMensaje, val);
	}

	/**
	 * Field 11, the last number; a new field sorted after titulo would become 12.
	 */
	private static final String jdoGettitulo(MensajeIngreso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.titulo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.titulo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 11)) {
			return pc.titulo;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 11, pc.titulo);
	}
	/**
	 * Field 11 write, same rules as the other String setters.
	 */
	private static final void jdoSettitulo(MensajeIngreso pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.titulo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.titulo = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 11, pc.titulo, val);
	}
}
