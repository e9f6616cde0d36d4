// Stand-in for Minecraft's client options.
package net.minecraft.client;

public class Options {
    /** Hide-GUI flag. */
    public boolean f_92062_;
}
