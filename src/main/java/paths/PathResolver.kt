package paths

/**
 * The template uploader's path collaborator. The uploader builds each remote path itself
 * ("templates/<project id>/<file name>") and reads nothing from it.
 */
class PathResolver
