/*
 * Carries only a limit and an offset for a get-rooms-with-read-statuses call. Both are boxed
 * Integer, so they stay null when built with the empty constructor, and neither is range-checked.
 */
package pribedex.models.requests.GetRoomsWithReadStatusesApi;

import java.io.Serializable;

/**
 * Class to model the Request POJO for GetRoomsWithReadStatuses Api.
 *
 */
public class GetRoomsWithReadStatusesApiRequest implements Serializable {

    public Integer
            limit;

    public Integer
            offset;

    public GetRoomsWithReadStatusesApiRequest() {}

    public GetRoomsWithReadStatusesApiRequest(Integer limit, Integer offset) {
        this.limit = limit;
        this.offset = offset;
    }


    public void set_limit(Integer limit) {
        this.limit = limit;
    }

    public void set_offset(Integer offset) {
        this.offset = offset;
    }
}
