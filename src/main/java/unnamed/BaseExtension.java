/*
 * Marker interface: extends Constructor and declares nothing of its own.
 */
package unnamed;

public interface BaseExtension extends Constructor {
}
