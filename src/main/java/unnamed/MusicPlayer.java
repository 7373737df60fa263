/*
 * Plays songs from the device's audio library through either a MediaPlayer or an OboePlayer,
 * chosen per song from settings and the file extension, and reports progress to the main activity.
 * loadSongs fills songs from the MediaStore sorted by artist and builds albums, an index of artist
 * runs. play sets the shared flags useOboe, isMp3 and isWav, which updateProgress,
 * notifySongStarted and stop read again to pick the same engine. updateProgress reports to the
 * activity saved by play. One shared instance is reached through getInstance.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import br.com.dalvelio.congasandbongosfree.MainActivity;
import br.com.dalvelio.congasandbongosfree.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import ralvaria.com.kolbaudiolib.player.OboePlayer;

public final class MusicPlayer {
    /**
     * Created on first getInstance call, with no locking.
     */
    public static MusicPlayer instance;
    /**
     * IndexEntry items: an all-files entry, then one entry for each run of consecutive songs by
     * the same artist.
     */
    public ArrayList albums;
    public ArrayList songs;
    public int currentIndex;
    public final MediaPlayer mediaPlayer;
    public boolean playing;
    public boolean loaded;
    public final Handler progressHandler;
    public MainActivity activity;
    public boolean pendingStart;
    /** Where a rewind or seek left the song, in ms; a finished song goes back to 0. */
    public int position;
    public Handler mainHandler;

    /**
     * True only when the song's absolute path lies inside the app's records directory. With
     * records directory /x/rec, /x/rec/a.wav matches but /x/rec2/a.wav does not. A null path or
     * any exception gives false.
     */
    public static boolean isInAppStorage(MediaFile song, MainActivity context) {
        try {
            String path = song.path;
            if (path != null) {
                File file = new File(path);
                String recordsPath = new StorageUtils(context).getRecordsDir().getAbsolutePath();
                return file.getAbsolutePath().startsWith(recordsPath + File.separator);
            }

            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    public boolean useOboe;
    public boolean paused;
    public boolean isMp3;
    public boolean isWav;
    public OboePlayer oboePlayer;

    public MusicPlayer() {
        mediaPlayer = new MediaPlayer();
        playing = false;
        loaded = false;
        // new Handler() binds to the constructing thread's looper, so the player must be created
        // on a thread that has one.
        progressHandler = new Handler();
        pendingStart = false;
        useOboe = false;
        paused = false;
        isMp3 = false;
        isWav = false;
    }

    public static MusicPlayer getInstance() {
        if (instance == null) {
            instance = new MusicPlayer();
        }
        return instance;
    }

    public final void startPlaybackDelayed(MainActivity context, PlaybackCallback callback, MediaFile song) {
        Handler handler = mainHandler;
        if (handler == null) {
            // The main-thread handler is made on first use and reused; stop clears its pending
            // callbacks.
            handler = new Handler(Looper.getMainLooper());
            mainHandler = handler;
        }

        // A PlayerFinishTask is posted to run 500 ms later on the main looper.
        handler.postDelayed(new PlayerFinishTask(this, context, callback, song, (byte) 1), 500);
    }

    public final void loadSongs(Context context) {
        try {
            Uri mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            // Sorting by artist puts each artist's songs next to each other, which the album
            // grouping below depends on.
            Cursor cursor = context.getContentResolver().query(mediaUri, null, null, null, MediaStore.Audio.AudioColumns.ARTIST);

            songs = new ArrayList<>();
            if (cursor != null && cursor.moveToFirst()) {
                int titleColumn = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE);
                int idColumn = cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID);
                int artistColumn = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST);
                int dataColumn = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA);
                cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
                do {
                    long trackId = cursor.getLong(idColumn);
                    String trackTitle = cursor.getString(titleColumn);
                    String trackArtist = cursor.getString(artistColumn);
                    String path = cursor.getString(dataColumn);

                    long duration = 0L;
                    try {
                        // A missing duration column leaves 0 instead of dropping the song.
                        duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                    } catch (Exception ignored) {
                    }

                    songs.add(new MediaFile(trackId, trackTitle, trackArtist, path, duration, context));
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }

            albums = new ArrayList<>();

            // With no songs, albums stays empty.
            if (songs.size() > 0) {
                // The first entry covers all songs; the rest group consecutive songs by artist
                IndexEntry allFiles = new IndexEntry();
                allFiles.name = context.getResources().getString(R.string.album_all_files);
                allFiles.count = songs.size();
                albums.add(allFiles);

                // Seeded with the first artist and no songs counted; the loop's first pass counts
                // that song, and this entry's startIndex is not set here.
                IndexEntry firstAlbum = new IndexEntry();
                firstAlbum.name = ((MediaFile) songs.get(0)).artist;
                albums.add(firstAlbum);

                int indexPosition = 0;
                Iterator<MediaFile> iterator = songs.iterator();
                while (iterator.hasNext()) {
                    MediaFile song = iterator.next();
                    // Example: artists A, A, B give the entries all-files (3), A (2) and B (1,
                    // starting at 2).
                    int lastIndex = albums.size() - 1;
                    // A null artist throws here, and the outer catch then skips setting loaded.
                    if (song.artist.equals(((IndexEntry) albums.get(lastIndex)).name)) {
                        ((IndexEntry) albums.get(lastIndex)).count++;
                    } else {
                        IndexEntry newIndex = new IndexEntry();
                        newIndex.name = song.artist;
                        newIndex.count = 1;
                        newIndex.startIndex = indexPosition;
                        albums.add(newIndex);
                    }
                    indexPosition++;
                }
            }

            // Set only when both listing and grouping finish; any exception leaves the earlier
            // value.
            loaded = true;
        } catch (Exception ignored) {
        }
    }

    /**
     * callback supplies settings and the context for playback, parent gets the UI updates, and the
     * PlaybackCallback goes to the completion listener or to the delayed task.
     */
    public final void play(MainActivity callback, MainActivity parent, PlaybackCallback context, MediaFile song) {
        this.activity = parent;
        playing = true;
        parent.updateRecordingUi();
        paused = false;
        MediaPlayer mp = mediaPlayer;
        float volume = SettingsStore.byteKey.getInstance(callback).getSongsVolumeGain();
        useOboe = SettingsStore.byteKey.getInstance(callback).isOboeEnabled();
        String songPath = song.path;
        long songId = song.id;
        // The extension checks ignore case, so SONG.MP3 counts as mp3.
        isMp3 = songPath.toLowerCase().endsWith(".mp3");
        isWav = songPath.toLowerCase().endsWith(".wav");

        // OboePlayer is used only when it is enabled in settings and the file is mp3 or wav;
        // everything else goes through MediaPlayer.
        if (useOboe && (isMp3 || isWav)) {
            try {
                if (oboePlayer == null) {
                    oboePlayer = MainActivity.createOboePlayer(callback);
                }
                // The same player object is released and reloaded for each song.
                oboePlayer.release();
                oboePlayer.loadSoundFromFile(songPath, false, false);
                oboePlayer.playSoundWithParams(1.0f, volume, volume);
                notifySongStarted(song, callback);

                // Also schedules a task 500 ms later with the same callback and song.
                startPlaybackDelayed(callback, context, song);
            } catch (Exception ignored) {
                playing = false;
                parent.updateRecordingUi();
            }
        } else {
            try {
                mp.setOnCompletionListener(new SongCompletionListener(context, song, this, callback));
                mp.reset();
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);

                // Library songs with a non-zero id are opened by content URI; id 0 falls back to
                // the file path.
                if (songId != 0) {
                    mp.setDataSource(callback, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songId));
                } else {
                    mp.setDataSource(songPath);
                }
                mp.setVolume(volume, volume);

                // prepare blocks until the source is ready; any failure reaches the catch, which
                // marks playback stopped.
                mp.prepare();
                mp.start();

                notifySongStarted(song, callback);
            } catch (Exception ignored) {
                playing = false;
                parent.updateRecordingUi();
            }
        }

        // Runs even after a failed start; with true it posts a follow-up only while audio is
        // playing.
        updateProgress(true);
    }

    public final void updateProgress(boolean checkPlaying) {
        MediaPlayer mp = mediaPlayer;
        // Any failure, including no activity or no OboePlayer yet, silently ends this update and
        // posts nothing.
        try {
            if (useOboe && (isMp3 || isWav)) {
                // OboePlayer progress is reported only once the position is past 0.
                if (oboePlayer.getPlaybackPositionMillis() > 0) {
                    float progress = (float) oboePlayer.getProgress();
                    activity.onSeekProgress(progress);
                }
                if (checkPlaying && oboePlayer.isPlaying()) {
                    // Each engine posts its own PlayerTask variant: 0 here and 2 for MediaPlayer.
                    progressHandler.postDelayed(new PlayerTask(this, (byte) 0), 500);
                    return;
                }
            } else if (mp.getDuration() > 0) {
                // For example, position 30000 of 120000 ms gives 0.25; a zero duration is skipped.
                float progress = (float) mp.getCurrentPosition() / mp.getDuration();
                activity.onSeekProgress(progress);
                if (checkPlaying && mp.isPlaying()) {
                    progressHandler.postDelayed(new PlayerTask(this, (byte) 2), 500);
                }
            }
        } catch (Exception e) {
        }
    }

    public final void notifySongStarted(MediaFile song, MainActivity context) {
        // Submits work only when the chosen engine is actually playing, so a failed start submits
        // nothing.
        boolean isPlaying = (useOboe && (isMp3 || isWav)) ? oboePlayer.isPlaying() : mediaPlayer.isPlaying();
        if (!isPlaying) return;

        AchievementUtils.INSTANCE.submitTask(new BackgroundTask(this, song, context));
    }

    public final void stop(MainActivity parent) {
        // Calling stop when nothing is playing does nothing and leaves paused unchanged.
        if (!playing) {
            return;
        }
        if (useOboe && (isMp3 || isWav)) {
            OboePlayer player = oboePlayer;
            if (player.soundId != -1) {
                player.stop(0.0f);
            }
            // mainHandler exists here because a successful OboePlayer start in play created it;
            // all of its pending callbacks are dropped.
            mainHandler.removeCallbacksAndMessages(null);
        } else {
            mediaPlayer.stop();
        }
        playing = false;
        paused = false;
        parent.updateRecordingUi();
    }
}
