/*
 * Closeable statement whose parameters are set by index; BindingHolder.bind passes indexes
 * starting at 1.
 */
package app.database;

import java.io.Closeable;

public interface SqlStatement
extends Closeable {
    public void bindNull(int index);

    public void bindLong(int index, long value);

    public void bindDouble(int index, double value);

    public void bindString(int index, String value);

    public void bindBlob(int index, byte[] value);
}
