/*
 * Marks a value as NUMBER_DECIMAL when, after whitespace removal, it is a signed or unsigned
 * number containing a decimal point; null or empty input gives DEFAULT, and anything else keeps
 * the incoming type.
 */
package com.pridetor.typeconfirm.util.regex;

import com.pridetor.typeconfirm.constant.DataTypeEnum;

public class NumberDecimalRegexUtils extends BaseRegexUtils {
    /**
     * With matches(), either "+0.1" (a leading digit, then ".") or "-.5" matches; the point must be
     * followed by a digit.
     */
    private static String NUMBER_REGEXS = "^[-\\+]?([0-9]\\d*)?\\.\\d*[0-9]\\d*$";

    @Override
    public int doRegex(String sourceParam, int sourceType) {
        if(sourceParam == null || sourceParam.length() == 0){
            return DataTypeEnum.DEFAULT.getCode();
        }
        if(getRegexType(NUMBER_REGEXS, sourceParam)){
            return DataTypeEnum.NUMBER_DECIMAL.getCode();
        }
        return sourceType;
    }

    /**
     * Prints the decimal code for "+0.1" and the incoming STRING code for "0", which has no point.
     */
    public static void main(String[] args) {
        NumberDecimalRegexUtils util =  new NumberDecimalRegexUtils();
        System.out.println(util.doRegex("+0.1", DataTypeEnum.STRING.getCode()));
        System.out.println(util.doRegex("0", DataTypeEnum.STRING.getCode()));
    }
}
