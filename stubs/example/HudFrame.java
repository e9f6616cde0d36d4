// Example host: does Forge's and MixinSquared's part and no more. It asks the MixinCancellers about
// each --mixin name, loads the mod named in META-INF/mods.toml, sets the Spiffy HUD layout from its
// arguments, renders one frame and prints what happened.
// Usage: HudFrame [--mixin NAME]... [--hide-gui] [ELEMENT_ID | OVERLAY_TYPE]...
package example;

import com.bawnorton.mixinsquared.api.MixinCanceller;
import com.mojang.blaze3d.systems.RenderSystem;

import de.keksuccino.spiffyhud.customization.SpiffyGui;
import de.keksuccino.spiffyhud.customization.VanillaHudElements;
import de.keksuccino.spiffyhud.customization.elements.overlayremover.OverlayRemoverElement;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.ServiceLoader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

public class HudFrame {
    public static void main(String[] args) throws Exception {
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            if (arg.equals("--mixin")) {
                String mixin = args[++i];
                System.out.println(mixin + (isCancelled(mixin) ? " cancelled" : " applied"));
            } else if (arg.equals("--hide-gui")) {
                Minecraft.m_91087_().f_91066_.f_92062_ = true;
            } else if (Stream.of(OverlayRemoverElement.OverlayType.values()).anyMatch(t -> t.name().equals(arg))) {
                OverlayRemoverElement.HIDDEN.add(OverlayRemoverElement.OverlayType.valueOf(arg));
            } else {
                VanillaHudElements.HIDDEN.add(arg);
            }
        }
        loadMod();

        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(new GuiGraphics(), 0.5f));
        List<SpiffyGui.Draw> draws = SpiffyGui.INSTANCE.draws;
        System.out.println(draws.isEmpty() ? "HUD not drawn" : "HUD drawn " + draws.size() + "x, mouse "
                + draws.get(0).mouseX() + "," + draws.get(0).mouseY() + ", partial tick " + draws.get(0).partialTick());
        System.out.println("blend " + RenderSystem.blend + ", depth test " + RenderSystem.depthTest);
        // In Forge these overlay events fire inside the HUD render, after RenderGuiEvent.Pre; here
        // they are posted one by one afterwards.
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            boolean hidden = MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(overlay.type()));
            System.out.println(overlay + " " + (hidden ? "hidden" : "rendered"));
        }
    }

    /** MixinSquared's part: whether any MixinCanceller that ServiceLoader finds cancels the mixin. */
    public static boolean isCancelled(String mixin) {
        // MixinSquared passes the mixin's own target classes; this stub always passes ForgeGui.
        return ServiceLoader.load(MixinCanceller.class).stream().anyMatch(c -> c.get()
                .shouldCancel(List.of("net.minecraftforge.client.gui.overlay.ForgeGui"), mixin));
    }

    /** Reads modId from META-INF/mods.toml and constructs the @Mod class beside it that carries it. */
    private static void loadMod() throws Exception {
        Path toml = Path.of(HudFrame.class.getResource("/META-INF/mods.toml").toURI());
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
        if (!modId.find()) throw new IllegalStateException("no modId in " + toml);
        Path root = toml.getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, HudFrame.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId.group(1))) {
                    type.getConstructor().newInstance();
                    System.out.println("loaded " + type.getName() + " for " + modId.group(1));
                }
            }
        }
    }
}
