/*
 * Wraps the label endpoints under /v1/labelApi as static calls. Each call builds a RequestParam,
 * sends it with WebRequest.doRequest and turns the JSON reply into a typed ResponseResult through
 * one shared ObjectMapper. The three read calls use GET: page sends paging as parameters and the
 * filter as data, while list and detail send the filter as parameters. The three write calls, add,
 * delete and edit, use POST with the label object as data and decode one EquipLabelResult. A reply
 * that fails to parse leaves the pre-built empty ResponseResult as the return value.
 */
package modular.cloud.v1EquipLabelApi;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import core.WebRequest;
import core.model.param.PageParam;
import core.model.param.RequestParam;
import core.model.result.PageResult;
import core.model.result.ResponseResult;

import java.util.List;

import modular.cloud.v1EquipLabelApi.Entity.EquipLabelResult;
import modular.cloud.v1EquipLabelApi.Param.EquipLabelParam;

/**
 * 设置标签Api
 */
public class EquipLabelApiHelper {

    /**
     * Shared by all six methods; none of them changes its configuration, so concurrent reads
     * through it do not interfere.
     */
    private static ObjectMapper objectMapper = new ObjectMapper();

    /**
     * 获取分页数据
     * @param pageParam 分页数据
     * @param equipLabelParam 查询参数
     * @return 返回设置标签分页数据对象
     */
    public static ResponseResult<PageResult<EquipLabelResult>> page(PageParam
                             pageParam, EquipLabelParam  equipLabelParam) {
        RequestParam requestParam = new RequestParam();
        requestParam.setUrl("/v1/labelApi/page");
        requestParam.setMethod("GET");
        // Paging goes in the parameter slot and the filter in the data slot, although the method
        // is GET.
        requestParam.setParameter(pageParam);
        requestParam.setData(equipLabelParam);
        String data;
        // Empty default, so a parse failure returns an object instead of null.
        ResponseResult<PageResult<EquipLabelResult>> res =
                     new ResponseResult<>();
        try {
            data = WebRequest.doRequest(requestParam);
            // TypeReference captures the nested generic type at runtime, so the page contents
            // become EquipLabelResult objects rather than maps.
            res = objectMapper.readValue(data, new TypeReference<ResponseResult<PageResult<EquipLabelResult>>>() {});
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return res;

    }

    /**
     * 获取全部数据
     * @param equipLabelParam 查询参数
     * @return 返回设置标签所有数据
     */
    public static ResponseResult<List<EquipLabelResult>> list(
                   EquipLabelParam  equipLabelParam) {
        RequestParam requestParam = new RequestParam();
        requestParam.setUrl("/v1/labelApi/list");
        requestParam.setMethod("GET");
        // No paging here; the filter alone goes in the parameter slot.
        requestParam.setParameter(equipLabelParam);
        String data;
        ResponseResult<List<EquipLabelResult>> res =
                new ResponseResult<>();
        try {
            data = WebRequest.doRequest(requestParam);
            res = objectMapper.readValue(data, new TypeReference<ResponseResult<List<EquipLabelResult>>>() {});
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 根据ID获取设置标签所有信息
     * @param equipLabelParam 查询参数
     * @return 返回对应设置标签的所有信息
     */
    public static ResponseResult< EquipLabelResult> detail(
                    EquipLabelParam  equipLabelParam) {
        RequestParam requestParam = new RequestParam();
        requestParam.setUrl("/v1/labelApi/detail");
        requestParam.setMethod("GET");
        requestParam.setParameter(equipLabelParam);
        String data;
        ResponseResult<EquipLabelResult> res = new ResponseResult<>();
        try {
            data = WebRequest.doRequest(requestParam);
            // Unlike list, the reply is decoded as a single label result.
            res = objectMapper.readValue(data, new TypeReference<ResponseResult<EquipLabelResult>>() {});
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 添加设置标签
     * @param  equipLabelParam 请求参数
     * @return 返回初新添加的数据
     */
    public static ResponseResult< EquipLabelResult> add(
             EquipLabelParam  equipLabelParam) {
        RequestParam requestParam = new RequestParam();
        requestParam.setUrl("/v1/labelApi/add");
        // Add, delete and edit all POST the label object as body data.
        requestParam.setMethod("POST");
        requestParam.setData(equipLabelParam);
        String data;
        ResponseResult<EquipLabelResult> res = new ResponseResult<>();
        try {
            data = WebRequest.doRequest(requestParam);
            // The reply is read as one EquipLabelResult.
            res = objectMapper.readValue(data, new TypeReference<ResponseResult<EquipLabelResult>>() {});
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 删除设置标签
     * @param  equipLabelParam 请求参数
     * @return 返回删除的标签数据
     */
    public static ResponseResult< EquipLabelResult> delete(
           EquipLabelParam  equipLabelParam) {
        RequestParam requestParam = new RequestParam();
        requestParam.setUrl("/v1/labelApi/delete");
        requestParam.setMethod("POST");
        requestParam.setData(equipLabelParam);
        String data;
        ResponseResult<EquipLabelResult> res = new ResponseResult<>();
        try {
            data = WebRequest.doRequest(requestParam);
            // Delete decodes the same single-label shape as add.
            res = objectMapper.readValue(data, new TypeReference<ResponseResult<EquipLabelResult>>() {});
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 编辑设置标签
     * @param equipLabelParam 请求参数
     * @return 返回编辑后标签对象
     */
    public static ResponseResult<EquipLabelResult> edit(
           EquipLabelParam  equipLabelParam) {
        RequestParam requestParam = new RequestParam();
        requestParam.setUrl("/v1/labelApi/edit");
        // Same POST shape as add; only the path differs.
        requestParam.setMethod("POST");
        requestParam.setData(equipLabelParam);
        String data;
        ResponseResult<EquipLabelResult> res = new ResponseResult<>();
        try {
            data = WebRequest.doRequest(requestParam);
            res = objectMapper.readValue(data, new TypeReference<ResponseResult<EquipLabelResult>>() {});
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        // Returns the parsed reply, or the empty default if parsing failed.
        return res;
    }
}
