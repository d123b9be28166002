/*
 * Wraps the device operation endpoints under /v1/operationApi as static calls. Each call builds a
 * RequestParam, sends it through WebRequest.doRequest and maps the JSON reply into a
 * ResponseResult with a shared ObjectMapper. Page and detail use GET: page places paging in
 * parameters and the filter in data, while detail places the filter in parameters. Cancel and
 * delete use POST with the operation object as body data and decode a single EquipOperationResult.
 * When parsing fails, each method returns the empty ResponseResult it created first.
 */
package modular.cloud.v1EquipOperationApi;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import core.WebRequest;
import core.model.param.PageParam;
import core.model.param.RequestParam;
import core.model.result.PageResult;
import core.model.result.ResponseResult;

import modular.cloud.v1EquipOperationApi.Entity.EquipOperationResult;
import modular.cloud.v1EquipOperationApi.Param.EquipOperationParam;

/**
 * 设备操作Api
 */
public class EquipOperationApiHelper {

    /**
     * One mapper serves all four methods and is never reconfigured here.
     */
    private static ObjectMapper objectMapper = new ObjectMapper();

    /**
     * 获取分页数据
     * @param pageParam        分页数据
     * @param equipOperationParam  查询参数
     * @return 返回设备操作分页数据对象
     */
    public static ResponseResult<PageResult<EquipOperationResult>> page(PageParam
                                   pageParam, EquipOperationParam  equipOperationParam) {
        RequestParam requestParam = new RequestParam();
        requestParam.setUrl("/v1/operationApi/page");
        requestParam.setMethod("GET");
        // Paging goes in the parameter slot and the filter in the data slot, despite the GET
        // method.
        requestParam.setParameter(pageParam);
        requestParam.setData(equipOperationParam);
        String data;
        ResponseResult<PageResult<EquipOperationResult>> res =
                    new ResponseResult<>();
        try {
            data = WebRequest.doRequest(requestParam);
            // TypeReference keeps the generic page type, so the records map to
            // EquipOperationResult objects.
            res = objectMapper.readValue(data, new TypeReference<ResponseResult<PageResult<EquipOperationResult>>>() {});
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 根据ID获取设备操作所有信息
     * @param equipOperationParam 查询参数
     * @return 返回设备操作所有信息
     */
    public static ResponseResult<EquipOperationResult> detail(
                EquipOperationParam  equipOperationParam) {
        RequestParam requestParam = new RequestParam();
        requestParam.setUrl("/v1/operationApi/detail");
        requestParam.setMethod("GET");
        // For the single lookup, the filter goes in the parameter slot.
        requestParam.setParameter(equipOperationParam);
        String data;
        ResponseResult<EquipOperationResult> res = new ResponseResult<>();
        try {
            data = WebRequest.doRequest(requestParam);
            res = objectMapper.readValue(data, new TypeReference<ResponseResult<EquipOperationResult>>() {});
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 取消操作
     * @param equipOperationParam 请求参数
     * @return 返回出错接口
     */
    public static ResponseResult<EquipOperationResult> cancel(
              EquipOperationParam  equipOperationParam) {
        RequestParam requestParam = new RequestParam();
        requestParam.setUrl("/v1/operationApi/cancel");
        // Cancel posts the operation object as body data.
        requestParam.setMethod("POST");
        requestParam.setData(equipOperationParam);
        String data;
        ResponseResult<EquipOperationResult> res = new ResponseResult<>();
        try {
            data = WebRequest.doRequest(requestParam);
            // Decoded as one operation result, the same shape that detail returns.
            res = objectMapper.readValue(data, new TypeReference<ResponseResult<EquipOperationResult>>() {});
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return res;
    }
    /**
     * 删除操作
     * @param equipOperationParam 请求参数
     * @return 返回出错接口
     */
    public static ResponseResult<EquipOperationResult> delete(
            EquipOperationParam  equipOperationParam) {
        RequestParam requestParam = new RequestParam();
        requestParam.setUrl("/v1/operationApi/delete");
        // Delete uses the same POST shape as cancel; only the path differs.
        requestParam.setMethod("POST");
        requestParam.setData(equipOperationParam);
        String data;
        ResponseResult<EquipOperationResult> res = new ResponseResult<>();
        try {
            data = WebRequest.doRequest(requestParam);
            res = objectMapper.readValue(data, new TypeReference<ResponseResult<EquipOperationResult>>() {});
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        // Returns the parsed reply, or the empty default when parsing failed.
        return res;
    }
}
