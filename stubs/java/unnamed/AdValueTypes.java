// Stand-in for the next-gen Google Mobile Ads SDK (not served; the app never starts it): its table
// of ad value kinds by type number, which DrumPackUtils.parseAdValue reads.
package unnamed;

public final class AdValueTypes {
    /** The kind with this number (its place in dramerex.md), else UNKNOWN. */
    public static dramerex.md fromTypeNumber(int number) {
        dramerex.md[] kinds = dramerex.md.values();
        return number >= 0 && number < kinds.length ? kinds[number] : dramerex.md.UNKNOWN;
    }
}
