// Stands in for com.triactive.jdo.PersistenceManagerFactoryImpl of TriActive JDO (not served).
// It hands the work on to JPOX 1.0.4 (a JDO 1.0 engine forked from TJDO): each com.triactive.jdo.*
// property becomes org.jpox.*, and the factory, managers and transactions JPOX returns are wrapped
// so that currentTransaction() is a com.triactive.jdo.Transaction and the query language
// javax.jdo.query.TJDOSQL becomes javax.jdo.query.JPOXSQL. Where JPOX 1.0.4 behaves otherwise than
// TJDO, its own extension points are used: a stored object is read as its real subclass
// (org.jpox.store.StoreManagerTJDO), a Set field holds a java.util.HashSet, a date read from one stored
// object can be assigned to another (org.jpox.sco.FechasTJDO), a string column of unlimited length is
// a LONG VARCHAR and a literal false in a filter matches nothing (org.jpox.store.adapter.MySQLAdapterTJDO).
package com.triactive.jdo;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Enumeration;
import java.util.Properties;

import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;

import org.jpox.ClassLoaderResolver;
import org.jpox.PMFConfiguration;
import org.jpox.TypeManager;
import org.jpox.sco.FechasTJDO;
import org.jpox.sco.HashSet;
import org.jpox.store.StoreManagerTJDO;
import org.jpox.store.adapter.AdapterManager;
import org.jpox.store.adapter.MySQLAdapterTJDO;
import org.jpox.store.mapping.HashSetMapping;
import org.jpox.store.mapping.SqlDateMapping;
import org.jpox.store.mapping.SqlTimestampMapping;

public class PersistenceManagerFactoryImpl {

    private static final String PREFIJO_TJDO = "com.triactive.jdo.";

    private static final String PREFIJO_JPOX = "org.jpox.";

    public static PersistenceManagerFactory getPersistenceManagerFactory(Properties props) {
        // String columns hold 255 characters unless the metadata says otherwise (JPOX's own default
        // is 127); JPOX reads this system property once.
        if (System.getProperty("org.jpox.defaultMaxStringLength") == null) {
            System.setProperty("org.jpox.defaultMaxStringLength", "255");
        }
        Properties jpox = new Properties();
        for (Enumeration e = props.propertyNames(); e.hasMoreElements();) {
            String clave = (String) e.nextElement();
            String valor = props.getProperty(clave);
            if (clave.startsWith(PREFIJO_TJDO)) {
                clave = PREFIJO_JPOX + clave.substring(PREFIJO_TJDO.length());
            }
            jpox.setProperty(clave, valor);
        }
        jpox.setProperty("javax.jdo.PersistenceManagerFactoryClass", org.jpox.PersistenceManagerFactoryImpl.class.getName());
        // TJDO's second-class Set was a java.util.HashSet, and the code casts Set fields to HashSet.
        TypeManager.getTypeManager().addType(java.util.Set.class, false, HashSetMapping.class, HashSet.class);
        // TJDO copied a date assigned from one stored object to another.
        TypeManager.getTypeManager().addType(java.sql.Date.class, false, SqlDateMapping.class, FechasTJDO.Fecha.class);
        TypeManager.getTypeManager().addType(java.sql.Timestamp.class, false, SqlTimestampMapping.class, FechasTJDO.FechaHora.class);
        AdapterManager.getAdapterManager().addAdapter("mysql", MySQLAdapterTJDO.class);
        org.jpox.PersistenceManagerFactoryImpl fabrica = (org.jpox.PersistenceManagerFactoryImpl)
                org.jpox.PersistenceManagerFactoryImpl.getPersistenceManagerFactory(jpox);
        // JPOX's StoreManagerFactory hands out the store manager kept under "user;password".
        PMFConfiguration configuracion = fabrica.getPMFConfiguration();
        String usuario = configuracion.getConnectionUserName();
        String clave = configuracion.getConnectionPassword();
        fabrica.getPMFContext().getStoreMgrs().put(usuario + ";" + clave,
                new StoreManagerTJDO(new ClassLoaderResolver() {
                    public Class classForName(String nombre, ClassLoader cargador) throws ClassNotFoundException {
                        if (cargador == null) {
                            cargador = Thread.currentThread().getContextClassLoader();
                        }
                        return cargador == null ? Class.forName(nombre) : Class.forName(nombre, true, cargador);
                    }
                }, fabrica, usuario, clave));
        return (PersistenceManagerFactory) envolver(fabrica, PersistenceManagerFactory.class);
    }

    private static Object envolver(final Object destino, Class interfaz) {
        return Proxy.newProxyInstance(PersistenceManagerFactoryImpl.class.getClassLoader(), new Class[] { interfaz },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method metodo, Object[] args) throws Throwable {
                        String nombre = metodo.getName();
                        if (nombre.equals("newQuery") && args != null && args.length == 2
                                && "javax.jdo.query.TJDOSQL".equals(args[0])) {
                            args[0] = "javax.jdo.query.JPOXSQL";
                        }
                        Method real = metodo;
                        if (metodo.getDeclaringClass() == Transaction.class) {
                            real = org.jpox.Transaction.class.getMethod(nombre, metodo.getParameterTypes());
                        }
                        Object resultado;
                        try {
                            resultado = real.invoke(destino, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (nombre.equals("getPersistenceManager") && resultado != null) {
                            return envolver(resultado, PersistenceManager.class);
                        }
                        if (nombre.equals("currentTransaction") && resultado != null) {
                            return envolver(resultado, Transaction.class);
                        }
                        return resultado;
                    }
                });
    }
}
