package app.di;

/**
 * Gathers the retained-scope and manager entry interfaces into one type. It declares no members of
 * its own.
 */
public abstract class ManagerEntryPoint implements
    retained.RetainedEntryPoint,
    dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.c_3,
    component.ComponentEntryPoint {
}
