/*
 * Holds the code and message fields shared by the response classes that extend it, such as
 * HuoQuQunLieBiaoResultT; callers compare code as a string.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

/**
 * 接口返回的公共部分：code（"1" 为成功）和提示信息 message
 */
public class BaseInfo {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
