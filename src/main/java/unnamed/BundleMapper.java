/*
 * Walks the inherited map of String keys to AdParser values. For each entry it builds a
 * dramerex.d3 from the key, the parser and the given Bundle, and passes it to dramerex.f34.a. It
 * returns Unit.INSTANCE when done.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class BundleMapper extends dramerex.hs0 implements BundleHandler {
   @Override
   public final Object store(Bundle bundle, Continuation28 frame) {
      for (Map.Entry entry : (Set<Map.Entry>) ((Map) b).entrySet()) {
         String str = (String) entry.getKey();
         AdParser adParser = (AdParser) entry.getValue();
         dramerex.f34.a(a, null, new dramerex.d3(str, adParser, null, bundle, (byte) 20), 3);
      }
      return Unit.INSTANCE;
   }

   public BundleMapper(CoroutineScope2 coroutineScope, Map map, dramerex.yj3 config) {
      super(coroutineScope, map, config);
   }
}
