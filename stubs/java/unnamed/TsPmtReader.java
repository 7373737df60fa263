// Stand-in for media3's TsExtractor.PmtReader (the program map table reader a TsExtractor builds
// for itself; private in the served media3 1.5.1, whose TsExtractor also keeps the reader table,
// PCR pid and track state it fills private). PmtSectionReader's (TsExtractor, pid) form calls it;
// nothing in the app builds that form, so no program map is read here.
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ts.TsExtractor;

public final class TsPmtReader {
    private TsPmtReader() {
    }

    /** Reads one program map section of pid for extractor: nothing is read. */
    public static void consume(TsExtractor extractor, int pid, ParsableByteArray data) {
    }
}
