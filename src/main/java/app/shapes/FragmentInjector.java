/*
 * The single injection call that the shape fragment base makes once, on first attach.
 */
package app.shapes;

public
interface FragmentInjector {
    void injectShapeListFragment();
}
