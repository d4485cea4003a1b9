/*
 * Exercises DataTypeConfirmServiceImpl with small single-sheet inputs and compares the results
 * with maps of the integer type codes from DataTypeEnum. Row-based tests pass header-first rows,
 * and column-based ones pass field-to-cells maps. The last test swaps the static
 * PropertiesConstant.pro for its own Properties and restores the shipped one afterwards, so the
 * other tests run against the shipped settings.
 */
package com.pridetor.typeconfirm.service.impl;

import com.pridetor.typeconfirm.constant.PropertiesConstant;
import com.pridetor.typeconfirm.service.DataTypeConfirmService;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 字段类型判断服务测试
 */
class DataTypeConfirmServiceImplTest {

    private final DataTypeConfirmService service = new DataTypeConfirmServiceImpl();

    /**
     * 表头一行，三条记录，第二条比表头短
     */
    private static Map<String, List<List<String>>> rows() {
        // The second record has four cells, so its empty field is missing rather than blank.
        return Collections.singletonMap("sheet1", Arrays.asList(
                Arrays.asList("whole", "decimal", "coordinate", "text", "empty"),
                Arrays.asList("1", "1.5", "116.397128", "x", ""),
                Arrays.asList("2", "2.25", "39.907527", "1"),
                Arrays.asList("3", "3.0", "116.400000", "y", "")));
    }

    /**
     * Expected type code per field, inserted in header order.
     */
    private static Map<String, Integer> types(int whole, int decimal, int coordinate, int text, int empty) {
        Map<String, Integer> types = new LinkedHashMap<>();
        types.put("whole", whole);
        types.put("decimal", decimal);
        types.put("coordinate", coordinate);
        types.put("text", text);
        types.put("empty", empty);
        return types;
    }

    /**
     * Takes code,count pairs in order, so counts(100, 1, 300, 2) gives {100=1, 300=2}; arguments
     * must come in pairs.
     */
    private static Map<Integer, Integer> counts(int... typeCounts) {
        Map<Integer, Integer> counts = new HashMap<>();
        for (int i = 0; i < typeCounts.length; i += 2) {
            counts.put(typeCounts[i], typeCounts[i + 1]);
        }
        return counts;
    }

    /**
     * A one-sheet, one-field column input for the configuration test.
     */
    private static Map<String, Map<String, List<String>>> column(String field, String... cells) {
        return Collections.singletonMap("sheet1", Collections.singletonMap(field, Arrays.asList(cells)));
    }

    @Test
    void rowTypeConfirm() {
        // The text field still comes out 300 although one of its cells is "1".
        assertEquals(Collections.singletonMap("sheet1", types(100, 200, 600, 300, 0)),
                service.getRowTypeConfirm(rows(), 0));
    }

    @Test
    void rowTypeProportionCountsEveryCell() {
        Map<String, Map<Integer, Integer>> proportion = service.getRowTypeProportion(rows(), 300).get("sheet1");
        assertEquals(counts(100, 3), proportion.get("whole"));
        assertEquals(counts(200, 3), proportion.get("decimal"));
        assertEquals(counts(600, 3), proportion.get("coordinate"));
        // The text column holds "x", "1" and "y": one whole number and two strings.
        assertEquals(counts(100, 1, 300, 2), proportion.get("text"));
        // Two blank cells plus the cell that the short record lacks, all counted as 0.
        assertEquals(counts(0, 3), proportion.get("empty"));
    }

    @Test
    void columnTypeConfirm() {
        Map<String, List<String>> columns = new LinkedHashMap<>();
        columns.put("whole", Arrays.asList("1", "-2", "0"));
        // A leading-dot value and a blank cell still leave the column at 200.
        columns.put("decimal", Arrays.asList("1.5", ".5", ""));
        columns.put("coordinate", Arrays.asList("116.397128", "-39.907527"));
        columns.put("text", Arrays.asList("x", "y", "1"));
        columns.put("empty", Arrays.asList("", ""));
        assertEquals(Collections.singletonMap("sheet1", types(100, 200, 600, 300, 0)),
                service.getColumnTypeConfirm(Collections.singletonMap("sheet1", columns), 300));
    }

    @Test
    void regexDatesAndDateTimes() {
        Map<String, List<String>> columns = new LinkedHashMap<>();
        // The last value uses full-width digits and dashes, yet it is expected to count as a date.
        columns.put("date", Arrays.asList("2020-01-05", "2021/12/31", "2019年3月8日", "２０１９－０３－０８"));
        columns.put("datetime", Arrays.asList("2020-01-05 10:20:30", "2021/12/31 23:59:59", "下午3时"));
        Map<String, Integer> expected = new LinkedHashMap<>();
        expected.put("date", 400);
        expected.put("datetime", 500);
        assertEquals(Collections.singletonMap("sheet1", expected),
                service.getColumnTypeConfirm(Collections.singletonMap("sheet1", columns), 0));

        Map<String, Map<Integer, Integer>> proportion = service.getRowTypeProportion(Collections.singletonMap("sheet1", Arrays.asList(
                Arrays.asList("date", "datetime"),
                Arrays.asList("2020-01-05", "2020-01-05 10:20:30"),
                Arrays.asList("２０１９－０３－０８", "下午3时"),
                Arrays.asList("11/2020", "2021/12/31 23:59"),
                Arrays.asList("abc", "abc"))), 0).get("sheet1");
        assertEquals(counts(400, 3, 300, 1), proportion.get("date"));
        assertEquals(counts(500, 3, 300, 1), proportion.get("datetime"));
    }

    @Test
    void javaTypeFollowsPriority() {
        // PropertiesConstant.pro is static shared state, so it is saved here and put back in
        // finally even when an assertion fails.
        Properties shipped = PropertiesConstant.pro;
        try {
            Properties java = new Properties();
            java.setProperty("type", "java");
            java.setProperty("priority", "precise");
            PropertiesConstant.pro = java;
            assertEquals(400, service.getColumnTypeConfirm(column("month", "2020-01", "2021-11"), 0).get("sheet1").get("month"));
            assertEquals(500, service.getColumnTypeConfirm(column("datetime", "2020-01-05 10:20:30", "2020年01月05日 10:20:30"), 0).get("sheet1").get("datetime"));
            // Impossible month and day values fall back to 300 under the java setting.
            assertEquals(300, service.getColumnTypeConfirm(column("date", "2020-13-45", "2021-02-30"), 0).get("sheet1").get("date"));
            // java is the same object that pro now holds, so changing it switches the setting
            // without reassigning; speed turns the same month values into 300.
            java.setProperty("priority", "speed");
            assertEquals(300, service.getColumnTypeConfirm(column("month", "2020-01", "2021-11"), 0).get("sheet1").get("month"));
        } finally {
            PropertiesConstant.pro = shipped;
        }
    }
}
