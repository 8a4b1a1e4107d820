package app.runtime;

import android.os.HandlerThread;
import android.os.Looper;

import g3.w_2;

import java.util.concurrent.Callable;

public final class MlTaskRunner {

    public static final Object lock = new Object();
    public static MlTaskRunner instance;
    public w5.a_2 handler;

    /**
     * The lock ensures that only one MLHandler thread, at priority 9, is started and shared by
     * every caller.
     */
    public static MlTaskRunner getInstance() {
        MlTaskRunner mlTaskRunner;
        synchronized (lock) {
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                instance = new MlTaskRunner(handlerThread.getLooper());
            }
            mlTaskRunner = instance;
        }
        return mlTaskRunner;
    }


    public MlTaskRunner(Looper looper) {
        handler = new w5.a_2(looper);
    }

    /**
     * The callable is posted through MainThreadExecutor to the singleton's handler, whichever
     * instance submit is called on. The returned task completes through resultSource.
     */
    public final <ResultT> i6.i_2<ResultT> submit(Callable<ResultT> callable) {
        i6.j_2<ResultT> resultSource = new i6.j_2<>();
        MainThreadExecutor.INSTANCE.execute(new w_2(callable, resultSource, 5));
        return resultSource.a;
    }
}
