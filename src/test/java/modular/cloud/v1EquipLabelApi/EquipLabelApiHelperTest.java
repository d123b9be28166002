/*
 * Covers page, list, detail, add, edit and delete of labels. Add, edit and delete work on a new id
 * and on ids 3 and 4, while the reads use ids 1 and 2, so the tests can run in any order. The
 * filter name with a space and Chinese text checks that encoded non-ASCII values reach the server
 * and match.
 */
package modular.cloud.v1EquipLabelApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cloudstub.TestCloud;
import core.model.param.PageParam;
import core.model.result.PageResult;

import java.util.List;

import modular.cloud.v1EquipLabelApi.Entity.EquipLabelResult;
import modular.cloud.v1EquipLabelApi.Param.EquipLabelParam;

import org.junit.BeforeClass;
import org.junit.Test;

public class EquipLabelApiHelperTest {

    @BeforeClass
    public static void startCloud() throws Exception {
        TestCloud.start();
    }

    private static EquipLabelParam param(Long id, String name) {
        EquipLabelParam param = new EquipLabelParam();
        param.setId(id);
        param.setName(name);
        return param;
    }

    @Test
    public void pageListAndDetailByName() {
        PageParam pageParam = new PageParam();
        pageParam.setPageNo(1);
        pageParam.setPageSize(10);
        PageResult<EquipLabelResult> page = EquipLabelApiHelper.page(pageParam, param(null, "Workshop")).getData();
        assertEquals(Integer.valueOf(1), page.getTotalRows());
        assertEquals(Long.valueOf(1), page.getRows().get(0).getId());

        // A space and non-ASCII text in the query.
        List<EquipLabelResult> list = EquipLabelApiHelper.list(param(null, "Cold room 冷库")).getData();
        assertEquals(1, list.size());
        assertEquals(Long.valueOf(2), list.get(0).getId());
        assertEquals("Cold room 冷库", EquipLabelApiHelper.detail(param(2L, null)).getData().getName());
    }

    @Test
    public void addStoresTheLabelUnderANewId() {
        EquipLabelResult added = EquipLabelApiHelper.add(param(null, "Lab 实验室")).getData();
        assertTrue(added.getId() > 4);
        // The id is taken from the answer to add and reused for detail, so the test does not
        // depend on which id the server picks.
        assertEquals("Lab 实验室", EquipLabelApiHelper.detail(param(added.getId(), null)).getData().getName());
    }

    @Test
    public void editRenamesTheLabel() {
        // Edit answers with the renamed record, and the detail that follows confirms the change
        // was stored, not just echoed back.
        assertEquals("Warehouse B", EquipLabelApiHelper.edit(param(3L, "Warehouse B")).getData().getName());
        assertEquals("Warehouse B", EquipLabelApiHelper.detail(param(3L, null)).getData().getName());
    }

    @Test
    public void deleteRemovesTheLabel() {
        assertEquals("Office", EquipLabelApiHelper.delete(param(4L, null)).getData().getName());
        // A list filtered by id 4 alone comes back empty once that label is gone.
        assertTrue(EquipLabelApiHelper.list(param(4L, null)).getData().isEmpty());
    }
}
