/*
 * SQL text paired with a step binding its arguments to a statement.
 */
package app.database;

public interface SqlQuery {
    public void bind(SqlStatement statement);

    public String getSql();
}
