// Stand-in for appcompat's AlertController button state (its button views, their click messages,
// the dialog handler and the dialog), which DispatchingClickListener's dialog-button case reads;
// appcompat keeps those fields private and nothing in the app builds this kind.
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public class DialogController {
    public Button positiveButton;
    public Message positiveMessage;
    public Button negativeButton;
    public Message negativeMessage;
    public Button neutralButton;
    public Message neutralMessage;
    public Handler handler;
    public DialogInterface dialog;
}
