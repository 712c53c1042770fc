package com.cydavio.stub.services;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.instance.api.BpmInstanceDealService;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the instance platform's process instance service: records each process instance it is sent in
 * its own table stub_bpm_instance (created at start), one row per actInstId.
 */
@Service
public class BpmInstanceDealStub implements BpmInstanceDealService {

    private final JdbcTemplate jdbcTemplate;

    public BpmInstanceDealStub(DataSource dataSource) {
        jdbcTemplate = new JdbcTemplate(dataSource);
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS stub_bpm_instance (act_inst_id varchar(64) NOT NULL PRIMARY KEY,"
                + " parent_act_inst_id varchar(64), bpm_code varchar(128), bpm_name varchar(255), order_id varchar(64),"
                + " gmt_create datetime)");
    }

    /**
     * 入参 {actInstId, parentActInstId, bpmCode, bpmName, orderId}；同一实例再次保存时覆盖
     */
    @Override
    public void saveBpmnInstance(String params) {
        JSONObject instance = JSON.parseObject(params);
        jdbcTemplate.update("INSERT INTO stub_bpm_instance (act_inst_id, parent_act_inst_id, bpm_code, bpm_name, order_id, gmt_create)"
                        + " VALUES (?, ?, ?, ?, ?, NOW()) ON DUPLICATE KEY UPDATE parent_act_inst_id = VALUES(parent_act_inst_id),"
                        + " bpm_code = VALUES(bpm_code), bpm_name = VALUES(bpm_name), order_id = VALUES(order_id)",
                instance.getString("actInstId"), instance.getString("parentActInstId"), instance.getString("bpmCode"),
                instance.getString("bpmName"), instance.getString("orderId"));
    }
}
