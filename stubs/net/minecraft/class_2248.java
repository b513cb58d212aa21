// Stand-in for Minecraft's Block: drops the state's stacks at the block's centre.
package net.minecraft;

public class class_2248 {
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        for (class_1799 stack : state.drops()) {
            // Drops are centred here; Minecraft rolls the loot table and jitters each drop.
            world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack.method_7972()));
        }
    }
}
