// Stand-in for a protobuf enum of the next-gen Google Mobile Ads SDK (not served here), under the
// renamed name the tree uses: its number lookup knows no numbers, so every one reads as
// UNRECOGNIZED.
package dramerex;

public enum g20 {
    UNRECOGNIZED;

    public static g20 a(int number) {
        return null;
    }
}
