/*
 * Interface that exposes a Play services Task as its source and takes a ResultListener to attach.
 */
package app.contract;

import com.google.android.gms.tasks.Task;

public interface ResultSource {

    Task getSource();

    void setListener(ResultListener resultListener);
}
