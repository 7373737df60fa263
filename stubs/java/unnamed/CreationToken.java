// Stand-in for a token type of an unidentified outside library, under the renamed name the tree
// uses: SdkHelper's (CreationToken) constructor takes one; nothing in the app builds either.
package unnamed;

public final class CreationToken {
}
