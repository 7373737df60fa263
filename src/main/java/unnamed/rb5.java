/*
 * Extends AdParser with eight lifecycle hooks, from creation to release.
 */
package unnamed;

public interface rb5 extends AdParser {
  void onCreate();

  void onStart();

  void onResume();

  void onPause();

  void onStop();

  void onRestart();

  void onDestroy();

  void onRelease();
}
