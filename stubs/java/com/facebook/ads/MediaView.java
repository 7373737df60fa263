// Stand-in for Facebook Audience Network's MediaView (the SDK is not on the class path): only a
// parameter type of MultiTypeHolder's MediaViewListener role; nothing in the app builds that role.
package com.facebook.ads;

public final class MediaView {
}
