/*
 * A lazily created singleton that owns a Handler on a background HandlerThread named MLHandler.
 * submit posts a callable to that handler through MainThreadExecutor and returns a Play services
 * Task that completes with the callable's result or with an MlKitException.
 */
package app.runtime;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

public final class MlTaskRunner {

    public static final Object lock = new Object();
    public static MlTaskRunner instance;
    public Handler handler;

    public static MlTaskRunner getInstance() {
        MlTaskRunner mlTaskRunner;
        synchronized (lock) {
            // The first caller creates the thread under the lock, so only one runner and one
            // thread ever exist.
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                // The thread must be started before getLooper, which waits until the thread's
                // looper is ready.
                handlerThread.start();
                instance = new MlTaskRunner(handlerThread.getLooper());
            }
            mlTaskRunner = instance;
        }
        return mlTaskRunner;
    }


    public MlTaskRunner(Looper looper) {
        handler = new Handler(looper);
    }

    public final <ResultT> Task<ResultT> submit(Callable<ResultT> callable) {
        TaskCompletionSource<ResultT> resultSource = new TaskCompletionSource<>();
        MainThreadExecutor.INSTANCE.execute(() -> {
            // An ML Kit error is passed on as it is; any other failure becomes an internal error.
            try {
                resultSource.setResult(callable.call());
            } catch (MlKitException e) {
                resultSource.setException(e);
            } catch (Exception e) {
                resultSource.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", MlKitException.INTERNAL, e));
            }
        });
        // The task is returned at once and completes later, on the handler thread.
        return resultSource.getTask();
    }
}
