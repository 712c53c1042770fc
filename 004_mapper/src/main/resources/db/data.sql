-- Seed rows of the scheduling service, loaded at start after schema.sql; each insert keeps a row already there.

-- 自动发布锁: AutoUpdateService claims the smallest non-current row before it deploys
INSERT IGNORE INTO AUTO_SCRIPT_LOG (id_, update_name, update_version, update_lock, exec_date, type_, current_, remark)
VALUES (1, 'AUTO_UPDATE_LOCK', 0, 0, now(), 's', 0, '自动发布锁');

-- 订单环节: the links of an order's progress view (OrderBusinessServiceImpl.selectOrderBusinessTradeTypeCodeNumber keeps those that apply)
INSERT IGNORE INTO order_work_link (id, sequence, task_code, task_name) VALUES
(1, 1, 'OrderCollection', '订单归集'),
(2, 2, 'OrderPreAudit', '业务初审'),
(3, 3, 'OrderResourceCheck', '资源核查'),
(4, 4, 'OrderSigned', '待签收'),
(5, 5, 'OrderAudit', '审核'),
(6, 6, 'OrderServiceOpen', '正式开通'),
(7, 7, 'OrderStartRent', '起租'),
(8, 8, 'OrderArchive', '订单归档');

-- 订单流程 (receive → mainProcess → subSplitProcess): 通用代码
-- query_local: ext_string1 不为 no 时只读本地库; bpm_match_route: 为 test 时跳过规则直接匹配; bpm_match_rule_code: 拆分规则表编码
-- linkList: 环节(task)对应的订单节点; skip_*/need_*: 以逗号包围的受理省份编码列表
INSERT IGNORE INTO tbl_code (code_id, code_type, code_name, is_valid, ext_string1) VALUES
('query_local', 'config', '只查本地库', '1', 'yes'),
('bpm_match_route', 'config', '流程匹配路径', '1', 'rule'),
('bpm_match_rule_code', 'config', '子流程规则表编码', '1', 'subProcessRule'),
('linkList', 'config', '环节与订单节点', '1', '[{"task":"OrderAPointResourceCheck","linkCode":"OrderResourceCheck","linkName":"资源核查"},{"task":"OrderSigned","linkCode":"OrderSigned","linkName":"待签收"},{"task":"OrderStartRent","linkCode":"OrderStartRent","linkName":"起租"},{"task":"OrderAudit","linkCode":"OrderAudit","linkName":"审核"}]'),
('skip_orderAudit_provinceCode', 'config', '跳过装移改审核的省份', '1', ',11,'),
('skip_orderCheckAudit_provinceCode', 'config', '跳过终止后竣工审核的省份', '1', ',11,'),
('skip_orderOpenAudit_provinceCode', 'config', '跳过开通前审核的省份', '1', ',11,'),
('skip_orderAZCheckReceive_provinceCode', 'config', '跳过AZ预校验审核的省份', '1', ',11,'),
('skip_orderAZAudit_provinceCode', 'config', '跳过AZ审核的省份', '1', ',11,'),
('need_orderAZOpenReceive_provinceCode', 'config', '需要AZ回单的省份', '1', ',51,');

-- 订单接收校验 (oprCode orderReceive): 规则定义的 check_processor 为校验 bean 名
INSERT IGNORE INTO check_rule_def (id, rule_name, check_processor, rsp_code, rsp_desc) VALUES
(1, '必填', 'checkRequired', '1001', '不能为空'),
(2, '取值范围', 'checkConstantValue', '1002', '取值不在允许范围内'),
(3, '长度', 'checkValueLength', '1003', '长度不正确，实际长度');
INSERT IGNORE INTO check_rule_config (id, opr_code, path, name, rule_type, constant_code) VALUES
(1, 'orderReceive', '$.order.orderId', '订单编号', '1', NULL),
(2, 'orderReceive', '$.customer.name', '客户名称', '1', NULL),
(3, 'orderReceive', '$.order.attrs[code=''ORD10005''].value[0]', '开通方式', '1,2', '0,1,2'),
(4, 'orderReceive', '$.accept.provinceCode', '受理省份', '1,3', '2');

-- 订单留档 (type custOrderSave): 按 path 取报文值存入 OrderCust 的 field 字段
INSERT IGNORE INTO save_value_config (id, type, vo_name, field, path, save_processor, default_value) VALUES
(1, 'custOrderSave', 'OrderCust', 'orderNumber', '$.order.orderId', 'pathSaveValueServiceImpl', NULL),
(2, 'custOrderSave', 'OrderCust', 'orderName', '$.order.orderName', 'pathSaveValueServiceImpl', NULL),
(3, 'custOrderSave', 'OrderCust', 'orderType', '$.order.orderType', 'pathSaveValueServiceImpl', NULL),
(4, 'custOrderSave', 'OrderCust', 'orderSource', '$.order.orderSource', 'pathSaveValueServiceImpl', NULL),
(5, 'custOrderSave', 'OrderCust', 'serialNumber', '$.order.serialNumber', 'pathSaveValueServiceImpl', NULL),
(6, 'custOrderSave', 'OrderCust', 'custId', '$.customer.custId', 'pathSaveValueServiceImpl', NULL),
(7, 'custOrderSave', 'OrderCust', 'custName', '$.customer.name', 'pathSaveValueServiceImpl', NULL),
(8, 'custOrderSave', 'OrderCust', 'tradeTypeCode', '$.order.bizType', 'pathSaveValueServiceImpl', NULL),
(9, 'custOrderSave', 'OrderCust', 'tradeTypeName', '$.order.bizTypeName', 'pathSaveValueServiceImpl', NULL),
(10, 'custOrderSave', 'OrderCust', 'goodsCode', '$.goods[0].code', 'pathSaveValueServiceImpl', NULL),
(11, 'custOrderSave', 'OrderCust', 'goodsName', '$.goods[0].name', 'pathSaveValueServiceImpl', NULL),
(12, 'custOrderSave', 'OrderCust', 'goodsCateId', '$.goods[0].catagoryId', 'pathSaveValueServiceImpl', NULL),
(13, 'custOrderSave', 'OrderCust', 'goodsCateName', '$.goods[0].catagoryName', 'pathSaveValueServiceImpl', NULL),
(14, 'custOrderSave', 'OrderCust', 'initUserId', '$.accept.staffId', 'pathSaveValueServiceImpl', NULL),
(15, 'custOrderSave', 'OrderCust', 'initUserCode', '$.accept.code', 'pathSaveValueServiceImpl', NULL),
(16, 'custOrderSave', 'OrderCust', 'initUserName', '$.accept.name', 'pathSaveValueServiceImpl', NULL),
(17, 'custOrderSave', 'OrderCust', 'initProvinceCode', '$.accept.provinceCode', 'pathSaveValueServiceImpl', NULL),
(18, 'custOrderSave', 'OrderCust', 'initEparchyCode', '$.accept.eparchyCode', 'pathSaveValueServiceImpl', NULL),
(19, 'custOrderSave', 'OrderCust', 'orderInfo', '$.order', 'pathSaveValueServiceImpl', NULL),
(20, 'custOrderSave', 'OrderCust', 'goodsInfo', '$.goods', 'pathSaveValueServiceImpl', NULL),
(21, 'custOrderSave', 'OrderCust', 'userInfo', '$.users', 'pathSaveValueServiceImpl', NULL),
(22, 'custOrderSave', 'OrderCust', 'acceptInfo', '$.accept', 'pathSaveValueServiceImpl', NULL),
(23, 'custOrderSave', 'OrderCust', 'orderState', '$.order.status', 'pathSaveValueServiceImpl', '03');

-- 工单完成 (TaskDealerFactory): Taskdeal<环节编码> 的 ext_string2 为该环节的任务处理类; 未配置的环节 (如 OrderAudit) 用默认处理类
INSERT IGNORE INTO tbl_code (code_id, code_type, code_name, is_valid, ext_string2) VALUES
('TaskdealOrderAPointResourceCheck', 'Taskdeal', 'A端资源核查: 必填属性校验', '1', 'com.cydavio.scheduling.service.busi.workorder.dealer.impl.NeedValidateDealer'),
('TaskdealOrderSigned', 'Taskdeal', '签约: 合同与优惠实例', '1', 'com.cydavio.scheduling.service.busi.workorder.dealer.impl.OrderSignedDealer'),
('TaskdealOrderStartRent', 'Taskdeal', '启租: 回单数据', '1', 'com.cydavio.scheduling.service.busi.workorder.dealer.impl.OrderRentDealer'),
('TaskdealOrderAutoStartRent', 'Taskdeal', '自动启租: 启租日期', '1', 'com.cydavio.scheduling.service.busi.workorder.dealer.impl.OrderAutoRentDealer'),
('TaskdealWisChargeToJK', 'Taskdeal', '规费退款: 失败记异常', '1', 'com.cydavio.scheduling.service.busi.workorder.dealer.impl.WisChargeToJKDealer');

-- 环节操作视图: NeedValidateDealer 取环节第一条视图的 view_code 作模板, 校验其必填 (rwTag 01) 属性
INSERT IGNORE INTO order_operation_view (id, operation_type, task_code, view_code) VALUES
(1, '资源核查', 'OrderAPointResourceCheck', 'resourceCheckView');
