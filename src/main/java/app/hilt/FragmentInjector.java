/*
 * Lets HiltFragment run member injection through its component with one no-argument inject call.
 */
package app.hilt;

public interface FragmentInjector {
  void inject();
}
