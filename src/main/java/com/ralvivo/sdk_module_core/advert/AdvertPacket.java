/*
 * Carries the scene and sub-portal strings that go with each ad request.
 */
package com.ralvivo.sdk_module_core.advert;

/**
 * What the game says of an ad request: where in the game it is asked for.
 */
public class AdvertPacket {
    public String scene;
    public String subPortal;
}
