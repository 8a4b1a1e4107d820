/*
 * Reference to the top-level DebugStrings.getClassSimpleName, bound to a receiver. Invoking it
 * returns that function's result for this instance's target.
 */
package app.reflection;

import app.concurrent.ReceiverNames;
import app.coroutines.DebugStrings;
import functions.Function0;
import app.reflect.KCallable;

public class ClassSimpleNameReference extends CallableReferenceImpl implements Function0 {
    public ClassSimpleNameReference(Object receiver) {
        super(receiver, DebugStrings.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final KCallable createReflection() {
        return this;
    }

    @Override
    public final Object invoke() {
        // Requires this object to be a ReceiverNames.SimpleNameFunction, whose target is the value
        // passed.
        return DebugStrings.getClassSimpleName(((ReceiverNames.SimpleNameFunction) this).target);
    }
}
