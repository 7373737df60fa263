package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

/**
 * Coroutine blocks of the lesson download. Kind 0 (launched by TaskRunnable kind 9 on the IO
 * scope it stores on the request) writes the downloaded body into the temp folder under the given
 * name and hands the file to the request's listener; any failure is logged and shuts the request
 * down (dialog dismissed, scope cancelled).
 */
public final class DownloadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResponseBody body;
    public final File directory;
    public final String name;
    public final PmtSectionReader request;
    public final byte kind;
    public int label;

    public DownloadJob(ResponseBody body, File directory, String name, PmtSectionReader request, Continuation completion, byte kind) {
        super(2, completion);
        this.body = body;
        this.directory = directory;
        this.name = name;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DownloadJob(this.body, this.directory, this.name, this.request, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DownloadJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                switch (this.label) {
                    case 0: {
                        ResultKt.throwOnFailure(result);
                        try {
                            File file = new File(this.directory, this.name);
                            // The body is streamed (the download API does not buffer it) and
                            // closed once written.
                            InputStream input = this.body.byteStream();
                            try {
                                OutputStream output = new FileOutputStream(file);
                                try {
                                    byte[] buffer = new byte[8192];
                                    int read;
                                    while ((read = input.read(buffer)) != -1) {
                                        output.write(buffer, 0, read);
                                    }
                                    output.flush();
                                } finally {
                                    output.close();
                                }
                            } finally {
                                input.close();
                            }
                            ((ListenerHost) this.request.payloadReaders).downloadDone(file);
                            return Unit.INSTANCE;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("server_error", e.toString());
                            this.label = 1;
                            Object shutdown = this.request.shutdown(this);
                            if (shutdown == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                                return shutdown;
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    case 1:
                        ResultKt.throwOnFailure(result);
                        return Unit.INSTANCE;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
            default:
                throw new IllegalStateException("DownloadJob kind " + this.kind);
        }
    }
}
