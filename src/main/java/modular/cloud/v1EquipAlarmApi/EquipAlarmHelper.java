/*
 * Wraps the alarm endpoints under /v1/alarm as static calls. Each call builds a RequestParam,
 * sends it through WebRequest.doRequest and decodes the JSON reply with a shared ObjectMapper. The
 * read calls use GET and put the query object in the parameter slot, while delete and edit use
 * POST and put it in the data slot. Page is the exception: it sends paging in the parameter slot
 * and the filter as data. Every method starts from an empty ResponseResult, so a reply that cannot
 * be parsed yields that empty object instead of null.
 */
package modular.cloud.v1EquipAlarmApi;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import core.WebRequest;
import core.model.param.PageParam;
import core.model.param.RequestParam;
import core.model.result.PageResult;
import core.model.result.ResponseResult;

import java.util.List;

import modular.cloud.v1EquipAlarmApi.Entity.EquipAlarmResult;
import modular.cloud.v1EquipAlarmApi.Param.EquipAlarmParam;

/**
 * 设置告警Api
 */
public class EquipAlarmHelper {

    /**
     * One mapper serves every method, and nothing here reconfigures it, so concurrent readValue
     * calls only read its setup.
     */
    private static ObjectMapper objectMapper = new ObjectMapper();

    /**
     * 获取分页数据
     * @param pageParam 分页数据
     * @param equipAlarmParam 查询参数
     * @return 返回设置告警分页数据对象
     */
    public static ResponseResult<PageResult<EquipAlarmResult>> page(PageParam
                                                                       pageParam, EquipAlarmParam  equipAlarmParam) {
        RequestParam requestParam = new RequestParam();
        requestParam.setUrl("/v1/alarm/page");
        requestParam.setMethod("GET");
        // Paging settings go in the parameter slot and the filter in the data slot, even though
        // this is a GET.
        requestParam.setParameter(pageParam);
        requestParam.setData(equipAlarmParam);
        String data;
        // Empty default, so a parse failure returns an object rather than null.
        ResponseResult<PageResult<EquipAlarmResult>> res =
                new ResponseResult<>();
        try {
            data = WebRequest.doRequest(requestParam);
            // The anonymous TypeReference keeps the full generic type, so Jackson builds
            // PageResult and EquipAlarmResult objects instead of plain maps.
            res = objectMapper.readValue(data, new TypeReference<ResponseResult<PageResult<EquipAlarmResult>>>() {});
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return res;

    }

    /**
     * 获取全部数据
     * @param equipAlarmParam 查询参数
     * @return 返回设置告警数据
     */
    public static ResponseResult<List<EquipAlarmResult>> list(
             EquipAlarmParam  equipAlarmParam) {
        RequestParam requestParam = new RequestParam();
        requestParam.setUrl("/v1/alarm/list");
        requestParam.setMethod("GET");
        // Here the filter goes in the parameter slot and no paging is sent.
        requestParam.setParameter(equipAlarmParam);
        String data;
        ResponseResult<List<EquipAlarmResult>> res =
                new ResponseResult<>();
        try {
            data = WebRequest.doRequest(requestParam);
            res = objectMapper.readValue(data, new TypeReference<ResponseResult<List<EquipAlarmResult>>>() {});
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 根据ID获取设置告警所有信息
     * @param equipAlarmParam 查询参数
     * @return 返回设置告警所有属性
     */
    public static ResponseResult<List<EquipAlarmResult>> detail(
         EquipAlarmParam  equipAlarmParam) {
        RequestParam requestParam = new RequestParam();
        requestParam.setUrl("/v1/alarm/detail");
        requestParam.setMethod("GET");
        requestParam.setParameter(equipAlarmParam);
        String data;
        ResponseResult<List<EquipAlarmResult>> res = new ResponseResult<>();
        try {
            data = WebRequest.doRequest(requestParam);
            // The reply is decoded as a list of results, the same shape that list uses.
            res = objectMapper.readValue(data, new TypeReference<ResponseResult<List<EquipAlarmResult>>>() {});
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 删除设置告警
     * @param equipAlarmParam 查询参数
     * @return 会原设置告警信息
     */
    public static ResponseResult<EquipAlarmResult> delete(
      EquipAlarmParam  equipAlarmParam) {
        RequestParam requestParam = new RequestParam();
        requestParam.setUrl("/v1/alarm/delete");
        // Deletion is a POST, with the query object carried as the request body data.
        requestParam.setMethod("POST");
        requestParam.setData(equipAlarmParam);
        String data;
        ResponseResult<EquipAlarmResult> res = new ResponseResult<>();
        try {
            data = WebRequest.doRequest(requestParam);
            res = objectMapper.readValue(data, new TypeReference<ResponseResult<EquipAlarmResult>>() {});
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 编辑设置告警
     * @param equipAlarmParam 请求参数
     * @return 返回编辑后设置告警对象
     */
    public static ResponseResult<EquipAlarmResult> edit(
         EquipAlarmParam  equipAlarmParam) {
        RequestParam requestParam = new RequestParam();
        requestParam.setUrl("/v1/alarm/edit");
        requestParam.setMethod("POST");
        // Same POST shape as delete; the decoded reply holds a single result.
        requestParam.setData(equipAlarmParam);
        String data;
        ResponseResult<EquipAlarmResult> res = new ResponseResult<>();
        try {
            data = WebRequest.doRequest(requestParam);
            res = objectMapper.readValue(data, new TypeReference<ResponseResult<EquipAlarmResult>>() {});
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return res;
    }
}
