package app.imaging;

/**
 * The app's look, as its maker configured it.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public enum CardStyle {
        CARD,
        FLAT
    }

    /**
     * Public and mutable: it starts as CARD, and a change applies to every user of the shared
     * instance.
     */
    public CardStyle cardStyle = CardStyle.CARD;

    public static AppConfig get() {
        return INSTANCE;
    }

    public CardStyle getCardStyle() {
        return this.cardStyle;
    }
}
