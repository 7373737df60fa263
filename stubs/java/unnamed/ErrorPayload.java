// Stand-in for renamed outside library code (unknown library) that TaskRunnable2 names in its
// default case.
package unnamed;

public class ErrorPayload {
}
