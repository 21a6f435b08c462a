/*
 * Describes one user entry: id, name, masked name, metadata, profile picture string and the ids of
 * the user's friends. It can be built complete, or empty and filled by the setters.
 */
package pribedex.models.common;

import java.io.Serializable;
import java.util.ArrayList;

// A User Upload Details entry
public class UserUploadDetail implements Serializable {
    public String cli_user_id;
    /**
     * An array of plain String ids, stored by reference; the caller's later edits to it show
     * through this entry.
     */
    public String[] friends;
    public String masked_name;
    public String metadata;
    public String name;
    public String profile_pic;

    /**
     * Six parameters in alphabetical field order; apart from friends, all are Strings, so name,
     * masked_name and metadata can be transposed silently.
     */
    public UserUploadDetail(String cli_user_id, String[] friends, String masked_name, String metadata, String name, String profile_pic) {
        this.cli_user_id = cli_user_id;
        this.friends = friends;
        this.masked_name = masked_name;
        this.metadata = metadata;
        this.name = name;
        this.profile_pic = profile_pic;
    }

    public UserUploadDetail() {}

    /**
     * Concrete list type for these entries.
     */
    public static class List extends ArrayList<UserUploadDetail> {}

    public void set_cli_user_id(String cli_user_id) {
        this.cli_user_id = cli_user_id;
    }

    public void set_friends(String[] friends) {
        this.friends = friends;
    }

    public void set_masked_name(String masked_name) {
        this.masked_name = masked_name;
    }

    public void set_metadata(String metadata) {
        this.metadata = metadata;
    }

    public void set_name(String name) {
        this.name = name;
    }

    public void set_profile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }
}
