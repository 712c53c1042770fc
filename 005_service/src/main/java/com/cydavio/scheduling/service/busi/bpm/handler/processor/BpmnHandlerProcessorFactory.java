/*
 * Builds the assignee processor, a HandlerProcessorImpl holding the one set from
 * BpmnHandlerProcessorSetFactory. Each call returns a new instance with new rules.
 */
package com.cydavio.scheduling.service.busi.bpm.handler.processor;

import com.cydavio.scheduling.service.busi.bpm.handler.HandlerProcessorImpl;
import com.cydavio.scheduling.service.busi.bpm.handler.IHandlerProcessor;

public class BpmnHandlerProcessorFactory {

    public IHandlerProcessor createDefaultProcessValidator() {
        HandlerProcessorImpl handlerProcessor = new HandlerProcessorImpl();
        handlerProcessor.addProcessorSet(new BpmnHandlerProcessorSetFactory().createHandlerProcessorSet());
        return handlerProcessor;
    }

}
