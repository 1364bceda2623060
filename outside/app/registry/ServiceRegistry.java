/*
 * Builds and registers named services on demand for an app context, keyed by name in a concurrent
 * map. createService turns away excluded or already-registered names. It builds a MessageService
 * for "fiam" or an AttributeReader for "clx", stores it and returns a ServiceToken, and any other
 * name yields null. The method is synchronized, so two callers cannot both register the same name.
 */
package app.registry;

import app.core.AppContext;
import app.core.AttributeReader;

import app.messaging.MessageService;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import n3.e_2;

import app.service.ServiceOptions;
import app.service.ServiceToken;

import app.callback.ServiceCallback;
import app.callback.ServiceNames;

public final class ServiceRegistry implements ServiceFactory {

    public final AppContext context;
    public final ConcurrentHashMap services;
    public static volatile ServiceRegistry instance;

    public ServiceRegistry(AppContext context) {
        e_2.j(context);
        this.context = context;
        this.services = new ConcurrentHashMap();
    }

    public final synchronized ServiceToken createService(String name, ServiceOptions options) {
        if (ServiceNames.excludedNames.contains(name)) {
            return null;
        }
        // A name that already has a registered service is not registered again
        if (!name.isEmpty() && services.containsKey(name)) {
            if (services.get(name) != null) {
                return null;
            }
        }
        // Example: "fiam" puts the options, the context and a new callback into a MessageService,
        // and registers that callback with the context before the service is stored. An unknown
        // name such as "abc" leaves service null.
        Object service = null;
        if ("fiam".equals(name)) {
            MessageService messageService = new MessageService();
            messageService.options = options;
            messageService.context = context;
            service = messageService;
            ServiceCallback callback = new ServiceCallback(messageService, 0);
            messageService.callback = callback;
            context.registerCallback(callback);
            messageService.entries = new HashSet();
        } else if ("clx".equals(name)) {
            service = new AttributeReader(context, options);
        }
        // Only a service that was built is stored, so an unknown or empty name adds nothing to the
        // map and returns null.
        if (service != null) {
            services.put(name, service);
            return new ServiceToken(this, name, 13);
        }
        return null;
    }
}
