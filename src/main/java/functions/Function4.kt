package functions

import kotlin.Function as FunctionBase

/**
 * This is the four-argument form, and it is the last one here that declares invoke.
 */
interface Function4<in P1, in P2, in P3, in P4, out R> : FunctionBase<R> {
    /** Invokes the function with the specified arguments. */
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
