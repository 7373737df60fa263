// Stand-in for the data source MultiTypeHolder's data source role creates (outside code, not in the
// tree): it holds its settings; nothing in the app builds that role.
package unnamed;

public final class SoundDataSource implements StreamSource {
    public final DataSourceSettings settings;

    public SoundDataSource(DataSourceSettings settings) {
        this.settings = settings;
    }
}
