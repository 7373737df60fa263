/*
 * Immutable preference-list entry that pairs a key, title and icon with a click callback and an
 * optional help callback, and gives value equality over all of them. Every constructor chains into
 * the six-argument one, where the defaults bit mask decides whether the help callback is kept or
 * replaced by null.
 */
package unnamed;

import java.util.List;

public final class ActionItem extends PreferenceItem {
   public final String key;
   public final String title;
   public final Integer iconRes;
   public final Supplier onClick;
   public final Supplier onHelp;
   public final List<String> cloudPreferenceKeys;

   public ActionItem(
      final String key,
      final String title,
      final Integer iconRes,
      final Supplier onClick,
      Supplier onHelp,
      int defaults
   ) {
      // Bit 0x10 marks the help callback as omitted.
      Supplier help = (defaults & 0x10) != 0 ? null : onHelp;
      this.key = key;
      this.title = title;
      this.iconRes = iconRes;
      this.onClick = onClick;
      this.onHelp = help;
      // Always empty in this class, yet it still takes part in equals, hashCode and toString.
      this.cloudPreferenceKeys = java.util.Collections.emptyList();
   }

   public ActionItem(String key, String title, Integer iconRes, Supplier onClick, Supplier onHelp) {
      this(key, title, iconRes, onClick, onHelp, 0);
   }

   /** An item without a help action. */
   public ActionItem(String key, String title, Integer iconRes, Supplier onClick) {
      // Passing 0x10 makes the six-argument constructor store null for onHelp, whatever help
      // argument it receives.
      this(key, title, iconRes, onClick, null, 0x10);
   }

   @Override
   public final Integer getIconRes() {
      return this.iconRes;
   }

   @Override
   public final Supplier getOnHelp() {
      return this.onHelp;
   }

   @Override
   public final String getTitle() {
      return this.title;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ActionItem) {
            ActionItem item = (ActionItem)other;
            // Only onHelp is compared null-tolerantly; key, title, iconRes and onClick are
            // dereferenced directly, so they must be non-null here.
            if (this.key.equals(item.key) && this.title.equals(item.title) && this.iconRes.equals(item.iconRes) && this.onClick.equals(item.onClick) && java.util.Objects.equals(this.onHelp, item.onHelp) && this.cloudPreferenceKeys.equals(item.cloudPreferenceKeys)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Folds fields with multiplier 31 in the order key, title, iconRes, onClick, onHelp,
      // cloudPreferenceKeys, the same six fields equals compares.
      int titleHash = (this.key.hashCode() * 31 + this.title.hashCode()) * 31;
      int result = (this.iconRes.hashCode() + titleHash) * 31;
      result = (this.onClick.hashCode() + result) * 31;
      Supplier help = this.onHelp;
      // A null help callback adds 0; multiplying by 961 (31 squared) acts as if a field hashing to
      // 0 sat between onHelp and cloudPreferenceKeys.
      result = (result + (help == null ? 0 : help.hashCode())) * 961;
      return this.cloudPreferenceKeys.hashCode() + result;
   }

   @Override
   public final String toString() {
      // cloudPreferenceKey is printed as the literal null because the class holds no such field.
      return new StringBuilder("ActionItem(key=").append(this.key).append(", title=").append(this.title).append(", iconRes=").append(this.iconRes).append(", onClick=").append(this.onClick)
         .append(", onHelp=").append(this.onHelp).append(", cloudPreferenceKey=null, cloudPreferenceKeys=").append(this.cloudPreferenceKeys)
         .append(")").toString();
   }
}
