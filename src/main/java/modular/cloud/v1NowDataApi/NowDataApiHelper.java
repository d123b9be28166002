/*
 * Keeps one live WebSocket subscription for real-time data, held in static fields, so each
 * requestNowData call replaces the one before it. The socket URL is built from the cloud.ws system
 * property. A timer resends the serialized subscription message on a fixed schedule. Each incoming
 * text frame is parsed into a NowDataSocketResult and passed to the caller's NowDataApiService,
 * chosen by its method value. Socket callbacks and timer ticks run on their own threads, not the
 * caller's.
 */
package modular.cloud.v1NowDataApi;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.util.Timer;
import java.util.TimerTask;

import modular.cloud.v1NowDataApi.Entity.NowDataSocketResult;
import modular.cloud.v1NowDataApi.Param.NowDataSocketMessage;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class NowDataApiHelper {

    /**
     * One mapper reads socket frames and writes timer messages; Jackson's ObjectMapper can be
     * shared across threads once it is configured.
     */
    private static ObjectMapper objectMapper = new ObjectMapper();
    /**
     * The timer task reads this field on every tick, so a tick always uses the socket stored by
     * the most recent call.
     */
    private static WebSocketClient socket;
    private static Timer timer;

    public static void requestNowData(NowDataSocketMessage nowDataMessage, NowDataApiService nowDataApiService) {
        // A new call ends the previous subscription: its heartbeat timer and its socket.
        if (timer != null) {
            timer.cancel();
        }
        if (socket != null) {
            socket.close();
        }
        try {
            String url = getWitCloudNowDataWebSocketUrl();
            socket = new WebSocketClient(new URI(url)) {
                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    System.out.println("socket连接成功");
                    // A later call replaced this client before it was open, when close() does nothing.
                    if (NowDataApiHelper.socket != this) {
                        close();
                    }
                }

                @Override
                public void onMessage(String msg) {
                    // If parsing fails, this empty result still reaches the method checks below,
                    // not a null.
                    NowDataSocketResult res = new NowDataSocketResult();
                    try {
                        res = objectMapper.readValue(msg, new TypeReference<NowDataSocketResult>() {});
                    } catch (JsonProcessingException e) {
                        e.printStackTrace();
                    }
                    // The literal comes first, so a null method is simply not matched, and frames
                    // with any other method are dropped.
                    if ("deviceData".equals(res.getMethod())) {
                        nowDataApiService.deviceData(res);
                    } else if ("alarmData".equals(res.getMethod())) {
                        nowDataApiService.alarmData(res);
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    System.out.println("socket已经关闭");
                }

                @Override
                public void onError(Exception e) {
                    System.out.println( "socket发生错误：" + e.fillInStackTrace() );
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
        // connect() starts the handshake on the library's own thread and returns at once, so sends
        // begin only when the timer fires.
        socket.connect();

        // 开启心跳检测
        timer = new Timer();
        // Every tick resends the same serialized message; a failed send reconnects the same client.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // send throws when the connection is not open, which sends control to the
                    // catch block.
                    socket.send(getValueAsString(nowDataMessage));
                    System.out.println("发送信息=> " + getValueAsString(nowDataMessage));
                } catch (Exception e) {
                    System.out.println("发送信息失败");
                    // reconnect() reuses this same client object and blocks the timer thread until
                    // the attempt ends.
                    socket.reconnect();
                }
            }
        };
        // The first send is 5000 ms after scheduling and then every 30000 ms, until the next call.
        timer.schedule(timerTask, 5000, 30000);
    }

    /**
     * Returns null when serialization fails.
     */
    private static String getValueAsString(Object nowDataParam) {
        String sendData = null;
        try {
            sendData = objectMapper.writeValueAsString(nowDataParam);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return sendData;
    }

    private static String getWitCloudNowDataWebSocketUrl() {
        return getProtocol() + getDomain() + "/ws/wit-cloud/NowData";
    }

    /**
     * 获取域名
     */
    private static String getDomain() {
        String url = System.getProperty("cloud.ws", "https://cloud.sensorvendor.example");
        String[] domain = url.split("/");
        return domain[2];
    }

    /**
     * 获取域名协议
     */
    private static String getProtocol() {
        String url = System.getProperty("cloud.ws", "https://cloud.sensorvendor.example");
        if (url.indexOf("http://") != -1) {
            return "ws://";
        }
        return "wss://";
    }
}
