// Stand-in for the Facebook SDK's source application info (the SDK is not served): the calling
// package and whether an app link opened the app.
package unnamed;

public final class SourceApplication {
    public final String callingApplicationPackage;
    public final boolean openedByAppLink;

    public SourceApplication(String callingApplicationPackage, boolean openedByAppLink) {
        this.callingApplicationPackage = callingApplicationPackage;
        this.openedByAppLink = openedByAppLink;
    }
}
