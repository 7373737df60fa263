// Stand-in for the InMobi SDK (not served here): the app never initializes InMobi, so its
// internal lambdas, which the app's merged classes name, do nothing; only the members called.
package com.inmobi.media;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/** A VAST XML reader: reads nothing here. */
public class rh0 {
    public static Object a(XmlPullParser parser, rh0 reader, Object holder) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object a(XmlPullParser parser, rh0 reader, ArrayList list) {
        return kotlin.Unit.INSTANCE;
    }
}
