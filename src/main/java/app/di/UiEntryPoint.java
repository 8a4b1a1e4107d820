package app.di;

/**
 * Gathers the activity-level injector interfaces into one type; it declares no members of its own.
 */
public abstract class UiEntryPoint implements
    ui.UiActivityInjector,
    app.evtenex.main.ActivityInjector,
    kl.a_2.a_3,
    kl.ActivityViewModelSupport,
    dagger.hilt.android.internal.managers.f_2.a_2,
    component.ComponentEntryPoint {
}
