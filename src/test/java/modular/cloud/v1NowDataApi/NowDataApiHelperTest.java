/*
 * Tests the real-time subscription against the local WebSocket server. It checks that pushes are
 * routed to deviceData or alarmData by their method field, that a dropped connection is reopened,
 * and that a second requestNowData replaces the first. stub.push and dropConnections return how
 * many connections they reached, which the loops poll because connections and subscriptions appear
 * only after a delay. The timeouts turn a loop that never ends into a failure.
 */
package modular.cloud.v1NowDataApi;

import static org.junit.Assert.assertEquals;

import cloudstub.CloudStub;
import cloudstub.TestCloud;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import modular.cloud.v1NowDataApi.Entity.NowDataSocketResult;
import modular.cloud.v1NowDataApi.Param.NowDataSocketMessage;

import org.junit.Test;

public class NowDataApiHelperTest {

    /**
     * These callbacks discard everything; they are for tests that only watch the connections.
     */
    private static final NowDataApiService IGNORE = new NowDataApiService() {
        @Override
        public void deviceData(NowDataSocketResult result) {
        }

        @Override
        public void alarmData(NowDataSocketResult result) {
        }
    };

    @Test(timeout = 30000)
    public void eachPushReachesTheCallbackOfItsMethod() throws Exception {
        CloudStub stub = TestCloud.start();
        // The lists are thread-safe because the callbacks add to them while the test thread polls
        // their size.
        List<NowDataSocketResult> devices = new CopyOnWriteArrayList<>();
        List<NowDataSocketResult> alarms = new CopyOnWriteArrayList<>();
        NowDataSocketMessage message = new NowDataSocketMessage();
        message.setEquipmentIds(List.of(1L));
        NowDataApiHelper.requestNowData(message, new NowDataApiService() {
            @Override
            public void deviceData(NowDataSocketResult result) {
                devices.add(result);
            }

            @Override
            public void alarmData(NowDataSocketResult result) {
                alarms.add(result);
            }
        });

        // The helper sends its message about 5 s after it starts; until then a push reaches nobody.
        while (stub.push("{\"method\":\"deviceData\",\"equipmentId\":1,\"data\":{\"temperature\":21.5}}") == 0) {
            Thread.sleep(200);
        }
        stub.push("{\"method\":\"alarmData\",\"equipmentId\":1,\"data\":{\"name\":\"Temperature\"}}");
        // A method that is neither deviceData nor alarmData must reach no callback; if it did,
        // alarms.size() or devices.get(1) below would fail.
        stub.push("{\"method\":\"other\",\"equipmentId\":1,\"data\":{}}");
        stub.push("{\"method\":\"deviceData\",\"equipmentId\":1,\"data\":{\"temperature\":22.0}}");
        // This waits for both device pushes; the timeout fails the test if they never arrive.
        while (devices.size() < 2) {
            Thread.sleep(50);
        }

        // Jackson reads a JSON decimal in an untyped map as a Double, so 21.5 compares equal to
        // the boxed value.
        assertEquals(21.5, devices.get(0).getData().get("temperature"));
        assertEquals(22.0, devices.get(1).getData().get("temperature"));
        assertEquals(1, alarms.size());
        assertEquals("Temperature", alarms.get(0).getData().get("name"));
        assertEquals(Long.valueOf(1), alarms.get(0).getEquipmentId());
    }

    @Test(timeout = 20000)
    public void aConnectionDroppedBeforeAHeartbeatIsReconnected() throws Exception {
        CloudStub stub = TestCloud.start();
        // This closes connections left open by earlier tests, so the counts below see only
        // connections made after this point.
        stub.dropConnections();
        NowDataApiHelper.requestNowData(subscription(1L), IGNORE);
        // Drop the new connection before the first heartbeat, about 5 s later, so its send fails.
        while (stub.dropConnections() == 0) {
            Thread.sleep(50);
        }
        // The failed send reconnects, which opens a new connection.
        while (stub.dropConnections() == 0) {
            Thread.sleep(200);
        }
    }

    @Test(timeout = 20000)
    public void aNewRequestEndsThePreviousSubscription() throws Exception {
        CloudStub stub = TestCloud.start();
        NowDataApiHelper.requestNowData(subscription(1L), IGNORE);
        NowDataApiHelper.requestNowData(subscription(2L), IGNORE);
        while (stub.push("{\"method\":\"deviceData\",\"equipmentId\":2,\"data\":{}}") == 0) {
            Thread.sleep(200);
        }

        // A push for equipment 1 now reaches no connection, so the first subscription no longer
        // asks for it. Exactly one connection is open, the one for equipment 2.
        assertEquals(0, stub.push("{\"method\":\"deviceData\",\"equipmentId\":1,\"data\":{}}"));
        assertEquals(1, stub.dropConnections());
    }

    private static NowDataSocketMessage subscription(Long equipmentId) {
        NowDataSocketMessage message = new NowDataSocketMessage();
        message.setEquipmentIds(List.of(equipmentId));
        return message;
    }
}
