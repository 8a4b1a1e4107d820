// Stand-in for a GMS client internal (not public in the served play-services-base) that
// app/adjust/AdjustItemsProvider only stores.
package g5;

public final class q_2 {
}
