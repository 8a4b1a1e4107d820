/*
 * Exposes one shared registrar whose a method passes the container straight to the Firebase
 * Storage registrar. appendAll adds four strings to a builder in fixed order, with host first and
 * fragment last.
 */
package app.util;

import com.google.firebase.storage.StorageRegistrar;

import j8.d_2;
import j8.g_2;

public final class StorageComponentRegistrar implements g_2 {
  public static final StorageComponentRegistrar INSTANCE = new StorageComponentRegistrar();

  public static void appendAll(
          StringBuilder builder,
          String host,
          String path,
          String query,
          String fragment) {
    builder.append(host);
    builder.append(path);
    builder.append(query);
    builder.append(fragment);
  }

  @Override public Object a(d_2 container) {
    return StorageRegistrar.a(container);
  }
}
