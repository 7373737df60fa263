/*
 * Pairs a status with a track list whose element type is the imported music subpackage MusicDTO,
 * not this package's.
 */
package com.ralvaria.kolb_general.api.dto;

import androidx.annotation.Keep;

import com.ralvaria.kolb_general.api.dto.music.MusicDTO;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class MusicsDTO implements Serializable {
    public String status;
    public ArrayList<MusicDTO> musics;

    public MusicsDTO(String status, ArrayList<MusicDTO> musics) {
        this.status = status;
        this.musics = musics;
    }
}
