package com.pridetor.typeconfirm.service;

import java.util.List;
import java.util.Map;

/**
 * A sourceType equal to DataTypeEnum.DEFAULT is treated as STRING by every method.
 */
public interface DataTypeConfirmService {
    /**
     * 根据按行传入的数据判断每个字段的类型
     *
     * @param sheetRows  key:sheet名，value：按行排列的单元格数据
     * @param sourceType 原始导入类型
     * @return key:sheet名，value：（key：字段，value：类型）
     */
    Map<String, Map<String, Integer>> getRowTypeConfirm(Map<String, List<List<String>>> sheetRows, int sourceType);

    /**
     * 根据按行传入的数据统计每个字段的类型占比
     *
     * @param sheetRows  key:sheet名，value：按行排列的单元格数据
     * @param sourceType 原始导入类型
     * @return key:sheet名，value：（key：字段，value：（key：类型，value：数量））
     */
    Map<String, Map<String, Map<Integer, Integer>>> getRowTypeProportion(Map<String, List<List<String>>> sheetRows, int sourceType);

    /**
     * 根据按列传入的数据判断每个字段的类型
     *
     * @param sheetColumns key:sheet名，value：（key：字段，value：该列的单元格数据）
     * @param sourceType   原始导入类型
     * @return key:sheet名，value：（key：字段，value：类型）
     */
    Map<String, Map<String, Integer>> getColumnTypeConfirm(Map<String, Map<String, List<String>>> sheetColumns, int sourceType);
}
