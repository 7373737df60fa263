// Stand-in for media3's DataSource.Factory (outside code, not in the tree), which MultiTypeHolder's
// data source role implements; nothing in the app builds those roles.
package unnamed;

public interface DataSourceFactory {
    StreamSource createDataSource();
}
