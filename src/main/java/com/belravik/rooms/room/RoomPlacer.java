/*
 * Builds a maze of rooms in a class_3218 world through MazeGenerator and later tears it down. The
 * last maze, its origin and its room positions are kept in static fields shared by every caller.
 * generateRooms first clears any previous map using the old positions, then builds a new maze at x
 * 0, z 0 and saves its room positions, which the later clearing steps read. destroyAllRooms clears
 * the room cells, the shell cells and the item entities, then resets that state, so hasRooms turns
 * false. The position getters return empty lists until generateRooms has run, and again after
 * reset.
 */
package com.belravik.rooms.room;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;

/**
 * Class for generating room maze
 */
public class RoomPlacer {

    /**
     * Null until generateRooms runs and null again after reset; both getters return an empty list
     * while this or mazeOrigin is null.
     */
    private static MazeGenerator currentMaze = null;
    private static class_2338 mazeOrigin = null;

    /**
     * Room origins from the last generateRooms. Every clearing step derives its area from this
     * list, so it must be filled before those steps run and emptied only after them.
     */
    private static List<class_2338> previousRoomPositions = new ArrayList<>();

    public static List<class_2338> getStartPositions() {
        System.out.println("[Rooms] getStartPositions called. currentMaze=" + (currentMaze != null) + ", mazeOrigin=" + (mazeOrigin != null));
        System.out.flush();

        if (currentMaze != null && mazeOrigin != null) {
            List<class_2338> positions = currentMaze.getStartRoomPositions(mazeOrigin);
            System.out.println("[Rooms] Returning " + positions.size() + " start positions");
            System.out.flush();
            return positions;
        }

        System.out.println("[Rooms] Returning empty list - maze not initialized");
        System.out.flush();
        // A new list on each call, so a caller may change it without touching the shared fields.
        return new ArrayList<>();
    }

    public static List<class_2338> getAllRoomPositions() {
        if (currentMaze != null && mazeOrigin != null) {
            return currentMaze.getAllRoomPositions(mazeOrigin);
        }
        return new ArrayList<>();
    }

    public static void generateRooms(class_3218 world, int playerCount) {
        System.out.println("[Rooms] RoomPlacer.generateRooms called with " + playerCount + " players");
        System.out.flush();

        // Must run before the fields are replaced, because clearOldMap reads the previous
        // positions and the previous mazeOrigin.
        clearOldMap(world);
        previousRoomPositions.clear();

        // Every maze is anchored at x 0 and z 0, with y taken from world.method_8615().
        mazeOrigin = new class_2338(0, world.method_8615(), 0);

        currentMaze = new MazeGenerator();
        System.out.println("[Rooms] Calling MazeGenerator.generate()...");
        System.out.flush();

        // generate must finish before the positions are read below, because getAllRoomPositions
        // asks currentMaze for them relative to mazeOrigin.
        currentMaze.generate(world, playerCount);

        System.out.println("[Rooms] MazeGenerator.generate() completed");
        System.out.flush();

        // Save room positions for future cleanup
        previousRoomPositions = getAllRoomPositions();
        System.out.println("[Rooms] Total room positions saved: " + previousRoomPositions.size());
        System.out.flush();

        // Runs after the new positions are saved, so the item search covers the new maze's area
        // rather than the old one.
        clearDroppedItems(world);
    }

    private static void clearOldMap(class_3218 world) {
        // The list is empty on the first run and after reset, so there is nothing old to clear
        // then.
        if (previousRoomPositions.isEmpty()) {
            return;
        }

        System.out.println("[Rooms] Clearing old map (" + previousRoomPositions.size() + " rooms)...");

        for (class_2338 roomPos : previousRoomPositions) {
            clearRoom(world, roomPos);
        }

        // Remove old bedrock shell
        if (mazeOrigin != null) {
            // Uses the old mazeOrigin and old positions, which generateRooms has not replaced yet
            // at this point.
            clearBedrockShell(world, mazeOrigin);
        }

        System.out.println("[Rooms] Old map cleared");
    }

    /**
     * Sets every cell of the ROOM_SIZE by ROOM_HEIGHT by ROOM_SIZE box to the default state of
     * class_2246.field_10124 with flag 2. The box starts at origin and grows toward positive x, y
     * and z.
     */
    private static void clearRoom(class_3218 world, class_2338 origin) {
        int width = MazeGenerator.ROOM_SIZE;
        int height = MazeGenerator.ROOM_HEIGHT;
        int length = MazeGenerator.ROOM_SIZE;

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                for (int z = 0; z < length; z++) {
                    world.method_8652(origin.method_10069(x, y, z), class_2246.field_10124.method_9564(), 2);
                }
            }
        }
    }

    private static void clearDroppedItems(class_3218 world) {
        if (mazeOrigin == null || previousRoomPositions.isEmpty()) {
            return;
        }

        // Calculate room area boundaries
        int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE;
        int minZ = Integer.MAX_VALUE, maxZ = Integer.MIN_VALUE;
        int minY = Integer.MAX_VALUE, maxY = Integer.MIN_VALUE;

        // Builds one bounding box over all rooms, with each max being the origin plus the room
        // size. For example, origins at x 0 and x 32 give minX 0 and maxX 32 + ROOM_SIZE.
        for (class_2338 roomPos : previousRoomPositions) {
            minX = Math.min(minX, roomPos.method_10263());
            maxX = Math.max(maxX, roomPos.method_10263() + MazeGenerator.ROOM_SIZE);
            minZ = Math.min(minZ, roomPos.method_10260());
            maxZ = Math.max(maxZ, roomPos.method_10260() + MazeGenerator.ROOM_SIZE);
            minY = Math.min(minY, roomPos.method_10264());
            maxY = Math.max(maxY, roomPos.method_10264() + MazeGenerator.ROOM_HEIGHT);
        }

        // Expand area for drop search (elevated areas, ceiling, etc.)
        int margin = 20;
        class_238 clearArea = new class_238(
                minX - margin, minY - margin, minZ - margin,
                maxX + margin, maxY + margin, maxZ + margin
        );

        // Force load all chunks in area (including unloaded ones)
        int chunkMinX = (minX - margin) >> 4;
        int chunkMaxX = (maxX + margin) >> 4;
        int chunkMinZ = (minZ - margin) >> 4;
        int chunkMaxZ = (maxZ + margin) >> 4;

        // Shifting by 4 divides by 16 and rounds down, so block x -20 maps to chunk -2 and block x
        // 47 maps to chunk 2. Both ends of each range are included.
        for (int cx = chunkMinX; cx <= chunkMaxX; cx++) {
            for (int cz = chunkMinZ; cz <= chunkMaxZ; cz++) {
                world.method_8497(cx, cz);
            }
        }

        // Remove all dropped items in area
        List<class_1542> items = world.method_8390(
                class_1542.class,
                clearArea,
                entity -> true
        );

        // The always-true filter matches every class_1542 in the box, and each match is removed
        // with method_31472.
        for (class_1542 item : items) {
            item.method_31472();
        }

        if (!items.isEmpty()) {
            System.out.println("[Rooms] Removed dropped items: " + items.size());
        }
    }

    // Full room destruction - clears all blocks of every room
    public static void destroyAllRooms(class_3218 world) {
        if (previousRoomPositions.isEmpty()) {
            System.out.println("[Rooms] No rooms to destroy");
            return;
        }

        System.out.println("[Rooms] Full map destruction (" + previousRoomPositions.size() + " rooms)...");

        int width = MazeGenerator.ROOM_SIZE;
        int height = MazeGenerator.ROOM_HEIGHT;
        int length = MazeGenerator.ROOM_SIZE;
        // Counts every cell written, so overlapping or repeated room origins are counted more than
        // once.
        int totalBlocks = 0;

        // Complete destruction - clear all blocks from room bottom to ceiling
        for (class_2338 roomOrigin : previousRoomPositions) {
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    for (int z = 0; z < length; z++) {
                        class_2338 pos = roomOrigin.method_10069(x, y, z);
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                        totalBlocks++;
                    }
                }
            }
        }

        // Remove bedrock shell
        if (mazeOrigin != null) {
            // The shell and item clearing must run before reset, because both read
            // previousRoomPositions and return early once it is empty.
            clearBedrockShell(world, mazeOrigin);
        }

        // Clear all dropped items
        clearDroppedItems(world);

        // Reset state
        reset();

        System.out.println("[Rooms] Map fully destroyed. Blocks removed: " + totalBlocks);
    }

    /**
     * Forgets the maze without touching any world blocks. Afterwards hasRooms is false, the
     * getters return empty lists, and the next generateRooms has nothing old to clear.
     */
    public static void reset() {
        previousRoomPositions.clear();
        currentMaze = null;
        mazeOrigin = null;
        System.out.println("[Rooms] RoomPlacer state reset");
    }

    /**
     * True from a generateRooms call whose maze yields any positions until the next reset.
     */
    public static boolean hasRooms() {
        return !previousRoomPositions.isEmpty();
    }

    // Removes bedrock shell after room destruction
    private static void clearBedrockShell(class_3218 world, class_2338 origin) {
        if (previousRoomPositions.isEmpty()) {
            return;
        }

        // Calculate room area boundaries
        int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE;
        int minZ = Integer.MAX_VALUE, maxZ = Integer.MIN_VALUE;
        int minY = Integer.MAX_VALUE, maxY = Integer.MIN_VALUE;

        for (class_2338 roomPos : previousRoomPositions) {
            minX = Math.min(minX, roomPos.method_10263());
            maxX = Math.max(maxX, roomPos.method_10263() + MazeGenerator.ROOM_SIZE);
            minZ = Math.min(minZ, roomPos.method_10260());
            maxZ = Math.max(maxZ, roomPos.method_10260() + MazeGenerator.ROOM_SIZE);
            minY = Math.min(minY, roomPos.method_10264());
            maxY = Math.max(maxY, roomPos.method_10264() + MazeGenerator.ROOM_HEIGHT);
        }

        // Expand by a margin in each direction to cover the shell around ceiling and floor
        int margin = 5;
        // The shell search box extends 5 blocks past the room bounds on every side. The loops
        // below include both ends, so maxX + 5 itself is scanned.
        minX -= margin;
        maxX += margin;
        minZ -= margin;
        maxZ += margin;
        minY -= margin;
        maxY += margin;

        System.out.println("[Rooms] Removing bedrock shell: X[" + minX + " to " + maxX + "], " +
                "Y[" + minY + " to " + maxY + "], Z[" + minZ + " to " + maxZ + "]");

        int bedrockCleared = 0;

        // Scan entire area where bedrock should be
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    // Only cells holding class_2246.field_9987 are changed, so other blocks in the
                    // box are left as they are. The work still grows with the full volume of the
                    // box.
                    if (world.method_8320(pos).method_26204() == class_2246.field_9987) {
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                        bedrockCleared++;
                    }
                }
            }
        }

        System.out.println("[Rooms] Bedrock removed: " + bedrockCleared);
    }
}
