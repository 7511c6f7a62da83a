/*
 * Maps three RoomClass values to fixed lists of two class_2960 entries each, filled once in a
 * static block when the class loads, so callers read ROOMS directly.
 */
package com.belravik.rooms.room;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

public class RoomRegistry {

    /**
     * The List.of lists can't be modified, but the HashMap can, and get returns null for a key
     * never put.
     */
    public static final Map<RoomClass, List<class_2960>> ROOMS = new HashMap<>();

    static {
        // Every entry shares this namespace; only the second argument differs.
        String ns = "rooms";

        ROOMS.put(
                RoomClass.START,
                List.of(
                        new class_2960(ns, "start_room_1"),
                        new class_2960(ns, "start_room_2")
                )
        );

        ROOMS.put(
                RoomClass.SECONDARY,
                List.of(
                        new class_2960(ns, "secondary_room_a"),
                        new class_2960(ns, "secondary_room_b")
                )
        );

        ROOMS.put(
                RoomClass.EVENT,
                List.of(
                        new class_2960(ns, "event_room_x"),
                        new class_2960(ns, "event_room_y")
                )
        );
    }
}
