/*
 * A read-only response holder with no setters, so its fields can only be filled by reflection, the
 * way a JSON mapper fills them.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

/**
 * 只有返回码和提示信息的应答（修改类接口的返回）；code 为 "1" 表示成功
 */
public class CodeAndMsgBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
