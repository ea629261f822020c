/*
 * Part of the server stand-in (see AppServer).
 */
package com.talrivel.server;

class LiveRoutes {

    private final AppServer server;

    LiveRoutes(AppServer server) {
        this.server = server;
    }
}
