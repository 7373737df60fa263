// Stand-in for an unidentified outside library's shared instance, held in DrumPackUtils'
// sharedInstance slot (BarcodeWriterBase has the same slot). Nothing in the app builds one.
package unnamed;

public final class SharedHolder {
}
