/*
 * Holds one resource type's name, description, display order, a string and a set of boolean
 * switches, all under JDO persistence. No public getter or setter touches a field itself: each
 * calls a private static accessor. That accessor uses the raw field while jdoFlags allows it or no
 * state manager is attached, and otherwise defers to the attached StateManager. The state manager
 * loads and stores values by field number. It pushes values in with jdoReplaceField and pulls them
 * out with jdoProvideField, using the numbering fixed by the alphabetical jdoFieldNames table. A
 * static initializer registers the class with JDOImplHelper at load time, and jdoNewInstance
 * builds instances already bound to a state manager.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Tipo de recurso (herramienta) y en que niveles admite permisos, recursos y solicitudes de aula.
 */
public class TipoRecurso implements ClaseDominio, PersistenceCapable {

	/**
	 * Declared in the same alphabetical order as jdoFieldNames, so descripcion is field number 0
	 * and soloComision is 15. A new field has to take its alphabetical place in every table,
	 * switch and accessor offset, and every later number shifts by one.
	 */
	private String descripcion;
	/**
	 * Set from OidGenerator in the constructor and never exposed through a public setter, so
	 * afterwards it changes only when the state manager replaces field 1 or jdoCopyField copies
	 * it.
	 */
	private Long id;
	private String nombre;
	private int orden;
	private boolean permisosAula;
	private boolean permisosCampus;
	private boolean permisosGrupo;
	private boolean permisosOrganizacion;
	private boolean recursosAula;
	private boolean recursosCampus;
	private boolean recursosGrupo;
	private boolean recursosOrganizacion;
	private boolean solicitudAulaEstandar;
	private boolean solicitudAulaNuevaClonada;
	/**
	 * Starts as the empty string for every instance built with the constructor. jdoReplaceField,
	 * jdoCopyField or the setter can later put any value here, null included.
	 */
	private String solicitudAulaPublica = "";
	private boolean soloComision;

	/**
	 * Runs for every instance, including the one built at class registration and each one from
	 * jdoNewInstance. Each therefore draws a fresh id, even when the state manager later
	 * overwrites field 1 with a stored value.
	 */
	public TipoRecurso() {
		this.id = OidGenerator.getNewId();
	}

	public String getDescripcion() {
		// Reads through jdoGetdescripcion, so on a managed instance whose field is not loaded yet
		// the value comes from the state manager rather than from the field.
		return jdoGetdescripcion(this);
	}

	public void setDescripcion(String descripcion) {
		// With a state manager attached and flags other than READ_WRITE_OK, the new value is
		// handed to the state manager instead of being stored here directly.
		jdoSetdescripcion(this, descripcion);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public String getNombre() {
		return jdoGetnombre(this);
	}

	public void setNombre(String nombre) {
		jdoSetnombre(this, nombre);
	}

	/**
	 * A transient instance that was never given an order reads 0 here, the int default.
	 */
	public int getOrden() {
		return jdoGetorden(this);
	}

	public void setOrden(int orden) {
		jdoSetorden(this, orden);
	}

	/**
	 * On a transient, freshly constructed instance this and the other boolean getters return false
	 * until a setter or the state manager changes the field.
	 */
	public boolean isPermisosAula() {
		return jdoGetpermisosAula(this);
	}

	public void setPermisosAula(boolean permisosAula) {
		jdoSetpermisosAula(this, permisosAula);
	}

	public boolean isPermisosCampus() {
		return jdoGetpermisosCampus(this);
	}

	public void setPermisosCampus(boolean permisosCampus) {
		jdoSetpermisosCampus(this, permisosCampus);
	}

	public boolean isPermisosGrupo() {
		return jdoGetpermisosGrupo(this);
	}

	public void setPermisosGrupo(boolean permisosGrupo) {
		jdoSetpermisosGrupo(this, permisosGrupo);
	}

	public boolean isPermisosOrganizacion() {
		return jdoGetpermisosOrganizacion(this);
	}

	public void setPermisosOrganizacion(boolean permisosOrganizacion) {
		jdoSetpermisosOrganizacion(this, permisosOrganizacion);
	}

	public boolean isRecursosAula() {
		return jdoGetrecursosAula(this);
	}

	public void setRecursosAula(boolean recursosAula) {
		jdoSetrecursosAula(this, recursosAula);
	}

	public boolean isRecursosCampus() {
		return jdoGetrecursosCampus(this);
	}

	public void setRecursosCampus(boolean recursosCampus) {
		jdoSetrecursosCampus(this, recursosCampus);
	}

	public boolean isRecursosGrupo() {
		return jdoGetrecursosGrupo(this);
	}

	public void setRecursosGrupo(boolean recursosGrupo) {
		jdoSetrecursosGrupo(this, recursosGrupo);
	}

	public boolean isRecursosOrganizacion() {
		return jdoGetrecursosOrganizacion(this);
	}

	public void setRecursosOrganizacion(boolean recursosOrganizacion) {
		jdoSetrecursosOrganizacion(this, recursosOrganizacion);
	}

	public boolean isSolicitudAulaEstandar() {
		return jdoGetsolicitudAulaEstandar(this);
	}

	public void setSolicitudAulaEstandar(boolean solicitudAulaEstandar) {
		jdoSetsolicitudAulaEstandar(this, solicitudAulaEstandar);
	}

	public boolean isSolicitudAulaNuevaClonada() {
		return jdoGetsolicitudAulaNuevaClonada(this);
	}

	public void setSolicitudAulaNuevaClonada(boolean solicitudAulaNuevaClonada) {
		jdoSetsolicitudAulaNuevaClonada(this, solicitudAulaNuevaClonada);
	}

	/**
	 * A constructed, transient instance returns the empty string here rather than null, because of
	 * the field initializer.
	 */
	public String getSolicitudAulaPublica() {
		return jdoGetsolicitudAulaPublica(this);
	}

	public void setSolicitudAulaPublica(String solicitudAulaPublica) {
		jdoSetsolicitudAulaPublica(this, solicitudAulaPublica);
	}

	public boolean isSoloComision() {
		return jdoGetsoloComision(this);
	}

	public void setSoloComision(boolean soloComision) {
		jdoSetsoloComision(this, soloComision);
	}

	/*
	 * Soporte de persistencia JDO: los numeros de campo son las posiciones en jdoFieldNames
	 * (orden alfabetico), desplazadas en jdoInheritedFieldCount.
	 */
	private static final String[] jdoFieldNames = new String[] {"descripcion", "id", "nombre", "orden", "permisosAula", "permisosCampus", "permisosGrupo", "permisosOrganizacion", "recursosAula", "recursosCampus", "recursosGrupo", "recursosOrganizacion", "solicitudAulaEstandar", "solicitudAulaNuevaClonada", "solicitudAulaPublica", "soloComision"};
	/**
	 * One Class per entry in jdoFieldNames, position for position. Primitive fields use the
	 * wrapper TYPE constants, so orden is declared as int and the switches as boolean, and all
	 * three arrays must stay the same length.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("java.lang.String"),
		Integer.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		sunjdo$classForName$("java.lang.String"),
		Boolean.TYPE
	};
	/**
	 * One flag byte per managed field, in jdoFieldNames order. All sixteen fields carry the same
	 * value, and the array length must equal the managed field count.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21};
	/**
	 * Null because the class has no persistence-capable superclass, which matches
	 * jdoInheritedFieldCount being zero.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Registration at class load builds one TipoRecurso, which draws an id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.TipoRecurso"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new TipoRecurso());
	}

	/**
	 * Null while the instance is transient. While it is null, every jdoIs query answers false, the
	 * object-id and persistence-manager lookups answer null, and the private accessors read and
	 * write the fields directly.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Compared against READ_WRITE_OK by the private accessors. Values at or below it let getters
	 * read the field directly, but only an exact match lets setters write directly. LOAD_REQUIRED
	 * routes both kinds of access through the state manager.
	 */
	protected transient byte jdoFlags;

	/**
	 * Called from static field initializers, where a checked ClassNotFoundException cannot escape,
	 * so a missing class becomes a NoClassDefFoundError carrying the original message.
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
	 * Asks the state manager for the current flag value; without one, the flags keep whatever they
	 * already held.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}
	/**
	 * This and the lifecycle queries below delegate to the state manager and treat a missing one
	 * as a transient object: false for the boolean checks, null for the lookups.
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
	 * Has no effect on a transient instance; otherwise the state manager is told that the named
	 * field changed.
	 */
	public final void jdoMakeDirty(String fieldName) {
		if (jdoStateManager != null) {
			jdoStateManager.makeDirty(this, fieldName);
		}
	}
	/**
	 * Gives the state manager a chance to act before the instance is serialized; a no-op when none
	 * is attached.
	 */
	protected final void jdoPreSerialize() {
		if (jdoStateManager != null) {
			jdoStateManager.preSerialize(this);
		}
	}
	/**
	 * Null when transient; otherwise whatever persistence manager the attached state manager
	 * reports for this instance.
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
	 * Synchronized so that two threads cannot both see a null manager and attach different ones.
	 * If a manager is already attached, that manager decides what replaces it. Otherwise
	 * JDOImplHelper checks that the new manager may be set, it is stored, and LOAD_REQUIRED makes
	 * the next getter ask it for unloaded fields.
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
	 * Rejects a null array, and an empty one does nothing. Numbers are handled in array order, so
	 * an invalid number throws only after the earlier fields were already provided.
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
	 * Same contract as jdoProvideFields but pulls values in; a bad number partway through leaves
	 * the earlier fields already replaced.
	 */
	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoReplaceField(fieldNumbers[i]);
		}
	}

	private static final int jdoInheritedFieldCount = 0;

	/**
	 * Must equal the length of jdoFieldNames, jdoFieldTypes and jdoFieldFlags and the number of
	 * cases in each switch below: 0 inherited plus 16 own gives 16.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 16;
	}

	/**
	 * Builds a fresh instance bound to sm directly, without the authorization check that
	 * jdoReplaceStateManager makes. It is marked LOAD_REQUIRED so its getters fetch unloaded
	 * values from sm. It still carries the id drawn by the constructor until field 1 is replaced.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		TipoRecurso result = new TipoRecurso();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		TipoRecurso result = new TipoRecurso();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Hands the current raw value of field f to the state manager through the callback that
	 * matches its type: String, int and boolean fields each have their own. For example, f = 3
	 * with no inherited fields selects orden and calls providedIntField. Every valid case throws
	 * IllegalStateException when no manager is attached.
	 */
	public void jdoProvideField(int f) {
		StateManager sm = jdoStateManager;
		// Subtracting jdoInheritedFieldCount turns an absolute field number into this class's own
		// index; with zero inherited fields the two coincide.
		switch (f - jdoInheritedFieldCount) {
			case 0: { // descripcion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.descripcion);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// Long is neither a String nor a primitive, so the id goes through the generic
				// object callback.
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 2: { // nombre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.nombre);
				return;
			}
			case 3: { // orden
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedIntField(this, f, this.orden);
				return;
			}
			case 4: { // permisosAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.permisosAula);
				return;
			}
			case 5: { // permisosCampus
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.permisosCampus);
				return;
			}
			case 6: { // permisosGrupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.permisosGrupo);
				return;
			}
			case 7: { // permisosOrganizacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.permisosOrganizacion);
				return;
			}
			case 8: { // recursosAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.recursosAula);
				return;
			}
			case 9: { // recursosCampus
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.recursosCampus);
				return;
			}
			case 10: { // recursosGrupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.recursosGrupo);
				return;
			}
			case 11: { // recursosOrganizacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.recursosOrganizacion);
				return;
			}
			case 12: { // solicitudAulaEstandar
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.solicitudAulaEstandar);
				return;
			}
			case 13: { // solicitudAulaNuevaClonada
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.solicitudAulaNuevaClonada);
				return;
			}
			case 14: { // solicitudAulaPublica
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.solicitudAulaPublica);
				return;
			}
			case 15: { // soloComision
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.soloComision);
				return;
			}
			// Reached for negative numbers and for anything from 16 up, for example f = 16 with no
			// inherited fields, before the manager is even checked.
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Mirror of jdoProvideField: asks the state manager for the value of field f and stores it
	 * straight into the field. It bypasses the private setters, so the assignment is not passed
	 * back to the manager as a change. Invalid numbers and a missing manager throw as in
	 * jdoProvideField.
	 */
	public void jdoReplaceField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // descripcion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.descripcion = sm.replacingStringField(this, f);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// The object callback returns Object, so the cast throws ClassCastException if the
				// manager supplies anything other than a Long; a null result leaves id null.
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // nombre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.nombre = sm.replacingStringField(this, f);
				return;
			}
			case 3: { // orden
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.orden = sm.replacingIntField(this, f);
				return;
			}
			case 4: { // permisosAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.permisosAula = sm.replacingBooleanField(this, f);
				return;
			}
			case 5: { // permisosCampus
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.permisosCampus = sm.replacingBooleanField(this, f);
				return;
			}
			case 6: { // permisosGrupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.permisosGrupo = sm.replacingBooleanField(this, f);
				return;
			}
			case 7: { // permisosOrganizacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.permisosOrganizacion = sm.replacingBooleanField(this, f);
				return;
			}
			case 8: { // recursosAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.recursosAula = sm.replacingBooleanField(this, f);
				return;
			}
			case 9: { // recursosCampus
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.recursosCampus = sm.replacingBooleanField(this, f);
				return;
			}
			case 10: { // recursosGrupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.recursosGrupo = sm.replacingBooleanField(this, f);
				return;
			}
			case 11: { // recursosOrganizacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.recursosOrganizacion = sm.replacingBooleanField(this, f);
				return;
			}
			case 12: { // solicitudAulaEstandar
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.solicitudAulaEstandar = sm.replacingBooleanField(this, f);
				return;
			}
			case 13: { // solicitudAulaNuevaClonada
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.solicitudAulaNuevaClonada = sm.replacingBooleanField(this, f);
				return;
			}
			case 14: { // solicitudAulaPublica
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.solicitudAulaPublica = sm.replacingStringField(this, f);
				return;
			}
			case 15: { // soloComision
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.soloComision = sm.replacingBooleanField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies one field's raw value from obj without going through any state manager. Unlike the
	 * other dispatchers, the null check on obj sits inside each case, so a bad field number with a
	 * null obj reports arg2 rather than arg1. For example, f = 14 copies solicitudAulaPublica as
	 * it stands, null included.
	 */
	protected final void jdoCopyField(TipoRecurso obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // descripcion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.descripcion = obj.descripcion;
				return;
			}
			case 1: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 2: { // nombre
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.nombre = obj.nombre;
				return;
			}
			case 3: { // orden
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.orden = obj.orden;
				return;
			}
			case 4: { // permisosAula
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.permisosAula = obj.permisosAula;
				return;
			}
			case 5: { // permisosCampus
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.permisosCampus = obj.permisosCampus;
				return;
			}
			case 6: { // permisosGrupo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.permisosGrupo = obj.permisosGrupo;
				return;
			}
			case 7: { // permisosOrganizacion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.permisosOrganizacion = obj.permisosOrganizacion;
				return;
			}
			case 8: { // recursosAula
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.recursosAula = obj.recursosAula;
				return;
			}
			case 9: { // recursosCampus
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.recursosCampus = obj.recursosCampus;
				return;
			}
			case 10: { // recursosGrupo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.recursosGrupo = obj.recursosGrupo;
				return;
			}
			case 11: { // recursosOrganizacion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.recursosOrganizacion = obj.recursosOrganizacion;
				return;
			}
			case 12: { // solicitudAulaEstandar
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.solicitudAulaEstandar = obj.solicitudAulaEstandar;
				return;
			}
			case 13: { // solicitudAulaNuevaClonada
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.solicitudAulaNuevaClonada = obj.solicitudAulaNuevaClonada;
				return;
			}
			case 14: { // solicitudAulaPublica
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.solicitudAulaPublica = obj.solicitudAulaPublica;
				return;
			}
			case 15: { // soloComision
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.soloComision = obj.soloComision;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Requires this instance to be managed, a non-null number array, and both objects to share the
	 * same state manager. Each failing check throws before any field is copied. Numbers are then
	 * copied in array order, so an invalid one stops the loop after the earlier copies took
	 * effect.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		// instanceof is false for null, so a null obj is reported as arg1 here.
		if (!(obj instanceof TipoRecurso)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		TipoRecurso other = (TipoRecurso) obj;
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
	 * Pattern for every private getter below. The raw field is returned when the flags are
	 * READ_WRITE_OK or lower, when no manager is attached, or when the manager reports the field
	 * as loaded. Only otherwise does the manager supply the value, given field number 0 and the
	 * current raw value. Example: after jdoReplaceStateManager the flags are LOAD_REQUIRED, so a
	 * first getDescripcion with the field unloaded goes to getStringField.
	 */
	private static final String jdoGetdescripcion(TipoRecurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.descripcion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.descripcion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.descripcion;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 0, pc.descripcion);
	}
	/**
	 * Pattern for every private setter below. Only flags exactly equal to READ_WRITE_OK, or a
	 * missing manager, let the field be assigned here. In any other state the manager receives the
	 * field number, the old raw value and the new one, and this method does not assign the field
	 * itself.
	 */
	private static final void jdoSetdescripcion(TipoRecurso pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.descripcion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.descripcion = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 0, pc.descripcion, val);
	}

	/**
	 * Field number 1; goes through getObjectField because Long is an object type, and casts the
	 * result back.
	 */
	private static final Long jdoGetid(TipoRecurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.id);
	}
	private static final void jdoSetid(TipoRecurso pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.id, val);
	}

	/**
	 * Field number 2, using the same String callbacks as descripcion.
	 */
	private static final String jdoGetnombre(TipoRecurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.nombre;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.nombre;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.nombre;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 2, pc.nombre);
	}
	/**
	 * Passes field 2's old and new values to the state manager once both fast paths fail.
	 */
	private static final void jdoSetnombre(TipoRecurso pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nombre = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.nombre = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 2, pc.nombre, val);
	}

	/**
	 * Field number 3, the only int field, so it uses getIntField here and setIntField in the
	 * setter below.
	 */
	private static final int jdoGetorden(TipoRecurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.orden;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.orden;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.orden;
		}
		return sm.getIntField(pc, jdoInheritedFieldCount + 3, pc.orden);
	}
	private static final void jdoSetorden(TipoRecurso pc, int val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.orden = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.orden = val;
			return;
		}
		sm.setIntField(pc, jdoInheritedFieldCount + 3, pc.orden, val);
	}

	/**
	 * Fields 4 to 13 and 15 are booleans and follow this pattern with getBooleanField and
	 * setBooleanField; only the number passed changes, here 4.
	 */
	private static final boolean jdoGetpermisosAula(TipoRecurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.permisosAula;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.permisosAula;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.permisosAula;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 4, pc.permisosAula);
	}
	private static final void jdoSetpermisosAula(TipoRecurso pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.permisosAula = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.permisosAula = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 4, pc.permisosAula, val);
	}

	/**
	 * Field number 5, used by this getter and the setter below; the offset must match the position
	 * of permisosCampus in jdoFieldNames.
	 */
	private static final boolean jdoGetpermisosCampus(TipoRecurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.permisosCampus;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.permisosCampus;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.permisosCampus;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 5, pc.permisosCampus);
	}
	private static final void jdoSetpermisosCampus(TipoRecurso pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.permisosCampus = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.permisosCampus = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 5, pc.permisosCampus, val);
	}

	/**
	 * Field number 6 for permisosGrupo in both accessors.
	 */
	private static final boolean jdoGetpermisosGrupo(TipoRecurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.permisosGrupo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.permisosGrupo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 6)) {
			return pc.permisosGrupo;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 6, pc.permisosGrupo);
	}
	private static final void jdoSetpermisosGrupo(TipoRecurso pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.permisosGrupo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.permisosGrupo = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 6, pc.permisosGrupo, val);
	}

	/**
	 * Field number 7 for permisosOrganizacion, the last of the permisos switches.
	 */
	private static final boolean jdoGetpermisosOrganizacion(TipoRecurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.permisosOrganizacion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.permisosOrganizacion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 7)) {
			return pc.permisosOrganizacion;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 7, pc.permisosOrganizacion);
	}
	private static final void jdoSetpermisosOrganizacion(TipoRecurso pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.permisosOrganizacion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.permisosOrganizacion = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 7, pc.permisosOrganizacion, val);
	}

	/**
	 * Field number 8, the first of the four recursos switches.
	 */
	private static final boolean jdoGetrecursosAula(TipoRecurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.recursosAula;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.recursosAula;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 8)) {
			return pc.recursosAula;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 8, pc.recursosAula);
	}
	private static final void jdoSetrecursosAula(TipoRecurso pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.recursosAula = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.recursosAula = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 8, pc.recursosAula, val);
	}

	/**
	 * Field number 9 for recursosCampus.
	 */
	private static final boolean jdoGetrecursosCampus(TipoRecurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.recursosCampus;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.recursosCampus;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 9)) {
			return pc.recursosCampus;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 9, pc.recursosCampus);
	}
	private static final void jdoSetrecursosCampus(TipoRecurso pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.recursosCampus = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.recursosCampus = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 9, pc.recursosCampus, val);
	}

	/**
	 * Field number 10 for recursosGrupo.
	 */
	private static final boolean jdoGetrecursosGrupo(TipoRecurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.recursosGrupo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.recursosGrupo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 10)) {
			return pc.recursosGrupo;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 10, pc.recursosGrupo);
	}
	private static final void jdoSetrecursosGrupo(TipoRecurso pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.recursosGrupo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.recursosGrupo = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 10, pc.recursosGrupo, val);
	}

	/**
	 * Field number 11 for recursosOrganizacion, the last of the recursos switches.
	 */
	private static final boolean jdoGetrecursosOrganizacion(TipoRecurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.recursosOrganizacion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.recursosOrganizacion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 11)) {
			return pc.recursosOrganizacion;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 11, pc.recursosOrganizacion);
	}
	private static final void jdoSetrecursosOrganizacion(TipoRecurso pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.recursosOrganizacion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.recursosOrganizacion = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 11, pc.recursosOrganizacion, val);
	}

	/**
	 * Field number 12 for solicitudAulaEstandar.
	 */
	private static final boolean jdoGetsolicitudAulaEstandar(TipoRecurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.solicitudAulaEstandar;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.solicitudAulaEstandar;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 12)) {
			return pc.solicitudAulaEstandar;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 12, pc.solicitudAulaEstandar);
	}
	private static final void jdoSetsolicitudAulaEstandar(TipoRecurso pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.solicitudAulaEstandar = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.solicitudAulaEstandar = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 12, pc.solicitudAulaEstandar, val);
	}

	/**
	 * Field number 13 for solicitudAulaNuevaClonada.
	 */
	private static final boolean jdoGetsolicitudAulaNuevaClonada(TipoRecurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.solicitudAulaNuevaClonada;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.solicitudAulaNuevaClonada;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 13)) {
			return pc.solicitudAulaNuevaClonada;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 13, pc.solicitudAulaNuevaClonada);
	}
	private static final void jdoSetsolicitudAulaNuevaClonada(TipoRecurso pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.solicitudAulaNuevaClonada = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.solicitudAulaNuevaClonada = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 13, pc.solicitudAulaNuevaClonada, val);
	}

	/**
	 * Field number 14, the only String among the solicitud fields, so it uses the String
	 * callbacks. An instance that was never loaded can still return the empty string from the
	 * initializer.
	 */
	private static final String jdoGetsolicitudAulaPublica(TipoRecurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.solicitudAulaPublica;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.solicitudAulaPublica;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 14)) {
			return pc.solicitudAulaPublica;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 14, pc.solicitudAulaPublica);
	}
	private static final void jdoSetsolicitudAulaPublica(TipoRecurso pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.solicitudAulaPublica = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.solicitudAulaPublica = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 14, pc.solicitudAulaPublica, val);
	}

	/**
	 * Field number 15, the last managed field, so its offset is one less than
	 * jdoGetManagedFieldCount().
	 */
	private static final boolean jdoGetsoloComision(TipoRecurso pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.soloComision;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.soloComision;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 15)) {
			return pc.soloComision;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 15, pc.soloComision);
	}
	/**
	 * Last of the setters: like the others, it bypasses the manager only when the flags equal
	 * READ_WRITE_OK or no manager is attached.
	 */
	private static final void jdoSetsoloComision(TipoRecurso pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.soloComision = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.soloComision = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 15, pc.soloComision, val);
	}

}
