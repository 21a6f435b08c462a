/*
 * Holds a client id, a project id and a user id for a get-user-details call, set through the
 * three-argument constructor in that order or through the setters.
 */
package pribedex.models.requests.GetUserDetailsApi;

import java.io.Serializable;

/**
 * Class to model the Request POJO for GetUserDetails Api.
 *
 */
public class GetUserDetailsApiRequest implements Serializable {

    public String
            client_id;

    public String
            project_id;

    public String
            user_id;

    /**
     * Each field stays null until set, since no defaults are assigned.
     */
    public GetUserDetailsApiRequest() {}

    public GetUserDetailsApiRequest(String client_id, String project_id, String user_id) {
        this.client_id = client_id;
        this.project_id = project_id;
        this.user_id = user_id;
    }


    public void set_client_id(String client_id) {
        this.client_id = client_id;
    }

    public void set_project_id(String project_id) {
        this.project_id = project_id;
    }

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
