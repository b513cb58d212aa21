// Stand-in for Minecraft's ServerAdvancementLoader.
package net.minecraft;

import java.util.*;

public class class_2989 {
    public final Map<String, class_8779> advancements = new LinkedHashMap<>();

    public Collection<class_8779> method_12893() { return advancements.values(); }
}
