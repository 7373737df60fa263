// Stand-in for the Play Games input-mapping library (not served here); only the members the app calls.
package com.google.android.libraries.play.games.inputmapping.datamodel;

import java.util.List;

public record InputControls(List<Integer> keycodes, List<Integer> mouseActions) {

    public static InputControls create(List<Integer> keycodes, List<Integer> mouseActions) {
        return new InputControls(keycodes, mouseActions);
    }
}
