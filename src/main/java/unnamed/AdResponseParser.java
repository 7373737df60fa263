/*
 * Declares parse, on top of AdParser, taking a k84 and an AdCallback and returning an Object.
 */
package unnamed;

import dramerex.k84;

public interface AdResponseParser extends AdParser {
  Object parse(k84 request, AdCallback callback);
}
