package modular.cloud.v1NowDataApi.Param;

import java.util.List;

/**
 * 实时数据订阅: the equipment whose data the caller wants.
 */
public class NowDataSocketMessage {
    /**
     * A new request replaces the previous subscription; it does not add to it.
     */
    private List<Long> equipmentIds;

    public List<Long> getEquipmentIds() {
        return equipmentIds;
    }

    public void setEquipmentIds(List<Long> equipmentIds) {
        this.equipmentIds = equipmentIds;
    }
}
