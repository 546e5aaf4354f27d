/*
 * Reader and writer pairs for a cast entry's id, name and character strings.
 */
package io.realm;

public interface CastRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$character();
    public void realmSet$character(String value);
}
