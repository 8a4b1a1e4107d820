package app.data;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Runs a suspend call of the code under test to completion from a Java test. */
final class Suspend {
    interface Call<T> { Object run(kotlin.coroutines.Continuation<? super T> continuation); }

    @SuppressWarnings("unchecked")
    static <T> T await(Call<T> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.run((kotlin.coroutines.Continuation<? super T>) continuation));
    }
}
