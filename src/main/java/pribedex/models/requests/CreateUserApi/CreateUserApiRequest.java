/*
 * Holds the inputs of one create-user call: an array of friend ids plus four strings, set through
 * the five-argument constructor or the setters. Values are stored as given, with no checks for
 * nulls, blanks or duplicate ids.
 */
package pribedex.models.requests.CreateUserApi;

import java.io.Serializable;

/**
 * Class to model the Request POJO for CreateUser Api.
 *
 */
public class CreateUserApiRequest implements Serializable {

    public String[]
            friends_ids;

    public String
            masked_name;

    public String
            metadata;

    public String
            name;

    public String
            user_id;

    public CreateUserApiRequest() {}

    /**
     * The friends_ids array is kept by reference, so any edits the caller makes to it afterwards
     * change this request too.
     */
    public CreateUserApiRequest(String[] friends_ids, String masked_name, String metadata, String name, String user_id) {
        this.friends_ids = friends_ids;
        this.masked_name = masked_name;
        this.metadata = metadata;
        this.name = name;
        this.user_id = user_id;
    }


    public void set_friends_ids(String[] friends_ids) {
        this.friends_ids = friends_ids;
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

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
