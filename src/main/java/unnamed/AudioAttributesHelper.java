/*
 * Passes a spatialization behavior value to an AudioAttributes.Builder; that method needs API 32.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper
{

    public static void applySpatializationBehavior(AudioAttributes.Builder builder, int behavior)
    {
        builder.setSpatializationBehavior(behavior);
    }
}
