/*
 * Scope wraps one int so that scopes compare by value. Two scopes are equal when they hold the
 * same int, and the five constants cover the values 0 to 4.
 */
package agconnect.core;

import java.util.Objects;

public final class Scope {
    public static final Scope SCOPE_ZERO = new Scope(0);

    public static final Scope SCOPE_ONE = new Scope(1);

    public static final Scope SCOPE_TWO = new Scope(2);

    public static final Scope SCOPE_THREE = new Scope(3);

    public static final Scope SCOPE_FOUR = new Scope(4);

    public final int value;

    public Scope(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class scopeClass = Scope.class;
        Class otherClass = obj.getClass();
        // The exact class must match, so only another Scope with the same value counts as equal.
        if (scopeClass == otherClass) {
            Scope scope = (Scope) obj;
            return value == scope.value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes only value, which keeps equal scopes in the same hash bucket.
        return Objects.hash(value);
    }
}
