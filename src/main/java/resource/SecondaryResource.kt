package resource

/** The second resource of a ResourcePair. */
interface SecondaryResource
