/*
 * Adds equality, hashing and text for property references on top of CallableReferenceBase. Bit 0
 * of flags selects isTopLevel.
 */
package app.reflection;

import app.kotlin.Intrinsics;
import app.reflect.KCallable;
import app.reflect.KProperty;
import app.shared.HashCodes;

public abstract class CallableReferenceImpl extends CallableReferenceBase
        implements KProperty {
    public CallableReferenceImpl() {
        // This form has no owner, name or signature, so reflectOwner returns null for it.
        super(NoReceiver.INSTANCE, null, null, null, false);
    }

    public CallableReferenceImpl(Object receiver,
        Class owner,
        String name,
        String signature,
        int flags) 
    {
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CallableReferenceImpl) {
            CallableReferenceImpl other = (CallableReferenceImpl) obj;
            // Two references match when their owner container, name, signature and receiver all
            // match.
            return reflectOwner().equals(other.reflectOwner())
                    && name.equals(other.name)
                    && signature.equals(other.signature)
                    && Intrinsics.areEqual(receiver, other.receiver);
        }
        if (obj instanceof KProperty) {
            // Any other property object decides equality itself, compared against this reference's
            // reflected form.
            return obj.equals(getReflected());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = reflectOwner().hashCode() * 31;
        result = HashCodes.combine(name, result, 31);
        return signature.hashCode() + result;
    }

    @Override
    public final String toString() {
        KCallable reflected = getReflected();
        // A distinct reflected object describes itself; otherwise only the name is available for
        // the text.
        if (reflected != this) {
            return reflected.toString();
        }

        return androidx.activity.e_2.a(android.support.v4.media.e_2.b("property "), name,
                " (Kotlin reflection is not available)");
    }
}
