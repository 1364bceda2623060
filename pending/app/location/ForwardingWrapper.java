package app.location;

import listeners.ResultListener;
import ui.popup.BasePopupActivity;

/**
 * Keeps the popup activity it was built with; the reference never changes.
 */
public final class ForwardingWrapper
    implements ResultListener
{
    public ForwardingWrapper(BasePopupActivity basepopupactivity)
    {
        source = basepopupactivity;
    }

    public final BasePopupActivity source;
}
