// Stand-in for the protobuf-lite extension registry that Play services measurement carries as its
// own copy (ExtensionRegistryLite; the served firebase-analytics 22.1.0 has no such class): an
// empty registry; nothing in the app builds one.
package com.google.android.gms.internal.measurement;

public final class zzafg {
}
