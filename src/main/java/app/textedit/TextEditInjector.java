/*
 * Declares the single no-argument inject call that HiltBottomSheetFragment makes on its component
 * during the first attach.
 */
package app.textedit;

public interface TextEditInjector {
    void inject();
}
