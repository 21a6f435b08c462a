/*
 * Serializable record pairing a chat room id with a message count; both fields may be null.
 */
package co.mivovo.ibchatrn.models;

import java.io.Serializable;

public class NotificationChannelItem implements Serializable {
    public String chat_room_id;
    public Integer messages_count;
    public NotificationChannelItem(String channelId, Integer messagesCount){
        this.chat_room_id = channelId;
        this.messages_count = messagesCount;
    }
}
