package unnamed

/**
 * What a lessons service is built with beside its app id: the signer of its requests (the
 * start-up's TokenGenerator, which is also a suspend function of the request's key fields).
 */
interface ServiceConfig
