/*
 * Reads an uploaded spreadsheet into a list of per-row maps describing process task configuration.
 * getExcelInfo checks the file name, picks the older binary or newer XML workbook format from its
 * extension, and passes the stream to createExcel, which opens the workbook and hands it to
 * readExcelValue. That method reads only the first sheet, skips the first five rows, and turns the
 * first seven columns of each later row into named entries plus an accumulated error text and an
 * enable flag. Row and column counts and the last name-check message live in instance fields, so
 * reads on one instance overwrite each other's values.
 */
package com.cydavio.scheduling.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.web.multipart.MultipartFile;

public class ReadExcel {
    //总行数
    private int totalRows = 0;
    //总列数
    private int totalCells = 0;
    //错误信息接收器
    private String errorMsg;
    //构造方法
    public ReadExcel () {}
    //获取总行数
    public int getTotalRows()  { return totalRows;}
    //获取总列数
    public int getTotalCells() {  return totalCells;}
    //获取错误信息
    public String getErrorInfo() { return errorMsg; }

    /**
     * 读EXCEL文件，获取配置信息集合
     */

    public List<Map<String, Object>>  getExcelInfo(MultipartFile multipartFile) {
        // The client-side file name alone decides the format; the content is not inspected before
        // opening.
        String fileName = multipartFile.getOriginalFilename();
        //检查文件名是否为空或者是否是Excel格式的文件
        try {
            // A null name, or one not ending in .xls or .xlsx in any letter case, returns null
            // here and leaves the reason in errorMsg for getErrorInfo.
            if (!validateExcel(fileName)) {
                return null;
            }
            // Once validateExcel has passed, a name that does not match .xlsx must end in .xls, so
            // the flag defaults to the older format.
            boolean isExcel2003 = true;
            //如果是2007及以上的版本.xlsx结尾
            if (isExcel2007(fileName)) {
                isExcel2003 = false;
            }
            // The upload stream is closed when createExcel returns, whether or not it succeeded.
            try (InputStream is = multipartFile.getInputStream()) {
                return createExcel(is, isExcel2003);
            }

        } catch (Exception e) {
            // Any failure here, such as a stream that cannot be opened or a runtime error while
            // parsing, is only printed; the caller gets null and errorMsg is not updated.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据excel里面的内容读取配置信息
     * @param is 输入流
     * @param isExcel2003 excel是2003还是2007版本
     */

    public List<Map<String, Object>> createExcel(InputStream is, boolean isExcel2003)  {
        // The flag picks HSSF for .xls and XSSF for .xlsx; the workbook is closed after reading,
        // so the returned maps hold plain strings and counts rather than cells.
        try (Workbook wb = isExcel2003 ? new HSSFWorkbook(is) : new XSSFWorkbook(is)) {
            return readExcelValue(wb);
        } catch (IOException e) {
            // An IOException while opening the workbook yields null; other exceptions pass up to
            // getExcelInfo.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 读取Excel里面的配置信息
     */

    private List<Map<String, Object>> readExcelValue(Workbook wb) {
        //得到第一个sheet
        Sheet sheet = wb.getSheetAt(0);
        //得到Excel的行数
        this.totalRows=sheet.getPhysicalNumberOfRows();

        //得到Excel的列数(前提是有行数)
        if (totalRows>1 && sheet.getRow(0) != null) {
            // The column count runs to the last cell of row 0, blank cells in between included. A
            // sheet with a single physical row leaves the previous value in place.
            this.totalCells = sheet.getRow(0).getLastCellNum();
        }
        // The list comes back empty when the sheet has no rows past the fifth.
        List<Map<String, Object>> configList = new ArrayList<Map<String, Object>>();
        // Rows 0 to 4 are treated as headers; data rows run to the last row index, past any
        // missing rows.
        for (int r=5;r<=sheet.getLastRowNum();r++) {
            Row row = sheet.getRow(r);
            if (row == null) continue;


            // Each row starts enabled with the text "error: "; messages for missing fields are
            // appended to it, so a row with no problems still carries just that prefix.
            Map<String, Object> map = new HashMap<>();
            map.put("enable","1");
            map.put("error","error: ");
            // totalRows counts only rows actually present in the sheet, headers included, so it
            // can be smaller than the last row index plus one when rows are missing.
            map.put("totalRows",totalRows);
            // Only columns up to the header row's last cell are read. For example, if row 0 has
            // five cells, c runs from 0 to 4, so staffId is never set, no error is added for it
            // and the row stays enabled.
            for(int c = 0;c<totalCells;c++){
                // A cell that was never written comes back null and is reported the same way as a
                // blank one.
                Cell cell = row.getCell(c);
                if(c==0){
                    if(cell==null){
                        // Messages use the 1-based row number shown in Excel: r = 5 gives 第6行.
                        map.put("error",map.get("error").toString()+"第"+(r+1)+"行区域为空；");
                        map.put("enable","0");
                    }else {
                        // Forcing the string type lets numeric cells be read as text, because
                        // getStringCellValue fails on a number cell; this changes only the
                        // in-memory workbook.
                        cell.setCellType(CellType.STRING);

                         if(null!=cell.getStringCellValue()&&!"".equals(cell.getStringCellValue())){
                            map.put("region",cell.getStringCellValue());
                        }else {
                             map.put("error",map.get("error").toString()+"第"+(r+1)+"行区域为空；");
                             map.put("enable","0");
                        }
                    }
                }else if(c==1){
                    if(cell==null){
                        map.put("error",map.get("error").toString()+"第"+(r+1)+"行流程名称为空；");
                        map.put("enable","0");
                    }else {
                        cell.setCellType(CellType.STRING);
                        if(null!=cell.getStringCellValue()&&!"".equals(cell.getStringCellValue())){
                            map.put("procName",cell.getStringCellValue());
                        }else {
                            map.put("error",map.get("error").toString()+"第"+(r+1)+"行流程名称为空；");
                            map.put("enable","0");
                        }
                    }
                }else if(c==2){
                    if(cell==null){
                        map.put("error",map.get("error").toString()+"第"+(r+1)+"行任务名称为空；");
                        map.put("enable","0");
                    }else {
                        cell.setCellType(CellType.STRING);
                        if(null!=cell.getStringCellValue()&&!"".equals(cell.getStringCellValue())){
                            map.put("taskName",cell.getStringCellValue());
                        }else {
                            map.put("error",map.get("error").toString()+"第"+(r+1)+"行任务名称为空；");
                            map.put("enable","0");
                        }
                    }
                }else if(c==3){
                    // Columns 3, 4 and 6 (goods type, staff config type and staff define rule)
                    // only add an error message when blank and leave enable at "1". Columns 0, 1,
                    // 2 and 5 also set enable to "0".
                    if(cell==null){
                        map.put("error",map.get("error").toString()+"第"+(r+1)+"行商品分类为空；");
                    }else {
                        cell.setCellType(CellType.STRING);
                        if(null!=cell.getStringCellValue()&&!"".equals(cell.getStringCellValue())){
                            map.put("goodsType",cell.getStringCellValue());
                        }else {
                            map.put("error",map.get("error").toString()+"第"+(r+1)+"行商品分类为空；");
                        }
                    }
                }else if(c==4){
                    if(cell==null){
                        map.put("error",map.get("error").toString()+"第"+(r+1)+"行处理人配置方式为空；");
                    }else {
                        cell.setCellType(CellType.STRING);
                        if(null!=cell.getStringCellValue()&&!"".equals(cell.getStringCellValue())){
                            map.put("staffConfigType",cell.getStringCellValue());
                        }else {
                            map.put("error",map.get("error").toString()+"第"+(r+1)+"行处理人配置方式为空；");
                        }
                    }
                }else if(c==5){
                    if(cell==null){
                        map.put("error",map.get("error").toString()+"第"+(r+1)+"行处理人为空；");
                        map.put("enable","0");
                    }else {
                        cell.setCellType(CellType.STRING);
                        System.out.println("cell.getStringCellValue()="+cell.getStringCellValue());
                        if(null!=cell.getStringCellValue()&&!"".equals(cell.getStringCellValue())){
                            System.out.println("正常处理人："+cell.getStringCellValue());
                            map.put("staffId",cell.getStringCellValue());
                        }else {
                            map.put("error",map.get("error").toString()+"第"+(r+1)+"行处理人为空；");
                            map.put("enable","0");
                        }
                    }
                }else if(c==6){
                    if(cell==null){
                        map.put("error",map.get("error").toString()+"第"+(r+1)+"行处理人指定规则为空；");
                    }else {
                        cell.setCellType(CellType.STRING);
                        if(null!=cell.getStringCellValue()&&!"".equals(cell.getStringCellValue())){
                            map.put("staffDefineRule",cell.getStringCellValue());
                        }else {
                            map.put("error",map.get("error").toString()+"第"+(r+1)+"行处理人指定规则为空；");
                        }
                    }
                }
            }
            //添加到list
            configList.add(map);
        }
        return configList;
    }

    /**
     * Only the rejecting branch writes errorMsg, so a message from an earlier rejected name stays
     * visible after a later name is accepted.
     */
    public boolean validateExcel(String filePath) {
        if (filePath == null || !(isExcel2003(filePath) || isExcel2007(filePath))) {
            errorMsg = "文件名不是excel格式";
            return false;
        }
        return true;
    }

    /**
     * The pattern needs at least one character before the dot and matches the extension in any
     * letter case: "a.XLS" passes, but ".xls" and "a.xls.bak" do not. The argument must not be
     * null.
     */
    public static boolean isExcel2003(String filePath)  {
        return filePath.matches("^.+\\.(?i)(xls)$");
    }
    //@描述：是否是2007的excel，返回true是2007
    public static boolean isExcel2007(String filePath)  {
        // This is the same rule applied to .xlsx; no name can match both patterns.
        return filePath.matches("^.+\\.(?i)(xlsx)$");
    }
}
