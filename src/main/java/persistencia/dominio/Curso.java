/*
 * Curso adds a start date, an end date, a grading type, a material licence type and a study-plan
 * year to AulaCompuesta, and lets a JDO state manager manage those five fields. Its public getters
 * and setters call private static accessors. These read or write the field directly when no state
 * manager is attached or the flags allow it, and otherwise route the access through the state
 * manager. Each field's number is the inherited field count plus its position in jdoFieldNames.
 * jdoProvideField, jdoReplaceField and jdoCopyField map that number back to the field and pass any
 * other number to the parent.
 */
package persistencia.dominio;

import java.sql.Date;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class Curso
    extends AulaCompuesta
    implements ClaseDominio, PersistenceCapable
{
    private Date fechaInicio;
    private Date fechaFin;
    private TipoCalificacion tipoCalificacion;
    private TipoLicenciaMaterial tipoLicenciaMaterial;
    private int anioPlanEstudio;
    /**
     * Count of fields managed by the parent classes, read once when the class loads; every field
     * number in this class is offset by it.
     */
    private static final int jdoInheritedFieldCount = AulaCompuesta.jdoGetManagedFieldCount();
    /**
     * The order here fixes the field numbers: anioPlanEstudio is 0 and tipoLicenciaMaterial is 4.
     * The switch cases and accessor offsets below, and the parallel jdoFieldTypes and
     * jdoFieldFlags arrays, must keep the same order.
     */
    private static final String[] jdoFieldNames = {"anioPlanEstudio", "fechaFin", "fechaInicio", "tipoCalificacion",
            "tipoLicenciaMaterial"};
    private static final Class[] jdoFieldTypes = {int.class, sunjdo$classForName$("java.sql.Date"),
            sunjdo$classForName$("java.sql.Date"), sunjdo$classForName$("persistencia.dominio.TipoCalificacion"),
            sunjdo$classForName$("persistencia.dominio.TipoLicenciaMaterial")};
    private static final byte[] jdoFieldFlags = {21, 21, 21, 26, 26};
    private static final Class jdoPersistenceCapableSuperclass = Aula.sunjdo$classForName$("persistencia.dominio.AulaCompuesta");

    /**
     * Static initializers run in textual order, so the arrays above are already filled when this
     * block registers them; moving it above them would register nulls.
     */
    static
    {
        // The Curso passed as the registered instance runs the normal constructor, so it too draws
        // an id from OidGenerator.
        JDOImplHelper.registerClass(
            Aula.sunjdo$classForName$("persistencia.dominio.Curso"),
            jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Curso());
    }

    protected static int jdoGetManagedFieldCount()
    {
        // Five fields follow the inherited ones, so a subclass numbering its own fields starts
        // after them; for example, 7 inherited fields give a count of 12.
        return jdoInheritedFieldCount + 5;
    }

    public Curso()
    {
        // Goes through the accessor rather than the field, so the same write rules apply; with no
        // state manager attached it is a plain assignment.
        jdoSetanioPlanEstudio(this, 0);
        // Every Curso built by this constructor takes a fresh id, including those created in
        // jdoNewInstance.
        super.setId(OidGenerator.getNewId());
    }

    /**
     * @jdo.field persistence-modifier="persistent" 
     * @jdo.column jdbc-type="DATE" 
     */
    public Date getFechaInicio()
    {
        return jdoGetfechaInicio(this);
    }

    /**
     * @jdo.field
     */
    public void setFechaInicio(Date pFechaInicio)
    {
        jdoSetfechaInicio(this, pFechaInicio);
    }

    /**
     * @jdo.field
     */
    public void setFechaFin(Date pFechaFin)
    {
        jdoSetfechaFin(this, pFechaFin);
    }

    /**
     * @jdo.field persistence-modifier="persistent"
     */
    public Date getFechaFin()
    {
        return jdoGetfechaFin(this);
    }

    /**
     * @jdo.field
     */
    public void setTipoCalificacion(TipoCalificacion pTipoCalificacion)
    {
        jdoSettipoCalificacion(this, pTipoCalificacion);
    }

    /**
     * @jdo.field persistence-modifier="persistent"
     */
    public TipoCalificacion getTipoCalificacion()
    {
        return jdoGettipoCalificacion(this);
    }

    /**
     * @jdo.field
     */
    public TipoLicenciaMaterial getTipoLicenciaMaterial()
    {
        return jdoGettipoLicenciaMaterial(this);
    }

    /**
     * @jdo.field persistence-modifier="persistent"
     */
    public void setTipoLicenciaMaterial(TipoLicenciaMaterial pTipoLicenciaMaterial)
    {
        jdoSettipoLicenciaMaterial(this, pTipoLicenciaMaterial);
    }

    /**
     * @jdo.field persistence-modifier="persistent"
     */
    public int getAnioPlanEstudio()
    {
        return jdoGetanioPlanEstudio(this);
    }

    /**
     * @jdo.field
     */
    public void setAnioPlanEstudio(int pAnioPlanEstudio)
    {
        jdoSetanioPlanEstudio(this, pAnioPlanEstudio);
    }

    public PersistenceCapable jdoNewInstance(StateManager stateManager)
    {
        // LOAD_REQUIRED is above READ_WRITE_OK, so the accessors skip their direct-access path and
        // ask the state manager about each field.
        PersistenceCapable result = new Curso();
        ((Aula) result).jdoFlags = LOAD_REQUIRED;
        ((Aula) result).jdoStateManager = stateManager;
        return result;
    }

    public PersistenceCapable jdoNewInstance(StateManager stateManager, Object oid)
    {
        PersistenceCapable result = new Curso();
        ((Aula) result).jdoCopyKeyFieldsFromObjectId(oid);
        ((Aula) result).jdoFlags = LOAD_REQUIRED;
        ((Aula) result).jdoStateManager = stateManager;
        return result;
    }

    public void jdoProvideField(int fieldNumber)
    {
        StateManager sm = ((Aula) this).jdoStateManager;
        // Subtracting the inherited count turns an absolute number into a local index, e.g.
        // inherited count plus 3 selects tipoCalificacion; negative or larger results fall to the
        // parent.
        switch (fieldNumber - jdoInheritedFieldCount)
        {
            case 0:
                // The state manager is checked inside each case, so numbers handed to the parent
                // get only the parent's checks.
                if (sm == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                // Hands the current raw value to the state manager without going through the
                // accessor.
                sm.providedIntField(this, fieldNumber, anioPlanEstudio);
                return;
            case 1:
                if (sm == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                sm.providedObjectField(this, fieldNumber, fechaFin);
                return;
            case 2:
                if (sm == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                sm.providedObjectField(this, fieldNumber, fechaInicio);
                return;
            case 3:
                if (sm == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                sm.providedObjectField(this, fieldNumber, tipoCalificacion);
                return;
            case 4:
                if (sm == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                sm.providedObjectField(this, fieldNumber, tipoLicenciaMaterial);
                return;
            default:
                super.jdoProvideField(fieldNumber);
                return;
        }
    }

    public void jdoReplaceField(int fieldNumber)
    {
        StateManager sm = ((Aula) this).jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount)
        {
            case 0:
                if (sm == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                // Takes the value the state manager supplies and stores it straight into the
                // field, bypassing the setter and its change notification.
                anioPlanEstudio = sm.replacingIntField(this, fieldNumber);
                return;
            case 1:
                if (sm == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                // The cast fails with ClassCastException if the state manager supplies an object
                // of another type.
                fechaFin = (Date) sm.replacingObjectField(this, fieldNumber);
                return;
            case 2:
                if (sm == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                fechaInicio = (Date) sm.replacingObjectField(this, fieldNumber);
                return;
            case 3:
                if (sm == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                tipoCalificacion = (TipoCalificacion) sm.replacingObjectField(this, fieldNumber);
                return;
            case 4:
                if (sm == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                tipoLicenciaMaterial = (TipoLicenciaMaterial) sm.replacingObjectField(this, fieldNumber);
                return;
            default:
                super.jdoReplaceField(fieldNumber);
                return;
        }
    }

    /**
     * Copies the raw field from another Curso without notifying any state manager; a null source
     * fails only for this class's own indices.
     */
    protected final void jdoCopyField(Curso obj, int index)
    {
        switch (index - jdoInheritedFieldCount)
        {
            case 0:
                if (obj == null)
                    throw new IllegalArgumentException("arg1");
                anioPlanEstudio = obj.anioPlanEstudio;
                return;
            case 1:
                if (obj == null)
                    throw new IllegalArgumentException("arg1");
                fechaFin = obj.fechaFin;
                return;
            case 2:
                if (obj == null)
                    throw new IllegalArgumentException("arg1");
                fechaInicio = obj.fechaInicio;
                return;
            case 3:
                if (obj == null)
                    throw new IllegalArgumentException("arg1");
                tipoCalificacion = obj.tipoCalificacion;
                return;
            case 4:
                if (obj == null)
                    throw new IllegalArgumentException("arg1");
                tipoLicenciaMaterial = obj.tipoLicenciaMaterial;
                return;
            default:
                // Indices outside this class's five fields go to the parent, which receives the
                // same Curso.
                super.jdoCopyField(obj, index);
                return;
        }
    }

    public void jdoCopyFields(Object obj, int[] fieldNumbers)
    {
        // Both objects must share one non-null state manager; the instanceof test also rejects a
        // null obj.
        if (((Aula) this).jdoStateManager == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        if (!(obj instanceof Curso))
            throw new IllegalArgumentException("arg1");
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg2");
        Curso other = (Curso) obj;
        if (((Aula) other).jdoStateManager != ((Aula) this).jdoStateManager)
            throw new IllegalArgumentException("arg1.jdoStateManager");
        int i = 0;
        // Fields are copied in the order given; an empty array copies nothing.
        for (; i < fieldNumbers.length; i++)
            jdoCopyField(other, fieldNumbers[i]);
    }

    private static final int jdoGetanioPlanEstudio(Curso objPC)
    {
        // READ_OK and READ_WRITE_OK both allow a direct read.
        if (((Aula) objPC).jdoFlags <= READ_WRITE_OK)
            return objPC.anioPlanEstudio;
        StateManager sm = ((Aula) objPC).jdoStateManager;
        if (sm == null)
            return objPC.anioPlanEstudio;
        // An already loaded field is read from the object itself.
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 0))
            return objPC.anioPlanEstudio;
        // The state manager gets the current value and decides what to return, e.g. after loading
        // it from the store.
        return sm.getIntField(objPC, jdoInheritedFieldCount + 0, objPC.anioPlanEstudio);
    }

    private static final void jdoSetanioPlanEstudio(Curso objPC, int val)
    {
        // Only READ_WRITE_OK allows a direct write; READ_OK and LOAD_REQUIRED fall through to the
        // state manager.
        if (((Aula) objPC).jdoFlags == READ_WRITE_OK)
        {
            objPC.anioPlanEstudio = val;
            return;
        }
        StateManager sm = ((Aula) objPC).jdoStateManager;
        if (sm == null)
        {
            objPC.anioPlanEstudio = val;
            return;
        }
        // The state manager receives the old and new values and takes over the write.
        sm.setIntField(objPC, jdoInheritedFieldCount + 0, objPC.anioPlanEstudio, val);
    }

    /**
     * Same flag and load rules as anioPlanEstudio, using field offset 1.
     */
    private static final Date jdoGetfechaFin(Curso objPC)
    {
        if (((Aula) objPC).jdoFlags <= READ_WRITE_OK)
            return objPC.fechaFin;
        StateManager sm = ((Aula) objPC).jdoStateManager;
        if (sm == null)
            return objPC.fechaFin;
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 1))
            return objPC.fechaFin;
        return (Date) sm.getObjectField(objPC, jdoInheritedFieldCount + 1, objPC.fechaFin);
    }

    private static final void jdoSetfechaFin(Curso objPC, Date val)
    {
        if (((Aula) objPC).jdoFlags == READ_WRITE_OK)
        {
            objPC.fechaFin = val;
            return;
        }
        StateManager sm = ((Aula) objPC).jdoStateManager;
        if (sm == null)
        {
            objPC.fechaFin = val;
            return;
        }
        sm.setObjectField(objPC, jdoInheritedFieldCount + 1, objPC.fechaFin, val);
    }

    /**
     * Same rules as the other date, using field offset 2.
     */
    private static final Date jdoGetfechaInicio(Curso objPC)
    {
        if (((Aula) objPC).jdoFlags <= READ_WRITE_OK)
            return objPC.fechaInicio;
        StateManager sm = ((Aula) objPC).jdoStateManager;
        if (sm == null)
            return objPC.fechaInicio;
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 2))
            return objPC.fechaInicio;
        return (Date) sm.getObjectField(objPC, jdoInheritedFieldCount + 2, objPC.fechaInicio);
    }

    /**
     * Writes to fechaInicio follow the same rules, using offset 2.
     */
    private static final void jdoSetfechaInicio(Curso objPC, Date val)
    {
        if (((Aula) objPC).jdoFlags == READ_WRITE_OK)
        {
            objPC.fechaInicio = val;
            return;
        }
        StateManager sm = ((Aula) objPC).jdoStateManager;
        if (sm == null)
        {
            objPC.fechaInicio = val;
            return;
        }
        sm.setObjectField(objPC, jdoInheritedFieldCount + 2, objPC.fechaInicio, val);
    }

    /**
     * These two accessors have no flag check: with a state manager attached, every read goes
     * through isLoaded and every write through setObjectField.
     */
    private static final TipoCalificacion jdoGettipoCalificacion(Curso objPC)
    {
        StateManager sm = ((Aula) objPC).jdoStateManager;
        if (sm == null)
            return objPC.tipoCalificacion;
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 3))
            return objPC.tipoCalificacion;
        return (TipoCalificacion) sm.getObjectField(objPC, jdoInheritedFieldCount + 3, objPC.tipoCalificacion);
    }

    private static final void jdoSettipoCalificacion(Curso objPC, TipoCalificacion val)
    {
        StateManager sm = ((Aula) objPC).jdoStateManager;
        if (sm == null)
        {
            objPC.tipoCalificacion = val;
            return;
        }
        sm.setObjectField(objPC, jdoInheritedFieldCount + 3, objPC.tipoCalificacion, val);
    }

    /**
     * Same pattern as tipoCalificacion, using field offset 4.
     */
    private static final TipoLicenciaMaterial jdoGettipoLicenciaMaterial(Curso objPC)
    {
        StateManager sm = ((Aula) objPC).jdoStateManager;
        if (sm == null)
            return objPC.tipoLicenciaMaterial;
        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 4))
            return objPC.tipoLicenciaMaterial;
        return (TipoLicenciaMaterial) sm.getObjectField(objPC, jdoInheritedFieldCount + 4, objPC.tipoLicenciaMaterial);
    }

    /**
     * Without a state manager the value is stored directly; otherwise the old and new values go to
     * the state manager.
     */
    private static final void jdoSettipoLicenciaMaterial(Curso objPC, TipoLicenciaMaterial val)
    {
        StateManager sm = ((Aula) objPC).jdoStateManager;
        if (sm == null)
        {
            objPC.tipoLicenciaMaterial = val;
            return;
        }
        sm.setObjectField(objPC, jdoInheritedFieldCount + 4, objPC.tipoLicenciaMaterial, val);
    }

}
