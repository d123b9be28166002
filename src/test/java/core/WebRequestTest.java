/*
 * Checks that the token header decides whether the server answers: an empty token gets code 401
 * and no data, and a non-empty token gets 200 and three users. The server starts once for the
 * class, and start runs again after each test only to put the standard token back.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cloudstub.TestCloud;
import core.constant.ServerConstant;
import core.model.result.ResponseResult;

import java.util.List;

import modular.cloud.v1UserApi.Entity.SysUserResult;
import modular.cloud.v1UserApi.Param.SysUserParam;
import modular.cloud.v1UserApi.UserApiHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class WebRequestTest {

    @BeforeClass
    public static void startCloud() throws Exception {
        TestCloud.start();
    }

    @After
    public void restoreToken() throws Exception {
        TestCloud.start();
    }

    @Test
    public void theTokenDecidesBetween401AndData() {
        // The test server treats an empty string as a missing token, so this request is refused.
        ServerConstant.setToken("");
        ResponseResult<List<SysUserResult>> refused = UserApiHelper.selector(new SysUserParam());
        assertEquals(Integer.valueOf(401), refused.getCode());
        assertNull(refused.getData());

        // Any non-empty value passes; it need not equal the test-token that TestCloud sets.
        ServerConstant.setToken("user-token");
        ResponseResult<List<SysUserResult>> answered = UserApiHelper.selector(new SysUserParam());
        assertEquals(Integer.valueOf(200), answered.getCode());
        assertEquals(3, answered.getData().size());
    }
}
