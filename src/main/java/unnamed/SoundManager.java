/*
 * Holds audio players for a Context in two registries: playSound fills playersByKey, and
 * playersById is read only at key 0. A source is classified by resolveSource as an asset, a disk
 * file or missing, then loadSound creates a player, configures it with an OboePlaybackAction and
 * registers it, all under the manager's monitor. The context must be non-null before any load or
 * source lookup. release frees both registries and then runs the onConfigured and onRelease hooks.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import ralvaria.com.kolbaudiolib.player.OboePlayer;

public abstract class SoundManager {
    public final String assetPrefix;
    public final ArrayList players;

    public final PlayerRegistry playersById;
    public final PlayerRegistry playersByKey;
    /**
     * A null value makes loadSound and resolveSource throw IllegalStateException; volatile so a
     * value set on one thread is seen by others.
     */
    public volatile Context context;

    public SoundManager() {
        this.assetPrefix = "asset://";
        this.players = new ArrayList();
        // Both registries are added to players so that release frees them together.
        PlayerRegistry some = new PlayerRegistry();
        this.players.add(some);
        this.playersByKey = some;
        PlayerRegistry some2 = new PlayerRegistry();
        this.players.add(some2);
        this.playersById = some2;
    }

    public static void playSound(SoundManager someManager, Object obj, String source, int index, boolean z) {
        someManager.getClass();
        source.getClass();
        synchronized (someManager) {
            // A nonzero index is used as the source kind without any lookup; 0 asks resolveSource,
            // and a missing source plays nothing.
            int ind = someManager.resolveSource(index, source);
            if (ind != 0) {
                boolean from_cache = true;
                String path = ind != 1 ? source : StringsKt.removePrefix(StringsKt.removePrefix(source, someManager.assetPrefix), "/");
                if (ind != 1) from_cache = false;
                someManager.loadSound(someManager.playersByKey, obj, path, from_cache, false, true, z);
            }
        }
    }

    public OboePlayer createPlayer(Context context) {
        OboePlayer obj = MainActivity.createOboePlayer(context);
        obj.getClass();
        return (OboePlayer) obj;
    }

    public final AudioPlayer getPlayer(Object obj) {
        AudioPlayer audioPlayer = (AudioPlayer) this.playersByKey.get(obj);
        // A player whose soundId is -1 counts as not loaded.
        if (audioPlayer == null || ((OboePlayer) audioPlayer).soundId == -1) {
            return null;
        }
        return audioPlayer;
    }

    public final boolean loadSound(PlayerRegistry some, Object o, String source, boolean fromAsset, boolean audioMusicChannel, boolean isAssetFile, Boolean loop) {
        AudioPlayer audioPlayer;
        some.getClass();
        source.getClass();
        OboePlaybackAction request = new OboePlaybackAction(fromAsset, source, audioMusicChannel, isAssetFile, loop);
        synchronized (this) {
            // Any exception from creating the player or applying the request is logged and becomes
            // false, and nothing is registered; otherwise the registry's register result is
            // returned.
            try {
                Context from_cache = this.context;
                if (from_cache == null) {
                    throw new IllegalStateException("SoundManager has not been configured");
                }
                audioPlayer = createPlayer(from_cache);
                request.invoke(audioPlayer);
            } catch (Exception exception) {
                StringBuilder sb = new StringBuilder("Could not create audio player");
                Log.e("SoundManager", sb.toString(), exception);
                audioPlayer = null;
            }
            if (audioPlayer == null) {
                return false;
            }
            return some.register(o, audioPlayer);
        }
    }

    public void onConfigured() {
    }

    public final boolean setVolume3d(Object someId, float left, float right, float pan) {
        AudioPlayer getPlayerById = (AudioPlayer) playersByKey.get(someId);

        if (getPlayerById == null) return false;

        if (((OboePlayer) getPlayerById).soundId == -1) {
            getPlayerById = null;
        }

        if (getPlayerById == null) return false;

        ((OboePlayer) getPlayerById).playSoundWithParams(left, right, pan);
        return true;
    }

    public final synchronized void release() {
        Iterator it = this.players.iterator();
        while (it.hasNext()) {
            PlayerRegistry some = (PlayerRegistry) it.next();
            some.releaseAll();
        }
        try {
            // onRelease sits in finally, so it runs even if onConfigured throws.
            onConfigured();
        } finally {
            onRelease();
        }
    }

    public void onRelease() {
    }

    // 0 = not found, 1 = asset, 2 = file on disk
    public final int resolveSource(int type, String source) {
        int i = 0;
        if (type != 0) {
            return type;
        }
        String assetPath = StringsKt.removePrefix(StringsKt.removePrefix(source, this.assetPrefix), "/");
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException("SoundManager has not been configured");
        }
        try {
            // The asset is opened only to test that it exists. On failure a File existence check
            // follows, and an exception there also counts as missing.
            context.getAssets().open(assetPath).close();
            return 1;
        } catch (Exception exception) {
            boolean doesExist;
            try {
                doesExist = new File(source).exists();
            } catch (Exception exception2) {
                doesExist = false;
            }
            if (doesExist) return 2;
        }
        return i;
    }

    public final void setGlobalVolume(float left) {
        // Calls stop with the given value on each player in a copy of playersByKey's values, then
        // handles playersById key 0 through stopAllPlayers.
        Iterator it = CollectionsKt.toList((Iterable) this.playersByKey.values()).iterator();
        while (it.hasNext()) {
            ((OboePlayer) ((AudioPlayer) it.next())).stop(left);
        }
        stopAllPlayers();
    }

    public final void stopAllPlayers() {
        AudioPlayer audioPlayer = (AudioPlayer) playersById.get(0);
        if (audioPlayer == null) {
            return;
        }

        // Stops the key-0 player with 0.0 only if it is loaded.
        if (((OboePlayer) audioPlayer).soundId != -1) {
            ((OboePlayer) audioPlayer).stop(0.0f);
        }
    }
}
