/*
 * Immutable value holding a session id, a timestamp and a map of extra custom keys, with equality,
 * hashing and a string form over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class EventMetadata {
   public final Map additionalCustomKeys;
   public final String sessionId;
   public final long timestamp;

   public EventMetadata(String sessionId, Map additionalCustomKeys, long timestamp) {
      // Null check: a null map throws NullPointerException here.
      additionalCustomKeys.getClass();
      this.sessionId = sessionId;
      this.timestamp = timestamp;
      this.additionalCustomKeys = additionalCustomKeys;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(other instanceof EventMetadata) {
            EventMetadata metadata = (EventMetadata)other;
            // sessionId is dereferenced directly, so equals and hashCode throw if it is null.
            if(this.sessionId.equals(metadata.sessionId) && this.timestamp == metadata.timestamp && Intrinsics.areEqual(this.additionalCustomKeys, metadata.additionalCustomKeys)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int sessionHash = this.sessionId.hashCode();
      // Standard 31-multiplier combination, hash = (sessionHash*31 + timestampHash)*31 + keysHash.
      // For example, hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
      int combined = (sessionHash * 31 + Long.hashCode(this.timestamp)) * 31;
      int keysHash = this.additionalCustomKeys.hashCode();
      return keysHash + combined;
   }

   @Override
   public final String toString() {
      return "EventMetadata(sessionId=" + this.sessionId + ", timestamp=" + this.timestamp + ", additionalCustomKeys=" + this.additionalCustomKeys + ")";
   }
}
