package resource

/** The first resource of a ResourcePair. */
interface PrimaryResource
