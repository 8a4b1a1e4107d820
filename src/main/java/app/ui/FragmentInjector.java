/*
 * Declares the callback a fragment component uses to signal that injection can run.
 */
package app.ui;

public interface FragmentInjector {
  void onInjectionReady();
}
