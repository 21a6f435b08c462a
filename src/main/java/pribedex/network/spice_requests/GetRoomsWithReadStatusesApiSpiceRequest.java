/*
 * Retrieves read statuses from the rooms/read_statuses endpoint through RoboSpice as an array of
 * RoomReadStatusMap entries.
 */
package pribedex.network.spice_requests;

import pribedex.models.common.RoomReadStatusMap;
import pribedex.models.requests.GetRoomsWithReadStatusesApi.GetRoomsWithReadStatusesApiRequest;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class GetRoomsWithReadStatusesApiSpiceRequest extends RetrofitSpiceRequest<RoomReadStatusMap[], IbChatServerCommands> {
    GetRoomsWithReadStatusesApiRequest getRoomsWithReadStatusesApiRequest;

    public GetRoomsWithReadStatusesApiSpiceRequest(GetRoomsWithReadStatusesApiRequest getRoomsWithReadStatusesApiRequest) {
        // RoomReadStatusMap[].class matches the array return type of getRoomsWithReadStatusesApi,
        // so RoboSpice hands the listener the array Retrofit decoded.
        super(RoomReadStatusMap[].class, IbChatServerCommands.class);
        this.getRoomsWithReadStatusesApiRequest = getRoomsWithReadStatusesApiRequest;
    }

    /**
     * Exceptions from the blocking call are not caught here; they pass out to RoboSpice.
     */
    @Override
    public RoomReadStatusMap[] loadDataFromNetwork() {
        return getService().getRoomsWithReadStatusesApi(getRoomsWithReadStatusesApiRequest);
    }
}
