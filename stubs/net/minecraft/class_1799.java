// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    private final String item;
    private final int maxCount;
    private int count;

    /**
     * The max count is given per stack here; Minecraft takes it from the item.
     */
    public class_1799(String item, int count, int maxCount) { this.item = item; this.count = count; this.maxCount = maxCount; }

    public class_1799 method_7972() { return new class_1799(item, count, maxCount); }

    public int method_7947() { return count; }

    public int method_7914() { return maxCount; }

    public void method_7939(int count) { this.count = count; }

    public boolean method_7960() { return count <= 0; }

    public String toString() { return item + " x" + count; }
}
