package br.com.dalvelio.congasandbongosfree;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

/**
 * Runs the server stand-in (stubs/server/DownloaderServer.java, serving stubs/server/data) in a
 * process of its own on a free port of 127.0.0.1, with the key beside the trust store the tests'
 * JVM reads, and points api.server at it until closed. It stops when this JVM ends, as its
 * standard input closes.
 */
public final class ServerStandIn implements AutoCloseable {
    private final Process process;
    private final String previous;

    public ServerStandIn() throws IOException {
        Path trustStore = Path.of(System.getProperty("javax.net.ssl.trustStore"));
        process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/server/DownloaderServer.java", "stubs/server/data", "0",
                trustStore.resolveSibling("server.p12").toString(), System.getProperty("javax.net.ssl.trustStorePassword"))
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // It prints its address once it listens.
        String address = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (address == null) {
            process.destroy();
            throw new IOException("the server stand-in did not start");
        }
        previous = System.setProperty("api.server", address);
    }

    @Override
    public void close() {
        process.destroy();
        if (previous == null) {
            System.clearProperty("api.server");
        } else {
            System.setProperty("api.server", previous);
        }
    }
}
