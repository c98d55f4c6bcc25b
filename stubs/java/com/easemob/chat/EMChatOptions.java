// Stand-in for Easemob 2.x's EMChatOptions: the chat settings object (the app reads no option yet).
package com.easemob.chat;

public class EMChatOptions {
}
