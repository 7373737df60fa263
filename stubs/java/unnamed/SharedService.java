// Stand-in: the shared service object of renamed, unidentified outside library code. The dump
// merged that library's singleton slot (sharedInstance, with its LOCK) into BarcodeWriterBase's
// companion; nothing in the app builds one or reads the slot.
package unnamed;

public final class SharedService {
    private SharedService() {
    }
}
