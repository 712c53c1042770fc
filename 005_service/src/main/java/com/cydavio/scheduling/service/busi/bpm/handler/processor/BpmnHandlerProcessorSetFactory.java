/*
 * Builds a set named handler holding an A-port rule and a Z-port rule, both created with new
 * rather than by Spring.
 */
package com.cydavio.scheduling.service.busi.bpm.handler.processor;

import com.cydavio.scheduling.service.busi.bpm.handler.ProcessorSet;

public class BpmnHandlerProcessorSetFactory {

    public ProcessorSet createHandlerProcessorSet() {
        ProcessorSet processorSet = new ProcessorSet("handler");
        processorSet.addProcessor(new BpmnAPortHandlerProcessor());
        processorSet.addProcessor(new BpmnZPortHandlerProcessor());
        return processorSet;
    }

}
