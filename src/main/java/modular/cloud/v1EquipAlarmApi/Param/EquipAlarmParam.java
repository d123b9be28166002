/*
 * Serves as filter and edit input for alarm settings, with the same fields as EquipAlarmResult,
 * each boxed and null until set. In the tests an id alone picks one setting for detail, edit or
 * delete, and an equipmentId alone narrows page and list. An id plus limits edits only those
 * limits.
 */
package modular.cloud.v1EquipAlarmApi.Param;

/**
 * 设置告警查询参数; null fields are left out of the filter.
 */
public class EquipAlarmParam {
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
