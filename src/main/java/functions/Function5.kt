/*
 * A function type over five contravariant parameter types and a covariant result R.
 */
package functions

import kotlin.Function as FunctionBase

interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : FunctionBase<R>
