// Stand-in for a credentials-play-services-auth internal (not served; the app's credential
// requests never reach Play services here), under the renamed name the tree uses.
package unnamed;

public class CredentialProviderController {
    public void complete() {
    }
}
