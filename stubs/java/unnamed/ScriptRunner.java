// Stand-in for the script run MultiTypeHolder's JavaScript evaluate role calls (outside code, not
// in the tree); nothing in the app builds that role.
package unnamed;

public interface ScriptRunner {
    Object run() throws Exception;
}
