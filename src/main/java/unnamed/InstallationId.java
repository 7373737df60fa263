/*
 * Immutable value pairing an installation fid with an auth token, either of which may be null;
 * equality, hashing and the printed form all use both fields.
 */
package unnamed;

public final class InstallationId {
    public final String fid;
    public final String authToken;

    public InstallationId(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstallationId)) {
            return false;
        }
        InstallationId installationId = (InstallationId) obj;
        return ObjectChecks.areEqual(this.fid, installationId.fid) && ObjectChecks.areEqual(this.authToken, installationId.authToken);
    }

    @Override
    public final int hashCode() {
        String str = this.fid;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.authToken;
        // Example: a null fid and a null token hash to 0; a non-null fid gives fid.hashCode()*31
        // plus the token's hash, or plus 0 for a null token.
        return (hashCode * 31) + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FirebaseInstallationId(fid=");
        sb.append(this.fid);
        sb.append(", authToken=");
        // Prints as FirebaseInstallationId(fid=..., authToken=...), with the token and the closing
        // parenthesis passed to appendClosing.
        return StringBuilders.appendClosing(sb, this.authToken, ')');
    }
}
