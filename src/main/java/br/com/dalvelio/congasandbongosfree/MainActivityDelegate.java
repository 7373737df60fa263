/*
 * Extends the base delegate contract with drum playback by instrument number and pad animation on
 * touch-down or release.
 */
package br.com.dalvelio.congasandbongosfree;

import com.ralvaria.kolb_general.AbstractMainActivityDelegate;

import unnamed.Pad;

public interface MainActivityDelegate extends AbstractMainActivityDelegate {

    public void playDrum(int instrument);

    public void animatePad(Pad pad, boolean isActionDown);
}
