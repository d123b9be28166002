package modular.cloud.v1NowDataApi.Entity;

import java.util.Map;

/**
 * 实时数据推送: method is deviceData (data holds the readings) or alarmData (data holds the alarm).
 */
public class NowDataSocketResult {
    /**
     * A push whose method is neither of these two reaches no callback, as NowDataApiHelperTest
     * checks.
     */
    private String method;
    private Long equipmentId;
    /**
     * The values keep Jackson's default types: 21.5 reads as a Double and a whole number as an
     * Integer.
     */
    private Map<String, Object> data;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
