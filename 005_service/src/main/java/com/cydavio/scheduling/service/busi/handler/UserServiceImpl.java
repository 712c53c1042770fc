/*
 * Picks how to find the assignees of a task from the type field of a JSON parameter string. It
 * hands the parsed object, with all its other fields such as srvOrderId, to the matching
 * TaskUserQueryService method and returns that method's list.
 */
package com.cydavio.scheduling.service.busi.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.busi.IUserService;
import com.cydavio.scheduling.busi.TaskUserQueryService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl implements IUserService {

    private static final Logger log = LoggerFactory.getLogger(UserServiceImpl.class);

    @Autowired
    TaskUserQueryService taskUserQueryService;
    @Override
    public List<String> getAssignTaskUser(String taskCode,String para){
        List<String> allUsers = new ArrayList<>();

        /*
        *传递的参数如下
        * {
        *   type: ""
        * }
        * type:接受类型
        * */
        JSONObject json = JSON.parseObject(para);


        // type is required. A null value makes the switch throw NullPointerException, because
        // switching on a null String does.
        String type = json.getString("type");
        // Each delegating branch replaces allUsers with the list the query service returns.
        switch (type){
            case "accept":
                log.info("受理人");
                allUsers = taskUserQueryService.findUserIdsByAccpet(taskCode,json);
                break;
            case "system":
                //TODO 系统的人员编码待定
                allUsers.add("1");
                break;
            case "config":
                log.info("配置处理人");
                allUsers = taskUserQueryService.findUserIdsByConfig(taskCode,json);
                break;
            // configA and configZ differ from config only in taking the region codes from the
            // A-side or Z-side attributes of the order payload.
            case "configA":
                log.info("A端配置处理人");
                allUsers = taskUserQueryService.findUserIdsByConfigA(taskCode,json);
                break;
            case "configZ":
                log.info("Z端配置处理人");
                allUsers = taskUserQueryService.findUserIdsByConfigZ(taskCode,json);
                break;
            // Both "role" and any unlisted type go to findUserIds.
            case "role":
                log.info("角色处理人");
                allUsers = taskUserQueryService.findUserIds(taskCode,json);
                break;
            default:
                allUsers = taskUserQueryService.findUserIds(taskCode,json);
                break;
        }
        return allUsers;

    }
}
