/*
 * Adapter that hands a protobuf message of the preferences datastore to ProtoAdapterBase.
 */
package unnamed;

public final class PreferencesProtoAdapter extends ProtoAdapterBase {
  public PreferencesProtoAdapter(
      androidx.datastore.preferences.protobuf.e message) {
    super(message);
  }
}
