/*
 * Zero-argument property reference whose reflected form is itself, because createReflection
 * returns this. getGetter throws KotlinReflectionNotSupportedError when the reflected form is this
 * object. invoke goes through that getter after casting to PropertyReferenceImpl.
 */
package app.reflection;

import app.errors.KotlinReflectionNotSupportedError;
import app.reflect.KCallable;
import app.reflect.KProperty;
import app.reflect.KProperty0;
import app.reflect.KPropertyAccessors;

public abstract class FunctionReferenceBase extends CallableReferenceSupport
        implements KProperty0 {
    public FunctionReferenceBase(Class owner, 
        String name, 
        String signature, 
        int flags) 
    {
        super(owner, name, signature, flags);
    }

    @Override
    public final KCallable createReflection() {
        return this;
    }

    @Override
    public final KPropertyAccessors.Getter getGetter() {
        KCallable reflected = getReflected();
        if (reflected == this) {
            throw new KotlinReflectionNotSupportedError();
        }
        return ((KProperty0) (KProperty) reflected).getGetter();
    }

    @Override
    public final Object invoke(Object t) {
        // The cast requires the instance to be a PropertyReferenceImpl.
        return ((PropertyReferenceImpl) this).getGetter().call();
    }
}
