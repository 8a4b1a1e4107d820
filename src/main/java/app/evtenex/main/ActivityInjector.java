package app.evtenex.main;

/**
 * The activity's Hilt component is cast to this type in MainActivityCallback.
 */
public interface ActivityInjector {
  /**
   * Injects the dependencies
   */
  void inject();
}
