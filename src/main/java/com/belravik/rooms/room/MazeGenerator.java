/*
 * Builds a grid maze of rooms in the world, sized by player count. Every cell of a width x 3 x
 * depth box gets a room type, some interior columns become full-height staircases, and start rooms
 * are spread out on the middle floor. Each cell is then built with RoomBuilder, and the box is
 * wrapped in bedrock. Cells and their types live in `maze` and the chosen starts in `startRooms`,
 * both filled by `generate`. The two getters convert those cells to world positions, so they
 * return results only after `generate` has run.
 */
package com.belravik.rooms.room;

import com.belravik.rooms.config.RoomsConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

public class MazeGenerator {
    private static final Random RNG = new Random();
    static final int ROOM_SIZE = 9;
    static final int ROOM_HEIGHT = 13;

    private final Map<class_2338, RoomClass> maze = new HashMap<>();
    private final List<class_2338> startRooms = new ArrayList<>();

    public void generate(class_3218 world, int playerCount) {
        int roomsPerFloor = 20 + (playerCount * 10);

        System.out.println("[Rooms] ========== MAZE GENERATION ==========");
        System.out.println("[Rooms] Players: " + playerCount);

        class_2338 origin = new class_2338(0, world.method_8615(), 0);

        // Example with 2 players: roomsPerFloor is 40, width is ceil(sqrt 40) = 7 and depth is
        // ceil(40/7) = 6. That gives 7*3*6 = 126 cells, since rounding up to a rectangle adds a
        // few cells per floor.
        int width = (int) Math.ceil(Math.sqrt(roomsPerFloor));
        int height = 3;
        int depth = (int) Math.ceil((double) roomsPerFloor / width);

        System.out.println("[Rooms] Generating a rectangular maze: " + width + "x" + height + "x" + depth + " rooms");

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                for (int z = 0; z < depth; z++) {
                    class_2338 gridPos = new class_2338(x, y, z);

                    // The value from `method_8412` XOR the packed cell position, taken mod 100 and
                    // made positive, gives 0..99, so the same inputs always give the same type. A
                    // chance of 0 yields no event rooms, and 100 makes every cell one.
                    long hash = world.method_8412() ^ gridPos.method_10063();
                    boolean isEvent = Math.abs(hash % 100) < RoomsConfig.getEventRoomChance();

                    RoomClass type = isEvent ? RoomClass.EVENT : RoomClass.SECONDARY;
                    maze.put(gridPos, type);
                }
            }
        }

        System.out.println("[Rooms] Total rooms: " + maze.size());

        // With 2 players this asks for 3 to 5 columns. Candidates are interior cells only, so a
        // 7x6 footprint offers 5*4 = 20, and the count is capped at that. A footprint narrower
        // than 3 in either direction yields no staircases.
        int staircaseCount = 1 + RNG.nextInt(3) + playerCount;
        System.out.println("[Rooms] Adding " + staircaseCount + " staircase columns...");

        List<class_2338> possibleStaircasePositions = new ArrayList<>();
        for (int x = 1; x < width - 1; x++) {
            for (int z = 1; z < depth - 1; z++) {
                possibleStaircasePositions.add(new class_2338(x, 0, z));
            }
        }

        Collections.shuffle(possibleStaircasePositions);
        int actualStaircaseCount = Math.min(staircaseCount, possibleStaircasePositions.size());

        for (int i = 0; i < actualStaircaseCount; i++) {
            class_2338 basePos = possibleStaircasePositions.get(i);
            for (int y = 0; y < height; y++) {
                // The staircase overwrites the type on every floor of the column, event rooms
                // included.
                maze.put(new class_2338(basePos.method_10263(), y, basePos.method_10260()), RoomClass.STAIRCASE);
            }
            System.out.println("[Rooms] Staircase #" + (i + 1) + " at x=" + basePos.method_10263() + ", z=" + basePos.method_10260());
        }

        List<class_2338> allRoomPositions = new ArrayList<>();
        for (class_2338 pos : maze.keySet()) {
            // Starts may only go on the middle floor, y=1, and never in a staircase column.
            if (pos.method_10264() == 1 && maze.get(pos) != RoomClass.STAIRCASE) {
                allRoomPositions.add(pos);
            }
        }

        System.out.println("[Rooms] Selecting start positions for " + playerCount + " players...");
        System.out.println("[Rooms] Available non-staircase rooms on floor y=1: " + allRoomPositions.size());

        // If players outnumber free cells, the count is cut to the free cells. Only when none are
        // free does it take the first y=1 cell in map order, which may be a staircase, and place
        // one start there.
        if (allRoomPositions.size() < playerCount) {
            System.err.println("[Rooms] WARNING: Not enough rooms for all players! Reducing player count from " + playerCount + " to " + allRoomPositions.size());
            playerCount = Math.min(playerCount, allRoomPositions.size());

            if (playerCount == 0) {
                System.err.println("[Rooms] CRITICAL ERROR: No available rooms for players!");
                for (class_2338 pos : maze.keySet()) {
                    if (pos.method_10264() == 1) {
                        allRoomPositions.add(pos);
                        break;
                    }
                }
                playerCount = 1;
            }
        }

        // The first start is random, and each later one is the free cell farthest from all earlier
        // starts. Each pick leaves the pool, so no cell is chosen twice.
        for (int i = 0; i < playerCount && !allRoomPositions.isEmpty(); i++) {
            class_2338 startRoom;

            if (startRooms.isEmpty()) {
                startRoom = allRoomPositions.get(RNG.nextInt(allRoomPositions.size()));
            } else {
                startRoom = findFarthestRoom(allRoomPositions, startRooms);
            }

            maze.put(startRoom, RoomClass.START);
            startRooms.add(startRoom);
            allRoomPositions.remove(startRoom);

            System.out.println("[Rooms] Start room #" + (i + 1) + " at grid: " + startRoom);
        }

        System.out.println("[Rooms] Building physical rooms...");
        for (Map.Entry<class_2338, RoomClass> entry : maze.entrySet()) {
            class_2338 gridPos = entry.getKey();
            RoomClass type = entry.getValue();

            // X and z step by 9, and y steps by 13 minus `getFloorOffset`, so floors sit at origin
            // y +0, +12 and +24. For example, cell (2,1,3) lands at origin + (18, 12, 27).
            class_2338 worldPos = origin.method_10069(
                    gridPos.method_10263() * ROOM_SIZE,
                    (gridPos.method_10264() * ROOM_HEIGHT) - getFloorOffset(gridPos.method_10264()),
                    gridPos.method_10260() * ROOM_SIZE
            );

            // Make sure the chunk at this room is loaded before building
            world.method_22350(worldPos);

            // Each flag tells whether a neighbouring cell exists, in the order -z, +z, -x, +x, +y,
            // -y. Because the grid is a full box, only cells on its outer faces get false flags.
            RoomConnections connections = new RoomConnections(
                    maze.containsKey(gridPos.method_10069(0, 0, -1)),
                    maze.containsKey(gridPos.method_10069(0, 0, 1)),
                    maze.containsKey(gridPos.method_10069(-1, 0, 0)),
                    maze.containsKey(gridPos.method_10069(1, 0, 0)),
                    maze.containsKey(gridPos.method_10069(0, 1, 0)),
                    maze.containsKey(gridPos.method_10069(0, -1, 0))
            );

            RoomBuilder.buildRoom(world, worldPos, type, connections);
        }

        System.out.println("[Rooms] Adding bedrock shell...");
        addBedrockShell(world, origin, width, height, depth);

        System.out.println("[Rooms] ========== MAZE READY ==========");
    }

    /**
     * Scores each candidate by its x/z distance to the nearest occupied start and returns the
     * highest score; y is ignored. Ties keep the earlier candidate, and if no score beats 0 it
     * returns the first cell. Example: with a start at (0,1,0), cell (6,1,5) scores sqrt(61),
     * about 7.81, and beats (3,1,3) at about 4.24.
     */
    private class_2338 findFarthestRoom(List<class_2338> available, List<class_2338> occupied) {
        class_2338 farthest = available.get(0);
        double maxMinDistance = 0;

        for (class_2338 candidate : available) {
            double minDistance = Double.MAX_VALUE;

            for (class_2338 occupiedPos : occupied) {
                double distance = Math.sqrt(
                        Math.pow(candidate.method_10263() - occupiedPos.method_10263(), 2) +
                                Math.pow(candidate.method_10260() - occupiedPos.method_10260(), 2)
                );
                minDistance = Math.min(minDistance, distance);
            }

            if (minDistance > maxMinDistance) {
                maxMinDistance = minDistance;
                farthest = candidate;
            }
        }

        return farthest;
    }

    /**
     * Lowers grid floor n by n blocks for y 0..2; any other y gets 0.
     */
    private int getFloorOffset(int floorY) {
        if (floorY == 0) return 0;
        if (floorY == 1) return 1;
        if (floorY == 2) return 2;
        return 0;
    }

    /**
     * Writes two layers of bedrock around the box. Each layer is a floor slab, a ceiling slab and
     * four full-height walls, so edges and corners get written more than once.
     */
    private void addBedrockShell(class_3218 world, class_2338 origin, int width, int height, int depth) {
        int thickness = 2;

        int minX = origin.method_10263() - thickness;
        int maxX = origin.method_10263() + (width * ROOM_SIZE) - 1 + thickness;

        // Sides extend 2 blocks past the rooms; with width 7, x runs from origin-2 to origin+64.
        // The top takes 3 off the full 3*13 height, so maxY is origin y+37 and the ceiling layers
        // sit at +37 and +36.
        int minY = origin.method_10264() - thickness;
        int maxY = origin.method_10264() + (height * ROOM_HEIGHT) - 1 + thickness - 3;

        int minZ = origin.method_10260() - thickness;
        int maxZ = origin.method_10260() + (depth * ROOM_SIZE) - 1 + thickness;

        System.out.println("[Rooms] Bedrock shell bounds: X[" + minX + "," + maxX + "] Y[" + minY + "," + maxY + "] Z[" + minZ + "," + maxZ + "]");

        for (int layer = 0; layer < thickness; layer++) {
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    world.method_8501(new class_2338(x, minY + layer, z), class_2246.field_9987.method_9564());
                }
            }

            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    world.method_8501(new class_2338(x, maxY - layer, z), class_2246.field_9987.method_9564());
                }
            }

            for (int x = minX; x <= maxX; x++) {
                for (int y = minY; y <= maxY; y++) {
                    world.method_8501(new class_2338(x, y, minZ + layer), class_2246.field_9987.method_9564());
                    world.method_8501(new class_2338(x, y, maxZ - layer), class_2246.field_9987.method_9564());
                }
            }

            for (int z = minZ; z <= maxZ; z++) {
                for (int y = minY; y <= maxY; y++) {
                    world.method_8501(new class_2338(minX + layer, y, z), class_2246.field_9987.method_9564());
                    world.method_8501(new class_2338(maxX - layer, y, z), class_2246.field_9987.method_9564());
                }
            }
        }

        System.out.println("[Rooms] Bedrock shell created");
    }

    /**
     * Uses the same grid-to-world formula as `generate`, so the positions match the built rooms
     * only when origin equals the (0, `method_8615`, 0) point that `generate` used.
     */
    public List<class_2338> getStartRoomPositions(class_2338 origin) {
        List<class_2338> positions = new ArrayList<>();
        for (class_2338 gridPos : startRooms) {
            class_2338 worldPos = origin.method_10069(
                    gridPos.method_10263() * ROOM_SIZE,
                    (gridPos.method_10264() * ROOM_HEIGHT) - getFloorOffset(gridPos.method_10264()),
                    gridPos.method_10260() * ROOM_SIZE
            );
            positions.add(worldPos);
        }
        return positions;
    }

    /**
     * Returns one world position per cell in HashMap order, with start and staircase cells
     * included.
     */
    public List<class_2338> getAllRoomPositions(class_2338 origin) {
        List<class_2338> positions = new ArrayList<>();
        for (class_2338 gridPos : maze.keySet()) {
            class_2338 worldPos = origin.method_10069(
                    gridPos.method_10263() * ROOM_SIZE,
                    (gridPos.method_10264() * ROOM_HEIGHT) - getFloorOffset(gridPos.method_10264()),
                    gridPos.method_10260() * ROOM_SIZE
            );
            positions.add(worldPos);
        }
        return positions;
    }
}
