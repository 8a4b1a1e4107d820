package core;

/**
 * A Hilt module instance AppComponent holds (welcome, application scope, ad units, notification
 * handlers, stickers and templates): it only checks it for null; the bindings are built in
 * AppComponent.
 */
public final class CoreModule {
}
