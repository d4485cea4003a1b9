/*
 * Counts, for each column, how many cells fall under each type code, with no majority vote and no
 * recursion. Each cell goes through one flat list of checkers in fixed order and is counted under
 * the first result that differs from the source type, or else under the source type itself.
 * doTypeProportion keeps the sheet and column order of the input and returns the count map for
 * each column.
 */
package com.pridetor.typeconfirm.util.datatype;

import com.pridetor.typeconfirm.constant.DataTypeEnum;
import com.pridetor.typeconfirm.model.DataTypeRegexModel;
import com.pridetor.typeconfirm.util.regex.BaseRegexUtils;
import com.pridetor.typeconfirm.util.regex.DateRegexUtils;
import com.pridetor.typeconfirm.util.regex.DateTimeRegexUtils;
import com.pridetor.typeconfirm.util.regex.LngLatRegexUtils;
import com.pridetor.typeconfirm.util.regex.NumberDecimalRegexUtils;
import com.pridetor.typeconfirm.util.regex.NumberWholeRegexUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 字段数据类型占比逻辑
 *
 */
public class DataTypeProportionUtils {

    /**
     * Order decides overlaps: a value that several checkers would change is counted only under the
     * first. Here longitude/latitude is tried before the plain number checkers, unlike the chains
     * in DataTypeConfirmUtils.
     */
    private static List<BaseRegexUtils> baseRegexUtilsLinked = new ArrayList();

    static {
        baseRegexUtilsLinked.add(new LngLatRegexUtils());
        baseRegexUtilsLinked.add(new NumberWholeRegexUtils());
        baseRegexUtilsLinked.add(new NumberDecimalRegexUtils());
        baseRegexUtilsLinked.add(new DateRegexUtils());
        baseRegexUtilsLinked.add(new DateTimeRegexUtils());
    }

    /**
     * 统计每个表的字段类型占比
     *
     * @param sheetCellData key:sheet名，value：（key：字段，value：该列的单元格数据）
     * @param sourceType    原始导入类型
     * @return key:sheet名，value：（key：字段，value：（key：类型，value：数量））
     */
    public static Map<String, Map<String, Map<Integer, Integer>>> doTypeProportion(Map<String, Map<String, List<String>>> sheetCellData, int sourceType) {

        //如果没有传原始被操作类型默认为String
        if (sourceType == DataTypeEnum.DEFAULT.getCode()) {
            // Same STRING default as doTypeConfirm, so both utilities compare against the same
            // starting type.
            sourceType = DataTypeEnum.STRING.getCode();
        }
        final int finalSourceType = sourceType;
        // 返回的每个sheet，每个字段各类型的数量
        Map<String, Map<String, Map<Integer, Integer>>> sheetTypeProportion = new LinkedHashMap<>();
        //循环每个sheet里面的列
        sheetCellData.forEach((sheetKey, sheetValue) -> {
            Map<String, Map<Integer, Integer>> typeConfirm = new LinkedHashMap<>();
            //循环每个列
            sheetValue.forEach((key, value) -> {
                // Only the count map is kept; the model's final type is not read here.
                typeConfirm.put(key, getDataProportion(value, finalSourceType).getColumnTypeProportion());
            });
            sheetTypeProportion.put(sheetKey, typeConfirm);
        });
        return sheetTypeProportion;
    }

    /**
     * 统计某个列的类型占比
     *
     * @param cellData   该列的单元格数据
     * @param sourceType 原始导入类型
     * @return 带有类型数量的模型
     */
    private static DataTypeRegexModel getDataProportion(List<String> cellData, int sourceType) {
        DataTypeRegexModel dataTypeRegexModel = new DataTypeRegexModel(sourceType);
        //记录每种类型的数量
        Map<Integer, Integer> typeProportion = new HashMap<>();
        cellData.forEach((value) -> {
            // Starts at sourceType, so a cell that no checker changes is counted under the source
            // type.
            int[] finalType = {sourceType};
            //取第一个判断出的非原始类型
            for (BaseRegexUtils util : baseRegexUtilsLinked) {
                int dataType = util.doRegex(value, sourceType);
                // Example: with sourceType STRING, a cell first changed by the decimal checker is
                // counted once under the decimal code, and the date and date-time checkers never
                // see it.
                if (dataType != sourceType) {
                    finalType[0] = dataType;
                    break;
                }
            }
            if (typeProportion.get(finalType[0]) == null) {
                typeProportion.put(finalType[0], 1);
            } else {
                typeProportion.put(finalType[0], typeProportion.get(finalType[0]) + 1);
            }
        });
        // An empty column yields an empty map rather than null.
        dataTypeRegexModel.setColumnTypeProportion(typeProportion);
        return dataTypeRegexModel;
    }

}
