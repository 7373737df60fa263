// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served; the app never starts
// it), under the renamed name the tree uses: the report queue and the transport it sends through.
package unnamed;

import com.google.android.datatransport.Transport;

public class UploadTask {
    public Transport transport;
}
