// Reads EmojiCompat.Config's metadata loader (protected in emoji2) for the tree's copy of
// EmojiCompatInitializer's background loader, which TaskRunnable kind 10 holds.
package androidx.emoji2.text;

public final class EmojiConfigAccess {
    private EmojiConfigAccess() {
    }

    public static EmojiCompat.MetadataRepoLoader metadataLoader(EmojiCompat.Config config) {
        return config.getMetadataRepoLoader();
    }
}
