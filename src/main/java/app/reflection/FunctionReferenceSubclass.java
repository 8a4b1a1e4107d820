/*
 * Exposes a four-argument constructor that passes arity, owner, name and signature unchanged to
 * its superclass.
 */
package app.reflection;

public class FunctionReferenceSubclass extends FragmentBackgroundSelectionBinding {

    public FunctionReferenceSubclass(int arity, Class owner, String name, String signature) {
        super(arity, owner, name, signature);
    }
}
