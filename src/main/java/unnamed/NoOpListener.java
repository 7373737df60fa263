/*
 * ResultListener whose onResult ignores every event, so it can be passed wherever a listener is
 * required.
 */
package unnamed;

public final class NoOpListener implements ResultListener {
    @Override
    public final void onResult(ResultEvent event) {
    }
}
