/*
 * Callback used by MsgService.dispatch; a true return marks the message as handled.
 */
package com.bririrex.app.sdk.service;

public interface MsgListener {
    /*
     * 传递消息，收到消息并处理之后返回是否成功
     */
    boolean onMessage(int msgID, Object msg);
}
