package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.button.MaterialButton;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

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

import kotlinx.coroutines.DispatchException;

import sun.misc.Unsafe;

public abstract class AppUtils {
   public static volatile SharedInstance primaryInstance;
   public static volatile SharedInstance secondaryInstance;
   public static final String[] EASING_NAMES = {"standard", "accelerate", "decelerate", "linear"};
   public static final IndexedAction DEFAULT_ACTION = new IndexedAction((byte) 5);
   public static final Object LOCK = new Object();

   public AppUtils(Bundle bundle, String key) {
   }

   /**
    * Runs block in context merged into the caller's context, choosing one of three paths by how
    * the merged context differs from the current one.
    */
   public static final Object runWithContext(CoroutineContext context, Function2 block, Continuation2 continuation) {
      Object result;
      try {
         CoroutineContext oldContext = continuation.getContext();
         // Context elements that need copying are folded in; otherwise plain plus merges them,
         // with context's elements replacing same-key ones.
         CoroutineContext newContext =
            (Boolean)context.fold(Boolean.FALSE, new FoldOperation((byte) 2)) ? CoroutineContexts.foldCopies(oldContext, context, false) : oldContext.plus(context);
         // Fails early if the merged context's job is already cancelled, before any coroutine is
         // created.
         JobChecks.ensureActive(newContext);
         // Same context: run block right here, with no dispatch and no thread-context change.
         if (newContext == oldContext) {
            ScopeCoroutine coroutine = new ScopeCoroutine(continuation, newContext);
            result = UndispatchedStarter.startUndispatchedOrReturn(coroutine, true, coroutine, block);
         } else if (Intrinsics.areEqual(
               newContext.get(InterceptorKey.KEY), oldContext.get(InterceptorKey.KEY))) {
            // Only non-interceptor elements changed, so block still runs on this thread, with
            // thread-local context swapped in around the start.
            UndispatchedCoroutine coroutine = new UndispatchedCoroutine(continuation, newContext);
            CoroutineContext ctx = coroutine.savedContext;
            Object oldValue = ThreadContextUtil.updateThreadContext(ctx, null);

            try {
               result = UndispatchedStarter.startUndispatchedOrReturn(coroutine, true, coroutine, block);
            } finally {
               // Restores the thread context even if block throws, so the caller's thread state is
               // not left changed.
               ThreadContextUtil.restoreThreadContext(ctx, oldValue);
            }
         } else {
            DispatchedCoroutine coroutine = new DispatchedCoroutine(continuation, newContext);

            try {
               DispatchedResume.resumeCancellableWith(CoroutineIntrinsics2.intercepted(CoroutineIntrinsics2.createCoroutineUnintercepted(coroutine, coroutine, block)), Unit.INSTANCE);
            } catch (Throwable dispatchError) {
               Throwable e = dispatchError;
               // Unwraps the dispatcher's wrapper so the coroutine and the caller see the original
               // cause.
               if (e instanceof DispatchException) {
                  e = ((DispatchException) e).a;
               }

               coroutine.resumeWith(HashUtils.createFailure(e));
               throw e;
            }

            Object state;
            // Races with the coroutine's resume on the decision field: 0 means undecided, 1
            // suspended, 2 resumed.
            do {
               Unsafe unsafe = UnsafeAccess.UNSAFE;
               long offset = DispatchedCoroutine.DECISION_OFFSET;
               int decision = unsafe.getIntVolatile(coroutine, offset);
               if (decision == 0) {
                  // Winning the 0 to 1 swap means the result arrives later, so the caller
                  // suspends; losing retries the read.
                  if (unsafe.compareAndSwapInt(coroutine, offset, 0, 1)) {
                     return CoroutineSingletons.COROUTINE_SUSPENDED;
                  }
               } else {
                  if (decision != 2) {
                     Checks2.illegalState("Already suspended");
                     return null;
                  }

                  // Decision 2 means block already finished; a held throwable is rethrown rather
                  // than returned.
                  Object unboxed = StateUnboxing.unbox(coroutine.state());
                  if (unboxed instanceof ThrowableHolder) {
                     throw ((ThrowableHolder)unboxed).cause;
                  }

                  state = unboxed;
                  break;
               }
            } while (true);

            return state;
         }

         return result;
      } catch (Throwable thrown) {
         // Rethrows checked throwables unchanged, without wrapping them.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Builds the request as JSON: firstline always, headers only when there are any, body only when
    * non-null.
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

         // Header order follows the map's iteration order; each entry is cast to String.
         for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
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
         // Flag 0 is Base64.DEFAULT, which inserts line breaks in long output.
         jsonObject.addProperty("body", Base64.encodeToString(body, 0));
      }

      return jsonObject;
   }

   /**
    * Starts the task at once on the calling thread, up to its first suspension.
    */
   public static final void launchUndispatched(CoroutineScope2 scope, dramerex.wo source, Function2 block) {
      dramerex.g13 task = new dramerex.g13(source, block, null, (byte) 6);
      launchIn(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, task);
   }

   /**
    * An empty call shares the immutable empty list; otherwise the list views values without
    * copying.
    */
   public static List intListOf(int... values) {
      if (values.length == 0) {
         return Collections.EMPTY_LIST;
      }
      return new IntArrayAsList(0, values.length, values);
   }

   /**
    * Bit 1 of defaults replaces context with the empty context, and bit 2 replaces start with
    * DEFAULT.
    */
   public static AsyncCoroutine launchCoroutine(CoroutineScope2 scope, ErrorAwareTask context, CoroutineStart start, Function2 block, int defaults) {
      CoroutineContext effectiveContext = context;
      if ((defaults & 1) != 0) {
         effectiveContext = EmptyCoroutineContext.INSTANCE;
      }

      if ((defaults & 2) != 0) {
         start = CoroutineStart.DEFAULT;
      }

      CoroutineContext newContext = CoroutineContexts.newCoroutineContext(scope, effectiveContext);
      AsyncCoroutine coroutine;
      // A lazy coroutine keeps block so it can start later; other modes start it right away.
      if (start == CoroutineStart.LAZY) {
         coroutine = new CoroutineRunner(newContext, block);
      } else {
         coroutine = new AsyncCoroutine(newContext, true);
      }

      coroutine.start(start, coroutine, block);
      return coroutine;
   }

   public static int toIntExact(long value) {
      int intValue = (int)value;
      // Fails if the cast lost bits: 2147483648L casts to -2147483648, so it is rejected.
      ArgumentChecks.checkArgument(value, (long)intValue == value, "Out of range: %s");
      return intValue;
   }

   /**
    * Family 1 is cut corners; 0 and any unknown value give rounded corners.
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
    * Reads the first four bytes big-endian; extra bytes are ignored. Example: {1,0,0,2} gives
    * 16777218.
    */
   public static int bytesToInt(byte[] bytes) {
      byte bigEnough;
      if (bytes.length >= 4) {
         bigEnough = 1;
      } else {
         bigEnough = 0;
      }

      if (bigEnough != 0) {
         // The mask stops sign extension in the lower bytes; only byte 0 keeps its sign.
         return bytes[0] << 24 | (bytes[1] & 255) << 16 | (bytes[2] & 255) << 8 | bytes[3] & 255;
      } else {
         Checks2.illegalArgument(StringFormat.lenientFormat("array too small: %s < %s", bytes.length, 4));
         return 0;
      }
   }

   public static ScoreDatabase getConfig(Context context) {
      return (ScoreDatabase)EntryPointLocator.INSTANCE.get(context, ScoreDatabase.class);
   }

   /**
    * Merges the scope's context with context and starts block in the given mode.
    */
   public static final LaunchedCoroutine launchIn(CoroutineScope2 scope, CoroutineContext context, CoroutineStart start, Function2 block) {
      LaunchedCoroutine coroutine;
      CoroutineContext newContext = CoroutineContexts.newCoroutineContext(scope, context);
      if (start == CoroutineStart.LAZY) {
         coroutine = new LazyLaunchedCoroutine(newContext, block);
      } else {
         coroutine = new LaunchedCoroutine(newContext, true);
      }

      coroutine.start(start, coroutine, block);
      return coroutine;
   }

   /**
    * Same default bits as launchCoroutine: 1 resets context, 2 resets start.
    */
   public static LaunchedCoroutine launchWithDefaults(CoroutineScope2 scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
      if ((defaults & 1) != 0) {
         context = EmptyCoroutineContext.INSTANCE;
      }

      if ((defaults & 2) != 0) {
         start = CoroutineStart.DEFAULT;
      }

      return launchIn(scope, context, start, block);
   }

   /**
    * Moves the work database and its side files from the database dir to the no-backup dir, only
    * if the old file exists.
    */
   public static final void migrateWorkDatabase(Context context) {
      File oldDatabasePath = context.getDatabasePath("androidx.work.workdb");
      if (oldDatabasePath.exists()) {
         Logger.get().debug(WorkDatabasePathHelper.TAG, "Migrating WorkDatabase to the no-backup directory");
         File oldDb = context.getDatabasePath("androidx.work.workdb");
         File newDb = new File(context.getNoBackupFilesDir(), "androidx.work.workdb");
         String[] suffixes = WorkDatabasePathHelper.DATABASE_EXTRA_FILES;
         int capacity = CollectionSizes.mapCapacity(suffixes.length);
         // The map needs room for at least 16 entries however few suffixes there are.
         Map extraPaths = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

         for (String suffix : suffixes) {
            extraPaths.put(new File(StringConcat.concat(oldDb.getPath(), suffix)), new File(StringConcat.concat(newDb.getPath(), suffix)));
         }

         Map migrationPaths;
         if (extraPaths.isEmpty()) {
            // The main file is put last, after its side files.
            migrationPaths = Collections.singletonMap(oldDb, newDb);
         } else {
            LinkedHashMap allPaths = new LinkedHashMap<>(extraPaths);
            migrationPaths = allPaths;
            allPaths.put(oldDb, newDb);
         }

         for (Map.Entry entry : (Set<Map.Entry>) migrationPaths.entrySet()) {
            File oldFile = (File)entry.getKey();
            File newFile = (File)entry.getValue();
            // Missing files are skipped; an existing target is overwritten, and a failed rename is
            // only logged.
            if (oldFile.exists()) {
               if (newFile.exists()) {
                  Logger.get().warning(WorkDatabasePathHelper.TAG, "Over-writing contents of " + newFile);
               }

               if (oldFile.renameTo(newFile)) {
                  String logMessage = "Migrated " + oldFile + "to " + newFile;
                  Logger.get().debug(WorkDatabasePathHelper.TAG, logMessage);
               } else {
                  String errorMessage = "Renaming " + oldFile + " to " + newFile + " failed";
                  Logger.get().debug(WorkDatabasePathHelper.TAG, errorMessage);
               }
            }
         }
      }
   }

   /**
    * Throws on an unparseable keyset; an I/O failure while reading is reported and gives null.
    */
   public static KeysetContainer parseKeyset(String keyTemplate) throws GeneralSecurityException {
      try {
         EncodedKeysetReader keyFile = new EncodedKeysetReader(new ByteArrayInputStream(keyTemplate.getBytes(EncodedKeysetReader.CHARSET)));
         byte[] keysetBytes = keyFile.read().toByteArray();

         try {
            KeysetProto keyset = KeysetProto.parseFrom(keysetBytes, ExtensionRegistryLite.getEmptyRegistry());
            KeysetContainer.validate(keyset);
            return KeysetContainer.fromKeyset(keyset);
         } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("invalid keyset");
         }
      } catch (IOException e) {
         ErrorReporter.report("Parse keyset failed");
         return null;
      }
   }

   /**
    * Saturates instead of wrapping: 3000000000L gives Integer.MAX_VALUE.
    */
   public static int clampToInt(long value) {
      if (value > 2147483647L) {
         return Integer.MAX_VALUE;
      } else {
         return value < -2147483648L ? Integer.MIN_VALUE : (int)value;
      }
   }

   /**
    * Adds up all ancestor View elevations and redraws only when the sum changed and the overlay's
    * theme flag is on.
    */
   public static void updateElevation(View view, ElevatedShapeDrawable rippleDrawable) {
      ElevationOverlay appearance = rippleDrawable.drawableState.elevationOverlay;
      if (appearance != null && appearance.themeEnabled) {
         float parentElevation = 0.0F;

         for (ViewParent viewParent = view.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
            parentElevation += ((View)viewParent).getElevation();
         }

         ElevatedShapeState state = rippleDrawable.drawableState;
         if (state.parentAbsoluteElevation != parentElevation) {
            state.parentAbsoluteElevation = parentElevation;
            rippleDrawable.updateZ();
         }
      }

   }

   /**
    * An IntArrayAsList is copied over its start to end range; other collections are unboxed, so a
    * null element throws.
    */
   public static int[] toIntArray(Collection collection) {
      if (collection instanceof IntArrayAsList) {
         IntArrayAsList list = (IntArrayAsList) collection;
         return Arrays.copyOfRange(list.array, list.start, list.end);
      }
      Object[] boxed = collection.toArray();
      int length = boxed.length;
      int[] values = new int[length];
      for (int i = 0; i < length; i++) {
         Object element = boxed[i];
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

      // True only for 4 to 7.
      return value == 4 || value == 5 || value == 6 || value == 7;
   }

   public static String formatMessage(int code, String detail) {
      String result = MessageFormatter.format(code, detail);
      return result;
   }

   /**
    * Bytes in the range -64 to 127 pass; -128 to -65 (0x80 to 0xBF) are UTF-8 continuation bytes.
    */
   public static boolean isNotContinuation(byte b) {
      return b > -65;
   }

   public float getValue(ValueTarget target) {
      return MaterialButton.b((MaterialButton) target);
   }

   public void setValue(ValueTarget target, float value) {
      MaterialButton.c((MaterialButton) target, value);
   }

   public AppUtils() {}

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
