/*
 * Returns null for every protocol, so URL falls back to the platform's own stream handlers.
 */
package unnamed;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public final class NullStreamHandlerFactory implements URLStreamHandlerFactory {
    @Override
    public final URLStreamHandler createURLStreamHandler(String protocol) {
        return null;
    }
}
