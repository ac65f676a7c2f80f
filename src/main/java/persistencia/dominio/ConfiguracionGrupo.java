/*
 * Stores, as a JDO persistence-capable object with a generated Long id, a group-wide value for six
 * group attributes (an Integer cupo, a Boolean multigrupo and four Strings) plus seven Boolean
 * switches. Each public getter and setter delegates to a private static jdoGet/jdoSet helper. That
 * helper touches the field directly when jdoFlags permit or no StateManager is attached, and
 * otherwise routes the value through the attached manager. The manager addresses the fourteen
 * fields by number 0 to 13, in jdoFieldNames order, via jdoProvideField, jdoReplaceField and
 * jdoCopyFields. The static block registers this metadata and a prototype with JDOImplHelper.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Configuracion general de los grupos de un aula: los valores de los atributos (cupo, curioso,
 * multigrupo, prohibido, rechazado, tipo) y si cada uno se fija en general o por grupo.
 */
public class ConfiguracionGrupo implements ClaseDominio, PersistenceCapable {
	/**
	 * Field numbers follow declaration order: atributoGralCupo is 0, through atributoGralTipo at
	 * 5; the seven configuracionGral* switches are 6 to 12; id is 13. Every switch, the three
	 * metadata arrays and jdoGetManagedFieldCount rely on this numbering, so a new field must be
	 * inserted at the same position in all of them.
	 */
	private Integer atributoGralCupo;
	private String atributoGralCurioso;
	private Boolean atributoGralMultigrupo;
	private String atributoGralProhibido;
	private String atributoGralRechazado;
	private String atributoGralTipo;
	/**
	 * Every field is a wrapper type, so an unset value reads as null rather than false or 0.
	 * Callers that unbox a configuracionGral* result must handle null.
	 */
	private Boolean configuracionGralAtributoCupo;
	private Boolean configuracionGralAtributoCurioso;
	private Boolean configuracionGralAtributoMultigrupo;
	private Boolean configuracionGralAtributoProhibido;
	private Boolean configuracionGralAtributoRechazado;
	private Boolean configuracionGralAtributoTipo;
	private Boolean configuracionGralHerramientas;
	/**
	 * There is no public setter for id. Only the constructor and a state manager, via
	 * jdoReplaceField or jdoCopyFields, assign it.
	 */
	private Long id;

	/**
	 * Each construction takes a new value from OidGenerator, including the prototype in the static
	 * block and every jdoNewInstance call. No manager is attached at that point, so the id is
	 * stored straight into the field.
	 */
	public ConfiguracionGrupo() {
		jdoSetid(this, OidGenerator.getNewId());
	}

	/**
	 * Returns null when no cupo has been set. On an attached object, the value may first be
	 * fetched from the state manager, as jdoGetatributoGralCupo shows.
	 */
	public Integer getAtributoGralCupo() {
		return jdoGetatributoGralCupo(this);
	}
	/**
	 * null is accepted and stored like any other value, which leaves the cupo unset.
	 */
	public void setAtributoGralCupo(Integer atributoGralCupo) {
		jdoSetatributoGralCupo(this, atributoGralCupo);
	}

	/**
	 * curioso is held as a String while multigrupo below is a Boolean. These Java types must agree
	 * with jdoFieldTypes entries 1 and 2 and with the casts in jdoReplaceField.
	 */
	public String getAtributoGralCurioso() {
		return jdoGetatributoGralCurioso(this);
	}
	public void setAtributoGralCurioso(String atributoGralCurioso) {
		jdoSetatributoGralCurioso(this, atributoGralCurioso);
	}

	public Boolean getAtributoGralMultigrupo() {
		return jdoGetatributoGralMultigrupo(this);
	}
	public void setAtributoGralMultigrupo(Boolean atributoGralMultigrupo) {
		jdoSetatributoGralMultigrupo(this, atributoGralMultigrupo);
	}

	public String getAtributoGralProhibido() {
		return jdoGetatributoGralProhibido(this);
	}
	public void setAtributoGralProhibido(String atributoGralProhibido) {
		jdoSetatributoGralProhibido(this, atributoGralProhibido);
	}

	public String getAtributoGralRechazado() {
		return jdoGetatributoGralRechazado(this);
	}
	public void setAtributoGralRechazado(String atributoGralRechazado) {
		jdoSetatributoGralRechazado(this, atributoGralRechazado);
	}

	public String getAtributoGralTipo() {
		return jdoGetatributoGralTipo(this);
	}
	public void setAtributoGralTipo(String atributoGralTipo) {
		jdoSetatributoGralTipo(this, atributoGralTipo);
	}

	/**
	 * The seven configuracionGral* getter and setter pairs that follow share one pattern, covering
	 * field numbers 6 to 12 in declaration order.
	 */
	public Boolean getConfiguracionGralAtributoCupo() {
		return jdoGetconfiguracionGralAtributoCupo(this);
	}
	public void setConfiguracionGralAtributoCupo(Boolean configuracionGralAtributoCupo) {
		jdoSetconfiguracionGralAtributoCupo(this, configuracionGralAtributoCupo);
	}

	public Boolean getConfiguracionGralAtributoCurioso() {
		return jdoGetconfiguracionGralAtributoCurioso(this);
	}
	public void setConfiguracionGralAtributoCurioso(Boolean configuracionGralAtributoCurioso) {
		jdoSetconfiguracionGralAtributoCurioso(this, configuracionGralAtributoCurioso);
	}

	public Boolean getConfiguracionGralAtributoMultigrupo() {
		return jdoGetconfiguracionGralAtributoMultigrupo(this);
	}
	public void setConfiguracionGralAtributoMultigrupo(Boolean configuracionGralAtributoMultigrupo) {
		jdoSetconfiguracionGralAtributoMultigrupo(this, configuracionGralAtributoMultigrupo);
	}

	public Boolean getConfiguracionGralAtributoProhibido() {
		return jdoGetconfiguracionGralAtributoProhibido(this);
	}
	public void setConfiguracionGralAtributoProhibido(Boolean configuracionGralAtributoProhibido) {
		jdoSetconfiguracionGralAtributoProhibido(this, configuracionGralAtributoProhibido);
	}

	public Boolean getConfiguracionGralAtributoRechazado() {
		return jdoGetconfiguracionGralAtributoRechazado(this);
	}
	public void setConfiguracionGralAtributoRechazado(Boolean configuracionGralAtributoRechazado) {
		jdoSetconfiguracionGralAtributoRechazado(this, configuracionGralAtributoRechazado);
	}

	public Boolean getConfiguracionGralAtributoTipo() {
		return jdoGetconfiguracionGralAtributoTipo(this);
	}
	public void setConfiguracionGralAtributoTipo(Boolean configuracionGralAtributoTipo) {
		jdoSetconfiguracionGralAtributoTipo(this, configuracionGralAtributoTipo);
	}

	/**
	 * configuracionGralHerramientas is field 12. Unlike the other six switches, it has no matching
	 * atributoGral* value field.
	 */
	public Boolean getConfiguracionGralHerramientas() {
		return jdoGetconfiguracionGralHerramientas(this);
	}
	public void setConfiguracionGralHerramientas(Boolean configuracionGralHerramientas) {
		jdoSetconfiguracionGralHerramientas(this, configuracionGralHerramientas);
	}

	/**
	 * The getter reads field 13; the id is never written from outside except by a state manager.
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	/**
	 * The three metadata arrays are parallel: entry i of each describes field number i, so they
	 * must keep the fourteen entries in exactly this order.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"atributoGralCupo",
		"atributoGralCurioso",
		"atributoGralMultigrupo",
		"atributoGralProhibido",
		"atributoGralRechazado",
		"atributoGralTipo",
		"configuracionGralAtributoCupo",
		"configuracionGralAtributoCurioso",
		"configuracionGralAtributoMultigrupo",
		"configuracionGralAtributoProhibido",
		"configuracionGralAtributoRechazado",
		"configuracionGralAtributoTipo",
		"configuracionGralHerramientas",
		"id",
	};
	/**
	 * Ten fields travel through the object-typed manager callbacks (the Integer, the eight
	 * Booleans and the Long). The four Strings, numbers 1, 3, 4 and 5, use the String-typed ones.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.lang.Integer"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.Boolean"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.Boolean"),
		sunjdo$classForName$("java.lang.Boolean"),
		sunjdo$classForName$("java.lang.Boolean"),
		sunjdo$classForName$("java.lang.Boolean"),
		sunjdo$classForName$("java.lang.Boolean"),
		sunjdo$classForName$("java.lang.Boolean"),
		sunjdo$classForName$("java.lang.Boolean"),
		sunjdo$classForName$("java.lang.Long"),
	};
	/**
	 * All fourteen entries carry the same value, and every accessor below uses the same jdoFlags
	 * fast path.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
		21,
		21,
		21,
		21,
		21,
		21,
		21,
		21,
		21,
		21,
		21,
		21,
		21,
		21,
	};
	/**
	 * There is no persistence-capable superclass, so jdoInheritedFieldCount is 0 and f -
	 * jdoInheritedFieldCount equals f in every switch.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

	static {
		// Static initializers run in textual order, so this block sees the arrays already built;
		// moving it above them would register null arrays. The prototype's jdoNewInstance is what
		// JDOImplHelper uses to create new managed instances.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ConfiguracionGrupo"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new ConfiguracionGrupo());
	}

	/**
	 * Both are transient, so Java serialization carries neither; a deserialized copy has a null
	 * manager and zero flags and behaves as detached.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so static
	 * field initializers such as jdoFieldTypes can call it.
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
	 * All five jdoIs* queries report false for an object with no state manager and defer to the
	 * manager otherwise.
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
	 * Every jdoGet/jdoSet helper below reads these flags to decide whether it may bypass the
	 * manager.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}
	/**
	 * Does nothing on a detached object; the field name is reported only when a manager is
	 * attached.
	 */
	public final void jdoMakeDirty(String fieldName) {
		if (jdoStateManager != null) {
			jdoStateManager.makeDirty(this, fieldName);
		}
	}
	/**
	 * Lets an attached manager prepare the object before serialization; detached objects skip
	 * this.
	 */
	protected final void jdoPreSerialize() {
		if (jdoStateManager != null) {
			jdoStateManager.preSerialize(this);
		}
	}
	/**
	 * A null result here, and from the two object-id queries below, means no manager is attached.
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
	 * The method is synchronized so concurrent attach attempts don't interleave. With a manager
	 * present, the current manager chooses the result and may keep itself. Otherwise sm must pass
	 * JDOImplHelper's authorization check, which may throw, before it is adopted. LOAD_REQUIRED
	 * then forces flag-checked reads to consult it until the flags are replaced.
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
	 * A null array is rejected first. An invalid number aborts the loop inside jdoProvideField,
	 * after the earlier entries have already been provided.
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
	 * Has the same contract as jdoProvideFields, but each listed field is overwritten with the
	 * manager's value, in array order.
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
	 * Fourteen managed fields, so valid field numbers are 0 to 13.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 14;
	}
	/**
	 * Passes field f's current value to the manager through the callback for its type:
	 * providedStringField for the four String attributes, and providedObjectField for the Integer,
	 * Boolean and Long fields. For example, f = 0 sends atributoGralCupo as an object, while f =
	 * 14 throws IllegalArgumentException. The null-manager check runs only inside a valid case.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // atributoGralCupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.atributoGralCupo);
				return;
			}
			case 1: { // atributoGralCurioso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.atributoGralCurioso);
				return;
			}
			case 2: { // atributoGralMultigrupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.atributoGralMultigrupo);
				return;
			}
			case 3: { // atributoGralProhibido
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.atributoGralProhibido);
				return;
			}
			case 4: { // atributoGralRechazado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.atributoGralRechazado);
				return;
			}
			case 5: { // atributoGralTipo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.atributoGralTipo);
				return;
			}
			// Cases 6 to 12 are the seven switches. Because they are Boolean wrappers rather than
			// primitives, they all use providedObjectField.
			case 6: { // configuracionGralAtributoCupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.configuracionGralAtributoCupo);
				return;
			}
			case 7: { // configuracionGralAtributoCurioso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.configuracionGralAtributoCurioso);
				return;
			}
			case 8: { // configuracionGralAtributoMultigrupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.configuracionGralAtributoMultigrupo);
				return;
			}
			case 9: { // configuracionGralAtributoProhibido
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.configuracionGralAtributoProhibido);
				return;
			}
			case 10: { // configuracionGralAtributoRechazado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.configuracionGralAtributoRechazado);
				return;
			}
			case 11: { // configuracionGralAtributoTipo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.configuracionGralAtributoTipo);
				return;
			}
			case 12: { // configuracionGralHerramientas
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.configuracionGralHerramientas);
				return;
			}
			case 13: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Stores the manager's value for field f. Object results are cast back to Integer, Boolean or
	 * Long, so a wrong-typed value throws ClassCastException before the field changes.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // atributoGralCupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.atributoGralCupo = (Integer)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // atributoGralCurioso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.atributoGralCurioso = sm.replacingStringField(this, f);
				return;
			}
			case 2: { // atributoGralMultigrupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.atributoGralMultigrupo = (Boolean)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // atributoGralProhibido
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.atributoGralProhibido = sm.replacingStringField(this, f);
				return;
			}
			case 4: { // atributoGralRechazado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.atributoGralRechazado = sm.replacingStringField(this, f);
				return;
			}
			case 5: { // atributoGralTipo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.atributoGralTipo = sm.replacingStringField(this, f);
				return;
			}
			case 6: { // configuracionGralAtributoCupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.configuracionGralAtributoCupo = (Boolean)sm.replacingObjectField(this, f);
				return;
			}
			case 7: { // configuracionGralAtributoCurioso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.configuracionGralAtributoCurioso = (Boolean)sm.replacingObjectField(this, f);
				return;
			}
			case 8: { // configuracionGralAtributoMultigrupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.configuracionGralAtributoMultigrupo = (Boolean)sm.replacingObjectField(this, f);
				return;
			}
			case 9: { // configuracionGralAtributoProhibido
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.configuracionGralAtributoProhibido = (Boolean)sm.replacingObjectField(this, f);
				return;
			}
			case 10: { // configuracionGralAtributoRechazado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.configuracionGralAtributoRechazado = (Boolean)sm.replacingObjectField(this, f);
				return;
			}
			case 11: { // configuracionGralAtributoTipo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.configuracionGralAtributoTipo = (Boolean)sm.replacingObjectField(this, f);
				return;
			}
			case 12: { // configuracionGralHerramientas
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.configuracionGralHerramientas = (Boolean)sm.replacingObjectField(this, f);
				return;
			}
			// id is replaced like any other field, which is how a loaded object's stored id
			// overrides the one its constructor generated.
			case 13: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Copies field f from obj by plain field access, notifying no manager. An out-of-range f is
	 * reported as "arg2"; a null obj is reported as "arg1", but only for a valid f.
	 */
	protected final void jdoCopyField(ConfiguracionGrupo obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // atributoGralCupo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.atributoGralCupo = obj.atributoGralCupo;
				return;
			}
			case 1: { // atributoGralCurioso
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.atributoGralCurioso = obj.atributoGralCurioso;
				return;
			}
			case 2: { // atributoGralMultigrupo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.atributoGralMultigrupo = obj.atributoGralMultigrupo;
				return;
			}
			case 3: { // atributoGralProhibido
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.atributoGralProhibido = obj.atributoGralProhibido;
				return;
			}
			case 4: { // atributoGralRechazado
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.atributoGralRechazado = obj.atributoGralRechazado;
				return;
			}
			case 5: { // atributoGralTipo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.atributoGralTipo = obj.atributoGralTipo;
				return;
			}
			case 6: { // configuracionGralAtributoCupo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.configuracionGralAtributoCupo = obj.configuracionGralAtributoCupo;
				return;
			}
			case 7: { // configuracionGralAtributoCurioso
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.configuracionGralAtributoCurioso = obj.configuracionGralAtributoCurioso;
				return;
			}
			case 8: { // configuracionGralAtributoMultigrupo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.configuracionGralAtributoMultigrupo = obj.configuracionGralAtributoMultigrupo;
				return;
			}
			case 9: { // configuracionGralAtributoProhibido
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.configuracionGralAtributoProhibido = obj.configuracionGralAtributoProhibido;
				return;
			}
			case 10: { // configuracionGralAtributoRechazado
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.configuracionGralAtributoRechazado = obj.configuracionGralAtributoRechazado;
				return;
			}
			case 11: { // configuracionGralAtributoTipo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.configuracionGralAtributoTipo = obj.configuracionGralAtributoTipo;
				return;
			}
			case 12: { // configuracionGralHerramientas
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.configuracionGralHerramientas = obj.configuracionGralHerramientas;
				return;
			}
			case 13: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * This object must be attached, obj must be a ConfiguracionGrupo under the very same manager,
	 * and the array must not be null. Fields are copied in array order, so {0, 13, 20} copies cupo
	 * and id and then throws on 20, leaving those two already copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof ConfiguracionGrupo)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		ConfiguracionGrupo other = (ConfiguracionGrupo)obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}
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
	 * The fresh instance already carries a newly generated id. sm is attached by direct assignment
	 * rather than through jdoReplaceStateManager, and LOAD_REQUIRED makes its flag-checked reads
	 * consult sm until fields are loaded.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		ConfiguracionGrupo t = new ConfiguracionGrupo();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	/**
	 * oid is passed to jdoCopyKeyFieldsFromObjectId while the instance is still detached; sm and
	 * the flags are set afterwards.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		ConfiguracionGrupo t = new ConfiguracionGrupo();
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * Fast path: READ_OK and READ_WRITE_OK both satisfy the <= test, so the field is read
	 * directly. Otherwise a detached object still returns its field. An attached one returns the
	 * field if the manager reports field 0 as loaded, or else getObjectField's result, cast to
	 * Integer.
	 */
	private static final Integer jdoGetatributoGralCupo(ConfiguracionGrupo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.atributoGralCupo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.atributoGralCupo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.atributoGralCupo;
		}
		return (Integer)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.atributoGralCupo);
	}
	/**
	 * Writes go straight to the field only under READ_WRITE_OK or when detached. Otherwise the
	 * field is not assigned here: setObjectField receives the old and new values, and the manager
	 * is relied on to store val.
	 */
	private static final void jdoSetatributoGralCupo(ConfiguracionGrupo pc, Integer val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.atributoGralCupo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.atributoGralCupo = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.atributoGralCupo, val);
	}

	/**
	 * String fields use getStringField, which needs no cast. The same flags, attachment and loaded
	 * checks as for cupo apply, here for field 1.
	 */
	private static final String jdoGetatributoGralCurioso(ConfiguracionGrupo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.atributoGralCurioso;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.atributoGralCurioso;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.atributoGralCurioso;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 1, pc.atributoGralCurioso);
	}
	/**
	 * The == test means only READ_WRITE_OK allows a direct store. Under READ_OK the new curioso
	 * value still goes to the manager.
	 */
	private static final void jdoSetatributoGralCurioso(ConfiguracionGrupo pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.atributoGralCurioso = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.atributoGralCurioso = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 1, pc.atributoGralCurioso, val);
	}

	/**
	 * Field 2: the manager's value comes back as Object and is cast to Boolean, so a null means
	 * multigrupo was never set.
	 */
	private static final Boolean jdoGetatributoGralMultigrupo(ConfiguracionGrupo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.atributoGralMultigrupo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.atributoGralMultigrupo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.atributoGralMultigrupo;
		}
		return (Boolean)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.atributoGralMultigrupo);
	}
	/**
	 * Follows the same write rule as the cupo setter, through setObjectField with field number 2.
	 */
	private static final void jdoSetatributoGralMultigrupo(ConfiguracionGrupo pc, Boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.atributoGralMultigrupo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.atributoGralMultigrupo = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.atributoGralMultigrupo, val);
	}

	/**
	 * Field 3 is read in the same order as the other helpers: flags, then attachment, then loaded
	 * state.
	 */
	private static final String jdoGetatributoGralProhibido(ConfiguracionGrupo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.atributoGralProhibido;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.atributoGralProhibido;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.atributoGralProhibido;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 3, pc.atributoGralProhibido);
	}
	private static final void jdoSetatributoGralProhibido(ConfiguracionGrupo pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.atributoGralProhibido = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.atributoGralProhibido = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 3, pc.atributoGralProhibido, val);
	}

	/**
	 * Field 4: a null result means no rechazado value has been stored in this object or supplied
	 * by its manager.
	 */
	private static final String jdoGetatributoGralRechazado(ConfiguracionGrupo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.atributoGralRechazado;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.atributoGralRechazado;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.atributoGralRechazado;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 4, pc.atributoGralRechazado);
	}
	private static final void jdoSetatributoGralRechazado(ConfiguracionGrupo pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.atributoGralRechazado = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.atributoGralRechazado = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 4, pc.atributoGralRechazado, val);
	}

	/**
	 * Field 5 is the last of the four String attributes served by the String-typed manager calls.
	 */
	private static final String jdoGetatributoGralTipo(ConfiguracionGrupo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.atributoGralTipo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.atributoGralTipo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.atributoGralTipo;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 5, pc.atributoGralTipo);
	}
	private static final void jdoSetatributoGralTipo(ConfiguracionGrupo pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.atributoGralTipo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.atributoGralTipo = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 5, pc.atributoGralTipo, val);
	}

	/**
	 * Field 6 opens the Boolean switches. The result may be null, so unboxing it directly can
	 * throw NullPointerException.
	 */
	private static final Boolean jdoGetconfiguracionGralAtributoCupo(ConfiguracionGrupo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.configuracionGralAtributoCupo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.configuracionGralAtributoCupo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 6)) {
			return pc.configuracionGralAtributoCupo;
		}
		return (Boolean)sm.getObjectField(pc, jdoInheritedFieldCount + 6, pc.configuracionGralAtributoCupo);
	}
	/**
	 * Detached or READ_WRITE_OK objects store the switch directly; otherwise setObjectField
	 * reports the change for field 6.
	 */
	private static final void jdoSetconfiguracionGralAtributoCupo(ConfiguracionGrupo pc, Boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.configuracionGralAtributoCupo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.configuracionGralAtributoCupo = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 6, pc.configuracionGralAtributoCupo, val);
	}

	/**
	 * Field 7 takes the same path as field 6; only the index passed to isLoaded and getObjectField
	 * differs.
	 */
	private static final Boolean jdoGetconfiguracionGralAtributoCurioso(ConfiguracionGrupo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.configuracionGralAtributoCurioso;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.configuracionGralAtributoCurioso;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 7)) {
			return pc.configuracionGralAtributoCurioso;
		}
		return (Boolean)sm.getObjectField(pc, jdoInheritedFieldCount + 7, pc.configuracionGralAtributoCurioso);
	}
	private static final void jdoSetconfiguracionGralAtributoCurioso(ConfiguracionGrupo pc, Boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.configuracionGralAtributoCurioso = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.configuracionGralAtributoCurioso = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 7, pc.configuracionGralAtributoCurioso, val);
	}

	/**
	 * Field 8: the manager is consulted only when the flags are above READ_WRITE_OK and the field
	 * isn't loaded.
	 */
	private static final Boolean jdoGetconfiguracionGralAtributoMultigrupo(ConfiguracionGrupo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.configuracionGralAtributoMultigrupo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.configuracionGralAtributoMultigrupo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 8)) {
			return pc.configuracionGralAtributoMultigrupo;
		}
		return (Boolean)sm.getObjectField(pc, jdoInheritedFieldCount + 8, pc.configuracionGralAtributoMultigrupo);
	}
	private static final void jdoSetconfiguracionGralAtributoMultigrupo(ConfiguracionGrupo pc, Boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.configuracionGralAtributoMultigrupo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.configuracionGralAtributoMultigrupo = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 8, pc.configuracionGralAtributoMultigrupo, val);
	}

	/**
	 * Field 9 follows the pattern of the other switches.
	 */
	private static final Boolean jdoGetconfiguracionGralAtributoProhibido(ConfiguracionGrupo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.configuracionGralAtributoProhibido;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.configuracionGralAtributoProhibido;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 9)) {
			return pc.configuracionGralAtributoProhibido;
		}
		return (Boolean)sm.getObjectField(pc, jdoInheritedFieldCount + 9, pc.configuracionGralAtributoProhibido);
	}
	private static final void jdoSetconfiguracionGralAtributoProhibido(ConfiguracionGrupo pc, Boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.configuracionGralAtributoProhibido = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.configuracionGralAtributoProhibido = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 9, pc.configuracionGralAtributoProhibido, val);
	}

	/**
	 * Field 10: the fallback argument passed to getObjectField is the current, possibly null,
	 * field value.
	 */
	private static final Boolean jdoGetconfiguracionGralAtributoRechazado(ConfiguracionGrupo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.configuracionGralAtributoRechazado;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.configuracionGralAtributoRechazado;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 10)) {
			return pc.configuracionGralAtributoRechazado;
		}
		return (Boolean)sm.getObjectField(pc, jdoInheritedFieldCount + 10, pc.configuracionGralAtributoRechazado);
	}
	private static final void jdoSetconfiguracionGralAtributoRechazado(ConfiguracionGrupo pc, Boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.configuracionGralAtributoRechazado = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.configuracionGralAtributoRechazado = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 10, pc.configuracionGralAtributoRechazado, val);
	}

	/**
	 * Field 11, the last switch tied to an atributoGral* value.
	 */
	private static final Boolean jdoGetconfiguracionGralAtributoTipo(ConfiguracionGrupo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.configuracionGralAtributoTipo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.configuracionGralAtributoTipo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 11)) {
			return pc.configuracionGralAtributoTipo;
		}
		return (Boolean)sm.getObjectField(pc, jdoInheritedFieldCount + 11, pc.configuracionGralAtributoTipo);
	}
	private static final void jdoSetconfiguracionGralAtributoTipo(ConfiguracionGrupo pc, Boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.configuracionGralAtributoTipo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.configuracionGralAtributoTipo = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 11, pc.configuracionGralAtributoTipo, val);
	}

	/**
	 * Field 12 is read through the same flags and loaded checks as the other switches.
	 */
	private static final Boolean jdoGetconfiguracionGralHerramientas(ConfiguracionGrupo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.configuracionGralHerramientas;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.configuracionGralHerramientas;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 12)) {
			return pc.configuracionGralHerramientas;
		}
		return (Boolean)sm.getObjectField(pc, jdoInheritedFieldCount + 12, pc.configuracionGralHerramientas);
	}
	/**
	 * Follows the same write rule as the other switches, for field 12.
	 */
	private static final void jdoSetconfiguracionGralHerramientas(ConfiguracionGrupo pc, Boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.configuracionGralHerramientas = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.configuracionGralHerramientas = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 12, pc.configuracionGralHerramientas, val);
	}

	/**
	 * getId reads through here, so on an attached object with restrictive flags, reading the id
	 * may make the manager load field 13.
	 */
	private static final Long jdoGetid(ConfiguracionGrupo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 13)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 13, pc.id);
	}
	/**
	 * Called only from the constructor, before any manager is attached, so the generated id always
	 * lands directly in the field.
	 */
	private static final void jdoSetid(ConfiguracionGrupo pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 13, pc.id, val);
	}
}
