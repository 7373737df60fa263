/*
 * Joins several child timelines into one timeline by laying their windows and periods end to end.
 * The constructor records, for each child, how many windows and periods come before it. Every
 * index lookup turns a global index into a child-local one by subtracting those offsets, then adds
 * them back to what the child returns. Window and period uids are made distinct across children by
 * pairing the child's uid with the child's own uid. Navigation moves from child to child in either
 * list order or the Permutation's order, skips empty children, and handles wrap-around repeat at
 * this level.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Class to aggregate Timelines from different sources to one global Timeline.
 */
public final class ConcatenatedTimeline extends Timeline {
  public static final int NO_INDEX = 0;

  public final Timeline[] timelines;
  public final Object[] uids;
  public final HashMap uidToChildIndex;
  /**
   * Entry i of firstPeriodIndices and firstWindowIndices holds how many periods or windows come
   * before child i; e.g. children with 2, 3 and 1 windows give firstWindowIndices {0, 2, 5} and
   * windowCount 6.
   */
  public final int[] firstPeriodIndices;
  public final int[] firstWindowIndices;
  public final int windowCount;
  public final int periodCount;
  public final int childCount;
  public final Permutation shuffleOrder;

  /**
   * @param timelines The timelines to concatenate.
   * @param uids The corresponding uid for each timeline.
   * @param shuffleOrder The shuffle order.
   */
  public ConcatenatedTimeline(Timeline[] timelines, Object[] uids, Permutation shuffleOrder) {
    this.shuffleOrder = shuffleOrder;
    // childCount comes from the shuffle order's length, not from the timelines array, and
    // unshuffled navigation uses it as the bound for the last child, so the permutation is
    // expected to hold one entry per timeline.
    childCount = shuffleOrder.shuffled.length;
    this.timelines = timelines;
    firstPeriodIndices = new int[timelines.length];
    firstWindowIndices = new int[timelines.length];
    this.uids = uids;
    uidToChildIndex = new HashMap<>();
    int index = 0;
    int windowCount = 0;
    int periodCount = 0;
    for (Timeline timeline : timelines) {
      this.timelines[index] = timeline;
      firstPeriodIndices[index] = periodCount;
      firstWindowIndices[index] = windowCount;
      windowCount += this.timelines[index].getWindowCount();
      periodCount += this.timelines[index].getPeriodCount();
      // Each child uid maps to its position; if two children share a uid, the later one wins
      // because put overwrites the earlier entry.
      uidToChildIndex.put(uids[index], index++);
    }
    this.windowCount = windowCount;
    this.periodCount = periodCount;
  }

  /**
   * Initializes the concatenated timeline with a {@link Permutation} to shuffle the order of the
   * input timelines.
   *
   * @param timelines The timelines to concatenate.
   * @param shuffleOrder The shuffle order.
   */
  public ConcatenatedTimeline(ArrayList<TimelineHolder> timelines, Permutation shuffleOrder) {
    // Both helpers walk the holder list in the same order, so uids[i] belongs to timelines[i].
    this(toTimelines(timelines), toUids(timelines), shuffleOrder);
  }

  // Internal methods.

  private static Timeline[] toTimelines(ArrayList<TimelineHolder> timelineHolders) {
    Timeline[] timelines = new Timeline[timelineHolders.size()];
    int index = 0;
    for (TimelineHolder timelineHolder : timelineHolders) {
      timelines[index++] = timelineHolder.getTimeline();
    }
    return timelines;
  }

  private static Object[] toUids(ArrayList<TimelineHolder> timelineHolders) {
    Object[] uids = new Object[timelineHolders.size()];
    int index = 0;
    for (TimelineHolder timelineHolder : timelineHolders) {
      uids[index++] = timelineHolder.getUid();
    }
    return uids;
  }

  // Public methods.

  @Override
  public int getWindowCount() {
    return windowCount;
  }

  @Override
  public int getPeriodCount() {
    return periodCount;
  }

  @Override
  public int getFirstWindowIndex(boolean shuffle) {
    // With no children there is nothing to start from, so -1 marks an empty timeline.
    if (childCount == 0) {
      return -1;
    }
    int firstWindowIndex = shuffle
        ? (shuffleOrder.shuffled.length > 0 ? shuffleOrder.shuffled[0] : -1)
        : 0;
    // Empty children contribute no windows, so the loop moves along the play order until a child
    // has one; if the children run out, the whole timeline is treated as empty.
    while (timelines[firstWindowIndex].isEmpty()) {
      firstWindowIndex = getNextChildIndex(firstWindowIndex, shuffle);
      if (firstWindowIndex == -1) {
        return -1;
      }
    }
    // The child's first window, local to that child, is shifted by the window count of all earlier
    // children.
    return firstWindowIndices[firstWindowIndex]
        + timelines[firstWindowIndex].getFirstWindowIndex(shuffle);
  }

  @Override
  public int getLastWindowIndex(boolean shuffle) {
    if (childCount == 0) {
      return -1;
    }
    int lastWindowIndex = shuffle
        ? (shuffleOrder.shuffled.length > 0
            ? shuffleOrder.shuffled[shuffleOrder.shuffled.length - 1]
            : -1)
        : childCount - 1;
    // Mirrors the forward case, walking backwards through the play order past empty children.
    while (timelines[lastWindowIndex].isEmpty()) {
      lastWindowIndex = getPreviousChildIndex(lastWindowIndex, shuffle);
      if (lastWindowIndex == -1) {
        return -1;
      }
    }
    return firstWindowIndices[lastWindowIndex]
        + timelines[lastWindowIndex].getLastWindowIndex(shuffle);
  }

  @Override
  public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffle) {
    // Find next window within current child.
    int childIndex = MathUtil.binarySearchFloor(firstWindowIndices, windowIndex + 1, false, false);
    int firstWindowIndexInChild = firstWindowIndices[childIndex];
    // Repeat mode 2 wraps around; children are then queried with mode 0.
    int nextWindowIndexInChild = timelines[childIndex].getNextWindowIndex(
        windowIndex - firstWindowIndexInChild,
        repeatMode != 2 ? repeatMode : 0, shuffle);
    // A -1 from the child means its last window was reached, so the search moves on to later
    // children.
    if (nextWindowIndexInChild != -1) {
      return firstWindowIndexInChild + nextWindowIndexInChild;
    }

    // If not found, find first window of next non-empty child.
    int nextChildIndex = getNextChildIndex(childIndex, shuffle);
    while (nextChildIndex != -1) {
      Timeline nextTimeline = timelines[nextChildIndex];
      if (!nextTimeline.isEmpty()) {
        return firstWindowIndices[nextChildIndex]
            + nextTimeline.getFirstWindowIndex(shuffle);
      }
      nextChildIndex = getNextChildIndex(nextChildIndex, shuffle);
    }
    // If not found, this is the last window.
    if (repeatMode == 2) {
      return getFirstWindowIndex(shuffle);
    }
    return -1;
  }

  @Override
  public int getPreviousWindowIndex(int windowIndex, int repeatMode) {
    // Find previous window within current child.
    int childIndex = MathUtil.binarySearchFloor(firstWindowIndices, windowIndex + 1, false, false);
    int firstWindowIndexInChild = firstWindowIndices[childIndex];
    int previousWindowIndexInChild = timelines[childIndex].getPreviousWindowIndex(
        windowIndex - firstWindowIndexInChild,
        repeatMode == 2 ? 0 : repeatMode);
    if (previousWindowIndexInChild != -1) {
      return firstWindowIndexInChild + previousWindowIndexInChild;
    }

    // If not found, find last window of previous non-empty child.
    int previousChildIndex = getPreviousChildIndex(childIndex, false);
    while (previousChildIndex != -1) {
      Timeline previousTimeline = timelines[previousChildIndex];
      if (!previousTimeline.isEmpty()) {
        return firstWindowIndices[previousChildIndex]
            + previousTimeline.getLastWindowIndex(false);
      }
      previousChildIndex = getPreviousChildIndex(previousChildIndex, false);
    }
    // If not found, this is the first window.
    if (repeatMode == 2) {
      return getLastWindowIndex(false);
    }
    return -1;
  }

  @Override
  public Window getWindow(
      int windowIndex, Window window, long defaultPositionProjectionUs) {
    int childIndex = MathUtil.binarySearchFloor(firstWindowIndices, windowIndex + 1, false, false);
    int firstWindowIndexInChild = firstWindowIndices[childIndex];
    int firstPeriodIndexInChild = firstPeriodIndices[childIndex];
    timelines[childIndex].getWindow(windowIndex - firstWindowIndexInChild, window,
        defaultPositionProjectionUs);
    Object childUid = uids[childIndex];
    // A child window that still carries the default uid takes the child's uid alone; otherwise its
    // uid becomes a Pair of the child uid and the window uid, which keeps uids distinct across
    // children.
    window.uid = Window.DEFAULT_UID != window.uid
        ? Pair.create(childUid, window.uid)
        : childUid;
    // The child reports period indices local to itself, so both ends are shifted into the global
    // period range.
    window.firstPeriodIndex += firstPeriodIndexInChild;
    window.lastPeriodIndex += firstPeriodIndexInChild;
    return window;
  }

  @Override
  public Period getPeriod(int periodIndex, Period period, boolean setIds) {
    // The search runs over period offsets here, and the owning window index is then shifted by the
    // same child's window offset.
    int childIndex = MathUtil.binarySearchFloor(firstPeriodIndices, periodIndex + 1, false, false);
    int firstWindowIndexInChild = firstWindowIndices[childIndex];
    int firstPeriodIndexInChild = firstPeriodIndices[childIndex];
    timelines[childIndex].getPeriod(periodIndex - firstPeriodIndexInChild, period, setIds);
    period.windowIndex += firstWindowIndexInChild;
    if (setIds) {
      // When ids are requested the child must set a uid; a null uid throws here, before it is
      // wrapped into the same child-uid Pair shape that getUidOfPeriod returns and
      // getIndexOfPeriod accepts.
      Objects.requireNonNull(period.uid);
      period.uid = Pair.create(uids[childIndex], period.uid);
    }
    return period;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    // Only Pair uids, as built by getPeriod and getUidOfPeriod, can name a period here. Any other
    // uid, an unknown child uid, or a period the child does not know yields -1.
    if (!(uid instanceof Pair)) {
      return -1;
    }
    Pair<?, ?> childUidAndChildPeriodUid = (Pair<?, ?>) uid;
    Object childUid = childUidAndChildPeriodUid.first;
    Object childPeriodUid = childUidAndChildPeriodUid.second;
    Integer childIndexObject = (Integer)uidToChildIndex.get(childUid);
    int childIndex = childIndexObject == null ? -1 : childIndexObject;
    if (childIndex == -1) {
      return -1;
    }
    int periodIndexInChild = timelines[childIndex].getIndexOfPeriod(childPeriodUid);
    return periodIndexInChild == -1 ? -1 : firstPeriodIndices[childIndex] + periodIndexInChild;
  }

  @Override
  public Period getPeriodByUid(Object periodUid, Period period) {
    // The uid is cast straight to a Pair, so it must have the composite shape built by
    // getUidOfPeriod.
    Pair<?, ?> childUidAndChildPeriodUid = (Pair<?, ?>) periodUid;
    Object childUid = childUidAndChildPeriodUid.first;
    Object childPeriodUid = childUidAndChildPeriodUid.second;
    Integer childIndexObject = (Integer)uidToChildIndex.get(childUid);

    int childIndex = childIndexObject == null ? -1 : childIndexObject;
    int firstWindowIndexInChild = firstWindowIndices[childIndex];
    timelines[childIndex].getPeriodByUid(childPeriodUid, period);
    period.windowIndex += firstWindowIndexInChild;
    // The child has set its own local uid, so it is replaced with the composite uid the caller
    // passed, which keeps the result consistent with this timeline's ids.
    period.uid = periodUid;
    return period;
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    int childIndex = MathUtil.binarySearchFloor(firstPeriodIndices, periodIndex + 1, false, false);
    int firstPeriodIndexInChild = firstPeriodIndices[childIndex];
    Object periodUid = timelines[childIndex].getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
    // Inverse of getIndexOfPeriod: the child's uid paired with the child's period uid.
    return Pair.create(uids[childIndex], periodUid);
  }

  // Internal methods.

  public int getNextChildIndex(int childIndex, boolean shuffle) {
    if (shuffle) {
      // Shuffled order is followed through the permutation; e.g. with shuffled {2, 0, 1} and
      // indexInShuffled {1, 2, 0}, the child after 2 is shuffled[0 + 1] = 0, and child 1 has none
      // because 2 + 1 = 3 is past the end.
      int shuffledIndex = shuffleOrder.indexInShuffled[childIndex] + 1;
      return shuffledIndex < shuffleOrder.shuffled.length
          ? shuffleOrder.shuffled[shuffledIndex]
          : -1;
    }
    // In list order the child at childCount - 1 has no successor.
    return childIndex < childCount - 1 ? childIndex + 1 : -1;
  }

  public int getPreviousChildIndex(int childIndex, boolean shuffle) {
    if (shuffle) {
      int shuffledIndex = shuffleOrder.indexInShuffled[childIndex] - 1;
      return shuffledIndex >= 0 ? shuffleOrder.shuffled[shuffledIndex] : -1;
    }
    return childIndex > 0 ? childIndex - 1 : -1;
  }
}
