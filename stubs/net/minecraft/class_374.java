// Stand-in for the game's toast manager: prints each toast and keeps it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_374 {
    public final List<String> toasts = new ArrayList<>();

    void add(String toast) {
        toasts.add(toast);
        System.out.println("[toast] " + toast);
    }
}
