/*
 * Static helpers that build coroutine objects from a scope or continuation, a context, a start
 * mode and a block. b and g combine the scope with a context through y_2.c, pick a lazy or eager
 * coroutine class from the start mode and pass the block to start.invoke. h fills in the default
 * context and start mode from mask bits before delegating to g. i runs a block on the calling
 * thread with an event loop and parks until it finishes. j runs a block in a merged context along
 * one of three paths, and c looks up the scope's job.
 */
package om;

import java.util.Objects;
import java.util.concurrent.locks.LockSupport;

public final class g_2 {
    public static j0_2 b(d0_2 scope, em.p_2 block) {
        wl.h_2 emptyContext = wl.h_2.a;
        e0_2 start = e0_2.DEFAULT;
        wl.f_2 context = y_2.c(scope, emptyContext);
        // A lazy start mode gets n1, which receives the block; any other mode gets k0_2 built with
        // true.
        k0_2 coroutine = start.isLazy() ? new n1(context, block) : new k0_2(context, true);
        start.invoke(block, coroutine, coroutine);
        return coroutine;
    }

    public static void c(d0_2 scope) {
        // The scope's context is queried with the h1_2.b_2.a key; a scope without that element
        // throws instead of being cancelled.
        h1_2 job = ((tm.e_2) scope).a.b(h1_2.b_2.a);
        if (job != null) {
            job.c(null);
            return;
        }
        throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope).toString());
    }

    public static final Object d(em.p_2 block, wl.d_2 continuation) {
        tm.s_2 coroutine = new tm.s_2<>(continuation.getContext(), continuation);
        Object result = a6.c_2.o(coroutine, coroutine, block);
        xl.a_2 suspended = xl.a_2.COROUTINE_SUSPENDED;
        return result;
    }

    public static final l_2 f(wl.d_2 continuation) {
        if (!(continuation instanceof tm.f_2)) {
            // A continuation that is not a tm.f_2 always gets a fresh l_2 built with 1.
            return new l_2<>(continuation, 1);
        }
        l_2 reusable = ((tm.f_2) continuation).l();
        if (reusable != null) {
            // An instance returned by l() is reused only when E() is true; otherwise a new l_2 is
            // built with 2.
            if (!reusable.E()) {
                reusable = null;
            }
            if (reusable != null) {
                return reusable;
            }
        }
        return new l_2<>(continuation, 2);
    }

    public static final h1_2 g(d0_2 scope, wl.f_2 context, e0_2 start, em.p_2 block) {
        wl.f_2 newContext = y_2.c(scope, context);
        v1_2 coroutine = start.isLazy() ? new o1_2(newContext, block) : new v1_2(newContext, true);
        start.invoke(block, coroutine, coroutine);
        return coroutine;
    }

    public static h1_2 h(d0_2 scope, wl.f_2 context, e0_2 start, em.p_2 block, int defaultsMask) {
        // Bit 1 replaces context with wl.h_2.a and bit 2 replaces start with DEFAULT; for example,
        // mask 3 ignores both passed values, and mask 0 keeps both.
        if ((defaultsMask & 1) != 0) {
            context = wl.h_2.a;
        }
        if ((defaultsMask & 2) != 0) {
            start = e0_2.DEFAULT;
        }
        return g(scope, context, start, block);
    }

    public static Object i(em.p_2 block) throws InterruptedException {
        try {
            wl.h_2 emptyContext = wl.h_2.a;
            Thread currentThread = Thread.currentThread();
            wl.e_2.a_2 key = wl.e_2.a_2.a;
            Objects.requireNonNull(emptyContext);
            y1_2 threadLocalLoop = y1_2.a;
            u0_2 eventLoop = y1_2.a();
            wl.f_2 newContext = y_2.a(emptyContext, eventLoop, true);
            um.c_2 defaultDispatcher = q0_2.a;
            // The default dispatcher q0_2.a is added only when the context has nothing under key
            // and is not already that object.
            wl.f_2 context = (newContext != defaultDispatcher && newContext.b(key) == null) ? newContext.B(defaultDispatcher) : newContext;
            e_2 coroutine = new e_2<>(context, currentThread, eventLoop);
            e0_2.DEFAULT.invoke(block, coroutine, coroutine);
            try {
                u0_2 blockingLoop = coroutine.d;
                if (blockingLoop != null) {
                    int unused = u0_2.f;
                    blockingLoop.G0(false);
                }
                // Parks the thread until the coroutine is no longer incomplete.
                park: {
                    try {
                        // Loops until the coroutine state stops being a c1_2 instance, parking for
                        // the time I0() reports, or for Long.MAX_VALUE when there is no loop. Each
                        // wake-up rechecks the state.
                        while (!Thread.interrupted()) {
                            u0_2 currentLoop = coroutine.d;
                            long parkNanos = currentLoop != null ? currentLoop.I0() : Long.MAX_VALUE;
                            if (!(coroutine.V() instanceof c1_2)) {
                                break park;
                            }
                            LockSupport.parkNanos(coroutine, parkNanos);
                        }
                        // Reached only when the thread is interrupted: the exception is first
                        // passed to the coroutine through H and then thrown to the caller.
                        InterruptedException interruptedException = new InterruptedException();
                        coroutine.H(interruptedException);
                        throw interruptedException;
                    } finally {
                        // D0(false) runs on the loop whether the wait ended by completion or by
                        // interrupt, pairing with the G0(false) call before the wait.
                        u0_2 currentLoop = coroutine.d;
                        if (currentLoop != null) {
                            int unused = u0_2.f;
                            currentLoop.D0(false);
                        }
                    }
                }
            } catch (Throwable error) {
                throw error;
            }
            // A final state of type u_2 has its field a thrown; any other state is returned as the
            // result.
            Object state = e6.y_2.b(coroutine.V());
            u_2 completedExceptionally = state instanceof u_2 ? (u_2) state : null;
            if (completedExceptionally != null) {
                throw completedExceptionally.a;
            }
            return state;
        } catch (Throwable undeclared) {
            // rethrow's unchecked generic cast lets any Throwable, checked ones included, leave
            // the method without being wrapped.
            throw rethrow(undeclared);
        }
    }

    public static final Object j(wl.f_2 coroutineContext, em.p_2 block, wl.d_2 continuation) {
        wl.f_2 newContext;
        wl.f_2 context = continuation.getContext();
        // When y_2.b is false, the given context is appended with B; otherwise y_2.a merges the
        // two contexts with false.
        if (!y_2.b(coroutineContext)) {
            newContext = context.B(coroutineContext);
        } else {
            newContext = y_2.a(context, coroutineContext, false);
        }
        bi.b_2.h(newContext);
        // If the merge left the context unchanged, the block runs directly in a tm.s_2 over the
        // caller's continuation.
        if (newContext == context) {
            tm.s_2 scopeCoroutine = new tm.s_2<>(newContext, continuation);
            Object result = a6.c_2.o(scopeCoroutine, scopeCoroutine, block);
            xl.a_2 suspended = xl.a_2.COROUTINE_SUSPENDED;
            return result;
        }
        wl.e_2.a_2 key = wl.e_2.a_2.a;
        // If both contexts hold the same element under key, the block runs in b2_2 instead of
        // taking the n0_2 path below.
        if (k7.e_2.b(newContext.b(key), context.b(key))) {
            b2_2 sameDispatcherCoroutine = new b2_2<>(newContext, continuation);
            // The value from tm.x_2.c is passed back to tm.x_2.a in finally, so it is restored
            // even when the block throws.
            Object previousState = tm.x_2.c(newContext, null);
            Object result;
            try {
                result = a6.c_2.o(sameDispatcherCoroutine, sameDispatcherCoroutine, block);
            } finally {
                tm.x_2.a(newContext, previousState);
            }
            xl.a_2 suspended = xl.a_2.COROUTINE_SUSPENDED;
            return result;
        }
        // In every other case the block is started through sm.c_2.d on an n0_2, and the result
        // comes from t0().
        n0_2 dispatchedCoroutine = new n0_2<>(newContext, continuation);
        sm.c_2.d(block, dispatchedCoroutine, dispatchedCoroutine);
        Object result = dispatchedCoroutine.t0();
        xl.a_2 suspended = xl.a_2.COROUTINE_SUSPENDED;
        return result;
    }

    public static final d0_2 a(wl.f_2 context) {
        // The element from bi.b_2.a() is added only when the context has nothing under h1_2.b_2.a,
        // so an existing element is kept.
        return new tm.e_2(context.b(h1_2.b_2.a) == null ? context.B(bi.b_2.a()) : context);
    }

    public static final void e(k_2 continuation, r0_2 handle) {
        // The cast requires the continuation to be an l_2; the handle is registered on it wrapped
        // in s0_2 with 0.
        s0_2 handler = new s0_2(handle, 0);
        ((l_2) continuation).y(handler);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
