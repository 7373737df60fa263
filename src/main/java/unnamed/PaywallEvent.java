package unnamed;

import java.util.Collections;
import java.util.Map;

/** A feature paywall (PaywallFeatureFragment) was shown; the variant names the locked feature. */
public final class PaywallEvent extends SourceTagBase {
    public final String variant;
    public final Map params;

    public PaywallEvent(String variant) {
        this.variant = variant;
        this.params = Collections.singletonMap("paywall_variant", variant);
    }

    @Override
    public final String sourceTag() {
        return "paywall_modal_view";
    }

    @Override
    public final Map extras() {
        return this.params;
    }

    @Override
    public final String key() {
        // One key per variant, e.g. "paywall_modal_view|loop".
        return "paywall_modal_view|".concat(this.variant);
    }
}
