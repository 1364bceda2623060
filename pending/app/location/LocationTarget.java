package app.location;

import functions.l_2;

/**
 * Holds a location helper together with a listener; both are fixed at construction.
 */
public final class LocationTarget
{
    public LocationTarget(LocationHelper locationhelper, l_2 listener)
    {
        locationHelper = locationhelper;
        this.listener = listener;
    }

    public final LocationHelper locationHelper;
    public final l_2 listener;
}
