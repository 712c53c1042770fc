/*
 * Resolves the dealer for a task code, using a cached instance first. Otherwise it reads a class
 * name from a code table entry, creates it through its no-argument constructor and caches it by
 * task code. A missing entry, a blank class name or any exception during lookup or creation yields
 * one shared default dealer. That default is never cached, so such codes are looked up again on
 * every call.
 */
package com.cydavio.scheduling.service.busi.workorder.dealer;

import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.domain.TblCode;
import com.cydavio.scheduling.service.busi.util.CodeHelper;
import com.cydavio.scheduling.service.busi.workorder.dealer.impl.DefaultTaskDealerImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;

public class TaskDealerFactory {
    /**
     * A concurrent map filled without further locking, so concurrent first calls for the same code
     * may each create and store their own instance.
     */
    private static final Map<String, ITaskDealer> DEALER_MAP = new ConcurrentHashMap<>();
    private static final ITaskDealer DEFAULT_DEALER = new DefaultTaskDealerImpl();

    /**
     * 按任务编码取处理类，未配置或出错时返回默认处理类
     * @param taskCode 任务编码
     * @return 任务处理类
     */
    public static ITaskDealer getDealer(String taskCode) {
        // Runs outside the try, so a null taskCode throws NullPointerException from
        // ConcurrentHashMap instead of falling back to the default.
        ITaskDealer dealer = DEALER_MAP.get(taskCode);
        try{
            if(!CommonUtil.isEmpty(dealer)){
                return dealer;
            }
            String codeId = Constants.taskdeal_type+taskCode;
            TblCode tblCode = CodeHelper.getTblCode(codeId);
            if(CommonUtil.isEmpty(tblCode)){
                return DEFAULT_DEALER;
            }
            String className = tblCode.getExtString2();
            if (!StringUtils.isEmpty(className)) {
                dealer =  (ITaskDealer) Class.forName(className).newInstance();
                DEALER_MAP.put(taskCode, dealer);
                return dealer;
            } else {
                return DEFAULT_DEALER;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return DEFAULT_DEALER;
    }
}
