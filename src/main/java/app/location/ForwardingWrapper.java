package app.location;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;

import ui.popup.BasePopupActivity;

/**
 * Keeps the popup activity it was built with; the reference never changes.
 */
public final class ForwardingWrapper
    implements ResultCallback<LocationSettingsResult>
{
    public ForwardingWrapper(BasePopupActivity activity)
    {
        source = activity;
    }

    /**
     * A status with a resolution (location off) starts it for result 1002 on the activity, whose
     * onActivityResult asks for the location again on RESULT_OK. Any other status does nothing.
     */
    @Override
    public final void onResult(LocationSettingsResult result)
    {
        Status status = result.getStatus();
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(source, 1002);
            } catch (IntentSender.SendIntentException ignored) {
                // The resolution could not be started; nothing more to do.
            }
        }
    }

    public final BasePopupActivity source;
}
