/*
 * Closeable database handle that compiles statements, runs SQL with or without arguments, queries
 * by raw string or SqlQuery, and manages transactions.
 */
package app.database;

import android.database.Cursor;
import android.database.SQLException;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface SupportDatabase
extends Closeable {
    public SqlCompiledStatement compileStatement(String sql);

    public void beginTransaction();

    public boolean inTransaction();

    public void endTransaction();

    public void setTransactionSuccessful();

    public void executeStatement(String sql) throws SQLException;

    public void executeWithArgs(String sql, Object[] args) throws SQLException;

    public Cursor rawQuery(String query);

    /**
     * Takes a SqlQuery, whose getSql supplies the text and whose bind sets the arguments.
     */
    public Cursor queryWithQuery(SqlQuery query);

    public boolean isOpen();

    public boolean isReadOnly();

    /**
     * Along with isOpen and isReadOnly, reports the handle's state.
     */
    public String getDatabasePath();

    public List<Pair<String, String>> getAttachedDatabases();

    public void releaseResources();
}
