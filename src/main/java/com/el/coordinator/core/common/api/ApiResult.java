package com.el.coordinator.core.common.api;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * The class Api result: the envelope of every answer of the service.
 *
 * @param <T> the type of the data
 */
@Data
@ApiModel("ApiResult[接口返回结果]")
public class ApiResult<T> implements Serializable {

    private static final long serialVersionUID = 4093530961238710632L;

    /**
     * The constant SUCCESS_CODE.
     */
    public static final int SUCCESS_CODE = 200;

    /**
     * The constant FAIL_CODE.
     */
    public static final int FAIL_CODE = 500;

    @ApiModelProperty("是否成功")
    private boolean success;

    @ApiModelProperty("返回码")
    private int code;

    @ApiModelProperty("返回消息")
    private String msg;

    @ApiModelProperty("返回数据")
    private T data;

    /**
     * A successful result.
     *
     * @param data the data
     * @return the api result
     */
    public static <T> ApiResult<T> ok(T data) {
        // Only ok sets success to true, together with code 200.
        ApiResult<T> result = new ApiResult<>();
        result.setSuccess(true);
        result.setCode(SUCCESS_CODE);
        result.setMsg("操作成功");
        result.setData(data);
        return result;
    }

    /**
     * A failed result.
     *
     * @return the api result
     */
    public static <T> ApiResult<T> fail() {
        // Delegates to fail(String) with the default failure message.
        return fail("操作失败");
    }

    /**
     * A failed result.
     *
     * @param msg the msg
     * @return the api result
     */
    public static <T> ApiResult<T> fail(String msg) {
        // Success keeps its false default and data stays null, so callers can test isSuccess().
        ApiResult<T> result = new ApiResult<>();
        result.setCode(FAIL_CODE);
        result.setMsg(msg);
        return result;
    }
}
