/*
 * Filters operations, field for field like EquipOperationResult, with every field null until set.
 * In the tests an id alone selects one operation for detail, cancel or delete, and an equipmentId
 * narrows a page.
 */
package modular.cloud.v1EquipOperationApi.Param;

/**
 * 设备操作查询参数; null fields are left out of the filter.
 */
public class EquipOperationParam {
    private Long id;
    private Long equipmentId;
    private String cmd;
    private String status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
