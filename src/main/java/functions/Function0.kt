/*
 * A callable taking no arguments that returns a covariant R through invoke.
 */
package functions

import kotlin.Function as FunctionBase

interface Function0<out R> : FunctionBase<R> {
    /** Invokes the function. */
    operator fun invoke(): R
}
