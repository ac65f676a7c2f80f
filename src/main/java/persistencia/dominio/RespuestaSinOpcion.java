/*
 * Extends Respuesta with a single persistent String, texto, and adds the StateManager methods for
 * it on top of those Respuesta provides. texto is numbered immediately after Respuesta's managed
 * fields, so each per-field method handles the number equal to jdoInheritedFieldCount itself and
 * passes every other number up to Respuesta. jdoStateManager and jdoFlags are inherited from the
 * superclass and shared with its accessors. The static initializer registers the class with
 * JDOImplHelper and names Respuesta as its persistent superclass.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class RespuestaSinOpcion extends Respuesta implements ClaseDominio, PersistenceCapable {
    private String texto;

    /**
     * Assigns a fresh OidGenerator id through Respuesta's setId. jdoNewInstance and the static
     * initializer both construct through here, so each also uses up an id.
     */
    public RespuestaSinOpcion() {
        super.setId(OidGenerator.getNewId());
    }

    public String getTexto() {
        return jdoGettexto(this);
    }

    public void setTexto(String texto) {
        jdoSettexto(this, texto);
    }

    //**************************************************************************************************************************
    // PersistenceCapable methods
    //**************************************************************************************************************************

    private static final Class jdoPersistenceCapableSuperclass;

    /**
     * Lists only texto; the inherited fields are not repeated here.
     */
    private static final String[] jdoFieldNames = { "texto" };

    private static final Class[] jdoFieldTypes = { sunjdo$classForName$("java.lang.String") };

    private static final byte[] jdoFieldFlags = { 21 };

    /**
     * Initialized before the static block and any use of jdoGetManagedFieldCount. If Respuesta
     * manages n fields, texto is field n and this class reports n + 1.
     */
    private static final int jdoInheritedFieldCount = Respuesta.jdoGetManagedFieldCount();

    protected static int jdoGetManagedFieldCount() {
        return RespuestaSinOpcion.jdoInheritedFieldCount + 1;
    }

    public PersistenceCapable jdoNewInstance(StateManager sm) {
        RespuestaSinOpcion result = new RespuestaSinOpcion();
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    public PersistenceCapable jdoNewInstance(StateManager sm, Object obj) {
        RespuestaSinOpcion result = new RespuestaSinOpcion();
        result.jdoCopyKeyFieldsFromObjectId(obj);
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    /**
     * A result of 0 for fieldNumber − jdoInheritedFieldCount means texto, and any other result,
     * below or above, goes to Respuesta. For example, with 3 inherited fields, number 3 is texto
     * and number 1 is handled by Respuesta.
     */
    public void jdoProvideField(int fieldNumber) {
        switch(fieldNumber - RespuestaSinOpcion.jdoInheritedFieldCount) {
            case 0:
                if (super.jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
                super.jdoStateManager.providedStringField(this, fieldNumber, this.texto);
                break;
            default:
                super.jdoProvideField(fieldNumber);
        }
    }

    public void jdoReplaceField(int fieldNumber) {
        switch(fieldNumber - RespuestaSinOpcion.jdoInheritedFieldCount) {
            case 0:
                if (super.jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
                this.texto = super.jdoStateManager.replacingStringField(this, fieldNumber);
                break;
            default:
                super.jdoReplaceField(fieldNumber);
        }
    }

    protected final void jdoCopyField(RespuestaSinOpcion original, int fieldNumber) {
        switch(fieldNumber - RespuestaSinOpcion.jdoInheritedFieldCount) {
            case 0:
                if (original == null) throw new IllegalArgumentException("arg1");
                this.texto = original.texto;
                break;
            default:
                super.jdoCopyField(original, fieldNumber);
        }
    }

    /**
     * Both objects must be under the same StateManager. Copying texto shares the String reference,
     * which cannot change because String is immutable.
     */
    public void jdoCopyFields(Object fromObject, int[] fieldNumbers) {
        if (super.jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
        if (!(fromObject instanceof RespuestaSinOpcion)) throw new IllegalArgumentException("arg1");
        if (fieldNumbers == null) throw new IllegalArgumentException("arg2");
        RespuestaSinOpcion other = (RespuestaSinOpcion) fromObject;
        if (other.jdoStateManager != super.jdoStateManager) throw new IllegalArgumentException("arg1.jdoStateManager");
        for (int i = 0; i < fieldNumbers.length; i++) jdoCopyField(other, fieldNumbers[i]);
    }

    /**
     * Like jdoGetid in other classes here, this getter checks jdoFlags first; at READ_WRITE_OK or
     * lower, texto is read without the StateManager.
     */
    private static final String jdoGettexto(RespuestaSinOpcion This) {
        if (This.jdoFlags <= READ_WRITE_OK) return This.texto;
        StateManager sm = This.jdoStateManager;
        if (sm == null) return This.texto;
        if (sm.isLoaded(This, RespuestaSinOpcion.jdoInheritedFieldCount + 0)) return This.texto;
        return sm.getStringField(This, RespuestaSinOpcion.jdoInheritedFieldCount + 0, This.texto);
    }

    /**
     * Writes directly only when jdoFlags equals READ_WRITE_OK or no StateManager is attached.
     * Otherwise the StateManager receives the old and new text, and the field is not assigned
     * here.
     */
    private static final void jdoSettexto(RespuestaSinOpcion This, String texto) {
        if (This.jdoFlags == READ_WRITE_OK) {
            This.texto = texto;
            return;
        }
        StateManager sm = This.jdoStateManager;
        if (sm == null) {
            This.texto = texto;
        } else sm.setStringField(This, RespuestaSinOpcion.jdoInheritedFieldCount + 0, This.texto, texto);
    }

    static {
        // Names Respuesta as the persistent superclass. The prototype instance built on the next
        // line runs the constructor and so takes an id.
        jdoPersistenceCapableSuperclass = Respuesta.sunjdo$classForName$("persistencia.dominio.Respuesta");
        JDOImplHelper.registerClass(Respuesta.sunjdo$classForName$("persistencia.dominio.RespuestaSinOpcion"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new RespuestaSinOpcion());
    }

    //**************************************************************************************************************************
    // End of PersistenceCapable methods
    //**************************************************************************************************************************
}
