/*
 * Abstract base that implements Callback and adds no members, leaving Callback's methods to
 * subclasses.
 */
package unnamed;

public abstract class AbstractCallback implements Callback {

}
