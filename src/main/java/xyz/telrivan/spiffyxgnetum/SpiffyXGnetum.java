/*
 * Draws Spiffy HUD's GUI at the start of each Forge GUI render and cancels the vanilla overlays
 * that Spiffy reports as hidden. The constructor registers the instance on the Forge event bus so
 * that both handlers fire. The static block runs once at class load and builds a table keyed by
 * vanilla overlay id. Each entry holds a supplier that asks Spiffy HUD, at render time, whether
 * the matching dummy element or overlay type is hidden. The overlay handler looks up the id and
 * cancels the overlay when the answer is true.
 */
package xyz.telrivan.spiffyxgnetum;

import com.mojang.blaze3d.systems.RenderSystem;

import de.keksuccino.spiffyhud.customization.SpiffyGui;
import de.keksuccino.spiffyhud.customization.VanillaHudElements;
import de.keksuccino.spiffyhud.customization.elements.overlayremover.OverlayRemoverElement;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod(SpiffyXGnetum.MOD_ID)
public class SpiffyXGnetum {
    public static final String MOD_ID = "spiffyxgnetum";

    /**
     * Taken from SpiffyGui.INSTANCE on the first render event rather than in the constructor, and
     * never refreshed once it is non-null.
     */
    private SpiffyGui spiffyGui;

    public SpiffyXGnetum() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRenderGui(RenderGuiEvent.Pre event) {
        if (spiffyGui == null) this.spiffyGui = SpiffyGui.INSTANCE;
        // Spiffy's GUI is drawn only when this flag is false. Blend and depth test are then
        // switched back on, so rendering after this call starts with both enabled whatever state
        // the Spiffy render left behind.
        if (!Minecraft.m_91087_().f_91066_.f_92062_) {
            // Mouse position far off-screen so no element is treated as hovered
            this.spiffyGui.m_88315_(event.getGuiGraphics(), -10000000, -10000000, event.getPartialTick());
            RenderSystem.enableBlend();
            RenderSystem.enableDepthTest();
        }
    }

    /**
     * Filled only by the static block, so it is only read after class initialisation. A put with a
     * repeated overlay id replaces the earlier rule.
     */
    private static final Map<ResourceLocation, BooleanSupplier> RULE_SET = new HashMap<>();

    private static void element(VanillaGuiOverlay overlay, String identifier) {
        // The lambda captures the identifier and queries Spiffy on each call, so a change to an
        // element's visibility applies on the next frame.
        RULE_SET.put(overlay.id(), () -> VanillaHudElements.isHidden(identifier));
    }

    private static void overlay(VanillaGuiOverlay overlay, OverlayRemoverElement.OverlayType type) {
        RULE_SET.put(overlay.id(), () -> OverlayRemoverElement.isOverlayTypeHidden(type));
    }

    /**
     * Overlays without a rule, such as ones added by other mods, get null here and are never
     * hidden.
     */
    private static boolean shouldHideOverlay(NamedGuiOverlay overlay) {
        BooleanSupplier supplier = RULE_SET.get(overlay.id());
        return supplier != null && supplier.getAsBoolean();
    }

    /**
     * HIGHEST priority cancels before other listeners run; Forge skips listeners that do not
     * receive cancelled events.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onRenderGuiOverlay(RenderGuiOverlayEvent.Pre event) {
        if (shouldHideOverlay(event.getOverlay())) event.setCanceled(true);
    }

    static {
        // Sixteen rules tie HUD overlays to Spiffy dummy element identifiers; for example, HOTBAR
        // is hidden whenever "spiffy_hotbar_dummy" is hidden.
        element(VanillaGuiOverlay.TITLE_TEXT, "spiffy_title_dummy");
        element(VanillaGuiOverlay.SUBTITLES, "spiffy_subtitle_dummy");
        element(VanillaGuiOverlay.HOTBAR, "spiffy_hotbar_dummy");
        element(VanillaGuiOverlay.JUMP_BAR, "spiffy_jump_meter_dummy");
        element(VanillaGuiOverlay.EXPERIENCE_BAR, "spiffy_experience_bar_dummy");
        element(VanillaGuiOverlay.ITEM_NAME, "spiffy_selected_item_name_dummy");
        element(VanillaGuiOverlay.SCOREBOARD, "spiffy_scoreboard_sidebar_dummy");
        element(VanillaGuiOverlay.FOOD_LEVEL, "spiffy_food_bar_dummy");
        element(VanillaGuiOverlay.ARMOR_LEVEL, "spiffy_armor_bar_dummy");
        element(VanillaGuiOverlay.AIR_LEVEL, "spiffy_air_bar_dummy");
        element(VanillaGuiOverlay.MOUNT_HEALTH, "spiffy_mount_health_bar_dummy");
        element(VanillaGuiOverlay.PLAYER_HEALTH, "spiffy_health_bar_dummy");
        element(VanillaGuiOverlay.RECORD_OVERLAY, "spiffy_overlay_message_dummy");
        element(VanillaGuiOverlay.CROSSHAIR, "spiffy_crosshair_dummy");
        element(VanillaGuiOverlay.BOSS_EVENT_PROGRESS, "spiffy_boss_bars_dummy");
        element(VanillaGuiOverlay.POTION_ICONS, "spiffy_effects_dummy");
        // These screen-effect overlays follow Spiffy's overlay remover types instead of dummy
        // elements.
        overlay(VanillaGuiOverlay.VIGNETTE, OverlayRemoverElement.OverlayType.VIGNETTE);
        overlay(VanillaGuiOverlay.FROSTBITE, OverlayRemoverElement.OverlayType.POWDER_SNOW);
        overlay(VanillaGuiOverlay.HELMET, OverlayRemoverElement.OverlayType.PUMPKIN);
        overlay(VanillaGuiOverlay.SPYGLASS, OverlayRemoverElement.OverlayType.SPYGLASS);
        overlay(VanillaGuiOverlay.PORTAL, OverlayRemoverElement.OverlayType.PORTAL);
    }
}
