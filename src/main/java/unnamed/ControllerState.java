package unnamed;

/**
 * The input state MainActivity sets on GameInputMappingProvider before handing it to the Input
 * SDK; until it is set, the provider maps only the menu key.
 */
public enum ControllerState {
    DEFAULT
}
