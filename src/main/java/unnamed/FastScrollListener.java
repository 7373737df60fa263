package unnamed;

/** Told each vertical scroll position of the sequencer's FastScrollView. */
public interface FastScrollListener {
    void onScrollChanged(int scrollY);
}
