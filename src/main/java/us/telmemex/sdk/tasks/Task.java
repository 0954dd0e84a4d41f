/*
 * A unit of work for TaskRunner. onRun may throw, and TaskRunner logs the exception instead of
 * passing it on.
 */
package us.telmemex.sdk.tasks;

public abstract class Task {
    public abstract void onRun() throws Exception;
}
