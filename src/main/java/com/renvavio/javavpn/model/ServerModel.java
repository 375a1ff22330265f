/*
 * Holds one server's fields, set once by the constructor and only read afterwards through getters.
 * Nothing is checked or parsed, so the dates and the client configuration stay raw strings.
 */
package com.renvavio.javavpn.model;

/**
 * One VPN server as the API sends it and the local caches store it.
 */
public class ServerModel {
    private final String id;
    private final String code;
    private final String name;
    private final String icon;
    private final String username;
    private final String password;
    /**
     * Holds the whole client configuration text; the tests pass multi-line text with a remote
     * line.
     */
    private final String config;
    private final String created;
    private final String expired;
    /**
     * An int rather than a boolean: the tests store 0 and 1, and a server read back before any
     * save gives 0.
     */
    private final int vip;

    public ServerModel(String id, String code, String name, String icon, String username, String password,
                       String config, String created, String expired, int vip) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.icon = icon;
        this.username = username;
        this.password = password;
        this.config = config;
        this.created = created;
        this.expired = expired;
        this.vip = vip;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getConfig() {
        return config;
    }

    public String getCreated() {
        return created;
    }

    public String getExpired() {
        return expired;
    }

    /**
     * Despite the boolean-style name, this returns the raw int field.
     */
    public int isVip() {
        return vip;
    }
}
