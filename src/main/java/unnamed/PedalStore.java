/*
 * Multi-role holder: the byte kind decides how the three untyped slots first, second and third are
 * read, so a method works only for the kinds whose constructor filled those slots with the types
 * it casts to. The roles include storing and tempo-syncing sound-effect parameters in
 * SharedPreferences, and sniffing and decoding images for Glide from a buffer, stream or file
 * descriptor. Others send an HTTPS GET, read styled attributes, schedule JobScheduler uploads,
 * adapt a MediaCodec, read metadata sections and wrap an extractor output, or build WorkManager
 * requests and Tink HMAC and RSA public keys. Constructors set the kind and fill the slots, and
 * later calls read them. A few calls write them back (init before consume, putParam before
 * fetchUrlResponse, loadTypeface's lazy TypedValue, buildWorkRequest). Only the topic-queue load
 * and the drawable-manager lookup take a lock.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Surface;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.res.ResourcesCompat;
import androidx.datastore.DataStoreFile;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.core.Serializer;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.decoder.CryptoInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.SectionPayloadReader;
import androidx.media3.extractor.ts.TsPayloadReader;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Preconditions;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.crypto.tink.internal.OutputPrefixUtil;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.signature.RsaSsaPkcs1Parameters;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.crypto.tink.signature.RsaSsaPssPublicKey;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.zip.Adler32;

import javax.inject.Provider;

import okhttp3.MultipartBody;
import javax.net.ssl.HttpsURLConnection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;

public class PedalStore implements Provider, ClipPayload, SectionPayloadReader, ExtractorOutput, MediaCodecAdapter, WorkScheduler {

   public static PedalStore instance;

   // Selects which of the roles below this instance plays.
   public final byte kind;

   /**
    * The slot types change with the kind: kind 5 keeps the stream rewinder, array pool and parser
    * list, while kind 6 keeps pool, parser list and descriptor rewinder in that order. Each method
    * casts the slots to what its kind expects, so calling it on another kind fails with
    * ClassCastException.
    */
   public Object first;
   public Object second;
   public Object third;

   /**
    * Stores the slots exactly as given, for roles without their own constructor. get() uses it to
    * build the kind 9 scheduler with context, event store and scheduler config, the order schedule
    * reads them back in; fromPrintableKey stores value, string and prefix as kind 18.
    */
   public PedalStore(Object object, Object object1, Object object2, byte id) {
      kind = id;
      first = object;
      second = object1;
      third = object2;
   }

   /**
    * Kind 25 restores sound-effect state from the "SoundEffectsParameters" string set, where
    * saveEffect writes each line as typeId:paramId:value,...,isActive:flag. Any other kind gets an
    * empty list and the connectivity service.
    */
   public PedalStore(Context context, byte id) {
      kind = id;
      switch (id) {
         case 25: {
            this.first = context;
            this.second = new LinkedHashMap<>();
            // This list fixes which effect types are restored and the order in which
            // updateDelayEffect visits them.
            List types = CollectionsKt.listOf(new DspType[]{DspType.DSP_TYPE_DISTORTION, DspType.DSP_TYPE_CHORUS, DspType.DSP_TYPE_FLANGE, DspType.DSP_TYPE_TREMOLO, DspType.DSP_TYPE_DELAY, DspType.DSP_TYPE_REVERB, DspType.DSP_TYPE_THREE_EQ});
            this.third = types;
            Set<String> stored = context.getSharedPreferences("SoundEffectsParameters", 0).getStringSet("SoundEffectsParameters", null);
            // With no stored set the effect map stays empty and updateDelayEffect is not run.
            if (stored != null) {
               for (DspType type : (List<DspType>) types) {
                  String entryString = null;
                  for (String candidate : stored) {
                     // The prefix includes the colon, so type 1 matches "1:..." but not "10:...".
                     // Only the first matching line, in the set's iteration order, is used.
                     if (StringsKt.startsWith(candidate, (int) type.id + ":", false)) {
                        entryString = candidate;
                        break;
                     }
                  }

                  if (entryString != null) {
                     // Example: "4:10:250.0,isActive:true" loses its "4:" prefix and splits into
                     // "10:250.0" and "isActive:true".
                     List parts = StringsKt.split((CharSequence) StringsKt.substringAfter(entryString, ":", entryString), new String[]{","}, false, 0);

                     ArrayList paramParts = new ArrayList<>();
                     for (Object part : parts) {
                        // The active flag is filtered out so that only paramId:value pairs reach
                        // the map.
                        if (!StringsKt.startsWith((String) part, "isActive", false)) {
                           paramParts.add(part);
                        }
                     }

                     // Only sizes the map, with a capacity of at least 16.
                     int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(paramParts, 10));
                     if (capacity < 16) {
                        capacity = 16;
                     }
                     LinkedHashMap rawParams = new LinkedHashMap<>(capacity);
                     int size = paramParts.size();

                     for (int j = 0; j < size; ++j) {
                        // Each pair splits on ":", so "10:250.0" gives key "10" and value 250.0F.
                        // A value that is not a number makes parseFloat throw, which aborts the
                        // whole constructor. A repeated key keeps the later value.
                        List pair = StringsKt.split((CharSequence) (String) paramParts.get(j), new String[]{":"}, false, 0);
                        rawParams.put((String) pair.get(0), Float.parseFloat((String) pair.get(1)));
                     }

                     // Only lines saved as active are put in the map. Inactive lines keep their
                     // values in storage, where loadEffectParams can still read them.
                     if (StringsKt.contains((CharSequence) entryString, (CharSequence) "isActive:true", false)) {
                        LinkedHashMap<DspParam, Float> params = new LinkedHashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) rawParams.entrySet()) {
                           String key = (String) entry.getKey();
                           float floatValue = ((Number) entry.getValue()).floatValue();
                           // Keys that are not integers, and ids that findEffectParam cannot
                           // match, are dropped silently.
                           Integer paramId = StringsKt.toIntOrNull(key);
                           if (paramId != null) {
                              DspParam param = findEffectParam(type, paramId);
                              if (param != null) {
                                 params.put(param, floatValue);
                              }
                           }
                        }

                        // The entry's parameter list is the key set of the same map, in stored
                        // order.
                        EffectEntry effectEntry = new EffectEntry(type, CollectionsKt.toList(params.keySet()), params);
                        ((LinkedHashMap) this.second).put(type, effectEntry);
                     }
                  }
               }

               // Recomputes the echo delay from the current tempo, so a loaded delay value is
               // overwritten when BPM sync is on.
               this.updateDelayEffect();
            }
            return;
         }
         default: {
            this.first = new ArrayList<>();
            // The default role keeps an empty list and the system ConnectivityManager.
            Object systemService = context.getSystemService("connectivity");
            this.second = (ConnectivityManager) systemService;
            return;
         }
      }
   }

   /**
    * Sets only the kind and leaves all three slots null; the default String constructor uses it
    * with kind 12 for an empty list head.
    */
   public PedalStore(byte id, boolean ignored) {
      kind = id;
   }

   /**
    * Kind 22 pairs a LifecycleRegistry for the service with a main-thread Handler.
    * postFrameCallback keeps its latest task in third.
    */
   public PedalStore(SystemForegroundService service) {
      this.kind = 22;
      this.first = new LifecycleRegistry(service);
      this.second = new Handler(Looper.getMainLooper());
   }

   public PedalStore(byte id) {
      kind = id;
      switch (id) {
         case 14: {
            // OkHttp's multipart body builder: a random boundary, the "multipart/mixed" type and
            // no parts yet.
            String generatedId = IdGenerator.newId();
            this.first = okio.ByteString.encodeUtf8(generatedId);
            this.second = MultipartBody.MIXED;
            this.third = new ArrayList<>();
            return;
         }
         default:
            this.first = new EmptyState();
            return;
      }
   }

   /**
    * Kind 3 holds the base URL and query map that fetchUrlResponse reads. Third starts as an empty
    * header map that putParam fills.
    */
   public PedalStore(String url, HashMap queryParams) {
      this.kind = 3;
      this.first = url;
      this.second = queryParams;
      this.third = new HashMap<>();
   }

   /**
    * Kind 27 wraps an extractor output. track() keeps one wrapper per text-track id in the
    * SparseArray, so repeated calls for the same id share it.
    */
   public PedalStore(ExtractorOutput output, SubtitleParser.Factory filter) {
      this.kind = 27;
      this.first = output;
      this.second = filter;
      this.third = new SparseArray<>();
   }

   /**
    * Kind 16 builds work requests. The tag set starts with the worker's class name, and the spec
    * id is the random UUID's string, which buildWorkRequest replaces after each build.
    */
   public PedalStore(Class workerClass) {
      this.kind = 16;
      UUID uuid = UUID.randomUUID();
      this.first = uuid;
      // Every other field of the spec keeps its default.
      this.second = new WorkSpec(Objects.requireNonNull(((UUID) this.first).toString()), workerClass.getName());
      this.third = SetsKt.mutableSetOf(new String[]{workerClass.getName()});
   }

   /**
    * Kind 24 backs the topic operation queue, which loadTopicQueue fills from preferences while
    * holding the deque's lock.
    */
   public PedalStore(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor executorService) {
      this.kind = 24;
      this.second = new ArrayDeque<>();
      this.first = sharedPreferences;
      this.third = executorService;
   }

   /**
    * Kind 29 reads from the attribute array; third stays null until loadTypeface needs a
    * TypedValue. recycleAttributes must run once reading is done, and the array must not be read
    * afterwards.
    */
   public PedalStore(Context context, TypedArray typedArray) {
      this.kind = 29;
      this.first = context;
      this.second = typedArray;
   }

   /**
    * Kind 11 keeps a runnable together with an empty concurrent list and map.
    */
   public PedalStore(Runnable runnable) {
      this.kind = 11;
      this.second = new CopyOnWriteArrayList<>();
      this.third = new HashMap<>();
      this.first = runnable;
   }

   /**
    * Below API 21 MediaCodec exposes buffers only as arrays, so they are fetched once here. On
    * newer releases the slots stay null and buffers are requested per index.
    */
   public PedalStore(MediaCodec codec) {
      this.kind = 28;
      this.first = codec;
      if (Util.SDK_INT < 21) {
         this.second = codec.getInputBuffers();
         this.third = codec.getOutputBuffers();
      }
   }

   public PedalStore(String string, byte id) {
      kind = id;
      switch (id) {
         case 17: {
            // Kind 17 starts with a format that carries only the normalized sample MIME type. init
            // publishes it, and consume replaces it when the subsample offset changes.
            this.first = new Format.Builder().setSampleMimeType(MimeTypes.normalizeMimeType(string)).build();
            return;
         }
         default:
            // Second and third both start at one shared empty node of kind 12. toString for kind
            // 13 walks the chain from that head's third link, so with no nodes added it prints
            // name{}.
            this.third = this.second = new PedalStore((byte) 12, false);
            this.first = string;
            return;
      }
   }

   /**
    * Kind 5: the rewinder lets decodeBitmap, getImageType and hasImageType each reread the stream
    * from the start. The pool is checked first, so a null pool fails before the rewinder is made.
    */
   public PedalStore(InputStream source, ArrayList parsers, ArrayPool pool) {
      this.kind = 5;
      Preconditions.checkNotNull(pool, "Argument must not be null");
      this.second = pool;
      this.third = parsers;
      this.first = new InputStreamRewinder(source, pool);
   }

   /**
    * Kind 6 stores pool, parsers and rewinder in a different slot order from kind 5, so its
    * methods cast the slots differently.
    */
   public PedalStore(ParcelFileDescriptor descriptor, ArrayList parsers, ArrayPool pool) {
      this.kind = 6;
      Preconditions.checkNotNull(pool, "Argument must not be null");
      this.first = pool;
      this.second = parsers;
      this.third = new ParcelFileDescriptorRewinder(descriptor);
   }

   /**
    * Joins key=value pairs with "&", URL-encoding values as UTF-8, appending keys unencoded and
    * leaving null values empty. The first entry is read before any hasNext check, so an empty map
    * throws NoSuchElementException. Example: url "u?a=1" with {b: "x y"} gives "u?a=1&b=x+y".
    */
   public static String buildUrlWithParams(String url, HashMap params) throws UnsupportedEncodingException {
      StringBuilder builder = new StringBuilder();
      Iterator iterator = params.entrySet().iterator();

      Map.Entry entry = (Map.Entry) iterator.next();
      builder.append((String) entry.getKey());
      builder.append("=");
      builder.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");

      while (iterator.hasNext()) {
         Map.Entry next = (Map.Entry) iterator.next();
         builder.append("&");
         builder.append((String) next.getKey());
         builder.append("=");
         builder.append(next.getValue() != null ? URLEncoder.encode((String) next.getValue(), "UTF-8") : "");
      }

      String query = builder.toString();
      if (query.isEmpty()) {
         return url;
      }
      // A URL that already contains "?" gets the query after "&", unless it already ends in "&".
      // Otherwise "?" starts the query.
      if (url.contains("?")) {
         return url.concat(!url.endsWith("&") ? "&".concat(query) : query);
      }
      return url + "?" + query;
   }

   /**
    * Every branch scans all DspParam values and returns the first whose id equals paramId, or null
    * when none matches. The type only matters in that an ordinal above 6 throws
    * NoWhenBranchMatchedException.
    */
   public static DspParam findEffectParam(DspType type, int paramId) {
      int index = 0;
      DspParam[] values;
      int length;
      switch (type.ordinal()) {
         case 0:
            values = DspParam.values();
            length = values.length;
            while (index < length) {
               DspParam param = values[index];
               if (param.id == paramId) {
                  return param;
               }
               ++index;
            }
            break;
         case 1:
            values = DspParam.values();
            length = values.length;
            while (index < length) {
               DspParam param = values[index];
               if (param.id == paramId) {
                  return param;
               }
               ++index;
            }
            break;
         case 2:
            values = DspParam.values();
            length = values.length;
            while (index < length) {
               DspParam param = values[index];
               if (param.id == paramId) {
                  return param;
               }
               ++index;
            }
            break;
         case 3:
            values = DspParam.values();
            length = values.length;
            while (index < length) {
               DspParam param = values[index];
               if (param.id == paramId) {
                  return param;
               }
               ++index;
            }
            break;
         case 4:
            values = DspParam.values();
            length = values.length;
            while (index < length) {
               DspParam param = values[index];
               if (param.id == paramId) {
                  return param;
               }
               ++index;
            }
            break;
         case 5:
            values = DspParam.values();
            length = values.length;
            while (index < length) {
               DspParam param = values[index];
               if (param.id == paramId) {
                  return param;
               }
               ++index;
            }
            break;
         case 6:
            values = DspParam.values();
            length = values.length;
            while (index < length) {
               DspParam param = values[index];
               if (param.id == paramId) {
                  return param;
               }
               ++index;
            }
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return null;
   }

   /**
    * The returned kind 29 holder owns the obtained TypedArray, so the caller must end with
    * recycleAttributes.
    */
   public static PedalStore fromStyledAttributes(int defStyleAttr, int defStyleRes, Context context, AttributeSet set, int[] attrs) {
      return new PedalStore(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
   }

   private void noOp() {
   }

   private void emptyHook() {
   }

   /**
    * Each character must lie between '!' and '~', that is printable ASCII without the space. For
    * example, "ab c" throws at the space, while an empty string passes. The result is a kind 18
    * holder of value, string and prefix.
    */
   public static PedalStore fromPrintableKey(String s, OutputPrefixType prefix, ByteString value) throws GeneralSecurityException {
      byte[] bs = new byte[s.length()];
      for (int i = 0; i < s.length(); i++) {
         char charAt = s.charAt(i);

         if (charAt < '!' || charAt > '~') {
            throw new GeneralSecurityException("Not a printable ASCII character: " + charAt);
         }
         bs[i] = (byte) charAt;
      }
      Bytes.copyFrom(bs);
      return new PedalStore(value, s, prefix, (byte) 18);
   }

   /**
    * Builds a kind 24 store and fills its deque, under the deque's lock, from the comma-separated
    * "topic_operation_queue" string. A stored string with no comma leaves the deque empty, so a
    * lone item needs a trailing comma. Example: "a,,b," splits with limit -1 into "a", "", "b", ""
    * and queues a then b, skipping the empty parts.
    */
   public static PedalStore loadTopicQueue(SharedPreferences prefs, ScheduledThreadPoolExecutor executor) {
      PedalStore store = new PedalStore(prefs, executor);
      synchronized ((ArrayDeque) store.second) {
         ((ArrayDeque) store.second).clear();
         String stringQueue = ((SharedPreferences) store.first).getString("topic_operation_queue", "");
         if (TextUtils.isEmpty(stringQueue) || !stringQueue.contains(",")) {
            return store;
         }
         String[] items = stringQueue.split(",", -1);
         if (items.length == 0) {
            Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
         }
         for (String s : items) {
            if (!TextUtils.isEmpty(s)) {
               ((ArrayDeque) store.second).add(s);
            }
         }
      }
      return store;
   }

   /**
    * Every call rewinds first, so decoding starts at the beginning even after getImageType or
    * hasImageType have read the source. Kind 4 wraps the rewound buffer as a stream, and any kind
    * other than 4 or 5 takes the descriptor path with kind 6 slots.
    */
   public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
      switch (this.kind) {
         case 4: {
            ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) this.first);
            return BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, options);
         }
         case 5: {
            // rewindAndGet resets the buffered stream to its mark.
            RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) ((InputStreamRewinder) this.first).rewindAndGet();
            return BitmapFactory.decodeStream(stream, null, options);
         }
         default:
            return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) this.third).rewindAndGet().getFileDescriptor(), null, options);
      }
   }

   /**
    * Saves the entry as inactive before removing it from memory, so its values persist but the
    * kind 25 constructor skips it on the next load. A type with no entry does nothing.
    */
   public final void removeEffect(DspType dspType) {
      LinkedHashMap effects = (LinkedHashMap) this.second;
      EffectEntry entry = (EffectEntry) effects.get(dspType);
      if (entry != null) {
         this.saveEffect(entry, false);
         effects.remove(dspType);
         this.updateDelayEffect();
      }
   }

   /**
    * Must run off the main thread. Opens an HTTPS GET on the URL built from first and second, with
    * 10-second connect and read timeouts and the headers from third, then reads the whole body as
    * UTF-8 in 8192-char chunks. A plain http URL makes the HttpsURLConnection cast throw.
    */
   public final GameCreditRequest fetchUrlResponse() throws IOException {
      CrashlyticsWorkers.checkNotMainThread();
      String body = null;
      InputStream stream = null;
      HttpsURLConnection connection = null;
      int responseCode;
      try {
         String url = buildUrlWithParams((String) this.first, (HashMap) this.second);
         String message = "GET Request URL: ".concat(url);
         if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
         }

         connection = (HttpsURLConnection) new URL(url).openConnection();
         connection.setReadTimeout(10000);
         connection.setConnectTimeout(10000);
         connection.setRequestMethod("GET");
         for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.third).entrySet()) {
            connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
         }

         connection.connect();
         // For an error status getInputStream throws, so such responses leave through the catch
         // block and no GameCreditRequest is returned.
         responseCode = connection.getResponseCode();
         stream = connection.getInputStream();
         if (stream != null) {
            Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            char[] chunk = new char[8192];
            StringBuilder builder = new StringBuilder();
            int read;
            while ((read = reader.read(chunk)) != -1) {
               builder.append(chunk, 0, read);
            }
            body = builder.toString();
         }
      } catch (Throwable e) {
         if (stream != null) {
            stream.close();
         }

         if (connection != null) {
            connection.disconnect();
         }

         throw e;
      }

      if (stream != null) {
         stream.close();
      }

      connection.disconnect();
      // The body stays null when the connection gives no input stream.
      return new GameCreditRequest(responseCode, body);
   }

   /**
    * A resource reference is resolved through AppCompatResources. A literal color has resource id
    * 0 and falls back to the TypedArray, as does a reference for which AppCompat returns null.
    */
   public final ColorStateList getColorStateList(int id) {
      TypedArray attributes = (TypedArray) this.second;
      if (attributes.hasValue(id)) {
         int resourceId = attributes.getResourceId(id, 0);
         if (resourceId != 0) {
            ColorStateList list = AppCompatResources.getColorStateList((Context) this.first, resourceId);
            if (list != null) {
               return list;
            }
         }
      }

      return attributes.getColorStateList(id);
   }

   /**
    * Prefers AppCompat like getColorStateList, but AppCompat's result is returned even when null,
    * with no TypedArray fallback for resource references.
    */
   public final Drawable getDrawableCompat(int id) {
      TypedArray attributes = (TypedArray) this.second;
      if (attributes.hasValue(id)) {
         int resourceId = attributes.getResourceId(id, 0);
         if (resourceId != 0) {
            return AppCompatResources.getDrawable((Context) this.first, resourceId);
         }
      }

      return attributes.getDrawable(id);
   }

   /**
    * Unlike getDrawableCompat, a missing attribute or an inline value gives null instead of the
    * TypedArray's drawable. The lookup holds the shared manager's lock.
    */
   public final Drawable getCachedDrawable(int id) {
      if (((TypedArray) this.second).hasValue(id)) {
         int resourceId = ((TypedArray) this.second).getResourceId(id, 0);
         if (resourceId != 0) {
            AppCompatDrawableManager manager = AppCompatDrawableManager.get();
            Context context = (Context) this.first;
            Drawable drawable;
            synchronized (manager) {
               drawable = manager.getDrawable(context, resourceId);
            }
            return drawable;
         }
      }

      return null;
   }

   /**
    * Parses this type's stored line the same way as the kind 25 constructor, but ignores the
    * isActive flag, so inactive effects still return their values. It returns null when no set is
    * stored or no line has this type's prefix, and an empty map when no id matches.
    */
   public final LinkedHashMap loadEffectParams(DspType type) {
      Set<String> stringSet = ((Context) this.first).getSharedPreferences("SoundEffectsParameters", 0).getStringSet("SoundEffectsParameters", null);
      if (stringSet != null) {
         String string = null;
         for (String candidate : stringSet) {
            if (StringsKt.startsWith(candidate, (int) type.id + ":", false)) {
               string = candidate;
               break;
            }
         }
         if (string == null) {
            return null;
         }
         List parts = StringsKt.split((CharSequence) StringsKt.substringAfter(string, ":", string), new String[]{","}, false, 0);
         ArrayList paramParts = new ArrayList<>();
         for (Object part : parts) {
            if (!StringsKt.startsWith((String) part, "isActive", false)) {
               paramParts.add(part);
            }
         }
         int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(paramParts, 10));
         int n = capacity < 16 ? 16 : capacity;
         LinkedHashMap rawParams = new LinkedHashMap<>(n);
         int size = paramParts.size();
         for (int j = 0; j < size; j++) {
            List pair = StringsKt.split((CharSequence) (String) paramParts.get(j), new String[]{":"}, false, 0);
            rawParams.put((String) pair.get(0), Float.parseFloat((String) pair.get(1)));
         }
         LinkedHashMap<DspParam, Float> params = new LinkedHashMap<>();
         for (Map.Entry entry : (Set<Map.Entry>) rawParams.entrySet()) {
            String key = (String) entry.getKey();
            float floatValue = ((Number) entry.getValue()).floatValue();
            Integer paramId = StringsKt.toIntOrNull(key);
            if (paramId != null) {
               DspParam param = findEffectParam(type, paramId);
               if (param != null) {
                  params.put(param, floatValue);
               }
            }
         }
         return params;
      }
      return null;
   }

   /**
    * Returns null when the attribute has no resource id or the context is restricted; otherwise
    * ResourcesCompat loads the font and may notify the callback. The TypedValue is created on
    * first use and kept in third for later calls.
    */
   public final Typeface loadTypeface(int id, int style, ResourcesCompat.FontCallback callback) {
      int resourceId = ((TypedArray) this.second).getResourceId(id, 0);
      if (resourceId != 0) {
         TypedValue tv = (TypedValue) this.third;
         if (tv == null) {
            tv = new TypedValue();
            this.third = tv;
         }
         Context context = (Context) this.first;
         if (!context.isRestricted()) {
            return ResourcesCompat.getFont(context, resourceId, tv, style, callback);
         }
      }
      return null;
   }

   /**
    * Returns the first type that a parser reports as other than UNKNOWN, or UNKNOWN when none
    * does. Kind 4 checks the rewound buffer and kind 5 the rewound stream through
    * ImageHeaderParserUtils; the descriptor kind reopens the file for each parser.
    */
   public final ImageHeaderParser.ImageType getImageType() throws IOException {
      switch (this.kind) {
         case 4:
            return ImageHeaderParserUtils.getType((ArrayList) this.second, ByteBufferUtil.rewind((ByteBuffer) this.first));
         case 5: {
            ArrayList parsers = (ArrayList) this.third;
            // rewindAndGet resets the buffered stream to its mark.
            RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) ((InputStreamRewinder) this.first).rewindAndGet();
            return ImageHeaderParserUtils.getType(parsers, stream, (ArrayPool) this.second);
         }
         default: {
            ArrayList parsers = (ArrayList) this.second;
            ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.third;
            ArrayPool pool = (ArrayPool) this.first;
            int size = parsers.size();
            for (int i = 0; i < size; i++) {
               ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
               RecyclableBufferedInputStream stream = null;
               ImageHeaderParser.ImageType type;
               try {
                  // Each parser gets a fresh buffered stream over the descriptor, rewound before
                  // it reads, so one parser's reads never move where the next one starts.
                  stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                  type = parser.getType(stream);
               } catch (Throwable e) {
                  if (stream != null) {
                     stream.release();
                  }
                  rewinder.rewindAndGet();
                  throw e;
               }
               // Releasing returns the stream's buffer to the pool, and the extra rewind leaves
               // the descriptor at its start for whoever reads next, also when a parser throws.
               stream.release();
               rewinder.rewindAndGet();
               if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                  return type;
               }
            }
            return ImageHeaderParser.ImageType.UNKNOWN;
         }
      }
   }

   /**
    * Returns true as soon as any parser accepts the source, and false if none does. Every kind
    * restores the read position after each parser, so the next one sees the data from the start.
    */
   public final boolean hasImageType() throws IOException {
      switch (this.kind) {
         case 4: {
            ArrayList parsers = (ArrayList) this.second;
            ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) this.first);
            ArrayPool pool = (ArrayPool) this.third;
            // A null buffer gives false without asking any parser.
            if (buffer != null) {
               int size = parsers.size();
               for (int i = 0; i < size; i++) {
                  ImageParser parser = (ImageParser) parsers.get(i);
                  boolean matches;
                  try {
                     matches = parser.matchesBuffer(buffer, pool);
                  } finally {
                     buffer.position(0);
                  }
                  if (matches) {
                     return true;
                  }
               }
            }
            return false;
         }
         case 5: {
            ArrayList parsers = (ArrayList) this.third;
            // rewindAndGet resets the buffered stream to its mark.
            RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) ((InputStreamRewinder) this.first).rewindAndGet();
            ArrayPool pool = (ArrayPool) this.second;
            // After the mark, a parser may read up to 5,242,880 bytes (5 MiB) ahead and still be
            // reset to this point.
            stream.mark(5242880);
            int size = parsers.size();
            for (int i = 0; i < size; i++) {
               ImageParser parser = (ImageParser) parsers.get(i);
               boolean matches;
               try {
                  matches = parser.matchesStream(stream, pool);
               } finally {
                  stream.reset();
               }
               if (matches) {
                  return true;
               }
            }
            return false;
         }
         default: {
            ArrayList parsers = (ArrayList) this.second;
            ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.third;
            ArrayPool pool = (ArrayPool) this.first;
            int size = parsers.size();
            for (int i = 0; i < size; i++) {
               ImageParser parser = (ImageParser) parsers.get(i);
               RecyclableBufferedInputStream stream = null;
               boolean matches;
               try {
                  // Uses the same fresh stream per parser and rewind on both paths as the
                  // descriptor branch of getImageType.
                  stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                  matches = parser.matchesStream(stream, pool);
               } catch (Throwable e) {
                  if (stream != null) {
                     stream.release();
                  }
                  rewinder.rewindAndGet();
                  throw e;
               }
               stream.release();
               rewinder.rewindAndGet();
               if (matches) {
                  return true;
               }
            }
            return false;
         }
      }
   }

   /**
    * Entries become request headers in fetchUrlResponse, not query parameters. A repeated key
    * replaces the earlier value.
    */
   public final void putParam(String key, String value) {
      ((HashMap) this.third).put(key, value);
   }

   /**
    * Any task still pending is run on the calling thread first, so the earlier event is delivered
    * before the new one is posted. The new task goes to the front of the main queue and stays in
    * third until the next call.
    */
   public final void postFrameCallback(Lifecycle.Event callback) {
      DispatchTask pending = (DispatchTask) this.third;
      if (pending != null) {
         pending.run();
      }

      DispatchTask task = new DispatchTask((LifecycleRegistry) this.first, callback);
      this.third = task;
      ((Handler) this.second).postAtFrontOfQueue(task);
   }

   /**
    * Call this only after all other attribute reads, since the array must not be used afterwards.
    */
   public final void recycleAttributes() {
      ((TypedArray) this.second).recycle();
   }

   /**
    * Writes this effect's line as typeId followed by paramId:value pairs and the active flag.
    * Example: type 4 with {10: 250.0F} and active true stores "4:10:250.0,isActive:true"; with no
    * params it stores "4:isActive:true". The set from getStringSet is copied because that instance
    * must not be modified, and apply writes it asynchronously.
    */
   public final void saveEffect(EffectEntry entry, boolean active) {
      SharedPreferences sharedPreferences = ((Context) this.first).getSharedPreferences("SoundEffectsParameters", 0);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      LinkedHashMap params = entry.params;
      ArrayList items = new ArrayList<>(params.size());
      for (Map.Entry param : (Set<Map.Entry>) params.entrySet()) {
         items.add((int) ((DspParam) param.getKey()).id + ":" + param.getValue());
      }
      String value;
      if (!items.isEmpty()) {
         String joined = CollectionsKt.joinToString(items, ",", "", "", -1, "...", null);
         value = new StringBuilder(joined).append(",isActive:").append(active).toString();
      } else {
         value = "isActive:" + active;
      }
      Set<String> stored = sharedPreferences.getStringSet("SoundEffectsParameters", new LinkedHashSet<>());
      Set set;
      if (stored != null) {
         set = CollectionsKt.toMutableSet(stored);
      } else {
         set = new LinkedHashSet<>();
      }
      // Drop the previously stored line of this effect before adding the new one.
      LambdaAdapter matcher = new LambdaAdapter(entry, (byte) 20);
      set.removeIf(new PredicateAdapter(matcher, (byte) 5));
      set.add((int) entry.type.id + ":" + value);
      editor.putStringSet("SoundEffectsParameters", set);
      editor.apply();
   }

   /**
    * Schedules without force, so a pending job with an equal or higher attempt number is kept.
    */
   @Override
   public final void schedule(TransportContext target, int attemptNumber) {
      schedule(target, attemptNumber, false);
   }

   /**
    * Kind 9 reads the Context from first, the EventStore from second and the SchedulerConfig from
    * third. It schedules JobInfoSchedulerService with a delay, constraints and extras taken from
    * the target and the config.
    */
   @Override
   public final void schedule(TransportContext target, int attemptNumber, boolean force) {
      EventStore storage = (EventStore) this.second;
      Context context = (Context) this.first;
      ComponentName serviceName = new ComponentName(context, JobInfoSchedulerService.class);
      JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
      // The job id is a checksum of package, backend, priority and extras.
      Adler32 checksum = new Adler32();
      checksum.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
      String backendName = target.getBackendName();
      checksum.update(backendName.getBytes(Charset.forName("UTF-8")));
      ByteBuffer buffer = ByteBuffer.allocate(4);
      Priority priority = target.getPriority();
      checksum.update(buffer.putInt(PriorityMapping.toInt(priority)).array());
      byte[] extras = target.getExtras();
      if (extras != null) {
         checksum.update(extras);
      }
      // Adler32 gives an unsigned 32-bit value and the cast keeps its low 32 bits, so large
      // checksums become negative ids. The same package, backend, priority and extras always give
      // the same id.
      int jobId = (int) checksum.getValue();
      if (!force) {
         // Only the pending job with the same id counts, and the loop stops there. It returns
         // early only when that job's stored attempt is at least the requested one: pending 3 with
         // request 2 returns, while request 4 reschedules. Jobs without the extra read as attempt
         // 0.
         for (JobInfo info : jobScheduler.getAllPendingJobs()) {
            int existingAttempt = info.getExtras().getInt("attemptNumber");
            if (info.getId() == jobId) {
               if (existingAttempt >= attemptNumber) {
                  Logging.d("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", target);
                  return;
               }
               break;
            }
         }
      }
      // The store reads next_request_ms of this backend and priority from transport_contexts.
      // When no row exists for this backend and priority, the next request time is 0.
      Long nextRequestMs = storage.getNextCallTime(target);
      long backendTime = nextRequestMs;
      boolean hasPending;
      if (force && storage.hasPendingEventsFor(target)) {
         hasPending = true;
      } else {
         hasPending = false;
      }
      SchedulerConfig config = (SchedulerConfig) this.third;
      JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceName);
      Priority jobPriority = target.getPriority();
      // The served transport runtime's delay takes no pending-events flag.
      builder.setMinimumLatency(config.getScheduleDelay(jobPriority, backendTime, attemptNumber));
      Set flags = config.getFlags(jobPriority);
      if (flags.contains(SchedulerConfig.Flag.NETWORK_UNMETERED)) {
         // In JobInfo, network type 2 means an unmetered network and 1 means any network.
         builder.setRequiredNetworkType(2);
      } else {
         builder.setRequiredNetworkType(1);
      }
      if (flags.contains(SchedulerConfig.Flag.DEVICE_CHARGING)) {
         builder.setRequiresCharging(true);
      }
      if (flags.contains(SchedulerConfig.Flag.DEVICE_IDLE)) {
         builder.setRequiresDeviceIdle(true);
      }
      // The extras repeat the values the checksum used, plus the attempt number that later
      // pending-job scans compare against; the extras bytes are Base64 with flag 0, the default
      // encoding.
      PersistableBundle bundle = new PersistableBundle();
      bundle.putInt("attemptNumber", attemptNumber);
      bundle.putString("backendName", backendName);
      bundle.putInt("priority", PriorityMapping.toInt(priority));
      if (extras != null) {
         bundle.putString("extras", Base64.encodeToString(extras, 0));
      }
      builder.setExtras(bundle);
      // The delay is computed a second time for the log, with the same arguments as for the
      // builder.
      Object[] args = {target, jobId, ((SchedulerConfig) this.third).getScheduleDelay(target.getPriority(), backendTime, attemptNumber), nextRequestMs, attemptNumber};
      // Logged at debug level under the runtime's tag prefix.
      Logging.d("JobInfoScheduler", "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
            args);
      // JobScheduler replaces any scheduled job with the same id, so rescheduling a target updates
      // its job instead of adding one.
      jobScheduler.schedule(builder.build());
   }

   /**
    * Visits the effect types in list order and changes only a delay entry that already holds
    * DSP_ECHO_DELAY, and only while BPM sync is on. Divisions 2 to 8 map to divisors 2, 4, 8, 12,
    * 16, 32 and 64, anything else to 1. Example: 120 BPM with division 3 gives 60/120*4/4*1000 =
    * 500 ms; division 1 gives 2000 ms, a four-beat bar. A tempo of 0 makes the result infinite.
    * Nothing is saved here.
    */
   public final void updateDelayEffect() {
      Context context = (Context) this.first;
      for (DspType type : (List<DspType>) this.third) {
         EffectEntry entry = (EffectEntry) ((LinkedHashMap) this.second).get(type);
         if (entry != null) {
            LinkedHashMap params = entry.params;
            AppSettings provider = SettingsStore.byteKey;
            if (provider.of(context).getEnableBpmSync() && entry.type == DspType.DSP_TYPE_DELAY) {
               Set keys = params.keySet();
               DspParam delayParam = DspParam.DSP_ECHO_DELAY;
               if (keys.contains(delayParam)) {
                  int division = provider.of(context).getSelectedBpmDivision();
                  int tempo = provider.of(context).getMetronomeBpm();
                  int divisor;
                  switch (division) {
                     case 2:
                        divisor = 2;
                        break;
                     case 3:
                        divisor = 4;
                        break;
                     case 4:
                        divisor = 8;
                        break;
                     case 5:
                        divisor = 12;
                        break;
                     case 6:
                        divisor = 16;
                        break;
                     case 7:
                        divisor = 32;
                        break;
                     case 8:
                        divisor = 64;
                        break;
                     default:
                        divisor = 1;
                        break;
                  }
                  // Delay in milliseconds of one note of the chosen division at the current tempo.
                  params.put(delayParam, 60.0F / tempo * 4.0F / divisor * 1000.0F);
               }
            }
         }
      }
   }

   /**
    * Kind 17 needs init first, because the adjuster in second must not be null.
    */
   @Override
   public final void consume(ParsableByteArray data) {
      Assertions.checkStateNotNull((TimestampAdjuster) this.second);
      int sdk = Util.SDK_INT;
      TimestampAdjuster adjuster = (TimestampAdjuster) this.second;
      // -9223372036854775807L (Long.MIN_VALUE + 1) marks an unset time. Until a last timestamp
      // exists, the first timestamp is used instead (the adjuster works this out under its lock).
      long timestamp = adjuster.getLastAdjustedTimestampUs();
      TimestampAdjuster currentAdjuster = (TimestampAdjuster) this.second;
      long offset = currentAdjuster.getTimestampOffsetUs();
      // Sections arriving before the adjuster has both a last timestamp and an offset are dropped,
      // not queued. When the offset changes, the rebuilt format is published before the sample, so
      // the output sees it first.
      if (timestamp != -9223372036854775807L && offset != -9223372036854775807L) {
         Format format = (Format) this.first;
         if (offset != format.subsampleOffsetUs) {
            Format.Builder builder = format.buildUpon();
            builder.setSubsampleOffsetUs(offset);
            Format updated = builder.build();
            this.first = updated;
            ((TrackOutput) this.third).format(updated);
         }
         // The whole rest of the section becomes one sample at the adjusted timestamp, with flag 1
         // (the key-frame flag) and no encryption data.
         int size = data.bytesLeft();
         ((TrackOutput) this.third).sampleData(data, size, 0);
         ((TrackOutput) this.third).sampleMetadata(timestamp, 1, size, 0, null);
      }
   }

   /**
    * Keeps the adjuster for consume, opens a track of type 5 (the metadata type) under a newly
    * generated id, and publishes the initial format.
    */
   @Override
   public final void init(TimestampAdjuster adjuster, ExtractorOutput output, TsPayloadReader.TrackIdGenerator ids) {
      this.second = adjuster;
      ids.generateNewId();
      // getTrackId fails when no id has been generated yet.
      TrackOutput sink = output.track(ids.getTrackId(), 5);
      this.third = sink;
      sink.format((Format) this.first);
   }

   /**
    * Kind 28 methods forward to the wrapped MediaCodec; here the crypto info is converted to the
    * platform form.
    */
   @Override
   public final void queueSecureInputBuffer(int index, int offset, CryptoInfo info, long presentationTimeUs, int flags) {
      ((MediaCodec) this.first).queueSecureInputBuffer(index, offset, info.getFrameworkCryptoInfo(), presentationTimeUs, flags);
   }

   @Override
   public final void setParameters(Bundle bundle) {
      ((MediaCodec) this.first).setParameters(bundle);
   }

   @Override
   public final void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
      ((MediaCodec) this.first).queueInputBuffer(index, offset, size, presentationTimeUs, flags);
   }

   /**
    * Kind 27 forwards the end of tracks, and seekMap the seek map, unchanged to the wrapped
    * output.
    */
   @Override
   public final void endTracks() {
      ((ExtractorOutput) this.first).endTracks();
   }

   @Override
   public final void flush() {
      ((MediaCodec) this.first).flush();
   }

   @Override
   public final MediaFormat getOutputFormat() {
      return ((MediaCodec) this.first).getOutputFormat();
   }

   /**
    * Resolves its providers on every call, so each call creates a new object. Kind 1 builds a
    * DataStore whose coroutine scope runs on the given dispatcher and whose corruption handler
    * supplies replacement data from the serializer. Kind 21 builds a kind 9 scheduler, and other
    * kinds a SessionConfigFetcher.
    */
   @Override
   public final Object get() {
      switch (this.kind) {
         case 1: {
            Context context = (Context) ((ValueHolder) this.first).value;
            CoroutineDispatcher dispatcher = (CoroutineDispatcher) ((ValueHolder) this.second).value;
            // The serializer is resolved once, so the corruption handler and the factory share the
            // same instance.
            Serializer serializer = (Serializer) ((Provider) this.third).get();
            return DataStoreFactory.INSTANCE.create(serializer, new ReplaceFileCorruptionHandler(new LambdaAdapter(serializer, (byte) 7)), CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(dispatcher), new ContextLambda(context, (byte) 2));
         }
         case 21: {
            Context context = (Context) ((ValueHolder) this.first).value;
            EventStore storage = (EventStore) ((Provider) this.second).get();
            SchedulerConfig config = (SchedulerConfig) ((MultiTypeProvider) this.third).get();
            return new PedalStore(context, storage, config, (byte) 9);
         }
         default: {
            CoroutineDispatcher dispatcher = (CoroutineDispatcher) ((ValueHolder) this.first).value;
            Object settings = ((Provider) this.second).get();
            Object source = ((Provider) this.third).get();
            return new SessionConfigFetcher(dispatcher, settings, source);
         }
      }
   }

   /**
    * In the clip-payload role, second holds the description, first the content URI and third the
    * link URI; requestPermission does nothing.
    */
   @Override
   public final ClipDescription getDescription() {
      return (ClipDescription) this.second;
   }

   @Override
   public final void setOnFrameRenderedListener(MediaCodecAdapter.OnFrameRenderedListener listener, Handler handler) {
      // Each frame the codec reports is passed on as rendered by this adapter.
      ((MediaCodec) this.first).setOnFrameRenderedListener((codec, presentationTimeUs, nanoTime) -> listener.onFrameRendered(this, presentationTimeUs, nanoTime), handler);
   }

   @Override
   public final Object getInput() {
      return null;
   }

   /**
    * From API 21 the codec is asked for each index; below that the array cached by the constructor
    * is indexed.
    */
   @Override
   public final ByteBuffer getInputBuffer(int index) {
      if (Util.SDK_INT >= 21) {
         return ((MediaCodec) this.first).getInputBuffer(index);
      }
      return ((ByteBuffer[]) this.second)[index];
   }

   @Override
   public final void setOutputSurface(Surface surface) {
      ((MediaCodec) this.first).setOutputSurface(surface);
   }

   @Override
   public final void detachOutputSurface() {
      ((MediaCodec) this.first).detachOutputSurface();
   }

   @Override
   public final boolean needsReconfiguration() {
      return false;
   }

   @Override
   public final PersistableBundle getMetrics() {
      return ((MediaCodec) this.first).getMetrics();
   }

   @Override
   public final void seekMap(SeekMap media) {
      ((ExtractorOutput) this.first).seekMap(media);
   }

   @Override
   public final Uri getContentUri() {
      return (Uri) this.first;
   }

   @Override
   public final void requestPermission() {
   }

   @Override
   public final Uri getLinkUri() {
      return (Uri) this.third;
   }

   @Override
   public final void releaseOutputBuffer(int index, long renderTimestampNs) {
      ((MediaCodec) this.first).releaseOutputBuffer(index, renderTimestampNs);
   }

   /**
    * A timeout of 0 makes this non-blocking: it returns -1 when no input buffer is free.
    */
   @Override
   public final int dequeueInputBufferIndex() {
      return ((MediaCodec) this.first).dequeueInputBuffer(0L);
   }

   /**
    * Loops past -3, MediaCodec's output-buffers-changed signal, refreshing the cached array below
    * API 21. Callers therefore see only a buffer index, -1 when none is ready or -2 on a format
    * change.
    */
   @Override
   public final int dequeueOutputBufferIndex(MediaCodec.BufferInfo info) {
      MediaCodec codec = (MediaCodec) this.first;
      int index;
      do {
         index = codec.dequeueOutputBuffer(info, 0L);
         if (index == -3 && Util.SDK_INT < 21) {
            this.third = codec.getOutputBuffers();
         }
      } while (index == -3);
      return index;
   }

   /**
    * Drops the cached buffer arrays first. On API 30 to 32 the codec is stopped before release,
    * and release sits in finally so it runs even if stop throws.
    */
   @Override
   public final void release() {
      MediaCodec codec = (MediaCodec) this.first;
      this.second = null;
      this.third = null;

      try {
         int sdk = Util.SDK_INT;
         if (sdk >= 30 && sdk < 33) {
            codec.stop();
         }
      } finally {
         codec.release();
      }
   }

   @Override
   public final void releaseOutputBuffer(int index, boolean render) {
      ((MediaCodec) this.first).releaseOutputBuffer(index, render);
   }

   @Override
   public final void setVideoScalingMode(int mode) {
      ((MediaCodec) this.first).setVideoScalingMode(mode);
   }

   @Override
   public final ByteBuffer getOutputBuffer(int index) {
      if (Util.SDK_INT >= 21) {
         return ((MediaCodec) this.first).getOutputBuffer(index);
      }
      return ((ByteBuffer[]) this.third)[index];
   }

   /**
    * Kind 13 prints first and then the chain's entries in braces, separated by ", ", each as
    * key=value, or as the value alone when the key is null. Array values go through deepToString
    * with the outer brackets removed, so key "w" with int[]{1, 2} prints "Name{w=[1, 2]}". Other
    * kinds use Object's default.
    */
   @Override
   public final String toString() {
      switch (this.kind) {
         case 13: {
            StringBuilder sb = new StringBuilder(32);
            sb.append((String) this.first);
            sb.append('{');
            String str = "";
            for (PedalStore e5 = (PedalStore) ((PedalStore) this.second).third;
                  e5 != null;
                  str = ", ", e5 = (PedalStore) e5.third) {
               Object value = e5.second;
               sb.append(str);
               String key = (String) e5.first;
               if (key != null) {
                  sb.append(key);
                  sb.append('=');
               }
               if (value != null && value.getClass().isArray()) {
                  String content = Arrays.deepToString(new Object[]{value});
                  sb.append(content, 1, content.length() - 1);
               } else {
                  sb.append(value);
               }
            }
            return sb.append('}').toString();
         }
         default:
            return super.toString();
      }
   }

   /**
    * Non-text tracks pass straight through. Type 3, the text track type, is wrapped once per id in
    * a DrmSampleOutput built with the subtitle parser factory and cached, so a second call for
    * that id returns the same wrapper.
    */
   @Override
   public final TrackOutput track(int id, int type) {
      SparseArray outputs = (SparseArray) this.third;
      ExtractorOutput output = (ExtractorOutput) this.first;
      if (type != 3) {
         return output.track(id, type);
      }
      DrmSampleOutput existing = (DrmSampleOutput) outputs.get(id);
      if (existing != null) {
         return existing;
      }
      DrmSampleOutput created = new DrmSampleOutput(output.track(id, type), (SubtitleParser.Factory) this.second);
      outputs.put(id, created);
      return created;
   }

   /**
    * Checks in order: parameters and key material are present, the key size matches the
    * parameters, and an ID is given exactly when the parameters require one. Example: parameters
    * for a 32-byte key with 16 bytes of material throw "Key size mismatch".
    */
   public final HmacKey buildHmacKey() throws GeneralSecurityException {
      HmacParameters params = (HmacParameters) this.first;
      if (params != null) {
         SecretBytes material = (SecretBytes) this.second;
         if (material != null) {
            if (params.getKeySizeBytes() == material.size()) {
               if (params.hasIdRequirement() && (Integer) this.third == null) {
                  throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
               }
               if (!((HmacParameters) this.first).hasIdRequirement() && (Integer) this.third != null) {
                  throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
               }
               // NO_PREFIX gets the empty prefix, LEGACY and CRUNCHY the legacy prefix of the ID,
               // and TINK the Tink prefix; any other variant throws before a key is built.
               HmacParameters.Variant variant = ((HmacParameters) this.first).getVariant();
               Bytes outputPrefix;
               if (variant == HmacParameters.Variant.NO_PREFIX) {
                  outputPrefix = OutputPrefixUtil.EMPTY_PREFIX;
               } else if (variant != HmacParameters.Variant.LEGACY && variant != HmacParameters.Variant.CRUNCHY) {
                  if (variant != HmacParameters.Variant.TINK) {
                     throw new GeneralSecurityException("Unknown HmacParameters.Variant: ".concat(String.valueOf(variant)));
                  }
                  outputPrefix = OutputPrefixUtil.getTinkOutputPrefix((Integer) this.third);
               } else {
                  outputPrefix = OutputPrefixUtil.getLegacyOutputPrefix((Integer) this.third);
               }
               // The served Tink's key constructor is private; its builder makes the key from the
               // same parts, and the key derives the same output prefix.
               return HmacKey.builder().setParameters((HmacParameters) this.first).setKeyBytes((SecretBytes) this.second).setIdRequirement((Integer) this.third).build();
            }
            throw new GeneralSecurityException("Key size mismatch");
         }
      }
      throw new GeneralSecurityException("Cannot build without parameters and/or key material");
   }

   /**
    * Expedited requests may carry only network and storage constraints, so any content-URI trigger
    * or any battery-not-low, charging or idle requirement throws, as does an initial delay above
    * 0. The request takes the current id, spec and tag set before the builder moves on.
    */
   public final WorkRequestInfo buildWorkRequest() {
      UUID id = (UUID) this.first;
      WorkSpec spec = (WorkSpec) this.second;
      Set tags = (Set) this.third;
      WorkRequestInfo request = new WorkRequestInfo(id, spec, tags);
      Constraints constraints = ((WorkSpec) this.second).constraints;
      // A required network type and storage-not-low are not counted here.
      int hasOtherConstraints = ((Collection) constraints.getContentUriTriggers()).isEmpty() && !constraints.requiresBatteryNotLow() && !constraints.requiresCharging() && !constraints.requiresDeviceIdle() ? 0 : 1;
      WorkSpec current = (WorkSpec) this.second;
      if (current.expedited) {
         if (hasOtherConstraints != 0) {
            throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
         }
         // Validation runs before the id and spec are replaced, so a rejected build leaves the
         // builder unchanged.
         if (current.initialDelay > 0L) {
            throw new IllegalArgumentException("Expedited jobs cannot be delayed");
         }
      }
      // The served WorkManager (2.9.1) keeps no trace tag in its spec, so the default tag (the
      // simple name of the worker class, at most 127 characters) is not set here.
      // After building, the builder gets a new random id and a rebuilt spec, so the next build
      // yields a request with a different id.
      UUID uuid = UUID.randomUUID();
      this.first = uuid;
      String newId = uuid.toString();
      WorkSpec old = (WorkSpec) this.second;
      String workerClassName = old.workerClassName;
      WorkInfo.State state = old.state;
      String mergerName = old.inputMergerClassName;
      Data input = new Data(old.input);
      Data output = new Data(old.output);
      long initialDelay = old.initialDelay;
      long intervalDuration = old.intervalDuration;
      long flexDuration = old.flexDuration;
      Constraints copiedConstraints = new Constraints(old.constraints);
      int runAttemptCount = old.runAttemptCount;
      BackoffPolicy retryPolicy = old.backoffPolicy;
      long backoffDelay = old.backoffDelayDuration;
      long lastEnqueueTime = old.lastEnqueueTime;
      long minimumRetention = old.minimumRetentionDuration;
      long scheduleRequestedAt = old.scheduleRequestedAt;
      boolean expedited = old.expedited;
      OutOfQuotaPolicy quotaPolicy = old.outOfQuotaPolicy;
      int periodCount = old.getPeriodCount();
      long nextScheduleTimeOverride = old.getNextScheduleTimeOverride();
      int overrideGeneration = old.getNextScheduleTimeOverrideGeneration();
      int stopReason = old.getStopReason();
      // The generation starts again at 0.
      this.second = new WorkSpec(newId, state, workerClassName, mergerName, input, output, initialDelay, intervalDuration, flexDuration, copiedConstraints,
            runAttemptCount, retryPolicy, backoffDelay, lastEnqueueTime, minimumRetention, scheduleRequestedAt, expedited, quotaPolicy, periodCount,
            0, nextScheduleTimeOverride, overrideGeneration, stopReason);
      return request;
   }

   /**
    * The modulus bit length must equal the parameters' size exactly: parameters for 2048 bits with
    * a modulus whose top bit is clear (bitLength 2047) throw. After that come the same
    * ID-requirement and variant checks as in buildHmacKey.
    */
   public final RsaSsaPkcs1PublicKey buildRsaPkcs1Key() throws GeneralSecurityException {
      if ((RsaSsaPkcs1Parameters) this.first != null) {
         BigInteger modulus = (BigInteger) this.second;
         if (modulus != null) {
            int bitLength = modulus.bitLength();
            RsaSsaPkcs1Parameters params = (RsaSsaPkcs1Parameters) this.first;
            int expected = params.getModulusSizeBits();
            if (bitLength != expected) {
               throw new GeneralSecurityException("Got modulus size " + bitLength + ", but parameters requires modulus size " + expected);
            }
            if (params.hasIdRequirement() && (Integer) this.third == null) {
               throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
            }
            if (!((RsaSsaPkcs1Parameters) this.first).hasIdRequirement() && (Integer) this.third != null) {
               throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
            }
            RsaSsaPkcs1Parameters.Variant variant = ((RsaSsaPkcs1Parameters) this.first).getVariant();
            Bytes outputPrefix;
            if (variant == RsaSsaPkcs1Parameters.Variant.NO_PREFIX) {
               outputPrefix = OutputPrefixUtil.EMPTY_PREFIX;
            } else if (variant != RsaSsaPkcs1Parameters.Variant.LEGACY && variant != RsaSsaPkcs1Parameters.Variant.CRUNCHY) {
               if (variant != RsaSsaPkcs1Parameters.Variant.TINK) {
                  throw new GeneralSecurityException("Unknown RsaSsaPkcs1Parameters.Variant: ".concat(String.valueOf(variant)));
               }
               outputPrefix = OutputPrefixUtil.getTinkOutputPrefix((Integer) this.third);
            } else {
               outputPrefix = OutputPrefixUtil.getLegacyOutputPrefix((Integer) this.third);
            }
            // The served Tink's key constructor is private; its builder makes the key from the
            // same parts.
            return RsaSsaPkcs1PublicKey.builder().setParameters((RsaSsaPkcs1Parameters) this.first).setModulus((BigInteger) this.second).setIdRequirement((Integer) this.third).build();
         }
         throw new GeneralSecurityException("Cannot build without modulus");
      }
      throw new GeneralSecurityException("Cannot build without parameters");
   }

   /**
    * Same checks in the same order as buildRsaPkcs1Key, for PSS parameters: missing parameters,
    * missing modulus, modulus size, ID requirement, then variant.
    */
   public final RsaSsaPssPublicKey buildRsaPssKey() throws GeneralSecurityException {
      if ((RsaSsaPssParameters) this.first != null) {
         BigInteger modulus = (BigInteger) this.second;
         if (modulus != null) {
            int bitLength = modulus.bitLength();
            RsaSsaPssParameters params = (RsaSsaPssParameters) this.first;
            int expected = params.getModulusSizeBits();
            if (bitLength != expected) {
               throw new GeneralSecurityException("Got modulus size " + bitLength + ", but parameters requires modulus size " + expected);
            }
            if (params.hasIdRequirement() && (Integer) this.third == null) {
               throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
            }
            if (!((RsaSsaPssParameters) this.first).hasIdRequirement() && (Integer) this.third != null) {
               throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
            }
            RsaSsaPssParameters.Variant variant = ((RsaSsaPssParameters) this.first).getVariant();
            Bytes outputPrefix;
            if (variant == RsaSsaPssParameters.Variant.NO_PREFIX) {
               outputPrefix = OutputPrefixUtil.EMPTY_PREFIX;
            } else if (variant != RsaSsaPssParameters.Variant.LEGACY && variant != RsaSsaPssParameters.Variant.CRUNCHY) {
               if (variant != RsaSsaPssParameters.Variant.TINK) {
                  throw new GeneralSecurityException("Unknown RsaSsaPssParameters.Variant: ".concat(String.valueOf(variant)));
               }
               outputPrefix = OutputPrefixUtil.getTinkOutputPrefix((Integer) this.third);
            } else {
               outputPrefix = OutputPrefixUtil.getLegacyOutputPrefix((Integer) this.third);
            }
            // The served Tink's key constructor is private; its builder makes the key from the
            // same parts.
            return RsaSsaPssPublicKey.builder().setParameters((RsaSsaPssParameters) this.first).setModulus((BigInteger) this.second).setIdRequirement((Integer) this.third).build();
         }
         throw new GeneralSecurityException("Cannot build without modulus");
      }
      throw new GeneralSecurityException("Cannot build without parameters");
   }
}
