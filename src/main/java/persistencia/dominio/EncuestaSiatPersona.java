/*
 * Links a Persona to an EncuestaSiat and also holds a set of respuestas, an estado string and an
 * edad string, while letting a JDO state manager track and load those six fields. Every public
 * getter and setter goes through a private static jdoGet/jdoSet helper. Each helper reads or
 * writes the field directly when no state manager is attached, and otherwise defers to the
 * manager. A manager attaches through jdoReplaceStateManager or jdoNewInstance, then exchanges
 * values through jdoProvideField and jdoReplaceField, using field numbers fixed by the order of
 * jdoFieldNames.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class EncuestaSiatPersona  implements ClaseDominio, javax.jdo.spi.PersistenceCapable {
    private Persona persona;

    private Set respuestas;

    private Long id;

    private String estado;

    private EncuestaSiat encuestaSiat;

    private String edad;


    /*** Metodo Constructor ***/
    public EncuestaSiatPersona (){
       // The state manager is still null here, so each helper assigns its field directly.
       // respuestas starts as an empty HashSet rather than null, and every new instance draws a
       // fresh id from OidGenerator.
       jdoSetrespuestas(this, new HashSet());
       jdoSetencuestaSiat(this, null);
       jdoSetpersona(this, null);
       jdoSetid(this, OidGenerator.getNewId());
    }


    public void setId (Long id) {
       jdoSetid(this, id);
    }


    public Long getId () {
        return jdoGetid(this);
    }


    public void setPersona (Persona persona) {
       jdoSetpersona(this, persona);
    }


    public Persona getPersona () {
        return jdoGetpersona(this);
    }


    public Set getRespuestas() {
       return jdoGetrespuestas(this);
    }


    public void setRespuestas (Set respuestas) {
       jdoSetrespuestas(this, respuestas);
    }



    public String getEstado () {
        return jdoGetestado(this);
    }


    public void setEstado (String estado) {
       jdoSetestado(this, estado);
    }


    public EncuestaSiat getEncuestaSiat () {
        return jdoGetencuestaSiat(this);
    }


    public void setEncuestaSiat (EncuestaSiat encuestaSiat) {
       jdoSetencuestaSiat(this, encuestaSiat);
    }


    public String getEdad () {
        return jdoGetedad(this);
    }


    public void setEdad (String edad) {
       jdoSetedad(this, edad);
    }


	/**
	 * Null until a state manager attaches. Every accessor helper tests it and uses the raw field
	 * while it is null.
	 */
	protected transient StateManager jdoStateManager;

	/**
	 * The String and Long accessors compare this against READ_WRITE_OK to skip the state manager.
	 * It is set to LOAD_REQUIRED when a manager first attaches or a new instance is made.
	 */
	protected transient byte jdoFlags;

	/**
	 * This offset is added to every local field index. It is zero because
	 * jdoPersistenceCapableSuperclass is null, so local indices 0 to 5 are also the absolute field
	 * numbers.
	 */
	private static final int jdoInheritedFieldCount;

	/**
	 * The order here defines the field numbers: edad 0, encuestaSiat 1, estado 2, id 3, persona 4,
	 * respuestas 5. jdoFieldTypes, jdoFieldFlags and every switch below must keep that same order.
	 */
	private static final String[] jdoFieldNames;

	private static final Class[] jdoFieldTypes;

	private static final byte[] jdoFieldFlags;

	private static final Class jdoPersistenceCapableSuperclass;

	/**
	 * Refreshes jdoFlags from the state manager. A detached instance keeps its current flags.
	 */
	public final void jdoReplaceFlags() {

	  if (jdoStateManager != null)
		jdoFlags = jdoStateManager.replacingFlags(this);

	}

	/**
	 * With no state manager attached, these lifecycle queries answer false, and the object-id and
	 * persistence-manager getters below answer null.
	 */
	public final boolean jdoIsPersistent() {

            if (jdoStateManager != null)

			return jdoStateManager.isPersistent(this);

		return false;

	}

	public final boolean jdoIsTransactional() {

            if (jdoStateManager != null)

			return jdoStateManager.isTransactional(this);

		return false;
	}

	public final boolean jdoIsNew() {

            if (jdoStateManager != null)

			return jdoStateManager.isNew(this);

		return false;
	}

	public final boolean jdoIsDeleted() {

            if (jdoStateManager != null)
                return jdoStateManager.isDeleted(this);

		return false;

	}

	public final boolean jdoIsDirty() {

            if (jdoStateManager != null)

			return jdoStateManager.isDirty(this);

		return false;

	}

	/**
	 * Passes arg1 to the manager's makeDirty. A detached instance ignores the call.
	 */
	public final void jdoMakeDirty(String arg1) {


            if (jdoStateManager != null)

			jdoStateManager.makeDirty(this, arg1);

	}

	protected final void jdoPreSerialize() {


            if (jdoStateManager != null)

			jdoStateManager.preSerialize(this);

	}

	public final PersistenceManager jdoGetPersistenceManager() {


            if (jdoStateManager != null)

			return jdoStateManager.getPersistenceManager(this);

		return null;

	}

	public final Object jdoGetObjectId() {

            if (jdoStateManager != null)

			return jdoStateManager.getObjectId(this);

		return null;
	}

	public final Object jdoGetTransactionalObjectId() {

            if (jdoStateManager != null)

			return jdoStateManager.getTransactionalObjectId(this);

		return null;
	}
	/**
	 * Synchronized so that two attachments cannot interleave. An attached manager decides how to
	 * hand over to arg1. On a first attachment, JDOImplHelper checks arg1 first and may reject it;
	 * then jdoFlags is forced to LOAD_REQUIRED so that String and Long reads go back through the
	 * manager.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager arg1) {

		if (jdoStateManager != null) {

			jdoStateManager = jdoStateManager.replacingStateManager(this, arg1);

		}

		else {

			JDOImplHelper.checkAuthorizedStateManager(arg1);

			jdoStateManager = arg1;

			jdoFlags = LOAD_REQUIRED;

		}

	}

	/**
	 * A null array is rejected up front. Each number is then handed to jdoProvideField in order,
	 * so a bad number throws only after the earlier fields were already provided.
	 */
	public final void jdoProvideFields(int[] arg1) {

	  if (arg1 == null) {

	       throw new IllegalArgumentException("arg1");

	    }

	  for (int i = 0; i < arg1.length; i++) {

			jdoProvideField(arg1[i]);

		}

	}

	/**
	 * Follows the same pattern through jdoReplaceField. Fields replaced before a bad number keep
	 * their new values.
	 */
	public final void jdoReplaceFields(int[] arg1) {

	  if (arg1 == null) {

	       throw new IllegalArgumentException("arg1");

	    }

	  for (int i = 0; i < arg1.length; i++) {

			jdoReplaceField(arg1[i]);

		}

	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an Error, so the static initializer needs
	 * no checked-exception handling.
	 */
	static protected final Class sunjdo$classForName$(String arg1)  {


	    try {

		return Class.forName(arg1);

	    } catch (ClassNotFoundException e) {

		throw new NoClassDefFoundError(e.getMessage());

	    }

	}

	static {

		jdoInheritedFieldCount = 0;
		jdoFieldNames = new String[] {

			"edad",

			"encuestaSiat",

			"estado",

			"id",

			"persona",

			"respuestas"

		};
		jdoFieldTypes = new Class[] {

			sunjdo$classForName$("java.lang.String"),

			sunjdo$classForName$("persistencia.dominio.EncuestaSiat"),

			sunjdo$classForName$("java.lang.String"),

			sunjdo$classForName$("java.lang.Long"),

			sunjdo$classForName$("persistencia.dominio.Persona"),

			sunjdo$classForName$("java.util.Set")

		};
		jdoFieldFlags = new byte[] {21, 26, 21, 21, 26, 26};
		jdoPersistenceCapableSuperclass = null;
		// Registration passes an instance built by the public constructor, so loading the class
		// calls OidGenerator.getNewId once.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.EncuestaSiatPersona"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new EncuestaSiatPersona());
	}

	/**
	 * Returns 0 + 6 = 6: the inherited count plus the six names in jdoFieldNames.
	 */
	protected static int jdoGetManagedFieldCount() {

		return jdoInheritedFieldCount + 6;
	}

	/**
	 * The instance is built through the constructor, so it gets its own fresh id and an empty
	 * respuestas until the manager replaces fields. Flags are set to LOAD_REQUIRED before the
	 * manager is stored.
	 */
	public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager arg1) {
	EncuestaSiatPersona result = new EncuestaSiatPersona();
	result.jdoFlags = LOAD_REQUIRED;
	result.jdoStateManager = arg1;
	return result;
	}

	public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager arg1, Object arg2) {

		EncuestaSiatPersona result = new EncuestaSiatPersona();

		// jdoCopyKeyFieldsFromObjectId has an empty body, so arg2 leaves the new instance
		// unchanged.
		result.jdoCopyKeyFieldsFromObjectId(arg2);

		result.jdoFlags = LOAD_REQUIRED;

		result.jdoStateManager = arg1;

		return result;
	}

	/**
	 * Sends one field's current value to the state manager, choosing the field by number. For
	 * example, arg1 = 3 selects case 3 and provides id through providedObjectField. Strings use
	 * the String callback and all other fields use the Object one. A number outside 0..5 throws
	 * IllegalArgumentException, and a detached instance throws IllegalStateException for any valid
	 * number.
	 */
	public void jdoProvideField(int arg1) {
	StateManager sm = jdoStateManager;
	switch (arg1 - jdoInheritedFieldCount) {
	case (0):
		if (sm == null) {

			throw new IllegalStateException("arg0.jdoStateManager");

		}

		sm.providedStringField(this, arg1, edad);

		break;

	case (1):
		if (sm == null) {

			throw new IllegalStateException("arg0.jdoStateManager");

		}

		sm.providedObjectField(this, arg1, encuestaSiat);

		break;

	case (2):
		if (sm == null) {

			throw new IllegalStateException("arg0.jdoStateManager");

		}

		sm.providedStringField(this, arg1, estado);

		break;

	case (3):
		if (sm == null) {

			throw new IllegalStateException("arg0.jdoStateManager");

		}

		sm.providedObjectField(this, arg1, id);

		break;

	case (4):
		if (sm == null) {

			throw new IllegalStateException("arg0.jdoStateManager");

		}

		sm.providedObjectField(this, arg1, persona);

		break;

	case (5):
		if (sm == null) {

			throw new IllegalStateException("arg0.jdoStateManager");

		}

		sm.providedObjectField(this, arg1, respuestas);

		break;

	default:

		throw new IllegalArgumentException("arg1");

	}

	}

	/**
	 * Mirrors jdoProvideField: it pulls the value for field arg1 from the manager and stores it
	 * raw. Object results are cast to the field type, so a value of the wrong type fails with
	 * ClassCastException.
	 */
	public void jdoReplaceField(int arg1) {
	StateManager sm = jdoStateManager;
	switch (arg1 - jdoInheritedFieldCount) {
	case (0):
		if (sm == null) {

			throw new IllegalStateException("arg0.jdoStateManager");

		}

		edad = sm.replacingStringField(this, arg1);

		break;

	case (1):
		if (sm == null) {

			throw new IllegalStateException("arg0.jdoStateManager");

		}

		encuestaSiat = (EncuestaSiat) sm.replacingObjectField(this, arg1);

		break;

	case (2):
		if (sm == null) {

			throw new IllegalStateException("arg0.jdoStateManager");

		}

		estado = sm.replacingStringField(this, arg1);

		break;

	case (3):
		if (sm == null) {

			throw new IllegalStateException("arg0.jdoStateManager");

		}

		id = (Long) sm.replacingObjectField(this, arg1);

		break;

	case (4):
		if (sm == null) {

			throw new IllegalStateException("arg0.jdoStateManager");

		}

		persona = (Persona) sm.replacingObjectField(this, arg1);

		break;

	case (5):
		if (sm == null) {

			throw new IllegalStateException("arg0.jdoStateManager");

		}

		respuestas = (Set) sm.replacingObjectField(this, arg1);

		break;

	default:

		throw new IllegalArgumentException("arg1");

	}

	}

	/**
	 * Copies raw field values from arg1 without going through the state manager. References are
	 * shared, so after copying field 5 both instances hold the same respuestas Set.
	 */
	protected final void jdoCopyField(EncuestaSiatPersona arg1, int arg2) {
	switch (arg2 - jdoInheritedFieldCount) {
	case (0):
		if (arg1 == null) {

			throw new IllegalArgumentException("arg1");

		}

		edad = arg1.edad;

		break;

	case (1):
		if (arg1 == null) {

			throw new IllegalArgumentException("arg1");

		}

		encuestaSiat = arg1.encuestaSiat;

		break;

	case (2):
		if (arg1 == null) {

			throw new IllegalArgumentException("arg1");

		}

		estado = arg1.estado;

		break;

	case (3):
		if (arg1 == null) {

			throw new IllegalArgumentException("arg1");

		}

		id = arg1.id;

		break;

	case (4):
		if (arg1 == null) {

			throw new IllegalArgumentException("arg1");

		}

		persona = arg1.persona;

		break;

	case (5):
		if (arg1 == null) {

			throw new IllegalArgumentException("arg1");

		}

		respuestas = arg1.respuestas;

		break;

	default:

		throw new IllegalArgumentException("arg2");

	}

	}

	/**
	 * Refuses unless this instance is attached, arg1 is an EncuestaSiatPersona and both share one
	 * state manager. Only then does it copy each listed field through jdoCopyField.
	 */
	public void jdoCopyFields(Object arg1, int[] arg2) {
	if (jdoStateManager == null) {

		throw new IllegalStateException("arg0.jdoStateManager");

	}

	if (!(arg1 instanceof EncuestaSiatPersona)) {

		throw new IllegalArgumentException("arg1");

	}

	if (arg2 == null) {

		throw new IllegalArgumentException("arg2");

	}

	EncuestaSiatPersona other = (EncuestaSiatPersona) arg1;

	if (other.jdoStateManager != jdoStateManager) {

		throw new IllegalArgumentException("arg1.jdoStateManager");

	}
	for (int i = 0; i < arg2.length; i++) {

		jdoCopyField(other, arg2[i]);

	}

	}

	/**
	 * Both variants return null, and the four key-field copy methods below have empty bodies, so
	 * no object-id instance or key values come from this class.
	 */
	public Object jdoNewObjectIdInstance() {

		return null;
	}

	public Object jdoNewObjectIdInstance(String arg1) {

		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(Object arg1) {
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object arg1) {
	}
	public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier arg1, Object arg2) {

	}

	public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer arg1, Object arg2) {

	}
	/**
	 * Reads edad straight from the field when jdoFlags is at most READ_WRITE_OK, when no manager
	 * is attached, or when the manager reports field 0 as loaded. Otherwise the manager supplies
	 * the value and receives the current field value as well.
	 */
	private static final String jdoGetedad(EncuestaSiatPersona arg1) {

		if (arg1.jdoFlags <= READ_WRITE_OK) {

			return arg1.edad;

		}

		StateManager sm =  arg1.jdoStateManager;

		if (sm == null) {

			return arg1.edad;

		}

		if (sm.isLoaded(arg1, jdoInheritedFieldCount + 0)) {

			return arg1.edad;

		}

		return sm.getStringField(arg1, jdoInheritedFieldCount + 0, arg1.edad);

	}

	/**
	 * Writes directly only when jdoFlags equals READ_WRITE_OK or no manager is attached. Otherwise
	 * the manager receives both the old and the new value and performs the write itself.
	 */
	private static final void jdoSetedad(EncuestaSiatPersona arg1, String arg2) {

		if (arg1.jdoFlags == READ_WRITE_OK) {

			arg1.edad = arg2;

			return;

		}

		StateManager sm =  arg1.jdoStateManager;

		if (sm == null) {

			arg1.edad = arg2;

			return;

		}

		sm.setStringField(arg1, jdoInheritedFieldCount + 0, arg1.edad, arg2);

	}

	/**
	 * Unlike the edad, estado and id helpers, the encuestaSiat accessors never test jdoFlags. An
	 * attached instance always asks the manager whether field 1 is loaded.
	 */
	private static final EncuestaSiat jdoGetencuestaSiat(EncuestaSiatPersona arg1) {

		StateManager sm =  arg1.jdoStateManager;

		if (sm == null) {

			return arg1.encuestaSiat;

		}

		if (sm.isLoaded(arg1, jdoInheritedFieldCount + 1)) {

			return arg1.encuestaSiat;
		}

		return (EncuestaSiat) sm.getObjectField(arg1, jdoInheritedFieldCount + 1, arg1.encuestaSiat);

	}

	/**
	 * Writes always go through an attached manager, whatever jdoFlags holds.
	 */
	private static final void jdoSetencuestaSiat(EncuestaSiatPersona arg1, EncuestaSiat arg2) {

		StateManager sm =  arg1.jdoStateManager;

		if (sm == null) {

			arg1.encuestaSiat = arg2;

			return;
		}

		sm.setObjectField(arg1, jdoInheritedFieldCount + 1, arg1.encuestaSiat, arg2);

	}

	/**
	 * Uses the same flag fast path as jdoGetedad, for field 2.
	 */
	private static final String jdoGetestado(EncuestaSiatPersona arg1) {

		if (arg1.jdoFlags <= READ_WRITE_OK) {

			return arg1.estado;

		}

		StateManager sm =  arg1.jdoStateManager;

		if (sm == null) {

			return arg1.estado;

		}

		if (sm.isLoaded(arg1, jdoInheritedFieldCount + 2)) {

			return arg1.estado;

		}

		return sm.getStringField(arg1, jdoInheritedFieldCount + 2, arg1.estado);

	}

	private static final void jdoSetestado(EncuestaSiatPersona arg1, String arg2) {

		if (arg1.jdoFlags == READ_WRITE_OK) {

			arg1.estado = arg2;

			return;
		}

		StateManager sm =  arg1.jdoStateManager;

		if (sm == null) {

			arg1.estado = arg2;

			return;
		}

		sm.setStringField(arg1, jdoInheritedFieldCount + 2, arg1.estado, arg2);

	}

	/**
	 * Uses the same pattern for id, field 3. The constructor's jdoSetid call always takes a
	 * direct-write branch, because no manager is attached yet.
	 */
	private static final Long jdoGetid(EncuestaSiatPersona arg1) {

		if (arg1.jdoFlags <= READ_WRITE_OK) {

			return arg1.id;
		}

		StateManager sm =  arg1.jdoStateManager;

		if (sm == null) {

			return arg1.id;
		}

		if (sm.isLoaded(arg1, jdoInheritedFieldCount + 3)) {

			return arg1.id;
		}

		return (Long) sm.getObjectField(arg1, jdoInheritedFieldCount + 3, arg1.id);

	}

	private static final void jdoSetid(EncuestaSiatPersona arg1, Long arg2) {

		if (arg1.jdoFlags == READ_WRITE_OK) {

			arg1.id = arg2;

			return;
		}

		StateManager sm =  arg1.jdoStateManager;

		if (sm == null) {

			arg1.id = arg2;

			return;
		}

		sm.setObjectField(arg1, jdoInheritedFieldCount + 3, arg1.id, arg2);

	}

	/**
	 * persona (field 4) and respuestas (field 5) follow the encuestaSiat pattern: there is no flag
	 * check, and the manager is consulted whenever one is attached.
	 */
	private static final Persona jdoGetpersona(EncuestaSiatPersona arg1) {

		StateManager sm =  arg1.jdoStateManager;

		if (sm == null) {

			return arg1.persona;

		}

		if (sm.isLoaded(arg1, jdoInheritedFieldCount + 4)) {

			return arg1.persona;

		}

		return (Persona) sm.getObjectField(arg1, jdoInheritedFieldCount + 4, arg1.persona);

	}

	private static final void jdoSetpersona(EncuestaSiatPersona arg1, Persona arg2) {

		StateManager sm =  arg1.jdoStateManager;

		if (sm == null) {

			arg1.persona = arg2;

			return;
		}

		sm.setObjectField(arg1, jdoInheritedFieldCount + 4, arg1.persona, arg2);

	}

	private static final Set jdoGetrespuestas(EncuestaSiatPersona arg1) {

		StateManager sm =  arg1.jdoStateManager;

		if (sm == null) {

			return arg1.respuestas;

		}

		if (sm.isLoaded(arg1, jdoInheritedFieldCount + 5)) {

			return arg1.respuestas;

		}

		return (Set) sm.getObjectField(arg1, jdoInheritedFieldCount + 5, arg1.respuestas);

	}

	private static final void jdoSetrespuestas(EncuestaSiatPersona arg1, Set arg2) {

		StateManager sm =  arg1.jdoStateManager;

		if (sm == null) {

			arg1.respuestas = arg2;

			return;
		}

		// Passes the old Set and the new one. The field is not assigned here, so the manager must
		// do it.
		sm.setObjectField(arg1, jdoInheritedFieldCount + 5, arg1.respuestas, arg2);

	}

}
