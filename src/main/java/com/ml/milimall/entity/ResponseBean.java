/*
 * Generic envelope that pairs a numeric return code and a message with a payload of type T.
 */
package com.ml.milimall.entity;

public class ResponseBean<T> {

    private Integer ret_code;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getRet_code() {
        return ret_code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet_code(Integer ret_code) {
        this.ret_code = ret_code;
    }

    @Override
    public String toString() {
        // Builds a debug string with msg in single quotes and data through its own toString; null
        // fields print as null. For example, code 0, msg ok and no data give
        // ResponseBean{ret_code=0, msg='ok', data=null}.
        return "ResponseBean{" +
                "ret_code=" + ret_code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
