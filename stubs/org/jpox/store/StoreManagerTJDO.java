// JPOX 1.0.4's StoreManager with the class lookup TJDO did for a datastore id: the class a stored
// object really has is sought among all the subclasses of the class the id names. JPOX tries only the
// direct subclasses, so a reference declared RecursoMigracion to a stored MigrandoMaterial (two levels
// down) came back as a plain RecursoMigracion. com.triactive.jdo.PersistenceManagerFactoryImpl
// registers it with JPOX's factory (its constructor is package-private, hence this package).
package org.jpox.store;

import java.util.HashSet;
import java.util.Iterator;

import org.jpox.AbstractPersistenceManagerFactory;
import org.jpox.ClassLoaderResolver;
import org.jpox.PersistenceManager;
import org.jpox.model.ClassMetaData;
import org.jpox.store.table.ClassBaseTable;

public class StoreManagerTJDO extends StoreManager {

    public StoreManagerTJDO(ClassLoaderResolver clr, AbstractPersistenceManagerFactory pmf, String usuario, String clave) {
        super(clr, pmf, usuario, clave);
    }

    public String getClassNameForObjectID(PersistenceManager pm, Object id) {
        if (!(id instanceof OID)) {
            return super.getClassNameForObjectID(pm, id);
        }
        String clase = ((OID) id).getPcClass();
        HashSet subclases;
        try {
            subclases = getSubClassesForClass(pm.getClassLoaderResolver().classForName(clase, id.getClass().getClassLoader()), true);
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded falls back to JPOX's own lookup, which tries only
            // direct subclasses.
            return super.getClassNameForObjectID(pm, id);
        }
        if (subclases.isEmpty()) {
            return clase;
        }
        // One query over the tables of all the subclasses: each names its class where the row is not
        // in a table of its own subclasses.
        SchemaData[] datos = new SchemaData[subclases.size()];
        int i = 0;
        for (Iterator it = subclases.iterator(); it.hasNext(); i++) {
            ClassBaseTable tabla = getClassBaseTable((Class) it.next());
            datos[i] = new SchemaData(tabla.getClassMetaData(), tabla);
        }
        SchemaData dato = StoreManagerHelper.getClassForAppIdKey(pm, this, id, datos);
        return dato == null ? clase : ((ClassMetaData) dato.getMetaData()).getJavaName();
    }
}
