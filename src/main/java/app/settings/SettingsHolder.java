/*
 * Mutable public-field holder for a label, three setting values, entries and an enabled flag.
 */
package app.settings;

public class SettingsHolder {
    public String label;
    public config.SettingValue fallback,primary,secondary;
    public SettingsEntry[] items;
    public boolean enabled;

    public SettingsHolder(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Leaves enabled false and every reference field null.
     */
    public SettingsHolder() {
    }

}
