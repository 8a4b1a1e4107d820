/*
 * Compiled SQL statement that runs as an update/delete or an insert.
 */
package app.database;

public interface SqlCompiledStatement
extends SqlStatement {
    public int executeUpdateDelete();

    public long executeInsert();
}
