/*
 * Stores a table-format question: a description, three sets of Frase objects (questions, answers
 * and correct answers), counters for questions and answers, and an alphabetical-order flag. The
 * public methods never touch the fields directly; they go through the private static jdoGet/jdoSet
 * accessors, which use the field itself when no JDO StateManager is attached and otherwise route
 * through it. Questions are paired with their correct answers by getOrden, and each correct
 * answer's text is "Respuesta n", naming the answer whose orden is n. So removing a question or an
 * answer renumbers everything after it. The jdo members register the seven fields with
 * JDOImplHelper and let the StateManager create instances and move values in and out by absolute
 * field number.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

/*

Como lo utilizamos

En RespCorrectas guardamos respuestas tipo "Respuesta n" donde el n
indica la posicion de la rta en respuestas

*/

public class PFormatoTabla extends PreguntaEx implements PersistenceCapable
{

    /**
     * Held as bytes and converted with the platform default charset in both directions, so
     * getDescripcion and setDescripcion must keep using the same conversion.
     */
    private byte[] descripcion;
    /**
     * Question phrases, each carrying an orden; eliminarPregunta relies on orden to find the
     * question and its correct answer.
     */
    private Set preguntas;
    private Set respuestas;
    /**
     * Correct-answer phrases whose orden equals their question's orden and whose text is
     * "Respuesta n", where n is the orden of an element of respuestas.
     */
    private Set respCorrectas;
    /**
     * Kept by hand: agregarPregunta and eliminarPregunta adjust it, but setPreguntas and
     * setCantPreguntas do not keep it in step with the set's size.
     */
    private int cantPreguntas;
    private int cantRespuestas;
    private boolean ordenAlfabetico;

    /**
     * Starts all three sets empty so that agregarPregunta, agregarRespuesta and the eliminar
     * methods can add and iterate without null checks; on a fresh object with no StateManager, the
     * setters simply assign the fields.
     */
    public PFormatoTabla(){
        super();
        jdoSetpreguntas(this, new HashSet());
        jdoSetrespuestas(this, new HashSet());
        jdoSetrespCorrectas(this, new HashSet());
    }

    /**
     * A description never set, or loaded as null, reads back as an empty string rather than null.
     */
    public String getDescripcion()
    {   if (jdoGetdescripcion(this) == null)
            return "";
        else 
            return new String(jdoGetdescripcion(this));
    }

    public void setDescripcion(String desc)
    {   
    	// A null desc throws NullPointerException from getBytes before anything is stored.
    	jdoSetdescripcion(this, desc.getBytes());
    }

    public int getCantPreguntas()
    {
        return jdoGetcantPreguntas(this);
    }

    public void setCantPreguntas(int cant)
    {
        jdoSetcantPreguntas(this, cant);
    }

    public int getCantRespuestas()
    {
        return jdoGetcantRespuestas(this);
    }

    public void setCantRespuestas(int cant)
    {
        jdoSetcantRespuestas(this, cant);
    }
    
    public Set getPreguntas()
    {
        return jdoGetpreguntas(this);
    }

    /**
     * Replaces the whole set but leaves cantPreguntas unchanged; the caller must call
     * setCantPreguntas to match.
     */
    public void setPreguntas(Set ll)
    {
        jdoSetpreguntas(this, ll);
    }

    public Set getRespCorrectas()
    {
        return jdoGetrespCorrectas(this);
    }

    public void setRespCorrectas(Set lc)
    {
        jdoSetrespCorrectas(this, lc);
    }

    public Set getRespuestas()
    {
        return jdoGetrespuestas(this);
    }

    public void setRespuestas(Set lt)
    {
        jdoSetrespuestas(this, lt);
    }

    /**
     * Does not assign an orden; the caller must give frase and respCorr the same orden, since
     * eliminarPregunta matches the two only by that value.
     */
    public void agregarPregunta(Frase frase, Frase respCorr){
        jdoGetpreguntas(this).add(frase);
        jdoSetcantPreguntas(this, jdoGetcantPreguntas(this)+1);
        jdoGetrespCorrectas(this).add(respCorr);
    }
    
    /*
    Quita la pregunta y su respuesta correcta con el orden dado
    y renumera las que le siguen.
    */
    public void eliminarPregunta(int orden){

        // Works in two phases: first copy every question and correct answer whose orden differs
        // from the one removed, then rebuild both sets from the copies, shifting each later orden
        // down by one. Example: with ordenes 1..4 and orden 2 removed, 1 stays, 3 becomes 2 and 4
        // becomes 3.
        Set pregs2 = new HashSet();
        Set rtasCorr2 = new HashSet();
        Iterator it = jdoGetpreguntas(this).iterator();
        while (it.hasNext()){
            Frase fr = (Frase) it.next();
            if (fr.getOrden() != orden){
               pregs2.add(fr);     
            }
        }

        // Filtering by the same orden removes the correct answer paired with the deleted question.
        it = jdoGetrespCorrectas(this).iterator();
        while (it.hasNext()){
            Frase fr = (Frase) it.next();
            if (fr.getOrden() != orden){
               rtasCorr2.add(fr);     
            }
        }

        // Storing a fresh set through the setter, before adding the survivors, lets an attached
        // StateManager see the field replaced rather than mutated in place.
        jdoSetpreguntas(this, new HashSet());
        it = pregs2.iterator();
        while (it.hasNext()){
            Frase fr = (Frase) it.next();
            if (fr.getOrden() > orden){
               // The orden is changed before the phrase goes into the new set, never while it sits
               // in one being rebuilt.
               fr.setOrden(fr.getOrden()-1);
            }
            jdoGetpreguntas(this).add(fr);     
        }

        jdoSetrespCorrectas(this, new HashSet());
        it = rtasCorr2.iterator();
        while (it.hasNext()){
            Frase fr = (Frase) it.next();
            if (fr.getOrden() > orden){
                fr.setOrden(fr.getOrden()-1);
            }
            jdoGetrespCorrectas(this).add(fr);     
        }
        // Decrements once per call, whether or not any phrase had the given orden.
        jdoSetcantPreguntas(this, jdoGetcantPreguntas(this)-1);
    }

    /**
     * As with questions, the caller supplies the answer's orden; its position is what correct
     * answers refer to by "Respuesta n".
     */
    public void agregarRespuesta(Frase frase){
        jdoGetrespuestas(this).add(frase);
        jdoSetcantRespuestas(this, jdoGetcantRespuestas(this)+1);
    }
    
    /**
     * Drops the answer with the given orden and shifts the later answers down by one, the same way
     * eliminarPregunta does. It then rewrites correct answers that point past the removed position
     * so they keep naming the same answer.
     */
    public void eliminarRespuesta(int orden){
        
        Set rtas2 = new HashSet();

        Iterator it = jdoGetrespuestas(this).iterator();
        while (it.hasNext()){
            Frase fr = (Frase) it.next();
            if (fr.getOrden() != orden){
               rtas2.add(fr);     
            }
        }

        jdoSetrespuestas(this, new HashSet());
        it = rtas2.iterator();
        while (it.hasNext()){
            Frase fr = (Frase) it.next();
            if (fr.getOrden() > orden){
               fr.setOrden(fr.getOrden()-1);
            }
            jdoGetrespuestas(this).add(fr);     
        }
        
        // Las respuestas correctas tienen la forma "Respuesta n"; se renumeran
        it = jdoGetrespCorrectas(this).iterator();
        while (it.hasNext()){
            Frase fr = (Frase) it.next();
            // "Respuesta " is ten characters long, so substring(10) leaves just the number; a text
            // that does not follow this pattern makes parseInt throw NumberFormatException.
            int nroRc = Integer.parseInt(fr.getTexto().substring(10,fr.getTexto().length()));
            if (nroRc > orden){
               // Example: after removing answer 2, "Respuesta 4" becomes "Respuesta 3", while
               // "Respuesta 1" is left as it is; the Frase is edited in place, inside its set.
               fr.setTexto("Respuesta "+((Integer)(nroRc-1)).toString());
            }
        }

        jdoSetcantRespuestas(this, jdoGetcantRespuestas(this)-1);
    }

    public boolean isOrdenAlfabetico()
    {
        return jdoGetordenAlfabetico(this);
    }

    public void setOrdenAlfabetico(boolean b)
    {
        jdoSetordenAlfabetico(this, b);
    }


	/**
	 * Local field i has absolute JDO number jdoInheritedFieldCount + i; the fields inherited from
	 * PreguntaEx occupy the lower numbers.
	 */
	private static final int jdoInheritedFieldCount
		= PreguntaEx.jdoGetManagedFieldCount();
	/**
	 * Listed in alphabetical order; this order fixes the local indexes 0 to 6 used in every switch
	 * and accessor below, so any new field must be added in step across all of them.
	 */
	private static final String[] jdoFieldNames = {"cantPreguntas", "cantRespuestas", "descripcion", "ordenAlfabetico", "preguntas", "respCorrectas", "respuestas"};
	private static final Class[] jdoFieldTypes = {Integer.TYPE, Integer.TYPE, sunjdo$classForName$("[B"), Boolean.TYPE, sunjdo$classForName$("java.util.Set"), sunjdo$classForName$("java.util.Set"), sunjdo$classForName$("java.util.Set")};
	private static final byte[] jdoFieldFlags = {21, 21, 26, 21, 26, 26, 26};
	/**
	 * Names PreguntaEx as the persistent superclass passed to JDOImplHelper.registerClass in the
	 * static block that follows.
	 */
	private static final Class jdoPersistenceCapableSuperclass = PreguntaEx.sunjdo$classForName$("persistencia.dominio.PreguntaEx");
	static {     JDOImplHelper.registerClass(PreguntaEx.sunjdo$classForName$("persistencia.dominio.PFormatoTabla"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new PFormatoTabla());  }
	/**
	 * Reports the superclass's count plus this class's seven fields, so any persistent subclass
	 * would number its fields from here.
	 */
	protected static int jdoGetManagedFieldCount() {
		return PFormatoTabla.jdoInheritedFieldCount + 7;
	}
	/**
	 * Marks the new instance LOAD_REQUIRED, so the int and boolean getters do not return the raw
	 * field but consult the StateManager first.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		PreguntaEx result = new PFormatoTabla();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	/**
	 * Copies the key fields from the object id before attaching the StateManager, so the identity
	 * is set before any field is loaded.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		PreguntaEx result = new PFormatoTabla();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	/**
	 * Passes the current value of absolute field i to the StateManager; numbers outside this
	 * class's seven go to PreguntaEx. Each case requires an attached StateManager.
	 */
	public void jdoProvideField(int i) {
		StateManager jdoStateManager = super.jdoStateManager;
		switch (i - PFormatoTabla.jdoInheritedFieldCount) {
			case 0:
				if (jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				jdoStateManager.providedIntField(this, i, cantPreguntas);
				return;
			case 1:
				if (jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				jdoStateManager.providedIntField(this, i, cantRespuestas);
				return;
			case 2:
				if (jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				jdoStateManager.providedObjectField(this, i, descripcion);
				return;
			case 3:
				if (jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				jdoStateManager.providedBooleanField(this, i, ordenAlfabetico);
				return;
			case 4:
				if (jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				jdoStateManager.providedObjectField(this, i, preguntas);
				return;
			case 5:
				if (jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				jdoStateManager.providedObjectField(this, i, respCorrectas);
				return;
			case 6:
				if (jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				jdoStateManager.providedObjectField(this, i, respuestas);
				return;
		}
		super.jdoProvideField(i);
	}
	/**
	 * The reverse of jdoProvideField: asks the StateManager for field i's value and stores it
	 * straight into the field, bypassing the jdoSet accessors.
	 */
	public void jdoReplaceField(int i) {
		StateManager jdoStateManager = super.jdoStateManager;
		switch (i - PFormatoTabla.jdoInheritedFieldCount) {
			case 0:
				if (jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				cantPreguntas = jdoStateManager.replacingIntField(this, i);
				return;
			case 1:
				if (jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				cantRespuestas = jdoStateManager.replacingIntField(this, i);
				return;
			case 2:
				if (jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				descripcion = (byte[]) jdoStateManager.replacingObjectField(this, i);
				return;
			case 3:
				if (jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				ordenAlfabetico = jdoStateManager.replacingBooleanField(this, i);
				return;
			case 4:
				if (jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				preguntas = (Set) jdoStateManager.replacingObjectField(this, i);
				return;
			case 5:
				if (jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				respCorrectas = (Set) jdoStateManager.replacingObjectField(this, i);
				return;
			case 6:
				if (jdoStateManager == null)
					throw new IllegalStateException("arg0.jdoStateManager");
				respuestas = (Set) jdoStateManager.replacingObjectField(this, i);
				return;
		}
		super.jdoReplaceField(i);
	}
	/**
	 * Copies references, not contents, so after a copy both objects share the same Set and byte[]
	 * instances.
	 */
	protected final void jdoCopyField(PFormatoTabla o, int i) {
		switch (i - PFormatoTabla.jdoInheritedFieldCount) {
			case 0:
				if (o == null)
					throw new IllegalArgumentException("arg1");
				cantPreguntas = o.cantPreguntas;
				return;
			case 1:
				if (o == null)
					throw new IllegalArgumentException("arg1");
				cantRespuestas = o.cantRespuestas;
				return;
			case 2:
				if (o == null)
					throw new IllegalArgumentException("arg1");
				descripcion = o.descripcion;
				return;
			case 3:
				if (o == null)
					throw new IllegalArgumentException("arg1");
				ordenAlfabetico = o.ordenAlfabetico;
				return;
			case 4:
				if (o == null)
					throw new IllegalArgumentException("arg1");
				preguntas = o.preguntas;
				return;
			case 5:
				if (o == null)
					throw new IllegalArgumentException("arg1");
				respCorrectas = o.respCorrectas;
				return;
			case 6:
				if (o == null)
					throw new IllegalArgumentException("arg1");
				respuestas = o.respuestas;
				return;
		}
		super.jdoCopyField(o, i);
	}
	/**
	 * Needs both objects under the same StateManager, and copies only the listed field numbers, in
	 * the order given.
	 */
	public void jdoCopyFields(Object o, int[] fieldNumbers) {
		if (super.jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");
		if (!(o instanceof PFormatoTabla))
			throw new IllegalArgumentException("arg1");
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg2");
		PFormatoTabla other = (PFormatoTabla) o;
		if (((PreguntaEx) other).jdoStateManager != super.jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager");
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}
	/**
	 * For the primitive fields, a jdoFlags value no greater than READ_WRITE_OK means the field can
	 * be read directly; otherwise the field is read directly only if no StateManager is attached
	 * or it reports the field loaded, and is fetched through it in all other cases.
	 */
	private static final int jdoGetcantPreguntas(PFormatoTabla o) {
		if (((PreguntaEx) o).jdoFlags <= READ_WRITE_OK)
			return o.cantPreguntas;
		StateManager jdoStateManager = ((PreguntaEx) o).jdoStateManager;
		if (jdoStateManager == null)
			return o.cantPreguntas;
		if (jdoStateManager.isLoaded(o, PFormatoTabla.jdoInheritedFieldCount + 0))
			return o.cantPreguntas;
		return jdoStateManager.getIntField(o, PFormatoTabla.jdoInheritedFieldCount + 0, o.cantPreguntas);
	}
	/**
	 * Writes directly only when jdoFlags equals READ_WRITE_OK or no StateManager is attached;
	 * otherwise the StateManager receives both the old and the new value.
	 */
	private static final void jdoSetcantPreguntas(PFormatoTabla o, int cantPreguntas) {
		if (((PreguntaEx) o).jdoFlags == READ_WRITE_OK) {
			o.cantPreguntas = cantPreguntas;
			return;
		}
		StateManager jdoStateManager = ((PreguntaEx) o).jdoStateManager;
		if (jdoStateManager == null) {
			o.cantPreguntas = cantPreguntas;
			return;
		}
		jdoStateManager.setIntField(o, PFormatoTabla.jdoInheritedFieldCount + 0, o.cantPreguntas, cantPreguntas);
	}
	private static final int jdoGetcantRespuestas(PFormatoTabla o) {
		if (((PreguntaEx) o).jdoFlags <= READ_WRITE_OK)
			return o.cantRespuestas;
		StateManager jdoStateManager = ((PreguntaEx) o).jdoStateManager;
		if (jdoStateManager == null)
			return o.cantRespuestas;
		if (jdoStateManager.isLoaded(o, PFormatoTabla.jdoInheritedFieldCount + 1))
			return o.cantRespuestas;
		return jdoStateManager.getIntField(o, PFormatoTabla.jdoInheritedFieldCount + 1, o.cantRespuestas);
	}
	private static final void jdoSetcantRespuestas(PFormatoTabla o, int cantRespuestas) {
		if (((PreguntaEx) o).jdoFlags == READ_WRITE_OK) {
			o.cantRespuestas = cantRespuestas;
			return;
		}
		StateManager jdoStateManager = ((PreguntaEx) o).jdoStateManager;
		if (jdoStateManager == null) {
			o.cantRespuestas = cantRespuestas;
			return;
		}
		jdoStateManager.setIntField(o, PFormatoTabla.jdoInheritedFieldCount + 1, o.cantRespuestas, cantRespuestas);
	}
	/**
	 * The object-valued accessors (descripcion and the three sets) skip the jdoFlags shortcut and,
	 * while managed, always check isLoaded.
	 */
	private static final byte[] jdoGetdescripcion(PFormatoTabla o) {
		StateManager jdoStateManager = ((PreguntaEx) o).jdoStateManager;
		if (jdoStateManager == null)
			return o.descripcion;
		if (jdoStateManager.isLoaded(o, PFormatoTabla.jdoInheritedFieldCount + 2))
			return o.descripcion;
		return (byte[]) jdoStateManager.getObjectField(o, PFormatoTabla.jdoInheritedFieldCount + 2, o.descripcion);
	}
	/**
	 * While managed, the assignment is left entirely to the StateManager's setObjectField, which
	 * receives both the old and the new value; the field itself is not written here.
	 */
	private static final void jdoSetdescripcion(PFormatoTabla o, byte[] descripcion) {
		StateManager jdoStateManager = ((PreguntaEx) o).jdoStateManager;
		if (jdoStateManager == null) {
			o.descripcion = descripcion;
			return;
		}
		jdoStateManager.setObjectField(o, PFormatoTabla.jdoInheritedFieldCount + 2, o.descripcion, descripcion);
	}
	private static final boolean jdoGetordenAlfabetico(PFormatoTabla o) {
		if (((PreguntaEx) o).jdoFlags <= READ_WRITE_OK)
			return o.ordenAlfabetico;
		StateManager jdoStateManager = ((PreguntaEx) o).jdoStateManager;
		if (jdoStateManager == null)
			return o.ordenAlfabetico;
		if (jdoStateManager.isLoaded(o, PFormatoTabla.jdoInheritedFieldCount + 3))
			return o.ordenAlfabetico;
		return jdoStateManager.getBooleanField(o, PFormatoTabla.jdoInheritedFieldCount + 3, o.ordenAlfabetico);
	}
	private static final void jdoSetordenAlfabetico(PFormatoTabla o, boolean ordenAlfabetico) {
		if (((PreguntaEx) o).jdoFlags == READ_WRITE_OK) {
			o.ordenAlfabetico = ordenAlfabetico;
			return;
		}
		StateManager jdoStateManager = ((PreguntaEx) o).jdoStateManager;
		if (jdoStateManager == null) {
			o.ordenAlfabetico = ordenAlfabetico;
			return;
		}
		jdoStateManager.setBooleanField(o, PFormatoTabla.jdoInheritedFieldCount + 3, o.ordenAlfabetico, ordenAlfabetico);
	}
	private static final Set jdoGetpreguntas(PFormatoTabla o) {
		StateManager jdoStateManager = ((PreguntaEx) o).jdoStateManager;
		if (jdoStateManager == null)
			return o.preguntas;
		if (jdoStateManager.isLoaded(o, PFormatoTabla.jdoInheritedFieldCount + 4))
			return o.preguntas;
		return (Set) jdoStateManager.getObjectField(o, PFormatoTabla.jdoInheritedFieldCount + 4, o.preguntas);
	}
	private static final void jdoSetpreguntas(PFormatoTabla o, Set preguntas) {
		StateManager jdoStateManager = ((PreguntaEx) o).jdoStateManager;
		if (jdoStateManager == null) {
			o.preguntas = preguntas;
			return;
		}
		jdoStateManager.setObjectField(o, PFormatoTabla.jdoInheritedFieldCount + 4, o.preguntas, preguntas);
	}
	private static final Set jdoGetrespCorrectas(PFormatoTabla o) {
		StateManager jdoStateManager = ((PreguntaEx) o).jdoStateManager;
		if (jdoStateManager == null)
			return o.respCorrectas;
		if (jdoStateManager.isLoaded(o, PFormatoTabla.jdoInheritedFieldCount + 5))
			return o.respCorrectas;
		return (Set) jdoStateManager.getObjectField(o, PFormatoTabla.jdoInheritedFieldCount + 5, o.respCorrectas);
	}
	private static final void jdoSetrespCorrectas(PFormatoTabla o, Set respCorrectas) {
		StateManager jdoStateManager = ((PreguntaEx) o).jdoStateManager;
		if (jdoStateManager == null) {
			o.respCorrectas = respCorrectas;
			return;
		}
		jdoStateManager.setObjectField(o, PFormatoTabla.jdoInheritedFieldCount + 5, o.respCorrectas, respCorrectas);
	}
	private static final Set jdoGetrespuestas(PFormatoTabla o) {
		StateManager jdoStateManager = ((PreguntaEx) o).jdoStateManager;
		if (jdoStateManager == null)
			return o.respuestas;
		if (jdoStateManager.isLoaded(o, PFormatoTabla.jdoInheritedFieldCount + 6))
			return o.respuestas;
		return (Set) jdoStateManager.getObjectField(o, PFormatoTabla.jdoInheritedFieldCount + 6, o.respuestas);
	}
	private static final void jdoSetrespuestas(PFormatoTabla o, Set respuestas) {
		StateManager jdoStateManager = ((PreguntaEx) o).jdoStateManager;
		if (jdoStateManager == null) {
			o.respuestas = respuestas;
			return;
		}
		jdoStateManager.setObjectField(o, PFormatoTabla.jdoInheritedFieldCount + 6, o.respuestas, respuestas);
	}


}
