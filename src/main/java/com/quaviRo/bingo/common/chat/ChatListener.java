/*
 * Turns the library's generic message callback into a ChatEntity callback, casting the delivered
 * object; any other type throws ClassCastException.
 */
package com.quaviRo.bingo.common.chat;

import com.quaviRo.bingo.entity.ChatEntity;
import com.zhangke.websocket.SimpleListener;

public abstract class ChatListener extends SimpleListener {

  @Override
  public <T> void onMessage(String s, T t) {
    onReceiveMessage(s, (ChatEntity) t);
  }

  public abstract void onReceiveMessage(String s, ChatEntity t);
}
