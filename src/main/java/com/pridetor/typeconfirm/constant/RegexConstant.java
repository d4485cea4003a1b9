/*
 * Defines the property names type and priority as shared string constants, plus the values java,
 * regex, speed and precise.
 */
package com.pridetor.typeconfirm.constant;

/**
 * 正则优先级等类型的属性名
 *
 */
public class RegexConstant {
    public static final String TYPE = "type";
    public static final String PRIORITY = "priority";

    public static final String TYPE_JAVA = "java";
    public static final String TYPE_REGEX = "regex";

    public static final String PRIORITY_SPEED = "speed";
    public static final String PRIORITY_PRECISE = "precise";

}
