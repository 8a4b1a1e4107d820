/*
 * Base for factories that produce an object of a requested class; subclasses implement create. The
 * shared checkInstantiable throws UnsupportedOperationException, naming the class, when the class
 * is an interface or abstract, so no reflective call is attempted for such types.
 */
package app.factory2;

import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Modifier;

public abstract class MethodFactory {
    public static UnsafeAllocator allocator;

    public static void checkInstantiable(Class obj) {
        int modifiers = obj.getModifiers();
        // Interfaces also carry the abstract modifier, so this test must come first for them to
        // get their own message.
        if (Modifier.isInterface(modifiers)) {
            StringBuilder b = new StringBuilder("Interface can't be instantiated! Interface name: ");
            b.append(obj.getName());
            throw new UnsupportedOperationException(b.toString());
        } else if (Modifier.isAbstract(modifiers)) {
            StringBuilder b2 = new StringBuilder("Abstract class can't be instantiated! Class name: ");
            b2.append(obj.getName());
            throw new UnsupportedOperationException(b2.toString());
        }
    }

    public abstract <T> T create(Class<T> obj) throws Exception;

    public MethodFactory() {
    }
}
