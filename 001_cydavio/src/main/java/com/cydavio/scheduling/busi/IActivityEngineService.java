/*
 * Contract over a process engine. It covers deploying a definition from a path, a stream or a
 * file, starting an instance by definition key and business key, completing a task, and clearing
 * the cached definitions.
 */
package com.cydavio.scheduling.busi;

import java.io.File;
import java.io.FileInputStream;

public interface IActivityEngineService {
    public String deploy(String path, String bpmCode);

    public String deployInputStream(String path, FileInputStream inputStream);

    public String startProcessInstance(String processDefinitionKey, String businessKey);

    public String completeTask(String relId, String userId, String code);

    public String createDeployment(String path, File file);

    public void clearProcessDefinitionCache();
}
