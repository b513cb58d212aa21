// Stand-in for Minecraft's BlockState: what the block drops.
package net.minecraft;

import java.util.List;

public record class_2680(List<class_1799> drops) {
}
