package app.context;

/**
 * A context that carries a label (ContextHolder is the one kind).
 */
public interface LabeledContext {
}
