/*
 * Picks a random floor, wall and ceiling entry for a room from three fixed candidate lists and
 * bundles the three picks into an immutable Palette. getRandomPalette draws one index per list
 * from a single shared Random, so the three choices are independent. Several constants appear in
 * two or all three lists, so one entry can fill more than one role in the same palette.
 */
package com.belravik.rooms.room;

import java.util.List;
import java.util.Random;

import net.minecraft.class_2246;
import net.minecraft.class_2248;

public class RoomBlockPalette {
    /**
     * Shared by every call and unseeded, so successive palettes come from one random sequence and
     * differ from run to run.
     */
    private static final Random RNG = new Random();

    /**
     * Floor candidates, 29 entries; List.of makes the list unmodifiable and rejects null elements.
     */
    private static final List<class_2248> FLOOR_BLOCKS = List.of(
            class_2246.field_10340, class_2246.field_10445, class_2246.field_10056,
            class_2246.field_10065, class_2246.field_10416, class_2246.field_10093,
            class_2246.field_10346, class_2246.field_10289, class_2246.field_10297,
            class_2246.field_10006, class_2246.field_23869, class_2246.field_23873,
            class_2246.field_23874, class_2246.field_28896, class_2246.field_28900,
            class_2246.field_28892, class_2246.field_10161, class_2246.field_9975,
            class_2246.field_10148, class_2246.field_10075, class_2246.field_9979,
            class_2246.field_10344, class_2246.field_10360, class_2246.field_10104,
            class_2246.field_10266, class_2246.field_9986, class_2246.field_10462,
            class_2246.field_23868, class_2246.field_10286
    );

    /**
     * Wall candidates, 37 entries, so each wall entry has a 1 in 37 chance per palette.
     */
    private static final List<class_2248> WALL_BLOCKS = List.of(
            class_2246.field_10056, class_2246.field_10065, class_2246.field_10416,
            class_2246.field_10552, class_2246.field_10445, class_2246.field_9989,
            class_2246.field_10115, class_2246.field_10508, class_2246.field_10474,
            class_2246.field_10297, class_2246.field_10135, class_2246.field_10006,
            class_2246.field_23869, class_2246.field_23873, class_2246.field_23874,
            class_2246.field_23876, class_2246.field_28896, class_2246.field_28900,
            class_2246.field_28892, class_2246.field_28904, class_2246.field_10161,
            class_2246.field_9975, class_2246.field_10075, class_2246.field_9979,
            class_2246.field_10467, class_2246.field_10361, class_2246.field_10344,
            class_2246.field_10483, class_2246.field_10104, class_2246.field_10266,
            class_2246.field_9986, class_2246.field_10462, class_2246.field_10153,
            class_2246.field_23868, class_2246.field_9978, class_2246.field_10286,
            class_2246.field_10505
    );

    /**
     * Ceiling candidates, 20 entries, the shortest of the three lists.
     */
    private static final List<class_2248> CEILING_BLOCKS = List.of(
            class_2246.field_10340, class_2246.field_10445, class_2246.field_10056,
            class_2246.field_10093, class_2246.field_10346, class_2246.field_10289,
            class_2246.field_10297, class_2246.field_23869, class_2246.field_23873,
            class_2246.field_28896, class_2246.field_28900, class_2246.field_10161,
            class_2246.field_9975, class_2246.field_10075, class_2246.field_10360,
            class_2246.field_10104, class_2246.field_10266, class_2246.field_10462,
            class_2246.field_10153, class_2246.field_10286
    );

    /**
     * Holds one room's three choices in public final fields, so a palette cannot be changed after
     * it is built.
     */
    public static class Palette {
        public final class_2248 floor;
        public final class_2248 wall;
        public final class_2248 ceiling;

        public Palette(class_2248 floor, class_2248 wall, class_2248 ceiling) {
            this.floor = floor;
            this.wall = wall;
            this.ceiling = ceiling;
        }
    }

    /**
     * nextInt(size) returns 0 to size minus 1, so every index is valid. For example, a floor draw
     * of 5 selects field_10093. Java evaluates the arguments left to right, so the floor is always
     * drawn from RNG first, then the wall, then the ceiling.
     */
    public static Palette getRandomPalette() {
        return new Palette(
                FLOOR_BLOCKS.get(RNG.nextInt(FLOOR_BLOCKS.size())),
                WALL_BLOCKS.get(RNG.nextInt(WALL_BLOCKS.size())),
                CEILING_BLOCKS.get(RNG.nextInt(CEILING_BLOCKS.size()))
        );
    }
}
