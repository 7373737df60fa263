/*
 * Creates EngineOptions for a named encoder only when the requested Encoding is in the set given
 * at construction. Every created object shares the factory's TransportContext and
 * TransportInternal.
 */
package unnamed;

import java.util.Set;

public final class EncoderFactory implements TransportFactory {
   public final Set supportedEncodings;
   public final TransportContext transportContext;
   public final TransportInternal transportInternal;

   public EncoderFactory(Set supportedEncodings, TransportContext transportContext, TransportInternal transportInternal) {
      this.supportedEncodings = supportedEncodings;
      this.transportContext = transportContext;
      this.transportInternal = transportInternal;
   }

   public final EngineOptions createEncoder(String name, Encoding encoding, Mapper mapper) {
      Set supported = this.supportedEncodings;
      // An unsupported encoding is reported through FailureListener.illegalArgument, with the
      // supported set in the message, and null is returned if that call comes back.
      if (!supported.contains(encoding)) {
         FailureListener.illegalArgument("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, supported});
         return null;
      } else {
         return new EngineOptions(this.transportContext, name, encoding, mapper, this.transportInternal, (byte) 15);
      }
   }
}
