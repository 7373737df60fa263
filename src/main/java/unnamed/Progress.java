/*
 * Immutable snapshot of thirteen usage counters plus a set of directly unlocked ids, with
 * value-based equality. copy builds a changed instance from an existing one, using a bitmask to
 * pick each counter from either the source or an argument. equals, hashCode and toString all cover
 * every field, so two snapshots with equal counts and equal sets behave as the same key in
 * hash-based collections.
 */
package unnamed;

import java.util.Set;

public final class Progress {

    public final int lessonCount;
    public final int loopCount;
    public final int activeDayCount;
    public final int dailyLessonCount;
    public final int songCount;
    public final int recordCount;
    public final int sequencerCount;
    public final int kitDownloadCount;
    public final int kitChangeCount;
    public final int kitImportCount;
    public final int kitSaveCount;
    public final int kitCreateCount;
    public final int kitCreateCustomCount;
    /**
     * Raw Set with no element type checked here; equals and hashCode delegate to it, so it must
     * not be null.
     */
    public final Set directUnlockIds;

    /**
     * Stores the arguments as given; no counter is range-checked and the set is kept by reference.
     */
    public Progress(int lessonCount, int loopCount, int activeDayCount, int dailyLessonCount, int songCount, int recordCount, int sequencerCount, int kitDownloadCount, int kitChangeCount, int kitImportCount, int kitSaveCount, int kitCreateCount, int kitCreateCustomCount, Set directUnlockIds) {
        this.lessonCount = lessonCount;
        this.loopCount = loopCount;
        this.activeDayCount = activeDayCount;
        this.dailyLessonCount = dailyLessonCount;
        this.songCount = songCount;
        this.recordCount = recordCount;
        this.sequencerCount = sequencerCount;
        this.kitDownloadCount = kitDownloadCount;
        this.kitChangeCount = kitChangeCount;
        this.kitImportCount = kitImportCount;
        this.kitSaveCount = kitSaveCount;
        this.kitCreateCount = kitCreateCount;
        this.kitCreateCustomCount = kitCreateCustomCount;
        this.directUnlockIds = directUnlockIds;
    }

    // a set bit in the mask keeps the value from status instead of the argument
    public static Progress copy(Progress status, int configsVersion, int militaryTime, int copyright, int isFreeTrialHaha, int encodingError, int isReportLengthDangerous, int setting, int nineteenTrap, int longLogMessage, int attribs, int noSubsDueTPhone, int vapid, int screwItCheeker, int noAdsOrNotification) {
        // Bit i of the mask selects the i-th counter in field order, from 1 for lessonCount to
        // 4096 for kitCreateCustomCount. For example, a mask of 6 keeps loopCount and
        // activeDayCount from status and takes the other eleven counters from the arguments.
        int lessonCount = (noAdsOrNotification & 1) != 0 ? status.lessonCount : configsVersion;
        int loopCount = (noAdsOrNotification & 2) != 0 ? status.loopCount : militaryTime;
        int activeDayCount = (noAdsOrNotification & 4) != 0 ? status.activeDayCount : copyright;
        int dailyLessonCount = (noAdsOrNotification & 8) != 0 ? status.dailyLessonCount : isFreeTrialHaha;
        int songCount = (noAdsOrNotification & 16) != 0 ? status.songCount : encodingError;
        int recordCount = (noAdsOrNotification & 32) != 0 ? status.recordCount : isReportLengthDangerous;
        int sequencerCount = (noAdsOrNotification & 64) != 0 ? status.sequencerCount : setting;
        int kitDownloadCount = (noAdsOrNotification & 128) != 0 ? status.kitDownloadCount : nineteenTrap;

        // Bits above 4096 have no effect.
        int kitChangeCount = (noAdsOrNotification & 256) != 0 ? status.kitChangeCount : longLogMessage;

        int kitImportCount = (noAdsOrNotification & 512) != 0 ? status.kitImportCount : attribs;

        int kitSaveCount = (noAdsOrNotification & 1024) != 0 ? status.kitSaveCount : noSubsDueTPhone;

        int kitCreateCount = (noAdsOrNotification & 2048) != 0 ? status.kitCreateCount : vapid;

        int kitCreateCustomCount = (noAdsOrNotification & 4096) != 0 ? status.kitCreateCustomCount : screwItCheeker;

        // The unlock set is never replaced: the copy shares the same Set object as status.
        Set directUnlockIds = status.directUnlockIds;

        return new Progress(lessonCount, loopCount, activeDayCount, dailyLessonCount, songCount, recordCount, sequencerCount, kitDownloadCount, kitChangeCount, kitImportCount, kitSaveCount, kitCreateCount, kitCreateCustomCount, directUnlockIds);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits to true; otherwise the other object must be a Progress with
        // every counter equal and an equal unlock set.
        if (this != other) {
            if (other instanceof Progress) {
                Progress progress = (Progress) other;
                // The sets are compared with Set.equals, so element order does not matter.
                if (this.lessonCount == progress.lessonCount &&
                    this.loopCount == progress.loopCount &&
                    this.activeDayCount == progress.activeDayCount &&
                    this.dailyLessonCount == progress.dailyLessonCount &&
                    this.songCount == progress.songCount &&
                    this.recordCount == progress.recordCount &&
                    this.sequencerCount == progress.sequencerCount &&
                    this.kitDownloadCount == progress.kitDownloadCount &&
                    this.kitChangeCount == progress.kitChangeCount &&
                    this.kitImportCount == progress.kitImportCount &&
                    this.kitSaveCount == progress.kitSaveCount &&
                    this.kitCreateCount == progress.kitCreateCount &&
                    this.kitCreateCustomCount == progress.kitCreateCustomCount &&
                    this.directUnlockIds.equals(progress.directUnlockIds)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is seeded with lessonCount times 31. Each later counter is then folded in by
        // HashUtils2.mix in field order, and the set's hash is added last. Every field compared in
        // equals feeds the hash, which keeps the two consistent.
        int hashCode =
            Integer.hashCode(this.lessonCount) * 31;

        hashCode = HashUtils2.mix(this.loopCount, hashCode);
        hashCode = HashUtils2.mix(this.activeDayCount, hashCode);
        hashCode = HashUtils2.mix(this.dailyLessonCount, hashCode);
        hashCode = HashUtils2.mix(this.songCount, hashCode);
        hashCode = HashUtils2.mix(this.recordCount, hashCode);
        hashCode = HashUtils2.mix(this.sequencerCount, hashCode);
        hashCode = HashUtils2.mix(this.kitDownloadCount, hashCode);
        hashCode = HashUtils2.mix(this.kitChangeCount, hashCode);
        hashCode = HashUtils2.mix(this.kitImportCount, hashCode);
        hashCode = HashUtils2.mix(this.kitSaveCount, hashCode);
        hashCode = HashUtils2.mix(this.kitCreateCount, hashCode);
        hashCode = HashUtils2.mix(this.kitCreateCustomCount, hashCode);
        return this.directUnlockIds.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        // Each helper call passes a value, the next label, a value and a trailing label, so the
        // chain prints every field in declaration order and ends with the set's own toString.
        StringBuilder sb = StringFormatHelper.newBuilder("Progress(lessonCount=", this.lessonCount, ", loopCount=", this.loopCount, ", activeDayCount=");
        StringFormatHelper.appendFields(sb, this.activeDayCount, ", dailyLessonCount=", this.dailyLessonCount, ", songCount=");
        StringFormatHelper.appendFields(sb, this.songCount, ", recordCount=", this.recordCount, ", sequencerCount=");
        StringFormatHelper.appendFields(sb, this.sequencerCount, ", kitDownloadCount=", this.kitDownloadCount, ", kitChangeCount=");
        StringFormatHelper.appendFields(sb, this.kitChangeCount, ", kitImportCount=", this.kitImportCount, ", kitSaveCount=");
        StringFormatHelper.appendFields(sb, this.kitSaveCount, ", kitCreateCount=", this.kitCreateCount, ", kitCreateCustomCount=");
        sb.append(this.kitCreateCustomCount);
        sb.append(", directUnlockIds=");
        sb.append(this.directUnlockIds);
        sb.append(")");
        return sb.toString();
    }
}
