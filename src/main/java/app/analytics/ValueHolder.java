/*
 * Pairs an owner with a value slot; one constructor seeds it with the key, the other leaves it
 * null.
 */
package app.analytics;

public final class ValueHolder {
    public final ValueOwner owner;
    public Object value;
    public ValueHolder(NamedValueOwner namedOwner, String key) { this.owner = namedOwner; this.value = key; }
    public ValueHolder(EngagementHost host) {
        this.owner = host;
    }
}
