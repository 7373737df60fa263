/*
 * Wraps a status and a loop list whose getter, on API 26 or later and unless
 * AppConfig.bypassDateFilter is set, trims each date and drops loops dated after today, editing
 * the stored list in place.
 */
package com.ralvaria.kolb_general.api.dto;

import android.os.Build;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;

import oa.AppConfig;

@Keep
public class LoopsDTO implements Serializable {
    public String status;
    public ArrayList<LoopDTO> loops;
    /**
     * Set when a leading null is taken out, so it is put back at index 0 after filtering.
     */
    private boolean zeroFlag;


    public LoopsDTO(String status, ArrayList<LoopDTO> loops) {
        this.zeroFlag = false;
        this.status = status;
        this.loops = loops;
    }

    public ArrayList<LoopDTO> getLoops() {
        if (loops == null) {
            return null;
        }
        if (AppConfig.bypassDateFilter) {
            return loops;
        }
        // LocalDate and removeIf need API 26; older devices get the list unfiltered.
        if (Build.VERSION.SDK_INT >= 26) {
            // A leading null entry is a placeholder; take it out while filtering and put it back afterwards
            if (!this.loops.isEmpty() && this.loops.get(0) == null) {
                this.loops.remove(0);
                zeroFlag = true;
            }
            for (int i = 0; i < loops.size(); ++i) {
                // Keeps the first three dash-separated parts, so "a-b-c-d" becomes "a-b-c"; a date
                // with fewer parts throws here.
                this.loops.get(i).setDate(this.loops.get(i).getDate().split("-")[0] + "-" + this.loops.get(i).getDate().split("-")[1] + "-" + this.loops.get(i).getDate().split("-")[2]);
            }
            // Hide loops dated in the future
            this.loops.removeIf(loopDTO -> LocalDate.parse(loopDTO.getDate()).isAfter(LocalDate.now()));
            if (zeroFlag) {
                zeroFlag = false;
                this.loops.add(0, null);
            }
            return this.loops;
        } else {
            return this.loops;
        }
    }
}
