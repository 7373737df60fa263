/*
 * Declares play and pause, range seek, and timed play or pause for one source index.
 */
package unnamed;

public interface PlaybackControl {

	void play();

	void pause();

	void seekTo(long start, long end);

	void pauseAt(long time, int sourceIndex);

	void playAt(long time, int sourceIndex);
}
