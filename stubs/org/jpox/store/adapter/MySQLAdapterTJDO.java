// JPOX 1.0.4's MySQL adapter, but a type whose create params give no length (LONG VARCHAR, the type
// the driver names for LONGVARCHAR, used by string fields of unlimited length) is written without one:
// Connector/J lists charset options there, and JPOX then wrote LONG VARCHAR(16777215), which MySQL and
// MariaDB refuse. com.triactive.jdo.PersistenceManagerFactoryImpl registers it with JPOX's
// AdapterManager (MySQLAdapter is package-private, hence this package).
// Its table expressions also join a superclass table (a field of the class declared higher up, such as
// aulaCompuesta.id) in every UNION branch of a query over a class and its subclasses: JPOX joined it
// only in the first branch, and the others named an alias they lacked (Unknown column
// 'THIS_AULA_COMPUESTA_1.ID').
// Its query statements keep a literal condition (a filter "false & ..." compiles to the literal FALSE):
// JPOX's QueryStatement.andCondition dropped every literal, so a false filter matched all rows.
package org.jpox.store.adapter;

import java.sql.DatabaseMetaData;

import org.jpox.store.Column;
import org.jpox.store.QueryStatement;
import org.jpox.store.expression.BooleanExpression;
import org.jpox.store.expression.BooleanLiteral;
import org.jpox.store.expression.ScalarExpression;
import org.jpox.store.expression.TableExprAsJoins;
import org.jpox.store.expression.TableExpression;
import org.jpox.store.sqlidentifier.SQLIdentifier;
import org.jpox.store.sqlidentifier.TableIdentifier;
import org.jpox.store.table.ClassBaseTable;
import org.jpox.store.table.Table;
import org.jpox.store.typeinfo.TypeInfo;

public class MySQLAdapterTJDO extends MySQLAdapter {

    public MySQLAdapterTJDO(DatabaseMetaData metadatos) {
        super(metadatos);
    }

    public int getUnlimitedLengthPrecisionValue(TypeInfo tipo) {
        // With no '(' in the create params, -1 leaves the column with no length.
        if (tipo.createParams == null || tipo.createParams.indexOf('(') < 0) {
            return -1;
        }
        return super.getUnlimitedLengthPrecisionValue(tipo);
    }

    public TableExpression newTableExpression(QueryStatement qs, Table tabla, SQLIdentifier alias) {
        return new TableExprAsJoins(qs, tabla, alias) {
            public String referenceColumn(Column columna) {
                boolean nueva = !rangeVarsByTable.containsKey(columna.getTable());
                String texto = super.referenceColumn(columna);
                // Only the first reference to a table adds its join, so each UNION branch joins it
                // once.
                if (nueva) {
                    TableExpression otra = qs.getTableExpression((SQLIdentifier) rangeVarsByTable.get(columna.getTable()));
                    qs.innerJoin(qs.getQueryColumn(this, ((ClassBaseTable) mainTable).getIDMapping().getColumnList()),
                            qs.getQueryColumn(otra, ((ClassBaseTable) columna.getTable()).getIDMapping().getColumnList()), true);
                }
                return texto;
            }
        };
    }

    public QueryStatement newQueryStatement(Table tabla) {
        return newQueryStatement(tabla, new TableIdentifier(this, "this"));
    }

    public QueryStatement newQueryStatement(Table tabla, SQLIdentifier alias) {
        return new QueryStatement(tabla, alias) {
            public void andCondition(BooleanExpression condicion, boolean enUniones) {
                // NOT of the negated literal: the same truth value, but no longer a BooleanLiteral.
                if (condicion instanceof BooleanLiteral) {
                    condicion = new BooleanExpression(ScalarExpression.OP_NOT, condicion.not());
                }
                super.andCondition(condicion, enUniones);
            }
        };
    }
}
