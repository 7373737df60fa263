package unnamed;

/**
 * The plan the recovery paywall proposes: its title, the result code that tells the caller which
 * plan it is (1000 monthly, 2000 annual, 4000 offer), its price text and its purchase token.
 */
public final class RecoveryOffer {
    public final int titleRes;
    public final int requestCode;
    public final String price;
    public final String token;

    public RecoveryOffer(int titleRes, int requestCode, String price, String token) {
        this.titleRes = titleRes;
        this.requestCode = requestCode;
        this.price = price;
        this.token = token;
    }
}
