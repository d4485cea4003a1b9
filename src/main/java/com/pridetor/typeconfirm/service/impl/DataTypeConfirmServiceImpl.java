/*
 * Exposes column type detection for sheets of cell data through three entry points. The two
 * row-based calls first reshape each sheet's rows into per-field cell lists with
 * BaseDataTypeUtils.changeData. They then pass the result to DataTypeConfirmUtils, which gives one
 * type code per field, or to DataTypeProportionUtils, which gives per-type counts. The
 * column-based call skips the reshaping. Each method logs the elapsed milliseconds at info level,
 * and the class keeps no state between calls.
 */
package com.pridetor.typeconfirm.service.impl;

import com.pridetor.typeconfirm.service.DataTypeConfirmService;
import com.pridetor.typeconfirm.util.datatype.BaseDataTypeUtils;
import com.pridetor.typeconfirm.util.datatype.DataTypeConfirmUtils;
import com.pridetor.typeconfirm.util.datatype.DataTypeProportionUtils;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 字段类型判断服务
 */
public class DataTypeConfirmServiceImpl implements DataTypeConfirmService {

    private static final Logger logger = LoggerFactory.getLogger(DataTypeConfirmServiceImpl.class);

    /**
     * 根据按行传入的数据判断每个字段的类型
     *
     * @param sheetRows  key:sheet名，value：按行排列的单元格数据
     * @param sourceType 原始导入类型
     * @return key:sheet名，value：（key：字段，value：类型）
     */
    @Override
    public Map<String, Map<String, Integer>> getRowTypeConfirm(final Map<String, List<List<String>>> sheetRows, final int sourceType) {
        // Timing starts before the reshaping, so the logged time covers both conversion and
        // detection.
        long time = System.currentTimeMillis();
        // Turns sheet -> rows into sheet -> field -> cells, the shape that both utility classes
        // read.
        final Map<String, Map<String, List<String>>> sheetCellData = BaseDataTypeUtils.changeData(sheetRows);
        Map<String, Map<String, Integer>> sheetTypeConfirm = DataTypeConfirmUtils.doTypeConfirm(sheetCellData, sourceType);
        logger.info("字段匹配完成，匹配用时：" + (System.currentTimeMillis() - time) + "毫秒");
        return sheetTypeConfirm;
    }

    /**
     * 根据按行传入的数据统计每个字段的类型占比
     *
     * @param sheetRows  key:sheet名，value：按行排列的单元格数据
     * @param sourceType 原始导入类型
     * @return key:sheet名，value：（key：字段，value：（key：类型，value：数量））
     */
    @Override
    public Map<String, Map<String, Map<Integer, Integer>>> getRowTypeProportion(final Map<String, List<List<String>>> sheetRows, final int sourceType) {
        long time = System.currentTimeMillis();
        final Map<String, Map<String, List<String>>> sheetCellData = BaseDataTypeUtils.changeData(sheetRows);
        // Returns counts per type for each field rather than one chosen type, so the caller can
        // judge mixed columns itself.
        Map<String, Map<String, Map<Integer, Integer>>> sheetTypeProportion = DataTypeProportionUtils.doTypeProportion(sheetCellData, sourceType);
        logger.info("字段匹配完成，匹配用时：" + (System.currentTimeMillis() - time) + "毫秒");
        return sheetTypeProportion;
    }

    /**
     * 根据按列传入的数据判断每个字段的类型
     *
     * @param sheetColumns key:sheet名，value：（key：字段，value：该列的单元格数据）
     * @param sourceType   原始导入类型
     * @return key:sheet名，value：（key：字段，value：类型）
     */
    @Override
    public Map<String, Map<String, Integer>> getColumnTypeConfirm(Map<String, Map<String, List<String>>> sheetColumns, int sourceType) {
        long time = System.currentTimeMillis();
        // Input is already in column form, so it goes straight to detection; a sourceType equal to
        // DataTypeEnum.DEFAULT's code is replaced by STRING inside doTypeConfirm.
        Map<String, Map<String, Integer>> sheetTypeConfirm = DataTypeConfirmUtils.doTypeConfirm(sheetColumns, sourceType);
        logger.info("字段匹配完成，匹配用时：" + (System.currentTimeMillis() - time) + "毫秒");
        return sheetTypeConfirm;
    }
}
