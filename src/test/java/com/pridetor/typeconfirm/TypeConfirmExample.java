/*
 * Prints three kinds of field typing for one small sheet: a type per field judged by rows,
 * per-field counts of each type, and a type per field judged from the pivoted columns.
 */
package com.pridetor.typeconfirm;

import com.pridetor.typeconfirm.service.DataTypeConfirmService;
import com.pridetor.typeconfirm.service.impl.DataTypeConfirmServiceImpl;
import com.pridetor.typeconfirm.util.datatype.BaseDataTypeUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 调用示例：判断一个sheet中每个字段的类型
 */
public class TypeConfirmExample {

    public static void main(String[] args) {
        // The header row comes first, then three records; the last one writes its date and time in
        // Chinese forms.
        Map<String, List<List<String>>> sheetRows = Collections.singletonMap("sheet1", Arrays.asList(
                Arrays.asList("编号", "金额", "经度", "日期", "时间", "名称"),
                Arrays.asList("1", "12.5", "116.397128", "2020-01-05", "2020-01-05 10:20:30", "北京"),
                Arrays.asList("2", "8.75", "121.473701", "2021/12/31", "2021/12/31 23:59:59", "上海"),
                Arrays.asList("3", "0.5", "113.264385", "2019年3月8日", "下午3时", "广州")));
        DataTypeConfirmService service = new DataTypeConfirmServiceImpl();
        System.out.println("按行判断类型：" + service.getRowTypeConfirm(sheetRows, 0));
        System.out.println("按行统计类型数量：" + service.getRowTypeProportion(sheetRows, 0));
        // The column check takes the field-keyed layout, so the rows are pivoted with changeData
        // first.
        System.out.println("按列判断类型：" + service.getColumnTypeConfirm(BaseDataTypeUtils.changeData(sheetRows), 0));
    }
}
