/*
 * Carries one alarm setting as returned: the record id, the equipment it belongs to, a name, and
 * the upper and lower limits. The limits are boxed Doubles, so they may be null; values such as
 * 26.5 and -1.5 make the trip through edit and detail in the tests.
 */
package modular.cloud.v1EquipAlarmApi.Entity;

/**
 * 设置告警: the limits outside which an equipment's reading raises an alarm.
 */
public class EquipAlarmResult {
    private Long id;
    private Long equipmentId;
    private String name;
    private Double upperLimit;
    private Double lowerLimit;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(Double upperLimit) {
        this.upperLimit = upperLimit;
    }

    public Double getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(Double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }
}
