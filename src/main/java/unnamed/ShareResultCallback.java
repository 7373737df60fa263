package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Ref;

/**
 * Result callbacks picked by kind. Kind 2: MultiTypeProvider.shareFile's "save as document"
 * request. The picked document gets a copy of the file; cancelling (a null Uri) saves nothing.
 * Either way the one-off launcher registered for this request is unregistered.
 */
public final class ShareResultCallback implements ActivityResultCallback<Uri> {
    public final Activity activity;
    public final Ref.ObjectRef launcherHolder;
    public final File file;
    public final byte kind;

    public ShareResultCallback(Activity activity, Ref.ObjectRef launcherHolder, File file, byte kind) {
        this.activity = activity;
        this.launcherHolder = launcherHolder;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        switch (this.kind) {
            case 2: {
                try {
                    if (uri != null) {
                        OutputStream output = this.activity.getContentResolver().openOutputStream(uri);
                        if (output != null) {
                            InputStream input = new FileInputStream(this.file);
                            try {
                                ByteStreamsKt.copyTo(input, output, 8192);
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(input, th);
                                CloseableKt.closeFinally(output, th);
                                throw th;
                            }
                            input.close();
                            output.close();
                        }
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                } finally {
                    ActivityResultLauncher launcher = (ActivityResultLauncher) this.launcherHolder.element;
                    if (launcher != null) {
                        launcher.unregister();
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("ShareResultCallback kind " + this.kind);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
