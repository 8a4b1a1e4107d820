package functions

import kotlin.Function as FunctionBase

/**
 * P1 is contravariant, so a Function1<Any, R> can stand where a Function1<String, R> is expected.
 */
interface Function1<in P1, out R> : FunctionBase<R> {
    /** Invokes the function with the specified argument. */
    operator fun invoke(p1: P1): R
}
