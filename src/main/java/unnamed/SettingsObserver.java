/*
 * Reacts to content changes by rebuilding Capabilities from its owner's context, attributes and
 * routed device and handing them to the owner.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public final CapabilitiesReceiver owner;

    public final ContentResolver resolver;


    public final Uri uri;

    public SettingsObserver(CapabilitiesReceiver owner, Handler handler, ContentResolver resolver, Uri uri) {
        super(handler);
        this.owner = owner;
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // selfChange is ignored, so every notification triggers a full rebuild; it runs on the
        // Handler given to the constructor when that is non-null.
        CapabilitiesReceiver owner = this.owner;
        Attributes attributes = (Attributes) owner.attributes;
        RoutedDevice routedDevice = (RoutedDevice) owner.routedDevice;

        owner.onNewCapabilities(Capabilities.fromContext((Context) owner.context, attributes, routedDevice));
    }
}
