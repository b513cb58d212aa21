// Stand-in for Minecraft's PlayerAdvancementTracker:
// obtained criteria per advancement, saved in the world folder.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

public class class_2985 {
    private class_3222 field_13391;
    private final Path file;
    private final Map<String, Set<String>> obtained = new HashMap<>();

    public class_2985(class_3222 owner, Path file) throws IOException {
        field_13391 = owner;
        this.file = file;
        if (Files.exists(file)) for (String line : Files.readAllLines(file)) criteria(line.split(" ")[0]).add(line.split(" ")[1]);
    }

    private Set<String> criteria(String id) { return obtained.computeIfAbsent(id, k -> new HashSet<>()); }

    public class_167 method_12882(class_8779 advancement) {
        return new class_167(advancement.criteria(), criteria(advancement.comp_1919().toString()));
    }

    public boolean method_12878(class_8779 advancement, String criterion) throws IOException {
        // Records any name, even one the advancement lacks, and runs no rewards; Minecraft ignores
        // unknown criteria and applies rewards.
        boolean fresh = criteria(advancement.comp_1919().toString()).add(criterion);
        if (fresh) {
            List<String> lines = new ArrayList<>();
            obtained.forEach((id, done) -> done.forEach(c -> lines.add(id + " " + c)));
            Files.createDirectories(file.getParent());
            Files.write(file, lines);
        }
        return fresh;
    }
}
