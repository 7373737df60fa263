// Stand-in for the media3 subtitle code that takes the cues a subtitle parser hands back (a
// CuesWithTiming consumer's owner, internal to a media3 build not served here). Nothing in the app
// builds one.
package unnamed;

import androidx.media3.extractor.text.CuesWithTiming;

public interface CueSink {
    void handle(CuesWithTiming cues);
}
