/*
 * Gson target for the variable part of room events: each event fills only the fields it carries,
 * and the rest stay null. The getters for the image urls and for change turn missing values into
 * empty strings, while the other getters return their fields as they are, possibly null.
 * ChannelItem.setCreatedTimeStampAndName reads only created_time_stamp and name.
 */
package co.mivovo.ibchatrn.models;

import pribedex.models.common.MultimediaObject;

import java.io.Serializable;

public class DynamicContent implements Serializable {
    public MultimediaObject[] old_multimedia;
    public MultimediaObject[] new_multimedia;
    public String created_time_stamp = null;
    public String name = null;
    public String removed_member_id = null;
    public String[] new_admins = null;
    public String new_admin_id = null;
    public String[] new_user_ids = null;
    public String change = null;
    public String old_name = null;
    public String new_name = null;
    public String[] user_ids = null;

    public String getOldProfileImageUrl() {
        // Uses the first entry of old_multimedia, the same rule as ChannelItem.getProfileImageUrl.
        return old_multimedia == null || old_multimedia.length == 0 ? "" : old_multimedia[0].url;
    }

    public String getNewProfileImageUrl() {
        return new_multimedia == null || new_multimedia.length == 0 ? "" : new_multimedia[0].url;
    }

    public String getChange() {
        return change == null ? "" : change;
    }
    public String getRemoved_member_id() {
        return removed_member_id;
    }
    public String[] getNew_admins() {
        return new_admins;
    }
    public String getNew_admin_id() {
        return new_admin_id;
    }

    public String[] getNew_user_ids() {
        return new_user_ids;
    }

    public String[] getUser_ids() {
        return user_ids;
    }

    public String getCreated_time_stamp() {
        return created_time_stamp;
    }

    public MultimediaObject[] getNew_multimedia() {
        return new_multimedia;
    }

}
