package com.cydavio.scheduling.common.util;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Writes rows of text to an Excel workbook: a title row, the header rows, then one row per data
 * element.
 */
public class ExportExcelUtil<T> {

	/**
	 * Writes the workbook to out, which is left open.
	 *
	 * @param title        sheet name and the text of the first row, merged over the header width
	 * @param headers      header rows, each array is one row of column names
	 * @param mergeHeaders cells to merge, each array is {firstRow, lastRow, firstCol, lastCol}
	 *                     counted from 0 with the title row as row 0; may be empty
	 * @param dataset      data rows; an element is an array or a collection of cell values, and
	 *                     null values give empty cells
	 * @param out          where the workbook is written
	 * @param version      "2003" writes an .xls workbook, anything else an .xlsx (2007) one
	 */
	public void exportExcel(String title, List<String[]> headers, List<String[]> mergeHeaders,
			Collection<T> dataset, OutputStream out, String version) throws IOException {
		// try-with-resources closes the workbook but not out, which the caller owns.
		try (Workbook workbook = "2003".equals(version) ? new HSSFWorkbook() : new XSSFWorkbook()) {
			Sheet sheet = workbook.createSheet(title);
			sheet.setDefaultColumnWidth(20);
			CellStyle headStyle = workbook.createCellStyle();
			Font font = workbook.createFont();
			font.setBold(true);
			headStyle.setFont(font);
			headStyle.setAlignment(HorizontalAlignment.CENTER);

			// width starts at 1 so that the title is not merged when the headers are empty or one
			// column wide; POI refuses a merged region of a single cell.
			int width = 1;
			for (String[] header : headers) {
				width = Math.max(width, header.length);
			}
			int rowIndex = 0;
			// The title takes row 0, so header row n lands on sheet row n+1, and mergeHeaders
			// indexes must count the title row.
			Cell titleCell = sheet.createRow(rowIndex++).createCell(0);
			titleCell.setCellValue(title);
			titleCell.setCellStyle(headStyle);
			if (width > 1) {
				sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, width - 1));
			}
			for (String[] header : headers) {
				Row row = sheet.createRow(rowIndex++);
				for (int i = 0; i < header.length; i++) {
					Cell cell = row.createCell(i);
					cell.setCellValue(header[i]);
					cell.setCellStyle(headStyle);
				}
			}
			// Each entry needs four integer strings. Non-numeric text throws
			// NumberFormatException, and POI refuses regions that overlap.
			for (String[] merge : mergeHeaders) {
				sheet.addMergedRegion(new CellRangeAddress(Integer.parseInt(merge[0]), Integer.parseInt(merge[1]),
						Integer.parseInt(merge[2]), Integer.parseInt(merge[3])));
			}
			for (Object data : dataset) {
				// An element that is neither a Collection nor an Object[] fails the cast with
				// ClassCastException.
				Object[] values = data instanceof Collection ? ((Collection<?>) data).toArray() : (Object[]) data;
				// An .xls sheet holds at most 65,536 rows, title and headers included.
				Row row = sheet.createRow(rowIndex++);
				for (int i = 0; i < values.length; i++) {
					Cell cell = row.createCell(i);
					if (values[i] != null) {
						// Every value is written as text, so numbers do not become numeric cells.
						cell.setCellValue(String.valueOf(values[i]));
					}
				}
			}
			workbook.write(out);
		}
	}
}
