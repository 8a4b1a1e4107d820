/*
 * Base for callable references that keep a receiver, owning class, name and signature, and that
 * build a reflected form lazily through createReflection. reflectOwner maps the owner class to a
 * package or class container, depending on isTopLevel.
 */
package app.reflection;

import app.reflect.KCallable;
import app.reflect.KDeclarationContainer;

import java.io.Serializable;

public abstract class CallableReferenceBase implements KCallable, Serializable {
    public static final int NO_RECEIVER = 0;

    public final Object receiver;

    public final Class owner;

    public final String name;

    public final String signature;

    public final boolean isTopLevel;

    /**
     * Transient, so it is not serialized; getReflected rebuilds it on first use after
     * deserialization.
     */
    public transient KCallable reflected;

    public CallableReferenceBase(
            Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /**
     * Returns the reflected object, creating it on first use.
     */
    public final KCallable getReflected() {
        KCallable result = reflected;
        if (result == null) {
            result = reflected = createReflection();
        }
        return result;
    }

    public abstract KCallable createReflection();

    /**
     * Returns the {@link KDeclarationContainer} of the {@link #owner} of this callable reference,
     * or null when there is no owner.
     */
    public final KDeclarationContainer reflectOwner() {
        Class owner = this.owner;
        if (owner == null) {
            return null;
        }
        // Top-level owners become a PackageReference; other owners become a new ClassReference
        // through Reflection.createKotlinClass.
        return isTopLevel ? new PackageReference(owner) : Reflection.createKotlinClass(owner);
    }

    public static final class NoReceiver implements Serializable {
        /**
         * Shared receiver value for references that are not bound to any object.
         */
        public static final NoReceiver INSTANCE = new NoReceiver();
    }
}
