// Stand-in for AndroidX JavaScriptEngine's sandbox (not served): its service connection.
package unnamed;

public final class JsSandbox {
    public final SandboxConnection connection;

    public JsSandbox(SandboxConnection connection) {
        this.connection = connection;
    }
}
