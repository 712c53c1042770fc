package com.cydavio.common.core.page;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;
import com.github.pagehelper.PageInfo;

/**
 * 分页工具: starts a com.github.pagehelper page from request json and wraps the page result.
 */
public class PageHelper
{
    /** 当前页码的参数名 */
    public static final String PAGE_NUM = "pageNum";

    /** 每页记录数的参数名 */
    public static final String PAGE_SIZE = "pageSize";

    /** 默认页码 */
    public static final int DEFAULT_PAGE_NUM = 1;

    /** 默认每页记录数 */
    public static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * Starts paging from the json's pageNum and pageSize (defaults 1 and 10); it applies to the
     * next query run on this thread.
     */
    public static void startPageByDefault(JSONObject json)
    {
        // A null json or a missing key falls back to page 1 and size 10. getInteger also accepts
        // numeric text such as "2".
        Integer pageNum = json == null ? null : json.getInteger(PAGE_NUM);
        Integer pageSize = json == null ? null : json.getInteger(PAGE_SIZE);
        // The page is bound to the thread and is taken by the next query run on it. Call this
        // right before the query that should be paged.
        com.github.pagehelper.PageHelper.startPage(pageNum == null ? DEFAULT_PAGE_NUM : pageNum,
                pageSize == null ? DEFAULT_PAGE_SIZE : pageSize);
    }

    /**
     * 响应请求分页数据
     */
    public static TableDataInfo getTableDataInfo(PageInfo<?> pageInfo)
    {
        // getTotal is the count of all matching rows, not just the rows on this page.
        TableDataInfo rspData = new TableDataInfo(pageInfo.getList(), pageInfo.getTotal());
        rspData.setCode(AjaxResult.SUCCESS);
        rspData.setMsg("查询成功");
        return rspData;
    }
}
