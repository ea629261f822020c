/*
 * Part of the server stand-in (see AppServer).
 */
package com.talrivel.server;

class CourseRoutes {

    private final AppServer server;

    CourseRoutes(AppServer server) {
        this.server = server;
    }
}
