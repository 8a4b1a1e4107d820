/*
 * Holds one primary and one secondary resource as read-only fields.
 */
package app.pair

import resource.PrimaryResource
import resource.SecondaryResource

class ResourcePair(
    val primary: PrimaryResource,
    val secondary: SecondaryResource,
)
