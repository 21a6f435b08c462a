/*
 * A chat room model extending ChatRoom, with envelope fields (event type, sender id, source,
 * client event id, member ids) and helpers that edit the members array. Member edits copy members
 * into a new ArrayList, change the list, then hand it back through set_members. Members are
 * matched by user_id, and the current user's id and source come from MqttMethods and the Context
 * passed in. Gson is used only to read the name and creation time from a JSON string.
 */
package co.mivovo.ibchatrn.models;

import android.content.Context;

import pribedex.models.common.ChatRoom;
import pribedex.models.common.ChatRoomMember;
import pribedex.models.common.MultimediaObject;

import co.mivovo.ibchat.utils.MqttMethods;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

public class ChannelItem extends ChatRoom {

    public String event_type;
    public String server_log_time_stamp = "";
    public String status = "";
    public String[] member_ids;
    public String cli_event_id;
    public String sender_id;
    public String source;
    public String content = "";
    /**
     * Null means not set; getShouldUpdatePosition reports that as false.
     */
    public Boolean shouldUpdatePosition = null;

    public ChannelItem() {
    }

    /**
     * Builds a CREATE_GROUP request: channelId is passed in the eighth ChatRoom argument, the slot
     * the copy constructors fill from name, and senderIds become member_ids.
     */
    public ChannelItem(Context context, String eventId, String channelId, String[] senderIds, MultimediaObject[] multimedia_urls) {
        super(null, null, null, null, null, null, multimedia_urls, channelId, null, "", null, 0);
        this.sender_id = MqttMethods.getCurrentSenderId(context);
        this.member_ids = senderIds;
        this.event_type = "CREATE_GROUP";
        this.cli_event_id = eventId;
        this.source = MqttMethods.getSource(context);
    }

    /**
     * Copies only the ChatRoom fields; the envelope fields keep their defaults, null or an empty
     * string.
     */
    public ChannelItem(ChatRoom item) {
        super(item.chat_room_id, item.created_time_stamp, item.last_msg, item.last_updated_time_stamp, item.members, item.metadata, item.multimedia_urls, item.name, item.removed_members, item.room_online_status, item.room_type, item.unread_msgs_count);
    }

    /**
     * Full copy; member_ids is the same array as in the source, not a clone.
     */
    public ChannelItem(ChannelItem item) {
        super(item.chat_room_id, item.created_time_stamp, item.last_msg, item.last_updated_time_stamp, item.members, item.metadata, item.multimedia_urls, item.name, item.removed_members, item.room_online_status, item.room_type, item.unread_msgs_count);
        this.source = item.source;
        this.event_type = item.event_type;
        this.sender_id = item.sender_id;
        this.server_log_time_stamp = item.server_log_time_stamp;
        this.member_ids = item.member_ids;
        this.cli_event_id = item.cli_event_id;
        this.status = item.status;
        this.content = item.content;
        this.shouldUpdatePosition = item.shouldUpdatePosition;
    }

    /**
     * Parses the JSON with Gson into DynamicContent and applies only the created_time_stamp and
     * name that are present; null or empty json does nothing. Example: {"name":"Team"} renames the
     * room and leaves the timestamp as it was.
     */
    public void setCreatedTimeStampAndName(String json) {
        if (json != null && !json.equals("")) {
            Gson gson = new Gson();
            DynamicContent content = gson.fromJson(json, DynamicContent.class);
            if (content.created_time_stamp != null) {
                set_created_time_stamp(content.created_time_stamp);
            }
            if (content.name != null) {
                set_name(content.name);
            }
        }
    }

    public int getUnreadMessagesCount() {
        return unread_msgs_count;
    }

    public String getLastMessageText() {
        // Empty string when there is no last message or it has no content.
        return last_msg != null && last_msg.content != null ? last_msg.content : "";
    }

    public String getEventType() {
        return event_type;
    }


    public ArrayList<ChatRoomMember> getMembersList() {
        // Returns a new list each time, so callers can add or remove entries without changing
        // members until setMembersList is called; the member objects themselves are shared.
        if (members == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(members));
    }

    public void setMembersList(ArrayList<ChatRoomMember> list) {
        set_members(list.toArray(new ChatRoomMember[list.size()]));
    }

    /**
     * Upserts by user_id: a member already present is replaced at its index, and a new one is
     * appended. Example: list [a, b] with incoming [b2, c], where b2 has b's id, gives [a, b2, c].
     * The list is searched again after each addition, so when arrMembers holds the same id twice,
     * the later entry wins.
     */
    public void addMembersList(ChatRoomMember[] arrMembers) {
        ArrayList<ChatRoomMember> list = getMembersList();
        for (ChatRoomMember item : arrMembers) {
            int foundIndex = -1;
            boolean found = false;
            for (int i=0; i < list.size(); i++) {
                ChatRoomMember member = list.get(i);
                if (member.user_id.equals(item.user_id)) {
                    foundIndex = i;
                    found = true;
                    break;
                }
            }
            if (found) {
                list.set(foundIndex, item);
            } else {
                list.add(item);
            }
        }
        setMembersList(list);
    }

    /**
     * Removes the first member with that id and writes back only when one is found; otherwise
     * members is left as it was.
     */
    public void removeMember(String id) {
        ArrayList<ChatRoomMember> list = getMembersList();
        for (int i=0; i < list.size(); i++) {
            ChatRoomMember member = list.get(i);
            if (member.user_id.equals(id)) {
                list.remove(i);
                setMembersList(list);
                break;
            }
        }
    }

    /**
     * True only when the member with the current sender id from MqttMethods has the role exactly
     * ADMIN.
     */
    public boolean isAdmin(Context context) {
        String userId = MqttMethods.getCurrentSenderId(context);
        for (ChatRoomMember  member: members) {
            if (member.user_id.equals(userId) && member.role.equals("ADMIN")) {
                return true;
            }
        }
        return false;
    }


    public String getChatRoomId(){
        return this.chat_room_id;
    }
    public String getProfileImageUrl() {
        // The first multimedia entry's url serves as the profile image; an empty string when there
        // is none.
        return multimedia_urls == null || multimedia_urls.length == 0 ? "" : multimedia_urls[0].url;
    }

    /**
     * Falls back to the id itself when no member matches, so an unknown sender is shown by id.
     */
    public String getUserName(String senderId) {
        String userName = senderId;
        for (ChatRoomMember  member: getMembersList()) {
            if (member.user_id.equals(senderId)) {
                userName = member.name;
                break;
            }
        }
        return userName;
    }

    public String getSenderName(){
        return getUserName(getSender_id());
    }

    public void makeUserAsAdmin(String userId) {
        // Null is ignored; set_role changes the member object in place, and the list is written
        // back only on a match.
        if (userId == null) return;
        ArrayList<ChatRoomMember> members = getMembersList();
        for (int i = 0; i < members.size(); i++) {
            ChatRoomMember member = members.get(i);
            if (member.user_id.equals(userId)) {
                member.set_role("ADMIN");
                members.set(i, member);
                setMembersList(members);
                break;
            }
        }
    }

    /**
     * Batch form of makeUserAsAdmin: ids not found are skipped, and setMembersList runs once at
     * the end even when nothing matched.
     */
    public void makeUsersAsAdmin(String[] userIds) {
        if (userIds == null) return;
        ArrayList<ChatRoomMember> members = getMembersList();
        for (String userId : userIds) {
            for (int i = 0; i < members.size(); i++) {
                ChatRoomMember member = members.get(i);
                if (member.user_id.equals(userId)) {
                    member.set_role("ADMIN");
                    members.set(i, member);
                    break;
                }
            }
        }
        setMembersList(members);
    }

    public String getSender_id() {
        return sender_id;
    }

    public String getCli_event_id() {
        return cli_event_id;
    }

    public void setShouldUpdatePosition(Boolean shouldUpdatePosition) {
        this.shouldUpdatePosition = shouldUpdatePosition;
    }


    public Boolean getShouldUpdatePosition() {
        return shouldUpdatePosition == null ? false : shouldUpdatePosition;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }
}
