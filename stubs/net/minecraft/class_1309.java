// Stand-in for Minecraft's LivingEntity: drops its loot where it stands.
package net.minecraft;

import java.util.List;

public class class_1309 extends class_1297 {
    private final List<class_1799> loot;

    public class_1309(double x, double y, double z, List<class_1799> loot) { super(x, y, z); this.loot = loot; }

    /**
     * A fixed list drops here; Minecraft rolls the loot table.
     */
    public void method_16080(class_3218 world, class_1282 source) {
        for (class_1799 stack : loot) world.method_8649(new class_1542(world, x, y, z, stack.method_7972()));
    }
}
