package app.factory;

/** Gives the default value of whatever the implementing class stands for. */
public interface ValueFactory {
    Object createDefaultValue();
}
