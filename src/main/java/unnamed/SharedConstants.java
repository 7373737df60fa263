package unnamed;

/**
 * Общие экземпляры, создаваемые с кодом 18.
 */
public final class SharedConstants {

    public static final RuleFileCache RULE_FILE_CACHE = new RuleFileCache((byte) 18);

    public static final ValueTag VALUE_TAG = new ValueTag((byte) 18);
}
