/*
 * Checks paging, detail, cancel and delete of equipment operations. Each test touches a different
 * operation id (3, 1, 2), so the state one test leaves in server memory does not affect the
 * others.
 */
package modular.cloud.v1EquipOperationApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cloudstub.TestCloud;
import core.model.param.PageParam;
import core.model.result.PageResult;

import modular.cloud.v1EquipOperationApi.Entity.EquipOperationResult;
import modular.cloud.v1EquipOperationApi.Param.EquipOperationParam;

import org.junit.BeforeClass;
import org.junit.Test;

public class EquipOperationApiHelperTest {

    @BeforeClass
    public static void startCloud() throws Exception {
        TestCloud.start();
    }

    private static EquipOperationParam param(Long id, Long equipmentId) {
        EquipOperationParam param = new EquipOperationParam();
        param.setId(id);
        param.setEquipmentId(equipmentId);
        return param;
    }

    @Test
    public void pageAndDetail() {
        PageParam pageParam = new PageParam();
        pageParam.setPageNo(1);
        pageParam.setPageSize(10);
        PageResult<EquipOperationResult> page = EquipOperationApiHelper.page(pageParam, param(null, 2L)).getData();
        assertEquals(Integer.valueOf(1), page.getTotalRows());
        assertEquals(Long.valueOf(3), page.getRows().get(0).getId());

        // Operation detail returns a single object, not a list as alarm detail does.
        EquipOperationResult detail = EquipOperationApiHelper.detail(param(3L, null)).getData();
        assertEquals("restart", detail.getCmd());
        assertEquals("done", detail.getStatus());
    }

    @Test
    public void cancelSetsTheStatus() {
        // Cancel answers with the updated record, and a second detail read shows the status change
        // was kept.
        assertEquals("cancelled", EquipOperationApiHelper.cancel(param(1L, null)).getData().getStatus());
        assertEquals("cancelled", EquipOperationApiHelper.detail(param(1L, null)).getData().getStatus());
    }

    @Test
    public void deleteRemovesTheOperation() {
        assertEquals("calibrate", EquipOperationApiHelper.delete(param(2L, null)).getData().getCmd());
        // After the delete, detail of the same id gives null data rather than throwing.
        assertNull(EquipOperationApiHelper.detail(param(2L, null)).getData());
    }
}
