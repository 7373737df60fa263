// Stand-in for the protobuf-lite message base that Play services measurement carries as its own
// copy (GeneratedMessageLite; the served firebase-analytics 22.1.0 has no such class). It only
// types ProtoSchema's members; nothing in the app builds one.
package com.google.android.gms.internal.measurement;

public abstract class zzafv {
}
