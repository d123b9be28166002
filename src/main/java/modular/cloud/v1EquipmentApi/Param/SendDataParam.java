/*
 * Carries one send request: the target equipment, the command text, whether it goes as hex or as a
 * string, and a model name.
 */
package modular.cloud.v1EquipmentApi.Param;

/**
 * 发送数据
 */
public class SendDataParam {
    /**
     * 设备ID
     */
    private Long equipmentId;
    /**
     * 指令
     */
    private String cmd;
    /**
     * T(true:16进制发送)、F(false:字符串发送)
     */
    public Boolean isHex;
    /**
     * 型号名称
     */
    private String name;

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

    public Boolean getHex() {
        return isHex;
    }

    public void setHex(Boolean hex) {
        isHex = hex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
