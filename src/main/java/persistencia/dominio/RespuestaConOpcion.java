/*
 * Extends Respuesta with one more persistent reference, an OpcionRespuesta, under the same
 * javax.jdo.spi contract. Its field numbers continue after the parent's: jdoInheritedFieldCount
 * comes from Respuesta.jdoGetManagedFieldCount, so the parent keeps 0 to 3 and opcionRespuesta is
 * 4. The field methods handle number 4 themselves and pass every other number to the Respuesta
 * versions, which resolve it against their own count of 0.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class RespuestaConOpcion extends Respuesta implements ClaseDominio, javax.jdo.spi.PersistenceCapable {

    private OpcionRespuesta opcionRespuesta;

    /**
     * The implicit Respuesta constructor has already stored an id; this call replaces it with a
     * second one from OidGenerator, written directly because no manager is attached yet.
     */
    public RespuestaConOpcion() {
        jdoSetopcionRespuesta(this, null);
        super.setId(OidGenerator.getNewId());
    }

    public OpcionRespuesta getOpcionRespuesta() {
        return this.jdoGetopcionRespuesta(this);
    }

    public void setOpcionRespuesta(OpcionRespuesta opcionRespuesta) {
        this.jdoSetopcionRespuesta(this, opcionRespuesta);
    }

    /**
     * Shadows Respuesta's private count of the same name; it is evaluated before the static block
     * and becomes 4, the base number for this class's single field.
     */
    private static final int jdoInheritedFieldCount = Respuesta.jdoGetManagedFieldCount();
    private static final String[] jdoFieldNames = {"opcionRespuesta"};
    private static final java.lang.Class[] jdoFieldTypes = {sunjdo$classForName$("persistencia.dominio.OpcionRespuesta")};
    private static final byte[] jdoFieldFlags = {26};
    /**
     * Registered alongside the single new field name, so the parent's four fields are described
     * only by Respuesta's own registration.
     */
    private static final java.lang.Class jdoPersistenceCapableSuperclass = Respuesta.sunjdo$classForName$("persistencia.dominio.Respuesta");

    static {
        // As in Respuesta, registration constructs one instance, which runs both constructors and
        // both OidGenerator calls.
        JDOImplHelper.registerClass(Respuesta.sunjdo$classForName$("persistencia.dominio.RespuestaConOpcion"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new RespuestaConOpcion());
    }

    /**
     * Returns 5, so a further subclass would number its fields from 5.
     */
    protected static int jdoGetManagedFieldCount() {
        return jdoInheritedFieldCount + 1;
    }

    /**
     * Overrides the parent factory so the manager receives a RespuestaConOpcion; flags and manager
     * are set after construction, as in Respuesta.
     */
    public PersistenceCapable jdoNewInstance(StateManager stateManager) {
        RespuestaConOpcion respuestaConOpcion = new RespuestaConOpcion();
        respuestaConOpcion.jdoFlags = LOAD_REQUIRED;
        respuestaConOpcion.jdoStateManager = stateManager;
        return respuestaConOpcion;
    }

    public PersistenceCapable jdoNewInstance(StateManager stateManager, Object oid) {
        RespuestaConOpcion respuestaConOpcion = new RespuestaConOpcion();
        respuestaConOpcion.jdoCopyKeyFieldsFromObjectId(oid);
        respuestaConOpcion.jdoFlags = LOAD_REQUIRED;
        respuestaConOpcion.jdoStateManager = stateManager;
        return respuestaConOpcion;
    }

    /**
     * Worked example: number 4 gives case 0 and provides opcionRespuesta, while number 1 gives -3,
     * falls to the default and Respuesta maps it to id. Number 5 gives 1 here and 5 in Respuesta,
     * ending in its IllegalArgumentException.
     */
    public void jdoProvideField(int fieldNumber) {
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0:
                if (this.jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.jdoStateManager.providedObjectField(this, fieldNumber, this.opcionRespuesta);
                break;
            default:
                super.jdoProvideField(fieldNumber);
                break;
        }
    }

    /**
     * Same dispatch as jdoProvideField; the new value goes straight into the field without
     * notifying the manager.
     */
    public void jdoReplaceField(int fieldNumber) {
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0:
                if (this.jdoStateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.opcionRespuesta = ((OpcionRespuesta) this.jdoStateManager.replacingObjectField(this, fieldNumber));
                break;
            default:
                super.jdoReplaceField(fieldNumber);
                break;
        }
    }

    /**
     * This overloads rather than overrides Respuesta's jdoCopyField because the parameter type
     * differs; inherited numbers are passed up with other widened to Respuesta.
     */
    protected final void jdoCopyField(RespuestaConOpcion other, int fieldNumber) {
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0:
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.opcionRespuesta = other.opcionRespuesta;
                break;
            default:
                super.jdoCopyField(other, fieldNumber);
                break;
        }
    }

    /**
     * Rejects a plain Respuesta as the source, because this class's jdoCopyField needs a
     * RespuestaConOpcion to read opcionRespuesta.
     */
    public void jdoCopyFields(Object obj, int[] fieldNumbers) {
        if (super.jdoStateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
        }
        if (!(obj instanceof RespuestaConOpcion)) {
            throw new IllegalArgumentException("arg1");
        }
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg2");
        }
        RespuestaConOpcion other = (RespuestaConOpcion) obj;
        if (other.jdoStateManager != super.jdoStateManager) {
            throw new IllegalArgumentException("arg1.jdoStateManager");
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            jdoCopyField(other, fieldNumbers[i]);
        }
    }

    /**
     * Same load check as Respuesta's getters, applied to field number 4.
     */
    private static final OpcionRespuesta jdoGetopcionRespuesta(RespuestaConOpcion respuestaConOpcion) {
        if (((Respuesta) respuestaConOpcion).jdoStateManager == null) {
            return respuestaConOpcion.opcionRespuesta;
        }
        if (((Respuesta) respuestaConOpcion).jdoStateManager.isLoaded(respuestaConOpcion, jdoInheritedFieldCount + 0)) {
            return respuestaConOpcion.opcionRespuesta;
        }
        return ((OpcionRespuesta) ((Respuesta) respuestaConOpcion).jdoStateManager.getObjectField(respuestaConOpcion, jdoInheritedFieldCount + 0, respuestaConOpcion.opcionRespuesta));
    }

    /**
     * When managed, the manager receives the old and new values for field 4 instead of the field
     * being assigned here.
     */
    private static final void jdoSetopcionRespuesta(RespuestaConOpcion respuestaConOpcion, OpcionRespuesta opcionRespuesta) {
        if (((Respuesta) respuestaConOpcion).jdoStateManager == null) {
            respuestaConOpcion.opcionRespuesta = opcionRespuesta;
            return;
        }
        ((Respuesta) respuestaConOpcion).jdoStateManager.setObjectField(respuestaConOpcion, jdoInheritedFieldCount + 0, respuestaConOpcion.opcionRespuesta, opcionRespuesta);
    }
}
