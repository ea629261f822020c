/*
 * Part of the server stand-in (see AppServer).
 */
package com.talrivel.server;

class DistributionRoutes {

    private final AppServer server;

    DistributionRoutes(AppServer server) {
        this.server = server;
    }
}
