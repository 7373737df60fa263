/*
 * Runnable whose behaviour is chosen by the mode byte, always acting on a shared CacheHolder. Mode
 * 0 records a pending report entry for each overlay key in the hsdp_report_cache preferences. Mode
 * 1 reads those entries back, parses them into binding failures and posts one batch report to the
 * holder's handler. Any other mode stops and removes every overlay. Preference reads and writes
 * lock the JsonParser class, so each read-modify-write of the set is serialized with other code
 * holding that lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class HsdpReportTask
implements Runnable {
    public final byte mode;
    public final CacheHolder owner;

    public HsdpReportTask(CacheHolder cacheHolder, byte mode) {
        this.mode = mode;
        this.owner = cacheHolder;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        CacheHolder cacheHolder = this.owner;
        // 0 caches a pending report per key, 1 reports the cached binding failures, anything else stops all overlays.
        switch (mode) {
            case 0: {
                Iterator iterator = ((AbstractMap)cacheHolder.overlays).keySet().iterator();
                while (iterator.hasNext()) {
                    String string = (String)iterator.next();
                    Context context = cacheHolder.context;
                    // The lock is taken once per key, so each entry is added in its own
                    // read-modify-write.
                    synchronized (JsonParser.class) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("hsdp_report_cache", 0);
                        Set set = sharedPreferences.getStringSet("pending_reports", (Set)new HashSet());
                        // The set returned by getStringSet must not be modified, so a copy is
                        // edited and written back.
                        HashSet hashSet = new HashSet(set);
                        // Entries have the form key:first:second, here with the fixed numbers 4
                        // and 5; for key abc the entry is abc:4:5, which mode 1 parses back into a
                        // binding failure.
                        hashSet.add(string + ":4:5");
                        // apply commits the edit in memory at once and writes it to disk
                        // asynchronously.
                        sharedPreferences.edit().putStringSet("pending_reports", (Set)hashSet).apply();
                    }
                }
                return;
            }
            case 1: {
                Context context = cacheHolder.context;
                List list;
                synchronized (JsonParser.class) {
                    Set<String> entries = context.getSharedPreferences("hsdp_report_cache", 0).getStringSet("pending_reports", new HashSet<>());
                    list = new ArrayList();
                    for (String entry : entries) {
                        // With limit -1, trailing empty fields stay. For example, abc:4: yields
                        // three parts whose empty last part fails parsing, and a key containing a
                        // colon yields more than three parts and is dropped.
                        String[] parts = entry.split(":", -1);
                        int count = parts.length;
                        BindingFailure bindingFailure = null;
                        if (count == 3) {
                            try {
                                String name = parts[0];
                                int first = Integer.parseInt(parts[1]);
                                int second = Integer.parseInt(parts[2]);
                                bindingFailure = new BindingFailure(name, first, second);
                            }
                            catch (NumberFormatException numberFormatException) {
                                // malformed entries are skipped
                            }
                        }
                        if (bindingFailure == null) continue;
                        list.add(bindingFailure);
                    }
                }
                // Nothing is posted when no entry parsed, and the entries are left in preferences
                // here.
                if (!list.isEmpty()) {
                    Log.i("HsdpClientImpl", "Reporting " + list.size() + " cached binding failures.");
                    // The batch report runs later on the holder's handler rather than inside this
                    // task.
                    cacheHolder.handler.post(new ReportBatchTask(cacheHolder, list, (byte)7));
                }
                return;
            }
        }
        // This path serves every mode other than 0 and 1. Removing through the iterator lets the
        // map be emptied while it is being walked.
        Iterator iterator = cacheHolder.overlays.values().iterator();
        while (iterator.hasNext()) {
            Overlay overlay = (Overlay)iterator.next();
            overlay.stop(4);
            iterator.remove();
        }
        Log.d("HsdpClientImpl", "HSDP overlays: empty");
    }
}
