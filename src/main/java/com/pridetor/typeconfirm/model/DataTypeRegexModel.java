/*
 * Mutable result for one column: dataFinalType holds the current type code, set by the constructor
 * and overwritten as a type wins a count, and columnTypeProportion maps each type code to its
 * number of cells.
 */
package com.pridetor.typeconfirm.model;

import java.util.Map;

/**
 * 判断的类型
 *
 */
public class DataTypeRegexModel {
    private Integer dataFinalType;
    /**
     * Null until setColumnTypeProportion is called; only DataTypeProportionUtils fills it.
     */
    private Map<Integer, Integer> columnTypeProportion;

    public Integer getDataFinalType() {
        return dataFinalType;
    }

    public void setDataFinalType(Integer dataFinalType) {
        this.dataFinalType = dataFinalType;
    }

    public Map<Integer, Integer> getColumnTypeProportion() {
        return columnTypeProportion;
    }

    public void setColumnTypeProportion(Map<Integer, Integer> columnTypeProportion) {
        this.columnTypeProportion = columnTypeProportion;
    }

    public DataTypeRegexModel(Integer dataFinalType) {
        this.dataFinalType = dataFinalType;
    }
}
