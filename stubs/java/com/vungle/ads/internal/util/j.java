// Stand-in for a Vungle SDK internal (Vungle is not served; the app never initializes it).
package com.vungle.ads.internal.util;

public class j {
}
