/*
 * Marks a value as NUMBER_WHOLE when, after whitespace removal, it is an integer; null or empty
 * input gives DEFAULT, and anything else keeps the incoming type.
 */
package com.pridetor.typeconfirm.util.regex;

import com.pridetor.typeconfirm.constant.DataTypeEnum;

public class NumberWholeRegexUtils extends BaseRegexUtils {
    /**
     * Since matches() needs the whole value to fit, this accepts either a signed integer without
     * leading zeros or a lone "0"; "-0" and "007" are rejected.
     */
    private static String NUMBER_REGEXS = "^[-\\+]?[1-9]\\d*|0$";

    @Override
    public int doRegex(String sourceParam, int sourceType) {
        if(sourceParam == null || sourceParam.length() == 0){
            return DataTypeEnum.DEFAULT.getCode();
        }
        if(getRegexType(NUMBER_REGEXS, sourceParam)){
            return DataTypeEnum.NUMBER_WHOLE.getCode();
        }
        return sourceType;
    }

    public static void main(String[] args) {
        NumberWholeRegexUtils util =  new NumberWholeRegexUtils();
        System.out.println(util.doRegex("", DataTypeEnum.STRING.getCode()));
        System.out.println(util.doRegex("0", DataTypeEnum.STRING.getCode()));
    }
}
