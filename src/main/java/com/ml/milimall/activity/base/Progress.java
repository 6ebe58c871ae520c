package com.ml.milimall.activity.base;

public enum Progress {
    LOGIN,          //登录
    LOADING,        //加载数据
    SUBMIT,         //提交数据
    DOWNLOAD        //下载
}
