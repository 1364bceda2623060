/*
 * Runnable that sends one user property to the client's remote service, or null when told to skip
 * it, and then reports the service as used. With no service connected, it logs an error and drops
 * the data.
 */
package app.events;

import app.checks.Checks;

public final class SetUserPropertyTask implements Runnable {
    public final boolean skipProperty;
    public final AppInfo appInfo;
    public final UserProperty property;
    public final ServiceClient client;

    public SetUserPropertyTask(ServiceClient client, AppInfo appInfo, boolean skipProperty, UserProperty property) {
        this.appInfo = appInfo;
        this.skipProperty = skipProperty;
        this.property = property;
        this.client = client;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ServiceClient client = this.client;
        RemoteService service = client.service;
        if (service == null) {
            client.getEventLog().errors.log("Discarding data. Failed to set user property");
            // Returning here means onServiceUsed is never called for dropped data.
            return;
        }
        AppInfo appInfo = this.appInfo;
        // appInfo is checked even when the property is skipped.
        Checks.notNull(appInfo);
        // When skipping, null is sent in place of the property.
        client.send(service, this.skipProperty ? null : this.property, appInfo);
        client.onServiceUsed();
    }
}
