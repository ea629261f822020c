/*
 * Part of the server stand-in (see AppServer).
 */
package com.talrivel.server;

class StoreRoutes {

    private final AppServer server;

    StoreRoutes(AppServer server) {
        this.server = server;
    }
}
