/*
 * Part of the server stand-in (see AppServer).
 */
package com.talrivel.server;

class TeacherRoutes {

    private final AppServer server;

    TeacherRoutes(AppServer server) {
        this.server = server;
    }
}
