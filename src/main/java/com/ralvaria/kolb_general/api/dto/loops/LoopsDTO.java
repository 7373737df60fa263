/*
 * Serializable holder for a status and a list of loop items. On API 26 and higher, getLoops takes
 * out a leading null entry, rewrites each item's date from its first three dash-separated parts,
 * removes items that match a FilterPredicate, then puts the null back at index 0.
 */
package com.ralvaria.kolb_general.api.dto.loops;

import android.os.Build;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;

import unnamed.FilterPredicate;
import unnamed.LoopItem;

@Keep
public class LoopsDTO implements Serializable {
    private boolean zeroFlag = false;
    public String status;
    public ArrayList<LoopItem> loops;

    public LoopsDTO(String status, ArrayList<LoopItem> loops) {
        this.status = status;
        this.loops = loops;
    }

    public static boolean isUpcoming(LoopItem loop) {
        return isAfterToday(loop);
    }

    private static boolean isAfterToday(LoopItem loop) {
        // LocalDate.parse needs ISO yyyy-MM-dd text and throws DateTimeParseException otherwise.
        LocalDate loopDate = LocalDate.parse(loop.getDate());
        return loopDate.isAfter(LocalDate.now());
    }

    public ArrayList<LoopItem> getLoops() {
        if (this.loops == null) return null;
        // LocalDate belongs to java.time, which needs API 26, so older devices get the list
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The null is removed first because the date loop would throw on it, and zeroFlag
            // records that it must be restored.
            if (!this.loops.isEmpty() && this.loops.get(0) == null) {
                this.loops.remove(0);
                zeroFlag = true;
            }

            for (int i = 0; i < loops.size(); i++) {
                // Only the first three parts are kept, so "a-b-c-d" becomes "a-b-c", while a date
                // with fewer than two dashes throws ArrayIndexOutOfBoundsException.
                this.loops.get(i).setDate(this.loops.get(i).getDate().split("-")[0] + "-" + this.loops.get(i).getDate().split("-")[1] + "-" + this.loops.get(i).getDate().split("-")[2]);
            }
            loops.removeIf(new FilterPredicate((byte) 1));
            if (zeroFlag) {
                zeroFlag = false;
                this.loops.add(0, null);
            }
            return this.loops;

        } else return this.loops;
    }
}
