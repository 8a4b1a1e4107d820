/*
 * Interface for a string value that can be read now, observed as a Play services Task, or cleared.
 */
package app.state;

import com.google.android.gms.tasks.Task;

public interface ValueHolder {

    String getValue();

    Task<String> observeValue();

    void clear();
}
