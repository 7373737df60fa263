/*
 * Offset mapper whose map returns each offset unchanged, e.g. 5 maps to 5.
 */
package unnamed;

public final class IdentityOffsetMapper extends OffsetMapper {
   @Override
   public final int map(int offset) {
      return offset;
   }

   public IdentityOffsetMapper(MapperConfig config, CharSequence text) {
      super(config, text);
   }
}
