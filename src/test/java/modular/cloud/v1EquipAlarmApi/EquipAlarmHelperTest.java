/*
 * Exercises page, list, detail, edit and delete of alarm settings against the shared local server.
 * Changes persist in that server's memory for the whole run. Each test reads or changes different
 * records (equipment 1, setting 4, setting 5 with equipment 3), so the tests do not depend on
 * their order.
 */
package modular.cloud.v1EquipAlarmApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cloudstub.TestCloud;
import core.model.param.PageParam;
import core.model.result.PageResult;
import core.model.result.ResponseResult;

import java.util.List;

import modular.cloud.v1EquipAlarmApi.Entity.EquipAlarmResult;
import modular.cloud.v1EquipAlarmApi.Param.EquipAlarmParam;

import org.junit.BeforeClass;
import org.junit.Test;

public class EquipAlarmHelperTest {

    @BeforeClass
    public static void startCloud() throws Exception {
        TestCloud.start();
    }

    private static EquipAlarmParam param(Long id, Long equipmentId) {
        EquipAlarmParam param = new EquipAlarmParam();
        param.setId(id);
        param.setEquipmentId(equipmentId);
        return param;
    }

    @Test
    public void pageListAndDetailOfOneEquipment() {
        PageParam pageParam = new PageParam();
        pageParam.setPageNo(2);
        pageParam.setPageSize(2);
        // Page 2 of size 2 over 3 matches starts at row index (2-1)*2 = 2, so it holds only the
        // third setting.
        PageResult<EquipAlarmResult> page = EquipAlarmHelper.page(pageParam, param(null, 1L)).getData();
        assertEquals(Integer.valueOf(3), page.getTotalRows());
        assertEquals(1, page.getRows().size());
        assertEquals("Pressure", page.getRows().get(0).getName());

        List<EquipAlarmResult> list = EquipAlarmHelper.list(param(null, 1L)).getData();
        assertEquals(3, list.size());
        // == between a Long and a long literal unboxes, so this compares values, not references.
        assertTrue(list.stream().allMatch(alarm -> alarm.getEquipmentId() == 1L));

        // Alarm detail answers with a list, unlike label and operation detail, which return a
        // single object.
        List<EquipAlarmResult> detail = EquipAlarmHelper.detail(param(2L, null)).getData();
        assertEquals(1, detail.size());
        assertEquals("Humidity", detail.get(0).getName());
        assertEquals(80.0, detail.get(0).getUpperLimit(), 0);
    }

    @Test
    public void editChangesOnlyTheGivenLimits() {
        // Only the id and the two limits are set; name and equipmentId stay null, and the checks
        // below show the edit leaves them as they were.
        EquipAlarmParam edit = param(4L, null);
        edit.setUpperLimit(26.5);
        edit.setLowerLimit(-1.5);
        assertEquals(Integer.valueOf(200), EquipAlarmHelper.edit(edit).getCode());

        EquipAlarmResult alarm = EquipAlarmHelper.detail(param(4L, null)).getData().get(0);
        assertEquals(26.5, alarm.getUpperLimit(), 0);
        assertEquals(-1.5, alarm.getLowerLimit(), 0);
        assertEquals("Temperature", alarm.getName());
        assertEquals(Long.valueOf(2), alarm.getEquipmentId());
    }

    @Test
    public void deleteRemovesTheSetting() {
        ResponseResult<EquipAlarmResult> deleted = EquipAlarmHelper.delete(param(5L, null));
        assertEquals("Voltage", deleted.getData().getName());
        // The empty listing for equipment 3 shows that no setting of that equipment is left once
        // setting 5 is deleted.
        assertTrue(EquipAlarmHelper.list(param(null, 3L)).getData().isEmpty());
    }
}
