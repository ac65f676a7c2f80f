/*
 * Persistent question that holds its prompt text as bytes and a numeric answer as a double, adding
 * two managed fields after those of PreguntaEx. The public getters and setters go through static
 * accessors. When no StateManager is attached, these accessors read or write the raw field
 * directly; otherwise they ask the StateManager to load the value or record the change. The static
 * metadata arrays and the registration block describe the two fields to the JDO runtime.
 * jdoProvideField, jdoReplaceField and jdoCopyField map absolute field numbers back onto these
 * fields by subtracting the inherited field count.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

public class PNumericaCalculada extends PreguntaEx implements PersistenceCapable {

	/**
	 * Absolute managed field number is jdoInheritedFieldCount + 1.
	 */
	private double respuesta;
	/**
	 * Prompt text encoded with String.getBytes, so it uses the platform default charset; absolute
	 * managed field number is jdoInheritedFieldCount + 0.
	 */
	private byte[] pregunta;

	public PNumericaCalculada() {
		super();
	}

	/**
	 * @return the pregunta
	 */
	public String getPregunta() {
		// A null array (never set, or loaded as null) becomes the empty string, so callers never
		// receive null.
		if (jdoGetpregunta(this) == null)
			return "";

		return new String(jdoGetpregunta(this));
	}

	/**
	 * @param pregunta
	 *            the pregunta to set
	 */
	public void setPregunta(String pregunta) {
		// A null argument throws NullPointerException from getBytes before any StateManager is
		// told of a change.
		jdoSetpregunta(this, pregunta.getBytes());
	}

	/**
	 * @return the respuesta
	 */
	public double getRespuesta() {
		return jdoGetrespuesta(this);
	}

	/**
	 * @param respuesta
	 *            the respuesta to set
	 */
	public void setRespuesta(double respuesta) {
		jdoSetrespuesta(this, respuesta);
	}

	// *****************************INSTRUMENTACION JDO******************//
	private static final int jdoInheritedFieldCount = PreguntaEx
			.jdoGetManagedFieldCount();
	/**
	 * An entry's index here is the field's relative number; this order must match the switch cases
	 * and the +0/+1 offsets used by the accessors.
	 */
	private static final String[] jdoFieldNames = { "pregunta", "respuesta" };
	private static final Class[] jdoFieldTypes = {
			PreguntaEx.sunjdo$classForName$("[B"), Double.TYPE };
	private static final byte[] jdoFieldFlags = { 26, 21 };
	private static final Class jdoPersistenceCapableSuperclass = PreguntaEx.sunjdo$classForName$("persistencia.dominio.PreguntaEx");

	static {
		// Runs once at class load; the registered prototype instance is built with no
		// StateManager.
		JDOImplHelper
				.registerClass(
						PreguntaEx.sunjdo$classForName$("persistencia.dominio.PNumericaCalculada"),
						jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
						jdoPersistenceCapableSuperclass,
						new PNumericaCalculada());
	}

	protected static int jdoGetManagedFieldCount() {
		// Counts this class's two fields on top of the inherited ones, so a subclass can place its
		// own fields after them.
		return jdoInheritedFieldCount + 2;
	}

	public PersistenceCapable jdoNewInstance(StateManager jdoStateManager) {
		PreguntaEx instance = new PNumericaCalculada();
		// LOAD_REQUIRED keeps the double getter off its fast path, so the first reads are routed
		// through the StateManager.
		instance.jdoFlags = LOAD_REQUIRED;
		instance.jdoStateManager = jdoStateManager;
		return instance;
	}

	public PersistenceCapable jdoNewInstance(StateManager jdoStateManager,Object obj)
	{
		PreguntaEx instance = new PNumericaCalculada();
		// Key fields are filled from the object id before the StateManager is attached.
		instance.jdoCopyKeyFieldsFromObjectId(obj);
		instance.jdoFlags = LOAD_REQUIRED;
		instance.jdoStateManager = jdoStateManager;
		return instance;
	}
	
	public void jdoProvideField(int fieldNumber)
	{
		StateManager jdoStateManager = super.jdoStateManager;
		// Example: if PreguntaEx manages 5 fields, number 5 is pregunta, 6 is respuesta, and any
		// other number is handled by the superclass.
		switch (fieldNumber - jdoInheritedFieldCount) { 
		case 0:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			jdoStateManager.providedObjectField(this, fieldNumber,
					pregunta);
			break;
		case 1:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			jdoStateManager.providedDoubleField(this, fieldNumber,
					respuesta);
			break;

		default:
			super.jdoProvideField(fieldNumber);
			break;
		}
	}

	public void jdoReplaceField(int fieldNumber) {
		StateManager jdoStateManager = super.jdoStateManager;
		switch (fieldNumber - jdoInheritedFieldCount) { 
		case 0:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			pregunta = (byte[]) jdoStateManager.replacingObjectField(this,
					fieldNumber);
			break;
		case 1:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			respuesta = jdoStateManager.replacingDoubleField(this,
					fieldNumber);
			break;
			default:
				super.jdoReplaceField(fieldNumber);
			break;
		}
	}

	protected final void jdoCopyField(PNumericaCalculada pnumericacalculada,
			int fieldNumber) {
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (pnumericacalculada == null)
				throw new IllegalArgumentException("arg1");
			pregunta = pnumericacalculada.pregunta;
			break;

		case 1:
			if (pnumericacalculada == null)
				throw new IllegalArgumentException("arg1");
			respuesta = pnumericacalculada.respuesta;
			break;

		default:
			super.jdoCopyField(pnumericacalculada, fieldNumber);
			break;
		}
	}

	/**
	 * Both instances must share the same StateManager; each requested number is copied separately,
	 * and numbers outside this class go to the superclass copy.
	 */
	public void jdoCopyFields(Object obj, int fieldNumbers[]) {
		if (super.jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");
		if (!(obj instanceof PNumericaCalculada))
			throw new IllegalArgumentException("arg1");
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg2");
		PNumericaCalculada pnumericacalculada = (PNumericaCalculada) obj;
		if (pnumericacalculada.jdoStateManager != super.jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager");
		for (int i = 0; i < fieldNumbers.length; i++)
			jdoCopyField(pnumericacalculada, fieldNumbers[i]);
	}

	private static final double jdoGetrespuesta(PNumericaCalculada jdoObject)
	{
		// Fast path: when jdoFlags allows a direct read, the field is returned without consulting
		// the StateManager.
		if (jdoObject.jdoFlags <= READ_WRITE_OK)
		return jdoObject.respuesta;
		StateManager jdoStateManager = jdoObject.jdoStateManager;
		if (jdoStateManager == null)
		return jdoObject.respuesta;
		else
		return jdoStateManager.isLoaded(jdoObject, jdoInheritedFieldCount + 1) ? jdoObject.respuesta 
		: jdoStateManager.getDoubleField(jdoObject, jdoInheritedFieldCount + 1, jdoObject.respuesta);
	}

	private static final void jdoSetrespuesta(PNumericaCalculada jdoObject,
			double value) {
		// Only an exact READ_WRITE_OK writes in place; any other flag value goes to the
		// StateManager, which receives both the old and the new value.
		if (jdoObject.jdoFlags == READ_WRITE_OK) {
			jdoObject.respuesta = value;
			return;
		}
		StateManager jdoStateManager = jdoObject.jdoStateManager;
		if (jdoStateManager == null) {
			jdoObject.respuesta = value;
			return;
		} else {
			jdoStateManager.setDoubleField(jdoObject, jdoInheritedFieldCount + 1,
					jdoObject.respuesta, value);
			return;
		}
	}

	private static final byte[] jdoGetpregunta(PNumericaCalculada jdoObject) {
		// Unlike respuesta, this accessor does no jdoFlags check and consults the StateManager
		// whenever one is attached.
		StateManager jdoStateManager = jdoObject.jdoStateManager;
		if (jdoStateManager == null)
			return jdoObject.pregunta;
		if (jdoStateManager.isLoaded(jdoObject, jdoInheritedFieldCount + 0))
			return jdoObject.pregunta;
		else
			return (byte[]) jdoStateManager.getObjectField(jdoObject,
					jdoInheritedFieldCount + 0, jdoObject.pregunta);
	}

	private static final void jdoSetpregunta(PNumericaCalculada jdoObject,
			byte value[]) {
		StateManager jdoStateManager = jdoObject.jdoStateManager;
		if (jdoStateManager == null) {
			jdoObject.pregunta = value;
			return;
		} else {
			jdoStateManager.setObjectField(jdoObject, jdoInheritedFieldCount + 0,
					jdoObject.pregunta, value);
			return;
		}
	}
	// *****************************INSTRUMENTACION JDO******************//
}
