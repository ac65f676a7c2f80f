/*
 * Adds two persistent values, a migration flag and a creation timestamp for resources, to
 * RecursoMigracion. Its getters and setters route every access through static helpers that choose
 * between the plain field and an attached JDO StateManager. A static block registers field names,
 * types and flags with JDOImplHelper. Field numbers continue after those RecursoMigracion manages,
 * so the switch-based provide, replace and copy methods handle their two positions and pass any
 * other number to the superclass.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;

import persistencia.OidGenerator;

public class MigrandoRecurso extends RecursoMigracion implements ClaseDominio, PersistenceCapable {

    private boolean migrarRecurso;
    private Timestamp fechaCreacionRecursos;

    /**
     * Runs super() first, so the id from OidGenerator set at the end replaces whatever the
     * superclass constructor stored; both fields are written through the JDO setters, which assign
     * the field directly whenever no state manager is attached.
     */
    public MigrandoRecurso() {
        super();
        jdoSetmigrarRecurso(this, false);
        jdoSetfechaCreacionRecursos(this, null);
        super.setId(OidGenerator.getNewId());
    }

    /**
     * Retorna la fecha de creacion de los recursos
     */
    public Timestamp getFechaCreacionRecursos() {
        return jdoGetfechaCreacionRecursos(this);
    }

    public void setFechaCreacionRecursos(Timestamp fechaCreacionRecursos) {
        jdoSetfechaCreacionRecursos(this, fechaCreacionRecursos);
    }

    /**
     * Indica si esta migrando o no la entidad
     */
    public boolean isMigrarRecurso() {
        return jdoGetmigrarRecurso(this);
    }

    public void setMigrarRecurso(boolean migrarRecurso) {
        jdoSetmigrarRecurso(this, migrarRecurso);
    }


    /**
     * Offset for this class's field numbers, taken from RecursoMigracion's managed count; if the
     * superclass manages 3 fields, fechaCreacionRecursos is number 3 and migrarRecurso number 4.
     */
    private static final int jdoInheritedFieldCount = persistencia.dominio.RecursoMigracion.jdoGetManagedFieldCount();
    /**
     * Each name's position here is the relative number used by every switch and accessor below (0
     * fechaCreacionRecursos, 1 migrarRecurso), and jdoFieldTypes and jdoFieldFlags must keep the
     * same order.
     */
    private static final String[] jdoFieldNames = {"fechaCreacionRecursos", "migrarRecurso"};
    private static final Class[] jdoFieldTypes = {sunjdo$classForName$("java.sql.Timestamp"), Boolean.TYPE};
    private static final byte[] jdoFieldFlags = {21, 21};
    private static final Class jdoPersistenceCapableSuperclass = persistencia.dominio.RecursoMigracion.sunjdo$classForName$("persistencia.dominio.RecursoMigracion");
    static {
        // Registration runs when the class is initialized and passes a fully constructed instance,
        // so the constructor, including its OidGenerator call, also runs at that moment.
        JDOImplHelper.registerClass(persistencia.dominio.RecursoMigracion.sunjdo$classForName$("persistencia.dominio.MigrandoRecurso"),
                jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new MigrandoRecurso());
    }

    /**
     * Two own fields on top of the inherited ones; a persistent subclass would use this total as
     * its own offset.
     */
    protected static int jdoGetManagedFieldCount() {
        return jdoInheritedFieldCount + 2;
    }

    /**
     * The object is built by the public constructor and only then marked LOAD_REQUIRED and given
     * the manager, so the constructor's writes reach the fields without any manager involvement.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager jdoStateManager) {
        persistencia.dominio.MigrandoRecurso o = new persistencia.dominio.MigrandoRecurso();
        o.jdoFlags = LOAD_REQUIRED;
        o.jdoStateManager = jdoStateManager;
        return o;
    }

    /**
     * Same as the single-argument form, but the key fields are first copied from keyOid by the
     * inherited logic, before the flags and manager are set.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager jdoStateManager, Object keyOid) {
        persistencia.dominio.MigrandoRecurso o = new persistencia.dominio.MigrandoRecurso();
        o.jdoCopyKeyFieldsFromObjectId(keyOid);
        o.jdoFlags = LOAD_REQUIRED;
        o.jdoStateManager = jdoStateManager;
        return o;
    }

    /**
     * Subtracting the offset picks the own field; with offset 3, index 4 gives case 1 and hands
     * migrarRecurso to the manager, while index 2 falls to default and is served by
     * RecursoMigracion.
     */
    public void jdoProvideField(int index) {
        javax.jdo.spi.StateManager jdoStateManager = this.jdoStateManager;
        switch (index - jdoInheritedFieldCount) {
            case 0:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                jdoStateManager.providedObjectField(this, index, fechaCreacionRecursos);
                break;
            case 1:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                jdoStateManager.providedBooleanField(this, index, migrarRecurso);
                break;
            default:
                super.jdoProvideField(index);
        }
    }

    /**
     * The manager supplies each value and it is stored straight into the field, bypassing the
     * mediated setters so the manager is not called back about the change.
     */
    public void jdoReplaceField(int index) {
        javax.jdo.spi.StateManager jdoStateManager = this.jdoStateManager;
        switch (index - jdoInheritedFieldCount) {
            case 0:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.fechaCreacionRecursos = (java.sql.Timestamp) jdoStateManager.replacingObjectField(this, index);
                break;
            case 1:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.migrarRecurso = jdoStateManager.replacingBooleanField(this, index);
                break;
            default:
                super.jdoReplaceField(index);
        }
    }

    /**
     * Copies the reference, so a copied Timestamp is the same object in both instances rather than
     * a duplicate.
     */
    protected final void jdoCopyField(persistencia.dominio.MigrandoRecurso obj, int index) {
        switch (index - jdoInheritedFieldCount) {
            case 0:
                if (obj == null)
                    throw new IllegalArgumentException("arg1");
                this.fechaCreacionRecursos = obj.fechaCreacionRecursos;
                break;
            case 1:
                if (obj == null)
                    throw new IllegalArgumentException("arg1");
                this.migrarRecurso = obj.migrarRecurso;
                break;
            default:
                super.jdoCopyField(obj, index);
        }
    }

    /**
     * All checks run before anything is copied: this object must be managed, other must be a
     * MigrandoRecurso, the array must be non-null and both objects must share one manager; an
     * empty array copies nothing.
     */
    public void jdoCopyFields(Object other, int fieldNumbers[]) {
        if (this.jdoStateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
        }
        if (!(other instanceof persistencia.dominio.MigrandoRecurso)) {
            throw new IllegalArgumentException("arg1");
        }
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg2");
        }
        persistencia.dominio.MigrandoRecurso o = (persistencia.dominio.MigrandoRecurso) other;
        if (o.jdoStateManager != this.jdoStateManager) {
            throw new IllegalArgumentException("arg1.jdoStateManager");
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            jdoCopyField(o, fieldNumbers[i]);
        }
    }


    /**
     * A jdoFlags value at or below READ_WRITE_OK (READ_OK or READ_WRITE_OK) lets the read use the
     * field; otherwise the field is returned when unmanaged or already loaded, and else the
     * manager fetches it, receiving the current value.
     */
    private static final java.sql.Timestamp jdoGetfechaCreacionRecursos(persistencia.dominio.MigrandoRecurso obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.fechaCreacionRecursos;
        }
        javax.jdo.spi.StateManager jdoStateManager = obj.jdoStateManager;
        if (jdoStateManager == null) {
            return obj.fechaCreacionRecursos;
        }
        if (jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 0)) {
            return obj.fechaCreacionRecursos;
        }
        return (java.sql.Timestamp) jdoStateManager.getObjectField(obj, jdoInheritedFieldCount + 0, obj.fechaCreacionRecursos);
    }

    /**
     * Direct assignment happens only when jdoFlags is exactly READ_WRITE_OK or no manager is
     * attached; otherwise the manager gets both old and new values and decides what is stored.
     */
    private static final void jdoSetfechaCreacionRecursos(persistencia.dominio.MigrandoRecurso obj, java.sql.Timestamp val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.fechaCreacionRecursos = val;
            return;
        }
        javax.jdo.spi.StateManager jdoStateManager = obj.jdoStateManager;
        if (jdoStateManager == null) {
            obj.fechaCreacionRecursos = val;
            return;
        }
        jdoStateManager.setObjectField(obj, jdoInheritedFieldCount + 0, obj.fechaCreacionRecursos, val);
    }

    /**
     * Same read path as the timestamp, but for field offset+1 and through getBooleanField.
     */
    private static final boolean jdoGetmigrarRecurso(persistencia.dominio.MigrandoRecurso obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.migrarRecurso;
        }
        javax.jdo.spi.StateManager jdoStateManager = obj.jdoStateManager;
        if (jdoStateManager == null) {
            return obj.migrarRecurso;
        }
        if (jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 1)) {
            return obj.migrarRecurso;
        }
        return jdoStateManager.getBooleanField(obj, jdoInheritedFieldCount + 1, obj.migrarRecurso);
    }

    /**
     * Same write rule as the timestamp setter, using setBooleanField for field offset+1.
     */
    private static final void jdoSetmigrarRecurso(persistencia.dominio.MigrandoRecurso obj, boolean val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.migrarRecurso = val;
            return;
        }
        javax.jdo.spi.StateManager jdoStateManager = obj.jdoStateManager;
        if (jdoStateManager == null) {
            obj.migrarRecurso = val;
            return;
        }
        jdoStateManager.setBooleanField(obj, jdoInheritedFieldCount + 1, obj.migrarRecurso, val);
    }
}
