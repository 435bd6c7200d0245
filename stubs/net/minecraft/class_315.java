// Stand-in for the game's options: only the simulation distance, in chunks.
package net.minecraft;

public class class_315 {
    private final class_7172<Integer> simulationDistance = new class_7172<>(12);

    public class_7172<Integer> method_42510() {
        return simulationDistance;
    }
}
