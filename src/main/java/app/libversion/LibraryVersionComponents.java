package app.libversion;

import android.content.Context;

import j8.p_2;

public final class LibraryVersionComponents {

	public interface VersionExtractor<T> {
		String extract(T t);
	}

	public static j8.c_2<?> createConstant(String pack, String s) {
		// A null name or version throws here, while the components are being built.
		LibraryVersion version = new LibraryVersion(pack, s);
		j8.c_2.b_2 builder = j8.c_2.c(LibraryVersionInfo.class);
		builder.e = new j8.a_2(version, 0);
		return builder.c();
	}

	public static j8.c_2<?> createFromContext(String str, VersionExtractor<Context> nameProvider) {
		j8.c_2.b_2 builder = j8.c_2.c(LibraryVersionInfo.class);
		// Declares Context as a dependency, which LibraryVersionRegistrar then fetches from the
		// container.
		builder.a(new p_2(Context.class, 1, 0));
		builder.e = new LibraryVersionRegistrar(str, nameProvider);
		return builder.c();
	}
}
