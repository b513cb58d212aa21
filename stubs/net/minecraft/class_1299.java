// Stand-in for Minecraft's EntityType.
package net.minecraft;

public record class_1299<T>(Class<T> type) {
    public static final class_1299<class_1542> field_6052 = new class_1299<>(class_1542.class);
}
