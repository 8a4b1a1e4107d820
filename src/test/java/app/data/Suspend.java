package app.data;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.concurrent.CompletableFuture;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Runs a suspend call of the code under test to completion from a Java test. */
public final class Suspend {
    public interface Call<T> { Object run(kotlin.coroutines.Continuation<? super T> continuation); }

    @SuppressWarnings("unchecked")
    public static <T> T await(Call<T> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.run((kotlin.coroutines.Continuation<? super T>) continuation));
    }

    /** Runs the call off the main thread while the main looper delivers what it posts (Storage task listeners). */
    public static <T> T awaitOffMain(Call<T> call) throws Exception {
        CompletableFuture<T> result = CompletableFuture.supplyAsync(() -> {
            try {
                return await(call);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        while (!result.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return result.get();
    }
}
