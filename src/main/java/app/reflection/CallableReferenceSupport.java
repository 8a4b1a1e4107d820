/*
 * Property reference base that is never bound to a receiver; it passes NoReceiver.INSTANCE upward.
 */
package app.reflection;

public abstract class CallableReferenceSupport extends CallableReferenceImpl {
    public CallableReferenceSupport(Class owner,
        String name,
        String signature,
        int flags) 
    {
        super(NoReceiver.INSTANCE, owner, name, signature, flags);
    }
}
