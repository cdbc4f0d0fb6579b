package com.ralvivo.sdk_module_core.analy;

/**
 * An analytics event from the game.
 */
public class AnalyPacket {
}
