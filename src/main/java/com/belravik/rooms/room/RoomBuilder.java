/*
 * Builds one room of the maze into the world by writing block states at offsets from an origin
 * corner, then fills any chest it places with random loot. buildRoom writes its layers in order: a
 * floor, a six-layer ceiling slab, four perimeter walls and an emptied interior. It then replaces
 * the middle of each connected wall with a two-block door and passes control to decorateRoom for
 * fixtures that depend on the room type. Chest filling must come after chest placement, because
 * fillStartChest and fillEventChest read the block entity back from the chest position. All loot
 * rolls share one unseeded Random.
 */
package com.belravik.rooms.room;

import java.util.Random;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2750;
import net.minecraft.class_2756;
import net.minecraft.class_3218;

/**
 * Manages the construction of room structures.
 */
public class RoomBuilder {

    /**
     * Shared by every chest fill. It is created without a seed, so loot differs between runs and
     * does not follow the world seed.
     */
    private static final Random RNG = new Random();

    /**
     * Builds a complete room structure.
     */
    public static void buildRoom(class_3218 world, class_2338 origin, RoomClass roomType, RoomConnections connections) {
        System.out.println("[Rooms] Building room type " + roomType + " at " + origin);

        // The palette is picked once per room, so the floor, walls and ceiling all come from the
        // same palette. Every block of each part is identical.
        RoomBlockPalette.Palette palette = RoomBlockPalette.getRandomPalette();

        System.out.println("[Rooms] Palette: floor=" + palette.floor.method_9518().getString() +
                         ", walls=" + palette.wall.method_9518().getString() +
                         ", ceiling=" + palette.ceiling.method_9518().getString());

        // Width and length both come from MazeGenerator.ROOM_SIZE, so rooms are square. Indices 0
        // and size-1 are wall cells and 1 to size-2 are interior.
        int width = MazeGenerator.ROOM_SIZE;
        // Height 7 gives this vertical layout: floor at y 0, wall and interior layers at y 1 to 5,
        // and the ceiling starting at y height-1 = 6.
        int height = 7;
        int length = MazeGenerator.ROOM_SIZE;

        // Build floor
        for (int x = 0; x < width; x++) {
            for (int z = 0; z < length; z++) {
                // Writes size*size blocks at y 0, including the cells under the walls, so the
                // walls stand on floor blocks.
                world.method_8501(origin.method_10069(x, 0, z), palette.floor.method_9564());
            }
        }

        // Build ceiling
        for (int x = 0; x < width; x++) {
            for (int z = 0; z < length; z++) {
                // Six layers, y 6 through 11, are filled solid. The STAIRCASE shaft clears this
                // same y range, so the two counts must stay equal.
                for (int y = 0; y < 6; y++) {
                    world.method_8501(origin.method_10069(x, height - 1 + y, z), palette.ceiling.method_9564());
                }
            }
        }

        // Build walls
        for (int y = 1; y < height - 1; y++) {
            // Each of the four loops covers one side along its full span, so the corner columns
            // are written twice with the same block.
            for (int x = 0; x < width; x++) {
                world.method_8501(origin.method_10069(x, y, 0), palette.wall.method_9564());
            }
            for (int x = 0; x < width; x++) {
                world.method_8501(origin.method_10069(x, y, length - 1), palette.wall.method_9564());
            }
            for (int z = 0; z < length; z++) {
                world.method_8501(origin.method_10069(0, y, z), palette.wall.method_9564());
            }
            for (int z = 0; z < length; z++) {
                world.method_8501(origin.method_10069(width - 1, y, z), palette.wall.method_9564());
            }
        }

        // Clear interior
        for (int x = 1; x < width - 1; x++) {
            for (int y = 1; y < height - 1; y++) {
                for (int z = 1; z < length - 1; z++) {
                    // Needed because the walls touch only the perimeter, and whatever already
                    // occupied the interior cells would otherwise remain. The bounds 1 to size-2
                    // keep this pass from erasing the walls just written.
                    world.method_8501(origin.method_10069(x, y, z), class_2246.field_10124.method_9564());
                }
            }
        }

        // Place doors
        int centerX = width / 2;
        // Integer division picks the middle cell. With an odd size such as 9 the center is 4,
        // leaving four cells on each side; with an even size such as 8 the center is also 4, one
        // past the middle.
        int centerZ = length / 2;

        // Doors come after the walls so they replace wall blocks. Reversing the order would bury
        // them. Each flag is checked on its own, so a room can get zero to four doors.
        if (connections.north) {
            // North sits on the z=0 wall, south on z=length-1, west on x=0 and east on x=width-1,
            // each at the middle of its wall and at y 1.
            class_2338 doorPos = origin.method_10069(centerX, 1, 0);
            placeDoor(world, doorPos, class_2350.field_11043);
        }
        if (connections.south) {
            class_2338 doorPos = origin.method_10069(centerX, 1, length - 1);
            placeDoor(world, doorPos, class_2350.field_11035);
        }
        if (connections.west) {
            class_2338 doorPos = origin.method_10069(0, 1, centerZ);
            placeDoor(world, doorPos, class_2350.field_11039);
        }
        if (connections.east) {
            class_2338 doorPos = origin.method_10069(width - 1, 1, centerZ);
            placeDoor(world, doorPos, class_2350.field_11034);
        }

        // Runs last so that its edits are not overwritten by the floor, ceiling and interior
        // passes above, such as the stair shaft cutting through the floor.
        decorateRoom(world, origin, width, height, length, roomType, connections);

        System.out.println("[Rooms] ✓ Room built");
    }

    /**
     * All fixtures go at y 1, the first layer above the floor, and use offsets of 1 or size-2 so
     * they sit just inside the walls.
     */
    private static void decorateRoom(class_3218 world, class_2338 origin, int width, int height, int length,
                                     RoomClass roomType, RoomConnections connections) {
        int centerX = width / 2;
        int centerZ = length / 2;

        switch (roomType) {
            case START -> {
                // 4 torches
                world.method_8501(origin.method_10069(1, 1, 1), class_2246.field_10336.method_9564());
                // The four corners are inset one cell from each wall: (1,1), (width-2,1),
                // (1,length-2) and (width-2,length-2).
                world.method_8501(origin.method_10069(width - 2, 1, 1), class_2246.field_10336.method_9564());
                world.method_8501(origin.method_10069(1, 1, length - 2), class_2246.field_10336.method_9564());
                world.method_8501(origin.method_10069(width - 2, 1, length - 2), class_2246.field_10336.method_9564());

                // Starting chest with loot
                class_2338 chestPos = origin.method_10069(centerX, 1, centerZ);
                // The chest block must exist before fillStartChest runs, because that method looks
                // up the block entity at this same position.
                world.method_8501(chestPos, class_2246.field_10034.method_9564());
                fillStartChest(world, chestPos);
            }

            case SECONDARY -> {
                // One torch next to each door
                if (connections.north) {
                    // Each block goes on the interior cell directly in front of its door, sharing
                    // the door's center coordinate. Walls without a door get nothing.
                    world.method_8501(origin.method_10069(centerX, 1, 1), class_2246.field_10336.method_9564());
                }
                if (connections.south) {
                    world.method_8501(origin.method_10069(centerX, 1, length - 2), class_2246.field_10336.method_9564());
                }
                if (connections.west) {
                    world.method_8501(origin.method_10069(1, 1, centerZ), class_2246.field_10336.method_9564());
                }
                if (connections.east) {
                    world.method_8501(origin.method_10069(width - 2, 1, centerZ), class_2246.field_10336.method_9564());
                }
            }

            case EVENT -> {
                // Chest with random loot in center
                class_2338 chestPos = origin.method_10069(centerX, 1, centerZ);
                // Placed before filling for the same reason as in START. The center cell is also
                // the middle of the stair opening, but a room has only one type.
                world.method_8501(chestPos, class_2246.field_10034.method_9564());
                fillEventChest(world, chestPos);

                // 4 light blocks in corners
                world.method_8501(origin.method_10069(1, 1, 1), class_2246.field_10523.method_9564());
                world.method_8501(origin.method_10069(width - 2, 1, 1), class_2246.field_10523.method_9564());
                world.method_8501(origin.method_10069(1, 1, length - 2), class_2246.field_10523.method_9564());
                world.method_8501(origin.method_10069(width - 2, 1, length - 2), class_2246.field_10523.method_9564());
            }

            case STAIRCASE -> {
                // Open the floor in the center 3x3
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        // Removes the floor at the nine cells with offsets centerX±1 and centerZ±1
                        // at y 0, leaving a 3x3 opening.
                        world.method_8501(origin.method_10069(centerX + dx, 0, centerZ + dz),
                                          class_2246.field_10124.method_9564());
                    }
                }

                // Cut a 3x3 shaft through the ceiling
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        // Clears y 6 to 11 in the same 3x3 column, the exact range the ceiling
                        // pass filled, so the opening goes through the whole slab.
                        for (int y = 0; y < 6; y++) {
                            world.method_8501(origin.method_10069(centerX + dx, height - 1 + y, centerZ + dz),
                                              class_2246.field_10124.method_9564());
                        }
                    }
                }

                // Clear the layer at Y=13
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        // Uses the fixed offset 13 rather than one derived from height. With
                        // height 7 this layer lies above the ceiling slab, which ends at 11.
                        world.method_8501(origin.method_10069(centerX + dx, 13, centerZ + dz),
                                          class_2246.field_10124.method_9564());
                    }
                }

                // Clear the shaft below the floor down to -6
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        // Clears y -6 to -1, six layers under the floor in the same 3x3 column.
                        // This depth is the same as the ceiling thickness above.
                        for (int y = -6; y < 0; y++) {
                            world.method_8501(origin.method_10069(centerX + dx, y, centerZ + dz),
                                              class_2246.field_10124.method_9564());
                        }
                    }
                }

                // 4 torches at corners
                world.method_8501(origin.method_10069(1, 1, 1), class_2246.field_10336.method_9564());
                world.method_8501(origin.method_10069(width - 2, 1, 1), class_2246.field_10336.method_9564());
                world.method_8501(origin.method_10069(1, 1, length - 2), class_2246.field_10336.method_9564());
                world.method_8501(origin.method_10069(width - 2, 1, length - 2), class_2246.field_10336.method_9564());
            }
        }
    }

    private static void placeDoor(class_3218 world, class_2338 pos, class_2350 facing) {
        // Lower door block at pos. It shares the given facing and the same class_2323.field_10941
        // value with the upper block, and class_2323.field_10945 is set false on both.
        world.method_8501(pos, class_2246.field_10403.method_9564()
            .method_11657(class_2323.field_10938, facing)
            .method_11657(class_2323.field_10946, class_2756.field_12607)
            .method_11657(class_2323.field_10941, class_2750.field_12588)
            .method_11657(class_2323.field_10945, false));
        // Second door block at pos.method_10084(). It differs from the first only in its
        // class_2323.field_10946 value.
        world.method_8501(pos.method_10084(), class_2246.field_10403.method_9564()
            .method_11657(class_2323.field_10938, facing)
            .method_11657(class_2323.field_10946, class_2756.field_12609)
            .method_11657(class_2323.field_10941, class_2750.field_12588)
            .method_11657(class_2323.field_10945, false));
    }

    /**
     * Fills a starter chest with one random tool and two armor pieces
     * (helmet + boots, or chestplate + leggings).
     * Special: 1% chance for five nearly broken hoes laid out as a letter T instead.
     */
    private static void fillStartChest(class_3218 world, class_2338 chestPos) {
        // Reads back the block entity that decorateRoom placed. If the position holds anything
        // else, the instanceof pattern fails and the method returns without filling anything.
        class_2586 blockEntity = world.method_8321(chestPos);
        if (blockEntity instanceof class_2595 inventory) {

            // 1% chance for legendary broken hoes in 5 slots
            if (RNG.nextInt(100) < 1) {
                // Create broken hoe (1 durability left, can be used only once)
                class_1799 hoe1 = new class_1799(class_1802.field_22026, 1);
                // Sets the damage to one below the item's maximum. For a maximum of 59, for
                // example, the damage becomes 58.
                hoe1.method_7974(hoe1.method_7936() - 1);

                class_1799 hoe2 = new class_1799(class_1802.field_22026, 1);
                hoe2.method_7974(hoe2.method_7936() - 1);

                class_1799 hoe3 = new class_1799(class_1802.field_22026, 1);
                hoe3.method_7974(hoe3.method_7936() - 1);

                class_1799 hoe4 = new class_1799(class_1802.field_22026, 1);
                hoe4.method_7974(hoe4.method_7936() - 1);

                class_1799 hoe5 = new class_1799(class_1802.field_22026, 1);
                hoe5.method_7974(hoe5.method_7936() - 1);

                // With nine slots per row, slot 1 is row 0 column 1, slots 9 to 11 fill row 1
                // columns 0 to 2, and slot 19 is row 2 column 1.
                inventory.method_5447(1, hoe1);
                inventory.method_5447(10, hoe2);
                inventory.method_5447(19, hoe3);
                inventory.method_5447(9, hoe4);
                inventory.method_5447(11, hoe5);

                System.out.println("[Rooms] Starter chest: LEGENDARY LETTER T!");
                // Returning here skips the normal tool and armor, so this outcome replaces the
                // usual contents entirely.
                return;
            }

            // Normal starter chest: random tool + leather armor
            class_1792[] woodenTools = {
                class_1802.field_8091,
                class_1802.field_8406,
                class_1802.field_8647,
                class_1802.field_8876
            };
            // Uniform pick among four items. Each is 1/4 of the 99% normal case, about 24.75% of
            // all starter chests.
            class_1792 tool = woodenTools[RNG.nextInt(woodenTools.length)];
            // Slot 0 holds the tool and slots 1 and 2 hold the armor pair, so the three items
            // never collide.
            inventory.method_5447(0, new class_1799(tool, 1));

            // Helmet + boots OR chestplate + leggings (50/50)
            boolean helmetAndBoots = RNG.nextBoolean();
            // nextBoolean splits evenly, so each armor pair goes into 49.5% of all starter chests.
            if (helmetAndBoots) {
                // Player gets helmet + boots
                inventory.method_5447(1, new class_1799(class_1802.field_8267, 1));
                inventory.method_5447(2, new class_1799(class_1802.field_8370, 1));
            } else {
                // Player gets chestplate + leggings
                inventory.method_5447(1, new class_1799(class_1802.field_8577, 1));
                inventory.method_5447(2, new class_1799(class_1802.field_8570, 1));
            }

            // Only the tool is named in the log; which armor pair was given is not recorded.
            System.out.println("[Rooms] Starter chest filled: " + tool.method_7848().getString() +
                             ", Leather armor x2");
        }
    }

    /**
     * Fills an event chest with one of eight equally likely loot presets,
     * plus independent bonus rolls for a potion, a spawn egg and materials.
     */
    private static void fillEventChest(class_3218 world, class_2338 chestPos) {
        class_2586 blockEntity = world.method_8321(chestPos);
        // Same guard as in fillStartChest: if no chest inventory is found at the position, the
        // method does nothing.
        if (blockEntity instanceof class_2595 inventory) {

            // Preset selection (8 presets)
            int lootType = RNG.nextInt(8);

            // Running slot index: each insert uses the current slot and then advances it. Preset
            // items fill from slot 0, and the bonus rolls below land right after them. At most
            // seven slots are used: three from the largest presets, one potion, up to two from the
            // egg roll and one material.
            int slot = 0;

            // === PRESET 1: Melee weapons ===
            if (lootType == 0) {
                // Sword or axe, tiers 40% / 25% / 35%
                boolean isSword = RNG.nextBoolean();
                // Sword and axe each take half of this preset. Within each, the 40/25/35 split
                // gives the items 20%, 12.5% and 17.5% of the preset.
                if (isSword) {
                    int swordRoll = RNG.nextInt(100);
                    if (swordRoll < 40) {
                        inventory.method_5447(slot++, new class_1799(class_1802.field_8528, 1));
                    } else if (swordRoll < 65) {
                        inventory.method_5447(slot++, new class_1799(class_1802.field_8371, 1));
                    } else {
                        inventory.method_5447(slot++, new class_1799(class_1802.field_8091, 1));
                    }
                } else {
                    int axeRoll = RNG.nextInt(100);
                    if (axeRoll < 40) {
                        inventory.method_5447(slot++, new class_1799(class_1802.field_8825, 1));
                    } else if (axeRoll < 65) {
                        inventory.method_5447(slot++, new class_1799(class_1802.field_8062, 1));
                    } else {
                        inventory.method_5447(slot++, new class_1799(class_1802.field_8406, 1));
                    }
                }

            // === PRESET 2: Armor ===
            } else if (lootType == 1) {
                int armorRoll = RNG.nextInt(100);
                // Exactly one of the three branches below fills all four entries, so no entry is
                // null when the picks read it.
                class_1792[] armorPieces = new class_1792[4];
                if (armorRoll < 50) {
                    // 50% first set
                    armorPieces[0] = class_1802.field_8267;
                    armorPieces[1] = class_1802.field_8577;
                    armorPieces[2] = class_1802.field_8570;
                    armorPieces[3] = class_1802.field_8370;
                } else if (armorRoll < 80) {
                    // 30% second set
                    armorPieces[0] = class_1802.field_8743;
                    armorPieces[1] = class_1802.field_8523;
                    armorPieces[2] = class_1802.field_8396;
                    armorPieces[3] = class_1802.field_8660;
                } else {
                    // 20% mixed set
                    armorPieces[0] = class_1802.field_8805;
                    armorPieces[1] = class_1802.field_8523;
                    armorPieces[2] = class_1802.field_8348;
                    armorPieces[3] = class_1802.field_8285;
                }
                // Add 2 different pieces
                int piece1 = RNG.nextInt(4);
                // Re-rolls until it differs from piece1, so the two pieces are always distinct.
                // Each retry succeeds with probability 3/4, and there are 12 equally likely
                // ordered pairs.
                int piece2;
                do {
                    piece2 = RNG.nextInt(4);
                } while (piece2 == piece1);
                inventory.method_5447(slot++, new class_1799(armorPieces[piece1], 1));
                inventory.method_5447(slot++, new class_1799(armorPieces[piece2], 1));

            // === PRESET 3: Tools ===
            } else if (lootType == 2) {
                int toolRoll = RNG.nextInt(100);
                // One roll of 0 to 99 is split into five 20% bands: two kinds of upgrade choice, a
                // single item, a stack of six and the enchanted rod.
                if (toolRoll < 20) {
                    // 20% pickaxes
                    int pickaxeUpgrade = RNG.nextInt(100);
                    // A second, independent roll picks between two items at 50% each, so each is
                    // 10% of this preset.
                    if (pickaxeUpgrade < 50) {
                        inventory.method_5447(slot++, new class_1799(class_1802.field_8387, 1));
                    } else {
                        inventory.method_5447(slot++, new class_1799(class_1802.field_8647, 1));
                    }
                } else if (toolRoll < 40) {
                    // 20% shovels
                    int shovelUpgrade = RNG.nextInt(100);
                    if (shovelUpgrade < 50) {
                        inventory.method_5447(slot++, new class_1799(class_1802.field_8699, 1));
                    } else {
                        inventory.method_5447(slot++, new class_1799(class_1802.field_8776, 1));
                    }
                } else if (toolRoll < 60) {
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8167, 1));
                } else if (toolRoll < 80) {
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8626, 6));
                } else {
                    // 20% enchanted rod
                    class_1799 rod = new class_1799(class_1802.field_27051, 1);
                    // Two enchantments, at levels 1 and 2, are added to the same stack.
                    rod.method_7978(class_1893.field_9118, 1);
                    rod.method_7978(class_1893.field_9121, 2);
                    inventory.method_5447(slot++, rod);
                }

            // === PRESET 4: Ranged weapons ===
            } else if (lootType == 3) {
                int weaponRoll = RNG.nextInt(100);
                // Bands: below 15 is 15%, 15 to 56 is 42% and 57 to 99 is 43%.
                if (weaponRoll < 15) {
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8255, 1));
                } else if (weaponRoll < 57) {
                    // Weapon with 8-24 tipped arrows
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8102, 1));
                    // nextInt(17) returns 0 to 16, so the count runs from 8 to 24 inclusive.
                    int arrowCount = 8 + RNG.nextInt(17);
                    class_1799 arrows = new class_1799(class_1802.field_8087, arrowCount);
                    class_1842[] arrowEffects = {
                        class_1847.field_8982, class_1847.field_9004, class_1847.field_8996,
                        class_1847.field_8975, class_1847.field_8963, class_1847.field_9005,
                        class_1847.field_8978, class_1847.field_8986, class_1847.field_8987,
                        class_1847.field_8997
                    };
                    // One of the ten potion types, each with chance 1/10, is attached to the whole
                    // stack, so every arrow in it carries the same effect.
                    class_1844.method_8061(arrows, arrowEffects[RNG.nextInt(arrowEffects.length)]);
                    inventory.method_5447(slot++, arrows);
                } else {
                    // Weapon with 8-24 tipped arrows and 3-8 rockets
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8399, 1));
                    int arrowCount = 8 + RNG.nextInt(17);
                    class_1799 arrows = new class_1799(class_1802.field_8087, arrowCount);
                    // Same ten entries as the list in the branch above. Changing one list without
                    // the other makes the two branches offer different effects.
                    class_1842[] arrowEffects = {
                        class_1847.field_8982, class_1847.field_9004, class_1847.field_8996,
                        class_1847.field_8975, class_1847.field_8963, class_1847.field_9005,
                        class_1847.field_8978, class_1847.field_8986, class_1847.field_8987,
                        class_1847.field_8997
                    };
                    class_1844.method_8061(arrows, arrowEffects[RNG.nextInt(arrowEffects.length)]);
                    inventory.method_5447(slot++, arrows);
                    // nextInt(6) returns 0 to 5, so the count runs from 3 to 8.
                    int fireworkCount = 3 + RNG.nextInt(6);
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8639, fireworkCount));
                }

            // === PRESET 5: Blocks & Building ===
            } else if (lootType == 4) {
                class_1792[] randomBlocks = {
                    class_1802.field_20412,
                    class_1802.field_8831,
                    class_1802.field_8858,
                    class_1802.field_8110,
                    class_1802.field_8118,
                    class_1802.field_20391
                };
                // Each of the six items is chosen with chance 1/6, independent of the stack size
                // rolled next.
                class_1792 block = randomBlocks[RNG.nextInt(randomBlocks.length)];
                int blockCount = 16 + RNG.nextInt(33); // 16-48 blocks
                inventory.method_5447(slot++, new class_1799(block, blockCount));

                // Bonus item
                int bonusRoll = RNG.nextInt(100);
                // Bands 0 to 32, 33 to 65 and 66 to 99 give 33%, 33% and 34%. The counts
                // 1+nextInt(3) and 1+nextInt(4) give 1 to 3 and 1 to 4.
                if (bonusRoll < 33) {
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8782, 1));
                } else if (bonusRoll < 66) {
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8786, 1 + RNG.nextInt(3)));
                } else {
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8281, 1 + RNG.nextInt(4)));
                }

            // === PRESET 6: Buckets & Brewing ===
            } else if (lootType == 5) {
                int bucketRoll = RNG.nextInt(100);
                // The thresholds are cumulative, so each band's share is its upper bound minus the
                // previous bound.
                if (bucketRoll < 30) {
                    // 30%
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8705, 1));
                } else if (bucketRoll < 50) {
                    // 20%
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8187, 1));
                } else if (bucketRoll < 65) {
                    // 15%
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8108, 1));
                } else if (bucketRoll < 75) {
                    // 10%
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8280, 8));
                } else if (bucketRoll < 83) {
                    // 8%
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8594, 1));
                } else if (bucketRoll < 90) {
                    // 7%
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8634, 1 + RNG.nextInt(3)));
                } else if (bucketRoll < 96) {
                    // 6%
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8828, 8));
                } else {
                    // 4%
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8542, 1));
                }

            // === PRESET 7: Decorations & Banners ===
            } else if (lootType == 6) {
                int decorRoll = RNG.nextInt(100);
                // Thresholds 25, 45, 60, 75, 88 and 95 give bands of 25, 20, 15, 15, 13, 7 and 5
                // percent.
                if (decorRoll < 25) {
                    // 25% three decoration items
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8069, 1));
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8129, 16));
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8780, 1));
                } else if (decorRoll < 45) {
                    // 20% 4x banners
                    class_1792[] banners = {
                        class_1802.field_8539, class_1802.field_8586, class_1802.field_8128,
                        class_1802.field_8295, class_1802.field_8572, class_1802.field_8049
                    };
                    // Uniform among six items, always given as a stack of four.
                    class_1792 banner = banners[RNG.nextInt(banners.length)];
                    inventory.method_5447(slot++, new class_1799(banner, 4));
                } else if (decorRoll < 60) {
                    // 15% horn
                    inventory.method_5447(slot++, new class_1799(class_1802.field_39057, 1));
                } else if (decorRoll < 75) {
                    // 15%
                    inventory.method_5447(slot++, new class_1799(class_1802.field_27070, 1));
                } else if (decorRoll < 88) {
                    // 13%
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8611, 16));
                } else if (decorRoll < 95) {
                    // 7%
                    inventory.method_5447(slot++, new class_1799(class_1802.field_37538, 1));
                } else {
                    // 5% item plus a random music disc
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8565, 1));
                    class_1792[] discs = {
                        class_1802.field_8144, class_1802.field_8075, class_1802.field_8425,
                        class_1802.field_8623, class_1802.field_8502, class_1802.field_8534,
                        class_1802.field_8344, class_1802.field_8834, class_1802.field_8065,
                        class_1802.field_8355, class_1802.field_8731, class_1802.field_8806
                    };
                    // Twelve entries, so each disc is 1/12 of this 5% branch.
                    class_1792 disc = discs[RNG.nextInt(discs.length)];
                    inventory.method_5447(slot++, new class_1799(disc, 1));
                }

            // === PRESET 8: Food ===
            } else if (lootType == 7) {
                int foodRoll = RNG.nextInt(100);
                // Bands of 45%, 33% and 22%. The inner rolls then split 33/33/34 and 25/25/25/25.
                if (foodRoll < 45) {
                    // 45% two of one item
                    int foodLevel2Roll = RNG.nextInt(100);
                    if (foodLevel2Roll < 33) {
                        inventory.method_5447(slot++, new class_1799(class_1802.field_8544, 2));
                    } else if (foodLevel2Roll < 66) {
                        inventory.method_5447(slot++, new class_1799(class_1802.field_8373, 2));
                    } else {
                        inventory.method_5447(slot++, new class_1799(class_1802.field_8512, 2));
                    }
                } else if (foodRoll < 78) {
                    // 33% two kinds, two each
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8463, 2));
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8071, 2));
                } else {
                    // 22% four of one item
                    int foodLevel1Roll = RNG.nextInt(100);
                    if (foodLevel1Roll < 25) {
                        inventory.method_5447(slot++, new class_1799(class_1802.field_8046, 4));
                    } else if (foodLevel1Roll < 50) {
                        inventory.method_5447(slot++, new class_1799(class_1802.field_8279, 4));
                    } else if (foodLevel1Roll < 75) {
                        inventory.method_5447(slot++, new class_1799(class_1802.field_8429, 4));
                    } else {
                        inventory.method_5447(slot++, new class_1799(class_1802.field_8179, 4));
                    }
                }
            }

            // ===== SEPARATE CATEGORIES (independent bonus rolls) =====

            // Separate: Potions (15%)
            int potionRoll = RNG.nextInt(100);
            // Rolled for every event chest whatever the preset, so a chest can hold preset items
            // plus any mix of the three bonus categories.
            if (potionRoll < 15) {
                class_1792[] potions = {
                    class_1802.field_8436,
                    class_1802.field_8150
                };
                // Two items times four potion types give eight equally likely results, each in
                // 15%/8 = 1.875% of event chests.
                class_1799 potion = new class_1799(
                    potions[RNG.nextInt(potions.length)], 1);

                class_1842[] potionTypes = {
                    class_1847.field_9004,
                    class_1847.field_8982,
                    class_1847.field_8975,
                    class_1847.field_8996
                };
                class_1844.method_8061(potion,
                    potionTypes[RNG.nextInt(potionTypes.length)]);
                inventory.method_5447(slot++, potion);
            }

            // Separate: Spawn Eggs (10%), with a further 10% extra item
            int spawnEggRoll = RNG.nextInt(100);
            if (spawnEggRoll < 10) {
                class_1792[] spawnEggs = {
                    class_1802.field_8441,
                    class_1802.field_8300,
                    class_1802.field_8185,
                    class_1802.field_8503,
                    class_1802.field_8374
                };
                inventory.method_5447(slot++, new class_1799(
                    spawnEggs[RNG.nextInt(spawnEggs.length)], 1));
                // This nested 10% applies only after an egg was given, so the extra item appears
                // in 1% of event chests.
                if (RNG.nextInt(100) < 10) {
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8849, 1));
                }
            }

            // Separate: Materials (5%)
            int materialsRoll = RNG.nextInt(100);
            if (materialsRoll < 5) {
                int materialRoll = RNG.nextInt(100);
                // Inside the 5% roll, the 50/35/15 bands give 2.5%, 1.75% and 0.75% of event
                // chests.
                if (materialRoll < 50) {
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8620, 2));
                } else if (materialRoll < 85) {
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8695, 2));
                } else {
                    inventory.method_5447(slot++, new class_1799(class_1802.field_8477, 2));
                }
            }

            // Logs the zero-based preset index 0 to 7, which is one less than the PRESET numbers
            // in the section headers.
            System.out.println("[Rooms] EVENT chest filled (preset: " + lootType + ")");
        }
    }
}
