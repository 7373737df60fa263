// Stand-in for the Play Games input-mapping library (not served here); only the members the app calls.
package com.google.android.libraries.play.games.inputmapping.datamodel;

public record InputAction(String actionLabel, InputControls inputControls, InputIdentifier inputActionId, int inputRemappingOption) {

    public static InputAction create(String actionLabel, InputControls inputControls, InputIdentifier inputActionId, int inputRemappingOption) {
        return new InputAction(actionLabel, inputControls, inputActionId, inputRemappingOption);
    }

    /** The controls the player remapped this action to: nothing is remapped here, so its own. */
    public InputControls remappedInputControls() {
        return inputControls;
    }
}
