/*
 * Serializable record of a loop: its name, path, tempo in bpm, time signature and anacruse. The
 * constructor takes the time signature before the anacruse.
 */
package com.ralvaria.kolb_general.loop;

import java.io.Serializable;

public class Loop implements Serializable {
    public String path, name;
    public int bpm;
    public int anacruse;
    public int timeSignature;

    public Loop(String name, String path, int bpm, int timeSignature, int anacruse) {
        this.name = name;
        this.path = path;
        this.bpm = bpm;
        this.anacruse = anacruse;
        this.timeSignature = timeSignature;
    }
}
