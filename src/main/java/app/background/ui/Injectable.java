package app.background.ui;

/**
 * Injects the fragment that owns the generated component.
 */
public interface Injectable {
    /**
     * BaseHiltFragment calls this at most once per instance, guarded by its injected flag.
     */
    void inject();
}
