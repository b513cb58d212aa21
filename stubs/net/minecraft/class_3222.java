// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

public class class_3222 extends class_1657 {
    private final class_2985 tracker;

    public class_3222(String name, Path worldDir, List<class_1799> inventory) throws IOException {
        super(name, inventory);
        // Minecraft stores this file as JSON with a .json name.
        tracker = new class_2985(this, worldDir.resolve("advancements/" + method_5667() + ".txt"));
    }

    // as an offline-mode server derives it
    public UUID method_5667() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }

    public class_2985 method_14236() { return tracker; }
}
