package com.example.fox.bean;

/**
 * Every reply of the API: code "200" on success, msg, and data as the JSON text of whatever the
 * reply carries (callers parse it again).
 */
public class BaseBean {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
