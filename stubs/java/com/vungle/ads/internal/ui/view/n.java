// Stand-in for a Vungle SDK internal (Vungle is not served; the app never initializes it): does
// nothing.
package com.vungle.ads.internal.ui.view;

public class n {
}
