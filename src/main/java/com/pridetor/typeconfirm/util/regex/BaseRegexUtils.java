/*
 * Base for the type-detection utilities: each subclass overrides doRegex to return its own type
 * code when a value fits its rule, or the incoming sourceType otherwise, so one utility's result
 * can be handed to the next; getRegexType is the shared whole-value matcher.
 */
package com.pridetor.typeconfirm.util.regex;

import com.pridetor.typeconfirm.constant.PropertiesConstant;
import com.pridetor.typeconfirm.constant.RegexConstant;
import com.pridetor.typeconfirm.util.datatype.BaseDataTypeUtils;

import java.util.regex.Pattern;

/**
 * @Description 类型判断工具基类
 */
public class BaseRegexUtils {

    /**
     * 每一个规则工具类都需要继承该方法，如果工具类判定当前的值符合自己的类型，就需要设置该列的类型
     * @param  sourceParam
     * @param  sourceType
     * @return int
     */
    public int doRegex(String sourceParam, int sourceType){
        return sourceType;
    }

    /**
     * 抽取的正则匹配方法，这是为了提高复用性，其他类型的正则工具类都可以复用代码
     * @param  regex
     * @param  sourceParam
     * @return boolean
     */
    public static boolean getRegexType(String regex, String sourceParam){
        Pattern pattern = Pattern.compile(regex);
        // All whitespace is removed before matching, so "12 345" is tested as "12345".
        String param = sourceParam.replaceAll("\\s+", "");
        param = BaseDataTypeUtils.toDbccase(param);
        if(PropertiesConstant.pro.get(RegexConstant.PRIORITY).equals(RegexConstant.PRIORITY_PRECISE)){
            param = BaseDataTypeUtils.toDbccase(param);
        }
        return pattern.matcher(param).matches();
    }
}
