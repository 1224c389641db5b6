/*
 * Keeps one lazily built implementation per plugin interface in a static map and returns it from
 * get. Calls are serialised on the class lock, so concurrent first calls build a single instance.
 * create maps each interface to its implementation and throws for an interface it does not know.
 */
package com.brimetor.art.ioc;

import com.brimetor.art.ioc.plugin.IMContactPlugin;
import com.tencent.qcloud.tuikit.tuicontact.IMContactPluginImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the module that implements a plugin interface, one shared instance each, made on
 * first use.
 */
public final class ServiceRouter {

    /**
     * Guarded by the class lock held in get.
     */
    private static final Map<Class<?>, Object> services = new HashMap<>();

    private ServiceRouter() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> type) {
        Object service = services.get(type);
        // A failed create throws before put, so nothing is cached and a later call tries again.
        if (service == null) {
            service = create(type);
            services.put(type, service);
        }
        // The cast holds because create builds an instance of the class it was asked for.
        return (T) service;
    }

    private static Object create(Class<?> type) {
        if (type == IMContactPlugin.class) {
            return new IMContactPluginImpl();
        }
        throw new IllegalArgumentException("no service for " + type.getName());
    }
}
