package unnamed;

/**
 * Base implementation for {@link TaskSpec}.
 */
public abstract class AbstractTaskBase implements TaskSpec {
}
