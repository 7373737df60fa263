/*
 * Plays device music alongside recordings through one shared instance. loadSongs queries the media
 * store into songs sorted by artist and groups adjacent equal artists into songArtists, led by an
 * "all" entry. play reads preferences and picks Android's MediaPlayer or the IKolbAudioPlayer in
 * playerNDK. The end of a track is detected by MediaPlayer's completion listener or by polling
 * every 500 ms, and either path goes to playAgain, which offers a replay unless RecordManager is
 * recording. progressUpdater sends the played fraction to the stored delegate every 500 ms while
 * audio plays. pause, resume and the 10-second seeks share positionPaused in milliseconds.
 * playerNDK is used without null checks, so it must be assigned before the background-music path
 * runs.
 */
package com.ralvaria.kolb_general.records;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.ralvaria.kolb_general.CommonPreferences;
import com.ralvaria.kolb_general.Interstitial;
import com.ralvaria.kolb_general.R;
import com.ralvaria.kolb_general.util.DialogHelper;

import java.util.ArrayList;

import ralvaria.com.kolbaudiolib.player.IKolbAudioPlayer;

import kotlin.Unit;

public class SongsManager {

  /**
   * Bound to the looper of the thread that constructs the singleton; progressUpdater reschedules
   * itself on it.
   */
  private final Handler handlerProgress;
  private final MediaPlayer mediaPlayer;
  private ArrayList<Song> songs;
  private ArrayList<SongArtist> songArtists;

  /**
   * Created on first use in handlePlayerNDKFinish on the main looper; stop clears its pending
   * polls.
   */
  private Handler finishPlayerNDKHandler;

  public boolean isPlayingSong = false;
  public boolean isSongsLoaded = false;
  /**
   * Saved by play; progressUpdater and the replay dialog's dismiss listener use it, so play must
   * run before either.
   */
  private SongsManagerDelegate delegate;

  public IKolbAudioPlayer playerNDK;
  /**
   * Set true only by the dialog's Yes button, so the dismiss listener can tell a replay from a
   * refusal.
   */
  private boolean playingMusicAgain = false;
  /**
   * Playback position in milliseconds, saved by pause and the seeks and restored by resume.
   */
  private int positionPaused;

  /**
   * Copied from preferences on every play; every other method uses it to choose which player to
   * drive.
   */
  boolean isRecordingBackgroundMusic = false;
  /**
   * Keeps the end-of-track poll from treating a paused player as finished.
   */
  boolean isPaused = false;

  public static SongsManager instance;

  public static SongsManager getInstance() {
    if (instance == null) {
      instance = new SongsManager();
    }
    return instance;
  }

  public SongsManager() {
    this.mediaPlayer = new MediaPlayer();
    this.handlerProgress = new Handler();
  }

  /**
   * Rebuilds both lists on each call. Any exception is swallowed and leaves isSongsLoaded
   * unchanged, with the lists possibly half built.
   */
  public void loadSongs(Context context) {

    try {
      Uri musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
      ContentResolver musicResolver = context.getContentResolver();
      // Cursor for songs
      // Get cursor pointing to audio files
      String sortOrder = MediaStore.Audio.Media.ARTIST;
      // A null projection returns all columns. Sorting by artist puts equal artists next to each
      // other, which the grouping below depends on.
      Cursor musicCursor = musicResolver.query(musicUri, null, null, null, sortOrder);
      songs = new ArrayList<>();
      ArrayList<Long> arrayListIDs = new ArrayList<>();
      ArrayList<String> arrayListPaths = new ArrayList<>();
      // Create songs list
      if (musicCursor != null && musicCursor.moveToFirst()) {
        int titleColumn = musicCursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
        int idColumn = musicCursor.getColumnIndex(MediaStore.Audio.Media._ID);
        int artistColumn = musicCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
        int pathColumn = musicCursor.getColumnIndex(MediaStore.Audio.Media.DATA);
        int songImage = musicCursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);

        do {
          long thisId = musicCursor.getLong(idColumn);
          String thisTitle = musicCursor.getString(titleColumn);
          String thisArtist = musicCursor.getString(artistColumn);
          String songPath = musicCursor.getString(pathColumn);
          // Stays 0 when the duration column is missing or unreadable.
          int duration = 0;
          try {
            int durationIndex = musicCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
            duration = musicCursor.getInt(durationIndex);
          } catch (Exception e) {
          }
          boolean haveThumbnail = false;

          songs.add(new Song(thisId, thisTitle, thisArtist, songPath, haveThumbnail, duration, context));
        }
        while (musicCursor.moveToNext());
      }

      if (musicCursor != null) {
        musicCursor.close();
      }

      // ---- Artists ----
      songArtists = new ArrayList<>();
      // The first entry counts every song. The second is seeded with the first song's artist, and
      // the loop's first pass adds to it instead of opening a new entry. For example, sorted
      // artists A, A, B give All with 3 songs, A counted twice by the loop, and B opened with
      // count 1 and index 2.
      if (songs.size() > 0) {
        SongArtist allSongs = new SongArtist();
        allSongs.setArtist(context.getResources().getString(R.string.record_all));
        allSongs.setSongs(songs.size());
        songArtists.add(allSongs);
        SongArtist newArtist = new SongArtist();
        newArtist.setArtist(songs.get(0).getArtist());
        songArtists.add(newArtist);

        int pos = 0;
        for (Song song : songs) {
          int lastIndex = songArtists.size() - 1;
          // Only the last entry is compared, so each group must be contiguous.
          if (song.getArtist().equals(songArtists.get(lastIndex).getArtist())) {
            songArtists.get(lastIndex).setSongs(songArtists.get(lastIndex).getSongs() + 1);
            // An artist takes its thumbnail path from its first song that has a thumbnail and a
            // known artist; once the path is non-empty, later songs are skipped.
            if (!song.isHaveThumbnail() || song.getArtist().equals(context.getResources().getString(R.string.record_unknown_artist))) {
            } else if (!songArtists.get(lastIndex).getThumbnailPath().equals("")) {
            } else {
              songArtists.get(lastIndex).setThumbnailPath(song.getPath());
            }

          } else {
            newArtist = new SongArtist();
            newArtist.setArtist(song.getArtist());
            newArtist.setSongs(1);
            // Index of the artist's first song in songs, so a list can jump straight to it.
            newArtist.setIndex(pos);

            if (!song.isHaveThumbnail() || song.getArtist().equals(context.getResources().getString(R.string.record_unknown_artist))) {
            } else {
              newArtist.setThumbnailPath(song.getPath());
            }

            songArtists.add(newArtist);
          }
          pos++;
        }
      }
      isSongsLoaded = true;
    } catch (Exception e) {
    }
  }

  public ArrayList<Song> getSongsList() {
    return songs;
  }

  public ArrayList<SongArtist> getSongArtists() {
    return songArtists;
  }

  /**
   * Marks playback as started before trying it. On failure it flips isPlayingSong back and
   * refreshes the header. The progress updater is started in every case.
   */
  public void play(Activity activity, SongsManagerDelegate delegate, RecordManager recordManager, Song song) {
    this.delegate = delegate;
    isPlayingSong = true;
    delegate.refreshHeader(true);

    isPaused = false;
    float songsLogVolume = CommonPreferences.getInstance(activity).getSongsLogVolume();

    isRecordingBackgroundMusic = CommonPreferences.getInstance(activity).isRecordingBackgroundMusic();
    if (!isRecordingBackgroundMusic) {
      //play a song using MediaPlayer
      try {
        // The end of a track routes to playAgain for the MediaPlayer path.
        mediaPlayer.setOnCompletionListener(mp -> playAgain(recordManager, activity));
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        long currentSong = song.getId();
        // An id of 0 marks a song that does not come from the media store, so it is opened by file
        // path instead.
        if (currentSong != 0) {
          Uri trackUri = ContentUris.withAppendedId(
              MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
              currentSong);
          mediaPlayer.setDataSource(activity, trackUri);
        } else {
          mediaPlayer.setDataSource(song.getPath());
        }
        mediaPlayer.setVolume(songsLogVolume, songsLogVolume);
        // prepare is synchronous and blocks the calling thread until the track is ready.
        mediaPlayer.prepare();
        mediaPlayer.start();
      } catch (Exception e) {
        this.isPlayingSong = false;
        delegate.refreshHeader(true);
      }
    } else {
      //play a song using IKolbAudioPlayer
      try {
        // The previous track is released before the new path is loaded.
        playerNDK.release();
        playerNDK.initialize(song.getPath(), false, false);
        float internalVolume = 1f;
        playerNDK.play(internalVolume, songsLogVolume, songsLogVolume, -1);
        handlePlayerNDKFinish(activity, recordManager);
      } catch (Exception e) {
        this.isPlayingSong = false;
        delegate.refreshHeader(true);
      }
    }

    //set up progress bar (also updates during playback)
    progressUpdater(true);
  }

  /**
   * Polls every 500 ms on the main looper and reschedules itself while the player is playing or
   * paused. Once it is neither, the player is stopped and playAgain runs. stop ends the chain by
   * clearing the handler.
   */
  private void handlePlayerNDKFinish(Activity activity, RecordManager recordManager) {
    // check if player is still playing and after 500ms check again and so on
    if (finishPlayerNDKHandler == null) {
      // Runs only on first use, and Looper.prepare only when the calling thread has no looper
      // yet; the handler itself uses the main looper.
      if (Looper.myLooper() == null) {
        Looper.prepare();
      }
      finishPlayerNDKHandler = new Handler(Looper.getMainLooper());
    }
    finishPlayerNDKHandler.postDelayed(() -> {
      Log.e("xxxyyy", "handlePlayerNDKFinish");
      if (!playerNDK.isPlaying() && !isPaused) {
        playerNDK.stop();
        playAgain(recordManager, activity);
      } else {
        handlePlayerNDKFinish(activity, recordManager);
      }
    }, 500);
  }

  /**
   * Resets the saved position for both players. While a recording is active it returns without
   * prompting. Otherwise it shows the replay dialog on the main thread.
   */
  private void playAgain(RecordManager recordManager, Activity activity) {
    positionPaused = 0;
    if (recordManager.isRecording) {
      return;
    }
    new Handler(Looper.getMainLooper()).post(() -> {
      String dialogMessage = activity.getResources().getString(R.string.record_play_again);
      String buttonYes = activity.getResources().getString(R.string.dialog_yes);
      String buttonNo = activity.getResources().getString(R.string.dialog_no);
      AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
      dialog.setTitle(R.string.app_name);
      dialog.setMessage(dialogMessage);
      dialog.setIcon(R.mipmap.ic_launcher);
      dialog.setCanceledOnTouchOutside(false);
      // Cleared before the dialog appears, so a dismissal counts as a refusal unless Yes sets it
      // first.
      playingMusicAgain = false;
      dialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonYes, (dialogInterface, i) -> {               //if user selects yes, start playing again
        playingMusicAgain = true;
        if (isRecordingBackgroundMusic) {
          // Rewinds the NDK player to the start before playing it again.
          playerNDK.setCurrentMs(0);

          int internalVolume = 1;
          float externalVolumeIfNotRecording = 1.2f;
          int loop = 1337;
          playerNDK.play(internalVolume, 2, externalVolumeIfNotRecording, true, loop);
          handlePlayerNDKFinish(activity, recordManager);
        } else {
          // After completion, MediaPlayer.start plays the track again from the beginning.
          mediaPlayer.start();
        }
        progressUpdater(true);
        dialogInterface.dismiss();
      });
      dialog.setButton(DialogInterface.BUTTON_NEGATIVE, buttonNo, (dialogInterface, i) -> dialogInterface.dismiss());
      // Runs for either button and for any other dismissal. Only on a refusal does it end playback
      // and refresh the header, on the UI thread, after the interstitial.
      dialog.setOnDismissListener(dialogInterface -> {
        if (!playingMusicAgain) {
          this.isPlayingSong = false;
            Interstitial.INSTANCE.maybeShowInterstitialOnStop(activity, () -> {
            activity.runOnUiThread(() -> {
              delegate.refreshHeader(true);
            });
            return Unit.INSTANCE;
          });
        }
      });
      dialog.setCanceledOnTouchOutside(false);

      // The dialog is skipped when the activity is finishing, because its window cannot host a new
      // dialog.
      if (!activity.isFinishing()) {
        DialogHelper.showDialogImmersive(dialog, activity);
      }
    });
  }

  //stop the music
  public void stop(SongsManagerDelegate delegate) {
    // Does nothing unless a song is playing.
    if (!isPlayingSong) {
      return;
    }
    if (isRecordingBackgroundMusic) {
      playerNDK.stop();
      // Clearing the pending polls keeps handlePlayerNDKFinish from seeing the stopped player and
      // offering a replay.
      finishPlayerNDKHandler.removeCallbacksAndMessages(null);
    } else {
      mediaPlayer.stop();
    }
    this.isPlayingSong = false;
    this.isPaused = false;
    delegate.refreshHeader(true);
  }

  /**
   * Returns early while the duration is unknown, or 0 or less. MediaPlayer progress is position
   * divided by duration; for example, 30000 of 120000 ms gives 0.25. The 500 ms chain continues
   * only while audio is playing, so pause ends it and resume starts it again.
   */
  private void progressUpdater(boolean recursive) {
    if (isRecordingBackgroundMusic) {
      if (playerNDK.getDuration() <= 0) {
        return;
      }
    } else {
      if (mediaPlayer.getDuration() <= 0) {
        return;
      }
    }
    float progressPercent = 0;
    if (isRecordingBackgroundMusic) {
      progressPercent = (float) playerNDK.getCurrentPercentage();
    } else {
      progressPercent = (float) mediaPlayer.getCurrentPosition() / (float) mediaPlayer.getDuration();
    }
    delegate.updateProgress(progressPercent);
    if (recursive) {
      if (isRecordingBackgroundMusic) {
        if (playerNDK.isPlaying()) {
          handlerProgress.postDelayed(() -> progressUpdater(true), 500);
        }
      } else {
        if (mediaPlayer.isPlaying()) {
          handlerProgress.postDelayed(() -> progressUpdater(true), 500);
        }
      }
    }
  }

  /**
   * Moves back 10000 ms, clamped at 0; for example, 4000 ms moves to 0. The position is read back
   * after seeking so resume continues from the real spot.
   */
  public void back10() {
    if (isRecordingBackgroundMusic) {
      positionPaused = (int) playerNDK.getCurrentMs();
      positionPaused -= 10000;
      playerNDK.setCurrentMs(Math.max(positionPaused, 0));
      positionPaused = (int) playerNDK.getCurrentMs();
    } else {
      mediaPlayer.seekTo(Math.max(mediaPlayer.getCurrentPosition() - 10000, 0));
      positionPaused = mediaPlayer.getCurrentPosition();
    }
    progressUpdater(false);
  }

  public void next10() {
    if (isRecordingBackgroundMusic) {
      positionPaused = (int) playerNDK.getCurrentMs();
      positionPaused += 10000;
      // A forward seek that would pass the end lands 100 ms before it. For example, 175000 + 10000
      // against a duration of 180000 goes to 179900.
      playerNDK.setCurrentMs(positionPaused >= playerNDK.getDuration() ? playerNDK.getDuration() - 100 : positionPaused);
      positionPaused = (int) playerNDK.getCurrentMs();
    } else {
      mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 10000 >= mediaPlayer.getDuration() ? mediaPlayer.getDuration() - 100 : mediaPlayer.getCurrentPosition() + 10000);
      positionPaused = mediaPlayer.getCurrentPosition();
    }
    progressUpdater(false);
  }

  /**
   * The NDK position is read before pausing; MediaPlayer's position is read after pausing.
   */
  public void pause() {
    if (isRecordingBackgroundMusic) {
      positionPaused = (int) playerNDK.getCurrentMs();
      playerNDK.pause();
    } else {
      mediaPlayer.pause();
      positionPaused = mediaPlayer.getCurrentPosition();
    }
    this.isPaused = true;
  }

  /**
   * Seeks to positionPaused first, so a seek made while paused takes effect when playback resumes.
   */
  public void resume() {
    if (isRecordingBackgroundMusic) {
      playerNDK.setCurrentMs(positionPaused);
      playerNDK.play(2, 1, 1.3f, true, 1);
    } else {
      mediaPlayer.seekTo(positionPaused);
      mediaPlayer.start();
    }
    this.isPaused = false;
    progressUpdater(true);
  }

}
