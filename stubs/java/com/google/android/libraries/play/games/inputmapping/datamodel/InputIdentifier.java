// Stand-in for the Play Games input-mapping library (not served here); only the members the app calls.
// It takes the place of the library's fragment at this path, which needs the library's protobuf
// messages.
package com.google.android.libraries.play.games.inputmapping.datamodel;

public record InputIdentifier(String versionString, long uniqueId) {

    public static InputIdentifier create(String versionString, long uniqueId) {
        return new InputIdentifier(versionString, uniqueId);
    }
}
