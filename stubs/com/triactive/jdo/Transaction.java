// Stands in for com.triactive.jdo.Transaction of TriActive JDO (not served): the JDO transaction
// with access to its JDBC connection and isolation level. PersistenceManagerFactoryImpl hands it
// out over JPOX's org.jpox.Transaction, which has the same members.
package com.triactive.jdo;

import java.sql.Connection;
import java.sql.SQLException;

public interface Transaction extends javax.jdo.Transaction {

    Connection getConnection(boolean forWriting) throws SQLException;

    void setTransactionIsolation(int isolation);

    int getTransactionIsolation();
}
