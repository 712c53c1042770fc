/*
 * Unit tests that build every input in memory, so they need no files and no Spring context. The
 * text test checks killNull's output and the exact option markup; the error test feeds row vectors
 * and parses the JSON message back; the last test writes a workbook to a byte array and hands it
 * to ReadExcel as an uploaded file.
 */
package com.cydavio.scheduling.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cydavio.scheduling.common.util.CommonUtils;
import com.cydavio.scheduling.common.util.ReadExcel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/**
 * The shared helpers of 002_common: CommonUtils' text helpers, HsfResult's error list and
 * ReadExcel's reading of the handler configuration sheet.
 */
class CommonUtilitiesTest
{
    @Test
    void textHelpersKeepTheirValues()
    {
        assertEquals("1.5", CommonUtils.killNull(Double.valueOf(1.5)));
        // The cast to Object must give the same text as the first call, whichever overload that
        // first call binds to.
        assertEquals("1.5", CommonUtils.killNull((Object) Double.valueOf(1.5)));
        // The value holds single quotes and an attribute, to see how the markup places it.
        String html = CommonUtils.getOptionHtml(Collections.singletonList(new Object[] {"a' onclick='x", "A"}));
        assertFalse(html.contains("'a' onclick"), html);
        // Expected: a leading empty option labelled --请选择--, then one option per array, its first
        // element as the value inside double quotes, where the single quotes do not end the
        // attribute, and its second as the label.
        assertEquals("<option value=\"\">--请选择--</option><option value=\"a' onclick='x\">A</option>", html);
    }

    @Test
    void errorListHasOneMessagePerRow()
    {
        // Each inner vector is one row: first the row label, then its message; the expected output
        // joins the two with a comma.
        Vector<Vector<String>> rows = new Vector<>();
        rows.add(new Vector<>(Arrays.asList("第1行", "区域为空")));
        rows.add(new Vector<>(Arrays.asList("第2行", "处理人为空")));
        // getMessage holds a JSON array as text, parsed here to read each entry's message.
        JSONArray messages = JSON.parseArray(HsfResult.errorResArray(rows).getMessage());
        assertEquals("第1行,区域为空", messages.getJSONObject(0).getString("message"));
        assertEquals("第2行,处理人为空", messages.getJSONObject(1).getString("message"));
    }

    /**
     * Header rows 0 to 4, a header with a blank cell in column 2, data at rows 5 and 8 (6 and 7
     * never created).
     */
    @Test
    void sheetIsReadToItsLastRowAndColumn() throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook())
        {
            Sheet sheet = workbook.createSheet();
            // The header row has no cell in column 2, leaving a gap inside it.
            Row header = sheet.createRow(0);
            for (int c : new int[] {0, 1, 3, 4, 5, 6})
            {
                header.createCell(c).setCellValue("列" + c);
            }
            // Rows 1 to 4 only hold a note in column 0; together with row 0 they are the five rows
            // the assertions expect the reader to pass over.
            for (int r = 1; r < 5; r++)
            {
                sheet.createRow(r).createCell(0).setCellValue("说明");
            }
            // Rows 5 and 8 fill columns 0 to 6 with "v" plus row plus column, so row 5 column 5 is
            // v55 and row 8 column 6 is v86.
            for (int r : new int[] {5, 8})
            {
                Row row = sheet.createRow(r);
                for (int c = 0; c < 7; c++)
                {
                    row.createCell(c).setCellValue("v" + r + c);
                }
            }
            workbook.write(out);
        }
        // The bytes are wrapped as an uploaded file named handlers.xlsx with no content type.
        List<Map<String, Object>> rows = new ReadExcel().getExcelInfo(new MockMultipartFile("file", "handlers.xlsx", null,
                new ByteArrayInputStream(out.toByteArray())));
        // Two rows means rows 6 and 7, never created, are skipped rather than read as empty rows.
        assertEquals(2, rows.size());
        assertEquals("v55", rows.get(0).get("staffId"));
        // staffDefineRule comes from column 6, so reading goes on past the blank header cell in
        // column 2.
        assertEquals("v86", rows.get(1).get("staffDefineRule"));
        // No cell in the sheet holds 1, so the reader itself supplies enable for the row.
        assertEquals("1", rows.get(1).get("enable"));
    }
}
