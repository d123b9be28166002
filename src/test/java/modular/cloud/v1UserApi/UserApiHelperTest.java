/*
 * Checks that selector filters users by exact name: of the server's users, only ids 1 and 3 are
 * named admin.
 */
package modular.cloud.v1UserApi;

import static org.junit.Assert.assertEquals;

import cloudstub.TestCloud;

import java.util.List;
import java.util.stream.Collectors;

import modular.cloud.v1UserApi.Entity.SysUserResult;
import modular.cloud.v1UserApi.Param.SysUserParam;

import org.junit.BeforeClass;
import org.junit.Test;

public class UserApiHelperTest {

    @BeforeClass
    public static void startCloud() throws Exception {
        TestCloud.start();
    }

    @Test
    public void selectorFindsUsersByName() {
        SysUserParam param = new SysUserParam();
        param.setName("admin");
        List<SysUserResult> users = UserApiHelper.selector(param).getData();
        // List.equals also compares order, so this checks that the ids come back as 1 then 3.
        assertEquals(List.of(1L, 3L), users.stream().map(SysUserResult::getId).collect(Collectors.toList()));
    }
}
