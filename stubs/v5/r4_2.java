// Stand-in for a play-services-measurement internal interface (not public in the served library):
// a value read on demand.
package v5;

public interface r4_2 {
    Object zza();
}
