/*
 * Holds four boxed Integer values about equipment: a total plus online, offline and alarm values,
 * each with a plain getter and setter. Nothing checks that the three status values add up to the
 * total.
 */
package modular.cloud.v1EquipmentApi.Entity;

public class EquipmentStateResult {
    /**
     * Boxed Integer fields start as null, so a value the producer never set reads as null rather
     * than 0.
     */
    private Integer equipmentTotal;
    private Integer onlineStatus;
    private Integer offlineStatus;
    private Integer alarmStatus;

    public Integer getEquipmentTotal() {
        return equipmentTotal;
    }

    public void setEquipmentTotal(Integer equipmentTotal) {
        this.equipmentTotal = equipmentTotal;
    }

    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public Integer getOfflineStatus() {
        return offlineStatus;
    }

    public void setOfflineStatus(Integer offlineStatus) {
        this.offlineStatus = offlineStatus;
    }

    public Integer getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(Integer alarmStatus) {
        this.alarmStatus = alarmStatus;
    }
}
