package app.templatedetail;

/**
 * The fragment component is cast to this to inject the template pack detail screen.
 */
public interface TemplateDetailFragmentInjector {
    void injectTemplatePackDetailFragment();
}
