// Stand-in for Minecraft's PlayerEntity: prints what the player is told; drops what it carries.
package net.minecraft;

import java.util.List;

public class class_1657 extends class_1309 {
    protected final String name;

    public class_1657(String name, List<class_1799> inventory) { super(0, 64, 0, inventory); this.name = name; }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + name + ": " + message.text().replaceAll("§.", ""));
    }
}
