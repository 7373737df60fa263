/*
 * Links a list of placed notes into fitted samples. linkTracks pairs each note with the next and
 * records short and wide follow-ups by sample id. It groups notes by lane, offset and width, and
 * fits each group to NoteStyle clusters through Clusterer, falling back to run heads or per-bin
 * splits when a plain fit fails, and returns null when none works. Fitted samples are collected in
 * maps keyed by sample id, notes left out of a fit then inherit from the note they lead into, and
 * the result is rebuilt in input order. forPads builds an instance whose function and map fields
 * describe a pad kit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class TrackLinker {

    /**
     * index.getClass() rejects a null index with a NullPointerException before any field is set;
     * the other arguments are stored as given, null included.
     */
    public TrackLinker(Function1 start, Function1 end, int gap, Set keys, Map index) {
        index.getClass();
        this.start = start;
        this.end = end;
        this.gap = gap;
        this.keys = keys;
        this.index = index;
    }

    /**
     * Takes the segments, a width that scales every gap limit and tolerance, and an output list
     * that receives split-expanded samples only when some sample was split. Pairs only link when
     * the later segment's time is at least 1 above the earlier one's. Returns one updated sample
     * per input segment in input order, or null when no bin split can be clustered or a fallback
     * finds no target sample or no shared bins.
     */
    public static ArrayList linkTracks(ArrayList tracks, int width, ArrayList linked) {
        // Each segment paired with the one after it, as (from, to).
        Iterable pairs = CollectionsKt.zipWithNext(tracks);
        ArrayList shortPairs = new ArrayList();
        pairLoop: for (Object entry : pairs) {
            Object copy;
            Object ref = copy = entry;
            Pair pair = (Pair) copy;
            PlacedNote from = (PlacedNote) pair.getFirst();
            PlacedNote to = (PlacedNote) pair.getSecond();
            // A short pair needs the later profile value exactly 0.0, a time gap from 1 to
            // width/24 (integer division, so width 100 allows gaps up to 4 and any width below 24
            // allows none), a position rise of 0 to 20, and no bin in common.
            if (to.profile.value == 0.0) {
                long maxGap = width / 24;
                long gapLen = to.time - from.time;
                if (1L <= gapLen && gapLen <= maxGap) {
                    TimedNote toSample = to.sample;
                    double toPos = toSample.position;
                    TimedNote fromSample = from.sample;
                    double dist = toPos - fromSample.position;
                    if (0.0 <= dist && dist <= 20.0) {
                        List fromBins = fromSample.bins;
                        List toBins = toSample.bins;
                        // A List is always a Collection, so this only skips the scan when the
                        // earlier bin list is empty, and such a pair is added.
                        if (!(fromBins instanceof Collection) || !fromBins.isEmpty()) {
                            Iterator it = fromBins.iterator();
                            while (it.hasNext()) {
                                if (toBins.contains(((Number) it.next()).intValue())) {
                                    // A shared bin disqualifies the pair; the labelled continue
                                    // moves to the next pair without adding it.
                                    continue pairLoop;
                                }
                            }
                        }
                        shortPairs.add(ref);
                    }
                }
            }
        }
        int mapSize = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(shortPairs, 10));
        int mapCap = mapSize < 16 ? 16 : mapSize;
        LinkedHashMap byFrom = new LinkedHashMap(mapCap);
        int shortCount = shortPairs.size();
        int shortIdx = 0;
        while (shortIdx < shortCount) {
            Object entry = shortPairs.get(shortIdx);
            shortIdx++;
            Pair pair = (Pair) entry;
            PlacedNote from = (PlacedNote) pair.getFirst();
            PlacedNote to = (PlacedNote) pair.getSecond();
            // If two short pairs share a from-sample id, the later pair's target wins.
            byFrom.put(from.sample.id, to);
        }
        ArrayList relinked = new ArrayList(CollectionsKt.collectionSizeOrDefault(tracks, 10));
        // Each segment that starts a short pair is rebuilt from its own sample, passing
        // TimedNote.copy the follower's lane, width and height, and takes the follower's profile,
        // so the grouping below sees the follower's values; other segments are kept unchanged.
        for (PlacedNote seg : (ArrayList<PlacedNote>) tracks) {
            PlacedNote match = (PlacedNote) byFrom.get(seg.sample.id);
            if (match != null) {
                TimedNote own = seg.sample;
                TimedNote other = match.sample;
                seg = PlacedNote.copy(seg, TimedNote.copy(own, other.lane, 0.0F, null, 0, 0.0, 0, other.width, other.height, 0, 0, null, 0, 0, 0, 32574), match.profile, 4);
            }
            relinked.add(seg);
        }
        // Groups keep first-seen key order and input order within each group; they are built from
        // the relinked list, so a relinked segment's key uses the follower's lane, width and
        // offset.
        LinkedHashMap groups = new LinkedHashMap();
        int relinkedCount = relinked.size();
        int relinkedIdx = 0;
        while (relinkedIdx < relinkedCount) {
            Object entry = relinked.get(relinkedIdx);
            relinkedIdx++;
            PlacedNote seg = (PlacedNote) entry;
            TimedNote s;
            SegmentKey key = new SegmentKey((s = seg.sample).lane, seg.profile.offset, s.width);
            Object group = groups.get(key);
            if (group == null) {
                group = new ArrayList();
                groups.put(key, group);
            }
            ((List) group).add(entry);
        }
        LinkedHashMap samplesById = new LinkedHashMap();
        LinkedHashMap splitById = new LinkedHashMap();
        // Wide pairs come from the original segments, not the relinked ones: the later segment's
        // bins must contain all of the earlier one's, and the gap limit is width/12, twice the
        // short limit, e.g. up to 8 for width 100.
        Iterable pairs2 = CollectionsKt.zipWithNext(tracks);
        ArrayList wide = new ArrayList();
        for (Object entry : pairs2) {
            Object copy;
            Object ref = copy = entry;
            Pair pair = (Pair) copy;
            PlacedNote from = (PlacedNote) pair.getFirst();
            PlacedNote to = (PlacedNote) pair.getSecond();
            if (to.sample.bins.containsAll(from.sample.bins)) {
                long maxGap = width / 12;
                long gapLen = to.time - from.time;
                if (1L <= gapLen && gapLen <= maxGap) {
                    wide.add(ref);
                }
            }
        }
        int wideCap = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(wide, 10));
        int wideCapacity = wideCap < 16 ? 16 : wideCap;
        LinkedHashMap wideByFrom = new LinkedHashMap(wideCapacity);
        int wideSize = wide.size();
        int wideIdx = 0;
        while (wideIdx < wideSize) {
            Object entry = wide.get(wideIdx);
            wideIdx++;
            Pair pair = (Pair) entry;
            PlacedNote from = (PlacedNote) pair.getFirst();
            PlacedNote to = (PlacedNote) pair.getSecond();
            wideByFrom.put(from.sample.id, to);
        }
        Iterable wideTargets = wideByFrom.values();
        // seenIds holds every id that is the target of some wide pair, used below to tell which
        // segments are themselves targets.
        HashSet seenIds = new HashSet();
        for (PlacedNote seg : (Iterable<PlacedNote>) wideTargets) {
            seenIds.add(seg.sample.id);
        }
        LinkedHashMap fallbackTo = new LinkedHashMap();
        // Each group is fitted on its own; profile comes from the group's first segment, and its
        // scale and count steer every fit for the group.
        for (List group : (Collection<List>) groups.values()) {
            NotePosition profile = ((PlacedNote) CollectionsKt.first(group)).profile;
            // The first attempt uses the fixed tolerance 0.500001, the same floor fitClusterScaled
            // clamps to.
            NoteStyle cluster = fitCluster(profile, group, 0.500001);
            double scale = profile.scale;
            if (cluster == null) {
                // Segments left out of the fit have a wide target, are not any wide pair's target,
                // and their target starts no wide pair. E.g. with wide pair 1→2 only, 1 is left
                // out; with 1→2 and 2→3, 1 stays because 2 starts a pair, and 2 stays because it
                // is a target.
                ArrayList unmatched = new ArrayList();
                Iterator it = group.iterator();
                while (it.hasNext()) {
                    Object entry;
                    Object copy = entry = it.next();
                    PlacedNote seg = (PlacedNote) entry;
                    PlacedNote match = (PlacedNote) wideByFrom.get(seg.sample.id);
                    if (match != null && !seenIds.contains(seg.sample.id) && !wideByFrom.containsKey(match.sample.id)) {
                        unmatched.add(copy);
                    }
                }
                Iterable excludedIt = CollectionsKt.distinct(unmatched);
                if (!(excludedIt instanceof Collection)) {
                    excludedIt = CollectionsKt.toList(excludedIt);
                }
                Collection excluded = (Collection) excludedIt;
                // With nothing left out the group is copied unchanged; otherwise every left-out
                // segment is removed before refitting.
                if (excluded.isEmpty()) {
                    group = CollectionsKt.toList(group);
                } else {
                    ArrayList kept = new ArrayList();
                    for (Object entry : group) {
                        if (!excluded.contains(entry)) {
                            kept.add(entry);
                        }
                    }
                    group = kept;
                }
                // The second attempt uses the width-dependent tolerance on the reduced group.
                cluster = fitClusterScaled(width, profile, group);
                // Each left-out segment is recorded in fallbackTo, its id pointing to its wide
                // target's id, for the backward walk at the end; getValue cannot miss because
                // every left-out segment was picked for having that entry.
                int unmatchedCount = unmatched.size();
                int umIdx = 0;
                while (umIdx < unmatchedCount) {
                    Object entry = unmatched.get(umIdx);
                    umIdx++;
                    PlacedNote seg = (PlacedNote) entry;
                    fallbackTo.put(seg.sample.id, ((PlacedNote) MapsKt.getValue(wideByFrom, seg.sample.id)).sample.id);
                }
            }
            List unitGroups;
            if (cluster == null) {
                // Merge close segments with disjoint bins into runs and fit on the run heads
                ArrayList runs = new ArrayList();
                for (PlacedNote seg : (List<PlacedNote>) group) {
                    List run = (List) CollectionsKt.lastOrNull(runs);
                    attached: {
                        if (run != null) {
                            long time = seg.time;
                            TimedNote sample = seg.sample;
                            // A segment joins the last run only if it is at most width/24.0 after
                            // the run's first segment (a real division here, so width 100 allows
                            // about 4.17), its position is 0 to 20 above that first segment's, and
                            // its bins share nothing with any member's bins; otherwise it starts a
                            // new run.
                            if (time - ((PlacedNote) CollectionsKt.first(run)).time <= width / 24.0) {
                                double d = sample.position - ((PlacedNote) CollectionsKt.first(run)).sample.position;
                                if (0.0 <= d && d <= 20.0) {
                                    if (!run.isEmpty()) {
                                        Iterator it = run.iterator();
                                        candidates: while (it.hasNext()) {
                                            List otherBins = ((PlacedNote) it.next()).sample.bins;
                                            List bins = sample.bins;
                                            if (!(otherBins instanceof Collection) || !otherBins.isEmpty()) {
                                                Iterator it1 = otherBins.iterator();
                                                do {
                                                    if (!it1.hasNext()) {
                                                        continue candidates;
                                                    }
                                                } while (!bins.contains(((Number) it1.next()).intValue()));
                                                // A shared bin leaves the attached block and falls
                                                // through to start a new run; members with empty
                                                // bins never block joining.
                                                break attached;
                                            }
                                        }
                                    }
                                    run.add(seg);
                                    continue;
                                }
                            }
                        }
                    }
                    runs.add(CollectionsKt.mutableListOf(new PlacedNote[]{seg}));
                }
                ArrayList runHeads = new ArrayList(CollectionsKt.collectionSizeOrDefault(runs, 10));
                int runsSize = runs.size();
                int runHeadIdx = 0;
                while (runHeadIdx < runsSize) {
                    Object entry = runs.get(runHeadIdx);
                    runHeadIdx++;
                    runHeads.add((PlacedNote) CollectionsKt.first((List) entry));
                }
                // The third attempt fits only each run's first segment; every run member is then
                // copied with its head's profile, so later binning uses the head's value for the
                // whole run.
                cluster = fitClusterScaled(width, profile, runHeads);
                unitGroups = new ArrayList();
                int runCount = runs.size();
                int runIdx = 0;
                while (runIdx < runCount) {
                    Object entry = runs.get(runIdx);
                    runIdx++;
                    List run = (List) entry;
                    ArrayList shifted = new ArrayList(CollectionsKt.collectionSizeOrDefault(run, 10));
                    Iterator it = run.iterator();
                    while (it.hasNext()) {
                        shifted.add(PlacedNote.copy((PlacedNote) it.next(), null, ((PlacedNote) CollectionsKt.first(run)).profile, 5));
                    }
                    CollectionsKt.addAll(unitGroups, shifted);
                }
            } else {
                unitGroups = group;
            }
            ArrayList clusterSets;
            // A fit without a mode is accepted as is; for a fit with a mode, or no fit, the
            // distinct profile values of the units are also tried as a multi-cluster set.
            if (cluster != null && cluster.mode == null) {
                clusterSets = null;
            } else {
                ArrayList valueList = new ArrayList(CollectionsKt.collectionSizeOrDefault(unitGroups, 10));
                Iterator it = unitGroups.iterator();
                while (it.hasNext()) {
                    valueList.add(Double.valueOf(((PlacedNote) it.next()).profile.value));
                }
                clusterSets = Clusterer.clusterValuesScaled(CollectionsKt.toList(CollectionsKt.distinct(valueList)), profile.scale, profile.count, 0.500001);
            }
            List chosen;
            // The multi-cluster set wins when there is no single fit or when its summed sizes are
            // smaller than the single fit's size, e.g. sizes 3 and 2 (total 5) beat a single fit
            // of size 8; otherwise the single fit is used, and chosen stays null only when both
            // are missing.
            sized: {
                if (clusterSets != null) {
                    if (cluster == null) {
                        chosen = clusterSets;
                        break sized;
                    }
                    Iterator it = clusterSets.iterator();
                    int total = 0;
                    while (it.hasNext()) {
                        total += ((NoteStyle) it.next()).size;
                    }
                    if (total < cluster.size) {
                        chosen = clusterSets;
                        break sized;
                    }
                }
                if (cluster != null) {
                    chosen = CollectionsKt.listOf(cluster);
                } else {
                    chosen = null;
                }
            }
            NoteStyle singleCluster;
            // With nothing chosen, the original group, not the run-shifted units, gets one more
            // single-cluster try with tolerance 0.0 and 8 as the last argument where fitCluster
            // passes 16.
            if (chosen == null) {
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(group, 10));
                Iterator it = group.iterator();
                while (it.hasNext()) {
                    values.add(Double.valueOf(((PlacedNote) it.next()).profile.value));
                }
                singleCluster = Clusterer.cluster(values, profile.scale, profile.count, 0.0, 8);
            } else {
                singleCluster = null;
            }
            List finalGroups;
            if (chosen != null) {
                finalGroups = CollectionsKt.listOf(new Pair(unitGroups, chosen));
            } else if (singleCluster == null) {
                // Try splitting the group by each bin until both halves can be clustered
                ArrayList allSamples = new ArrayList();
                Iterator it = group.iterator();
                while (it.hasNext()) {
                    CollectionsKt.addAll(allSamples, ((PlacedNote) it.next()).sample.bins);
                }
                // Bins are tried in first-seen order across the group; the first bin whose two
                // halves both yield clusters ends the search, and if none does the whole method
                // returns null.
                Iterator it1 = CollectionsKt.toList(CollectionsKt.distinct(allSamples)).iterator();
                do {
                    if (!it1.hasNext()) {
                        finalGroups = null;
                        break;
                    }
                    int bin = ((Number) it1.next()).intValue();
                    // The TRUE half keeps each segment's occurrences of this bin, the FALSE half
                    // its other bins; a segment with no matching bins is dropped from that half,
                    // so one segment can appear in both. E.g. bins [2, 5] split on 2 give [2] in
                    // the first half and [5] in the second.
                    Iterable bools = CollectionsKt.listOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
                    ArrayList splits = new ArrayList(CollectionsKt.collectionSizeOrDefault(bools, 10));
                    for (Boolean flag : (Iterable<Boolean>) bools) {
                        boolean want = flag;
                        ArrayList splitGroup = new ArrayList();
                        for (PlacedNote seg : (List<PlacedNote>) group) {
                            Iterable bins = seg.sample.bins;
                            ArrayList matchingBins = new ArrayList();
                            for (Object entry : bins) {
                                Object copy;
                                Object ref = copy = entry;
                                if (((Number) copy).intValue() == bin == want) {
                                    matchingBins.add(ref);
                                }
                            }
                            PlacedNote part;
                            if (matchingBins.isEmpty()) {
                                part = null;
                            } else {
                                part = PlacedNote.copy(seg, TimedNote.copy(seg.sample, 0, 0.0F, matchingBins, 0, 0.0, 0, 0, 0, 0, 0, null, 0, 0, 0, 32763), null, 6);
                            }
                            if (part != null) {
                                splitGroup.add(part);
                            }
                        }
                        splits.add(splitGroup);
                    }
                    ArrayList clusterPerSplit = new ArrayList(CollectionsKt.collectionSizeOrDefault(splits, 10));
                    int splitsSize = splits.size();
                    int splitIdx = 0;
                    while (splitIdx < splitsSize) {
                        Object entry = splits.get(splitIdx);
                        splitIdx++;
                        List split = (List) entry;
                        List result;
                        // A half with fewer than two segments counts as a failure; otherwise the
                        // width-scaled single fit is tried, then a multi-cluster fit on its
                        // values, duplicates kept, with the same clamped tolerance.
                        if (split.size() < 2) {
                            result = null;
                        } else {
                            NoteStyle splitCluster = fitClusterScaled(width, profile, split);
                            if (splitCluster != null) {
                                result = CollectionsKt.listOf(splitCluster);
                            } else {
                                ArrayList vals = new ArrayList(CollectionsKt.collectionSizeOrDefault(split, 10));
                                Iterator it2 = split.iterator();
                                while (it2.hasNext()) {
                                    vals.add(Double.valueOf(((PlacedNote) it2.next()).profile.value));
                                }
                                double scale1 = profile.scale;
                                int count = profile.count;
                                double d1 = width / 48.0;
                                result = Clusterer.clusterValuesScaled(vals, scale1, count, d1 < 0.500001 ? 0.500001 : d1);
                            }
                        }
                        clusterPerSplit.add(result);
                    }
                    // Any null result fails this bin and moves on to the next; clusterPerSplit
                    // always holds two entries here, one per half.
                    nonEmpty: {
                        if (!clusterPerSplit.isEmpty()) {
                            int cpSize = clusterPerSplit.size();
                            int cpIdx = 0;
                            Object entry;
                            do {
                                if (cpIdx >= cpSize) {
                                    break nonEmpty;
                                }
                                entry = clusterPerSplit.get(cpIdx);
                                cpIdx++;
                            } while ((List) entry != null);
                            finalGroups = null;
                            continue;
                        }
                    }
                    // With both results present, filterNotNull keeps both and zip pairs each half
                    // with its clusters in TRUE, FALSE order.
                    finalGroups = CollectionsKt.zip(splits, CollectionsKt.filterNotNull(clusterPerSplit));
                } while (finalGroups == null);
                if (finalGroups == null) {
                    return null;
                }
            } else {
                List singles = CollectionsKt.listOf(singleCluster);
                finalGroups = CollectionsKt.listOf(new Pair(group, singles));
            }
            // groupIdx numbers the final groups and is stored in each sample; with two groups,
            // that is a bin split, every sample also collects its versions in splitById.
            Iterator groupIt2 = finalGroups.iterator();
            int groupIdx = 0;
            while (groupIt2.hasNext()) {
                Object entry = groupIt2.next();
                int nextIdx = groupIdx + 1;
                // The index only goes negative after int overflow, where throwIndexOverflow
                // throws.
                if (groupIdx < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Pair pair = (Pair) entry;
                Iterable segs = (List) pair.getFirst();
                List fitted = (List) pair.getSecond();
                // Segments are bucketed by the fitted cluster their value falls into, index
                // (int)(clusters * value / scale); e.g. 2 clusters and scale 10 put value 4.9 in 0
                // and value 7 in 1.
                LinkedHashMap binned = new LinkedHashMap();
                for (Object entry1 : segs) {
                    Object copy;
                    Object ref = copy = entry1;
                    double binValue = ((PlacedNote) ref).profile.value;
                    Integer binKey = (int) (fitted.size() * binValue / scale);
                    Object bucket = binned.get(binKey);
                    if (bucket == null) {
                        bucket = new ArrayList();
                        binned.put(binKey, bucket);
                    }
                    ((List) bucket).add(ref);
                }
                Map binnedCapped = new LinkedHashMap(MapsKt.mapCapacity(binned.size()));
                // For each bucket, every member's position in its cluster is round(capacity *
                // value / scale - size * step), so each segment can later find the next position
                // above its own.
                for (Map.Entry binEntry : (Set<Map.Entry>) binned.entrySet()) {
                    Object key = binEntry.getKey();
                    int binIndex = ((Number) binEntry.getKey()).intValue();
                    Iterable members = (List) binEntry.getValue();
                    ArrayList positions = new ArrayList(CollectionsKt.collectionSizeOrDefault(members, 10));
                    for (PlacedNote seg : (Iterable<PlacedNote>) members) {
                        double segValue = seg.profile.value;
                        NoteStyle binCluster = (NoteStyle) fitted.get(binIndex);
                        binCluster.getClass();
                        int capacity = binCluster.capacity();
                        int step = binCluster.step;
                        positions.add(Integer.valueOf(MathKt.roundToInt(capacity * segValue / scale - binCluster.size * step)));
                    }
                    binnedCapped.put(key, positions);
                }
                for (PlacedNote seg : (Iterable<PlacedNote>) segs) {
                    NotePosition segProfile = seg.profile;
                    TimedNote sample = seg.sample;
                    int sampleId = sample.id;
                    // Same product and division as the bucket key, so binPos matches a key in
                    // binnedCapped and getValue below finds it; rounded likewise equals this
                    // segment's own entry in that bucket.
                    int binPos = (int) (segProfile.value * fitted.size() / scale);
                    NoteStyle cl = (NoteStyle) fitted.get(binPos);
                    double value = segProfile.value;
                    cl.getClass();
                    int bits = cl.bits;
                    Integer mode = cl.mode;
                    int clusterSize = cl.size;
                    int rounded = MathKt.roundToInt(value * cl.capacity() / scale - cl.step * clusterSize);
                    int sampleKind;
                    // Mode 3 gives kind 3 and mode 6 gives kind 5; any other mode, or none, falls
                    // through to the bit-width mapping.
                    lookupKind: {
                        modeKind: {
                            if (mode != null) {
                                int modeVal = mode;
                                sampleKind = 3;
                                if (modeVal == 3) {
                                    break modeKind;
                                }
                            }
                            if (mode == null) {
                                sampleKind = 6;
                            } else {
                                int modeVal = mode;
                                sampleKind = 6;
                                if (modeVal == 6) {
                                    sampleKind = 5;
                                    break lookupKind;
                                }
                            }
                            // Bit widths 4, 8, 16 and 32 map to kinds 1, 2, 4 and 6; any other
                            // width gives kind 7.
                            if (bits != 4) {
                                if (bits != 8) {
                                    if (bits != 16) {
                                        if (bits != 32) {
                                            sampleKind = 7;
                                        }
                                    } else {
                                        sampleKind = 4;
                                    }
                                } else {
                                    sampleKind = 2;
                                }
                            } else {
                                sampleKind = 1;
                            }
                        }
                    }
                    int offset = profile.offset;
                    // level uses the offset and total of the group profile, taken from the group's
                    // first segment, not this segment's own profile.
                    float level = (cl.valueAt(rounded) + offset) / profile.total;
                    Iterable binPeers = (List) MapsKt.getValue(binnedCapped, binPos);
                    binPeers.getClass();
                    int subIndex;
                    // With a mode, subIndex is 1. Without one, the gap to the next higher position
                    // in the same bucket, or to the cluster size when there is none, is clamped to
                    // 1..max(bits/4, 1) and rounded down to a power of two; e.g. bits 16, rounded
                    // 10, peers 10, 13 and 20 give gap 3, clamped 3, subIndex 2.
                    if (mode != null) {
                        subIndex = 1;
                    } else {
                        ArrayList greater = new ArrayList();
                        for (Object entry3 : binPeers) {
                            Object copy2;
                            Object ref2 = copy2 = entry3;
                            if (((Number) copy2).intValue() > rounded) {
                                greater.add(ref2);
                            }
                        }
                        Integer nearest = greater.isEmpty() ? null : (Integer) Collections.min(greater);
                        if (nearest != null) {
                            clusterSize = nearest;
                        }
                        int gapWidth = clusterSize - rounded;
                        int quarter = bits / 4;
                        if (quarter < 1) {
                            quarter = 1;
                        }
                        subIndex = Integer.highestOneBit(RangesKt.coerceIn(gapWidth, 1, quarter));
                    }
                    TimedNote updated = TimedNote.copy(sample, 0, level, null, 0, 0.0, sampleKind, 0, 0, offset, rounded, cl, 0, groupIdx, subIndex, 18653);
                    // The first version stored for an id wins, so after a bin split the TRUE
                    // half's copy becomes the primary sample; every version still goes into
                    // splitById when there are two final groups.
                    samplesById.putIfAbsent(sampleId, updated);
                    if (finalGroups.size() > 1) {
                        Integer sampleKey = sampleId;
                        Object bucket2 = splitById.get(sampleKey);
                        if (bucket2 == null) {
                            bucket2 = new ArrayList();
                            splitById.put(sampleKey, bucket2);
                        }
                        ((List) bucket2).add(updated);
                    }
                }
                groupIdx = nextIdx;
            }
        }
        // Walk the segments from last to first; fallback samples take over the bins they share with their target
        ListIterator delegate = tracks.listIterator(tracks.size());
        // Once every segment has been visited the result is built here; a break out of this loop
        // instead ends the method with null.
        while (true) {
            if (!delegate.hasPrevious()) {
                // One sample per input segment in input order, each given the segment's own
                // original bins; getValue throws NoSuchElementException if some segment's id never
                // received a sample.
                ArrayList updatedSamples = new ArrayList(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                for (PlacedNote seg : (ArrayList<PlacedNote>) tracks) {
                    updatedSamples.add(TimedNote.copy((TimedNote) MapsKt.getValue(samplesById, Integer.valueOf(seg.sample.id)), 0, 0.0F, seg.sample.bins, 0, 0.0, 0, 0, 0, 0, 0,
                            null, 0, 0, 0, 32763));
                }
                ArrayList result = new ArrayList(updatedSamples);
                // Only when some sample was split does the output list receive a copy of the
                // result, with each split sample replaced by all its stored parts.
                if (!splitById.isEmpty()) {
                    ArrayList expanded = new ArrayList();
                    for (TimedNote s : (ArrayList<TimedNote>) result) {
                        List parts = (List) splitById.get(s.id);
                        if (parts == null) {
                            parts = CollectionsKt.listOf(s);
                        }
                        CollectionsKt.addAll(expanded, parts);
                    }
                    linked.addAll(expanded);
                }
                return result;
            }
            // Only segments recorded in fallbackTo are changed here; all others are left as
            // stored.
            TimedNote sample = ((PlacedNote) delegate.previous()).sample;
            int sampleId = sample.id;
            Integer targetId = (Integer) fallbackTo.get(sampleId);
            if (targetId != null) {
                // The target's versions come from splitById when it was split, otherwise its
                // single stored sample; a target with neither stops the walk and the method
                // returns null.
                Iterable targets = (List) splitById.get(targetId);
                if (targets == null) {
                    TimedNote target = (TimedNote) samplesById.get(targetId);
                    if (target == null) {
                        break;
                    }
                    targets = CollectionsKt.listOf(target);
                }
                ArrayList inherited = new ArrayList();
                // Each target version is copied with the bins both share, the left-out segment's
                // id and position, and the target's depth plus one; e.g. own bins [1, 3] against
                // target bins [3, 4] give [3].
                for (TimedNote target : (Iterable<TimedNote>) targets) {
                    Iterable bins = sample.bins;
                    List targetBins = target.bins;
                    ArrayList shared = new ArrayList();
                    for (Object entry : bins) {
                        Object copy;
                        Object ref = copy = entry;
                        if (targetBins.contains(((Number) copy).intValue())) {
                            shared.add(ref);
                        }
                    }
                    TimedNote derived;
                    if (shared.isEmpty()) {
                        derived = null;
                    } else {
                        derived = TimedNote.copy(target, 0, 0.0F, shared, sample.id, sample.position, 0, 0, 0, 0, 0, null, target.depth + 1, 0, 0, 30691);
                    }
                    if (derived != null) {
                        inherited.add(derived);
                    }
                }
                Integer sampleKey = sampleId;
                // No shared bins with any version stops the walk with null; otherwise the first
                // derived sample replaces the segment's entry, and several derived samples are
                // also stored as its split parts.
                TimedNote first = (TimedNote) CollectionsKt.firstOrNull(inherited);
                if (first == null) {
                    break;
                }
                samplesById.put(sampleKey, first);
                if (inherited.size() > 1) {
                    splitById.put(sampleId, new ArrayList(inherited));
                }
            }
        }
        return null;
    }

    /**
     * Fits one cluster to the segments' profile values, duplicates kept, using the profile's scale
     * and count, the given tolerance and 16 as Clusterer.cluster's last argument; null means no
     * fit.
     */
    public static final NoteStyle fitCluster(NotePosition profile, List segments, double tolerance) {
        ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(segments, 10));
        Iterator it = segments.iterator();
        while (it.hasNext()) {
            values.add(Double.valueOf(((PlacedNote) it.next()).profile.value));
        }
        return Clusterer.cluster(values, profile.scale, profile.count, tolerance, 16);
    }

    /**
     * The tolerance grows as width/48 but never drops below 0.500001; e.g. width 96 gives 2.0,
     * while width 12 gives 0.25, raised to 0.500001.
     */
    public static NoteStyle fitClusterScaled(int width, NotePosition profile, List segments) {
        double d = width / 48.0;
        return fitCluster(profile, segments, d < 0.500001 ? 0.500001 : d);
    }

    /**
     * The linker of a kit whose pads are the keys of padSpecs (pad id to its spec): a lesson note of
     * such a pad keeps its pad id as its lane, any other note gets no lane; the lesson may use up to
     * as many pads as there are specs, no track is left out, and the specs travel with the built
     * score as its options.
     */
    public static TrackLinker forPads(Map padSpecs) {
        // A note that is not a key of padSpecs maps to 0.
        Function1 padOf = note -> padSpecs.containsKey(note) ? note : Integer.valueOf(0);
        Function1 laneOf = pad -> pad;
        return new TrackLinker(padOf, laneOf, padSpecs.size(), java.util.Collections.emptySet(), padSpecs);
    }

    /**
     * Computes width * 4 * rate / divisor in floating point, rounds to the nearest long and raises
     * anything below 1 to 1; e.g. width 10, rate 3, divisor 8 gives 15, while width 1, rate 1,
     * divisor 10 gives 0.4, rounded to 0 and raised to 1.
     */
    public static long minLength(int width, int rate, int divisor) {
        long p = MathKt.roundToLong(width * 4.0 * rate / divisor);
        if (p < 1L) {
            return 1L;
        }
        return p;
    }

    /**
     * start and end hold one-argument Kotlin functions; forPads sets start to map a pad-key note
     * to itself and any other note to 0, and end to return its argument unchanged.
     */
    public final Function1 start;
    public final Function1 end;
    /**
     * forPads sets gap to the number of pad specs and index to the pad-spec map; index is the only
     * argument the constructor checks for null.
     */
    public final int gap;
    public final Set keys;
    public final Map index;
}
