package app.data;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Runs a suspend call of the code under test to completion from a Java test. */
public final class Suspend {
    public interface Call<T> { Object run(kotlin.coroutines.Continuation<? super T> continuation); }

    @SuppressWarnings("unchecked")
    public static <T> T await(Call<T> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.run((kotlin.coroutines.Continuation<? super T>) continuation));
    }
}
