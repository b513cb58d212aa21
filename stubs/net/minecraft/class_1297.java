// Stand-in for Minecraft's Entity: position and age in ticks.
package net.minecraft;

public class class_1297 {
    public int field_6012;
    protected final double x, y, z;

    public class_1297(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    /**
     * This is a fixed one-block box, whereas Minecraft's boxes follow the entity type.
     */
    public class_238 method_5829() { return new class_238(x - 0.5, y, z - 0.5, x + 0.5, y + 1, z + 0.5); }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }
}
