/*
 * Only the first call creates the local test server. It picks two free ports and publishes them as
 * the cloud.api and cloud.ws system properties. synchronized keeps concurrent first calls from
 * starting two servers.
 */
package cloudstub;

import core.constant.ServerConstant;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * Starts one stand-in of the cloud for all tests and points cloud.api and cloud.ws at it.
 */
public class TestCloud {

    private static CloudStub stub;

    public static synchronized CloudStub start() throws IOException, InterruptedException {
        if (stub == null) {
            int httpPort = freePort();
            int wsPort = freePort();
            stub = new CloudStub(httpPort, wsPort);
            System.setProperty("cloud.api", "http://127.0.0.1:" + httpPort);
            System.setProperty("cloud.ws", "http://127.0.0.1:" + wsPort);
        }
        // This runs on every call, even when the server is already up, which is how
        // WebRequestTest's @After undoes a token that a test changed.
        ServerConstant.setToken("test-token");
        return stub;
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
