package rate.dialog;

/**
 * Shared parts of the rate dialog that InstallFragment builds.
 */
public final class RateLibrary {
    public static boolean flag;

    /**
     * Scales each channel of "#RRGGBB" by (100 + percent) / 100, clamped to 0..255, so a negative
     * percent gives a darker colour.
     */
    public static String shadeColor(String color, int percent) {
        StringBuilder shaded = new StringBuilder("#");
        for (int i = 1; i < 7; i += 2) {
            int channel = Integer.parseInt(color.substring(i, i + 2), 16) * (100 + percent) / 100;
            shaded.append(String.format("%02X", Math.max(0, Math.min(255, channel))));
        }
        return shaded.toString();
    }

    public interface RateListener {
        void onRatingSelected(int rating);
    }
}
