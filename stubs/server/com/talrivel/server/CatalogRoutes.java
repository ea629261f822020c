/*
 * Part of the server stand-in (see AppServer).
 */
package com.talrivel.server;

class CatalogRoutes {

    private final AppServer server;

    CatalogRoutes(AppServer server) {
        this.server = server;
    }
}
