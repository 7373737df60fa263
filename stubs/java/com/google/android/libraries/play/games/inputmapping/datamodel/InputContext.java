// Stand-in for the Play Games input-mapping library (not served here); only the members the app calls.
// It takes the place of the library's fragment at this path, which needs the library's protobuf
// messages.
package com.google.android.libraries.play.games.inputmapping.datamodel;

import java.util.List;

public record InputContext(String inputContextLabel, InputIdentifier inputContextId, List<InputGroup> inputGroups) {

    public static InputContext create(String inputContextLabel, InputIdentifier inputContextId, List<InputGroup> inputGroups) {
        return new InputContext(inputContextLabel, inputContextId, inputGroups);
    }
}
