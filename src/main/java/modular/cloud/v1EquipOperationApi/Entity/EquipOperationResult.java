/*
 * Holds one operation as returned: its id, the equipment it targets, the command text and a status
 * string. In the tests a finished restart reads done and cancel turns the status into cancelled,
 * so status is plain text, not an enum.
 */
package modular.cloud.v1EquipOperationApi.Entity;

/**
 * 设备操作: a command sent to an equipment and its status.
 */
public class EquipOperationResult {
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
