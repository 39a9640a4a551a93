package com.altenor.driver.http;

/**
 * 添加到执行队列 feature
 */
public enum TaskFeature {

    // 添加到队列尾
    ADD_ONORDER,

    // 添加到队列头
    ADD_INSERT2HEAD,

    // 添加到队列头，并清除其它任务
    ADD_CANCELPRE

}
