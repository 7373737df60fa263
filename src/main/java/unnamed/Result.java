package unnamed;

/**
 * What a request of the API services ends in: a SuccessResult with the data or an ErrorResult with
 * the error's text.
 */
public abstract class Result {
}
