/*
 * Persistent multiple-choice question that adds six managed fields after those of PreguntaEx:
 * prompt bytes, a Set of Frase options, a count of options, a count of correct options, a
 * single-answer flag and an alphabetical-order flag. The option-editing methods keep the option
 * count and the orden numbers of the Frase options contiguous. They do this by shifting orden
 * values when an option is inserted or removed, and they adjust the correct-answer count and the
 * single-answer flag to match. All field access goes through static accessors that bypass the
 * StateManager when none is attached and otherwise delegate to it. jdoProvideField,
 * jdoReplaceField and jdoCopyField map absolute field numbers onto the six fields in alphabetical
 * name order.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

public class POpcionMultiple extends PreguntaEx implements PersistenceCapable {
	private byte[] pregunta;
	/**
	 * Holds Frase elements; the editing methods read and rewrite their orden values.
	 */
	private Set opciones;
	private int respuestaCorrecta; // cantidad de opciones correctas
	/**
	 * Kept in step by the add and remove methods rather than derived from the size of the Set.
	 */
	private int cantOpciones;
	/**
	 * Cleared when a correct option is added and set again when the correct count drops to exactly
	 * one.
	 */
	private boolean unaRespuesta;
	private boolean ordenAlfabetico; // opcional por defecto no

	public POpcionMultiple() {
		super();

		// No StateManager exists yet, so this stores an empty HashSet directly; the registration
		// prototype and every jdoNewInstance copy start with this empty set.
		jdoSetopciones(this, new HashSet());
	}

	public String getPregunta() {
		// A null array becomes the empty string; the accessor is called a second time to build the
		// String.
		if (jdoGetpregunta(this) == null)
			return "";

		return new String(jdoGetpregunta(this));
	}

	public void setPregunta(String pregunta) {
		// Encodes with the platform default charset; null throws NullPointerException.
		jdoSetpregunta(this, pregunta.getBytes());
	}

	public Set getOpciones() {
		return jdoGetopciones(this);
	}

	public void setOpciones(Set opciones) {
		jdoSetopciones(this, opciones);
	}

	public int getRespuestaCorrecta() {
		return jdoGetrespuestaCorrecta(this);
	}

	public void setRespuestaCorrecta(int respuestaCorrecta) {
		jdoSetrespuestaCorrecta(this, respuestaCorrecta);
	}

	public int getCantOpciones() {
		return jdoGetcantOpciones(this);
	}

	public void setCantOpciones(int cantOpciones) {
		jdoSetcantOpciones(this, cantOpciones);
	}

	public void agregarOpcion(Frase f) {
		// Adds through the live Set returned by the accessor, then increments the count.
		jdoGetopciones(this).add(f);
		jdoSetcantOpciones(this, jdoGetcantOpciones(this) + 1);
	}

	/**
	 * Removes every option whose orden equals the argument and closes the gap left in the
	 * numbering.
	 */
	public void eliminarOpcion(int orden) {
		Set opciones2 = new HashSet();
		Iterator it = jdoGetopciones(this).iterator();
		while (it.hasNext()) {
			Frase fr = (Frase) it.next();
			if (fr.getOrden() != orden)
				opciones2.add(fr);
		}
		// Installs a fresh Set through the setter, so an attached StateManager sees a field
		// replacement rather than changes made in place.
		jdoSetopciones(this, new HashSet());

		Iterator it1 = opciones2.iterator();
		while (it1.hasNext()) {
			Frase fr = (Frase) it1.next();
			// Example: orden values 1,2,3,4 with orden 2 removed become 1,2,3, because 3 moves to
			// 2 and 4 moves to 3.
			if (fr.getOrden() > orden) {
				fr.setOrden(fr.getOrden() - 1);
			}
			jdoGetopciones(this).add(fr);
		}

		jdoSetcantOpciones(this, jdoGetcantOpciones(this) - 1);
	}

	public boolean isUnaRespuesta() {
		return jdoGetunaRespuesta(this);
	}

	public void setUnaRespuesta(boolean unaRespuesta) {
		jdoSetunaRespuesta(this, unaRespuesta);
	}

	public boolean isOrdenAlfabetico() {
		return jdoGetordenAlfabetico(this);
	}

	public void setOrdenAlfabetico(boolean ordenAlfabetico) {
		jdoSetordenAlfabetico(this, ordenAlfabetico);
	}

	/**
	 * Inserts f as a correct option at position pos: existing options at pos or later move up by
	 * one. The method itself does not set the orden of f.
	 */
	public void agregarOpcionCorrecta(int pos, Frase f) {
		Iterator it = jdoGetopciones(this).iterator();
		while (it.hasNext()) {
			Frase fr = (Frase) it.next();
			// Example: orden values 1,2,3 with pos 2 become 1,3,4, leaving 2 free for the new
			// option.
			if (fr.getOrden() >= pos)
				fr.setOrden(fr.getOrden() + 1);
		}
		jdoGetopciones(this).add(f);
		jdoSetcantOpciones(this, jdoGetcantOpciones(this) + 1);
		jdoSetrespuestaCorrecta(this, jdoGetrespuestaCorrecta(this) + 1);
		// With another correct option added, the question no longer has a single answer.
		jdoSetunaRespuesta(this, false);

	}

	/**
	 * Same removal and renumbering as eliminarOpcion, with the correct-answer count also reduced.
	 */
	public void eliminarOpcionCorrecta(int orden) {
		Set opciones2 = new HashSet();
		Iterator it = jdoGetopciones(this).iterator();
		while (it.hasNext()) {
			Frase fr = (Frase) it.next();
			if (fr.getOrden() != orden)
				opciones2.add(fr);
		}
		jdoSetopciones(this, new HashSet());

		Iterator it1 = opciones2.iterator();
		while (it1.hasNext()) {
			Frase fr = (Frase) it1.next();
			if (fr.getOrden() > orden) {
				fr.setOrden(fr.getOrden() - 1);
			}
			jdoGetopciones(this).add(fr);
		}

		jdoSetcantOpciones(this, jdoGetcantOpciones(this) - 1);
		jdoSetrespuestaCorrecta(this, jdoGetrespuestaCorrecta(this) - 1);

		// The flag is set only when exactly one correct option remains. Example: a count of 2
		// drops to 1 and sets the flag; a drop to 0 leaves the flag unchanged.
		if (jdoGetrespuestaCorrecta(this) == 1) {
			jdoSetunaRespuesta(this, true);
		}
	}

	// *****************************INSTRUMENTACION JDO******************//
	private static final int jdoInheritedFieldCount = PreguntaEx
			.jdoGetManagedFieldCount();
	/**
	 * Names are in alphabetical order; an entry's index is the relative field number used by the
	 * switch cases and the +0..+5 offsets in the accessors, so all three must change together.
	 */
	private static final String jdoFieldNames[] = { "cantOpciones", "opciones",
			"ordenAlfabetico", "pregunta", "respuestaCorrecta", "unaRespuesta" };
	private static final Class jdoFieldTypes[] = { Integer.TYPE,
			PreguntaEx.sunjdo$classForName$("java.util.Set"), Boolean.TYPE,
			PreguntaEx.sunjdo$classForName$("[B"), Integer.TYPE, Boolean.TYPE };
	/**
	 * The Set and byte-array fields take a different flag from the primitive fields, and their
	 * accessors skip the jdoFlags fast path.
	 */
	private static final byte jdoFieldFlags[] = { 21, 26, 21, 26, 21, 21 };
	private static final Class jdoPersistenceCapableSuperclass = PreguntaEx.sunjdo$classForName$("persistencia.dominio.PreguntaEx");

	static {
		JDOImplHelper.registerClass(PreguntaEx.sunjdo$classForName$("persistencia.dominio.POpcionMultiple"), jdoFieldNames,
				jdoFieldTypes, jdoFieldFlags,
				jdoPersistenceCapableSuperclass, new POpcionMultiple());
	}

	protected static int jdoGetManagedFieldCount() {
		// Counts these six fields on top of the inherited ones.
		return jdoInheritedFieldCount + 6;
	}

	public PersistenceCapable jdoNewInstance(StateManager jdoStateManager) {
		PreguntaEx instance = new POpcionMultiple();
		// LOAD_REQUIRED forces the primitive getters to consult the StateManager until flags
		// change.
		instance.jdoFlags = LOAD_REQUIRED;
		instance.jdoStateManager = jdoStateManager;
		return instance;
	}

	public PersistenceCapable jdoNewInstance(StateManager jdoStateManager,
			Object obj) {
		PreguntaEx instance = new POpcionMultiple();
		instance.jdoCopyKeyFieldsFromObjectId(obj);
		instance.jdoFlags = LOAD_REQUIRED;
		instance.jdoStateManager = jdoStateManager;
		return instance;
	}

	public void jdoProvideField(int fieldNumber) {
		StateManager jdoStateManager = super.jdoStateManager;
		// Example: with 5 inherited fields, number 5 is cantOpciones, 8 is pregunta and 10 is
		// unaRespuesta; any other number goes to the superclass.
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			jdoStateManager.providedIntField(this, fieldNumber, cantOpciones);
			break;

		case 1:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			jdoStateManager.providedObjectField(this, fieldNumber, opciones);
			break;

		case 2:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			jdoStateManager.providedBooleanField(this, fieldNumber,
					ordenAlfabetico);
			break;

		case 3:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			jdoStateManager.providedObjectField(this, fieldNumber, pregunta);
			break;

		case 4:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			jdoStateManager.providedIntField(this, fieldNumber, respuestaCorrecta);
			break;

		case 5:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			jdoStateManager.providedBooleanField(this, fieldNumber,
					unaRespuesta);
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
			cantOpciones = jdoStateManager.replacingIntField(this, fieldNumber);
			break;

		case 1:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			// The cast assumes the StateManager supplies a Set for this field.
			opciones = (Set) jdoStateManager.replacingObjectField(this,
					fieldNumber);
			break;

		case 2:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			ordenAlfabetico = jdoStateManager.replacingBooleanField(this,
					fieldNumber);
			break;

		case 3:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			pregunta = (byte[]) jdoStateManager.replacingObjectField(this,
					fieldNumber);
			break;

		case 4:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			respuestaCorrecta = jdoStateManager.replacingIntField(this,
					fieldNumber);
			break;

		case 5:
			if (jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			unaRespuesta = jdoStateManager.replacingBooleanField(this,
					fieldNumber);
			break;

		default:
			super.jdoReplaceField(fieldNumber);
			break;
		}
	}

	protected final void jdoCopyField(POpcionMultiple pOpciones, int fieldNumber) {
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (pOpciones == null)
				throw new IllegalArgumentException("arg1");
			cantOpciones = pOpciones.cantOpciones;
			break;

		case 1:
			if (pOpciones == null)
				throw new IllegalArgumentException("arg1");
			// Copies the reference, so both instances then share one Set.
			opciones = pOpciones.opciones;
			break;

		case 2:
			if (pOpciones == null)
				throw new IllegalArgumentException("arg1");
			ordenAlfabetico = pOpciones.ordenAlfabetico;
			break;

		case 3:
			if (pOpciones == null)
				throw new IllegalArgumentException("arg1");
			pregunta = pOpciones.pregunta;
			break;

		case 4:
			if (pOpciones == null)
				throw new IllegalArgumentException("arg1");
			respuestaCorrecta = pOpciones.respuestaCorrecta;
			break;

		case 5:
			if (pOpciones == null)
				throw new IllegalArgumentException("arg1");
			unaRespuesta = pOpciones.unaRespuesta;
			break;

		default:
			super.jdoCopyField(pOpciones, fieldNumber);
			break;
		}
	}

	public void jdoCopyFields(Object obj, int fieldNumbers[]) {
		if (super.jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");
		if (!(obj instanceof POpcionMultiple))
			throw new IllegalArgumentException("arg1");
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		} else {
			POpcionMultiple other = (POpcionMultiple) obj;
			// Copying is only allowed between instances managed by the same StateManager.
			if (other.jdoStateManager != super.jdoStateManager)
				throw new IllegalArgumentException("arg1.jdoStateManager");
			for (int i = 0; i < fieldNumbers.length; i++)
				jdoCopyField(other, fieldNumbers[i]);

			return;
		}
	}

	private static final int jdoGetcantOpciones(POpcionMultiple jdoObject) {
		// Fast path: a direct read when jdoFlags permits it.
		if (jdoObject.jdoFlags <= READ_WRITE_OK)
			return jdoObject.cantOpciones;
		StateManager jdoStateManager = jdoObject.jdoStateManager;
		if (jdoStateManager == null)
			return jdoObject.cantOpciones;
		else
			return jdoStateManager.isLoaded(jdoObject, jdoInheritedFieldCount + 0) ? jdoObject.cantOpciones
					: jdoStateManager.getIntField(
							jdoObject,
							jdoInheritedFieldCount + 0,
							jdoObject.cantOpciones);

	}

	private static final void jdoSetcantOpciones(POpcionMultiple jdoObject,
			int value) {
		// Only an exact READ_WRITE_OK writes in place; any other flag value lets the StateManager
		// record the old and new value.
		if (jdoObject.jdoFlags == READ_WRITE_OK) {
			jdoObject.cantOpciones = value;
			return;
		}
		StateManager jdoStateManager = jdoObject.jdoStateManager;
		if (jdoStateManager == null) {
			jdoObject.cantOpciones = value;
			return;
		} else {
			jdoStateManager.setIntField(
					jdoObject, jdoInheritedFieldCount + 0,
					jdoObject.cantOpciones, value);
			return;
		}
	}

	private static final Set jdoGetopciones(POpcionMultiple jdoObject) {
		// No jdoFlags test: with a StateManager attached, every read checks isLoaded first.
		StateManager jdoStateManager = jdoObject.jdoStateManager;
		if (jdoStateManager == null)
			return jdoObject.opciones;
		else
			return jdoStateManager.isLoaded(jdoObject, jdoInheritedFieldCount + 1) ? jdoObject.opciones
					: (Set) jdoStateManager.getObjectField(
							jdoObject,
							jdoInheritedFieldCount + 1, jdoObject.opciones);
	}

	private static final void jdoSetopciones(POpcionMultiple jdoObject,
			Set value) {
		StateManager jdoStateManager = jdoObject.jdoStateManager;
		if (jdoStateManager == null) {
			jdoObject.opciones = value;
			return;
		} else {
			// The StateManager receives the previous Set reference along with the replacement.
			jdoStateManager.setObjectField(
					jdoObject, jdoInheritedFieldCount + 1,
					jdoObject.opciones, value);
			return;
		}
	}

	private static final boolean jdoGetordenAlfabetico(POpcionMultiple jdoObject) {
		if (jdoObject.jdoFlags <= READ_WRITE_OK)
			return jdoObject.ordenAlfabetico;
		StateManager jdoStateManager = jdoObject.jdoStateManager;
		if (jdoStateManager == null)
			return jdoObject.ordenAlfabetico;
		else
			return jdoStateManager.isLoaded(jdoObject,
					jdoInheritedFieldCount + 2) ? jdoObject.ordenAlfabetico
					: jdoStateManager.getBooleanField(
							jdoObject,
							jdoInheritedFieldCount + 2,
							jdoObject.ordenAlfabetico);
	}

	private static final void jdoSetordenAlfabetico(POpcionMultiple jdoObject,
			boolean value) {
		if (jdoObject.jdoFlags == READ_WRITE_OK) {
			jdoObject.ordenAlfabetico = value;
			return;
		}
		StateManager jdoStateManager = jdoObject.jdoStateManager;
		if (jdoStateManager == null) {
			jdoObject.ordenAlfabetico = value;
			return;
		} else {
			jdoStateManager.setBooleanField(
					jdoObject, jdoInheritedFieldCount + 2,
					jdoObject.ordenAlfabetico, value);
			return;
		}
	}

	private static final byte[] jdoGetpregunta(POpcionMultiple jdoObject) {
		StateManager jdoStateManager = jdoObject.jdoStateManager;
		if (jdoStateManager == null)
			return jdoObject.pregunta;
		// Relative field 3 corresponds to "pregunta" in the alphabetical name order.
		if (jdoStateManager.isLoaded(jdoObject,
				jdoInheritedFieldCount + 3))
			return jdoObject.pregunta;
		else
			return (byte[]) jdoStateManager.getObjectField(
					jdoObject,
					jdoInheritedFieldCount + 3, jdoObject.pregunta);
	}

	private static final void jdoSetpregunta(POpcionMultiple jdoObject,
			byte value[]) {
		StateManager jdoStateManager = jdoObject.jdoStateManager;
		if (jdoStateManager == null) {
			jdoObject.pregunta = value;
			return;
		} else {
			jdoStateManager.setObjectField(
					jdoObject, jdoInheritedFieldCount + 3,
					jdoObject.pregunta, value);
			return;
		}
	}

	private static final int jdoGetrespuestaCorrecta(POpcionMultiple jdoObject) {
		if (jdoObject.jdoFlags <= READ_WRITE_OK)
			return jdoObject.respuestaCorrecta;
		StateManager jdoStateManager = jdoObject.jdoStateManager;
		if (jdoStateManager == null)
			return jdoObject.respuestaCorrecta;
		else
			return jdoStateManager.isLoaded(jdoObject,
					jdoInheritedFieldCount + 4) ? jdoObject.respuestaCorrecta
					: jdoStateManager.getIntField(
							jdoObject,
							jdoInheritedFieldCount + 4,
							jdoObject.respuestaCorrecta);
	}

	private static final void jdoSetrespuestaCorrecta(POpcionMultiple jdoObject,
			int value) {
		if (jdoObject.jdoFlags == READ_WRITE_OK) {
			jdoObject.respuestaCorrecta = value;
			return;
		}
		StateManager jdoStateManager = jdoObject.jdoStateManager;
		if (jdoStateManager == null) {
			jdoObject.respuestaCorrecta = value;
			return;
		} else {
			jdoStateManager.setIntField(
					jdoObject, jdoInheritedFieldCount + 4,
					jdoObject.respuestaCorrecta, value);
			return;
		}
	}

	private static final boolean jdoGetunaRespuesta(POpcionMultiple jdoObject) {
		if (jdoObject.jdoFlags <= READ_WRITE_OK)
			return jdoObject.unaRespuesta;
		StateManager jdoStateManager = jdoObject.jdoStateManager;
		if (jdoStateManager == null)
			return jdoObject.unaRespuesta;
		else
			return jdoStateManager.isLoaded(jdoObject,
					jdoInheritedFieldCount + 5) ? jdoObject.unaRespuesta
					: jdoStateManager.getBooleanField(
							jdoObject,
							jdoInheritedFieldCount + 5,
							jdoObject.unaRespuesta);
	}

	private static final void jdoSetunaRespuesta(POpcionMultiple jdoObject,
			boolean value) {
		if (jdoObject.jdoFlags == READ_WRITE_OK) {
			jdoObject.unaRespuesta = value;
			return;
		}
		StateManager jdoStateManager = jdoObject.jdoStateManager;
		if (jdoStateManager == null) {
			jdoObject.unaRespuesta = value;
			return;
		} else {
			// Relative field 5 is unaRespuesta, the last field this class manages.
			jdoStateManager.setBooleanField(
					jdoObject, jdoInheritedFieldCount + 5,
					jdoObject.unaRespuesta, value);
			return;
		}
	}
	// *****************************INSTRUMENTACION JDO******************//

}
