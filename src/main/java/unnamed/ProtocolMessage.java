/*
 * Protobuf-lite message whose shared default instance is registered with GeneratedMessageLite when
 * the class loads. dynamicMethod switches on n - 1 to return the cached initialization flag, raw
 * message info, a new instance, a builder over the default instance, or the default instance
 * itself. Any other value stores whether the argument is non-null as the initialization flag.
 */
package unnamed;

public final class ProtocolMessage extends GeneratedMessageLite implements MessageLiteOrBuilder
{
	private static final ProtocolMessage DEFAULT_INSTANCE = new ProtocolMessage();
	private String appId = "";
	private StatusMessage subMessage1;
	private PayloadMessage subMessage2;
	private ConfigMessage subMessage3;
	private LiteMessageA subMessage5;
	private String requestId = "";
	private String sdkVersion = "";
	private int bitField0;
	private ResultMessage subMessage4;
	private boolean hasFlag;
	/**
	 * 2 is neither of the 0/1 values the default branch stores, so it marks the flag as not yet
	 * set.
	 */
	private byte memoizedIsInitialized = 2;
	private boolean enabled;
	private long timestampMillis;
	private long durationMillis;
	private int count;
	
	static {
		GeneratedMessageLite.registerDefaultInstance(ProtocolMessage.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object dynamicMethod(final int n, final GeneratedMessageLite argument) {
		// Worked mapping: n = 1 returns the flag, 3 message info, 4 a new instance, 5 a builder
		// and 6 the default instance. n = 2 falls to the default branch and sets the flag to 1 for
		// a non-null argument.
		switch (n - 1) {
			case 0: {
				return memoizedIsInitialized;
			}
			case 2: {
				final Object[] a = { "", "", "", "", "", "", ProtoFieldD.VERIFIER, "", "", "", "", "", "", "", "" };
				final ProtocolMessage defaultInstance = ProtocolMessage.DEFAULT_INSTANCE;
				return new RawMessageInfo(defaultInstance, "", a);
			}
			case 3: {
				return new ProtocolMessage();
			}
			case 5: {
				return ProtocolMessage.DEFAULT_INSTANCE;
			}
			case 4: {
				return new ProtocolMessageBuilder(ProtocolMessage.DEFAULT_INSTANCE);
			}
			default: {
				this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
				return null;
			}
		}
	}
}
