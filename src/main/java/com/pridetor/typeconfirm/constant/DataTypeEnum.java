/*
 * Maps each field type to the integer code the tests expect back, from 0 for an empty or
 * undetected value up to 600 for coordinates, in steps of 100.
 */
package com.pridetor.typeconfirm.constant;

/**
 * 字段数据类型及其编码
 *
 */
public enum DataTypeEnum {
    /**
     * 未判断出类型（空值）
     */
    DEFAULT(0),
    /**
     * 整数
     */
    NUMBER_WHOLE(100),
    /**
     * 小数
     */
    NUMBER_DECIMAL(200),
    /**
     * 字符串
     */
    STRING(300),
    /**
     * 日期
     */
    DATE(400),
    /**
     * 日期时间
     */
    DATETIME(500),
    /**
     * 经纬度
     */
    LOG_LAT(600);

    private final int code;

    DataTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
