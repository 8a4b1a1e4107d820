/*
 * BaseTemplateFragment casts its generated component to this type and calls inject().
 */
package templates2;

public interface TemplateFragmentComponentHolder {
    void inject();
}
