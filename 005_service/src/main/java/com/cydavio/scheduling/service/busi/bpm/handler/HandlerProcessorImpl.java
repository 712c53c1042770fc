/*
 * Works out a task's assignees. The task name picks, from each registered processor set, the
 * processor that handles that name. The matching processors append {staffId} entries to one shared
 * array, and the ids are then joined into a comma-separated string. Sets are visited in list
 * order, and ids repeated across sets are kept.
 */
package com.cydavio.scheduling.service.busi.bpm.handler;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.core.common.CommonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HandlerProcessorImpl implements IHandlerProcessor{

    /**
     * Null until setProcessorSets or addProcessorSet runs, and handler needs it filled.
     */
    protected List<ProcessorSet> processorSets;

    @Override
    public String handler(JSONObject execution) {
        String taskCode = execution.getString("name");
        Iterator<ProcessorSet> processorSetIterator = processorSets.iterator();
        StringBuilder handlers = new StringBuilder();
        JSONArray array = new JSONArray();
        while(processorSetIterator.hasNext()){
            ProcessorSet processorSet = processorSetIterator.next();
            Map<String, Processor> processors = processorSet.getProcessors();
            // A set with no processor for this task name adds nothing.
            Processor processor = processors.get(taskCode);
            if(CommonUtil.isNotEmpty(processor)){
                processor.handler(execution,array);
            }
        }
        if(CommonUtil.isNotEmpty(array)){
            Iterator<Object> iterator = array.stream().iterator();
            while (iterator.hasNext()){
                // The cast relies on processors adding JSONObject entries, as dealHandlerInfo
                // does.
                JSONObject next = (JSONObject)iterator.next();
                // Ids are joined with commas, so two entries give "a,b" and no entries give an
                // empty string.
                if (handlers.length() > 0) {
                    handlers.append(",");
                }
                // An entry without staffId appends the text null.
                handlers.append(next.getString("staffId"));
            }
        }
        return handlers.toString();
    }


    public List<ProcessorSet> getProcessorSets() {
        return processorSets;
    }

    public void setProcessorSets(List<ProcessorSet> processorSets) {
        this.processorSets = processorSets;
    }

    /**
     * Creates the list on first use, so a factory can add sets without calling the setter.
     */
    public void addProcessorSet(ProcessorSet processorSet){
        if(processorSets == null){
            processorSets = new ArrayList<>();
        }
        processorSets.add(processorSet);
    }

}
