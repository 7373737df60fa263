package unnamed;

/** Timeline that reports one window uid and one period uid of the wrapped timeline under stand-in uids. */
public final class UidMaskingTimeline extends ForwardingMediaTimeline {

  /** Stands in for the replaced period uid. */
  public static final Object PLACEHOLDER_OBJECT = new Object();

  public final Object realUid;
  public final Object placeholderUid;

  /**
   * Creates an instance wrapping a timeline.
   *
   * @param timeline The wrapped timeline.
   * @param realUid The window uid that is reported as {@link TimelineWindow#DEFAULT_UID}.
   * @param placeholderUid The period uid that is reported as {@link #PLACEHOLDER_OBJECT}.
   */
  public UidMaskingTimeline(MediaTimeline timeline, Object realUid, Object placeholderUid) {
    super(timeline);
    this.realUid = realUid;
    this.placeholderUid = placeholderUid;
  }

  @Override
  public final int getIndexOfPeriod(Object uid) {
    // Identity check: only the PLACEHOLDER_OBJECT instance maps back. With no placeholderUid it
    // passes through unchanged.
    if (PLACEHOLDER_OBJECT == uid && placeholderUid != null) {
      uid = placeholderUid;
    }
    return timeline.getIndexOfPeriod(uid);
  }

  @Override
  public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
    timeline.getPeriod(periodIndex, period, setIds);
    // Rewritten only when ids were requested, matching getUidOfPeriod so that getIndexOfPeriod can
    // reverse it.
    if (MathUtil.areEqual(period.uid, placeholderUid) && setIds) {
      period.uid = PLACEHOLDER_OBJECT;
    }
    return period;
  }

  @Override
  public final Object getUidOfPeriod(int periodIndex) {
    Object uid = timeline.getUidOfPeriod(periodIndex);
    return MathUtil.areEqual(uid, placeholderUid) ? PLACEHOLDER_OBJECT : uid;
  }

  @Override
  public final TimelineWindow getWindow(
      int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
    timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    // Only the window whose uid matches realUid is reported as DEFAULT_UID.
    if (MathUtil.areEqual(window.uid, realUid)) {
      window.uid = TimelineWindow.DEFAULT_UID;
    }
    return window;
  }
}
