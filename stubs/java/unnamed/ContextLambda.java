// Stand-in for Firebase sessions' data store file lambda (firebase-sessions is not served): kind 2
// gives the sessions data file in the context's DataStore folder. The app never starts Firebase
// sessions, so nothing reads or writes it.
package unnamed;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class ContextLambda implements Function0<File> {
    public final Context context;
    public final byte kind;

    public ContextLambda(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public File invoke() {
        return DataStoreFile.dataStoreFile(this.context, "firebase_session_data");
    }
}
