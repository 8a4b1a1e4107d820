/*
 * Describes a function reference by arity, receiver, owner, name, signature and flags, with equals
 * and hashCode based on all of them. Implementing TranslateSnapProvider lets TypeIntrinsics read
 * its stored arity without a fixed FunctionN interface. toString renders through the shared
 * reflection factory.
 */
package app.reflection;

import app.kotlin.Intrinsics;
import app.reflect.KDeclarationContainer;
import app.shared.HashCodes;

import java.io.Serializable;

public class FunctionReferenceImpl implements TranslateSnapProvider, Serializable {
    private final int arity;
    private final int flags;

    public FunctionReferenceImpl(int arity, Class<?> owner, String name, String signature, int flags) {
        // Unbound form: the receiver is the shared NoReceiver marker.
        this(arity, CallableReferenceBase.NoReceiver.INSTANCE, owner, name, signature, flags);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FunctionReferenceImpl)) return false;

        FunctionReferenceImpl other = (FunctionReferenceImpl) obj;
        return isTopLevel == other.isTopLevel && arity == other.arity && flags == other.flags
                && Intrinsics.areEqual(receiver, other.receiver)
                && Intrinsics.areEqual(owner, other.owner)
                && name.equals(other.name)
                && signature.equals(other.signature);
    }

    public KDeclarationContainer getOwner() {
        Class owner = this.owner;
        if (owner == null) {
            return null;
        }
        // Same owner mapping as CallableReferenceBase.reflectOwner; a null owner gives null.
        return isTopLevel ? new PackageReference(owner) : Reflection.createKotlinClass(owner);
    }

    @Override
    public int hashCode() {
        int result = (receiver != null ? receiver.hashCode() : 0) * 31;
        result = (result + (owner != null ? owner.hashCode() : 0)) * 31;
        result = HashCodes.combine(name, result, 31);
        // The boolean contributes 1231 or 1237, as Boolean.hashCode does, and then arity and flags
        // are folded in with multiplier 31.
        return ((HashCodes.combine(signature, result, 31)
                + (isTopLevel ? 1231 : 1237)) * 31
                + arity) * 31
                + flags;
    }

    public final Object receiver;

    private final Class owner;

    private final String name;

    private final String signature;

    private final boolean isTopLevel;

    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Bit 0 of flags is isTopLevel, and the remaining bits are kept shifted down: flags 3
        // gives isTopLevel true and stored flags 1.
        this.isTopLevel = (flags & 1) == 1;
        this.arity = arity;
        this.flags = flags >> 1;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        return Reflection.factory.renderLambdaToString(this);
    }
}
