/*
 * Declares the callback that injects the application object.
 */
package app.di;

import com.bramerel.editor.evtenex.EvtenexApplication;

public interface ApplicationInjector {
  void injectApplication(EvtenexApplication application);
}
