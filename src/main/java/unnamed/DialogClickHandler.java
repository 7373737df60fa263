/*
 * A DialogInterface click listener that picks its action by kind and casts its target and argument
 * to that action's types. Kinds 0 to 2 act on app classes, kind 3 forwards to
 * com.applovin.impl.v0.o, and kind 4 and the default pass cancel or denial messages to dramerex
 * handlers.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import kotlin.text.Regex;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Object target;
    public final Object argument;

    public DialogClickHandler(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                MessageBanner listener = (MessageBanner) target;
                LambdaAdapter Function1Adapter = (LambdaAdapter) argument;
                dialogInterface.getClass();
                // The banner is dismissed and Canceled reported only while listener.showing is
                // true; otherwise the click does nothing.
                if (listener.showing) {
                    listener.dismiss();
                    Function1Adapter.invoke(DismissReason.Canceled);
                }
                break;
            case 1:
                LessonAdapter adapter = (LessonAdapter) target;
                KitInfo kit = (KitInfo) argument;
                // The dialog closes first, then the AsyncActionJob for this kit is launched in the
                // adapter's scope on the IO dispatcher.
                dialogInterface.dismiss();
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                AppUtils.launchWithDefaults(adapter.scope, Dispatchers.getIO(), null, new AsyncActionJob(adapter, kit, null, (byte) 5), 2);
                break;
            case 2:
                RecordingTask task = (RecordingTask) target;
                MainActivity mainActivity = (MainActivity) argument;
                task.session.open(mainActivity);
                break;
            case 3:
                com.applovin.impl.v0.o((com.applovin.impl.v0) target, (Uri) argument, dialogInterface, i);
                break;
            case 4:
                dramerex.z22 downloadHandler = (dramerex.z22) target;
                dramerex.d61 downloadRequest = (dramerex.d61) argument;
                Regex stringSplitter = dramerex.z22.i;
                downloadHandler.a("User canceled the download.", downloadRequest, false);
                break;
            default:
                dramerex.z02 operationHandler = (dramerex.z02) target;
                dramerex.d61 operationRequest = (dramerex.d61) argument;
                // The denial message travels in a new x02 job launched through
                // AppUtils.launchWithDefaults with operationHandler.d.
                AppUtils.launchWithDefaults(operationHandler.d, null, null, new dramerex.x02(operationHandler, operationRequest, "Operation denied by user.", null, (byte) 0), 3);
                break;
        }
    }
}
