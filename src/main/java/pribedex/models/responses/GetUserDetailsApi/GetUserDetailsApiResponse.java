/*
 * Holds a user id and a UserCertificateDetails object. Both start null under the no-argument
 * constructor and are set through the setters or the public fields.
 */
package pribedex.models.responses.GetUserDetailsApi;

import pribedex.models.common.UserCertificateDetails;

import java.io.Serializable;

public class GetUserDetailsApiResponse implements Serializable {
    public UserCertificateDetails certificate_details;
    public String user_id;

    public GetUserDetailsApiResponse() {

    }

    public void set_certificate_details(UserCertificateDetails certificate_details) {
        this.certificate_details = certificate_details;
    }

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
