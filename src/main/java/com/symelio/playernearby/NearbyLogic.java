/*
 * Static helpers shared by the config screen, the clamp and both entity scans. They filter which
 * players count and turn the simulation distance option into a maximum scan radius in blocks.
 */
package com.symelio.playernearby;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_7172;

@Environment(EnvType.CLIENT)
public final class NearbyLogic {
    private NearbyLogic() {}

    public static boolean shouldConsider(class_1657 other) {
        // Players for which method_7325 returns true are excluded, and all others pass.
        return !other.method_7325();
    }

    public static int getMaxEntityRadiusBlocks(class_310 client) {
        // Without a client or its options there is no setting to read, so 128 blocks is used.
        if (client == null || client.field_1690 == null) return 128;

        // Simulation distance is in chunks; convert to blocks.
        int simChunks = getOptionValue(client.field_1690.method_42510(), 8);
        int blocks = simChunks * 16;

        // The result has a 32-block floor. For example, 12 chunks gives 192 blocks, while 1 chunk
        // gives 16 and is raised to 32.
        return Math.max(blocks, 32);
    }

    private static int getOptionValue(class_7172<Integer> option, int fallback) {
        // A missing option and a null value both fall back, so with the fallback of 8 the result
        // is 128 blocks.
        if (option == null) return fallback;
        Integer value = option.method_41753();
        return value == null ? fallback : value;
    }
}
