package unnamed;

import kotlin.text.Regex;

/**
 * What a counting achievement counts: one category per progress counter, in the order of
 * Progress's counters (AchievementUtils.getCountByType reads them by ordinal). An achievement's
 * target is read from its id (AchievementUtils.parseDuration): the number before the category's
 * word ("10_lessons"), else the number after it ("lessons_10"). Daily lessons count days and
 * weeks instead, so they have no patterns of their own.
 */
public enum AchievementCategory {
    LESSON("lesson|lessons|licao|licoes"),
    LOOP("loop|loops"),
    ACTIVE_DAY("active_day|active_days|dia_ativo|dias_ativos"),
    DAILY_LESSON(null),
    SONG("song|songs|musica|musicas"),
    RECORD("record|records|recording|recordings|gravacao|gravacoes"),
    SEQUENCER("sequence|sequences|sequencia|sequencias"),
    KIT_DOWNLOAD("download|downloads"),
    KIT_CHANGE("kit_change|kit_changes|troca|trocas"),
    KIT_IMPORT("import|imports|importacao|importacoes"),
    KIT_SAVE("save|saves|kit_save|kit_saves"),
    KIT_CREATE("kit_create|kits_created|kit_criado|kits_criados"),
    KIT_CREATE_CUSTOM("custom|customs|personalizado|personalizados");

    /** The number before the category's word, or null for daily lessons. */
    public final Regex primaryPattern;
    /** The number after the category's word, or null for daily lessons. */
    public final Regex secondaryPattern;

    AchievementCategory(String words) {
        if (words == null) {
            this.primaryPattern = null;
            this.secondaryPattern = null;
        } else {
            this.primaryPattern = new Regex("(?:^|[^a-z0-9])(\\d+)\\s*(?:_|\\s)+(?:" + words + ")(?:$|[^a-z0-9])");
            this.secondaryPattern = new Regex("(?:^|[^a-z0-9])(?:" + words + ")\\s*(?:_|\\s)*(\\d+)(?:$|[^a-z0-9])");
        }
    }
}
