// Stand-in for Forge's vanilla HUD overlays: each constant has one NamedGuiOverlay.
package net.minecraftforge.client.gui.overlay;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

/**
 * Forge has more constants, CHAT_PANEL among them, than this stub lists.
 */
public enum VanillaGuiOverlay {
    VIGNETTE, SPYGLASS, HELMET, FROSTBITE, PORTAL, CROSSHAIR, BOSS_EVENT_PROGRESS, POTION_ICONS, JUMP_BAR,
    EXPERIENCE_BAR, ITEM_NAME, SCOREBOARD, FOOD_LEVEL, ARMOR_LEVEL, AIR_LEVEL, MOUNT_HEALTH, PLAYER_HEALTH,
    RECORD_OVERLAY, TITLE_TEXT, SUBTITLES, HOTBAR;

    private final NamedGuiOverlay type = new NamedGuiOverlay(id());

    public ResourceLocation id() {
        return new ResourceLocation("minecraft", name().toLowerCase(Locale.ROOT));
    }

    public NamedGuiOverlay type() {
        return type;
    }
}
