/*
 * Empty interface that declares no methods or constants.
 */
package app.analytics2;

public interface Marker {
}
