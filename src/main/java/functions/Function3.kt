package functions

import kotlin.Function as FunctionBase

/**
 * This is the three-argument form, with parameters in the same in-variance pattern.
 */
interface Function3<in P1, in P2, in P3, out R> : FunctionBase<R> {
    /** Invokes the function with the specified arguments. */
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
