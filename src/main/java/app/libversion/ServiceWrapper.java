package app.libversion;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import v5.o4_2;
import v5.r4_2;

import w1.r;

/**
 * Which type target holds depends on the constructor used, and each interface method casts it to
 * one type. An instance only works with the method that matches how it was built.
 */
public final class ServiceWrapper implements m8.a_2, r4_2 {
	public static volatile ServiceWrapper instance;
	public final Object target;

	public ServiceWrapper(Object target) {
		this.target = target;
	}

	// 1 holds an async Handler on the main looper; any other value holds an empty set.
 	public ServiceWrapper(int number) {
 		if (number != 1) {
 			this.target = new HashSet();
 		} else {
			Handler handler;
  			Looper mainLooper = Looper.getMainLooper();
  			// From API 28, l0.f_2.a supplies the handler. Older releases reach the three-argument
  			// Handler constructor by reflection, where TRUE asks for an async handler.
  			if (Build.VERSION.SDK_INT >= 28) {
  				handler = l0.f_2.a(mainLooper);
  			} else {
  				try {
  					Constructor<Handler> declaredConstructor = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE});
  					handler = declaredConstructor.newInstance(new Object[]{mainLooper, null, Boolean.TRUE});
  				} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
  					// If the constructor can't be reached, a warning is logged and a plain
  					// main-looper Handler is used.
  					String str = "HandlerCompat";
  					String str2 = "Unable to invoke Handler(Looper, Callback, boolean) constructor";
  					Log.w(str, str2, e);
  					handler = new Handler(mainLooper);
  				} catch (InvocationTargetException e) {
  					// Failures thrown by the constructor itself are unwrapped. Unchecked ones are
  					// rethrown as they are, and only checked causes are wrapped.
  					Throwable cause = e.getCause();
  					if (cause instanceof RuntimeException) {
  						throw ((RuntimeException) cause);
  					} else if (cause instanceof Error) {
  						throw ((Error) cause);
  					} else {
  						throw new RuntimeException(cause);
  					}
  				}
  			}
 			this.target = handler;
 		}
 	}

	public ServiceWrapper(r rVar) {
		this.target = rVar;
	}

	@Override
	public final void a(Bundle bundle) {
		((z7.a_2) this.target).g("clx", "_ae", bundle);
	}

	@Override
	public final Object zza() {
		Map map;
		Cursor query = ((o4_2) target).a.query(((o4_2) target).b, o4_2.i, null, null, null);
		// A null cursor yields an empty map instead of throwing.
		if (query == null) {
			return Collections.emptyMap();
		}
		try {
			int count = query.getCount();
			if (count == 0) {
				map = Collections.emptyMap();
			} else {
				// Up to 256 rows go into t.a_2, sized to the row count. Larger results use a
				// HashMap with load factor 1.0, so count entries fit without a resize. Column 0 is
				// the key and column 1 the value, and a repeated key keeps the later row.
				map = count <= 256 ? new t.a_2(count) : new HashMap(count, 1.0f);
				while (query.moveToNext()) {
					map.put(query.getString(0), query.getString(1));
				}
			}
			return map;
		} finally {
			// Runs even when reading a row throws.
			query.close();
		}
	}
}
