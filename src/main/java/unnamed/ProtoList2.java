/*
 * Random-access base list whose constructor always passes false to AbstractArrayList.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ProtoList2 extends AbstractArrayList implements RandomAccess {

   protected ProtoList2() {
      super(false);
   }
}
