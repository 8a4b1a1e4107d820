package ui;

import com.bramerel.editor.feature_welcome.WelcomeFragment;

/**
 * The fragment component is cast to this to inject the welcome fragment (its base is ui.BaseFragment).
 */
public interface WelcomeFragmentInjector {
    void injectWelcomeFragment(WelcomeFragment fragment);
}
