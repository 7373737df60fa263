// Stand-in for the UMP consent SDK's shaded protobuf MessageInfoFactory (the SDK is not served):
// which of its message classes a factory describes, and their message info.
package unnamed;

public interface ConsentMessageInfoFactory {
    boolean isConsentMessageSupported(Class cls);

    ConsentMessageInfo consentMessageInfoFor(Class cls);
}
