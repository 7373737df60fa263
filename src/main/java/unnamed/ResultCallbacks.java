/*
 * Three notifications, started, stopped and failed, each given the affected ResultItem.
 */
package unnamed;

public interface ResultCallbacks {

	void onStarted(ResultItem baseResult);

	void onStopped(ResultItem baseResult);

	void onFailed(ResultItem baseResult);
}
