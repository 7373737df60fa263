/*
 * Warning logger for the "PlayCore" tag that prefixes each message with this process's UID and PID
 * and "PhoneskyVerificationUtils".
 */
package com.google.android.gms.internal.playcore_hsdp;

import android.util.Log;

import unnamed.MessageFormatter;

public final class zzd {
   public final String a;

   public zzd() {
      // The prefix is computed once per instance and reused for every message.
      this.a = MessageFormatter.concatInts("UID: [", android.os.Process.myUid(), "]  PID: [", android.os.Process.myPid(), "] ").concat("PhoneskyVerificationUtils");
   }

   public final void a(String message) {
      // Level 5 is Log.WARN; no string is built when that level is disabled for the tag.
      if(Log.isLoggable("PlayCore", 5)) {
         StringBuilder sb = new StringBuilder(this.a);
         sb.append(" : ");
         sb.append(message);
         Log.w("PlayCore", sb.toString());
      }
   }
}
