/*
 * Runnables that send one payload, either an event or a conditional user property, to the remote
 * service held by a ServiceClient. The constructor chosen sets the action, and run branches on it.
 * In each branch, a client with no service makes the task log an error and drop the data.
 * Otherwise the task sends the payload and then tells the client the service was used.
 */
package app.events;

import app.checks.Checks;
import app.parcel.ParcelableBase;

public final class SendEventTask implements Runnable {
    /**
     * Set to 0 by the event constructor and 1 by the property constructor; run treats every
     * non-zero value as the property case.
     */
    public final int action;
    public final boolean skipPayload;
    public final ParcelableBase payload;
    public final AppInfo appInfo;
    public final ServiceClient client;
    public Object kind;

    public SendEventTask(ServiceClient client, AppInfo appInfo, boolean skipPayload, EventParcel event, String tag) {
        this.action = 0;
        this.appInfo = appInfo;
        this.skipPayload = skipPayload;
        this.payload = event;
        this.client = client;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ParcelableBase conditionalProperty;
        ParcelableBase event;
        int action = this.action;
        boolean skip = this.skipPayload;
        AppInfo appInfo = this.appInfo;
        ParcelableBase payload = this.payload;
        ServiceClient client = this.client;
        switch (action) {
            case 0: {
                event = null;
                // The service is read into a local once, so the null check and the send use the
                // same reference.
                RemoteService service = client.service;
                if (service == null) {
                    client.getEventLog().errors.log("Discarding data. Failed to send event to service");
                    return;
                }
                // appInfo is checked before sending even when the payload itself is skipped.
                Checks.notNull(appInfo);
                // With skipPayload set, null goes to send in place of the event.
                if (!skip) {
                    event = (EventParcel) payload;
                }
                client.send(service, event, appInfo);
                client.onServiceUsed();
                return;
            }
            default: {
                conditionalProperty = null;
                RemoteService service = client.service;
                if (service == null) {
                    client.getEventLog().errors.log("Discarding data. Failed to send conditional user property to service");
                    return;
                }
                Checks.notNull(appInfo);
                if (!skip) {
                    // The cast is valid because only the property constructor sets a non-zero
                    // action.
                    conditionalProperty = (ConditionalProperty) payload;
                }
                client.send(service, conditionalProperty, appInfo);
                client.onServiceUsed();
                return;
            }
        }
    }

    public SendEventTask(ServiceClient client, AppInfo appInfo, boolean skipPayload, ConditionalProperty property, ConditionalProperty extra) {
        this.action = 1;
        this.appInfo = appInfo;
        this.skipPayload = skipPayload;
        this.payload = property;
        this.client = client;
    }
}
