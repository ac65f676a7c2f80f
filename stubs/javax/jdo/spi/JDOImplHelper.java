// Stands in for javax.jdo.spi.JDOImplHelper of the JDO 1.0 API (no JDO 1.0 jar is served): the
// registry where each enhanced class records its persistent fields when it loads, and through
// which the engine reads that metadata and makes instances and ids.
package javax.jdo.spi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.jdo.JDOFatalUserException;

public class JDOImplHelper {

    private static final JDOImplHelper instancia = new JDOImplHelper();

    /** Class -> Meta of every registered class. */
    private static final Map registro = new HashMap();

    private static class Meta {
        String[] fieldNames;
        Class[] fieldTypes;
        byte[] fieldFlags;
        PersistenceCapable pc;
    }

    private JDOImplHelper() {
    }

    /**
     * Returns the instance without any check, unlike JDO's JDOImplHelper, which checks
     * JDOPermission.GET_METADATA when a security manager is installed.
     */
    public static JDOImplHelper getInstance() {
        return instancia;
    }

    /**
     * The persistence-capable superclass argument is not kept, unlike JDO, which stores it for
     * getPersistenceCapableSuperclass. No registration listeners are notified either.
     */
    public static void registerClass(Class pcClass, String[] fieldNames, Class[] fieldTypes, byte[] fieldFlags,
            Class persistenceCapableSuperclass, PersistenceCapable pc) {
        if (pcClass == null) {
            throw new NullPointerException("pcClass");
        }
        Meta meta = new Meta();
        meta.fieldNames = fieldNames;
        meta.fieldTypes = fieldTypes;
        meta.fieldFlags = fieldFlags;
        meta.pc = pc;
        synchronized (registro) {
            registro.put(pcClass, meta);
        }
    }

    /** Without a security manager every state manager is allowed, as in the JDO reference. */
    public static void checkAuthorizedStateManager(StateManager sm) {
        SecurityManager seguridad = System.getSecurityManager();
        if (seguridad != null) {
            seguridad.checkPermission(JDOPermission.SET_STATE_MANAGER);
        }
    }

    private static Meta getMeta(Class pcClass) {
        Meta meta;
        synchronized (registro) {
            meta = (Meta) registro.get(pcClass);
        }
        if (meta == null) {
            throw new JDOFatalUserException("Class not registered as persistence-capable: "
                    + (pcClass == null ? null : pcClass.getName()));
        }
        return meta;
    }

    public String[] getFieldNames(Class pcClass) {
        return getMeta(pcClass).fieldNames;
    }

    public Class[] getFieldTypes(Class pcClass) {
        return getMeta(pcClass).fieldTypes;
    }

    public byte[] getFieldFlags(Class pcClass) {
        return getMeta(pcClass).fieldFlags;
    }

    public Collection getRegisteredClasses() {
        synchronized (registro) {
            return new ArrayList(registro.keySet());
        }
    }

    public PersistenceCapable newInstance(Class pcClass, StateManager sm) {
        PersistenceCapable pc = getMeta(pcClass).pc;
        return pc == null ? null : pc.jdoNewInstance(sm);
    }

    public PersistenceCapable newInstance(Class pcClass, StateManager sm, Object oid) {
        PersistenceCapable pc = getMeta(pcClass).pc;
        return pc == null ? null : pc.jdoNewInstance(sm, oid);
    }

    public Object newObjectIdInstance(Class pcClass) {
        PersistenceCapable pc = getMeta(pcClass).pc;
        return pc == null ? null : pc.jdoNewObjectIdInstance();
    }

    public Object newObjectIdInstance(Class pcClass, String str) {
        PersistenceCapable pc = getMeta(pcClass).pc;
        return pc == null ? null : pc.jdoNewObjectIdInstance(str);
    }
}
