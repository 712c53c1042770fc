package com.cydavio.stub.services;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.system.api.IOperatorLogService;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the system platform's operation log service: stores each log it is sent in its own table
 * stub_operator_log (created at start).
 */
@Service
public class OperatorLogStub implements IOperatorLogService {

    private final JdbcTemplate jdbcTemplate;

    public OperatorLogStub(DataSource dataSource) {
        jdbcTemplate = new JdbcTemplate(dataSource);
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS stub_operator_log (id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,"
                + " title varchar(255), oper_param longtext, json_result longtext, gmt_create datetime)");
    }

    /**
     * 入参为 SysOperLog 的 JSON：{title, operParam, jsonResult}
     */
    @Override
    public void insertOperlog(String operLog) {
        JSONObject log = JSON.parseObject(operLog);
        jdbcTemplate.update("INSERT INTO stub_operator_log (title, oper_param, json_result, gmt_create) VALUES (?, ?, ?, NOW())",
                log.getString("title"), log.getString("operParam"), log.getString("jsonResult"));
    }
}
