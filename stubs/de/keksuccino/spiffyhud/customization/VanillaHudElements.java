// Stand-in for Spiffy HUD's vanilla element lookup: the layout is the set of hidden element ids.
package de.keksuccino.spiffyhud.customization;

import java.util.HashSet;
import java.util.Set;

public class VanillaHudElements {
    public static final Set<String> HIDDEN = new HashSet<>();

    public static boolean isHidden(String identifier) {
        return HIDDEN.contains(identifier);
    }
}
