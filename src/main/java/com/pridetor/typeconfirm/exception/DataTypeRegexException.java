/*
 * Unchecked exception that carries a DataTypeRegexModel; DataTypeConfirmUtils throws it to leave
 * its nested getDataType recursion at once, and the caller then reads the settled type from the
 * model.
 */
package com.pridetor.typeconfirm.exception;

import com.pridetor.typeconfirm.model.DataTypeRegexModel;

/**
 * 判断类型实时抛出的异常
 *
 */
public class DataTypeRegexException extends RuntimeException {
    private DataTypeRegexModel dataTypeRegexModel;

    public DataTypeRegexException(String s, DataTypeRegexModel dataTypeRegexModel) {
        super(s);
        this.dataTypeRegexModel = dataTypeRegexModel;
    }

    public DataTypeRegexModel getDataTypeRegexModel() {
        return dataTypeRegexModel;
    }

}
