// Stand-in for Minecraft's World: keeps its entities and ages them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
    private final List<class_1297> entities = new ArrayList<>();

    public <T extends class_1297> List<T> method_18023(class_1299<T> type, class_238 box, Predicate<? super T> filter) {
        // Tests the entity's position here, where Minecraft tests its bounding box.
        return entities.stream().filter(type.type()::isInstance).map(type.type()::cast).filter(e -> box.contains(e) && filter.test(e)).toList();
    }

    public void method_8649(class_1297 entity) {
        entities.add(entity);
        if (entity instanceof class_1542 item) System.out.println("item entity: " + item.method_6983());
    }

    // after each action every entity grows one tick older
    public void tick() { entities.forEach(e -> e.field_6012++); }
}
