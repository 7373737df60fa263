/*
 * A single Function1 whose behaviour is chosen by the kind byte fixed at construction. The second
 * constructor ignores its object argument. invoke switches on that byte, and each case casts the
 * argument to the type it expects, so a mismatched argument throws ClassCastException. The cases
 * turn entries, cursor rows and records into strings, pairs or booleans. Some have side effects:
 * they prune a ResourceMap to today's date, register JSON element descriptors, cue a YouTube
 * video, or log. Any kind without its own case, including values above 28, falls to the default,
 * which reads column 0 of a Cursor.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.datastore.core.CorruptionException;

import com.google.android.libraries.play.games.inputmapping.datamodel.InputAction;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputGroup;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.NotImplementedError;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.JsonElement;

public final class ByteFunction implements Function1 {
    public final byte kind;

    public ByteFunction(byte kind) {
        this.kind = kind;
    }

    public ByteFunction(Object obj, byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Integer integer = (Integer) obj;
                // The bare getClass() call only forces a NullPointerException on a null argument;
                // the same idiom recurs in most cases below.
                integer.getClass();
                return integer;
            case 1:
                List<InputAction> list = ((InputGroup) obj).inputActions();
                list.getClass();
                // Wraps the group's input actions in a TransportBackend of kind 1 rather than
                // returning the list itself.
                return new TransportBackend(list, (byte) 1);
            case 2:
                // Adds 10 and truncates toward zero before joining with "%": for example, 42.7
                // becomes 52.7, then 52.
                return TextJoin.join(((int) (((Double) obj).doubleValue() + 10.0d)), "%");
            case 3:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                // The key goes through sanitizeKey and the value through truncateString with a
                // limit of 120, joined around "=".
                return StringJoining.concat(CrashlyticsLogger.sanitizeKey((String) entry.getKey()), "=", CrashlyticsLogger.truncateString(120, entry.getValue()));
            case 4:
                Byte bValueOf = Byte.valueOf(((Byte) obj).byteValue());
                String format = String.format("", Arrays.copyOf(new Object[]{bValueOf}, 1));
                format.getClass();
                return format;
            case 5:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Returns null when the context element is not a dispatcher, so callers must
                // handle a null result.
                CoroutineDispatcher dispatcher = element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
                return dispatcher;
            case 6:
                KitInfo category = (KitInfo) obj;
                category.getClass();
                return category.getKey();
            case 7:
                KitInfo category2 = (KitInfo) obj;
                category2.getClass();
                return category2.getName();
            case 8:
                Map.Entry entry2 = (Map.Entry) obj;
                entry2.getClass();
                String str = (String) entry2.getKey();
                Object value = entry2.getValue();
                // Array values are expanded with Arrays.toString so their elements are printed
                // instead of the array's identity. For example, key "a" with {1, 2} gives "a : [1,
                // 2]". Other values, including null, go through plain string concatenation.
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                    value.getClass();
                }
                return str + " : " + value;
            case 9:
                String text = (String) obj;
                return Boolean.FALSE;
            case 10:
                Void ignored = (Void) obj;
                Log.d("app_notification", "Unsubscribed from topic: local");
                return Unit.INSTANCE;
            case 11:
                KitInfo category3 = (KitInfo) obj;
                category3.getClass();
                // True only for the two ids -1 and -2.
                return Boolean.valueOf(category3.getId() == -1 || category3.getId() == -2);
            case 12:
                String category4 = (String) obj;
                category4.getClass();
                return Boolean.valueOf(category4.equals("new"));
            case 13:
                String category5 = (String) obj;
                category5.getClass();
                return Boolean.valueOf(category5.equals("most_downloaded"));
            case 14:
                String category6 = (String) obj;
                category6.getClass();
                return Boolean.valueOf(category6.equals(""));
            case 15:
                CorruptionException exception = (CorruptionException) obj;
                exception.getClass();
                // Logs the corruption and returns SessionConfigs.DEFAULT as the value rather than
                // rethrowing.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception);
                return SessionConfigs.DEFAULT;
            case 16:
                return obj;
            case 17:
                ResourceMap resourceMap = (ResourceMap) obj;
                Map map = resourceMap.asMap();
                Map backingMap = resourceMap.backingMap;
                long count = 0;
                // Each entry whose value is a Set is checked against today's formatted date, which
                // is recomputed per entry. A set without today's date loses its key entirely. A
                // set with it is replaced by an unmodifiable set holding only that date, and the
                // entry is counted. Non-Set values are left alone.
                for (Map.Entry entry3 : (Set<Map.Entry>) map.entrySet()) {
                    if (entry3.getValue() instanceof Set) {
                        ResourceKey resourceKey = (ResourceKey) entry3.getKey();
                        Set<String> set = (Set) entry3.getValue();
                        String date = ResourceUtils.formatDate(System.currentTimeMillis());
                        if (!set.contains(date)) {
                            resourceKey.getClass();
                            resourceMap.checkNotFrozen();
                            backingMap.remove(resourceKey);
                        } else {
                            Object[] elements = {date};
                            HashSet hashSet = new HashSet(1);
                            Object element2 = elements[0];
                            Objects.requireNonNull(element2);
                            if (hashSet.add(element2)) {
                                resourceMap.put(resourceKey, Collections.unmodifiableSet(hashSet));
                                count++;
                            } else {
                                ErrorReporter.fail(element2, "duplicate element: ");
                                return null;
                            }
                        }
                    }
                }
                ResourceKey key = ResourceUtils.COUNT_KEY;
                // The count of kept sets is stored under COUNT_KEY, or the key is removed when
                // none survived. For example, if three date sets exist and one contains today, the
                // map ends with that one key holding just today's date and COUNT_KEY = 1.
                if (count == 0) {
                    key.getClass();
                    resourceMap.checkNotFrozen();
                    backingMap.remove(key);
                } else {
                    resourceMap.put(key, Long.valueOf(count));
                }
                return null;
            case 18:
                JsonTypeRegistry registry = (JsonTypeRegistry) obj;
                registry.getClass();
                // Registers five JSON element type names, each with a LazyDescriptor over a
                // ByteSupplier of kind 11 to 15 in turn.
                JsonTypeRegistry.register(registry, "JsonPrimitive", new LazyDescriptor(new ByteSupplier((byte) 11)));
                JsonTypeRegistry.register(registry, "JsonNull", new LazyDescriptor(new ByteSupplier((byte) 12)));
                JsonTypeRegistry.register(registry, "JsonLiteral", new LazyDescriptor(new ByteSupplier((byte) 13)));
                JsonTypeRegistry.register(registry, "JsonObject", new LazyDescriptor(new ByteSupplier((byte) 14)));
                JsonTypeRegistry.register(registry, "JsonArray", new LazyDescriptor(new ByteSupplier((byte) 15)));
                return Unit.INSTANCE;
            case 19:
                Map.Entry entry4 = (Map.Entry) obj;
                entry4.getClass();
                String str2 = (String) entry4.getKey();
                JsonElement serializableHolder = (JsonElement) entry4.getValue();
                StringBuilder sb = new StringBuilder();
                // The key is quoted and escaped by JsonEscaper, then ':' and the element's string
                // form follow, giving the text of one JSON object member.
                JsonEscaper.appendQuoted(sb, str2);
                sb.append(':');
                sb.append(serializableHolder);
                return sb.toString();
            case 20:
                Byte bValueOf2 = Byte.valueOf(((Byte) obj).byteValue());
                String format2 = String.format("", Arrays.copyOf(new Object[]{bValueOf2}, 1));
                format2.getClass();
                return format2;
            case 21:
                KitInfo category7 = (KitInfo) obj;
                category7.getClass();
                return category7.isStandalone();
            case 22:
                KitInfo category8 = (KitInfo) obj;
                category8.getClass();
                return category8.isStandalone();
            case 23:
                PlayerHolder playerHolder = (PlayerHolder) obj;
                playerHolder.getClass();
                YouTubePlayerView2 youTubePlayerView = playerHolder.playerView;
                // Until the view reports ready it only runs customPlayerUi; the stored cue is
                // handled on a later call once ready is true.
                if (!youTubePlayerView.ready) {
                    youTubePlayerView.customPlayerUi.invoke();
                } else {
                    VideoCue videoCue = youTubePlayerView.trackerListener;
                    PlayerApi player = youTubePlayerView.getWebViewYouTubePlayer$core_release().getYoutubePlayer$core_release();
                    videoCue.getClass();
                    player.getClass();
                    String videoId = videoCue.videoId;
                    if (videoId != null) {
                        // Only the HTML 5 player type posts a message. When the player is ready,
                        // autoPlay picks "loadVideo" over "cueVideo". When it is not ready, the
                        // video is always cued. The start offset is sent in seconds.
                        if (videoCue.playerReady) {
                            PlayerType playerType = videoCue.playerType;
                            PlayerType playerType2 = PlayerType.HTML_5_PLAYER;
                            if (playerType == playerType2) {
                                if (videoCue.autoPlay) {
                                    ((HandlerDispatcher) player).postMessage(((HandlerDispatcher) player).owner, "loadVideo", videoId, Float.valueOf(videoCue.startSeconds));
                                } else {
                                    ((HandlerDispatcher) player).postMessage(((HandlerDispatcher) player).owner, "cueVideo", videoId, Float.valueOf(videoCue.startSeconds));
                                }
                            }
                        } else if (videoCue.playerType == PlayerType.HTML_5_PLAYER) {
                            ((HandlerDispatcher) player).postMessage(((HandlerDispatcher) player).owner, "cueVideo", videoId, Float.valueOf(videoCue.startSeconds));
                        }
                        // Clearing playerType makes a later call post nothing until the type is
                        // set again, as long as a video id is present.
                        videoCue.playerType = null;
                    }
                }
                return Unit.INSTANCE;
            case 24:
                ((PlayerHolder) obj).getClass();
                return Unit.INSTANCE;
            case 25:
                Byte bValueOf3 = Byte.valueOf(((Byte) obj).byteValue());
                String format3 = String.format("", Arrays.copyOf(new Object[]{Integer.valueOf(bValueOf3.byteValue() & 0xff)}, 1));
                format3.getClass();
                return format3;
            case 26:
                CallTarget target = (CallTarget) obj;
                target.getClass();
                throw new NotImplementedError();
            case 27:
                Context context = (Context) obj;
                context.getClass();
                return new ScoreDatabase(context);
            case 28:
                Cursor cursor = (Cursor) obj;
                cursor.getClass();
                // Reads a string from column 0 and an int from column 1 of the cursor's current
                // row.
                return new Pair(cursor.getString(0), cursor.getInt(1));
            default:
                Cursor cursor2 = (Cursor) obj;
                cursor2.getClass();
                return cursor2.getString(0);
        }
    }
}
