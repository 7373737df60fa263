package unnamed;

/**
 * Tracks one period's window index and the last period id seen. lastEventTimeUs holds that id's
 * sequence number, or -1 when there is none.
 */
public final class PeriodInfo {
    public long lastEventTimeUs;
    public PeriodId lastEventId;
    public boolean hasEnded;
    public boolean isPrepared;
    public final PeriodQueue timeline;
    public final String periodId;
    public int windowIndex;

    public PeriodInfo(PeriodQueue timeline, String uid, int windowSequenceNumber, PeriodId lastKnownMediaPeriodId) {
        super();
        this.timeline = timeline;
        this.periodId = uid;
        this.windowIndex = windowSequenceNumber;
        long eventTimeUs = lastKnownMediaPeriodId == null ? -1L : lastKnownMediaPeriodId.sequenceNumber;
        this.lastEventTimeUs = eventTimeUs;
        // lastEventId is kept only for an id that has a group.
        if(lastKnownMediaPeriodId != null && lastKnownMediaPeriodId.hasGroup()) {
            this.lastEventId = lastKnownMediaPeriodId;
        }
    }

    /**
     * Decides whether this period info applies to the given playback state.
     */
    public final boolean shouldReload(PlaybackState info) {
        PeriodId mediaPeriodId = info.periodId;
        MediaTimeline currentTimeline = info.timeline;
        if(mediaPeriodId == null) {
            if(this.windowIndex == info.windowIndex) {
                return false;
            }
        }
        else {
            long lastEventTimeUs = this.lastEventTimeUs;
            // -1 means no id was recorded, and then the answer is always false.
            if(lastEventTimeUs == -1L) {
                return false;
            }

            // A sequence number above the recorded one always returns true.
            if(mediaPeriodId.sequenceNumber <= lastEventTimeUs) {
                PeriodId lastEventId = this.lastEventId;
                if(lastEventId == null) {
                    return false;
                }

                int lastGroupIndex = lastEventId.groupIndex;
                int periodIndex = currentTimeline.indexOf(mediaPeriodId.uid);
                int lastPeriodIndex = currentTimeline.indexOf(lastEventId.uid);
                if(mediaPeriodId.sequenceNumber < lastEventId.sequenceNumber || periodIndex < lastPeriodIndex) {
                    return false;
                }

                // Within the same period, group positions decide. With the last id at group 2
                // index 1, group 2 index 1 gives false and group 2 index 2 gives true.
                if(periodIndex <= lastPeriodIndex) {
                    if(mediaPeriodId.hasGroup()) {
                        int groupIndex = mediaPeriodId.groupIndex;
                        int indexInGroup = mediaPeriodId.indexInGroup;
                        if(groupIndex <= lastGroupIndex && (groupIndex != lastGroupIndex || indexInGroup <= lastEventId.indexInGroup)) {
                            return false;
                        }
                    }
                    else {
                        int nextGroupIndex = mediaPeriodId.nextGroupIndex;
                        // A next group index of -1 means none, and the method falls through to
                        // true.
                        if(nextGroupIndex != -1 && nextGroupIndex <= lastGroupIndex) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Moves windowIndex to the new timeline through the first period of the old window that still
     * exists there, or sets it to -1. Returns true only if the index resolved and lastEventId is
     * either absent or still present.
     */
    public final boolean updateWindowIndex(MediaTimeline oldTimeline, MediaTimeline newTimeline) {
        int windowIndex = this.windowIndex;
        resolve: {
            if(windowIndex < oldTimeline.windowCount()) {
                PeriodQueue queue = this.timeline;
                WindowInfo window = queue.window;
                // This overwrites the shared window and period objects held by the queue.
                oldTimeline.getWindow(windowIndex, window);
                for(int periodIndex = window.firstPeriodIndex; periodIndex <= window.lastPeriodIndex; periodIndex++) {
                    int newPeriodIndex = newTimeline.indexOf(oldTimeline.uidAt(periodIndex));
                    if(newPeriodIndex != -1) {
                        windowIndex = newTimeline.getPeriod(newPeriodIndex, queue.period, false).windowIndex;
                        break resolve;
                    }
                }

                windowIndex = -1;
            }
            else if(windowIndex >= newTimeline.windowCount()) {
                windowIndex = -1;
            }
        }

        this.windowIndex = windowIndex;
        if(windowIndex != -1) {
            PeriodId lastEventId = this.lastEventId;
            if(lastEventId == null || newTimeline.indexOf(lastEventId.uid) != -1) {
                return true;
            }
        }

        return false;
    }
}
