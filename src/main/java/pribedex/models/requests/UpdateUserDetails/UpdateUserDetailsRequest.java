/*
 * Bundles a masked_name, a name, a sender id and an array of MultimediaObject entries into a
 * serializable request with public fields that the constructor or the setters fill.
 */
package pribedex.models.requests.UpdateUserDetails;

import pribedex.models.common.MultimediaObject;

import java.io.Serializable;

public class UpdateUserDetailsRequest implements Serializable {
    public String masked_name;
    public MultimediaObject[] multimedia_urls;
    public String name;
    public String sender_id;

    /**
     * Three arguments share the String type and are stored without checks, so passing them out of
     * order still compiles and silently swaps the values.
     */
    public UpdateUserDetailsRequest(String masked_name, MultimediaObject[] multimedia_urls, String name, String sender_id) {
        this.masked_name = masked_name;
        this.multimedia_urls = multimedia_urls;
        this.name = name;
        this.sender_id = sender_id;
    }

    public UpdateUserDetailsRequest() {

    }

    public void set_masked_name(String masked_name) {
        this.masked_name = masked_name;
    }

    public void set_multimedia_urls(MultimediaObject[] multimedia_urls) {
        this.multimedia_urls = multimedia_urls;
    }

    public void set_name(String name) {
        this.name = name;
    }

    public void set_sender_id(String sender_id) {
        this.sender_id = sender_id;
    }
}
