package com.calmedor.dcbox.mvp.request;

/**
 * @Description: 事件追踪请求
 */
public class eventtrackingrequest {
}
