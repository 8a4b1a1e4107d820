package ui;

/**
 * The activity component is cast to this to inject the start activity; it has no injected fields.
 */
public interface UiActivityInjector {
    void injectSplashActivity();
}
