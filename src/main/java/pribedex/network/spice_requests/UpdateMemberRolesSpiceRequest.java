/*
 * Turns one member-role update into a RoboSpice request. The constructor sets a Void result and
 * the IbChatServerCommands service, and execution hands the stored body to updateMemberRoles.
 */
package pribedex.network.spice_requests;

import pribedex.models.requests.UpdateMemberRoles.UpdateMemberRolesRequest;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class UpdateMemberRolesSpiceRequest extends RetrofitSpiceRequest<Void, IbChatServerCommands> {
    
    UpdateMemberRolesRequest updateMemberRolesRequest;
    
    public UpdateMemberRolesSpiceRequest(UpdateMemberRolesRequest updateMemberRolesRequest) {
        super(Void.class, IbChatServerCommands.class);
        this.updateMemberRolesRequest = updateMemberRolesRequest;
    }
    
    @Override
    public Void loadDataFromNetwork() {
        // With a Void result type, success is signalled only by this call returning without
        // throwing.
        return getService().updateMemberRoles(updateMemberRolesRequest);
    }
}
