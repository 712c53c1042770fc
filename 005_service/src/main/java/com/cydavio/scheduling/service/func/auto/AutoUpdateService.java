/*
 * Deploys workflow definitions once at application start: Spring Boot calls run, which passes
 * through init to updateScriptWhenWebStart. That method first claims a row of AUTO_SCRIPT_LOG so
 * that one host does the work. It then reads process.properties, and for each process whose
 * recorded version is lower than the file's, it deploys the BPMN file through BpmService and
 * records the new version. In that table, current_ 1 rows hold each name's live version, current_
 * 0 rows are history, and update_lock marks the claim.
 */
package com.cydavio.scheduling.service.func.auto;

import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.bpm.BpmService;
import com.cydavio.scheduling.mapper.func.AutoSqlMapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.apache.commons.lang.math.RandomUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.dao.PessimisticLockingFailureException;
import org.springframework.stereotype.Component;

@Component
public class AutoUpdateService implements ApplicationRunner {
    private static final Logger log = LoggerFactory.getLogger(AutoUpdateService.class);
    @Autowired
    AutoSqlMapper autoSqlMapper;
    @Autowired
    BpmService bpmService;


    public void init() {
        log.info("-------自动发布------");
        updateScriptWhenWebStart();
        log.info("-------自动发布执行完毕------");
    }

    /***
     * 系统启动时自动发布流程
     * */
    public void updateScriptWhenWebStart() {

        //控制多台服务器执行，只让一台服务器执行一次
        if (!lockOneApplication()) {
            log.warn("自动更新程序已经由其他主机执行，本主机无需再执行");
            return;
        }

        // The finally block also runs when lockOneApplication let this host through without
        // claiming a row. The release update then matches nothing.
        try {
            if (initial()) {//如果发布过程有异常之后，本次就退出更新
                //发布流程
                deployProcess();
            }
        } finally {
            // 释放本主机在 lockOneApplication 中取得的锁
            autoSqlMapper.update("UPDATE " + AutoUpdateUtil.TABLE + " SET update_lock = 0 WHERE update_lock = 1 AND current_ = 0");
        }
        // This is reached only when nothing threw. A deployment failure leaves as an
        // IllegalStateException after the lock has been released.
        log.info("自动更新程序执行成功");
    }

    /**
     * 系统初始加载process中流程，如果表中无记录则插入
     */
    private void deployProcess() {
        BufferedReader reader = null;
        String line = null;
        try {
            //读取process.properties文件
            String filePath = this.getClass().getClassLoader().getResource("process.properties").getFile();
            File file = new File(filePath);
            reader = new BufferedReader(new FileReader(file));
            line = reader.readLine();
            while (line != null) {
                if (CommonUtil.isEmpty(line)) {
                    line = reader.readLine();
                    continue;
                }
                String[] keyValues = line.split("=");
                // Each line must hold "name=version;path"; a line without "=" or ";" throws, which
                // stops the deployment and fails the start.
                String name = keyValues[0];//【process】.total.evt
                String[] values = keyValues[1].split(";");//version;【WEB-INF/classes/bpmn/】EVT.bpmn20.xml
                String version = values[0];
                String bpmnPath = values[1];
                //版本号不一样就要部署流程
                //先检查是否初始化
                if (addUpdateIfNotExist(name, version, AutoUpdateUtil.PROCESS)) {
                    // A true result ends the whole file, not just this line, so the processes
                    // listed after it are left for the next start.
                    return;
                }
                // For a name seen for the first time, this reads the -1 placeholder just inserted.
                // That is below any non-negative file version, so the process is deployed.
                String sql = "select update_version from " + AutoUpdateUtil.TABLE + " where current_=1 and update_lock = 0 and update_name='" + name + "'";
                String versionTmp = autoSqlMapper.selectColumn(sql);
                // Both versions are parsed as integers, so a non-numeric version throws and fails
                // the run. Recorded 2 against file 3 deploys; recorded 3 against file 3 is
                // skipped.
                if (CommonUtil.isEmpty(versionTmp) || Integer.valueOf(versionTmp) < Integer.valueOf(version)) {//当前版本更新
                    //部署流程
                    bpmService.deploy(name, bpmnPath);
                    //执行更新并且添加记录
                    int delCount = autoSqlMapper.delete("delete from " + AutoUpdateUtil.TABLE + " where update_name ='" + name + "' and update_version = -1");
                    int updateCount = autoSqlMapper.update("update " + AutoUpdateUtil.TABLE + " set current_ = 0 where update_name = '" + name + "'");
                    int addCount = autoSqlMapper.insert("insert into " + AutoUpdateUtil.TABLE + "(update_name,update_version,update_lock,exec_date,type_,current_,remark) values('" + name + "','" + version + "',0,now(),'" + AutoUpdateUtil.PROCESS + "',1,null)");
                    log.info("流程部署更新:" + name + "删除:" + delCount + "更新:" + updateCount + "新增:" + addCount);
                }
                line = reader.readLine();
            }
        } catch (Exception e) {
            // The line being handled goes into the message so a bad entry can be found. It is null
            // if the file could not be opened or read before its first line.
            throw new IllegalStateException("流程发布失败:" + line, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean lockOneApplication() {
        // Takes the smallest id among history rows, or 0 when there are none.
        Long minCnt = autoSqlMapper.selectCount("select IFNULL(min(id_),0) as cnt from " + AutoUpdateUtil.TABLE + " where current_=0");
        // With no history row there is nothing to claim. This host waits a random 0 to 59 seconds
        // and then proceeds without a claim.
        if (minCnt == 0) {
            int nextInt = RandomUtils.nextInt(60);
            try {
                Thread.sleep(nextInt * 1000);//避免N台机子同时锁定数据库内容,导致SQL执行错误
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {//更新数据成功的条数小于1，说明数据已经被更新了，本主机无需更新
            //此次更新时间是：EXEC_DATE 为now();
            // Only a free row is claimed (update_lock 1 until the run ends), or one whose holder
            // has not let go within ten minutes, so one host at a time runs the update.
            int cnt = autoSqlMapper.update("UPDATE " + AutoUpdateUtil.TABLE + " SET exec_date=NOW(), update_lock = 1 WHERE id_ = " +
                    "(SELECT t.min_id FROM " +
                    "(SELECT  IFNULL(MIN(id_),0) AS min_id FROM " + AutoUpdateUtil.TABLE + " WHERE current_=0) t" +
                    " ) AND (update_lock = 0 OR exec_date < NOW() - INTERVAL 10 MINUTE)");
            // The inner MIN(id_) sits in the derived table t because MySQL does not let a plain
            // subquery read the table being updated. cnt is 0 when another host holds the row with
            // a lock less than ten minutes old.
            if (cnt < 1) {
                log.info("其他主机已经更新基础数据，本应用无法重复更新");
                return false;
            }
        }
        return true;
    }

    /**
     * 此方法只在系统启动时执行
     *
     * @return:true:成功，flase：失败
     */
    private boolean initial() {
        boolean isSuccess = false;
        try {
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    private boolean isTableExisting(String tableName) {
        // Looks the table up in information_schema under PROJECT_DB with its name upper-cased. Any
        // query error is reported as a missing table.
        String sql = String.format("SELECT count(1) FROM information_schema.tables WHERE table_schema='%s' AND table_name='%s'", AutoUpdateUtil.PROJECT_DB, tableName.toUpperCase());
        try {
            Long count = autoSqlMapper.selectCount(sql);
            return count > 0 ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /***
     * 检查某个对象版本是否在更新表中存在，不存在添加-1数据
     * @param version:版本号
     * @param type:脚本:S/流程:P
     * @return true:已经有主机在执行，本机无需执行；false：可以执行
     * */
    public boolean addUpdateIfNotExist(String name, String version, String type) {
        boolean locked = false;
        String currentVersion = null;
        try {//把表中的数据锁定
            // The select takes a row lock with "for update"; only a failure to get that lock is
            // treated as another host holding it, other errors are thrown on.
            currentVersion = autoSqlMapper.selectColumn("select update_version from " + AutoUpdateUtil.TABLE + " where update_name = '" + name + "' and type_='" + type + "' and current_ = 1 for update");
        } catch (PessimisticLockingFailureException ex) {
            //只要在读取数据时候就会报错，就说明数据已经被锁定，所以只能是已经有主机在执行才会抛出该异常
            log.info("已经有主机在执行");
            locked = true;
        }
        // A name with no current row gets a placeholder at version -1 marked current, which the
        // version query in deployProcess then reads. Nothing is inserted when the lock attempt
        // failed.
        if (currentVersion == null && !locked) {
            autoSqlMapper.insert("insert into " + AutoUpdateUtil.TABLE + "(update_name,update_version,update_lock,exec_date,type_,current_,remark) values('" + name + "','-1',0,now(),'" + type + "',1,null)");
        }
        return locked;
    }

    /**
     * Spring Boot calls this once the context is ready and waits for it, so startup also waits for
     * the random pause and for every deployment.
     */
    public void run(ApplicationArguments args) throws Exception {
        init();
    }
}
