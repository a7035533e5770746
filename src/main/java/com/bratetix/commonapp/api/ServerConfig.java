package com.bratetix.commonapp.api;

/**
 * Which server the app talks to.
 */
public class ServerConfig {

    /** true: the staging hosts; false: production, with the hosts the server hands out (HostCache). */
    public static boolean useTestServer = false;
}
