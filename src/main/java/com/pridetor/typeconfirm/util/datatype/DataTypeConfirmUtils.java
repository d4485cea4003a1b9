/*
 * Decides one type code per column by running chains of checkers and then following the winning
 * type into its own chain. A static map ties a current type to the checkers tried for it: a string
 * column is tested as whole number, decimal, date and date-time, and a decimal column as
 * longitude/latitude. doTypeConfirm walks every sheet and column in input order, and getDataType
 * takes a majority vote over each checker's results. When a deeper call confirms the new type,
 * getDataType throws DataTypeRegexException, and doTypeConfirm catches it to read the settled
 * type.
 */
package com.pridetor.typeconfirm.util.datatype;

import com.pridetor.typeconfirm.constant.DataTypeEnum;
import com.pridetor.typeconfirm.exception.DataTypeRegexException;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 字段数据类型判断逻辑
 *
 */
public class DataTypeConfirmUtils {

    private final static Logger logger = LoggerFactory.getLogger(DataTypeConfirmUtils.class);

    /**
     * Maps a type code to the ordered checkers tried while a column holds that type; a type with
     * no entry has no further chain and is kept as it is.
     */
    private static Map<Integer, List> baseRegexUtilsLinked = new HashMap();

    static {
        // String的链式判断：整数、小数、日期、日期时间
        baseRegexUtilsLinked.put(DataTypeEnum.STRING.getCode(), new ArrayList() {{
            // Order matters: if this checker's majority already moves the column away from STRING
            // and a deeper call confirms it, the exception ends the loop and the later checkers
            // never run.
            add(new NumberWholeRegexUtils());
            add(new NumberDecimalRegexUtils());
            add(new DateRegexUtils());
            add(new DateTimeRegexUtils());
        }});
        // 小数的链式判断：经纬度
        baseRegexUtilsLinked.put(DataTypeEnum.NUMBER_DECIMAL.getCode(), new ArrayList() {{
            add(new LngLatRegexUtils());
        }});
    }

    /**
     * 判断每个表中每个字段的类型
     *
     * @param sheetCellData key:sheet名，value：（key：字段，value：该列的单元格数据）
     * @param sourceType    原始导入类型
     * @return key:sheet名，value：（key：字段，value：类型）
     */
    public static Map<String, Map<String, Integer>> doTypeConfirm(Map<String, Map<String, List<String>>> sheetCellData, int sourceType) {

        //如果没有传原始被操作类型默认为String
        if (sourceType == DataTypeEnum.DEFAULT.getCode()) {
            // A column with no given type starts from the STRING chain.
            sourceType = DataTypeEnum.STRING.getCode();
        }
        final int finalSourceType = sourceType;
        // 返回的每个sheet，每个字段的类型
        Map<String, Map<String, Integer>> sheetTypeConfirm = new LinkedHashMap<>();
        //循环每个sheet里面的列
        sheetCellData.forEach((sheetKey, sheetValue) -> {
            Map<String, Integer> typeConfirm = new LinkedHashMap<>();
            //循环每个列
            sheetValue.forEach((key, value) -> {
                int dataType = finalSourceType;
                try {
                    // A normal return and a thrown DataTypeRegexException both carry the final
                    // type; the exception is how a type confirmed deep in the recursion escapes
                    // all frames at once.
                    dataType = getDataType(key, value, finalSourceType).getDataFinalType();
                } catch (DataTypeRegexException e) {
                    dataType = e.getDataTypeRegexModel().getDataFinalType();
                }
                typeConfirm.put(key, dataType);
            });
            sheetTypeConfirm.put(sheetKey, typeConfirm);
        });
        return sheetTypeConfirm;
    }

    /**
     * 判断某个列的类型，判断出新类型后按新类型的链继续递归判断
     *
     * @param key        字段名
     * @param cellData   该列的单元格数据
     * @param sourceType 当前类型
     * @return 判断出的类型
     */
    private static DataTypeRegexModel getDataType(String key, List<String> cellData, int sourceType) {
        // Records the checker classes visited in this frame; it is only logged at debug level.
        StringBuffer linkLog = new StringBuffer();
        linkLog.append(key).append("调用链:");
        DataTypeRegexModel dataTypeRegexModel = new DataTypeRegexModel(sourceType);
        // A type with no chain, or an empty one, has nothing to test, so the column keeps
        // sourceType; this also ends the recursion.
        List<BaseRegexUtils> baseRegexUtilses = baseRegexUtilsLinked.get(sourceType);
        if (baseRegexUtilses == null || baseRegexUtilses.size() == 0) {
            return dataTypeRegexModel;
        }
        for (BaseRegexUtils baseRegexUtil : baseRegexUtilses) {
            linkLog.append("--->").append(baseRegexUtil.getClass().getTypeName());
            //记录每条数据的类型
            Map<Integer, Integer> typeProportion = new HashMap<>();
            for (String value : cellData) {
                // Each checker returns its own type code on a match, DEFAULT for an empty value,
                // and otherwise sourceType.
                int dataType = baseRegexUtil.doRegex(value, sourceType);
                if (typeProportion.get(dataType) == null) {
                    typeProportion.put(dataType, 1);
                } else {
                    typeProportion.put(dataType, typeProportion.get(dataType) + 1);
                }
            }
            // 取数量最多的类型
            int[] finalValue = {0};
            typeProportion.forEach((keyProportion, valueProportion) -> {
                if (finalValue[0] == 0) {
                    dataTypeRegexModel.setDataFinalType(keyProportion);
                    finalValue[0] = valueProportion;
                } else if (finalValue[0] < valueProportion) {
                    dataTypeRegexModel.setDataFinalType(keyProportion);
                    finalValue[0] = valueProportion;
                }
            });
            // Example: if the decimal checker maps 2 of 3 cells to NUMBER_DECIMAL, that type
            // differs from STRING and the NUMBER_DECIMAL chain runs. If the longitude/latitude
            // checker leaves NUMBER_DECIMAL as the majority, the deeper call returns
            // NUMBER_DECIMAL, which matches here and is thrown.
            if (sourceType != dataTypeRegexModel.getDataFinalType()) {
                int callType = getDataType(key, cellData, dataTypeRegexModel.getDataFinalType()).getDataFinalType();
                // If the deeper call ends on a different type, nothing is thrown, and the loop
                // moves on to the next checker with the model still holding this majority type.
                if (callType == dataTypeRegexModel.getDataFinalType()) {
                    logger.debug(linkLog.toString());
                    throw new DataTypeRegexException("处理成功，退出递归", dataTypeRegexModel);
                }
            }
        }
        logger.debug(linkLog.toString());
        return dataTypeRegexModel;
    }
}
