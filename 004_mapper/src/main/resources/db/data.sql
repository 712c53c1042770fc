-- Seed rows of the scheduling service, loaded at start after schema.sql; each insert keeps a row already there.

-- 自动发布锁: AutoUpdateService claims the smallest non-current row before it deploys
INSERT IGNORE INTO AUTO_SCRIPT_LOG (id_, update_name, update_version, update_lock, exec_date, type_, current_, remark)
VALUES (1, 'AUTO_UPDATE_LOCK', 0, 0, now(), 's', 0, '自动发布锁');
