/*
 * Builds Firebase components that each add one LibraryVersionInfo to a set, either with a fixed
 * name and version or with a name plus a version that LibraryVersionRegistrar reads from the
 * Context.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryVersionComponents {

	public interface VersionExtractor<T> {
		String extract(T t);
	}

	public static Component<?> createConstant(String pack, String s) {
		LibraryVersion version = new LibraryVersion(pack, s);
		Component.Builder<LibraryVersionInfo> builder = Component.intoSetBuilder(LibraryVersionInfo.class);
		builder.factory(container -> version);
		return builder.build();
	}

	public static Component<?> createFromContext(String str, VersionExtractor<Context> nameProvider) {
		Component.Builder<LibraryVersionInfo> builder = Component.intoSetBuilder(LibraryVersionInfo.class);
		// The registrar asks the container for a Context, so that dependency must be declared
		// here.
		builder.add(Dependency.required(Context.class));
		builder.factory(new LibraryVersionRegistrar(str, nameProvider));
		return builder.build();
	}
}
