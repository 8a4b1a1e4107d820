/*
 * A generic subclass of TaskBase with two type parameters and no members of its own.
 */
package app.runtime;

public abstract class TypedTaskBase<T, S> extends TaskBase {
}
