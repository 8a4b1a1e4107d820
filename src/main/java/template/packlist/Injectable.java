/*
 * A single no-argument injection hook that HiltFragment calls on its component.
 */
package template.packlist;

public interface Injectable {
    void inject();
}
