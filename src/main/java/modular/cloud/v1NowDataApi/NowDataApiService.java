/*
 * Callback that receives parsed socket messages, split into device data and alarm data.
 */
package modular.cloud.v1NowDataApi;

import modular.cloud.v1NowDataApi.Entity.NowDataSocketResult;

public interface NowDataApiService {
    void deviceData(NowDataSocketResult message);

    void alarmData(NowDataSocketResult message);
}
