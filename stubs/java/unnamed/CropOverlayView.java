// Stand-in for the crop overlay view of an unidentified image-cropping library (not served here;
// nothing in the app shows it): its layout state is computed and applied again when focus changes.
// Only the members unnamed.FocusDispatcher calls.
package unnamed;

public class CropOverlayView {
    public Object computeState() {
        return null;
    }

    public void applyState(Object state) {
    }
}
