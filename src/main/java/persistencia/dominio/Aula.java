/*
 * Stores an aula's data as a JDO persistence-capable entity, whose public getters and setters
 * never touch the fields themselves but call static jdoGet/jdoSet helpers. Each helper either
 * reads or writes the field directly, when no StateManager is attached or the flags allow it, or
 * hands the access to the attached StateManager by field number. Field numbers are positions in
 * the name, type and flag tables that are registered with JDOImplHelper when the class loads, and
 * the switches in jdoProvideField, jdoReplaceField and jdoCopyField must use the same numbering. A
 * manager attaches through jdoReplaceStateManager or jdoNewInstance, then pulls values out with
 * jdoProvideField(s) and pushes them in with jdoReplaceField(s). Each new Aula starts with five
 * empty sets and a fresh id from OidGenerator.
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
 * Aula persistente: raiz de la jerarquia Comision, Grupo, AulaCompuesta, Curso, Organizacion y
 * Facultad (tablas unidas a AULA). Las colecciones son los lados inversos de Participante.aula,
 * PermisoAcceso.aula, AulaTipoUsuario.aula, ItemAulaPermiso.aula y ArchivoCompartidoAula.aula.
 */
public class Aula implements ClaseDominio, PersistenceCapable {

	/**
	 * Field number 0. Outside the JDO methods below, it is read and written only through
	 * jdoGetaulaCompuesta and jdoSetaulaCompuesta, so an attached manager sees every access made
	 * by callers.
	 */
	private AulaCompuesta aulaCompuesta;
	/**
	 * Field number 1, and one of five Set fields that the constructor fills with an empty HashSet.
	 * No public setter exists for it, so callers change its content through the set that the
	 * getter returns.
	 */
	private Set aulaTipoUsuarios;
	private Calendario calendario;
	private ConfiguracionGrupo configuracionGrupo;
	private ConfiguracionGrupo configuracionGrupoBorrador;
	private ConfiguracionGrupo configuracionGrupoBorradorTodos;
	private ConfiguracionGrupo configuracionGrupoTodos;
	private Persona creadaPor;
	/**
	 * Field number 8 and the only primitive field. It defaults to false, travels through the
	 * boolean variants of the StateManager calls, and its type entry is Boolean.TYPE.
	 */
	private boolean enviarMailsNotificacion;
	/**
	 * Field number 9. It is a Float wrapper, so unlike the boolean above it can be null, and a
	 * manager that never supplies it leaves it null.
	 */
	private Float espacioFisicoDisponible;
	private FAQ faq;
	private Timestamp fechaCreacion;
	/**
	 * Field number 12. The constructor assigns it from OidGenerator and setId can overwrite it
	 * later; it is handled like any other managed object field.
	 */
	private Long id;
	private Set itemAulaPermisos;
	private ListadoTemas listadoTemas;
	private Material material;
	private MaterialAdicional materialAdicional;
	private Set materialAsociado;
	/**
	 * Field number 18 and the only String field. It goes through the String variants of the
	 * StateManager calls (providedStringField, replacingStringField, getStringField,
	 * setStringField) instead of the object variants.
	 */
	private String nombre;
	private Novedad novedad;
	private Set participantes;
	private Set permisoAccesos;
	private Pizarron pizarron;
	private Software software;
	private TipoAula tipoAula;
	private TipoOrganizacion tipoOrganizacion;

	/**
	 * This runs for every instance, including those built inside jdoNewInstance, so each one draws
	 * a new id even when a manager later overwrites the id field through jdoReplaceField. The
	 * empty sets mean a detached Aula returns a usable, non-null set from each collection getter.
	 */
	public Aula() {
		this.aulaTipoUsuarios = new HashSet();
		this.itemAulaPermisos = new HashSet();
		this.materialAsociado = new HashSet();
		this.participantes = new HashSet();
		this.permisoAccesos = new HashSet();
		// The id is assigned after the sets and outside any state manager. jdoStateManager is
		// still null here, so this is a plain field write.
		this.id = OidGenerator.getNewId();
	}

	/**
	 * Reads field 0 through jdoGetaulaCompuesta. If a manager is attached and the field is not yet
	 * loaded, the manager supplies the value, so this call can reach the datastore.
	 */
	public AulaCompuesta getAulaCompuesta() {
		return jdoGetaulaCompuesta(this);
	}

	/**
	 * Writes through jdoSetaulaCompuesta. With a manager attached the field is not assigned here;
	 * the manager receives the old and new value and decides what to store.
	 */
	public void setAulaCompuesta(AulaCompuesta aulaCompuesta) {
		jdoSetaulaCompuesta(this, aulaCompuesta);
	}

	/**
	 * Returns the set held in field 1, not a copy. When the field is already loaded or no manager
	 * is attached, adding to the result changes this Aula's own set.
	 */
	public Set getAulaTipoUsuarios() {
		return jdoGetaulaTipoUsuarios(this);
	}

	public Calendario getCalendario() {
		return jdoGetcalendario(this);
	}

	public void setCalendario(Calendario calendario) {
		jdoSetcalendario(this, calendario);
	}

	public ConfiguracionGrupo getConfiguracionGrupo() {
		return jdoGetconfiguracionGrupo(this);
	}

	public void setConfiguracionGrupo(ConfiguracionGrupo configuracionGrupo) {
		jdoSetconfiguracionGrupo(this, configuracionGrupo);
	}

	public ConfiguracionGrupo getConfiguracionGrupoBorrador() {
		return jdoGetconfiguracionGrupoBorrador(this);
	}

	public void setConfiguracionGrupoBorrador(ConfiguracionGrupo configuracionGrupoBorrador) {
		jdoSetconfiguracionGrupoBorrador(this, configuracionGrupoBorrador);
	}

	public ConfiguracionGrupo getConfiguracionGrupoBorradorTodos() {
		return jdoGetconfiguracionGrupoBorradorTodos(this);
	}

	public void setConfiguracionGrupoBorradorTodos(ConfiguracionGrupo configuracionGrupoBorradorTodos) {
		jdoSetconfiguracionGrupoBorradorTodos(this, configuracionGrupoBorradorTodos);
	}

	public ConfiguracionGrupo getConfiguracionGrupoTodos() {
		return jdoGetconfiguracionGrupoTodos(this);
	}

	public void setConfiguracionGrupoTodos(ConfiguracionGrupo configuracionGrupoTodos) {
		jdoSetconfiguracionGrupoTodos(this, configuracionGrupoTodos);
	}

	public Persona getCreadaPor() {
		return jdoGetcreadaPor(this);
	}

	public void setCreadaPor(Persona creadaPor) {
		jdoSetcreadaPor(this, creadaPor);
	}

	/**
	 * Uses the flag shortcut in jdoGetenviarMailsNotificacion. On a fresh, unattached instance it
	 * returns false until the setter is called.
	 */
	public boolean isEnviarMailsNotificacion() {
		return jdoGetenviarMailsNotificacion(this);
	}

	/**
	 * When jdoFlags is READ_WRITE_OK the helper assigns the field directly; otherwise an attached
	 * manager receives the change through setBooleanField.
	 */
	public void setEnviarMailsNotificacion(boolean enviarMailsNotificacion) {
		jdoSetenviarMailsNotificacion(this, enviarMailsNotificacion);
	}

	/**
	 * May return null, because the field is a Float wrapper with no default value.
	 */
	public Float getEspacioFisicoDisponible() {
		return jdoGetespacioFisicoDisponible(this);
	}

	public void setEspacioFisicoDisponible(Float espacioFisicoDisponible) {
		jdoSetespacioFisicoDisponible(this, espacioFisicoDisponible);
	}

	public FAQ getFaq() {
		return jdoGetfaq(this);
	}

	public void setFaq(FAQ faq) {
		jdoSetfaq(this, faq);
	}

	public Timestamp getFechaCreacion() {
		return jdoGetfechaCreacion(this);
	}

	public void setFechaCreacion(Timestamp fechaCreacion) {
		jdoSetfechaCreacion(this, fechaCreacion);
	}

	/**
	 * Reads field 12 with the flag shortcut. On an unattached Aula this returns the value the
	 * constructor took from OidGenerator.
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	/**
	 * Replacing the id on a persistent instance goes to the manager as an ordinary field change on
	 * field 12.
	 */
	public void setId(Long id) {
		jdoSetid(this, id);
	}

	/**
	 * Returns the field 13 set itself, following the same loading rule as the other collection
	 * getters.
	 */
	public Set getItemAulaPermisos() {
		return jdoGetitemAulaPermisos(this);
	}

	public ListadoTemas getListadoTemas() {
		return jdoGetlistadoTemas(this);
	}

	public void setListadoTemas(ListadoTemas listadoTemas) {
		jdoSetlistadoTemas(this, listadoTemas);
	}

	public Material getMaterial() {
		return jdoGetmaterial(this);
	}

	public void setMaterial(Material material) {
		jdoSetmaterial(this, material);
	}

	public MaterialAdicional getMaterialAdicional() {
		return jdoGetmaterialAdicional(this);
	}

	public void setMaterialAdicional(MaterialAdicional materialAdicional) {
		jdoSetmaterialAdicional(this, materialAdicional);
	}

	public Set getMaterialAsociado() {
		return jdoGetmaterialAsociado(this);
	}

	/**
	 * Reads field 18, a String, through jdoGetnombre; it is null until set or loaded.
	 */
	public String getNombre() {
		return jdoGetnombre(this);
	}

	public void setNombre(String nombre) {
		jdoSetnombre(this, nombre);
	}

	public Novedad getNovedad() {
		return jdoGetnovedad(this);
	}

	public void setNovedad(Novedad novedad) {
		jdoSetnovedad(this, novedad);
	}

	/**
	 * Returns field 20, the participantes set. An attached manager may load it on first access if
	 * it is not loaded yet.
	 */
	public Set getParticipantes() {
		return jdoGetparticipantes(this);
	}

	/**
	 * Returns field 21 under the same rules as the other collection getters.
	 */
	public Set getPermisoAccesos() {
		return jdoGetpermisoAccesos(this);
	}

	public Pizarron getPizarron() {
		return jdoGetpizarron(this);
	}

	public void setPizarron(Pizarron pizarron) {
		jdoSetpizarron(this, pizarron);
	}

	public Software getSoftware() {
		return jdoGetsoftware(this);
	}

	public void setSoftware(Software software) {
		jdoSetsoftware(this, software);
	}

	/**
	 * Reads field 24 through jdoGettipoAula, with lazy loading when a manager is attached.
	 */
	public TipoAula getTipoAula() {
		return jdoGettipoAula(this);
	}

	public void setTipoAula(TipoAula tipoAula) {
		jdoSettipoAula(this, tipoAula);
	}

	/**
	 * Reads field 25, the last managed field and the highest number that the switch statements
	 * accept.
	 */
	public TipoOrganizacion getTipoOrganizacion() {
		return jdoGettipoOrganizacion(this);
	}

	/**
	 * Writes field 25 through jdoSettipoOrganizacion, which hands the change to the manager when
	 * one is attached.
	 */
	public void setTipoOrganizacion(TipoOrganizacion tipoOrganizacion) {
		jdoSettipoOrganizacion(this, tipoOrganizacion);
	}

	/*
	 * Soporte de persistencia JDO: los numeros de campo son las posiciones en jdoFieldNames
	 * (orden alfabetico), desplazadas en jdoInheritedFieldCount.
	 */
	private static final String[] jdoFieldNames = new String[] {"aulaCompuesta", "aulaTipoUsuarios", "calendario", "configuracionGrupo", "configuracionGrupoBorrador", "configuracionGrupoBorradorTodos", "configuracionGrupoTodos", "creadaPor", "enviarMailsNotificacion", "espacioFisicoDisponible", "faq", "fechaCreacion", "id", "itemAulaPermisos", "listadoTemas", "material", "materialAdicional", "materialAsociado", "nombre", "novedad", "participantes", "permisoAccesos", "pizarron", "software", "tipoAula", "tipoOrganizacion"};
	/**
	 * Holds one Class per entry of jdoFieldNames, in the same order, so index i describes field
	 * number i. The primitive boolean uses Boolean.TYPE because Class.forName cannot resolve a
	 * primitive type name.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("persistencia.dominio.AulaCompuesta"),
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("persistencia.dominio.Calendario"),
		sunjdo$classForName$("persistencia.dominio.ConfiguracionGrupo"),
		sunjdo$classForName$("persistencia.dominio.ConfiguracionGrupo"),
		sunjdo$classForName$("persistencia.dominio.ConfiguracionGrupo"),
		sunjdo$classForName$("persistencia.dominio.ConfiguracionGrupo"),
		sunjdo$classForName$("persistencia.dominio.Persona"),
		Boolean.TYPE,
		sunjdo$classForName$("java.lang.Float"),
		sunjdo$classForName$("persistencia.dominio.FAQ"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("persistencia.dominio.ListadoTemas"),
		sunjdo$classForName$("persistencia.dominio.Material"),
		sunjdo$classForName$("persistencia.dominio.MaterialAdicional"),
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("persistencia.dominio.Novedad"),
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("persistencia.dominio.Pizarron"),
		sunjdo$classForName$("persistencia.dominio.Software"),
		sunjdo$classForName$("persistencia.dominio.TipoAula"),
		sunjdo$classForName$("persistencia.dominio.TipoOrganizacion")
	};
	/**
	 * Holds one flag byte per field, 26 in all, again in jdoFieldNames order. Adding or removing a
	 * field means changing all three tables, the field count and every switch together.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {26, 26, 26, 26, 26, 26, 26, 26, 21, 21, 26, 21, 21, 26, 26, 26, 26, 26, 21, 26, 26, 26, 26, 26, 26, 26};
	/**
	 * Null because no persistence-capable superclass exists, which matches jdoInheritedFieldCount
	 * being 0.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Registration at class load builds one Aula, which draws an id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Aula"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new Aula());
	}

	/**
	 * Null while the instance is transient. Every jdo helper branches on it: null means direct
	 * field access, and non-null means the manager mediates.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Set to LOAD_REQUIRED when a manager attaches, and later rewritten through jdoReplaceFlags.
	 * The getters and setters of fields 8, 9, 11, 12 and 18 test it before consulting the manager.
	 */
	protected transient byte jdoFlags;

	/**
	 * Used in static initialisers, where a checked exception cannot propagate. A missing class
	 * surfaces as NoClassDefFoundError and makes loading of Aula itself fail.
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
	 * Lets the manager choose the flag value, for example after it has loaded all fields. Without
	 * a manager the call does nothing and the flags keep their current value.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}
	/**
	 * Returns false with no manager attached. This and the state queries below all report on a
	 * transient instance as not persistent, transactional, new, deleted or dirty.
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
	 * Without a manager the call is silently ignored. With one, fieldName is passed on unchecked,
	 * and the manager decides what to do with an unknown name.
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
	 * Returns null for a transient instance, so callers must check before using the
	 * PersistenceManager.
	 */
	public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
		if (jdoStateManager != null) {
			return jdoStateManager.getPersistenceManager(this);
		}
		return null;
	}
	/**
	 * Returns null when no manager is attached; with one, the manager alone produces the id,
	 * because the key-copy methods below do nothing.
	 */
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
	 * Synchronized so that two concurrent attach or replace calls cannot both see a null manager
	 * and overwrite each other.
	 */
	public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm) {
		if (jdoStateManager != null) {
			// An already attached manager takes part in the hand-over: its replacingStateManager
			// result becomes the new manager, and that result may differ from sm.
			jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
		} else {
			// On first attachment, authorisation of sm is checked before it is stored. If the
			// check throws, the instance stays transient with its flags unchanged.
			JDOImplHelper.checkAuthorizedStateManager(sm);
			jdoStateManager = sm;
			// LOAD_REQUIRED makes the flag shortcut in the five flag-checking getters fail, so
			// reads of those fields go through the manager until it rewrites the flags.
			jdoFlags = LOAD_REQUIRED;
		}
	}
	/**
	 * Provides fields in array order. An empty array does nothing. An invalid number throws
	 * part-way, after the earlier numbers have already been provided.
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
	 * Replaces fields in array order, with the same null, empty and part-way failure behaviour as
	 * jdoProvideFields.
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
	 * Offset added to every field number. It is 0 here, so a field number equals its index in
	 * jdoFieldNames; for example nombre is 0 + 18 = 18.
	 */
	private static final int jdoInheritedFieldCount = 0;

	/**
	 * Returns 0 + 26 = 26, the count of entries in each of the three field tables.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 26;
	}

	/**
	 * Builds the instance through the normal constructor, so it gets empty sets and a new id, then
	 * attaches sm without the authorisation check in jdoReplaceStateManager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Aula result = new Aula();
		// Setting LOAD_REQUIRED before handing the instance back means no field value is trusted
		// until the manager has loaded or replaced it.
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	/**
	 * Same as the one-argument form, except that it copies key fields from oid first.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		Aula result = new Aula();
		// The key copy leaves every field unchanged, so id keeps the constructor's OidGenerator
		// value until the manager replaces field 12.
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Called by the manager to read a field. The field number minus the inherited count picks the
	 * case, and each case passes the raw field value to the matching provided method; for example
	 * f = 18 sends nombre through providedStringField.
	 */
	public void jdoProvideField(int f) {
		StateManager sm = jdoStateManager;
		// With jdoInheritedFieldCount 0, valid values of f are 0 through 25. Anything else,
		// negative numbers included, reaches the default and throws.
		switch (f - jdoInheritedFieldCount) {
			case 0: { // aulaCompuesta
				// Each case checks for a manager separately, so a valid field number on a
				// transient instance throws IllegalStateException rather than
				// IllegalArgumentException.
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.aulaCompuesta);
				return;
			}
			case 1: { // aulaTipoUsuarios
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.aulaTipoUsuarios);
				return;
			}
			case 2: { // calendario
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.calendario);
				return;
			}
			case 3: { // configuracionGrupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.configuracionGrupo);
				return;
			}
			case 4: { // configuracionGrupoBorrador
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.configuracionGrupoBorrador);
				return;
			}
			case 5: { // configuracionGrupoBorradorTodos
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.configuracionGrupoBorradorTodos);
				return;
			}
			case 6: { // configuracionGrupoTodos
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.configuracionGrupoTodos);
				return;
			}
			case 7: { // creadaPor
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.creadaPor);
				return;
			}
			case 8: { // enviarMailsNotificacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// The primitive field uses providedBooleanField, so the value is passed without
				// boxing.
				sm.providedBooleanField(this, f, this.enviarMailsNotificacion);
				return;
			}
			case 9: { // espacioFisicoDisponible
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.espacioFisicoDisponible);
				return;
			}
			case 10: { // faq
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.faq);
				return;
			}
			case 11: { // fechaCreacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaCreacion);
				return;
			}
			case 12: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 13: { // itemAulaPermisos
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.itemAulaPermisos);
				return;
			}
			case 14: { // listadoTemas
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.listadoTemas);
				return;
			}
			case 15: { // material
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.material);
				return;
			}
			case 16: { // materialAdicional
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.materialAdicional);
				return;
			}
			case 17: { // materialAsociado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.materialAsociado);
				return;
			}
			case 18: { // nombre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// The String field uses providedStringField, matching replacingStringField in
				// jdoReplaceField.
				sm.providedStringField(this, f, this.nombre);
				return;
			}
			case 19: { // novedad
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.novedad);
				return;
			}
			case 20: { // participantes
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.participantes);
				return;
			}
			case 21: { // permisoAccesos
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.permisoAccesos);
				return;
			}
			case 22: { // pizarron
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.pizarron);
				return;
			}
			case 23: { // software
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.software);
				return;
			}
			case 24: { // tipoAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.tipoAula);
				return;
			}
			case 25: { // tipoOrganizacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.tipoOrganizacion);
				return;
			}
			// An out-of-range field number, for example 26, ends up here.
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Called by the manager to write a field. Each case asks the manager for the new value and
	 * stores it directly in the field, bypassing the jdoSet helpers so that no change is reported
	 * back.
	 */
	public void jdoReplaceField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // aulaCompuesta
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// The cast relies on the manager returning a value of the field's declared type;
				// any other type throws ClassCastException and leaves the field unchanged.
				this.aulaCompuesta = (AulaCompuesta)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // aulaTipoUsuarios
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.aulaTipoUsuarios = (Set)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // calendario
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.calendario = (Calendario)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // configuracionGrupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.configuracionGrupo = (ConfiguracionGrupo)sm.replacingObjectField(this, f);
				return;
			}
			case 4: { // configuracionGrupoBorrador
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.configuracionGrupoBorrador = (ConfiguracionGrupo)sm.replacingObjectField(this, f);
				return;
			}
			case 5: { // configuracionGrupoBorradorTodos
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.configuracionGrupoBorradorTodos = (ConfiguracionGrupo)sm.replacingObjectField(this, f);
				return;
			}
			case 6: { // configuracionGrupoTodos
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.configuracionGrupoTodos = (ConfiguracionGrupo)sm.replacingObjectField(this, f);
				return;
			}
			case 7: { // creadaPor
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.creadaPor = (Persona)sm.replacingObjectField(this, f);
				return;
			}
			case 8: { // enviarMailsNotificacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// The boolean arrives unboxed from replacingBooleanField, so no cast is involved.
				this.enviarMailsNotificacion = sm.replacingBooleanField(this, f);
				return;
			}
			case 9: { // espacioFisicoDisponible
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.espacioFisicoDisponible = (Float)sm.replacingObjectField(this, f);
				return;
			}
			case 10: { // faq
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.faq = (FAQ)sm.replacingObjectField(this, f);
				return;
			}
			case 11: { // fechaCreacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaCreacion = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 12: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// This is the only way the manager puts the stored id into an instance,
				// overwriting the id the constructor took from OidGenerator.
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 13: { // itemAulaPermisos
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.itemAulaPermisos = (Set)sm.replacingObjectField(this, f);
				return;
			}
			case 14: { // listadoTemas
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.listadoTemas = (ListadoTemas)sm.replacingObjectField(this, f);
				return;
			}
			case 15: { // material
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.material = (Material)sm.replacingObjectField(this, f);
				return;
			}
			case 16: { // materialAdicional
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.materialAdicional = (MaterialAdicional)sm.replacingObjectField(this, f);
				return;
			}
			case 17: { // materialAsociado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.materialAsociado = (Set)sm.replacingObjectField(this, f);
				return;
			}
			case 18: { // nombre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// Uses replacingStringField, so no cast is needed for nombre.
				this.nombre = sm.replacingStringField(this, f);
				return;
			}
			case 19: { // novedad
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.novedad = (Novedad)sm.replacingObjectField(this, f);
				return;
			}
			case 20: { // participantes
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.participantes = (Set)sm.replacingObjectField(this, f);
				return;
			}
			case 21: { // permisoAccesos
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.permisoAccesos = (Set)sm.replacingObjectField(this, f);
				return;
			}
			case 22: { // pizarron
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.pizarron = (Pizarron)sm.replacingObjectField(this, f);
				return;
			}
			case 23: { // software
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.software = (Software)sm.replacingObjectField(this, f);
				return;
			}
			case 24: { // tipoAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipoAula = (TipoAula)sm.replacingObjectField(this, f);
				return;
			}
			case 25: { // tipoOrganizacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipoOrganizacion = (TipoOrganizacion)sm.replacingObjectField(this, f);
				return;
			}
			// As in jdoProvideField, only 0 through 25 are accepted.
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies one field from obj into this instance. The null check on obj sits inside each case,
	 * so an out-of-range f with a null obj reports arg2, not arg1.
	 */
	protected final void jdoCopyField(Aula obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // aulaCompuesta
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.aulaCompuesta = obj.aulaCompuesta;
				return;
			}
			case 1: { // aulaTipoUsuarios
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				// Copies the reference to the set, not its elements, so both instances then share
				// one set object.
				this.aulaTipoUsuarios = obj.aulaTipoUsuarios;
				return;
			}
			case 2: { // calendario
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.calendario = obj.calendario;
				return;
			}
			case 3: { // configuracionGrupo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.configuracionGrupo = obj.configuracionGrupo;
				return;
			}
			case 4: { // configuracionGrupoBorrador
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.configuracionGrupoBorrador = obj.configuracionGrupoBorrador;
				return;
			}
			case 5: { // configuracionGrupoBorradorTodos
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.configuracionGrupoBorradorTodos = obj.configuracionGrupoBorradorTodos;
				return;
			}
			case 6: { // configuracionGrupoTodos
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.configuracionGrupoTodos = obj.configuracionGrupoTodos;
				return;
			}
			case 7: { // creadaPor
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.creadaPor = obj.creadaPor;
				return;
			}
			case 8: { // enviarMailsNotificacion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.enviarMailsNotificacion = obj.enviarMailsNotificacion;
				return;
			}
			case 9: { // espacioFisicoDisponible
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.espacioFisicoDisponible = obj.espacioFisicoDisponible;
				return;
			}
			case 10: { // faq
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.faq = obj.faq;
				return;
			}
			case 11: { // fechaCreacion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaCreacion = obj.fechaCreacion;
				return;
			}
			case 12: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 13: { // itemAulaPermisos
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.itemAulaPermisos = obj.itemAulaPermisos;
				return;
			}
			case 14: { // listadoTemas
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.listadoTemas = obj.listadoTemas;
				return;
			}
			case 15: { // material
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.material = obj.material;
				return;
			}
			case 16: { // materialAdicional
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.materialAdicional = obj.materialAdicional;
				return;
			}
			case 17: { // materialAsociado
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.materialAsociado = obj.materialAsociado;
				return;
			}
			case 18: { // nombre
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.nombre = obj.nombre;
				return;
			}
			case 19: { // novedad
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.novedad = obj.novedad;
				return;
			}
			case 20: { // participantes
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.participantes = obj.participantes;
				return;
			}
			case 21: { // permisoAccesos
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.permisoAccesos = obj.permisoAccesos;
				return;
			}
			case 22: { // pizarron
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.pizarron = obj.pizarron;
				return;
			}
			case 23: { // software
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.software = obj.software;
				return;
			}
			case 24: { // tipoAula
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoAula = obj.tipoAula;
				return;
			}
			case 25: { // tipoOrganizacion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoOrganizacion = obj.tipoOrganizacion;
				return;
			}
			// The argument named here is the field number, unlike the cases above, which name obj.
			default: throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * The checks run in this order: own manager present, obj an Aula, field numbers present, same
	 * manager. The first check that fails decides which exception is thrown.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		// A null obj also fails instanceof, so null is reported as arg1.
		if (!(obj instanceof Aula)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		Aula other = (Aula) obj;
		// Copying is allowed only between two instances attached to the same manager, which keeps
		// one manager in charge of both.
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		// Copies in array order. An invalid number throws after the earlier fields have already
		// been copied into this instance.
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
	 * This is the pattern for every helper without a flag check. With no manager, or with field 0
	 * already loaded, it returns the field as is; otherwise the manager's getObjectField supplies
	 * the value, with the current field value passed in.
	 */
	private static final AulaCompuesta jdoGetaulaCompuesta(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.aulaCompuesta;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.aulaCompuesta;
		}
		// The value returned by the manager is what the caller receives. Whether the field itself
		// is updated depends on the manager calling jdoReplaceField.
		return (AulaCompuesta)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.aulaCompuesta);
	}
	/**
	 * With no manager the field is written directly. With one, both the old value and the new one
	 * go to setObjectField and the field is left to the manager.
	 */
	private static final void jdoSetaulaCompuesta(Aula pc, AulaCompuesta val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.aulaCompuesta = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.aulaCompuesta, val);
	}

	/**
	 * Field 1 follows the same loading rule as field 0, and the set it returns is the live field
	 * value.
	 */
	private static final Set jdoGetaulaTipoUsuarios(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.aulaTipoUsuarios;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.aulaTipoUsuarios;
		}
		return (Set)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.aulaTipoUsuarios);
	}
	private static final void jdoSetaulaTipoUsuarios(Aula pc, Set val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.aulaTipoUsuarios = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.aulaTipoUsuarios, val);
	}

	/**
	 * Field 2 follows the plain pattern: direct when detached or loaded, through the manager
	 * otherwise.
	 */
	private static final Calendario jdoGetcalendario(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.calendario;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.calendario;
		}
		return (Calendario)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.calendario);
	}
	/**
	 * Field 2 setter; attached instances report the change to the manager instead of assigning it.
	 */
	private static final void jdoSetcalendario(Aula pc, Calendario val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.calendario = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.calendario, val);
	}

	/**
	 * Field 3. The four ConfiguracionGrupo helpers that follow differ only in the field they touch
	 * and its number, 3 through 6.
	 */
	private static final ConfiguracionGrupo jdoGetconfiguracionGrupo(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.configuracionGrupo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.configuracionGrupo;
		}
		return (ConfiguracionGrupo)sm.getObjectField(pc, jdoInheritedFieldCount + 3, pc.configuracionGrupo);
	}
	private static final void jdoSetconfiguracionGrupo(Aula pc, ConfiguracionGrupo val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.configuracionGrupo = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 3, pc.configuracionGrupo, val);
	}

	private static final ConfiguracionGrupo jdoGetconfiguracionGrupoBorrador(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.configuracionGrupoBorrador;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.configuracionGrupoBorrador;
		}
		return (ConfiguracionGrupo)sm.getObjectField(pc, jdoInheritedFieldCount + 4, pc.configuracionGrupoBorrador);
	}
	private static final void jdoSetconfiguracionGrupoBorrador(Aula pc, ConfiguracionGrupo val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.configuracionGrupoBorrador = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 4, pc.configuracionGrupoBorrador, val);
	}

	private static final ConfiguracionGrupo jdoGetconfiguracionGrupoBorradorTodos(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.configuracionGrupoBorradorTodos;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.configuracionGrupoBorradorTodos;
		}
		return (ConfiguracionGrupo)sm.getObjectField(pc, jdoInheritedFieldCount + 5, pc.configuracionGrupoBorradorTodos);
	}
	private static final void jdoSetconfiguracionGrupoBorradorTodos(Aula pc, ConfiguracionGrupo val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.configuracionGrupoBorradorTodos = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 5, pc.configuracionGrupoBorradorTodos, val);
	}

	private static final ConfiguracionGrupo jdoGetconfiguracionGrupoTodos(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.configuracionGrupoTodos;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 6)) {
			return pc.configuracionGrupoTodos;
		}
		return (ConfiguracionGrupo)sm.getObjectField(pc, jdoInheritedFieldCount + 6, pc.configuracionGrupoTodos);
	}
	private static final void jdoSetconfiguracionGrupoTodos(Aula pc, ConfiguracionGrupo val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.configuracionGrupoTodos = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 6, pc.configuracionGrupoTodos, val);
	}

	/**
	 * Field 7 follows the plain pattern.
	 */
	private static final Persona jdoGetcreadaPor(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.creadaPor;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 7)) {
			return pc.creadaPor;
		}
		return (Persona)sm.getObjectField(pc, jdoInheritedFieldCount + 7, pc.creadaPor);
	}
	private static final void jdoSetcreadaPor(Aula pc, Persona val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.creadaPor = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 7, pc.creadaPor, val);
	}

	/**
	 * This is the pattern for fields 8, 9, 11, 12 and 18. A flag at or below READ_WRITE_OK lets
	 * the getter read the field at once, without even looking at the manager.
	 */
	private static final boolean jdoGetenviarMailsNotificacion(Aula pc) {
		// A freshly constructed Aula has jdoFlags 0, which is READ_WRITE_OK, so it takes this
		// branch. After attachment LOAD_REQUIRED fails the test until the manager resets the
		// flags.
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.enviarMailsNotificacion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.enviarMailsNotificacion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 8)) {
			return pc.enviarMailsNotificacion;
		}
		// Uses getBooleanField, so the current primitive value goes in and the manager's answer
		// comes back unboxed.
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 8, pc.enviarMailsNotificacion);
	}
	/**
	 * The setter shortcut is narrower than the getter's: only READ_WRITE_OK, not every value at or
	 * below it, allows a direct write.
	 */
	private static final void jdoSetenviarMailsNotificacion(Aula pc, boolean val) {
		// If the flags allow reading but not writing, the change falls through to the manager so
		// it can track the modification.
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.enviarMailsNotificacion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.enviarMailsNotificacion = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 8, pc.enviarMailsNotificacion, val);
	}

	/**
	 * Field 9 uses the flag shortcut and the object variants, because Float is a wrapper type.
	 */
	private static final Float jdoGetespacioFisicoDisponible(Aula pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.espacioFisicoDisponible;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.espacioFisicoDisponible;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 9)) {
			return pc.espacioFisicoDisponible;
		}
		return (Float)sm.getObjectField(pc, jdoInheritedFieldCount + 9, pc.espacioFisicoDisponible);
	}
	/**
	 * Field 9 setter; a null val is stored or passed to the manager like any other value.
	 */
	private static final void jdoSetespacioFisicoDisponible(Aula pc, Float val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.espacioFisicoDisponible = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.espacioFisicoDisponible = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 9, pc.espacioFisicoDisponible, val);
	}

	/**
	 * Field 10 has no flag shortcut and follows the plain pattern.
	 */
	private static final FAQ jdoGetfaq(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.faq;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 10)) {
			return pc.faq;
		}
		return (FAQ)sm.getObjectField(pc, jdoInheritedFieldCount + 10, pc.faq);
	}
	private static final void jdoSetfaq(Aula pc, FAQ val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.faq = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 10, pc.faq, val);
	}

	/**
	 * Field 11 uses the flag shortcut on read.
	 */
	private static final Timestamp jdoGetfechaCreacion(Aula pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaCreacion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaCreacion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 11)) {
			return pc.fechaCreacion;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 11, pc.fechaCreacion);
	}
	/**
	 * Field 11 setter; a direct write happens only under READ_WRITE_OK or when no manager is
	 * attached.
	 */
	private static final void jdoSetfechaCreacion(Aula pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaCreacion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaCreacion = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 11, pc.fechaCreacion, val);
	}

	/**
	 * Field 12 uses the flag shortcut, so reading the id of an unattached Aula never consults a
	 * manager.
	 */
	private static final Long jdoGetid(Aula pc) {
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
	 * Field 12 setter. When attached and not READ_WRITE_OK, the new id goes to the manager as an
	 * ordinary object-field change.
	 */
	private static final void jdoSetid(Aula pc, Long val) {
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

	/**
	 * Field 13 follows the plain pattern and returns the live set.
	 */
	private static final Set jdoGetitemAulaPermisos(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.itemAulaPermisos;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 13)) {
			return pc.itemAulaPermisos;
		}
		return (Set)sm.getObjectField(pc, jdoInheritedFieldCount + 13, pc.itemAulaPermisos);
	}
	private static final void jdoSetitemAulaPermisos(Aula pc, Set val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.itemAulaPermisos = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 13, pc.itemAulaPermisos, val);
	}

	/**
	 * Field 14 follows the plain pattern.
	 */
	private static final ListadoTemas jdoGetlistadoTemas(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.listadoTemas;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 14)) {
			return pc.listadoTemas;
		}
		return (ListadoTemas)sm.getObjectField(pc, jdoInheritedFieldCount + 14, pc.listadoTemas);
	}
	private static final void jdoSetlistadoTemas(Aula pc, ListadoTemas val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.listadoTemas = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 14, pc.listadoTemas, val);
	}

	/**
	 * Field 15 follows the plain pattern.
	 */
	private static final Material jdoGetmaterial(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.material;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 15)) {
			return pc.material;
		}
		return (Material)sm.getObjectField(pc, jdoInheritedFieldCount + 15, pc.material);
	}
	private static final void jdoSetmaterial(Aula pc, Material val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.material = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 15, pc.material, val);
	}

	/**
	 * Field 16 follows the plain pattern.
	 */
	private static final MaterialAdicional jdoGetmaterialAdicional(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.materialAdicional;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 16)) {
			return pc.materialAdicional;
		}
		return (MaterialAdicional)sm.getObjectField(pc, jdoInheritedFieldCount + 16, pc.materialAdicional);
	}
	private static final void jdoSetmaterialAdicional(Aula pc, MaterialAdicional val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.materialAdicional = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 16, pc.materialAdicional, val);
	}

	/**
	 * Field 17 follows the plain pattern and returns the live set.
	 */
	private static final Set jdoGetmaterialAsociado(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.materialAsociado;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 17)) {
			return pc.materialAsociado;
		}
		return (Set)sm.getObjectField(pc, jdoInheritedFieldCount + 17, pc.materialAsociado);
	}
	private static final void jdoSetmaterialAsociado(Aula pc, Set val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.materialAsociado = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 17, pc.materialAsociado, val);
	}

	/**
	 * Field 18 uses the flag shortcut and the String variants of the manager calls.
	 */
	private static final String jdoGetnombre(Aula pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.nombre;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.nombre;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 18)) {
			return pc.nombre;
		}
		// The manager receives the current nombre and returns the value to use, which may be the
		// loaded one.
		return sm.getStringField(pc, jdoInheritedFieldCount + 18, pc.nombre);
	}
	/**
	 * Field 18 setter. setStringField receives the old and new String, and null is allowed for
	 * either.
	 */
	private static final void jdoSetnombre(Aula pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nombre = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.nombre = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 18, pc.nombre, val);
	}

	/**
	 * Field 19 follows the plain pattern.
	 */
	private static final Novedad jdoGetnovedad(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.novedad;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 19)) {
			return pc.novedad;
		}
		return (Novedad)sm.getObjectField(pc, jdoInheritedFieldCount + 19, pc.novedad);
	}
	private static final void jdoSetnovedad(Aula pc, Novedad val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.novedad = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 19, pc.novedad, val);
	}

	/**
	 * Field 20 follows the plain pattern and returns the live set.
	 */
	private static final Set jdoGetparticipantes(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.participantes;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 20)) {
			return pc.participantes;
		}
		return (Set)sm.getObjectField(pc, jdoInheritedFieldCount + 20, pc.participantes);
	}
	private static final void jdoSetparticipantes(Aula pc, Set val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.participantes = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 20, pc.participantes, val);
	}

	/**
	 * Field 21 follows the plain pattern and returns the live set.
	 */
	private static final Set jdoGetpermisoAccesos(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.permisoAccesos;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 21)) {
			return pc.permisoAccesos;
		}
		return (Set)sm.getObjectField(pc, jdoInheritedFieldCount + 21, pc.permisoAccesos);
	}
	private static final void jdoSetpermisoAccesos(Aula pc, Set val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.permisoAccesos = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 21, pc.permisoAccesos, val);
	}

	/**
	 * Field 22 follows the plain pattern.
	 */
	private static final Pizarron jdoGetpizarron(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.pizarron;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 22)) {
			return pc.pizarron;
		}
		return (Pizarron)sm.getObjectField(pc, jdoInheritedFieldCount + 22, pc.pizarron);
	}
	private static final void jdoSetpizarron(Aula pc, Pizarron val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.pizarron = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 22, pc.pizarron, val);
	}

	/**
	 * Field 23 follows the plain pattern.
	 */
	private static final Software jdoGetsoftware(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.software;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 23)) {
			return pc.software;
		}
		return (Software)sm.getObjectField(pc, jdoInheritedFieldCount + 23, pc.software);
	}
	private static final void jdoSetsoftware(Aula pc, Software val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.software = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 23, pc.software, val);
	}

	/**
	 * Field 24 follows the plain pattern.
	 */
	private static final TipoAula jdoGettipoAula(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipoAula;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 24)) {
			return pc.tipoAula;
		}
		return (TipoAula)sm.getObjectField(pc, jdoInheritedFieldCount + 24, pc.tipoAula);
	}
	private static final void jdoSettipoAula(Aula pc, TipoAula val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipoAula = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 24, pc.tipoAula, val);
	}

	/**
	 * Field 25, the last index in the three field tables, follows the plain pattern.
	 */
	private static final TipoOrganizacion jdoGettipoOrganizacion(Aula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipoOrganizacion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 25)) {
			return pc.tipoOrganizacion;
		}
		return (TipoOrganizacion)sm.getObjectField(pc, jdoInheritedFieldCount + 25, pc.tipoOrganizacion);
	}
	/**
	 * Field 25 setter; attached instances pass the old and new value to the manager instead of
	 * assigning them.
	 */
	private static final void jdoSettipoOrganizacion(Aula pc, TipoOrganizacion val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipoOrganizacion = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 25, pc.tipoOrganizacion, val);
	}

}
