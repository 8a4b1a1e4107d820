package app.libversion;

import android.content.Context;

import j8.a0_2;

import app.libversion.LibraryVersionComponents.VersionExtractor;

public final class LibraryVersionRegistrar implements j8.g_2 {
    public final String name;
    public final VersionExtractor<Context> nameProvider;

    public LibraryVersionRegistrar(String str, VersionExtractor<Context> nameProvider) {
        this.name = str;
        this.nameProvider = nameProvider;
    }

    @Override
    public final Object a(j8.d_2 container) {
        // The version is extracted when the component is resolved, from the container's Context. A
        // null result makes the LibraryVersion constructor throw.
        return new LibraryVersion(this.name, this.nameProvider.extract((Context) ((a0_2) container).a(Context.class)));
    }
}
