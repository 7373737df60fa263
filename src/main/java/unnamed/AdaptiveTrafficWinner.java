/*
 * Three-valued outcome, unknown, main or fallback, declared in that order.
 */
package unnamed;

public enum AdaptiveTrafficWinner {
    CRONET_ADAPTIVE_TRAFFIC_WINNER_UNKNOWN,
    CRONET_ADAPTIVE_TRAFFIC_WINNER_MAIN,
    CRONET_ADAPTIVE_TRAFFIC_WINNER_FALLBACK;

    AdaptiveTrafficWinner() {
    }
}
