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

import androidx.work.impl.foreground.SystemForegroundService;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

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

import javax.net.ssl.HttpsURLConnection;

/**
 * One class plays many unrelated roles chosen by kind. first, second and third hold different
 * types in each role, and every method casts them for the role it serves, so calling a method on
 * an instance of another kind fails with a ClassCastException.
 */
public class PedalStore implements SinkHandle, ClipPayload, SectionConsumer, LazyHandle, TrackRegistry, CodecAdapter {

   public static PedalStore instance;

   // Selects which of the roles below this instance plays.
   public final byte kind;

   public Object first;
   public Object second;
   public Object third;

   public PedalStore(Object object, Object object1, Object object2, byte id) {
      kind = id;
      first = object;
      second = object1;
      third = object2;
   }

   public PedalStore(Context context, byte id) {
      kind = id;
      switch (id) {
         case 25: {
            this.first = context;
            this.second = new LinkedHashMap<>();
            List types = ListFactory.listOf(new DspType[]{DspType.DSP_TYPE_DISTORTION, DspType.DSP_TYPE_CHORUS, DspType.DSP_TYPE_FLANGE, DspType.DSP_TYPE_TREMOLO, DspType.DSP_TYPE_DELAY, DspType.DSP_TYPE_REVERB, DspType.DSP_TYPE_THREE_EQ});
            this.third = types;
            Set<String> stored = context.getSharedPreferences("SoundEffectsParameters", 0).getStringSet("SoundEffectsParameters", null);
            if (stored != null) {
               for (DspType type : (List<DspType>) types) {
                  String entryString = null;
                  for (String candidate : stored) {
                     // The trailing colon keeps type id 1 from matching a line stored for id 12.
                     // The first matching line wins.
                     if (StringChecks.startsWith(candidate, (int) type.id + ":", false)) {
                        entryString = candidate;
                        break;
                     }
                  }

                  if (entryString != null) {
                     // A stored line looks like "4:7:250.0,isActive:true". Dropping the type id
                     // leaves "7:250.0,isActive:true", which is then split on commas.
                     List parts = StringUtils.split(StringUtils.substringAfter(entryString, ":", entryString), new String[]{","}, 0, 6);

                     ArrayList paramParts = new ArrayList<>();
                     for (Object part : parts) {
                        if (!StringChecks.startsWith((String) part, "isActive", false)) {
                           paramParts.add(part);
                        }
                     }

                     // The map is never sized below 16.
                     int capacity = MapCapacity.mapCapacity(CollectionSizes.collectionSizeOrDefault(paramParts, 10));
                     if (capacity < 16) {
                        capacity = 16;
                     }
                     LinkedHashMap rawParams = new LinkedHashMap<>(capacity);
                     int size = paramParts.size();

                     for (int j = 0; j < size; ++j) {
                        // Each remaining part must be "paramId:value". A part without a colon, or
                        // with a non-numeric value, throws here and the whole constructor fails.
                        List pair = StringUtils.split((String) paramParts.get(j), new String[]{":"}, 0, 6);
                        rawParams.put((String) pair.get(0), Float.parseFloat((String) pair.get(1)));
                     }

                     // Only effects saved as active are restored. Inactive lines stay in
                     // preferences but are not loaded.
                     if (StringUtils.contains(entryString, "isActive:true", false)) {
                        LinkedHashMap<DspParam, Float> params = new LinkedHashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) rawParams.entrySet()) {
                           String key = (String) entry.getKey();
                           float floatValue = ((Number) entry.getValue()).floatValue();
                           // Keys that are not integers, and ids that match no DspParam, are
                           // dropped without error.
                           Integer paramId = NumberParser.toIntOrNull(key);
                           if (paramId != null) {
                              DspParam param = findEffectParam(type, paramId);
                              if (param != null) {
                                 params.put(param, floatValue);
                              }
                           }
                        }

                        EffectEntry effectEntry = new EffectEntry(type, CollectionUtils.toList(params.keySet()), params);
                        ((LinkedHashMap) this.second).put(type, effectEntry);
                     }
                  }
               }

               // Runs after loading so that a tempo-synced delay replaces the stored delay value.
               this.updateDelayEffect();
            }
            return;
         }
         default: {
            this.first = new ArrayList<>();
            Object systemService = context.getSystemService("connectivity");
            this.second = (ConnectivityManager) systemService;
            return;
         }
      }
   }

   /**
    * All three slots stay null.
    */
   public PedalStore(byte id, boolean ignored) {
      kind = id;
   }

   public PedalStore(SystemForegroundService service) {
      this.kind = 22;
      this.first = new ForegroundDispatcher(service);
      this.second = new Handler(Looper.getMainLooper());
   }

   public PedalStore(byte id) {
      kind = id;
      switch (id) {
         case 14: {
            String generatedId = IdGenerator.newId();
            Defaults defaults = Defaults.INSTANCE;
            this.first = MultiTypeProvider.of(generatedId);
            this.second = ModeConstants.STANDARD;
            this.third = new ArrayList<>();
            return;
         }
         default:
            this.first = new EmptyState();
            return;
      }
   }

   /**
    * putParam adds entries to third, which fetchUrlResponse sends as request headers.
    */
   public PedalStore(String url, HashMap queryParams) {
      this.kind = 3;
      this.first = url;
      this.second = queryParams;
      this.third = new HashMap<>();
   }

   public PedalStore(TrackRegistry output, SampleFilter filter) {
      this.kind = 27;
      this.first = output;
      this.second = filter;
      this.third = new SparseArray<>();
   }

   /**
    * The spec's id is the UUID as a string, and the tags start with the worker class name.
    */
   public PedalStore(Class workerClass) {
      this.kind = 16;
      UUID uuid = UUID.randomUUID();
      this.first = uuid;
      this.second = new JobSpec(Objects.requireNonNull(((UUID) this.first).toString()), null, workerClass.getName(), null, null, null, 0L, 0L, 0L,
            null, 0, null, 0L, 0L, 0L, 0L, false, null, 0, 0L, 0, 0, null, null, 33554426);
      this.third = SetFactory.setOf(new String[]{workerClass.getName()});
   }

   public PedalStore(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor executorService) {
      this.kind = 24;
      this.second = new ArrayDeque<>();
      this.first = sharedPreferences;
      this.third = executorService;
   }

   public PedalStore(Context context, TypedArray typedArray) {
      this.kind = 29;
      this.first = context;
      this.second = typedArray;
   }

   public PedalStore(Runnable runnable) {
      this.kind = 11;
      this.second = new CopyOnWriteArrayList<>();
      this.third = new HashMap<>();
      this.first = runnable;
   }

   public PedalStore(MediaCodec codec) {
      this.kind = 28;
      this.first = codec;
      // Before API 21, MediaCodec has no per-index buffer getters, so the buffer arrays are cached
      // here. On later versions second and third stay null.
      if (Platform.sdkInt < 21) {
         this.second = codec.getInputBuffers();
         this.third = codec.getOutputBuffers();
      }
   }

   public PedalStore(String string, byte id) {
      kind = id;
      switch (id) {
         case 17: {
            FormatBuilder builder = new FormatBuilder();
            builder.sampleMimeType = MimeTypes.normalize(string);
            this.first = new MediaFormatInfo(builder);
            return;
         }
         default:
            // second and third both start at the same empty node of kind 12. The kind 13 toString
            // walks the chain from that node's third, and each node holds a name in first, a value
            // in second and the next node in third.
            this.third = this.second = new PedalStore((byte) 12, false);
            this.first = string;
            return;
      }
   }

   /**
    * Kind 5 keeps the pool in second, the parsers in third and the stream wrapper in first.
    */
   public PedalStore(StreamSource source, ArrayList parsers, ByteArrayPool pool) {
      this.kind = 5;
      Guards.checkNotNull(pool, "Argument must not be null");
      this.second = pool;
      this.third = parsers;
      this.first = new ConfigEncoder(source, pool);
   }

   /**
    * This layout differs from kind 5: the pool is in first, the parsers in second and the
    * descriptor wrapper in third.
    */
   public PedalStore(ParcelFileDescriptor descriptor, ArrayList parsers, ByteArrayPool pool) {
      this.kind = 6;
      Guards.checkNotNull(pool, "Argument must not be null");
      this.first = pool;
      this.second = parsers;
      this.third = new com.bumptech.glide.load.data.a(descriptor);
   }

   public static String buildUrlWithParams(String url, HashMap params) throws UnsupportedEncodingException {
      StringBuilder builder = new StringBuilder();
      Iterator iterator = params.entrySet().iterator();

      // The first entry is read unconditionally, so params must hold at least one entry; an empty
      // map throws NoSuchElementException. Keys are appended as given, values are UTF-8
      // form-encoded, and null values become empty.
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
      // Example: "/api?x=1" with {k: "a b"} becomes "/api?x=1&k=a+b". "/api?x=1&" gets no second
      // '&'.
      if (url.contains("?")) {
         return url.concat(!url.endsWith("&") ? "&".concat(query) : query);
      }
      return MessageFormatter.concat(url, "?", query);
   }

   /**
    * Every type searches all DspParam values by id, so the type never narrows the match. The first
    * parameter with that id wins, and the result is null when none has it.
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
            Assertions.unreachable();
            return null;
      }

      return null;
   }

   /**
    * The returned store wraps a TypedArray that must be released with recycleAttributes when done.
    */
   public static PedalStore fromStyledAttributes(int defStyleAttr, int defStyleRes, Context context, AttributeSet set, int[] attrs) {
      return new PedalStore(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
   }

   private void noOp() {
   }

   private void emptyHook() {
   }

   public static PedalStore fromPrintableKey(String s, BytePrefix prefix, SerializedValue value) throws GeneralSecurityException {
      int state = KeyUtil.state;
      byte[] bs = new byte[s.length()];
      // Each character must lie in '!'..'~' (0x21 to 0x7E). Spaces and non-ASCII characters throw
      // a GeneralSecurityException; an empty string passes.
      for (int i = 0; i < s.length(); i++) {
         char charAt = s.charAt(i);

         if (charAt < '!' || charAt > '~') {
            throw new GeneralSecurityException("Not a printable ASCII character: " + charAt);
         }
         bs[i] = (byte) charAt;
      }
      ByteArrayValue.copyOf(bs);
      return new PedalStore(value, s, prefix, (byte) 18);
   }

   public static PedalStore loadTopicQueue(SharedPreferences prefs, ScheduledThreadPoolExecutor executor) {
      PedalStore store = new PedalStore(prefs, executor);
      synchronized ((ArrayDeque) store.second) {
         ((ArrayDeque) store.second).clear();
         String stringQueue = ((SharedPreferences) store.first).getString("topic_operation_queue", "");
         // A stored value without any comma yields an empty queue, even when it holds a single
         // non-empty item.
         if (TextUtils.isEmpty(stringQueue) || !stringQueue.contains(",")) {
            return store;
         }
         // A limit of -1 keeps trailing empty strings, which are skipped below. For example,
         // "a,b," queues a then b.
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
    * Each kind rewinds or reopens its source before decoding, so an earlier header read does not
    * cost any bytes.
    */
   public final Bitmap decodeBitmap(BitmapFactory.Options options) {
      switch (this.kind) {
         case 4: {
            ByteBuffer buffer = ByteBuffers.rewind((ByteBuffer) this.first);
            return BitmapDecoder.decodeStream(new ByteBufferStream(buffer), options, this);
         }
         case 5: {
            RewindableStream stream = (RewindableStream) ((ConfigEncoder) this.first).stream;
            stream.reset();
            return BitmapDecoder.decodeStream(stream, options, this);
         }
         default:
            return BitmapDecoder.decodeDescriptor(((com.bumptech.glide.load.data.a) this.third).b().getFileDescriptor(), options, this);
      }
   }

   public final void removeEffect(DspType dspType) {
      LinkedHashMap effects = (LinkedHashMap) this.second;
      EffectEntry entry = (EffectEntry) effects.get(dspType);
      if (entry != null) {
         // The effect is saved as inactive before removal, so its parameters persist but the
         // constructor will not restore it.
         this.saveEffect(entry, false);
         effects.remove(dspType);
         this.updateDelayEffect();
      }
   }

   /**
    * Sends a GET with 10-second connect and read timeouts and the headers from third. For HTTP
    * error statuses getInputStream throws an IOException, so those reach the caller as an
    * exception rather than a response. The stream and connection are closed on both paths.
    */
   public final GameCreditRequest fetchUrlResponse() throws IOException {
      CacheCallback.verify();
      String body = null;
      InputStream stream = null;
      HttpsURLConnection connection = null;
      int responseCode;
      try {
         String url = buildUrlWithParams((String) this.first, (HashMap) this.second);
         String message = "GET Request URL: ".concat(url);
         // Level 2 is Log.VERBOSE, so the URL is logged only when verbose logging is enabled.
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
      return new GameCreditRequest(responseCode, body);
   }

   /**
    * Resource references go through the compat loader. Inline colors, or a null result from the
    * loader, fall back to the TypedArray.
    */
   public final ColorStateList getColorStateList(int id) {
      TypedArray attributes = (TypedArray) this.second;
      if (attributes.hasValue(id)) {
         int resourceId = attributes.getResourceId(id, 0);
         if (resourceId != 0) {
            ColorStateList list = PermissionCompat.getColorStateList(resourceId, (Context) this.first);
            if (list != null) {
               return list;
            }
         }
      }

      return attributes.getColorStateList(id);
   }

   public final Drawable getDrawableCompat(int id) {
      TypedArray attributes = (TypedArray) this.second;
      if (attributes.hasValue(id)) {
         int resourceId = attributes.getResourceId(id, 0);
         if (resourceId != 0) {
            return ResourceCompat.getDrawable(resourceId, (Context) this.first);
         }
      }

      return attributes.getDrawable(id);
   }

   /**
    * Returns null when the attribute is absent or is not a resource reference. The lookup runs
    * under the manager's lock.
    */
   public final Drawable getCachedDrawable(int id) {
      if (((TypedArray) this.second).hasValue(id)) {
         int resourceId = ((TypedArray) this.second).getResourceId(id, 0);
         if (resourceId != 0) {
            DrawableManager manager = DrawableManager.get();
            Context context = (Context) this.first;
            Drawable drawable;
            synchronized (manager) {
               drawable = manager.delegate.getDrawable(context, resourceId, true);
            }
            return drawable;
         }
      }

      return null;
   }

   /**
    * Uses the same parsing as the constructor but ignores isActive. Returns null when nothing is
    * stored for the type.
    */
   public final LinkedHashMap loadEffectParams(DspType type) {
      Set<String> stringSet = ((Context) this.first).getSharedPreferences("SoundEffectsParameters", 0).getStringSet("SoundEffectsParameters", null);
      if (stringSet != null) {
         String string = null;
         for (String candidate : stringSet) {
            if (StringChecks.startsWith(candidate, (int) type.id + ":", false)) {
               string = candidate;
               break;
            }
         }
         if (string == null) {
            return null;
         }
         List parts = StringUtils.split(StringUtils.substringAfter(string, ":", string), new String[]{","}, 0, 6);
         ArrayList paramParts = new ArrayList<>();
         for (Object part : parts) {
            if (!StringChecks.startsWith((String) part, "isActive", false)) {
               paramParts.add(part);
            }
         }
         int capacity = MapCapacity.mapCapacity(CollectionSizes.collectionSizeOrDefault(paramParts, 10));
         int n = capacity < 16 ? 16 : capacity;
         LinkedHashMap rawParams = new LinkedHashMap<>(n);
         int size = paramParts.size();
         for (int j = 0; j < size; j++) {
            List pair = StringUtils.split((String) paramParts.get(j), new String[]{":"}, 0, 6);
            rawParams.put((String) pair.get(0), Float.parseFloat((String) pair.get(1)));
         }
         LinkedHashMap<DspParam, Float> params = new LinkedHashMap<>();
         for (Map.Entry entry : (Set<Map.Entry>) rawParams.entrySet()) {
            String key = (String) entry.getKey();
            float floatValue = ((Number) entry.getValue()).floatValue();
            Integer paramId = NumberParser.toIntOrNull(key);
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
    * The TypedValue is created on first use and reused through third. Returns null when the
    * attribute is not a resource or the context is restricted.
    */
   public final Typeface loadTypeface(int id, int style, FontCallback callback) {
      int resourceId = ((TypedArray) this.second).getResourceId(id, 0);
      if (resourceId != 0) {
         TypedValue tv = (TypedValue) this.third;
         if (tv == null) {
            tv = new TypedValue();
            this.third = tv;
         }
         Context context = (Context) this.first;
         ThreadLocal cache = FontLoader.cache;
         if (!context.isRestricted()) {
            return FontLoader.loadFont(context, resourceId, tv, style, callback, true, false);
         }
      }
      return null;
   }

   public final ImageHeaderParser.ImageType getImageType() throws IOException {
      switch (this.kind) {
         case 4:
            return CommonUtils.getTypeFromBuffer((ArrayList) this.second, ByteBuffers.rewind((ByteBuffer) this.first));
         case 5: {
            ArrayList parsers = (ArrayList) this.third;
            RewindableStream stream = (RewindableStream) ((ConfigEncoder) this.first).stream;
            stream.reset();
            return CommonUtils.getTypeFromStream(parsers, stream, (ByteArrayPool) this.second);
         }
         default: {
            ArrayList parsers = (ArrayList) this.second;
            com.bumptech.glide.load.data.a rewinder = (com.bumptech.glide.load.data.a) this.third;
            ByteArrayPool pool = (ByteArrayPool) this.first;
            int size = parsers.size();
            for (int i = 0; i < size; i++) {
               ImageParser parser = (ImageParser) parsers.get(i);
               RewindableStream stream = null;
               ImageHeaderParser.ImageType type;
               try {
                  // For descriptor sources, each parser gets a fresh stream on the descriptor,
                  // released before the next parser runs.
                  stream = new RewindableStream(new FileInputStream(rewinder.b().getFileDescriptor()), pool);
                  type = parser.getTypeFromStream(stream);
               } catch (Throwable e) {
                  if (stream != null) {
                     stream.release();
                  }
                  rewinder.b();
                  throw e;
               }
               stream.release();
               rewinder.b();
               // The first parser that recognises the data decides the type. UNKNOWN is returned
               // only when every parser fails to recognise it.
               if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                  return type;
               }
            }
            return ImageHeaderParser.ImageType.UNKNOWN;
         }
      }
   }

   public final boolean hasImageType() throws IOException {
      switch (this.kind) {
         case 4: {
            ArrayList parsers = (ArrayList) this.second;
            ByteBuffer buffer = ByteBuffers.rewind((ByteBuffer) this.first);
            ByteArrayPool pool = (ByteArrayPool) this.third;
            if (buffer != null) {
               int size = parsers.size();
               for (int i = 0; i < size; i++) {
                  ImageParser parser = (ImageParser) parsers.get(i);
                  boolean matches;
                  try {
                     matches = parser.matchesBuffer(buffer, pool);
                  } finally {
                     // Rewinding in finally means the next parser sees the buffer from the start,
                     // even if this one threw.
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
            RewindableStream stream = (RewindableStream) ((ConfigEncoder) this.first).stream;
            stream.reset();
            ByteArrayPool pool = (ByteArrayPool) this.second;
            // 5242880 = 5 * 1024 * 1024. Parsers may read up to 5 MiB before reset returns to the
            // marked start.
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
            com.bumptech.glide.load.data.a rewinder = (com.bumptech.glide.load.data.a) this.third;
            ByteArrayPool pool = (ByteArrayPool) this.first;
            int size = parsers.size();
            for (int i = 0; i < size; i++) {
               ImageParser parser = (ImageParser) parsers.get(i);
               RewindableStream stream = null;
               boolean matches;
               try {
                  stream = new RewindableStream(new FileInputStream(rewinder.b().getFileDescriptor()), pool);
                  matches = parser.matchesStream(stream, pool);
               } catch (Throwable e) {
                  if (stream != null) {
                     stream.release();
                  }
                  rewinder.b();
                  throw e;
               }
               stream.release();
               rewinder.b();
               if (matches) {
                  return true;
               }
            }
            return false;
         }
      }
   }

   public final void putParam(String key, String value) {
      ((HashMap) this.third).put(key, value);
   }

   /**
    * The previous task is run synchronously before it is replaced, so its callback has happened by
    * the time the new task takes its place. The new task goes to the front of the main looper's
    * queue.
    */
   public final void postFrameCallback(ForegroundEvent callback) {
      DispatchTask pending = (DispatchTask) this.third;
      if (pending != null) {
         pending.run();
      }

      DispatchTask task = new DispatchTask((ForegroundDispatcher) this.first, callback);
      this.third = task;
      ((Handler) this.second).postAtFrontOfQueue(task);
   }

   public final void recycleAttributes() {
      ((TypedArray) this.second).recycle();
   }

   public final void saveEffect(EffectEntry entry, boolean active) {
      SharedPreferences sharedPreferences = ((Context) this.first).getSharedPreferences("SoundEffectsParameters", 0);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      LinkedHashMap params = entry.params;
      ArrayList items = new ArrayList<>(params.size());
      for (Map.Entry param : (Set<Map.Entry>) params.entrySet()) {
         // Each item is "paramId:value". For example, type id 4 with parameter 7 at 250.0, saved
         // active, is stored as "4:7:250.0,isActive:true".
         items.add((int) ((DspParam) param.getKey()).id + ":" + param.getValue());
      }
      String value;
      if (!items.isEmpty()) {
         String joined = CollectionUtils.joinToString(items, ",", null, null, 0, null, 62);
         value = new StringBuilder(joined).append(",isActive:").append(active).toString();
      } else {
         value = StringJoin.concat("isActive:", active);
      }
      // A set returned by getStringSet must not be modified, so edits go to the copy made below.
      Set<String> stored = sharedPreferences.getStringSet("SoundEffectsParameters", new LinkedHashSet<>());
      Set set;
      if (stored != null) {
         set = CollectionUtils.toMutableSet(stored);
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

   public final void schedule(UploadTarget target, int attemptNumber, boolean force) {
      LogStorageHolder storage = (LogStorageHolder) this.second;
      Context context = (Context) this.first;
      ComponentName serviceName = new ComponentName(context, JobInfoSchedulerService.class);
      JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
      // The job id is a checksum of package, backend, priority and extras.
      Adler32 checksum = new Adler32();
      checksum.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
      String backendName = target.backendName;
      checksum.update(backendName.getBytes(Charset.forName("UTF-8")));
      ByteBuffer buffer = ByteBuffer.allocate(4);
      Priority priority = target.priority;
      checksum.update(buffer.putInt(PriorityMapping.toInt(priority)).array());
      byte[] extras = target.extras;
      if (extras != null) {
         checksum.update(extras);
      }
      // The Adler32 value is 32 bits wide. The cast keeps those bits, so the id may be negative.
      // The same inputs always give the same id, so rescheduling one context targets the same job.
      int jobId = (int) checksum.getValue();
      if (!force) {
         // When not forced, scheduling is skipped if a pending job with this id already carries an
         // attempt number at least as high. Otherwise the new job is scheduled under the same id,
         // which JobScheduler treats as a replacement.
         for (JobInfo info : jobScheduler.getAllPendingJobs()) {
            int existingAttempt = info.getExtras().getInt("attemptNumber");
            if (info.getId() == jobId) {
               if (existingAttempt >= attemptNumber) {
                  Logging.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", target);
                  return;
               }
               break;
            }
         }
      }
      Cursor cursor = storage.getDatabase()
            .rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
            new String[]{backendName, String.valueOf(PriorityMapping.toInt(priority))});
      Long nextRequestMs;
      try {
         // When no row exists for this backend and priority, the next request time is 0.
         nextRequestMs = cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
      } finally {
         cursor.close();
      }
      long backendTime = nextRequestMs;
      boolean hasPending;
      // The check for pending events runs only when the call is forced.
      if (force && (Boolean) storage.inTransaction(new StorageFunction(storage, target, (byte) 0))) {
         hasPending = true;
      } else {
         hasPending = false;
      }
      SchedulerConfig config = (SchedulerConfig) this.third;
      JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceName);
      Priority jobPriority = target.priority;
      builder.setMinimumLatency(config.getScheduleDelay(jobPriority, backendTime, attemptNumber, hasPending));
      Set flags = ((ConfigValue) config.configs.get(jobPriority)).flags;
      if (flags.contains(JobFlag.NETWORK_UNMETERED)) {
         // 2 is JobInfo.NETWORK_TYPE_UNMETERED and 1 is NETWORK_TYPE_ANY, so the job always
         // requires some network.
         builder.setRequiredNetworkType(2);
      } else {
         builder.setRequiredNetworkType(1);
      }
      if (flags.contains(JobFlag.DEVICE_CHARGING)) {
         builder.setRequiresCharging(true);
      }
      if (flags.contains(JobFlag.DEVICE_IDLE)) {
         builder.setRequiresDeviceIdle(true);
      }
      PersistableBundle bundle = new PersistableBundle();
      bundle.putInt("attemptNumber", attemptNumber);
      bundle.putString("backendName", backendName);
      bundle.putInt("priority", PriorityMapping.toInt(priority));
      if (extras != null) {
         // The raw extras are stored as a Base64 string with default flags.
         bundle.putString("extras", Base64.encodeToString(extras, 0));
      }
      builder.setExtras(bundle);
      Object[] args = {target, jobId, ((SchedulerConfig) this.third).getScheduleDelay(target.priority, backendTime, attemptNumber, hasPending), nextRequestMs, attemptNumber};
      String tag = Logging.getTag("JobInfoScheduler");
      if (Log.isLoggable(tag, 3)) {
         Log.d(tag, String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
               args));
      }
      jobScheduler.schedule(builder.build());
   }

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
                  // Example: at tempo 120 with division code 3 (divisor 4), 60 / 120 * 4 / 4 *
                  // 1000 = 500 ms. Code 1 or any unlisted code gives divisor 1, which is 2000 ms
                  // at that tempo. A tempo of 0 yields Infinity through float division.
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

   @Override
   public final void consume(ParsableBuffer data) {
      // init must have run before this method, since it sets the adjuster.
      CommonUtils.checkStateNotNull((TimestampAdjuster) this.second);
      int sdk = Platform.sdkInt;
      TimestampAdjuster adjuster = (TimestampAdjuster) this.second;
      long timestamp;
      synchronized (adjuster) {
         long last = adjuster.lastTimestamp;
         // -9223372036854775807L (Long.MIN_VALUE + 1) marks an unset time. Until a last timestamp
         // exists, the first timestamp is used instead.
         timestamp = last != -9223372036854775807L ? last + adjuster.offset : adjuster.getFirstTimestamp();
      }
      TimestampAdjuster currentAdjuster = (TimestampAdjuster) this.second;
      long offset;
      synchronized (currentAdjuster) {
         offset = currentAdjuster.offset;
      }
      // Nothing is written until both the timestamp and the offset are known.
      if (timestamp != -9223372036854775807L && offset != -9223372036854775807L) {
         MediaFormatInfo format = (MediaFormatInfo) this.first;
         // The format is sent again only when the offset has changed.
         if (offset != format.timeOffset) {
            FormatBuilder builder = format.buildUpon();
            builder.timeOffset = offset;
            MediaFormatInfo updated = new MediaFormatInfo(builder);
            this.first = updated;
            ((SampleSink) this.third).setFormat(updated);
         }
         // The whole remaining payload is written as one sample at that timestamp.
         int size = data.bytesLeft();
         ((SampleSink) this.third).writeData(data, size, 0);
         ((SampleSink) this.third).writeMetadata(timestamp, 1, size, 0, null);
      }
   }

   @Override
   public final void init(TimestampAdjuster adjuster, TrackRegistry output, TrackIds ids) {
      this.second = adjuster;
      ids.nextId();
      ids.verify();
      SampleSink sink = output.track(ids.trackId, 5);
      this.third = sink;
      // The format is sent once, when the track is created.
      sink.setFormat((MediaFormatInfo) this.first);
   }

   @Override
   public final void queueSecureInput(int index, SampleCryptoInfo info, long presentationTimeUs, int flags) {
      ((MediaCodec) this.first).queueSecureInputBuffer(index, 0, info.frameworkInfo, presentationTimeUs, flags);
   }

   @Override
   public final void setParameters2(Bundle bundle) {
      ((MediaCodec) this.first).setParameters(bundle);
   }

   @Override
   public final void queueInput(int index, int size, int flags, long presentationTimeUs) {
      ((MediaCodec) this.first).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
   }

   @Override
   public final void endTracks() {
      ((TrackRegistry) this.first).endTracks();
   }

   @Override
   public final void flush() {
      ((MediaCodec) this.first).flush();
   }

   @Override
   public final MediaFormat getOutputFormat2() {
      return ((MediaCodec) this.first).getOutputFormat();
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 1: {
            Context context = (Context) ((ValueHolder) this.first).value;
            Dispatcher dispatcher = (Dispatcher) ((ValueHolder) this.second).value;
            StoreSerializer serializer = (StoreSerializer) ((SinkHandle) this.third).get();
            return StoreFactory.create(serializer, new Holder(new LambdaAdapter(serializer, (byte) 7), false), ScopeFactory.create(dispatcher), new ContextLambda(context, (byte) 2));
         }
         case 21: {
            Context context = (Context) ((ValueHolder) this.first).value;
            LogStorageHolder storage = (LogStorageHolder) ((LazyHandle) this.second).get();
            SchedulerConfig config = (SchedulerConfig) ((MultiTypeProvider) this.third).get();
            // Builds the kind 9 store that holds context, storage and config in the slots schedule
            // reads them from.
            return new PedalStore(context, storage, config, (byte) 9);
         }
         default: {
            Dispatcher dispatcher = (Dispatcher) ((ValueHolder) this.first).value;
            SettingsSource settings = (SettingsSource) ((SinkHandle) this.second).get();
            ConfigSource source = (ConfigSource) ((SinkHandle) this.third).get();
            return new SessionConfigFetcher(dispatcher, settings, source);
         }
      }
   }

   @Override
   public final ClipDescription getDescription() {
      return (ClipDescription) this.second;
   }

   @Override
   public final void setOnFrameRenderedListener2(FrameRenderedListener listener, Handler handler) {
      ((MediaCodec) this.first).setOnFrameRenderedListener(new CallbackBridge(this, listener, (byte) 1), handler);
   }

   @Override
   public final Object getInput() {
      return null;
   }

   @Override
   public final ByteBuffer getInputBuffer2(int index) {
      if (Platform.sdkInt >= 21) {
         return ((MediaCodec) this.first).getInputBuffer(index);
      }
      // Before API 21 the buffer comes from the array cached in the constructor.
      return ((ByteBuffer[]) this.second)[index];
   }

   @Override
   public final void setOutputSurface2(Surface surface) {
      ((MediaCodec) this.first).setOutputSurface(surface);
   }

   @Override
   public final void setListener(TimedMedia media) {
      ((TrackRegistry) this.first).setListener(media);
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
   public final void releaseOutputAt(int index, long renderTimestampNs) {
      ((MediaCodec) this.first).releaseOutputBuffer(index, renderTimestampNs);
   }

   @Override
   public final int dequeueInputIndex() {
      return ((MediaCodec) this.first).dequeueInputBuffer(0L);
   }

   /**
    * -3 is MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED. The loop hides it from callers and, before API
    * 21, refreshes the cached output array. With a zero timeout the call returns at once, giving
    * -1 when no output is ready.
    */
   @Override
   public final int dequeueOutputIndex(MediaCodec.BufferInfo info) {
      MediaCodec codec = (MediaCodec) this.first;
      int index;
      do {
         index = codec.dequeueOutputBuffer(info, 0L);
         if (index == -3 && Platform.sdkInt < 21) {
            this.third = codec.getOutputBuffers();
         }
      } while (index == -3);
      return index;
   }

   @Override
   public final void release() {
      MediaCodec codec = (MediaCodec) this.first;
      this.second = null;
      this.third = null;

      try {
         int sdk = Platform.sdkInt;
         // stop is called only on API 30 to 32. release in the finally block runs even if stop
         // throws. The cached buffer arrays are dropped beforehand.
         if (sdk >= 30 && sdk < 33) {
            codec.stop();
         }
      } finally {
         codec.release();
      }
   }

   @Override
   public final void releaseOutputWithRender(int index, boolean render) {
      ((MediaCodec) this.first).releaseOutputBuffer(index, render);
   }

   @Override
   public final void setVideoScalingMode(int mode) {
      ((MediaCodec) this.first).setVideoScalingMode(mode);
   }

   @Override
   public final ByteBuffer getOutputBuffer2(int index) {
      if (Platform.sdkInt >= 21) {
         return ((MediaCodec) this.first).getOutputBuffer(index);
      }
      return ((ByteBuffer[]) this.third)[index];
   }

   @Override
   public final String toString() {
      switch (this.kind) {
         // Prints "name{key=value, value}". An entry whose key is null shows its value only.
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
                  // Wrapping the value in an Object[] lets deepToString print any array type. For
                  // int[]{1, 2} it gives "[[1, 2]]", and cutting the outer brackets leaves "[1,
                  // 2]".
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

   @Override
   public final SampleSink track(int id, int type) {
      SparseArray outputs = (SparseArray) this.third;
      TrackRegistry output = (TrackRegistry) this.first;
      // Only type 3 tracks are wrapped with the filter and cached per id, so repeat calls reuse
      // one wrapper. Other types go straight to the output on every call.
      if (type != 3) {
         return output.track(id, type);
      }
      DrmSampleOutput existing = (DrmSampleOutput) outputs.get(id);
      if (existing != null) {
         return existing;
      }
      DrmSampleOutput created = new DrmSampleOutput(output.track(id, type), (SampleFilter) this.second);
      outputs.put(id, created);
      return created;
   }

   public final HmacKey buildHmacKey() {
      HmacParams params = (HmacParams) this.first;
      if (params != null) {
         Holder material = (Holder) this.second;
         if (material != null) {
            // The key material must be exactly keySizeBytes long.
            if (params.keySizeBytes == ((ByteArrayValue) material.value).data.length) {
               // An id must be present exactly when the parameters require one; either mismatch
               // fails.
               if (params.hasIdRequirement() && (Integer) this.third == null) {
                  Errors.fail("Cannot create key without ID requirement with parameters with ID requirement");
                  return null;
               }
               if (!((HmacParams) this.first).hasIdRequirement() && (Integer) this.third != null) {
                  Errors.fail("Cannot create key with ID requirement with parameters without ID requirement");
                  return null;
               }
               BytePrefix variant = ((HmacParams) this.first).variant;
               ByteArrayValue outputPrefix;
               // LEGACY and CRUNCHY share the legacy prefix built from the id, TINK uses the tink
               // prefix, and NO_PREFIX uses an empty prefix. Any other variant fails.
               if (variant == BytePrefix.HMAC_NO_PREFIX) {
                  outputPrefix = OutputPrefixes.EMPTY;
               } else if (variant != BytePrefix.HMAC_LEGACY && variant != BytePrefix.HMAC_CRUNCHY) {
                  if (variant != BytePrefix.HMAC_TINK) {
                     Failures.raise("Unknown HmacParameters.Variant: ".concat(String.valueOf(variant)));
                     return null;
                  }
                  outputPrefix = OutputPrefixes.tink((Integer) this.third);
               } else {
                  outputPrefix = OutputPrefixes.legacy((Integer) this.third);
               }
               return new HmacKey((HmacParams) this.first, (Holder) this.second, outputPrefix, (Integer) this.third);
            }
            Errors.fail("Key size mismatch");
            return null;
         }
      }
      Errors.fail("Cannot build without parameters and/or key material");
      return null;
   }

   public final WorkRequestInfo buildWorkRequest() {
      UUID id = (UUID) this.first;
      JobSpec spec = (JobSpec) this.second;
      Set tags = (Set) this.third;
      WorkRequestInfo request = new WorkRequestInfo(id, spec, tags);
      WorkConstraints constraints = ((JobSpec) this.second).constraints;
      // Counts triggers, battery-not-low, charging and idle. Network and storage are left out
      // because expedited work allows them.
      int hasOtherConstraints = ((Collection) constraints.triggers).isEmpty() && !constraints.requiresBatteryNotLow && !constraints.requiresCharging && !constraints.requiresDeviceIdle ? 0 : 1;
      JobSpec current = (JobSpec) this.second;
      if (current.expedited) {
         if (hasOtherConstraints != 0) {
            Failures.reject("Expedited jobs only support network and storage constraints");
            return null;
         }
         // Any positive initial delay is rejected for expedited work.
         if (current.initialDelay > 0L) {
            Failures.reject("Expedited jobs cannot be delayed");
            return null;
         }
      }
      String traceTag = current.traceTag;
      if (traceTag == null) {
         // Default tag: the simple name of the worker class, at most 127 characters.
         List parts = StringUtils.split(current.workerClassName, new String[]{"."}, 0, 6);
         String simpleName;
         // For example, "a.b.SyncWorker" gives "SyncWorker", and a name without dots is used
         // whole.
         if (parts.size() == 1) {
            simpleName = (String) parts.get(0);
         } else {
            simpleName = (String) CollectionUtils.last(parts);
         }
         current.traceTag = simpleName.length() > 127 ? StringUtils.take(127, simpleName) : simpleName;
      } else if (traceTag.length() > 127) {
         ((JobSpec) this.second).traceTag = StringUtils.take(127, traceTag);
      }
      // After building, the builder gets a new random id and a rebuilt spec, so the next build
      // yields a request with a different id.
      UUID uuid = UUID.randomUUID();
      this.first = uuid;
      String newId = uuid.toString();
      JobSpec old = (JobSpec) this.second;
      String workerClassName = old.workerClassName;
      WorkState state = old.state;
      String mergerName = old.mergerName;
      Object emptyData = WorkData.EMPTY;
      WorkData input = new WorkData(old.input);
      WorkData output = new WorkData(old.output);
      long initialDelay = old.initialDelay;
      long intervalDuration = old.intervalDuration;
      long flexDuration = old.flexDuration;
      Object noConstraints = WorkConstraints.NONE;
      WorkConstraints copiedConstraints = new WorkConstraints(old.constraints);
      int runAttemptCount = old.runAttemptCount;
      RetryPolicy retryPolicy = old.retryPolicy;
      long backoffDelay = old.backoffDelay;
      long lastEnqueueTime = old.lastEnqueueTime;
      long minimumRetention = old.minimumRetention;
      long scheduleRequestedAt = old.scheduleRequestedAt;
      boolean expedited = old.expedited;
      QuotaPolicy quotaPolicy = old.quotaPolicy;
      int periodCount = old.periodCount;
      long nextScheduleTimeOverride = old.nextScheduleTimeOverride;
      int overrideGeneration = old.overrideGeneration;
      int stopReason = old.stopReason;
      String copiedTraceTag = old.traceTag;
      Boolean optionalFlag = old.optionalFlag;
      this.second = new JobSpec(newId, state, workerClassName, mergerName, input, output, initialDelay, intervalDuration, flexDuration, copiedConstraints,
            runAttemptCount, retryPolicy, backoffDelay, lastEnqueueTime, minimumRetention, scheduleRequestedAt, expedited, quotaPolicy, periodCount,
            nextScheduleTimeOverride, overrideGeneration, stopReason, copiedTraceTag, optionalFlag, 524288);
      return request;
   }

   public final RsaPkcs1Key buildRsaPkcs1Key() throws GeneralSecurityException {
      if ((RsaPkcs1Params) this.first != null) {
         BigInteger modulus = (BigInteger) this.second;
         if (modulus != null) {
            int bitLength = modulus.bitLength();
            RsaPkcs1Params params = (RsaPkcs1Params) this.first;
            int expected = params.modulusBits;
            // The bit length must match exactly. For example, parameters requiring 2048 bits
            // reject a 2047-bit modulus.
            if (bitLength != expected) {
               throw new GeneralSecurityException(MessageFormatter.formatPair(bitLength, expected, "Got modulus size ",
                     ", but parameters requires modulus size "));
            }
            if (params.hasIdRequirement() && (Integer) this.third == null) {
               Errors.fail("Cannot create key without ID requirement with parameters with ID requirement");
               return null;
            }
            if (!((RsaPkcs1Params) this.first).hasIdRequirement() && (Integer) this.third != null) {
               Errors.fail("Cannot create key with ID requirement with parameters without ID requirement");
               return null;
            }
            BytePrefix variant = ((RsaPkcs1Params) this.first).variant;
            ByteArrayValue outputPrefix;
            if (variant == BytePrefix.RSA_PKCS1_NO_PREFIX) {
               outputPrefix = OutputPrefixes.EMPTY;
            } else if (variant != BytePrefix.RSA_PKCS1_LEGACY && variant != BytePrefix.RSA_PKCS1_CRUNCHY) {
               if (variant != BytePrefix.RSA_PKCS1_TINK) {
                  Failures.raise("Unknown RsaSsaPkcs1Parameters.Variant: ".concat(String.valueOf(variant)));
                  return null;
               }
               outputPrefix = OutputPrefixes.tink((Integer) this.third);
            } else {
               outputPrefix = OutputPrefixes.legacy((Integer) this.third);
            }
            return new RsaPkcs1Key((RsaPkcs1Params) this.first, (BigInteger) this.second, outputPrefix, (Integer) this.third);
         }
         Errors.fail("Cannot build without modulus");
         return null;
      }
      Errors.fail("Cannot build without parameters");
      return null;
   }

   public final RsaPssKey buildRsaPssKey() throws GeneralSecurityException {
      if ((RsaPssParams) this.first != null) {
         BigInteger modulus = (BigInteger) this.second;
         if (modulus != null) {
            int bitLength = modulus.bitLength();
            RsaPssParams params = (RsaPssParams) this.first;
            int expected = params.modulusBits;
            // The same rules as in buildRsaPkcs1Key apply to the modulus, the id and the prefix.
            if (bitLength != expected) {
               throw new GeneralSecurityException(MessageFormatter.formatPair(bitLength, expected, "Got modulus size ",
                     ", but parameters requires modulus size "));
            }
            if (params.hasIdRequirement() && (Integer) this.third == null) {
               Errors.fail("Cannot create key without ID requirement with parameters with ID requirement");
               return null;
            }
            if (!((RsaPssParams) this.first).hasIdRequirement() && (Integer) this.third != null) {
               Errors.fail("Cannot create key with ID requirement with parameters without ID requirement");
               return null;
            }
            BytePrefix variant = ((RsaPssParams) this.first).variant;
            ByteArrayValue outputPrefix;
            if (variant == BytePrefix.RSA_PSS_NO_PREFIX) {
               outputPrefix = OutputPrefixes.EMPTY;
            } else if (variant != BytePrefix.RSA_PSS_LEGACY && variant != BytePrefix.RSA_PSS_CRUNCHY) {
               if (variant != BytePrefix.RSA_PSS_TINK) {
                  Failures.raise("Unknown RsaSsaPssParameters.Variant: ".concat(String.valueOf(variant)));
                  return null;
               }
               outputPrefix = OutputPrefixes.tink((Integer) this.third);
            } else {
               outputPrefix = OutputPrefixes.legacy((Integer) this.third);
            }
            return new RsaPssKey((RsaPssParams) this.first, (BigInteger) this.second, outputPrefix, (Integer) this.third);
         }
         Errors.fail("Cannot build without modulus");
         return null;
      }
      Errors.fail("Cannot build without parameters");
      return null;
   }
}
