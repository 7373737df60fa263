/*
 * Holds one track's fields for Gson. The JSON keys count_click and drum_tiles_kit_id map to count
 * and drumTilesId, and @Keep keeps shrinking from renaming the fields these mappings depend on.
 */
package com.ralvaria.kolb_general.api.dto;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Keep
public class MusicDTO implements Serializable {
    public Integer id;
    public String date;
    public String name;
    public String genre;
    public String link;
    public boolean isDownloaded;
    @SerializedName("count_click")
    public long count;
    @SerializedName("drum_tiles_kit_id")
    public int drumTilesId;

    public MusicDTO(int id, String date, String name, String genre, String link, boolean isDownloaded, long count, int drumTilesId) {
        this.id = id;
        this.date = date;
        this.name = name;
        this.genre = genre;
        this.link = link;
        this.isDownloaded = isDownloaded;
        this.count = count;
        this.drumTilesId = drumTilesId;
    }
}
