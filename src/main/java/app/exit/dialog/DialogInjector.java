/*
 * Single-method contract that the generated component is cast to when a dialog is injected.
 */
package app.exit.dialog;

public interface DialogInjector {
    void inject();
}
