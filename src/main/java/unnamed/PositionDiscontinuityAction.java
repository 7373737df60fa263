/*
 * Passes a position discontinuity to a listener, calling the reason-only overload first and then
 * the overload with the old and new positions.
 */
package unnamed;

public final class PositionDiscontinuityAction implements ListenerInvocation {
    public final byte type;
    public final MediaPosition oldPosition;
    public final MediaPosition newPosition;

    public PositionDiscontinuityAction(MediaPosition mediaPosition, MediaPosition mediaPosition2, int i) {
        // Narrowed to a byte, so reasons outside -128 to 127 wrap: 200 arrives as -56.
        this.type = (byte) i;
        this.oldPosition = mediaPosition;
        this.newPosition = mediaPosition2;
    }

    @Override
    public final void invoke(Object obj) {
        PlayerEventListener playerEventListener = (PlayerEventListener) obj;
        int i = PlayerConstants.DEFAULT_FLAGS;
        byte b = this.type;
        playerEventListener.onPositionDiscontinuity(b);
        playerEventListener.onPositionDiscontinuity(this.oldPosition, this.newPosition, b);
    }
}
