/*
 * Exposes a static init entry point whose body does no work.
 */
package executors;

public final class ExecutorSetup {
    public static void init() {
    }
}
