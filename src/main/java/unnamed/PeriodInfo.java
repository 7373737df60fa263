/*
 * Keeps one period's session state: the window index it belongs to, the sequence number and ad id
 * it started from, and two flags. shouldReload compares an analytics event's position with that
 * state. updateWindowIndex remaps the window index after a timeline change. It borrows the Window
 * and Period scratch objects held on the shared PeriodQueue, so those objects are overwritten on
 * each call.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

/**
 * Tracks one period's window index and the last period id seen. lastEventTimeUs holds that id's
 * sequence number, or -1 when there is none. (media3's DefaultPlaybackSessionManager session
 * descriptor, private there; on media3's public MediaPeriodId, EventTime and Timeline.)
 */
public final class PeriodInfo {
    public long lastEventTimeUs;
    public MediaPeriodId lastEventId;
    public boolean hasEnded;
    public boolean isPrepared;
    public final PeriodQueue timeline;
    public final String periodId;
    public int windowIndex;

    /**
     * lastEventId is kept only when the given id is an ad. For a content id it stays null, and
     * shouldReload then treats any event whose sequence number is at or below lastEventTimeUs as
     * not later.
     */
    public PeriodInfo(PeriodQueue timeline, String uid, int windowSequenceNumber, MediaPeriodId lastKnownMediaPeriodId) {
        super();
        this.timeline = timeline;
        this.periodId = uid;
        this.windowIndex = windowSequenceNumber;
        long eventTimeUs = lastKnownMediaPeriodId == null ? -1L : lastKnownMediaPeriodId.windowSequenceNumber;
        this.lastEventTimeUs = eventTimeUs;
        if(lastKnownMediaPeriodId != null && lastKnownMediaPeriodId.isAd()) {
            this.lastEventId = lastKnownMediaPeriodId;
        }
    }

    /**
     * Returns true when the event lies past this state. Without a period id, that means any other
     * window index. With one, it means a higher sequence number, or at the same or lower number, a
     * later period or a later ad than lastEventId.
     */
    public final boolean shouldReload(AnalyticsListener.EventTime info) {
        MediaPeriodId mediaPeriodId = info.mediaPeriodId;
        Timeline currentTimeline = info.timeline;
        if(mediaPeriodId == null) {
            if(this.windowIndex == info.windowIndex) {
                return false;
            }
        }
        else {
            long lastEventTimeUs = this.lastEventTimeUs;
            // When no sequence number was known, no event that carries a period id counts as
            // later.
            if(lastEventTimeUs == -1L) {
                return false;
            }

            if(mediaPeriodId.windowSequenceNumber <= lastEventTimeUs) {
                MediaPeriodId lastEventId = this.lastEventId;
                if(lastEventId == null) {
                    return false;
                }

                int lastGroupIndex = lastEventId.adGroupIndex;
                int periodIndex = currentTimeline.getIndexOfPeriod(mediaPeriodId.periodUid);
                int lastPeriodIndex = currentTimeline.getIndexOfPeriod(lastEventId.periodUid);
                // An event before lastEventId, by sequence number or by period position in the
                // event's timeline, is not later. A period index above lastEventId's falls through
                // to true.
                if(mediaPeriodId.windowSequenceNumber < lastEventId.windowSequenceNumber || periodIndex < lastPeriodIndex) {
                    return false;
                }

                if(periodIndex <= lastPeriodIndex) {
                    if(mediaPeriodId.isAd()) {
                        int groupIndex = mediaPeriodId.adGroupIndex;
                        int indexInGroup = mediaPeriodId.adIndexInAdGroup;
                        // Same period and both are ads. Example: lastEventId is group 2, index 1.
                        // An ad in group 1, or in group 2 at index 0 or 1, gives false. Group 2
                        // index 2 and group 3 give true.
                        if(groupIndex <= lastGroupIndex && (groupIndex != lastGroupIndex || indexInGroup <= lastEventId.adIndexInAdGroup)) {
                            return false;
                        }
                    }
                    else {
                        // Same period, content position. If its next ad group is at or before
                        // lastEventId's group, it still comes before that ad. A value of -1 means
                        // no ad group follows, so the position counts as later.
                        int nextGroupIndex = mediaPeriodId.nextAdGroupIndex;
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
     * Returns true only when a window index survives in newTimeline and lastEventId is null or its
     * period is still in newTimeline. The field is updated in both cases, becoming -1 when the
     * window is lost.
     */
    public final boolean updateWindowIndex(Timeline oldTimeline, Timeline newTimeline) {
        int windowIndex = this.windowIndex;
        resolve: {
            // For a window that existed before, the first of its periods still found in
            // newTimeline gives the new window index. If none of its periods survive, the index
            // becomes -1.
            if(windowIndex < oldTimeline.getWindowCount()) {
                PeriodQueue queue = this.timeline;
                Timeline.Window window = queue.window;
                oldTimeline.getWindow(windowIndex, window);
                for(int periodIndex = window.firstPeriodIndex; periodIndex <= window.lastPeriodIndex; periodIndex++) {
                    int newPeriodIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(periodIndex));
                    if(newPeriodIndex != -1) {
                        windowIndex = newTimeline.getPeriod(newPeriodIndex, queue.period, false).windowIndex;
                        break resolve;
                    }
                }

                windowIndex = -1;
            }
            else if(windowIndex >= newTimeline.getWindowCount()) {
                windowIndex = -1;
            }
        }

        this.windowIndex = windowIndex;
        if(windowIndex != -1) {
            MediaPeriodId lastEventId = this.lastEventId;
            if(lastEventId == null || newTimeline.getIndexOfPeriod(lastEventId.periodUid) != -1) {
                return true;
            }
        }

        return false;
    }
}
