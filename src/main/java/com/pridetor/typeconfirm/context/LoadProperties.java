/*
 * Reads a classpath properties file on each call and publishes it through the static
 * PropertiesConstant.pro, which the tests also overwrite directly.
 */
package com.pridetor.typeconfirm.context;

import com.pridetor.typeconfirm.constant.PropertiesConstant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 加载属性配置文件
 *
 */
public class LoadProperties {

    /**
     * 配置文件名，从classpath读取
     */
    private static final String PROPERTIES_FILE = "typeconfirm.properties";

    /**
     * 读取配置文件并设置到PropertiesConstant.pro
     */
    public static void loadProperties() {
        Properties properties = new Properties();
        try (InputStream in = LoadProperties.class.getClassLoader().getResourceAsStream(PROPERTIES_FILE)) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("读取配置文件失败：" + PROPERTIES_FILE, e);
        }
        // The new Properties is assigned only after a successful load, so an IOException leaves
        // the earlier value in place.
        PropertiesConstant.pro = properties;
    }
}
