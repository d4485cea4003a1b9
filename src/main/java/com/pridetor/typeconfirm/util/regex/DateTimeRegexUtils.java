/*
 * Decides whether a value is a date with a time of day, returning DATETIME on success, DEFAULT for
 * null or empty input and the incoming type otherwise. It uses the same java and regex modes as
 * DateRegexUtils, with formats that need at least the hour. In java mode, precise priority tries
 * only the full seconds format, while speed priority also accepts values ending at minutes or
 * hours.
 */
package com.pridetor.typeconfirm.util.regex;

import com.pridetor.typeconfirm.constant.DataTypeEnum;
import com.pridetor.typeconfirm.constant.PropertiesConstant;
import com.pridetor.typeconfirm.constant.RegexConstant;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;

public class DateTimeRegexUtils extends BaseRegexUtils{

    private static final String ALL_NUMBER = "[\\d○一二三四五六七八九十零]";
    /**
     * Alternatives are a year-first or month-first date followed by a time, or a time alone. The
     * time is hours, minutes and seconds, hours and minutes, or hours only, and may be preceded or
     * followed by up to two characters from the AM/PM class.
     */
    private static String[] DATE_REGEXS = new String[]{
            "^(("+ALL_NUMBER+"{2}|"+ALL_NUMBER+"{4})[年\\-/]{1}("+ALL_NUMBER+"{1,2}|[a-zA-Z]{0,9})[月,\\-,/]{1}"+ALL_NUMBER+"{1,2}([日]{1}|[年\\-/]{0,1})([PMpmAMam下午上午]{0,2})"
                + "("+ALL_NUMBER+"{1,2}[时,:,：]{1}"+ALL_NUMBER+"{1,2}[分:：]{1}"+ALL_NUMBER+"{1,2}[秒]{0,1}|"+ALL_NUMBER+"{1,2}[时:：]{1}"+ALL_NUMBER+"{1,2}[分:：]{0,1}|"+ALL_NUMBER+"{1,2}[时:：]{1})([PMpmAMam下午上午]{0,2})|" +
                "("+ALL_NUMBER+"{1,2}|[a-zA-Z]{0,9})([月]{1}|[年\\-/]{1})("+ALL_NUMBER+"{2}|"+ALL_NUMBER+"{4})[年|\\-|/]{1}"+ALL_NUMBER+"{1,2}([日]{1}|[年\\-/]{0,1})([PMpmAMam下午上午]{0,2})" +
                "("+ALL_NUMBER+"{1,2}[时:：]{1}"+ALL_NUMBER+"{1,2}[分:：]{1}"+ALL_NUMBER+"{1,2}[秒]{0,1}|"+ALL_NUMBER+"{1,2}[时:：]{1}"+ALL_NUMBER+"{1,2}[分:：]{0,1}|"+ALL_NUMBER+"{1,2}[时:：]{1})([PMpmAMam下午上午]{0,2})|"+
                "([PMpmAMam下午上午]{0,2})"+ALL_NUMBER+"{1,2}[时:：]{1}"+ALL_NUMBER+"{1,2}[分:：]{1}"+ALL_NUMBER+"{1,2}[秒]{0,1}([PMpmAMam下午上午]{0,2})|([PMpmAMam下午上午]{0,2})"+ALL_NUMBER+"{1,2}[时:：]{1}"+ALL_NUMBER+"{1,2}[分:：]{0,1}([PMpmAMam下午上午]{0,2})|" +
                "([PMpmAMam下午上午]{0,2})"+ALL_NUMBER+"{1,2}([时]{1})([PMpmAMam下午上午]{0,2}))$"
    };

    @Override
    public int doRegex(String sourceParam, int sourceType) {
        if(sourceParam == null || sourceParam.length() == 0){
            return DataTypeEnum.DEFAULT.getCode();
        }
        if(PropertiesConstant.pro.get(RegexConstant.TYPE).equals(RegexConstant.TYPE_JAVA)){
            //将日期分隔符统一替换为-
            sourceParam = sourceParam.replaceAll("[月日年\\-/\\s:：、]+", "-");
            String[] regexs = null;
            if(PropertiesConstant.pro.get(RegexConstant.PRIORITY).equals(RegexConstant.PRIORITY_PRECISE)){
                regexs = new String[]{"yyyy-MM-dd-HH-mm-ss"};
            }else if (PropertiesConstant.pro.get(RegexConstant.PRIORITY).equals(RegexConstant.PRIORITY_SPEED)){
                regexs = new String[]{"yyyy-MM-dd-HH-mm-ss", "yyyy-MM-dd-HH-mm", "yyyy-MM-dd-HH"};
            }
            // Example in speed mode: "2021-03-05 12:30" becomes "2021-03-05-12-30". The seconds
            // format returns null on the missing "-ss", and "yyyy-MM-dd-HH-mm" then parses to the
            // end.
            for (String regex : regexs) {
                try{
                    SimpleDateFormat sdf = new SimpleDateFormat(regex);
                    // 严格解析，整个值都要符合格式，末尾只允许留下分隔符
                    sdf.setLenient(false);
                    ParsePosition position = new ParsePosition(0);
                    // Non-lenient parsing rejects out-of-range fields such as hour 25. A plain
                    // date such as "2021-03-05" fails every format here because each one needs an
                    // hour.
                    if(sdf.parse(sourceParam, position) == null || !sourceParam.substring(position.getIndex()).matches("-*")){
                        throw new ParseException(sourceParam, position.getErrorIndex());
                    }
                }catch (ParseException e){
                    continue;
                }
                return DataTypeEnum.DATETIME.getCode();
            }
        }else if(PropertiesConstant.pro.get(RegexConstant.TYPE).equals(RegexConstant.TYPE_REGEX)){
            if(getRegexType(DATE_REGEXS[0], sourceParam)){
                return DataTypeEnum.DATETIME.getCode();
            }
        }
        return sourceType;
    }

    /**
     * Uses the default lenient formatter and no ParsePosition, so a failure surfaces as a printed
     * ParseException.
     */
    public static void main(String[] args) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");
        try {
            sdf.parse("86-27-12");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
