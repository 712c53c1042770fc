package com.cydavio.scheduling.service.busi.bpm.handler;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named group of processors. Processor has no name of its own, so each one is keyed by its class
 * simple name (for example "BpmnAPortHandlerProcessor"); HandlerProcessorImpl looks the task name
 * up in this map, so a processor is used only for a task named like its class.
 */
public class ProcessorSet {

    private final String name;

    /**
     * The linked map keeps first-insertion order; a replaced processor keeps the position of the
     * one it replaces.
     */
    private final Map<String, Processor> processors = new LinkedHashMap<>();

    public ProcessorSet(String name) {
        this.name = name;
    }

    /**
     * A second processor of the same class replaces the first.
     */
    public void addProcessor(Processor processor) {
        // Keyed by simple name only, so same-named classes from different packages also replace
        // each other.
        processors.put(processor.getClass().getSimpleName(), processor);
    }

    public Map<String, Processor> getProcessors() {
        return processors;
    }
}
