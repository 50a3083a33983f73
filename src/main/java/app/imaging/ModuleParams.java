package app.imaging;

/**
 * Parameters of the module a component is made from.
 */
public final class ModuleParams {
}
