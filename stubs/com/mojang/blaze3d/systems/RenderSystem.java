// Stand-in for Minecraft's RenderSystem: keeps the render state that the mod turns on.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static boolean blend;
    public static boolean depthTest;

    public static void enableBlend() {
        blend = true;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }
}
