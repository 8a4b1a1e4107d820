/*
 * Component contract that HiltBottomSheetFragment casts its generated component to before calling
 * inject11 on its first attach.
 */
package project.action;

public interface OptionsEntryPoint {
    void inject11();
}
