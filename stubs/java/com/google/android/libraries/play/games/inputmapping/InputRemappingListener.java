// Stand-in for the Play Games input-mapping library (not served here); only the members the app calls.
package com.google.android.libraries.play.games.inputmapping;

import com.google.android.libraries.play.games.inputmapping.datamodel.InputMap;

public interface InputRemappingListener {

    void onInputMapChanged(InputMap inputMap);
}
