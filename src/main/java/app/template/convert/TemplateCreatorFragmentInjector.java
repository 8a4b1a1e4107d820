/*
 * Injector that HiltTemplateCreatorFragment calls once, on first attach, with itself cast to
 * TemplateCreatorFragment.
 */
package app.template.convert;

import com.bramerel.editor.feature_template_creator.TemplateCreatorFragment;

public interface TemplateCreatorFragmentInjector {
    void inject(TemplateCreatorFragment templateCreatorFragment);
}
