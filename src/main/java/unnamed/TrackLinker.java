package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Links segments across short gaps, regroups them by lane, offset and width, then fits a cluster
 * per group and writes the fitted fields back onto each sample.
 */
public final class TrackLinker {

    public TrackLinker(ek1 start, ek1 end, int gap, Set keys, Map index) {
        // Fails fast with a NullPointerException when index is null; the other arguments are
        // stored unchecked.
        index.getClass();
        this.start = start;
        this.end = end;
        this.gap = gap;
        this.keys = keys;
        this.index = index;
    }

    /**
     * Returns one updated sample per entry of tracks, in track order, or null when no bin split
     * can be clustered or a fallback target has no usable sample. When any group was split, the
     * expanded list with every part is also appended to linked.
     */
    public static ArrayList linkTracks(ArrayList tracks, int width, ArrayList linked) {
        // The same list is read here as Pair2 entries and below as Segment entries, so each
        // element must satisfy both casts.
        Iterable pairs = CollectionUtils.toIterable(tracks);
        ArrayList shortPairs = new ArrayList();
        pairLoop: for (Object entry : pairs) {
            Object copy;
            Object ref = copy = entry;
            Pair2 pair = (Pair2) copy;
            Segment from = (Segment) pair.first;
            Segment to = (Segment) pair.second;
            // Only targets with a zero profile value qualify for short relinking.
            if (to.profile.value == 0.0) {
                // Integer division: a width of 100 allows gaps of 1 to 4 time units, and a width
                // under 24 allows none.
                long maxGap = width / 24;
                long gapLen = to.time - from.time;
                if (1L <= gapLen && gapLen <= maxGap) {
                    Sample toSample = to.sample;
                    double toPos = toSample.position;
                    Sample fromSample = from.sample;
                    double dist = toPos - fromSample.position;
                    // The target must sit at most 20 position units ahead of the source, never
                    // behind it.
                    if (0.0 <= dist && dist <= 20.0) {
                        List fromBins = fromSample.bins;
                        List toBins = toSample.bins;
                        // One shared bin disqualifies the pair, so only pairs with fully disjoint
                        // bins survive.
                        if (!(fromBins instanceof Collection) || !fromBins.isEmpty()) {
                            Iterator it = fromBins.iterator();
                            while (it.hasNext()) {
                                if (toBins.contains(((Number) it.next()).intValue())) {
                                    continue pairLoop;
                                }
                            }
                        }
                        shortPairs.add(ref);
                    }
                }
            }
        }
        // The capacity floor of 16 keeps small inputs from resizing the map.
        int mapSize = MapCapacity.mapCapacity(CollectionSizes.collectionSizeOrDefault(shortPairs, 10));
        int mapCap = mapSize < 16 ? 16 : mapSize;
        LinkedHashMap byFrom = new LinkedHashMap(mapCap);
        int shortCount = shortPairs.size();
        int shortIdx = 0;
        while (shortIdx < shortCount) {
            Object entry = shortPairs.get(shortIdx);
            shortIdx++;
            Pair2 pair = (Pair2) entry;
            Segment from = (Segment) pair.first;
            Segment to = (Segment) pair.second;
            // A later pair with the same source id overwrites an earlier one, so the last match
            // wins.
            byFrom.put(from.sample.id, to);
        }
        ArrayList relinked = new ArrayList(CollectionSizes.collectionSizeOrDefault(tracks, 10));
        for (Segment seg : (ArrayList<Segment>) tracks) {
            Segment match = (Segment) byFrom.get(seg.sample.id);
            if (match != null) {
                Sample own = seg.sample;
                Sample other = match.sample;
                // The segment takes over the lane, width, height and profile of its match while
                // keeping its own id and bins.
                seg = Segment.copy(seg, Sample.copy(own, other.lane, 0.0F, null, 0, 0.0, 0, other.width, other.height, 0, 0, null, 0, 0, 0, 32574), match.profile, 4);
            }
            relinked.add(seg);
        }
        LinkedHashMap groups = new LinkedHashMap();
        int relinkedCount = relinked.size();
        int relinkedIdx = 0;
        while (relinkedIdx < relinkedCount) {
            Object entry = relinked.get(relinkedIdx);
            relinkedIdx++;
            Segment seg = (Segment) entry;
            Sample s;
            // Segments with the same lane, profile offset and width form one group; LinkedHashMap
            // keeps the groups in first-seen order.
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
        Iterable pairs2 = CollectionUtils.toIterable(tracks);
        ArrayList wide = new ArrayList();
        for (Object entry : pairs2) {
            Object copy;
            Object ref = copy = entry;
            Pair2 pair = (Pair2) copy;
            Segment from = (Segment) pair.first;
            Segment to = (Segment) pair.second;
            // The wide pass requires the target's bins to contain all source bins and allows twice
            // the short gap: a width of 100 gives 1 to 8.
            if (to.sample.bins.containsAll(from.sample.bins)) {
                long maxGap = width / 12;
                long gapLen = to.time - from.time;
                if (1L <= gapLen && gapLen <= maxGap) {
                    wide.add(ref);
                }
            }
        }
        int wideCap = MapCapacity.mapCapacity(CollectionSizes.collectionSizeOrDefault(wide, 10));
        int wideCapacity = wideCap < 16 ? 16 : wideCap;
        LinkedHashMap wideByFrom = new LinkedHashMap(wideCapacity);
        int wideSize = wide.size();
        int wideIdx = 0;
        while (wideIdx < wideSize) {
            Object entry = wide.get(wideIdx);
            wideIdx++;
            Pair2 pair = (Pair2) entry;
            Segment from = (Segment) pair.first;
            Segment to = (Segment) pair.second;
            wideByFrom.put(from.sample.id, to);
        }
        Iterable wideTargets = wideByFrom.values();
        // Ids that are already the target of some wide pair.
        HashSet seenIds = new HashSet();
        for (Segment seg : (Iterable<Segment>) wideTargets) {
            seenIds.add(seg.sample.id);
        }
        LinkedHashMap fallbackTo = new LinkedHashMap();
        for (List group : (Collection<List>) groups.values()) {
            Profile profile = ((Segment) CollectionUtils.first(group)).profile;
            // The tolerance is just above one half, so the values must fit almost exactly.
            Cluster cluster = fitCluster(profile, group, 0.500001);
            double scale = profile.scale;
            if (cluster == null) {
                ArrayList unmatched = new ArrayList();
                Iterator it = group.iterator();
                while (it.hasNext()) {
                    Object entry;
                    Object copy = entry = it.next();
                    Segment seg = (Segment) entry;
                    Segment match = (Segment) wideByFrom.get(seg.sample.id);
                    // A segment is held out only when it has a wide target, is not itself a
                    // target, and its target has no wide target of its own, which makes it the
                    // start of a one-step chain.
                    if (match != null && !seenIds.contains(seg.sample.id) && !wideByFrom.containsKey(match.sample.id)) {
                        unmatched.add(copy);
                    }
                }
                Iterable excludedIt = CollectionUtils.distinctItems(unmatched);
                if (!(excludedIt instanceof Collection)) {
                    excludedIt = CollectionUtils.toList(excludedIt);
                }
                Collection excluded = (Collection) excludedIt;
                if (excluded.isEmpty()) {
                    // The group is copied, so the original list is not reused.
                    group = CollectionUtils.toList(group);
                } else {
                    ArrayList kept = new ArrayList();
                    for (Object entry : group) {
                        if (!excluded.contains(entry)) {
                            kept.add(entry);
                        }
                    }
                    group = kept;
                }
                // A second fit on the remaining segments, with a tolerance that widens with width.
                cluster = fitClusterScaled(width, profile, group);
                int unmatchedCount = unmatched.size();
                int umIdx = 0;
                while (umIdx < unmatchedCount) {
                    Object entry = unmatched.get(umIdx);
                    umIdx++;
                    Segment seg = (Segment) entry;
                    // Records which sample each held-out segment should later inherit its fields
                    // from.
                    fallbackTo.put(seg.sample.id, ((Segment) MapLookup.getOrImplicit(seg.sample.id, wideByFrom)).sample.id);
                }
            }
            List unitGroups;
            if (cluster == null) {
                // Merge close segments with disjoint bins into runs and fit on the run heads
                ArrayList runs = new ArrayList();
                for (Segment seg : (List<Segment>) group) {
                    List run = (List) CollectionUtils.lastOrNull(runs);
                    attached: {
                        if (run != null) {
                            long time = seg.time;
                            Sample sample = seg.sample;
                            // A run is measured from its first segment, so a run spans at most
                            // width / 24 in time, not per step.
                            if (time - ((Segment) CollectionUtils.first(run)).time <= width / 24.0) {
                                double d = sample.position - ((Segment) CollectionUtils.first(run)).sample.position;
                                if (0.0 <= d && d <= 20.0) {
                                    if (!run.isEmpty()) {
                                        Iterator it = run.iterator();
                                        candidates: while (it.hasNext()) {
                                            List otherBins = ((Segment) it.next()).sample.bins;
                                            List bins = sample.bins;
                                            if (!(otherBins instanceof Collection) || !otherBins.isEmpty()) {
                                                Iterator it1 = otherBins.iterator();
                                                do {
                                                    if (!it1.hasNext()) {
                                                        // No common bin with this run member; check the next
                                                        // one.
                                                        continue candidates;
                                                    }
                                                } while (!bins.contains(((Number) it1.next()).intValue()));
                                                // A shared bin with any run member starts a new run.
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
                    runs.add(ListFactory.mutableListOf(new Segment[]{seg}));
                }
                ArrayList runHeads = new ArrayList(CollectionSizes.collectionSizeOrDefault(runs, 10));
                int runsSize = runs.size();
                int runHeadIdx = 0;
                while (runHeadIdx < runsSize) {
                    Object entry = runs.get(runHeadIdx);
                    runHeadIdx++;
                    runHeads.add((Segment) CollectionUtils.first((List) entry));
                }
                // Only the first segment of each run takes part in this fit.
                cluster = fitClusterScaled(width, profile, runHeads);
                unitGroups = new ArrayList();
                int runCount = runs.size();
                int runIdx = 0;
                while (runIdx < runCount) {
                    Object entry = runs.get(runIdx);
                    runIdx++;
                    List run = (List) entry;
                    ArrayList shifted = new ArrayList(CollectionSizes.collectionSizeOrDefault(run, 10));
                    Iterator it = run.iterator();
                    while (it.hasNext()) {
                        // Every run member gets the profile of its run head, so it is placed with
                        // the head's value.
                        shifted.add(Segment.copy((Segment) it.next(), null, ((Segment) CollectionUtils.first(run)).profile, 5));
                    }
                    ListAppender.appendAll(shifted, unitGroups);
                }
            } else {
                unitGroups = group;
            }
            ArrayList clusterSets;
            // A fitted cluster without a mode skips the multi-cluster attempt.
            if (cluster != null && cluster.mode == null) {
                clusterSets = null;
            } else {
                ArrayList valueList = new ArrayList(CollectionSizes.collectionSizeOrDefault(unitGroups, 10));
                Iterator it = unitGroups.iterator();
                while (it.hasNext()) {
                    valueList.add(Double.valueOf(((Segment) it.next()).profile.value));
                }
                // Distinct values only, so duplicates do not count twice toward cluster sizes.
                clusterSets = Clusterer.clusterValuesScaled(CollectionUtils.toList(CollectionUtils.distinct(valueList)), profile.scale, profile.count, 0.500001);
            }
            List chosen;
            sized: {
                if (clusterSets != null) {
                    if (cluster == null) {
                        chosen = clusterSets;
                        break sized;
                    }
                    Iterator it = clusterSets.iterator();
                    int total = 0;
                    while (it.hasNext()) {
                        total += ((Cluster) it.next()).size;
                    }
                    // The cluster list is chosen only when its total size is below the single
                    // cluster's size.
                    if (total < cluster.size) {
                        chosen = clusterSets;
                        break sized;
                    }
                }
                if (cluster != null) {
                    chosen = FragmentExtensions.singletonList(cluster);
                } else {
                    chosen = null;
                }
            }
            Cluster singleCluster;
            if (chosen == null) {
                ArrayList values = new ArrayList(CollectionSizes.collectionSizeOrDefault(group, 10));
                Iterator it = group.iterator();
                while (it.hasNext()) {
                    values.add(Double.valueOf(((Segment) it.next()).profile.value));
                }
                // A last attempt at zero tolerance with 8 as the final argument, where the earlier
                // fits pass 16.
                singleCluster = Clusterer.cluster(values, profile.scale, profile.count, 0.0, 8);
            } else {
                singleCluster = null;
            }
            List finalGroups;
            if (chosen != null) {
                finalGroups = FragmentExtensions.singletonList(new Pair2(unitGroups, chosen));
            } else if (singleCluster == null) {
                // Try splitting the group by each bin until both halves can be clustered
                ArrayList allSamples = new ArrayList();
                Iterator it = group.iterator();
                while (it.hasNext()) {
                    ListAppender.appendAll(((Segment) it.next()).sample.bins, allSamples);
                }
                Iterator it1 = CollectionUtils.toList(CollectionUtils.distinct(allSamples)).iterator();
                // Tries each distinct bin in turn and stops at the first one whose two halves both
                // cluster.
                do {
                    if (!it1.hasNext()) {
                        finalGroups = null;
                        break;
                    }
                    int bin = ((Number) it1.next()).intValue();
                    Iterable bools = ListFactory.listOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
                    ArrayList splits = new ArrayList(CollectionSizes.collectionSizeOrDefault(bools, 10));
                    for (Boolean flag : (Iterable<Boolean>) bools) {
                        boolean want = flag;
                        ArrayList splitGroup = new ArrayList();
                        for (Segment seg : (List<Segment>) group) {
                            Iterable bins = seg.sample.bins;
                            ArrayList matchingBins = new ArrayList();
                            for (Object entry : bins) {
                                Object copy;
                                Object ref = copy = entry;
                                // The flag selects the half: TRUE keeps only this bin and FALSE
                                // keeps every other bin.
                                if (((Number) copy).intValue() == bin == want) {
                                    matchingBins.add(ref);
                                }
                            }
                            Segment part;
                            // A segment with no bins on this side is left out of that half.
                            if (matchingBins.isEmpty()) {
                                part = null;
                            } else {
                                part = Segment.copy(seg, Sample.copy(seg.sample, 0, 0.0F, matchingBins, 0, 0.0, 0, 0, 0, 0, 0, null, 0, 0, 0, 32763), null, 6);
                            }
                            if (part != null) {
                                splitGroup.add(part);
                            }
                        }
                        splits.add(splitGroup);
                    }
                    ArrayList clusterPerSplit = new ArrayList(CollectionSizes.collectionSizeOrDefault(splits, 10));
                    int splitsSize = splits.size();
                    int splitIdx = 0;
                    while (splitIdx < splitsSize) {
                        Object entry = splits.get(splitIdx);
                        splitIdx++;
                        List split = (List) entry;
                        List result;
                        // A half with fewer than two segments cannot be clustered and rejects this
                        // bin.
                        if (split.size() < 2) {
                            result = null;
                        } else {
                            Cluster splitCluster = fitClusterScaled(width, profile, split);
                            if (splitCluster != null) {
                                result = FragmentExtensions.singletonList(splitCluster);
                            } else {
                                ArrayList vals = new ArrayList(CollectionSizes.collectionSizeOrDefault(split, 10));
                                Iterator it2 = split.iterator();
                                while (it2.hasNext()) {
                                    vals.add(Double.valueOf(((Segment) it2.next()).profile.value));
                                }
                                double scale1 = profile.scale;
                                int count = profile.count;
                                double d1 = width / 48.0;
                                // Tolerance is width / 48, with a floor just above one half.
                                result = Clusterer.clusterValuesScaled(vals, scale1, count, d1 < 0.500001 ? 0.500001 : d1);
                            }
                        }
                        clusterPerSplit.add(result);
                    }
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
                    // Pairs each half with its clusters, in order.
                    finalGroups = CollectionUtils.zipLists(splits, CollectionUtils.flatten(clusterPerSplit));
                } while (finalGroups == null);
                if (finalGroups == null) {
                    return null;
                }
            } else {
                List singles = FragmentExtensions.singletonList(singleCluster);
                finalGroups = FragmentExtensions.singletonList(new Pair2(group, singles));
            }
            Iterator groupIt2 = finalGroups.iterator();
            int groupIdx = 0;
            while (groupIt2.hasNext()) {
                Object entry = groupIt2.next();
                int nextIdx = groupIdx + 1;
                // Guards the index against int overflow.
                if (groupIdx < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                Pair2 pair = (Pair2) entry;
                Iterable segs = (List) pair.first;
                List fitted = (List) pair.second;
                LinkedHashMap binned = new LinkedHashMap();
                for (Object entry1 : segs) {
                    Object copy;
                    Object ref = copy = entry1;
                    double binValue = ((Segment) ref).profile.value;
                    // The cluster index comes from scaling the value: with 2 fitted clusters and
                    // scale 10, a value of 7 gives index 1. A value equal to scale gives an index
                    // past the end, so values are expected to stay below scale.
                    Integer binKey = (int) (fitted.size() * binValue / scale);
                    Object bucket = binned.get(binKey);
                    if (bucket == null) {
                        bucket = new ArrayList();
                        binned.put(binKey, bucket);
                    }
                    ((List) bucket).add(ref);
                }
                Map binnedCapped = new LinkedHashMap(MapCapacity.mapCapacity(binned.size()));
                for (Map.Entry binEntry : (Set<Map.Entry>) binned.entrySet()) {
                    Object key = binEntry.getKey();
                    int binIndex = ((Number) binEntry.getKey()).intValue();
                    Iterable members = (List) binEntry.getValue();
                    ArrayList positions = new ArrayList(CollectionSizes.collectionSizeOrDefault(members, 10));
                    for (Segment seg : (Iterable<Segment>) members) {
                        double segValue = seg.profile.value;
                        Cluster binCluster = (Cluster) fitted.get(binIndex);
                        binCluster.getClass();
                        int capacity = binCluster.capacity();
                        int step = binCluster.step;
                        // Each segment's rounded position inside its cluster, used to find the
                        // next occupied slot.
                        positions.add(Integer.valueOf(MathKt.roundToInt(capacity * segValue / scale - binCluster.size * step)));
                    }
                    binnedCapped.put(key, positions);
                }
                for (Segment seg : (Iterable<Segment>) segs) {
                    Profile segProfile = seg.profile;
                    Sample sample = seg.sample;
                    int sampleId = sample.id;
                    int binPos = (int) (segProfile.value * fitted.size() / scale);
                    Cluster cl = (Cluster) fitted.get(binPos);
                    double value = segProfile.value;
                    cl.getClass();
                    int bits = cl.bits;
                    Integer mode = cl.mode;
                    int clusterSize = cl.size;
                    // Must match the positions computed above so the comparison that follows is
                    // consistent.
                    int rounded = MathKt.roundToInt(value * cl.capacity() / scale - cl.step * clusterSize);
                    int sampleKind;
                    lookupKind: {
                        modeKind: {
                            if (mode != null) {
                                int modeVal = mode;
                                sampleKind = 3;
                                // Mode 3 maps to kind 3 and mode 6 to kind 5; any other mode falls
                                // through to the bit-width mapping.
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
                            // Bit widths 4, 8, 16 and 32 map to kinds 1, 2, 4 and 3; any other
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
                    float level = (cl.valueAt(rounded) + offset) / profile.total;
                    Iterable binPeers = (List) MapLookup.getOrImplicit(binPos, binnedCapped);
                    binPeers.getClass();
                    int subIndex;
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
                        Integer nearest = (Integer) CollectionUtils.firstOrNull(greater);
                        if (nearest != null) {
                            // The next occupied position in the bin replaces the cluster size as
                            // the upper end of the gap.
                            clusterSize = nearest;
                        }
                        int gapWidth = clusterSize - rounded;
                        int quarter = bits / 4;
                        if (quarter < 1) {
                            quarter = 1;
                        }
                        // The gap is clamped to between 1 and bits / 4, then rounded down to a
                        // power of two: a gap of 6 with 32 bits gives 4.
                        subIndex = Integer.highestOneBit(RangeUtils.clamp(gapWidth, 1, quarter));
                    }
                    Sample updated = Sample.copy(sample, 0, level, null, 0, 0.0, sampleKind, 0, 0, offset, rounded, cl, 0, groupIdx, subIndex, 18653);
                    // putIfAbsent keeps the first placement when a sample appears in more than one
                    // split.
                    samplesById.putIfAbsent(sampleId, updated);
                    // Only a split group records every part of the sample.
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
        Iterator reverseIt = new ReverseListView(tracks, (byte) 1).iterator();
        while (true) {
            ListIterator delegate = ((ReverseListIterator) reverseIt).delegate;
            if (!delegate.hasPrevious()) {
                ArrayList updatedSamples = new ArrayList(CollectionSizes.collectionSizeOrDefault(tracks, 10));
                for (Segment seg : (ArrayList<Segment>) tracks) {
                    // Each result keeps the bins of its own track while taking every other field
                    // from its resolved sample.
                    updatedSamples.add(Sample.copy((Sample) MapLookup.getOrImplicit(Integer.valueOf(seg.sample.id), samplesById), 0, 0.0F, seg.sample.bins, 0, 0.0, 0, 0, 0, 0, 0,
                            null, 0, 0, 0, 32763));
                }
                ArrayList result = new ArrayList(updatedSamples);
                if (!splitById.isEmpty()) {
                    ArrayList expanded = new ArrayList();
                    for (Sample s : (ArrayList<Sample>) result) {
                        List parts = (List) splitById.get(s.id);
                        if (parts == null) {
                            parts = FragmentExtensions.singletonList(s);
                        }
                        ListAppender.appendAll(parts, expanded);
                    }
                    linked.addAll(expanded);
                }
                return result;
            }
            Sample sample = ((Segment) delegate.previous()).sample;
            int sampleId = sample.id;
            Integer targetId = (Integer) fallbackTo.get(sampleId);
            if (targetId != null) {
                Iterable targets = (List) splitById.get(targetId);
                if (targets == null) {
                    Sample target = (Sample) samplesById.get(targetId);
                    if (target == null) {
                        // A missing target sample makes the whole call return null.
                        break;
                    }
                    targets = FragmentExtensions.singletonList(target);
                }
                ArrayList inherited = new ArrayList();
                for (Sample target : (Iterable<Sample>) targets) {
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
                    Sample derived;
                    if (shared.isEmpty()) {
                        derived = null;
                    } else {
                        // The derived sample keeps the target's fields but takes the source's id
                        // and position, one level deeper than the target.
                        derived = Sample.copy(target, 0, 0.0F, shared, sample.id, sample.position, 0, 0, 0, 0, 0, null, target.depth + 1, 0, 0, 30691);
                    }
                    if (derived != null) {
                        inherited.add(derived);
                    }
                }
                Integer sampleKey = sampleId;
                Sample first = (Sample) CollectionUtils.headOrNull(inherited);
                if (first == null) {
                    // With no bin in common with any target, the call returns null.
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

    public static final Cluster fitCluster(Profile profile, List segments, double tolerance) {
        ArrayList values = new ArrayList(CollectionSizes.collectionSizeOrDefault(segments, 10));
        Iterator it = segments.iterator();
        while (it.hasNext()) {
            values.add(Double.valueOf(((Segment) it.next()).profile.value));
        }
        return Clusterer.cluster(values, profile.scale, profile.count, tolerance, 16);
    }

    public static Cluster fitClusterScaled(int width, Profile profile, List segments) {
        double d = width / 48.0;
        return fitCluster(profile, segments, d < 0.500001 ? 0.500001 : d);
    }

    public static long minLength(int width, int rate, int divisor) {
        long p = MathKt.roundToLong(width * 4.0 * rate / divisor);
        if (p < 1L) {
            return 1L;
        }
        return p;
    }

    public final ek1 start;
    public final ek1 end;
    public final int gap;
    public final Set keys;
    public final Map index;
}
