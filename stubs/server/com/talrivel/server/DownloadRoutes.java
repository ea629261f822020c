/*
 * Part of the server stand-in (see AppServer).
 */
package com.talrivel.server;

class DownloadRoutes {

    private final AppServer server;

    DownloadRoutes(AppServer server) {
        this.server = server;
    }
}
