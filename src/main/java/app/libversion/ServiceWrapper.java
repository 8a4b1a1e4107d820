package app.libversion;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;

import androidx.core.os.HandlerCompat;

/**
 * Which type target holds depends on the constructor used.
 */
public final class ServiceWrapper {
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
  			// From API 28, HandlerCompat.createAsync supplies the handler. Older releases reach the three-argument
  			// Handler constructor by reflection, where TRUE asks for an async handler.
  			if (Build.VERSION.SDK_INT >= 28) {
  				handler = HandlerCompat.createAsync(mainLooper);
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
}
