package app.di;

/**
 * The retained-activity Hilt component (it outlives configuration changes): it builds activity
 * components and holds the retained lifecycle.
 */
public abstract class BaseActivityRetainedComponent extends ManagerEntryPoint {
}
