/*
 * Bridges a player to its listeners. As a per-listener invocation it reports the player's current
 * available commands. As the iteration-finished callback it wraps the accumulated event flags in
 * PlayerEvents and passes them along with the wrapping player.
 */
package unnamed;

public final class PlayerEventForwarder implements IterationFinishedCallback, ListenerInvocation {
    public final PlayerImpl player;

    public PlayerEventForwarder(PlayerImpl player) {
        this.player = player;
    }

    @Override
    public final void invoke(Object listener) {
        int i = PlayerImpl.DEFAULT_FLAGS;
        ((PlayerListener) listener).onAvailableCommandsChanged(this.player.availableCommands);
    }

    @Override
    public final void onEvents(Object listener, FlagSet flags) {
        int i = PlayerImpl.DEFAULT_FLAGS;
        ((PlayerListener) listener).onEvents(this.player.wrappingPlayer, new PlayerEvents(flags));
    }
}
