/*
 * Holds the set of deep-link parsers; the no-argument constructor starts it empty.
 */
package deeplink

class DeepLinkActionRegistry(val providers: Set<DeepLinkParser>) {
    constructor() : this(LinkedHashSet())
}
