package appstart;

/**
 * The helpers that the app start tracker names its actions with.
 */
public final class TrackerServices {
    public final Object profileHelper;

    public TrackerServices(Object profileHelper) {
        this.profileHelper = profileHelper;
    }
}
