/*
 * One class implements many callback interfaces, and each instance pairs a target with a tag.
 * Every method casts target to the type its call needs and forwards to it. So an instance works
 * only through the methods that match the target it was built with, and any other method throws
 * ClassCastException. The calls include a database query that reschedules stored transport
 * contexts, a factory for SQLite helpers, and main-thread delivery of load results.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.applovin.mediation.adapter.MaxAdapter;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.mbridge.msdk.config.component.vc.VCCpt;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

// Shared callback; the tag selects which target call a multi-use method makes.
public final class TaggedCallback implements com.mbridge.msdk.config.activity.backdispatcher.b, OnCompleteListener, SupportSQLiteOpenHelper.Factory, SynchronizationGuard.CriticalSection, com.mbridge.msdk.config.component.base.sub.c, al1, OnSuccessListener, OnApplyWindowInsetsListener, com.applovin.impl.sdk.d.b, MaxAdapter.OnCompletionListener, com.applovin.impl.x4.b, v13, com.vungle.ads.internal.ui.view.b, com.applovin.impl.c4.a, com.applovin.impl.v0.c, com.applovin.impl.w3.b {

    /**
     * Only a(boolean, Object, Object), apply, dispatchOnMainThread, onComplete and onSuccess read
     * the tag. In each of them, any value without its own case takes the default branch.
     */
    public final byte tag;
    /**
     * Cast anew in every method, e.g. to Context in create and to StorageCoordinator in execute.
     */
    public final Object target;

    public TaggedCallback(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void a(boolean z, Object obj, Object obj2) {
        // Tags 17 and 25 pick their own targets. Every other tag falls to the default, which casts
        // target to y1 and both objects to Void.
        switch (tag) {
            case 17: 
                com.applovin.impl.i6.r((com.applovin.impl.i6) target, z, (com.applovin.impl.t2) obj, (Exception) obj2);
                break;
            case 25: 
                com.applovin.impl.x4.f((com.applovin.impl.x4.a) target, z, obj, obj2);
                break;
            default: 
                com.applovin.impl.y1.g0((com.applovin.impl.y1) target, z, (Void) obj, (Void) obj2);
                break;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Tags 9 and 11 select their targets, and every other tag goes to w7.S1. Each branch casts
        // obj to n5.
        switch (tag) {
            case 9: 
                return com.applovin.impl.sdk.ad.b.J1((k55) target, (com.applovin.impl.n5) obj);
            case 11: 
                return com.applovin.impl.c3.N0((com.applovin.impl.c3) target, (com.applovin.impl.n5) obj);
            default: 
                return com.applovin.impl.w7.S1((com.applovin.impl.w7) target, (com.applovin.impl.n5) obj);
        }
    }

    /**
     * Tag 2 posts a TaskRunnable2 with tag 25 that wraps an sa source. Any other tag treats target
     * as a TaggedCallback and posts one with tag 26. In both cases the result is handled later on
     * the main looper, not on the calling thread.
     */
    public final void dispatchOnMainThread(LoadResult result) {
        switch (tag) {
            case 2: 
                dramerex.sa source = (dramerex.sa) target;
                new Handler(Looper.getMainLooper()).post(new TaskRunnable2(source, result, (byte) 25));
                break;
            default: 
                TaggedCallback taggedCallback = (TaggedCallback) target;
                new Handler(Looper.getMainLooper()).post(new TaskRunnable2(taggedCallback, result, (byte) 26));
                break;
        }
    }

    @Override
    public final Object execute() {
        StorageCoordinator owner = (StorageCoordinator) target;
        SQLiteDatabase db = ((LogStorageHolder) owner.storage).h();
        // Rows are read inside a transaction. Scheduling happens only after endTransaction, so it
        // runs outside the transaction.
        db.beginTransaction();
        ArrayList arrayList;
        try {
            // Every transport context that still has stored events
            Cursor rawQuery = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
            try {
                Cursor cursor = (Cursor) rawQuery;
                arrayList = new ArrayList();
                // The join gives one row per event, and DISTINCT collapses them, so each context
                // is built once however many events it has.
                while (cursor.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    // Column 2 holds the priority as an int. PriorityMapping.valueOf maps it back
                    // to the builder's priority value.
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // Extras are stored as Base64 text and decoded with flag 0 (DEFAULT). A null
                    // column leaves the extras null.
                    builder.setExtras(string == null ? null : Base64.decode(string, 0));
                    arrayList.add(builder.build());
                }
            } finally {
                rawQuery.close();
            }
            // This is reached only when every row was read. If anything above throws,
            // endTransaction rolls back, the exception propagates, and nothing is scheduled.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        for (TransportContext context : (ArrayList<TransportContext>) arrayList) {
            ((PedalStore) owner.scheduler).schedule(context, 1, false);
        }
        return null;
    }

    @Override
    public final void f(Object obj) {
        ((xv0) target).invoke((c7) obj);
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // Returns a framework helper with true for both useNoBackupDirectory and
        // allowDataLossOnRecovery, so a name is required.
        Context context = (Context) target;
        String name = configuration.name;
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        // A null callback throws NullPointerException here, before the name is checked.
        callback.getClass();
        if (name != null && name.length() != 0) {
            return new FrameworkSQLiteOpenHelper(context, name, callback, true, true);
        }
        ErrorHelper.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
        // Reached only if ErrorHelper.fail returns rather than throws.
        return null;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return com.vungle.ads.internal.ui.l.a((com.vungle.ads.internal.ui.l) target, view, insets);
    }

    @Override
    public final void onComplete(Task task) {
        // The task's outcome is ignored. Tag 1 passes the target Intent to cp2.e, and tag 4
        // completes the holder's task source with null. Any other tag cancels the target
        // ScheduledFuture without interrupting it if it is already running.
        switch (tag) {
            case 1: 
                cp2.e((Intent) target);
                break;
            case 4: 
                ((IntentTaskHolder) target).taskSource.trySetResult(null);
                break;
            default: 
                ((ScheduledFuture) target).cancel(false);
                break;
        }
    }

    @Override
    public final void onCompletion(MaxAdapter.InitializationStatus initializationStatus, String str) {
        com.applovin.impl.mediation.f.d((com.applovin.impl.x4) target, initializationStatus, str);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Tag 10 passes the AppSetIdInfo to its target's c.a. Every other tag hands the raw object
        // to r5.a.
        switch (tag) {
            case 10: 
                com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) target, (AppSetIdInfo) obj);
                break;
            default: 
                com.inmobi.media.r5.a((w75) target, obj);
                break;
        }
    }

    @Override
    public final void a() {
        VCCpt.t((VCCpt) target);
    }

    @Override
    public final void a(float f, float f2) {
        com.vungle.ads.internal.ui.view.m.a((com.vungle.ads.internal.ui.view.m) target, f, f2);
    }

    @Override
    public final void a(int i) {
        ((com.applovin.impl.s5) target).a(i);
    }

    @Override
    public final void a(com.applovin.impl.sdk.d.a update) {
        com.applovin.impl.sdk.e.l((com.applovin.impl.sdk.e) target, update);
    }

    @Override
    public final void a(com.applovin.impl.v0.b item) {
        com.applovin.impl.v0.n((com.applovin.impl.v0) target, item);
    }

    @Override
    public final void a(com.mbridge.msdk.config.component.base.d component, boolean z) {
        com.mbridge.msdk.config.component.base.a.s((com.mbridge.msdk.config.component.base.e) target, component, z);
    }

    @Override
    public final Object a(Object obj) {
        return com.applovin.impl.y3.e((Long) target, (Long) obj);
    }
}
