/*
 * Helpers that pivot sheet rows into header-keyed columns and fold full-width characters to their
 * ASCII forms. Both keep input order, using LinkedHashMap for sheets and for fields.
 */
package com.pridetor.typeconfirm.util.datatype;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据转换基础工具
 *
 */
public class BaseDataTypeUtils {

    /**
     * 将按行排列的数据转为按列排列，每个sheet的第一行为字段名，其余每行为一条记录；
     * 行比表头短时缺少的单元格取""
     *
     * @param sheetRows key:sheet名，value：按行排列的单元格数据
     * @return key:sheet名，value：（key：字段，value：该列的单元格数据）
     */
    public static Map<String, Map<String, List<String>>> changeData(Map<String, List<List<String>>> sheetRows) {
        Map<String, Map<String, List<String>>> sheetCellData = new LinkedHashMap<>();
        sheetRows.forEach((sheetKey, rows) -> {
            Map<String, List<String>> cellData = new LinkedHashMap<>();
            // A sheet with no rows still gets an entry, mapped to an empty field map.
            if (!rows.isEmpty()) {
                List<String> header = rows.get(0);
                for (int i = 0; i < header.size(); i++) {
                    List<String> column = new ArrayList<>();
                    // The header row is skipped, so a header-only sheet yields fields with empty
                    // lists; cells beyond the header length are dropped.
                    for (List<String> row : rows.subList(1, rows.size())) {
                        column.add(i < row.size() ? row.get(i) : "");
                    }
                    // A repeated header name replaces the earlier column's list.
                    cellData.put(header.get(i), column);
                }
            }
            sheetCellData.put(sheetKey, cellData);
        });
        return sheetCellData;
    }

    /**
     * 全角转半角
     *
     * @param input 原始字符串
     * @return 半角字符串
     */
    public static String toDbccase(String input) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            } else if (chars[i] >= '\uFF01' && chars[i] <= '\uFF5E') {
                // Full-width U+FF01..U+FF5E sits 0xFEE0 above ASCII 0x21..0x7E, so '５' (0xFF15)
                // becomes '5' (0x35).
                chars[i] = (char) (chars[i] - 0xFEE0);
            }
        }
        return new String(chars);
    }
}
