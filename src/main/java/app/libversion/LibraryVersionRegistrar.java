/*
 * Creates a LibraryVersion from a fixed name and a version that the given extractor derives from
 * the container's Context.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import app.libversion.LibraryVersionComponents.VersionExtractor;

public final class LibraryVersionRegistrar implements ComponentFactory<LibraryVersionInfo> {
    public final String name;
    public final VersionExtractor<Context> nameProvider;

    public LibraryVersionRegistrar(String str, VersionExtractor<Context> nameProvider) {
        this.name = str;
        this.nameProvider = nameProvider;
    }

    @Override
    public final LibraryVersionInfo create(ComponentContainer container) {
        // A null name, or a null result from the extractor, makes the LibraryVersion constructor
        // throw NullPointerException.
        return new LibraryVersion(this.name, this.nameProvider.extract(container.get(Context.class)));
    }
}
