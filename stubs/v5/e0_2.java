// Stand-in for a play-services-measurement internal marker interface (not public in the served
// library); app/database/BindingHolder implements it and calls none of its members.
package v5;

public interface e0_2 {
}
