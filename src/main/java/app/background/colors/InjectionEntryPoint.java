/*
 * Declares the no-argument inject call that BaseHiltFragment makes on attach.
 */
package app.background.colors;

public interface InjectionEntryPoint {
    void inject();
}
