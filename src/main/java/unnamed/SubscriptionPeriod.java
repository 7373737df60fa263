package unnamed;

/** The plans the paywall's plan selector offers. */
public enum SubscriptionPeriod {
    WEEKLY,
    MONTHLY,
    ANNUAL
}
