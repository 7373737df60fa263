/*
 * Holds one shared PlayCoreRemoteCall constant named RESUME_TOKEN, with variant byte 0.
 */
package unnamed;

public abstract class ResumeTokens {
    public static final PlayCoreRemoteCall RESUME_TOKEN = new PlayCoreRemoteCall("RESUME_TOKEN", (byte) 0);
}
