/*
 * Runs a repeating round clock on a scheduled thread pool, and hands every tick to the executor
 * returned by currentWorld.method_8503(), so counting and player messages happen there and not on
 * pool threads. start() first calls stop() to reset everything, then startCountdown() lowers
 * remainingSeconds once a second. At zero the countdown cancels itself and applyGlowingEffect()
 * gives an effect to the listed players, shows a status line every second and schedules a restart
 * 15 seconds later, which calls startCountdown() again. The cycle repeats until stop() clears the
 * flags and shuts the pool down. All state is static and shared by every caller.
 */
package com.belravik.rooms.game;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class RoundTimer {

    /**
     * Length of one countdown cycle, and the value remainingSeconds is reset to by start(),
     * startCountdown() and stop().
     */
    private static final int ROUND_DURATION_SECONDS = 180; // 3 мин
    /**
     * Delay between applying the effect and restarting the countdown; the 300 passed in
     * applyGlowingEffect() is a separate literal and does not follow this constant.
     */
    private static final int GLOW_DURATION_SECONDS = 15;   // 15 сек свечения

    private static ScheduledExecutorService scheduler = null;
    private static ScheduledFuture<?> countdownTask = null;
    private static ScheduledFuture<?> glowEndTask = null;
    private static ScheduledFuture<?> glowDisplayTask = null;
    /**
     * Read on pool threads before work is handed to its executor, hence volatile; null means no
     * timer is running.
     */
    private static volatile class_3218 currentWorld = null;
    private static int remainingSeconds = ROUND_DURATION_SECONDS;
    /**
     * Checked on the pool thread and again inside the executed task, so a stop() that lands
     * between the two is still seen.
     */
    private static volatile boolean isActive = false;
    private static volatile boolean glowingActive = false;

    public static void start(class_3218 world) {
        // Cancels any earlier timer and its pool, so a second start() replaces the running timer
        // instead of adding another.
        stop();

        currentWorld = world;
        isActive = true;
        glowingActive = false;
        remainingSeconds = ROUND_DURATION_SECONDS;
        // A fresh pool is needed on each start because stop() shuts the previous one down and
        // nulls the field.
        scheduler = Executors.newScheduledThreadPool(2);

        System.out.println("[Rooms] Round timer started (" + ROUND_DURATION_SECONDS + " seconds)");
        // Must come after currentWorld is set, because broadcast() returns early while it is null.
        broadcast("§6§l⏱ ROUND TIMER STARTED! Duration: 3 minutes");

        startCountdown();
    }

    private static void startCountdown() {
        // Отменяем предыдущий отсчёт раунда, если есть
        if (countdownTask != null && !countdownTask.isCancelled()) {
            countdownTask.cancel(false);
        }

        // Also reached on the restart from glowEndTask; the per-second glow message has to stop
        // before the countdown text takes over again.
        if (glowDisplayTask != null) {
            glowDisplayTask.cancel(false);
        }
        glowingActive = false;
        remainingSeconds = ROUND_DURATION_SECONDS;

        // First tick after one second, then one every second, so 180 ticks take remainingSeconds
        // from 180 to 0.
        countdownTask = scheduler.scheduleAtFixedRate(() -> {
            try {
                if (!isActive || currentWorld == null) return;

                currentWorld.method_8503().execute(() -> {
                    // glowingActive guards against ticks that were already queued on the executor
                    // when the count reached zero.
                    if (!isActive || glowingActive) return;

                    remainingSeconds--;
                    updateTimerDisplay();

                    // With 1 second left, the tick lowers it to 0 and shows 0:00, then sets
                    // glowingActive and cancels this task, so the glow phase starts once per
                    // cycle.
                    if (remainingSeconds <= 0 && !glowingActive) {
                        glowingActive = true;
                        if (countdownTask != null && !countdownTask.isCancelled()) {
                            countdownTask.cancel(false);
                            countdownTask = null;
                        }
                        applyGlowingEffect();
                    }
                });
            } catch (Exception e) {
                System.err.println("[Rooms] Timer error: " + e.getMessage());
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    private static void updateTimerDisplay() {
        if (currentWorld == null) return;

        List<class_3222> players = currentWorld.method_8503().method_3760().method_14571();
        // Example: 125 seconds gives 2 and 5, which %02d shows as 2:05.
        int minutes = remainingSeconds / 60;
        int seconds = remainingSeconds % 60;
        String timeStr = String.format("§6⏱ §f%d:%02d", minutes, seconds);
        for (class_3222 player : players) {
            // Passes true, unlike broadcast(), which passes false; the glow status and the
            // clearing calls use the same true form.
            player.method_7353(class_2561.method_43470(timeStr), true);
        }
    }

    private static void applyGlowingEffect() {
        if (currentWorld == null) return;

        System.out.println("[Rooms] Time's up! Applying glowing effect to all players");

        List<class_3222> players = currentWorld.method_8503().method_3760().method_14571();

        // Накладываем свечение
        for (class_3222 player : players) {
            // Only players listed at this moment get the effect; the arguments 300, 0 and the
            // three booleans go to class_1293 unchanged.
            player.method_6092(new class_1293(class_1294.field_5912, 300, 0, false, true, true));
        }

        // Запускаем отображение статуса свечения
        startGlowDisplay();

        // Таймер для перезапуска таймера через 15 секунд
        glowEndTask = scheduler.schedule(() -> {
            try {
                if (!isActive || currentWorld == null) return;

                // The restart runs on the executor, like the ticks, so it is ordered with them.
                currentWorld.method_8503().execute(() -> {
                    if (!isActive) return;

                    // Очищаем ActionBar всем игрокам
                    List<class_3222> currentPlayers = currentWorld.method_8503().method_3760().method_14571();
                    for (class_3222 currentPlayer : currentPlayers) {
                        // Empty text with the true flag replaces the last glow status before
                        // counting resumes.
                        currentPlayer.method_7353(class_2561.method_43470(""), true);
                    }

                    // Перезапускаем таймер на 3 минуты
                    startCountdown();
                });
            } catch (Exception e) {
                System.err.println("[Rooms] Timer restart error: " + e.getMessage());
            }
        }, GLOW_DURATION_SECONDS, TimeUnit.SECONDS);
    }

    private static void startGlowDisplay() {
        // Starts with no delay and repeats every second while glowingActive is true.
        // startCountdown() cancels it on restart; otherwise it ends when stop() shuts the pool
        // down.
        glowDisplayTask = scheduler.scheduleAtFixedRate(() -> {
            try {
                if (!isActive || currentWorld == null || !glowingActive) return;

                currentWorld.method_8503().execute(() -> {
                    if (!glowingActive || currentWorld == null) return;

                    List<class_3222> players = currentWorld.method_8503().method_3760().method_14571();
                    String glowStr = "§c§l⏱ GLOWING: §f15s";
                    for (class_3222 player : players) {
                        player.method_7353(class_2561.method_43470(glowStr), true);
                    }
                });
            } catch (Exception e) {
                // Игнорируем ошибки
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    public static void stop() {
        // Flags are cleared first, so tasks already queued on the world executor return early.
        isActive = false;
        glowingActive = false;
        remainingSeconds = ROUND_DURATION_SECONDS;

        if (countdownTask != null && !countdownTask.isCancelled()) {
            countdownTask.cancel(false);
            countdownTask = null;
        }

        if (glowEndTask != null && !glowEndTask.isCancelled()) {
            glowEndTask.cancel(false);
            glowEndTask = null;
        }

        if (scheduler != null && !scheduler.isShutdown()) {
            // shutdownNow also drops periodic tasks not cancelled above, such as glowDisplayTask.
            scheduler.shutdownNow();
            scheduler = null;
        }

        // Очищаем ActionBar всем игрокам
        if (currentWorld != null) {
            // Runs on the caller's thread and uses currentWorld before it is set to null below.
            List<class_3222> players = currentWorld.method_8503().method_3760().method_14571();
            for (class_3222 player : players) {
                player.method_7353(class_2561.method_43470(""), true);
            }
        }

        currentWorld = null;
        System.out.println("[Rooms] Round timer stopped and reset");
    }

    public static boolean isActive() {
        return isActive;
    }

    public static int getRemainingSeconds() {
        return remainingSeconds;
    }

    private static void broadcast(String message) {
        // Does nothing before start() or after stop().
        if (currentWorld == null) return;

        List<class_3222> players = currentWorld.method_8503().method_3760().method_14571();
        for (class_3222 player : players) {
            player.method_7353(class_2561.method_43470(message), false);
        }
    }
}
