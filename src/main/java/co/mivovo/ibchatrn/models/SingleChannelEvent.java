/*
 * Serializable holder pairing a chat room id with one MessageItem; the constructor only stores
 * both references.
 */
package co.mivovo.ibchatrn.models;

import java.io.Serializable;

public class SingleChannelEvent implements Serializable {
    public String chatRoomId;
    public MessageItem messageItem;

    public SingleChannelEvent(String chatRoomId, MessageItem messageItem) {
        this.chatRoomId = chatRoomId;
        this.messageItem = messageItem;
    }
}
