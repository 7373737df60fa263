/*
 * Marker interface that adds no members to qr6.
 */
package unnamed;

public interface SubscriptionMarker extends qr6 {
}
