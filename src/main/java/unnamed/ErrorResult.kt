package unnamed

/**
 * A failed request: the server's error body, or the exception that ended the call, as text.
 */
class ErrorResult(val message: String) : Result()
