/*
 * Performs the compare-and-swap and plain-write steps of FutureAtomics through sun.misc.Unsafe, on
 * fields of Node and Waiter located by memory offset. The static initializer must finish first: it
 * obtains an Unsafe instance, resolves all five offsets, and only then publishes the instance in
 * the static unsafe field. casValue and casNext loop until the swap succeeds or the field is seen
 * holding something other than the expected value, so a false result means another writer changed
 * it first.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class AtomicHelperUnsafe extends FutureAtomics {
   /**
    * Assigned only after every offset below has resolved, so a non-null value implies all five
    * offsets are set.
    */
   public static Unsafe unsafe;
   public static long listenersOffset;
   public static long stateOffset;
   public static long valueOffset;
   public static long threadOffset;
   public static long nextOffset;

   static {
      // The label lets a failure to obtain Unsafe skip the offset lookup entirely.
      init: {
         Unsafe unsafe;
         try {
            unsafe = Unsafe.getUnsafe();
         } catch (SecurityException e) {
            try {
               Object[] args = new Object[1];
               UnsafeProvider provider = new UnsafeProvider();
               args[0] = provider;
               // AccessController is called reflectively; without it the action is run directly
               try {
                  unsafe = (Unsafe) Class.forName("java.security.AccessController")
                        .getMethod("doPrivileged", PrivilegedExceptionAction.class).invoke(null, args);
               } catch (Exception e2) {
                  unsafe = (Unsafe) provider.run();
               }
            } catch (Exception e3) {
               Assertions.fail("Could not initialize intrinsics", e3);
               break init;
            }
         }
         try {
            listenersOffset = unsafe.objectFieldOffset(Node.class.getDeclaredField(""));
            stateOffset = unsafe.objectFieldOffset(Node.class.getDeclaredField(""));
            valueOffset = unsafe.objectFieldOffset(Node.class.getDeclaredField(""));
            threadOffset = unsafe.objectFieldOffset(Waiter.class.getDeclaredField(""));
            nextOffset = unsafe.objectFieldOffset(Waiter.class.getDeclaredField(""));
            AtomicHelperUnsafe.unsafe = unsafe;
         } catch (NoSuchFieldException e) {
            ErrorHandler.fail(e);
         }
      }
   }

   @Override
   public final boolean casValue(Node node, Object obj, Object valueToSet) {
      while(!unsafe.compareAndSwapObject(node, valueOffset, obj, valueToSet)) {
         // A failed swap is retried only while the field still holds obj; any other value ends the
         // loop with false.
         if (unsafe.getObject(node, valueOffset) != obj) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean casNext(Node node, Waiter waiters, Waiter waiters2) {
      while(!unsafe.compareAndSwapObject(node, listenersOffset, waiters, waiters2)) {
         if (unsafe.getObject(node, listenersOffset) != waiters) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final State getAndSetState(Node node) {
      // Swaps the state to DEFAULT and returns the previous one: a node in some state S ends in
      // DEFAULT with S returned, while a node already in DEFAULT is returned unchanged.
      State expectedValue = State.DEFAULT;

      while(true) {
         State state = node.state;
         if (expectedValue == state) {
            return state;
         }

         do {
            if (unsafe.compareAndSwapObject(node, stateOffset, state, expectedValue)) {
               return state;
            }
         } while(unsafe.getObject(node, stateOffset) == state);
      }
   }

   @Override
   public final Waiter getAndClearWaiters(Node node) {
      Waiter waiters;
      do {
         // Loops until the list is already TOMBSTONE or has been swapped for it, and returns what
         // was there, so a second call gets TOMBSTONE back.
         waiters = node.waiters;
      } while(waiters != Waiter.TOMBSTONE && !this.casNext(node, waiters, Waiter.TOMBSTONE));

      return waiters;
   }

   @Override
   public final void setNext(Waiter node, Waiter waiter) {
      unsafe.putObject(node, nextOffset, waiter);
   }

   @Override
   public final void setThread(Waiter node, Thread thread) {
      unsafe.putObject(node, threadOffset, thread);
   }

   public AtomicHelperUnsafe(byte b) {
      super(b);
   }
}
