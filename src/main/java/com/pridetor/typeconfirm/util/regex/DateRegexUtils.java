/*
 * Decides whether one value is a date, returning DATE on success, DEFAULT for null or empty input
 * and the incoming type otherwise. The TYPE setting in PropertiesConstant.pro chooses between
 * strict SimpleDateFormat parsing, after separators are turned into "-", and a match of
 * DATE_REGEXS[0] through getRegexType. The PRIORITY setting picks which formats are tried.
 */
package com.pridetor.typeconfirm.util.regex;

import com.pridetor.typeconfirm.constant.DataTypeEnum;
import com.pridetor.typeconfirm.constant.PropertiesConstant;
import com.pridetor.typeconfirm.constant.RegexConstant;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;

public class DateRegexUtils extends BaseRegexUtils{

    private static final String ALL_NUMBER = "[\\d○一二三四五六七八九十零]";
    /**
     * One alternation covers year-first and month-first dates, with or without a day, and a
     * four-digit year followed by 年. Each digit position also accepts the listed Chinese numerals,
     * and the month may be up to nine letters.
     */
    private static String[] DATE_REGEXS = new String[]{
            //日期类型，需要优化
            "^(("+ALL_NUMBER+"{2}|"+ALL_NUMBER+"{4})[年\\-/]{1}("+ALL_NUMBER+"{1,2}|[a-zA-Z]{0,9})[月|\\-/]{1}"+ALL_NUMBER+"{1,2}([日]{1}|[年|\\-/]{0,1}[0]{0,2}[:]{0,1}[0]{0,2}[:]{0,1}[0]{0,2}[:]{0,1})|"
                + "("+ALL_NUMBER+"{1,2}|[a-zA-Z]{0,9})([月]{1}|[年\\-/]{1})("+ALL_NUMBER+"{2}|"+ALL_NUMBER+"{4})[年|\\-/]{1}"+ALL_NUMBER+"{1,2}([日]{1}|[年|\\-/]{0,1})|"
                + "("+ALL_NUMBER+"{2}|"+ALL_NUMBER+"{4})[年\\-/]{1}("+ALL_NUMBER+"{1,2}|[a-zA-Z]{0,9})([月]{1}|[年|\\-/]{0,1})|"
                + "("+ALL_NUMBER+"{1,2}|[a-zA-Z]{0,9})([月]{1}|[年\\-/]{1})("+ALL_NUMBER+"{2}|"+ALL_NUMBER+"{4})[年|\\-/]{0,1}|"
                + ALL_NUMBER+"{4}[年]{1})$"
    };

    @Override
    public int doRegex(String sourceParam, int sourceType) {
        // Empty input returns DEFAULT rather than sourceType, so it replaces whatever type was
        // passed in.
        if(sourceParam == null || sourceParam.length() == 0){
            return DataTypeEnum.DEFAULT.getCode();
        }
        if(PropertiesConstant.pro.get(RegexConstant.TYPE).equals(RegexConstant.TYPE_JAVA)){
            //将日期分隔符统一替换为-
            sourceParam = sourceParam.replaceAll("[月日年\\-/\\s:：、]+", "-");
            String[] regexs = null;
            if(PropertiesConstant.pro.get(RegexConstant.PRIORITY).equals(RegexConstant.PRIORITY_PRECISE)){
                //月份类型的统一
                regexs = new String[]{"yyyy-MM-dd", "yyyy-MM"};
            }else if (PropertiesConstant.pro.get(RegexConstant.PRIORITY).equals(RegexConstant.PRIORITY_SPEED)){
                regexs = new String[]{"yyyy-MM-dd"};
            }
            // Formats are tried in order, and a ParseException moves on to the next one.
            // "2021年3月5日" becomes "2021-3-5-", and "yyyy-MM-dd" stops at index 8 leaving "-", so
            // it counts; "2021年3月" becomes "2021-3-", fails at the day and is accepted only by
            // "yyyy-MM" in precise mode.
            for (String regex : regexs) {
                try{
                    SimpleDateFormat sdf = new SimpleDateFormat(regex);
                    // 严格解析，整个值都要符合格式，末尾只允许留下分隔符
                    sdf.setLenient(false);
                    ParsePosition position = new ParsePosition(0);
                    // Parsing with a ParsePosition returns null on failure instead of throwing;
                    // "2021-3-5 12:30" would leave "-12-30" and is refused.
                    if(sdf.parse(sourceParam, position) == null || !sourceParam.substring(position.getIndex()).matches("-*")){
                        throw new ParseException(sourceParam, position.getErrorIndex());
                    }
                }catch (ParseException e){
                    continue;
                }
                return DataTypeEnum.DATE.getCode();
            }
        }else if(PropertiesConstant.pro.get(RegexConstant.TYPE).equals(RegexConstant.TYPE_REGEX)){
            if(getRegexType(DATE_REGEXS[0], sourceParam)){
                return DataTypeEnum.DATE.getCode();
            }
        }
        return sourceType;
    }

    /**
     * Parses a sample with the default lenient formatter and without the trailing check used in
     * doRegex.
     */
    public static void main(String[] args) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        try {
            sdf.parse("2-11");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
