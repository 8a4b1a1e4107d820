/*
 * Single-method contract through which a fragment's generated component injects that fragment's
 * members.
 */
package app.projects.hilt;

public interface FragmentComponentCallback {
    void injectMembers();
}
