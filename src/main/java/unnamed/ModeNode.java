/*
 * Scene node that sets alpha on itself and then on every child node; both mode branches run
 * identical code.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ModeNode extends SceneNode {
   public final byte mode;

   public ModeNode(byte mode) {
      this.mode = mode;
   }

   @Override
   public final void setAlpha(float alpha) {
      byte mode = this.mode;
      // Children are read by index from a copy-on-write list, up to a size taken before the loop.
      CopyOnWriteArrayList children = this.children;
      int i = 0;
      switch (mode) {
         case 0: {
            super.setAlpha(alpha);
            int size = children.size();

            for(; i < size; ++i) {
               Object child = children.get(i);
               // A null child throws NullPointerException here, before the cast.
               child.getClass();
               ((SceneNode)child).setAlpha(alpha);
            }

            return;
         }
         default: {
            super.setAlpha(alpha);
            int size = children.size();

            for(; i < size; ++i) {
               Object child = children.get(i);
               child.getClass();
               ((SceneNode)child).setAlpha(alpha);
            }

            return;
         }
      }
   }
}
