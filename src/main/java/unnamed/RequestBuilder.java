/*
 * A RequestBuilderBase whose constructor only hands its owner to the base class.
 */
package unnamed;

public final class RequestBuilder extends RequestBuilderBase {
   public RequestBuilder(RequestOwner owner) {
      super(owner);
   }
}
