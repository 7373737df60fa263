/*
 * Static helpers with no shared flow between them: coroutine context switching and launch
 * wrappers, a JSON encoding of a request, moving WorkManager's database to the no-backup
 * directory, Tink keyset parsing, number and byte conversions, and Material shape and elevation
 * helpers. The volatile instance fields, LOCK, EASING_NAMES and DEFAULT_ACTION are not used by any
 * method here. getValue and setValue are instance methods that read and write a MaterialButton's
 * width increase.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewParent;

import androidx.work.Logger;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.common.base.Preconditions;
import com.google.common.primitives.Ints;
import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.JsonKeysetReader;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CopyableThreadContextElement;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public abstract class AppUtils {
   /**
    * Volatile, so a write on one thread is seen by readers on other threads.
    */
   public static volatile SharedInstance primaryInstance;
   public static volatile SharedInstance secondaryInstance;
   public static final String[] EASING_NAMES = {"standard", "accelerate", "decelerate", "linear"};
   public static final IndexedAction DEFAULT_ACTION = new IndexedAction((byte) 5);
   public static final Object LOCK = new Object();

   /** WorkManager's log tag of the database migration, and the database's side files. */
   public static final String MIGRATION_TAG = Logger.tagWithPrefix("WrkDbPathHelper");
   /**
    * SQLite's rollback-journal and WAL side files, which are moved together with the database
    * file.
    */
   public static final String[] DATABASE_EXTRA_FILES = {"-journal", "-shm", "-wal"};

   /**
    * Ignores both arguments; the instance keeps no state from them.
    */
   public AppUtils(Bundle bundle, String key) {
   }

   /**
    * Runs block under the caller's context merged with context. It returns block's result, or
    * COROUTINE_SUSPENDED when the result arrives later. There are three paths: an unchanged
    * context runs block in place; the same dispatcher runs it undispatched with the new
    * thread-context elements installed; and a different dispatcher resumes it through that
    * dispatcher.
    */
   public static final Object runWithContext(CoroutineContext context, Function2 block, Continuation continuation) {
      Object result;
      try {
         CoroutineContext oldContext = continuation.getContext();
         // The fold ORs over context's elements, starting from false. If any element is a
         // CopyableThreadContextElement, newCoroutineContext merges so those elements are copied
         // for the child. Otherwise plain plus is used, and context's entries replace the caller's
         // entries of the same key.
         CoroutineContext newContext =
            (Boolean)context.fold(Boolean.FALSE, (Function2) (acc, element) -> (Boolean) acc || element instanceof CopyableThreadContextElement) ? CoroutineContextKt.newCoroutineContext(oldContext, context) : oldContext.plus(context);
         // Throws at once if the merged context's job is already cancelled, before block runs.
         JobKt.ensureActive(newContext);
         // This is a reference check: plus returns the caller's context object itself when context
         // is EmptyCoroutineContext.
         if (newContext == oldContext) {
            // ScopeCoroutine resumes the caller's continuation directly with block's result.
            ScopeCoroutine coroutine = new ScopeCoroutine(newContext, continuation);
            result = UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
         } else if (Intrinsics.areEqual(
               newContext.get(ContinuationInterceptor.Key), oldContext.get(ContinuationInterceptor.Key))) {
            UndispatchedCoroutine coroutine = new UndispatchedCoroutine(newContext, continuation);
            CoroutineContext ctx = coroutine.getContext();
            // Installs the new context's thread-context elements on this thread for the run. The
            // finally block puts the old ones back even if block throws.
            Object oldValue = ThreadContextKt.updateThreadContext(ctx, null);

            try {
               result = UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
            } finally {
               ThreadContextKt.restoreThreadContext(ctx, oldValue);
            }
         } else {
            // Different dispatcher: block becomes a new coroutine that is handed to that
            // dispatcher to run.
            DispatchedCoroutine coroutine = new DispatchedCoroutine(newContext, continuation);

            try {
               // intercepted wraps the coroutine in newContext's dispatcher, and resuming it with
               // Unit starts block there.
               DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, coroutine, coroutine)), Unit.INSTANCE, null);
            } catch (Throwable dispatchError) {
               // The served kotlinx-coroutines (1.8) throws a failed dispatch's own cause, with no
               // wrapper to unwrap, so the coroutine and the caller see the original cause.
               Throwable e = dispatchError;

               coroutine.resumeWith(ResultKt.createFailure(e));
               throw e;
            }

            // Races with the coroutine's resume on its decision (kept private by kotlinx, which
            // decides here): undecided becomes suspended, so the caller suspends and the result
            // arrives later; if block already finished, its result is returned, and a held
            // throwable is rethrown rather than returned. A second suspension is an error.
            return coroutine.getResult$kotlinx_coroutines_core();
         }

         return result;
      } catch (Throwable thrown) {
         // Rethrows checked and unchecked throwables unchanged, though the method declares none.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Encodes a request as JSON. firstline holds uri (field a as text) and verb (field b). headers
    * appears only when map c is non-empty, as name/value objects in the map's iteration order.
    * body appears only when d is non-null, as Base64. Example: empty c and null d give an object
    * with firstline alone.
    */
   public static final JsonObject buildRequestJson(dramerex.ua1 request) {
      JsonObject jsonObject = new JsonObject();
      JsonObject firstLine = new JsonObject();
      firstLine.addProperty("uri", request.a.toString());
      firstLine.addProperty("verb", request.b);
      jsonObject.add("firstline", firstLine);
      Map headers = request.c;
      if (!headers.isEmpty()) {
         JsonArray headerArray = new JsonArray();

         for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            // Entries must map String to String; any other type throws ClassCastException here.
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            JsonObject header = new JsonObject();
            header.addProperty("name", key);
            header.addProperty("value", value);
            headerArray.add(header);
         }

         jsonObject.add("headers", headerArray);
      }

      byte[] body = request.d;
      if (body != null) {
         // Flag 0 is Base64.DEFAULT, which breaks long output into lines and ends it with a
         // newline.
         jsonObject.addProperty("body", Base64.encodeToString(body, 0));
      }

      return jsonObject;
   }

   /**
    * Wraps source and block in a g13 and launches it undispatched. It runs on the calling thread
    * until its first suspension, in scope's context with nothing added.
    */
   public static final void launchUndispatched(CoroutineScope scope, dramerex.wo source, Function2 block) {
      dramerex.g13 task = new dramerex.g13(source, block, null, (byte) 6);
      launchIn(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, task);
   }

   /**
    * Empty input gives the shared immutable empty list. Otherwise it gives Guava's fixed-size view
    * backed by values, so later writes to the array show through the list.
    */
   public static List intListOf(int... values) {
      if (values.length == 0) {
         return Collections.EMPTY_LIST;
      }
      return Ints.asList(values);
   }

   /**
    * Bit 1 of defaults replaces context with EmptyCoroutineContext and bit 2 replaces start with
    * DEFAULT, whatever was passed. For example, defaults 3 resets both and defaults 0 keeps both.
    */
   public static Deferred launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
      CoroutineContext effectiveContext = context;
      if ((defaults & 1) != 0) {
         effectiveContext = EmptyCoroutineContext.INSTANCE;
      }

      if ((defaults & 2) != 0) {
         start = CoroutineStart.DEFAULT;
      }

      // kotlinx's async: the scope's context merged with effectiveContext; a lazy coroutine keeps
      // block so it can start later, other modes start it right away (its coroutine classes are
      // private to kotlinx).
      return BuildersKt.async(scope, effectiveContext, start, block);
   }

   /**
    * Example: 2147483648L casts to -2147483648. The round trip no longer matches, so checkArgument
    * throws IllegalArgumentException naming the value.
    */
   public static int toIntExact(long value) {
      int intValue = (int)value;
      Preconditions.checkArgument((long)intValue == value, "Out of range: %s", value);
      return intValue;
   }

   /**
    * 1 gives cut corners; 0 and every other value give rounded corners.
    */
   public static CornerTreatment createStrategy(int cornerFamily) {
      switch (cornerFamily) {
         case 0:
         default:
            return new RoundedCornerTreatment();
         case 1:
            return new CutCornerTreatment();
      }
   }

   /**
    * Reads the first four bytes big-endian and ignores any further bytes. Only bytes[0] is left
    * unmasked, so the sign comes from it: {0x80, 0, 0, 1} gives -2147483647. Arrays shorter than
    * four go to Checks2.illegalArgument.
    */
   public static int bytesToInt(byte[] bytes) {
      byte bigEnough;
      if (bytes.length >= 4) {
         bigEnough = 1;
      } else {
         bigEnough = 0;
      }

      if (bigEnough != 0) {
         return bytes[0] << 24 | (bytes[1] & 255) << 16 | (bytes[2] & 255) << 8 | bytes[3] & 255;
      } else {
         Checks2.illegalArgument(String.format("array too small: %s < %s", bytes.length, 4));
         return 0;
      }
   }

   /**
    * Returns the ScoreDatabase that DatabaseProvider supplies for this context.
    */
   public static ScoreDatabase getConfig(Context context) {
      return (ScoreDatabase)DatabaseProvider.INSTANCE.getDatabase(context, ScoreDatabase.class);
   }

   public static final Job launchIn(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
      // kotlinx's launch: a lazy coroutine keeps block so it can start later, other modes start
      // it right away (its coroutine classes are private to kotlinx).
      return BuildersKt.launch(scope, context, start, block);
   }

   /**
    * Applies the same defaults bits as launchCoroutine, then hands off to launchIn and returns its
    * Job.
    */
   public static Job launchWithDefaults(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
      if ((defaults & 1) != 0) {
         context = EmptyCoroutineContext.INSTANCE;
      }

      if ((defaults & 2) != 0) {
         start = CoroutineStart.DEFAULT;
      }

      return launchIn(scope, context, start, block);
   }

   /**
    * Moves WorkManager's database and its three side files from the database directory to the
    * no-backup directory. Nothing happens unless the main file exists. Each file is renamed only
    * if it exists; a file already at the target is overwritten after a warning, and a failed
    * rename is only logged.
    */
   public static final void migrateWorkDatabase(Context context) {
      File oldDatabasePath = context.getDatabasePath("androidx.work.workdb");
      if (oldDatabasePath.exists()) {
         Logger.get().debug(MIGRATION_TAG, "Migrating WorkDatabase to the no-backup directory");
         File oldDb = context.getDatabasePath("androidx.work.workdb");
         File newDb = new File(context.getNoBackupFilesDir(), "androidx.work.workdb");
         String[] suffixes = DATABASE_EXTRA_FILES;
         // For three suffixes mapCapacity gives 4, which the floor raises to 16.
         int capacity = MapsKt.mapCapacity(suffixes.length);
         Map extraPaths = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

         for (String suffix : suffixes) {
            extraPaths.put(new File(oldDb.getPath() + suffix), new File(newDb.getPath() + suffix));
         }

         Map migrationPaths;
         if (extraPaths.isEmpty()) {
            migrationPaths = Collections.singletonMap(oldDb, newDb);
         } else {
            LinkedHashMap allPaths = new LinkedHashMap<>(extraPaths);
            migrationPaths = allPaths;
            // The main database is added after its side files, so the insertion-ordered map
            // renames it last.
            allPaths.put(oldDb, newDb);
         }

         for (Map.Entry entry : (Set<Map.Entry>) migrationPaths.entrySet()) {
            File oldFile = (File)entry.getKey();
            File newFile = (File)entry.getValue();
            if (oldFile.exists()) {
               if (newFile.exists()) {
                  Logger.get().warning(MIGRATION_TAG, "Over-writing contents of " + newFile);
               }

               if (oldFile.renameTo(newFile)) {
                  String logMessage = "Migrated " + oldFile + "to " + newFile;
                  Logger.get().debug(MIGRATION_TAG, logMessage);
               } else {
                  String errorMessage = "Renaming " + oldFile + " to " + newFile + " failed";
                  Logger.get().debug(MIGRATION_TAG, errorMessage);
               }
            }
         }
      }
   }

   /**
    * Reads a cleartext JSON keyset from keyTemplate's UTF-8 bytes and returns its handle. A
    * protobuf parse failure becomes GeneralSecurityException("invalid keyset"). An IOException
    * while reading is reported and yields null, so callers must handle a null handle.
    */
   public static KeysetHandle parseKeyset(String keyTemplate) throws GeneralSecurityException {
      try {
         JsonKeysetReader keyFile = JsonKeysetReader.withInputStream(new ByteArrayInputStream(keyTemplate.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
         // Serializes the read Keyset to bytes, which are parsed again below.
         byte[] keysetBytes = keyFile.read().toByteArray();

         try {
            Keyset keyset = Keyset.parseFrom(keysetBytes, ExtensionRegistryLite.getEmptyRegistry());
            // fromKeyset validates the keyset before it makes the handle.
            return CleartextKeysetHandle.fromKeyset(keyset);
         } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("invalid keyset");
         }
      } catch (IOException e) {
         ErrorReporter.report("Parse keyset failed");
         return null;
      }
   }

   /**
    * Saturates instead of wrapping: 3000000000L gives 2147483647 and -3000000000L gives
    * -2147483648.
    */
   public static int clampToInt(long value) {
      if (value > 2147483647L) {
         return Integer.MAX_VALUE;
      } else {
         return value < -2147483648L ? Integer.MIN_VALUE : (int)value;
      }
   }

   /**
    * Only when the overlay is enabled, this sums getElevation over every View ancestor up to the
    * first parent that is not a View. It passes the total on only if it changed. Example:
    * ancestors at 2 and 4 give 6.
    */
   public static void updateElevation(View view, MaterialShapeDrawable rippleDrawable) {
      if (rippleDrawable.isElevationOverlayEnabled()) {
         float parentElevation = 0.0F;

         for (ViewParent viewParent = view.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
            parentElevation += ((View)viewParent).getElevation();
         }

         // Setting the drawable's parent elevation redraws its elevation overlay.
         if (rippleDrawable.getParentAbsoluteElevation() != parentElevation) {
            rippleDrawable.setParentAbsoluteElevation(parentElevation);
         }
      }

   }

   public static int[] toIntArray(Collection collection) {
      // Guava's int-array list class is not public, so it is recognised by its name prefix.
      if (collection instanceof java.util.List && collection.getClass().getName().startsWith("com.google.common.primitives.Ints$")) {
         // Guava's own list over an int array: copied over its range.
         return Ints.toArray(collection);
      }
      Object[] boxed = collection.toArray();
      int length = boxed.length;
      int[] values = new int[length];
      for (int i = 0; i < length; i++) {
         Object element = boxed[i];
         // Each element must be a non-null Number, narrowed with intValue: 3.9 becomes 3, and the
         // Long 4294967297 becomes 1.
         values[i] = ((Number) element).intValue();
      }
      return values;
   }

   // Values 2 to 8 are kept as they are, anything else counts as 1.
   public static boolean isInRange(int value) {
      switch (value) {
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
            break;
         default:
            value = 1;
            break;
      }

      // True only for 4 to 7. Example: 6 gives true, while 8 and 10 give false, since 10 was
      // turned into 1.
      return value == 4 || value == 5 || value == 6 || value == 7;
   }

   /**
    * Joins code and detail with no separator: 7 and ab give 7ab, and a null detail gives 7null.
    */
   public static String formatMessage(int code, String detail) {
      String result = code + detail;
      return result;
   }

   /**
    * As signed bytes, UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65. True therefore means
    * any other byte: ASCII or the lead byte of a multi-byte sequence.
    */
   public static boolean isNotContinuation(byte b) {
      return b > -65;
   }

   // The animated property of a MaterialButton: its width increase (Material 1.13's; a stand-in
   // here, see ButtonWidthIncrease).
   public float getValue(Object target) {
      return ButtonWidthIncrease.get((MaterialButton) target);
   }

   /**
    * Writes value back as the button's width increase.
    */
   public void setValue(Object target, float value) {
      ButtonWidthIncrease.set((MaterialButton) target, value);
   }

   public AppUtils() {}

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
