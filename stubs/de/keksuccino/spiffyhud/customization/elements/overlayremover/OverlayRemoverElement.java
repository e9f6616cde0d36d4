// Stand-in for Spiffy HUD's overlay remover element: the layout is the set of hidden overlay types.
package de.keksuccino.spiffyhud.customization.elements.overlayremover;

import java.util.EnumSet;
import java.util.Set;

public class OverlayRemoverElement {
    public enum OverlayType {
        VIGNETTE, POWDER_SNOW, PUMPKIN, SPYGLASS, PORTAL
    }

    public static final Set<OverlayType> HIDDEN = EnumSet.noneOf(OverlayType.class);

    public static boolean isOverlayTypeHidden(OverlayType type) {
        return HIDDEN.contains(type);
    }
}
