/*
 * Holds one media entry that SongsManager builds from a MediaStore row and that the records
 * screens read through getters. The constructor replaces a null title, and a null or "<unknown>"
 * artist, with localized placeholders, so getTitle and getArtist never return null. getMyType tags
 * the entry as "Song" for code that handles SongSuperType values.
 */
package com.ralvaria.kolb_general.records;

import android.content.Context;

import com.ralvaria.kolb_general.R;

import java.io.Serializable;

public class Song extends SongSuperType implements Serializable {
  private long id = 0;
  private String title = null;
  private String artist = null;
  private String path = null;
  private boolean haveThumbnail = false;
  private long duration = 0;

  public Song(long songID, String songTitle, String songArtist, String songPath, boolean haveThumbnail, long duration, Context context) {
    this.id = songID;
    if (songTitle == null) {
      this.title = context.getResources().getString(R.string.record_unknown_title);
    } else {
      this.title = songTitle;
    }
    if (songArtist == null) {
      this.artist = context.getResources().getString(R.string.record_unknown_artist);
    } else if (songArtist.equals("<unknown>")) {
      this.artist = context.getResources().getString(R.string.record_unknown_artist);
    } else {
      this.artist = songArtist;
    }
    this.path = songPath;
    this.haveThumbnail = haveThumbnail;
    this.duration = duration;
  }

  @Override
  public Long getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getArtist() {
    return artist;
  }

  public String getPath() {
    return path;
  }

  public boolean isHaveThumbnail() {
    return haveThumbnail;
  }

  public long getDuration() {
    return duration;
  }

  @Override
  public String getMyType() {
    return "Song";
  }
}
