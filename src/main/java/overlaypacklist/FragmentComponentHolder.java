/*
 * HiltBaseFragment casts its generated component to this type and calls inject().
 */
package overlaypacklist;

public interface FragmentComponentHolder {
    void inject();
}
