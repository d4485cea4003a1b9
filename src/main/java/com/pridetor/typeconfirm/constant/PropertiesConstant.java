/*
 * Holds a shared static Properties field and calls LoadProperties.loadProperties() once, when the
 * class is first initialized.
 */
package com.pridetor.typeconfirm.constant;

import com.pridetor.typeconfirm.context.LoadProperties;

import java.util.Properties;

/**
 * 属性配置文件的实体类
 *
 */
public class PropertiesConstant {

    public static Properties pro = null;

    static {
        LoadProperties.loadProperties();
    }
}
