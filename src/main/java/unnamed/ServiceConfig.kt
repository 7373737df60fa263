package unnamed

/**
 * What a lessons service is built with beside its app id: the caller's result holder for the
 * fetch. LessonsService keeps none of it.
 */
interface ServiceConfig
