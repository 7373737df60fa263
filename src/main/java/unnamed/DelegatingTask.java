/*
 * Stores an event and a handler at construction and forwards that stored event when dispatched.
 * Kind 0 uses the primary handler/event types; any other kind sends the event as a SecondaryEvent.
 */
package unnamed;

public final class DelegatingTask extends EventHandler
{
   public final byte kind;
   public final HandlerEvent event;
   public final DelegateHandler target;

   public DelegatingTask(HandlerEvent event, DelegateHandler target, byte kind) {
      super(0);
      this.kind = kind;
      this.event = event;
      this.target = target;
   }

   @Override
   public final void dispatch(HandlerEvent input)
   {
      byte kind = this.kind;
      HandlerEvent event = this.event;
      EventHandler target = this.target;
      // The input argument is not used. The casts throw ClassCastException if the stored objects
      // don't match the kind.
      switch (kind) {
         case 0:
            ((PrimaryEventHandler) target).dispatch((PrimaryEvent) event);
            return;
         default:
            target.dispatch((SecondaryEvent) event);
            return;
      }
   }
}
