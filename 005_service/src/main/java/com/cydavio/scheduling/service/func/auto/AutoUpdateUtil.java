/*
 * Holds the constants and helpers for applying versioned SQL scripts and tracking them in
 * AUTO_SCRIPT_LOG. The constants cover the table's DDL, the statement keywords, the sensitive
 * words, file names and type markers. readFileByLines turns a script file into its header version
 * and its statements joined by SPLIT_FLAG, and getSqlArray splits text on semicolons.
 * ContainSensitiveWord flags destructive statements, and generateBackupSql builds an insert-select
 * that copies a table into its _B table. exitSystem stops the JVM.
 */
package com.cydavio.scheduling.service.func.auto;

import com.cydavio.core.common.CommonUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AutoUpdateUtil {
    private static final Logger log = LoggerFactory.getLogger(AutoUpdateUtil.class);

    /**
     * 数据库名
     */
    public static final String PROJECT_DB = "produser";

    /**
     * 分隔符
     */
    public static final String SPLIT_FLAG = "<~HUABO~>";
    /**
     * 流程标识符
     */
    public static final String PROCESS = "p";

    /**
     * 脚本标识符
     */
    public static final String SCRIPT = "s";

    /**
     * 脚本文件后缀
     */
    public static final String SCRIPT_EXTENSION = "s";

    /**
     * 差异文件后缀
     */
    public static final String DIFF_EXTENSION = "e";

    /**
     * SQL文件读取路径
     */
    public static final String SCRIPT_FILES = "/sql";


    /**
     * 流程属性文件
     */
    public static final String PROCESS_FILE = "process.properties";

    /**
     * 流程文件读取路径
     */
    public static final String PROCESS_FILES = "/bpmn";
    /**
     * 脚本批量执行相关记录表
     */
    public static final String TABLE = "AUTO_SCRIPT_LOG";
    /**
     * 记录版本号
     */
    public static final String VERSION = "VERSION_A";

    /**
     * 记录备份的时间
     */
    public static final String BAKDATE = "BAKDATE_A";
    /**
     * 备份表名后缀
     */
    public static final String BACK_ = "_B";

    /**
     * SQL语句起始关键字
     */
    public static final String[] SQL_KEY_WORD = {"/*", "--", "insert into", "update", "drop table", "truncate table", "create table", "delete", "alter table", "create index", "drop index"};

    /**
     * 敏感单词汇总
     */
    public static final String[] SENSITIVE_WORDS = {"drop table", "create table", "truncate table", "delete", "alter table"};
    /**
     * 创建表语句
     */
    public static final String CREATE = "create table " + TABLE + "(" +
            "id_ bigint not null," +
            "update_name varchar(200) not null," +
            "update_version bigint(18) not null," +
            "update_lock number(1) not null," +
            "exec_date date not null," +
            "type_ varchar2(2) not null," +
            "current_ number(1) not null," +
            "remark varchar2(200)" +
            ");" +
            "comment on column " + TABLE + ".update_name is '脚本/流程名称';" +
            "comment on column " + TABLE + ".update_version is '脚本/流程版本号,int 最大值:2147483647';" +
            "comment on column " + TABLE + ".update_lock is '是否锁定';" +
            "comment on column " + TABLE + ".exec_date is '脚本执行时间/流程发布时间';" +
            "comment on column " + TABLE + ".type_ is '脚本流程识别代码S/P';" +
            "comment on column " + TABLE + ".current_ is '当前的" + 1 + "';" +
            "comment on column " + TABLE + ".remark is '备注';" +
            "create index index_update_current on " + TABLE + " (current_);" +
            "create index index_update_name on " + TABLE + " (update_name);" +
            "create index index_update_version on " + TABLE + " (update_version);";

    /**
     * 按分号拆分SQL
     *
     * @param sql SQL
     * @return
     */

    public static String[] getSqlArray(String sql) {
        // Splits on every semicolon, including one inside a quoted literal, and drops trailing
        // empty parts, so "a;b;" gives [a, b]. The CREATE constant splits into eleven statements
        // this way.
        return sql.split(";");
    }

    /**
     * 方法描述：读取一个文件中的内容，存入字符串中
     *
     * @param file 文件句柄
     * @return map
     */
    public static synchronized Map<String, String> readFileByLines(File file) {
        // Calls are serialized across threads because the method is static synchronized. A read
        // error is printed, and whatever was read before it is still used.
        String resultLine = null;
        BufferedReader reader = null;
        StringBuffer sb = new StringBuffer();
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String tempString = null;
            int i = 1;
            // 一次读入一行，直到读入null为文件结束
            while ((tempString = reader.readLine()) != null) {
                // The first line is always kept as the header, whatever it holds; only lines from
                // the second on are treated as SQL.
                if (i == 1) {
                    // 是注释
                    resultLine = tempString.trim();
                } else if (i >= 2) {
                    boolean append = true;
                    String sql = tempString.trim();
                    // Empty lines are dropped. A line starting, in any case, with one of
                    // SQL_KEY_WORD opens a new segment prefixed with SPLIT_FLAG, and the comment
                    // markers count as keywords too.
                    if (CommonUtil.isNotEmpty(sql)) {
                        for (String key : SQL_KEY_WORD) {
                            if (sql.toUpperCase().startsWith(key.toUpperCase())) {
                                //不包含；结尾的SQL语句的换行这个操作
                                sb.append(SPLIT_FLAG + sql);
                                append = false;
                            }
                        }
                        // Lines matching no keyword are joined to the previous statement with a
                        // space.
                        if (append) {//包含；结尾的SQL语句的换行这个操作
                            sb.append(" ").append(tempString.trim());
                        }
                    }
                }
                i++;
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                }
            }
        }
        // For the lines "-- 3", "insert into a", "values (1);" and "update b set c=1;", the text
        // here is <~HUABO~>insert into a values (1);<~HUABO~>update b set c=1; and the version is
        // 3.
        String sql = sb.toString();
        Map<String, String> map = new HashMap<>();
        // A header such as "-- 12" gives version 12; a header without the leading "--" gives no
        // version entry.
        if (resultLine != null && resultLine.startsWith("--")) {
            String version = resultLine.substring(2, resultLine.length());
            map.put("version", version.trim());
        }
        // A file with a header but no non-empty body line returns null, which drops any version
        // already read.
        if (sb.length() < 1) {
            return null;
        }

        // Only the leading flag is removed; the inner flags stay as separators. If the first body
        // line matched no keyword, the text starts with a space instead, and the map gets no sql
        // entry.
        if (sql.startsWith(SPLIT_FLAG)) {
            sql = sql.substring(SPLIT_FLAG.length(), sql.length());
            map.put("sql", sql);
        }
        return map;
    }

    public static void exitSystem() {
        log.info("系统被中止，请联系管理员");
        // System.exit does not return, so code after a call to either exitSystem overload does not
        // run.
        System.exit(-1);
    }

    public static void exitSystem(String info) {
        log.info(info);
        exitSystem();
    }

    /****
     * 判断sql中是否含有敏感字
     * 
     *@param sql sql语句
     *@return boolean true/false
     **/

    public static boolean ContainSensitiveWord(String sql) {
        // Each word is tested as a plain substring, so a word inside a longer name also counts;
        // for example, a column named deleted_at contains delete.
        for (String word : SENSITIVE_WORDS) {
            // The match ignores case, so upper-case "DROP TABLE" is detected as well.
            if (sql.toLowerCase().indexOf(word) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 方法描述：根据获取到的表结构，拼出备份数据的SQL语句。
     *
     * @param cols 表字段
     * @return
     */
    public static String generateBackupSql(List<LinkedHashMap<String, Object>> cols, String table, String version) {
        StringBuffer names = new StringBuffer();
        StringBuffer values = new StringBuffer();
        StringBuffer sql = new StringBuffer("insert into " + table + BACK_ + "(");
        // Column names come from the column_name key of each map, in list order, so the insert
        // list and the select list line up.
        for (LinkedHashMap<String, Object> colMap : cols) {
            String col = (String) colMap.get("column_name");
            //备份时间
            if (col.toUpperCase().equals(BAKDATE)) {
                names.append(col);
                names.append(",");

                // The backup date column gets the current local time as a MySQL STR_TO_DATE call,
                // so every copied row receives the same value.
                values.append("STR_TO_DATE('" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "','%Y-%m-%d %H:%i:%s')");
                values.append(",");
                continue;
            }
            //版本号
            if (col.toUpperCase().equals(VERSION)) {
                names.append(col);
                names.append(",");

                // The version is written as given, unquoted, into the select list.
                values.append(version);
                values.append(",");
                continue;
            }
            //默认拼接
            names.append(col);
            names.append(",");

            // Any other column is copied by name from the source table.
            values.append(col);
            values.append(",");
        }
        // The trailing comma is cut at its last index. An empty column list has no comma, so
        // lastIndexOf gives -1 and substring throws. With columns id, VERSION_A and BAKDATE_A,
        // table T and version 5, the result is insert into T_B(id,VERSION_A,BAKDATE_A) select
        // id,5,STR_TO_DATE(...) from T.
        sql.append(names.substring(0, names.lastIndexOf(","))).append(") select ").append(values.substring(0, values.lastIndexOf(","))).append(" from ").append(table);
        return sql.toString();
    }

}
