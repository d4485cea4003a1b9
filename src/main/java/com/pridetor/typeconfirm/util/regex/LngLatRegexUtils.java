/*
 * Marks a value as LOG_LAT when, after whitespace removal, it is an optionally signed number from
 * 0 to 180 with six to ten decimal places; null or empty input gives DEFAULT, and anything else
 * keeps the incoming type.
 */
package com.pridetor.typeconfirm.util.regex;

import com.pridetor.typeconfirm.constant.DataTypeEnum;

public class LngLatRegexUtils extends BaseRegexUtils{

    /**
     * Integer parts 0 to 179 take any decimals, while 180 is accepted only with all zeros, so
     * "180.000001" fails and a bare "0" fails for lack of decimals.
     */
    private static String LNG_LAT_REGEX = "[-\\+]?(180\\.0{6,10}|(\\d{1,2}|1([0-7]\\d))\\.\\d{6,10})";

    @Override
    public int doRegex(String sourceParam, int sourceType) {
        if(sourceParam == null || sourceParam.length() == 0){
            return DataTypeEnum.DEFAULT.getCode();
        }
        if(getRegexType(LNG_LAT_REGEX, sourceParam)){
            return DataTypeEnum.LOG_LAT.getCode();
        }
        return sourceType;
    }

    public static void main(String[] args) {
        LngLatRegexUtils util =  new LngLatRegexUtils();
        System.out.println(util.doRegex("180.000000", DataTypeEnum.STRING.getCode()));
        System.out.println(util.doRegex("0", DataTypeEnum.STRING.getCode()));
    }
}
