// Stands in for javax.jdo.JDOHelper of the JDO 1.0 API (no JDO 1.0 jar is served): builds the
// factory named by javax.jdo.PersistenceManagerFactoryClass and asks instances about their state.
package javax.jdo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

import javax.jdo.spi.PersistenceCapable;

public class JDOHelper {

    public static PersistenceManager getPersistenceManager(Object pc) {
        return pc instanceof PersistenceCapable ? ((PersistenceCapable) pc).jdoGetPersistenceManager() : null;
    }

    public static Object getObjectId(Object pc) {
        return pc instanceof PersistenceCapable ? ((PersistenceCapable) pc).jdoGetObjectId() : null;
    }

    public static boolean isPersistent(Object pc) {
        return pc instanceof PersistenceCapable && ((PersistenceCapable) pc).jdoIsPersistent();
    }

    public static void makeDirty(Object pc, String fieldName) {
        if (pc instanceof PersistenceCapable) {
            ((PersistenceCapable) pc).jdoMakeDirty(fieldName);
        }
    }

    /**
     * Calls the static getPersistenceManagerFactory(Properties) of the class named by the property
     * javax.jdo.PersistenceManagerFactoryClass.
     */
    public static PersistenceManagerFactory getPersistenceManagerFactory(Properties props) {
        String nombreClase = props.getProperty("javax.jdo.PersistenceManagerFactoryClass");
        if (nombreClase == null) {
            throw new JDOFatalUserException("javax.jdo.PersistenceManagerFactoryClass is not set");
        }
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Class clase = Class.forName(nombreClase.trim(), true, cl != null ? cl : JDOHelper.class.getClassLoader());
            Method m = clase.getMethod("getPersistenceManagerFactory", new Class[] { Properties.class });
            return (PersistenceManagerFactory) m.invoke(null, new Object[] { props });
        } catch (InvocationTargetException e) {
            if (e.getTargetException() instanceof JDOException) {
                throw (JDOException) e.getTargetException();
            }
            // A non-JDO exception thrown by the factory method becomes a JDOFatalUserException
            // here, with that exception as its cause, whereas JDO's JDOHelper throws a
            // JDOFatalInternalException in this case.
            throw new JDOFatalUserException("Cannot build the factory " + nombreClase, e.getTargetException());
        } catch (Exception e) {
            throw new JDOFatalUserException("Cannot build the factory " + nombreClase, e);
        }
    }
}
