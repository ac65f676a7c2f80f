// JPOX 1.0.4's MySQL adapter, but a type whose create params give no length (LONG VARCHAR, the type
// the driver names for LONGVARCHAR, used by string fields of unlimited length) is written without one:
// Connector/J lists charset options there, and JPOX then wrote LONG VARCHAR(16777215), which MySQL and
// MariaDB refuse. com.triactive.jdo.PersistenceManagerFactoryImpl registers it with JPOX's
// AdapterManager (MySQLAdapter is package-private, hence this package).
package org.jpox.store.adapter;

import java.sql.DatabaseMetaData;

import org.jpox.store.typeinfo.TypeInfo;

public class MySQLAdapterTJDO extends MySQLAdapter {

    public MySQLAdapterTJDO(DatabaseMetaData metadatos) {
        super(metadatos);
    }

    public int getUnlimitedLengthPrecisionValue(TypeInfo tipo) {
        if (tipo.createParams == null || tipo.createParams.indexOf('(') < 0) {
            return -1;
        }
        return super.getUnlimitedLengthPrecisionValue(tipo);
    }
}
