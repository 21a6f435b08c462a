/*
 * Carries an array of UserUploadDetail records plus two Boolean flags as a serializable request,
 * filled by the constructor or the setters.
 */
package pribedex.models.requests.UploadUsersApi;

import pribedex.models.common.UserUploadDetail;

import java.io.Serializable;

public class UploadUsersApiRequest implements Serializable {
    /**
     * Boxed Boolean rather than boolean, so each flag can also be null, neither true nor false,
     * when it has not been set.
     */
    public Boolean save_cli_user_key;
    public Boolean use_cli_user_id;
    public UserUploadDetail[] user_details;

    public UploadUsersApiRequest(Boolean save_cli_user_key, Boolean use_cli_user_id, UserUploadDetail[] user_details) {
        this.save_cli_user_key = save_cli_user_key;
        this.use_cli_user_id = use_cli_user_id;
        this.user_details = user_details;
    }

    public UploadUsersApiRequest() {

    }

    public void set_save_cli_user_key(Boolean save_cli_user_key) {
        this.save_cli_user_key = save_cli_user_key;
    }

    public void set_use_cli_user_id(Boolean use_cli_user_id) {
        this.use_cli_user_id = use_cli_user_id;
    }

    public void set_user_details(UserUploadDetail[] user_details) {
        this.user_details = user_details;
    }
}
