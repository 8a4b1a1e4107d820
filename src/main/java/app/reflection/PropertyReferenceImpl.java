/*
 * Property reference built from a container that must be a SnapVibrator, whose Java class becomes
 * the owner. Flags 0 marks it as not top-level.
 */
package app.reflection;

import app.reflect.KDeclarationContainer;

public final class PropertyReferenceImpl extends FunctionReferenceBase
{
    public PropertyReferenceImpl(
            KDeclarationContainer owner, 
            String name, 
            String signature) 
    {
        super(((SnapVibrator) owner).getJClass(), name, signature, 0);
    }
}
