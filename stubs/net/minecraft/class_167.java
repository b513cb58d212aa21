// Stand-in for Minecraft's AdvancementProgress.
package net.minecraft;

import java.util.Set;

public record class_167(Set<String> required, Set<String> obtained) {
    /**
     * This requires every criterion, whereas Minecraft's requirements let any one criterion of a
     * group suffice.
     */
    public boolean method_740() { return obtained.containsAll(required); }
}
