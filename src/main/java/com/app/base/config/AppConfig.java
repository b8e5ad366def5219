package com.app.base.config;

/**
 * The server's address: the system property app.server.url, else the stand-in server on this
 * machine.
 */
public class AppConfig {
    public static final String BASE_URL = System.getProperty("app.server.url", "http://127.0.0.1:8086");
}
