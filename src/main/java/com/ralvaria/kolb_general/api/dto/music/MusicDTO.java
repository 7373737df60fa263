/*
 * Serializable record of one music track. Gson maps the JSON keys "count_click" and
 * "drum_tiles_kit_id" onto count and drumTilesId, and the other fields by their own names, which
 * @Keep preserves through shrinking.
 */
package com.ralvaria.kolb_general.api.dto.music;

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

    /**
     * The int id is boxed into the Integer field, so an instance built here never has a null id,
     * though one filled by Gson can.
     */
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
