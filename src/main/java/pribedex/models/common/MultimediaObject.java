/*
 * Pairs a media type string with a URL string; the other models embed it in arrays. Neither value
 * is checked or parsed.
 */
package pribedex.models.common;

import java.io.Serializable;
import java.util.ArrayList;

// Multimedia Object
public class MultimediaObject implements Serializable {
    public String multimedia_type;
    public String url;

    /**
     * multimedia_type comes before url; both are Strings, so reversing them compiles.
     */
    public MultimediaObject(String multimedia_type, String url) {
        this.multimedia_type = multimedia_type;
        this.url = url;
    }

    public MultimediaObject() {}

    /**
     * Concrete list type for media entries.
     */
    public static class List extends ArrayList<MultimediaObject> {}

    public void set_multimedia_type(String multimedia_type) {
        this.multimedia_type = multimedia_type;
    }

    public void set_url(String url) {
        this.url = url;
    }
}
