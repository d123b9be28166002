/*
 * Posts a user query to /v1/userApi/selector through WebRequest and parses the JSON reply into a
 * ResponseResult holding a list of SysUserResult.
 */
package modular.cloud.v1UserApi;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import core.WebRequest;
import core.model.param.RequestParam;
import core.model.result.ResponseResult;

import java.util.List;

import modular.cloud.v1UserApi.Entity.SysUserResult;
import modular.cloud.v1UserApi.Param.SysUserParam;

public class UserApiHelper {

    private static ObjectMapper objectMapper = new ObjectMapper();
    /**
     * 查询用户
     * @return 当前用户集合
     */
    public static ResponseResult<List<SysUserResult>> selector(SysUserParam userParam) {
        RequestParam requestParam = new RequestParam();
        requestParam.setUrl("/v1/userApi/selector");
        requestParam.setMethod("POST");
        requestParam.setData(userParam);
        // When the reply fails to parse, the caller gets this empty result, not null.
        ResponseResult<List<SysUserResult>> res = new ResponseResult<>();
        try {
            String data = WebRequest.doRequest(requestParam);
            // The TypeReference keeps the nested generic type, so list elements are built as
            // SysUserResult objects rather than maps.
            res = objectMapper.readValue(data, new TypeReference<ResponseResult<List<SysUserResult>>>() {});
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return res;
    }
}
